/*
 * Implements a form's button handlers: exporting the transactions table to an Excel workbook,
 * opening a simple-list editor for commission types, validating a 13-digit ID number, and filling
 * two date fields. The export reads the code, description and date text fields plus every row of
 * the table, writes them into a workbook in the temp folder, then copies that file to the app
 * folder and opens it. The ID check reads only the ID text field and reports its result through a
 * dialog. Each handler catches its own exceptions and then either logs them or shows a dialog.
 * Every handler returns an empty string.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmsalesforce extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public JFX _fx = null;
	public TextInputControlWrapper.TextFieldWrapper _code = null;
	public TextInputControlWrapper.TextFieldWrapper _description = null;
	/**
	 * Source of the export: each item must be an Object[] of at least six values, read in order as
	 * reference, description, date, debit, credit and total.
	 */
	public TableViewWrapper _tbltranses = null;
	public TextInputControlWrapper.TextFieldWrapper _startdate = null;
	public TextInputControlWrapper.TextFieldWrapper _enddate = null;
	public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
	/**
	 * Used by the commission-types button, which re-initializes it on every click before showing
	 * it.
	 */
	public frmsimplelists _fm_simplelists = null;
	public TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
	public TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
	public main _main = null;
	public functions _functions = null;

public String  _btnexporttranses_action() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper myWB = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper fmtCentre = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper fmtTitle = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper fmtField = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper fmtText = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper fmtNumber = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper mySheet = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper mycell = null;
int UserDefinedInt = 0;
int row = 0;
Object[] data = null;
int col = 0;
try {
myWB = new WorkbookWrapper.WritableWorkbookWrapper();
// The workbook is built in the temp folder as 1.xls and is copied to the app folder only after
// Write and Close have run.
myWB.Initialize(Common.File.getDirTemp(),"1.xls");
mySheet = myWB.AddSheet(main._lt._dot("Statement"),0);

// header cells: bold, centred, bordered, grey background
fmtCentre = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
fmtCentre.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12,Common.True,Common.False,Common.False,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
fmtCentre.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
fmtCentre.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
fmtCentre.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
fmtCentre.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);

fmtTitle = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
fmtTitle.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,26,Common.False,Common.True,Common.False,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
fmtTitle.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

fmtField = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
fmtField.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12,Common.True,Common.False,Common.False,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
fmtField.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

fmtText = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
fmtText.Initialize();
fmtText.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

fmtNumber = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
fmtNumber.Initialize();
fmtNumber.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_RIGHT);

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// InitializeText takes the column first, then the row. The title therefore sits in column 0, row
// 0, and the four labels run down column 0 on rows 1 to 4, with their values beside them in column
// 1.
mycell.InitializeText(0,0,main._lt._dot("GL Account Statement"));
mycell.SetCellFormat(fmtTitle);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(0,1,main._lt._dot("Code"));
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(0,2,main._lt._dot("Name"));
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(0,3,main._lt._dot("From:"));
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(0,4,main._lt._dot("To:"));
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(1,1,_code.getText());
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(1,2,_description.getText());
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(1,3,_startdate.getText());
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(1,4,_enddate.getText());
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

// column headers on row 6
UserDefinedInt = 0;
// The column index goes up by one per header, so the six headers fill columns 0 to 5 of row 6.
// Each width set with a header is later replaced by the SetColumnWidth calls that follow the last
// header.
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Reference"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,40);

UserDefinedInt = UserDefinedInt+1;
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Description"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,40);

UserDefinedInt = UserDefinedInt+1;
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Date"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,15);

UserDefinedInt = UserDefinedInt+1;
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Debits"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,14);

UserDefinedInt = UserDefinedInt+1;
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Credits"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,14);

UserDefinedInt = UserDefinedInt+1;
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Total"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,14);

