package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;

public class mdnupay {
	/**
	 * Static module context shared by every call below; each request sub runs and resumes on it.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
	public static String _aedoreports;
	public static String _nadowebservices;
	public static String _mpswebservices;
	public static String _aedomaintainwebservices;
	public static String _lendorid;
	public static String _lendortype;
	public static String _username;
	public static String _user_id;
	public static String _password;
	/**
	 * The int _transactionid feeds IdNumberChange_ZC, while the String _transaction_id feeds
	 * instalmentActivate. Setting one does not set the other.
	 */
	public static int _transactionid;
	public static String _merchant_number;
	public static String _usertype;
	public static String _report_type;
	public static String _date_from;
	public static String _date_to;
	public static String _token_id;
	public static String _block_id;
	public static String _transaction_id;

/**
 * Each request sub is a resumable state machine. State 0 sends the request and parks at state 7.
 * The job's completion resumes it at 7, then 1 branches, 3 or 5 handles the outcome, 6 releases
 * the job, and -1 ends it.
 */
public static class ResumableSub_getReportSPF extends BA.ResumableSub {
public ResumableSub_getReportSPF(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop. Only the return after WaitFor
    // and the -1 case leave it before the job completes.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// build the SOAP request and post it
this.state = 1;
// All module fields are read here in the same call that started the sub, before any wait. Changing
// them afterwards does not alter a request already sent.
_url = _aedoreports;
_xml = "";
// SmartStringFormatter with "xml" escapes each value, so characters such as < or & in credentials
// or dates cannot break the envelope structure. Every nested value must go through it.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <getReportSPF xmlns=\"http://www.nupay.co.za/\">\n"+
"      <merchant_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+
"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+
"      <usertype>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._usertype)+"</usertype>\n"+
"      <report_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._report_type)+"</report_type>\n"+
"      <date_from>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._date_from)+"</date_from>\n"+
"      <date_to>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._date_to)+"</date_to>\n"+
"      <token_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._token_id)+"</token_id>\n"+
"      <block_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._block_id)+"</block_id>\n"+
"    </getReportSPF>\n"+
" </soap:Body>\n"+
"</soap:Envelope>");
_j = new b4j.example.httpjob();
// The empty job name means callers cannot tell jobs apart by name. Events are raised to this
// module's object, which is where WaitFor listens.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// These headers are set after _poststring because it is what prepares the request they are added
// to.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction value keeps its surrounding double quotes and must match the operation element
// and namespace in the body.
_j._getrequest().SetHeader("SOAPAction",("\"http://www.nupay.co.za/getReportSPF\""));
// Waits for the "jobdone" event whose sender is this job, so completions from other concurrent
// jobs do not resume this sub.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
// The finished job arrives as the event's first argument and replaces the reference held before
// the wait.
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Both branches go on to state 6, so the job is released whether or not the request succeeded.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// unwrap the SOAP response
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new Map();
// The response is walked as nested maps keyed by element names, including the "soap:" prefix.
// Envelope, then Body, then the operation's Response element, then its Result element.
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("getReportSPFResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("getReportSPFResult")))));
 if (true) break;

case 5:
this.state = 6;
// Failures are only logged with the job's error message. Nothing is returned or raised to the
// caller.
anywheresoftware.b4a.keywords.Common.LogImpl("3336592933",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Frees the job's resources. This runs once per call on both the success and failure paths.
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Returns as soon as the request has been posted. The caller is not blocked and gets no result.
 */
public static void _gettpfreport(String _service_type) throws Exception{
// Parent is passed as null. The sub reads parent._field, but those fields are static, so Java
// resolves them through the class and no null dereference occurs.
ResumableSub_getTPFReport rsub = new ResumableSub_getTPFReport(null,_service_type);
rsub.resume(ba, null);
}
public static class ResumableSub_getTPFReport extends BA.ResumableSub {
public ResumableSub_getTPFReport(b4ja.example.mdnupay parent,String _service_type) {
this.parent = parent;
this._service_type = _service_type;
}
b4ja.example.mdnupay parent;
String _service_type;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// build the SOAP request and post it
this.state = 1;
// This operation posts to the _nadowebservices endpoint, and its SOAP namespace differs from
// getReportSPF's. The URL, namespace and SOAPAction must change together.
_url = _nadowebservices;
_xml = "";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <getTPFReport xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <merchant_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+
"      <username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._username)+"</username>\n"+
"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+
"      <service_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+
"      <report_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._report_type)+"</report_type>\n"+
"      <date_from>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._date_from)+"</date_from>\n"+
"      <date_to>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._date_to)+"</date_to>\n"+
"      <token_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._token_id)+"</token_id>\n"+
"      <block_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._block_id)+"</block_id>\n"+
"    </getTPFReport>\n"+
" </soap:Body>\n"+
"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/getTPFReport\""));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// unwrap the SOAP response
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("getTPFReportResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("getTPFReportResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3337641507",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Posts an ID number change for the module's current _transactionid. It returns once the request
 * is sent, and the outcome only shows in the log.
 */
public static void _idnumberchange_zc(String _new_id_number) throws Exception{
ResumableSub_IdNumberChange_ZC rsub = new ResumableSub_IdNumberChange_ZC(null,_new_id_number);
rsub.resume(ba, null);
}
public static class ResumableSub_IdNumberChange_ZC extends BA.ResumableSub {
public ResumableSub_IdNumberChange_ZC(b4ja.example.mdnupay parent,String _new_id_number) {
this.parent = parent;
this._newidnumber = _new_id_number;
}
b4ja.example.mdnupay parent;
String _newidnumber;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// build the SOAP request and post it
this.state = 1;
// Uses the maintenance endpoint. Its namespace and SOAPAction include the full .asmx service path
// rather than the bare host.
_url = _aedomaintainwebservices;
_xml = "";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <IdNumberChange_ZC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+
"     <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._lendorid)+"</LendorID>\n"+
"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._lendortype)+"</LendorType>\n"+
"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._username)+"</Username>\n"+
"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</Password>\n"+
"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._transactionid)+"</TransactionID>\n"+
"       <NewIDNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_newidnumber)+"</NewIDNumber>\n"+
"    </IdNumberChange_ZC>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/IdNumberChange_ZC\""));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// unwrap the SOAP response
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("IdNumberChange_ZCResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("IdNumberChange_ZCResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3339804195",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Starts an instalmentActivate request. Card acceptor, access level, instalment and new action
 * date are per call, and credentials and transaction ID come from module fields. It returns right
 * after posting.
 */
public static void _instalmentactivate(String _card_acceptor,String _access_lvl,String _instalment,String _new_action_date) throws Exception{
ResumableSub_instalmentActivate rsub = new ResumableSub_instalmentActivate(null,_card_acceptor,_access_lvl,_instalment,_new_action_date);
rsub.resume(ba, null);
}
public static class ResumableSub_instalmentActivate extends BA.ResumableSub {
public ResumableSub_instalmentActivate(b4ja.example.mdnupay parent,String _card_acceptor,String _access_lvl,String _instalment,String _new_action_date) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._access_lvl = _access_lvl;
this._instalment = _instalment;
this._new_action_date = _new_action_date;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
String _access_lvl;
String _instalment;
String _new_action_date;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// build the SOAP request and post it
this.state = 1;
_url = _mpswebservices;
_xml = "";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <instalmentActivate xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+
"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._user_id)+"</user_id>\n"+
"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+
"      <access_lvl>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_access_lvl)+"</access_lvl>\n"+
"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._transaction_id)+"</transaction_id>\n"+
"      <instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+
"      <new_action_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_new_action_date)+"</new_action_date>\n"+
"    </instalmentActivate>\n"+
"   </soap:Body>\n"+
"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/instalmentActivate\""));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// unwrap the SOAP response
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("instalmentActivateResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("instalmentActivateResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3338821153",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Starts the instalment amount change with the per-call card acceptor, instalment and new amount.
 * Like the others, it runs only up to the posted request before returning.
 */
public static void _instalmentamountchange(String _card_acceptor,String _instalment,String _new_amount) throws Exception{
ResumableSub_instalmentAmountChange rsub = new ResumableSub_instalmentAmountChange(null,_card_acceptor,_instalment,_new_amount);
rsub.resume(ba, null);
}
}
