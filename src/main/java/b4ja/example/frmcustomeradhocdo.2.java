package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;
import b4j.example.jstringfunctions;

public class frmcustomeradhocdo extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Drives a debit order through open session, employer check, client check, mandate creation
     * and close session, resuming after each Wait For. _realtime picks the stored status and the
     * "mode" field.
     */
    public static class ResumableSub_DODebitOrderTT1RealTimeALps extends BA.ResumableSub {
        public ResumableSub_DODebitOrderTT1RealTimeALps(frmcustomeradhocdo parent,boolean _realtime) {
            this.parent = parent;
            this._realtime = _realtime;
        }
        frmcustomeradhocdo parent;
        boolean _realtime;
        boolean _allthingsaregood = false;
        String _failreason = "";
        anywheresoftware.b4a.objects.collections.List _lst = null;
        anywheresoftware.b4a.objects.collections.Map _output = null;
        String _returnval = "";
        anywheresoftware.b4a.objects.collections.Map _result = null;
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
        int _i = 0;
        String _emplyerdesc = "";
        String _guid = "";
        jstringfunctions _sf = null;
        String _laonref = "";
        int _installamount = 0;
        int _maxamount = 0;
        int step25;
        int limit25;

        // State machine of the resumable sub; an exception jumps to the state held in catchState.
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
break;

case 1:
// Any exception from here on jumps to 158, which closes the session before the sub ends. The 171
// set just before is overwritten at once.
this.state = 171;
this.catchState = 158;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 158;
_allthingsaregood = parent.__c.True;
_failreason = "";
break;

case 4:
this.state = 9;
// The info form is created on first use only, so later runs reuse it.
if (parent._main._fm_info.IsInitialized()==parent.__c.False) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
parent._main._fm_info._initialize(ba,parent._main._mainform);
break;

case 9:
this.state = 10;
parent._main._fm_info._show("Creating the Mandate",(long) (180));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(parent._activedo));
_output = new anywheresoftware.b4a.objects.collections.Map();
_output.Initialize();
_output.Put((Object)("uid"),(Object)(parent._main._alp._uid));
_output.Put((Object)("pwd"),(Object)(parent._main._alp._pwd));
_output.Put((Object)("machine"),(Object)(parent._main._alp._machine));
_output.Put((Object)("user_if"),(Object)(parent._main._alp._user_if));
_output.Put((Object)("integrator"),(Object)(parent._main._alp._integrator));
_output.Put((Object)("product"),(Object)(parent._main._alp._product));
_output.Put((Object)("version"),(Object)(parent._main._alp._version));
_output.Put((Object)("org_cd"),(Object)(parent._main._alp._org_cd));
_output.Put((Object)("branch_cd"),(Object)(parent._main._alp._branch_cd));
_returnval = "Done";
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// _lst holds only parent._activedo, the single parameter bound to the "?" in the WHERE clause.
_cur = parent._main._sqdb.ExecQuery2("SELECT\n  clcustomerdebitorders.*,\n  clcustomers.BankID,\n  clcustomers.Phone1,\n  clcustomers.aNumber,\n  clcustomers.Description,\n  clcustomers.Code,\n  clcustomers.IDNumber,\n  clcustomers.Phone1 AS expr1,\n  clcustomers.Branch,\n  clcustomers.aType,\n  clcustomers.countryofresidence,\n  clcustomers.FirstName,\n  clcustomers.EmployerName,\n  clcustomers.MasterGroup,\n  clcustomers.EmployerContactNumber,\n  clcustomers.ClientGender,\n  clcustomers.Surname\nFROM clcustomerdebitorders\n  INNER JOIN clcustomers\n    ON clcustomerdebitorders.CustomerID = clcustomers.id\nWHERE clcustomerdebitorders.id = ?",_lst);
break;

