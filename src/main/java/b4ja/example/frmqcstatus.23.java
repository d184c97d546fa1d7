package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public long _csidcode = 0L;
public Timer _tmrs = null;
public TableViewWrapper _tblmain = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public TextInputControlWrapper.TextFieldWrapper _bank = null;
public LabelWrapper _lblfeedback = null;
public Timer _updatesavelabel = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

/**
 * Resumable sub that runs the ALLPS account verification for customer _csidcode. The steps are:
 * open a session, make sure the employer and the client exist, request verification, store the
 * outcome, and return whether the account passed.
 */
public static class ResumableSub_TestAVSAllps extends BA.ResumableSub {
public ResumableSub_TestAVSAllps(b4ja.example.frmqcstatus parent) {
this.parent = parent;
}
b4ja.example.frmqcstatus parent;
boolean _allthingsaregood = false;
String _failreason = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _output = null;
SQL.ResultSetWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
int _i = 0;
String _emplyerdesc = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _isavsgood = false;
int step23;
int limit23;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);return;

case 0:
state = 1;
if (true) break;

case 1:
state = 99;
// Any exception from here until state 99 resumes at state 92, which closes the session and reports
// an unknown failure. The exception is kept so that LastException can log it.
this.catchState = 92;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 92;
_allthingsaregood = parent.__c.True;
_failreason = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(parent._csidcode));
// login details for the ALLPS session
_output = new anywheresoftware.b4a.objects.collections.Map();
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
_cur = new SQL.ResultSetWrapper();
_cur = main._sqdb.ExecQuery2("SELECT\n"+"  clcustomerdebitorders.*,\n"+"  clcustomers.BankID,\n"+"  clcustomers.Phone1,\n"+"  clcustomers.aNumber,\n"+"  clcustomers.Description,\n"+"  clcustomers.Code,\n"+"  clcustomers.IDNumber,\n"+"  clcustomers.Phone1 AS expr1,\n"+"  clcustomers.Branch,\n"+"  clcustomers.aType,\n"+"  clcustomers.countryofresidence,\n"+"  clcustomers.FirstName,\n"+"  clcustomers.EmployerName,\n"+"  clcustomers.MasterGroup,\n"+"  clcustomers.EmployerContactNumber,\n"+"  clcustomers.Surname\n"+"FROM clcustomerdebitorders\n"+"  INNER JOIN clcustomers\n"+"    ON clcustomerdebitorders.CustomerID = clcustomers.id\n"+"WHERE clcustomerdebitorders.CustomerID = ?",_lst);
if (true) break;

case 4:
state = 90;
if (_cur.NextRow()) { 
state = 6;
}else {
// If the customer has no debit order row, this returns False before any session is opened and
// without touching the info form.
state = 89;
}if (true) break;

case 6:
state = 7;
// open the ASI session
parent.__c.WaitFor("complete", ba, this, main._alp._openasi(_output));
this.state = 100;
return;
case 100:
state = 7;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 7:
state = 87;
// "207" is the only reply code treated as success throughout. Here anything else means no session
// was opened, so state 86 reports reply_str and returns False without a close.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 9;
}else {
state = 86;
}if (true) break;

case 9:
state = 10;
if (true) break;

case 10:
state = 13;
step23 = 1;
// Copies every entry of the open-session reply. With 3 entries the limit is 2 and i runs 0, 1, 2.
// An empty reply gives -1 and the body is skipped.
limit23 = (int) (_result.getSize()-1);
_i = (int) (0) ;
this.state = 101;
if (true) break;

case 101:
state = 13;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 12;
if (true) break;

case 102:
state = 101;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 12:
state = 102;
// carry the session reply values over into the request map
_output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
if (true) break;

case 13:
{
state = 14;
List _args = new List();
_args.Initialize();
_args.Add((Object)(_cur.GetString("MasterGroup")));
// The customer's MasterGroup is used as a category id. Its Description serves as the employer code
// here, and as the employer description if the employer has to be added.
_emplyerdesc = main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomercategory WHERE id = ?",_args);
_output.Put((Object)("employer_cd"),(Object)(_emplyerdesc));
parent.__c.WaitFor("complete", ba, this, main._alp._getemployer(_output));
this.state = 103;
return;
}
case 103:
state = 14;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 14:
state = 25;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 16;
}else {
state = 18;
}if (true) break;

case 16:
state = 25;
if (true) break;

