package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

/**
 * Client for the instalment SOAP services. Callers set the endpoint and credential fields before
 * calling any method. Each method posts one request and handles the reply asynchronously, so it
 * returns before the server answers.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	/**
	 * Endpoint for instalmentTrackingChange only. The other three operations shown here post to
	 * _aedomaintainwebservices.
	 */
	public String _nadowebservices = "";
	public String _aedomaintainwebservices = "";
	/**
	 * _lendorid, _lendortype, _username, _password and _transactionid go into the
	 * _aedomaintainwebservices requests. The tracking-change request uses _user_id, _password and
	 * _transaction_id instead, so both sets must be filled for both services to receive real
	 * values.
	 */
	public String _lendorid = "";
	public String _lendortype = "";
	public String _username = "";
	public String _user_id = "";
	public String _password = "";
	/**
	 * Passed through the xml formatter like the string fields, so if it is never set the default 0
	 * is sent as the TransactionID.
	 */
	public int _transactionid = 0;
	/**
	 * String counterpart of _transactionid, read only by instalmentTrackingChange. If it is never
	 * set, an empty transaction_id element is sent.
	 */
	public String _transaction_id = "";

	/**
	 * State machine for one resubmission-maintenance call. State 0 sends the request and 7
	 * receives the finished job. State 1 branches on success, 3 parses the reply, 5 logs the
	 * error, 6 releases the job and -1 ends.
	 */
	public static class ResumableSub_InstalmentResubmissionMaintenance_RM extends BA.ResumableSub {
		public ResumableSub_InstalmentResubmissionMaintenance_RM(b4ja.example.mdnupayfunctions parent,String _instalment,String _newinstalmentdate,String _newtrackingcode) {
			this.parent = parent;
			this._instalment = _instalment;
			this._newinstalmentdate = _newinstalmentdate;
			this._newtrackingcode = _newtrackingcode;
		}
		b4ja.example.mdnupayfunctions parent;
		String _instalment;
		String _newinstalmentdate;
		String _newtrackingcode;
		String _url = "";
		String _xml = "";
		httpjob _j = null;
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _root = null;
		anywheresoftware.b4a.objects.collections.Map _envelope = null;
		anywheresoftware.b4a.objects.collections.Map _body = null;
		anywheresoftware.b4a.objects.collections.Map _responce = null;
		anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

    
        // Each case sets the next state before doing its work. A break re-enters the switch at
        // that state, and a return suspends with the resume point already stored.
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_url = parent._aedomaintainwebservices;
// Build the SOAP request with XML-escaped values
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentResubmissionMaintenance_RM xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"     <NewInstalmentDate>"+parent.__c.SmartStringFormatter("xml",(Object)(_newinstalmentdate))+"</NewInstalmentDate>\n"+"      <NewTrackingCode>"+parent.__c.SmartStringFormatter("xml",(Object)(_newtrackingcode))+"</NewTrackingCode>\n"+"     </InstalmentResubmissionMaintenance_RM>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
// _poststring creates the request, so the content type and SOAPAction can only be set after this
// call.
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction value keeps its surrounding quotes. It must name the same operation and namespace
// as the body element built above.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentResubmissionMaintenance_RM\"");
// Suspend until the job raises JobDone
parent.__c.WaitFor("jobdone", ba, this, _j);
// The resume point is stored before returning; when JobDone fires, resume is called again with
// result[0] holding the job.
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// The body is parsed only when the job reports success. Any failure goes to the logging branch
// instead.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Unwrap the SOAP envelope down to the result element
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// The lookups below depend on the element names exactly as the response carries them, including
// the soap: prefix on Envelope and Body. The Response and Result names must match the operation
// named in the request.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_body.Get((Object)("InstalmentResubmissionMaintenance_RMResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responce.Get((Object)("InstalmentResubmissionMaintenance_RMResult"))));
if (true) break;

case 5:
this.state = 6;
// The failure path only logs the job's error message. Nothing is returned or raised to the caller.
parent.__c.LogImpl("3356122661",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Both the success and failure branches end here, so every call releases its job once, whatever
// the outcome.
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Runs the sub synchronously up to WaitFor, so this method returns once the request is posted,
 * without waiting for the reply.
 */
public void  _instalmentresubmit_ri(String _instalment,String _newinstalmentdate) throws Exception{
ResumableSub_InstalmentResubmit_RI rsub = new ResumableSub_InstalmentResubmit_RI(this,_instalment,_newinstalmentdate);
rsub.resume(ba, null);
}
/**
 * Same state flow as the maintenance call. The request body carries Instalment and
 * NewInstalmentDate but no NewTrackingCode.
 */
public static class ResumableSub_InstalmentResubmit_RI extends BA.ResumableSub {
public ResumableSub_InstalmentResubmit_RI(b4ja.example.mdnupayfunctions parent,String _instalment,String _newinstalmentdate) {
this.parent = parent;
this._instalment = _instalment;
this._newinstalmentdate = _newinstalmentdate;
}
b4ja.example.mdnupayfunctions parent;
String _instalment;
String _newinstalmentdate;
String _url = "";
String _xml = "";
httpjob _j = null;
xml2map _x2m = null;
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
// Uses the same endpoint and credential fields as the maintenance and tracking-code calls.
_url = parent._aedomaintainwebservices;
// Build the SOAP request with XML-escaped values
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentResubmit_RI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"     <NewInstalmentDate>"+parent.__c.SmartStringFormatter("xml",(Object)(_newinstalmentdate))+"</NewInstalmentDate>\n"+"    </InstalmentResubmit_RI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentResubmit_RI\"");
// Suspend until the job raises JobDone
parent.__c.WaitFor("jobdone", ba, this, _j);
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
// Unwrap the SOAP envelope down to the result element
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_body.Get((Object)("InstalmentResubmit_RIResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responce.Get((Object)("InstalmentResubmit_RIResult"))));
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3356188196",_j._errormessage,0);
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
 * Targets the other service. It uses a different endpoint field, namespace, SOAPAction form and
 * lower-case element names.
 */
public void  _instalmenttrackingchange(String _card_acceptor,String _instalment,String _new_tracking_indicator) throws Exception{
ResumableSub_instalmentTrackingChange rsub = new ResumableSub_instalmentTrackingChange(this,_card_acceptor,_instalment,_new_tracking_indicator);
rsub.resume(ba, null);
}
/**
 * Same state flow as the other subs, but it reads _user_id and the string _transaction_id rather
 * than the lendor fields and the int ID.
 */
public static class ResumableSub_instalmentTrackingChange extends BA.ResumableSub {
public ResumableSub_instalmentTrackingChange(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _instalment,String _new_tracking_indicator) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._instalment = _instalment;
this._new_tracking_indicator = _new_tracking_indicator;
}
b4ja.example.mdnupayfunctions parent;
String _card_acceptor;
String _instalment;
String _new_tracking_indicator;
String _url = "";
String _xml = "";
httpjob _j = null;
xml2map _x2m = null;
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
// This is the only operation shown here that reads _nadowebservices.
_url = parent._nadowebservices;
// Build the SOAP request with XML-escaped values
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentTrackingChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+"      <new_tracking_indicator>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_tracking_indicator))+"</new_tracking_indicator>\n"+"    </instalmentTrackingChange>\n"+"</soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction here is the namespace followed by the operation name, without the .asmx service
// path the other three use.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentTrackingChange\"");
// Suspend until the job raises JobDone
parent.__c.WaitFor("jobdone", ba, this, _j);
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
// Unwrap the SOAP envelope down to the result element
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_body.Get((Object)("instalmentTrackingChangeResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responce.Get((Object)("instalmentTrackingChangeResult"))));
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353959968",_j._errormessage,0);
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
 * Starts the tracking-code change sub and returns as soon as the request is posted.
 */
public void  _instalmenttrackingcodechange_ti(String _instalment,String _newtrackingcode) throws Exception{
ResumableSub_InstalmentTrackingCodeChange_TI rsub = new ResumableSub_InstalmentTrackingCodeChange_TI(this,_instalment,_newtrackingcode);
rsub.resume(ba, null);
}
/**
 * Same flow as the maintenance call. The body carries Instalment and NewTrackingCode but no
 * NewInstalmentDate.
 */
public static class ResumableSub_InstalmentTrackingCodeChange_TI extends BA.ResumableSub {
public ResumableSub_InstalmentTrackingCodeChange_TI(b4ja.example.mdnupayfunctions parent,String _instalment,String _newtrackingcode) {
this.parent = parent;
this._instalment = _instalment;
this._newtrackingcode = _newtrackingcode;
}
b4ja.example.mdnupayfunctions parent;
String _instalment;
String _newtrackingcode;
String _url = "";
String _xml = "";
httpjob _j = null;
xml2map _x2m = null;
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
// Build the SOAP request with XML-escaped values
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentTrackingCodeChange_TI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"        <NewTrackingCode>"+parent.__c.SmartStringFormatter("xml",(Object)(_newtrackingcode))+"</NewTrackingCode>\n"+"    </InstalmentTrackingCodeChange_TI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentTrackingCodeChange_TI\"");
// Suspend until the job raises JobDone
parent.__c.WaitFor("jobdone", ba, this, _j);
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
// Unwrap the SOAP envelope down to the result element
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_body.Get((Object)("InstalmentTrackingCodeChange_TIResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responce.Get((Object)("InstalmentTrackingCodeChange_TIResult"))));
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3356253732",_j._errormessage,0);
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
public void  _loadcarddeductprofile_lc(String _profile) throws Exception{
ResumableSub_LoadCardDeductProfile_LC rsub = new ResumableSub_LoadCardDeductProfile_LC(this,_profile);
rsub.resume(ba, null);
}
}