case 10:
this.state = 156;
// With no matching debit order the sub goes straight to the end. No session call is made and no
// result text is shown.
if (_cur.NextRow()==parent.__c.True) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
// Returns to the caller here; resume runs again on the "complete" event, with its Map in
// result[0], and continues at 172.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._openasi(_output)));
this.state = 172;
return;
case 172:
this.state = 13;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 13:
this.state = 155;
// Get returns an Object compared with the String "207". A reply with no reply_cd throws here,
// which routes to 158.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 15;
}else {
this.state = 154;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
step25 = 1;
// Copies every entry of the open-session reply into _output, so later calls carry those keys too.
// An empty reply gives limit25 = -1 and no passes.
limit25 = (int) (_result.getSize()-1);
_i = (int) (0) ;
this.state = 173;
break;

case 173:
this.state = 19;
if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 18;
break;

case 174:
this.state = 173;
_i = ((int)(0 + _i + step25)) ;
break;

case 18:
this.state = 174;
_output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
break;

case 19:
this.state = 20;
// Looks up the description of the customer's MasterGroup category and sends it as employer_cd.
_emplyerdesc = parent._main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomercategory WHERE id = ?",parent.__c.ArrayToList(new Object[]{_cur.GetString("MasterGroup")}));
_output.Put((Object)("employer_cd"),(Object)(_emplyerdesc));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._getemployer(_output)));
this.state = 175;
return;
case 175:
this.state = 20;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 20:
this.state = 49;
// On "207" the employer step is done; any other code tries to add the employer.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 49;
break;

case 24:
this.state = 25;
_output.Put((Object)("employer_desc"),(Object)(_emplyerdesc));
_output.Put((Object)("tel_no"),(Object)(_cur.GetString("EmployerContactNumber")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._addemployer(_output)));
this.state = 176;
return;
case 176:
this.state = 25;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 25:
this.state = 48;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 27;
}else {
this.state = 29;
}
break;

case 27:
this.state = 48;
break;

case 29:
this.state = 30;
// Clears _allthingsaregood, so 103 skips the mandate and shows _failreason instead. The client
// steps below still run.
_allthingsaregood = parent.__c.False;
break;

case 30:
this.state = 35;
// Inner try: if reading reply_str throws, 34 stores a fixed reason and restores catchState 158.
this.catchState = 34;
this.state = 32;
break;

case 32:
this.state = 35;
this.catchState = 34;
_failreason = BA.ObjectToString(_result.Get((Object)("reply_str")));
break;

case 34:
this.state = 35;
this.catchState = 158;
_failreason = "Could not find the Employer on the ALLPS system";
break;

case 35:
this.state = 36;
this.catchState = 158;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 177;
return;
case 177:
this.state = 36;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 36:
this.state = 47;
// Errors while checking the close reply are only logged, so they never reach 158.
this.catchState = 46;
this.state = 38;
break;

case 38:
this.state = 39;
this.catchState = 46;
break;

case 39:
this.state = 44;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 41;
}else {
this.state = 43;
}
break;

case 41:
this.state = 44;
parent.__c.LogImpl("394437468","User loggod out sucseesfully",0);
break;

case 43:
this.state = 44;
break;

case 44:
this.state = 47;
break;

case 46:
this.state = 47;
this.catchState = 158;
parent.__c.LogImpl("394437473",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 47:
this.state = 48;
this.catchState = 158;
break;

case 48:
this.state = 49;
break;

case 49:
this.state = 50;
_output.Put((Object)("client_no"),(Object)(_cur.GetString("IDNumber")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._getclient(_output)));
this.state = 178;
return;
case 178:
this.state = 50;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 50:
this.state = 103;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 52;
}else {
this.state = 78;
}
break;

case 52:
this.state = 53;
// The guid from the client lookup is kept in _output, where 558 reads it back.
_guid = BA.ObjectToString(_result.Get((Object)("guid")));
_output.Put((Object)("guid"),(Object)(_guid));
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
// employer_cd is put again because editclient is sent the same _output.
_emplyerdesc = parent._main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomercategory WHERE id = ?",parent.__c.ArrayToList(new Object[]{_cur.GetString("MasterGroup")}));
_output.Put((Object)("employer_cd"),(Object)(_emplyerdesc));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._editclient(_output)));
this.state = 179;
return;
case 179:
this.state = 53;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 53:
this.state = 76;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 55;
}else {
this.state = 57;
}
break;

case 55:
this.state = 76;
break;

case 57:
this.state = 58;
_allthingsaregood = parent.__c.False;
break;

case 58:
this.state = 63;
this.catchState = 62;
this.state = 60;
break;

case 60:
this.state = 63;
this.catchState = 62;
_failreason = BA.ObjectToString(_result.Get((Object)("reply_str")));
break;

case 62:
this.state = 63;
this.catchState = 158;
_failreason = "Could not add the Client to the ALLPS system";
break;

case 63:
this.state = 64;
this.catchState = 158;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 180;
return;
case 180:
this.state = 64;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 64:
this.state = 75;
this.catchState = 74;
this.state = 66;
break;

case 66:
this.state = 67;
this.catchState = 74;
break;

case 67:
this.state = 72;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 69;
}else {
this.state = 71;
}
break;

