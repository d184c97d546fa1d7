package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import b4j.example.dateutils;
import b4j.example.httputils2service;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.httpjob;
import anywheresoftware.b4a.objects.collections.List;

public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public static HashMap<String, Method> htSubs;

private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new FxBA("b4ja.example", "b4ja.example.mdallpsfunctions", this);
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
this.ba.htSubs = htSubs;
}
// in shell mode the globals sub is invoked by reflection, otherwise through the event system
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", b4ja.example.mdallpsfunctions.class).invoke(this, new Object[] {null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

/**
 * Session and login values sent with every request or copied into reply maps; _guid is overwritten
 * by each successful open.
 */
	/**
	 * The connection fields below are copied into the open request each time ReturnCardNumber
	 * starts. Changes made later do not affect a session already opened.
	 */
	public Common __c = null;
public JFX _fx = null;
public String _allpswebservices = "";
    /**
     * Endpoint URL that every SOAP request in this class is posted to.
     */
    public String _allpslocalservices = "";
    /**
     * The organisation and branch codes are added to every employer, client and account request
     * made in this class.
     */
/**
 * org_cd and branch_cd are copied into every prom request built from this instance.
 */
public String _org_cd = "";
public String _branch_cd = "";
/**
 * These login values go into the OpenASI request map under the keys uid, pwd, machine, user_if,
 * integrator, product and version.
 */
public String _uid = "";
public String _pwd = "";
public String _machine = "";
public String _user_if = "";
public String _integrator = "";
public String _product = "";
public String _version = "";
public String _guid = "";
    /**
     * Joined to File.getDirApp() by plain concatenation, so this value must carry its own leading
     * path separator.
     */
    public String _downloadfolder = "";
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;

public Common.ResumableSubWrapper _accountstatusxml(Map output) throws Exception {
ResumableSub_AccountStatusXml rsub = new ResumableSub_AccountStatusXml(this, output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public static class ResumableSub_AccountStatusXml extends BA.ResumableSub {
public ResumableSub_AccountStatusXml(b4ja.example.mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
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
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = "<all:AccountStatusXml>\n"+"<all:Guid>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</all:Guid>\n"+"<all:ClientNo>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("ClientNo")))+"</all:ClientNo>\n"+"<all:AccountType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("AccountType")))+"</all:AccountType>\n"+"</all:AccountStatusXml>";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunctionlocal(_xml,"AccountStatusXml"));
this.state = 7;
return;
case 7:
// the reply of the "complete" event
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
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("message"))));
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

public void _complete(String result) throws Exception {
}

public Common.ResumableSubWrapper _activatepromissory(Map output) throws Exception {
ResumableSub_ActivatePromissory rsub = new ResumableSub_ActivatePromissory(this, output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public static class ResumableSub_ActivatePromissory extends BA.ResumableSub {
public ResumableSub_ActivatePromissory(b4ja.example.mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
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
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = "<methods>\n"+"<ActivatePromissory>\n"+"<guid>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<promissory_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("promissory_id")))+"</promissory_id>\n"+"</ActivatePromissory>\n"+"</methods>";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"ActivatePromissory"));
this.state = 7;
return;
case 7:
// the reply of the "complete" event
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
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("ActivatePromissory"))));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _output);
return;

case 5:
// no reply: return a generic error
this.state = 6;
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _output);
return;

case 6:
this.state = -1;
if (true) break;
}
}
}
}

public Common.ResumableSubWrapper _addclient(Map output) throws Exception {
ResumableSub_AddClient rsub = new ResumableSub_AddClient(this, output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public static class ResumableSub_AddClient extends BA.ResumableSub {
public ResumableSub_AddClient(b4ja.example.mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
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
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = "<methods>\n"+"<AddClient>\n"+"<guid>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+"<id_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("id_no")))+"</id_no>\n"+"<first_name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("first_name")))+"</first_name>\n"+"<surname>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("surname")))+"</surname>\n"+"<employer_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("employer_cd")))+"</employer_cd>\n"+"</AddClient>\n"+"</methods>";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"AddClient"));
this.state = 7;
return;
case 7:
// the reply of the "complete" event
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
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("AddClient"))));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _output);
return;

case 5:
// no reply: return a generic error
this.state = 6;
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _output);
return;

case 6:
this.state = -1;
if (true) break;
}
}
}
}

public Common.ResumableSubWrapper _addclientaccount(Map output) throws Exception {
ResumableSub_AddClientAccount rsub = new ResumableSub_AddClientAccount(this, output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public static class ResumableSub_AddClientAccount extends BA.ResumableSub {
public ResumableSub_AddClientAccount(b4ja.example.mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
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
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = "<methods>\n"+"<AddClientAccount>\n"+"<guid>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+"<bank_branch_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("bank_branch_cd")))+"</bank_branch_cd>\n"+"<bank_acc_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("bank_acc_no")))+"</bank_acc_no>\n"+"<account_type>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("account_type")))+"</account_type>\n"+"<name>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("name")))+"</name>\n"+"<surname>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("surname")))+"</surname>\n"+"</AddClientAccount>\n"+"</methods>";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"AddClientAccount"));
this.state = 7;
return;
case 7:
// the reply of the "complete" event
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
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("AddClientAccount"))));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _output);
return;

case 5:
// no reply: return a generic error
this.state = 6;
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _output);
return;

case 6:
this.state = -1;
if (true) break;
}
}
}
}

public Common.ResumableSubWrapper _addemployer(Map output) throws Exception {
ResumableSub_AddEmployer rsub = new ResumableSub_AddEmployer(this, output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public static class ResumableSub_AddEmployer extends BA.ResumableSub {
public ResumableSub_AddEmployer(b4ja.example.mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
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
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_xml = "<methods>\n"+"<AddEmployer>\n"+"<guid>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<employer_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("employer_cd")))+"</employer_cd>\n"+"<employer_desc>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("employer_desc")))+"</employer_desc>\n"+"</AddEmployer>\n"+"</methods>";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"AddEmployer"));
this.state = 7;
return;
case 7:
// the reply of the "complete" event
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
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("AddEmployer"))));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _output);
return;

case 5:
// no reply: return a generic error
this.state = 6;
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _output);
return;

case 6:
this.state = -1;
if (true) break;
}
}
}
}

public Common.ResumableSubWrapper _authenticatepromisory(String guid, String orgCd, String branchCd, String promissoryId, String clientNo) throws Exception {
ResumableSub_AuthenticatePromisory rsub = new ResumableSub_AuthenticatePromisory(this, guid, orgCd, branchCd, promissoryId, clientNo);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Holds the login and session values sent with each promissory call. _guid is set from the openasi
 * reply and read by the later steps.
 */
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
long _instnum = 0L;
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
_instnum = (long) (1);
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
// Web-service call wrappers: build the request XML, send it through the shared call function
// and read the replies.
    /**
     * Escapes a value for use as XML element text. The ampersand must be replaced first; otherwise
     * the "&" in each entity added later would be escaped again. For example, "a<b&c" becomes
     * "a&lt;b&amp;c".
     */
    private String _xmlescape(Object _value) {
        return __c.SmartStringFormatter("",_value).replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&apos;");
    }

    /**
     * Posts a SOAP request and returns the text of the <callingfunction>Result element. On an HTTP
     * failure it returns "". If the reply cannot be walked, the error is logged and the sub ends
     * through state -1, which returns null.
     */
    public static class ResumableSub_callFunctionLocal extends BA.ResumableSub {
        public ResumableSub_callFunctionLocal(mdallpsfunctions parent,String _query,String _callingfunction) {
            this.parent = parent;
            this._query = _query;
            this._callingfunction = _callingfunction;
        }
        mdallpsfunctions parent;
        String _query;
        String _callingfunction;
        String _url = "";
        String _xml = "";
        b4j.example.httpjob _j = null;
        xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _root = null;
        anywheresoftware.b4a.objects.collections.Map _envelope = null;
        anywheresoftware.b4a.objects.collections.Map _body = null;
        anywheresoftware.b4a.objects.collections.Map _callresponce = null;
        String _result = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each resume call runs states until a WaitFor returns. The next resume restarts at
            // the state saved just before that return.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            // Terminal state. Any path that reaches it without an earlier return,
                            // such as the catch path, yields null.
                            if (true) parent.__c.ReturnFromResumableSub(this,null);return;

                        case 0:
                            state = 1;
                            _url = parent._allpslocalservices;
                            // Wrap the query in a SOAP envelope
                            _xml = ("\n"+"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" \n"+"xmlns:all=\"service.example/webservices/allpsls/\">\n"+"<soapenv:Header/>\n"+"<soapenv:Body>\n"+parent.__c.SmartStringFormatter("",(Object)(_query))+"\n"+"</soapenv:Body>\n"+"</soapenv:Envelope>");
                            // The request body is saved as "<callingfunction>call.txt", for
                            // example "CancelPromissorycall.txt". A later call with the same name
                            // overwrites it.
                            parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,_callingfunction+"call.txt",_xml);
                            _j = new b4j.example.httpjob();
                            _j._initialize(ba,"",parent);
                            // _poststring creates the request object that the following lines
                            // configure, so the header and timeout calls must come after it.
                            _j._poststring(_url,_xml);
                            // Timeout in milliseconds: 100000 is 100 seconds.
                            _j._getrequest().setTimeout((int) (100000));
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            // The value is wrapped in literal double quotes, for example
                            // "service.example/webservices/allpsls/ATMDispService/CancelPromissory"
                            // with the quotes included.
                            _j._getrequest().SetHeader("SOAPAction","\"service.example/webservices/allpsls/ATMDispService/"+parent.__c.SmartStringFormatter("",(Object)(_callingfunction))+"\"");
                            // Suspends until this job raises JobDone. Passing _j as the sender
                            // means events from other jobs do not resume this sub.
                            parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
                            state = 13;
                            return;
                        case 13:
                            state = 1;
                            // The completed job arrives as the first event argument.
                            _j = (b4j.example.httpjob) result[0];
                            ;
                            if (true) break;

                        case 1:
                            state = 12;
                            if (_j._success) { 
                                state = 3;
                            }
                            else {
                                state = 11;
                            }if (true) break;

                        case 3:
                            state = 4;
                            // The raw reply is saved as "<callingfunction>result.txt" before
                            // parsing, so it is kept even when parsing fails.
                            parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,_callingfunction+"result.txt",_j._getstring());
                            if (true) break;

                        case 4:
                            // Try
                            state = 9;
                            // While catchState is 8, an exception thrown in state 6 is caught
                            // below and resumes at state 8.
                            catchState = 8;
                            state = 6;
                            if (true) break;

                        case 6:
                            state = 9;
                            catchState = 8;
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new anywheresoftware.b4a.objects.collections.Map();
                            // The reply text is read a second time here; the same string was
                            // already written to the file above.
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new anywheresoftware.b4a.objects.collections.Map();
                            // Walks s:Envelope, then s:Body, then "<callingfunction>Response". Any
                            // missing key or non-map value throws, and the catch state handles it.
                            _envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("s:Envelope")))));
                            _body = new anywheresoftware.b4a.objects.collections.Map();
                            _body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("s:Body")))));
                            _callresponce = new anywheresoftware.b4a.objects.collections.Map();
                            _callresponce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)(_callingfunction+"Response")))));
                            // For "CancelPromissory" the value read is
                            // CancelPromissoryResponse/CancelPromissoryResult.
                            _result = BA.ObjectToString(_callresponce.Get((Object)(_callingfunction+"Result")));
                            if (true) {
                                parent.__c.ReturnFromResumableSub(this,_result);
                                return;};
                            if (true) break;

                        case 8:
                            // Catch
                            state = 9;
                            // Cleared first, so an exception raised while logging propagates
                            // instead of looping back into this state.
                            catchState = 0;
                            // Logs the parse error and continues to state 12, which releases the
                            // job.
                            parent.__c.LogImpl("3332333113",BA.ObjectToString(parent.__c.LastException(ba)),0);
                            if (true) break;
                        case 9:
                            state = 12;
                            catchState = 0;
                            if (true) break;

                        case 11:
                            state = 12;
                            parent.__c.LogImpl("3332333116",_j._errormessage,0);
                            if (true) {
                                // An empty string is the failure signal; callers test for "" to
                                // choose their fallback reply.
                                parent.__c.ReturnFromResumableSub(this,"");
                                return;};
                            if (true) break;

                        case 12:
                            state = -1;
                            ;
                            // Only the catch path reaches this release; the success and failure
                            // paths return before it.
                            _j._release();
                            if (true) break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no try block is active, so the exception goes to the
                    // caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
    /**
     * Runs synchronously until the first WaitFor, then returns a wrapper that the caller can Wait
     * For. Expects guid, org_cd, branch_cd and promissory_id in _output.
     */
    public Common.ResumableSubWrapper _cancelpromissory(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
        ResumableSub_CancelPromissory stme = new ResumableSub_CancelPromissory(this,_output);
        stme.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), stme);
    }
    public static class ResumableSub_CancelPromissory extends BA.ResumableSub {
        public ResumableSub_CancelPromissory(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        mdallpsfunctions parent;
        anywheresoftware.b4a.objects.collections.Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _responses = null;
        anywheresoftware.b4a.objects.collections.Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        if (true) parent.__c.ReturnFromResumableSub(this,null);return;

                    case 0:
                        state = 1;
                        // Every field is escaped, and _callfunction inserts the fragment into the
                        // envelope unescaped, so field values cannot break the element structure.
                        _xml = "<methods>\n"+"<CancelPromissory>\n"+"<guid>"+parent._xmlescape(_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent._xmlescape(_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent._xmlescape(_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<promissory_id>"+parent._xmlescape(_output.Get((Object)("promissory_id")))+"</promissory_id>\n"+"</CancelPromissory>\n"+"</methods>";
                        // Resumes when _callfunction raises Complete; its single result is the
                        // reply string.
                        parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"CancelPromissory"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        ;
                        if (true) break;

                    case 1:
                        state = 6;
                        // "" means the call produced no reply, so the generic failure map is
                        // returned instead of parsing.
                        if ((_result).equals("") == false) { 
                            state = 3;
                        }
                        else {
                            state = 5;
                        }if (true) break;

                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new anywheresoftware.b4a.objects.collections.Map();
                        _responses = _x2m._parse((_result));
                        _openasir = new anywheresoftware.b4a.objects.collections.Map();
                        // The reply is expected as
                        // <responses><CancelPromissory>...</CancelPromissory></responses>.
                        _openasir = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses")))));
                        // _output is replaced by the inner reply map, so the request map is not
                        // what is returned on success.
                        _output = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("CancelPromissory")))));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 5:
                        // No reply: return a generic connection failure
                        state = 6;
                        // Initialize drops the request entries, so the failure reply holds only
                        // reply_cd and reply_str.
                        _output.Initialize();
                        // Callers tell this generic failure apart from a service reply by code
                        // "333".
                        _output.Put((Object)("reply_cd"),(Object)("333"));
                        _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 6:
                        state = -1;
                        ;
                        if (true) break;
                }
            }
        }
    }
    /**
     * Same flow as _cancelpromissory. Expects guid, org_cd, branch_cd, client_no and wallet_no,
     * and returns the map under <responses><CancelWalletCard>.
     */
    public Common.ResumableSubWrapper _cancelwalletcard(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
        ResumableSub_CancelWalletCard stme = new ResumableSub_CancelWalletCard(this,_output);
        stme.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), stme);
    }
    public static class ResumableSub_CancelWalletCard extends BA.ResumableSub {
        public ResumableSub_CancelWalletCard(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        mdallpsfunctions parent;
        anywheresoftware.b4a.objects.collections.Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _responses = null;
        anywheresoftware.b4a.objects.collections.Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        if (true) parent.__c.ReturnFromResumableSub(this,null);return;

                    case 0:
                        state = 1;
                        _xml = "<methods>\n"+"<CancelWalletCard>\n"+"<guid>"+parent._xmlescape(_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent._xmlescape(_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent._xmlescape(_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+parent._xmlescape(_output.Get((Object)("client_no")))+"</client_no>\n"+"<wallet_no>"+parent._xmlescape(_output.Get((Object)("wallet_no")))+"</wallet_no>\n"+"</CancelWalletCard>\n"+"</methods>";
                        parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        ;
                        if (true) break;

                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) { 
                            state = 3;
                        }
                        else {
                            state = 5;
                        }if (true) break;

                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new anywheresoftware.b4a.objects.collections.Map();
                        _responses = _x2m._parse((_result));
                        _openasir = new anywheresoftware.b4a.objects.collections.Map();
                        _openasir = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses")))));
                        _output = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("CancelWalletCard")))));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 5:
                        // No reply: return a generic connection failure
                        state = 6;
                        _output.Initialize();
                        _output.Put((Object)("reply_cd"),(Object)("333"));
                        _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 6:
                        state = -1;
                        ;
                        if (true) break;
                }
            }
        }
    }
    /**
     * Same flow as _cancelwalletcard, with the request and reply element named CancelWalletCell.
     */
    public Common.ResumableSubWrapper _cancelwalletcell(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
        ResumableSub_CancelWalletCell stme = new ResumableSub_CancelWalletCell(this,_output);
        stme.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), stme);
    }
    public static class ResumableSub_CancelWalletCell extends BA.ResumableSub {
        public ResumableSub_CancelWalletCell(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        mdallpsfunctions parent;
        anywheresoftware.b4a.objects.collections.Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _responses = null;
        anywheresoftware.b4a.objects.collections.Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        if (true) parent.__c.ReturnFromResumableSub(this,null);return;

                    case 0:
                        state = 1;
                        _xml = "<methods>\n"+"<CancelWalletCell>\n"+"<guid>"+parent._xmlescape(_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent._xmlescape(_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent._xmlescape(_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+parent._xmlescape(_output.Get((Object)("client_no")))+"</client_no>\n"+"<wallet_no>"+parent._xmlescape(_output.Get((Object)("wallet_no")))+"</wallet_no>\n"+"</CancelWalletCell>\n"+"</methods>";
                        parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        ;
                        if (true) break;

                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) { 
                            state = 3;
                        }
                        else {
                            state = 5;
                        }if (true) break;

                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new anywheresoftware.b4a.objects.collections.Map();
                        _responses = _x2m._parse((_result));
                        _openasir = new anywheresoftware.b4a.objects.collections.Map();
                        _openasir = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses")))));
                        _output = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("CancelWalletCell")))));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 5:
                        // No reply: return a generic connection failure
                        state = 6;
                        _output.Initialize();
                        _output.Put((Object)("reply_cd"),(Object)("333"));
                        _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 6:
                        state = -1;
                        ;
                        if (true) break;
                }
            }
        }
    }
    /**
     * Starts the sub and wraps it like the others, so the caller must Wait For the wrapper to get
     * its result.
     */
    public Common.ResumableSubWrapper _checkclient(long _clientno) throws Exception{
        ResumableSub_CheckClient stme = new ResumableSub_CheckClient(this,_clientno);
        stme.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), stme);
    }
/**
 * Wraps ALPS server calls. The resumable subs here check clients, employers and
 * bank accounts by chaining the open, lookup, add and close calls together.
 */
    /**
     * Looks up one client by id, then, inside one server session, makes sure the employer from the
     * client's category exists, makes sure the client exists, and closes the session. Each server
     * call is awaited, and states 45 to 50 store the reply before the check that follows.
     */
    public static class ResumableSub_CheckClient extends BA.ResumableSub {
        public ResumableSub_CheckClient(b4ja.example.mdallpsfunctions parent,long _clientid) {
            this.parent = parent;
            this._clientid = _clientid;
        }
        b4ja.example.mdallpsfunctions parent;
        long _clientid;
        anywheresoftware.b4a.objects.collections.Map _output = null;
        String _returnval = "";
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
        anywheresoftware.b4a.objects.collections.Map _result = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = 1;
                        _output = new anywheresoftware.b4a.objects.collections.Map();
                        _output.Initialize();
                        // The credential fields are read at this point into a fresh map for the
                        // open call, so they must be set on this instance before the sub starts.
                        _output.Put((Object)("uid"),(Object)(parent._uid));
                        _output.Put((Object)("pwd"),(Object)(parent._pwd));
                        _output.Put((Object)("machine"),(Object)(parent._machine));
                        _output.Put((Object)("user_if"),(Object)(parent._user_if));
                        _output.Put((Object)("integrator"),(Object)(parent._integrator));
                        _output.Put((Object)("product"),(Object)(parent._product));
                        _output.Put((Object)("version"),(Object)(parent._version));
                        _returnval = "Done";
                        _cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                        _cur = main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(_clientid));
                        break;

                    case 1:
                        // loop over the matching customers
                        this.state = 44;
                        if (_cur.NextRow()) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                        _rs = main._sqdb.ExecQuery("select * from clcustomercategory where id="+_cur.GetString("MasterGroup"));
                        break;

                    case 4:
                        // loop over the customer's category
                        this.state = 43;
                        if (_rs.NextRow()) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._openasi(_output));
                        // The state set just above is replaced. On resume, state 45 first stores
                        // the reply map from result[0] in _result and only then moves to 7.
                        // Without this step the check at state 7 would read a null or stale map.
                        this.state = 45;
                        return;

                    case 7:
                        this.state = 42;
                        // Only the reply code string "207" counts as success. Any other code goes
                        // to state 41, and closeasi is called only after a successful open. A
                        // reply without reply_cd makes this equals call throw, and nothing in this
                        // sub catches it.
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 9;
                        }
                        else {
                            this.state = 41;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        // The employer code comes from the customer's category row
                        // (DOEmployerCode), not from the customer row.
                        _result.Put((Object)("employer_cd"),(Object)(_rs.GetString("DOEmployerCode")));
                        _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                        _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getemployer(_result));
                        this.state = 46;
                        return;

                    case 10:
                        this.state = 21;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 12;
                        }
                        else {
                            this.state = 14;
                        }
                        break;

                    case 12:
                        this.state = 21;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335390",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335391","Employer in the system",0);
                        break;

                    case 14:
                        this.state = 15;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335393","Employer Not in the system",0);
                        // When the employer is missing, the category's Code is used as
                        // employer_desc, while CheckEmployer uses the name passed in.
                        _result.Put((Object)("employer_desc"),(Object)(_rs.GetString("Code")));
                        _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                        _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._addemployer(_result));
                        this.state = 47;
                        return;

                    case 15:
                        this.state = 20;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 17;
                        }
                        else {
                            this.state = 19;
                        }
                        break;

                    case 17:
                        this.state = 20;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335399",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335400","Employer in the system",0);
                        break;

                    case 19:
                        this.state = 20;
                        // A failed employer add is only logged. _returnval stays "Done", unlike in
                        // CheckEmployer, where a failed add returns the server's reply_str.
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335402","Employer Not in the system",0);
                        break;

                    case 20:
                        this.state = 21;
                        break;

                    // Reached after every employer outcome, including a failed add, so the client
                    // lookup always runs once the open succeeded. _result is replaced by each
                    // call's reply, which is why employer_cd, org_cd and branch_cd are set again
                    // here rather than relied on from earlier.
                    case 21:
                        this.state = 22;
                        _result.Put((Object)("employer_cd"),(Object)(_rs.GetString("DOEmployerCode")));
                        _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                        _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                        _result.Put((Object)("client_no"),(Object)(_cur.GetString("Code")));
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getclient(_result));
                        this.state = 48;
                        return;

                    case 22:
                        this.state = 33;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 24;
                        }
                        else {
                            this.state = 26;
                        }
                        break;

                    case 24:
                        this.state = 33;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335414",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335415","Customer in the system",0);
                        break;

                    case 26:
                        this.state = 27;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335417","Customer Not in the system",0);
                        _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                        _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                        _result.Put((Object)("client_no"),(Object)(_cur.GetString("Code")));
                        _result.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
                        _result.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
                        _result.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
                        _result.Put((Object)("employer_cd"),(Object)(_rs.GetString("DOEmployerCode")));
                        _result.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
                        // birth_dt is derived from IDNumber by three functions helpers applied
                        // inside out: calcdob, then onlydate, then formatdateforalps.
                        _result.Put((Object)("birth_dt"),(Object)(functions._formatdateforalps(functions._onlydate(functions._calcdob(_cur.GetString("IDNumber"))))));
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._addclient(_result));
                        this.state = 49;
                        return;

                    case 27:
                        this.state = 32;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 29;
                        }
                        else {
                            this.state = 31;
                        }
                        break;

                    case 29:
                        this.state = 32;
                        break;

                    case 31:
                        this.state = 32;
                        // Only a failed client add changes the result. A failed employer lookup or
                        // add still ends with "Done".
                        _returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
                        break;

                    case 32:
                        this.state = 33;
                        break;

                    // closeasi is called on every path where the open succeeded, whatever the
                    // employer and client calls returned.
                    case 33:
                        this.state = 34;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._closeasi(_result));
                        this.state = 50;
                        return;

                    case 34:
                        this.state = 39;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 36;
                        }
                        else {
                            this.state = 38;
                        }
                        break;

                    case 36:
                        this.state = 39;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335436","User loggod out sucseesfully",0);
                        break;

                    case 38:
                        this.state = 39;
                        break;

                    case 39:
                        this.state = 42;
                        break;

                    case 41:
                        this.state = 42;
                        _returnval = "Could not Connect to Alps Server";
                        break;

                    case 42:
                        this.state = 43;
                        // This return sits inside both row loops, so only the first customer row
                        // and its first category row are ever processed. States 43 and 44 run only
                        // when a query yields no row.
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_returnval);
                        return;

                    case 43:
                        this.state = 44;
                        break;

                    case 44:
                        // With no matching customer or no category row, the sub completes with
                        // null rather than "Done", so callers must handle a null result.
                        this.state = -1;
                        break;

                    case 45:
                        this.state = 7;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 46:
                        this.state = 10;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 47:
                        this.state = 15;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 48:
                        this.state = 22;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 49:
                        this.state = 27;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 50:
                        this.state = 34;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    default:
                        break;
                }
            }
        }
    }
