package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Module-wide settings for the SOAP calls below. Every request reads these static fields at the
 * moment it is built, so they must be set before any call starts. Changing them mid-flight affects
 * only requests not yet built.
 */
public class mdnupay {
public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
/**
 * _nucardwebservices is the endpoint for AllocateCard_AC and Balance_BL. _nupayavs is the endpoint
 * for AccountValidate.
 */
public static String _nucardwebservices;
public static String _nupayavs;
/**
 * AccountValidate sends _username and _merchant_number. The card calls send _userid, _terminalid,
 * _profilenumber and _vouchernumber instead. _password goes to both services.
 */
public static String _username;
public static String _userid;
public static String _password;
public static String _merchant_number;
public static String _terminalid;
public static String _profilenumber;
public static String _vouchernumber;

/**
 * Resumable form of AllocateCard_AC. state 0 builds and posts the request, 7 receives the finished
 * job, 1 branches on success, 3 parses, 5 logs the error, 6 releases, and -1 ends.
 */
public static class ResumableSub_AllocateCard_AC extends BA.ResumableSub {
/**
 * parent is always null from the static starters. parent._x reads static fields, which Java
 * resolves by type, so the null never throws.
 */
public ResumableSub_AllocateCard_AC(b4ja.example.mdnupay parent,String _firstname,String _lastname,String _idnumber,String _cellnumber,String _clientref) {
this.parent = parent;
this._firstname = _firstname;
this._lastname = _lastname;
this._idnumber = _idnumber;
this._cellnumber = _cellnumber;
this._clientref = _clientref;
}
b4ja.example.mdnupay parent;
String _firstname;
String _lastname;
String _idnumber;
String _cellnumber;
String _clientref;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;
anywheresoftware.b4a.objects.collections.Map _responce = null;
anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state. A break re-enters the switch with the new state. Only a return
    // (after Wait For, or in state -1) leaves resume.
    while (true) {
        switch (state) {
            case -1:
return;

// Every value put into the envelope passes through the "xml" formatter, so characters such as & or
// < in names or credentials are escaped and cannot break the markup. The SOAPAction header carries
// literal double quotes around the URI. It must match the operation element's namespace plus its
// name, or the service will not route the call. Headers are set after PostString and before Wait
// For, while the request exists and has not yet been sent.
case 0:
this.state = 1;
 //BA.debugLine="Private Sub AllocateCard_AC (FirstName As String, LastName As String, IdNumber As String, CellNumber As String,ClientRef As String)";
 //BA.debugLine="Dim url As String = nucardwebservices";
_url = parent._nucardwebservices;
 //BA.debugLine="Dim xml As String = $\"<?xml version=\"1.0\" encoding=\"utf-8\"?>";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <AllocateCard_AC xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+"      <firstName>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_firstname))+"</firstName>\n"+"      <lastName>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lastname))+"</lastName>\n"+"      <idNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_idnumber))+"</idNumber>\n"+"      <cellNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_cellnumber))+"</cellNumber>\n"+"      <clientRef>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_clientref))+"</clientRef>\n"+"    </AllocateCard_AC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
 //BA.debugLine="Dim j As HttpJob";
_j = new b4j.example.httpjob();
 //BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize(ba,"",mdnupay.getObject());
 //BA.debugLine="j.PostString(url, xml)";
_j._poststring(_url,_xml);
 //BA.debugLine="j.GetRequest.SetContentType(\"text/xml; charset=utf-8\")";
_j._getrequest().SetContentType("text/xml; charset=utf-8");
 //BA.debugLine="j.GetRequest.SetHeader(\"SOAPAction\",$\"\"http://wsCard/wsCard/AllocateCard_AC\"\"$)";
_j._getrequest().SetHeader("SOAPAction",("\"http://wsCard/wsCard/AllocateCard_AC\""));
 //BA.debugLine="Wait For (j) JobDone (j As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// Wait For registers this object for JobDone and then returns, so the caller of the starter
// continues immediately. The rest runs only when the job finishes.
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the job delivered by JobDone. It replaces the local so later states use the
// completed one.
_j = (b4j.example.httpjob) result[0];
;
 //BA.debugLine="If j.Success Then";
if (true) break;

// Both branches end in state 6, so the job is released whether the call succeeded or failed.
case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

// The keys include the "soap:" prefix exactly as the parser keeps it, so a response using another
// prefix would not match. If any key is absent, the next Get runs on a wrapper around null and
// fails with an error instead of yielding an empty map.
case 3:
this.state = 6;
 //BA.debugLine="Dim x2m As xml2map";
_x2m = new xml2map();
 //BA.debugLine="x2m.Initialize()";
_x2m._initialize(ba);
 //BA.debugLine="Dim root As Map";
_root = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="root = x2m.Parse(j.GetString)";
_root = _x2m._parse(_j._getstring());
 //BA.debugLine="Dim envelope As Map";
_envelope = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="envelope = root.Get(\"soap:Envelope\")";
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
 //BA.debugLine="Dim body As Map";
_body = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="body = envelope.Get(\"soap:Body\")";
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
 //BA.debugLine="Dim responce As Map";
_responce = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="responce = body.Get(\"AllocateCard_ACResponse\")";
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("AllocateCard_ACResponse")))));
 //BA.debugLine="Dim EmbeddedXml As Map";
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="EmbeddedXml = responce.Get(\"AllocateCard_ACResult\")";
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("AllocateCard_ACResult")))));
 if (true) break;

