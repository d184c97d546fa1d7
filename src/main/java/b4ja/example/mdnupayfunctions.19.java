package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

/**
 * Holds the endpoints, credentials and ids shared by every request this class sends. They must be
 * assigned before any update call, because each request reads them from here.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * This endpoint is used by the updateCCTransaction, updateInstalment and
     * updateNaedoTransaction requests, while _nucardwebservices is used only by
     * UpdateAllocateCard_UC.
     */
    public String _nadowebservices = "";
    public String _nucardwebservices = "";
    public String _username = "";
    public String _userid = "";
    /**
     * The same password is sent to both endpoints. The card request pairs it with _userid, and the
     * other requests pair it with _username and _merchant_number.
     */
    public String _password = "";
    public String _merchant_number = "";
    public String _terminalid = "";
    public String _profilenumber = "";
    public String _vouchernumber = "";
    public String _transaction_id = "";

    // Posts the UpdateAllocateCard_UC SOAP request to the card web service and parses the response.
    public static class ResumableSub_UpdateAllocateCard_UC extends BA.ResumableSub {
        public ResumableSub_UpdateAllocateCard_UC(b4ja.example.mdnupayfunctions parent,String _idnumber,String _cellnumber,String _clientref) {
            this.parent = parent;
            this._idnumber = _idnumber;
            this._cellnumber = _cellnumber;
            this._clientref = _clientref;
        }
        b4ja.example.mdnupayfunctions parent;
        String _idnumber;
        String _cellnumber;
        String _clientref;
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

    // Each case sets the next state and breaks, and the loop then dispatches on it. Execution
    // leaves the loop only at the return after WaitFor or when the state reaches -1.
    while (true) {
        switch (state) {
case -1:
    return;

case 0:
    // The URL, credentials and ids are read from the parent object only at this point. Changing
    // them after the call starts does not affect a request already built.
    this.state = 1;
    _url = parent._nucardwebservices;
    // Every value passes through the "xml" formatter, so markup characters stay inside their
    // element. For example, a clientRef of A&B is sent as A&amp;B. The operation name and
    // namespace here must match the SOAPAction header below.
    _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <UpdateAllocateCard_UC xmlns=\"http://wsCard/wsCard\">\n      <userId>"
            + Common.SmartStringFormatter("xml", parent._userid) + "</userId>\n      <userPassword>"
            + Common.SmartStringFormatter("xml", parent._password) + "</userPassword>\n      <terminalID>"
            + Common.SmartStringFormatter("xml", parent._terminalid) + "</terminalID>\n      <profileNumber>"
            + Common.SmartStringFormatter("xml", parent._profilenumber) + "</profileNumber>\n      <voucherNumber>"
            + Common.SmartStringFormatter("xml", parent._vouchernumber) + "</voucherNumber>\n      <idNumber>"
            + Common.SmartStringFormatter("xml", _idnumber) + "</idNumber>\n      <cellNumber>"
            + Common.SmartStringFormatter("xml", _cellnumber) + "</cellNumber>\n      <clientRef>"
            + Common.SmartStringFormatter("xml", _clientref)
            + "</clientRef>\n    </UpdateAllocateCard_UC>\n </soap:Body>\n</soap:Envelope>";
    _j = new httpjob();
    _j._initialize(ba,"",parent);
    _j._poststring(_url,_xml);
    // The request object exists only once _poststring has run, so the content type and SOAPAction
    // header must be set after it. They must also be set before WaitFor yields, or the request may
    // go out without them.
    _j._getrequest().SetContentType("text/xml; charset=utf-8");
    // The SOAPAction value is the operation namespace followed by the operation name, in literal
    // double quotes. It has to change together with the body element if the operation changes.
    _j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/UpdateAllocateCard_UC\"");
    // The sub suspends here and the caller's thread continues. resume is entered again with
    // result[0] holding the finished job, and state 7 is the re-entry point.
    anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
    // This state must be set before the return. The next resume call dispatches on it, and any
    // other value would resend or skip the response handling.
    this.state = 7;
    return;

case 7:
    this.state = 1;
    // This takes the job passed back with the jobdone event, so the state reads below use the
    // completed request rather than the one built in state 0.
    _j = (httpjob) result[0];
    if (true) break;

case 1:
    this.state = 6;
    // Only _success decides the branch. A successful transport with a SOAP fault body still goes
    // to state 3 and is parsed.
    if (_j._success) { 
        this.state = 3;
    }
    else {
        this.state = 5;
    }if (true) break;

case 3:
    this.state = 6;
    _x2m = new b4ja.example.xml2map();
    _x2m._initialize(ba);
    _root = new anywheresoftware.b4a.objects.collections.Map();
    _root = _x2m._parse(_j._getstring());
    _envelope = new anywheresoftware.b4a.objects.collections.Map();
    // Each level is looked up by its exact key, with the soap: prefix included as written. The
    // order Envelope, Body, the operation's Response, then its Result follows the nesting of the
    // reply, so a renamed element breaks the chain below it.
    _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
    _body = new anywheresoftware.b4a.objects.collections.Map();
    _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
    _responce = new anywheresoftware.b4a.objects.collections.Map();
    _responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("UpdateAllocateCard_UCResponse"));
    _embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
    _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("UpdateAllocateCard_UCResult"));
    if (true) break;

