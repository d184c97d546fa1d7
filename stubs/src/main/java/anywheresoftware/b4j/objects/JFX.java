// Stands in for the runtime's JavaFX helper object (colours, cursors, fonts, opening documents).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.Cursor;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;

import java.io.File;

public class JFX {
    public final Colors Colors = new Colors();
    public final Cursors Cursors = new Cursors();

    /** A font of the given family (the default family when empty). */
    public FontWrapper CreateFont(String family, double size, boolean bold, boolean italic) {
        FontWrapper f = new FontWrapper();
        f.setObject(Font.font(family.length() == 0 ? Font.getDefault().getFamily() : family,
                bold ? FontWeight.BOLD : FontWeight.NORMAL, italic ? FontPosture.ITALIC : FontPosture.REGULAR, size));
        return f;
    }

    /** Opens a file or URI with the desktop's program (xdg-open); where there is none it is only logged. */
    public void ShowExternalDocument(String uri) {
        File opener = new File("/usr/bin/xdg-open");
        try {
            if (uri.toLowerCase().endsWith(".bat")) {
                // printpdf.bat and printorder.bat print through the printer stand-in
                standins.PrintSpooler.print(java.nio.file.Paths.get(java.net.URI.create(uri)));
                return;
            }
            if (opener.canExecute()) {
                new ProcessBuilder(opener.getPath(), uri).inheritIO().start();
                return;
            }
        } catch (Exception e) {
            System.out.println("ShowExternalDocument: " + e);
        }
        System.out.println("ShowExternalDocument: " + uri);
    }

    public static class FontWrapper extends AbsObjectWrapper<Font> {
    }

    public static class PaintWrapper extends AbsObjectWrapper<Paint> {
    }

    public static class Colors {
        public final Paint Black = Color.BLACK;
        public final Paint Gray = Color.GRAY;
        public final Paint Cyan = Color.CYAN;

        public Paint RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }
    }

    public static class Cursors {
        public final Cursor HAND = Cursor.HAND;
    }
}
