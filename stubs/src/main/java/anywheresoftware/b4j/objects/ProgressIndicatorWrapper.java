// Stands in for the runtime's ProgressIndicator wrapper.
package anywheresoftware.b4j.objects;

import javafx.scene.control.ProgressIndicator;

/**
 * This stub has no Progress property, unlike B4J's ProgressIndicator.
 */
public class ProgressIndicatorWrapper extends NodeWrapper<ProgressIndicator> {
    @Override
    protected ProgressIndicator createNode() {
        return new ProgressIndicator();
    }

    @Override
    protected Class<?> nodeClass() {
        return ProgressIndicator.class;
    }
}
