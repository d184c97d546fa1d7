package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public long _csidcode = 0L;
	public boolean _recinsert = false;
	public String _cstable = "";
	public String _startfilter = "";
	public long _mastergroupid = 0L;
	public long _bankid = 0L;
	public NodeWrapper.ConcreteNodeWrapper _thenode = null;
	public TextInputControlWrapper.TextFieldWrapper _code = null;
	public TextInputControlWrapper.TextFieldWrapper _firstname = null;
	public TextInputControlWrapper.TextFieldWrapper _surname = null;
	public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
	public TextInputControlWrapper.TextFieldWrapper _mastergroup = null;
	public TextInputControlWrapper.TextFieldWrapper _statuscode = null;
	public TextInputControlWrapper.TextFieldWrapper _phone1 = null;
	public TextInputControlWrapper.TextFieldWrapper _bank = null;
	public TextInputControlWrapper.TextFieldWrapper _branch = null;
	public TextInputControlWrapper.TextFieldWrapper _anumber = null;
	public ComboBoxWrapper _atype = null;
	public TextInputControlWrapper.TextFieldWrapper _creditlimit = null;
	public TextInputControlWrapper.TextFieldWrapper _description = null;
	public ButtonWrapper _btnsave = null;
	public ButtonWrapper _btnexportpolicies = null;
	public ButtonWrapper _btnimportpolicies = null;
	public TextInputControlWrapper.TextFieldWrapper _add1 = null;
	public TextInputControlWrapper.TextFieldWrapper _add2 = null;
	public TextInputControlWrapper.TextFieldWrapper _add3 = null;
	public TextInputControlWrapper.TextFieldWrapper _add4 = null;
	public TextInputControlWrapper.TextFieldWrapper _employername = null;
	public TextInputControlWrapper.TextFieldWrapper _employercontactnumber = null;
	public ComboBoxWrapper _preferedcomsmethod = null;
	public TextInputControlWrapper.TextFieldWrapper _emailaddress = null;
	public TextInputControlWrapper.TextFieldWrapper _employeerefnumber = null;
	public TabPaneWrapper _pnltb = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

/**
 * Starts the resumable sub and returns at its first wait; the click handler does not block.
 */
public void  _btntestcashboss_click() throws Exception{
ResumableSub_btnTestCashBoss_Click rsub = new ResumableSub_btnTestCashBoss_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnTestCashBoss_Click extends BA.ResumableSub {
public ResumableSub_btnTestCashBoss_Click(b4ja.example.frmqcstatus parent) {
this.parent = parent;
}
b4ja.example.frmqcstatus parent;
Map _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Initialised before each check, so every click starts from a fresh instance.
parent._main._cashboss._initialize(ba);
// Wait for the policy check to raise its "complete" event
Common.WaitFor("complete", ba, this, parent._main._cashboss._checkpolicies());
this.state = 1;
return;
case 1:
this.state = -1;
// The first event argument is the Map the policy check passes with "complete".
_result = (Map) result[0];
break;

default:
break;
            }
        }
    }
}
public String  _btnverifyphone1_action() throws Exception{
// Verifies the number saved in the tag at load time, not text edited since.
_verifynumber(BA.ObjectToString(_phone1.getTag()),_phone1);
return "";
}
/**
 * Loads the record whose id is _csidcode from _cstable into the form, sets button visibility from
 * _startfilter, then reads the status code from agentall by ID number.
 */