// Failure path: only the error message is logged. Nothing is parsed.
case 5:
this.state = 6;
 //BA.debugLine="Log(j.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("3340525095",_j._errormessage,0);
 if (true) break;

// Terminal step shared by both paths. It releases the job's resources and sets -1 so the loop
// returns on the next pass.
case 6:
this.state = -1;
;
 //BA.debugLine="j.Release";
_j._release();
 //BA.debugLine="End Sub";
if (true) break;


            }
        }
    }
}
/**
 * Starts AccountValidate and returns as soon as the request is posted. Results never reach the
 * caller.
 */
public static void  _avsaccountvalidate(String _account_number,String _account_type,String _branch_code,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) throws Exception{
// The null parent is safe here for the same reason as in the other subs: only static fields are
// read through it.
ResumableSub_AVSAccountValidate rsub = new ResumableSub_AVSAccountValidate(null,_account_number,_account_type,_branch_code,_idnumber,_initials,_fullname,_emailaddress,_cellnumber);
rsub.resume(ba, null);
}
/**
 * Resumable form of AccountValidate. It uses the same state layout as AllocateCard_AC (0 post, 7
 * resume, 1 branch, 3 parse, 5 log, 6 release).
 */
public static class ResumableSub_AVSAccountValidate extends BA.ResumableSub {
public ResumableSub_AVSAccountValidate(b4ja.example.mdnupay parent,String _account_number,String _account_type,String _branch_code,String _idnumber,String _initials,String _fullname,String _emailaddress,String _cellnumber) {
this.parent = parent;
this._account_number = _account_number;
this._account_type = _account_type;
this._branch_code = _branch_code;
this._idnumber = _idnumber;
this._initials = _initials;
this._fullname = _fullname;
this._emailaddress = _emailaddress;
this._cellnumber = _cellnumber;
}
b4ja.example.mdnupay parent;
String _account_number;
String _account_type;
String _branch_code;
String _idnumber;
String _initials;
String _fullname;
String _emailaddress;
String _cellnumber;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
xml2map _x2m = null;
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

// reqConfirm and recieveBank are always sent empty. accDebits, accCredits and accLength are always
// sent as the fixed values Y, Y and 3. Only the branch, account, account type, identity and
// contact fields vary per call. Element names such as recieveBranch must match the service exactly
// as spelled.
case 0:
this.state = 1;
 //BA.debugLine="Private Sub AVSAccountValidate (Account_number As String,Account_type As String,Branch_code As String , IDnumber As String,Initials As String, Fullname As String, Emailaddress As String, Cellnumber As String)";
 //BA.debugLine="Dim url As String = nupayavs";
_url = parent._nupayavs;
 //BA.debugLine="Dim xml As String = $\"<?xml version=\"1.0\" encoding=\"utf-8\"?>";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <AccountValidate xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <Card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._merchant_number))+"</Card_acceptor>\n"+"\t  <User_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._username))+"</User_id>\n"+"\t  <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"\t\t<reqConfirm></reqConfirm> \n"+"\t\t<recieveBank></recieveBank> \n"+"\t\t<recieveBranch>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_branch_code))+"</recieveBranch> \n"+"\t\t<recieveAccno>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_number))+"</recieveAccno> \n"+"\t\t<accType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_account_type))+"</accType> \n"+"\t\t<idno>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_idnumber))+"</idno>\n"+"\t\t<Initials>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_initials))+"</Initials>\n"+"\t\t<name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_fullname))+"</name>\n"+"\t\t<accDebits>Y</accDebits>\n"+"\t\t<accCredits>Y</accCredits>\n"+"\t\t<accLength>3</accLength> \n"+"\t\t<accEmail>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_emailaddress))+"</accEmail>\n"+"\t\t<accCellNo>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_cellnumber))+"</accCellNo> \n"+"\t</AccountValidate>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
 //BA.debugLine="Dim j As HttpJob";
_j = new b4j.example.httpjob();
 //BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize(ba,"",mdnupay.getObject());
 //BA.debugLine="j.PostString(url, xml)";
_j._poststring(_url,_xml);
 //BA.debugLine="j.GetRequest.SetContentType(\"text/xml; charset=utf-8\")";
_j._getrequest().SetContentType("text/xml; charset=utf-8");
 //BA.debugLine="j.GetRequest.SetHeader(\"SOAPAction\",$\"\"https://www.nupaytsp.co.za/AccountValidate\"\"$)";
_j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/AccountValidate\""));
 //BA.debugLine="Wait For (j) JobDone (j As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// Suspends until JobDone. The starter has already returned to its caller.
