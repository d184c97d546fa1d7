package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.httpjob;

public class frmcustomeradhocdo extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public long _activedo = 0L;
	public String _chosenallpsbranch = "";
	public main _main = null;
	public functions _functions = null;

	public void _jobdone(httpjob job) throws Exception {
	}

	public void _dodebitordertt3precreatealps() throws Exception{
ResumableSub_DODebitOrderTT3PreCreateAlps rsub = new ResumableSub_DODebitOrderTT3PreCreateAlps(this);
rsub.resume(ba, null);
}
/**
 * State machine for an async sub: each WaitFor saves the next state and returns, and the next
 * resume call continues from that state with the reply in result[0].
 */
public static class ResumableSub_DODebitOrderTT3PreCreateAlps extends BA.ResumableSub {
public ResumableSub_DODebitOrderTT3PreCreateAlps(frmcustomeradhocdo parent) {
this.parent = parent;
}
frmcustomeradhocdo parent;
boolean _allthingsaregood = false;
String _failreason = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _output = null;
String _returnval = "";
SQL.ResultSetWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
int _i = 0;
String _emplyerdesc = "";
b4j.example.jstringfunctions _sf = null;
String _laonref = "";
int step25;
int limit25;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
this.state = 87;
// From here until catchState is reset, any exception jumps to state 80, which closes the session
// and logs the error.
this.catchState = 80;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 80;
_allthingsaregood = parent.__c.True;
_failreason = "";
 if (true) break;

case 4:
//if
this.state = 9;
// The info form is initialised only once and reused on later runs.
if (parent._main._fm_info.IsInitialized()==parent.__c.False) { 
this.state = 6;
} if (true) break;

case 6:
this.state = 9;
parent._main._fm_info._initialize(ba,parent._main._mainform);
 if (true) break;

case 9:
this.state = 10;
parent._main._fm_info._show("Creating the Mandate",(long) (180));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// The order id is the only query parameter; _lst is rebuilt later for the status updates.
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
// The branch comes from the form's chosen branch, not from the stored login details.
_output.Put((Object)("branch_cd"),(Object)(parent._chosenallpsbranch));
_returnval = "Done";
_cur = new SQL.ResultSetWrapper();
// Only the first joined row is used; the order and customer columns are read from _cur in every
// later step.
_cur = parent._main._sqdb.ExecQuery2("SELECT\n  clcustomerdebitorders.*,\n  clcustomers.BankID,\n  clcustomers.Phone1,\n  clcustomers.aNumber,\n  clcustomers.Description,\n  clcustomers.Code,\n  clcustomers.IDNumber,\n  clcustomers.Phone1 AS expr1,\n  clcustomers.Branch,\n  clcustomers.aType,\n  clcustomers.countryofresidence,\n  clcustomers.FirstName,\n  clcustomers.EmployerName,\n  clcustomers.MasterGroup,\n  clcustomers.EmployerContactNumber,\n  clcustomers.Surname\nFROM clcustomerdebitorders\n  INNER JOIN clcustomers\n    ON clcustomerdebitorders.CustomerID = clcustomers.id\nWHERE clcustomerdebitorders.id = ?",_lst);
 if (true) break;

case 10:
//if
this.state = 78;
// With no matching order the flow ends at state 87 with no service call and no final message.
if (_cur.NextRow()) {
this.state = 12;
}
if (true) break;

case 12:
this.state = 13;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._openasi(_output)));
// Resumes at 88 once the open call completes; the reply map is in result[0].
this.state = 88;
return;
case 88:
this.state = 13;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 13:
//if
this.state = 77;
// Only a reply_cd of "207" continues. Any other value shows reply_str and ends the flow without
// the employer, client or close calls.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 15;
}else {
this.state = 76;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//for
this.state = 19;
step25 = 1;
// Copies every key of the open reply into _output so later calls carry it. Same-named keys are
// overwritten. An empty reply gives a limit of -1, so the loop does not run.
limit25 = (int) (_result.getSize()-1);
_i = (int) (0) ;
this.state = 89;
if (true) break;

case 89:
this.state = 19;
if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 18;
if (true) break;

case 90:
this.state = 89;
_i = ((int)(0 + _i + step25)) ;
if (true) break;

case 18:
this.state = 90;
_output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
 if (true) break;

case 19:
this.state = 20;
// the master group id is bound as a query parameter
anywheresoftware.b4a.objects.collections.List categoryArgs = new anywheresoftware.b4a.objects.collections.List();
categoryArgs.Initialize();
categoryArgs.Add((Object)(_cur.GetString("MasterGroup")));
// The customer category description is sent as employer_cd, and later as employer_desc if the
// employer has to be added.
_emplyerdesc = parent._main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomercategory WHERE id = ?",categoryArgs);
_output.Put((Object)("employer_cd"),(Object)(_emplyerdesc));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._getemployer(_output)));
this.state = 91;
return;
case 91:
this.state = 20;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 20:
//if
this.state = 31;
// A "207" reply means the employer was found, so the add step is skipped.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 31;
 if (true) break;

