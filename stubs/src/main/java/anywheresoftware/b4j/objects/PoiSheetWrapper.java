// Stand-in for the runtime's POI sheet wrapper, over an Apache POI sheet.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

public class PoiSheetWrapper extends AbsObjectWrapper<Sheet> {

    public PoiRowWrapper CreateRow(int rowNumber) {
        return AbsObjectWrapper.ConvertToWrapper(new PoiRowWrapper(), getObject().createRow(rowNumber));
    }

    /** The row, or an uninitialized wrapper where the row does not exist yet. */
    public PoiRowWrapper GetRow(int rowNumber) {
        return AbsObjectWrapper.ConvertToWrapper(new PoiRowWrapper(), getObject().getRow(rowNumber));
    }

    /** Width in 1/256 of a character. */
    public void SetColumnWidth(int column, int width) {
        getObject().setColumnWidth(column, width);
    }

    /** Merges the cells from (firstCol, firstRow) to (lastCol, lastRow); a single cell is left as it is. */
    public void AddMergedRegion(int firstCol, int firstRow, int lastCol, int lastRow) {
        CellRangeAddress region = new CellRangeAddress(firstRow, lastRow, firstCol, lastCol);
        if (region.getNumberOfCells() > 1)
            getObject().addMergedRegion(region);
    }
}