this.state = 7;
return;
case 7:
this.state = 1;
// Replaces the local with the completed job delivered by the event.
_j = (b4j.example.httpjob) result[0];
;
 //BA.debugLine="If j.Success Then";
if (true) break;

// Success goes to parsing (3) and failure to logging (5). Both then go to the release in 6.
case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

// Walks Envelope, Body, AccountValidateResponse and AccountValidateResult. A missing level makes
// the next Get fail rather than return null.
case 3:
this.state = 6;
 //BA.debugLine="Dim x2m As xml2map";
_x2m = new xml2map();
 //BA.debugLine="x2m.Initialize()";
_x2m._initialize(ba);
 //BA.debugLine="Dim root As Map";
_root = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="root = x2m.Parse(j.GetString)";
_root = _x2m._parse(_j._getstring());
 //BA.debugLine="Dim envelope As Map";
_envelope = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="envelope = root.Get(\"soap:Envelope\")";
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
 //BA.debugLine="Dim body As Map";
_body = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="body = envelope.Get(\"soap:Body\")";
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
 //BA.debugLine="Dim responce As Map";
_responce = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="responce = body.Get(\"AccountValidateResponse\")";
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("AccountValidateResponse")))));
 //BA.debugLine="Dim EmbeddedXml As Map";
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="EmbeddedXml = responce.Get(\"AccountValidateResult\")";
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("AccountValidateResult")))));
 if (true) break;

// Failure path: only the error message is logged.
case 5:
this.state = 6;
 //BA.debugLine="Log(j.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("3336724016",_j._errormessage,0);
 if (true) break;

// Releases the job on both paths before ending.
case 6:
this.state = -1;
;
 //BA.debugLine="j.Release";
_j._release();
 //BA.debugLine="End Sub";
if (true) break;


            }
        }
    }
}
/**
 * Starts Balance_BL. It takes no arguments, because every field in its envelope comes from the
 * module settings.
 */
public static void  _balance_bl() throws Exception{
ResumableSub_Balance_BL rsub = new ResumableSub_Balance_BL(null);
rsub.resume(ba, null);
}
/**
 * Resumable form of Balance_BL, with the same state layout as the other SOAP calls.
 */