case 5:
    this.state = 6;
    // On failure only the job's error message is logged. The response body is not read.
    anywheresoftware.b4a.keywords.Common.LogImpl("3357236773",_j._errormessage,0);
    if (true) break;

case 6:
    this.state = -1;
    // Both the success and failure branches end in state 6, so the job is released exactly once on
    // every path. State -1 then makes a later resume return at once.
    _j._release();
    if (true) break;

            }
        }
    }
    }
/**
 * This starts the request and returns as soon as the sub first waits. The caller gets no result
 * and cannot tell when the response arrives or whether it succeeded.
 */
public void  _updatecctransaction(String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2) throws Exception{
ResumableSub_updateCCTransaction rsub = new ResumableSub_updateCCTransaction(this,_service_type,_current_client_ref_2,_client_ref_1,_client_ref_2);
// A null result is fine on the first call, because state 0 never reads result.
rsub.resume(ba, null);
}
// Posts the updateCCTransaction SOAP request to the NuPay web service and parses the response.
public static class ResumableSub_updateCCTransaction extends BA.ResumableSub {
    public ResumableSub_updateCCTransaction(b4ja.example.mdnupayfunctions parent,String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2) {
        this.parent = parent;
        this._service_type = _service_type;
        this._current_client_ref_2 = _current_client_ref_2;
        this._client_ref_1 = _client_ref_1;
        this._client_ref_2 = _client_ref_2;
    }
    b4ja.example.mdnupayfunctions parent;
    String _service_type;
    String _current_client_ref_2;
    String _client_ref_1;
    String _client_ref_2;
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
// The three transaction updates send merchant_number, username, password and the parent's
// transaction_id. Only the card request uses the other endpoint and ids.
_url = parent._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n     <updateCCTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n      <merchant_number>"
        + Common.SmartStringFormatter("xml", parent._merchant_number) + "</merchant_number>\n      <username>"
        + Common.SmartStringFormatter("xml", parent._username) + "</username>\n      <password>"
        + Common.SmartStringFormatter("xml", parent._password) + "</password>\n      <service_type>"
        + Common.SmartStringFormatter("xml", _service_type) + "</service_type>\n      <transaction_id>"
        + Common.SmartStringFormatter("xml", parent._transaction_id) + "</transaction_id>\n      <current_client_ref_2>"
        + Common.SmartStringFormatter("xml", _current_client_ref_2) + "</current_client_ref_2>\n      <client_ref_1>"
        + Common.SmartStringFormatter("xml", _client_ref_1) + "</client_ref_1>\n      <client_ref_2>"
        + Common.SmartStringFormatter("xml", _client_ref_2)
        + "</client_ref_2>\n    </updateCCTransaction>\n  </soap:Body>\n</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// This header carries the service namespace and the operation name, and it must match the
// namespace on the body element above.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/updateCCTransaction\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;

case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}
else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// _getstring reads the whole reply body before it is parsed, and the job is released only
// afterwards in state 6.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("updateCCTransactionResponse"));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("updateCCTransactionResult"));
if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3354091042",_j._errormessage,0);
if (true) break;

case 6:
this.state = -1;
// Releasing here comes after any parsing in state 3, so the response string is no longer needed at
// this point.
_j._release();
if (true) break;

}
}
}
}
/**
 * The parent's transaction_id identifies the transaction. _instalment, _action_date and
 * _transaction_value are sent as the strings given, so any formatting the service needs must be
 * applied before this call.
 */
