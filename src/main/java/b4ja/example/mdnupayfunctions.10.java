package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds the endpoints, credentials and report parameters shared by several SOAP report calls. Each
 * call starts its own resumable sub, which reads these fields when it builds its envelope.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Endpoint used by getReportFull and getReportSPF.
     */
    public String _aedoreports = "";
    /**
     * Endpoint used by getReportnado and getTPFReport.
     */
    public String _nadowebservices = "";
    /**
     * Sent only to _nadowebservices. The _aedoreports calls send _usertype instead.
     */
    public String _username = "";
    public String _password = "";
    public String _merchant_number = "";
    public String _usertype = "";
    public String _report_type = "";
    public String _date_from = "";
    public String _date_to = "";
    public String _token_id = "";
    public String _block_id = "";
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
}
