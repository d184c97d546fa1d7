package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.dateutils;
import b4j.example.httpjob;
import b4j.example.httputils2service;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.collections.List;

@SuppressWarnings("unused")
public class mdnupay {
    /**
     * Single shared instance. State lives in static fields, so every call uses the same
     * credentials and endpoints.
     */
    public static mdnupay mostCurrent = new mdnupay();
    /**
     * Shared BA instance passed to every resumable sub and HTTP job started from this module.
     */
	/**
	 * All requests share this static context and the static fields below, so the fields hold one
	 * set of credentials and ids at a time for the whole process.
	 */
	/**
	 * All resumable subs here resume on this BA, and the "jobdone" events for their jobs arrive
	 * through it.
	 */
        // This module-wide BA is what the entry points pass to each resumable sub, so every wait
        // and event in this module runs against it.
	/**
	 * Context that every static entry point below passes to resume.
	 */
	/**
	 * Shared runtime context for this static module. Every starter resumes its sub with it, and
	 * each WaitFor registers on it.
	 */
	/**
	 * Static module context shared by every call below; each request sub runs and resumes on it.
	 */
	/**
	 * BA of this static module. Every request here is started on it, and every resumable sub here
	 * resumes on it.
	 */
	/**
	 * Shared module context. Every resumable sub below runs against it, so the jobdone events of
	 * all requests come back through this one BA.
	 */
    /**
     * Shared runtime context passed to every resumable call, so each started call resumes and
     * raises its events through this one context.
     */
		// A static module has no instance, so this BA is what jobs and WaitFor attach to.
	 /**
	  * This BA is shared by the whole static module and is passed to every job and resumable sub
	  * here.
	  */
	/**
	 * Event context for this static module. Each resumable sub resumes on it and each HTTP job
	 * raises its JobDone event through it.
	 */
	/**
	 * Static context shared by every upload. It is passed to each job and to WaitFor so the job's
	 * completion event can resume the waiting sub.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
    public static Common __c;

	/**
	 * Shared request settings, read by each call at the moment it builds its envelope, so they
	 * must be set before the call starts. getReport and getBankReferenceNumber post to
	 * _aedoreports; getNotification and getAbbrNameReport post to _nadowebservices.
	 */
	//Reporting service URLs
	/**
	 * Endpoint URLs, set in _process_globals. Each operation posts to one of them, so the request
	 * element's namespace must belong to that service.
	 */
	public static String _aedoreports;
    /**
     * Endpoint used by cancelInstalment, cancelTransaction and CDVCheck. These requests carry
     * merchant_number, username and password.
     */
/**
 * This endpoint is used only by contractDateChange. The other calls post to
 * _aedomaintainwebservices.
 */
    /**
     * There are two endpoints. _aedomaintainwebservices is used by the _NC, _NA and _FD calls, and
     * _nadowebservices only by contractTrackingChange. Both must be set before any call starts.
     */
	/**
	 * Endpoint for the getReport request that sends service_type. The other three reports post to
	 * _aedoreports.
	 */
	/**
	 * Endpoint URLs and credentials are shared static state. They must be set before any request
	 * starts, because each envelope reads them when it is built.
	 */
    /**
     * Endpoint address used only by instalmentRecall.
     */
	/**
	 * The nupaytsp endpoint, used by instalmentReschedule and instalmentRescheduleMaintenance.
	 */
	/**
	 * The NAEDO request posts to _nadowebservices; all card operations post to _nucardwebservices.
	 */
	/**
	 * Endpoint used only by updateCCTransaction, which posts to a different SOAP service than the
	 * card calls.
	 */
/**
 * Endpoint for the instalment, NAEDO and TSP calls.
 */
	/*
	 * This is the Service web address
	 */
	public static String _nadowebservices;
    public static String _mpswebservices;

	/**
	 * Endpoint for the tracking code, employer code and frequency change calls.
	 */
    /**
     * Endpoint address used by the _HC, _PR and _RE operations.
     */
	/**
	 * The nupay.co.za endpoint, used by the _RM and _RI calls.
	 */
	public static String _aedomaintainwebservices;
/**
 * _nucardwebservices is the endpoint for AllocateCard_AC and Balance_BL. _nupayavs is the endpoint
 * for AccountValidate.
 */
    /**
     * Endpoint used by CancelStopCard_CS and CheckAuthorisation_CA. These requests carry userid,
     * password, terminalid and profilenumber.
     */
	/**
	 * Endpoint for the card load deduction call only.
	 */
	/**
	 * Endpoint shared by TransferFunds_TF, TransferFundsDifferentProfiles_TF and
	 * UpdateAllocateCard_UC.
	 */
/**
 * Endpoint for the SMS notification call only.
 */
public static String _nucardwebservices;
    public static String _nupayavs;
    /**
     * The _NC, _NA and _FD calls authenticate with _lendorid, _lendortype, _username and
     * _password, and identify the transaction by the int _transactionid.
     */
    // Sent by the AEDO domain maintenance calls.
    /**
     * LendorID, LendorType and Username are sent only to the endpoint in _aedomaintainwebservices.
     */
	/**
	 * LendorID, LendorType and Username go only into the _RM and _RI envelopes.
	 */
	public static String _lendorid;
    public static String _lendortype;
/**
 * AccountValidate sends _username and _merchant_number. The card calls send _userid, _terminalid,
 * _profilenumber and _vouchernumber instead. _password goes to both services.
 */
	//Merchant details
	/**
	 * _username, _userid and _user_id are separate fields read by different operations. Filling in
	 * one does not fill in the others.
	 */
	/**
	 * Sent as username to the updateCCTransaction service, while the card service receives _userid
	 * as userId.
	 */
	/**
	 * The username, password and merchant number are static, so every upload sends the same
	 * values. Set them before the first upload starts, because the envelope reads them when it is
	 * built.
	 */
	public static String _username;
	
	/**
	 * These credentials are sent with every card operation. They are static, so all callers share
	 * one set, and the last value assigned wins.
	 */
	public static String _userid;
    /**
     * contractTrackingChange instead uses _user_id, _password and the string _transaction_id. Both
     * sets share _password.
     */
    // Sent by the NADO web service calls.
    /**
     * _user_id and _transaction_id are sent only to the endpoint in _nadowebservices. _password
     * goes to both endpoints.
     */
	/**
	 * _user_id and _transaction_id go only into the nupaytsp envelopes. _password is sent by both
	 * services.
	 */
	public static String _user_id;
    /**
     * A single password field is sent to both endpoints, so it must be valid for both services.
     */
/**
 * This one password is sent by both services, paired with _username on one endpoint and with
 * _user_id on the other.
 */
	/**
	 * Sent as Password to the maintenance endpoint and as userPassword to the card endpoint.
	 */
    /**
     * Sent by both the NADO and the AEDO calls.
     */
	/**
	 * The same password goes to both services, as userPassword or password.
	 */
/**
 * The same password field is sent to both endpoints: as password on one and as userPassword on the
 * other.
 */
public static String _password;
	/**
	 * An int, unlike the other ids, and defaults to 0. ContractActivation_AC sends whatever value
	 * it holds, so 0 goes out if it is never assigned.
	 */
/**
 * This is sent as TransactionID by the AE-domain calls. Left unset it is 0, and that 0 is sent as
 * written.
 */
	/**
	 * Sent as TransactionID in every maintenance call. It is 0 until assigned.
	 */
	/**
	 * The int _transactionid feeds IdNumberChange_ZC, while the String _transaction_id feeds
	 * instalmentActivate. Setting one does not set the other.
	 */
    /**
     * Integer id sent only by the AEDO cancellation call. The NADO calls send the string
     * _transaction_id instead.
     */
	/**
	 * The int is sent as TransactionID to the nupay.co.za operations. The String form below is
	 * sent as transaction_id to instalmentMaintenance only.
	 */
    /**
     * The int id feeds the TransactionID element and the string id feeds transaction_id. The two
     * are separate fields, so setting one does not change the other.
     */
	/**
	 * An int, unlike _transaction_id. The _RM and _RI envelopes format this one.
	 */
	/**
	 * The int _transactionid goes into TransactionID for InstalmentTrackingCodeChange_TI. The
	 * String _transaction_id goes into transaction_id for instalmentTrackingChange.
	 */
	public static int _transactionid;
	/**
	 * The statics from here to _transaction_id are read when a request body is built, not when its
	 * sub is created. They must be set before calling an entry method.
	 */
	public static String _merchant_number;
    public static String _terminalid;
    public static String _profilenumber;
    /**
     * Read from this static when the request is built, not passed in. Calls running at the same
     * time all send whatever value is current at that moment.
     */
	/**
	 * The voucher number is sent in every card operation, including the date-range statement.
	 */
	/**
	 * UpdateAllocateCard_UC sends this field, not a parameter, as voucherNumber.
	 */
	public static String _vouchernumber;
    public static String _usertype;

	//Report selection
	public static String _report_type;
    public static String _date_from;
    public static String _date_to;
    public static String _token_id;
    public static String _block_id;
    /**
     * Also read at request-build time, like vouchernumber. Change it only when no call that
     * depends on it is still being built.
     */
/**
 * This is the string form sent as transaction_id by contractDateChange only. It is kept separately
 * from _transactionid, and nothing here syncs the two.
 */
	/**
	 * updateCCTransaction reads this field as transaction_id, so it must hold the target
	 * transaction before that call.
	 */
	public static String _transaction_id;
    public static dateutils _dateutils;
    public static httputils2service _httputils2service;
    public static main _main;
    public static functions _functions;
    public static dbutils _dbutils;
    public static dbutilssqlite _dbutilssqlite;

    static {
        // Registers this module's subs so events such as JobDone can be dispatched to them by
        // name.
        ba.loadHtSubs(mdnupay.class);
        // The SHELL and CREATE events are raised only when the runtime BA is a shell BA. In a
        // normal run this block is skipped.
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4ja.example.mdnupay", ba);
        }
        // Every setting starts empty, or at 0 for _transactionid. Calls made before these are
        // assigned post to an empty URL with empty credentials.
        __c = null;
        _aedoreports = "";
        _nadowebservices = "";
        _mpswebservices = "";
        _aedomaintainwebservices = "";
        _nucardwebservices = "";
        _nupayavs = "";
        _lendorid = "";
        _lendortype = "";
        _username = "";
        _userid = "";
        _user_id = "";
        _password = "";
        _transactionid = 0;
        _merchant_number = "";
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
        _dateutils = null;
        _httputils2service = null;
        _main = null;
        _functions = null;
        _dbutils = null;
        _dbutilssqlite = null;
    }

    /**
     * Passed to httpjob as the event target, so job events come back to this module.
     */
    public static Class<?> getObject() {
        return mdnupay.class;
    }

    /**
     * Posts an accountChange SOAP request to _mpswebservices and walks the reply down to
     * accountChangeResult. Each call gets its own instance, so calls running at the same time
     * don't share request or parse state.
     */
    public static class ResumableSub_accountChange extends BA.ResumableSub {
        public ResumableSub_accountChange(mdnupay parent, String _client_ref_2, String _client_ref_1, String _new_account_type, String _new_account_branch, String _new_account_number, String _new_account_name, String _access_lvl, String _card_acceptor) {
            this.parent = parent;
            // The parent passed in is always null, but every module value read through parent is
            // static, and Java resolves static fields through the class, so these reads never
            // throw NullPointerException.
            this._client_ref_2 = _client_ref_2;
            this._client_ref_1 = _client_ref_1;
            this._new_account_type = _new_account_type;
            this._new_account_branch = _new_account_branch;
            this._new_account_number = _new_account_number;
            this._new_account_name = _new_account_name;
            this._access_lvl = _access_lvl;
            this._card_acceptor = _card_acceptor;
        }
        mdnupay parent;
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
        httpjob _j = null;
        xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _root = null;
        anywheresoftware.b4a.objects.collections.Map _envelope = null;
        anywheresoftware.b4a.objects.collections.Map _body = null;
        anywheresoftware.b4a.objects.collections.Map _responce = null;
        anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Each case sets the next state and breaks out of the switch, so the loop runs states
            // in order 0, 7, 1, then 3 or 5, then 6, and exits at -1.
            while (true) {
                switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
                    _url = parent._mpswebservices;
                    // Every inserted value goes through the "xml" formatter, which escapes markup
                    // characters so a name or reference containing < or & can't break the
                    // envelope. The string field _transaction_id is sent here, not the int
                    // _transactionid, and _user_id is sent, not _userid.
                    _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n   <accountChange xmlns=\"https://www.nupaytsp.co.za/\">\n      <card_acceptor>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n      <user_id>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n      <password>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n      <access_lvl>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_access_lvl))+"</access_lvl>\n      <transaction_id>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n      <new_account_name>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_account_name))+"</new_account_name>\n      <new_account_number>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_account_number))+"</new_account_number>\n      <new_account_branch>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_account_branch))+"</new_account_branch>\n      <new_account_type>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_account_type))+"</new_account_type>\n      <client_ref_1>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_client_ref_1))+"</client_ref_1>\n      <client_ref_2>" +anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_client_ref_2))+"</client_ref_2>\n    </accountChange>\n   </soap:Body>\n</soap:Envelope>";
                    _j = new httpjob();
                    // The event name is empty and the target is this module's class, so JobDone is
                    // raised into this module, where WaitFor claims it by matching the sender _j.
                    _j._initialize(ba,"",mdnupay.getObject());
                    _j._poststring(_url,_xml);
                    _j._getrequest().SetContentType("text/xml; charset=utf-8");
                    // SOAP 1.1 expects the SOAPAction value inside double quotes, and the
                    // operation name must match the body element exactly. The headers are set
                    // after _poststring because that call creates the request they are applied to.
                    _j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/accountChange\"");
                    // suspend until the job raises JobDone
                    anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                    // State 7 is the resume point. Returning here ends this run of resume, and the
                    // next call from WaitFor continues at case 7.
                    this.state = 7;
                    return;
                case 7:
                    this.state = 1;
                    // On resume, result[0] holds the job that raised JobDone. Reassigning _j keeps
                    // the rest of the flow working on that same instance.
                    _j = (httpjob) result[0];
                    if (true) break;

                case 1:
                    //if
                    this.state = 6;
                    // HTTP or transport failure goes to 5 and a successful response goes to 3.
                    // Both branches then fall into 6, so the job is always released.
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
                    _root = new anywheresoftware.b4a.objects.collections.Map();
                    // The whole response body is parsed into nested maps keyed by element name.
                    _root = _x2m._parse(_j._getstring());
                    _envelope = new anywheresoftware.b4a.objects.collections.Map();
                    // The lookup keys contain the "soap:" prefix as literal text, so parsing
                    // depends on the response using that same prefix. Each level is wrapped as a
                    // Map before the next Get.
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
                    // On failure the error message is only logged. The caller gets no signal,
                    // because the public sub has already returned.
                    anywheresoftware.b4a.keywords.Common.LogImpl("3338755621",_j._errormessage,0);
                    if (true) break;

                case 6:
                    this.state = -1;
                    // Success and failure both end here, so the job is released exactly once
                    // whichever branch ran.
                    _j._release();
                    if (true) break;

                }
            }
        }
    }
    public static void  _accountchange(String _client_ref_2,String _client_ref_1,String _new_account_type,String _new_account_branch,String _new_account_number,String _new_account_name,String _access_lvl,String _card_acceptor) throws Exception{
// Returns to the caller as soon as the request is posted and the sub suspends, so the caller
// continues before any response arrives. Nothing is returned, and the parsed result stays inside
// the resumable sub.
new ResumableSub_accountChange(null,_client_ref_2,_client_ref_1,_new_account_type,_new_account_branch,_new_account_number,_new_account_name,_access_lvl,_card_acceptor).resume(ba, null);
}
public static void  _jobdone(httpjob _j) throws Exception{
	// Kept empty on purpose: JobDone is raised into this module, and WaitFor takes the event for
	// the waiting job before this sub would do anything.
	return;
}
public static void  _acountchange(String _card_acceptor,String _new_account_name,String _new_acount_number,String _new_acount_branch,String _new_acount_type) throws Exception{
new ResumableSub_acountChange(null,_card_acceptor,_new_account_name,_new_acount_number,_new_acount_branch,_new_acount_type).resume(ba, null);
}
/**
 * Same flow as ResumableSub_accountChange but for the acountChange operation. It sends no
 * access_lvl or client references.
 */
public static class ResumableSub_acountChange extends BA.ResumableSub {
public ResumableSub_acountChange(b4ja.example.mdnupay parent,String _card_acceptor,String _new_account_name,String _new_acount_number,String _new_acount_branch,String _new_acount_type) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._new_account_name = _new_account_name;
this._new_acount_number = _new_acount_number;
this._new_acount_branch = _new_acount_branch;
this._new_acount_type = _new_acount_type;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
String _new_account_name;
String _new_acount_number;
String _new_acount_branch;
String _new_acount_type;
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
// This operation uses the single-c spelling "acount" in its name, its SOAPAction and its element
// names, and it posts to _nadowebservices instead of _mpswebservices. The spellings must match the
// service exactly, so it is a separate call from accountChange, not an alias.
_url = parent._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n   <acountChange xmlns=\"https://www.nupaytsp.co.za/\">\n      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n      <new_account_name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_account_name))+"</new_account_name>\n      <new_acount_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_acount_number))+"</new_acount_number>\n      <new_acount_branch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_acount_branch))+"</new_acount_branch>\n      <new_acount_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_acount_type))+"</new_acount_type>\n    </acountChange>\n </soap:Body>\n</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/acountChange\"");
// suspend until the job raises JobDone
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
//if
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
anywheresoftware.b4a.keywords.Common.LogImpl("3336855074",_j._errormessage,0);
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
 * Posts aedoConvert to _nadowebservices with the new account, submit date, tracking indicator and
 * frequency, then parses down to aedoConvertResult.
 */
public static class ResumableSub_aedoConvert extends BA.ResumableSub {
public ResumableSub_aedoConvert(b4ja.example.mdnupay parent,String _card_acceptor,String _new_acount_number,String _new_acount_branch,String _new_submit_date,String _new_tracking_indicator,String _new_frequency) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._new_acount_number = _new_acount_number;
this._new_acount_branch = _new_acount_branch;
this._new_submit_date = _new_submit_date;
this._new_tracking_indicator = _new_tracking_indicator;
this._new_frequency = _new_frequency;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
String _new_acount_number;
String _new_acount_branch;
String _new_submit_date;
String _new_tracking_indicator;
String _new_frequency;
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
_url = parent._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <aedoConvert xmlns=\"https://www.nupaytsp.co.za/\">\n      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n      <new_acount_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_acount_number))+"</new_acount_number>\n      <new_acount_branch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_acount_branch))+"</new_acount_branch>\n      <new_submit_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_submit_date))+"</new_submit_date>\n      <new_tracking_indicator>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_tracking_indicator))+"</new_tracking_indicator>\n      <new_frequency>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_frequency))+"</new_frequency>\n    </aedoConvert>\n </soap:Body>\n</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/aedoConvert\"");
// suspend until the job raises JobDone
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
//if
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
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("aedoConvertResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("aedoConvertResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3336920611",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}

public static void  _aedoconvert(String _card_acceptor,String _new_acount_number,String _new_acount_branch,String _new_submit_date,String _new_tracking_indicator,String _new_frequency) throws Exception{
// Same launch pattern as the other public subs: a null parent, then resume at state 0.
new ResumableSub_aedoConvert(null,_card_acceptor,_new_acount_number,_new_acount_branch,_new_submit_date,_new_tracking_indicator,_new_frequency).resume(ba, null);
}
public static void  _allocatecard_ac(String _card_acceptor,String _username,String _userid,String _vouchernumber,String _usertype) throws Exception{
// Starts the card allocation with a null parent, just as the SOAP subs above are started.
new ResumableSub_AllocateCard_AC(null,_card_acceptor,_username,_userid,_vouchernumber,_usertype).resume(ba, null);
}
/**
 * Module-wide settings for the SOAP calls below. Every request reads these static fields at the
 * moment it is built, so they must be set before any call starts. Changing them mid-flight affects
 * only requests not yet built.
 */
/**
 * Resumable form of AllocateCard_AC. state 0 builds and posts the request, 7 receives the finished
 * job, 1 branches on success, 3 parses, 5 logs the error, 6 releases, and -1 ends.
 */
public static class ResumableSub_AllocateCard_AC extends BA.ResumableSub {
/**
 * parent is always null from the static starters. parent._x reads static fields, which Java
 * resolves by type, so the null never throws.
 */
public ResumableSub_AllocateCard_AC(b4ja.example.mdnupay parent,String _firstname,String _lastname,String _idnumber,String _cellnumber,String _clientref) {
this.parent = parent;
this._firstname = _firstname;
this._lastname = _lastname;
this._idnumber = _idnumber;
this._cellnumber = _cellnumber;
this._clientref = _clientref;
}
b4ja.example.mdnupay parent;
String _firstname;
String _lastname;
String _idnumber;
String _cellnumber;
String _clientref;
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

    // Each pass runs one state. A break re-enters the switch with the new state. Only a return
    // (after Wait For, or in state -1) leaves resume.
    while (true) {
        switch (state) {
            case -1:
return;

// Every value put into the envelope passes through the "xml" formatter, so characters such as & or
// < in names or credentials are escaped and cannot break the markup. The SOAPAction header carries
// literal double quotes around the URI. It must match the operation element's namespace plus its
// name, or the service will not route the call. Headers are set after PostString and before Wait
// For, while the request exists and has not yet been sent.
case 0:
this.state = 1;
 //BA.debugLine="Private Sub AllocateCard_AC (FirstName As String, LastName As String, IdNumber As String, CellNumber As String,ClientRef As String)";
 //BA.debugLine="Dim url As String = nucardwebservices";
_url = parent._nucardwebservices;
 //BA.debugLine="Dim xml As String = $\"<?xml version=\"1.0\" encoding=\"utf-8\"?>";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <AllocateCard_AC xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+"      <firstName>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_firstname))+"</firstName>\n"+"      <lastName>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lastname))+"</lastName>\n"+"      <idNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_idnumber))+"</idNumber>\n"+"      <cellNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_cellnumber))+"</cellNumber>\n"+"      <clientRef>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_clientref))+"</clientRef>\n"+"    </AllocateCard_AC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
 //BA.debugLine="Dim j As HttpJob";
_j = new b4j.example.httpjob();
 //BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize(ba,"",mdnupay.getObject());
 //BA.debugLine="j.PostString(url, xml)";
_j._poststring(_url,_xml);
 //BA.debugLine="j.GetRequest.SetContentType(\"text/xml; charset=utf-8\")";
_j._getrequest().SetContentType("text/xml; charset=utf-8");
 //BA.debugLine="j.GetRequest.SetHeader(\"SOAPAction\",$\"\"http://wsCard/wsCard/AllocateCard_AC\"\"$)";
_j._getrequest().SetHeader("SOAPAction",("\"http://wsCard/wsCard/AllocateCard_AC\""));
 //BA.debugLine="Wait For (j) JobDone (j As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// Wait For registers this object for JobDone and then returns, so the caller of the starter
// continues immediately. The rest runs only when the job finishes.
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the job delivered by JobDone. It replaces the local so later states use the
// completed one.
_j = (b4j.example.httpjob) result[0];
;
 //BA.debugLine="If j.Success Then";
if (true) break;

// Both branches end in state 6, so the job is released whether the call succeeded or failed.
case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

// The keys include the "soap:" prefix exactly as the parser keeps it, so a response using another
// prefix would not match. If any key is absent, the next Get runs on a wrapper around null and
// fails with an error instead of yielding an empty map.
case 3:
this.state = 6;
 //BA.debugLine="Dim x2m As xml2map";
_x2m = new xml2map();
 //BA.debugLine="x2m.Initialize()";
_x2m._initialize(ba);
 //BA.debugLine="Dim root As Map";
_root = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="root = x2m.Parse(j.GetString)";
_root = _x2m._parse(_j._getstring());
 //BA.debugLine="Dim envelope As Map";
_envelope = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="envelope = root.Get(\"soap:Envelope\")";
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
 //BA.debugLine="Dim body As Map";
_body = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="body = envelope.Get(\"soap:Body\")";
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
 //BA.debugLine="Dim responce As Map";
_responce = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="responce = body.Get(\"AllocateCard_ACResponse\")";
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("AllocateCard_ACResponse")))));
 //BA.debugLine="Dim EmbeddedXml As Map";
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="EmbeddedXml = responce.Get(\"AllocateCard_ACResult\")";
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("AllocateCard_ACResult")))));
 if (true) break;

