/*
 * Books one debit order for a customer and then registers it as a mandate with a payment service.
 * _show loads the customer row and calls _refreshdata to fill the combos and fields.
 * _btncreatedo_click then inserts a clcustomerdebitorders row, reads its id back into _activedo,
 * and runs _dodebitcalcs to store the amounts. After that it starts one resumable sub, chosen by
 * the type combo and by the provider value held in _x. The session subs call _main._alp and use
 * Wait For on the called sub's completion; the JSON subs post with httpjob and use Wait For
 * "jobdone". Each sub writes mandateid, mandatestatus and CurrentStatus back to the order row and
 * reports progress through _main._fm_info. _initialize must run before _show, because the
 * controls, _typeofdo and the combo items are set up there.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.jstringfunctions;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Extends the B4A class base and implements SubDelegator, so the runtime can call event subs
 * either through callSub or through the reflected htSubs table. One instance drives one wizard
 * form, and every sub shares the instance fields below.
 */
public class frmcustomeradhocdo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled once, from the first instance's innerInitialize, and then handed to the BA of every
     * later instance, so the reflection scan of the class runs a single time.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA on the first call only, then runs _class_globals so every field gets its
     * default before _initialize loads the layout. Shell mode calls it by reflection; otherwise
     * raiseEvent2 dispatches it by name.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcustomeradhocdo", this);
            // The static table is null only for the very first instance; each later instance skips
            // loadHtSubs and reuses the cached map.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // In shell mode the method is invoked reflectively with a null argument array element; the
        // normal path raises "class_globals" through the BA event system instead.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmcustomeradhocdo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Customer id passed to _show. It filters every CustomerID query, keys the audit rows, and is the
 * id written back when a start date is saved to clcustomers.paymentdate.
 */
public long _csscustomerid = 0L;
public String _cscustomercode = "";
/**
 * Open cursor on the customer's clcustomers row, positioned by _show. MasterGroup from this row
 * drives the category, profile and terms lookups. The only place that closes it is
 * _btnclose_click.
 */
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cscustrec = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * Folder under File.DirApp where copies of requests and replies are written. It starts and ends
 * with a slash so it can be appended directly. _initialize creates "uploads" when listing this
 * folder fails.
 */
public String _downloadfolder = "";
/**
 * Id of the debit order row just inserted, read back as the customer's max(id). _dodebitcalcs and
 * every mandate sub key their queries and updates on it, and it is also sent as the loan or order
 * reference.
 */
public long _activedo = 0L;
/**
 * Set by _show. "AddHoc" and "Funeral" choose the insert statement, the defaults filled by
 * _refreshdata, the instalment cap and the start date rules; any other value skips them.
 */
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
/**
 * Branch code read from the chosen admin profile in _btncreatedo_click. When the profile has none,
 * _main._alp._branch_cd is used. Among the subs, only _dodebitordertt3precreatealps sends it.
 */
public String _chosenallpsbranch = "";
/**
 * Set from _initialize. "Inteconn" fixes the provider value, limits the type combo, forces 0
 * instalments for Funeral orders and makes the promissory requests send a zero total with a raised
 * maximum instalment. "Call Pay" offers only USSD and Payment Link.
 */
public String _typeofdo = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Writes two audit rows for the customer: one to clcustomerpolicysaudittrail, keyed by the
 * customer's policy id, and one to clcustomerchanges. Any exception is logged and swallowed, so
 * the caller always gets an empty string and cannot tell whether the rows were written.
 */
