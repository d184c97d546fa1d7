/*
 * Shows a modal chooser with four trigger buttons. Each button handler stores its own fixed string
 * and closes the form, and _show blocks until the form closes and then returns that string.
 * Closing the form any other way returns the empty string that _initialize sets.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmselectauditemailpopup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmselectauditemailpopup", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmselectauditemailpopup.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public String _emailselected = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _btntrig1_action() throws Exception{
// The stored values are spelled "bntTrig1" to "bntTrig4", and callers compare them as they are.
_emailselected = "bntTrig1";
_frm.Close();
return "";
}
public String  _btntrig2_action() throws Exception{
_emailselected = "bntTrig2";
_frm.Close();
return "";
}
public String  _btntrig3_action() throws Exception{
_emailselected = "bntTrig3";
_frm.Close();
return "";
}
public String  _btntrig4_action() throws Exception{
_emailselected = "bntTrig4";
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_emailselected = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parentform,String _themessage) throws Exception{
innerInitialize(_ba);
// The form is 600x250, non-resizable and owned by the caller, and the message becomes its title.
_frm.Initialize(ba,"frm",600,250);
_frm.setResizable(__c.False);
_frm.setTitle(_themessage);
_frm.SetOwner(_parentform);
_frm.getRootPane().LoadLayout(ba,"frmSelectAuditEmailPopUp");
// Cleared again here so that a reinitialized chooser does not return an earlier choice.
_emailselected = "";
return "";
}
public String  _show() throws Exception{
// Blocks until a button handler or the window closes the form.
_frm.ShowAndWait();
return _emailselected;
}
/**
 * No subs are dispatched here; every name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
