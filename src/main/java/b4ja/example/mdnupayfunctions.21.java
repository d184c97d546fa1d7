package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds the endpoint and credentials shared by both upload operations. Each upload runs in its own
 * ResumableSub instance with its own job, so uploads started one after another do not share
 * request state.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public Common __c = null;
/**
 * This is the endpoint URL every upload posts to. Set it, together with the credentials below,
 * before starting an upload.
 */
public String _nadowebservices = "";
/**
 * The username, password and merchant number are XML-escaped and sent inside every request body,
 * not as HTTP authentication.
 */
public String _username = "";
public String _password = "";
public String _merchant_number = "";

/**
 * Follows the same flow as ResumableSub_uploadTSPTransaction, but for the uploadNaedoTransaction
 * operation. It sends tracking_indicator where the other sends entry_class, and its constructor
 * takes the fields in request order, with service_type first.
 */
public static class ResumableSub_uploadNaedoTransaction extends BA.ResumableSub {
public ResumableSub_uploadNaedoTransaction(b4ja.example.mdnupayfunctions parent,String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _account_number,String _account_name,String _branch_code,String _account_type,String _frequency,String _tracking_indicator,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) {
this.parent = parent;
this._service_type = _service_type;
this._nominated_account_number = _nominated_account_number;
this._client_ref_1 = _client_ref_1;
this._client_ref_2 = _client_ref_2;
this._account_number = _account_number;
this._account_name = _account_name;
this._branch_code = _branch_code;
this._account_type = _account_type;
this._frequency = _frequency;
this._tracking_indicator = _tracking_indicator;
this._no_of_instalments = _no_of_instalments;
this._action_date = _action_date;
this._transaction_value = _transaction_value;
this._client_id = _client_id;
this._days_warning = _days_warning;
this._email_flag = _email_flag;
this._email_address = _email_address;
this._sms_flag = _sms_flag;
this._cell_no = _cell_no;
}
b4ja.example.mdnupayfunctions parent;
String _service_type;
String _nominated_account_number;
String _client_ref_1;
String _client_ref_2;
String _account_number;
String _account_name;
String _branch_code;
String _account_type;
String _frequency;
String _tracking_indicator;
String _no_of_instalments;
String _action_date;
String _transaction_value;
String _client_id;
String _days_warning;
String _email_flag;
String _email_address;
String _sms_flag;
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
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_url = parent._nadowebservices;
// Build the SOAP request, escaping every value for XML.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"  <uploadNaedoTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <merchant_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._merchant_number))+"</merchant_number>\n"+"      <username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._username))+"</username>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <service_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_service_type))+"</service_type>\n"+"      <nominated_account_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_nominated_account_number))+"</nominated_account_number>\n"+"      <client_ref_1>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_client_ref_1))+"</client_ref_1>\n"+"      <client_ref_2>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_client_ref_2))+"</client_ref_2>\n"+"      <account_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_number))+"</account_number>\n"+"      <account_name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_name))+"</account_name>\n"+"      <branch_code>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_branch_code))+"</branch_code>\n"+"      <account_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_type))+"</account_type>\n"+"      <frequency>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_frequency))+"</frequency>\n"+"      <tracking_indicator>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_tracking_indicator))+"</tracking_indicator>\n"+"      <no_of_instalments>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_no_of_instalments))+"</no_of_instalments>\n"+"      <action_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_action_date))+"</action_date>\n"+"      <transaction_value>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_transaction_value))+"</transaction_value>\n"+"      <client_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_client_id))+"</client_id>\n"+"      <days_warning>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_days_warning))+"</days_warning>\n"+"      <email_flag>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_email_flag))+"</email_flag>\n"+"      <email_address>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_email_address))+"</email_address>\n"+"      <sms_flag>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_sms_flag))+"</sms_flag>\n"+"      <cell_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_cell_no))+"</cell_no>\n"+"    </uploadNaedoTransaction>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The quoted SOAPAction must end in the same operation name as the body element and the
// Response/Result keys read in state 3. Change all three together.
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/uploadNaedoTransaction\""));
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
// This must be set before returning, because the next resume re-enters the switch at this state.
this.state = 7;
return;
case 7:
// Resumed once the job has finished.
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
// Unwrap the SOAP response down to the embedded result.
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The key is the operation name plus Response, and the next key is the operation name plus Result.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("uploadNaedoTransactionResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("uploadNaedoTransactionResult"))));
 if (true) break;

case 5:
this.state = 6;
// Only the job's error message is logged. The first argument identifies the log entry.
parent.__c.LogImpl("3354418736",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// This state is reached on both the success and failure paths, so the job is released exactly once
// per upload. State -1 then stops the loop.
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Parameters arrive in the reverse of the order the request lists them: cell_no first,
 * service_type last. All of them are strings, so passing two in the wrong order still compiles and
 * silently sends the wrong field.
 */
public void  _uploadtsptransaction(final String _cell_no,final String _sms_flag,final String _email_address,final String _email_flag,final String _days_warning,final String _client_id,final String _transaction_value,final String _action_date,final String _no_of_instalments,final String _entry_class,final String _frequency,final String _account_type,final String _branch_code,final String _account_name,final String _account_number,final String _client_ref_2,final String _client_ref_1,final String _nominated_account_number,final String _service_type) throws Exception{
 new ResumableSub_uploadTSPTransaction(this, _cell_no,_sms_flag,_email_address,_email_flag,_days_warning,_client_id,_transaction_value,_action_date,_no_of_instalments,_entry_class,_frequency,_account_type,_branch_code,_account_name,_account_number,_client_ref_2,_client_ref_1,_nominated_account_number,_service_type).resume(ba, null);
}
/**
 * Runs one upload as a resumable state machine. State 0 builds and posts the request. State 7
 * resumes after the job finishes. State 1 branches on success. State 3 parses the response. State
 * 5 logs the failure. State 6 releases the job, and -1 ends.
 */
public static class ResumableSub_uploadTSPTransaction extends BA.ResumableSub {
public ResumableSub_uploadTSPTransaction(b4ja.example.mdnupayfunctions parent,String _cell_no,String _sms_flag,String _email_address,String _email_flag,String _days_warning,String _client_id,String _transaction_value,String _action_date,String _no_of_instalments,String _entry_class,String _frequency,String _account_type,String _branch_code,String _account_name,String _account_number,String _client_ref_2,String _client_ref_1,String _nominated_account_number,String _service_type) {
this.parent = parent;
this._cell_no = _cell_no;
this._sms_flag = _sms_flag;
this._email_address = _email_address;
this._email_flag = _email_flag;
this._days_warning = _days_warning;
this._client_id = _client_id;
this._transaction_value = _transaction_value;
this._action_date = _action_date;
this._no_of_instalments = _no_of_instalments;
this._entry_class = _entry_class;
this._frequency = _frequency;
this._account_type = _account_type;
this._branch_code = _branch_code;
this._account_name = _account_name;
this._account_number = _account_number;
this._client_ref_2 = _client_ref_2;
this._client_ref_1 = _client_ref_1;
this._nominated_account_number = _nominated_account_number;
this._service_type = _service_type;
}
b4ja.example.mdnupayfunctions parent;
String _cell_no;
String _sms_flag;
String _email_address;
String _email_flag;
String _days_warning;
String _client_id;
String _transaction_value;
String _action_date;
String _no_of_instalments;
String _entry_class;
String _frequency;
String _account_type;
String _branch_code;
String _account_name;
String _account_number;
String _client_ref_2;
String _client_ref_1;
String _nominated_account_number;
String _service_type;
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
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// The endpoint is read when the upload starts, so a later change to _nadowebservices affects only
// later uploads.
_url = parent._nadowebservices;
// Build the SOAP request, escaping every value for XML.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <uploadTSPTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <merchant_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._merchant_number))+"</merchant_number>\n"+"      <username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._username))+"</username>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <service_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_service_type))+"</service_type>\n"+"      <nominated_account_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_nominated_account_number))+"</nominated_account_number>\n"+"      <client_ref_1>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_client_ref_1))+"</client_ref_1>\n"+"      <client_ref_2>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_client_ref_2))+"</client_ref_2>\n"+"      <account_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_number))+"</account_number>\n"+"      <account_name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_name))+"</account_name>\n"+"      <branch_code>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_branch_code))+"</branch_code>\n"+"      <account_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_type))+"</account_type>\n"+"      <frequency>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_frequency))+"</frequency>\n"+"      <entry_class>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_entry_class))+"</entry_class>\n"+"      <no_of_instalments>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_no_of_instalments))+"</no_of_instalments>\n"+"      <action_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_action_date))+"</action_date>\n"+"      <transaction_value>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_transaction_value))+"</transaction_value>\n"+"      <client_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_client_id))+"</client_id>\n"+"      <days_warning>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_days_warning))+"</days_warning>\n"+"      <email_flag>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_email_flag))+"</email_flag>\n"+"      <email_address>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_email_address))+"</email_address>\n"+"      <sms_flag>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_sms_flag))+"</sms_flag>\n"+"      <cell_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_cell_no))+"</cell_no>\n"+"    </uploadTSPTransaction>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
// The content type and SOAPAction are applied to the request that _poststring prepared, so they
// must come after it and before waiting.
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The quoted SOAPAction must end in the same operation name as the body element and the
// Response/Result keys read in state 3. Change all three together.
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/uploadTSPTransaction\""));
// WaitFor registers this object to be resumed on the job's jobdone event. Control then returns to
// the caller, so the upload finishes later, not inside this call.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
// This must be set before returning, because the next resume re-enters the switch at this state.
this.state = 7;
return;
case 7:
// Resumed once the job has finished.
this.state = 1;
// The finished job comes back in result[0]. The switch then falls through to the success check in
// state 1.
_j = (b4j.example.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// On failure the response is never parsed. Both branches end in state 6.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// Unwrap the SOAP response down to the embedded result.
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// Each level is looked up by its literal key, including the soap: prefix. The maps produced here
// stay in this object's fields, and nothing shown passes them on.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The key is the operation name plus Response, and the next key is the operation name plus Result.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("uploadTSPTransactionResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("uploadTSPTransactionResult"))));
 if (true) break;

case 5:
this.state = 6;
// Only the job's error message is logged. The first argument identifies the log entry.
parent.__c.LogImpl("3354484272",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// This state is reached on both the success and failure paths, so the job is released exactly once
// per upload. State -1 then stops the loop.
_j._release();
if (true) break;

            }
        }
    }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched by name. The sender is still recorded before every name is reported as not
// found.
return BA.SubDelegator.SubNotFound;
}
}
