/*
 * Shows a modal form that moves an amount for one customer between two of four named accounts, and
 * posts that move as a matching debit and credit ledger pair. A caller runs _initialize once with
 * an owner form, then _show with a customer id and name. _show clears the inputs through
 * _refreshdata and blocks until the form closes. _btnprocess_action asks for confirmation and
 * validates the inputs. Inside one database transaction it then inserts the transfer row, copies
 * it into two ledger rows, marks it processed, and commits only when both sides sum equally. Key
 * events in the date field are routed to _f_date_event.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmcustomerinteraccounttranses extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table loaded by the first instance is shared by all later ones.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcustomerinteraccounttranses", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Runs _class_globals so the fields below get their starting objects before _initialize
        // uses _frm or the combo boxes.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmcustomerinteraccounttranses.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public JFX _fx = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public String _currentfocus = "";
public String _cstablename = "";
public String _csid = "";
/**
 * Set by _show and written into the transfer row as CustomerID. It also becomes AccountCode on
 * both ledger lines.
 */
public long _csscustomerid = 0L;
public String _csscustomername = "";
public anywheresoftware.b4j.objects.ComboBoxWrapper _accountfrom = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _accountto = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _amount = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.LabelWrapper _formtitle = null;
public anywheresoftware.b4j.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4j.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4j.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4j.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4j.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _mbase = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _description = null;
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
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Runs only after the confirm dialog returns true. Validation failures show _msg in the same
 * dialog and leave the form open without starting a transaction. Any exception after
 * BeginTransaction is rolled back in the outer catch.
 */
