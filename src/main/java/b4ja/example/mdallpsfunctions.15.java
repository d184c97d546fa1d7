package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.JFX;

public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
        public Common __c = null;
public JFX _fx = null;
public String _uid = "";
public String _pwd = "";
public String _machine = "";
public String _user_if = "";
public String _integrator = "";
public String _product = "";
public String _version = "";
public main _main = null;

/**
 * Escapes the five XML special characters in one pass, so an ampersand that is already escaped is
 * never escaped twice. Example: a<b&'c' becomes a&lt;b&amp;&apos;c&apos;.
 */
private static String xmlText(Object o) throws Exception {
String s = Common.SmartStringFormatter("", o);
StringBuilder sb = new StringBuilder(s.length());
for (int i = 0; i < s.length(); i++) {
char c = s.charAt(i);
switch (c) {
case '&': sb.append("&amp;"); break;
case '<': sb.append("&lt;"); break;
case '>': sb.append("&gt;"); break;
case '"': sb.append("&quot;"); break;
case '\'': sb.append("&apos;"); break;
default: sb.append(c);
}
}
return sb.toString();
}

/**
 * State machine for OpenAsi. It connects once, caches the parsed OpenAsi reply in main._allpsmap
 * and returns it.
 */
public static class ResumableSub_OpenAsi extends BA.ResumableSub {
public ResumableSub_OpenAsi(mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            // An empty reply or a caught exception ends here, so anyone waiting on OpenAsi gets
            // null.
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
 if (true) break;

case 1:
//if: only connect when no session map is cached yet
this.state = 18;
if (main._allpsmap.getSize()<1) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
//try
this.state = 15;
this.catchState = 14;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 14;
// Every field value goes through xmlText, so an & or < in a credential cannot break the request
// document.
_xml = "<methods>\n\t<OpenAsi>\n\t<uid>"+xmlText(_output.Get((Object)("uid")))+"</uid>\n\t<pwd>"+xmlText(_output.Get((Object)("pwd")))+"</pwd>\n\t<machine>"+xmlText(_output.Get((Object)("machine")))+"</machine>\n\t<user_if>"+xmlText(_output.Get((Object)("user_if")))+"</user_if>\n\t<integrator>"+xmlText(_output.Get((Object)("integrator")))+"</integrator>\n\t<product>"+xmlText(_output.Get((Object)("product")))+"</product>\n\t<version>"+xmlText(_output.Get((Object)("version")))+"</version>\n\t</OpenAsi>\n\t</methods>";
Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"OpenAsi"));
// The state is set before returning, so the "complete" event resumes at case 19 with the reply in
// result[0].
this.state = 19;
return;
case 19:
//resumed with the reply string
this.state = 7;
_result = (String) result[0];
 if (true) break;

case 7:
//if
this.state = 12;
if ((_result).equals("") == false) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_x2m = new xml2map();
_x2m._initialize(ba);
_responses = new Map();
_responses = _x2m._parse(_result);
_openasir = new Map();
_openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("OpenAsi"))));
// Cache the session before returning, so later calls take the state 17 path and do not connect
// again.
main._allpsmap = _output;
Common.ReturnFromResumableSub(this,main._allpsmap);
return;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
//catch
this.state = 15;
this.catchState = 0;
Common.LogImpl("3329252895", BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 15:
this.state = 18;
this.catchState = 0;
 if (true) break;

case 17:
this.state = 18;
// The cached map is returned as is. A stale session is never refreshed here.
Common.ReturnFromResumableSub(this,main._allpsmap);
return;

case 18:
this.state = -1;
 if (true) break;

            }
}
catch (Exception e) {
// catchState 0 means no try block is active, so the exception goes to the caller. Otherwise the
// loop jumps to the catch state, and LastException holds the error for the log line.
if (catchState == 0)
    throw e;
state = catchState;
ba.setLastException(e);
}
        }
    }
}
/**
 * Runs the sub straight away up to its first WaitFor. The caller gets the wrapper to wait on for
 * the final map.
 */
