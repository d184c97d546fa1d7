/*
 * Sets up a 450 by 500 resizable window titled "Debit Order Wizard", owned by the given form, with
 * the layout "frmCardDetails" and three card text fields that start blank and disabled.
 * _initialize calls innerInitialize first, which builds the FxBA and runs _class_globals to create
 * the Form and text field wrappers that the later steps use. callSub matches no sub names and
 * always returns SubNotFound.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmcarddetails extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance: it is loaded from the class once, then handed to each
     * new BA.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only on the first call, so calling _initialize again reuses it but still
        // resets the globals.
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmcarddetails", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is called by reflection; otherwise it runs through the BA
        // event mechanism.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmcarddetails.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender for this call before reporting that no sub matched.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcardnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcvv = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtexpirydate = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _btncreatecreditcard_action() throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_txtcardnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtcvv = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtexpirydate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _owner) throws Exception{
innerInitialize(_ba);
// The Form wrapper is initialized here, before the title, owner and layout are applied to it.
_frm.Initialize(ba,"Base",(double) (450),(double) (500));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.True);
_frm.setTitle("Debit Order Wizard");
_frm.SetOwner(_owner);
_frm.getRootPane().LoadLayout(ba,"frmCardDetails");
// The card fields start empty and read-only
_txtcardnumber.setText("");
_txtcardnumber.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_txtcvv.setText("");
_txtcvv.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_txtexpirydate.setText("");
_txtexpirydate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
