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

public Common __c = null;
public JFX _fx = null;
public String _allpswebservices = "";
public String _allpslocalservices = "";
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
}