public String  _btnprocess_action() throws Exception{
frmdialog _dlog = new frmdialog();
// stays 1 while all inputs are valid
int _ok = 1;
String _msg = "";
_dlog._initialize(ba,_main._mainform,"Confirm Process","Are you sure you want to Process this Transaction?","l");
if (BA.ObjectToBoolean(_dlog._show())) {
try {
List _lst = new List();
_lst.Initialize();
jstringfunctions _jutils = new jstringfunctions();
_jutils._initialize(ba);
try {
// Every listed account name is longer than 3 characters, while _refreshdata sets the value to "".
// An empty choice therefore gives length 0, which is under 4 and is rejected. If reading the value
// throws, the catch below treats it the same way.
if (_jutils._len(BA.ObjectToString(_accountfrom.getValue()))<4) {
_msg = "Please select the Account From";
_ok = 0;
}
} catch (Exception e) {
ba.setLastException(e);
_msg = "Please select the Account From";
_ok = 0;
}
// If both accounts are missing, this message replaces the earlier one, so only "Account To" is
// shown (or "Amount", when that is wrong too).
try {
if (_jutils._len(BA.ObjectToString(_accountto.getValue()))<4) {
_msg = "Please select the Account To";
_ok = 0;
}
} catch (Exception e) {
ba.setLastException(e);
_msg = "Please select the Account To";
_ok = 0;
}
// an empty or non-numeric amount would post a zero transfer
if (Common.IsNumber(_amount.getText())==false) {
_msg = "Please enter the Amount";
_ok = 0;
}
// Each failed check sets _ok to 0 and overwrites _msg, so only the last failing check's message is
// shown.
if (_ok==1) {
// Everything from here to the balance check is one transaction. Either the transfer row, both
// ledger lines and the Processed flag are all kept, or none are.
_main._sqdb.BeginTransaction();
String _reference = _functions._getnextref("tblcustomerinteraccounttransfers","CT");
Map _m = new Map();
_m.Initialize();
_m.Put((Object)("ShopId"),(Object)(_main._csshopid));
_m.Put((Object)("userid"),(Object)(_main._csuserid));
_m.Put((Object)("Reference"),(Object)(_reference));
DateTime.setDateFormat("yyyy-MM-dd");
_m.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_m.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_m.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_m.Put((Object)("CustomerName"),(Object)(_csscustomername));
_m.Put((Object)("Description"),(Object)(_description.getText()));
_m.Put((Object)("processed"),(Object)(0));
_m.Put((Object)("AccountTo"),_accountto.getValue());
_m.Put((Object)("AccountFrom"),_accountfrom.getValue());
// The amount already passed IsNumber, so the fallback 0.0 only matters if _checkdouble cannot
// convert it.
_m.Put((Object)("Amount"),(Object)(_functions._checkdouble(_amount.getText(),0.0)));
Map _m2 = new Map();
// The insert uses the map returned by _trimmapofnulls, not _m itself.
_m2 = _functions._trimmapofnulls(_m);
_dbutils._insertsingle("tblcustomerinteraccounttransfers",_m2,false);
// Finds the id of the row just inserted. It takes the highest id for this shop and user that is
// still unprocessed, and that row is marked Processed=1 further down. _lst carries this id as the
// only "?" parameter in both inserts.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) from tblcustomerinteraccounttransfers where shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+" and Processed=0");
_lst.Add((Object)(_csid));
// post the transfer as one ledger line per account
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, subaccount, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) \t\t\t\tSelect 1 As pdn, tblcustomerinteraccounttransfers.Description, tblcustomerinteraccounttransfers.CustomerID, tblcustomerinteraccounttransfers.AccountFrom, tblcustomerinteraccounttransfers.shopid, tblcustomerinteraccounttransfers.userid, tblcustomerinteraccounttransfers.Reference, tblcustomerinteraccounttransfers.F_Date, tblcustomerinteraccounttransfers.DPeriod, 'DR' AS Expr2, tblcustomerinteraccounttransfers.Amount, 0 AS Expr3 \t\t\t\tFROM tblcustomerinteraccounttransfers \t\t\t\tWHERE (((tblcustomerinteraccounttransfers.id)=?)); \t\t\t\t",_lst);
// This credit line names the columns as cRAmount then dRAmount, so Amount lands in the credit
// column and 0 in the debit. For an Amount of 150, the debit line holds DR 150 / CR 0 and this
// line holds DR 0 / CR 150.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, subaccount, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cRAmount, dRAmount ) \t\t\t\tSelect 1 As pdn, tblcustomerinteraccounttransfers.Description, tblcustomerinteraccounttransfers.CustomerID, tblcustomerinteraccounttransfers.AccountTo, tblcustomerinteraccounttransfers.shopid, tblcustomerinteraccounttransfers.userid, tblcustomerinteraccounttransfers.Reference, tblcustomerinteraccounttransfers.F_Date, tblcustomerinteraccounttransfers.DPeriod, 'CR' AS Expr2, tblcustomerinteraccounttransfers.Amount, 0 AS Expr3 \t\t\t\tFROM tblcustomerinteraccounttransfers \t\t\t\tWHERE (((tblcustomerinteraccounttransfers.id)=?)); \t\t\t\t",_lst);
Map _m3 = new Map();
_m3.Initialize();
_m3.Put((Object)("Processed"),(Object)(1));
Map _m4 = new Map();
_m4.Initialize();
_m4.Put((Object)("id"),(Object)(_csid));
// _cstablename is set to the transfer table in _class_globals, so this marks the row just posted
// as processed. That keeps it out of the max(id) lookup for the next transfer.
_dbutils._updaterecord2(_cstablename,_m3,_m4);
// The transfer's reference is the SourceDocRef on both ledger lines, so it selects exactly this
// transfer's rows for the balance sums.
String _temp = _main._sqdb.ExecQuerySingleResult("select reference from tblcustomerinteraccounttransfers where id="+_csid);
double _a;
try {
// Sums only rows with AccountCode above 0. If a sum can't be parsed as a number, that side counts
// as 0.
_a = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(dramount) as debit from clcustomertransactions where AccountCode>0 and SourceDocRef='"+_temp+"'"));
} catch (Exception e) {
ba.setLastException(e);
_a = 0;
}
double _b;
try {
_b = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(cramount) as credit from clcustomertransactions where AccountCode>0 and  SourceDocRef='"+_temp+"'"));
} catch (Exception e) {
ba.setLastException(e);
_b = 0;
}
// commit only when debits and credits balance
if (_a==_b) {
_main._sqdb.TransactionSuccessful();
_frm.Close();
} else {
// An unbalanced pair undoes the insert and the status update. The form stays open and the error
// dialog is shown.
_main._sqdb.Rollback();
frmdialog _err = new frmdialog();
_err._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_err._show();
}
} else {
_dlog._initialize(ba,_main._mainform,"Error",_msg,"");
_dlog._show();
}
} catch (Exception e) {
ba.setLastException(e);
_main._sqdb.Rollback();
frmdialog _err = new frmdialog();
_err._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_err._show();
}
}
return "";
}
public String  _class_globals() throws Exception{
_fx = new JFX();
_eventname = "";
_callback = new Object();
_frm = new anywheresoftware.b4j.objects.Form();
_currentfocus = "";
_cstablename = "tblcustomerinteraccounttransfers";
_csid = "";
_csscustomerid = 0L;
_csscustomername = "";
_accountfrom = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_accountto = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_amount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_formtitle = new anywheresoftware.b4j.objects.LabelWrapper();
_label2 = new anywheresoftware.b4j.objects.LabelWrapper();
_label3 = new anywheresoftware.b4j.objects.LabelWrapper();
_label4 = new anywheresoftware.b4j.objects.LabelWrapper();
_label5 = new anywheresoftware.b4j.objects.LabelWrapper();
_label9 = new anywheresoftware.b4j.objects.LabelWrapper();
_mbase = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
return "";
}
/**
 * Receives every KeyEvent on the date field, as wired in _initialize. Its getters are read by
 * reflection because the event arrives as a generic wrapper. Errors are logged, never rethrown.
 */
