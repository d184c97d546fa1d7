package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * This class wraps SOAP calls to three endpoints. The URLs and credentials come from the public
 * fields, which must be set before any call, because every request reads them when it is built.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _nadowebservices = "";
public String _mpswebservices = "";
public String _aedomaintainwebservices = "";
public String _lendorid = "";
public String _lendortype = "";
public String _username = "";
public String _user_id = "";
public String _password = "";
/**
 * This integer ID is used only by IdNumberChange_ZC. The instalment calls send the string
 * _transaction_id, so each field must be set for the calls that use it.
 */
public int _transactionid = 0;
public String _transaction_id = "";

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
}