public String  _ccpopselected() throws Exception{
List _args = null;
SQL.ResultSetWrapper _res = null;
String _statuscodedataresult = "";
_main._sec._getsec("Back Office","Client Masterfile","Can Change Client Categories",_main._csuserid);
// Only the exact value "Yes" enables the category field; any other value disables it.
if ((_main._sec._reresult.Get((Object)("User"))).equals((Object)("Yes"))) { 
_mastergroup.setEnabled(__c.True);
 }else {
_mastergroup.setEnabled(__c.False);
 };
try {
_functions._updateactiverecord("frmPolicySfrmales",_csidcode);
_cleardata();
_pnltb.setVisible(__c.True);
_btnimportpolicies.setVisible(__c.True);
_btnexportpolicies.setVisible(__c.True);
_args = new List();
_args.Initialize();
_args.Add((Object)(_csidcode));
_res = new SQL.ResultSetWrapper();
_res = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_args);
// If several rows match, the last one's values stay on screen; with no match the fields stay as
// _cleardata left them.
while (_res.NextRow()) {
_code.setText(_res.GetString("Code"));
// Each tag keeps the value as loaded, apart from text the user may later type.
_code.setTag((Object)(_res.GetString("Code")));
_description.setText(_res.GetString("Description"));
_description.setTag((Object)(_description.getText()));
_idnumber.setText(_res.GetString("IDNumber"));
_idnumber.setTag((Object)(_idnumber.getText()));
_surname.setText(_res.GetString("Surname"));
_surname.setTag((Object)(_surname.getText()));
_firstname.setText(_res.GetString("FirstName"));
_firstname.setTag((Object)(_firstname.getText()));
// A null or non-numeric MasterGroup throws here, skipping the rest of the row and the flag and
// save reset; the catch only logs it. "3.0" gives 3.
_mastergroupid = (long)(Double.parseDouble(_res.GetString("MasterGroup")));
__c.LogImpl("3216858658",BA.NumberToString(_mastergroupid),0);
// Zero or negative means no category, so the text is blanked and no lookup is run.
if (_mastergroupid>0) { 
_mastergroup.setText(_main._sqdb.ExecQuerySingleResult("select description from clcustomercategory where id="+BA.NumberToString(_mastergroupid)));
 }else {
_mastergroup.setText("");
 };
_mastergroup.setTag((Object)(_mastergroup.getText()));
_phone1.setText(_res.GetString("Phone1"));
_phone1.setTag((Object)(_phone1.getText()));
_phone1.setStyle("-fx-background-color:White;");
_bank.setText(_res.GetString("Bank"));
_branch.setText(_res.GetString("Branch"));
_anumber.setText(_res.GetString("aNumber"));
_atype.setValue(_res.GetString("aType"));
_creditlimit.setText(_res.GetString("CreditLimit"));
// Same parsing as MasterGroup: "12.0" gives 12, and a null or non-numeric value ends the load
// here.
_bankid = (long)(Double.parseDouble(_res.GetString("BankID")));
_bank.setTag((Object)(_res.GetString("Bank")));
_branch.setTag((Object)(_res.GetString("Branch")));
_anumber.setTag((Object)(_res.GetString("aNumber")));
_atype.setTag((Object)(_res.GetString("aType")));
_creditlimit.setTag((Object)(_res.GetString("CreditLimit")));
_add1.setText(_res.GetString("Add1"));
_add2.setText(_res.GetString("Add2"));
_add3.setText(_res.GetString("Add3"));
_add4.setText(_res.GetString("Add4"));
_employername.setText(_res.GetString("EmployerName"));
_employercontactnumber.setText(_res.GetString("EmployerContactNumber"));
_add1.setTag((Object)(_add1.getText()));
_add2.setTag((Object)(_add2.getText()));
_add3.setTag((Object)(_add3.getText()));
_add4.setTag((Object)(_add4.getText()));
_employername.setTag((Object)(_employername.getText()));
_employercontactnumber.setTag((Object)(_employercontactnumber.getText()));
_preferedcomsmethod.setValue(_res.GetString("preferedComsmethod"));
_preferedcomsmethod.setTag(_preferedcomsmethod.getValue());
_emailaddress.setText(_res.GetString("emailaddress"));
_emailaddress.setTag((Object)(_emailaddress.getText()));
_employeerefnumber.setText(_res.GetString("EmployeeRefNumber"));
_employeerefnumber.setTag((Object)(_employeerefnumber.getText()));
 }
;
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3216858709",BA.ObjectToString(__c.LastException(ba)),0);
 };
_poptabs();
// The first five filters hide save, import and export. "In progress" shows them. Any other value
// leaves them as set earlier.
switch (BA.switchObjectToInt(_startfilter,"Urgent","Requested","Approved","Reverted","Rejected","In progress")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_btnexportpolicies.setVisible(__c.False);
_btnimportpolicies.setVisible(__c.False);
_btnsave.setVisible(__c.False);
 break; }
case 5: {
_btnexportpolicies.setVisible(__c.True);
_btnimportpolicies.setVisible(__c.True);
_btnsave.setVisible(__c.True);
 break; }
}
;
// Repeated outside the try so these also apply when loading the row threw.
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_thenode.setVisible(__c.True);
// Look up the status code in the agentall database, then reconnect to the working database
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
_main._sqdb.ExecNonQuery("use agentall");
_args = new List();
_args.Initialize();
// Uses the ID number now on screen, which is stale or empty if the load failed.
_args.Add((Object)(_idnumber.getText()));
_statuscodedataresult = _main._sqdb.ExecQuerySingleResult2("SELECT StatusCode FROM tblpddmembers WHERE IDNumber = ?",_args);
_main._sqdb.Close();
// The reconnect and switch back must come before anything else uses the shared connection, or that
// work would run against agentall.
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
_main._sqdb.ExecNonQuery("use "+_dbutils._csdatabase);
// A missing or empty status code only turns the field red; its text and tag are left unchanged.
if ((_functions._checkempty(_statuscodedataresult,"")).equals("")) { 
_statuscode.setStyle("-fx-background-color:red;");
 }else {
_statuscode.setStyle("-fx-background-color:white;");
_statuscode.setText(_functions._checkempty(_statuscodedataresult,""));
_statuscode.setTag((Object)(_functions._checkempty(_statuscodedataresult,"")));
 };
_popstrikerate();
return "";
}
public void  _checkconverttt1tormsallps(final String _csdata) throws Exception{
 ResumableSub_CheckConvertTT1toRMSAllps rsub = new ResumableSub_CheckConvertTT1toRMSAllps(this,_csdata);
 rsub.resume(ba, null);
}
}