public static class ResumableSub_Balance_BL extends BA.ResumableSub {
public ResumableSub_Balance_BL(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;
xml2map _x2m = null;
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

// The envelope holds only the five card settings. A balance request therefore always refers to the
// current _vouchernumber.
case 0:
this.state = 1;
 //BA.debugLine="Private Sub Balance_BL";
 //BA.debugLine="Dim url As String = nucardwebservices";
_url = parent._nucardwebservices;
 //BA.debugLine="Dim xml As String = $\"<?xml version=\"1.0\" encoding=\"utf-8\"?>";
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <Balance_BL xmlns=\"http://wsCard/wsCard\">\n"+"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+"    </Balance_BL>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
 //BA.debugLine="Dim j As HttpJob";
_j = new b4j.example.httpjob();
 //BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize(ba,"",mdnupay.getObject());
 //BA.debugLine="j.PostString(url, xml)";
_j._poststring(_url,_xml);
 //BA.debugLine="j.GetRequest.SetContentType(\"text/xml; charset=utf-8\")";
_j._getrequest().SetContentType("text/xml; charset=utf-8");
 //BA.debugLine="j.GetRequest.SetHeader(\"SOAPAction\",$\"\"http://wsCard/wsCard/Balance_BL\"\"$)";
_j._getrequest().SetHeader("SOAPAction",("\"http://wsCard/wsCard/Balance_BL\""));
 //BA.debugLine="Wait For (j) JobDone (j As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// Suspends until JobDone. Execution resumes in state 7.
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
;
 //BA.debugLine="If j.Success Then";
if (true) break;

// Both outcomes converge on state 6, which releases the job.
case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

// The expected keys are Balance_BLResponse and Balance_BLResult. They must track the operation
// name sent in the envelope.
case 3:
this.state = 6;
 //BA.debugLine="Dim x2m As xml2map";
_x2m = new xml2map();
 //BA.debugLine="x2m.Initialize()";
_x2m._initialize(ba);
 //BA.debugLine="Dim root As Map";
_root = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="root = x2m.Parse(j.GetString)";
_root = _x2m._parse(_j._getstring());
 //BA.debugLine="Dim envelope As Map";
_envelope = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="envelope = root.Get(\"soap:Envelope\")";
_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
 //BA.debugLine="Dim body As Map";
_body = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="body = envelope.Get(\"soap:Body\")";
_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
 //BA.debugLine="Dim responce As Map";
_responce = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="responce = body.Get(\"Balance_BLResponse\")";
_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("Balance_BLResponse")))));
 //BA.debugLine="Dim EmbeddedXml As Map";
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="EmbeddedXml = responce.Get(\"Balance_BLResult\")";
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("Balance_BLResult")))));
 if (true) break;

case 5:
this.state = 6;
 //BA.debugLine="Log(j.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("3340590626",_j._errormessage,0);
 if (true) break;

// Releases the job and ends the sub.
case 6:
this.state = -1;
;
 //BA.debugLine="j.Release";
_j._release();
 //BA.debugLine="End Sub";
if (true) break;


            }
        }
    }
}
/**
 * Starts the JSON download. It returns once the GET is queued, and the rest runs when JobDone
 * arrives.
 */
public static void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(ba, null);
}
/**
 * Resumable form of Button1_Click. It uses a plain GET and JSON instead of a SOAP post. Its states
 * are 0 request, 7 resume, 1 branch, 3 parse, 5 log and 6 end.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(b4ja.example.mdnupay parent) {
this.parent = parent;
}
b4ja.example.mdnupay parent;
b4j.example.httpjob _j = null;
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _chartname = "";
anywheresoftware.b4a.objects.collections.Map _bpi = null;
anywheresoftware.b4a.objects.collections.Map _usd = null;
String _symbol = "";
/**
 * rate_float is read as a number. rate is kept as the service's text form, so both representations
 * are available.
 */
double _rate_float = 0;
String _code = "";
String _rate = "";
String _description = "";
anywheresoftware.b4a.objects.collections.Map _time = null;
String _updateduk = "";
String _updatediso = "";
String _updated = "";
String _disclaimer = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Download issues a GET, so no content type or SOAPAction is set here.
case 0:
this.state = 1;
 //BA.debugLine="Private Sub Button1_Click";
 //BA.debugLine="Dim j As HttpJob";
