package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Wizard form state for one policy sale. The combined-policy fields are set by _choosepolicytype
 * and decide which records _btnsave_click updates.
 */
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public long _paymentmethodid = 0L;
public long _combinedpolicygroupproductid = 0L;
public long _combinedpolicyfirstrec = 0L;
public long _combinedpolicythisrec = 0L;
public String _combinedpolicyissplit = "";
public long _combinedpolicytotalsteps = 0L;
public Form _frm = null;
public long _policysalesid = 0L;
public long _csmainpolicyid = 0L;
public String _csageg = "";
public TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public TextInputControlWrapper.TextFieldWrapper _applicationdocnumber = null;
public TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
public ComboBoxWrapper _waitingperiodwaived = null;
public ComboBoxWrapper _premiumautoincrease = null;
public LabelWrapper _description = null;
public TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
public PaneWrapper.ConcretePaneWrapper _pnlmemberdetails = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

public String  _btnsave_click() throws Exception{
String _rslts = _validatemainpolicy();
if ((_rslts).equals("Good")) { 
try { 
Map _vt = new Map();
_vt.Initialize();
Map _vt2 = new Map();
_vt2.Initialize();
// The tag is compared with the current text, so the payment method is looked up and written only
// when the user changed it.
if ((_paymentmethod.getText()).equals(BA.ObjectToString(_paymentmethod.getTag()))==false) { 
List _item1 = new List();
_item1.Initialize();
_item1.Add((Object)(_paymentmethod.getText()));
try { 
// If no profile code matches, parsing the result throws. The handler below logs it, and the save
// goes on without the payment method fields.
_paymentmethodid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where Code like ?",_item1)));
_vt.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_vt.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("3204537874",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
_vt.Put((Object)("premiumautoincrease"),(Object)(_functions._checkcombochangesnostore(_premiumautoincrease)));
_vt.Put((Object)("waitingperiodwaived"),(Object)(_functions._checkcombochangesnostore(_waitingperiodwaived)));
_vt.Put((Object)("Description"),(Object)(_description.getText()));
_vt.Put((Object)("MainPolicyID"),(Object)(_csmainpolicyid));
_vt.Put((Object)("AgeG"),(Object)(_csageg));
_vt.Put((Object)("InceptionDate"),(Object)(_functions._checktextchanges(_inceptiondate)));
_vt.Put((Object)("EffectiveDate"),(Object)(_functions._checktextchanges(_effectivedate)));
_vt.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_vt = _functions._trimmapofnulls(_vt);
_vt2.Put((Object)("InceptionDate"),(Object)(_functions._checktextchanges(_inceptiondate)));
_vt2.Put((Object)("EffectiveDate"),(Object)(_functions._checktextchanges(_effectivedate)));
_vt2.Put((Object)("ApplicationDocNumber"),(Object)(_functions._checktextchanges(_applicationdocnumber)));
_vt2.Put((Object)("applicationSignedDate"),(Object)(_functions._checktextchanges(_applicationsigneddate)));
_vt2 = _functions._trimmapofnulls(_vt2);
Map _tblkeys = new Map();
_tblkeys.Initialize();
if (_vt.getSize()>0) { 
if ((_combinedpolicyissplit).equals("Yes")) { 
// Only the first record of a split policy updates the whole application batch. Later records fall
// through to the single-policy update below.
if (_combinedpolicyfirstrec==_combinedpolicythisrec) { 
// first record of a split policy: update every sales record of the same application batch
List _qrin = new List();
_qrin.Initialize();
_qrin.Add((Object)(_policysalesid));
// This returns every sales id whose customer policy shares customer, group product and application
// batch with this policy, including this one.
SQL.ResultSetWrapper _rsubs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_qrin);
while (_rsubs.NextRow()) {
_tblkeys.Put((Object)("id"),(Object)(_rsubs.GetString("id")));
_dbutils._updaterecord2("tblpoliciessales",_vt,_tblkeys);
}
;
List _qrin2 = new List();
_qrin2.Initialize();
_qrin2.Add((Object)(_policysalesid));
// The first result set is already consumed, so the same query is run again for the customer policy
// pass.
_rsubs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_qrin2);
while (_rsubs.NextRow()) {
if (_vt2.getSize()>0) { 
_tblkeys.Clear();
_tblkeys.Put((Object)("policyID"),(Object)(_rsubs.GetString("id")));
// This removal happens only when _vt2 has entries. In that case the member and sub updates below
// are written without F_Date.
_vt.Remove((Object)("F_Date"));
_dbutils._updaterecord2("clcustomerpolicies",_vt2,_tblkeys);
 };
 }
;
// The query runs a third time for the member and sub tables, which are keyed by MasterPolicyID
// rather than id.
_qrin = new List();
_qrin.Initialize();
_qrin.Add((Object)(_policysalesid));
_rsubs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_qrin);
while (_rsubs.NextRow()) {
_tblkeys.Clear();
_tblkeys.Put((Object)("MasterPolicyID"),(Object)(_rsubs.GetString("id")));
try { 
// Payment method keys are written only to tblpoliciessales, so they are dropped before the member
// and sub updates.
_vt.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e92) {
			ba.setLastException(e92);
anywheresoftware.b4a.keywords.Common.LogImpl("3204537979",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_vt.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e96) {
			ba.setLastException(e96);
anywheresoftware.b4a.keywords.Common.LogImpl("3204537984",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The removals may have emptied the map, and an empty map would produce an update with no columns.
if (_vt.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_vt,_tblkeys);
_dbutils._updaterecord2("tblpolicysub",_vt,_tblkeys);
 };
 }
;
 } 
       else {
// This is a later record of a split policy, so only this sale and its own dependants are updated.
_tblkeys.Put((Object)("id"),(Object)(_policysalesid));
_dbutils._updaterecord2("tblpoliciessales",_vt,_tblkeys);
if (_vt2.getSize()>0) { 
_tblkeys.Clear();
_tblkeys.Put((Object)("policyID"),(Object)(_policysalesid));
_dbutils._updaterecord2("clcustomerpolicies",_vt2,_tblkeys);
 };
_tblkeys.Clear();
_tblkeys.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
try { 
_vt.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e115) {
			ba.setLastException(e115);
anywheresoftware.b4a.keywords.Common.LogImpl("3204538007",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_vt.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e119) {
			ba.setLastException(e119);
anywheresoftware.b4a.keywords.Common.LogImpl("3204538012",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (_vt.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_vt,_tblkeys);
_dbutils._updaterecord2("tblpolicysub",_vt,_tblkeys);
 };
 };
 } 
       else {
// This is a non-split policy. The sale, its customer policy and its members and subs are updated
// by this one id.
_tblkeys.Put((Object)("id"),(Object)(_policysalesid));
_dbutils._updaterecord2("tblpoliciessales",_vt,_tblkeys);
if (_vt2.getSize()>0) { 
_tblkeys.Clear();
_tblkeys.Put((Object)("policyID"),(Object)(_policysalesid));
_dbutils._updaterecord2("clcustomerpolicies",_vt2,_tblkeys);
 };
_tblkeys.Clear();
_tblkeys.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
try { 
_vt.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e147) {
			ba.setLastException(e147);
anywheresoftware.b4a.keywords.Common.LogImpl("3204538033",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_vt.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e151) {
			ba.setLastException(e151);
anywheresoftware.b4a.keywords.Common.LogImpl("3204538038",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (_vt.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_vt,_tblkeys);
_dbutils._updaterecord2("tblpolicysub",_vt,_tblkeys);
 };
 };
if ((_combinedpolicyissplit).equals("Yes")) { 
 };
 };
 } 
       catch (Exception e240) {
			ba.setLastException(e240);
anywheresoftware.b4a.keywords.Common.LogImpl("3204538051",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
// Validation failed. Nothing has been written, and the validation message is shown as the error
// text.
b4ja.example.frmdialog _frmd = new b4ja.example.frmdialog();
_frmd._initialize(ba,_frm,"Error-Nothing saved!",_rslts,"");
_frmd._show();
 };
return "";
}
public String  _btnsavemembers_action() throws Exception{
// The panel is hidden and the tables and premium are refreshed only after a successful member
// save. The premium is recalculated after the lines are repopulated.
boolean _savesuccess = _btnonlysavemembers_action();
if (_savesuccess) { 
_pnlmemberdetails.setVisible(__c.False);
_poplinestblbenificiaries();
_poplinestblpolicymembers();
_poplinestblpolicy();
_updatepremium();
_addnewmember();
 };
return "";
}
/**
 * Returns 0 when the lookup is cancelled or yields a non-numeric id. For "Combined Policy" the
 * value returned is a group product id, not a policy type id.
 */
public long  _choosepolicytype(String _ptype) throws Exception{
long _ptpid = (long) (0);
switch (BA.switchObjectToInt(_ptype,"Combined Policy")) {
case 0: {
b4ja.example.frmlookup _frmp = new b4ja.example.frmlookup();
List _cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
List _widths = new List();
_widths.Initialize();
// Width 0 hides the id column while keeping it as the returned value.
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_frmp._initialize(ba,_main._mainform,"Combined Policies","select id,Description from clpolicytypesgroupproducts ",_cols,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
try { 
_ptpid = (long)(Double.parseDouble(_frmp._show()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_ptpid = (long) (0);
 };
if (_ptpid!=0) { 
_combinedpolicygroupproductid = _ptpid;
// The id is a long, so it is concatenated without quoting. A null SplitPolicy is treated as "No".
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clpolicytypesgroupproducts where id="+BA.NumberToString(_ptpid)),"No");
try { 
// The step count is the number of stages for the group product. If the count cannot be parsed, the
// policy is treated as a single step.
_combinedpolicytotalsteps = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clpolicytypesgroupproductsstages where mainid="+BA.NumberToString(_combinedpolicygroupproductid))));
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
_combinedpolicytotalsteps = (long) (1);
anywheresoftware.b4a.keywords.Common.LogImpl("3201719836",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 break; }
default: {
// A non-combined policy always has exactly one step.
_combinedpolicytotalsteps = (long) (1);
b4ja.example.frmlookup _frmp = new b4ja.example.frmlookup();
List _cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Code"));
_cols.Add((Object)("Description"));
_cols.Add((Object)("Cover"));
List _widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(150));
_widths.Add((Object)(350));
_widths.Add((Object)(70));
// quotes are doubled so the policy type stays inside the SQL string literal
_frmp._initialize(ba,_main._mainform,"Policies","select id,Code,Description,TCover from clpolicytypes where PolicyType like '"+String.valueOf(_ptype).replace("'","''")+"'",_cols,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
try { 
_ptpid = (long)(Double.parseDouble(_frmp._show()));
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
_ptpid = (long) (0);
 };
 break; }
}
;
if (true) return _ptpid;
return 0L;
}
/**
 * Lists only the policy types configured as options for the given group stage id. Returns 0 when
 * cancelled or unparsable.
 */
public long  _choosepolicytypeforcombos(String _grid) throws Exception{
long _ptpid = (long) (0);
b4ja.example.frmlookup _frmp = new b4ja.example.frmlookup();
List _cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
List _widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
// quotes are doubled so the group id stays inside the SQL string literal
_frmp._initialize(ba,_main._mainform,"Policies","SELECT clpolicytypes.id, clpolicytypes.Description FROM clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproductsstagesopions.mainid = '"+String.valueOf(_grid).replace("'","''")+"'",_cols,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
try { 
_ptpid = (long)(Double.parseDouble(_frmp._show()));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
_ptpid = (long) (0);
 };
if (true) return _ptpid;
return 0L;
}
}
