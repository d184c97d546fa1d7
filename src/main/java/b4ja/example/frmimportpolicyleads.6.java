package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Button;
import javafx.scene.control.Label;

/**
 * Import form for policy leads. Problem values found in the import are corrected in the temps
 * table, and the policy status and audit trail are updated here.
 */
public class frmimportpolicyleads extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public Form _frm = null;
	public ListViewWrapper _lsttable = null;
	public LabelWrapper _lblfile = null;
	public FileChooserWrapper _fc = null;
	public WorkbookWrapper _book = null;
	public ProgressIndicatorWrapper _progress1 = null;
	public String _fixcontext = "";
	public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
	public TableViewWrapper _tblproblems = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;
	/**
	 * An empty path means the chooser was closed without a file. The workbook loads asynchronously
	 * and raises its events with the "book" prefix.
	 */
	public String  _mnuopen_action() throws Exception{
		String _f = "";
_f = _fc.ShowOpen(_frm);
if ((_f).equals("") == false) { 
_progress1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblfile.setText("Excel file: "+_f);
_book.InitializeAsync(ba,"book","",_f);
_lsttable.getItems().Clear();
 };
return "";
}
/**
 * Releasing the back-quote key in the payment method field opens the admin profile lookup. Key
 * presses are ignored.
 */
public String  _paymentmethod_event(NodeWrapper.ConcreteEventWrapper _parms) throws Exception{
Reflection _r = null;
String _event = "";
String _code = "";
String _lei = "";
frmlookup _lk = null;
List _cols = null;
List _widths = null;
List _cw = null;
try { _r = new Reflection();
_r.Target = _parms.getObject();
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_event = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_event,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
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
_lk._initialize(ba,main._mainform,"Admin Profiles","select id,Code,Description from clfuneralpolicyadminprofiles ",_cols,"Code",1L,0L,"",__c.False,_widths,"non",__c.False);
_lei = _lk._show();
if ((_lei).equals("") == false) { 
_cw = new List();
_cw.Initialize();
_cw.Add((Object)(_lei));
// The lookup returns an id. The field shows that profile's Code.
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
			// Any failure here is logged and not passed on to the key event.
			ba.setLastException(e94);
__c.LogImpl("3148045862",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Sets a policy's status from the action text and records the change in
 * clcustomerpolicysaudittrail. The policy update runs before the try, so its failure reaches the
 * caller and writes no audit rows.
 */
public String  _policyactionsupdatestatusonpolicy(String _storeval,long _terminatedif) throws Exception{
Map _m = null;
long _caudid = 0L;
List _row = null;
Map _basic = null;
_m = new Map();
_m.Initialize();
// "Policy Reinstated" is stored under the activated status and only marked by the policyreinstated
// flag. Text that matches no case is stored as given, and PolicyActive is left unchanged.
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
_dbutils._updaterecord2("clcustomerpolicies",_m,_basic);
try { _caudid = (long) (0);
// When no Active=1 row exists for the policy, a starting row is added first (PreviousStateID 0,
// PreviousStatus 'Nothing'). This gives the transition below a row to copy from, so a first action
// leaves two rows.
if ((_functions._checknull(main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active=1 and customerpolicyid="+BA.NumberToString(_terminatedif)),"")).equals("")) { 
__c.LogImpl("3148701218","clcustomerpolicysaudittrail Not found - creating",0);
_row = new List();
_row.Initialize();
_row.Add((Object)(_terminatedif));
_row.Add((Object)(_storeval));
_row.Add((Object)(_main._csuserid));
_row.Add((Object)(_main._csusername));
main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) values (?, now(),0, ?,'Nothing', ?, ?, 1) ",_row);
// The id comes back as text and is parsed through a double, so "12" and "12.0" both give 12. A
// null or non-numeric result throws and is handled by the outer catch.
_caudid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active = 1 and customerpolicyid = "+BA.NumberToString(_terminatedif))));
 }else {
_caudid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active = 1 and customerpolicyid = "+BA.NumberToString(_terminatedif))));
 };
// Errors in the transition are logged here and do not reach the outer catch, so a failed
// transition never adds another starting row.
try { _row = new List();
_row.Initialize();
_row.Add((Object)(_storeval));
_row.Add((Object)(_main._csuserid));
_row.Add((Object)(_main._csusername));
_row.Add((Object)(_caudid));
// The new row takes the policy id and previous status from the current active row and links back
// to it through PreviousStateID.
main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) SELECT clcustomerpolicysaudittrail.customerpolicyid, now(), clcustomerpolicysaudittrail.id, ?, clcustomerpolicysaudittrail.Status, ?, ?, 1 FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.id = ?",_row);
_row.Clear();
_row.Add((Object)(_caudid));
// The old row is closed only after the new row is inserted. Until then, both rows are Active=1.
main._sqdb.ExecNonQuery2("update clcustomerpolicysaudittrail set Active=0,F_DateExitState=now() where id=?",_row);
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
__c.LogImpl("3148701262",BA.ObjectToString(__c.LastException(ba)),0);
 };
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
// Reached when the active-row lookup or id parse fails. A starting row is inserted so the policy
// still has an active audit entry.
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
 * Handles a fix button in the problems table. _fixcontext chooses which lookup or date picker is
 * shown and which temps column is rewritten. Any other context does nothing.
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
// The lookup result is used as an id to fetch the Code. _cols is then reused as the parameter
// list: new value first, old value second.
_cols.Add((Object)(main._sqdb.ExecQuerySingleResult2("select Code  FROM clpolicytypes where id=?",_args)));
_cols.Add((Object)(_wlbl.getText()));
// Every temps row holding the old value is changed, not just the clicked row.
main._sqdb.ExecNonQuery2("update temps set C2=? where id>0 and C2=?",_cols);
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]))).setText(BA.ObjectToString(_cols.Get((int) (0))));
 };
// The check is run again even if the lookup was cancelled, so the table is rebuilt either way.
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
// The date picker fills the text field. Empty text means no date was chosen, and temps is left
// unchanged.
_functions._selectdate(_dt);
if ((_dt.getText()).equals("") == false) { 
_row = (Object[])(_tblproblems.getItems().Get((int) (BA.ObjectToNumber(_buta.getTag()))));
_wlbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_row[0]));
_cw.Clear();
_cw.Add((Object)(_dt.getText()));
_cw.Add((Object)(_wlbl.getText()));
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
// MIN(id) per PolicyRelationship gives one id for each relationship, and that id is later used to
// read the relationship back.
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
}
