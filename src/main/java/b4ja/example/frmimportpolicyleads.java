/*
 * Loads a sheet of an .xls workbook into table1 and, depending on the action string given to
 * _initialize, either imports funeral policy rows or lapses or cancels the listed policies. Import
 * copies the table into temps, then walks the rows of _curtemps; for each row it inserts a
 * customer when needed and has _createskeleton write the sale, the customer policy, the members
 * and the covers. Those methods pass _curtemps, _stage, _policysalesid and the two dates between
 * them as shared fields. Rows with problems are copied to an exception workbook, which
 * _createexceptionsheet must open first and _showexceptionsheet later writes and opens. Check
 * buttons list unmatched temps values in tblproblems, and its buttons rewrite temps through
 * _poloption1_action.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.DateTime;
import b4j.example.jstringfunctions;
import javafx.scene.layout.Pane;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.control.Button;
import javafx.scene.control.Label;

/**
 * Each instance is one form window. Its BA object and the fields below belong to that instance,
 * while htSubs is shared by all instances. callSub at the bottom never runs a sub itself.
 */
public class frmimportpolicyleads extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table from sub name to Method, built by reflection the first time any instance initialises.
     * It is then handed to the BA of every later instance, so the class is scanned once per run.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Must run before any other member. It creates this instance's FxBA only once, since ba stays
     * set on later calls, and then runs _class_globals, which gives every field its starting
     * value. _initialize calls it as its first step.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on the first call for this instance.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmimportpolicyleads", this);
            // Only the first instance pays for loadHtSubs; later instances reuse the static table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals sub is looked up and invoked through reflection; otherwise it
        // is raised as the class_globals event. Either way the fields are reset.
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
/**
 * Action name passed to _initialize. Several switches read it with different case lists, so the
 * same name maps to different indexes: FuneralPolicies is case 9 in _btncheck_click,
 * _btnclean_click and _initialize, but case 5 in _btnimport_action.
 */
public String _csaction = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.ButtonWrapper _mnuopen = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblinfo = null;
/**
 * Root pane whose labels and buttons _dolang hands to _dosublang.
 */
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
/**
 * Cursor over this user's temps rows, opened by _importcustomerpolicies. Its current row is the
 * input of _importthecustomer, _createskeleton, _createmember, _updatepeoplecovered and
 * _addexceptionline, so those methods must only run while it points at a row.
 */
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _curtemps = null;
/**
 * Customer row matched on the ID number in C15 inside _createskeleton. It is closed there before
 * each return that comes after it is opened.
 */
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cscustrec = null;
    /**
     * Stage number of the member being written. _createskeleton sets it before every _createmember
     * call, and _createmember reads it to choose the role and the follow-up insert.
     */
    public long _stage = 0L;
    /**
     * Names the kind of problem tblproblems is listing. Each _popbad method sets it, and
     * _poloption1_action switches on it to know which temps column to rewrite.
     */
    public String _fixcontext = "";
/**
 * Target table for member rows; _class_globals sets it to tblpolicymembers.
 */
public String _cspolicymemberstable = "";
/**
 * Batch value written on the sale and on the customer policy. _importcustomerpolicies sets it to
 * today's date before each _createskeleton. The lapse and cancel paths read it back from a policy
 * to find that policy's grouped siblings.
 */
public String _policyapplicationbatchid = "";
/**
 * Customer id found in _createskeleton and written on both the sale and the customer policy.
 */
public long _csscustomerid = 0L;
/**
 * Id of the tblpoliciessales row just inserted. _createmember uses it as MasterPolicyID for
 * members and sub policies.
 */
public long _policysalesid = 0L;
/**
 * Id of the clcustomerpolicies row just inserted; its status is set at the end of _createskeleton.
 */
public long _customerpolicyid = 0L;
/**
 * Inception date of the policy being built. It is set in _createskeleton and reused by
 * _createmember and _updatepeoplecovered.
 */
public String _incepdate = "";
public String _effectdate = "";
public anywheresoftware.b4a.objects.collections.Map _ccrecbeforeedit = null;
public anywheresoftware.b4a.objects.collections.Map _ccrecafteredit = null;
/**
 * Text field that gets a key handler in _initialize. Releasing the back-quote key in it opens the
 * admin profile lookup.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
/**
 * Exception workbook. _createexceptionsheet opens it, _addexceptionline appends to it, and
 * _showexceptionsheet writes and closes it. _savetable also reassigns this field and the sheet,
 * format and counter fields below.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _newworkbook = null;
public anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformat = null;
public anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
/**
 * Next sheet row for _addexceptionline. It starts at 1, below the header row written by
 * _createexceptionsheet; _sheet_valuesavailable also uses it as its loop variable.
 */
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
/**
 * Id of the price list whose code is Cash. It is read once in _initialize and stored on every
 * customer that _importthecustomer inserts.
 */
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
 * Appends one row to the exception sheet. It writes every temps column C0 to Cn-1 of the current
 * _curtemps row, where n is the column count of table1, then the exception text in column n, and
 * then advances _rowcounter. _createexceptionsheet must have run and _curtemps must be on a row.
 * Example: with 46 table columns the values fill sheet columns 0 to 45 and the message goes to
 * column 46.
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
// _colcounter tracks the sheet column separately from _scol, although both advance by one per
// table column.
_colcounter = (int) (0);
{
final int step14 = 1;
// The column count comes from table1, not from temps. The two match because
// _bringthesheetintotemptable adds one temps column per table column.
final int limit14 = (int) (_table1.getColumnsCount()-1);
for (_scol = (int) (0) ; (step14 > 0 && _scol <= limit14) || (step14 < 0 && _scol >= limit14); _scol = ((int)(0 + _scol + step14)) ) {
_cell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
switch (_scol) {
default: 
// Text columns are written as they are, left aligned.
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
// Parses the value. "150.5" becomes a right-aligned number cell, while "R150", an empty string or
// a null throws and falls through to the text cell below.
_cell.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_curtemps.GetString("C"+BA.NumberToString(_scol)))));
_cell.SetCellFormat((_colnumberright));
_sheet1.AddCell((_cell.getObject()));
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
// Fallback: the unparsed text goes into a left-aligned text cell at the same position, so no
// column is skipped.
_cell.InitializeText(_colcounter,_rowcounter,_curtemps.GetString("C"+BA.NumberToString(_scol)));
_cell.SetCellFormat((_coltextleft));
_sheet1.AddCell((_cell.getObject()));
 };
 break;
}
;
// Advanced once per table column, whichever branch wrote the cell.
_colcounter = (int) (_colcounter+1);
 }
};
// The message reuses the last cell wrapper created in the loop and lands in the column after the
// data.
_cell.InitializeText(_colcounter,_rowcounter,_exception);
_cell.SetCellFormat((_coltextleft));
_sheet1.AddCell((_cell.getObject()));
// The next exception goes to a new row.
_rowcounter = (int) (_rowcounter+1);
return "";
}
/**
 * Event of the async workbook load started by _mnuopen_action under the event prefix book. On
 * success it lists each sheet name in _lsttable and keeps the raw sheet by name in _sheets. On
 * failure only the file label changes.
 */
public String  _book_ready(boolean _success) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper _s = null;
int _i = 0;
_progress1.setVisible(__c.False);
if (_success) { 
// Initialize starts a new empty map, so sheets of a previously opened workbook are dropped.
_sheets.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_book.getNumberOfSheets()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_s = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
_s = _book.GetSheet(_i);
// The raw sheet object is stored so _lsttable_selectedindexchanged can wrap it again when its name
// is picked. Two sheets with the same name would share one map entry, the later one.
_sheets.Put(_s.getName(),(Object)(_s.getObject()));
// List order follows the sheet order in the workbook.
_lsttable.getItems().Add((Object)(_s.getName()));
 }
};
 }else {
// The sheet list stays as _mnuopen_action cleared it.
_lblfile.setText("Error loading file.");
 };
return "";
}
/**
 * Copies every table1 row into temps for the current user, reports the outcome in _lblresult and
 * returns true on success. It deletes the user's old rows, adds text columns c0 to cn-1, inserts
 * one map per row with trimmed values, and then strips tab characters in SQL. An empty table1
 * makes the Get(0) probe throw, which ends in the inner failure branch.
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
// Only this user's earlier rows are removed; rows of other users in the shared temps table stay.
_main._sqdb.ExecNonQuery("delete from temps where userid = "+BA.NumberToString(_main._csuserid));
try {
// fails early when the table has no rows
Object[] _firstrow = (Object[])(_table1.getItems().Get(0));
{
final int step28 = 1;
final int limit28 = (int) (_table1.getColumnsCount()-1);
for (_index = (int) (0) ; (step28 > 0 && _index <= limit28) || (step28 < 0 && _index >= limit28); _index = ((int)(0 + _index + step28)) ) {
try {
// Adds one text column per table column. An error, for instance from a column already added by an
// earlier import, is only logged, so the loop reaches every index.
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
// String helper used for the trims and for the first-character test.
_jsf._initialize(ba);
_value = "";
{
final int step42 = 1;
final int limit42 = (int) (_table1.getItems().getSize()-1);
for (_rowindex = (int) (0) ; (step42 > 0 && _rowindex <= limit42) || (step42 < 0 && _rowindex >= limit42); _rowindex = ((int)(0 + _rowindex + step42)) ) {
_row = (Object[])(_table1.getItems().Get(_rowindex));
// Initialize gives the wrapper a new underlying map for each row, so every list entry is a
// distinct map. Reusing one map would make every entry the same object.
_items.Initialize();
{
final int step45 = 1;
final int limit45 = (int) (_row.length-1);
for (_colindex = (int) (0) ; (step45 > 0 && _colindex <= limit45) || (step45 < 0 && _colindex >= limit45); _colindex = ((int)(0 + _colindex + step45)) ) {
// Cells are read as strings, and the keys C0, C1 and so on follow the sheet's column order.
_value = BA.ObjectToString(_row[_colindex]);
_value = _jsf._rtrim(_value);
_value = _jsf._ltrim(_value);
// A value that starts with an apostrophe loses every apostrophe, not only the first: "'0123"
// becomes "0123", and "'O'Brien" becomes "OBrien".
if ((_jsf._left(_value,(long) (1))).equals("'")) { 
_value = _value.replace("'","");
 };
_items.Put(("C"+BA.NumberToString(_colindex)),(Object)(_value));
 }
};
// Tags the row with the current user, so the delete above and the select in
// _importcustomerpolicies see only this user's rows.
_items.Put((Object)("userid"),(Object)(_main._csuserid));
_listfortable.Add(_items.getObject());
 }
};
// All row maps go to the database in one call to the dbutils helper.
_dbutils._insertmaps("temps",_listfortable);
_rstemps = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Only the column names are needed, so one row is enough. With no rows the update is built for C0
// alone.
_rstemps = _main._sqdb.ExecQuery("select * from temps limit 1");
// strip tab characters from every imported column
_lsql = "UPDATE temps set C0 =TRIM(CHAR(9) FROM TRIM(C0))";
if (_rstemps.NextRow()) { 
{
final int step60 = 1;
final int limit60 = (int) (_rstemps.getColumnCount()-1);
// Starts at result column 2, so the first two columns returned by select * are left out, and
// appends name =TRIM(CHAR(9) FROM TRIM(name)) for each later column. Example: if the columns come
// back as id, userid, c0, c1, the statement covers C0 plus c0 and c1.
for (_i = (int) (2) ; (step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60); _i = ((int)(0 + _i + step60)) ) {
_lsql = _lsql+","+_rstemps.GetColumnName(_i)+" =TRIM(CHAR(9) FROM TRIM("+_rstemps.GetColumnName(_i)+"))";
 }
};
 };
_lsql = _lsql+"where id > 0";
// A failed tab cleanup is only logged, and the method still reports success.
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
// Inner failure, for example an empty table1, appends the message and returns false.
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Temp Import Table failed, Something very wrong with the spreadsheet"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
return __c.False;
 };
// CR LF ends each message, so _lblresult keeps one line per step.
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Temp Import Table created successfully"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
return __c.True;
 } 
       catch (Exception e82) {
			// Outer failure, such as the delete statement throwing, appends two variants of the
			// message and returns false.
			ba.setLastException(e82);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Temp Import Table failed, Something very wrong with the spreadsheet"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Temp Import Table failed, Something very wrong with "+__c.Chr((int) (13))+__c.Chr((int) (10))+" the spreadsheet"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
__c.LogImpl("3148832334",BA.ObjectToString(__c.LastException(ba)),0);
return __c.False;
 }
}
/**
 * Checks table1 rows, for funeral policy imports only. Columns B and H must pass
 * _functions._flagdateproblem, and J to M must pass _functions._flagnumberproblem; a false result
 * counts as a problem. Each problem opens its own dialog, and every action ends with the
 * completion dialog, even when nothing was checked.
 */
