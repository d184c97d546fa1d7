/*
 * A modal window loads an .xls workbook and lists its sheets, shows the chosen sheet in a table,
 * and sends one SMS per row by filling a template's <<n>> placeholders from that row.
 * _mnuopen_action opens the workbook asynchronously, and _book_ready fills _sheets and the sheet
 * list. A list selection reads that sheet asynchronously into _sheet_valuesavailable, which builds
 * the table columns and rows. _btnimport_action starts the resumable _senthesmss, which walks the
 * table rows, looks up each customer and waits for every send to complete. Templates are loaded
 * and saved in clsmstemplates through _btnopen_click and _btnsave_click, which share _templateid
 * (0 meaning a new template).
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
import anywheresoftware.b4j.objects.ButtonWrapper;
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
import anywheresoftware.b4j.objects.TextInputControlWrapper;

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

public class frmbulksms extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table loaded by reflection on the first instance and then handed to every later
     * instance's ba.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only once per instance, then runs _class_globals directly by reflection in
     * shell mode or through raiseEvent2 otherwise. Either way every widget field is a fresh
     * wrapper before _initialize loads the layout.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmbulksms", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.frmbulksms.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public JFX _fx = null;
    public Form _frm = null;
    public ListViewWrapper _lsttable = null;
    public LabelWrapper _lblfile = null;
    public FileChooserWrapper _fc = null;
    public WorkbookWrapper _book = null;
    /**
     * Maps each sheet name to its raw jxl Sheet object; _book_ready fills it and
     * _lsttable_selectedindexchanged reads it back by the selected name.
     */
    public Map _sheets = null;
    public TableViewWrapper _table1 = null;
    public ProgressIndicatorWrapper _progress1 = null;
    /**
     * Cleared when a new sheet is chosen and set only after _bringthesheetintotemptable succeeds.
     */
    public boolean _tablehasbeencreated = false;
    public ButtonWrapper _btnimport = null;
    /**
     * Id of the clsmstemplates row whose text is in _smsmessage; 0 makes _btnsave_click insert a
     * new row instead of updating one.
     */
    public long _templateid = 0L;
    public ButtonWrapper _btnclose = null;
    public ButtonWrapper _mnuopen = null;
    public LabelWrapper _lblinfo = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    public TextInputControlWrapper.TextAreaWrapper _smsmessage = null;
    public ButtonWrapper _btnopen = null;
    public ButtonWrapper _btnsave = null;
    public ButtonWrapper _btnresultscheck = null;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;

/**
 * Raised when _book.InitializeAsync (event prefix "book") finishes. The sheet list is already
 * cleared by _mnuopen_action, so on success it ends up holding exactly this workbook's sheet
 * names, in workbook order.
 */
public String  _book_ready(boolean _success) throws Exception{
WorkbookWrapper.AbsSheetWrapper.SheetWrapper _b = null;
int _i = 0;
_progress1.setVisible(__c.False);
if (_success) { 
_sheets.Initialize();
{
final int step6 = 1;
// A workbook with no sheets gives a limit of -1, so the loop does not run and the list stays
// empty.
final int limit6 = (int) (_book.getNumberOfSheets()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_b = new WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
_b = _book.GetSheet(_i);
_sheets.Put((Object)(_b.getName()),(Object)(_b.getObject()));
_lsttable.getItems().Add((Object)(_b.getName()));
 }
};
 }else {
_lblfile.setText("Error loading file.");
 };
return "";
}
/**
 * Copies every table row into the temps table for the current user and returns whether that
 * worked. It first deletes that user's old rows, adds a text column c0, c1 and so on for each
 * table column, builds one map per row, inserts the maps through _dbutils._insertmaps, and then
 * trims the stored values. Only the ALTER and final UPDATE failures are tolerated; any other
 * exception returns false and leaves _tablehasbeencreated unchanged.
 */