case 69:
this.state = 72;
parent.__c.LogImpl("394437512","User loggod out sucseesfully",0);
break;

case 71:
this.state = 72;
break;

case 72:
this.state = 75;
break;

case 74:
this.state = 75;
this.catchState = 158;
parent.__c.LogImpl("394437517",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 75:
this.state = 76;
this.catchState = 158;
break;

case 76:
this.state = 103;
break;

case 78:
this.state = 79;
// This add-client path puts no guid of its own. At 558 _output holds one only if the open-session
// reply copied it in.
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._addclient(_output)));
this.state = 181;
return;
case 181:
this.state = 79;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 79:
this.state = 102;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 81;
}else {
this.state = 83;
}
break;

case 81:
this.state = 102;
break;

case 83:
this.state = 84;
_allthingsaregood = parent.__c.False;
break;

case 84:
this.state = 89;
this.catchState = 88;
this.state = 86;
break;

case 86:
this.state = 89;
this.catchState = 88;
_failreason = BA.ObjectToString(_result.Get((Object)("reply_str")));
break;

case 88:
this.state = 89;
this.catchState = 158;
_failreason = "Could not add the Client to the ALLPS system";
parent.__c.LogImpl("394437538",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 89:
this.state = 90;
this.catchState = 158;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 182;
return;
case 182:
this.state = 90;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 90:
this.state = 101;
this.catchState = 100;
this.state = 92;
break;

case 92:
this.state = 93;
this.catchState = 100;
break;

case 93:
this.state = 98;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 95;
}else {
this.state = 97;
}
break;

case 95:
this.state = 98;
parent.__c.LogImpl("394437545","User loggod out sucseesfully",0);
break;

case 97:
this.state = 98;
break;

case 98:
this.state = 101;
break;

