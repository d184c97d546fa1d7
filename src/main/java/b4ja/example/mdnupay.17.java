package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Static module holding the connection settings that every call reads at the moment it starts.
 * Callers must set the endpoint, credentials, terminal, profile and voucher fields before invoking
 * a call. StopCard_SC reads _userid, while both transactionRegistration calls read _user_id, so
 * each field must be set separately.
 */
public class mdnupay {
public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
public static String _mpswebservices;
public static String _nucardwebservices;
public static String _userid;
public static String _user_id;
public static String _password;
public static String _terminalid;
public static String _profilenumber;
public static String _vouchernumber;

/**
 * Stops a card for the given reason. The other identifying values come from the module's static
 * fields as they stand when this sub starts.
 */
public static class ResumableSub_StopCard_SC extends BA.ResumableSub {
public ResumableSub_StopCard_SC(b4ja.example.mdnupay parent,String _stopreasonid) {
this.parent = parent;
this._stopreasonid = _stopreasonid;
}
b4ja.example.mdnupay parent;
String _stopreasonid;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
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
// This call goes to _nucardwebservices, while the registration calls go to _mpswebservices. The
// two endpoints must both be configured when both kinds of call are used.
_url = _nucardwebservices;
// The envelope carries the module's stored credentials, terminal, profile and voucher. Only the
// stop reason comes from the caller.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <StopCard_SC xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_userid)+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_password)+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_terminalid)+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_vouchernumber)+"</voucherNumber>\n"+"      <stopReasonID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_stopreasonid)+"</stopReasonID>\n"+"    </StopCard_SC>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
// The job is created with an empty name and cannot be told apart by name from other jobs of this
// module.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"http://wsCard/wsCard/StopCard_SC\""));
// suspend until the job completes; resumes in state 7
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;

case 7:
this.state = 1;
// The finished job arrives as the first element of the wait result. It replaces the reference held
// before suspending, so the state-1 check reads the completed job's flags.
_j = (b4j.example.httpjob) result[0];
break;

case 1:
this.state = 6;
// On failure the reply body is never parsed, and only the job's error message is recorded.
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The key is the operation name plus "Response", matching the StopCard_SC body element sent above.
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("StopCard_SCResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("StopCard_SCResult")))));
break;

// The failure is written to the log only. Nothing is returned or raised to the caller, who cannot
// tell that the call failed.
case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3341245987",_j._errormessage,0);
break;

// Both the success path and the error-log path end here, so the job is released after it has been
// read, whichever way it went. State -1 then ends the loop on the next pass.
case 6:
this.state = -1;
_j._release();
break;

default:
break;
            }
        }
    }
}
/**
 * Starts a registration and returns as soon as the request is waiting on the network. The caller
 * gets no result value, and the outcome is visible only through the log on failure.
 */
public static void  _transactionregistration(String _card_acceptor,String _homing_account_no,String _homing_account_name,String _homing_branch,String _account_type,String _action_date,String _instalments,String _service_type,String _nom_account_number,String _nom_account_branch,String _amount,String _client_ref_1,String _client_ref_2,String _frequency,String _sms_flag,String _client_id,String _days_warning,String _cell_no) throws Exception{
// The module is static, so the parent is null. The resume call with a null result runs the sub
// from state 0 up to its first wait.
new ResumableSub_transactionRegistration(null,_card_acceptor,_homing_account_no,_homing_account_name,_homing_branch,_account_type,_action_date,_instalments,_service_type,_nom_account_number,_nom_account_branch,_amount,_client_ref_1,_client_ref_2,_frequency,_sms_flag,_client_id,_days_warning,_cell_no).resume(ba, null);
}
public static class ResumableSub_transactionRegistration extends BA.ResumableSub {
public ResumableSub_transactionRegistration(b4ja.example.mdnupay parent,String _card_acceptor,String _homing_account_no,String _homing_account_name,String _homing_branch,String _account_type,String _action_date,String _instalments,String _service_type,String _nom_account_number,String _nom_account_branch,String _amount,String _client_ref_1,String _client_ref_2,String _frequency,String _sms_flag,String _client_id,String _days_warning,String _cell_no) {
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
b4ja.example.mdnupay parent;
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
_url = _mpswebservices;
// Every caller value passes through the "xml" smart-string formatter, which escapes markup
// characters, so a value such as "A&B" travels as "A&amp;B" and cannot break the envelope. Element
// names, their order and their letter case ("Client_id", "ID_type") are sent exactly as written.
// The amount and dates go out verbatim, so the caller's formatting is what reaches the service.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <transactionRegistration xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_user_id)+"</user_id>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <homing_account_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_homing_account_no)+"</homing_account_no>\n"+"      <homing_account_name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_homing_account_name)+"</homing_account_name>\n"+"      <homing_branch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_homing_branch)+"</homing_branch>\n"+"      <account_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_account_type)+"</account_type>\n"+"      <action_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_action_date)+"</action_date>\n"+"      <instalments>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_instalments)+"</instalments>\n"+"      <service_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+"      <nom_account_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_nom_account_number)+"</nom_account_number>\n"+"      <nom_account_branch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_nom_account_branch)+"</nom_account_branch>\n"+"      <amount>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_amount)+"</amount>\n"+"      <client_ref_1>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"+"      <client_ref_2>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+"      <frequency>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_frequency)+"</frequency>\n"+"      <sms_flag>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"+"      <Client_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_client_id)+"</Client_id>\n"+"      <days_warning>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"+"      <cell_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"+"    </transactionRegistration>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
// The request body is prepared by _poststring. Content-Type and SOAPAction are set on the request
// it prepared, so these two steps must stay after it.
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction value keeps its embedded double quotes, as SOAP 1.1 expects a quoted URI. It must
// name the same operation as the body element, here transactionRegistration.
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/transactionRegistration\""));
// suspend until the job completes; resumes in state 7
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;

