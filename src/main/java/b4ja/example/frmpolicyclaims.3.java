package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

/**
 * Form for one row of tblpolicyclaims: loads it with its payer and policy, edits the claim-detail
 * fields, moves its status and checks the ID number.
 */
public class frmpolicyclaims extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    /**
     * Id of the current tblpolicyclaims row; every status button, save and delete acts on it.
     */
    public long _csidcode = 0L;
    /**
     * Save writes only while this is False; _ccpopselected resets it after loading.
     */
    public boolean _recinsert = false;
    public String _cstable = "";
    public Timer _updatesavelabel = null;
    public String _csformsec = "";
    public long _thecustomerid = 0L;
    public ButtonWrapper _btnadd = null;
    public ButtonWrapper _btndelete = null;
    public NodeWrapper.ConcreteNodeWrapper _thenode = null;
    public TextInputControlWrapper.TextFieldWrapper _referenceid = null;
    public TextInputControlWrapper.TextFieldWrapper _datelodged = null;
    public TextInputControlWrapper.TextFieldWrapper _dateofdeath = null;
    public ComboBoxWrapper _causeofdeath = null;
    public TextInputControlWrapper.TextFieldWrapper _payer_code = null;
    public TextInputControlWrapper.TextFieldWrapper _payer_firstname = null;
    public TextInputControlWrapper.TextFieldWrapper _payer_surname = null;
    public TextInputControlWrapper.TextFieldWrapper _payer_idnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _payer_phone1 = null;
    public TextInputControlWrapper.TextFieldWrapper _policyclaims_title = null;
    public TextInputControlWrapper.TextFieldWrapper _policyclaims_fullnames = null;
    public TextInputControlWrapper.TextFieldWrapper _policyclaims_surname = null;
    public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
    public TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
    public TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
    public TextInputControlWrapper.TextFieldWrapper _clcustomerpolicynumber = null;
    public TextInputControlWrapper.TextFieldWrapper _ageofdeceased = null;
    public TextInputControlWrapper.TextFieldWrapper _claimamountmainmember = null;
    public TextInputControlWrapper.TextFieldWrapper _claimamountdeceased = null;
    public TextInputControlWrapper.TextFieldWrapper _fullamountowing = null;
    public TextInputControlWrapper.TextFieldWrapper _amoutndedcuctedfromclaim = null;
    public TextInputControlWrapper.TextFieldWrapper _claimtobepaid = null;
    public TextInputControlWrapper.TextFieldWrapper _waitingperiod = null;
    public TextInputControlWrapper.TextFieldWrapper _datethefirstpaymentwasmade = null;
    public TextInputControlWrapper.TextFieldWrapper _numberofmonths = null;
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _relationtomainmember = null;
    public TextInputControlWrapper.TextFieldWrapper _clcustomergroupproductdescription = null;
    public LabelWrapper _lblfeedback = null;
    public ButtonWrapper _btnsave = null;
    public TabPaneWrapper _pnltb = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    /**
     * Each status button writes the status, then logs the same text to the audit trail, then
     * refreshes; keep the stored and audited strings identical.
     */
    public String _btnclaim_approved_click() throws Exception{
_main._sqdb.ExecNonQuery("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Approved' Where ID =" + BA.NumberToString(_csidcode));
_updateclaimsaudittrail("Policy Claim Approved",_csidcode);
_refreshdata();
return "";
}
public String _btnclaim_repudiated_click() throws Exception{
_main._sqdb.ExecNonQuery("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Repudiated' Where ID =" + BA.NumberToString(_csidcode));
_updateclaimsaudittrail("Policy Claim Repudiated",_csidcode);
_refreshdata();
return "";
}
public String _btnclaimssummary_report_click() throws Exception{
_displaysummaryreport();
return "";
}
public String _btndataverification_click() throws Exception{
_main._sqdb.ExecNonQuery("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Verified' Where ID =" + BA.NumberToString(_csidcode));
_updateclaimsaudittrail("Policy Claim Verified",_csidcode);
_refreshdata();
return "";
}
/**
 * Deletion needs the dialog confirmed and, when the delete-security map says Confirm is Yes, a
 * second _functions._confirm check with mode "D". The list is refreshed on every path except a
 * failed second check.
 */
public String _btndelete_action() throws Exception{
Object _rti = null;
frmdialog _dd = null;
List _scargs = null;
_dd = new frmdialog();
_dd._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),"Are you sure you want to delete this claim ?","l");
_rti = _dd._show();
if (BA.ObjectToBoolean(_rti)) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
// The id is passed as a bound parameter here, unlike the status updates.
_scargs = new List();
_scargs.Initialize();
_scargs.Add((Object)(_csidcode));
_main._sqdb.ExecNonQuery2("delete from tblpolicyclaims where id = ? ",_scargs);
 };
