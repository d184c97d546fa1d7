package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Module of static SOAP calls. Credentials and identifiers live in the static fields below and are
 * shared by every call, so they must be set before any call starts.
 */
public class mdnupay {
public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);

/**
 * Endpoint for the instalment, NAEDO and TSP calls.
 */
public static String _nadowebservices;
/**
 * Endpoint for the SMS notification call only.
 */
public static String _nucardwebservices;
public static String _username;
public static String _userid;
/**
 * The same password field is sent to both endpoints: as password on one and as userPassword on the
 * other.
 */
public static String _password;
public static String _merchant_number;
public static String _terminalid;
public static String _profilenumber;
public static String _vouchernumber;
public static String _transaction_id;
/**
 * Resumable sub as a state machine: 0 builds and sends the request, 7 resumes after the wait, 1
 * branches on success, 3 parses the response, 5 logs the failure, 6 releases the job, and -1 ends.
 */
public static class ResumableSub_updateInstalment extends BA.ResumableSub {
public ResumableSub_updateInstalment(b4ja.example.mdnupay parent,String _service_type,String _instalment,String _client_ref_2,String _action_date,String _transaction_value) {
this.parent = parent;
this._service_type = _service_type;
this._instalment = _instalment;
this._client_ref_2 = _client_ref_2;
this._action_date = _action_date;
this._transaction_value = _transaction_value;
}
b4ja.example.mdnupay parent;
String _service_type;
String _instalment;
String _client_ref_2;
String _action_date;
String _transaction_value;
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
_url = _nadowebservices;
// Every value passes through the "xml" formatter, which escapes characters such as & and < so the
// values cannot break the envelope. Module fields are read at this moment, so changing them later
// does not affect a request already sent.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <updateInstalment xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",_merchant_number)+"</merchant_number>\n"+"      <username>"+Common.SmartStringFormatter("xml",_username)+"</username>\n"+"      <password>"+Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <service_type>"+Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",_transaction_id)+"</transaction_id>\n"+"      <instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+"      <client_ref_2>"+Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+"      <action_date>"+Common.SmartStringFormatter("xml",_action_date)+"</action_date>\n"+"      <transaction_value>"+Common.SmartStringFormatter("xml",_transaction_value)+"</transaction_value>\n"+"    </updateInstalment>\n"+"   </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
// The job name is empty, and the module is the event target, which is where WaitFor listens for
// JobDone.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// The request object only exists once _poststring has built it, so the content type and headers
// have to be set after that call. SOAP 1.1 uses text/xml.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The quoted SOAPAction has to stay in step with the operation element and namespace in the body
// above.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/updateInstalment\"");
// Registers this sub for the "jobdone" event of this particular job. Returning here suspends the
// sub, and the framework later calls resume again with the finished job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
// The state must be set before returning so the next resume enters case 7 and does not build and
// send the request a second time.
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
// result[0] is the job that raised the event. WaitFor matched it against _j, so this is the same
// request.
_j = (b4j.example.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// On success the response is parsed; on any failure it is logged. Both paths end in case 6.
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
// The response is walked as soap:Envelope, then soap:Body, then updateInstalmentResponse, then
// updateInstalmentResult. Each key must match the element name exactly, including its prefix.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("updateInstalmentResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
// The parsed maps stay local to this sub, and nothing is handed back to the caller.
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("updateInstalmentResult"))));
 if (true) break;

