/*
 * Holds only a JFX object and the shared module references. _initialize only calls
 * innerInitialize, which builds the FxBA once per instance, shares the static method table across
 * instances and then runs _class_globals to create _fx. callSub matches no sub names, so it always
 * returns SubNotFound.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmcashdrops extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only on the first call, so calling _initialize again reuses it but still
        // runs the globals again.
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmcashdrops", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Shell mode calls _class_globals by reflection; other modes raise it as the class_globals
        // event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmcashdrops.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