case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
break;

case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// The lookups below use the literal prefixed tag names. The response must therefore use the "soap"
// prefix and the operation's own "…Response" and "…Result" element names for these keys to match.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("transactionRegistrationResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("transactionRegistrationResult")))));
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3338886702",_j._errormessage,0);
break;

case 6:
this.state = -1;
_j._release();
break;

default:
break;
            }
        }
    }
}
/**
 * Same flow as _transactionregistration, plus an identity-type value. It is sent as the ID_type
 * element between sms_flag and Client_id.
 */
public static void  _transactionregistrationcompid(String _card_acceptor,String _homing_account_no,String _homing_account_name,String _homing_branch,String _account_type,String _action_date,String _instalments,String _service_type,String _nom_account_number,String _nom_account_branch,String _amount,String _client_ref_1,String _client_ref_2,String _frequency,String _sms_flag,String _id_type,String _client_id,String _days_warning,String _cell_no) throws Exception{
new ResumableSub_transactionRegistrationCompID(null,_card_acceptor,_homing_account_no,_homing_account_name,_homing_branch,_account_type,_action_date,_instalments,_service_type,_nom_account_number,_nom_account_branch,_amount,_client_ref_1,_client_ref_2,_frequency,_sms_flag,_id_type,_client_id,_days_warning,_cell_no).resume(ba, null);
}
public static class ResumableSub_transactionRegistrationCompID extends BA.ResumableSub {
public ResumableSub_transactionRegistrationCompID(b4ja.example.mdnupay parent,String _card_acceptor,String _homing_account_no,String _homing_account_name,String _homing_branch,String _account_type,String _action_date,String _instalments,String _service_type,String _nom_account_number,String _nom_account_branch,String _amount,String _client_ref_1,String _client_ref_2,String _frequency,String _sms_flag,String _id_type,String _client_id,String _days_warning,String _cell_no) {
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
this._id_type = _id_type;
this._client_id = _client_id;
this._days_warning = _days_warning;
this._cell_no = _cell_no;
}
b4ja.example.mdnupay parent;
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
String _id_type;
String _client_id;
String _days_warning;
String _cell_no;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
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
_url = _mpswebservices;
// The field order matches the plain registration call, with ID_type inserted before Client_id. The
// operation element and the SOAPAction below both carry the CompID suffix.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <transactionRegistrationCompID xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_user_id)+"</user_id>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <homing_account_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_homing_account_no)+"</homing_account_no>\n"+"      <homing_account_name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_homing_account_name)+"</homing_account_name>\n"+"      <homing_branch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_homing_branch)+"</homing_branch>\n"+"      <account_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_account_type)+"</account_type>\n"+"      <action_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_action_date)+"</action_date>\n"+"      <instalments>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_instalments)+"</instalments>\n"+"      <service_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+"      <nom_account_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_nom_account_number)+"</nom_account_number>\n"+"      <nom_account_branch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_nom_account_branch)+"</nom_account_branch>\n"+"      <amount>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_amount)+"</amount>\n"+"      <client_ref_1>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"+"      <client_ref_2>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+"      <frequency>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_frequency)+"</frequency>\n"+"      <sms_flag>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"+"      <ID_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_id_type)+"</ID_type>\n"+"      <Client_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_client_id)+"</Client_id>\n"+"      <days_warning>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"+"      <cell_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"+"    </transactionRegistrationCompID>\n"+"    </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// Must stay in step with the body element name transactionRegistrationCompID, or the service
// receives an action that does not match the body.
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/transactionRegistrationCompID\""));
// suspend until the job completes; resumes in state 7
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;

case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
break;

case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The response and result keys follow the operation name plus "Response" and "Result". Renaming
// the operation means changing these keys as well.
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("transactionRegistrationCompIDResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("transactionRegistrationCompIDResult")))));
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3338952240",_j._errormessage,0);
break;

case 6:
this.state = -1;
_j._release();
break;

default:
break;
            }
        }
    }
}
/**
 * Takes the debit account, credit account and amount as strings and starts the transfer sub from
 * state 0. It returns when that sub first suspends or finishes.
 */
public static void  _transferfunds_tf(String _debit_account_number,String _credit_account_number,String _amount) throws Exception{
new ResumableSub_TransferFunds_TF(null,_debit_account_number,_credit_account_number,_amount).resume(ba, null);
}
}