public String  _auditchanges(String _oldval,String _action) throws Exception{
String _cstring = "";
try {
_cstring = "";
// ExecQuerySingleResult returns the first column of the first row. A customer with several
// policies therefore has only the first id recorded.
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
// Both audit inserts go through _dbutils._insertsingle. This one passes True as the third
// argument; the changes insert below passes False.
_dbutils._insertsingle("clcustomerpolicysaudittrail",_auditmap,anywheresoftware.b4a.keywords.Common.True);
final Map _changesmap = new Map();
_changesmap.Initialize();
// The three change columns get the same fixed text whatever _action and _oldval hold. Only the
// audit trail row above records the caller's values.
_changesmap.Put((Object)("ChangesMadeto"),(Object)("DO Created"));
_changesmap.Put((Object)("OldValue"),(Object)("DO Created"));
_changesmap.Put((Object)("NewValue"),(Object)("DO Created"));
_changesmap.Put((Object)("customerid"),(Object)(_csscustomerid));
_changesmap.Put((Object)("ChangeDate"),(Object)(_functions._gettodaysdate()));
_changesmap.Put((Object)("ChangedBy"),(Object)(_main._csusername));
_dbutils._insertsingle("clcustomerchanges",_changesmap,anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			// Logged under its own tag. The insert sequence is not rolled back, so the audit row
			// can exist without the changes row.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("395223833",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Returns the Base64 text of the UTF-8 bytes of _s. The JSON request builders pass the
 * "userid:password" pair from the admin profile through it before it goes into the auth field.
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
/**
 * Closes the customer cursor opened in _show before the form itself. After this _cscustrec cannot
 * be read, so _show must run again before another create.
 */
public String  _btnclose_click() throws Exception{
_cscustrec.Close();
_frm.Close();
return "";
}
/**
 * Entry point for booking. It refuses to run without an admin profile, inserts one
 * clcustomerdebitorders row, recovers its id, computes the amounts and hands off to a mandate sub.
 * The subs return to this method at their first Wait For, so _auditchanges runs before any remote
 * reply has arrived.
 */
public String  _btncreatedo_click() throws Exception{
final jstringfunctions _stringfunctions = new jstringfunctions();
_stringfunctions._initialize(ba);
// An empty combo value has length 0 and goes to the else branch, which explains that the client
// needs an admin profile first.
if (_stringfunctions._len(BA.ObjectToString(_cmbadminprofile.getValue())) >= 1L) { 
if (_main._fm_info.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_main._fm_info._initialize(ba,_main._mainform);};
// The info form opened here stays open for the mandate subs. They later replace its text and
// colour and allow it to close.
_main._fm_info._show(("Processing Request"),(long) (180));
// The order of Add calls must match the ? placeholders of the INSERT ... SELECT below: user id,
// customer id, instalments, tracking days (AddHoc only), start date, admin profile id, provider
// value, and finally MasterGroup for the WHERE clause.
final anywheresoftware.b4a.objects.collections.List _doparams = new anywheresoftware.b4a.objects.collections.List();
String _descz = "";
_descz = "";
_doparams.Initialize();
_doparams.Add((Object)(_main._csuserid));
_doparams.Add((Object)(_csscustomerid));
_doparams.Add((Object)(_txtinstalments.getText()));
// Only AddHoc supplies tracking days from the combo. The Funeral insert takes NumberOfTrackingDays
// from cldebitorderprofiles, so it has one placeholder fewer and the list has one value fewer.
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
// Stored as adminProfile on the new row. The code is matched with LIKE, and the first id returned
// is used.
_doparams.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where code like ?",_profileparams)));
// Branch code for the plain TT3 session sub. _checknull is given _main._alp._branch_cd as its
// fallback for a profile without AllpsBranch.
_chosenallpsbranch = _functions._checknull(_main._sqdb.ExecQuerySingleResult2("select AllpsBranch from clfuneralpolicyadminprofiles where code like ?",_profileparams),_main._alp._branch_cd);
// provider that creates the mandate
String _x;
// Inteconn forms take a fixed provider value. Otherwise the three TT choices read
// debicheckprovider from the chosen profile, USSD and Payment Link take a fixed value, and any
// other choice reads neadoprovider. Each profile read goes through _checknull with the same
// default value.
if ((_typeofdo).equals("Inteconn")) { 
_x = "Allps";
 }else {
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
// Saved as dosupplier on the row, and later compared against the dispatch strings, so the values
// assigned to _x must match the cases in the switches below.
_doparams.Add((Object)(_x));
_doparams.Add((Object)(_cscustrec.GetString("MasterGroup")));
long _dos = 0L;
// Count of the customer's existing debit orders, used to number the two references. With 3 orders,
// Ref_s1 becomes 'DO7' (3*2+1) and Ref_s2 'DO8' (3*2+2); with none they are 'DO1' and 'DO2'.
_dos = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clcustomerdebitorders where CustomerID="+BA.NumberToString(_csscustomerid))));
switch (BA.switchObjectToInt(_thetypeofdo,"AddHoc","Funeral")) {
case 0: {
// The INSERT ... SELECT copies the weekend adjustment, employer code and payment frequency from
// the customer's category, debit order profile and terms type. DOStatus is set to 1,
// NumberOfDebitOrders to 1 and the split to 100/0. If the category lacks a matching profile or
// terms type, the inner joins return no row and nothing is inserted.
_main._sqdb.ExecNonQuery2(("INSERT INTO clcustomerdebitorders (DOLoadedUserid,CustomerID, DebitOrderProfile, DOStatus, TotalInstallments, NumberOfDebitOrders, NumberOfTrackingDays, WeekendAdjustment, EmployerCode, FirstInstalmentdate, PaymentFrequency, Ref_s1, Ref_s2, Split_s1, Split_s2,doCreatedBy,adminProfile,dosupplier) SELECT"+" ? as usereid,"+" ? AS CustomerID,"+" cldebitorderprofiles.id,"+" 1 AS Expr2,"+" ?,"+" 1,"+" ?,"+" cldebitorderprofiles.WeekendAdjustment,"+" clcustomercategory.DOEmployerCode,"+" ? AS expr1,"+" cltermstypes.FrequencyDescriptionForDO,"+" 'DO"+BA.NumberToString(_dos*2L+1L)+"' AS Expr7,"+" 'DO"+BA.NumberToString(_dos*2L+2L)+"' AS Expr8,"+" 100,"+" 0,"+"'Add Hoc',?,? FROM clcustomercategory INNER JOIN cldebitorderprofiles ON clcustomercategory.DebitOrderProfile = cldebitorderprofiles.id INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = ? "),_doparams);
 break; }
case 1: {
// Before the new Funeral order is added, every earlier 'Funeral Policies' order of this customer
// gets DOStatus 0, so only the new row stays at 1.
_main._sqdb.ExecNonQuery("update clcustomerdebitorders set DOStatus=0 where doCreatedBy like 'Funeral Policies' and CustomerID="+BA.NumberToString(_csscustomerid));
_main._sqdb.ExecNonQuery2(("INSERT INTO clcustomerdebitorders (DOLoadedUserid,CustomerID, DebitOrderProfile, DOStatus, TotalInstallments, NumberOfDebitOrders, NumberOfTrackingDays, WeekendAdjustment, EmployerCode, FirstInstalmentdate, PaymentFrequency, Ref_s1, Ref_s2, Split_s1, Split_s2,doCreatedBy,adminProfile,dosupplier) SELECT"+" ? as usereid,"+"? AS CustomerID,"+" cldebitorderprofiles.id,"+" 1 AS Expr2,"+" ?,"+" 1,"+" cldebitorderprofiles.NumberOfTrackingDays,"+" cldebitorderprofiles.WeekendAdjustment,"+" clcustomercategory.DOEmployerCode,"+" ? AS expr1,"+" cltermstypes.FrequencyDescriptionForDO,"+" 'DO"+BA.NumberToString(_dos*2L+1L)+"' AS Expr7,"+" 'DO"+BA.NumberToString(_dos*2L+2L)+"' AS Expr8,"+" 100,"+" 0,"+"'Funeral Policies',?,? FROM clcustomercategory INNER JOIN cldebitorderprofiles ON clcustomercategory.DebitOrderProfile = cldebitorderprofiles.id INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = ? "),_doparams);
 break; }
// Any other _thetypeofdo inserts nothing. The max(id) below then picks the customer's latest
// existing order, and the rest of the flow works on that row.
default: {
 break; }
}
;
try {
// The new row is identified as the customer's highest id, which relies on ids growing and on no
// other order being inserted for the customer in between. With no orders at all, max(id) has no
// value, the parse throws, and _activedo keeps its previous value after the log.
_activedo = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerdebitorders where CustomerID="+BA.NumberToString(_csscustomerid))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("394699591",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// The amounts must be stored first, because the mandate subs read TotalForInstallment_s1 and
// TotalForContract_s1 from the row. _dodebitcalcs rethrows its errors, so a failure here skips the
// dispatch and the audit.
_dodebitcalcs();
// Dispatch on the type combo, then on the provider value. In each TT case, a provider that matches
// neither listed value falls to the default branch, which runs the same sub as the second value.
switch (BA.switchObjectToInt(_cmbtypeofdo.getValue(),"TT3 Pre-Create","TT1 Real Time","TT1 Delayed","USSD","Payment Link")) {
case 0: {
switch (BA.switchObjectToInt(_x,"Nupay","Allps")) {
case 0: {
// The first provider value uses the JSON pre-create request; the second value and any unknown
// value use the session-based web pre-create sub.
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
// TT1 Real Time with a session provider passes True: acceptance sets CurrentStatus 'Accepted', and
// no "mode" field is sent.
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
// TT1 Delayed runs the same session sub with False. That makes it send "mode" Online and record
// 'PRECREATE' on acceptance. With the first provider value it runs the same JSON sub as real time.
_dodebitordertt1realtimealps(anywheresoftware.b4a.keywords.Common.False);
 break; }
default: {
_dodebitordertt1realtimealps(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
 break; }
case 3: {
// Passes the amount text as typed; the sub parses it and warns below 1. The info form is closed at
// once because these flows show their own dialogs.
_doussd(_txtamount.getText());
_main._fm_info._close();
 break; }
case 4: {
_dopaymentlink(_txtamount.getText());
_main._fm_info._close();
 break; }
// Other combo values (Grindrod DO, TT4 NAEDO, Naedo, SSD) only keep the inserted row and show it
// as pending. The early return skips _auditchanges for them.
default: {
_main._fm_info._updatetext("The Mandate was Created and Status set to 'Pending'");
_main._fm_info._updatecolor("Green");
_main._fm_info._canclosetheform();
if (true) return "";
 break; }
}
;
// Runs once the chosen sub has reached its first Wait For, or has finished, not after the mandate
// outcome is known.
_auditchanges("DO Create","DO Create");
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("394699645",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
// Without a profile no row is inserted; the same info form is used to show the reason in red.
if (_main._fm_info.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_main._fm_info._initialize(ba,_main._mainform);};
_main._fm_info._show(("We cannot process the Debit Order if there is no Admin Profile for this client. There has to be at least 1 policy in application to link the Client to a Profile"),(long) (180));
_main._fm_info._updatecolor("Red");
_main._fm_info._canclosetheform();
 };
return "";
}
/**
 * Resets every field to its default. The control fields get fresh wrappers, which LoadLayout in
 * _initialize then binds to the views of the layout.
 */
public String  _class_globals() throws Exception{
_csscustomerid = (long) (0);
_cscustomercode = "";
_cscustrec = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
// The leading and trailing slashes let callers append the folder directly to File.DirApp and then
// name a file inside it.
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
    /**
     * Session-based mandate flow for the active order. It opens a session, makes sure the employer
     * and the client exist (editing a found client, adding a missing one), creates the promissory
     * request and closes the session. Locals live in fields because resume returns at every Wait
     * For and is re-entered with the result.
     */
    public static class ResumableSub_DODebitOrderTT1RealTimeALps extends BA.ResumableSub {
        public ResumableSub_DODebitOrderTT1RealTimeALps(frmcustomeradhocdo parent,boolean _realtime) {
            this.parent = parent;
            this._realtime = _realtime;
        }
        frmcustomeradhocdo parent;
        boolean _realtime;
        /**
         * Set True at the start and cleared when an employer or client step fails. State 103 reads
         * it to choose between the promissory request (state 105) and the close-and-report path
         * (state 145).
         */
        boolean _allthingsaregood = false;
        String _failreason = "";
        anywheresoftware.b4a.objects.collections.List _lst = null;
        /**
         * Request map passed to every _main._alp call. It starts with the login fields, takes
         * every key of the open reply, then gains the employer and client fields, and is cleared
         * before the promissory request except for guid.
         */
        anywheresoftware.b4a.objects.collections.Map _output = null;
        String _returnval = "";
        anywheresoftware.b4a.objects.collections.Map _result = null;
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
        int _i = 0;
        String _emplyerdesc = "";
        String _guid = "";
        jstringfunctions _sf = null;
        String _laonref = "";
        /**
         * Instalment amount in cents; the Inteconn cap is worked out from it.
         */
        int _installamount = 0;
        int _maxamount = 0;
        int step25;
        int limit25;

        // State machine of the resumable sub; an exception jumps to the state held in catchState.
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    // The outer loop re-enters the switch after an exception has moved state to catchState; the
    // inner loop keeps stepping through states until a case returns.
    while (true) {
        try {
            while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
break;

case 1:
// After the try block the flow goes to state 171. Any exception inside it goes to state 158, which
// closes the session.
this.state = 171;
this.catchState = 158;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 158;
_allthingsaregood = parent.__c.True;
_failreason = "";
break;

case 4:
this.state = 9;
if (parent._main._fm_info.IsInitialized()==parent.__c.False) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
parent._main._fm_info._initialize(ba,parent._main._mainform);
break;

case 9:
this.state = 10;
// Each branch below later replaces this text and colour with the outcome and enables closing the
// form.
parent._main._fm_info._show("Creating the Mandate",(long) (180));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// The single query parameter is the id of the order inserted by _btncreatedo_click.
_lst.Add((Object)(parent._activedo));
_output = new anywheresoftware.b4a.objects.collections.Map();
_output.Initialize();
// The login fields are copied from _main._alp, including its default branch code; this sub does
// not use _chosenallpsbranch.
_output.Put((Object)("uid"),(Object)(parent._main._alp._uid));
_output.Put((Object)("pwd"),(Object)(parent._main._alp._pwd));
_output.Put((Object)("machine"),(Object)(parent._main._alp._machine));
_output.Put((Object)("user_if"),(Object)(parent._main._alp._user_if));
_output.Put((Object)("integrator"),(Object)(parent._main._alp._integrator));
_output.Put((Object)("product"),(Object)(parent._main._alp._product));
_output.Put((Object)("version"),(Object)(parent._main._alp._version));
_output.Put((Object)("org_cd"),(Object)(parent._main._alp._org_cd));
_output.Put((Object)("branch_cd"),(Object)(parent._main._alp._branch_cd));
_returnval = "Done";
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Loads the order with the customer's bank, identity and employer columns. The cursor is read in
// most later states and closed in state 171.
_cur = parent._main._sqdb.ExecQuery2("SELECT\n  clcustomerdebitorders.*,\n  clcustomers.BankID,\n  clcustomers.Phone1,\n  clcustomers.aNumber,\n  clcustomers.Description,\n  clcustomers.Code,\n  clcustomers.IDNumber,\n  clcustomers.Phone1 AS expr1,\n  clcustomers.Branch,\n  clcustomers.aType,\n  clcustomers.countryofresidence,\n  clcustomers.FirstName,\n  clcustomers.EmployerName,\n  clcustomers.MasterGroup,\n  clcustomers.EmployerContactNumber,\n  clcustomers.ClientGender,\n  clcustomers.Surname\nFROM clcustomerdebitorders\n  INNER JOIN clcustomers\n    ON clcustomerdebitorders.CustomerID = clcustomers.id\nWHERE clcustomerdebitorders.id = ?",_lst);
break;

case 10:
this.state = 156;
// If the order row is not found, the flow goes to state 156 and then 171, so nothing is sent and
// the info form keeps its progress text.
if (_cur.NextRow()==parent.__c.True) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
// Suspends until the open-session sub completes. resume is then re-entered with its reply map in
// result[0], and continues at state 172.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._openasi(_output)));
this.state = 172;
return;
case 172:
this.state = 13;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 13:
this.state = 155;
// Only a "207" reply to the open call continues; any other reply goes to state 154, which shows
// reply_str.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 15;
}else {
this.state = 154;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
step25 = 1;
// Copies every key of the open reply into _output, for indexes 0 to size minus 1, so whatever the
// open call returned travels with each later call.
limit25 = (int) (_result.getSize()-1);
_i = (int) (0) ;
this.state = 173;
break;

case 173:
this.state = 19;
// B4X For loop test. With step 1 it runs while _i is at most the limit, so a reply map with no
// keys gives limit -1 and no iterations.
if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 18;
break;

case 174:
this.state = 173;
_i = ((int)(0 + _i + step25)) ;
break;

case 18:
this.state = 174;
_output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
break;

case 19:
this.state = 20;
// The employer code sent is the Description of the customer's category, looked up by the
// MasterGroup id.
_emplyerdesc = parent._main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomercategory WHERE id = ?",parent.__c.ArrayToList(new Object[]{_cur.GetString("MasterGroup")}));
_output.Put((Object)("employer_cd"),(Object)(_emplyerdesc));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._getemployer(_output)));
this.state = 175;
return;
case 175:
this.state = 20;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 20:
this.state = 49;
// A "207" from the employer lookup goes straight to the client steps at state 49; any other reply
// adds the employer first.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 49;
break;

case 24:
this.state = 25;
// The add call reuses the category description as the employer's description and takes the
// employer contact number from the customer row.
_output.Put((Object)("employer_desc"),(Object)(_emplyerdesc));
_output.Put((Object)("tel_no"),(Object)(_cur.GetString("EmployerContactNumber")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._addemployer(_output)));
this.state = 176;
return;
case 176:
this.state = 25;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 25:
this.state = 48;
// A "207" add continues with the client steps. Any other reply takes the failure branch, which
// closes the session and leaves through state 151.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 27;
}else {
this.state = 29;
}
break;

case 27:
this.state = 48;
break;

case 29:
this.state = 30;
// Clears _allthingsaregood. After the session is closed, 151 shows _failreason and the client
// steps are skipped.
_allthingsaregood = parent.__c.False;
break;

case 30:
this.state = 35;
this.catchState = 34;
this.state = 32;
break;

case 32:
this.state = 35;
this.catchState = 34;
// reply_str is read inside its own handler. If reading it throws, state 34 sets the fixed employer
// message instead, and the flow still closes the session.
_failreason = BA.ObjectToString(_result.Get((Object)("reply_str")));
break;

case 34:
this.state = 35;
this.catchState = 158;
_failreason = "Could not find the Employer on the ALLPS system";
break;

case 35:
this.state = 36;
this.catchState = 158;
// Closes the session after a failed employer add. States 36 to 47 only log the close result, and
// then the flow goes to 151 to show _failreason.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 177;
return;
case 177:
this.state = 36;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 36:
this.state = 47;
// The check of the close reply has its own handler (state 46), so an unreadable close reply is
// logged and the failure message is still shown.
this.catchState = 46;
this.state = 38;
break;

case 38:
this.state = 39;
this.catchState = 46;
break;

case 39:
this.state = 44;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 41;
}else {
this.state = 43;
}
break;

case 41:
this.state = 44;
parent.__c.LogImpl("394437468","User loggod out sucseesfully",0);
break;

case 43:
this.state = 44;
break;

case 44:
this.state = 47;
break;

case 46:
this.state = 47;
this.catchState = 158;
parent.__c.LogImpl("394437473",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 47:
this.state = 151;
this.catchState = 158;
break;

case 48:
this.state = 49;
break;

case 49:
this.state = 50;
// client_no is the customer's ID number. It keys the lookup and, when a client is found, the edit.
_output.Put((Object)("client_no"),(Object)(_cur.GetString("IDNumber")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._getclient(_output)));
this.state = 178;
return;
case 178:
this.state = 50;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 50:
this.state = 103;
// A "207" means the client exists and is edited using the returned guid; any other reply adds a
// new client in state 78.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 52;
}else {
this.state = 78;
}
break;

case 52:
this.state = 53;
// The guid from the lookup is put into _output, because it is the one request field kept when
// _output is cleared in state 109.
_guid = BA.ObjectToString(_result.Get((Object)("guid")));
_output.Put((Object)("guid"),(Object)(_guid));
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
_emplyerdesc = parent._main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomercategory WHERE id = ?",parent.__c.ArrayToList(new Object[]{_cur.GetString("MasterGroup")}));
_output.Put((Object)("employer_cd"),(Object)(_emplyerdesc));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._editclient(_output)));
this.state = 179;
return;
case 179:
this.state = 53;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 53:
this.state = 76;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 55;
}else {
this.state = 57;
}
break;

case 55:
this.state = 76;
break;

case 57:
this.state = 58;
// A failed edit clears the flag and records reply_str, then closes the session. State 103
// afterwards sends the flow to the failure path at 145.
_allthingsaregood = parent.__c.False;
break;

case 58:
this.state = 63;
this.catchState = 62;
this.state = 60;
break;

case 60:
this.state = 63;
this.catchState = 62;
_failreason = BA.ObjectToString(_result.Get((Object)("reply_str")));
break;

case 62:
this.state = 63;
this.catchState = 158;
_failreason = "Could not add the Client to the ALLPS system";
break;

case 63:
this.state = 64;
this.catchState = 158;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 180;
return;
case 180:
this.state = 64;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 64:
this.state = 75;
this.catchState = 74;
this.state = 66;
break;

case 66:
this.state = 67;
this.catchState = 74;
break;

case 67:
this.state = 72;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 69;
}else {
this.state = 71;
}
break;

case 69:
this.state = 72;
parent.__c.LogImpl("394437512","User loggod out sucseesfully",0);
break;

case 71:
this.state = 72;
break;

case 72:
this.state = 75;
break;

case 74:
this.state = 75;
this.catchState = 158;
parent.__c.LogImpl("394437517",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 75:
this.state = 76;
this.catchState = 158;
break;

case 76:
this.state = 103;
break;

case 78:
this.state = 79;
// A new client is added with the same identity, name and phone fields the edit path sends.
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._addclient(_output)));
this.state = 181;
return;
case 181:
this.state = 79;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 79:
this.state = 102;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 81;
}else {
this.state = 83;
}
break;

case 81:
this.state = 102;
break;

case 83:
this.state = 84;
_allthingsaregood = parent.__c.False;
break;

case 84:
this.state = 89;
this.catchState = 88;
this.state = 86;
break;

case 86:
this.state = 89;
this.catchState = 88;
_failreason = BA.ObjectToString(_result.Get((Object)("reply_str")));
break;

case 88:
this.state = 89;
this.catchState = 158;
_failreason = "Could not add the Client to the ALLPS system";
// The failed add is also logged with the last exception before the session is closed.
parent.__c.LogImpl("394437538",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 89:
this.state = 90;
this.catchState = 158;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 182;
return;
case 182:
this.state = 90;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 90:
this.state = 101;
this.catchState = 100;
this.state = 92;
break;

case 92:
this.state = 93;
this.catchState = 100;
break;

case 93:
this.state = 98;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 95;
}else {
this.state = 97;
}
break;

case 95:
this.state = 98;
parent.__c.LogImpl("394437545","User loggod out sucseesfully",0);
break;

case 97:
this.state = 98;
break;

case 98:
this.state = 101;
break;

case 100:
this.state = 101;
this.catchState = 158;
parent.__c.LogImpl("394437550",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 101:
this.state = 102;
this.catchState = 158;
break;

case 102:
this.state = 103;
break;

case 103:
this.state = 152;
// With every setup step successful the promissory request is built; otherwise the session is
// closed and _failreason is shown.
if (_allthingsaregood) { 
this.state = 105;
}else {
this.state = 145;
}
break;

case 105:
this.state = 106;
_sf = new jstringfunctions();
_sf._initialize(ba);
// The loan reference is the order id as text, cut to its last 14 characters when longer. A
// 16-digit id 1234567890123456 becomes 34567890123456; shorter ids are sent unchanged.
_laonref = BA.NumberToString(parent._activedo);
break;

case 106:
this.state = 109;
if (_sf._len(_laonref)>14) { 
this.state = 108;
}
break;

case 108:
this.state = 109;
_laonref = _sf._right(_laonref,(long) (14));
break;

case 109:
this.state = 110;
// Instalment total in cents: 150.5 becomes 15050 (150.5 * 100). A null column makes
// Double.parseDouble throw, and state 158 handles it.
_installamount = (int) (parent._functions._checkint(parent._functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForInstallment_s1"))*100),BA.NumberToString(0)),(long) (0)));
_guid = BA.ObjectToString(_output.Get((Object)("guid")));
// Clears the login, employer and client fields. Only guid and the promissory fields added below go
// to _createpromissory and the final close.
_output.Clear();
_output.Put((Object)("guid"),(Object)(_guid));
_output.Put((Object)("machine"),(Object)(parent._main._alp._machine));
_output.Put((Object)("loan_ref_no"),(Object)(_laonref));
_output.Put((Object)("first_dt"),(Object)(parent._functions._formatdateforalps(parent._functions._checknull(_cur.GetString("FirstInstalmentdate"),""))));
_output.Put((Object)("inst_amt"),(Object)(_installamount));
break;

case 110:
this.state = 115;
if ((parent._typeofdo).equals("Inteconn")) { 
this.state = 112;
}else {
this.state = 114;
}
break;

case 112:
this.state = 115;
// Inteconn orders send total_amt 0 and allow instalments up to one and a half times the amount.
// 10000 cents gives max_inst_amt 15000; the int cast truncates, so 10001 gives 15001.
_maxamount = (int) (_installamount+(_installamount)*0.5);
// 00 and 07 are octal int literals, equal to 0 and 7.
_output.Put((Object)("total_amt"),(Object)(00));
_output.Put((Object)("max_inst_amt"),(Object)(_maxamount));
_output.Put((Object)("inst_adj_freq"),(Object)(07));
_output.Put((Object)("inst_adj_rate"),(Object)(100));
_output.Put((Object)("allow_max_inst"),(Object)("T"));
break;

case 114:
this.state = 115;
// Other orders send the contract total in cents, taken from TotalForContract_s1, for example 615
// becomes 61500.
_output.Put((Object)("total_amt"),(Object)(parent._functions._checkint(parent._functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForContract_s1"))*100),BA.NumberToString(0)),(long) (0))));
break;

case 115:
this.state = 116;
// Frequency, weekend rule and tracking days are translated by the functions helpers in "realAllps"
// mode. A null NumberOfTrackingDays becomes "", and parsing it throws, which leads to state 158.
_output.Put((Object)("frequency"),(Object)(parent._functions._returnpaymentfrequencyallps(parent._functions._checknull(_cur.GetString("PaymentFrequency"),""),"realAllps")));
_output.Put((Object)("client_no"),(Object)(parent._functions._checknull(_cur.GetString("IDNumber"),"")));
_output.Put((Object)("date_adj"),(Object)(parent._functions._returndateadjustmentruleallps(_cur.GetString("WeekendAdjustment"),"realAllps")));
_output.Put((Object)("track_cd"),(Object)(parent._functions._returntrackingallps((long) (Double.parseDouble(parent._functions._checknull(_cur.GetString("NumberOfTrackingDays"),""))),"realAllps")));
_output.Put((Object)("status"),(Object)(0));
break;

case 116:
this.state = 119;
// "mode" Online is added only when _realtime is False, that is for the TT1 Delayed choice.
if (_realtime==parent.__c.False) { 
this.state = 118;
}
break;

case 118:
this.state = 119;
_output.Put((Object)("mode"),(Object)("Online"));
break;

case 119:
this.state = 120;
_output.Put((Object)("account_type"),(Object)(parent._functions._returnacounttypeallps(parent._functions._checknull(_cur.GetString("aType"),"Savings"),"realAllps")));
_output.Put((Object)("bank_acc_no"),(Object)(parent._functions._removeallspaces(_cur.GetString("aNumber"))));
_output.Put((Object)("bank_branch_cd"),(Object)(_cur.GetString("Branch")));
// pmt_stream is fixed to "ACOL" here; the web pre-create sub sends "PREC" instead.
_output.Put((Object)("pmt_stream"),(Object)("ACOL"));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._createpromissory(_output)));
this.state = 183;
return;
case 183:
this.state = 120;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 120:
this.state = 137;
// Each case accepts either a reply code or a status word, so the service may answer with either.
// Any unmatched reply goes to state 136 and marks the order Failed.
switch (BA.switchObjectToInt(_result.Get((Object)("reply_cd")),"6016","Rejected","207","Accepted","6020","Not Authorized","6022")) {
case 0: 
case 1:
this.state = 122;
break;
case 2: 
case 3:
this.state = 124;
break;
case 4: 
case 5:
this.state = 132;
break;
case 6:
this.state = 134;
break;
default:
this.state = 136;
break;
}
break;

case 122:
this.state = 137;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Rejected"));
_lst.Add((Object)(parent._activedo));
// Parameter order matches the statement: mandatestatus first, then the order id.
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was rejected, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
break;

case 124:
this.state = 125;
break;

case 125:
this.state = 130;
// The two accept paths differ in what is stored. Real time sets mandatestatus and CurrentStatus to
// 'Accepted'; delayed sets mandatestatus 'submitted to debtor' and CurrentStatus 'PRECREATE'. Both
// store promissory_id as mandateid.
if (_realtime) { 
this.state = 127;
}else {
this.state = 129;
}
break;

case 127:
this.state = 130;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add(_result.Get((Object)("promissory_id")));
_lst.Add((Object)("Accepted"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?, mandatestatus=?, CurrentStatus = 'Accepted' WHERE id = ?;",_lst);
parent._main._fm_info._updatetext("The Mandate was Accepted and Authorised! Mandate ID is: "+BA.ObjectToString(_result.Get((Object)("promissory_id"))));
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
break;

case 129:
this.state = 130;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add(_result.Get((Object)("promissory_id")));
_lst.Add((Object)("submitted to debtor"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?, mandatestatus=?, CurrentStatus='PRECREATE' WHERE id = ?;",_lst);
parent._main._fm_info._updatetext("The Mandate was Accepted and Authorised! Mandate ID is: "+BA.ObjectToString(_result.Get((Object)("promissory_id"))));
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
break;

case 130:
this.state = 137;
break;

case 132:
this.state = 137;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Not Authorized"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was not Authorised, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
break;

case 134:
this.state = 137;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add(_result.Get((Object)("promissory_id")));
_lst.Add((Object)("No Responce"));
_lst.Add((Object)(parent._activedo));
// A no-response reply still stores the promissory id, and leaves the order 'Pending' with
// mandatestatus 'No Responce'.
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?,mandatestatus=?, CurrentStatus = 'Pending' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Debtor did not respond to authentication");
parent._main._fm_info._updatecolor("Orange");
parent._main._fm_info._canclosetheform();
break;

case 136:
this.state = 137;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
break;

case 137:
this.state = 138;
// The session is closed after every promissory outcome; only a "207" close reply is logged.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 184;
return;
case 184:
this.state = 138;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 138:
this.state = 143;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 140;
}else {
this.state = 142;
}
break;

case 140:
this.state = 143;
parent.__c.LogImpl("394437675","User loggod out sucseesfully",0);
break;

case 142:
this.state = 143;
break;

case 143:
this.state = 152;
break;

case 145:
this.state = 146;
// Failure path: the session is closed first, and then state 151 shows _failreason in red.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 185;
return;
case 185:
this.state = 146;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 146:
this.state = 151;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 148;
}else {
this.state = 150;
}
break;

case 148:
this.state = 151;
parent.__c.LogImpl("394437682","User loggod out sucseesfully",0);
break;

case 150:
this.state = 151;
break;

case 151:
this.state = 152;
// _failreason holds reply_str or the fixed message set when the failing step's reply could not be
// read.
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+_failreason);
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
break;

case 152:
this.state = 155;
break;

case 154:
this.state = 155;
// The open call failed, so no session exists and nothing is closed here; only the reply text is
// shown.
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
break;

case 155:
this.state = 156;
break;

case 156:
this.state = 171;
break;

case 158:
this.state = 159;
// catchState 0 while the close is started, so an exception during this cleanup call escapes resume
// instead of looping back.
this.catchState = 0;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 186;
return;
case 186:
this.state = 159;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 159:
this.state = 170;
this.catchState = 169;
this.state = 161;
break;

case 161:
this.state = 162;
this.catchState = 169;
break;

case 162:
this.state = 167;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 164;
}else {
this.state = 166;
}
break;

case 164:
this.state = 167;
parent.__c.LogImpl("394437704","User loggod out sucseesfully",0);
break;

case 166:
this.state = 167;
break;

case 167:
this.state = 170;
break;

case 169:
this.state = 170;
this.catchState = 0;
parent.__c.LogImpl("394437709",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

// Every path out of the cleanup handler reaches here and logs LastException, including after a
// successful close.
case 170:
this.state = 171;
this.catchState = 0;
parent.__c.LogImpl("394437712",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 171:
this.state = -1;
this.catchState = 0;
// Each completed path ends in this state, so the order cursor from state 9 is released once, if it
// was created.
if (_cur != null && _cur.IsInitialized()) _cur.Close();
break;

default:
break;
}
            }
        } catch (Exception e) {
            // With no handler active the exception leaves resume. Otherwise the state jumps to the
            // handler and LastException is set for it to log.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
        }
    }

    // Target of the "complete" Wait For events; the results are handled in the resumable subs.
    public void _complete(Map map) throws Exception {}

/**
 * Works out the fee and the totals of the new debit order _activedo from the amount typed and the
 * fee rules of its debit order profile, and writes them to clcustomerdebitorders. The order is a
 * single debit order (Split_s1 = 100), so the second half stays 0.
 */
public String  _dodebitcalcs() throws Exception{
SQL.ResultSetWrapper _numberofdebitsrs = null;
List _updatedo = null;
String _dotype = "";
String _paymenttypes1 = "";
double _premium_s1 = 0;
double _fpostfee_s1 = 0;
double _runningtotal_s1 = 0;
long _noinstalments = 0L;
try {
// The amount per instalment comes from the typed amount; _checkdouble is given 0 as its fallback
// argument.
_premium_s1 = _functions._checkdouble(_txtamount.getText(),0);
_numberofdebitsrs = new SQL.ResultSetWrapper();
// Reads the fee rules of the order's debit order profile, with the order's own TotalInstallments
// under the alias OrderInstallments so it cannot be confused with the profile column.
_numberofdebitsrs = _main._sqdb.ExecQuery2("SELECT cldebitorderprofiles.*, clcustomerdebitorders.TotalInstallments AS OrderInstallments FROM clcustomerdebitorders INNER JOIN cldebitorderprofiles ON clcustomerdebitorders.DebitOrderProfile = cldebitorderprofiles.id WHERE clcustomerdebitorders.id = ?",Common.ArrayToList(new Object[]{(Object)(_activedo)}));
// If the order row or its profile is missing, nothing is updated and the cursor is just closed.
if (_numberofdebitsrs.NextRow()) { 
_dotype = _numberofdebitsrs.GetString("DOType");
_noinstalments = (long)(Double.parseDouble(_numberofdebitsrs.GetString("OrderInstallments")));
// Fixed Cost takes FeeBasic as it is. Percentage takes FeeBasic percent of the amount, so 200 at
// 2.5 gives 5. Hybrid compares the amount with Threshold. A DOType that matches none leaves the
// fee at 0 and the fee type empty.
switch (BA.switchObjectToInt(_dotype,"Fixed Cost","Percentage","Hybrid")) {
case 0: {
_paymenttypes1 = _dotype;
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic")));
 break; }
case 1: {
_paymenttypes1 = _dotype;
_fpostfee_s1 = (_premium_s1*Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic")))/(double)100;
 break; }
case 2: {
// Strictly below Threshold uses the Below rule; equal or above uses the Above rule. With Threshold
// 500, FeeBelow 10 as Fixed Cost and FeeAbove 3 as Percentage, 400 gives a fee of 10 and 500 gives
// 15.
if (_premium_s1<Double.parseDouble(_numberofdebitsrs.GetString("Threshold"))) { 
_paymenttypes1 = _numberofdebitsrs.GetString("DOType_Below");
switch (BA.switchObjectToInt(_paymenttypes1,"Fixed Cost","Percentage")) {
case 0: {
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeBelow")));
 break; }
case 1: {
_fpostfee_s1 = (_premium_s1*Double.parseDouble(_numberofdebitsrs.GetString("FeeBelow")))/(double)100;
 break; }
}
;
 }else {
_paymenttypes1 = _numberofdebitsrs.GetString("DOType_Above");
switch (BA.switchObjectToInt(_paymenttypes1,"Fixed Cost","Percentage")) {
case 0: {
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeAbove")));
 break; }
case 1: {
_fpostfee_s1 = (_premium_s1*Double.parseDouble(_numberofdebitsrs.GetString("FeeAbove")))/(double)100;
 break; }
}
;
 };
 break; }
}
;
// Instalment total: 200 with a fee of 5 gives 205, and with 3 instalments the contract total
// written below is 615.
_runningtotal_s1 = _premium_s1+_fpostfee_s1;
// Per-instalment values, then per-contract values (times the number of instalments)
_updatedo = new List();
_updatedo.Initialize();
// Values follow the SET list: user and date, fee types s1 and s2, the per-instalment and
// per-contract basic, fee and total for s1 and s2, the unsplit copies of the s1 values, and
// finally the id for WHERE.
_updatedo.Add((Object)(_main._csuserid));
_updatedo.Add((Object)(_functions._gettodaysdate()));
_updatedo.Add((Object)(_paymenttypes1));
// The second split always gets an empty fee type and 0 for every amount.
_updatedo.Add((Object)(""));
_updatedo.Add((Object)(_premium_s1));
_updatedo.Add((Object)(0));
_updatedo.Add((Object)(_fpostfee_s1));
_updatedo.Add((Object)(0));
_updatedo.Add((Object)(_runningtotal_s1));
_updatedo.Add((Object)(0));
_updatedo.Add((Object)(_premium_s1*_noinstalments));
_updatedo.Add((Object)(0));
_updatedo.Add((Object)(_fpostfee_s1*_noinstalments));
_updatedo.Add((Object)(0));
_updatedo.Add((Object)(_runningtotal_s1*_noinstalments));
_updatedo.Add((Object)(0));
_updatedo.Add((Object)(_premium_s1));
_updatedo.Add((Object)(_fpostfee_s1));
_updatedo.Add((Object)(_runningtotal_s1));
_updatedo.Add((Object)(_premium_s1*_noinstalments));
_updatedo.Add((Object)(_fpostfee_s1*_noinstalments));
_updatedo.Add((Object)(_runningtotal_s1*_noinstalments));
_updatedo.Add((Object)(_activedo));
_main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET userid=?,F_Date=?, FeeType_s1 = ?, FeeType_s2 = ?, BasicPerInstalment_s1 = ?, BasicPerInstalment_s2 = ?, FeePerInstallment_s1 = ?, FeePerInstallment_s2 = ?, TotalForInstallment_s1 = ?, TotalForInstallment_s2 = ?, BasicPerContract_s1 = ?, BasicPerContract_s2 = ?, FeePerContract_s1 = ?, FeePerContract_s2 = ?, TotalForContract_s1 = ?, TotalForContract_s2 = ?, BasicPerInstalment = ?, FeePerInstallment = ?, TotalForInstallment = ?, BasicPerContract = ?, FeePerContract = ?, TotalForContract = ? WHERE id = ?",_updatedo);
 };
// Closed on both outcomes of NextRow; the catch below closes it again only if an exception came
// first.
_numberofdebitsrs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("394765117",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (_numberofdebitsrs != null && _numberofdebitsrs.IsInitialized()) _numberofdebitsrs.Close();
// Rethrown after logging, so the try in _btncreatedo_click skips the mandate dispatch and the
// audit.
throw e;
 };
return "";
}
    public void _dodebitordertt1realtimealps(boolean _realtime) throws Exception {
        // Starts the sub, which runs until its first Wait For and then returns here; later steps
        // run when each awaited call completes.
        new ResumableSub_DODebitOrderTT1RealTimeALps(this, _realtime).resume(ba, null);
    }

    public void _dodebitordertt1realtimenupay() throws Exception {
        // Starts the JSON real-time sub; control comes back here when the HTTP request has been
        // posted.
        new ResumableSub_DODebitOrderTT1RealTimeNupay(this).resume(ba, null);
    }

/**
 * Sends a real-time mandate initiation as JSON over HTTP for the active order, using the login
 * stored on the order's admin profile. It then stores the returned status and mandate id and
 * reports through the info form. State 58 closes the order cursor and sends the outcome text on;
 * the missing-login path returns before reaching it.
 */
public static class ResumableSub_DODebitOrderTT1RealTimeNupay extends BA.ResumableSub {
        frmcustomeradhocdo parent;

        public ResumableSub_DODebitOrderTT1RealTimeNupay(frmcustomeradhocdo parent) {
            this.parent = parent;
        }

        long _clientid = 0L;
        b4xformatter _formatter = null;
        b4xformatter._b4xformatdata _defaultformat = null;
        List _lst = null;
        SQL.ResultSetWrapper _curi = null;
        SQL.ResultSetWrapper _adminrc = null;
        String _auth = "";
        String _cardaccep = "";
        String _psw = "";
        String _totinstall = "";
        String _requestbody = "";
        httpjob _j = null;
        JSONParser _parser = null;
        Map _root = null;
        String _status = "";
        Map _referencenumbers = null;
        String _clientreference = "";
        String _contractreference = "";
        List _errormessagel = null;
        Map _colerrormessage = null;
        String _errorsource = "";
        String _errorcode = "";
        String _errormessage = "";
        String _date = "";
        String _mandatereference = "";
        String _mandaterequesttranid = "";
        String _nedbankmessageid = "";
        String _mandate_id = "";
        String _resultcode = "";
BA.IterableList group58;
        int index58;
        int groupLen58;
        BA.IterableList group92;
        int index92;
int groupLen92;
        BA.IterableList group108;
        int index108;
        int groupLen108;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_clientid = parent._csscustomerid;
_formatter = new b4xformatter();
_formatter._initialize(ba);
_defaultformat = _formatter._getdefaultformat();
// Two decimals are fixed so the instalment is always sent with cents, for example 150.5 as 150.50.
// Commas the formatter inserts are stripped in state 14, so 1,500.50 is sent as 1500.50.
_defaultformat.MaximumFractions = 2;
_defaultformat.MinimumFractions = 2;
_lst = new List();
_lst.Initialize();
_lst.Add(parent._activedo);
_curi = new SQL.ResultSetWrapper();
// Reads the order with the customer's bank, identity and phone columns. It has one parameter, the
// active order id.
_curi = main._sqdb.ExecQuery2("SELECT clcustomerdebitorders.*,BankID,Phone1,aNumber,Description, clcustomers.Code, clcustomers.IDNumber, clcustomers.Phone1,clcustomers.Branch, clcustomers.aType,clcustomers.countryofresidence,clcustomers.FirstName FROM clcustomerdebitorders INNER JOIN clcustomers ON clcustomerdebitorders.CustomerID = clcustomers.id WHERE clcustomerdebitorders.id = ?",_lst);
if (true) break;

case 1:
this.state = 58;
if (_curi.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_adminrc = new SQL.ResultSetWrapper();
// The login comes from the admin profile linked through adminProfile on the order. Of the columns
// read, only the debi ones are used here.
_adminrc = main._sqdb.ExecQuery2("\n"+"        SELECT\n"+"          clfuneralpolicyadminprofiles.cardacceptordebi,\n"+"          clfuneralpolicyadminprofiles.userpswdebi,\n"+"          clfuneralpolicyadminprofiles.useriddebi,\n"+"          clfuneralpolicyadminprofiles.passwordnado,\n"+"          clfuneralpolicyadminprofiles.usernamenado,\n"+"          clfuneralpolicyadminprofiles.merchant_numbernado,\n"+"          clfuneralpolicyadminprofiles.cardAcceptoravs,\n"+"          clfuneralpolicyadminprofiles.passwordavs,\n"+"          clfuneralpolicyadminprofiles.user_idavs,\n"+"          clfuneralpolicyadminprofiles.neadoprovider,\n"+"          clfuneralpolicyadminprofiles.avsprovider,\n"+"          clfuneralpolicyadminprofiles.debicheckprovider\n"+"        FROM clcustomerdebitorders\n"+"          INNER JOIN clfuneralpolicyadminprofiles\n"+"            ON clcustomerdebitorders.adminProfile = clfuneralpolicyadminprofiles.id\n"+"        WHERE clcustomerdebitorders.id = ?",_lst);
_auth = "";
_cardaccep = "";
_psw = "";
if (true) break;

case 4:
this.state = 7;
if (_adminrc.NextRow()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// auth is the user id and the password joined by a colon. It is Base64-encoded when the body is
// built.
_auth = _adminrc.GetString("useriddebi")+":"+_adminrc.GetString("userpswdebi");
_cardaccep = _adminrc.GetString("cardacceptordebi");
_psw = _adminrc.GetString("userpswdebi");
 if (true) break;

case 7:
this.state = 14;
// Closed before the check, so both outcomes release the profile cursor. If the profile row is
// missing, _psw stays "" and the check below fails.
_adminrc.Close();
// Without complete Nupay credentials the request cannot be sent
if (!functions._checknull(_psw,"").equals("") && !functions._checknull(_cardaccep,"").equals("") && !_auth.equals(":")) {
if (true) break;
}
this.state = 9;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (!main._fm_info.IsInitialized()) { 
this.state = 12;
}
 if (true) break;

case 12:
this.state = 13;
main._fm_info._initialize(ba,main._mainform);
 if (true) break;

case 13:
this.state = 14;
main._fm_info._show("We cannot process the Debit Order if the policy does not have log in detail set up for Nupay. Please set up the funeral policy admin profile correctly to use this option.",180L);
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
_curi.Close();
// Returns without reaching state 58, so no HTTP job is made and no result is sent on.
return;

case 14:
this.state = 15;
// The instalment total comes from TotalForInstallment_s1, written by _dodebitcalcs. A null column
// falls back to 0, which is sent as 0.00.
_totinstall = _formatter._format(Double.parseDouble(functions._checknull(_curi.GetString("TotalForInstallment_s1"),BA.NumberToString(0))));
_totinstall = _totinstall.replace(",","");
// Build the mandate initiation request
_requestbody = "{\n\t\t\"auth\":\""+Common.SmartStringFormatter("",parent._base64encode(_auth))
+"\",\n\t\t\"cardAcceptor\":\""+Common.SmartStringFormatter("",_cardaccep)
+"\",\n\t\t\"frequency\":\""+Common.SmartStringFormatter("",functions._returnpaymentfrequency(functions._checknull(_curi.GetString("PaymentFrequency"),""),"real"))
+"\",\n\t\t\"collectionDay\":\""+Common.SmartStringFormatter("",functions._returncolectionrule(functions._checknull(_curi.GetString("PaymentFrequency"),""),_curi.GetString("FirstInstalmentdate")))
+"\",\n\t\t\"clientReference\":\""+Common.SmartStringFormatter("",functions._checknull(_curi.GetString("Code"),""))
+"\",\n\t\t\"debtorName\": \""+Common.SmartStringFormatter("",_curi.GetString("Description"))
+"\",\n\t\t\"debtorIdType\":\""+Common.SmartStringFormatter("",functions._returnidtype(_curi.GetString("countryofresidence"),"real"))
+"\",\n\t\t\"debtorId\": \""+Common.SmartStringFormatter("",functions._checknull(_curi.GetString("IDNumber"),""))
+"\",\n\t\t\"debtorAccountNumber\":\""+Common.SmartStringFormatter("",functions._removeallspaces(_curi.GetString("aNumber")))
+"\",\n\t\t\"debtorAccountType\":\""+Common.SmartStringFormatter("",functions._returnacounttype(functions._checknull(_curi.GetString("aType"),"Savings"),"real"))
+"\",\n\t\t\"debtorBankId\": \""+Common.SmartStringFormatter("",main._sqdb.ExecQuerySingleResult("select nupayDebicheckCode from clbanks where id="+_curi.GetString("bankid")))
+"\",\n\t\t\"debtorBranchNumber\":\""+Common.SmartStringFormatter("",_curi.GetString("Branch"))
+"\",\n\t\t\"debtorPhoneNumber\":\""+Common.SmartStringFormatter("",functions._returnfullphonenumber(functions._returnidtype(_curi.GetString("countryofresidence"),"real"),_curi.GetString("Phone1")))
+"\",\n\t\t\"debtorAuthenticationRequired\":\"0230\",\n\t\t\"instalmentAmount\":\""+Common.SmartStringFormatter("",_totinstall)
+"\",\n\t\t\"maxCollectionAmount\":\""+Common.SmartStringFormatter("",_totinstall)
+"\",\n\t\t\"adjustmentCategory\":\"N\",\n\t\t\"startDate\":\""+Common.SmartStringFormatter("",functions._onlydate(functions._checknull(_curi.GetString("FirstInstalmentdate"),"")))
+"\",\n\t\t\"dateAdjustmentRule\":\"Y\",\n\t\t\"debitValueTypeId\":\"03\",\n\t\t\"instalments\":\""+Common.SmartStringFormatter("",functions._checknull(_curi.GetString("TotalInstallments"),"9999"))
+"\",\n\t\t\"trackingIndicator\":\""+Common.SmartStringFormatter("",functions._returntracking((long) Double.parseDouble(functions._checknull(_curi.GetString("NumberOfTrackingDays"),"")),"real"))
+"\",\n\t\t\"authenticationType\":\"REAL TIME\",\n\t\t\"entryClass\":\"0021\",\n\t\t\"loadType\":\"0\"}";
// The job is created with "send object" as its name and this form as its target. The Wait For
// "jobdone" below receives its completion.
_j = new httpjob();
_j._initialize(ba,"send object",parent);
_j._poststring("https://btm.nupay.co.za/wsDebiCheck/mandate_initiation",_requestbody);
// The job is submitted only after this code returns, so the 130000 ms (130 s) timeout and the JSON
// content type set after _poststring still apply.
_j._getrequest().setTimeout(130000);
_j._getrequest().SetContentType("application/json");
// Resumes at state 59 with the finished job in result[0].
Common.WaitFor("jobdone", ba, this, _j);
this.state = 59;
return;

case 59:
this.state = 15;
_j = (httpjob) result[0];
if (true) break;

case 15:
this.state = 57;
// _success is false on a network error or an error status. State 50 then logs the reply text.
if (_j._success) { 
this.state = 17;
}else {
this.state = 50;
}if (true) break;

case 17:
this.state = 18;
// The raw reply is saved as result.txt in the uploads folder, overwriting the previous call's
// copy.
File.WriteString(File.getDirApp()+parent._downloadfolder,"result.txt",_j._getstring());
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new Map();
_root = _parser.NextObject();
// This reply is read with a capital-S "Status"; the pre-create JSON sub reads a lower-case
// "status".
_status = BA.ObjectToString(_root.Get("Status"));
_referencenumbers = new Map();
// If referenceNumbers is absent, the wrapper holds null and the Get calls in state 20 throw; state
// 22 catches that.
_referencenumbers = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("referenceNumbers"));
if (true) break;

case 18:
this.state = 23;
this.catchState = 22;
this.state = 20;
if (true) break;

case 20:
this.state = 23;
this.catchState = 22;
_clientreference = BA.ObjectToString(_referencenumbers.Get("clientReference"));
_contractreference = BA.ObjectToString(_referencenumbers.Get("contractReference"));
 if (true) break;

case 22:
this.state = 23;
this.catchState = 0;
// Reading the references failed; two fixed strings are assigned and the status switch still runs.
_clientreference = "JustATest";
_contractreference = "testing";
 if (true) break;

case 23:
this.state = 48;
this.catchState = 0;
// Rejected and Not Authorized set CurrentStatus 'Rejected'; Failed and any unknown status set
// 'Failed'. Accepted and No Response store mandate_id and leave CurrentStatus unchanged.
switch (BA.switchObjectToInt(_status,"Rejected","Accepted","Failed","Not Authorized","No Response")) {
case 0:
this.state = 25;
break;
case 1:
this.state = 31;
break;
case 2:
this.state = 33;
break;
case 3:
this.state = 39;
break;
case 4:
this.state = 45;
break;
default:
this.state = 47;
break;
}
if (true) break;

case 25:
this.state = 26;
_errormessagel = new List();
// The loop runs to the end of the error list, so the message shown is the last entry's
// ErrorMessage. An empty list leaves _errormessage as it was.
_errormessagel = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _root.Get("ErrorMessage"));
if (true) break;

case 26:
this.state = 29;
// Iterate over the returned error messages
_colerrormessage = new Map();
// States 60 and 61 form the loop: 60 takes the next element or leaves for state 29, and 61 moves
// the index on.
group58 = _errormessagel;
index58 = 0;
groupLen58 = group58.getSize();
this.state = 60;
if (true) break;

case 28:
this.state = 61;
_errorsource = BA.ObjectToString(_colerrormessage.Get("ErrorSource"));
_errorcode = BA.ObjectToString(_colerrormessage.Get("ErrorCode"));
_errormessage = BA.ObjectToString(_colerrormessage.Get("ErrorMessage"));
_date = BA.ObjectToString(_colerrormessage.Get("Date"));
 if (true) break;

case 29:
this.state = 48;
_lst = new List();
_lst.Initialize();
_lst.Add(_status);
_lst.Add(parent._activedo);
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
// The shown reason is the last error message from the loop; mandatestatus gets the status word
// itself.
main._fm_info._updatetext("The Mandate was rejected, reason: "+_errormessage);
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
if (true) break;

case 31:
this.state = 48;
_referencenumbers = new Map();
_referencenumbers = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("referenceNumbers"));
_date = BA.ObjectToString(_root.Get("Date"));
_mandatereference = BA.ObjectToString(_referencenumbers.Get("mandateReference"));
_mandaterequesttranid = BA.ObjectToString(_referencenumbers.Get("mandateRequestTranId"));
_nedbankmessageid = BA.ObjectToString(_referencenumbers.Get("nedbankMessageId"));
_clientreference = BA.ObjectToString(_referencenumbers.Get("clientReference"));
_mandate_id = BA.ObjectToString(_referencenumbers.Get("mandate_id"));
_contractreference = BA.ObjectToString(_referencenumbers.Get("contractReference"));
_lst = new List();
_lst.Initialize();
_lst.Add(_mandate_id);
_lst.Add(_status);
_lst.Add(parent._activedo);
// Only mandateid and mandatestatus change on acceptance; CurrentStatus stays at the value set when
// the row was inserted.
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?,mandatestatus=? WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate was Accepted and Authorised! Mandate ID is: "+_mandate_id);
main._fm_info._updatecolor("Green");
main._fm_info._canclosetheform();
if (true) break;

case 33:
this.state = 34;
_errormessagel = new List();
_errormessagel = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _root.Get("ErrorMessage"));
if (true) break;

case 34:
this.state = 37;
_colerrormessage = new Map();
group92 = _errormessagel;
index92 = 0;
groupLen92 = group92.getSize();
this.state = 62;
if (true) break;

case 36:
this.state = 63;
_errorsource = BA.ObjectToString(_colerrormessage.Get("ErrorSource"));
_errorcode = BA.ObjectToString(_colerrormessage.Get("ErrorCode"));
_errormessage = BA.ObjectToString(_colerrormessage.Get("ErrorMessage"));
_date = BA.ObjectToString(_colerrormessage.Get("Date"));
 if (true) break;

case 37:
this.state = 48;
_lst = new List();
_lst.Initialize();
_lst.Add(_status);
_lst.Add(parent._activedo);
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate has failed, reason: "+_errormessage);
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
if (true) break;

case 39:
this.state = 40;
_errormessagel = new List();
_errormessagel = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _root.Get("ErrorMessage"));
if (true) break;

case 40:
this.state = 43;
_colerrormessage = new Map();
group108 = _errormessagel;
index108 = 0;
groupLen108 = group108.getSize();
this.state = 64;
if (true) break;

case 42:
this.state = 65;
_errorsource = BA.ObjectToString(_colerrormessage.Get("ErrorSource"));
_errorcode = BA.ObjectToString(_colerrormessage.Get("ErrorCode"));
_errormessage = BA.ObjectToString(_colerrormessage.Get("ErrorMessage"));
_date = BA.ObjectToString(_colerrormessage.Get("Date"));
 if (true) break;

case 43:
this.state = 48;
_lst = new List();
_lst.Initialize();
_lst.Add("Not Authorized");
_lst.Add(parent._activedo);
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate was not Authorised, reason: "+_errormessage);
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
if (true) break;

case 45:
this.state = 48;
_referencenumbers = new Map();
_referencenumbers = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("referenceNumbers"));
_date = BA.ObjectToString(_root.Get("Date"));
_mandatereference = BA.ObjectToString(_referencenumbers.Get("mandateReference"));
_mandaterequesttranid = BA.ObjectToString(_referencenumbers.Get("mandateRequestTranId"));
_nedbankmessageid = BA.ObjectToString(_referencenumbers.Get("nedbankMessageId"));
_clientreference = BA.ObjectToString(_referencenumbers.Get("clientReference"));
_mandate_id = BA.ObjectToString(_referencenumbers.Get("mandate_id"));
_contractreference = BA.ObjectToString(_referencenumbers.Get("contractReference"));
_lst = new List();
_lst.Initialize();
_lst.Add(_mandate_id);
_lst.Add("No Responce");
_lst.Add(parent._activedo);
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?,mandatestatus=? WHERE id=?;",_lst);
main._fm_info._updatetext("The Debtor did not respond to authentication");
main._fm_info._updatecolor("Orange");
main._fm_info._canclosetheform();
if (true) break;

case 47:
this.state = 48;
_lst = new List();
_lst.Initialize();
_lst.Add(_status);
_lst.Add(parent._activedo);
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
// Statuses outside the five listed are stored as they are in mandatestatus and shown in the
// message.
main._fm_info._updatetext("The Mandate has return Status: "+_status);
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 48:
this.state = 57;
_resultcode = BA.ObjectToString(_root.Get("ResultCode"));
_date = BA.ObjectToString(_root.Get("Date"));
 if (true) break;

case 50:
this.state = 51;
 if (true) break;

case 51:
this.state = 56;
this.catchState = 55;
this.state = 53;
if (true) break;

case 53:
this.state = 56;
this.catchState = 55;
// Logs the reply text of the failed job. Reading it can throw, so it has its own handler in state
// 55.
Common.LogImpl("394503171",_j._getstring(),0);
 if (true) break;

case 55:
this.state = 56;
this.catchState = 0;
Common.LogImpl("394503173",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 56:
this.state = 57;
this.catchState = 0;
 if (true) break;

case 57:
this.state = 58;
// Releases the job whether or not it succeeded.
_j._release();
 if (true) break;

case 58:
this.state = -1;
// Closes the order cursor and sends the info form's current text, labelled "Register tt1", with
// the customer's ID number. When the order row was not found, the text is still the earlier
// progress message.
_curi.Close();
functions._sendmetheresultsofthecall(BA.NumberToString(parent._activedo),"Register tt1",main._fm_info._gettext(),main._sqdb.ExecQuerySingleResult("select IDNumber from clcustomers where id="+BA.NumberToString(parent._csscustomerid)));
 if (true) break;

case 60:
this.state = 29;
// Each error entry is wrapped as a Map before state 28 reads its four fields.
if (index58 < groupLen58) {
this.state = 28;
_colerrormessage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group58.Get(index58));}
if (true) break;

case 61:
this.state = 60;
index58++;
if (true) break;

case 62:
this.state = 37;
if (index92 < groupLen92) {
this.state = 36;
_colerrormessage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group92.Get(index92));}
if (true) break;

case 63:
this.state = 62;
index92++;
if (true) break;

case 64:
this.state = 43;
if (index108 < groupLen108) {
this.state = 42;
_colerrormessage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group108.Get(index108));}
if (true) break;

case 65:
this.state = 64;
index108++;
if (true) break;
}
        }
    } catch (Exception e) {
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
    }
}
    }

	/**
	 * The HTTP jobs name this form as their target; the Wait For "jobdone" calls take the job, and
	 * this empty handler stays as the named target.
	 */
	public void _jobdone(httpjob job) throws Exception {
	}

	/**
	 * Starts the pre-create sub that sends _chosenallpsbranch as the branch code.
	 */
	public void _dodebitordertt3precreatealps() throws Exception{
ResumableSub_DODebitOrderTT3PreCreateAlps rsub = new ResumableSub_DODebitOrderTT3PreCreateAlps(this);
rsub.resume(ba, null);
}
/**
 * Pre-create flow over the _main._alp session. It opens a session and checks the employer and the
 * client, adding a missing client but not editing a found one. It then creates the promissory
 * through _createpromwithpresenceaedoxml. A failed employer or client add only clears
 * _allthingsaregood and sets _failreason; the session is closed at the end of either path.
 */
