package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

/**
 * Holds the request values that each call reads when it builds its envelope, so they must be set
 * before the call starts. Any field left unset is sent as an empty element.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public String _aedoreports = "";
public String _nadowebservices = "";
public String _username = "";
public String _password = "";
public String _merchant_number = "";
public String _usertype = "";
public String _report_type = "";
public String _date_from = "";
public String _date_to = "";
public String _token_id = "";
public String _block_id = "";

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
}
