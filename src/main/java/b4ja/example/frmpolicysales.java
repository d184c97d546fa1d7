package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;

/**
 * Policy applications by CurrentStatus: lists the customers with a policy in the status the menu
 * passes, shows the selected customer's policies in that status and opens each in the policy
 * forms. The kind "New" also starts new applications.
 */
public class frmpolicysales extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmpolicysales", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.frmpolicysales.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public long _csindexshop = 0L;
/**
 * The selected customer (clcustomers.id), 0 when none.
 */
public long _csidcode = 0L;
public String _startfilter = "";
public String _neworoldmethod = "";
public Timer _tmrs = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public ButtonWrapper _btnfilter = null;
public ButtonWrapper _btnscancard = null;
public ButtonWrapper _btnnewpolicy = null;
public TableViewWrapper _tblmain = null;
public LabelWrapper _description = null;
public TableViewWrapper _clcustomerpolicies = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
/**
 * Narrows the list through the policy filter dialog. Closing the dialog without OK or Cancel
 * leaves the list as it is.
 */
public String  _btnfilter_action() throws Exception{
frmpolicyfilter _frmf = null;
SQL.ResultSetWrapper _rs = null;
_frmf = new frmpolicyfilter();
_frmf._initialize(ba,_main._mainform,_startfilter);
_rs = _frmf._show();
if (_rs.IsInitialized()) { 
_poplinesmain(_rs);
 };
return "";
}
/**
 * Starts a new application for the selected customer, asking for one first when none is
 * selected. A policy id of 0 makes the wizard create the policy ("In progress") without showing
 * itself, so it is then shown again on the policy it created, if it created one.
 */
public String  _btnnewpolicy_action() throws Exception{
frmpolicywizard _frmw = null;
if (_csidcode==0) { 
_btnscancard_action();
 };
if (_csidcode>0) { 
_frmw = new frmpolicywizard();
_frmw._initialize(ba,_main._mainform);
_frmw._show(_csidcode,(long) (0));
if (_frmw._customerpolicyid>0) { 
_frmw._show(_csidcode,_frmw._customerpolicyid);
 };
_refreshdata();
 };
return "";
}
/**
 * Only an id above 0 from the search replaces the selected customer.
 */
