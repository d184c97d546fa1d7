/*
 * Sends SOAP requests over HTTP to a remote web service and turns the replies into strings or
 * maps. Each public call builds a resumable-sub object whose resume method is a state machine: it
 * posts an XML envelope through an httpjob, returns while it waits for "jobdone", and re-enters
 * with the finished job to parse the reply. Ping, GetPolicies, CheckPing and CheckPolicies stack
 * on the lower-level calls by waiting on their "complete" events. The endpoint, passphrase and
 * download folder are set in _class_globals, so _initialize must run before any call. Requests and
 * successful responses are written to call.txt and result.txt, and failures mostly come back as an
 * empty string.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.collections.JSONParser;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator, but callSub below resolves no names itself, so calls by name go through
 * the reflected method table instead.
 */
public class mdcashbossfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub name to reflected method. All instances share it, and it is filled by
     * the first instance to initialize.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only when ba is still null, so a repeated call keeps the existing one, then
     * runs class_globals. The ba must exist first because both branches below go through it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.mdcashbossfunctions", this);
            // Only the first instance pays for the reflection scan, and later instances copy the
            // cached map into their own ba.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // The shell-mode check decides whether class_globals is invoked by reflection or raised as
        // an event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.mdcashbossfunctions.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Endpoint URL, empty until _class_globals assigns it, so calls made before _initialize post to an
 * empty URL.
 */
public String _cashbosswebservices = "";
public String _passphrase = "";
/**
 * Appended directly to File.getDirApp(), so it needs its leading and trailing slashes, which give
 * a folder like appdir/uploads/.
 */
