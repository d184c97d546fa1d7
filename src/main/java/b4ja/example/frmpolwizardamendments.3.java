/*
 * Handles amendment actions on a policy-sale form: adding an add-on product, clearing a member's
 * details, picking a birth date and closing the form. Every handler works from shared state that
 * is set before the buttons are used: _policysalesid, _stage, _csid and the table-name fields.
 * Reads and writes go through main._sqdb. Each member or sub-policy update is wrapped in a before
 * and after snapshot that is passed to functions._auditchangerecord, and the grids are then
 * reloaded through the _poplines methods. Stage strings "150" to "156" turn on the sub-policy
 * handling, and database errors are logged but never rethrown.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
/**
 * Filled by dbutils._createmapofrecord just before each update and handed to the audit call
 * together with _ccrecafteredit.
 */
public Map _ccrecbeforeedit = null;
public Map _ccrecafteredit = null;
public String _agecalcrefdate = "";
/**
 * When _combinedpolicyissplit is "Yes", the clear handler compares _combinedpolicyfirstrec with
 * _combinedpolicythisrec to decide whether to clear one member row or all linked ones.
 */
public long _combinedpolicyfirstrec = 0L;
public long _combinedpolicythisrec = 0L;
public String _combinedpolicyissplit = "";
public Form _frm = null;
public String _cspolicymemberstable = "";
public String _cssubpoliciestable = "";
public long _policysalesid = 0L;
public long _subpolicyid = 0L;
/**
 * Id of the member row that the clear handler blanks, unless the split fan-out replaces it.
 */
public String _csid = "";
public long _csprimaryage = 0L;
/**
 * Set to the additional product id chosen in the lookup.
 */
public long _csselectpolicyid = 0L;
/**
 * Kept as a string and matched against "150".."156"; it is also written into Stage and
 * LinktoMember of the inserted sub-policies.
 */
public String _stage = "";
public TextInputControlWrapper.TextFieldWrapper _title = null;
public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
public ComboBoxWrapper _gender = null;
public LabelWrapper _age = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

/**
 * Looks up the sale's main policy, shows its additional products in a lookup, and inserts Add-On
 * rows into tblpolicysub for the product that is picked. It then updates PeopleCovered on those
 * rows and reloads the policy grid.
 */
