// Stands in for the runtime's ComboBox wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ComboBox;

public class ComboBoxWrapper extends NodeWrapper<ComboBox<Object>> {
    @Override
    protected ComboBox<Object> createNode() {
        return new ComboBox<>();
    }

    @Override
    protected Class<?> nodeClass() {
        return ComboBox.class;
    }

    @Override
    protected void wire(BA ba, ComboBox<Object> node, String en) {
        super.wire(ba, node, en);
        node.getSelectionModel().selectedIndexProperty().addListener((o, was, is) ->
                ba.raiseEvent(node, en + "_selectedindexchanged", is, node.getSelectionModel().getSelectedItem()));
        node.valueProperty().addListener((o, was, is) -> ba.raiseEvent(node, en + "_valuechanged", is));
    }

    /** The items, live. */
    public List getItems() {
        return asList(getObject().getItems());
    }

    public Object getValue() {
        return getObject().getValue();
    }

    public void setValue(Object value) {
        getObject().setValue(value);
    }

    public void setSelectedIndex(int index) {
        if (index < 0)
            getObject().getSelectionModel().clearSelection();
        else
            getObject().getSelectionModel().select(index);
    }
}
