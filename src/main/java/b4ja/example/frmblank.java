/*
 * Sets up an object with its own runtime context and default fields but no other behavior, so
 * every dispatched call reports not found.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class frmblank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(anywheresoftware.b4a.BA _ref) throws Exception {
        // Only the first initialize builds the context; later calls keep it and just rerun the
        // globals step below.
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmblank", this);
            // The reflected sub table is static, so it is loaded once for the class and then
            // shared by every later instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
            
        }
        // Either branch resets the fields: shell mode calls _class_globals by reflection,
        // otherwise it is raised as the class_globals event.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", frmblank.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 9;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 10;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 11;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must run first so ba exists before anything uses it.
innerInitialize(_ba);
 //BA.debugLineNum = 14;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 15;BA.debugLine="End Sub";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