public String _downloadfolder = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Runs the resumable sub up to its first wait, then hands back a wrapper the caller can Wait For.
 * It completes with the result text, "" on HTTP failure, or null after a parse error.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _callfunctionlocal(String _query,String _callingfunction) throws Exception{
ResumableSub_callFunctionLocal rsub = new ResumableSub_callFunctionLocal(this,_query,_callingfunction);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Locals live as fields because resume returns at every wait and is re-entered later, and state
 * records where to continue.
 */
public static class ResumableSub_callFunctionLocal extends BA.ResumableSub {
public ResumableSub_callFunctionLocal(b4ja.example.mdcashbossfunctions parent,String _query,String _callingfunction) {
this.parent = parent;
this._query = _query;
this._callingfunction = _callingfunction;
}
b4ja.example.mdcashbossfunctions parent;
String _query;
String _callingfunction;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _callresponce = null;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop. The method only returns when
    // it waits or completes.
    while (true) {
        try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
                this.state = 1;

_url = parent._cashbosswebservices;
// The caller's query is placed as-is between the Body tags. SmartStringFormatter with an empty
// format only converts it to text.
_xml = ("\n<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" \n"+"xmlns:all=\"vendor.example/webservices/allpsls/\">\n"+"<soapenv:Header/>\n"+"<soapenv:Body>\n"+parent.__c.SmartStringFormatter("",_query)+"\n"+"</soapenv:Body>\n"+"</soapenv:Envelope>");
// Overwrites call.txt on every call, so only the latest request body is kept.
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"call.txt",_xml);
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// The timeout is 100000 ms, which is 100 s. It is set after _poststring, on the request object
// that call prepared.
_j._getrequest().setTimeout(100000);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The calling function name is appended to the fixed action prefix and wrapped in quotes, so "Foo"
// ends with ".../ATMDispService/Foo" in quotes.
_j._getrequest().SetHeader("SOAPAction",("\"vendor.example/webservices/allpsls/ATMDispService/"+parent.__c.SmartStringFormatter("",_callingfunction)+"\""));
// Registers for jobdone from this job. When it fires, resume is re-entered in state 13 with the
// job in result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 13;
return;
case 13:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
break;

case 1:
//if
this.state = 12;
// A successful job goes to parsing (state 3). Any other outcome goes to state 11, which logs and
// completes with "".
if (_j._success==parent.__c.True) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"result.txt",_j._getstring());
 if (true) break;

case 4:
//try
this.state = 9;
// While catchState is 8, an exception thrown in state 6 is caught by the loop and resumes at state
// 8 instead of escaping.
this.catchState = 8;
this.state = 6;
 if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// Walks root, then "s:Envelope", "s:Body", "<name>Response", and finally "<name>Result". For
// callingfunction "Foo" that reads FooResponse and then FooResult. An exception at any step lands
// in state 8.
_root = (anywheresoftware.b4a.objects.collections.Map)(_x2m._parse(_j._getstring()));
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get((Object)("s:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get((Object)("s:Body")));
_callresponce = new anywheresoftware.b4a.objects.collections.Map();
_callresponce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get((Object)(_callingfunction+"Response")));
_result = BA.ObjectToString(_callresponce.Get((Object)(_callingfunction+"Result")));
_j._release();
// Completing here ends the sub, so the release at state 12 is never reached on this path.
parent.__c.ReturnFromResumableSub(this, _result);
return;

case 8:
this.state = 9;
this.catchState = 0;
// After logging, the flow goes to 9, then 12, then -1, which completes the sub with null rather
// than "".
parent.__c.LogImpl("3333643836",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 9:
this.state = 12;
this.catchState = 0;
 if (true) break;

case 11:
this.state = 12;
// The job's error message is logged before completing with "", so callers cannot tell a timeout
// from an HTTP error status.
parent.__c.LogImpl("3333643839",_j._errormessage,0);
_j._release();
parent.__c.ReturnFromResumableSub(this, "");
return;

case 12:
this.state = -1;
_j._release();
if (true) break;
            }
        } catch (Exception e) {
            // A catchState of 0 means no emulated try block is active, so the exception propagates
            // out of resume to the caller.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Empty; the jobdone results are taken by the WaitFor calls in the resumable subs, not here.
 */
public void  _jobdone(b4j.example.httpjob _j) throws Exception{
}
/**
 * First issues a GET through HttpClientWrapper without waiting for its reply. It then posts a
 * GetPolicies SOAP envelope and reads the reply as JSON. It completes with Boolean False if the
 * GET cannot start, "" after walking the JSON or on HTTP failure, and null after a JSON error.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _callgetpoliciesfunction(String _query) throws Exception{
ResumableSub_callGetPoliciesFunction rsub = new ResumableSub_callGetPoliciesFunction(this,_query);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_callGetPoliciesFunction extends BA.ResumableSub {
public ResumableSub_callGetPoliciesFunction(b4ja.example.mdcashbossfunctions parent,String _query) {
this.parent = parent;
this._query = _query;
}
b4ja.example.mdcashbossfunctions parent;
String _query;
anywheresoftware.b4a.http.HttpClientWrapper _httpclient1 = null;
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request = null;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
String _aresult = "";
JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
String _policyno = "";
String _policyproduct = "";
anywheresoftware.b4a.objects.collections.List _products = null;
anywheresoftware.b4a.objects.collections.Map _colproducts = null;
String _description = "";
double _cost = 0;
String _policydate = "";
double _policycoveramount = 0;
String _customerlastname = "";
String _customeridnumber = "";
anywheresoftware.b4a.objects.collections.List _transactiondocuments = null;
String _customerid = "";
int _salesrepid = 0;
String _customerphone = "";
double _policypremium = 0;
String _customerfirstname = "";
String _salesrepname = "";
int _policystatus = 0;
anywheresoftware.b4a.objects.collections.List _customerdocuments = null;
anywheresoftware.b4a.objects.collections.Map _colcustomerdocuments = null;
int _customerdocumentid = 0;
String _documenttype = "";
String _documentname = "";
String _customeraddress = "";
String _result = "";
/**
 * Each group/index/groupLen trio drives one For Each loop across states. The length is read once,
 * when that loop starts.
 */
BA.IterableList group2;
int index2;
int groupLen2;
BA.IterableList group49;
int index49;
int groupLen49;
BA.IterableList group59;
int index59;
int groupLen59;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
                this.state = 1;

 break;
case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_httpclient1 = new anywheresoftware.b4a.http.HttpClientWrapper();
// The event prefix "HttpClient1" decides which subs receive the GET's response events.
_httpclient1.Initialize("HttpClient1");
_request = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request.InitializeGet("http://policyapi.example/Policy");
if (true) break;

case 4:
//if
this.state = 9;
// Execute with task id 1 returns false when the request cannot be started. That case completes the
// sub with False, while true moves on to the SOAP post.
if (parent.__c.Not(_httpclient1.Execute(ba,_request,(int) (1)))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
// Completes with a Boolean, not a String, so GetPolicies' instanceof check turns it into "" and
// takes its failure branch.
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
// Errors while setting up the GET are only logged, and the flow continues to the SOAP post at
// state 12.
parent.__c.LogImpl("3333447202",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
_url = parent._cashbosswebservices;
// The query is placed inside the passPhrase element of GetPolicies. The SOAPAction header below
// must match this operation.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"<soap:Body>\n"+"   <GetPolicies  xmlns=\"http://tempuri.org/\">\n"+"      <passPhrase>\n"+parent.__c.SmartStringFormatter("",_query)+"</passPhrase>\n"+"    </GetPolicies>\n"+"</soap:Body>\n"+"</soap:Envelope>");
parent.__c.LogImpl("3333447223",_xml,0);
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"call.txt",_xml);
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://tempuri.org/GetPolicies\"");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 37;
return;
case 37:
this.state = 13;
_j = (b4j.example.httpjob) result[0];
break;

case 13:
//if
this.state = 36;
if (_j._success==parent.__c.True) { 
this.state = 15;
}else {
this.state = 35;
}if (true) break;

case 15:
this.state = 16;
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"result.txt",_j._getstring());
 if (true) break;

case 16:
//try
this.state = 33;
this.catchState = 32;
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 32;
_aresult = "";
_aresult = _j._getstring();
parent.__c.LogImpl("3333447239","ResponseSuccess",0);
_parser = new JSONParser();
_parser.Initialize(_aresult);
_root = new anywheresoftware.b4a.objects.collections.List();
// The top-level JSON value must be an array. An object or malformed text throws, and the loop
// catches it at state 32.
_root = _parser.NextArray();
if (true) break;

case 19:
//for
this.state = 30;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
// Outer loop over policies. State 38 tests the index, state 21 onward handles one element, and
// state 39 increments and tests again.
group2 = _root;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 38;
if (true) break;

case 38:
this.state = 30;
if (index2 < groupLen2) {
this.state = 21;
// Each array element must be a JSON object, which the parser returns as a map.
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group2.Get(index2));
}
if (true) break;

case 39:
this.state = 38;
index2++;
if (true) break;

case 21:
this.state = 22;
_policyno = BA.ObjectToString(_colroot.Get((Object)("PolicyNo")));
_policyproduct = BA.ObjectToString(_colroot.Get((Object)("PolicyProduct")));
_products = new anywheresoftware.b4a.objects.collections.List();
// Products must be a JSON array. Its items are walked by the inner loop at states 22, 40, 24 and
// 41.
_products = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_colroot.Get((Object)("Products"))));
if (true) break;

