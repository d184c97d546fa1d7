package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;

public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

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
// Both outcomes copy reply_str, so the caller receives the server's text whether or not the answer
// was 207.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 64;
}else {
this.state = 65;
}if (true) break;

case 64:
//C
this.state = 66;
 //BA.debugLine="returnval = result.Get(\"reply_str\")";
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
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
}
