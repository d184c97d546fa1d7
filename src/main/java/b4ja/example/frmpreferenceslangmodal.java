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
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Modal dialog owned by the form passed to Initialize. It shows a message, translates its button
 * and label texts, and returns theVar from Show.
 */
public class frmpreferenceslangmodal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    /**
     * The BA context is created only once per instance. The sub table is loaded by reflection only
     * for the first instance and is then shared through the static htSubs by every later instance.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmpreferenceslangmodal", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Each new BA is given the shared table instead of loading its own.
            ba.htSubs = htSubs;
        }
        // In shell mode the globals sub is invoked by reflection. Otherwise it is raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", b4ja.example.frmpreferenceslangmodal.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JFX _fx = null;
public ButtonWrapper _btnok = null;
public ButtonWrapper _btncancel = null;
public Form _frm = null;
public TextInputControlWrapper.TextFieldWrapper _password = null;
public TextInputControlWrapper.TextFieldWrapper _username = null;
public String _thevar = "";
public LabelWrapper _message = null;
public String _thereturnfiled = "";
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Closing frm ends the ShowAndWait in Show, which then returns theVar.
 */
public String  _btnok_action() throws Exception{
 //BA.debugLineNum = 74;BA.debugLine="Private Sub btnok_action";
 //BA.debugLineNum = 76;BA.debugLine="theVar = \"Yes\"";
_thevar = "Yes";
 //BA.debugLineNum = 75;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 77;BA.debugLine="End Sub";
return "";
}
/**
 * Every field is reset to a fresh wrapper here. theVar starts as "No", which is the value Show
 * returns unless something changes it first.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Private fx As JFX";
_fx = new JFX();
 //BA.debugLineNum = 9;BA.debugLine="Private btnOk As Button";
_btnok = new ButtonWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private btnCancel As Button";
_btncancel = new ButtonWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private frm As Form";
_frm = new Form();
 //BA.debugLineNum = 12;BA.debugLine="Private password As TextField";
_password = new TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private username As TextField";
_username = new TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Private theVar As String = \"No\"";
_thevar = "No";
 //BA.debugLineNum = 16;BA.debugLine="Private message As Label";
_message = new LabelWrapper();
 //BA.debugLineNum = 17;BA.debugLine="Private theReturnFiled As String";
_thereturnfiled = "";
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
/**
 * Walks every node under the root pane. Buttons and labels get their text replaced by main.lt.dot
 * of the current text. Labels tagged "s" keep their text.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4a.BA.IterableList _getlist = null;
int _i = 0;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _p = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
 //BA.debugLineNum = 116;BA.debugLine="Sub DoLang";
 //BA.debugLineNum = 118;BA.debugLine="Dim lbl As Label";
new LabelWrapper();
 //BA.debugLineNum = 119;BA.debugLine="Dim btn As Button";
new ButtonWrapper();
 //BA.debugLineNum = 120;BA.debugLine="Dim pn As Pane";
new PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 121;BA.debugLine="Dim p As Node";
new NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 123;BA.debugLine="getlist = frm.RootPane.GetAllViewsRecursive";
_getlist = _frm.getRootPane().GetAllViewsRecursive();
 //BA.debugLineNum = 125;BA.debugLine="For i=0 To getlist.Size-1";
{
final int step6 = 1;
// The limit is computed once, before the loop. An empty node list gives a limit of -1, so the body
// never runs.
final int limit6 = (int) (_getlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
 //BA.debugLineNum = 126;BA.debugLine="p=getlist.Get(i)";
_p = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_getlist.Get(_i))));
 //BA.debugLineNum = 133;BA.debugLine="If p.Object Is Button Then";
if (_p.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLineNum = 134;BA.debugLine="btn=p.Object";
_btn = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_p.getObject())));
 //BA.debugLineNum = 135;BA.debugLine="btn.text = main.lt.dot(btn.text)";
_btn.setText(_main._lt._dot(_btn.getText()));
 };
 //BA.debugLineNum = 139;BA.debugLine="If p.Object Is Label Then";
if (_p.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLineNum = 140;BA.debugLine="lbl= p.Object";
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_p.getObject())));
 //BA.debugLineNum = 143;BA.debugLine="If lbl.Tag <> \"s\" Then";
if ((_lbl.getTag()).equals("s") == false) { 
 //BA.debugLineNum = 144;BA.debugLine="lbl.Text = main.lt.dot(lbl.text)";
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
 //BA.debugLineNum = 151;BA.debugLine="End Sub";
return "";
}
/**
 * Same translation pass as DoLang, limited to the nodes under pane1. It calls itself for each
 * nested pane, so recursion depth follows pane nesting.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pane1) throws Exception{
anywheresoftware.b4a.BA.IterableList _getlist = null;
int _i = 0;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _p = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
 //BA.debugLineNum = 83;BA.debugLine="Sub DoSubLang(pane1 As Pane)";
 //BA.debugLineNum = 86;BA.debugLine="Dim lbl As Label";
new LabelWrapper();
 //BA.debugLineNum = 87;BA.debugLine="Dim btn As Button";
new ButtonWrapper();
 //BA.debugLineNum = 89;BA.debugLine="Dim p As Node";
new NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 91;BA.debugLine="getlist = pane1.GetAllViewsRecursive";
_getlist = _pane1.GetAllViewsRecursive();
 //BA.debugLineNum = 93;BA.debugLine="For i=0 To getlist.Size-1";
{
final int step5 = 1;
final int limit5 = (int) (_getlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
 //BA.debugLineNum = 94;BA.debugLine="p=getlist.Get(i)";
_p = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_getlist.Get(_i))));
 //BA.debugLineNum = 96;BA.debugLine="If p.Object Is Pane Then";
if (_p.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
 //BA.debugLineNum = 99;BA.debugLine="DoSubLang(pn)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_p.getObject()))));
 };
 //BA.debugLineNum = 103;BA.debugLine="If p.Object Is Button Then";
if (_p.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLineNum = 104;BA.debugLine="btn=p.Object";
_btn = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_p.getObject())));
 //BA.debugLineNum = 105;BA.debugLine="btn.text = main.lt.dot(btn.text)";
_btn.setText(_main._lt._dot(_btn.getText()));
 };
 //BA.debugLineNum = 109;BA.debugLine="If p.Object Is Label Then";
if (_p.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLineNum = 110;BA.debugLine="lbl= p.Object";
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_p.getObject())));
 //BA.debugLineNum = 111;BA.debugLine="If lbl.Tag <> \"s\" Then";
if ((_lbl.getTag()).equals("s") == false) { 
 //BA.debugLineNum = 112;BA.debugLine="lbl.Text = main.lt.dot(lbl.text)";
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
 //BA.debugLineNum = 116;BA.debugLine="End Sub";
return "";
}
/**
 * Order matters here: innerInitialize must run first so ba exists for frm.Initialize and
 * LoadLayout, the layout must be loaded before DoLang walks its nodes, and message.Text is set
 * before DoLang so the passed sentence is also sent through main.lt.dot unless that label's Tag is
 * "s". The call does not return until the dialog is closed, because it ends in Show.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainform,String _thesentense,String _returnfiled) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 20;BA.debugLine="Public Sub Initialize (MainForm As Form, thesenten";
 //BA.debugLineNum = 22;BA.debugLine="frm.Initialize(\"frm\", 500, 140)";
_frm.Initialize(ba,"frm",500d,140d);
 //BA.debugLineNum = 23;BA.debugLine="frm.Resizable = False";
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 24;BA.debugLine="frm.Title = \"IMPORTANT\"";
_frm.setTitle("IMPORTANT");
 //BA.debugLineNum = 27;BA.debugLine="frm.SetOwner(MainForm)";
_frm.SetOwner(_mainform);
 //BA.debugLineNum = 31;BA.debugLine="frm.RootPane.LoadLayout (\"frmlangthememodalbox\")";
_frm.getRootPane().LoadLayout(ba,"frmlangthememodalbox");
 //BA.debugLineNum = 33;BA.debugLine="Try";
try { //BA.debugLineNum = 34;BA.debugLine="frm.Stylesheets.Add(File.GetUri(File.DirApp, db";
// The stylesheet path is the app folder plus dbutils._csdatabase with ".css" appended. A failure
// here is only logged, so the dialog still opens with default styling.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e7) {
			ba.setLastException(e7); //BA.debugLineNum = 36;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3213450764",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 39;BA.debugLine="message.Text = thesentense";
_message.setText(_thesentense);
 //BA.debugLineNum = 40;BA.debugLine="theReturnFiled = returnfiled";
_thereturnfiled = _returnfiled;
 //BA.debugLineNum = 41;BA.debugLine="DoLang";
_dolang();
 //BA.debugLineNum = 42;BA.debugLine="Show";
_show();
 //BA.debugLineNum = 45;BA.debugLine="End Sub";
return "";
}
/**
 * ShowAndWait blocks until frm is closed, so theVar is read only after the user has dismissed the
 * dialog.
 */
public String  _show() throws Exception{
 //BA.debugLineNum = 48;BA.debugLine="Sub Show";
 //BA.debugLineNum = 51;BA.debugLine="frm.ShowAndWait";
_frm.ShowAndWait();
 //BA.debugLineNum = 55;BA.debugLine="Return theVar";
return _thevar;
}

/**
 * Stores the sender for the current thread and always returns SubNotFound, so no sub is dispatched
 * from this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
