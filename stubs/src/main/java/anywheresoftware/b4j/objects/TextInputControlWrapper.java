// Stands in for the runtime's text input wrappers (TextField and TextArea).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;

public class TextInputControlWrapper<T extends TextInputControl> extends NodeWrapper<T> {
    @Override
    protected void wire(BA ba, T node, String en) {
        super.wire(ba, node, en);
        node.textProperty().addListener((o, was, is) -> ba.raiseEvent(node, en + "_textchanged", was, is));
    }

    public String getText() {
        return getObject().getText();
    }

    /** A null (an empty database column) leaves the field empty. */
    public void setText(Object text) {
        getObject().setText(text == null ? "" : BA.ObjectToString(text));
    }

    public void setEditable(boolean editable) {
        getObject().setEditable(editable);
    }

    public void SelectAll() {
        getObject().selectAll();
    }

    public static class TextFieldWrapper extends TextInputControlWrapper<TextField> {
        @Override
        protected TextField createNode() {
            return new TextField();
        }

        @Override
        protected Class<?> nodeClass() {
            return TextField.class;
        }

        @Override
        protected void wire(BA ba, TextField node, String en) {
            super.wire(ba, node, en);
            node.setOnAction(e -> ba.raiseEvent(node, en + "_action"));
        }
    }

    public static class TextAreaWrapper extends TextInputControlWrapper<TextArea> {
        @Override
        protected TextArea createNode() {
            return new TextArea();
        }

        @Override
        protected Class<?> nodeClass() {
            return TextArea.class;
        }

        public void setWrapText(boolean wrap) {
            getObject().setWrapText(wrap);
        }
    }
}
