// Stands in for the runtime's SplitPane wrapper.
package anywheresoftware.b4j.objects;

import javafx.scene.control.SplitPane;

public class SplitPaneWrapper extends NodeWrapper<SplitPane> {
    @Override
    protected SplitPane createNode() {
        return new SplitPane();
    }

    @Override
    protected Class<?> nodeClass() {
        return SplitPane.class;
    }
}
