package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.httpjob;

public class mdnupay {
	/**
	 * All requests share this static context and the static fields below, so the fields hold one
	 * set of credentials and ids at a time for the whole process.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
	public static String _nadowebservices;
	public static String _aedomaintainwebservices;
	public static String _nucardwebservices;
	public static String _lendorid;
	public static String _lendortype;
	public static String _username;
	public static String _userid;
	public static String _user_id;
	public static String _password;
	/**
	 * An int, unlike the other ids, and defaults to 0. ContractActivation_AC sends whatever value
	 * it holds, so 0 goes out if it is never assigned.
	 */
	public static int _transactionid = 0;
	public static String _terminalid;
	public static String _profilenumber;
	public static String _vouchernumber;
	public static String _transaction_id;
/**
 * Starts the request and returns as soon as the HTTP job is waiting. The caller gets no result
 * back, and request errors are only logged.
 */
public static void _checkload_cl(String _requestamount,String _referenceid,String _referencedate) throws Exception{
// Parent is null here. The parent._... reads in the state machine still work because those fields
// are static.
new ResumableSub_CheckLoad_CL(null,_requestamount,_referenceid,_referencedate).resume(ba, null);
}
/**
 * State flow: 0 builds and posts the request, 7 takes the finished job, 1 branches on success, 3
 * parses, 5 logs, 6 releases the job and ends.
 */
public static class ResumableSub_CheckLoad_CL extends BA.ResumableSub {
public ResumableSub_CheckLoad_CL(b4ja.example.mdnupay parent,String _requestamount,String _referenceid,String _referencedate) {
this.parent = parent;
this._requestamount = _requestamount;
this._referenceid = _referenceid;
this._referencedate = _referencedate;
}
b4ja.example.mdnupay parent;
String _requestamount;
String _referenceid;
String _referencedate;
String _url = "";
String _xml = "";
httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _responce = null;
anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each "if (true) break" leaves the switch only, so the loop runs the case for the state that
    // was just set.
    while (true) {
        switch (state) {
            // State -1 means the sub has finished, so any later resume call returns without doing
            // anything.
            case -1:
return;

case 0:
this.state = 1;
// This call reads _nucardwebservices and sends _userid and _terminalid, while the contract calls
// use _user_id or _username. Each endpoint depends on its own set of fields being filled.
_url = parent._nucardwebservices;
// Every value goes through the "xml" formatter so that characters such as < or & in a password or
// id are escaped and cannot break the envelope. Credentials and ids come from the static fields,
// so they must be set before this sub is called.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <CheckLoad_CL xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+Common.SmartStringFormatter("xml",mdnupay._userid)+"</userId>\n"+"      <userPassword>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</userPassword>\n"+"      <terminalID>"+Common.SmartStringFormatter("xml",mdnupay._terminalid)+"</terminalID>\n"+"      <profileNumber>"+Common.SmartStringFormatter("xml",mdnupay._profilenumber)+"</profileNumber>\n"+"      <voucherNumber>"+Common.SmartStringFormatter("xml",mdnupay._vouchernumber)+"</voucherNumber>\n"+"      <requestAmount>"+Common.SmartStringFormatter("xml",_requestamount)+"</requestAmount>\n"+"      <referenceId>"+Common.SmartStringFormatter("xml",_referenceid)+"</referenceId>\n"+"      <referenceDate>"+Common.SmartStringFormatter("xml",_referencedate)+"</referenceDate>\n"+"    </CheckLoad_CL>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
// The job's done event is raised to this module's object, and that event is what the WaitFor below
// waits on.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url /*String*/ ,_xml /*String*/ );
// _getrequest returns the request that _poststring just built, so the content type and SOAPAction
// header can only be set after _poststring.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 expects the SOAPAction value to be a quoted URI, which is why the quotes are part of
// the string.
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/CheckLoad_CL\"");
// Suspends until this particular job raises "jobdone". The return below hands control back to the
// caller, so _checkload_cl returns before any response arrives.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
// The finished job is delivered as the first and only result element and replaces the local
// reference.
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// A failed request goes to state 5, which logs the error. Both paths then go to state 6, so the
// job is released exactly once either way.
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring() /*String*/ );
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
// Keys are matched literally, namespace prefix included, so each name here must match what _parse
// produces for the response, and each step depends on the key before it being present.
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("CheckLoad_CLResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("CheckLoad_CLResult")))));
if (true) break;

case 5:
this.state = 6;
// Only the job's error message is logged. The response body is not parsed on failure.
Common.LogImpl("3340787238",_j._errormessage /*String*/ ,0);
if (true) break;

case 6:
this.state = -1;
// Runs after both success and failure.
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Same state layout as ResumableSub_CheckLoad_CL, posting to _nadowebservices.
 */
public static void _checktpf(String _card_acceptor) throws Exception{
new ResumableSub_checkTPF(null,_card_acceptor).resume(ba, null);
}
public static class ResumableSub_checkTPF extends BA.ResumableSub {
public ResumableSub_checkTPF(b4ja.example.mdnupay parent,String _card_acceptor) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
String _url = "";
String _xml = "";
httpjob _j = null;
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
// Only the card acceptor is sent, with no user id or password fields.
_url = parent._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <checkTPF xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"    </checkTPF>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url /*String*/ ,_xml /*String*/ );
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/checkTPF\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring() /*String*/ );
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("checkTPFResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("checkTPFResult")))));
if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3337117211",_j._errormessage /*String*/ ,0);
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
 * Same state layout as ResumableSub_CheckLoad_CL, posting to _nadowebservices.
 */
public static void _contractactivation(String _card_acceptor) throws Exception{
new ResumableSub_contractActivation(null,_card_acceptor).resume(ba, null);
}
public static class ResumableSub_contractActivation extends BA.ResumableSub {
public ResumableSub_contractActivation(b4ja.example.mdnupay parent,String _card_acceptor) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
String _url = "";
String _xml = "";
httpjob _j = null;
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
// Sends _user_id and the string _transaction_id, not _userid or the int _transactionid, so those
// two fields must be set for this call.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractActivation xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",mdnupay._user_id)+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",mdnupay._transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"    </contractActivation>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url /*String*/ ,_xml /*String*/ );
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractActivation\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring() /*String*/ );
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("contractActivationResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("contractActivationResult")))));
if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3337182750",_j._errormessage /*String*/ ,0);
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
 * Takes no arguments. Every value in its envelope comes from the static fields.
 */
public static void _contractactivation_ac() throws Exception{
new ResumableSub_ContractActivation_AC(null).resume(ba, null);
}
public static class ResumableSub_ContractActivation_AC extends BA.ResumableSub {
public ResumableSub_ContractActivation_AC(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
String _url = "";
String _xml = "";
httpjob _j = null;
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
// Posts to _aedomaintainwebservices, unlike the other contract calls.
_url = parent._aedomaintainwebservices;
// TransactionID is filled from the int _transactionid, which the formatter turns into text; for
// example, 0 is sent as "0" when the field was never assigned.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractActivation_AC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",mdnupay._lendorid)+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",mdnupay._lendortype)+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",mdnupay._username)+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",mdnupay._transactionid)+"</TransactionID>\n"+"    </ContractActivation_AC>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url /*String*/ ,_xml /*String*/ );
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The action URI is the service namespace followed by "/ContractActivation_AC", matching the
// element name in the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractActivation_AC\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring() /*String*/ );
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ContractActivation_ACResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ContractActivation_ACResult")))));
if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3339148834",_j._errormessage /*String*/ ,0);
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
 * Same state layout as ResumableSub_CheckLoad_CL, posting to _nadowebservices, with the same
 * fields as contractActivation.
 */
public static void _contractcancellation(String _card_acceptor) throws Exception{
new ResumableSub_contractCancellation(null,_card_acceptor).resume(ba, null);
}
public static class ResumableSub_contractCancellation extends BA.ResumableSub {
public ResumableSub_contractCancellation(b4ja.example.mdnupay parent,String _card_acceptor) {
this.parent = parent;
this._card_acceptor = _card_acceptor;
}
b4ja.example.mdnupay parent;
String _card_acceptor;
String _url = "";
String _xml = "";
httpjob _j = null;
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
// Uses the same credential and transaction fields as contractActivation. Only the operation name
// and SOAPAction differ.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractCancellation xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",mdnupay._user_id)+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",mdnupay._transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"    </contractCancellation>\n"+"</soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url /*String*/ ,_xml /*String*/ );
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractCancellation\"");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
// resumed with the finished job
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring() /*String*/ );
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("contractCancellationResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("contractCancellationResult")))));
if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3337248286",_j._errormessage /*String*/ ,0);
if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}
public static void _contractcancellation_cc() throws Exception{
new ResumableSub_ContractCancellation_CC(null).resume(ba, null);
}
}
