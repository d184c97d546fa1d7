package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;

/**
 * Resumable routines that build and send promissory note requests from
 * customer debit order records.
 */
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
    public main _main = null;
    public functions _functions = null;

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
// Both branches return reply_str, so the caller gets the server's text whether or not the note was
// accepted and must inspect it to tell the two apart.
if (_result.Get((Object)("reply_cd")).equals((Object)("207"))) { 
this.state = 63;
}
else {
this.state = 65;
}if (true) break;

case 63:
this.state = 66;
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
}
