/*
 * Runs a JavaFX import window that loads an Excel sheet or CSV file into table1 and then acts on
 * the rows according to the mode string given to _initialize. Policy imports copy the rows into
 * the per-user temps table, check the codes against the reference tables, let the user correct
 * problems through the problem table, then create customers, policy sales, members, sub-policies
 * and covers. Other modes lapse or cancel listed policies, store report rows in clreportimports,
 * or match report rows and write them to an exception workbook. The steps share fields such as
 * _curtemps, _stage, _policysalesid, _inceptdate and the _rowcounter/_colcounter sheet cursor, so
 * they must run in the order the import methods call them.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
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
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import jxl.Sheet;

/**
 * Each instance is one import window. The B4J runtime raises events such as book_Ready and
 * Sheet_ValuesAvailable to the subs of this class by looking them up by name in htSubs through ba.
 */
public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Name-to-method table shared by every instance. It is loaded from this class on the first
     * innerInitialize only and then handed to each new FxBA, so later windows skip the reflection
     * scan.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's FxBA on the first call only, then runs _class_globals so every field
     * below holds its starting object before _initialize configures the controls.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmimportexcelpolicies", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals sub is called directly by reflection; otherwise it is raised
        // as the class_globals event. Either way _class_globals runs before the caller continues.
        if (BA.isShellModeRuntimeCheck(ba))
			getClass().getMethod("_class_globals", b4ja.example.frmimportexcelpolicies.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public JFX _fx = null;
    public Form _frm = null;
    public ListViewWrapper _lsttable = null;
    public LabelWrapper _lblfile = null;
    /**
     * File type taken from the chosen file name in _mnuopen_action; it selects workbook loading
     * for xls or lsx and direct CSV loading for csv.
     */
    public String _theformat = "";
    public FileChooserWrapper _fc = null;
    /**
     * The exception workbook, its header cell format and its single sheet. _createexceptionsheet
     * initialises all three, rows are added through _sheet1, and _showexceptionsheet writes and
     * closes the workbook; _savetable replaces them with objects of its own.
     */
    public WorkbookWrapper.WritableWorkbookWrapper _newworkbook = null;
    public WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformat = null;
    public WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
    /**
     * Source workbook, opened asynchronously in _mnuopen_action; its sheets are listed once
     * _book_ready is raised.
     */
    public WorkbookWrapper _book = null;
    public String _filename = "";
    /**
     * Sheet name to raw sheet object, filled by _book_ready and read in
     * _lsttable_selectedindexchanged when the user picks a name.
     */
    public Map _sheets = null;
    public TableViewWrapper _table1 = null;
    public ProgressIndicatorWrapper _progress1 = null;
    /**
     * Set true once table data is in temps (or a report mode has been prepared) or a check passes,
     * and reset to false whenever a new sheet is picked, because temps then no longer matches the
     * table.
     */
    public boolean _tablehasbeencreated = false;
    public ButtonWrapper _btnimport = null;
    public long _csjournalid = 0L;
    public String _cstypeofjournal = "";
    public long _contraaccid = 0L;
    public String _contraccname = "";
    /**
     * Mode string from _initialize. Every action switch in this class branches on it, for example
     * FuneralPolicies, LapseFuneralPolicies, CancelFuneralPolicies, FuneralPoliciesReports or
     * ParseNeptus.
     */
    public String _csaction = "";
    public ButtonWrapper _btnclose = null;
    public boolean _defaultd = false;
    public ButtonWrapper _mnuopen = null;
    public LabelWrapper _lblinfo = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    /**
     * Cursor over this user's temps rows while _importcustomerpolicies runs; _createthesale,
     * _createskeleton and _createmember all read the row it currently points at, so none of them
     * may advance it.
     */
    public SQL.ResultSetWrapper _curtemps = null;
    /**
     * Customer row of the policy being created. _createskeleton finds it by the code in C13,
     * _createthesaleapi by _csscustomerid; _creatememberapi reads the main member's details from
     * it.
     */
    public SQL.ResultSetWrapper _cscustrec = null;
/**
 * Stage number of the member being created. _createskeleton and _createthesaleapi set it before
 * each member call, and _createmember picks the relation text and the sub-policy from it.
 */
public long _stage = 0L;
/**
 * Which check last filled the problem table: Products, Categories, DOBDates, IncepDates, Relations
 * or SalesReps. _poloption1_action reads it to choose the lookup and the temps column to update.
 */
public String _fixcontext = "";
    /**
     * Row, column and value of the last selected problem-table cell, stored by
     * _tblproblems_selectedcellchanged.
     */
    public int _gtblproblemsrowindex = 0;
    public int _gtblproblemscolindex = 0;
    public Object _gtblproblemscell = null;
    /**
     * Admin profile id picked through the BACK_QUOTE lookup on the PaymentMethod field. 0 means
     * none has been picked, which makes _importcustomerpolicies stop and ask for one.
     */
    public long _paymentmethodid = 0L;
    /**
     * Target table names for policy sales, members and sub-policies; _class_globals assigns
     * tblpoliciessales, tblpolicymembers and tblpolicysub.
     */
    public String _cspoliciessalestable = "";
    public String _cspolicymemberstable = "";
    /**
     * Batch id written to new policies; _createthesale and _createthesaleapi set it to today's
     * date, and lapsing or cancelling reads it back from a policy to find the other policies of
     * the same group.
     */
    public String _policyapplicationbatchid = "";
    public String _cssubpoliciestable = "";
    /**
     * Customer id of the policy being created. _createskeleton sets it from the customer row;
     * _createthesaleapi only reads it, so its caller must set it first.
     */
    public long _csscustomerid = 0L;
    /**
     * Id of the tblpoliciessales row just inserted, read back as the highest unprocessed id for
     * this shop and user; member rows and sub-policies link to it as their master policy.
     */
    public long _policysalesid = 0L;
    /**
     * Id of the clcustomerpolicies row just inserted, read back as the highest id for the
     * customer; _createthesaleapi returns it.
     */
    public long _customerpolicyid = 0L;
    /**
     * Inception and effective dates of the policy being created. _createmember writes _inceptdate
     * on each member and _updatepeoplecovered dates the covers from it, so _createskeleton must
     * set it before any member is built.
     */
    public String _inceptdate = "";
    public String _effectdate = "";
/**
 * Snapshots of a member record before and after an update, handed to
 * _functions._auditchangerecord. Both maps are reused for every member in _addmembers and
 * _removemembers.
 */
public Map _ccrecbeforeedit = null;
    public Map _ccrecafteredit = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
    /**
     * Next free row and column of the exception sheet. _sheet_valuesavailable also uses
     * _rowcounter as its loop variable, so _createexceptionsheet must reset it before any line is
     * written.
     */
    public int _rowcounter = 0;
    public int _colcounter = 0;
    public ButtonWrapper _btncheckrelationships = null;
    public ButtonWrapper _btncheckdobdates = null;
    public ButtonWrapper _btncheckinceptiondates = null;
    public ButtonWrapper _btncheckrep = null;
    public ButtonWrapper _btncheckcatgories = null;
    public ButtonWrapper _btncheckproducts = null;
    public ButtonWrapper _btnpreparedata = null;
    public TableViewWrapper _tblproblems = null;
    public TextInputControlWrapper.TextAreaWrapper _lblresult = null;
    public TextInputControlWrapper.TextFieldWrapper _period = null;
    public jstringfunctions _sf = null;
    public ComboBoxWrapper _cmbdateorperiod = null;
    public LabelWrapper _lblperiod = null;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;
	/**
	 * Writes one table row plus a remark as the next line of the exception sheet, at _rowcounter,
	 * then moves _rowcounter down by one. _createexceptionsheet must have opened _sheet1 first.
	 * Any error is logged and the row counter is then left where it was, so the next line
	 * overwrites the partial one.
	 */
	public String  _addexceptionlinenontemprs(Object[] _thecolremarks,String _myrem) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _theformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _theformatnum = null;
// Two local formats: left-aligned for text cells, right-aligned for number cells.
_theformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_theformatnum = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_theformat.Initialize();
_theformat.setHorizontalAlignment(_theformat.HALIGN_LEFT);
_theformatnum.Initialize();
_theformatnum.setHorizontalAlignment(_theformatnum.HALIGN_RIGHT);
// Each line starts at column 0 of the sheet.
_colcounter = (int) (0);
try {
{
final int step8 = 1;
// One cell per table column, so _thecolremarks needs at least getColumnsCount entries. Example: a
// 30-column table fills sheet columns 0 to 29 and the remark lands in column 30.
final int limit8 = (int) (_table1.getColumnsCount()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_cell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// columns 14, 17, 25 and 26 are always written as text, all others as numbers where possible
switch (BA.switchObjectToInt(_i,(int) (14),(int) (17),(int) (25),(int) (26))) {
case 0:
case 1:
case 2:
case 3: {
_cell.InitializeText(_colcounter,_rowcounter,BA.ObjectToString(_thecolremarks[_i]));
_cell.SetCellFormat(_theformat);
_sheet1.AddCell(_cell.getObject());
 break; }
default: {
// A value that does not convert to a number throws here; the catch then writes the same value as a
// left-aligned text cell, so a cell such as abc still appears on the line.
try {
_cell.InitializeNumber(_colcounter,_rowcounter,BA.ObjectToNumber(_thecolremarks[_i]));
_cell.SetCellFormat(_theformatnum);
_sheet1.AddCell(_cell.getObject());
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
_cell.InitializeText(_colcounter,_rowcounter,BA.ObjectToString(_thecolremarks[_i]));
_cell.SetCellFormat(_theformat);
_sheet1.AddCell(_cell.getObject());
 };
 break; }
}
;
_colcounter = (int) (_colcounter+1);
 }
};
// the remark goes into the column after the last table column
_cell.InitializeText(_colcounter,_rowcounter,_myrem);
_cell.SetCellFormat(_theformat);
_sheet1.AddCell(_cell.getObject());
// The cursor moves to the next sheet row only after the remark is written.
_rowcounter = (int) (_rowcounter+1);
 } 
       catch (Exception e70) {
			ba.setLastException(e70);
anywheresoftware.b4a.keywords.Common.LogImpl("3147324964",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Places imported members onto policies that already exist. For each temps row of this user whose
 * policy number is known and whose surname, full names and relation are not yet on that policy, it
 * takes an empty member slot of the same relation on the policy, fills it with the row's details
 * and records an audit entry. It runs after _removemembers, whose blanking is what frees those
 * slots.
 */
public String  _addmembers() throws Exception{
anywheresoftware.b4a.objects.collections.Map _yicheckvalues = null;
anywheresoftware.b4a.objects.collections.Map _yikeymap = null;
anywheresoftware.b4a.objects.collections.Map _tmpmap = null;
anywheresoftware.b4a.objects.collections.List _zsqlparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _zrs = null;
long _nextid = 0L;
_zsqlparams = new anywheresoftware.b4a.objects.collections.List();
_zsqlparams.Initialize();
_yicheckvalues = new anywheresoftware.b4a.objects.collections.Map();
_yicheckvalues.Initialize();
_yikeymap = new anywheresoftware.b4a.objects.collections.Map();
_yikeymap.Initialize();
_tmpmap = new anywheresoftware.b4a.objects.collections.Map();
_tmpmap.Initialize();
_zrs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// imported members that are not yet on their policy
_zsqlparams.Add((Object)(_main._csuserid));
// The LEFT JOIN with the IS NULL test keeps only rows with no member matching on surname, full
// names and relation on that master policy; DISTINCT drops duplicates the joins produce.
_zrs = _main._sqdb.ExecQuery2("SELECT DISTINCT temps.*, clcustomerpolicies.customerID, clcustomerpolicies.policyID, clcustomerpolicies.id AS cid FROM temps INNER JOIN clcustomerpolicies ON temps.C1 = clcustomerpolicies.PolicyNumber INNER JOIN clcustomers ON clcustomerpolicies.customerID = clcustomers.id LEFT OUTER JOIN tblpolicymembers ON temps.C24 = tblpolicymembers.Surname AND temps.C23 = tblpolicymembers.FullNames AND temps.C21 = tblpolicymembers.PolicyRelation AND tblpolicymembers.MasterPolicyID = clcustomerpolicies.policyID WHERE tblpolicymembers.id IS NULL AND temps.userid = ?",_zsqlparams);
while (_zrs.NextRow()) {
// The parameter list and the value map are reused for every row, so both are emptied first.
_zsqlparams.Clear();
_tmpmap.Clear();
// Parameters of the slot query, in order: the relation from C21, then the master policy id.
_zsqlparams.Add((Object)(_zrs.GetString("C21")));
_zsqlparams.Add((Object)(_zrs.GetString("policyID")));
try {
// an empty member slot of the same relation on the policy is filled in
_nextid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT tblpolicymembers.id FROM tblpolicymembers WHERE (tblpolicymembers.Surname = '' OR tblpolicymembers.Surname IS NULL) AND tblpolicymembers.PolicyRelation = ? AND tblpolicymembers.MasterPolicyID = ?",_zsqlparams)));
try {
try {
// An ID of six characters or fewer sets no gender or title for the slot.
if (_zrs.GetString("C26").length()>6) { 
// the seventh digit of the ID number gives the gender: 0-4 female, otherwise male
switch (BA.switchObjectToInt(_sf._mid(_zrs.GetString("C26"),(long) (7),(long) (1)),"1","2","3","4","0")) {
// Example: an ID whose seventh character is 3 gives Female and Ms; a seventh character of 5 to 9
// falls to the default, Male and Mr.
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_tmpmap.Put((Object)("Gender"),(Object)("Female"));
_tmpmap.Put((Object)("Title"),(Object)("Ms"));
 break; }
default: {
_tmpmap.Put((Object)("Gender"),(Object)("Male"));
_tmpmap.Put((Object)("Title"),(Object)("Mr"));
 break; }
}
;
 };
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("3146997281",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Column mapping from temps: C25 date of birth, C24 surname, C23 full names, C26 ID number, C29
// address.
_tmpmap.Put((Object)("DateOfBirth"),(Object)(_zrs.GetString("C25")));
_tmpmap.Put((Object)("Surname"),(Object)(_zrs.GetString("C24")));
_tmpmap.Put((Object)("FullNames"),(Object)(_zrs.GetString("C23")));
_tmpmap.Put((Object)("IDNumber"),(Object)(_zrs.GetString("C26")));
_tmpmap.Put((Object)("Address"),(Object)(_zrs.GetString("C29")));
// The key map limits the update to the one chosen slot row.
_yikeymap.Put((Object)("id"),(Object)(_nextid));
// Snapshots taken around the update give the audit routine the changed fields; cid is the
// clcustomerpolicies id the audit is filed under.
_dbutils._createmapofrecord(_cspolicymemberstable,_nextid,_ccrecbeforeedit);
_dbutils._updaterecord2(_cspolicymemberstable,_tmpmap,_yikeymap);
_dbutils._createmapofrecord(_cspolicymemberstable,_nextid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,(long)(Double.parseDouble(_zrs.GetString("cid"))));
 } 
       catch (Exception e37) {
			// Reached when the update or the audit fails; the member is skipped and the message
			// logged below is the same as for a missing slot.
			ba.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("3146997339",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3146997340","We cant find an empty member type to use",0);
 };
 } 
       catch (Exception e40) {
			// Reached when no empty slot of that relation exists: the single-result query yields
			// no value, parsing it throws, and the member is skipped and logged.
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("3146997347",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3146997348","We cant find an empty member type to use",0);
 };
 }
;
return "";
}
/**
 * Event raised when the asynchronous workbook load from _mnuopen_action finishes. On success it
 * records every sheet by name in _sheets and lists the names in _lsttable; picking one of them
 * then loads that sheet into table1. On failure only the file label changes.
 */
public String  _book_ready(boolean _success) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper _sheet = null;
_progress1.setVisible(__c.False);
if (_success) { 
// Initialize starts the map empty, dropping the sheets of a previously loaded workbook.
_sheets.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_book.getNumberOfSheets()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_sheet = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
_sheet = _book.GetSheet(_i);
_sheets.Put((Object)(_sheet.getName()),(Object)(_sheet.getObject()));
_lsttable.getItems().Add((Object)(_sheet.getName()));
 }
};
 }else {
_lblfile.setText("Error loading file.");
 };
return "";
}
/**
 * Copies every row of table1 into temps for the current user and returns true on success. The
 * user's old rows are deleted, C columns are added as needed, each cell is trimmed and stripped of
 * quotes, all rows are inserted in one call, then tabs and spaces are trimmed in SQL. Any failure
 * appends a message to lblresult and returns false.
 */
public boolean  _bringthesheetintotemptable() throws Exception{
long _y = 0L;
anywheresoftware.b4a.objects.collections.List _tempslist = null;
anywheresoftware.b4a.objects.collections.Map _mapz = null;
String _thecol = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
Object[] _selcolumns = null;
String _sqlincols = "";
try {
_tempslist = new anywheresoftware.b4a.objects.collections.List();
_tempslist.Initialize();
// Deleting this user's rows first keeps a second run from doubling the import; rows of other users
// stay.
_main._sqdb.ExecNonQuery("delete from temps where userid="+BA.NumberToString(_main._csuserid));
try {
// fails when the table has no rows
_selcolumns = (Object[])(_table1.getItems().Get((int) (0)));
// adds a column per table column; columns that already exist make the statement fail, which is ignored
{
final int step10 = 1;
final int limit10 = (int) (_table1.getColumnsCount()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
try {
// Example: a 30-column table issues ALTER statements for c0 through c29.
_main._sqdb.ExecNonQuery("\n"+"\t\t\t\t\t    ALTER TABLE temps"+"\t"+"ADD COLUMN c"+__c.SmartStringFormatter("",(Object)(_i))+"  VARCHAR(254);"+"\n"+"\t\t\t\t\t");
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
 };
 }
};
_mapz = new anywheresoftware.b4a.objects.collections.Map();
_thecol = "";
{
final int step26 = 1;
final int limit26 = (int) (_table1.getItems().getSize()-1);
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
// Each row becomes one map keyed C0, C1 and so on. Keys follow the row's own length, so a shorter
// row leaves its later columns out of the insert.
_selcolumns = (Object[])(_table1.getItems().Get(_i));
_mapz.Initialize();
{
final int step29 = 1;
final int limit29 = (int) (_selcolumns.length-1);
_y = (long) (0) ;
for (;_y <= limit29 ;_y = _y + step29 ) {
// Trimming both ends first means a quote behind leading spaces is still found.
_thecol = _sf._ltrim(_sf._rtrim(BA.ObjectToString(_selcolumns[(int) (_y)])));
// a leading quote marks a text cell in the spreadsheet
if (_sf._left(_thecol,(long) (1)).equals("'")) { 
// replace removes every quote in the value, not only the leading one: a cell reading 'A'B becomes
// AB.
_thecol = _thecol.replace("'","");
 };
_mapz.Put((Object)("C"+BA.NumberToString(_y)),(Object)(_thecol));
 }
};
// userid ties the row to the current user, so the checks and imports of other users are not mixed
// with it.
_mapz.Put((Object)("userid"),(Object)(_main._csuserid));
_tempslist.Add(_mapz.getObject());
 }
};
// All rows of the table go to the dbutils module in one call.
_dbutils._insertmaps("temps",_tempslist);
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// One row is read only to learn the temps column names for the trim statement.
_rs = _main._sqdb.ExecQuery("select * from temps limit 1");
// strips tabs and spaces from every imported column
_sqlincols = "UPDATE temps set C0 =TRIM(CHAR(9) FROM TRIM(C0))";
// Example: a value of two spaces, a tab, abc and a space is first trimmed of spaces to tab-abc,
// then CHAR(9) is trimmed, leaving abc.
if (_rs.NextRow()) { 
{
final int step43 = 1;
final int limit43 = (int) (_rs.getColumnCount()-1);
// Starts at the third result column; the first two result columns are left out, and C0 is already
// covered by the opening clause.
_y = (long) (2) ;
for (;_y <= limit43 ;_y = _y + step43 ) {
_sqlincols = _sqlincols+","+_rs.GetColumnName((int) (_y))+" =TRIM(CHAR(9) FROM TRIM("+_rs.GetColumnName((int) (_y))+"))";
 }
};
 };
// The WHERE clause follows the last closing bracket directly; id>0 matches every row.
_sqlincols = _sqlincols+"where id>0";
try {
// A failing trim is ignored and the import still counts as successful.
_main._sqdb.ExecNonQuery(_sqlincols);
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
 };
 } 
       catch (Exception e48) {
			ba.setLastException(e48);
_lblresult.setText(_lblresult.getText()+"Temp Import Table failed, Something very wrong with the spreadsheet"+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10))));
return __c.False;
 };
_lblresult.setText(_lblresult.getText()+"Temp Import Table created successfully for file "+_filename+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10))));
// Only a complete pass reaches this point; the flag tells later steps that temps holds this file.
_tablehasbeencreated = __c.True;
return __c.True;
 } 
       catch (Exception e54) {
			ba.setLastException(e54);
_lblresult.setText(_lblresult.getText()+"Temp Import Table failed, Something very wrong with the spreadsheet"+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10))));
_lblresult.setText(_lblresult.getText()+"Temp Import Table failed, Something very wrong with "+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)))+" the spreadsheet"+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10))));
return __c.False;
 }
}
    /**
     * Scans table1 in FuneralPolicies mode and shows one dialog for each bad value, then a
     * completion dialog in every mode. Columns B and H must pass the date test; J to M must pass
     * the number test. It only reports; _btnclean_click is the method that rewrites cells.
     */
    public String  _btncheck_click() throws Exception{
int _i = 0;
Object _lcolumns = null;
frmdialog _dialog = null;
_progress1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Only index 9, FuneralPolicies, does any work; every other mode goes straight to the completion
// dialog.
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies","FuneralPoliciesReports","ParseNeptus")) {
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
{
final int step152 = 1;
final int limit152 = (int) (_table1.getItems().getSize()-1);
for (_i = (int) (0); (step152 > 0 && _i <= limit152) || (step152 < 0 && _i >= limit152); _i = ((int)(0 + _i + step152))) {
_lcolumns = _table1.getItems().Get(_i);
// Reported line numbers are the item index plus 2 (sheet lines start at 1, after a header row)
if (_functions._flagdateproblem(BA.ObjectToString(((Object[])_lcolumns)[(int) (1)]))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col B"),"");
_dialog._show();
 };
if (_functions._flagdateproblem(BA.ObjectToString(((Object[])_lcolumns)[(int) (7)]))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col H"),"");
_dialog._show();
 };
// J and K are passed through _functions._checknull and L and M through _functions._checkempty,
// each with 0 as the fallback value, before the number test.
if (_functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(((Object[])_lcolumns)[(int) (9)]),BA.NumberToString(0)))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col J"),"");
_dialog._show();
 };
if (_functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(((Object[])_lcolumns)[(int) (10)]),BA.NumberToString(0)))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col K"),"");
_dialog._show();
 };
