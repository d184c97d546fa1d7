package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

/**
 * Form that lists values from the imported temps table that fail one check, one row per distinct
 * value, each with buttons to resolve it. Each _popbad* method rebuilds the same 11-column layout
 * in _tblproblems.
 */
public class frmimportpolicyleads extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public Common __c = null;
    public LabelWrapper _lblinfo = null;
    /**
     * Set at the start of each _popbad* method, before the query runs, so it names the check whose
     * rows the table holds, even when the query then fails.
     */
    public String _fixcontext = "";
    public TableViewWrapper _tblproblems = null;
	public b4ja.example.main _main = null;

/**
 * Lists category codes (temps.C31) with no matching clcustomercategory.Code. All five _popbad*
 * methods share this layout: column 0 shows the value, columns 1 and 2 hold the two buttons,
 * columns 3 to 10 are hidden.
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
_fixcontext = "Categories";
// a width of 0 hides the column
_colwidths = new List();
_colwidths.Initialize();
// 85*2+40 = 210 for the value column. This list must have exactly as many entries as _colnames
// (11), because the loop below sets width and visibility by index.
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
// Rows from an earlier check are removed first, so the item count used for button tags starts at
// 0.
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
// Walks indices 0 to 10. A zero width also makes the column invisible, so only columns 0 to 2
// show.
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
// categories in the import that have no match in clcustomercategory
_rs = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C31 FROM temps LEFT OUTER JOIN clcustomercategory ON temps.C31 = clcustomercategory.Code WHERE clcustomercategory.id IS NULL");
while (_rs.NextRow()) {
_lbl1 = new LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setText(_rs.GetString("C31"));
_lbl2 = new LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText("");
_btn1 = new ButtonWrapper();
// The event name given to Initialize is the prefix of the click handler, so both checks' buttons
// raise PolOption1 or PolOption2 events. _fixcontext is the only field here that tells the checks
// apart.
_btn1.Initialize(ba,"PolOption1");
_btn1.setText("Apply Alternative");
// The item count before this row is added equals the index the row is about to get. For example,
// the third value gets tag 2. Both buttons carry the same tag, and the tag stays correct only
// while rows are neither sorted nor removed.
_btn1.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
// Sized from _colwidths so every column has a cell. Every slot is overwritten below. Index 10
// holds the number 0 and indices 3 to 9 hold empty strings.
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
__c.LogImpl("3149946435",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single-cell selection lets the buttons in one row be used without selecting the whole row.
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching Categories");
_lblinfo.setVisible(__c.True);
return "";
}
/**
 * Lists birth dates (temps.C25) that fall outside the text range checked below. Same layout and
 * row handling as _popbadcategories.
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
 * Lists inception dates (temps.C6) outside the same text range as _popbaddobdates.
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
 * Lists product codes (temps.C2) with no matching clpolicytypes.Code. Same layout and row handling
 * as _popbadcategories.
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
 * Lists relationship values (temps.C21) that appear in no clpolicystages.PolicyRelationship. Same
 * layout and row handling as _popbadcategories.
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
}
