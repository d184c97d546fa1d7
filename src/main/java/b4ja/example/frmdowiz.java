/*
 * Runs a debit-order wizard window for one customer. _initialize builds the form, loads its layout
 * and fills the type combo; _show then loads the customer row and blocks in ShowAndWait while the
 * button handlers run. Most handlers start a resumable state object whose resume method walks
 * numbered states, suspends at WaitFor on a complete event from the _alp object held by main, and
 * ends by showing a frmerror dialog titled Error or Success. The handlers share the customer id,
 * customer code and customer record that _show sets, and several reread the customer's status-1
 * row from clcustomerdebitorders. _initialize must run before _show, and _show before any handler.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Instances are driven by sub name: htSubs maps names to methods, is filled from the first
 * instance, and is then handed to every later one.
 */
public class frmdowiz extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of this class's subs, loaded by reflection on the first innerInitialize and
     * reused so later instances skip the lookup.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The FxBA is created only when this instance has none, so repeated calls keep the same
        // ba; the class_globals step below still runs on every call and resets the fields.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdowiz", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode class_globals is reached by reflection on this instance; otherwise it is
        // raised as an event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmdowiz.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
/**
 * Customer id set by _show; every handler's query or service call filters on it, so it stays 0
 * until _show runs.
 */
public long _csscustomerid = 0L;
/**
 * The customer's Code column, set by _show and prefixed to Ref_s1 or Ref_s2 to build the reference
 * for each debit order; for example, code C001 and Ref_s1 A give C001A.
 */
public String _cscustomercode = "";
/**
 * Customer row opened by _show and held open while the form is shown; the ID check reads IDNumber
 * from it, and both the close button and _show close it.
 */
public SQL.ResultSetWrapper _cscustrec = null;
public JFX _fx = null;
public Form _frm = null;
public ButtonWrapper _btnprintdocs = null;
public ButtonWrapper _btncheckid = null;
/**
 * Its selected text decides which _alp call the two CreatePromisorryNote subs make.
 */
public ComboBoxWrapper _cmbtypeofdo = null;
public ButtonWrapper _btncheckcard = null;
public ButtonWrapper _btncreatedo1 = null;
public ButtonWrapper _btnclose = null;
public ButtonWrapper _btnpaymentstream = null;
public ButtonWrapper _btncreatedo2 = null;
public ButtonWrapper _btncheckbankdetails = null;
public ButtonWrapper _btncheckcustomer = null;
public TextInputControlWrapper.TextFieldWrapper _ref = null;
public TextInputControlWrapper.TextFieldWrapper _monthly = null;
public TextInputControlWrapper.TextFieldWrapper _total = null;
public ButtonWrapper _btnauthorizedo1 = null;
public ButtonWrapper _btnauthorizedo2 = null;
public ButtonWrapper _btnsigndo1 = null;
public ButtonWrapper _btnsigndo2 = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
/**
 * Supplies the database (_sqdb), the _alp object shared by all handlers, and the owner window
 * _mainform used by every result dialog.
 */
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;

/**
 * Starts the authorise flow for debit order 1 and returns once the first WaitFor suspends it; the
 * rest runs when the complete event resumes the object.
 */
public void  _btnauthorizedo1_click() throws Exception{
ResumableSub_btnAuthorizeDO1_Click rsub = new ResumableSub_btnAuthorizeDO1_Click(this);
rsub.resume(ba, null);
}
/**
 * Each case number is a step and state holds the next one; resume is entered again after each
 * WaitFor, with that call's results in the result array.
 */
