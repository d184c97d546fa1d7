package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

/**
 * Wizard state for one policy sale. Each validate method returns "Good" or the message to show the
 * user.
 */
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
public String _effectdate = "";
public String _cscurstage = "";
public long _csscustomerid = 0L;
public String _agecalcrefdate = "";
public long _combinedpolicygroupproductid = 0L;
public long _combinedpolicyfirstrec = 0L;
public long _combinedpolicythisrec = 0L;
public String _combinedpolicyissplit = "";
public long _policysalesid = 0L;
public long _mainproductid = 0L;
public long _csprimaryage = 0L;
public long _csmainpolicyid = 0L;
public String _stage = "";
public TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
public ComboBoxWrapper _waitingperiodwaived = null;
public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
public CheckboxWrapper _ckstudent = null;
public CheckboxWrapper _chkdisabled = null;
public TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
public LabelWrapper _age = null;
public main _main = null;
public functions _functions = null;

/**
 * Checks the inception date and waiting-period choice of the main policy and refreshes the
 * effective date. Returns "Good" or the first failure message.
 */
public String  _validatemainpolicy() throws Exception{
List _list1 = null;
jstringfunctions _strings = null;
String _temp = "";
long _nextmonths = 0L;
frmloginconfirm _frm = null;
SQL.ResultSetWrapper _rec = null;
double _temprec = 0;
double _preparlour = 0;
double _preadmin = 0;
String _repatyesno = "";
_list1 = new List();
_list1.Initialize();
// Runs only when the inception date text differs from its Tag, so an unchanged date is not checked
// again.
if ((_inceptiondate.getText()).equals(BA.ObjectToString(_inceptiondate.getTag())) == false) { 
_strings = new jstringfunctions();
_strings._initialize(ba);
_temp = _functions._getbeginofnextmonth((long) (1));
// dates are compared as yymmdd numbers
_nextmonths = (long)(Double.parseDouble(_strings._mid(_temp,3,2)+_strings._mid(_temp,6,2)+_strings._mid(_temp,9,2)));
// Both sides read 1-based positions 3-4, 6-7 and 9-10, so the text must be yyyy-MM-dd. A yymmdd
// number does not order across a century boundary.
if (((long)(Double.parseDouble(_strings._mid(_inceptiondate.getText(),3,2)+_strings._mid(_inceptiondate.getText(),6,2)+_strings._mid(_inceptiondate.getText(),9,2))))<_nextmonths) { 
if ((Double.parseDouble(_strings._mid(_functions._onlydate(_functions._gettodaysdate()),6,2))<16) == false) { 
return "Inception Date earlier than First of Next Month";
 };
 // an earlier inception date needs a second user to confirm it
_frm = new frmloginconfirm();
_frm._initialize(ba,_main._mainform,"Please confirm Inception Date for begining of this month","id");
_temp = _frm._show();
// Any reply other than "No" is parsed as the confirming user's id. A non-numeric reply throws out
// of this method.
if ((_temp).equals("No")) { 
return "Inception Date earlier than First of Next Month";};
if (_main._csuserid==Double.parseDouble(_temp)) { 
return "Inception Date earlier than First of Next Month and you can not overide yourself";};
// The confirmer needs the "Override Inception Date" permission, reported as ConUser "Yes".
_main._sec._getsec("Back Office","Override Inception Date","Can confirm processing of records",(long)(Double.parseDouble(_temp)));
if ((_main._sec._reresult.Get((Object)("ConUser"))).equals((Object)("Yes")) == false) { 
return "Inception Date earlier than First of Next Month";
 };
// Only the first row is read. If there is none, GetString throws inside the try below, which logs
// it and leaves the effective date as it was.
_rec = _main._sqdb.ExecQuery("select * from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid));
_rec.NextRow();
// A waived waiting period reads WaitingPeriodIfWaived; otherwise WaitingPeriodMonth is used.
if ((_waitingperiodwaived.getValue()).equals("Yes")) { 
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodIfWaived")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203096104",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodMonth")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203096111",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
 };
// Runs when the waiver choice differs from its Tag, even if the block above already ran, and its
// result overwrites that one. A nonzero group product id reads the group product row instead of
// the policy type.
if ((_waitingperiodwaived.getValue()).equals(_waitingperiodwaived.getTag())==false) { 
if ((_combinedpolicygroupproductid==0)) { 
_rec = _main._sqdb.ExecQuery("select * from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid));
 }else {
_rec = _main._sqdb.ExecQuery("select * from clpolicytypesgroupproducts where id="+BA.NumberToString(_combinedpolicygroupproductid));
 };
_rec.NextRow();
if ((_waitingperiodwaived.getValue()).equals("Yes")) { 
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodIfWaived")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203096142",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodMonth")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203096149",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
// A group product id of 0 marks a stand-alone policy.
if ((_combinedpolicygroupproductid==0)) { 
_list1.Add((Object)(_csmainpolicyid));
_functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.repatYesNo FROM clpolicytypes WHERE clpolicytypes.id = ?",_list1),"No");
_preparlour = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.PreParlour FROM clpolicytypes WHERE clpolicytypes.id = ?",_list1),0);
_preadmin = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.PreAdministrator FROM clpolicytypes WHERE clpolicytypes.id = ?",_list1),0);
 }else {
_list1.Add((Object)(_combinedpolicygroupproductid));
// A combined record that is not the first one: when split, the first record carries the full
// premiums and this one carries none.
if (_combinedpolicyfirstrec!=_combinedpolicythisrec) { 
if ((_combinedpolicyissplit).equals("Yes")) { 
_preparlour = 0;
_preadmin = 0;
 }else {
// If the count query fails, the divisor falls back to 1 and the full premium is used. A count of 0
// is not caught here; double division then gives an infinite share.
try { _temprec = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Count(clcustomerpolicies.id) AS CountOfid\tFROM clcustomerpolicies\t\tWHERE (((clcustomerpolicies.groupProductID)="+BA.NumberToString(_combinedpolicygroupproductid)+") And ((clcustomerpolicies.customerID)="+BA.NumberToString(_csscustomerid)+"));"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_temprec = 1;
 };
 // the group premium is shared over the customer's policies in the group
_preparlour = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0)/_temprec;
_preadmin = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0)/_temprec;
 };
_repatyesno = _main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.repatYesNo FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1);
// When repatriation applies only to the first choice, later records of the group get "No".
if ((_repatyesno).equals("Yes")) { 
_repatyesno = _main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.RepatOnlyAppliedsToFirstChoice FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1);
if ((_repatyesno).equals("Yes")) { 
_repatyesno = "No";};
 };
 }else {
// The first record of a split group carries the full group premium.
if ((_combinedpolicyissplit).equals("Yes")) { 
_preparlour = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0);
_preadmin = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0);
 }else {
try { _temprec = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Count(clcustomerpolicies.id) AS CountOfid\tFROM clcustomerpolicies\t\tWHERE (((clcustomerpolicies.groupProductID)="+BA.NumberToString(_combinedpolicygroupproductid)+") And ((clcustomerpolicies.customerID)="+BA.NumberToString(_csscustomerid)+"));"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_temprec = 1;
 };
_preparlour = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0)/_temprec;
_preadmin = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0)/_temprec;
 };
_repatyesno = _main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.repatYesNo FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1);
 };
 };