public String  _btnaddproductmember_click() throws Exception{
long _mainpolicyid = 0L;
try {
// stages 150 to 156 take the main product from the sub-policies, others from the sale itself
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6: {
List _psparam = new List();
_psparam.Initialize();
_psparam.Add((Object)(_policysalesid));
_psparam.Add((Object)(_stage));
// ExecQuerySingleResult2 returns null when no Main row matches, and Double.parseDouble(null)
// throws; the outer catch then logs it and nothing is inserted.
_mainpolicyid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select policyID from tblpolicysub where MasterPolicyID=? and stage=? and MainProduct like 'Main'",_psparam)));
 break; }
default: {
_mainpolicyid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select MainPolicyID from tblpoliciessales where id="+BA.NumberToString(_policysalesid))));
 break; }
}
;
String _lityptpe = "Standard";
frmlookup _fa = new frmlookup();
// Header names pair by position with the widths in _lcolcol: id gets 0, Product gets 350 and
// Combo_Single gets 90.
List _lcolwdits = new List();
_lcolwdits.Initialize();
_lcolwdits.Add((Object)("id"));
_lcolwdits.Add((Object)("Product"));
_lcolwdits.Add((Object)("Combo_Single"));
List _lcolcol = new List();
_lcolcol.Initialize();
_lcolcol.Add((Object)(0));
_lcolcol.Add((Object)(350));
_lcolcol.Add((Object)(90));
_fa._initialize(ba,main._mainform,"Additional Product","SELECT id,additionalproductdescription,singleorgroup FROM clpolicytypesadditionalproducts where policyid="+BA.NumberToString(_mainpolicyid),_lcolwdits,"additionalproductdescription",(long) (1),(long) (0),"",false,_lcolcol,"non",false);
// An empty result means nothing was picked, and the whole insert branch, including the grid
// reload, is skipped.
String _resultsolutionmembers = _fa._show();
if (!(_resultsolutionmembers).equals("")) {
List _idparam = new List();
_idparam.Initialize();
_idparam.Add((Object)(_resultsolutionmembers));
// Both lookups use the lookup row id, which is different from the additional product id that they
// return.
long _adn = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select additinalproductid from clpolicytypesadditionalproducts where id=?",_idparam)));
String _singleorgroup = main._sqdb.ExecQuerySingleResult2("select singleorgroup from  clpolicytypesadditionalproducts where id=?",_idparam);
_csselectpolicyid = _adn;
// "Combination" products are expanded through the group-product tables into several policy types;
// any other value inserts a single clpolicytypes row.
if ((_singleorgroup).equals("Combination")) {
String _qu = "SELECT COUNT(clpolicytypesgroupproducts.id) AS expr1 FROM clpolicytypesgroupproductsstages INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypesgroupproductsstagesopions ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id WHERE clpolicytypesgroupproducts.id = ?";
// number of products in the combination; the parlour premium is split across them
long _r = (long) (1);
List _params = new List();
_params.Initialize();
_params.Add((Object)(_adn));
// If the count query fails, _r stays 1, so the parlour premium is inserted undivided.
try {
_r = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2(_qu,_params)));
 }
       catch (Exception e131) {
			ba.setLastException(e131);
_r = (long) (1);
Common.LogImpl("3212074566",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Values follow the placeholder order of the insert: the divisor, Stage, LinktoMember (both the
// stage), the group product id, the master policy id and the member stage.
List _grip = new List();
_grip.Initialize();
_grip.Add((Object)(_r));
_grip.Add((Object)(_stage));
_grip.Add((Object)(_stage));
_grip.Add((Object)(_adn));
_grip.Add((Object)(_policysalesid));
_grip.Add((Object)(_stage));
// Inserts one row for each member at this stage for each option of the group. PreParlour is
// PremiumParlor divided by _r, so a premium of 90 over 3 options gives 30 on each row.
// PeopleCovered starts as 'Everyone' and ComRunTimes as 0.
_qu = "INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypesgroupproducts.PremiumParlor/?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, ?, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, ?, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id, clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?";
try {
main._sqdb.ExecNonQuery2(_qu,_grip);
// The same list is reused for the read-back, so it is cleared and refilled in the order of that
// query's placeholders.
_grip.Clear();
_grip.Add((Object)(_adn));
_grip.Add((Object)(_policysalesid));
_grip.Add((Object)(_stage));
// Reads back every Add-On sub-policy of this sale whose policy type belongs to the group, so rows
// from earlier additions of the same group are recalculated as well.
SQL.ResultSetWrapper _ska = main._sqdb.ExecQuery2("SELECT tblpolicysub.id FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN tblpolicysub ON tblpolicysub.MasterPolicyID = tblpoliciessales.id CROSS JOIN clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id AND tblpolicysub.policyID = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ? AND tblpolicysub.MainProduct = 'Add-On'",_grip);
while (_ska.NextRow()) {
_updatepeoplecovered((long)(Double.parseDouble(_ska.GetString("id"))));
 }
; }
       catch (Exception e163) {
			ba.setLastException(e163);
Common.LogImpl("3212074653",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
// Single product: PreParlour is copied in full from clpolicytypes, and LinktoMember is again set
// to the stage.
List _params = new List();
_params.Initialize();
_params.Add((Object)(_stage));
_params.Add((Object)(_stage));
_params.Add((Object)(_adn));
_params.Add((Object)(_policysalesid));
_params.Add((Object)(_stage));
String _qu = "INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypes.PreParlour, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, ?, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, ? AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM clpolicytypes, tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?";
try {
main._sqdb.ExecNonQuery2(_qu,_params);
_params.Clear();
_params.Add((Object)(_adn));
_params.Add((Object)(_policysalesid));
_params.Add((Object)(_stage));
_params.Add((Object)(_stage));
// ExecQuerySingleResult2 yields only the first matching id, so only one row has PeopleCovered
// updated even if an earlier addition left a matching row.
String _adnz = main._sqdb.ExecQuerySingleResult2("select id from tblpolicysub where policyID=? and MasterPolicyID=? and stage=? and linktomember=?",_params);
_updatepeoplecovered((long)(Double.parseDouble(_adnz)));
 }
       catch (Exception e211) {
			ba.setLastException(e211);
Common.LogImpl("3212074708",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
// Runs even when the insert failed, because the inner catch only logs the error.
_poplinestblpolicy();
 };
 }
       catch (Exception e222) {
			ba.setLastException(e222);
Common.LogImpl("3212074721",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Every handler returns an empty string; the value carries no result.
return "";
}
/**
 * Clears the personal fields of the current member and, for stages 150 to 156, resets the stage's
 * Main sub-policy. Every database change is audited, and the member, beneficiary and policy grids
 * are always reloaded afterwards.
 */
public String  _btnclearmember_click() throws Exception{
Map _updtmaper = null;
SQL.ResultSetWrapper _polrecs = null;
Map _condmap = null;
Map _updtmaperaan = null;
Map _condmapper = null;
List _params = null;
// The form fields are cleared before any database work, so they stay blank even if the update
// fails.
_gender.setValue("");
_title.setText("");
try {
_updtmaper = new Map();
_updtmaper.Initialize();
_updtmaper.Put((Object)("MaritalStatus"),(Object)(""));
_updtmaper.Put((Object)("Surname"),(Object)(""));
_updtmaper.Put((Object)("Title"),(Object)(""));
_updtmaper.Put((Object)("FullNames"),(Object)(""));
_updtmaper.Put((Object)("IDNumber"),(Object)(""));
_updtmaper.Put((Object)("CellNumber"),(Object)(""));
_updtmaper.Put((Object)("Gender"),(Object)(""));
// Age is reset to 0, while the text columns are reset to empty strings.
_updtmaper.Put((Object)("Age"),(Object)(0));
_updtmaper.Put((Object)("Bank"),(Object)(""));
_updtmaper.Put((Object)("BankAccount"),(Object)(""));
_updtmaper.Put((Object)("Branch"),(Object)(""));
_updtmaper.Put((Object)("RelationToMainMember"),(Object)(""));
_updtmaper.Put((Object)("DisabledYN"),(Object)(""));
_updtmaper.Put((Object)("StudenYN"),(Object)(""));
_updtmaper = functions._trimmapofnulls(_updtmaper);
_condmap = new Map();
_condmap.Initialize();
_condmap.Put((Object)("id"),(Object)(_csid));
// The update runs only if the map returned by _trimmapofnulls still holds entries.
if (_updtmaper.getSize()>0) {
// Only the first record of a split combined policy takes the fan-out path; every other case
// updates just the row in _csid.
if ((_combinedpolicyissplit).equals("Yes")) {
if (_combinedpolicyfirstrec == _combinedpolicythisrec) {
// first record of a split combined policy: clear the member on every linked policy
_params = new List();
_params.Initialize();
_params.Add((Object)(_policysalesid));
_params.Add((Object)(_stage));
// Finds the member rows at this stage on every sale that shares the customer, group product and
// application batch with this sale, this sale included.
_polrecs = main._sqdb.ExecQuery2("SELECT tblpolicymembers.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id INNER JOIN tblpolicymembers ON tblpoliciessales_1.id = tblpolicymembers.MasterPolicyID WHERE clcustomerpolicies.policyID = ? AND tblpolicymembers.Stage = ?",_params);
while (_polrecs.NextRow()) {
// The id is overwritten on each row, so each snapshot, update and audit in the loop targets the
// current row.
_condmap.Put((Object)("id"),(Object)(_polrecs.GetString("id")));
// The before snapshot must be taken before the update, or the audit would compare two identical
// maps.
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecbeforeedit);
dbutils._updaterecord2(_cspolicymemberstable,_updtmaper,_condmap);
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecafteredit);
functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,_policysalesid);
 }
;
 }else {
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecbeforeedit);
dbutils._updaterecord2(_cspolicymemberstable,_updtmaper,_condmap);
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecafteredit);
functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,_policysalesid);
 };
 }else {
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecbeforeedit);
dbutils._updaterecord2(_cspolicymemberstable,_updtmaper,_condmap);
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecafteredit);
functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,_policysalesid);
 };
 };
