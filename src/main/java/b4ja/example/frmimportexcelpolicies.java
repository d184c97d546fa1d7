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

/**
 * Form that lists the sheets of a workbook, copies the rows of _table1 into temps for the current
 * user, adds missing policy members and writes exception lines to _sheet1.
 */
public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmimportexcelpolicies", this);
            // htSubs is static, so the first instance loads the method table and every later
            // instance shares it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // When this check is true, class_globals is called through reflection; otherwise it is
        // raised as an event on ba.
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
    public String _theformat = "";
    public FileChooserWrapper _fc = null;
    public WorkbookWrapper.WritableWorkbookWrapper _newworkbook = null;
    public WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformat = null;
    public WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
    public WorkbookWrapper _book = null;
    public String _filename = "";
    public Map _sheets = null;
    public TableViewWrapper _table1 = null;
    public ProgressIndicatorWrapper _progress1 = null;
    public boolean _tablehasbeencreated = false;
    public ButtonWrapper _btnimport = null;
    public long _csjournalid = 0L;
    public String _cstypeofjournal = "";
    public long _contraaccid = 0L;
    public String _contraccname = "";
    public String _csaction = "";
    public ButtonWrapper _btnclose = null;
    public boolean _defaultd = false;
    public ButtonWrapper _mnuopen = null;
    public LabelWrapper _lblinfo = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    public SQL.ResultSetWrapper _curtemps = null;
    public SQL.ResultSetWrapper _cscustrec = null;
    public long _stage = 0L;
    public String _fixcontext = "";
    public int _gtblproblemsrowindex = 0;
    public int _gtblproblemscolindex = 0;
    public Object _gtblproblemscell = null;
    public long _paymentmethodid = 0L;
    public String _cspoliciessalestable = "";
    public String _cspolicymemberstable = "";
    public String _policyapplicationbatchid = "";
    public String _cssubpoliciestable = "";
    public long _csscustomerid = 0L;
    public long _policysalesid = 0L;
    public long _customerpolicyid = 0L;
    public String _inceptdate = "";
    public String _effectdate = "";
    public Map _ccrecbeforeedit = null;
    public Map _ccrecafteredit = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
    /**
     * Next row of _sheet1 to write an exception line to.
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
	public String  _addexceptionlinenontemprs(Object[] _thecolremarks,String _myrem) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _theformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _theformatnum = null;
_theformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_theformatnum = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_theformat.Initialize();
_theformat.setHorizontalAlignment(_theformat.HALIGN_LEFT);
_theformatnum.Initialize();
_theformatnum.setHorizontalAlignment(_theformatnum.HALIGN_RIGHT);
// Each call writes one full row at _rowcounter, starting again at column 0. _thecolremarks must
// hold at least one value per table column.
_colcounter = (int) (0);
try {
{
final int step8 = 1;
// With zero table columns the loop is skipped and _cell stays null, so the remark line below
// throws; the catch logs it and the row is not advanced.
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
// This is reached only when the whole line was written; after a failure the next call writes over
// the same row.
_rowcounter = (int) (_rowcounter+1);
 } 
       catch (Exception e70) {
			ba.setLastException(e70);
anywheresoftware.b4a.keywords.Common.LogImpl("3147324964",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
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
_zrs = _main._sqdb.ExecQuery("SELECT DISTINCT temps.*, clcustomerpolicies.customerID, clcustomerpolicies.policyID, clcustomerpolicies.id AS cid FROM temps LEFT OUTER JOIN tblpolicymembers ON temps.C24 = tblpolicymembers.Surname AND temps.C23 = tblpolicymembers.FullNames AND temps.C21 = tblpolicymembers.PolicyRelation INNER JOIN clcustomerpolicies ON temps.C1 = clcustomerpolicies.PolicyNumber INNER JOIN clcustomers ON clcustomerpolicies.customerID = clcustomers.id WHERE tblpolicymembers.id IS NULL");
// The INNER JOINs drop imported rows whose policy number C1 has no customer policy with a
// customer.
while (_zrs.NextRow()) {
// The same parameter list is reused for every member, so it is emptied first.
_zsqlparams.Clear();
_zsqlparams.Add((Object)(_zrs.GetString("C21")));
_zsqlparams.Add((Object)(_zrs.GetString("policyID")));
try {
// an empty member slot of the same relation on the policy is filled in
_nextid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT tblpolicymembers.id FROM tblpolicymembers WHERE (tblpolicymembers.Surname = '' OR tblpolicymembers.Surname IS NULL) AND tblpolicymembers.PolicyRelation = ? AND tblpolicymembers.MasterPolicyID = ?",_zsqlparams)));
try {
try {
if (_zrs.GetString("C26").length()>6) { 
// the seventh digit of the ID number gives the gender: 0-4 female, otherwise male
switch (BA.switchObjectToInt(_sf._mid(_zrs.GetString("C26"),(long) (7),(long) (1)),"1","2","3","4","0")) {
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
_tmpmap.Put((Object)("DateOfBirth"),(Object)(_zrs.GetString("C25")));
_tmpmap.Put((Object)("Surname"),(Object)(_zrs.GetString("C24")));
_tmpmap.Put((Object)("FullNames"),(Object)(_zrs.GetString("C23")));
_tmpmap.Put((Object)("IDNumber"),(Object)(_zrs.GetString("C26")));
_tmpmap.Put((Object)("Address"),(Object)(_zrs.GetString("C29")));
_yikeymap.Put((Object)("id"),(Object)(_nextid));
// The record is read before and after the update so the audit can compare both. These two reads
// must stay on either side of _updaterecord2.
_dbutils._createmapofrecord(_cspolicymemberstable,_nextid,_ccrecbeforeedit);
_dbutils._updaterecord2(_cspolicymemberstable,_tmpmap,_yikeymap);
_dbutils._createmapofrecord(_cspolicymemberstable,_nextid,_ccrecafteredit);
// The audit entry is tied to the customer policy row (cid), not to the member row.
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,(long)(Double.parseDouble(_zrs.GetString("cid"))));
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("3146997339",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3146997340","We cant find an empty member type to use",0);
 };
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("3146997347",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3146997348","We cant find an empty member type to use",0);
 };
 }
;
return "";
}
public String  _book_ready(boolean _success) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper _sheet = null;
// The progress indicator is hidden whether or not the workbook loaded.
_progress1.setVisible(__c.False);
if (_success) { 
// Initialize clears sheets from any earlier load. The map goes from sheet name to sheet object.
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
 * Returns true and sets _tablehasbeencreated only when temps has been filled. Any failure adds a
 * message to lblresult and returns false.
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
// Only this user's earlier rows are removed. Every new row carries the same userid, so imports by
// other users stay in temps.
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
// For a table of N columns the names are c0 to cN-1, matching the C keys put into each row map
// below.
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
_selcolumns = (Object[])(_table1.getItems().Get(_i));
// Initialize gives the map a new backing store, so each row added to the list stays its own map.
// Without it every list entry would be the same map holding the last row.
_mapz.Initialize();
{
final int step29 = 1;
final int limit29 = (int) (_selcolumns.length-1);
_y = (long) (0) ;
for (;_y <= limit29 ;_y = _y + step29 ) {
_thecol = _sf._ltrim(_sf._rtrim(BA.ObjectToString(_selcolumns[(int) (_y)])));
// a leading quote marks a text cell in the spreadsheet
if (_sf._left(_thecol,(long) (1)).equals("'")) { 
// This removes every quote in the value, not only the leading one, so '12'3 becomes 123.
_thecol = _thecol.replace("'","");
 };
_mapz.Put((Object)("C"+BA.NumberToString(_y)),(Object)(_thecol));
 }
};
_mapz.Put((Object)("userid"),(Object)(_main._csuserid));
_tempslist.Add(_mapz.getObject());
 }
};
_dbutils._insertmaps("temps",_tempslist);
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// This is read only for its column names, which include the c columns added above. With no rows
// the statement trims C0 alone.
_rs = _main._sqdb.ExecQuery("select * from temps limit 1");
// strips tabs and spaces from every imported column
_sqlincols = "UPDATE temps set C0 =TRIM(CHAR(9) FROM TRIM(C0))";
if (_rs.NextRow()) { 
{
final int step43 = 1;
final int limit43 = (int) (_rs.getColumnCount()-1);
// The loop starts at result column 2. C0 is already named in the statement above, and columns
// before index 2 are left as they are.
_y = (long) (2) ;
for (;_y <= limit43 ;_y = _y + step43 ) {
_sqlincols = _sqlincols+","+_rs.GetColumnName((int) (_y))+" =TRIM(CHAR(9) FROM TRIM("+_rs.GetColumnName((int) (_y))+"))";
 }
};
 };
_sqlincols = _sqlincols+"where id>0";
// A failing trim leaves the imported values untrimmed but still counts as success.
try {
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
// Chr(13) and Chr(10) end each message with CR LF.
_lblresult.setText(_lblresult.getText()+"Temp Import Table created successfully for file "+_filename+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10))));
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
}
