package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.httpjob;

/**
 * Static module for two SOAP services. Each call has the same shape: build an envelope, POST it,
 * wait for the job, then walk the parsed reply. Credentials and endpoints are shared static state,
 * so set them before starting any call.
 */
public class mdnupay {
    public static BA ba;
	
	static {
		// A static module has no instance, so this BA is what jobs and WaitFor attach to.
		ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
	}
	
	/**
	 * The nupaytsp endpoint, used by instalmentReschedule and instalmentRescheduleMaintenance.
	 */
	public static String _nadowebservices;
	/**
	 * The nupay.co.za endpoint, used by the _RM and _RI calls.
	 */
	public static String _aedomaintainwebservices;
	/**
	 * LendorID, LendorType and Username go only into the _RM and _RI envelopes.
	 */
	public static String _lendorid;
	public static String _lendortype;
	public static String _username;
	/**
	 * _user_id and _transaction_id go only into the nupaytsp envelopes. _password is sent by both
	 * services.
	 */
	public static String _user_id;
	public static String _password;
	/**
	 * An int, unlike _transaction_id. The _RM and _RI envelopes format this one.
	 */
	public static int _transactionid;
	public static String _transaction_id;
/**
 * Coroutine for one reschedule call. Locals are fields so they survive the suspension at WaitFor.
 * The state sequence is 0, 7, 1, then 3 or 5, then 6, then -1.
 */
public static class ResumableSub_instalmentReschedule extends BA.ResumableSub {
public ResumableSub_instalmentReschedule(b4ja.example.mdnupay parent,String _card_acceptor,String _instalment,String _new_submit_date) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._instalment = _instalment;
this._new_submit_date = _new_submit_date;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
String _instalment;
String _new_submit_date;
/**
 * These must stay fields and not locals. resume returns at WaitFor and is re-entered with fresh
 * Java locals.
 */
String _url = "";
String _xml = "";
httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _responce = null;
anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks, so the loop runs on until a case returns. Only -1
    // and the WaitFor step return.
    while (true) {
    switch (state) {
        case -1:
return;

case 0:
this.state = 1;
// The caller passes parent as null. This still works because the fields are static and Java reads
// a static field through a null reference without throwing.
_url = parent._nadowebservices;
// Every value goes through the xml formatter. This escapes markup characters, so a password
// containing < or & cannot break the envelope.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentReschedule xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._user_id)+"</user_id>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+"      <new_submit_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_new_submit_date)+"</new_submit_date>\n"+"    </instalmentReschedule>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
// The event name is empty because WaitFor below filters on the job object as sender, not on a
// name.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// These headers go on the request object that _poststring created, so they must come after it.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction value is quoted and must name the same operation as the body element. A mismatch
// makes the service reject the call.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentReschedule\"");
// wait for the HTTP job to finish
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// Set before returning so that the JobDone event re-enters at case 7.
this.state = 7;
return;
case 7:
this.state = 1;
// The finished job is passed back as the first result. It replaces the reference held before the
// wait.
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Transport failure goes to the log only. The caller gets no indication either way.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// The reply is turned into nested maps keyed by element name, prefixes included.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
// The key chain mirrors the reply: Envelope, Body, <operation>Response, <operation>Result. Each
// key must match the operation name exactly, including case.
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_root.Get("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope.Get("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_body.Get("instalmentRescheduleResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce.Get("instalmentRescheduleResult"))));
 if (true) break;

case 5:
this.state = 6;
// Only the error message is logged. The response body is not read on failure.
anywheresoftware.b4a.keywords.Common.LogImpl("3338034720",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Both the success and failure paths end here, so the job is released exactly once per call.
_j._release();
if (true) break;

            }
        }
    }
}
//Sub InstalmentRescheduleMaintenance(card_acceptor As String, instalment As String, new_submit_date As String, new_tracking_indicator As String)
public static void  _instalmentreschedulemaintenance(String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) throws Exception{
// Fire and forget. The method returns to its caller at the first WaitFor, and nothing is returned
// once the reply arrives.
ResumableSub_instalmentRescheduleMaintenance rsub = new ResumableSub_instalmentRescheduleMaintenance(null,_card_acceptor,_instalment,_new_submit_date,_new_tracking_indicator);
rsub.resume(ba, null);
}
/**
 * Same flow as instalmentReschedule, with new_tracking_indicator added to the request.
 */
public static class ResumableSub_instalmentRescheduleMaintenance extends BA.ResumableSub {
public ResumableSub_instalmentRescheduleMaintenance(b4ja.example.mdnupay parent,String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._instalment = _instalment;
this._new_submit_date = _new_submit_date;
this._new_tracking_indicator = _new_tracking_indicator;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
String _instalment;
String _new_submit_date;
String _new_tracking_indicator;
String _url = "";
String _xml = "";
httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _responce = null;
anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    switch (state) {
        case -1:
return;

case 0:
this.state = 1;
// Same endpoint as instalmentReschedule. Only the body element and SOAPAction differ.
_url = parent._nadowebservices;
// The element order follows the operation's parameter list, with new_tracking_indicator last.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentRescheduleMaintenance xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._user_id)+"</user_id>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+"      <new_submit_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_new_submit_date)+"</new_submit_date>\n"+"      <new_tracking_indicator>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_new_tracking_indicator)+"</new_tracking_indicator>\n"+"    </instalmentRescheduleMaintenance>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// Must name instalmentRescheduleMaintenance to match the body element above.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentRescheduleMaintenance\"");
// wait for the HTTP job to finish
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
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
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_root.Get("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope.Get("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Response and Result keys carry the full operation name. Reusing the reschedule keys here would
// miss.
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_body.Get("instalmentRescheduleMaintenanceResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce.Get("instalmentRescheduleMaintenanceResult"))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3338100257",_j._errormessage,0);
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
//Sub InstalmentResubmissionMaintenance_RM(instalment As String, newinstalmentdate As String, newtrackingcode As String)
public static void  _instalmentresubmissionmaintenance_rm(String _instalment,String _newinstalmentdate,String _newtrackingcode) throws Exception{
// Starts the _RM coroutine. The call returns at the first wait.
ResumableSub_InstalmentResubmissionMaintenance_RM rsub = new ResumableSub_InstalmentResubmissionMaintenance_RM(null,_instalment,_newinstalmentdate,_newtrackingcode);
rsub.resume(ba, null);
}
/**
 * Resubmission call against the second service. It uses a different credential set and namespace
 * from the nupaytsp calls.
 */
public static class ResumableSub_InstalmentResubmissionMaintenance_RM extends BA.ResumableSub {
public ResumableSub_InstalmentResubmissionMaintenance_RM(b4ja.example.mdnupay parent,String _instalment,String _newinstalmentdate,String _newtrackingcode) {
this.parent = parent;
this._instalment = _instalment;
this._newinstalmentdate = _newinstalmentdate;
this._newtrackingcode = _newtrackingcode;
}
b4ja.example.mdnupay parent;
String _instalment;
String _newinstalmentdate;
String _newtrackingcode;
String _url = "";
String _xml = "";
httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _responce = null;
anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    switch (state) {
        case -1:
return;

case 0:
this.state = 1;
// This operation lives on the second endpoint, not _nadowebservices.
_url = parent._aedomaintainwebservices;
// This envelope sends LendorID, LendorType, Username and the int _transactionid in place of
// user_id and _transaction_id. The namespace is the service's asmx path.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentResubmissionMaintenance_RM xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._lendorid)+"</LendorID>\n"+"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._lendortype)+"</LendorType>\n"+"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._username)+"</Username>\n"+"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</Password>\n"+"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._transactionid)+"</TransactionID>\n"+"     <Instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"     <NewInstalmentDate>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_newinstalmentdate)+"</NewInstalmentDate>\n"+"      <NewTrackingCode>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_newtrackingcode)+"</NewTrackingCode>\n"+"     </InstalmentResubmissionMaintenance_RM>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction is the namespace followed by /operation name, quoted.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentResubmissionMaintenance_RM\"");
// wait for the HTTP job to finish
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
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
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_root.Get("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope.Get("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Keys keep the _RM suffix and its casing, for example
// InstalmentResubmissionMaintenance_RMResponse.
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_body.Get("InstalmentResubmissionMaintenance_RMResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce.Get("InstalmentResubmissionMaintenance_RMResult"))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3340328485",_j._errormessage,0);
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
//Sub InstalmentResubmit_RI(instalment As String, newinstalmentdate As String)
public static void  _instalmentresubmit_ri(String _instalment,String _newinstalmentdate) throws Exception{
// Starts the _RI coroutine. The call returns at the first wait.
ResumableSub_InstalmentResubmit_RI rsub = new ResumableSub_InstalmentResubmit_RI(null,_instalment,_newinstalmentdate);
rsub.resume(ba, null);
}
/**
 * Like _RM but without a tracking code. It sends only the instalment and its new date.
 */
public static class ResumableSub_InstalmentResubmit_RI extends BA.ResumableSub {
public ResumableSub_InstalmentResubmit_RI(b4ja.example.mdnupay parent,String _instalment,String _newinstalmentdate) {
this.parent = parent;
this._instalment = _instalment;
this._newinstalmentdate = _newinstalmentdate;
}
b4ja.example.mdnupay parent;
String _instalment;
String _newinstalmentdate;
String _url = "";
String _xml = "";
httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _responce = null;
anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    switch (state) {
        case -1:
return;

case 0:
this.state = 1;
_url = parent._aedomaintainwebservices;
// Same credential block as _RM. The elements after TransactionID are Instalment and
// NewInstalmentDate only.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentResubmit_RI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._lendorid)+"</LendorID>\n"+"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._lendortype)+"</LendorType>\n"+"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._username)+"</Username>\n"+"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</Password>\n"+"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._transactionid)+"</TransactionID>\n"+"     <Instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"     <NewInstalmentDate>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_newinstalmentdate)+"</NewInstalmentDate>\n"+"    </InstalmentResubmit_RI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// Must name InstalmentResubmit_RI so that it matches the body element.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentResubmit_RI\"");
// wait for the HTTP job to finish
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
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
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_root.Get("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope.Get("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Keys carry the _RI suffix. Reading _RM keys here would find nothing.
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_body.Get("InstalmentResubmit_RIResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce.Get("InstalmentResubmit_RIResult"))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3340394020",_j._errormessage,0);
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
//Sub InstalmentTrackingChange(card_acceptor As String, instalment As String, new_tracking_indicator As String)
public static void  _instalmenttrackingchange(String _card_acceptor,String _instalment,String _new_tracking_indicator) throws Exception{
// Same pattern: parent is null, and control returns to the caller at the first wait.
ResumableSub_instalmentTrackingChange rsub = new ResumableSub_instalmentTrackingChange(null,_card_acceptor,_instalment,_new_tracking_indicator);
rsub.resume(ba, null);
}
}
