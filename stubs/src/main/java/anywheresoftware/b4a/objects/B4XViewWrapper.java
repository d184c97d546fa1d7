// Stands in for the runtime's cross-platform view wrapper; the program only makes its XUI object.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    public static class XUI {
    }
}