public static class ResumableSub_btnAuthorizeDO1_Click extends BA.ResumableSub {
public ResumableSub_btnAuthorizeDO1_Click(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
/**
 * Stays true until a reply other than Done arrives; it then blocks later calls and selects the
 * Error dialog.
 */
boolean _canproceed = false;
/**
 * Holds the failing reply text, which becomes the Error dialog's message.
 */
String _errorrep = "";
Map _m = null;
SQL.ResultSetWrapper _cur = null;
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // Each 'if (true) break' leaves the switch so the outer loop dispatches the state just
        // set; the method returns only at case -1 and right after each WaitFor.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
// Initialises the _alp object shared through main only when needed, so whichever handler runs
// first sets it up for the rest.
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
_m = new Map();
_m.Initialize();
_cur = new SQL.ResultSetWrapper();
// Status-1 debit orders of this customer; the cursor stays open across the wait and is closed in
// the last step.
_cur = parent._main._sqdb.ExecQuery("select * from clcustomerdebitorders where DOStatus=1 and CustomerID="+BA.NumberToString(parent._csscustomerid));
if (true) break;

case 7:
// only the first matching debit order is processed
this.state = 22;
// Each entry advances the cursor one row. When a row exists, the first break leaves only this
// while, the next break leaves the switch, and processing goes to 9. When no row exists, control
// goes to 22 with _canproceed still true.
while (_cur.NextRow()) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 19;
if (_canproceed) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Sends code plus Ref_s1, the customer id, the debit order id, the tracking days and the literal
// 1; resume continues at 28 and reads the reply string from result[0].
parent.__c.WaitFor("complete", ba, this, parent._main._alp._authenticatepromisory(parent._cscustomercode+_cur.GetString("Ref_s1"),BA.NumberToString(parent._csscustomerid),_cur.GetString("id"),_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(1)));
this.state = 28;
return;
case 28:
this.state = 13;
_result = (String) result[0];
;
if (true) break;

case 13:
this.state = 18;
// Only the exact reply Done counts as success; any other text, even a difference in letter case,
// fails the flow.
if ((_result).equals("Done")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 22;
;
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 27;
// The final flag picks the dialog; the Error dialog shows the reply saved in _errorrep.
if (_canproceed==parent.__c.False) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 26:
this.state = 27;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","Debit Order Stream Loaded","");
_efrm._show();
 if (true) break;

case 27:
this.state = -1;
// The cursor is closed only after the dialog call, on the paths that reach this step.
_cur.Close();
;
if (true) break;

            }
        }
    }
}
/**
 * Empty sub named after the complete event that every WaitFor in this class waits on.
 */
public void  _complete(String _result) throws Exception{
}
/**
 * Same flow as the first authorise button, but for debit order 2, and only when the row reports
 * more than one debit order.
 */
public void  _btnauthorizedo2_click() throws Exception{
ResumableSub_btnAuthorizeDO2_Click rsub = new ResumableSub_btnAuthorizeDO2_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnAuthorizeDO2_Click extends BA.ResumableSub {
public ResumableSub_btnAuthorizeDO2_Click(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
boolean _canproceed = false;
String _errorrep = "";
Map _m = null;
SQL.ResultSetWrapper _cur = null;
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
_m = new Map();
_m.Initialize();
_cur = new SQL.ResultSetWrapper();
// Same query as the other cursor-based handlers; only the first matching row is used, because
// state 23 leads to 26, not back to 7.
_cur = parent._main._sqdb.ExecQuery("select * from clcustomerdebitorders where DOStatus=1 and CustomerID="+BA.NumberToString(parent._csscustomerid));
if (true) break;

case 7:
this.state = 26;
while (_cur.NextRow()) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 23;
if (_canproceed) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 22;
// NumberOfDebitOrders is read as text and parsed. For example, 2 parses to 2.0 and makes the call,
// while 1 skips it and leaves _canproceed true. Text that does not parse throws
// NumberFormatException out of resume, because this sub has no catch state.
if ((double)(Double.parseDouble(_cur.GetString("NumberOfDebitOrders")))>1) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Ref_s2 and the literal 2 address the second debit order; resume continues at 32.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._authenticatepromisory(parent._cscustomercode+_cur.GetString("Ref_s2"),BA.NumberToString(parent._csscustomerid),_cur.GetString("id"),_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(2)));
this.state = 32;
return;
case 32:
this.state = 16;
_result = (String) result[0];
;
if (true) break;

case 16:
this.state = 21;
if ((_result).equals("Done")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

case 25:
this.state = 26;
;
 if (true) break;

case 26:
this.state = 31;
if (_canproceed==parent.__c.False) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 30:
this.state = 31;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","Debit Order Stream Loaded","");
_efrm._show();
 if (true) break;

case 31:
this.state = -1;
_cur.Close();
;
if (true) break;

            }
        }
    }
}
/**
 * Asks _alp to validate the customer's bank account by id and reports the reply; no database
 * cursor is opened here.
 */
