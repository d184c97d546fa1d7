// Stands in for the runtime's ListView wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ListView;

public class ListViewWrapper extends NodeWrapper<ListView<Object>> {
    @Override
    protected ListView<Object> createNode() {
        return new ListView<>();
    }

    @Override
    protected Class<?> nodeClass() {
        return ListView.class;
    }

    @Override
    protected void wire(BA ba, ListView<Object> node, String en) {
        super.wire(ba, node, en);
        // Raises the new index and the selected item, unlike B4J's ListView, whose
        // SelectedIndexChanged event passes only the index.
        node.getSelectionModel().selectedIndexProperty().addListener((o, was, is) ->
                ba.raiseEvent(node, en + "_selectedindexchanged", is, node.getSelectionModel().getSelectedItem()));
    }

    /** The items, live. */
    public List getItems() {
        return asList(getObject().getItems());
    }

    public Object getSelectedItem() {
        return getObject().getSelectionModel().getSelectedItem();
    }

    public void setSelectedIndex(int index) {
        if (index < 0)
            getObject().getSelectionModel().clearSelection();
        else
            getObject().getSelectionModel().select(index);
    }
}
