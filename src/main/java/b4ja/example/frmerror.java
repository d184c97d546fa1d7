/*
 * Shows a small modal error dialog. _initialize builds a fixed 303 by 129 form owned by the
 * caller's form, loads the "frmError" layout, puts the title and message in place and translates
 * the visible texts. _show then blocks until the form closes, which the OK button's action does.
 * innerInitialize must run first inside _initialize, because it creates the BA context and runs
 * _class_globals, which turns the null widget fields into usable wrappers.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmerror extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Reflection table of this class's subs. It is static, so loadHtSubs fills it only for the
	 * first instance and every later instance reuses it.
	 */
	public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The context is built once per instance. A second call keeps the existing ba and only
        // reruns the globals step below.
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmerror", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        
        // Either path ends in _class_globals, which replaces the null widget fields with fresh
        // wrappers and resets _rettrue to false.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.frmerror.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lblmessage = null;
    public anywheresoftware.b4j.objects.Form _frm = null;
    public boolean _rettrue = false;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
    public String  _btnok_action() throws Exception{
// Closing the form ends the ShowAndWait call in _show, so control returns to the code that opened
// the dialog.
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblmessage = new anywheresoftware.b4j.objects.LabelWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
_rettrue = false;
return "";
}
// Translates the texts of all buttons and labels on the form; labels tagged "s" are left as they are.
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _childpan = null;
anywheresoftware.b4j.objects.ButtonWrapper _tempbutton = null;
anywheresoftware.b4j.objects.LabelWrapper _templabel = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _childnode = null;
_childpan = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_tempbutton = new anywheresoftware.b4j.objects.ButtonWrapper();
_templabel = new anywheresoftware.b4j.objects.LabelWrapper();
_childnode = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
final BA.IterableList group6 = _frm.getRootPane().GetAllViewsRecursive();
final int step6 = 1;
final int limit6 = group6.getSize();
// The step is fixed at 1, so this visits indices 0 to size minus 1. An empty layout runs no
// iterations.
for (int index6 = (int)(0) ;(step6 > 0 && index6 < limit6) || (step6 < 0 && index6 > limit6) ;index6 = ((int)(0 + index6 + step6))  ) {
_childnode = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group6.Get(index6)));
// Each node is tested separately against Button and Label. On a match, its current text is
// replaced by the result of _main._lt._dot on that text.
if (_childnode.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_tempbutton = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_childnode.getObject()));
_tempbutton.setText(_main._lt._dot(_tempbutton.getText()));
 };
if (_childnode.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_templabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_childnode.getObject()));
if ((_templabel.getTag()).equals("s") == false) { 
_templabel.setText(_main._lt._dot(_templabel.getText()));
 };
 };
 }
;
return "";
}
// Translates the texts of all buttons and labels inside the given pane; labels tagged "s" are left as they are.
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pan) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _childpan = null;
anywheresoftware.b4j.objects.ButtonWrapper _tempbutton = null;
anywheresoftware.b4j.objects.LabelWrapper _templabel = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _childnode = null;
_childpan = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_tempbutton = new anywheresoftware.b4j.objects.ButtonWrapper();
_templabel = new anywheresoftware.b4j.objects.LabelWrapper();
_childnode = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
final BA.IterableList group9 = _pan.GetAllViewsRecursive();
final int step9 = 1;
final int limit9 = group9.getSize();
for (int index9 = (int)(0) ;(step9 > 0 && index9 < limit9) || (step9 < 0 && index9 > limit9) ;index9 = ((int)(0 + index9 + step9))  ) {
_childnode = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group9.Get(index9)));
// Each nested pane also gets its own recursive call before the node itself is checked as a button
// or label.
if (_childnode.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_childnode.getObject())));
 };
if (_childnode.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_tempbutton = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_childnode.getObject()));
_tempbutton.setText(_main._lt._dot(_tempbutton.getText()));
 };
if (_childnode.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_templabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_childnode.getObject()));
if ((_templabel.getTag()).equals("s") == false) { 
_templabel.setText(_main._lt._dot(_templabel.getText()));
 };
 };
 }
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _frmowner,String _title,String _message,String _mode) throws Exception{
innerInitialize(_ba);
// Fixed size of 303 wide and 129 high; resizing is turned off on the next line.
_frm.Initialize(ba,"frm",(double) (303),(double) (129));
_frm.setResizable(__c.False);
_frm.setTitle(_title);
// The owner is set before the dialog is shown, so it stays tied to the caller's form.
_frm.SetOwner(_frmowner);
// The layout is loaded before the label is styled, since loading it is what connects _lblmessage
// and _btnok to the nodes of "frmError".
_frm.getRootPane().LoadLayout(ba,"frmError");
_lblmessage.setWrapText(__c.True);
_lblmessage.setAlignment("CENTER");
_lblmessage.setText(_message);
// Translation runs last, after the message text is set. The message label is therefore translated
// too, unless its tag is "s".
_dolang();
return "";
}
public String  _show() throws Exception{
// Blocks the caller until the form is closed, for example by _btnok_action.
_frm.ShowAndWait();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for the event, then reports SubNotFound for every name, since this class
// handles no sub by name here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
