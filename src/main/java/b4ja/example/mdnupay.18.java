package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

public class mdnupay {
	/**
	 * Event context for this static module. Each resumable sub resumes on it and each HTTP job
	 * raises its JobDone event through it.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
	/**
	 * Endpoint used only by updateCCTransaction, which posts to a different SOAP service than the
	 * card calls.
	 */
	public static String _nadowebservices;
	/**
	 * Endpoint shared by TransferFunds_TF, TransferFundsDifferentProfiles_TF and
	 * UpdateAllocateCard_UC.
	 */
	public static String _nucardwebservices;
	/**
	 * Sent as username to the updateCCTransaction service, while the card service receives _userid
	 * as userId.
	 */
	public static String _username;
	public static String _userid;
	/**
	 * The same password goes to both services, as userPassword or password.
	 */
	public static String _password;
	/**
	 * The statics from here to _transaction_id are read when a request body is built, not when its
	 * sub is created. They must be set before calling an entry method.
	 */
	public static String _merchant_number;
	public static String _terminalid;
	public static String _profilenumber;
	/**
	 * UpdateAllocateCard_UC sends this field, not a parameter, as voucherNumber.
	 */
	public static String _vouchernumber;
	/**
	 * updateCCTransaction reads this field as transaction_id, so it must hold the target
	 * transaction before that call.
	 */
	public static String _transaction_id;

/**
 * Runs the TransferFunds_TF SOAP call as a state machine. 0 builds and sends, 7 takes the finished
 * job, 1 branches on success, 3 parses, 5 logs the failure, 6 releases, and -1 ends.
 */
public static class ResumableSub_TransferFunds_TF extends BA.ResumableSub {
public ResumableSub_TransferFunds_TF(b4ja.example.mdnupay parent,String _vouchernumberfrom,String _vouchernumberto,String _requestamount) {
this.parent = parent;
this._vouchernumberfrom = _vouchernumberfrom;
this._vouchernumberto = _vouchernumberto;
this._requestamount = _requestamount;
}
b4ja.example.mdnupay parent;
String _vouchernumberfrom;
String _vouchernumberto;
String _requestamount;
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
// The card service endpoint. The parameters supply only the two voucher numbers and the amount.
// Credentials, terminal and profile come from the module fields.
_url = _nucardwebservices;
// Each value passes through the "xml" formatter so that characters such as < or & are escaped and
// cannot break the envelope. The element names must match the operation named in the SOAPAction
// header.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <TransferFunds_TF xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",_userid)+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",_password)+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",_terminalid)+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",_profilenumber)+"</profileNumber>\n"+"      <voucherNumberFrom>"+Common.SmartStringFormatter("xml",_vouchernumberfrom)+"</voucherNumberFrom>\n"+"      <voucherNumberTo>"+Common.SmartStringFormatter("xml",_vouchernumberto)+"</voucherNumberTo>\n"+"      <requestAmount>"+Common.SmartStringFormatter("xml",_requestamount)+"</requestAmount>\n"+"    </TransferFunds_TF>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// The request object is built by _poststring, so content type and headers can only be set after
// that call. text/xml is the content type for a SOAP 1.1 envelope.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 expects the action URI wrapped in double quotes. It must name the same operation as the
// body element.
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/TransferFunds_TF\"");
// Suspend until the job raises JobDone; resumes in state 7.
Common.WaitFor("jobdone", ba, this, _j);
// Set after WaitFor so that the next resume, carrying the finished job, enters case 7.
this.state = 7;
return;
case 7:
this.state = 1;
// The job raised with JobDone arrives as the first result element.
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Both branches fall through to state 6, so the job is released whether the call succeeded or
// failed.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Walk the SOAP response down to the embedded result map.
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// The parsed keys keep the namespace prefix exactly as the server wrote it. A response using
// another prefix than "soap" will not match these lookups.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The response element is the operation name plus "Response", and the result element below it adds
// "Result".
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("TransferFunds_TFResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("TransferFunds_TFResult")))));
 if (true) break;

case 5:
this.state = 6;
// A failure is only logged. Nothing is rethrown or returned to the caller.
Common.LogImpl("3341377061",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Reached on both paths, so every job started in case 0 is released once.
_j._release();
if (true) break;
}
}
}
}
/**
 * Starts the sub and returns at its first wait. The caller does not get the outcome, and parent is
 * null because the module is static.
 */
