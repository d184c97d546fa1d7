/*
 * Shows a modal login dialog that confirms an action. _initialize builds a fixed-size 500x400 form
 * owned by the caller, loads the layout, tries to add a stylesheet and sets the message. _show
 * blocks until the form closes and returns _thevar as text. OK looks up the entered user and
 * password in clusers; a match stores the row's id and closes the form, while a miss leaves the
 * form open. Cancel closes without changing _thevar, so _show returns "0". _initialize must run
 * before _show.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmsecurityconfirmlogin extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmsecurityconfirmlogin", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmsecurityconfirmlogin.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _password = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _username = null;
/**
 * Stays 0 unless a matching user row was found.
 */
public long _thevar = 0L;
public anywheresoftware.b4j.objects.LabelWrapper _message = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _btncancel_action() throws Exception{
_frm.Close();
return "";
}
public String  _btnok_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _dpar = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _resultset = null;
_dpar = new anywheresoftware.b4a.objects.collections.List();
_dpar.Initialize();
_dpar.Add((Object)(_username.getText()));
_dpar.Add((Object)(_password.getText()));
_resultset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The two ? placeholders are bound in list order, user name first and then password.
_resultset = _main._sqdb.ExecQuery2("select * from clusers where UserID=? and UserPassword=?",_dpar);
if (_resultset.NextRow()) { 
// The id is parsed as a double and truncated, so "12" and "12.0" both give 12; text that is not a
// number throws.
_thevar = (long) (Double.parseDouble(_resultset.GetString("id")));
_frm.Close();
 };
// Closed on both paths, whether or not a row matched.
_resultset.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
_password = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_username = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_thevar = 0L;
_message = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parentform,String _themessage) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",500,400);
_frm.setResizable(__c.False);
_frm.setTitle("Confirm Action");
_frm.SetOwner(_parentform);
_frm.getRootPane().LoadLayout(ba,"frmUserLogin");
try { 
// The stylesheet is named after the database name; if it cannot be added, the error is logged and
// the dialog still opens.
_frm.getStylesheets().Add(__c.File.GetUri(__c.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3282001417",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Creates the message label only if the layout did not supply an initialized one.
if (!_message.IsInitialized()) { 
_message.Initialize(ba,"");
 };
_message.setText(_themessage);
_password.setStyle("-fx-text-fill: Black; -fx-font-size: 36; ");
_username.setStyle("-fx-text-fill: Black; -fx-font-size: 36; ");
return "";
}
public String  _show() throws Exception{
_frm.ShowAndWait();
// Returns "0" when no login matched, otherwise the user's id as text, for example "12".
return BA.NumberToString(_thevar);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