public static class ResumableSub_DODebitOrderTT3PreCreateAlps extends BA.ResumableSub {
public ResumableSub_DODebitOrderTT3PreCreateAlps(frmcustomeradhocdo parent) {
this.parent = parent;
}
frmcustomeradhocdo parent;
boolean _allthingsaregood = false;
String _failreason = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _output = null;
String _returnval = "";
SQL.ResultSetWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
int _i = 0;
String _emplyerdesc = "";
b4j.example.jstringfunctions _sf = null;
String _laonref = "";
int step25;
int limit25;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 87;
// catchState 80 covers the whole body; state 80 closes the session, logs the exception and lets
// the form close.
this.catchState = 80;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 80;
_allthingsaregood = parent.__c.True;
_failreason = "";
 if (true) break;

case 4:
//if
this.state = 9;
if (parent._main._fm_info.IsInitialized()==parent.__c.False) { 
this.state = 6;
} if (true) break;

case 6:
this.state = 9;
parent._main._fm_info._initialize(ba,parent._main._mainform);
 if (true) break;

case 9:
this.state = 10;
parent._main._fm_info._show("Creating the Mandate",(long) (180));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(parent._activedo));
_output = new anywheresoftware.b4a.objects.collections.Map();
_output.Initialize();
_output.Put((Object)("uid"),(Object)(parent._main._alp._uid));
_output.Put((Object)("pwd"),(Object)(parent._main._alp._pwd));
_output.Put((Object)("machine"),(Object)(parent._main._alp._machine));
_output.Put((Object)("user_if"),(Object)(parent._main._alp._user_if));
_output.Put((Object)("integrator"),(Object)(parent._main._alp._integrator));
_output.Put((Object)("product"),(Object)(parent._main._alp._product));
_output.Put((Object)("version"),(Object)(parent._main._alp._version));
_output.Put((Object)("org_cd"),(Object)(parent._main._alp._org_cd));
// The branch code chosen from the admin profile in _btncreatedo_click, not the _main._alp default.
_output.Put((Object)("branch_cd"),(Object)(parent._chosenallpsbranch));
_returnval = "Done";
_cur = new SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery2("SELECT\n  clcustomerdebitorders.*,\n  clcustomers.BankID,\n  clcustomers.Phone1,\n  clcustomers.aNumber,\n  clcustomers.Description,\n  clcustomers.Code,\n  clcustomers.IDNumber,\n  clcustomers.Phone1 AS expr1,\n  clcustomers.Branch,\n  clcustomers.aType,\n  clcustomers.countryofresidence,\n  clcustomers.FirstName,\n  clcustomers.EmployerName,\n  clcustomers.MasterGroup,\n  clcustomers.EmployerContactNumber,\n  clcustomers.Surname\nFROM clcustomerdebitorders\n  INNER JOIN clcustomers\n    ON clcustomerdebitorders.CustomerID = clcustomers.id\nWHERE clcustomerdebitorders.id = ?",_lst);
 if (true) break;

