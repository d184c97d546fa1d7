package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Modal two-choice dialog built from the "frmDialogYesNo" layout. Show returns the chosen word as
 * a string.
 */
public class frmdialognewupdate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	/**
	 * Sub table shared by all instances. The first instance fills it and the others reuse it.
	 */
	public static HashMap<String, Method> htSubs;
	/**
	 * A BA is created only once per instance, but class globals rerun on every Initialize,
	 * resetting returnupdatenew to "".
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdialognewupdate", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmdialognewupdate.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblmessage = null;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * Stays "" when the window is closed without pressing either button.
 */
public String _returnupdatenew = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlinfo = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnnew = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * The result follows the button's current caption: "Local" only when the text is exactly "Local",
 * as Initialize sets for stype "Server", and "New" otherwise. Changing the caption text, for
 * instance by translating it, turns the answer into "New".
 */
public String  _btnnew_action() throws Exception{
 //BA.debugLine="If btnnew.Text=\"Local\" Then"[frmdialognewupdate/General script]
if ((_btnnew.getText()).equals("Local")) { 
 //BA.debugLine="returnupdatenew=\"Local\""[frmdialognewupdate/General script]
_returnupdatenew = "Local";
 }else {
 //BA.debugLine="returnupdatenew=\"New\""[frmdialognewupdate/General script]
_returnupdatenew = "New";
 };
 //BA.debugLine="frm.Close"[frmdialognewupdate/General script]
_frm.Close();
 //BA.debugLine="End Sub"[frmdialognewupdate/General script]
return "";
}
/**
 * The same caption rule as btnnew: "Server" only when the text reads exactly "Server", otherwise
 * "Update".
 */
public String  _btnupdate_action() throws Exception{
 //BA.debugLine="If btnupdate.Text=\"Server\" Then"[frmdialognewupdate/General script]
if ((_btnupdate.getText()).equals("Server")) { 
 //BA.debugLine="returnupdatenew=\"Server\""[frmdialognewupdate/General script]
_returnupdatenew = "Server";
 }else {
 //BA.debugLine="returnupdatenew=\"Update\""[frmdialognewupdate/General script]
_returnupdatenew = "Update";
 };
 //BA.debugLine="frm.Close"[frmdialognewupdate/General script]
_frm.Close();
 //BA.debugLine="End Sub"[frmdialognewupdate/General script]
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals"[frmdialognewupdate/General script]
 //BA.debugLine="Private fx As JFX"[frmdialognewupdate/General script]
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLine="Private lblMessage As Label"[frmdialognewupdate/General script]
_lblmessage = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private frm As Form"[frmdialognewupdate/General script]
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLine="Private returnupdatenew As String =\"\""[frmdialognewupdate/General script]
_returnupdatenew = "";
 //BA.debugLine="Private pnlinfo As AnchorPane"[frmdialognewupdate/General script]
_pnlinfo = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLine="Private btnupdate As Button"[frmdialognewupdate/General script]
_btnupdate = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private btnnew As Button"[frmdialognewupdate/General script]
_btnnew = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="End Sub"[frmdialognewupdate/General script]
return "";
}
/**
 * stype must not be null, because equals is called on it. For "Server" the buttons are relabeled
 * Server and Local, and any other value keeps the layout's captions. No translation pass runs
 * here, so the captions compared in the handlers stay as set.
 */
public String  _initialize(BA _ba,anywheresoftware.b4j.objects.Form _mprent,String _title,String _message,String _stype) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize(mprent As Form , title As St"[frmdialognewupdate/General script]
 //BA.debugLine="frm.Initialize(\"frm\", 0, 0)"[frmdialognewupdate/General script]
_frm.Initialize(ba,"frm",(double) (0),(double) (0));
 //BA.debugLine="frm.Resizable=False"[frmdialognewupdate/General script]
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="frm.Title=title"[frmdialognewupdate/General script]
_frm.setTitle(_title);
 //BA.debugLine="frm.SetOwner(mprent)"[frmdialognewupdate/General script]
_frm.SetOwner(_mprent);
 //BA.debugLine="frm.RootPane.LoadLayout(\"frmDialogYesNo\")"[frmdialognewupdate/General script]
_frm.getRootPane().LoadLayout(ba,"frmDialogYesNo");
 //BA.debugLine="frm.SetWindowsize(pnlinfo.Prefwidth, pnlinfo.Pref"[frmdialognewupdate/General script]
_frm.setWindowHeight(_pnlinfo.getPrefHeight());
// Uses pnlinfo's preferred size from the loaded layout, so this must follow LoadLayout.
_frm.setWindowWidth(_pnlinfo.getPrefWidth());
 //BA.debugLine="lblMessage.WrapText=True"[frmdialognewupdate/General script]
_lblmessage.setWrapText(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="lblMessage.Text=message"[frmdialognewupdate/General script]
_lblmessage.setText(_message);
 //BA.debugLine="If stype.Equals(\"Server\") Then"[frmdialognewupdate/General script]
if (_stype.equals("Server")) { 
 //BA.debugLine="btnupdate.Text=\"Server\""[frmdialognewupdate/General script]
_btnupdate.setText("Server");
 //BA.debugLine="btnnew.Text=\"Local\""[frmdialognewupdate/General script]
_btnnew.setText("Local");
 };
 //BA.debugLine="Try"[frmdialognewupdate/General script]
try { //BA.debugLine="frm.Stylesheets.Add(File.GetUri(File.DirApp,\"ag"[frmdialognewupdate/General script]
// The stylesheet name is fixed. A failure is only logged and the dialog still shows.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"agentall.css"));
 } 
       catch (Exception e16) {
			ba.setLastException(e16); //BA.debugLine="Log(LastException)"[frmdialognewupdate/General script]
anywheresoftware.b4a.keywords.Common.LogImpl("3119144467",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub"[frmdialognewupdate/General script]
return "";
}
/**
 * Blocks until frm closes, then returns "Local", "New", "Server" or "Update", or "" if the window
 * was closed another way.
 */
public String  _show() throws Exception{
 //BA.debugLine="Public Sub Show As String"[frmdialognewupdate/General script]
 //BA.debugLine="frm.ShowAndWait"[frmdialognewupdate/General script]
_frm.ShowAndWait();
 //BA.debugLine="Return returnupdatenew"[frmdialognewupdate/General script]
return _returnupdatenew;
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
