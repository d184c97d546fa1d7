// Stand-in for the runtime's BA: per-component context that records a class's subs, raises events by
// name, keeps the last exception, and holds the conversion helpers the generated code calls.
package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.Common;
import javafx.application.Platform;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.HashMap;

public abstract class BA {
    /** The object that raised the event now running (read by Common.Sender). */
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

    /** Sub name in lower case without the leading underscore -> method. */
    public HashMap<String, Method> htSubs;

    private final String className;
    private final Object target;
    private Class<?> targetClass;
    private Exception lastException;

    protected BA(String packageName, String className, Object target) {
        this.className = className;
        this.target = target;
    }

    /** Records the subs (methods starting with "_") of the given class and of the classes it extends. */
    public void loadHtSubs(Class<?> c) {
        targetClass = c;
        htSubs = new HashMap<>();
        for (Class<?> k = c; k != null && k != B4AClass.ImplB4AClass.class && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getName().startsWith("_")) {
                    m.setAccessible(true);
                    htSubs.putIfAbsent(m.getName().substring(1).toLowerCase(), m);
                }
            }
        }
    }

    /** The instance of a class, or null for a static module. */
    public Object getTarget() {
        return target;
    }

    public Class<?> getTargetClass() {
        if (target != null)
            return target.getClass();
        if (targetClass == null) {
            try {
                targetClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        return targetClass;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase());
    }

    /**
     * Raises an event: a WaitFor waiting for it (and this sender) is resumed first and takes the event;
     * otherwise the sub of that name runs. A missing sub does nothing and returns null.
     */
    public Object raiseEvent(Object sender, String event, Object... params) {
        if (Common.resumeWaiting(this, sender, event, params))
            return null;
        return callSubByName(sender, event, params);
    }

    /** The same as raiseEvent, later, on the FX thread. */
    public void raiseEventFromUI(Object sender, String event, Object... params) {
        Platform.runLater(() -> raiseEvent(sender, event, params));
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
                              Object... params) {
        if (throwErrorIfMissing && !subExists(event))
            throw new RuntimeException("Sub " + event + " was not found.");
        return raiseEvent(sender, event, params);
    }

    /** Runs the sub of the given name (no WaitFor is looked at), converting the arguments to its parameters. */
    public Object callSubByName(Object sender, String sub, Object... params) {
        Method m = htSubs == null ? null : htSubs.get(sub.toLowerCase());
        if (m == null)
            return null;
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            args[i] = convertArg(types[i], params != null && i < params.length ? params[i] : null);
        Object oldSender = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args);
        } catch (InvocationTargetException e) {
            throw asUnchecked(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(oldSender);
        }
    }

    public static RuntimeException asUnchecked(Throwable t) {
        if (t instanceof RuntimeException)
            return (RuntimeException) t;
        if (t instanceof Error)
            throw (Error) t;
        return new RuntimeException(t);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convertArg(Class<?> type, Object v) {
        if (type.isPrimitive()) {
            if (type == boolean.class)
                return v != null && ObjectToBoolean(v);
            if (type == char.class)
                return v == null ? '\0' : ObjectToChar(v);
            double d = v == null ? 0 : ObjectToNumber(v);
            if (type == int.class) return (int) d;
            if (type == long.class) return v instanceof Number ? ((Number) v).longValue() : (long) d;
            if (type == double.class) return d;
            if (type == float.class) return (float) d;
            if (type == short.class) return (short) d;
            if (type == byte.class) return (byte) d;
        }
        if (v == null || type.isInstance(v))
            return v;
        if (type == String.class)
            return ObjectToString(v);
        if (Number.class.isAssignableFrom(type) && (v instanceof Number || v instanceof String)) {
            double d = ObjectToNumber(v);
            if (type == Integer.class) return (int) d;
            if (type == Long.class) return v instanceof Number ? ((Number) v).longValue() : (long) d;
            if (type == Double.class) return d;
        }
        if (AbsObjectWrapper.class.isAssignableFrom(type)) {
            try {
                AbsObjectWrapper w = (AbsObjectWrapper) type.getDeclaredConstructor().newInstance();
                w.setObject(v instanceof AbsObjectWrapper ? ((AbsObjectWrapper) v).getObject() : v);
                return w;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return v;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    // ---- static helpers of the generated code ----

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static void printException(Throwable t, boolean notUsed) {
        t.printStackTrace();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
        return Enum.valueOf(c, name);
    }

    /** A number or numeric String as the given number class; the callers cast or compute with an int. */
    public static int numberCast(Class<?> c, Object o) {
        if (c == int.class || c == Integer.class)
            return (int) ObjectToLongNumber(o);
        return (int) ObjectToNumber(o);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    /** Integral values without ".0" (42.0 -> "42"), others in plain notation, never with an exponent. */
    public static String NumberToString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d))
            return Double.toString(d);
        if (d == Math.rint(d) && Math.abs(d) < 9.0E18)
            return Long.toString((long) d);
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        return String.valueOf(o).charAt(0);
    }

    /** Select Case: the index of the first value equal to test, -1 if none. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (switchEquals(test, values[i]))
                return i;
        }
        return -1;
    }

    private static boolean switchEquals(Object a, Object b) {
        if (a == null || b == null)
            return a == b;
        if (a.equals(b))
            return true;
        if (a instanceof Number && b instanceof Number)
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        if (a instanceof String || b instanceof String || a instanceof Character || b instanceof Character)
            return ObjectToString(a).equals(ObjectToString(b));
        return false;
    }

    /** Text of a Type object: its public fields as [name=value, ...]. */
    public static String TypeToString(Object o, boolean notUsed) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            if (sb.length() > 1)
                sb.append(", ");
            String name = f.getName().startsWith("_") ? f.getName().substring(1) : f.getName();
            try {
                sb.append(name).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    // ---- nested types ----

    /** A List-like group: List implements it, and so do the item lists of views. */
    public interface IterableList {
        int getSize();

        Object Get(int index);

        default void Add(Object item) {
            throw new UnsupportedOperationException();
        }

        default void AddAll(anywheresoftware.b4a.objects.collections.List list) {
            throw new UnsupportedOperationException();
        }

        default void Clear() {
            throw new UnsupportedOperationException();
        }

        default void InsertAt(int index, Object item) {
            throw new UnsupportedOperationException();
        }

        default void RemoveAt(int index) {
            throw new UnsupportedOperationException();
        }
    }

    /** Base of the generated resumable-sub state machines. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        /** Set by ReturnFromResumableSub: the return value waits here until a WaitFor takes it. */
        public Object completedValue;
        public boolean completePending;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Implemented by every generated class: dispatch of a sub by its name. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