// Failure path: only the error message is logged. Nothing is parsed.
case 5:
this.state = 6;
 //BA.debugLine="Log(j.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("3340525095",_j._errormessage,0);
 if (true) break;

// Terminal step shared by both paths. It releases the job's resources and sets -1 so the loop
// returns on the next pass.
case 6:
this.state = -1;
;
 //BA.debugLine="j.Release";
_j._release();
 //BA.debugLine="End Sub";
if (true) break;


            }
        }
    }
}
/**
 * Starts AccountValidate and returns as soon as the request is posted. Results never reach the
 * caller.
 */
public static void  _avsaccountvalidate(String _account_number,String _account_type,String _branch_code,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) throws Exception{
// The null parent is safe here for the same reason as in the other subs: only static fields are
// read through it.
ResumableSub_AVSAccountValidate rsub = new ResumableSub_AVSAccountValidate(null,_account_number,_account_type,_branch_code,_idnumber,_initials,_fullname,_emailaddress,_cellnumber);
rsub.resume(ba, null);
}
/**
 * Resumable form of AccountValidate. It uses the same state layout as AllocateCard_AC (0 post, 7
 * resume, 1 branch, 3 parse, 5 log, 6 release).
 */
public static class ResumableSub_AVSAccountValidate extends BA.ResumableSub {
public ResumableSub_AVSAccountValidate(b4ja.example.mdnupay parent,String _account_number,String _account_type,String _branch_code,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) {
this.parent = parent;
this._account_number = _account_number;
this._account_type = _account_type;
this._branch_code = _branch_code;
this._idnumber = _idnumber;
this._initials = _initials;
this._fullname = _fullname;
this._emailaddress = _emailaddress;
this._cellnumber = _cellnumber;
}
b4ja.example.mdnupay parent;
String _account_number;
String _account_type;
String _branch_code;
String _idnumber;
String _initials;
String _fullname;
String _emailaddress;
String _cellnumber;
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

// reqConfirm and recieveBank are always sent empty. accDebits, accCredits and accLength are always
// sent as the fixed values Y, Y and 3. Only the branch, account, account type, identity and
// contact fields vary per call. Element names such as recieveBranch must match the service exactly
// as spelled.
case 0:
this.state = 1;
 //BA.debugLine="Private Sub AVSAccountValidate (Account_number As String,Account_type As String,Branch_code As String , IDnumber As String,Initials As String, Fullname As String, Emailaddress As String, Cellnumber As String)";
 //BA.debugLine="Dim url As String = nupayavs";
_url = parent._nupayavs;
 //BA.debugLine="Dim xml As String = $\"<?xml version=\"1.0\" encoding=\"utf-8\"?>";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <AccountValidate xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <Card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._merchant_number))+"</Card_acceptor>\n"+"\t  <User_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._username))+"</User_id>\n"+"\t  <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"\t\t<reqConfirm></reqConfirm> \n"+"\t\t<recieveBank></recieveBank> \n"+"\t\t<recieveBranch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_branch_code))+"</recieveBranch> \n"+"\t\t<recieveAccno>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_number))+"</recieveAccno> \n"+"\t\t<accType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_type))+"</accType> \n"+"\t\t<idno>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_idnumber))+"</idno>\n"+"\t\t<Initials>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_initials))+"</Initials>\n"+"\t\t<name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_fullname))+"</name>\n"+"\t\t<accDebits>Y</accDebits>\n"+"\t\t<accCredits>Y</accCredits>\n"+"\t\t<accLength>3</accLength> \n"+"\t\t<accEmail>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_emailaddress))+"</accEmail>\n"+"\t\t<accCellNo>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_cellnumber))+"</accCellNo> \n"+"\t</AccountValidate>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
 //BA.debugLine="Dim j As HttpJob";
_j = new b4j.example.httpjob();
 //BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize(ba,"",mdnupay.getObject());
 //BA.debugLine="j.PostString(url, xml)";
_j._poststring(_url,_xml);
 //BA.debugLine="j.GetRequest.SetContentType(\"text/xml; charset=utf-8\")";
_j._getrequest().SetContentType("text/xml; charset=utf-8");
 //BA.debugLine="j.GetRequest.SetHeader(\"SOAPAction\",$\"\"https://www.nupaytsp.co.za/AccountValidate\"\"$)";
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/AccountValidate\""));
 //BA.debugLine="Wait For (j) JobDone (j As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// Suspends until JobDone. The starter has already returned to its caller.
this.state = 7;
return;
case 7:
this.state = 1;
// Replaces the local with the completed job delivered by the event.
_j = (b4j.example.httpjob) result[0];
;
 //BA.debugLine="If j.Success Then";
if (true) break;

// Success goes to parsing (3) and failure to logging (5). Both then go to the release in 6.
case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

// Walks Envelope, Body, AccountValidateResponse and AccountValidateResult. A missing level makes
// the next Get fail rather than return null.
case 3:
this.state = 6;
 //BA.debugLine="Dim x2m As xml2map";
_x2m = new xml2map();
 //BA.debugLine="x2m.Initialize()";
_x2m._initialize(ba);
 //BA.debugLine="Dim root As Map";
_root = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="root = x2m.Parse(j.GetString)";
_root = _x2m._parse(_j._getstring());
 //BA.debugLine="Dim envelope As Map";
_envelope = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="envelope = root.Get(\"soap:Envelope\")";
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
 //BA.debugLine="Dim body As Map";
_body = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="body = envelope.Get(\"soap:Body\")";
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
 //BA.debugLine="Dim responce As Map";
_responce = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="responce = body.Get(\"AccountValidateResponse\")";
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("AccountValidateResponse")))));
 //BA.debugLine="Dim EmbeddedXml As Map";
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="EmbeddedXml = responce.Get(\"AccountValidateResult\")";
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("AccountValidateResult")))));
 if (true) break;

// Failure path: only the error message is logged.
case 5:
this.state = 6;
 //BA.debugLine="Log(j.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("3336724016",_j._errormessage,0);
 if (true) break;

// Releases the job on both paths before ending.
case 6:
this.state = -1;
;
 //BA.debugLine="j.Release";
_j._release();
 //BA.debugLine="End Sub";
if (true) break;


            }
        }
    }
}
/**
 * Starts Balance_BL. It takes no arguments, because every field in its envelope comes from the
 * module settings.
 */
public static void  _balance_bl() throws Exception{
ResumableSub_Balance_BL rsub = new ResumableSub_Balance_BL(null);
rsub.resume(ba, null);
}
/**
 * Resumable form of Balance_BL, with the same state layout as the other SOAP calls.
 */
public static class ResumableSub_Balance_BL extends BA.ResumableSub {
public ResumableSub_Balance_BL(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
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

// The envelope holds only the five card settings. A balance request therefore always refers to the
// current _vouchernumber.
case 0:
this.state = 1;
 //BA.debugLine="Private Sub Balance_BL";
 //BA.debugLine="Dim url As String = nucardwebservices";
_url = parent._nucardwebservices;
 //BA.debugLine="Dim xml As String = $\"<?xml version=\"1.0\" encoding=\"utf-8\"?>";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <Balance_BL xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+"    </Balance_BL>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
 //BA.debugLine="Dim j As HttpJob";
_j = new b4j.example.httpjob();
 //BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize(ba,"",mdnupay.getObject());
 //BA.debugLine="j.PostString(url, xml)";
_j._poststring(_url,_xml);
 //BA.debugLine="j.GetRequest.SetContentType(\"text/xml; charset=utf-8\")";
_j._getrequest().SetContentType("text/xml; charset=utf-8");
 //BA.debugLine="j.GetRequest.SetHeader(\"SOAPAction\",$\"\"http://wsCard/wsCard/Balance_BL\"\"$)";
_j._getrequest().SetHeader("SOAPAction",("\"http://wsCard/wsCard/Balance_BL\""));
 //BA.debugLine="Wait For (j) JobDone (j As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// Suspends until JobDone. Execution resumes in state 7.
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
;
 //BA.debugLine="If j.Success Then";
if (true) break;

// Both outcomes converge on state 6, which releases the job.
case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

// The expected keys are Balance_BLResponse and Balance_BLResult. They must track the operation
// name sent in the envelope.
case 3:
this.state = 6;
 //BA.debugLine="Dim x2m As xml2map";
_x2m = new xml2map();
 //BA.debugLine="x2m.Initialize()";
_x2m._initialize(ba);
 //BA.debugLine="Dim root As Map";
_root = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="root = x2m.Parse(j.GetString)";
_root = _x2m._parse(_j._getstring());
 //BA.debugLine="Dim envelope As Map";
_envelope = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="envelope = root.Get(\"soap:Envelope\")";
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
 //BA.debugLine="Dim body As Map";
_body = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="body = envelope.Get(\"soap:Body\")";
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
 //BA.debugLine="Dim responce As Map";
_responce = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="responce = body.Get(\"Balance_BLResponse\")";
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("Balance_BLResponse")))));
 //BA.debugLine="Dim EmbeddedXml As Map";
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="EmbeddedXml = responce.Get(\"Balance_BLResult\")";
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("Balance_BLResult")))));
 if (true) break;

case 5:
this.state = 6;
 //BA.debugLine="Log(j.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("3340590626",_j._errormessage,0);
 if (true) break;

// Releases the job and ends the sub.
case 6:
this.state = -1;
;
 //BA.debugLine="j.Release";
_j._release();
 //BA.debugLine="End Sub";
if (true) break;


            }
        }
    }
}
/**
 * Starts the JSON download. It returns once the GET is queued, and the rest runs when JobDone
 * arrives.
 */
public static void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(ba, null);
}
/**
 * Resumable form of Button1_Click. It uses a plain GET and JSON instead of a SOAP post. Its states
 * are 0 request, 7 resume, 1 branch, 3 parse, 5 log and 6 end.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
b4j.example.httpjob _j = null;
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _chartname = "";
anywheresoftware.b4a.objects.collections.Map _bpi = null;
anywheresoftware.b4a.objects.collections.Map _usd = null;
String _symbol = "";
/**
 * rate_float is read as a number. rate is kept as the service's text form, so both representations
 * are available.
 */
double _rate_float = 0;
String _code = "";
String _rate = "";
String _description = "";
anywheresoftware.b4a.objects.collections.Map _time = null;
String _updateduk = "";
String _updatediso = "";
String _updated = "";
String _disclaimer = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Download issues a GET, so no content type or SOAPAction is set here.
case 0:
this.state = 1;
 //BA.debugLine="Private Sub Button1_Click";
 //BA.debugLine="Dim j As HttpJob";
_j = new b4j.example.httpjob();
 //BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize(ba,"",mdnupay.getObject());
 //BA.debugLine="j.Download(\"https://api.coindesk.com/v1/bpi/currentprice.json\")";
_j._download("https://api.coindesk.com/v1/bpi/currentprice.json");
 //BA.debugLine="Wait For (j) JobDone (j As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// Suspends until JobDone. The job comes back in result[0].
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
;
 //BA.debugLine="If j.Success Then";
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

// The parsed values are held in locals, so they last only for this run of the sub. Nested keys
// (bpi, USD, time) are read through Map wrappers, and a missing level makes the next Get fail.
case 3:
this.state = 6;
 //BA.debugLine="Dim parser As JSONParser";
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
 //BA.debugLine="parser.Initialize(j.GetString)";
_parser.Initialize(_j._getstring());
 //BA.debugLine="Dim root As Map";
_root = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="root = parser.NextObject";
_root = _parser.NextObject();
 //BA.debugLine="Dim chartname As String = root.Get(\"chartName\")";
_chartname = BA.ObjectToString(_root.Get((Object)("chartName")));
 //BA.debugLine="Dim bpi As Map";
_bpi = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="bpi = root.Get(\"bpi\")";
_bpi = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("bpi")))));
 //BA.debugLine="Dim usd As Map";
_usd = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="usd = bpi.Get(\"USD\")";
_usd = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_bpi.Get((Object)("USD")))));
 //BA.debugLine="Dim symbol As String = usd.Get(\"symbol\")";
_symbol = BA.ObjectToString(_usd.Get((Object)("symbol")));
 //BA.debugLine="Dim rate_float As Double = usd.Get(\"rate_float\")";
_rate_float = BA.ObjectToNumber(_usd.Get((Object)("rate_float")));
 //BA.debugLine="Dim code As String = usd.Get(\"code\")";
_code = BA.ObjectToString(_usd.Get((Object)("code")));
 //BA.debugLine="Dim rate As String = usd.Get(\"rate\")";
_rate = BA.ObjectToString(_usd.Get((Object)("rate")));
 //BA.debugLine="Dim description As String = usd.Get(\"description\")";
_description = BA.ObjectToString(_usd.Get((Object)("description")));
 //BA.debugLine="Dim time As Map";
_time = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="time = root.Get(\"time\")";
_time = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("time")))));
 //BA.debugLine="Dim updateduk As String = time.Get(\"updateduk\")";
_updateduk = BA.ObjectToString(_time.Get((Object)("updateduk")));
 //BA.debugLine="Dim updatediso As String = time.Get(\"updatedISO\")";
_updatediso = BA.ObjectToString(_time.Get((Object)("updatedISO")));
 //BA.debugLine="Dim updated As String = time.Get(\"updated\")";
_updated = BA.ObjectToString(_time.Get((Object)("updated")));
 //BA.debugLine="Dim disclaimer As String = root.Get(\"disclaimer\")";
_disclaimer = BA.ObjectToString(_root.Get((Object)("disclaimer")));
 if (true) break;

// Failure path: only the error message is logged.
case 5:
this.state = 6;
 //BA.debugLine="Log(j.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("3336199706",_j._errormessage,0);
 if (true) break;

// Ends the sub. Unlike the SOAP calls, this end state releases nothing.
case 6:
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Always returns an empty string and has no other effect.
 */
public static String  _button2_click() throws Exception{
 //BA.debugLine="Private Sub button2_click";
 //BA.debugLine="Return \"\"";
return "";
}
/**
 * Starts cancelInstalment with the original reference and instalment count. It returns once the
 * first wait is reached.
 */
