package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.httpjob;

/**
 * SOAP request helpers for the instalment operations: each builds an XML envelope,
 * posts it through an httpjob, and parses the response.
 */
public class mdnupay {
	/**
	 * Shared module context. Every resumable sub below runs against it, so the jobdone events of
	 * all requests come back through this one BA.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
	/**
	 * Endpoint URLs and credentials are shared static state. They must be set before any request
	 * starts, because each envelope reads them when it is built.
	 */
	public static String _nadowebservices;
	public static String _aedomaintainwebservices;
	public static String _lendorid;
	public static String _lendortype;
	public static String _username;
	public static String _user_id;
	public static String _password;
	/**
	 * The int is sent as TransactionID to the nupay.co.za operations. The String form below is
	 * sent as transaction_id to instalmentMaintenance only.
	 */
	public static int _transactionid;
	public static String _transaction_id;

/**
 * A state machine for one SOAP call. State 0 builds and posts the request and suspends. State 7
 * resumes with the finished job, 1 branches on success, 3 parses, 5 logs, and 6 releases the job
 * and ends at -1.
 */
public static class ResumableSub_InstalmentDateChange_DI extends BA.ResumableSub {
public ResumableSub_InstalmentDateChange_DI(mdnupay parent,String _instalment,String _newinstalmentdate) {
this.parent = parent;
this._instalment = _instalment;
this._newinstalmentdate = _newinstalmentdate;
}
mdnupay parent;
String _instalment;
String _newinstalmentdate;
String _url = "";
String _xml = "";
httpjob _j = null;
xml2map _x2m = null;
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
this.state = 1;
_url = _aedomaintainwebservices;
// Every value goes through the xml formatter, which escapes characters such as & and <. Without
// it, an instalment or password containing them would break the envelope.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentDateChange_DI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",_lendorid)+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",_lendortype)+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",_username)+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",_password)+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",_transactionid)+"</TransactionID>\n"+"     <Instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"      <NewInstalmentDate>"+Common.SmartStringFormatter("xml",_newinstalmentdate)+"</NewInstalmentDate>\n"+"    </InstalmentDateChange_DI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
// The job name is empty. The WaitFor below matches on the job object itself, so concurrent calls
// are still told apart.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// Headers go on the request after _poststring, because that call is what prepares the request
// object they are set on.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// A SOAP 1.1 action must be a quoted URI. It is the service namespace plus the operation name, and
// it has to agree with the element name used in the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentDateChange_DI\"");
// Execution returns to the caller here. The rest of this method only runs when jobdone fires for
// this job.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
// The waited-for event supplies the completed job as its first argument.
_j = (httpjob) result[0];
// Breaking out of the switch re-enters the loop with the new state, so one resume call can pass
// through several states.
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
// The parsed response is walked by raw tag names, including the "soap:" prefix. A response that
// uses a different prefix or element name does not match these keys.
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
// The response and result element names are the operation name with "Response" and "Result"
// appended. They must change together with the element name in the request.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("InstalmentDateChange_DIResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("InstalmentDateChange_DIResult"));
 if (true) break;

case 5:
this.state = 6;
// A failure is only logged. Nothing is thrown or handed back to the caller.
Common.LogImpl("3339935268",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// Both the success and failure paths end here, so the job is released exactly once on either
// outcome.
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Starts the request and returns as soon as it is posted. The caller does not wait for or receive
 * the response.
 */
public static void  _instalmentmaintenance(String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) throws Exception{
ResumableSub_instalmentMaintenance rsub = new ResumableSub_instalmentMaintenance(null,_card_acceptor,_instalment,_new_submit_date,_new_tracking_indicator);
// A null result marks the first entry, which begins at state 0.
rsub.resume(ba, null);
}
public static class ResumableSub_instalmentMaintenance extends BA.ResumableSub {
public ResumableSub_instalmentMaintenance(mdnupay parent,String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._instalment = _instalment;
this._new_submit_date = _new_submit_date;
this._new_tracking_indicator = _new_tracking_indicator;
}
mdnupay parent;
String _card_acceptor;
String _instalment;
String _new_submit_date;
String _new_tracking_indicator;
String _url = "";
String _xml = "";
httpjob _j = null;
xml2map _x2m = null;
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
this.state = 1;
// This operation goes to a different endpoint from the others. It authenticates with user_id,
// password and transaction_id instead of the lendor fields.
_url = _nadowebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <instalmentMaintenance xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",_user_id)+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",_transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+"      <new_submit_date>"+Common.SmartStringFormatter("xml",_new_submit_date)+"</new_submit_date>\n"+"      <new_tracking_indicator>"+Common.SmartStringFormatter("xml",_new_tracking_indicator)+"</new_tracking_indicator>\n"+"    </instalmentMaintenance>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// Here the action is just the namespace plus the operation name, matching the
// instalmentMaintenance namespace in the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentMaintenance\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
// The same suffix rule applies to the lowercase element name: instalmentMaintenanceResponse wraps
// instalmentMaintenanceResult.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("instalmentMaintenanceResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("instalmentMaintenanceResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3337903649",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Posts an InstalmentMaintenance_MI request and returns once it is sent. The flow matches
 * InstalmentDateChange_DI, with a new tracking code added.
 */
public static void  _instalmentmaintenance_mi(String _instalment,String _newinstalmentdate,String _newtrackingcode) throws Exception{
ResumableSub_InstalmentMaintenance_MI rsub = new ResumableSub_InstalmentMaintenance_MI(null,_instalment,_newinstalmentdate,_newtrackingcode);
rsub.resume(ba, null);
}
public static class ResumableSub_InstalmentMaintenance_MI extends BA.ResumableSub {
public ResumableSub_InstalmentMaintenance_MI(mdnupay parent,String _instalment,String _newinstalmentdate,String _newtrackingcode) {
this.parent = parent;
this._instalment = _instalment;
this._newinstalmentdate = _newinstalmentdate;
this._newtrackingcode = _newtrackingcode;
}
mdnupay parent;
String _instalment;
String _newinstalmentdate;
String _newtrackingcode;
String _url = "";
String _xml = "";
httpjob _j = null;
xml2map _x2m = null;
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
this.state = 1;
// This uses the same endpoint and lendor credentials as InstalmentDateChange_DI.
_url = _aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentMaintenance_MI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+Common.SmartStringFormatter("xml",_lendorid)+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",_lendortype)+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",_username)+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",_password)+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",_transactionid)+"</TransactionID>\n"+"     <Instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"     <NewInstalmentDate>"+Common.SmartStringFormatter("xml",_newinstalmentdate)+"</NewInstalmentDate>\n"+"      <NewTrackingCode>"+Common.SmartStringFormatter("xml",_newtrackingcode)+"</NewTrackingCode>\n"+"    </InstalmentMaintenance_MI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentMaintenance_MI\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("InstalmentMaintenance_MIResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("InstalmentMaintenance_MIResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3340000805",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Posts an InstalmentOnHoldActivation_HI request and returns once it is sent. Only the element
 * names and the action differ from InstalmentDateChange_DI.
 */
public static void  _instalmentonholdactivation_hi(String _instalment,String _newinstalmentdate) throws Exception{
ResumableSub_InstalmentOnHoldActivation_HI rsub = new ResumableSub_InstalmentOnHoldActivation_HI(null,_instalment,_newinstalmentdate);
rsub.resume(ba, null);
}
public static class ResumableSub_InstalmentOnHoldActivation_HI extends BA.ResumableSub {
public ResumableSub_InstalmentOnHoldActivation_HI(mdnupay parent,String _instalment,String _newinstalmentdate) {
this.parent = parent;
this._instalment = _instalment;
this._newinstalmentdate = _newinstalmentdate;
}
mdnupay parent;
String _instalment;
String _newinstalmentdate;
String _url = "";
String _xml = "";
httpjob _j = null;
xml2map _x2m = null;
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
this.state = 1;
_url = _aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentOnHoldActivation_HI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+Common.SmartStringFormatter("xml",_lendorid)+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",_lendortype)+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",_username)+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",_password)+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",_transactionid)+"</TransactionID>\n"+"     <Instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"     <NewInstalmentDate>"+Common.SmartStringFormatter("xml",_newinstalmentdate)+"</NewInstalmentDate>\n"+"   </InstalmentOnHoldActivation_HI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentOnHoldActivation_HI\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("InstalmentOnHoldActivation_HIResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("InstalmentOnHoldActivation_HIResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3340066340",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;
            }
        }
    }
}
public static void  _instalmentonholdcancellation_hc(String _instalment) throws Exception{
ResumableSub_InstalmentOnHoldCancellation_HC rsub = new ResumableSub_InstalmentOnHoldCancellation_HC(null,_instalment);
rsub.resume(ba, null);
}
}
