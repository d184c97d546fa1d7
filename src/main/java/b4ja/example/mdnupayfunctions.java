package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import b4j.example.dateutils;
import b4j.example.httputils2service;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;
import anywheresoftware.b4j.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Holds the SOAP calls for account and debit-order changes. Each public sub starts a resumable sub
 * that posts one envelope, waits for the HTTP job, then unwraps the response maps. Credentials and
 * the transaction id come from this object's fields, so they must be set before any call.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances, so the sub lookup table is built by reflection only once, by
     * whichever instance initialises first.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.mdnupayfunctions", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals initialiser is invoked by reflection. Otherwise it is raised
        // as an event, so _class_globals must keep its name.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.mdnupayfunctions.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
	/**
	 * These settings are shared by every request in this class. They are read when a request is
	 * built in state 0, so changes made later affect only requests started afterwards.
	 */
    /**
     * Connection settings shared by all requests. They must be set before any request starts,
     * because each request reads them when it builds its envelope.
     */
    public Common __c = null;
    public JFX _fx = null;
    /**
     * Service endpoints. Each call posts to the one whose SOAP namespace matches its operation.
     */
    /**
     * Endpoint used by getReportFull and getReportSPF.
     */
/**
 * Endpoint for requestProgressAEDO.
 */
public String _aedoreports = "";

	//_________________________________URL Links to the Nu-Pay Web Services_________________________________________
/**
 * Endpoint URLs, one per service. Date and tracking-code changes post to _aedomaintainwebservices,
 * tracking changes to _nadowebservices, and card deductions to _nucardwebservices.
 */
    /**
     * Endpoint used by getReportnado and getTPFReport.
     */
	/**
	 * The two endpoint URLs are read when a call starts, so they must be set before any of the
	 * operation methods run.
	 */
	/**
	 * Endpoint for instalmentTrackingChange only. The other three operations shown here post to
	 * _aedomaintainwebservices.
	 */
/**
 * Endpoint for requestProgressNAEDO.
 */
    /**
     * This endpoint is used by the updateCCTransaction, updateInstalment and
     * updateNaedoTransaction requests, while _nucardwebservices is used only by
     * UpdateAllocateCard_UC.
     */
	//VARIABLES
/**
 * This is the endpoint URL every upload posts to. Set it, together with the credentials below,
 * before starting an upload.
 */
public String _nadowebservices = "";
/**
 * Endpoint for transactionRegistrationCompID only.
 */
public String _mpswebservices = "";
    /**
     * Endpoint shared by every call below; the operations all post to this one URL and differ only
     * in body element and SOAPAction.
     */
    public String _aedomaintainwebservices = "";
/**
 * Endpoint for the card operations. _nupayavs below is the endpoint for the account validation
 * calls.
 */
/**
 * Endpoint shared by LoadCardDeductProfile_LC, ResetPin_RP and Statement_ST.
 */
/**
 * Endpoint for the TransferFunds_TF and TransferFundsDifferentProfiles_TF calls.
 */
/**
 * Endpoint for UpdateSMSNotification_US. The TSP update and card upload post to _nadowebservices
 * instead.
 */
public String _nucardwebservices = "";
    public String _nupayavs = "";
    /**
     * Credentials and the transaction id are read in state 0, which runs inside the public method
     * before its first wait. Changing them afterwards affects only later calls, not one already
     * sent.
     */
	/**
	 * _lendorid, _lendortype, _username, _password and _transactionid go into the
	 * _aedomaintainwebservices requests. The tracking-change request uses _user_id, _password and
	 * _transaction_id instead, so both sets must be filled for both services to receive real
	 * values.
	 */
	public String _lendorid = "";
    public String _lendortype = "";

	//__________________________________Other Variables__________________________________________________________
/**
 * The services name the user differently. _username goes to the _aedomaintainwebservices calls,
 * _user_id to contractTrackingChange and _userid to the card deduction.
 */
    /**
     * Sent only to _nadowebservices. The _aedoreports calls send _usertype instead.
     */
/**
 * The username, password and merchant number are XML-escaped and sent inside every request body,
 * not as HTTP authentication.
 */
public String _username = "";
/**
 * These five values go into every card request, so they must be set before AllocateCard_AC or
 * Balance_BL runs.
 */
    /**
     * _userid is sent to the wsCard operations and _user_id to wsNaedo contractActivation. Both
     * send _password.
     */
/**
 * These five values are sent with every card request on the _nucardwebservices endpoint, and they
 * are read at the moment each request is built.
 */
/**
 * Login sent as userId by the transfer calls.
 */
/**
 * _userid and _terminalid go into the SMS notification request, and _merchant_number and _username
 * into the TSP requests. _password goes into both kinds.
 */
public String _userid = "";
/**
 * Login sent as user_id by the registration call. It is kept apart from _userid, while _password
 * is shared by both services.
 */
public String _user_id = "";
/**
 * _password is sent in every request, under Password, password or userPassword depending on the
 * service.
 */
	/**
	 * The password is shared by both endpoints, while each endpoint takes its own user and
	 * transaction fields.
	 */
    /**
     * The same password is sent to both endpoints. The card request pairs it with _userid, and the
     * other requests pair it with _username and _merchant_number.
     */
    public String _password = "";
    /**
     * contractActivation sends the String _transaction_id, not this int.
     */
/**
 * Numeric id sent as TransactionID by the mixed-case operations. Its default of 0 goes out as "0"
 * if it is never set.
 */
	/**
	 * This is sent as its decimal text inside TransactionID.
	 */
/**
 * The int _transactionid is used by the _aedomaintainwebservices calls. The String _transaction_id
 * is used only by contractTrackingChange.
 */
    /**
     * Sent as a number. Left at 0, the requests send 0 as the TransactionID.
     */
/**
 * This integer ID is used only by IdNumberChange_ZC. The instalment calls send the string
 * _transaction_id, so each field must be set for the calls that use it.
 */
	/**
	 * The numeric ID is sent only by the aedo maintain operations, and the string form only by the
	 * nado operations.
	 */
	/**
	 * Only InstalmentRecall_RE sends this int. The other calls send the string _transaction_id, so
	 * the two fields must be kept in step by whoever sets them.
	 */
	/**
	 * Passed through the xml formatter like the string fields, so if it is never set the default 0
	 * is sent as the TransactionID.
	 */
	public int _transactionid = 0;
    public String _merchant_number = "";
    public String _terminalid = "";
    public String _profilenumber = "";

	//Extras  //Card payment Only
	public String _vouchernumber = "";
    public String _usertype = "";
    public String _report_type = "";
    public String _date_from = "";
    public String _date_to = "";
    /**
     * The requests send _transaction_id, the string field, not the int _transactionid.
     */
    public String _token_id = "";
    public String _block_id = "";
/**
 * String id sent as transaction_id by the lower-case operations. It is separate from
 * _transactionid, so each must be set for its own service.
 */
	/**
	 * String counterpart of _transactionid, read only by instalmentTrackingChange. If it is never
	 * set, an empty transaction_id element is sent.
	 */
	public String _transaction_id = "";
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
    public void  _aedoconvert(String _card_acceptor,String _new_acount_number,String _new_acount_branch,String _new_submit_date,String _new_tracking_indicator,String _new_frequency) throws Exception{
// The call returns as soon as the request is posted. The response is handled later on the same
// thread when JobDone fires.
ResumableSub_aedoConvert rsub = new ResumableSub_aedoConvert(this,_card_acceptor,_new_acount_number,_new_acount_branch,_new_submit_date,_new_tracking_indicator,_new_frequency);
rsub.resume(ba, null);
}
public static class ResumableSub_aedoConvert extends BA.ResumableSub {
public ResumableSub_aedoConvert(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _new_acount_number,String _new_acount_branch,String _new_submit_date,String _new_tracking_indicator,String _new_frequency) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._new_acount_number = _new_acount_number;
this._new_acount_branch = _new_acount_branch;
this._new_submit_date = _new_submit_date;
this._new_tracking_indicator = _new_tracking_indicator;
this._new_frequency = _new_frequency;
}
b4ja.example.mdnupayfunctions parent;
String _card_acceptor;
String _new_acount_number;
String _new_acount_branch;
String _new_submit_date;
String _new_tracking_indicator;
String _new_frequency;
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
            // State -1 ends the sub. Resuming a finished sub returns at once.
            case -1:
return ;
        case 0:
this.state = 1;
_url = parent._nadowebservices;
// Every value passes through the "xml" formatter so markup characters cannot break the envelope.
// For example, "A&B" is sent as "A&amp;B".
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <aedoConvert xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <new_acount_number>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_acount_number))+"</new_acount_number>\n"+"      <new_acount_branch>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_acount_branch))+"</new_acount_branch>\n"+"      <new_submit_date>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_submit_date))+"</new_submit_date>\n"+"      <new_tracking_indicator>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_tracking_indicator))+"</new_tracking_indicator>\n"+"      <new_frequency>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_frequency))+"</new_frequency>\n"+"    </aedoConvert>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
// The job name is empty and this object receives the job's events, which WaitFor then matches by
// the job instance.
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// _getrequest returns the request that _poststring just built, so the content type and SOAPAction
// header are set after the post call.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The quoted SOAPAction must name the same operation as the body element (aedoConvert); the
// service uses it to dispatch the call.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/aedoConvert\"");
// WaitFor hands control back to the caller here. The sub object survives because the runtime holds
// it, and the job comes back as result[0] in state 7.
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
// The completed job replaces _j before the success check in state 1 reads it.
case 7:
// resumed here once JobDone fires for _j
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
// Each level is found by its exact tag name, including the "soap:" prefix, so a response using
// another prefix yields no match at this step. The cast assumes the value is a nested map.
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The response and result element names are the operation name plus "Response" and "Result", and
// they must change with the SOAPAction.
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("aedoConvertResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("aedoConvertResult")))));
 if (true) break;

case 5:
this.state = 6;
// A failed call is only logged. The sub returns nothing, so the caller is never told about success
// or failure.
parent.__c.LogImpl("3352714787",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Every path, success or failure, ends here, so the job is released exactly once per call.
_j._release();
if (true) break;
            }
        }
    }
}
public void  _allocatecard_ac(String _card_acceptor,String _new_account_name,String _new_account_number,String _new_account_branch,String _new_account_type) throws Exception{
ResumableSub_AllocateCard_AC rsub = new ResumableSub_AllocateCard_AC(this,_card_acceptor,_new_account_name,_new_account_number,_new_account_branch,_new_account_type);
rsub.resume(ba, null);
}
/**
 * This sub has no body; results reach the waiting resumable subs through WaitFor instead.
 */