public static void  _cancelinstalment(String _nupayref,String _originalrefnumber,String _orignumberofinstalments) throws Exception{
// Passes a null parent, like the other starters, so only static fields can be read through it.
ResumableSub_cancelInstalment rsub = new ResumableSub_cancelInstalment(null,_nupayref,_originalrefnumber,_orignumberofinstalments);
rsub.resume(ba, null);
}
/**
 * Module holding one resumable SOAP call per remote operation. Each call reads its endpoint and
 * credentials from the shared static fields below, so those must be set before any call starts.
 */
    /**
     * Posts a cancelInstalment request and parses the reply. It runs as a state machine: 0 sends
     * and suspends, 7 takes the finished job, 1 branches on success, 3 parses, 5 logs the error, 6
     * releases the job, and -1 ends.
     */
    public static class ResumableSub_cancelInstalment extends BA.ResumableSub {
        mdnupay parent;
        String _service_type;
        String _instalment;
        String _client_ref_2;

        /**
         * The entry points always pass null for parent, so the body must reach configuration
         * through the static fields, never through parent.
         */
        public ResumableSub_cancelInstalment(mdnupay parent, String _service_type, String _instalment, String _client_ref_2) {
            this.parent = parent;
            this._service_type = _service_type;
            this._instalment = _instalment;
            this._client_ref_2 = _client_ref_2;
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
            // Each case sets the next state and then either continues or returns. A case that
            // returns without setting state would run again on the next resume.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            // This value is overwritten with 7 before the return below. The state
                            // that counts for the resume is 7.
                            state = 1;
                            _url = mdnupay._nadowebservices;
                            // Each value is XML-escaped before it is spliced into the envelope, so
                            // characters like < or & cannot break the markup. For example, "a&b"
                            // is sent as "a&amp;b".
                            String merchantNumber = Common.SmartStringFormatter("xml", mdnupay._merchant_number);
                            String username = Common.SmartStringFormatter("xml", mdnupay._username);
                            String password = Common.SmartStringFormatter("xml", mdnupay._password);
                            String serviceType = Common.SmartStringFormatter("xml", _service_type);
                            // The element names and namespace must match the remote operation
                            // exactly, because XML is case-sensitive. The child order follows the
                            // order the operation declares.
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <cancelInstalment xmlns=\"https://www.nupaytsp.co.za/\">\n      <merchant_number>"
                                    + merchantNumber + "</merchant_number>\n      <username>" + username + "</username>\n      <password>"
                                    + password + "</password>\n      <service_type>" + serviceType
                                    + "</service_type>\n      <transaction_id>"
                                    + Common.SmartStringFormatter("xml", mdnupay._transaction_id)
                                    + "</transaction_id>\n      <instalment>"
                                    + Common.SmartStringFormatter("xml", _instalment)
                                    + "</instalment>\n      <client_ref_2>"
                                    + Common.SmartStringFormatter("xml", _client_ref_2)
                                    + "</client_ref_2>\n    </cancelInstalment>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            // The empty job name means that the job name cannot tell jobs apart.
                            // WaitFor below tells them apart by sender.
                            _j._initialize(ba, "", mdnupay.getObject());
                            _j._poststring(_url, _xml);
                            // Set after _poststring, which prepares the request these two calls
                            // change.
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            // The SOAPAction value keeps its surrounding double quotes and must
                            // equal the operation namespace plus the operation name.
                            _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/cancelInstalment\"");
                            // Wait For (j) JobDone(j As HttpJob)
                            Common.WaitFor("jobdone", ba, this, _j);
                            // Set before returning so the next resume(), which carries the
                            // finished job in result, enters case 7.
                            state = 7;
                            return;
                        }
                    case 1:
                        state = 6;
                        // A failed job skips parsing and goes to the error log. Either path ends
                        // in state 6.
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            // Set first so the continue at the end of parsing reaches state 6 and
                            // the job is released.
                            state = 6;
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            // The full response body is parsed into nested maps, with one level
                            // per element.
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new Map();
                            // The lookup uses the literal prefixed key, so a reply that uses a
                            // prefix other than "soap" for the envelope would not match.
                            _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _root.Get("soap:Envelope"));
                            _body = new Map();
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            _responce = new Map();
                            _responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _body.Get("cancelInstalmentResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("cancelInstalmentResult"));
                            continue;
                        }
                    case 5:
                        state = 6;
                        // Only the job's error message is logged. Nothing is returned to the
                        // caller in either outcome.
                        Common.LogImpl("3336986145", _j._errormessage, 0);
                        continue;
                    case 6:
                        {
                            state = -1;
                            // Reached on both the success and failure paths, so the job's
                            // resources are freed exactly once before the sub ends.
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        // result[0] is the job passed to jobdone. Through the WaitFor sender
                        // filter it is the same job as _j.
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the sub and returns at its first wait. The request finishes later on the event loop,
     * and the caller gets no result.
     */
    public static void _cancelstopcard_cs() throws Exception {
        new ResumableSub_CancelStopCard_CS(null).resume(ba, null);
    }

    /**
     * Same state flow as cancelInstalment, against the card endpoint. It sends userId,
     * userPassword, terminalID, profileNumber and the static vouchernumber.
     */
    public static class ResumableSub_CancelStopCard_CS extends BA.ResumableSub {
        mdnupay parent;

        public ResumableSub_CancelStopCard_CS(mdnupay parent) {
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
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            // This call uses the card endpoint, not the transaction endpoint.
                            _url = mdnupay._nucardwebservices;
                            String userId = Common.SmartStringFormatter("xml", mdnupay._userid);
                            String password = Common.SmartStringFormatter("xml", mdnupay._password);
                            String terminalId = Common.SmartStringFormatter("xml", mdnupay._terminalid);
                            String profileNumber = Common.SmartStringFormatter("xml", mdnupay._profilenumber);
                            // The operation namespace here differs from the transaction
                            // endpoint's. The SOAPAction below must use this same namespace.
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <CancelStopCard_CS xmlns=\"http://wsCard/wsCard\">\n      <userId>"
                                    + userId + "</userId>\n      <userPassword>" + password + "</userPassword>\n      <terminalID>"
                                    + terminalId + "</terminalID>\n      <profileNumber>" + profileNumber
                                    + "</profileNumber>\n      <voucherNumber>"
                                    + Common.SmartStringFormatter("xml", mdnupay._vouchernumber)
                                    + "</voucherNumber>\n       </CancelStopCard_CS>\n</soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", mdnupay.getObject());
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            _j._getrequest().SetHeader("SOAPAction", "\"http://wsCard/wsCard/CancelStopCard_CS\"");
                            // Wait For (j) JobDone(j As HttpJob)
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
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("CancelStopCard_CSResult"));
                            continue;
                        }
                    case 5:
                        state = 6;
                        Common.LogImpl("3340656162", _j._errormessage, 0);
                        continue;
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
     * Fire-and-forget. The static transaction_id supplies the transaction to cancel, and the
     * arguments supply only the service type and reference.
     */
    public static void _canceltransaction(String _service_type, String _client_ref_2) throws Exception {
        new ResumableSub_cancelTransaction(null, _service_type, _client_ref_2).resume(ba, null);
    }

    /**
     * Same request shape and state flow as cancelInstalment, without the instalment element.
     */
    public static class ResumableSub_cancelTransaction extends BA.ResumableSub {
        mdnupay parent;
        String _service_type;
        String _client_ref_2;

        public ResumableSub_cancelTransaction(mdnupay parent, String _service_type, String _client_ref_2) {
            this.parent = parent;
            this._service_type = _service_type;
            this._client_ref_2 = _client_ref_2;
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
                            _url = mdnupay._nadowebservices;
                            String merchantNumber = Common.SmartStringFormatter("xml", mdnupay._merchant_number);
                            String username = Common.SmartStringFormatter("xml", mdnupay._username);
                            String password = Common.SmartStringFormatter("xml", mdnupay._password);
                            String serviceType = Common.SmartStringFormatter("xml", _service_type);
                            // The element order matches cancelInstalment minus instalment. Keep
                            // the two in step if the shared fields change.
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <cancelTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n      <merchant_number>"
                                    + merchantNumber + "</merchant_number>\n      <username>" + username + "</username>\n      <password>"
                                    + password + "</password>\n      <service_type>" + serviceType
                                    + "</service_type>\n      <transaction_id>"
                                    + Common.SmartStringFormatter("xml", mdnupay._transaction_id)
                                    + "</transaction_id>\n      <client_ref_2>"
                                    + Common.SmartStringFormatter("xml", _client_ref_2)
                                    + "</client_ref_2>\n    </cancelTransaction>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", mdnupay.getObject());
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/cancelTransaction\"");
                            // Wait For (j) JobDone (j As HttpJob)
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
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("cancelTransactionResult"));
                            continue;
                        }
                    case 5:
                        state = 6;
                        Common.LogImpl("3337051680", _j._errormessage, 0);
                        continue;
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
     * Fire-and-forget. The account number, type and branch code go straight into the request, and
     * the parsed reply is not passed back.
     */
    public static void _cdvcheck(String _account_number, String _account_type, String _branch_code) throws Exception {
        new ResumableSub_CDVCheck(null, _account_number, _account_type, _branch_code).resume(ba, null);
    }

    /**
     * Same state flow as the other calls, but parsing stops at the SOAP body.
     */
    public static class ResumableSub_CDVCheck extends BA.ResumableSub {
        mdnupay parent;
        String _account_number;
        String _account_type;
        String _branch_code;

        public ResumableSub_CDVCheck(mdnupay parent, String _account_number, String _account_type, String _branch_code) {
            this.parent = parent;
            this._account_number = _account_number;
            this._account_type = _account_type;
            this._branch_code = _branch_code;
        }

        String _url = "";
        String _xml = "";
        httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _envelope = null;
        Map _body = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _url = mdnupay._nadowebservices;
                            String merchantNumber = Common.SmartStringFormatter("xml", mdnupay._merchant_number);
                            String username = Common.SmartStringFormatter("xml", mdnupay._username);
                            // Unlike the other transaction-endpoint operations, this one uses
                            // capitalised element names such as Merchant_number and Username.
                            // Copying the lower-case names from the other requests would not
                            // match.
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <CDVCheck xmlns=\"https://www.nupaytsp.co.za/\">\n      <Merchant_number>"
                                    + merchantNumber + "</Merchant_number>\n      <Username>" + username + "</Username>\n      <Password>"
                                    + Common.SmartStringFormatter("xml", mdnupay._password)
                                    + "</Password>\n      <Account_number>"
                                    + Common.SmartStringFormatter("xml", _account_number)
                                    + "</Account_number>\n      <Account_type>"
                                    + Common.SmartStringFormatter("xml", _account_type)
                                    + "</Account_type>\n      <Branch_code>"
                                    + Common.SmartStringFormatter("xml", _branch_code)
                                    + "</Branch_code>\n    </CDVCheck>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", mdnupay.getObject());
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/CDVCheck\"");
                            // Wait For (j) JobDone (j As HttpJob)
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
                            // Parsing ends at the body map. No response or result element is read
                            // for this operation.
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            continue;
                        }
                    case 5:
                        state = 6;
                        Common.LogImpl("3336789539", _j._errormessage, 0);
                        continue;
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
     * Fire-and-forget. The amount, reference id and reference date are sent as the caller gives
     * them, and only XML escaping is applied.
     */
    public static void _checkauthorisation_ca(String _requestamount, String _referenceid, String _referencedate) throws Exception {
        new ResumableSub_CheckAuthorisation_CA(null, _requestamount, _referenceid, _referencedate).resume(ba, null);
    }

    /**
     * Same state flow as CancelStopCard_CS, adding requestAmount, referenceId and referenceDate
     * after voucherNumber.
     */
    public static class ResumableSub_CheckAuthorisation_CA extends BA.ResumableSub {
        mdnupay parent;
        String _requestamount;
        String _referenceid;
        String _referencedate;

        public ResumableSub_CheckAuthorisation_CA(mdnupay parent, String _requestamount, String _referenceid, String _referencedate) {
            this.parent = parent;
            this._requestamount = _requestamount;
            this._referenceid = _referenceid;
            this._referencedate = _referencedate;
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
                            _url = mdnupay._nucardwebservices;
                            String userId = Common.SmartStringFormatter("xml", mdnupay._userid);
                            String password = Common.SmartStringFormatter("xml", mdnupay._password);
                            String terminalId = Common.SmartStringFormatter("xml", mdnupay._terminalid);
                            String profileNumber = Common.SmartStringFormatter("xml", mdnupay._profilenumber);
                            // Same card credentials and voucher as CancelStopCard_CS, followed by
                            // the three request-specific elements in this order.
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <CheckAuthorisation_CA xmlns=\"http://wsCard/wsCard\">\n      <userId>"
                                    + userId + "</userId>\n      <userPassword>" + password + "</userPassword>\n      <terminalID>"
                                    + terminalId + "</terminalID>\n      <profileNumber>" + profileNumber
                                    + "</profileNumber>\n      <voucherNumber>"
                                    + Common.SmartStringFormatter("xml", mdnupay._vouchernumber)
                                    + "</voucherNumber>\n      <requestAmount>"
                                    + Common.SmartStringFormatter("xml", _requestamount)
                                    + "</requestAmount>\n      <referenceId>"
                                    + Common.SmartStringFormatter("xml", _referenceid)
                                    + "</referenceId>\n      <referenceDate>"
                                    + Common.SmartStringFormatter("xml", _referencedate)
                                    + "</referenceDate>\n    </CheckAuthorisation_CA>\n </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", mdnupay.getObject());
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            _j._getrequest().SetHeader("SOAPAction", "\"http://wsCard/wsCard/CheckAuthorisation_CA\"");
                            // Wait For (j) JobDone (j As HttpJob)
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
                                    (Map.MyMap) _body.Get("CheckAuthorisation_CAResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("CheckAuthorisation_CAResult"));
                            continue;
                        }
                    case 5:
                        state = 6;
                        Common.LogImpl("3340721701", _j._errormessage, 0);
                        continue;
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
 * Starts the request and returns as soon as the HTTP job is waiting. The caller gets no result
 * back, and request errors are only logged.
 */
public static void _checkload_cl(String _requestamount,String _referenceid,String _referencedate) throws Exception{
// Parent is null here. The parent._... reads in the state machine still work because those fields
// are static.
new ResumableSub_CheckLoad_CL(null,_requestamount,_referenceid,_referencedate).resume(ba, null);
}
/**
 * State flow: 0 builds and posts the request, 7 takes the finished job, 1 branches on success, 3
 * parses, 5 logs, 6 releases the job and ends.
 */
public static class ResumableSub_CheckLoad_CL extends BA.ResumableSub {
public ResumableSub_CheckLoad_CL(b4ja.example.mdnupay parent,String _requestamount,String _referenceid,String _referencedate) {
this.parent = parent;
this._requestamount = _requestamount;
this._referenceid = _referenceid;
this._referencedate = _referencedate;
}
b4ja.example.mdnupay parent;
String _requestamount;
String _referenceid;
String _referencedate;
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

    // Each "if (true) break" leaves the switch only, so the loop runs the case for the state that
    // was just set.
    while (true) {
        switch (state) {
            // State -1 means the sub has finished, so any later resume call returns without doing
            // anything.
            case -1:
return;

case 0:
this.state = 1;
// This call reads _nucardwebservices and sends _userid and _terminalid, while the contract calls
// use _user_id or _username. Each endpoint depends on its own set of fields being filled.
_url = parent._nucardwebservices;
// Every value goes through the "xml" formatter so that characters such as < or & in a password or
// id are escaped and cannot break the envelope. Credentials and ids come from the static fields,
// so they must be set before this sub is called.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <CheckLoad_CL xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",mdnupay._userid)+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",mdnupay._terminalid)+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",mdnupay._profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+Common.SmartStringFormatter("xml",mdnupay._vouchernumber)+"</voucherNumber>\n"+"      <requestAmount>"+Common.SmartStringFormatter("xml",_requestamount)+"</requestAmount>\n"+"      <referenceId>"+Common.SmartStringFormatter("xml",_referenceid)+"</referenceId>\n"+"      <referenceDate>"+Common.SmartStringFormatter("xml",_referencedate)+"</referenceDate>\n"+"    </CheckLoad_CL>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
// The job's done event is raised to this module's object, and that event is what the WaitFor below
// waits on.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url /*String*/ ,_xml /*String*/ );
// _getrequest returns the request that _poststring just built, so the content type and SOAPAction
// header can only be set after _poststring.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 expects the SOAPAction value to be a quoted URI, which is why the quotes are part of
// the string.
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/CheckLoad_CL\"");
// Suspends until this particular job raises "jobdone". The return below hands control back to the
// caller, so _checkload_cl returns before any response arrives.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
// The finished job is delivered as the first and only result element and replaces the local
// reference.
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// A failed request goes to state 5, which logs the error. Both paths then go to state 6, so the
// job is released exactly once either way.
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring() /*String*/ );
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
// Keys are matched literally, namespace prefix included, so each name here must match what _parse
// produces for the response, and each step depends on the key before it being present.
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("CheckLoad_CLResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("CheckLoad_CLResult")))));
if (true) break;

case 5:
this.state = 6;
// Only the job's error message is logged. The response body is not parsed on failure.
Common.LogImpl("3340787238",_j._errormessage /*String*/ ,0);
if (true) break;

case 6:
this.state = -1;
// Runs after both success and failure.
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Same state layout as ResumableSub_CheckLoad_CL, posting to _nadowebservices.
 */
public static void _checktpf(String _card_acceptor) throws Exception{
new ResumableSub_checkTPF(null,_card_acceptor).resume(ba, null);
}
public static class ResumableSub_checkTPF extends BA.ResumableSub {
public ResumableSub_checkTPF(b4ja.example.mdnupay parent,String _card_acceptor) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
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
// Only the card acceptor is sent, with no user id or password fields.
_url = parent._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <checkTPF xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"    </checkTPF>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url /*String*/ ,_xml /*String*/ );
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/checkTPF\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring() /*String*/ );
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("checkTPFResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("checkTPFResult")))));
if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3337117211",_j._errormessage /*String*/ ,0);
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
 * Same state layout as ResumableSub_CheckLoad_CL, posting to _nadowebservices.
 */
public static void _contractactivation(String _card_acceptor) throws Exception{
new ResumableSub_contractActivation(null,_card_acceptor).resume(ba, null);
}
public static class ResumableSub_contractActivation extends BA.ResumableSub {
public ResumableSub_contractActivation(b4ja.example.mdnupay parent,String _card_acceptor) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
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
// Sends _user_id and the string _transaction_id, not _userid or the int _transactionid, so those
// two fields must be set for this call.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractActivation xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",mdnupay._user_id)+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",mdnupay._transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"    </contractActivation>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url /*String*/ ,_xml /*String*/ );
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractActivation\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring() /*String*/ );
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("contractActivationResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("contractActivationResult")))));
if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3337182750",_j._errormessage /*String*/ ,0);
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
 * Takes no arguments. Every value in its envelope comes from the static fields.
 */
public static void _contractactivation_ac() throws Exception{
new ResumableSub_ContractActivation_AC(null).resume(ba, null);
}
public static class ResumableSub_ContractActivation_AC extends BA.ResumableSub {
public ResumableSub_ContractActivation_AC(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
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
// Posts to _aedomaintainwebservices, unlike the other contract calls.
_url = parent._aedomaintainwebservices;
// TransactionID is filled from the int _transactionid, which the formatter turns into text; for
// example, 0 is sent as "0" when the field was never assigned.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractActivation_AC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",mdnupay._lendorid)+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",mdnupay._lendortype)+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",mdnupay._username)+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",mdnupay._transactionid)+"</TransactionID>\n"+"    </ContractActivation_AC>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url /*String*/ ,_xml /*String*/ );
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The action URI is the service namespace followed by "/ContractActivation_AC", matching the
// element name in the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractActivation_AC\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring() /*String*/ );
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ContractActivation_ACResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ContractActivation_ACResult")))));
if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3339148834",_j._errormessage /*String*/ ,0);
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
 * Same state layout as ResumableSub_CheckLoad_CL, posting to _nadowebservices, with the same
 * fields as contractActivation.
 */
public static void _contractcancellation(String _card_acceptor) throws Exception{
new ResumableSub_contractCancellation(null,_card_acceptor).resume(ba, null);
}
public static class ResumableSub_contractCancellation extends BA.ResumableSub {
public ResumableSub_contractCancellation(b4ja.example.mdnupay parent,String _card_acceptor) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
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
// Uses the same credential and transaction fields as contractActivation. Only the operation name
// and SOAPAction differ.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractCancellation xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",mdnupay._user_id)+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",mdnupay._transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"    </contractCancellation>\n"+"</soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url /*String*/ ,_xml /*String*/ );
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractCancellation\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring() /*String*/ );
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("contractCancellationResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("contractCancellationResult")))));
if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3337248286",_j._errormessage /*String*/ ,0);
if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}
public static void _contractcancellation_cc() throws Exception{
new ResumableSub_ContractCancellation_CC(null).resume(ba, null);
}

// Posts the SOAP request, waits for the jobdone event and then reads the reply.
public static class ResumableSub_ContractCancellation_CC extends BA.ResumableSub {
	public ResumableSub_ContractCancellation_CC(mdnupay parent) {
		this.parent = parent;
	}
	mdnupay parent;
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

        while (true) {
            switch (state) {
                case -1:
					return;

				case 0:
					state = 1;
_url = _aedomaintainwebservices;
// Each value goes through the "xml" formatter, so characters like & or < in a password are escaped
// and do not break the envelope. This operation sends the int _transactionid and the _username
// credential pair.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractCancellation_CC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"    </ContractCancellation_CC>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
// The job name is empty, so jobs cannot be told apart by name. The target module receives
// "jobdone", and the WaitFor below filters that event by sender.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// These headers are set after _poststring because that call creates the request that _getrequest
// returns.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 expects the action URI in literal double quotes. It must name the same operation as the
// element inside soap:Body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractCancellation_CC\"");
// WaitFor returns control to the caller at this point. The reply is matched by sender, so only the
// "jobdone" event raised for this _j resumes the sub, and it resumes at state 7.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the finished job passed by the jobdone event. It replaces _j before the success
// check.
_j = (httpjob) result[0];
// A break leaves the switch, and the outer loop runs the state just set. Only a return after
// WaitFor suspends the sub.
if (true) break;

case 1:
this.state = 6;
// Both branches go on to state 6, so the job is released whether the call succeeded or failed.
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
// The lookup chain depends on the exact key names produced by xml2map, including the "soap:"
// prefix. A reply that uses another prefix does not match these keys.
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The key is the operation name plus "Response", and the next one uses "Result". Renaming an
// operation means changing the envelope, the SOAPAction and both keys together.
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ContractCancellation_CCResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ContractCancellation_CCResult")))));
 if (true) break;

case 5:
this.state = 6;
// On failure only the error message is logged. The caller is not told, because the launcher
// returns nothing.
anywheresoftware.b4a.keywords.Common.LogImpl("3339214370",_j._errormessage,0);
 if (true) break;

// This is the single exit after the request is sent. Release runs once here, and state -1 makes
// any later resume return at once.
case 6:
this.state = -1;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * This starts the sub and returns when the request is posted, before any reply. The sub's parent
 * is null, so it relies only on the static fields of this module.
 */
public static void  _contractdatechange(String _card_acceptor,String _new_submit_date,String _frequency) throws Exception{
ResumableSub_contractDateChange rsub = new ResumableSub_contractDateChange(null,_card_acceptor,_new_submit_date,_frequency);
// The first resume runs state 0 synchronously on the calling thread.
rsub.resume(ba, null);
}
/**
 * This sub follows the same post, wait, parse and release states as the other resumable subs,
 * against the second endpoint.
 */
public static class ResumableSub_contractDateChange extends BA.ResumableSub {
	public ResumableSub_contractDateChange(mdnupay parent,String _card_acceptor,String _new_submit_date,String _frequency) {
		this.parent = parent;
		this._card_acceptor = _card_acceptor;
		this._new_submit_date = _new_submit_date;
		this._frequency = _frequency;
	}
	mdnupay parent;
	String _card_acceptor;
	String _new_submit_date;
	String _frequency;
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

        while (true) {
            switch (state) {
                case -1:
					return;

				case 0:
					state = 1;
_url = _nadowebservices;
// This call uses the second endpoint with _user_id and the string _transaction_id, not _username
// and _transactionid. Both field sets must be filled for their own services.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractDateChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_user_id))+"</user_id>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_password))+"</password>\n"+"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <new_submit_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_submit_date))+"</new_submit_date>\n"+"      <frequency>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_frequency))+"</frequency>\n"+"    </contractDateChange>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractDateChange\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
// The body is parsed only when _success is true, and an error reply never reaches the parser.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("contractDateChangeResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("contractDateChangeResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3337313824",_j._errormessage,0);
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
 * Like the other launchers, this posts the request and returns at once. The date string is sent
 * exactly as given, after XML escaping only.
 */
public static void  _contractdatechange_dc(String _newsubmitdate) throws Exception{
ResumableSub_ContractDateChange_DC rsub = new ResumableSub_ContractDateChange_DC(null,_newsubmitdate);
rsub.resume(ba, null);
}
/**
 * This sub follows the same state flow as ContractCancellation_CC, with an added NewSubmitDate
 * element.
 */
public static class ResumableSub_ContractDateChange_DC extends BA.ResumableSub {
	public ResumableSub_ContractDateChange_DC(mdnupay parent,String _newsubmitdate) {
		this.parent = parent;
		this._newsubmitdate = _newsubmitdate;
	}
	mdnupay parent;
	String _newsubmitdate;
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

        while (true) {
            switch (state) {
                case -1:
					return;

				case 0:
					state = 1;
_url = _aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractDateChange_DC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"      <NewSubmitDate>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractDateChange_DC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractDateChange_DC\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
// The reply text is read before the release in state 6, because a released job's response is no
// longer read here.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ContractDateChange_DCResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ContractDateChange_DCResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3339345443",_j._errormessage,0);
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
 * This has the same flow and credentials as ContractDateChange_DC. Only the operation name, the
 * SOAPAction and the reply keys differ.
 */
public static void  _contractdatechangeactivation_fa(String _newsubmitdate) throws Exception{
ResumableSub_ContractDateChangeActivation_FA rsub = new ResumableSub_ContractDateChangeActivation_FA(null,_newsubmitdate);
rsub.resume(ba, null);
}
/**
 * This sub follows the same state flow as ContractDateChange_DC and sends the same fields.
 */
public static class ResumableSub_ContractDateChangeActivation_FA extends BA.ResumableSub {
	public ResumableSub_ContractDateChangeActivation_FA(mdnupay parent,String _newsubmitdate) {
		this.parent = parent;
		this._newsubmitdate = _newsubmitdate;
	}
	mdnupay parent;
	String _newsubmitdate;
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

        while (true) {
            switch (state) {
                case -1:
					return;

				case 0:
					state = 1;
_url = _aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractDateChangeActivation_FA xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"      <NewSubmitDate>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractDateChangeActivation_FA>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractDateChangeActivation_FA\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ContractDateChangeActivation_FAResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ContractDateChangeActivation_FAResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3339279908",_j._errormessage,0);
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
 * This follows the same launcher pattern. The call returns before the reply is handled.
 */
public static void  _contractnumberchange_nc(String _contractnumber) throws Exception{
ResumableSub_ContractNumberChange_NC rsub = new ResumableSub_ContractNumberChange_NC(null,_contractnumber);
rsub.resume(ba, null);
}

    /**
     * Runs the ContractNumberChange_NC call as a state machine. 0 builds and posts the request, 7
     * picks up the finished job, 1 branches on success, 3 parses the reply, 5 logs the failure, 6
     * releases the job, and -1 ends. Each resume call runs until it either waits or reaches -1.
     */
    public static class ResumableSub_ContractNumberChange_NC extends BA.ResumableSub {
        public ResumableSub_ContractNumberChange_NC(b4ja.example.mdnupay parent, String _newcontractnumber) {
            this.parent = parent;
            this._newcontractnumber = _newcontractnumber;
        }

        b4ja.example.mdnupay parent;
        String _newcontractnumber;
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
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = _aedomaintainwebservices;
                        // The "xml" formatter escapes every value placed in an element, so a
                        // password or contract number containing < or & cannot break the envelope.
                        // The module fields are read now, when the call starts, so changing them
                        // after the call does not alter a request already sent.
                        _xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractNumberChange_NC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"      <NewContractNumber>"+Common.SmartStringFormatter("xml",(Object)(_newcontractnumber))+"</NewContractNumber>\n"+"    </ContractNumberChange_NC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba,"",mdnupay.getObject());
                        // The request object only exists after PostString, so the content type and
                        // SOAPAction header must be set after this call; setting them before it
                        // would not reach the posted request.
                        _j._poststring(_url,_xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        // For SOAP 1.1 the SOAPAction header value keeps its surrounding double
                        // quotes. It must match the request element's namespace plus the operation
                        // name, so change both together.
                        _j._getrequest().SetHeader("SOAPAction",("\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractNumberChange_NC\""));
                        // Execution returns to the caller here, and the job finishing later raises
                        // "jobdone", which calls resume again with the job in result[0]. The state
                        // is set to 7 before returning so that this next call continues after the
                        // wait, not at the start.
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        state = 7;
                        return;
                    case 7:
                        // resumed with the finished job
                        state = 1;
                        // The event's first argument is the job that finished. WaitFor was tied to
                        // _j, so this is the same job that was posted.
                        _j = (b4j.example.httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        // Success only covers the HTTP exchange. A fault returned inside a
                        // successful reply still goes to state 3.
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
                        // The response is walked down by exact key names, including the "soap:"
                        // prefix. If the reply uses another prefix or element name, these lookups
                        // will not find the expected level.
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new Map();
                        _envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new Map();
                        _body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new Map();
                        _responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractNumberChange_NCResponse")))));
                        _embeddedxml = new Map();
                        _embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractNumberChange_NCResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        // On failure only the job's error message is logged; no response body is
                        // parsed.
                        anywheresoftware.b4a.keywords.Common.LogImpl("3339476515",_j._errormessage,0);
                        if (true) break;

                    case 6:
                        this.state = -1;
                        // Both the success path (3) and the failure path (5) end in state 6, so
                        // the job is released once whichever way the request went.
                        _j._release();
                        if (true) break;

                }
            }
        }
    }

    /**
     * Returns as soon as the request is posted, before any reply arrives. Nothing is returned to
     * the caller; the outcome is only visible in the log on failure.
     */
    public static void _contractnumberchangeactivation_na(String _newcontractnumber) throws Exception {
        ResumableSub_ContractNumberChangeActivation_NA rsub = new ResumableSub_ContractNumberChangeActivation_NA(null, _newcontractnumber);
        rsub.resume(ba, null);
    }

    /**
     * Same flow as the _NC call, but it sends ContractNumberChangeActivation_NA and reads its
     * matching Response and Result elements.
     */
    public static class ResumableSub_ContractNumberChangeActivation_NA extends BA.ResumableSub {
        public ResumableSub_ContractNumberChangeActivation_NA(b4ja.example.mdnupay parent, String _newcontractnumber) {
            this.parent = parent;
            this._newcontractnumber = _newcontractnumber;
        }

        b4ja.example.mdnupay parent;
        String _newcontractnumber;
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
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = _aedomaintainwebservices;
                        // The values are escaped for XML as in the _NC request. The operation name
                        // must agree with the SOAPAction header and the response keys read in
                        // state 3.
                        _xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractNumberChangeActivation_NA xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"      <NewContractNumber>"+Common.SmartStringFormatter("xml",(Object)(_newcontractnumber))+"</NewContractNumber>\n"+"    </ContractNumberChangeActivation_NA>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba,"",mdnupay.getObject());
                        _j._poststring(_url,_xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        _j._getrequest().SetHeader("SOAPAction",("\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractNumberChangeActivation_NA\""));
                        // This waits for "jobdone" on this job. State 7 resumes with the finished
                        // job.
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        state = 7;
                        return;
                    case 7:
                        // resumed with the finished job
                        state = 1;
                        _j = (b4j.example.httpjob) result[0];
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
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _root = new Map();
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new Map();
                        _envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new Map();
                        _body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new Map();
                        _responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractNumberChangeActivation_NAResponse")))));
                        _embeddedxml = new Map();
                        _embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractNumberChangeActivation_NAResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3339410979",_j._errormessage,0);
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
     * Starts the pending-date change. The new submit date is sent as text exactly as given, with
     * no date formatting done here.
     */
    public static void _contractpendingdatechange_fd(String _newsubmitdate) throws Exception {
        ResumableSub_ContractPendingDateChange_FD rsub = new ResumableSub_ContractPendingDateChange_FD(null, _newsubmitdate);
        rsub.resume(ba, null);
    }

    /**
     * Same flow as the other lender calls, sending NewSubmitDate in place of NewContractNumber.
     */
    public static class ResumableSub_ContractPendingDateChange_FD extends BA.ResumableSub {
        public ResumableSub_ContractPendingDateChange_FD(b4ja.example.mdnupay parent, String _newsubmitdate) {
            this.parent = parent;
            this._newsubmitdate = _newsubmitdate;
        }

        b4ja.example.mdnupay parent;
        String _newsubmitdate;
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
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = _aedomaintainwebservices;
                        // The submit date is only XML-escaped, so the caller must pass it in
                        // whatever text form the service expects.
                        _xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractPendingDateChange_FD xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"      <NewSubmitDate>"+Common.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractPendingDateChange_FD>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba,"",mdnupay.getObject());
                        _j._poststring(_url,_xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        _j._getrequest().SetHeader("SOAPAction",("\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractPendingDateChange_FD\""));
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        state = 7;
                        return;
                    case 7:
                        // resumed with the finished job
                        state = 1;
                        _j = (b4j.example.httpjob) result[0];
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
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _root = new Map();
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new Map();
                        _envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new Map();
                        _body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new Map();
                        _responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractPendingDateChange_FDResponse")))));
                        _embeddedxml = new Map();
                        _embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractPendingDateChange_FDResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3339542051",_j._errormessage,0);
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
     * Starts the tracking change. Unlike the other calls here, it posts to _nadowebservices with
     * the user_id and password credentials.
     */
    public static void _contracttrackingchange(String _card_acceptor,String _tracking_indicator) throws Exception {
        ResumableSub_contractTrackingChange rsub = new ResumableSub_contractTrackingChange(null, _card_acceptor, _tracking_indicator);
        rsub.resume(ba, null);
    }

    /**
     * Same state flow as the other calls, but with a different request namespace and element
     * names.
     */
    public static class ResumableSub_contractTrackingChange extends BA.ResumableSub {
        public ResumableSub_contractTrackingChange(b4ja.example.mdnupay parent, String _card_acceptor, String _tracking_indicator) {
            this.parent = parent;
            this._card_acceptor = _card_acceptor;
            this._tracking_indicator = _tracking_indicator;
        }

        b4ja.example.mdnupay parent;
        String _card_acceptor;
        String _tracking_indicator;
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
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = _nadowebservices;
                        // This namespace ends with "/", so the SOAPAction below is the namespace
                        // followed directly by the operation name, with no extra separator.
                        _xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractTrackingChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",(Object)(_user_id))+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",(Object)(_transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <tracking_indicator>"+Common.SmartStringFormatter("xml",(Object)(_tracking_indicator))+"</tracking_indicator>\n"+"    </contractTrackingChange>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba,"",mdnupay.getObject());
                        _j._poststring(_url,_xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        // This must stay in step with the contractTrackingChange element's
                        // namespace in the envelope above.
                        _j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/contractTrackingChange\""));
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        state = 7;
                        return;
                    case 7:
                        // resumed with the finished job
                        state = 1;
                        _j = (b4j.example.httpjob) result[0];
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
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _root = new Map();
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new Map();
                        _envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new Map();
                        _body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new Map();
                        // The response keys use the operation name's exact casing, starting with a
                        // lowercase c.
                        _responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("contractTrackingChangeResponse")))));
                        _embeddedxml = new Map();
                        _embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("contractTrackingChangeResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3337379359",_j._errormessage,0);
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
     * Starts the tracking code change and returns once its request is under way.
     */
    public static void _contracttrackingcodechange_tc(String _tracking_code) throws Exception {
        ResumableSub_ContractTrackingCodeChange_TC rsub = new ResumableSub_ContractTrackingCodeChange_TC(null, _tracking_code);
        rsub.resume(ba, null);
    }
// Static settings of the mdnupay module and its resumable SOAP web-service calls for
// contract tracking code, card load deduction, employer code and frequency changes.
	/**
	 * Posts ContractTrackingCodeChange_TC with the shared lendor settings and a new tracking code,
	 * then walks the SOAP reply. The states run 0 to build and post, 7 to take the finished job, 1
	 * to branch on success, 3 to parse, 5 to log, 6 to release and -1 to end.
	 */
	public static class ResumableSub_ContractTrackingCodeChange_TC extends BA.ResumableSub {
		public ResumableSub_ContractTrackingCodeChange_TC(b4ja.example.mdnupay parent,
				String _newtrackingcode) {
			this.parent = parent;
			this._newtrackingcode = _newtrackingcode;
		}

		b4ja.example.mdnupay parent;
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
		public void resume(BA ba, Object[] result) throws Exception
		{

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					// This is replaced by 7 before the return below. After the reply, the path is
					// 7, then 1.
					state = 1;
					// parent may be null here. Reading a static field through a null reference
					// does not throw in Java.
					_url = parent._aedomaintainwebservices;
					// Every value goes through the "xml" formatter so that characters such as & or
					// < in a credential or code are escaped and cannot break the envelope. The
					// static settings are read at this point, so changing them after the call does
					// not alter this request.
					_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
							+ "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
							+ "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
							+ "  <soap:Body>\n"
							+ "    <ContractTrackingCodeChange_TC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"
							+ "      <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid)
							+ "</LendorID>\n" + "      <LendorType>"
							+ Common.SmartStringFormatter("xml", parent._lendortype)
							+ "</LendorType>\n" + "      <Username>"
							+ Common.SmartStringFormatter("xml", parent._username)
							+ "</Username>\n" + "      <Password>"
							+ Common.SmartStringFormatter("xml", parent._password)
							+ "</Password>\n" + "      <TransactionID>"
							+ Common.SmartStringFormatter("xml", parent._transactionid)
							+ "</TransactionID>\n" + "      <NewTrackingCode>"
							+ Common.SmartStringFormatter("xml", _newtrackingcode)
							+ "</NewTrackingCode>\n"
							+ "    </ContractTrackingCodeChange_TC>\n" + "  </soap:Body>\n"
							+ "</soap:Envelope>";

					_j = new httpjob();
					_j._initialize(ba, "", getObject());
					_j._poststring(_url, _xml);
					// The request exists only after _poststring, so the SOAP 1.1 content type and
					// header have to be set after that call.
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					// The quoted SOAPAction names the same operation as the body element, so
					// change both together.
					_j._getrequest().SetHeader(
							"SOAPAction",
							"\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractTrackingCodeChange_TC\"");

					// resumes in state 7 once the job has finished
					Common.WaitFor("jobdone", ba, this, (Object) (_j));
					// Set after WaitFor but before returning. The jobdone event re-enters resume
					// later, and that call must land in case 7.
					state = 7;
					return;
				case 1:
					state = 6;
					// Both branches continue to state 6, so the job is released whether or not it
					// succeeded.
					if (_j._success) {
						state = 3;
					}
					else {
						state = 5;
					}
					break;
				case 3:
					state = 6;
					_x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_root = new anywheresoftware.b4a.objects.collections.Map();
					// The reply is walked through Envelope, Body, the operation's Response element
					// and then its Result element. The keys keep the soap: prefix.
					_root = _x2m._parse(_j._getstring());
					_envelope = new anywheresoftware.b4a.objects.collections.Map();
					_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_root
											.Get("soap:Envelope"))));
					_body = new anywheresoftware.b4a.objects.collections.Map();
					_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope
											.Get("soap:Body"))));
					_responce = new anywheresoftware.b4a.objects.collections.Map();
					_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_body
											.Get("ContractTrackingCodeChange_TCResponse"))));
					_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
					_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce
											.Get("ContractTrackingCodeChange_TCResult"))));
					break;
				case 5:
					state = 6;
					// A failure is only logged. Nothing is returned to the caller.
					Common.LogImpl("3339607587", _j._errormessage, 0);
					break;
				case 6:
					state = -1;
					// Reached from both the success and failure paths. State -1 then leaves the
					// loop.
					_j._release();
					break;
				case 7:
					state = 1;
					// result[0] is the job that raised jobdone. WaitFor matches only events whose
					// sender is _j.
					_j = (httpjob) result[0];
					break;
				}
			}
		}
	}

	public static void _deductcardloadprofile_dc(final String _requestamount) throws Exception {
		// parent is passed as null, which is harmless because the sub reads only static fields
		// through it and Java resolves a static field without dereferencing the reference. The
		// call returns once the request is posted and the sub is waiting, not when the reply
		// arrives.
		new ResumableSub_DeductCardLoadProfile_DC(null, _requestamount).resume(ba, null);
	}

	/**
	 * Same flow as the tracking code change, but it posts DeductCardLoadProfile_DC to the card
	 * service.
	 */
	public static class ResumableSub_DeductCardLoadProfile_DC extends BA.ResumableSub {
		public ResumableSub_DeductCardLoadProfile_DC(b4ja.example.mdnupay parent,
				String _requestamount) {
			this.parent = parent;
			this._requestamount = _requestamount;
		}

		b4ja.example.mdnupay parent;
		String _requestamount;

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
		public void resume(BA ba, Object[] result) throws Exception
		{

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					// Uses the card endpoint and its own fields (userId, terminal, profile,
					// voucher) instead of the lendor fields.
					_url = parent._nucardwebservices;
					// _requestamount is sent exactly as given, after XML escaping. No number
					// formatting is applied here.
					_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
							+ "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
							+ "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
							+ "  <soap:Body>\n"
							+ "    <DeductCardLoadProfile_DC xmlns=\"http://wsCard/wsCard\">\n"
							+ "      <userId>" + Common.SmartStringFormatter("xml", parent._userid)
							+ "</userId>\n" + "      <userPassword>"
							+ Common.SmartStringFormatter("xml", parent._password)
							+ "</userPassword>\n" + "      <terminalID>"
							+ Common.SmartStringFormatter("xml", parent._terminalid)
							+ "</terminalID>\n" + "      <profileNumber>"
							+ Common.SmartStringFormatter("xml", parent._profilenumber)
							+ "</profileNumber>\n" + "      <voucherNumber>"
							+ Common.SmartStringFormatter("xml", parent._vouchernumber)
							+ "</voucherNumber>\n" + "      <requestAmount>"
							+ Common.SmartStringFormatter("xml", _requestamount)
							+ "</requestAmount>\n"
							+ "    </DeductCardLoadProfile_DC>\n" + " </soap:Body>\n"
							+ "</soap:Envelope>";

					_j = new httpjob();
					_j._initialize(ba, "", mdnupay.getObject());
					_j._poststring(_url, _xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader("SOAPAction",
							"\"http://wsCard/wsCard/DeductCardLoadProfile_DC\"");

					// resumes in state 7 once the job has finished
					Common.WaitFor("jobdone", ba, this, (Object) (_j));
					state = 7;
					return;
				case 1:
					state = 6;
					if (_j._success) {
						state = 3;
					}
					else {
						state = 5;
					}
					break;
				case 3:
					state = 6;
					_x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_root = new anywheresoftware.b4a.objects.collections.Map();
					// Reply keys follow the same nesting, with DeductCardLoadProfile_DCResponse
					// and DeductCardLoadProfile_DCResult.
					_root = _x2m._parse(_j._getstring());
					_envelope = new anywheresoftware.b4a.objects.collections.Map();
					_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_root
											.Get("soap:Envelope"))));
					_body = new anywheresoftware.b4a.objects.collections.Map();
					_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope
											.Get("soap:Body"))));
					_responce = new anywheresoftware.b4a.objects.collections.Map();
					_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_body
											.Get("DeductCardLoadProfile_DCResponse"))));
					_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
					_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce
											.Get("DeductCardLoadProfile_DCResult"))));
					break;
				case 5:
					state = 6;
					Common.LogImpl("3340852771", _j._errormessage, 0);
					break;
				case 6:
					state = -1;
					_j._release();
					break;
				case 7:
					state = 1;
					_j = (httpjob) result[0];
					break;
				}
			}
		}
	}

	public static void _employercodechange_ec(final String _newemployercode) throws Exception {
		// parent is null, as in the other entry points. Each call builds its own job, so two calls
		// run as independent requests.
		new ResumableSub_EmployerCodeChange_EC(null, _newemployercode).resume(ba, null);
	}

	/**
	 * Same flow as the tracking code change, posting EmployerCodeChange_EC to the maintenance
	 * endpoint with a new employer code.
	 */
	public static class ResumableSub_EmployerCodeChange_EC extends BA.ResumableSub {
		public ResumableSub_EmployerCodeChange_EC(b4ja.example.mdnupay parent,
				String _newemployercode) {
			this.parent = parent;
			this._newemployercode = _newemployercode;
		}

		b4ja.example.mdnupay parent;
		String _newemployercode;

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
		public void resume(BA ba, Object[] result) throws Exception
		{

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					_url = parent._aedomaintainwebservices;
					_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
							+ "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
							+ "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
							+ "  <soap:Body>\n"
							+ "    <EmployerCodeChange_EC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"
							+ "      <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid)
							+ "</LendorID>\n" + "      <LendorType>"
							+ Common.SmartStringFormatter("xml", parent._lendortype)
							+ "</LendorType>\n" + "      <Username>"
							+ Common.SmartStringFormatter("xml", parent._username)
							+ "</Username>\n" + "      <Password>"
							+ Common.SmartStringFormatter("xml", parent._password)
							+ "</Password>\n" + "      <TransactionID>"
							+ Common.SmartStringFormatter("xml", parent._transactionid)
							+ "</TransactionID>\n" + "      <NewEmployerCode>"
							+ Common.SmartStringFormatter("xml", _newemployercode)
							+ "</NewEmployerCode>\n"
							+ "    </EmployerCodeChange_EC>\n" + "  </soap:Body>\n"
							+ "</soap:Envelope>";

					_j = new httpjob();
					_j._initialize(ba, "", mdnupay.getObject());
					_j._poststring(_url, _xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader(
							"SOAPAction",
							"\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/EmployerCodeChange_EC\"");

					// resumes in state 7 once the job has finished
					Common.WaitFor("jobdone", ba, this, (Object) (_j));
					state = 7;
					return;
				case 1:
					state = 6;
					if (_j._success) {
						state = 3;
					}
					else {
						state = 5;
					}
					break;
				case 3:
					state = 6;
					_x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_root = new anywheresoftware.b4a.objects.collections.Map();
					_root = _x2m._parse(_j._getstring());
					_envelope = new anywheresoftware.b4a.objects.collections.Map();
					_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_root
											.Get("soap:Envelope"))));
					_body = new anywheresoftware.b4a.objects.collections.Map();
					_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope
											.Get("soap:Body"))));
					_responce = new anywheresoftware.b4a.objects.collections.Map();
					_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_body
											.Get("EmployerCodeChange_ECResponse"))));
					_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
					_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce
											.Get("EmployerCodeChange_ECResult"))));
					break;
				case 5:
					state = 6;
					Common.LogImpl("3339673123", _j._errormessage, 0);
					break;
				case 6:
					state = -1;
					_j._release();
					break;
				case 7:
					state = 1;
					_j = (httpjob) result[0];
					break;
				}
			}
		}
	}

	public static void _frequencychange_fc(final String _submitdate, final String _newfrequency)
			throws Exception {
		// Both strings go into the envelope as given, after XML escaping. No date or frequency
		// format is checked here.
		new ResumableSub_FrequencyChange_FC(null, _submitdate, _newfrequency).resume(ba, null);
	}

	/**
	 * Same flow as the tracking code change, posting FrequencyChange_FC with a submit date and a
	 * new frequency.
	 */
	public static class ResumableSub_FrequencyChange_FC extends BA.ResumableSub {
		public ResumableSub_FrequencyChange_FC(b4ja.example.mdnupay parent, String _submitdate,
				String _newfrequency) {
			this.parent = parent;
			this._submitdate = _submitdate;
			this._newfrequency = _newfrequency;
		}

		b4ja.example.mdnupay parent;
		String _submitdate;
		String _newfrequency;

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
		public void resume(BA ba, Object[] result) throws Exception
		{

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					_url = parent._aedomaintainwebservices;
					_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
							+ "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
							+ "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
							+ "  <soap:Body>\n"
							+ "    <FrequencyChange_FC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"
							+ "      <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid)
							+ "</LendorID>\n" + "      <LendorType>"
							+ Common.SmartStringFormatter("xml", parent._lendortype)
							+ "</LendorType>\n" + "      <Username>"
							+ Common.SmartStringFormatter("xml", parent._username)
							+ "</Username>\n" + "      <Password>"
							+ Common.SmartStringFormatter("xml", parent._password)
							+ "</Password>\n" + "      <TransactionID>"
							+ Common.SmartStringFormatter("xml", parent._transactionid)
							+ "</TransactionID>\n" + "      <SubmitDate>"
							+ Common.SmartStringFormatter("xml", _submitdate)
							+ "</SubmitDate>\n" + "      <NewFrequency>"
							+ Common.SmartStringFormatter("xml", _newfrequency)
							+ "</NewFrequency>\n"
							+ "    </FrequencyChange_FC>\n" + "  </soap:Body>\n"
							+ "</soap:Envelope>";

					_j = new httpjob();
					_j._initialize(ba, "", mdnupay.getObject());
					_j._poststring(_url, _xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader(
							"SOAPAction",
							"\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/FrequencyChange_FC\"");

					// resumes in state 7 once the job has finished
					Common.WaitFor("jobdone", ba, this, (Object) (_j));
					state = 7;
					return;
				case 1:
					state = 6;
					if (_j._success) {
						state = 3;
					}
					else {
						state = 5;
					}
					break;
				case 3:
					state = 6;
					_x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_root = new anywheresoftware.b4a.objects.collections.Map();
					_root = _x2m._parse(_j._getstring());
					_envelope = new anywheresoftware.b4a.objects.collections.Map();
					_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_root
											.Get("soap:Envelope"))));
					_body = new anywheresoftware.b4a.objects.collections.Map();
					_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope
											.Get("soap:Body"))));
					_responce = new anywheresoftware.b4a.objects.collections.Map();
					_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_body
											.Get("FrequencyChange_FCResponse"))));
					_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
					_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce
											.Get("FrequencyChange_FCResult"))));
					break;
				case 5:
					state = 6;
					Common.LogImpl("3339738660", _j._errormessage, 0);
					break;
				case 6:
					state = -1;
					_j._release();
					break;
				case 7:
					state = 1;
					_j = (httpjob) result[0];
					break;
				}
			}
		}
	}

	public static void _getabbrnamereport(String _name) throws Exception {
		new ResumableSub_getAbbrNameReport(null, _name).resume(ba, null);
	}