case 5:
this.state = 6;
// On failure only the error message is logged. There is no retry, and the caller is not told.
anywheresoftware.b4a.keywords.Common.LogImpl("3338362403",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// The job is released on both the success and failure paths, after its string has been read in
// case 3.
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Starts the sub with a null parent, since it reads only static module fields. It runs until the
 * first wait and then returns to the caller with no result.
 */
public static void  _updatenaedotransaction(String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2,String _account_number,String _branch_code,String _account_type,String _tracking_indicator) throws Exception{
new ResumableSub_updateNaedoTransaction(null,_service_type,_current_client_ref_2,_client_ref_1,_client_ref_2,_account_number,_branch_code,_account_type,_tracking_indicator).resume(ba, null);
}
public static class ResumableSub_updateNaedoTransaction extends BA.ResumableSub {
public ResumableSub_updateNaedoTransaction(b4ja.example.mdnupay parent,String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2,String _account_number,String _branch_code,String _account_type,String _tracking_indicator) {
this.parent = parent;
this._service_type = _service_type;
this._current_client_ref_2 = _current_client_ref_2;
this._client_ref_1 = _client_ref_1;
this._client_ref_2 = _client_ref_2;
this._account_number = _account_number;
this._branch_code = _branch_code;
this._account_type = _account_type;
this._tracking_indicator = _tracking_indicator;
}
b4ja.example.mdnupay parent;
String _service_type;
String _current_client_ref_2;
String _client_ref_1;
String _client_ref_2;
String _account_number;
String _branch_code;
String _account_type;
String _tracking_indicator;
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
_url = _nadowebservices;
// current_client_ref_2 identifies the existing record, while client_ref_1, client_ref_2 and the
// account fields carry the values sent with it. Unlike the TSP request, this one also carries
// tracking_indicator.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <updateNaedoTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",_merchant_number)+"</merchant_number>\n"+"      <username>"+Common.SmartStringFormatter("xml",_username)+"</username>\n"+"      <password>"+Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <service_type>"+Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",_transaction_id)+"</transaction_id>\n"+"      <current_client_ref_2>"+Common.SmartStringFormatter("xml",_current_client_ref_2)+"</current_client_ref_2>\n"+"      <client_ref_1>"+Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"+"      <client_ref_2>"+Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+"      <account_number>"+Common.SmartStringFormatter("xml",_account_number)+"</account_number>\n"+"      <branch_code>"+Common.SmartStringFormatter("xml",_branch_code)+"</branch_code>\n"+"      <account_type>"+Common.SmartStringFormatter("xml",_account_type)+"</account_type>\n"+"      <tracking_indicator>"+Common.SmartStringFormatter("xml",_tracking_indicator)+"</tracking_indicator>\n"+"    </updateNaedoTransaction>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction here must track the updateNaedoTransaction element in the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/updateNaedoTransaction\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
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
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The response and result element names follow the operation name, so renaming the operation means
// changing both keys.
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("updateNaedoTransactionResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("updateNaedoTransactionResult"))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3338427942",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}
public static void  _updatesmsnotification_us(String _cellphonenumber) throws Exception{
new ResumableSub_UpdateSMSNotification_US(null,_cellphonenumber).resume(ba, null);
}
public static class ResumableSub_UpdateSMSNotification_US extends BA.ResumableSub {
public ResumableSub_UpdateSMSNotification_US(b4ja.example.mdnupay parent,String _cellphonenumber) {
this.parent = parent;
this._cellphonenumber = _cellphonenumber;
}
b4ja.example.mdnupay parent;
String _cellphonenumber;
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
// This call goes to the card endpoint, using userId, terminalID, profileNumber and voucherNumber
// from the module fields. Only the cellphone number comes from the caller.
_url = _nucardwebservices;
// The request namespace and element names here follow a different convention from the other calls,
// with camelCase elements and a different namespace URI.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <UpdateSMSNotification_US xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",_userid)+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",_password)+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",_terminalid)+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",_profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+Common.SmartStringFormatter("xml",_vouchernumber)+"</voucherNumber>\n"+"      <cellphoneNumber>"+Common.SmartStringFormatter("xml",_cellphonenumber)+"</cellphoneNumber>\n"+"    </UpdateSMSNotification_US>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction is the card namespace followed by the operation name. It has to stay in step with
// the body element.
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/UpdateSMSNotification_US\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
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
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The keys keep the _US suffix of the operation name.
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("UpdateSMSNotification_USResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("UpdateSMSNotification_USResult"))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3341508131",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}
public static void  _updatetsptransaction(String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2,String _account_number,String _branch_code,String _account_type) throws Exception{
new ResumableSub_updateTSPTransaction(null,_service_type,_current_client_ref_2,_client_ref_1,_client_ref_2,_account_number,_branch_code,_account_type).resume(ba, null);
}
public static class ResumableSub_updateTSPTransaction extends BA.ResumableSub {
public ResumableSub_updateTSPTransaction(b4ja.example.mdnupay parent,String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2,String _account_number,String _branch_code,String _account_type) {
this.parent = parent;
this._service_type = _service_type;
this._current_client_ref_2 = _current_client_ref_2;
this._client_ref_1 = _client_ref_1;
this._client_ref_2 = _client_ref_2;
this._account_number = _account_number;
this._branch_code = _branch_code;
this._account_type = _account_type;
}
b4ja.example.mdnupay parent;
String _service_type;
String _current_client_ref_2;
String _client_ref_1;
String _client_ref_2;
String _account_number;
String _branch_code;
String _account_type;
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
_url = _nadowebservices;
// The same fields as the NAEDO update, minus tracking_indicator.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <updateTSPTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",_merchant_number)+"</merchant_number>\n"+"      <username>"+Common.SmartStringFormatter("xml",_username)+"</username>\n"+"      <password>"+Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <service_type>"+Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",_transaction_id)+"</transaction_id>\n"+"      <current_client_ref_2>"+Common.SmartStringFormatter("xml",_current_client_ref_2)+"</current_client_ref_2>\n"+"      <client_ref_1>"+Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"+"      <client_ref_2>"+Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+"      <account_number>"+Common.SmartStringFormatter("xml",_account_number)+"</account_number>\n"+"      <branch_code>"+Common.SmartStringFormatter("xml",_branch_code)+"</branch_code>\n"+"      <account_type>"+Common.SmartStringFormatter("xml",_account_type)+"</account_type>\n"+"    </updateTSPTransaction>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction must track the updateTSPTransaction element in the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/updateTSPTransaction\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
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
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("updateTSPTransactionResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("updateTSPTransactionResult"))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3338493477",_j._errormessage,0);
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
 * The parameters _userid, _terminalid and _profilenumber shadow the static fields of the same
 * name, so this entry point uses the values passed in rather than the module fields.
 */
public static void  _uploadcctransaction(String _userid,String _userpassword,String _terminalid,String _profilenumber,String _fn,String _ln,String _add,String _add_1,String _add_2,String _transaction_amount,String _cvvnumber,String _name,String _surname,String _fnin,String _email,String _cellnum,String _cardnum) throws Exception{
// All seventeen arguments are passed by position, so their order must match the constructor of the
// resumable sub exactly.
new ResumableSub_uploadCCTransaction(null,_userid,_userpassword,_terminalid,_profilenumber,_fn,_ln,_add,_add_1,_add_2,_transaction_amount,_cvvnumber,_name,_surname,_fnin,_email,_cellnum,_cardnum).resume(ba, null);
}
}