public void  _jobdone(b4j.example.httpjob _j) throws Exception{
}
public void  _acountchange(String _card_acceptor,String _new_account_name,String _new_acount_number,String _new_acount_branch,String _new_acount_type) throws Exception{
ResumableSub_acountChange rsub = new ResumableSub_acountChange(this,_card_acceptor,_new_account_name,_new_acount_number,_new_acount_branch,_new_acount_type);
rsub.resume(ba, null);
}
public static class ResumableSub_acountChange extends BA.ResumableSub {
public ResumableSub_acountChange(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _new_account_name,String _new_acount_number,String _new_acount_branch,String _new_acount_type) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._new_account_name = _new_account_name;
this._new_acount_number = _new_acount_number;
this._new_acount_branch = _new_acount_branch;
this._new_acount_type = _new_acount_type;
}
b4ja.example.mdnupayfunctions parent;
String _card_acceptor;
String _new_account_name;
String _new_acount_number;
String _new_acount_branch;
String _new_acount_type;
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
return ;
case 0:
this.state = 1;
_url = parent._nadowebservices;
// Same shape as the aedoConvert request, with account name and type instead of submit date,
// tracking indicator and frequency.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <acountChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <new_account_name>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_account_name))+"</new_account_name>\n"+"      <new_acount_number>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_acount_number))+"</new_acount_number>\n"+"      <new_acount_branch>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_acount_branch))+"</new_acount_branch>\n"+"      <new_acount_type>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_acount_type))+"</new_acount_type>\n"+"    </acountChange>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/acountChange\"");
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
// Resumed here when JobDone fires for this sub's own _j.
case 7:
// resumed here once JobDone fires for _j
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("acountChangeResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("acountChangeResult")))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3352649250",_j._errormessage,0);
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
public void  _accountchange(String _client_ref_2,String _client_ref_1,String _new_account_type,String _new_account_branch,String _new_account_number,String _new_account_name,String _access_lvl,String _card_acceptor) throws Exception{
// Argument order here runs from client_ref_2 down to card_acceptor, which differs from the element
// order in the envelope. Callers must match this signature, not the XML.
ResumableSub_accountChange rsub = new ResumableSub_accountChange(this,_client_ref_2,_client_ref_1,_new_account_type,_new_account_branch,_new_account_number,_new_account_name,_access_lvl,_card_acceptor);
rsub.resume(ba, null);
}
public static class ResumableSub_accountChange extends BA.ResumableSub {
public ResumableSub_accountChange(b4ja.example.mdnupayfunctions parent,String _client_ref_2,String _client_ref_1,String _new_account_type,String _new_account_branch,String _new_account_number,String _new_account_name,String _access_lvl,String _card_acceptor) {
this.parent = parent;
this._client_ref_2 = _client_ref_2;
this._client_ref_1 = _client_ref_1;
this._new_account_type = _new_account_type;
this._new_account_branch = _new_account_branch;
this._new_account_number = _new_account_number;
this._new_account_name = _new_account_name;
this._access_lvl = _access_lvl;
this._card_acceptor = _card_acceptor;
}
b4ja.example.mdnupayfunctions parent;
String _client_ref_2;
String _client_ref_1;
String _new_account_type;
String _new_account_branch;
String _new_account_number;
String _new_account_name;
String _access_lvl;
String _card_acceptor;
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
return ;
case 0:
this.state = 1;
_url = parent._mpswebservices;
// Unlike the other two calls, this one posts to the _mpswebservices endpoint and also sends
// access_lvl and two client references.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <accountChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <access_lvl>"+parent.__c.SmartStringFormatter("xml",(Object)(_access_lvl))+"</access_lvl>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <new_account_name>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_account_name))+"</new_account_name>\n"+"      <new_account_number>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_account_number))+"</new_account_number>\n"+"      <new_account_branch>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_account_branch))+"</new_account_branch>\n"+"      <new_account_type>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_account_type))+"</new_account_type>\n"+"      <client_ref_1>"+parent.__c.SmartStringFormatter("xml",(Object)(_client_ref_1))+"</client_ref_1>\n"+"      <client_ref_2>"+parent.__c.SmartStringFormatter("xml",(Object)(_client_ref_2))+"</client_ref_2>\n"+"    </accountChange>\n"+"   </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/accountChange\"");
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
// Resumed here when JobDone fires for this sub's own _j.
case 7:
// resumed here once JobDone fires for _j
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("accountChangeResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("accountChangeResult")))));
 if (true) break;

case 5:
this.state = 6;
// The log only carries the job's error message, not the request. Which call failed is told apart
// only by the log id.
parent.__c.LogImpl("3354549797",_j._errormessage,0);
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
 * Each public operation posts one SOAP request and walks the reply, as a resumable sub driven by
 * the state machine in its nested class.
 */
/**
 * The arguments are copied into fields because resume returns while the request is in flight and
 * is called again later. A plain local would not survive that gap.
 */
public static class ResumableSub_AllocateCard_AC extends BA.ResumableSub {
public ResumableSub_AllocateCard_AC(mdnupayfunctions parent,String _firstname,String _lastname,String _idnumber,String _cellnumber,String _clientref) {
this.parent = parent;
this._firstname = _firstname;
this._lastname = _lastname;
this._idnumber = _idnumber;
this._cellnumber = _cellnumber;
this._clientref = _clientref;
}
mdnupayfunctions parent;
String _firstname;
String _lastname;
String _idnumber;
String _cellnumber;
String _clientref;
/**
 * Every working value is a field for the same reason: case 7 and later run in a separate call to
 * resume.
 */
String _url = "";
String _xml = "";
httpjob _j = null;
xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

/**
 * Flow: 0 sends and pauses, 7 picks up the finished job, 1 branches to 3 (success) or 5 (failure),
 * 6 releases, -1 ends. The first call passes a null result.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// The state is advanced before WaitFor returns, so the next resume goes to the intended case.
case 0:
this.state = 1;
_url = parent._nucardwebservices;
// SOAP request for the card allocation
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <AllocateCard_AC xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+"      <firstName>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_firstname))+"</firstName>\n"+"      <lastName>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lastname))+"</lastName>\n"+"      <idNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_idnumber))+"</idNumber>\n"+"      <cellNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_cellnumber))+"</cellNumber>\n"+"      <clientRef>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_clientref))+"</clientRef>\n"+"    </AllocateCard_AC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
// Every value spliced into the envelope goes through the "xml" formatter. Characters such as & or
// < in a name or password are escaped instead of breaking the document.
_j = new httpjob();
// The job gets an empty name and parent as its target. Completion is matched by the job object in
// WaitFor, not by the name.
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// Headers are set after _poststring, because that call prepares the request they are added to. The
// SOAPAction value keeps its inner quotes.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/AllocateCard_AC\"");
// The sender filter _j means only this job's completion resumes this instance. Parallel calls on
// the same parent do not wake each other.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
// result[0] is the finished job delivered with the jobdone event.
case 7:
this.state = 1;
_j = (httpjob) result[0];
// The break leaves the switch, not the while loop. The loop then runs the new state without
// waiting.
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
// Walk the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
// The parsed reply is nested maps keyed by element name. The lookups below must match those names
// exactly, namespace prefix included.
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
// Each step unwraps one level: Envelope, Body, the operation's Response, then its Result. A
// renamed element on the server side breaks this chain.
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("AllocateCard_ACResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("AllocateCard_ACResult"));
 if (true) break;

// On failure only the error message is logged. The caller gets no other signal.
case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3356319271",_j._errormessage,0);
 if (true) break;

// Both branches end here, so the job is released exactly once whatever the outcome. Any new branch
// must also route through state 6.
case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Returns a wrapper so a caller can Wait For completion. The completion value is always null, set
 * in state -1.
 */
public Common.ResumableSubWrapper  _avsaccountvalidate(String _account_number,String _account_type,String _branch_code,String _bank,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) throws Exception{
ResumableSub_AVSAccountValidate rsub = new ResumableSub_AVSAccountValidate(this,_account_number,_account_type,_branch_code,_bank,_idnumber,_initials,_fullname,_emailaddress,_cellnumber);
// The first resume runs synchronously up to the HTTP send and returns. The wrapper is handed back
// before the reply arrives.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_AVSAccountValidate extends BA.ResumableSub {
public ResumableSub_AVSAccountValidate(mdnupayfunctions parent,String _account_number,String _account_type,String _branch_code,String _bank,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) {
this.parent = parent;
this._account_number = _account_number;
this._account_type = _account_type;
this._branch_code = _branch_code;
this._bank = _bank;
this._idnumber = _idnumber;
this._initials = _initials;
this._fullname = _fullname;
this._emailaddress = _emailaddress;
this._cellnumber = _cellnumber;
}
mdnupayfunctions parent;
String _account_number;
String _account_type;
String _branch_code;
String _bank;
String _idnumber;
String _initials;
String _fullname;
String _emailaddress;
String _cellnumber;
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
// This signals any caller waiting on the wrapper. Unlike the card operations, these subs report
// completion.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_url = parent._nupayavs;
// SOAP 1.2 request for the account validation
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n"+"  <soap12:Body>\n"+"    <accountValidate xmlns=\"https://www.nupay.co.za/\">\n"+"\t<card_acceptor>YOUR_CARD_ACCEPTOR</card_acceptor>\n"+"\t<user_id>0000000000000</user_id>\n"+"\t<password>YOUR_PASSWORD</password>\n"+"\t<request_id>0</request_id>\n"+"\t<recieveBank>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_bank))+"</recieveBank>\n"+"\t<recieveBranch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_branch_code))+"</recieveBranch>\n"+"\t<recieveAccno>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_number))+"</recieveAccno>\n"+"\t\t<accType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_type))+"</accType> \n"+"\t\t<idno>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_idnumber))+"</idno>\n"+"\t\t<initials>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_initials))+"</initials>\n"+"\t\t<name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_fullname))+"</name>\n"+"\t\t<accDebits>Y</accDebits>\n"+"\t\t<accCredits>Y</accCredits>\n"+"\t<accLenght>3</accLenght>\n"+"\t</accountValidate>\n"+"  </soap12:Body>\n"+"</soap12:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// This action must name the same operation as the body element, accountValidate.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/accountValidate\"");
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
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Walk the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
// The reply lookup uses the soap: prefix and the Response/Result names shown. The parsed reply
// must carry exactly these keys.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("AccountValidateResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("AccountValidateResult"));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3352452655",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}
public Common.ResumableSubWrapper  _avsaccountvalidate2(String _account_number,String _account_type,String _branch_code,String _bank,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) throws Exception{
ResumableSub_AVSAccountValidate2 rsub = new ResumableSub_AVSAccountValidate2(this,_account_number,_account_type,_branch_code,_bank,_idnumber,_initials,_fullname,_emailaddress,_cellnumber);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_AVSAccountValidate2 extends BA.ResumableSub {
public ResumableSub_AVSAccountValidate2(mdnupayfunctions parent,String _account_number,String _account_type,String _branch_code,String _bank,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) {
this.parent = parent;
this._account_number = _account_number;
this._account_type = _account_type;
this._branch_code = _branch_code;
this._bank = _bank;
this._idnumber = _idnumber;
this._initials = _initials;
this._fullname = _fullname;
this._emailaddress = _emailaddress;
this._cellnumber = _cellnumber;
}
mdnupayfunctions parent;
String _account_number;
String _account_type;
String _branch_code;
String _bank;
String _idnumber;
String _initials;
String _fullname;
String _emailaddress;
String _cellnumber;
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
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_url = parent._nupayavs;
// Fixed test request; the parameters are not used here
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n"+"\t<soap12:Body>\n"+"\t<accountValidateV2 xmlns=\"https://www.nupay.co.za/\">\n"+"\t<card_acceptor>YOUR_CARD_ACCEPTOR</card_acceptor>\n"+"\t<user_id>YOUR_USER_ID</user_id>\n"+"\t<password>YOUR_PASSWORD</password>\n"+"\t<request_id>0</request_id>\n"+"\t<recieveBank>05</recieveBank>\n"+"\t<recieveBranch>250655</recieveBranch>\n"+"\t<recieveAccno>00000000000</recieveAccno>\n"+"\t<accType>10</accType>\n"+"\t<idno>0000000000000</idno>\n"+"\t<initials>A</initials>\n"+"\t<name>DOE</name>\n"+"\t<accDebits>Y</accDebits>\n"+"\t<accCredits>Y</accCredits>\n"+"\t<accLenght>3</accLenght>\n"+"\t<accEmail>user@mail.example</accEmail>\n"+"\t<accCellNo>0000000000</accCellNo>\n"+"\t</accountValidateV2>\n"+"\t</soap12:Body>\n"+"\t</soap12:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// This action names accountValidateV2, matching the body element of this fixed request.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/accountValidateV2\"");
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
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Walk the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("AccountValidateResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("AccountValidateResult"));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3352518193",_j._errormessage,0);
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
 * Fire-and-forget: the caller cannot wait on this, and the result never leaves the resumable sub.
 */
public void  _balance_bl() throws Exception{
ResumableSub_Balance_BL rsub = new ResumableSub_Balance_BL(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Balance_BL extends BA.ResumableSub {
public ResumableSub_Balance_BL(mdnupayfunctions parent) {
this.parent = parent;
}
mdnupayfunctions parent;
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
_url = parent._nucardwebservices;
// SOAP request for the voucher balance
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <Balance_BL xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+"    </Balance_BL>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/Balance_BL\"");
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
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Walk the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("Balance_BLResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("Balance_BLResult"));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3356384802",_j._errormessage,0);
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
 * Starts its resumable sub without waiting and returns right away.
 */
public void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(this);
rsub.resume(ba, null);
}


	//_________________________________________________Subprocesses__________________________________________________

	//---------------------------------------------------For Test Button Use ONLY-----------------------------------
	public static class ResumableSub_Button1_Click extends BA.ResumableSub {
		mdnupayfunctions parent;

		public ResumableSub_Button1_Click(mdnupayfunctions parent) {
			this.parent = parent;
		}

		httpjob _j = null;
		JSONParser _parser = null;
		Map _root = null;
		String _chartname = "";
		Map _bpi = null;
		Map _usd = null;
		String _symbol = "";
		double _rate_float = 0.0;
		String _code = "";
		String _rate = "";
		String _description = "";
		Map _time = null;
		String _updateduk = "";
		String _updatediso = "";
		String _updated = "";
		String _disclaimer = "";

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = 1;
							_j = new httpjob();
							_j._initialize(ba, "", parent);
							// Download is a GET; the reply is parsed as JSON, not through xml2map.
							_j._download("https://api.coindesk.com/v1/bpi/currentprice.json");
							Common.WaitFor("jobdone", ba, this, _j);
							state = 7;
							return;
						}
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						//Read the price fields out of the JSON response
						state = 6;
						_parser = new JSONParser();
						_parser.Initialize(_j._getstring());
						_root = new Map();
						// NextObject expects the top level to be a JSON object. The nested objects
						// bpi, bpi.USD and time are read by exact key, and the keys are case
						// sensitive (updatedISO against updateduk).
						_root = _parser.NextObject();
						_chartname = BA.ObjectToString(_root.Get("chartName"));
						_bpi = new Map();
						_bpi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("bpi"));
						_usd = new Map();
						_usd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _bpi.Get("USD"));
						_symbol = BA.ObjectToString(_usd.Get("symbol"));
						// ObjectToNumber turns the JSON value into a double. The text form of the
						// same rate is read separately into _rate.
						_rate_float = BA.ObjectToNumber(_usd.Get("rate_float"));
						_code = BA.ObjectToString(_usd.Get("code"));
						_rate = BA.ObjectToString(_usd.Get("rate"));
						_description = BA.ObjectToString(_usd.Get("description"));
						_time = new Map();
						_time = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("time"));
						_updateduk = BA.ObjectToString(_time.Get("updateduk"));
						_updatediso = BA.ObjectToString(_time.Get("updatedISO"));
						_updated = BA.ObjectToString(_time.Get("updated"));
						_disclaimer = BA.ObjectToString(_root.Get("disclaimer"));
						continue;
					case 5:
						//error
						state = 6;
						// Only the error message is logged; the job's reply is not read on
						// failure.
						Common.LogImpl("3351928346", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						continue;
					case 7:
						//Resumed after jobdone
						state = 1;
						_j = (httpjob) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	public String _button2_click() throws Exception {
		return "";
	}

	//-------------------------------------------------------------------------------------------------------------

	public void _cancelinstalment(String service_type, String instalment, String client_ref_2) throws Exception {
		// Starts the request and returns at once; the response is handled later, when the
		// resumable sub is resumed by the jobdone event. The caller gets no result back.
		new ResumableSub_cancelInstalment(this, service_type, instalment, client_ref_2).resume(ba, null);
	}

	/**
	 * State machine: 0 sends the request, 7 stores the job on resume, 1 branches on success, 3
	 * parses, 5 logs the error, 6 releases the job, -1 ends.
	 */
	public static class ResumableSub_cancelInstalment extends BA.ResumableSub {
		mdnupayfunctions parent;
		String _service_type;
		String _instalment;
		String _client_ref_2;

		public ResumableSub_cancelInstalment(mdnupayfunctions parent, String service_type, String instalment, String client_ref_2) {
			this.parent = parent;
			_service_type = service_type;
			_instalment = instalment;
			_client_ref_2 = client_ref_2;
		}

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
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = 1;
							// The endpoint, credentials, merchant number and _transaction_id are
							// read from the parent when this runs, so they must be assigned first.
							// All of them default to empty strings.
							_url = parent._nadowebservices;

							// Every value goes through the "xml" formatter so that characters such
							// as < and & in a value cannot break the envelope. The element names
							// and namespace must match the service's operation exactly.
							_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
							"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
							"  <soap:Body>\n" +
							"    <cancelInstalment xmlns=\"https://www.nupaytsp.co.za/\">\n" +
							"      <merchant_number>" + Common.SmartStringFormatter("xml", parent._merchant_number) + "</merchant_number>\n" +
							"      <username>" + Common.SmartStringFormatter("xml", parent._username) + "</username>\n" +
							"      <password>" + Common.SmartStringFormatter("xml", parent._password) + "</password>\n" +
							"      <service_type>" + Common.SmartStringFormatter("xml", _service_type) + "</service_type>\n" +
							"      <transaction_id>" + Common.SmartStringFormatter("xml", parent._transaction_id) + "</transaction_id>\n" +
							"      <instalment>" + Common.SmartStringFormatter("xml", _instalment) + "</instalment>\n" +
							"      <client_ref_2>" + Common.SmartStringFormatter("xml", _client_ref_2) + "</client_ref_2>\n" +
							"    </cancelInstalment>\n" +
							"  </soap:Body>\n" +
							"</soap:Envelope>";

							_j = new httpjob();
							_j._initialize(ba, "", parent);
							// PostString creates the request, so the content type and SOAPAction
							// header can only be set after it.
							_j._poststring(_url, _xml);

							//______________________________take care of below for each call__________________________________
							_j._getrequest().SetContentType("text/xml; charset=utf-8");
							// The SOAPAction value keeps its inner quotes and must name the same
							// operation as the body element.
							_j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/cancelInstalment\"");
							//__________________________________________________________________________________________________

							Common.WaitFor("jobdone", ba, this, _j);
							// Resuming in state 7 reads the finished job from os[0].
							state = 7;
							return;
						}
					case 1:
						// Defaults to 6 so that both branches end by releasing the job.
						state = 6;
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						{
							// Each step of this case goes back to 6 afterwards, which releases the
							// job.
							state = 6;
							_x2m = new xml2map();
							_x2m._initialize(ba);
							_root = new Map();
							// The reply is expected as soap:Envelope / soap:Body /
							// cancelInstalmentResponse / cancelInstalmentResult. Each level is
							// looked up by its exact prefixed key.
							_root = _x2m._parse(_j._getstring());
							_envelope = new Map();
							_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _root.Get("soap:Envelope"));
							_body = new Map();
							_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _envelope.Get("soap:Body"));
							_responce = new Map();
							_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _body.Get("cancelInstalmentResponse"));
							_embeddedxml = new Map();
							//Most important entry with the response from the call
							_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _responce.Get("cancelInstalmentResult"));
							continue;
						}
					case 5:
						//error
						state = 6;
						Common.LogImpl("3352780321", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						// Release runs on both the success path and the error path, and only once,
						// because the state is -1 before the loop repeats.
						_j._release();
						continue;
					case 7:
						//Resumed after jobdone
						state = 1;
						// os[0] is the job passed with the jobdone event, and it replaces the
						// local reference.
						_j = (httpjob) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	//-------------------------------------------------------------------------------------------------------------

	public void _cancelstopcard_cs() throws Exception {
		// Starts the request without waiting; the result stays inside the resumable sub.
		new ResumableSub_CancelStopCard_CS(this).resume(ba, null);
	}

	public static class ResumableSub_CancelStopCard_CS extends BA.ResumableSub {
		mdnupayfunctions parent;

		public ResumableSub_CancelStopCard_CS(mdnupayfunctions parent) {
			this.parent = parent;
		}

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
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = 1;
							// This call uses the card endpoint and _userid rather than _username,
							// and it takes no arguments. The voucher, terminal and profile numbers
							// come from the parent fields, so set them before calling.
							_url = parent._nucardwebservices;

							// The namespace and the mixed-case element names belong to the card
							// service and differ from the debit order calls.
							_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
							"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
							"  <soap:Body>\n" +
							"    <CancelStopCard_CS xmlns=\"http://wsCard/wsCard\">\n" +
							"      <userId>" + Common.SmartStringFormatter("xml", parent._userid) + "</userId>\n" +
							"      <userPassword>" + Common.SmartStringFormatter("xml", parent._password) + "</userPassword>\n" +
							"      <terminalID>" + Common.SmartStringFormatter("xml", parent._terminalid) + "</terminalID>\n" +
							"      <profileNumber>" + Common.SmartStringFormatter("xml", parent._profilenumber) + "</profileNumber>\n" +
							"      <voucherNumber>" + Common.SmartStringFormatter("xml", parent._vouchernumber) + "</voucherNumber>\n" +
							"       </CancelStopCard_CS>\n" +
							"</soap:Body>\n" +
							"</soap:Envelope>";

							_j = new httpjob();
							_j._initialize(ba, "", parent);
							_j._poststring(_url, _xml);

							//______________________________take care of below for each call__________________________________
							_j._getrequest().SetContentType("text/xml; charset=utf-8");
							// The SOAPAction must match the CancelStopCard_CS element in the body.
							_j._getrequest().SetHeader("SOAPAction", "\"http://wsCard/wsCard/CancelStopCard_CS\"");
							//__________________________________________________________________________________________________

							Common.WaitFor("jobdone", ba, this, _j);
							state = 7;
							return;
						}
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						{
							state = 6;
							_x2m = new xml2map();
							_x2m._initialize(ba);
							_root = new Map();
							_root = _x2m._parse(_j._getstring());
							_envelope = new Map();
							_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _root.Get("soap:Envelope"));
							_body = new Map();
							_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _envelope.Get("soap:Body"));
							_responce = new Map();
							_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _body.Get("CancelStopCard_CSResponse"));
							_embeddedxml = new Map();
							//Most important entry with the response from the call
							_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _responce.Get("CancelStopCard_CSResult"));
							continue;
						}
					case 5:
						//error
						state = 6;
						Common.LogImpl("3356450338", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//Resumed after jobdone
						state = 1;
						_j = (httpjob) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	//-------------------------------------------------------------------------------------------------------------

	public void _canceltransaction(String service_type, String client_ref_2) throws Exception {
		// Starts the request without waiting; the result is not returned.
		new ResumableSub_cancelTransaction(this, service_type, client_ref_2).resume(ba, null);
	}

	public static class ResumableSub_cancelTransaction extends BA.ResumableSub {
		mdnupayfunctions parent;
		String _service_type;
		String _client_ref_2;

		public ResumableSub_cancelTransaction(mdnupayfunctions parent, String service_type, String client_ref_2) {
			this.parent = parent;
			_service_type = service_type;
			_client_ref_2 = client_ref_2;
		}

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
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = 1;
							// Same endpoint and credentials as cancelInstalment, but there is no
							// instalment element. _transaction_id still comes from the parent
							// field.
							_url = parent._nadowebservices;

							_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
							"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
							"  <soap:Body>\n" +
							"    <cancelTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n" +
							"      <merchant_number>" + Common.SmartStringFormatter("xml", parent._merchant_number) + "</merchant_number>\n" +
							"      <username>" + Common.SmartStringFormatter("xml", parent._username) + "</username>\n" +
							"      <password>" + Common.SmartStringFormatter("xml", parent._password) + "</password>\n" +
							"      <service_type>" + Common.SmartStringFormatter("xml", _service_type) + "</service_type>\n" +
							"      <transaction_id>" + Common.SmartStringFormatter("xml", parent._transaction_id) + "</transaction_id>\n" +
							"      <client_ref_2>" + Common.SmartStringFormatter("xml", _client_ref_2) + "</client_ref_2>\n" +
							"    </cancelTransaction>\n" +
							"  </soap:Body>\n" +
							"</soap:Envelope>";

							_j = new httpjob();
							_j._initialize(ba, "", parent);
							_j._poststring(_url, _xml);

							//______________________________take care of below for each call__________________________________
							_j._getrequest().SetContentType("text/xml; charset=utf-8");
							// The SOAPAction must match the cancelTransaction element in the body.
							_j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/cancelTransaction\"");
							//__________________________________________________________________________________________________

							Common.WaitFor("jobdone", ba, this, _j);
							state = 7;
							return;
						}
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						{
							state = 6;
							_x2m = new xml2map();
							_x2m._initialize(ba);
							_root = new Map();
							_root = _x2m._parse(_j._getstring());
							_envelope = new Map();
							_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _root.Get("soap:Envelope"));
							_body = new Map();
							_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _envelope.Get("soap:Body"));
							_responce = new Map();
							_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _body.Get("cancelTransactionResponse"));
							_embeddedxml = new Map();
							//Most important entry with the response from the call
							_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _responce.Get("cancelTransactionResult"));
							continue;
						}
					case 5:
						//error
						state = 6;
						Common.LogImpl("3352845856", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//Resumed after jobdone
						state = 1;
						_j = (httpjob) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	//-------------------------------------------------------------------------------------------------------------

	public Common.ResumableSubWrapper _cdvcheck(String account_number, String account_type, String branch_code) throws Exception {
		// Returns a wrapper so that the caller can Wait For completion, and resume runs before the
		// wrapper is returned.
		ResumableSub_CDVCheck rsub = new ResumableSub_CDVCheck(this, account_number, account_type, branch_code);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * This is the only call here that reports completion to a caller. On reaching -1 it returns
	 * null as the completion value.
	 */
	public static class ResumableSub_CDVCheck extends BA.ResumableSub {
		mdnupayfunctions parent;
		String _account_number;
		String _account_type;
		String _branch_code;

		public ResumableSub_CDVCheck(mdnupayfunctions parent, String account_number, String account_type, String branch_code) {
			this.parent = parent;
			_account_number = account_number;
			_account_type = account_type;
			_branch_code = branch_code;
		}

		String _url = "";
		String _xml = "";
		httpjob _j = null;
		xml2map _x2m = null;
		Map _root = null;
		Map _envelope = null;
		Map _body = null;

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						// The completion value is null in every path, whether the call succeeded
						// or failed.
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						{
							state = 1;
							_url = parent._nadowebservices;

							// The element names are capitalised (Merchant_number, Username and so
							// on), unlike the other debit order calls, and must stay as the
							// service defines them.
							_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
							"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
							"  <soap:Body>\n" +
							"    <CDVCheck xmlns=\"https://www.nupaytsp.co.za/\">\n" +
							"      <Merchant_number>" + Common.SmartStringFormatter("xml", parent._merchant_number) + "</Merchant_number>\n" +
							"      <Username>" + Common.SmartStringFormatter("xml", parent._username) + "</Username>\n" +
							"      <Password>" + Common.SmartStringFormatter("xml", parent._password) + "</Password>\n" +
							"      <Account_number>" + Common.SmartStringFormatter("xml", _account_number) + "</Account_number>\n" +
							"      <Account_type>" + Common.SmartStringFormatter("xml", _account_type) + "</Account_type>\n" +
							"      <Branch_code>" + Common.SmartStringFormatter("xml", _branch_code) + "</Branch_code>\n" +
							"    </CDVCheck>\n" +
							"  </soap:Body>\n" +
							"</soap:Envelope>";

							_j = new httpjob();
							_j._initialize(ba, "", parent);
							_j._poststring(_url, _xml);

							//______________________________take care of below for each call__________________________________
							_j._getrequest().SetContentType("text/xml; charset=utf-8");
							_j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/CDVCheck\"");
							//__________________________________________________________________________________________________

							Common.WaitFor("jobdone", ba, this, _j);
							state = 7;
							return;
						}
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						{
							state = 6;
							_x2m = new xml2map();
							_x2m._initialize(ba);
							_root = new Map();
							// Parsing stops at soap:Body; the response element beneath it is not
							// read.
							_root = _x2m._parse(_j._getstring());
							_envelope = new Map();
							_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _root.Get("soap:Envelope"));
							_body = new Map();
							_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _envelope.Get("soap:Body"));
							continue;
						}
					case 5:
						//error
						state = 6;
						Common.LogImpl("3352583715", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//Resumed after jobdone
						state = 1;
						_j = (httpjob) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	//-------------------------------------------------------------------------------------------------------------

	public void _checkauthorisation_ca(String transaction_uuid, String transaction_reference, String md5_hash) throws Exception {
		new ResumableSub_CheckAuthorisation_CA(this, transaction_uuid, transaction_reference, md5_hash).resume(ba, null);
	}
/**
 * Wraps the NuPay SOAP calls. Each call runs as a resumable sub: it posts one envelope, pauses
 * until the HTTP job finishes, unwraps the reply and releases the job.
 */
    /**
     * Runs CheckAuthorisation_CA against the wsCard endpoint, using the stored user, terminal,
     * profile and voucher values plus the per-call amount and reference.
     */
    public static class ResumableSub_CheckAuthorisation_CA extends BA.ResumableSub {
        mdnupayfunctions parent;
        String _requestamount;
        String _referenceid;
        String _referencedate;

        /**
         * Arguments are copied into fields because locals would not survive the pause in resume.
         */
        public ResumableSub_CheckAuthorisation_CA(mdnupayfunctions parent, String requestAmount, String referenceId,
                String referenceDate) {
            this.parent = parent;
            _requestamount = requestAmount;
            _referenceid = referenceId;
            _referencedate = referenceDate;
        }

        /**
         * Working values are fields so they persist between the first resume call and the one
         * after jobdone.
         */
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
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _url = parent._nucardwebservices;
                            // Each value goes through the "xml" formatter so that characters such
                            // as & or < in credentials or references are escaped and cannot break
                            // the envelope.
                            String userIdXml = Common.SmartStringFormatter("xml", parent._userid);
                            String passwordXml = Common.SmartStringFormatter("xml", parent._password);
                            String terminalIdXml = Common.SmartStringFormatter("xml", parent._terminalid);
                            String profileNumberXml = Common.SmartStringFormatter("xml", parent._profilenumber);
                            String voucherNumberXml = Common.SmartStringFormatter("xml", parent._vouchernumber);
                            String requestAmountXml = Common.SmartStringFormatter("xml", _requestamount);
                            String referenceIdXml = Common.SmartStringFormatter("xml", _referenceid);
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <CheckAuthorisation_CA xmlns=\"http://wsCard/wsCard\">\n      <userId>"
                                    + userIdXml + "</userId>\n      <userPassword>" + passwordXml
                                    + "</userPassword>\n      <terminalID>"
                                    + terminalIdXml + "</terminalID>\n      <profileNumber>" + profileNumberXml
                                    + "</profileNumber>\n      <voucherNumber>" + voucherNumberXml
                                    + "</voucherNumber>\n      <requestAmount>" + requestAmountXml
                                    + "</requestAmount>\n      <referenceId>" + referenceIdXml
                                    + "</referenceId>\n      <referenceDate>"
                                    + Common.SmartStringFormatter("xml", _referencedate)
                                    + "</referenceDate>\n    </CheckAuthorisation_CA>\n </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            // The empty job name is never checked; the job is matched by sender.
                            // Passing parent makes this class the jobdone target.
                            _j._initialize(ba, "", parent);
                            _j._poststring(_url, _xml);
                            // These calls come after _poststring because they modify the request
                            // that _poststring builds. The content type matches the utf-8
                            // declaration in the envelope.
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            // SOAPAction is the namespace plus the operation name, sent inside
                            // literal double quotes.
                            _j._getrequest().SetHeader("SOAPAction", "\"http://wsCard/wsCard/CheckAuthorisation_CA\"");
                            // The job is passed as the sender filter, so only this job's jobdone
                            // resumes this sub, even when several calls are in flight on the same
                            // class.
                            Common.WaitFor("jobdone", ba, this, _j);
                            // Setting the state after WaitFor is fine because jobdone is only
                            // raised after this method returns. On that event, resume re-enters at
                            // case 7.
                            state = 7;
                            return;
                        }
                    case 1:
                        // Both branches lead to state 6, so the job is released exactly once on
                        // success and on failure.
                        state = 6;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            // This is set before parsing so that, once the reply is unwrapped, the
                            // loop goes straight to the release in state 6.
                            state = 6;
                            // Unwrap the SOAP envelope down to the embedded result
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            // xml2map keys keep the namespace prefix as sent, so the lookups must
                            // use "soap:Envelope" and "soap:Body" literally.
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new Map();
                            _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _root.Get("soap:Envelope"));
                            _body = new Map();
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            _responce = new Map();
                            _responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _body.Get("CheckAuthorisation_CAResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("CheckAuthorisation_CAResult"));
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            // Only the job's error message is logged. No parsed result exists on
                            // this path.
                            Common.LogImpl("3356515877", _j._errormessage, 0);
                            continue;
                        }
                    case 6:
                        {
                            // State -1 is set before the release, so the next pass through the
                            // loop returns.
                            state = -1;
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        // The single jobdone parameter is the finished job. It replaces _j so the
                        // success flag, body and error message come from the completed request.
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Returns once the request is posted and the sub first pauses. The caller does not wait for
     * the reply.
     */
    public void _checkload_cl(String requestAmount, String referenceId, String referenceDate) throws Exception {
        new ResumableSub_CheckLoad_CL(this, requestAmount, referenceId, referenceDate).resume(ba, null);
    }

    /**
     * Same flow as CheckAuthorisation_CA, but for operation CheckLoad_CL.
     */
    public static class ResumableSub_CheckLoad_CL extends BA.ResumableSub {
        mdnupayfunctions parent;
        String _requestamount;
        String _referenceid;
        String _referencedate;

        public ResumableSub_CheckLoad_CL(mdnupayfunctions parent, String requestAmount, String referenceId,
                String referenceDate) {
            this.parent = parent;
            _requestamount = requestAmount;
            _referenceid = referenceId;
            _referencedate = referenceDate;
        }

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
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _url = parent._nucardwebservices;
                            String userIdXml = Common.SmartStringFormatter("xml", parent._userid);
                            String passwordXml = Common.SmartStringFormatter("xml", parent._password);
                            String terminalIdXml = Common.SmartStringFormatter("xml", parent._terminalid);
                            String profileNumberXml = Common.SmartStringFormatter("xml", parent._profilenumber);
                            String voucherNumberXml = Common.SmartStringFormatter("xml", parent._vouchernumber);
                            String requestAmountXml = Common.SmartStringFormatter("xml", _requestamount);
                            String referenceIdXml = Common.SmartStringFormatter("xml", _referenceid);
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n   <CheckLoad_CL xmlns=\"http://wsCard/wsCard\">\n      <userId>"
                                    + userIdXml + "</userId>\n      <userPassword>" + passwordXml
                                    + "</userPassword>\n      <terminalID>"
                                    + terminalIdXml + "</terminalID>\n      <profileNumber>" + profileNumberXml
                                    + "</profileNumber>\n      <voucherNumber>" + voucherNumberXml
                                    + "</voucherNumber>\n      <requestAmount>" + requestAmountXml
                                    + "</requestAmount>\n      <referenceId>" + referenceIdXml
                                    + "</referenceId>\n      <referenceDate>"
                                    + Common.SmartStringFormatter("xml", _referencedate)
                                    + "</referenceDate>\n    </CheckLoad_CL>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", parent);
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            // SOAPAction must stay in step with the CheckLoad_CL element and the
                            // CheckLoad_CLResponse and CheckLoad_CLResult keys.
                            _j._getrequest().SetHeader("SOAPAction", "\"http://wsCard/wsCard/CheckLoad_CL\"");
                            Common.WaitFor("jobdone", ba, this, _j);
                            state = 7;
                            return;
                        }
                    case 1:
                        state = 6;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 6;
                            // Unwrap the SOAP envelope down to the embedded result
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new Map();
                            _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _root.Get("soap:Envelope"));
                            _body = new Map();
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            _responce = new Map();
                            _responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _body.Get("CheckLoad_CLResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("CheckLoad_CLResult"));
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            Common.LogImpl("3356581414", _j._errormessage, 0);
                            continue;
                        }
                    case 6:
                        {
                            state = -1;
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts checkTPF for one card acceptor and returns at the first pause.
     */
    public void _checktpf(String cardAcceptor) throws Exception {
        new ResumableSub_checkTPF(this, cardAcceptor).resume(ba, null);
    }

    /**
     * Same flow, against wsNaedo. The envelope carries only the card acceptor and no credentials.
     */
    public static class ResumableSub_checkTPF extends BA.ResumableSub {
        mdnupayfunctions parent;
        String _card_acceptor;

        public ResumableSub_checkTPF(mdnupayfunctions parent, String cardAcceptor) {
            this.parent = parent;
            _card_acceptor = cardAcceptor;
        }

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
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _url = parent._nadowebservices;
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <checkTPF xmlns=\"https://www.nupaytsp.co.za/\">\n      <card_acceptor>"
                                    + Common.SmartStringFormatter("xml", _card_acceptor)
                                    + "</card_acceptor>\n    </checkTPF>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", parent);
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/checkTPF\"");
                            Common.WaitFor("jobdone", ba, this, _j);
                            state = 7;
                            return;
                        }
                    case 1:
                        state = 6;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 6;
                            // Unwrap the SOAP envelope down to the embedded result
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new Map();
                            _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _root.Get("soap:Envelope"));
                            _body = new Map();
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            _responce = new Map();
                            _responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _body.Get("checkTPFResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("checkTPFResult"));
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            Common.LogImpl("3352911387", _j._errormessage, 0);
                            continue;
                        }
                    case 6:
                        {
                            state = -1;
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Sets every field back to its default and returns "". Anything assigned before this call is
     * overwritten.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _aedoreports = "https://www.nupay.co.za/wsNupayReport/wsNupayReport.asmx";
        _nadowebservices = "https://www.nupaytsp.co.za/wsNaedo/wsNaedo.asmx";
        _mpswebservices = "http://www.nupaytsp.co.za/wsMPS/wsMPS.asmx";
        _aedomaintainwebservices = "https://www.nupay.co.za/WsNupayTransactions/NupayTransactionsService.asmx";
        _nucardwebservices = "https://www.nupay.co.za/wsCard/wsCard.asmx";
        _nupayavs = "https://avs.nupay.co.za/wsAVSR/wsAVSR.asmx";
        _lendorid = "";
        _lendortype = "";
        _username = "USERNAME_PLACEHOLDER";
        _userid = "";
        _user_id = "";
        _password = "PASSWORD_PLACEHOLDER";
        _transactionid = 0;
        _merchant_number = "MERCHANT_NUMBER_PLACEHOLDER";
        _terminalid = "";
        _profilenumber = "";
        _vouchernumber = "";
        _usertype = "";
        _report_type = "";
        _date_from = "";
        _date_to = "";
        _token_id = "";
        _block_id = "";
        _transaction_id = "";
        return "";
    }

    /**
     * Starts contractActivation for one card acceptor and returns at the first pause.
     */
    public void _contractactivation(String cardAcceptor) throws Exception {
        new ResumableSub_contractActivation(this, cardAcceptor).resume(ba, null);
    }

    /**
     * Same flow against wsNaedo, adding _user_id, _password and _transaction_id from the parent.
     */
    public static class ResumableSub_contractActivation extends BA.ResumableSub {
        mdnupayfunctions parent;
        String _card_acceptor;

        public ResumableSub_contractActivation(mdnupayfunctions parent, String cardAcceptor) {
            this.parent = parent;
            _card_acceptor = cardAcceptor;
        }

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
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _url = parent._nadowebservices;
                            // This uses _user_id, not the _userid sent by the wsCard calls.
                            String userIdXml = Common.SmartStringFormatter("xml", parent._user_id);
                            String passwordXml = Common.SmartStringFormatter("xml", parent._password);
                            String transactionIdXml = Common.SmartStringFormatter("xml", parent._transaction_id);
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <contractActivation xmlns=\"https://www.nupaytsp.co.za/\">\n      <user_id>"
                                    + userIdXml + "</user_id>\n      <password>" + passwordXml
                                    + "</password>\n      <transaction_id>"
                                    + transactionIdXml + "</transaction_id>\n      <card_acceptor>"
                                    + Common.SmartStringFormatter("xml", _card_acceptor)
                                    + "</card_acceptor>\n    </contractActivation>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", parent);
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            // The quoted action must match the contractActivation element and the
                            // contractActivationResponse and contractActivationResult keys.
                            _j._getrequest()
                                    .SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/contractActivation\"");
                            Common.WaitFor("jobdone", ba, this, _j);
                            state = 7;
                            return;
                        }
                    case 1:
                        state = 6;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 6;
                            // Unwrap the SOAP envelope down to the embedded result
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new Map();
                            _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _root.Get("soap:Envelope"));
                            _body = new Map();
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            _responce = new Map();
                            _responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _body.Get("contractActivationResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("contractActivationResult"));
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            Common.LogImpl("3352976926", _j._errormessage, 0);
                            continue;
                        }
                    case 6:
                        {
                            state = -1;
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public void _contractactivation_ac() throws Exception {
        new ResumableSub_ContractActivation_AC(this).resume(ba, null);
    }
/**
 * Holds the credentials and ids for two SOAP services. The mixed-case operations post to
 * _aedomaintainwebservices and the lower-case ones to _nadowebservices. Each service takes its own
 * set of credential fields.
 */
/**
 * State machine for one SOAP call. State 0 posts the request and suspends. State 7 takes the
 * finished job, state 1 branches on success, 3 parses the reply or 5 logs the error, and 6
 * releases the job before ending at -1.
 */
public static class ResumableSub_ContractActivation_AC extends BA.ResumableSub {
	public ResumableSub_ContractActivation_AC(mdnupayfunctions parent) {
		this.parent = parent;
	}
	mdnupayfunctions parent;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	Map _root = null;
	Map _envelope = null;
	Map _body = null;
	Map _responce = null;
	Map _embeddedxml = null;
	xml2map _x2m = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
		while (true) {
			// A "break" leaves only the switch, so the loop runs the next state at once. Only
			// "return" hands control back until the job completes.
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_url = parent._aedomaintainwebservices;
					// Every value goes through the "xml" formatter, so a password or id containing
					// & or < is escaped and cannot break the envelope.
					_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractActivation_AC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"    </ContractActivation_AC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
					_j = new httpjob();
					// The job has an empty name. The WaitFor below matches on this job object, so
					// the name is not needed to route completion.
					_j._initialize(ba,"",this.parent);
					_j._poststring(_url,_xml);
					// These calls must follow _poststring, because that call sets up the request
					// the headers are applied to.
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					// The SOAPAction value stays in quotes and must name the same operation and
					// namespace as the body element.
					_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractActivation_AC\"");
					// suspend until the job raises JobDone
					Common.WaitFor("jobdone", ba, this, (Object)(_j));
					// This overwrites the state set at the top of the case. After WaitFor, the
					// next resume() enters case 7 first, and case 7 then moves on to 1.
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					// A failed job skips parsing entirely, so the reply is only read when the
					// request succeeded.
					if (_j._success) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}if (true) break;
				case 3:
					this.state = 6;
					_x2m = new xml2map();
					_x2m._initialize(ba);
					_root = new Map();
					// The parsed reply is walked one level per key: Envelope, Body, the
					// operation's Response element, then its Result element. Each key must match
					// the response element names exactly.
					_root = _x2m._parse(_j._getstring());
					_envelope = new Map();
					_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
					_body = new Map();
					_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
					_responce = new Map();
					_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractActivation_ACResponse"))));
					_embeddedxml = new Map();
					_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractActivation_ACResult"))));
					 if (true) break;
				case 5:
					this.state = 6;
					// Failures only reach the log. The caller gets no result or error back.
					Common.LogImpl("3354943010",_j._errormessage,0);
					 if (true) break;
				case 6:
					this.state = -1;
					// Both the success and the failure branch end here, so the job is released
					// exactly once on either path.
					_j._release();
					if (true) break;

				case 7:
					// resumed with the completed job
					this.state = 1;
					// The completed job arrives as the first JobDone argument and replaces _j, so
					// the later states read the finished job.
					_j = (httpjob) result[0];
					if (true) break;
				default:
					continue;
			}
		}
	}
}
/**
 * Returns to the caller at the first wait, before any reply arrives. The outcome is only logged.
 */
