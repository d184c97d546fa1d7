/*
 * Lets a user open an .xls workbook, pick one of its sheets, view it in a table and then write its
 * rows into the application's database in one of several modes chosen by the action string given
 * to _initialize. Control runs _initialize and then _show, which blocks until the form closes.
 * Meanwhile _mnuopen_action starts an asynchronous load that ends in _book_ready filling the sheet
 * list, and choosing a sheet starts an asynchronous read that ends in _sheet_valuesavailable
 * filling _table1. _btncheck_click and _btnclean_click validate or repair rows in place, and
 * _btnimport_action dispatches on _csaction to the per-mode import loops. These methods share the
 * rows of _table1, the journal and contra-account fields set in _initialize, and the connection
 * _main._sqdb; most import modes run all their rows in one transaction that _showanerror rolls
 * back.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

import jxl.Sheet;

/**
 * Each instance drives one import form, and _initialize must be the first call on it because it
 * runs innerInitialize, which creates the BA context and the starting field values. The callSub
 * implementation handles no sub by name, which leaves event subs such as _book_ready to the
 * reflective method table held in htSubs.
 */
public class frmimportexcel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance: the first instance to initialize fills it through
     * loadHtSubs, and later instances reuse the same map instead of scanning the class again.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA context only on the first call, while ba is still null, then runs
     * _class_globals so every wrapper field is replaced by a fresh object before _initialize
     * touches the form or its views.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmimportexcel", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // class_globals event, which reaches _class_globals through the method table.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", frmimportexcel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Stores the sender for the runtime and then reports SubNotFound for every name, so no sub is
     * dispatched from here.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public Common __c = null;
public JFX _fx = null;
public Form _frm = null;
public ListViewWrapper _lsttable = null;
public LabelWrapper _lblfile = null;
public FileChooserWrapper _fc = null;
public WorkbookWrapper _book = null;
/**
 * _sheets maps each sheet name shown in _lsttable to the underlying sheet object; it is filled by
 * _book_ready and read when a sheet is selected.
 */
public Map _sheets = null;
/**
 * _table1 rows are the arrays read from the sheet with the header row excluded; every import,
 * check and clean loop reads cells from them by column index.
 */
public TableViewWrapper _table1 = null;
public ProgressIndicatorWrapper _progress1 = null;
/**
 * _tablehasbeencreated is true only after _bringthesheetintotemptable has copied the current sheet
 * into temps; choosing another sheet resets it so the copy is made again.
 */
public boolean _tablehasbeencreated = false;
public ButtonWrapper _btnimport = null;
/**
 * _csjournalid is the journal header that every inserted journal line is attached to; it is also
 * used to find the id of the line just inserted.
 */
public long _csjournalid = 0L;
public String _cstypeofjournal = "";
/**
 * _contraaccid and _contraccname are the fallback contra account, used when a row's contra lookup
 * fails and, in the inventory journal, for every row.
 */
public long _contraaccid = 0L;
public String _contraccname = "";
/**
 * _csaction is the mode name chosen by the caller; it selects the heading text, which check and
 * clean branch runs and which import loop runs.
 */
public String _csaction = "";
public ButtonWrapper _btnclose = null;
/**
 * _defaultd is recomputed for each imported journal row, true when its debit exceeds its credit,
 * and handed to _changeallocations.
 */
public boolean _defaultd = false;
public ButtonWrapper _mnuopen = null;
public LabelWrapper _lblinfo = null;
public PaneWrapper.AnchorPaneWrapper _pnld = null;
public ButtonWrapper _btnclean = null;
public ButtonWrapper _btncheck = null;
/**
 * _cmbdatefromat: the chosen format text is passed with each date cell to _returnformateddate, and
 * the import refuses to start while nothing is selected.
 */
public ComboBoxWrapper _cmbdatefromat = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Event for the asynchronous workbook load started in _mnuopen_action with the prefix "book". On
 * success it rebuilds _sheets and appends each sheet name to _lsttable in workbook order; on
 * failure only _lblfile changes. The progress indicator is hidden in either case.
 */
public String  _book_ready(boolean _success) throws Exception{
WorkbookWrapper.AbsSheetWrapper.SheetWrapper _sheet = null;
_progress1.setVisible(__c.False);
if (_success==__c.True) { 
// Initialize replaces the map, so sheets of a previously opened workbook do not linger; the list
// view itself was already cleared when the file was chosen.
_sheets.Initialize();
// The upper bound is count-1, so a workbook with no sheets runs no iteration and leaves the list
// empty; with three sheets i takes 0, 1 and 2.
final int limit7 = _book.getNumberOfSheets()-1;
for (int i = 0; i <= limit7; i++) {
_sheet = new WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
// GetSheet replaces the wrapper created just above; the sheet name becomes both the map key and
// the visible list entry, which is how _lsttable_selectedindexchanged finds the sheet again.
_sheet = _book.GetSheet(i);
_sheets.Put(_sheet.getName(),_sheet.getObject());
_lsttable.getItems().Add((Object)(_sheet.getName()));
 }
 }else {
_lblfile.setText("Error loading file.");
 };
return "";
}
/**
 * Copies every row of _table1 into the temps table for the current user so SQL can be run over the
 * sheet. The order is: delete the user's old rows, make sure columns c0..cN exist, build one map
 * per row, insert them all, then strip tab characters. It returns true and sets
 * _tablehasbeencreated only when all of this gets through; any exception outside the tolerated
 * steps returns false and leaves the flag as it was.
 */
public boolean  _bringthesheetintotemptable() throws Exception{
List _alloftheinserts = null;
SQL _sqquery2 = null;
Object[] _line = null;
int _col = 0;
jstringfunctions _jstringtools = null;
String _cellvalue = "";
int _trowcntr = 0;
Map _mrow = null;
SQL.ResultSetWrapper _recs = null;
String _ssqluery = "";
int _i = 0;
try {
_alloftheinserts = new List();
_alloftheinserts.Initialize();
_sqquery2 = new SQL();
// Clearing first keeps rows from an earlier sheet out of this copy; only rows tagged with this
// user's id are removed.
_main._sqdb.ExecNonQuery("delete from temps where userid="+BA.NumberToString(_main._csuserid));
try {
// fails when the sheet has no rows
_line = (Object[])(_table1.getItems().Get(0));
// One column per table column: with four columns the loop issues ALTER TABLE for c0, c1, c2 and
// c3. A failing ALTER, such as one for a column already present, is recorded and the loop moves
// on.
final int limit6 = _table1.getColumnsCount()-1;
for (_col = 0; _col <= limit6; _col++) {
// the column may already exist
try {
_main._sqdb.ExecNonQuery("\n\t\t\t\t\t    ALTER TABLE temps\tADD COLUMN c"+Common.SmartStringFormatter("",(Object)(_col))+"  VARCHAR(254);\n\t\t\t\t\t");
 } 
       catch (Exception e17) {
			ba.setLastException(e17); }
}
// One Map wrapper serves all rows; Initialize at the start of each row gives it a new underlying
// map, so every object added to the insert list is distinct.
_mrow = new Map();
_jstringtools = new jstringfunctions();
final int limit22 = _table1.getItems().getSize()-1;
for (_trowcntr = 0; _trowcntr <= limit22; _trowcntr++) {
_line = (Object[])(_table1.getItems().Get(_trowcntr));
_mrow.Initialize();
final int limit28 = _line.length-1;
for (_col = 0; _col <= limit28; _col++) {
// Each cell is trimmed on both sides and then, if it starts with an apostrophe, every apostrophe
// in it is removed: " '0123 " becomes "0123", and "'A'B" becomes "AB".
_cellvalue = BA.ObjectToString(_line[_col]);
_cellvalue = _jstringtools._rtrim(_cellvalue);
_cellvalue = _jstringtools._ltrim(_cellvalue);
if ((_jstringtools._left(_cellvalue,(long) (1))).equals("'")) { 
_cellvalue = _cellvalue.replace("'","");
 };
// Keys are C plus the column index, so the third cell of a row goes under C2; userid is added so
// that the rows can be filtered per user.
_mrow.Put((Object)("C"+BA.NumberToString(_col)),(Object)(_cellvalue));
 }
_mrow.Put((Object)("userid"),(Object)(_main._csuserid));
_alloftheinserts.Add((Object)(_mrow.getObject()));
 }
// All row maps go to temps in one call after the loop; the insert list holds the raw map objects
// taken with getObject.
_dbutils._insertmaps("temps",_alloftheinserts);
_recs = new SQL.ResultSetWrapper();
// Only one row is read, and only to learn the temps column names for the tab-stripping statement;
// if temps has no rows, just C0 is included.
_recs = _main._sqdb.ExecQuery("select * from temps limit 1");
// strip tab characters from every imported column
_ssqluery = "UPDATE temps set C0 =TRIM(CHAR(9) FROM TRIM(C0))";
if (_recs.NextRow()) { 
final int limit44 = _recs.getColumnCount()-1;
// Column indexes start at 2, so the first two result columns are never added; with five result
// columns the SET clause gains entries for indexes 2, 3 and 4, each of the form name =TRIM(CHAR(9)
// FROM TRIM(name)).
for (_i = 2; _i <= limit44; _i++) {
_ssqluery = _ssqluery+","+_recs.GetColumnName(_i)+" =TRIM(CHAR(9) FROM TRIM("+_recs.GetColumnName(_i)+"))";
 }
 };
_recs.Close();
// The WHERE clause is appended straight after the last closing parenthesis, e.g. ...TRIM(C1))where
// id>0, which still parses because the parenthesis separates the tokens. A failing UPDATE is only
// recorded and does not change the result.
_ssqluery = _ssqluery+"where id>0";
try {
_main._sqdb.ExecNonQuery(_ssqluery);
 } 
       catch (Exception e59) {
			ba.setLastException(e59); };
 } 
       catch (Exception e60) {
			// Any failure from the first row read through the insert lands here and returns false
			// before the flag is set; the outer catch does the same for the initial delete.
			ba.setLastException(e60); 
return __c.False;
 };
_tablehasbeencreated = __c.True;
return __c.True;
 } 
       catch (Exception e65) {
			ba.setLastException(e65); 
return __c.False;
 }
}
/**
 * Reports problems without changing any data. Only the FuneralPolicies action has checks; every
 * other listed action, and any unlisted one, goes straight to the completion dialog. For each row,
 * columns B and H are tested as dates and J to M as numbers, and every failing cell opens its own
 * error dialog, so one bad row can raise up to six dialogs.
 */
public String  _btncheck_click() throws Exception{
Object[] _tempitem = null;
boolean _datechek1 = false;
long _linetoshow = 0L;
frmdialog _frm1 = null;
boolean _datechek2 = false;
boolean _numberchek1 = false;
boolean _numberchek2 = false;
boolean _numberchek3 = false;
boolean _numberchek4 = false;
int _i = 0;
_progress1.setVisible(__c.True);
// switchObjectToInt compares the action text with each listed name in turn and yields the position
// of the match, so FuneralPolicies is case 9; an action not in the list matches no case.
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies")) {
case 0: {
 break; }
case 1: {
 break; }
case 2: {
 break; }
case 3: {
 break; }
case 4: {
 break; }
case 5: {
 break; }
case 6: {
 break; }
case 7: {
 break; }
case 8: {
 break; }
case 9: {
try {
final int limit72 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit72; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
// A false result from _flagdateproblem is treated as a bad date; column index 1 is spreadsheet
// column B and index 7 is column H.
_datechek1 = _functions._flagdateproblem(BA.ObjectToString(_tempitem[1]));
if (_datechek1==__c.False) { 
// spreadsheet line: header row plus one-based numbering
_linetoshow = (long) ((_i+2));
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString(_linetoshow)+_main._lt._dot(" and Col B"),"");
_frm1._show();
 };
_datechek2 = _functions._flagdateproblem(BA.ObjectToString(_tempitem[7]));
if (_datechek2==__c.False) { 
_linetoshow = (long) ((_i+2));
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString(_linetoshow)+_main._lt._dot(" and Col H"),"");
_frm1._show();
 };
// Columns J and K go through _checknull and L and M through _checkempty, each with "0" as the
// second argument, before the number test; indexes 9 to 12 map to the letters J to M.
_numberchek1 = _functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(_tempitem[9]),BA.NumberToString(0)));
if (_numberchek1==__c.False) { 
_linetoshow = (long) ((_i+2));
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString(_linetoshow)+_main._lt._dot(" and Col J"),"");
_frm1._show();
 };
