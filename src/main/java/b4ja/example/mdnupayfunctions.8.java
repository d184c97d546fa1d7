package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

// SOAP request methods for the Nupay web services and a helper that reads a list from a map.
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Connection settings shared by all requests. They must be set before any request starts,
     * because each request reads them when it builds its envelope.
     */
    public Common __c = null;
    public String _aedoreports = "";
    public String _nadowebservices = "";
    public String _aedomaintainwebservices = "";
    public String _lendorid = "";
    public String _lendortype = "";
    public String _username = "";
    public String _user_id = "";
    public String _password = "";
    /**
     * Sent as a number. Left at 0, the requests send 0 as the TransactionID.
     */
    public int _transactionid = 0;
    public String _merchant_number = "";
    public String _usertype = "";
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
}
