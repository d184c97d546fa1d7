// Stands in for the runtime's ScrollPane wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.ScrollPane;

/**
 * This stub has no InnerNode or HPosition, both of which B4J's ScrollPane provides.
 */
public class ScrollPaneWrapper extends NodeWrapper<ScrollPane> {
    @Override
    protected ScrollPane createNode() {
        return new ScrollPane();
    }

    @Override
    protected Class<?> nodeClass() {
        return ScrollPane.class;
    }

    @Override
    protected void wire(BA ba, ScrollPane node, String en) {
        super.wire(ba, node, en);
        node.vvalueProperty().addListener((o, was, is) -> ba.raiseEvent(node, en + "_vscrollchanged", is));
    }

    /** The vertical scroll position, 0 (top) to 1 (bottom). */
    public double getVPosition() {
        return getObject().getVvalue();
    }

    public void setVPosition(double position) {
        getObject().setVvalue(position);
    }
}
