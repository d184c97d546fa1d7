/*
 * Shows a modal, fixed-size lookup dialog that lists the given items and returns the one the user
 * picks, or an empty string on Escape. _initialize fills the list, attaches a key handler, tries
 * to add a stylesheet and translates the form texts. _show then blocks in ShowAndWait until the
 * form closes and returns _retval. A selection change sets _retval and closes the form at once.
 * Enter returns the item at the last selected index, and Escape clears the result.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class frmquicklookup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmquicklookup", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))   this.getClass().getMethod("_class_globals", frmquicklookup.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Result returned by _show; it stays "" unless a selection or the Enter key sets it.
 */
public String _retval = "";
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ListViewWrapper _lstlist = null;
/**
 * Index of the last selected item; it starts at 0, so Enter before any selection returns the first
 * item.
 */
public long _theitem = 0L;
public anywheresoftware.b4j.objects.LabelWrapper _mainlabel = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_retval = "";
_frm = new anywheresoftware.b4j.objects.Form();
_lstlist = new anywheresoftware.b4j.objects.ListViewWrapper();
_theitem = (long) (0);
_mainlabel = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
// Translates the texts of buttons and labels on the form, descending into nested panes.
// Labels tagged "s" keep their text.
public String  _dolang() throws Exception{
NodeWrapper.ConcreteNodeWrapper _n = null;
LabelWrapper _l = null;
ButtonWrapper _b = null;
PaneWrapper.ConcretePaneWrapper _pl = null;
BA.IterableList _tl = null;
_l = new LabelWrapper();
_b = new ButtonWrapper();
_pl = new PaneWrapper.ConcretePaneWrapper();
_n = new NodeWrapper.ConcreteNodeWrapper();
// GetAllViewsRecursive already yields the nodes inside nested panes, so one flat loop reaches
// them.
_tl = _frm.getRootPane().GetAllViewsRecursive();
final int count = _tl.getSize();
for (int index = 0; index < count; index++) {
_n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_tl.Get(index)));
if (_n.getObjectOrNull() instanceof Button) {
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_n.getObject()));
_b.setText(main._lt._dot(_b.getText()));
}
if (_n.getObjectOrNull() instanceof Label) {
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_n.getObject()));
if (!_l.getTag().equals("s")) {
_l.setText(main._lt._dot(_l.getText()));
}
}
}
return "";
}
/**
 * Applies the same button and label rewriting to the nodes of pane _p, and calls itself again for
 * every pane found among them.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
NodeWrapper.ConcreteNodeWrapper _n = null;
LabelWrapper _l = null;
ButtonWrapper _b = null;
BA.IterableList _tl = null;
_l = new LabelWrapper();
_b = new ButtonWrapper();
_n = new NodeWrapper.ConcreteNodeWrapper();
_tl = _p.GetAllViewsRecursive();
final int count = _tl.getSize();
for (int index = 0; index < count; index++) {
_n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_tl.Get(index)));
if (_n.getObjectOrNull() instanceof Pane) {
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_n.getObject())));
}
if (_n.getObjectOrNull() instanceof Button) {
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_n.getObject()));
_b.setText(main._lt._dot(_b.getText()));
}
if (_n.getObjectOrNull() instanceof Label) {
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_n.getObject()));
if (!_l.getTag().equals("s")) {
_l.setText(main._lt._dot(_l.getText()));
}
}
}
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parentform,String _text,anywheresoftware.b4a.objects.collections.List _thelist) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _reflection = null;
// Width 500 and height 600; the form is not resizable and is owned by _parentform, so it is shown
// above that window.
_frm.Initialize(ba,"frm",500,(int) (600));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.SetOwner(_parentform);
_frm.getRootPane().LoadLayout(ba,"frmQuickLookup");
// Items keep the order of _thelist, and later index lookups read from this list.
_lstlist.getItems().AddAll(_thelist);
// key events of the list are routed to tblLinesEvent_Event
_reflection = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflection.Target = (Object)(_lstlist.getObject());
_reflection.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_mainlabel.setText(_text);
try {
// Loads a stylesheet from the app folder, named after _dbutils._csdatabase plus ".css"; any
// failure is only logged, so the dialog still opens without it.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("3222625811",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Translation runs last, after the layout is loaded, so every node from the layout already exists.
_dolang();
return "";
}
public String  _lstlist_selectedindexchanged(int _index) throws Exception{
_theitem = (long) (_index);
// The item text at the new index is stored as the result before the form closes.
_retval = BA.ObjectToString(_lstlist.getItems().Get((int) (_theitem)));
_frm.Close();
return "";
}
public String  _show() throws Exception{
// Blocks until the form closes, then returns whatever the selection or key handler stored.
_frm.ShowAndWait();
return _retval;
}
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
Object _ev = null;
String _ch = "";
String _code = "";
String _txt = "";
String _evtype = "";
try {
_ev = new anywheresoftware.b4j.agraham.reflection.Reflection();
((anywheresoftware.b4j.agraham.reflection.Reflection)(_ev)).Target = (Object)(_eventdata.getObject());
_ch = "";
_code = "";
_txt = "";
_evtype = "";
// The event is read through reflection; getCode gives the key name as a string, such as "ENTER".
_ch = BA.ObjectToString(((anywheresoftware.b4j.agraham.reflection.Reflection)(_ev)).RunMethod("getCharacter"));
_code = BA.ObjectToString(((anywheresoftware.b4j.agraham.reflection.Reflection)(_ev)).RunMethod("getCode"));
_txt = BA.ObjectToString(((anywheresoftware.b4j.agraham.reflection.Reflection)(_ev)).RunMethod("getText"));
_evtype = BA.ObjectToString(((anywheresoftware.b4j.agraham.reflection.Reflection)(_ev)).RunMethod("getEventType"));
// switchObjectToInt returns 0 only for "KEY_RELEASED", so pressed and typed events fall through
// unhandled.
switch (BA.switchObjectToInt(_evtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"ENTER","ESCAPE")) {
case 0: {
// Enter returns the item at _theitem; with an empty list Get throws, the catch logs it and the
// form stays open.
_retval = BA.ObjectToString(_lstlist.getItems().Get((int) (_theitem)));
_frm.Close();
 break; }
case 1: {
// Escape closes the form with an empty result, so the caller of _show gets "".
_retval = "";
_frm.Close();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("3222822423",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