/**
 * Starts the sub and returns as soon as the request is queued, so no result is available when this
 * method returns.
 */
public static void _getreportall() throws Exception{
new ResumableSub_getReportALL(null).resume(ba, null);
}
public static void _getreport() throws Exception{
new ResumableSub_getReport(null).resume(ba, null);
}
/**
 * Each call gets its own state machine instance, so overlapping calls keep separate jobs and
 * parsed maps while sharing the static settings. The parent passed in is always null, and the sub
 * reads only statics.
 */
public static class ResumableSub_getReport extends BA.ResumableSub {
public ResumableSub_getReport(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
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

    // State flow: 0 sends, 7 takes the finished job, 1 branches on success, 3 parses, 5 logs, 6
    // releases, and -1 stops.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_url = _aedoreports;
// Every value passes through the xml formatter, which escapes it as XML text, so a password or
// token containing & or < keeps the envelope well-formed. An empty field still produces an empty
// element.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <getReport xmlns=\"http://www.nupay.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",_merchant_number)+"</merchant_number>\n"+"      <password>"+Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <usertype>"+Common.SmartStringFormatter("xml",_usertype)+"</usertype>\n"+"      <report_type>"+Common.SmartStringFormatter("xml",_report_type)+"</report_type>\n"+"      <date_from>"+Common.SmartStringFormatter("xml",_date_from)+"</date_from>\n"+"      <date_to>"+Common.SmartStringFormatter("xml",_date_to)+"</date_to>\n"+"      <token_id>"+Common.SmartStringFormatter("xml",_token_id)+"</token_id>\n"+"      <block_id>"+Common.SmartStringFormatter("xml",_block_id)+"</block_id>\n"+"    </getReport>\n"+" </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// These headers go on the request that _poststring just prepared, so they must come after that
// call. The content type names the same UTF-8 charset declared in the XML prolog.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 carries the SOAPAction value inside double quotes. Here it is the namespace of the body
// element followed by the operation name, so it must stay in step with the namespace written in
// the envelope above.
_j._getrequest().SetHeader("SOAPAction","\"http://www.nupay.co.za/getReport\"");
// suspend until the job completes; resumed in state 7
Common.WaitFor("jobdone", ba, this, _j);
// The state must be 7 before returning, because the next resume call, made when the job's jobdone
// event arrives, continues from this field. Leaving it at 1 would test _success on the job before
// the response came back.
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the finished job delivered with the jobdone event. It replaces _j so the success
// flag, response text and error message read below all come from the completed request.
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Only a successful job is parsed; a failed one goes straight to logging its error message.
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
// The response is walked Envelope, Body, getReportResponse, getReportResult, with each level cast
// to a map. The keys are the literal element names, including the soap: prefix.
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("getReportResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("getReportResult")))));
 if (true) break;

case 5:
this.state = 6;
// On failure only the job's error message is logged. Nothing is returned to the caller, and the
// static fields are left as they were.
anywheresoftware.b4a.keywords.Common.LogImpl("3336330789",_j._errormessage,0);
 if (true) break;

case 6:
// The success and failure paths both end here, so the job is released exactly once per call
// whatever the outcome. State -1 makes any later resume return at once.
this.state = -1;
;
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * reason_code is the only per-call input of this sub; every other element of the envelope comes
 * from the static fields.
 */
public static void _getnotification(String _reason_code) throws Exception{
new ResumableSub_getNotification(null,_reason_code).resume(ba, null);
}
public static class ResumableSub_getNotification extends BA.ResumableSub {
public ResumableSub_getNotification(b4ja.example.mdnupay parent,String _reason_code) {
this.parent = parent;
this._reason_code = _reason_code;
}
b4ja.example.mdnupay parent;
String _reason_code;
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
// This operation uses the https namespace and the username element, unlike getReport, which uses
// the http namespace and usertype. The SOAPAction below must use the same namespace.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <getNotification xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",_merchant_number)+"</merchant_number>\n"+"      <username>"+Common.SmartStringFormatter("xml",_username)+"</username>\n"+"      <password>"+Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <date_from>"+Common.SmartStringFormatter("xml",_date_from)+"</date_from>\n"+"      <date_to>"+Common.SmartStringFormatter("xml",_date_to)+"</date_to>\n"+"      <reason_code>"+Common.SmartStringFormatter("xml",_reason_code)+"</reason_code>\n"+"      <token_id>"+Common.SmartStringFormatter("xml",_token_id)+"</token_id>\n"+"      <block_id>"+Common.SmartStringFormatter("xml",_block_id)+"</block_id>\n"+"    </getNotification>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/getNotification\"");
// suspend until the job completes; resumed in state 7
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("getNotificationResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("getNotificationResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3337510434",_j._errormessage,0);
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
// Returns the value stored under the tag as a list; a single element is wrapped in a new list.
public static List  _getelements(Map _m,String _tag) throws Exception{
Object _val = null;

List _L = null;
_val = null;
_L = new List();
// A missing tag yields an empty initialized list, never null, so callers can loop over the result
// without a check.
if (_m.ContainsKey((Object)(_tag)) == anywheresoftware.b4a.keywords.Common.False) { 
_L.Initialize();
if (true) return _L;
 };
_val = _m.Get((Object)(_tag));
// A value that is already a java.util.List is returned wrapped; any other value becomes a
// one-element list. For example, {row: "A"} gives ["A"], and {row: [A, B, C]} gives the
// three-element list.
if (_val instanceof java.util.List) { 
if (true) return (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _val);
 }else {
_L.Initialize();
_L.Add(_val);
if (true) return _L;
 };
return null;
}
/**
 * Same flow as getReport against _aedoreports, but only three credential fields go into the
 * envelope.
 */
public static void  _getbankreferencenumber() throws Exception{
new ResumableSub_getBankReferenceNumber(null).resume(ba, null);
}
public static class ResumableSub_getBankReferenceNumber extends BA.ResumableSub {
public ResumableSub_getBankReferenceNumber(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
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
_url = _aedoreports;
// Only the merchant number, password and usertype are sent; the report type, dates, token and
// block fields are not part of this envelope.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <getBankReferenceNumber xmlns=\"http://www.nupay.co.za/\">\n"+"      <merchant_number>"+Common.SmartStringFormatter("xml",_merchant_number)+"</merchant_number>\n"+"      <password>"+Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <usertype>"+Common.SmartStringFormatter("xml",_usertype)+"</usertype>\n"+"    </getBankReferenceNumber>\n"+"\t </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://www.nupay.co.za/getBankReferenceNumber\"");
// suspend until the job completes; resumed in state 7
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("getBankReferenceNumberResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("getBankReferenceNumberResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3336265248",_j._errormessage,0);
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
public static class ResumableSub_getAbbrNameReport extends BA.ResumableSub {
/**
 * card_acceptor is supplied per call. This operation identifies the caller by user_id rather than
 * by merchant_number.
 */
public ResumableSub_getAbbrNameReport(b4ja.example.mdnupay parent,String _card_acceptor) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
}
b4ja.example.mdnupay parent;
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
return;

case 0:
this.state = 1;
// Posts to _nadowebservices, the same endpoint as getNotification, with a matching https namespace
// in the envelope and SOAPAction.
_url = _nadowebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <getAbbrNameReport xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",_user_id)+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"    </getAbbrNameReport> \n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/getAbbrNameReport\"");
// suspend until the job completes; resumed in state 7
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("getAbbrNameReportResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("getAbbrNameReportResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3337444893",_j._errormessage,0);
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
 * Static module holding the merchant credentials and report filters that every report request
 * shares. Each request reads the current values when it builds its body, so set them before
 * calling a report method.
 */
	/**
	 * State machine for one getReportALL call. State 0 posts and suspends, 7 takes the finished
	 * job on resume, and 1 branches on success. Then 3 parses or 5 logs, 6 releases the job, and
	 * -1 ends.
	 */
	public static class ResumableSub_getReportALL extends BA.ResumableSub {
		mdnupay parent;

		public ResumableSub_getReportALL(mdnupay parent) {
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
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_url = mdnupay._aedoreports;
						// Every value passes through the "xml" formatter, so characters such as <
						// and & are escaped instead of breaking the envelope.
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
								"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
								"  <soap:Body>\n" +
								"    <getReportALL xmlns=\"http://www.nupay.co.za/\">\n" +
								"      <merchant_number>" + Common.SmartStringFormatter("xml", mdnupay._merchant_number) + "</merchant_number>\n" +
								"      <password>" + Common.SmartStringFormatter("xml", mdnupay._password) + "</password>\n" +
								"      <usertype>" + Common.SmartStringFormatter("xml", mdnupay._usertype) + "</usertype>\n" +
								"      <report_type>" + Common.SmartStringFormatter("xml", mdnupay._report_type) + "</report_type>\n" +
								"      <date_from>" + Common.SmartStringFormatter("xml", mdnupay._date_from) + "</date_from>\n" +
								"      <date_to>" + Common.SmartStringFormatter("xml", mdnupay._date_to) + "</date_to>\n" +
								"      <token_id>" + Common.SmartStringFormatter("xml", mdnupay._token_id) + "</token_id>\n" +
								"      <block_id>" + Common.SmartStringFormatter("xml", mdnupay._block_id) + "</block_id>\n" +
								"    </getReportALL>\n" +
								"  </soap:Body>\n" +
								"</soap:Envelope>";

						_j = new httpjob();
						_j._initialize(ba, "", mdnupay.getObject());
						_j._poststring(_url, _xml);
						// These header calls must follow _poststring, which creates the request
						// they modify.
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// The action is quoted as SOAP 1.1 expects. It must match the namespace
						// and operation element in the body above.
						_j._getrequest().SetHeader("SOAPAction", "\"http://www.nupay.co.za/getReportALL\"");
						//suspend until the job raises JobDone
						Common.WaitFor("jobdone", ba, this, _j);
						// Overrides the state 1 set above, so the resume runs state 7 first,
						// before the success check.
						state = 7;
						return;
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
						} else {
							state = 5;
						}
						continue;
					case 3:
						state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new Map();
						// Walks Envelope > Body > getReportALLResponse > getReportALLResult. Keys
						// include the soap: prefix exactly as written, so a reply using another
						// prefix will not match.
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
						_responce = new Map();
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("getReportALLResponse"));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("getReportALLResult"));
						continue;
					case 5:
						state = 6;
						// Logs the job's error text. The job is still released afterwards in state
						// 6.
						Common.LogImpl("3336396325", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						// Reached from both the success and the failure path, so the job is
						// released exactly once before the sub ends.
						_j._release();
						continue;
					case 7:
						//resumed with the finished job
						state = 1;
						// Takes the job passed with JobDone, which is the same job that WaitFor
						// filtered on.
						_j = (httpjob) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Starts the sub and returns to the caller at its first wait. The reply is handled later, when
	 * JobDone fires.
	 */
	public static void _getreportedo() throws Exception {
		new ResumableSub_getReportEDO(null).resume(ba, null);
	}

	/**
	 * Same flow as getReportALL, but for the getReportEDO operation and its Response/Result keys.
	 */
	public static class ResumableSub_getReportEDO extends BA.ResumableSub {
		mdnupay parent;

		public ResumableSub_getReportEDO(mdnupay parent) {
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
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_url = mdnupay._aedoreports;
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
								"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
								"  <soap:Body>\n" +
								"    <getReportEDO xmlns=\"http://www.nupay.co.za/\">\n" +
								"      <merchant_number>" + Common.SmartStringFormatter("xml", mdnupay._merchant_number) + "</merchant_number>\n" +
								"      <password>" + Common.SmartStringFormatter("xml", mdnupay._password) + "</password>\n" +
								"      <usertype>" + Common.SmartStringFormatter("xml", mdnupay._usertype) + "</usertype>\n" +
								"      <report_type>" + Common.SmartStringFormatter("xml", mdnupay._report_type) + "</report_type>\n" +
								"      <date_from>" + Common.SmartStringFormatter("xml", mdnupay._date_from) + "</date_from>\n" +
								"      <date_to>" + Common.SmartStringFormatter("xml", mdnupay._date_to) + "</date_to>\n" +
								"      <token_id>" + Common.SmartStringFormatter("xml", mdnupay._token_id) + "</token_id>\n" +
								"      <block_id>" + Common.SmartStringFormatter("xml", mdnupay._block_id) + "</block_id>\n" +
								"    </getReportEDO>\n" +
								"  </soap:Body>\n" +
								"</soap:Envelope>";

						_j = new httpjob();
						_j._initialize(ba, "", mdnupay.getObject());
						_j._poststring(_url, _xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// Keep in step with the getReportEDO element and namespace in the body.
						_j._getrequest().SetHeader("SOAPAction", "\"http://www.nupay.co.za/getReportEDO\"");
						//suspend until the job raises JobDone
						Common.WaitFor("jobdone", ba, this, _j);
						state = 7;
						return;
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
						} else {
							state = 5;
						}
						continue;
					case 3:
						state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
						_responce = new Map();
						// Keys follow the operation name: getReportEDOResponse, then
						// getReportEDOResult.
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("getReportEDOResponse"));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("getReportEDOResult"));
						continue;
					case 5:
						state = 6;
						Common.LogImpl("3336461861", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//resumed with the finished job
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
	 * Returns at the first wait. The response is processed when the job completes.
	 */
	public static void _getreportfull() throws Exception {
		new ResumableSub_getReportFull(null).resume(ba, null);
	}

	/**
	 * Same flow as getReportALL, for the getReportFull operation.
	 */
	public static class ResumableSub_getReportFull extends BA.ResumableSub {
		mdnupay parent;

		public ResumableSub_getReportFull(mdnupay parent) {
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
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_url = mdnupay._aedoreports;
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
								"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
								"  <soap:Body>\n" +
								"     <getReportFull xmlns=\"http://www.nupay.co.za/\">\n" +
								"      <merchant_number>" + Common.SmartStringFormatter("xml", mdnupay._merchant_number) + "</merchant_number>\n" +
								"      <password>" + Common.SmartStringFormatter("xml", mdnupay._password) + "</password>\n" +
								"      <usertype>" + Common.SmartStringFormatter("xml", mdnupay._usertype) + "</usertype>\n" +
								"      <report_type>" + Common.SmartStringFormatter("xml", mdnupay._report_type) + "</report_type>\n" +
								"      <date_from>" + Common.SmartStringFormatter("xml", mdnupay._date_from) + "</date_from>\n" +
								"      <date_to>" + Common.SmartStringFormatter("xml", mdnupay._date_to) + "</date_to>\n" +
								"      <token_id>" + Common.SmartStringFormatter("xml", mdnupay._token_id) + "</token_id>\n" +
								"      <block_id>" + Common.SmartStringFormatter("xml", mdnupay._block_id) + "</block_id>\n" +
								"    </getReportFull>\n" +
								" </soap:Body>\n" +
								"</soap:Envelope>";

						_j = new httpjob();
						_j._initialize(ba, "", mdnupay.getObject());
						_j._poststring(_url, _xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// Keep in step with the getReportFull element and namespace in the body.
						_j._getrequest().SetHeader("SOAPAction", "\"http://www.nupay.co.za/getReportFull\"");
						//suspend until the job raises JobDone
						Common.WaitFor("jobdone", ba, this, _j);
						state = 7;
						return;
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
						} else {
							state = 5;
						}
						continue;
					case 3:
						state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
						_responce = new Map();
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("getReportFullResponse"));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("getReportFullResult"));
						continue;
					case 5:
						state = 6;
						Common.LogImpl("3336527398", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//resumed with the finished job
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
	 * Only _service_type is passed in. Every other field in the body comes from the module's
	 * shared statics.
	 */
	public static void _getreportnado(String _service_type) throws Exception {
		new ResumableSub_getReportnado(null, _service_type).resume(ba, null);
	}

	/**
	 * Same flow as getReportALL, but it posts to _nadowebservices under a different namespace. It
	 * sends username and service_type in place of usertype.
	 */
	public static class ResumableSub_getReportnado extends BA.ResumableSub {
		mdnupay parent;
		String _service_type;

		public ResumableSub_getReportnado(mdnupay parent, String _service_type) {
			this.parent = parent;
			this._service_type = _service_type;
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
						state = 1;
						// This is the only request that uses _nadowebservices.
						_url = mdnupay._nadowebservices;
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
								"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
								"  <soap:Body>\n" +
								"     <getReport xmlns=\"https://www.nupaytsp.co.za/\">\n" +
								"      <merchant_number>" + Common.SmartStringFormatter("xml", mdnupay._merchant_number) + "</merchant_number>\n" +
								"      <username>" + Common.SmartStringFormatter("xml", mdnupay._username) + "</username>\n" +
								"      <password>" + Common.SmartStringFormatter("xml", mdnupay._password) + "</password>\n" +
								"      <service_type>" + Common.SmartStringFormatter("xml", _service_type) + "</service_type>\n" +
								"      <report_type>" + Common.SmartStringFormatter("xml", mdnupay._report_type) + "</report_type>\n" +
								"      <date_from>" + Common.SmartStringFormatter("xml", mdnupay._date_from) + "</date_from>\n" +
								"      <date_to>" + Common.SmartStringFormatter("xml", mdnupay._date_to) + "</date_to>\n" +
								"      <token_id>" + Common.SmartStringFormatter("xml", mdnupay._token_id) + "</token_id>\n" +
								"      <block_id>" + Common.SmartStringFormatter("xml", mdnupay._block_id) + "</block_id>\n" +
								"    </getReport>\n" +
								" </soap:Body>\n" +
								"</soap:Envelope>";

						_j = new httpjob();
						_j._initialize(ba, "", mdnupay.getObject());
						_j._poststring(_url, _xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// Uses this service's https namespace. It must match the xmlns on the
						// getReport element above.
						_j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/getReport\"");
						//suspend until the job raises JobDone
						Common.WaitFor("jobdone", ba, this, _j);
						state = 7;
						return;
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
						} else {
							state = 5;
						}
						continue;
					case 3:
						state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
						_responce = new Map();
						// Keys here are getReportResponse and getReportResult, following this
						// service's operation name.
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("getReportResponse"));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("getReportResult"));
						continue;
					case 5:
						state = 6;
						Common.LogImpl("3337575971", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//resumed with the finished job
						state = 1;
						_j = (httpjob) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static void _getreportspf() throws Exception {
		new ResumableSub_getReportSPF(null).resume(ba, null);
	}

/**
 * Each request sub is a resumable state machine. State 0 sends the request and parks at state 7.
 * The job's completion resumes it at 7, then 1 branches, 3 or 5 handles the outcome, 6 releases
 * the job, and -1 ends it.
 */
public static class ResumableSub_getReportSPF extends BA.ResumableSub {
public ResumableSub_getReportSPF(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop. Only the return after WaitFor
    // and the -1 case leave it before the job completes.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// build the SOAP request and post it
this.state = 1;
// All module fields are read here in the same call that started the sub, before any wait. Changing
// them afterwards does not alter a request already sent.
_url = _aedoreports;
_xml = "";
// SmartStringFormatter with "xml" escapes each value, so characters such as < or & in credentials
// or dates cannot break the envelope structure. Every nested value must go through it.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <getReportSPF xmlns=\"http://www.nupay.co.za/\">\n"+
"      <merchant_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+
"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+
"      <usertype>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._usertype)+"</usertype>\n"+
"      <report_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._report_type)+"</report_type>\n"+
"      <date_from>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._date_from)+"</date_from>\n"+
"      <date_to>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._date_to)+"</date_to>\n"+
"      <token_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._token_id)+"</token_id>\n"+
"      <block_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._block_id)+"</block_id>\n"+
"    </getReportSPF>\n"+
" </soap:Body>\n"+
"</soap:Envelope>");
_j = new b4j.example.httpjob();
// The empty job name means callers cannot tell jobs apart by name. Events are raised to this
// module's object, which is where WaitFor listens.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// These headers are set after _poststring because it is what prepares the request they are added
// to.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction value keeps its surrounding double quotes and must match the operation element
// and namespace in the body.
_j._getrequest().SetHeader("SOAPAction",("\"http://www.nupay.co.za/getReportSPF\""));
// Waits for the "jobdone" event whose sender is this job, so completions from other concurrent
// jobs do not resume this sub.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
// The finished job arrives as the event's first argument and replaces the reference held before
// the wait.
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Both branches go on to state 6, so the job is released whether or not the request succeeded.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// unwrap the SOAP response
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new Map();
// The response is walked as nested maps keyed by element names, including the "soap:" prefix.
// Envelope, then Body, then the operation's Response element, then its Result element.
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("getReportSPFResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("getReportSPFResult")))));
 if (true) break;

case 5:
this.state = 6;
// Failures are only logged with the job's error message. Nothing is returned or raised to the
// caller.
anywheresoftware.b4a.keywords.Common.LogImpl("3336592933",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Frees the job's resources. This runs once per call on both the success and failure paths.
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Returns as soon as the request has been posted. The caller is not blocked and gets no result.
 */
public static void _gettpfreport(String _service_type) throws Exception{
// Parent is passed as null. The sub reads parent._field, but those fields are static, so Java
// resolves them through the class and no null dereference occurs.
ResumableSub_getTPFReport rsub = new ResumableSub_getTPFReport(null,_service_type);
rsub.resume(ba, null);
}
public static class ResumableSub_getTPFReport extends BA.ResumableSub {
public ResumableSub_getTPFReport(b4ja.example.mdnupay parent,String _service_type) {
this.parent = parent;
this._service_type = _service_type;
}
b4ja.example.mdnupay parent;
String _service_type;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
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
// build the SOAP request and post it
this.state = 1;
// This operation posts to the _nadowebservices endpoint, and its SOAP namespace differs from
// getReportSPF's. The URL, namespace and SOAPAction must change together.
_url = _nadowebservices;
_xml = "";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <getTPFReport xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <merchant_number>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+
"      <username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._username)+"</username>\n"+
"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+
"      <service_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+
"      <report_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._report_type)+"</report_type>\n"+
"      <date_from>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._date_from)+"</date_from>\n"+
"      <date_to>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._date_to)+"</date_to>\n"+
"      <token_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._token_id)+"</token_id>\n"+
"      <block_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._block_id)+"</block_id>\n"+
"    </getTPFReport>\n"+
" </soap:Body>\n"+
"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/getTPFReport\""));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
// resumed with the finished job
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
// unwrap the SOAP response
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("getTPFReportResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("getTPFReportResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3337641507",_j._errormessage,0);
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
 * Posts an ID number change for the module's current _transactionid. It returns once the request
 * is sent, and the outcome only shows in the log.
 */
public static void _idnumberchange_zc(String _new_id_number) throws Exception{
ResumableSub_IdNumberChange_ZC rsub = new ResumableSub_IdNumberChange_ZC(null,_new_id_number);
rsub.resume(ba, null);
}
public static class ResumableSub_IdNumberChange_ZC extends BA.ResumableSub {
public ResumableSub_IdNumberChange_ZC(b4ja.example.mdnupay parent,String _new_id_number) {
this.parent = parent;
this._newidnumber = _new_id_number;
}
b4ja.example.mdnupay parent;
String _newidnumber;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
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
// build the SOAP request and post it
this.state = 1;
// Uses the maintenance endpoint. Its namespace and SOAPAction include the full .asmx service path
// rather than the bare host.
_url = _aedomaintainwebservices;
_xml = "";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <IdNumberChange_ZC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+
"     <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._lendorid)+"</LendorID>\n"+
"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._lendortype)+"</LendorType>\n"+
"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._username)+"</Username>\n"+
"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</Password>\n"+
"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._transactionid)+"</TransactionID>\n"+
"       <NewIDNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_newidnumber)+"</NewIDNumber>\n"+
"    </IdNumberChange_ZC>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/IdNumberChange_ZC\""));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
// resumed with the finished job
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
// unwrap the SOAP response
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("IdNumberChange_ZCResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("IdNumberChange_ZCResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3339804195",_j._errormessage,0);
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
 * Starts an instalmentActivate request. Card acceptor, access level, instalment and new action
 * date are per call, and credentials and transaction ID come from module fields. It returns right
 * after posting.
 */
public static void _instalmentactivate(String _card_acceptor,String _access_lvl,String _instalment,String _new_action_date) throws Exception{
ResumableSub_instalmentActivate rsub = new ResumableSub_instalmentActivate(null,_card_acceptor,_access_lvl,_instalment,_new_action_date);
rsub.resume(ba, null);
}
public static class ResumableSub_instalmentActivate extends BA.ResumableSub {
public ResumableSub_instalmentActivate(b4ja.example.mdnupay parent,String _card_acceptor,String _access_lvl,String _instalment,String _new_action_date) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._access_lvl = _access_lvl;
this._instalment = _instalment;
this._new_action_date = _new_action_date;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
String _access_lvl;
String _instalment;
String _new_action_date;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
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
// build the SOAP request and post it
this.state = 1;
_url = _mpswebservices;
_xml = "";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <instalmentActivate xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+
"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._user_id)+"</user_id>\n"+
"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._password)+"</password>\n"+
"      <access_lvl>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_access_lvl)+"</access_lvl>\n"+
"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",parent._transaction_id)+"</transaction_id>\n"+
"      <instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+
"      <new_action_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",_new_action_date)+"</new_action_date>\n"+
"    </instalmentActivate>\n"+
"   </soap:Body>\n"+
"</soap:Envelope>");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/instalmentActivate\""));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
// resumed with the finished job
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
// unwrap the SOAP response
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new Map();
_body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new Map();
_responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("instalmentActivateResponse")))));
_embeddedxml = new Map();
_embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("instalmentActivateResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3338821153",_j._errormessage,0);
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
 * Starts the instalment amount change with the per-call card acceptor, instalment and new amount.
 * Like the others, it runs only up to the posted request before returning.
 */
public static void _instalmentamountchange(String _card_acceptor,String _instalment,String _new_amount) throws Exception{
ResumableSub_instalmentAmountChange rsub = new ResumableSub_instalmentAmountChange(null,_card_acceptor,_instalment,_new_amount);
rsub.resume(ba, null);
}

	/**
	 * Holds the sub's locals as fields so they survive the suspension at WaitFor. The state field
	 * selects where resume continues.
	 */
	public static class ResumableSub_instalmentAmountChange extends BA.ResumableSub {
		public ResumableSub_instalmentAmountChange(mdnupay parent, String card_acceptor, String instalment, String new_amount) {
			this.parent = parent;
			this._card_acceptor = card_acceptor;
			this._instalment = instalment;
			this._new_amount = new_amount;
		}
		mdnupay parent;
		String _card_acceptor;
		String _instalment;
		String _new_amount;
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
_url = mdnupay._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"   <instalmentAmountChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <user_id>"+Common.SmartStringFormatter("xml",mdnupay._user_id)+"</user_id>\n"+
"      <password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</password>\n"+
"      <transaction_id>"+Common.SmartStringFormatter("xml",mdnupay._transaction_id)+"</transaction_id>\n"+
"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+
"      <instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+
"      <new_amount>"+Common.SmartStringFormatter("xml",_new_amount)+"</new_amount>\n"+
"    </instalmentAmountChange>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// Applied to the request that _poststring prepares, so these calls must come after it.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction is the body element's namespace followed by the operation name, quoted as SOAP
// 1.1 requires. It must change together with the operation element above.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentAmountChange\"");
// Suspends until the job raises jobdone; resumes in state 7.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
// The finished job arrives as the first element of result.
_j = (httpjob) result[0];
break;

case 1:
this.state = 6;
// Only a successful job is parsed. A failed one is logged instead. Both paths continue to state 6.
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// Unwraps Envelope -> Body -> Response -> Result from the reply.
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
// Keys must match the operation: the response element is the operation name plus Response, and the
// inner element is the operation name plus Result.
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("instalmentAmountChangeResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("instalmentAmountChangeResult"));
break;

case 5:
this.state = 6;
// Logged only. The caller gets no signal that the request failed.
Common.LogImpl("3337707040",_j._errormessage,0);
break;

case 6:
this.state = -1;
// Reached after both success and failure, so each call releases its job exactly once.
_j._release();
break;

default:
break;
			}
		}
	}
}

	public static void _instalmentcancellation(String card_acceptor, String instalment) throws Exception {
// Runs synchronously only up to the first WaitFor, then returns to the caller. The reply is
// handled later, when jobdone fires, and nothing is handed back to the caller.
new ResumableSub_instalmentCancellation(null,card_acceptor,instalment).resume(ba, null);
	}
	public static class ResumableSub_instalmentCancellation extends BA.ResumableSub {
		public ResumableSub_instalmentCancellation(mdnupay parent, String card_acceptor, String instalment) {
			this.parent = parent;
			this._card_acceptor = card_acceptor;
			this._instalment = instalment;
		}
		mdnupay parent;
		String _card_acceptor;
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

while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
this.state = 1;
_url = mdnupay._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <instalmentCancellation xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <user_id>"+Common.SmartStringFormatter("xml",mdnupay._user_id)+"</user_id>\n"+
"      <password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</password>\n"+
"      <transaction_id>"+Common.SmartStringFormatter("xml",mdnupay._transaction_id)+"</transaction_id>\n"+
"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+
"      <instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+
"    </instalmentCancellation>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentCancellation\"");
// Suspends until the job raises jobdone; resumes in state 7.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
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
// Unwraps Envelope -> Body -> Response -> Result from the reply.
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("instalmentCancellationResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("instalmentCancellationResult"));
break;

case 5:
this.state = 6;
Common.LogImpl("3337772575",_j._errormessage,0);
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

public static void _instalmentcancellation_ic(String _instalment)
         throws Exception
	{
		// Same flow as the other calls: it returns at the first WaitFor, and the reply is
		// processed once jobdone fires.
		new ResumableSub_InstalmentCancellation_IC(null,_instalment).resume(ba, null);
	}
	public static class ResumableSub_InstalmentCancellation_IC extends BA.ResumableSub
	{
		public ResumableSub_InstalmentCancellation_IC(mdnupay parent, String _instalment)
		{
			this.parent = parent;
			this._instalment = _instalment;
		}
		mdnupay parent;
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
		public void resume(BA ba, Object[] result)
                 throws Exception
		{

            while (true) {
            	switch (state) {
            		case -1:
            			return;
            		case 0:
            			this.state = 1;
            			// Targets the AEDO endpoint. Authentication uses LendorID, LendorType and
            			// Username rather than user_id, and the id sent is the integer
            			// _transactionid.
            			_url = mdnupay._aedomaintainwebservices;
            			_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <InstalmentCancellation_IC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+
"      <LendorID>"+Common.SmartStringFormatter("xml",mdnupay._lendorid)+"</LendorID>\n"+
"      <LendorType>"+Common.SmartStringFormatter("xml",mdnupay._lendortype)+"</LendorType>\n"+
"      <Username>"+Common.SmartStringFormatter("xml",mdnupay._username)+"</Username>\n"+
"      <Password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</Password>\n"+
"      <TransactionID>"+Common.SmartStringFormatter("xml",mdnupay._transactionid)+"</TransactionID>\n"+
"    <Instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+
"    </InstalmentCancellation_IC>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>";
            			_j = new httpjob();
            			_j._initialize(ba,"",mdnupay.getObject());
            			_j._poststring(_url,_xml);
            			_j._getrequest().SetContentType("text/xml; charset=utf-8");
            			// This namespace has no trailing slash, so a slash separates it from the
            			// operation name.
            			_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentCancellation_IC\"");
            			// Suspends until the job raises jobdone; resumes in state 7.
            			Common.WaitFor("jobdone", ba, this, _j);
            			this.state = 7;
            			return;
            		case 7:
            			this.state = 1;
            			_j = (httpjob) result[0];
            			break;
            			
            		case 1:
            			this.state = 6;
            			if (_j._success) { 
            				this.state = 3;
            			}
            			else {
            				this.state = 5;
            			}
            			break;
            			
            		case 3:
            			this.state = 6;
            			// Unwraps Envelope -> Body -> Response -> Result from the reply.
            			_x2m = new xml2map();
            			_x2m._initialize(ba);
            			_root = new Map();
            			_root = _x2m._parse(_j._getstring());
            			_envelope = new Map();
            			_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
            			_body = new Map();
            			_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
            			_responce = new Map();
            			_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("InstalmentCancellation_ICResponse"));
            			_embeddedxml = new Map();
            			_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("InstalmentCancellation_ICResult"));
            			break;
            			
            		case 5:
            			this.state = 6;
            			// Logged only. The caller gets no signal that the cancellation failed.
            			Common.LogImpl("3339869731",_j._errormessage,0);
            			break;

            		case 6:
            			this.state = -1;
            			// Reached after both success and failure, so the job is always released.
            			_j._release();
            			break;

            		default:
            			break;
            	}
            }
		}
	}