public void  _updateinstalment(String _service_type,String _instalment,String _client_ref_2,String _action_date,String _transaction_value) throws Exception{
ResumableSub_updateInstalment rsub = new ResumableSub_updateInstalment(this,_service_type,_instalment,_client_ref_2,_action_date,_transaction_value);
rsub.resume(ba, null);
}
// Posts the updateInstalment SOAP request to the NuPay web service and parses the response.
public static class ResumableSub_updateInstalment extends BA.ResumableSub {
    public ResumableSub_updateInstalment(b4ja.example.mdnupayfunctions parent,String _service_type,String _instalment,String _client_ref_2,String _action_date,String _transaction_value) {
        this.parent = parent;
        this._service_type = _service_type;
        this._instalment = _instalment;
        this._client_ref_2 = _client_ref_2;
        this._action_date = _action_date;
        this._transaction_value = _transaction_value;
    }
    b4ja.example.mdnupayfunctions parent;
    String _service_type;
    String _instalment;
    String _client_ref_2;
    String _action_date;
    String _transaction_value;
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
_url = parent._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n   <updateInstalment xmlns=\"https://www.nupaytsp.co.za/\">\n      <merchant_number>"
        + Common.SmartStringFormatter("xml", parent._merchant_number) + "</merchant_number>\n      <username>"
        + Common.SmartStringFormatter("xml", parent._username) + "</username>\n      <password>"
        + Common.SmartStringFormatter("xml", parent._password) + "</password>\n      <service_type>"
        + Common.SmartStringFormatter("xml", _service_type) + "</service_type>\n      <transaction_id>"
        + Common.SmartStringFormatter("xml", parent._transaction_id) + "</transaction_id>\n      <instalment>"
        + Common.SmartStringFormatter("xml", _instalment) + "</instalment>\n      <client_ref_2>"
        + Common.SmartStringFormatter("xml", _client_ref_2) + "</client_ref_2>\n      <action_date>"
        + Common.SmartStringFormatter("xml", _action_date) + "</action_date>\n      <transaction_value>"
        + Common.SmartStringFormatter("xml", _transaction_value)
        + "</transaction_value>\n    </updateInstalment>\n   </soap:Body>\n</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/updateInstalment\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;

case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}
else {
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
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("updateInstalmentResponse"));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("updateInstalmentResult"));
if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3354156579",_j._errormessage,0);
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
 * The request carries the current client_ref_2 alongside the new client refs and the bank account
 * details. Every argument is sent as a string, unchanged apart from XML escaping.
 */
public void  _updatenaedotransaction(String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2,String _account_number,String _branch_code,String _account_type,String _tracking_indicator) throws Exception{
ResumableSub_updateNaedoTransaction rsub = new ResumableSub_updateNaedoTransaction(this,_service_type,_current_client_ref_2,_client_ref_1,_client_ref_2,_account_number,_branch_code,_account_type,_tracking_indicator);
rsub.resume(ba, null);
}
// Posts the updateNaedoTransaction SOAP request to the NuPay web service and parses the response.
public static class ResumableSub_updateNaedoTransaction extends BA.ResumableSub {
    public ResumableSub_updateNaedoTransaction(b4ja.example.mdnupayfunctions parent,String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2,String _account_number,String _branch_code,String _account_type,String _tracking_indicator) {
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
    b4ja.example.mdnupayfunctions parent;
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
_url = parent._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <updateNaedoTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n      <merchant_number>"
        + Common.SmartStringFormatter("xml", parent._merchant_number) + "</merchant_number>\n      <username>"
        + Common.SmartStringFormatter("xml", parent._username) + "</username>\n      <password>"
        + Common.SmartStringFormatter("xml", parent._password) + "</password>\n      <service_type>"
        + Common.SmartStringFormatter("xml", _service_type) + "</service_type>\n      <transaction_id>"
        + Common.SmartStringFormatter("xml", parent._transaction_id) + "</transaction_id>\n      <current_client_ref_2>"
        + Common.SmartStringFormatter("xml", _current_client_ref_2) + "</current_client_ref_2>\n      <client_ref_1>"
        + Common.SmartStringFormatter("xml", _client_ref_1) + "</client_ref_1>\n      <client_ref_2>"
        + Common.SmartStringFormatter("xml", _client_ref_2) + "</client_ref_2>\n      <account_number>"
        + Common.SmartStringFormatter("xml", _account_number) + "</account_number>\n      <branch_code>"
        + Common.SmartStringFormatter("xml", _branch_code) + "</branch_code>\n      <account_type>"
        + Common.SmartStringFormatter("xml", _account_type) + "</account_type>\n      <tracking_indicator>"
        + Common.SmartStringFormatter("xml", _tracking_indicator)
        + "</tracking_indicator>\n    </updateNaedoTransaction>\n </soap:Body>\n</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/updateNaedoTransaction\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;

case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}
else {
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
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("updateNaedoTransactionResponse"));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("updateNaedoTransactionResult"));
if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3354222118",_j._errormessage,0);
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
