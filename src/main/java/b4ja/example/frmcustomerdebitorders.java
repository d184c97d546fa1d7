/*
 * Declares a class module that holds only shared module references and a JavaFX helper, and has no
 * subs of its own. _initialize hands off to innerInitialize, which builds the module's BA context
 * on first use, then runs _class_globals to create the helper.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmcustomerdebitorders extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    /**
     * Builds the BA only while ba is still null. The method table is loaded from this class once
     * and kept in the static htSubs, so every later instance reuses it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcustomerdebitorders", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is called directly by reflection. Otherwise it is run as
        // the "class_globals" event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmcustomerdebitorders.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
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
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for the framework and reports every sub name as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