public void  _contractcancellation(String _card_acceptor) throws Exception{
new ResumableSub_contractCancellation(this,_card_acceptor).resume(ba, null);
}
/**
 * Same flow as ContractActivation_AC, but it uses the lower-case service, the user_id credentials
 * and a caller-supplied card_acceptor.
 */
public static class ResumableSub_contractCancellation extends BA.ResumableSub {
	public ResumableSub_contractCancellation(mdnupayfunctions parent,String _card_acceptor) {
		this.parent = parent;
		this._card_acceptor = _card_acceptor;
	}
	mdnupayfunctions parent;
	String _card_acceptor;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	Map _root = null;
	Map _envelope = null;
	Map _body = null;
	Map _responce = null;
	Map _embeddedxml = null;
	xml2map _x2m = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
		while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_url = parent._nadowebservices;
					// The card_acceptor argument is escaped like the stored credentials.
					_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractCancellation xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"    </contractCancellation>\n"+"</soap:Body>\n"+"</soap:Envelope>");
					_j = new httpjob();
					_j._initialize(ba,"",this.parent);
					_j._poststring(_url,_xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractCancellation\"");
					// suspend until the job raises JobDone
					Common.WaitFor("jobdone", ba, this, (Object)(_j));
					this.state = 7;
					return;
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
					_x2m = new xml2map();
					_x2m._initialize(ba);
					_root = new Map();
					_root = _x2m._parse(_j._getstring());
					_envelope = new Map();
					_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
					_body = new Map();
					_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
					_responce = new Map();
					_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("contractCancellationResponse"))));
					_embeddedxml = new Map();
					_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("contractCancellationResult"))));
					 if (true) break;
				case 5:
					this.state = 6;
					Common.LogImpl("3353042462",_j._errormessage,0);
					 if (true) break;
				case 6:
					this.state = -1;
					_j._release();
					if (true) break;

				case 7:
					// resumed with the completed job
					this.state = 1;
					_j = (httpjob) result[0];
					if (true) break;
				default:
					continue;
			}
		}
	}
}
/**
 * Takes no arguments. Everything it sends comes from the fields set on this object beforehand.
 */
