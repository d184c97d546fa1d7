package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

public class mdnupay {
	 /**
	  * This BA is shared by the whole static module and is passed to every job and resumable sub
	  * here.
	  */
	 public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
	 
	/**
	 * The NAEDO request posts to _nadowebservices; all card operations post to _nucardwebservices.
	 */
	public static String _nadowebservices;
	public static String _nucardwebservices;
	
	/**
	 * These credentials are sent with every card operation. They are static, so all callers share
	 * one set, and the last value assigned wins.
	 */
	public static String _userid;
	public static String _password;
	public static String _terminalid;
	public static String _profilenumber;

	/**
	 * The voucher number is sent in every card operation, including the date-range statement.
	 */
	public static String _vouchernumber;
	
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
}