/**
 * Runs the sub synchronously up to its first WaitFor and hands back a wrapper. The caller waits
 * for its "complete" event, which delivers "Done", the server's reply_str, "Could not Connect to
 * Alps Server" or "Error".
 */
public Common.ResumableSubWrapper _checkemployer(String _employercode,String _employername,boolean _addifnothtere) throws Exception{
        ResumableSub_CheckEmployer rsub = new ResumableSub_CheckEmployer(this,_employercode,_employername,_addifnothtere);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Opens a session, looks up the employer by code, adds it under the given name if it is
     * missing, then closes the session. The whole sequence sits in a try region, so any exception
     * completes the sub with "Error".
     */
    public static class ResumableSub_CheckEmployer extends BA.ResumableSub {
        public ResumableSub_CheckEmployer(b4ja.example.mdallpsfunctions parent,String _employercode,String _employername,boolean _addifnothtere) {
            this.parent = parent;
            this._employercode = _employercode;
            this._employername = _employername;
            this._addifnothtere = _addifnothtere;
        }
        b4ja.example.mdallpsfunctions parent;
        String _employercode;
        String _employername;
        boolean _addifnothtere;
        String _returnval = "";
        anywheresoftware.b4a.objects.collections.Map _output = null;
        anywheresoftware.b4a.objects.collections.Map _result = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        case 1:
                            // enter the try block; errors continue at state 29
                            this.state = 30;
                            // catchState 29 opens the try region, and it stays set until the catch
                            // or the end is reached. The state 30 assigned just above marks the
                            // end of that region and is replaced at once by 3.
                            this.catchState = 29;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 29;
                            _returnval = "Done";
                            _output = new anywheresoftware.b4a.objects.collections.Map();
                            _output.Initialize();
                            _output.Put((Object)("uid"),(Object)(parent._uid));
                            _output.Put((Object)("pwd"),(Object)(parent._pwd));
                            _output.Put((Object)("machine"),(Object)(parent._machine));
                            _output.Put((Object)("user_if"),(Object)(parent._user_if));
                            _output.Put((Object)("integrator"),(Object)(parent._integrator));
                            _output.Put((Object)("product"),(Object)(parent._product));
                            _output.Put((Object)("version"),(Object)(parent._version));
                            anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._openasi(_output));
                            this.state = 31;
                            return;

                        case 4:
                            this.state = 27;
                            if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                                this.state = 6;
                            }
                            else {
                                this.state = 26;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            _result.Put((Object)("employer_cd"),(Object)(functions._checknull(_employercode,"All")));
                            _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                            _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                            anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getemployer(_result));
                            this.state = 32;
                            return;

                        case 7:
                            this.state = 18;
                            if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                                this.state = 9;
                            }
                            else {
                                this.state = 11;
                            }
                            break;

                        case 9:
                            this.state = 18;
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400921",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400922","Employer in the system",0);
                            break;

                        case 11:
                            this.state = 12;
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400924","Employer Not in the system",0);
                            // The caller's name becomes employer_desc for the add request.
                            _result.Put((Object)("employer_desc"),(Object)(_employername));
                            _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                            _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                            anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._addemployer(_result));
                            this.state = 33;
                            return;

                        case 12:
                            this.state = 17;
                            if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                                this.state = 14;
                            }
                            else {
                                this.state = 16;
                            }
                            break;

                        case 14:
                            this.state = 17;
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400930",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400931","Employer in the system",0);
                            break;

                        case 16:
                            this.state = 17;
                            // Here a failed employer add changes the returned text to the server's
                            // reply_str.
                            _returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
                            break;

                        case 17:
                            this.state = 18;
                            break;

                        case 18:
                            this.state = 19;
                            // closeasi runs after any employer outcome once the open succeeded.
                            anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._closeasi(_result));
                            this.state = 34;
                            return;

                        case 19:
                            this.state = 24;
                            if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                                this.state = 21;
                            }
                            else {
                                this.state = 23;
                            }
                            break;

                        case 21:
                            this.state = 24;
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400939","User loggod out sucseesfully",0);
                            break;

                        case 23:
                            this.state = 24;
                            break;

                        case 24:
                            this.state = 27;
                            break;

                        case 26:
                            this.state = 27;
                            // Reached only when the open reply is not "207", so no close call is
                            // made on this path.
                            _returnval = "Could not Connect to Alps Server";
                            break;

                        case 27:
                            this.state = 30;
                            // The normal path ends here. State 30 is set, but it does not run
                            // after this return, so "Error" is returned only from the catch.
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_returnval);
                            return;

                        case 29:
                            // catch block
                            this.state = 30;
                            // catchState is cleared before logging, so an error raised while
                            // logging is rethrown instead of looping back into this catch.
                            this.catchState = 0;
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400949",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
                            break;

                        case 30:
                            this.state = -1;
                            this.catchState = 0;
                            // Every path through the catch ends here. Any exception in the try
                            // region, including a reply map without reply_cd, completes the sub
                            // with "Error".
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"Error");
                            return;

                        case 31:
                            this.state = 4;
                            _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                            break;

                        case 32:
                            this.state = 7;
                            _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                            break;

                        case 33:
                            this.state = 12;
                            _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                            break;

                        case 34:
                            this.state = 19;
                            _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means the sub is outside any try region, so the exception
                    // goes back to whoever resumed it. Otherwise execution jumps to the catch
                    // state, with the exception kept for LastException.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
/**
 * Same start pattern as CheckEmployer. The sub completes with "Done", the server's reply_str on a
 * failed verification, "Could not Connect to Alps Server", or null when the client or its category
 * has no row.
 */
public Common.ResumableSubWrapper _checkvalidbankaccount(long _clientid) throws Exception{
        ResumableSub_CheckValidBankAccount rsub = new ResumableSub_CheckValidBankAccount(this,_clientid);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Reads one client's bank details and asks the server to verify the account within an open
     * session. Only the first customer row and its first category row are used, because the return
     * at state 32 sits inside both loops.
     */
    public static class ResumableSub_CheckValidBankAccount extends BA.ResumableSub {
        public ResumableSub_CheckValidBankAccount(b4ja.example.mdallpsfunctions parent,long _clientid) {
            this.parent = parent;
            this._clientid = _clientid;
        }
        b4ja.example.mdallpsfunctions parent;
        long _clientid;
        String _returnval = "";
        anywheresoftware.b4a.objects.collections.Map _output = null;
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
        anywheresoftware.b4a.objects.collections.Map _result = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = 1;
                        _returnval = "Done";
                        _output = new anywheresoftware.b4a.objects.collections.Map();
                        _output.Initialize();
                        _output.Put((Object)("uid"),(Object)(parent._uid));
                        _output.Put((Object)("pwd"),(Object)(parent._pwd));
                        _output.Put((Object)("machine"),(Object)(parent._machine));
                        _output.Put((Object)("user_if"),(Object)(parent._user_if));
                        _output.Put((Object)("integrator"),(Object)(parent._integrator));
                        _output.Put((Object)("product"),(Object)(parent._product));
                        _output.Put((Object)("version"),(Object)(parent._version));
                        _cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                        _cur = main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(_clientid));
                        break;

                    case 1:
                        // loop over the matching customers
                        this.state = 34;
                        if (_cur.NextRow()) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                        _rs = main._sqdb.ExecQuery("select * from clcustomercategory where id="+_cur.GetString("MasterGroup"));
                        break;

                    case 4:
                        // loop over the customer's category
                        this.state = 33;
                        if (_rs.NextRow()) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._openasi(_output));
                        this.state = 35;
                        return;

                    case 7:
                        this.state = 32;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 9;
                        }
                        else {
                            this.state = 31;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        // The reply map from the open call is extended rather than replaced, so
                        // every key already in that reply is sent along with the verification
                        // request.
                        _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                        _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                        _result.Put((Object)("client_no"),(Object)(_cur.GetString("Code")));
                        _result.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
                        _result.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
                        _result.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
                        break;

                    case 10:
                        // account type: Savings, Cheque or anything else
                        this.state = 17;
                        // Only the exact strings "Savings" and "Cheque" match. Any other aType,
                        // including different letter case, falls to the default branch.
                        switch (BA.switchObjectToInt(_cur.GetString("aType"),"Savings","Cheque")) {
                            case 0: {
                                this.state = 12;
                                break; }
                            case 1: {
                                this.state = 14;
                                break; }
                            default: {
                                this.state = 16;
                                break; }
                        }
                        break;

                    case 12:
                        this.state = 17;
                        _result.Put((Object)("account_type"),(Object)(0));
                        break;

                    case 14:
                        this.state = 17;
                        _result.Put((Object)("account_type"),(Object)(1));
                        break;

                    case 16:
                        this.state = 17;
                        // An unmatched account type is sent as 0, the same code as Savings, so it
                        // is never reported as an error here.
                        _result.Put((Object)("account_type"),(Object)(0));
                        break;

                    case 17:
                        this.state = 18;
                        // Account number and branch come from the customer row, while the category
                        // row is only required to exist for this path to run.
                        _result.Put((Object)("bank_acc_no"),(Object)(_cur.GetString("aNumber")));
                        _result.Put((Object)("bank_branch_cd"),(Object)(_cur.GetString("Branch")));
                        _result.Put((Object)("mode"),(Object)("Realtime"));
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._requestaccountverification(_result));
                        this.state = 36;
                        return;

                    case 18:
                        this.state = 23;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 20;
                        }
                        else {
                            this.state = 22;
                        }
                        break;

                    case 20:
                        this.state = 23;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328269874","User Bank Account Checks out",0);
                        break;

                    case 22:
                        this.state = 23;
                        // A failed verification returns the server's reply_str, but the session is
                        // still closed below.
                        _returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
                        break;

                    case 23:
                        this.state = 24;
                        // closeasi runs whether or not the verification passed, once the open
                        // succeeded.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._closeasi(_result));
                        this.state = 37;
                        return;

                    case 24:
                        this.state = 29;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 26;
                        }
                        else {
                            this.state = 28;
                        }
                        break;

                    case 26:
                        this.state = 29;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328269882","User loggod out sucseesfully",0);
                        break;

                    case 28:
                        this.state = 29;
                        break;

                    case 29:
                        this.state = 32;
                        break;

                    case 31:
                        this.state = 32;
                        // Reached only when the open reply is not "207", so no close call is made
                        // on this path.
                        _returnval = "Could not Connect to Alps Server";
                        break;

                    case 32:
                        this.state = 33;
                        // This return sits inside both loops, so later customer or category rows
                        // are never verified.
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_returnval);
                        return;

                    case 33:
                        this.state = 34;
                        break;

                    case 34:
                        this.state = -1;
                        break;

                    case 35:
                        this.state = 7;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 36:
                        this.state = 18;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 37:
                        this.state = 24;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    default:
                        break;
                }
            }
        }
    }
/**
 * Starts the ID-number check and runs it up to its first wait. The result arrives with the
 * wrapper's "complete" event.
 */
