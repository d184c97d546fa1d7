// Stands in for the runtime's TabPane wrapper and its Tab type.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;

public class TabPaneWrapper extends NodeWrapper<TabPane> {
    @Override
    protected TabPane createNode() {
        TabPane t = new TabPane();
        t.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);
        return t;
    }

    @Override
    protected Class<?> nodeClass() {
        return TabPane.class;
    }

    @Override
    protected void wire(BA ba, TabPane node, String en) {
        super.wire(ba, node, en);
        node.getSelectionModel().selectedItemProperty().addListener((o, was, is) -> {
            TabWrapper tab = new TabWrapper();
            tab.setObject(is);
            ba.raiseEvent(node, en + "_tabchanged", tab);
        });
    }

    /** The tabs, live. */
    public List getTabs() {
        return asList(getObject().getTabs());
    }

    public static class TabWrapper extends AbsObjectWrapper<Tab> {
        public void Initialize(BA ba, String eventName) {
            setObject(new Tab());
        }

        /** The pane that holds the tab's views. */
        public PaneWrapper.ConcretePaneWrapper getContent() {
            PaneWrapper.ConcretePaneWrapper p = new PaneWrapper.ConcretePaneWrapper();
            p.setObject(LayoutLoader.content(getObject()));
            return p;
        }

        public String getText() {
            return getObject().getText();
        }

        public void setText(String text) {
            getObject().setText(text);
        }
    }
}
