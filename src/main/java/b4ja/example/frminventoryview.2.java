/*
 * Backs an inventory view form with two button handlers. One exports the rows of the transactions
 * table to a spreadsheet, together with the item code, description and date range typed into text
 * fields. The other lets the user pick an image file and shows it in the photo view. The export
 * builds the workbook in the temporary folder, writes and closes it, then copies it into the
 * application folder and opens that copy in the system's document viewer. Both handlers read only
 * the form's controls, which must already be set, and each always returns an empty string.
 */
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

/**
 * Handlers run on the class's BA context, ba, which also records exceptions so that
 * Common.LastException can return them inside the catch blocks.
 */
public class frminventoryview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public JFX _fx = null;
public TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
public ImageViewWrapper _photo = null;
public TextInputControlWrapper.TextFieldWrapper _txtcode = null;
/**
 * The export reads each item as an Object array by index 0 to 5, in the same order as its column
 * headers: reference, description, date, debits, credits and total.
 */
public TableViewWrapper _tbltranses = null;
/**
 * The start and end dates are taken as typed, and the export copies their text into the sheet
 * without parsing it as a date.
 */
public TextInputControlWrapper.TextFieldWrapper _startdate = null;
public TextInputControlWrapper.TextFieldWrapper _enddate = null;
/**
 * The handlers reach main and functions through their static members, not through these fields.
 */
public main _main = null;
public functions _functions = null;
/**
 * Lays the sheet out in fixed positions. The title is at column 0 row 0, labels sit in column 0
 * rows 1 to 4 with their values beside them in column 1, headers are in row 6, and there is one
 * row per table item from row 8 on. Errors while building or writing are logged by the outer
 * catch, and errors while copying or opening are logged by the inner one.
 */
