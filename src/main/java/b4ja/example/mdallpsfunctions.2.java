package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.httpjob;

/**
 * Holds the login and session values sent with each promissory call. _guid is set from the openasi
 * reply and read by the later steps.
 */
public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _allpswebservices = "";
    public String _org_cd = "";
    public String _branch_cd = "";
    public String _uid = "";
    public String _pwd = "";
    public String _machine = "";
    public String _user_if = "";
    public String _integrator = "";
    public String _product = "";
    public String _version = "";
    public String _guid = "";
    public String _downloadfolder = "";
    public main _main = null;

    /**
     * State machine for AuthenticatePromisory. Each case is one step, and a WaitFor stores the
     * next state and returns until resume is called again with the awaited result in result[0].
     */
    public static class ResumableSub_AuthenticatePromisory extends BA.ResumableSub {
        public ResumableSub_AuthenticatePromisory(b4ja.example.mdallpsfunctions parent, String _ref,String _clientid,String _sourceid,String _numberoftrackingdays,String _donumber) {
            this.parent = parent;
            this._ref = _ref;
            this._clientid = _clientid;
            this._sourceid = _sourceid;
            this._numberoftrackingdays = _numberoftrackingdays;
            this._donumber = _donumber;
            
        }
        b4ja.example.mdallpsfunctions parent;
        String _ref;
String _clientid;
String _sourceid;
String _numberoftrackingdays;
String _donumber;
Map _output = null;
String _returnval = "";
SQL.ResultSetWrapper _cur = null;
Map _result = null;
long _insta = 0L;
boolean _cont = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
    
            while (true) {
                switch (state) {
                    case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_output = new Map();
_output.Initialize();
_output.Put((Object)("uid"),(Object)(parent._uid));
_output.Put((Object)("pwd"),(Object)(parent._pwd));
_output.Put((Object)("machine"),(Object)(parent._machine));
_output.Put((Object)("user_if"),(Object)(parent._user_if));
_output.Put((Object)("integrator"),(Object)(parent._integrator));
_output.Put((Object)("product"),(Object)(parent._product));
_output.Put((Object)("version"),(Object)(parent._version));
_returnval = "Done";
_cur = new SQL.ResultSetWrapper();
// Only whether a matching row exists decides the flow below; no column of the row is read.
_cur = parent._main._sqdb.ExecQuery2("select * from clcustomerdebitorders where id=?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_sourceid}));
 if (true) break;

case 1:
//if
this.state = 28;
if (_cur.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The opening request carries only the login fields put in _output above.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._openasi(_output));
this.state = 29;
return;
case 29:
this.state = 4;
_result = (Map) result[0];
if (true) break;

case 4:
//if
this.state = 27;
// A reply_cd of "207" is the only value treated as success at each step, and the test is an exact
// string match.
if ((_result.Get((Object)("reply_cd"))).equals(("207"))) { 
this.state = 6;
 } else {
this.state = 26;
}if (true) break;

case 6:
this.state = 7;
// The session guid from the open reply is kept on the parent and copied into the request map, so
// the later calls use the same session.
parent._guid = BA.ObjectToString(_result.Get((Object)("guid")));
_insta = (long) (1);
_cont = anywheresoftware.b4a.keywords.Common.True;
_result.Put((Object)("contract_ref"),(Object)(_ref));
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
_result.Put((Object)("guid"),(Object)(parent._guid));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getpromissoryusingref(_result));
this.state = 30;
return;
case 30:
this.state = 7;
_result = (Map) result[0];
if (true) break;

case 7:
//if
this.state = 18;
if (((_result.Get((Object)("reply_cd"))).equals(("207")))) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._authpromwithpresencexml(_result));
this.state = 31;
return;
case 31:
this.state = 10;
_result = (Map) result[0];
if (true) break;

case 10:
//if
this.state = 15;
if (((_result.Get((Object)("reply_cd"))).equals(("207")))) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
 if (true) break;

case 14:
this.state = 15;
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
// Runs whether or not the lookup succeeded, so a session opened by openasi is always passed to
// closeasi. It is skipped only when opening failed.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._closeasi(_result));
this.state = 32;
return;
case 32:
this.state = 19;
_result = (Map) result[0];
if (true) break;

case 19:
//if
this.state = 24;
if (((_result.Get((Object)("reply_cd"))).equals(("207")))) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
anywheresoftware.b4a.keywords.Common.LogImpl("3328204336","User loggod out sucseesfully",0);
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 27;
 if (true) break;

case 26:
this.state = 27;
// Reached when the open reply is not 207; closeasi is not called in that case.
_returnval = "Could not Connect to Alps Server";
 if (true) break;

// Every path that found a row ends here and completes with the string _returnval. It is "Done" if
// the promissory lookup did not answer 207, otherwise the reply_str from the presence step.
case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _returnval);
return;

// Reached only when no clcustomerdebitorders row has id = _sourceid. The sub then completes with
// the Boolean _cont, still False here, instead of a string.
case 28:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _cont);
return;
            }
        }
    }
}
public static class ResumableSub_AuthPromWithPresenceXml extends BA.ResumableSub {
    public ResumableSub_AuthPromWithPresenceXml(b4ja.example.mdallpsfunctions parent,Map _output) {
        this.parent = parent;
        this._output = _output;
    }
    b4ja.example.mdallpsfunctions parent;
    Map _output;
    String _xml = "";
    String _result = "";
    xml2map _x2m = null;
    Map _responses = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{
    
        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = ("<all:AuthPromWithPresenceXml>\n"+
"<all:Guid>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_output.Get((Object)("guid"))))+"</all:Guid>\n"+
"<all:PromId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_output.Get((Object)("promissory_id"))))+"</all:PromId>\n"+
"</all:AuthPromWithPresenceXml>");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunctionlocal(_xml,"AuthPromWithPresenceXml"));
this.state = 7;
return;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

case 1:
//if
this.state = 6;
// An empty reply from callFunctionLocal falls through to state 6, and the sub completes with null
// instead of a map.
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_responses = new Map();
_responses = _x2m._parse(_result);
// The caller receives only the "message" element of the parsed reply.
_output = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_responses.Get((Object)("message"))));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _output);
return;

