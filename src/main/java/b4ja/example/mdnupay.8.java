package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;

@SuppressWarnings("unused")
public class mdnupay {
	/**
	 * Shared runtime context for this static module. Every starter resumes its sub with it, and
	 * each WaitFor registers on it.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);

	/**
	 * Shared request settings, read by each call at the moment it builds its envelope, so they
	 * must be set before the call starts. getReport and getBankReferenceNumber post to
	 * _aedoreports; getNotification and getAbbrNameReport post to _nadowebservices.
	 */
	public static String _aedoreports;
	public static String _nadowebservices;
	public static String _username;
	public static String _user_id;
	public static String _password;
	public static String _merchant_number;
	public static String _usertype;
	public static String _report_type;
	public static String _date_from;
	public static String _date_to;
	public static String _token_id;
	public static String _block_id;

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
}