_j = new b4j.example.httpjob();
 //BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize(ba,"",mdnupay.getObject());
 //BA.debugLine="j.Download(\"https://api.coindesk.com/v1/bpi/currentprice.json\")";
_j._download("https://api.coindesk.com/v1/bpi/currentprice.json");
 //BA.debugLine="Wait For (j) JobDone (j As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// Suspends until JobDone. The job comes back in result[0].
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
;
 //BA.debugLine="If j.Success Then";
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

// The parsed values are held in locals, so they last only for this run of the sub. Nested keys
// (bpi, USD, time) are read through Map wrappers, and a missing level makes the next Get fail.
case 3:
this.state = 6;
 //BA.debugLine="Dim parser As JSONParser";
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
 //BA.debugLine="parser.Initialize(j.GetString)";
_parser.Initialize(_j._getstring());
 //BA.debugLine="Dim root As Map";
_root = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="root = parser.NextObject";
_root = _parser.NextObject();
 //BA.debugLine="Dim chartname As String = root.Get(\"chartName\")";
_chartname = BA.ObjectToString(_root.Get((Object)("chartName")));
 //BA.debugLine="Dim bpi As Map";
_bpi = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="bpi = root.Get(\"bpi\")";
_bpi = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("bpi")))));
 //BA.debugLine="Dim usd As Map";
_usd = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="usd = bpi.Get(\"USD\")";
_usd = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_bpi.Get((Object)("USD")))));
 //BA.debugLine="Dim symbol As String = usd.Get(\"symbol\")";
_symbol = BA.ObjectToString(_usd.Get((Object)("symbol")));
 //BA.debugLine="Dim rate_float As Double = usd.Get(\"rate_float\")";
_rate_float = BA.ObjectToNumber(_usd.Get((Object)("rate_float")));
 //BA.debugLine="Dim code As String = usd.Get(\"code\")";
_code = BA.ObjectToString(_usd.Get((Object)("code")));
 //BA.debugLine="Dim rate As String = usd.Get(\"rate\")";
_rate = BA.ObjectToString(_usd.Get((Object)("rate")));
 //BA.debugLine="Dim description As String = usd.Get(\"description\")";
_description = BA.ObjectToString(_usd.Get((Object)("description")));
 //BA.debugLine="Dim time As Map";
_time = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="time = root.Get(\"time\")";
_time = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("time")))));
 //BA.debugLine="Dim updateduk As String = time.Get(\"updateduk\")";
_updateduk = BA.ObjectToString(_time.Get((Object)("updateduk")));
 //BA.debugLine="Dim updatediso As String = time.Get(\"updatedISO\")";
_updatediso = BA.ObjectToString(_time.Get((Object)("updatedISO")));
 //BA.debugLine="Dim updated As String = time.Get(\"updated\")";
_updated = BA.ObjectToString(_time.Get((Object)("updated")));
 //BA.debugLine="Dim disclaimer As String = root.Get(\"disclaimer\")";
_disclaimer = BA.ObjectToString(_root.Get((Object)("disclaimer")));
 if (true) break;

// Failure path: only the error message is logged.
case 5:
this.state = 6;
 //BA.debugLine="Log(j.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("3336199706",_j._errormessage,0);
 if (true) break;

// Ends the sub. Unlike the SOAP calls, this end state releases nothing.
case 6:
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Always returns an empty string and has no other effect.
 */
public static String  _button2_click() throws Exception{
 //BA.debugLine="Private Sub button2_click";
 //BA.debugLine="Return \"\"";
return "";
}
/**
 * Starts cancelInstalment with the original reference and instalment count. It returns once the
 * first wait is reached.
 */
public static void  _cancelinstalment(String _nupayref,String _originalrefnumber,String _orignumberofinstalments) throws Exception{
// Passes a null parent, like the other starters, so only static fields can be read through it.
ResumableSub_cancelInstalment rsub = new ResumableSub_cancelInstalment(null,_nupayref,_originalrefnumber,_orignumberofinstalments);
rsub.resume(ba, null);
}
}