case 22:
//for
this.state = 25;
_colproducts = new anywheresoftware.b4a.objects.collections.Map();
group49 = _products;
index49 = 0;
groupLen49 = group49.getSize();
this.state = 40;
if (true) break;

case 40:
this.state = 25;
if (index49 < groupLen49) {
this.state = 24;
_colproducts = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group49.Get(index49));
}
if (true) break;

case 24:
this.state = 41;
_description = BA.ObjectToString(_colproducts.Get((Object)("Description")));
// ObjectToNumber gives a double, so a JSON cost of 12 is read as 12.0.
_cost = BA.ObjectToNumber(_colproducts.Get((Object)("Cost")));
 if (true) break;

case 41:
this.state = 40;
index49++;
if (true) break;

case 25:
this.state = 26;
_policydate = BA.ObjectToString(_colroot.Get((Object)("PolicyDate")));
_policycoveramount = BA.ObjectToNumber(_colroot.Get((Object)("PolicyCoverAmount")));
_customerlastname = BA.ObjectToString(_colroot.Get((Object)("CustomerLastname")));
_customeridnumber = BA.ObjectToString(_colroot.Get((Object)("CustomerIDNumber")));
_transactiondocuments = new anywheresoftware.b4a.objects.collections.List();
_transactiondocuments = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_colroot.Get((Object)("TransactionDocuments"))));
_customerid = BA.ObjectToString(_colroot.Get((Object)("CustomerID")));
// The cast truncates toward zero, so 7.9 becomes 7.
_salesrepid = (int) (BA.ObjectToNumber(_colroot.Get((Object)("SalesRepID"))));
_customerphone = BA.ObjectToString(_colroot.Get((Object)("CustomerPhone")));
_policypremium = BA.ObjectToNumber(_colroot.Get((Object)("PolicyPremium")));
_customerfirstname = BA.ObjectToString(_colroot.Get((Object)("CustomerFirstName")));
_salesrepname = BA.ObjectToString(_colroot.Get((Object)("SalesRepName")));
_policystatus = (int) (BA.ObjectToNumber(_colroot.Get((Object)("PolicyStatus"))));
_customerdocuments = new anywheresoftware.b4a.objects.collections.List();
// CustomerDocuments feeds the second inner loop, at states 26, 42, 28 and 43.
_customerdocuments = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_colroot.Get((Object)("CustomerDocuments"))));
if (true) break;