case 10:
//if
this.state = 78;
// If the order row is not found, the flow goes through state 78 to the end without opening a
// session.
if (_cur.NextRow()) {
this.state = 12;
}
if (true) break;

case 12:
this.state = 13;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._openasi(_output)));
this.state = 88;
return;
case 88:
this.state = 13;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 13:
//if
this.state = 77;
// A non-"207" reply to the open call shows reply_str at state 76 and ends.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 15;
}else {
this.state = 76;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//for
this.state = 19;
step25 = 1;
// Copies every key of the open reply into _output; a reply map with no keys gives limit -1 and the
// loop is skipped.
limit25 = (int) (_result.getSize()-1);
_i = (int) (0) ;
this.state = 89;
if (true) break;

case 89:
this.state = 19;
if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 18;
if (true) break;

case 90:
this.state = 89;
_i = ((int)(0 + _i + step25)) ;
if (true) break;

case 18:
this.state = 90;
_output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
 if (true) break;

case 19:
this.state = 20;
// the master group id is bound as a query parameter
anywheresoftware.b4a.objects.collections.List categoryArgs = new anywheresoftware.b4a.objects.collections.List();
categoryArgs.Initialize();
categoryArgs.Add((Object)(_cur.GetString("MasterGroup")));
_emplyerdesc = parent._main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomercategory WHERE id = ?",categoryArgs);
_output.Put((Object)("employer_cd"),(Object)(_emplyerdesc));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._getemployer(_output)));
this.state = 91;
return;
case 91:
this.state = 20;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 20:
//if
this.state = 31;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 31;
 if (true) break;

case 24:
this.state = 25;
_output.Put((Object)("employer_desc"),(Object)(_emplyerdesc));
_output.Put((Object)("tel_no"),(Object)(_cur.GetString("EmployerContactNumber")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._addemployer(_output)));
this.state = 92;
return;
case 92:
this.state = 25;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 25:
//if
this.state = 30;
// A failed employer add does not stop the flow: the client steps still run, and state 43 checks
// the flag afterwards.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 27;
}else 
{this.state = 29;
}if (true) break;

case 27:
this.state = 30;
 if (true) break;

case 29:
this.state = 30;
_allthingsaregood = parent.__c.False;
_failreason = "Could not find the Employer on the ALLPS system";
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
_output.Put((Object)("client_no"),(Object)(_cur.GetString("IDNumber")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._getclient(_output)));
this.state = 93;
return;
case 93:
this.state = 32;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 32:
//if
this.state = 43;
// A client found by ID number is used as it is; only a missing client is added.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
this.state = 43;
 if (true) break;

case 36:
this.state = 37;
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._addclient(_output)));
this.state = 94;
return;
case 94:
this.state = 37;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 37:
//if
this.state = 42;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 39;
}else 
{this.state = 41;
}if (true) break;

case 39:
this.state = 42;
 if (true) break;

case 41:
this.state = 42;
_allthingsaregood = parent.__c.False;
_failreason = "Could not add the Client to the ALLPS system";
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
//if
this.state = 74;
// With every step successful the promissory request is sent; otherwise the session is closed and
// _failreason shown.
if (_allthingsaregood==parent.__c.True) { 
this.state = 45;
}else {
this.state = 67;
}if (true) break;

case 45:
this.state = 46;
_sf = new b4j.example.jstringfunctions();
_sf._initialize(ba);
_laonref = BA.NumberToString(parent._activedo);
 if (true) break;

case 46:
//if
this.state = 49;
if (_sf._len(_laonref)>14) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_laonref = _sf._right(_laonref,(long) (14));
 if (true) break;