public Common.ResumableSubWrapper _checkvalididnumber(String _id) throws Exception{
        ResumableSub_CheckValidIdNumber rsub = new ResumableSub_CheckValidIdNumber(this,_id);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
/**
 * Holds the session settings sent with every request. Each public method starts a resumable sub
 * and returns a wrapper that callers wait on for "complete".
 */
    // Opens a session, validates an RSA ID number and closes the session again.
    public static class ResumableSub_CheckValidIdNumber extends BA.ResumableSub {
        mdallpsfunctions parent;
        String _idnumber;

        public ResumableSub_CheckValidIdNumber(mdallpsfunctions parent, String idNumber) {
            this.parent = parent;
            _idnumber = idNumber;
        }

        Map _output = null;
        String _returnval = "";
        Map _result = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _output = new Map();
                        _output.Initialize();
                        _returnval = "Done";
                        _output.Put("uid", parent._uid);
                        _output.Put("pwd", parent._pwd);
                        _output.Put("machine", parent._machine);
                        _output.Put("user_if", parent._user_if);
                        _output.Put("integrator", parent._integrator);
                        _output.Put("product", parent._product);
                        _output.Put("version", parent._version);
                        // The state set after WaitFor is where the next resume enters. That state
                        // copies result[0] into _result and then moves on to the state set before
                        // WaitFor. The same pattern is used at every wait in this file.
                        Common.WaitFor("complete", ba, this, parent._openasi(_output));
                        state = 19;
                        return;
                    case 1:
                        state = 18;
                        // reply_cd must be the string "207" for the session to count as opened.
                        // Any other value is reported as a connection failure.
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 3;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 3:
                        state = 4;
                        // The validation request reuses the open reply map, so whatever open
                        // returned, such as a guid, travels with rsa_id.
                        _result.Put("rsa_id", _idnumber);
                        Common.WaitFor("complete", ba, this, parent._validatersaid(_result));
                        state = 20;
                        return;
                    case 4:
                        state = 9;
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 9;
                        // On success the reply is only logged, and _returnval stays "Done".
                        Common.LogImpl("3328466451", BA.ObjectToString(_result.Get("reply_str")), 0);
                        continue;
                    case 8:
                        state = 9;
                        // On failure the server's reply_str becomes the return value.
                        _returnval = BA.ObjectToString(_result.Get("reply_str"));
                        continue;
                    case 9:
                        state = 10;
                        // Close is given the validation reply map. Its outcome is not used: both
                        // branches below lead to the same return.
                        Common.WaitFor("complete", ba, this, parent._closeasi(_result));
                        state = 21;
                        return;
                    case 10:
                        state = 15;
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 12;
                            continue;
                        }
                        state = 14;
                        continue;
                    case 12:
                        state = 15;
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        state = 18;
                        continue;
                    case 17:
                        state = 18;
                        // Only a failed open gives this message. A failed validation returns
                        // reply_str instead.
                        _returnval = "Could not Connect to Alps Server";
                        continue;
                    case 18:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _returnval);
                        return;
                    case 19:
                        state = 1;
                        _result = (Map) result[0];
                        continue;
                    case 20:
                        state = 4;
                        _result = (Map) result[0];
                        continue;
                    case 21:
                        state = 10;
                        _result = (Map) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * The credential and machine fields start empty here. They are copied as they stand into each
     * open request map.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _allpswebservices = "https://ws.payments.example/allpsws/allps.asmx";
        _allpslocalservices = "http://localhost:48966/soap";
        _org_cd = "";
        _branch_cd = "";
        _uid = "";
        _pwd = "";
        _machine = "";
        _user_if = "allps-ws";
        _integrator = "SampleIntegrator";
        _product = "SampleProduct";
        _version = "0.9.28";
        _guid = "";
        _downloadfolder = "/uploads/";
        return "";
    }

    /**
     * CloseAsi returns the map it was given. A caller that checks reply_cd after closing therefore
     * reads the reply_cd of the map it passed in, not one from a close reply.
     */
    public Common.ResumableSubWrapper _closeasi(Map output) throws Exception {
        ResumableSub_CloseAsi closeAsi = new ResumableSub_CloseAsi(this, output);
        // This runs the sub synchronously up to its first wait or return, before the wrapper is
        // handed back.
        closeAsi.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), closeAsi);
    }

    public static class ResumableSub_CloseAsi extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_CloseAsi(mdallpsfunctions parent, Map output) {
            this.parent = parent;
            _output = output;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                // Returns the input map right away; the states below are never reached.
                                state = 1;
                                Common.ReturnFromResumableSub(this, _output);
                                return;
                            case 1:
                                state = 10;
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 9;
                                _xml = "<methods>\n<CloseAsi>\n<guid>"
                                        + Common.SmartStringFormatter("", _output.Get("guid"))
                                        + "</guid>\n</CloseAsi>\n</methods>";
                                Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "CloseAsi"));
                                state = 11;
                                return;
                            case 4:
                                state = 7;
                                // An empty reply skips parsing and ends through state -1, which
                                // also returns null.
                                if (!_result.equals("")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _x2m = new xml2map();
                                _x2m._initialize(ba);
                                _responses = new Map();
                                _responses = _x2m._parse(_result);
                                _openasir = new Map();
                                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (Map.MyMap) _responses.Get("responses"));
                                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (Map.MyMap) _openasir.Get("CloseAsi"));
                                Common.ReturnFromResumableSub(this, _output);
                                return;
                            case 7:
                                state = 10;
                                continue;
                            // The error is only logged. Flow then reaches state -1, so the caller
                            // gets null, not a map.
                            case 9:
                                state = 10;
                                catchState = 0;
                                Common.LogImpl("3329318420", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 4;
                                _result = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception escapes. Otherwise
                    // the loop restarts at the handler state with the exception recorded for
                    // LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * This waits for CloseAsi and then returns either the reply map on "207" or a new empty map.
     */
    public Common.ResumableSubWrapper _closecon(Map output) throws Exception {
        ResumableSub_CloseCon closeCon = new ResumableSub_CloseCon(this, output);
        closeCon.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), closeCon);
    }

    public static class ResumableSub_CloseCon extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_CloseCon(mdallpsfunctions parent, Map output) {
            this.parent = parent;
            _output = output;
        }

        Map _result = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        Common.WaitFor("complete", ba, this, parent._closeasi(_output));
                        state = 7;
                        return;
                    case 1:
                        state = 6;
                        // Only the text "207" counts as success. Anything else, including a
                        // numeric 207, takes the failure branch.
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        Common.ReturnFromResumableSub(this, _result);
                        return;
                    case 5:
                        // Failure: hand back an empty map
                        state = 6;
                        // The empty map has no reply_cd key. Callers must check for the key before
                        // reading it.
                        _result = new Map();
                        _result.Initialize();
                        Common.ReturnFromResumableSub(this, _result);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    case 7:
                        state = 1;
                        _result = (Map) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * sourceRecId is the id of the clcustomerdebitorders row the request is built from.
     */
    public Common.ResumableSubWrapper _createauthenticatedpromisorynotefoodaccountdo1aedo(long sourceRecId) throws Exception {
        ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1AEDO aedo = new ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1AEDO(this,
                sourceRecId);
        aedo.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), aedo);
    }

    public static class ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1AEDO extends BA.ResumableSub {
        mdallpsfunctions parent;
        long _sourcerecid;

        public ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1AEDO(mdallpsfunctions parent, long sourceRecId) {
            this.parent = parent;
            _sourcerecid = sourceRecId;
        }

        Map _output = null;
        String _returnval = "";
        SQL.ResultSetWrapper _cur = null;
        Map _result = null;
        SQL.ResultSetWrapper _rs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _output = new Map();
                        _output.Initialize();
                        _output.Put("uid", parent._uid);
                        _output.Put("pwd", parent._pwd);
                        _output.Put("machine", parent._machine);
                        _output.Put("user_if", parent._user_if);
                        _output.Put("integrator", parent._integrator);
                        _output.Put("product", parent._product);
                        _output.Put("version", parent._version);
                        _returnval = "Done";
                        _cur = new SQL.ResultSetWrapper();
                        // The id is joined into the SQL as digits, so only rows with that exact id
                        // are read.
                        _cur = main._sqdb.ExecQuery("select * from clcustomerdebitorders where id="
                                + BA.NumberToString(_sourcerecid));
                        continue;
                    case 1:
                        // If no debit order has this id, the sub ends through state -1 and returns
                        // null rather than _returnval. No session is opened in that case.
                        state = 77;
                        if (_cur.NextRow()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.WaitFor("complete", ba, this, parent._openasi(_output));
                        state = 78;
                        return;
                    case 4:
                        state = 76;
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 6;
                            continue;
                        }
                        state = 75;
                        continue;
                    case 6:
                        state = 7;
                        // The guid is stored on the shared instance, so a later open on this
                        // instance replaces it.
                        parent._guid = BA.ObjectToString(_result.Get("guid"));
                        _rs = new SQL.ResultSetWrapper();
                        _rs = main._sqdb.ExecQuery("select * from clcustomers where id="
                                + _cur.GetString("CustomerID"));
                        continue;
                    case 7:
                        // If the customer row is missing, the create request is skipped. The
                        // session is still closed, and the sub returns "Done", because _returnval
                        // is never changed on this path.
                        state = 67;
                        if (_rs.NextRow()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // These values are sent as they stand on this instance. They start empty
                        // in _class_globals.
                        _result.Put("org_cd", parent._org_cd);
                        _result.Put("branch_cd", parent._branch_cd);
                        _result.Put("org_cd", parent._org_cd);
                        _result.Put("branch_cd", parent._branch_cd);
                        _result.Put("client_no", _rs.GetString("Code"));
                        // The loan reference is the customer code joined with Ref_s1 as text. For
                        // example, "C001" and "7" give "C0017".
                        _result.Put("loan_ref_no", _rs.GetString("Code") + _cur.GetString("Ref_s1"));
                        continue;
                    // NumberOfTrackingDays is matched as exact text against "1" to "10", then "0",
                    // "14", "21" and "32". The index that comes back is a position in that list,
                    // so index 0 means "1" and index 10 means "0". The resulting track_cd values
                    // are: 1→"13", 2→"01", 3→"14", 4→"02", 5→"03", 6→"04", 7→"15", 8→"05", 9→"06",
                    // 10→"07", 0→"12", 14→"16", 21→"17", 32→"18". Any other text, such as "11" or
                    // "03", sets no track_cd and goes straight on to the amounts.
                    case 10:
                        // Number of tracking days -> tracking code
                        state = 39;
                        switch (BA.switchObjectToInt(_cur.GetString("NumberOfTrackingDays"), BA.NumberToString(1),
                                BA.NumberToString(2), BA.NumberToString(3), BA.NumberToString(4), BA.NumberToString(5),
                                BA.NumberToString(6), BA.NumberToString(7), BA.NumberToString(8), BA.NumberToString(9),
                                BA.NumberToString(10), BA.NumberToString(0), BA.NumberToString(14),
                                BA.NumberToString(21), BA.NumberToString(32))) {
                            case 0:
                                state = 12;
                                continue;
                            case 1:
                                state = 14;
                                continue;
                            case 2:
                                state = 16;
                                continue;
                            case 3:
                                state = 18;
                                continue;
                            case 4:
                                state = 20;
                                continue;
                            case 5:
                                state = 22;
                                continue;
                            case 6:
                                state = 24;
                                continue;
                            case 7:
                                state = 26;
                                continue;
                            case 8:
                                state = 28;
                                continue;
                            case 9:
                                state = 30;
                                continue;
                            case 10:
                                state = 32;
                                continue;
                            case 11:
                                state = 34;
                                continue;
                            case 12:
                                state = 36;
                                continue;
                            case 13:
                                state = 38;
                                continue;
                            default:
                                continue;
                        }
                    case 12:
                        state = 39;
                        _result.Put("track_cd", "13");
                        continue;
                    case 14:
                        state = 39;
                        _result.Put("track_cd", "01");
                        continue;
                    case 16:
                        state = 39;
                        _result.Put("track_cd", "14");
                        continue;
                    case 18:
                        state = 39;
                        _result.Put("track_cd", "02");
                        continue;
                    case 20:
                        state = 39;
                        _result.Put("track_cd", "03");
                        continue;
                    case 22:
                        state = 39;
                        _result.Put("track_cd", "04");
                        continue;
                    case 24:
                        state = 39;
                        _result.Put("track_cd", "15");
                        continue;
                    case 26:
                        state = 39;
                        _result.Put("track_cd", "05");
                        continue;
                    case 28:
                        state = 39;
                        _result.Put("track_cd", "06");
                        continue;
                    case 30:
                        state = 39;
                        _result.Put("track_cd", "07");
                        continue;
                    case 32:
                        state = 39;
                        _result.Put("track_cd", "12");
                        continue;
                    case 34:
                        state = 39;
                        _result.Put("track_cd", "16");
                        continue;
                    case 36:
                        state = 39;
                        _result.Put("track_cd", "17");
                        continue;
                    case 38:
                        state = 39;
                        _result.Put("track_cd", "18");
                        continue;
                    case 39:
                        // Amounts are sent in cents
                        state = 40;
                        // This runs after the tracking switch whether or not a code matched. For
                        // example, "1500.50" becomes 150050.0, sent as a double and not rounded.
                        // An empty or non-numeric column makes parseDouble throw, and nothing in
                        // this sub catches it.
                        _result.Put("total_amt", Double.parseDouble(_cur.GetString("BasicPerContract_s1")) * 100.0);
                        _result.Put("inst_amt", Double.parseDouble(_cur.GetString("BasicPerInstalment_s1")) * 100.0);
                        _result.Put("ClientFeeType", "A");
                        _result.Put("ClientFeePercentage", 100);
                        // This is the instalment plus Split_s1 percent of it, in cents. For
                        // example, an instalment of 200 with a split of 10 gives (200 + 20) * 100
                        // = 22000.0. FirstInstVal below uses the same formula.
                        _result.Put("MaxInstVal",
                                (Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))
                                + Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))
                                * Double.parseDouble(_cur.GetString("Split_s1")) / 100.0) * 100.0);
                        _result.Put("InstAdjFreq", 9);
                        _result.Put("FirstInstVal",
                                (Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))
                                + Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))
                                * Double.parseDouble(_cur.GetString("Split_s1")) / 100.0) * 100.0);
                        _result.Put("AllowMaxInst", "T");
                        _result.Put("status", 1);
                        continue;
                    case 40:
                        state = 47;
                        // Any aType other than "Savings" or "Cheque" is sent as 0, the same as
                        // Savings.
                        switch (BA.switchObjectToInt(_rs.GetString("aType"), "Savings", "Cheque")) {
                            case 0:
                                state = 42;
                                continue;
                            case 1:
                                state = 44;
                                continue;
                            default:
                                state = 46;
                                continue;
                        }
                    case 42:
                        state = 47;
                        _result.Put("account_type", 0);
                        continue;
                    case 44:
                        state = 47;
                        _result.Put("account_type", 1);
                        continue;
                    case 46:
                        state = 47;
                        _result.Put("account_type", 0);
                        continue;
                    case 47:
                        state = 48;
                        _result.Put("bank_acc_no", _rs.GetString("aNumber"));
                        _result.Put("bank_branch_cd", _rs.GetString("Branch"));
                        _result.Put("pmt_stream", "AEDO");
                        _result.Put("first_dt",
                                functions._formatdateforalps(functions._onlydate(_cur.GetString("FirstInstalmentdate"))));
                        continue;
                    case 48:
                        state = 55;
                        // A frequency other than these three sets no frequency key.
                        switch (BA.switchObjectToInt(_cur.GetString("PaymentFrequency"), "Monthly", "Fortnightly",
                                "Weekly")) {
                            case 0:
                                state = 50;
                                continue;
                            case 1:
                                state = 52;
                                continue;
                            case 2:
                                state = 54;
                                continue;
                            default:
                                continue;
                        }
                    case 50:
                        state = 55;
                        _result.Put("frequency", 2);
                        continue;
                    case 52:
                        state = 55;
                        _result.Put("frequency", 1);
                        continue;
                    case 54:
                        state = 55;
                        _result.Put("frequency", 0);
                        continue;
                    case 55:
                        state = 60;
                        // Only the exact text "Before" gives 4. Every other value, including an
                        // empty one, gives 3.
                        switch (BA.switchObjectToInt(_cur.GetString("WeekendAdjustment"), "Before")) {
                            case 0:
                                state = 57;
                                continue;
                            default:
                                state = 59;
                                continue;
                        }
                    case 57:
                        state = 60;
                        _result.Put("date_adj", 4);
                        continue;
                    case 59:
                        state = 60;
                        _result.Put("date_adj", 3);
                        continue;
                    case 60:
                        state = 61;
                        // The create reply replaces _result, so the close below is given that
                        // reply and not the open reply.
                        Common.WaitFor("complete", ba, this, parent._createpromwithpresenceaedoxml(_result));
                        state = 79;
                        return;
                    case 61:
                        state = 66;
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 63;
                            continue;
                        }
                        state = 65;
                        continue;
                    case 63:
                        state = 66;
                        continue;
                    case 65:
                        state = 66;
                        _returnval = BA.ObjectToString(_result.Get("reply_str"));
                        continue;
                    case 66:
                        state = 67;
                        continue;
                    case 67:
                        state = 68;
                        // On the no-customer path, _result is still the open reply.
                        Common.WaitFor("complete", ba, this, parent._closeasi(_result));
                        state = 80;
                        return;
                    case 68:
                        state = 73;
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 70;
                            continue;
                        }
                        state = 72;
                        continue;
                    case 70:
                        state = 73;
                        // The close result is only logged on success. Neither branch changes
                        // _returnval.
                        Common.LogImpl("3327942275", "User loggod out sucseesfully", 0);
                        continue;
                    case 72:
                        state = 73;
                        continue;
                    case 73:
                        state = 76;
                        continue;
                    case 75:
                        state = 76;
                        // Only a failed open gives this message. It is returned without a close
                        // attempt, since no session was opened.
                        _returnval = "Could not Connect to Alps Server";
                        continue;
                    case 76:
                        state = 77;
                        Common.ReturnFromResumableSub(this, _returnval);
                        return;
                    case 77:
                        state = -1;
                        continue;
                    case 78:
                        state = 4;
                        _result = (Map) result[0];
                        continue;
                    case 79:
                        state = 61;
                        _result = (Map) result[0];
                        continue;
                    case 80:
                        state = 68;
                        _result = (Map) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * This starts the TT3 sub with the same debit order id and returns its wrapper.
     */
    public Common.ResumableSubWrapper _createauthenticatedpromisorynotefoodaccountdo1tt3(long sourceRecId) throws Exception {
        ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1TT3 tt3 = new ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1TT3(this,
                sourceRecId);
        tt3.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), tt3);
    }
    /**
     * Builds a promissory note request from a debit order record and submits it
     * through the ALPS service helpers.
     */
    public static class ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1TT3 extends BA.ResumableSub {
        /**
         * sourcerecid selects the clcustomerdebitorders row by id. It is joined into the SQL text
         * as a number, not bound as a parameter.
         */
        public ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1TT3(mdallpsfunctions parent,long _sourcerecid) {
            this.parent = parent;
            this._sourcerecid = _sourcerecid;
        }
        mdallpsfunctions parent;
        long _sourcerecid;
        Map _output = null;
        String _returnval = "";
        SQL.ResultSetWrapper _cur = null;
        Map _result = null;
        SQL.ResultSetWrapper _rs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
        
            // Each case sets the next state and breaks out of the switch; the loop then runs that
            // state, until a Wait For or a return leaves resume.
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
//C
this.state = 1;
 //BA.debugLineNum = 61;BA.debugLine="Sub CreateAuthenticatedPromisoryNoteFoodAccountDO1";
 //BA.debugLineNum = 63;BA.debugLine="Dim Output As Map";
_output = new Map();
 //BA.debugLineNum = 64;BA.debugLine="Output.Initialize";
_output.Initialize();
 //BA.debugLineNum = 65;BA.debugLine="Output.Put(\"uid\",UID)";
_output.Put((Object)("uid"),(Object)(parent._uid));
 //BA.debugLineNum = 66;BA.debugLine="Output.Put(\"pwd\",PWD)";
_output.Put((Object)("pwd"),(Object)(parent._pwd));
 //BA.debugLineNum = 67;BA.debugLine="Output.Put(\"machine\",Machine)";
_output.Put((Object)("machine"),(Object)(parent._machine));
 //BA.debugLineNum = 68;BA.debugLine="Output.Put(\"user_if\",User_IF)";
_output.Put((Object)("user_if"),(Object)(parent._user_if));
 //BA.debugLineNum = 69;BA.debugLine="Output.Put(\"integrator\",Integrator)";
_output.Put((Object)("integrator"),(Object)(parent._integrator));
 //BA.debugLineNum = 70;BA.debugLine="Output.Put(\"product\",Product)";
_output.Put((Object)("product"),(Object)(parent._product));
 //BA.debugLineNum = 71;BA.debugLine="Output.Put(\"version\",Version)";
_output.Put((Object)("version"),(Object)(parent._version));
 //BA.debugLineNum = 74;BA.debugLine="Dim ReturnStr As String = \"Done\"";
_returnval = "Done";
 //BA.debugLineNum = 76;BA.debugLine="Dim cur As ResultSet";
_cur = new SQL.ResultSetWrapper();
 //BA.debugLineNum = 77;BA.debugLine="cur=Main.sqDB.ExecQuery(\"select * from clcustome";
_cur = main._sqdb.ExecQuery("select * from clcustomerdebitorders where id="+BA.NumberToString(_sourcerecid));
 //BA.debugLineNum = 80;BA.debugLine="if cur.NextRow then";
if (true) break;

case 1:
//if
this.state = 77;
// With no debit order row, state 77 hands control to case -1, which returns null to the caller
// rather than "Done".
if (_cur.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 81;BA.debugLine="wait for (OpenASI(Output)) complete (Result As Ma";
Common.WaitFor("complete", ba, this, parent._openasi(_output));
// Returning here suspends the sub. When the "complete" event fires, resume runs again with the
// event values in result, and state 78 reads them.
this.state = 78;
return;
case 78:
//C
this.state = 4;
// The OpenASI reply replaces the map, and the request fields added below are written into that
// reply map.
_result = (Map) result[0];
;
 //BA.debugLineNum = 82;BA.debugLine="if (Result.Get(\"reply_cd\")=\"207\") then";
if (true) break;

case 4:
//if
this.state = 76;
// reply_cd must be the string "207" to go on; a missing key makes the equals call throw. Any other
// reply jumps to state 75, which also skips CloseASI.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 6;
}else {
this.state = 75;
}if (true) break;

// guid is kept on the parent instance, so each call overwrites the value from the previous one.
case 6:
//C
this.state = 7;
 //BA.debugLineNum = 84;BA.debugLine="guid=Result.Get(\"guid\")";
parent._guid = BA.ObjectToString(_result.Get((Object)("guid")));
 //BA.debugLineNum = 85;BA.debugLine="Dim rs As ResultSet";
_rs = new SQL.ResultSetWrapper();
 //BA.debugLineNum = 86;BA.debugLine="rs=Main.sqDB.ExecQuery(\"select * from clcustomers";
_rs = main._sqdb.ExecQuery2("select * from clcustomers where id=?",Common.ArrayToList(new Object[]{_cur.GetString("CustomerID")}));
 //BA.debugLineNum = 88;BA.debugLine="If rs.NextRow Then";
if (true) break;

case 7:
//if
this.state = 67;
// With no customer row, prom creation is skipped but the session is still closed, and the caller
// still gets "Done".
if (_rs.NextRow()) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLineNum = 89;BA.debugLine="Result.Put(\"org_cd\",org_cd)";
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
 //BA.debugLineNum = 90;BA.debugLine="Result.Put(\"branch_cd\",branch_cd)";
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
 //BA.debugLineNum = 91;BA.debugLine="Result.Put(\"org_cd\",org_cd)";
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
 //BA.debugLineNum = 92;BA.debugLine="Result.Put(\"branch_cd\",branch_cd)";
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
 //BA.debugLineNum = 93;BA.debugLine="Result.Put(\"client_no\",rs.GetString(\"Code\"))";
_result.Put((Object)("client_no"),(Object)(_rs.GetString("Code")));
 //BA.debugLineNum = 94;BA.debugLine="Result.Put(\"loan_ref_no\",rs.GetString(\"Code\")&cu";
_result.Put((Object)("loan_ref_no"),(Object)(_rs.GetString("Code")+_cur.GetString("Ref_s1")));
 //BA.debugLineNum = 98;BA.debugLine="Select cur.GetString(\"NumberOfTrackingDays\")";
if (true) break;

case 10:
//select
this.state = 39;
// NumberOfTrackingDays is matched as text against "1" to "10", "0", "14", "21" and "32", in that
// order, so case index n is the nth string and not the day count. Index 10 is "0", which gives
// track_cd "12". Any other text, such as "11" or "1.0", matches nothing and leaves track_cd unset
// before reaching state 39.
switch (BA.switchObjectToInt(_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10),BA.NumberToString(0),BA.NumberToString(14),BA.NumberToString(21),BA.NumberToString(32))) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 16;
if (true) break;
}
case 3: {
this.state = 18;
if (true) break;
}
case 4: {
this.state = 20;
if (true) break;
}
case 5: {
this.state = 22;
if (true) break;
}
case 6: {
this.state = 24;
if (true) break;
}
case 7: {
this.state = 26;
if (true) break;
}
case 8: {
this.state = 28;
if (true) break;
}
case 9: {
this.state = 30;
if (true) break;
}
case 10: {
this.state = 32;
if (true) break;
}
case 11: {
this.state = 34;
if (true) break;
}
case 12: {
this.state = 36;
if (true) break;
}
case 13: {
this.state = 38;
if (true) break;
}
}
if (true) break;

case 12:
//C
this.state = 39;
 //BA.debugLineNum = 99;BA.debugLine="Result.Put(\"track_cd\",\"13\")";
_result.Put((Object)("track_cd"),(Object)("13"));
 if (true) break;

case 14:
//C
this.state = 39;
 //BA.debugLineNum = 100;BA.debugLine="Result.Put(\"track_cd\",\"01\")";
_result.Put((Object)("track_cd"),(Object)("01"));
 if (true) break;

case 16:
//C
this.state = 39;
 //BA.debugLineNum = 101;BA.debugLine="Result.Put(\"track_cd\",\"14\")";
_result.Put((Object)("track_cd"),(Object)("14"));
 if (true) break;

case 18:
//C
this.state = 39;
 //BA.debugLineNum = 102;BA.debugLine="Result.Put(\"track_cd\",\"02\")";
_result.Put((Object)("track_cd"),(Object)("02"));
 if (true) break;

case 20:
//C
this.state = 39;
 //BA.debugLineNum = 103;BA.debugLine="Result.Put(\"track_cd\",\"03\")";
_result.Put((Object)("track_cd"),(Object)("03"));
 if (true) break;

case 22:
//C
this.state = 39;
 //BA.debugLineNum = 104;BA.debugLine="Result.Put(\"track_cd\",\"04\")";
_result.Put((Object)("track_cd"),(Object)("04"));
 if (true) break;

case 24:
//C
this.state = 39;
 //BA.debugLineNum = 105;BA.debugLine="Result.Put(\"track_cd\",\"15\")";
_result.Put((Object)("track_cd"),(Object)("15"));
 if (true) break;

case 26:
//C
this.state = 39;
 //BA.debugLineNum = 106;BA.debugLine="Result.Put(\"track_cd\",\"05\")";
_result.Put((Object)("track_cd"),(Object)("05"));
 if (true) break;

case 28:
//C
this.state = 39;
 //BA.debugLineNum = 107;BA.debugLine="Result.Put(\"track_cd\",\"06\")";
_result.Put((Object)("track_cd"),(Object)("06"));
 if (true) break;

case 30:
//C
this.state = 39;
 //BA.debugLineNum = 108;BA.debugLine="Result.Put(\"track_cd\",\"07\")";
_result.Put((Object)("track_cd"),(Object)("07"));
 if (true) break;

case 32:
//C
this.state = 39;
 //BA.debugLineNum = 109;BA.debugLine="Result.Put(\"track_cd\",\"12\")";
_result.Put((Object)("track_cd"),(Object)("12"));
 if (true) break;

case 34:
//C
this.state = 39;
 //BA.debugLineNum = 110;BA.debugLine="Result.Put(\"track_cd\",\"16\")";
_result.Put((Object)("track_cd"),(Object)("16"));
 if (true) break;

case 36:
//C
this.state = 39;
 //BA.debugLineNum = 111;BA.debugLine="Result.Put(\"track_cd\",\"17\")";
_result.Put((Object)("track_cd"),(Object)("17"));
 if (true) break;

case 38:
//C
this.state = 39;
 //BA.debugLineNum = 112;BA.debugLine="Result.Put(\"track_cd\",\"18\")";
_result.Put((Object)("track_cd"),(Object)("18"));
 if (true) break;

case 39:
//C
this.state = 40;
// Each amount is (basic + basic * Split_s1 / 100) * 100, stored as an unrounded Double. For
// example, basic 250 and split 10 give (250 + 25) * 100 = 27500.0. An empty or non-numeric column
// makes Double.parseDouble throw, which ends the sub with an error.
;
 //BA.debugLineNum = 113;BA.debugLine="Result.Put(\"total_amt\",(cur.GetString(\"BasicPerCo";
_result.Put((Object)("total_amt"),(Object)((Double.parseDouble(_cur.GetString("BasicPerContract_s1"))+Double.parseDouble(_cur.GetString("BasicPerContract_s1"))*Double.parseDouble(_cur.GetString("Split_s1"))/(double)100)*100));
 //BA.debugLineNum = 114;BA.debugLine="Result.Put(\"inst_amt\",(cur.GetString(\"BasicPerIns";
_result.Put((Object)("inst_amt"),(Object)((Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))+Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))*Double.parseDouble(_cur.GetString("Split_s1"))/(double)100)*100));
 //BA.debugLineNum = 115;BA.debugLine="Result.Put(\"ClientFeeType\",\"A\")";
_result.Put((Object)("ClientFeeType"),(Object)("A"));
 //BA.debugLineNum = 116;BA.debugLine="Result.Put(\"ClientFeePercentage\",100)";
_result.Put((Object)("ClientFeePercentage"),(Object)(100));
 //BA.debugLineNum = 117;BA.debugLine="Result.Put(\"MaxInstVal\",(cur.GetString(\"BasicPerI";
_result.Put((Object)("MaxInstVal"),(Object)((Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))+Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))*Double.parseDouble(_cur.GetString("Split_s1"))/(double)100)*100));
 //BA.debugLineNum = 118;BA.debugLine="Result.Put(\"InstAdjFreq\",9)";
_result.Put((Object)("InstAdjFreq"),(Object)(9));
 //BA.debugLineNum = 120;BA.debugLine="Result.Put(\"FirstInstVal\",(cur.GetString(\"BasicPe";
_result.Put((Object)("FirstInstVal"),(Object)((Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))+Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))*Double.parseDouble(_cur.GetString("Split_s1"))/(double)100)*100));
 //BA.debugLineNum = 121;BA.debugLine="Result.Put(\"AllowMaxInst\",\"T\")";
_result.Put((Object)("AllowMaxInst"),(Object)("T"));
 //BA.debugLineNum = 125;BA.debugLine="Result.Put(\"status\",1)";
_result.Put((Object)("status"),(Object)(1));
 //BA.debugLineNum = 127;BA.debugLine="Select rs.GetString(\"aType\")";
if (true) break;

case 40:
//select
this.state = 47;
// The aType match is exact and case-sensitive: "Cheque" gives 1, while "Savings" and every other
// value give 0.
switch (BA.switchObjectToInt(_rs.GetString("aType"),"Savings","Cheque")) {
case 0: {
this.state = 42;
if (true) break;
}
case 1: {
this.state = 44;
if (true) break;
}
default: {
this.state = 46;
if (true) break;
}
}
if (true) break;

case 42:
//C
this.state = 47;
 //BA.debugLineNum = 128;BA.debugLine="Result.Put(\"account_type\",0)";
_result.Put((Object)("account_type"),(Object)(0));
 if (true) break;

case 44:
//C
this.state = 47;
 //BA.debugLineNum = 129;BA.debugLine="Result.Put(\"account_type\",1)";
_result.Put((Object)("account_type"),(Object)(1));
 if (true) break;

case 46:
//C
this.state = 47;
 //BA.debugLineNum = 130;BA.debugLine="Result.Put(\"account_type\",0)";
_result.Put((Object)("account_type"),(Object)(0));
 if (true) break;

case 47:
//C
this.state = 48;
;
 //BA.debugLineNum = 131;BA.debugLine="Result.Put(\"bank_acc_no\",rs.GetString(\"aNumber\"))";
_result.Put((Object)("bank_acc_no"),(Object)(_rs.GetString("aNumber")));
 //BA.debugLineNum = 132;BA.debugLine="Result.Put(\"bank_branch_cd\",rs.GetString(\"Branch";
_result.Put((Object)("bank_branch_cd"),(Object)(_rs.GetString("Branch")));
 //BA.debugLineNum = 134;BA.debugLine="Result.Put(\"pmt_stream\",\"ACOL\")";
_result.Put((Object)("pmt_stream"),(Object)("ACOL"));
 //BA.debugLineNum = 135;BA.debugLine="Result.Put(\"first_dt\",functions.FormatDateForALPS";
_result.Put((Object)("first_dt"),(Object)(functions._formatdateforalps(functions._onlydate(_cur.GetString("FirstInstalmentdate")))));
 //BA.debugLineNum = 139;BA.debugLine="Select cur.GetString(\"PaymentFrequency\")";
if (true) break;

case 48:
//select
this.state = 55;
// PaymentFrequency maps Monthly to 2, Fortnightly to 1 and Weekly to 0. Any other text leaves
// frequency unset.
switch (BA.switchObjectToInt(_cur.GetString("PaymentFrequency"),"Monthly","Fortnightly","Weekly")) {
case 0: {
this.state = 50;
if (true) break;
}
case 1: {
this.state = 52;
if (true) break;
}
case 2: {
this.state = 54;
if (true) break;
}
}
if (true) break;

case 50:
//C
this.state = 55;
 //BA.debugLineNum = 140;BA.debugLine="Result.Put(\"frequency\",2)";
_result.Put((Object)("frequency"),(Object)(2));
 if (true) break;

case 52:
//C
this.state = 55;
 //BA.debugLineNum = 141;BA.debugLine="Result.Put(\"frequency\",1)";
_result.Put((Object)("frequency"),(Object)(1));
 if (true) break;

case 54:
//C
this.state = 55;
 //BA.debugLineNum = 142;BA.debugLine="Result.Put(\"frequency\",0)";
_result.Put((Object)("frequency"),(Object)(0));
 if (true) break;

// Only the exact text "Before" gives date_adj 4. Every other value, empty included, gives 3.
case 55:
//select
this.state = 60;
 //BA.debugLineNum = 145;BA.debugLine="Select cur.GetString(\"WeekendAdjustment\")";
switch (BA.switchObjectToInt(_cur.GetString("WeekendAdjustment"),"Before")) {
case 0: {
this.state = 57;
if (true) break;
}
default: {
this.state = 59;
if (true) break;
}
}
if (true) break;