case 5:
this.state = 6;
 if (true) break;

case 6:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Runs the sub up to its first WaitFor before returning, so callers get a wrapper they can wait on
 * with "complete".
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _authpromwithpresencexml(Map _output) throws Exception{
ResumableSub_AuthPromWithPresenceXml rsub = new ResumableSub_AuthPromWithPresenceXml(this, _output);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _callfunction(String _query,String _callerfunction) throws Exception{
ResumableSub_callFunction rsub = new ResumableSub_callFunction(this, _query,_callerfunction);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Posts a query as a SOAP Call and completes with the CallResult text, or with an empty string
 * when the HTTP job fails.
 */
public static class ResumableSub_callFunction extends BA.ResumableSub {
    public ResumableSub_callFunction(b4ja.example.mdallpsfunctions parent,String _query,String _callerfunction) {
        this.parent = parent;
        this._query = _query;
        this._callerfunction = _callerfunction;
    }
    b4ja.example.mdallpsfunctions parent;
    String _query;
    String _callerfunction;
    String _url = "";
    String _xml = "";
    httpjob _j = null;
    xml2map _x2m = null;
    Map _root = null;
    Map _envelope = null;
    Map _body = null;
    Map _callresponce = null;
    String _result = "";

    @Override
    public void resume(BA ba, Object[] result) throws Exception{
    
        while (true) {
            try {
                switch (state) {
                    case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_url = parent._allpswebservices;
// The query is placed inside CDATA, so it is sent as is and must not contain "]]>".
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"<soap:Body>\n"+
"<Call xmlns=\"http://webservices.example/allps/\">\n"+
"<xmlrequest><![CDATA[\n"+
""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_query))+"\n"+
"]]></xmlrequest>\n"+
"</Call>\n"+
"</soap:Body>\n"+
"</soap:Envelope>");
// The download folder is appended to DirApp with no separator, so _downloadfolder must begin with
// one. The file is overwritten on every call that uses the same caller name.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+parent._downloadfolder,_callerfunction+"call.txt",_xml);
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// These settings change the request built by _poststring, so they must come after it.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// 280000 ms is 4 minutes 40 seconds.
_j._getrequest().setTimeout((int) (280000));
// The SOAPAction value keeps its own double quotes.
_j._getrequest().SetHeader("SOAPAction","\"http://webservices.example/allps/Call\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 33;
return;
case 33:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
//if
this.state = 32;
if (_j._success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+parent._downloadfolder,_callerfunction+"result.txt",_j._getstring());
if (true) break;

case 4:
//try
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
// The reply must nest soap:Envelope, soap:Body, CallResponse and CallResult. A missing level or
// unparsable text throws, and the matching catch state handles it.
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_root.Get((Object)("soap:Envelope"))));
_body = new Map();
_body = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_envelope.Get((Object)("soap:Body"))));
_callresponce = new Map();
_callresponce = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_body.Get((Object)("CallResponse"))));
_result = BA.ObjectToString(_callresponce.Get((Object)("CallResult")));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _result);
return;