_refreshdata();
return "";
}
/**
 * Validates the 13-digit ID number. Worked example with 1234567890123: odd positions except 13 sum
 * to 26; even digits join to 246802, doubled 493604, digit sum 26; total 52, second digit 2,
 * expected 8, actual 3, so it is rejected.
 */
public String _btnidcheck_click() throws Exception{
jstringfunctions _helper = null;
int _checkdigit = 0;
int _checknumber = 0;
String _idpartone = "";
int _idpartmulti = 0;
int _idparttwo = 0;
int _yy = 0;
int _clen = 0;
int _c = 0;
int _ii = 0;
int _l = 0;
Object _rti = null;
frmdialog _dd = null;
// Any non-digit character, empty text or a total of only one digit makes a parse throw, and the
// catch reports the ID as not correct.
try { _helper = new jstringfunctions();
_helper._initialize(ba);
_checkdigit = (int) (0);
_checknumber = (int) (0);
_idpartone = "";
_idpartmulti = (int) (0);
_idparttwo = (int) (0);
_yy = 0;
_clen = 0;
_c = 0;
_ii = 0;
_l = 0;
_clen = _idnumber.getText().length();
 // even positions are joined into one number, odd positions are summed; position 13 holds the check digit
{
final int step25 = 1;
final int limit25 = _clen;
_yy = (int) (1) ;
for (;(step25 > 0 && _yy <= limit25) || (step25 < 0 && _yy >= limit25) ;_yy = ((int)(0 + _yy + step25 * 1))) {
_c = (int)(Double.parseDouble(_helper._mid(_idnumber.getText(),_yy,(int) (1))));
if (_yy%2==0) { 
_idpartone = _idpartone+BA.NumberToString(_c);
 }else {
if (_yy==13) { 
_checkdigit = _c;
 }else {
_idpartmulti = (int) (_idpartmulti+_c);
 };
 };
 }
};
// Doubled through a double and cast to int; input long enough to give more than nine even digits
// exceeds int range and is clamped by the cast.
_idparttwo = (int) (Double.parseDouble(_idpartone)*2);
_clen = BA.NumberToString(_idparttwo).length();
// The string is reused from here as the running digit sum.
_idpartone = BA.NumberToString(0);
 // sum of the digits of the doubled even-position number
{
final int step35 = 1;
final int limit35 = _clen;
_yy = (int) (1) ;
for (;(step35 > 0 && _yy <= limit35) || (step35 < 0 && _yy >= limit35) ;_yy = ((int)(0 + _yy + step35 * 1))) {
_c = (int)(Double.parseDouble(_helper._mid(BA.NumberToString(_idparttwo),_yy,(int) (1))));
_idpartone = BA.NumberToString((double)(Double.parseDouble(_idpartone))+_c);
 }
};
_checknumber = (int) (_idpartmulti+Double.parseDouble(_idpartone));
 // the expected check digit is 10 minus the second digit of the total (0 when that digit is 0)
_l = (int)(Double.parseDouble(_helper._mid(BA.NumberToString(_checknumber),(int) (2),(int) (1))));
_l = (int) (10-_l);
if ((_checkdigit!=_l) && (_checkdigit!=0 || _l!=10)) { 
_rti = new Object();
_dd = new frmdialog();
_dd._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is not correct, please add in correct ID."),"l");
_rti = _dd._show();
 }else {
_rti = new Object();
_dd = new frmdialog();
_dd._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is correct."),"l");
_rti = _dd._show();
 };
 } 
       catch (Exception e64) {
			ba.setLastException(e64);
_rti = new Object();
_dd = new frmdialog();
_dd._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is not correct, please add in correct ID."),"l");
_rti = _dd._show();
 };
return "";
}
public String _btnrevert_to_lodged_click() throws Exception{
_main._sqdb.ExecNonQuery("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Lodge'  Where ID =" + BA.NumberToString(_csidcode));
_updateclaimsaudittrail("Policy Claim Lodge",_csidcode);
_refreshdata();
return "";
}
/**
 * When the edit-security map says Confirm is Yes, _functions._confirm with mode "S" must pass
 * before anything is written.
 */
