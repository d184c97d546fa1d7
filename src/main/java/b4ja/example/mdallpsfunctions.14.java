package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;

// Resumable subs for promissory, instalment and account lookups against the ALPS server, plus the
// initializer that reads the current user's ALPS credentials.
public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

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
public b4ja.example.dbutils _dbutils = null;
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
long _insta = 0L;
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
_insta = 1L;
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
// inst_num is set before _insta is incremented, so the first request asks for instalment 1, the
// next for 2, and so on.
_result.Put((Object)("inst_num"),(Object)(_insta));
_result.Put((Object)("loan_ref_no"),(Object)(_ref));
_insta = (long) (_insta+1);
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
}