public String  _btncheck_click() throws Exception{
b4ja.example.frmdialog _d = null;
Object[] _items = null;
int _i = 0;
_linenum = (long) (1);
_progress1.setVisible(__c.True);
// Only index 9, which is FuneralPolicies in this list, runs the checks; every other action goes
// straight to the completion dialog.
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies")) {
case 9: {
try {
{
final int step4 = 1;
final int limit4 = (int) (_table1.getItems().getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_items = (Object[])(_table1.getItems().Get(_i));
// Column index 1 is spreadsheet column B, 7 is H, and 9 to 12 are J to M.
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
// J and K go through _checknull, and L and M through _checkempty, each with "0" as the
// replacement, before the number test.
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
			// An exception, for instance from a row shorter than 13 cells, stops the remaining
			// rows and is only logged.
			ba.setLastException(e35);
__c.LogImpl("3149225542",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
default: {
 break; }
}
;
// Shown whether or not problems were found.
_d = new b4ja.example.frmdialog();
_d._initialize(ba,_main._mainform,_main._lt._dot("Done"),_main._lt._dot("Error check Complete!"),"");
_d._show();
return "";
}
/**
 * Returns true when every C31 value in temps matches a clcustomercategory Code. Otherwise it
 * closes the cursor, fills tblproblems with the unmatched values and returns false. A query
 * failure also returns false.
 */
public boolean  _btncheckcatgories_click() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rscat = null;
// The info label and the problem table are hidden first, so a passing check leaves nothing from an
// earlier check on screen.
_lblinfo.setVisible(__c.False);
_tblproblems.setVisible(__c.False);
try {
_rscat = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The LEFT JOIN with id IS NULL keeps only temps values without a matching Code, and DISTINCT
// lists each value once. Temps rows of every user are included.
_rscat = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C31 FROM temps LEFT OUTER JOIN clcustomercategory ON temps.C31 = clcustomercategory.Code WHERE clcustomercategory.id IS NULL");
if (_rscat.NextRow()) { 
// Closed before _popbadcategories, which runs the same query again to fill the table.
_rscat.Close();
_popbadcategories();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Categories won't work, please fix those in side table"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
return __c.False;
 };
_rscat.Close();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All Categories will work"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
return __c.True;
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
// A failed query is reported the same way as a failed check.
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Categories won't work, please fix those in side table"+__c.Chr((int) (13))+BA.ObjectToString(__c.Chr((int) (10)))));
 };
return false;
}

    /**
     * Same pattern as the category check, applied to the date-of-birth column C25. It returns true
     * only when every non-empty value lies inside the text range tested below.
     */
    public boolean _btncheckdobdates_click() throws Exception{
        SQL.ResultSetWrapper rs25 = null;

        _lblinfo.setVisible(false);
        _tblproblems.setVisible(false);
        try {
            rs25 = new SQL.ResultSetWrapper();
            // The test compares text. A value such as "1985/04/12" lies between the bounds, while
            // "N/A" sorts after "3000/01/01" and is reported. Empty strings are excluded here.
            rs25 = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C25 FROM temps WHERE temps.C25 NOT BETWEEN '1000/01/01' AND '3000/01/01'" +
                "AND temps.C25 <> ''");
            // Whether a row exists is read before closing, so the cursor is not left open while
            // the table is filled.
            boolean _hasrows = rs25.NextRow();
            rs25.Close();
            if (_hasrows) {
                _popbaddobdates();
                _lblresult.setText(_lblresult.getText()+"Some DOB Dates won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return false;
            }
            else {
                // OK
                _lblresult.setText(_lblresult.getText()+"All DOB Dates will work"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return true;}

        } catch (Exception e1) {
            ba.setLastException(e1);
            _lblresult.setText(_lblresult.getText()+"Some DOB Dates won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
            return false;}

    }
    /**
     * Same text-range test, applied to the inception column C6.
     */
    public boolean _btncheckinceptiondates_click() throws Exception{
        SQL.ResultSetWrapper rs6 = null;

        _lblinfo.setVisible(false);
        _tblproblems.setVisible(false);
        try {
            rs6 = new SQL.ResultSetWrapper();
            // Unlike the date-of-birth check, empty strings are not excluded: "" sorts before
            // "1000/01/01" and is reported.
            rs6 = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C6 FROM temps WHERE temps.C6 NOT BETWEEN '1000/01/01' AND '3000/01/01'");
            boolean _hasrows = rs6.NextRow();
            rs6.Close();
            if (_hasrows) {
                _popbadincepdates();
                _lblresult.setText(_lblresult.getText()+"Some Inception Dates won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return false;
            }
            else {
                // OK
                _lblresult.setText(_lblresult.getText()+"All Inception Dates will work"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return true;}

        } catch (Exception e1) {
            ba.setLastException(e1);
            _lblresult.setText(_lblresult.getText()+"Some Inception Dates won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
            return false;}

    }
    /**
     * Returns true when every product code in C2 has a matching clpolicytypes Code; otherwise it
     * lists the unmatched codes.
     */
    public boolean _btncheckproducts_click() throws Exception{
        SQL.ResultSetWrapper rs2 = null;

        _lblinfo.setVisible(false);
        _tblproblems.setVisible(false);
        try {
            rs2 = new SQL.ResultSetWrapper();
            rs2 = _main._sqdb.ExecQuery("SELECT distinct temps.C2 FROM temps" +
                " LEFT OUTER JOIN clpolicytypes ON temps.C2 = clpolicytypes.Code" +
                " WHERE clpolicytypes.id IS NULL");
            boolean _hasrows = rs2.NextRow();
            rs2.Close();
            if (_hasrows) {
                _popbadproducts();
                _lblresult.setText(_lblresult.getText()+"Some products won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return false;
            }
            else {
                // OK
                _lblresult.setText(_lblresult.getText()+"All rpoducts will work"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return true;}

        } catch (Exception e1) {
            ba.setLastException(e1);
            _lblresult.setText(_lblresult.getText()+"Some products won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
            return false;}

    }
    /**
     * Checks C21 against clpolicystages.PolicyRelationship, with the same hide, list and return
     * pattern.
     */
    public boolean _btncheckrelationships_click() throws Exception{
        SQL.ResultSetWrapper rs21 = null;

        _lblinfo.setVisible(false);
        _tblproblems.setVisible(false);
        try {
            rs21 = new SQL.ResultSetWrapper();
            rs21 = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C21 FROM temps" +
                " LEFT OUTER JOIN clpolicystages ON temps.C21 = clpolicystages.PolicyRelationship" +
                " WHERE clpolicystages.id IS NULL");
            boolean _hasrows = rs21.NextRow();
            rs21.Close();
            if (_hasrows) {
                _popbadrelation();
                _lblresult.setText(_lblresult.getText()+"Some Policy Relationships won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return false;
            }
            else {
                // OK
                _lblresult.setText(_lblresult.getText()+"All Policy Relationships will work"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return true;}

        } catch (Exception e1) {
            ba.setLastException(e1);
            _lblresult.setText(_lblresult.getText()+"Some Policy Relationships won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
            return false;}

    }
    /**
     * Checks C4 against clsalesreps.Code. _createskeleton looks up the rep for the policy
     * separately, matching C5 against Description.
     */
    public boolean _btncheckrep_click() throws Exception{
        SQL.ResultSetWrapper rs4 = null;

        _lblinfo.setVisible(false);
        _tblproblems.setVisible(false);
        try {
            rs4 = new SQL.ResultSetWrapper();
            rs4 = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C4 FROM temps" +
                " LEFT OUTER JOIN clsalesreps ON temps.C4 = clsalesreps.Code" +
                " WHERE clsalesreps.id IS NULL");
            boolean _hasrows = rs4.NextRow();
            rs4.Close();
            if (_hasrows) {
                _popbadsalesreps();
                _lblresult.setText(_lblresult.getText()+"Some Sales Reps won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return false;
            }
            else {
                // OK
                _lblresult.setText(_lblresult.getText()+"All Sales Reps will work"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return true;}

        } catch (Exception e1) {
            ba.setLastException(e1);
            _lblresult.setText(_lblresult.getText()+"Some Sales Reps won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
            return false;}

    }
    /**
     * Works like _btncheck_click but repairs what it can in place. A failing date in B or H goes
     * through _functions._changedateformat and is kept if the result passes. Failing numbers in J
     * to M become "0". Dates that still fail open a dialog. The row arrays are the same objects
     * held by table1's items, so the changes reach _bringthesheetintotemptable later.
     */
    public String _btnclean_click() throws Exception{
        Object[] row = null;
        String _dates = "";
        int _f = 0;

        frmdialog _d = null;
        int limit87 = 0;
        int step87 = 0;

        _linenum = 1L;
        _progress1.setVisible(true);
        // Index 9 is FuneralPolicies; other actions only show the completion dialog.
        switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies")) {
            case 9: {
                _dates = "";
                try {
                    {
                        limit87 = (int)(_table1.getItems().getSize()-1);
                        step87 = 1;
                    }
                    ;
                    for (_f = (int)(0); (step87 > 0 && _f <= limit87) || (step87 < 0 && _f >= limit87); _f = ((int)(0 + _f + step87))  ) {
                        row = (Object[]) (_table1.getItems().Get((int)(_f)));
                        // Column B: reformat a bad date, report it if it still fails
                        if (__c.Not(_functions._flagdateproblem(BA.ObjectToString(row[(int)(1)])))) {
                            _dates = _functions._changedateformat(BA.ObjectToString(row[(int)(1)]));
                            if (_functions._flagdateproblem(_dates)) {
                                row[(int)(1)] = (Object)(_dates);
                            }
                            else {
                                _d = new frmdialog();
                                // Line number is the row index plus 2, matching _btncheck_click.
                                _linenum = (long)(_f+1+1);
                                _d._initialize(ba,_main._mainform,_main._lt._dot("Error"),(_main._lt._dot("Date problem in line ")+BA.NumberToString(_linenum)+_main._lt._dot(" and Col B")),"");
                                _d._show();
                            }
                        }
                        // Column H: reformat a bad date, report it if it still fails
                        if (__c.Not(_functions._flagdateproblem(BA.ObjectToString(row[(int)(7)])))) {
                            _dates = _functions._changedateformat(BA.ObjectToString(row[(int)(7)]));
                            if (_functions._flagdateproblem(_dates)) {
                                row[(int)(7)] = (Object)(_dates);
                            }
                            else {
                                _d = new frmdialog();
                                _linenum = (long)(_f+1+1);
                                _d._initialize(ba,_main._mainform,_main._lt._dot("Error"),(_main._lt._dot("Date problem in line ")+BA.NumberToString(_linenum)+_main._lt._dot(" and Col H")),"");
                                _d._show();
                            }
                        }
                        // Numeric columns: replace invalid values with 0
                        if (__c.Not(_functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(row[(int)(9)]),BA.NumberToString(0))))) {
                            // The replacement is the string "0", so later number parsing reads the
                            // field as zero.
                            row[(int)(9)] = (Object)("0");
                        }
                        if (__c.Not(_functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(row[(int)(10)]),BA.NumberToString(0))))) {
                            row[(int)(10)] = (Object)("0");
                        }
                        if (__c.Not(_functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(row[(int)(11)]),BA.NumberToString(0))))) {
                            row[(int)(11)] = (Object)("0");
                        }
                        if (__c.Not(_functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(row[(int)(12)]),BA.NumberToString(0))))) {
                            row[(int)(12)] = (Object)("0");
                        }
                    }
                    // Leaves the switch after all rows. The catch below also breaks, so an
                    // exception skips only the remaining rows.
                    break;
                } catch (Exception e1) {
                    ba.setLastException(e1);
                    __c.LogImpl("3149291076",BA.ObjectToString(__c.LastException(ba)),0);
                    break;
                }
            }
            default: {
                break; }
        }
        ;
        // Shown on every path, including after an exception.
        _d = new frmdialog();
        _d._initialize(ba,_main._mainform,_main._lt._dot("Done"),_main._lt._dot("Error check Complete!"),"");
        _d._show();
        return "";
    }
    /**
     * Closes only this form. _show's ShowAndWait then returns, and so does _initialize.
     */
    public String  _btnclose_action() throws Exception{
        _frm.Close();
        return "";
    }
    /**
     * Runs the action chosen in _initialize and creates the exception workbook first. The lapse
     * and cancel paths that end with an early return write and close the workbook themselves and
     * skip _showexceptionsheet. Every other path reaches it.
     */
    public String  _btnimport_action() throws Exception{
_createexceptionsheet();
_progress1.setVisible(__c.True);
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","FuneralPolicies","LapseFuneralPolicies","CancelFuneralPolicies")) {
// Case 5 in this list is FuneralPolicies.
case 5: 
// Imports every row. _importcustomerpolicies rebuilds temps from table1 before walking it.
_importcustomerpolicies();
// Runs after the import, whether or not any row failed.
_functions._fixtransthathavenotrecordsinthelines();
    break;
case 6: 
	// Lapse every listed policy in one transaction; any failure rolls everything back
	_main._sqdb.BeginTransaction();
	try {
		// One pass per table row; column 0 of each row holds the policy number.
		int limit = (BA.numberCast(int.class, _table1.getItems().getSize()))-1;
		int step = 1;
		int index = 0;
		
		for (;(step > 0 && index <= limit) || (step < 0 && index >= limit) ;index = ((int)(0 + index + step))) {
			Object[] item = (Object[])(_table1.getItems().Get((int)(BA.numberCast(int.class, index))));
			final Map _record1 = new Map();
			_record1.Initialize();
			_record1.Put((Object)("PolicyNumber"),(Object)(item[(int)(0)]));
			List _parameters = new List();
			_parameters.Initialize();
			long _id1 = 0L;
			try {
				_parameters.Add(item[(int)(0)]);
				// Looks the policy up by its number. A missing policy gives an id of 0 or an
				// exception, and both end in the same rollback-and-return path below.
				_id1 = (long)(BA.numberCast(double.class, _main._sqdb.ExecQuerySingleResult2("select id from clcustomerpolicies where PolicyNumber=?",_parameters)))+1L-1L;
				if (_id1==0) {
					frmdialog _dial = new frmdialog();
					_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenum)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
					_dial._show();
					// Selects and scrolls to the failing row, so the user sees which policy number
					// was not found.
					_table1.setSelectedRow((int)(index));
					_table1.ScrollTo(index);
					// Rolls back every status change made for earlier rows, matching the "Nothing
					// Changed" message.
					_main._sqdb.Rollback();
					// The exception workbook is written and closed here, because the early return
					// skips _showexceptionsheet.
					_newworkbook.Write();
					_newworkbook.Close();
					return "";
				}
				long _group_product_id = 0L;
				try {
					// A missing or unreadable groupProductID counts as 0, which means the policy
					// is updated on its own.
					_group_product_id = (long)(BA.numberCast(double.class, _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_id1))));
				} catch (Exception e) {
				ba.setLastException(e);
					_group_product_id = 0L;
				}
				try {
					// Batch id of this policy; an error leaves it empty.
					_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_id1));
				} catch (Exception e) {
				ba.setLastException(e);
					_policyapplicationbatchid = "";
				}
				// Grouped products: update every policy of the same batch, product and customer
				if (_group_product_id>0) {
					List _batchargs = new List();
					_batchargs.Initialize();
					_batchargs.Add(_policyapplicationbatchid);
					SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
					// Collects every policy with the same batch, group product and customer, which
					// includes the looked-up policy itself. Example: if policies 40, 41 and 42
					// share the batch, groupProductID 5 and the customer, the number of any one of
					// them lapses all three.
					_rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID="+BA.NumberToString(_group_product_id)+" and customerID="+_main._sqdb.ExecQuerySingleResult("select customerID from clcustomerpolicies where id="+BA.NumberToString(_id1)),_batchargs);
					while (_rs.NextRow()) {
						_policyactionsupdatestatusonpolicy("Policy Lapsed",(long)(BA.numberCast(double.class, _rs.GetString("id"))));
					}
				}
				else {
				// Not grouped, so only this policy's status changes.
				_policyactionsupdatestatusonpolicy("Policy Lapsed",_id1);
				}
			} catch (Exception e) {
			ba.setLastException(e);
				frmdialog _dial = new frmdialog();
				_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenum)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
				_dial._show();
				_table1.setSelectedRow((int)(index));
				_table1.ScrollTo(index);
				_main._sqdb.Rollback();
				_newworkbook.Write();
				_newworkbook.Close();
				return "";
			}
			// Advances the line shown in messages; _linenum is not reset at the start of this
			// loop.
			_linenum = (long) (_linenum+1);
		}
		;
		// Reached only when every row succeeded; all status changes become permanent together.
		_main._sqdb.TransactionSuccessful();
		frmdialog _dial = new frmdialog();
		_dial._initialize(ba,_main._mainform,_main._lt._dot("Success"),_main._lt._dot("Done!"),"");
		_dial._show();
	} catch (Exception e) {
	ba.setLastException(e);
		// Any other exception, such as one from reading the table, also rolls back everything.
		// This path breaks out of the switch and still reaches _showexceptionsheet.
		_main._sqdb.Rollback();
		frmdialog _dial = new frmdialog();
		_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updateing on line ")+BA.NumberToString(_linenum)+_main._lt._dot(". Please correct and try again. Nothing Changed!!"),"");
		_dial._show();
	}
    break;
case 7: 
	// Cancel every listed policy in one transaction; any failure rolls everything back
	_main._sqdb.BeginTransaction();
	// Same flow as the lapse case, with the status Policy Cancelled.
	try {
		int limit = (BA.numberCast(int.class, _table1.getItems().getSize()))-1;
		int step = 1;
		int index = 0;
		
		for (;(step > 0 && index <= limit) || (step < 0 && index >= limit) ;index = ((int)(0 + index + step))) {
			Object[] item = (Object[])(_table1.getItems().Get((int)(BA.numberCast(int.class, index))));
			final Map _record1 = new Map();
			_record1.Initialize();
			_record1.Put((Object)("PolicyNumber"),(Object)(item[(int)(0)]));
			List _parameters = new List();
			_parameters.Initialize();
			long _id1 = 0L;
			try {
				_parameters.Add(item[(int)(0)]);
				_id1 = (long)(BA.numberCast(double.class, _main._sqdb.ExecQuerySingleResult2("select id from clcustomerpolicies where PolicyNumber=?",_parameters)))+1L-1L;
				// Policy number not found: the same rollback and early return as in the lapse
				// case.
				if (_id1==0) {
					frmdialog _dial = new frmdialog();
					_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenum)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
					_dial._show();
					_table1.setSelectedRow((int)(index));
					_table1.ScrollTo(index);
					_main._sqdb.Rollback();
					_newworkbook.Write();
					_newworkbook.Close();
					return "";
				}
				long _group_product_id = 0L;
				try {
					_group_product_id = (long)(BA.numberCast(double.class, _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_id1))));
				} catch (Exception e) {
				ba.setLastException(e);
					_group_product_id = 0L;
				}
				try {
					_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_id1));
				} catch (Exception e) {
				ba.setLastException(e);
					_policyapplicationbatchid = "";
				}
				// Grouped products: update every policy of the same batch, product and customer
				if (_group_product_id>0) {
					List _batchargs = new List();
					_batchargs.Initialize();
					_batchargs.Add(_policyapplicationbatchid);
					SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
					// Grouped policies are cancelled together, as in the lapse case.
					_rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID="+BA.NumberToString(_group_product_id)+" and customerID="+_main._sqdb.ExecQuerySingleResult("select customerID from clcustomerpolicies where id="+BA.NumberToString(_id1)),_batchargs);
					while (_rs.NextRow()) {
						_policyactionsupdatestatusonpolicy("Policy Cancelled",(long)(BA.numberCast(double.class, _rs.GetString("id"))));
					}
				}
				else {
				_policyactionsupdatestatusonpolicy("Policy Cancelled",_id1);
				}
			} catch (Exception e) {
			ba.setLastException(e);
				frmdialog _dial = new frmdialog();
				_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenum)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
				_dial._show();
				_table1.setSelectedRow((int)(index));
				_table1.ScrollTo(index);
				_main._sqdb.Rollback();
				_newworkbook.Write();
				_newworkbook.Close();
				return "";
			}
			_linenum = (long) (_linenum+1);
		}
		;
		// All cancellations commit together, and only after every row succeeded.
		_main._sqdb.TransactionSuccessful();
		frmdialog _dial = new frmdialog();
		_dial._initialize(ba,_main._mainform,_main._lt._dot("Success"),_main._lt._dot("Done!"),"");
		_dial._show();
	} catch (Exception e) {
	ba.setLastException(e);
		_main._sqdb.Rollback();
		frmdialog _dial = new frmdialog();
		_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updateing on line ")+BA.NumberToString(_linenum)+_main._lt._dot(". Please correct and try again. Nothing Changed!!"),"");
		_dial._show();
	}
    break;
