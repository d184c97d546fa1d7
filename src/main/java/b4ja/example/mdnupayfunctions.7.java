package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

// Fields and SOAP web-service calls for contract date, tracking, tracking code and card profile changes.
public class mdnupayfunctions  extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Endpoint URLs, one per service. Date and tracking-code changes post to _aedomaintainwebservices,
 * tracking changes to _nadowebservices, and card deductions to _nucardwebservices.
 */
public String _nadowebservices = "";
public String _aedomaintainwebservices = "";
public String _nucardwebservices = "";
public String _lendorid = "";
public String _lendortype = "";
/**
 * The services name the user differently. _username goes to the _aedomaintainwebservices calls,
 * _user_id to contractTrackingChange and _userid to the card deduction.
 */
public String _username = "";
public String _userid = "";
public String _user_id = "";
/**
 * _password is sent in every request, under Password, password or userPassword depending on the
 * service.
 */
public String _password = "";
/**
 * The int _transactionid is used by the _aedomaintainwebservices calls. The String _transaction_id
 * is used only by contractTrackingChange.
 */
public int _transactionid = 0;
public String _terminalid = "";
public String _profilenumber = "";
public String _vouchernumber = "";
public String _transaction_id = "";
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
}
