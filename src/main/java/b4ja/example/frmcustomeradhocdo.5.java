package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.jstringfunctions;

public class frmcustomeradhocdo extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Resumable state machine that pushes the active debit order to the ALLPS service and records
     * the outcome. Each Common.WaitFor stores the next state and returns; resume() is called again
     * with the reply Map in result[0].
     */
    public static class ResumableSub_DODebitOrderTT3PreCreateAlpsWeb extends BA.ResumableSub {
        public ResumableSub_DODebitOrderTT3PreCreateAlpsWeb(b4ja.example.frmcustomeradhocdo parent) {
            this.parent = parent;
        }
        b4ja.example.frmcustomeradhocdo parent;

        boolean _allthingsaregood = false;
        String _failreason = "";
        List _lst = null;
        Map _output = null;
        String _returnval = "";
        SQL.ResultSetWrapper _cur = null;
        Map _result = null;
        int _i = 0;
        String _emplyerdesc = "";
        String _guid = "";
        jstringfunctions _sf = null;
        String _laonref = "";
        int _installamount = 0;
        int _maxamount = 0;
        int step23;
        int limit23;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        // Runs until a case returns (waiting or finished). An exception jumps to catchState, or is
        // rethrown when catchState is 0.
        while (true) {
            try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 137;
// Any unexpected exception in the main body goes to case 124, which still tries to log out of the
// ALLPS session.
this.catchState = 124;
this.state = 3;
if (true) break;

case 3:
//try
this.state = 4;
this.catchState = 124;
_allthingsaregood = true;
_failreason = "";
_lst = new List();
_lst.Initialize();
// debit order id
_lst.Add((Object)(parent._activedo));
_output = new Map();
_output.Initialize();
_output.Put((Object)("uid"),(Object)(main._alp._uid));
_output.Put((Object)("pwd"),(Object)(main._alp._pwd));
_output.Put((Object)("machine"),(Object)(main._alp._machine));
_output.Put((Object)("user_if"),(Object)(main._alp._user_if));
_output.Put((Object)("integrator"),(Object)(main._alp._integrator));
_output.Put((Object)("product"),(Object)(main._alp._product));
_output.Put((Object)("version"),(Object)(main._alp._version));
_output.Put((Object)("org_cd"),(Object)(main._alp._org_cd));
_output.Put((Object)("branch_cd"),(Object)(main._alp._branch_cd));
_returnval = "Done";
_cur = new SQL.ResultSetWrapper();
// The debit order is joined to its customer. Every later request reads from this one cursor row.
_cur = main._sqdb.ExecQuery2("SELECT\n"+"  clcustomerdebitorders.*,\n"+"  clcustomers.BankID,\n"+"  clcustomers.Phone1,\n"+"  clcustomers.aNumber,\n"+"  clcustomers.Description,\n"+"  clcustomers.Code,\n"+"  clcustomers.IDNumber,\n"+"  clcustomers.Phone1 AS expr1,\n"+"  clcustomers.Branch,\n"+"  clcustomers.aType,\n"+"  clcustomers.countryofresidence,\n"+"  clcustomers.FirstName,\n"+"  clcustomers.EmployerName,\n"+"  clcustomers.MasterGroup,\n"+"  clcustomers.EmployerContactNumber,\n"+"  clcustomers.ClientGender,\n"+"  clcustomers.Surname\n"+"FROM clcustomerdebitorders\n"+"  INNER JOIN clcustomers\n"+"    ON clcustomerdebitorders.CustomerID = clcustomers.id\n"+"WHERE clcustomerdebitorders.id = ?",_lst);
if (true) break;

case 4:
//if
this.state = 122;
// If no debit order row matches, the routine ends without updating the record or the info form.
if (_cur.NextRow()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Opens the ALLPS session with the credentials in _output. "207" is treated as success throughout,
// and the reply select below pairs it with "Accepted".
Common.WaitFor("complete", ba, this, main._alp._openasi(_output));
this.state = 138;
return;
case 138:
this.state = 7;
_result = (Map) result[0];
if (true) break;

case 7:
//if
this.state = 121;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 9;
}else {
this.state = 120;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

// Copies every key of the open reply into _output so that later calls carry them. An empty reply
// gives a limit of -1, so nothing is copied.
case 10:
//for
this.state = 13;
step23 = 1;
limit23 = (int) (_result.getSize()-1);
_i = (int) (0) ;
this.state = 139;
if (true) break;

case 139:
this.state = 13;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 12;
if (true) break;

case 140:
this.state = 139;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 12:
this.state = 140;
_output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
if (true) break;

case 13:
this.state = 14;
List categoryArgs = new List();
categoryArgs.Initialize();
categoryArgs.Add((Object)(_cur.GetString("MasterGroup")));
// employer_cd is sent as the category Description, not its id, and employer_desc reuses the same
// text.
_emplyerdesc = main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomercategory WHERE id = ?",categoryArgs);
_output.Put((Object)("employer_cd"),(Object)(_emplyerdesc));
Common.WaitFor("complete", ba, this, main._alp._getemployer(_output));
this.state = 141;
return;
case 141:
this.state = 14;
_result = (Map) result[0];
if (true) break;

case 14:
//if
this.state = 37;
// An employer that already exists is used as is. Otherwise it is added.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 37;
 if (true) break;

case 18:
this.state = 19;
_output.Put((Object)("employer_desc"),(Object)(_emplyerdesc));
_output.Put((Object)("tel_no"),(Object)(_cur.GetString("EmployerContactNumber")));
Common.WaitFor("complete", ba, this, main._alp._addemployer(_output));
this.state = 142;
return;
case 142:
this.state = 19;
_result = (Map) result[0];
if (true) break;

case 19:
//if
this.state = 36;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 36;
 if (true) break;

case 23:
// Failure only clears _allthingsaregood. The client steps still run, and case 79 then records the
// failure with _failreason.
this.state = 24;
_allthingsaregood = false;
_failreason = "Could not find the Employer on the ALLPS system";
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 143;
return;
case 143:
this.state = 24;
_result = (Map) result[0];
if (true) break;

// Logout errors are only logged (case 34), then catchState goes back to 124. A failed logout never
// aborts the order.
case 24:
//try
this.state = 35;
this.catchState = 34;
this.state = 26;
if (true) break;

case 26:
this.state = 27;
this.catchState = 34;
if (true) break;

case 27:
//if
this.state = 32;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
Common.LogImpl("394240850","User loggod out sucseesfully",0);
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 35;
 if (true) break;

case 34:
this.state = 35;
this.catchState = 124;
Common.LogImpl("394240855",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 35:
this.state = 36;
this.catchState = 124;
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
this.state = 38;
// The customer's IDNumber is the ALLPS client number.
_output.Put((Object)("client_no"),(Object)(_cur.GetString("IDNumber")));
Common.WaitFor("complete", ba, this, main._alp._getclient(_output));
this.state = 144;
return;
case 144:
this.state = 38;
_result = (Map) result[0];
if (true) break;

case 38:
//if
this.state = 79;
// If the client exists it is edited using the guid from this reply. Otherwise it is added.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 40;
}else {
this.state = 60;
}if (true) break;

case 40:
this.state = 41;
// obtain the guid
_guid = BA.ObjectToString(_result.Get((Object)("guid")));
_output.Put((Object)("guid"),(Object)(_guid));
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
Common.WaitFor("complete", ba, this, main._alp._editclient(_output));
this.state = 145;
return;
case 145:
this.state = 41;
_result = (Map) result[0];
if (true) break;

case 41:
//if
this.state = 58;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 58;
 if (true) break;

case 45:
this.state = 46;
_allthingsaregood = false;
_failreason = "Could not update the Client to the ALLPS system";
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 146;
return;
case 146:
this.state = 46;
_result = (Map) result[0];
if (true) break;

case 46:
//try
this.state = 57;
this.catchState = 56;
this.state = 48;
if (true) break;

case 48:
this.state = 49;
this.catchState = 56;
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
Common.LogImpl("394240886","User loggod out sucseesfully",0);
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 57;
 if (true) break;

case 56:
this.state = 57;
this.catchState = 124;
Common.LogImpl("394240891",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 57:
this.state = 58;
this.catchState = 124;
 if (true) break;

case 58:
this.state = 79;
 if (true) break;

case 60:
this.state = 61;
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
Common.WaitFor("complete", ba, this, main._alp._addclient(_output));
this.state = 147;
return;
case 147:
this.state = 61;
_result = (Map) result[0];
if (true) break;

case 61:
//if
this.state = 78;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 63;
}else {
this.state = 65;
}if (true) break;

case 63:
this.state = 78;
 if (true) break;

case 65:
this.state = 66;
_allthingsaregood = false;
_failreason = "Could not add the Client to the ALLPS system";
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 148;
return;
case 148:
this.state = 66;
_result = (Map) result[0];
if (true) break;

case 66:
//try
this.state = 77;
this.catchState = 76;
this.state = 68;
if (true) break;

case 68:
this.state = 69;
this.catchState = 76;
if (true) break;

case 69:
//if
this.state = 74;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 71;
}else {
this.state = 73;
}if (true) break;

case 71:
this.state = 74;
Common.LogImpl("394240913","User loggod out sucseesfully",0);
 if (true) break;

case 73:
this.state = 74;
 if (true) break;

case 74:
this.state = 77;
 if (true) break;

case 76:
this.state = 77;
this.catchState = 124;
Common.LogImpl("394240918",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 77:
this.state = 78;
this.catchState = 124;
 if (true) break;

case 78:
this.state = 79;
 if (true) break;

case 79:
//if
this.state = 118;
if (_allthingsaregood) { 
this.state = 81;
}else {
this.state = 111;
}if (true) break;

case 81:
this.state = 82;
_sf = new jstringfunctions();
_sf._initialize(ba);
// The local debit order id is sent as the loan reference and shown back to the user on success.
_laonref = BA.NumberToString(parent._activedo);
// guid has to be read before Clear(), which would drop it.
_guid = BA.ObjectToString(_output.Get((Object)("guid")));
// Clear() removes the login and employer/client fields, so the promissory request carries only
// guid, machine and the fields below.
_output.Clear();
_output.Put((Object)("guid"),(Object)(_guid));
_output.Put((Object)("machine"),(Object)(main._alp._machine));
_output.Put((Object)("loan_ref_no"),(Object)(_laonref));
_output.Put((Object)("first_dt"),(Object)(functions._formatdateforalps(functions._checknull(_cur.GetString("FirstInstalmentdate"),""))));
// amounts are sent in cents
_output.Put((Object)("inst_amt"),(Object)(functions._checkint(functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForInstallment_s1"))*100.0),BA.NumberToString(0)),(long) (0))));
_output.Put((Object)("frequency"),(Object)(functions._returnpaymentfrequencyallps(functions._checknull(_cur.GetString("PaymentFrequency"),""),"realAllps")));
_output.Put((Object)("client_no"),(Object)(functions._checknull(_cur.GetString("IDNumber"),"")));
_output.Put((Object)("date_adj"),(Object)(functions._returndateadjustmentruleallps(_cur.GetString("WeekendAdjustment"),"realAllps")));
// A null NumberOfTrackingDays becomes "", which parseDouble rejects, so the catch block takes
// over.
_output.Put((Object)("track_cd"),(Object)(functions._returntrackingallps((long) (Double.parseDouble(functions._checknull(_cur.GetString("NumberOfTrackingDays"),""))),"realAllps")));
_output.Put((Object)("status"),(Object)(0));
_output.Put((Object)("account_type"),(Object)(functions._returnacounttypeallps(functions._checknull(_cur.GetString("aType"),"Savings"),"realAllps")));
_output.Put((Object)("bank_acc_no"),(Object)(functions._removeallspaces(_cur.GetString("aNumber"))));
_output.Put((Object)("bank_branch_cd"),(Object)(_cur.GetString("Branch")));
_output.Put((Object)("pmt_stream"),(Object)("PREC"));
if (true) break;

case 82:
//if
this.state = 87;
// This is an exact, case-sensitive match. Every other type sends the contract total instead and
// gets no adjustment fields.
if ((parent._typeofdo).equals("Inteconn")) { 
this.state = 84;
}else {
this.state = 86;
}if (true) break;

case 84:
this.state = 87;
// total_amt is 0 for this type; the instalment bounds are sent instead.
_output.Put((Object)("total_amt"),(Object)(0));
_installamount = (int) (functions._checkint(functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForInstallment_s1"))*100.0),BA.NumberToString(0)),(long) (0)));
// the instalment may rise by up to half its amount
_maxamount = (int) (_installamount+(_installamount*0.5));
_output.Put((Object)("max_inst_amt"),(Object)(_maxamount));
// every week
_output.Put((Object)("inst_adj_freq"),(Object)(7));
// fixed at 100%
_output.Put((Object)("inst_adj_rate"),(Object)(100));
_output.Put((Object)("allow_max_inst"),(Object)("T"));
 if (true) break;

case 86:
this.state = 87;
_output.Put((Object)("total_amt"),(Object)(functions._checkint(functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForContract_s1"))*100.0),BA.NumberToString(0)),(long) (0))));
 if (true) break;

case 87:
this.state = 88;
// The cursor is closed here, so every column must be read before this point.
_cur.Close();
Common.WaitFor("complete", ba, this, main._alp._createpromissory(_output));
this.state = 149;
return;
case 149:
this.state = 88;
_result = (Map) result[0];
if (true) break;

case 88:
//if
this.state = 103;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 90;
}else {
this.state = 102;
}if (true) break;

case 90:
this.state = 91;
if (true) break;

case 91:
//select
this.state = 100;
// A reply code and its text label share a branch: Rejected, Accepted, Not Authorized. Anything
// else is stored as Failed.
switch (BA.switchObjectToInt(_result.Get((Object)("reply_cd")),"6016","Rejected","207","Accepted","6020","Not Authorized")) {
case 0: 
case 1: 
this.state = 93;
break;
case 2: 
case 3: 
this.state = 95;
break;
case 4: 
case 5: 
this.state = 97;
break;
default: 
this.state = 99;
break;
}
if (true) break;

case 93:
this.state = 100;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Rejected"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate was rejected, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 95:
this.state = 100;
_lst = new List();
_lst.Initialize();
_lst.Add(_result.Get((Object)("promissory_id")));
_lst.Add((Object)("Accepted"));
_lst.Add((Object)(parent._activedo));
// The promissory_id from the reply is stored as mandateid, and the order moves to PRECREATE.
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?, mandatestatus=?, CurrentStatus = 'PRECREATE' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate was Created and set to PRECREATE! Mandate ID is: "+BA.ObjectToString(_result.Get((Object)("promissory_id")))+"\n"+"Our reference Code is: "+_laonref);
main._fm_info._updatecolor("Green");
main._fm_info._canclosetheform();
 if (true) break;

case 97:
this.state = 100;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Not Authorized"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate was not Authorised, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 99:
this.state = 100;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 100:
this.state = 103;
 if (true) break;

// A non-success promissory reply is stored as Failed, with the service's reply_str as the reason.
case 102:
this.state = 103;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

// Logs out after the promissory call whatever its outcome. The reply is used only for logging.
case 103:
this.state = 104;
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 150;
return;
case 150:
this.state = 104;
_result = (Map) result[0];
if (true) break;

case 104:
//if
this.state = 109;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 106;
}else {
this.state = 108;
}if (true) break;

case 106:
this.state = 109;
Common.LogImpl("394241024","User loggod out sucseesfully",0);
 if (true) break;

case 108:
this.state = 109;
 if (true) break;

case 109:
this.state = 118;
 if (true) break;

// An earlier employer or client step failed. The session is closed first, then the order is marked
// Failed with _failreason.
case 111:
this.state = 112;
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 151;
return;
case 151:
this.state = 112;
_result = (Map) result[0];
if (true) break;

case 112:
//if
this.state = 117;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 114;
}else {
this.state = 116;
}if (true) break;

case 114:
this.state = 117;
Common.LogImpl("394241032","User loggod out sucseesfully",0);
 if (true) break;

case 116:
this.state = 117;
 if (true) break;

case 117:
this.state = 118;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate has failed, reason: "+_failreason);
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 118:
this.state = 121;
 if (true) break;

// The session could not be opened, so no logout is attempted. The order is marked Failed with the
// open reply's reason.
case 120:
this.state = 121;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
 if (true) break;

case 121:
this.state = 122;
 if (true) break;

case 122:
this.state = 137;
if (true) break;

// catchState is set to 0 first, so a failure outside the nested try below is rethrown, not looped
// back here.
case 124:
//catch
this.state = 125;
this.catchState = 0;
if (true) break;

case 125:
//try
this.state = 136;
this.catchState = 135;
this.state = 127;
if (true) break;

case 127:
this.state = 128;
this.catchState = 135;
// Logout after an unexpected error. _output may still hold the login fields or only the promissory
// fields, depending on where the error occurred.
Common.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 152;
return;
case 152:
this.state = 128;
_result = (Map) result[0];
if (true) break;

case 128:
//if
this.state = 133;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 130;
}else {
this.state = 132;
}if (true) break;

case 130:
this.state = 133;
Common.LogImpl("394241062","User loggod out sucseesfully",0);
 if (true) break;

case 132:
this.state = 133;
Common.LogImpl("394241064",BA.ObjectToString(_result),0);
 if (true) break;

case 133:
this.state = 136;
 if (true) break;

// The form is released here only if the logout itself throws. A completed logout on this path
// leaves the form as it was.
case 135:
this.state = 136;
this.catchState = 0;
Common.LogImpl("394241067",BA.ObjectToString(Common.LastException(ba)),0);
main._fm_info._canclosetheform();
 if (true) break;

case 136:
this.state = 137;
this.catchState = 0;
 if (true) break;

case 137:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
            } catch (Exception e) {
                // catchState 0 means no enclosing handler, so the exception goes to the caller.
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
    }
}
