package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;

import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmcustomeradhocdo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    /**
     * Subs are looked up once per class and the map is cached in the static htSubs, so every
     * instance shares the same lookup table.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcustomeradhocdo", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // Shell mode calls _class_globals through reflection; otherwise it is raised as an event.
        // Either way all fields are reset.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmcustomeradhocdo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public long _csscustomerid = 0L;
public String _cscustomercode = "";
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cscustrec = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public String _downloadfolder = "";
public long _activedo = 0L;
public String _thetypeofdo = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatedo = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbtypeofdo = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtstartdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtamount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfrequency = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtinstalments = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _combotrackingdays = null;
public String _nadowebservices = "";
public String _merchant_number = "";
public String _username = "";
public String _password = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbadminprofile = null;
public String _chosenallpsbranch = "";
public String _typeofdo = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Writes one policy audit row and one customer change row. Any failure is logged and swallowed,
 * and the method always returns "". The policy id is null if the customer has no policy row.
 */
public String  _auditchanges(String _oldval,String _action) throws Exception{
String _cstring = "";
try {
_cstring = "";
// The customer id is concatenated into the SQL; it is a long, so no quoting is needed.
_cstring = _main._sqdb.ExecQuerySingleResult(("SELECT id FROM clcustomerpolicies WHERE customerid = "+BA.NumberToString(_csscustomerid)));
final Map _auditmap = new Map();
_auditmap.Initialize();
_auditmap.Put((Object)("customerpolicyid"),(Object)(_cstring));
_auditmap.Put((Object)("F_DateEnterState"),(Object)(_functions._gettodaysdate()));
_auditmap.Put((Object)("F_DateExitState"),(Object)(_functions._gettodaysdate()));
_auditmap.Put((Object)("Status"),(Object)(_action));
_auditmap.Put((Object)("PreviousStatus"),(Object)(_oldval));
_auditmap.Put((Object)("UserID"),(Object)(_main._csuserid));
_auditmap.Put((Object)("UserName"),(Object)(_main._csusername));
_dbutils._insertsingle("clcustomerpolicysaudittrail",_auditmap,anywheresoftware.b4a.keywords.Common.True);
final Map _changesmap = new Map();
_changesmap.Initialize();
_changesmap.Put((Object)("ChangesMadeto"),(Object)("DO Created"));
_changesmap.Put((Object)("OldValue"),(Object)("DO Created"));
_changesmap.Put((Object)("NewValue"),(Object)("DO Created"));
_changesmap.Put((Object)("customerid"),(Object)(_csscustomerid));
_changesmap.Put((Object)("ChangeDate"),(Object)(_functions._gettodaysdate()));
_changesmap.Put((Object)("ChangedBy"),(Object)(_main._csusername));
_dbutils._insertsingle("clcustomerchanges",_changesmap,anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("395223833",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Encodes the UTF-8 bytes of the string, e.g. "ab" becomes "YWI=".
 */
public String  _base64encode(String _s) throws Exception{
Object _os = null;
Object _reason = null;
byte[] _b = null;
_b = _s.getBytes("UTF8");
return (new anywheresoftware.b4a.objects.StringUtils().EncodeBase64(_b));
}
public String  _btnclose_action() throws Exception{
return "";
}
public String  _btnclose_click() throws Exception{
// The customer result set is closed before the form.
_cscustrec.Close();
_frm.Close();
return "";
}
public String  _btncreatedo_click() throws Exception{
final jstringfunctions _stringfunctions = new jstringfunctions();
_stringfunctions._initialize(ba);
// A profile value needs at least one character; otherwise the red message below is shown and
// nothing is written.
if (_stringfunctions._len(BA.ObjectToString(_cmbadminprofile.getValue())) >= 1L) { 
if (_main._fm_info.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_main._fm_info._initialize(ba,_main._mainform);};
_main._fm_info._show(("Processing Request"),(long) (180));
// The order of adds must match the ? placeholders in the INSERT: user, customer, instalments,
// tracking days (AddHoc only), start date, profile id, provider, then MasterGroup as the category
// id. AddHoc binds 8 values, Funeral 7.
final anywheresoftware.b4a.objects.collections.List _doparams = new anywheresoftware.b4a.objects.collections.List();
String _descz = "";
_descz = "";
_doparams.Initialize();
_doparams.Add((Object)(_main._csuserid));
_doparams.Add((Object)(_csscustomerid));
_doparams.Add((Object)(_txtinstalments.getText()));
// Only AddHoc binds tracking days; the Funeral INSERT reads them from the debit order profile
// instead, so adding one here for Funeral would shift every later parameter.
switch (BA.switchObjectToInt(_thetypeofdo,"AddHoc")) {
case 0: {
_doparams.Add((Object)(_combotrackingdays.getValue()));
 break; }
default: {
 break; }
}
;
_doparams.Add((Object)(_txtstartdate.getText()));
final anywheresoftware.b4a.objects.collections.List _profileparams = new anywheresoftware.b4a.objects.collections.List();
_profileparams.Initialize();
_profileparams.Add((Object)(_cmbadminprofile.getValue()));
// a non-numeric admin profile id is only logged here
try {
long _profileid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where code like ?",_profileparams)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("394699557",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_doparams.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where code like ?",_profileparams)));
// A null branch on the profile falls back to the branch code held in main.
_chosenallpsbranch = _functions._checknull(_main._sqdb.ExecQuerySingleResult2("select AllpsBranch from clfuneralpolicyadminprofiles where code like ?",_profileparams),_main._alp._branch_cd);
// provider that creates the mandate
String _x;
if ((_typeofdo).equals("Inteconn")) { 
_x = "Allps";
 }else {
// The three TT types read the provider from the profile's debicheckprovider, USSD and Payment Link
// use a fixed provider, and any other value reads neadoprovider. Both lookups fall back to the
// same default when null.
switch (BA.switchObjectToInt(_cmbtypeofdo.getValue(),"TT3 Pre-Create","TT1 Real Time","TT1 Delayed","USSD","Payment Link")) {
case 0: 
case 1: 
case 2: {
_x = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select debicheckprovider from clfuneralpolicyadminprofiles where id="+_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where code like ?",_profileparams)),"Nupay");
 break; }
case 3: 
case 4: {
_x = "Callpay";
 break; }
default: {
_x = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select neadoprovider from clfuneralpolicyadminprofiles where id="+_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where code like ?",_profileparams)),"Nupay");
 break; }
}
;
 };
