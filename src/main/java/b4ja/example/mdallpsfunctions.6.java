package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;

public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
 //BA.debugLineNum = 152;BA.debugLine="ReturnStr=Result.Get(\"reply_str\")";
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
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
        public Common __c = null;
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
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
    }