public void  _contractcancellation_cc() throws Exception{
new ResumableSub_ContractCancellation_CC(this).resume(ba, null);
}
/**
 * Same shape and credentials as ContractActivation_AC. Only the operation name, the SOAPAction and
 * the expected response keys differ.
 */
public static class ResumableSub_ContractCancellation_CC extends BA.ResumableSub {
	public ResumableSub_ContractCancellation_CC(mdnupayfunctions parent) {
		this.parent = parent;
	}
	mdnupayfunctions parent;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	Map _root = null;
	Map _envelope = null;
	Map _body = null;
	Map _responce = null;
	Map _embeddedxml = null;
	xml2map _x2m = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
		while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_url = parent._aedomaintainwebservices;
					_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractCancellation_CC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"    </ContractCancellation_CC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
					_j = new httpjob();
					_j._initialize(ba,"",this.parent);
					_j._poststring(_url,_xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractCancellation_CC\"");
					// suspend until the job raises JobDone
					Common.WaitFor("jobdone", ba, this, (Object)(_j));
					this.state = 7;
					return;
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
					_x2m = new xml2map();
					_x2m._initialize(ba);
					_root = new Map();
					_root = _x2m._parse(_j._getstring());
					_envelope = new Map();
					_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
					_body = new Map();
					_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
					_responce = new Map();
					// The keys must match the CC operation's response names. Copying another
					// operation's keys would not find these elements.
					_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractCancellation_CCResponse"))));
					_embeddedxml = new Map();
					_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractCancellation_CCResult"))));
					 if (true) break;
				case 5:
					this.state = 6;
					Common.LogImpl("3355008546",_j._errormessage,0);
					 if (true) break;
				case 6:
					this.state = -1;
					_j._release();
					if (true) break;

				case 7:
					// resumed with the completed job
					this.state = 1;
					_j = (httpjob) result[0];
					if (true) break;
				default:
					continue;
			}
		}
	}
}
/**
 * The new date and frequency strings are sent exactly as given, only XML-escaped. Any format the
 * service expects is up to the caller.
 */
public void  _contractdatechange(String _card_acceptor,String _new_submit_date,String _frequency) throws Exception{
new ResumableSub_contractDateChange(this,_card_acceptor,_new_submit_date,_frequency).resume(ba, null);
}
/**
 * Cancellation flow extended with new_submit_date and frequency in the request body.
 */
public static class ResumableSub_contractDateChange extends BA.ResumableSub {
	public ResumableSub_contractDateChange(mdnupayfunctions parent,String _card_acceptor,String _new_submit_date,String _frequency) {
		this.parent = parent;
		this._card_acceptor = _card_acceptor;
		this._new_submit_date = _new_submit_date;
		this._frequency = _frequency;
	}
	mdnupayfunctions parent;
	String _card_acceptor;
	String _new_submit_date;
	String _frequency;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	Map _root = null;
	Map _envelope = null;
	Map _body = null;
	Map _responce = null;
	Map _embeddedxml = null;
	xml2map _x2m = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
		while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_url = parent._nadowebservices;
					// Field order in the body follows the operation's parameter list: user_id,
					// password, transaction_id, card_acceptor, new_submit_date, frequency.
					_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractDateChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <new_submit_date>"+Common.SmartStringFormatter("xml",(Object)(_new_submit_date))+"</new_submit_date>\n"+"      <frequency>"+Common.SmartStringFormatter("xml",(Object)(_frequency))+"</frequency>\n"+"    </contractDateChange>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
					_j = new httpjob();
					_j._initialize(ba,"",this.parent);
					_j._poststring(_url,_xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractDateChange\"");
					// suspend until the job raises JobDone
					Common.WaitFor("jobdone", ba, this, (Object)(_j));
					this.state = 7;
					return;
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
					_x2m = new xml2map();
					_x2m._initialize(ba);
					_root = new Map();
					_root = _x2m._parse(_j._getstring());
					_envelope = new Map();
					_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
					_body = new Map();
					_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
					_responce = new Map();
					_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("contractDateChangeResponse"))));
					_embeddedxml = new Map();
					_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("contractDateChangeResult"))));
					 if (true) break;
				case 5:
					this.state = 6;
					Common.LogImpl("3353108000",_j._errormessage,0);
					 if (true) break;
				case 6:
					this.state = -1;
					_j._release();
					if (true) break;

				case 7:
					// resumed with the completed job
					this.state = 1;
					_j = (httpjob) result[0];
					if (true) break;
				default:
					continue;
			}
		}
	}
}
public void  _contractdatechange_dc(String _card_acceptor) throws Exception{
new ResumableSub_ContractDateChange_DC(this,_card_acceptor).resume(ba, null);
}
// SOAP request methods for contract date and contract number changes, each run as a resumable sub.
	/**
	 * This sub posts ContractDateChange_DC with the new submit date, waits for the HTTP job and
	 * walks the parsed response down to the result element.
	 */
	public static class ResumableSub_ContractDateChange_DC extends BA.ResumableSub {
		public ResumableSub_ContractDateChange_DC(mdnupayfunctions parent, String _newsubmitdate) {
			this.parent = parent;
			this._newsubmitdate = _newsubmitdate;
		}
		mdnupayfunctions parent;
		String _newsubmitdate;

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
		public void resume(BA ba, Object[] result) throws Exception {
			// Each pass of the loop runs one state until it breaks to the next. Only state -1 ends
			// the sub, and only the wait in state 0 suspends it.
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_url = parent._aedomaintainwebservices;
						// Every value goes through the xml formatter, so characters such as < or &
						// in the credentials, the ID or the date are escaped and cannot break the
						// envelope. The element name here must match the operation named in the
						// SOAPAction header.
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractDateChange_DC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      <NewSubmitDate>"+Common.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractDateChange_DC>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
						_j = new httpjob();
						_j._initialize(ba,"",parent);
						_j._poststring(_url,_xml);
						// This content type agrees with the utf-8 declaration at the top of the
						// envelope.
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// The SOAPAction value keeps its surrounding double quotes. It has to name
						// the same operation as the body element, or the service rejects the call.
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractDateChange_DC\"");
						// wait for the job to finish; execution resumes in state 7
						Common.WaitFor("jobdone", ba, this, _j);
						// The state is stored only after WaitFor registers the wait. Returning
						// here hands control back to the caller, so the public method finishes
						// before any response arrives.
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						// result[0] holds the job passed to JobDone. Because WaitFor was given _j
						// as the sender, only this request's completion resumes this instance, and
						// concurrent calls never pick up each other's responses.
						_j = (httpjob) result[0];
						if (true) break;

					case 1:
						// State 6 is the default target, and the success flag then overrides it
						// with 3 or 5.
						this.state = 6;
						if (_j._success) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;

					case 3:
						this.state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						// Each lookup uses the literal tag name, including the soap: prefix.
						// Renaming an operation means changing both the Response and Result keys
						// below as well.
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
						_responce = new Map();
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractDateChange_DCResponse"))));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractDateChange_DCResult"))));
						if (true) break;

					case 5:
						this.state = 6;
						// A failed job is only logged. Nothing is returned or retried, and the
						// flow still falls through to state 6.
						Common.LogImpl("3355139619",_j._errormessage,0);
						if (true) break;

					case 6:
						this.state = -1;
						// Both the success and the failure branch end here, so the job is released
						// exactly once. It runs after _getstring, which still needs the response.
						_j._release();
						if (true) break;
				}
			}
		}
	}

	/**
	 * The sub starts at once and returns at its first wait. The caller gets no result and cannot
	 * tell success from failure.
	 */
	public void  _contractdatechangeactivation_fa(String _newsubmitdate) throws Exception{
		new ResumableSub_ContractDateChangeActivation_FA(this, _newsubmitdate).resume(ba, null);
	}
	/**
	 * This follows the same states as ContractDateChange_DC; only the operation name in the body,
	 * the header and the response keys differ.
	 */
	public static class ResumableSub_ContractDateChangeActivation_FA extends BA.ResumableSub {
		public ResumableSub_ContractDateChangeActivation_FA(mdnupayfunctions parent, String _newsubmitdate) {
			this.parent = parent;
			this._newsubmitdate = _newsubmitdate;
		}
		mdnupayfunctions parent;
		String _newsubmitdate;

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
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_url = parent._aedomaintainwebservices;
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractDateChangeActivation_FA xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      <NewSubmitDate>"+Common.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractDateChangeActivation_FA>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
						_j = new httpjob();
						// The empty job name and parent as the event target mirror
						// ContractDateChange_DC. The WaitFor below filters on this job.
						_j._initialize(ba,"",parent);
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractDateChangeActivation_FA\"");
						// wait for the job to finish; execution resumes in state 7
						Common.WaitFor("jobdone", ba, this, _j);
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_j = (httpjob) result[0];
						if (true) break;

					case 1:
						this.state = 6;
						// A false success flag leads to logging in state 5, and both paths then
						// release the job in state 6.
						if (_j._success) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;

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
						// The key is the operation name plus Response, and on the next line plus
						// Result.
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractDateChangeActivation_FAResponse"))));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractDateChangeActivation_FAResult"))));
						if (true) break;

					case 5:
						this.state = 6;
						Common.LogImpl("3355074084",_j._errormessage,0);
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
	 * Like the other starters, this returns at the first wait without any result.
	 */
	public void  _contractnumberchange_nc(String _newcontractnumber) throws Exception{
		new ResumableSub_ContractNumberChange_NC(this, _newcontractnumber).resume(ba, null);
	}
	/**
	 * This posts ContractNumberChange_NC with the new contract number in place of a date. The
	 * states, escaping and release order are the same as ContractDateChange_DC.
	 */
	public static class ResumableSub_ContractNumberChange_NC extends BA.ResumableSub {
		public ResumableSub_ContractNumberChange_NC(mdnupayfunctions parent, String _newcontractnumber) {
			this.parent = parent;
			this._newcontractnumber = _newcontractnumber;
		}
		mdnupayfunctions parent;
		String _newcontractnumber;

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
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_url = parent._aedomaintainwebservices;
						// The contract number is escaped like the other fields before it is placed
						// in NewContractNumber.
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractNumberChange_NC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      <NewContractNumber>"+Common.SmartStringFormatter("xml",(Object)(_newcontractnumber))+"</NewContractNumber>\n"+"    </ContractNumberChange_NC>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
						_j = new httpjob();
						_j._initialize(ba,"",parent);
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractNumberChange_NC\"");
						// wait for the job to finish; execution resumes in state 7
						Common.WaitFor("jobdone", ba, this, _j);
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
						}
						if (true) break;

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
						// These lookup keys must follow the operation name used in the body and
						// the SOAPAction header.
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractNumberChange_NCResponse"))));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractNumberChange_NCResult"))));
						if (true) break;

					case 5:
						this.state = 6;
						Common.LogImpl("3355270691",_j._errormessage,0);
						if (true) break;

					case 6:
						this.state = -1;
						_j._release();
						if (true) break;
				}
			}
		}
	}

	public void  _contractnumberchangeactivation_na(String _newcontractnumber) throws Exception{
		new ResumableSub_ContractNumberChangeActivation_NA(this, _newcontractnumber).resume(ba, null);
	}
	/**
	 * This is the activation variant of the contract number change, with the same flow as
	 * ContractNumberChange_NC.
	 */
	public static class ResumableSub_ContractNumberChangeActivation_NA extends BA.ResumableSub {
		public ResumableSub_ContractNumberChangeActivation_NA(mdnupayfunctions parent, String _newcontractnumber) {
			this.parent = parent;
			this._newcontractnumber = _newcontractnumber;
		}
		mdnupayfunctions parent;
		String _newcontractnumber;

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
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_url = parent._aedomaintainwebservices;
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractNumberChangeActivation_NA xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      <NewContractNumber>"+Common.SmartStringFormatter("xml",(Object)(_newcontractnumber))+"</NewContractNumber>\n"+"    </ContractNumberChangeActivation_NA>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
						_j = new httpjob();
						_j._initialize(ba,"",parent);
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractNumberChangeActivation_NA\"");
						// wait for the job to finish; execution resumes in state 7
						Common.WaitFor("jobdone", ba, this, _j);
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
						}
						if (true) break;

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
						// The Response and Result keys carry this operation's full name.
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractNumberChangeActivation_NAResponse"))));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractNumberChangeActivation_NAResult"))));
						if (true) break;

					case 5:
						this.state = 6;
						Common.LogImpl("3355205155",_j._errormessage,0);
						if (true) break;

					case 6:
						this.state = -1;
						// The release runs on both paths, after the response text has been read.
						_j._release();
						if (true) break;
				}
			}
		}
	}

	/**
	 * This call returns as soon as the request is waiting and passes nothing back.
	 */
	public void  _contractpendingdatechange_fd(String _newsubmitdate) throws Exception{
		new ResumableSub_ContractPendingDateChange_FD(this, _newsubmitdate).resume(ba, null);
	}
// Fields and SOAP web-service calls for contract date, tracking, tracking code and card profile changes.
/**
 * Starts the call and returns once the request is posted. The reply is handled later, when jobdone
 * arrives, inside the resumable sub. Nothing is returned to the caller.
 */
public void  _contracttrackingchange(String _card_acceptor,String _tracking_indicator) throws Exception{
new ResumableSub_contractTrackingChange(this,_card_acceptor,_tracking_indicator).resume(ba, null);
}
/**
 * Returns as soon as the request is posted. The tracking-code reply is handled inside the
 * resumable sub.
 */
public void  _contracttrackingcodechange_tc(String _newtrackingcode) throws Exception{
new ResumableSub_ContractTrackingCodeChange_TC(this,_newtrackingcode).resume(ba, null);
}
/**
 * Returns as soon as the request is posted. The amount is sent as text exactly as passed in.
 */
public void  _deductcardloadprofile_dc(String _requestamount) throws Exception{
new ResumableSub_DeductCardLoadProfile_DC(this,_requestamount).resume(ba, null);
}
public void  _employercodechange_ec(String _neworcl) throws Exception{
new ResumableSub_EmployerCodeChange_EC(this,_neworcl).resume(ba, null);
}
/**
 * Resumable sub for one pending-date change. State 0 builds and posts the request and suspends, 7
 * takes the finished job, 1 branches on success, 3 parses the reply, 5 logs the failure, 6
 * releases the job and -1 ends.
 */
public static class ResumableSub_ContractPendingDateChange_FD extends BA.ResumableSub {
public ResumableSub_ContractPendingDateChange_FD(b4ja.example.mdnupayfunctions parent,String _newsubmitdate) {
this.parent = parent;
this._newsubmitdate = _newsubmitdate;
}
b4ja.example.mdnupayfunctions parent;
String _newsubmitdate;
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
_url = parent._aedomaintainwebservices;
// Every value goes through the "xml" formatter, so characters such as < and & in a credential or
// date are escaped and cannot break the envelope. _transactionid is an int and is written as its
// decimal text.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractPendingDateChange_FD xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      "
+"<NewSubmitDate>"+parent.__c.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractPendingDateChange_FD>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
// The job name is left empty. WaitFor matches the jobdone event by this job object as sender, so
// the name plays no part in resuming.
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// Headers are set after _poststring because that call creates the request that _getrequest
// returns. Set them after it, not before.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAPAction is the quoted operation URI: the body element's namespace followed by
// /ContractPendingDateChange_FD. Keep it in step with the element name if either changes.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractPendingDateChange_FD\"");
// Wait for the HTTP job to finish
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
// Returning here suspends the sub. resume runs again with the finished job in result[0] and picks
// up at state 7.
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the job delivered with jobdone. It replaces _j before the success check.
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Only a successful job is parsed. On failure, state 5 logs the error message. Both paths end in
// state 6, so the job is released once either way.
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
// The reply is walked by exact keys: soap:Envelope, soap:Body, then the operation's Response and
// Result elements. A reply that uses another prefix or element name will not match these lookups.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ContractPendingDateChange_FDResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ContractPendingDateChange_FDResult")))));
if (true) break;

case 6:
// State 6 is reached from both the success and the failure branch. Setting -1 before the break
// makes the next loop pass return and end the sub.
this.state = -1;
_j._release();
if (true) break;

case 5:
this.state = 6;
// On failure only the job's error message is logged, and no reply is parsed.
parent.__c.LogImpl("3355336227",_j._errormessage,0);
 if (true) break;

            }
        }
        
    }
}
/**
 * Same state layout as the pending-date sub, but it posts contractTrackingChange to
 * _nadowebservices with the card acceptor and tracking indicator passed in.
 */
public static class ResumableSub_contractTrackingChange extends BA.ResumableSub {
public ResumableSub_contractTrackingChange(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _tracking_indicator) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._tracking_indicator = _tracking_indicator;
}
b4ja.example.mdnupayfunctions parent;
String _card_acceptor;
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
// This service takes _user_id and the String _transaction_id, not _username and the int
// _transactionid. Set the matching fields before calling.
_url = parent._nadowebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractTrackingChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      "
+"<card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <tracking_indicator>"+parent.__c.SmartStringFormatter("xml",(Object)(_tracking_indicator))+"</tracking_indicator>\n"+"    </contractTrackingChange>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction here is the body namespace plus the operation name, with no .asmx path.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractTrackingChange\"");
// Wait for the HTTP job to finish
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("contractTrackingChangeResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("contractTrackingChangeResult")))));
if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353173535",_j._errormessage,0);
 if (true) break;

            }
        }
        
    }
}
/**
 * Same state layout as the pending-date sub, posting to the same _aedomaintainwebservices endpoint
 * with the same credential fields.
 */
public static class ResumableSub_ContractTrackingCodeChange_TC extends BA.ResumableSub {
public ResumableSub_ContractTrackingCodeChange_TC(b4ja.example.mdnupayfunctions parent,String _newtrackingcode) {
this.parent = parent;
this._newtrackingcode = _newtrackingcode;
}
b4ja.example.mdnupayfunctions parent;
String _newtrackingcode;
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
// Only the NewTrackingCode element and the operation name differ from the pending-date request.
// The operation name appears in the element, the SOAPAction and the reply keys.
_url = parent._aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractTrackingCodeChange_TC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      "
+"<NewTrackingCode>"+parent.__c.SmartStringFormatter("xml",(Object)(_newtrackingcode))+"</NewTrackingCode>\n"+"    </ContractTrackingCodeChange_TC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractTrackingCodeChange_TC\"");
// Wait for the HTTP job to finish
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ContractTrackingCodeChange_TCResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ContractTrackingCodeChange_TCResult")))));
if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3355401763",_j._errormessage,0);
 if (true) break;

            }
        }
        
    }
}
/**
 * Same state layout as the other subs, posting DeductCardLoadProfile_DC to _nucardwebservices.
 */