_numberchek2 = _functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(_tempitem[10]),BA.NumberToString(0)));
if (_numberchek2==__c.False) { 
_linetoshow = (long) ((_i+2));
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString(_linetoshow)+_main._lt._dot(" and Col K"),"");
_frm1._show();
 };
_numberchek3 = _functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(_tempitem[11]),BA.NumberToString(0)));
if (_numberchek3==__c.False) { 
_linetoshow = (long) ((_i+2));
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString(_linetoshow)+_main._lt._dot(" and Col L"),"");
_frm1._show();
 };
_numberchek4 = _functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(_tempitem[12]),BA.NumberToString(0)));
if (_numberchek4==__c.False) { 
_linetoshow = (long) ((_i+2));
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString(_linetoshow)+_main._lt._dot(" and Col M"),"");
_frm1._show();
 };
 }
 } 
       catch (Exception e103) {
			// An exception, for example an ArrayIndexOutOfBoundsException from a row with fewer
			// than thirteen cells, ends the scan at that row and is only logged; later rows are
			// not checked.
			ba.setLastException(e103); 
Common.LogImpl("3143458386",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
}
;
// Shown after every action, including ones with no checks and scans that stopped early, so it does
// not mean every row passed.
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Done"),_main._lt._dot("Error check Complete!"),"");
_frm1._show();
return "";
}
/**
 * Uses the same row scan and columns as _btncheck_click but repairs the data instead of only
 * reporting. A bad date in B or H is rewritten through _changedateformat and kept only if the
 * rewritten text passes the date test; otherwise a dialog names the row. A value in J to M that
 * fails the number test is replaced by "0". Repairs are written into the row arrays held by
 * _table1, so a later import reads the repaired values.
 */
public String  _btnclean_click() throws Exception{
Object[] _tempitem = null;
boolean _datechek1 = false;
String _correcteddate = "";
boolean _datechek11 = false;
long _linetoshow = 0L;
frmdialog _frm1 = null;
boolean _datechek2 = false;
boolean _datechek22 = false;
boolean _numberchek1 = false;
boolean _numberchek2 = false;
boolean _numberchek3 = false;
boolean _numberchek4 = false;
int _i = 0;
_progress1.setVisible(__c.True);
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies")) {
case 0: {
 break; }
case 1: {
 break; }
case 2: {
 break; }
case 3: {
 break; }
case 4: {
 break; }
case 5: {
 break; }
case 6: {
 break; }
case 7: {
 break; }
case 8: {
 break; }
case 9: {
try {
final int limit73 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit73; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_datechek1 = _functions._flagdateproblem(BA.ObjectToString(_tempitem[1]));
if (_datechek1==__c.False) { 
_correcteddate = _functions._changedateformat(BA.ObjectToString(_tempitem[1]));
_datechek11 = _functions._flagdateproblem(_correcteddate);
if (_datechek11==__c.True) { 
// Writing through _tempitem changes the array stored in the table items, because Get returns that
// same array object. The rows were added as String arrays, so only String values can be stored
// into them without an ArrayStoreException.
_tempitem[1] = (Object)(_correcteddate);
 }else {
_linetoshow = (long) ((_i+2));
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString(_linetoshow)+_main._lt._dot(" and Col B"),"");
_frm1._show();
 };
 };
_datechek2 = _functions._flagdateproblem(BA.ObjectToString(_tempitem[7]));
if (_datechek2==__c.False) { 
_correcteddate = _functions._changedateformat(BA.ObjectToString(_tempitem[7]));
_datechek22 = _functions._flagdateproblem(_correcteddate);
if (_datechek22==__c.True) { 
_tempitem[7] = (Object)(_correcteddate);
 }else {
_linetoshow = (long) ((_i+2));
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString(_linetoshow)+_main._lt._dot(" and Col H"),"");
_frm1._show();
 };
 };
_numberchek1 = _functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(_tempitem[9]),BA.NumberToString(0)));
if (_numberchek1==__c.False) { 
// A J cell whose value fails the number test becomes "0"; values that pass are left unchanged, and
// K, L and M below follow the same rule.
_tempitem[9] = (Object)("0");
 };
_numberchek2 = _functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(_tempitem[10]),BA.NumberToString(0)));
if (_numberchek2==__c.False) { 
_tempitem[10] = (Object)("0");
 };
_numberchek3 = _functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(_tempitem[11]),BA.NumberToString(0)));
if (_numberchek3==__c.False) { 
_tempitem[11] = (Object)("0");
 };
_numberchek4 = _functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(_tempitem[12]),BA.NumberToString(0)));
if (_numberchek4==__c.False) { 
_tempitem[12] = (Object)("0");
 };
}
 } 
       catch (Exception e107) {
			// An exception stops the repairs at the current row; rows already processed keep their
			// changes because nothing here is transactional.
			ba.setLastException(e107); 
Common.LogImpl("3143523920",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
}
;
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Done"),_main._lt._dot("Error check Complete!"),"");
_frm1._show();
return "";
}
/**
 * Closing the form ends the ShowAndWait in _show, which lets _initialize return to its caller.
 */
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Imports the rows of _table1 according to _csaction, once a date format has been chosen. Each
 * mode has its own column layout and target tables. The journal, supplier, account, stock and
 * policy modes run all rows in one transaction and undo it on the first bad row, while the price
 * list, intercon and customer modes write row by row. The form closes after the switch unless a
 * mode returns early after an error, which leaves it open for correction.
 */