if (_functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(((Object[])_lcolumns)[(int) (11)]),BA.NumberToString(0)))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col L"),"");
_dialog._show();
 };
if (_functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(((Object[])_lcolumns)[(int) (12)]),BA.NumberToString(0)))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col M"),"");
_dialog._show();
 };
 }
};
 } 
       catch (Exception e504) {
			// Any exception ends the scan for all remaining rows; it is logged and the completion
			// dialog still shows.
			ba.setLastException(e504);
anywheresoftware.b4a.keywords.Common.LogImpl("3145621074",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 10: {
 break; }
case 11: {
 break; }
}
;
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Done"),_main._lt._dot("Error check Complete!"),"");
_dialog._show();
return "";
}
/**
 * Checks that every category code in temps C18 exists in clcustomercategory. With none unmatched
 * it reports success, marks the data ready and returns true; otherwise it fills the problem table
 * through _popbadcategories and returns false. A query error also returns false, without filling
 * the table.
 */
public boolean  _btncheckcatgories_click() throws Exception{
// Hides the problem table and its label first, so a check that passes leaves neither on screen.
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is a category code with no matching category
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT DISTINCT temps.C18 FROM temps LEFT OUTER JOIN clcustomercategory ON temps.C18 = clcustomercategory.Code WHERE clcustomercategory.id IS NULL").getObject()));
// Only whether a first row exists matters, so the cursor is closed at once; _popbadcategories runs
// the query again to list the codes.
boolean _hasrows = _sqlrs.NextRow();
_sqlrs.Close();
if (_hasrows) { 
_popbadcategories();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Categories won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All Categories will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Categories won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Checks that every non-empty date of birth in temps C25 sorts between the two bounds; empty
 * values are not checked. The comparison is on text: a yyyy/mm/dd value passes, while a value
 * starting with 0, such as a dd/mm/yyyy date with a day below 10, sorts below the lower bound and
 * is reported. Return values and problem table as in the category check.
 */
public boolean  _btncheckdobdates_click() throws Exception{
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is a non-empty date of birth outside the accepted range
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT DISTINCT temps.C25 FROM temps WHERE temps.C25 NOT BETWEEN '1000/01/01' AND '3000/01/01'AND temps.C25 <> ''").getObject()));
boolean _hasrows = _sqlrs.NextRow();
_sqlrs.Close();
if (_hasrows) { 
_popbaddobdates();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some DOB Dates won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All DOB Dates will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some DOB Dates won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Same as the date-of-birth check for the inception dates in C6, except that empty values are
 * reported too, because an empty string sorts below the lower bound.
 */
public boolean  _btncheckinceptiondates_click() throws Exception{
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is an inception date outside the accepted range
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT DISTINCT temps.C6 FROM temps WHERE temps.C6 NOT BETWEEN '1000/01/01' AND '3000/01/01'").getObject()));
boolean _hasrows = _sqlrs.NextRow();
_sqlrs.Close();
if (_hasrows) { 
_popbadincepdates();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Inception Dates won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All Inception Dates will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Inception Dates won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Checks the product codes in C2 against clpolicytypes.Code, with the same true or false contract
 * as the category check.
 */
public boolean  _btncheckproducts_click() throws Exception{
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is a product code with no matching policy type
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT distinct temps.C2 FROM temps LEFT OUTER JOIN clpolicytypes ON temps.C2 = clpolicytypes.Code WHERE clpolicytypes.id IS NULL").getObject()));
boolean _hasrows = _sqlrs.NextRow();
_sqlrs.Close();
if (_hasrows) { 
_popbadproducts();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some products won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All rpoducts will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some products won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Checks the relationships in C21 against clpolicystages.PolicyRelationship, with the same true or
 * false contract as the category check.
 */
public boolean  _btncheckrelationships_click() throws Exception{
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is a relationship with no matching policy stage
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT DISTINCT temps.C21 FROM temps LEFT OUTER JOIN clpolicystages ON temps.C21 = clpolicystages.PolicyRelationship WHERE clpolicystages.id IS NULL").getObject()));
boolean _hasrows = _sqlrs.NextRow();
_sqlrs.Close();
if (_hasrows) { 
_popbadrelation();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Policy Relationships won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All Policy Relationships will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Policy Relationships won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Checks the sales rep codes in C4 against clsalesreps.Code, with the same true or false contract
 * as the category check.
 */
public boolean  _btncheckrep_click() throws Exception{
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is a sales rep code with no matching sales rep
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT DISTINCT temps.C4 FROM temps LEFT OUTER JOIN clsalesreps ON temps.C4 = clsalesreps.Code WHERE clsalesreps.id IS NULL").getObject()));
boolean _hasrows = _sqlrs.NextRow();
_sqlrs.Close();
if (_hasrows) { 
_popbadsalesreps();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Sales Reps won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All Sales Reps will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Sales Reps won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return false;
 };
return false;
}
/**
 * Rewrites table1 in place in FuneralPolicies mode. A bad date in column B or H goes through
 * _functions._changedateformat and is written back if the result passes the date test; otherwise a
 * dialog names the line. A number in J to M that fails its test becomes the text 0. Row arrays are
 * changed in place, so _bringthesheetintotemptable later copies the rewritten values.
 */
public String  _btnclean_click() throws Exception{
boolean _flag = false;
Object[] _dd = null;
frmdialog _userdialog = null;
boolean _flag1date = false;
boolean _flagendosrementdate = false;
String _correctdate = "";
int _i = 0;
_progress1.setVisible(Common.True);
// Only FuneralPolicies (index 9) is handled; other modes just show the completion dialog.
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies","FuneralPoliciesReports","ParseNeptus")) {
case 9: {
try {
final int limit730 = (int) (_table1.getItems().getSize()-1);
for (_i = 0; _i <= limit730; _i++) {
_dd = (Object[])(_table1.getItems().Get(_i));
// column B holds a date; try to repair its format before reporting it
_flag1date = _functions._flagdateproblem(BA.ObjectToString(_dd[(int) (1)]));
if (_flag1date==Common.False) { 
_correctdate = _functions._changedateformat(BA.ObjectToString(_dd[(int) (1)]));
// Example: if column B fails and its reformatted text passes, the reformatted text replaces the
// cell; if that fails too, the cell keeps its old value and the line is reported.
_flag1date = _functions._flagdateproblem(_correctdate);
if (_flag1date==Common.True) { 
_dd[(int) (1)] = (Object)(_correctdate);
 }else {
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col B"),"");
_userdialog._show();
 };
 };
// column H holds a date as well
_flagendosrementdate = _functions._flagdateproblem(BA.ObjectToString(_dd[(int) (7)]));
if (_flagendosrementdate==Common.False) { 
_correctdate = _functions._changedateformat(BA.ObjectToString(_dd[(int) (7)]));
_flagendosrementdate = _functions._flagdateproblem(_correctdate);
if (_flagendosrementdate==Common.True) { 
_dd[(int) (7)] = (Object)(_correctdate);
 }else {
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col H"),"");
_userdialog._show();
 };
 };
// numeric columns that fail validation are reset to 0
_flag = _functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(_dd[(int) (9)]),BA.NumberToString(0)));
if (_flag==Common.False) { 
_dd[(int) (9)] = (Object)("0");
 };
_flag = _functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(_dd[(int) (10)]),BA.NumberToString(0)));
if (_flag==Common.False) { 
_dd[(int) (10)] = (Object)("0");
 };
_flag = _functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(_dd[(int) (11)]),BA.NumberToString(0)));
if (_flag==Common.False) { 
_dd[(int) (11)] = (Object)("0");
 };
_flag = _functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(_dd[(int) (12)]),BA.NumberToString(0)));
if (_flag==Common.False) { 
_dd[(int) (12)] = (Object)("0");
 };
 }
 } 
       catch (Exception e1322) {
			// An exception stops the pass for the remaining rows; rows already rewritten keep
			// their changes.
			ba.setLastException(e1322);
Common.LogImpl("3145686599",BA.ObjectToString(Common.LastException(ba)),0);
 };
break; }
default: {
break; }
}
;
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Done"),_main._lt._dot("Error check Complete!"),"");
_userdialog._show();
return "";
}
/**
 * Closing the form ends ShowAndWait in _show, so _initialize returns to its caller.
 */
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Runs the import for the current mode when table1 has rows: FuneralPolicies creates policies, the
 * lapse and cancel modes set the status of each listed policy number, FuneralPoliciesReports
 * stores report rows and ParseNeptus matches them. An exception sheet is opened first and written
 * and shown at the end. An empty table only shows an error dialog.
 */
public String  _btnimport_action() throws Exception{
long _np = 0L;
int _i = 0;
Object[] _dd = null;
Map _si = null;
List _args = null;
long _catno = 0L;
long _fstock = 0L;
long _idds = 0L;
String _status = "";
frmdialog _userdialog = null;
SQL.ResultSetWrapper _rs1 = null;
SQL.ResultSetWrapper _rsf = null;
List _pendingsms = null;
if (_table1.getItems().getSize()>0) { 
// ParseNeptus opens the exception sheet itself inside _parseneptusreports, so it is not opened a
// second time here.
if (_csaction.equals("ParseNeptus") == false) { 
_createexceptionsheet();
 };
// line counter used in the error messages
_np = (long) (1);
_progress1.setVisible(Common.True);
// Indexes follow this list: 5 FuneralPolicies, 6 LapseFuneralPolicies, 7 CancelFuneralPolicies, 8
// FuneralPoliciesReports, 9 ParseNeptus; indexes 0 to 4 have no case.
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","FuneralPolicies","LapseFuneralPolicies","CancelFuneralPolicies","FuneralPoliciesReports","ParseNeptus")) {
case 5: {
_importcustomerpolicies();
 break; }
case 6: 
case 7: {
// Lapse and cancel share one path; only the status text written differs.
if (_csaction.equals("LapseFuneralPolicies")) { 
_status = "Policy Lapsed";
 }else {
_status = "Policy Cancelled";
 };
// Queue of customer id, policy id, preferred method, phone and email for each changed policy,
// filled during the loop and read only after the commit.
_pendingsms = new List();
_pendingsms.Initialize();
// One transaction covers every row: the first failing row rolls back all status changes made so
// far and returns, as the dialog states.
_main._sqdb.BeginTransaction();
try {
final int limit137 = (int) (_table1.getItems().getSize()-1);
for (_i = 0; _i <= limit137; _i++) {
_dd = (Object[])(_table1.getItems().Get(_i));
_si = new Map();
_si.Initialize();
_si.Put((Object)("PolicyNumber"),_dd[(int) (0)]);
_args = new List();
_args.Initialize();
_catno = (long) (0);
try {
_args.Add(_dd[(int) (0)]);
// Column A must hold a policy number. When it is unknown the single-result query yields no value,
// parsing throws, and the catch below reports the line and rolls back.
_catno = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomerpolicies where PolicyNumber=?",_args)));
_catno = (long) (_catno+1-1);
// An id of 0 is treated the same way as an unknown number.
if (_catno==0) { 
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_np)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
_userdialog._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
return "";
 };
try {
// A group product id that cannot be read or parsed counts as 0, which means the policy is handled
// on its own.
_fstock = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_catno))));
 } 
       catch (Exception e193) {
			ba.setLastException(e193);
_fstock = (long) (0);
 };
try {
// A batch id that cannot be read is left empty.
_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_catno));
 } 
       catch (Exception e201) {
			ba.setLastException(e201);
_policyapplicationbatchid = "";
 };
if (_fstock>0) { 
// group policy: action every policy of the same application batch, product and customer
_rsf = new SQL.ResultSetWrapper();
_args = new List();
_args.Initialize();
_args.Add(_policyapplicationbatchid);
_args.Add(_main._sqdb.ExecQuerySingleResult("select customerID from clcustomerpolicies where id="+BA.NumberToString(_catno)));
// Example: a policy with group product 12 in batch B for customer 7 changes every policy of
// customer 7 in batch B with group product 12, itself included.
_rsf = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID="+BA.NumberToString(_fstock)+" and customerID=?",_args);
while (_rsf.NextRow()) {
_idds = (long) (Double.parseDouble(_rsf.GetString("id")));
_policyactionsupdatestatusonpolicy(_status,_idds);
_rs1 = new SQL.ResultSetWrapper();
_rs1 = _main._sqdb.ExecQuery("SELECT clcustomerpolicies.customerID,clcustomers.emailaddress,clcustomers.preferedComsmethod,clcustomers.Phone1\tFROM clcustomerpolicies\tINNER JOIN clcustomers\tON clcustomerpolicies.customerID = clcustomers.id\tWHERE clcustomerpolicies.id = "+_rsf.GetString("id"));
_rs1.NextRow();
// Queue entries hold customer id, policy id, preferred method, phone and email in that order; the
// sending loop reads them by these positions.
_pendingsms.Add((Object)(new Object[]{_rs1.GetString("customerID"),_idds,_rs1.GetString("preferedComsmethod"),_rs1.GetString("Phone1"),_rs1.GetString("emailaddress")}));
_rs1.Close();
 }
_rsf.Close();
 }else {
// Single policy: only this id changes, and a policy without a customer row queues no message.
_policyactionsupdatestatusonpolicy(_status,_catno);
_rs1 = _main._sqdb.ExecQuery("SELECT clcustomerpolicies.customerID,clcustomers.emailaddress,clcustomers.preferedComsmethod,clcustomers.Phone1\tFROM clcustomerpolicies\tINNER JOIN clcustomers\tON clcustomerpolicies.customerID = clcustomers.id\tWHERE clcustomerpolicies.id = "+BA.NumberToString(_catno));
if (_rs1.NextRow()) { 
_pendingsms.Add((Object)(new Object[]{_rs1.GetString("customerID"),_catno,_rs1.GetString("preferedComsmethod"),_rs1.GetString("Phone1"),_rs1.GetString("emailaddress")}));
 };
 };
 } 
       catch (Exception e160) {
			// Any failure in the row, whether the lookup, the status update or the contact read,
			// lands here; it is reported with the not-found text, everything is rolled back and
			// the method stops.
			ba.setLastException(e160);
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_np)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
_userdialog._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
return "";
 };
// _np counts from 1, so it equals the row index plus 1 in the dialogs.
_np = _np + 1;
 }
// Reached only when every row has succeeded; marks the transaction to be committed.
_main._sqdb.TransactionSuccessful();
// Customers are messaged only once every status change has been committed.
for (int _k = 0; _k <= _pendingsms.getSize()-1; _k++) {
Object[] _sm = (Object[])(_pendingsms.Get(_k));
// A failed message is recorded and skipped; the remaining customers are still messaged.
try {
_functions._sendcustomerpolicysms((String)(_sm[0]),(Long)(_sm[1]),_functions._gettodaysdate(),(String)(_sm[2]),_status,(String)(_sm[3]),(String)(_sm[4]));
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
 }
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Success"),_main._lt._dot("Done!"),"");
_userdialog._show();
 } 
       catch (Exception e437) {
			// Reached for failures outside the per-row handler, such as the commit or a queued
			// entry's cast; the whole transaction is rolled back.
			ba.setLastException(e437);
_main._sqdb.Rollback();
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updateing on line ")+BA.NumberToString(_np)+_main._lt._dot(". Please correct and try again. Nothing Changed!!"),"");
_userdialog._show();
 };
 break; }
case 8: {
_importfuneralpolicyreports();
 break; }
case 9: {
_parseneptusreports();
 break; }
default: {
 break; }
}
;
// Writes and opens the exception sheet for every mode that gets here, including modes with no case
// above.
_showexceptionsheet();
 }else {
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Nothing to import. The table is empty!"),"");
_userdialog._show();
 };
return "";
}
/**
 * Prepares data before the checks: the two report modes need no temps table and only log success,
 * all other modes copy table1 into temps. Returns the outcome so callers can stop on false.
 */
public boolean  _btnpreparedata_click() throws Exception{
switch (BA.switchObjectToInt(_csaction,"FuneralPoliciesReports","ParseNeptus")) {
case 0: 
case 1: {
// these report types skip the temp table step
_lblresult.setText(_lblresult.getText()+"Temp Import Table created successfully for file "+_filename+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10))));
_tablehasbeencreated = Common.True;
return Common.True;
 }
