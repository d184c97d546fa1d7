// Stand-in for the runtime's List collection: wraps a java.util.List (an ArrayList once initialized).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class List extends AbsObjectWrapper<java.util.List> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    @Override
    public void Add(Object item) {
        getObject().add(item);
    }

    @Override
    public void AddAll(List list) {
        getObject().addAll(list.getObject());
    }

    @Override
    public void Clear() {
        getObject().clear();
    }

    @Override
    public Object Get(int index) {
        return getObject().get(index);
    }

    @Override
    public int getSize() {
        return getObject().size();
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    @Override
    public void InsertAt(int index, Object item) {
        getObject().add(index, item);
    }

    @Override
    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    /** Sorts numbers by value and anything else by its text. */
    public void Sort(boolean ascending) {
        getObject().sort((a, b) -> {
            int c = a instanceof Number && b instanceof Number
                    ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                    : String.valueOf(a).compareTo(String.valueOf(b));
            return ascending ? c : -c;
        });
    }
}
