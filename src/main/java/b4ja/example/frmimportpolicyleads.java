package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmimportpolicyleads extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The method table is loaded by reflection once per class and then shared by every
            // later instance through the static field.
            ba = new FxBA("b4ja.example", "b4ja.example.frmimportpolicyleads", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals are set up by calling _class_globals through reflection, and
        // otherwise through the event mechanism. Either way, the field defaults below are reset on
        // every initialize.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", frmimportpolicyleads.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ListViewWrapper _lsttable = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfile = null;
public anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
public anywheresoftware.b4a.objects.WorkbookWrapper _book = null;
public anywheresoftware.b4a.objects.collections.Map _sheets = null;
public anywheresoftware.b4j.objects.TableViewWrapper _table1 = null;
public anywheresoftware.b4j.objects.ProgressIndicatorWrapper _progress1 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnimport = null;
public String _csaction = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.ButtonWrapper _mnuopen = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblinfo = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _curtemps = null;
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cscustrec = null;
public long _stage = 0L;
public String _fixcontext = "";
public String _cspolicymemberstable = "";
public String _policyapplicationbatchid = "";
public long _csscustomerid = 0L;
public long _policysalesid = 0L;
public long _customerpolicyid = 0L;
public String _incepdate = "";
public String _effectdate = "";
public anywheresoftware.b4a.objects.collections.Map _ccrecbeforeedit = null;
public anywheresoftware.b4a.objects.collections.Map _ccrecafteredit = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _newworkbook = null;
public anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformat = null;
public anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
public int _rowcounter = 0;
public int _colcounter = 0;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckrelationships = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckdobdates = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckinceptiondates = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckrep = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckcatgories = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckproducts = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnpreparedata = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblproblems = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _lblresult = null;
public String _defaulpricelist = "";
public long _linenum = 0L;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Writes the current _curtemps record as one spreadsheet row at _rowcounter. Cell values come from
 * columns C0..C(n-1), where n is the table's column count, and the exception text goes into column
 * n. For example, with 46 columns the text lands in column 46, and _rowcounter then moves to the
 * next row.
 */
public String  _addexceptionline(String _exception) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _coltextleft = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _colnumberright = null;
int _scol = 0;
_coltextleft = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_colnumberright = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_coltextleft.Initialize();
_coltextleft.setHorizontalAlignment(_coltextleft.HALIGN_LEFT);
_colnumberright.Initialize();
_colnumberright.setHorizontalAlignment(_colnumberright.HALIGN_RIGHT);
// Column positions restart at 0 for every row.
_colcounter = (int) (0);
{
final int step14 = 1;
final int limit14 = (int) (_table1.getColumnsCount()-1);
for (_scol = (int) (0) ; (step14 > 0 && _scol <= limit14) || (step14 < 0 && _scol >= limit14); _scol = ((int)(0 + _scol + step14)) ) {
_cell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
switch (_scol) {
default: 
_cell.InitializeText(_colcounter,_rowcounter,_curtemps.GetString("C"+BA.NumberToString(_scol)));
_cell.SetCellFormat((_coltextleft));
_sheet1.AddCell((_cell.getObject()));
 break;
// numeric columns; written as text when the value does not parse
case 9: 
case 10: 
case 11: 
case 40: 
case 41: 
case 42: 
case 43: 
case 44: 
case 45: 
try {
_cell.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_curtemps.GetString("C"+BA.NumberToString(_scol)))));
_cell.SetCellFormat((_colnumberright));
_sheet1.AddCell((_cell.getObject()));
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
_cell.InitializeText(_colcounter,_rowcounter,_curtemps.GetString("C"+BA.NumberToString(_scol)));
_cell.SetCellFormat((_coltextleft));
_sheet1.AddCell((_cell.getObject()));
 };
 break;
}
;
_colcounter = (int) (_colcounter+1);
 }
};
_cell.InitializeText(_colcounter,_rowcounter,_exception);
_cell.SetCellFormat((_coltextleft));
_sheet1.AddCell((_cell.getObject()));
_rowcounter = (int) (_rowcounter+1);
return "";
}
/**
 * Keys sheets by name and appends each name to the list after any items already there.
 */
public String  _book_ready(boolean _success) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper _s = null;
int _i = 0;
_progress1.setVisible(__c.False);
if (_success) { 
_sheets.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_book.getNumberOfSheets()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_s = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
_s = _book.GetSheet(_i);
_sheets.Put(_s.getName(),(Object)(_s.getObject()));
_lsttable.getItems().Add((Object)(_s.getName()));
 }
};
 }else {
_lblfile.setText("Error loading file.");
 };