public String  _btnscancard_action() throws Exception{
frmcustomersearch _frmcs = null;
long _chosen = 0L;
_frmcs = new frmcustomersearch();
_frmcs._initialize(ba);
_chosen = _frmcs._show(Common.True);
if (_chosen>0) { 
_csidcode = _chosen;
_ccpopselected();
 };
return "";
}
public String  _ccpopselected() throws Exception{
try {
_functions._updateactiverecord("frmPolicySales",_csidcode);
_description.setText((Object)(_functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomers WHERE id = ?",Common.ArrayToList(new Object[]{(Object)(_csidcode)})),"")));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
Common.LogImpl("3231000001",BA.ObjectToString(Common.LastException(ba)),0);
 };
_poplinesclcustomerpolicies();
return "";
}
/**
 * _csindexshop starts at -1, meaning no row of the main table has been selected yet.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_csindexshop = (long) (-1);
_csidcode = 0L;
_startfilter = "";
_neworoldmethod = "";
_tmrs = new Timer();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_btnfilter = new ButtonWrapper();
_btnscancard = new ButtonWrapper();
_btnnewpolicy = new ButtonWrapper();
_tblmain = new TableViewWrapper();
_description = new LabelWrapper();
_clcustomerpolicies = new TableViewWrapper();
return "";
}
/**
 * Translates the texts of the buttons and labels of the layout; labels tagged "s" keep theirs.
 */
public String  _dolang() throws Exception{
BA.IterableList _views = null;
NodeWrapper.ConcreteNodeWrapper _node = null;
ButtonWrapper _btn = null;
LabelWrapper _lbl = null;
int _i = 0;
_views = _pnl.GetAllViewsRecursive();
_node = new NodeWrapper.ConcreteNodeWrapper();
_btn = new ButtonWrapper();
_lbl = new LabelWrapper();
for (_i = 0; _i < _views.getSize(); _i++) {
_node.setObject((Node)(_views.Get(_i)));
if (_node.getObjectOrNull() instanceof Button) { 
_btn.setObject((Button)(_node.getObject()));
_btn.setText((Object)(_main._lt._dot(_btn.getText())));
 };
if (_node.getObjectOrNull() instanceof Label) { 
_lbl.setObject((Label)(_node.getObject()));
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText((Object)(_main._lt._dot(_lbl.getText())));};
 };
 }
;
return "";
}
/**
 * The status is matched against clcustomerpolicies.CurrentStatus. Only the kind "New" shows the
 * new application button.
 */
public String  _initialize(BA _ba,String _status,String _kind) throws Exception{
innerInitialize(_ba);
List _cols = null;
List _widths = null;
int _i = 0;
_startfilter = _status;
_neworoldmethod = _kind;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmPolicySales");
// the same three columns as the query of frmpolicyfilter, so either fills the table; a width of 0
// hides the id column
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
_cols.Add((Object)("Time at Status"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(200));
_widths.Add((Object)(120));
_tblmain.SetColumns(_cols);
for (_i = 0; _i < _widths.getSize(); _i++) {
_tblmain.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblmain.SetColumnVisible(_i,BA.ObjectToNumber(_widths.Get(_i))!=0);
 }
;
_btnnewpolicy.setVisible((_neworoldmethod).equals("New"));
_tmrs.Initialize(ba,"tmr",(long) (2000));
_dolang();
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Sets the CurrentStatus of one policy. Both statuses this form sets (cancelled, lapsed) end the
 * policy, so PolicyActive becomes "No".
 */
public String  _policyactionsupdatestatusonpolicy(String _thestatus,long _policyid) throws Exception{
Map _mpp = null;
Map _msv = null;
frmdialog _frmd = null;
_mpp = new Map();
_mpp.Initialize();
_mpp.Put((Object)("id"),(Object)(_policyid));
_msv = new Map();
_msv.Initialize();
_msv.Put((Object)("CurrentStatus"),(Object)(_thestatus));
_msv.Put((Object)("PolicyActive"),(Object)("No"));
_dbutils._updaterecord2("clcustomerpolicies",_msv,_mpp);
_frmd = new frmdialog();
_frmd._initialize(ba,_main._mainform,"Status Change","Policy status updated to '"+_thestatus+"'","");
_frmd._show();
_refreshdata();
return "";
}
/**
 * Opens the policy named by the button's tag: read-only, or in the wizard to edit it.
 */
public String  _poloption1_action() throws Exception{
ButtonWrapper _btt = null;
frmpolicywizview _frmv = null;
frmpolicywizard _frmw = null;
_btt = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(ba)));
switch (BA.switchObjectToInt(_btt.getText(),"View Application","Edit Application")) {
case 0: 
_frmv = new frmpolicywizview();
_frmv._initialize(ba,_main._mainform);
_frmv._show(_csidcode,BA.ObjectToLongNumber(_btt.getTag()));
 break;
case 1: 
_frmw = new frmpolicywizard();
_frmw._initialize(ba,_main._mainform);
_frmw._show(_csidcode,BA.ObjectToLongNumber(_btt.getTag()));
_refreshdata();
 break;
}
;
return "";
}
/**
 * Acts on the choice made in the policy options dialog for the policy named by the button's tag.
 */
public String  _poloption2_action() throws Exception{
ButtonWrapper _btt = null;
long _policyid = 0L;
frmpoloptions _frmo = null;
frmpolwizardamendments _frma = null;
frmpolicywizview _frmv = null;
frmviewpolicydocuments _frmd = null;
String _reportname = "";
Map _parameters = null;
_btt = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(ba)));
_policyid = BA.ObjectToLongNumber(_btt.getTag());
_frmo = new frmpoloptions();
_frmo._initialize(ba,_main._mainform);
switch (BA.switchObjectToInt(_frmo._show(),"Ammend Policy","Cancel Policy","Lapse Policy","View Policy","View Documents","View Certificate")) {
case 0: 
_frma = new frmpolwizardamendments();
_frma._initialize(ba,_main._mainform);
_frma._show(_csidcode,_policyid);
_refreshdata();
 break;
case 1: 
_policyactionsupdatestatusonpolicy("Policy Cancelled",_policyid);
 break;
case 2: 
_policyactionsupdatestatusonpolicy("Policy Lapsed",_policyid);
 break;
case 3: 
_frmv = new frmpolicywizview();
_frmv._initialize(ba,_main._mainform);
_frmv._show(_csidcode,_policyid);
 break;
case 4: 
_frmd = new frmviewpolicydocuments();
_frmd._initialize(ba,_main._mainform,_policyid);
_frmd._refreshdata();
_frmd._show();
 break;
case 5: 
// the certificate report chosen in tblversion, as frmprintcertificates prints it
_reportname = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select policyCertificate from tblversion"),"");
if (_reportname.length()<6) { 
_reportname = "rptPolicyCertificate";};
if (Double.parseDouble(_functions._checknull(_main._sqdb.ExecQuerySingleResult2("select groupProductID from clcustomerpolicies where id = ?",Common.ArrayToList(new Object[]{(Object)(_policyid)})),"0"))>0) { 
_reportname = _reportname+"Group";};
_parameters = new Map();
_parameters.Initialize();
_parameters.Put((Object)("policyid"),(Object)(_policyid));
_functions._printreport(_reportname,Common.True,_parameters,"Certificate-"+BA.NumberToString(_policyid),"PDF");
 break;
}
;
return "";
}
/**
 * Lists the selected customer's policies in the form's status, each with its two action buttons,
 * whose tag is the policy id.
 */
