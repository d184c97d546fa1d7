/*
 * Handles the actions of a sales form: it exports the transactions table to an Excel file, checks
 * a 13-digit ID number, opens a list editor for commission types and starts a client import. The
 * text-field and table fields are read when a handler runs, so they must already be bound to their
 * controls. Export builds the workbook in the temp folder, closes it, then copies it to the app
 * folder and opens it. After the export, ID check and import buttons do their work, they pass an
 * action label and values to _buttonpressauditupdate.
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

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public JFX _fx = null;
    /**
     * Read by the export for the header block and, with the other text fields, used as plain text
     * with no parsing.
     */
    public TextInputControlWrapper.TextFieldWrapper _code = null;
    public TextInputControlWrapper.TextFieldWrapper _description = null;
    public TextInputControlWrapper.TextFieldWrapper _startdate = null;
    public TextInputControlWrapper.TextFieldWrapper _enddate = null;
    /**
     * Parsed one character at a time by the ID check, so every character must be a digit.
     */
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    /**
     * Each item is expected to be an Object[] with at least six entries: reference, description,
     * date, debit, credit and total.
     */
    public TableViewWrapper _tbltranses = null;
    public frmsimplelists _fm_simplelists = null;
    public main _main = null;
    public functions _functions = null;

/**
 * Cell initializers take the column first and the row second. The title goes at row 0, the labels
 * Code, Name, From: and To: go in column 0 of rows 1-4 with their field values in column 1, the
 * headers sit on row 6, and the data starts at row 8. Errors are logged and the method still
 * returns an empty string.
 */
public String  _btnexporttranses_action() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _workbook = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _hdrformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _titlefmt = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _bodyfmt1 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _bodyfmt2 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _bodyfmt3 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell1 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell2 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell3 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell4 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell5 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell6 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell7 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell8 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell0 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell11 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell12 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell13 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell14 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell15 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb0 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb1 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb2 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb3 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb4 = null;
int _rowx = 0;
int _colx = 0;
int _rowcounter = 0;
Object[] _data = null;
BA.IterableList _ls = null;