case 57:
//C
this.state = 60;
 //BA.debugLineNum = 146;BA.debugLine="Result.Put(\"date_adj\",4)";
_result.Put((Object)("date_adj"),(Object)(4));
 if (true) break;

case 59:
//C
this.state = 60;
 //BA.debugLineNum = 147;BA.debugLine="Result.Put(\"date_adj\",3)";
_result.Put((Object)("date_adj"),(Object)(3));
 if (true) break;

case 60:
//C
this.state = 61;
;
 //BA.debugLineNum = 149;BA.debugLine="wait for (CreatePromWithPresenceXML(Result)) comp";
Common.WaitFor("complete", ba, this, parent._createpromwithpresencexml(_result));
// The sub resumes in state 79 with the CreatePromWithPresenceXML reply in result[0].
this.state = 79;
return;
case 79:
//C
this.state = 61;
// _result now holds the CreatePromWithPresenceXML reply, and that reply map is what CloseASI
// receives.
_result = (Map) result[0];
;
 //BA.debugLineNum = 150;BA.debugLine="If Result.Get(\"reply_cd\")=\"207\" Then";
if (true) break;

case 61:
//if
this.state = 66;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 63;
}else {
this.state = 65;
}if (true) break;

case 63:
//C
this.state = 66;
 if (true) break;

case 65:
//C
this.state = 66;
 //BA.debugLineNum = 154;BA.debugLine="ReturnStr=Result.Get(\"reply_str\")";
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
 if (true) break;

case 66:
//C
this.state = 67;
;
 //BA.debugLineNum = 157;BA.debugLine="End If";
if (true) break;

case 67:
//C
this.state = 68;
;
 //BA.debugLineNum = 161;BA.debugLine="wait for (CloseASI(Result)) complete (Result As M";
Common.WaitFor("complete", ba, this, parent._closeasi(_result));
// The sub resumes in state 80 with the CloseASI reply in result[0].
this.state = 80;
return;
case 80:
//C
this.state = 68;
_result = (Map) result[0];
;
 //BA.debugLineNum = 162;BA.debugLine="If Result.Get(\"reply_cd\")=\"207\" Then";
if (true) break;

case 68:
//if
this.state = 73;
// The CloseASI reply only decides whether to log; the value returned to the caller was already
// fixed before logout.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 70;
}else {
this.state = 72;
}if (true) break;

case 70:
//C
this.state = 73;
 //BA.debugLineNum = 163;BA.debugLine="Log(\"User loggod out sucseesfully\")";
Common.LogImpl("3327811204","User loggod out sucseesfully",0);
 if (true) break;

case 72:
//C
this.state = 73;
;
 if (true) break;

case 73:
//C
this.state = 76;
;
 if (true) break;

// This state is reached only when OpenASI did not reply "207". The message is returned without
// calling CloseASI.
case 75:
//C
this.state = 76;
 //BA.debugLineNum = 165;BA.debugLine="Return (\"Could not Connect to Alps Server\")";
_returnval = "Could not Connect to Alps Server";
 if (true) break;

// Every path that passed the debit order check returns from here, with "Done", the prom reply_str
// or the connection message.
case 76:
//C
this.state = 77;
;
 //BA.debugLineNum = 167;BA.debugLine="Return (ReturnStr)";
Common.ReturnFromResumableSub(this, _returnval);
return;

case 77:
//C
this.state = -1;
;
 if (true) break;
                }
            }
        }
    }
/**
 * This runs the resumable sub synchronously up to its first Wait For, then returns a wrapper the
 * caller can wait on for the final value.
 */
public Common.ResumableSubWrapper _createauthenticatedpromisorynotefoodaccountdo2aedo(long _sourcerecid) throws Exception{
ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO2AEDO rsub = new ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO2AEDO(this,_sourcerecid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

// Opens an ALPS session, submits an AEDO promissory note for the given debit order and closes the session.
public static class ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO2AEDO extends BA.ResumableSub {
mdallpsfunctions parent;
private long _sourcerecid;
public ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO2AEDO(mdallpsfunctions parent,long _sourcerecid) {
this.parent = parent;
this._sourcerecid = _sourcerecid;
}
private Map _output = null;
private String _returnval = "";
private SQL.ResultSetWrapper _cur = null;
private Map _result = null;
private SQL.ResultSetWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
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
_cur = main._sqdb.ExecQuery("select * from clcustomerdebitorders where id="+BA.NumberToString(_sourcerecid));
if (true) break;

case 1:
//if
this.state = 77;
// When no debit order row matches the id, control goes straight to state 77 and then -1. The
// caller then receives null rather than "Done" or an error text.
if (_cur.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The sub suspends here and resumes at state 78, with result[0] holding the login reply map.
parent.__c.WaitFor("complete", ba, this, parent._openasi(_output));
this.state = 78;
return;
case 78:
this.state = 4;
_result = (Map) result[0];
if (true) break;

case 4:
//if
this.state = 76;
// Only reply code "207" counts as a successful login. Any other reply returns "Could not Connect
// to Alps Server" and skips the close step, since no session was opened.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 6;
}else {
this.state = 75;
}if (true) break;

case 6:
this.state = 7;
// Each successful login overwrites the instance guid, so overlapping calls on the same instance
// share one value.
parent._guid = BA.ObjectToString(_result.Get((Object)("guid")));
_rs = new SQL.ResultSetWrapper();
_rs = main._sqdb.ExecQuery("select * from clcustomers where id="+_cur.GetString("CustomerID"));
if (true) break;

case 7:
//if
this.state = 67;
// A missing customer row skips building the note but still closes the session. The return value
// then stays "Done".
if (_rs.NextRow()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
_result.Put((Object)("client_no"),(Object)(_rs.GetString("Code")));
_result.Put((Object)("loan_ref_no"),(Object)(_rs.GetString("Code")+_cur.GetString("Ref_s2")));
if (true) break;

case 10:
//select
this.state = 39;
// This matches the tracking-day text by position in the list. For example, "1" becomes "13", "10"
// becomes "07" and "0" becomes "12". A value not in the list leaves the state at 39, so no
// track_cd is sent.
switch (BA.switchObjectToInt(_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10),BA.NumberToString(0),BA.NumberToString(14),BA.NumberToString(21),BA.NumberToString(32))) {
case 0: {
this.state = 12;
break;
}
case 1: {
this.state = 14;
break;
}
case 2: {
this.state = 16;
break;
}
case 3: {
this.state = 18;
break;
}
case 4: {
this.state = 20;
break;
}
case 5: {
this.state = 22;
break;
}
case 6: {
this.state = 24;
break;
}
case 7: {
this.state = 26;
break;
}
case 8: {
this.state = 28;
break;
}
case 9: {
this.state = 30;
break;
}
case 10: {
this.state = 32;
break;
}
case 11: {
this.state = 34;
break;
}
case 12: {
this.state = 36;
break;
}
case 13: {
this.state = 38;
break;
}
}
if (true) break;

case 12:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("13"));
if (true) break;

case 14:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("01"));
if (true) break;

case 16:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("14"));
if (true) break;

case 18:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("02"));
if (true) break;

case 20:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("03"));
if (true) break;

case 22:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("04"));
if (true) break;

case 24:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("15"));
if (true) break;

case 26:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("05"));
if (true) break;

case 28:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("06"));
if (true) break;

case 30:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("07"));
if (true) break;

case 32:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("12"));
if (true) break;

case 34:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("16"));
if (true) break;

case 36:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("17"));
if (true) break;

case 38:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("18"));
if (true) break;

case 39:
this.state = 40;
// Amounts are sent as cents, so "150.25" becomes 15025.0. An empty or non-numeric column makes
// parseDouble throw, which ends the sub with that exception.
_result.Put((Object)("total_amt"),(Object)(Double.parseDouble(_cur.GetString("BasicPerContract_s2"))*100));
_result.Put((Object)("inst_amt"),(Object)(Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))*100));
_result.Put((Object)("ClientFeeType"),(Object)("A"));
_result.Put((Object)("ClientFeePercentage"),(Object)(100));
// This adds the Split percentage on top of the instalment, then converts to cents. For example, an
// instalment of 200 with Split 10 gives (200 + 20) * 100 = 22000. FirstInstVal uses the same
// formula.
_result.Put((Object)("MaxInstVal"),(Object)((Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))+Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))*Double.parseDouble(_cur.GetString("Split_s2"))/(double)100)*100));
_result.Put((Object)("InstAdjFreq"),(Object)(9));
_result.Put((Object)("FirstInstVal"),(Object)((Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))+Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))*Double.parseDouble(_cur.GetString("Split_s2"))/(double)100)*100));
_result.Put((Object)("AllowMaxInst"),(Object)("T"));
_result.Put((Object)("status"),(Object)(1));
if (true) break;

case 40:
//select
this.state = 47;
// Any account type other than "Cheque" is sent as 0, the same as "Savings".
switch (BA.switchObjectToInt(_rs.GetString("aType"),"Savings","Cheque")) {
case 0: {
this.state = 42;
break;
}
case 1: {
this.state = 44;
break;
}
default: {
this.state = 46;
break;
}
}
if (true) break;

case 42:
this.state = 47;
_result.Put((Object)("account_type"),(Object)(0));
if (true) break;

case 44:
this.state = 47;
_result.Put((Object)("account_type"),(Object)(1));
if (true) break;

case 46:
this.state = 47;
_result.Put((Object)("account_type"),(Object)(0));
if (true) break;

case 47:
this.state = 48;
_result.Put((Object)("bank_acc_no"),(Object)(_rs.GetString("aNumber")));
_result.Put((Object)("bank_branch_cd"),(Object)(_rs.GetString("Branch")));
_result.Put((Object)("pmt_stream"),(Object)("AEDO"));
_result.Put((Object)("first_dt"),(Object)(functions._formatdateforalps(functions._onlydate(_cur.GetString("FirstInstalmentdate")))));
if (true) break;

case 48:
//select
this.state = 55;
// A frequency other than these three leaves "frequency" out of the request.
switch (BA.switchObjectToInt(_cur.GetString("PaymentFrequency"),"Monthly","Fortnightly","Weekly")) {
case 0: {
this.state = 50;
break;
}
case 1: {
this.state = 52;
break;
}
case 2: {
this.state = 54;
break;
}
}
if (true) break;

case 50:
this.state = 55;
_result.Put((Object)("frequency"),(Object)(2));
if (true) break;

case 52:
this.state = 55;
_result.Put((Object)("frequency"),(Object)(1));
if (true) break;

case 54:
this.state = 55;
_result.Put((Object)("frequency"),(Object)(0));
if (true) break;

case 55:
//select
this.state = 60;
// Only the exact text "Before" gives 4. Every other value, including empty, gives 3.
switch (BA.switchObjectToInt(_cur.GetString("WeekendAdjustment"),"Before")) {
case 0: {
this.state = 57;
break;
}
default: {
this.state = 59;
break;
}
}
if (true) break;

case 57:
this.state = 60;
_result.Put((Object)("date_adj"),(Object)(4));
if (true) break;

case 59:
this.state = 60;
_result.Put((Object)("date_adj"),(Object)(3));
if (true) break;

case 60:
this.state = 61;
parent.__c.WaitFor("complete", ba, this, parent._createpromwithpresenceaedoxml(_result));
this.state = 79;
return;
case 79:
this.state = 61;
// The create reply replaces the request map, so the close step below receives the reply map.
_result = (Map) result[0];
if (true) break;

case 61:
//if
this.state = 66;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 63;
}else {
this.state = 65;
}if (true) break;

case 63:
this.state = 66;
 if (true) break;

case 65:
this.state = 66;
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 68;
parent.__c.WaitFor("complete", ba, this, parent._closeasi(_result));
this.state = 80;
return;
case 80:
this.state = 68;
_result = (Map) result[0];
if (true) break;

case 68:
//if
this.state = 73;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 70;
}else {
this.state = 72;
}if (true) break;

case 70:
this.state = 73;
parent.__c.LogImpl("3328007803","User loggod out sucseesfully",0);
 if (true) break;

case 72:
this.state = 73;
 if (true) break;

case 73:
this.state = 76;
 if (true) break;

case 75:
this.state = 76;
_returnval = "Could not Connect to Alps Server";
 if (true) break;

case 76:
this.state = 77;
// This is the only place a non-null value is returned to the caller.
parent.__c.ReturnFromResumableSub(this,_returnval);
return;

case 77:
this.state = -1;
 if (true) break;

}
}
}
}

public Common.ResumableSubWrapper _createauthenticatedpromisorynotefoodaccountdo2tt3(long _sourcerecid) throws Exception{
ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO2TT3 res = new ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO2TT3(this,_sourcerecid);
// This runs the sub synchronously up to its first Wait For. The returned wrapper lets the caller
// wait for completion.
res.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
}

 /**
  * Each state does one step of the sub and sets the next one. A Wait For saves the state and
  * returns, and the "complete" event resumes here with the reply in result[0]. State -1 ends the
  * sub.
  */
 public static class ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO2TT3 extends BA.ResumableSub {
  public ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO2TT3(mdallpsfunctions parent,long _sourcerecid) {
   this.parent = parent;
   this._sourcerecid = _sourcerecid;
  }
  mdallpsfunctions parent;
  long _sourcerecid;
  Map _output = null;
  String _returnval = "";
  SQL.ResultSetWrapper _cur = null;
  Map _result = null;
  SQL.ResultSetWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Dim output As Map";
_output = new Map();
 //BA.debugLine="output.Initialize";
_output.Initialize();
 //BA.debugLine="output.Put(\"uid\", uid)";
_output.Put((Object)("uid"),(Object)(parent._uid));
 //BA.debugLine="output.Put(\"pwd\", pwd)";
_output.Put((Object)("pwd"),(Object)(parent._pwd));
 //BA.debugLine="output.Put(\"machine\", machine)";
_output.Put((Object)("machine"),(Object)(parent._machine));
 //BA.debugLine="output.Put(\"user_if\", user_if)";
_output.Put((Object)("user_if"),(Object)(parent._user_if));
 //BA.debugLine="output.Put(\"integrator\", integrator)";
_output.Put((Object)("integrator"),(Object)(parent._integrator));
 //BA.debugLine="output.Put(\"product\", product)";
_output.Put((Object)("product"),(Object)(parent._product));
 //BA.debugLine="output.Put(\"version\", version)";
_output.Put((Object)("version"),(Object)(parent._version));
 //BA.debugLine="Dim returnval As String = \"Done\"";
_returnval = "Done";
 //BA.debugLine="Dim cur As ResultSet";
_cur = new SQL.ResultSetWrapper();
 //BA.debugLine="cur = mainSQDB.ExecQuery(\"select * from clcustom";
_cur = parent._main._sqdb.ExecQuery("select * from clcustomerdebitorders where id="+BA.NumberToString(_sourcerecid));
 //BA.debugLine="Do While cur.NextRow";
if (true) break;

case 1:
//do while
this.state = 77;
// This loop is entered once per row but only reaches the first row. That row's path always ends in
// state 76, which returns, so only the first clcustomerdebitorders row is used. With no row, flow
// goes 77 then -1 and the caller gets null.
while (_cur.NextRow()) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="Wait For (openasi(output)) complete (result As M";
Common.WaitFor("complete", ba, this, parent._openasi(_output));
this.state = 78;
return;
case 78:
//C
this.state = 4;
// The awaited sub must complete with a Map, or this cast throws ClassCastException.
_result = (Map) result[0];
;
 //BA.debugLine="If  result.Get(\"reply_cd\")  = \"207\" Then";
if (true) break;

case 4:
//if
this.state = 76;
// result must hold reply_cd, or equals is called on null. The match is against the string "207",
// so a numeric 207 does not count.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 6;
}else {
this.state = 75;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="guid =  result.Get(\"guid\")";
parent._guid = BA.ObjectToString(_result.Get((Object)("guid")));
 //BA.debugLine="Dim rs As ResultSet";
_rs = new SQL.ResultSetWrapper();
 //BA.debugLine="rs = mainSQDB.ExecQuery2(\"select * from clcustomers where id=?\", Array(cur.GetString(\"CustomerID\")))";
_rs = parent._main._sqdb.ExecQuery2("select * from clcustomers where id=?",Common.ArrayToList(new Object[]{_cur.GetString("CustomerID")}));
 //BA.debugLine="Do While rs.NextRow";
if (true) break;

case 7:
//do while
this.state = 67;
// Like the outer loop, only the first clcustomers row is used. With no row, flow skips to
// closeasi, and returnval stays "Done".
while (_rs.NextRow()) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="result.Put(\"org_cd\", org_cd)";
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
 //BA.debugLine="result.Put(\"branch_cd\", branch_cd)";
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
 //BA.debugLine="result.Put(\"org_cd\", org_cd)";
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
 //BA.debugLine="result.Put(\"branch_cd\", branch_cd)";
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
 //BA.debugLine="result.Put(\"client_no\", rs.GetString(\"Code\"))";
_result.Put((Object)("client_no"),(Object)(_rs.GetString("Code")));
 //BA.debugLine="result.Put(\"loan_ref_no\", rs.GetString(\"Code\")";
_result.Put((Object)("loan_ref_no"),(Object)(_rs.GetString("Code")+_cur.GetString("Ref_s2")));
 //BA.debugLine="Select cur.GetString(\"NumberOfTrackingDays\")";
if (true) break;

case 10:
//select
this.state = 39;
// The text of NumberOfTrackingDays is matched by string equality against "1".."10", "0", "14",
// "21", "32". Index 0..13 leads to states 12..38. Example: "7" gives index 6, state 24, track_cd
// "15". "07" or "7.0" match nothing, so track_cd is left unset.
switch (BA.switchObjectToInt(_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10),BA.NumberToString(0),BA.NumberToString(14),BA.NumberToString(21),BA.NumberToString(32))) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 16;
if (true) break;
}
case 3: {
this.state = 18;
if (true) break;
}
case 4: {
this.state = 20;
if (true) break;
}
case 5: {
this.state = 22;
if (true) break;
}
case 6: {
this.state = 24;
if (true) break;
}
case 7: {
this.state = 26;
if (true) break;
}
case 8: {
this.state = 28;
if (true) break;
}
case 9: {
this.state = 30;
if (true) break;
}
case 10: {
this.state = 32;
if (true) break;
}
case 11: {
this.state = 34;
if (true) break;
}
case 12: {
this.state = 36;
if (true) break;
}
case 13: {
this.state = 38;
if (true) break;
}
}
if (true) break;

case 12:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"13\")";
_result.Put((Object)("track_cd"),(Object)("13"));
 //BA.debugLine="Case 2";
if (true) break;

case 14:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"01\")";
_result.Put((Object)("track_cd"),(Object)("01"));
 //BA.debugLine="Case 3";
if (true) break;

case 16:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"14\")";
_result.Put((Object)("track_cd"),(Object)("14"));
 //BA.debugLine="Case 4";
if (true) break;

case 18:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"02\")";
_result.Put((Object)("track_cd"),(Object)("02"));
 //BA.debugLine="Case 5";
if (true) break;

case 20:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"03\")";
_result.Put((Object)("track_cd"),(Object)("03"));
 //BA.debugLine="Case 6";
if (true) break;

case 22:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"04\")";
_result.Put((Object)("track_cd"),(Object)("04"));
 //BA.debugLine="Case 7";
if (true) break;

case 24:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"15\")";
_result.Put((Object)("track_cd"),(Object)("15"));
 //BA.debugLine="Case 8";
if (true) break;

case 26:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"05\")";
_result.Put((Object)("track_cd"),(Object)("05"));
 //BA.debugLine="Case 9";
if (true) break;

case 28:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"06\")";
_result.Put((Object)("track_cd"),(Object)("06"));
 //BA.debugLine="Case 10";
if (true) break;

case 30:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"07\")";
_result.Put((Object)("track_cd"),(Object)("07"));
 //BA.debugLine="Case 0";
if (true) break;

case 32:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"12\")";
_result.Put((Object)("track_cd"),(Object)("12"));
 //BA.debugLine="Case 14";
if (true) break;

case 34:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"16\")";
_result.Put((Object)("track_cd"),(Object)("16"));
 //BA.debugLine="Case 21";
if (true) break;

case 36:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"17\")";
_result.Put((Object)("track_cd"),(Object)("17"));
 //BA.debugLine="Case 32";
if (true) break;

case 38:
//C
this.state = 39;
 //BA.debugLine="result.Put(\"track_cd\", \"18\")";
_result.Put((Object)("track_cd"),(Object)("18"));
 //BA.debugLine="End Select";
if (true) break;

case 39:
//C
this.state = 40;
;
 //BA.debugLine="result.Put(\"total_amt\", (cur.GetString(\"BasicP";
_result.Put((Object)("total_amt"),(Object)((double)(((Double.parseDouble(_cur.GetString("BasicPerContract_s2"))+(Double.parseDouble(_cur.GetString("BasicPerContract_s2"))*Double.parseDouble(_cur.GetString("Split_s2"))/100))*100))));
 //BA.debugLine="result.Put(\"inst_amt\", (cur.GetString(\"BasicPe";
_result.Put((Object)("inst_amt"),(Object)((double)(((Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))+(Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))*Double.parseDouble(_cur.GetString("Split_s2"))/100))*100))));
 //BA.debugLine="result.Put(\"ClientFeeType\", \"A\")";
_result.Put((Object)("ClientFeeType"),(Object)("A"));
 //BA.debugLine="result.Put(\"ClientFeePercentage\", 100)";
_result.Put((Object)("ClientFeePercentage"),(Object)(100));
 //BA.debugLine="result.Put(\"MaxInstVal\", (cur.getstring(\"Basic";
_result.Put((Object)("MaxInstVal"),(Object)((double)(((Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))+(Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))*Double.parseDouble(_cur.GetString("Split_s2"))/100))*100))));
 //BA.debugLine="result.Put(\"InstAdjFreq\", 9)";
_result.Put((Object)("InstAdjFreq"),(Object)(9));
 //BA.debugLine="result.Put(\"FirstInstVal\", (cur.GetString(\"Basi";
_result.Put((Object)("FirstInstVal"),(Object)((double)(((Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))+(Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))*Double.parseDouble(_cur.GetString("Split_s2"))/100))*100))));
 //BA.debugLine="result.Put(\"AllowMaxInst\", \"T\")";
_result.Put((Object)("AllowMaxInst"),(Object)("T"));
 //BA.debugLine="result.Put(\"status\",1)";
_result.Put((Object)("status"),(Object)(1));
 //BA.debugLine="Select rs.GetString(\"aType\")";
if (true) break;

case 40:
//select
this.state = 47;
// aType match is exact and case-sensitive. "Savings" and any unknown value give 0, and only
// "Cheque" gives 1.
switch (BA.switchObjectToInt(_rs.GetString("aType"),"Savings","Cheque")) {
case 0: {
this.state = 42;
if (true) break;
}
case 1: {
this.state = 44;
if (true) break;
}
default: {
this.state = 46;
if (true) break;
}
}
if (true) break;

case 42:
//C
this.state = 47;
 //BA.debugLine="result.Put(\"account_type\", 0)";
_result.Put((Object)("account_type"),(Object)(0));
 //BA.debugLine="Case \"Cheque\"";
if (true) break;

case 44:
//C
this.state = 47;
 //BA.debugLine="result.Put(\"account_type\", 1)";
_result.Put((Object)("account_type"),(Object)(1));
 //BA.debugLine="Case Else";
if (true) break;

case 46:
//C
this.state = 47;
 //BA.debugLine="result.Put(\"account_type\", 0)";
_result.Put((Object)("account_type"),(Object)(0));
 //BA.debugLine="End Select";
if (true) break;

case 47:
//C
this.state = 48;
;
 //BA.debugLine="result.Put(\"bank_acc_no\", rs.GetString(\"aNumber";
_result.Put((Object)("bank_acc_no"),(Object)(_rs.GetString("aNumber")));
 //BA.debugLine="result.Put(\"bank_branch_cd\", rs.GetString(\"Bran";
_result.Put((Object)("bank_branch_cd"),(Object)(_rs.GetString("Branch")));
 //BA.debugLine="result.Put(\"pmt_stream\", \"ACOL\")";