default: {
try {
// Errors thrown by the copy are logged and turned into false.
return _bringthesheetintotemptable();
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
Common.LogImpl("3145752075",BA.ObjectToString(Common.LastException(ba)),0);
return Common.False;
 }
 }
}
}
		



		/**
		 * Shows the period field and its label for any choice other than By Date.
		 */
		public String _cmbdateorperiod_valuechanged(Object value)  throws Exception{
switch (BA.switchObjectToInt(value,"By Date")) {
case 0:
_period.setVisible(false);
_lblperiod.setVisible(false);
break;

default:
_period.setVisible(true);
_lblperiod.setVisible(true);
break;
}
return "";
		}
		/**
		 * Opens a new workbook file 1.xls in the temp folder with one sheet, writes a formatted
		 * header row copied from table1's column headers and sets the cursor to row 1, column 0.
		 * Nothing is saved until _showexceptionsheet writes and closes the workbook.
		 */
		public String _createexceptionsheet() throws Exception{
			
			_newworkbook.Initialize(File.getDirTemp(),"1.xls");
			_sheet1  = _newworkbook.AddSheet(main._lt._dot("Data"),0);
			// Header format: bold 12-point Arial in green on 25% grey, centred both ways, with a
			// medium black border all round and a thick blue bottom border.
			_cellformat.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12, true,
					     false,false, WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREEN);
			_cellformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
			_cellformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL, WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM, WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
			_cellformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM, WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK, WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
			_cellformat.setVertivalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.VALIGN_CENTRE);
			_cellformat.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);
			int col = 0;
			//add the column headers
				for (int c = 0; c<=_table1.getColumnsCount()-1; c++){
					WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
					cell.InitializeText(col, 0, _table1.GetColumnHeader(c));
					cell.SetCellFormat(_cellformat);
					_sheet1.AddCell(cell.getObject());
					// Every header column is 15 wide; column 1 is widened to 40 after the loop.
					_sheet1.SetColumnWidth(col, 15);
					col = col +1;
				}
				_sheet1.SetColumnWidth(1, 40);
				_sheet1.SetRowHeight(0, 15.0F);
				// Data lines start directly under the header.
				_rowcounter =1;
				_colcounter  = 0;
				
				return "";
				}
			/**
			 * Inserts one tblpolicymembers row for the current _stage of policy _policysalesid,
			 * with relation text taken from the stage. Stage 1 (main member) and stage 140 (first
			 * beneficiary) get the person in the current temps row; other stages become empty
			 * slots that _addmembers can fill. Stage 1 also gets the main sub-policy with its
			 * covers, stages 150 to 156 an additional sub-policy. pptype is the clpolicytypes id
			 * as text.
			 */
			public String _createmember(String pptype) throws Exception{
				String pprelation="";
				int x= 0;
				try {
					pprelation="";
					Map su = new Map();
					su.Initialize();
					// The case index is the position of _stage in this list. Example: stage 33 is
					// index 5, Dependant; 141 is index 11, Beneficiary; 152 is index 15,
					// Additional; 75 is index 25, Extended. A stage not listed, such as 157,
					// leaves the relation empty.
					switch (BA.switchObjectToInt(_stage,1L,30L,31L,32L,33L,34L,35L,36L,37L,38L,140L,141L,142L,150L,151L,152L,153L,154L,155L,156L,70L,71L,72L,73L,74L,75L,76L,77L,78L,79L,80L,81L,82L,83L,84L,85L,86L,87L,88L)) {
					case 0: {
						pprelation = "Main Member";
						try {
							// the 7th digit of the ID number gives the gender
							if (_curtemps.GetString("C26").length()>6) {
								switch (BA.switchObjectToInt(_sf._mid(_curtemps.GetString("C26"),7,1),"1","2","3","4","0")) {
								case 0: case 1: case 2: case 3: case 4:
									su.Put("Gender", "Female");
									su.Put("Title", "Ms");
									break;
								default: 
									su.Put("Gender", "Male");
									su.Put("Title", "Mr");
									break;
								}
							}
						} catch (Exception e8) {
							ba.setLastException (e8);
							Common.LogImpl("3147062805", BA.ObjectToString (Common.LastException (ba)), 0);
						}
						
						// Same column mapping as _addmembers: C25 birth date, C24 surname, C23
						// full names, C26 ID number, C29 address.
						su.Put("DateOfBirth", _curtemps.GetString("C25"));
						su.Put("Surname", _curtemps.GetString("C24"));
						su.Put("FullNames", _curtemps.GetString("C23"));
						su.Put("IDNumber", _curtemps.GetString("C26"));
						su.Put("Address", _curtemps.GetString("C29"));
						
						
						break;}
					case 1: {
						pprelation = "Spouse";
						break;}
					case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: {
						pprelation = "Dependant";
						break;}
					case 10: {
						pprelation = "Beneficiary";
						try {
							// the 7th digit of the ID number gives the gender
							if (_curtemps.GetString("C26").length()>6) {
								switch (BA.switchObjectToInt(_sf._mid(_curtemps.GetString("C26"),7,1),"1","2","3","4","0")) {
								case 0: case 1: case 2: case 3: case 4:
									su.Put("Gender", "Female");
									su.Put("Title", "Ms");
									break;
								default: 
									su.Put("Gender", "Male");
									su.Put("Title", "Mr");
									break;
								}
							}
						} catch (Exception e8) {
							ba.setLastException (e8);
							Common.LogImpl("3147062832", BA.ObjectToString (Common.LastException (ba)), 0);
						}
						
						su.Put("DateOfBirth", _curtemps.GetString("C25"));
						su.Put("Surname", _curtemps.GetString("C24"));
						su.Put("FullNames", _curtemps.GetString("C23"));
						su.Put("IDNumber", _curtemps.GetString("C26"));
						su.Put("Address", _curtemps.GetString("C29"));
						
						
						break;}
					case 11: case 12: {
						pprelation = "Beneficiary";
						break;}
					case 13: case 14: case 15: case 16: case 17: case 18: case 19: {
						pprelation = "Additional";
						break;}
					case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38: {
						pprelation = "Extended";
						break;}
					}
					// Fields every member row gets, whatever its stage.
					su.Put("InceptionDate", _inceptdate);
					su.Put("Stage", _stage);
					su.Put("MasterPolicyID", _policysalesid);
					su.Put("policiessubID", pptype);
					su.Put("PolicyRelation", pprelation);
					dbutils._insertsingle(_cspolicymemberstable, su, false);
					// Second switch chooses the sub-policy: index 0 is stage 1, indexes 1 to 7 are
					// stages 150 to 156; any other stage gets no tblpolicysub row.
					switch (BA.switchObjectToInt(_stage,1L,150L,151L,152L,153L,154L,155L,156L)) {
					case 0: {
						x = 1;
						List sqgen = new List();
						sqgen.Initialize();
						List ppargs = new List();
						ppargs.Initialize();
						// Parameter order matches the four ? in the statement: parlour premium,
						// policy type id, master policy id, stage 1.
						ppargs.Add(pptype);
						sqgen.Add((Object)(main._sqdb.ExecQuerySingleResult2("select PreParlour from  clpolicytypes where id=?",ppargs)));
						sqgen.Add(pptype);
						sqgen.Add(_policysalesid);
						sqgen.Add(x);
						try {
							
							// Copies the policy type's settings into a stage-2 sub-policy,
							// selecting through the main member row (stage 1); tblversion supplies
							// the admin fee only when the policy kind's AdminFee is Yes, otherwise
							// 0.
							main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter," + 
									" PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG," + 
									" LinktoMember, Comoption, ComRunTimes, PeopleCovered, MainProduct, AdminFee)" + 
									" SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID," + 
									" clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter," + 
									" clpolicytypes.PreAdministrator, ?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpolicymembers.InceptionDate," + 
									" tblpolicymembers.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0," + 
									" 'Everyone', 'Main', IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0)" + 
									" FROM tblversion, tblpolicymembers INNER JOIN clpolicytypes ON tblpolicymembers.policiessubID = clpolicytypes.id INNER JOIN" + 
									" tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN" + 
									" clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN" + 
									" cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code" + 
									" WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",sqgen);
							// The newest stage-2 sub-policy of this sale is taken as the one just
							// inserted, and its covers are rebuilt.
							_updatepeoplecovered((long)Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="+BA.NumberToString(_policysalesid))));
						} catch (Exception e73) {
							ba.setLastException (e73);
							Common.LogImpl("3147062870", BA.ObjectToString (Common.LastException (ba)), 0);
						}
						
						break;}
					case 1: case 2: case 3: case 4: case 5: case 6: case 7: {
						List sqgen = new List();
						sqgen.Initialize();
						sqgen.Add(_policysalesid);
						sqgen.Add(_stage);
						try {
							
							// Additional stages take their dates from the sale and their
							// relationship text from clpolicystages as PeopleCovered; policyID is
							// 0.
							main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, InceptionDate," + 
									" EffectiveDate, Stage, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct)" + 
									" SELECT 0 AS expr2, tblpoliciessales.id, tblpoliciessales.InceptionDate," + 
									" tblpoliciessales.EffectiveDate, clpolicystages.StageID, clpolicystages.StageID AS expr1," + 
									" clsalesreps.Comoption, 0, clpolicystages.PolicyRelationship,'Main'" + 
									" FROM clpolicystages, tblpoliciessales INNER JOIN" + 
									" clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id" + 
									" WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?" ,sqgen);
						} catch (Exception e78) {
							ba.setLastException (e78);
							Common.LogImpl("3147062881", BA.ObjectToString (Common.LastException (ba)), 0);
						}
						
						break;}
					}
					
				} catch (Exception e84) {
					// Any failure while building the member is logged and this member is skipped;
					// the caller continues with the next stage.
					ba.setLastException (e84);
					Common.LogImpl("3147062885", BA.ObjectToString (Common.LastException (ba)), 0);
				}
				return "";
				}
			/**
			 * Trims a cell and, if it then starts with a quote, removes every quote in it.
			 * Example: two spaces, a quote, B12 and a space give B12. On failure the value is
			 * logged and an empty string is returned.
			 */
			public String _checkfield(String checklfield) throws Exception{
				try {
					checklfield = _sf._ltrim(_sf._rtrim(checklfield));
					if (_sf._left(checklfield, 1L).equals("'")) {
						checklfield = checklfield.replace("'", "");
					}
					return checklfield ;
				} catch (Exception e6) {
					ba.setLastException (e6);
					Common.LogImpl("3144703498", checklfield, 0);
					Common.LogImpl("3144703499", BA.ObjectToString (Common.LastException (ba)), 0);
				}
				return "";}
			/**
			 * Gives every field its starting object; innerInitialize runs it once per instance,
			 * before _initialize configures the controls. The three target table names are fixed
			 * here.
			 */
			public String _class_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_lsttable = new ListViewWrapper();
_lblfile = new LabelWrapper();
_theformat = "";
_fc = new FileChooserWrapper();
_newworkbook = new WorkbookWrapper.WritableWorkbookWrapper();
_cellformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_sheet1 = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_book = new WorkbookWrapper();
_filename = "";
_sheets = new Map();
_table1 = new TableViewWrapper();
_progress1 = new ProgressIndicatorWrapper();
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.False;
_btnimport = new ButtonWrapper();
_csjournalid = (long) (0);
_cstypeofjournal = "";
_contraccname = "";
_csaction = "";
_contraaccid = (long) (0);
_btnclose = new ButtonWrapper();
_defaultd = anywheresoftware.b4a.keywords.Common.False;
_mnuopen = new ButtonWrapper();
_lblinfo = new LabelWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_curtemps = new SQL.ResultSetWrapper();
_cscustrec = new SQL.ResultSetWrapper();
_stage = (long) (0);
_fixcontext = "";
_gtblproblemsrowindex = (int) (0);
_gtblproblemscolindex = (int) (0);
_gtblproblemscell = new Object();
_paymentmethodid = (long) (0);
_cspoliciessalestable = "tblpoliciessales";
_cspolicymemberstable = "tblpolicymembers";
_policyapplicationbatchid = "";
_cssubpoliciestable = "tblpolicysub";
_csscustomerid = (long) (0);
_policysalesid = (long) (0);
_customerpolicyid = (long) (0);
_inceptdate = "";
_effectdate = "";
_ccrecbeforeedit = new Map();
_ccrecafteredit = new Map();
_paymentmethod = new TextInputControlWrapper.TextFieldWrapper();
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
_period = new TextInputControlWrapper.TextFieldWrapper();
_sf = new jstringfunctions();
_cmbdateorperiod = new ComboBoxWrapper();
_lblperiod = new LabelWrapper();
return "";
}
/**
 * API form of _createmember: inserts one tblpolicymembers row for the stage given as text in
 * _memberrelation and, for the main member, a stage-2 sub-policy priced from the arguments. Main
 * member details come from the customer row _tablerec, the first beneficiary's from the
 * _beneficiaries map. _messc is the policy type id.
 */
