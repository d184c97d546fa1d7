package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

import jxl.write.WritableFont;

public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public JFX _fx = null;
    public ImageViewWrapper _photo = null;
    public TextInputControlWrapper.TextFieldWrapper _txtcode = null;
    public TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
    public TableViewWrapper _tbltranses = null;
    public TextInputControlWrapper.TextFieldWrapper _startdate = null;
    public TextInputControlWrapper.TextFieldWrapper _enddate = null;
    public main _main = null;
    public functions _functions = null;

    // Writes the transactions table to an Excel statement and opens it.
    public String _btnexporttranses_action() throws Exception {
        try {
            WorkbookWrapper.WritableWorkbookWrapper workbook = new WorkbookWrapper.WritableWorkbookWrapper();
            // The workbook is always built under the same temporary name. It is copied to the app
            // directory only after it is fully written, and each export overwrites both files.
            workbook.Initialize(File.getDirTemp(), "1.xls");
            // Index 0 makes this the first and only sheet in the workbook.
            WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper sheet = workbook.AddSheet(main._lt._dot("Statement"), 0);

            // Column header format
            WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper headerFormat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
            WritableFont.FontName headerFont = WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL;
            headerFormat.Initialize2(headerFont, 12, true, false, false,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
            headerFormat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
            headerFormat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
            // This call must come after the BORDER_ALL call. It overrides only the bottom edge,
            // giving headers medium black borders on three sides and a thick blue line underneath.
            headerFormat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
            headerFormat.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);

            // Title format
            WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper titleFormat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
            WritableFont.FontName titleFont = WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL;
            titleFormat.Initialize2(titleFont, 26, false, true, false,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
            titleFormat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

            // Label format for the item information block
            WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper labelFormat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
            WritableFont.FontName labelFont = WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL;
            labelFormat.Initialize2(labelFont, 12, true, false, false,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
            labelFormat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

            WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper textFormat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
            textFormat.Initialize();
            textFormat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

            WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper numberFormat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
            numberFormat.Initialize();
            numberFormat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_RIGHT);

            WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(0, 0, main._lt._dot("Inventory Statement"));
            cell.SetCellFormat(titleFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(0, 1, main._lt._dot("Code"));
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(0, 2, main._lt._dot("Description"));
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(0, 3, main._lt._dot("From:"));
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(0, 4, main._lt._dot("To:"));
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            // The information block puts the labels in column 0, rows 1 to 4, and the matching
            // field values beside them in column 1. The values are written as typed, including the
            // dates, and use the bold label format.
            cell.InitializeText(1, 1, _txtcode.getText());
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(1, 2, _txtdescription.getText());
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(1, 3, _startdate.getText());
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(1, 4, _enddate.getText());
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            // Column headers on row 6
            int col = 0;
            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Reference"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 40);
            col++;

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Description"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 40);
            col++;

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Date"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 15);
            col++;

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Debits"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 14);
            col++;

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Credits"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 14);
            col++;

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Total"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 14);

            // These replace the widths set with each header above, because for each column the
            // last SetColumnWidth call applies. The final widths run 17, 25, 15, 10, 10, 10 from
            // column 0 to 5.
            sheet.SetColumnWidth(0, 17);
            sheet.SetColumnWidth(1, 25);
            sheet.SetColumnWidth(2, 15);
            sheet.SetColumnWidth(3, 10);
            sheet.SetColumnWidth(4, 10);
            sheet.SetColumnWidth(5, 10);
            // The taller first row leaves room for the 26-point title.
            sheet.SetRowHeight(0, 35.0F);

            // Data rows start at row 8
            int row = 7;
            BA.IterableList items = _tbltranses.getItems();
            int size = items.getSize();
            // With an empty table the sheet still contains the title, the item block and the
            // column headers.
            for (int index = 0; index < size; index++) {
                // Each table item must be an Object[] with at least six values. Indexes 0 to 2 are
                // written as text, and indexes 3 to 5 are written as numbers so the spreadsheet
                // can calculate with them.
                Object[] values = (Object[]) items.Get(index);
                col = 0;
                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                cell.InitializeText(col, row + 1, BA.ObjectToString(values[0]));
                cell.SetCellFormat(textFormat);
                sheet.AddCell(cell.getObject());
                col++;

                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                cell.InitializeText(col, row + 1, BA.ObjectToString(values[1]));
                cell.SetCellFormat(textFormat);
                sheet.AddCell(cell.getObject());
                col++;

                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                cell.InitializeText(col, row + 1, BA.ObjectToString(values[2]));
                cell.SetCellFormat(textFormat);
                sheet.AddCell(cell.getObject());
                col++;

                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                cell.InitializeNumber(col, row + 1, functions._checkdouble(BA.ObjectToString(values[3]), 0.0));
                cell.SetCellFormat(numberFormat);
                sheet.AddCell(cell.getObject());
                col++;

                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                cell.InitializeNumber(col, row + 1, functions._checkdouble(BA.ObjectToString(values[4]), 0.0));
                cell.SetCellFormat(numberFormat);
                sheet.AddCell(cell.getObject());
                col++;

                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                // Unlike the debit and credit columns, the total is not passed through
                // _checkdouble with a 0.0 fallback. An exception here, or anywhere in the loop,
                // skips Write and Close, so no file is produced or opened.
                cell.InitializeNumber(col, row + 1, BA.ObjectToNumber(values[5]));
                cell.SetCellFormat(numberFormat);
                sheet.AddCell(cell.getObject());
                row++;
            }
            workbook.Write();
            workbook.Close();
            // The nested try keeps copy or open failures apart from building the workbook. By then
            // the temporary file is already complete, and the two log ids show which stage failed.
            try {
                String dirTemp = File.getDirTemp();
                // The copy always gets the same name, so a new export replaces the previous
                // statement.
                File.Copy(dirTemp, "1.xls", File.getDirApp(), "Statement.xls");
                _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), "Statement.xls"));
            } catch (Exception e) {
                ba.setLastException(e);
                // This log id differs from the outer handler's so the two failure points can be
                // told apart.
                Common.LogImpl("3173277363", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3173277366", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // Lets the user pick an image file and shows it in the photo view.
    public String _btnimagefromfile_action() throws Exception {
        FileChooserWrapper chooser = new FileChooserWrapper();
        chooser.Initialize();
        chooser.setTitle("Choose image");
        chooser.SetExtensionFilter("Image", Common.ArrayToList(new String[]{"*.jpg", "*jpeg", "*.png", "*.bmp"}));
        String path = chooser.ShowOpen(main._mainform);
        // An empty path means no file was chosen, and the current photo is left unchanged.
        if (!path.equals("")) {
            jstringfunctions stringFunctions = new jstringfunctions();
            // The helper must be initialized with ba before _stuff is called on it.
            stringFunctions._initialize(ba);
            ImageViewWrapper.ImageWrapper image = new ImageViewWrapper.ImageWrapper();
            String dir = functions._cspathincbackslash(path);
            // File name is the path with its directory part removed
            image.Initialize(dir, stringFunctions._stuff(path, "", functions._cspathincbackslash(path)));
            _photo.SetImage(image.getObject());
        }
        return "";
    }
}
