/*
 * Shows a modal, undecorated login window owned by a main form and checks the entered user name
 * and password against the clusers table through the database held by main. On a match it copies
 * the user's row and many settings from tblversion into fields of main, each read in its own try
 * block with a fallback value, then closes the form. _initialize must run before _show, which
 * blocks until the form closes and returns _thevar. That value is "Yes" only after a successful
 * login and "No" otherwise. Cancel exits the whole application.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmuserlogin extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance loads the method table from the class and later
     * instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * The BA is created once per instance, but the class-globals step below runs on every call, so
	 * each _initialize resets the wrappers and _thevar.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmuserlogin", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.frmuserlogin.class).invoke(this, new Object[] {null});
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
 * Login result returned by _show; the class-globals step sets it to "No" and only a successful
 * login sets it to "Yes".
 */
public String _thevar = "";
/**
 * Its preferred size, taken after the layout is loaded, sets the window size.
 */
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlinfo = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Ends the whole application rather than only closing this form.
 */
public String  _btncancel_action() throws Exception{
__c.ExitApplication();
return "";
}
/**
 * Both fields are bound as parameters, UserID first and then UserPassword, and only the first
 * matching row is used. With no match the form stays open with _thevar still "No", so the user can
 * try again.
 */
public String  _btnok_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _theargs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _therows = null;
anywheresoftware.b4a.objects.collections.List _cardargs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _ss = null;
b4ja.example.frmdialogok _dialog = null;
_theargs = new anywheresoftware.b4a.objects.collections.List();
_theargs.Initialize();
_theargs.Add((Object)(_username.getText()));
_theargs.Add((Object)(_password.getText()));
_therows = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_therows = _main._sqdb.ExecQuery2("select * from clusers where UserID=? and UserPassword=?",_theargs);
if (_therows.NextRow()) { 
__c.LogImpl("3316473354","first row",0);
_main._cslevel = _therows.GetString("Level");
_main._csuserid = _therows.GetInt("id");
// If reading Shop fails, the shop id becomes 0 and the RoyalfinClientCode query inside is skipped.
// If only that query fails, the same "The Standard Version" default given to _checknull is used.
try {
_main._csshopid = _therows.GetLong("Shop");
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
 // settings from tblversion, each falling back to a default when it cannot be read
try {
// Parsed as a double and truncated to long, so "12.7" gives 12. A null or non-numeric value throws
// and gives -10.
_main._cssystemuserid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select SystemUserAccount from tblversion")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cssystemuserid = (long) (-10);
 };
try {
_main._cslogouttime = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select Logtime from tblversion")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cslogouttime = 0;
 };
try {
// Kept as text; the fallback is the text form of 0.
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
// Shop is read again here, and this result is what the zero check below tests.
_main._csshopid = _therows.GetLong("Shop");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csshopid = (long) (0);
 };
try {
// Only the exact, case-sensitive text "Yes" turns this on. Any other value, or a failed read,
// gives False.
if ((_main._sqdb.ExecQuerySingleResult("select AdministerPolicies from tblversion")).equals("Yes")) { 
_main._csadministrepolicies = __c.True;
 }else {
_main._csadministrepolicies = __c.False;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csadministrepolicies = __c.False;
 };
try {
_main._cspolicyprefix = _main._sqdb.ExecQuerySingleResult("select PolicyPrefix from tblversion");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cspolicyprefix = "Pol";
 };
 // a user without a shop cannot work, so the application is closed
if (_main._csshopid==0) { 
_dialog = new b4ja.example.frmdialogok();
_dialog._initialize(ba,_frm,_main._lt._dot("Error with Shop"),_main._lt._dot("This user is not assigned to a Shop, please fix!"),"");
_dialog._show();
__c.ExitApplication();
 };
// Unlike the fields around it, UserID is read without a fallback, so a failure here leaves the
// event with an exception.
_main._csusername = _therows.GetString("UserID");
try {
// Both dates fall back to today's date from _functions._gettodaysdate.
_main._csuserstartdate = _therows.GetString("StartDate");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csuserstartdate = _functions._gettodaysdate();
 };
try {
_main._csuserenddate = _therows.GetString("EndDate");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csuserenddate = _functions._gettodaysdate();
 };
// Runs once the user fields on main are set. The row set is closed right after, so later steps
// read only tblversion, clinventory and clshops.
_main._sec._setsec();
_therows.Close();
try {
// The text is converted to a boolean. A failed read turns overrides on, unlike most other flags
// here, which fall back to off.
_main._csadminoverides = BA.ObjectToBoolean(_main._sqdb.ExecQuerySingleResult("select posoverides from tblversion"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csadminoverides = __c.True;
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
// If the rate cannot be read, points convert to currency one to one.
_main._csloyatytocurrency = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select pointstomoney from tblversion")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csloyatytocurrency = 1;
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
_main._cscurrencytoloyaty = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("select moneytopoints from tblversion"),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._cscurrencytoloyaty = 0;
 };
try {
// A value _checkdouble cannot parse yields its default 0, while an exception gives VAT type 3.
_main._csdefaultvattype = (long) (_functions._checkdouble(_main._sqdb.ExecQuerySingleResult("select DefaultVatType from tblversion"),0));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._csdefaultvattype = (long) (3);
 };
try {
// The configured barcode is matched with LIKE against therealbarcode, so % or _ in the stored
// value act as wildcards. On failure only the barcode is cleared and the id keeps its earlier
// value.
_main._firstcard = _main._sqdb.ExecQuerySingleResult("select CardFirstIssue from tblversion");
_cardargs = new anywheresoftware.b4a.objects.collections.List();
_cardargs.Initialize();
_cardargs.Add((Object)(_main._firstcard));
_main._firstcardid = _main._sqdb.ExecQuerySingleResult2("select id from  clinventory where  therealbarcode like ?",_cardargs);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._firstcard = "";
 };
try {
// Same lookup as the first card, for the second issue.
_main._secondcard = _main._sqdb.ExecQuerySingleResult("select CardSecondIssue from tblversion");
_cardargs = new anywheresoftware.b4a.objects.collections.List();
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
_main._globaltransferrate = 0;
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
// The shop id is inserted as number text. The shop's Code becomes its name, or "Not Known" when no
// clshops row has that id.
_ss = _main._sqdb.ExecQuery("select * from clshops where id="+BA.NumberToString(_main._csshopid));
if (_ss.NextRow()) { 
_main._csshopname = _ss.GetString("Code");
 }else {
_main._csshopname = "Not Known";
 };
_ss.Close();
// Set before closing so that _show, blocked in ShowAndWait, returns "Yes" once the form closes.
_thevar = "Yes";
_frm.Close();
 }else {
// Failed login: the row set is closed and a translated error dialog is shown. The login form stays
// open.
__c.LogImpl("3316473589","No Row",0);
_therows.Close();
_dialog = new b4ja.example.frmdialogok();
_dialog._initialize(ba,_frm,_main._lt._dot("Error"),_main._lt._dot("Login details incorrect."),"");
_dialog._show();
 };
return "";
}
/**
 * Creates fresh wrappers and resets _thevar to "No", so every initialize starts out not logged in.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
_password = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_username = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_thevar = "No";
_pnlinfo = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Walks every node under the root pane and replaces the text of each Button and Label with its
 * translation from _main._lt._dot. An empty tree gives a limit of -1, so the loop does not run.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4a.BA.IterableList _atree = null;
anywheresoftware.b4j.objects.LabelWrapper _ll = null;
anywheresoftware.b4j.objects.ButtonWrapper _bb = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _cno = null;
int _ii = 0;
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_bb = new anywheresoftware.b4j.objects.ButtonWrapper();
_cno = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_atree = _frm.getRootPane().GetAllViewsRecursive();
 // translates the texts of all buttons and labels on the form
{
final int step4 = 1;
final int limit4 = (int) (_atree.getSize()-1);
_ii = (int) (0) ;
// The step is fixed at 1, so only the first half of the condition ever applies.
for (;(step4 > 0 && _ii <= limit4) || (step4 < 0 && _ii >= limit4) ;_ii = ((int)(0 + _ii + step4))  ) {
_cno = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(_cno.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_atree.Get(_ii))));
if (_cno.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_bb = (anywheresoftware.b4j.objects.ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_cno.getObject())));
_bb.setText(_main._lt._dot(_bb.getText()));}
if (_cno.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_ll = (anywheresoftware.b4j.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_cno.getObject())));
_ll.setText(_main._lt._dot(_ll.getText()));}
}
};
return "";
}
/**
 * Order matters: innerInitialize creates ba first, the form is then built at 0 by 0 and the layout
 * loaded, and only then can the window take _pnlinfo's size. Translation runs last so it reaches
 * the controls from the layout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainform) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",(double) (0),(double) (0));
_frm.setResizable(__c.False);
_frm.setTitle("Login");
_frm.SetOwner(_mainform);
_frm.getRootPane().LoadLayout(ba,"frmUserLogin");
_frm.setWindowHeight(_pnlinfo.getPrefHeight());
_frm.setWindowWidth(_pnlinfo.getPrefWidth());
try {
// The stylesheet is a file in the application folder named after _dbutils._csdatabase plus ".css".
// If adding it fails, the error is logged and the form keeps its default look.
_frm.getStylesheets().Add(__c.File.GetUri(__c.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3316276747",BA.ObjectToString(__c.LastException(ba)),0);
 };
_frm.SetFormStyle("UNDECORATED");
_dolang();
return "";
}
/**
 * Blocks until the form closes, then returns "Yes" after a successful login, otherwise "No".
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return _thevar;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
