package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

/**
 * Endpoint URLs and credentials live here and are shared by every call. Each public method starts
 * its own resumable sub, so calls can overlap without sharing request state.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
/**
 * Endpoint for transactionRegistrationCompID only.
 */
public String _mpswebservices = "";
/**
 * Endpoint for the TransferFunds_TF and TransferFundsDifferentProfiles_TF calls.
 */
public String _nucardwebservices = "";
/**
 * Login sent as userId by the transfer calls.
 */
public String _userid = "";
/**
 * Login sent as user_id by the registration call. It is kept apart from _userid, while _password
 * is shared by both services.
 */
public String _user_id = "";
public String _password = "";
public String _terminalid = "";
public String _profilenumber = "";

/**
 * All arguments are strings placed into the request as they are. Dates, amounts and flags are sent
 * in whatever format the caller passes.
 */
public void  _transactionregistrationcompid(String _card_acceptor,String _homing_account_no,String _homing_account_name,String _homing_branch,String _account_type,String _action_date,String _instalments,String _service_type,String _nom_account_number,String _nom_account_branch,String _amount,String _client_ref_1,String _client_ref_2,String _frequency,String _sms_flag,String _id_type,String _client_id,String _days_warning,String _cell_no) throws Exception{
new ResumableSub_transactionRegistrationCompID(this,_card_acceptor,_homing_account_no,_homing_account_name,_homing_branch,_account_type,_action_date,_instalments,_service_type,_nom_account_number,_nom_account_branch,_amount,_client_ref_1,_client_ref_2,_frequency,_sms_flag,_id_type,_client_id,_days_warning,_cell_no).resume(ba, null);
}

    /**
     * Arguments and working values are fields, not locals, because they must survive the
     * suspension at WaitFor.
     */
    public static class ResumableSub_transactionRegistrationCompID extends BA.ResumableSub {
       mdnupayfunctions parent;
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

       public ResumableSub_transactionRegistrationCompID(mdnupayfunctions parent,String _card_acceptor,String _homing_account_no,String _homing_account_name,String _homing_branch,String _account_type,String _action_date,String _instalments,String _service_type,String _nom_account_number,String _nom_account_branch,String _amount,String _client_ref_1,String _client_ref_2,String _frequency,String _sms_flag,String _id_type,String _client_id,String _days_warning,String _cell_no) {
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
String _url= "";
String _xml= "";
httpjob _j= null;
xml2map _x2m= null;
Map _root= null;
Map _envelope= null;
Map _body= null;
Map _responce= null;
Map _embeddedxml= null;

// States: 0 posts the SOAP request, 7 resumes after JobDone, 1 branches on success,
// 3 parses the response, 5 logs the error, 6 releases the job.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // State -1 marks the sub as finished. A later resume returns at once.
            case -1:
return;

case 0:
this.state = 1;
_url = parent._mpswebservices;
// Every value, including the stored credentials, is XML-escaped. A name containing & or < then
// stays text and does not break the envelope.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <transactionRegistrationCompID xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <user_id>"+Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <homing_account_no>"+Common.SmartStringFormatter("xml",(Object)(_homing_account_no))+"</homing_account_no>\n"+"      <homing_account_name>"+Common.SmartStringFormatter("xml",(Object)(_homing_account_name))+"</homing_account_name>\n"+"      <homing_branch>"+Common.SmartStringFormatter("xml",(Object)(_homing_branch))+"</homing_branch>\n"+"      <account_type>"+Common.SmartStringFormatter("xml",(Object)(_account_type))+"</account_type>\n"+"      <action_date>"+Common.SmartStringFormatter("xml",(Object)(_action_date))+"</action_date>\n"+"      <instalments>"+Common.SmartStringFormatter("xml",(Object)(_instalments))+"</instalments>\n"+"      <service_type>"+Common.SmartStringFormatter("xml",(Object)(_service_type))+"</service_type>\n"+"      <nom_account_number>"+Common.SmartStringFormatter("xml",(Object)(_nom_account_number))+"</nom_account_number>\n"+"      <nom_account_branch>"+Common.SmartStringFormatter("xml",(Object)(_nom_account_branch))+"</nom_account_branch>\n"+"      <amount>"+Common.SmartStringFormatter("xml",(Object)(_amount))+"</amount>\n"+"      <client_ref_1>"+Common.SmartStringFormatter("xml",(Object)(_client_ref_1))+"</client_ref_1>\n"+"      <client_ref_2>"+Common.SmartStringFormatter("xml",(Object)(_client_ref_2))+"</client_ref_2>\n"+"      <frequency>"+Common.SmartStringFormatter("xml",(Object)(_frequency))+"</frequency>\n"+"      <sms_flag>"+Common.SmartStringFormatter("xml",(Object)(_sms_flag))+"</sms_flag>\n"+"      <ID_type>"+Common.SmartStringFormatter("xml",(Object)(_id_type))+"</ID_type>\n"+"      <Client_id>"+Common.SmartStringFormatter("xml",(Object)(_client_id))+"</Client_id>\n"+"      <days_warning>"+Common.SmartStringFormatter("xml",(Object)(_days_warning))+"</days_warning>\n"+"      <cell_no>"+Common.SmartStringFormatter("xml",(Object)(_cell_no))+"</cell_no>\n"+"    </transactionRegistrationCompID>\n"+"    </soap:Body>\n"+"</soap:Envelope>")	;
_j = new httpjob();
_j._initialize(ba,"",parent);
// _poststring creates the request that the next two lines change. Moving them above this call
// would leave no request to set a header on.
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The quoted SOAPAction must name the same operation as the body element, or the service may
// reject or misroute the call.
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/transactionRegistrationCompID\""));
// WaitFor ties this sub to the JobDone event of this job. State 7 is set before returning so that
// the next resume continues after the wait and does not post again.
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
// Returning here hands control back to the caller, so the public method ends before any reply
// arrives.
return;
case 7:
this.state = 1;
// The framework passes the finished job as the first event argument, and later states read that
// job.
_j = (httpjob) result[0];
// This break leaves only the switch. The enclosing loop then runs the state just assigned.
if (true) break;

