package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Owned, fixed-size form for checking an id number typed into txtid.
 */
public class frmtestalps extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared method table, filled once per class and reused by later instances.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmtestalps", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.frmtestalps.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnconnect = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndisconnect = null;
/**
 * Initialized in Initialize, but btntestid_Click works through Main.alp, not through this field.
 */
public b4ja.example.mdallpsfunctions _alp = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _txtresult = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btntestid = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtid = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Initializes Main.alp on first use when it is not yet initialized, then checks the text of txtid
 * as entered, including empty text.
 */
public String  _btntestid_click() throws Exception{
 //BA.debugLineNum = 39;BA.debugLine="Private Sub btntestid_Click";
 //BA.debugLineNum = 40;BA.debugLine="If Main.alp.IsInitialized=False Then Main.alp.ini";
if (_main._alp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_main._alp._initialize(ba);};
 //BA.debugLineNum = 41;BA.debugLine="Main.alp.checkvalididnumber(txtid.text)";
_main._alp._checkvalididnumber(_txtid.getText());
 //BA.debugLineNum = 42;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 7;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 8;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 9;BA.debugLine="Private frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 10;BA.debugLine="Private btnConnect As Button";
_btnconnect = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private btnDisconnect As Button";
_btndisconnect = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private alp As mdALPSFunctions";
_alp = new b4ja.example.mdallpsfunctions();
 //BA.debugLineNum = 13;BA.debugLine="Private txtresult As TextArea";
_txtresult = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Private btntestid As Button";
_btntestid = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Private txtid As TextField";
_txtid = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 16;BA.debugLine="End Sub";
return "";
}
/**
 * Builds a fixed 1500 by 610 form owned by parent. innerInitialize runs first so that ba and the
 * fields exist for the calls below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parent) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 18;BA.debugLine="public Sub Initialize(parent As Form)";
 //BA.debugLineNum = 19;BA.debugLine="frm.Initialize(\"frm\",1500,610)";
_frm.Initialize(ba,"frm",1500,610);
 //BA.debugLineNum = 20;BA.debugLine="frm.Resizable=False";
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 21;BA.debugLine="frm.Title=\"Print Certificates\"";
_frm.setTitle("Print Certificates");
 //BA.debugLineNum = 22;BA.debugLine="frm.SetOwner(parent)";
_frm.SetOwner(_parent);
 //BA.debugLineNum = 23;BA.debugLine="frm.RootPane.LoadLayout(\"frmTestAlps\")";
_frm.getRootPane().LoadLayout(ba,"frmTestAlps");
 //BA.debugLineNum = 24;BA.debugLine="alp.initialize";
_alp._initialize(ba);
 //BA.debugLineNum = 25;BA.debugLine="End Sub";
return "";
}
/**
 * Blocks until the form is closed.
 */
public String  _show() throws Exception{
 //BA.debugLineNum = 27;BA.debugLine="Sub show";
 //BA.debugLineNum = 28;BA.debugLine="frm.ShowAndWait";
_frm.ShowAndWait();
 //BA.debugLineNum = 29;BA.debugLine="End Sub";
return "";
}
/**
 * Records the sender and reports every name as not found, so this method dispatches no sub itself.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
