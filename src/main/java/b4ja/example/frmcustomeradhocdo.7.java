package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Form for booking a debit order for one customer. _csscustomerid, _cscustrec, _thetypeofdo and
 * _activedo are read here but never assigned, so the caller must set them before calling
 * _refreshdata or starting a payment.
 */
public class frmcustomeradhocdo extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public long _csscustomerid = 0L;
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cscustrec = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public String _downloadfolder = "";
public long _activedo = 0L;
public String _thetypeofdo = "";
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbtypeofdo = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtstartdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtamount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfrequency = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtinstalments = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _combotrackingdays = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbadminprofile = null;
public String _chosenallpsbranch = "";
public String _typeofdo = "";
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
/**
 * Returns as soon as the sub reaches its first WaitFor, so the caller carries on before the USSD
 * request has finished.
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
b4ja.example.mdcallpay _ussd = null;
String _warning = "";

String _phonenumber = "";
anywheresoftware.b4a.objects.collections.Map _results = null;
b4ja.example.frmussdwizard _wizard = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case names the next state and breaks back into the loop. State -1 ends the sub. A
    // return leaves it parked until WaitFor resumes it.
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
// An empty or non-numeric amount makes parseDouble throw, and that ends the sub before any message
// is shown. Amounts below 1, such as 0.5, are rejected.
if (Double.parseDouble(_amount)<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_warning = "Please enter an amount for the transaction";
 if (true) break;

case 4:
this.state = 5;
;
_phonenumber = parent._main._sqdb.ExecQuerySingleResult("SELECT phone1 FROM clcustomers where id = "+BA.NumberToString(parent._csscustomerid));
if (true) break;

case 5:
// a cellphone number has ten digits
this.state = 8;
// Only the length is checked, so any ten characters pass and a number written with spaces fails.
if (_phonenumber.length()!=10) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// Warnings accumulate on separate lines. When only the phone check fails, the message starts with
// a newline because the amount warning is empty.
_warning = _warning+"\n"+"Please provide a cellphone number for the clients information!";
 if (true) break;

case 8:
this.state = 9;
;
if (true) break;

case 9:
this.state = 24;
// The USSD request is made only when no warning was collected. Otherwise all the warnings are
// shown together.
if (_warning.length()==0) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
// The state is set to 25 before returning, so the "complete" event resumes there with its result
// map in result[0].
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
// A wsToken key is what marks success. The wizard takes the token and the URL from the same map
// and is owned by the main form.
if (_results.ContainsKey((Object)("wsToken"))) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 21;
_wizard = new b4ja.example.frmussdwizard();
_wizard._initialize(ba,parent._main._mainform,BA.ObjectToString(_results.Get((Object)("wsToken"))),BA.ObjectToString(_results.Get((Object)("wsUrl"))));
_wizard._show();
 if (true) break;

case 16:
this.state = 17;
;
if (true) break;

case 17:
this.state = 20;
// Without a token, the server's message is shown when the map carries one, and a generic error
// otherwise.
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
// Here the phone lookup runs before the amount check, the reverse of the USSD flow.
_phonenumber = parent._main._sqdb.ExecQuerySingleResult("SELECT phone1 FROM clcustomers where id = "+BA.NumberToString(parent._csscustomerid));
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
_sendovertype = "sms";
if (true) break;

case 5:
this.state = 8;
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
}if (true) break;

case 11:
this.state = 12;
// The link is sent by SMS for the active debit order.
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
// A non-empty id in the result counts as sent. Anything else shows the failure message.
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
 * Builds a 450 by 500 resizable form owned by the main form. _typeofd decides which debit order
 * types are offered.
 */
public String  _initialize(BA ba,anywheresoftware.b4j.objects.Form _mainform,String _typeofd) throws Exception{
innerInitialize(ba);
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4j.agraham.reflection.Reflection _reflect = null;
_frm.Initialize(this.ba,"Base",450,500);
_frm.setResizable(anywheresoftware.b4a.keywords.Common.True);
_frm.setTitle("Debit Order Wizard");
_frm.SetOwner(_mainform);
_frm.getRootPane().LoadLayout(this.ba,"frmCustomerADHOCDO");
try {
// The stylesheet is named after the current database. If it cannot be added, the error is only
// logged and the form keeps its default look.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e5) {
			this.ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("393847562",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(this.ba)),0);
 };
// listen to all key events of the start date field
_reflect = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflect.Target = (Object)(_txtstartdate.getObject());
// Events are raised under the txtStartDate prefix for every key pressed, released or typed.
_reflect.AddEventHandler(this.ba,"txtStartDate","javafx.scene.input.KeyEvent.ANY");
_typeofdo = _typeofd;
// Matching is exact and case-sensitive. Any value other than "Inteconn" or "Call Pay" gets the
// full list.
if (_typeofdo.equals("Inteconn")==anywheresoftware.b4a.keywords.Common.True) { 
_cmbtypeofdo.getItems().Add((Object)("TT1 Delayed"));
_cmbtypeofdo.getItems().Add((Object)("TT3 Pre-Create"));
_cmbtypeofdo.getItems().Add((Object)("TT1 Real Time"));
 }else if(_typeofdo.equals("Call Pay")) { 
// This list has no "TT1 Real Time", which _refreshdata later sets as the value.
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
// Tracking days are held as the strings "0" to "7". A value set later matches an item only if it
// is one of these strings.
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
// The path is a plain concatenation with no separator added. With _downloadfolder empty, this
// lists the application folder itself.
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirApp()+_downloadfolder);
anywheresoftware.b4a.keywords.Common.LogImpl("393847603",BA.NumberToString(_files.getSize()),0);
 } 
       catch (Exception e15) {
			this.ba.setLastException(e15);
// The folder created is always "uploads", whatever _downloadfolder holds.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"uploads");
 };