case 1:
this.state = 6;
// A failed transport or an error status lands in state 5. Only a successful job gets parsed.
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
// Keys keep the "soap:" prefix as the parser returns them, so a reply using another prefix for the
// envelope would not match these lookups.
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("transactionRegistrationCompIDResponse"))));
_embeddedxml = new Map();
// Each lookup goes one level deeper: envelope, then body, then the Response element, then the
// Result element.
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("transactionRegistrationCompIDResult"))));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3354746416",_j._errormessage,0);
 if (true) break;

case 6:
// Both the success path and the error path reach this state, so the job is released exactly once
// either way.
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}

/**
 * Sends the voucher pair and amount along with the stored terminal and profile number. The call
 * returns once the request is queued.
 */
public void  _transferfunds_tf(String _vouchernumberfrom,String _vouchernumberto,String _requestamount) throws Exception{
new ResumableSub_TransferFunds_TF(this,_vouchernumberfrom,_vouchernumberto,_requestamount).resume(ba, null);
}

/**
 * Same state layout as the registration sub: post, wait, branch on success, parse or log, then
 * release.
 */
public static class ResumableSub_TransferFunds_TF extends BA.ResumableSub {
       mdnupayfunctions parent;
       String _vouchernumberfrom;
String _vouchernumberto;
String _requestamount;

       public ResumableSub_TransferFunds_TF(mdnupayfunctions parent,String _voucherNumberFrom,String _voucherNumberTo,String _requestamount) {
           this.parent = parent;
           this._vouchernumberfrom = _voucherNumberFrom;
           this._vouchernumberto = _voucherNumberTo;
           this._requestamount = _requestamount;
        }
String _url= "";
String _xml= "";
httpjob _j= null;
xml2map _x2m= null;
Map _root= null;
Map _envelope= null;
Map _body= null;
Map _responce= null;
Map _embeddedxml= null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_url = parent._nucardwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <TransferFunds_TF xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumberFrom>"+Common.SmartStringFormatter("xml",(Object)(_vouchernumberfrom))+"</voucherNumberFrom>\n"+"      <voucherNumberTo>"+Common.SmartStringFormatter("xml",(Object)(_vouchernumberto))+"</voucherNumberTo>\n"+"      <requestAmount>"+Common.SmartStringFormatter("xml",(Object)(_requestamount))+"</requestAmount>\n"+"    </TransferFunds_TF>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"http://wsCard/wsCard/TransferFunds_TF\""));
Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new Map();
// The Response and Result keys are built from the operation name, so renaming the operation means
// updating both keys.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("TransferFunds_TFResponse"))));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("TransferFunds_TFResult"))));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3357171237",_j._errormessage,0);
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
 * The payload matches TransferFunds_TF, and only the operation name and SOAPAction differ. The
 * stored profile number is sent here too.
 */
public void  _transferfundsdifferentprofiles_tf(String _vouchernumberfrom,String _vouchernumberto,String _requestamount) throws Exception{
new ResumableSub_TransferFundsDifferentProfiles_TF(this,_vouchernumberfrom,_vouchernumberto,_requestamount).resume(ba, null);
}

/**
 * Same state layout as the other resumable subs in this class.
 */
public static class ResumableSub_TransferFundsDifferentProfiles_TF extends BA.ResumableSub {
       mdnupayfunctions parent;
       String _vouchernumberfrom;
String _vouchernumberto;
String _requestamount;

       public ResumableSub_TransferFundsDifferentProfiles_TF(mdnupayfunctions parent,String _voucherNumberFrom,String _voucherNumberTo,String _requestamount) {
           this.parent = parent;
           this._vouchernumberfrom = _voucherNumberFrom;
           this._vouchernumberto = _voucherNumberTo;
           this._requestamount = _requestamount;
        }
String _url= "";
String _xml= "";
httpjob _j= null;
xml2map _x2m= null;
Map _root= null;
Map _envelope= null;
Map _body= null;
Map _responce= null;
Map _embeddedxml= null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_url = parent._nucardwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <TransferFundsDifferentProfiles_TF xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumberFrom>"+Common.SmartStringFormatter("xml",(Object)(_vouchernumberfrom))+"</voucherNumberFrom>\n"+"      <voucherNumberTo>"+Common.SmartStringFormatter("xml",(Object)(_vouchernumberto))+"</voucherNumberTo>\n"+"      <requestAmount>"+Common.SmartStringFormatter("xml",(Object)(_requestamount))+"</requestAmount>\n"+"    </TransferFundsDifferentProfiles_TF>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"http://wsCard/wsCard/TransferFundsDifferentProfiles_TF\""));
Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new Map();
// These keys must follow the operation name in the request body, or the lookup misses.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("TransferFundsDifferentProfiles_TFResponse"))));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("TransferFundsDifferentProfiles_TFResult"))));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3357105700",_j._errormessage,0);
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
 * Passes its three strings to the matching resumable sub and returns at that sub's first wait.
 */
public void  _updateallocatecard_uc(String _municharge,String _statementtext,String _cardnumber) throws Exception{
new ResumableSub_UpdateAllocateCard_UC(this,_municharge,_statementtext,_cardnumber).resume(ba, null);
}

}
