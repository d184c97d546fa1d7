// Stands in for the runtime's JavaFX node wrapper (NodeWrapper and its Concrete, event and mouse-event types).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.animation.FadeTransition;
import javafx.event.Event;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Region;
import javafx.util.Duration;

/** Base of the view wrappers: the wrapper only points at its node, every state lives on the node. */
public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {

    /** Creates the node and wires its events to subs named eventName_<event>. */
    public void Initialize(BA ba, String eventName) {
        initNode();
        wire(ba, getObject(), eventName.toLowerCase());
    }

    void initNode() {
        setObject(createNode());
        getObject().setUserData("");
    }

    /** The node a new view of this wrapper type gets. */
    protected T createNode() {
        throw new UnsupportedOperationException(getClass().getName() + " cannot create its node");
    }

    /** The node class this wrapper type accepts. */
    protected Class<?> nodeClass() {
        return Node.class;
    }

    /** Attaches the events every node raises; subclasses add their own. */
    protected void wire(BA ba, T node, String en) {
        // Unlike B4J, whose nodes also raise MouseReleased and MouseDragged, this stub wires only
        // these mouse events, plus Resize for regions and FocusChanged.
        node.setOnMouseClicked(e -> ba.raiseEvent(node, en + "_mouseclicked", mouse(e)));
        if (ba.subExists(en + "_mousepressed"))
            node.setOnMousePressed(e -> ba.raiseEvent(node, en + "_mousepressed", mouse(e)));
        if (ba.subExists(en + "_mousemoved"))
            node.setOnMouseMoved(e -> ba.raiseEvent(node, en + "_mousemoved", mouse(e)));
        if (ba.subExists(en + "_mouseentered"))
            node.setOnMouseEntered(e -> ba.raiseEvent(node, en + "_mouseentered", mouse(e)));
        if (ba.subExists(en + "_mouseexited"))
            node.setOnMouseExited(e -> ba.raiseEvent(node, en + "_mouseexited", mouse(e)));
        if (node instanceof Region && ba.subExists(en + "_resize")) {
            Region r = (Region) node;
            javafx.beans.InvalidationListener l = o -> ba.raiseEvent(node, en + "_resize", r.getWidth(), r.getHeight());
            r.widthProperty().addListener(l);
            r.heightProperty().addListener(l);
        }
        if (ba.subExists(en + "_focuschanged"))
            node.focusedProperty().addListener((o, was, is) -> ba.raiseEvent(node, en + "_focuschanged", is));
    }

    /** A List wrapper over a live list of the toolkit (items, tabs, menus ...). */
    @SuppressWarnings({"rawtypes"})
    static anywheresoftware.b4a.objects.collections.List asList(java.util.List items) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.setObject(items);
        return l;
    }

    static MouseEventWrapper mouse(MouseEvent e) {
        MouseEventWrapper w = new MouseEventWrapper();
        w.setObject(e);
        return w;
    }

    public Object getTag() {
        Object tag = getObject().getUserData();
        return tag == null ? "" : tag;
    }

    public void setTag(Object tag) {
        getObject().setUserData(tag);
    }

    public String getId() {
        return getObject().getId();
    }

    public boolean getVisible() {
        return getObject().isVisible();
    }

    public void setVisible(boolean visible) {
        getObject().setVisible(visible);
    }

    public boolean getEnabled() {
        return !getObject().isDisabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setDisable(!enabled);
    }

    public void setStyle(String style) {
        getObject().setStyle(style);
    }

    public void RequestFocus() {
        getObject().requestFocus();
    }

    public double getAlpha() {
        return getObject().getOpacity();
    }

    public void setAlpha(double alpha) {
        getObject().setOpacity(alpha);
    }

    public void SetAlphaAnimated(int duration, double alpha) {
        FadeTransition f = new FadeTransition(Duration.millis(duration), getObject());
        f.setToValue(alpha);
        f.play();
    }

    public void setMouseCursor(Cursor cursor) {
        getObject().setCursor(cursor);
    }

    public double getWidth() {
        T n = getObject();
        return n instanceof Region ? ((Region) n).getWidth() : n.getLayoutBounds().getWidth();
    }

    public double getHeight() {
        T n = getObject();
        return n instanceof Region ? ((Region) n).getHeight() : n.getLayoutBounds().getHeight();
    }

    public double getPrefWidth() {
        return ((Region) getObject()).getPrefWidth();
    }

    public double getPrefHeight() {
        return ((Region) getObject()).getPrefHeight();
    }

    public void setPrefWidth(double width) {
        ((Region) getObject()).setPrefWidth(width);
    }

    public void setPrefHeight(double height) {
        ((Region) getObject()).setPrefHeight(height);
    }

    public void SetSize(double width, double height) {
        ((Region) getObject()).setPrefSize(width, height);
    }

    /** Any node. */
    public static class ConcreteNodeWrapper extends NodeWrapper<Node> {
        public Node getObjectOrNull() {
            return getObject();
        }
    }

    /** An event passed to the subs that code attaches for JavaFX events. */
    public static class ConcreteEventWrapper extends AbsObjectWrapper<Event> {
    }

    /** The argument of the Mouse* events. */
    public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
        /**
         * This stub reports only X, Y and ClickCount, while B4J's MouseEvent also tells which
         * buttons are down and can be consumed.
         */
        public double getX() {
            return getObject().getX();
        }

        public double getY() {
            return getObject().getY();
        }

        public int getClickCount() {
            return getObject().getClickCount();
        }
    }
}