public String _btnsave_action() throws Exception{
Map _fieldsdata = null;
Map _recdata = null;
Map _wherefields = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_lblfeedback.setText("Saving Document");
_fieldsdata = new Map();
_fieldsdata.Initialize();
// Only the claim-detail fields are sent; payer, member and policy fields are shown but never
// written from this form.
_fieldsdata.Put((Object)("DateOfDeath"),(Object)(_functions._checktextchanges(_dateofdeath)));
_fieldsdata.Put((Object)("CauseOfDeath"),(Object)(_functions._checkcombochangesnostore(_causeofdeath)));
_fieldsdata.Put((Object)("Ageofdeceased"),(Object)(_functions._checktextchanges(_ageofdeceased)));
_fieldsdata.Put((Object)("ClaimamountMainMember"),(Object)(_functions._checktextchanges(_claimamountmainmember)));
_fieldsdata.Put((Object)("Claimamountdeceased"),(Object)(_functions._checktextchanges(_claimamountdeceased)));
_fieldsdata.Put((Object)("Fullamountowing"),(Object)(_functions._checktextchanges(_fullamountowing)));
_fieldsdata.Put((Object)("Amoutndedcuctedfromclaim"),(Object)(_functions._checktextchanges(_amoutndedcuctedfromclaim)));
_fieldsdata.Put((Object)("ClaimTobepaid"),(Object)(_functions._checktextchanges(_claimtobepaid)));
_fieldsdata.Put((Object)("waitingperiod"),(Object)(_functions._checktextchanges(_waitingperiod)));
_fieldsdata.Put((Object)("Datethefirstpaymentwasmade"),(Object)(_functions._checktextchanges(_datethefirstpaymentwasmade)));
_fieldsdata.Put((Object)("Numberofmonths"),(Object)(_functions._checktextchanges(_numberofmonths)));
_recdata = new Map();
// Entries the helpers give back as null are removed, so an empty map means nothing to write.
_recdata = _functions._trimmapofnulls(_fieldsdata);
// The timer is armed on every save, even when no update follows; it raises UpdateTimer after 4000
// ms.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_wherefields = new Map();
_wherefields.Initialize();
_wherefields.Put((Object)("id"),(Object)(_csidcode));
// No update and no refresh happen when the map is empty or in insert mode.
if (_recdata.getSize()>0 && _recinsert==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2("tblpolicyclaims",_recdata,_wherefields);
_refreshdata();
 };
return "";
}
public String _btnscancard_action() throws Exception{
frmcustomersearch _frm = null;
long _chosen = 0L;
_frm = new frmcustomersearch();
_frm._initialize(ba);
// The value returned is used directly as the tblpolicyclaims id; zero or less keeps the current
// record.
_chosen = _frm._show(anywheresoftware.b4a.keywords.Common.True);
if (_chosen>0) { 
_csidcode = _chosen;
_ccpopselected();
 };
return "";
}
public String _btnsubmitforverification_click() throws Exception{
_main._sqdb.ExecNonQuery("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Submitted' Where ID =" + BA.NumberToString(_csidcode));
_updateclaimsaudittrail("Policy Claim Submitted",_csidcode);
_refreshdata();
return "";
}
/**
 * Loads the claim at _csidcode, then its payer and policy, following MemberID to MasterPolicyID to
 * customerID.
 */
public String _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
SQL.ResultSetWrapper _polrs = null;
SQL.ResultSetWrapper _prs = null;
List _scargs = null;
long _policyid = 0L;
long _memberid = 0L;
try { _functions._updateactiverecord("Claims",_csidcode);
_cleardata();
_pnltb.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rs = new SQL.ResultSetWrapper();
_polrs = new SQL.ResultSetWrapper();
_prs = new SQL.ResultSetWrapper();
_scargs = new List();
_scargs.Initialize();
_scargs.Add((Object)(_csidcode));
// A missing row anywhere in this chain makes the parse throw; the catch only logs, leaving the
// form as it stood after _cleardata.
_memberid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MemberID from tblpolicyclaims where id="+BA.NumberToString(_csidcode))));
_policyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MasterPolicyID from tblpolicymembers where id="+BA.NumberToString(_memberid))));
_thecustomerid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select customerID from clcustomerpolicies where policyID="+BA.NumberToString(_policyid))));
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_scargs);
_polrs = _main._sqdb.ExecQuery("Select * From clcustomerpolicies Where policyID= "+BA.NumberToString(_policyid));
_prs = _main._sqdb.ExecQuery("Select * from clcustomers where id ="+BA.NumberToString(_thecustomerid));
// Each Tag is set to the text just loaded, holding the value as read. If a query returns several
// rows, the last row's values stay.
while (_prs.NextRow()) {
_payer_code.setText(_prs.GetString("Code"));
_payer_code.setTag((Object)(_payer_code.getText()));
_payer_firstname.setText(_prs.GetString("FirstName"));
_payer_firstname.setTag((Object)(_payer_firstname.getText()));
_payer_surname.setText(_prs.GetString("Surname"));
_payer_surname.setTag((Object)(_payer_surname.getText()));
_payer_idnumber.setText(_prs.GetString("IDNumber"));
_payer_idnumber.setTag((Object)(_payer_idnumber.getText()));
_payer_phone1.setText(_prs.GetString("Phone1"));
_payer_phone1.setTag((Object)(_payer_phone1.getText()));
 }
