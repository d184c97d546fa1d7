// Stand-in for the runtime's JavaFX BA: the BA every generated class creates for itself.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.application.Application;

public class FxBA extends BA {
    /** The running Application (main stores itself here at start). */
    public static Application application;

    /** instance is the class instance, or null for a static module such as main. */
    public FxBA(String packageName, String className, Object instance) {
        super(packageName, className, instance);
    }
}