return "";
}
/**
 * Replaces this user's rows in temps with the current table contents, then trims tabs and spaces.
 * Returns false and appends a failure message if any step before the tab trim fails.
 */
public boolean  _bringthesheetintotemptable() throws Exception{
anywheresoftware.b4a.objects.collections.List _listfortable = null;
int _index = 0;
int _rowindex = 0;
int _colindex = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _items = null;
Object[] _row = null;
b4j.example.jstringfunctions _jsf = null;
String _value = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rstemps = null;
String _lsql = "";
_listfortable = new anywheresoftware.b4a.objects.collections.List();
_listfortable.Initialize();
try {
__c.LogImpl("3148832261",BA.NumberToString(_main._csuserid),0);
// Only this user's earlier rows are removed. The userid put into every row below is what scopes
// this delete.
_main._sqdb.ExecNonQuery("delete from temps where userid = "+BA.NumberToString(_main._csuserid));
try {
// fails early when the table has no rows
Object[] _firstrow = (Object[])(_table1.getItems().Get(0));
{
final int step28 = 1;
final int limit28 = (int) (_table1.getColumnsCount()-1);
for (_index = (int) (0) ; (step28 > 0 && _index <= limit28) || (step28 < 0 && _index >= limit28); _index = ((int)(0 + _index + step28)) ) {
try {
// One column c<index> per table column, matching the C<index> keys used below. An error here, such
// as when the column already exists from an earlier import, is only logged, so the import
// continues.
_main._sqdb.ExecNonQuery("ALTER TABLE temps ADD COLUMN c"+BA.NumberToString(_index)+" VARCHAR(254);");
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
__c.LogImpl("3148832272",BA.ObjectToString(__c.LastException(ba)),0);
__c.LogImpl("3148832273","Could not create the temps table column",0);
 };
 }
};
_items = new anywheresoftware.b4a.objects.collections.Map();
_jsf = new b4j.example.jstringfunctions();
_jsf._initialize(ba);
_value = "";
{
final int step42 = 1;
final int limit42 = (int) (_table1.getItems().getSize()-1);
for (_rowindex = (int) (0) ; (step42 > 0 && _rowindex <= limit42) || (step42 < 0 && _rowindex >= limit42); _rowindex = ((int)(0 + _rowindex + step42)) ) {
_row = (Object[])(_table1.getItems().Get(_rowindex));
// Initialized per row so each list entry gets its own map rather than one shared instance.
_items.Initialize();
{
final int step45 = 1;
final int limit45 = (int) (_row.length-1);
for (_colindex = (int) (0) ; (step45 > 0 && _colindex <= limit45) || (step45 < 0 && _colindex >= limit45); _colindex = ((int)(0 + _colindex + step45)) ) {
_value = BA.ObjectToString(_row[_colindex]);
_value = _jsf._rtrim(_value);
_value = _jsf._ltrim(_value);
// A leading apostrophe causes every apostrophe in the value to be removed, not just the first. For
// example, 'O'Brien becomes OBrien.
if ((_jsf._left(_value,(long) (1))).equals("'")) { 
_value = _value.replace("'","");
 };
_items.Put(("C"+BA.NumberToString(_colindex)),(Object)(_value));
 }
};
_items.Put((Object)("userid"),(Object)(_main._csuserid));
_listfortable.Add(_items.getObject());
 }
};
_dbutils._insertmaps("temps",_listfortable);
_rstemps = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The first row is read only to get the column names. With an empty table, only C0 is trimmed.
_rstemps = _main._sqdb.ExecQuery("select * from temps limit 1");
// strip tab characters from every imported column
_lsql = "UPDATE temps set C0 =TRIM(CHAR(9) FROM TRIM(C0))";
if (_rstemps.NextRow()) { 
{
final int step60 = 1;
final int limit60 = (int) (_rstemps.getColumnCount()-1);
// Result columns 0 and 1 are skipped. C0 is already in the statement.
for (_i = (int) (2) ; (step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60); _i = ((int)(0 + _i + step60)) ) {
_lsql = _lsql+","+_rstemps.GetColumnName(_i)+" =TRIM(CHAR(9) FROM TRIM("+_rstemps.GetColumnName(_i)+"))";
 }
};
 };
// The preceding text ends in "))", so no space is needed before where.
_lsql = _lsql+"where id > 0";
try {
_main._sqdb.ExecNonQuery(_lsql);
 } 
       catch (Exception e75) {
			ba.setLastException(e75);
__c.LogImpl("3148832323","The fix broke",0);
 };
 } 
       catch (Exception e77) {
			ba.setLastException(e77);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Temp Import Table failed, Something very wrong with the spreadsheet"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
return __c.False;
 };
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Temp Import Table created successfully"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
return __c.True;
 } 
       catch (Exception e82) {
			ba.setLastException(e82);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Temp Import Table failed, Something very wrong with the spreadsheet"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Temp Import Table failed, Something very wrong with "+__c.Chr((int) (13))+__c.Chr((int) (10))+" the spreadsheet"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
__c.LogImpl("3148832334",BA.ObjectToString(__c.LastException(ba)),0);
return __c.False;
 }
}
/**
 * Only the FuneralPolicies action runs checks. Every action ends with the "Done" dialog.
 */