// Same stage list as in the add-product handler; other stages have no Main sub-policy to reset.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6: {
// reset the main sub-policy of this stage
_updtmaperaan = new Map();
_updtmaperaan.Initialize();
_updtmaperaan.Put((Object)("policyID"),(Object)(0));
_updtmaperaan.Put((Object)("PolicyType"),(Object)(""));
_updtmaperaan.Put((Object)("MinAge"),(Object)(0));
// MaxAge is reset to 90, while the other numeric columns are reset to 0.
_updtmaperaan.Put((Object)("MaxAge"),(Object)(90));
_updtmaperaan.Put((Object)("TCover"),(Object)(0));
_updtmaperaan.Put((Object)("PreUnderwriter"),(Object)(0));
_updtmaperaan.Put((Object)("PreAdministrator"),(Object)(0));
_updtmaperaan.Put((Object)("PreParlour"),(Object)(0));
_updtmaperaan.Put((Object)("AdminFee"),(Object)(0));
_condmapper = new Map();
_condmapper.Initialize();
_params = new List();
_params.Initialize();
// The stage appears twice because the Main row is matched on both Stage and LinktoMember.
_params.Add((Object)(_policysalesid));
_params.Add((Object)(_stage));
_params.Add((Object)(_stage));
_params.Add((Object)("Main"));
// If no Main row exists the parse throws, and the catch below skips the reset while still letting
// the grid reloads run.
_subpolicyid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysub.id FROM tblpolicysub WHERE tblpolicysub.MasterPolicyID = ? AND tblpolicysub.Stage = ? AND tblpolicysub.LinktoMember = ? and MainProduct like ?",_params)));
_condmapper.Put((Object)("id"),(Object)(_subpolicyid));
_updtmaperaan = functions._trimmapofnulls(_updtmaperaan);
if (_updtmaperaan.getSize()>0) {
dbutils._createmapofrecord("tblpolicysub",BA.ObjectToLongNumber(_condmapper.Get((Object)("id"))),_ccrecbeforeedit);
dbutils._updaterecord2("tblpolicysub",_updtmaperaan,_condmapper);
dbutils._createmapofrecord("tblpolicysub",BA.ObjectToLongNumber(_condmapper.Get((Object)("id"))),_ccrecafteredit);
functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cssubpoliciestable,_policysalesid);
 };
 break; }
default:
 break;
}
;
 }
       catch (Exception e97) {
			ba.setLastException(e97);
Common.LogImpl("3212336756",BA.ObjectToString(Common.LastException(ba)),0);
 };
// These reloads sit outside the try, so the grids are refreshed whether or not the clear
// succeeded.
_poplinestblpolicymembers();
_poplinestblbenificiaries();
_poplinestblpolicy();
return "";
}
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Lets the user pick a birth date, computes the age against _agecalcrefdate and shows it; for
 * stages 150 to 155 it then calls _preparevalidpoliciesforadditionals. Stage 156, unlike in the
 * other switches, is left out of that call.
 */
public String  _btndatedateofbirth_action() throws Exception{
functions._selectdate(_dateofbirth);
_csprimaryage = functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
_age.setText(BA.NumberToString(_csprimaryage));
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155))) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
_preparevalidpoliciesforadditionals();
 break;
default:
 break;
}
;
return "";
}
}