public boolean  _bringthesheetintotemptable() throws Exception{
List _h2 = null;
SQL _mysql = null;
Object[] _l = null;
int _j = 0;
Map _h4 = null;
jstringfunctions _mystring = null;
String _stemp = "";
int _i = 0;
SQL.ResultSetWrapper _cur = null;
String _update = "";
int _z = 0;
_h2 = new List();
_mysql = new SQL();
try { 
_h2.Initialize();
_mysql = _main._sqdb;
_mysql.ExecNonQuery("delete from temps where userid="+BA.NumberToString(_main._csuserid));
try { 
// Reading item 0 throws on an empty table, which lands in the catch below and returns false before
// any insert.
_l = (Object[])(_table1.getItems().Get((int) (0)));
// add one text column per table column; columns that already exist make the statement fail and are skipped
{
final int step11 = 1;
final int limit11 = (int) (_table1.getColumnsCount()-1);
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
try { 
// Adding a column that already exists throws, which is caught per column, so repeated imports
// reuse the columns created earlier.
_mysql.ExecNonQuery("\n"+"\t\t\t\t\t    ALTER TABLE temps\tADD COLUMN c"+__c.SmartStringFormatter("",(Object)(_i))+"  VARCHAR(254);\n"+"\t\t\t\t\t");
 } 
       catch (Exception e15) {
			ba.setLastException(e15); };
 }
};
_h4 = new Map();
_mystring = new jstringfunctions();
{
final int step23 = 1;
final int limit23 = (int) (_table1.getItems().getSize()-1);
for (_i = (int) (0); (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
_l = (Object[])(_table1.getItems().Get(_i));
_h4.Initialize();
{
final int step25 = 1;
final int limit25 = (int) (_l.length-1);
for (_j = (int) (0); (step25 > 0 && _j <= limit25) || (step25 < 0 && _j >= limit25); _j = ((int)(0 + _j + step25)) ) {
_stemp = BA.ObjectToString(_l[_j]);
_stemp = _mystring._rtrim(_stemp);
_stemp = _mystring._ltrim(_stemp);
// The value is already trimmed on both sides. A leading apostrophe removes every apostrophe in it,
// so "'O'Neil" becomes "ONeil", while "O'Neil" is kept as is.
if ((_mystring._left(_stemp,(long) (1))).equals("'")) { 
_stemp = _stemp.replace("'","");
 };
// Keys follow the cell position, so a three-cell row becomes C0, C1 and C2, plus userid added
// below.
_h4.Put((Object)("C"+BA.NumberToString(_j)),(Object)(_stemp));
 }
};
_h4.Put((Object)("userid"),(Object)(_main._csuserid));
_h2.Add(_h4.getObject());
 }
};
_dbutils._insertmaps("temps",_h2);
_cur = new SQL.ResultSetWrapper();
_cur = _mysql.ExecQuery("select * from temps limit 1");
// C0 is always trimmed by name. The loop below adds every result-set column from index 2 on, so
// result columns 0 and 1 are trimmed only if one of them is C0. If temps has no rows, NextRow is
// false and only C0 is trimmed.
_update = "UPDATE temps set C0 =TRIM(CHAR(9) FROM TRIM(C0))";
// strip tabs and blanks from every imported column
if (_cur.NextRow()) { 
{
final int step53 = 1;
final int limit53 = (int) (_cur.getColumnCount()-1);
for (_z = (int) (2); (step53 > 0 && _z <= limit53) || (step53 < 0 && _z >= limit53); _z = ((int)(0 + _z + step53)) ) {
_update = _update+","+_cur.GetColumnName(_z)+" =TRIM(CHAR(9) FROM TRIM("+_cur.GetColumnName(_z)+"))";
 }
};
 };
_update = _update+"where id>0";
// A failing UPDATE is recorded but does not change the returned result.
try { 
_mysql.ExecNonQuery(_update);
 } 
       catch (Exception e66) {
			ba.setLastException(e66); };
 } 
       catch (Exception e68) {
			ba.setLastException(e68);
return __c.False;
 };
 } 
       catch (Exception e72) {
			ba.setLastException(e72);
return __c.False;
 };
_tablehasbeencreated = __c.True;
return __c.True;
}
/**
 * Closing the form ends the ShowAndWait in _show, so the caller of _initialize continues.
 */
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
public String  _btnimport_action() throws Exception{
// Returns as soon as the resumable sub reaches its first Wait For; the sending goes on in the
// background of the event loop.
_senthesmss();
return "";
}
/**
 * Opens a lookup over clsmstemplates with the id column at width 0 and the description at 250. A
 * non-numeric lookup result fails to parse and is treated as 0. A found id loads that template's
 * text, and 0 clears the editor and _templateid. An id with no matching row leaves both unchanged.
 */
