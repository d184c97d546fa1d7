// Stands in for the runtime's CheckBox wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.CheckBox;

public class CheckboxWrapper extends NodeWrapper<CheckBox> {
    @Override
    protected CheckBox createNode() {
        return new CheckBox();
    }

    @Override
    protected Class<?> nodeClass() {
        return CheckBox.class;
    }

    @Override
    protected void wire(BA ba, CheckBox node, String en) {
        super.wire(ba, node, en);
        node.selectedProperty().addListener((o, was, is) -> ba.raiseEvent(node, en + "_checkedchange", is));
    }

    public boolean getChecked() {
        return getObject().isSelected();
    }

    public void setChecked(boolean checked) {
        getObject().setSelected(checked);
    }

    public void setText(Object text) {
        getObject().setText(BA.ObjectToString(text));
    }
}
