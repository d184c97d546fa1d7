package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

/**
 * Holds the endpoint URLs and the credentials shared by four SOAP calls. Each call runs as a
 * resumable sub: it builds an envelope, posts it, waits for the job, then walks the response into
 * maps. Fields must be set before a call starts, because the envelope reads them when the call
 * begins.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _mpswebservices = "";
public String _nucardwebservices = "";
public String _userid = "";
public String _user_id = "";
public String _password = "";
public String _terminalid = "";
public String _profilenumber = "";
public String _vouchernumber = "";
/**
 * Runs StatementByDateRange_SD as a state machine. State 0 builds and sends the request, 7
 * receives the finished job, 1 branches on success, 3 parses the response, 5 logs the failure, 6
 * releases the job, and -1 ends the sub.
 */
public static class ResumableSub_StatementByDateRange_SD extends BA.ResumableSub {
public ResumableSub_StatementByDateRange_SD(b4ja.example.mdnupayfunctions parent,String _startdate,String _enddate) {
this.parent = parent;
this._startdate = _startdate;
this._enddate = _enddate;
}
b4ja.example.mdnupayfunctions parent;
String _startdate;
String _enddate;
/**
 * The sub's locals are fields, so they survive the return at the wait and are still there when
 * resume runs again.
 */
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _responce = null;
anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // Each case sets the next state before it breaks, so the loop falls straight into that state.
    // Only states -1 and the wait return to the caller.
    while (true) {
        switch (state) {
            case -1:
return ;

            case 0:
state = 1;
// The statement and status calls post to _nucardwebservices. Only transactionRegistration uses
// _mpswebservices.
_url = parent._nucardwebservices;
// Every value is XML-escaped before it is spliced in, so characters such as < or & in a password
// or date cannot break the envelope. The dates are passed through as given, so their format is up
// to the caller.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <StatementByDateRange_SD xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._userid)+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._terminalid)+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._vouchernumber)+"</voucherNumber>\n"+"      <startDate>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_startdate)+"</startDate>\n"+"      <endDate>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_enddate)+"</endDate>\n"+"    </StatementByDateRange_SD>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba, "", parent);
// The request object exists only after _poststring, so the content type and SOAPAction are set
// afterwards. This still happens before the sub yields at the wait.
_j._poststring(_url, _xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction keeps its inner double quotes and must name the same operation as the body
// element.
_j._getrequest().SetHeader("SOAPAction",("\"http://wsCard/wsCard/StatementByDateRange_SD\""));
// suspend until the job is done; resumes in state 7 with the finished job
Common.WaitFor("jobdone", ba, this, _j);
// The state is set after WaitFor registers the wait, so the next resume enters state 7.
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the job handed back by the jobdone event, and it replaces the local reference.
_j = (b4j.example.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// Both branches continue to state 6, so the job is released whether the request succeeded or
// failed.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// The response is turned into nested maps keyed by element name, prefix included. If the server
// uses a prefix other than "soap", the Envelope and Body lookups find nothing.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The keys follow the operation name plus "Response" and "Result". Renaming the operation means
// changing both the body element and these keys.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("StatementByDateRange_SDResponse"));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("StatementByDateRange_SDResult"));
 if (true) break;

case 5:
this.state = 6;
// A failure is only logged with the job's error message. There is no retry, and nothing reaches
// the caller.
anywheresoftware.b4a.keywords.Common.LogImpl("3356843556",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// The job is released on every path. Leaving this state out would keep the job's resources held
// after each call.
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Starts Status_SA and returns to the caller as soon as the sub first yields at the wait. The
 * caller receives no result.
 */
public void  _status_sa() throws Exception{
ResumableSub_Status_SA rsub = new ResumableSub_Status_SA(this);
rsub.resume(ba, null);
}
/**
 * Same state flow as the statement call, but the request carries no date range.
 */
public static class ResumableSub_Status_SA extends BA.ResumableSub {
public ResumableSub_Status_SA(b4ja.example.mdnupayfunctions parent) {
this.parent = parent;
}
b4ja.example.mdnupayfunctions parent;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _responce = null;
anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return ;

            case 0:
state = 1;
_url = parent._nucardwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <Status_SA xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._userid)+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._terminalid)+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._vouchernumber)+"</voucherNumber>\n"+"    </Status_SA>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba, "", parent);
_j._poststring(_url, _xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"http://wsCard/wsCard/Status_SA\""));
// suspend until the job is done; resumes in state 7 with the finished job
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("Status_SAResponse"));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("Status_SAResult"));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3356974626",_j._errormessage,0);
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
 * Starts StopCard_SC with the given stop reason and returns at the first wait.
 */
public void  _stopcard_sc(String _stopreasonid) throws Exception{
ResumableSub_StopCard_SC rsub = new ResumableSub_StopCard_SC(this,_stopreasonid);
rsub.resume(ba, null);
}
/**
 * Same state flow as the statement call. The stop reason is the only value taken from the caller,
 * and the rest come from the shared fields.
 */
public static class ResumableSub_StopCard_SC extends BA.ResumableSub {
public ResumableSub_StopCard_SC(b4ja.example.mdnupayfunctions parent,String _stopreasonid) {
this.parent = parent;
this._stopreasonid = _stopreasonid;
}
b4ja.example.mdnupayfunctions parent;
String _stopreasonid;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _responce = null;
anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return ;