public String  _f_date_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
String _character = BA.ObjectToString(_r.RunMethod("getCharacter"));
String _code = BA.ObjectToString(_r.RunMethod("getCode"));
String _text = BA.ObjectToString(_r.RunMethod("getText"));
String _eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// KEY_PRESSED is case 0 and does nothing. Only KEY_RELEASED, case 1, is acted on, and any other
// event type falls to default.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
default:
break;
}
break;
}
case 1: {
// the back quote key opens the date picker
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_f_date);
// After the picker, the field text is replaced with what _functions._onlydate returns for it.
_f_date.setText(_functions._onlydate(_f_date.getText()));
break;
}
default:
break;
}
break;
}
default:
break;
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("397910809",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
/**
 * Must run before _show. It creates a 500 by 800 form owned by _mask. Loading the layout fills the
 * view fields from the designer file.
 */
public String  _initialize(BA _ba,anywheresoftware.b4j.objects.Form _mask) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"Base",(double) (500),(double) (800));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.True);
_frm.setTitle("Customer Inter Account Transfer");
_frm.SetOwner(_mask);
_frm.getRootPane().LoadLayout(ba,"frmCustomerInterAccountTranses");
try {
// The stylesheet is looked up in the app directory under the name held in _dbutils._csdatabase. If
// it is missing, the failure is only logged and the form still opens without it.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("397845258",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Both boxes offer the same four names, so nothing stops From and To from being the same account.
_accountfrom.getItems().Add((Object)("Transactional Account"));
_accountfrom.getItems().Add((Object)("Groceries Lay Buy Account"));
_accountfrom.getItems().Add((Object)("Funeral Policy Account"));
_accountfrom.getItems().Add((Object)("Debt Agreement Account"));
_accountto.getItems().Add((Object)("Transactional Account"));
_accountto.getItems().Add((Object)("Groceries Lay Buy Account"));
_accountto.getItems().Add((Object)("Funeral Policy Account"));
_accountto.getItems().Add((Object)("Debt Agreement Account"));
// route all key events of the date field to F_Date_Event
Reflection _r = new Reflection();
_r.Target = _f_date.getObject();
// The event prefix "F_Date" is what sends these key events to _f_date_event.
_r.AddEventHandler(ba,"F_Date","javafx.scene.input.KeyEvent.ANY");
return "";
}
public String  _insertnewtrans() throws Exception{
return "";
}
public String  _mainform_resize(double _width,double _height) throws Exception{
return "";
}
/**
 * Resets the date field to today and blanks both accounts, the description and the amount. This
 * guarantees that a fresh _show starts empty and the "Please select" checks catch untouched boxes.
 */
public String  _refreshdata() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(_functions._gettodaysdate());
_accountfrom.setValue((Object)(""));
_accountto.setValue((Object)(""));
_description.setText("");
_amount.setText("");
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("398041866",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the customer for the transfer row and clears the inputs. ShowAndWait returns only after
 * the form closes, either from a cancel or a committed transfer.
 */
public String  _show(long _customerid,String _customername) throws Exception{
_csscustomerid = _customerid;
_csscustomername = _customername;
_refreshdata();
_frm.ShowAndWait();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
