/*
 * Holds a JFX instance and references to shared modules, and has no handlers of its own. Its only
 * setup step is the standard class initialization.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmposreports extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; it is filled from the first instance's reflective lookup.
     */
    public static HashMap<String, Method> htSubs;

/**
 * Builds the FxBA only when this instance has none yet, then reruns _class_globals, either
 * reflectively in shell mode or through the "class_globals" event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new FxBA("b4ja.example", "b4ja.example.frmposreports", this);
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
ba.htSubs = htSubs;
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", frmposreports.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public Common __c = null;
public JFX _fx = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _class_globals() throws Exception{
_fx = new JFX();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Recognises no sub names: it stores the sender and returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
