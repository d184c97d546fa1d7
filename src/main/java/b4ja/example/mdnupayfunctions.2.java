package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

/**
 * Each public operation posts one SOAP request and walks the reply, as a resumable sub driven by
 * the state machine in its nested class.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
/**
 * Endpoint for the card operations. _nupayavs below is the endpoint for the account validation
 * calls.
 */
public String _nucardwebservices = "";
public String _nupayavs = "";
/**
 * These five values go into every card request, so they must be set before AllocateCard_AC or
 * Balance_BL runs.
 */
public String _userid = "";
public String _password = "";
public String _terminalid = "";
public String _profilenumber = "";
public String _vouchernumber = "";

/**
 * The arguments are copied into fields because resume returns while the request is in flight and
 * is called again later. A plain local would not survive that gap.
 */
public static class ResumableSub_AllocateCard_AC extends BA.ResumableSub {
public ResumableSub_AllocateCard_AC(mdnupayfunctions parent,String _firstname,String _lastname,String _idnumber,String _cellnumber,String _clientref) {
this.parent = parent;
this._firstname = _firstname;
this._lastname = _lastname;
this._idnumber = _idnumber;
this._cellnumber = _cellnumber;
this._clientref = _clientref;
}
mdnupayfunctions parent;
String _firstname;
String _lastname;
String _idnumber;
String _cellnumber;
String _clientref;
/**
 * Every working value is a field for the same reason: case 7 and later run in a separate call to
 * resume.
 */
String _url = "";
String _xml = "";
httpjob _j = null;
xml2map _x2m = null;
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

/**
 * Flow: 0 sends and pauses, 7 picks up the finished job, 1 branches to 3 (success) or 5 (failure),
 * 6 releases, -1 ends. The first call passes a null result.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// The state is advanced before WaitFor returns, so the next resume goes to the intended case.
case 0:
this.state = 1;
_url = parent._nucardwebservices;
// SOAP request for the card allocation
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <AllocateCard_AC xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+"      <firstName>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_firstname))+"</firstName>\n"+"      <lastName>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lastname))+"</lastName>\n"+"      <idNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_idnumber))+"</idNumber>\n"+"      <cellNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_cellnumber))+"</cellNumber>\n"+"      <clientRef>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_clientref))+"</clientRef>\n"+"    </AllocateCard_AC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
// Every value spliced into the envelope goes through the "xml" formatter. Characters such as & or
// < in a name or password are escaped instead of breaking the document.
_j = new httpjob();
// The job gets an empty name and parent as its target. Completion is matched by the job object in
// WaitFor, not by the name.
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// Headers are set after _poststring, because that call prepares the request they are added to. The
// SOAPAction value keeps its inner quotes.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/AllocateCard_AC\"");
// The sender filter _j means only this job's completion resumes this instance. Parallel calls on
// the same parent do not wake each other.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
// result[0] is the finished job delivered with the jobdone event.
case 7:
this.state = 1;
_j = (httpjob) result[0];
// The break leaves the switch, not the while loop. The loop then runs the new state without
// waiting.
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
// Walk the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
// The parsed reply is nested maps keyed by element name. The lookups below must match those names
// exactly, namespace prefix included.
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
// Each step unwraps one level: Envelope, Body, the operation's Response, then its Result. A
// renamed element on the server side breaks this chain.
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("AllocateCard_ACResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("AllocateCard_ACResult"));
 if (true) break;

// On failure only the error message is logged. The caller gets no other signal.
case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3356319271",_j._errormessage,0);
 if (true) break;

// Both branches end here, so the job is released exactly once whatever the outcome. Any new branch
// must also route through state 6.
case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Returns a wrapper so a caller can Wait For completion. The completion value is always null, set
 * in state -1.
 */
public Common.ResumableSubWrapper  _avsaccountvalidate(String _account_number,String _account_type,String _branch_code,String _bank,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) throws Exception{
ResumableSub_AVSAccountValidate rsub = new ResumableSub_AVSAccountValidate(this,_account_number,_account_type,_branch_code,_bank,_idnumber,_initials,_fullname,_emailaddress,_cellnumber);
// The first resume runs synchronously up to the HTTP send and returns. The wrapper is handed back
// before the reply arrives.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_AVSAccountValidate extends BA.ResumableSub {
public ResumableSub_AVSAccountValidate(mdnupayfunctions parent,String _account_number,String _account_type,String _branch_code,String _bank,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) {
this.parent = parent;
this._account_number = _account_number;
this._account_type = _account_type;
this._branch_code = _branch_code;
this._bank = _bank;
this._idnumber = _idnumber;
this._initials = _initials;
this._fullname = _fullname;
this._emailaddress = _emailaddress;
this._cellnumber = _cellnumber;
}
mdnupayfunctions parent;
String _account_number;
String _account_type;
String _branch_code;
String _bank;
String _idnumber;
String _initials;
String _fullname;
String _emailaddress;
String _cellnumber;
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
// This signals any caller waiting on the wrapper. Unlike the card operations, these subs report
// completion.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_url = parent._nupayavs;
// SOAP 1.2 request for the account validation
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n"+"  <soap12:Body>\n"+"    <accountValidate xmlns=\"https://www.nupay.co.za/\">\n"+"\t<card_acceptor>YOUR_CARD_ACCEPTOR</card_acceptor>\n"+"\t<user_id>0000000000000</user_id>\n"+"\t<password>YOUR_PASSWORD</password>\n"+"\t<request_id>0</request_id>\n"+"\t<recieveBank>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_bank))+"</recieveBank>\n"+"\t<recieveBranch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_branch_code))+"</recieveBranch>\n"+"\t<recieveAccno>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_number))+"</recieveAccno>\n"+"\t\t<accType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_type))+"</accType> \n"+"\t\t<idno>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_idnumber))+"</idno>\n"+"\t\t<initials>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_initials))+"</initials>\n"+"\t\t<name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_fullname))+"</name>\n"+"\t\t<accDebits>Y</accDebits>\n"+"\t\t<accCredits>Y</accCredits>\n"+"\t<accLenght>3</accLenght>\n"+"\t</accountValidate>\n"+"  </soap12:Body>\n"+"</soap12:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// This action must name the same operation as the body element, accountValidate.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/accountValidate\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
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
// Walk the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
// The reply lookup uses the soap: prefix and the Response/Result names shown. The parsed reply
// must carry exactly these keys.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("AccountValidateResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("AccountValidateResult"));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3352452655",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}
public Common.ResumableSubWrapper  _avsaccountvalidate2(String _account_number,String _account_type,String _branch_code,String _bank,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) throws Exception{
ResumableSub_AVSAccountValidate2 rsub = new ResumableSub_AVSAccountValidate2(this,_account_number,_account_type,_branch_code,_bank,_idnumber,_initials,_fullname,_emailaddress,_cellnumber);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_AVSAccountValidate2 extends BA.ResumableSub {
public ResumableSub_AVSAccountValidate2(mdnupayfunctions parent,String _account_number,String _account_type,String _branch_code,String _bank,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) {
this.parent = parent;
this._account_number = _account_number;
this._account_type = _account_type;
this._branch_code = _branch_code;
this._bank = _bank;
this._idnumber = _idnumber;
this._initials = _initials;
this._fullname = _fullname;
this._emailaddress = _emailaddress;
this._cellnumber = _cellnumber;
}
mdnupayfunctions parent;
String _account_number;
String _account_type;
String _branch_code;
String _bank;
String _idnumber;
String _initials;
String _fullname;
String _emailaddress;
String _cellnumber;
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
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_url = parent._nupayavs;
// Fixed test request; the parameters are not used here
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n"+"\t<soap12:Body>\n"+"\t<accountValidateV2 xmlns=\"https://www.nupay.co.za/\">\n"+"\t<card_acceptor>YOUR_CARD_ACCEPTOR</card_acceptor>\n"+"\t<user_id>YOUR_USER_ID</user_id>\n"+"\t<password>YOUR_PASSWORD</password>\n"+"\t<request_id>0</request_id>\n"+"\t<recieveBank>05</recieveBank>\n"+"\t<recieveBranch>250655</recieveBranch>\n"+"\t<recieveAccno>00000000000</recieveAccno>\n"+"\t<accType>10</accType>\n"+"\t<idno>0000000000000</idno>\n"+"\t<initials>A</initials>\n"+"\t<name>DOE</name>\n"+"\t<accDebits>Y</accDebits>\n"+"\t<accCredits>Y</accCredits>\n"+"\t<accLenght>3</accLenght>\n"+"\t<accEmail>user@mail.example</accEmail>\n"+"\t<accCellNo>0000000000</accCellNo>\n"+"\t</accountValidateV2>\n"+"\t</soap12:Body>\n"+"\t</soap12:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// This action names accountValidateV2, matching the body element of this fixed request.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/accountValidateV2\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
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
// Walk the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("AccountValidateResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("AccountValidateResult"));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3352518193",_j._errormessage,0);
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
 * Fire-and-forget: the caller cannot wait on this, and the result never leaves the resumable sub.
 */
public void  _balance_bl() throws Exception{
ResumableSub_Balance_BL rsub = new ResumableSub_Balance_BL(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Balance_BL extends BA.ResumableSub {
public ResumableSub_Balance_BL(mdnupayfunctions parent) {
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
// SOAP request for the voucher balance
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <Balance_BL xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+"    </Balance_BL>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/Balance_BL\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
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
// Walk the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("Balance_BLResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("Balance_BLResult"));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3356384802",_j._errormessage,0);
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
 * Starts its resumable sub without waiting and returns right away.
 */
public void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(this);
rsub.resume(ba, null);
}
}