default:
    break;
}
;
// Writes the exception workbook and opens it for the user.
_showexceptionsheet();
return "";
}
/**
 * Returns whether temps was rebuilt from table1; an exception escaping the copy is logged and
 * counts as false. _importcustomerpolicies calls this first, so every import starts from the
 * table's current contents.
 */
public boolean  _btnpreparedata_click() throws Exception{
try {
	return _bringthesheetintotemptable();
}
 catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3149356549",BA.ObjectToString(__c.LastException(ba)),0);
return false;
 }
}
/**
 * Gives every field its starting value. innerInitialize runs this before _initialize touches any
 * control.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_lsttable = new ListViewWrapper();
_lblfile = new LabelWrapper();
_fc = new FileChooserWrapper();
_book = new WorkbookWrapper();
_sheets = new Map();
_table1 = new TableViewWrapper();
_progress1 = new ProgressIndicatorWrapper();
_btnimport = new ButtonWrapper();
_csaction = "";
_btnclose = new ButtonWrapper();
_mnuopen = new ButtonWrapper();
_lblinfo = new LabelWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_curtemps = new SQL.ResultSetWrapper();
_cscustrec = new SQL.ResultSetWrapper();
_stage = 0L;
_fixcontext = "";
// Table that _createmember inserts member rows into.
_cspolicymemberstable = "tblpolicymembers";
_policyapplicationbatchid = "";
_csscustomerid = 0L;
_policysalesid = 0L;
_customerpolicyid = 0L;
_incepdate = "";
_effectdate = "";
_ccrecbeforeedit = new Map();
_ccrecafteredit = new Map();
_paymentmethod = new TextInputControlWrapper.TextFieldWrapper();
_newworkbook = new WorkbookWrapper.WritableWorkbookWrapper();
_cellformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_sheet1 = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_rowcounter = 0;
_colcounter = 0;
_btncheckrelationships = new ButtonWrapper();
_btncheckdobdates = new ButtonWrapper();
_btncheckinceptiondates = new ButtonWrapper();
_btncheckrep = new ButtonWrapper();
_btncheckcatgories = new ButtonWrapper();
_btncheckproducts = new ButtonWrapper();
_btnpreparedata = new ButtonWrapper();
_tblproblems = new TableViewWrapper();
_lblresult = new TextInputControlWrapper.TextAreaWrapper();
_defaulpricelist = "";
// Spreadsheet lines start at 1.
_linenum = 1L;
return "";
}
/**
 * Opens the exception workbook 1.xls in the temp folder, with one sheet whose row 0 repeats
 * table1's headers. It must run before _addexceptionline, which writes from row 1 on. The message
 * column after the data gets no header cell.
 */