case 49:
this.state = 50;
// This request uses its own field names (clientno, acctype, loanrefno and so on) and sends amounts
// in cents. promvalue comes from TotalForContract_s1 and instval from TotalForInstallment_s1, so
// 615 becomes 61500.
_output.Put((Object)("clientno"),(Object)(parent._functions._checknull(_cur.GetString("IDNumber"),"")));
_output.Put((Object)("acctype"),(Object)(parent._functions._returnacounttypeallps(parent._functions._checknull(_cur.GetString("aType"),"Savings"),"realAllps")));
_output.Put((Object)("firstpresdate"),(Object)(parent._functions._formatdateforalps(parent._functions._checknull(_cur.GetString("FirstInstalmentdate"),""))));
_output.Put((Object)("loanrefno"),(Object)(_laonref));
_output.Put((Object)("promvalue"),(Object)(parent._functions._checkint(parent._functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForContract_s1")) * 100),BA.NumberToString(0)),(long) (0))));
_output.Put((Object)("instval"),(Object)(parent._functions._checkint(parent._functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForInstallment_s1")) * 100),BA.NumberToString(0)),(long) (0))));
_output.Put((Object)("repaycycle"),(Object)(parent._functions._returnpaymentfrequencyallps(parent._functions._checknull(_cur.GetString("PaymentFrequency"),""),"realAllps")));
_output.Put((Object)("active"),(Object)(0));
_output.Put((Object)("bankbranchcode"),(Object)(_cur.GetString("Branch")));
_output.Put((Object)("bankaccno"),(Object)(parent._functions._removeallspaces(_cur.GetString("aNumber"))));
_output.Put((Object)("tracking"),(Object)(parent._functions._returntrackingallps((long) (Double.parseDouble(parent._functions._checknull(_cur.GetString("NumberOfTrackingDays"),""))),"realAllps")));
_output.Put((Object)("pmtstream"),(Object)("ACOL"));
_output.Put((Object)("clientfeetype"),(Object)("N"));
_output.Put((Object)("clientfeepercentage"),(Object)(0));
// dateadj is the session weekend rule with "0" put in front of it.
_output.Put((Object)("dateadj"),(Object)("0"+parent._functions._returndateadjustmentruleallps(_cur.GetString("WeekendAdjustment"),"realAllps")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._createpromwithpresenceaedoxml(_output)));
this.state = 95;
return;
case 95:
this.state = 50;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 50:
//select
this.state = 59;
// Each case accepts a code or a status word. There is no no-response case here: any unmatched
// reply goes to state 58 and marks the order Failed.
switch (BA.switchObjectToInt(_result.Get((Object)("reply_cd")),"6016","Rejected","207","Accepted","6020","Not Authorized")) {
case 0: 
case 1:
this.state = 52;
break;
case 2: 
case 3:
this.state = 54;
break;
case 4: 
case 5:
this.state = 56;
break;
default:
this.state = 58;
break;
}
if (true) break;

case 52:
this.state = 59;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Rejected"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was rejected, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 54:
this.state = 59;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// This call returns the mandate id as prom_id. The acceptance update leaves CurrentStatus
// unchanged.
_lst.Add((Object)(_result.Get((Object)("prom_id"))));
_lst.Add((Object)("Accepted"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?,mandatestatus=? WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was Accepted and Authorised! Mandate ID is: "+BA.ObjectToString(_result.Get((Object)("prom_id"))));
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 56:
this.state = 59;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Not Authorized"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was not Authorised, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 58:
this.state = 59;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 59:
this.state = 60;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 96;
return;
case 96:
this.state = 60;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 60:
//if
this.state = 65;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
this.state = 65;
parent.__c.LogImpl("394306507","User loggod out sucseesfully",0);
 if (true) break;

case 64:
this.state = 65;
 if (true) break;

case 65:
this.state = 74;
 if (true) break;

case 67:
this.state = 68;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 97;
return;
case 97:
this.state = 68;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 68:
//if
this.state = 73;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 70;
}else {
this.state = 72;
}if (true) break;

case 70:
this.state = 73;
parent.__c.LogImpl("394306514","User loggod out sucseesfully",0);
 if (true) break;

case 72:
this.state = 73;
 if (true) break;

case 73:
this.state = 74;
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+_failreason);
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 74:
this.state = 77;
 if (true) break;

case 76:
this.state = 77;
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 77:
this.state = 78;
 if (true) break;

case 78:
this.state = 87;
 if (true) break;

case 80:
this.state = 81;
this.catchState = 0;
// Cleanup after any exception: closes the session, logs a "207" close, then logs the exception and
// lets the info form close.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 98;
return;
case 98:
this.state = 81;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 81:
//if
this.state = 86;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 83;
}else {
this.state = 85;
}if (true) break;

case 83:
this.state = 86;
parent.__c.LogImpl("394306535","User loggod out sucseesfully",0);
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 87;
parent.__c.LogImpl("394306539",BA.ObjectToString(parent.__c.LastException(ba)),0);
// The form is allowed to close even though no outcome text was set on this path.
parent._main._fm_info._canclosetheform();
 if (true) break;

case 87:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Starts the web pre-create sub, which records 'PRECREATE' on acceptance.
 */
public void _dodebitordertt3precreatealpsweb() throws Exception{
ResumableSub_DODebitOrderTT3PreCreateAlpsWeb rsub = new ResumableSub_DODebitOrderTT3PreCreateAlpsWeb(this);
rsub.resume(ba, null);
}

    /**
     * Pre-create flow that records 'PRECREATE' on acceptance. It opens a session and ensures the
     * employer and the client exist, editing a found client and adding a missing one. The session
     * is closed right after any setup failure. On success it sends a promissory request with
     * pmt_stream "PREC". Every outcome is written to the order row, including setup failures at
     * state 117.
     */
    public static class ResumableSub_DODebitOrderTT3PreCreateAlpsWeb extends BA.ResumableSub {
public ResumableSub_DODebitOrderTT3PreCreateAlpsWeb(frmcustomeradhocdo parent) {
this.parent = parent;
}
frmcustomeradhocdo parent;
boolean _allthingsaregood = false;
String _failreason = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _output = null;
String _returnval = "";
SQL.ResultSetWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
int _i = 0;
String _emplyerdesc = "";
String _guid = "";
b4j.example.jstringfunctions _sf = null;
String _laonref = "";
int _installamount = 0;
int _maxamount = 0;
int step23;
int limit23;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 137;
this.catchState = 124;
this.state = 3;
if (true) break;

case 3:
//try
this.state = 4;
this.catchState = 124;
// The flag starts True and is cleared by any failed employer add, client edit or client add.
_allthingsaregood = true;
_failreason = "";
_lst = new List();
_lst.Initialize();
// debit order id
_lst.Add((Object)(parent._activedo));
_output = new Map();
_output.Initialize();
_output.Put((Object)("uid"),(Object)(main._alp._uid));
_output.Put((Object)("pwd"),(Object)(main._alp._pwd));
_output.Put((Object)("machine"),(Object)(main._alp._machine));
_output.Put((Object)("user_if"),(Object)(main._alp._user_if));
_output.Put((Object)("integrator"),(Object)(main._alp._integrator));
_output.Put((Object)("product"),(Object)(main._alp._product));
_output.Put((Object)("version"),(Object)(main._alp._version));
_output.Put((Object)("org_cd"),(Object)(main._alp._org_cd));
_output.Put((Object)("branch_cd"),(Object)(main._alp._branch_cd));
_returnval = "Done";
_cur = new SQL.ResultSetWrapper();
_cur = main._sqdb.ExecQuery2("SELECT\n"+"  clcustomerdebitorders.*,\n"+"  clcustomers.BankID,\n"+"  clcustomers.Phone1,\n"+"  clcustomers.aNumber,\n"+"  clcustomers.Description,\n"+"  clcustomers.Code,\n"+"  clcustomers.IDNumber,\n"+"  clcustomers.Phone1 AS expr1,\n"+"  clcustomers.Branch,\n"+"  clcustomers.aType,\n"+"  clcustomers.countryofresidence,\n"+"  clcustomers.FirstName,\n"+"  clcustomers.EmployerName,\n"+"  clcustomers.MasterGroup,\n"+"  clcustomers.EmployerContactNumber,\n"+"  clcustomers.ClientGender,\n"+"  clcustomers.Surname\n"+"FROM clcustomerdebitorders\n"+"  INNER JOIN clcustomers\n"+"    ON clcustomerdebitorders.CustomerID = clcustomers.id\n"+"WHERE clcustomerdebitorders.id = ?",_lst);
if (true) break;

case 4:
//if
this.state = 122;
if (_cur.NextRow()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Resumes at state 138 with the open reply map when the session-open call completes.
Common.WaitFor("complete", ba, this, main._alp._openasi(_output));
this.state = 138;
return;
case 138:
this.state = 7;
_result = (Map) result[0];
if (true) break;

case 7:
//if
this.state = 121;
// A non-"207" open reply goes to state 120, which marks the order Failed and shows reply_str.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 9;
}else {
this.state = 120;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//for
this.state = 13;
step23 = 1;
limit23 = (int) (_result.getSize()-1);
_i = (int) (0) ;
this.state = 139;
if (true) break;

case 139:
this.state = 13;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 12;
if (true) break;

case 140:
this.state = 139;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 12:
this.state = 140;
_output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
if (true) break;

case 13:
this.state = 14;
List categoryArgs = new List();
categoryArgs.Initialize();
categoryArgs.Add((Object)(_cur.GetString("MasterGroup")));
_emplyerdesc = main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomercategory WHERE id = ?",categoryArgs);
_output.Put((Object)("employer_cd"),(Object)(_emplyerdesc));
Common.WaitFor("complete", ba, this, main._alp._getemployer(_output));
this.state = 141;
return;
case 141:
this.state = 14;
_result = (Map) result[0];
if (true) break;

case 14:
//if
this.state = 37;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 37;
 if (true) break;

case 18:
this.state = 19;
_output.Put((Object)("employer_desc"),(Object)(_emplyerdesc));
_output.Put((Object)("tel_no"),(Object)(_cur.GetString("EmployerContactNumber")));
Common.WaitFor("complete", ba, this, main._alp._addemployer(_output));
this.state = 142;
return;
case 142:
this.state = 19;
_result = (Map) result[0];
if (true) break;

case 19:
//if
this.state = 36;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 36;
 if (true) break;

case 23:
// Failure clears _allthingsaregood and closes the session; case 117 then records the failure with
// _failreason.
this.state = 24;
_allthingsaregood = false;
_failreason = "Could not find the Employer on the ALLPS system";
// Closes the session right after the failure. The close result is only logged, and the flow goes
// through state 35 to 117, which marks the order Failed.
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 143;
return;
case 143:
this.state = 24;
_result = (Map) result[0];
if (true) break;

case 24:
//try
this.state = 35;
this.catchState = 34;
this.state = 26;
if (true) break;

case 26:
this.state = 27;
this.catchState = 34;
if (true) break;

case 27:
//if
this.state = 32;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
Common.LogImpl("394240850","User loggod out sucseesfully",0);
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 35;
 if (true) break;

case 34:
this.state = 35;
// The handler sets catchState back to 124, so later errors reach the outer handler again.
this.catchState = 124;
Common.LogImpl("394240855",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 35:
this.state = 117;
this.catchState = 124;
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
this.state = 38;
_output.Put((Object)("client_no"),(Object)(_cur.GetString("IDNumber")));
Common.WaitFor("complete", ba, this, main._alp._getclient(_output));
this.state = 144;
return;
case 144:
this.state = 38;
_result = (Map) result[0];
if (true) break;

case 38:
//if
this.state = 79;
// A "207" means the client exists and is edited using its guid; any other reply adds the client at
// state 60.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 40;
}else {
this.state = 60;
}if (true) break;

case 40:
this.state = 41;
// obtain the guid
_guid = BA.ObjectToString(_result.Get((Object)("guid")));
// The guid is kept in _output so it survives the Clear in state 81.
_output.Put((Object)("guid"),(Object)(_guid));
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
Common.WaitFor("complete", ba, this, main._alp._editclient(_output));
this.state = 145;
return;
case 145:
this.state = 41;
_result = (Map) result[0];
if (true) break;

case 41:
//if
this.state = 58;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 58;
 if (true) break;

case 45:
this.state = 46;
// A failed edit closes the session at once and goes to state 117 to record the failure.
_allthingsaregood = false;
_failreason = "Could not update the Client to the ALLPS system";
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 146;
return;
case 146:
this.state = 46;
_result = (Map) result[0];
if (true) break;

case 46:
//try
this.state = 57;
this.catchState = 56;
this.state = 48;
if (true) break;

case 48:
this.state = 49;
this.catchState = 56;
if (true) break;

case 49:
//if
this.state = 54;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
Common.LogImpl("394240886","User loggod out sucseesfully",0);
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 57;
 if (true) break;

case 56:
this.state = 57;
this.catchState = 124;
Common.LogImpl("394240891",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 57:
this.state = 58;
this.catchState = 124;
 if (true) break;

case 58:
this.state = 79;
 if (true) break;

case 60:
this.state = 61;
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
Common.WaitFor("complete", ba, this, main._alp._addclient(_output));
this.state = 147;
return;
case 147:
this.state = 61;
_result = (Map) result[0];
if (true) break;

case 61:
//if
this.state = 78;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 63;
}else {
this.state = 65;
}if (true) break;

case 63:
this.state = 78;
 if (true) break;

case 65:
this.state = 66;
// A failed add closes the session in the same way, with its own message, before going to state
// 117.
_allthingsaregood = false;
_failreason = "Could not add the Client to the ALLPS system";
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 148;
return;
case 148:
this.state = 66;
_result = (Map) result[0];
if (true) break;

case 66:
//try
this.state = 77;
this.catchState = 76;
this.state = 68;
if (true) break;

case 68:
this.state = 69;
this.catchState = 76;
if (true) break;

case 69:
//if
this.state = 74;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 71;
}else {
this.state = 73;
}if (true) break;

case 71:
this.state = 74;
Common.LogImpl("394240913","User loggod out sucseesfully",0);
 if (true) break;

case 73:
this.state = 74;
 if (true) break;

case 74:
this.state = 77;
 if (true) break;

case 76:
this.state = 77;
this.catchState = 124;
Common.LogImpl("394240918",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 77:
this.state = 78;
this.catchState = 124;
 if (true) break;

case 78:
this.state = 79;
 if (true) break;

case 79:
//if
this.state = 118;
// The flag is still True only if every employer and client step succeeded.
if (_allthingsaregood) { 
this.state = 81;
}else {
this.state = 111;
}if (true) break;

case 81:
this.state = 82;
_sf = new jstringfunctions();
_sf._initialize(ba);
_laonref = BA.NumberToString(parent._activedo);
// Keeps the guid from the client step and drops every other key before adding the promissory
// fields.
_guid = BA.ObjectToString(_output.Get((Object)("guid")));
_output.Clear();
_output.Put((Object)("guid"),(Object)(_guid));
_output.Put((Object)("machine"),(Object)(main._alp._machine));
_output.Put((Object)("loan_ref_no"),(Object)(_laonref));
_output.Put((Object)("first_dt"),(Object)(functions._formatdateforalps(functions._checknull(_cur.GetString("FirstInstalmentdate"),""))));
// amounts are sent in cents
_output.Put((Object)("inst_amt"),(Object)(functions._checkint(functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForInstallment_s1"))*100.0),BA.NumberToString(0)),(long) (0))));
_output.Put((Object)("frequency"),(Object)(functions._returnpaymentfrequencyallps(functions._checknull(_cur.GetString("PaymentFrequency"),""),"realAllps")));
_output.Put((Object)("client_no"),(Object)(functions._checknull(_cur.GetString("IDNumber"),"")));
_output.Put((Object)("date_adj"),(Object)(functions._returndateadjustmentruleallps(_cur.GetString("WeekendAdjustment"),"realAllps")));
_output.Put((Object)("track_cd"),(Object)(functions._returntrackingallps((long) (Double.parseDouble(functions._checknull(_cur.GetString("NumberOfTrackingDays"),""))),"realAllps")));
_output.Put((Object)("status"),(Object)(0));
_output.Put((Object)("account_type"),(Object)(functions._returnacounttypeallps(functions._checknull(_cur.GetString("aType"),"Savings"),"realAllps")));
_output.Put((Object)("bank_acc_no"),(Object)(functions._removeallspaces(_cur.GetString("aNumber"))));
_output.Put((Object)("bank_branch_cd"),(Object)(_cur.GetString("Branch")));
// "PREC" is what sets this request apart from the real-time one, which sends "ACOL".
_output.Put((Object)("pmt_stream"),(Object)("PREC"));
if (true) break;

case 82:
//if
this.state = 87;
if ((parent._typeofdo).equals("Inteconn")) { 
this.state = 84;
}else {
this.state = 86;
}if (true) break;

case 84:
this.state = 87;
_output.Put((Object)("total_amt"),(Object)(0));
// Recomputed from the cursor rather than reused from inst_amt; the value is the same. 20050 cents
// gives a maximum of 30075.
_installamount = (int) (functions._checkint(functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForInstallment_s1"))*100.0),BA.NumberToString(0)),(long) (0)));
// the instalment may rise by up to half its amount
_maxamount = (int) (_installamount+(_installamount*0.5));
_output.Put((Object)("max_inst_amt"),(Object)(_maxamount));
// every week
_output.Put((Object)("inst_adj_freq"),(Object)(7));
// fixed at 100%
_output.Put((Object)("inst_adj_rate"),(Object)(100));
_output.Put((Object)("allow_max_inst"),(Object)("T"));
 if (true) break;

case 86:
this.state = 87;
_output.Put((Object)("total_amt"),(Object)(functions._checkint(functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForContract_s1"))*100.0),BA.NumberToString(0)),(long) (0))));
 if (true) break;

case 87:
this.state = 88;
// Nothing after this point reads the order cursor, so it is closed before the request is sent.
_cur.Close();
Common.WaitFor("complete", ba, this, main._alp._createpromissory(_output));
this.state = 149;
return;
case 149:
this.state = 88;
_result = (Map) result[0];
if (true) break;

case 88:
//if
this.state = 103;
// Only a "207" reply enters the select below; any other reply, including a status word, is
// recorded as Failed at state 102.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 90;
}else {
this.state = 102;
}if (true) break;

case 90:
this.state = 91;
if (true) break;

case 91:
//select
this.state = 100;
switch (BA.switchObjectToInt(_result.Get((Object)("reply_cd")),"6016","Rejected","207","Accepted","6020","Not Authorized")) {
case 0: 
case 1: 
this.state = 93;
break;
case 2: 
case 3: 
this.state = 95;
break;
case 4: 
case 5: 
this.state = 97;
break;
default: 
this.state = 99;
break;
}
if (true) break;

case 93:
this.state = 100;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Rejected"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate was rejected, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 95:
this.state = 100;
_lst = new List();
_lst.Initialize();
_lst.Add(_result.Get((Object)("promissory_id")));
_lst.Add((Object)("Accepted"));
_lst.Add((Object)(parent._activedo));
// Acceptance stores the promissory id as mandateid and sets CurrentStatus 'PRECREATE'. The message
// also shows _laonref, the order id the request was sent under.
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?, mandatestatus=?, CurrentStatus = 'PRECREATE' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate was Created and set to PRECREATE! Mandate ID is: "+BA.ObjectToString(_result.Get((Object)("promissory_id")))+"\n"+"Our reference Code is: "+_laonref);
main._fm_info._updatecolor("Green");
main._fm_info._canclosetheform();
 if (true) break;

case 97:
this.state = 100;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Not Authorized"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate was not Authorised, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 99:
this.state = 100;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 100:
this.state = 103;
 if (true) break;

case 102:
this.state = 103;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 103:
this.state = 104;
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 150;
return;
case 150:
this.state = 104;
_result = (Map) result[0];
if (true) break;

case 104:
//if
this.state = 109;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 106;
}else {
this.state = 108;
}if (true) break;

case 106:
this.state = 109;
Common.LogImpl("394241024","User loggod out sucseesfully",0);
 if (true) break;

case 108:
this.state = 109;
 if (true) break;

case 109:
this.state = 118;
 if (true) break;

case 111:
this.state = 112;
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 151;
return;
case 151:
this.state = 112;
_result = (Map) result[0];
if (true) break;

case 112:
//if
this.state = 117;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 114;
}else {
this.state = 116;
}if (true) break;

case 114:
this.state = 117;
Common.LogImpl("394241032","User loggod out sucseesfully",0);
 if (true) break;

case 116:
this.state = 117;
 if (true) break;

case 117:
this.state = 118;
// Setup failures mark the order Failed too, unlike the real-time session sub, which only shows the
// reason.
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate has failed, reason: "+_failreason);
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 118:
this.state = 121;
 if (true) break;

// The session open itself failed, so no close is attempted here.
case 120:
this.state = 121;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 121:
this.state = 122;
 if (true) break;

case 122:
this.state = 137;
if (true) break;

case 124:
//catch
this.state = 125;
// The handler first sets catchState 0, then a nested handler at 135 guards the close, so a failing
// close is logged and does not escape.
this.catchState = 0;
if (true) break;

case 125:
//try
this.state = 136;
this.catchState = 135;
this.state = 127;
if (true) break;

case 127:
this.state = 128;
this.catchState = 135;
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 152;
return;
case 152:
this.state = 128;
_result = (Map) result[0];
if (true) break;

case 128:
//if
this.state = 133;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 130;
}else {
this.state = 132;
}if (true) break;

case 130:
this.state = 133;
Common.LogImpl("394241062","User loggod out sucseesfully",0);
 if (true) break;

case 132:
this.state = 133;
// A close reply other than "207" is logged in full.
Common.LogImpl("394241064",BA.ObjectToString(_result),0);
 if (true) break;

case 133:
this.state = 136;
 if (true) break;

case 135:
this.state = 136;
this.catchState = 0;
Common.LogImpl("394241067",BA.ObjectToString(Common.LastException(ba)),0);
main._fm_info._canclosetheform();
 if (true) break;

case 136:
this.state = 137;
this.catchState = 0;
 if (true) break;

case 137:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
            } catch (Exception e) {
                // An exception with no active handler leaves resume; otherwise the state moves to
                // the handler and LastException is set.
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}

    /**
     * Starts the JSON pre-create sub, which runs until the HTTP Wait For and then returns here.
     */
    public void _dodebitordertt3precreatenupay() throws Exception {
        new ResumableSub_DODebitOrderTT3PreCreateNupay(this).resume(ba, null);
    }

    // Registers the active debit order as a DebiCheck mandate with Nupay and stores the outcome.
    public static class ResumableSub_DODebitOrderTT3PreCreateNupay extends BA.ResumableSub {
        frmcustomeradhocdo parent;

        public ResumableSub_DODebitOrderTT3PreCreateNupay(frmcustomeradhocdo parent) {
            this.parent = parent;
        }

        long _clientid = 0L;
        b4xformatter _formatter = null;
        b4xformatter._b4xformatdata _defaultformat = null;
        List _lst = null;
        SQL.ResultSetWrapper _curi = null;
        SQL.ResultSetWrapper _adminrc = null;
        String _auth = "";
        String _cardaccep = "";
        String _psw = "";
        String _totinstall = "";
        String _requestbody = "";
        httpjob _j = null;
        JSONParser _parser = null;
        Map _root = null;
        String _status = "";
        String _referencenumber = "";
        List _errormessagel = null;
        Map _colerrormessage = null;
        String _errorsource = "";
        String _errorcode = "";
        String _errormessage = "";
        String _date = "";
        String _resultcode = "";
        BA.IterableList group51;
        int index51;
        int groupLen51;
        BA.IterableList group77;
        int index77;
        int groupLen77;
        BA.IterableList group93;
        int index93;
        int groupLen93;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // This resume has no try/catch, so any exception, such as a null column passed to
            // parseDouble, leaves resume and reaches the caller.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _clientid = parent._csscustomerid;
                            _formatter = new b4xformatter();
                            _formatter._initialize(ba);
                            _defaultformat = _formatter._getdefaultformat();
                            _defaultformat.MaximumFractions = 2;
                            _defaultformat.MinimumFractions = 2;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(parent._activedo);
                            _curi = new SQL.ResultSetWrapper();
                            // The single parameter is the active order id; the customer columns
                            // come from the inner join on CustomerID.
                            _curi = main._sqdb.ExecQuery2("SELECT clcustomerdebitorders.*,BankID,Phone1,aNumber,Description, clcustomers.Code, clcustomers.IDNumber, clcustomers.Phone1,clcustomers.Branch, clcustomers.aType,clcustomers.countryofresidence,clcustomers.FirstName,clcustomers.emailaddress FROM clcustomerdebitorders INNER JOIN clcustomers ON clcustomerdebitorders.CustomerID = clcustomers.id WHERE clcustomerdebitorders.id = ?",
                                    _lst);
                            continue;
                        }
                    case 1:
                        state = 45;
                        // If the order row is not found, the flow goes to state 45, which still
                        // closes the cursor and sends the current info text on.
                        if (_curi.NextRow()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        {
                            state = 4;
                            _adminrc = new SQL.ResultSetWrapper();
                            // The login comes from the admin profile linked through adminProfile
                            // on the order.
                            _adminrc = main._sqdb.ExecQuery2("\n\t\tSELECT\n\t\t  clfuneralpolicyadminprofiles.cardacceptordebi,\n\t\t  clfuneralpolicyadminprofiles.userpswdebi,\n\t\t  clfuneralpolicyadminprofiles.useriddebi,\n\t\t  clfuneralpolicyadminprofiles.passwordnado,\n\t\t  clfuneralpolicyadminprofiles.usernamenado,\n\t\t  clfuneralpolicyadminprofiles.merchant_numbernado,\n\t\t  clfuneralpolicyadminprofiles.cardAcceptoravs,\n\t\t  clfuneralpolicyadminprofiles.passwordavs,\n\t\t  clfuneralpolicyadminprofiles.user_idavs,\n\t\t  clfuneralpolicyadminprofiles.neadoprovider,\n\t\t  clfuneralpolicyadminprofiles.avsprovider,\n\t\t  clfuneralpolicyadminprofiles.debicheckprovider\n\t\tFROM clcustomerdebitorders\n\t\t  INNER JOIN clfuneralpolicyadminprofiles\n\t\t    ON clcustomerdebitorders.adminProfile = clfuneralpolicyadminprofiles.id\n\t\tWHERE clcustomerdebitorders.id = ?",
                                    _lst);
                            _auth = "";
                            _cardaccep = "";
                            _psw = "";
                            continue;
                        }
                    case 4:
                        state = 7;
                        if (_adminrc.NextRow()) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _auth = _adminrc.GetString("useriddebi") + ":" + _adminrc.GetString("userpswdebi");
                        _cardaccep = _adminrc.GetString("cardacceptordebi");
                        _psw = _adminrc.GetString("userpswdebi");
                        continue;
                    case 7:
                        {
                            // Without complete login details the mandate cannot be sent.
                            state = 14;
                            _adminrc.Close();
                            // All three must be present: a non-empty password, a non-empty card
                            // acceptor and an auth pair other than ":". Then state 14 builds the
                            // request; otherwise states 9 to 13 report the missing login and
                            // return.
                            if (!functions._checknull(_psw, "").equals("")) {
                                if (!functions._checknull(_cardaccep, "").equals("") && !_auth.equals(":")) {
                                    continue;
                                }
                            }
                            state = 9;
                            continue;
                        }
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        {
                            state = 13;
                            if (!main._fm_info.IsInitialized()) {
                                state = 12;
                            }
                            continue;
                        }
                    case 12:
                        {
                            state = 13;
                            main._fm_info._initialize(ba, main._mainform);
                            continue;
                        }
                    case 13:
                        {
                            state = 14;
                            main._fm_info._show("We cannot process the Debit Order if the policy does not have log in detail set up for Nupay. Please set up the funeral policy admin profile correctly to use this option.",
                                    180L);
                            main._fm_info._updatecolor("Red");
                            main._fm_info._canclosetheform();
                            _curi.Close();
                            // Returns without reaching state 45, so no HTTP job is made and
                            // nothing is sent on.
                            return;
                        }
                    case 14:
                        {
                            state = 15;
                            // The formatter gives two decimals, and commas are stripped next, so
                            // 1500.5 is sent as 1500.50.
                            _totinstall = _formatter._format(Double.parseDouble(functions._checknull(_curi.GetString("TotalForInstallment_s1"),
                                    BA.NumberToString(0))));
                            _totinstall = _totinstall.replace(",", "");
                            String cardAcceptor = Common.SmartStringFormatter("", _cardaccep);
                            String instructedAgent = Common.SmartStringFormatter("",
                                    functions._returnnupayinstructedagent(functions._checknull(_curi.GetString("bankid"),
                                    "210010")));
                            String clientReference = Common.SmartStringFormatter("",
                                    functions._checknull(_curi.GetString("Code"), ""));
                            String contractReference = Common.SmartStringFormatter("",
                                    _curi.GetString("Ref_s1") + "_" + BA.NumberToString(parent._activedo));
                            // The mapping helpers are called in "pre" mode here, where the
                            // real-time JSON request uses "real".
                            String trackingIndicator = Common.SmartStringFormatter("",
                                    functions._returntracking((long) Double.parseDouble(functions._checknull(_curi.GetString("NumberOfTrackingDays"),
                                    "")), "pre"));
                            // A null TotalInstallments is sent as "9999".
                            String instalmentOccurrence = Common.SmartStringFormatter("",
                                    functions._checknull(_curi.GetString("TotalInstallments"), "9999"));
                            String frequency = Common.SmartStringFormatter("",
                                    functions._returnpaymentfrequency(functions._checknull(_curi.GetString("PaymentFrequency"),
                                    ""), "pre"));
                            String frequencyRule = Common.SmartStringFormatter("",
                                    functions._returncolectionrule(functions._checknull(_curi.GetString("PaymentFrequency"),
                                    ""), _curi.GetString("FirstInstalmentdate")));
                            // The instalment and the maximum collection amount are sent as the
                            // same formatted total.
                            String instalmentAmount = Common.SmartStringFormatter("", _totinstall);
                            String maxCollectionAmount = Common.SmartStringFormatter("", _totinstall);
                            String debtorAccountName = Common.SmartStringFormatter("", _curi.GetString("Description"));
                            String debtorAccountType = Common.SmartStringFormatter("",
                                    functions._returnacounttype(functions._checknull(_curi.GetString("aType"),
                                    "Savings"), "pre"));
                            String debtorIdType = Common.SmartStringFormatter("",
                                    functions._returnidtype(_curi.GetString("countryofresidence"), "pre"));
                            String debtorIdNumber = Common.SmartStringFormatter("",
                                    functions._checknull(_curi.GetString("IDNumber"), ""));
                            String debtorAccountNumber = Common.SmartStringFormatter("",
                                    functions._removeallspaces(_curi.GetString("aNumber")));
                            String debtorBranchNumber = Common.SmartStringFormatter("", _curi.GetString("Branch"));
                            String startDate = Common.SmartStringFormatter("",
                                    functions._onlydate(functions._checknull(_curi.GetString("FirstInstalmentdate"), "")));
                            // Encoded once and kept in a local, so the disk copy below can remove
                            // exactly this text from the body.
                            String encodedAuth = Common.SmartStringFormatter("", parent._base64encode(_auth));
                            // Fields this flow has no value for are sent as empty strings;
                            // first_collection_date is blank and load_active is "0".
                            _requestbody = "{\n\t\t\"card_acceptor\":\"" + cardAcceptor + "\",\n\t\t\"instructed_agent\":\"" + instructedAgent
                                    + "\",\n\t\t\"client_reference\":\"" + clientReference + "\",\n\t\t\"contract_reference\":\""
                                    + contractReference + "\",\n\t\t\"tracking_indicator\":\"" + trackingIndicator
                                    + "\",\n\t\t\"instalment_occurrence\":\"" + instalmentOccurrence + "\",\n\t\t\"frequency\":\"" + frequency
                                    + "\",\n\t\t\"frequency_rule\":\"" + frequencyRule
                                    + "\",\n\t\t\"first_collection_date\":\"\",\n\t\t\"instalment_amount\":\"" + instalmentAmount
                                    + "\",\n\t\t\"max_collection_amount\":\"" + maxCollectionAmount
                                    + "\",\n\t\t\"entry_class\":\"0033\",\n\t\t\"debtor_account_name\": \"" + debtorAccountName
                                    + "\",\n\t\t\"debtor_account_type\":\"" + debtorAccountType + "\",\n\t\t\"debtor_id_type\":\""
                                    + debtorIdType + "\",\n\t\t\"debtor_id_number\": \"" + debtorIdNumber
                                    + "\",\n\t\t\"debtor_account_number\":\"" + debtorAccountNumber
                                    + "\",\n\t\t\"debtor_bank_branch_number\":\"" + debtorBranchNumber
                                    + "\",\n\t\t\"ultimate_debtor_name\": \"\",\n\t\t\"debtor_telephone_details\":\"\",\n\t\t\"debtor_email_address\":\"\",\n\t\t\"date_adjustment_rule_indicator\":\"Y\",\n\t\t\"adjustment_category\":\"N\",\n\t\t\"adjustment_rate\":\"\",\n\t\t\"adjustment_amount\":\"\",\n\t\t\"first_collection_amount\":\"\",\n\t\t\"debit_value_type\":\"FIXED\",\n\t\t\"start_date\":\""
                                    + startDate + "\",\n\t\t\"auth\":\""
                                    + encodedAuth
                                    + "\",\n\t\t\"load_active\":\"0\"\n\t\t}";
                            // The request copy on disk leaves out the encoded credentials.
                            File.WriteString(File.getDirApp() + parent._downloadfolder, "c.txt", _requestbody.replace(encodedAuth, ""));
                            _j = new httpjob();
                            _j._initialize(ba, "send object", parent);
                            // Resumes at state 46, which stores the finished job and moves on to
                            // state 15.
                            _j._poststring("https://btm.nupay.co.za/wsDebiCheck/insert_manin", _requestbody);
                            _j._getrequest().SetContentType("application/json");
                            // Content type and timeout are set after _poststring; the job is
                            // submitted only once this code returns.
                            _j._getrequest().setTimeout(130000);
                            Common.WaitFor("jobdone", ba, this, _j);
                            state = 46;
                            return;
                        }
                    case 15:
                        state = 44;
                        // A failed job goes to state 43, which logs the reply and saves it.
                        if (_j._success) {
                            state = 17;
                            continue;
                        }
                        state = 43;
                        continue;
                    case 17:
                        {
                            state = 18;
                            _parser = new JSONParser();
                            _parser.Initialize(_j._getstring());
                            // The parser and the saved copy both use _getstring, so result.txt
                            // holds exactly the text that is parsed.
                            File.WriteString(File.getDirApp() + parent._downloadfolder, "result.txt", _j._getstring());
                            _root = new Map();
                            _root = _parser.NextObject();
                            // Lower-case "status" and "reference_no" are read here; reference_no
                            // becomes mandateid on success.
                            _status = BA.ObjectToString(_root.Get("status"));
                            _referencenumber = BA.ObjectToString(_root.Get("reference_no"));
                            continue;
                        }
                    case 18:
                        state = 41;
                        // Besides the three status words, "900000" is the one value that stores
                        // reference_no as the mandate id. Rejected and Not Authorized set
                        // CurrentStatus 'Rejected'; Failed and anything unmatched set 'Failed'.
                        switch (BA.switchObjectToInt(_status, "Rejected", "900000", "Failed", "Not Authorized")) {
                            case 0:
                                state = 20;
                                continue;
                            case 1:
                                state = 26;
                                continue;
                            case 2:
                                state = 28;
                                continue;
                            case 3:
                                state = 34;
                                continue;
                            default:
                                state = 40;
                                continue;
                        }
                    case 20:
                        state = 21;
                        _errormessagel = new List();
                        _errormessagel = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _root.Get("ErrorMessage"));
                        continue;
                    case 21:
                        state = 24;
                        _colerrormessage = new Map();
                        group51 = _errormessagel;
                        index51 = 0;
                        groupLen51 = group51.getSize();
                        state = 47;
                        continue;
                    case 23:
                        state = 48;
                        _errorsource = BA.ObjectToString(_colerrormessage.Get("ErrorSource"));
                        _errorcode = BA.ObjectToString(_colerrormessage.Get("ErrorCode"));
                        _errormessage = BA.ObjectToString(_colerrormessage.Get("ErrorMessage"));
                        _date = BA.ObjectToString(_colerrormessage.Get("Date"));
                        continue;
                    case 24:
                        {
                            state = 41;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(_status);
                            _lst.Add(parent._activedo);
                            main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",
                                    _lst);
                            main._fm_info._updatetext("The Mandate was rejected, reason: " + _errormessage);
                            main._fm_info._updatecolor("Red");
                            main._fm_info._canclosetheform();
                            continue;
                        }
                    case 26:
                        {
                            state = 41;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(_referencenumber);
                            _lst.Add(_status);
                            _lst.Add(parent._activedo);
                            // On success the status itself is written as mandatestatus, and
                            // CurrentStatus keeps the value set when the row was inserted.
                            main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?,mandatestatus=? WHERE id=?;",
                                    _lst);
                            main._fm_info._updatetext("The Mandate was Accepted and Authorised! Mandate ID is: "
                                    + _referencenumber);
                            main._fm_info._updatecolor("Green");
                            main._fm_info._canclosetheform();
                            continue;
                        }
                    case 28:
                        state = 29;
                        _errormessagel = new List();
                        _errormessagel = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _root.Get("ErrorMessage"));
                        continue;
                    case 29:
                        state = 32;
                        _colerrormessage = new Map();
                        group77 = _errormessagel;
                        index77 = 0;
                        groupLen77 = group77.getSize();
                        state = 49;
                        continue;
                    case 31:
                        state = 50;
                        _errorsource = BA.ObjectToString(_colerrormessage.Get("ErrorSource"));
                        _errorcode = BA.ObjectToString(_colerrormessage.Get("ErrorCode"));
                        _errormessage = BA.ObjectToString(_colerrormessage.Get("ErrorMessage"));
                        _date = BA.ObjectToString(_colerrormessage.Get("Date"));
                        continue;
                    case 32:
                        {
                            state = 41;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(_status);
                            _lst.Add(parent._activedo);
                            main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",
                                    _lst);
                            main._fm_info._updatetext("The Mandate has failed, reason: " + _errormessage);
                            main._fm_info._updatecolor("Red");
                            main._fm_info._canclosetheform();
                            continue;
                        }
                    case 34:
                        state = 35;
                        _errormessagel = new List();
                        _errormessagel = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _root.Get("ErrorMessage"));
                        continue;
                    case 35:
                        state = 38;
                        _colerrormessage = new Map();
                        group93 = _errormessagel;
                        index93 = 0;
                        groupLen93 = group93.getSize();
                        state = 51;
                        continue;
                    case 37:
                        state = 52;
                        _errorsource = BA.ObjectToString(_colerrormessage.Get("ErrorSource"));
                        _errorcode = BA.ObjectToString(_colerrormessage.Get("ErrorCode"));
                        _errormessage = BA.ObjectToString(_colerrormessage.Get("ErrorMessage"));
                        _date = BA.ObjectToString(_colerrormessage.Get("Date"));
                        continue;
                    case 38:
                        {
                            state = 41;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(_status);
                            _lst.Add(parent._activedo);
                            main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",
                                    _lst);
                            main._fm_info._updatetext("The Mandate was not Authorised, reason: " + _errormessage);
                            main._fm_info._updatecolor("Red");
                            main._fm_info._canclosetheform();
                            continue;
                        }
                    case 40:
                        {
                            state = 41;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(_status);
                            _lst.Add(parent._activedo);
                            main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",
                                    _lst);
                            main._fm_info._updatetext("The Mandate has return Status: " + _status);
                            main._fm_info._updatecolor("Red");
                            main._fm_info._canclosetheform();
                            continue;
                        }
                    case 41:
                        state = 44;
                        // Reached after every parsed reply, whatever its status, before the job is
                        // released.
                        _resultcode = BA.ObjectToString(_root.Get("ResultCode"));
                        _date = BA.ObjectToString(_root.Get("Date"));
                        continue;
                    case 43:
                        {
                            state = 44;
                            // Logs the reply of the failed job and saves it over result.txt.
                            Common.LogImpl("394372091", _j._getstring(), 0);
                            File.WriteString(File.getDirApp() + parent._downloadfolder, "result.txt", _j._getstring());
                            continue;
                        }
                    case 44:
                        {
                            state = 45;
                            // Releases the job after both the success and the failure path.
                            _j._release();
                            continue;
                        }
                    case 45:
                        {
                            state = -1;
                            _curi.Close();
                            String activeDoText = BA.NumberToString(parent._activedo);
                            String infoText = main._fm_info._gettext();
                            // Sent labelled "Register tt3", with the info text and the customer's
                            // ID number.
                            functions._sendmetheresultsofthecall(activeDoText, "Register tt3", infoText,
                                    main._sqdb.ExecQuerySingleResult("select IDNumber from clcustomers where id="
                                    + BA.NumberToString(parent._csscustomerid)));
                            continue;
                        }
                    case 46:
                        state = 15;
                        // os[0] holds the job the Wait For "jobdone" was waiting for.
                        _j = (httpjob) os[0];
                        continue;
                    case 47:
                        state = 24;
                        // The three error loops have the same shape; the last entry read sets the
                        // message shown.
                        if (index51 < groupLen51) {
                            state = 23;
                            _colerrormessage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) group51.Get(index51));
                        }
                        continue;
                    case 48:
                        state = 47;
                        index51++;
                        continue;
                    case 49:
                        state = 32;
                        if (index77 < groupLen77) {
                            state = 31;
                            _colerrormessage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) group77.Get(index77));
                        }
                        continue;
                    case 50:
                        state = 49;
                        index77++;
                        continue;
                    case 51:
                        state = 38;
                        if (index93 < groupLen93) {
                            state = 37;
                            _colerrormessage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) group93.Get(index93));
                        }
                        continue;
                    case 52:
                        state = 51;
                        index93++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the payment link sub with the typed amount text.
     */
    public void _dopaymentlink(String s) throws Exception {
        new ResumableSub_DOPaymentLink(this, s).resume(ba, null);
    }