// After a parse failure the error is logged and the sub ends through state 32, which releases the
// job and completes with null.
case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3328597541",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 9:
this.state = 32;
this.catchState = 0;
if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
//if
this.state = 31;
// Only this exact error text triggers a resend, and only once. Any other failure is logged and
// completes with an empty string.
if (_j._errormessage.equals("javax.net.ssl.SSLPeerUnverifiedException: peer not authenticated")) { 
this.state = 14;
}if (true) break;

case 14:
// The SSL peer could not be verified: send the same request once more
this.state = 15;
_url = parent._allpswebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"<soap:Body>\n"+
"<Call xmlns=\"http://webservices.example/allps/\">\n"+
"<xmlrequest><![CDATA[\n"+
""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_query))+"\n"+
"]]></xmlrequest>\n"+
"</Call>\n"+
"</soap:Body>\n"+
"</soap:Envelope>");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+parent._downloadfolder,_callerfunction+"call.txt",_xml);
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().setTimeout((int) (280000));
_j._getrequest().SetHeader("SOAPAction","\"http://webservices.example/allps/Call\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 34;
return;
case 34:
this.state = 15;
_j = (httpjob) result[0];
if (true) break;

case 15:
//if
this.state = 30;
// The resend gets a single attempt. If it fails, the error is logged and the sub completes with an
// empty string, with no further retry.
if (_j._success) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+parent._downloadfolder,_callerfunction+"result.txt",_j._getstring());
if (true) break;

case 18:
//try
this.state = 23;
this.catchState = 22;
this.state = 20;
if (true) break;

case 20:
this.state = 23;
this.catchState = 22;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_root.Get((Object)("soap:Envelope"))));
_body = new Map();
_body = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_envelope.Get((Object)("soap:Body"))));
_callresponce = new Map();
_callresponce = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_body.Get((Object)("CallResponse"))));
_result = BA.ObjectToString(_callresponce.Get((Object)("CallResult")));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _result);
return;

case 22:
this.state = 23;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3328597579",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 23:
this.state = 30;
this.catchState = 0;
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
//if
this.state = 29;
if (_j._errormessage.equals("javax.net.ssl.SSLPeerUnverifiedException: peer not authenticated")) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.LogImpl("3328597585",_j._errormessage,0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, "");
return;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
anywheresoftware.b4a.keywords.Common.LogImpl("3328597591",_j._errormessage,0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, "");
return;

// Only reached after a caught parse error; the job is released before the sub completes.
case 32:
this.state = -1;
_j._release();
 if (true) break;
            }
            } 
           catch (Exception e) {
		// A catchState of 0 means no try block is active, so the exception goes to the caller.
		// Otherwise control moves to the catch state, and LastException holds the exception.
		if (catchState == 0)
                    throw e;
		state = catchState;
		ba.setLastException(e);}
        }
    }
}
/**
 * Left empty; the jobdone event is taken by the WaitFor in callFunction.
 */
public void  _jobdone(b4j.example.httpjob _job) throws Exception{
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _callfunctionlocal(String _query,String _callerfunction) throws Exception{
ResumableSub_callFunctionLocal rsub = new ResumableSub_callFunctionLocal(this, _query,_callerfunction);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
}
