/*
 * Creates a policy member record for the amendment wizard and, for some stages, a matching
 * sub-policy row in the database. The public fields hold the wizard's state: the stage code,
 * master policy id, inception date, customer result set and combined-policy step count.
 * _createmember reads all of them, so callers must set them before calling it. It maps the stage
 * code to a relation label, builds a member map, inserts it into the members table, then for stage
 * 1 or 150–156 inserts a sub-policy row with INSERT … SELECT. Failures are logged and not
 * rethrown, so callers never see an exception.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.jstringfunctions;

/**
 * Form controls and wizard state are public fields that start as null; _class_globals must run
 * before any other method because it creates every map, wrapper and result set used here.
 */
public class frmpolwizardamendments extends
		B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public Common __c = null;
	public main _main = null;

public long _salesrepid = 0L;
public String _incepdate = "";
public String _effectdate = "";
public int _gtblpolicymembersrowindex = 0;
public int _gtblpolicymemberscolindex = 0;
public int _gtblpolicyrowindex = 0;
public int _gtblpolicycolindex = 0;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public Object _gdoccell = null;
public Map _ccrecbeforeedit = null;
public Map _ccrecafteredit = null;
public long _csmasterid = 0L;
public String _cscurstage = "";
public long _csscustomerid = 0L;
/**
 * Customer row read only in stage 1; IDNumber, Surname, FirstName and Phone1 are copied into the
 * main member record, so it must already point at a row.
 */
public SQL.ResultSetWrapper _cscustrec = null;
public boolean _csmainmembermaried = false;
public String _agecalcrefdate = "";
public String _cspayingmemberidnumber = "";
public long _paymentmethodid = 0L;
public long _combinedpolicystepid = 0L;
public long _combinedpolicygroupproductid = 0L;
public long _combinedpolicyfirstrec = 0L;
public long _combinedpolicythisrec = 0L;
public String _combinedpolicyissplit = "";
/**
 * Number of steps in a combined policy; 1 takes the premium from the policy type, and any other
 * value divides the group product premium by this count.
 */
public long _combinedpolicytotalsteps = 0L;
public double _totalpremium = 0;
public double _groupproducpremium = 0;
public String _policyapplicationbatchid = "";
public anywheresoftware.b4j.objects.JFX _fx = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public String _currentfocus = "";
public String _cspoliciessalestable = "";
public String _cspolicymemberstable = "";
public String _cssubpoliciestable = "";
public String _policycovertype = "";
public boolean _ctrlhooked = false;
public long _customerpolicyid = 0L;
/**
 * Master policy id, written as MasterPolicyID into the member row and used to find the member rows
 * and sales row when the sub-policy row is built.
 */
public long _policysalesid = 0L;
/**
 * Inside _createmember this field is hidden by a String parameter with the same name, so that
 * method neither reads nor changes it.
 */
public long _subpolicyid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationdocnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
public String _csid = "";
public long _csprimaryage = 0L;
public long _csmainpolicyid = 0L;
public String _csageg = "";
public long _csselectpolicyid = 0L;
public long _csselectedpolicymasterpolicy = 0L;
/**
 * Stage code kept as a string of digits; it is compared with BA.NumberToString values, so only
 * exact text such as "1" or "150" matches a case.
 */
public String _stage = "";
public long _customerid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _salesrep = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btninceptiindate = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _waitingperiodwaived = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _premiumautoincrease = null;
public anywheresoftware.b4j.objects.LabelWrapper _reference = null;
public anywheresoftware.b4j.objects.LabelWrapper _f_date = null;
public anywheresoftware.b4j.objects.LabelWrapper _totpremium = null;
public anywheresoftware.b4j.objects.LabelWrapper _description = null;
public anywheresoftware.b4j.objects.LabelWrapper _premium = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicymembers = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblbenificiaries = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _formtitle = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblmaritalstatusandcover = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _title = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fullnames = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _surname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndatedateofbirth = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _maritalstatus = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _gender = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cellnumber = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _ckstudent = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chkdisabled = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblbank = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblbranch = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblaccount = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblrelation = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _branch = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bankaccount = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _relationtomainmember = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndomandate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
public anywheresoftware.b4j.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsavemembers = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlmemberdetails = null;
public anywheresoftware.b4j.objects.LabelWrapper _policytype = null;
public anywheresoftware.b4j.objects.LabelWrapper _cover = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadddocs = null;
public anywheresoftware.b4j.objects.LabelWrapper _age = null;
/**
 * Resets every field to its starting value and creates fresh wrappers, maps and result-set
 * objects, replacing any state left over from earlier use.
 */