public String  _btnopen_click() throws Exception{
long _selectedid = 0L;
frmlookup _lu = null;
List _headers = null;
List _tableheaderswidths = null;
SQL.ResultSetWrapper _cur = null;
_selectedid = 0L;
_lu = new frmlookup();
_headers = new List();
_headers.Initialize();
_headers.Add((Object)("id"));
_headers.Add((Object)("Description"));
_tableheaderswidths = new List();
_tableheaderswidths.Initialize();
_tableheaderswidths.Add((Object)(0));
_tableheaderswidths.Add((Object)(250));
_lu._initialize(ba,_main._mainform,"Tempplates","SELECT *  FROM clsmstemplates",_headers,"SMSMessage",(long)(1),(long)(0),"",__c.False,_tableheaderswidths,"non",__c.False);
try { 
_selectedid = (long)(Double.parseDouble(_lu._show()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_selectedid = (long) (0);
 };
if (_selectedid!=0) { 
_cur = new SQL.ResultSetWrapper();
_cur = _main._sqdb.ExecQuery("Select * from clsmstemplates where id="+BA.NumberToString(_selectedid));
if (_cur.NextRow()) { 
_templateid = _selectedid;
_smsmessage.setText(_cur.GetString("SMSMessage"));
 };
 }else {
_templateid = (long) (0);
_smsmessage.setText("");
 };
return "";
}
public String  _btnresultscheck_click() throws Exception{
SQL.ResultSetWrapper _cur = null;
// Initializes _main._sms on demand before use.
if (_main._sms.IsInitialized()==__c.False) { 
_main._sms._initialize(ba);};
_cur = new SQL.ResultSetWrapper();
_cur = _main._sqdb.ExecQuery("select distinct DATE_FORMAT(TriggerDate,'%d/%m/%Y') AS niceDate from clcustomercoms where status is null");
// The query only decides whether replies are fetched at all: any clcustomercoms row with a null
// status triggers one _getreplies call, and the formatted dates are not read.
if (_cur.NextRow()) { 
_main._sms._getreplies("2020/09/04");
 };
return "";
}
public String  _btnsave_click() throws Exception{
Map _ds = null;
Map _result_key = null;
_ds = new Map();
// a template id of 0 means a new template
if (_templateid==0) { 
_ds.Initialize();
_ds.Put((Object)("SMSMessage"),(Object)(_smsmessage.getText()));
_dbutils._insertsingle("clsmstemplates",_ds,__c.False);
// Takes max(id) as the new row's id, so later saves in this window update that row instead of
// inserting again.
_templateid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clsmstemplates")));
 }else {
_result_key = new Map();
_result_key.Initialize();
_result_key.Put((Object)("id"),(Object)(_templateid));
_ds.Initialize();
_ds.Put((Object)("SMSMessage"),(Object)(_smsmessage.getText()));
_dbutils._updaterecord2("clsmstemplates",_ds,_result_key);
 };
return "";
}
/**
 * Runs from innerInitialize before the layout is loaded, replacing every widget field with an
 * unbound wrapper and resetting the template id and table flag.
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
_tablehasbeencreated = false;
_btnimport = new ButtonWrapper();
_templateid = 0L;
_btnclose = new ButtonWrapper();
_mnuopen = new ButtonWrapper();
_lblinfo = new LabelWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_smsmessage = new TextInputControlWrapper.TextAreaWrapper();
_btnopen = new ButtonWrapper();
_btnsave = new ButtonWrapper();
_btnresultscheck = new ButtonWrapper();
return "";
}
public String  _dolang() throws Exception{
// Wraps the root anchor pane so the recursive translator can walk it.
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
return "";
}
// Translates the text of every button and label in the pane; labels tagged "s" are left as they are.
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _p) throws Exception{
BA.IterableList _b = null;
NodeWrapper.ConcreteNodeWrapper _n = null;
LabelWrapper _l = null;
ButtonWrapper _b1 = null;
int _i = 0;
_n = new NodeWrapper.ConcreteNodeWrapper();
_l = new LabelWrapper();
_b1 = new ButtonWrapper();
_b = _p.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_b.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
// Each node is checked against Pane, Button and Label independently, so a node is recursed into
// and also relabelled if it matches more than one.
_n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_b.Get(_i)));
if (_n.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_n.getObject())));};
if (_n.getObjectOrNull() instanceof Button) { 
_b1 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_n.getObject()));
_b1.setText(_main._lt._dot(_b1.getText()));};
if (_n.getObjectOrNull() instanceof Label) { 
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_n.getObject()));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};}
;
 }
};
return "";
}
public String  _escapefield(String _s) throws Exception{
// Used by _insertmaps to quote each column name in backticks; the name itself is inserted
// unchanged.
return "`"+_s+"`";
}
/**
 * innerInitialize must run first so the fields exist before Initialize and LoadLayout use them.
 * The window takes its size from pnld's preferred size, so the layout must contain that pane. The
 * file chooser offers only *.xls files. Because _show uses ShowAndWait, this method returns only
 * after the window is closed.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainfrm) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",(double)(0),(double)(0));
_frm.setResizable(__c.False);
_frm.SetOwner(_mainfrm);
_frm.getRootPane().LoadLayout(ba,"frmBulkSMS");
_frm.setWindowHeight(_pnld.getPrefHeight());
_frm.setWindowWidth(_pnld.getPrefWidth());
_progress1.setVisible(__c.False);
_fc.Initialize();
_fc.SetExtensionFilter("Excel File",__c.ArrayToList(new String[]{"*.xls"}));
_templateid = (long) (0);
_lblinfo.setText(_main._lt._dot("Create Bulk SMS's"));
_dolang();
_show();
return "";
}
/**
 * Inserts each map of the list as one parameterized row, all inside one transaction. For example,
 * {C0: "a", userid: 5} gives INSERT INTO [temps] (`C0`, `userid`) VALUES (?, ?) with args a and 5.
 * Any failure is logged and rolls back the whole batch without rethrowing. An empty list commits
 * an empty transaction.
 */
public String  _insertmaps(SQL _sql,String _tablename,List _list) throws Exception{
int _i = 0;
Map _m = null;
int _j = 0;
String _key = "";
Object _value = null;
StringBuilderWrapper _sb = null;
StringBuilderWrapper _sbf = null;
StringBuilderWrapper _sbq = null;
List _args = null;
_sb = new StringBuilderWrapper();
_sbf = new StringBuilderWrapper();
_sbq = new StringBuilderWrapper();
// Only the first two items are compared, which catches the common case of adding one reused map
// object repeatedly.
if (_list.getSize()>1 && (_list.Get((int) (0))).equals(_list.Get((int) (1)))) { 
__c.LogImpl("372155141","Same Map found twice in list. Each item in the list should include a different map object.",0);
return "";
 };
_sql.BeginTransaction();
try { 
{
final int step7 = 1;
final int limit7 = (int) (_list.getSize()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_sb.Initialize();
_sbf.Initialize();
_sbq.Initialize();
_args = new List();
_args.Initialize();
_sb.Append("INSERT INTO [" + _tablename + "] (");
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list.Get(_i)));
{
final int step13 = 1;
final int limit13 = (int) (_m.getSize()-1);
for (_j = (int) (0); (step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13); _j = ((int)(0 + _j + step13)) ) {
_key = BA.ObjectToString(_m.GetKeyAt(_j));
_value = _m.GetValueAt(_j);
if (_j>0) { 
_sbf.Append(", ");
_sbq.Append(", ");
 };
_sbf.Append(_escapefield(_key));
_sbq.Append("?");
_args.Add(_value);
 }
};
_sb.Append(_sbf.ToString());
_sb.Append(") VALUES (");
_sb.Append(_sbq.ToString());
_sb.Append(")");
if (_i==0) { 
// Only the first statement is logged, with the total count, to keep large imports from flooding
// the log.
__c.LogImpl("372155173","InsertMaps (first query out of "+BA.NumberToString(_list.getSize())+"): "+_sb.ToString(),0);};
_sql.ExecNonQuery2(_sb.ToString(),_args);
 }
};
_sql.TransactionSuccessful();
 } 
       catch (Exception e46) {
			ba.setLastException(e46);
__c.LogImpl("372155178",BA.ObjectToString(__c.LastException(ba)),0);
_sql.Rollback();
 };
return "";
}
/**
 * Always empties the table. Index -1 (no selection) leaves it empty, while any other index reads
 * the named sheet asynchronously. The rows then arrive in _sheet_valuesavailable through the
 * "Sheet" event prefix, and the temps copy is marked stale.
 */