/**
 * Starts the USSD sub; it runs until its Wait For and then returns to _btncreatedo_click.
 */
public  void _doussd(String _amount) throws Exception{
ResumableSub_DOUSSD rsub = new ResumableSub_DOUSSD(this,_amount);
rsub.resume(ba, null);
}
// Starts a USSD payment for the customer and opens the USSD wizard when a token comes back.
public static class ResumableSub_DOUSSD extends BA.ResumableSub {
public ResumableSub_DOUSSD(b4ja.example.frmcustomeradhocdo parent,String _amount) {
this.parent = parent;
this._amount = _amount;
}
b4ja.example.frmcustomeradhocdo parent;
String _amount;
/**
 * Helper whose _ussdinitialisation call is awaited below.
 */
b4ja.example.mdcallpay _ussd = null;
String _warning = "";

String _phonenumber = "";
anywheresoftware.b4a.objects.collections.Map _results = null;
b4ja.example.frmussdwizard _wizard = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ussd = new b4ja.example.mdcallpay();
_ussd._initialize(ba);
_warning = "";
if (true) break;

case 1:
this.state = 4;
// A non-numeric amount makes parseDouble throw before the first Wait For, so the try in
// _btncreatedo_click catches and logs it.
if (Double.parseDouble(_amount)<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// An amount below 1, including 0 and negatives, sets the first warning line; the phone check
// appends to it.
_warning = "Please enter an amount for the transaction";
 if (true) break;

case 4:
this.state = 5;
;
// The phone comes from clcustomers.phone1, passed through _checknull with "" as the fallback.
_phonenumber = parent._functions._checknull(parent._main._sqdb.ExecQuerySingleResult("SELECT phone1 FROM clcustomers where id = "+BA.NumberToString(parent._csscustomerid)),"");
if (true) break;

case 5:
// a cellphone number has ten digits
this.state = 8;
// The number must be exactly 10 characters long; a 12-character number with a country prefix is
// refused.
if (_phonenumber.length()!=10) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_warning = _warning+"\n"+"Please provide a cellphone number for the clients information!";
 if (true) break;

case 8:
this.state = 9;
;
if (true) break;

case 9:
this.state = 24;
// Both checks run first, so the dialog can list both problems, each on its own line.
if (_warning.length()==0) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
// The order id is passed as the reference. Resumes at state 25 with the result map.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _ussd._ussdinitialisation(_amount,_phonenumber,BA.NumberToString(parent._activedo)));
this.state = 25;
return;
case 25:
// resumed with the result map of the USSD initialisation
this.state = 12;
_results = (anywheresoftware.b4a.objects.collections.Map) result[0];
;
if (true) break;

case 12:
this.state = 21;
// A wsToken in the reply opens the USSD wizard with it and wsUrl. Without one, the reply's message
// or a generic text is shown.
if (_results.ContainsKey((Object)("wsToken"))) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 21;
_wizard = new b4ja.example.frmussdwizard();
// The wizard is owned by the main form, not by this form.
_wizard._initialize(ba,parent._main._mainform,BA.ObjectToString(_results.Get((Object)("wsToken"))),BA.ObjectToString(_results.Get((Object)("wsUrl"))));
_wizard._show();
 if (true) break;

case 16:
this.state = 17;
;
if (true) break;

case 17:
this.state = 20;
if (_results.ContainsKey((Object)("message"))) { 
this.state = 19;
}else {
this.state = 20;
}if (true) break;

case 19:
this.state = 21;
parent._msgbox(BA.ObjectToString(_results.Get((Object)("message"))),"Error");
 if (true) break;

case 20:
this.state = 21;
parent._msgbox("Something went wrong with the cards Initialisation","Error");
 if (true) break;

case 21:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 24;
parent._msgbox(_warning,"Error!");
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
// Sends the customer a payment link by SMS.
public static class ResumableSub_DOPaymentLink extends BA.ResumableSub {
/**
 * Sends a payment link by SMS for the typed amount and reports the result in a dialog.
 */
public ResumableSub_DOPaymentLink(b4ja.example.frmcustomeradhocdo parent,String _amount) {
this.parent = parent;
this._amount = _amount;
}
b4ja.example.frmcustomeradhocdo parent;
String _amount;
String _warning = "";

String _phonenumber = "";
b4ja.example.mdcallpay _expresspay = null;
String _sendovertype = "";
anywheresoftware.b4a.objects.collections.Map _results = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_warning = "";
// The phone comes from clcustomers.phone1, passed through _checknull with "" as the fallback.
_phonenumber = parent._functions._checknull(parent._main._sqdb.ExecQuerySingleResult("SELECT phone1 FROM clcustomers where id = "+BA.NumberToString(parent._csscustomerid)),"");
if (true) break;

case 1:
// a cellphone number has ten digits
this.state = 4;
if (_phonenumber.length()!=10) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_warning = _warning+"\n"+"Please provide a cellphone number for the clients information!";
 if (true) break;

case 4:
this.state = 5;
;
_expresspay = new b4ja.example.mdcallpay();
_expresspay._initialize(ba);
// The link is always sent over "sms".
_sendovertype = "sms";
if (true) break;

case 5:
this.state = 8;
// The amount warning is assigned rather than appended, so when both checks fail only the amount
// warning is shown.
if (Double.parseDouble(_amount)<1) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_warning = "Please insert a amount to pay";
 if (true) break;

case 8:
this.state = 9;
;
if (true) break;

case 9:
this.state = 18;
if (_warning.length()==0) { 
this.state = 11;
}else {
// On a warning the dialog is shown here and state 18 ends the sub without a request.
parent._msgbox(_warning,"Error!");
}if (true) break;

case 11:
this.state = 12;
// Sends the amount with the order id as reference and the customer's phone; the last two arguments
// are fixed values.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _expresspay._expresslink(_sendovertype,_amount,BA.NumberToString(parent._activedo),_phonenumber,"","19721"));
this.state = 19;
return;
case 19:
// resumed with the result map of the payment link request
this.state = 12;
_results = (anywheresoftware.b4a.objects.collections.Map) result[0];
;
if (true) break;

case 12:
this.state = 17;
// Success is judged only by a non-empty id in the reply map.
if ((parent._functions._checknull(BA.ObjectToString(_results.Get((Object)("id"))),"")).equals("") == false) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._msgbox("SMS successfully sent.","Information");
 if (true) break;

case 16:
this.state = 17;
parent._msgbox("SMS failed to send","Information");
 if (true) break;

case 17:
this.state = 18;
;
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Builds the form, loads its layout, hooks the key events of the start date field and fills the
 * two combos, with _typeofd choosing which debit order types are offered. It must run before
 * _show, which uses the controls loaded here.
 */
public String  _initialize(BA ba,anywheresoftware.b4j.objects.Form _mainform,String _typeofd) throws Exception{
innerInitialize(ba);
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4j.agraham.reflection.Reflection _reflect = null;
// The form is 450 by 500 and raises its events with the "Base" prefix.
_frm.Initialize(this.ba,"Base",450,500);
_frm.setResizable(anywheresoftware.b4a.keywords.Common.True);
_frm.setTitle("Debit Order Wizard");
_frm.SetOwner(_mainform);
// LoadLayout binds the control fields such as _txtstartdate and _cmbtypeofdo to the views in the
// layout; the code below needs them bound.
_frm.getRootPane().LoadLayout(this.ba,"frmCustomerADHOCDO");
try {
// The stylesheet named after the database is looked up in DirApp; a missing file is only logged.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e5) {
			this.ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("393847562",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(this.ba)),0);
 };
// listen to all key events of the start date field
_reflect = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflect.Target = (Object)(_txtstartdate.getObject());
// Every key event of the field goes to txtStartDate_Event, which acts only on a released
// back-quote key.
_reflect.AddEventHandler(this.ba,"txtStartDate","javafx.scene.input.KeyEvent.ANY");
_typeofdo = _typeofd;
// Inteconn offers the three TT choices, Call Pay only USSD and Payment Link, and every other value
// all seven types.
if (_typeofdo.equals("Inteconn")==anywheresoftware.b4a.keywords.Common.True) { 
_cmbtypeofdo.getItems().Add((Object)("TT1 Delayed"));
_cmbtypeofdo.getItems().Add((Object)("TT3 Pre-Create"));
_cmbtypeofdo.getItems().Add((Object)("TT1 Real Time"));
 }else if(_typeofdo.equals("Call Pay")) { 
_cmbtypeofdo.getItems().Add((Object)("USSD"));
_cmbtypeofdo.getItems().Add((Object)("Payment Link"));
 }else {
_cmbtypeofdo.getItems().Add((Object)("TT1 Delayed"));
_cmbtypeofdo.getItems().Add((Object)("TT3 Pre-Create"));
_cmbtypeofdo.getItems().Add((Object)("TT1 Real Time"));
_cmbtypeofdo.getItems().Add((Object)("Grindrod DO"));
_cmbtypeofdo.getItems().Add((Object)("TT4 NAEDO"));
_cmbtypeofdo.getItems().Add((Object)("Naedo"));
_cmbtypeofdo.getItems().Add((Object)("SSD"));
 };
// Tracking days 0 to 7 as text; _refreshdata selects "3" or the profile's value.
_combotrackingdays.getItems().Add((Object)("0"));
_combotrackingdays.getItems().Add((Object)("1"));
_combotrackingdays.getItems().Add((Object)("2"));
_combotrackingdays.getItems().Add((Object)("3"));
_combotrackingdays.getItems().Add((Object)("4"));
_combotrackingdays.getItems().Add((Object)("5"));
_combotrackingdays.getItems().Add((Object)("6"));
_combotrackingdays.getItems().Add((Object)("7"));
// create the uploads folder when the download folder cannot be listed
try {
_files = new anywheresoftware.b4a.objects.collections.List();
// The file count is only logged. If listing fails, the catch creates "uploads" under DirApp.
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirApp()+_downloadfolder);
anywheresoftware.b4a.keywords.Common.LogImpl("393847603",BA.NumberToString(_files.getSize()),0);
 } 
       catch (Exception e15) {
			this.ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"uploads");
 };
return "";
}
public String  _mainform_resize(double _width,double _height) throws Exception{
return "";
}
/**
 * Shows a dialog owned by this form, so it appears above the wizard. The USSD and payment link
 * subs and the instalment and date checks use it.
 */
