/*
 * Shows a borderless message popup owned by another form, with a label whose text and background
 * colour can be changed while it is open. Closing through the button is locked by `_canclose`,
 * which `_show` clears on every call. The "enableTimer" timer unlocks it after a delay in seconds,
 * and `_canclosetheform` unlocks it at once. `_closedelayed` arms the "closed" timer, whose tick
 * shuts the form and locks the button again. `_initialize` with the owner form must precede
 * `_show`.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frminfo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frminfo", this);
            if (htSubs == null) {
			    ba.loadHtSubs(this.getClass());
			    htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frminfo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblinfo = null;
/**
 * Gates `_btnclose_click`. It is set by the enable-timer tick or `_canclosetheform` and cleared in
 * `_show` and `_closed_tick`.
 */
public boolean _canclose = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4a.objects.Timer _closed = null;
public anywheresoftware.b4a.objects.Timer _enabletimer = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public java.lang.String  _btnclose_click() throws Exception{
// Clicks are ignored while `_canclose` is false.
if (_canclose) {_frm.Close();};
return "";
}
public java.lang.String  _canclosetheform() throws Exception{
_canclose = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_lblinfo = new anywheresoftware.b4j.objects.LabelWrapper();
_canclose = false;
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_closed = new anywheresoftware.b4a.objects.Timer();
_enabletimer = new anywheresoftware.b4a.objects.Timer();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
public String  _close() throws Exception{
_frm.Close();
return "";
}
public String _closed_tick() throws Exception{
// Disabled first so the timer acts as a one-shot.
_closed.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_canclose = anywheresoftware.b4a.keywords.Common.False;
_frm.Close();
return "";
}
// _time is in seconds
public String  _closedelayed(long _time) throws Exception{
// For example, 3 gives a 3000 ms interval; the event prefix "closed" routes ticks to
// `_closed_tick`.
_closed.Initialize(ba,"closed",_time*1000L);
_closed.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public java.lang.String  _enabletimer_tick() throws Exception{
// One-shot: it stops itself after unlocking the button.
_enabletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_canclose = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _gettext() throws Exception{
return _lblinfo.getText();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _owner) throws Exception{
innerInitialize(_ba);
// Starts at 0 by 0 and is resized below to the preferred size of `_pnlmain` from the loaded
// layout.
_frm.Initialize(ba,"frm",(double) (0),(double) (0));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.SetOwner(_owner);
_frm.getRootPane().LoadLayout(ba,"frmInfo");
_frm.setWindowHeight(_pnlmain.getPrefHeight());
_frm.setWindowWidth(_pnlmain.getPrefWidth());
// With no title bar, the form closes only by the button, the closed timer or `_close`.
_frm.SetFormStyle("UNDECORATED");
return "";
}
// _time is in seconds; 0 leaves the close timer off
public String  _show(String _message,long _time) throws Exception{
// With 0, `_canclose` stays false after the reset below, so the button does nothing until
// `_canclosetheform` is called.
if (_time==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3150863874","Timer not enabled",0);
 }else {
_enabletimer.Initialize(ba,"enableTimer",_time*1000L);
// Logs the current time in milliseconds when the unlock timer starts.
anywheresoftware.b4a.keywords.Common.LogImpl("3150863877",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
_enabletimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_lblinfo.setText(_message);
_frm.Show();
try { 
// Runs after `Show`; a styling failure is logged, not thrown, so the popup still appears.
_frm.getRootPane().setStyle("-fx-background-color: Black;");
 } 
       catch (Exception e) {
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("3150863886",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The lock is set after the timer is armed, so each show begins locked until the timer ticks.
_canclose = anywheresoftware.b4a.keywords.Common.False;
// Gives the label a white background over the black root pane.
_updatecolor("White");
return "";
}
public String  _updatecolor(String _color) throws Exception{
// Replaces the label's whole inline style; for example, "Red" gives `-fx-background-color: Red;`.
_lblinfo.setStyle((""+"-fx-background-color: "+_color+";"+""));
return "";
}
public String _updatetext(String _text) throws Exception{
_lblinfo.setText(_text);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
