package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Modal OK/Cancel dialog owned by another form. Initialize builds it from the "frmDialog" layout.
 * Show blocks until a button or the window closes it, then returns the answer as the text "true"
 * or "false".
 */
public class frmdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	/**
	 * Sub table shared by every instance of this class. The first instance's innerInitialize fills
	 * it and later instances reuse it, so the class is scanned only once.
	 */
	public static HashMap<String, Method> htSubs;
	/**
	 * Runs at the start of _initialize. A BA is created only on the first call for this instance,
	 * but class globals are rerun every time. A repeated Initialize therefore replaces all
	 * wrappers and resets rettrue to False.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdialog", this);
            // A null static table means no instance of this class has initialized yet.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Every instance's BA points at the same shared table.
            ba.htSubs = htSubs;
        }
        // Either branch runs class_globals, so the fields below exist before the rest of
        // Initialize uses them.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblmessage = null;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * The dialog's answer. It becomes True only through btnOK, and Cancel or Initialize set it False.
 * Closing the window any other way leaves its current value.
 */
public boolean _rettrue = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlinfo = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Action handler for btnCancel, matched by name. It reports False and closes frm, which releases
 * ShowAndWait in Show.
 */
public String  _btncancel_action() throws Exception{
 //BA.debugLine="rettrue=False"[frmdialog/General script]
_rettrue = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="frm.Close"[frmdialog/General script]
_frm.Close();
 //BA.debugLine="End Sub"[frmdialog/General script]
return "";
}
/**
 * Action handler for btnOK, matched by name. It reports True and closes frm, which releases
 * ShowAndWait in Show.
 */
public String  _btnok_action() throws Exception{
 //BA.debugLine="rettrue=True"[frmdialog/General script]
_rettrue = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="frm.Close"[frmdialog/General script]
_frm.Close();
 //BA.debugLine="End Sub"[frmdialog/General script]
return "";
}
/**
 * Creates empty wrappers. btnok, btncancel, lblmessage and pnlinfo only refer to real views once
 * LoadLayout in Initialize has attached the layout to them.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals"[frmdialog/General script]
 //BA.debugLine="Private fx As JFX"[frmdialog/General script]
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLine="Private btnOK As Button"[frmdialog/General script]
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private btnCancel As Button"[frmdialog/General script]
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private lblMessage As Label"[frmdialog/General script]
_lblmessage = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private frm As Form"[frmdialog/General script]
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLine="Private rettrue As Boolean =False"[frmdialog/General script]
_rettrue = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Private pnlinfo As AnchorPane"[frmdialog/General script]
_pnlinfo = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLine="End Sub"[frmdialog/General script]
return "";
}
/**
 * Passes the text of every button and label under the root pane through main.lt.Dot. Labels tagged
 * "s" keep their text. This must run after LoadLayout, because before that the root pane holds
 * nothing to translate.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _l1 = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _l2 = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _l3 = null;
 //BA.debugLine="Sub DoLang"[frmdialog/General script]
 //BA.debugLine="Dim l As Label,l1 As Button,l2 As Pane,l3 As Node"[frmdialog/General script]
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_l2 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_l3 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLine="For Each l3 As Node In frm.RootPane.GetAllViewsRec"[frmdialog/General script]
{
// The node list and its length are taken once, so nodes added during the loop are not visited.
final BA.IterableList group7 = _frm.getRootPane().GetAllViewsRecursive();
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (;index7 < groupLen7;index7++){
// Each entry is rewrapped as a plain node so the type checks below test the underlying JavaFX
// object.
_l3 = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group7.Get(index7))));
 //BA.debugLine="If l3.Object Is Button Then"[frmdialog/General script]
if (_l3.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLine="l1=l3"[frmdialog/General script]
_l1 = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_l3.getObject())));
 //BA.debugLine="l1.Text=main.lt.Dot(l1.Text)"[frmdialog/General script]
_l1.setText(_main._lt._dot(_l1.getText()));
 };
 //BA.debugLine="If l3.Object Is Label Then"[frmdialog/General script]
if (_l3.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLine="l=l3"[frmdialog/General script]
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_l3.getObject())));
 //BA.debugLine="If l.Tag<>\"s\" Then"[frmdialog/General script]
if ((_l.getTag()).equals("s") == false) { 
 //BA.debugLine="l.Text=main.lt.Dot(l.Text)"[frmdialog/General script]
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
 //BA.debugLine="End Sub"[frmdialog/General script]
return "";
}
/**
 * Applies the same text rules to every node under v and recurses into each nested Pane.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _v) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _l1 = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _l3 = null;
 //BA.debugLine="Sub DoSubLang(v As Pane)"[frmdialog/General script]
 //BA.debugLine="Dim l As Label,l1 As Button,l3 As Node"[frmdialog/General script]
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_l3 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLine="For Each l3 As Node In v.GetAllViewsRecursive"[frmdialog/General script]
{
final BA.IterableList group3 = _v.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (;index3 < groupLen3;index3++){
_l3 = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group3.Get(index3))));
 //BA.debugLine="If l3.Object Is Pane Then"[frmdialog/General script]
if (_l3.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
 //BA.debugLine="DoSubLang(l3)"[frmdialog/General script]
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_l3.getObject()))));
 };
 //BA.debugLine="If l3.Object Is Button Then"[frmdialog/General script]
if (_l3.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLine="l1=l3"[frmdialog/General script]
_l1 = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_l3.getObject())));
 //BA.debugLine="l1.Text=main.lt.Dot(l1.Text)"[frmdialog/General script]
_l1.setText(_main._lt._dot(_l1.getText()));
 };
 //BA.debugLine="If l3.Object Is Label Then"[frmdialog/General script]
if (_l3.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLine="l=l3"[frmdialog/General script]
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_l3.getObject())));
 //BA.debugLine="If l.Tag<>\"s\" Then"[frmdialog/General script]
if ((_l.getTag()).equals("s") == false) { 
 //BA.debugLine="l.Text=main.lt.Dot(l.Text)"[frmdialog/General script]
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
 //BA.debugLine="End Sub"[frmdialog/General script]
return "";
}
/**
 * Must be called before Show. The layout is loaded before sizing because pnlinfo's preferred size
 * comes from it. The message is set before dolang, so it is also passed through lt.Dot unless
 * lblMessage is tagged "s".
 */
