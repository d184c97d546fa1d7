/*
 * Saves amendments to a policy's primary member from a form and writes every database change with
 * an audit entry. Date of birth, gender and title are first filled in from the ID number, and then
 * the entries are validated. If a member record exists, only the changed fields are updated; if
 * not, the full record is inserted. After that, the linked sales policy gets a policy type derived
 * from marital status, plus the inception date. When a combined policy is split, each change is
 * repeated for every sibling policy of the same customer and group product, and each update
 * snapshots the record into the shared before/after maps that feed the audit call.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.jstringfunctions;

public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
public anywheresoftware.b4j.objects.Form _frm;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cellnumber;
public anywheresoftware.b4j.objects.ComboBoxWrapper _gender;
public anywheresoftware.b4j.objects.ComboBoxWrapper _maritalstatus;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fullnames;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _title;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inceptiondate;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofbirth;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _surname;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber;
public anywheresoftware.b4a.keywords.Common __c;
/**
 * Text of the inception date as last set by the date button, after it has been moved to the first
 * of the month.
 */
public String _incepdate = "";
/**
 * Before and after snapshots of one record. They are refilled around every update and handed to
 * the audit routine, so they only hold the most recent record.
 */
public anywheresoftware.b4a.objects.collections.Map _ccrecbeforeedit;
public anywheresoftware.b4a.objects.collections.Map _ccrecafteredit;
/**
 * Written into each member row's Stage column, for updates and inserts alike.
 */
public String _cscurstage = "";
/**
 * Set from the marital status on every save. Any value other than exactly "Single" counts as
 * married.
 */
public boolean _csmainmembermaried = false;
/**
 * Only the exact text "Yes" makes the save spread to all sibling policies. Any other value updates
 * just this policy.
 */
public String _combinedpolicyissplit = "";
public String _cspoliciessalestable = "";
public String _cspolicymemberstable = "";
/**
 * Passed to every audit call so the changes are logged against this customer policy.
 */
public long _customerpolicyid = 0L;
/**
 * Key of this policy's sales row, and the value bound to the sibling-policy queries.
 */
public long _policysalesid = 0L;
/**
 * Member row id held as text. It is parsed as a double before use as a record key, so non-numeric
 * text throws inside the save.
 */
public String _csid = "";
public long _csprimaryage = 0L;
/**
 * Opens the date picker for the inception field, then rewrites the picked value so the day is
 * always 01.
 */
