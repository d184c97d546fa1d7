/*
 * Backs a form for amending an existing policy sale. The save handler validates the form and
 * collects the changed values into two maps: one for the policy sales record and one for the
 * customer-policy link. It strips the null entries, then writes tblpoliciessales,
 * clcustomerpolicies and the member and sub tables, keyed on MasterPolicyID. Each sales and
 * customer-policy update is wrapped in before and after snapshots for auditing. When the group
 * product is split and this is the first record of the combined set, the change reaches every
 * policy in the same customer, product and application batch. The lookup methods open a picker,
 * return the chosen id or 0, and set the combined-policy fields that the save path reads.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Filled by createmapofrecord just before an update and reused for every audited table, so each
 * snapshot overwrites the previous one.
 */
public anywheresoftware.b4a.objects.collections.Map _ccrecbeforeedit = null;
/**
 * Filled just after the update and compared with _ccrecbeforeedit by auditchangerecord.
 */
public anywheresoftware.b4a.objects.collections.Map _ccrecafteredit = null;
/**
 * Set during save only when the payment method text was edited and its code lookup returned a
 * numeric id.
 */
public long _paymentmethodid = 0L;
public long _combinedpolicygroupproductid = 0L;
/**
 * Compared with _combinedpolicythisrec during save; only when they are equal does a split policy
 * change fan out to the whole batch.
 */
public long _combinedpolicyfirstrec = 0L;
public long _combinedpolicythisrec = 0L;
/**
 * Holds "Yes" when the chosen group product is split; choosepolicytype defaults it to "No" when
 * SplitPolicy is null.
 */
public String _combinedpolicyissplit = "";
/**
 * Set to the number of stages of the combined product, or 1 for a single policy type or when the
 * count query fails.
 */
public long _combinedpolicytotalsteps = 0L;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * Names the table that snapshots read from, while the updates name tblpoliciessales directly.
 */
public String _cspoliciessalestable = "";
public long _customerpolicyid = 0L;
public long _policysalesid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationdocnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
public long _csmainpolicyid = 0L;
public String _csageg = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _waitingperiodwaived = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _premiumautoincrease = null;
public anywheresoftware.b4j.objects.LabelWrapper _description = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlmemberdetails = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public String  _btnsave_click() throws Exception{
String _result = "";
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.Map _mpcust = null;
anywheresoftware.b4a.objects.collections.List _psql = null;
anywheresoftware.b4a.objects.collections.Map _cfmp = null;
anywheresoftware.b4a.objects.collections.Map _cfcmp = null;
anywheresoftware.b4a.objects.collections.Map _cfmpwhere = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
b4ja.example.frmdialog _frmdialog = null;
// Any result other than exactly "Good" is taken as an error message and shown in the dialog, and
// nothing is written.
_result = _validatemainpolicy();
if ((_result).equals("Good")) { 
try {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mpcust = new anywheresoftware.b4a.objects.collections.Map();
_mpcust.Initialize();
// The tag keeps the value the field was opened with, so the payment lookup and its two keys appear
// only when the text was changed.
if (_paymentmethod.getText().equals(BA.ObjectToString(_paymentmethod.getTag())) == false) { 
_psql = new anywheresoftware.b4a.objects.collections.List();
_psql.Initialize();
_psql.Add((Object)(_paymentmethod.getText()));
try {
// Code is matched with like. If no row comes back or the result is not numeric, the parse throws
// and the catch logs it. Both payment keys are then left out while the rest of the save goes on.
_paymentmethodid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where Code like ?",_psql)));
_mp.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_mp.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211746833",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
_mp.Put((Object)("premiumautoincrease"),(Object)(_functions._checkcombochangesnostore(_premiumautoincrease)));
_mp.Put((Object)("waitingperiodwaived"),(Object)(_functions._checkcombochangesnostore(_waitingperiodwaived)));
_mp.Put((Object)("Description"),(Object)(_description.getText()));
_mp.Put((Object)("MainPolicyID"),(Object)(_csmainpolicyid));
_mp.Put((Object)("AgeG"),(Object)(_csageg));
_mp.Put((Object)("InceptionDate"),(Object)(_functions._checktextchanges(_inceptiondate)));
_mp.Put((Object)("EffectiveDate"),(Object)(_functions._checktextchanges(_effectivedate)));
_mp.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_cfmp = new anywheresoftware.b4a.objects.collections.Map();
// The trimmed copy, not _mp, is what gets written, so a key whose helper returned null is never
// sent to the update.
_cfmp = _functions._trimmapofnulls(_mp);
// These dates and application fields go to clcustomerpolicies, matched by policyID, separately
// from the sales-record map.
_mpcust.Put((Object)("InceptionDate"),(Object)(_functions._checktextchanges(_inceptiondate)));
_mpcust.Put((Object)("EffectiveDate"),(Object)(_functions._checktextchanges(_effectivedate)));
_mpcust.Put((Object)("ApplicationDocNumber"),(Object)(_functions._checktextchanges(_applicationdocnumber)));
_mpcust.Put((Object)("applicationSignedDate"),(Object)(_functions._checktextchanges(_applicationsigneddate)));
_cfcmp = new anywheresoftware.b4a.objects.collections.Map();
_cfcmp = _functions._trimmapofnulls(_mpcust);
_cfmpwhere = new anywheresoftware.b4a.objects.collections.Map();
_cfmpwhere.Initialize();
// When nothing is left to write to the sales record, the whole write block is skipped, even if the
// customer-policy map has entries.
if (_cfmp.getSize()>0) { 
if ((_combinedpolicyissplit).equals("Yes")) { 
// Example: with first record 5 and this record 5 the batch is updated. With this record 7, the
// else branch updates only this policy.
if (_combinedpolicyfirstrec==_combinedpolicythisrec) { 
// Split combined policy: apply the change to every policy of the same application batch
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_psql = new anywheresoftware.b4a.objects.collections.List();
_psql.Initialize();
_psql.Add((Object)(_policysalesid));
// The self-join returns the sales id of every policy that shares customerID, groupProductID and
// PolicyApplicationBatchId with the policy whose policyID is _policysalesid, including that policy
// itself.
_rs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_psql);
while (_rs.NextRow()) {
_cfmpwhere.Put((Object)("id"),(Object)(_rs.GetString("id")));
// The snapshot, update and snapshot run for each batch row in turn, so the audit compares one row
// at a time.
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_cfmpwhere.Get((Object)("id"))),_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_cfmp,_cfmpwhere);
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_cfmpwhere.Get((Object)("id"))),_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
 }
;
// The same batch query runs again because the previous loop consumed its result set; this pass
// writes the customer-policy rows without audit snapshots.
_psql = new anywheresoftware.b4a.objects.collections.List();
_psql.Initialize();
_psql.Add((Object)(_policysalesid));
_rs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_psql);
while (_rs.NextRow()) {
if (_cfcmp.getSize()>0) { 
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("policyID"),(Object)(_rs.GetString("id")));
_cfmp.Remove((Object)("F_Date"));
_dbutils._updaterecord2("clcustomerpolicies",_cfcmp,_cfmpwhere);
 };
 }
;
_psql = new anywheresoftware.b4a.objects.collections.List();
_psql.Initialize();
_psql.Add((Object)(_policysalesid));
// Third pass over the batch, for the member and sub tables that point to each sales id through
// MasterPolicyID.
_rs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_psql);
while (_rs.NextRow()) {
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("MasterPolicyID"),(Object)(_rs.GetString("id")));
try {
// The payment keys belong only to the sales record and are removed before member and sub rows are
// written; after the first row they are already gone.
_cfmp.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211746935",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_cfmp.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211746940",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// If the removals leave the map empty, the member and sub updates are skipped for this row.
if (_cfmp.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_cfmp,_cfmpwhere);
_dbutils._updaterecord2("tblpolicysub",_cfmp,_cfmpwhere);
 };
 }