;
while (_polrs.NextRow()) {
_clcustomerpolicynumber.setText(_polrs.GetString("PolicyNumber"));
_clcustomerpolicynumber.setTag((Object)(_clcustomerpolicynumber.getText()));
_clcustomergroupproductdescription.setText(_polrs.GetString("groupProductDescription"));
_clcustomergroupproductdescription.setTag((Object)(_clcustomergroupproductdescription.getText()));
 }
;
while (_rs.NextRow()) {
_datelodged.setTag((Object)(_datelodged.getText()));
_datelodged.setText(_rs.GetString("F_Date"));
_policyclaims_title.setText(_rs.GetString("Title"));
_policyclaims_title.setTag((Object)(_policyclaims_title.getText()));
_policyclaims_fullnames.setText(_rs.GetString("FullNames"));
_policyclaims_fullnames.setTag((Object)(_policyclaims_fullnames.getText()));
_policyclaims_surname.setText(_rs.GetString("Surname"));
_policyclaims_surname.setTag((Object)(_policyclaims_surname.getText()));
_dateofbirth.setText(_rs.GetString("DateOfBirth"));
_dateofbirth.setTag((Object)(_dateofbirth.getText()));
_idnumber.setText(_rs.GetString("IDNumber"));
_idnumber.setTag((Object)(_idnumber.getText()));
_inceptiondate.setText(_rs.GetString("InceptionDate"));
_inceptiondate.setTag((Object)(_inceptiondate.getText()));
_effectivedate.setText(_rs.GetString("EffectiveDate"));
_effectivedate.setTag((Object)(_effectivedate.getText()));
_relationtomainmember.setText(_rs.GetString("RelationToMainMember"));
_relationtomainmember.setTag((Object)(_relationtomainmember.getText()));
_referenceid.setText(_rs.GetString("Reference"));
_referenceid.setTag((Object)(_referenceid.getText()));
_dateofdeath.setText(_rs.GetString("DateOfDeath"));
_dateofdeath.setTag((Object)(_dateofdeath.getText()));
_causeofdeath.setValue(_rs.GetString("CauseOfDeath"));
_causeofdeath.setTag(_causeofdeath.getValue());
_ageofdeceased.setText(_rs.GetString("Ageofdeceased"));
_ageofdeceased.setTag((Object)(_ageofdeceased.getText()));
_claimamountmainmember.setText(_rs.GetString("ClaimamountMainMember"));
_claimamountmainmember.setTag((Object)(_claimamountmainmember.getText()));
_claimamountdeceased.setText(_rs.GetString("Claimamountdeceased"));
_claimamountdeceased.setTag((Object)(_claimamountdeceased.getText()));
_fullamountowing.setText(_rs.GetString("Fullamountowing"));
_fullamountowing.setTag((Object)(_fullamountowing.getText()));
_amoutndedcuctedfromclaim.setText(_rs.GetString("Amoutndedcuctedfromclaim"));
_amoutndedcuctedfromclaim.setTag((Object)(_amoutndedcuctedfromclaim.getText()));
_claimtobepaid.setText(_rs.GetString("ClaimTobepaid"));
_claimtobepaid.setTag((Object)(_claimtobepaid.getText()));
_waitingperiod.setText(_rs.GetString("waitingperiod"));
_waitingperiod.setTag((Object)(_waitingperiod.getText()));
_datethefirstpaymentwasmade.setText(_rs.GetString("Datethefirstpaymentwasmade"));
_datethefirstpaymentwasmade.setTag((Object)(_datethefirstpaymentwasmade.getText()));
_numberofmonths.setText(_rs.GetString("Numberofmonths"));
_numberofmonths.setTag((Object)(_numberofmonths.getText()));
 }
;
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e84) {
			ba.setLastException(e84);
anywheresoftware.b4a.keywords.Common.LogImpl("3188088411",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Runs whether or not loading succeeded, so tabs are built and buttons enabled even after a failed
// load.
_poptabs();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
