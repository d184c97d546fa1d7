// Stand-in for the runtime's POI font wrapper, over an Apache POI font.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.apache.poi.ss.usermodel.Font;

public class PoiFontWrapper extends AbsObjectWrapper<Font> {

    /** A new font of the workbook. */
    public void Initialize(PoiWorkbookWrapper workbook) {
        setObject(workbook.getObject().createFont());
    }

    public void setBold(boolean bold) {
        getObject().setBold(bold);
    }

    public void setName(String name) {
        getObject().setFontName(name);
    }

    /** Size in points. */
    public void setSize(short size) {
        getObject().setFontHeightInPoints(size);
    }
}