public Common.ResumableSubWrapper _opencon() throws Exception{
ResumableSub_OpenCon rsub = new ResumableSub_OpenCon(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_OpenCon extends BA.ResumableSub {
public ResumableSub_OpenCon(mdallpsfunctions parent) {
this.parent = parent;
}
mdallpsfunctions parent;
Map _output = null;
Map _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// Uses the connection fields as they are at the moment of the call.
_output = new Map();
_output.Initialize();
_output.Put((Object)("uid"),(Object)(parent._uid));
_output.Put((Object)("pwd"),(Object)(parent._pwd));
_output.Put((Object)("machine"),(Object)(parent._machine));
_output.Put((Object)("user_if"),(Object)(parent._user_if));
_output.Put((Object)("integrator"),(Object)(parent._integrator));
_output.Put((Object)("product"),(Object)(parent._product));
_output.Put((Object)("version"),(Object)(parent._version));
Common.WaitFor("complete", ba, this, parent._openasi(_output));
this.state = 7;
return;
case 7:
//resumed with the OpenAsi reply map
this.state = 1;
_result = (Map) result[0];
 if (true) break;

case 1:
//if: reply code 207 means the session was opened
this.state = 6;
// The null check covers OpenAsi ending without a reply, so callers always get a Map.
if (_result != null && "207".equals(_result.Get((Object)("reply_cd")))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this,_result);
return;

case 5:
this.state = 6;
// Any failure returns an empty, initialized Map rather than null, so callers can test its size
// instead of checking for null.
_result = new Map();
_result.Initialize();
Common.ReturnFromResumableSub(this,_result);
return;

case 6:
this.state = -1;
 if (true) break;

            }
        }
    }
}
public Common.ResumableSubWrapper _paytoclientaccount(Map _output) throws Exception{
ResumableSub_PayToClientAccount rsub = new ResumableSub_PayToClientAccount(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_PayToClientAccount extends BA.ResumableSub {
public ResumableSub_PayToClientAccount(mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // There is no try here, so a parse error or missing key goes to the caller instead of
        // being logged.
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_xml = "<methods>\n<PayToClientAccount>\n<guid>"+xmlText(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+xmlText(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+xmlText(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<client_no>"+xmlText(_output.Get((Object)("client_no")))+"</client_no>\n<payer_ref>"+xmlText(_output.Get((Object)("payer_ref")))+"</payer_ref>\n<recipient_ref>"+xmlText(_output.Get((Object)("recipient_ref")))+"</recipient_ref>\n<bank_branch_cd1>"+xmlText(_output.Get((Object)("bank_branch_cd1")))+"</bank_branch_cd1>\n<bank_acc_no1>"+xmlText(_output.Get((Object)("bank_acc_no1")))+"</bank_acc_no1>\n<account_type1>"+xmlText(_output.Get((Object)("account_type1")))+"</account_type1>\n<amount1>"+xmlText(_output.Get((Object)("amount1")))+"</amount1>\n<cash_amt>"+xmlText(_output.Get((Object)("cash_amt")))+"</cash_amt>\n</PayToClientAccount>\n</methods>";
Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
this.state = 7;
return;
case 7:
//resumed with the reply string
this.state = 1;
_result = (String) result[0];
 if (true) break;

case 1:
//if
this.state = 6;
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
_openasir = new Map();
_openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("PayToClientAccount"))));
Common.ReturnFromResumableSub(this,_output);
return;

case 5:
//no reply: answer with a generic failure
this.state = 6;
// The request map is reused as the reply, so callers get back the same wrapper they passed in.
_output.Initialize();
// Callers can tell this case apart by reply_cd 333.
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
Common.ReturnFromResumableSub(this,_output);
return;

case 6:
this.state = -1;
 if (true) break;

            }
        }
    }
}
public Common.ResumableSubWrapper _posdevsigcapturexml(Map _output) throws Exception{
ResumableSub_PosdevsigCaptureXml rsub = new ResumableSub_PosdevsigCaptureXml(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_PosdevsigCaptureXml extends BA.ResumableSub {
public ResumableSub_PosdevsigCaptureXml(mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
xml2map _x2m = null;
Map _responses = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
 if (true) break;

case 1:
//try
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
// DocSource is always PrintPromissory, whatever the input map holds.
_xml = "<all:PosdevsigCaptureXml>\n<all:Guid>"+xmlText(_output.Get((Object)("guid")))+"</all:Guid>\n<all:OrgCd>"+xmlText(_output.Get((Object)("org_cd")))+"</all:OrgCd>\n<all:BranchCd>"+xmlText(_output.Get((Object)("branch_cd")))+"</all:BranchCd>\n<all:ClientNo>"+xmlText(_output.Get((Object)("client_no")))+"</all:ClientNo>\n<all:ContractRef>"+xmlText(_output.Get((Object)("contract_ref")))+"</all:ContractRef>\n<all:DocSource>PrintPromissory</all:DocSource>\n</all:PosdevsigCaptureXml>";
Common.LogImpl("3329121803", _xml,0);
// Both pages are opened before the call, so they are already on screen while the capture request
// runs.
parent._fx.ShowExternalDocument("http://localhost:48965/statusInstructions");
parent._fx.ShowExternalDocument("http://localhost:48964/ClientMandate");
Common.WaitFor("complete", ba, this, parent._callfunctionlocal(_xml,"PosdevsigCaptureXml"));
this.state = 25;
return;
case 25:
//resumed with the reply string
this.state = 4;
_result = (String) result[0];
 if (true) break;

case 4:
//if
this.state = 21;
if ((_result).equals("") == false) { 
this.state = 6;
}else {
this.state = 20;
}if (true) break;

case 6:
this.state = 7;
_x2m = new xml2map();
_x2m._initialize(ba);
_responses = new Map();
_responses = _x2m._parse(_result);
 if (true) break;

case 7:
//try
this.state = 18;
this.catchState = 17;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 17;
// An outer try (catch 23) holds an inner one (catch 17). Parse errors are logged by the outer one;
// a failed "message" lookup falls back to "reply".
_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("message"))));
 if (true) break;

case 10:
//if: prefer "message", fall back to "reply"
this.state = 15;
// IsInitialized is false when the reply has no "message" entry.
if (_output.IsInitialized()) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
Common.ReturnFromResumableSub(this,_output);
return;

case 14:
this.state = 15;
_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("reply"))));
Common.ReturnFromResumableSub(this,_output);
return;