public String  _lsttable_selectedindexchanged(int _index) throws Exception{
WorkbookWrapper.AbsSheetWrapper.SheetWrapper _s = null;
_table1.getItems().Clear();
if (_index>-1) { 
_progress1.setVisible(__c.True);
_s = new WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
_s = (WorkbookWrapper.AbsSheetWrapper.SheetWrapper) AbsObjectWrapper.ConvertToWrapper(new WorkbookWrapper.AbsSheetWrapper.SheetWrapper(), (Sheet)(_sheets.Get(_lsttable.getSelectedItem())));
_s.GetAllAsync(ba,"Sheet");
_tablehasbeencreated = __c.False;
 };
return "";
}
public String  _mnuopen_action() throws Exception{
String _f = "";
// An empty path from the chooser leaves the current workbook, list and label unchanged.
_f = _fc.ShowOpen(_frm);
if ((_f).equals("") == false) { 
_progress1.setVisible(__c.True);
_lblfile.setText("Excel file: "+_f);
// Loading continues in _book_ready; the sheet list is cleared right away so stale names never mix
// with the new workbook's.
_book.InitializeAsync(ba,"book","",_f);
_lsttable.getItems().Clear();
 };
return "";
}
/**
 * Builds the message for one row by replacing <<n>> with that row's cell n. For message "Hi <<1>>,
 * due <<2>>" and row ["C001", "Ann", "50"], the result is "Hi Ann, due 50". <<0>> is never
 * replaced, and a null cell becomes "" through _checknull. A row shorter than the column count
 * throws for the missing index, which is caught, so that placeholder stays in the text.
 */