public String  _createexceptionsheet() throws Exception{
// Temporary workbook whose header row copies the table's column headers
_newworkbook.Initialize(File.getDirTemp(),"1.xls");
// The sheet name is passed through _main._lt._dot first.
_sheet1 = _newworkbook.AddSheet(_main._lt._dot("Data"),0);
_cellformat.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12,true,false,false,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREEN);
_cellformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
_cellformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
_cellformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
_cellformat.setVertivalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.VALIGN_CENTRE);
_cellformat.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);
int _col = 0;
int limit = _table1.getColumnsCount()-1;
// One styled header cell per table column, each 15 wide.
for (int index = 0; index <= limit; index++) {
	WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
	_cell.InitializeText(_col,0,_table1.GetColumnHeader(index));
	_cell.SetCellFormat(_cellformat);
	_sheet1.AddCell(_cell.getObject());
	_sheet1.SetColumnWidth(_col,15);
	_col = _col + 1;
}
// Column 1 is widened to 40 after the loop, replacing the 15 set for it.
_sheet1.SetColumnWidth(1,40);
_sheet1.SetRowHeight(0,15.0F);
// Row 0 holds the headers, so the first exception line goes to row 1.
_rowcounter = 1;
_colcounter = 0;
return "";
}
    /**
     * Wraps the layout pane _pnld as a ConcretePaneWrapper so _dosublang can walk it.
     */
    public String _dolang() throws Exception {
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnld.getObject()));
        return "";
    }

    /**
     * Inserts one tblpolicymembers row for the current _stage and, for stage 1 and stages 150 to
     * 156, also a tblpolicysub row. Stage 1 is Main Member, 30 Spouse, 31 to 38 Dependant, 140 to
     * 142 Beneficiary, 150 to 156 Additional and 70 to 88 Extended; any other stage gets an empty
     * role. Errors are logged or written as exception lines and caught here.
     */
    public String _createmember(String _pid) throws Exception {
        try {
            String _prole = "";
            Map _cscolumns = new Map();
            _cscolumns.Initialize();
            // the stage number decides the member's relation on the policy
            switch (BA.switchObjectToInt(_stage, 1L, 30L, 31L, 32L, 33L, 34L, 35L, 36L, 37L, 38L, 140L, 141L, 142L,
                    150L, 151L, 152L, 153L, 154L, 155L, 156L, 70L, 71L, 72L, 73L, 74L, 75L, 76L, 77L, 78L, 79L, 80L,
                    81L, 82L, 83L, 84L, 85L, 86L, 87L, 88L)) {
                case 0: {
                    _prole = "Main Member";
                    try {
                        // gender is taken from the 7th digit of the ID number
                        if (_curtemps.GetString("C38").length() > 6) {
                            // A "1", "2", "3", "4" or "0" at the position _mid returns for 7 gives
                            // Female and Ms; any other character gives Male and Mr. IDs of six
                            // characters or fewer get no gender or title.
                            switch (BA.switchObjectToInt(new jstringfunctions()._mid(_curtemps.GetString("C38"), 7, 1),
                                    "1", "2", "3", "4", "0")) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4: {
                                    _cscolumns.Put("Gender", "Female");
                                    _cscolumns.Put("Title", "Ms");
                                    break;
                                }
                                default: {
                                    _cscolumns.Put("Gender", "Male");
                                    _cscolumns.Put("Title", "Mr");
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3150405142", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                    // The main member's personal details come from C35 to C38 of the current row;
                    // stage 140 copies the same four columns.
                    _cscolumns.Put("DateOfBirth", _curtemps.GetString("C37"));
                    _cscolumns.Put("Surname", _curtemps.GetString("C36"));
                    _cscolumns.Put("FullNames", _curtemps.GetString("C35"));
                    _cscolumns.Put("IDNumber", _curtemps.GetString("C38"));
                    break;
                }
                // Only the role is set; no personal details are copied for these stages.
                case 1:
                    _prole = "Spouse";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    _prole = "Dependant";
                    break;
                case 10: {
                    _prole = "Beneficiary";
                    try {
                        if (_curtemps.GetString("C38").length() > 6) {
                            jstringfunctions _jsf = new jstringfunctions();
                            _jsf._initialize(ba);
                            switch (BA.switchObjectToInt(_jsf._mid(_curtemps.GetString("C38"), 7, 1),
                                    "1", "2", "3", "4", "0")) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4: {
                                    _cscolumns.Put("Gender", "Female");
                                    _cscolumns.Put("Title", "Ms");
                                    break;
                                }
                                default: {
                                    _cscolumns.Put("Gender", "Male");
                                    _cscolumns.Put("Title", "Mr");
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3150405172", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                    _cscolumns.Put("DateOfBirth", _curtemps.GetString("C37"));
                    _cscolumns.Put("Surname", _curtemps.GetString("C36"));
                    _cscolumns.Put("FullNames", _curtemps.GetString("C35"));
                    _cscolumns.Put("IDNumber", _curtemps.GetString("C38"));
                    break;
                }
                case 11:
                case 12:
                    _prole = "Beneficiary";
                    break;
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    _prole = "Additional";
                    break;
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                    _prole = "Extended";
                    break;
                default:
                    break;
            }
            // Columns shared by every member row. MasterPolicyID links the member to the policy
            // sale, and policiessubID holds the product id passed in as _pid.
            _cscolumns.Put("InceptionDate", _incepdate);
            _cscolumns.Put("Stage", _stage);
            _cscolumns.Put("MasterPolicyID", _policysalesid);
            _cscolumns.Put("policiessubID", _pid);
            _cscolumns.Put("PolicyRelation", _prole);
            // A failed insert is recorded on the exception sheet, and the method continues with
            // the sub policy insert.
            if (_dbutils._insertsingle(_cspolicymemberstable, _cscolumns, false) == false) {
                _addexceptionline("Something went wrong inserting the policy members!");
            }
            // Second switch: index 0 is stage 1, and indexes 1 to 7 are stages 150 to 156. Other
            // stages insert no sub policy.
            switch (BA.switchObjectToInt(_stage, 1L, 150L, 151L, 152L, 153L, 154L, 155L, 156L)) {
                case 0: {
                    List _params = new List();
                    _params.Initialize();
                    // Parameters in the order of the four placeholders below: C11 for PreParlour,
                    // the product id, the sale id and member stage 1.
                    _params.Add(_curtemps.GetString("C11"));
                    _params.Add(_pid);
                    _params.Add(_policysalesid);
                    _params.Add(1);
                    try {
                        // Copies the product's terms into a sub policy row written with stage 2
                        // and MainProduct Main. The admin fee comes from tblversion only when the
                        // policy type's AdminFee is Yes; otherwise it is 0.
                        _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered, MainProduct, AdminFee) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, ?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone', 'Main', IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0) FROM tblversion, tblpolicymembers INNER JOIN clpolicytypes ON tblpolicymembers.policiessubID = clpolicytypes.id INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",
                                _params);
                        // The newest stage 2 sub of this sale is taken as the row just inserted,
                        // and its cover rows are rebuilt from the current temps row.
                        _updatepeoplecovered((long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="
                                + BA.NumberToString(_policysalesid))));
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3150405216", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                    break;
                }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: {
                    List _params = new List();
                    _params.Initialize();
                    // The sale id and the stage fill the two placeholders. The sub row takes its
                    // relationship and stage from clpolicystages for that StageID, with policyID
                    // 0.
                    _params.Add(_policysalesid);
                    _params.Add(_stage);
                    try {
                        _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, InceptionDate, EffectiveDate, Stage, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT 0 AS expr2, tblpoliciessales.id, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, clpolicystages.StageID, clpolicystages.StageID AS expr1, clsalesreps.Comoption, 0, clpolicystages.PolicyRelationship,'Main' FROM clpolicystages, tblpoliciessales INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?",
                                _params);
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3150405227", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3150405231", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Builds a policy for the current _curtemps row and returns true. It returns false, after
     * writing an exception line, when the sales rep, product or admin profile is not found. If the
     * customer already has an In progress policy with the same rep, it returns true without
     * writing anything. Otherwise it inserts the sale, then the customer policy, then the members
     * by stage, and finally sets the status. The caller must have set _policyapplicationbatchid.
     */
    public boolean _createskeleton() throws Exception {
        long _salesrepid = 0L;
        long _policyid = 0L;
        List _cscolumns = null;
        Map _cscolumns1 = null;
        Map _cscolumns2 = null;
        Map _cscolumns3 = null;
        Map _cscolumns5 = null;
        long _paymentmethodid = 0L;
        SQL.ResultSetWrapper _rs = null;

        try {
            List _lookup = new List();
            _lookup.Initialize();
            _lookup.Add(_curtemps.GetString("C5"));
            // The rep is matched with LIKE on Description using C5. No match gives a null result,
            // parseDouble throws, and the row is rejected.
            _salesrepid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsalesreps where Description like ?",
                    _lookup));
        } catch (Exception e) {
            ba.setLastException(e);
            _addexceptionline("Sales Rep not in the Database");
            return __c.False;
        }
        try {
            List _lookup = new List();
            _lookup.Initialize();
            // The product is matched with LIKE on code using C2, with the same rejection when it
            // is missing.
            _lookup.Add(_curtemps.GetString("C2"));
            _policyid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clpolicytypes where code like ?",
                    _lookup));
        } catch (Exception e) {
            ba.setLastException(e);
            _addexceptionline("Policy not Found");
            return __c.False;
        }
        _cscolumns = new List();
        _cscolumns.Initialize();
        _cscolumns.Add(_curtemps.GetString("C15"));
        // The customer is found by the ID number in C15. When no customer matches, reading id
        // throws, and the exception reaches the caller's handler.
        _cscustrec = _main._sqdb.ExecQuery2("select * from clcustomers where idnumber like ?", _cscolumns);
        _cscustrec.NextRow();
        _csscustomerid = (long) Double.parseDouble(_cscustrec.GetString("id"));
        _cscolumns.Clear();
        _cscolumns.Add(_csscustomerid);
        _cscolumns.Add(_salesrepid);
        try {
            // an open policy for this customer and sales rep already exists
            if (_functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clcustomerpolicies.id FROM clcustomerpolicies WHERE customerID = ? AND SalesRep = ? AND CurrentStatus = 'In progress'",
                    _cscolumns), "").equals("") == false) {
                // An open policy already exists for this customer and rep: nothing is written, and
                // the row counts as done.
                _cscustrec.Close();
                return __c.True;
            }
            // Reached when no open policy exists; a new one is created below.
            Common.LogImpl("3150339626", "Error Finding the policyid. Creating a policy", 0);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3150339632", "Error Finding the policyid. Creating a policy - Catch", 0);
        }
        _cscolumns1 = new Map();
        _cscolumns1.Initialize();
        // Inception is today's date without the time. It is kept in _incepdate for the members and
        // covers.
        _cscolumns1.Put("InceptionDate", _functions._onlydate(_functions._gettodaysdate()));
        _incepdate = BA.ObjectToString(_cscolumns1.Get("InceptionDate"));
        try {
            _cscolumns.Clear();
            _cscolumns.Add(_curtemps.GetString("C29"));
            // The admin profile is matched with LIKE on code using C29. No match writes an
            // exception line, closes the customer cursor and returns false.
            _paymentmethodid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where code like ?",
                    _cscolumns));
            _cscolumns1.Put("PaymentMethodID", _paymentmethodid);
            _cscolumns1.Put("PaymentMethod", _curtemps.GetString("C29"));
        } catch (Exception e) {
            ba.setLastException(e);
            _addexceptionline("Admin Profile Not Found");
            _cscustrec.Close();
            return __c.False;
        }
        _cscolumns1.Put("ShopId", _main._csshopid);
        _cscolumns1.Put("userid", _main._csuserid);
        // Next reference for tblpoliciessales with the CF prefix, taken from
        // _functions._getnextref.
        _cscolumns1.Put("Reference", _functions._getnextref("tblpoliciessales", "CF"));
        // DateTime.setDateFormat changes the format used by every DateTime call in the
        // application, not only the ones here.
        DateTime.setDateFormat("yyyy-MM-dd");
        _cscolumns1.Put("F_Date", _functions._gettodaysdate());
        _cscolumns1.Put("DPeriod", _main._cscurrentperiod);
        _cscolumns1.Put("CustomerID", _csscustomerid);
        _cscolumns1.Put("Surname", _cscustrec.GetString("Surname"));
        _cscolumns1.Put("FullNames", _cscustrec.GetString("FirstName"));
        _cscolumns1.Put("CustomerName", _cscustrec.GetString("Description"));
        _cscolumns1.Put("CellNumber", _cscustrec.GetString("Phone1"));
        _cscolumns1.Put("IDNumber", _cscustrec.GetString("IDNumber"));
        try { // put gender, title and date of birth
            // A date of birth is derived only from IDs longer than five characters, and gender and
            // title only from IDs longer than six.
            if (_cscustrec.GetString("IDNumber").length() > 5) {
                _cscolumns1.Put("DateOfBirth", _functions._calcdob(_cscustrec.GetString("IDNumber")));
                if (_cscustrec.GetString("IDNumber").length() > 6) {
                    jstringfunctions _jsf = new jstringfunctions();
                    _jsf._initialize(ba);
                    switch (BA.switchObjectToInt(_jsf._mid(_cscustrec.GetString("IDNumber"), 7, 1),
                            "1", "2", "3", "4", "0")) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            _cscolumns1.Put("Gender", "Female");
                            _cscolumns1.Put("Title", "Ms");
                            break;
                        }
                        default: {
                            _cscolumns1.Put("Gender", "Male");
                            _cscolumns1.Put("Title", "Mr");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3150339691", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // The customer data is already copied into the map, so the cursor can be closed here.
        _cscustrec.Close();
        _cscolumns1.Put("processed", 0);
        _cscolumns1.Put("Suspended", 0);
        _cscolumns1.Put("Stage", 1);
        _cscolumns1.Put("SalesRep", _salesrepid);
        // Product row read for the waiting periods, policy type and description.
        _rs = _main._sqdb.ExecQuery("select * from clpolicytypes where id=" + BA.NumberToString(_policyid));
        _rs.NextRow();
        // C12 equal to Yes picks the waived waiting period; an empty C12 counts as No.
        if (_functions._checknull(_curtemps.GetString("C12"), "No").equals("Yes")) {
            try {
                // _functions._returneffectivedate combines the inception date with the waiting
                // period. A failure is logged and leaves EffectiveDate unset.
                _cscolumns1.Put("EffectiveDate", _functions._returneffectivedate(_incepdate, _rs.GetString("WaitingPeriodIfWaived")));
                _cscolumns1.Put("waitingperiodwaived", "Yes");
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3150339706", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        } else {
            try {
                _cscolumns1.Put("EffectiveDate", _functions._returneffectivedate(_incepdate, _rs.GetString("WaitingPeriodMonth")));
                _cscolumns1.Put("waitingperiodwaived", "No");
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3150339713", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        // Reused for the customer policy below.
        _effectdate = BA.ObjectToString(_cscolumns1.Get("EffectiveDate"));
        _cscolumns1.Put("MainPolicyID", _policyid);
        _cscolumns1.Put("Cover", _curtemps.GetString("C9"));
        _cscolumns1.Put("premiumautoincrease", _curtemps.GetString("C13"));
        _cscolumns1.Put("PolicyType", _rs.GetString("PolicyType"));
        _cscolumns1.Put("Description", _rs.GetString("Product"));
        _rs.Close();
        _cscolumns1.Put("PolicyApplicationBatchId", _policyapplicationbatchid);
        // Null entries are dropped from the map before the insert.
        _cscolumns3 = _functions._trimmapofnulls(_cscolumns1);
        if (_dbutils._insertsingle("tblpoliciessales", _cscolumns3, false) == false) {
            _addexceptionline("Something went wrong inserting the policy sale!");
        }
        // The sale id is the highest unprocessed tblpoliciessales id for this shop and user. That
        // is the row just inserted when no other such row is newer.
        _policysalesid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpoliciessales where shopid = "
                + BA.NumberToString(_main._csshopid) + " and userid = " + BA.NumberToString(_main._csuserid) + " and Processed = 0"));
        _cscolumns5 = new Map();
        _cscolumns5.Initialize();
        try {
            _cscolumns5.Put("InceptionDate", _incepdate);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3150339740", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _cscolumns5.Put("PolicyApplicationBatchId", _policyapplicationbatchid);
        _cscolumns5.Put("EffectiveDate", _effectdate);
        _cscolumns5.Put("policyID", _policysalesid);
        _cscolumns5.Put("CustomerID", _csscustomerid);
        _cscolumns5.Put("CurrentStatus", "In progress");
        DateTime.setDateFormat("yyyy-MM-dd");
        _cscolumns5.Put("PaymentMethodID", _paymentmethodid);
        _cscolumns5.Put("PaymentMethod", _curtemps.GetString("C29"));
        _cscolumns5.Put("RecuringPaymentID", 0);
        _cscolumns5.Put("SalesRep", _salesrepid);
        // New customer policies start inactive and ungrouped, with an empty policy number.
        _cscolumns5.Put("PolicyActive", "No");
        _cscolumns5.Put("groupProductID", 0);
        // The product's description is stored as groupProductDescription.
        _cscolumns5.Put("groupProductDescription", _main._sqdb.ExecQuerySingleResult("SELECT Description FROM clpolicytypes where id = "
                + BA.NumberToString(_policyid)));
        _cscolumns5.Put("groupProductstage", 0);
        _cscolumns5.Put("groupProductstageDescription", "");
        _cscolumns5.Put("SplitPolicy", "No");
        _cscolumns5.Put("PolicyNumber", "");
        _cscolumns2 = _functions._trimmapofnulls(_cscolumns5);
        if (_dbutils._insertsingle("clcustomerpolicies", _cscolumns2, false) == false) {
            _addexceptionline("Something went wrong inserting the customer policy!");
        }
        // Highest clcustomerpolicies id of this customer, taken as the row just inserted.
        _customerpolicyid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerpolicies where CustomerID = "
                + BA.NumberToString(_csscustomerid)));
        _cscolumns.Clear();
        _cscolumns.Add(_policyid);
        // Joins the product with its policy type to read how many spouse, dependant, additional,
        // extended and beneficiary members it allows.
        _rs = _main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ?",
                _cscolumns);
        // one member row per covered person, numbered by stage ranges
        if (_rs.NextRow()) {
            // Stage numbers for a count n: main member 1, spouse 30 (once, if TotalSpouce is above
            // 0), dependants 31 to 30+n, additional 150 to 149+n, extended 70 to 69+n,
            // beneficiaries 140 to 139+n. Example: TotalDependants 3 gives stages 31, 32 and 33.
            // Counts beyond the ranges _createmember names (8 dependants, 7 additional, 19
            // extended, 3 beneficiaries) give stages with an empty role.
            _stage = 1L;
            _createmember(BA.NumberToString(_policyid));
            if (Double.parseDouble(_rs.GetString("TotalSpouce")) > 0.0) {
                _stage = 30L;
                _createmember(BA.NumberToString(_policyid));
            }
            if (Double.parseDouble(_rs.GetString("TotalDependants")) > 0.0) {
                // The count arrives as text and is truncated to an int, so "2.0" gives 2.
                final int limit = (int) Double.parseDouble(_rs.GetString("TotalDependants"));
                for (int _i = 1; _i <= limit; _i++) {
                    _stage = _i + 30;
                    _createmember(BA.NumberToString(_policyid));
                }
            }
            if (Double.parseDouble(_rs.GetString("TotalAdditional")) > 0.0) {
                final int limit = (int) Double.parseDouble(_rs.GetString("TotalAdditional"));
                for (int _i = 1; _i <= limit; _i++) {
                    _stage = _i + 149;
                    _createmember(BA.NumberToString(_policyid));
                }
            }
            if (Double.parseDouble(_rs.GetString("TotalExtended")) > 0.0) {
                final int limit = (int) Double.parseDouble(_rs.GetString("TotalExtended"));
                for (int _i = 1; _i <= limit; _i++) {
                    _stage = _i + 69;
                    _createmember(BA.NumberToString(_policyid));
                }
            }
            if (Double.parseDouble(_rs.GetString("TotalBeneficiaries")) > 0.0) {
                final int limit = (int) Double.parseDouble(_rs.GetString("TotalBeneficiaries"));
                for (int _i = 1; _i <= limit; _i++) {
                    _stage = _i + 139;
                    _createmember(BA.NumberToString(_policyid));
                }
            }
        }
        _rs.Close();
        // Marks the new customer policy In progress and opens its audit trail.
        _policyactionsupdatestatusonpolicy("In progress", _customerpolicyid);
        return __c.True;
    }
// Translates the texts of all buttons and labels in the pane, recursing into child panes; labels tagged "s" are left as they are.
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
anywheresoftware.b4a.BA.IterableList views;
int index;
int viewCount;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
views = _pn.GetAllViewsRecursive();
index = 0;
viewCount = views.getSize();
for (; index < viewCount; index++){
_nd = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(views.Get(index))));
// Panes are walked by a recursive call. Buttons and labels have their text replaced by what
// _main._lt._dot returns for it.
if (_nd.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nd.getObject()))));};
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nd.getObject())));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nd.getObject())));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));}
 };
 }
};
return "";
}
/**
 * Wraps a column name in backticks, so First Name becomes `First Name`. Names with spaces or
 * reserved words can then appear in the INSERT text.
 */
public String  _escapefield(String _name) throws Exception{
return "`"+_name+"`";
}
/**
 * Imports every temps row of this user once _btnpreparedata_click has rebuilt temps. A customer
 * whose ID number in C15 is not found is inserted first, and the policy is built only if that
 * insert worked. An existing customer is noted on the exception sheet and still gets a policy. A
 * failing lookup is treated like a missing customer.
 */
