/*
 * Shows a small modal window of policy actions and returns the action the user picked as a string.
 * _initialize must run first. It builds a fixed 200 by 400 form owned by the caller's form and
 * loads the "frmPolOptions" layout. It then hides the lapse, cancel and amend buttons when a
 * permission lookup answers "No", tries to add a stylesheet and translates the captions. _show
 * then blocks until a click handler stores a result in _retval and closes the form, and returns
 * that value.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The static htSubs table is shared by every instance, so the reflective sub lookup runs once per
 * class.
 */
public class frmpoloptions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;

/**
 * Creates the per-instance FxBA on the first call only, then runs _class_globals to reset every
 * field. In shell mode it is called reflectively; otherwise it is raised as the "class_globals"
 * event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new FxBA("b4ja.example", "b4ja.example.frmpoloptions", this);
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
ba.htSubs = htSubs;
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", frmpoloptions.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
/**
 * Result string read by _show; it stays empty unless an action button sets it.
 */
public String _retval = "";
public Form _frm = null;
public ButtonWrapper _btnamend = null;
public ButtonWrapper _btncancel = null;
public ButtonWrapper _btnview = null;
public ButtonWrapper _btnreport = null;
public ButtonWrapper _btnclose = null;
public ButtonWrapper _btnlapse = null;
public ButtonWrapper _btngeneratecertificate = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Each click handler stores its action text in _retval and then closes the form; closing is what
 * ends ShowAndWait in _show, so the text must be set first.
 */
public String  _btnamend_click() throws Exception{
// This exact text, spelling included, is what _show returns to the caller.
_retval = "Ammend Policy";
_frm.Close();
return "";
}
public String  _btncancel_click() throws Exception{
_retval = "Cancel Policy";
_frm.Close();
return "";
}
/**
 * Closing without an action leaves _retval empty, so the caller receives "" rather than an action
 * name.
 */
public String  _btnclose_click() throws Exception{
_retval = "";
_frm.Close();
return "";
}
public String  _btnlapse_click() throws Exception{
_retval = "Lapse Policy";
_frm.Close();
return "";
}
/**
 * The report button yields "View Policy", while the view button yields "View Documents".
 */
public String  _btnreport_click() throws Exception{
_retval = "View Policy";
_frm.Close();
return "";
}
public String  _btnview_click() throws Exception{
_retval = "View Documents";
_frm.Close();
return "";
}
public String  _btnviewcertificate_click() throws Exception{
_retval = "View Certificate";
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_retval = "";
_frm = new Form();
_btnamend = new ButtonWrapper();
_btncancel = new ButtonWrapper();
_btnview = new ButtonWrapper();
_btnreport = new ButtonWrapper();
_btnclose = new ButtonWrapper();
_btnlapse = new ButtonWrapper();
_btngeneratecertificate = new ButtonWrapper();
return "";
}
// Translates the texts of all buttons and labels (except labels tagged "s") on the panel
public String  _dolang() throws Exception{
Object _n = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _sp = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node = null;
// One wrapper of each kind is created up front and re-pointed with setObject on every node, rather
// than allocating new ones per node.
_l = new LabelWrapper();
_b = new ButtonWrapper();
_sp = new PaneWrapper.ConcretePaneWrapper();
_node = new NodeWrapper.ConcreteNodeWrapper();
group1 = _pnl.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_node.setObject((javafx.scene.Node)(group1.Get(index1)));
// A JavaFX Button is a Labeled but not a Label, so any node matches at most one of the two
// branches below.
if (_node.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b.setObject((javafx.scene.control.Button)(_node.getObject()));
// The current caption is passed through _main._lt._dot and the result replaces it.
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l.setObject((javafx.scene.control.Label)(_node.getObject()));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
index1++;
 }
;
return "";
}
/**
 * Same translation walk as _dolang, but over the given pane, and it also calls itself for every
 * Pane node it finds among that pane's descendants.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _sp) throws Exception{
Object _n = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node = null;
_l = new LabelWrapper();
_b = new ButtonWrapper();
_node = new NodeWrapper.ConcreteNodeWrapper();
group1 = _sp.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_node.setObject((javafx.scene.Node)(group1.Get(index1)));
if (_node.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_node.getObject()))));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b.setObject((javafx.scene.control.Button)(_node.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l.setObject((javafx.scene.control.Label)(_node.getObject()));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
index1++;
 }
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _f1) throws Exception{
innerInitialize(_ba);
// "frm" is the event prefix for the form; the window is 200 wide and 400 high and cannot be
// resized.
_frm.Initialize(ba,"frm",(double) (200),(double) (400));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.setTitle("Policy Options");
// Owning the form by _f1 keeps this window tied to the caller's window.
_frm.SetOwner(_f1);
_frm.getRootPane().LoadLayout(ba,"frmPolOptions");
// Hide the actions the current user has no rights for
_main._sec._getsec("Back Office","Policy Actions","Can Lapse Policies",_main._csuserid);
if ((_main._sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnlapse.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_main._sec._getsec("Back Office","Policy Actions","Can Cancel Policies",_main._csuserid);
if ((_main._sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncancel.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_main._sec._getsec("Back Office","Policy Ammendments","Can edit existing Records",_main._csuserid);
if ((_main._sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnamend.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// The stylesheet is the app-folder file named after the current database plus ".css", e.g.
// "policies" gives "policies.css". If this fails, the error is logged and the form is shown
// without the stylesheet.
try {
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("3207880210",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Translation runs last, after the layout has put its captions in place.
_dolang();
return "";
}
public String  _show() throws Exception{
// ShowAndWait blocks until the form closes, so _retval already holds the clicked button's text.
_frm.ShowAndWait();
return _retval;
}
/**
 * No sub names are recognised here; the method records the sender and reports SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