public String  _btnimport_action() throws Exception{
int _i = 0;
int _j = 0;
Object[] _tempitem = null;
Map _dlg1 = null;
frmdialog _dlg = null;
List _clientexists = null;
long _customerexists = 0L;
Map _mapitem = null;
List _employerexists = null;
double _employerexists1 = 0;
Map _delmap = null;
List _talist = null;
Map _insmap = null;
long _orderid = 0L;
int _totalinstalments = 0;
long _accountid = 0L;
SQL.ResultSetWrapper _recs = null;
long _nllnumber = 0L;
double _dblvalue = 0;
jstringfunctions _jstring = null;
List _tlist = null;
List _banklist = null;
List _policylist = null;
double _newcost = 0;
double _invquantity = 0;
double _debit = 0;
double _credit = 0;
String _oldcost = "";
String _tquery = "";
long _prodid = 0L;
long _policyid = 0L;
long _policyproductstructures = 0L;
String _policyapplicationbatchid = "";
// spreadsheet line shown in error messages
long _linenumber = 1L;
try {
// getValue is null while nothing has been picked; the catch gives the same message should reading
// the combo box fail. _showanerror calls Rollback here even though no transaction has begun yet.
if (_cmbdatefromat.getValue()== null) {
_showanerror(_main._lt._dot("Please select a date format"));
return "";
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7); 
_showanerror(_main._lt._dot("Please select a date format"));
return "";
 };
_progress1.setVisible(__c.True);
// The index order differs from the one in _initialize and in the check and clean switches, so case
// numbers are not interchangeable between them; case 4 here is CashBook, while case 4 in
// _initialize is InterconClients.
switch (BA.switchObjectToInt(_csaction,"ImportPriceList","InterconClients","InterconEmployers","InterconDebitOrders","CashBook","GeneralJournal","InventoryJournal","CustomersJournal","CustomersJournalbyID","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies","LapseFuneralPolicies","CancelFuneralPolicies")) {
// ImportPriceList: column 0 is a clpricematrix id, column 8 the VAT rate and column 10 the
// VAT-inclusive price. Each row updates that matrix row's PriceIncl and PriceExcl; a row that
// fails is logged and the next one is tried, and nothing is wrapped in a transaction.
case 0: {
try {
// Both maps are created once and cleared per row, so each _updaterecord2 call sees only the
// current row's id and prices.
_mapitem = new Map();
_dlg1 = new Map();
_dlg1.Initialize();
_mapitem.Initialize();
final int limit88 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit88; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem.Clear();
_dlg1.Clear();
_dlg1.Put((Object)("id"),_tempitem[0]);
try {
_mapitem.Put((Object)("PriceIncl"),_tempitem[10]);
// VAT part of the inclusive price
_dblvalue = BA.ObjectToNumber(_tempitem[10])*BA.ObjectToNumber(_tempitem[8])/(BA.ObjectToNumber(_tempitem[8])+100.0);
// With price 115 and rate 15 the VAT part is 115*15/115 = 15, so PriceExcl becomes 100.
_mapitem.Put((Object)("PriceExcl"),(Object)(BA.ObjectToNumber(_tempitem[10])-_dblvalue));
_dbutils._updaterecord2("clpricematrix",_mapitem,_dlg1);
 } 
       catch (Exception e110) {
			ba.setLastException(e110); 
Common.LogImpl("3142671909",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
 } 
       catch (Exception e114) {
			ba.setLastException(e114); 
Common.LogImpl("3142671913",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
// InterconClients: a client is keyed by branch (column 1) and ID number (column 5). The map
// holding all fields is filled before the existence lookup, so when the lookup throws the catch
// can insert the complete record; a client that already exists is left as it is.
case 1: {
try {
_clientexists = new List();
_clientexists.Initialize();
_mapitem = new Map();
_mapitem.Initialize();
final int limit126 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit126; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem.Clear();
_clientexists.Clear();
try {
// The parameter list must follow the placeholder order of the lookup query: branch first, then ID
// number.
_clientexists.Add(_tempitem[1]);
_clientexists.Add(_tempitem[5]);
_mapitem.Put((Object)("branch"),_tempitem[1]);
_mapitem.Put((Object)("idnumber"),_tempitem[5]);
_mapitem.Put((Object)("clientcode"),_tempitem[2]);
_mapitem.Put((Object)("Firstname"),_tempitem[3]);
_mapitem.Put((Object)("Surname"),_tempitem[4]);
_mapitem.Put((Object)("Employer"),_tempitem[6]);
// A lookup that finds no row yields null, and Double.parseDouble(null) throws, which is what sends
// the row to the insert in the catch.
_mapitem.Put((Object)("Cellnumber"),(Object)(_functions._checknull(BA.ObjectToString(_tempitem[7]),"")));
// throws when the client is not there yet, which inserts it
_customerexists = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clinterconcustomers where branch=? and idnumber=?",_clientexists)));
 } 
       catch (Exception e155) {
			ba.setLastException(e155); 
_dbutils._insertsingle("clinterconcustomers",_mapitem,__c.False);
Common.LogImpl("3142671946",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
 } 
       catch (Exception e159) {
			ba.setLastException(e159); 
Common.LogImpl("3142671950",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
// InterconEmployers: the same find-or-insert pattern keyed on branch (column 1) and employer code
// (column 2); only those two fields are written for a new employer.
case 2: {
try {
_employerexists = new List();
_employerexists.Initialize();
_mapitem = new Map();
_mapitem.Initialize();
final int limit183 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit183; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem.Clear();
_employerexists.Clear();
try {
_employerexists.Add(_tempitem[1]);
_employerexists.Add(_tempitem[2]);
_mapitem.Put((Object)("branch"),_tempitem[1]);
_mapitem.Put((Object)("employercode"),_tempitem[2]);
_employerexists1 = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clinterconemployers where branch=? and employercode=?",_employerexists)));
 } 
       catch (Exception e200) {
			ba.setLastException(e200); 
_dbutils._insertsingle("clinterconemployers",_mapitem,__c.False);
Common.LogImpl("3142671978",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
 } 
       catch (Exception e204) {
			ba.setLastException(e204); 
Common.LogImpl("3142671982",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
// InterconDebitOrders: for each row the order keyed by branch (column 0) and PromissoryId (column
// 7) is replaced and its instalment rows are regenerated. The number of instalments is
// totalValue/instalment, e.g. 1200/100 gives 12 rows numbered 1 to 12, each with Amount 100; the
// int cast truncates, so 1000/300 gives 3. No transaction wraps this, so rows written before a
// failure stay.
case 3: {
try {
_talist = new List();
_talist.Initialize();
_delmap = new Map();
_delmap.Initialize();
final int limit240 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit240; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_delmap.Clear();
_talist.Clear();
try {
_talist.Add(_tempitem[0]);
_talist.Add(_tempitem[7]);
_delmap.Put((Object)("branch"),_tempitem[0]);
_delmap.Put((Object)("UserID"),_tempitem[1]);
_delmap.Put((Object)("Type"),_tempitem[8]);
_delmap.Put((Object)("ClientNum"),_tempitem[2]);
_delmap.Put((Object)("Reference"),_tempitem[6]);
_delmap.Put((Object)("PromissoryId"),_tempitem[7]);
_delmap.Put((Object)("Status"),_tempitem[10]);
_delmap.Put((Object)("IDNumber"),_tempitem[16]);
_delmap.Put((Object)("DateAddedammended"),(Object)(_functions._gettodaysdate()));
_delmap.Put((Object)("pmt_cycle"),_tempitem[11]);
_delmap.Put((Object)("create_dt"),_tempitem[12]);
// Columns 13 and 14 go through _checkdouble with 1.0 as the second argument, whereas the journal
// modes pass 0.0.
_delmap.Put((Object)("totalValue"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[13]),1.0)));
_delmap.Put((Object)("instalment"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[14]),1.0)));
try {
// An instalment of 0 stores 0.0 instalments, which skips the instalment loop below instead of
// dividing by zero.
_delmap.Put((Object)("totalinstalments"),(Object)((BA.ObjectToNumber(_delmap.Get((Object)("instalment")))==0) ? 0.0 : BA.ObjectToNumber(_delmap.Get((Object)("totalValue")))/BA.ObjectToNumber(_delmap.Get((Object)("instalment")))));
 } 
       catch (Exception e281) {
			ba.setLastException(e281); 
Common.LogImpl("3142672015",BA.ObjectToString(Common.LastException(ba)),0);
 };
// replace an existing debit order with the imported one
_orderid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clintercondebitorders where branch=? and PromissoryId=?",_talist)));
// Delete then insert replaces an existing order; when the lookup finds none, parseDouble throws
// and the catch inserts the new order instead.
_main._sqdb.ExecNonQuery("delete from clintercondebitorders where id="+BA.NumberToString(_orderid));
_dbutils._insertsingle("clintercondebitorders",_delmap,__c.False);
 } 
       catch (Exception e287) {
			ba.setLastException(e287); 
_dbutils._insertsingle("clintercondebitorders",_delmap,__c.False);
Common.LogImpl("3142672024",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Old instalments for the same branch and PromissoryId are removed for every row, whether the
// order was new or replaced, before the new schedule is written.
_main._sqdb.ExecNonQuery2("delete from clinterconinstallments where branch=? and PromissoryId=?",_talist);
_insmap = new Map();
_insmap.Initialize();
// The stored total is a double cast to int here; a total of 0 leaves the loop with no iterations.
_totalinstalments = (int)(BA.ObjectToNumber(_delmap.Get((Object)("totalinstalments"))));
for (_j = 1; _j <= _totalinstalments; _j++) {
_insmap.Put((Object)("Inst"),(Object)(_j));
_insmap.Put((Object)("branch"),_tempitem[0]);
_insmap.Put((Object)("PromissoryId"),_tempitem[7]);
_insmap.Put((Object)("Amount"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[14]),1.0)));
_insmap.Put((Object)("DateAdded"),(Object)(_functions._gettodaysdate()));
_dbutils._insertsingle("clinterconinstallments",_insmap,__c.False);
 }
 }
 } 
       catch (Exception e305) {
			ba.setLastException(e305); 
Common.LogImpl("3142672040",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
// CashBook and GeneralJournal share one layout: 0 date, 1 period, 2 account code, 3 description, 4
// debit, 5 credit, 6 VAT code, 7 allocation method, 8 account type, 9 optional contra code. Each
// row becomes a tblgeneraljournallines record plus its allocations. A lookup or validation failure
// selects and scrolls to the row, rolls back through _showanerror and returns with the form still
// open.
case 4: 
case 5: {
// The transaction begins before the loop, so the lines inserted here are committed together at the
// end or rolled back together.
_main._sqdb.BeginTransaction();
try {
final int limit330 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit330; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_talist = new List();
_talist.Initialize();
_talist.Add(_tempitem[2]);
// The account type letter picks the lookup table in either case: s or S suppliers, c or C
// customers, g or G general-ledger accounts, each setting jrntype to the upper-case letter. Any
// other value, including a blank cell, is rejected.
switch (BA.switchObjectToInt(_tempitem[8],"s","S","c","C","g","G")) {
case 0: 
case 1: {
try {
_accountid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where Code=?",_talist)));
_mapitem.Put((Object)("AccountID"),(Object)(_accountid));
_mapitem.Put((Object)("AccDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where code=?",_talist)));
_mapitem.Put((Object)("jrntype"),(Object)("S"));
 } 
       catch (Exception e356) {
			ba.setLastException(e356); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The Supplier on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
 break; }
case 2: 
case 3: {
try {
_accountid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomers where Code=?",_talist)));
_mapitem.Put((Object)("AccountID"),(Object)(_accountid));
_mapitem.Put((Object)("AccDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("select description from clcustomers where code=?",_talist)));
_mapitem.Put((Object)("jrntype"),(Object)("C"));
 } 
       catch (Exception e366) {
			ba.setLastException(e366); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The Customer on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
 break; }
case 4: 
case 5: {
try {
_accountid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from claccounts where Code=?",_talist)));
_mapitem.Put((Object)("AccountID"),(Object)(_accountid));
_mapitem.Put((Object)("AccDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("select description from claccounts where code=?",_talist)));
_mapitem.Put((Object)("jrntype"),(Object)("G"));
 } 
       catch (Exception e377) {
			ba.setLastException(e377); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The GL account on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
 break; }
default: {
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The account type on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not permissable"));
return "";
 }
}
;
// AccountDescription keeps the code as typed in the sheet, while AccDescription holds the
// description read from the database.
_mapitem.Put((Object)("AccountDescription"),_tempitem[2]);
_mapitem.Put((Object)("JournalID"),(Object)(_csjournalid));
_mapitem.Put((Object)("TransDescription"),_tempitem[3]);
_mapitem.Put((Object)("Debit"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0)));
_mapitem.Put((Object)("Credit"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)));
// The list is reused as the parameter for the VAT lookups: the account code is removed and the VAT
// code (column 6) is added as text, so it holds exactly one value.
_talist.RemoveAt(0);
_talist.Add((Object)(BA.ObjectToString(_tempitem[6])));
try {
_mapitem.Put((Object)("vattypeid"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clvattpes where Code=?",_talist)))));
 } 
       catch (Exception e401) {
			ba.setLastException(e401); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The vat type on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
_mapitem.Put((Object)("vattype"),_tempitem[6]);
// The rate is read with the same one-value list; the VAT id lookup just above has already shown
// that the code exists.
_mapitem.Put((Object)("VatRate"),(Object)(_main._sqdb.ExecQuerySingleResult2("select VatRate from clvattpes where Code=?",_talist)));
try {
// A blank contra cell leaves both contra keys out of the map. A contra code with no match stores a
// null id rather than throwing, so only a failed query or cell access reaches the catch and the
// form's default contra account.
if (_tempitem[9].equals((Object)("")) == __c.False) { 
_talist.Clear();
_talist.Add(_tempitem[9]);
_mapitem.Put((Object)("contraaccountid"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from claccounts where code like ?",_talist)));
_mapitem.Put((Object)("contraaccount"),_tempitem[9]);
 };
 } 
       catch (Exception e415) {
			ba.setLastException(e415); 
_mapitem.Put((Object)("contraaccountid"),(Object)(_contraaccid));
_mapitem.Put((Object)("contraaccount"),(Object)(_contraccname));
 };
// The date cell is converted with the format text picked in the combo box, e.g. "dd/mm/yyyy",
// before it is stored in F_Date.
_mapitem.Put((Object)("F_Date"),(Object)(_functions._returnformateddate(BA.ObjectToString(_cmbdatefromat.getValue()),BA.ObjectToString(_tempitem[0]))));
_mapitem.Put((Object)("DPeriod"),_tempitem[1]);
// Allocation methods are matched exactly: "Equal", "E" or "e" become Equal, "Pro Rata", "P" or "p"
// become Pro Rata, and "Shop", "S" or "s" become Shop. A full word in another case, such as
// "equal", matches nothing and stops the import.
switch (BA.switchObjectToInt(_tempitem[7],"Equal","E","e","Pro Rata","P","p","Shop","S","s")) {
case 0: 
case 1: 
case 2: {
_tempitem[7] = (Object)("Equal");
 break; }
case 3: 
case 4: 
case 5: {
_tempitem[7] = (Object)("Pro Rata");
 break; }
case 6: 
case 7: 
case 8: {
_tempitem[7] = (Object)("Shop");
 break; }
default: {
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The allocation method on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not permissable"));
return "";
 }
}
;
_mapitem.Put((Object)("Allocations"),_tempitem[7]);
// _insertsingle reports failure by returning false; throwing turns that into the outer catch,
// which rolls back and reports the current line.
if (_insertsingle("tblgeneraljournallines",_mapitem)==__c.False) { 
throw new Exception("Journal line could not be inserted");
 };
// The newest line of this journal, found as the largest id for the journal, is taken to be the
// line just inserted, and the allocations are attached to it.
_nllnumber = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblgeneraljournallines where JournalID="+BA.NumberToString(_csjournalid))));
// The line is debit-led only when debit exceeds credit: debit 100 and credit 0 gives true, while
// equal amounts give false.
if (_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0)>_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)) { 
_defaultd = __c.True;
 }else {
_defaultd = __c.False;
 };
_functions._changeallocations(_nllnumber,_defaultd,BA.ObjectToString(_tempitem[7]),_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0),_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0),_accountid,"General");
// Incremented only after the row is fully written, so every error message names the row being
// processed.
_linenumber += 1L;
 }
// The commit happens only after the last row; an empty table commits an empty transaction.
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e440) {
			// Any exception not handled inside the loop, including the thrown insert failure,
			// undoes all lines of this import and names the row from _linenumber.
			ba.setLastException(e440); 
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
 };
 break; }
// InventoryJournal: 0 date, 1 period, 2 item code or description, 3 text, 4 Increase or Decrease,
// 5 cost, 6 quantity. The value is cost times quantity, put on the debit side for an increase and
// the credit side for a decrease, e.g. cost 12.5 and quantity 4 give 50. Allocations are fixed to
// Shop, the contra account is always the form's default, and all rows share one transaction.
case 6: {
_main._sqdb.BeginTransaction();
try {
final int limit458 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit458; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_talist = new List();
_talist.Initialize();
_talist.Add(_tempitem[2]);
// look the item up by code, then by description
try {
_accountid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clinventory where Code=?",_talist)));
_mapitem.Put((Object)("AccountID"),(Object)(_accountid));
_mapitem.Put((Object)("AccountDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("select description from clinventory where code=?",_talist)));
 } 
       catch (Exception e479) {
			ba.setLastException(e479); 
try {
// The fallback reuses the same one-value list, so the same cell text is now compared with item
// descriptions.
_accountid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clinventory where description=?",_talist)));
_mapitem.Put((Object)("AccountID"),(Object)(_accountid));
_mapitem.Put((Object)("AccountDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("select description from clinventory where description=?",_talist)));
 } 
       catch (Exception e489) {
			ba.setLastException(e489); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The account on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
 };
// Unlike the journal modes, here AccountDescription holds the database description and
// AccDescription the text typed in the sheet.
_mapitem.Put((Object)("AccountID"),(Object)(_accountid));
_mapitem.Put((Object)("AccDescription"),_tempitem[2]);
_mapitem.Put((Object)("JournalID"),(Object)(_csjournalid));
_mapitem.Put((Object)("TransDescription"),_tempitem[3]);
_newcost = _functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0);
_mapitem.Put((Object)("newcost"),(Object)(_newcost));
_invquantity = _functions._checkdouble(BA.ObjectToString(_tempitem[6]),0.0);
_mapitem.Put((Object)("quantuty"),(Object)(_invquantity));
try {
// Accepted words are I, i, Increase and increase, and their D counterparts; anything else selects
// and reports the row. The amount is formatted with _checkmoney and parsed back, so an unparsable
// result lands in the catch below as a cost or quantity problem.
switch (BA.switchObjectToInt(_tempitem[4],"I","i","Increase","increase","D","d","Decrease","decrease")) {
case 0: 
case 1: 
case 2: 
case 3: {
_mapitem.Put((Object)("IncreseDecrese"),(Object)("Increase"));
_credit = 0.0;
_debit = Double.parseDouble(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)*_functions._checkdouble(BA.ObjectToString(_tempitem[6]),0.0))));
 break; }
case 4: 
case 5: 
case 6: 
case 7: {
_mapitem.Put((Object)("IncreseDecrese"),(Object)("Decrease"));
_credit = Double.parseDouble(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)*_functions._checkdouble(BA.ObjectToString(_tempitem[6]),0.0))));
_debit = 0.0;
 break; }
default: {
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The Increase/Decrease on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" can not be understood"));
return "";
 }
}
;
 } 
       catch (Exception e523) {
			ba.setLastException(e523); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The Quantity or Cost on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not a number"));
return "";
 };
_mapitem.Put((Object)("Debit"),(Object)(_debit));
_mapitem.Put((Object)("Credit"),(Object)(_credit));
// The old average cost comes from the item's stock row in the current shop (_main._csshopid); with
// no such row the row's own cost is used instead. Both ids are numbers concatenated into the query
// text.
_tquery = "SELECT clinventory.*, clinventoryshop.CurrentStock,clinventoryshop.AverageCost FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventory.id)="+BA.NumberToString(_accountid)+") AND ((clinventoryshop.ShopCode)="+BA.NumberToString(_main._csshopid)+"));";
_recs = new SQL.ResultSetWrapper();
_recs = _main._sqdb.ExecQuery(_tquery);
if (_recs.NextRow()) { 
_oldcost = _functions._checkmoney(BA.NumberToString(_functions._checkdouble(_recs.GetString("AverageCost"),0.0)));
_mapitem.Put((Object)("oldcost"),(Object)(_oldcost));
 }else {
_mapitem.Put((Object)("oldcost"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)));
 };
_recs.Close();
_talist.RemoveAt(0);
_talist.Add((Object)(BA.ObjectToString(_tempitem[6])));
_mapitem.Put((Object)("contraaccountid"),(Object)(_contraaccid));
_mapitem.Put((Object)("F_Date"),(Object)(_functions._returnformateddate(BA.ObjectToString(_cmbdatefromat.getValue()),BA.ObjectToString(_tempitem[0]))));
_mapitem.Put((Object)("contraaccount"),(Object)(_contraccname));
_mapitem.Put((Object)("DPeriod"),_tempitem[1]);
_mapitem.Put((Object)("Allocations"),(Object)("Shop"));
if (_insertsingle("tblgeneraljournallines",_mapitem)==__c.False) { 
throw new Exception("Journal line could not be inserted");
 };
_nllnumber = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblgeneraljournallines where JournalID="+BA.NumberToString(_csjournalid))));
// An increase has credit 0, so a positive increase is debit-led and a decrease is credit-led; a
// value of zero gives false.
if (_debit>_credit) { 
_defaultd = __c.True;
 }else {
_defaultd = __c.False;
 };
// The allocation call always uses the Shop method and the Inventory ledger, with the amounts
// computed above.
_functions._changeallocations(_nllnumber,_defaultd,"Shop",_debit,_credit,_accountid,"Inventory");
_linenumber += 1L;
 }
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e559) {
			ba.setLastException(e559); 
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
 };
 break; }
// CustomersJournal: the same layout as the general journal but without an account-type column, so
// the contra code moves to column 8. The customer is matched with LIKE, so % or _ in the code cell
// act as wildcards and the first matching id is used; the description is then read by that id.
case 7: {
_main._sqdb.BeginTransaction();
try {
final int limit580 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit580; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_talist = new List();
_talist.Initialize();
_talist.Add(_tempitem[2]);
try {
_accountid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomers where code like ?",_talist)));
_mapitem.Put((Object)("AccountID"),(Object)(_accountid));
_mapitem.Put((Object)("AccDescription"),(Object)(_main._sqdb.ExecQuerySingleResult("select description from clcustomers where id = "+BA.NumberToString(_accountid))));
 } 
       catch (Exception e599) {
			ba.setLastException(e599); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The account on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
// Here the allocation method is normalised before the VAT lookups, so a bad method is reported
// even when the VAT code is also wrong.
switch (BA.switchObjectToInt(_tempitem[7],"Equal","E","e","Pro Rata","P","p","Shop","S","s")) {
case 0: 
case 1: 
case 2: {
_tempitem[7] = (Object)("Equal");
 break; }
case 3: 
case 4: 
case 5: {
_tempitem[7] = (Object)("Pro Rata");
 break; }
case 6: 
case 7: 
case 8: {
_tempitem[7] = (Object)("Shop");
 break; }
default: {
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The allocation method on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not permissable"));
return "";
 }
}
;
_mapitem.Put((Object)("AccountDescription"),_tempitem[2]);
_mapitem.Put((Object)("JournalID"),(Object)(_csjournalid));
_mapitem.Put((Object)("TransDescription"),_tempitem[3]);
_mapitem.Put((Object)("Debit"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0)));
_mapitem.Put((Object)("Credit"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)));
_mapitem.Put((Object)("jrntype"),(Object)("C"));
_talist.RemoveAt(0);
_talist.Add((Object)(BA.ObjectToString(_tempitem[6])));
try {
_mapitem.Put((Object)("vattypeid"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clvattpes where Code=?",_talist)))));
 } 
       catch (Exception e654) {
			ba.setLastException(e654); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The vat type on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
_mapitem.Put((Object)("vattype"),_tempitem[6]);
_mapitem.Put((Object)("VatRate"),(Object)(_main._sqdb.ExecQuerySingleResult2("select VatRate from clvattpes where Code=?",_talist)));
try {
// Column 8 is the contra code in this layout; the fallback rules are the same as in the general
// journal.
if (_tempitem[8].equals((Object)("")) == __c.False) { 
_talist.Clear();
_talist.Add(_tempitem[8]);
_mapitem.Put((Object)("contraaccountid"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from claccounts where code like ?",_talist)));
_mapitem.Put((Object)("contraaccount"),_tempitem[8]);
 };
 } 
       catch (Exception e685) {
			ba.setLastException(e685); 
_mapitem.Put((Object)("contraaccountid"),(Object)(_contraaccid));
_mapitem.Put((Object)("contraaccount"),(Object)(_contraccname));
 };
_mapitem.Put((Object)("F_Date"),(Object)(_functions._returnformateddate(BA.ObjectToString(_cmbdatefromat.getValue()),BA.ObjectToString(_tempitem[0]))));
_mapitem.Put((Object)("DPeriod"),_tempitem[1]);
_mapitem.Put((Object)("Allocations"),_tempitem[7]);
if (_insertsingle("tblgeneraljournallines",_mapitem)==__c.False) { 
throw new Exception("Journal line could not be inserted");
 };
_nllnumber = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblgeneraljournallines where JournalID="+BA.NumberToString(_csjournalid))));
if (_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0)>_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)) { 
_defaultd = __c.True;
 }else {
_defaultd = __c.False;
 };
// Customer lines go to the Debtors ledger, with the normalised allocation method and the row's own
// amounts.
_functions._changeallocations(_nllnumber,_defaultd,BA.ObjectToString(_tempitem[7]),_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0),_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0),_accountid,"Debtors");
_linenumber += 1L;
 }
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e719) {
			ba.setLastException(e719); 
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
 };
 break; }
// CustomersJournalbyID: column 2 holds a customer ID number instead of a code; otherwise the
// layout and flow match CustomersJournal.
case 8: {
_main._sqdb.BeginTransaction();
try {
final int limit702 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit702; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_talist = new List();
_talist.Initialize();
_talist.Add(_tempitem[2]);
try {
_accountid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomers where IDNumber=?",_talist)));
_mapitem.Put((Object)("AccountID"),(Object)(_accountid));
_mapitem.Put((Object)("AccDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("select description from clcustomers where IDNumber=?",_talist)));
 } 
       catch (Exception e743) {
			ba.setLastException(e743); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The IDNumber on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
switch (BA.switchObjectToInt(_tempitem[7],"Equal","E","e","Pro Rata","P","p","Shop","S","s")) {
case 0: 
case 1: 
case 2: {
_tempitem[7] = (Object)("Equal");
 break; }
case 3: 
case 4: 
case 5: {
_tempitem[7] = (Object)("Pro Rata");
 break; }
case 6: 
case 7: 
case 8: {
_tempitem[7] = (Object)("Shop");
 break; }
default: {
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The allocation method on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not permissable"));
return "";
 }
}
;
// The parameter list still holds the ID number at this point, so the customer code is found by ID
// number; the list is switched to the VAT code only afterwards.
_mapitem.Put((Object)("AccountDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("select code from clcustomers where IDNumber=?",_talist)));
_mapitem.Put((Object)("JournalID"),(Object)(_csjournalid));
_mapitem.Put((Object)("TransDescription"),_tempitem[3]);
_mapitem.Put((Object)("Debit"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0)));
_mapitem.Put((Object)("Credit"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)));
_mapitem.Put((Object)("jrntype"),(Object)("C"));
_talist.RemoveAt(0);
_talist.Add((Object)(BA.ObjectToString(_tempitem[6])));
try {
_mapitem.Put((Object)("vattypeid"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clvattpes where Code=?",_talist)))));
 } 
       catch (Exception e798) {
			ba.setLastException(e798); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The vat type on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
_mapitem.Put((Object)("vattype"),_tempitem[6]);
_mapitem.Put((Object)("VatRate"),(Object)(_main._sqdb.ExecQuerySingleResult2("select VatRate from clvattpes where Code=?",_talist)));
try {
if (_tempitem[8].equals((Object)("")) == __c.False) { 
_talist.Clear();
_talist.Add(_tempitem[8]);
_mapitem.Put((Object)("contraaccountid"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from claccounts where code like ?",_talist)));
_mapitem.Put((Object)("contraaccount"),_tempitem[8]);
 };
 } 
       catch (Exception e828) {
			ba.setLastException(e828); 
_mapitem.Put((Object)("contraaccountid"),(Object)(_contraaccid));
_mapitem.Put((Object)("contraaccount"),(Object)(_contraccname));
 };
_mapitem.Put((Object)("F_Date"),(Object)(_functions._returnformateddate(BA.ObjectToString(_cmbdatefromat.getValue()),BA.ObjectToString(_tempitem[0]))));
_mapitem.Put((Object)("DPeriod"),_tempitem[1]);
_mapitem.Put((Object)("Allocations"),_tempitem[7]);
if (_insertsingle("tblgeneraljournallines",_mapitem)==__c.False) { 
throw new Exception("Journal line could not be inserted");
 };
_nllnumber = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblgeneraljournallines where JournalID="+BA.NumberToString(_csjournalid))));
if (_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0)>_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)) { 
_defaultd = __c.True;
 }else {
_defaultd = __c.False;
 };
_functions._changeallocations(_nllnumber,_defaultd,BA.ObjectToString(_tempitem[7]),_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0),_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0),_accountid,"Debtors");
_linenumber += 1L;
 }
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e877) {
			ba.setLastException(e877); 
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
 };
 break; }
// SuppliersJournal: the supplier is matched by exact code in column 2, the contra code is in
// column 8, jrntype is S and the allocations use the Creditors ledger; VAT is checked before the
// allocation method, as in the general journal.
case 9: {
_main._sqdb.BeginTransaction();
try {
final int limit870 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit870; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_talist = new List();
_talist.Initialize();
_talist.Add(_tempitem[2]);
try {
_accountid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where Code=?",_talist)));
_mapitem.Put((Object)("AccountID"),(Object)(_accountid));
_mapitem.Put((Object)("AccDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where code=?",_talist)));
 } 
       catch (Exception e914) {
			ba.setLastException(e914); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The account on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
_mapitem.Put((Object)("AccountDescription"),_tempitem[2]);
_mapitem.Put((Object)("JournalID"),(Object)(_csjournalid));
_mapitem.Put((Object)("TransDescription"),_tempitem[3]);
_mapitem.Put((Object)("Debit"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0)));
_mapitem.Put((Object)("Credit"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)));
_mapitem.Put((Object)("jrntype"),(Object)("S"));
_talist.RemoveAt(0);
_talist.Add((Object)(BA.ObjectToString(_tempitem[6])));
try {
_mapitem.Put((Object)("vattypeid"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clvattpes where Code=?",_talist)))));
 } 
       catch (Exception e958) {
			ba.setLastException(e958); 
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The vat type on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not in the Database"));
return "";
 };
_mapitem.Put((Object)("vattype"),_tempitem[6]);
_mapitem.Put((Object)("VatRate"),(Object)(_main._sqdb.ExecQuerySingleResult2("select VatRate from clvattpes where Code=?",_talist)));
try {
if (_tempitem[8].equals((Object)("")) == __c.False) { 
_talist.Clear();
_talist.Add(_tempitem[8]);
_mapitem.Put((Object)("contraaccountid"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from claccounts where code like ?",_talist)));
_mapitem.Put((Object)("contraaccount"),_tempitem[8]);
 };
 } 
       catch (Exception e987) {
			ba.setLastException(e987); 
_mapitem.Put((Object)("contraaccountid"),(Object)(_contraaccid));
_mapitem.Put((Object)("contraaccount"),(Object)(_contraccname));
 };
_mapitem.Put((Object)("F_Date"),(Object)(_functions._returnformateddate(BA.ObjectToString(_cmbdatefromat.getValue()),BA.ObjectToString(_tempitem[0]))));
_mapitem.Put((Object)("DPeriod"),_tempitem[1]);
switch (BA.switchObjectToInt(_tempitem[7],"Equal","E","e","Pro Rata","P","p","Shop","S","s")) {
case 0: 
case 1: 
case 2: {
_tempitem[7] = (Object)("Equal");
 break; }
case 3: 
case 4: 
case 5: {
_tempitem[7] = (Object)("Pro Rata");
 break; }
case 6: 
case 7: 
case 8: {
_tempitem[7] = (Object)("Shop");
 break; }
default: {
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_showanerror(_main._lt._dot("The allocation method on line")+BA.NumberToString(_linenumber)+_main._lt._dot(" is not permissable"));
return "";
 }
}
;
_mapitem.Put((Object)("Allocations"),_tempitem[7]);
if (_insertsingle("tblgeneraljournallines",_mapitem)==__c.False) { 
throw new Exception("Journal line could not be inserted");
 };
_nllnumber = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblgeneraljournallines where JournalID="+BA.NumberToString(_csjournalid))));
if (_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0)>_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)) { 
_defaultd = __c.True;
 }else {
_defaultd = __c.False;
 };
_functions._changeallocations(_nllnumber,_defaultd,BA.ObjectToString(_tempitem[7]),_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0),_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0),_accountid,"Creditors");
_linenumber += 1L;
 }
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e1035) {
			ba.setLastException(e1035); 
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
 };
 break; }
// Customers: adds each row as a new customer unless its ID number (column 8) is already known.
// Missing price lists and customer categories are created on the way. There is no transaction; a
// failing row is logged and skipped, and later rows are still processed.
case 10: {
_jstring = new jstringfunctions();
_jstring._initialize(ba);
try {
final int limit1043 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit1043; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_talist = new List();
_talist.Initialize();
// Both arguments are evaluated before _checknull runs, so _returnsystemcode is called for every
// row even when column 0 already holds a code; it receives the first four characters of the
// surname, e.g. "Smith" gives "Smit".
_mapitem.Put((Object)("Code"),(Object)(_functions._checknull(BA.ObjectToString(_tempitem[0]),_functions._returnsystemcode("clcustomers",_jstring._left(BA.ObjectToString(_tempitem[9]),(long) (4))))));
_mapitem.Put((Object)("Barcode"),(Object)(_functions._checknull(BA.ObjectToString(_tempitem[1]),"")));
try {
_talist.Add(_tempitem[8]);
// only customers whose ID number is not yet in the database are added
if ((long)(_functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomers where IDNumber=?",_talist),0.0))<=0L) { 
_talist.Clear();
try {
_talist.Add(_tempitem[2]);
// An unknown price list code (column 2) makes the parse fail, and the catch creates the list with
// _insertintopricelist, which also builds its price matrix.
_mapitem.Put((Object)("DefaultPriceList"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clpricelists where Code=?",_talist)))));
 } 
       catch (Exception e1110) {
			ba.setLastException(e1110); 
_mapitem.Put((Object)("DefaultPriceList"),(Object)(_insertintopricelist(BA.ObjectToString(_tempitem[2]))));
 };
_mapitem.Put((Object)("CurrentStatus"),_tempitem[3]);
_mapitem.Put((Object)("CreditLimit"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0)));
_mapitem.Put((Object)("PriceWeight"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[5]),0.0)));
_mapitem.Put((Object)("CashCustomer"),_tempitem[6]);
_mapitem.Put((Object)("BlockReason"),_tempitem[7]);
_mapitem.Put((Object)("IDNumber"),_tempitem[8]);
_mapitem.Put((Object)("Surname"),_tempitem[9]);
_mapitem.Put((Object)("FirstName"),_tempitem[10]);
// When _checknull returns the "Notset" default for column 11, MasterGroup is left out; otherwise
// an unknown category code creates a new category.
if ((_functions._checknull(BA.ObjectToString(_tempitem[11]),"Notset")).equals("Notset") == false) { 
_tlist = new List();
_tlist.Initialize();
_tlist.Add(_tempitem[11]);
try {
_mapitem.Put((Object)("MasterGroup"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomercategory where Code=?",_tlist)))));
 } 
       catch (Exception e1146) {
			ba.setLastException(e1146); 
_mapitem.Put((Object)("MasterGroup"),(Object)(_insertintoclientcats(BA.ObjectToString(_tempitem[11]))));
 };
 };
_mapitem.Put((Object)("Add1"),(Object)(_functions._checknull(BA.ObjectToString(_tempitem[12]),".")));
_mapitem.Put((Object)("Add2"),(Object)(_functions._checknull(BA.ObjectToString(_tempitem[13]),".")));
_mapitem.Put((Object)("Add3"),(Object)(_functions._checknull(BA.ObjectToString(_tempitem[14]),".")));
_mapitem.Put((Object)("Add4"),(Object)(_functions._checknull(BA.ObjectToString(_tempitem[15]),".")));
_mapitem.Put((Object)("Phone1"),_tempitem[16]);
_mapitem.Put((Object)("Phone2"),_tempitem[17]);
_mapitem.Put((Object)("Phone3"),_tempitem[18]);
try {
// Bank is stored before the lookups, so a failed bank lookup still keeps the bank text; BankID and
// Branch are added only when their queries succeed.
_mapitem.Put((Object)("Bank"),_tempitem[19]);
_banklist = new List();
_banklist.Initialize();
_banklist.Add((Object)(BA.ObjectToString(_tempitem[19])));
_mapitem.Put((Object)("BankID"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clbanks where code=?",_banklist)));
_mapitem.Put((Object)("Branch"),(Object)(_main._sqdb.ExecQuerySingleResult2("select BranchCode from clbanks where code=?",_banklist)));
 } 
       catch (Exception e1181) {
			ba.setLastException(e1181); 
Common.LogImpl("3142672704",BA.ObjectToString(Common.LastException(ba)),0);
 };
// the following columns are optional
try {
// A row shorter than 22 cells throws ArrayIndexOutOfBoundsException here, which is caught, so the
// key is simply left out; the same holds for columns 22 to 26.
_mapitem.Put((Object)("aType"),_tempitem[21]);
 } 
       catch (Exception e1188) {
			ba.setLastException(e1188); 
Common.LogImpl("3142672715",BA.ObjectToString(Common.LastException(ba)),0);
 };
try {
_mapitem.Put((Object)("aNumber"),_tempitem[22]);
 } 
       catch (Exception e1194) {
			ba.setLastException(e1194); 
Common.LogImpl("3142672721",BA.ObjectToString(Common.LastException(ba)),0);
 };
try {
_mapitem.Put((Object)("EmployeeRefNumber"),_tempitem[23]);
 } 
       catch (Exception e1201) {
			ba.setLastException(e1201); 
Common.LogImpl("3142672727",BA.ObjectToString(Common.LastException(ba)),0);
 };
try {
_mapitem.Put((Object)("EmployerName"),_tempitem[24]);
 } 
       catch (Exception e1208) {
			ba.setLastException(e1208); 
Common.LogImpl("3142672733",BA.ObjectToString(Common.LastException(ba)),0);
 };
try {
// Contact number and preferred method fall back to "+" and "SMS" both when _checknull substitutes
// its default and when the column is missing from the row.
_mapitem.Put((Object)("EmployerContactNumber"),(Object)(_functions._checknull(BA.ObjectToString(_tempitem[25]),"+")));
 } 
       catch (Exception e1220) {
			ba.setLastException(e1220); 
_mapitem.Put((Object)("EmployerContactNumber"),(Object)("+"));
Common.LogImpl("3142672740",BA.ObjectToString(Common.LastException(ba)),0);
 };
try {
_mapitem.Put((Object)("preferedComsmethod"),(Object)(_functions._checknull(BA.ObjectToString(_tempitem[26]),"SMS")));
 } 
       catch (Exception e1229) {
			ba.setLastException(e1229); 
_mapitem.Put((Object)("preferedComsmethod"),(Object)("SMS"));
Common.LogImpl("3142672748",BA.ObjectToString(Common.LastException(ba)),0);
 };
_mapitem.Put((Object)("countryofresidence"),(Object)("ZA"));
// Description is the surname, a space and the first name, e.g. "Smith" and "Ann" give "Smith Ann".
_mapitem.Put((Object)("Description"),(Object)(BA.ObjectToString(_tempitem[9])+" "+BA.ObjectToString(_tempitem[10])));
// The boolean result is not checked, so a rejected insert is not reported and the next row
// continues.
_insertsingle("clcustomers",_mapitem);
 }
;
// Reached only when the row's block completes, so a row that throws is not counted in later error
// messages.
_linenumber += 1L;
 } 
       catch (Exception e1248) {
			ba.setLastException(e1248); 
Common.LogImpl("3142672765",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
// Runs once after all rows have been handled.
_functions._fixtransthathavenotrecordsinthelines();
 } 
       catch (Exception e1252) {
			ba.setLastException(e1252); 
// Reached only by an exception outside the per-row handler; rows inserted before it stay because
// no transaction was started.
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Imported!!")," ");
_dlg._show();
 };
break; }
// Suppliers: column 0 is the code and column 1 the description. An existing code aborts the whole
// import with a rollback; otherwise the supplier is inserted and linked to shops through
// tblshopsupplier, all in one transaction.
case 11: {
_main._sqdb.BeginTransaction();
try {
final int limit1277 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit1277; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put((Object)("Code"),_tempitem[0]);
_talist = new List();
_talist.Initialize();
try {
_talist.Add(_tempitem[0]);
// A found code parses to an id above 0 and triggers the abort; a missing code yields null,
// parseDouble throws, and the catch only logs it, which lets the row be inserted.
if ((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where code=?",_talist)))>0L) { 
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(", this code is already in the Database. Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dlg._show();
return "";
 };
 } 
       catch (Exception e1295) {
			ba.setLastException(e1295); 
Common.LogImpl("3142672808",BA.ObjectToString(Common.LastException(ba)),0);
 };
_talist.Clear();
_mapitem.Put((Object)("Description"),_tempitem[1]);
_insertsingle("clsuppliers",_mapitem);
_talist.Add(_tempitem[0]);
// The rows come from the product of clshops and clsuppliers, grouped by supplier code and kept
// only for the new code, with EFTRef blank and IsActive 0.
_main._sqdb.ExecNonQuery2("INSERT INTO tblshopsupplier ( shopid, supplierid, EFTRef,IsActive ) Select clshops.id, clsuppliers.id, '' AS s ,0 as edr FROM clshops, clsuppliers GROUP BY clsuppliers.Code HAVING (((clsuppliers.Code)=?)); ",_talist);
_linenumber += 1L;
 }
_functions._fixtransthathavenotrecordsinthelines();
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e1310) {
			ba.setLastException(e1310); 
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
 };
break; }
// Accounts: column 0 code, 1 description, 2 report category, 3 financial category; duplicate codes
// abort and roll back exactly as for suppliers.
case 12: {
_main._sqdb.BeginTransaction();
try {
final int limit1354 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit1354; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put((Object)("Code"),_tempitem[0]);
_talist = new List();
_talist.Initialize();
try {
_talist.Add(_tempitem[0]);
if ((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from claccounts where code=?",_talist)))>0L) { 
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(", this code is already in the Database. Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dlg._show();
return "";
 };
 } 
       catch (Exception e1373) {
			ba.setLastException(e1373); 
Common.LogImpl("3142672872",BA.ObjectToString(Common.LastException(ba)),0);
 };
_talist.Clear();
_mapitem.Put((Object)("Description"),_tempitem[1]);
_mapitem.Put((Object)("FinancialCat"),_tempitem[3]);
_mapitem.Put((Object)("ReportCategory"),_tempitem[2]);
_insertsingle("claccounts",_mapitem);
_linenumber += 1L;
 }
_functions._fixtransthathavenotrecordsinthelines();
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e1403) {
			ba.setLastException(e1403); 
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
 };
break; }
// Stock: one new inventory item per row, with columns 0 code, 1 barcode, 2 description, 3 minimum
// quantity, 4 reorder amount, 5 purchase unit, 6 default unit, 7 category, 8 cost, 9 VAT code, 10
// VAT rate, 11 supplier code, 12 supplier product code, 13 common list. A duplicate code or a
// failed insert rolls everything back. After each insert the item gets price matrix rows, shop
// stock rows and a construction row, and its prices are calculated.
case 13: {
_main._sqdb.BeginTransaction();
try {
final int limit1431 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit1431; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_talist = new List();
_talist.Initialize();
try {
_talist.Add(_tempitem[0]);
if ((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clinventory where code=?",_talist)))>0L) { 
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(", this code is already in the Database. Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dlg._show();
return "";
 };
 } 
       catch (Exception e1442) {
			ba.setLastException(e1442); 
Common.LogImpl("3142672925",BA.ObjectToString(Common.LastException(ba)),0);
 };
_talist.Clear();
_mapitem.Put((Object)("Code"),_tempitem[0]);
// Code and Barcode start as the sheet code and are overwritten with the new id after the insert;
// the sheet barcode is kept in therealbarcode with whitespace removed.
_mapitem.Put((Object)("Barcode"),_tempitem[0]);
_mapitem.Put((Object)("therealbarcode"),(Object)(_functions._clearwhitespace(BA.ObjectToString(_tempitem[1]))));
_mapitem.Put((Object)("Description"),_tempitem[2]);
_mapitem.Put((Object)("MinQuantity"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[3]),0.0)));
_mapitem.Put((Object)("ReOrderAmount"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[4]),0.0)));
_mapitem.Put((Object)("PurchaseUnit"),_tempitem[5]);
_mapitem.Put((Object)("DefaultUnit"),_tempitem[6]);
_mapitem.Put((Object)("TypeOfInventory"),(Object)("Traditional Inventory"));
// missing categories, vat types and suppliers are created on the fly
try {
_talist.Add(_tempitem[7]);
// A category, VAT type or supplier code with no match makes parseDouble throw, and the catch
// creates the record and uses its new id.
_mapitem.Put((Object)("fGroup"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clinventorycategories where Code=?",_talist)))));
 } 
       catch (Exception e1475) {
			ba.setLastException(e1475); 
_mapitem.Put((Object)("fGroup"),(Object)(_insertintoclinventorycategories(BA.ObjectToString(_tempitem[7]))));
 };
_mapitem.Put((Object)("CurrentCost"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[8]),0.0)));
_talist = new List();
_talist.Initialize();
_talist.Add(_tempitem[9]);
try {
_mapitem.Put((Object)("VatType"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clvattpes where Code=?",_talist)))));
 } 
       catch (Exception e1482) {
			ba.setLastException(e1482); 
// The rate for a new VAT type is read with BA.ObjectToNumber, which throws on a non-numeric cell
// and so reaches the outer catch, whereas the item's own VatRate uses _checkdouble with 0.0.
_mapitem.Put((Object)("VatType"),(Object)(_insertintoclvattpes(BA.ObjectToString(_tempitem[9]),BA.ObjectToNumber(_tempitem[10]))));
 };
_mapitem.Put((Object)("VatRate"),(Object)(_functions._checkdouble(BA.ObjectToString(_tempitem[10]),0.0)));
_talist = new List();
_talist.Initialize();
_talist.Add(_tempitem[11]);
try {
_mapitem.Put((Object)("PreferedSupplier"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where Code=?",_talist)))));
 } 
       catch (Exception e1492) {
			ba.setLastException(e1492); 
_mapitem.Put((Object)("PreferedSupplier"),(Object)(_insertintoclsuppliers(BA.ObjectToString(_tempitem[11]))));
 };
_mapitem.Put((Object)("SupplierProductCode"),_tempitem[12]);
_mapitem.Put((Object)("CommonList"),_tempitem[13]);
_mapitem.Put((Object)("CurrentStatus"),(Object)("Active"));
_mapitem.Put((Object)("suppliedinshrinks"),(Object)("No"));
_mapitem.Put((Object)("itemGP"),(Object)(0));
_mapitem.Put((Object)("includeasdynamicpricing"),(Object)("No"));
// The follow-up statements up to the id lookup find the item by its Description (column 2), so the
// description is what ties the new rows to this item.
if (_insertsingle("clinventory",_mapitem)) { 
_talist.Initialize();
_talist.Add(_tempitem[2]);
// Both Barcode and Code become the numeric id of the item.
_main._sqdb.ExecNonQuery2("update clinventory set Barcode=id,Code=id where Description=?",_talist);
_functions._checkconvertionfactor(BA.ObjectToString(_tempitem[5]),BA.ObjectToString(_tempitem[6]));
_talist.Initialize();
_talist.Add(_tempitem[2]);
// One matrix row is created per price list and shop, taking the GP adjustments of shop, category
// and price list and the item's cost and VAT rate.
_main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP ) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0 FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventory.Description)=?)) ",_talist);
_main._sqdb.ExecNonQuery2("INSERT INTO clinventoryshop ( ShopCode, InventoryCode, CurrentStock,LoyaltyFactor,TypeOfInventory ) Select clshops.id, clinventory.id, 0 As ee,1,TypeOfInventory FROM clshops, clinventory WHERE (((clinventory.Description)=?))",_talist);
_main._sqdb.ExecNonQuery2("INSERT INTO clinventoryconstruction ( Stockid, Quantity, UnitOfMeasure, Description, BarCode, StockUsedID ) Select clinventory.id, 1 As a, clinventory.DefaultUnit, clinventory.Description, clinventory.Barcode, clinventory.id FROM clinventory WHERE (((clinventory.Description)=?));",_talist);
_prodid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clInventory where Description=?",_talist)));
_talist.Clear();
// The list now holds only the new item's id, the parameter of both price updates. The first update
// sets TargetGP to the sum of the six GP fields and divides cost by (1 - GP/100): cost 60 with 40
// total GP gives sPriceExcl 100, and VAT 15 gives sPriceIncl 115.
_talist.Add((Object)(_prodid));
// recalculate the selling prices of the new item
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_talist);
// Rounds the inclusive price to end in .49 or .99 and derives the exclusive price from it: 115
// gives (11500+24)/50 = 230.48, rounded to 230, then 11499/100 = 114.99, and PriceExcl = 114.99 -
// 114.99*15/115, about 99.99. Likewise 113.20 becomes 113.49.
_main._sqdb.ExecNonQuery2("update clpricematrix set PriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,PriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100), sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_talist);
 }else {
// A rejected insert leaves the transaction half done, so it is rolled back and the import stops
// with the form open.
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
return "";
 };
_linenumber += 1L;
 }
_functions._fixtransthathavenotrecordsinthelines();
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e1517) {
			ba.setLastException(e1517); 
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Imported!!"),"");
_dlg._show();
 };
break; }
// FuneralPolicies: only the product-code check in _importcustomerpolicies runs, after which the
// form closes.
case 14: {
_importcustomerpolicies();
break; }
// LapseFuneralPolicies: column 0 holds a policy number. Each policy found is marked Policy Lapsed;
// for a group product, every policy of the same application batch, group product and customer is
// marked. A policy number that is not found rolls back the whole run and returns with that row
// selected; only a complete run commits and shows Done.
case 15: {
_main._sqdb.BeginTransaction();
try {
final int limit1550 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit1550; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put((Object)("PolicyNumber"),_tempitem[0]);
_talist = new List();
_talist.Initialize();
try {
_talist.Add(_tempitem[0]);
_policyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomerpolicies where PolicyNumber=?",_talist)))+1L-1L;
// An id that parses to 0 is treated like a missing policy number; a number with no match throws in
// the parse and reaches the same message through the catch below.
if (_policyid==0L) { 
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenumber)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
_dlg._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
return "";
 };
try {
// A blank or missing groupProductID fails to parse and is treated as 0, which means the policy is
// updated on its own.
_policyproductstructures = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_policyid))));
 } 
       catch (Exception e1572) {
			ba.setLastException(e1572); 
_policyproductstructures = 0L;
 };
try {
_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_policyid));
 } 
       catch (Exception e1579) {
			ba.setLastException(e1579); 
_policyapplicationbatchid = "";
 };
// group products: update every policy of the same application batch and customer
if (_policyproductstructures>0L) { 
_policylist = new List();
_policylist.Initialize();
_policylist.Add((Object)(_policyapplicationbatchid));
_policylist.Add((Object)(_main._sqdb.ExecQuerySingleResult("select customerID from clcustomerpolicies where id="+BA.NumberToString(_policyid))));
_recs = new SQL.ResultSetWrapper();
// The group product id is written into the SQL text as a number; batch id and customer id are
// bound as parameters, in that order.
_recs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID="+BA.NumberToString(_policyproductstructures)+" and customerID=?",_policylist);
while (_recs.NextRow()) {
_policyactionsupdatestatusonpolicy("Policy Lapsed",(long)(Double.parseDouble(_recs.GetString("id"))));
}
 }else {
_policyactionsupdatestatusonpolicy("Policy Lapsed",_policyid);
};
 } 
       catch (Exception e1603) {
			// Any failure in the lookups or the status update, not only a missing number, shows
			// the not-found message, rolls back and returns.
			ba.setLastException(e1603); 
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenumber)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
_dlg._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
return "";
 };
_linenumber += 1L;
 }
_main._sqdb.TransactionSuccessful();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Success"),_main._lt._dot("Done!"),"");
_dlg._show();
 } 
       catch (Exception e1622) {
			ba.setLastException(e1622); 
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updateing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Changed!!"),"");
_dlg._show();
 };
break; }
// CancelFuneralPolicies: the same flow as the lapse mode, writing Policy Cancelled instead.
case 16: {
_main._sqdb.BeginTransaction();
try {
final int limit1623 = _table1.getItems().getSize()-1;
for (_i = 0; _i <= limit1623; _i++) {
_tempitem = (Object[])(_table1.getItems().Get(_i));
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put((Object)("PolicyNumber"),_tempitem[0]);
_talist = new List();
_talist.Initialize();
try {
_talist.Add(_tempitem[0]);
_policyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomerpolicies where PolicyNumber=?",_talist)))+1L-1L;
if (_policyid==0L) { 
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenumber)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
_dlg._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
return "";
 };
try {
_policyproductstructures = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_policyid))));
 } 
       catch (Exception e1644) {
			ba.setLastException(e1644); 
_policyproductstructures = 0L;
 };
try {
_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_policyid));
 } 
       catch (Exception e1651) {
			ba.setLastException(e1651); 
_policyapplicationbatchid = "";
 };
if (_policyproductstructures>0L) { 
_policylist = new List();
_policylist.Initialize();
_policylist.Add((Object)(_policyapplicationbatchid));
_policylist.Add((Object)(_main._sqdb.ExecQuerySingleResult("select customerID from clcustomerpolicies where id="+BA.NumberToString(_policyid))));
_recs = new SQL.ResultSetWrapper();
_recs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID="+BA.NumberToString(_policyproductstructures)+" and customerID=?",_policylist);
while (_recs.NextRow()) {
_policyactionsupdatestatusonpolicy("Policy Cancelled",(long)(Double.parseDouble(_recs.GetString("id"))));
}
 }else {
_policyactionsupdatestatusonpolicy("Policy Cancelled",_policyid);
};
 } 
       catch (Exception e1673) {
			ba.setLastException(e1673); 
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenumber)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
_dlg._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
return "";
 };
_linenumber += 1L;
 }
_main._sqdb.TransactionSuccessful();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Success"),_main._lt._dot("Done!"),"");
_dlg._show();
 } 
       catch (Exception e1692) {
			ba.setLastException(e1692); 
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updateing on line ")+BA.NumberToString(_linenumber)+_main._lt._dot(". Please correct and try again. Nothing Changed!!"),"");
_dlg._show();
 };
 break; }
}
;
// Reached after every mode that did not return early, including after an error dialog from a
// catch, so the form closes with that dialog already shown.
_frm.Close();
return "";
}
/**
 * Gives every field its starting value; the view wrappers stay empty until the layout loaded in
 * _initialize binds its views to them.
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
_tablehasbeencreated = __c.False;
_btnimport = new ButtonWrapper();
_csjournalid = 0L;
_cstypeofjournal = "";
_contraaccid = 0L;
_contraccname = "";
_csaction = "";
_btnclose = new ButtonWrapper();
_defaultd = false;
_mnuopen = new ButtonWrapper();
_lblinfo = new LabelWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_btnclean = new ButtonWrapper();
_btncheck = new ButtonWrapper();
_cmbdatefromat = new ComboBoxWrapper();
return "";
}
/**
 * Translates every button and label under the root pane _pnld.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
return "";
}
/**
 * Called first with the root pane from _dolang and then with each nested pane it meets; the
 * wrapper used for a node is chosen by instanceof on the underlying JavaFX object, and each text
 * is replaced by _main._lt._dot of its current value.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _tpane) throws Exception{
LabelWrapper _lbl = null;
ButtonWrapper _btn = null;
NodeWrapper.ConcreteNodeWrapper _tnode = null;
BA.IterableList group3;
int index3;
int groupLen3;
_lbl = new LabelWrapper();
_btn = new ButtonWrapper();
_tnode = new NodeWrapper.ConcreteNodeWrapper();
// translate the texts of all buttons and labels, recursing into sub panes
group3 = _tpane.GetAllViewsRecursive();
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
_tnode = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(group3.Get(index3)));
if (_tnode.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_tnode.getObject())));
 };
if (_tnode.getObjectOrNull() instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_tnode.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_tnode.getObjectOrNull() instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_tnode.getObject()));
// labels tagged "s" are not translated
if (_lbl.getTag().equals((Object)("s")) == __c.False) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
;
return "";
}
/**
 * Wraps a column name in backticks, e.g. Code becomes `Code`, so names with spaces or reserved
 * words can be used in the generated INSERT statements.
 */
