package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import b4j.example.jstringfunctions;

/**
 * Wizard form for entering and saving policy members, and the sub-policy cover that depends on
 * them.
 */
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cscustrec = null;
public long _combinedpolicyfirstrec = 0L;
public long _combinedpolicythisrec = 0L;
public String _combinedpolicyissplit = "";
public String _cspolicymemberstable = "";
public long _policysalesid = 0L;
public long _subpolicyid = 0L;
public String _csid = "";
public long _csprimaryage = 0L;
public long _csselectpolicyid = 0L;
public String _stage = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _title = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fullnames = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _surname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _maritalstatus = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _gender = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cellnumber = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _ckstudent = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chkdisabled = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _branch = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bankaccount = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _relationtomainmember = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
/**
 * Saves the member fields on the form. Returns False only when validation fails. A save that
 * throws is logged and still returns True.
 */
public boolean  _btnonlysavemembers_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _cspolmbrs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _csrecm = null;
anywheresoftware.b4a.objects.collections.Map _csrelincond = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cspolicyrecc2 = null;
anywheresoftware.b4a.objects.collections.List _cscmatarray = null;
anywheresoftware.b4a.objects.collections.Map _cspolicy = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _csrecc = null;
anywheresoftware.b4a.objects.collections.List _cssmatarray = null;
frmdialog _dialog = null;
// The primary age is stored on every member of this master policy and stage before validation
// runs. It is put back to 0 if validation fails.
if (_csprimaryage>0) { 
String _strsql = "update tblpolicymembers set Age="+BA.NumberToString(_csprimaryage)+" where MasterPolicyID="+BA.NumberToString(_policysalesid)+" and stage=?";
anywheresoftware.b4a.objects.collections.List _sqlargs = new anywheresoftware.b4a.objects.collections.List();
_sqlargs.Initialize();
_sqlargs.Add((Object)(_stage));
_main._sqdb.ExecNonQuery2(_strsql,_sqlargs);
 };
