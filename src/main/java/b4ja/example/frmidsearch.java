/*
 * Builds a member-lookup SQL query from an ID typed into a small modal form. `_initialize` must
 * run before `_show`: it sets up the runtime context, resets the fields through `class_globals`
 * and builds a fixed 400 by 150 window from the "frmIDSearch" layout. `_show` blocks until the
 * window closes and then returns `_user`. The OK handler fills `_user` with a SELECT on
 * `tblpddmembers` and closes the form. Closing the window any other way leaves `_user` empty.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmidsearch extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; it is filled by reflection only when the first
     * instance initializes and is reused afterwards.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmidsearch", this);
            if (htSubs == null) {
			    ba.loadHtSubs(this.getClass());
			    htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
        }
        // In shell mode `class_globals` is called by reflection; otherwise it is raised by name
        // through `ba`.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmidsearch.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtidsearch = null;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * Holds the SQL query text, not a user name; it stays empty until OK is pressed.
 */
public java.lang.String _user = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public java.lang.String  _btnok_action() throws Exception{
// The entered ID is quoted and its quotes doubled so it stays a single SQL literal
String _idnumber = _txtidsearch.getText();
// Guards `replace` below against null; an empty ID yields `WHERE IDNumber = ''`.
if (_idnumber == null) _idnumber = "";
// For example, the input O'Neil becomes `'O''Neil'`. Column aliases are written in single quotes.
_user = "SELECT FirstName As 'First Name', LastName As 'Last Name', IDNumber As 'ID Number', PassportNumber As 'Passport',\n\t\t\t\t\t\t\t\tPassportCountry As 'Passport Country', Gender, DateOfBirth As 'Date of Birth', PhysicalAddress As 'Physical Address',\n\t\t\t\t\t\t\t\tCountryOfResidence As 'Country of Residence', Nationality1 As 'Nationality', Citizenship1 As 'Citizenship',\n\t\t\t\t\t\t\t\tCountryOfBirth As 'Country of Birth', CountryOfOrigin As 'Country of Origin', PostalAdress As 'Postal Address',\n\t\t\t\t\t\t\t\tTelephoneNumber As 'Telephone Number', ProductType As 'Product Type', SourceOfFunds As 'Source Of Funds',\n\t\t\t\t\t\t\t\tAccountNumber As 'Account Number', Active As 'Active/ Inactive', InceptionDate As 'Inception Date',\n\t\t\t\t\t\t\t\tTerminationDate As 'Termination Date', StatusCode As 'Status Code', ReturnedRisk As 'Returned Risk', LastDateRun As 'Last Run Date'\n\t\t\t\t\t\t  FROM tblpddmembers\n\t\t\t\t\t\t  WHERE IDNumber = '"
        + _idnumber.replace("'", "''") + "'";
// Closing ends `ShowAndWait` in `_show`, which then returns this query.
_frm.Close();
return "";
}
public String _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_txtidsearch = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
// Each initialization starts with no query, so an earlier search is not returned again.
_user = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// "frm" is the event prefix for the form's events.
_frm.Initialize(ba,"frm",(double) (400),(double) (150));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.setTitle("Search User");
_frm.getRootPane().LoadLayout(ba,"frmIDSearch");
_txtidsearch.setText("");
return "";
}
// Shows the form modally and returns the query built on OK
public String _show() throws Exception{
_frm.ShowAndWait();
return _user;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for event code and reports `SubNotFound` for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
