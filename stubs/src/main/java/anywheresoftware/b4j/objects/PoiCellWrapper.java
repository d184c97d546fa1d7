// Stand-in for the runtime's POI cell wrapper, over an Apache POI cell.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.apache.poi.ss.usermodel.Cell;

public class PoiCellWrapper extends AbsObjectWrapper<Cell> {

    /** The value as its kind: a String, a Double for a number, a Boolean, or the formula text. */
    public Object getValue() {
        Cell cell = getObject();
        switch (cell.getCellType()) {
            case NUMERIC:
                return cell.getNumericCellValue();
            case BOOLEAN:
                return cell.getBooleanCellValue();
            case FORMULA:
                return cell.getCellFormula();
            default:
                return cell.getStringCellValue();
        }
    }

    public void setValueString(String value) {
        getObject().setCellValue(value);
    }

    public void setCellStyle(PoiCellStyleWrapper style) {
        getObject().setCellStyle(style.getObject());
    }
}