public String  _importcustomerpolicies() throws Exception{
Object _exminfo = null;
int _adress2getrid = 0;
int _i2 = 0;
anywheresoftware.b4a.objects.collections.List _idnumbertotest = null;
_adress2getrid = 0;
_i2 = 0;
_idnumbertotest = new anywheresoftware.b4a.objects.collections.List();
_idnumbertotest.Initialize();
// Nothing is imported when preparing temps failed; _lblresult already holds the reason.
if (_btnpreparedata_click()) { 
try { 
// Assigns the shared cursor that the per-row methods read; it advances one row per loop pass.
_curtemps = _main._sqdb.ExecQuery("select * from temps where userid = "+BA.NumberToString(_main._csuserid));
anywheresoftware.b4a.objects.collections.List _idnumber = new anywheresoftware.b4a.objects.collections.List();
_idnumber.Initialize();
while (_curtemps.NextRow()) {
_idnumber.Clear();
// Exact match on IDNumber here, while _createskeleton matches with LIKE.
_idnumber.Add((Object)(_curtemps.GetString("C15")));
try { 
// Import the customer only when no customer with this ID number exists yet
if (_functions._checknull(_main._sqdb.ExecQuerySingleResult2("select id from clcustomers where IDNumber = ?",_idnumber),"").equals("")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3148897815","Something went wrong with getting the customer id - If",0);
anywheresoftware.b4a.keywords.Common.LogImpl("3148897816",BA.NumberToString(_i2),0);
if (_importthecustomer()) { 
// The batch value is reset to today's date before each policy.
_policyapplicationbatchid = _functions._gettodaysdate();
_createskeleton();
 };
 }else {
// Existing customers are listed on the exception sheet but not skipped.
_addexceptionline("Client already in the database");
anywheresoftware.b4a.keywords.Common.LogImpl("3148897828",BA.NumberToString(_i2),0);
_policyapplicationbatchid = _functions._gettodaysdate();
_createskeleton();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Lookup failure: the row is imported as a new customer.
anywheresoftware.b4a.keywords.Common.LogImpl("3148897836","Something went wrong with getting the customer id - Catch",0);
anywheresoftware.b4a.keywords.Common.LogImpl("3148897837",BA.NumberToString(_i2),0);
if (_importthecustomer()) { 
_policyapplicationbatchid = _functions._gettodaysdate();
_createskeleton();
 };
 };
// Row counter used only in the log output.
_i2 = (int) (_i2+1);
 }
;
 } 
       catch (Exception e) {
			// An exception that reaches here, for example from opening the cursor, ends the import
			// for all remaining rows.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148897850",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Inserts a clcustomers row built from the current temps row and returns true only when the insert
 * succeeded; each failure writes one exception line and returns false. C15 gives ID number and
 * barcode, C16 surname, C17 first name, C18 phone, C19 email, C20 to C22 branch, account number
 * and account type, C23 to C26 address, C27 employee reference, C28 contact method, and C31 both
 * category and employer name.
 */
public boolean  _importthecustomer() throws Exception{
anywheresoftware.b4a.objects.collections.Map _custlines = null;
long _customercode = 0L;
anywheresoftware.b4a.objects.collections.List _idnumbertotest = null;
boolean _customerinserted = false;
b4j.example.jstringfunctions _jsf = null;
_custlines = new anywheresoftware.b4a.objects.collections.Map();
_customercode = 0L;
_idnumbertotest = new anywheresoftware.b4a.objects.collections.List();
_customerinserted = false;
_jsf = new b4j.example.jstringfunctions();
_jsf._initialize(ba);
try { 
_custlines.Initialize();
_idnumbertotest.Initialize();
// The customer code comes from _functions._returnsystemcode, using the first four characters of
// the first name in C17.
_custlines.Put((Object)("Code"),(Object)(_functions._returnsystemcode("clcustomers",_jsf._left(_curtemps.GetString("C17"),(long) (4)))));
_custlines.Put((Object)("Barcode"),(Object)(_functions._checknull(_curtemps.GetString("C15"),"")));
try { 
_idnumbertotest.Clear();
// Every imported customer gets the Cash price list id read in _initialize, an Active status, a
// zero credit limit and the Account type.
_custlines.Put((Object)("DefaultPriceList"),(Object)(_defaulpricelist));
_custlines.Put((Object)("CurrentStatus"),(Object)("Active"));
_custlines.Put((Object)("CreditLimit"),(Object)("0"));
_custlines.Put((Object)("PriceWeight"),(Object)("0"));
_custlines.Put((Object)("CashCustomer"),(Object)("Account"));
_custlines.Put((Object)("BlockReason"),(Object)(""));
_custlines.Put((Object)("IDNumber"),(Object)(_curtemps.GetString("C15")));
_custlines.Put((Object)("Surname"),(Object)(_curtemps.GetString("C16")));
_custlines.Put((Object)("FirstName"),(Object)(_curtemps.GetString("C17")));
// A null C31 maps to Notset and leaves MasterGroup unset.
if (_functions._checknull(_curtemps.GetString("C31"),"Notset").equals("Notset") == false) { 
_idnumbertotest.Clear();
_idnumbertotest.Initialize();
_idnumbertotest.Add((Object)(_curtemps.GetString("C31")));
try { 
// Existing category id, found by exact code.
_custlines.Put((Object)("MasterGroup"),(Object)((long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomercategory where Code = ?",_idnumbertotest)))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Unknown category: create it and use its new id
_custlines.Put((Object)("MasterGroup"),(Object)(_insertintoclientcats(_curtemps.GetString("C31"))));
 };
 };
// Missing address lines become a single dot.
_custlines.Put((Object)("Add1"),(Object)(_functions._checknull(_curtemps.GetString("C23"),".")));
_custlines.Put((Object)("Add2"),(Object)(_functions._checknull(_curtemps.GetString("C24"),".")));
_custlines.Put((Object)("Add3"),(Object)(_functions._checknull(_curtemps.GetString("C25"),".")));
_custlines.Put((Object)("Add4"),(Object)(_functions._checknull(_curtemps.GetString("C26"),".")));
_custlines.Put((Object)("Phone1"),(Object)(_curtemps.GetString("C18")));
_custlines.Put((Object)("emailaddress"),(Object)(_curtemps.GetString("C19")));
try { 
_custlines.Put((Object)("Branch"),(Object)(_curtemps.GetString("C20")));
anywheresoftware.b4a.objects.collections.List _branchcode = new anywheresoftware.b4a.objects.collections.List();
_branchcode.Initialize();
_branchcode.Add((Object)(_curtemps.GetString("C20")));
// Bank id and bank code both come from the clbanks row with this branch code. A failure here is
// logged, and the customer is still inserted, possibly without some bank fields.
_custlines.Put((Object)("BankID"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clbanks where BranchCode = ?",_branchcode)));
_custlines.Put((Object)("Bank"),(Object)(_main._sqdb.ExecQuerySingleResult2("select Code from clbanks where BranchCode = ?",_branchcode)));
_custlines.Put((Object)("aType"),(Object)(_curtemps.GetString("C22")));
_custlines.Put((Object)("aNumber"),(Object)(_curtemps.GetString("C21")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148963386",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_custlines.Put((Object)("EmployeeRefNumber"),(Object)(_curtemps.GetString("C27")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148963392",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_custlines.Put((Object)("EmployerName"),(Object)(_curtemps.GetString("C31")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148963398",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
// A null C28 defaults to SMS, and so does an exception.
_custlines.Put((Object)("preferedComsmethod"),(Object)(_functions._checknull(_curtemps.GetString("C28"),"SMS")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_custlines.Put((Object)("preferedComsmethod"),(Object)("SMS"));
anywheresoftware.b4a.keywords.Common.LogImpl("3148963405",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Email is stored as EMail; other values are kept as given.
if ((_custlines.Get((Object)("preferedComsmethod"))).equals((Object)("Email"))) { 
_custlines.Put((Object)("preferedComsmethod"),(Object)("EMail"));};
_custlines.Put((Object)("countryofresidence"),(Object)("ZA"));
// Description is the surname, a space, then the first name.
_custlines.Put((Object)("Description"),(Object)(_curtemps.GetString("C16")+" "+_curtemps.GetString("C17")));
// Uses the local _insertsingle, which returns false instead of throwing.
_customerinserted = _insertsingle("clcustomers",_custlines);
 } 
       catch (Exception e) {
			// Errors while building the map are logged. _customerinserted stays false, so the
			// exception line below is written.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148963416",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Failure before the inner block, for example in _returnsystemcode.
_addexceptionline("Something went wrong with the customer insert!");
return false;
 };
if (_customerinserted) { 
return true;}
else {
_addexceptionline("Something went wrong with the customer insert!");
return false;}
}
/**
 * Sets up the form and shows it modally. ShowAndWait inside _show blocks, so this method returns
 * only after the form closes. Key events of tblproblems and _paymentmethod are wired by reflection
 * to the tblProblems and PaymentMethod event subs.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _chr,anywheresoftware.b4j.objects.Form _mainform,long _parent,String _knownas,long _userid,String _type,boolean _addtochiefassets) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
// 1200 by 700 window, fixed size and owned by the main form.
_frm.Initialize(ba,"frm",(double) (1200),(double) (700));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.SetOwner(_mainform);
_frm.getRootPane().LoadLayout(ba,"frmImportPolicyLeads");
_progress1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_fc.Initialize();
// Only .xls files are offered, matching the workbooks this form reads and writes.
_fc.SetExtensionFilter("Excel File",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.xls"}));
_csaction = _chr;
_lblinfo.setText(_csaction);
// Id of the Cash price list, stored on every imported customer.
_defaulpricelist = _main._sqdb.ExecQuerySingleResult("SELECT id FROM posdata.clpricelists where code='Cash';");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _tblproblems.getObject();
// Adds a handler for all key events of tblproblems, answered by _tblproblems_event.
_r.AddEventHandler(ba,"tblProblems","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _paymentmethod.getObject();
// Same wiring for the payment method field, answered by _paymentmethod_event.
_r.AddEventHandler(ba,"PaymentMethod","javafx.scene.input.KeyEvent.ANY");
_ccrecafteredit.Initialize();
_ccrecbeforeedit.Initialize();
try { 
// Stylesheet named after _dbutils._csdatabase in the application folder; a missing file is only
// logged.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147849241",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Chooses the heading from the action; lapse and cancel also relabel the import button. Unlisted
// actions keep the raw action text set above.
switch (BA.switchObjectToInt(_csaction,"GeneralJournal","InventoryJournal","CustomersJournal","CustomersJournalbyID","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies","CancelFuneralPolicies","LapseFuneralPolicies")) {
case 0:
_lblinfo.setText(_main._lt._dot("Import General Journal Lines"));
 break;
case 1:
_lblinfo.setText(_main._lt._dot("Import Invertory Journal Lines"));
 break;
case 2:
_lblinfo.setText(_main._lt._dot("Import Customer Journal Lines"));
 break;
case 3:
_lblinfo.setText(_main._lt._dot("Import Customer Journal Lines by ID Number"));
 break;
case 4:
_lblinfo.setText(_main._lt._dot("Import Suppliers Journal Lines"));
 break;
case 5:
_lblinfo.setText(_main._lt._dot("Import Customers"));
 break;
case 6:
_lblinfo.setText(_main._lt._dot("Import Suppliers"));
 break;
case 7:
_lblinfo.setText(_main._lt._dot("Import Chart of Accounts"));
 break;
case 8:
_lblinfo.setText(_main._lt._dot("Import Invertory Items"));
 break;
case 9:
_lblinfo.setText(_main._lt._dot("Import Funeral Policies"));
 break;
case 10:
_lblinfo.setText(_main._lt._dot("Cancel Funeral Policies"));
_btnimport.setText("Process Cancelations");
 break;
case 11:
_lblinfo.setText(_main._lt._dot("Lapse Funeral Policies"));
_btnimport.setText("Process Lapses");
 break;
}
;
_dolang();
// Blocks until the form is closed.
_show();
return "";
}
/**
 * Inserts a customer category whose code and description are both _cc, and returns its id read
 * back by code. A failed insert is noted on the exception sheet. If the code then does not exist,
 * parseDouble throws and the exception reaches the caller.
 */
public long  _insertintoclientcats(String _cc) throws Exception{
anywheresoftware.b4a.objects.collections.Map _x = null;
int _recid = 0;
boolean _inserted = false;
anywheresoftware.b4a.objects.collections.List _id = null;
_x = new anywheresoftware.b4a.objects.collections.Map();
_recid = 0;
_inserted = false;
_x.Initialize();
_x.Put((Object)("Code"),(Object)(_cc));
_x.Put((Object)("Description"),(Object)(_cc));
_inserted = _insertsingle("clcustomercategory",_x);
if (_inserted==anywheresoftware.b4a.keywords.Common.False) { 
_addexceptionline("Something went wrong inserting the customer category! - Check column 31");};
_id = new anywheresoftware.b4a.objects.collections.List();
_id.Initialize();
_id.Add((Object)(_cc));
return (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomercategory where code = ?",_id)));
}
/**
 * Inserts each map of the list as one row inside a single transaction; any failure rolls back all
 * rows and is only logged. Each map becomes INSERT INTO [table] (`k1`, `k2`) VALUES (?, ?), with
 * its values bound in key order. Example: {Code: A, userid: 7} gives INSERT INTO [temps] (`Code`,
 * `userid`) VALUES (?, ?) with the arguments A and 7.
 */
public String  _insertmaps(anywheresoftware.b4j.objects.SQL _sql,String _table,anywheresoftware.b4a.objects.collections.List _mapsl) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _fs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _qs = null;
int _li = 0;
int _idx = 0;
int _i = 0;
int _count = 0;
String _fn = "";
Object _value = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_fs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_qs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_li = 0;
_idx = 0;
_i = 0;
_count = 0;
_args = new anywheresoftware.b4a.objects.collections.List();
// Refuses the whole list when its first two entries compare equal, which signals one map added
// repeatedly. Only the first two entries are compared.
if (_mapsl.getSize()>1 && (_mapsl.Get((int) (0))).equals(_mapsl.Get((int) (1)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3148766725","Same Map found twice in list. Each item in the list should include a different map object.",0);
return "";
 };
_sql.BeginTransaction();
try { 
{
final int step6 = 1;
final int limit6 = (int) (_mapsl.getSize()-1);
for (_idx = (int) (0) ; (step6 > 0 && _idx <= limit6) || (step6 < 0 && _idx >= limit6); _idx = ((int)(0 + _idx + step6)) ) {
_sb.Initialize();
_fs.Initialize();
_qs.Initialize();
_args.Initialize();
_sb.Append("INSERT INTO ["+_table+"] (");
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each list entry must hold a raw map object.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapsl.Get(_idx)));
{
final int step14 = 1;
final int limit14 = (int) (_m.getSize()-1);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
_fn = "";
_value = new Object();
_fn = BA.ObjectToString(_m.GetKeyAt(_i));
_value = _m.GetValueAt(_i);
// A separator goes before every field except the first.
if (_i>0) { 
_fs.Append(", ");
_qs.Append(", ");
 };
_fs.Append(_escapefield(_fn));
_qs.Append("?");
_args.Add(_value);
 }
};
_sb.Append(_fs.ToString());
_sb.Append(") VALUES (");
_sb.Append(_qs.ToString());
_sb.Append(")");
// Only the first statement is logged, together with the total count.
if (_idx==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3148766760","InsertMaps (first query out of "+BA.NumberToString(_mapsl.getSize())+"): "+_sb.ToString(),0);
 };
_sql.ExecNonQuery2(_sb.ToString(),_args);
 }
};
// Reached only when every row was inserted.
_sql.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148766765",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_sql.Rollback();
 };
return "";
}
/**
 * Inserts one map as a row of _table in _main._sqdb and returns true, or false on any exception
 * such as an unknown column. Values are bound, so only the table name and the backticked keys
 * enter the SQL text.
 */
public boolean  _insertsingle(String _table,anywheresoftware.b4a.objects.collections.Map _mapsl) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _fs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _qs = null;
int _li = 0;
int _idx = 0;
int _i = 0;
int _count = 0;
String _fn = "";
Object _value = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_fs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_qs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_li = 0;
_idx = 0;
_i = 0;
_count = 0;
try { 
_sb.Initialize();
_fs.Initialize();
_qs.Initialize();
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_sb.Append("INSERT INTO  "+_table+" (");
_m = new anywheresoftware.b4a.objects.collections.Map();
// Works on the caller's map object directly.
_m.setObject(_mapsl.getObject());
{
final int step15 = 1;
final int limit15 = (int) (_m.getSize()-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
_fn = "";
_value = new Object();
_fn = BA.ObjectToString(_m.GetKeyAt(_i));
_value = _m.GetValueAt(_i);
if (_i>0) { 
_fs.Append(", ");
_qs.Append(", ");
 };
_fs.Append(_escapefield(_fn));
_qs.Append("?");
_args.Add(_value);
 }
};
_sb.Append(_fs.ToString());
_sb.Append(") VALUES (");
_sb.Append(_qs.ToString());
_sb.Append(")");
_main._sqdb.ExecNonQuery2(_sb.ToString(),_args);
return true;
 } 
       catch (Exception e) {
			ba.setLastException(e);
return false;
 }
}
/**
 * Event of the sheet list. The table is always cleared. A selection at index 0 or above starts an
 * async read of the chosen sheet, answered by _sheet_valuesavailable; -1 leaves the table empty.
 */
public String  _lsttable_selectedindexchanged(int _index) throws Exception{
_table1.getItems().Clear();
if (_index>-1) { 
_progress1.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper _sheet = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
// Looks the sheet up by its name in _sheets, which _book_ready filled.
_sheet = (anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper(), (jxl.Sheet)(_sheets.Get(_lsttable.getSelectedItem()))));
_sheet.GetAllAsync(ba,"Sheet");
 };
return "";
}
	/**
	 * Opens the file chooser. An empty result means the user cancelled, and nothing changes.
	 * Otherwise the workbook loads asynchronously, and _book_ready fills the sheet list.
	 */
	public String  _mnuopen_action() throws Exception{
		String _f = "";
_f = _fc.ShowOpen(_frm);
if ((_f).equals("") == false) { 
_progress1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblfile.setText("Excel file: "+_f);
_book.InitializeAsync(ba,"book","",_f);
// Cleared right after starting the load, so old sheet names do not mix with the new ones.
_lsttable.getItems().Clear();
 };
return "";
}
/**
 * Key handler of the payment method field. When the back-quote key is released it opens a lookup
 * of admin profiles and puts the chosen profile's Code in the field. A cancelled lookup returns an
 * empty id and leaves the text unchanged. Errors are logged.
 */
public String  _paymentmethod_event(NodeWrapper.ConcreteEventWrapper _parms) throws Exception{
Reflection _r = null;
String _event = "";
String _code = "";
String _selectedid = "";
frmlookup _lk = null;
List _cols = null;
List _widths = null;
List _cw = null;
try { _r = new Reflection();
_r.Target = _parms.getObject();
// Key code and event type are read by reflection from the event object and matched as strings such
// as KEY_RELEASED and BACK_QUOTE.
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_event = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_event,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// No key press is handled; only releases are acted on.
switch (BA.switchObjectToInt(_code)) {
}
 break;
}
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_lk = new frmlookup();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Code"));
_cols.Add((Object)("Description"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(90));
_widths.Add((Object)(250));
// The lookup lists id, Code and Description with widths 0, 90 and 250.
_lk._initialize(ba,main._mainform,"Admin Profiles","select id,Code,Description from clfuneralpolicyadminprofiles ",_cols,"Code",1L,0L,"",__c.False,_widths,"non",__c.False);
_selectedid = _lk._show();
if ((_selectedid).equals("") == false) { 
_cw = new List();
_cw.Initialize();
_cw.Add((Object)(_selectedid));
// The returned value is used as the profile id; the field gets that profile's Code.
_paymentmethod.setText(main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_cw));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e94) {
			ba.setLastException(e94);
__c.LogImpl("3148045862",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Sets a policy's status columns and records the change in clcustomerpolicysaudittrail. Reinstated
 * and underwriter activation set the status to Policy activated by Underwriter with PolicyActive
 * Yes, and reinstated also sets its flag. Cancelled, lapsed and not taken up set PolicyActive No,
 * and not taken up also sets its flag. Any other text only sets CurrentStatus.
 */
public String  _policyactionsupdatestatusonpolicy(String _storeval,long _terminatedif) throws Exception{
Map _m = null;
long _caudid = 0L;
List _row = null;
Map _basic = null;
_m = new Map();
_m.Initialize();
switch (BA.switchObjectToInt(_storeval,"Policy Reinstated","Policy activated by Underwriter","Policy Cancelled","Policy Lapsed","Policy not taken Up")) {
case 0: {
_m.Put((Object)("CurrentStatus"),(Object)("Policy activated by Underwriter"));
_m.Put((Object)("PolicyActive"),(Object)("Yes"));
_m.Put((Object)("policyreinstated"),(Object)("Yes"));
 break; }
case 1: {
_m.Put((Object)("CurrentStatus"),(Object)("Policy activated by Underwriter"));
_m.Put((Object)("PolicyActive"),(Object)("Yes"));
 break; }
case 2: 
case 3: {
_m.Put((Object)("CurrentStatus"),(Object)(_storeval));
_m.Put((Object)("PolicyActive"),(Object)("No"));
 break; }
case 4: {
_m.Put((Object)("CurrentStatus"),(Object)(_storeval));
_m.Put((Object)("PolicyActive"),(Object)("No"));
_m.Put((Object)("policynottakenup"),(Object)("Yes"));
 break; }
default: {
_m.Put((Object)("CurrentStatus"),(Object)(_storeval));
 break; }
}
;
_basic = new Map();
_basic.Initialize();
_basic.Put((Object)("id"),(Object)(_terminatedif));
// Updates the clcustomerpolicies row whose id is _terminatedif.
_dbutils._updaterecord2("clcustomerpolicies",_m,_basic);
try { _caudid = (long) (0);
// No active trail row yet: an initial one is created with previous state 0 and previous status
// Nothing, and then its id is read.
if ((_functions._checknull(main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active=1 and customerpolicyid="+BA.NumberToString(_terminatedif)),"")).equals("")) { 
__c.LogImpl("3148701218","clcustomerpolicysaudittrail Not found - creating",0);
_row = new List();
_row.Initialize();
_row.Add((Object)(_terminatedif));
_row.Add((Object)(_storeval));
_row.Add((Object)(_main._csuserid));
_row.Add((Object)(_main._csusername));
main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) values (?, now(),0, ?,'Nothing', ?, ?, 1) ",_row);
_caudid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active = 1 and customerpolicyid = "+BA.NumberToString(_terminatedif))));
 }else {
_caudid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active = 1 and customerpolicyid = "+BA.NumberToString(_terminatedif))));
 };
try { _row = new List();
_row.Initialize();
_row.Add((Object)(_storeval));
_row.Add((Object)(_main._csuserid));
_row.Add((Object)(_main._csusername));
_row.Add((Object)(_caudid));
// Adds a new active row that copies the policy id and the previous status from the active row.
// Example: active row 10 has In progress and the new status is Policy Lapsed; the new row gets
// Status Policy Lapsed, PreviousStatus In progress and PreviousStateID 10. A policy with no trail
// therefore gets two rows, the first with the same status.
main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) SELECT clcustomerpolicysaudittrail.customerpolicyid, now(), clcustomerpolicysaudittrail.id, ?, clcustomerpolicysaudittrail.Status, ?, ?, 1 FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.id = ?",_row);
_row.Clear();
_row.Add((Object)(_caudid));
// Closes the row the new one was copied from, stamping its exit time.
main._sqdb.ExecNonQuery2("update clcustomerpolicysaudittrail set Active=0,F_DateExitState=now() where id=?",_row);
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
__c.LogImpl("3148701262",BA.ObjectToString(__c.LastException(ba)),0);
 };
 } 
       catch (Exception e50) {
			// When reading the trail fails, an initial active row is inserted instead.
			ba.setLastException(e50);
__c.LogImpl("3148701265","clcustomerpolicysaudittrail Not found - creating",0);
_row = new List();
_row.Initialize();
_row.Add((Object)(_terminatedif));
_row.Add((Object)(_storeval));
_row.Add((Object)(_main._csuserid));
_row.Add((Object)(_main._csusername));
main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) values (?, now(),0, ?,'Nothing', ?, ?, 1)",_row);
 };
return "";
}
/**
 * Handler of the Apply Alternative buttons. Depending on _fixcontext it lets the user pick a
 * replacement: a lookup row for products, categories, relations and reps, or a date for the two
 * date kinds. It then rewrites every temps row holding the listed value, updates the label in
 * tblproblems, and runs the matching check again, which rebuilds the table. The check runs even
 * when nothing was picked.
 */
public String  _poloption1_action() throws Exception{
String _stval = "";
ButtonWrapper _buta = null;
List _cw = null;
frmlookup _lk = null;
List _cols = null;
List _widths = null;
List _args = null;
Object[] _row = null;
LabelWrapper _wlbl = null;
TextInputControlWrapper.TextFieldWrapper _dt = null;
// The clicked button; its tag is its row index in tblproblems.
_buta = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(__c.Sender(ba)));
_cw = new List();
_cw.Initialize();
switch (BA.switchObjectToInt(_fixcontext,"Products","Categories","DOBDates","IncepDates","Relations","SalesReps")) {
case 0: {
_lk = new frmlookup();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Code"));
_cols.Add((Object)("Description"));
_cols.Add((Object)("Type"));
_cols.Add((Object)("Cover"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(90));
_widths.Add((Object)(210));
_widths.Add((Object)(90));
_widths.Add((Object)(90));
_lk._initialize(ba,_frm,"Policy Types","SELECT id,Code,Description,PolicyType,TCover FROM clpolicytypes ",_cols,"Code",1L,0L,"",__c.False,_widths,"non",__c.False);
_stval = _lk._show();
if ((_stval).equals("") == false) { 
// the button tag holds the index of its row in the problems table
_row = (Object[])(_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_buta.getTag()))));
_wlbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]));
_args = new List();
_args.Initialize();
_args.Add((Object)(_stval));
_cols.Clear();
// The lookup returns an id, and the product's Code is what gets written into temps.
_cols.Add((Object)(main._sqdb.ExecQuerySingleResult2("select Code  FROM clpolicytypes where id=?",_args)));
_cols.Add((Object)(_wlbl.getText()));
// Changes C2 in every temps row, of all users, whose value equals the listed one.
main._sqdb.ExecNonQuery2("update temps set C2=? where id>0 and C2=?",_cols);
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]))).setText(BA.ObjectToString(_cols.Get((int) (0))));
 };
// Running the check again hides the table and refills it if problems remain.
_btncheckproducts_click();
 break; }
case 1: {
_lk = new frmlookup();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Code"));
_cols.Add((Object)("Description"));
_cols.Add((Object)("Paymen Term"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(90));
_widths.Add((Object)(210));
_widths.Add((Object)(90));
_lk._initialize(ba,_frm,"Client Categories","SELECT clcustomercategory.id, clcustomercategory.Code, clcustomercategory.Description, cltermstypes.Code AS PaymentTerm FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id ",_cols,"Code",1L,0L,"",__c.False,_widths,"non",__c.False);
_stval = _lk._show();
if ((_stval).equals("") == false) { 
_row = (Object[])(_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_buta.getTag()))));
_wlbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]));
_args = new List();
_args.Initialize();
_args.Add((Object)(_stval));
_cols.Clear();
_cols.Add((Object)(main._sqdb.ExecQuerySingleResult2("select Code  FROM clcustomercategory where id=?",_args)));
_cols.Add((Object)(_wlbl.getText()));
main._sqdb.ExecNonQuery2("update temps set C31=? where id>0 and C31=?",_cols);
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]))).setText(BA.ObjectToString(_cols.Get((int) (0))));
 };
_btncheckcatgories_click();
 break; }