_result.Put((Object)("pmt_stream"),(Object)("ACOL"));
 //BA.debugLine="result.Put(\"first_dt\", formatdateforalps(onlydat";
_result.Put((Object)("first_dt"),(Object)(parent._functions._formatdateforalps(parent._functions._onlydate(_cur.GetString("FirstInstalmentdate")))));
 //BA.debugLine="Select cur.GetString(\"PaymentFrequency\")";
if (true) break;

case 48:
//select
this.state = 55;
// Monthly maps to 2, Fortnightly to 1 and Weekly to 0. Any other text leaves frequency unset.
switch (BA.switchObjectToInt(_cur.GetString("PaymentFrequency"),"Monthly","Fortnightly","Weekly")) {
case 0: {
this.state = 50;
if (true) break;
}
case 1: {
this.state = 52;
if (true) break;
}
case 2: {
this.state = 54;
if (true) break;
}
}
if (true) break;

case 50:
//C
this.state = 55;
 //BA.debugLine="result.Put(\"frequency\", 2)";
_result.Put((Object)("frequency"),(Object)(2));
 //BA.debugLine="Case \"Fortnightly\"";
if (true) break;

case 52:
//C
this.state = 55;
 //BA.debugLine="result.Put(\"frequency\", 1)";
_result.Put((Object)("frequency"),(Object)(1));
 //BA.debugLine="Case \"Weekly\"";
if (true) break;

case 54:
//C
this.state = 55;
 //BA.debugLine="result.Put(\"frequency\", 0)";
_result.Put((Object)("frequency"),(Object)(0));
 //BA.debugLine="End Select";
if (true) break;

case 55:
//C
this.state = 60;
;
 //BA.debugLine="Select cur.GetString(\"WeekendAdjustment\")";
if (true) break;

case 60:
//select
this.state = 61;
// Only the exact text "Before" gives 4, and everything else, including null, gives 3.
switch (BA.switchObjectToInt(_cur.GetString("WeekendAdjustment"),"Before")) {
case 0: {
this.state = 57;
if (true) break;
}
default: {
this.state = 59;
if (true) break;
}
}
if (true) break;

case 57:
//C
this.state = 61;
 //BA.debugLine="result.Put(\"date_adj\", 4)";
_result.Put((Object)("date_adj"),(Object)(4));
 //BA.debugLine="Case Else";
if (true) break;

case 59:
//C
this.state = 61;
 //BA.debugLine="result.Put(\"date_adj\", 3)";
_result.Put((Object)("date_adj"),(Object)(3));
 //BA.debugLine="End Select";
if (true) break;

case 61:
//C
this.state = 62;
 //BA.debugLine="Wait For (createpromwithPresenceXml(result)) Com";
Common.WaitFor("complete", ba, this, parent._createpromwithpresencexml(_result));
this.state = 79;
return;
case 79:
//C
this.state = 62;
_result = (Map) result[0];
;
 //BA.debugLine="If  result.Get(\"reply_cd\")  = \"207\" Then";
if (true) break;

case 62:
//if
this.state = 66;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 64;
}else {
this.state = 65;
}if (true) break;

case 64:
//C
this.state = 66;
 //BA.debugLine="Exit";
if (true) break;

case 65:
//C
this.state = 66;
 //BA.debugLine="returnval = result.Get(\"reply_str\")";
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
 //BA.debugLine="Exit";
if (true) break;

case 66:
//C
this.state = 67;
;
 if (true) break;

case 67:
//C
this.state = 68;
 //BA.debugLine="Wait For (closeasi(result)) Complete (result As M";
Common.WaitFor("complete", ba, this, parent._closeasi(_result));
this.state = 80;
return;
case 80:
//C
this.state = 68;
_result = (Map) result[0];
;
 //BA.debugLine="If  result.Get(\"reply_cd\")  = \"207\" Then";
if (true) break;

case 68:
//if
this.state = 73;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 70;
}else {
this.state = 72;
}if (true) break;

case 70:
//C
this.state = 73;
 //BA.debugLine="Log(\"User loggod out sucseesfully\")";
Common.LogImpl("3327876729","User loggod out sucseesfully",0);
 if (true) break;

case 72:
//C
this.state = 73;
;
 if (true) break;

case 73:
//C
this.state = 76;
;
 if (true) break;

case 75:
//C
this.state = 76;
 //BA.debugLine="returnval = \"Could not Connect to Alps Server\"";
_returnval = "Could not Connect to Alps Server";
 if (true) break;

case 76:
//C
this.state = 77;
 //BA.debugLine="Return returnval";
Common.ReturnFromResumableSub(this, _returnval);
return;

case 77:
//C
this.state = -1;
 //BA.debugLine="End Sub";
if (true) break;

    }
}
}
}
/**
 * resume(ba, null) runs the sub on the caller's thread up to its first Wait For. The returned
 * wrapper lets the caller Wait For its completion.
 */
public Common.ResumableSubWrapper _createpromisorynotedo1naedo(long _sourcerecid,String _debicode) throws Exception{
ResumableSub_CreatePromisoryNoteDO1NAEDO rsub = new ResumableSub_CreatePromisoryNoteDO1NAEDO(this,_sourcerecid,_debicode);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resumable routines that build and send promissory note requests from
 * customer debit order records.
 */
/**
 * Resumable state machine for the first debit order with the given id, using the _s1 reference and
 * amount columns. Each resume call runs cases until a WaitFor, which stores the next state and
 * returns; the awaited value arrives in result[0] on the next call.
 */
public static class ResumableSub_CreatePromisoryNoteDO1NAEDO extends BA.ResumableSub {
	public ResumableSub_CreatePromisoryNoteDO1NAEDO(mdallpsfunctions parent,long sourceRecId,String paymentStream) {
		this.parent = parent;
		this._sourcerecid = sourceRecId;
		this._paymentstream = paymentStream;
	}
	mdallpsfunctions parent;
	long _sourcerecid;
	String _paymentstream;
	Map _output = null;
	String _returnval = "";
	SQL.ResultSetWrapper _cur = null;
	Map _result = null;
	SQL.ResultSetWrapper _rs = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_output = new Map();
_output.Initialize();
// The login request is built from the instance fields, so they must be set before the sub starts.
_output.Put((Object)("uid"),(Object)(parent._uid));
_output.Put((Object)("pwd"),(Object)(parent._pwd));
_output.Put((Object)("machine"),(Object)(parent._machine));
_output.Put((Object)("user_if"),(Object)(parent._user_if));
_output.Put((Object)("integrator"),(Object)(parent._integrator));
_output.Put((Object)("product"),(Object)(parent._product));
_output.Put((Object)("version"),(Object)(parent._version));
_returnval = "";
// "Done" stays the return value when the debit order exists but its customer row does not, because
// the create step is skipped and only the session is closed.
_returnval = "Done";
_cur = new SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery("select * from clcustomerdebitorders where id="+BA.NumberToString(_sourcerecid));
if (true) break;

case 1:
//do while
this.state = 77;
// Only the first matching row is used: every path after it ends in state 76, which returns without
// reading another row.
if (_cur.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("complete", ba, this, parent._openasi(_output));
this.state = 78;
return;
case 78:
this.state = 4;
// The login reply map is kept and later extended into the create request, so every key it already
// holds is sent along with the note fields.
_result = (Map) result[0];
if (true) break;

case 4:
//if
this.state = 76;
// The string "207" is the only success code; any other reply_cd skips all work and the logout. The
// reply must contain reply_cd, since equals is called on its value.
if (_result.Get((Object)("reply_cd")).equals((Object)("207"))) { 
this.state = 6;
}
else {
this.state = 75;
}if (true) break;

case 6:
this.state = 7;
_rs = new SQL.ResultSetWrapper();
_rs = parent._main._sqdb.ExecQuery("select * from clcustomers where id="+_cur.GetString("CustomerID"));
if (true) break;

case 7:
//do while
this.state = 67;
// With no customer row the flow jumps straight to logout, leaving the return value "Done".
if (_rs.NextRow()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
_result.Put((Object)("client_no"),(Object)(_rs.GetString("Code")));
// The customer code and the debit order reference are joined with no separator, e.g. "C001" and
// "A7" give "C001A7".
_result.Put((Object)("loan_ref_no"),(Object)(_rs.GetString("Code")+_cur.GetString("Ref_s1")));
if (true) break;

case 10:
//select: number of tracking days to tracking code
this.state = 39;
// Days are matched as text against "1" to "10", "0", "14", "21" and "32", and the case index picks
// the state below. For example "7" is index 6, state 24, code "15"; "0" is index 10, code "12".
// Any other text, including "07" or "7.0", matches nothing and no track_cd is set.
switch (BA.switchObjectToInt(_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10),BA.NumberToString(0),BA.NumberToString(14),BA.NumberToString(21),BA.NumberToString(32))) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 16;
if (true) break;
}
case 3: {
this.state = 18;
if (true) break;
}
case 4: {
this.state = 20;
if (true) break;
}
case 5: {
this.state = 22;
if (true) break;
}
case 6: {
this.state = 24;
if (true) break;
}
case 7: {
this.state = 26;
if (true) break;
}
case 8: {
this.state = 28;
if (true) break;
}
case 9: {
this.state = 30;
if (true) break;
}
case 10: {
this.state = 32;
if (true) break;
}
case 11: {
this.state = 34;
if (true) break;
}
case 12: {
this.state = 36;
if (true) break;
}
case 13: {
this.state = 38;
if (true) break;
}
}
if (true) break;

case 12:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("13"));
 if (true) break;

case 14:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("01"));
 if (true) break;

case 16:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("14"));
 if (true) break;

case 18:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("02"));
 if (true) break;

case 20:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("03"));
 if (true) break;

case 22:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("04"));
 if (true) break;

case 24:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("15"));
 if (true) break;

case 26:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("05"));
 if (true) break;

case 28:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("06"));
 if (true) break;

case 30:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("07"));
 if (true) break;

case 32:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("12"));
 if (true) break;

case 34:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("16"));
 if (true) break;

case 36:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("17"));
 if (true) break;

case 38:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("18"));
 if (true) break;

case 39:
this.state = 40;
_result.Put((Object)("ClientFeeType"),(Object)("A"));
_result.Put((Object)("ClientFeePercentage"),(Object)(100));
// amounts are sent in cents
_result.Put((Object)("total_amt"),(Object)(Double.parseDouble(_cur.GetString("BasicPerContract_s1"))*100.0));
// For example "150.50" becomes 15050.0, and the value stays a Double. Empty, null or non-numeric
// text makes parseDouble throw, which ends the sub before logout.
_result.Put((Object)("inst_amt"),(Object)(Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))*100.0));
_result.Put((Object)("status"),(Object)(1));
if (true) break;

case 40:
//select
this.state = 47;
// The match is exact and case sensitive. Only "Cheque" gives 1; every other type, including
// "savings" or an empty value, gives 0.
switch (BA.switchObjectToInt(_rs.GetString("aType"),"Savings","Cheque")) {
case 0: {
this.state = 42;
if (true) break;
}
case 1: {
this.state = 44;
if (true) break;
}
default: {
this.state = 46;
if (true) break;
}
}
if (true) break;

case 42:
this.state = 47;
_result.Put((Object)("account_type"),(Object)(0));
 if (true) break;

case 44:
this.state = 47;
_result.Put((Object)("account_type"),(Object)(1));
 if (true) break;

case 46:
this.state = 47;
_result.Put((Object)("account_type"),(Object)(0));
 if (true) break;

case 47:
this.state = 48;
_result.Put((Object)("bank_acc_no"),(Object)(_rs.GetString("aNumber")));
_result.Put((Object)("bank_branch_cd"),(Object)(_rs.GetString("Branch")));
_result.Put((Object)("pmt_stream"),(Object)(_paymentstream));
_result.Put((Object)("first_dt"),(Object)(parent._functions._formatdateforalps(parent._functions._onlydate(_cur.GetString("FirstInstalmentdate")))));
if (true) break;

case 48:
//select
this.state = 55;
// Monthly gives 2, Fortnightly 1 and Weekly 0. Any other value leaves frequency out of the
// request.
switch (BA.switchObjectToInt(_cur.GetString("PaymentFrequency"),"Monthly","Fortnightly","Weekly")) {
case 0: {
this.state = 50;
if (true) break;
}
case 1: {
this.state = 52;
if (true) break;
}
case 2: {
this.state = 54;
if (true) break;
}
}
if (true) break;

case 50:
this.state = 55;
_result.Put((Object)("frequency"),(Object)(2));
 if (true) break;

case 52:
this.state = 55;
_result.Put((Object)("frequency"),(Object)(1));
 if (true) break;

case 54:
this.state = 55;
_result.Put((Object)("frequency"),(Object)(0));
 if (true) break;

case 55:
//select
this.state = 60;
// Only the exact text "Before" gives 4; anything else, including empty, gives 3.
switch (BA.switchObjectToInt(_cur.GetString("WeekendAdjustment"),"Before")) {
case 0: {
this.state = 57;
if (true) break;
}
default: {
this.state = 59;
if (true) break;
}
}
if (true) break;

case 57:
this.state = 60;
_result.Put((Object)("date_adj"),(Object)(4));
 if (true) break;

case 59:
this.state = 60;
_result.Put((Object)("date_adj"),(Object)(3));
 if (true) break;

case 60:
this.state = 61;
Common.WaitFor("complete", ba, this, parent._createpromissory(_result));
this.state = 79;
return;
case 79:
this.state = 61;
// The create reply replaces the request map and is then passed on as the logout request.
_result = (Map) result[0];
if (true) break;

case 61:
//if
this.state = 66;
if (_result.Get((Object)("reply_cd")).equals((Object)("207"))) { 
this.state = 63;
}
else {
this.state = 65;
}if (true) break;

case 63:
this.state = 66;
 if (true) break;

case 65:
this.state = 66;
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 68;
// Logout runs after a create attempt or a missing customer, but never when login failed.
Common.WaitFor("complete", ba, this, parent._closeasi(_result));
this.state = 80;
return;
case 80:
this.state = 68;
_result = (Map) result[0];
if (true) break;

case 68:
//if
this.state = 73;
// The logout reply only affects logging and never changes the returned string.
if (_result.Get((Object)("reply_cd")).equals((Object)("207"))) { 
this.state = 70;
}
else {
this.state = 72;
}if (true) break;

case 70:
this.state = 73;
Common.LogImpl("3327680115", "User loggod out sucseesfully", 0);
 if (true) break;

case 72:
this.state = 73;
 if (true) break;

case 73:
this.state = 76;
 if (true) break;

case 75:
this.state = 76;
_returnval = "Could not Connect to Alps Server";
 if (true) break;

case 76:
this.state = 77;
// Every row path returns here, so the loop in state 1 never advances past the first row.
Common.ReturnFromResumableSub(this,_returnval);
return;

// When no debit order row matches, state 1 leads here and then to state -1, so the sub ends with
// null rather than "Done" or an error text.
case 77:
this.state = -1;
 if (true) break;

            }
        }
    }
}

    /**
     * Starts the _s2 variant. resume runs synchronously up to the first WaitFor, and the wrapper
     * lets the caller wait for the final string.
     */
    public Common.ResumableSubWrapper _createpromisorynotedo2naedo(long sourceRecId, String paymentStream) throws Exception {
		ResumableSub_CreatePromisoryNoteDO2NAEDO rsub = new ResumableSub_CreatePromisoryNoteDO2NAEDO(this,sourceRecId,paymentStream);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

/**
 * Same flow as the DO1 sub, but it reads Ref_s2, BasicPerContract_s2 and BasicPerInstalment_s2.
 */
public static class ResumableSub_CreatePromisoryNoteDO2NAEDO extends BA.ResumableSub {
	public ResumableSub_CreatePromisoryNoteDO2NAEDO(mdallpsfunctions parent,long sourceRecId,String paymentStream) {
		this.parent = parent;
		this._sourcerecid = sourceRecId;
		this._paymentstream = paymentStream;
	}
	mdallpsfunctions parent;
	long _sourcerecid;
	String _paymentstream;
	Map _output = null;
	String _returnval = "";
	SQL.ResultSetWrapper _cur = null;
	Map _result = null;
	SQL.ResultSetWrapper _rs = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
Common.ReturnFromResumableSub(this, null);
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
_returnval = "";
_returnval = "Done";
_cur = new SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery("select * from clcustomerdebitorders where id="+BA.NumberToString(_sourcerecid));
if (true) break;

case 1:
//do while
this.state = 77;
if (_cur.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("complete", ba, this, parent._openasi(_output));
this.state = 78;
return;
case 78:
this.state = 4;
_result = (Map) result[0];
if (true) break;

case 4:
//if
this.state = 76;
if (_result.Get((Object)("reply_cd")).equals((Object)("207"))) { 
this.state = 6;
}
else {
this.state = 75;
}if (true) break;

case 6:
this.state = 7;
_rs = new SQL.ResultSetWrapper();
_rs = parent._main._sqdb.ExecQuery("select * from clcustomers where id="+_cur.GetString("CustomerID"));
if (true) break;

case 7:
//do while
this.state = 67;
if (_rs.NextRow()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
_result.Put((Object)("client_no"),(Object)(_rs.GetString("Code")));
_result.Put((Object)("loan_ref_no"),(Object)(_rs.GetString("Code")+_cur.GetString("Ref_s2")));
if (true) break;

case 10:
//select: number of tracking days to tracking code
this.state = 39;
switch (BA.switchObjectToInt(_cur.GetString("NumberOfTrackingDays"),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10),BA.NumberToString(0),BA.NumberToString(14),BA.NumberToString(21),BA.NumberToString(32))) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 16;
if (true) break;
}
case 3: {
this.state = 18;
if (true) break;
}
case 4: {
this.state = 20;
if (true) break;
}
case 5: {
this.state = 22;
if (true) break;
}
case 6: {
this.state = 24;
if (true) break;
}
case 7: {
this.state = 26;
if (true) break;
}
case 8: {
this.state = 28;
if (true) break;
}
case 9: {
this.state = 30;
if (true) break;
}
case 10: {
this.state = 32;
if (true) break;
}
case 11: {
this.state = 34;
if (true) break;
}
case 12: {
this.state = 36;
if (true) break;
}
case 13: {
this.state = 38;
if (true) break;
}
}
if (true) break;

case 12:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("13"));
 if (true) break;

case 14:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("01"));
 if (true) break;

case 16:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("14"));
 if (true) break;

case 18:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("02"));
 if (true) break;

case 20:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("03"));
 if (true) break;

case 22:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("04"));
 if (true) break;

case 24:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("15"));
 if (true) break;

case 26:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("05"));
 if (true) break;

case 28:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("06"));
 if (true) break;

case 30:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("07"));
 if (true) break;

case 32:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("12"));
 if (true) break;

case 34:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("16"));
 if (true) break;

case 36:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("17"));
 if (true) break;

case 38:
this.state = 39;
_result.Put((Object)("track_cd"),(Object)("18"));
 if (true) break;

case 39:
this.state = 40;
_result.Put((Object)("ClientFeeType"),(Object)("A"));
_result.Put((Object)("ClientFeePercentage"),(Object)(100));
// amounts are sent in cents
_result.Put((Object)("total_amt"),(Object)(Double.parseDouble(_cur.GetString("BasicPerContract_s2"))*100.0));
_result.Put((Object)("inst_amt"),(Object)(Double.parseDouble(_cur.GetString("BasicPerInstalment_s2"))*100.0));
_result.Put((Object)("status"),(Object)(1));
if (true) break;

case 40:
//select
this.state = 47;
switch (BA.switchObjectToInt(_rs.GetString("aType"),"Savings","Cheque")) {
case 0: {
this.state = 42;
if (true) break;
}
case 1: {
this.state = 44;
if (true) break;
}
default: {
this.state = 46;
if (true) break;
}
}
if (true) break;

case 42:
this.state = 47;
_result.Put((Object)("account_type"),(Object)(0));
 if (true) break;

case 44:
this.state = 47;
_result.Put((Object)("account_type"),(Object)(1));
 if (true) break;

case 46:
this.state = 47;
_result.Put((Object)("account_type"),(Object)(0));
 if (true) break;

case 47:
this.state = 48;
_result.Put((Object)("bank_acc_no"),(Object)(_rs.GetString("aNumber")));
_result.Put((Object)("bank_branch_cd"),(Object)(_rs.GetString("Branch")));
_result.Put((Object)("pmt_stream"),(Object)(_paymentstream));
_result.Put((Object)("first_dt"),(Object)(parent._functions._formatdateforalps(parent._functions._onlydate(_cur.GetString("FirstInstalmentdate")))));
if (true) break;

case 48:
//select
this.state = 55;
switch (BA.switchObjectToInt(_cur.GetString("PaymentFrequency"),"Monthly","Fortnightly","Weekly")) {
case 0: {
this.state = 50;
if (true) break;
}
case 1: {
this.state = 52;
if (true) break;
}
case 2: {
this.state = 54;
if (true) break;
}
}
if (true) break;

case 50:
this.state = 55;
_result.Put((Object)("frequency"),(Object)(2));
 if (true) break;

case 52:
this.state = 55;
_result.Put((Object)("frequency"),(Object)(1));
 if (true) break;

case 54:
this.state = 55;
_result.Put((Object)("frequency"),(Object)(0));
 if (true) break;

case 55:
//select
this.state = 60;
switch (BA.switchObjectToInt(_cur.GetString("WeekendAdjustment"),"Before")) {
case 0: {
this.state = 57;
if (true) break;
}
default: {
this.state = 59;
if (true) break;
}
}
if (true) break;

case 57:
this.state = 60;
_result.Put((Object)("date_adj"),(Object)(4));
 if (true) break;

case 59:
this.state = 60;
_result.Put((Object)("date_adj"),(Object)(3));
 if (true) break;

case 60:
this.state = 61;
Common.WaitFor("complete", ba, this, parent._createpromissory(_result));
this.state = 79;
return;
case 79:
this.state = 61;
_result = (Map) result[0];
if (true) break;

case 61:
//if
this.state = 66;
if (_result.Get((Object)("reply_cd")).equals((Object)("207"))) { 
this.state = 63;
}
else {
this.state = 65;
}if (true) break;

case 63:
this.state = 66;
 if (true) break;

case 65:
this.state = 66;
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 68;
Common.WaitFor("complete", ba, this, parent._closeasi(_result));
this.state = 80;
return;
case 80:
this.state = 68;
_result = (Map) result[0];
if (true) break;

case 68:
//if
this.state = 73;
if (_result.Get((Object)("reply_cd")).equals((Object)("207"))) { 
this.state = 70;
}
else {
this.state = 72;
}if (true) break;

case 70:
this.state = 73;
Common.LogImpl("3327745647", "User loggod out sucseesfully", 0);
 if (true) break;

case 72:
this.state = 73;
 if (true) break;

case 73:
this.state = 76;
 if (true) break;

case 75:
this.state = 76;
_returnval = "Could not Connect to Alps Server";
 if (true) break;

case 76:
this.state = 77;
Common.ReturnFromResumableSub(this,_returnval);
return;

case 77:
this.state = -1;
 if (true) break;

            }
        }
    }
}

/**
 * Runs the sub synchronously up to its first wait. The callers here wait on "complete" and read a
 * Map with reply_cd from result[0].
 */