public String  _creatememberapi(String _messc,SQL.ResultSetWrapper _tablerec,String _memberrelation,long _applicationnumber,String _inceptiondate,long _appfees,String _productid,String _effectivedatee,String _policytype,String _premium,String _insuredamount,Map _beneficiaries) throws Exception{
String _policyrelation = "";
Map _values = null;
Object _newpolicyid = null;
try {
_policyrelation = "";
_values = new Map();
_values.Initialize();
// the member relation is the stage number of the member on the policy
switch (BA.switchObjectToInt(_memberrelation,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88))) {
case 0: {
_policyrelation = "Main Member";
try {
// An ID number longer than five characters gives a date of birth through _functions._calcdob;
// longer than six also sets gender and title.
if (_tablerec.GetString("IDNumber").length()>5) { 
_values.Put((Object)("DateOfBirth"),(Object)(functions._calcdob(_tablerec.GetString("IDNumber"))));
if (_tablerec.GetString("IDNumber").length()>6) { 
// the seventh digit of the ID number gives the gender
switch (BA.switchObjectToInt(_sf._mid(_tablerec.GetString("IDNumber"),(int) (7),1),"1","2","3","4","0")) {
// Example: seventh character 0 gives Female and Ms; 7 gives Male and Mr.
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_values.Put((Object)("Gender"),(Object)("Female"));
_values.Put((Object)("Title"),(Object)("Ms"));
 break; }
default: {
_values.Put((Object)("Gender"),(Object)("Male"));
_values.Put((Object)("Title"),(Object)("Mr"));
 break; }
}
;
 };
 };
 } 
       catch (Exception e606) {
			ba.setLastException(e606); };
_values.Put((Object)("Surname"),(Object)(_tablerec.GetString("Surname")));
_values.Put((Object)("FullNames"),(Object)(_tablerec.GetString("FirstName")));
_values.Put((Object)("CellNumber"),(Object)(_tablerec.GetString("Phone1")));
_values.Put((Object)("IDNumber"),(Object)(_tablerec.GetString("IDNumber")));
_values.Put((Object)("Address"),(Object)(_tablerec.GetString("fulladdress")));
break; }
case 1: {
_policyrelation = "Spouse";
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_policyrelation = "Dependant";
 break; }
case 10: {
_policyrelation = "Beneficiary";
// The beneficiary keys are read exactly as spelled, such as beneficiay surname and beneficiary
// relationshop; an absent key puts null into the value map.
_values.Put((Object)("Surname"),(Object)(_beneficiaries.Get((Object)("beneficiay surname"))));
_values.Put((Object)("FullNames"),(Object)(_beneficiaries.Get((Object)("beneficiary name"))));
_values.Put((Object)("CellNumber"),(Object)(_beneficiaries.Get((Object)("beneficiary contact"))));
_values.Put((Object)("RelationToMainMember"),(Object)(_beneficiaries.Get((Object)("beneficiary relationshop"))));
 break; }
case 11: 
case 12: {
_policyrelation = "Beneficiary";
 break; }
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: {
_policyrelation = "Additional";
 break; }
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
case 38: {
_policyrelation = "Extended";
 break; }
default:
 break;
}
;
_values.Put((Object)("InceptionDate"),(Object)(_inceptiondate));
_values.Put((Object)("Stage"),(Object)(_memberrelation));
_values.Put((Object)("MasterPolicyID"),(Object)(_applicationnumber));
_values.Put((Object)("policiessubID"),(Object)(_messc));
_values.Put((Object)("PolicyRelation"),(Object)(_policyrelation));
dbutils._insertsingle(_cspolicymemberstable,_values,false);
// Sub-policy choice as in _createmember: stage 1 gets the main sub-policy, stages 150 to 156 an
// additional one, other stages none.
switch (BA.switchObjectToInt(_memberrelation,BA.NumberToString(1),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0: {
List _underwritervals = new List();
_underwritervals.Initialize();
// The list fills the statement's ? in order: cover, underwriter multiplier, administrator
// multiplier, parlour premium, policy type id, master policy id, stage 1.
_underwritervals.Add((Object)(_insuredamount));
switch (BA.switchObjectToInt(_policytype,"Voluntary Life","Credit Life")) {
case 0: 
case 1: {
// For Voluntary Life and Credit Life the rates are per thousand of cover: 50000 insured gives a
// multiplier of 50 on both PreUnderwriter and PreAdministrator. Other types keep the type's own
// rates with a multiplier of 1.
_underwritervals.Add((Object)(Double.parseDouble(_insuredamount)/(double)1000));
_underwritervals.Add((Object)(Double.parseDouble(_insuredamount)/(double)1000));
 break; }
default: {
_underwritervals.Add((Object)(1));
_underwritervals.Add((Object)(1));
 break; }
}
;
switch (BA.switchObjectToInt(_policytype,"Voluntary Life","Credit Life")) {
case 0: 
case 1: {
// Voluntary and Credit Life use the given premium as the parlour premium.
_underwritervals.Add((Object)(_premium));
 break; }
default: {
List _args = new List();
_args.Initialize();
// _createthesaleapi passes 1 here, so the policy type's PreParlour is used. Any other value n
// divides the group product's PremiumParlor by n: 300 with n of 3 gives 100.
if (_appfees==1) { 
_args.Add((Object)(_messc));
_underwritervals.Add((Object)(main._sqdb.ExecQuerySingleResult2("select PreParlour from  clpolicytypes where id=?",_args)));
 }else {
_args.Add((Object)(_productid));
_underwritervals.Add((Object)((Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select PremiumParlor from  clpolicytypesgroupproducts where id=?",_args)))/(double)_appfees));
 };
 break; }
}
;
_underwritervals.Add((Object)(_messc));
_underwritervals.Add((Object)(_applicationnumber));
_underwritervals.Add((Object)(1));
try {
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub ("+
"policyID, "+
"MasterPolicyID, "+
"PolicyType, "+
"MinAge, "+
"MaxAge, "+
"TCover, "+
"PreUnderwriter, "+
"PreAdministrator, "+
"PreParlour, "+
"AgentComOnceOff, "+
"AgentComMonthly, "+
"InceptionDate, "+
"EffectiveDate, "+
"Stage, "+
"CurrentStatus, "+
"AgeG, "+
"LinktoMember, "+
"Comoption, "+
"ComRunTimes, "+
"PeopleCovered, "+
"MainProduct, "+
"AdminFee) "+
"SELECT clpolicytypes.id, "+
"tblpolicymembers.MasterPolicyID, "+
"clpolicytypes.PolicyType, "+
"clpolicytypes.MinAge, "+
"clpolicytypes.MaxAge, "+
"?, "+
"clpolicytypes.PreUnderwriter*?, "+
"clpolicytypes.PreAdministrator*?, "+
"?, "+
"clpolicytypes.AgentComOnceOff, "+
"clpolicytypes.AgentComMonthly, "+
"tblpolicymembers.InceptionDate, "+
"tblpolicymembers.EffectiveDate, "+
"2, "+
"tblpolicymembers.CurrentStatus, "+
"clpolicytypes.AgeG, "+
"1 AS expr1, "+
"clsalesreps.Comoption, "+
"0, "+
"'Everyone', "+
"'Main', "+
"IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0) "+
"FROM tblversion, tblpolicymembers "+
"INNER JOIN clpolicytypes ON tblpolicymembers.policiessubID = clpolicytypes.id "+
"INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id "+
"INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id "+
"INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code "+
"WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_underwritervals);
// The highest stage-2 sub-policy id of this sale is taken as the new row. Its covers are built
// with the inception date, the Yes/No waiver flag carried in _effectivedatee, the policy type and
// the cover amount.
_newpolicyid = (Object)(main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="+BA.NumberToString(_applicationnumber)));
_updatepeoplecoveredapi((long)(Double.parseDouble(BA.ObjectToString(_newpolicyid))),_inceptiondate,_effectivedatee,_policytype,_insuredamount);
 } 
       catch (Exception e748) {
			// A failed insert skips the covers, and nothing is logged.
			ba.setLastException(e748);
 };
 break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
List _underwritervals = new List();
_underwritervals.Initialize();
_underwritervals.Add((Object)(_applicationnumber));
_underwritervals.Add((Object)(_memberrelation));
try {
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub ("+
"policyID, "+
"MasterPolicyID, "+
"InceptionDate, "+
"EffectiveDate, "+
"Stage, "+
"LinktoMember, "+
"Comoption, "+
"ComRunTimes, "+
"PeopleCovered,"+
"MainProduct) "+
"SELECT 0 AS expr2, "+
"tblpoliciessales.id, "+
"tblpoliciessales.InceptionDate, "+
"tblpoliciessales.EffectiveDate, "+
"clpolicystages.StageID, "+
"clpolicystages.StageID AS expr1, "+
"clsalesreps.Comoption, "+
"0, "+
"clpolicystages.PolicyRelationship,"+
"'Main'"+
" FROM clpolicystages, tblpoliciessales "+
"INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id "+
"WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?",_underwritervals);
 } 
       catch (Exception e764) {
			ba.setLastException(e764);
 };
 break; }
default:
 break;
}
;
 } 
       catch (Exception e770) {
			ba.setLastException(e770);
Common.LogImpl("3147587207",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Creates a policy from the current temps row: finds the sales rep (C4), policy type (C2) and
 * customer (C13), inserts the tblpoliciessales and clcustomerpolicies rows, then one member per
 * stage the policy kind allows. The new ids are read back as the newest matching rows, which sets
 * _policysalesid and _customerpolicyid for _createmember. A code with no match yields no value and
 * the parse throws out of this method.
 */
public String  _createskeleton() throws Exception{
long _salesrepid = 0L;
long _mainpolicyid = 0L;
String _currentdate = "";
String _inceptiondate = "";
Map _values = null;
int _i = 0;
SQL.ResultSetWrapper _meno = null;
Map _customerpolicyvalues = null;
List _params = null;
List _rec = null;
SQL.ResultSetWrapper _rstemp = null;
List _salesrepargs = new List();
_salesrepargs.Initialize();
_salesrepargs.Add((Object)(_curtemps.GetString("C4")));
// LIKE with no wildcard in the value acts as an equality test; a code containing % or _ is matched
// as a pattern.
_salesrepid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clsalesreps where code like ?",_salesrepargs)));
List _policytypeargs = new List();
_policytypeargs.Initialize();
_policytypeargs.Add((Object)(_curtemps.GetString("C2")));
_mainpolicyid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clpolicytypes where code like ?",_policytypeargs)));
_currentdate = "";
_params = new List();
_params.Initialize();
_params.Add((Object)(_curtemps.GetString("C13")));
_cscustrec = main._sqdb.ExecQuery2("select * from clcustomers where Code like ?",_params);
_cscustrec.NextRow();
_csscustomerid = (long)(Double.parseDouble(_cscustrec.GetString("id")));
_values = new Map();
_values.Initialize();
try {
_values.Put((Object)("InceptionDate"),(Object)(_curtemps.GetString("C6")));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
_values.Put((Object)("InceptionDate"),(Object)(_curtemps.GetString("C6")));
 };
_inceptiondate = BA.ObjectToString(_values.Get((Object)("InceptionDate")));
// Kept in _inceptdate because _createmember and _updatepeoplecovered read it later.
_inceptdate = _inceptiondate;
_values.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_values.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_values.Put((Object)("ShopId"),(Object)(main._csshopid));
_values.Put((Object)("userid"),(Object)(main._cssystemuserid));
// Reference is the next number for tblpoliciessales with prefix CF, from _functions._getnextref.
_values.Put((Object)("Reference"),(Object)(functions._getnextref("tblpoliciessales","CF")));
DateTime.setDateFormat("yyyy-MM-dd");
_currentdate = functions._gettodaysdate();
_values.Put((Object)("F_Date"),(Object)(_currentdate));
_values.Put((Object)("DPeriod"),(Object)(main._cscurrentperiod));
_values.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_values.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_values.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_values.Put((Object)("CustomerName"),(Object)(_cscustrec.GetString("Description")));
_values.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_values.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
try {
if (_cscustrec.GetString("IDNumber").length()>5) { 
_values.Put((Object)("DateOfBirth"),(Object)(functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
// the seventh digit of the ID number gives the gender
switch (BA.switchObjectToInt(_sf._mid(_cscustrec.GetString("IDNumber"),(int) (7),1),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_values.Put((Object)("Gender"),(Object)("Female"));
_values.Put((Object)("Title"),(Object)("Ms"));
 break; }
default: {
_values.Put((Object)("Gender"),(Object)("Male"));
_values.Put((Object)("Title"),(Object)("Mr"));
 break; }
}
;
 };
 };
 } 
       catch (Exception e200) {
			ba.setLastException(e200);
Common.LogImpl("3146800693",BA.ObjectToString(Common.LastException(ba)),0);
 };
_values.Put((Object)("processed"),(Object)(0));
_values.Put((Object)("Suspended"),(Object)(0));
_values.Put((Object)("Stage"),(Object)(1));
_values.Put((Object)("SalesRep"),(Object)(_salesrepid));
_meno = main._sqdb.ExecQuery("select * from clpolicytypes where id="+BA.NumberToString(_mainpolicyid));
_meno.NextRow();
// C11 of Yes means the waiting period is waived, so the effective date uses the type's
// WaitingPeriodIfWaived; anything else, null included, uses WaitingPeriodMonth.
if ((functions._checknull(_curtemps.GetString("C11"),"No")).equals("Yes")) { 
try {
_values.Put((Object)("EffectiveDate"),(Object)(functions._returneffectivedate(_inceptiondate,_meno.GetString("WaitingPeriodIfWaived"))));
_values.Put((Object)("waitingperiodwaived"),(Object)("Yes"));
 } 
       catch (Exception e254) {
			ba.setLastException(e254);
Common.LogImpl("3146800708",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
try {
_values.Put((Object)("EffectiveDate"),(Object)(functions._returneffectivedate(_inceptiondate,_meno.GetString("WaitingPeriodMonth"))));
_values.Put((Object)("waitingperiodwaived"),(Object)("No"));
 } 
       catch (Exception e262) {
			ba.setLastException(e262);
Common.LogImpl("3146800716",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_effectdate = BA.ObjectToString(_values.Get((Object)("EffectiveDate")));
_values.Put((Object)("MainPolicyID"),(Object)(_mainpolicyid));
_values.Put((Object)("Cover"),(Object)(_meno.GetString("TCover")));
_values.Put((Object)("premiumautoincrease"),(Object)(_curtemps.GetString("C12")));
_values.Put((Object)("PolicyType"),(Object)(_meno.GetString("PolicyType")));
_values.Put((Object)("Description"),(Object)(_meno.GetString("Product")));
_values.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
_values = functions._trimmapofnulls(_values);
dbutils._insertsingle("tblpoliciessales",_values,false);
// The new row's id is taken as the highest unprocessed id for this shop and user, so no other
// unprocessed row of the same shop and user may be inserted in between.
_policysalesid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from tblpoliciessales where shopid="+BA.NumberToString(main._csshopid)+" and userid="+BA.NumberToString(main._cssystemuserid)+" and Processed=0")));
_customerpolicyvalues = new Map();
_customerpolicyvalues.Initialize();
try {
_customerpolicyvalues.Put((Object)("InceptionDate"),(Object)(_inceptiondate));
 } 
       catch (Exception e293) {
			ba.setLastException(e293);
Common.LogImpl("3146800735",BA.ObjectToString(Common.LastException(ba)),0);
 };
_customerpolicyvalues.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
_customerpolicyvalues.Put((Object)("EffectiveDate"),(Object)(_effectdate));
_customerpolicyvalues.Put((Object)("policyID"),(Object)(_policysalesid));
_customerpolicyvalues.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_customerpolicyvalues.Put((Object)("CurrentStatus"),(Object)("Policy activated by Underwriter"));
DateTime.setDateFormat("yyyy-MM-dd");
_customerpolicyvalues.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_customerpolicyvalues.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_customerpolicyvalues.Put((Object)("RecuringPaymentID"),(Object)(0));
_customerpolicyvalues.Put((Object)("SalesRep"),(Object)(_salesrepid));
_customerpolicyvalues.Put((Object)("PolicyActive"),(Object)("Yes"));
_customerpolicyvalues.Put((Object)("groupProductID"),(Object)(0));
_customerpolicyvalues.Put((Object)("groupProductDescription"),(Object)(main._sqdb.ExecQuerySingleResult("SELECT Description FROM clpolicytypes where id="+BA.NumberToString(_mainpolicyid))));
_customerpolicyvalues.Put((Object)("groupProductstage"),(Object)(0));
_customerpolicyvalues.Put((Object)("groupProductstageDescription"),(Object)(""));
_customerpolicyvalues.Put((Object)("SplitPolicy"),(Object)("No"));
_customerpolicyvalues.Put((Object)("PolicyNumber"),(Object)(_curtemps.GetString("C1")));
_customerpolicyvalues = functions._trimmapofnulls(_customerpolicyvalues);
dbutils._insertsingle("clcustomerpolicies",_customerpolicyvalues,false);
// Likewise the newest policy of this customer is taken as the one just inserted.
_customerpolicyid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerpolicies where CustomerID="+BA.NumberToString(_csscustomerid))));
_rec = new List();
_rec.Initialize();
_rec.Add((Object)(_mainpolicyid));
_rstemp = main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ?",_rec);
// one member per stage: 1 main, 30 spouse, 31+ dependants, 150+ additional, 70+ extended, 140+ beneficiaries
if (_rstemp.NextRow()) { 
// Example: TotalSpouce 1, TotalDependants 3, TotalAdditional 2, TotalExtended 0 and
// TotalBeneficiaries 1 create stages 1, 30, 31, 32, 33, 150, 151 and 140, in that order.
_stage = (long)(1);
_createmember(BA.NumberToString(_mainpolicyid));
if (Double.parseDouble(_rstemp.GetString("TotalSpouce"))>0.0) { 
_stage = (long)(30);
_createmember(BA.NumberToString(_mainpolicyid));
 };
if (Double.parseDouble(_rstemp.GetString("TotalDependants"))>0.0) { 
{
final int step232 = 1;
// Totals are parsed as numbers and truncated to int, so 2.9 creates two dependants.
final int limit232 = (int) (Double.parseDouble(_rstemp.GetString("TotalDependants")));
_i = 1 ;
for (;_i <= limit232 ;_i = _i + step232 ) {
_stage = (long)(_i+30);
_createmember(BA.NumberToString(_mainpolicyid));
 }
};
 };
if (Double.parseDouble(_rstemp.GetString("TotalAdditional"))>0.0) { 
{
final int step238 = 1;
final int limit238 = (int) (Double.parseDouble(_rstemp.GetString("TotalAdditional")));
_i = 1 ;
for (;_i <= limit238 ;_i = _i + step238 ) {
_stage = (long)(_i+149);
_createmember(BA.NumberToString(_mainpolicyid));
 }
};
 };
if (Double.parseDouble(_rstemp.GetString("TotalExtended"))>0.0) { 
{
final int step243 = 1;
final int limit243 = (int) (Double.parseDouble(_rstemp.GetString("TotalExtended")));
_i = 1 ;
for (;_i <= limit243 ;_i = _i + step243 ) {
_stage = (long)(_i+69);
_createmember(BA.NumberToString(_mainpolicyid));
 }
};
 };
if (Double.parseDouble(_rstemp.GetString("TotalBeneficiaries"))>0.0) { 
{
final int step248 = 1;
final int limit248 = (int) (Double.parseDouble(_rstemp.GetString("TotalBeneficiaries")));
_i = 1 ;
for (;_i <= limit248 ;_i = _i + step248 ) {
_stage = (long)(_i+139);
_createmember(BA.NumberToString(_mainpolicyid));
 }
};
 };
 };
return "";
}
/**
 * Creates the policy for the current temps row only if no policy with its number (C1) exists yet.
 * The batch id is set to today's date first so _createskeleton writes it on both new rows.
 */
public String  _createthesale() throws Exception{
long _polid = 0L;
_policyapplicationbatchid = functions._gettodaysdate();
try {
List _args = new List();
_args.Initialize();
_args.Add((Object)(_curtemps.GetString("C1")));
// an existing policy with this number means the sale is already there
_polid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT clcustomerpolicies.id FROM clcustomerpolicies INNER JOIN clcustomers ON clcustomerpolicies.customerID = clcustomers.id WHERE clcustomerpolicies.PolicyNumber LIKE ?",_args)));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
// No matching policy yields no value, parsing throws and the new policy is built here; when the
// policy exists, the row is left to _addmembers.
_createskeleton();
 };
return "";
}
/**
 * Creates a policy sale for customer _csscustomerid from API arguments and returns the new
 * clcustomerpolicies id. It works out the inception and effective dates, inserts the
 * tblpoliciessales and clcustomerpolicies rows, starts or moves on the audit trail, then creates
 * members for every stage the policy kind allows through _creatememberapi. _paymentmethodid must
 * also be set beforehand.
 */
public long  _createthesaleapi(String _salesrep,String _groupproductid,String _groupproductstage,String _policytypeid,String _userid,String _username,String _memberinfo,String _cover,Map _memberdata,String _externalref,String _startdate,String _policynumber) throws Exception{
List _params = null;
Map _fields = null;
Map _fieldslist = null;
List _idargs = null;
List _groupargs = null;
String _categor = "";
long _monthcurr = 0L;
long _dpayment = 0L;
String _inception = "";
SQL.ResultSetWrapper _primary = null;
String _wpwaived = "";
double _cov = 0;
long _memberactive = 0L;
long _gpr = 0L;
long _audittrailid = 0L;
List _paramsupdate = null;
List _insertparams = null;
List _params10 = null;
long _x = 0L;
_params = new List();
_params.Initialize();
_params.Clear();
_params.Add((Object)(_paymentmethodid));
_fields = new Map();
_fields.Initialize();
_idargs = new List();
_idargs.Initialize();
_idargs.Add((Object)(_policytypeid));
_cscustrec = new SQL.ResultSetWrapper();
// Besides the customer columns, the query returns the payment day as ddd, the payment month as mmm
// and the four address lines joined by line breaks as fulladdress.
_cscustrec = _main._sqdb.ExecQuery("select *,day(paymentdate) as ddd ,month(paymentdate) as mmm,concat(add1,'\\n',add2,'\\n',add3,'\\n',add4) as fulladdress from clcustomers where id="+BA.NumberToString(_csscustomerid));
_cscustrec.NextRow();
_effectdate = "";
_policyapplicationbatchid = _functions._gettodaysdate();
_categor = _main._sqdb.ExecQuerySingleResult2("select PolicyCategorytype from clpolicytypes where id=?",_idargs);
// Voluntary Life and Credit Life start at the beginning of the month of _startdate; other
// categories derive inception from today and the customer's payment date.
switch (BA.switchObjectToInt(_categor,"Voluntary Life","Credit Life")) {
case 0: case 1:
_fields.Put((Object)("InceptionDate"),(Object)(_functions._getbeginofanymonth(_startdate)));
 break;
default:
// inception is pushed out by a month when the payment day is after the 15th
try {
// Characters 6 and 7 of today's date, the month part of a yyyy-MM-dd date, give the current month.
_monthcurr = (long)(Double.parseDouble(new jstringfunctions()._mid(_functions._onlydate(_functions._gettodaysdate()),(int) (6),(int) (2))));
_dpayment = (long)(Double.parseDouble(_cscustrec.GetString("ddd")));
// Example: current month 3, payment month 5 and payment day 20 pass 2 to _returninceptiondate,
// payment day 10 passes 1. With the payment month not later than the current month, day 20 passes
// 1 and day 10 passes 0.
if (_monthcurr<Double.parseDouble(_cscustrec.GetString("mmm"))) { 
if (_dpayment>15) { 
_fields.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(2))));
 }else {
_fields.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(1))));
 };
 }else {
if (_dpayment>15) { 
_fields.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(1))));
 }else {
_fields.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(0))));
 };
 };
 } 
       catch (Exception e) {
			// A payment date that cannot be read or parsed falls back to 1.
			ba.setLastException(e);
_fields.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(1))));
 };
}
;
_inception = BA.ObjectToString(_fields.Get((Object)("InceptionDate")));
_fields.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_fields.Put((Object)("PaymentMethod"),(Object)(_main._sqdb.ExecQuerySingleResult("select code from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid))));
_fields.Put((Object)("ShopId"),(Object)(_main._csshopid));
_fields.Put((Object)("userid"),(Object)(_main._cssystemuserid));
_fields.Put((Object)("Reference"),(Object)(_functions._getnextref("tblpoliciessales","CF")));
DateTime.setDateFormat("yyyy-MM-dd");
_fields.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_fields.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_fields.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_fields.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_fields.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_fields.Put((Object)("CustomerName"),(Object)(_cscustrec.GetString("Description")));
_fields.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_fields.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
try {
if (_cscustrec.GetString("IDNumber").length()>5) { 
_fields.Put((Object)("DateOfBirth"),(Object)(_functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
// the seventh digit of the ID number gives the gender
switch (BA.switchObjectToInt(_sf._mid(_cscustrec.GetString("IDNumber"),(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: case 1: case 2: case 3: case 4:
_fields.Put((Object)("Gender"),(Object)("Female"));
_fields.Put((Object)("Title"),(Object)("Ms"));
 break;
default:
_fields.Put((Object)("Gender"),(Object)("Male"));
_fields.Put((Object)("Title"),(Object)("Mr"));
 break;
}
;
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3147521620",BA.ObjectToString(Common.LastException(ba)),0);
 };
_fields.Put((Object)("processed"),(Object)(0));
_fields.Put((Object)("Suspended"),(Object)(0));
_fields.Put((Object)("Stage"),(Object)(1));
_fields.Put((Object)("SalesRep"),(Object)(_salesrep));
_primary = new SQL.ResultSetWrapper();
_primary = _main._sqdb.ExecQuery2("select * from clpolicytypes where id=?",_idargs);
_primary.NextRow();
_wpwaived = "";
// Unlike _createskeleton, the waiver comes from the policy type row rather than the import.
if ((_functions._checknull(_primary.GetString("waitingperiodwaived"),"No")).equals("Yes")) { 
_wpwaived = "Yes";
try {
_fields.Put((Object)("EffectiveDate"),(Object)(_functions._returneffectivedate(_inception,_primary.GetString("WaitingPeriodIfWaived"))));
_effectdate = BA.ObjectToString(_fields.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3147521636",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
_wpwaived = "No";
try {
_fields.Put((Object)("EffectiveDate"),(Object)(_functions._returneffectivedate(_inception,_primary.GetString("WaitingPeriodMonth"))));
_effectdate = BA.ObjectToString(_fields.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3147521645",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_fields.Put((Object)("MainPolicyID"),(Object)(_policytypeid));
_cov = 0;
// Cover is the caller's amount for Voluntary and Credit Life and the type's TCover otherwise; _cov
// keeps it as a number for the members.
switch (BA.switchObjectToInt(_categor,"Voluntary Life","Credit Life")) {
case 0: case 1:
_fields.Put((Object)("Cover"),(Object)(_cover));
 break;
default:
_fields.Put((Object)("Cover"),(Object)(_primary.GetString("TCover")));
 break;
}
;
_cov = BA.ObjectToNumber(_fields.Get((Object)("Cover")));
_fields.Put((Object)("premiumautoincrease"),(Object)("No"));
_fields.Put((Object)("waitingperiodwaived"),(Object)(_wpwaived));
_fields.Put((Object)("PolicyType"),(Object)(_primary.GetString("PolicyType")));
_fields.Put((Object)("Description"),(Object)(_primary.GetString("Product")));
_fields.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
_fieldslist = new Map();
_fieldslist = _functions._trimmapofnulls(_fields);
_dbutils._insertsingle("tblpoliciessales",_fieldslist,anywheresoftware.b4a.keywords.Common.False);
_policysalesid = 0L;
// Same newest-row lookup as in _createskeleton.
_policysalesid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpoliciessales where shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._cssystemuserid)+" and Processed=0")));
_fields.Initialize();
try {
_fields.Put((Object)("InceptionDate"),(Object)(_inception));
 } 
       catch (Exception e) {
			ba.setLastException(e); };
_fields.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
_fields.Put((Object)("EffectiveDate"),(Object)(_effectdate));
_fields.Put((Object)("policyID"),(Object)(_policysalesid));
_fields.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_fields.Put((Object)("CurrentStatus"),(Object)("Policy activated by Underwriter"));
DateTime.setDateFormat("yyyy-MM-dd");
_fields.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_fields.Put((Object)("PaymentMethod"),(Object)(_main._sqdb.ExecQuerySingleResult("select code from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid))));
_fields.Put((Object)("RecuringPaymentID"),(Object)(0));
_fields.Put((Object)("SalesRep"),(Object)(_salesrep));
_fields.Put((Object)("PolicyActive"),(Object)("Yes"));
// A group product id above 0 records the group product and its stage with their descriptions; 0
// records the policy type's description and stage 0. A non-numeric id throws.
if (Double.parseDouble(_groupproductid)>0) { 
_groupargs = new List();
_groupargs.Initialize();
_groupargs.Add((Object)(_groupproductid));
_fields.Put((Object)("groupProductID"),(Object)(_groupproductid));
_fields.Put((Object)("groupProductDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypesgroupproducts where id=?",_groupargs)));
_fields.Put((Object)("groupProductstage"),(Object)(_groupproductstage));
_groupargs.Clear();
_groupargs.Add((Object)(_groupproductstage));
_fields.Put((Object)("groupProductstageDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT StageNumber FROM clpolicytypesgroupproductsstages where id=?",_groupargs)));
 }else {
_fields.Put((Object)("groupProductID"),(Object)(0));
_fields.Put((Object)("groupProductDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypes where id=?",_idargs)));
_fields.Put((Object)("groupProductstage"),(Object)(0));
_fields.Put((Object)("groupProductstageDescription"),(Object)(""));
 };
_fields.Put((Object)("SplitPolicy"),(Object)("No"));
switch (BA.switchObjectToInt(_categor,"Voluntary Life","Credit Life")) {
case 0:
_fields.Put((Object)("PolicyNumber"),(Object)(_policynumber));
 break;
case 1:
_fields.Put((Object)("PolicyNumber"),(Object)(_policynumber));
 break;
default:
// Other categories build the number from the category's first letter: a category starting with F,
// ID number N, customer code C and reference R give FIMA_N_C_R.
_fields.Put((Object)("PolicyNumber"),(Object)(BA.ObjectToString(_categor.charAt((int) (0)))+"IMA_"+_cscustrec.GetString("IDNumber")+"_"+_cscustrec.GetString("Code")+"_"+_externalref));
 break;
}
;
_fields.Put((Object)("ExternalRef"),(Object)(_externalref));
_memberactive = 1L;
_fieldslist = new Map();
_fieldslist = _functions._trimmapofnulls(_fields);
_dbutils._insertsingle("clcustomerpolicies",_fieldslist,anywheresoftware.b4a.keywords.Common.False);
_customerpolicyid = 0L;
_customerpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerpolicies where CustomerID="+BA.NumberToString(_csscustomerid))));
try {
// _gpr is passed to the members as product id; a failed read gives 0.
_gpr = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_gpr = (long)(0);
 };
// move the active audit entry on, or start the trail when there is none
try {
// With an active entry, a new active row is copied from it with status Policy Created and the old
// id as previous state, then the old row is closed with Active 0 and an exit time. Without one,
// the lookup throws and the catch inserts a first entry with previous state 0 and previous status
// Nothing.
_audittrailid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active=1 and customerpolicyid="+BA.NumberToString(_customerpolicyid))));
try {
_paramsupdate = new List();
_paramsupdate.Initialize();
_paramsupdate.Add((Object)("Policy Created"));
_paramsupdate.Add((Object)(_userid));
_paramsupdate.Add((Object)(_username));
_paramsupdate.Add((Object)(_audittrailid));
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) SELECT clcustomerpolicysaudittrail.customerpolicyid, now(), clcustomerpolicysaudittrail.id, ?, clcustomerpolicysaudittrail.Status, ?, ?, 1 FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.id = ?",_paramsupdate);
_paramsupdate.Clear();
_paramsupdate.Add((Object)(_audittrailid));
_main._sqdb.ExecNonQuery2("update clcustomerpolicysaudittrail set Active=0,F_DateExitState=now() where id=?",_paramsupdate);
 } 
       catch (Exception e) {
			// A failure while moving the entry on is only recorded; no fresh entry is inserted in
			// that case.
			ba.setLastException(e);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_insertparams = new List();
_insertparams.Initialize();
_insertparams.Add((Object)(_customerpolicyid));
_insertparams.Add((Object)("Policy Created"));
_insertparams.Add((Object)(_userid));
_insertparams.Add((Object)(_username));
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) values (?, now(),0, ?,'Nothing', ?, ?, 1)",_insertparams);
 };
_params10 = new List();
_params10.Initialize();
_params10.Clear();
_params10.Add((Object)(_policytypeid));
_primary = new SQL.ResultSetWrapper();
_primary = _main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ?",_params10);
// member stages: 1 main member, 30 spouse, 31+ dependants, 70+ extended, 140+ beneficiaries, 150+ additional
_stage = 0L;
// Member arguments: policy type id, customer row, stage, sale id, inception, 1, group product id,
// waiver flag, category, premium, cover and beneficiary map. The Yes/No waiver travels in the
// eighth argument.
if (_primary.NextRow()) { 
// _stage goes from 0 to 1, the main member.
_stage = (long)(_stage+1);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
if (Double.parseDouble(_primary.GetString("TotalSpouce"))>0) { 
_stage = (long)(30);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
 };
if (Double.parseDouble(_primary.GetString("TotalDependants"))>0) { 
{
final int step110 = 1;
final int limit110 = (int) ((double)(Double.parseDouble(_primary.GetString("TotalDependants"))));
_x = (long) (1) ;
for (;_x <= limit110 ;_x = _x + step110 ) {
_stage = (long)(_x+30);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
 }
};
 };
if (Double.parseDouble(_primary.GetString("TotalAdditional"))>0) { 
{
final int step115 = 1;
final int limit115 = (int) ((double)(Double.parseDouble(_primary.GetString("TotalAdditional"))));
_x = (long) (1) ;
for (;_x <= limit115 ;_x = _x + step115 ) {
_stage = (long)(_x+149);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
 }
};
 };
if (Double.parseDouble(_primary.GetString("TotalExtended"))>0) { 
{
final int step120 = 1;
final int limit120 = (int) ((double)(Double.parseDouble(_primary.GetString("TotalExtended"))));
_x = (long) (1) ;
for (;_x <= limit120 ;_x = _x + step120 ) {
_stage = (long)(_x+69);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
 }
};
 };
if (Double.parseDouble(_primary.GetString("TotalBeneficiaries"))>0) { 
{
final int step125 = 1;
final int limit125 = (int) ((double)(Double.parseDouble(_primary.GetString("TotalBeneficiaries"))));
_x = (long) (1) ;
for (;_x <= limit125 ;_x = _x + step125 ) {
_stage = (long)(_x+139);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
 }
};
 };
 };
// The customer cursor is closed only here, after every member has read from it.
_cscustrec.Close();
return _customerpolicyid;
}
/**
 * Translates the button and label texts on _pnld and the panes inside it.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) (AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject()))));
return "";
}
/**
 * Walks the nodes under _ppl and passes button and label texts through _main._lt._dot; panes found
 * are handed to a recursive call.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _ppl) throws Exception{
ButtonWrapper _btn = null;
LabelWrapper _lbl = null;
NodeWrapper.ConcreteNodeWrapper _node = null;
BA.IterableList _mlist = null;
int _mitem = 0;
int _m = 0;
// One wrapper of each kind is reused for all nodes by swapping its wrapped object.
_btn = new ButtonWrapper();
_lbl = new LabelWrapper();
_node = new NodeWrapper.ConcreteNodeWrapper();
_mlist = _ppl.GetAllViewsRecursive();
_mitem = _mlist.getSize();
{
final int step4 = 1;
final int limit4 = (int) (_mitem-1);
_m = (int) (0) ;
for (;_m <= limit4 ;_m = _m + step4 ) {
_node.setObject((Node)(_mlist.Get(_m)));
if (_node.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) (AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_node.getObject()))));
 };
if (_node.getObjectOrNull() instanceof Button) { 
_btn.setObject((Button)(_node.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_node.getObjectOrNull() instanceof Label) { 
_lbl.setObject((Label)(_node.getObject()));
// labels tagged "s" keep their text
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Wraps a column name in backquotes so names with spaces or reserved words work in SQL: First Name
 * becomes `First Name`.
 */
public String  _escapefield(String _fieldexp) throws Exception{
return "`"+_fieldexp+"`";
}

    /**
     * Returns one sales rep's settings as a map keyed by the names below, with a default for each
     * null column, such as No for the can-sell flags and 1 for the mandate counts. An unknown id
     * returns an empty map; an error part way leaves only the keys put before it.
     */
    public Map _getagentdetails(long _agentid) throws Exception {
        Map _m = new Map();
        SQL.ResultSetWrapper _rsexcheader = null;
        List _pa = new List();

        _m.Initialize();

        try {
            _pa.Initialize();

            _pa.Add((Object) (_agentid));

            _rsexcheader = (SQL.ResultSetWrapper) (new SQL.ResultSetWrapper());

            _rsexcheader = _main._sqdb.ExecQuery2("SELECT * FROM clsalesreps WHERE ID=?", _pa);
            if (_rsexcheader.NextRow()) {

                _m.Put((Object) ("Code"), (Object) (_rsexcheader.GetString("Code")));

                _m.Put((Object) ("Description"), (Object) (_rsexcheader.GetString("Description")));

                _m.Put((Object) ("csIDRep"), (Object) (_rsexcheader.GetString("id")));

                _m.Put((Object) ("cansellcreditlife"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("cansellcreditlife"), "No")));
                _m.Put((Object) ("cansellvoluntarylife"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("cansellvoluntarylife"), "No")));
                _m.Put((Object) ("cansellstandalone"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("cansellstandalone"), "No")));
                _m.Put((Object) ("voluntarystandaloneorbundled"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("voluntarystandaloneorbundled"), "Bundled")));
                _m.Put((Object) ("voluntaryfixedtermorcontinous"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("voluntaryfixedtermorcontinous"), "Fixed Term")));

                _m.Put((Object) ("LoanFixedOrReducing"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "LoanFixedOrReducing"), "")));

                _m.Put((Object) ("loanamountmethod"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "loanamountmethod"), "")));

                _m.Put((Object) ("costperinstalmentstandalone"), (Object) (_functions._checkdouble(_rsexcheader
                        .GetString("costperinstalmentstandalone"), (double) (0))));
                _m.Put((Object) ("standaloncostfirstinst"), (Object) (_functions._checkdouble(_rsexcheader
                        .GetString("standaloncostfirstinst"), (double) (0))));
                _m.Put((Object) ("standaloncostsecondinst"), (Object) (_functions._checkdouble(_rsexcheader
                        .GetString("standaloncostsecondinst"), (double) (0))));

                _m.Put((Object) ("standaloncoverfirstinst"), (Object) (_functions._checkdouble(_rsexcheader
                        .GetString("standaloncoverfirstinst"), (double) (0))));
                _m.Put((Object) ("standaloncoversecondinst"), (Object) (_functions._checkdouble(_rsexcheader
                        .GetString("standaloncoversecondinst"), (double) (0))));

                _m.Put((Object) ("canaddemployers"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "canaddemployers"), "Yes")));
                _m.Put((Object) ("allpsuserinternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpsuserinternal"), "")));
                _m.Put((Object) ("allpspwdinternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpspwdinternal"), "")));
                _m.Put((Object) ("allpsmachineinternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpsmachineinternal"), "")));
                // These six keys hold fixed text, the same for every rep, not values from the row.
                _m.Put((Object) ("user_if"), (Object) ("allps-ws"));
                _m.Put((Object) ("integrator"), (Object) ("ExampleIntegrator"));
                _m.Put((Object) ("product"), (Object) ("ExampleProduct"));
                _m.Put((Object) ("version"), (Object) ("0.9.28"));
                _m.Put((Object) ("org_cd"), (Object) ("ORG_CD_PLACEHOLDER"));
                _m.Put((Object) ("branch_cd"), (Object) ("BRANCH_CD_PLACEHOLDER"));
                _m.Put((Object) ("allpsorg_cdexternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpsorg_cdexternal"), "")));
                _m.Put((Object) ("allpsBranch_cdexternal"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("allpsBranch_cdexternal"), "")));
                _m.Put((Object) ("allpsuserexternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpsuserexternal"), "")));
                _m.Put((Object) ("allpspwdexternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpspwdexternal"), "")));
                _m.Put((Object) ("assignedclientcategory"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "assignedclientcategory"), "0")));
                _m.Put((Object) ("allpsmachineexternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpsmachineexternal"), "")));

                // The key AdvisorUnderSupervision is filled from the column UnderSupervision.
                _m.Put((Object) ("AdvisorUnderSupervision"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("UnderSupervision"), "")));
                _m.Put((Object) ("IncludeMandateManagement"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("IncludeMandateManagement"), "")));
                _m.Put((Object) ("DefaultTrackingDays"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("DefaultTrackingDays"), "")));
                _m.Put((Object) ("DefaultWeekendTracking"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("DefaultWeekendTracking"), "")));
                _m.Put((Object) ("IsInitiationFeeUsed"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("IsInitiationFeeUsed"), "")));
                _m.Put((Object) ("FeeAgregationPercent"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("FeeAgregationPercent"), "")));
                _m.Put((Object) ("IncomeAndExpenceRequired"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("IncomeAndExpenceRequired"), "")));
                _m.Put((Object) ("DefaultMandateCount"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("DefaultMandateCount"), "1")));
                _m.Put((Object) ("MaxMandateCount"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "MaxMandateCount"), "1")));
                _m.Put((Object) ("BandSelectionRule"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "BandSelectionRule"), "Standard Rule")));
            }
            else {

                _m.Clear();
            }
            _rsexcheader.Close();

        }
        catch (Exception e75) {
            ba.setLastException(e75);
        }

        return _m;
    }

    /**
     * Full policy import from temps for the current user. It needs an admin profile, runs the six
     * checks in order and stops at the first that fails, leaving that check's problems on screen.
     * Then it adds customers for new main members, creates a policy for each new policy number,
     * blanks members dropped from the import and puts new members into empty slots.
     */
    public String _importcustomerpolicies() throws Exception {
        List _pa = new List();

        // 0 means no profile has been picked through the BACK_QUOTE lookup on the PaymentMethod
        // field.
        if (_paymentmethodid == 0L) {

            _lblresult.setText(_lblresult.getText() + "Please select an Admin Profile before we can proceed"
                    + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10))));

            _paymentmethod.RequestFocus();

            return "";
        }

        _pa = new List();
        _pa.Initialize();

        // && evaluates left to right and stops early: if the product check fails, the category and
        // later checks do not run and their problems are not listed.
        if (_btncheckproducts_click()
            && _btncheckcatgories_click()
            && _btncheckrep_click()
            && _btncheckinceptiondates_click()
            && _btncheckdobdates_click()
            && _btncheckrelationships_click()) {

            try {
                // Adds customers for Main Member rows whose code C13 is not in clcustomers yet,
                // joined to their category by C18; the description is C16, a space and C15. A
                // failure is logged and the import goes on with the customers that exist.
                _main._sqdb.ExecNonQuery("INSERT INTO clcustomers (MasterGroup, Code, Description, "
                    + "IDNumber, Surname, FirstName, Phone1, CurrentStatus, PaymentTerms, CreditLimit, PriceWeight,"
                    + " CashCustomer, LoyaltyProfile, Frozen, EmployerName, "
                    + "DefaultPriceList,userid) SELECT clcustomercategory.id, "
                    + "temps.C13, CONCAT(temps.C16, ' ', temps.C15) AS expr1, "
                    + "temps.C14, temps.C15, temps.C16, temps.C17, 'Active', "
                    + "clcustomercategory.PaymentPlan, 0, 0 AS expr2, "
                    + "clcustomercategory.CashAccount, clcustomercategory.LoyaltyProfile,"
                    + " 'No', temps.C19, tblversion.DefaultPriceList, temps.userid FROM tblversion,"
                    + " temps LEFT OUTER JOIN clcustomers ON temps.C13 = clcustomers.Code "
                    + "INNER JOIN clcustomercategory ON temps.C18 = clcustomercategory.Code "
                    + "WHERE clcustomers.id IS NULL AND temps.C21 LIKE 'Main Member' and temps.userid = "
                    + BA.NumberToString(_main._csuserid));

            }
            catch (Exception e93) {
                ba.setLastException(e93);

                __c.LogImpl("3145096738", BA.ObjectToString(__c.LastException(ba)), 0);
            }

            _curtemps = _main._sqdb.ExecQuery("select * from temps where userid = "
                + BA.NumberToString(_main._csuserid));
            // Every temps row is visited; rows whose policy number was already created by an
            // earlier row find that policy in _createthesale and add nothing.
            while (_curtemps.NextRow()) {
                _createthesale();

            }

            // Blanking before adding frees the slots of dropped members so _addmembers can reuse
            // them.
            _removemembers();

            _addmembers();
        }

        return "";
    }

    /**
     * Stores table1 rows in clreportimports, skipping rows whose composite key is already stored,
     * and returns true or false as text. Column positions are fixed up to 38, matching the 39
     * headers the CSV path in _mnuopen_action sets; money columns pass through
     * _functions._checkmoney.
     */
    public String _importfuneralpolicyreports() throws Exception {
        String _bc = "";
        String _gt = "";
        String _st = "";
        String _rex = "";
        String _pn = "";
        String _cfield = "";
        String _fnm = "";
        Map _m = new Map();
        List _pa = new List();
        long _idr = 0L;
        long _i = 0L;

        try {
            try {
                _m = new Map();
                _m.Initialize();

                _pa = new List();
                _pa.Initialize();

                // FileName stored with each row is the file name without its folder.
                _fnm = _functions._csreturnfilenamefromfullname(_filename);

                Object[] _row3;

                _row3 = (Object[]) (_table1.getItems().Get((int) (0)));
                for (_i = 0; _i <= (long) ((_table1.getItems().getSize()) - 1); _i++) {

                    _row3 = (Object[]) (_table1.getItems().Get((int) (_i)));

                    _m.Clear();

                    _bc = _checkfield(BA.ObjectToString(_row3[(int) 0]));
                    _gt = _checkfield(BA.ObjectToString(_row3[(int) 3]));
                    _st = _checkfield(BA.ObjectToString(_row3[(int) 4]));
                    _rex = _checkfield(BA.ObjectToString(_row3[(int) 18]));
                    _pn = _checkfield(BA.ObjectToString(_row3[(int) 33]));
                    // Composite key used to skip rows that were already imported
                    _cfield = _bc
                        + _gt
                        + _st
                        + _rex
                        + _pn
                        + _functions._onlydatenoseperator(_checkfield(BA.ObjectToString(_row3[(int) 14])))
                        + _checkfield(BA.ObjectToString(_row3[(int) 29]))
                        + _checkfield(BA.ObjectToString(_row3[(int) 25]))
                        + _checkfield(BA.ObjectToString(_row3[(int) 8]));
                    // Example: branch B1, group G, sub type S, ref R9, policy P7, the transaction
                    // date digits, total 100, insurance 5 and loan L1 give B1GSR9P7, then the
                    // digits, then 1005L1, all joined with no separator.
                    _pa.Clear();
                    _pa.Add((Object) (_cfield));

                    try {
                        // A key not found yields no value and _functions._checkint is given 0 as
                        // fallback; a thrown error also sets 0, so in either case the row counts
                        // as new.
                        _idr = _functions._checkint(_main._sqdb.ExecQuerySingleResult2("select id from "
                            + "clreportimports where refcheckfield=?", _pa), (long) (0));

                    }
                    catch (Exception e57) {
                        ba.setLastException(e57);
                        _idr = (long) (0);
                        __c.LogImpl("3144834595", BA.ObjectToString(__c.LastException(ba)), 0);
                    }

                    if (_idr == 0L) {

                        _m.Put((Object) ("BranchCode"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 0]))));
                        _m.Put((Object) ("EntityName"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 1]))));
                        _m.Put((Object) ("BranchName"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 2]))));
                        _m.Put((Object) ("GroupType"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 3]))));
                        _m.Put((Object) ("SubType"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 4]))));
                        _m.Put((Object) ("IDNumber"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 5]))));
                        _m.Put((Object) ("Surname"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 6]))));
                        _m.Put((Object) ("Name"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 7]))));
                        _m.Put((Object) ("LoanNr"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 8]))));
                        _m.Put((Object) ("FirstDate"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 9]))));
                        _m.Put((Object) ("Period"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 10]))));
                        _m.Put((Object) ("Frequency"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 11]))));
                        _m.Put((Object) ("CreatedOn"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 12]))));
                        _m.Put((Object) ("CreatedBy"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 13]))));
                        _m.Put((Object) ("TransactionDate"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 14]))));
                        _m.Put((Object) ("Operator"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 15]))));
                        _m.Put((Object) ("Cashbox"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 16]))));
                        _m.Put((Object) ("Description"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 17]))));
                        _m.Put((Object) ("Ref"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 18]))));

                        _m.Put((Object) ("Capital"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 19])))));
                        _m.Put((Object) ("Interest"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 20])))));
                        _m.Put((Object) ("Cost"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 21])))));
                        _m.Put((Object) ("RepayCost"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 22])))));
                        _m.Put((Object) ("LateInt"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 23])))));
                        _m.Put((Object) ("Overpay"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 24])))));
                        _m.Put((Object) ("Insurance"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 25])))));
                        _m.Put((Object) ("IniFee"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 26])))));
                        _m.Put((Object) ("ServFee"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 27])))));
                        _m.Put((Object) ("VAT"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 28])))));
                        _m.Put((Object) ("Total"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 29])))));

                        _m.Put((Object) ("ContactNo"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 30]))));
                        _m.Put((Object) ("ClientEmail"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 31]))));
                        _m.Put((Object) ("ClientAddress"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 32]))));
                        _m.Put((Object) ("PolicyNo"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 33]))));

                        _m.Put((Object) ("NewGroupsRUsBronze"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 34])))));
                        _m.Put((Object) ("NewGroupsRUsSilver"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 35])))));
                        _m.Put((Object) ("NewGroupsRUsGold"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 36])))));
                        _m.Put((Object) ("NewGroupsRUsPlatinum"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 37])))));
                        _m.Put((Object) ("NewGroupsRUsCreditLife"), (Object) (_functions._checkmoney(
                                _checkfield(BA.ObjectToString(_row3[(int) 38])))));

                        // New rows start unprocessed, with no exception and an empty reason.
                        _m.Put((Object) ("Processed"), (Object) (0));
                        _m.Put((Object) ("Exception"), (Object) (0));
                        _m.Put((Object) ("ExceptionReason"), (Object) (""));
                        _m.Put((Object) ("FileName"), (Object) (_fnm));
                        _m.Put((Object) ("refcheckfield"), (Object) (_cfield));

                        _dbutils._insertsingle("clreportimports", _m, true);
                    }
                }

            }
            catch (Exception e131) {
                // Any failure in a row stops the loop; rows already inserted stay stored.
                ba.setLastException(e131);

                _lblresult.setText(_lblresult.getText()
                    + "Temp Import Table failed, Something very wrong with the spreadsheet"
                    + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10))));

                return BA.ObjectToString(false);
            }

            _lblresult.setText(_lblresult.getText()
                + "Temp Import Table created successfully for file "
                + _filename + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10))));

            _tablehasbeencreated = true;

            // Returns the text true, since the method's result type is String.
            return BA.ObjectToString(true);
        }
        catch (Exception e140) {
            ba.setLastException(e140);

            _lblresult.setText(_lblresult.getText()
                + "Temp Import Table failed, Something very wrong with the spreadsheet"
                + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10))));

            _lblresult.setText(_lblresult.getText()
                + "Temp Import Table failed, Something very wrong with "
                + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10)))
                + " the spreadsheet"
                + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10))));

            return BA.ObjectToString(false);
        }
    }
    /**
     * Builds and shows the import window for the given mode and blocks until it closes, because
     * _show uses ShowAndWait. It sets up the form, file filter, period chooser, key handlers,
     * stylesheet and mode captions, then translates every text.
     */
    public String  _initialize(BA ba, String _mode,Form _frm1,long _csjournalid1, String _sextra,long lContraCC,String sContraCC,boolean _bblnsearchinrecs) throws Exception{
        innerInitialize(ba);
_frm.Initialize(this.ba,"frm",1200,700);
_frm.setResizable(false);
_frm.SetOwner(_frm1);
_frm.getRootPane().LoadLayout(this.ba,"frmImportExcelPolicies");

_progress1.setVisible(false);
_fc.Initialize();
// The file chooser offers .xls and .csv files only.
_fc.SetExtensionFilter("Excel or CSV File",Common.ArrayToList(new String[]{"*.xls","*.csv"}));


_cmbdateorperiod.getItems().Add((Object)("By Date"));
_cmbdateorperiod.getItems().Add((Object)("By Period"));
_cmbdateorperiod.setValue("By Date");

_period.setVisible(false);
_lblperiod.setVisible(false);

// Keeps the caller's journal id and contra account id and name in fields.
_csjournalid = _csjournalid1;
_contraaccid = lContraCC;
_contraccname = sContraCC;
// Mode string used by every later switch; it is also shown in _lblinfo until a caption below
// replaces it.
_csaction = _mode;
_lblinfo.setText(_csaction);

// Forward key events of these controls to the matching event subs
Reflection r1 = new Reflection();
r1.Target = _tblproblems.getObject();
r1.AddEventHandler(this.ba, "tblProblems", "javafx.scene.input.KeyEvent.ANY");

Reflection r2 = new Reflection();
r2.Target = _paymentmethod.getObject();
r2.AddEventHandler(this.ba, "PaymentMethod", "javafx.scene.input.KeyEvent.ANY");

Reflection r3 = new Reflection();
r3.Target = _period.getObject();
r3.AddEventHandler(this.ba, "Period", "javafx.scene.input.KeyEvent.ANY");


_ccrecafteredit.Initialize();
_ccrecbeforeedit.Initialize();
try{
// The stylesheet file is the database name plus .css in the app folder; a failure is logged and
// the form keeps its default look.
_frm.getStylesheets().Add(File.GetUri(File.getDirApp(),_dbutils._csdatabase+".css"));
}catch(Exception ex0){
this.ba.setLastException(ex0);
Common.LogImpl("3143654956",BA.ObjectToString(Common.LastException(this.ba)),0);
};
// Case index follows this list, so 10 is CancelFuneralPolicies and 13 ParseNeptus; CashBook has no
// entry and keeps the raw mode text as its caption.
switch (BA.switchObjectToInt(_csaction,"GeneralJournal","InventoryJournal","CustomersJournal","CustomersJournalbyID","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies","CancelFuneralPolicies","LapseFuneralPolicies","FuneralPoliciesReports","ParseNeptus")) {
case 0: {
_lblinfo.setText(main._lt._dot("Import General Journal Lines"));
break; }
case 1: {
_lblinfo.setText(main._lt._dot("Import Invertory Journal Lines"));
break; }
case 2: {
_lblinfo.setText(main._lt._dot("Import Customer Journal Lines"));
break; }
case 3: {
_lblinfo.setText(main._lt._dot("Import Customer Journal Lines by ID Number"));
break; }
case 4: {
_lblinfo.setText(main._lt._dot("Import Suppliers Journal Lines"));
break; }
case 5: {
_lblinfo.setText(main._lt._dot("Import Customers"));
break; }
case 6: {
_lblinfo.setText(main._lt._dot("Import Suppliers"));
break; }
case 7: {
_lblinfo.setText(main._lt._dot("Import Chart of Accounts"));
break; }
case 8: {
_lblinfo.setText(main._lt._dot("Import Invertory Items"));
break; }
case 9: {
_lblinfo.setText(main._lt._dot("Import Funeral Policies"));
break; }
case 10: {
_lblinfo.setText(main._lt._dot("Cancel Funeral Policies"));
_btnimport.setText("Process Cancelations");
break; }
case 11: {
_lblinfo.setText(main._lt._dot("Lapse Funeral Policies"));
_btnimport.setText("Process Lapses");
break; }
case 12: 
case 13: {
_lblinfo.setText(main._lt._dot("Import Funeral Policy Reports/API"));
// The report modes do not use temps, so the six temps checks are hidden.
_btncheckproducts.setVisible(false);
_btncheckcatgories.setVisible(false);
_btncheckrep.setVisible(false);
_btncheckinceptiondates.setVisible(false);
_btncheckdobdates.setVisible(false);
_btncheckrelationships.setVisible(false);
break; }
default: {
break; }
}
;
// Translation runs after the captions are set, so the captions are translated too.
_dolang();
_show();
return "";
}
/**
 * Inserts a customer category with code and description both set to _scfield and returns its id,
 * looked up by code. The insert result is ignored: if it fails, for instance because the code
 * exists, that row's id is still returned; if no row has the code, parsing the empty result
 * throws.
 */