;
 }else {
// Single-policy path: update and audit the sales row by id, then the customer-policy row, then the
// member and sub rows.
_cfmpwhere.Put((Object)("id"),(Object)(_policysalesid));
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_cfmp,_cfmpwhere);
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
if (_cfcmp.getSize()>0) { 
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("policyID"),(Object)(_policysalesid));
// The snapshot reads by _customerpolicyid while the update matches policyID = _policysalesid, so
// the audit reflects the change only when both identify the same row.
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecbeforeedit);
_dbutils._updaterecord2("clcustomerpolicies",_cfcmp,_cfmpwhere);
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,"clcustomerpolicies",_customerpolicyid);
 };
// Reset so the where map holds only MasterPolicyID for the member and sub updates.
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
try {
_cfmp.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211746968",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_cfmp.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211746973",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (_cfmp.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_cfmp,_cfmpwhere);
_dbutils._updaterecord2("tblpolicysub",_cfmp,_cfmpwhere);
 };
 };
 }else {
// Non-split groups and single policies follow the same sequence as the single-policy path above.
_cfmpwhere.Put((Object)("id"),(Object)(_policysalesid));
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_cfmp,_cfmpwhere);
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
if (_cfcmp.getSize()>0) { 
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("policyID"),(Object)(_policysalesid));
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecbeforeedit);
_dbutils._updaterecord2("clcustomerpolicies",_cfcmp,_cfmpwhere);
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,"clcustomerpolicies",_customerpolicyid);
 };
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
try {
_cfmp.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211747001",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_cfmp.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211747006",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (_cfmp.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_cfmp,_cfmpwhere);
_dbutils._updaterecord2("tblpolicysub",_cfmp,_cfmpwhere);
 };
 };
if ((_combinedpolicyissplit).equals("Yes")) { 
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211747039",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
_frmdialog = new b4ja.example.frmdialog();
// The validation result text becomes the dialog message.
_frmdialog._initialize(ba,_frm,"Error-Nothing saved!",_result,"");
_frmdialog._show();
 };