public Common.ResumableSubWrapper _createpromissory(Map map) throws Exception{
ResumableSub_CreatePromissory rsub = new ResumableSub_CreatePromissory(this,map);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

	/**
	 * Escapes the five XML special characters in the value's text so it can sit inside element
	 * content. For example, "a<b & c" becomes "a&lt;b &amp; c". Every other character is copied
	 * unchanged.
	 */
/**
 * Escapes the five XML special characters in one pass, so an ampersand that is already escaped is
 * never escaped twice. Example: a<b&'c' becomes a&lt;b&amp;&apos;c&apos;.
 */
private static String xmlText(Object value) {
		String s = Common.SmartStringFormatter("", value);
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
	 * Builds a CreatePromissory request from every entry of the given map, sends it through the
	 * parent's call function and resolves with the reply map. Each case is one step, and the
	 * "complete" event resumes it at case 13.
	 */
	public static class ResumableSub_CreatePromissory extends BA.ResumableSub {
		public ResumableSub_CreatePromissory(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _newxml = "";
		int _x = 0;
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;
		int step2;
		int limit2;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						_newxml = "<methods>\n<CreatePromissory>";
						// Break only leaves the switch. The enclosing loop then dispatches on the
						// state just set, so steps run back to back until a return.
						if (true) break;
						
					case 1:
						//for
						this.state = 4;
						step2 = 1;
						// For an empty map this is -1, so the loop body never runs and the request
						// holds only the wrapper elements. Three entries give indices 0 to 2.
						limit2 = (int) (_output.getSize()-1);
						_x = (int) (0) ;
						this.state = 11;
						if (true) break;
						
					case 3:
						// one element per map entry: <key>value</key>
						this.state = 12;
						// Only the value is escaped. The key's text becomes the tag name as it is,
						// so keys must already be valid XML element names.
						_newxml = _newxml+"<"+Common.SmartStringFormatter("",_output.GetKeyAt(_x))+">"+xmlText(_output.GetValueAt(_x))+"</"+Common.SmartStringFormatter("",_output.GetKeyAt(_x))+">"+"\n";
						 if (true) break;
						
					case 4:
						this.state = 5;
						_newxml = _newxml+"</CreatePromissory>\n</methods>";
						// Execution suspends here. Resume continues at state 13 with the call's
						// string in result[0].
						Common.WaitFor("complete", ba, this, parent._callfunction(_newxml,"CreatePromissory"));
						this.state = 13;
						return;
					case 13:
						this.state = 5;
						_result = (String) result[0];
						;
						if (true) break;
						
					case 5:
						//if
						this.state = 10;
						// An empty reply string is the only failure checked. Any non-empty text
						// goes straight to the parser.
						if (_result.equals("") == false) { 
							this.state = 7;
						}
						else {
							this.state = 9;
						}
						if (true) break;
						
					case 7:
						this.state = 10;
						_x2m = new b4ja.example.xml2map();
						_x2m._initialize(ba);
						_responses = new Map();
						_responses = _x2m._parse(_result);
						_openasir = new Map();
						// The reply must nest the fields as responses, then CreatePromissory. That
						// inner map is what the caller receives.
						_openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
						_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("CreatePromissory")));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;
						
					case 9:
						this.state = 10;
						// The map that was passed in is reinitialised here, so its request fields
						// are gone. It is returned holding only reply_cd "333" and reply_str.
						_output.Initialize();
						_output.Put((Object)("reply_cd"),(Object)("333"));
						_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;

					case 10:
						this.state = -1;
						;
						if (true) break;
					case 11:
						//for
						this.state = 4;
						// The step is fixed at 1, so this visits indices 0 to limit2 in order.
						// When the test fails the state stays 4, which closes the XML and sends
						// it.
						if (step2 > 0 && _x <= limit2 || step2 < 0 && _x >= limit2) this.state = 3;
						if (true) break;
					case 12:
						this.state = 11;
						_x = ((int)(0 + _x + step2)); 
						;
						if (true) break;
					}
			}
		}
	}

	/**
	 * Sends CreatePromWithPresenceXml through the local call function, reading lowercase joined
	 * keys such as "clientno" and "firstpresdate". The reply is read from "message", not from
	 * "responses".
	 */
	public static class ResumableSub_CreatePromWithPresenceAedoXml extends BA.ResumableSub {
		public ResumableSub_CreatePromWithPresenceAedoXml(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						_xml = ("<all:CreatePromWithPresenceXml>\n"+
"\t<all:Guid>"+xmlText(_output.Get((Object)("guid")))+"</all:Guid>\n"+
"\t<all:ClientNo>"+xmlText(_output.Get((Object)("clientno")))+"</all:ClientNo>\n"+
"\t<all:AccType>"+xmlText(_output.Get((Object)("acctype")))+"</all:AccType>\n"+
"\t<all:FirstPresDate>"+xmlText(_output.Get((Object)("firstpresdate")))+"</all:FirstPresDate>\n"+
"\t<all:LoanRefNo>"+xmlText(_output.Get((Object)("loanrefno")))+"</all:LoanRefNo>\n"+
"\t<all:PromValue>"+xmlText(_output.Get((Object)("promvalue")))+"</all:PromValue>\n"+
"\t<all:InstVal>"+xmlText(_output.Get((Object)("instval")))+"</all:InstVal>\n"+
"\t<all:RepayCycle>"+xmlText(_output.Get((Object)("repaycycle")))+"</all:RepayCycle>\n"+
"\t<all:Active>"+xmlText(_output.Get((Object)("active")))+"</all:Active>\n"+
"\t<all:BankBranchCode>"+xmlText(_output.Get((Object)("bankbranchcode")))+"</all:BankBranchCode>\n"+
"\t<all:BankAccNo>"+xmlText(_output.Get((Object)("bankaccno")))+"</all:BankAccNo>\n"+
"\t<all:Tracking>"+xmlText(_output.Get((Object)("tracking")))+"</all:Tracking>\n"+
"\t<all:PmtStream>"+xmlText(_output.Get((Object)("pmtstream")))+"</all:PmtStream>\n"+
"\t<all:ClientFeeType>"+xmlText(_output.Get((Object)("clientfeetype")))+"</all:ClientFeeType>\n"+
"\t<all:ClientFeePercentage>"+xmlText(_output.Get((Object)("clientfeepercentage")))+"</all:ClientFeePercentage>\n"+
"\t<all:DateAdj>"+xmlText(_output.Get((Object)("dateadj")))+"</all:DateAdj>\n"+
"\t</all:CreatePromWithPresenceXml>");
						// The full request XML is logged, including client, loan and bank account
						// values.
						Common.LogImpl("3328728622",_xml,0);
						Common.WaitFor("complete", ba, this, parent._callfunctionlocal(_xml,"CreatePromWithPresenceXml"));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_result = (String) result[0];
						;
						if (true) break;
						
					case 1:
						//if
						this.state = 6;
						// On an empty reply no fallback map is built. The sub reaches state -1 and
						// resolves with null, unlike CreatePromissory, CreateWallet and
						// DeleteClient.
						if (_result.equals("") == false) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;
						
					case 3:
						this.state = 6;
						_x2m = new b4ja.example.xml2map();
						_x2m._initialize(ba);
						_responses = new Map();
						_responses = _x2m._parse(_result);
						_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("message")));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;
						
					case 5:
						this.state = 6;
						 if (true) break;

					case 6:
						this.state = -1;
						;
						if (true) break;
					}
			}
		}
	}
	/**
	 * The first resume runs synchronously up to the wait, so the request is already sent when the
	 * caller gets the wrapper to wait on.
	 */
	public Common.ResumableSubWrapper _createpromwithpresenceaedoxml(Map _output) throws Exception{
		ResumableSub_CreatePromWithPresenceAedoXml wrapper = new ResumableSub_CreatePromWithPresenceAedoXml(mdallpsfunctions.this,_output);
		wrapper.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
	}

	/**
	 * Sends the same operation as the Aedo variant but reads snake_case keys such as "client_no"
	 * and "total_amt". It places DateAdj before the fee fields and adds MaxInstVal and
	 * FirstInstVal. A key missing from the map still produces its element.
	 */
	public static class ResumableSub_CreatePromWithPresenceXml extends BA.ResumableSub {
		public ResumableSub_CreatePromWithPresenceXml(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						_xml = ("<all:CreatePromWithPresenceXml>\n"+
"\t<all:Guid>"+xmlText(_output.Get((Object)("guid")))+"</all:Guid>\n"+
"\t<all:ClientNo>"+xmlText(_output.Get((Object)("client_no")))+"</all:ClientNo>\n"+
"\t<all:AccType>"+xmlText(_output.Get((Object)("account_type")))+"</all:AccType>\n"+
"\t<all:FirstPresDate>"+xmlText(_output.Get((Object)("first_dt")))+"</all:FirstPresDate>\n"+
"\t<all:LoanRefNo>"+xmlText(_output.Get((Object)("loan_ref_no")))+"</all:LoanRefNo>\n"+
"\t<all:PromValue>"+xmlText(_output.Get((Object)("total_amt")))+"</all:PromValue>\n"+
"\t<all:InstVal>"+xmlText(_output.Get((Object)("inst_amt")))+"</all:InstVal>\n"+
"\t<all:RepayCycle>"+xmlText(_output.Get((Object)("frequency")))+"</all:RepayCycle>\n"+
"\t<all:Active>"+xmlText(_output.Get((Object)("status")))+"</all:Active>\n"+
"\t<all:BankBranchCode>"+xmlText(_output.Get((Object)("bank_branch_cd")))+"</all:BankBranchCode>\n"+
"\t<all:BankAccNo>"+xmlText(_output.Get((Object)("bank_acc_no")))+"</all:BankAccNo>\n"+
"\t<all:Tracking>"+xmlText(_output.Get((Object)("track_cd")))+"</all:Tracking>\n"+
"\t<all:PmtStream>"+xmlText(_output.Get((Object)("pmt_stream")))+"</all:PmtStream>\n"+
"\t<all:DateAdj>"+xmlText(_output.Get((Object)("date_adj")))+"</all:DateAdj>\n"+
"\t<all:ClientFeeType>"+xmlText(_output.Get((Object)("ClientFeeType")))+"</all:ClientFeeType>\n"+
"\t<all:ClientFeePercentage>"+xmlText(_output.Get((Object)("ClientFeePercentage")))+"</all:ClientFeePercentage>\n"+
"\t<all:MaxInstVal>"+xmlText(_output.Get((Object)("MaxInstVal")))+"</all:MaxInstVal>\n"+
"\t<all:FirstInstVal>"+xmlText(_output.Get((Object)("FirstInstVal")))+"</all:FirstInstVal>\n"+
"\t</all:CreatePromWithPresenceXml>");
						// The full request XML is logged, including client, loan and bank account
						// values.
						Common.LogImpl("3328663068",_xml,0);
						Common.WaitFor("complete", ba, this, parent._callfunctionlocal(_xml,"CreatePromWithPresenceXml"));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_result = (String) result[0];
						;
						if (true) break;
						
					case 1:
						//if
						this.state = 6;
						// An empty reply resolves with null. Only a non-empty reply is parsed.
						if (_result.equals("") == false) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;
						
					case 3:
						this.state = 6;
						_x2m = new b4ja.example.xml2map();
						_x2m._initialize(ba);
						_responses = new Map();
						_responses = _x2m._parse(_result);
						// The reply map is taken from "message" at the top level of the parsed
						// result.
						_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("message")));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;
						
					case 5:
						this.state = 6;
						 if (true) break;

					case 6:
						this.state = -1;
						;
						if (true) break;
					}
			}
		}
	}
	/**
	 * The first resume runs synchronously up to the wait, so the request is already sent when the
	 * caller gets the wrapper.
	 */
	public Common.ResumableSubWrapper _createpromwithpresencexml(Map _output) throws Exception{
		ResumableSub_CreatePromWithPresenceXml wrapper = new ResumableSub_CreatePromWithPresenceXml(mdallpsfunctions.this,_output);
		wrapper.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
	}

	/**
	 * Sends guid, org, branch and client codes with the new card and mailer numbers. It resolves
	 * with the map under responses, then CreateWallet, or with the "333" fallback map on an empty
	 * reply.
	 */
	public static class ResumableSub_CreateWallet extends BA.ResumableSub {
		public ResumableSub_CreateWallet(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						_xml = "<methods>\n"+
"<CreateWallet>\n"+
"<guid>"+xmlText(_output.Get((Object)("guid")))+"</guid>\n"+
"<org_cd>"+xmlText(_output.Get((Object)("org_cd")))+"</org_cd>\n"+
"<branch_cd>"+xmlText(_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+
"<client_no>"+xmlText(_output.Get((Object)("client_no")))+"</client_no>\n"+
"<new_card_no>"+xmlText(_output.Get((Object)("new_card_no")))+"</new_card_no>\n"+
"<new_mailer_no>"+xmlText(_output.Get((Object)("new_mailer_no")))+"</new_mailer_no>\n"+
"</CreateWallet>\n"+
"</methods>";
						Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_result = (String) result[0];
						;
						if (true) break;
						
					case 1:
						//if
						this.state = 6;
						if (_result.equals("") == false) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;
						
					case 3:
						this.state = 6;
						_x2m = new b4ja.example.xml2map();
						_x2m._initialize(ba);
						_responses = new Map();
						_responses = _x2m._parse(_result);
						_openasir = new Map();
						_openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
						// The reply must nest the fields as responses, then CreateWallet.
						_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("CreateWallet")));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;
						
					case 5:
						this.state = 6;
						// The passed map is reinitialised and reused for the fallback, so its
						// request fields are lost.
						_output.Initialize();
						_output.Put((Object)("reply_cd"),(Object)("333"));
						_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;

					case 6:
						this.state = -1;
						;
						if (true) break;
					}
			}
		}
	}
	/**
	 * The first resume runs synchronously up to the wait before the wrapper is returned.
	 */
	public Common.ResumableSubWrapper _createwallet(Map _output) throws Exception{
		ResumableSub_CreateWallet wrapper = new ResumableSub_CreateWallet(mdallpsfunctions.this,_output);
		wrapper.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
	}

	/**
	 * Sends guid, org, branch and client number for deletion. It resolves with the map under
	 * responses, then DeleteClient, or with the "333" fallback map on an empty reply.
	 */
	public static class ResumableSub_DeleteClient extends BA.ResumableSub {
		public ResumableSub_DeleteClient(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						_xml = "<methods>\n"+
"<DeleteClient>\n"+
"<guid>"+xmlText(_output.Get((Object)("guid")))+"</guid>\n"+
"<org_cd>"+xmlText(_output.Get((Object)("org_cd")))+"</org_cd>\n"+
"<branch_cd>"+xmlText(_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+
"<client_no>"+xmlText(_output.Get((Object)("client_no")))+"</client_no>\n"+
"</DeleteClient>\n"+
"</methods>";
						Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"DeleteClient"));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_result = (String) result[0];
						;
						if (true) break;
						
					case 1:
						//if
						this.state = 6;
						if (_result.equals("") == false) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;
						
					case 3:
						this.state = 6;
						_x2m = new b4ja.example.xml2map();
						_x2m._initialize(ba);
						_responses = new Map();
						_responses = _x2m._parse(_result);
						_openasir = new Map();
						_openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
						// The reply must nest the fields as responses, then DeleteClient.
						_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("DeleteClient")));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;
						
					case 5:
						this.state = 6;
						// The passed map is reinitialised and reused for the fallback, so its
						// request fields are lost.
						_output.Initialize();
						_output.Put((Object)("reply_cd"),(Object)("333"));
						_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;

					case 6:
						this.state = -1;
						;
						if (true) break;
					}
			}
		}
	}
	/**
	 * The first resume runs synchronously up to the wait before the wrapper is returned.
	 */
	public Common.ResumableSubWrapper _deleteclient(Map _output) throws Exception{
		ResumableSub_DeleteClient wrapper = new ResumableSub_DeleteClient(mdallpsfunctions.this,_output);
		wrapper.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
	}

	/**
	 * Like the other entry points, this starts the sub at once and returns the wrapper for the
	 * caller to wait on.
	 */
	public Common.ResumableSubWrapper _deleteemployer(Map _output) throws Exception{
		ResumableSub_DeleteEmployer wrapper = new ResumableSub_DeleteEmployer(mdallpsfunctions.this,_output);
		wrapper.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
	}