public static class ResumableSub_DeductCardLoadProfile_DC extends BA.ResumableSub {
public ResumableSub_DeductCardLoadProfile_DC(b4ja.example.mdnupayfunctions parent,String _requestamount) {
this.parent = parent;
this._requestamount = _requestamount;
}
b4ja.example.mdnupayfunctions parent;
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
// The card service reads _userid, _terminalid, _profilenumber and _vouchernumber from the
// instance. Only the amount is passed in per call.
_url = parent._nucardwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <DeductCardLoadProfile_DC xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      "
+"<profileNumber>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumber>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+"      <requestAmount>"+parent.__c.SmartStringFormatter("xml",(Object)(_requestamount))+"</requestAmount>\n"+"    </DeductCardLoadProfile_DC>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/DeductCardLoadProfile_DC\"");
// Wait for the HTTP job to finish
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("DeductCardLoadProfile_DCResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("DeductCardLoadProfile_DCResult")))));
if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3356646947",_j._errormessage,0);
 if (true) break;

            }
        }
        
    }
}
// SOAP request methods for the Nupay web services and a helper that reads a list from a map.
// Returns the value stored under the given key as a list: a list value is wrapped as is,
// a single value becomes a one-element list and a missing key gives an empty list.
    public anywheresoftware.b4a.objects.collections.List  _getelements(Map _xmlmap,String _topnode) throws Exception{
Object _aobject = null;
Object _bobject = null;
anywheresoftware.b4a.objects.collections.List _returnlist = null;
_returnlist = new anywheresoftware.b4a.objects.collections.List();
// A key that is present but holds null still takes the single-value branch and gives a one-element
// list holding null.
if (_xmlmap.ContainsKey((Object)(_topnode))) { 
_aobject = _xmlmap.Get((Object)(_topnode));
if (_aobject instanceof java.util.List) { 
// A list value goes back wrapped, not added to _returnlist.
if (true) return (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_aobject));
 }else {
_returnlist.Initialize();
_returnlist.Add(_aobject);
if (true) return _returnlist;
 };
 }else {
_returnlist.Initialize();
if (true) return _returnlist;
 };
return null;
}
public void  _getnotification(String _transactionid) throws Exception{
// Starts the resumable sub and returns once it first waits, so the caller gets no result from the
// response.
new ResumableSub_getNotification(this,_transactionid).resume(ba, null);
 }
public void  _frequencychange_fc(String _submitdate,String _newfrequency) throws Exception{
// Returns as soon as the request is posted. The response is handled later inside the resumable
// sub.
new ResumableSub_FrequencyChange_FC(this,_submitdate,_newfrequency).resume(ba, null);
}
/**
 * Posts a FrequencyChange_FC SOAP request to _aedomaintainwebservices and digs the result out of
 * the response envelope. States: 0 builds and sends, 7 resumes after JobDone, 1 branches on
 * success, 3 parses, 5 logs, 6 releases, -1 ends.
 */
public static class ResumableSub_FrequencyChange_FC extends BA.ResumableSub {
public ResumableSub_FrequencyChange_FC(b4ja.example.mdnupayfunctions parent,String _submitdate,String _newfrequency) {
this.parent = parent;
this._submitdate = _submitdate;
this._newfrequency = _newfrequency;
}
b4ja.example.mdnupayfunctions parent;
String _submitdate;
String _newfrequency;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
innerrun:
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_url = parent._aedomaintainwebservices;
// Every value passes through the xml formatter, so characters such as & or < in the credentials or
// arguments are escaped and cannot break the envelope.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <FrequencyChange_FC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      <SubmitDate>"+parent.__c.SmartStringFormatter("xml",(Object)(_submitdate))+"</SubmitDate>\n"+"      <NewFrequency>"+parent.__c.SmartStringFormatter("xml",(Object)(_newfrequency))+"</NewFrequency>\n"+"    </FrequencyChange_FC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// The request object exists only after _poststring, so the content type and SOAPAction must be set
// after it and before WaitFor gives up control.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 requires the SOAPAction value in double quotes. It must match the operation named in
// the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/FrequencyChange_FC\"");
// The sub pauses here until the job raises JobDone. State 7 is set next, so the resume continues
// by reading the finished job.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the job that raised JobDone.
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Only a successful job is parsed. Any failure is logged and still goes to state 6.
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
_root = _x2m._parse(_j._getstring /*String*/ ());
_envelope = new Map();
// Each step assumes the previous level holds a map under that key. A response without the expected
// element will not yield the inner maps.
_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("FrequencyChange_FCResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("FrequencyChange_FCResult")))));
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3355532836",_j._errormessage /*String*/ ,0);
if (true) break;

case 6:
this.state = -1;
;
// State 6 is reached from both the success and the failure branch, so the job is released exactly
// once either way.
_j._release();
if (true) break;

default:
break;
}
}
};
}
/**
 * Same flow as FrequencyChange_FC, but it sends NewEmployerCode to the EmployerCodeChange_EC
 * operation.
 */
public static class ResumableSub_EmployerCodeChange_EC extends BA.ResumableSub {
public ResumableSub_EmployerCodeChange_EC(b4ja.example.mdnupayfunctions parent,String _newemployercode) {
this.parent = parent;
this._newemployercode = _newemployercode;
}
b4ja.example.mdnupayfunctions parent;
String _newemployercode;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
innerrun:
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_url = parent._aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <EmployerCodeChange_EC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      <NewEmployerCode>"+parent.__c.SmartStringFormatter("xml",(Object)(_newemployercode))+"</NewEmployerCode>\n"+"    </EmployerCodeChange_EC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/EmployerCodeChange_EC\"");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring /*String*/ ());
_envelope = new Map();
_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("EmployerCodeChange_ECResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("EmployerCodeChange_ECResult")))));
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3355467299",_j._errormessage /*String*/ ,0);
if (true) break;

case 6:
this.state = -1;
;
_j._release();
if (true) break;

default:
break;
}
}
};
}
/**
 * Returns as soon as the request is posted. The response is handled later inside the resumable
 * sub.
 */
public void  _getabbrnamereport(String _card_acceptor) throws Exception{
new ResumableSub_getAbbrNameReport(this,_card_acceptor).resume(ba, null);
}
/**
 * Same flow as FrequencyChange_FC, but it posts to _nadowebservices with a different namespace. It
 * authenticates with _user_id instead of LendorID and Username.
 */
public static class ResumableSub_getAbbrNameReport extends BA.ResumableSub {
public ResumableSub_getAbbrNameReport(b4ja.example.mdnupayfunctions parent,String _card_acceptor) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
}
b4ja.example.mdnupayfunctions parent;
String _card_acceptor;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
innerrun:
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_url = parent._nadowebservices;
// The namespace here must match the one in the SOAPAction header.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <getAbbrNameReport xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"    </getAbbrNameReport> \n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/getAbbrNameReport\"");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring /*String*/ ());
_envelope = new Map();
_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("getAbbrNameReportResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("getAbbrNameReportResult")))));
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353239069",_j._errormessage /*String*/ ,0);
if (true) break;

case 6:
this.state = -1;
;
_j._release();
if (true) break;

default:
break;
}
}
};
}
/**
 * Returns as soon as the request is posted. The response is handled later inside the resumable
 * sub.
 */
public void  _getbankreferencenumber() throws Exception{
new ResumableSub_getBankReferenceNumber(this).resume(ba, null);
}
/**
 * Same flow as FrequencyChange_FC, but it posts to _aedoreports over an http namespace. It
 * identifies the caller by _merchant_number and _usertype.
 */
public static class ResumableSub_getBankReferenceNumber extends BA.ResumableSub {
public ResumableSub_getBankReferenceNumber(b4ja.example.mdnupayfunctions parent) {
this.parent = parent;
}
b4ja.example.mdnupayfunctions parent;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
innerrun:
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_url = parent._aedoreports;
// The namespace here must match the one in the SOAPAction header.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <getBankReferenceNumber xmlns=\"http://www.nupay.co.za/\">\n"+"      <merchant_number>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._merchant_number))+"</merchant_number>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <usertype>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._usertype))+"</usertype>\n"+"    </getBankReferenceNumber>\n"+"\t </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://www.nupay.co.za/getBankReferenceNumber\"");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring /*String*/ ());
_envelope = new Map();
_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("getBankReferenceNumberResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("getBankReferenceNumberResult")))));
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3351993888",_j._errormessage /*String*/ ,0);
if (true) break;

case 6:
this.state = -1;
;
_j._release();
if (true) break;

default:
break;
}
}
};
}
/**
 * Holds the request values that each call reads when it builds its envelope, so they must be set
 * before the call starts. Any field left unset is sent as an empty element.
 */
// Posts a getNotification SOAP request and unwraps the response maps.
public static class ResumableSub_getNotification extends BA.ResumableSub {
/**
 * The reason code is passed in per call, while every other request value comes from the parent's
 * fields.
 */
public ResumableSub_getNotification(mdnupayfunctions parent,String _reason_code) {
this.parent = parent;
this._reason_code = _reason_code;
}
mdnupayfunctions parent;
String _reason_code;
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
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each pass runs one state and sets the next one. A break re-enters the switch at the new
    // state, and a return suspends the sub until it is resumed.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Notifications are posted to the web services address, while the report calls all use the reports
// address.
_url = parent._nadowebservices;
// The xml formatter escapes each value, so characters such as & or < in the password or dates
// cannot break the envelope's structure.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <getNotification xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+"      <username>"+Common.SmartStringFormatter("xml",parent._username)+"</username>\n"+"      <password>"+Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <date_from>"+Common.SmartStringFormatter("xml",parent._date_from)+"</date_from>\n"+"      <date_to>"+Common.SmartStringFormatter("xml",parent._date_to)+"</date_to>\n"+"      <reason_code>"+Common.SmartStringFormatter("xml",_reason_code)+"</reason_code>\n"+"      <token_id>"+Common.SmartStringFormatter("xml",parent._token_id)+"</token_id>\n"+"      <block_id>"+Common.SmartStringFormatter("xml",parent._block_id)+"</block_id>\n"+"    </getNotification>\n"+"   </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// The content type and header must be set after _poststring, because that call builds the request
// these lines change.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction value is quoted and must be the body element's namespace plus the operation name.
// This operation uses a different namespace from the report calls.
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/getNotification\""));
// Registers this sub to be resumed by the job's jobdone event. State 7 is stored before returning,
// so the resumed call continues with the result rather than sending again.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
// The finished job arrives as the first element of the event result.
_j = (httpjob) result[0];
if (true) break;

// Both branches move on to state 6, so the job is released whether or not the request succeeded.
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
// The response is parsed only on success. The lookups below use the literal prefixed element
// names, so each level depends on the one before it being present under that exact key.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_root.Get("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_envelope.Get("soap:Body")));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_body.Get("getNotificationResponse")));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
// The innermost map is the operation's Result element, one level below the Response element.
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responce.Get("getNotificationResult")));
 if (true) break;

case 5:
this.state = 6;
// A failure is only logged. Nothing is returned to the caller and no retry is made.
Common.LogImpl("3353304610",_j._errormessage,0);
 if (true) break;

// This is the single exit for both paths. State -1 makes any later resume return at once.
case 6:
this.state = -1;
// The job is released here, after any parsing has finished reading its response string.
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Starts the sub at state 0 and returns at its first wait, so this method ends before the response
 * arrives.
 */