            case 0:
state = 1;
_url = parent._nucardwebservices;
// The stop reason is escaped and sent as given. No check is made that it is non-empty.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <StopCard_SC xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._userid)+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._terminalid)+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._vouchernumber)+"</voucherNumber>\n"+"      <stopReasonID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_stopreasonid)+"</stopReasonID>\n"+"    </StopCard_SC>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba, "", parent);
_j._poststring(_url, _xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"http://wsCard/wsCard/StopCard_SC\""));
// suspend until the job is done; resumes in state 7 with the finished job
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("StopCard_SCResponse"));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("StopCard_SCResult"));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3357040163",_j._errormessage,0);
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
 * Starts transactionRegistration with eighteen caller values and returns at the first wait. Every
 * value, including the amount, dates and counts, is a string sent as given after XML escaping. The
 * caller must therefore supply each one already in the format the service expects.
 */
public void  _transactionregistration(String _card_acceptor,String _homing_account_no,String _homing_account_name,String _homing_branch,String _account_type,String _action_date,String _instalments,String _service_type,String _nom_account_number,String _nom_account_branch,String _amount,String _client_ref_1,String _client_ref_2,String _frequency,String _sms_flag,String _client_id,String _days_warning,String _cell_no) throws Exception{
ResumableSub_transactionRegistration rsub = new ResumableSub_transactionRegistration(this,_card_acceptor,_homing_account_no,_homing_account_name,_homing_branch,_account_type,_action_date,_instalments,_service_type,_nom_account_number,_nom_account_branch,_amount,_client_ref_1,_client_ref_2,_frequency,_sms_flag,_client_id,_days_warning,_cell_no);
rsub.resume(ba, null);
}
/**
 * Same state flow as the other calls, but aimed at a different service.
 */
public static class ResumableSub_transactionRegistration extends BA.ResumableSub {
public ResumableSub_transactionRegistration(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _homing_account_no,String _homing_account_name,String _homing_branch,String _account_type,String _action_date,String _instalments,String _service_type,String _nom_account_number,String _nom_account_branch,String _amount,String _client_ref_1,String _client_ref_2,String _frequency,String _sms_flag,String _client_id,String _days_warning,String _cell_no) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._homing_account_no = _homing_account_no;
this._homing_account_name = _homing_account_name;
this._homing_branch = _homing_branch;
this._account_type = _account_type;
this._action_date = _action_date;
this._instalments = _instalments;
this._service_type = _service_type;
this._nom_account_number = _nom_account_number;
this._nom_account_branch = _nom_account_branch;
this._amount = _amount;
this._client_ref_1 = _client_ref_1;
this._client_ref_2 = _client_ref_2;
this._frequency = _frequency;
this._sms_flag = _sms_flag;
this._client_id = _client_id;
this._days_warning = _days_warning;
this._cell_no = _cell_no;
}
b4ja.example.mdnupayfunctions parent;
String _card_acceptor;
String _homing_account_no;
String _homing_account_name;
String _homing_branch;
String _account_type;
String _action_date;
String _instalments;
String _service_type;
String _nom_account_number;
String _nom_account_branch;
String _amount;
String _client_ref_1;
String _client_ref_2;
String _frequency;
String _sms_flag;
String _client_id;
String _days_warning;
String _cell_no;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _responce = null;
anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return ;

            case 0:
state = 1;
// This call uses _mpswebservices, not _nucardwebservices.
_url = parent._mpswebservices;
// This envelope uses its own namespace and authenticates with _user_id and _password. _userid,
// _terminalid, _profilenumber and _vouchernumber are not sent here. The element is spelled
// Client_id with a capital C, and it must keep that exact spelling.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <transactionRegistration xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._user_id)+"</user_id>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <homing_account_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_homing_account_no)+"</homing_account_no>\n"+"      <homing_account_name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_homing_account_name)+"</homing_account_name>\n"+"      <homing_branch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_homing_branch)+"</homing_branch>\n"+"      <account_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_account_type)+"</account_type>\n"+"      <action_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_action_date)+"</action_date>\n"+"      <instalments>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_instalments)+"</instalments>\n"+"      <service_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+"      <nom_account_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_nom_account_number)+"</nom_account_number>\n"+"      <nom_account_branch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_nom_account_branch)+"</nom_account_branch>\n"+"      <amount>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_amount)+"</amount>\n"+"      <client_ref_1>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"+"      <client_ref_2>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+"      <frequency>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_frequency)+"</frequency>\n"+"      <sms_flag>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"+"      <Client_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_client_id)+"</Client_id>\n"+"      <days_warning>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"+"      <cell_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"+"    </transactionRegistration>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba, "", parent);
_j._poststring(_url, _xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction namespace must match the one on the transactionRegistration element above.
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/transactionRegistration\""));
// suspend until the job is done; resumes in state 7 with the finished job
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The response keys come from this operation's name, so they differ from the other three calls.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("transactionRegistrationResponse"));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("transactionRegistrationResult"));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3354680878",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}

}