public void  _btncheckbankdetails_click() throws Exception{
ResumableSub_btnCheckBankDetails_Click rsub = new ResumableSub_btnCheckBankDetails_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnCheckBankDetails_Click extends BA.ResumableSub {
public ResumableSub_btnCheckBankDetails_Click(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
boolean _canproceed = false;
String _errorrep = "";
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
if (_canproceed) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Passes the numeric customer id; the reply arrives at state 22 through result[0].
parent.__c.WaitFor("complete", ba, this, parent._main._alp._checkvalidbankaccount(parent._csscustomerid));
this.state = 22;
return;
case 22:
this.state = 10;
_result = (String) result[0];
;
if (true) break;

case 10:
this.state = 15;
if ((_result).equals("Done")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 21;
if (_canproceed==parent.__c.False) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 20:
this.state = 21;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","Bank Details are correct","");
_efrm._show();
 if (true) break;

case 21:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Requests the card number through _alp. Unlike the other handlers, its resume wraps the state
 * loop in a try block, so a thrown error turns into the Error dialog with the message Failed.
 */
public void  _btncheckcard_click() throws Exception{
ResumableSub_btnCheckCard_Click rsub = new ResumableSub_btnCheckCard_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnCheckCard_Click extends BA.ResumableSub {
public ResumableSub_btnCheckCard_Click(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
boolean _canproceed = false;
String _errorrep = "";
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // After a caught exception, this outer loop enters the switch again at the state that
        // catchState named.
        try {
            while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// an exception during the card scan resumes at state 17
this.state = 18;
this.catchState = 17;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 17;
// The reply arrives at state 24; the log lines on either outcome record a fixed message, not the
// reply.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._returncardnumber());
this.state = 24;
return;
case 24:
this.state = 10;
_result = (String) result[0];
;
if (true) break;

case 10:
this.state = 15;
if ((_result).equals("Done")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
parent.__c.LogImpl("3121307150","Card scan works",0);
 if (true) break;

case 14:
this.state = 15;
_canproceed = parent.__c.False;
_errorrep = _result;
parent.__c.LogImpl("3121307154","Not Done",0);
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
// catchState is cleared first, so an error while showing the dialog is rethrown instead of looping
// back into this step.
this.catchState = 0;
_canproceed = parent.__c.False;
_errorrep = "Failed";
parent.__c.LogImpl("3121307160",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 18:
this.state = 23;
// Clearing catchState here lets exceptions in the dialog steps propagate to the caller instead of
// returning to 17.
this.catchState = 0;
if (_canproceed==parent.__c.False) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 22:
this.state = 23;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","Card Scanned properly","");
_efrm._show();
 if (true) break;

case 23:
this.state = -1;
;
if (true) break;
            }
            }
        } 
       catch (Exception e) {
			// With no handler active (catchState 0) the exception leaves resume; otherwise it is
			// stored for LastException and the loop continues at the handler state.
			if (catchState == 0)
				throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Checks with _alp whether the customer id is registered and reports the reply in a dialog.
 */
public void  _btncheckcustomer_click() throws Exception{
ResumableSub_btnCheckCustomer_Click rsub = new ResumableSub_btnCheckCustomer_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnCheckCustomer_Click extends BA.ResumableSub {
public ResumableSub_btnCheckCustomer_Click(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
boolean _canproceed = false;
String _errorrep = "";
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
if (_canproceed) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.__c.WaitFor("complete", ba, this, parent._main._alp._checkclient(parent._csscustomerid));
this.state = 22;
return;
case 22:
this.state = 10;
_result = (String) result[0];
;
if (true) break;

case 10:
this.state = 15;
if ((_result).equals("Done")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 21;
if (_canproceed==parent.__c.False) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 20:
this.state = 21;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","Customer registered on System","");
_efrm._show();
 if (true) break;

case 21:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Validates the IDNumber column of the record opened by _show, so _show must already have moved
 * _cscustrec onto a row. Unlike the sibling handlers, this sub has no _canproceed gate before the
 * call.
 */
public void  _btncheckid_click() throws Exception{
ResumableSub_btnCheckID_Click rsub = new ResumableSub_btnCheckID_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnCheckID_Click extends BA.ResumableSub {
public ResumableSub_btnCheckID_Click(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
boolean _canproceed = false;
String _errorrep = "";
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
// The reply arrives at state 18; only Done counts as a valid ID number.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._checkvalididnumber(parent._cscustrec.GetString("IDNumber")));
this.state = 18;
return;
case 18:
this.state = 7;
_result = (String) result[0];
;
if (true) break;

case 7:
this.state = 12;
if ((_result).equals("Done")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent.__c.LogImpl("3121372680","Id Number checks out",0);
 if (true) break;

case 11:
this.state = 12;
_canproceed = parent.__c.False;
_errorrep = _result;
parent.__c.LogImpl("3121372684","Not Done",0);
 if (true) break;

case 12:
this.state = 17;
if (_canproceed==parent.__c.False) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 16:
this.state = 17;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","ID Number is correct","");
_efrm._show();
 if (true) break;

case 17:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Closes the customer record and then the form; closing the form lets ShowAndWait in _show return,
 * and _show then closes the record again.
 */
public String  _btnclose_action() throws Exception{
_cscustrec.Close();
_frm.Close();
return "";
}
/**
 * Returns as soon as the note sub suspends at its first WaitFor, so the outcome appears later in a
 * dialog.
 */
public String  _btncreatedo1_click() throws Exception{
_createpromisorrynotedo1();
return "";
}
public String  _btncreatedo2_click() throws Exception{
_createpromisorrynotedo2();
return "";
}
/**
 * For the first status-1 row, imports the payment stream for debit order 1. It then imports debit
 * order 2 only if the first import succeeded and the row reports more than one debit order.
 */
public void  _btnpaymentstream_click() throws Exception{
ResumableSub_btnPaymentStream_Click rsub = new ResumableSub_btnPaymentStream_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnPaymentStream_Click extends BA.ResumableSub {
public ResumableSub_btnPaymentStream_Click(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
boolean _canproceed = false;
String _errorrep = "";
Map _m = null;
SQL.ResultSetWrapper _cur = null;
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
_m = new Map();
_m.Initialize();
_cur = new SQL.ResultSetWrapper();
// The cursor is reused across both waits, so GetString after resuming still reads the same row.
_cur = parent._main._sqdb.ExecQuery("select * from clcustomerdebitorders where DOStatus=1 and CustomerID="+BA.NumberToString(parent._csscustomerid));
if (true) break;

case 7:
this.state = 35;
while (_cur.NextRow()) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 19;
if (_canproceed) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Imports debit order 1 with code plus Ref_s1 and the literal 1; resume continues at 41.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._importpaymentstream(parent._cscustomercode+_cur.GetString("Ref_s1"),BA.NumberToString(parent._csscustomerid),_cur.GetString("id"),_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(1)));
this.state = 41;
return;
case 41:
this.state = 13;
_result = (String) result[0];
;
if (true) break;

case 13:
this.state = 18;
if ((_result).equals("Done")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 32;
// A failed first import leaves _canproceed false, which skips the second import and goes straight
// to the dialog through 32 and 35.
if (_canproceed) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 31;
// Example: NumberOfDebitOrders 2 gives 2.0 > 1 and imports the second order, while 1 jumps to 31
// and ends in the Success dialog.
if ((double)(Double.parseDouble(_cur.GetString("NumberOfDebitOrders")))>1) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
// The second import uses Ref_s2 and the literal 2; its reply arrives at 42 and can still turn the
// outcome into Error.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._importpaymentstream(parent._cscustomercode+_cur.GetString("Ref_s2"),BA.NumberToString(parent._csscustomerid),_cur.GetString("id"),_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(2)));
this.state = 42;
return;
case 42:
this.state = 25;
_result = (String) result[0];
;
if (true) break;

case 25:
this.state = 30;
if ((_result).equals("Done")) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
 if (true) break;

case 29:
this.state = 30;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 30:
this.state = 31;
;
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
this.state = 35;
;
 if (true) break;

case 34:
this.state = 35;
;
 if (true) break;

// When no row matches, control arrives here straight from state 7 with _canproceed still true.
case 35:
this.state = 40;
if (_canproceed==parent.__c.False) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 39:
this.state = 40;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","Debit Order Stream Loaded","");
_efrm._show();
 if (true) break;

case 40:
this.state = -1;
_cur.Close();
;
if (true) break;

            }
        }
    }
}
/**
 * Generates and signs the contract for debit order 1 through _alp, using the first status-1 row of
 * this customer.
 */
public void  _btnsigndo1_click() throws Exception{
ResumableSub_btnSignDO1_Click rsub = new ResumableSub_btnSignDO1_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnSignDO1_Click extends BA.ResumableSub {
public ResumableSub_btnSignDO1_Click(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
boolean _canproceed = false;
String _errorrep = "";
Map _m = null;
SQL.ResultSetWrapper _cur = null;
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
_m = new Map();
_m.Initialize();
_cur = new SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery("select * from clcustomerdebitorders where DOStatus=1 and CustomerID="+BA.NumberToString(parent._csscustomerid));
if (true) break;

case 7:
this.state = 26;
while (_cur.NextRow()) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 23;
if (_canproceed) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 22;
// The threshold here is > 0, against > 1 in the debit-order-2 version. A row reporting 1 signs
// order 1 but not order 2, and a row reporting 0 skips the call and ends in Success.
if ((double)(Double.parseDouble(_cur.GetString("NumberOfDebitOrders")))>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// The contract reference is code plus Ref_s1 with order number 1; the reply arrives at 32.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._gencontractsigned(parent._cscustomercode+_cur.GetString("Ref_s1"),BA.NumberToString(parent._csscustomerid),_cur.GetString("id"),_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(1)));
this.state = 32;
return;
case 32:
this.state = 16;
_result = (String) result[0];
;
if (true) break;

case 16:
this.state = 21;
if ((_result).equals("Done")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

case 25:
this.state = 26;
;
 if (true) break;

case 26:
this.state = 31;
if (_canproceed==parent.__c.False) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 30:
this.state = 31;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","Contract signed and uploaded to Server","");
_efrm._show();
 if (true) break;

case 31:
this.state = -1;
_cur.Close();
;
if (true) break;

            }
        }
    }
}
/**
 * Signs the contract for debit order 2, only when the row reports more than one debit order.
 */
public void  _btnsigndo2_click() throws Exception{
ResumableSub_btnSignDO2_Click rsub = new ResumableSub_btnSignDO2_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnSignDO2_Click extends BA.ResumableSub {
public ResumableSub_btnSignDO2_Click(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
boolean _canproceed = false;
String _errorrep = "";
Map _m = null;
SQL.ResultSetWrapper _cur = null;
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
_m = new Map();
_m.Initialize();
_cur = new SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery("select * from clcustomerdebitorders where DOStatus=1 and CustomerID="+BA.NumberToString(parent._csscustomerid));
if (true) break;

case 7:
this.state = 26;
while (_cur.NextRow()) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 23;
if (_canproceed) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 22;
if ((double)(Double.parseDouble(_cur.GetString("NumberOfDebitOrders")))>1) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Same call as the first sign flow, but with Ref_s2 and order number 2.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._gencontractsigned(parent._cscustomercode+_cur.GetString("Ref_s2"),BA.NumberToString(parent._csscustomerid),_cur.GetString("id"),_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(2)));
this.state = 32;
return;
case 32:
this.state = 16;
_result = (String) result[0];
;
if (true) break;

case 16:
this.state = 21;
if ((_result).equals("Done")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

case 25:
this.state = 26;
;
 if (true) break;

case 26:
this.state = 31;
if (_canproceed==parent.__c.False) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 30:
this.state = 31;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","Contract signed and uploaded to Server","");
_efrm._show();
 if (true) break;

case 31:
this.state = -1;
_cur.Close();
;
if (true) break;

            }
        }
    }
}
/**
 * Resets the customer fields and replaces each wrapper with a new, uninitialised one;
 * innerInitialize reaches it on every _initialize call.
 */
public String  _class_globals() throws Exception{
_csscustomerid = 0L;
_cscustomercode = "";
_cscustrec = new SQL.ResultSetWrapper();
_fx = new JFX();
_frm = new Form();
_btnprintdocs = new ButtonWrapper();
_btncheckid = new ButtonWrapper();
_cmbtypeofdo = new ComboBoxWrapper();
_btncheckcard = new ButtonWrapper();
_btncreatedo1 = new ButtonWrapper();
_btnclose = new ButtonWrapper();
_btnpaymentstream = new ButtonWrapper();
_btncreatedo2 = new ButtonWrapper();
_btncheckbankdetails = new ButtonWrapper();
_btncheckcustomer = new ButtonWrapper();
_ref = new TextInputControlWrapper.TextFieldWrapper();
_monthly = new TextInputControlWrapper.TextFieldWrapper();
_total = new TextInputControlWrapper.TextFieldWrapper();
_btnauthorizedo1 = new ButtonWrapper();
_btnauthorizedo2 = new ButtonWrapper();
_btnsigndo1 = new ButtonWrapper();
_btnsigndo2 = new ButtonWrapper();
return "";
}
/**
 * Creates the promissory note for debit order 1; the combo's selected text decides which _alp call
 * is made.
 */
public void  _createpromisorrynotedo1() throws Exception{
ResumableSub_CreatePromisorryNoteDO1 rsub = new ResumableSub_CreatePromisorryNoteDO1(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CreatePromisorryNoteDO1 extends BA.ResumableSub {
public ResumableSub_CreatePromisorryNoteDO1(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
boolean _canproceed = false;
String _errorrep = "";
Map _m = null;
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 46;
if (_canproceed) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_m = new Map();
_m.Initialize();
// Stores the id of a status-1 debit order for this customer under doid; ExecQuerySingleResult
// yields one value even when several rows match.
_m.Put((Object)("doid"),(Object)(parent._main._sqdb.ExecQuerySingleResult("select id from clcustomerdebitorders where DOStatus=1 and CustomerID="+BA.NumberToString(parent._csscustomerid))));
if (true) break;

case 10:
this.state = 45;
// The index follows the order of the strings listed here, not the combo's item order: Pre-Created
// 0 goes to 12, TT3 1 to 20, NAEDO 2 to 28, and AEDO with Presence 3 to 36. Anything else goes to
// 44, which makes no call and ends with Success.
switch (BA.switchObjectToInt(parent._cmbtypeofdo.getValue(),"Pre-Created","TT3","NAEDO","AEDO with Presence")) {
case 0: {
this.state = 12;
continue;
}
case 1: {
this.state = 20;
continue;
}
case 2: {
this.state = 28;
continue;
}
case 3: {
this.state = 36;
continue;
}
default: {
this.state = 44;
continue;
}
}
case 12:
this.state = 13;
// Pre-Created and NAEDO share one _alp call and differ only in the code passed, PREC or NAEDO; the
// reply arrives at 55.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._createpromisorynotedo1naedo(BA.ObjectToLongNumber(_m.Get((Object)("doid"))),"PREC"));
this.state = 55;
return;
case 55:
this.state = 13;
_result = (String) result[0];
;
if (true) break;

case 13:
this.state = 18;
if ((_result).equals("Done")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 18:
this.state = 45;
;
 if (true) break;

case 20:
this.state = 21;
// TT3 uses its own authenticated call with just the doid; the reply arrives at 56.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._createauthenticatedpromisorynotefoodaccountdo1tt3(BA.ObjectToLongNumber(_m.Get((Object)("doid")))));
this.state = 56;
return;
case 56:
this.state = 21;
_result = (String) result[0];
;
if (true) break;

case 21:
this.state = 26;
if ((_result).equals("Done")) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 26:
this.state = 45;
;
 if (true) break;

case 28:
this.state = 29;
parent.__c.WaitFor("complete", ba, this, parent._main._alp._createpromisorynotedo1naedo(BA.ObjectToLongNumber(_m.Get((Object)("doid"))),"NAEDO"));
this.state = 57;
return;
case 57:
this.state = 29;
_result = (String) result[0];
;
if (true) break;

case 29:
this.state = 34;
if ((_result).equals("Done")) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
 if (true) break;

case 33:
this.state = 34;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 34:
this.state = 45;
;
 if (true) break;

case 36:
this.state = 37;
// AEDO with Presence uses its matching authenticated call; the reply arrives at 58.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._createauthenticatedpromisorynotefoodaccountdo1aedo(BA.ObjectToLongNumber(_m.Get((Object)("doid")))));
this.state = 58;
return;
case 58:
this.state = 37;
_result = (String) result[0];
;
if (true) break;

case 37:
this.state = 42;
if ((_result).equals("Done")) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
 if (true) break;

case 41:
this.state = 42;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 42:
this.state = 45;
;
 if (true) break;

case 44:
this.state = 45;
 if (true) break;

// All four branches and the default meet here before the result dialog.
case 45:
this.state = 46;
;
 if (true) break;

case 46:
this.state = 49;
if (_canproceed) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
;
 if (true) break;

case 49:
this.state = 54;
if (_canproceed==parent.__c.False) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 53:
this.state = 54;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","Prommisory Note Created and added to Payments Stream","");
_efrm._show();
 if (true) break;

case 54:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Counterpart of _createpromisorrynotedo1 for debit order 2, choosing among the do2 _alp calls
 * with the same combo text.
 */
public void  _createpromisorrynotedo2() throws Exception{
ResumableSub_CreatePromisorryNoteDO2 rsub = new ResumableSub_CreatePromisorryNoteDO2(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CreatePromisorryNoteDO2 extends BA.ResumableSub {
public ResumableSub_CreatePromisorryNoteDO2(frmdowiz parent) {
this.parent = parent;
}
frmdowiz parent;
boolean _canproceed = false;
String _errorrep = "";
Map _m = null;
String _result = "";
frmerror _efrm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_canproceed = parent.__c.True;
_errorrep = "";
if (true) break;

case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 44;
if (_canproceed) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_m = new Map();
_m.Initialize();
_m.Put((Object)("doid"),(Object)(parent._main._sqdb.ExecQuerySingleResult("select id from clcustomerdebitorders where DOStatus=1 and CustomerID="+BA.NumberToString(parent._csscustomerid))));
if (true) break;

case 10:
this.state = 43;
switch (BA.switchObjectToInt(parent._cmbtypeofdo.getValue(),"Pre-Created","TT3","NAEDO","AEDO with Presence")) {
case 0: {
this.state = 12;
continue;
}
case 1: {
this.state = 20;
continue;
}
case 2: {
this.state = 28;
continue;
}
case 3: {
this.state = 36;
continue;
}
// The default branch continues with state still 43, so an unmatched selection makes no call and,
// with _canproceed still true, ends in Success.
default: {
continue;
}
}
case 12:
this.state = 13;
// PREC and NAEDO again share one call; the reply arrives at 53.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._createpromisorynotedo2naedo(BA.ObjectToLongNumber(_m.Get((Object)("doid"))),"PREC"));
this.state = 53;
return;
case 53:
this.state = 13;
_result = (String) result[0];
;
if (true) break;

case 13:
this.state = 18;
if ((_result).equals("Done")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 18:
this.state = 43;
;
 if (true) break;

case 20:
this.state = 21;
parent.__c.WaitFor("complete", ba, this, parent._main._alp._createauthenticatedpromisorynotefoodaccountdo2tt3(BA.ObjectToLongNumber(_m.Get((Object)("doid")))));
this.state = 54;
return;
case 54:
this.state = 21;
_result = (String) result[0];
;
if (true) break;

case 21:
this.state = 26;
if ((_result).equals("Done")) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 26:
this.state = 43;
;
 if (true) break;

case 28:
this.state = 29;
parent.__c.WaitFor("complete", ba, this, parent._main._alp._createpromisorynotedo2naedo(BA.ObjectToLongNumber(_m.Get((Object)("doid"))),"NAEDO"));
this.state = 55;
return;
case 55:
this.state = 29;
_result = (String) result[0];
;
if (true) break;

case 29:
this.state = 34;
if ((_result).equals("Done")) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
 if (true) break;

case 33:
this.state = 34;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 34:
this.state = 43;
;
 if (true) break;

case 36:
this.state = 37;
parent.__c.WaitFor("complete", ba, this, parent._main._alp._createauthenticatedpromisorynotefoodaccountdo2aedo(BA.ObjectToLongNumber(_m.Get((Object)("doid")))));
this.state = 56;
return;
case 56:
this.state = 37;
_result = (String) result[0];
;
if (true) break;

case 37:
this.state = 42;
if ((_result).equals("Done")) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
 if (true) break;

case 41:
this.state = 42;
_canproceed = parent.__c.False;
_errorrep = _result;
 if (true) break;

case 42:
this.state = 43;
;
 if (true) break;

case 43:
this.state = 44;
;
 if (true) break;

case 44:
this.state = 47;
if (_canproceed) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
;
 if (true) break;

case 47:
this.state = 52;
if (_canproceed==parent.__c.False) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Error",_errorrep,"");
_efrm._show();
 if (true) break;

case 51:
this.state = 52;
_efrm = new frmerror();
_efrm._initialize(ba,parent._main._mainform,"Success","Prommisory Note Created and added to Payments Stream","");
_efrm._show();
 if (true) break;

case 52:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Must run before _show. It resets this instance's fields, builds a resizable 925 by 489 form
 * owned by _initialform, loads the frmDOWiz layout and adds the four type options.
 */
public String  _initialize(BA _ba,Form _initialform) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"Base",925.0,489.0);
_frm.setResizable(Common.True);
_frm.setTitle("Debit Order Wizard");
_frm.SetOwner(_initialform);
_frm.getRootPane().LoadLayout(ba,"frmDOWiz");
try {
// The stylesheet file is _dbutils._csdatabase plus .css in the app folder; if adding it fails, the
// error is only logged and the form shows without it.
_frm.getStylesheets().Add(File.GetUri(File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("3120782857",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Items are listed in a different order from the switch in the note subs; matching is by text, so
// reordering them here does not change which call runs.
_cmbtypeofdo.getItems().Add((Object)("Pre-Created"));
_cmbtypeofdo.getItems().Add((Object)("NAEDO"));
_cmbtypeofdo.getItems().Add((Object)("AEDO with Presence"));
_cmbtypeofdo.getItems().Add((Object)("TT3"));
return "";
}
public String  _mainform_resize(double _width,double _height) throws Exception{
return "";
}
/**
 * Returns at once; _show calls it just before showing the form.
 */
public String  _refreshdata() throws Exception{
return "";
}
/**
 * Loads the customer by id, stores its Code, then blocks in ShowAndWait until the form closes; the
 * handlers run during that wait and use the values set here.
 */
public String  _show(long _customerid) throws Exception{
_csscustomerid = _customerid;
_cscustrec = _main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(_csscustomerid));
// Moves onto the first row, which GetString needs before it can read Code.
_cscustrec.NextRow();
_cscustomercode = _cscustrec.GetString("Code");
_refreshdata();
_frm.ShowAndWait();
// Closes the record once the form has closed, including after the close button has already closed
// it.
_cscustrec.Close();
return "";
}
/**
 * Stores the sender for the framework and reports every sub name as not found, whatever the
 * arguments.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
