package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

// Policy wizard form: button and save handlers.
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public  String  _cscurstage = "";
public  boolean  _csmainmembermaried = false;
public  String  _combinedpolicyissplit = "";
public anywheresoftware.b4j.objects.Form _frm = null;
public  long  _policysalesid = 0L;
public  String  _csid = "";
public  long  _csprimaryage = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper  _inceptiondate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper  _title = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper  _fullnames = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper  _surname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper  _idnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper  _dateofbirth = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _maritalstatus = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _gender = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper  _cellnumber = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public String  _btnlinkmember_click() throws Exception{
b4ja.example.frmlinkingmember _frlink = null;
_frlink = new b4ja.example.frmlinkingmember();
_frlink._initialize(ba,_main._mainform,"Linking Member Information",_policysalesid,__c.True);
_frlink._show();
return "";
}
public String  _btnmaxcoversgood_click() throws Exception{
return "";
}
/**
 * Saves the main member. A validity of "Good" updates the existing member row. "No Record" inserts
 * a new one. Both paths then write PolicyType and InceptionDate to the policy sales rows.
 */
public String  _btnonlysavemainmember_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mappd = null;
b4j.example.jstringfunctions _jj = null;
String _validity = "";
anywheresoftware.b4a.objects.collections.Map _mp123 = null;
anywheresoftware.b4a.objects.collections.Map _update = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rvset = null;
anywheresoftware.b4a.objects.collections.List _wherearg = null;
b4ja.example.frmdialog _mdialog = null;
_mappd = new anywheresoftware.b4a.objects.collections.Map();
_validity = "";
_mp123 = new anywheresoftware.b4a.objects.collections.Map();
_update = new anywheresoftware.b4a.objects.collections.Map();
_where = new anywheresoftware.b4a.objects.collections.Map();
_rvset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_wherearg = new anywheresoftware.b4a.objects.collections.List();
// The date of birth is derived from any ID longer than five characters. Gender and title also need
// a seventh character, hence the second length check.
if (_idnumber.getText().length()>5) { 
_dateofbirth.setText(_functions._calcdob(_idnumber.getText()));
if (_idnumber.getText().length()>6) { 
_jj = new b4j.example.jstringfunctions();
_jj._initialize(ba);
// The seventh digit of the ID number gives the gender: 0-4 female, otherwise male.
switch (BA.switchObjectToInt(_jj._mid(_idnumber.getText(),(int) (7),(int) (1)),"1","2","3","4","0")) {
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
// The form's gender and title are filled in before validation runs, so the validator sees the
// derived values.
_validity = _validatepolicyallmembers();
if ((_validity).equals("Good")) { 
try { 
_mp123.Initialize();
_mp123.Put((Object)("Surname"),(Object)(_functions._checktextchanges(_surname)));
_mp123.Put((Object)("Title"),(Object)(_functions._checktextchanges(_title)));
_mp123.Put((Object)("FullNames"),(Object)(_functions._checktextchanges(_fullnames)));
_mp123.Put((Object)("IDNumber"),(Object)(_functions._checktextchanges(_idnumber)));
_mp123.Put((Object)("DateOfBirth"),(Object)(_functions._checktextchanges(_dateofbirth)));
_mp123.Put((Object)("InceptionDate"),(Object)(_functions._checktextchanges(_inceptiondate)));
_mp123.Put((Object)("CellNumber"),(Object)(_functions._checktextchanges(_cellnumber)));
_mp123.Put((Object)("Stage"),(Object)(_cscurstage));
_mp123.Put((Object)("Gender"),(Object)(_functions._checkcombochangesnostore(_gender)));
_mp123.Put((Object)("Age"),(Object)(_csprimaryage));
_mp123.Put((Object)("MaritalStatus"),(Object)(_functions._checkcombochangesnostore(_maritalstatus)));
_save();
_update = _functions._trimmapofnulls(_mp123);
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_csid));
// An update is issued only if at least one column is left after the map is trimmed.
if (_update.getSize()>0) { 
// "Yes" is the only value that spreads writes across sibling policies. Any other value touches
// only this policy's rows.
if ((_combinedpolicyissplit).equals("Yes")) { 
_rvset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_wherearg = new anywheresoftware.b4a.objects.collections.List();
_wherearg.Initialize();
_wherearg.Add((Object)(_policysalesid));
_wherearg.Add((Object)("1"));
// The self-join selects every policy with the same customerID and groupProductID as this one,
// including itself. It then takes their members at Stage "1". For example, if policies 10 and 11
// share a customer and group product, passing 10 returns the Stage "1" members of both 10 and 11.
_rvset = _main._sqdb.ExecQuery2(("SELECT tblpolicymembers.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id INNER JOIN tblpolicymembers ON tblpoliciessales_1.id = tblpolicymembers.MasterPolicyID WHERE clcustomerpolicies.policyID = ? AND tblpolicymembers.Stage = ?"),_wherearg);
while (_rvset.NextRow()) {
// One where-map is reused, and its id is overwritten on each row. The update map stays the same
// for every matched member.
_where.Put((Object)("id"),(Object)(_rvset.GetString("id")));
_dbutils._updaterecord2("tblpolicymembers",_update,_where);
 }
;
 }else {
_dbutils._updaterecord2("tblpolicymembers",_update,_where);
 };
 };
// Any value other than "Single" sets the married flag, including "Single with no Kids".
if ((_maritalstatus.getValue()).equals("Single")) { 
_csmainmembermaried = __c.False;
 }else {
_csmainmembermaried = __c.True;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3204013654",BA.ObjectToString(__c.LastException(ba)),0);
 };
// This is a separate try block, so a failed member update still lets the policy rows be updated.
try { 
if ((_combinedpolicyissplit).equals("Yes")) { 
_rvset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_wherearg = new anywheresoftware.b4a.objects.collections.List();
_wherearg.Initialize();
_wherearg.Add((Object)(_policysalesid));
_rvset = _main._sqdb.ExecQuery2(("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?"),_wherearg);
while (_rvset.NextRow()) {
_where.Initialize();
_where.Put((Object)("id"),(Object)(_rvset.GetString("id")));
_update.Initialize();
// A marital status outside these three leaves PolicyType unset. Only InceptionDate is written in
// that case.
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: 
_update.Put((Object)("PolicyType"),(Object)("Single Person"));
 break;
case 1: 
_update.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break;
case 2: 
_update.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break;
}
;
// The inception date is written as raw text here, unlike the change-checked value in the member
// update.
_update.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._updaterecord2("tblpoliciessales",_update,_where);
 }
;
 }else {
_where.Initialize();
_where.Put((Object)("id"),(Object)(_policysalesid));
_update.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: 
_update.Put((Object)("PolicyType"),(Object)("Single Person"));
 break;
case 1: 
_update.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break;
case 2: 
_update.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break;
}
;
_update.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._updaterecord2("tblpoliciessales",_update,_where);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3204013714",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else 
{ 
if ((_validity).equals("No Record")) { 
try { 
_mp123.Initialize();
// New rows take the raw control values. They also add MasterPolicyID and PolicyRelation, which the
// update path never writes.
_mp123.Put((Object)("Surname"),(Object)(_surname.getText()));
_mp123.Put((Object)("Title"),(Object)(_title.getText()));
_mp123.Put((Object)("FullNames"),(Object)(_fullnames.getText()));
_mp123.Put((Object)("IDNumber"),(Object)(_idnumber.getText()));
_mp123.Put((Object)("DateOfBirth"),(Object)(_dateofbirth.getText()));
_mp123.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_mp123.Put((Object)("CellNumber"),(Object)(_cellnumber.getText()));
_mp123.Put((Object)("Stage"),(Object)(_cscurstage));
_mp123.Put((Object)("Gender"),(Object)(_gender.getValue()));
_mp123.Put((Object)("Age"),(Object)(_csprimaryage));
_mp123.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
_mp123.Put((Object)("PolicyRelation"),(Object)("Primary Member"));
_mp123.Put((Object)("MaritalStatus"),(Object)(_maritalstatus.getValue()));
_save();
_mappd = _functions._trimmapofnulls(_mp123);
if ((_combinedpolicyissplit).equals("Yes")) { 
_rvset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_wherearg = new anywheresoftware.b4a.objects.collections.List();
_wherearg.Initialize();
_wherearg.Add((Object)(_policysalesid));
_rvset = _main._sqdb.ExecQuery2(("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?"),_wherearg);
while (_rvset.NextRow()) {
// MasterPolicyID is replaced on each pass. This inserts one copy of the member under every sibling
// policy, all from the same map.
_mappd.Put((Object)("MasterPolicyID"),(Object)(_rvset.GetString("id")));
_dbutils._insertsingle("tblpolicymembers",_mappd,__c.False);
 }
;
 }else {
_dbutils._insertsingle("tblpolicymembers",_mappd,__c.False);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3204013770",BA.ObjectToString(__c.LastException(ba)),0);
 };
try { 
if ((_maritalstatus.getValue()).equals("Single")) { 
_csmainmembermaried = __c.False;
 }else {
_csmainmembermaried = __c.True;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// If reading the marital status fails, the member is treated as married.
_csmainmembermaried = __c.True;
__c.LogImpl("3204013781",BA.ObjectToString(__c.LastException(ba)),0);
 };
try { 
if ((_combinedpolicyissplit).equals("Yes")) { 
_rvset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_wherearg = new anywheresoftware.b4a.objects.collections.List();
_wherearg.Initialize();
_wherearg.Add((Object)(_policysalesid));
_rvset = _main._sqdb.ExecQuery2(("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?"),_wherearg);
while (_rvset.NextRow()) {
_where.Initialize();
_where.Put((Object)("id"),(Object)(_rvset.GetString("id")));
_update.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: 
_update.Put((Object)("PolicyType"),(Object)("Single Person"));
 break;
case 1: 
_update.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break;
case 2: 
_update.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break;
}
;
_update.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._updaterecord2("tblpoliciessales",_update,_where);
 }
;
 }else {
_where.Initialize();
_where.Put((Object)("id"),(Object)(_policysalesid));
_update.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: 
_update.Put((Object)("PolicyType"),(Object)("Single Person"));
 break;
case 1: 
_update.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break;
case 2: 
_update.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break;
}
;
_update.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._updaterecord2("tblpoliciessales",_update,_where);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3204013841",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
_mdialog = new b4ja.example.frmdialog();
// The title is fixed, and the message is the validity text itself.
_mdialog._initialize(ba,_frm,"Error-Nothing saved!",_validity,"");
_mdialog._show();
 };
return "";
}
}
