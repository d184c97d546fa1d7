package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _apikey = "";
    public String _rrzurl = "";
    /**
     * 0 means no customer is selected.
     */
    public long _csidcode = 0L;
    public String _csfindval = "";
    public String _startfilter = "";
    public String _thequery = "";
    public SQL.ResultSetWrapper _maincur = null;
    public TableViewWrapper _tblmain = null;
    public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public NodeWrapper.ConcreteNodeWrapper _thenode = null;
    public ButtonWrapper _btnsave = null;
    public ButtonWrapper _btnexportpolicies = null;
    public ButtonWrapper _btnimportpolicies = null;
    public TabPaneWrapper _pnltb = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    /**
     * Opens the lookup with an id column of width 100 and a Description column of width 250, and
     * returns whatever _show returns.
     */
    public  String  _popupselection(String _caption,String _defaultvalue) throws Exception{
frmlookup _frm = null;
List _columns = null;
List _columsizes = null;
_frm = new frmlookup();
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("Description"));
_columsizes = new List();
_columsizes.Initialize();
_columsizes.Add((Object)(100));
_columsizes.Add((Object)(250));
_frm._initialize(ba,main._mainform,_caption,_defaultvalue,_columns,"Description",1L,0L,"",Common.False,_columsizes,"non",Common.False);
return _frm._show();
}
/**
 * Closes the active audit trail entry for the policy and appends a new active one, then refreshes
 * the audit lines.
 */