public String  _btninceptiindate_action() throws Exception{
_functions._selectdate(_inceptiondate);
jstringfunctions _jstr = new jstringfunctions();
_jstr._initialize(ba);
try { // the inception date always falls on the first of the month
// Assumes a year-month-day text such as yyyy-MM-17: the first eight characters, yyyy-MM-, are kept
// and 01 is appended.
_inceptiondate.setText(BA.ObjectToString(_jstr._left(_inceptiondate.getText(),(long) (8)))+"01");
 } 
       catch (Exception e11) {
			// If the rewrite fails, the error is only logged and the field keeps the picked date.
			// _incepdate below still copies whatever text is there.
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("3211091464",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_incepdate = _inceptiondate.getText();
return "";
}
/**
 * Returns the text of True when something was saved and of False when validation failed. Callers
 * compare strings, not booleans.
 */
public String  _btnonlysavemainmember_action() throws Exception{
// The date of birth is computed only when the ID has more than five characters. Gender and title
// also need a seventh character, so short IDs leave those controls untouched.
if (_idnumber.getText().length()>5) { 
_dateofbirth.setText(_functions._calcdob(_idnumber.getText()));
if (_idnumber.getText().length()>6) { 
jstringfunctions _jstr = new jstringfunctions();
_jstr._initialize(ba);
// the seventh digit of the ID number gives the gender: 0-4 female, otherwise male
switch (BA.switchObjectToInt(_jstr._mid(_idnumber.getText(),7,1),"1","2","3","4","0")) {
case 0: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
case 1: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
case 2: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
case 3: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
case 4: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
default: {
_gender.setValue((Object)("Male"));
_title.setText("Mr");
 break; }
}
;
 };
 };
// "Good" means a member record already exists and is updated. "No Record" means a new one is
// inserted. Any other text is treated as an error message for the user.
String _validate = _validatepolicyallmembers();
if ((_validate).equals("Good")) { 
try { // existing member: only changed fields are written
Map _newmember = new anywheresoftware.b4a.objects.collections.Map();
_newmember.Initialize();
// After _save runs, the map is trimmed of nulls, so only the entries these change checks return as
// non-null reach the update.
_newmember.Put((Object)("Surname"),_functions._checktextchanges(_surname));
_newmember.Put((Object)("Title"),_functions._checktextchanges(_title));
_newmember.Put((Object)("FullNames"),_functions._checktextchanges(_fullnames));
_newmember.Put((Object)("IDNumber"),_functions._checktextchanges(_idnumber));
_newmember.Put((Object)("DateOfBirth"),_functions._checktextchanges(_dateofbirth));
_newmember.Put((Object)("InceptionDate"),_functions._checktextchanges(_inceptiondate));
_newmember.Put((Object)("CellNumber"),_functions._checktextchanges(_cellnumber));
_newmember.Put((Object)("Stage"),(Object)(_cscurstage));
_newmember.Put((Object)("Gender"),_functions._checkcombochangesnostore(_gender));
_newmember.Put((Object)("Age"),(Object)(_csprimaryage));
_newmember.Put((Object)("MaritalStatus"),_functions._checkcombochangesnostore(_maritalstatus));
_save();
new anywheresoftware.b4a.objects.collections.Map();
_newmember = _functions._trimmapofnulls(_newmember);
Map _id = new anywheresoftware.b4a.objects.collections.Map();
_id.Initialize();
// Used as the WHERE map for the update, matching the row on its id column.
_id.Put((Object)("id"),(Object)(_csid));
// When nothing changed, the member update and its audit are skipped, but the marital flag and the
// policy update below still run.
if (_newmember.getSize()>0) { 
if ((_combinedpolicyissplit).equals("Yes")) { 
SQL.ResultSetWrapper _mm = new SQL.ResultSetWrapper();
List _ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
_ids.Add((Object)(_policysalesid));
// Binds the Stage parameter, so in each sibling policy only members at stage "1" are updated.
_ids.Add((Object)("1"));
// The self-join on customer and group product finds every policy sharing this one's pair. The
// query then returns the member rows under each of their sales records, including this policy's
// own.
_mm = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id INNER JOIN tblpolicymembers ON tblpoliciessales_1.id = tblpolicymembers.MasterPolicyID WHERE clcustomerpolicies.policyID = ? AND tblpolicymembers.Stage = ?",_ids);
while (_mm.NextRow()) {
// The same _id map is reused, so each row's id replaces the previous one before that row is
// snapshotted, updated and audited.
_id.Put((Object)("id"),(Object)(_mm.GetString("id")));
_dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_id.Get((Object)("id"))),_ccrecbeforeedit);
_dbutils._updaterecord2("tblpolicymembers",_newmember,_id);
_dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_id.Get((Object)("id"))),_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,_customerpolicyid);
 }
;
 }else {
// Non-split policies update only the single member row identified by _csid.
_dbutils._createmapofrecord(_cspolicymemberstable,(long)(Double.parseDouble(_csid)),_ccrecbeforeedit);
_dbutils._updaterecord2("tblpolicymembers",_newmember,_id);
_dbutils._createmapofrecord(_cspolicymemberstable,(long)(Double.parseDouble(_csid)),_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,_customerpolicyid);
 };
 };
// "Single with no Kids" also lands in the else branch and sets the married flag to true.
if ((_maritalstatus.getValue()).equals("Single")) { 
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.False;
 }else {
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e118) {
			ba.setLastException(e118);
anywheresoftware.b4a.keywords.Common.LogImpl("3211157085",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// A separate try block, so the policy row is still updated even when the member update above threw
// and was logged.
try {
if ((_combinedpolicyissplit).equals("Yes")) { 
SQL.ResultSetWrapper _mm = new SQL.ResultSetWrapper();
List _ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
_ids.Add((Object)(_policysalesid));
// Returns the sales ids of all policies with the same customer and group product, this one's own
// included, because each row matches itself in the join.
_mm = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_ids);
while (_mm.NextRow()) {
Map _id2 = new anywheresoftware.b4a.objects.collections.Map();
_id2.Initialize();
_id2.Put((Object)("id"),(Object)(_mm.GetString("id")));
Map _newpolicy = new anywheresoftware.b4a.objects.collections.Map();
_newpolicy.Initialize();
// A marital status outside these three strings leaves PolicyType out of the map, so only
// InceptionDate is written.
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single Person"));
 break; }
case 1: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break; }
case 2: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break; }
}
;
_newpolicy.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_id2.Get((Object)("id"))),_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_newpolicy,_id2);
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_id2.Get((Object)("id"))),_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
 }
;
 }else {
// Without a split, only the sales row keyed by _policysalesid is updated and audited.
Map _id2 = new anywheresoftware.b4a.objects.collections.Map();
_id2.Initialize();
_id2.Put((Object)("id"),(Object)(_policysalesid));
Map _newpolicy = new anywheresoftware.b4a.objects.collections.Map();
_newpolicy.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single Person"));
 break; }
