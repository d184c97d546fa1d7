// Stand-in for the runtime's Excel (.xls) wrappers: reading a workbook and writing a new one, over jxl.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class WorkbookWrapper extends AbsObjectWrapper<Workbook> {

    /** Loads the workbook in the background, then raises eventname_ready(success) on the FX thread. */
    public void InitializeAsync(BA ba, String eventName, String dir, String fileName) {
        String event = eventName.toLowerCase() + "_ready";
        Thread t = new Thread(() -> {
            try {
                setObject(Workbook.getWorkbook(file(dir, fileName)));
                ba.raiseEventFromUI(this, event, true);
            } catch (Exception e) {
                ba.setLastException(e);
                ba.raiseEventFromUI(this, event, false);
            }
        });
        t.setDaemon(true);
        t.start();
    }

    public int getNumberOfSheets() {
        return getObject().getNumberOfSheets();
    }

    public AbsSheetWrapper.SheetWrapper GetSheet(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new AbsSheetWrapper.SheetWrapper(), getObject().getSheet(index));
    }

    /** The code was written on Windows: its paths use "\" and an empty folder means the file name is a full path. */
    static File file(String dir, String fileName) {
        dir = dir.replace('\\', '/');
        fileName = fileName.replace('\\', '/');
        return dir.isEmpty() ? new File(fileName) : new File(dir, fileName);
    }

    public static class WritableWorkbookWrapper extends AbsObjectWrapper<WritableWorkbook> {

        /** Creates the workbook for the file (dir, name); nothing reaches the disk before Write. */
        public void Initialize(String dir, String fileName) throws Exception {
            setObject(Workbook.createWorkbook(file(dir, fileName)));
        }

        public AbsSheetWrapper.WritableSheetWrapper AddSheet(String name, int index) {
            return AbsObjectWrapper.ConvertToWrapper(new AbsSheetWrapper.WritableSheetWrapper(), getObject().createSheet(name, index));
        }

        public void Write() throws Exception {
            getObject().write();
        }

        public void Close() throws Exception {
            getObject().close();
        }
    }

    public static class AbsSheetWrapper {

        public static class SheetWrapper extends AbsObjectWrapper<Sheet> {

            public String getName() {
                return getObject().getName();
            }

            public int getRowsCount() {
                return getObject().getRows();
            }

            /** The text of the cell at (column, row); "" where the row holds no such cell. */
            public String GetCellValue(int col, int row) {
                Cell[] cells = getObject().getRow(row);
                return col < cells.length ? cells[col].getContents() : "";
            }

            /** Reads every row in the background as a String[] (one item per column of the sheet) and raises
             *  eventname_valuesavailable(success, rows) on the FX thread. */
            public void GetAllAsync(BA ba, String eventName) {
                String event = eventName.toLowerCase() + "_valuesavailable";
                Sheet sheet = getObject();
                Thread t = new Thread(() -> {
                    List rows = new List();
                    rows.Initialize();
                    try {
                        int columns = sheet.getColumns();
                        for (int r = 0; r < sheet.getRows(); r++) {
                            String[] row = new String[columns];
                            for (int c = 0; c < columns; c++)
                                row[c] = GetCellValue(c, r);
                            rows.Add(row);
                        }
                        ba.raiseEventFromUI(this, event, true, rows);
                    } catch (Exception e) {
                        ba.setLastException(e);
                        ba.raiseEventFromUI(this, event, false, rows);
                    }
                });
                t.setDaemon(true);
                t.start();
            }
        }

        public static class WritableSheetWrapper extends AbsObjectWrapper<WritableSheet> {

            public void AddCell(WritableCell cell) throws Exception {
                getObject().addCell(cell);
            }

            /** Width in characters. */
            public void SetColumnWidth(int col, int width) {
                getObject().setColumnView(col, width);
            }

            /** Height in points (jxl counts twentieths of a point). */
            public void SetRowHeight(int row, float height) throws Exception {
                getObject().setRowView(row, Math.round(height * 20));
            }
        }

        public static class WritableCellWrapper extends AbsObjectWrapper<WritableCell> {

            public void InitializeText(int col, int row, String text) {
                setObject(new Label(col, row, text));
            }

            public void InitializeNumber(int col, int row, double value) {
                setObject(new jxl.write.Number(col, row, value));
            }

            public void SetCellFormat(WritableCellFormat format) {
                getObject().setCellFormat(format);
            }

            public void SetCellFormat(WritableCellFormatWrapper format) {
                SetCellFormat(format.getObject());
            }
        }

        public static class WritableCellFormatWrapper extends AbsObjectWrapper<WritableCellFormat> {
            public static final WritableFont.FontName FONT_ARIAL = WritableFont.ARIAL;
            public static final Colour COLOR_BLACK = Colour.BLACK;
            public static final Colour COLOR_BLUE = Colour.BLUE;
            public static final Colour COLOR_GREEN = Colour.GREEN;
            public static final Colour COLOR_GREY_25_PERCENT = Colour.GREY_25_PERCENT;
            public static final Border BORDER_ALL = Border.ALL;
            public static final Border BORDER_BOTTOM = Border.BOTTOM;
            public static final BorderLineStyle BORDER_STYLE_THIN = BorderLineStyle.THIN;
            public static final BorderLineStyle BORDER_STYLE_MEDIUM = BorderLineStyle.MEDIUM;
            public static final BorderLineStyle BORDER_STYLE_THICK = BorderLineStyle.THICK;
            public static final Alignment HALIGN_LEFT = Alignment.LEFT;
            public static final Alignment HALIGN_CENTRE = Alignment.CENTRE;
            public static final Alignment HALIGN_RIGHT = Alignment.RIGHT;
            public static final VerticalAlignment VALIGN_CENTRE = VerticalAlignment.CENTRE;

            public void Initialize() {
                setObject(new WritableCellFormat());
            }

            /** A format with its own font: (font, size in points, bold, underline, italic, colour). */
            public void Initialize2(WritableFont.FontName font, int size, boolean bold, boolean underline, boolean italic,
                    Colour color) throws Exception {
                setObject(new WritableCellFormat(new WritableFont(font, size, bold ? WritableFont.BOLD : WritableFont.NO_BOLD,
                        italic, underline ? UnderlineStyle.SINGLE : UnderlineStyle.NO_UNDERLINE, color)));
            }

            public void setHorizontalAlignment(Alignment alignment) throws WriteException {
                getObject().setAlignment(alignment);
            }

            /** Spelt so: the program calls it by this name. */
            public void setVertivalAlignment(VerticalAlignment alignment) throws WriteException {
                getObject().setVerticalAlignment(alignment);
            }

            public void setBackgroundColor(Colour color) throws WriteException {
                getObject().setBackground(color);
            }

            public void SetBorder(Border border, BorderLineStyle style, Colour color) throws WriteException {
                getObject().setBorder(border, style, color);
            }
        }
    }
}