public String  _poplinesclcustomerpolicies() throws Exception{
List _cols = null;
List _widths = null;
int _i = 0;
SQL.ResultSetWrapper _rs = null;
ButtonWrapper _btn1 = null;
ButtonWrapper _btn2 = null;
_cols = new List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Policy Number")));
_cols.Add((Object)(_main._lt._dot("Application Doc Number")));
_cols.Add((Object)(_main._lt._dot("Product")));
_cols.Add((Object)(_main._lt._dot("Inception Date")));
_cols.Add((Object)(_main._lt._dot("Payment Method")));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(120));
_widths.Add((Object)(150));
_widths.Add((Object)(200));
_widths.Add((Object)(110));
_widths.Add((Object)(150));
_widths.Add((Object)(140));
_widths.Add((Object)(100));
try {
_clcustomerpolicies.getItems().Clear();
_clcustomerpolicies.SetColumns(_cols);
for (_i = 0; _i < _widths.getSize(); _i++) {
_clcustomerpolicies.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_clcustomerpolicies.SetColumnSortable(_i,Common.False);
 }
;
_rs = _main._sqdb.ExecQuery2("SELECT id, PolicyNumber, ApplicationDocNumber, groupProductDescription, InceptionDate, PaymentMethod FROM clcustomerpolicies WHERE customerID = ? AND CurrentStatus LIKE ? ORDER BY id",Common.ArrayToList(new Object[]{(Object)(_csidcode),(Object)(_startfilter)}));
while (_rs.NextRow()) {
_btn1 = new ButtonWrapper();
_btn1.Initialize(ba,"PolOption1");
_btn1.setTag((Object)(_rs.GetString("id")));
// applications still being captured, or sent back, are edited; the others are only viewed
switch (BA.switchObjectToInt(_startfilter,"In progress","Revert Policy")) {
case 0: 
case 1: 
_btn1.setText((Object)("Edit Application"));
 break;
default: 
_btn1.setText((Object)("View Application"));
 break;
}
;
_btn2 = new ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setTag((Object)(_rs.GetString("id")));
_btn2.setText((Object)("Options"));
_clcustomerpolicies.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("PolicyNumber")),(Object)(_rs.GetString("ApplicationDocNumber")),(Object)(_rs.GetString("groupProductDescription")),(Object)(_rs.GetString("InceptionDate")),(Object)(_rs.GetString("PaymentMethod")),(Object)(_btn1.getObject()),(Object)(_btn2.getObject())}));
 }
;
_rs.Close();
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
Common.LogImpl("3231000002",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Fills the main table from a result set of id, Description and time at status.
 */
public String  _poplinesmain(SQL.ResultSetWrapper _rs) throws Exception{
_tblmain.getItems().Clear();
while (_rs.NextRow()) {
_tblmain.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("Description")),(Object)(_rs.GetString2((int) (2)))}));
 }
;
_rs.Close();
return "";
}
/**
 * Lists the customers with a policy in the status, with the time the policy has spent in it, then
 * reloads the selected customer, or the one stored for this form.
 */
public String  _refreshdata() throws Exception{
_poplinesmain(_main._sqdb.ExecQuery2("SELECT clcustomers.id, clcustomers.Description, (SELECT CONCAT(HOUR(TIMEDIFF(NOW(), clcustomerpolicysaudittrail.F_DateEnterState)), ' Hrs ', MINUTE(TIMEDIFF(NOW(), clcustomerpolicysaudittrail.F_DateEnterState)), ' Mins ') AS diffs FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.Active = 1 AND clcustomerpolicysaudittrail.customerpolicyid = clcustomerpolicies.id LIMIT 1) AS 'Time at Status' FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.CurrentStatus LIKE ? ORDER BY clcustomers.Code, clcustomerpolicies.InceptionDate",Common.ArrayToList(new Object[]{(Object)(_startfilter)})));
if (_csidcode>0) { 
_ccpopselected();
 }else {
try {
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmPolicySales")))>0) { 
_csidcode = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmPolicySales")));
_ccpopselected();
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
Common.LogImpl("3231000003",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Clicks are ignored until a row has been selected at least once. Cell 0 is the customer id.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _row = null;
try {
if (_csindexshop!=-1) { 
_row = _tblmain.getSelectedRowValues();
_csidcode = (long)(Double.parseDouble(BA.ObjectToString(_row[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
Common.LogImpl("3231000004",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _l,Object[] _array) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _l;
 };
return "";
}
/**
 * One tick after typing pauses: loads the row the find selected.
 */
public String  _tmr_tick() throws Exception{
_tmrs.setEnabled(Common.False);
_tblmain_mouseclicked(null);
return "";
}
/**
 * Finds by the start of the customer's description (column 1) and restarts the timer.
 */
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,Common.True)) { 
_tmrs.setEnabled(Common.False);
_tmrs.setEnabled(Common.True);
 };
return "";
}
/**
 * Only PNL_RESIZE is dispatched here. Every other sub name reports SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	if (BA.fastSubCompare(sub, "PNL_RESIZE"))
		return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
	return BA.SubDelegator.SubNotFound;
}
}