return "Good";
}
/**
 * Validates the member on the current stage against the product's age band for that stage. Returns
 * "Good" or the first failure message.
 */
public String  _validatepolicyallmembers() throws Exception{
List _list1 = null;
long _minage = 0L;
long _maxage = 0L;
List _hmm = null;
SQL.ResultSetWrapper _recs = null;
_list1 = new List();
_list1.Initialize();
_list1.Add((Object)(_mainproductid));
_list1.Add((Object)(_stage));
// If the band is missing or not numeric, the range defaults to 0 through 99.
try { _minage = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysubcovers.DefaultMinAge FROM tblpolicysubcovers WHERE tblpolicysubcovers.policysubid = ? AND tblpolicysubcovers.stage = ?",_list1)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_minage = 0L;
 };
try { _maxage = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysubcovers.DefaultMaxAge FROM tblpolicysubcovers WHERE tblpolicysubcovers.policysubid = ? AND tblpolicysubcovers.stage = ?",_list1)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_maxage = 99L;
 };
// Case numbers are positions in this list: stage "1" is case 0 (main member), "30" is case 1,
// "31"-"38" are cases 2-9, "70"-"88" are 10-28, "140"-"142" are 29-31 and "150"-"155" are 32-37.
// Any other stage passes unchecked.
switch (BA.switchObjectToInt(_cscurstage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155))) {
case 0: {
// An ID shorter than 8 characters, or text that cannot be read, gives the same message.
try { try { if (_idnumber.getText().length()<8) { 
return "Main Member needs an ID Number";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Main Member needs an ID Number";
 };
if (_functions._validateidnumber(_idnumber.getText())==Common.False) { 
return "ID number not Valid";
 };
if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==Common.False) { 
return "Date of Birth and ID Number of Primary Member do not aggree";
 };
// Uses the primary age as already set on this form; this case does not recompute it.
if (_csprimaryage<_minage) { 
return "Main Member is younger than Min Age("+BA.NumberToString(_minage)+")";
 };
if (_csprimaryage>_maxage) { 
return "Main Member is older than Maximum Age("+BA.NumberToString(_maxage)+")";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Cannot validate as one of the fields have wrong type of data";
 };
 break; }
case 1: {
try { if (_functions._validateidnumber(_idnumber.getText())==Common.False) { 
return "ID Document invalid";
 };
if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==Common.False) { 
return "Date of Birth and ID Number do not aggree";
 };
if (_csprimaryage<_minage) { 
return "Member is younger than Min Age("+BA.NumberToString(_minage)+")";
 };
if (_csprimaryage>_maxage) { 
return "Member is older than Maximum Age("+BA.NumberToString(_maxage)+")";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Cannot validate as one of the fields have wrong type of data";
 };
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
// Overwrites the shared _csprimaryage field with this dependant's age, so later reads see the
// dependant's value.
try { _csprimaryage = _functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
_age.setText(BA.NumberToString(_csprimaryage));
if (_csprimaryage>_maxage) { 
 // students get one extra year, disabled dependants have no upper limit
if (_ckstudent.getChecked()) { 
// With a maximum of 21, a student aged 22 passes but 23 fails unless disabled.
if (_csprimaryage>_maxage+1) { 
if (_chkdisabled.getChecked()==Common.False) { 
return "Dependant is overage("+BA.NumberToString(_maxage)+")";
 };
 };
 }else {
if (_chkdisabled.getChecked()==Common.False) { 
return "Dependant is overage("+BA.NumberToString(_maxage)+")";
 };
 };
 };
// The minimum age applies to every dependant, including students and disabled ones.
if (_csprimaryage<_minage) { 
return "Dependant is underage("+BA.NumberToString(_minage)+")";
 };
if (_dateofbirth.getText().length()<4) { 
return "Date of Birth date Needs to be set";
 };
if (_functions._validateidnumber(_idnumber.getText())==Common.False) { 
return "ID Document invalid";
 };
 // the same ID number may not be on another member of this policy
try { if (_idnumber.getText().length()>6) { 
_hmm = new List();
_hmm.Initialize();
_hmm.Add((Object)(_idnumber.getText()));
// Beneficiary rows and the row for this stage are not counted.
_recs = _main._sqdb.ExecQuery2("select count(id) as tot from tblpolicymembers where IDNumber like ? and  PolicyRelation not like 'Beneficiary' and  Stage<> "+_stage+" and MasterPolicyID="+BA.NumberToString(_policysalesid),_hmm);
if (_recs.NextRow()) { 
Common.LogImpl("3204079235",_recs.GetString("tot"),0);
if (Double.parseDouble(_recs.GetString("tot"))>0) { 
return "ID Number used more than once";
 };
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204079243",BA.ObjectToString(Common.LastException(ba)),0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Cannot validate as one of the fields have wrong type of data";
 };
 break; }
case 10: 
case 11: 
case 12: 
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: 
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
case 25: 
case 26: 
case 27: 
case 28: {
// These stages check only the age band, using _csprimaryage as it stands.
if (_csprimaryage<_minage) { 
return "Member is younger than Min Age("+BA.NumberToString(_minage)+")";
 };
if (_csprimaryage>_maxage) { 
return "Member is older than Maximum Age("+BA.NumberToString(_maxage)+")";
 };
 break; }
case 29: 
case 30: 
case 31: {
try { if (_functions._validateidnumber(_idnumber.getText())==Common.False) { 
return "ID Document invalid";
 };
if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==Common.False) { 
return "Date of Birth and ID Number do not aggree";
 };
try { if (_dateofbirth.getText().length()<4) { 
return "Date of Birth date Needs to be set";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Date of Birth date Needs to be set";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Cannot validate as one of the fields have wrong type of data";
 };
 break; }
case 32: 
case 33: 
case 34: 
case 35: 
case 36: 
case 37: {
try { if (_dateofbirth.getText().length()<4) { 
return "Date of Birth date Needs to be set";
 };
if (_functions._validateidnumber(_idnumber.getText())==Common.False) { 
return "ID Document invalid";
 };
if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==Common.False) { 
return "Date of Birth and ID Number do not aggree";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Cannot validate as one of the fields have wrong type of data";
 };
 break; }
default: {
 break; }
}
;
return "Good";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
