package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;

public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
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
public main _main = null;
public functions _functions = null;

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
// Both outcomes return the server's reply_str, so the caller sees the server text whether the note
// succeeded or failed.
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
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
}