public String  _parsetabledata(long _row) throws Exception{
String _tmp = "";
Object[] _l = null;
int _j = 0;
String _temp = "";
_tmp = _smsmessage.getText();
_l = (Object[])(_table1.getItems().Get((int) (_row)));
// replace each <<n>> placeholder with the value of column n; column 0 is skipped
{
final int step4 = 1;
final int limit4 = (int) (_table1.getColumnsCount()-1);
for (_j = (int) (1); (step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4); _j = ((int)(0 + _j + step4)) ) {
try { 
_temp = _tmp.replace("<<"+BA.NumberToString(_j)+">>",_functions._checknull(BA.ObjectToString(_l[_j]),""));
_tmp = _temp;
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
 };
 }
};
return _tmp;
}
/**
 * Writes the table to "1.xls" in the app folder, on a sheet named "Movies". Row 0 holds the column
 * headers in a bordered grey header format, and each table row r goes to sheet row r+1 with
 * centered plain cells. Every column gets width 15, then column 1 is widened to 40.
 */
public String  _savetable() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _book = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _s = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cfc = null;
int _i = 0;
int _j = 0;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
int _k = 0;
int _r = 0;
Object[] _l = null;
BA.IterableList group13;
int index13;
int groupLen13;
_book = new WorkbookWrapper.WritableWorkbookWrapper();
_book.Initialize(__c.File.getDirApp(),"1.xls");
_s = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_s = _book.AddSheet("Movies",(int) (0));
_cfc = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_i = 0;
_j = 0;
_cfc.Initialize2(_cfc.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_cfc.COLOR_GREEN);
_cfc.setHorizontalAlignment(_cfc.HALIGN_CENTRE);
_cfc.SetBorder(_cfc.BORDER_ALL,_cfc.BORDER_STYLE_MEDIUM,_cfc.COLOR_BLACK);
_cfc.SetBorder(_cfc.BORDER_BOTTOM,_cfc.BORDER_STYLE_THICK,_cfc.COLOR_BLUE);
_cfc.setVertivalAlignment(_cfc.VALIGN_CENTRE);
_cfc.setBackgroundColor(_cfc.COLOR_GREY_25_PERCENT);
_j = (int) (0);
// header row
{
final int step17 = 1;
final int limit17 = (int) (_table1.getColumnsCount()-1);
for (_i = (int) (0); (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell.InitializeText(_j,(int) (0),_table1.GetColumnHeader(_i));
_cell.SetCellFormat(_cfc);
_s.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_s.SetColumnWidth(_j,(int) (15));
_j = (int) (_j+1);
 }
};
_s.SetColumnWidth((int) (1),(int) (40));
_s.SetRowHeight((int) (0),(float) (15));
_cfc = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cfc.Initialize();
_cfc.setHorizontalAlignment(_cfc.HALIGN_CENTRE);
_r = (int) (0);
// one sheet row per table row, starting below the header
group13 = _table1.getItems();
index13 = 0;
groupLen13 = group13.getSize();
for (; index13 < groupLen13; index13++){
_l = (Object[])(group13.Get(index13));
_k = (int) (0);
for (Object _v : _l) {
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell.InitializeText(_k,(int) (_r+1),BA.ObjectToString(_v));
_cell.SetCellFormat(_cfc);
_s.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_k = (int) (_k+1);
 }
_r = (int) (_r+1);
 }
;
_book.Write();
_book.Close();
return "";
}
/**
 * Starts the state machine at once and returns its wrapper, so callers may Wait For its
 * completion.
 */