	public static void _instalmentdatechange(String card_acceptor, String instalment, String new_submit_date) throws Exception {
// Returns at the first WaitFor. The date change reply is processed once jobdone fires.
new ResumableSub_instalmentDateChange(null,card_acceptor,instalment,new_submit_date).resume(ba, null);
	}
	public static class ResumableSub_instalmentDateChange extends BA.ResumableSub {
		public ResumableSub_instalmentDateChange(mdnupay parent, String card_acceptor, String instalment, String new_submit_date) {
			this.parent = parent;
			this._card_acceptor = card_acceptor;
			this._instalment = instalment;
			this._new_submit_date = new_submit_date;
		}
		mdnupay parent;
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
_url = mdnupay._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <instalmentDateChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <user_id>"+Common.SmartStringFormatter("xml",mdnupay._user_id)+"</user_id>\n"+
"      <password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</password>\n"+
"      <transaction_id>"+Common.SmartStringFormatter("xml",mdnupay._transaction_id)+"</transaction_id>\n"+
"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+
"      <instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+
"      <new_submit_date>"+Common.SmartStringFormatter("xml",_new_submit_date)+"</new_submit_date>\n"+
"    </instalmentDateChange>\n"+
" </soap:Body>\n"+
"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// Must stay in step with the instalmentDateChange element in the envelope.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentDateChange\"");
// Suspends until the job raises jobdone; resumes in state 7.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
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
// Unwraps Envelope -> Body -> Response -> Result from the reply.
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
// Expects instalmentDateChangeResponse wrapping instalmentDateChangeResult, which follows the
// operation name.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("instalmentDateChangeResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("instalmentDateChangeResult"));
break;

case 5:
this.state = 6;
Common.LogImpl("3337838112",_j._errormessage,0);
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

public static void _instalmentdatechange_di(String _card_acceptor ,String _instalment)
         throws Exception
	{
		// Takes card_acceptor and instalment only. The new date is not passed to this variant.
		new ResumableSub_InstalmentDateChange_DI(null,_card_acceptor,_instalment).resume(ba, null);
	}
/**
 * SOAP request helpers for the instalment operations: each builds an XML envelope,
 * posts it through an httpjob, and parses the response.
 */
/**
 * A state machine for one SOAP call. State 0 builds and posts the request and suspends. State 7
 * resumes with the finished job, 1 branches on success, 3 parses, 5 logs, and 6 releases the job
 * and ends at -1.
 */
public static class ResumableSub_InstalmentDateChange_DI extends BA.ResumableSub {
public ResumableSub_InstalmentDateChange_DI(mdnupay parent,String _instalment,String _newinstalmentdate) {
this.parent = parent;
this._instalment = _instalment;
this._newinstalmentdate = _newinstalmentdate;
}
mdnupay parent;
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
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_url = _aedomaintainwebservices;
// Every value goes through the xml formatter, which escapes characters such as & and <. Without
// it, an instalment or password containing them would break the envelope.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentDateChange_DI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",_lendorid)+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",_lendortype)+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",_username)+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",_password)+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",_transactionid)+"</TransactionID>\n"+"     <Instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"      <NewInstalmentDate>"+Common.SmartStringFormatter("xml",_newinstalmentdate)+"</NewInstalmentDate>\n"+"    </InstalmentDateChange_DI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
// The job name is empty. The WaitFor below matches on the job object itself, so concurrent calls
// are still told apart.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// Headers go on the request after _poststring, because that call is what prepares the request
// object they are set on.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// A SOAP 1.1 action must be a quoted URI. It is the service namespace plus the operation name, and
// it has to agree with the element name used in the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentDateChange_DI\"");
// Execution returns to the caller here. The rest of this method only runs when jobdone fires for
// this job.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
// The waited-for event supplies the completed job as its first argument.
_j = (httpjob) result[0];
// Breaking out of the switch re-enters the loop with the new state, so one resume call can pass
// through several states.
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
// The parsed response is walked by raw tag names, including the "soap:" prefix. A response that
// uses a different prefix or element name does not match these keys.
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
// The response and result element names are the operation name with "Response" and "Result"
// appended. They must change together with the element name in the request.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("InstalmentDateChange_DIResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("InstalmentDateChange_DIResult"));
 if (true) break;

case 5:
this.state = 6;
// A failure is only logged. Nothing is thrown or handed back to the caller.
Common.LogImpl("3339935268",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// Both the success and failure paths end here, so the job is released exactly once on either
// outcome.
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Starts the request and returns as soon as it is posted. The caller does not wait for or receive
 * the response.
 */
public static void  _instalmentmaintenance(String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) throws Exception{
ResumableSub_instalmentMaintenance rsub = new ResumableSub_instalmentMaintenance(null,_card_acceptor,_instalment,_new_submit_date,_new_tracking_indicator);
// A null result marks the first entry, which begins at state 0.
rsub.resume(ba, null);
}
public static class ResumableSub_instalmentMaintenance extends BA.ResumableSub {
public ResumableSub_instalmentMaintenance(mdnupay parent,String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
this._instalment = _instalment;
this._new_submit_date = _new_submit_date;
this._new_tracking_indicator = _new_tracking_indicator;
}
mdnupay parent;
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
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
// This operation goes to a different endpoint from the others. It authenticates with user_id,
// password and transaction_id instead of the lendor fields.
_url = _nadowebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <instalmentMaintenance xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",_user_id)+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",_password)+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",_transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+"      <new_submit_date>"+Common.SmartStringFormatter("xml",_new_submit_date)+"</new_submit_date>\n"+"      <new_tracking_indicator>"+Common.SmartStringFormatter("xml",_new_tracking_indicator)+"</new_tracking_indicator>\n"+"    </instalmentMaintenance>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// Here the action is just the namespace plus the operation name, matching the
// instalmentMaintenance namespace in the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentMaintenance\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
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
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
// The same suffix rule applies to the lowercase element name: instalmentMaintenanceResponse wraps
// instalmentMaintenanceResult.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("instalmentMaintenanceResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("instalmentMaintenanceResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3337903649",_j._errormessage,0);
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
 * Posts an InstalmentMaintenance_MI request and returns once it is sent. The flow matches
 * InstalmentDateChange_DI, with a new tracking code added.
 */
public static void  _instalmentmaintenance_mi(String _instalment,String _newinstalmentdate,String _newtrackingcode) throws Exception{
ResumableSub_InstalmentMaintenance_MI rsub = new ResumableSub_InstalmentMaintenance_MI(null,_instalment,_newinstalmentdate,_newtrackingcode);
rsub.resume(ba, null);
}
public static class ResumableSub_InstalmentMaintenance_MI extends BA.ResumableSub {
public ResumableSub_InstalmentMaintenance_MI(mdnupay parent,String _instalment,String _newinstalmentdate,String _newtrackingcode) {
this.parent = parent;
this._instalment = _instalment;
this._newinstalmentdate = _newinstalmentdate;
this._newtrackingcode = _newtrackingcode;
}
mdnupay parent;
String _instalment;
String _newinstalmentdate;
String _newtrackingcode;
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
// This uses the same endpoint and lendor credentials as InstalmentDateChange_DI.
_url = _aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentMaintenance_MI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+Common.SmartStringFormatter("xml",_lendorid)+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",_lendortype)+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",_username)+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",_password)+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",_transactionid)+"</TransactionID>\n"+"     <Instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"     <NewInstalmentDate>"+Common.SmartStringFormatter("xml",_newinstalmentdate)+"</NewInstalmentDate>\n"+"      <NewTrackingCode>"+Common.SmartStringFormatter("xml",_newtrackingcode)+"</NewTrackingCode>\n"+"    </InstalmentMaintenance_MI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentMaintenance_MI\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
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
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("InstalmentMaintenance_MIResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("InstalmentMaintenance_MIResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3340000805",_j._errormessage,0);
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
 * Posts an InstalmentOnHoldActivation_HI request and returns once it is sent. Only the element
 * names and the action differ from InstalmentDateChange_DI.
 */
public static void  _instalmentonholdactivation_hi(String _instalment,String _newinstalmentdate) throws Exception{
ResumableSub_InstalmentOnHoldActivation_HI rsub = new ResumableSub_InstalmentOnHoldActivation_HI(null,_instalment,_newinstalmentdate);
rsub.resume(ba, null);
}
public static class ResumableSub_InstalmentOnHoldActivation_HI extends BA.ResumableSub {
public ResumableSub_InstalmentOnHoldActivation_HI(mdnupay parent,String _instalment,String _newinstalmentdate) {
this.parent = parent;
this._instalment = _instalment;
this._newinstalmentdate = _newinstalmentdate;
}
mdnupay parent;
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
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_url = _aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentOnHoldActivation_HI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+Common.SmartStringFormatter("xml",_lendorid)+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",_lendortype)+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",_username)+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",_password)+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",_transactionid)+"</TransactionID>\n"+"     <Instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"     <NewInstalmentDate>"+Common.SmartStringFormatter("xml",_newinstalmentdate)+"</NewInstalmentDate>\n"+"   </InstalmentOnHoldActivation_HI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentOnHoldActivation_HI\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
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
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("InstalmentOnHoldActivation_HIResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("InstalmentOnHoldActivation_HIResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3340066340",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;
            }
        }
    }
}
public static void  _instalmentonholdcancellation_hc(String _instalment) throws Exception{
ResumableSub_InstalmentOnHoldCancellation_HC rsub = new ResumableSub_InstalmentOnHoldCancellation_HC(null,_instalment);
rsub.resume(ba, null);
}
/**
 * Static holder for the credentials, endpoint addresses and transaction ids that every SOAP call
 * below reads when it builds its envelope. Set these fields before starting a call, because each
 * envelope reads them at the moment it is built.
 */
    /**
     * Posts an InstalmentOnHoldCancellation_HC request and waits for the reply without blocking.
     * State 0 sends the request, 7 resumes on JobDone, 1 branches on success, 3 parses, 5 logs the
     * failure, and 6 always releases the job.
     */
    public static class ResumableSub_InstalmentOnHoldCancellation_HC extends BA.ResumableSub {
        public ResumableSub_InstalmentOnHoldCancellation_HC(b4ja.example.mdnupay parent, String _instalment) {
            this.parent = parent;
            this._instalment = _instalment;
        }
        b4ja.example.mdnupay parent;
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
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            // Each "if (true) break" leaves the switch with a new state, and this loop then runs
            // that state. A "return" hands control back until the awaited event resumes the call.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        // State 1 is set only as a placeholder, because state 7 overwrites it
                        // before this method returns.
                        state = 1;
                        // A static field read through "parent" works even when parent is null,
                        // because Java resolves static access by type. The public entry methods
                        // rely on this when they pass null.
                        _url = parent._aedomaintainwebservices;
                        // Every value goes through the "xml" formatter so that characters such as
                        // < or & in a credential or id are escaped. An unescaped value would break
                        // the envelope. The int TransactionID is turned into text the same way.
                        _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <InstalmentOnHoldCancellation_HC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n" +
                                "        <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid) + "</LendorID>\n" +
                                "      <LendorType>" + Common.SmartStringFormatter("xml", parent._lendortype) + "</LendorType>\n" +
                                "      <Username>" + Common.SmartStringFormatter("xml", parent._username) + "</Username>\n" +
                                "      <Password>" + Common.SmartStringFormatter("xml", parent._password) + "</Password>\n" +
                                "      <TransactionID>" + Common.SmartStringFormatter("xml", parent._transactionid) + "</TransactionID>\n" +
                                "     <Instalment>" + Common.SmartStringFormatter("xml", _instalment) + "</Instalment>\n" +
                                "   </InstalmentOnHoldCancellation_HC>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";
                        _j = new b4j.example.httpjob();
                        // The job's target is this resumable call, so its JobDone event comes back
                        // here.
                        _j._initialize(ba, "", getObject());
                        _j._poststring(_url, _xml);
                        // SOAP 1.1 expects text/xml. These headers must be set after _poststring,
                        // which creates the request that _getrequest returns, and before WaitFor
                        // gives up control.
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        // SOAP 1.1 sends SOAPAction as a quoted string, so the value keeps its
                        // inner quotes. It is the namespace plus the operation name and must match
                        // the element inside soap:Body.
                        _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentOnHoldCancellation_HC\"");
                        // Passing _j as the sender means only this job's JobDone resumes this
                        // call. Jobs from other calls running at the same time are not delivered
                        // here.
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        // The finished job arrives as the first event argument and replaces the
                        // reference held before waiting.
                        _j = (b4j.example.httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        // A false _success covers both transport failures and non-success HTTP
                        // replies, and the only detail kept for these is _errormessage.
                        if (_j._success) {
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        _x2m = new b4ja.example.xml2map();
                        _x2m._initialize(ba);
                        _root = new anywheresoftware.b4a.objects.collections.Map();
                        // The response body is turned into nested maps whose keys are element
                        // names, including any namespace prefix.
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new anywheresoftware.b4a.objects.collections.Map();
                        // Each lookup assumes the key exists. The "soap:" prefix is matched
                        // literally, so a reply that uses a different envelope prefix will not
                        // match.
                        _envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new anywheresoftware.b4a.objects.collections.Map();
                        _body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new anywheresoftware.b4a.objects.collections.Map();
                        // The response and result element names must follow the operation name
                        // with "Response" and "Result" appended.
                        _responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentOnHoldCancellation_HCResponse")))));
                        _embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
                        _embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentOnHoldCancellation_HCResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        // On failure only the error text is logged, and the caller gets no result.
                        anywheresoftware.b4a.keywords.Common.LogImpl("3340131875", (_j._errormessage), 0);
                        if (true) break;

                    case 6:
                        this.state = -1;
                        // Releasing the job in state 6 is reached from both the success and the
                        // failure paths, so the job is freed once whatever the outcome.
                        _j._release();
                        if (true) break;
                }
            }
        }
    }

    /**
     * Same flow as the _HC call, but it sends InstalmentPreventResubmission_PR to the endpoint in
     * _aedomaintainwebservices and reads the matching Response and Result elements.
     */
    public static class ResumableSub_InstalmentPreventResubmission_PR extends BA.ResumableSub {
        public ResumableSub_InstalmentPreventResubmission_PR(b4ja.example.mdnupay parent, String _instalment) {
            this.parent = parent;
            this._instalment = _instalment;
        }
        b4ja.example.mdnupay parent;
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
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = parent._aedomaintainwebservices;
                        _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <InstalmentPreventResubmission_PR xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n" +
                                "        <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid) + "</LendorID>\n" +
                                "      <LendorType>" + Common.SmartStringFormatter("xml", parent._lendortype) + "</LendorType>\n" +
                                "      <Username>" + Common.SmartStringFormatter("xml", parent._username) + "</Username>\n" +
                                "      <Password>" + Common.SmartStringFormatter("xml", parent._password) + "</Password>\n" +
                                "      <TransactionID>" + Common.SmartStringFormatter("xml", parent._transactionid) + "</TransactionID>\n" +
                                "     <Instalment>" + Common.SmartStringFormatter("xml", _instalment) + "</Instalment>\n" +
                                "   </InstalmentPreventResubmission_PR>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba, "", getObject());
                        _j._poststring(_url, _xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentPreventResubmission_PR\"");
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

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
                        _responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentPreventResubmission_PRResponse")))));
                        _embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
                        _embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentPreventResubmission_PRResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3340197411", (_j._errormessage), 0);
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
     * Same flow, but it sends instalmentRecall to the endpoint in _nadowebservices. This call uses
     * _user_id, _password and _transaction_id plus a per-call card_acceptor, and it has no lendor
     * fields.
     */
    public static class ResumableSub_instalmentRecall extends BA.ResumableSub {
        public ResumableSub_instalmentRecall(b4ja.example.mdnupay parent, String _card_acceptor, String _instalment) {
            this.parent = parent;
            this._card_acceptor = _card_acceptor;
            this._instalment = _instalment;
        }
        b4ja.example.mdnupay parent;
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
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // This call uses a different endpoint from the other three operations.
                        _url = parent._nadowebservices;
                        // This namespace differs from the one used by the other three operations.
                        // The lower-case element names are sent as written and must match what the
                        // service expects.
                        _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <instalmentRecall xmlns=\"https://www.nupaytsp.co.za/\">\n" +
                                "      <user_id>" + Common.SmartStringFormatter("xml", parent._user_id) + "</user_id>\n" +
                                "      <password>" + Common.SmartStringFormatter("xml", parent._password) + "</password>\n" +
                                "      <transaction_id>" + Common.SmartStringFormatter("xml", parent._transaction_id) + "</transaction_id>\n" +
                                "      <card_acceptor>" + Common.SmartStringFormatter("xml", _card_acceptor) + "</card_acceptor>\n" +
                                "      <instalment>" + Common.SmartStringFormatter("xml", _instalment) + "</instalment>\n" +
                                "    </instalmentRecall>\n" +
                                " </soap:Body>\n" +
                                "</soap:Envelope>";
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba, "", getObject());
                        _j._poststring(_url, _xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        // This SOAPAction is the namespace followed directly by the operation
                        // name, with no path in between.
                        _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/instalmentRecall\"");
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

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
                        _responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentRecallResponse")))));
                        _embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
                        _embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentRecallResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3337969183", (_j._errormessage), 0);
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
     * Starts the call and returns at its first wait, so the caller cannot tell when it finishes or
     * whether it worked. Calling it again before the first call finishes starts a second, separate
     * request.
     */
    public static void  _instalmentpreventresubmission_pr(String _instalment ) throws Exception{
        // Passing null as parent is allowed, because the call reads only static fields through it.
        new ResumableSub_InstalmentPreventResubmission_PR(null,_instalment).resume(ba, null);
    }
    /**
     * Starts instalmentRecall without waiting. card_acceptor and instalment are escaped into the
     * envelope as given.
     */
    public static void  _instalmentrecall(String _card_acceptor,String _instalment ) throws Exception{
        new ResumableSub_instalmentRecall(null,_card_acceptor,_instalment).resume(ba, null);
    }
    /**
     * Same flow as the _HC call, but it sends InstalmentRecall_RE to the endpoint in
     * _aedomaintainwebservices.
     */
    public static class ResumableSub_InstalmentRecall_RE extends BA.ResumableSub {
        public ResumableSub_InstalmentRecall_RE(b4ja.example.mdnupay parent, String _instalment) {
            this.parent = parent;
            this._instalment = _instalment;
        }
        b4ja.example.mdnupay parent;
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
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = parent._aedomaintainwebservices;
                        _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <InstalmentRecall_RE xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n" +
                                "        <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid) + "</LendorID>\n" +
                                "      <LendorType>" + Common.SmartStringFormatter("xml", parent._lendortype) + "</LendorType>\n" +
                                "      <Username>" + Common.SmartStringFormatter("xml", parent._username) + "</Username>\n" +
                                "      <Password>" + Common.SmartStringFormatter("xml", parent._password) + "</Password>\n" +
                                "      <TransactionID>" + Common.SmartStringFormatter("xml", parent._transactionid) + "</TransactionID>\n" +
                                "     <Instalment>" + Common.SmartStringFormatter("xml", _instalment) + "</Instalment>\n" +
                                "    </InstalmentRecall_RE>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba, "", getObject());
                        _j._poststring(_url, _xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentRecall_RE\"");
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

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
                        _responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentRecall_REResponse")))));
                        _embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
                        _embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentRecall_REResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3340262947", (_j._errormessage), 0);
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
     * Starts InstalmentRecall_RE and returns at its first wait, so no result reaches the caller.
     */
    public static void  _instalmentrecall_re(String _instalment ) throws Exception{
        new ResumableSub_InstalmentRecall_RE(null,_instalment).resume(ba, null);
    }

    /**
     * Starts an instalmentReschedule call with a card acceptor, an instalment and a new due date,
     * and returns without waiting for the reply.
     */
    public static void  _instalmentreschedule(String _card_acceptor,String _instalment,String _newduedate ) throws Exception{
        new ResumableSub_instalmentReschedule(null,_card_acceptor,_instalment,_newduedate).resume(ba, null);
    }
/**
 * Static module for two SOAP services. Each call has the same shape: build an envelope, POST it,
 * wait for the job, then walk the parsed reply. Credentials and endpoints are shared static state,
 * so set them before starting any call.
 */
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
/**
 * Static holder for service endpoints and credentials, plus one resumable sub per SOAP operation.
 * Each sub builds an envelope from these statics, posts it, waits for the job to finish and parses
 * the reply into nested maps.
 */
	/**
	 * Resumable sub for the instalmentTrackingChange operation. It reads credentials from the
	 * statics, and its three arguments become request elements.
	 */
	public static class ResumableSub_instalmentTrackingChange
			extends BA.ResumableSub {
		public ResumableSub_instalmentTrackingChange(mdnupay parent, 
				String _card_acceptor, String _instalment, String _new_tracking_indicator) {
			this.parent = parent;
			this._card_acceptor = _card_acceptor;
			this._instalment = _instalment;
			this._new_tracking_indicator = _new_tracking_indicator;
		}

		mdnupay parent;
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

		// State machine: 0 posts the request, 7 receives the finished job, 1 branches on success,
		// 3 parses the response, 5 logs the error, 6 releases the job.
		@Override
		public void resume(BA ba, 
				Object[] result) throws Exception {
	
			// "if (true) break" leaves only the switch. The loop then dispatches the new state, so
			// one resume call runs several states until it hits a return.
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						// This 1 is replaced with 7 before the wait returns. A resume on the reply
						// therefore starts at state 7, never at 1.
						state = 1;
						_url = parent._nadowebservices;
						// Every inserted value goes through the "xml" formatter, which escapes
						// markup characters. A password like a&b is sent as a&amp;b and cannot
						// break the envelope.
						_xml = (""+
"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-in"+
"stance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"htt"+
"p://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <instalmentTrackingChange xmlns=\"https://www.nup"+
"aytsp.co.za/\">\n"+
"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+
"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+
"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+
"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+
"      <instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+
"      <new_tracking_indicator>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_tracking_indicator))+"</new_tracking_indicator>\n"+
"    </instalmentTrackingChange>\n"+
"</soap:Body>\n"+
"</soap:Envelope>");
						_j = new httpjob();
						// The job name is empty. The reply is matched by the job object passed to
						// WaitFor, not by name.
						_j._initialize(ba,"",mdnupay.getObject());
						_j._poststring(_url,_xml);
						// The content type and SOAPAction go on the request prepared by
						// _poststring. They must come after that call and before the wait.
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// The SOAPAction value is wrapped in literal double quotes, as SOAP 1.1
						// headers carry it, and names the same operation as the body element.
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentTrackingChange\"");
						// WaitFor registers this sub for the jobdone event whose sender is _j.
						// Setting state 7 before returning makes that event's resume start at the
						// reply.
						anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						// result[0] is the finished job handed over by the event, the same object
						// that was posted.
						_j = (httpjob) result[0];
						if (true) break;
						
					case 1:
						this.state = 6;
						// Both branches lead to state 6, so success and failure each reach the
						// release step.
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
						_root = new anywheresoftware.b4a.objects.collections.Map();
						// The parser keeps element names with their prefixes. That is why the
						// lookups below use "soap:Envelope" and "soap:Body".
						_root = _x2m._parse(_j._getstring());
						_envelope = new anywheresoftware.b4a.objects.collections.Map();
						// Each lookup expects the previous level to exist: Envelope, then Body,
						// then the operation's Response element, then its Result element. A reply
						// shaped differently leaves a wrapper around null.
						_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
						_body = new anywheresoftware.b4a.objects.collections.Map();
						_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
						_responce = new anywheresoftware.b4a.objects.collections.Map();
						_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentTrackingChangeResponse")))));
						_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
						_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentTrackingChangeResult")))));
						if (true) break;

					case 5:
						this.state = 6;
						// The error is only logged. There is no retry, and the caller of the
						// launcher gets no result either way.
						anywheresoftware.b4a.keywords.Common.LogImpl("3338165792",_j._errormessage,0);
						if (true) break;
						
					case 6:
						this.state = -1;
						// Release comes last because the parse above reads the body through
						// _j._getstring.
						_j._release();
						if (true) break;
						
					
				default:
					continue;
			}
		}
		}
	}