case 24:
this.state = 25;
_output.Put((Object)("employer_desc"),(Object)(_emplyerdesc));
_output.Put((Object)("tel_no"),(Object)(_cur.GetString("EmployerContactNumber")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._addemployer(_output)));
this.state = 92;
return;
case 92:
this.state = 25;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 25:
//if
this.state = 30;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 27;
}else 
{this.state = 29;
}if (true) break;

case 27:
this.state = 30;
 if (true) break;

case 29:
this.state = 30;
// A failure only sets the flag; the client steps still run, and the flag is checked before the
// mandate is created.
_allthingsaregood = parent.__c.False;
_failreason = "Could not find the Employer on the ALLPS system";
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
_output.Put((Object)("client_no"),(Object)(_cur.GetString("IDNumber")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._getclient(_output)));
this.state = 93;
return;
case 93:
this.state = 32;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 32:
//if
this.state = 43;
// A "207" reply means the client was found; otherwise the client is added from the customer row.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
this.state = 43;
 if (true) break;

case 36:
this.state = 37;
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._addclient(_output)));
this.state = 94;
return;
case 94:
this.state = 37;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 37:
//if
this.state = 42;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 39;
}else 
{this.state = 41;
}if (true) break;

case 39:
this.state = 42;
 if (true) break;

case 41:
this.state = 42;
_allthingsaregood = parent.__c.False;
_failreason = "Could not add the Client to the ALLPS system";
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
//if
this.state = 74;
// The mandate is created only if the employer and client steps both succeeded; otherwise the
// session is closed and _failreason is shown.
if (_allthingsaregood==parent.__c.True) { 
this.state = 45;
}else {
this.state = 67;
}if (true) break;

case 45:
this.state = 46;
_sf = new b4j.example.jstringfunctions();
_sf._initialize(ba);
_laonref = BA.NumberToString(parent._activedo);
 if (true) break;

case 46:
//if
this.state = 49;
// loanrefno holds at most 14 characters and keeps the rightmost ones. Example:
// "123456789012345678" becomes "56789012345678".
if (_sf._len(_laonref)>14) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_laonref = _sf._right(_laonref,(long) (14));
 if (true) break;