public static void  _transferfundsdifferentprofiles_tf(String _vouchernumberfrom,String _vouchernumberto,String _requestamount) throws Exception{
ResumableSub_TransferFundsDifferentProfiles_TF rsub = new ResumableSub_TransferFundsDifferentProfiles_TF(null,_vouchernumberfrom,_vouchernumberto,_requestamount);
rsub.resume(ba, null);
}
/**
 * Same flow as ResumableSub_TransferFunds_TF, but it calls TransferFundsDifferentProfiles_TF with
 * its own response keys.
 */
public static class ResumableSub_TransferFundsDifferentProfiles_TF extends BA.ResumableSub {
public ResumableSub_TransferFundsDifferentProfiles_TF(b4ja.example.mdnupay parent,String _vouchernumberfrom,String _vouchernumberto,String _requestamount) {
this.parent = parent;
this._vouchernumberfrom = _vouchernumberfrom;
this._vouchernumberto = _vouchernumberto;
this._requestamount = _requestamount;
}
b4ja.example.mdnupay parent;
String _vouchernumberfrom;
String _vouchernumberto;
String _requestamount;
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
_url = _nucardwebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <TransferFundsDifferentProfiles_TF xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",_userid)+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",_password)+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",_terminalid)+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",_profilenumber)+"</profileNumber>\n"+"      <voucherNumberFrom>"+Common.SmartStringFormatter("xml",_vouchernumberfrom)+"</voucherNumberFrom>\n"+"      <voucherNumberTo>"+Common.SmartStringFormatter("xml",_vouchernumberto)+"</voucherNumberTo>\n"+"      <requestAmount>"+Common.SmartStringFormatter("xml",_requestamount)+"</requestAmount>\n"+"    </TransferFundsDifferentProfiles_TF>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The quoted action must match the body element TransferFundsDifferentProfiles_TF.
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/TransferFundsDifferentProfiles_TF\"");
// Suspend until the job raises JobDone; resumes in state 7.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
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
this.state = 6;
// Walk the SOAP response down to the embedded result map.
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The keys are TransferFundsDifferentProfiles_TFResponse and
// TransferFundsDifferentProfiles_TFResult. Renaming the operation requires changing both keys.
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("TransferFundsDifferentProfiles_TFResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("TransferFundsDifferentProfiles_TFResult")))));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3341311524",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Released on success and failure alike.
_j._release();
if (true) break;
}
}
}
}
/**
 * Starts UpdateAllocateCard_UC and returns at its first wait without a result.
 */
public static void  _updateallocatecard_uc(String _idnumber,String _cellnumber,String _clientref) throws Exception{
ResumableSub_UpdateAllocateCard_UC rsub = new ResumableSub_UpdateAllocateCard_UC(null,_idnumber,_cellnumber,_clientref);
rsub.resume(ba, null);
}
/**
 * Same flow as the transfer subs. The voucher number comes from the module field, while id, cell
 * number and client reference come from the parameters.
 */
