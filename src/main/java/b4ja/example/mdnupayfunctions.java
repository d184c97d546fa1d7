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

 
    public Common __c = null;
    public JFX _fx = null;
    public String _aedoreports = "";
    public String _nadowebservices = "";
    public String _mpswebservices = "";
    public String _aedomaintainwebservices = "";
    public String _nucardwebservices = "";
    public String _nupayavs = "";
    public String _lendorid = "";
    public String _lendortype = "";
    public String _username = "";
    public String _userid = "";
    public String _user_id = "";
    public String _password = "";
    public int _transactionid = 0;
    public String _merchant_number = "";
    public String _terminalid = "";
    public String _profilenumber = "";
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
}