// Wraps remote service calls. The resumable subs here build XML requests for edit and
// delete operations, send them through _callfunction and map the replies back into output maps.
    /**
     * Escapes the five XML special characters so a value holding & or < cannot close its element
     * early. The & replace must run first: if it ran last, the &lt; made from "a<b" would become
     * &amp;lt;.
     */
    private static String _escapexml(Object _value) {
        // The value is turned into text first, so numbers and other non-string values can go into
        // the request too.
        String _s = Common.SmartStringFormatter("", _value);
        return _s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Runs DeleteEmployer as a state machine. State 0 sends the request and suspends. State 7
     * takes the reply when resume is called again. State 1 then chooses between parsing (3) and
     * the fallback (5), and both of those return through ReturnFromResumableSub.
     */
    public static class ResumableSub_DeleteEmployer extends BA.ResumableSub {
        public ResumableSub_DeleteEmployer(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        /**
         * These locals are fields because resume returns at the wait and is called again later.
         * Anything kept on the stack would be lost between the two calls.
         */
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // Each value from the caller's map is escaped before it goes between its tags.
                // Keys read: guid, org_cd, branch_cd, employer_cd.
                _xml = "<methods>\n<DeleteEmployer>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<employer_cd>"+_escapexml(_output.Get((Object)("employer_cd")))+"</employer_cd>\n</DeleteEmployer>\n</methods>";
                // The reply comes back as the "complete" event, which calls resume again with the
                // reply in result[0].
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"DeleteEmployer"));
                // This is set after WaitFor so that the next resume lands in case 7 and reads the
                // reply.
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                // An empty reply is treated as a failed connection. Any other text is parsed.
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                // The reply is read as
                // <responses><DeleteEmployer>...</DeleteEmployer></responses>. The two lookups
                // below step down to the inner element.
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // On success a new map built from the reply is returned, so the caller's map is
                // left as it was.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("DeleteEmployer")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // Initialize drops the request fields from the caller's map. On this path that
                // same map comes back holding only reply_cd and reply_str.
                _output.Initialize();
                // "333" is stored as a string and is the code callers see when no reply text
                // arrived.
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                // The reply from _callfunction is cast to String, so it has to arrive as text.
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts EditClient at once. The first resume runs state 0 up to the wait, then the
         * wrapper is returned so the caller can wait for the result map. result is null on this
         * first call, and state 0 does not read it.
         */
        public Common.ResumableSubWrapper _editclient(Map _output) throws Exception {
        ResumableSub_EditClient rsub = new ResumableSub_EditClient(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Same steps as the DeleteEmployer sub, for the EditClient request.
     */
    public static class ResumableSub_EditClient extends BA.ResumableSub {
        public ResumableSub_EditClient(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // Keys read: guid, org_cd, branch_cd, client_no, id_no, first_name, surname,
                // employer_cd, cell_tel_no.
                _xml = "<methods>\n<EditClient>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<client_no>"+_escapexml(_output.Get((Object)("client_no")))+"</client_no>\n<id_no>"+_escapexml(_output.Get((Object)("id_no")))+"</id_no>\n<first_name>"+_escapexml(_output.Get((Object)("first_name")))+"</first_name>\n<surname>"+_escapexml(_output.Get((Object)("surname")))+"</surname>\n<employer_cd>"+_escapexml(_output.Get((Object)("employer_cd")))+"</employer_cd>\n<cell_tel_no>"+_escapexml(_output.Get((Object)("cell_tel_no")))+"</cell_tel_no>\n</EditClient>\n</methods>";
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"EditClient"));
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // On success the inner EditClient element of the reply is returned, not the
                // caller's map.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("EditClient")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // As in the other subs, the fallback empties the caller's map and returns it with
                // only the reply code and text.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts EditEmployer at once and returns a wrapper the caller can wait on for the result
         * map.
         */
        public Common.ResumableSubWrapper _editemployer(Map _output) throws Exception {
        ResumableSub_EditEmployer rsub = new ResumableSub_EditEmployer(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Same steps as the DeleteEmployer sub, for the EditEmployer request.
     */
    public static class ResumableSub_EditEmployer extends BA.ResumableSub {
        public ResumableSub_EditEmployer(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // Keys read: guid, org_cd, branch_cd, employer_cd, employer_desc, tel_no.
                _xml = "<methods>\n<EditEmployer>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<employer_cd>"+_escapexml(_output.Get((Object)("employer_cd")))+"</employer_cd>\n<employer_desc>"+_escapexml(_output.Get((Object)("employer_desc")))+"</employer_desc>\n<tel_no>"+_escapexml(_output.Get((Object)("tel_no")))+"</tel_no>\n</EditEmployer>\n</methods>";
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"EditEmployer"));
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // On success the inner EditEmployer element of the reply is returned. The caller's
                // map is not changed on this path.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("EditEmployer")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // On this path the caller's map is emptied and refilled with only the reply code
                // and text.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts the instalment amount edit at once and returns a wrapper the caller can wait on.
         */
        public Common.ResumableSubWrapper _editinstalmentamount(Map _output) throws Exception {
        ResumableSub_EditInstalmentAmount rsub = new ResumableSub_EditInstalmentAmount(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Same steps as the other subs, for an instalment amount change.
     */
    public static class ResumableSub_EditInstalmentAmount extends BA.ResumableSub {
        public ResumableSub_EditInstalmentAmount(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // The amount sub and the date sub send the same EditInstalment element and read
                // the same reply element. They differ only in sending new_amount or new_action_dt.
                _xml = "<methods>\n<EditInstalment>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<promissory_id>"+_escapexml(_output.Get((Object)("promissory_id")))+"</promissory_id>\n<inst_num>"+_escapexml(_output.Get((Object)("inst_num")))+"</inst_num>\n<new_amount>"+_escapexml(_output.Get((Object)("new_amount")))+"</new_amount>\n</EditInstalment>\n</methods>";
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // The reply element looked up is EditInstalment, matching the element sent rather
                // than this sub's name.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("EditInstalment")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // On this path the caller's map is emptied and refilled with only the reply code
                // and text.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts the instalment date edit at once and returns a wrapper the caller can wait on.
         */
        public Common.ResumableSubWrapper _editinstalmentdate(Map _output) throws Exception {
        ResumableSub_EditInstalmentDate rsub = new ResumableSub_EditInstalmentDate(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Same steps as the amount sub, for an instalment date change.
     */
    public static class ResumableSub_EditInstalmentDate extends BA.ResumableSub {
        public ResumableSub_EditInstalmentDate(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // This matches the amount request except that new_action_dt is sent in place of
                // new_amount.
                _xml = "<methods>\n<EditInstalment>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<promissory_id>"+_escapexml(_output.Get((Object)("promissory_id")))+"</promissory_id>\n<inst_num>"+_escapexml(_output.Get((Object)("inst_num")))+"</inst_num>\n<new_action_dt>"+_escapexml(_output.Get((Object)("new_action_dt")))+"</new_action_dt>\n</EditInstalment>\n</methods>";
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // Reads the same EditInstalment reply element as the amount sub.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("EditInstalment")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // On this path the caller's map is emptied and refilled with only the reply code
                // and text.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts EditPromissory at once and returns a wrapper the caller can wait on.
         */
        public Common.ResumableSubWrapper _editpromissory(Map _output) throws Exception {
        ResumableSub_EditPromissory rsub = new ResumableSub_EditPromissory(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Same steps as the other subs, for the EditPromissory request.
     */
    public static class ResumableSub_EditPromissory extends BA.ResumableSub {
        public ResumableSub_EditPromissory(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // Keys read: guid, org_cd, branch_cd, promissory_id, new_loan_ref_no.
                _xml = "<methods>\n<EditPromissory>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<promissory_id>"+_escapexml(_output.Get((Object)("promissory_id")))+"</promissory_id>\n<new_loan_ref_no>"+_escapexml(_output.Get((Object)("new_loan_ref_no")))+"</new_loan_ref_no>\n</EditPromissory>\n</methods>";
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"EditPromissory"));
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // On success the inner EditPromissory element of the reply is returned. The
                // caller's map is not changed on this path.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("EditPromissory")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // On this path the caller's map is emptied and refilled with only the reply code
                // and text.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts the presence XML variant in the same way: the first resume runs right away, and
         * the wrapper comes back before the reply does.
         */
        public Common.ResumableSubWrapper _editpromwithpresencexml(Map _output) throws Exception {
        ResumableSub_EditPromWithPresenceXml rsub = new ResumableSub_EditPromWithPresenceXml(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
//Calls to the ALPS service. Each call runs as a resumable sub that sends an XML
//request, waits for the reply and turns the reply into a Map.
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
long _instnum = 0L;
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
_instnum = (long) (1);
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
// On success the caller gets "Done"; otherwise reply_message from the capture reply.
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
/**
 * Each resumable sub here turns a request map into a <methods> XML call to one remote function and
 * waits for the "complete" event. The sub's result is either the reply map the server sent or a
 * generic reply built locally.
 */
	/**
	 * State machine for one GetDocument call. Case 0 builds and sends the request, case 7 stores
	 * the reply text, and case 1 chooses between parsing it (case 3) and the local fallback (case
	 * 5).
	 */
	public static class ResumableSub_GetDocument extends BA.ResumableSub {
		/**
		 * The caller's map provides guid, org_cd, branch_cd, document_id and include_content. The
		 * same reference is kept and may be changed on the fallback path.
		 */
		public ResumableSub_GetDocument(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
            
			// Each pass runs one state. A return hands control back to the event loop, and
			// continue goes straight on to the next state in the same call.
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetDocument
					 _xml = "<methods>\n" +
"<GetDocument>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<document_id>"+Common.SmartStringFormatter("",(_output.Get((Object)("document_id"))))+"</document_id>\n" +
"<include_content>"+Common.SmartStringFormatter("",(_output.Get((Object)("include_content"))))+"</include_content>\n" +
"</GetDocument >\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetDocument"));
					// WaitFor only registers this sub for the event. State 7 must be set before
					// returning, so the resume call that carries the event's arguments lands in
					// case 7 and not back in case 0.
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					// An empty reply string is the only test for failure. Any non-empty text goes
					// to the parser, even if it isn't well-formed.
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					// This re-enters the switch at once with the state chosen above, without
					// giving control back.
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					// This fresh Map is discarded at once when the parser's result is assigned.
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					// The parsed tree nests the reply under "responses" and then under the
					// function name, e.g. responses -> GetDocument -> reply fields. Only that
					// inner map becomes the sub's result.
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetDocument")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					// Callers can tell this local reply from a server reply by reply_cd "333"
					// together with this reply_str.
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					// Cases 3 and 5 both return before reaching this point. State -1 completes the
					// sub with null, and only runs if a branch stops returning.
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					// The first argument of the "complete" event is the raw reply text. Case 1
					// then branches on whether it is empty.
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Creates the sub and runs it at once up to its first WaitFor. The returned wrapper lets the
	 * caller wait for the reply map.
	 */
	public Common.ResumableSubWrapper _getemployer(Map _output) throws Exception{
        ResumableSub_GetEmployer res = new ResumableSub_GetEmployer(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * Same flow as the GetDocument sub. The request carries guid, org_cd, branch_cd and
	 * employer_cd, and the reply is read from responses -> GetEmployer.
	 */
	public static class ResumableSub_GetEmployer extends BA.ResumableSub {
		public ResumableSub_GetEmployer(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetEmployer
					 _xml = "<methods>\n" +
"<GetEmployer>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<employer_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("employer_cd"))))+"</employer_cd>\n" +
"</GetEmployer>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetEmployer"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					// An empty reply selects the local fallback in case 5. Any other text is
					// parsed in case 3.
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 // The reply map under the function name replaces the request map as this
					 // sub's result.
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetEmployer")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output = new Map();
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					// The raw reply text from the "complete" event. Case 1 branches on it being
					// empty.
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Runs the GetInstalment sub up to its first WaitFor and returns its wrapper for the caller to
	 * wait on.
	 */
	public Common.ResumableSubWrapper _getinstalment(Map _output) throws Exception{
        ResumableSub_GetInstalment res = new ResumableSub_GetInstalment(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * The request carries promissory_id and inst_num besides the common guid, org_cd and
	 * branch_cd. The reply is read from responses -> GetInstalment.
	 */
	public static class ResumableSub_GetInstalment extends BA.ResumableSub {
		public ResumableSub_GetInstalment(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetInstalment
					 _xml = "<methods>\n" +
"<GetInstalment>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<promissory_id>"+Common.SmartStringFormatter("",(_output.Get((Object)("promissory_id"))))+"</promissory_id>\n" +
"<inst_num>"+Common.SmartStringFormatter("",(_output.Get((Object)("inst_num"))))+"</inst_num>\n" +
"</GetInstalment>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetInstalment"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetInstalment")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Runs the GetNextReply sub up to its first WaitFor and returns its wrapper for the caller to
	 * wait on.
	 */
	public Common.ResumableSubWrapper _getnextreply(Map _output) throws Exception{
        ResumableSub_GetNextReply res = new ResumableSub_GetNextReply(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * The request carries only guid, org_cd and branch_cd. The reply is read from responses ->
	 * GetNextReply.
	 */
	public static class ResumableSub_GetNextReply extends BA.ResumableSub {
		public ResumableSub_GetNextReply(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetNextReply
					 _xml = "<methods>\n" +
"<GetNextReply>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"</GetNextReply>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "a"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetNextReply")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Runs the GetPreCreatedPromissory sub up to its first WaitFor and returns its wrapper for the
	 * caller to wait on.
	 */
	public Common.ResumableSubWrapper _getprecreatedpromissory(Map _output) throws Exception{
        ResumableSub_GetPreCreatedPromissory res = new ResumableSub_GetPreCreatedPromissory(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * The request carries loan_ref_no besides guid, org_cd and branch_cd. The reply is read from
	 * responses -> GetPreCreatedPromissory.
	 */
	public static class ResumableSub_GetPreCreatedPromissory extends BA.ResumableSub {
		public ResumableSub_GetPreCreatedPromissory(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetPreCreatedPromissory
					 _xml = "<methods>\n" +
"<GetPreCreatedPromissory>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<loan_ref_no>"+Common.SmartStringFormatter("",(_output.Get((Object)("loan_ref_no"))))+"</loan_ref_no>\n" +
"</GetPreCreatedPromissory>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetPreCreatedPromissory"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetPreCreatedPromissory")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Runs the GetPromissory sub up to its first WaitFor and returns its wrapper for the caller to
	 * wait on.
	 */
	public Common.ResumableSubWrapper _getpromissory(Map _output) throws Exception{
        ResumableSub_GetPromissory res = new ResumableSub_GetPromissory(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * The request carries promissory_id besides guid, org_cd and branch_cd. The reply is read from
	 * responses -> GetPromissory.
	 */
	public static class ResumableSub_GetPromissory extends BA.ResumableSub {
		public ResumableSub_GetPromissory(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetPromissory
					 _xml = "<methods>\n" +
"<GetPromissory>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<promissory_id>"+Common.SmartStringFormatter("",(_output.Get((Object)("promissory_id"))))+"</promissory_id>\n" +
"</GetPromissory>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetPromissory"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetPromissory")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Runs the GetPromissoryusingProID sub up to its first WaitFor and returns its wrapper for the
	 * caller to wait on.
	 */
	public Common.ResumableSubWrapper _getpromissoryusingproid(Map _output) throws Exception{
        ResumableSub_GetPromissoryusingProID res = new ResumableSub_GetPromissoryusingProID(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * Sends the same GetPromissory request, with promissory_id, as the GetPromissory sub, and
	 * reads the same responses -> GetPromissory map. Only the class name differs.
	 */
	public static class ResumableSub_GetPromissoryusingProID extends BA.ResumableSub {
		public ResumableSub_GetPromissoryusingProID(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetPromissory
					 _xml = "<methods>\n" +
"<GetPromissory>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<promissory_id>"+Common.SmartStringFormatter("",(_output.Get((Object)("promissory_id"))))+"</promissory_id>\n" +
"</GetPromissory>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetPromissory"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetPromissory")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
// Resumable subs for promissory, instalment and account lookups against the ALPS server, plus the
// initializer that reads the current user's ALPS credentials.
/**
 * Reads the ALPS login for main._csuserid from clusers. With no matching row, uid, pwd and machine
 * stay empty strings.
 */
public String  _initialize(BA ba) throws Exception {
innerInitialize(ba);
// Loads the ALPS login of the current user.
List _params = new List();
_params.Initialize();
_params.Add((Object)(main._csuserid));
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
_rs = main._sqdb.ExecQuery2("Select * From clusers Where id = ?", _params);
if (_rs.NextRow()) {
try {
_uid = _rs.GetString("allpsuser");
_pwd = _rs.GetString("allpspwd");
_machine = _rs.GetString("allpsmachine");
} catch (Exception e) {
// A failing column read is logged and not rethrown. Fields read before the failure keep their
// values.
this.ba.setLastException(e);
Common.LogImpl("3327483406",BA.ObjectToString(Common.LastException(this.ba)),0);
}
}
return "";
}
/**
 * Builds a LookupClientAccountType request from guid, org_cd, branch_cd and client_no in _output.
 * It returns the server's LookupClientAccountType map.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _lookupclientaccounttype(Map _output) throws Exception{
ResumableSub_LookupClientAccountType rsub = new ResumableSub_LookupClientAccountType(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine: each WaitFor stores the resume state and returns. resume is called again with the
 * awaited value in result[0].
 */
public static class ResumableSub_LookupClientAccountType extends BA.ResumableSub {
public ResumableSub_LookupClientAccountType(mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _responses = null;
anywheresoftware.b4a.objects.collections.Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
// Values are inserted into the XML as they are, through SmartStringFormatter.
_xml = "<methods>\n"+"<LookupClientAccountType>\n"+"<guid>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+"</LookupClientAccountType>\n"+"</methods>";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
this.state = 7;
return;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

case 1:
//if
this.state = 6;
// An empty reply from _callfunction is treated as no connection.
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
_openasir = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
// The reply map is unwrapped twice: first the "responses" element, then the element named after
// the method.
_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("LookupClientAccountType"))));
Common.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
// On no connection a reply with reply_cd 333 is built. Callers can then test reply_cd the same way
// as for a server reply.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
Common.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Imports a contract's instalments into clcustomerdoinstalments. It opens a session, looks up the
 * promissory, pages through instalments by number, and then closes the session.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importpaymentstream(String _ref,String _clientid,String _sourceid,String _numberoftrackingdays,String _donumber) throws Exception{
ResumableSub_ImportPaymentStream rsub = new ResumableSub_ImportPaymentStream(this,_ref,_clientid,_sourceid,_numberoftrackingdays,_donumber);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImportPaymentStream extends BA.ResumableSub {
public ResumableSub_ImportPaymentStream(mdallpsfunctions parent,String _ref,String _clientid,String _sourceid,String _numberoftrackingdays,String _donumber) {
this.parent = parent;
this._ref = _ref;
this._clientid = _clientid;
this._sourceid = _sourceid;
this._numberoftrackingdays = _numberoftrackingdays;
this._donumber = _donumber;
}
mdallpsfunctions parent;
String _ref;
String _clientid;
String _sourceid;
String _numberoftrackingdays;
String _donumber;
anywheresoftware.b4a.objects.collections.Map _output = null;
String _returnval = "";
SQL.ResultSetWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
long _instnum = 0L;
boolean _cont = false;
String _authenticatmethod = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
b4j.example.jstringfunctions _sf = null;
String _indate = "";
long _theam = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
// Login values come from the instance fields. uid, pwd and machine are set by _initialize; the
// others stay empty unless set elsewhere.
_output = new anywheresoftware.b4a.objects.collections.Map();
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
List _args = new List();
_args.Initialize();
_args.Add((Object)(_sourceid));
// The debit-order row supplies the per-instalment amounts; sourceid is its id.
_cur = main._sqdb.ExecQuery2("select * from clcustomerdebitorders where id=?", _args);
if (true) break;

case 1:
//do while
this.state = 58;
// Only the first row is processed: that pass always ends at state 57, which returns before the
// loop condition is checked again. If no row matches, state 58 returns _cont, still False, instead
// of a String.
while (_cur.NextRow()) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._openasi(_output));
this.state = 59;
return;
case 59:
this.state = 4;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 4:
//if
this.state = 57;
// Only reply_cd 207 is taken as success. Any other code skips all lookups and reports a connect
// failure.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 6;
}else {
this.state = 56;
}if (true) break;

case 6:
this.state = 7;
// The session guid from the open reply is stored on the instance. Every later request in this run
// sends it.
parent._guid = BA.ObjectToString(_result.Get((Object)("guid")));
_instnum = 1L;
_cont = anywheresoftware.b4a.keywords.Common.True;
// The promissory request reuses the open reply map, so it also carries that reply's keys.
_result.Put((Object)("contract_ref"),(Object)(_ref));
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
_result.Put((Object)("org_cd"),(Object)(parent._org_cd));
_result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
_result.Put((Object)("guid"),(Object)(parent._guid));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getpromissoryusingref(_result));
this.state = 60;
return;
case 60:
this.state = 7;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 7:
//if
this.state = 48;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 9;
}else {
this.state = 47;
}if (true) break;

case 9:
this.state = 10;
// prom_type is read once from the promissory reply. It must be read here, before _result is
// replaced by instalment replies.
_authenticatmethod = BA.ObjectToString(_result.Get((Object)("prom_type")));
if (true) break;

case 10:
//do while
this.state = 45;
// _cont is cleared only at state 43, when an instalment lookup fails.
while (_cont) {
this.state = 12;
if (true) break;
}
if (true) break;

case 12:
this.state = 13;
// inst_num is set before _instnum is incremented, so the first request asks for instalment 1, the
// next for 2, and so on.
_result.Put((Object)("inst_num"),(Object)(_instnum));
_result.Put((Object)("loan_ref_no"),(Object)(_ref));
_instnum = (long) (_instnum+1);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getinstalment(_result));
this.state = 61;
return;
case 61:
this.state = 13;
// The instalment reply replaces _result. The next request is built on this reply, so it carries
// whatever keys the reply holds plus inst_num and loan_ref_no.
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 13:
//if
this.state = 44;
// The loop ends at the first instalment whose reply_cd is not 207. That reply then goes on to the
// close call at state 48.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 15;
}else {
this.state = 43;
}if (true) break;

case 15:
this.state = 16;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("clientid"),(Object)(_clientid));
_m.Put((Object)("SourceType"),(Object)("Food Account"));
_m.Put((Object)("SourceID"),(Object)(_sourceid));
_m.Put((Object)("SourceRef"),(Object)(_ref));
_m.Put((Object)("Promissoryid"),_result.Get((Object)("promissory_id")));
_m.Put((Object)("Inst_num"),_result.Get((Object)("inst_num")));
_m.Put((Object)("AuthenticateMethod"),(Object)(_authenticatmethod));
_sf = new b4j.example.jstringfunctions();
_indate = BA.ObjectToString(_result.Get((Object)("inst_dt")));
// The instalment date is rebuilt from three slices of inst_dt, taken at offsets 1, 5 and 7, and
// joined with "/".
_m.Put((Object)("InstalmentDate"),(Object)(_sf._left(_indate,(long) (4))+"/"+_sf._mid(_indate,(int) (5),(int) (2))+"/"+_sf._mid(_indate,(int) (7),(int) (2))));
_m.Put((Object)("Trackingdays"),(Object)(_numberoftrackingdays));
_m.Put((Object)("CurrentStatus"),_result.Get((Object)("status")));
if (true) break;

case 16:
//if
this.state = 21;
// donumber "1" selects the s1 amount column; any other value, including empty, selects s2.
if ((_donumber).equals(BA.NumberToString(1))) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_m.Put((Object)("Amount"),(Object)(_cur.GetInt("BasicPerInstalment_s1")));
 if (true) break;

case 20:
this.state = 21;
_m.Put((Object)("Amount"),(Object)(_cur.GetInt("BasicPerInstalment_s2")));
 if (true) break;

case 21:
this.state = 22;
// ifee_inst_amt is divided by 100: 1250 is stored as 12.5.
_m.Put((Object)("FeeAmount"),(Object)(BA.ObjectToNumber(_result.Get((Object)("ifee_inst_amt")))/(double)100));
// One local instalment row is inserted per successful server instalment, before any amount edit.
dbutils._insertsingle("clcustomerdoinstalments",_m,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 22:
//if
this.state = 41;
if ((_authenticatmethod).equals("ACOL")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
//if
this.state = 40;
// For ACOL promissories the first instalment keeps the server amount. Only instalments after it
// are edited to the local amount.
if (BA.ObjectToNumber(_result.Get((Object)("inst_num")))>1) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_sf = new b4j.example.jstringfunctions();
_sf._initialize(ba);
if (true) break;

case 28:
//if
this.state = 33;
if ((_donumber).equals(BA.NumberToString(1))) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
// Instalment columns are multiplied by 100 for the server: 150 is sent as new_amount 15000. This
// mirrors the fee division above.
_theam = (long) (_cur.GetInt("BasicPerInstalment_s1")*100);
_result.Put((Object)("new_amount"),(Object)(_theam));
 if (true) break;

case 32:
this.state = 33;
_theam = (long) (_cur.GetInt("BasicPerInstalment_s2")*100);
_result.Put((Object)("new_amount"),(Object)(_theam));
 if (true) break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._editinstalmentamount(_result));
this.state = 62;
return;
case 62:
this.state = 34;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 34:
//if
this.state = 39;
// Both branches are empty, so a failed edit neither stops the loop nor changes the return value.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
 if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 40;
 if (true) break;

case 40:
this.state = 41;
 if (true) break;

case 41:
this.state = 44;
 if (true) break;

case 43:
this.state = 44;
_cont = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 44:
this.state = 10;
 if (true) break;

case 45:
this.state = 48;
 if (true) break;

case 47:
this.state = 48;
 if (true) break;

// The session is closed whether the promissory lookup succeeded or failed. It is not closed when
// opening failed (state 56).
case 48:
this.state = 49;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._closeasi(_result));
this.state = 63;
return;
case 63:
this.state = 49;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 49:
//if
this.state = 54;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
anywheresoftware.b4a.keywords.Common.LogImpl("3328138851","User loggod out sucseesfully",0);
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 57;
 if (true) break;

case 56:
this.state = 57;
_returnval = "Could not Connect to Alps Server";
 if (true) break;

// Reached whether or not a session opened. It returns "Done", or the connect-failure text set at
// state 56.
case 57:
this.state = 58;
Common.ReturnFromResumableSub(this,(Object)(_returnval));
return;

case 58:
this.state = -1;
// Only the empty-cursor path gets here, so the caller receives the Boolean False, not a String.
Common.ReturnFromResumableSub(this,(Object)(_cont));
return;
            }
        }
    }
}
/**
 * Builds a LookupTrackingCode request from guid and num_days. Empty-reply handling matches the
 * other lookups.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _lookuptrackingcode(Map _output) throws Exception{
ResumableSub_LookupTrackingCode rsub = new ResumableSub_LookupTrackingCode(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_LookupTrackingCode extends BA.ResumableSub {
public ResumableSub_LookupTrackingCode(mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _responses = null;
anywheresoftware.b4a.objects.collections.Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
_xml = "<methods>\n"+"<LookupTrackingCode>\n"+"<guid>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<num_days>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("num_days")))+"</num_days>\n"+"</LookupTrackingCode>\n"+"</methods>";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
this.state = 7;
return;
case 7:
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("LookupTrackingCode"))));
Common.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
Common.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
            }
        }
    }
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _openasi(Map _output) throws Exception{
ResumableSub_OpenAsi rsub = new ResumableSub_OpenAsi(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Looks up a promissory by contract_ref within org_cd and branch_cd. It returns the server's
 * GetPromissory map, or a reply_cd 333 map on an empty reply.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getpromissoryusingref(Map _output) throws Exception{
ResumableSub_GetPromissoryusingRef rsub = new ResumableSub_GetPromissoryusingRef(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetPromissoryusingRef extends BA.ResumableSub {
public ResumableSub_GetPromissoryusingRef(mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _responses = null;
anywheresoftware.b4a.objects.collections.Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
_xml = "<methods>\n"+"<GetPromissory>\n"+"<guid>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<contract_ref>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_output.Get((Object)("contract_ref")))+"</contract_ref>\n"+"</GetPromissory>\n"+"</methods>";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"GetPromissory"));
this.state = 7;
return;
case 7:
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
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetPromissory"))));
Common.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
Common.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
            }
        }
    }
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
/**
 * Each request here follows one pattern: read fields from the caller's Map, build a methods XML
 * document, send it with _callfunction, wait for "complete", and unwrap responses/<method name>
 * from the parsed reply.
 */
    // Sends a PrintCardIssueReceipt request and returns the parsed reply map.
    public static class ResumableSub_PrintCardIssueReceipt extends BA.ResumableSub {
        mdallpsfunctions parent;
        /**
         * Starts as the caller's request map and is replaced by the reply map once a non-empty
         * reply has been parsed.
         */
        Map _output;

        public ResumableSub_PrintCardIssueReceipt(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // Every value passes through xmlText, so a field holding < or & cannot
                        // break the element structure. Each element is always written, whether or
                        // not its key is in the map.
                        _xml = "<methods>\n<PrintCardIssueReceipt>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<client_no>" + xmlText(_output.Get("client_no")) + "</client_no>\n<card_bin>" + xmlText(_output.Get("card_bin")) + "</card_bin>\n<card_seq>" + xmlText(_output.Get("card_seq")) + "</card_seq>\n</PrintCardIssueReceipt>\n</methods>";
                        // wait for the "complete" event, then continue at state 7
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "a"));
                        // State 7 must be set after WaitFor and before returning, because the
                        // "complete" event calls resume again and the switch then reads the reply.
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        // The first event parameter must be a String; a null here would throw at
                        // the equals test in state 1.
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        // An empty reply is the only result treated as failure; any non-empty text
                        // goes to the parser.
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        // The parsed reply must hold a responses entry whose value is a map; any
                        // other type fails this cast with a ClassCastException.
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // The reply tag must match the method element sent in state 0. Assigning a
                        // new wrapper leaves the caller's request map unchanged on this path.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("PrintCardIssueReceipt"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // _output is still the caller's map here, so Initialize clears the request
                        // fields and the caller's own map becomes the failure reply.
                        _output.Initialize();
                        // Callers get this fixed reply_cd and reply_str in place of a parsed reply
                        // when the call returned empty text.
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Runs the request up to its first wait before returning, so _callfunction has already been
     * called when the caller gets the wrapper; the reply map arrives when that wrapper completes.
     */
    public Common.ResumableSubWrapper _printclientcredit(Map _output) throws Exception {
        ResumableSub_PrintClientCredit rsub = new ResumableSub_PrintClientCredit(this, _output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sends a PrintClientCredit request and returns the parsed reply map.
    public static class ResumableSub_PrintClientCredit extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_PrintClientCredit(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // Same escaping as the receipt request; trans_seq takes the place of
                        // card_bin and card_seq.
                        _xml = "<methods>\n<PrintClientCredit>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<client_no>" + xmlText(_output.Get("client_no")) + "</client_no>\n<trans_seq>" + xmlText(_output.Get("trans_seq")) + "</trans_seq>\n</PrintClientCredit>\n</methods>";
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "a"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        // The reply text must be a String, as in the receipt request.
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // Reads responses/PrintClientCredit; the tag must match the element sent
                        // in state 0.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("PrintClientCredit"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // Clears the caller's map before the two failure keys are added, so no
                        // request field survives into the reply.
                        _output.Initialize();
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the PrintPromissory request at once and returns its wrapper; the reply map arrives
     * when the wrapper completes.
     */
    public Common.ResumableSubWrapper _printpromissory(Map _output) throws Exception {
        ResumableSub_PrintPromissory rsub = new ResumableSub_PrintPromissory(this, _output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sends a PrintPromissory request and returns the parsed reply map.
    public static class ResumableSub_PrintPromissory extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_PrintPromissory(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // Only promissory_id identifies the document here, with no client_no.
                        _xml = "<methods>\n<PrintPromissory>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<promissory_id>" + xmlText(_output.Get("promissory_id")) + "</promissory_id>\n</PrintPromissory >\n</methods>";
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "a"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // Reads responses/PrintPromissory from the parsed reply.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("PrintPromissory"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // The caller's map is reset and becomes the failure reply.
                        _output.Initialize();
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the RecallInstalment request at once and returns its wrapper; the reply map arrives
     * when the wrapper completes.
     */
    public Common.ResumableSubWrapper _recallinstalment(Map _output) throws Exception {
        ResumableSub_RecallInstalment rsub = new ResumableSub_RecallInstalment(this, _output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sends a RecallInstalment request and returns the parsed reply map.
    public static class ResumableSub_RecallInstalment extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_RecallInstalment(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // inst_num is sent after promissory_id, and both are escaped like the
                        // other fields.
                        _xml = "<methods>\n<RecallInstalment>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<promissory_id>" + xmlText(_output.Get("promissory_id")) + "</promissory_id>\n<inst_num>" + xmlText(_output.Get("inst_num")) + "</inst_num>\n</RecallInstalment>\n</methods>";
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "a"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // Reads responses/RecallInstalment; the cast fails if that entry is not a
                        // map.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("RecallInstalment"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // The caller's map is reset and becomes the failure reply.
                        _output.Initialize();
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the RegisterMandate request at once and returns its wrapper; the reply map arrives
     * when the wrapper completes.
     */
    public Common.ResumableSubWrapper _registermandate(Map _output) throws Exception {
        ResumableSub_RegisterMandate rsub = new ResumableSub_RegisterMandate(this, _output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sends a RegisterMandate request and returns the parsed reply map.
    public static class ResumableSub_RegisterMandate extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_RegisterMandate(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _xml = "<methods>\n<RegisterMandate>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<promissory_id>" + xmlText(_output.Get("promissory_id")) + "</promissory_id>\n</RegisterMandate>\n</methods>";
                        // Unlike the print and recall requests, the second argument here is the
                        // method name and not "a".
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "RegisterMandate"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // Reads responses/RegisterMandate from the parsed reply.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("RegisterMandate"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // The caller's map is reset and becomes the failure reply.
                        _output.Initialize();
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the RequestAccountVerification request at once and returns its wrapper; the reply map
     * arrives when the wrapper completes.
     */
    public Common.ResumableSubWrapper _requestaccountverification(Map _output) throws Exception {
        ResumableSub_RequestAccountVerification rsub = new ResumableSub_RequestAccountVerification(this, _output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sends a RequestAccountVerification request and returns the parsed reply map.
    public static class ResumableSub_RequestAccountVerification extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_RequestAccountVerification(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // Twelve fields are sent in this fixed order, each escaped; every element
                        // is written even when its key is absent from the caller's map.
                        _xml = "<methods>\n<RequestAccountVerification>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<client_no>" + xmlText(_output.Get("client_no")) + "</client_no>\n<id_no>" + xmlText(_output.Get("id_no")) + "</id_no>\n<first_name>" + xmlText(_output.Get("first_name")) + "</first_name>\n<surname>" + xmlText(_output.Get("surname")) + "</surname>\n<account_type>" + xmlText(_output.Get("account_type")) + "</account_type>\n<bank_acc_no>" + xmlText(_output.Get("bank_acc_no")) + "</bank_acc_no>\n<bank_branch_cd>" + xmlText(_output.Get("bank_branch_cd")) + "</bank_branch_cd>\n<mode>" + xmlText(_output.Get("mode")) + "</mode>\n<tel_number>" + xmlText(_output.Get("tel_number")) + "</tel_number>\n</RequestAccountVerification>\n</methods>";
                        // The second argument is the method name, as in RegisterMandate.
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "RequestAccountVerification"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // Reads responses/RequestAccountVerification; the cast fails if that entry
                        // is not a map.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("RequestAccountVerification"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // The caller's map, with all twelve request fields, is reset and becomes
                        // the failure reply.
                        _output.Initialize();
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Unlike the other entry points this one takes no request map.
     */
    public Common.ResumableSubWrapper _returncardnumber() throws Exception {
        ResumableSub_ReturnCardNumber rsub = new ResumableSub_ReturnCardNumber(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

	// Opens a device session, reads the card number and closes the session again.
	public static class ResumableSub_ReturnCardNumber extends BA.ResumableSub {
		public ResumableSub_ReturnCardNumber(mdallpsfunctions parent) {
			this.parent = parent;
		}
		mdallpsfunctions parent;
		anywheresoftware.b4a.objects.collections.Map _output = null;
		String _returnval = "";
		anywheresoftware.b4a.objects.collections.Map _result = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            // Each resume runs states until a WaitFor returns. The result of the awaited call
            // arrives in result[0] on the next resume, at the state set just before that return.
            while (true) {
                try {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
state = 1;
_output = new anywheresoftware.b4a.objects.collections.Map();
_output.Initialize();
_returnval = "Done";
_output.Put((Object)("uid"),(Object)(parent._uid));
_output.Put((Object)("pwd"),(Object)(parent._pwd));
_output.Put((Object)("machine"),(Object)(parent._machine));
_output.Put((Object)("user_if"),(Object)(parent._user_if));
_output.Put((Object)("integrator"),(Object)(parent._integrator));
_output.Put((Object)("product"),(Object)(parent._product));
_output.Put((Object)("version"),(Object)(parent._version));
parent.__c.WaitFor("complete", ba, this, parent._openasi(_output));
state = 30;
return;
case 30:
state = 1;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 1:
state = 29;
// Only reply code "207" from the open call leads on to the card read and close. Any other code
// skips both and returns the connection error text.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 3;
}else {
this.state = 28;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// Failures in the card read are caught by state 14. The close at state 15 still runs after them,
// so an opened session is always closed.
this.catchState = 14;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 14;
// This is passed the map returned by the open call and replaces _result with the card-read reply.
parent.__c.WaitFor("complete", ba, this, parent._getcardnumberxml(_result));
state = 31;
return;
case 31:
state = 7;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 7:
this.state = 12;
// On "207" the reply text is only logged and the return value stays "Done". Any other code returns
// the reply text instead.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent.__c.LogImpl("3328531987",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
 if (true) break;

case 11:
this.state = 12;
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
// A read exception overrides any earlier return value, but the flow still continues to the close
// step.
_returnval = "Could not Comunicate with Device";
parent.__c.LogImpl("3328531994",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 15:
this.state = 26;
// The read's try block is left first (0), then the close's try block is entered (25). This keeps a
// close failure from landing in the read handler.
this.catchState = 0;
this.catchState = 25;
this.state = 17;
if (true) break;

case 17:
this.state = 18;
this.catchState = 25;
// Close receives whichever map _result holds now: the card-read reply, or the open reply if the
// read threw before replacing it.
parent.__c.WaitFor("complete", ba, this, parent._closeasi(_result));
state = 32;
return;
case 32:
state = 18;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 18:
this.state = 23;
// Neither close outcome changes the return value. The caller sees the read result whatever the
// close replies.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
// A close exception is only logged. _returnval keeps the value set by the read.
parent.__c.LogImpl("3328532003",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 26:
this.state = 29;
this.catchState = 0;
if (true) break;

case 28:
this.state = 29;
// This is reached only when the open reply code is not "207". In that case no close is attempted.
_returnval = "Could not Connect to Alps Server";
 if (true) break;

case 29:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,(Object)(_returnval));
return;

            }
                } catch (Exception e) {
                    // A catchState of 0 means no try block is active, so the exception propagates
                    // to the caller; otherwise control jumps to the handler state and the
                    // exception is stored so LastException can return it.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
        }
        }
	}
	/**
	 * Sends one SetCollectionAllocation request and completes with the reply map for that method,
	 * or with a fixed error map.
	 */
	public static class ResumableSub_SetCollectionAllocation extends BA.ResumableSub {
		public ResumableSub_SetCollectionAllocation(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		mdallpsfunctions parent;
		anywheresoftware.b4a.objects.collections.Map _output;
		String _xml = "";
		String _result = "";
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _responses = null;
		anywheresoftware.b4a.objects.collections.Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
state = 1;
// Each value is taken from the caller's map under the key named like its XML element, so the map
// must use exactly these keys.
_xml = ("<methods>\n"+"<SetCollectionAllocation>\n"+"<guid>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<promissory_id>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("promissory_id")))+"</promissory_id>\n"+"<aet_acc>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("aet_acc")))+"</aet_acc>\n"+"<alloc_ref>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("alloc_ref")))+"</alloc_ref>\n"+"<alloc_amt>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("alloc_amt")))+"</alloc_amt>\n"+"</SetCollectionAllocation>\n"+"</methods>");
parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"SetCollectionAllocation"));
state = 7;
return;

case 1:
this.state = 6;
// An empty reply from _callfunction is treated as a failed connection.
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
// The parsed reply is expected to nest as responses, then an element named after the method. The
// map under that element is what gets returned.
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("SetCollectionAllocation"))));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
// The request map is reinitialized and reused as the error reply. It carries reply_cd "333" so
// callers can test reply_cd the same way as for a real reply.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

            }
        }
        }
	}
/**
 * Runs the sub at once, up to its first WaitFor, then returns a wrapper the caller can wait on for
 * "complete".
 */
public Common.ResumableSubWrapper _setcollectionallocation(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
 ResumableSub_SetCollectionAllocation allocation = new ResumableSub_SetCollectionAllocation(this, _output);
 allocation.resume(ba, null);
 return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), allocation);
		}
	/**
	 * Same request/reply flow as SetCollectionAllocation, for the SetWalletCard element. The reply
	 * is read from responses, then SetWalletCard.
	 */
	public static class ResumableSub_SetWalletCard extends BA.ResumableSub {
		public ResumableSub_SetWalletCard(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		mdallpsfunctions parent;
		anywheresoftware.b4a.objects.collections.Map _output;
		String _xml = "";
		String _result = "";
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _responses = null;
		anywheresoftware.b4a.objects.collections.Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
state = 1;
_xml = ("<methods>\n"+"<SetWalletCard>\n"+"<guid>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+"<wallet_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("wallet_no")))+"</wallet_no>\n"+"<new_card_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("new_card_no")))+"</new_card_no>\n"+"<new_mailer_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("new_mailer_no")))+"</new_mailer_no>\n"+"</SetWalletCard>\n"+"</methods>");
parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
state = 7;
return;

case 1:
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
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("SetWalletCard"))));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
// Empty reply: the request map is reinitialized into the "333" error reply.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

            }
        }
        }
	}
/**
 * Starts the SetWalletCard sub immediately and returns the wrapper to wait on.
 */
public Common.ResumableSubWrapper _setwalletcard(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
 ResumableSub_SetWalletCard card = new ResumableSub_SetWalletCard(this, _output);
 card.resume(ba, null);
 return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), card);
		}
	/**
	 * Same request/reply flow, for SetWalletCell. Only the new cell number is sent besides the
	 * wallet identifiers.
	 */
	public static class ResumableSub_SetWalletCell extends BA.ResumableSub {
		public ResumableSub_SetWalletCell(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		mdallpsfunctions parent;
		anywheresoftware.b4a.objects.collections.Map _output;
		String _xml = "";
		String _result = "";
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _responses = null;
		anywheresoftware.b4a.objects.collections.Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
state = 1;
_xml = ("<methods>\n"+"<SetWalletCell>\n"+"<guid>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+"<wallet_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("wallet_no")))+"</wallet_no>\n"+"<new_cell_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("new_cell_no")))+"</new_cell_no>\n"+"</SetWalletCell>\n"+"</methods>");
parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
state = 7;
return;

case 1:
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
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("SetWalletCell"))));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
// Empty reply: the request map is reinitialized into the "333" error reply.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

            }
        }
        }
	}
/**
 * Starts the SetWalletCell sub immediately and returns the wrapper to wait on.
 */
public Common.ResumableSubWrapper _setwalletcell(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
 ResumableSub_SetWalletCell cell = new ResumableSub_SetWalletCell(this, _output);
 cell.resume(ba, null);
 return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cell);
		}
	/**
	 * Same request/reply flow, for SetWalletMailer. Only the new mailer number is sent besides the
	 * wallet identifiers.
	 */
	public static class ResumableSub_SetWalletMailer extends BA.ResumableSub {
		public ResumableSub_SetWalletMailer(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		mdallpsfunctions parent;
		anywheresoftware.b4a.objects.collections.Map _output;
		String _xml = "";
		String _result = "";
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _responses = null;
		anywheresoftware.b4a.objects.collections.Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
state = 1;
_xml = ("<methods>\n"+"<SetWalletMailer>\n"+"<guid>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+"<wallet_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("wallet_no")))+"</wallet_no>\n"+"<new_mailer_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("new_mailer_no")))+"</new_mailer_no>\n"+"</SetWalletMailer>\n"+"</methods>");
parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
state = 7;
return;

case 1:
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
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("SetWalletMailer"))));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
// Empty reply: the request map is reinitialized into the "333" error reply.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

            }
        }
        }
	}
/**
 * Starts the SetWalletMailer sub immediately and returns the wrapper to wait on.
 */
public Common.ResumableSubWrapper _setwalletmailer(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
 ResumableSub_SetWalletMailer mailer = new ResumableSub_SetWalletMailer(this, _output);
 mailer.resume(ba, null);
 return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), mailer);
		}
/**
 * Starts the SetWalletMaintBranchXml sub immediately with the caller's map and returns the wrapper
 * to wait on.
 */
public Common.ResumableSubWrapper _setwalletmaintbranchxml(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
 ResumableSub_SetWalletMaintBranchXml xml = new ResumableSub_SetWalletMaintBranchXml(this, _output);
 xml.resume(ba, null);
 return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), xml);
		}
/**
 * Each public sub sends one XML request through a parent call helper and returns the parsed reply
 * as a Map through a resumable sub. The caller's map supplies the request fields, and on an empty
 * reply it is refilled and returned.
 */
/**
 * Escapes the five XML special characters so a field value cannot close or open an element in the
 * request. Each character is handled once, so "A&B<C" becomes "A&amp;B&lt;C" and an existing
 * "&amp;" becomes "&amp;amp;". The argument must not be null, because s.length() would throw.
 */
private static String escapeXmlText(String s) {
// The starting capacity fits text with nothing to escape; the builder grows when entities lengthen
// it.
StringBuilder sb = new StringBuilder(s.length());
for (int i = 0; i < s.length(); i++) {
char c = s.charAt(i);
switch (c) {
case '&': sb.append("&amp;"); break;
case '<': sb.append("&lt;"); break;
case '>': sb.append("&gt;"); break;
// Quotes and apostrophes are escaped as well. In element text this does not change what a parser
// reads.
case '"': sb.append("&quot;"); break;
case '\'': sb.append("&apos;"); break;
default: sb.append(c);
}
}
return sb.toString();
}

/**
 * States: 0 sends and suspends, 7 stores the reply, 1 branches on empty text, 3 parses and
 * returns, 5 handles an empty reply, and 6 then -1 finish with null. Unlike the other subs, this
 * request uses the "all:" prefix and the reply is read from "message" instead of "responses".
 */
public static class ResumableSub_SetWalletMaintBranchXml extends BA.ResumableSub {
public ResumableSub_SetWalletMaintBranchXml(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                // Keys are read with this exact casing: "guid", "OrgCd", "branch_cd", "ClientNo",
                // "WalletNo". A key missing from _output still produces its element, holding
                // whatever text the formatter gives for a missing value.
                state = 1;
                // builds the request and waits for the local call to complete
                _xml = ("<all:SetWalletMaintBranchXml>\n"+"<all:Guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</all:Guid>\n"+"<all:OrgCd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("OrgCd")))))+"</all:OrgCd>\n"+"<all:BranchCd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))))+"</all:BranchCd>\n"+"<all:ClientNo>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("ClientNo")))))+"</all:ClientNo>\n"+"<all:WalletNo>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("WalletNo")))))+"</all:WalletNo>\n"+"</all:SetWalletMaintBranchXml>");
                Common.WaitFor("complete", ba, this, parent._callfunctionlocal(_xml,"SetWalletMaintBranchXml"));
                // The resume arrives later through the message loop, so this is the state it
                // finds. Case 7 then takes the reply string.
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
                    state = 3;
                }
                else {
                    state = 5;
                }
                break;
            case 3:
                state = 6;
                _x2m = new b4ja.example.xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                // Only the "message" submap of the parsed reply is returned. The caller's map is
                // left as it was on this path.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("message"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: ends without a value
                state = 6;
                break;
            case 6:
                // Leads to case -1, which completes the sub with null. In this sub, an empty reply
                // therefore gives the waiting caller null.
                state = -1;
                break;
            case 7:
                state = 1;
                // result[0] must be a String, because the cast fails on any other type. A null
                // here would make the equals check in case 1 throw.
                _result = (String) result[0];
                break;
            }
        }
    }
}
/**
 * Runs the sub on the calling thread up to its first WaitFor, then returns the wrapper that
 * callers wait on for "Complete".
 */