public static void  _instalmenttrackingcodechange_ti(String _instalment,String _newtrackingcode) throws Exception{
// parent is null here. The fields read through it are static, so Java resolves them on the class
// and no NullPointerException occurs.
ResumableSub_InstalmentTrackingCodeChange_TI rsub = new ResumableSub_InstalmentTrackingCodeChange_TI(null,_instalment,_newtrackingcode);
// This runs synchronously only up to the WaitFor, then returns. The reply is handled later, when
// jobdone fires.
rsub.resume(ba, null);
}
public static class ResumableSub_InstalmentTrackingCodeChange_TI
			extends BA.ResumableSub {
		public ResumableSub_InstalmentTrackingCodeChange_TI(mdnupay parent, 
				String _instalment, String _newtrackingcode) {
			this.parent = parent;
			this._instalment = _instalment;
			this._newtrackingcode = _newtrackingcode;
		}

		mdnupay parent;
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

		/**
		 * Same states as in instalmentTrackingChange. Only the endpoint, the envelope, the
		 * SOAPAction and the response keys differ.
		 */
		@Override
		public void resume(BA ba, 
				Object[] result) throws Exception {
	
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_url = parent._aedomaintainwebservices;
						// Uses the lender fields, _username and the int _transactionid. The
						// formatter turns the int into its decimal text, so 0 is sent as "0".
						_xml = (""+
"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-in"+
"stance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"htt"+
"p://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <InstalmentTrackingCodeChange_TI xmlns=\"https://www."+
"nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+
"       <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+
"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+
"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+
"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+
"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+
"     <Instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+
"        <NewTrackingCode>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_newtrackingcode))+"</NewTrackingCode>\n"+
"    </InstalmentTrackingCodeChange_TI>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>");
						_j = new httpjob();
						_j._initialize(ba,"",mdnupay.getObject());
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// The SOAPAction is the body element's namespace followed by the operation
						// name. A slash is inserted here because this namespace does not end in
						// one.
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentTrackingCodeChange_TI\"");
						anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
						_root = new anywheresoftware.b4a.objects.collections.Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new anywheresoftware.b4a.objects.collections.Map();
						_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
						_body = new anywheresoftware.b4a.objects.collections.Map();
						_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
						_responce = new anywheresoftware.b4a.objects.collections.Map();
						_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentTrackingCodeChange_TIResponse")))));
						_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
						_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentTrackingCodeChange_TIResult")))));
						if (true) break;

					case 5:
						this.state = 6;
						anywheresoftware.b4a.keywords.Common.LogImpl("3340459556",_j._errormessage,0);
						if (true) break;
						
					case 6:
						this.state = -1;
						_j._release();
						if (true) break;
						
					
				default:
					continue;
			}
		}
		}
	}
