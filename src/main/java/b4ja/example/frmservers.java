/*
 * Drives a modal login window: it picks a database connection from a locally stored list, checks
 * the typed credentials with a remote login web service, opens the chosen MySQL server or its
 * backup host, optionally runs a one-time-password check by SMS or email, and finally loads the
 * user's profile and many settings into fields of _main. _initialize builds the window and the
 * local SQLite list, then _show blocks until the window closes and returns "Yes" only after
 * _btnloginclicked completes. The Login and Update buttons both wait on _dbconnectiondetails,
 * which waits on _logincallfunction, and then call _sendotp, which either logs in at once or hands
 * off to _sendtheotp. Asynchronous steps are resumable subs whose integer state field records
 * where execution resumes after each WaitFor or Sleep. _otpgenerated and _timer1 are shared
 * between _sendtheotp and the timer tick.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.dateutils;
import b4j.example.httpjob;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;

/**
 * Each instance owns its own BA, window, local connection database and OTP state; values shared
 * with the rest of the program go through _main and _dbutils.
 */
public class frmservers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table of this class's subs, filled by reflection on the first instance only and then handed
     * to every later instance's BA, so the scan runs once per class.
     */
    public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // A BA is created only if this instance has none yet, so calling _initialize again keeps
        // the existing one; the globals below are reset on every call regardless.
        if (ba == null) {
			ba = new FxBA("b4ja.example", "b4ja.example.frmservers", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
			
        }
        // In shell mode _class_globals is invoked through reflection, otherwise through the BA
        // event mechanism; either way the widget wrappers and defaults are recreated here, so
        // anything set on fields earlier is lost.
        if (BA.isShellModeRuntimeCheck(ba)) 
			getClass().getMethod("_class_globals", frmservers.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender for the current thread and then returns SubNotFound whatever sub name
		// is asked for.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
public Common __c = null;
/**
 * Column type names used as values in _createtable's field map; they stay empty until
 * _class_globals assigns them, so _createtable must only run after innerInitialize.
 */
public String _db_real = "";
public String _db_integer = "";
public String _db_blob = "";
public String _db_text = "";
public String _db_none = "";
public String _db_money = "";
public String _db_longtext = "";
public String _db_verylongtext = "";
public String _db_date = "";
public JFX _fx = null;
public Form _frm = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public TextInputControlWrapper.TextFieldWrapper _username = null;
public TextInputControlWrapper.TextFieldWrapper _password = null;
public TextInputControlWrapper.TextFieldWrapper _backupserver = null;
public ButtonWrapper _btnbackupserver = null;
public NodeWrapper.ConcreteNodeWrapper _vbox = null;
public ComboBoxWrapper _cmbconnections = null;
/**
 * Local SQLite database holding the saved connection list (clconnections); separate from
 * _main._sqdb, the remote server connection used for users and settings.
 */
public SQL _sqdb = null;
public LabelWrapper _lbllogin = null;
public LabelWrapper _l1 = null;
public LabelWrapper _l2 = null;
/**
 * Value returned by _show: reset to "No" by _class_globals and set to "Yes" only at the end of a
 * completed login in _btnloginclicked.
 */
public String _thevar = "";
/**
 * Backup host for the selected connection; the Login retry builds a second JDBC URL from it when
 * opening the primary server throws.
 */
public String _backupconnection = "";
/**
 * Current one-time password; empty means no OTP is pending. Set by _sendtheotp, cleared on
 * success, on an empty answer and by the timer tick, and the OTP prompt loops run only while it is
 * non-empty.
 */
public String _otpgenerated = "";
/**
 * Expiry timer for _otpgenerated, set up by _sendtheotp with a 70000 ms interval (70 seconds) and
 * the event prefix OTPTimer, handled by _otptimer_tick.
 */
public Timer _timer1 = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public String  _alllower(String _thetext) throws Exception{
jstringfunctions _sf = null;
// A fresh jstringfunctions helper is created per call; _insertsingle uses this to lower-case table
// names.
_sf = new jstringfunctions();
_sf._initialize(ba);
return _sf._lower(_thetext);
}
public String  _base64encode(String _input) throws Exception{
byte[] _b = null;
// Encodes the text's UTF-8 bytes as Base64 for the HTTP Basic Authorization header; for example
// "a:b" gives the bytes 0x61 0x3A 0x62 and the result "YTpi".
_b = _input.getBytes("UTF8");
return new StringUtils().EncodeBase64(_b);
}
public void  _btnlogin_action() throws Exception{
// The caller gets control back at the sequence's first WaitFor; the remaining steps run when the
// awaited event arrives.
ResumableSub_btnLogin_Action rsub = new ResumableSub_btnLogin_Action(this);
rsub.resume(ba, null);
}
/**
 * State machine for the Login button: each case is one step, state names the next step, and
 * catchState names the step that handles an exception in the current one, with 0 meaning rethrow.
 * Sequence: show the busy label, fetch database credentials, open the chosen server or its backup,
 * then start the OTP check.
 */
public static class ResumableSub_btnLogin_Action extends BA.ResumableSub {
public ResumableSub_btnLogin_Action(frmservers parent) {
this.parent = parent;
}
frmservers parent;
boolean _success = false;
frmerror _fminfo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Shows the login-in-progress label; within this class it is only hidden in _initialize.
parent._lbllogin.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
this.state = 30;
this.catchState = 29;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 29;
// Suspends until _dbconnectiondetails completes; resumption enters state 31, which copies its
// Boolean result into _success before moving on to state 4.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dbconnectiondetails());
this.state = 31;
return;

case 4:
this.state = 27;
// A false result (wrong credentials or no login server reachable) skips every remaining step,
// since _dbconnectiondetails has already shown its own dialog.
if (_success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 26;
// With no connection chosen the server isn't opened here and state 26 goes straight to _sendotp,
// which then relies on _main._sqdb being open already.
if ((parent._cmbconnections.getValue()).equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
// Exceptions while opening the primary server jump to state 18, which starts the backup attempt.
this.state = 25;
this.catchState = 18;
this.state = 12;
if (true) break;

case 12:
this.state = 13;
this.catchState = 18;
if (true) break;

case 13:
this.state = 16;
// The remote connection is initialized only when not yet open; if it is already open, only the
// database switch in state 16 runs.
if (parent._main._sqdb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Opens MySQL with the driver, URL, user and password held in _dbutils; user and password were
// just filled in by _dbconnectiondetails and the URL by _cmbconnections_valuechanged.
parent._main._sqdb.Initialize2(parent._dbutils._csconector,parent._dbutils._csconstring,parent._dbutils._csuser,parent._dbutils._cspassword);
if (true) break;

case 16:
this.state = 25;
parent._dbutils._switchdatabase();
 if (true) break;

case 18:
// Entered only through the exception handler; arms state 23 as the handler for failures of the
// backup attempt.
this.state = 19;
this.catchState = 29;
 if (true) break;

case 19:
this.state = 24;
this.catchState = 23;
this.state = 21;
 if (true) break;

case 21:
// Primary server failed, retry with the backup connection
this.state = 24;
this.catchState = 23;
parent._dbutils._csconstring = "jdbc:mysql://"+parent._backupconnection+"/?useSSL=false";
parent._main._sqdb.Initialize2(parent._dbutils._csconector,parent._dbutils._csconstring,parent._dbutils._csuser,parent._dbutils._cspassword);
parent._dbutils._switchdatabase();
 if (true) break;

case 23:
this.state = 24;
this.catchState = 29;
// Both the primary and backup opens failed: the exception is logged and an error window appears
// over the main form, after which the flow still continues through states 24 and 25 to _sendotp.
anywheresoftware.b4a.keywords.Common.LogImpl("355771158",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_fminfo = new frmerror();
_fminfo._initialize(ba,parent._main._mainform,"Error","Cannot connect to Server, check network!","OOPS!");
_fminfo._show();
 if (true) break;

case 24:
this.state = 25;
this.catchState = 29;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 29;
 if (true) break;

case 26:
this.state = 27;
// Every path with _success true arrives here: server opened, backup used, both opens failed, or no
// connection chosen.
parent._sendotp();
 if (true) break;

case 27:
this.state = 30;
 if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
// Catches whatever the inner handlers don't, including exceptions from _sendotp, and only logs it.
anywheresoftware.b4a.keywords.Common.LogImpl("355771170",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 30:
this.state = -1;
this.catchState = 0;
if (true) break;

case 31:
this.state = 4;
// The awaited resumable sub hands back its return value as result[0]; _dbconnectiondetails returns
// a Boolean.
_success = (Boolean) result[0];
if (true) break;

            }
        }
        catch (Exception e) {
            // Handler shared by all states: with no catch target it rethrows, otherwise it records
            // the exception for LastException and loops on into the catch state.
            if (catchState == 0)
                throw e;
            this.state = catchState;
            ba.setLastException(e);
        }
    } 
}
}
/**
 * Left empty: the "complete" event of a resumable sub is delivered to the sub waiting on it in
 * WaitFor.
 */
public void  _complete(boolean _success) throws Exception{
}
/**
 * Finishes a login once credentials and any OTP check pass: reads the user row from the remote
 * database, copies level, ids, dates and shop into _main, loads each tblversion setting with its
 * own fallback, resolves the shop name and closes the window with _thevar set to "Yes". It is
 * reached from _sendotp or _sendtheotp, so _main._sqdb must already be open.
 */
public String  _btnloginclicked() throws Exception{
SQL.ResultSetWrapper _resultset1 = null;
SQL.ResultSetWrapper _resultset2 = null;
List _para = null;
List _cardargs = null;
frmdialogok _fmp = null;
anywheresoftware.b4a.keywords.Common.LogImpl("356098817","Starting login",0);
_para = new List();
_para.Initialize();
_para.Add((Object)(_username.getText()));
_para.Add((Object)(_password.getText()));
try {
// Both values are bound as parameters in the order of the two question marks: user id first, then
// password.
_resultset1 = _main._sqdb.ExecQuery2("select * from clusers where UserID = ? and UserPassword = ?",_para);
if (_resultset1.NextRow()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("356098829","first row",0);
_main._cslevel = _resultset1.GetString("Level");
_main._csuserid = _resultset1.GetInt("id");
// Nested try: if the Shop column can't be read, the shop id becomes 0 and the client-code read
// inside is skipped entirely, leaving that _main field unchanged.
try {
_main._csshopid = _resultset1.GetLong("Shop");
try {
_main._csroyalfinclientcode = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select RoyalfinClientCode from tblversion"),"The Standard Version");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csroyalfinclientcode = "The Standard Version";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csshopid = (long) (0);
 };
try {
// Each tblversion read sits in its own try so one missing column or bad value only replaces that
// setting with its default; numeric reads go through Double.parseDouble, so a null, empty or
// non-numeric value also falls back, e.g. an empty SystemUserAccount gives -10.
_main._cssystemuserid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select SystemUserAccount from tblversion")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cssystemuserid = (long) (-10);
 };
try {
_main._cslogouttime = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select Logtime from tblversion"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cslogouttime = (double) (0);
 };
try {
_main._cscustomerper = _main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cscustomerper = BA.NumberToString(0);
 };
try {
_main._usedointergration = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select UseDOIntergration from tblversion"),"No");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._usedointergration = "No";
 };
try {
_main._csshopid = _resultset1.GetLong("Shop");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csshopid = (long) (0);
 };
try {
// Only the exact text "Yes" enables policy administration; "yes" or any other value leaves it
// False.
if ((_main._sqdb.ExecQuerySingleResult("select AdministerPolicies from tblversion")).equals("Yes")) { 
_main._csadministrepolicies = anywheresoftware.b4a.keywords.Common.True;
 }else {
_main._csadministrepolicies = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csadministrepolicies = anywheresoftware.b4a.keywords.Common.False;
 };
try {
_main._cspolicyprefix = _main._sqdb.ExecQuerySingleResult("select PolicyPrefix from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cspolicyprefix = "Pol";
 };
if (_main._csshopid==0) { 
_fmp = new frmdialogok();
_fmp._initialize(ba,_frm,_main._lt._dot("Error with Shop"),_main._lt._dot("This user is not assigned to a Shop, please fix!"),"");
_fmp._show();
 };
_main._csusername = _resultset1.GetString("UserID");
try {
_main._csuserstartdate = _resultset1.GetString("StartDate");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csuserstartdate = _functions._gettodaysdate();
 };
try {
_main._csuserenddate = _resultset1.GetString("EndDate");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csuserenddate = _functions._gettodaysdate();
 };
_main._sec._setsec();
_resultset1.Close();
try {
// The stored value goes through BA.ObjectToBoolean; a read that throws sets the flag to True.
_main._csadminoverides = BA.ObjectToBoolean(_main._sqdb.ExecQuerySingleResult("select posoverides from tblversion"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csadminoverides = anywheresoftware.b4a.keywords.Common.True;
 };
try {
_main._cscustomersearchfield = _main._sqdb.ExecQuerySingleResult("select CustomerSortby from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cscustomersearchfield = "Barcode";
 };
try {
_main._csuseloyalty = _main._sqdb.ExecQuerySingleResult("select useloyalty from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csuseloyalty = "Yes";
 };
try {
_main._csusefrozen = _main._sqdb.ExecQuerySingleResult("select AllowFrozen from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csusefrozen = "No";
 };
try {
_main._csusesuspend = _main._sqdb.ExecQuerySingleResult("select AllowSuspend from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csusesuspend = "Yes";
 };
try {
_main._csallowblanceoverride = _main._sqdb.ExecQuerySingleResult("select AllowBlanceOverride from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csallowblanceoverride = "Yes";
 };
try {
_main._csloyatytocurrency = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select pointstomoney from tblversion"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csloyatytocurrency = 1.0;
 };
try {
_main._cshistorylimit = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select HistoryLimit from tblversion")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cshistorylimit = (long) (0);
 };
try {
_main._cstypeofbusiness = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select TypeOfBusiness from tblversion"),"Retailer");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cstypeofbusiness = "Retailer";
 };
try {
_main._csroutingintigrate = _main._sqdb.ExecQuerySingleResult("select RoutingIntigrate from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csroutingintigrate = "No";
 };
try {
_main._cscurrencytoloyaty = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("select moneytopoints from tblversion"),(double) (0));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cscurrencytoloyaty = (double) (0);
 };
try {
// The 3 applies only when this block throws; the 0 is the default handed to
// _functions._checkdouble.
_main._csdefaultvattype = (long) (_functions._checkdouble(_main._sqdb.ExecQuerySingleResult("select DefaultVatType from tblversion"),(double) (0)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csdefaultvattype = (long) (3);
 };
try {
_main._firstcard = _main._sqdb.ExecQuerySingleResult("select CardFirstIssue from tblversion");
_cardargs = new List();
_cardargs.Initialize();
_cardargs.Add((Object)(_main._firstcard));
// The issue barcode from tblversion is matched with LIKE, so % or _ inside it act as wildcards; if
// either query throws, _main._firstcard is cleared while _main._firstcardid keeps whatever value
// it had.
_main._firstcardid = _main._sqdb.ExecQuerySingleResult2("select id from  clinventory where  therealbarcode like ?",_cardargs);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._firstcard = "";
 };
try {
_main._secondcard = _main._sqdb.ExecQuerySingleResult("select CardSecondIssue from tblversion");
_cardargs = new List();
_cardargs.Initialize();
_cardargs.Add((Object)(_main._secondcard));
_main._secondcardid = _main._sqdb.ExecQuerySingleResult2("select id from  clinventory where  therealbarcode like ?",_cardargs);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._secondcard = "";
 };
try {
_main._globaltransferrate = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select IntershopTransferRate from tblversion"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._globaltransferrate = (double) (0);
 };
try {
_main._smsuser = _main._sqdb.ExecQuerySingleResult("select smsuserid from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._smsuser = "";
 };
try {
_main._smspwd = _main._sqdb.ExecQuerySingleResult("select smsuserpsw from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._smspwd = "";
 };
try {
_main._cssalesinvoicename = _main._sqdb.ExecQuerySingleResult("select InvoiceReportName from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cssalesinvoicename = "rptSalesInvoice";
 };
// The shop id is converted to text and concatenated rather than bound; when no clshops row has
// that id, for example a user left on 0 with no shop 0 row, the name becomes "Not Known".
_resultset2 = _main._sqdb.ExecQuery("select * from clshops where id = "+BA.NumberToString(_main._csshopid));
if (_resultset2.NextRow()) { 
_main._csshopname = _resultset2.GetString("Code");
 }else {
_main._csshopname = "Not Known";
 };
_resultset2.Close();
// _thevar must be set before closing, because closing the form ends ShowAndWait in _show, which
// then returns this value.
_thevar = "Yes";
_frm.Close();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("356099037","No Row",0);
_fmp = new frmdialogok();
_fmp._initialize(ba,_frm,_main._lt._dot("Error"),_main._lt._dot("Login details incorrect."),"");
_fmp._show();
 };
 } 
       catch (Exception e) {
			// Any exception not caught locally above (the user query, the shop query, reading
			// UserID) lands here and shows the same incorrect-details dialog, even if part of
			// _main has already been filled in.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("356099043","No Row",0);
_fmp = new frmdialogok();
_fmp._initialize(ba,_frm,_main._lt._dot("Error"),_main._lt._dot("Login details incorrect."),"");
_fmp._show();
anywheresoftware.b4a.keywords.Common.LogImpl("356099048",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
// Opens the manager of the saved connections (clconnections) listed in cmbconnections.
public String  _btnbackupserver_action() throws Exception{
frmconnectionmanager _cm = null;
_cm = new frmconnectionmanager();
_cm._initialize(ba,_frm);
_cm._show();
return "";
}
public void  _btnupdate_action() throws Exception{
// Update check: needs typed credentials, fetches database credentials the same way as Login, opens
// the remote database if needed, runs the OTP flow, then checks for updates.
ResumableSub_btnUpdate_Action rsub = new ResumableSub_btnUpdate_Action(this);
rsub.resume(ba, null);
}
/**
 * Unlike the Login state machine this one has no catch states, so an exception in any step
 * propagates to whoever resumed it.
 */
public static class ResumableSub_btnUpdate_Action extends BA.ResumableSub {
public ResumableSub_btnUpdate_Action(frmservers parent) {
this.parent = parent;
}
frmservers parent;
boolean _success = false;
mduclientchecks _onlineclientcheck = null;
frmdialogok _fmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// With no database chosen yet, the same server, backup host and database as the sixth description
// in the connection switch are used.
if ((parent._dbutils._csdatabase).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._main._csservername = "192.168.193.1";
parent._backupconnection = "192.168.193.4";
parent._dbutils._csdatabase = "supportforu";
 if (true) break;

case 4:
this.state = 15;
// Both fields must be filled because _logincallfunction and _sendotp use them as the credentials.
if (parent._username.getText().equals("") || parent._password.getText().equals("")) { 
this.state = 14;
}else {
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dbconnectiondetails());
this.state = 16;
return;

case 7:
this.state = 12;
if (_success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// Update may come before Login: open the database as Login does
if (parent._main._sqdb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
parent._main._sqdb.Initialize2(parent._dbutils._csconector,parent._dbutils._csconstring,parent._dbutils._csuser,parent._dbutils._cspassword);
parent._dbutils._switchdatabase();
 };
parent._sendotp();
_onlineclientcheck = new mduclientchecks();
_onlineclientcheck._initialize(ba);
// Runs once _sendotp returns; an asynchronous OTP exchange may only have reached its first wait by
// then, so the update check doesn't wait for the OTP to be confirmed.
_onlineclientcheck._checkforupdates(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
this.state = 12;
_fmp = new frmdialogok();
_fmp._initialize(ba,parent._frm,parent._main._lt._dot("Error"),parent._main._lt._dot("Failed to check for update."),"");
_fmp._show();
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
_fmp = new frmdialogok();
_fmp._initialize(ba,parent._frm,parent._main._lt._dot("Warning"),parent._main._lt._dot("Please enter your username and password before checking for updates."),"");
_fmp._show();
 if (true) break;

case 15:
this.state = -1;
if (true) break;

case 16:
this.state = 7;
_success = (Boolean) result[0];
if (true) break;

            }
        }
    } 
}
/**
 * Resets every field: the column type names used by _createtable, fresh widget wrappers for the
 * layout to fill, and _thevar = "No" so _show reports failure unless a login completes.
 */
public String  _class_globals() throws Exception{
_db_real = "";
_db_integer = "";
_db_blob = "";
_db_text = "";
_db_none = "";
_db_money = "";
_db_longtext = "";
_db_verylongtext = "";
_db_date = "";
_db_real = "REAL";
_db_money = "REAL";
_db_integer = "INTEGER";
_db_blob = "BLOB";
_db_text = "TEXT";
_db_longtext = "TEXT";
_db_verylongtext = "TEXT";
_db_date = "TEXT";
_db_none = "NONE";
_fx = new JFX();
_frm = new Form();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
_username = new TextInputControlWrapper.TextFieldWrapper();
_password = new TextInputControlWrapper.TextFieldWrapper();
_backupserver = new TextInputControlWrapper.TextFieldWrapper();
_btnbackupserver = new ButtonWrapper();
_vbox = new NodeWrapper.ConcreteNodeWrapper();
_cmbconnections = new ComboBoxWrapper();
_sqdb = new SQL();
_lbllogin = new LabelWrapper();
_l1 = new LabelWrapper();
_l2 = new LabelWrapper();
_thevar = "No";
_backupconnection = "";
_otpgenerated = "";
_timer1 = new Timer();
return "";
}
/**
 * Maps the chosen description to a primary server, backup host and database, then rebuilds the
 * JDBC URL from the primary server. Only the description text is used; the LocationIP, Database
 * and BackUpConnection columns of clconnections aren't read here.
 */
public String  _cmbconnections_valuechanged(Object _oldvalue) throws Exception{
try {
if ((_cmbconnections.getValue()).equals("") == false) { 
// BA.switchObjectToInt returns the zero-based position of the value among the listed descriptions,
// or -1 when it matches none, which lands in default; e.g. the fourth listed description gives 3.
switch (BA.switchObjectToInt(_cmbconnections.getValue(),"Contoso Assurance Office","Fabrikam Office","Northwind Office","Contoso Assurance Cloud","Fabrikam Cloud","Northwind Cloud","Contoso Assurance Azure","Fabrikam Azure","Northwind Azure","Northwind Test Server","Contoso Assurance Test Server","Fabrikam Test Server")) {
case 0: {
// The first three entries take the server from this machine's own subnet via
// _returnmyinternalsubnet and share one backup host.
_main._csservername = _returnmyinternalsubnet();
_backupconnection = "192.168.2.99";
_dbutils._csdatabase = "posdata";
 break; }
case 1: {
_main._csservername = _returnmyinternalsubnet();
_backupconnection = "192.168.2.99";
_dbutils._csdatabase = "leadsdata";
 break; }
case 2: {
_main._csservername = _returnmyinternalsubnet();
_backupconnection = "192.168.2.99";
_dbutils._csdatabase = "supportforu";
 break; }
case 3: {
_main._csservername = "192.168.193.1";
_backupconnection = "192.168.193.4";
_dbutils._csdatabase = "posdata";
 break; }
case 4: {
_main._csservername = "192.168.193.1";
_backupconnection = "192.168.193.4";
_dbutils._csdatabase = "leadsdata";
 break; }
case 5: {
_main._csservername = "192.168.193.1";
_backupconnection = "192.168.193.4";
_dbutils._csdatabase = "supportforu";
 break; }
case 6: {
// For entries 6 to 8 primary and backup are the same host, so the Login retry reconnects to the
// same machine.
_main._csservername = "192.168.193.237";
_backupconnection = "192.168.193.237";
_dbutils._csdatabase = "posdata";
 break; }
case 7: {
_main._csservername = "192.168.193.237";
_backupconnection = "192.168.193.237";
_dbutils._csdatabase = "leadsdata";
 break; }
case 8: {
_main._csservername = "192.168.193.237";
_backupconnection = "192.168.193.237";
_dbutils._csdatabase = "supportforu";
 break; }
case 9: {
_main._csservername = "192.168.193.250";
_backupconnection = "192.168.193.250";
_dbutils._csdatabase = "supportforu";
 break; }
case 10: {
_main._csservername = "192.168.193.250";
_backupconnection = "192.168.193.6";
_dbutils._csdatabase = "posdata";
 break; }
case 11: {
_main._csservername = "192.168.193.250";
_backupconnection = "192.168.193.6";
_dbutils._csdatabase = "leadsdata";
 break; }
default: {
_main._csservername = "";
_backupconnection = "";
_dbutils._csdatabase = "";
 break; }
}
;
// Built only when a non-empty value is selected; an empty selection leaves the previous URL in
// place.
_dbutils._csconstring = "jdbc:mysql://"+_main._csservername+"/?useSSL=false";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("356361024",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Runs CREATE TABLE IF NOT EXISTS on the local database _sqdb, listing the map's fields in
 * insertion order as quoted name plus type and marking the key field. E.g. {id: INTEGER,
 * Description: TEXT} with key id and auto-increment gives CREATE TABLE IF NOT EXISTS
 * 'clconnections' ('id' INTEGER PRIMARY KEY AUTOINCREMENT, 'Description' TEXT).
 */
public String  _createtable(String _tablename,Map _fields,String _primarykey,boolean _useautoincrement) throws Exception{
Map _fieldstosend = null;
int _i = 0;
String _dbname = "";
String _fieldtype = "";
StringBuilderWrapper _tableclause = null;
String _sql = "";
_fieldstosend = _fields;
_tableclause = new StringBuilderWrapper();
_tableclause.Initialize();
_tableclause.Append("(");
{
final int step11 = 1;
final int limit11 = (int) (_fieldstosend.getSize()-1);
// Counts 0 to size-1; an empty map gives limit -1, the body never runs and the clause is just
// "()".
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_dbname = BA.ObjectToString(_fieldstosend.GetKeyAt(_i));
_fieldtype = BA.ObjectToString(_fieldstosend.GetValueAt(_i));
if (_i>0) { 
_tableclause.Append(", ");
 };
_tableclause.Append(_escapefield(_dbname)).Append(" ").Append(_fieldtype);
if (_dbname.equals(_primarykey)) { 
_tableclause.Append(" PRIMARY KEY");
if (_useautoincrement) { 
_tableclause.Append(" AUTOINCREMENT");};
 };
 }
};
_tableclause.Append(")");
_sql = "CREATE TABLE IF NOT EXISTS "+_escapefield(_tablename)+" "+_tableclause.ToString();
anywheresoftware.b4a.keywords.Common.LogImpl("355836700",("CreateTable: "+_sql),0);
_sqdb.ExecNonQuery(_sql);
return "";
}
public Common.ResumableSubWrapper  _dbconnectiondetails() throws Exception{
ResumableSub_DBConnectionDetails rsub = new ResumableSub_DBConnectionDetails(this);
rsub.resume(ba, null);
// Returns at once with a wrapper around the running state machine, so a caller can WaitFor its
// "complete" event and receive the Boolean it returns.
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Turns the login web service's reply into database credentials: returns True after storing
 * _dbutils._csuser and _cspassword when reply_cd is "333"; otherwise it shows an error dialog and
 * returns False.
 */
public static class ResumableSub_DBConnectionDetails extends BA.ResumableSub {
public ResumableSub_DBConnectionDetails(frmservers parent) {
this.parent = parent;
}
frmservers parent;
Map _result = null;
Map _reply = null;
Map _dbdeets = null;
frmdialogok _fmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("356295425","Starting con deetz",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._logincallfunction());
this.state = 13;
return;

case 1:
this.state = 12;
// _logincallfunction returns an empty map when neither login server answered or the body didn't
// parse, which leads to the Connection Error dialog.
if (_result.getSize()>0) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_reply = new Map();
// Expected reply shape: {"Reply": {"reply_cd": "333"}, "Database Details": {"user": ..., "pwd":
// ...}}.
_reply = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_result.Get((Object)("Reply"))));
if (true) break;

case 4:
this.state = 9;
// Compared as objects, so the code must be the string "333"; a numeric 333 in the JSON parses as a
// number, isn't equal, and takes the failure branch.
if ((_reply.Get((Object)("reply_cd"))).equals((Object)("333"))) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_dbdeets = new Map();
_dbdeets = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_result.Get((Object)("Database Details"))));
parent._dbutils._csuser = BA.ObjectToString(_dbdeets.Get((Object)("user")));
parent._dbutils._cspassword = BA.ObjectToString(_dbdeets.Get((Object)("pwd")));
// Returning ends the sub and raises "complete" with True for the waiting Login or Update step.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

case 8:
this.state = 9;
_fmp = new frmdialogok();
_fmp._initialize(ba,parent._frm,parent._main._lt._dot("Error"),parent._main._lt._dot("Login details incorrect."),"");
_fmp._show();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
_fmp = new frmdialogok();
_fmp._initialize(ba,parent._frm,parent._main._lt._dot("Error"),parent._main._lt._dot("Connection Error."),"");
_fmp._show();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 12:
this.state = -1;
if (true) break;

case 13:
this.state = 1;
// Resumes here with the map returned by _logincallfunction.
_result = (Map) result[0];
if (true) break;

            }
        }
    } 
}
/**
 * Translates the window's text: walks every node under the root pane recursively and replaces each
 * Button and Label text with _main._lt._dot of its current text; other controls such as text
 * fields and the combo box are left as they are.
 */
public String  _dolang() throws Exception{
BA.IterableList _nodeobjects = null;
NodeWrapper.ConcreteNodeWrapper _b = null;
ButtonWrapper _b1 = null;
LabelWrapper _lab = null;
_nodeobjects = _frm.getRootPane().GetAllViewsRecursive();
final int groupLen = _nodeobjects.getSize();
for (int _i = 0; _i < groupLen; _i++) {
_b = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_nodeobjects.Get(_i)));
if (_b.getObjectOrNull() instanceof Button) { 
_b1 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_b.getObject()));
_b1.setText(_main._lt._dot(_b1.getText()));
 };
if (_b.getObjectOrNull() instanceof Label) { 
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_b.getObject()));
_lab.setText(_main._lt._dot(_lab.getText()));
 };
 }
return "";
}
public String  _escapefield(String _o) throws Exception{
// Wraps a name in single quotes, e.g. "id" becomes "'id'"; used for table and column names in
// _createtable and _insertsingle.
return ("'"+_o+"'");
}
/**
 * Builds the window and the local connection list and must run before _show. Order matters:
 * innerInitialize recreates the fields, the layout must be loaded before the window is sized from
 * _pnlmain, and the combo must be filled before the saved LastSelected index is applied.
 */
public String  _initialize(BA _ba,Form _mainf) throws Exception{
innerInitialize(_ba);
String _css = "";
Map _fld = null;
SQL.ResultSetWrapper _resultsetpos = null;
_frm.Initialize(ba,"frm",(double) (0),(double) (0));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.setTitle("Login");
_frm.SetOwner(_mainf);
// Loading the layout fills the view fields declared above (_pnlmain, _username, _cmbconnections
// and so on) by their names.
_frm.getRootPane().LoadLayout(ba,"frmServers");
_frm.setWindowHeight(_pnlmain.getPrefHeight());
_frm.setWindowWidth(_pnlmain.getPrefWidth());
// Fixes the width of the combo box's drop-down list at 150; a failure to apply the style is only
// logged.
_css = ".combo-box-popup .list-view {-fx-pref-width: 150; -fx-width: 150;}";
try {
_frm.getRootPane().setStyle(_css);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("355574543",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Start values come from _main._csvar._getini, passing "localhost", "posdata" and "" as the second
// argument for BackupServer, DataBase and BackUpConnection.
_backupserver.setText(BA.ObjectToString(_main._csvar._getini("BackupServer","localhost")));
_dbutils._csdatabase = BA.ObjectToString(_main._csvar._getini("DataBase","posdata"));
_backupconnection = BA.ObjectToString(_main._csvar._getini("BackUpConnection","")) ;
_username.RequestFocus();
// The working copy consActive.gg is used if present, otherwise it is copied from cons.gg; on a
// first run cons.gg is created and seeded, then copied. In that first-run branch _sqdb stays open
// on cons.gg for the rest of this session.
if (File.Exists(File.getDirApp(),"consActive.gg")) { 
_sqdb.InitializeSQLite(File.getDirApp(),"consActive.gg",anywheresoftware.b4a.keywords.Common.True);
// DELETE journal mode removes the rollback journal after each transaction, so the whole database
// sits in the single file that File.Copy duplicates.
_sqdb.ExecNonQuery("PRAGMA journal_mode = DELETE");
 }else if (File.Exists(File.getDirApp(),"cons.gg")) { 
File.Copy(File.getDirApp(),"cons.gg",File.getDirApp(),"consActive.gg");
_sqdb.InitializeSQLite(File.getDirApp(),"consActive.gg",anywheresoftware.b4a.keywords.Common.True);
_sqdb.ExecNonQuery("PRAGMA journal_mode = DELETE");
 }else {
// First run: build the connection list database
_sqdb.InitializeSQLite(File.getDirApp(),"cons.gg",anywheresoftware.b4a.keywords.Common.True);
_sqdb.ExecNonQuery("PRAGMA journal_mode = DELETE");
_fld = new Map();
_fld.Initialize();
_fld.Put((Object)("id"),(Object)(_db_integer));
_fld.Put((Object)("Description"),(Object)(_db_text));
// the columns frmconnectionmanager lists and fills
_fld.Put((Object)("LocationIP"),(Object)(_db_text));
_fld.Put((Object)("Database"),(Object)(_db_text));
_fld.Put((Object)("BackUpConnection"),(Object)(_db_text));
// id becomes an auto-increment primary key; the six inserts below each set only Description in
// their own transaction, so the other columns stay NULL.
_createtable("clconnections",_fld,"id",anywheresoftware.b4a.keywords.Common.True);
// Initialize empties the map, so each insert carries only the Description key.
_fld.Initialize();
_fld.Put((Object)("Description"),(Object)("Northwind Cloud"));
_insertsingle("clconnections",_fld,anywheresoftware.b4a.keywords.Common.True);
_fld.Initialize();
_fld.Put((Object)("Description"),(Object)("Northwind Office"));
_insertsingle("clconnections",_fld,anywheresoftware.b4a.keywords.Common.True);
_fld.Initialize();
_fld.Put((Object)("Description"),(Object)("Contoso Assurance Cloud"));
_insertsingle("clconnections",_fld,anywheresoftware.b4a.keywords.Common.True);
_fld.Initialize();
_fld.Put((Object)("Description"),(Object)("Contoso Assurance Office"));
_insertsingle("clconnections",_fld,anywheresoftware.b4a.keywords.Common.True);
_fld.Initialize();
_fld.Put((Object)("Description"),(Object)("Fabrikam Cloud"));
_insertsingle("clconnections",_fld,anywheresoftware.b4a.keywords.Common.True);
_fld.Initialize();
_fld.Put((Object)("Description"),(Object)("Fabrikam Office"));
_insertsingle("clconnections",_fld,anywheresoftware.b4a.keywords.Common.True);
// Copied only after seeding, so the working copy starts with the same six rows.
File.Copy(File.getDirApp(),"cons.gg",File.getDirApp(),"consActive.gg");
 };
_lbllogin.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Sorted by description, so the saved LastSelected index refers to a position in this alphabetical
// list.
_resultsetpos = _sqdb.ExecQuery("select * from clconnections order by Description");
while (_resultsetpos.NextRow()) {
_cmbconnections.getItems().Add((Object)(_resultsetpos.GetString("Description")));
 }
;
_resultsetpos.Close();
// The stored index falls back to -1, which means no selection.
_cmbconnections.setSelectedIndex((int) (BA.ObjectToNumber(_main._csvar._getini("LastSelected","-1"))));
_dolang();
return "";
}
/**
 * Inserts one row into the local database: map keys become quoted column names and values are
 * bound in the same order to ? placeholders, e.g. {Description: D} on clconnections gives INSERT
 * INTO  clconnections ('Description') VALUES (?) with parameter D. Returns True on success; on
 * failure it logs, rolls back when it opened a transaction, and returns False instead of throwing.
 */
public boolean  _insertsingle(String _tablename,Map _tofill,boolean _savetransaction) throws Exception{
StringBuilderWrapper _sqlstring = null;
StringBuilderWrapper _fieldlist = null;
StringBuilderWrapper _valuelist = null;
List _params = null;
int _i = 0;
String _key = "";
Object _value = null;
_sqlstring = new StringBuilderWrapper();
_fieldlist = new StringBuilderWrapper();
_valuelist = new StringBuilderWrapper();
// With _savetransaction the insert runs in its own transaction, committed by TransactionSuccessful
// below.
if (_savetransaction) { 
_sqdb.BeginTransaction();};
try {
_sqlstring.Initialize();
_fieldlist.Initialize();
_valuelist.Initialize();
_params = new List();
_params.Initialize();
// The table name is lower-cased; column names keep their case.
_sqlstring.Append("INSERT INTO  ").Append(_alllower(_tablename)).Append(" (");
{
final int step11 = 1;
final int limit11 = (int) (_tofill.getSize()-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_key = BA.ObjectToString(_tofill.GetKeyAt(_i));
_value = _tofill.GetValueAt(_i);
if (_i>0) { 
_fieldlist.Append(", ");
_valuelist.Append(", ");
 };
_fieldlist.Append(_escapefield(_key));
_valuelist.Append("?");
_params.Add(_value);
 }
};
_sqlstring.Append(_fieldlist.ToString()).Append(") VALUES (");
_sqlstring.Append(_valuelist.ToString()).Append(")");
anywheresoftware.b4a.keywords.Common.LogImpl("355902246",_sqlstring.ToString(),0);
_sqdb.ExecNonQuery2(_sqlstring.ToString(),_params);
if (_savetransaction) { 
_sqdb.TransactionSuccessful();};
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("355902255",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (_savetransaction) { 
_sqdb.Rollback();};
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public Common.ResumableSubWrapper  _logincallfunction() throws Exception{
ResumableSub_LoginCallFunction rsub = new ResumableSub_LoginCallFunction(this);
rsub.resume(ba, null);
// Returns at once; the caller waits on its "complete" event for the parsed reply map.
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Posts the credentials and chosen database name as JSON to a login web service, tries a second
 * server if the first request fails, and returns the parsed reply as a map, or an empty map when
 * neither request succeeds or the body can't be parsed.
 */
public static class ResumableSub_LoginCallFunction extends BA.ResumableSub {
public ResumableSub_LoginCallFunction(frmservers parent) {
this.parent = parent;
}
frmservers parent;
jstringfunctions _sf = null;
Map _login = null;
JSONParser.JSONGenerator _jsongenerator = null;
String _sendback = "";
httpjob _job = null;
Map _json = null;
JSONParser _parser = null;
frmerror _fminfo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_sf = new jstringfunctions();
_sf._initialize(ba);
_login = new Map();
_login.Initialize();
// The JSON body uses the trimmed user id and password, e.g.
// {"userid":"u","pwd":"p","Database":"posdata"}; the Basic header below is built from the
// untrimmed field text.
_login.Put((Object)("userid"),(Object)(_sf._trim(parent._username.getText())));
_login.Put((Object)("pwd"),(Object)(_sf._trim(parent._password.getText())));
_login.Put((Object)("Database"),(Object)(parent._dbutils._csdatabase));
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize(_login);
_sendback = "";
_sendback = _jsongenerator.ToString();
_job = new httpjob();
// Created with this form as its target and an empty name; the same job object is reused for the
// second server and released once in state 36.
_job._initialize(ba,"",parent);
_job._poststring("https://api2.login.example/ws_finapi/DatabaseLogin.json",_sendback);
anywheresoftware.b4a.keywords.Common.LogImpl("356164371","Starting con 1",0);
// The request object exists once _poststring has prepared it, so the 30 second timeout and the
// Authorization header are set afterwards.
_job._getrequest().setTimeout((int) (30000));
_job._getrequest().SetHeader("Authorization","Basic "+parent._base64encode(parent._username.getText()+":"+parent._password.getText()));
// Resumes in state 37 with the finished job; state 37 also sets _json to an empty map, which is
// what every failure path returns.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job);
this.state = 37;
return;

case 1:
this.state = 36;
// Only a failed HTTP request moves on to the second server; a successful request whose body
// doesn't parse does not.
if (_job._success) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("356164382","Job success",0);
if (true) break;

case 4:
this.state = 15;
this.catchState = 14;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 14;
_parser = new JSONParser();
_parser.Initialize(_job._getstring());
if (true) break;

case 7:
// An unparsable body is handled in state 11, which logs the job's error message and leaves _json
// empty.
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
_json = _parser.NextObject();
 if (true) break;

case 11:
this.state = 12;
this.catchState = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("356164391",_job._errormessage,0);
 if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("356164394",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 15:
this.state = 36;
this.catchState = 0;
if (true) break;

case 17:
// First login server failed, try the second one
this.state = 18;
_job._poststring("https://api.login.example/ws_finapi/DatabaseLogin.json",_sendback);
anywheresoftware.b4a.keywords.Common.LogImpl("356164398","Starting con 2",0);
_job._getrequest().setTimeout((int) (30000));
_job._getrequest().SetHeader("Authorization","Basic "+parent._base64encode(parent._username.getText()+":"+parent._password.getText()));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job);
this.state = 38;
return;

case 18:
this.state = 35;
if (_job._success) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("356164408","Job success 2",0);
if (true) break;

case 21:
this.state = 32;
this.catchState = 31;
this.state = 23;
if (true) break;

case 23:
this.state = 24;
this.catchState = 31;
_parser = new JSONParser();
_parser.Initialize(_job._getstring());
if (true) break;

case 24:
this.state = 29;
this.catchState = 28;
this.state = 26;
if (true) break;

case 26:
this.state = 29;
this.catchState = 28;
_json = _parser.NextObject();
 if (true) break;

case 28:
this.state = 29;
this.catchState = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("356164417",_job._errormessage,0);
 if (true) break;

case 29:
this.state = 32;
this.catchState = 31;
 if (true) break;

case 31:
this.state = 32;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("356164420",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 32:
this.state = 35;
this.catchState = 0;
if (true) break;

case 34:
this.state = 35;
_fminfo = new frmerror();
// Both servers failed: an error window appears over the main form and an empty map is still
// returned, which _dbconnectiondetails reports with its own Connection Error dialog.
_fminfo._initialize(ba,parent._main._mainform,"Error","Could not reach login servers.","OOPS!");
_fminfo._show();
 if (true) break;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = -1;
// Releases the job before returning, on each path that reaches this state, success or failure.
_job._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_json));
return;

case 37:
this.state = 1;
_job = (httpjob) result[0];
_json = new Map();
_json.Initialize();
if (true) break;

case 38:
this.state = 18;
_job = (httpjob) result[0];
_json = new Map();
_json.Initialize();
if (true) break;

            }
        }
        catch (Exception e) {
            // Same rethrow-or-jump handler as in the Login state machine.
            if (catchState == 0)
                throw e;
            this.state = catchState;
            ba.setLastException(e);
        }
    } 
}
}
/**
 * Left empty: job completion is delivered to the sub waiting on "jobdone".
 */
public void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Shows a modal OK dialog owned by this window; this takes message then title, while frmdialogok
 * is given the title first.
 */
public String  _msgbox(String _message,String _title) throws Exception{
frmdialogok _fmp = null;
_fmp = new frmdialogok();
_fmp._initialize(ba,_frm,_title,_message,"");
_fmp._show();
return "";
}
/**
 * Runs when the 70 second OTP timer fires: informs the user, clears _otpgenerated so the prompt
 * loops in _sendtheotp stop and no typed code can match, and disables the timer so it fires once.
 */
public String  _otptimer_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("356688641","The timer is done ticking",0);
_msgbox("Your OTP is has timed out!","Information!");
_otpgenerated = "";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Picks the primary server for the office entries from this machine's network: it walks
 * java.net.NetworkInterface, skipping interfaces that are down or loopback, and tests each
 * address's text against three private prefixes in order. The first match returns the fixed server
 * on that subnet; with no match a fixed fallback address is returned. IPv6 addresses, written with
 * colons, never match.
 */
public String  _returnmyinternalsubnet() throws Exception{
List _mysubs = null;
JavaObject _ni = null;
JavaObject _iterate = null;
JavaObject _nextelement = null;
JavaObject _inetaddresses = null;
JavaObject _inetaddress = null;
String _address = "";
_mysubs = new List();
_mysubs.Initialize();
_ni = new JavaObject();
_ni.InitializeStatic("java.net.NetworkInterface");
_iterate = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ni.RunMethod("getNetworkInterfaces",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
while (BA.ObjectToBoolean(_iterate.RunMethod("hasMoreElements",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) {
_nextelement = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _iterate.RunMethod("nextElement",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (_nextelement.RunMethod("isUp",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).equals(false)) { 
continue;
 };
if (_nextelement.RunMethod("isLoopback",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).equals(true)) { 
continue;
 };
_inetaddresses = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _nextelement.RunMethod("getInetAddresses",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
while (BA.ObjectToBoolean(_inetaddresses.RunMethod("hasMoreElements",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) {
_inetaddress = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _inetaddresses.RunMethod("nextElement",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_address = BA.ObjectToString(_inetaddress.RunMethod("getHostAddress",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// Addresses are checked in enumeration order, so with addresses on two of these subnets the first
// one enumerated decides.
if (_address.startsWith("192.168.20.")) { 
return "192.168.20.99";
 }else if(_address.startsWith("192.168.30.")) { 
return "192.168.30.99";
 }else if(_address.startsWith("192.168.40.")) { 
return "192.168.40.99";
 };
 }
;
 }
;
return "192.168.193.1";
}
/**
 * Decides how the second factor runs for the typed credentials: with OTP disabled it logs in at
 * once; otherwise it fixes the method (asking and storing it the first time), makes sure a phone
 * number or email exists, and starts _sendtheotp. No matching user row means nothing happens.
 * _main._sqdb must be open first.
 */
public String  _sendotp() throws Exception{
List _result = null;
SQL.ResultSetWrapper _resultset1 = null;
jstringfunctions _sf = null;
List _otpmethodlst = null;
String _otpmethod = "";
Map _wherem = null;
Map _fields = null;
frmquicklookup _fmp = null;
mdinputbox _inputbox = null;
String _d = "";
_otpmethod = "";
_result = new List();
_result.Initialize();
_result.Add((Object)(_username.getText()));
_result.Add((Object)(_password.getText()));
// Same credential match as _btnloginclicked, reading only the OTP-related columns.
_resultset1 = _main._sqdb.ExecQuery2("SELECT id, Phone1, Email, EnableDisableOTP FROM clusers WHERE UserID = ? and UserPassword = ?",_result);
_sf = new jstringfunctions();
_sf._initialize(ba);
if (_resultset1.NextRow()) { 
// Compared upper-cased, so "Disable" becomes "DISABLE" and logs in immediately through
// _btnloginclicked without any OTP.
if ((_sf._upper(_functions._checknull(_resultset1.GetString("EnableDisableOTP"),""))).equals("DISABLE")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("356492044","No need to do anything OTP related",0);
_btnloginclicked();
 }else {
if (_functions._checknull(_resultset1.GetString("EnableDisableOTP"),"").equals("")) { 
// No method stored yet: ask the user and remember the choice
_otpmethodlst = new List();
_otpmethodlst.Initialize();
_otpmethodlst.Add((Object)("SMS"));
_otpmethodlst.Add((Object)("EMAIL"));
// Repeats the lookup until its _show returns a non-empty value.
while ((_otpmethod).equals("")) {
_fmp = new frmquicklookup();
_fmp._initialize(ba,_main._mainform,"Please select your prefered OTP communication method.",_otpmethodlst);
_otpmethod = _fmp._show();
 }
;
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("EnableDisableOTP"),(Object)(_otpmethod));
_wherem = new Map();
_wherem.Initialize();
_wherem.Put((Object)("id"),(Object)(_resultset1.GetString("id")));
// The chosen value is stored as listed, already upper-case, so later runs take the else branch
// with the same method.
_dbutils._updaterecord2("clusers",_fields,_wherem);
 }else {
_otpmethod = _sf._upper(_functions._checknull(_resultset1.GetString("EnableDisableOTP"),""));
 };
// Anything other than SMS, including an unknown stored value, takes the email path: stored "sms"
// becomes "SMS" and sends by SMS, while "fax" would send by email.
if (_otpmethod.equals("SMS")) { 
// A missing phone number is asked for once; an empty answer shows an error and no OTP is sent. A
// typed number is written to Phone1 only after the OTP is confirmed in _sendtheotp.
if ((_functions._checknull(_resultset1.GetString("Phone1"),"")).equals("")) { 
_inputbox = new mdinputbox();
_inputbox._initialize(ba);
_d = _inputbox._show("Input","Please enter a number to use for 2 Factor Authentication!","");
if ((_functions._checknull(_d,"")).equals("")) { 
_msgbox("Please insert a cellphone number to use!","Error!");
 }else {
_sendtheotp(_resultset1.GetString("id"),_d,"SMS");
 };
 }else {
_sendtheotp(_resultset1.GetString("id"),_resultset1.GetString("Phone1"),"SMS");
 };
 }else {
if ((_functions._checknull(_resultset1.GetString("Email"),"")).equals("")) { 
_inputbox = new mdinputbox();
_inputbox._initialize(ba);
_d = _inputbox._show("Input","Please enter a email to use for 2 Factor Authentication!","");
if ((_functions._checknull(_d,"")).equals("")) { 
_msgbox("Please insert a Email to use!","Error!");
 }else {
_sendtheotp(_resultset1.GetString("id"),_d,"EMAIL");
 };
 }else {
_sendtheotp(_resultset1.GetString("id"),_resultset1.GetString("Email"),"EMAIL");
 };
 };
 };
 };
// Closed once the branches above return; an asynchronous _sendtheotp has only reached its first
// wait by then.
_resultset1.Close();
return "";
}
public void  _sendtheotp(String _userid,String _userdetail,String _method) throws Exception{
ResumableSub_sendTheOTP rsub = new ResumableSub_sendTheOTP(this,_userid,_userdetail,_method);
// Control returns to the caller at the exchange's first wait.
rsub.resume(ba, null);
}
/**
 * Generates an OTP, starts its 70 second expiry, sends it by SMS or email, then prompts until it
 * is entered correctly, left empty or expired. On a match the contact detail used is saved to the
 * user row, the timer stops and _btnloginclicked completes the login.
 */
public static class ResumableSub_sendTheOTP extends BA.ResumableSub {
public ResumableSub_sendTheOTP(frmservers parent,String _userid,String _userdetail,String _method) {
this.parent = parent;
this._userid = _userid;
this._userdetail = _userdetail;
this._method = _method;
}
frmservers parent;
String _userid;
String _userdetail;
String _method;
String _result = "";
mdinputbox _inputbox = null;
String _otptyped = "";
Map _wherem = null;
Map _fields = null;
List _tolst = null;
String _repnn = "";
SMTPWrapper _smtp = null;
int _i = 0;
boolean _success = false;
/**
 * Loop bounds are fields because the recipient loop is spread across states 35, 70, 37 to 41 and
 * 71.
 */
int step54;
int limit54;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._otpgenerated = parent._functions._createotp();
// The timer is set up and enabled again for each send, so every new OTP gets its own 70000 ms (70
// second) window.
parent._timer1.Initialize(ba,"OTPTimer",(long) (70000));
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
this.state = 68;
if (_method.equals("SMS")) { 
this.state = 3;
}else {
this.state = 31;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// The SMS sender in _main is set up on first use.
if (parent._main._sms.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._main._sms._initialize(ba);
 if (true) break;

case 7:
this.state = 8;
// Waits for the SMS sub's "complete" result; state 69 stores it as text, and only the exact text
// "True" counts as sent.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._main._sms._sendloginuserotppanacea(_userdetail,"OTP: "+parent._otpgenerated,_userid));
this.state = 69;
return;

case 8:
this.state = 29;
if (_result.equals("True")) { 
this.state = 10;
}else {
this.state = 28;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
// Keep asking until the OTP is entered correctly, cancelled or timed out
this.state = 26;
if ((parent._otpgenerated).equals("") == false) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_inputbox = new mdinputbox();
_inputbox._initialize(ba);
_otptyped = _inputbox._show("Input","Please enter the OTP received to log in!","");
if (true) break;

case 14:
this.state = 25;
if ((parent._functions._checknull(_otptyped,"")).equals("")) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 25;
parent._msgbox("Empty field. Cancelling OTP.","Information!");
parent._otpgenerated = "";
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 24;
// If the tick cleared _otpgenerated while the box was open, a typed non-empty code can't equal "",
// so the user sees the incorrect-or-timed-out warning and the loop ends since no OTP is pending.
if (_otptyped.equals(parent._otpgenerated)) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
_wherem = new Map();
_wherem.Initialize();
_wherem.Put((Object)("id"),(Object)(_userid));
_fields = new Map();
_fields.Initialize();
// Writes the number the OTP reached to Phone1, so a number typed in _sendotp is kept only once
// proven.
_fields.Put((Object)("Phone1"),(Object)(_userdetail));
parent._dbutils._updaterecord2("clusers",_fields,_wherem);
parent._otpgenerated = "";
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._btnloginclicked();
 if (true) break;

case 23:
this.state = 24;
// A wrong code leaves the OTP and timer running, so the prompt appears again until success, an
// empty answer or expiry.
parent._msgbox("Your OTP is incorrect or has timed out!","Warning!");
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 11;
 if (true) break;

case 26:
this.state = 29;
 if (true) break;

case 28:
this.state = 29;
parent._msgbox("Failed to send the OTP! Please try again!","Error!");
 if (true) break;

case 29:
this.state = 68;
 if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
// Exceptions anywhere in the email path, such as SMTP set-up or send errors, go to state 66 and
// are only logged.
this.state = 67;
this.catchState = 66;
this.state = 34;
if (true) break;

case 34:
this.state = 35;
this.catchState = 66;
_tolst = new List();
_tolst.Initialize();
_tolst.Add((Object)(_userdetail));
_repnn = "";
_repnn = parent._functions._gettodaysdate();
_repnn = _repnn.replace("-","");
_repnn = _repnn.replace(".","");
_repnn = _repnn.replace(" ","");
_repnn = _repnn.replace(":","");
_smtp = new SMTPWrapper();
// The mail account password is read from the INI key OtpMailPassword; the connection uses port 587
// with STARTTLS and LOGIN authentication.
_smtp.Initialize("smtp.office365.com",(int) (587),"otp.sender@mail.example",BA.ObjectToString(parent._main._csvar._getini("OtpMailPassword","<SMTP_PASSWORD>")),"SMTP");
_smtp.setAuthMethod(SMTPWrapper.AUTH_LOGIN);
_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
_smtp.MailFrom = "otp@mail.example";
_smtp.Sender = "otp@mail.example";
if (true) break;

case 35:
this.state = 42;
step54 = 1;
// With one recipient the limit is 0: state 37 handles index 0, state 71 moves _i to 1 and state 70
// then exits to state 42; null entries are skipped.
limit54 = (int) (_tolst.getSize()-1);
_i = (int) (0) ;
this.state = 70;
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
if (_tolst.Get(_i)!= null) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_smtp.getTo().Add(_tolst.Get(_i));
 if (true) break;

case 41:
this.state = 71;
 if (true) break;

case 42:
this.state = 43;
_smtp.setSubject("OTP Message");
_smtp.setBody("Your OTP is: "+parent._otpgenerated);
_smtp.Send(ba);
// Waits for the smtp_messagesent event raised by Send; its Boolean success arrives as result[0] in
// state 72.
anywheresoftware.b4a.keywords.Common.WaitFor("smtp_messagesent", ba, this, null);
this.state = 72;
return;

case 43:
this.state = 64;
if (_success) { 
this.state = 45;
}else {
this.state = 63;
}if (true) break;

case 45:
this.state = 46;
if (true) break;

case 46:
this.state = 61;
if ((parent._otpgenerated).equals("") == false) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_inputbox = new mdinputbox();
_inputbox._initialize(ba);
_otptyped = _inputbox._show("Input","Please enter the OTP received to log in!","");
if (true) break;

case 49:
this.state = 60;
if ((parent._functions._checknull(_otptyped,"")).equals("")) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 60;
parent._msgbox("Empty field. Cancelling OTP.","Information!");
parent._otpgenerated = "";
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 59;
if (_otptyped.equals(parent._otpgenerated)) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
this.state = 59;
_wherem = new Map();
_wherem.Initialize();
_wherem.Put((Object)("id"),(Object)(_userid));
_fields = new Map();
_fields.Initialize();
// The email path saves the address to Email, just as the SMS path saves to Phone1.
_fields.Put((Object)("Email"),(Object)(_userdetail));
parent._dbutils._updaterecord2("clusers",_fields,_wherem);
parent._otpgenerated = "";
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._btnloginclicked();
 if (true) break;

case 58:
this.state = 59;
parent._msgbox("Your OTP is incorrect or has timed out!","Warning!");
 if (true) break;

case 59:
this.state = 60;
 if (true) break;

case 60:
this.state = 46;
 if (true) break;

case 61:
this.state = 64;
 if (true) break;

case 63:
this.state = 64;
parent._msgbox("Something went wrong with Emailing the OTP!","Error!");
 if (true) break;

case 64:
this.state = 67;
 if (true) break;

case 66:
this.state = 67;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("356557685",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 67:
this.state = 68;
this.catchState = 0;
 if (true) break;

case 68:
this.state = -1;
if (true) break;

case 69:
this.state = 8;
_result = (String) result[0];
if (true) break;

case 70:
this.state = 42;
if (step54 > 0 && _i <= limit54 || step54 < 0 && _i >= limit54) this.state = 37;
if (true) break;

case 71:
this.state = 70;
_i = ((int)(0 + _i + step54)) ;
if (true) break;

case 72:
this.state = 43;
_success = (Boolean) result[0];
// After a send, a 3000 ms pause comes before the OTP prompt; state 73 then goes to 43 to act on
// _success.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (3000));
this.state = 73;
return;

case 73:
this.state = 43;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            this.state = catchState;
            ba.setLastException(e);
        }
    } 
}
}
/**
 * Left empty: the message-sent event is received by the waiting _sendtheotp.
 */
public void  _smtp_messagesent(boolean _success) throws Exception{
}
public String  _show() throws Exception{
// Blocks until the window closes, then returns "Yes" if a login completed and "No" otherwise, e.g.
// after a failed login followed by closing the window.
_frm.ShowAndWait();
return _thevar;
}
}