public static class ResumableSub_UpdateAllocateCard_UC extends BA.ResumableSub {
public ResumableSub_UpdateAllocateCard_UC(b4ja.example.mdnupay parent,String _idnumber,String _cellnumber,String _clientref) {
this.parent = parent;
this._idnumber = _idnumber;
this._cellnumber = _cellnumber;
this._clientref = _clientref;
}
b4ja.example.mdnupay parent;
String _idnumber;
String _cellnumber;
String _clientref;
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
_url = _nucardwebservices;
// voucherNumber is taken from the static _vouchernumber, so it must be set before this call.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <UpdateAllocateCard_UC xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",_userid)+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",_password)+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",_terminalid)+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",_profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+Common.SmartStringFormatter("xml",_vouchernumber)+"</voucherNumber>\n"+"      <idNumber>"+Common.SmartStringFormatter("xml",_idnumber)+"</idNumber>\n"+"      <cellNumber>"+Common.SmartStringFormatter("xml",_cellnumber)+"</cellNumber>\n"+"      <clientRef>"+Common.SmartStringFormatter("xml",_clientref)+"</clientRef>\n"+"    </UpdateAllocateCard_UC>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The quoted action must match the body element UpdateAllocateCard_UC.
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/UpdateAllocateCard_UC\"");
// Suspend until the job raises JobDone; resumes in state 7.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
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
this.state = 6;
// Walk the SOAP response down to the embedded result map.
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("UpdateAllocateCard_UCResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("UpdateAllocateCard_UCResult")))));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3341442597",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Released on success and failure alike.
_j._release();
if (true) break;
}
}
}
}
/**
 * Starts updateCCTransaction against the other service and returns at its first wait without a
 * result.
 */
public static void  _updatecctransaction(String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2) throws Exception{
ResumableSub_updateCCTransaction rsub = new ResumableSub_updateCCTransaction(null,_service_type,_current_client_ref_2,_client_ref_1,_client_ref_2);
rsub.resume(ba, null);
}
/**
 * Same flow as the card subs, but it uses a different endpoint and namespace and sends merchant
 * number, username and transaction id from the module fields.
 */
public static class ResumableSub_updateCCTransaction extends BA.ResumableSub {
public ResumableSub_updateCCTransaction(b4ja.example.mdnupay parent,String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2) {
this.parent = parent;
this._service_type = _service_type;
this._current_client_ref_2 = _current_client_ref_2;
this._client_ref_1 = _client_ref_1;
this._client_ref_2 = _client_ref_2;
}
b4ja.example.mdnupay parent;
String _service_type;
String _current_client_ref_2;
String _client_ref_1;
String _client_ref_2;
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
// Unlike the card calls, this posts to _nadowebservices.
_url = _nadowebservices;
// The namespace here must match the one in the SOAPAction header. Values are escaped by the "xml"
// formatter like the other envelopes.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <updateCCTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",_merchant_number)+"</merchant_number>\n"+"      <username>"+Common.SmartStringFormatter("xml",_username)+"</username>\n"+"      <password>"+Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <service_type>"+Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",_transaction_id)+"</transaction_id>\n"+"      <current_client_ref_2>"+Common.SmartStringFormatter("xml",_current_client_ref_2)+"</current_client_ref_2>\n"+"      <client_ref_1>"+Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"+"      <client_ref_2>"+Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+"    </updateCCTransaction>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The action is the service namespace followed directly by the operation name, in quotes.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/updateCCTransaction\"");
// Suspend until the job raises JobDone; resumes in state 7.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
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
this.state = 6;
// Walk the SOAP response down to the embedded result map.
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The response keys use the lowercase operation name exactly as sent, updateCCTransactionResponse
// and updateCCTransactionResult.
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("updateCCTransactionResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("updateCCTransactionResult")))));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3338296866",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Released on success and failure alike.
_j._release();
if (true) break;
}
}
}
}
/**
 * Starts the updateInstalment sub. Like the other entry points, it returns at the sub's first
 * wait.
 */
public static void  _updateinstalment(String _vouchernumber,String _instalmentnumber,String _instalmentamount,String _duedate,String _clientref) throws Exception{
ResumableSub_updateInstalment rsub = new ResumableSub_updateInstalment(null,_vouchernumber,_instalmentnumber,_instalmentamount,_duedate,_clientref);
rsub.resume(ba, null);
}
}