return "";
}
public String  _mainform_resize(double _width,double _height) throws Exception{
return "";
}
public String  _msgbox(String _msg,String _msgtitle) throws Exception{
b4ja.example.frmdialog _mymsgbox = null;
_mymsgbox = new b4ja.example.frmdialog();
_mymsgbox._initialize(ba,_frm,_msgtitle,_msg,"");
_mymsgbox._show();
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
// Keeps the main pane the same size as its parent.
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Clears the admin profiles and resets the defaults, then fills the fields by _thetypeofdo.
 * "AddHoc" uses the signed-in user's profiles. "Funeral" uses the customer's policies. Any other
 * value leaves only the defaults.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _thelist = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _profiles = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _adminprofiles = null;
String _tempstartdate = "";
String _tempfreq = "";
_cmbadminprofile.getItems().Clear();
_cmbadminprofile.setValue((Object)(""));
_chosenallpsbranch = "";
// default values for booking a debit order
_cmbtypeofdo.setValue((Object)("TT1 Real Time"));
_combotrackingdays.setValue((Object)("3"));
switch (BA.switchObjectToInt(_thetypeofdo,"AddHoc","Funeral")) {
case 0:
_thelist = new anywheresoftware.b4a.objects.collections.List();
_thelist.Initialize();
_thelist.Add((Object)(_main._csuserid));
_profiles = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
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
// Every row also becomes the selected value, so the last code in sort order ends up selected.
_cmbadminprofile.setValue((Object)(_profiles.GetString("Code")));
 }
;
try {
// Each lookup has its own try, so one failing query only leaves its own field unchanged and the
// rest are still filled.
try {
// 3 is passed as the fallback for an empty result, matching the default set above.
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
_txtamount.setText(BA.NumberToString(0));
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
anywheresoftware.b4a.keywords.Common.LogImpl("393913152",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// use the next statement date when the current start date is less than five days away
try {
_tempstartdate = _main._sqdb.ExecQuerySingleResult("SELECT cltermstypes.CurrentStartDate FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = "+_cscustrec.GetString("MasterGroup"));
// The test is strictly greater, so a start date exactly five days out is kept. If either date
// fails to parse, the catch skips setText and the field keeps its previous text.
if (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_functions._onlydate(_functions._csgetdayesca(_functions._gettodaysdate(),5)))>anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_functions._onlydate(_tempstartdate))) { 
_tempstartdate = _main._sqdb.ExecQuerySingleResult("SELECT cltermstypes.onefromNextStatment FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = "+_cscustrec.GetString("MasterGroup"));
 };
_txtstartdate.setText(_tempstartdate);
 } 
       catch (Exception e57) {
			ba.setLastException(e57);
anywheresoftware.b4a.keywords.Common.LogImpl("393913179",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// An ad hoc order is always a single instalment.
_txtinstalments.setText("1");
 // This break inside the try leaves the switch.
 break;
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
anywheresoftware.b4a.keywords.Common.LogImpl("393913185",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 break;
 }
case 1:
_thelist = new anywheresoftware.b4a.objects.collections.List();
_thelist.Initialize();
// Funeral profiles are looked up by customer rather than by the signed-in user.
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
// The same rule as the ad hoc case, but with a two-day margin.
if (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_functions._onlydate(_functions._csgetdayesca(_functions._gettodaysdate(),2)))>anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_functions._onlydate(_tempstartdate))) { 
_tempstartdate = _main._sqdb.ExecQuerySingleResult("SELECT cltermstypes.onefromNextStatment FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id = "+_cscustrec.GetString("MasterGroup"));
 };
_txtstartdate.setText(_tempstartdate);
 } 
       catch (Exception e125) {
			ba.setLastException(e125);
anywheresoftware.b4a.keywords.Common.LogImpl("393913265",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Inteconn orders get 0 instalments. Others take the total from the customer category's debit
// order profile.
if (_typeofdo.equals("Inteconn")) { 
_txtinstalments.setText(BA.NumberToString(0));
 }else {
_txtinstalments.setText(_main._sqdb.ExecQuerySingleResult("SELECT cldebitorderprofiles.TotalInstallments FROM clcustomercategory INNER JOIN cldebitorderprofiles ON clcustomercategory.DebitOrderProfile = cldebitorderprofiles.id INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomercategory.id ="+_cscustrec.GetString("MasterGroup")));
 };
// The instalment count comes only from the profile and cannot be edited. If the instalment query
// throws, this line is skipped and the field stays editable.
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
}