_doparams.Add((Object)(_x));
_doparams.Add((Object)(_cscustrec.GetString("MasterGroup")));
long _dos = 0L;
// Existing order count sets the references: each order uses two, DO(2n+1) and DO(2n+2), so with 3
// existing orders the new one gets DO7 and DO8.
_dos = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clcustomerdebitorders where CustomerID="+BA.NumberToString(_csscustomerid))));
// Any other type inserts nothing, yet the steps below still run.
switch (BA.switchObjectToInt(_thetypeofdo,"AddHoc","Funeral")) {
case 0: {
_main._sqdb.ExecNonQuery2(("INSERT INTO clcustomerdebitorders (DOLoadedUserid,CustomerID, DebitOrderProfile, DOStatus, TotalInstallments, NumberOfDebitOrders, NumberOfTrackingDays, WeekendAdjustment, EmployerCode, FirstInstalmentdate, PaymentFrequency, Ref_s1, Ref_s2, Split_s1, Split_s2,doCreatedBy,adminProfile,dosupplier) SELECT"+" ? as usereid,"+" ? AS CustomerID,"+" cldebitorderprofiles.id,"+" 1 AS Expr2,"+" ?,"+" 1,"+" ?,"+" cldebitorderprofiles.WeekendAdjustment,"+" clcustomercategory.DOEmployerCode,"+" ? AS expr1,"+" cltermstypes.FrequencyDescriptionForDO,"+" 'DO"+BA.NumberToString(_dos*2L+1L)+"' AS Expr7,"+" 'DO"+BA.NumberToString(_dos*2L+2L)+"' AS Expr8,"+" 100,"+" 0,"+"'Add Hoc',?,? FROM clcustomercategory INNER JOIN cldebitorderprofiles ON clcustomercategory.DebitOrderProfile = cldebitorderprofiles.id INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = ? "),_doparams);
 break; }
case 1: {
// Deactivates earlier Funeral Policies orders for this customer before the insert, so the new row
// (DOStatus 1) is the only active one of that kind.
_main._sqdb.ExecNonQuery("update clcustomerdebitorders set DOStatus=0 where doCreatedBy like 'Funeral Policies' and CustomerID="+BA.NumberToString(_csscustomerid));
_main._sqdb.ExecNonQuery2(("INSERT INTO clcustomerdebitorders (DOLoadedUserid,CustomerID, DebitOrderProfile, DOStatus, TotalInstallments, NumberOfDebitOrders, NumberOfTrackingDays, WeekendAdjustment, EmployerCode, FirstInstalmentdate, PaymentFrequency, Ref_s1, Ref_s2, Split_s1, Split_s2,doCreatedBy,adminProfile,dosupplier) SELECT"+" ? as usereid,"+"? AS CustomerID,"+" cldebitorderprofiles.id,"+" 1 AS Expr2,"+" ?,"+" 1,"+" cldebitorderprofiles.NumberOfTrackingDays,"+" cldebitorderprofiles.WeekendAdjustment,"+" clcustomercategory.DOEmployerCode,"+" ? AS expr1,"+" cltermstypes.FrequencyDescriptionForDO,"+" 'DO"+BA.NumberToString(_dos*2L+1L)+"' AS Expr7,"+" 'DO"+BA.NumberToString(_dos*2L+2L)+"' AS Expr8,"+" 100,"+" 0,"+"'Funeral Policies',?,? FROM clcustomercategory INNER JOIN cldebitorderprofiles ON clcustomercategory.DebitOrderProfile = cldebitorderprofiles.id INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = ? "),_doparams);
 break; }
default: {
 break; }
}
;
try {
// Takes the highest id for the customer as the order just created. If the customer has no orders,
// parsing fails, the error is logged and _activedo keeps its previous value.
_activedo = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerdebitorders where CustomerID="+BA.NumberToString(_csscustomerid))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("394699591",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_dodebitcalcs();
try {
// A provider that matches neither listed name takes the same route as the second one.
switch (BA.switchObjectToInt(_cmbtypeofdo.getValue(),"TT3 Pre-Create","TT1 Real Time","TT1 Delayed","USSD","Payment Link")) {
case 0: {
switch (BA.switchObjectToInt(_x,"Nupay","Allps")) {
case 0: {
_dodebitordertt3precreatenupay();
 break; }
case 1: {
_dodebitordertt3precreatealpsweb();
 break; }
default: {
_dodebitordertt3precreatealpsweb();
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_x,"Nupay","Allps")) {
case 0: {
_dodebitordertt1realtimenupay();
 break; }
case 1: {
// TT1 Real Time passes True and TT1 Delayed passes False to the same method.
_dodebitordertt1realtimealps(anywheresoftware.b4a.keywords.Common.True);
 break; }
default: {
_dodebitordertt1realtimealps(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 break; }
case 2: {
switch (BA.switchObjectToInt(_x,"Nupay","Allps")) {
case 0: {
_dodebitordertt1realtimenupay();
 break; }
case 1: {
_dodebitordertt1realtimealps(anywheresoftware.b4a.keywords.Common.False);
 break; }
default: {
_dodebitordertt1realtimealps(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
 break; }
case 3: {
// The USSD and Payment Link paths close the progress window here, after the call returns.
_doussd(_txtamount.getText());
_main._fm_info._close();
 break; }
case 4: {
_dopaymentlink(_txtamount.getText());
_main._fm_info._close();
 break; }
default: {
// An unrecognised type only reports the mandate as pending and returns before the audit, so no
// audit rows are written.
_main._fm_info._updatetext("The Mandate was Created and Status set to 'Pending'");
_main._fm_info._updatecolor("Green");
_main._fm_info._canclosetheform();
if (true) return "";
 break; }
}
;
// Runs only if nothing above threw. Any exception in this block is logged, not rethrown, and the
// audit is skipped.
_auditchanges("DO Create","DO Create");
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("394699645",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
if (_main._fm_info.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_main._fm_info._initialize(ba,_main._mainform);};
_main._fm_info._show(("We cannot process the Debit Order if there is no Admin Profile for this client. There has to be at least 1 policy in application to link the Client to a Profile"),(long) (180));
_main._fm_info._updatecolor("Red");
_main._fm_info._canclosetheform();
 };
return "";
}
/**
 * Resets every field. Controls get fresh wrappers, and _csscustomerid starts at 0 until the caller
 * sets it.
 */
public String  _class_globals() throws Exception{
_csscustomerid = (long) (0);
_cscustomercode = "";
_cscustrec = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_downloadfolder = "/uploads/";
_activedo = (long) (0);
_thetypeofdo = "";
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncreatedo = new anywheresoftware.b4j.objects.ButtonWrapper();
_cmbtypeofdo = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_txtstartdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtamount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtfrequency = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtinstalments = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_combotrackingdays = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_nadowebservices = "https://www.nupaytsp.co.za/wsNaedo/wsNaedo.asmx";
_merchant_number = "YOUR_MERCHANT_NUMBER";
_username = "YOUR_USERNAME";
_password = "YOUR_PASSWORD";
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_cmbadminprofile = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_chosenallpsbranch = "";
_typeofdo = "";
return "";
}
}
