// Stands in for the runtime's JavaObject: calls methods of a wrapped object, or static methods of a class, by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the class of that name, for calls of its static methods. */
    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    /** Calls the method of that name (static when a class is wrapped) with args (null for none). */
    public Object RunMethod(String method, Object[] args) throws Exception {
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Class<?> c = isStatic ? (Class<?>) o : o.getClass();
        if (args == null)
            args = new Object[0];
        Method m = find(c, method, args.length);
        if (m == null)
            throw new NoSuchMethodException(c.getName() + "." + method);
        return m.invoke(isStatic ? null : o, args);
    }

    /**
     * A public method of a public class or interface of c's hierarchy, so that it can be called also when the
     * object's own class is hidden (such as the Enumeration that NetworkInterface returns).
     */
    private static Method find(Class<?> c, String name, int argCount) {
        if (c == null)
            return null;
        if (Modifier.isPublic(c.getModifiers())) {
            for (Method m : c.getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == argCount)
                    return m;
            }
        }
        for (Class<?> i : c.getInterfaces()) {
            Method m = find(i, name, argCount);
            if (m != null)
                return m;
        }
        return find(c.getSuperclass(), name, argCount);
    }
}
