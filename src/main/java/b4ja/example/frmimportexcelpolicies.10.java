package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Button;
import javafx.scene.control.Label;

// Handles the option buttons for fixing bad imported values and fills the
// problem table with mismatched categories and dates.
public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public Form _frm = null;
	public LabelWrapper _lblinfo = null;
	public String _fixcontext = "";
	public TableViewWrapper _tblproblems = null;
	public main _main = null;
	public functions _functions = null;
	/**
	 * Shared handler for every "Apply Alternative" button. _fixcontext, set when the problem table
	 * was filled, picks the lookup and the temps column to rewrite. Any other context does
	 * nothing.
	 */
	public String  _poloption1_action() throws Exception{
ButtonWrapper _btnsender = (ButtonWrapper) (AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(__c.Sender(ba))));
List _values = new List();
_values.Initialize();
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
// An empty result means nothing was picked, so nothing is updated; the table is still rebuilt
// below.
if ((_updatedvalue1).equals("") == false) { 
// the button's tag holds the index of its row in the problem table
Object[] _element = (Object[]) (_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_btnsender.getTag()))));
BA.ObjectToLongNumber(_element[10]);
LabelWrapper _lbl = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_element[0])));
_columns.Clear();
// Parameter order must match the statement: the chosen code fills SET and the label's current text
// fills WHERE. Every temps row holding the bad value gets the new code in one go.
_columns.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select Code  FROM clpolicytypes where id=?",Common.ArrayToList(new Object[]{_updatedvalue1}))));
_columns.Add((Object)(_lbl.getText()));
_main._sqdb.ExecNonQuery2("update temps set C2=? where id>0 and C2=?",_columns);
// Relabel only after the update, because the old label text is the value the WHERE clause matched
// on.
_lbl.setText(BA.ObjectToString(_columns.Get((int)(0))));
 };
// Rebuilding drops rows whose value now matches and renumbers the remaining button tags.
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
// Same order as above: new code first, bad value second.
_main._sqdb.ExecNonQuery2("update temps set C18=? where id>0 and C18=?",_columns);
_lbl.setText(BA.ObjectToString(_columns.Get((int)(0))));
 };
_btncheckcatgories_click();
 }; break;
case 2: {
TextInputControlWrapper.TextFieldWrapper _txtdate = new TextInputControlWrapper.TextFieldWrapper();
_txtdate.Initialize(ba,"");
// The date picker fills _txtdate; empty text means no date was chosen.
_functions._selectdate(_txtdate);
if ((_txtdate.getText()).equals("") == false) { 
Object[] _element = (Object[]) (_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_btnsender.getTag()))));
BA.ObjectToLongNumber(_element[10]);
LabelWrapper _lbl = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_element[0])));
_values.Clear();
_values.Add((Object)(_txtdate.getText()));
_values.Add((Object)(_lbl.getText()));
// New date first, old label text second, so all rows with the bad date are replaced together.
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
// The lookup lists one row per relationship group, keyed by its smallest id. That id is turned
// back into the group name below.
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
public String  _popbadcategories() throws Exception{
List _width = null;
List _columns = null;
SQL.ResultSetWrapper _rs = null;
// Must be set before any button is clicked, since PolOption1 dispatches on it.
_fixcontext = "Categories";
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
// Clearing first keeps every button tag equal to its row's position.
try { _tblproblems.getItems().Clear();
_columns = new List();
_columns.Initialize();
// Eleven headers match the eleven widths and the eleven cells of each row; only the first column
// has a title.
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
// Lists C18 values with no matching category Code. DISTINCT shows each bad code once, since one
// fix rewrites all rows holding it.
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
// The tag is the row count before Add, which is this row's index: the first row gets 0, the second
// 1.
_bt.setTag(_tblproblems.getItems().getSize());
ButtonWrapper _bt2 = new ButtonWrapper();
_bt2.Initialize(ba,"PolOption2");
_bt2.setText("Create New");
_bt2.setTag(_tblproblems.getItems().getSize());
// Cell 0 is the label whose text is the bad value the fix handlers read back. Cells 1 and 2 hold
// the buttons and cell 10 holds 0.
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_b.getObject()),(Object)(_bt.getObject()),(Object)(_bt2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_rs.Close();
 } 
       catch (Exception e){
			// Errors are only logged; the table is still shown with whatever rows were added
			// before the failure.
			ba.setLastException(e);
__c.LogImpl("3146407491",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching Categories");
_lblinfo.setVisible(__c.True);
return "";
}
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
// Dates are compared as text against 'yyyy/MM/dd' bounds, so '2001/05/07' sorts inside the range
// and is not listed. Blank dates are never reported.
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
// Same row layout as the categories table: the label in cell 0 carries the bad date for the fix
// handler.
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_b.getObject()),(Object)(_bt.getObject()),(Object)(_bt2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_rs.Close();
 } 
       catch (Exception e){
			ba.setLastException(e);
// Errors are only logged; the partly filled table is still shown.
__c.LogImpl("3146604099",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
_tblproblems.setSingleCellSelection(__c.True);
_tblproblems.setVisible(__c.True);
_lblinfo.setText("Fix non-maching DOB Dates");
_lblinfo.setVisible(__c.True);
return "";
}
}