public String  _class_globals() throws Exception{
_salesrepid = 0L;
_incepdate = "";
_effectdate = "";
_gtblpolicymembersrowindex = 0;
_gtblpolicymemberscolindex = 0;
_gtblpolicyrowindex = 0;
_gtblpolicycolindex = 0;
_gdocrowindex = 0;
_gdoccolindex = 0;
_gdoccell = new Object();
_ccrecbeforeedit = new Map();
_ccrecafteredit = new Map();
_csmasterid = 0L;
// The current stage starts as the string "1", matching the way stage codes are compared elsewhere
// as text.
_cscurstage = BA.NumberToString(1);
_csscustomerid = 0L;
_cscustrec = new SQL.ResultSetWrapper();
_csmainmembermaried = __c.False;
_agecalcrefdate = "";
_cspayingmemberidnumber = "";
_paymentmethodid = 0L;
_combinedpolicystepid = 0L;
_combinedpolicygroupproductid = 0L;
_combinedpolicyfirstrec = 0L;
_combinedpolicythisrec = 0L;
_combinedpolicyissplit = "No";
_combinedpolicytotalsteps = 0L;
_totalpremium = 0;
_groupproducpremium = 0;
_policyapplicationbatchid = "";
_fx = new anywheresoftware.b4j.objects.JFX();
_eventname = "";
_callback = new Object();
_frm = new anywheresoftware.b4j.objects.Form();
_currentfocus = "";
// Table names used when inserting rows; _createmember inserts the member map into the members
// table named here.
_cspoliciessalestable = "tblpoliciessales";
_cspolicymemberstable = "tblpolicymembers";
_cssubpoliciestable = "tblpolicysub";
_policycovertype = "";
_ctrlhooked = __c.False;
_customerpolicyid = 0L;
_policysalesid = 0L;
_subpolicyid = 0L;
_applicationdocnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_applicationsigneddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_csid = "";
_csprimaryage = 0L;
_csmainpolicyid = 0L;
_csageg = "";
_csselectpolicyid = 0L;
_csselectedpolicymasterpolicy = 0L;
_stage = "";
_customerid = 0L;
_inceptiondate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_salesrep = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_paymentmethod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btninceptiindate = new anywheresoftware.b4j.objects.ButtonWrapper();
_waitingperiodwaived = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_premiumautoincrease = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_reference = new anywheresoftware.b4j.objects.LabelWrapper();
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
_totpremium = new anywheresoftware.b4j.objects.LabelWrapper();
_description = new anywheresoftware.b4j.objects.LabelWrapper();
_premium = new anywheresoftware.b4j.objects.LabelWrapper();
_tblpolicymembers = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblbenificiaries = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_formtitle = new anywheresoftware.b4j.objects.LabelWrapper();
_tbldocs = new anywheresoftware.b4j.objects.TableViewWrapper();
_lblmaritalstatusandcover = new anywheresoftware.b4j.objects.LabelWrapper();
_title = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_fullnames = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_surname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_idnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dateofbirth = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btndatedateofbirth = new anywheresoftware.b4j.objects.ButtonWrapper();
_maritalstatus = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_gender = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cellnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_ckstudent = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkdisabled = new anywheresoftware.b4j.objects.CheckboxWrapper();
_lblbank = new anywheresoftware.b4j.objects.LabelWrapper();
_lblbranch = new anywheresoftware.b4j.objects.LabelWrapper();
_lblaccount = new anywheresoftware.b4j.objects.LabelWrapper();
_lblrelation = new anywheresoftware.b4j.objects.LabelWrapper();
_bank = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_branch = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_bankaccount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_relationtomainmember = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btndomandate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_effectivedate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
_btnsavemembers = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlmemberdetails = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_policytype = new anywheresoftware.b4j.objects.LabelWrapper();
_cover = new anywheresoftware.b4j.objects.LabelWrapper();
_btnadddocs = new anywheresoftware.b4j.objects.ButtonWrapper();
_age = new anywheresoftware.b4j.objects.LabelWrapper();
_tblpolicy = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnaddproductmain = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnaddproductmember = new anywheresoftware.b4j.objects.ButtonWrapper();
_tblpolicysubcovers = new anywheresoftware.b4j.objects.TableViewWrapper();
_agentdescription = new anywheresoftware.b4j.objects.LabelWrapper();
_btnclearmember = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Returns an empty string in every case; its real output is database rows. The member row is
 * inserted first, and the stage-1 sub-policy insert depends on it because that query selects from
 * tblpolicymembers.
 */
public String  _createmember(String _subpolicyid) throws Exception{
String _relationtomember = "";
Map _polmem = null;
List _data = null;
try {
// If _stage matches none of the listed codes, no case runs and the member is saved with an empty
// PolicyRelation.
_relationtomember = "";
_polmem = new Map();
_polmem.Initialize();
// Case indexes follow the argument order: "1" is 0 (main member), "30" is 1 (spouse), "31"–"38"
// are 2–9, "140"–"142" are 10–12, "150"–"156" are 13–19 and "70"–"88" are 20–38.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88))) {
case 0: {
_relationtomember = "Main Member";
// ID parsing has its own handler, so a bad ID number is logged and the member is still saved with
// the surname, names and phone copied below.
try {
// An ID of 5 characters or fewer sets no date of birth, gender or title; an ID of exactly 6
// characters sets the date of birth but skips gender.
if (_cscustrec.GetString("IDNumber").length()>5) { 
_polmem.Put((Object)("DateOfBirth"),(Object)(_functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
jstringfunctions _jstringfunctions = new jstringfunctions();
_jstringfunctions._initialize(ba);
// the 7th digit of the ID number is 0-4 for women, 5-9 for men
switch (BA.switchObjectToInt(_jstringfunctions._mid(_cscustrec.GetString("IDNumber"),7,(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
_polmem.Put((Object)("Gender"),(Object)("Female"));
_polmem.Put((Object)("Title"),(Object)("Ms"));
 break;
// Every other character falls here and is recorded as male, including a non-digit.
default:
_polmem.Put((Object)("Gender"),(Object)("Male"));
_polmem.Put((Object)("Title"),(Object)("Mr"));
 break;
}
;
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3209256473",BA.ObjectToString(__c.LastException(ba)),0);
 };
// These four values are copied for the main member even when the ID handling above failed.
_polmem.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_polmem.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_polmem.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_polmem.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
 break; }
// Members other than the main member get no personal details here; their map holds only the common
// keys added after the switch.
case 1: {
_relationtomember = "Spouse";
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_relationtomember = "Dependant";
 break; }
case 10: 
case 11: 
case 12: {
_relationtomember = "Beneficiary";
 break; }
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: {
_relationtomember = "Additional";
 break; }
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
case 25: 
case 26: 
case 27: 
case 28: 
case 29: 
case 30: 
case 31: 
case 32: 
case 33: 
case 34: 
case 35: 
case 36: 
case 37: 
case 38: {
_relationtomember = "Extended";
 break; }
}
;
// These keys are added for every stage; _incepdate is stored as it stands, with no check that it
// is set.
_polmem.Put((Object)("InceptionDate"),(Object)(_incepdate));
_polmem.Put((Object)("Stage"),(Object)(_stage));
_polmem.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
// This is the String parameter, not the long field of the same name.
_polmem.Put((Object)("policiessubID"),(Object)(_subpolicyid));
_polmem.Put((Object)("PolicyRelation"),(Object)(_relationtomember));
_dbutils._insertsingle(_cspolicymemberstable,_polmem,__c.False);
// Only stage "1" (case 0) and stages "150"–"156" (cases 1–7) create a sub-policy row; every other
// stage stops after the member insert.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0: {
_data = new List();
_data.Initialize();
// With one step, the price comes from the policy type's PreParlour. With, say, a group premium of
// 300 and 3 steps, each step's row is priced at 100.
if (_combinedpolicytotalsteps==1) { 
List _args = new List();
_args.Initialize();
_args.Add((Object)(_subpolicyid));
// The parameter value is bound as the policy type id whose PreParlour becomes the premium.
_data.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select PreParlour from  clpolicytypes where id=?",_args)));
 }else {
// the group product premium is spread over the steps of the combined policy
_data.Add((Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select PremiumParlor from  clpolicytypesgroupproducts where id="+BA.NumberToString(_combinedpolicygroupproductid)))/(double)_combinedpolicytotalsteps));
 };
// The list order matches the placeholders: premium for PreParlour, then the policy type id, master
// policy id and member stage 1 in the WHERE clause.
_data.Add((Object)(_subpolicyid));
_data.Add((Object)(_policysalesid));
_data.Add((Object)(1));
try {
// One sub-policy row is inserted per joined member row, with Stage fixed at 2 and LinktoMember at
// 1. Several stage-1 members of the same master policy and policy type therefore each produce a
// row.
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered, MainProduct, AdminFee) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, ?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone', 'Main', IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0) FROM tblversion, tblpolicymembers INNER JOIN clpolicytypes ON tblpolicymembers.policiessubID = clpolicytypes.id INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_data);
// The highest stage-2 id for this master policy is taken as the row just inserted, and its
// people-covered value is updated. If that query yields no number, parseDouble throws and the
// handler below logs it.
_updatepeoplecovered((long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="+BA.NumberToString(_policysalesid)))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// A failed insert or update is only logged, so the member row already saved stays in place without
// its sub-policy row.
__c.LogImpl("3209256570",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
_data = new List();
_data.Initialize();
// The order matches the placeholders: sales row id first, then the stage code matched against
// clpolicystages.StageID.
_data.Add((Object)(_policysalesid));
_data.Add((Object)(_stage));
try {
// Writes a row with policyID 0, taking the dates from the sales row and PeopleCovered from the
// stage's PolicyRelationship. Because clpolicystages is cross-joined, one row is inserted per
// stage record matching _stage, and none if there is no match.
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, InceptionDate, EffectiveDate, Stage, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT 0 AS expr2, tblpoliciessales.id, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, clpolicystages.StageID, clpolicystages.StageID AS expr1, clsalesreps.Comoption, 0, clpolicystages.PolicyRelationship,'Main' FROM clpolicystages, tblpoliciessales INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?",_data);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3209256598",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
}
;
 } 
       catch (Exception e) {
			// Catches anything the inner handlers do not, including a parse failure in the
			// group-premium query. That failure skips the stage-1 sub-policy insert but keeps the
			// member row already written.
			ba.setLastException(e);
__c.LogImpl("3209256602",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The same empty string is returned whether the inserts succeeded or failed, so callers cannot
// tell the two apart.
return "";
}
}
