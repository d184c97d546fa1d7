package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Fixed-size 350 by 500 dialog built from the frmConfirmSMS layout. btnAction shows how it was
 * closed: "Retrieve", "Cancel", or "" when closed another way.
 */
public class frmconfirmsms extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmconfirmsms", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // _class_globals sets btnAction back to "" before the form is built.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmconfirmsms.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * Read by the caller after Show returns. Show itself always returns "".
 */
public String _btnaction = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Records the choice before closing, so it is set by the time ShowAndWait returns.
 */
public String  _btncancel_click() throws Exception{
 //BA.debugLineNum = 284;BA.debugLine="Sub btnCancel_Click";
 //BA.debugLineNum = 285;BA.debugLine="btnAction = \"Cancel\"";
_btnaction = "Cancel";
 //BA.debugLineNum = 286;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 287;BA.debugLine="End Sub";
return "";
}
public String  _btnretrieve_click() throws Exception{
 //BA.debugLineNum = 275;BA.debugLine="Sub btnRetrieve_Click";
 //BA.debugLineNum = 276;BA.debugLine="btnAction = \"Retrieve\"";
_btnaction = "Retrieve";
 //BA.debugLineNum = 277;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 278;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 7;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 8;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 9;BA.debugLine="Private frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 10;BA.debugLine="Public btnAction As String";
_btnaction = "";
 //BA.debugLineNum = 13;BA.debugLine="End Sub";
return "";
}
/**
 * Walks every node under the root pane. It passes Button and Label texts through lt.dot. Labels
 * whose Tag is "s" keep their text.
 */