case 2: {
_dt = new TextInputControlWrapper.TextFieldWrapper();
_dt.Initialize(ba,"");
// _functions._selectdate writes the picked date into the text field; an empty field means no date
// was picked.
_functions._selectdate(_dt);
if ((_dt.getText()).equals("") == false) { 
_row = (Object[])(_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_buta.getTag()))));
_wlbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]));
_cw.Clear();
_cw.Add((Object)(_dt.getText()));
_cw.Add((Object)(_wlbl.getText()));
// The date-of-birth column C25 gets the picked text.
main._sqdb.ExecNonQuery2("update temps set C25=? where id>0 and C25=?",_cw);
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]))).setText(BA.ObjectToString(_cw.Get((int) (0))));
 };
_btncheckdobdates_click();
 break; }
case 3: {
_dt = new TextInputControlWrapper.TextFieldWrapper();
_dt.Initialize(ba,"");
_functions._selectdate(_dt);
if ((_dt.getText()).equals("") == false) { 
_row = (Object[])(_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_buta.getTag()))));
_wlbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]));
_cw.Clear();
_cw.Add((Object)(_dt.getText()));
_cw.Add((Object)(_wlbl.getText()));
// Same rewrite for the inception column C6.
main._sqdb.ExecNonQuery2("update temps set C6=? where id>0 and C6=?",_cw);
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]))).setText(BA.ObjectToString(_cw.Get((int) (0))));
 };
_btncheckinceptiondates_click();
 break; }
