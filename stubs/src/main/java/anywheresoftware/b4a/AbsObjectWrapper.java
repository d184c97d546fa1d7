// Stand-in for the runtime's base wrapper class: a wrapper holds one object of the toolkit or library.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Sets o as the object of the given wrapper and returns that wrapper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
        wrapper.setObject(o);
        return wrapper;
    }
}