case 18:
state = 19;
// employer not found: add it
_output.Put((Object)("employer_desc"),(Object)(_emplyerdesc));
_output.Put((Object)("tel_no"),(Object)(_cur.GetString("EmployerContactNumber")));
parent.__c.WaitFor("complete", ba, this, main._alp._addemployer(_output));
this.state = 104;
return;
case 104:
state = 19;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 19:
state = 24;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 21;
}else {
state = 23;
}if (true) break;

case 21:
state = 24;
if (true) break;

case 23:
state = 24;
// Only a failed add clears the flag. The client steps still run, and a failed client add
// overwrites this fail reason.
_allthingsaregood = parent.__c.False;
_failreason = "Could not find the Employer on the ALLPS system";
if (true) break;

case 24:
state = 25;
if (true) break;

case 25:
state = 26;
_output.Put((Object)("client_no"),(Object)(_cur.GetString("IDNumber")));
parent.__c.WaitFor("complete", ba, this, main._alp._getclient(_output));
this.state = 105;
return;
case 105:
state = 26;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 26:
state = 37;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 28;
}else {
state = 30;
}if (true) break;

case 28:
state = 37;
if (true) break;

case 30:
state = 31;
// client not found: add it
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
parent.__c.WaitFor("complete", ba, this, main._alp._addclient(_output));
this.state = 106;
return;
case 106:
state = 31;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 31:
state = 36;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 33;
}else {
state = 35;
}if (true) break;

case 33:
state = 36;
if (true) break;

case 35:
state = 36;
_allthingsaregood = parent.__c.False;
_failreason = "Could not add the Client to the ALLPS system";
if (true) break;

case 36:
state = 37;
if (true) break;

case 37:
state = 84;
// Verification is requested only when the employer and the client were both found or added.
// Otherwise state 77 closes the session and shows the last fail reason.
if (_allthingsaregood) { 
state = 39;
}else {
state = 77;
}if (true) break;

case 39:
state = 40;
// client_no and id_no are set again, with a null IDNumber replaced by "". A null account type
// defaults to "Savings", and spaces are stripped from the account number.
_output.Put((Object)("client_no"),(Object)(functions._checknull(_cur.GetString("IDNumber"),"")));
_output.Put((Object)("id_no"),(Object)(functions._checknull(_cur.GetString("IDNumber"),"")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("account_type"),(Object)(functions._returnacounttypeallps(functions._checknull(_cur.GetString("aType"),"Savings"),"realAllps")));
_output.Put((Object)("bank_acc_no"),(Object)(functions._removeallspaces(_cur.GetString("aNumber"))));
_output.Put((Object)("bank_branch_cd"),(Object)(_cur.GetString("Branch")));
_output.Put((Object)("mode"),(Object)("Realtime"));
parent.__c.WaitFor("complete", ba, this, main._alp._requestaccountverification(_output));
this.state = 107;
return;
case 107:
state = 40;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 40:
state = 69;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 42;
}else {
state = 68;
}if (true) break;

case 42:
state = 43;
// store the verification outcome
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("customerid"),(Object)(parent._csidcode));
_m.Put((Object)("F_Date"),(Object)(functions._gettodaysdate()));
_m.Put((Object)("RunBy"),(Object)(main._csusername));
_m.Put((Object)("AccountFound"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("acc_found"))))));
_m.Put((Object)("AccountOpen"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("acc_open"))))));
_m.Put((Object)("idMatches"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("id_number_match"))))));
_m.Put((Object)("initialsMatch"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("initials_match"))))));
_m.Put((Object)("NameMatch"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("name_match"))))));
_m.Put((Object)("AcceptsDebits"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("accept_debits"))))));
_m.Put((Object)("AcceptsCredits"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("accept_credits"))))));
_m.Put((Object)("OpenTreeMonths"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("acc_length"))))));
_m.Put((Object)("bankused"),(Object)(parent._bank.getText()));
_m.Put((Object)("branchused"),(Object)(_cur.GetString("Branch")));
_m.Put((Object)("accounused"),(Object)(_cur.GetString("aNumber")));
_m.Put((Object)("accounttypeused"),(Object)(_cur.GetString("aType")));
_m.Put((Object)("linkedTelephone"),(Object)(_cur.GetString("Phone1")));
// The check row is written before the verdict is worked out, so it is stored whether or not the
// account passes.
dbutils._insertsingle("clcustomeravschecks",_m,parent.__c.True);
// The verdict starts true. Each of the four tests below clears it when its stored flag is not "Y":
// OpenTreeMonths, AcceptsDebits, idMatches and AccountFound.
_isavsgood = parent.__c.True;
if (true) break;