public long  _insertintoclientcats(String _scfield) throws Exception{
List _basic_insert_parameters = null;
Map _creditinsertvalues = null;
_basic_insert_parameters = new List();
_creditinsertvalues = new Map();
_creditinsertvalues.Initialize();
_creditinsertvalues.Put((Object)("Code"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("Description"),(Object)(_scfield));
_insertsingle("clcustomercategory",_creditinsertvalues);
_basic_insert_parameters.Initialize();
_basic_insert_parameters.Add((Object)(_scfield));
return (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clcustomercategory where code=?",_basic_insert_parameters)));
}
/**
 * Same as _insertintoclientcats for inventory categories, with a GP adjustment of 0.
 */
public long  _insertintoclinventorycategories(String _scfield) throws Exception{
List _basic_insert_parameters = null;
Map _creditinsertvalues = null;
_basic_insert_parameters = new List();
_creditinsertvalues = new Map();
_creditinsertvalues.Initialize();
_creditinsertvalues.Put((Object)("Code"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("Description"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("GPAdjustment"),(Object)(0));
_insertsingle("clinventorycategories",_creditinsertvalues);
_basic_insert_parameters.Initialize();
_basic_insert_parameters.Add((Object)(_scfield));
return (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clinventorycategories where code=?",_basic_insert_parameters)));
}
/**
 * Same as _insertintoclientcats for suppliers.
 */
public long  _insertintoclsuppliers(String _scfield) throws Exception{
List _basic_insert_parameters = null;
Map _creditinsertvalues = null;
_basic_insert_parameters = new List();
_creditinsertvalues = new Map();
_creditinsertvalues.Initialize();
_creditinsertvalues.Put((Object)("Code"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("Description"),(Object)(_scfield));
_insertsingle("clsuppliers",_creditinsertvalues);
_basic_insert_parameters.Initialize();
_basic_insert_parameters.Add((Object)(_scfield));
return (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where code=?",_basic_insert_parameters)));
}
/**
 * Same as _insertintoclientcats for VAT types, storing _dperc as the rate.
 */
public long  _insertintoclvattpes(String _sccode,double _dperc) throws Exception{
List _basic_insert_parameters = null;
Map _creditinsertvalues = null;
_basic_insert_parameters = new List();
_creditinsertvalues = new Map();
_creditinsertvalues.Initialize();
_creditinsertvalues.Put((Object)("Code"),(Object)(_sccode));
_creditinsertvalues.Put((Object)("Description"),(Object)(_sccode));
_creditinsertvalues.Put((Object)("VatRate"),(Object)(_dperc));
_insertsingle("clvattpes",_creditinsertvalues);
_basic_insert_parameters.Initialize();
_basic_insert_parameters.Add((Object)(_sccode));
return (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clvattpes where code=?",_basic_insert_parameters)));
}
/**
 * Creates a price list, adds its price matrix rows for every shop and every inventory item with a
 * category, computes and rounds the prices, and returns the list's id.
 */
public long  _insertintopricelist(String _scfield) throws Exception{
List _basic_insert_parameters = null;
Map _creditinsertvalues = null;
_basic_insert_parameters = new List();
_creditinsertvalues = new Map();
_creditinsertvalues.Initialize();
_creditinsertvalues.Put((Object)("Code"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("Description"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("GPAdjustment"),(Object)(0));
_insertsingle("clpricelists",_creditinsertvalues);
_basic_insert_parameters.Initialize();
_basic_insert_parameters.Add((Object)(_scfield));
// Add price matrix rows for the new price list, then compute and round its prices
main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP ) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0  FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clpricelists.Code)=?)) ",_basic_insert_parameters);
// Prices come from cost and the sum of the six GP percentages: cost 100 with a total of 20 gives
// 100/(1-0.20)=125 excluding VAT, and with VAT 15 the including price is 125+18.75=143.75.
main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where PriceListCode=?",_basic_insert_parameters);
// Including prices are rounded to a price ending in 49 or 99 cents: 143.75 gives
// (14375+24)/50=287.98, rounded 288, times 50 minus 1 is 14399, so 143.99. The excluding price
// uses the same rounded figure less its VAT share: 143.99-143.99*15/115 is about 125.21.
main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where PriceListCode=?",_basic_insert_parameters);
return (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clpricelists where code=?",_basic_insert_parameters)));
}
/**
 * Inserts each map of Maps as one row of _table inside one transaction: every row goes in, or the
 * first failure rolls all of them back and is logged. Columns come from each map's keys in order
 * and values are bound as parameters. A list whose first two entries are equal is refused before
 * anything runs.
 */
public String  _insertmaps(SQL Db,String _table,List Maps) throws Exception{
StringBuilderWrapper sb = null;
StringBuilderWrapper Columns = null;
StringBuilderWrapper values = null;
List InsertParams = null;
int _i = 0;
Map Props = null;
String _col = "";
Object Value = null;
sb = new StringBuilderWrapper();
Columns = new StringBuilderWrapper();
values = new StringBuilderWrapper();
InsertParams = new List();
if (Maps.getSize()>1 && (Maps.Get((int) (0))).equals(Maps.Get((int) (1)))) { 
Common.LogImpl("3144965637","Same Map found twice in list. Each item in the list should include a different map object.",0);
return "";
 }else {
Db.BeginTransaction();
try {
{
final int step15 = 1;
final int limit15 = (int) (Maps.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
sb.Initialize();
Columns.Initialize();
values.Initialize();
InsertParams.Initialize();
// The table name goes in square brackets and each column in backquotes through _escapefield.
sb.Append("INSERT INTO ["+_table+"] (");
Props = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) Maps.Get(_i));
{
final int limit27 = Props.getSize()-1;
for (int _k = 0; _k <= limit27; _k++){
_col = BA.ObjectToString(Props.GetKeyAt(_k));
Value = Props.GetValueAt(_k);
if (_k>0) { 
Columns.Append(", ");
values.Append(", ");
 };
Columns.Append(_escapefield(_col));
values.Append("?");
InsertParams.Add(Value);
 }
};
sb.Append(Columns.ToString()).Append(") VALUES (").Append(values.ToString()).Append(")");
if (_i==0) { 
// Only the first statement is logged, together with the number of rows.
Common.LogImpl("3144965669","InsertMaps (first query out of "+BA.NumberToString(Maps.getSize())+"): "+sb.ToString(),0);};
Db.ExecNonQuery2(sb.ToString(),InsertParams);
 }
};
Db.TransactionSuccessful();
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
Common.LogImpl("3144965674",BA.ObjectToString(Common.LastException(ba)),0);
Db.Rollback();
 };
 };
return "";
}
/**
 * Inserts one row built from _vals' keys and values and returns true, or false if the statement
 * fails; the error is kept only as the last exception. No transaction is used.
 */
public boolean  _insertsingle(String _table,Map _vals) throws Exception{
StringBuilderWrapper sb = null;
StringBuilderWrapper Columns = null;
StringBuilderWrapper values = null;
List InsertParams = null;
Map Props = null;
String _col = "";
Object Value = null;
sb = new StringBuilderWrapper();
Columns = new StringBuilderWrapper();
values = new StringBuilderWrapper();
InsertParams = new List();
try {
sb.Initialize();
Columns.Initialize();
values.Initialize();
InsertParams.Initialize();
sb.Append("INSERT INTO  "+_table+" (");
Props = _vals;
{
final int limit11 = Props.getSize()-1;
for (int _k = 0; _k <= limit11; _k++){
_col = BA.ObjectToString(Props.GetKeyAt(_k));
Value = Props.GetValueAt(_k);
if (_k>0) { 
Columns.Append(", ");
values.Append(", ");
 };
Columns.Append(_escapefield(_col));
values.Append("?");
InsertParams.Add(Value);
 }
};
sb.Append(Columns.ToString()).Append(") VALUES (").Append(values.ToString()).Append(")");
main._sqdb.ExecNonQuery2(sb.ToString(),InsertParams);
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
return __c.False;
 };
return __c.True;
}
/**
 * Loads the chosen sheet: table1 is cleared, the sheet is read asynchronously and
 * Sheet_ValuesAvailable refills the table. An index below 0, no selection, leaves the table empty.
 * The ready flag is reset because temps no longer matches the table.
 */
public String  _lsttable_selectedindexchanged(int _index) throws Exception{
WorkbookWrapper.AbsSheetWrapper.SheetWrapper s = null;
_table1.getItems().Clear();
if (_index>=0) { 
_progress1.setVisible(__c.True);
s = (WorkbookWrapper.AbsSheetWrapper.SheetWrapper) AbsObjectWrapper.ConvertToWrapper(new WorkbookWrapper.AbsSheetWrapper.SheetWrapper(), (Sheet) _sheets.Get((Object)(_lsttable.getSelectedItem())));
s.GetAllAsync(ba,"Sheet");
_tablehasbeencreated = __c.False;
 };
return "";
}
/**
 * Lets the user pick a file and loads it: a workbook is opened asynchronously and its sheets
 * listed by _book_ready; a CSV file goes straight into table1 under 39 fixed report headers. A
 * cancelled dialog returns an empty name and nothing changes; other types are ignored.
 */
public String  _mnuopen_action() throws Exception{
List _t1 = null;
StringUtils _ut = null;
List _widths = null;
List _t2 = null;
int _i = 0;
_filename = _fc.ShowOpen(_frm);
_t1 = new List();
_ut = new StringUtils();
if ((_filename).equals("")) { 
return "";};
_theformat = _functions._csreturnfiletypefromfilename(_filename);
// Index 0 is xls, 1 is lsx, 2 is csv.
switch (BA.switchObjectToInt(_theformat,"xls","lsx","csv")) {
case 0: 
case 1: {
_progress1.setVisible(__c.True);
_lblfile.setText("Excel file: "+_filename);
_book.InitializeAsync(ba,"book","",_filename);
_lsttable.getItems().Clear();
 break; }
case 2: {
// Folder and file name are split from the full path for LoadCSV, with a comma as separator.
_t1 = _ut.LoadCSV(_functions._cspathincbackslash(_filename),_functions._csreturnfilenamefromfullname(_filename),BA.ObjectToChar(","));
_table1.getItems().Clear();
_widths = new List();
_widths.Initialize();
_t2 = new List();
_t2.Initialize();
{
final int step21 = 1;
// Widths are listed for columns 0 to 37, 80 each, and each listed column is made unsortable.
final int limit21 = (int) (37);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_widths.Add((Object)(80));
 }
};
// Headers match the positions _importfuneralpolicyreports reads, such as 18 Ref, 29 Total and 33
// Reference / Policy No.
_t2.Add((Object)("Branch Code"));
_t2.Add((Object)("Entity Name"));
_t2.Add((Object)("Branch name"));
_t2.Add((Object)("Group Type"));
_t2.Add((Object)("Sub Type"));
_t2.Add((Object)("ID Number"));
_t2.Add((Object)("Surname"));
_t2.Add((Object)("Name"));
_t2.Add((Object)("Loan Nr"));
_t2.Add((Object)("First Date"));
_t2.Add((Object)("Period"));
_t2.Add((Object)("Frequency"));
_t2.Add((Object)("Created on"));
_t2.Add((Object)("Created by"));
_t2.Add((Object)("TransactionDate"));
_t2.Add((Object)("Operator"));
_t2.Add((Object)("Cashbox"));
_t2.Add((Object)("Description"));
_t2.Add((Object)("Ref"));
_t2.Add((Object)("Capital"));
_t2.Add((Object)("Interest"));
_t2.Add((Object)("Cost"));
_t2.Add((Object)("Repay Cost"));
_t2.Add((Object)("Late int."));
_t2.Add((Object)("Overpay"));
_t2.Add((Object)("Insurance"));
_t2.Add((Object)("Ini. fee"));
_t2.Add((Object)("Serv. fee"));
_t2.Add((Object)("VAT"));
_t2.Add((Object)("Total"));
_t2.Add((Object)("Contact No"));
_t2.Add((Object)("Client Email"));
_t2.Add((Object)("Client Adress"));
_t2.Add((Object)("Reference / Policy No:"));
_t2.Add((Object)("NewGroupsRUsBronze"));
_t2.Add((Object)("NewGroupsRUsSilver"));
_t2.Add((Object)("NewGroupsRUsGold"));
_t2.Add((Object)("NewGroupsRUsPlatinum"));
_t2.Add((Object)("NewGroupsRUsCreditLife"));
_table1.SetColumns(_t2);
{
final int step68 = 1;
final int limit68 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit68 ;_i = _i + step68 ) {
_table1.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_table1.SetColumnSortable(_i,__c.False);
 }
};
// LoadCSV keeps every line of the file, so a heading line in the file becomes the first table
// item.
_table1.getItems().AddAll(_t1);
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Matches each table1 row against clreportimports and writes every row to the exception sheet. A
 * matched row gets text and number cells followed by the policy number and five cover amounts of
 * the import row; an unmatched row is written on its own. The layout differs from the report
 * import: column 5 is the branch code, prefixed FS_, 0 the group type, 9 the loan number, 8 the ID
 * number, 1 the sub type, 16 the transaction date.
 */
public String  _parseneptusreports() throws Exception{
Object _path = null;
String _racctno = "";
Object _rownumber = null;
Object _start = null;
String _rcountrynumber = "";
String _rtelno = "";
Object _wb = null;
int _pageno = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb = null;
_createexceptionsheet();
try {
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
String _transactionreference = "";
anywheresoftware.b4a.objects.collections.Map _mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
anywheresoftware.b4a.objects.collections.List _ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
String _subfolder = "";
_subfolder = _functions._csreturnfilenamefromfullname(_filename);
final Object[] _rowname = (Object[]) (_table1.getItems().Get((int) (0)));
{
final int step319 = 1;
final int limit319 = (int) (_table1.getItems().getSize()-1);
for (int _x = (int) (0) ; (step319 > 0 && _x <= limit319) || (step319 < 0 && _x >= limit319); _x = ((int)(0 + _x + step319)) ) {
final Object[] _rw = (Object[]) (_table1.getItems().Get((int) (_x)));
_mp.Clear();
_ls.Clear();
// Lookup key for the matching row in clreportimports
_ls.Add((Object)("FS_"+_checkfield(BA.ObjectToString(_rw[(int) (5)]))));
_ls.Add((Object)(_checkfield(BA.ObjectToString(_rw[(int) (0)]))));
_checkfield(BA.ObjectToString(_rw[(int) (9)])).replace(" ","");
_ls.Add((Object)(_checkfield(BA.ObjectToString(_rw[(int) (9)]))));
_ls.Add((Object)(_checkfield(BA.ObjectToString(_rw[(int) (8)]))));
_ls.Add((Object)(_checkfield(BA.ObjectToString(_rw[(int) (1)]))));
String _rdtxndate = "";
// Only the date part of column 16 is compared, against date(TransactionDate).
_rdtxndate = _functions._onlydate(_checkfield(BA.ObjectToString(_rw[(int) (16)])));
_ls.Add((Object)(_rdtxndate));
_rs = _main._sqdb.ExecQuery2("\n"+
"\t\t\t\t\n"+
"\t\t\t\tSELECT\n"+
"  *\n"+
"FROM clreportimports\n"+
"WHERE clreportimports.BranchCode = ?\n"+
"AND clreportimports.GroupType = ?\n"+
"AND clreportimports.LoanNr = ?\n"+
"AND clreportimports.IDNumber = ?\n"+
"AND clreportimports.SubType = ?\n"+
"AND date(clreportimports.TransactionDate) = ?\n"+
"\t\t\t\t\n"+
"\t\t\t\t\n"+
"\t\t\t\t\n"+
"\t\t\t\t\n"+
"\t\t\t\t",_ls);
// Example: a 39-column table puts the policy number in sheet column 39 and the five amounts in
// columns 40 to 44.
if (_rs.NextRow()) { 
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _colcell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_colcell.Initialize();
_colcell.setHorizontalAlignment(_colcell.HALIGN_LEFT);
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _colcell2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_colcell2.Initialize();
_colcell2.setHorizontalAlignment(_colcell2.HALIGN_RIGHT);
_colcounter = (int) (0);
{
final int step370 = 1;
final int limit370 = (int) (_table1.getColumnsCount()-1);
for (int _cols = (int) (0) ; (step370 > 0 && _cols <= limit370) || (step370 < 0 && _cols >= limit370); _cols = ((int)(0 + _cols + step370)) ) {
_cellb = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Listed columns are written as text; the others as numbers where they parse
switch (_cols) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 14: 
case 15: 
case 17: 
case 18: 
case 19: 
case 20: 
case 28: 
case 29: 
case 30: {
_cellb.InitializeText(_colcounter,_rowcounter,BA.ObjectToString(_rw[_cols]));
_cellb.SetCellFormat(_colcell);
_sheet1.AddCell(_cellb.getObject());
 break; }
default: {
try {
_cellb.InitializeNumber(_colcounter,_rowcounter,BA.ObjectToNumber(_rw[_cols]));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_cellb.InitializeText(_colcounter,_rowcounter,BA.ObjectToString(_rw[_cols]));
_cellb.SetCellFormat(_colcell);
_sheet1.AddCell(_cellb.getObject());
 } 
 break; }
}
;
_colcounter = (int) (_colcounter+1);
 }
};
// Append the policy number and the cover amounts of the matched import row
_cellb.InitializeText(_colcounter,_rowcounter,_rs.GetString("PolicyNo"));
_cellb.SetCellFormat(_colcell);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
// A null or non-numeric amount in the import row throws here, which ends the pass for all
// remaining rows through the outer catch.
_cellb.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_rs.GetString("NewGroupsRUsBronze"))));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
_cellb.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_rs.GetString("NewGroupsRUsSilver"))));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
_cellb.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_rs.GetString("NewGroupsRUsGold"))));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
_cellb.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_rs.GetString("NewGroupsRUsPlatinum"))));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
_cellb.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_rs.GetString("NewGroupsRUsCreditLife"))));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
// Each written line moves the cursor to the next sheet row.
_rowcounter = (int) (_rowcounter+1);
 }else {
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _colcell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_colcell.Initialize();
_colcell.setHorizontalAlignment(_colcell.HALIGN_LEFT);
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _colcell2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_colcell2.Initialize();
_colcell2.setHorizontalAlignment(_colcell2.HALIGN_RIGHT);
_colcounter = (int) (0);
{
final int step435 = 1;
final int limit435 = (int) (_table1.getColumnsCount()-1);
for (int _cols = (int) (0) ; (step435 > 0 && _cols <= limit435) || (step435 < 0 && _cols >= limit435); _cols = ((int)(0 + _cols + step435)) ) {
_cellb = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Unmatched rows keep only columns 14, 17, 25 and 26 as text; all others become numbers where they
// parse.
switch (BA.switchObjectToInt(_cols,(int) (14),(int) (17),(int) (25),(int) (26))) {
case 0: 
case 1: 
case 2: 
case 3: {
_cellb.InitializeText(_colcounter,_rowcounter,BA.ObjectToString(_rw[_cols]));
_cellb.SetCellFormat(_colcell);
_sheet1.AddCell(_cellb.getObject());
 break; }
default: {
try {
_cellb.InitializeNumber(_colcounter,_rowcounter,BA.ObjectToNumber(_rw[_cols]));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_cellb.InitializeText(_colcounter,_rowcounter,BA.ObjectToString(_rw[_cols]));
_cellb.SetCellFormat(_colcell);
_sheet1.AddCell(_cellb.getObject());
 } 
 break; }
}
;
_colcounter = (int) (_colcounter+1);
 }
};
_rowcounter = (int) (_rowcounter+1);
 };
}
};
 } 
       catch (Exception e) {
			// Any failure ends the pass; lines already written stay in the sheet, which
			// _btnimport_action still writes and opens.
			ba.setLastException(e);
_lblresult.setText(_lblresult.getText()+"Temp Import Table failed, Something very wrong with the spreadsheet"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 } 
return "";
}
/**
 * Key handler attached by reflection in _initialize to the PaymentMethod field. Releasing
 * BACK_QUOTE opens a lookup of admin profiles; a chosen id is stored in _paymentmethodid and its
 * code shown in the field. An empty lookup result changes nothing.
 */
