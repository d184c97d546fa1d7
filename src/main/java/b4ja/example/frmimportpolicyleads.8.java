package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

/**
 * Form for importing policy lead rows into table1 and resolving imported values that have no match
 * in the database; tblproblems lists the unmatched values.
 */
public class frmimportpolicyleads extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public JFX _fx = null;
    public Form _frm = null;
    public TableViewWrapper _table1 = null;
    public ProgressIndicatorWrapper _progress1 = null;
    public LabelWrapper _lblinfo = null;
    public SQL.ResultSetWrapper _curtemps = null;
    public String _fixcontext = "";
    public String _incepdate = "";
    public WorkbookWrapper.WritableWorkbookWrapper _newworkbook = null;
    public WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformat = null;
    public WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
    public int _rowcounter = 0;
    public int _colcounter = 0;
    public TableViewWrapper _tblproblems = null;
    public main _main = null;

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
// The width and header lists must be the same length, since one index runs across both.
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
// The tag is the item count before this row is added, so it equals the new row's index; both
// buttons of a row share the same index.
_ch1.setTag((Object)(_tblproblems.getItems().getSize()));
_ch2 = new ButtonWrapper();
_ch2.Initialize(ba,"PolOption2");
_ch2.setText("Create New");
_ch2.setTag((Object)(_tblproblems.getItems().getSize()));
// Each row must have exactly 11 cells to fill the 11 columns; the text cells are empty and the
// last cell starts at 0.
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_lbl.getObject()),(Object)(_ch1.getObject()),(Object)(_ch2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_apps.Close();
 } 
       catch (Exception e68) {
			// A query failure is only logged; the table and info label are still shown, possibly
			// empty.
			ba.setLastException(e68);
__c.LogImpl("3150011972",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching SalesReps");
_lblinfo.setVisible(__c.True);
return "";
}
public String  _savetable() throws Exception{
 int _a = 0;
 int _b = 0;
 Object[] _arr = null;
 String _s = "";
 WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
 WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cfmt = null;
_newworkbook = new WorkbookWrapper.WritableWorkbookWrapper();
// This rewrites 1.xls in the application folder on every call.
_newworkbook.Initialize(__c.File.getDirApp(),"1.xls");
_sheet1 = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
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
// This runs after the loop so column 1 keeps width 40 instead of the 15 set above.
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
// The row is offset by one because row 0 holds the headers. Cells are written in array order, so
// rows of different lengths give ragged columns.
_cell.InitializeText(_colcounter,(int) (_rowcounter+1),_s);
_cell.SetCellFormat(_cfmt);
_sheet1.AddCell(_cell.getObject());
_colcounter = (int) (_colcounter+1);
 }
};
_rowcounter = (int) (_rowcounter+1);
 }
};
_newworkbook.Write();
_newworkbook.Close();
return "";
}
public String  _sheet_valuesavailable(boolean _success,anywheresoftware.b4a.objects.collections.List _nums) throws Exception{
 String[] _rr = null;
// The indicator is hidden whether or not the read succeeded.
_progress1.setVisible(__c.False);
if (_success) { 
// the first row holds the column headers, the rest are data rows
{
final int step2 = 1;
final int limit2 = (int) (_nums.getSize()-1);
// The rowcounter field serves as the loop index, so afterwards it holds the row count. An empty
// list leaves the columns unchanged.
for (_rowcounter = (int) (0) ; (step2 > 0 && _rowcounter <= limit2) || (step2 < 0 && _rowcounter >= limit2); _rowcounter = ((int)(0 + _rowcounter + step2)) ) {
_rr = (String[])(_nums.Get(_rowcounter));
if (_rowcounter==0) { 
_table1.SetColumns(__c.ArrayToList((Object[])(_rr)));
 }else {
_table1.getItems().Add((Object)(_rr));
 };
 }
};
// Imported columns get the fixed width set in table1_resize.
_table1_resize(_table1.getWidth(),_table1.getHeight());
 }else {
__c.LogImpl("3148439054",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
public String  _showexceptionsheet() throws Exception{
// The workbook must be written and closed before the file is copied, so the copy is complete.
// Errors from these two calls are not caught here.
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
public String  _table1_resize(double _width,double _height) throws Exception{
 double _colwidth = 0;
 int _hh = 0;
// The given width and height are ignored; every column gets the same fixed width.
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
public String  _tblproblems_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
 Object _keycode = null;
 Reflection _r = null;
 String _etype = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
// Events with no getCode method throw here, and the handler below only logs them.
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
public String  _updatepeoplecovered(long _id) throws Exception{
 anywheresoftware.b4a.objects.collections.List _a = null;
 SQL.ResultSetWrapper _z = null;
_z = new SQL.ResultSetWrapper();
_z = _main._sqdb.ExecQuery("select * from tblpolicysub where id = "+BA.NumberToString(_id));
// When no tblpolicysub row has this id, nothing is deleted or inserted.
if (_z.NextRow()) { 
// the existing covers of this policy sub are replaced
_main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid = "+BA.NumberToString(_id));
// Stage is compared as text, so only a value reading exactly "2" takes the first branch.
switch (BA.switchObjectToInt(_z.GetString("Stage"),BA.NumberToString(2))) {
case 0: {
// stage 2 takes cover and accidental cover amounts from the imported row
_a = new anywheresoftware.b4a.objects.collections.List();
_a.Initialize();
_a.Add((Object)(_id));
_a.Add((Object)(_curtemps.GetString("C40")));
_a.Add((Object)(_curtemps.GetString("C41")));
_a.Add((Object)(_incepdate));
_a.Add((Object)(_z.GetString("policyID")));
        try {
// There is no stage filter here, so one cover row is inserted for every stage of the policy type,
// each with the same imported amounts. EffectiveDate is the inception date plus waitingperiodmonth
// months, so a 3-month waiting period starts cover three months after inception.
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
// Only the covers of the sub's own stage are copied, with amounts taken from the policy type.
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
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// The sender is stored, but every sub is reported as not found.
return BA.SubDelegator.SubNotFound;
}
}
