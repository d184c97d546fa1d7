package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;

	public String _incepdate = "";
	public String _effectdate = "";
	public long _paymentmethodid = 0L;
	public String _combinedpolicyissplit = "";
	public String _policyapplicationbatchid = "";
	public Form _frm = null;
	public long _customerpolicyid = 0L;
	public long _policysalesid = 0L;
	/**
	 * Stage of the next member; _updatethesale sets it before each _createmember call.
	 */
	public String _stage = "";
	public TextInputControlWrapper.TextFieldWrapper  _paymentmethod = null;
	public TextInputControlWrapper.TextFieldWrapper  _policytype = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

/**
 * Updates an existing policy sale: rewrites the sale, customer policy and audit trail records,
 * rebuilds the policy members, and then refreshes the related screens.
 */
public String  _updatethesale(String _groupproductid,String _groupproductstage,String _mainpolicyid) throws Exception{
SQL.ResultSetWrapper _productinformation = null;
List _lstfilter = null;
List _queryargs = null;
Map _psale = null;
Map _cltrim = null;
Map _recordfilter = null;
long _lcustid = 0L;
SQL.ResultSetWrapper _typproducts = null;
int _i = 0;
_queryargs = new List();
_queryargs.Initialize();
_queryargs.Add((Object)(_mainpolicyid));
_productinformation = new SQL.ResultSetWrapper();
_productinformation = _main._sqdb.ExecQuery2("SELECT * FROM clpolicytypes WHERE id = ?",_queryargs);
_productinformation.NextRow();
_lstfilter = new List();
_lstfilter.Initialize();
_lstfilter.Add((Object)(_paymentmethodid));
_psale = new Map();
_psale.Initialize();
_psale.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_psale.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_psale.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_psale.Put((Object)("processed"),(Object)(0));
_psale.Put((Object)("Suspended"),(Object)(0));
_psale.Put((Object)("Stage"),(Object)(1));
// This sets the shared DateTime format, so the inception and effective dates are stored as
// yyyy-MM-dd strings.
__c.DateTime.setDateFormat("yyyy-MM-dd");
_incepdate = __c.DateTime.Date(__c.DateTime.getNow());
_psale.Put((Object)("InceptionDate"),(Object)(_incepdate));
_psale.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
// Only "Yes" selects WaitingPeriodIfWaived. Any other value uses WaitingPeriodMonth, and either
// value counts months, so 3 gives a date three months after today.
if ((_functions._checknull(_productinformation.GetString("waitingperiodwaived"),"No")).equals("Yes")) { 
 // If the column read fails, EffectiveDate is left out of the map and _effectdate keeps its
 // earlier value.
 try {
_psale.Put((Object)("EffectiveDate"),(Object)(__c.DateTime.Date(__c.DateTime.Add(__c.DateTime.getNow(),(int) (0),_productinformation.GetInt("WaitingPeriodIfWaived"),(int) (0)))));
_effectdate = BA.ObjectToString(_psale.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);Common.LogImpl("3205783067",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
  try {
_psale.Put((Object)("EffectiveDate"),(Object)(__c.DateTime.Date(__c.DateTime.Add(__c.DateTime.getNow(),(int) (0),_productinformation.GetInt("WaitingPeriodMonth"),(int) (0)))));
_effectdate = BA.ObjectToString(_psale.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e18) {
			ba.setLastException(e18);Common.LogImpl("3205783074",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
_psale.Put((Object)("MainPolicyID"),(Object)(_mainpolicyid));
_psale.Put((Object)("Cover"),(Object)(_productinformation.GetString("TCover")));
_psale.Put((Object)("premiumautoincrease"),(Object)("No"));
_psale.Put((Object)("waitingperiodwaived"),(Object)("No"));
_psale.Put((Object)("PolicyType"),(Object)(_productinformation.GetString("PolicyType")));
_psale.Put((Object)("Description"),(Object)(_productinformation.GetString("Product")));
_cltrim = new Map();
_cltrim = _functions._trimmapofnulls(_psale);
// _customerpolicyid must name an existing clcustomerpolicies row; otherwise parseDouble throws
// here and the method stops before any record is written.
_policysalesid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT policyID FROM clcustomerpolicies WHERE id = "+BA.NumberToString(_customerpolicyid))));
_recordfilter = new Map();
_recordfilter.Initialize();
_recordfilter.Put((Object)("id"),(Object)(_policysalesid));
_dbutils._updaterecord2("tblpoliciessales",_cltrim,_recordfilter);
_psale = new Map();
_psale.Initialize();
_psale.Put((Object)("policyID"),(Object)(_policysalesid));
_psale.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_psale.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_psale.Put((Object)("RecuringPaymentID"),(Object)(0));
_psale.Put((Object)("InceptionDate"),(Object)(_incepdate));
_psale.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
// The effective date is worked out again from the current time for the customer policy record.
if ((_functions._checknull(_productinformation.GetString("waitingperiodwaived"),"No")).equals("Yes")) { 
 try {
_psale.Put((Object)("EffectiveDate"),(Object)(__c.DateTime.Date(__c.DateTime.Add(__c.DateTime.getNow(),(int) (0),_productinformation.GetInt("WaitingPeriodIfWaived"),(int) (0)))));
_effectdate = BA.ObjectToString(_psale.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e41) {
			ba.setLastException(e41);Common.LogImpl("3205783109",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
  try {
_psale.Put((Object)("EffectiveDate"),(Object)(__c.DateTime.Date(__c.DateTime.Add(__c.DateTime.getNow(),(int) (0),_productinformation.GetInt("WaitingPeriodMonth"),(int) (0)))));
_effectdate = BA.ObjectToString(_psale.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e45) {
			ba.setLastException(e45);Common.LogImpl("3205783116",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
// A non-numeric group product id makes parseDouble throw. Zero or less stores the policy type
// description instead.
if (Double.parseDouble(_groupproductid)>0) { 
_psale.Put((Object)("groupProductID"),(Object)(_groupproductid));
_psale.Put((Object)("groupProductDescription"),(Object)(_main._sqdb.ExecQuerySingleResult("SELECT Description FROM clpolicytypesgroupproducts where id="+_groupproductid)));
_psale.Put((Object)("groupProductstage"),(Object)(_groupproductstage));
_queryargs.Clear();
_queryargs.Add((Object)(_groupproductstage));
_psale.Put((Object)("groupProductstageDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT StageNumber FROM clpolicytypesgroupproductsstages where id=?",_queryargs)));
 }else {
_psale.Put((Object)("groupProductID"),(Object)(0));
// _queryargs still holds _mainpolicyid from the first query here, because it is cleared only in
// the group-product branch.
_psale.Put((Object)("groupProductDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypes WHERE id = ?",_queryargs)));
_psale.Put((Object)("groupProductstage"),(Object)(0));
_psale.Put((Object)("groupProductstageDescription"),(Object)(""));
 };
_psale.Put((Object)("SplitPolicy"),(Object)(_combinedpolicyissplit));
_cltrim = new Map();
_cltrim = _functions._trimmapofnulls(_psale);
_recordfilter = new Map();
_recordfilter.Initialize();
_recordfilter.Put((Object)("id"),(Object)(_customerpolicyid));
_dbutils._updaterecord2("clcustomerpolicies",_cltrim,_recordfilter);
 try {
_main._sqdb.ExecNonQuery("DELETE FROM clcustomerpolfiles WHERE mainid = "+BA.NumberToString(_customerpolicyid)+" AND Description = 'PolicyCertificate'");
 } 
       catch (Exception e64) {
			ba.setLastException(e64);Common.LogImpl("3205783144","Deletion of policy document failed",0);
 };
 // Chain a new audit trail entry to the active one and close it; without an active entry, start a new trail.
try {
// With no active trail row, the single result is null and parseDouble throws, so control goes to
// the outer catch and a new trail is started with PreviousStateID 0.
_lcustid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active=1 and customerpolicyid="+BA.NumberToString(_customerpolicyid))));
// Failures in the chaining step are only logged, so they never fall through to start a second
// trail.
try {
_lstfilter = new List();
_lstfilter.Initialize();
_lstfilter.Add((Object)("Policy Changed to "+_productinformation.GetString("Description")));
// Backticks are removed from the displayed policy type before it is saved as the previous status.
_lstfilter.Add((Object)("Policy Changed from "+_policytype.getText().replace("`","")));
_lstfilter.Add((Object)(_main._csuserid));
_lstfilter.Add((Object)(_main._csusername));
_lstfilter.Add((Object)(_lcustid));
// Between this insert and the update below, two rows for this policy are Active.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) SELECT clcustomerpolicysaudittrail.customerpolicyid, now(), clcustomerpolicysaudittrail.id, ?, ?, ?, ?, 1 FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.id = ?",_lstfilter);
_lstfilter.Clear();
_lstfilter.Add((Object)(_lcustid));
_main._sqdb.ExecNonQuery2("update clcustomerpolicysaudittrail set Active=0,F_DateExitState=now() where id = ?",_lstfilter);
_productinformation.Close();
 } 
       catch (Exception e89) {
			ba.setLastException(e89);Common.LogImpl("3205783172",BA.ObjectToString(__c.LastException(ba)),0);
 };
 } 
       catch (Exception e92) {
			ba.setLastException(e92);_lstfilter = new List();
_lstfilter.Initialize();
_lstfilter.Add((Object)(_customerpolicyid));
_lstfilter.Add((Object)("Policy Changed"));
_lstfilter.Add((Object)(_main._csuserid));
_lstfilter.Add((Object)(_main._csusername));
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) values (?, now(),0, ?,'Nothing', ?, ?, 1)",_lstfilter);
 };
_lstfilter.Clear();
_lstfilter.Add((Object)(_mainpolicyid));
_typproducts = new SQL.ResultSetWrapper();
_typproducts = _main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ?",_lstfilter);
// With no joined product row, no members are rebuilt, nothing is refreshed and the form stays
// open.
if (_typproducts.NextRow()) { 
 try {
_main._sqdb.ExecNonQuery("DELETE FROM tblpolicysub WHERE MasterPolicyID = '"+BA.NumberToString(_policysalesid)+"'");
 } 
       catch (Exception e106) {
			ba.setLastException(e106);Common.LogImpl("3205783195",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Unlike the tblpolicysub delete, a failure here is not caught, so the method stops before the
// members are rebuilt.
_main._sqdb.ExecNonQuery("DELETE FROM tblpolicymembers WHERE MasterPolicyID = '"+BA.NumberToString(_policysalesid)+"'");
 // Rebuild the members by stage: 1 main member, 30 spouse, 31+ dependants, 150+ additional, 70+ extended, 140+ beneficiaries.
_stage = BA.NumberToString(1);
_createmember(_mainpolicyid);
if (Double.parseDouble(_typproducts.GetString("TotalSpouce"))>0) { 
_stage = BA.NumberToString(30);
_createmember(_mainpolicyid);
 };
if (Double.parseDouble(_typproducts.GetString("TotalDependants"))>0) { 
{
final int step117 = 1;
// The cast drops any fraction, so a count of 2.7 creates two dependants. Dependant stages stay
// below the extended range starting at 70 only while the count is at most 38.
final int limit117 = (int) (Double.parseDouble(_typproducts.GetString("TotalDependants")));
_i = 1 ;
for (;_i <= limit117 ;_i = _i + step117 ) {
_stage = BA.NumberToString(30+_i);
_createmember(_mainpolicyid);
 }
};
 };
if (Double.parseDouble(_typproducts.GetString("TotalAdditional"))>0) { 
{
final int step123 = 1;
final int limit123 = (int) (Double.parseDouble(_typproducts.GetString("TotalAdditional")));
_i = 1 ;
for (;_i <= limit123 ;_i = _i + step123 ) {
// With TotalAdditional 3, the stages are 150, 151 and 152.
_stage = BA.NumberToString(149+_i);
_createmember(_mainpolicyid);
 }
};
 };
if (Double.parseDouble(_typproducts.GetString("TotalExtended"))>0) { 
{
final int step129 = 1;
final int limit129 = (int) (Double.parseDouble(_typproducts.GetString("TotalExtended")));
_i = 1 ;
for (;_i <= limit129 ;_i = _i + step129 ) {
// With TotalExtended 2, the stages are 70 and 71.
_stage = BA.NumberToString(69+_i);
_createmember(_mainpolicyid);
 }
};
 };
if (Double.parseDouble(_typproducts.GetString("TotalBeneficiaries"))>0) { 
{
final int step135 = 1;
final int limit135 = (int) (Double.parseDouble(_typproducts.GetString("TotalBeneficiaries")));
_i = 1 ;
for (;_i <= limit135 ;_i = _i + step135 ) {
// With TotalBeneficiaries 2, the stages are 140 and 141.
_stage = BA.NumberToString(139+_i);
_createmember(_mainpolicyid);
 }
};
 };
_typproducts.Close();
// This passes the newest stage 2 tblpolicysub row of this sale, so it must run after the members
// are rebuilt.
_updatepeoplecovered((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="+BA.NumberToString(_policysalesid)))));
_policysysdocumentcreate();
_refreshdatamain();
_updatepremium();
_refreshdatapreview();
_poplinestblpolicymembers();
_poplinestblbenificiaries();
_poplinestblpolicy();
// The form is closed only after every dependent screen has been refreshed.
_frm.Close();
 };
return "";
}
}
