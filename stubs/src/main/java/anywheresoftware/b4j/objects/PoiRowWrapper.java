// Stand-in for the runtime's POI row wrapper, over an Apache POI row.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class PoiRowWrapper extends AbsObjectWrapper<Row> {

    public PoiCellWrapper CreateCellString(int column, String value) {
        Cell cell = getObject().createCell(column);
        cell.setCellValue(value);
        return AbsObjectWrapper.ConvertToWrapper(new PoiCellWrapper(), cell);
    }

    public PoiCellWrapper CreateCellNumeric(int column, double value) {
        Cell cell = getObject().createCell(column);
        cell.setCellValue(value);
        return AbsObjectWrapper.ConvertToWrapper(new PoiCellWrapper(), cell);
    }

    /** The cell, or an uninitialized wrapper where the cell does not exist yet. */
    public PoiCellWrapper GetCell(int column) {
        return AbsObjectWrapper.ConvertToWrapper(new PoiCellWrapper(), getObject().getCell(column));
    }

    /** Height in points. */
    public void setHeight(float height) {
        getObject().setHeightInPoints(height);
    }
}
