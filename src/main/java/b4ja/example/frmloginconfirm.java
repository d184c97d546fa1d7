/*
 * A small undecorated dialog asks for a user id and password and, if they match a row in clusers,
 * returns one chosen column of that row. _initialize sets up a 230 by 140 form owned by the
 * caller's form and loads the frmUserLogin layout. It then tries to apply a stylesheet, shows the
 * given message, stores the column name and translates the texts. _show blocks until the form
 * closes and returns _thevar. _thevar starts as "No" and is replaced only when _btnok_action finds
 * a match, so cancelling returns "No".
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class frmloginconfirm extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Same setup as in the other forms: one FxBA per instance, the sub table shared through the
     * static htSubs, then _class_globals is run.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmloginconfirm", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmloginconfirm.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _password = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _username = null;
/**
 * Result handed back by _show. It stays "No" unless a login matched.
 */
public String _thevar = "";
public anywheresoftware.b4j.objects.LabelWrapper _message = null;
/**
 * Name of the column to read from clusers, taken from _initialize's _thefield.
 */
public String _thereturnfiled = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _btncancel_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Looks up the typed credentials. The column named by _thereturnfiled is read under the alias
 * fldd, so GetString works whatever column was asked for.
 */
public String  _btnok_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _query = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_query = new anywheresoftware.b4a.objects.collections.List();
_query.Initialize();
// Added in the same order as the placeholders: UserID first, then UserPassword.
_query.Add((Object)(_username.getText()));
_query.Add((Object)(_password.getText()));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// on matching credentials the requested column is returned and the form closes
_rs = _main._sqdb.ExecQuery2("select "+_thereturnfiled+" as fldd from clusers where UserID=? and UserPassword=?",_query);
// Only the first matching row is read. With no match the form stays open, so the user can retry or
// cancel, and _thevar keeps its earlier value.
if (_rs.NextRow()) {
_thevar = _rs.GetString("fldd");
_frm.Close();
 }
// Reached whether or not a row matched, so the result set is closed on both paths.
_rs.Close();
;
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
_password = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_username = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_thevar = "No";
_message = new anywheresoftware.b4j.objects.LabelWrapper();
_thereturnfiled = "";
return "";
}
/**
 * Same translation walk as in the linking form, but it starts from the form's root pane instead of
 * a named panel.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pc = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n1 = null;
anywheresoftware.b4j.objects.ButtonWrapper _tb1 = null;
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
anywheresoftware.b4j.objects.LabelWrapper _tl = null;
_pc = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_n1 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_tb1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_tl = new anywheresoftware.b4j.objects.LabelWrapper();
// translates button and label texts; labels tagged "s" are left as they are
group4 = _frm.getRootPane().GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
for (; index4 < groupLen4;index4++){
_n1.setObject((javafx.scene.Node)(group4.Get(index4)));
if (_n1.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_tb1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_tb1.setObject((javafx.scene.control.Button)(_n1.getObject()));
_tb1.setText(_main._lt._dot(_tb1.getText()));
 };
if (_n1.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_tl = new anywheresoftware.b4j.objects.LabelWrapper();
_tl.setObject((javafx.scene.control.Label)(_n1.getObject()));
if (anywheresoftware.b4a.keywords.Common.Not(_tl.getTag().equals((Object)("s")))) { 
_tl.setText(_main._lt._dot(_tl.getText()));
 };
 };
 }
;
return "";
}
/**
 * Recursive form of _dolang for a given pane. It recurses into each Pane it finds as well as
 * handling that pane's buttons and labels.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _mpane) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pc = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n1 = null;
anywheresoftware.b4j.objects.ButtonWrapper _tb1 = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
anywheresoftware.b4j.objects.LabelWrapper _tl = null;
_n1 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_tb1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_tl = new anywheresoftware.b4j.objects.LabelWrapper();
group2 = _mpane.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_n1.setObject((javafx.scene.Node)(group2.Get(index2)));
if (_n1.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_pc = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pc.setObject((javafx.scene.layout.Pane)(_n1.getObject()));
_dosublang(_pc);
 };
if (_n1.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_tb1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_tb1.setObject((javafx.scene.control.Button)(_n1.getObject()));
_tb1.setText(_main._lt._dot(_tb1.getText()));
 };
if (_n1.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_tl = new anywheresoftware.b4j.objects.LabelWrapper();
_tl.setObject((javafx.scene.control.Label)(_n1.getObject()));
if (anywheresoftware.b4a.keywords.Common.Not(_tl.getTag().equals((Object)("s")))) { 
_tl.setText(_main._lt._dot(_tl.getText()));
 };
 };
 }
;
return "";
}
/**
 * The title parameter becomes the message text, while the window title is fixed to "Confirm
 * Action".
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _wqparent,String _mtitle,String _thefield) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",(double) (230),(double) (140));
_frm.setResizable(__c.False);
_frm.setTitle("Confirm Action");
_frm.SetOwner(_wqparent);
_frm.getRootPane().LoadLayout(ba,"frmUserLogin");
try {
// The stylesheet file is named after _dbutils._csdatabase plus ".css" in the app folder. Any
// failure is caught and logged, so the dialog still opens without styling.
_frm.getStylesheets().Add(__c.File.GetUri(__c.File.getDirApp(),_dbutils._csdatabase +".css"));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
__c.LogImpl("3162005004",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
_frm.SetFormStyle("UNDECORATED");
// If the layout supplied no message label, an empty one is initialized here so setText on the next
// line does not fail.
if (!_message.IsInitialized()) _message.Initialize(ba,"");
_message.setText(_mtitle);
_thereturnfiled = _thefield;
_dolang();
return "";
}
/**
 * Blocks until the form closes, then returns the looked-up column value, or "No" when nothing
 * matched.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return _thevar;
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound, the same as the other forms.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
