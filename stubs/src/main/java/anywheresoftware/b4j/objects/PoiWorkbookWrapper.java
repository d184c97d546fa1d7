// Stand-in for the runtime's POI workbook wrapper: a new .xls or .xlsx workbook written through Apache POI.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class PoiWorkbookWrapper extends AbsObjectWrapper<Workbook> {

    /** A new empty workbook: .xlsx when xlsx is true, else .xls. */
    public void InitializeNew(boolean xlsx) {
        setObject(xlsx ? new XSSFWorkbook() : new HSSFWorkbook());
    }

    /** Adds a sheet named name at position index. */
    public PoiSheetWrapper AddSheet(String name, int index) {
        PoiSheetWrapper sheet = AbsObjectWrapper.ConvertToWrapper(new PoiSheetWrapper(), getObject().createSheet(name));
        getObject().setSheetOrder(name, index);
        return sheet;
    }

    /** Writes the workbook to the file (dir, name); the code's Windows "\" separators are read as "/". */
    public void Save(String dir, String fileName) throws Exception {
        dir = dir.replace('\\', '/');
        fileName = fileName.replace('\\', '/');
        try (OutputStream out = new FileOutputStream(dir.isEmpty() ? new File(fileName) : new File(dir, fileName))) {
            getObject().write(out);
        }
    }

    public void Close() throws Exception {
        getObject().close();
    }
}