case 49:
this.state = 50;
_output.Put((Object)("clientno"),(Object)(parent._functions._checknull(_cur.GetString("IDNumber"),"")));
_output.Put((Object)("acctype"),(Object)(parent._functions._returnacounttypeallps(parent._functions._checknull(_cur.GetString("aType"),"Savings"),"realAllps")));
_output.Put((Object)("firstpresdate"),(Object)(parent._functions._formatdateforalps(parent._functions._checknull(_cur.GetString("FirstInstalmentdate"),""))));
_output.Put((Object)("loanrefno"),(Object)(_laonref));
// Amounts are sent in cents. "1500.50" gives 150050. A null or non-numeric column throws before
// checknull runs, which sends the flow to state 80.
_output.Put((Object)("promvalue"),(Object)(parent._functions._checkint(parent._functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForContract_s1")) * 100),BA.NumberToString(0)),(long) (0))));
_output.Put((Object)("instval"),(Object)(parent._functions._checkint(parent._functions._checknull(BA.NumberToString(Double.parseDouble(_cur.GetString("TotalForInstallment_s1")) * 100),BA.NumberToString(0)),(long) (0))));
_output.Put((Object)("repaycycle"),(Object)(parent._functions._returnpaymentfrequencyallps(parent._functions._checknull(_cur.GetString("PaymentFrequency"),""),"realAllps")));
_output.Put((Object)("active"),(Object)(0));
_output.Put((Object)("bankbranchcode"),(Object)(_cur.GetString("Branch")));
_output.Put((Object)("bankaccno"),(Object)(parent._functions._removeallspaces(_cur.GetString("aNumber"))));
// A non-numeric tracking days value throws here and goes to state 80.
_output.Put((Object)("tracking"),(Object)(parent._functions._returntrackingallps((long) (Double.parseDouble(parent._functions._checknull(_cur.GetString("NumberOfTrackingDays"),""))),"realAllps")));
_output.Put((Object)("pmtstream"),(Object)("ACOL"));
_output.Put((Object)("clientfeetype"),(Object)("N"));
_output.Put((Object)("clientfeepercentage"),(Object)(0));
// The adjustment rule is sent with a leading "0".
_output.Put((Object)("dateadj"),(Object)("0"+parent._functions._returndateadjustmentruleallps(_cur.GetString("WeekendAdjustment"),"realAllps")));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._createpromwithpresenceaedoxml(_output)));
this.state = 95;
return;
case 95:
this.state = 50;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 50:
//select
this.state = 59;
// Each reply_cd code and its word form map to the same branch. Any other value is stored as
// Failed.
switch (BA.switchObjectToInt(_result.Get((Object)("reply_cd")),"6016","Rejected","207","Accepted","6020","Not Authorized")) {
case 0: 
case 1:
this.state = 52;
break;
case 2: 
case 3:
this.state = 54;
break;
case 4: 
case 5:
this.state = 56;
break;
default:
this.state = 58;
break;
}
if (true) break;

case 52:
this.state = 59;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Rejected"));
_lst.Add((Object)(parent._activedo));
// CurrentStatus is set to Rejected here and also for Not Authorized. An accepted mandate leaves
// CurrentStatus unchanged.
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was rejected, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 54:
this.state = 59;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_result.Get((Object)("prom_id"))));
_lst.Add((Object)("Accepted"));
_lst.Add((Object)(parent._activedo));
// The service's prom_id is stored as the order's mandateid.
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?,mandatestatus=? WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was Accepted and Authorised! Mandate ID is: "+BA.ObjectToString(_result.Get((Object)("prom_id"))));
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 56:
this.state = 59;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Not Authorized"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was not Authorised, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 58:
this.state = 59;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Failed"));
_lst.Add((Object)(parent._activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 59:
this.state = 60;
// The session is closed after every creation outcome. The reply only decides whether a logout is
// logged.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 96;
return;
case 96:
this.state = 60;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 60:
//if
this.state = 65;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
this.state = 65;
parent.__c.LogImpl("394306507","User loggod out sucseesfully",0);
 if (true) break;

case 64:
this.state = 65;
 if (true) break;

case 65:
this.state = 74;
 if (true) break;

case 67:
this.state = 68;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 97;
return;
case 97:
this.state = 68;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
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
parent.__c.LogImpl("394306514","User loggod out sucseesfully",0);
 if (true) break;

case 72:
this.state = 73;
 if (true) break;

case 73:
this.state = 74;
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+_failreason);
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 74:
this.state = 77;
 if (true) break;

case 76:
this.state = 77;
parent._main._fm_info._updatetext("The Mandate has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 77:
this.state = 78;
 if (true) break;

case 78:
this.state = 87;
 if (true) break;

case 80:
this.state = 81;
// catchState is cleared first, so an exception during this close call is rethrown out of resume
// instead of looping back here.
this.catchState = 0;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
this.state = 98;
return;
case 98:
this.state = 81;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 81:
//if
this.state = 86;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 83;
}else {
this.state = 85;
}if (true) break;

case 83:
this.state = 86;
parent.__c.LogImpl("394306535","User loggod out sucseesfully",0);
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 87;
// Logs the exception that was stored when control jumped to state 80.
parent.__c.LogImpl("394306539",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._main._fm_info._canclosetheform();
 if (true) break;

case 87:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // With no catch state active the exception leaves the sub. Otherwise it is stored and
            // the loop continues at the catch state.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public void _dodebitordertt3precreatealpsweb() throws Exception{
ResumableSub_DODebitOrderTT3PreCreateAlpsWeb rsub = new ResumableSub_DODebitOrderTT3PreCreateAlpsWeb(this);
rsub.resume(ba, null);
}
public static class ResumableSub_DODebitOrderTT3PreCreateAlpsWeb extends BA.ResumableSub {
public ResumableSub_DODebitOrderTT3PreCreateAlpsWeb(frmcustomeradhocdo parent) {
this.parent = parent;
}
frmcustomeradhocdo parent;
boolean _allthingsaregood = false;
String _failreason = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _output = null;
String _returnval = "";
SQL.ResultSetWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
int _i = 0;
String _emplyerdesc = "";
String _guid = "";
b4j.example.jstringfunctions _sf = null;
String _laonref = "";
int _installamount = 0;
int _maxamount = 0;
int step23;
int limit23;
}
public anywheresoftware.b4a.keywords.Common __c = null;
}