public Common.ResumableSubWrapper  _suspendinstalment(Map _output) throws Exception{
ResumableSub_SuspendInstalment rsub = new ResumableSub_SuspendInstalment(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SuspendInstalment extends BA.ResumableSub {
public ResumableSub_SuspendInstalment(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
                // Request keys here are lowercase with underscores, unlike
                // SetWalletMaintBranchXml, so callers must fill "org_cd" and "inst_num" in this
                // form.
                _xml = ("<methods>\n"+"<SuspendInstalment>\n"+"<guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</guid>\n"+"<org_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))))+"</org_cd>\n"+"<branch_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))))+"</branch_cd>\n"+"<promissory_id>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("promissory_id")))))+"</promissory_id>\n"+"<inst_num>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("inst_num")))))+"</inst_num>\n"+"</SuspendInstalment>\n"+"</methods>");
                // The helper receives "a" as its second argument. The reply is still looked up
                // under "SuspendInstalment" in case 3.
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
                    state = 3;
                }
                else {
                    state = 5;
                }
                break;
            case 3:
                state = 6;
                _x2m = new b4ja.example.xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                // The parser nests the reply under "responses" and then under the method name.
                // Both keys must match what the service sends back.
                _openasir.setObject((Map.MyMap)(_responses.Get((Object)("responses"))));
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("SuspendInstalment"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: generic failure reply
                state = 6;
                // Initialize replaces the map's contents, so request fields such as guid are not
                // returned next to the generic reply_cd "333" and reply_str. Callers can therefore
                // check reply_cd the same way for both outcomes.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 6:
                state = -1;
                break;
            case 7:
                state = 1;
                // Must be a non-null String for the empty check in case 1.
                _result = (String) result[0];
                break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _suspendpromissory(Map _output) throws Exception{
ResumableSub_SuspendPromissory rsub = new ResumableSub_SuspendPromissory(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SuspendPromissory extends BA.ResumableSub {
public ResumableSub_SuspendPromissory(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
                // Needs only guid, org_cd, branch_cd and promissory_id. The reply is read under
                // "SuspendPromissory".
                _xml = ("<methods>\n"+"<SuspendPromissory>\n"+"<guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</guid>\n"+"<org_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))))+"</org_cd>\n"+"<branch_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))))+"</branch_cd>\n"+"<promissory_id>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("promissory_id")))))+"</promissory_id>\n"+"</SuspendPromissory>\n"+"</methods>");
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"SuspendPromissory"));
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
                    state = 3;
                }
                else {
                    state = 5;
                }
                break;
            case 3:
                state = 6;
                _x2m = new b4ja.example.xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir.setObject((Map.MyMap)(_responses.Get((Object)("responses"))));
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("SuspendPromissory"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: generic failure reply
                state = 6;
                // Same generic reply as the other subs: the old contents are dropped and reply_cd
                // is "333".
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 6:
                state = -1;
                break;
            case 7:
                state = 1;
                // Must be a non-null String for the empty check in case 1.
                _result = (String) result[0];
                break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _uploaddocument(Map _output) throws Exception{
ResumableSub_UploadDocument rsub = new ResumableSub_UploadDocument(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_UploadDocument extends BA.ResumableSub {
public ResumableSub_UploadDocument(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
                // encoded_doc is embedded whole in the request string after escaping, so the
                // request is at least as long as the document text. A value containing '<' or '&'
                // grows further.
                _xml = ("<methods>\n"+"<UploadDocument>\n"+"<guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</guid>\n"+"<org_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))))+"</org_cd>\n"+"<branch_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))))+"</branch_cd>\n"+"<category>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("category")))))+"</category>\n"+"<document_name>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("document_name")))))+"</document_name>\n"+"<encoded_doc>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("encoded_doc")))))+"</encoded_doc>\n"+"<content_type>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("content_type")))))+"</content_type>\n"+"<client_no>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("client_no")))))+"</client_no>\n"+"<reference>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("reference")))))+"</reference>\n"+"<promissory_id>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("promissory_id")))))+"</promissory_id>\n"+"<tags>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("tags")))))+"</tags>\n"+"</UploadDocument >\n"+"</methods>");
                // The helper receives "a" here too. The reply is read under "UploadDocument" in
                // case 3.
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
                    state = 3;
                }
                else {
                    state = 5;
                }
                break;
            case 3:
                state = 6;
                _x2m = new b4ja.example.xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir.setObject((Map.MyMap)(_responses.Get((Object)("responses"))));
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("UploadDocument"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: generic failure reply
                state = 6;
                // Same generic reply as the other subs: the old contents are dropped and reply_cd
                // is "333".
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 6:
                state = -1;
                break;
            case 7:
                state = 1;
                _result = (String) result[0];
                break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _validateaccountcdv(Map _output) throws Exception{
ResumableSub_ValidateAccountCDV rsub = new ResumableSub_ValidateAccountCDV(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ValidateAccountCDV extends BA.ResumableSub {
public ResumableSub_ValidateAccountCDV(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
                // Sends ten fields from _output, including the bank account and ID details. Each
                // one is escaped on its own.
                _xml = ("<methods>\n"+"<ValidateAccountCDV>\n"+"<guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</guid>\n"+"<org_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))))+"</org_cd>\n"+"<branch_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))))+"</branch_cd>\n"+"<client_no>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("client_no")))))+"</client_no>\n"+"<id_no>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("id_no")))))+"</id_no>\n"+"<first_name>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("first_name")))))+"</first_name>\n"+"<surname>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("surname")))))+"</surname>\n"+"<account_type>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("account_type")))))+"</account_type>\n"+"<bank_acc_no>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("bank_acc_no")))))+"</bank_acc_no>\n"+"<bank_branch_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("bank_branch_cd")))))+"</bank_branch_cd>\n"+"</ValidateAccountCDV>\n"+"</methods>");
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"ValidateAccountCDV"));
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
                    state = 3;
                }
                else {
                    state = 5;
                }
                break;
            case 3:
                state = 6;
                _x2m = new b4ja.example.xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir.setObject((Map.MyMap)(_responses.Get((Object)("responses"))));
                // If the reply has no "ValidateAccountCDV" entry under "responses", the caller
                // gets whatever the wrapper holds for a missing value.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("ValidateAccountCDV"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: generic failure reply
                state = 6;
                // Same generic reply as the other subs: the old contents are dropped and reply_cd
                // is "333".
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 6:
                state = -1;
                break;
            case 7:
                state = 1;
                _result = (String) result[0];
                break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _validatersaid(Map _output) throws Exception{
ResumableSub_ValidateRSAID rsub = new ResumableSub_ValidateRSAID(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ValidateRSAID extends BA.ResumableSub {
public ResumableSub_ValidateRSAID(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
                // Only guid and rsa_id are read from _output. Any other keys in the map are
                // ignored.
                _xml = ("<methods>\n"+"<ValidateRSAID>\n"+"<guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</guid>\n"+"<rsa_id>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("rsa_id")))))+"</rsa_id>\n"+"</ValidateRSAID>\n"+"</methods>");
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"ValidateRSAID"));
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
                    state = 3;
                }
                else {
                    state = 5;
                }
                break;
            case 3:
                state = 6;
                _x2m = new b4ja.example.xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir.setObject((Map.MyMap)(_responses.Get((Object)("responses"))));
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("ValidateRSAID"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: generic failure reply
                state = 6;
                // Same generic reply as the other subs: the old contents are dropped and reply_cd
                // is "333".
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 6:
                state = -1;
                break;
            case 7:
                state = 1;
                _result = (String) result[0];
                break;
            }
        }
    }
}
    @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender and then always reports no match. No sub in this class can be reached
		// by name through this delegator.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
