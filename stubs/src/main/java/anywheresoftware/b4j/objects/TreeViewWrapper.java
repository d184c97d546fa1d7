// Stands in for the runtime's TreeView wrapper and its tree item type.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;

public class TreeViewWrapper extends NodeWrapper<TreeView<Object>> {
    @Override
    protected TreeView<Object> createNode() {
        TreeView<Object> t = new TreeView<>(new TreeItem<>());
        t.setShowRoot(false);
        return t;
    }

    @Override
    protected Class<?> nodeClass() {
        return TreeView.class;
    }

    @Override
    protected void wire(BA ba, TreeView<Object> node, String en) {
        super.wire(ba, node, en);
        node.getSelectionModel().selectedItemProperty().addListener((o, was, is) -> {
            ConcreteTreeItemWrapper item = new ConcreteTreeItemWrapper();
            item.setObject(is);
            ba.raiseEvent(node, en + "_selecteditemchanged", item);
        });
    }

    /** The hidden root item whose children are the top items. */
    public ConcreteTreeItemWrapper getRoot() {
        ConcreteTreeItemWrapper root = new ConcreteTreeItemWrapper();
        root.setObject(getObject().getRoot());
        return root;
    }

    public static class ConcreteTreeItemWrapper extends AbsObjectWrapper<TreeItem<Object>> {
        public void Initialize(BA ba, String eventName, String text) {
            setObject(new TreeItem<>(text));
        }

        /** The child items, live. */
        public List getChildren() {
            return asList(getObject().getChildren());
        }

        public String getText() {
            return BA.ObjectToString(getObject().getValue());
        }

        public void setExpanded(boolean expanded) {
            getObject().setExpanded(expanded);
        }
    }
}
