package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

import b4j.example.dateutils;
import b4j.example.httpjob;
import b4j.example.httputils2service;

public class mdnupay {
    /**
     * Single shared instance. State lives in static fields, so every call uses the same
     * credentials and endpoints.
     */
    public static mdnupay mostCurrent = new mdnupay();
    public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
    public static Common __c;
    public static String _aedoreports;
    public static String _nadowebservices;
    public static String _mpswebservices;
    public static String _aedomaintainwebservices;
    public static String _nucardwebservices;
    public static String _nupayavs;
    public static String _lendorid;
    public static String _lendortype;
    public static String _username;
    public static String _userid;
    public static String _user_id;
    public static String _password;
    public static int _transactionid;
    public static String _merchant_number;
    public static String _terminalid;
    public static String _profilenumber;
    public static String _vouchernumber;
    public static String _usertype;
    public static String _report_type;
    public static String _date_from;
    public static String _date_to;
    public static String _token_id;
    public static String _block_id;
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
}