public String  _msgbox(String _msg,String _msgtitle) throws Exception{
b4ja.example.frmdialog _mymsgbox = null;
_mymsgbox = new b4ja.example.frmdialog();
_mymsgbox._initialize(ba,_frm,_msgtitle,_msg,"");
_mymsgbox._show();
return "";
}
/**
 * Keeps the main pane the size of the form; callSub reaches it as PNL_RESIZE.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Resets the admin profile list and the fields, then fills them from the database according to
 * _thetypeofdo. Each lookup has its own try, so one failing query leaves only its own field at the
 * default.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _thelist = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _profiles = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _adminprofiles = null;
String _tempstartdate = "";
String _tempfreq = "";
// the start dates below are compared in the database's yyyy-MM-dd form, as txtStartDate_Event does
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_cmbadminprofile.getItems().Clear();
// The chosen branch is cleared too, so _btncreatedo_click reads it again from the newly selected
// profile.
_cmbadminprofile.setValue((Object)(""));
_chosenallpsbranch = "";
// default values for booking a debit order
_cmbtypeofdo.setValue((Object)("TT1 Real Time"));
_combotrackingdays.setValue((Object)("3"));
// Any other _thetypeofdo keeps just the reset values and defaults above.
switch (BA.switchObjectToInt(_thetypeofdo,"AddHoc","Funeral")) {
case 0:
_thelist = new anywheresoftware.b4a.objects.collections.List();
_thelist.Initialize();
_thelist.Add((Object)(_main._csuserid));
_profiles = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// AddHoc offers the admin profiles linked to the logged-in user. The combo ends on the last code
// read, which is the highest in code order.
_profiles = _main._sqdb.ExecQuery2("\n"+
"\tSELECT DISTINCT\n"+
"  clfuneralpolicyadminprofiles.Code\n"+
"FROM clfuneralpolicyadminprofiles\n"+
"  INNER JOIN cluseradminprofile\n"+
"    ON cluseradminprofile.adminprofileid = clfuneralpolicyadminprofiles.id\n"+
"WHERE cluseradminprofile.salesrepid = ?\n"+
"ORDER BY clfuneralpolicyadminprofiles.Code",_thelist);
while (_profiles.NextRow()) {
_cmbadminprofile.getItems().Add((Object)(_profiles.GetString("Code")));
_cmbadminprofile.setValue((Object)(_profiles.GetString("Code")));
 }
;
_profiles.Close();
try {
try {
// The tracking days of the category's debit order profile, or "3" when empty; MasterGroup comes
// from the row opened in _show.
_combotrackingdays.setValue((Object)(_functions._checkempty(_main._sqdb.ExecQuerySingleResult("SELECT cldebitorderprofiles.NumberOfTrackingDays FROM clcustomercategory INNER JOIN cldebitorderprofiles ON clcustomercategory.DebitOrderProfile = cldebitorderprofiles.id WHERE clcustomercategory.id ="+_cscustrec.GetString("MasterGroup")),BA.NumberToString(3))));
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("393913132",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_txtfrequency.setText(_main._sqdb.ExecQuerySingleResult("SELECT cltermstypes.FrequencyDescriptionForDO FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id ="+_cscustrec.GetString("MasterGroup")));
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
anywheresoftware.b4a.keywords.Common.LogImpl("393913146",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// AddHoc starts at amount 0, so the user has to type an amount before creating.
_txtamount.setText(BA.NumberToString(0));
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
anywheresoftware.b4a.keywords.Common.LogImpl("393913152",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// use the next statement date when the current start date is less than five days away
try {
_tempstartdate = _main._sqdb.ExecQuerySingleResult("SELECT cltermstypes.CurrentStartDate FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = "+_cscustrec.GetString("MasterGroup"));
// With CurrentStartDate on the 5th and today the 2nd, today plus 5 days is the 7th, which is later
// than the 5th, so onefromNextStatment is used instead.
if (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_functions._onlydate(_functions._csgetdayesca(_functions._gettodaysdate(),5)))>anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_functions._onlydate(_tempstartdate))) { 
_tempstartdate = _main._sqdb.ExecQuerySingleResult("SELECT cltermstypes.onefromNextStatment FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = "+_cscustrec.GetString("MasterGroup"));
 };
_txtstartdate.setText(_tempstartdate);
 } 
       catch (Exception e57) {
			ba.setLastException(e57);
anywheresoftware.b4a.keywords.Common.LogImpl("393913179",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// AddHoc orders start with one instalment; _txtinstalments_textchanged caps edits at 6.
_txtinstalments.setText("1");
 break;
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
anywheresoftware.b4a.keywords.Common.LogImpl("393913185",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 break;
 }
// Funeral lists the profiles linked to the customer's policies through PaymentMethodID, and falls
// back to every profile when there are none.
case 1:
_thelist = new anywheresoftware.b4a.objects.collections.List();
_thelist.Initialize();
_thelist.Add((Object)(_csscustomerid));
_adminprofiles = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_adminprofiles = _main._sqdb.ExecQuery2("\n"+
"\tSELECT distinct\n"+
"  clfuneralpolicyadminprofiles.Code\n"+
"FROM clcustomerpolicies\n"+
"  INNER JOIN clfuneralpolicyadminprofiles\n"+
"    ON clcustomerpolicies.PaymentMethodID = clfuneralpolicyadminprofiles.id\n"+
"WHERE clcustomerpolicies.customerID = ? order by Code",_thelist);
while (_adminprofiles.NextRow()) {
_cmbadminprofile.getItems().Add((Object)(_adminprofiles.GetString("Code")));
_cmbadminprofile.setValue((Object)(_adminprofiles.GetString("Code")));
 }
;
_adminprofiles.Close();
// no profile from the customer's policies: offer all admin profiles
if (_cmbadminprofile.getItems().getSize()==0) { 
_thelist = new anywheresoftware.b4a.objects.collections.List();
_thelist.Initialize();
_thelist.Add((Object)(_main._csuserid));
_profiles = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_profiles = _main._sqdb.ExecQuery("\n"+
"\tSELECT distinct\n"+
"  clfuneralpolicyadminprofiles.Code\n"+
"FROM  clfuneralpolicyadminprofiles order by Code");
while (_profiles.NextRow()) {
_cmbadminprofile.getItems().Add((Object)(_profiles.GetString("Code")));
_cmbadminprofile.setValue((Object)(_profiles.GetString("Code")));
 }
;
_profiles.Close();
 };
try {
try {
_combotrackingdays.setValue((Object)(_functions._checkempty(_main._sqdb.ExecQuerySingleResult("SELECT cldebitorderprofiles.NumberOfTrackingDays FROM clcustomercategory INNER JOIN cldebitorderprofiles ON clcustomercategory.DebitOrderProfile = cldebitorderprofiles.id WHERE clcustomercategory.id ="+_cscustrec.GetString("MasterGroup")),BA.NumberToString(3))));
 } 
       catch (Exception e108) {
			ba.setLastException(e108);
anywheresoftware.b4a.keywords.Common.LogImpl("393913224",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_txtfrequency.setText(_main._sqdb.ExecQuerySingleResult("SELECT cltermstypes.FrequencyDescriptionForDO FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id ="+_cscustrec.GetString("MasterGroup")));
 } 
       catch (Exception e112) {
			ba.setLastException(e112);
anywheresoftware.b4a.keywords.Common.LogImpl("393913230",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_txtamount.setText(BA.NumberToString(0));
 } 
       catch (Exception e117) {
			ba.setLastException(e117);
anywheresoftware.b4a.keywords.Common.LogImpl("393913236",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// use the next statement date when the current start date is less than two days away
try {
_tempfreq = "";
_tempstartdate = _main._sqdb.ExecQuerySingleResult("SELECT cltermstypes.CurrentStartDate FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = "+_cscustrec.GetString("MasterGroup"));
// Funeral uses a two-day margin where AddHoc uses five; a start date two or more days away is
// kept.
if (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_functions._onlydate(_functions._csgetdayesca(_functions._gettodaysdate(),2)))>anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_functions._onlydate(_tempstartdate))) { 
_tempstartdate = _main._sqdb.ExecQuerySingleResult("SELECT cltermstypes.onefromNextStatment FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = "+_cscustrec.GetString("MasterGroup"));
 };
_txtstartdate.setText(_tempstartdate);
 } 
       catch (Exception e125) {
			ba.setLastException(e125);
anywheresoftware.b4a.keywords.Common.LogImpl("393913265",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Inteconn sends 0 instalments; other Funeral orders take TotalInstallments from the category's
// debit order profile.
if (_typeofdo.equals("Inteconn")) { 
_txtinstalments.setText(BA.NumberToString(0));
 }else {
_txtinstalments.setText(_main._sqdb.ExecQuerySingleResult("SELECT cldebitorderprofiles.TotalInstallments FROM clcustomercategory INNER JOIN cldebitorderprofiles ON clcustomercategory.DebitOrderProfile = cldebitorderprofiles.id INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id ="+_cscustrec.GetString("MasterGroup")));
 };
// The instalment count is fixed for Funeral orders, so the field is disabled.
_txtinstalments.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break;
 } 
       catch (Exception e130) {
			ba.setLastException(e130);
anywheresoftware.b4a.keywords.Common.LogImpl("393913286",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 break;
 }
default:
 break;
}
;
return "";
}

/**
 * Loads the customer, refreshes the fields and blocks in ShowAndWait until the form closes;
 * _initialize must have run first.
 */