try {
_workbook = new WorkbookWrapper.WritableWorkbookWrapper();
// The sheet is written to a temporary "1.xls" first and copied under its final name only after it
// has been closed.
_workbook.Initialize(__c.File.getDirTemp(),"1.xls");
_sheet = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_sheet = _workbook.AddSheet(_main._lt._dot /*String*/ ("Statement"),(int) (0));
_hdrformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_hdrformat.Initialize2(_hdrformat.FONT_ARIAL,12 /*int*/ ,__c.True,__c.False,__c.False,_hdrformat.COLOR_BLACK);
_hdrformat.setHorizontalAlignment(_hdrformat.HALIGN_CENTRE);
_hdrformat.SetBorder(_hdrformat.BORDER_ALL,_hdrformat.BORDER_STYLE_MEDIUM,_hdrformat.COLOR_BLACK);
// This runs after the all-sides border, so the bottom edge ends up thick and blue while the other
// edges stay medium and black.
_hdrformat.SetBorder(_hdrformat.BORDER_BOTTOM,_hdrformat.BORDER_STYLE_THICK,_hdrformat.COLOR_BLUE);
_hdrformat.setBackgroundColor(_hdrformat.COLOR_GREY_25_PERCENT);
_titlefmt = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_titlefmt.Initialize2(_titlefmt.FONT_ARIAL,(int) (26),__c.False,__c.True,__c.False,_titlefmt.COLOR_BLACK);
_titlefmt.setHorizontalAlignment(_titlefmt.HALIGN_LEFT);
_bodyfmt1 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_bodyfmt1.Initialize2(_bodyfmt1.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_bodyfmt1.COLOR_BLACK);
_bodyfmt1.setHorizontalAlignment(_bodyfmt1.HALIGN_LEFT);
_bodyfmt2 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_bodyfmt2.Initialize();
_bodyfmt2.setHorizontalAlignment(_bodyfmt2.HALIGN_LEFT);
_bodyfmt3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_bodyfmt3.Initialize();
_bodyfmt3.setHorizontalAlignment(_bodyfmt3.HALIGN_RIGHT);
_tcell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell.InitializeText((int) (0),(int) (0),_main._lt._dot /*String*/ ("GL Account Statement"));
_tcell.SetCellFormat(_titlefmt);
_sheet.AddCell(_tcell.getObject());
_tcell1 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell1.InitializeText((int) (0),(int) (1),_main._lt._dot /*String*/ ("Code"));
_tcell1.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell1.getObject());
_tcell2 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell2.InitializeText((int) (0),(int) (2),_main._lt._dot /*String*/ ("Name"));
_tcell2.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell2.getObject());
_tcell3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell3.InitializeText((int) (0),(int) (3),_main._lt._dot /*String*/ ("From:"));
_tcell3.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell3.getObject());
_tcell4 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell4.InitializeText((int) (0),(int) (4),_main._lt._dot /*String*/ ("To:"));
_tcell4.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell4.getObject());
_tcell5 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell5.InitializeText((int) (1),(int) (1),_code.getText());
_tcell5.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell5.getObject());
_tcell6 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell6.InitializeText((int) (1),(int) (2),_description.getText());
_tcell6.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell6.getObject());
_tcell7 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell7.InitializeText((int) (1),(int) (3),_startdate.getText());
_tcell7.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell7.getObject());
_tcell8 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell8.InitializeText((int) (1),(int) (4),_enddate.getText());
_tcell8.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell8.getObject());
_tcell0 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell0.InitializeText((int) (0),(int) (6),_main._lt._dot /*String*/ ("Reference"));
_tcell0.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell0.getObject());
// The widths set beside each header are set again further down, so the final widths are 17, 25,
// 15, 10, 10 and 10 for columns 0 to 5.
_sheet.SetColumnWidth((int) (0),(int) (40));
_tcell11 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell11.InitializeText((int) (1),(int) (6),_main._lt._dot /*String*/ ("Description"));
_tcell11.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell11.getObject());
_sheet.SetColumnWidth((int) (1),(int) (40));
_tcell12 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell12.InitializeText((int) (2),(int) (6),_main._lt._dot /*String*/ ("Date"));
_tcell12.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell12.getObject());
_sheet.SetColumnWidth((int) (2),(int) (15));
_tcell13 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell13.InitializeText((int) (3),(int) (6),_main._lt._dot /*String*/ ("Debits"));
_tcell13.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell13.getObject());
_sheet.SetColumnWidth((int) (3),(int) (14));
_tcell14 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell14.InitializeText((int) (4),(int) (6),_main._lt._dot /*String*/ ("Credits"));
_tcell14.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell14.getObject());
_sheet.SetColumnWidth((int) (4),(int) (14));
_tcell15 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell15.InitializeText((int) (5),(int) (6),_main._lt._dot /*String*/ ("Total"));
_tcell15.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell15.getObject());
_sheet.SetColumnWidth((int) (5),(int) (14));
_sheet.SetColumnWidth((int) (0),(int) (17));
_sheet.SetColumnWidth((int) (1),(int) (25));
_sheet.SetColumnWidth((int) (2),(int) (15));
_sheet.SetColumnWidth((int) (3),(int) (10));
_sheet.SetColumnWidth((int) (4),(int) (10));
_sheet.SetColumnWidth((int) (5),(int) (10));
// Row 0 is made taller to fit the 26-point title.
_sheet.SetRowHeight((int) (0),(float) (35));
_rowx = 0;
_colx = 0;
// Each pass writes to _rowcounter+1 and then increments it, so the first item lands on row 8, the
// second on row 9, and row 7 stays blank.
_rowcounter = (int) (7);
// One sheet row per table row, starting below the header row
_ls = _tbltranses.getItems();
{
final int step = 1;
final int limit = _ls.getSize();
for (int index = 0 ; index<limit ; index = index + step ) {
// An item that is not an Object[], or that has fewer than six entries, throws here. Control then
// goes to the outer catch, which skips Write, Close and the copy.
_data = (Object[])(_ls.Get(index));
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell.InitializeText((int) (0),(int) (_rowcounter+1),BA.ObjectToString(_data[(int) (0)]));
_cell.SetCellFormat(_bodyfmt2);
_sheet.AddCell(_cell.getObject());
_cellb0 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellb0.InitializeText((int) (1),(int) (_rowcounter+1),BA.ObjectToString(_data[(int) (1)]));
_cellb0.SetCellFormat(_bodyfmt2);
_sheet.AddCell(_cellb0.getObject());
_cellb1 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellb1.InitializeText((int) (2),(int) (_rowcounter+1),BA.ObjectToString(_data[(int) (2)]));
_cellb1.SetCellFormat(_bodyfmt2);
_sheet.AddCell(_cellb1.getObject());
_cellb2 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Debits and credits are turned into strings and passed to _functions._checkdouble with 0 as the
// second argument. The total in column 5 is converted directly with BA.ObjectToNumber instead.
_cellb2.InitializeNumber((int) (3),(int) (_rowcounter+1),_functions._checkdouble /*double*/ (BA.ObjectToString(_data[(int) (3)]),0));
_cellb2.SetCellFormat(_bodyfmt3);
_sheet.AddCell(_cellb2.getObject());
_cellb3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellb3.InitializeNumber((int) (4),(int) (_rowcounter+1),_functions._checkdouble /*double*/ (BA.ObjectToString(_data[(int) (4)]),0));
_cellb3.SetCellFormat(_bodyfmt3);
_sheet.AddCell(_cellb3.getObject());
_cellb4 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellb4.InitializeNumber((int) (5),(int) (_rowcounter+1),BA.ObjectToNumber(_data[(int) (5)]));
_cellb4.SetCellFormat(_bodyfmt3);
_sheet.AddCell(_cellb4.getObject());
_rowcounter = (int) (_rowcounter+1);
 }
};
// Write and Close must finish before the copy below, so that the copied file is complete.
_workbook.Write();
_workbook.Close();
// A separate try keeps a copy or open failure apart from a build failure. When this part fails,
// the audit call is skipped and only the log entry remains.
try {
__c.File.Copy(__c.File.getDirTemp(),"1.xls",__c.File.getDirApp(),"Statement.xls");
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"Statement.xls"));
_buttonpressauditupdate("Export to Excel","File Exported","File Exported");
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("320578487",BA.ObjectToString(__c.LastException(ba)),0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("320578490",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the shared list form on table "clcomissionrules" keyed by "Code", passing the column-size
 * list 0, 100, 100. The commission combo box is refilled after _show returns.
 */
public String  _btnfrmsimplelistpopup_click() throws Exception{
List _fieldlistgl = null;
_fieldlistgl = new List();
_fieldlistgl.Initialize();
_fieldlistgl.Add((Object)(0));
_fieldlistgl.Add((Object)(100));
_fieldlistgl.Add((Object)(100));
_fm_simplelists._initialize(ba,_main._mainform,"Commission Types for Sales Rep","clcomissionrules","Code",_fieldlistgl);
_fm_simplelists._show();
_fillcommissioncombobox();
return "";
}
/**
 * Digits are counted from 1. Odd positions other than 13 are summed, even positions are joined
 * into one number, and position 13 is kept as the check digit. The joined number is doubled and
 * its digits are added to the odd sum. The second character of that sum is subtracted from 10. Any
 * parse failure, including a non-digit character or empty input, lands in the catch and shows the
 * "not correct" dialog.
 */
public String  _btnidcheck_click() throws Exception{
int _myone = 0;
String _mystring = "";
int _mylast = 0;
int _mytotal = 0;
int _myval = 0;
int _newval = 0;
int _z = 0;
int _intcount = 0;
jstringfunctions _sff = null;
frmdialog _frmdialog1 = null;

try {
_sff = new jstringfunctions();
_sff._initialize(ba);
// Even positions are joined into a number, the 13th digit is the check digit, other odd positions are summed
{
final int step = 1;
final int limit = _idnumber.getText().length();
_intcount = (int) (1) ;
for (;_intcount <= limit ;_intcount = _intcount + step ) {
// Double.parseDouble throws NumberFormatException for a character that is not a digit, which ends
// the check as a failure.
_myval = (int) (Double.parseDouble(_sff._mid /*String*/ (_idnumber.getText(),_intcount,(int) (1))));
if (_intcount % 2 == 0) { 
_mystring = _mystring+BA.NumberToString(_myval);
 } else if (_intcount==13) { 
_mylast = _myval;
 } else { 
_myone = (int) (_myone+_myval);
 };
 }
};
// Worked example: even digits "123456" become 246912, and the next loop sums its digits
// 2+4+6+9+1+2 = 24. With an odd-position sum of 30 the total is 54, its second character is 4, and
// 10-4 gives 6 as the expected check digit.
_mystring = BA.NumberToString((int) (Double.parseDouble(_mystring)*2.0));
{
final int step = 1;
final int limit = _mystring.length();
_z = (int) (1) ;
for (;_z <= limit ;_z = _z + step ) {
_newval = (int) (Double.parseDouble(_sff._mid /*String*/ (_mystring,_z,(int) (1))));
_mytotal = (int) (_mytotal+_newval);
 }
};
_myone = (int) (_myone+_mytotal);
// For a two-digit total, the second character is the units digit.
_myone = (int) (Double.parseDouble(_sff._mid /*String*/ (BA.NumberToString(_myone),(int) (2),(int) (1))));
_myone = (int) (10-_myone);
// A computed value of 10 means a units digit of 0, so it is accepted when the check digit is 0.
if (_myone==_mylast || (_mylast==0 && _myone==10)) { 
_frmdialog1 = new frmdialog();
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot /*String*/ ("ID Checked"),_main._lt._dot /*String*/ ("")+_idnumber.getText()+_main._lt._dot /*String*/ (" is correct."),"l");
_frmdialog1._show();
 }else {
_frmdialog1 = new frmdialog();
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot /*String*/ ("ID Checked"),_main._lt._dot /*String*/ ("")+_idnumber.getText()+_main._lt._dot /*String*/ (" is not correct, please add in correct ID."),"l");
_frmdialog1._show();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_frmdialog1 = new frmdialog();
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot /*String*/ ("ID Checked"),_main._lt._dot /*String*/ ("")+_idnumber.getText()+_main._lt._dot /*String*/ (" is not correct, please add in correct ID."),"l");
_frmdialog1._show();
 };
// Runs after whichever dialog was shown, whether the ID passed, failed or threw, and passes the
// entered text as both values.
_buttonpressauditupdate("Check ID",_idnumber.getText(),_idnumber.getText());
return "";
}
/**
 * Only initializes the import form, passing table name "InterconClients", the main form, zero
 * numeric arguments, empty strings and False. The audit call follows at once with "File Imported".
 */
public String  _btnimportclients_click() throws Exception{
frmimportexcel _frmimportexcel1 = null;

_frmimportexcel1 = new frmimportexcel();
_frmimportexcel1._initialize(ba,"InterconClients",_main._mainform,(long)(0),"",(long)(0),"",__c.False);
_buttonpressauditupdate("Import Client button","File Imported","File Imported");
return "";
}
}
