// Stands in for the runtime's Shell object: runs an external program in the background in the working folder.
// Programs named as Windows executables (dir\x.exe) run as dir/x, or as x from the PATH when dir/x isn't there.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Shell {
    private String eventName;
    private final java.util.List<String> command = new ArrayList<>();

    /** Run raises eventname_processcompleted(success) when the program ends. */
    public void Initialize(String eventName, String executable, List args) {
        this.eventName = eventName.toLowerCase();
        String exe = executable.replace('\\', '/');
        if (exe.toLowerCase().endsWith(".exe"))
            exe = exe.substring(0, exe.length() - 4);
        if (!new java.io.File(exe).exists())
            exe = new java.io.File(exe).getName();
        command.clear();
        command.add(exe);
        for (int i = 0; i < args.getSize(); i++)
            command.add(BA.ObjectToString(args.Get(i)));
    }

    /** Starts the program; success is an exit code of 0 within timeout milliseconds (-1: no limit). */
    public void Run(BA ba, long timeout) {
        new Thread(() -> {
            boolean ok;
            try {
                Process p = new ProcessBuilder(command).inheritIO().start();
                if (timeout < 0) {
                    ok = p.waitFor() == 0;
                } else {
                    ok = p.waitFor(timeout, TimeUnit.MILLISECONDS) && p.exitValue() == 0;
                    p.destroy();
                }
            } catch (Exception e) {
                ba.setLastException(e);
                ok = false;
            }
            ba.raiseEventFromUI(this, eventName + "_processcompleted", ok);
        }).start();
    }
}