case 4: {
_lk = new frmlookup();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Group"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(190));
// Relationships are grouped, and the lowest clpolicystages id of each group stands for it; the
// text is then read back by that id.
_lk._initialize(ba,_frm,"Policy Relations","SELECT MIN(clpolicystages.id) AS expr1, clpolicystages.PolicyRelationship FROM clpolicystages GROUP BY clpolicystages.PolicyRelationship",_cols,"id",1L,0L,"",__c.False,_widths,"non",__c.False);
_stval = _lk._show();
if ((_stval).equals("") == false) { 
_row = (Object[])(_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_buta.getTag()))));
_wlbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]));
_args = new List();
_args.Initialize();
_args.Add((Object)(_stval));
_cols.Clear();
_cols.Add((Object)(main._sqdb.ExecQuerySingleResult2("select PolicyRelationship  FROM clpolicystages where id=?",_args)));
_cols.Add((Object)(_wlbl.getText()));
main._sqdb.ExecNonQuery2("update temps set C21=? where id>0 and C21=?",_cols);
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]))).setText(BA.ObjectToString(_cols.Get((int) (0))));
 };
_btncheckrelationships_click();
 break; }
case 5: {
_lk = new frmlookup();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Code"));
_cols.Add((Object)("Description"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(90));
_widths.Add((Object)(210));
_lk._initialize(ba,_frm,"Sales Reps","SELECT clsalesreps.id, clsalesreps.Code, clsalesreps.Description FROM clsalesreps ",_cols,"Code",1L,0L,"",__c.False,_widths,"non",__c.False);
_stval = _lk._show();
if ((_stval).equals("") == false) { 
_row = (Object[])(_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_buta.getTag()))));
_wlbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]));
_args = new List();
_args.Initialize();
_args.Add((Object)(_stval));
_cols.Clear();
_cols.Add((Object)(main._sqdb.ExecQuerySingleResult2("select Code FROM clsalesreps where id = ?",_args)));
_cols.Add((Object)(_wlbl.getText()));
// Same rewrite for the sales rep column C4.
main._sqdb.ExecNonQuery2("update temps set C4 = ? where id > 0 and C4 = ?",_cols);
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]))).setText(BA.ObjectToString(_cols.Get((int) (0))));
 };
_btncheckrep_click();
 break; }
default:
 break;
}
;
return "";
}
/**
 * Fills tblproblems with each distinct C31 value that has no category match. Each row has 11
 * cells: a label with the value, an Apply Alternative button (event PolOption1), a Create New
 * button (event PolOption2), empty strings and a final 0. Only the first three columns are
 * visible.
 */
public String  _popbadcategories() throws Exception{
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
ButtonWrapper _btn1 = null;
ButtonWrapper _btn2 = null;
int _i = 0;
List _colwidths = null;
List _colnames = null;
SQL.ResultSetWrapper _rs = null;
Object[] _coldata = null;
// Tells _poloption1_action which column these rows concern.
_fixcontext = "Categories";
// a width of 0 hides the column
_colwidths = new List();
_colwidths.Initialize();
// 85*2+40 gives 210 pixels for the value column, 200 for each button column, and 0 for the eight
// hidden ones.
_colwidths.Add((Object)(85*2+40));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
try {
_rs = new SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_colnames = new List();
_colnames.Initialize();
_colnames.Add((Object)("Code"));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
// Headers: Code over the value column, blanks elsewhere.
_tblproblems.SetColumns(_colnames);
{
final int step143 = 1;
final int limit143 = (int) (_colwidths.getSize()-1);
for (_i = (int) (0) ; (step143 > 0 && _i <= limit143) || (step143 < 0 && _i >= limit143); _i = ((int)(0 + _i + step143)) ) {
_tblproblems.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_colwidths.Get(_i))));
_tblproblems.SetColumnSortable(_i,__c.False);
// Columns of width 0 are also set invisible.
if (0==BA.ObjectToNumber(_colwidths.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,__c.False);
 }else {
_tblproblems.SetColumnVisible(_i,__c.True);
 };
 }
};
// categories in the import that have no match in clcustomercategory
_rs = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C31 FROM temps LEFT OUTER JOIN clcustomercategory ON temps.C31 = clcustomercategory.Code WHERE clcustomercategory.id IS NULL");
while (_rs.NextRow()) {
_lbl1 = new LabelWrapper();
_lbl1.Initialize(ba,"");
// The label shows the raw temps value; _poloption1_action later reads it as the value to replace.
_lbl1.setText(_rs.GetString("C31"));
_lbl2 = new LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText("");
_btn1 = new ButtonWrapper();
_btn1.Initialize(ba,"PolOption1");
_btn1.setText("Apply Alternative");
// The tag is the item count before this row is added, which equals the row's index: the first row
// gets 0, the second 1.
_btn1.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
// Sized from the width list, so every row has one cell per column.
_coldata = new Object[_colwidths.getSize()];
{
int d0 = _coldata.length;
for (int i0 = 0;i0 < d0;i0++) {
_coldata[i0] = new Object();
}
}
;
_coldata[(int) (0)] = (Object)(_lbl1.getObject());
_coldata[(int) (1)] = (Object)(_btn1.getObject());
_coldata[(int) (2)] = (Object)(_btn2.getObject());
_coldata[(int) (3)] = (Object)("");
_coldata[(int) (4)] = (Object)("");
_coldata[(int) (5)] = (Object)("");
_coldata[(int) (6)] = (Object)("");
_coldata[(int) (7)] = (Object)("");
_coldata[(int) (8)] = (Object)("");
_coldata[(int) (9)] = (Object)("");
_coldata[(int) (10)] = (Object)(0);
// The row array holds the controls themselves, so the label can be changed later through the item
// list.
_tblproblems.getItems().Add((Object)(_coldata));
 }
;
// Closed after all rows are listed. A query error is logged, and the table is shown empty.
_rs.Close();
 } 
       catch (Exception e86) {
			ba.setLastException(e86);
__c.LogImpl("3149946435",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The table is made visible whether or not any row was found.
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching Categories");
_lblinfo.setVisible(__c.True);
return "";
}
/**
 * Same table as _popbadcategories, listing the C25 date-of-birth values outside the text range,
 * with empty values excluded.
 */
public String  _popbaddobdates() throws Exception{
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
ButtonWrapper _btn1 = null;
ButtonWrapper _btn2 = null;
int _i = 0;
List _colwidths = null;
List _colnames = null;
SQL.ResultSetWrapper _rs = null;
Object[] _coldata = null;
// DOBDates selects the C25 branch in _poloption1_action.
_fixcontext = "DOBDates";
// a width of 0 hides the column
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(85*2+40));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
try {
_rs = new SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_colnames = new List();
_colnames.Initialize();
_colnames.Add((Object)("Code"));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_tblproblems.SetColumns(_colnames);
{
final int step143 = 1;
final int limit143 = (int) (_colwidths.getSize()-1);
for (_i = (int) (0) ; (step143 > 0 && _i <= limit143) || (step143 < 0 && _i >= limit143); _i = ((int)(0 + _i + step143)) ) {
_tblproblems.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_colwidths.Get(_i))));
_tblproblems.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_colwidths.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,__c.False);
 }else {
_tblproblems.SetColumnVisible(_i,__c.True);
 };
 }
};
// non-empty dates of birth outside the expected yyyy/MM/dd range
_rs = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C25 FROM temps WHERE temps.C25 NOT BETWEEN '1000/01/01' AND '3000/01/01'AND temps.C25 <> ''");
while (_rs.NextRow()) {
_lbl1 = new LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setText(_rs.GetString("C25"));
_lbl2 = new LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText("");
_btn1 = new ButtonWrapper();
_btn1.Initialize(ba,"PolOption1");
_btn1.setText("Apply Alternative");
_btn1.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_coldata = new Object[_colwidths.getSize()];
{
int d0 = _coldata.length;
for (int i0 = 0;i0 < d0;i0++) {
_coldata[i0] = new Object();
}
}
;
_coldata[(int) (0)] = (Object)(_lbl1.getObject());
_coldata[(int) (1)] = (Object)(_btn1.getObject());
_coldata[(int) (2)] = (Object)(_btn2.getObject());
_coldata[(int) (3)] = (Object)("");
_coldata[(int) (4)] = (Object)("");
_coldata[(int) (5)] = (Object)("");
_coldata[(int) (6)] = (Object)("");
_coldata[(int) (7)] = (Object)("");
_coldata[(int) (8)] = (Object)("");
_coldata[(int) (9)] = (Object)("");
_coldata[(int) (10)] = (Object)(0);
_tblproblems.getItems().Add((Object)(_coldata));
 }
;
_rs.Close();
 } 
       catch (Exception e86) {
			ba.setLastException(e86);
__c.LogImpl("3150143043",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching DOB Dates");
_lblinfo.setVisible(__c.True);
return "";
}
/**
 * Same table for C6 inception dates outside the text range; empty values are listed too.
 */
public String  _popbadincepdates() throws Exception{
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
ButtonWrapper _btn1 = null;
ButtonWrapper _btn2 = null;
int _i = 0;
List _colwidths = null;
List _colnames = null;
SQL.ResultSetWrapper _rs = null;
Object[] _coldata = null;
// IncepDates selects the C6 branch in _poloption1_action.
_fixcontext = "IncepDates";
// a width of 0 hides the column
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(85*2+40));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
try {
_rs = new SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_colnames = new List();
_colnames.Initialize();
_colnames.Add((Object)("Code"));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_tblproblems.SetColumns(_colnames);
{
final int step143 = 1;
final int limit143 = (int) (_colwidths.getSize()-1);
for (_i = (int) (0) ; (step143 > 0 && _i <= limit143) || (step143 < 0 && _i >= limit143); _i = ((int)(0 + _i + step143)) ) {
_tblproblems.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_colwidths.Get(_i))));
_tblproblems.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_colwidths.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,__c.False);
 }else {
_tblproblems.SetColumnVisible(_i,__c.True);
 };
 }
};
// inception dates outside the expected yyyy/MM/dd range
_rs = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C6 FROM temps WHERE temps.C6 NOT BETWEEN '1000/01/01' AND '3000/01/01'");
while (_rs.NextRow()) {
_lbl1 = new LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setText(_rs.GetString("C6"));
_lbl2 = new LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText("");
_btn1 = new ButtonWrapper();
_btn1.Initialize(ba,"PolOption1");
_btn1.setText("Apply Alternative");
_btn1.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_coldata = new Object[_colwidths.getSize()];
{
int d0 = _coldata.length;
for (int i0 = 0;i0 < d0;i0++) {
_coldata[i0] = new Object();
}
}
;
_coldata[(int) (0)] = (Object)(_lbl1.getObject());
_coldata[(int) (1)] = (Object)(_btn1.getObject());
_coldata[(int) (2)] = (Object)(_btn2.getObject());
_coldata[(int) (3)] = (Object)("");
_coldata[(int) (4)] = (Object)("");
_coldata[(int) (5)] = (Object)("");
_coldata[(int) (6)] = (Object)("");
_coldata[(int) (7)] = (Object)("");
_coldata[(int) (8)] = (Object)("");
_coldata[(int) (9)] = (Object)("");
_coldata[(int) (10)] = (Object)(0);
_tblproblems.getItems().Add((Object)(_coldata));
 }
;
_rs.Close();
 } 
       catch (Exception e86) {
			ba.setLastException(e86);
__c.LogImpl("3150077507",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching Inception Dates Formating");
_lblinfo.setVisible(__c.True);
return "";
}
/**
 * Same table for product codes in C2 that have no clpolicytypes Code.
 */
public String  _popbadproducts() throws Exception{
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
ButtonWrapper _btn1 = null;
ButtonWrapper _btn2 = null;
int _i = 0;
List _colwidths = null;
List _colnames = null;
SQL.ResultSetWrapper _rs = null;
Object[] _coldata = null;
// Products selects the C2 branch in _poloption1_action.
_fixcontext = "Products";
// a width of 0 hides the column
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(85*2+40));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
try {
_rs = new SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_colnames = new List();
_colnames.Initialize();
_colnames.Add((Object)("Code"));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_tblproblems.SetColumns(_colnames);
{
final int step143 = 1;
final int limit143 = (int) (_colwidths.getSize()-1);
for (_i = (int) (0) ; (step143 > 0 && _i <= limit143) || (step143 < 0 && _i >= limit143); _i = ((int)(0 + _i + step143)) ) {
_tblproblems.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_colwidths.Get(_i))));
_tblproblems.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_colwidths.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,__c.False);
 }else {
_tblproblems.SetColumnVisible(_i,__c.True);
 };
 }
};
// products in the import that have no match in clpolicytypes
_rs = _main._sqdb.ExecQuery("SELECT distinct temps.C2 FROM temps LEFT OUTER JOIN clpolicytypes ON temps.C2 = clpolicytypes.Code WHERE clpolicytypes.id IS NULL");
while (_rs.NextRow()) {
_lbl1 = new LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setText(_rs.GetString("C2"));
_lbl2 = new LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText("");
_btn1 = new ButtonWrapper();
_btn1.Initialize(ba,"PolOption1");
_btn1.setText("Apply Alternative");
_btn1.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_coldata = new Object[_colwidths.getSize()];
{
int d0 = _coldata.length;
for (int i0 = 0;i0 < d0;i0++) {
_coldata[i0] = new Object();
}
}
;
_coldata[(int) (0)] = (Object)(_lbl1.getObject());
_coldata[(int) (1)] = (Object)(_btn1.getObject());
_coldata[(int) (2)] = (Object)(_btn2.getObject());
_coldata[(int) (3)] = (Object)("");
_coldata[(int) (4)] = (Object)("");
_coldata[(int) (5)] = (Object)("");
_coldata[(int) (6)] = (Object)("");
_coldata[(int) (7)] = (Object)("");
_coldata[(int) (8)] = (Object)("");
_coldata[(int) (9)] = (Object)("");
_coldata[(int) (10)] = (Object)(0);
_tblproblems.getItems().Add((Object)(_coldata));
 }