public String  _paymentmethod_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
String _char = "";
String _code = "";
String _text = "";
String _selected = "";
anywheresoftware.b4a.objects.collections.List _ls = null;
try {
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = _event.getObject();
_char = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_code = BA.ObjectToString(_ref.RunMethod("getCode"));
_text = BA.ObjectToString(_ref.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_ref.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
 }
;
 break; }
case 1: {
// Releasing the backquote key opens the admin profile lookup
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
b4ja.example.frmlookup _frmlookup = new b4ja.example.frmlookup();
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
_ls.Add((Object)("id"));
_ls.Add((Object)("Code"));
_ls.Add((Object)("Description"));
anywheresoftware.b4a.objects.collections.List _lss = new anywheresoftware.b4a.objects.collections.List();
_lss.Initialize();
_lss.Add((Object)(0));
_lss.Add((Object)(90));
_lss.Add((Object)(250));
// Lookup columns id, Code and Description with widths 0, 90 and 250; the 0 width hides id, and the
// text _show returns is parsed as the profile id below.
_frmlookup._initialize(ba,_main._mainform,"Admin Profiles","select id,Code,Description from clfuneralpolicyadminprofiles ",_ls,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_lss,"non",anywheresoftware.b4a.keywords.Common.False);
_selected = _frmlookup._show();
if ((_selected).equals("") == false) { 
_paymentmethodid = (long) (Double.parseDouble(_selected));
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
_ls.Add((Object)(_selected));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_ls));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3143917099",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the Period field: releasing BACK_QUOTE opens a lookup over clperiods and the
 * chosen text is put into the field as returned.
 */