/**
 * Launcher for LoadCardDeductProfile_LC. It returns once the request is posted.
 */
public static void  _loadcarddeductprofile_lc(String _requestamount) throws Exception{
ResumableSub_LoadCardDeductProfile_LC rsub = new ResumableSub_LoadCardDeductProfile_LC(null,_requestamount);
rsub.resume(ba, null);
}
public static class ResumableSub_LoadCardDeductProfile_LC
			extends BA.ResumableSub {
		public ResumableSub_LoadCardDeductProfile_LC(mdnupay parent, 
				String _requestamount) {
			this.parent = parent;
			this._requestamount = _requestamount;
		}

		mdnupay parent;
		String _requestamount;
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
		public void resume(BA ba, 
				Object[] result) throws Exception {
	
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						// Reads _userid, _terminalid, _profilenumber and _vouchernumber. The
						// caller passes only the amount, which is sent as the given text.
						_url = parent._nucardwebservices;
						_xml = (""+
"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-in"+
"stance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"htt"+
"p://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <LoadCardDeductProfile_LC xmlns=\"http://wsCard/wsCar"+
"d\">\n"+
"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+
"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+
"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+
"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+
"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+
"      <requestAmount>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_requestamount))+"</requestAmount>\n"+
"    </LoadCardDeductProfile_LC>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>");
						_j = new httpjob();
						_j._initialize(ba,"",mdnupay.getObject());
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// The namespace has no trailing slash, so "/" joins it to the operation
						// name.
						_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/LoadCardDeductProfile_LC\"");
						anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
						_root = new anywheresoftware.b4a.objects.collections.Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new anywheresoftware.b4a.objects.collections.Map();
						_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
						_body = new anywheresoftware.b4a.objects.collections.Map();
						_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
						_responce = new anywheresoftware.b4a.objects.collections.Map();
						_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("LoadCardDeductProfile_LCResponse")))));
						_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
						_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("LoadCardDeductProfile_LCResult")))));
						if (true) break;

					case 5:
						this.state = 6;
						anywheresoftware.b4a.keywords.Common.LogImpl("3340918307",_j._errormessage,0);
						if (true) break;
						
					case 6:
						this.state = -1;
						_j._release();
						if (true) break;
						
					
				default:
					continue;
			}
		}
		}
	}
/**
 * Sets the endpoints and resets every credential and request field. Any sub run before the blanks
 * are filled in sends empty elements.
 */
public static String  _process_globals() throws Exception{
_aedoreports = "https://www.nupay.co.za/wsNupayReport/wsNupayReport.asmx";
_nadowebservices = "https://www.nupaytsp.co.za/wsNaedo/wsNaedo.asmx";
_mpswebservices = "http://www.nupaytsp.co.za/wsMPS/wsMPS.asmx";
_aedomaintainwebservices = "https://www.nupay.co.za/WsNupayTransactions/NupayTransactionsService.asmx";
_nucardwebservices = "https://www.nupay.co.za/wsCard/wsCard.asmx";
_nupayavs = "https://avs.nupay.co.za/wsAVSR/wsAVSR.asmx";
_lendorid = "";
_lendortype = "";
_username = "";
_userid = "";
_user_id = "";
_password = "";
// The transaction id starts at 0 and is sent as "0" until it is set.
_transactionid = (int) (0);
_merchant_number = "";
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
 * Launcher for requestProgressAEDO. It posts to the reports endpoint and returns before the reply
 * arrives.
 */
public static void  _requestprogressaedo(String _bank) throws Exception{
ResumableSub_requestProgressAEDO rsub = new ResumableSub_requestProgressAEDO(null,_bank);
rsub.resume(ba, null);
}
public static class ResumableSub_requestProgressAEDO
			extends BA.ResumableSub {
		public ResumableSub_requestProgressAEDO(mdnupay parent, 
				String _bank) {
			this.parent = parent;
			this._bank = _bank;
		}

		mdnupay parent;
		String _bank;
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
		public void resume(BA ba, 
				Object[] result) throws Exception {
	
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_url = parent._aedoreports;
						// This envelope carries only the bank argument and no credentials.
						_xml = (""+
"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-in"+
"stance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"htt"+
"p://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <requestProgressAEDO xmlns=\"http://www.nupay.co"+
".za/\">\n"+
"      <bank>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_bank))+"</bank>\n"+
"    </requestProgressAEDO>\n"+
" </soap:Body>\n"+
"</soap:Envelope>");
						_j = new httpjob();
						_j._initialize(ba,"",mdnupay.getObject());
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						_j._getrequest().SetHeader("SOAPAction","\"http://www.nupay.co.za/requestProgressAEDO\"");
						anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
						_root = new anywheresoftware.b4a.objects.collections.Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new anywheresoftware.b4a.objects.collections.Map();
						_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
						_body = new anywheresoftware.b4a.objects.collections.Map();
						_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
						_responce = new anywheresoftware.b4a.objects.collections.Map();
						_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("requestProgressAEDOResponse")))));
						_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
						_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("requestProgressAEDOResult")))));
						if (true) break;

					case 5:
						this.state = 6;
						anywheresoftware.b4a.keywords.Common.LogImpl("3336658462",_j._errormessage,0);
						if (true) break;
						
					case 6:
						this.state = -1;
						_j._release();
						if (true) break;
						
					
				default:
					continue;
			}
		}
		}
	}
/**
 * Launcher for requestProgressNAEDO. It starts the sub with a null parent and returns at its first
 * wait, like the other launchers.
 */
