package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

/**
 * Each public method starts one SOAP request against a configured endpoint and returns without
 * waiting for the reply. The URL and credential fields below must be set before any call, since
 * they default to empty strings.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public Common __c = null;
/**
 * Endpoint for requestProgressAEDO.
 */
public String _aedoreports = "";
/**
 * Endpoint for requestProgressNAEDO.
 */
public String _nadowebservices = "";
/**
 * Endpoint shared by LoadCardDeductProfile_LC, ResetPin_RP and Statement_ST.
 */
public String _nucardwebservices = "";
/**
 * These five values are sent with every card request on the _nucardwebservices endpoint, and they
 * are read at the moment each request is built.
 */
public String _userid = "";
public String _password = "";
public String _terminalid = "";
public String _profilenumber = "";
public String _vouchernumber = "";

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

}