public Common.ResumableSubWrapper  _senthesmss() throws Exception{
ResumableSub_senthesmss rsub = new ResumableSub_senthesmss(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends one SMS per customer matched by each table row and shows progress in _main._fm_info,
 * initializing it with this form as owner when needed. Each send is awaited before the next
 * customer or row is handled. An exception inside a row turns the info text red, logs the error
 * and moves on to the next row.
 */
public static class ResumableSub_senthesmss extends BA.ResumableSub {
public ResumableSub_senthesmss(b4ja.example.frmbulksms parent) {
this.parent = parent;
}
b4ja.example.frmbulksms parent;
long _smscount = 0L;
long _linenum = 0L;
SQL.ResultSetWrapper _cur = null;
List _lst = null;
int _i = 0;
Object[] _row = null;
String _result = "";
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Runs states until a Wait For returns control or state -1 finishes the sub; resume is called
    // again with the event's result.
    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
state = 1;
break;

case 1:
//if
state = 6;
if (parent._main._fm_info.IsInitialized()==parent.__c.False) { 
state = 3;
}
break;

case 3:
state = 6;
parent._main._fm_info._initialize(ba,parent._frm);
break;

case 6:
state = 7;
parent._main._fm_info._show("Processing SMS's",(long) (180));
_smscount = (long) (0);
_linenum = (long) (1);
parent._progress1.setVisible(parent.__c.True);
_cur = new SQL.ResultSetWrapper();
_lst = new List();
_lst.Initialize();
break;

case 7:
//for
state = 20;
step9 = 1;
// An empty table gives -1, so state 21 goes straight to state 20 and only "All Done" is shown.
limit9 = (int) (parent._table1.getItems().getSize()-1);
_i = (int) (0) ;
state = 21;
break;

case 9:
state = 10;
break;

case 10:
//try
state = 19;
// While catchState is 18, any exception in the row's body resumes at state 18 instead of leaving
// the sub.
catchState = 18;
state = 12;
break;

case 12:
state = 13;
catchState = 18;
_row = (Object[])(parent._table1.getItems().Get(_i));
_lst.Clear();
// the first column holds the customer code
_lst.Add(_row[(int) (0)]);
// Matching uses LIKE, so a code containing % or _ acts as a pattern and can match several
// customers, each of which gets a message.
_cur = parent._main._sqdb.ExecQuery2("select id,Phone1 from clcustomers where code like ?",_lst);
break;

case 13:
//if
state = 16;
if (_cur.NextRow()) { 
state = 15;
}
break;

case 15:
state = 13;
_smscount = (long) (_smscount+1);
parent._main._fm_info._updatetext("Doing "+BA.NumberToString(_smscount)+" for Client "+BA.ObjectToString(_row[(int) (0)]));
parent._main._fm_info._updatecolor("Green");
// Suspends until a Complete event is raised whose sender is the object returned by
// _sendcustomersmsnow; resume then enters state 23 with the event's string in result[0].
parent.__c.WaitFor("complete", ba, this, (Object)(parent._functions._sendcustomersmsnow(_cur.GetString("id"),"SMS",parent._parsetabledata(_i),_cur.GetString("Phone1"))));
this.state = 23;
return;

case 23:
this.state = 13;
_result = (String) result[0];
break;

case 16:
state = 19;
// After the last row this shows "All Done" and allows closing; state 20 then does the same again
// when the loop ends.
if (_i >= limit9) {
parent._main._fm_info._updatetext("All Done");
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
}
break;

case 18:
state = 19;
catchState = 0;
parent._main._fm_info._updatetext("This one went bad");
parent._main._fm_info._updatecolor("Red");
parent.__c.LogImpl("371958556",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 19:
state = 22;
catchState = 0;
break;

case 20:
state = -1;
parent._main._fm_info._updatetext("All Done");
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
break;

case 21:
state = 20;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) state = 9;
break;

case 22:
state = 21;
_i = (int) (0+_i+step9) ;
break;
}
        }
        catch (Exception e0) {
            // catchState 0 means the failing code was outside the row's try, so the exception
            // leaves the sub.
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
}

}
}
// Event raised by the Wait For in _senthesmss.
public void  _complete(String _res) throws Exception{
}
/**
 * Receives the sheet as a list of String[] rows. Row 0 becomes the columns, and every later row is
 * added unchanged as a table item. A failed read only logs the last exception, leaving the table
 * empty from the earlier clear.
 */
