// Stands in for the runtime's Pane wrappers (AnchorPane and any Pane), with layout loading.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;

import java.util.ArrayList;

public class PaneWrapper<T extends Pane> extends NodeWrapper<T> {

    /** Loads Files/<layoutName>.bjl into this pane and binds its views to the fields of ba's class. */
    public void LoadLayout(BA ba, String layoutName) throws Exception {
        LayoutLoader.load(ba, getObject(), layoutName);
    }

    /** Adds a node at (left, top) with the given size. */
    public void AddNode(Node node, double left, double top, double width, double height) {
        getObject().getChildren().add(node);
        node.relocate(left, top);
        if (node instanceof Region)
            ((Region) node).setPrefSize(width, height);
        else if (node instanceof Canvas) {
            ((Canvas) node).setWidth(width);
            ((Canvas) node).setHeight(height);
        } else if (node instanceof ImageView) {
            ((ImageView) node).setFitWidth(width);
            ((ImageView) node).setFitHeight(height);
        }
    }

    public void AddNode(Object node, double left, double top, double width, double height) {
        AddNode((Node) node, left, top, width, height);
    }

    /**
     * Removes every node; the window is laid out again at once, so that this pane's size reads as the window shows
     * it without them (and not the height they needed, see LayoutLoader) when code sizes the next ones by it.
     */
    public void RemoveAllNodes() {
        getObject().getChildren().clear();
        if (getObject().getScene() != null)
            getObject().getScene().getRoot().layout();
    }

    /** Every node under this pane, panes first then their own nodes. */
    public List GetAllViewsRecursive() {
        ArrayList<Object> all = new ArrayList<>();
        addAll(getObject(), all);
        return asList(all);
    }

    private static void addAll(Pane pane, ArrayList<Object> all) {
        for (Node n : pane.getChildren()) {
            all.add(n);
            if (n instanceof Pane)
                addAll((Pane) n, all);
        }
    }

    public static class AnchorPaneWrapper extends PaneWrapper<AnchorPane> {
        @Override
        protected AnchorPane createNode() {
            return new AnchorPane();
        }

        @Override
        protected Class<?> nodeClass() {
            return AnchorPane.class;
        }
    }

    /** Any pane; it is also a list of its child nodes. */
    public static class ConcretePaneWrapper extends PaneWrapper<Pane> implements BA.IterableList {
        @Override
        protected Pane createNode() {
            return new Pane();
        }

        @Override
        protected Class<?> nodeClass() {
            return Pane.class;
        }

        @Override
        public int getSize() {
            return getObject().getChildren().size();
        }

        @Override
        public Object Get(int index) {
            return getObject().getChildren().get(index);
        }
    }
}