;
_rs.Close();
 } 
       catch (Exception e86) {
			ba.setLastException(e86);
__c.LogImpl("3149487680",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching Products");
_lblinfo.setVisible(__c.True);
return "";
}
/**
 * Same table for relationships in C21 that have no clpolicystages match.
 */
public String  _popbadrelation() throws Exception{
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
ButtonWrapper _btn1 = null;
ButtonWrapper _btn2 = null;
int _i = 0;
List _colwidths = null;
List _colnames = null;
SQL.ResultSetWrapper _rs = null;
Object[] _coldata = null;
// Relations selects the C21 branch in _poloption1_action.
_fixcontext = "Relations";
// a width of 0 hides the column
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(85*2+40));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
try {
_rs = new SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_colnames = new List();
_colnames.Initialize();
_colnames.Add((Object)("Code"));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_tblproblems.SetColumns(_colnames);
{
final int step143 = 1;
final int limit143 = (int) (_colwidths.getSize()-1);
for (_i = (int) (0) ; (step143 > 0 && _i <= limit143) || (step143 < 0 && _i >= limit143); _i = ((int)(0 + _i + step143)) ) {
_tblproblems.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_colwidths.Get(_i))));
_tblproblems.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_colwidths.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,__c.False);
 }else {
_tblproblems.SetColumnVisible(_i,__c.True);
 };
 }
};
// relationships in the import that have no match in clpolicystages
_rs = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C21 FROM temps LEFT OUTER JOIN clpolicystages ON temps.C21 = clpolicystages.PolicyRelationship WHERE clpolicystages.id IS NULL");
while (_rs.NextRow()) {
_lbl1 = new LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setText(_rs.GetString("C21"));
_lbl2 = new LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText("");
_btn1 = new ButtonWrapper();
_btn1.Initialize(ba,"PolOption1");
_btn1.setText("Apply Alternative");
_btn1.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_coldata = new Object[_colwidths.getSize()];
{
int d0 = _coldata.length;
for (int i0 = 0;i0 < d0;i0++) {
_coldata[i0] = new Object();
}
}
;
_coldata[(int) (0)] = (Object)(_lbl1.getObject());
_coldata[(int) (1)] = (Object)(_btn1.getObject());
_coldata[(int) (2)] = (Object)(_btn2.getObject());
_coldata[(int) (3)] = (Object)("");
_coldata[(int) (4)] = (Object)("");
_coldata[(int) (5)] = (Object)("");
_coldata[(int) (6)] = (Object)("");
_coldata[(int) (7)] = (Object)("");
_coldata[(int) (8)] = (Object)("");
_coldata[(int) (9)] = (Object)("");
_coldata[(int) (10)] = (Object)(0);
_tblproblems.getItems().Add((Object)(_coldata));
 }
;
_rs.Close();
 } 
       catch (Exception e86) {
			ba.setLastException(e86);
__c.LogImpl("3150208583",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching Relations");
_lblinfo.setVisible(__c.True);
return "";
}
    /**
     * Same table for sales rep codes in C4 that have no clsalesreps Code, built with an inline row
     * array.
     */
    public String _popbadsalesreps() throws Exception{
 LabelWrapper _lbl = null;
 LabelWrapper _tt = null;
 ButtonWrapper _ch1 = null;
 ButtonWrapper _ch2 = null;
 int _i = 0;
 List _clmns = null;
 List _clhdrs = null;
 SQL.ResultSetWrapper _apps = null;
_i = 0;
_clmns = new List();
_fixcontext = "SalesReps";
// column widths; a width of 0 hides the column
_clmns.Initialize();
// 210 equals the 85*2+40 used by the other _popbad methods.
_clmns.Add((Object)(210));
_clmns.Add((Object)(200));
_clmns.Add((Object)(200));
_clmns.Add((Object)(0));
_clmns.Add((Object)(0));
_clmns.Add((Object)(0));
_clmns.Add((Object)(0));
_clmns.Add((Object)(0));
_clmns.Add((Object)(0));
_clmns.Add((Object)(0));
_clmns.Add((Object)(0));
try {
_apps = new SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_i = 0;
_clhdrs = new List();
_clhdrs.Initialize();
_clhdrs.Add((Object)("Code"));
_clhdrs.Add((Object)(""));
_clhdrs.Add((Object)(""));
_clhdrs.Add((Object)(""));
_clhdrs.Add((Object)(""));
_clhdrs.Add((Object)(""));
_clhdrs.Add((Object)(""));
_clhdrs.Add((Object)(""));
_clhdrs.Add((Object)(""));
_clhdrs.Add((Object)(""));
_clhdrs.Add((Object)(""));
_tblproblems.SetColumns(_clhdrs);
{
final int step20 = 1;
final int limit20 = (int) (_clmns.getSize()-1);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_tblproblems.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_clmns.Get(_i))));
_tblproblems.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_clmns.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,__c.False);
 }else {
_tblproblems.SetColumnVisible(_i,__c.True);
 };
 }
};
// sales rep codes in the imported rows that have no matching clsalesreps entry
_apps = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C4 FROM temps LEFT OUTER JOIN clsalesreps ON temps.C4 = clsalesreps.Code WHERE clsalesreps.id IS NULL");
while (_apps.NextRow()) {
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(_apps.GetString("C4"));
_tt = new LabelWrapper();
_tt.Initialize(ba,"");
_tt.setStyle("-fx-text-fill: Blue;");
_tt.setText("");
_ch1 = new ButtonWrapper();
_ch1.Initialize(ba,"PolOption1");
_ch1.setText("Apply Alternative");
// The tag is the row's index in tblproblems, which _poloption1_action reads back.
_ch1.setTag((Object)(_tblproblems.getItems().getSize()));
_ch2 = new ButtonWrapper();
_ch2.Initialize(ba,"PolOption2");
_ch2.setText("Create New");
_ch2.setTag((Object)(_tblproblems.getItems().getSize()));
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_lbl.getObject()),(Object)(_ch1.getObject()),(Object)(_ch2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_apps.Close();
 } 
       catch (Exception e68) {
			ba.setLastException(e68);
__c.LogImpl("3150011972",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching SalesReps");
_lblinfo.setVisible(__c.True);
return "";
}
/**
 * Writes the whole of table1 to 1.xls in the application folder, with headers in row 0 and every
 * cell as centred text from row 1. It reassigns _newworkbook, _sheet1, _cellformat, _rowcounter
 * and _colcounter, the same fields the exception sheet uses.
 */
public String  _savetable() throws Exception{
 int _a = 0;
 int _b = 0;
 Object[] _arr = null;
 String _s = "";
 WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
 WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cfmt = null;
_newworkbook = new WorkbookWrapper.WritableWorkbookWrapper();
_newworkbook.Initialize(__c.File.getDirApp(),"1.xls");
_sheet1 = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
// The sheet name is fixed to Movies.
_sheet1 = _newworkbook.AddSheet("Movies",(int) (0));
_cellformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cellformat.Initialize2(_cellformat.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_cellformat.COLOR_GREEN);
_cellformat.setHorizontalAlignment(_cellformat.HALIGN_CENTRE);
_cellformat.SetBorder(_cellformat.BORDER_ALL,_cellformat.BORDER_STYLE_MEDIUM,_cellformat.COLOR_BLACK);
_cellformat.SetBorder(_cellformat.BORDER_BOTTOM,_cellformat.BORDER_STYLE_THICK,_cellformat.COLOR_BLUE);
_cellformat.setVertivalAlignment(_cellformat.VALIGN_CENTRE);
_cellformat.setBackgroundColor(_cellformat.COLOR_GREY_25_PERCENT);
_a = (int) (0);
_b = (int) (0);
// header row (row 0) from the table's column headers
{
final int step5 = 1;
final int limit5 = (int) (_table1.getColumnsCount()-1);
for (_a = 0 ; (step5 > 0 && _a <= limit5) || (step5 < 0 && _a >= limit5); _a = ((int)(0 + _a + step5)) ) {
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell.InitializeText(_a,_b,_table1.GetColumnHeader(_a));
_cell.SetCellFormat(_cellformat);
_sheet1.AddCell(_cell.getObject());
_sheet1.SetColumnWidth(_a,(int) (15));
 }
};
// Column 1 is widened to 40 after the header loop set it to 15.
_sheet1.SetColumnWidth((int) (1),(int) (40));
_sheet1.SetRowHeight((int) (0),(float) (15));
_cfmt = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cfmt.Initialize();
_cfmt.setHorizontalAlignment(_cfmt.HALIGN_CENTRE);
_rowcounter = (int) (0);
_colcounter = (int) (0);
// data rows start below the header row
{
final BA.IterableList group17 = _table1.getItems();
final int groupLen17 = group17.getSize();
int index17 = 0;
for (; index17 < groupLen17;index17++){
_arr = (Object[])(group17.Get(index17));
_colcounter = (int) (0);
{
final Object[] group18 = _arr;
final int groupLen18 = group18.length
;int index18 = 0;
;
for (; index18 < groupLen18;index18++){
_s = BA.ObjectToString(group18[index18]);
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// _rowcounter counts data rows from 0, so adding 1 skips the header: the first data row goes to
// sheet row 1.
_cell.InitializeText(_colcounter,(int) (_rowcounter+1),_s);
_cell.SetCellFormat(_cfmt);
_sheet1.AddCell(_cell.getObject());
_colcounter = (int) (_colcounter+1);
 }
};
_rowcounter = (int) (_rowcounter+1);
 }
};
// Write and then Close finish the file.
_newworkbook.Write();
_newworkbook.Close();
return "";
}
/**
 * Answer to the async sheet read. Row 0 becomes the column headers of table1, and each further row
 * becomes an item; column widths are then set to 150. The loop uses _rowcounter, so after a load
 * it equals the number of rows read, header included. On failure only the error is logged.
 */
public String  _sheet_valuesavailable(boolean _success,anywheresoftware.b4a.objects.collections.List _nums) throws Exception{
 String[] _rr = null;
_progress1.setVisible(__c.False);
if (_success) { 
// the first row holds the column headers, the rest are data rows
{
final int step2 = 1;
final int limit2 = (int) (_nums.getSize()-1);
for (_rowcounter = (int) (0) ; (step2 > 0 && _rowcounter <= limit2) || (step2 < 0 && _rowcounter >= limit2); _rowcounter = ((int)(0 + _rowcounter + step2)) ) {
_rr = (String[])(_nums.Get(_rowcounter));
if (_rowcounter==0) { 
_table1.SetColumns(__c.ArrayToList((Object[])(_rr)));
 }else {
// Each item is the row's String array, which later code reads back as Object[].
_table1.getItems().Add((Object)(_rr));
 };
 }
};
// Called directly, so the widths apply before any real resize.
_table1_resize(_table1.getWidth(),_table1.getHeight());
 }else {
__c.LogImpl("3148439054",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _show() throws Exception{
// Blocks until the form closes.
_frm.ShowAndWait();
return "";
}
/**
 * Finishes the exception workbook and opens a copy of it. 1.xls is copied from the temp folder to
 * Statement.xls in the application folder and handed to the system for display. Copy or display
 * errors are only logged.
 */
public String  _showexceptionsheet() throws Exception{
// Must run before the copy, so the file on disk holds every exception line.
_newworkbook.Write();
_newworkbook.Close();
try {
__c.File.Copy(__c.File.getDirTemp(),"1.xls",__c.File.getDirApp(),"Statement.xls");
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"Statement.xls"));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.LogImpl("3150667273",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Sets every table1 column to 150 pixels; the width and height arguments do not change the result.
 */
public String  _table1_resize(double _width,double _height) throws Exception{
 double _colwidth = 0;
 int _hh = 0;
_colwidth = 150;
_hh = 0;
{
final int step3 = 1;
final int limit3 = (int) (_table1.getColumnsCount()-1);
for (_hh = (int) (0) ; (step3 > 0 && _hh <= limit3) || (step3 < 0 && _hh >= limit3); _hh = ((int)(0 + _hh + step3)) ) {
_table1.SetColumnWidth(_hh,_colwidth);
 }
};
return "";
}
/**
 * Key handler for tblproblems, attached in _initialize. It reads the key code and event type by
 * reflection and matches them, but takes no further action. Errors are logged.
 */
public String  _tblproblems_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
 Object _keycode = null;
 Reflection _r = null;
 String _etype = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = _r.RunMethod("getCode");
_etype = BA.ObjectToString(_r.RunMethod("getEventType"));
// key codes are matched, but no action is bound to them
switch (BA.switchObjectToInt(_etype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(BA.ObjectToString(_keycode),"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD")) {
default:
        break;
}
;
        break; }
case 1: {
switch (BA.switchObjectToInt(BA.ObjectToString(_keycode),"CONTROL","BACK_QUOTE")) {
case 1: {
BA.switchObjectToInt(_fixcontext);
        break; }
default:
        break;
}
;
        break; }
default:
        break;
}
;
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
__c.LogImpl("3149880860","oops",0);
 };
return "";
}
/**
 * Rebuilds the cover rows of sub policy _id from clpolicytypescovers, giving each cover an
 * effective date of _incepdate plus its waiting months. Stage 2 subs take CoverAmount from C40 and
 * AccidentalCover from C41 of the current temps row for every cover of the product. Other stages
 * copy the amounts of the product's covers for the same stage. An unknown id does nothing.
 */
public String  _updatepeoplecovered(long _id) throws Exception{
 anywheresoftware.b4a.objects.collections.List _a = null;
 SQL.ResultSetWrapper _z = null;
_z = new SQL.ResultSetWrapper();
_z = _main._sqdb.ExecQuery("select * from tblpolicysub where id = "+BA.NumberToString(_id));
if (_z.NextRow()) { 
// the existing covers of this policy sub are replaced
_main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid = "+BA.NumberToString(_id));
// The stage is compared as text with "2".
switch (BA.switchObjectToInt(_z.GetString("Stage"),BA.NumberToString(2))) {
case 0: {
// stage 2 takes cover and accidental cover amounts from the imported row
_a = new anywheresoftware.b4a.objects.collections.List();
_a.Initialize();
_a.Add((Object)(_id));
// These are imported amounts, so _curtemps must still point at the row being imported.
_a.Add((Object)(_curtemps.GetString("C40")));
_a.Add((Object)(_curtemps.GetString("C41")));
_a.Add((Object)(_incepdate));
_a.Add((Object)(_z.GetString("policyID")));
        try {
// Example: a cover with waitingperiodmonth 6 gets an effective date six months after _incepdate.
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate) SELECT ?, ?, clpolicytypescovers.stage,? , clpolicytypescovers.MinAge, clpolicytypescovers.MaxAge, DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1 FROM clpolicytypescovers WHERE clpolicytypescovers.policyid = ?",_a);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
__c.LogImpl("3150470679",BA.ObjectToString(__c.LastException(ba)),0);
 };
        break; }
default: {
_a = new anywheresoftware.b4a.objects.collections.List();
_a.Initialize();
_a.Add((Object)(_id));
_a.Add((Object)(_incepdate));
_a.Add((Object)(_z.GetString("policyID")));
_a.Add((Object)(_z.GetString("Stage")));
try {
// Filters the product's covers by the sub's stage as well as by its product.
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate) SELECT ?, clpolicytypescovers.CoverAmount, clpolicytypescovers.stage, clpolicytypescovers.AccidentalCover, clpolicytypescovers.MinAge, clpolicytypescovers.MaxAge, DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1 FROM clpolicytypescovers WHERE clpolicytypescovers.policyid = ? AND clpolicytypescovers.stage = ?",_a);
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
__c.LogImpl("3150470692",BA.ObjectToString(__c.LastException(ba)),0);
 };
        break; }
}
;
 };
_z.Close();
return "";
}
/**
 * Stores the sender for the current thread and always returns SubNotFound, so no sub is run
 * through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
