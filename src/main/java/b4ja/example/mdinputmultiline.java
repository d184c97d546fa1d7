/*
 * Shows a modal, non-resizable window with a message label and a multi-line text area, and returns
 * the area's text once the window closes. _initialize must run before _show: it prepares the
 * runtime, builds the form from the "mdInputMultiline" layout, sizes the window to the main pane
 * and translates the controls through _dolang. Because _show returns the area's text directly
 * instead of a stored result, the cancel handler writes the remembered default back into the area
 * before closing, while OK just closes. Closing the window without either button returns whatever
 * text the area holds.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class mdinputmultiline extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the runtime context once per instance and the sub table once per class in the static
	 * htSubs, then runs _class_globals, by reflection in shell mode or as an event otherwise, so
	 * the control wrappers exist.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.mdinputmultiline", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.mdinputmultiline.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX  _fx = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _txtinput = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblmessage = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
/**
 * Holds the default passed to the last _show call so the cancel handler can restore it.
 */
public String _defaultvalue = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _btncancel_action() throws Exception{
// Restoring must come before Close because _show reads the area only after ShowAndWait returns;
// for example, default "x", the user types "xy" and cancels, and _show returns "x".
_txtinput.setText(_defaultvalue);
_frm.Close();
return "";
}
public String  _btnok_action() throws Exception{
// No copy is needed: _show reads the area itself after the window closes.
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtinput = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_lblmessage = new anywheresoftware.b4j.objects.LabelWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_defaultvalue = "";
return "";
}
// Translates the texts of all buttons and labels; labels tagged "s" keep their text
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _concrete = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_lbl = new LabelWrapper();
_btn = new ButtonWrapper();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_concrete = new NodeWrapper.ConcreteNodeWrapper();
// GetAllViewsRecursive already returns the nodes inside nested panes, so no pane is walked again
// here.
group1 = _frm.getRootPane().GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_concrete = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) group1.Get(index1));
if (_concrete.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _concrete.getObject());
// Each button's text is passed through _main._lt._dot and the result replaces it.
_btn.setText(_main._lt._dot(_btn.getText()));};
if (_concrete.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _concrete.getObject());
if (_lbl.getTag().equals("s")) { 
 }else {
_lbl.setText(_main._lt._dot(_lbl.getText()));};};
 }
;
return "";
}
/**
 * Applies the same button and label rules as _dolang to the nodes under the given pane, and passes
 * each nested pane it finds to _dosublang in turn.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _ppnl) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _concrete = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_lbl = new LabelWrapper();
_btn = new ButtonWrapper();
_concrete = new NodeWrapper.ConcreteNodeWrapper();
group1 = _ppnl.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_concrete = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) group1.Get(index1));
if (_concrete.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _concrete.getObject()));};
if (_concrete.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _concrete.getObject());
_btn.setText(_main._lt._dot(_btn.getText()));};
if (_concrete.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _concrete.getObject());
if (_lbl.getTag().equals("s")) { 
 }else {
_lbl.setText(_main._lt._dot(_lbl.getText()));};};
 }
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",0.0,0.0);
_frm.setResizable(__c.False);
_frm.getRootPane().LoadLayout(ba,"mdInputMultiline");
// The window size comes from the preferred size of _pnlmain, which the layout loaded just above
// sets, so this must follow LoadLayout.
_frm.setWindowHeight(_pnlmain.getPrefHeight());
_frm.setWindowWidth(_pnlmain.getPrefWidth());
// Translation runs once here, so the title and message set later in _show are not translated.
_dolang();
return "";
}
// Shows the dialog modally; cancelling restores the default text before it is returned
public String  _show(String _title,String _subtitle,String _defaultvalue) throws Exception{
_frm.setTitle(_title);
_lblmessage.setWrapText(__c.True);
_lblmessage.setText(_subtitle);
_txtinput.RequestFocus();
_txtinput.setText(_defaultvalue);
// The parameter shadows the field, so "this." is required; without it only the parameter would
// change and cancel would restore an older value.
this._defaultvalue = _defaultvalue;
// Marks the whole default text so the first keystroke replaces it.
_txtinput.SelectAll();
_frm.ShowAndWait();
return _txtinput.getText();
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
