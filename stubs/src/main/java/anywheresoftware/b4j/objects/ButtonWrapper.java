// Stands in for the runtime's Button wrapper (and its ToggleButton type).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ToggleButton;

public class ButtonWrapper extends NodeWrapper<Button> {
    @Override
    protected Button createNode() {
        return new Button();
    }

    @Override
    protected Class<?> nodeClass() {
        return Button.class;
    }

    @Override
    protected void wire(BA ba, Button node, String en) {
        super.wire(ba, node, en);
        wireAction(ba, node, en);
    }

    /** A press raises Action and then Click (the code names handlers both ways). */
    static void wireAction(BA ba, ButtonBase node, String en) {
        node.setOnAction(e -> {
            ba.raiseEvent(node, en + "_action");
            ba.raiseEvent(node, en + "_click");
        });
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

    public static class ToggleButtonWrapper extends NodeWrapper<ToggleButton> {
        @Override
        protected ToggleButton createNode() {
            return new ToggleButton();
        }

        @Override
        protected Class<?> nodeClass() {
            return ToggleButton.class;
        }

        @Override
        protected void wire(BA ba, ToggleButton node, String en) {
            super.wire(ba, node, en);
            wireAction(ba, node, en);
            node.selectedProperty().addListener((o, was, is) -> ba.raiseEvent(node, en + "_selectedchange", is));
        }

        public void setSelected(boolean selected) {
            getObject().setSelected(selected);
        }
    }
}
