package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Single-button message dialog built from the "frmDialogOK" layout. Show blocks until the window
 * closes and returns "true" only when btnOK was pressed.
 */
public class frmdialogok extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	/**
	 * Sub table shared by every instance of this class. The first instance's innerInitialize fills
	 * it and later ones reuse it.
	 */
	public static HashMap<String, Method> htSubs;
	/**
	 * A BA is created only on this instance's first Initialize, but class globals rerun every
	 * time, replacing the wrappers and resetting rettrue to False.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdialogok", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmdialogok.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblmessage = null;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * Becomes True only through btnOK. Closing the window any other way leaves its current value,
 * which is False right after Initialize.
 */
public boolean _rettrue = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Action handler for btnOK, matched by name. It reports True and closes frm, which releases
 * ShowAndWait in Show.
 */
public String  _btnok_action() throws Exception{
 //BA.debugLine="rettrue=True"[frmdialogok/General script]
_rettrue = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="frm.Close"[frmdialogok/General script]
_frm.Close();
 //BA.debugLine="End Sub"[frmdialogok/General script]
return "";
}
/**
 * Creates empty wrappers. btnok, lblmessage and pnlmain refer to real views only after LoadLayout
 * in Initialize.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals"[frmdialogok/General script]
 //BA.debugLine="Private fx As JFX"[frmdialogok/General script]
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLine="Private btnOK As Button"[frmdialogok/General script]
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private lblMessage As Label"[frmdialogok/General script]
_lblmessage = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private frm As Form"[frmdialogok/General script]
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLine="Private rettrue As Boolean =False"[frmdialogok/General script]
_rettrue = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Private pnlmain As AnchorPane"[frmdialogok/General script]
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLine="End Sub"[frmdialogok/General script]
return "";
}
/**
 * Passes the text of every button and label under the root pane through main.lt.Dot. Labels tagged
 * "s" keep their text. This must run after LoadLayout, or there is nothing to translate.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _l1 = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _l2 = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _l3 = null;
 //BA.debugLine="Sub DoLang"[frmdialogok/General script]
 //BA.debugLine="Dim l As Label,l1 As Button,l2 As Pane,l3 As Node"[frmdialogok/General script]
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_l2 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_l3 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLine="For Each l3 As Node In frm.RootPane.GetAllViewsRec"[frmdialogok/General script]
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
 //BA.debugLine="If l3.Object Is Button Then"[frmdialogok/General script]
if (_l3.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLine="l1=l3"[frmdialogok/General script]
_l1 = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_l3.getObject())));
 //BA.debugLine="l1.Text=main.lt.Dot(l1.Text)"[frmdialogok/General script]
_l1.setText(_main._lt._dot(_l1.getText()));
 };
 //BA.debugLine="If l3.Object Is Label Then"[frmdialogok/General script]
if (_l3.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLine="l=l3"[frmdialogok/General script]
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_l3.getObject())));
 //BA.debugLine="If l.Tag<>\"s\" Then"[frmdialogok/General script]
if ((_l.getTag()).equals("s") == false) { 
 //BA.debugLine="l.Text=main.lt.Dot(l.Text)"[frmdialogok/General script]
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
 //BA.debugLine="End Sub"[frmdialogok/General script]
return "";
}
/**
 * Applies the same text rules to every node under v and recurses into each nested Pane.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _v) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _l1 = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _l3 = null;
 //BA.debugLine="Sub DoSubLang(v As Pane)"[frmdialogok/General script]
 //BA.debugLine="Dim l As Label,l1 As Button,l3 As Node"[frmdialogok/General script]
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_l3 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLine="For Each l3 As Node In v.GetAllViewsRecursive"[frmdialogok/General script]
{
final BA.IterableList group3 = _v.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (;index3 < groupLen3;index3++){
_l3 = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group3.Get(index3))));
 //BA.debugLine="If l3.Object Is Pane Then"[frmdialogok/General script]
if (_l3.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
 //BA.debugLine="DoSubLang(l3)"[frmdialogok/General script]
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_l3.getObject()))));
 };
 //BA.debugLine="If l3.Object Is Button Then"[frmdialogok/General script]
if (_l3.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLine="l1=l3"[frmdialogok/General script]
_l1 = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_l3.getObject())));
 //BA.debugLine="l1.Text=main.lt.Dot(l1.Text)"[frmdialogok/General script]
_l1.setText(_main._lt._dot(_l1.getText()));
 };
 //BA.debugLine="If l3.Object Is Label Then"[frmdialogok/General script]
if (_l3.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLine="l=l3"[frmdialogok/General script]
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_l3.getObject())));
 //BA.debugLine="If l.Tag<>\"s\" Then"[frmdialogok/General script]
if ((_l.getTag()).equals("s") == false) { 
 //BA.debugLine="l.Text=main.lt.Dot(l.Text)"[frmdialogok/General script]
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
 //BA.debugLine="End Sub"[frmdialogok/General script]
return "";
}
/**
 * Must be called before Show. The layout is loaded before sizing because pnlmain's preferred size
 * comes from it. The message is set before dolang, so it also passes through lt.Dot unless
 * lblMessage is tagged "s".
 */