case 26:
//for
this.state = 29;
_colcustomerdocuments = new anywheresoftware.b4a.objects.collections.Map();
group59 = _customerdocuments;
index59 = 0;
groupLen59 = group59.getSize();
this.state = 42;
if (true) break;

case 42:
this.state = 29;
if (index59 < groupLen59) {
this.state = 28;
_colcustomerdocuments = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group59.Get(index59));
}
if (true) break;

case 28:
this.state = 43;
_customerdocumentid = (int) (BA.ObjectToNumber(_colcustomerdocuments.Get((Object)("CustomerDocumentID"))));
_documenttype = BA.ObjectToString(_colcustomerdocuments.Get((Object)("DocumentType")));
_documentname = BA.ObjectToString(_colcustomerdocuments.Get((Object)("DocumentName")));
 if (true) break;

case 43:
this.state = 42;
index59++;
if (true) break;

case 29:
// After the last field of a policy is read, state 39 advances the outer index.
this.state = 39;
_customeraddress = BA.ObjectToString(_colroot.Get((Object)("CustomerAddress")));
if (true) break;

case 30:
this.state = 33;
// Once every policy has been walked, the sub completes with "" whatever the JSON held.
_result = "";
_j._release();
parent.__c.ReturnFromResumableSub(this, _result);
return;