public String  _dolang() throws Exception{
BA.IterableList _mp = null;
int _i = 0;
// getObjectOrNull is used in the type checks because instanceof on null is false, so an empty
// wrapper matches none of them.
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _vp = null;
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _lbutt = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _vaspane = null;
 //BA.debugLineNum = 289;BA.debugLine="Sub dolang";
 //BA.debugLineNum = 293;BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLineNum = 295;BA.debugLine="Dim vp As ConcreteNode";
_vp = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 296;BA.debugLine="Dim lb As Label";
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 297;BA.debugLine="Dim lbutt As Button";
_lbutt = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 298;BA.debugLine="Dim vaspane As ConcretePane";
_vaspane = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 302;BA.debugLine="mp = frm.RootPane.GetAllViewsRecursive";
_mp = _frm.getRootPane().GetAllViewsRecursive();
 //BA.debugLineNum = 304;BA.debugLine="For i = 0 To mp.Size - 1";
{
final int step10 = 1;
// Size is read once before the loop. With no nodes the limit is -1 and the body never runs.
final int limit10 = (int) (_mp.getSize()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
 //BA.debugLineNum = 305;BA.debugLine="vp = mp.Get(i)";
_vp.setObject((javafx.scene.Node)(_mp.Get(_i)));
 //BA.debugLineNum = 321;BA.debugLine="If vp.Object Is Button Then";
if (_vp.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLineNum = 324;BA.debugLine="lbutt.Object = (vp.Object)";
_lbutt.setObject((javafx.scene.control.Button)(_vp.getObject()));
 //BA.debugLineNum = 325;BA.debugLine="lbutt.Text = lt.dot(lbutt.Text)";
_lbutt.setText(_main._lt._dot(_lbutt.getText()));
 };
 //BA.debugLineNum = 331;BA.debugLine="If vp.Object Is Label Then";
if (_vp.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLineNum = 362;BA.debugLine="lb.Object = vp.Object";
_lb.setObject((javafx.scene.control.Label)(_vp.getObject()));
 //BA.debugLineNum = 363;BA.debugLine="If lb.Tag=\"s\" Then";
if ((_lb.getTag()).equals("s")) { 
 } else {
 //BA.debugLineNum = 370;BA.debugLine="lb.Text = lt.dot(lb.Text)";
_lb.setText(_main._lt._dot(_lb.getText()));
 };
 };
 }
};
 //BA.debugLineNum = 376;BA.debugLine="End Sub";
return "";
}
/**
 * Same pass as dolang, starting from asubpane. It calls itself for each nested Pane, so the depth
 * follows the nesting of the layout.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _asubpane) throws Exception{
BA.IterableList _mp = null;
int _i = 0;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _vp = null;
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _lbutt = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _vaspane = null;
 //BA.debugLineNum = 379;BA.debugLine="Sub dosublang(asubpane As ConcretePane)";
 //BA.debugLineNum = 383;BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLineNum = 385;BA.debugLine="Dim vp As ConcreteNode";
_vp = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 386;BA.debugLine="Dim lb As Label";
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 387;BA.debugLine="Dim lbutt As Button";
_lbutt = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 388;BA.debugLine="Dim vaspane As ConcretePane";
_vaspane = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 392;BA.debugLine="mp = asubpane.GetAllViewsRecursive";
_mp = _asubpane.GetAllViewsRecursive();
 //BA.debugLineNum = 394;BA.debugLine="For i = 0 To mp.Size - 1";
{
final int step6 = 1;
final int limit6 = (int) (_mp.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
 //BA.debugLineNum = 395;BA.debugLine="vp = mp.Get(i)";
_vp.setObject((javafx.scene.Node)(_mp.Get(_i)));
 //BA.debugLineNum = 399;BA.debugLine="If vp.Object Is Pane Then";
if (_vp.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
 //BA.debugLineNum = 404;BA.debugLine="vaspane.Object = (vp.Object)";
_vaspane.setObject((javafx.scene.layout.Pane)(_vp.getObject()));
 //BA.debugLineNum = 405;BA.debugLine="dosublang(vaspane)";
_dosublang(_vaspane);
 };
 //BA.debugLineNum = 411;BA.debugLine="If vp.Object Is Button Then";
if (_vp.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLineNum = 414;BA.debugLine="lbutt.Object = (vp.Object)";
_lbutt.setObject((javafx.scene.control.Button)(_vp.getObject()));
 //BA.debugLineNum = 415;BA.debugLine="lbutt.Text = lt.dot(lbutt.Text)";
_lbutt.setText(_main._lt._dot(_lbutt.getText()));
 };
 //BA.debugLineNum = 421;BA.debugLine="If vp.Object Is Label Then";
if (_vp.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLineNum = 452;BA.debugLine="lb.Object = vp.Object";
_lb.setObject((javafx.scene.control.Label)(_vp.getObject()));
 //BA.debugLineNum = 453;BA.debugLine="If lb.Tag=\"s\" Then";
if ((_lb.getTag()).equals("s")) { 
 } else {
 //BA.debugLineNum = 462;BA.debugLine="lb.Text = lt.dot(lb.Text)";
_lb.setText(_main._lt._dot(_lb.getText()));
 };
 };
 }
};
 //BA.debugLineNum = 468;BA.debugLine="End Sub";
return "";
}
/**
 * The layout must load before dolang, or there would be no nodes to walk. The window cannot be
 * resized and is owned by mainform.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainform) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 15;BA.debugLine="Public Sub Initialize(mainform As Form)";
 //BA.debugLineNum = 16;BA.debugLine="frm.Initialize(\"frm\",350,500)";
_frm.Initialize(ba,"frm",350,500);
 //BA.debugLineNum = 17;BA.debugLine="frm.Resizable=False";
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 18;BA.debugLine="frm.SetOwner(mainform)";
_frm.SetOwner(_mainform);
 //BA.debugLineNum = 20;BA.debugLine="frm.RootPane.LoadLayout(\"frmConfirmSMS\")";
_frm.getRootPane().LoadLayout(ba,"frmConfirmSMS");
 //BA.debugLineNum = 22;BA.debugLine="dolang";
_dolang();
 //BA.debugLineNum = 24;BA.debugLine="End Sub";
return "";
}
/**
 * Blocks until one of the buttons or the window closes the form. The choice is left in btnAction.
 */
public String  _show() throws Exception{
 //BA.debugLineNum = 30;BA.debugLine="Sub Show";
 //BA.debugLineNum = 31;BA.debugLine="frm.ShowAndWait";
_frm.ShowAndWait();
 //BA.debugLineNum = 33;BA.debugLine="End Sub";
return "";
}
/**
 * Only records the sender for Sender and reports SubNotFound; no sub is run here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
