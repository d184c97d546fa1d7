// Stands in for the runtime's Canvas wrapper.
package anywheresoftware.b4j.objects;

import javafx.geometry.VPos;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

public class CanvasWrapper extends NodeWrapper<Canvas> {
    @Override
    protected Canvas createNode() {
        return new Canvas();
    }

    @Override
    protected Class<?> nodeClass() {
        return Canvas.class;
    }

    @Override
    public double getWidth() {
        return getObject().getWidth();
    }

    @Override
    public double getHeight() {
        return getObject().getHeight();
    }

    public void ClearRect(double x, double y, double width, double height) {
        getObject().getGraphicsContext2D().clearRect(x, y, width, height);
    }

    public void DrawRect(double x, double y, double width, double height, Paint color, boolean filled,
                         double strokeWidth) {
        GraphicsContext g = getObject().getGraphicsContext2D();
        if (filled) {
            g.setFill(color);
            g.fillRect(x, y, width, height);
        } else {
            g.setStroke(color);
            g.setLineWidth(strokeWidth);
            g.strokeRect(x, y, width, height);
        }
    }

    /** Draws text whose base line is at y, aligned on x as given. */
    public void DrawText(String text, double x, double y, Font font, Paint color, TextAlignment alignment) {
        GraphicsContext g = getObject().getGraphicsContext2D();
        g.setFont(font);
        g.setFill(color);
        g.setTextAlign(alignment);
        g.setTextBaseline(VPos.BASELINE);
        g.fillText(text, x, y);
    }
}
