package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import b4j.example.jstringfunctions;

public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
public String _thefilename = "";
public FileChooserWrapper _fc = null;
public WorkbookWrapper _book = null;
public main _main = null;
public dbutils _dbutils = null;

/**
 * Writes the header into row 0 and table row N into sheet row N+1. This local _book shadows the
 * field of the same name.
 */
public String  _exporttableviewtoexcel2(TableViewWrapper _tbl,String _fdir,String _filename) throws Exception{
int _h = 0;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet = null;
WorkbookWrapper.WritableWorkbookWrapper _book = null;
int _row = 0;
Object[] _values = null;
int _col = 0;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _c = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _headerformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _format1 = null;
Common.LogImpl("367633153","exportTableViewToExcel2",0);
_book = new WorkbookWrapper.WritableWorkbookWrapper();
_sheet = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_book.Initialize(_fdir,_filename);
_sheet = _book.AddSheet("Sheet1",(int) (0));
// header row format
_headerformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
// Arguments after the font are size 12, bold on, then two off flags, then green text.
_headerformat.Initialize2(_headerformat.FONT_ARIAL,(int) (12),Common.True,Common.False,Common.False,_headerformat.COLOR_GREEN);
_headerformat.setHorizontalAlignment(_headerformat.HALIGN_CENTRE);
_headerformat.SetBorder(_headerformat.BORDER_ALL,_headerformat.BORDER_STYLE_MEDIUM,_headerformat.COLOR_BLACK);
_headerformat.SetBorder(_headerformat.BORDER_BOTTOM,_headerformat.BORDER_STYLE_THICK,_headerformat.COLOR_BLUE);
_headerformat.setVertivalAlignment(_headerformat.VALIGN_CENTRE);
_headerformat.setBackgroundColor(_headerformat.COLOR_GREY_25_PERCENT);
{
final int step16 = 1;
final int limit16 = (int) (_tbl.getColumnsCount()-1);
_h = (int) (0) ;
// With zero columns the limit is -1, so no header cells are written.
for (;_h <= limit16 ;_h = _h + step16 ) {
_c = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c.InitializeText(_h,(int) (0),_tbl.GetColumnHeader(_h));
Common.LogImpl("367633171",_tbl.GetColumnHeader(_h),0);
_c.SetCellFormat(_headerformat);
_sheet.AddCell(_c.getObject());
_sheet.SetColumnWidth(_h,(int) (15));
 }
};
// data rows format
_format1 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_format1.Initialize();
_format1.setHorizontalAlignment(_headerformat.HALIGN_CENTRE);
{
final int step44 = 1;
final int limit44 = (int) (_tbl.getItems().getSize()-1);
_row = (int) (0) ;
for (;_row <= limit44 ;_row = _row + step44 ) {
// select each row to read its values
_tbl.setSelectedRow(_row);
_values = _tbl.getSelectedRowValues();
{
final int step47 = 1;
final int limit47 = (int) (_values.length-1);
_col = (int) (0) ;
for (;_col <= limit47 ;_col = _col + step47 ) {
_c = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Text that parses as a number becomes a numeric cell. "12" is written as 12, and "12a" stays
// text.
if (Common.IsNumber(BA.ObjectToString(_values[_col]))) { 
_c.InitializeNumber(_col,(int) (_row+1),BA.ObjectToNumber(_values[_col]));
 }else {
_c.InitializeText(_col,(int) (_row+1),BA.ObjectToString(_values[_col]));
 };
_c.SetCellFormat(_format1);
_sheet.AddCell(_c.getObject());
 }
};
 }
};
_book.Write();
_book.Close();
return "";
}
public String  _filecheck() throws Exception{
try { 
if (Common.File.Exists(Common.File.getDirApp(),"BulkPdd\\In\\Errors")==Common.False) { 
try { 
Common.File.MakeDir(Common.File.getDirApp(),"BulkPdd\\In\\Errors");
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("368026375",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
// The match is case-sensitive, so "DATA.XLS" takes the else branch. The workbook loads
// asynchronously and reports through events prefixed "book".
if (_thefilename.endsWith(".xls")) { 
if ((_thefilename).equals("")) { 
 }else {
_book.InitializeAsync(ba,"book",Common.File.getDirApp()+"\\BulkPdd\\In",_thefilename);
 };
 }else {
Common.LogImpl("368026385","This file format is something else?",0);
 };
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
Common.LogImpl("368026388",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _filecheckdrainput() throws Exception{
List _listoffilez = null;
try { 
if (Common.File.Exists(Common.File.getDirApp(),"BulkPdd")==Common.False) { 
try { 
Common.File.MakeDir(Common.File.getDirApp(),"BulkPdd");
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("368485127",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_listoffilez = Common.File.ListFiles(Common.File.getDirApp()+"\\BulkDRA\\In");
if (_listoffilez.getSize()>0) { 
// take the first file in the input folder
_thefilename = BA.ObjectToString(Common.File.ListFiles(Common.File.getDirApp()+"\\BulkDRA\\In").Get((int) (0)));
if (_thefilename.endsWith(".xls")) { 
if ((_thefilename).equals("")) { 
 }else {
_book.InitializeAsync(ba,"book",Common.File.getDirApp()+"\\BulkDRA\\In",_thefilename);
 };
 }else {
Common.LogImpl("368485140","This file format is something else?",0);
 };
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
Common.LogImpl("368485144",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _getextension(String _file) throws Exception{
String[] _sp = null;
// only split when a dot follows at least one character
if (_file.indexOf(".")>0) { 
_sp = Common.Regex.Split("\\.",_file);
// Returns the text after the last dot: "report.v2.xls" gives "xls".
return _sp[(int) (_sp.length-1)];
 }else {
return BA.ObjectToString(Common.Null);
 }
}
public boolean  _idcheck(String _fullname) throws Exception{
jstringfunctions _sf = null;
String _evens = "";
int _a = 0;
int _parity = 0;
int _digit = 0;
String _sp2 = "";
int _b = 0;
int _c = 0;
int _d = 0;
try { 
// A = total of numbers in the odd positions (excluding the last digit)
_sf = new jstringfunctions();
_sf._initialize(ba);
{
final int step18 = 1;
final int limit18 = (int) (_fullname.length());
_b = (int) (1) ;
for (;_b <= limit18 ;_b = _b + step18 ) {
_digit = (int)(Double.parseDouble(_sf._mid(_fullname,_b,(int) (1))));
if (_b%2==0) { 
_evens = _evens+BA.NumberToString(_digit);
 }else if(_b==13) { 
_parity = _digit;
 }else {
_a = _a+_digit;
 };
 }
};
// B = concatenate all numbers in the even positions
// C = 2*B
// D = total of digits in C
// E = A+D
// Check Digit = 10 - (the second digit of E)
_b = (int) (Double.parseDouble(_evens)*2.0);
_sp2 = BA.NumberToString(_b);
// Reset so _b can hold the digit total D.
_b = (int) (0);
{
final int step33 = 1;
final int limit33 = (int) (_sp2.length());
_c = (int) (1) ;
for (;_c <= limit33 ;_c = _c + step33 ) {
_b = _b+(int)(Double.parseDouble(_sf._mid(_sp2,_c,(int) (1))));
 }
};
// Example: B=123456 gives C=246912 and D=24. With A=20, E=44, its second digit is 4, and the check
// digit must be 6.
_d = (int)(Double.parseDouble(_sf._mid(BA.NumberToString(_a+_b),(int) (2),(int) (1))));
// A second digit of 0 would need 10, which one digit cannot hold, so check digit 0 is accepted
// instead.
if (_parity==(10-_d) || (_parity==0 && _d==0)) { 
return Common.True;
 }else {
return Common.False;
 }
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
return Common.False;
 }
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
_pnl.Initialize(this.ba,"Panel");
_pnl.LoadLayout(this.ba,"frmBulkPDDCheck");
_fc.Initialize();
// Only .xls is offered, which matches the extension checks in the file routines.
_fc.SetExtensionFilter("Excel File",Common.ArrayToList(new String[]{"*.xls"}));
_ccpopselectedtblmain();
return "";
}
/**
 * Returns False if any step throws; otherwise returns True after the final progress messages. The
 * connection is closed on both paths.
 */
public Common.ResumableSubWrapper _insertdraresults(WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) throws Exception{
ResumableSub_InsertDRAResults rsub = new ResumableSub_InsertDRAResults(this,_singlesheet);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InsertDRAResults extends BA.ResumableSub {
frmbulkpddcheck parent;
WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet;

public ResumableSub_InsertDRAResults(frmbulkpddcheck parent,WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) {
this.parent = parent;
this._singlesheet = _singlesheet;
}
frmprogressdisplay _progress = null;
Map _currentrow = null;
int _row = 0;
Map _where = null;
Map _field = null;
boolean _updateresult = false;
String _result = "";
int step11;
int limit11;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.state = 30;
// Any exception from here on jumps to state 29, which logs, closes the connection and returns
// False.
this.catchState = 29;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 29;
break;

case 4:
//if
this.state = 7;
// Connects only when there is no open connection, so an existing one is reused.
if (main._sqdb.IsInitialized()==Common.False) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
main._sqdb.Initialize2(dbutils._csconector,dbutils._csconstring,dbutils._csuser,dbutils._cspassword);
break;

case 7:
this.state = 8;
// The schema is selected on every run, before any update.
main._sqdb.ExecNonQuery("use agentall");
_progress = new frmprogressdisplay();
_progress._initialize(ba,parent._thefilename);
_progress._show();
_currentrow = new Map();
_currentrow.Initialize();
break;

case 8:
//for
this.state = 27;
step11 = 1;
limit11 = (int) (_singlesheet.getRowsCount()-1);
// Starts at row 1 so the header row is skipped. With fewer than two rows the loop ends at once.
_row = (int) (1) ;
this.state = 31;
break;

case 10:
this.state = 11;
break;

case 11:
//if
this.state = 14;
// Another form writes "STOP" under this file's name to end the loop between rows.
if (_progress._currentlyrunningprocesses.Get(parent._thefilename).equals("STOP")) { 
this.state = 13;
}
break;

case 13:
// leave the loop
this.state = 27;
break;

case 14:
this.state = 15;
_currentrow.Put("ClientIdentifierType",_singlesheet.GetCellValue((int) (4),_row));
_currentrow.Put("ClientIdentifier",_singlesheet.GetCellValue((int) (5),_row));
_currentrow.Put("OverallDynamicRisk",_singlesheet.GetCellValue((int) (11),_row));
// A new map for each row stops an IDNumber key from one row staying beside a PassportNumber key
// from the next.
_where = new Map();
_where.Initialize();
break;

case 15:
//if
this.state = 20;
// Only "RSAID" matches on IDNumber; every other type matches on PassportNumber.
if (_currentrow.Get("ClientIdentifierType").equals("RSAID")) { 
this.state = 17;
}else {
this.state = 19;
}
break;

case 17:
this.state = 20;
_where.Put("IDNumber",_currentrow.Get("ClientIdentifier"));
break;

case 19:
this.state = 20;
_where.Put("PassportNumber",_currentrow.Get("ClientIdentifier"));
break;

case 20:
this.state = 21;
_field = new Map();
_field.Initialize();
_field.Put("ReturnedRisk",_currentrow.Get("OverallDynamicRisk"));
// Clears the flag, so the updated record is no longer marked for checking.
_field.Put("flagforcheck","0");
_updateresult = parent._updaterecordagentall("tblpddmembers",_field,_where);
break;

case 21:
//if
this.state = 26;
if (_updateresult) { 
this.state = 23;
}else {
this.state = 25;
}
break;

case 23:
// Waits for the progress display before moving to the next row.
Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_row),"Successfully updated risk rating!"));
this.state = 33;
return;

case 25:
Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_row),"Failed to add!"));
this.state = 34;
return;

case 26:
this.state = 32;
break;

case 27:
Common.WaitFor("complete", ba, this, _progress._displayanotherrow("0","FILE DONE!!!"));
this.state = 35;
return;

case 29:
//catch
this.state = 30;
this.catchState = 0;
Common.LogImpl("368550713",BA.ObjectToString(Common.LastException(ba)),0);
main._sqdb.Close();
Common.ReturnFromResumableSub(this,Common.False);
return;

case 30:
this.state = -1;
this.catchState = 0;
break;

case 31:
this.state = 27;
if ((step11 > 0 && _row <= limit11) || (step11 < 0 && _row >= limit11)) this.state = 10;
break;

case 32:
this.state = 31;
_row = ((int)(0 + _row + step11)) ;
break;

case 33:
this.state = 26;
_result = (String) result[0];
break;

case 34:
this.state = 26;
_result = (String) result[0];
break;

case 35:
_result = (String) result[0];
Common.WaitFor("complete", ba, this, _progress._displayanotherrow("0",parent._thefilename));
this.state = 36;
return;

case 36:
_result = (String) result[0];
Common.WaitFor("complete", ba, this, _progress._displayanotherrow("0","FILE DONE!!!"));
this.state = 37;
return;

case 37:
this.state = 30;
_result = (String) result[0];
// The connection is closed only after every progress message has been shown.
main._sqdb.Close();
Common.ReturnFromResumableSub(this,Common.True);
return;

default:
break;
            }
        }
        catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public Common.ResumableSubWrapper _insertsheetintotable(WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) throws Exception{
ResumableSub_InsertSheetIntoTable rsub = new ResumableSub_InsertSheetIntoTable(this,_singlesheet);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InsertSheetIntoTable extends BA.ResumableSub {
frmbulkpddcheck parent;
WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet;

public ResumableSub_InsertSheetIntoTable(frmbulkpddcheck parent,WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) {
this.parent = parent;
this._singlesheet = _singlesheet;
}
Map _currentrow = null;
frmprogressdisplay _progress = null;
String _errormessage = "";
String _currentdate = "";
int _row = 0;
String _idnumberchek = "";
String _passportnumber = "";
List _listofsymbols = null;
jstringfunctions _sf = null;
List _c = null;
String _exists = "";
Map _where = null;
String _result = "";
int step10;
int limit10;
}
}