public void  _getreport() throws Exception{
ResumableSub_getReport rsub = new ResumableSub_getReport(this);
rsub.resume(ba, null);
}
// Posts a getReport SOAP request and unwraps the response maps.
public static class ResumableSub_getReport extends BA.ResumableSub {
public ResumableSub_getReport(mdnupayfunctions parent) {
this.parent = parent;
}
mdnupayfunctions parent;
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
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_url = parent._aedoreports;
// Unlike getNotification, this body sends usertype and report_type and has no username or reason
// code.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <getReport xmlns=\"http://www.nupay.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+"      <password>"+Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <usertype>"+Common.SmartStringFormatter("xml",parent._usertype)+"</usertype>\n"+"      <report_type>"+Common.SmartStringFormatter("xml",parent._report_type)+"</report_type>\n"+"      <date_from>"+Common.SmartStringFormatter("xml",parent._date_from)+"</date_from>\n"+"      <date_to>"+Common.SmartStringFormatter("xml",parent._date_to)+"</date_to>\n"+"      <token_id>"+Common.SmartStringFormatter("xml",parent._token_id)+"</token_id>\n"+"      <block_id>"+Common.SmartStringFormatter("xml",parent._block_id)+"</block_id>\n"+"    </getReport>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The header action must match the getReport element and its namespace in the body above.
_j._getrequest().SetHeader("SOAPAction",("\"http://www.nupay.co.za/getReport\""));
Common.WaitFor("jobdone", ba, this, _j);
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
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_root.Get("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_envelope.Get("soap:Body")));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The response and result keys carry the operation name, so each report call looks up its own
// pair.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_body.Get("getReportResponse")));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responce.Get("getReportResult")));
 if (true) break;

case 5:
this.state = 6;
// A failed report call is only logged, the same as the notification call.
Common.LogImpl("3352059429",_j._errormessage,0);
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
 * Starts the sub and returns at its first wait, so the response is handled later.
 */
public void  _getreportall() throws Exception{
ResumableSub_getReportALL rsub = new ResumableSub_getReportALL(this);
rsub.resume(ba, null);
}
// Posts a getReportALL SOAP request and unwraps the response maps.
public static class ResumableSub_getReportALL extends BA.ResumableSub {
public ResumableSub_getReportALL(mdnupayfunctions parent) {
this.parent = parent;
}
mdnupayfunctions parent;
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
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_url = parent._aedoreports;
// This body sends the same fields as getReport, under the getReportALL element.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <getReportALL xmlns=\"http://www.nupay.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+"      <password>"+Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <usertype>"+Common.SmartStringFormatter("xml",parent._usertype)+"</usertype>\n"+"      <report_type>"+Common.SmartStringFormatter("xml",parent._report_type)+"</report_type>\n"+"      <date_from>"+Common.SmartStringFormatter("xml",parent._date_from)+"</date_from>\n"+"      <date_to>"+Common.SmartStringFormatter("xml",parent._date_to)+"</date_to>\n"+"      <token_id>"+Common.SmartStringFormatter("xml",parent._token_id)+"</token_id>\n"+"      <block_id>"+Common.SmartStringFormatter("xml",parent._block_id)+"</block_id>\n"+"    </getReportALL>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The header action must match the getReportALL element in the body.
_j._getrequest().SetHeader("SOAPAction",("\"http://www.nupay.co.za/getReportALL\""));
Common.WaitFor("jobdone", ba, this, _j);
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
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_root.Get("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_envelope.Get("soap:Body")));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The keys must match the getReportALL operation name exactly, including case.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_body.Get("getReportALLResponse")));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responce.Get("getReportALLResult")));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3352124965",_j._errormessage,0);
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
 * Starts the sub and returns at its first wait, before the response is handled.
 */
public void  _getreportedo() throws Exception{
ResumableSub_getReportEDO rsub = new ResumableSub_getReportEDO(this);
rsub.resume(ba, null);
}
// Posts a getReportEDO SOAP request and unwraps the response maps.
public static class ResumableSub_getReportEDO extends BA.ResumableSub {
public ResumableSub_getReportEDO(mdnupayfunctions parent) {
this.parent = parent;
}
mdnupayfunctions parent;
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
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_url = parent._aedoreports;
// This body sends the same fields as getReport, under the getReportEDO element.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <getReportEDO xmlns=\"http://www.nupay.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+"      <password>"+Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <usertype>"+Common.SmartStringFormatter("xml",parent._usertype)+"</usertype>\n"+"      <report_type>"+Common.SmartStringFormatter("xml",parent._report_type)+"</report_type>\n"+"      <date_from>"+Common.SmartStringFormatter("xml",parent._date_from)+"</date_from>\n"+"      <date_to>"+Common.SmartStringFormatter("xml",parent._date_to)+"</date_to>\n"+"      <token_id>"+Common.SmartStringFormatter("xml",parent._token_id)+"</token_id>\n"+"      <block_id>"+Common.SmartStringFormatter("xml",parent._block_id)+"</block_id>\n"+"    </getReportEDO>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The header action must match the getReportEDO element in the body.
_j._getrequest().SetHeader("SOAPAction",("\"http://www.nupay.co.za/getReportEDO\""));
Common.WaitFor("jobdone", ba, this, _j);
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
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_root.Get("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_envelope.Get("soap:Body")));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The keys must match the getReportEDO operation name exactly.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_body.Get("getReportEDOResponse")));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responce.Get("getReportEDOResult")));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3352190501",_j._errormessage,0);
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
 * Starts the sub and returns at its first wait, before the response is handled.
 */
public void  _getreportfull() throws Exception{
ResumableSub_getReportFull rsub = new ResumableSub_getReportFull(this);
rsub.resume(ba, null);
}
/**
 * Holds the endpoints, credentials and report parameters shared by several SOAP report calls. Each
 * call starts its own resumable sub, which reads these fields when it builds its envelope.
 */
    /**
     * State machine for getReportFull. State 0 builds and posts the request, 7 resumes with the
     * finished job, 1 branches on success, 3 parses, 5 logs a failure, 6 releases the job and -1
     * ends.
     */
    public static class ResumableSub_getReportFull extends BA.ResumableSub {
        public ResumableSub_getReportFull(b4ja.example.mdnupayfunctions parent) {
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
		public void resume(BA ba, Object[] result) throws Exception{
    
            while (true) {
                switch (state) {
                    case -1:
                return;

                    case 0:
                // Each case stores its successor state before doing its work, so a break from the
                // switch continues the loop at that state.
                this.state = 1;
_url = parent._aedoreports;
_xml = "";
// Every value goes through the "xml" formatter, so characters such as < and & are escaped and
// cannot break the envelope. The element names and the namespace must match the service operation
// exactly.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <getReportFull xmlns=\"http://www.nupay.co.za/\">\n"+"      <merchant_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._merchant_number))+"</merchant_number>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <usertype>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._usertype))+"</usertype>\n"+"      <report_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._report_type))+"</report_type>\n"+"      <date_from>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._date_from))+"</date_from>\n"+"      <date_to>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._date_to))+"</date_to>\n"+"      <token_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._token_id))+"</token_id>\n"+"      <block_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._block_id))+"</block_id>\n"+"    </getReportFull>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// The content type and headers are set after _poststring, because that call prepares the request
// object that _getrequest returns.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction is the namespace followed by the operation name, wrapped in literal double
// quotes. It must stay in step with the getReportFull element in the body.
_j._getrequest().SetHeader("SOAPAction","\"http://www.nupay.co.za/getReportFull\"");
// The sub leaves resume here and the caller regains control. Parent fields were already copied
// into the envelope, so changing them now does not alter this request.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed here once jobdone fires
this.state = 1;
// The job passed with the jobdone event arrives as result[0] and replaces _j.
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// The parsed response is walked one level at a time: soap:Envelope, soap:Body,
// getReportFullResponse, then getReportFullResult. The last two keys are the operation name plus
// Response and Result, so renaming the operation means changing both keys.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("getReportFullResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("getReportFullResult")))));
if (true) break;

case 5:
this.state = 6;
// Only the job's error message is logged. The caller receives nothing on failure.
anywheresoftware.b4a.keywords.Common.LogImpl("3352256038",_j._errormessage,0);
if (true) break;

case 6:
// From -1 onward, any further resume call returns at once.
this.state = -1;
;
// Both the success and failure branches end in state 6, so the job is released once per request
// whichever way it went.
_j._release();
if (true) break;
    
            }
        }
    }
}
/**
 * Same flow as getReportFull, but it posts to _nadowebservices and sends _username and the given
 * service type in place of _usertype.
 */
public static class ResumableSub_getReportnado extends BA.ResumableSub {
public ResumableSub_getReportnado(b4ja.example.mdnupayfunctions parent,String _service_type) {
this.parent = parent;
this._service_type = _service_type;
}
b4ja.example.mdnupayfunctions parent;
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
_url = parent._nadowebservices;
_xml = "";
// This service uses an https namespace and the operation getReport. The body element here and the
// SOAPAction header must name the same operation.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <getReport xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <merchant_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._merchant_number))+"</merchant_number>\n"+"      <username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._username))+"</username>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <service_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_service_type))+"</service_type>\n"+"      <report_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._report_type))+"</report_type>\n"+"      <date_from>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._date_from))+"</date_from>\n"+"      <date_to>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._date_to))+"</date_to>\n"+"      <token_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._token_id))+"</token_id>\n"+"      <block_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._block_id))+"</block_id>\n"+"    </getReport>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/getReport\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed here once jobdone fires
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Response keys follow this operation's name, getReportResponse and then getReportResult.
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("getReportResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("getReportResult")))));
if (true) break;

case 5:
this.state = 6;
// Failure handling is the same as in the other calls: log the error message, then release the job.
anywheresoftware.b4a.keywords.Common.LogImpl("3353370147",_j._errormessage,0);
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
 * Returns once the request has been posted and the sub is waiting. The parsed maps stay inside the
 * sub and are not handed back.
 */
public void  _getreportnado(String _service_type) throws Exception{
new ResumableSub_getReportnado(this,_service_type).resume(ba, null);
}
/**
 * Same flow and endpoint as getReportFull, with getReportSPF as the operation name throughout.
 */
public static class ResumableSub_getReportSPF extends BA.ResumableSub {
public ResumableSub_getReportSPF(b4ja.example.mdnupayfunctions parent) {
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
		public void resume(BA ba, Object[] result) throws Exception{
    
            while (true) {
                switch (state) {
                    case -1:
                return;

                    case 0:
                this.state = 1;
_url = parent._aedoreports;
_xml = "";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <getReportSPF xmlns=\"http://www.nupay.co.za/\">\n"+"      <merchant_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._merchant_number))+"</merchant_number>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <usertype>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._usertype))+"</usertype>\n"+"      <report_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._report_type))+"</report_type>\n"+"      <date_from>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._date_from))+"</date_from>\n"+"      <date_to>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._date_to))+"</date_to>\n"+"      <token_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._token_id))+"</token_id>\n"+"      <block_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._block_id))+"</block_id>\n"+"    </getReportSPF>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://www.nupay.co.za/getReportSPF\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed here once jobdone fires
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Keys getReportSPFResponse and getReportSPFResult must track the operation name.
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("getReportSPFResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("getReportSPFResult")))));
if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3352321573",_j._errormessage,0);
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
 * Returns after posting. The response is handled later, when jobdone arrives.
 */
public void  _getreportspf() throws Exception{
new ResumableSub_getReportSPF(this).resume(ba, null);
}
/**
 * Same flow as getReportnado, posting to _nadowebservices with username and service type, but
 * calling getTPFReport.
 */
public static class ResumableSub_getTPFReport extends BA.ResumableSub {
public ResumableSub_getTPFReport(b4ja.example.mdnupayfunctions parent,String _service_type) {
this.parent = parent;
this._service_type = _service_type;
}
b4ja.example.mdnupayfunctions parent;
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
_url = parent._nadowebservices;
_xml = "";
// The element name getTPFReport must match the SOAPAction header and the response keys below.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <getTPFReport xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <merchant_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._merchant_number))+"</merchant_number>\n"+"      <username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._username))+"</username>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <service_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_service_type))+"</service_type>\n"+"      <report_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._report_type))+"</report_type>\n"+"      <date_from>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._date_from))+"</date_from>\n"+"      <date_to>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._date_to))+"</date_to>\n"+"      <token_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._token_id))+"</token_id>\n"+"      <block_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._block_id))+"</block_id>\n"+"    </getTPFReport>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/getTPFReport\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed here once jobdone fires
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Keys getTPFReportResponse and getTPFReportResult follow the operation name.
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("getTPFReportResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("getTPFReportResult")))));
if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3353435683",_j._errormessage,0);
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
 * Returns after posting. The caller does not wait for the report.
 */
public void  _gettpfreport(String _service_type) throws Exception{
new ResumableSub_getTPFReport(this,_service_type).resume(ba, null);
}
public void  _idnumberchange_zc(String _service_type) throws Exception{
new ResumableSub_IdNumberChange_ZC(this,_service_type).resume(ba, null);
}
/**
 * This class wraps SOAP calls to three endpoints. The URLs and credentials come from the public
 * fields, which must be set before any call, because every request reads them when it is built.
 */
/**
 * This is the resumable form of IdNumberChange_ZC. Each instance carries one request from send to
 * release.
 */
public static class ResumableSub_IdNumberChange_ZC extends BA.ResumableSub {
    public ResumableSub_IdNumberChange_ZC(b4ja.example.mdnupayfunctions parent,String _newidnumber) {
this.parent = parent;
this._newidnumber = _newidnumber;
    }
    b4ja.example.mdnupayfunctions parent;
    String _newidnumber;
    String _url = "";
    String _xml = "";
    b4j.example.httpjob _j = null;
    b4ja.example.xml2map _x2m = null;
    anywheresoftware.b4a.objects.collections.Map _root = null;
    anywheresoftware.b4a.objects.collections.Map _envelope = null;
    anywheresoftware.b4a.objects.collections.Map _body = null;
    anywheresoftware.b4a.objects.collections.Map _responce = null;
    anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

    // State 0 sends the SOAP request, 7 resumes after JobDone, 1 branches on success, 6 releases the job.
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
// State -1 marks the sub as finished. Any later resume returns at once.
return ;

                case 0:
this.state = 1;
_url = "";
_xml = "";
// IdNumberChange_ZC posts to _aedomaintainwebservices. instalmentActivate uses _mpswebservices,
// and amount change and cancellation use _nadowebservices.
_url = parent._aedomaintainwebservices;
// The xml formatter escapes each value so characters such as < or & in credentials or IDs can't
// break the envelope. Values must be inserted only through it.
_xml = _xml+"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <IdNumberChange_ZC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"     <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"       <NewIDNumber>";
// This continues the envelope begun above. It closes NewIDNumber, the operation element, Body and
// Envelope, in that order.
_xml = _xml+parent.__c.SmartStringFormatter("xml",(Object)(_newidnumber))+"</NewIDNumber>\n"+"    </IdNumberChange_ZC>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
// The job gets an empty name. The wait is matched on the job object itself, so several calls can
// be in flight at once.
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// Content type and header are set after PostString but before WaitFor. The request is not yet
// sent, so these settings still apply.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction value is quoted and ends with the operation named in the body. The service routes
// on it, so renaming the body element means changing this header too.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/IdNumberChange_ZC\"");
// WaitFor registers this object to be resumed when the job raises jobdone. The return below hands
// control back to the caller, so the state has to be 7 by then for the next resume to read the
// result.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
// The finished job comes back as the first event argument. Later states read _j from here, not
// from the object created in state 0.
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// _success is false for transport or HTTP errors. In that case nothing is parsed and only the
// error message is logged.
if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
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
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_body = new anywheresoftware.b4a.objects.collections.Map();
_responce = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
// Each level is cast to a map. If the parser stored an element as text instead of a nested map,
// the cast throws a ClassCastException and state 6 is never reached.
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("IdNumberChange_ZCResponse")))));
// The parsed result ends in _embeddedxml. Nothing is returned to the caller, because the starting
// methods are void.
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("IdNumberChange_ZCResult")))));
 if (true) break;

case 5:
this.state = 6;
// On failure the job's error text is logged, and the sub then still goes to state 6 to release the
// job.
parent.__c.LogImpl("3355598371",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Both the success branch (3) and the failure branch (5) end here, so each request's job is
// released exactly once.
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * This must run before any call, because the resumable subs pass this object's ba to the HTTP job
 * and the parser.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * This starts the resumable sub and returns at its first wait, before the service has answered.
 * The response is handled later, on the event.
 */
public void  _instalmentactivate(String _card_acceptor,String _access_lvl,String _instalment,String _new_action_date) throws Exception{
new ResumableSub_instalmentActivate(this,_card_acceptor,_access_lvl,_instalment,_new_action_date).resume(ba, null);
}
/**
 * This is the same flow as IdNumberChange_ZC, but against the activation endpoint. The card
 * acceptor, access level, instalment and new action date come from the caller.
 */
public static class ResumableSub_instalmentActivate extends BA.ResumableSub {
    public ResumableSub_instalmentActivate(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _access_lvl,String _instalment,String _new_action_date) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._access_lvl = _access_lvl;
this._instalment = _instalment;
this._new_action_date = _new_action_date;
    }
    b4ja.example.mdnupayfunctions parent;
    String _card_acceptor;
    String _access_lvl;
    String _instalment;
    String _new_action_date;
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
return ;

                case 0:
this.state = 1;
_url = "";
_xml = "";
// Activation posts to _mpswebservices. The two instalment calls below use _nadowebservices
// instead.
_url = parent._mpswebservices;
// This request sends user_id and the string transaction ID, not Username and the integer ID used
// by IdNumberChange_ZC.
_xml = _xml+"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentActivate xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <access_lvl>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_access_lvl))+"</access_lvl>\n"+"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+"      <new_action_date>";
_xml = _xml+parent.__c.SmartStringFormatter("xml",(Object)(_new_action_date))+"</new_action_date>\n"+"    </instalmentActivate>\n"+"   </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentActivate\"");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
// The job here replaces the one from state 0. It is the same object, returned through the event.
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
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
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_body = new anywheresoftware.b4a.objects.collections.Map();
_responce = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentActivateResponse")))));
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentActivateResult")))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3354615329",_j._errormessage,0);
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
 * This sends a new amount for one instalment. It returns before the response arrives.
 */
public void  _instalmentamountchange(String _card_acceptor,String _instalment,String _new_amount) throws Exception{
new ResumableSub_instalmentAmountChange(this,_card_acceptor,_instalment,_new_amount).resume(ba, null);
}
public static class ResumableSub_instalmentAmountChange extends BA.ResumableSub {
    public ResumableSub_instalmentAmountChange(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _instalment,String _new_amount) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._instalment = _instalment;
this._new_amount = _new_amount;
    }
    b4ja.example.mdnupayfunctions parent;
    String _card_acceptor;
    String _instalment;
    String _new_amount;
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
return ;

                case 0:
this.state = 1;
_url = "";
_xml = "";
_url = parent._nadowebservices;
// The field order here differs from activation: user_id, password and transaction_id come before
// card_acceptor. The element names must match the operation's schema.
_xml = _xml+"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <instalmentAmountChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+"      <new_amount>";
_xml = _xml+parent.__c.SmartStringFormatter("xml",(Object)(_new_amount))+"</new_amount>\n"+"    </instalmentAmountChange>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentAmountChange\"");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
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
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_body = new anywheresoftware.b4a.objects.collections.Map();
_responce = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
// _getstring reads the response body as text. The parser expects a SOAP envelope at the root.
_root = _x2m._parse(_j._getstring());
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentAmountChangeResponse")))));
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentAmountChangeResult")))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353501216",_j._errormessage,0);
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
 * This cancels one instalment. It returns before the response arrives.
 */
public void  _instalmentcancellation(String _card_acceptor,String _instalment) throws Exception{
new ResumableSub_instalmentCancellation(this,_card_acceptor,_instalment).resume(ba, null);
}
public static class ResumableSub_instalmentCancellation extends BA.ResumableSub {
    public ResumableSub_instalmentCancellation(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _instalment) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._instalment = _instalment;
    }
    b4ja.example.mdnupayfunctions parent;
    String _card_acceptor;
    String _instalment;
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
return ;

                case 0:
this.state = 1;
_url = "";
_xml = "";
_url = parent._nadowebservices;
// Cancellation has no trailing value, so the whole envelope is built in one expression.
_xml = _xml+"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentCancellation xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+"    </instalmentCancellation>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentCancellation\"");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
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
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_body = new anywheresoftware.b4a.objects.collections.Map();
_responce = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentCancellationResponse")))));
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentCancellationResult")))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353566751",_j._errormessage,0);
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
 * This starts the sub with only the instalment and returns at its first wait.
 */
public void  _instalmentcancellation_ic(String _instalment) throws Exception{
new ResumableSub_InstalmentCancellation_IC(this,_instalment).resume(ba, null);
}
// SOAP calls to the Nupay web services for instalment cancellation, date changes and maintenance.
	/**
	 * This class cancels an instalment through the aedo maintain service, one resumable instance
	 * per call, so concurrent calls never share request or response state.
	 */
	public static class ResumableSub_InstalmentCancellation_IC extends BA.ResumableSub {
		public ResumableSub_InstalmentCancellation_IC(mdnupayfunctions parent,String _instalment) {
			this.parent = parent;
			this._instalment = _instalment;
		}
		mdnupayfunctions parent;
		String _instalment;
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
		public void resume(BA ba, Object[] result) throws Exception {

			// The state machine runs as follows: 0 builds and sends the request, 7 receives the
			// job, 1 branches on success, 3 parses, 5 logs and 6 releases the job; -1 ends the
			// sub.
			while (true) {
			switch (state) {
				case -1:
			return;

			case 0:
			this.state = 1;
		_url = parent._aedomaintainwebservices;
		// Every inserted value goes through the xml formatter so that characters such as & or < in
		// a credential or argument are escaped and cannot break the envelope.
		_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentCancellation_IC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+parent.__c.SmartStringFormatter("xml",parent._lendorid)+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",parent._lendortype)+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",parent._username)+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",parent._transactionid)+"</TransactionID>\n"+"    <Instalment>"+parent.__c.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"    </InstalmentCancellation_IC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
		_j = new httpjob();
		_j._initialize(ba,"",parent);
		_j._poststring(_url,_xml);
		// The header setters must run after _poststring, because that call creates the request
		// they configure; setting them earlier would fail or hit the wrong request.
		_j._getrequest().SetContentType("text/xml; charset=utf-8");
		// The SOAPAction value is the operation's namespace plus its name, wrapped in literal
		// double quotes; it must stay in step with the element name and xmlns in the body.
		_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentCancellation_IC\"");
		// Execution suspends here until the job raises jobdone; state 7 is set before returning so
		// that the next resume call picks up the finished job.
		parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
		this.state = 7;
		return;
		case 7:
		this.state = 1;
		// The completed job arrives as the first element of the result array when resume is called
		// again.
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
		// The reply is walked as nested maps, from envelope to body to operation response to
		// result; each key must match the operation name used in the request.
		_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
		_body = new Map();
		_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
		_responce = new Map();
		_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("InstalmentCancellation_ICResponse")))));
		_embeddedxml = new Map();
		_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("InstalmentCancellation_ICResult")))));
		 if (true) break;

case 5:
		this.state = 6;
		// On failure only the error message is logged, and nothing is parsed or returned.
		parent.__c.LogImpl("3355663907",_j._errormessage,0);
		 if (true) break;

case 6:
		this.state = -1;
		// State 6 is reached from both the success and the failure branch, so the job is always
		// released exactly once before the sub ends.
		_j._release();
		if (true) break;
			}
		}
	}
}

	/**
	 * This method returns as soon as the request is queued, and the reply is handled later inside
	 * the resumable instance; callers get no result back.
	 */
	public void _instalmentdatechange(String _card_acceptor,String _instalment,String _new_submit_date) throws Exception {
		new ResumableSub_instalmentDateChange(this,_card_acceptor,_instalment,_new_submit_date).resume(ba, null);
	}

	/**
	 * This class changes the submit date of an instalment for a given card acceptor through the
	 * nado service.
	 */
	public static class ResumableSub_instalmentDateChange extends BA.ResumableSub {
		public ResumableSub_instalmentDateChange(mdnupayfunctions parent,String _card_acceptor,String _instalment,String _new_submit_date) {
			this.parent = parent;
			this._card_acceptor = _card_acceptor;
			this._instalment = _instalment;
			this._new_submit_date = _new_submit_date;
		}
		mdnupayfunctions parent;
		String _card_acceptor;
		String _instalment;
		String _new_submit_date;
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
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
			switch (state) {
				case -1:
			return;

			case 0:
			this.state = 1;
		// The date-change and maintenance operations post to the nado endpoint, while the _IC and
		// _DI operations post to the aedo maintain endpoint.
		_url = parent._nadowebservices;
		// This operation uses user_id and the string transaction_id rather than the lendor
		// credentials and the numeric transaction ID.
		_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentDateChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",parent._user_id)+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",parent._transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+"      <new_submit_date>"+parent.__c.SmartStringFormatter("xml",_new_submit_date)+"</new_submit_date>\n"+"    </instalmentDateChange>\n"+" </soap:Body>\n"+"</soap:Envelope>");
		_j = new httpjob();
		_j._initialize(ba,"",parent);
		_j._poststring(_url,_xml);
		_j._getrequest().SetContentType("text/xml; charset=utf-8");
		_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentDateChange\"");
		parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
		_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
		_body = new Map();
		_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
		_responce = new Map();
		_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("instalmentDateChangeResponse")))));
		_embeddedxml = new Map();
		_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("instalmentDateChangeResult")))));
		 if (true) break;

case 5:
		this.state = 6;
		parent.__c.LogImpl("3353632288",_j._errormessage,0);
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
	 * This method starts an instalment date change through the aedo maintain service and returns
	 * before the reply arrives.
	 */
	public void _instalmentdatechange_di(String _instalment,String _newinstalmentdate) throws Exception {
		new ResumableSub_InstalmentDateChange_DI(this,_instalment,_newinstalmentdate).resume(ba, null);
	}

	/**
	 * The _DI variant carries the lendor credentials and a new instalment date rather than a card
	 * acceptor.
	 */
	public static class ResumableSub_InstalmentDateChange_DI extends BA.ResumableSub {
		public ResumableSub_InstalmentDateChange_DI(mdnupayfunctions parent,String _instalment,String _newinstalmentdate) {
			this.parent = parent;
			this._instalment = _instalment;
			this._newinstalmentdate = _newinstalmentdate;
		}
		mdnupayfunctions parent;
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
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
			switch (state) {
				case -1:
			return;

			case 0:
			this.state = 1;
		_url = parent._aedomaintainwebservices;
		_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentDateChange_DI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+parent.__c.SmartStringFormatter("xml",parent._lendorid)+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",parent._lendortype)+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",parent._username)+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",parent._transactionid)+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"      <NewInstalmentDate>"+parent.__c.SmartStringFormatter("xml",_newinstalmentdate)+"</NewInstalmentDate>\n"+"    </InstalmentDateChange_DI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
		_j = new httpjob();
		_j._initialize(ba,"",parent);
		_j._poststring(_url,_xml);
		_j._getrequest().SetContentType("text/xml; charset=utf-8");
		_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentDateChange_DI\"");
		parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
		_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
		_body = new Map();
		_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
		_responce = new Map();
		_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("InstalmentDateChange_DIResponse")))));
		_embeddedxml = new Map();
		_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("InstalmentDateChange_DIResult")))));
		 if (true) break;