public String  _initialize(BA _ba,anywheresoftware.b4j.objects.Form _mprent,String _title,String _message,String _ldo) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize(mprent As Form , title As St"[frmdialog/General script]
 //BA.debugLine="frm.Initialize(\"frm\", 0, 0)"[frmdialog/General script]
_frm.Initialize(ba,"frm",(double) (0),(double) (0));
 //BA.debugLine="frm.Resizable=False"[frmdialog/General script]
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="frm.Title=title"[frmdialog/General script]
_frm.setTitle(_title);
 //BA.debugLine="frm.SetOwner(mprent)"[frmdialog/General script]
_frm.SetOwner(_mprent);
 //BA.debugLine="frm.RootPane.LoadLayout(\"frmDialog\")"[frmdialog/General script]
_frm.getRootPane().LoadLayout(ba,"frmDialog");
 //BA.debugLine="frm.SetWindowsize(pnlinfo.Prefwidth, pnlinfo.Pref"[frmdialog/General script]
_frm.setWindowHeight(_pnlinfo.getPrefHeight());
// The form was created at 0 by 0. It takes the panel's preferred size here, and the user cannot
// resize it afterwards.
_frm.setWindowWidth(_pnlinfo.getPrefWidth());
 //BA.debugLine="lblMessage.WrapText=True"[frmdialog/General script]
_lblmessage.setWrapText(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="lblMessage.Text=message"[frmdialog/General script]
_lblmessage.setText(_message);
 //BA.debugLine="Try"[frmdialog/General script]
try { //BA.debugLine="frm.Stylesheets.Add(File.GetUri(File.DirApp,dbutils.csdatabase & \".css\"))"[frmdialog/General script]
// The stylesheet name comes from dbutils.csdatabase: a value of "shop" would load shop.css from
// the application directory.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e9) {
			// Any failure in building or adding the stylesheet is only logged. Initialize goes on
			// and the dialog shows without that style.
			ba.setLastException(e9); //BA.debugLine="Log(LastException)"[frmdialog/General script]
anywheresoftware.b4a.keywords.Common.LogImpl("3118685713",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="dolang"[frmdialog/General script]
_dolang();
 //BA.debugLine="End Sub"[frmdialog/General script]
return "";
}
/**
 * Blocks until frm closes. rettrue is returned through ObjectToString, so callers receive the text
 * "true" or "false", not a Boolean.
 */
public String  _show() throws Exception{
 //BA.debugLine="Public Sub Show As Boolean"[frmdialog/General script]
 //BA.debugLine="frm.ShowAndWait"[frmdialog/General script]
_frm.ShowAndWait();
 //BA.debugLine="Return rettrue"[frmdialog/General script]
return BA.ObjectToString(_rettrue);
}
/**
 * Handles no sub itself. It records the sender and reports SubNotFound for every name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