return "";
}
public String  _btnsavemembers_action() throws Exception{
// The refresh steps run only when saving the members reports success; otherwise the panel stays
// open.
if (_btnonlysavemembers_action()==__c.True) { 
_pnlmemberdetails.setVisible(__c.False);
// The beneficiaries, members and policy lists are repopulated before the premium is recalculated
// and a fresh member entry is started.
_poplinestblbenificiaries();
_poplinestblpolicymembers();
_poplinestblpolicy();
_updatepremium();
_addnewmember();
 };
return "";
}
/**
 * Shows a picker of policy types and returns the chosen id, or 0 when nothing usable was picked.
 */
public long  _choosepolicytype(String _policytype) throws Exception{
anywheresoftware.b4a.objects.collections.List _clmn = null;
anywheresoftware.b4a.objects.collections.List _wd = null;
b4ja.example.frmlookup _frmlookup = null;
long _pid = 0L;
// Only the exact text "Combined Policy" takes case 0; every other type goes to default.
switch (BA.switchObjectToInt(_policytype,"Combined Policy")) {
case 0: {
_frmlookup = new b4ja.example.frmlookup();
_clmn = new anywheresoftware.b4a.objects.collections.List();
_clmn.Initialize();
_clmn.Add((Object)("id"));
_clmn.Add((Object)("Description"));
_wd = new anywheresoftware.b4a.objects.collections.List();
_wd.Initialize();
// The id column width of 0 keeps it out of sight while Description gets 250.
_wd.Add((Object)(0));
_wd.Add((Object)(250));
_frmlookup._initialize(ba,_main._mainform,"Combined Policies","select id,Description from clpolicytypesgroupproducts ",_clmn,"Description",1L,0L,"",false,_wd,"non",false);
try {
// The picker returns the chosen value as text; a cancel or non-numeric value makes the parse
// throw, giving 0.
_pid = (long) (Double.parseDouble(_frmlookup._show()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_pid = 0L;
 };
// On 0 the combined-policy fields are left untouched.
if (_pid!=0L) { 
_combinedpolicygroupproductid = _pid;
// A null SplitPolicy becomes "No", so the save path compares only against "Yes".
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clpolicytypesgroupproducts where id="+BA.NumberToString(_pid)),"No");
try {
// The stage count becomes the step total; if the query fails, the total falls back to 1 and the
// error is logged.
_combinedpolicytotalsteps = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clpolicytypesgroupproductsstages where mainid="+BA.NumberToString(_combinedpolicygroupproductid))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_combinedpolicytotalsteps = 1L;
anywheresoftware.b4a.keywords.Common.LogImpl("3208928796",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return _pid;
 };
return 0L;
 }
default: {
// A non-combined type always has one step, and this is set before the picker opens, so it holds
// even when the user cancels.
_combinedpolicytotalsteps = 1L;
_frmlookup = new b4ja.example.frmlookup();
_clmn = new anywheresoftware.b4a.objects.collections.List();
_clmn.Initialize();
_clmn.Add((Object)("id"));
_clmn.Add((Object)("Description"));
_wd = new anywheresoftware.b4a.objects.collections.List();
_wd.Initialize();
_wd.Add((Object)(0));
_wd.Add((Object)(250));
// Single quotes in the type are doubled so the SQL literal stays intact, for example Life's
// becomes Life''s.
_frmlookup._initialize(ba,_main._mainform,"Policies","select id,Description from clpolicytypes where PolicyType like '"+String.valueOf(_policytype).replace("'","''")+"'",_clmn,"Description",1L,0L,"",false,_wd,"non",false);
try {
_pid = (long) (Double.parseDouble(_frmlookup._show()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_pid = 0L;
 };
if (_pid!=0L) { 
return _pid;
 };
return 0L;
 }
}
}
/**
 * Lists only the policy types linked as options to the stage whose mainid is _csmainid and returns
 * the chosen id or 0; unlike choosepolicytype it sets no fields.
 */
public long  _choosepolicytypeforcombos(String _csmainid) throws Exception{
anywheresoftware.b4a.objects.collections.List _clmn = null;
anywheresoftware.b4a.objects.collections.List _wd = null;
b4ja.example.frmlookup _frmlookup = null;
long _pid = 0L;
_frmlookup = new b4ja.example.frmlookup();
_clmn = new anywheresoftware.b4a.objects.collections.List();
_clmn.Initialize();
_clmn.Add((Object)("id"));
_clmn.Add((Object)("Description"));
_wd = new anywheresoftware.b4a.objects.collections.List();
_wd.Initialize();
_wd.Add((Object)(0));
_wd.Add((Object)(250));
// _csmainid is placed into the query as it stands, so it must be numeric text for the where clause
// to parse.
_frmlookup._initialize(ba,_main._mainform,"Policies","SELECT clpolicytypes.id, clpolicytypes.Description FROM clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproductsstagesopions.mainid = "+_csmainid,_clmn,"Description",1L,0L,"",false,_wd,"non",false);
try {
_pid = (long) (Double.parseDouble(_frmlookup._show()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_pid = 0L;
 };
// A cancelled or non-numeric pick has already become 0 in the catch, so both paths return 0 in
// that case.
if (_pid!=0L) { 
return _pid;
 };
return 0L;
}
}