// These widths are the ones the sheet keeps because they are applied last. For example, column 0
// ends at 17, not the 40 set with its header.
mySheet.SetColumnWidth(0,17);
mySheet.SetColumnWidth(1,25);
mySheet.SetColumnWidth(2,15);
mySheet.SetColumnWidth(3,10);
mySheet.SetColumnWidth(4,10);
mySheet.SetColumnWidth(5,10);
// Gives the title row extra height for its 26-point font.
mySheet.SetRowHeight(0,35.0F);

// one sheet row per table row, starting below the headers
row = 7;
// row starts at 7 and every cell is written at row+1. The first table item lands on row 8 and the
// second on row 9, which leaves row 7 empty between the headers and the data.
BA.IterableList items = _tbltranses.getItems();
int size = items.getSize();
for (int i = 0; i < size; i++) {
// An item that is not an array, or has fewer than six values, throws here or below. The outer
// catch then logs it, and the workbook is never written or opened.
data = (Object[])(items.Get(i));
col = 0;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(col,row+1,BA.ObjectToString(data[0]));
mycell.SetCellFormat(fmtText);
mySheet.AddCell(mycell.getObject());
col = col+1;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(col,row+1,BA.ObjectToString(data[1]));
mycell.SetCellFormat(fmtText);
mySheet.AddCell(mycell.getObject());
col = col+1;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(col,row+1,BA.ObjectToString(data[2]));
mycell.SetCellFormat(fmtText);
mySheet.AddCell(mycell.getObject());
col = col+1;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Debit and credit are converted from their text by functions._checkdouble with 0.0 as the second
// argument. The total is instead converted directly with BA.ObjectToNumber.
mycell.InitializeNumber(col,row+1,functions._checkdouble(BA.ObjectToString(data[3]),0.0));
mycell.SetCellFormat(fmtNumber);
mySheet.AddCell(mycell.getObject());
col = col+1;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeNumber(col,row+1,functions._checkdouble(BA.ObjectToString(data[4]),0.0));
mycell.SetCellFormat(fmtNumber);
mySheet.AddCell(mycell.getObject());
col = col+1;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeNumber(col,row+1,BA.ObjectToNumber(data[5]));
mycell.SetCellFormat(fmtNumber);
mySheet.AddCell(mycell.getObject());

row = row+1;
}
// Write and Close must come before the copy, since the copy reads the finished file from the temp
// folder.
myWB.Write();
myWB.Close();
// A failure while copying or opening the file is logged by its own catch. By then the workbook has
// already been written.
try {
Common.File.Copy(Common.File.getDirTemp(),"1.xls",Common.File.getDirApp(),"Statement.xls");
_fx.ShowExternalDocument(Common.File.GetUri(Common.File.getDirApp(),"Statement.xls"));
}
catch (Exception e75) {
ba.setLastException(e75);
Common.LogImpl("32162870",BA.ObjectToString(Common.LastException(ba)),0);
}
}
catch (Exception e80) {
ba.setLastException(e80);
Common.LogImpl("32162873",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
public String  _btnfrmsimplelistpopup_click() throws Exception{
List _widths = null;
// Column widths passed to the list form: 0 for the first column and 100 for each of the other two.
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
// Points the list form at the clcomissionrules table with Code as the key, and parents it to the
// main form.
_fm_simplelists._initialize(this.ba,main._mainform,"Commission Types for Sales Rep","clcomissionrules","Code",_widths);
_fm_simplelists._show();
// Runs on every click once _show returns, whether or not anything in the list changed.
_fillcommissioncombobox();
return "";
}
public String  _btnidcheck_click() throws Exception{
// Only characters 1 to 13 of the ID are read, so any extra characters are ignored.
String _id = _idnumber.getText();
String _chr = "";
double _oddnums = 0;
double _evenconv = 0;
double _evennums = 0;
double _total2 = 0;
int _length = 0;
jstringfunctions _jstringfunctions = new jstringfunctions();
_jstringfunctions._initialize(this.ba);
try {
// 13th digit is the check digit
_chr = _jstringfunctions._mid(_id,13,1);
// sum of the digits in odd positions 1..11
_oddnums = Double.parseDouble(_jstringfunctions._mid(_id,1,1))
		+ Double.parseDouble(_jstringfunctions._mid(_id,3,1))
		+ Double.parseDouble(_jstringfunctions._mid(_id,5,1))
		+ Double.parseDouble(_jstringfunctions._mid(_id,7,1))
		+ Double.parseDouble(_jstringfunctions._mid(_id,9,1))
		+ Double.parseDouble(_jstringfunctions._mid(_id,11,1));
// digits in even positions 2..12 read as one number, doubled
_evenconv = Double.parseDouble(_jstringfunctions._mid(_id,2,1) + _jstringfunctions._mid(_id,4,1)
		+ _jstringfunctions._mid(_id,6,1) + _jstringfunctions._mid(_id,8,1)
		+ _jstringfunctions._mid(_id,10,1) + _jstringfunctions._mid(_id,12,1)) * 2.0;
// Worked example for 1234567890129: the odd-position digits 1+3+5+7+9+2 give 27. The even-position
// digits read as 246801 and, doubled, give 493602.
_length = (int) _jstringfunctions._len(BA.NumberToString(_evenconv));
// Sums the digits of the doubled number one at a time. In the example, 4+9+3+6+0+2 gives 24.
for (int _i = 1; _i <= _length; _i++) {
_evennums += Double.parseDouble(_jstringfunctions._mid(BA.NumberToString(_evenconv),_i,1));
}
// In the example, 24 plus 27 gives 51. Its last digit, 1, makes the expected check digit 9, which
// matches the 13th digit; an ID ending in 3 would fail.
_total2 = _evennums+_oddnums;
// expected check digit is 10 minus the last digit of the total, 0 when that last digit is 0
if ((10.0 - Double.parseDouble(_jstringfunctions._mid(BA.NumberToString(_total2),
		(int) _jstringfunctions._len(BA.NumberToString(_total2)),1))) % 10.0 != Double.parseDouble(_chr)) {
// Mismatch path: the dialog repeats the entered ID and asks for a correct one.
frmdialog _frmdialog = new frmdialog();
_frmdialog._initialize(this.ba,main._mainform,main._lt._dot("ID Checked"),
		main._lt._dot("") + _idnumber.getText() + main._lt._dot(" is not correct, please add in correct ID."),"l");
_frmdialog._show();
}else {
frmdialog _frmdialog = new frmdialog();
_frmdialog._initialize(this.ba,main._mainform,main._lt._dot("ID Checked"),
		main._lt._dot("") + _idnumber.getText() + main._lt._dot(" is correct."),"l");
_frmdialog._show();
}
}
catch (Exception e66) {
// Any parse failure, such as a letter in one of the digit positions, ends up here. It shows the
// same not-correct dialog as a failed check.
this.ba.setLastException(e66);
frmdialog _frmdialog = new frmdialog();
_frmdialog._initialize(this.ba,main._mainform,main._lt._dot("ID Checked"),
		main._lt._dot("") + _idnumber.getText() + main._lt._dot(" is not correct, please add in correct ID."),"l");
_frmdialog._show();
}
return "";
}
public String  _btninactivateddate_click() throws Exception{
try {
// Lets the user pick a date into this field. The field's text is then passed through
// functions._onlydate, and the result is written back into the same field.
functions._selectdate(_inactivateddate);
_inactivateddate.setText(functions._onlydate(_inactivateddate.getText()));
}
catch (Exception e5) {
// Errors are only logged, and the field keeps whatever text it had when the exception was raised.
ba.setLastException(e5);
Common.LogImpl("34718597",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
public String  _btnregisteredinactivedate_click() throws Exception{
try {
// Applies the same two steps as the inactivated-date button to the registered-inactive-date field.
functions._selectdate(_registeredinactivedate);
_registeredinactivedate.setText(functions._onlydate(_registeredinactivedate.getText()));
}
catch (Exception e5) {
ba.setLastException(e5);
Common.LogImpl("34653061",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
}