public String  _period_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
String _char = "";
String _code = "";
String _text = "";
String _selected = "";
anywheresoftware.b4a.objects.collections.List _ls = null;
try {
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = _event.getObject();
_char = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_code = BA.ObjectToString(_ref.RunMethod("getCode"));
_text = BA.ObjectToString(_ref.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_ref.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
 }
;
 break; }
case 1: {
// Releasing the backquote key opens the period lookup
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
b4ja.example.frmlookup _frmlookup = new b4ja.example.frmlookup();
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
_ls.Add((Object)("Start Date"));
_ls.Add((Object)("End Date"));
_ls.Add((Object)("Period"));
_ls.Add((Object)("Status"));
anywheresoftware.b4a.objects.collections.List _lss = new anywheresoftware.b4a.objects.collections.List();
_lss.Initialize();
_lss.Add((Object)(90));
_lss.Add((Object)(90));
_lss.Add((Object)(90));
_lss.Add((Object)(90));
_frmlookup._initialize(ba,_main._mainform,"Start Period","\n"+
"\t\t\t\t\t\t\t\t\n"+
"\t\t\t\t\t\t\t\t\t\n"+
"\t\t\t\t\t\t\t\t\tSELECT\n"+
"  clperiods.StartDate,\n"+
"  clperiods.EndDate,\n"+
"  clperiods.Period,\n"+
"  clperiods.CurrentStatus\n"+
"FROM clperiods\n"+
"\n"+
"\n"+
"\n"+
"",_ls,"Period",(long) (2),(long) (2),"",anywheresoftware.b4a.keywords.Common.False,_lss,"desc",anywheresoftware.b4a.keywords.Common.False);
_selected = _frmlookup._show();
if ((_selected).equals("") == false) { 
_period.setText(_selected);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3143982644",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Sets CurrentStatus of one clcustomerpolicies row, selected by id, and PolicyActive for three
 * statuses: No for Policy Cancelled and Policy Lapsed, Yes for Policy activated by Underwriter.
 * Any other status leaves PolicyActive unchanged.
 */
public String  _policyactionsupdatestatusonpolicy(String _currentstatus,long _rpolicynumber) throws Exception{
anywheresoftware.b4a.objects.collections.Map _vals = null;
anywheresoftware.b4a.objects.collections.Map _pkeys = null;
_vals = new anywheresoftware.b4a.objects.collections.Map();
_vals.Initialize();
_vals.Put((Object)("CurrentStatus"),(Object)(_currentstatus));
if ((_currentstatus).equals("Policy Cancelled")) { 
_vals.Put((Object)("PolicyActive"),(Object)("No"));
 };
if ((_currentstatus).equals("Policy Lapsed")) { 
_vals.Put((Object)("PolicyActive"),(Object)("No"));
 };
if ((_currentstatus).equals("Policy activated by Underwriter")) { 
_vals.Put((Object)("PolicyActive"),(Object)("Yes"));
 };
_pkeys = new anywheresoftware.b4a.objects.collections.Map();
_pkeys.Initialize();
_pkeys.Put((Object)("id"),(Object)(_rpolicynumber));
_dbutils._updaterecord2("clcustomerpolicies",_vals,_pkeys);
return "";
}
// Handles the option buttons for fixing bad imported values and fills the
// problem table with mismatched categories and dates.
	public String  _poloption1_action() throws Exception{
// Sender is the Apply Alternative button of one problem-table row.
ButtonWrapper _btnsender = (ButtonWrapper) (AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(__c.Sender(ba))));
List _values = new List();
_values.Initialize();
// The action depends on the check that last filled the table: a lookup for codes, a date picker
// for the two date checks. The new value replaces the old one in every temps row holding it, then
// the same check runs again, which rebuilds the problem table or hides it when nothing is left.
switch (BA.switchObjectToInt(_fixcontext,"Products","Categories","DOBDates","IncepDates","Relations","SalesReps")) {
case 0: {
frmlookup _f2 = new frmlookup();
List _columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("Code"));
_columns.Add((Object)("Description"));
_columns.Add((Object)("Type"));
_columns.Add((Object)("Cover"));
List _width = new List();
_width.Initialize();
_width.Add((Object)(0));
_width.Add((Object)(90));
_width.Add((Object)(210));
_width.Add((Object)(90));
_width.Add((Object)(90));
_f2._initialize(ba,_frm,"Policy Types","SELECT id,Code,Description,PolicyType,TCover FROM clpolicytypes ",_columns,"Code",(long) (1),(long) (0),"",__c.False,_width,"non",__c.False);
String _updatedvalue1 = _f2._show();
if ((_updatedvalue1).equals("") == false) { 
// the button's tag holds the index of its row in the problem table
Object[] _element = (Object[]) (_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_btnsender.getTag()))));
BA.ObjectToLongNumber(_element[10]);
LabelWrapper _lbl = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_element[0])));
_columns.Clear();
_columns.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select Code  FROM clpolicytypes where id=?",Common.ArrayToList(new Object[]{_updatedvalue1}))));
_columns.Add((Object)(_lbl.getText()));
// Example: code X replaced by P1 updates every temps row with C2 = X; id>0 covers all rows.
_main._sqdb.ExecNonQuery2("update temps set C2=? where id>0 and C2=?",_columns);
// The label shows the new value until the rerun check rebuilds the table.
_lbl.setText(BA.ObjectToString(_columns.Get((int)(0))));
 };
_btncheckproducts_click();
 }; break;
case 1: {
frmlookup _f2 = new frmlookup();
List _columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("Code"));
_columns.Add((Object)("Description"));
_columns.Add((Object)("Paymen Term"));
List _width = new List();
_width.Initialize();
_width.Add((Object)(0));
_width.Add((Object)(90));
_width.Add((Object)(210));
_width.Add((Object)(90));
_f2._initialize(ba,_frm,"Client Categories","SELECT clcustomercategory.id, clcustomercategory.Code, clcustomercategory.Description, cltermstypes.Code AS PaymentTerm FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id ",_columns,"Code",(long) (1),(long) (0),"",__c.False,_width,"non",__c.False);
String _updatedvalue1 = _f2._show();
if ((_updatedvalue1).equals("") == false) { 
Object[] _element = (Object[]) (_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_btnsender.getTag()))));
BA.ObjectToLongNumber(_element[10]);
LabelWrapper _lbl = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_element[0])));
_columns.Clear();
_columns.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select Code  FROM clcustomercategory where id=?",Common.ArrayToList(new Object[]{_updatedvalue1}))));
_columns.Add((Object)(_lbl.getText()));
_main._sqdb.ExecNonQuery2("update temps set C18=? where id>0 and C18=?",_columns);
_lbl.setText(BA.ObjectToString(_columns.Get((int)(0))));
 };
_btncheckcatgories_click();
 }; break;
case 2: {
TextInputControlWrapper.TextFieldWrapper _txtdate = new TextInputControlWrapper.TextFieldWrapper();
_txtdate.Initialize(ba,"");
// _functions._selectdate fills _txtdate; an empty text means no date was picked and nothing
// changes.
_functions._selectdate(_txtdate);
if ((_txtdate.getText()).equals("") == false) { 
Object[] _element = (Object[]) (_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_btnsender.getTag()))));
BA.ObjectToLongNumber(_element[10]);
LabelWrapper _lbl = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_element[0])));
_values.Clear();
_values.Add((Object)(_txtdate.getText()));
_values.Add((Object)(_lbl.getText()));
_main._sqdb.ExecNonQuery2("update temps set C25=? where id>0 and C25=?",_values);
_lbl.setText(BA.ObjectToString(_values.Get((int)(0))));
 };
_btncheckdobdates_click();
 }; break;
case 3: {
TextInputControlWrapper.TextFieldWrapper _txtdate = new TextInputControlWrapper.TextFieldWrapper();
_txtdate.Initialize(ba,"");
_functions._selectdate(_txtdate);
if ((_txtdate.getText()).equals("") == false) { 
Object[] _element = (Object[]) (_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_btnsender.getTag()))));
BA.ObjectToLongNumber(_element[10]);
LabelWrapper _lbl = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_element[0])));
_values.Clear();
_values.Add((Object)(_txtdate.getText()));
_values.Add((Object)(_lbl.getText()));
_main._sqdb.ExecNonQuery2("update temps set C6=? where id>0 and C6=?",_values);
_lbl.setText(BA.ObjectToString(_values.Get((int)(0))));
 };
_btncheckinceptiondates_click();
 }; break;
case 4: {
frmlookup _f2 = new frmlookup();
List _columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("Group"));
List _width = new List();
_width.Initialize();
_width.Add((Object)(0));
_width.Add((Object)(190));
// The relations lookup groups by relationship; the returned id is the lowest stage id of that
// relationship, used below to read its text back.
_f2._initialize(ba,_frm,"Policy Relations","SELECT MIN(clpolicystages.id) AS expr1, clpolicystages.PolicyRelationship FROM clpolicystages GROUP BY clpolicystages.PolicyRelationship",_columns,"id",(long) (1),(long) (0),"",__c.False,_width,"non",__c.False);
String _updatedvalue1 = _f2._show();
if ((_updatedvalue1).equals("") == false) { 
Object[] _element = (Object[]) (_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_btnsender.getTag()))));
BA.ObjectToLongNumber(_element[10]);
LabelWrapper _lbl = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_element[0])));
_columns.Clear();
_columns.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select PolicyRelationship  FROM clpolicystages where id=?",Common.ArrayToList(new Object[]{_updatedvalue1}))));
_columns.Add((Object)(_lbl.getText()));
_main._sqdb.ExecNonQuery2("update temps set C21=? where id>0 and C21=?",_columns);
_lbl.setText(BA.ObjectToString(_columns.Get((int)(0))));
 };
_btncheckrelationships_click();
 }; break;
case 5: {
frmlookup _f2 = new frmlookup();
List _columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("Code"));
_columns.Add((Object)("Description"));
List _width = new List();
_width.Initialize();
_width.Add((Object)(0));
_width.Add((Object)(90));
_width.Add((Object)(210));
_f2._initialize(ba,_frm,"Sales Reps","SELECT clsalesreps.id, clsalesreps.Code, clsalesreps.Description FROM clsalesreps ",_columns,"Code",(long) (1),(long) (0),"",__c.False,_width,"non",__c.False);
String _updatedvalue1 = _f2._show();
if ((_updatedvalue1).equals("") == false) { 
Object[] _element = (Object[]) (_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_btnsender.getTag()))));
BA.ObjectToLongNumber(_element[10]);
LabelWrapper _lbl = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_element[0])));
_columns.Clear();
_columns.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select Code  FROM clsalesreps where id=?",Common.ArrayToList(new Object[]{_updatedvalue1}))));
_columns.Add((Object)(_lbl.getText()));
_main._sqdb.ExecNonQuery2("update temps set C4=? where id>0 and C4=?",_columns);
_lbl.setText(BA.ObjectToString(_columns.Get((int)(0))));
 };
_btncheckrep_click();
 }; break;
default:
 break;
}
;
return "";
}
/**
 * Fills the problem table with one row per unmatched category code in C18, each with an Apply
 * Alternative button (PolOption1) and a Create New button (PolOption2). Sets _fixcontext to
 * Categories so the buttons know which temps column to change, then shows the table.
 */