public String  _show(long _customerid,String _typeofdoistring) throws Exception{
_thetypeofdo = _typeofdoistring;
// frequency and tracking days can only be edited for ad hoc debit orders
if (_thetypeofdo.equals("AddHoc")) { 
_txtfrequency.setEnabled(__c.True);
_combotrackingdays.setEnabled(__c.True);
 }else {
_txtfrequency.setEnabled(__c.False);
_combotrackingdays.setEnabled(__c.False);
 };
_csscustomerid = _customerid;
// The cursor stays open for the life of the form. _refreshdata, _btncreatedo_click and the date
// event read MasterGroup from it, and _btnclose_click closes it.
_cscustrec = _main._sqdb.ExecQuery((""+"select * from clcustomers where id="+BA.NumberToString(_csscustomerid)+""));
_cscustrec.NextRow();
_cscustomercode = _cscustrec.GetString("Code");
_refreshdata();
// Blocks until the form is closed, so the caller of _show continues only after the wizard is done.
_frm.ShowAndWait();
return "";
}
/**
 * Runs on each text change. For AddHoc, a value above 6 is reset to 6 with a warning; other types
 * are not capped here.
 */
public String  _txtinstalments_textchanged(String _oldtext,String _newtext) throws Exception{
// ad hoc debit orders allow at most 6 instalments
if ((_functions._checkempty(_thetypeofdo,"").equals("AddHoc") && _functions._checkdouble(_functions._checkempty(_newtext,_oldtext),0)>6)) { 
// Setting the text raises this event again with "6", which passes the check, so the reset happens
// once.
_txtinstalments.setText(BA.NumberToString(6));
_msgbox("Max installments set can be 6.","Warning");
 };
return "";
}
/**
 * Handles key events on the start date field. On a released back-quote key, AddHoc opens a date
 * picker and accepts dates more than 2 days ahead, while Funeral offers a list of statement dates.
 * The chosen date is shown and saved at once as the customer's paymentdate.
 */
public String  _txtstartdate_event(NodeWrapper.ConcreteEventWrapper _wrappedevent) throws Exception{
String _keyname = "";
String _eventname = "";
Reflection _r = null;
try {
_r = new Reflection();
_r.Target = _wrappedevent.getObject();
// The key code and the event type are fetched by reflection; their names, such as BACK_QUOTE and
// KEY_RELEASED, are compared as text below.
_keyname = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keyname,"BACK_QUOTE")) {
case 0: {
switch (BA.switchObjectToInt(_thetypeofdo,"AddHoc","Funeral")) {
case 0: {
DateTime.setDateFormat("yyyy-MM-dd");
// _selectdatetostring is given the current field text and returns the picked date as text.
String _selecteddate = _functions._selectdatetostring(_txtstartdate.getText());
long _today;
try {
DateTime.setDateFormat("yyyy-MM-dd");
jstringfunctions _js = new jstringfunctions();
// Today is parsed from the first 10 characters of _gettodaysdate in yyyy-MM-dd.
_today = DateTime.DateParse(_js._left(_functions._gettodaysdate(),10L));
 }
       catch (Exception e) {
			ba.setLastException(e);
// fall back to the yyyy/MM/dd format when today's date can't be parsed as yyyy-MM-dd
DateTime.setDateFormat("yyyy/MM/dd");
jstringfunctions _js = new jstringfunctions();
_js._initialize(ba);
String _todaytext = _js._left(_functions._gettodaysdate(),10L);
// The same ten characters are rebuilt with slashes so the yyyy/MM/dd format can parse them.
String _todayslashed = _js._left(_todaytext,4L)+"/"+_js._mid(_todaytext,6,2)+"/"+_js._mid(_todaytext,9,2);
_today = DateTime.DateParse(_todayslashed);
 };
// The format is reset to yyyy-MM-dd before the selected date is parsed, whichever format parsed
// today.
DateTime.setDateFormat("yyyy-MM-dd");
// Difference in milliseconds between the selected date and today.
double _difference = DateTime.DateParse(_functions._onlydate(_selecteddate))-_today;
// 8.64E07 ticks per day
if ((long) (_difference/8.64E07)>2L) { 
// Only more than 2 whole days passes. A date 3 days ahead is kept; 2 days, today or a past date is
// refused. The cast truncates, so 2.9 days counts as 2.
_txtstartdate.setText(_selecteddate);
List _paras = new List();
_paras.Initialize();
_paras.Add((Object)(_txtstartdate.getText()));
_paras.Add((Object)(_csscustomerid));
// The date is written to clcustomers.paymentdate right away, before any debit order exists.
_main._sqdb.ExecNonQuery2("update clcustomers set paymentdate=? where id=?",_paras);
break; }
_msgbox("The Date can't be withing 2 Days of today","Date Wrong");
break; }
case 1: {
frmquicklookup _frmsmspartshlper = new frmquicklookup();
List _dts = new List();
_dts.Initialize();
// The starting point is the stored paymentdate, or the field text when it is null. If it is less
// than 5 days ahead, the field text is used instead.
String _datefromwhichtotakedays = _functions._onlydate(_functions._checknull(_cscustrec.GetString("paymentdate"),_txtstartdate.getText()));
long _fivedaysahead = DateTime.DateParse(_functions._onlydate(_functions._csgetdayesca(_functions._gettodaysdate(),5L)));
if (_fivedaysahead>DateTime.DateParse(_functions._onlydate(_datefromwhichtotakedays))) { 
_datefromwhichtotakedays = _txtstartdate.getText();
 };
try {
// With or without policies, MasterGroup is looked up in clcustomercategory and its PaymentPlan
// picks the terms type.
if ((long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clcustomerpolicies where customerID="+BA.NumberToString(_csscustomerid)))==0L) { 
DateTime.setDateFormat("yyyy-MM-dd");
// No policies: the offered dates depend on how far the field's date is from today.
long _todayticks = DateTime.DateParse(_functions._onlydate(_functions._gettodaysdate()));
long _startticks = DateTime.DateParse(_functions._onlydate(_txtstartdate.getText()));
DateTime.setDateFormat("yyyy-MM-dd");
long _daysdiff = (long) ((_startticks-_todayticks)/8.64E07);
String _datethata = _functions._csgetmonthesca(_functions._onlydate(_functions._gettodaysdate()),2L);
jstringfunctions _js = new jstringfunctions();
_js._initialize(ba);
// the 5th of the month two months from today
String _fifthofmonth = _js._left(_datethata,8L)+"05";
long _currentmonthfiveto = DateTime.DateParse(_fifthofmonth);
SQL.ResultSetWrapper _rsandriod = _main._sqdb.ExecQuery2("SELECT cltermstypes.* FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = ?",Common.ArrayToList(new Object[]{(Object)(_cscustrec.GetString("MasterGroup"))}));
_rsandriod.NextRow();
String _onefromnextstatment = _functions._checknull(_rsandriod.GetString("onefromNextStatment"),_txtstartdate.getText());
String _twofromnextstatment = _functions._checknull(_rsandriod.GetString("twofromNextStatment"),_txtstartdate.getText());
_rsandriod.Close();
// Under 5 days, the two next statement dates are offered, the second only before the cutoff.
// Otherwise the field date is offered with any statement dates before the cutoff. With the field
// 10 days away and only onefromNextStatment before the cutoff, the list holds the field date and
// that one.
if (_daysdiff<5L) { 
_dts.Add((Object)(_onefromnextstatment));
if (DateTime.DateParse(_twofromnextstatment)<_currentmonthfiveto) { 
_dts.Add((Object)(_twofromnextstatment));
 };
 }else {
_dts.Add((Object)(_txtstartdate.getText()));
if (DateTime.DateParse(_onefromnextstatment)<_currentmonthfiveto) { 
_dts.Add((Object)(_onefromnextstatment));
 };
if (DateTime.DateParse(_twofromnextstatment)<_currentmonthfiveto) { 
_dts.Add((Object)(_twofromnextstatment));
 };
 };
 }else {
// With policies, the list is the starting date worked out above followed by onefromNextStatment of
// the category's terms type.
SQL.ResultSetWrapper _rscat = _main._sqdb.ExecQuery((""+"SELECT * FROM clcustomercategory WHERE id = "+_cscustrec.GetString("MasterGroup")+""));
_rscat.NextRow();
SQL.ResultSetWrapper _rsandriod = _main._sqdb.ExecQuery((""+"SELECT * FROM cltermstypes where id="+_rscat.GetString("PaymentPlan")+""));
_rsandriod.NextRow();
String _onefromnextstatment = _functions._checknull(_rsandriod.GetString("onefromNextStatment"),_txtstartdate.getText());
_rsandriod.Close();
_rscat.Close();
_dts.Add((Object)(_datefromwhichtotakedays));
_dts.Add((Object)(_onefromnextstatment));
 };
 }
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("394830758",BA.ObjectToString(Common.LastException(ba)),0);
 };
_frmsmspartshlper._initialize(ba,_main._mainform,"Alternative Dates",_dts);
// An empty choice, for example when the lookup is closed without picking, leaves the field and
// paymentdate unchanged.
String _chosendate = _functions._checklegalcaracters(_frmsmspartshlper._show());
if (!_chosendate.equals("")) { 
_txtstartdate.setText(_chosendate);
List _paras = new List();
_paras.Initialize();
_paras.Add((Object)(_txtstartdate.getText()));
_paras.Add((Object)(_csscustomerid));
_main._sqdb.ExecNonQuery2("update clcustomers set paymentdate=? where id=?",_paras);
 };
break; }
default:
break;
}
;
break; }
default:
break;
}
;
break; }
default:
break;
}
;
 } 
       catch (Exception e126) {
			ba.setLastException(e126);
Common.LogImpl("394830776",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Fast dispatch for PNL_RESIZE with its two sizes. Any other sub name returns SubNotFound, so the
 * runtime falls back to the reflected htSubs lookup.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