case 32:
this.state = 33;
this.catchState = 0;
// A JSON or type error is logged here, then the flow goes to 33, 36 and -1, which releases the job
// and completes with null.
parent.__c.LogImpl("3333447290",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 33:
this.state = 36;
this.catchState = 0;
 if (true) break;

case 35:
this.state = 36;
// HTTP failure: logs the error message, releases the job and completes with "".
parent.__c.LogImpl("3333447293",_j._errormessage,0);
_j._release();
parent.__c.ReturnFromResumableSub(this, "");
return;

case 36:
this.state = -1;
_j._release();
if (true) break;
            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Must be called once before any other sub, because it creates ba and runs _class_globals.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Completes with the PingResult text from callPingFunction, or "Not Pong" when that text is empty
 * or not a String.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _ping() throws Exception{
ResumableSub_Ping rsub = new ResumableSub_Ping(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Ping extends BA.ResumableSub {
public ResumableSub_Ping(b4ja.example.mdcashbossfunctions parent) {
this.parent = parent;
}
b4ja.example.mdcashbossfunctions parent;
String _xml = "";
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
                this.state = 1;

// This body element becomes the inside of the SOAP Body built by _callpingfunction.
_xml = ("<Ping xmlns=\"http://tempuri.org/\" />");
parent.__c.WaitFor("complete", ba, this, (Object)(parent._callpingfunction(_xml)));
this.state = 7;
return;
case 7:
this.state = 1;
// Any non-String completion, such as null after a parse error, becomes "".
_result = (result[0] instanceof String) ? (String) result[0] : "";
break;

case 1:
//if
this.state = 6;
// Trace: PingResult "Pong" is returned as-is, while "" or a failed call returns "Not Pong".
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.ReturnFromResumableSub(this, _result);
return;

case 5:
this.state = 6;
parent.__c.ReturnFromResumableSub(this, "Not Pong");
return;

case 6:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Same flow as callFunctionLocal but with a fixed Ping SOAPAction. The reply is read under the
 * "soap:" prefixes instead of "s:".
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _callpingfunction(String _query) throws Exception{
ResumableSub_callPingFunction rsub = new ResumableSub_callPingFunction(this,_query);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_callPingFunction extends BA.ResumableSub {
public ResumableSub_callPingFunction(b4ja.example.mdcashbossfunctions parent,String _query) {
this.parent = parent;
this._query = _query;
}
b4ja.example.mdcashbossfunctions parent;
String _query;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _callresponce = null;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
                this.state = 1;

_url = parent._cashbosswebservices;
// Uses the standard soap, xsi and xsd declarations, with the query placed inside the Body.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"<soap:Body>\n"+parent.__c.SmartStringFormatter("",_query)+"\n"+"</soap:Body>\n"+"</soap:Envelope>");
parent.__c.LogImpl("3333316104",_xml,0);
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"call.txt",_xml);
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://tempuri.org/Ping\"");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 13;
return;
case 13:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
break;

case 1:
//if
this.state = 12;
if (_j._success==parent.__c.True) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"result.txt",_j._getstring());
if (true) break;

case 4:
//try
this.state = 9;
this.catchState = 8;
this.state = 6;
 if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = (anywheresoftware.b4a.objects.collections.Map)(_x2m._parse(_j._getstring()));
_envelope = new anywheresoftware.b4a.objects.collections.Map();
// The keys must match the reply's prefixes exactly. A reply using "s:Envelope" would fail here and
// land in state 8.
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get((Object)("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get((Object)("soap:Body")));
_callresponce = new anywheresoftware.b4a.objects.collections.Map();
_callresponce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get((Object)("PingResponse")));
_result = BA.ObjectToString(_callresponce.Get((Object)("PingResult")));
_j._release();
parent.__c.ReturnFromResumableSub(this, _result);
return;

case 8:
this.state = 9;
this.catchState = 0;
parent.__c.LogImpl("3333316125",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 9:
this.state = 12;
this.catchState = 0;
 if (true) break;

case 11:
this.state = 12;
parent.__c.LogImpl("3333316128",_j._errormessage,0);
_j._release();
parent.__c.ReturnFromResumableSub(this, "");
return;

case 12:
this.state = -1;
_j._release();
if (true) break;
}
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
}
}
}
/**
 * Called through innerInitialize and sets the shared globals that every request reads.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_cashbosswebservices = "https://services.example/API/Pawn.asmx";
_passphrase = "PASSPHRASE_PLACEHOLDER";
_downloadfolder = "/uploads/";
return "";
}
/**
 * Returns a fresh map holding only reply_cd = "Fail".
 */
public anywheresoftware.b4a.objects.collections.Map  _functionfail() throws Exception{
anywheresoftware.b4a.objects.collections.Map _successmap1 = null;
_successmap1 = new anywheresoftware.b4a.objects.collections.Map();
_successmap1.Initialize();
_successmap1.Put((Object)("reply_cd"),(Object)("Fail"));
return _successmap1;
}
/**
 * Sends the passPhrase from the given map, parses the reply as XML and completes with a map. On an
 * empty reply it fills the map with a generic failure code instead.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getpolicies(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
ResumableSub_GetPolicies rsub = new ResumableSub_GetPolicies(this,_output);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetPolicies extends BA.ResumableSub {
public ResumableSub_GetPolicies(b4ja.example.mdcashbossfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdcashbossfunctions parent;
anywheresoftware.b4a.objects.collections.Map _output;
String _xml = "";
String _result = "";
xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _responses = null;
anywheresoftware.b4a.objects.collections.Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
                this.state = 1;

// The passPhrase entry of the caller's map becomes the query of the SOAP call.
_xml = BA.ObjectToString(_output.Get((Object)("passPhrase")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._callgetpoliciesfunction(_xml)));
this.state = 7;
return;
case 7:
this.state = 1;
// Non-String completions, such as Boolean False or null, become "" and take the failure branch.
_result = (result[0] instanceof String) ? (String) result[0] : "";
break;

case 1:
//if
this.state = 6;
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
// The reply text is parsed as XML. The map under responses, then GetPoliciesResponse, replaces
// _output as the value returned.
_responses = (anywheresoftware.b4a.objects.collections.Map)(_x2m._parse(_result));
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("GetPoliciesResponse")));
parent.__c.ReturnFromResumableSub(this, _output);
return;

case 5:
this.state = 6;
// Re-initializes the map before adding reply_cd "333" and reply_str, the generic
// connection-failure reply.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
parent.__c.ReturnFromResumableSub(this, _output);
return;

case 6:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Waits for Ping and keeps its completion only when it is a Map, otherwise null. The sub itself
 * completes with null.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checkping() throws Exception{
ResumableSub_CheckPing rsub = new ResumableSub_CheckPing(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckPing extends BA.ResumableSub {
public ResumableSub_CheckPing(b4ja.example.mdcashbossfunctions parent) {
this.parent = parent;
}
b4ja.example.mdcashbossfunctions parent;
anywheresoftware.b4a.objects.collections.Map _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
                this.state = -1;

parent.__c.WaitFor("complete", ba, this, (Object)(parent._ping()));
this.state = 1;
return;
case 1:
this.state = -1;
_result = (result[0] instanceof anywheresoftware.b4a.objects.collections.Map) ? (anywheresoftware.b4a.objects.collections.Map) result[0] : null;
if (true) break;
}
}
}
}
/**
 * Empty; the "complete" results are taken by the WaitFor calls above, not here.
 */
public void  _complete(anywheresoftware.b4a.objects.collections.Map _result) throws Exception{
}
/**
 * Builds a request map from the global passphrase, waits for GetPolicies and keeps the returned
 * map. The sub completes with null.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checkpolicies() throws Exception{
ResumableSub_CheckPolicies rsub = new ResumableSub_CheckPolicies(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckPolicies extends BA.ResumableSub {
public ResumableSub_CheckPolicies(b4ja.example.mdcashbossfunctions parent) {
this.parent = parent;
}
b4ja.example.mdcashbossfunctions parent;
anywheresoftware.b4a.objects.collections.Map _output = null;
String _returnval = "";
anywheresoftware.b4a.objects.collections.Map _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

            case 0:
                this.state = -1;

_output = new anywheresoftware.b4a.objects.collections.Map();
_output.Initialize();
_output.Put((Object)("passPhrase"),(Object)(parent._passphrase));
_returnval = "Done";
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getpolicies(_output)));
this.state = 1;
return;
case 1:
this.state = -1;
// This is a direct cast, not an instanceof check. GetPolicies completes with a Map on both of its
// branches.
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;
}
}
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for the running sub, then reports SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
