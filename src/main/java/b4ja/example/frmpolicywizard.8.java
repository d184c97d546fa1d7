package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.jstringfunctions;

/**
 * This form keeps the state of a policy wizard between steps. It holds the stage, customer, sales
 * ids, premiums and the controls read when rows are saved.
 */
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public long _salesrepid = 0L;
public String _incepdate = "";
public String _effectdate = "";
public int _gtblpolicyrowindex = 0;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public String _cscurstage = "";
public long _csscustomerid = 0L;
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cscustrec = null;
public boolean _csmainmembermaried = false;
public String _agecalcrefdate = "";
public String _cspayingmemberidnumber = "";
public long _paymentmethodid = 0L;
public long _combinedpolicystepid = 0L;
public long _combinedpolicygroupproductid = 0L;
public long _combinedpolicyfirstrec = 0L;
public long _combinedpolicythisrec = 0L;
public String _combinedpolicyissplit = "";
public long _combinedpolicytotalsteps = 0L;
public double _totalpremium = 0;
public String _policyapplicationbatchid = "";
public anywheresoftware.b4j.objects.JFX _fx = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public String _cspoliciessalestable = "";
public String _cspolicymemberstable = "";
public String _policycovertype = "";
public long _customerpolicyid = 0L;
public long _policysalesid = 0L;
public long _subpolicyid = 0L;
public long _mainproductid = 0L;
public String _csid = "";
public long _csprimaryage = 0L;
public long _csmainpolicyid = 0L;
public String _csageg = "";
public long _csselectpolicyid = 0L;
public String _stage = "";
public long _customerid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _salesrep = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationdocnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btninceptiindate = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _waitingperiodwaived = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _premiumautoincrease = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _externalref = null;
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
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _policytype = null;
public anywheresoftware.b4j.objects.LabelWrapper _cover = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadddocs = null;
public anywheresoftware.b4j.objects.LabelWrapper _age = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicy = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddproductmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddproductmember = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicysubcovers = null;
public anywheresoftware.b4j.objects.LabelWrapper _agentdescription = null;
public anywheresoftware.b4j.objects.LabelWrapper _tradingname = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnmaxcoversgood = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckmaxcovers = null;
    /**
     * Resets every field to its starting value: current stage "1", split flag "No", and the sales
     * and member table names the inserts below write to.
     */
    public String _class_globals() throws Exception{
_salesrepid = 0L;
_incepdate = "";
_effectdate = "";
_gtblpolicyrowindex = 0;
_gdocrowindex = 0;
_gdoccolindex = 0;
_cscurstage = BA.NumberToString(1);
_csscustomerid = 0L;
_cscustrec = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_csmainmembermaried = false;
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
_policyapplicationbatchid = "";
_fx = new anywheresoftware.b4j.objects.JFX();
_eventname = "";
_callback = new Object();
_frm = new anywheresoftware.b4j.objects.Form();
_cspoliciessalestable = "tblpoliciessales";
_cspolicymemberstable = "tblpolicymembers";
_policycovertype = "";
_customerpolicyid = 0L;
_policysalesid = 0L;
_subpolicyid = 0L;
_mainproductid = 0L;
_csid = "";
_csprimaryage = 0L;
_csmainpolicyid = 0L;
_csageg = "";
_csselectpolicyid = 0L;
_stage = "";
_customerid = 0L;
_inceptiondate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_salesrep = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_paymentmethod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_applicationdocnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_applicationsigneddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btninceptiindate = new anywheresoftware.b4j.objects.ButtonWrapper();
_waitingperiodwaived = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_premiumautoincrease = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_externalref = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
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
_policytype = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cover = new anywheresoftware.b4j.objects.LabelWrapper();
_btnadddocs = new anywheresoftware.b4j.objects.ButtonWrapper();
_age = new anywheresoftware.b4j.objects.LabelWrapper();
_tblpolicy = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnaddproductmain = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnaddproductmember = new anywheresoftware.b4j.objects.ButtonWrapper();
_tblpolicysubcovers = new anywheresoftware.b4j.objects.TableViewWrapper();
_agentdescription = new anywheresoftware.b4j.objects.LabelWrapper();
_tradingname = new anywheresoftware.b4j.objects.LabelWrapper();
_btnmaxcoversgood = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncheckmaxcovers = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnlinkmember = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Inserts one tblpolicymembers row for the current _stage. For stage 1 and stages 150 to 156 it
 * then adds a tblpolicysub row. Every exception is logged and never rethrown, so the result is
 * always "". A failure after the member insert leaves that member row in place without its sub
 * row.
 */
public String  _createmember(String _policysubid) throws Exception{
String _relation = "";
Map _mchilddetails = null;
jstringfunctions _s = null;
List _lst = null;
List _args = null;
try { _relation = "";
_mchilddetails = new Map();
_mchilddetails.Initialize();
// Each stage string maps to its position in this list: "1" is case 0, "30" is 1, "31" to "38" are
// 2 to 9, "141" and "142" are 10 and 11, "140" is 12, "150" to "156" are 13 to 19, and "70" to
// "88" are 20 to 38. Reordering the arguments changes which case runs. A stage not listed leaves
// the relation empty, and the member row is still inserted.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(140),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88))) {
case 0: {
_relation = "Main Member";
// Date of birth needs more than 5 ID characters, and gender needs more than 6. A parse failure is
// only logged, so the row is still inserted without these keys.
try { if (_cscustrec.GetString("IDNumber").length()>5) { 
_mchilddetails.Put((Object)("DateOfBirth"),(Object)(_functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
_s = new jstringfunctions();
_s._initialize(ba);
// the 7th digit of the ID number gives the gender: 0-4 female, otherwise male
switch (BA.switchObjectToInt(_s._mid(_cscustrec.GetString("IDNumber"),(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_mchilddetails.Put((Object)("Gender"),(Object)("Female"));
_mchilddetails.Put((Object)("Title"),(Object)("Ms"));
 break; }
default: {
_mchilddetails.Put((Object)("Gender"),(Object)("Male"));
_mchilddetails.Put((Object)("Title"),(Object)("Mr"));
 break; }
}
;
 };
 };
 } 
       catch (Exception e229) {
			ba.setLastException(e229); Common.LogImpl("3202047515",BA.ObjectToString(Common.LastException(ba)),0);
 };
// These fields sit outside the inner try. If the customer record cannot be read here, the outer
// catch skips the member insert entirely.
_mchilddetails.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_mchilddetails.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_mchilddetails.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_mchilddetails.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
 break; }
case 1: {
_relation = "Spouse";
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_relation = "Dependant";
 break; }
case 10: 
case 11: {
_relation = "Beneficiary";
 break; }
case 12: {
_relation = "Beneficiary";
// Stage 140 fills the beneficiary from the same customer record as the main member in stage 1.
try { if (_cscustrec.GetString("IDNumber").length()>5) { 
_mchilddetails.Put((Object)("DateOfBirth"),(Object)(_functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
_s = new jstringfunctions();
_s._initialize(ba);
// the 7th digit of the ID number gives the gender: 0-4 female, otherwise male
switch (BA.switchObjectToInt(_s._mid(_cscustrec.GetString("IDNumber"),(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_mchilddetails.Put((Object)("Gender"),(Object)("Female"));
_mchilddetails.Put((Object)("Title"),(Object)("Ms"));
 break; }
default: {
_mchilddetails.Put((Object)("Gender"),(Object)("Male"));
_mchilddetails.Put((Object)("Title"),(Object)("Mr"));
 break; }
}
;
 };
 };
 } 
       catch (Exception e254) {
			ba.setLastException(e254); Common.LogImpl("3202047550",BA.ObjectToString(Common.LastException(ba)),0);
 };
_mchilddetails.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_mchilddetails.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_mchilddetails.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_mchilddetails.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
 break; }
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: {
_relation = "Additional";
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
_relation = "Extended";
 break; }
}
;
// These keys are added for every stage, including one that matched no case above.
_mchilddetails.Put((Object)("InceptionDate"),(Object)(_incepdate));
_mchilddetails.Put((Object)("Stage"),(Object)(_stage));
_mchilddetails.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
// The join in the stage-1 sub-row insert links tblpolicymembers.policiessubID to clpolicytypes.id,
// so this value decides which policy type is copied.
_mchilddetails.Put((Object)("policiessubID"),(Object)(_policysubid));
_mchilddetails.Put((Object)("PolicyRelation"),(Object)(_relation));
_dbutils._insertsingle(_cspolicymemberstable,_mchilddetails,false);
// Only stage "1" (case 0) and stages "150" to "156" (cases 1 to 7) get a tblpolicysub row. All
// other stages stop at the member row.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0: {
_lst = new List();
_lst.Initialize();
// Worked example: a group product PremiumParlor of 300 split over 3 steps gives 100 per step. The
// division is on doubles, so zero steps yields Infinity instead of throwing.
if (_combinedpolicytotalsteps==1) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_policysubid));
_lst.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select PreParlour from  clpolicytypes where id=?",_args)));
 }else {
// ExecQuerySingleResult returns a string. With no matching row, parseDouble throws, and the outer
// catch skips the sub-row insert.
_lst.Add((Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select PremiumParlor from  clpolicytypesgroupproducts where id="+BA.NumberToString(_combinedpolicygroupproductid)))/(double)_combinedpolicytotalsteps));
 };
// The sub row is written with Stage 2, LinktoMember 1, ComRunTimes 0, PeopleCovered 'Everyone' and
// MainProduct 'Main'. AdminFee comes from tblversion only when the policy type's AdminFee is
// 'Yes', and is 0 otherwise.
_lst.Add((Object)(_policysubid));
_lst.Add((Object)(_policysalesid));
// Selects the member rows stored with stage 1, which matches the stage just written for the main
// member.
_lst.Add((Object)(1));
// The list order must match the placeholders: premium, clpolicytypes id, master policy id, member
// stage 1. If the joins find no matching row, the insert adds nothing and does not throw.
try { _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered, MainProduct, AdminFee) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, ?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone', 'Main', IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0) FROM tblversion, tblpolicymembers INNER JOIN clpolicytypes ON tblpolicymembers.policiessubID = clpolicytypes.id INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_lst);
// Treats the highest stage-2 tblpolicysub id for this master policy as the row just inserted. If
// the insert threw, the catch skips this update.
_updatepeoplecovered((long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="+BA.NumberToString(_policysalesid)))));
 } 
       catch (Exception e329) {
			ba.setLastException(e329); Common.LogImpl("3202047648",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
_lst = new List();
_lst.Initialize();
_lst.Add((Object)(_policysalesid));
_lst.Add((Object)(_stage));
// The parameters are, in order, the policy sales id and then the stage. The cross join with
// clpolicystages is narrowed to the one StageID, so an unknown stage inserts no row. Stage and
// LinktoMember both take the StageID, and PeopleCovered takes its PolicyRelationship.
try { _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, InceptionDate, EffectiveDate, Stage, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT 0 AS expr2, tblpoliciessales.id, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, clpolicystages.StageID, clpolicystages.StageID AS expr1, clsalesreps.Comoption, 0, clpolicystages.PolicyRelationship,'Main' FROM clpolicystages, tblpoliciessales INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?",_lst);
 } 
       catch (Exception e347) {
			ba.setLastException(e347); Common.LogImpl("3202047679",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
}
;
 } 
       catch (Exception e350) {
			ba.setLastException(e350); Common.LogImpl("3202047683",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
