// Stands in for the runtime's Label wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.geometry.Pos;
import javafx.scene.control.Label;

public class LabelWrapper extends NodeWrapper<Label> {
    @Override
    protected Label createNode() {
        return new Label();
    }

    @Override
    protected Class<?> nodeClass() {
        return Label.class;
    }

    public String getText() {
        return getObject().getText();
    }

    public void setText(Object text) {
        getObject().setText(text == null ? null : BA.ObjectToString(text));
    }

    public void setWrapText(boolean wrap) {
        getObject().setWrapText(wrap);
    }

    /** A position name such as CENTER_LEFT. */
    public void setAlignment(String alignment) {
        getObject().setAlignment(Pos.valueOf(alignment));
    }
}