case 5:
		this.state = 6;
		parent.__c.LogImpl("3355729444",_j._errormessage,0);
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
	 * This method starts a maintenance call that can change both the submit date and the tracking
	 * indicator, and returns before the reply arrives.
	 */
	public void _instalmentmaintenance(String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) throws Exception {
		new ResumableSub_instalmentMaintenance(this,_card_acceptor,_instalment,_new_submit_date,_new_tracking_indicator).resume(ba, null);
	}

	/**
	 * The maintenance request differs from the date-change request only by the added
	 * new_tracking_indicator element and the operation name.
	 */
	public static class ResumableSub_instalmentMaintenance extends BA.ResumableSub {
		public ResumableSub_instalmentMaintenance(mdnupayfunctions parent,String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) {
			this.parent = parent;
			this._card_acceptor = _card_acceptor;
			this._instalment = _instalment;
			this._new_submit_date = _new_submit_date;
			this._new_tracking_indicator = _new_tracking_indicator;
		}
		mdnupayfunctions parent;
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
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
			switch (state) {
				case -1:
			return;

			case 0:
			this.state = 1;
		_url = parent._nadowebservices;
		_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <instalmentMaintenance xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",parent._user_id)+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",parent._transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+"      <new_submit_date>"+parent.__c.SmartStringFormatter("xml",_new_submit_date)+"</new_submit_date>\n"+"      <new_tracking_indicator>"+parent.__c.SmartStringFormatter("xml",_new_tracking_indicator)+"</new_tracking_indicator>\n"+"    </instalmentMaintenance>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
		_j = new httpjob();
		_j._initialize(ba,"",parent);
		_j._poststring(_url,_xml);
		_j._getrequest().SetContentType("text/xml; charset=utf-8");
		_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentMaintenance\"");
		parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
		_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
		_body = new Map();
		_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
		_responce = new Map();
		_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("instalmentMaintenanceResponse")))));
		_embeddedxml = new Map();
		_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("instalmentMaintenanceResult")))));
		 if (true) break;

case 5:
		this.state = 6;
		parent.__c.LogImpl("3353697825",_j._errormessage,0);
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
	 * This method starts the MI variant, which sends the card acceptor, instalment and tracking
	 * indicator, and returns before the reply arrives.
	 */
	public void _instalmentmaintenance_mi(String _card_acceptor,String _instalment,String _new_tracking_indicator) throws Exception {
		new ResumableSub_InstalmentMaintenance_MI(this,_card_acceptor,_instalment,_new_tracking_indicator).resume(ba, null);
	}
/*
 * SOAP instalment web-service calls: each builds an XML envelope from the stored
 * lendor credentials, posts it, waits for the reply and parses the result.
 * Resume states: 0 sends the request, 7 takes the finished job, 1 branches on
 * success, 3 parses the reply, 5 logs the error, 6 releases the job.
 */
    /**
     * State holder for InstalmentMaintenance_MI. Arguments and locals are fields so they survive
     * across the wait for the HTTP reply; this request also carries the new instalment date and
     * the new tracking code.
     */
    public static class ResumableSub_InstalmentMaintenance_MI extends BA.ResumableSub {
        public ResumableSub_InstalmentMaintenance_MI(b4ja.example.mdnupayfunctions parent,String _instalment,String _newinstalmentdate,String _newtrackingcode) {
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
        public void resume(BA ba, Object[] result) throws Exception{

            // States run one after another until a case returns, either to wait for the reply or
            // after finishing.
            while (true) {
                switch (state) {
                    case -1:
// State -1 marks a finished sub; any further resume returns at once.
return;

case 0:
this.state = 1;
_url = parent._aedomaintainwebservices;
// Every value passes through the xml formatter, so characters such as < or & in credentials or
// arguments are escaped instead of breaking the envelope. _transactionid is an int and goes out as
// decimal text, "0" if it was never set.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentMaintenance_MI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"     <NewInstalmentDate>"+parent.__c.SmartStringFormatter("xml",(Object)(_newinstalmentdate))+"</NewInstalmentDate>\n"+"      <NewTrackingCode>"+parent.__c.SmartStringFormatter("xml",(Object)(_newtrackingcode))+"</NewTrackingCode>\n"+"    </InstalmentMaintenance_MI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// Content type and SOAPAction are set on the request that _poststring prepared, so these lines
// must stay after it.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction value keeps its surrounding quotes, as SOAP 1.1 expects. Its last path segment
// names the same operation as the body element, and the two must be changed together.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentMaintenance_MI\"");
// The sender filter _j makes this resume only for its own job. Several calls running at once never
// take each other's replies, even though every job is created with an empty name.
parent.__c.WaitFor("jobdone", ba, this, _j);
// The next state is stored before returning, so the resume that jobdone triggers continues at 7
// and does not rebuild and resend the request.
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the job delivered with jobdone; because of the sender filter it is the same object
// already held in _j.
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Both branches end in state 6, so the job is released whether the call succeeded or failed.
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
// The reply is walked by literal element names with their prefixes: soap:Envelope, soap:Body, then
// the operation name plus Response and then plus Result. A reply that uses another prefix for the
// SOAP namespace would not match these keys.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentMaintenance_MIResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentMaintenance_MIResult"))));
 if (true) break;

case 5:
this.state = 6;
// On failure only the job's error message is logged; nothing is handed back to the caller.
parent.__c.LogImpl("3355794981",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Release is the last step on both paths, so any reading of the reply text has to happen in state
// 3, before this point.
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * State holder for InstalmentOnHoldActivation_HI, which sends the instalment and its new date but
 * no tracking code. The flow and state numbers match the maintenance call.
 */
public static class ResumableSub_InstalmentOnHoldActivation_HI extends BA.ResumableSub {
    public ResumableSub_InstalmentOnHoldActivation_HI(b4ja.example.mdnupayfunctions parent,String _instalment,String _newinstalmentdate) {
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
// Same endpoint as every other operation; only the body element and SOAPAction select the
// operation.
_url = parent._aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentOnHoldActivation_HI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"     <NewInstalmentDate>"+parent.__c.SmartStringFormatter("xml",(Object)(_newinstalmentdate))+"</NewInstalmentDate>\n"+"   </InstalmentOnHoldActivation_HI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentOnHoldActivation_HI\"");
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
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Response and Result keys are built from InstalmentOnHoldActivation_HI and must follow any rename
// of the request element.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentOnHoldActivation_HIResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentOnHoldActivation_HIResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3355860516",_j._errormessage,0);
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
 * Runs the sub up to its wait and returns before the reply arrives. The caller gets no result and
 * has no handle to wait on.
 */
public void  _instalmentonholdactivation_hi(String _instalment,String _newinstalmentdate) throws Exception{
ResumableSub_InstalmentOnHoldActivation_HI rsub = new ResumableSub_InstalmentOnHoldActivation_HI(this,_instalment,_newinstalmentdate);
rsub.resume(ba, null);
}
/**
 * State holder for InstalmentOnHoldCancellation_HC, which sends only the instalment besides the
 * shared credentials and transaction id.
 */
public static class ResumableSub_InstalmentOnHoldCancellation_HC extends BA.ResumableSub {
    public ResumableSub_InstalmentOnHoldCancellation_HC(b4ja.example.mdnupayfunctions parent,String _instalment) {
        this.parent = parent;
        this._instalment = _instalment;
    }
    b4ja.example.mdnupayfunctions parent;
    String _instalment;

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
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentOnHoldCancellation_HC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"        <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"   </InstalmentOnHoldCancellation_HC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentOnHoldCancellation_HC\"");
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
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Response and Result keys are built from InstalmentOnHoldCancellation_HC and must follow any
// rename of the request element.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentOnHoldCancellation_HCResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentOnHoldCancellation_HCResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3355926051",_j._errormessage,0);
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
 * Returns as soon as the request is posted; the outcome is only logged on failure, never returned.
 */
public void  _instalmentonholdcancellation_hc(String _instalment) throws Exception{
ResumableSub_InstalmentOnHoldCancellation_HC rsub = new ResumableSub_InstalmentOnHoldCancellation_HC(this,_instalment);
rsub.resume(ba, null);
}
/**
 * State holder for InstalmentPreventResubmission_PR, which sends only the instalment besides the
 * shared credentials and transaction id.
 */
public static class ResumableSub_InstalmentPreventResubmission_PR extends BA.ResumableSub {
    public ResumableSub_InstalmentPreventResubmission_PR(b4ja.example.mdnupayfunctions parent,String _instalment) {
        this.parent = parent;
        this._instalment = _instalment;
    }
    b4ja.example.mdnupayfunctions parent;
    String _instalment;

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
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentPreventResubmission_PR xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"        <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"   </InstalmentPreventResubmission_PR>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentPreventResubmission_PR\"");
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
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Response and Result keys are built from InstalmentPreventResubmission_PR and must follow any
// rename of the request element.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentPreventResubmission_PRResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentPreventResubmission_PRResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3355991587",_j._errormessage,0);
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
 * Returns as soon as the request is posted; the outcome is only logged on failure, never returned.
 */
public void  _instalmentpreventresubmission_pr(String _instalment) throws Exception{
ResumableSub_InstalmentPreventResubmission_PR rsub = new ResumableSub_InstalmentPreventResubmission_PR(this,_instalment);
rsub.resume(ba, null);
}
public void  _instalmentrecall(String _instalment,String _newinstalmentdate) throws Exception{
ResumableSub_instalmentRecall rsub = new ResumableSub_instalmentRecall(this,_instalment,_newinstalmentdate);
rsub.resume(ba, null);
}
/**
 * Holds the credentials and endpoint URLs that every SOAP call here reads when it builds its
 * request, so they must be set before any call starts. Two services are used: the
 * instalmentRecall, instalmentReschedule and instalmentRescheduleMaintenance calls post to
 * _nadowebservices, and InstalmentRecall_RE posts to _aedomaintainwebservices.
 */
	/**
	 * Runs as a state machine. State 0 builds and posts the request, then suspends. State 7 takes
	 * the finished job, state 1 picks the success or failure branch, and state 6 releases the job.
	 * The outcome is only parsed or logged and never handed back to the caller.
	 */
	public static class ResumableSub_instalmentRecall extends BA.ResumableSub {
		public ResumableSub_instalmentRecall(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _instalment) {
			this.parent = parent;
			this._card_acceptor = _card_acceptor;
			this._instalment = _instalment;
		}
		b4ja.example.mdnupayfunctions parent;
		String _card_acceptor;
		String _instalment;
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
// Every value goes through the xml formatter, so characters such as < or & in a password cannot
// break the envelope. Any new field added here needs the same treatment.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <instalmentRecall xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+"    </instalmentRecall>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// These header calls must stay after _poststring and before WaitFor, so that they apply to the
// request this job sends.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The inner quotes are part of the header value, as SOAP 1.1 expects. The action must match the
// operation element and namespace in the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentRecall\"");
// suspends until the job raises jobdone
parent.__c.WaitFor("jobdone", ba, this, _j);
// Resuming at 7 rather than 1 lets the job returned by WaitFor replace _j before the success
// check.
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
// unwraps the SOAP response down to the result element
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// Each lookup below takes one level deeper. A reply without the expected element, such as a fault
// body, leaves the next wrapper empty, so this chain assumes a well-formed success reply.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentRecallResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentRecallResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353763359",_j._errormessage,0);
 if (true) break;

// Reached from both the success and failure branches, so the job is released exactly once either
// way.
case 6:
this.state = -1;
_j._release();
if (true) break;

			}
		}

		}
	}

/**
 * Starts the sub and returns when it first suspends. The caller gets no result, and a failure is
 * only logged.
 */
public void  _instalmentrecall_re(String _instalment) throws Exception{
new ResumableSub_InstalmentRecall_RE(this,_instalment).resume(ba, null);

}
public static class ResumableSub_InstalmentRecall_RE extends BA.ResumableSub {
	public ResumableSub_InstalmentRecall_RE(b4ja.example.mdnupayfunctions parent,String _instalment) {
		this.parent = parent;
		this._instalment = _instalment;
	}
	b4ja.example.mdnupayfunctions parent;
	String _instalment;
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
// This call uses the second service and its lender credentials, not _user_id.
_url = parent._aedomaintainwebservices;
// TransactionID here comes from the int _transactionid, not from _transaction_id.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentRecall_RE xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"        <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"    </InstalmentRecall_RE>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The action is the service path plus the operation name, quoted as in the other calls. Changing
// the namespace in the body means changing this too.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentRecall_RE\"");
// suspends until the job raises jobdone
parent.__c.WaitFor("jobdone", ba, this, _j);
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
// unwraps the SOAP response down to the result element
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The element names here carry the _RE suffix of the operation. Renaming the operation means
// renaming both lookups.
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentRecall_REResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentRecall_REResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3356057123",_j._errormessage,0);
 if (true) break;

// Runs after both branches, so _release is never skipped.
case 6:
this.state = -1;
_j._release();
if (true) break;

		}
	}

}
}
/**
 * Returns when the request is first suspended. The reschedule result is parsed but not returned,
 * and a failure is only logged.
 */
public void  _instalmentreschedule(String _card_acceptor,String _instalment,String _new_submit_date) throws Exception{
new ResumableSub_instalmentReschedule(this,_card_acceptor,_instalment,_new_submit_date).resume(ba, null);

}
public static class ResumableSub_instalmentReschedule extends BA.ResumableSub {
	public ResumableSub_instalmentReschedule(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _instalment,String _new_submit_date) {
		this.parent = parent;
		this._card_acceptor = _card_acceptor;
		this._instalment = _instalment;
		this._new_submit_date = _new_submit_date;
	}
	b4ja.example.mdnupayfunctions parent;
	String _card_acceptor;
	String _instalment;
	String _new_submit_date;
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
// new_submit_date is sent as given, after XML escaping only. Its format is not checked here.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentReschedule xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+"      <new_submit_date>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_submit_date))+"</new_submit_date>\n"+"    </instalmentReschedule>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentReschedule\"");
// suspends until the job raises jobdone
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
// Resuming at 7 takes the completed job from result[0] before the success check in state 1.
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
// unwraps the SOAP response down to the result element
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// These lookups assume a reply carrying instalmentRescheduleResponse. A reply without it leaves
// the wrappers below empty.
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentRescheduleResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentRescheduleResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353828896",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// Shared end state for success and failure, so the job is released once on either path.
_j._release();
if (true) break;

		}
	}

}
}
/**
 * Same flow as instalmentReschedule, with one more field for the tracking indicator. It returns at
 * the first suspension without a result.
 */
public void  _instalmentreschedulemaintenance(String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) throws Exception{
new ResumableSub_instalmentRescheduleMaintenance(this,_card_acceptor,_instalment,_new_submit_date,_new_tracking_indicator).resume(ba, null);

}
public static class ResumableSub_instalmentRescheduleMaintenance extends BA.ResumableSub {
	public ResumableSub_instalmentRescheduleMaintenance(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) {
		this.parent = parent;
		this._card_acceptor = _card_acceptor;
		this._instalment = _instalment;
		this._new_submit_date = _new_submit_date;
		this._new_tracking_indicator = _new_tracking_indicator;
	}
	b4ja.example.mdnupayfunctions parent;
	String _card_acceptor;
	String _instalment;
	String _new_submit_date;
	String _new_tracking_indicator;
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
// new_tracking_indicator is passed through as a string after escaping. No set of allowed values is
// enforced here.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentRescheduleMaintenance xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+"      <new_submit_date>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_submit_date))+"</new_submit_date>\n"+"      <new_tracking_indicator>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_tracking_indicator))+"</new_tracking_indicator>\n"+"    </instalmentRescheduleMaintenance>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentRescheduleMaintenance\"");
// suspends until the job raises jobdone
parent.__c.WaitFor("jobdone", ba, this, _j);
// Resuming at 7 stores the returned job in _j before state 1 reads _success.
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
// unwraps the SOAP response down to the result element
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The names looked up must match the operation name exactly. A fault reply has no such element,
// and the chain below then works on empty wrappers.
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentRescheduleMaintenanceResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentRescheduleMaintenanceResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353894433",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// Both branches end here, so the job is always released before the sub finishes.
_j._release();
if (true) break;

		}
	}

}
}
/**
 * Starts the sub and returns as soon as it first suspends. The caller is not told whether the call
 * succeeded.
 */
public void  _instalmentresubmissionmaintenance_rm(String _card_acceptor,String _instalment,String _new_submit_date) throws Exception{
new ResumableSub_InstalmentResubmissionMaintenance_RM(this,_card_acceptor,_instalment,_new_submit_date).resume(ba, null);

}
/**
 * Client for the instalment SOAP services. Callers set the endpoint and credential fields before
 * calling any method. Each method posts one request and handles the reply asynchronously, so it
 * returns before the server answers.
 */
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
/**
 * Each public method starts one SOAP request against a configured endpoint and returns without
 * waiting for the reply. The URL and credential fields below must be set before any call, since
 * they default to empty strings.
 */
/**
 * Resumable state machine for the LoadCardDeductProfile_LC call. State 0 builds and posts the
 * request, 7 receives the finished job, 1 branches on success, 3 parses, 5 logs the failure, 6
 * releases the job and -1 ends. The other ResumableSub classes below follow the same state layout.
 */
public static class ResumableSub_LoadCardDeductProfile_LC extends BA.ResumableSub {
public ResumableSub_LoadCardDeductProfile_LC(mdnupayfunctions parent,String _requestamount) {
this.parent = parent;
this._requestamount = _requestamount;
}
mdnupayfunctions parent;
String _requestamount;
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

    // Each case sets the next state before it does its work, so the following continue or resume
    // lands on the right step. A return leaves the loop until the framework calls resume again.
    while (true) {
        switch (state) {
case -1:
return;

case 0:
this.state = 1;
_url = parent._nucardwebservices;
// Every value passes through the "xml" formatter so characters such as & or < are escaped and
// cannot break the envelope. The requestAmount is sent as the string given, with no numeric check
// here.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <LoadCardDeductProfile_LC xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",parent._userid)+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",parent._password)+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",parent._terminalid)+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",parent._profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+Common.SmartStringFormatter("xml",parent._vouchernumber)+"</voucherNumber>\n"+"      <requestAmount>"+Common.SmartStringFormatter("xml",_requestamount)+"</requestAmount>\n"+"    </LoadCardDeductProfile_LC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// These calls must follow _poststring, because the request they modify is created by _poststring.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction value keeps its surrounding quotes and must equal the body namespace plus the
// operation name.
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/LoadCardDeductProfile_LC\"");
// suspends until the job raises JobDone
Common.WaitFor("jobdone", ba, this, _j);
// This must be set before returning, so the resume after JobDone enters case 7 and not case 0.
this.state = 7;
return;

case 7:
this.state = 1;
// The finished job arrives in result[0]. WaitFor was keyed on _j, so JobDone events from other
// jobs do not resume this sub.
_j = (httpjob) result[0];
continue;

case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
continue;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
// The lookups below match the literal keys from the response, including the "soap:" prefix and the
// Response and Result suffixes. A reply that uses another prefix or element name will not match
// these keys.
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("LoadCardDeductProfile_LCResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("LoadCardDeductProfile_LCResult"));
continue;

case 5:
this.state = 6;
// On failure only the job's error message is logged. There is no retry, and the job is still
// released in state 6.
Common.LogImpl("3356712483",_j._errormessage,0);
continue;

// Both the success and failure paths reach this state, so every completed job is released exactly
// once.
case 6:
this.state = -1;
_j._release();
continue;

default:
continue;
            }
        }
}
}
/**
 * This returns to the caller as soon as the sub first suspends in WaitFor. The caller gets no
 * result, and the parsed maps stay local to the sub.
 */
