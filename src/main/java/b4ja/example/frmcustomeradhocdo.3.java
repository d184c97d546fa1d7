package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;

public class frmcustomeradhocdo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Resumable routine that sends a mandate initiation request for the active debit order, waits for
 * the reply, and records the outcome on that debit order row. Each step is a numbered state. A
 * state of -1 ends it. A catchState other than 0 sends any exception to that state instead of
 * rethrowing it.
 */
public static class ResumableSub_DODebitOrderTT1RealTimeNupay extends BA.ResumableSub {
frmcustomeradhocdo parent;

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
String _ass = "";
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
/**
 * Loop cursors are fields rather than locals, because each loop iteration passes through separate
 * states of the switch.
 */
BA.IterableList group58;
int index58;
int groupLen58;
BA.IterableList group92;
int index92;
/**
 * On a failed call, the response body is only logged. If reading it throws, the exception text is
 * logged instead, and the routine still continues to release the job.
 */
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
_defaultformat.MaximumFractions = 2;
_defaultformat.MinimumFractions = 2;
_lst = new List();
_lst.Initialize();
// _lst carries the active debit order id as the single query parameter.
_lst.Add(parent._activedo);
_curi = new SQL.ResultSetWrapper();
_curi = main._sqdb.ExecQuery2("SELECT clcustomerdebitorders.*,BankID,Phone1,aNumber,Description, clcustomers.Code, clcustomers.IDNumber, clcustomers.Phone1,clcustomers.Branch, clcustomers.aType,clcustomers.countryofresidence,clcustomers.FirstName FROM clcustomerdebitorders INNER JOIN clcustomers ON clcustomerdebitorders.CustomerID = clcustomers.id WHERE clcustomerdebitorders.id = ?",_lst);
if (true) break;

case 1:
this.state = 58;
// With no matching debit order row, the routine skips straight to reporting (state 58).
if (_curi.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_adminrc = new SQL.ResultSetWrapper();
// Reuses _lst, so this query is bound to the same active debit order id as the first one.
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
_auth = _adminrc.GetString("useriddebi")+":"+_adminrc.GetString("userpswdebi");
_cardaccep = _adminrc.GetString("cardacceptordebi");
_psw = _adminrc.GetString("userpswdebi");
 if (true) break;

case 7:
this.state = 14;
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
// This return ends the routine without reaching state 58, so no results are sent when credentials
// are missing.
return;

case 14:
this.state = 15;
// A missing total becomes "0" and is formatted as "0.00". Text that is not numeric throws here,
// and with catchState 0 that ends the routine.
_totinstall = _formatter._format(Double.parseDouble(functions._checknull(_curi.GetString("TotalForInstallment_s1"),BA.NumberToString(0))));
// The formatter always gives two decimals and may group thousands with commas. Removing the commas
// gives a plain number, so 1234.5 becomes "1,234.50" and then "1234.50".
_totinstall = _totinstall.replace(",","");
// Build the mandate initiation request
_ass = "{\n\t\t\"auth\":\""+Common.SmartStringFormatter("",parent._base64encode(_auth))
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
_j = new httpjob();
_j._initialize(ba,"send object",parent);
_j._poststring("https://btm.nupay.co.za/wsDebiCheck/mandate_initiation",_ass);
// 130000 ms is 130 seconds.
_j._getrequest().setTimeout(130000);
_j._getrequest().SetContentType("application/json");
// This suspends the routine. The method returns here and is later resumed with the finished job in
// result[0]. That is why the next state (59) must be set before the return.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 59;
return;

case 59:
this.state = 15;
_j = (httpjob) result[0];
if (true) break;

case 15:
this.state = 57;
if (_j._success) { 
this.state = 17;
}else {
this.state = 50;
}if (true) break;

case 17:
this.state = 18;
// The raw response body overwrites result.txt in the download folder on every successful call.
File.WriteString(File.getDirApp()+parent._downloadfolder,"result.txt",_j._getstring());
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new Map();
_root = _parser.NextObject();
_status = BA.ObjectToString(_root.Get("Status"));
_referencenumbers = new Map();
_referencenumbers = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("referenceNumbers"));
if (true) break;

// Reading the reference numbers runs inside a local try. If it throws, state 22 substitutes
// placeholder references and processing continues.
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
// Resetting catchState means later exceptions are no longer caught by this block.
this.catchState = 0;
_clientreference = "JustATest";
_contractreference = "testing";
 if (true) break;

case 23:
this.state = 48;
this.catchState = 0;
// Status is matched against these exact strings, in order, as indices 0 to 4. Any other value,
// including a missing one, goes to the default branch (state 47).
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
_errormessagel = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _root.Get("ErrorMessage"));
if (true) break;

case 26:
this.state = 29;
// Iterate over the returned error messages
_colerrormessage = new Map();
// Each pass overwrites the error fields, so only the last entry's message reaches the text shown
// to the user. With an empty list, _errormessage keeps its previous value, which starts as "".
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
// Accepted and No Response store the mandate id and status but leave CurrentStatus unchanged.
// Rejected, Failed, Not Authorized and unknown statuses set CurrentStatus instead.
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
// The stored status here is a literal equal to the matched status text.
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
// This literal text is stored as mandatestatus, not _status. Anything that reads this status back
// must match this exact spelling.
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
main._fm_info._updatetext("The Mandate has return Status: "+_status);
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

// Every status branch ends here, so ResultCode and Date are read for all of them.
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

// The job is released on both the success and failure paths before the results are reported.
case 57:
this.state = 58;
_j._release();
 if (true) break;

// Reached after a processed call, or directly when no debit order row matches. It reports whatever
// text the info form currently holds.
case 58:
this.state = -1;
functions._sendmetheresultsofthecall(BA.NumberToString(parent._activedo),"Register tt1",main._fm_info._gettext(),main._sqdb.ExecQuerySingleResult("select IDNumber from clcustomers where id="+BA.NumberToString(parent._csscustomerid)));
 if (true) break;

case 60:
this.state = 29;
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
        // A catchState of 0 means no local try block is active, so the exception leaves the
        // routine. Otherwise the code continues at the catch state, with the exception available
        // through LastException.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
    }
}
}
}
