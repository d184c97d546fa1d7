// Stand-in for the runtime's keywords (every keyword is static; the generated field __c is never assigned),
// including the resumable-sub support: WaitFor, Sleep and ReturnFromResumableSub.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import javafx.application.Platform;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static DateTime DateTime = new DateTime();
    public static Regex Regex = new Regex();

    // ---- resumable subs ----

    /** A resumable sub waiting for an event (sender null: any sender raising it on the waiter's BA). */
    private static final class Waiter {
        final String event;
        final BA ba;
        final BA.ResumableSub rsub;
        final Object sender;

        Waiter(String event, BA ba, BA.ResumableSub rsub, Object sender) {
            this.event = event;
            this.ba = ba;
            this.rsub = rsub;
            this.sender = sender;
        }
    }

    private static final java.util.List<Waiter> waiters = new ArrayList<>();

    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "sleep-scheduler");
        t.setDaemon(true);
        return t;
    });

    /** The value a resumable sub returns, and the sub waited on by "complete". */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    /** Suspends rsub until sender (any sender when null) raises the event; rsub.resume(ba, params) follows. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        String ev = event.toLowerCase();
        Object s = unwrap(sender);
        if (ev.equals("complete") && s instanceof BA.ResumableSub && ((BA.ResumableSub) s).completePending) {
            BA.ResumableSub done = (BA.ResumableSub) s;
            done.completePending = false;
            Platform.runLater(() -> resume(rsub, ba, new Object[] {done.completedValue}));
            return;
        }
        synchronized (waiters) {
            waiters.removeIf(w -> w.rsub == rsub);
            waiters.add(new Waiter(ev, ba, rsub, sender));
        }
    }

    /**
     * Called by BA.raiseEvent: resumes the resumable sub waiting for this event (and sender), if any.
     * Returns true when one took the event.
     */
    public static boolean resumeWaiting(BA ba, Object sender, String event, Object[] params) {
        Waiter found = null;
        String ev = event.toLowerCase();
        synchronized (waiters) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
                Waiter w = it.next();
                if (w.event.equals(ev) && (w.sender == null ? w.ba == ba : unwrap(w.sender) == unwrap(sender))) {
                    it.remove();
                    found = w;
                    break;
                }
            }
        }
        if (found == null)
            return false;
        Object oldSender = BA.senderHolder.get();
        BA.senderHolder.set(sender);
        try {
            resume(found.rsub, found.ba, params);
        } finally {
            BA.senderHolder.set(oldSender);
        }
        return true;
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    private static void resume(BA.ResumableSub rsub, BA ba, Object[] params) {
        try {
            rsub.resume(ba, params);
        } catch (Exception e) {
            throw BA.asUnchecked(e);
        }
    }

    /** Completes rsub: "complete" is raised with the value, on the FX thread, to whoever waits on it. */
    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        rsub.completedValue = value;
        Platform.runLater(() -> {
            if (!resumeWaiting(null, rsub, "complete", new Object[] {value}))
                rsub.completePending = true;
        });
    }

    /** Resumes rsub after ms milliseconds, on the FX thread. */
    public static void Sleep(BA ba, BA.ResumableSub rsub, int ms) {
        scheduler.schedule(() -> Platform.runLater(() -> resume(rsub, ba, null)), Math.max(0, ms),
                TimeUnit.MILLISECONDS);
    }

    // ---- events and subs ----

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /** Calls a sub by name on another component (a class instance, or a module's class). */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        BA target;
        if (component instanceof B4AClass)
            target = ((B4AClass) component).getBA();
        else {
            try {
                Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
                target = (BA) c.getField("ba").get(null);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return target.callSubByName(Sender(ba), sub);
    }

    // ---- logging and application ----

    public static void LogImpl(String code, String text, int color) {
        System.out.println(text);
    }

    public static void LogDebug(String text) {
        System.out.println(text);
    }

    /** Ends the program; not through Platform.exit(), which never returns when called inside a modal form's nested loop. */
    public static void ExitApplication() {
        System.exit(0);
    }

    public static String GetSystemProperty(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    /** Views are laid out in pixels at scale 1, so the screen density changes nothing here. */
    public static void setDensity(double dpi) {
    }

    public static int DipToCurrent(int dip) {
        return dip;
    }

    // ---- values ----

    public static boolean Not(boolean b) {
        return !b;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Round2(double d, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(d * f) / f;
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    /** The value inside a smart string $"${x}"$ (the format is always ""). */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<>(Arrays.asList(array)));
        return l;
    }

    /** A Map from alternating keys and values. */
    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