public String  _escapefield(String _fieldname) throws Exception{
return "`"+_fieldname+"`";
}
/**
 * Makes sure temps holds the current sheet, then looks for sheet product codes (temps column C2)
 * that have no clpolicytypes row. Only the first such code is reported in a dialog; no policy rows
 * are written here, and query errors are only logged.
 */
public String  _importcustomerpolicies() throws Exception{
SQL.ResultSetWrapper _recs = null;
frmdialog _frm1 = null;
// The copy is made only once per selected sheet; its boolean result is not checked, so the query
// below runs even after a failed copy.
if (_tablehasbeencreated==__c.False) { 
_bringthesheetintotemptable();
 };
_recs = new SQL.ResultSetWrapper();
try {
// product codes in the sheet without a matching policy type
_recs = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C2, temps.C3 FROM temps LEFT OUTER JOIN clpolicytypes ON temps.C2 = clpolicytypes.Code WHERE clpolicytypes.id IS NULL");
if (_recs.NextRow()) { 
_frm1 = new frmdialog();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Error"),"Product code "+_recs.GetString("C2")+" has not been created","");
_frm1._show();
 };
 } 
       catch (Exception e289) {
			ba.setLastException(e289); 
Common.LogImpl("3142934040",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Must be the first call on a new instance, since innerInitialize creates the BA context and
 * fields before the form is built. It stores the journal and contra-account values used by the
 * import modes, sets the heading from the action, loads styles, translates the layout, fills the
 * date-format choices and finally shows the form, returning only after it closes.
 */
public String  _initialize(BA _ba,String _actionsd,Form _mainformd,long _csjournalidd,String _cstypeofjournald,long _contraaccidd,String _contraccnamed,boolean _shopimport) throws Exception{
innerInitialize(_ba);
List _sl = null;
_frm.Initialize(ba,"frm",1200.0,700.0);
_frm.setResizable(__c.False);
_frm.SetOwner(_mainformd);
_frm.getRootPane().LoadLayout(ba,"frmImportExcel");
_progress1.setVisible(__c.False);
_fc.Initialize();
_fc.SetExtensionFilter("Excel File",Common.ArrayToList(new String[]{"*.xls"}));
_csjournalid = _csjournalidd;
_contraaccid = _contraaccidd;
_contraccname = _contraccnamed;
_csaction = _actionsd;
// The raw action text stays as the heading for actions the switch below does not list, such as
// CashBook and ImportPriceList.
_lblinfo.setText(_csaction);
switch (BA.switchObjectToInt(_csaction,"GeneralJournal","InventoryJournal","CustomersJournal","CustomersJournalbyID","InterconClients","InterconEmployers","InterconDebitOrders","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies","CancelFuneralPolicies","LapseFuneralPolicies")) {
case 0: {
_lblinfo.setText(_main._lt._dot("Import General Journal Lines"));
 break; }
case 1: {
_lblinfo.setText(_main._lt._dot("Import Invertory Journal Lines"));
 break; }
case 2: {
_lblinfo.setText(_main._lt._dot("Import Customer Journal Lines"));
 break; }
case 3: {
_lblinfo.setText(_main._lt._dot("Import Customer Journal Lines by ID Number"));
 break; }
case 4: {
_lblinfo.setText(_main._lt._dot("Import Intercon Clients"));
 break; }
case 5: {
_lblinfo.setText(_main._lt._dot("Import Intercon Employers"));
 break; }
case 6: {
_lblinfo.setText(_main._lt._dot("Import Intercon Debit Orders"));
 break; }
case 7: {
_lblinfo.setText(_main._lt._dot("Import Suppliers Journal Lines"));
 break; }
case 8: {
_lblinfo.setText(_main._lt._dot("Import Customers"));
 break; }
case 9: {
_lblinfo.setText(_main._lt._dot("Import Suppliers"));
 break; }
case 10: {
_lblinfo.setText(_main._lt._dot("Import Chart of Accounts"));
 break; }
case 11: {
_lblinfo.setText(_main._lt._dot("Import Invertory Items"));
 break; }
case 12: {
_lblinfo.setText(_main._lt._dot("Import Funeral Policies"));
 break; }
case 13: {
_lblinfo.setText(_main._lt._dot("Cancel Funeral Policies"));
_btnimport.setText("Process Cancelations");
 break; }
case 14: {
_lblinfo.setText(_main._lt._dot("Lapse Funeral Policies"));
_btnimport.setText("Process Lapses");
 break; }
}
;
try {
_sl = _frm.getStylesheets();
// The stylesheet file is expected in the app directory, named after _dbutils._csdatabase plus
// .css; any failure here is logged and the form opens without it.
_sl.Add((Object)(File.GetUri(File.getDirApp(),_dbutils._csdatabase+".css")));
_frm.getStylesheets().InsertAt(0,(Object)(".combo-box-popup .list-view {-fx-pref-width: 220; -fx-width: 220;} "));
 } 
       catch (Exception e138) {
			ba.setLastException(e138); 
Common.LogImpl("3141885512",BA.ObjectToString(Common.LastException(ba)),0);
 };
_dolang();
// Six format texts; the one picked is passed unchanged to _returnformateddate during import.
_cmbdatefromat.getItems().Add((Object)("yyyymmdd"));
_cmbdatefromat.getItems().Add((Object)("yyyy-mm-dd"));
_cmbdatefromat.getItems().Add((Object)("yyyy/mm/dd"));
_cmbdatefromat.getItems().Add((Object)("ddmmyyyy"));
_cmbdatefromat.getItems().Add((Object)("dd/mm/yyyy"));
_cmbdatefromat.getItems().Add((Object)("dd-mm-yyyy"));
// ShowAndWait blocks here until the form is closed.
_show();
return "";
}
/**
 * Creates a customer category whose code and description are both the given code and returns its
 * id by looking the code up again. If that lookup finds nothing, parseDouble throws to the caller;
 * the insert's boolean result is not checked.
 */
public long  _insertintoclientcats(String _cscode) throws Exception{
Map _mapitem = null;
List _tlist = null;
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put((Object)("Code"),(Object)(_cscode));
_mapitem.Put((Object)("Description"),(Object)(_cscode));
_insertsingle("clcustomercategory",_mapitem);
_tlist = new List();
_tlist.Initialize();
_tlist.Add((Object)(_cscode));
return (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomercategory where code=?",_tlist)));
}
/**
 * The same create-and-reread pattern for an inventory category, with a GP adjustment of 0 so the
 * price formulas add nothing for this category.
 */
public long  _insertintoclinventorycategories(String _cscode) throws Exception{
Map _mapitem = null;
List _tlist = null;
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put((Object)("Code"),(Object)(_cscode));
_mapitem.Put((Object)("Description"),(Object)(_cscode));
_mapitem.Put((Object)("GPAdjustment"),(Object)(0));
_insertsingle("clinventorycategories",_mapitem);
_tlist = new List();
_tlist.Initialize();
_tlist.Add((Object)(_cscode));
return (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clinventorycategories where code=?",_tlist)));
}
/**
 * Creates a supplier record with only code and description set, then returns its id; the stock
 * import uses it when an item names an unknown supplier.
 */
public long  _insertintoclsuppliers(String _cscode) throws Exception{
Map _mapitem = null;
List _tlist = null;
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put((Object)("Code"),(Object)(_cscode));
_mapitem.Put((Object)("Description"),(Object)(_cscode));
_insertsingle("clsuppliers",_mapitem);
_tlist = new List();
_tlist.Initialize();
_tlist.Add((Object)(_cscode));
return (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where code=?",_tlist)));
}
/**
 * Creates a VAT type whose code and description are the given code and whose rate is the given
 * number, e.g. code V15 with 15.0, and returns the new id.
 */
public long  _insertintoclvattpes(String _cscode,double _vatrate) throws Exception{
Map _mapitem = null;
List _tlist = null;
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put((Object)("Code"),(Object)(_cscode));
_mapitem.Put((Object)("Description"),(Object)(_cscode));
_mapitem.Put((Object)("VatRate"),(Object)(_vatrate));
_insertsingle("clvattpes",_mapitem);
_tlist = new List();
_tlist.Initialize();
_tlist.Add((Object)(_cscode));
return (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clvattpes where code=?",_tlist)));
}
/**
 * Creates a price list with GP adjustment 0, adds clpricematrix rows for every inventory item in
 * every shop under that list, computes their prices, and returns the list id found by code.
 */
public long  _insertintopricelist(String _cscode) throws Exception{
Map _mapitem = null;
List _tlist = null;
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put((Object)("Code"),(Object)(_cscode));
_mapitem.Put((Object)("Description"),(Object)(_cscode));
_mapitem.Put((Object)("GPAdjustment"),(Object)(0));
_insertsingle("clpricelists",_mapitem);
_tlist = new List();
_tlist.Initialize();
_tlist.Add((Object)(_cscode));
// add price matrix rows for the new price list and calculate their prices
_main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP ) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0  FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clpricelists.Code)=?)) ",_tlist);
// Applies the same cost and GP formula as the stock import to the matrix rows whose PriceListCode
// equals the bound value.
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where PriceListCode=?",_tlist);
// Rounding works as in the stock import, e.g. 115 becomes 114.99, but here only sPriceIncl and
// sPriceExcl are set; PriceIncl and PriceExcl are not touched.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where PriceListCode=?",_tlist);
return (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clpricelists where code=?",_tlist)));
}
/**
 * Inserts each map of the list as one row of the table, using the given SQL connection in its own
 * transaction. Column names come from the map keys and values are bound as parameters. Any failure
 * rolls the whole batch back and is only logged; the method returns an empty string either way, so
 * callers cannot tell success from failure.
 */
public String  _insertmaps(SQL _sqquery,String _tablename,List _templist) throws Exception{
StringBuilderWrapper _sbsql = null;
StringBuilderWrapper _sbcolumns = null;
StringBuilderWrapper _sbtokens = null;
List _args = null;
int _i = 0;
Map _m = null;
int _j = 0;
Object _key = null;
Object _value = null;
_sbsql = new StringBuilderWrapper();
_sbcolumns = new StringBuilderWrapper();
_sbtokens = new StringBuilderWrapper();
// Guards against a list holding the same map twice; only the first two entries are compared, and
// the whole call is skipped if they are equal.
if (_templist.getSize()>1 && (_templist.Get(0)).equals(_templist.Get(1))) { 
Common.LogImpl("3142802949","Same Map found twice in list. Each item in the list should include a different map object.",0);
return "";
 };
_sqquery.BeginTransaction();
try {
final int limit6 = _templist.getSize()-1;
for (_i = 0; _i <= limit6; _i++) {
_sbsql.Initialize();
_sbcolumns.Initialize();
_sbtokens.Initialize();
_args = new List();
_args.Initialize();
// The table name is wrapped in square brackets and each column in backticks, e.g. INSERT INTO
// [temps] (`C0`, `userid`) VALUES (?, ?).
_sbsql.Append("INSERT INTO ["+_tablename+"] (");
// Items must be raw map objects, as added through getObject; each is wrapped again to read its
// keys and values in insertion order.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_templist.Get(_i)));
final int limit18 = _m.getSize()-1;
for (_j = 0; _j <= limit18; _j++) {
_key = _m.GetKeyAt(_j);
_value = _m.GetValueAt(_j);
if (_j>0) { 
_sbcolumns.Append(", ");
_sbtokens.Append(", ");
 };
_sbcolumns.Append(_escapefield(BA.ObjectToString(_key)));
_sbtokens.Append("?");
_args.Add(_value);
 }
_sbsql.Append(_sbcolumns.ToString());
_sbsql.Append(") VALUES (");
_sbsql.Append(_sbtokens.ToString());
_sbsql.Append(")");
// Only the first statement is logged, which keeps the log short for large batches.
if (_i==0) { 
Common.LogImpl("3142802981","InsertMaps (first query out of "+BA.NumberToString(_templist.getSize())+"): "+_sbsql.ToString(),0);
 };
_sqquery.ExecNonQuery2(_sbsql.ToString(),_args);
 }
_sqquery.TransactionSuccessful();
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
Common.LogImpl("3142802986",BA.ObjectToString(Common.LastException(ba)),0);
_sqquery.Rollback();
 };
return "";
}
/**
 * Builds one INSERT from the map's keys and values in their order and runs it on _main._sqdb
 * without starting a transaction, so inside a caller's transaction it is committed or rolled back
 * with it. Returns true when the statement runs and false on any exception, e.g. an unknown
 * column.
 */
public boolean  _insertsingle(String _tablename,Map _m) throws Exception{
StringBuilderWrapper _sbsql = null;
StringBuilderWrapper _sbcolumns = null;
StringBuilderWrapper _sbtokens = null;
List _args = null;
int _j = 0;
Object _key = null;
Object _value = null;
_sbsql = new StringBuilderWrapper();
_sbcolumns = new StringBuilderWrapper();
_sbtokens = new StringBuilderWrapper();
try {
_sbsql.Initialize();
_sbcolumns.Initialize();
_sbtokens.Initialize();
_args = new List();
_args.Initialize();
// For a two-key map this gives INSERT INTO  clsuppliers (`Code`, `Description`) VALUES (?, ?); an
// empty map gives () VALUES ().
_sbsql.Append("INSERT INTO  "+_tablename+" (");
final int limit12 = _m.getSize()-1;
for (_j = 0; _j <= limit12; _j++) {
_key = _m.GetKeyAt(_j);
_value = _m.GetValueAt(_j);
if (_j>0) { 
_sbcolumns.Append(", ");
_sbtokens.Append(", ");
 };
_sbcolumns.Append(_escapefield(BA.ObjectToString(_key)));
_sbtokens.Append("?");
_args.Add(_value);
 }
_sbsql.Append(_sbcolumns.ToString());
_sbsql.Append(") VALUES (");
_sbsql.Append(_sbtokens.ToString());
_sbsql.Append(")");
_main._sqdb.ExecNonQuery2(_sbsql.ToString(),_args);
return __c.True;
 } 
       catch (Exception e58) {
			ba.setLastException(e58);
return __c.False;
 }
}
/**
 * Clears the table and, for a real selection, starts reading the chosen sheet in the background;
 * the rows arrive in _sheet_valuesavailable. An index of -1, as when the selection is cleared,
 * only empties the table.
 */
public String  _lsttable_selectedindexchanged(int _index) throws Exception{
WorkbookWrapper.AbsSheetWrapper.SheetWrapper _sheet = null;
_table1.getItems().Clear();
if (_index>-1) { 
_progress1.setVisible(__c.True);
_sheet = new WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
// The sheet is found by the selected list text, which _book_ready used as its key in _sheets.
_sheet = (WorkbookWrapper.AbsSheetWrapper.SheetWrapper) AbsObjectWrapper.ConvertToWrapper(new WorkbookWrapper.AbsSheetWrapper.SheetWrapper(), (Sheet)(_sheets.Get((Object)(_lsttable.getSelectedItem()))));
_sheet.GetAllAsync(ba,"Sheet");
// Reset so the next policy import copies this sheet into temps rather than using an older copy.
_tablehasbeencreated = __c.False;
 };
return "";
}
/**
 * Lets the user choose an .xls file and starts loading it asynchronously, with _book_ready raised
 * when done. An empty path, as returned when no file is chosen, changes nothing.
 */
public String  _mnuopen_action() throws Exception{
String _path = "";
_path = _fc.ShowOpen(_frm);
if ((_path).equals("") == false) { 
_progress1.setVisible(__c.True);
_lblfile.setText("Excel file: "+_path);
_book.InitializeAsync(ba,"book","",_path);
// Old sheet names are cleared at once so the list shows only the new workbook's sheets after
// _book_ready fills it.
_lsttable.getItems().Clear();
 };
return "";
}
/**
 * Sets the policy's CurrentStatus to the given text, by id. Cancelled and lapsed also set
 * PolicyActive to No, and "Policy activated by Underwriter" sets it to Yes; any other status
 * leaves PolicyActive as it is.
 */
public String  _policyactionsupdatestatusonpolicy(String _newstatus,long _policyid) throws Exception{
Map _dlg1 = null;
Map _mapitem = null;
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put((Object)("CurrentStatus"),(Object)(_newstatus));
if (_newstatus.equals("Policy Cancelled")) { 
_mapitem.Put((Object)("PolicyActive"),(Object)("No"));
 };
if (_newstatus.equals("Policy Lapsed")) { 
_mapitem.Put((Object)("PolicyActive"),(Object)("No"));
 };
if (_newstatus.equals("Policy activated by Underwriter")) { 
_mapitem.Put((Object)("PolicyActive"),(Object)("Yes"));
 };
_dlg1 = new Map();
_dlg1.Initialize();
_dlg1.Put((Object)("id"),(Object)(_policyid));
_dbutils._updaterecord2("clcustomerpolicies",_mapitem,_dlg1);
return "";
}
/**
 * Writes the current table to 1.xls in the app directory on a sheet named Movies: a formatted
 * header row with the column names in row 0, then every cell as centred text from row 1 on, so
 * table row index 0 lands in sheet row 1.
 */
public String  _savetable() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _ww = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _headerfont = null;
int _i = 0;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cf = null;
int _rowcounter = 0;
BA.IterableList _tlist = null;
Object[] _row = null;
String _s = "";
_ww = new WorkbookWrapper.WritableWorkbookWrapper();
_ww.Initialize(File.getDirApp(),"1.xls");
_sheet = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_sheet = _ww.AddSheet("Movies",(int) (0));
_headerfont = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_headerfont.Initialize2(_headerfont.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_headerfont.COLOR_GREEN);
_headerfont.setHorizontalAlignment(_headerfont.HALIGN_CENTRE);
_headerfont.SetBorder(_headerfont.BORDER_ALL,_headerfont.BORDER_STYLE_MEDIUM,_headerfont.COLOR_BLACK);
_headerfont.SetBorder(_headerfont.BORDER_BOTTOM,_headerfont.BORDER_STYLE_THICK,_headerfont.COLOR_BLUE);
_headerfont.setVertivalAlignment(_headerfont.VALIGN_CENTRE);
_headerfont.setBackgroundColor(_headerfont.COLOR_GREY_25_PERCENT);
// Every column is set to width 15, after which column 1 is widened to 40.
final int limit64 = _table1.getColumnsCount()-1;
for (_i = 0; _i <= limit64; _i++) {
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell.InitializeText(_i,(int) (0),_table1.GetColumnHeader(_i));
_cell.SetCellFormat(_headerfont);
_sheet.AddCell(_cell.getObject());
_sheet.SetColumnWidth(_i,(int) (15));
 }
_sheet.SetColumnWidth((int) (1),(int) (40));
_sheet.SetRowHeight((int) (0),(float) (15));
_cf = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cf.Initialize();
_cf.setHorizontalAlignment(_cf.HALIGN_CENTRE);
_rowcounter = (int) (0);
_tlist = _table1.getItems();
final int groupLen81 = _tlist.getSize();
for (int index81 = 0; index81 < groupLen81; index81++){
_row = (Object[])(_tlist.Get(index81));
final int limit82 = _row.length-1;
for (_i = 0; _i <= limit82; _i++) {
_s = BA.ObjectToString(_row[_i]);
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell.InitializeText(_i,(int) (_rowcounter+1),_s);
_cell.SetCellFormat(_cf);
_sheet.AddCell(_cell.getObject());
 }
_rowcounter = (int) (_rowcounter+1);
 }
_ww.Write();
_ww.Close();
return "";
}
/**
 * Event for the sheet read started in _lsttable_selectedindexchanged. The first row becomes the
 * column headers and every later row a table item, after which every column gets the fixed width.
 * A failed read only logs the last exception.
 */
public String  _sheet_valuesavailable(boolean _success,List _values) throws Exception{
String[] _row = null;
int _i = 0;
_progress1.setVisible(__c.False);
if (_success) { 
final int limit2 = _values.getSize()-1;
for (_i = 0; _i <= limit2; _i++) {
_row = (String[])(_values.Get(_i));
// the first row holds the column headers
if (_i==0) { 
_table1.SetColumns(Common.ArrayToList(_row));
 }else {
// Rows are added as String arrays; other methods read them as Object arrays, which Java allows,
// but any value written back into them must be a String.
_table1.getItems().Add((Object)(_row));
 };
 }
// Called directly with the current size only to apply the column widths; the arguments are not
// used.
_table1_resize(_table1.getWidth(),_table1.getHeight());
 }else {
Common.LogImpl("3142409741",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Blocks until the form closes, because the form is shown modally with ShowAndWait.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
/**
 * Uses the OK-only frmdialogok rather than frmdialog. It is called on a bad row by the import
 * modes and also before any transaction exists, when no date format has been chosen.
 */
public String  _showanerror(String _error) throws Exception{
frmdialogok _frm1 = null;
// An error stops the import: the lines of the open transaction are undone.
_main._sqdb.Rollback();
_frm1 = new frmdialogok();
_frm1._initialize(ba,_main._mainform,_main._lt._dot("Error"),_error,"");
_frm1._show();
return "";
}
/**
 * Gives every column the same width of 150, whatever width and height are passed in.
 */
public String  _table1_resize(double _width,double _height) throws Exception{
int _i = 0;
double _columnwidth = 150.0;
final int limit1 = _table1.getColumnsCount()-1;
for (_i = 0; _i <= limit1; _i++) {
_table1.SetColumnWidth(_i,_columnwidth);
 }
return "";
}
}