case 1: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break; }
case 2: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break; }
}
;
_newpolicy.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_newpolicy,_id2);
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
 };
 } 
       catch (Exception e171) {
			ba.setLastException(e171);
anywheresoftware.b4a.keywords.Common.LogImpl("3211157148",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The True result is returned once both blocks have run. Errors inside them were only logged.
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
if ((_validate).equals("No Record")) { 
try { // new member: the full record is inserted
Map _newmember = new anywheresoftware.b4a.objects.collections.Map();
_newmember.Initialize();
// Unlike the update path, raw control values are used here. MasterPolicyID and PolicyRelation are
// added so the new row is linked to the policy as its primary member.
_newmember.Put((Object)("Surname"),(Object)(_surname.getText()));
_newmember.Put((Object)("Title"),(Object)(_title.getText()));
_newmember.Put((Object)("FullNames"),(Object)(_fullnames.getText()));
_newmember.Put((Object)("IDNumber"),(Object)(_idnumber.getText()));
_newmember.Put((Object)("DateOfBirth"),(Object)(_dateofbirth.getText()));
_newmember.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_newmember.Put((Object)("CellNumber"),(Object)(_cellnumber.getText()));
_newmember.Put((Object)("Stage"),(Object)(_cscurstage));
_newmember.Put((Object)("Gender"),(Object)(_gender.getValue()));
_newmember.Put((Object)("Age"),(Object)(_csprimaryage));
_newmember.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
_newmember.Put((Object)("PolicyRelation"),(Object)("Primary Member"));
_newmember.Put((Object)("MaritalStatus"),(Object)(_maritalstatus.getValue()));
_save();
new anywheresoftware.b4a.objects.collections.Map();
_newmember = _functions._trimmapofnulls(_newmember);
if ((_combinedpolicyissplit).equals("Yes")) { 
SQL.ResultSetWrapper _mm = new SQL.ResultSetWrapper();
List _ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
_ids.Add((Object)(_policysalesid));
_mm = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_ids);
while (_mm.NextRow()) {
// Each sibling sales id overwrites MasterPolicyID before its insert, so a split policy gets one
// copy of the member per sales policy.
_newmember.Put((Object)("MasterPolicyID"),(Object)(_mm.GetString("id")));
_dbutils._insertsingle("tblpolicymembers",_newmember,anywheresoftware.b4a.keywords.Common.False);
 }
;
 }else {
_dbutils._insertsingle("tblpolicymembers",_newmember,anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e222) {
			ba.setLastException(e222);
anywheresoftware.b4a.keywords.Common.LogImpl("3211157204",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
if ((_maritalstatus.getValue()).equals("Single")) { 
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.False;
 }else {
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e228) {
			ba.setLastException(e228);
// If reading the marital status throws, the member is treated as married.
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("3211157215",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Repeats the policy-type and inception-date update from the existing-member path, so new members
// also refresh their sales rows.
try {
if ((_combinedpolicyissplit).equals("Yes")) { 
SQL.ResultSetWrapper _mm = new SQL.ResultSetWrapper();
List _ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
_ids.Add((Object)(_policysalesid));
_mm = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_ids);
while (_mm.NextRow()) {
Map _id2 = new anywheresoftware.b4a.objects.collections.Map();
_id2.Initialize();
_id2.Put((Object)("id"),(Object)(_mm.GetString("id")));
Map _newpolicy = new anywheresoftware.b4a.objects.collections.Map();
_newpolicy.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single Person"));
 break; }
case 1: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break; }
case 2: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break; }
}
;
_newpolicy.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_id2.Get((Object)("id"))),_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_newpolicy,_id2);
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_id2.Get((Object)("id"))),_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
 }
;
 }else {
Map _id2 = new anywheresoftware.b4a.objects.collections.Map();
_id2.Initialize();
_id2.Put((Object)("id"),(Object)(_policysalesid));
Map _newpolicy = new anywheresoftware.b4a.objects.collections.Map();
_newpolicy.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single Person"));
 break; }
case 1: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break; }
case 2: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break; }
}
;
_newpolicy.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_newpolicy,_id2);
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
 };
 } 
       catch (Exception e297) {
			ba.setLastException(e297);
anywheresoftware.b4a.keywords.Common.LogImpl("3211157282",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Validation failed: nothing is written, and the validation text is shown as the dialog message.
frmdialog _msg = new frmdialog();
_msg._initialize(ba,_frm,"Error-Nothing saved!",_validate,"");
_msg._show();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
}