public static void  _requestprogressnaedo(String _bank) throws Exception{
ResumableSub_requestProgressNAEDO rsub = new ResumableSub_requestProgressNAEDO(null,_bank);
rsub.resume(ba, null);
}
	
	/**
	 * Runs one requestProgressNAEDO SOAP call as a state machine. State 0 builds and posts the
	 * request, then yields. State 7 takes the finished job, state 1 branches on success, state 3
	 * walks the response and state 5 logs the error. State 6 releases the job, and -1 ends.
	 */
	public static class ResumableSub_requestProgressNAEDO extends BA.ResumableSub {
		public ResumableSub_requestProgressNAEDO(b4ja.example.mdnupay parent,String _bank) {
			this.parent = parent;
			this._bank = _bank;
		}
		b4ja.example.mdnupay parent;
		String _bank;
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

		    // Each pass of the loop runs one state. "if (true) break" leaves the switch so the
		    // loop dispatches the state just set; only a return leaves resume.
		    while (true) {
		        switch (state) {
		            case -1:
		return;

		case 0:
this.state = 1;

// The endpoint, and in the other calls the credentials, are read from static fields when the
// request is built. They must be set before the call starts, and changing them later does not
// affect a request already posted.
_url = mdnupay._nadowebservices;
 
 
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <requestProgressNAEDO xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <bank>"+Common.SmartStringFormatter("xml",(Object)(_bank))+"</bank>\n"+
"    </requestProgressNAEDO>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>";
 
 
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// The request object exists only after the post call sets it up, so the content type and
// SOAPAction must be set after that call. The job is sent only after this method yields, so these
// headers still reach the server.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 expects the SOAPAction value in double quotes. It is the body element's namespace
// followed by the operation name.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/requestProgressNAEDO\"");
// Suspends until the job raises JobDone
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
// When JobDone fires for this job, resume is called again with the job in result[0] and continues
// at state 7. Waiting on _j as the sender keeps concurrent calls from picking up each other's
// jobs.
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// When _success is false, only the job's error message is logged and no parsing is attempted.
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
// The lookups below use the exact tag text with its prefix, so a response that uses an envelope
// prefix other than soap: would not match.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Response and result elements are named after the operation: requestProgressNAEDO gives
// requestProgressNAEDOResponse, which holds requestProgressNAEDOResult.
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("requestProgressNAEDOResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("requestProgressNAEDOResult")))));
 if (true) break;

case 5:
this.state = 6;
// Failures are only logged; nothing is returned to or raised in the caller.
anywheresoftware.b4a.keywords.Common.LogImpl("3338231323",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Both branches reach this state, so the job is released whether or not the request succeeded.
_j._release();
 
            }
        }
    }
}
/**
 * Returns to the caller at the first yield, once the request is queued. The result is handled only
 * inside the resumable sub.
 */
public static void  _resetpin_rp() throws Exception{
// The module is static, so no parent instance is passed and all inputs come from the static
// fields.
new ResumableSub_ResetPin_RP(null).resume(ba, null);
}
public static class ResumableSub_ResetPin_RP extends BA.ResumableSub {
public ResumableSub_ResetPin_RP(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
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

_url = mdnupay._nucardwebservices;
 
// The same five shared fields are sent, each escaped separately, in the same element order as the
// other card operations.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <ResetPin_RP xmlns=\"http://wsCard/wsCard\">\n"+
"      <userId>"+Common.SmartStringFormatter("xml",(Object)(_userid))+"</userId>\n"+
"      <userPassword>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</userPassword>\n"+
"      <terminalID>"+Common.SmartStringFormatter("xml",(Object)(_terminalid))+"</terminalID>\n"+
"      <profileNumber>"+Common.SmartStringFormatter("xml",(Object)(_profilenumber))+"</profileNumber>\n"+
"      <voucherNumber>"+Common.SmartStringFormatter("xml",(Object)(_vouchernumber))+"</voucherNumber>\n"+
"    </ResetPin_RP>\n"+
" </soap:Body>\n"+
"</soap:Envelope>";
 
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The quoted action must match the operation element in the body, here ResetPin_RP.
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/ResetPin_RP\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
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
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// ResetPin_RP reads ResetPin_RPResponse and then ResetPin_RPResult.
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ResetPin_RPResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ResetPin_RPResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3340983842",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
 
            }
        }
    }
}
public static void  _statement_st() throws Exception{
new ResumableSub_Statement_ST(null).resume(ba, null);
}
public static class ResumableSub_Statement_ST extends BA.ResumableSub {
public ResumableSub_Statement_ST(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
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

_url = mdnupay._nucardwebservices;
 
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <Statement_ST xmlns=\"http://wsCard/wsCard\">\n"+
"      <userId>"+Common.SmartStringFormatter("xml",(Object)(_userid))+"</userId>\n"+
"      <userPassword>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</userPassword>\n"+
"      <terminalID>"+Common.SmartStringFormatter("xml",(Object)(_terminalid))+"</terminalID>\n"+
"      <profileNumber>"+Common.SmartStringFormatter("xml",(Object)(_profilenumber))+"</profileNumber>\n"+
"      <voucherNumber>"+Common.SmartStringFormatter("xml",(Object)(_vouchernumber))+"</voucherNumber>\n"+
"    </Statement_ST>\n"+
" </soap:Body>\n"+
"</soap:Envelope>";
 
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/Statement_ST\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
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
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Statement_ST reads Statement_STResponse and then Statement_STResult.
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("Statement_STResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("Statement_STResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3341114914",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
 
            }
        }
    }
}
/**
 * The start and end dates are escaped and sent as given; no format or ordering check happens here.
 */
public static void  _statementbydaterange_sd(String _startdate,String _enddate) throws Exception{
new ResumableSub_StatementByDateRange_SD(null,_startdate,_enddate).resume(ba, null);
}
public static class ResumableSub_StatementByDateRange_SD extends BA.ResumableSub {
public ResumableSub_StatementByDateRange_SD(b4ja.example.mdnupay parent,String _startdate,String _enddate) {
this.parent = parent;
this._startdate = _startdate;
this._enddate = _enddate;
}
b4ja.example.mdnupay parent;
String _startdate;
String _enddate;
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

_url = mdnupay._nucardwebservices;
 
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <StatementByDateRange_SD xmlns=\"http://wsCard/wsCard\">\n"+
"      <userId>"+Common.SmartStringFormatter("xml",(Object)(_userid))+"</userId>\n"+
"      <userPassword>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</userPassword>\n"+
"      <terminalID>"+Common.SmartStringFormatter("xml",(Object)(_terminalid))+"</terminalID>\n"+
"      <profileNumber>"+Common.SmartStringFormatter("xml",(Object)(_profilenumber))+"</profileNumber>\n"+
"      <voucherNumber>"+Common.SmartStringFormatter("xml",(Object)(_vouchernumber))+"</voucherNumber>\n"+
"      <startDate>"+Common.SmartStringFormatter("xml",(Object)(_startdate))+"</startDate>\n"+
"      <endDate>"+Common.SmartStringFormatter("xml",(Object)(_enddate))+"</endDate>\n"+
"    </StatementByDateRange_SD>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>";
 
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/StatementByDateRange_SD\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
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
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// StatementByDateRange_SD reads StatementByDateRange_SDResponse and then
// StatementByDateRange_SDResult.
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("StatementByDateRange_SDResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("StatementByDateRange_SDResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3341049380",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
 
            }
        }
    }
}
public static void  _status_sa() throws Exception{
new ResumableSub_Status_SA(null).resume(ba, null);
}
public static class ResumableSub_Status_SA extends BA.ResumableSub {
public ResumableSub_Status_SA(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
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

_url = mdnupay._nucardwebservices;
 
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"   <Status_SA xmlns=\"http://wsCard/wsCard\">\n"+
"      <userId>"+Common.SmartStringFormatter("xml",(Object)(_userid))+"</userId>\n"+
"      <userPassword>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</userPassword>\n"+
"      <terminalID>"+Common.SmartStringFormatter("xml",(Object)(_terminalid))+"</terminalID>\n"+
"      <profileNumber>"+Common.SmartStringFormatter("xml",(Object)(_profilenumber))+"</profileNumber>\n"+
"      <voucherNumber>"+Common.SmartStringFormatter("xml",(Object)(_vouchernumber))+"</voucherNumber>\n"+
"    </Status_SA>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>";
 
_j = new b4j.example.httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/Status_SA\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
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
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Status_SA reads Status_SAResponse and then Status_SAResult.
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("Status_SAResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("Status_SAResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3341180450",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
 
            }
        }
    }
}
public static void  _stopcard_sc(String _cardnumber) throws Exception{
new ResumableSub_StopCard_SC(null,_cardnumber).resume(ba, null);
}
/**
 * Static module holding the connection settings that every call reads at the moment it starts.
 * Callers must set the endpoint, credentials, terminal, profile and voucher fields before invoking
 * a call. StopCard_SC reads _userid, while both transactionRegistration calls read _user_id, so
 * each field must be set separately.
 */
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
/**
 * Module of static SOAP calls. Credentials and identifiers live in the static fields below and are
 * shared by every call, so they must be set before any call starts.
 */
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
/*
 * SOAP upload helpers for the payment web service. Each one builds the request
 * envelope, posts it through an httpjob and unwraps the maps of the SOAP response.
 */
/**
 * State machine for one uploadCCTransaction call. State 0 posts the request. State 7 takes the
 * finished job. State 1 chooses between parsing (3) and logging (5). State 6 releases the job, and
 * -1 ends the sub.
 */
public static class ResumableSub_uploadCCTransaction extends BA.ResumableSub {
public ResumableSub_uploadCCTransaction(b4ja.example.mdnupay parent,String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _frequency,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _credit_card_number,String _cvv2,String _expiry_date,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) {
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
b4ja.example.mdnupay parent;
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
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

/**
 * Called once with a null result to start, then again by the framework with the finished job in
 * result[0].
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    
        // Each "if (true) break" leaves only the switch, so the loop runs the next state at once.
        // Only WaitFor and state -1 return.
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
// build and post the request, then wait for the job to finish
this.state = 1;
_j = new httpjob();
// parent is null when the static entry methods build this sub. Java reads a static field through a
// null reference without a NullPointerException, so this still gets the shared endpoint.
_url = parent._nadowebservices;
// Every value goes through the "xml" formatter, so a value like "A&B" is sent as "A&amp;B" and
// does not break the envelope. A null argument is passed to the formatter unchanged.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
+"  <soap:Body>\n"
+"   <uploadCCTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"
+"      <merchant_number>"+Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"
+"      <username>"+Common.SmartStringFormatter("xml",parent._username)+"</username>\n"
+"      <password>"+Common.SmartStringFormatter("xml",parent._password)+"</password>\n"
+"      <service_type>"+Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"
+"      <nominated_account_number>"+Common.SmartStringFormatter("xml",_nominated_account_number)+"</nominated_account_number>\n"
+"      <client_ref_1>"+Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"
+"      <client_ref_2>"+Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"
+"      <frequency>"+Common.SmartStringFormatter("xml",_frequency)+"</frequency>\n"
+"      <no_of_instalments>"+Common.SmartStringFormatter("xml",_no_of_instalments)+"</no_of_instalments>\n"
+"      <action_date>"+Common.SmartStringFormatter("xml",_action_date)+"</action_date>\n"
+"      <transaction_value>"+Common.SmartStringFormatter("xml",_transaction_value)+"</transaction_value>\n"
+"      <client_id>"+Common.SmartStringFormatter("xml",_client_id)+"</client_id>\n"
+"      <credit_card_number>"+Common.SmartStringFormatter("xml",_credit_card_number)+"</credit_card_number>\n"
+"      <cvv2>"+Common.SmartStringFormatter("xml",_cvv2)+"</cvv2>\n"
+"      <expiry_date>"+Common.SmartStringFormatter("xml",_expiry_date)+"</expiry_date>\n"
+"      <days_warning>"+Common.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"
+"      <email_flag>"+Common.SmartStringFormatter("xml",_email_flag)+"</email_flag>\n"
+"      <email_address>"+Common.SmartStringFormatter("xml",_email_address)+"</email_address>\n"
+"      <sms_flag>"+Common.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"
+"      <cell_no>"+Common.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"
+"    </uploadCCTransaction>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j._initialize(ba,"",mdnupay.getObject());
// _poststring creates the request, so the content type and SOAPAction header below must be set
// after it.
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 wants the SOAPAction value in double quotes. It has to name the same operation as the
// body element, here uploadCCTransaction.
_j._getrequest().SetHeader("SOAPAction",("\""+"https://www.nupaytsp.co.za/uploadCCTransaction"+"\""));
// WaitFor returns control to the caller straight away. The rest of the sub runs only after the job
// raises its "jobdone" event.
Common.WaitFor("jobdone", ba, this, (Object)(_j));
// This overwrites the state 1 set at the top of case 0, so the next resume starts at case 7 and
// picks up the job first.
this.state = 7;
return;
case 7:
this.state = 1;
// The finished job comes back as the first result element and replaces the local reference before
// the success check.
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// A failed job never reaches the parser. It only logs the job's error message.
if (_j._success) { 
this.state = 3;
}
else {
this.state = 5;
}if (true) break;

case 3:
// unwrap the SOAP envelope down to the result map
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_envelope = new Map();
_body = new Map();
_responce = new Map();
_embeddedxml = new Map();
// The response must nest soap:Envelope, soap:Body, uploadCCTransactionResponse and
// uploadCCTransactionResult in that order. Each step reads its map from the one before it. The
// empty maps created just above are replaced by these reads.
_root = _x2m._parse(_j._getstring());
// The key keeps the "soap:" prefix, so it must match the prefix the server writes in its response.
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("uploadCCTransactionResponse"));
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("uploadCCTransactionResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3338559022",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// Both the success path and the failure path reach this state, so the job is released exactly once
// either way.
_j._release();
if (true) break;

            }
        }
    }
}

/**
 * Fire-and-forget entry point. It returns when the sub first waits, and the parsed result stays in
 * the sub's own fields.
 */
public static void _uploadnaedotransaction(String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _account_number,String _account_name,String _branch_code,String _account_type,String _frequency,String _tracking_indicator,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) throws Exception{
// parent is passed as null. The sub reads only static members through it.
ResumableSub_uploadNaedoTransaction rsub = new ResumableSub_uploadNaedoTransaction(null,_service_type,_nominated_account_number,_client_ref_1,_client_ref_2,_account_number,_account_name,_branch_code,_account_type,_frequency,_tracking_indicator,_no_of_instalments,_action_date,_transaction_value,_client_id,_days_warning,_email_flag,_email_address,_sms_flag,_cell_no);
rsub.resume(ba, null);
}
/**
 * Same states as the credit card sub, for uploadNaedoTransaction. The envelope adds the
 * account_number, account_name, branch_code, account_type and tracking_indicator fields.
 */
public static class ResumableSub_uploadNaedoTransaction extends BA.ResumableSub {
public ResumableSub_uploadNaedoTransaction(b4ja.example.mdnupay parent,String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _account_number,String _account_name,String _branch_code,String _account_type,String _frequency,String _tracking_indicator,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) {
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
b4ja.example.mdnupay parent;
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
// build and post the request, then wait for the job to finish
this.state = 1;
_j = new httpjob();
_url = parent._nadowebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
+"  <soap:Body>\n"
+"  <uploadNaedoTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"
+"      <merchant_number>"+Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"
+"      <username>"+Common.SmartStringFormatter("xml",parent._username)+"</username>\n"
+"      <password>"+Common.SmartStringFormatter("xml",parent._password)+"</password>\n"
+"      <service_type>"+Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"
+"      <nominated_account_number>"+Common.SmartStringFormatter("xml",_nominated_account_number)+"</nominated_account_number>\n"
+"      <client_ref_1>"+Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"
+"      <client_ref_2>"+Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"
+"      <account_number>"+Common.SmartStringFormatter("xml",_account_number)+"</account_number>\n"
+"      <account_name>"+Common.SmartStringFormatter("xml",_account_name)+"</account_name>\n"
+"      <branch_code>"+Common.SmartStringFormatter("xml",_branch_code)+"</branch_code>\n"
+"      <account_type>"+Common.SmartStringFormatter("xml",_account_type)+"</account_type>\n"
+"      <frequency>"+Common.SmartStringFormatter("xml",_frequency)+"</frequency>\n"
+"      <tracking_indicator>"+Common.SmartStringFormatter("xml",_tracking_indicator)+"</tracking_indicator>\n"
+"      <no_of_instalments>"+Common.SmartStringFormatter("xml",_no_of_instalments)+"</no_of_instalments>\n"
+"      <action_date>"+Common.SmartStringFormatter("xml",_action_date)+"</action_date>\n"
+"      <transaction_value>"+Common.SmartStringFormatter("xml",_transaction_value)+"</transaction_value>\n"
+"      <client_id>"+Common.SmartStringFormatter("xml",_client_id)+"</client_id>\n"
+"      <days_warning>"+Common.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"
+"      <email_flag>"+Common.SmartStringFormatter("xml",_email_flag)+"</email_flag>\n"
+"      <email_address>"+Common.SmartStringFormatter("xml",_email_address)+"</email_address>\n"
+"      <sms_flag>"+Common.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"
+"      <cell_no>"+Common.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"
+"    </uploadNaedoTransaction>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction operation must match the uploadNaedoTransaction body element and the response
// keys read in case 3.
_j._getrequest().SetHeader("SOAPAction",("\""+"https://www.nupaytsp.co.za/uploadNaedoTransaction"+"\""));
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
}
else {
this.state = 5;
}if (true) break;

case 3:
// unwrap the SOAP envelope down to the result map
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_envelope = new Map();
_body = new Map();
_responce = new Map();
_embeddedxml = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
// The key names here follow the operation name, so a rename has to change the body element, the
// SOAPAction and these two reads together.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("uploadNaedoTransactionResponse"));
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("uploadNaedoTransactionResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3338624560",_j._errormessage,0);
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
 * The parameters come in the reverse order of the XML elements, from cell_no down to service_type.
 * Every parameter is a String, so arguments passed in envelope order still compile and land in the
 * wrong elements.
 */
public static void _uploadtsptransaction(String _cell_no,String _sms_flag,String _email_address,String _email_flag,String _days_warning,String _client_id,String _transaction_value,String _action_date,String _no_of_instalments,String _entry_class,String _frequency,String _account_type,String _branch_code,String _account_name,String _account_number,String _client_ref_2,String _client_ref_1,String _nominated_account_number,String _service_type) throws Exception{
// The constructor takes the same reversed order as the entry method.
ResumableSub_uploadTSPTransaction rsub = new ResumableSub_uploadTSPTransaction(null,_cell_no,_sms_flag,_email_address,_email_flag,_days_warning,_client_id,_transaction_value,_action_date,_no_of_instalments,_entry_class,_frequency,_account_type,_branch_code,_account_name,_account_number,_client_ref_2,_client_ref_1,_nominated_account_number,_service_type);
rsub.resume(ba, null);
}
/**
 * Same states as the other subs, for uploadTSPTransaction. It sends entry_class where the Naedo
 * envelope sends tracking_indicator.
 */
public static class ResumableSub_uploadTSPTransaction extends BA.ResumableSub {
public ResumableSub_uploadTSPTransaction(b4ja.example.mdnupay parent,String _cell_no,String _sms_flag,String _email_address,String _email_flag,String _days_warning,String _client_id,String _transaction_value,String _action_date,String _no_of_instalments,String _entry_class,String _frequency,String _account_type,String _branch_code,String _account_name,String _account_number,String _client_ref_2,String _client_ref_1,String _nominated_account_number,String _service_type) {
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
b4ja.example.mdnupay parent;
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
// build and post the request, then wait for the job to finish
this.state = 1;
_j = new httpjob();
_url = parent._nadowebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
+"  <soap:Body>\n"
+"   <uploadTSPTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"
+"      <merchant_number>"+Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"
+"      <username>"+Common.SmartStringFormatter("xml",parent._username)+"</username>\n"
+"      <password>"+Common.SmartStringFormatter("xml",parent._password)+"</password>\n"
+"      <service_type>"+Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"
+"      <nominated_account_number>"+Common.SmartStringFormatter("xml",_nominated_account_number)+"</nominated_account_number>\n"
+"      <client_ref_1>"+Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"
+"      <client_ref_2>"+Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"
+"      <account_number>"+Common.SmartStringFormatter("xml",_account_number)+"</account_number>\n"
+"      <account_name>"+Common.SmartStringFormatter("xml",_account_name)+"</account_name>\n"
+"      <branch_code>"+Common.SmartStringFormatter("xml",_branch_code)+"</branch_code>\n"
+"      <account_type>"+Common.SmartStringFormatter("xml",_account_type)+"</account_type>\n"
+"      <frequency>"+Common.SmartStringFormatter("xml",_frequency)+"</frequency>\n"
+"      <entry_class>"+Common.SmartStringFormatter("xml",_entry_class)+"</entry_class>\n"
+"      <no_of_instalments>"+Common.SmartStringFormatter("xml",_no_of_instalments)+"</no_of_instalments>\n"
+"      <action_date>"+Common.SmartStringFormatter("xml",_action_date)+"</action_date>\n"
+"      <transaction_value>"+Common.SmartStringFormatter("xml",_transaction_value)+"</transaction_value>\n"
+"      <client_id>"+Common.SmartStringFormatter("xml",_client_id)+"</client_id>\n"
+"      <days_warning>"+Common.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"
+"      <email_flag>"+Common.SmartStringFormatter("xml",_email_flag)+"</email_flag>\n"
+"      <email_address>"+Common.SmartStringFormatter("xml",_email_address)+"</email_address>\n"
+"      <sms_flag>"+Common.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"
+"      <cell_no>"+Common.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"
+"    </uploadTSPTransaction>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction operation must match the uploadTSPTransaction body element and the response keys
// read in case 3.
_j._getrequest().SetHeader("SOAPAction",("\""+"https://www.nupaytsp.co.za/uploadTSPTransaction"+"\""));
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
}
else {
this.state = 5;
}if (true) break;

case 3:
// unwrap the SOAP envelope down to the result map
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_envelope = new Map();
_body = new Map();
_responce = new Map();
_embeddedxml = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("uploadTSPTransactionResponse"));
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("uploadTSPTransactionResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3338690096",_j._errormessage,0);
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