case 15:
this.state = 18;
 if (true) break;

case 17:
//catch
this.state = 18;
// Going back to catchState 23 sends an error in the fallback lookup to the outer catch. That catch
// logs it and ends with null.
this.catchState = 23;
_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("reply"))));
Common.ReturnFromResumableSub(this,_output);
return;

case 18:
this.state = 21;
this.catchState = 23;
 if (true) break;

// An empty reply ends the sub with null.
case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
//catch
this.state = 24;
this.catchState = 0;
Common.LogImpl("3329121831", BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
}
catch (Exception e) {
if (catchState == 0)
    throw e;
state = catchState;
ba.setLastException(e);
}
        }
    }
}
public Common.ResumableSubWrapper _posdevsigreturnxml(Map _output) throws Exception{
ResumableSub_PosdevsigReturnXml rsub = new ResumableSub_PosdevsigReturnXml(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_PosdevsigReturnXml extends BA.ResumableSub {
public ResumableSub_PosdevsigReturnXml(mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
xml2map _x2m = null;
Map _responses = null;
Map _mes = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
 if (true) break;

case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_xml = "<all:PosdevsigReturnXml>\n<all:Guid>"+xmlText(_output.Get((Object)("guid")))+"</all:Guid>\n<all:OrgCd>"+xmlText(_output.Get((Object)("org_cd")))+"</all:OrgCd>\n<all:BranchCd>"+xmlText(_output.Get((Object)("branch_cd")))+"</all:BranchCd>\n<all:Question>"+xmlText(_output.Get((Object)("Question")))+"</all:Question>\n</all:PosdevsigReturnXml>";
Common.WaitFor("complete", ba, this, parent._callfunctionlocal(_xml,"PosdevsigReturnXml"));
this.state = 13;
return;
case 13:
//resumed with the reply string
this.state = 4;
_result = (String) result[0];
 if (true) break;

case 4:
//if
this.state = 9;
if ((_result).equals("") == false) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_x2m = new xml2map();
_x2m._initialize(ba);
_responses = new Map();
_responses = _x2m._parse(_result);
_mes = new Map();
// Only the "message" part is returned. An empty reply or any exception ends with null after
// logging.
_mes = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("message"))));
_output = _mes;
Common.ReturnFromResumableSub(this,_output);
return;

case 8:
this.state = 9;
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
//catch
this.state = 12;
this.catchState = 0;
Common.LogImpl("3329187353", BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
}
catch (Exception e) {
if (catchState == 0)
    throw e;
state = catchState;
ba.setLastException(e);
}
        }
    }
}
public Common.ResumableSubWrapper _printcardissuereceipt(Map _output) throws Exception{
ResumableSub_PrintCardIssueReceipt rsub = new ResumableSub_PrintCardIssueReceipt(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
    }