public String  _btncheck_click() throws Exception{
b4ja.example.frmdialog _d = null;
Object[] _items = null;
int _i = 0;
_linenum = (long) (1);
_progress1.setVisible(__c.True);
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies")) {
// Any exception stops the scan at that row and is only logged, so later rows go unchecked.
case 9: {
try {
{
final int step4 = 1;
final int limit4 = (int) (_table1.getItems().getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_items = (Object[])(_table1.getItems().Get(_i));
// Columns B and H (indexes 1 and 7) must be dates. Each failing cell opens its own dialog, so one
// row can raise several.
if (__c.Not(_functions._flagdateproblem(BA.ObjectToString(_items[(int) (1)])))) { 
_d = new b4ja.example.frmdialog();
_linenum = (long) (_i+2);
_d._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString(_linenum)+_main._lt._dot(" and Col B"),"");
_d._show();
 };
if (__c.Not(_functions._flagdateproblem(BA.ObjectToString(_items[(int) (7)])))) { 
_d = new b4ja.example.frmdialog();
_linenum = (long) (_i+2);
_d._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString(_linenum)+_main._lt._dot(" and Col H"),"");
_d._show();
 };
// Columns J and K treat null as 0, while L and M below treat empty as 0, before the number check.
if (__c.Not(_functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(_items[(int) (9)]),BA.NumberToString(0))))) { 
_d = new b4ja.example.frmdialog();
_linenum = (long) (_i+2);
_d._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString(_linenum)+_main._lt._dot(" and Col J"),"");
_d._show();
 };
if (__c.Not(_functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(_items[(int) (10)]),BA.NumberToString(0))))) { 
_d = new b4ja.example.frmdialog();
_linenum = (long) (_i+2);
_d._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString(_linenum)+_main._lt._dot(" and Col K"),"");
_d._show();
 };
if (__c.Not(_functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(_items[(int) (11)]),BA.NumberToString(0))))) { 
_d = new b4ja.example.frmdialog();
_linenum = (long) (_i+2);
_d._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString(_linenum)+_main._lt._dot(" and Col L"),"");
_d._show();
 };
if (__c.Not(_functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(_items[(int) (12)]),BA.NumberToString(0))))) { 
_d = new b4ja.example.frmdialog();
_linenum = (long) (_i+2);
_d._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString(_linenum)+_main._lt._dot(" and Col M"),"");
_d._show();
 };
 }
};
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
__c.LogImpl("3149225542",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
default: {
 break; }
}
;
_d = new b4ja.example.frmdialog();
_d._initialize(ba,_main._mainform,_main._lt._dot("Done"),_main._lt._dot("Error check Complete!"),"");
_d._show();
return "";
}
public boolean  _btncheckcatgories_click() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rscat = null;
_lblinfo.setVisible(__c.False);
_tblproblems.setVisible(__c.False);
try {
_rscat = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The outer join keeps C31 values with no matching Code. A null C31 never matches, so it is listed
// as well.
_rscat = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C31 FROM temps LEFT OUTER JOIN clcustomercategory ON temps.C31 = clcustomercategory.Code WHERE clcustomercategory.id IS NULL");
if (_rscat.NextRow()) { 
_popbadcategories();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Categories won't work, please fix those in side table"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
return __c.False;
 };
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All Categories will work"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
return __c.True;
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Categories won't work, please fix those in side table"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
 };
// Reached only after the exception path, so an error also counts as a failed check.
return false;
}
}
