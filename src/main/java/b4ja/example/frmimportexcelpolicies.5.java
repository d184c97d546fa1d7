package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

/**
 * Imports policies row by row from _curtemps, whose columns C1 to C13 hold the sheet values. Ids
 * of the rows just inserted are kept in fields for the later steps.
 */
public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public Common __c = null;
public SQL.ResultSetWrapper _curtemps = null;
public SQL.ResultSetWrapper _cscustrec = null;
/**
 * Stage number of the member being created; set before every _createmember call.
 */
public long _stage = 0L;
public long _paymentmethodid = 0L;
public String _cspolicymemberstable = "";
public String _policyapplicationbatchid = "";
public long _csscustomerid = 0L;
public long _policysalesid = 0L;
public long _customerpolicyid = 0L;
public String _effectdate = "";
public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public jstringfunctions _sf = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

/**
 * Inserts the member row for the stage in _memberrelation and, where the stage needs one, its
 * tblpolicysub row. Always returns ""; failures are logged, never thrown.
 */
public String  _creatememberapi(String _messc,SQL.ResultSetWrapper _tablerec,String _memberrelation,long _applicationnumber,String _inceptiondate,long _appfees,String _productid,String _effectivedatee,String _policytype,String _premium,String _insuredamount,Map _beneficiaries) throws Exception{
String _policyrelation = "";
Map _values = null;
Object _newpolicyid = null;
try {
_policyrelation = "";
_values = new Map();
_values.Initialize();
// the member relation is the stage number of the member on the policy
switch (BA.switchObjectToInt(_memberrelation,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88))) {
// Matching is on the exact string, so "30.0" or " 30" falls to the default and the member is
// stored with an empty PolicyRelation.
case 0: {
_policyrelation = "Main Member";
try {
// A missing or short ID number leaves DateOfBirth, Gender and Title unset. Any error here is
// swallowed, so the remaining details are still stored.
if (_tablerec.GetString("IDNumber").length()>5) { 
_values.Put((Object)("DateOfBirth"),(Object)(functions._calcdob(_tablerec.GetString("IDNumber"))));
if (_tablerec.GetString("IDNumber").length()>6) { 
// the seventh digit of the ID number gives the gender
switch (BA.switchObjectToInt(_sf._mid(_tablerec.GetString("IDNumber"),(int) (7),1),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
// Digits 0 to 4 mean female; any other character, including a non-digit, gives male.
case 4: {
_values.Put((Object)("Gender"),(Object)("Female"));
_values.Put((Object)("Title"),(Object)("Ms"));
 break; }
default: {
_values.Put((Object)("Gender"),(Object)("Male"));
_values.Put((Object)("Title"),(Object)("Mr"));
 break; }
}
;
 };
 };
 } 
       catch (Exception e606) {
			ba.setLastException(e606); };
_values.Put((Object)("Surname"),(Object)(_tablerec.GetString("Surname")));
_values.Put((Object)("FullNames"),(Object)(_tablerec.GetString("FirstName")));
_values.Put((Object)("CellNumber"),(Object)(_tablerec.GetString("Phone1")));
_values.Put((Object)("IDNumber"),(Object)(_tablerec.GetString("IDNumber")));
_values.Put((Object)("Address"),(Object)(_tablerec.GetString("fulladdress")));
break; }
case 1: {
_policyrelation = "Spouse";
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_policyrelation = "Dependant";
 break; }
// Only the first beneficiary stage (140) copies names and contact from _beneficiaries; 141 and 142
// are stored with the relation alone.
case 10: {
_policyrelation = "Beneficiary";
_values.Put((Object)("Surname"),(Object)(_beneficiaries.Get((Object)("beneficiay surname"))));
_values.Put((Object)("FullNames"),(Object)(_beneficiaries.Get((Object)("beneficiary name"))));
_values.Put((Object)("CellNumber"),(Object)(_beneficiaries.Get((Object)("beneficiary contact"))));
_values.Put((Object)("RelationToMainMember"),(Object)(_beneficiaries.Get((Object)("beneficiary relationshop"))));
 break; }
case 11: 
case 12: {
_policyrelation = "Beneficiary";
 break; }
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: {
_policyrelation = "Additional";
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
_policyrelation = "Extended";
 break; }
default:
 break;
}
;
_values.Put((Object)("InceptionDate"),(Object)(_inceptiondate));
_values.Put((Object)("Stage"),(Object)(_memberrelation));
_values.Put((Object)("MasterPolicyID"),(Object)(_applicationnumber));
_values.Put((Object)("policiessubID"),(Object)(_messc));
_values.Put((Object)("PolicyRelation"),(Object)(_policyrelation));
// The member row is inserted before any tblpolicysub work, so a later failure leaves the member
// without a sub-policy row.
dbutils._insertsingle(_cspolicymemberstable,_values,false);
// Only the main member (stage 1) and the additional stages 150 to 156 get a tblpolicysub row.
// Spouse, dependants, extended members and beneficiaries stop after the member insert.
switch (BA.switchObjectToInt(_memberrelation,BA.NumberToString(1),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0: {
List _underwritervals = new List();
_underwritervals.Initialize();
_underwritervals.Add((Object)(_insuredamount));
switch (BA.switchObjectToInt(_policytype,"Voluntary Life","Credit Life")) {
case 0: 
case 1: {
// For life cover the base premiums scale per thousand insured, so an insured amount of 50000
// multiplies PreUnderwriter and PreAdministrator by 50. A non-numeric amount throws here, outside
// the inner try, so the outer catch logs it and no tblpolicysub row is written.
_underwritervals.Add((Object)(Double.parseDouble(_insuredamount)/(double)1000));
_underwritervals.Add((Object)(Double.parseDouble(_insuredamount)/(double)1000));
 break; }
default: {
_underwritervals.Add((Object)(1));
_underwritervals.Add((Object)(1));
 break; }
}
;
switch (BA.switchObjectToInt(_policytype,"Voluntary Life","Credit Life")) {
case 0: 
case 1: {
_underwritervals.Add((Object)(_premium));
 break; }
default: {
List _args = new List();
_args.Initialize();
if (_appfees==1) { 
_args.Add((Object)(_messc));
// A single applicant takes the PreParlour of the policy type itself, looked up by _messc rather
// than _productid.
_underwritervals.Add((Object)(main._sqdb.ExecQuerySingleResult2("select PreParlour from  clpolicytypes where id=?",_args)));
 }else {
_args.Add((Object)(_productid));
// With several applicants the group product's parlour premium is split between them: a
// PremiumParlor of 300 with _appfees 3 gives 100.
_underwritervals.Add((Object)((Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select PremiumParlor from  clpolicytypesgroupproducts where id=?",_args)))/(double)_appfees));
 };
 break; }
}
;
_underwritervals.Add((Object)(_messc));
_underwritervals.Add((Object)(_applicationnumber));
_underwritervals.Add((Object)(1));
try {
// The seven values in _underwritervals bind to the placeholders in order: TCover, the
// PreUnderwriter and PreAdministrator multipliers, PreParlour, the policy type id, MasterPolicyID
// and the member Stage, which is always 1 here. Adding or moving a placeholder means changing the
// list to match.
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub ("+
"policyID, "+
"MasterPolicyID, "+
"PolicyType, "+
"MinAge, "+
"MaxAge, "+
"TCover, "+
"PreUnderwriter, "+
"PreAdministrator, "+
"PreParlour, "+
"AgentComOnceOff, "+
"AgentComMonthly, "+
"InceptionDate, "+
"EffectiveDate, "+
"Stage, "+
"CurrentStatus, "+
"AgeG, "+
"LinktoMember, "+
"Comoption, "+
"ComRunTimes, "+
"PeopleCovered, "+
"MainProduct, "+
"AdminFee) "+
"SELECT clpolicytypes.id, "+
"tblpolicymembers.MasterPolicyID, "+
"clpolicytypes.PolicyType, "+
"clpolicytypes.MinAge, "+
"clpolicytypes.MaxAge, "+
"?, "+
"clpolicytypes.PreUnderwriter*?, "+
"clpolicytypes.PreAdministrator*?, "+
"?, "+
"clpolicytypes.AgentComOnceOff, "+
"clpolicytypes.AgentComMonthly, "+
"tblpolicymembers.InceptionDate, "+
"tblpolicymembers.EffectiveDate, "+
"2, "+
"tblpolicymembers.CurrentStatus, "+
"clpolicytypes.AgeG, "+
"1 AS expr1, "+
"clsalesreps.Comoption, "+
"0, "+
"'Everyone', "+
"'Main', "+
"IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0) "+
"FROM tblversion, tblpolicymembers "+
"INNER JOIN clpolicytypes ON tblpolicymembers.policiessubID = clpolicytypes.id "+
"INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id "+
"INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id "+
"INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code "+
"WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_underwritervals);
// The SELECT writes Stage 2 into the new row even though it reads the stage 1 member, so this
// lookup filters on stage 2. Taking max(id) assumes no other stage 2 row for this master policy is
// inserted in between.
_newpolicyid = (Object)(main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="+BA.NumberToString(_applicationnumber)));
_updatepeoplecoveredapi((long)(Double.parseDouble(BA.ObjectToString(_newpolicyid))),_inceptiondate,_effectivedatee,_policytype,_insuredamount);
 } 
       catch (Exception e748) {
			ba.setLastException(e748);
 };
 break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
List _underwritervals = new List();
_underwritervals.Initialize();
_underwritervals.Add((Object)(_applicationnumber));
_underwritervals.Add((Object)(_memberrelation));
try {
// Writes one row per additional stage. Its StageID serves as both Stage and LinktoMember,
// PeopleCovered comes from the stage's PolicyRelationship, and policyID stays 0. A stage id
// missing from clpolicystages inserts nothing.
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub ("+
"policyID, "+
"MasterPolicyID, "+
"InceptionDate, "+
"EffectiveDate, "+
"Stage, "+
"LinktoMember, "+
"Comoption, "+
"ComRunTimes, "+
"PeopleCovered,"+
"MainProduct) "+
"SELECT 0 AS expr2, "+
"tblpoliciessales.id, "+
"tblpoliciessales.InceptionDate, "+
"tblpoliciessales.EffectiveDate, "+
"clpolicystages.StageID, "+
"clpolicystages.StageID AS expr1, "+
"clsalesreps.Comoption, "+
"0, "+
"clpolicystages.PolicyRelationship,"+
"'Main'"+
" FROM clpolicystages, tblpoliciessales "+
"INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id "+
"WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?",_underwritervals);
 } 
       catch (Exception e764) {
			ba.setLastException(e764);
 };
 break; }
default:
 break;
}
;
 } 
       catch (Exception e770) {
			ba.setLastException(e770);
Common.LogImpl("3147587207",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds the sale from the current _curtemps row: a tblpoliciessales row, a clcustomerpolicies
 * row, then members per the policy type's totals. The lookups at the start are not caught, so an
 * unknown sales rep, policy type or customer code stops the import with an exception.
 */
public String  _createskeleton() throws Exception{
long _salesrepid = 0L;
long _mainpolicyid = 0L;
String _currentdate = "";
String _inceptiondate = "";
Map _values = null;
int _i = 0;
SQL.ResultSetWrapper _meno = null;
Map _customerpolicyvalues = null;
List _params = null;
List _rec = null;
SQL.ResultSetWrapper _rstemp = null;
List _salesrepargs = new List();
_salesrepargs.Initialize();
_salesrepargs.Add((Object)(_curtemps.GetString("C4")));
// The code is matched with LIKE, so % or _ in the sheet value act as wildcards.
_salesrepid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clsalesreps where code like ?",_salesrepargs)));
List _policytypeargs = new List();
_policytypeargs.Initialize();
_policytypeargs.Add((Object)(_curtemps.GetString("C2")));
_mainpolicyid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clpolicytypes where code like ?",_policytypeargs)));
_currentdate = "";
_params = new List();
_params.Initialize();
_params.Add((Object)(_curtemps.GetString("C13")));
_cscustrec = main._sqdb.ExecQuery2("select * from clcustomers where Code like ?",_params);
// The result of NextRow is not checked; with no matching customer the GetString below throws.
_cscustrec.NextRow();
_csscustomerid = (long)(Double.parseDouble(_cscustrec.GetString("id")));
_values = new Map();
_values.Initialize();
try {
_values.Put((Object)("InceptionDate"),(Object)(_curtemps.GetString("C6")));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
_values.Put((Object)("InceptionDate"),(Object)(_curtemps.GetString("C6")));
 };
_inceptiondate = BA.ObjectToString(_values.Get((Object)("InceptionDate")));
_values.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_values.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_values.Put((Object)("ShopId"),(Object)(main._csshopid));
_values.Put((Object)("userid"),(Object)(main._cssystemuserid));
_values.Put((Object)("Reference"),(Object)(functions._getnextref("tblpoliciessales","CF")));
// Set before taking today's date. DateTime's format is global and stays in force after this
// method.
DateTime.setDateFormat("yyyy-MM-dd");
_currentdate = functions._gettodaysdate();
_values.Put((Object)("F_Date"),(Object)(_currentdate));
_values.Put((Object)("DPeriod"),(Object)(main._cscurrentperiod));
_values.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_values.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_values.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_values.Put((Object)("CustomerName"),(Object)(_cscustrec.GetString("Description")));
_values.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_values.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
try {
if (_cscustrec.GetString("IDNumber").length()>5) { 
_values.Put((Object)("DateOfBirth"),(Object)(functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
// the seventh digit of the ID number gives the gender
switch (BA.switchObjectToInt(_sf._mid(_cscustrec.GetString("IDNumber"),(int) (7),1),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_values.Put((Object)("Gender"),(Object)("Female"));
_values.Put((Object)("Title"),(Object)("Ms"));
 break; }
default: {
_values.Put((Object)("Gender"),(Object)("Male"));
_values.Put((Object)("Title"),(Object)("Mr"));
 break; }
}
;
 };
 };
 } 
       catch (Exception e200) {
			ba.setLastException(e200);
Common.LogImpl("3146800693",BA.ObjectToString(Common.LastException(ba)),0);
 };
_values.Put((Object)("processed"),(Object)(0));
_values.Put((Object)("Suspended"),(Object)(0));
_values.Put((Object)("Stage"),(Object)(1));
_values.Put((Object)("SalesRep"),(Object)(_salesrepid));
_meno = main._sqdb.ExecQuery("select * from clpolicytypes where id="+BA.NumberToString(_mainpolicyid));
_meno.NextRow();
// A null C11 counts as "No", and only the exact text "Yes" uses the waived waiting period. If the
// effective date cannot be worked out, EffectiveDate is left out and the error is only logged.
if ((functions._checknull(_curtemps.GetString("C11"),"No")).equals("Yes")) { 
try {
_values.Put((Object)("EffectiveDate"),(Object)(functions._returneffectivedate(_inceptiondate,_meno.GetString("WaitingPeriodIfWaived"))));
_values.Put((Object)("waitingperiodwaived"),(Object)("Yes"));
 } 
       catch (Exception e254) {
			ba.setLastException(e254);
Common.LogImpl("3146800708",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
try {
_values.Put((Object)("EffectiveDate"),(Object)(functions._returneffectivedate(_inceptiondate,_meno.GetString("WaitingPeriodMonth"))));
_values.Put((Object)("waitingperiodwaived"),(Object)("No"));
 } 
       catch (Exception e262) {
			ba.setLastException(e262);
Common.LogImpl("3146800716",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_effectdate = BA.ObjectToString(_values.Get((Object)("EffectiveDate")));
_values.Put((Object)("MainPolicyID"),(Object)(_mainpolicyid));
_values.Put((Object)("Cover"),(Object)(_meno.GetString("TCover")));
_values.Put((Object)("premiumautoincrease"),(Object)(_curtemps.GetString("C12")));
_values.Put((Object)("PolicyType"),(Object)(_meno.GetString("PolicyType")));
_values.Put((Object)("Description"),(Object)(_meno.GetString("Product")));
_values.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
_values = functions._trimmapofnulls(_values);
dbutils._insertsingle("tblpoliciessales",_values,false);
// Finds the row just inserted by taking the newest unprocessed sale of this shop and user;
// processed was set to 0 above, so it is included. Two imports by the same user at once could pick
// each other's row.
_policysalesid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from tblpoliciessales where shopid="+BA.NumberToString(main._csshopid)+" and userid="+BA.NumberToString(main._cssystemuserid)+" and Processed=0")));
_customerpolicyvalues = new Map();
_customerpolicyvalues.Initialize();
try {
_customerpolicyvalues.Put((Object)("InceptionDate"),(Object)(_inceptiondate));
 } 
       catch (Exception e293) {
			ba.setLastException(e293);
Common.LogImpl("3146800735",BA.ObjectToString(Common.LastException(ba)),0);
 };
_customerpolicyvalues.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
_customerpolicyvalues.Put((Object)("EffectiveDate"),(Object)(_effectdate));
_customerpolicyvalues.Put((Object)("policyID"),(Object)(_policysalesid));
_customerpolicyvalues.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_customerpolicyvalues.Put((Object)("CurrentStatus"),(Object)("Policy activated by Underwriter"));
DateTime.setDateFormat("yyyy-MM-dd");
_customerpolicyvalues.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_customerpolicyvalues.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_customerpolicyvalues.Put((Object)("RecuringPaymentID"),(Object)(0));
_customerpolicyvalues.Put((Object)("SalesRep"),(Object)(_salesrepid));
_customerpolicyvalues.Put((Object)("PolicyActive"),(Object)("Yes"));
_customerpolicyvalues.Put((Object)("groupProductID"),(Object)(0));
_customerpolicyvalues.Put((Object)("groupProductDescription"),(Object)(main._sqdb.ExecQuerySingleResult("SELECT Description FROM clpolicytypes where id="+BA.NumberToString(_mainpolicyid))));
_customerpolicyvalues.Put((Object)("groupProductstage"),(Object)(0));
_customerpolicyvalues.Put((Object)("groupProductstageDescription"),(Object)(""));
_customerpolicyvalues.Put((Object)("SplitPolicy"),(Object)("No"));
_customerpolicyvalues.Put((Object)("PolicyNumber"),(Object)(_curtemps.GetString("C1")));
_customerpolicyvalues = functions._trimmapofnulls(_customerpolicyvalues);
dbutils._insertsingle("clcustomerpolicies",_customerpolicyvalues,false);
// Same approach for the customer policy: the newest clcustomerpolicies row of this customer.
_customerpolicyid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerpolicies where CustomerID="+BA.NumberToString(_csscustomerid))));
_rec = new List();
_rec.Initialize();
_rec.Add((Object)(_mainpolicyid));
// Without a matching cltypesofpolicies entry the join returns nothing and no members are created,
// though the sale and customer policy rows already exist.
_rstemp = main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ?",_rec);
// one member per stage: 1 main, 30 spouse, 31+ dependants, 150+ additional, 70+ extended, 140+ beneficiaries
if (_rstemp.NextRow()) { 
_stage = (long)(1);
_createmember(BA.NumberToString(_mainpolicyid));
if (Double.parseDouble(_rstemp.GetString("TotalSpouce"))>0.0) { 
_stage = (long)(30);
_createmember(BA.NumberToString(_mainpolicyid));
 };
if (Double.parseDouble(_rstemp.GetString("TotalDependants"))>0.0) { 
{
final int step232 = 1;
// Counts are truncated to whole numbers: TotalDependants 3 gives stages 31, 32 and 33, and a count
// of 2.9 gives two.
final int limit232 = (int) (Double.parseDouble(_rstemp.GetString("TotalDependants")));
_i = 1 ;
for (;_i <= limit232 ;_i = _i + step232 ) {
_stage = (long)(_i+30);
_createmember(BA.NumberToString(_mainpolicyid));
 }
};
 };
if (Double.parseDouble(_rstemp.GetString("TotalAdditional"))>0.0) { 
{
final int step238 = 1;
final int limit238 = (int) (Double.parseDouble(_rstemp.GetString("TotalAdditional")));
_i = 1 ;
for (;_i <= limit238 ;_i = _i + step238 ) {
// TotalAdditional 2 gives stages 150 and 151.
_stage = (long)(_i+149);
_createmember(BA.NumberToString(_mainpolicyid));
 }
};
 };
if (Double.parseDouble(_rstemp.GetString("TotalExtended"))>0.0) { 
{
final int step243 = 1;
final int limit243 = (int) (Double.parseDouble(_rstemp.GetString("TotalExtended")));
_i = 1 ;
for (;_i <= limit243 ;_i = _i + step243 ) {
_stage = (long)(_i+69);
_createmember(BA.NumberToString(_mainpolicyid));
 }
};
 };
if (Double.parseDouble(_rstemp.GetString("TotalBeneficiaries"))>0.0) { 
{
final int step248 = 1;
final int limit248 = (int) (Double.parseDouble(_rstemp.GetString("TotalBeneficiaries")));
_i = 1 ;
for (;_i <= limit248 ;_i = _i + step248 ) {
_stage = (long)(_i+139);
_createmember(BA.NumberToString(_mainpolicyid));
 }
};
 };
 };
return "";
}
public String  _createthesale() throws Exception{
long _polid = 0L;
// Today's date, so all sales imported on one day share a batch id.
_policyapplicationbatchid = functions._gettodaysdate();
try {
List _args = new List();
_args.Initialize();
_args.Add((Object)(_curtemps.GetString("C1")));
// an existing policy with this number means the sale is already there
_polid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT clcustomerpolicies.id FROM clcustomerpolicies INNER JOIN clcustomers ON clcustomerpolicies.customerID = clcustomers.id WHERE clcustomerpolicies.PolicyNumber LIKE ?",_args)));
 } 
       catch (Exception e8) {
			// Reaching here is how a missing policy is detected. With no matching PolicyNumber the
			// single-result query yields null and the parse throws, so the skeleton is built only
			// then. Any other failure of the lookup also lands here and creates a sale.
			ba.setLastException(e8);
// Errors inside _createskeleton are not caught here and reach the caller.
_createskeleton();
 };
return "";
}
}
