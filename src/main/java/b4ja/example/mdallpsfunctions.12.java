package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;

//Calls to the ALPS service. Each call runs as a resumable sub that sends an XML
//request, waits for the reply and turns the reply into a Map.
public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Session and login values sent with every request or copied into reply maps; _guid is overwritten
 * by each successful open.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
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
public b4ja.example.main _main = null;

/**
 * Resumable sub for EditPromWithPresenceXml. Needs guid, PromissoryId and InstVal in _output; each
 * value's string form goes into its element as it stands.
 */
public static class ResumableSub_EditPromWithPresenceXml extends BA.ResumableSub {
public ResumableSub_EditPromWithPresenceXml(b4ja.example.mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
anywheresoftware.b4a.objects.collections.Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _responses = null;

@Override
public void resume(final BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                // Reaching -1 without an earlier return hands null to whoever waits, so an empty
                // reply here yields null rather than a map.
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = ("<all:EditPromWithPresenceXml>\n"+
"<all:Guid>"+Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</all:Guid>\n"+
"<all:PromissoryId>"+Common.SmartStringFormatter("",_output.Get((Object)("PromissoryId")))+"</all:PromissoryId>\n"+
"<all:InstVal>"+Common.SmartStringFormatter("",_output.Get((Object)("InstVal")))+"</all:InstVal>\n"+
"</all:EditPromWithPresenceXml>");
// The sub pauses here; resume is called again with the reply string in result[0] and continues at
// state 7.
Common.WaitFor("complete", ba, this, (Object)(parent._callfunctionlocal(_xml,"EditPromWithPresenceXml")));
this.state = 7;
return;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

case 1:
this.state = 6;
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
// Only the "message" entry of the parsed reply is returned, not the whole parsed map.
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responses.Get((Object)("message"))));
Common.ReturnFromResumableSub(this, _output);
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
 * Failure result carrying only reply_cd = "Fail" and no message.
 */
public Map  _functionfail() throws Exception{
anywheresoftware.b4a.objects.collections.Map _actualoutput = null;
_actualoutput = new anywheresoftware.b4a.objects.collections.Map();
_actualoutput.Initialize();
_actualoutput.Put((Object)("reply_cd"),(Object)("Fail"));
return _actualoutput;
}
/**
 * Runs the sub up to its first wait, then returns a wrapper the caller can wait on for the final
 * value.
 */
public Common.ResumableSubWrapper  _gencontractsigned(String _ref,String _clientid,String _sourceid,String _numberoftrackingdays,String _donumber) throws Exception{
ResumableSub_GenContractSigned rsub = new ResumableSub_GenContractSigned(this,_ref,_clientid,_sourceid,_numberoftrackingdays,_donumber);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Opens a session, sends the signature capture for one debit order, then closes the session.
 * Resolves to a message string when the debit order row exists, or to a Boolean when it doesn't or
 * when the steps up to the close fail.
 */
public static class ResumableSub_GenContractSigned extends BA.ResumableSub {
public ResumableSub_GenContractSigned(b4ja.example.mdallpsfunctions parent,String _ref,String _clientid,String _sourceid,String _numberoftrackingdays,String _donumber) {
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
anywheresoftware.b4a.objects.collections.Map _output = null;
String _returnval = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
long _insta = 0L;
boolean _cont = false;

@Override
public void resume(final BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_output = new anywheresoftware.b4a.objects.collections.Map();
_output.Initialize();
// Login fields for the open call; parent's fields must be set before this runs.
_output.Put((Object)("uid"),(Object)(parent._uid));
_output.Put((Object)("pwd"),(Object)(parent._pwd));
_output.Put((Object)("machine"),(Object)(parent._machine));
_output.Put((Object)("user_if"),(Object)(parent._user_if));
_output.Put((Object)("integrator"),(Object)(parent._integrator));
_output.Put((Object)("product"),(Object)(parent._product));
_output.Put((Object)("version"),(Object)(parent._version));
_returnval = "Done";
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// Parameter order follows the placeholders: client id first, then the reference used as the LIKE
// pattern.
_lst.Add((Object)(_clientid));
_lst.Add((Object)(_ref));
// _ref is replaced by the Promissoryid of an active (DOStatus = 1) instalment, and that value is
// later sent as contract_ref.
_ref = parent._main._sqdb.ExecQuerySingleResult2("SELECT DISTINCT clcustomerdoinstalments.Promissoryid FROM clcustomerdebitorders INNER JOIN clcustomerdoinstalments ON clcustomerdebitorders.id = clcustomerdoinstalments.SourceID AND clcustomerdebitorders.CustomerID = clcustomerdoinstalments.clientid WHERE clcustomerdebitorders.DOStatus = 1 AND clcustomerdebitorders.CustomerID = ? AND clcustomerdoinstalments.SourceRef LIKE ? ORDER BY clcustomerdoinstalments.SourceRef",_lst);
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery2("select * from clcustomerdebitorders where id=?",Common.ArrayToList(new Object[] {_sourceid}));
if (true) break;

case 1:
this.state = 28;
// At most one row is handled: the row branch always returns at state 24. With no row, control goes
// to state 28 and returns _cont, which is still false.
while (_cur.NextRow()) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 27;
// Any exception from the open, capture or close steps jumps to state 26 instead of leaving the
// sub.
this.catchState = 26;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 26;
// Opens the session with the login map; the reply map arrives in state 34.
Common.WaitFor("complete", ba, this, (Object)(parent._openasi(_output)));
this.state = 34;
return;
case 34:
this.state = 7;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 7:
// reply_cd 207 marks a successful call
this.state = 24;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 9;
}else {
this.state = 23;
}if (true) break;

case 9:
this.state = 10;
// Saves the session guid on the parent so later calls can use it.
parent._guid = BA.ObjectToString(_result.Get((Object)("guid")));
_insta = (long) (1);
// From here on an exception still returns true through state 30, because _cont is already set.
_cont = Common.True;
_result.Put((Object)("contract_ref"),(Object)(_ref));
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
// client_no is the customer's code looked up by client id, not the id itself.
_result.Put((Object)("client_no"),(Object)(parent._main._sqdb.ExecQuerySingleResult2("select code from clcustomers where id=?",Common.ArrayToList(new Object[] {_clientid}))));
Common.WaitFor("complete", ba, this, (Object)(parent._posdevsigcapturexml(_result)));
this.state = 35;
return;
case 35:
this.state = 10;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 10:
this.state = 15;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// On success the caller gets reply_str; otherwise reply_message from the same capture reply.
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
 if (true) break;

case 14:
this.state = 15;
_returnval = BA.ObjectToString(_result.Get((Object)("reply_message")));
 if (true) break;

case 15:
this.state = 16;
// The close call receives the capture reply map. Its outcome is only logged and never changes
// _returnval.
Common.WaitFor("complete", ba, this, (Object)(parent._closeasi(_result)));
this.state = 36;
return;
case 36:
this.state = 16;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 16:
this.state = 21;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
Common.LogImpl("3328073269","User loggod out sucseesfully",0);
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
// A reply_cd other than 207 from the open step yields this text and skips the capture and close.
_returnval = "Could not Connect to Alps Server";
 if (true) break;

case 24:
this.state = 27;
Common.ReturnFromResumableSub(this, _returnval);
return;

// Handler for the open, capture and close steps: logs the exception, then falls through to return
// _cont.
case 26:
this.state = 27;
this.catchState = 0;
Common.LogImpl("3328073279",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
 if (true) break;

case 28:
this.state = 33;
// A failure while returning _cont is logged in state 32 and the sub ends through state -1 with
// null.
this.catchState = 32;
this.state = 30;
 if (true) break;

case 30:
this.state = 33;
this.catchState = 32;
Common.ReturnFromResumableSub(this, _cont);
return;

case 32:
this.state = 33;
this.catchState = 0;
Common.LogImpl("3328073286",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 33:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
        } 
        catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates. Otherwise
            // execution continues at the handler state and LastException reports it.
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
    }
}
/**
 * Starts GetBinDetail and returns a wrapper to wait on. _output must hold guid and pan.
 */
public Common.ResumableSubWrapper  _getbindetail(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
ResumableSub_GetBinDetail rsub = new ResumableSub_GetBinDetail(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resumable sub for GetBinDetail. Unlike the EditProm and card-number subs, an empty reply yields
 * a map with reply_cd "333" instead of null.
 */
public static class ResumableSub_GetBinDetail extends BA.ResumableSub {
public ResumableSub_GetBinDetail(b4ja.example.mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
anywheresoftware.b4a.objects.collections.Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _responses = null;
anywheresoftware.b4a.objects.collections.Map _openasir = null;

@Override
public void resume(final BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = ("<methods>\n"+
"<GetBinDetail>\n"+
"<guid>"+Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+
"<pan>"+Common.SmartStringFormatter("",_output.Get((Object)("pan")))+"</pan>\n"+
"</GetBinDetail>\n"+
"</methods>");
Common.WaitFor("complete", ba, this, (Object)(parent._callfunction(_xml,"a")));
this.state = 7;
return;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

case 1:
this.state = 6;
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
// The reply is read two levels deep: "responses", then the entry named after the method.
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_openasir.Get((Object)("GetBinDetail"))));
Common.ReturnFromResumableSub(this, _output);
return;

case 5:
this.state = 6;
// The passed map is reinitialised, so the returned map holds only reply_cd and reply_str.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
Common.ReturnFromResumableSub(this, _output);
return;

case 6:
this.state = -1;
if (true) break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _getcardnumberxml(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
ResumableSub_GetCardNumberXml rsub = new ResumableSub_GetCardNumberXml(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resumable sub for GetCardNumberXml. Needs guid in _output; an empty reply ends the sub with
 * null.
 */
public static class ResumableSub_GetCardNumberXml extends BA.ResumableSub {
public ResumableSub_GetCardNumberXml(b4ja.example.mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
anywheresoftware.b4a.objects.collections.Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _responses = null;

@Override
public void resume(final BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = ("<all:GetCardNumberXml>\n"+
"<all:Guid>"+Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</all:Guid> \n"+
"</all:GetCardNumberXml>");
Common.WaitFor("complete", ba, this, (Object)(parent._callfunctionlocal(_xml,"GetCardNumberXml")));
this.state = 7;
return;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

case 1:
this.state = 6;
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
// As with EditPromWithPresenceXml, only the "message" entry of the parsed reply is returned.
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responses.Get((Object)("message"))));
Common.ReturnFromResumableSub(this, _output);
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
 * Starts GetClient and returns a wrapper to wait on. _output must hold guid, org_cd, branch_cd and
 * client_no.
 */
public Common.ResumableSubWrapper  _getclient(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
ResumableSub_GetClient rsub = new ResumableSub_GetClient(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resumable sub for GetClient. An empty reply yields a map with reply_cd "333" and a generic
 * message.
 */
public static class ResumableSub_GetClient extends BA.ResumableSub {
public ResumableSub_GetClient(b4ja.example.mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
anywheresoftware.b4a.objects.collections.Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _responses = null;
anywheresoftware.b4a.objects.collections.Map _openasir = null;

@Override
public void resume(final BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = ("<methods>\n"+
"<GetClient>\n"+
"<guid>"+Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+
"<org_cd>"+Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+
"<branch_cd>"+Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+
"<client_no>"+Common.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+
"</GetClient>\n"+
"</methods>");
Common.WaitFor("complete", ba, this, (Object)(parent._callfunction(_xml,"GetClient")));
this.state = 7;
return;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

case 1:
this.state = 6;
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responses.Get((Object)("responses"))));
// The entry under "responses" named "GetClient" becomes the result, so its keys come straight from
// the reply.
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_openasir.Get((Object)("GetClient"))));
Common.ReturnFromResumableSub(this, _output);
return;

case 5:
this.state = 6;
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
Common.ReturnFromResumableSub(this, _output);
return;

case 6:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Starts GetClientAccount and returns a wrapper to wait on. It takes the same four request keys as
 * GetClient.
 */
public Common.ResumableSubWrapper  _getclientaccount(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
ResumableSub_GetClientAccount rsub = new ResumableSub_GetClientAccount(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resumable sub for GetClientAccount. Its reply handling and empty-reply fallback match
 * GetClient's.
 */
public static class ResumableSub_GetClientAccount extends BA.ResumableSub {
public ResumableSub_GetClientAccount(b4ja.example.mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
anywheresoftware.b4a.objects.collections.Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _responses = null;
anywheresoftware.b4a.objects.collections.Map _openasir = null;

@Override
public void resume(final BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = ("<methods>\n"+
"<GetClientAccount>\n"+
"<guid>"+Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+
"<org_cd>"+Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+
"<branch_cd>"+Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+
"<client_no>"+Common.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+
"</GetClientAccount>\n"+
"</methods>");
Common.WaitFor("complete", ba, this, (Object)(parent._callfunction(_xml,"GetClientAccount")));
this.state = 7;
return;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

case 1:
this.state = 6;
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_openasir.Get((Object)("GetClientAccount"))));
Common.ReturnFromResumableSub(this, _output);
return;

case 5:
this.state = 6;
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
Common.ReturnFromResumableSub(this, _output);
return;

case 6:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Starts GetDocument with the given map and returns a wrapper to wait on.
 */
public Common.ResumableSubWrapper  _getdocument(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
ResumableSub_GetDocument rsub = new ResumableSub_GetDocument(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