case 100:
this.state = 101;
this.catchState = 158;
parent.__c.LogImpl("394437550",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 101:
this.state = 102;
this.catchState = 158;
break;

case 102:
this.state = 103;
break;

case 103:
this.state = 152;
// Only this flag decides between creating the mandate and reporting _failreason.
if (_allthingsaregood) { 
this.state = 105;
}else {
this.state = 145;
}
break;

case 105:
this.state = 106;
_sf = new jstringfunctions();
_sf._initialize(ba);
// The loan reference is the debit order id as text, cut to its rightmost 14 characters. For
// example, "123456789012345678" becomes "56789012345678".
_laonref = BA.NumberToString(parent._activedo);
break;

case 106:
this.state = 109;
if (_sf._len(_laonref)>14) { 
this.state = 108;
}
break;

case 108:
this.state = 109;
_laonref = _sf._right(_laonref,(long) (14));
break;

case 109:
this.state = 110;
// The installment is sent in cents: "350.5" becomes 35050. Double.parseDouble throws on a null or
// non-numeric column, which routes to 158.
_installamount = (int) (parent._functions._checkint(parent._functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForInstallment_s1"))*100),BA.NumberToString(0)),(long) (0)));
_guid = BA.ObjectToString(_output.Get((Object)("guid")));
// Clear drops the login and client fields. Only guid and the fields put after it go to
// createpromissory.
_output.Clear();
_output.Put((Object)("guid"),(Object)(_guid));
_output.Put((Object)("machine"),(Object)(parent._main._alp._machine));
_output.Put((Object)("loan_ref_no"),(Object)(_laonref));
_output.Put((Object)("first_dt"),(Object)(parent._functions._formatdateforalps(parent._functions._checknull(_cur.GetString("FirstInstalmentdate"),""))));
_output.Put((Object)("inst_amt"),(Object)(_installamount));
break;

case 110:
this.state = 115;
// Only "Inteconn" debit orders send a variable installment with a cap. Every other type sends the
// contract total.
if ((parent._typeofdo).equals("Inteconn")) { 
this.state = 112;
}else {
this.state = 114;
}
break;

case 112:
this.state = 115;
// The cap is the installment plus half, truncated to int: 35050 gives 52575, and 1001 gives 1501.
_maxamount = (int) (_installamount+(_installamount)*0.5);
// 00 and 07 are Java octal literals, equal to 0 and 7.
_output.Put((Object)("total_amt"),(Object)(00));
_output.Put((Object)("max_inst_amt"),(Object)(_maxamount));
_output.Put((Object)("inst_adj_freq"),(Object)(07));
_output.Put((Object)("inst_adj_rate"),(Object)(100));
_output.Put((Object)("allow_max_inst"),(Object)("T"));
break;

case 114:
this.state = 115;
// The contract total is in cents, like inst_amt, and also throws on a null or non-numeric column.
_output.Put((Object)("total_amt"),(Object)(parent._functions._checkint(parent._functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForContract_s1"))*100),BA.NumberToString(0)),(long) (0))));
break;

case 115:
this.state = 116;
_output.Put((Object)("frequency"),(Object)(parent._functions._returnpaymentfrequencyallps(parent._functions._checknull(_cur.GetString("PaymentFrequency"),""),"realAllps")));
_output.Put((Object)("client_no"),(Object)(parent._functions._checknull(_cur.GetString("IDNumber"),"")));
_output.Put((Object)("date_adj"),(Object)(parent._functions._returndateadjustmentruleallps(_cur.GetString("WeekendAdjustment"),"realAllps")));
// NumberOfTrackingDays is parsed as a double, then cast to long. A fractional value is truncated.
_output.Put((Object)("track_cd"),(Object)(parent._functions._returntrackingallps((long) (Double.parseDouble(parent._functions._checknull(_cur.GetString("NumberOfTrackingDays"),""))),"realAllps")));
_output.Put((Object)("status"),(Object)(0));
break;

case 116:
this.state = 119;
// "mode" is put only when _realtime is false. Real-time requests leave it out.
if (_realtime==parent.__c.False) { 
this.state = 118;
}
break;

case 118:
this.state = 119;
_output.Put((Object)("mode"),(Object)("Online"));
break;

case 119:
this.state = 120;
_output.Put((Object)("account_type"),(Object)(parent._functions._returnacounttypeallps(parent._functions._checknull(_cur.GetString("aType"),"Savings"),"realAllps")));
_output.Put((Object)("bank_acc_no"),(Object)(parent._functions._removeallspaces(_cur.GetString("aNumber"))));
_output.Put((Object)("bank_branch_cd"),(Object)(_cur.GetString("Branch")));
_output.Put((Object)("pmt_stream"),(Object)("ACOL"));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._createpromissory(_output)));
this.state = 183;
return;
case 183:
this.state = 120;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 120:
this.state = 137;
// switchObjectToInt returns the index of the first matching option. Each code and its word share a
// branch: 0/1 rejected, 2/3 accepted, 4/5 not authorized, and 6 alone. Any other reply, null
// included, goes to 136.
switch (BA.switchObjectToInt(_result.Get((Object)("reply_cd")),"6016","Rejected","207","Accepted","6020","Not Authorized","6022")) {
case 0: 
case 1:
this.state = 122;
break;
case 2: 
case 3:
this.state = 124;
break;
case 4: 
case 5:
this.state = 132;
break;
case 6:
this.state = 134;
break;
default:
this.state = 136;
break;
}
break;

case 122:
this.state = 137;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Rejected"));
_lst.Add((Object)(parent._activedo));
// Every outcome writes mandatestatus and CurrentStatus for the same row, keyed by
// parent._activedo.
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was rejected, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
break;

case 124:
this.state = 125;
break;

case 125:
this.state = 130;
// Real-time requests store "Accepted". Others store "submitted to debtor" with CurrentStatus
// 'PRECREATE'. Both store promissory_id as mandateid.
if (_realtime) { 
this.state = 127;
}else {
this.state = 129;
}
break;

case 127:
this.state = 130;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add(_result.Get((Object)("promissory_id")));
_lst.Add((Object)("Accepted"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?, mandatestatus=?, CurrentStatus = 'Accepted' WHERE id = ?;",_lst);
parent._main._fm_info._updatetext("The Mandate was Accepted and Authorised! Mandate ID is: "+BA.ObjectToString(_result.Get((Object)("promissory_id"))));
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
break;

case 129:
this.state = 130;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add(_result.Get((Object)("promissory_id")));
_lst.Add((Object)("submitted to debtor"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?, mandatestatus=?, CurrentStatus='PRECREATE' WHERE id = ?;",_lst);
parent._main._fm_info._updatetext("The Mandate was Accepted and Authorised! Mandate ID is: "+BA.ObjectToString(_result.Get((Object)("promissory_id"))));
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
break;

case 130:
this.state = 137;
break;

case 132:
this.state = 137;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Not Authorized"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was not Authorised, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
break;

case 134:
this.state = 137;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add(_result.Get((Object)("promissory_id")));
_lst.Add((Object)("No Responce"));
_lst.Add((Object)(parent._activedo));
// promissory_id is stored even though the debtor did not respond, and the row is marked 'Pending'.
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?,mandatestatus=?, CurrentStatus = 'Pending' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Debtor did not respond to authentication");
parent._main._fm_info._updatecolor("Orange");
parent._main._fm_info._canclosetheform();
break;

case 136:
this.state = 137;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
break;

case 137:
this.state = 138;
// The session is closed after every createpromissory outcome, before the close reply is checked.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 184;
return;
case 184:
this.state = 138;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 138:
this.state = 143;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 140;
}else {
this.state = 142;
}
break;

case 140:
this.state = 143;
parent.__c.LogImpl("394437675","User loggod out sucseesfully",0);
break;

case 142:
this.state = 143;
break;

case 143:
this.state = 152;
break;

case 145:
this.state = 146;
// The failure path closes the session first, then shows the reason collected earlier.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 185;
return;
case 185:
this.state = 146;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 146:
this.state = 151;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 148;
}else {
this.state = 150;
}
break;

case 148:
this.state = 151;
parent.__c.LogImpl("394437682","User loggod out sucseesfully",0);
break;

case 150:
this.state = 151;
break;

case 151:
this.state = 152;
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+_failreason);
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
break;

case 152:
this.state = 155;
break;

case 154:
this.state = 155;
// Reached when opening the session did not answer "207". No close call is made on this path.
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
break;

case 155:
this.state = 156;
break;

case 156:
this.state = 171;
break;

case 158:
this.state = 159;
// catchState 0 here means an exception from the closing call itself propagates out of resume.
this.catchState = 0;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 186;
return;
case 186:
this.state = 159;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;

case 159:
this.state = 170;
// A failure while reading the close reply is logged at 169 instead of being thrown.
this.catchState = 169;
this.state = 161;
break;

case 161:
this.state = 162;
this.catchState = 169;
break;

case 162:
this.state = 167;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 164;
}else {
this.state = 166;
}
break;

case 164:
this.state = 167;
parent.__c.LogImpl("394437704","User loggod out sucseesfully",0);
break;

case 166:
this.state = 167;
break;

case 167:
this.state = 170;
break;

case 169:
this.state = 170;
this.catchState = 0;
parent.__c.LogImpl("394437709",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 170:
this.state = 171;
this.catchState = 0;
// Only the catch chain from 158 reaches this state. It logs the last recorded exception before the
// sub ends.
parent.__c.LogImpl("394437712",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 171:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception leaves resume.
            if (this.catchState == 0) {
                throw e;
            }
            // Jumps to the handler state and records the exception so LastException can read it
            // there.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
        }
    }

    // Target of the "complete" Wait For events; the results are handled in the resumable subs.
    public void _complete(Map map) throws Exception {}

    /**
     * Starts the sub. It runs on the caller's thread until its first Wait For.
     */
    public void _dodebitordertt1realtimenupay() throws Exception {
        new ResumableSub_DODebitOrderTT1RealTimeNupay(this).resume(ba, null);
    }

    /**
     * Holds the state of the sub started by _dodebitordertt1realtimenupay. The
     * group/index/groupLen fields keep For Each positions across Wait For resumes.
     */
    public static class ResumableSub_DODebitOrderTT1RealTimeNupay extends BA.ResumableSub {
        frmcustomeradhocdo parent;

        public ResumableSub_DODebitOrderTT1RealTimeNupay(frmcustomeradhocdo parent) {
            this.parent = parent;
        }

        long _clientid = 0L;
        b4xformatter _formatter = null;
        b4xformatter._b4xformatdata _defaultformat = null;
        List _lst = null;
        SQL.ResultSetWrapper _curi = null;
        SQL.ResultSetWrapper _adminrc = null;
        String _auth = "";
        String _cardaccep = "";
        String _psw = "";
        String _totinstall = "";
        String _ass = "";
        httpjob _j = null;
        JSONParser _parser = null;
        Map _root = null;
        String _status = "";
        Map _referencenumbers = null;
        String _clientreference = "";
        String _contractreference = "";
        List _errormessagel = null;
        Map _colerrormessage = null;
        String _errorsource = "";
        String _errorcode = "";
        String _errormessage = "";
        String _date = "";
        String _mandatereference = "";
        String _mandaterequesttranid = "";
        String _nedbankmessageid = "";
        String _mandate_id = "";
        String _resultcode = "";
        BA.IterableList group58;
        int index58;
        int groupLen58;
        BA.IterableList group92;
        int index92;
        int groupLen92;
        BA.IterableList group108;
        int index108;
        int groupLen108;
    }
}