public String  _btnexporttranses_action() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _wbk = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _headerformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _titleformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _formatoflabels = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _formatvalues = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _formatamounts = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellimagecompnyname = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellimagecodelabel = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celldescrptionlabel = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellfromdatelabel = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celltodatelabel = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellimagecode = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celldescrption = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellfromdate = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celltodate = null;
int _row = 0;
int _col = 0;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellitemreference = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celldescription = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celldate = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell3 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell4 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell5 = null;
Object[] _data = null;
try {
_wbk = new WorkbookWrapper.WritableWorkbookWrapper();
// The workbook is always built under the same temporary name, so each export writes the same
// temporary file.
_wbk.Initialize(File.getDirTemp(),"1.xls");
_sheet = _wbk.AddSheet(main._lt._dot("Statement"),0);
// Column header format: bold, centred, bordered, grey background
_headerformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_headerformat.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12,true,false,false,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
_headerformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
_headerformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
// The second SetBorder call applies only to the bottom edge, so headers get a thick blue bottom
// line while the other edges keep the medium black border set just above.
_headerformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
_headerformat.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);
_titleformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_titleformat.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,26,false,true,false,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
_titleformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);
_formatoflabels = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_formatoflabels.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12,true,false,false,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
_formatoflabels.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);
// Values are left-aligned and amounts right-aligned, so the numbers line up along the right side
// of their columns.
_formatvalues = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_formatvalues.Initialize();
_formatvalues.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);
_formatamounts = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_formatamounts.Initialize();
_formatamounts.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_RIGHT);
_cellimagecompnyname = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Cell positions are given column first, then row. Row 0 is later set to height 35.0 so that this
// 26-point title fits.
_cellimagecompnyname.InitializeText(0, 0, main._lt._dot("Inventory Statement"));
_cellimagecompnyname.SetCellFormat(_titleformat);
_sheet.AddCell(_cellimagecompnyname.getObject());
_cellimagecodelabel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellimagecodelabel.InitializeText(0, 1, main._lt._dot("Code"));
_cellimagecodelabel.SetCellFormat(_formatoflabels);
_sheet.AddCell(_cellimagecodelabel.getObject());
_celldescrptionlabel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldescrptionlabel.InitializeText(0, 2, main._lt._dot("Description"));
_celldescrptionlabel.SetCellFormat(_formatoflabels);
_sheet.AddCell(_celldescrptionlabel.getObject());
_cellfromdatelabel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellfromdatelabel.InitializeText(0, 3, main._lt._dot("From:"));
_cellfromdatelabel.SetCellFormat(_formatoflabels);
_sheet.AddCell(_cellfromdatelabel.getObject());
_celltodatelabel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celltodatelabel.InitializeText(0, 4, main._lt._dot("To:"));
_celltodatelabel.SetCellFormat(_formatoflabels);
_sheet.AddCell(_celltodatelabel.getObject());
_cellimagecode = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// The form's values fill column 1 beside their labels, and they use the bold label format, not the
// plain value format.
_cellimagecode.InitializeText(1, 1, _txtcode.getText());
_cellimagecode.SetCellFormat(_formatoflabels);
_sheet.AddCell(_cellimagecode.getObject());
_celldescrption = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldescrption.InitializeText(1, 2, _txtdescription.getText());
_celldescrption.SetCellFormat(_formatoflabels);
_sheet.AddCell(_celldescrption.getObject());
_cellfromdate = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellfromdate.InitializeText(1, 3, _startdate.getText());
_cellfromdate.SetCellFormat(_formatoflabels);
_sheet.AddCell(_cellfromdate.getObject());
_celltodate = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celltodate.InitializeText(1, 4, _enddate.getText());
_celltodate.SetCellFormat(_formatoflabels);
_sheet.AddCell(_celltodate.getObject());
// Column headers of the transactions table
_row = 6;
_col = 0;
_cellitemreference = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellitemreference.InitializeText(_col, _row, main._lt._dot("Reference"));
_cellitemreference.SetCellFormat(_headerformat);
_sheet.AddCell(_cellitemreference.getObject());
// Each header sets its own column width, but the six calls after the last header set every column
// again. Those later widths (17, 25, 15, 10, 10, 10) are the ones the sheet ends with.
_sheet.SetColumnWidth(_col,40);
_col = _col+1;
_celldescription = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldescription.InitializeText(_col, _row, main._lt._dot("Description"));
_celldescription.SetCellFormat(_headerformat);
_sheet.AddCell(_celldescription.getObject());
_sheet.SetColumnWidth(_col,40);
_col = _col+1;
_celldate = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldate.InitializeText(_col, _row, main._lt._dot("Date"));
_celldate.SetCellFormat(_headerformat);
_sheet.AddCell(_celldate.getObject());
_sheet.SetColumnWidth(_col,15);
_col = _col+1;
_cell3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell3.InitializeText(_col, _row, main._lt._dot("Debits"));
_cell3.SetCellFormat(_headerformat);
_sheet.AddCell(_cell3.getObject());
_sheet.SetColumnWidth(_col,14);
_col = _col+1;
_cell4 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell4.InitializeText(_col, _row, main._lt._dot("Credits"));
_cell4.SetCellFormat(_headerformat);
_sheet.AddCell(_cell4.getObject());
_sheet.SetColumnWidth(_col,14);
_col = _col+1;
_cell5 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell5.InitializeText(_col, _row, main._lt._dot("Total"));
_cell5.SetCellFormat(_headerformat);
_sheet.AddCell(_cell5.getObject());
_sheet.SetColumnWidth(_col,14);
_sheet.SetColumnWidth(0,17);
_sheet.SetColumnWidth(1,25);
_sheet.SetColumnWidth(2,15);
_sheet.SetColumnWidth(3,10);
_sheet.SetColumnWidth(4,10);
_sheet.SetColumnWidth(5,10);
_sheet.SetRowHeight(0,35.0F);
// Each item is written at _row+1 before _row is advanced, so the first item lands on row 8 and row
// 7 stays empty. With three items, rows 8, 9 and 10 are filled and _row ends at 10. An empty table
// leaves only the heading block and the header row.
_row = 7;
{
final BA.IterableList group171 = _tbltranses.getItems();
final int groupLen171 = group171.getSize();
for (int index171 = 0; index171 < groupLen171;index171++){
// Each item must be an Object array with at least six elements. A shorter one throws, and the
// outer catch logs it before the workbook is written, so no file is opened.
_data = (Object[]) group171.Get(index171);
_col = 0;
_cellitemreference = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellitemreference.InitializeText(_col,_row+1,BA.ObjectToString(_data[0]));
_cellitemreference.SetCellFormat(_formatvalues);
_sheet.AddCell(_cellitemreference.getObject());
_col = _col+1;
_celldescription = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldescription.InitializeText(_col,_row+1,BA.ObjectToString(_data[1]));
_celldescription.SetCellFormat(_formatvalues);
_sheet.AddCell(_celldescription.getObject());
_col = _col+1;
_celldate = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldate.InitializeText(_col,_row+1,BA.ObjectToString(_data[2]));
_celldate.SetCellFormat(_formatvalues);
_sheet.AddCell(_celldate.getObject());
_col = _col+1;
_cell3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Debits and credits are turned into text and passed to functions._checkdouble with 0.0 as its
// second argument. The result is stored as a number cell, not as text.
_cell3.InitializeNumber(_col,_row+1,functions._checkdouble(BA.ObjectToString(_data[3]),0.0));
_cell3.SetCellFormat(_formatamounts);
_sheet.AddCell(_cell3.getObject());
_col = _col+1;
_cell4 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell4.InitializeNumber(_col,_row+1,functions._checkdouble(BA.ObjectToString(_data[4]),0.0));
_cell4.SetCellFormat(_formatamounts);
_sheet.AddCell(_cell4.getObject());
_col = _col+1;
_cell5 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// The total goes straight through BA.ObjectToNumber. A value it cannot convert throws, and the
// export then stops in the outer catch.
_cell5.InitializeNumber(_col,_row+1,BA.ObjectToNumber(_data[5]));
_cell5.SetCellFormat(_formatamounts);
_sheet.AddCell(_cell5.getObject());
_row = _row+1;
}
};
// Write must come before Close, and both must come before the copy, so that the copied file holds
// the finished workbook.
_wbk.Write();
_wbk.Close();
try {
// The user opens the copy, Statement.xls in the application folder. The temporary 1.xls stays
// where it was written.
File.Copy(File.getDirTemp(),"1.xls",File.getDirApp(),"Statement.xls");
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),"Statement.xls"));
 } 
       catch (Exception e131) {
			ba.setLastException(e131);
// The exception is only logged, so a failed copy or open gives the user no message.
Common.LogImpl("3160039092",BA.ObjectToString(Common.LastException(ba)),0);
 };
 } 
       catch (Exception e134) {
			ba.setLastException(e134);
Common.LogImpl("3160039095",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Opens a file chooser owned by the main form and loads the chosen file into the photo view.
 * ShowOpen returns an empty string when the dialog is cancelled, and in that case the current
 * photo is kept.
 */
public String  _btnimagefromfile_action() throws Exception{
FileChooserWrapper _fc = null;
String _result = "";
ImageViewWrapper.ImageWrapper _img = null;
jstringfunctions _jstrfunc = null;
String _dir = "";
_fc = new FileChooserWrapper();
_fc.Initialize();
_fc.setTitle("Choose image");
_fc.SetExtensionFilter("Image",Common.ArrayToList(new String[]{"*.jpg","*jpeg","*.png","*.bmp"}));
_result = "";
_result = _fc.ShowOpen(main._mainform);
if (!_result.equals("")) { 
_jstrfunc = new jstringfunctions();
_jstrfunc._initialize(ba);
_img = new ImageViewWrapper.ImageWrapper();
// Split the chosen path into folder and file name
_dir = functions._cspathincbackslash(_result);
// ImageWrapper.Initialize takes a folder and a file name. The second argument is built with _stuff
// from the full path, an empty string and the value taken as the folder. A load failure throws out
// of this handler, because it has no catch.
_img.Initialize(_dir,_jstrfunc._stuff(_result,"",functions._cspathincbackslash(_result)));
// SetImage replaces whatever the photo view showed before. The new image is not saved anywhere by
// this form.
_photo.SetImage(_img.getObject());
 };
return "";
}
}