public  String  _qcaudittrail(String _statuscode,String _statusname,String _policyid) throws Exception{
long _pstateid = 0L;
Map _datatosave = null;
Map _wheresave = null;
SQL.ResultSetWrapper _cur = null;
// Expects exactly one active trail row for this policy. With no row the single result cannot be
// parsed as a number, and nothing is written.
_pstateid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomerpolicysaudittrail where Active = 1 and customerpolicyid = ?",Common.ArrayToList(new Object[]{_policyid}))));
_datatosave = new Map();
_datatosave.Initialize();
_datatosave.Put((Object)("Active"),(Object)("0"));
_wheresave = new Map();
_wheresave.Initialize();
_wheresave.Put((Object)("id"),(Object)(_pstateid));
// Deactivates the current row before inserting its successor, so at most one row per policy stays
// active for the lookup above.
_dbutils._updaterecord2("clcustomerpolicysaudittrail",_datatosave,_wheresave);
_cur = new SQL.ResultSetWrapper();
// Re-reads the row to take its policy id, the database clock (now()) and its own id, which becomes
// PreviousStateID of the new row.
_cur = _main._sqdb.ExecQuery("SELECT clcustomerpolicysaudittrail.customerpolicyid, now() As 'dateNow', clcustomerpolicysaudittrail.id, clcustomerpolicysaudittrail.Status FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.id = "+BA.NumberToString(_pstateid));
_cur.NextRow();
// Cleared so the entries from the deactivation update do not carry into the insert.
_datatosave.Clear();
_datatosave.Put((Object)("customerpolicyid"),(Object)(_cur.GetString("customerpolicyid")));
_datatosave.Put((Object)("F_DateEnterState"),(Object)(_cur.GetString("dateNow")));
_datatosave.Put((Object)("PreviousStateID"),(Object)(_cur.GetString("id")));
_datatosave.Put((Object)("Status"),(Object)(_statuscode));
_datatosave.Put((Object)("PreviousStatus"),(Object)(_statusname));
_datatosave.Put((Object)("UserID"),(Object)(_main._csuserid));
_datatosave.Put((Object)("UserName"),(Object)(_main._csusername));
_datatosave.Put((Object)("Active"),(Object)("1"));
_dbutils._insertsingle("clcustomerpolicysaudittrail",_datatosave,Common.False);
_poplinescustomerpoliciesaudits();
return "";
}
public  String  _refreshdata() throws Exception{
List _a = null;
_a = new List();
_a.Initialize();
_a.Add((Object)(0));
_a.Add((Object)(150));
_a.Add((Object)(150));
_tblmain.getItems().Clear();
// "Both" selects a fixed pair of statuses. Any other value is bound to LIKE, so SQL wildcards in
// _startfilter take effect.
if ((_startfilter).equals("Both")) { 
_thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus IN ('Urgent', 'Approved') ORDER BY clcustomerpolicies.id DESC";
_maincur = _main._sqdb.ExecQuery(_thequery);
 }else {
_thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus LIKE ? ORDER BY clcustomerpolicies.id DESC";
_maincur = _main._sqdb.ExecQuery2(_thequery,Common.ArrayToList(new Object[]{_startfilter}));
 };
while (_maincur.NextRow()) {
_tblmain.getItems().Add(new Object[]{_maincur.GetString("id"),_maincur.GetString("IDNumber"),_maincur.GetString("PolicyApplicationBatchId")});
 }
;
_pnltb.setVisible(Common.True);
_btnimportpolicies.setVisible(Common.True);
_btnexportpolicies.setVisible(Common.True);
// With no customer selected, saving is disabled and the detail node is hidden.
if (_csidcode==0L) { 
_btnsave.setEnabled(Common.False);
_thenode.setVisible(Common.False);
 };
_main._sec._getsec("Back Office","Manage Debit Orders","Can Create a Debit Order",_main._csuserid);
_txtfind.setText("");
_txtfind.setText(_csfindval);
// Without a selected id, the form falls back to the id stored under "frmPolicySales". Any failure
// reading it is logged and leaves nothing selected.
if (_csidcode>0L) { 
_ccpopselected();
 }else {
try { 
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmPolicySales")))>0.0) { 
_csidcode = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmPolicySales")));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3216465456",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Returns at once; callers wait on the wrapper to receive the response map.
 */
public  Common.ResumableSubWrapper  _rrzgeneratelinkforsms(String _idcode,String _policyselected,String _doselected,String _templateguid) throws Exception{
ResumableSub_RRZGeneratelinkForSMS rsub = new ResumableSub_RRZGeneratelinkForSMS(this,_idcode,_policyselected,_doselected,_templateguid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for a resumable sub. Each case is one step, and catchState names the case that
 * handles an exception thrown inside a Try block.
 */
public static class ResumableSub_RRZGeneratelinkForSMS extends BA.ResumableSub {
public ResumableSub_RRZGeneratelinkForSMS(frmqcstatus parent,String _idcode,String _policyselected,String _doselected,String _templateguid) {
this.parent = parent;
this._idcode = _idcode;
this._policyselected = _policyselected;
this._doselected = _doselected;
this._templateguid = _templateguid;
}
frmqcstatus parent;
String _idcode;
String _policyselected;
String _doselected;
String _templateguid;
Map _rrzdata = null;
SQL.ResultSetWrapper _cur = null;
List _c = null;
SQL.ResultSetWrapper _docur = null;
List _r = null;
SQL.ResultSetWrapper _represult = null;
StringUtils _su = null;
String _custcatcode = "";
List _guid = null;
String _paymentguid = "";
JSONParser.JSONGenerator _jsongenerator = null;
String _sendback = "";
httpjob _job = null;
Map _json = null;
JSONParser _parser = null;
Map _resultjson = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
        while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

            case 0:
this.state = 1;
_rrzdata = new Map();
_rrzdata.Initialize();
_cur = new SQL.ResultSetWrapper();
_c = new List();
_c.Initialize();
_c.Add((Object)(_idcode));
if (true) break;

case 1:
//if
this.state = 6;
// A policy of "0" means no specific policy, so only the customer id is bound. Otherwise the policy
// id is appended to _c, matching the second placeholder.
if ((_policyselected).equals(BA.NumberToString(0))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_cur = main._sqdb.ExecQuery2("\n"+"\t\t\t\t\t\t\t\tSELECT * FROM clCustomers c\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN clcustomerpolicies cp\n"+"\t\t\t\t\t\t\t\t\t\tON c.id = cp.customerID\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicymembers pm\n"+"\t\t\t\t\t\t\t\t\t\tON cp.policyID = pm.MasterPolicyID\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicysub ps\n"+"\t\t\t\t\t\t\t\t\t\tON cp.policyID = ps.MasterPolicyID\n"+"\t\t\t\t\t\t\t\tWHERE c.id = ?\n"+"\t\t\t\t\t\t\t\tAND pm.stage = 140\n"+"\t\t\t\t\t\t\t",_c);
if (true) break;

case 5:
this.state = 6;
_c.Add((Object)(_policyselected));
_cur = main._sqdb.ExecQuery2("\n"+"\t\t\t\t\t\t\t\tSELECT * FROM clCustomers c\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN clcustomerpolicies cp\n"+"\t\t\t\t\t\t\t\t\t\tON c.id = cp.customerID\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicymembers pm\n"+"\t\t\t\t\t\t\t\t\t\tON cp.policyID = pm.MasterPolicyID\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicysub ps\n"+"\t\t\t\t\t\t\t\t\t\tON cp.policyID = ps.MasterPolicyID \n"+"\t\t\t\t\t\t\t\tWHERE c.id = ?\n"+"\t\t\t\t\t\t\t\tAND cp.policyID = ?\n"+"\t\t\t\t\t\t\t\tAND pm.stage = 140\n"+"\t\t\t\t\t\t\t",_c);
if (true) break;

case 6:
this.state = 7;
_docur = new SQL.ResultSetWrapper();
_docur = main._sqdb.ExecQuery2("SELECT * FROM clcustomerdebitorders WHERE id = ?",Common.ArrayToList(new Object[]{_doselected}));
if (true) break;

case 7:
//if
this.state = 28;
// Only the first matching row is used. With no row, every field is skipped and the request is
// still sent, with an empty JSON object as its body.
if (_cur.NextRow()) {
this.state = 9;
}
if (true) break;

case 9:
this.state = 10;
_rrzdata.Put((Object)("template"),(Object)(_templateguid));
_rrzdata.Put((Object)("idNumber"),(Object)(_cur.GetString("IDNumber")));
_rrzdata.Put((Object)("passportNumber"),(Object)(_cur.GetString("passportnumber")));
// Falls back to the ID number, then to "Not issued", when the policy number is null.
_rrzdata.Put((Object)("policyNumber"),(Object)(parent._functions._checknull(_cur.GetString("PolicyNumber"),parent._functions._checknull(_cur.GetString("idnumber"),"Not issued"))));
_rrzdata.Put((Object)("fullNameGrantBeneficiary"),(Object)(_cur.GetString("FullNames")));
_rrzdata.Put((Object)("monthlyAmount"),(Object)(parent._functions._checknull(_cur.GetString("PreParlour"),BA.NumberToString(0))));
_rrzdata.Put((Object)("payStation"),(Object)(" "));
_rrzdata.Put((Object)("deductionStartDate"),(Object)(parent._functions._onlydate(_cur.GetString("EffectiveDate"))));
_rrzdata.Put((Object)("legalEntity"),(Object)("Example Holdings"));
_rrzdata.Put((Object)("tradingName"),(Object)("Example Holdings"));
_rrzdata.Put((Object)("address"),(Object)(_cur.GetString("Add1")+" "+_cur.GetString("Add2")+" "+_cur.GetString("Add3")+" "+_cur.GetString("Add4")));
_rrzdata.Put((Object)("postalAddress"),(Object)(_cur.GetString("Add1")+" "+_cur.GetString("Add2")+" "+_cur.GetString("Add3")+" "+_cur.GetString("Add4")));
_rrzdata.Put((Object)("telNumber"),(Object)(_cur.GetString("Phone1")));
_rrzdata.Put((Object)("email"),(Object)(_cur.GetString("emailaddress")));
_rrzdata.Put((Object)("name"),(Object)(_cur.GetString("FirstName")));
_rrzdata.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_rrzdata.Put((Object)("cellNumber"),(Object)(_cur.GetString("Phone1")));
_rrzdata.Put((Object)("clientCode"),(Object)(_cur.GetString("Code")));
_rrzdata.Put((Object)("bankName"),(Object)(_cur.GetString("Bank")));
_rrzdata.Put((Object)("bankCode"),(Object)(_cur.GetString("BankID")));
_rrzdata.Put((Object)("accountType"),(Object)(_cur.GetString("aType")));
_rrzdata.Put((Object)("accountNumber"),(Object)(_cur.GetString("aNumber")));
_rrzdata.Put((Object)("bankStatementInscription"),(Object)(" "));
_rrzdata.Put((Object)("definedAmount"),(Object)(parent._functions._checknull(_cur.GetString("PreParlour"),BA.NumberToString(0))));
 if (true) break;

case 10:
//if
this.state = 15;
// An empty _doselected is treated as "0", meaning no debit order, so the instalment fields are
// sent as zero.
if ((double)(Double.parseDouble(parent._functions._checkempty(_doselected,"0")))>0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// The debit order row is read only on this branch. A missing TotalInstallments becomes 1.
_docur.NextRow();
_rrzdata.Put((Object)("totalRepaymentAmountPerInstallment"),(Object)(parent._functions._checknull(_cur.GetString("PreParlour"),BA.NumberToString(0))));
_rrzdata.Put((Object)("numberOfInstallments"),(Object)(parent._functions._checknull(_docur.GetString("TotalInstallments"),BA.NumberToString(1))));
_rrzdata.Put((Object)("PaymentStream"),(Object)("eft"));
 if (true) break;

case 14:
this.state = 15;
_rrzdata.Put((Object)("totalRepaymentAmountPerInstallment"),(Object)("0"));
_rrzdata.Put((Object)("numberOfInstallments"),(Object)("0"));
_rrzdata.Put((Object)("PaymentStream"),(Object)("eft"));
 if (true) break;

case 15:
this.state = 16;
_r = new List();
_r.Initialize();
_r.Add((Object)(_cur.GetString("SalesRep")));
_represult = new SQL.ResultSetWrapper();
_represult = main._sqdb.ExecQuery2("select * from clsalesreps where id in (select SalesRep from clcustomerpolicies where SalesRep = ?)",_r);
_represult.NextRow();
if (true) break;

case 16:
//Try
this.state = 21;
this.catchState = 20;
this.state = 18;
if (true) break;

// Any failure decoding the stored signature leaves a single space in its place instead of stopping
// the request.
case 18:
this.state = 21;
this.catchState = 20;
_su = new StringUtils();
_rrzdata.Put((Object)("financialProviderSignature"),(Object)(_su.DecodeBase64(_represult.GetString("RepSignedAgreement"))));
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
Common.LogImpl("3221642851",BA.ObjectToString(Common.LastException(ba)),0);
_rrzdata.Put((Object)("financialProviderSignature"),(Object)(" "));
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
_rrzdata.Put((Object)("financialProviderFullNumber"),(Object)(parent._functions._checknull(_represult.GetString("Description")," ")));
_rrzdata.Put((Object)("financialAdvisorSignedDate"),(Object)(parent._functions._onlydate(_cur.GetString("PolicyApplicationBatchId"))));
if (true) break;

case 22:
//Try
this.state = 27;
this.catchState = 26;
this.state = 24;
if (true) break;

case 24:
this.state = 27;
this.catchState = 26;
// _c is replaced here because the customer query that used it has already run.
_c = new List();
_c.Initialize();
_c.Add((Object)(_cur.GetString("MasterGroup")));
_custcatcode = main._sqdb.ExecQuerySingleResult2("select PaymentPlan from clcustomercategory where id = ?",_c);
_guid = new List();
_guid.Initialize();
_guid.Add((Object)(_custcatcode));
_paymentguid = main._sqdb.ExecQuerySingleResult2("select rrzguid from cltermstypes where id = ?",_guid);
// The same fallback GUID is used when the lookup yields null and when either query throws.
_rrzdata.Put((Object)("PaymentCycleID"),(Object)(parent._functions._checknull(_paymentguid,"098F99F0-9CE5-4024-90C5-ED44900788E1")));
 if (true) break;

case 26:
this.state = 27;
this.catchState = 0;
_rrzdata.Put((Object)("PaymentCycleID"),(Object)("098F99F0-9CE5-4024-90C5-ED44900788E1"));
 if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
if (true) break;

case 28:
this.state = 29;
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize(_rrzdata);
_sendback = _jsongenerator.ToString();
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring(parent._rrzurl+"Signature/User",_sendback);
// Request settings go after _poststring, which creates the request, and before the wait. The
// timeout is 60000 ms, which is 60 s.
_job._getrequest().setTimeout((int) (60000));
_job._getrequest().SetHeader("ApiKey",parent._apikey);
_job._getrequest().SetHeader("Content-Type","application/json");
Common.LogImpl("3221642889",_sendback,0);
// Suspends until the job raises jobdone, then resumes at case 45 with the finished job in
// result[0].
Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 45;
return;
case 45:
this.state = 29;
_job = (httpjob) result[0];
// Starts as an empty map, so a failed request or an unparsable reply returns an empty map to the
// caller.
_json = new Map();
_json.Initialize();
if (true) break;

case 29:
//if
this.state = 44;
if (_job._success) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
//Try
this.state = 43;
this.catchState = 42;
this.state = 34;
if (true) break;

case 34:
this.state = 35;
this.catchState = 42;
_parser = new JSONParser();
_resultjson = new Map();
_parser.Initialize(_job._getstring());
_resultjson.Initialize();
 if (true) break;

case 35:
//Try
this.state = 40;
this.catchState = 39;
this.state = 37;
if (true) break;

case 37:
this.state = 40;
this.catchState = 39;
// A parse failure logs the job's error message rather than the exception and keeps the empty map.
_json = _parser.NextObject();
 if (true) break;

case 39:
this.state = 40;
this.catchState = 42;
Common.LogImpl("3221642904",_job._errormessage,0);
 if (true) break;

case 40:
this.state = 43;
this.catchState = 42;
 if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
Common.LogImpl("3221642907",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 43:
this.state = 44;
this.catchState = 0;
 if (true) break;

case 44:
this.state = -1;
// Runs on both the success path and the failure path, so the job is always released before
// returning.
_job._release();
Common.ReturnFromResumableSub(this, _json);
return;

            }
        }
    } 
       catch (Exception e) {
// A catchState of 0 means no Try block is active, so the exception leaves the sub. Otherwise
// control jumps to that catch case, and LastException is recorded so the catch case can log it.
if (catchState == 0) {
throw e;
}
state = catchState;
			ba.setLastException(e);}
}
}
}
public  Common.ResumableSubWrapper  _rrzretrievedocument() throws Exception{
ResumableSub_RRZRetrieveDocument rsub = new ResumableSub_RRZRetrieveDocument(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