public String  _popbadcategories() throws Exception{
List _width = null;
List _columns = null;
SQL.ResultSetWrapper _rs = null;
_fixcontext = "Categories";
_width = new List();
_width.Initialize();
// Eleven column widths; only the first three are non-zero, so the code label and the two buttons
// are the visible columns.
_width.Add((Object)(210));
_width.Add((Object)(200));
_width.Add((Object)(200));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
// Old rows of any previous check are cleared before refilling.
try { _tblproblems.getItems().Clear();
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("Code"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_tblproblems.SetColumns(_columns);
// a width of 0 hides the column
for (int _col = 0; _col <= _width.getSize()-1; _col++) {
_tblproblems.SetColumnWidth(_col,BA.ObjectToNumber(_width.Get(_col)));
_tblproblems.SetColumnSortable(_col,__c.False);
if (0.0==BA.ObjectToNumber(_width.Get(_col))) { 
_tblproblems.SetColumnVisible(_col,__c.False);
 }else {
_tblproblems.SetColumnVisible(_col,__c.True);
 };
 }
;
_rs = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C18 FROM temps LEFT OUTER JOIN clcustomercategory ON temps.C18 = clcustomercategory.Code WHERE clcustomercategory.id IS NULL");
while (_rs.NextRow()) {
LabelWrapper _b = new LabelWrapper();
_b.Initialize(ba,"");
_b.setText(_rs.GetString("C18"));
LabelWrapper _label1 = new LabelWrapper();
_label1.Initialize(ba,"");
_label1.setStyle("-fx-text-fill: Blue;");
_label1.setText("");
ButtonWrapper _bt = new ButtonWrapper();
_bt.Initialize(ba,"PolOption1");
_bt.setText("Apply Alternative");
// Both buttons carry the index the row is about to get: the third code found gets tag 2.
_bt.setTag(_tblproblems.getItems().getSize());
ButtonWrapper _bt2 = new ButtonWrapper();
_bt2.Initialize(ba,"PolOption2");
_bt2.setText("Create New");
_bt2.setTag(_tblproblems.getItems().getSize());
// Row layout: label, two buttons, seven empty strings and a 0 in position 10, matching the eleven
// columns.
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_b.getObject()),(Object)(_bt.getObject()),(Object)(_bt2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_rs.Close();
 } 
       catch (Exception e){
			ba.setLastException(e);
__c.LogImpl("3146407491",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
// Single-cell selection lets _tblproblems_selectedcellchanged record the exact row and column
// clicked.
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching Categories");
_lblinfo.setVisible(__c.True);
return "";
}
/**
 * Same layout as _popbadcategories for the dates of birth the DOB check rejects, with _fixcontext
 * set to DOBDates.
 */
public String  _popbaddobdates() throws Exception{
List _width = null;
List _columns = null;
SQL.ResultSetWrapper _rs = null;
_fixcontext = "DOBDates";
_width = new List();
_width.Initialize();
_width.Add((Object)(210));
_width.Add((Object)(200));
_width.Add((Object)(200));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
try { _tblproblems.getItems().Clear();
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("Code"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_tblproblems.SetColumns(_columns);
// a width of 0 hides the column
for (int _col = 0; _col <= _width.getSize()-1; _col++) {
_tblproblems.SetColumnWidth(_col,BA.ObjectToNumber(_width.Get(_col)));
_tblproblems.SetColumnSortable(_col,__c.False);
if (0.0==BA.ObjectToNumber(_width.Get(_col))) { 
_tblproblems.SetColumnVisible(_col,__c.False);
 }else {
_tblproblems.SetColumnVisible(_col,__c.True);
 };
 }
;
_rs = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C25 FROM temps WHERE temps.C25 NOT BETWEEN '1000/01/01' AND '3000/01/01'AND temps.C25 <> ''");
while (_rs.NextRow()) {
LabelWrapper _b = new LabelWrapper();
_b.Initialize(ba,"");
_b.setText(_rs.GetString("C25"));
LabelWrapper _label1 = new LabelWrapper();
_label1.Initialize(ba,"");
_label1.setStyle("-fx-text-fill: Blue;");
_label1.setText("");
ButtonWrapper _bt = new ButtonWrapper();
_bt.Initialize(ba,"PolOption1");
_bt.setText("Apply Alternative");
_bt.setTag(_tblproblems.getItems().getSize());
ButtonWrapper _bt2 = new ButtonWrapper();
_bt2.Initialize(ba,"PolOption2");
_bt2.setText("Create New");
_bt2.setTag(_tblproblems.getItems().getSize());
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_b.getObject()),(Object)(_bt.getObject()),(Object)(_bt2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_rs.Close();
 } 
       catch (Exception e){
			ba.setLastException(e);
__c.LogImpl("3146604099",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching DOB Dates");
_lblinfo.setVisible(__c.True);
return "";
}
/**
 * Same layout as _popbadcategories for the inception dates the inception check rejects, with
 * _fixcontext set to IncepDates.
 */
public String  _popbadincepdates() throws Exception{
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _colswith = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _lblcode = null;
anywheresoftware.b4j.objects.LabelWrapper _lblinfoitem = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_cols = new anywheresoftware.b4a.objects.collections.List();
_colswith = new anywheresoftware.b4a.objects.collections.List();
_fixcontext = "IncepDates";
 // column widths; a width of 0 hides the column
_colswith.Initialize();
_colswith.Add((Object)(210));
_colswith.Add((Object)(200));
_colswith.Add((Object)(200));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
try {
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_tblproblems.SetColumns(_cols);
{
final int step = 1;
final int limit = (int) (_colswith.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tblproblems.SetColumnWidth(_i,BA.ObjectToNumber(_colswith.Get(_i)));
_tblproblems.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colswith.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 // inception dates that fall outside the expected yyyy/mm/dd range
_res = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C6 FROM temps WHERE temps.C6 NOT BETWEEN '1000/01/01' AND '3000/01/01'");
while (_res.NextRow()) {
_lblcode = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcode.Initialize(ba,"");
_lblcode.setText(_res.GetString("C6"));
_lblinfoitem = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinfoitem.Initialize(ba,"");
_lblinfoitem.setStyle("-fx-text-fill: Blue;");
_lblinfoitem.setText("");
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.Initialize(ba,"PolOption1");
_btn.setText("Apply Alternative");
 // the tag holds the row index of the new item
_btn.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_lblcode.getObject()),(Object)(_btn.getObject()),(Object)(_btn2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_res.Close();
 }
 catch (Exception e) {
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3146538563",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblinfo.setText("Fix non-maching Inception Dates Formating");
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same layout as _popbadcategories for unmatched product codes, with _fixcontext set to Products.
 */
public String  _popbadproducts() throws Exception{
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _colswith = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _lblcode = null;
anywheresoftware.b4j.objects.LabelWrapper _lblinfoitem = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_cols = new anywheresoftware.b4a.objects.collections.List();
_colswith = new anywheresoftware.b4a.objects.collections.List();
_fixcontext = "Products";
 // column widths; a width of 0 hides the column
_colswith.Initialize();
_colswith.Add((Object)(210));
_colswith.Add((Object)(200));
_colswith.Add((Object)(200));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
try {
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_tblproblems.SetColumns(_cols);
{
final int step = 1;
final int limit = (int) (_colswith.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tblproblems.SetColumnWidth(_i,BA.ObjectToNumber(_colswith.Get(_i)));
_tblproblems.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colswith.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 // product codes in the import that have no matching policy type
_res = _main._sqdb.ExecQuery("SELECT distinct temps.C2 FROM temps LEFT OUTER JOIN clpolicytypes ON temps.C2 = clpolicytypes.Code WHERE clpolicytypes.id IS NULL");
while (_res.NextRow()) {
_lblcode = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcode.Initialize(ba,"");
_lblcode.setText(_res.GetString("C2"));
_lblinfoitem = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinfoitem.Initialize(ba,"");
_lblinfoitem.setStyle("-fx-text-fill: Blue;");
_lblinfoitem.setText("");
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.Initialize(ba,"PolOption1");
_btn.setText("Apply Alternative");
 // the tag holds the row index of the new item
_btn.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_lblcode.getObject()),(Object)(_btn.getObject()),(Object)(_btn2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_res.Close();
 }
 catch (Exception e) {
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3145883203",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblinfo.setText("Fix non-maching Products");
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same layout as _popbadcategories for unmatched relationships, with _fixcontext set to Relations.
 */
public String  _popbadrelation() throws Exception{
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _colswith = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _lblcode = null;
anywheresoftware.b4j.objects.LabelWrapper _lblinfoitem = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_cols = new anywheresoftware.b4a.objects.collections.List();
_colswith = new anywheresoftware.b4a.objects.collections.List();
_fixcontext = "Relations";
 // column widths; a width of 0 hides the column
_colswith.Initialize();
_colswith.Add((Object)(210));
_colswith.Add((Object)(200));
_colswith.Add((Object)(200));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
try {
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_tblproblems.SetColumns(_cols);
{
final int step = 1;
final int limit = (int) (_colswith.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tblproblems.SetColumnWidth(_i,BA.ObjectToNumber(_colswith.Get(_i)));
_tblproblems.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colswith.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 // relationships in the import that have no matching policy stage
_res = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C21 FROM temps LEFT OUTER JOIN clpolicystages ON temps.C21 = clpolicystages.PolicyRelationship WHERE clpolicystages.id IS NULL");
while (_res.NextRow()) {
_lblcode = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcode.Initialize(ba,"");
_lblcode.setText(_res.GetString("C21"));
_lblinfoitem = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinfoitem.Initialize(ba,"");
_lblinfoitem.setStyle("-fx-text-fill: Blue;");
_lblinfoitem.setText("");
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.Initialize(ba,"PolOption1");
_btn.setText("Apply Alternative");
 // the tag holds the row index of the new item
_btn.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_lblcode.getObject()),(Object)(_btn.getObject()),(Object)(_btn2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_res.Close();
 }
 catch (Exception e) {
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3146669635",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblinfo.setText("Fix non-maching Relations");
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same layout as _popbadcategories for unmatched sales rep codes, with _fixcontext set to
 * SalesReps.
 */
public String  _popbadsalesreps() throws Exception{
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _colswith = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _lblcode = null;
anywheresoftware.b4j.objects.LabelWrapper _lblinfoitem = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_cols = new anywheresoftware.b4a.objects.collections.List();
_colswith = new anywheresoftware.b4a.objects.collections.List();
_fixcontext = "SalesReps";
 // column widths; a width of 0 hides the column
_colswith.Initialize();
_colswith.Add((Object)(210));
_colswith.Add((Object)(200));
_colswith.Add((Object)(200));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
try {
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_tblproblems.SetColumns(_cols);
{
final int step = 1;
final int limit = (int) (_colswith.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tblproblems.SetColumnWidth(_i,BA.ObjectToNumber(_colswith.Get(_i)));
_tblproblems.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colswith.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 // sales rep codes in the import that have no matching sales rep
_res = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C4 FROM temps LEFT OUTER JOIN clsalesreps ON temps.C4 = clsalesreps.Code WHERE clsalesreps.id IS NULL");
while (_res.NextRow()) {
_lblcode = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcode.Initialize(ba,"");
_lblcode.setText(_res.GetString("C4"));
_lblinfoitem = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinfoitem.Initialize(ba,"");
_lblinfoitem.setStyle("-fx-text-fill: Blue;");
_lblinfoitem.setText("");
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.Initialize(ba,"PolOption1");
_btn.setText("Apply Alternative");
 // the tag holds the row index of the new item
_btn.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_lblcode.getObject()),(Object)(_btn.getObject()),(Object)(_btn2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_res.Close();
 }
 catch (Exception e) {
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3146473027",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblinfo.setText("Fix non-maching SalesReps");
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Blanks members of this user's imported policies who are no longer in the import. A member stays
 * when temps has a row with the same policy number, relationship and surname; otherwise gender,
 * title, names and address are emptied and birth date and ID set to null, with an audit entry.
 * Beneficiaries and members with a null surname are never touched.
 */
public String  _removemembers() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstpols = null;
anywheresoftware.b4a.objects.collections.Map _fldnames = null;
anywheresoftware.b4a.objects.collections.Map _fldfilters = null;
anywheresoftware.b4a.objects.collections.Map _ccrec = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
long _pid = 0L;
_lstpols = new anywheresoftware.b4a.objects.collections.List();
_lstpols.Initialize();
_fldnames = new anywheresoftware.b4a.objects.collections.Map();
_fldnames.Initialize();
_fldfilters = new anywheresoftware.b4a.objects.collections.Map();
_fldfilters.Initialize();
_ccrec = new anywheresoftware.b4a.objects.collections.Map();
_ccrec.Initialize();
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 // members of imported policies that no longer appear in the import (beneficiaries excluded)
_lstpols.Add((Object)(_main._csuserid));
// The user id is bound twice: once for the temps rows that choose the policies, once for the rows
// that keep a member.
_lstpols.Add((Object)(_main._csuserid));
// The LEFT JOIN with temps.C0 IS NULL selects members with no matching import row.
_res = _main._sqdb.ExecQuery2("SELECT DISTINCT clcustomerpolicies.id AS PolicyID, tblpolicymembers.id AS Csid FROM tblpolicymembers INNER JOIN clcustomerpolicies ON tblpolicymembers.MasterPolicyID = clcustomerpolicies.policyID INNER JOIN temps temps_1 ON clcustomerpolicies.PolicyNumber = temps_1.C1 AND temps_1.userid = ? LEFT OUTER JOIN temps ON tblpolicymembers.PolicyRelation = temps.C21 AND tblpolicymembers.Surname = temps.C24 AND clcustomerpolicies.PolicyNumber = temps.C1 AND temps.userid = ? WHERE temps.C0 IS NULL AND tblpolicymembers.Surname IS NOT NULL AND tblpolicymembers.PolicyRelation <> 'Beneficiary'",_lstpols);
while (_res.NextRow()) {
try {
_pid = (long)(Double.parseDouble(_res.GetString("Csid")));
 // blank out the member's personal details
_ccrec.Put((Object)("Gender"),(Object)(""));
_ccrec.Put((Object)("Title"),(Object)(""));
_ccrec.Put((Object)("DateOfBirth"),(Object)(anywheresoftware.b4a.keywords.Common.Null));
_ccrec.Put((Object)("Surname"),(Object)(""));
_ccrec.Put((Object)("FullNames"),(Object)(""));
_ccrec.Put((Object)("IDNumber"),(Object)(anywheresoftware.b4a.keywords.Common.Null));
_ccrec.Put((Object)("Address"),(Object)(""));
_fldfilters.Put((Object)("id"),(Object)(_pid));
// Snapshots before and after the update give the audit routine the cleared fields, filed under the
// clcustomerpolicies id.
_dbutils._createmapofrecord(_cspolicymemberstable,_pid,_ccrecbeforeedit);
_dbutils._updaterecord2(_cspolicymemberstable,_ccrec,_fldfilters);
_dbutils._createmapofrecord(_cspolicymemberstable,_pid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,(long)(Double.parseDouble(_res.GetString("policyID"))));
 }
 catch (Exception e) {
	// A failure skips this member only; the log text is the same as in _addmembers.
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3146931785",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3146931786","We cant find an empty member type to use",0);
 };
 }
;
_res.Close();
return "";
}
    /**
     * Writes table1 to 1.xlsx in the app folder: a formatted header row from the column headers,
     * then every item as centred text from sheet row 1 on. It reuses the _newworkbook, _sheet1 and
     * cursor fields of the exception sheet, replacing their objects.
     */
    public String _savetable() throws Exception{
    _newworkbook = new WorkbookWrapper.WritableWorkbookWrapper();
    _newworkbook.Initialize(__c.File.getDirApp(),"1.xlsx");
    _sheet1 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
    _sheet1 = _newworkbook.AddSheet("Movies",(int) (0));
    _cellformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
    _cellformat.Initialize2(_cellformat.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_cellformat.COLOR_GREEN);
    _cellformat.setHorizontalAlignment(_cellformat.HALIGN_CENTRE);
    _cellformat.SetBorder(_cellformat.BORDER_ALL,_cellformat.BORDER_STYLE_MEDIUM,_cellformat.COLOR_BLACK);
    _cellformat.SetBorder(_cellformat.BORDER_BOTTOM,_cellformat.BORDER_STYLE_THICK,_cellformat.COLOR_BLUE);
    _cellformat.setVertivalAlignment(_cellformat.VALIGN_CENTRE);
    _cellformat.setBackgroundColor(_cellformat.COLOR_GREY_25_PERCENT);
    // Header row: one formatted cell per table column
    {
        final int step59 = 1;
        final int limit59 = (int) (_table1.getColumnsCount()-1);
        int _headercol = (int) (0) ;
        for (int j = (int) (0); (step59 > 0 && j <= limit59) || (step59 < 0 && j >= limit59); j = ((int)(0 + j + step59)) ) {
            WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellrestitle = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            _cellrestitle.InitializeText(_headercol,(int) (0),_table1.GetColumnHeader(j));
            _cellrestitle.SetCellFormat(_cellformat);
            _sheet1.AddCell((jxl.write.WritableCell)(_cellrestitle.getObject()));
            _sheet1.SetColumnWidth(_headercol,(int) (15));
            _headercol = (int) (_headercol+1);
        }
    }
;
    _sheet1.SetColumnWidth((int) (1),(int) (40));
    _sheet1.SetRowHeight((int) (0),(float) (15));
    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _stringformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
    _stringformat.Initialize();
    _stringformat.setHorizontalAlignment(_cellformat.HALIGN_CENTRE);
    _rowcounter = (int) (0);
    _colcounter = (int) (0);
    // Data rows start below the header row
    final BA.IterableList group75 = _table1.getItems();
    final int groupLen75 = group75.getSize();
    for (int index75 = 0;index75 < groupLen75 ;index75++){
        Object[] _mylist = (Object[])(group75.Get(index75));
        _colcounter = (int) (0);
        final Object[] group78 = _mylist;
        final int groupLen78 = group78.length;
        for (int index78 = 0;index78 < groupLen78 ;index78++){
            Object _myobject = group78[index78];
            WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellstring = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            // _rowcounter starts at 0 and the +1 puts data under the header: item 0 goes to sheet
            // row 1.
            _cellstring.InitializeText(_colcounter,(int) (_rowcounter+1),BA.ObjectToString(_myobject));
            _cellstring.SetCellFormat(_stringformat);
            _sheet1.AddCell((jxl.write.WritableCell)(_cellstring.getObject()));
            _colcounter = (int) (_colcounter+1);
        }
;
        _rowcounter = (int) (_rowcounter+1);
        }
;
    _newworkbook.Write();
    _newworkbook.Close();
        return "";
    }
    /**
     * Event raised when the sheet picked in _lsttable has been read. The first row becomes
     * table1's headers and every other row a table item; on failure the last error is logged.
     * Column widths are then reset to 150 by _table1_resize.
     */
    public String _sheet_valuesavailable(boolean _success,List _values) throws Exception{
        String[] _myarray = null;
        _progress1.setVisible(__c.False);
        if (_success) { 
            // The first row holds the column names, the rest are table items
            final int step136 = 1;
            final int limit136 = (int) (_values.getSize()-1);
            // _rowcounter, also the exception sheet cursor, is the loop counter here; it ends one
            // past the last row, and _createexceptionsheet resets it before any export.
            _rowcounter = (int) (0) ;
            for (; (step136 > 0 && _rowcounter <= limit136) || (step136 < 0 && _rowcounter >= limit136); _rowcounter = ((int)(0 + _rowcounter + step136)) ) {
                _myarray = (String[])(_values.Get(_rowcounter));
                if (_rowcounter==0) { 
                    _table1.SetColumns(__c.ArrayToList(_myarray));
                }else {
                    _table1.getItems().Add((Object)(_myarray));
                };
                }
            _table1_resize(_table1.getWidth(),_table1.getHeight());
        }else {
            __c.LogImpl("3144375821",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }
    /**
     * Shows the form modally and returns only when it closes.
     */
    public String _show() throws Exception{
        _frm.ShowAndWait();
        return "";
    }
    /**
     * Shows _thetext in an Error dialog over the main form.
     */
    public String _showanerror(String _thetext) throws Exception{
        frmdialog _ffrmdialog = null;
        _ffrmdialog = new frmdialog();
        _ffrmdialog._initialize(ba,main._mainform,main._lt._dot("Error"),_thetext,"");
        _ffrmdialog._show();
        return "";
    }
    /**
     * Saves and closes the exception workbook, copies the temp file to Statement.xls in the app
     * folder and opens it with the system's default program. Write and Close run outside the try,
     * so an error there reaches the caller; a failed copy or open is only logged.
     */
    public String _showexceptionsheet() throws Exception{
        _newworkbook.Write();
        _newworkbook.Close();
        try {
            __c.File.Copy(__c.File.getDirTemp(),"1.xls",__c.File.getDirApp(),"Statement.xls");
            _fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"Statement.xls"));
        } 
       catch (Exception e305) {
			ba.setLastException(e305);
            __c.LogImpl("3147390471",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }
    /**
     * Sets every column of table1 to 150 wide, whatever width and height are passed.
     */
    public String _table1_resize(double _width,double _height) throws Exception{
        double _w = 0;
        {
            final int step153 = 1;
            final int limit153 = (int) (_table1.getColumnsCount()-1);
            for (int i = (int) (0); (step153 > 0 && i <= limit153) || (step153 < 0 && i >= limit153); i = ((int)(0 + i + step153)) ) {
                _w = (double) (150);
                _table1.SetColumnWidth(i,_w);
            }
        };
        return "";
    }
    /**
     * Key handler attached by reflection in _initialize to the problem table; it reads the key
     * code and event type of each key event.
     */
    public String _tblproblems_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
        Reflection _reflection = null;
        String _ucharacter = "";
        String _ucode = "";
        String _utext = "";
        String _eventtype = "";
        try {
            _reflection = new Reflection();
            _reflection.Target = _event.getObject();
            _ucharacter = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
            _ucode = BA.ObjectToString(_reflection.RunMethod("getCode"));
            _utext = BA.ObjectToString(_reflection.RunMethod("getText"));
            _eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
            switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
                case 0: {
                    switch (BA.switchObjectToInt(_ucode,"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD")) {
                        default:
                            break;
                    }

                    break;
                }
                case 1: {
                    switch (BA.switchObjectToInt(_ucode,"CONTROL","BACK_QUOTE")) {
                        case 1: {
                            BA.switchObjectToInt(_fixcontext);
                            break;
                        }
                        default:
                            break;
                    }

                    break;
                }
                default:
                    break;
            }
;
        } 
       catch (Exception e183) {
			ba.setLastException(e183);
            __c.LogImpl("3146276383","oops",0);
        };
        return "";
    }
    /**
     * Keeps the last selected cell of the problem table in the three _gtblproblems fields.
     */
    public String _tblproblems_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
        _gtblproblemsrowindex = _row;
        _gtblproblemscolindex = _col;
        _gtblproblemscell = _value;
        return "";
    }
    public String _ttt() throws Exception{
        return "";
    }
    /**
     * Rebuilds the cover rows of one sub-policy from the policy type's covers. Its existing covers
     * are deleted first; a stage-2 sub-policy gets the covers of every stage, any other only those
     * of its own stage. Effective dates are _inceptdate plus each cover's waiting months, so
     * _inceptdate must be set before the call.
     */
    public String _updatepeoplecovered(long _id) throws Exception{
        SQL.ResultSetWrapper _rs2 = null;
        _rs2 = new SQL.ResultSetWrapper();
        _rs2 = main._sqdb.ExecQuery("select * from tblpolicysub where id="+BA.NumberToString(_id));
        if (_rs2.NextRow()) { 
            // Existing covers are replaced by the ones of the policy type
            main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid="+BA.NumberToString(_id));
            switch (BA.switchObjectToInt(_rs2.GetString("Stage"),BA.NumberToString(2))) {
                case 0: {
                    final anywheresoftware.b4a.objects.collections.List _params = new anywheresoftware.b4a.objects.collections.List();
                    _params.Initialize();
                    _params.Add((Object)(_id));
                    _params.Add((Object)(_inceptdate));
                    _params.Add((Object)(_rs2.GetString("policyID")));
                    try {
                        // Example: a cover with waitingperiodmonth 6 gets an effective date six
                        // months after _inceptdate; the sub-policy's policyID selects the policy
                        // type's covers.
                        main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate) SELECT ?, clpolicytypescovers.CoverAmount, clpolicytypescovers.stage, clpolicytypescovers.AccidentalCover, clpolicytypescovers.MinAge, clpolicytypescovers.MaxAge, DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1 FROM clpolicytypescovers WHERE clpolicytypescovers.policyid = ?",_params);
                    } 
                   catch (Exception e42) {
			// A failed insert is logged; the covers deleted above are not restored.
			ba.setLastException(e42);
                        __c.LogImpl("3147128340",BA.ObjectToString(__c.LastException(ba)),0);
                    };
                    break; }
                default: {
                    final anywheresoftware.b4a.objects.collections.List _params = new anywheresoftware.b4a.objects.collections.List();
                    _params.Initialize();
                    _params.Add((Object)(_id));
                    _params.Add((Object)(_inceptdate));
                    _params.Add((Object)(_rs2.GetString("policyID")));
                    _params.Add((Object)(_rs2.GetString("Stage")));
                    try {
                        main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate) SELECT ?, clpolicytypescovers.CoverAmount, clpolicytypescovers.stage, clpolicytypescovers.AccidentalCover, clpolicytypescovers.MinAge, clpolicytypescovers.MaxAge, DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1 FROM clpolicytypescovers WHERE clpolicytypescovers.policyid = ? AND clpolicytypescovers.stage = ?",_params);
                    } 
                   catch (Exception e53) {
			ba.setLastException(e53);
                        __c.LogImpl("3147128352",BA.ObjectToString(__c.LastException(ba)),0);
                    };
                    break; }
            }
;
        };
        return "";
    }
/**
 * API form of _updatepeoplecovered with a cover amount and a waiver flag. Voluntary and Credit
 * Life covers take _coveramount, other types the amount of each type cover; Yes in _waivecover
 * uses WaitingPeriodIfWaived months, anything else waitingperiodmonth, and a failed waived insert
 * is retried with the normal period. Each new cover without a member is then linked to the named
 * member of its stage.
 */
public String  _updatepeoplecoveredapi(long _policysubid,String _effectivedate,String _waivecover,String _policytype,String _coveramount) throws Exception{
SQL.ResultSetWrapper _rssub = null;
List _pr1version = null;
long _curinsuredid = 0L;
_rssub = new SQL.ResultSetWrapper();
_rssub = _main._sqdb.ExecQuery("select * from tblpolicysub where id="+BA.NumberToString(_policysubid));
if (_rssub.NextRow()) { 
_main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid="+BA.NumberToString(_policysubid));
// Voluntary and credit life take the given cover amount, other policy types the one of each cover
switch (BA.switchObjectToInt(_policytype,"Voluntary Life","Credit Life")) {
case 0: 
case 1: {
// Stage 2 copies the covers of every stage, any other stage only its own
switch (BA.switchObjectToInt(_rssub.GetString("Stage"),BA.NumberToString(2))) {
case 0: {
_pr1version = new List();
_pr1version.Initialize();
// Parameter order: sub-policy id, cover amount, start date, policy type id.
_pr1version.Add((Object)(_policysubid));
_pr1version.Add((Object)(_coveramount));
_pr1version.Add((Object)(_effectivedate));
_pr1version.Add((Object)(_rssub.GetString("policyID")));
try { try { 
if (_waivecover.equals("Yes")) { 
// Example: with the waiver, a cover with WaitingPeriodIfWaived 0 is effective on _effectivedate
// itself; without it, waitingperiodmonth 6 puts it six months later.
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.WaitingPeriodIfWaived MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.WaitingPeriodIfWaived\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 }else {
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.waitingperiodmonth\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Falls back to the normal waiting period
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.waitingperiodmonth\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147652682",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
default: {
_pr1version = new List();
_pr1version.Initialize();
// The stage is added as a fifth parameter to keep only that stage's covers.
_pr1version.Add((Object)(_policysubid));
_pr1version.Add((Object)(_coveramount));
_pr1version.Add((Object)(_effectivedate));
_pr1version.Add((Object)(_rssub.GetString("policyID")));
_pr1version.Add((Object)(_rssub.GetString("Stage")));
try { try { 
if (_waivecover.equals("Yes")) { 
_main._sqdb.ExecNonQuery2("\n"+"\t\t\t\t\t\t\t"+"INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.WaitingPeriodIfWaived MONTH) AS expr1,\n"+"    clpolicytypescovers.WaitingPeriodIfWaived,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 }else {
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.waitingperiodmonth,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Falls back to the normal waiting period
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.waitingperiodmonth,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147652749",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
default: {
// Stage 2 copies the covers of every stage, any other stage only its own
switch (BA.switchObjectToInt(_rssub.GetString("Stage"),BA.NumberToString(2))) {
case 0: {
// No cover-amount parameter here; the amount comes from each type cover.
_pr1version = new List();
_pr1version.Initialize();
_pr1version.Add((Object)(_policysubid));
_pr1version.Add((Object)(_effectivedate));
_pr1version.Add((Object)(_rssub.GetString("policyID")));
try { try { 
if (_waivecover.equals("Yes")) { 
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.WaitingPeriodIfWaived MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.WaitingPeriodIfWaived\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 }else {
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.waitingperiodmonth\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Falls back to the normal waiting period
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.waitingperiodmonth\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147652816",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
default: {
_pr1version = new List();
_pr1version.Initialize();
_pr1version.Add((Object)(_policysubid));
_pr1version.Add((Object)(_effectivedate));
_pr1version.Add((Object)(_rssub.GetString("policyID")));
_pr1version.Add((Object)(_rssub.GetString("Stage")));
try { try { 
if (_waivecover.equals("Yes")) { 
_main._sqdb.ExecNonQuery2("\n"+"\t\t\t\t\t\t\t"+"INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.WaitingPeriodIfWaived MONTH) AS expr1,\n"+"    clpolicytypescovers.WaitingPeriodIfWaived,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 }else {
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.waitingperiodmonth,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Falls back to the normal waiting period
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.waitingperiodmonth,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147652882",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 };
// Links the new covers to the member of the same stage
try { 
// The last built parameter list is reused; clearing it leaves only the sub-policy id.
_pr1version.Clear();
_pr1version.Add((Object)(_policysubid));
SQL.ResultSetWrapper _rs2 = null;
// memid is the member on the same master policy and stage whose FullNames is set; a cover whose
// stage has no such member gets null again.
_rs2 = _main._sqdb.ExecQuery2("SELECT\n"+"\t\t\t\t\t\t\t\t\t\tpsc.*,\n"+"\t\t\t\t\t\t\t\t\t\t(SELECT pm.id FROM tblpolicymembers pm WHERE ps.MasterPolicyID = pm.MasterPolicyID AND psc.stage = pm.Stage AND pm.FullNames IS NOT NULL) AS 'memid'\n"+"\t\t\t\t\t\t\t\t\tFROM tblpolicysubcovers psc\n"+"\t\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicysub ps\n"+"\t\t\t\t\t\t\t\t\t\t\tON psc.policysubid = ps.id\n"+"\t\t\t\t\t\t\t\t\tWHERE psc.memberid IS NULL\n"+"\t\t\t\t\t\t\t\t\tAND ps.id = ?",_pr1version);
_pr1version.Clear();
long _curcoverid = 0L;
while (_rs2.NextRow()) {
// Update parameters: member id, then cover id.
_pr1version.Add((Object)(_rs2.GetString("memid")));
_pr1version.Add((Object)(_rs2.GetString("id")));
_main._sqdb.ExecNonQuery2("update tblpolicysubcovers set memberid=? where id=?",_pr1version);
_pr1version.Clear();
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147652911",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _zouttoexcel() throws Exception{
return "";
}
/**
 * Records the sender and returns the not-found marker, so no sub is dispatched through this
 * method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