public String  _initialize(BA _ba,anywheresoftware.b4j.objects.Form _mprent,String _title,String _message,String _ldo) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize(mprent As Form , title As St"[frmdialogok/General script]
 //BA.debugLine="frm.Initialize(\"frm\", 0, 0)"[frmdialogok/General script]
_frm.Initialize(ba,"frm",(double) (0),(double) (0));
 //BA.debugLine="frm.Resizable=False"[frmdialogok/General script]
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="frm.Title=title"[frmdialogok/General script]
_frm.setTitle(_title);
 //BA.debugLine="frm.SetOwner(mprent)"[frmdialogok/General script]
_frm.SetOwner(_mprent);
 //BA.debugLine="frm.RootPane.LoadLayout(\"frmDialogOK\")"[frmdialogok/General script]
_frm.getRootPane().LoadLayout(ba,"frmDialogOK");
 //BA.debugLine="frm.SetWindowsize(pnlmain.Prefwidth, pnlmain.Pref"[frmdialogok/General script]
_frm.setWindowHeight(_pnlmain.getPrefHeight());
// The form was created at 0 by 0. It takes pnlmain's preferred size here, and the user cannot
// resize it afterwards.
_frm.setWindowWidth(_pnlmain.getPrefWidth());
 //BA.debugLine="lblMessage.WrapText=True"[frmdialogok/General script]
_lblmessage.setWrapText(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="lblMessage.Text=message"[frmdialogok/General script]
_lblmessage.setText(_message);
 //BA.debugLine="Try"[frmdialogok/General script]
try { //BA.debugLine="frm.Stylesheets.Add(File.GetUri(File.DirApp,dbutils.csdatabase & \".css\"))"[frmdialogok/General script]
// The stylesheet name comes from dbutils.csdatabase: a value of "shop" would load shop.css from
// the application directory.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e11) {
			// Any failure in building or adding the stylesheet is only logged. Initialize goes on
			// to dolang and the dialog shows without that style.
			ba.setLastException(e11); //BA.debugLine="Log(LastException)"[frmdialogok/General script]
anywheresoftware.b4a.keywords.Common.LogImpl("3119472144",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="dolang"[frmdialogok/General script]
_dolang();
 //BA.debugLine="End Sub"[frmdialogok/General script]
return "";
}
/**
 * Blocks until frm closes. rettrue is returned through ObjectToString, so callers receive the text
 * "true" or "false".
 */
public String  _show() throws Exception{
 //BA.debugLine="Public Sub Show As Boolean"[frmdialogok/General script]
 //BA.debugLine="frm.ShowAndWait"[frmdialogok/General script]
_frm.ShowAndWait();
 //BA.debugLine="Return rettrue"[frmdialogok/General script]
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