case 43:
state = 48;
if ((_m.Get((Object)("OpenTreeMonths"))).equals(BA.ObjectToString("Y"))==parent.__c.False) { 
state = 45;
}if (true) break;

case 45:
state = 48;
_isavsgood = parent.__c.False;
if (true) break;

case 48:
state = 49;
if (true) break;

case 49:
state = 54;
if ((_m.Get((Object)("AcceptsDebits"))).equals(BA.ObjectToString("Y"))==parent.__c.False) { 
state = 51;
}if (true) break;

case 51:
state = 54;
_isavsgood = parent.__c.False;
if (true) break;

case 54:
state = 55;
if (true) break;

case 55:
state = 60;
if ((_m.Get((Object)("idMatches"))).equals(BA.ObjectToString("Y"))==parent.__c.False) { 
state = 57;
}if (true) break;

case 57:
state = 60;
_isavsgood = parent.__c.False;
if (true) break;

case 60:
state = 61;
if (true) break;

case 61:
state = 66;
if ((_m.Get((Object)("AccountFound"))).equals(BA.ObjectToString("Y"))==parent.__c.False) { 
state = 63;
}if (true) break;

case 63:
state = 66;
_isavsgood = parent.__c.False;
if (true) break;

case 66:
state = 69;
// The verdict is returned from here, so this is the only path that can return True.
parent.__c.ReturnFromResumableSub(this,_isavsgood);return;

case 68:
state = 69;
// When the verification request is refused, the form shows reply_str. The session is then closed,
// and False is returned whatever the close reply.
_failreason = BA.ObjectToString(_result.Get((Object)("reply_str")));
main._fm_info._updatetext("The AVS check has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
if (true) break;

case 69:
state = 70;
// close the ASI session
parent.__c.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 108;
return;
case 108:
state = 70;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 70:
state = 75;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 72;
}else {
state = 74;
}if (true) break;

case 72:
state = 75;
parent.__c.LogImpl("3220004512","User loggod out sucseesfully",0);
if (true) break;

case 74:
state = 75;
if (true) break;

case 75:
state = 84;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 77:
state = 78;
parent.__c.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 109;
return;
case 109:
state = 78;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 78:
state = 83;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 80;
}else {
state = 82;
}if (true) break;

case 80:
state = 83;
parent.__c.LogImpl("3220004522","User loggod out sucseesfully",0);
if (true) break;

case 82:
state = 83;
if (true) break;

case 83:
state = 84;
main._fm_info._updatetext("The AVS check has failed, reason: "+_failreason);
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 84:
state = 87;
if (true) break;

case 86:
state = 87;
main._fm_info._updatetext("The AVS check has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 87:
state = 90;
if (true) break;

case 89:
state = 90;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 90:
state = 99;
if (true) break;

case 92:
state = 93;
// This is cleared before the close, so an exception while closing or reporting is rethrown to the
// caller instead of re-entering this handler.
this.catchState = 0;
// on an error: close the session and report the failure
parent.__c.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 110;
return;
case 110:
state = 93;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 93:
state = 98;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 95;
}else {
state = 97;
}if (true) break;

case 95:
state = 98;
parent.__c.LogImpl("3220004547","User loggod out sucseesfully",0);
if (true) break;

case 97:
state = 98;
if (true) break;

case 98:
state = 99;
parent.__c.LogImpl("3220004552",BA.ObjectToString(parent.__c.LastException(ba)),0);
main._fm_info._updatetext("The AVS check has failed, reason: Unkown");
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 99:
state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates. Otherwise
            // control jumps to the handler state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public String  _tmr_tick() throws Exception{
// The timer disables itself first, so each restart gives exactly one tick.
_tmrs.setEnabled(__c.False);
_ccpopselected();
return "";
}
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
// The timer is restarted only when findintable returns True. Disabling then enabling restarts the
// countdown, so _ccpopselected runs once after typing pauses rather than on every keystroke.
if (_functions._findintable(_txtfind.getText(),(long) (2),_tblmain,__c.True)==__c.True) { 
// restart the timer
_tmrs.setEnabled(__c.False);
_tmrs.setEnabled(__c.True);
 };
return "";
}
public String  _updatetimer_tick() throws Exception{
// One-shot timer: it clears the feedback label once and stops.
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
}