// Only stage "1" re-derives the date of birth, gender and title from the ID number.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1))) {
case 0: {
// A changed ID number relinks the member before the fields below are read.
if ((_cscustrec.GetString("IdNumber")).equals(_idnumber.getText()) == false) { 
_btnlinkmember_click();
 };
// The date of birth needs more than five ID characters. The gender check reads position 7, so it
// also needs more than six.
if (_idnumber.getText().length()>5) { 
_dateofbirth.setText(_functions._calcdob(_idnumber.getText()));
if (_idnumber.getText().length()>6) { 
jstringfunctions _jstringfunctions = new jstringfunctions();
_jstringfunctions._initialize(ba);
// the seventh ID digit 0-4 marks a female member
switch (BA.switchObjectToInt(_jstringfunctions._mid(_idnumber.getText(),(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break;
default: 
_gender.setValue((Object)("Male"));
_title.setText("Mr");
 break;
}
;
 };
 };
 break;
}
default:
 break;
}
;
// Any result other than "Good" is the message shown to the user, and nothing is saved.
final String _vresult = _validatepolicyallmembers();
if (_vresult.equals("Good")) { 
try { _cspolmbrs = new anywheresoftware.b4a.objects.collections.Map();
_cspolmbrs.Initialize();
_cspolmbrs.Put((Object)("MaritalStatus"),_functions._checkcombochangesnostore(_maritalstatus));
_cspolmbrs.Put((Object)("Surname"),_functions._checktextchanges(_surname));
_cspolmbrs.Put((Object)("Title"),_functions._checktextchanges(_title));
_cspolmbrs.Put((Object)("FullNames"),_functions._checktextchanges(_fullnames));
_cspolmbrs.Put((Object)("IDNumber"),_functions._checktextchanges(_idnumber));
_cspolmbrs.Put((Object)("DateOfBirth"),_functions._checktextchanges(_dateofbirth));
_cspolmbrs.Put((Object)("InceptionDate"),_functions._checktextchanges(_inceptiondate));
_cspolmbrs.Put((Object)("CellNumber"),_functions._checktextchanges(_cellnumber));
_cspolmbrs.Put((Object)("Gender"),_functions._checkcombochangesnostore(_gender));
_cspolmbrs.Put((Object)("Age"),(Object)(_csprimaryage));
_cspolmbrs.Put((Object)("Bank"),_functions._checktextchanges(_bank));
_cspolmbrs.Put((Object)("BankAccount"),_functions._checktextchanges(_bankaccount));
_cspolmbrs.Put((Object)("Branch"),_functions._checktextchanges(_branch));
_cspolmbrs.Put((Object)("RelationToMainMember"),_functions._checkcombochangesnostore(_relationtomainmember));
// These two flags are always written as "Yes" or "No", even when unchanged.
if (_chkdisabled.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_cspolmbrs.Put((Object)("DisabledYN"),(Object)("Yes"));
 }else {
_cspolmbrs.Put((Object)("DisabledYN"),(Object)("No"));
 };
if (_ckstudent.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_cspolmbrs.Put((Object)("StudenYN"),(Object)("Yes"));
 }else {
_cspolmbrs.Put((Object)("StudenYN"),(Object)("No"));
 };
_csrecm = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Entries trimmed here are not written. If none remain, no member row is updated.
_cspolmbrs = _functions._trimmapofnulls(_cspolmbrs);
_csrelincond = new anywheresoftware.b4a.objects.collections.Map();
_csrelincond.Initialize();
_csrelincond.Put((Object)("id"),(Object)(_csid));
if (_cspolmbrs.getSize()>0) { 
if ((_combinedpolicyissplit).equals("Yes")) { 
// Only the first record of a split combined policy fans the update out. Every other record updates
// just its own row.
if (_combinedpolicyfirstrec==_combinedpolicythisrec) { 
_cspolicyrecc2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cscmatarray = new anywheresoftware.b4a.objects.collections.List();
_cscmatarray.Initialize();
_cscmatarray.Add((Object)(_policysalesid));
_cscmatarray.Add((Object)(_stage));
// a split combined policy updates the member on every linked policy
_cspolicyrecc2 = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id INNER JOIN tblpolicymembers ON tblpoliciessales_1.id = tblpolicymembers.MasterPolicyID WHERE clcustomerpolicies.policyID = ? AND tblpolicymembers.Stage = ?",_cscmatarray);
while (_cspolicyrecc2.NextRow()) {
// The same condition map is reused, and its id is overwritten for each linked member row.
_csrelincond.Put((Object)("id"),(Object)(_cspolicyrecc2.GetString("id")));
_dbutils._updaterecord2(_cspolicymemberstable,_cspolmbrs,_csrelincond);
 }
;
 }else {
_dbutils._updaterecord2(_cspolicymemberstable,_cspolmbrs,_csrelincond);
 };
 }else {
_dbutils._updaterecord2(_cspolicymemberstable,_cspolmbrs,_csrelincond);
 };
 };
// Stages 150 to 156 also refresh the main sub-policy from the selected policy type.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
_cspolicy = new anywheresoftware.b4a.objects.collections.Map();
_cspolicy.Initialize();
_cspolicy.Put((Object)("policyID"),(Object)(_csselectpolicyid));
_csrecc = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// aFee is the version's admin fee only when the policy type's AdminFee is 'Yes'. Otherwise it is
// 0.
_csrecc = _main._sqdb.ExecQuery("SELECT *,  IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0)as 'aFee' FROM tblversion, clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = "+BA.NumberToString(_csselectpolicyid));
if (_csrecc.NextRow()) { 
_cspolicy.Put((Object)("PolicyType"),(Object)(_csrecc.GetString("PolicyType")));
_cspolicy.Put((Object)("MinAge"),(Object)(_csrecc.GetString("MinAge")));
_cspolicy.Put((Object)("MaxAge"),(Object)(_csrecc.GetString("MaxAge")));
_cspolicy.Put((Object)("TCover"),(Object)(_csrecc.GetString("TCover")));
_cspolicy.Put((Object)("PreUnderwriter"),(Object)(_csrecc.GetString("PreUnderwriter")));
_cspolicy.Put((Object)("PreAdministrator"),(Object)(_csrecc.GetString("PreAdministrator")));
_cspolicy.Put((Object)("PreParlour"),(Object)(_csrecc.GetString("PreParlour")));
_cspolicy.Put((Object)("AdminFee"),(Object)(_csrecc.GetString("aFee")));
_csrelincond = new anywheresoftware.b4a.objects.collections.Map();
_csrelincond.Initialize();
_cssmatarray = new anywheresoftware.b4a.objects.collections.List();
_cssmatarray.Initialize();
_cssmatarray.Add((Object)(_policysalesid));
_cssmatarray.Add((Object)(_stage));
// The stage is bound twice, once for Stage and once for LinktoMember, matching the order of the
// placeholders.
_cssmatarray.Add((Object)(_stage));
_cssmatarray.Add((Object)("Main"));
// The single result comes back as text, so it is parsed and then truncated to long. If no main
// sub-policy row matches, the parse throws, the catch logs it, and the sub-policy update is
// skipped.
_subpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysub.id FROM tblpolicysub WHERE tblpolicysub.MasterPolicyID = ? AND tblpolicysub.Stage = ? AND tblpolicysub.LinktoMember = ? and MainProduct like ?",_cssmatarray)));
_csrelincond.Put((Object)("id"),(Object)(_subpolicyid));
_cspolicy = _functions._trimmapofnulls(_cspolicy);
if (_cspolicy.getSize()>0) { 
_dbutils._updaterecord2("tblpolicysub",_cspolicy,_csrelincond);
// People covered are recalculated only after the sub-policy row has been updated.
_updatepeoplecovered(_subpolicyid);
 };
 };
 break;
default:
 break;
}
;
 } 
       catch (Exception e166) {
			ba.setLastException(e166);
anywheresoftware.b4a.keywords.Common.LogImpl("3204341423",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
if (_csprimaryage>0) { 
String _strsql = "update tblpolicymembers set Age=0 where MasterPolicyID="+BA.NumberToString(_policysalesid)+" and stage=?";
anywheresoftware.b4a.objects.collections.List _sqlargs = new anywheresoftware.b4a.objects.collections.List();
_sqlargs.Initialize();
_sqlargs.Add((Object)(_stage));
_main._sqdb.ExecNonQuery2(_strsql,_sqlargs);
 };
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,"Error-Nothing saved!",_vresult,"");
_dialog._show();
return anywheresoftware.b4a.keywords.Common.False;
 }
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Creates the policy document for preview. It always returns an empty string.
 */
public String  _btnpreview_action() throws Exception{
_policysysdocumentcreate();
return "";
}
}