public void _requestprogressnaedo(String _bank) throws Exception{
new ResumableSub_requestProgressNAEDO(this,_bank).resume(ba, null);
}
public static class ResumableSub_requestProgressNAEDO extends BA.ResumableSub {
public ResumableSub_requestProgressNAEDO(mdnupayfunctions parent,String _bank) {
this.parent = parent;
this._bank = _bank;
}
mdnupayfunctions parent;
String _bank;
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
_url = parent._nadowebservices;
// Only the bank is sent, with no user or terminal credentials.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <requestProgressNAEDO xmlns=\"https://www.tspservice.example/\">\n"+"      <bank>"+Common.SmartStringFormatter("xml",_bank)+"</bank>\n"+"    </requestProgressNAEDO>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.tspservice.example/requestProgressNAEDO\"");
// suspends until the job raises JobDone
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;

case 7:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
continue;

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
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("requestProgressNAEDOResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("requestProgressNAEDOResult"));
continue;

case 5:
this.state = 6;
Common.LogImpl("3354025499",_j._errormessage,0);
continue;

case 6:
this.state = -1;
_j._release();
continue;

default:
continue;
            }
        }
}
}
public void _requestprogressaedo(String _bank) throws Exception{
new ResumableSub_requestProgressAEDO(this,_bank).resume(ba, null);
}
public static class ResumableSub_requestProgressAEDO extends BA.ResumableSub {
public ResumableSub_requestProgressAEDO(mdnupayfunctions parent,String _bank) {
this.parent = parent;
this._bank = _bank;
}
mdnupayfunctions parent;
String _bank;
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
_url = parent._aedoreports;
// Same flow as the NAEDO request, but it uses the _aedoreports endpoint and a different namespace.
// Both the SOAPAction and the response keys must follow that namespace.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <requestProgressAEDO xmlns=\"http://www.soapservice.example/\">\n"+"      <bank>"+Common.SmartStringFormatter("xml",_bank)+"</bank>\n"+"    </requestProgressAEDO>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://www.soapservice.example/requestProgressAEDO\"");
// suspends until the job raises JobDone
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;

case 7:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
continue;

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
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("requestProgressAEDOResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("requestProgressAEDOResult"));
continue;

case 5:
this.state = 6;
Common.LogImpl("3352387102",_j._errormessage,0);
continue;

case 6:
this.state = -1;
_j._release();
continue;

default:
continue;
            }
        }
}
}
public void _resetpin_rp() throws Exception{
new ResumableSub_ResetPin_RP(this).resume(ba, null);
}
public static class ResumableSub_ResetPin_RP extends BA.ResumableSub {
public ResumableSub_ResetPin_RP(mdnupayfunctions parent) {
this.parent = parent;
}
mdnupayfunctions parent;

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
_url = parent._nucardwebservices;
// Same credential block as LoadCardDeductProfile_LC, without requestAmount.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ResetPin_RP xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",parent._userid)+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",parent._password)+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",parent._terminalid)+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",parent._profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+Common.SmartStringFormatter("xml",parent._vouchernumber)+"</voucherNumber>\n"+"    </ResetPin_RP>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/ResetPin_RP\"");
// suspends until the job raises JobDone
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;

case 7:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
continue;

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
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("ResetPin_RPResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("ResetPin_RPResult"));
continue;

case 5:
this.state = 6;
Common.LogImpl("3356778018",_j._errormessage,0);
continue;

case 6:
this.state = -1;
_j._release();
continue;

default:
continue;
            }
        }
}
}
public void _statement_st() throws Exception{
new ResumableSub_Statement_ST(this).resume(ba, null);
}
public static class ResumableSub_Statement_ST extends BA.ResumableSub {
public ResumableSub_Statement_ST(mdnupayfunctions parent) {
this.parent = parent;
}
mdnupayfunctions parent;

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
_url = parent._nucardwebservices;
// Same credential block as ResetPin_RP. Only the operation name differs.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <Statement_ST xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",parent._userid)+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",parent._password)+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",parent._terminalid)+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",parent._profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+Common.SmartStringFormatter("xml",parent._vouchernumber)+"</voucherNumber>\n"+"    </Statement_ST>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/Statement_ST\"");
// suspends until the job raises JobDone
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;

case 7:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
continue;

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
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("Statement_STResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("Statement_STResult"));
continue;

case 5:
this.state = 6;
Common.LogImpl("3356909090",_j._errormessage,0);
continue;

case 6:
this.state = -1;
_j._release();
continue;

default:
continue;
            }
        }
}
}
/**
 * Like the other starters, this returns once the request is waiting and gives the caller no
 * result. The two dates are passed as strings, and their format is not checked here.
 */
public void _statementbydaterange_sd(String _datefrom,String _dateto) throws Exception{
new ResumableSub_StatementByDateRange_SD(this,_datefrom,_dateto).resume(ba, null);
}
/**
 * Holds the endpoint URLs and the credentials shared by four SOAP calls. Each call runs as a
 * resumable sub: it builds an envelope, posts it, waits for the job, then walks the response into
 * maps. Fields must be set before a call starts, because the envelope reads them when the call
 * begins.
 */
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
/**
 * Endpoint URLs and credentials live here and are shared by every call. Each public method starts
 * its own resumable sub, so calls can overlap without sharing request state.
 */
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
/**
 * Holds the endpoints, credentials and ids shared by every request this class sends. They must be
 * assigned before any update call, because each request reads them from here.
 */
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
/**
 * Holds the endpoint addresses and credentials that the request methods read. Set these before
 * calling a request, because each call copies them into its envelope as soon as it starts.
 */
/**
 * Builds and posts the request, then returns to the caller at the first wait. The reply is only
 * parsed or its error logged; nothing is returned or raised to the caller.
 */
public void _updatesmsnotification_us(String _cellphonenumber) throws Exception{
	ResumableSub_UpdateSMSNotification_US rsub = new ResumableSub_UpdateSMSNotification_US(this,_cellphonenumber);
	rsub.resume(ba, null);
}
public static class ResumableSub_UpdateSMSNotification_US extends BA.ResumableSub {
	public ResumableSub_UpdateSMSNotification_US(b4ja.example.mdnupayfunctions parent,String _cellphonenumber) {
		this.parent = parent;
		this._cellphonenumber = _cellphonenumber;
	}
	b4ja.example.mdnupayfunctions parent;
	String _cellphonenumber;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	xml2map _x2m = null;
	anywheresoftware.b4a.objects.collections.Map _root = null;
	anywheresoftware.b4a.objects.collections.Map _envelope = null;
	anywheresoftware.b4a.objects.collections.Map _body = null;
	anywheresoftware.b4a.objects.collections.Map _responce = null;
	anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

	/**
	 * State machine: 0 builds and posts the request, 7 resumes with the finished job, 1 branches
	 * on success, 3 parses the reply, 5 logs the error, 6 releases the job, and -1 ends. Each "if
	 * (true) break" re-enters the loop to run the next state at once.
	 */
	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
// Every value is XML-escaped before it is inserted, so a password such as a&b is sent as a&amp;b
// and cannot break the envelope. The shared fields are read here, at call time, so later changes
// to them do not affect this request.
this.state = 1;
 // Dim url As String=nucardwebservices
_url = parent._nucardwebservices;
 // SOAP request body
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <UpdateSMSNotification_US xmlns=\"http://wsCard/wsCard\">\n"+
"      <userId>"+parent.__c.SmartStringFormatter("xml",parent._userid)+"</userId>\n"+
"      <userPassword>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</userPassword>\n"+
"      <terminalID>"+parent.__c.SmartStringFormatter("xml",parent._terminalid)+"</terminalID>\n"+
"      <profileNumber>"+parent.__c.SmartStringFormatter("xml",parent._profilenumber)+"</profileNumber>\n"+
"      <voucherNumber>"+parent.__c.SmartStringFormatter("xml",parent._vouchernumber)+"</voucherNumber>\n"+
"      <cellphoneNumber>"+parent.__c.SmartStringFormatter("xml",_cellphonenumber)+"</cellphoneNumber>\n"+
"    </UpdateSMSNotification_US>\n"+
" </soap:Body>\n"+
"</soap:Envelope>");
 // Dim j As HttpJob:j.Initialize("", Me)
_j = new httpjob();
// The job name is empty. The Wait For below is matched on the job object as sender, not on the
// name.
_j._initialize(ba,"",parent);
 // j.PostString(url,xml)
_j._poststring(_url,_xml);
// The request object exists only after PostString, so the content type and SOAPAction header are
// set here. This happens before the sub yields at WaitFor, while the job is still waiting to run.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 expects the action as a quoted URI. It must equal the body element's namespace followed
// by the operation name, here UpdateSMSNotification_US.
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/UpdateSMSNotification_US\"");
 // Wait For (j) JobDone(j As HttpJob)
parent.__c.WaitFor("jobdone", ba, this, _j);
// Execution continues at state 7 when JobDone is raised for _j. Until then this method has already
// returned to the caller.
this.state = 7;
return;
case 7:
this.state = 1;
// The job handed back by JobDone replaces the local reference before the success check reads it.
_j = (httpjob) result[0];
;
 // If j.Success Then
if (true) break;

case 1:
// Both branches set state 6, so the job is released after success and failure alike.
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
 // parse the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// Parsed element keys keep their prefix, so "soap:Envelope" and "soap:Body" only match when the
// response uses the soap prefix.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get("soap:Body")));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The response element is the operation name plus Response, and the result inside it is the
// operation name plus Result. Renaming the operation means changing both keys.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get("UpdateSMSNotification_USResponse")));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get("UpdateSMSNotification_USResult")));
 if (true) break;

case 5:
this.state = 6;
 // Log(j.ErrorMessage)
parent.__c.LogImpl("3357302307",_j._errormessage,0);
 if (true) break;

case 6:
// Setting -1 before the release means the next loop pass returns and the sub cannot run again.
this.state = -1;
 // j.Release
_j._release();
if (true) break;

			}
		}
	}
}
/**
 * Runs like the other requests: post, wait, then parse on success or log on failure. The
 * transaction being updated is identified by the shared _transaction_id field.
 */
public void _updatetsptransaction(String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2,String _account_number,String _branch_code,String _account_type) throws Exception{
	ResumableSub_updateTSPTransaction rsub = new ResumableSub_updateTSPTransaction(this,_service_type,_current_client_ref_2,_client_ref_1,_client_ref_2,_account_number,_branch_code,_account_type);
	rsub.resume(ba, null);
}
public static class ResumableSub_updateTSPTransaction extends BA.ResumableSub {
	public ResumableSub_updateTSPTransaction(b4ja.example.mdnupayfunctions parent,String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2,String _account_number,String _branch_code,String _account_type) {
		this.parent = parent;
		this._service_type = _service_type;
		this._current_client_ref_2 = _current_client_ref_2;
		this._client_ref_1 = _client_ref_1;
		this._client_ref_2 = _client_ref_2;
		this._account_number = _account_number;
		this._branch_code = _branch_code;
		this._account_type = _account_type;
	}
	b4ja.example.mdnupayfunctions parent;
	String _service_type;
	String _current_client_ref_2;
	String _client_ref_1;
	String _client_ref_2;
	String _account_number;
	String _branch_code;
	String _account_type;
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
// The shared credentials and transaction_id are read when the call starts. The remaining fields
// come from the arguments, in the order the envelope lists them.
this.state = 1;
 // Dim url As String=nadowebservices
_url = parent._nadowebservices;
 // SOAP request body
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <updateTSPTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <merchant_number>"+parent.__c.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+
"      <username>"+parent.__c.SmartStringFormatter("xml",parent._username)+"</username>\n"+
"      <password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</password>\n"+
"      <service_type>"+parent.__c.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+
"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",parent._transaction_id)+"</transaction_id>\n"+
"      <current_client_ref_2>"+parent.__c.SmartStringFormatter("xml",_current_client_ref_2)+"</current_client_ref_2>\n"+
"      <client_ref_1>"+parent.__c.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"+
"      <client_ref_2>"+parent.__c.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+
"      <account_number>"+parent.__c.SmartStringFormatter("xml",_account_number)+"</account_number>\n"+
"      <branch_code>"+parent.__c.SmartStringFormatter("xml",_branch_code)+"</branch_code>\n"+
"      <account_type>"+parent.__c.SmartStringFormatter("xml",_account_type)+"</account_type>\n"+
"    </updateTSPTransaction>\n"+
" </soap:Body>\n"+
"</soap:Envelope>");
 // Dim j As HttpJob:j.Initialize("", Me)
_j = new httpjob();
_j._initialize(ba,"",parent);
 // j.PostString(url,xml)
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// Same rule as the other requests: the quoted action is the body namespace plus
// updateTSPTransaction, and it changes whenever the operation element changes.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/updateTSPTransaction\"");
 // Wait For (j) JobDone(j As HttpJob)
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
 // If j.Success Then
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
 // parse the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get("soap:Body")));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get("updateTSPTransactionResponse")));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get("updateTSPTransactionResult")));
 if (true) break;

case 5:
this.state = 6;
 // Log(j.ErrorMessage)
parent.__c.LogImpl("3354287653",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
 // j.Release
_j._release();
if (true) break;

			}
		}
	}
}
/**
 * All seventeen values are sent as the strings given. Nothing is checked or reformatted here, so
 * dates, amounts and flags must already be in the form the service expects.
 */
public void _uploadcctransaction(String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _frequency,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _credit_card_number,String _cvv2,String _expiry_date,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) throws Exception{
	ResumableSub_uploadCCTransaction rsub = new ResumableSub_uploadCCTransaction(this,_service_type,_nominated_account_number,_client_ref_1,_client_ref_2,_frequency,_no_of_instalments,_action_date,_transaction_value,_client_id,_credit_card_number,_cvv2,_expiry_date,_days_warning,_email_flag,_email_address,_sms_flag,_cell_no);
	rsub.resume(ba, null);
}
public static class ResumableSub_uploadCCTransaction extends BA.ResumableSub {
	public ResumableSub_uploadCCTransaction(b4ja.example.mdnupayfunctions parent,String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _frequency,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _credit_card_number,String _cvv2,String _expiry_date,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) {
		this.parent = parent;
		this._service_type = _service_type;
		this._nominated_account_number = _nominated_account_number;
		this._client_ref_1 = _client_ref_1;
		this._client_ref_2 = _client_ref_2;
		this._frequency = _frequency;
		this._no_of_instalments = _no_of_instalments;
		this._action_date = _action_date;
		this._transaction_value = _transaction_value;
		this._client_id = _client_id;
		this._credit_card_number = _credit_card_number;
		this._cvv2 = _cvv2;
		this._expiry_date = _expiry_date;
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
	String _frequency;
	String _no_of_instalments;
	String _action_date;
	String _transaction_value;
	String _client_id;
	String _credit_card_number;
	String _cvv2;
	String _expiry_date;
	String _days_warning;
	String _email_flag;
	String _email_address;
	String _sms_flag;
	String _cell_no;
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
// Each argument is escaped and placed in its own element in the order the service defines. Empty
// strings are sent as empty elements.
this.state = 1;
 // Dim url As String=nadowebservices
_url = parent._nadowebservices;
 // SOAP request body
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"   <uploadCCTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <merchant_number>"+parent.__c.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+
"      <username>"+parent.__c.SmartStringFormatter("xml",parent._username)+"</username>\n"+
"      <password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</password>\n"+
"      <service_type>"+parent.__c.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+
"      <nominated_account_number>"+parent.__c.SmartStringFormatter("xml",_nominated_account_number)+"</nominated_account_number>\n"+
"      <client_ref_1>"+parent.__c.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"+
"      <client_ref_2>"+parent.__c.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+
"      <frequency>"+parent.__c.SmartStringFormatter("xml",_frequency)+"</frequency>\n"+
"      <no_of_instalments>"+parent.__c.SmartStringFormatter("xml",_no_of_instalments)+"</no_of_instalments>\n"+
"      <action_date>"+parent.__c.SmartStringFormatter("xml",_action_date)+"</action_date>\n"+
"      <transaction_value>"+parent.__c.SmartStringFormatter("xml",_transaction_value)+"</transaction_value>\n"+
"      <client_id>"+parent.__c.SmartStringFormatter("xml",_client_id)+"</client_id>\n"+
"      <credit_card_number>"+parent.__c.SmartStringFormatter("xml",_credit_card_number)+"</credit_card_number>\n"+
"      <cvv2>"+parent.__c.SmartStringFormatter("xml",_cvv2)+"</cvv2>\n"+
"      <expiry_date>"+parent.__c.SmartStringFormatter("xml",_expiry_date)+"</expiry_date>\n"+
"      <days_warning>"+parent.__c.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"+
"      <email_flag>"+parent.__c.SmartStringFormatter("xml",_email_flag)+"</email_flag>\n"+
"      <email_address>"+parent.__c.SmartStringFormatter("xml",_email_address)+"</email_address>\n"+
"      <sms_flag>"+parent.__c.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"+
"      <cell_no>"+parent.__c.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"+
"    </uploadCCTransaction>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>");
 // Dim j As HttpJob:j.Initialize("", Me)
_j = new httpjob();
_j._initialize(ba,"",parent);
 // j.PostString(url,xml)
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The action must stay in step with the uploadCCTransaction element and its namespace in the
// envelope above.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/uploadCCTransaction\"");
 // Wait For (j) JobDone(j As HttpJob)
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
 // If j.Success Then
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
 // parse the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get("soap:Body")));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get("uploadCCTransactionResponse")));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get("uploadCCTransactionResult")));
 if (true) break;

case 5:
this.state = 6;
 // Log(j.ErrorMessage)
parent.__c.LogImpl("3354353198",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
 // j.Release
_j._release();
if (true) break;

			}
		}
	}
}
/**
 * The arguments are passed through in declaration order. That order must match the constructor of
 * ResumableSub_uploadNaedoTransaction, since every parameter is a String and a swap would not fail
 * to compile.
 */
public void _uploadnaedotransaction(String _service_type,String _travelling_agent,String _settlement_bank,String _mobi_discount,String _tran_id,String _account_name,String _trans_date,String _trans_amount,String _client_ref1,String _client_ref2,String _client_ref3,String _mobile_number,String _tran_status,String _auth_nr,String _tran_period_id,String _tran_period,String _batch_id,String _auth_details,String _remarks) throws Exception{
	ResumableSub_uploadNaedoTransaction rsub = new ResumableSub_uploadNaedoTransaction(this,_service_type,_travelling_agent,_settlement_bank,_mobi_discount,_tran_id,_account_name,_trans_date,_trans_amount,_client_ref1,_client_ref2,_client_ref3,_mobile_number,_tran_status,_auth_nr,_tran_period_id,_tran_period,_batch_id,_auth_details,_remarks);
	rsub.resume(ba, null);
}
/**
 * Holds the endpoint and credentials shared by both upload operations. Each upload runs in its own
 * ResumableSub instance with its own job, so uploads started one after another do not share
 * request state.
 */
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