public String  _sheet_valuesavailable(boolean _success,List _values) throws Exception{
String[] _row = null;
List _headers = null;
List _columns = null;
int _i = 0;
int _j = 0;
_progress1.setVisible(__c.False);
if (_success) { 
{
final int step3 = 1;
final int limit3 = (int) (_values.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_row = (String[])(_values.Get(_i));
// the first row holds the column headers, each prefixed with its <<n>> placeholder
if (_i==0) { 
_headers = new List();
_headers.Initialize();
_headers.AddAll(__c.ArrayToList(_row));
_columns = new List();
_columns.Initialize();
{
final int step9 = 1;
final int limit9 = (int) (_headers.getSize()-1);
for (_j = (int) (0); (step9 > 0 && _j <= limit9) || (step9 < 0 && _j >= limit9); _j = ((int)(0 + _j + step9)) ) {
// The header is prefixed with its index so the user sees which placeholder to type: "Name" in
// column 1 becomes "<<1>>Name".
_columns.Add((Object)("<<"+BA.NumberToString(_j)+">>"+BA.ObjectToString(_headers.Get(_j))));
 }
};
_table1.SetColumns(_columns);
 }else {
_table1.getItems().Add((Object)(_row));
 };
 }
};
// Spreads the new columns evenly over the current table width.
_table1_resize(_table1.getWidth(),_table1.getHeight());
 }else {
__c.LogImpl("371696408",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}

public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
/**
 * Shows a modal dialog owned by the main form with a translated "Error" title and the given text.
 */
public String  _showanerror(String _e) throws Exception{
frmdialog _fr = null;
_fr = new frmdialog();
_fr._initialize(ba,_main._mainform,_main._lt._dot("Error"),_e,"");
_fr._show();
return "";
}
public String  _table1_resize(double _width,double _height) throws Exception{
double _w = 0;
int _i = 0;
// Each column gets an equal share of the width minus a 20-dip margin; for example, width 620 at
// scale 1 with 3 columns gives 200 each.
_w = (_width-__c.DipToCurrent((int) (20)))/(double)_table1.getColumnsCount();
{
final int step3 = 1;
final int limit3 = (int) (_table1.getColumnsCount()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_table1.SetColumnWidth(_i,_w);
 }
};
return "";
}
/**
 * Records the sender and reports every sub as not found, so no sub is dispatched here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
