/*
 * Fills the tables and the cover picker of a policy amendments form from the database reached
 * through _main._sqdb. Each _poplines method clears its table and runs one query keyed by a field
 * set beforehand: _customerpolicyid for documents, and _policysalesid for members, beneficiaries
 * and sub-policies. It then sets the headers and per-column widths and hands each row to an
 * _addrow helper or builds the row itself. _poplinestblpolicycover instead takes a sub-policy id
 * as its argument. _preparevalidpoliciesforadditionals rebuilds the cover choices from
 * _csprimaryage and records the chosen clpolicytypes id and its premium. Failures are logged, not
 * thrown, and any rows added before the failure stay in the table.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	/**
	 * Value bound as mainid when loading clcustomerpolfiles rows into _tbldocs.
	 */
	public long _customerpolicyid = 0L;
	/**
	 * Bound as MasterPolicyID by the member, beneficiary, sub-policy and stage-2 lookups, so it
	 * must be set before any of those methods run.
	 */
	public long _policysalesid = 0L;
	/**
	 * Age used as both bounds of the MinAge/MaxAge filter; a value of 0 or less makes
	 * _preparevalidpoliciesforadditionals skip its query.
	 */
	public long _csprimaryage = 0L;
	/**
	 * clpolicytypes id matching the cover chosen in _maritalstatus, or 0 when no valid cover is
	 * selected or the lookup fails.
	 */
	public long _csselectpolicyid = 0L;
	/**
	 * policyID of the stage-2 tblpolicysub row under _policysalesid, or 0 when that lookup fails.
	 */
	public long _csselectedpolicymasterpolicy = 0L;
	public LabelWrapper _premium = null;
	public TableViewWrapper _tblpolicymembers = null;
	public TableViewWrapper _tblbenificiaries = null;
	public TableViewWrapper _tbldocs = null;
	/**
	 * Despite its name, this combo box is filled with TCover values by
	 * _preparevalidpoliciesforadditionals.
	 */
	public ComboBoxWrapper _maritalstatus = null;
	public TableViewWrapper _tblpolicy = null;
	public TableViewWrapper _tblpolicysubcovers = null;
	/**
	 * Supplies the _sqdb connection and the _lt object used for header text; every method
	 * dereferences it, so it must be assigned first.
	 */
	public main _main = null;

public String  _poplinesdocs() throws Exception{
List _w = null;
List _j = null;
List _acolumns = null;
SQL.ResultSetWrapper _rs = null;
int _k = 0;
// column widths; a width of 0 hides the column
_w = new List();
_w.Initialize();
_w.Add((Object)(60));
_w.Add((Object)(170));
_w.Add((Object)(170));
_w.Add((Object)(91));
_w.Add((Object)(0));
_j = new List();
_j.Initialize();
// The only query parameter, filling the single ? in the clcustomerpolfiles query.
_j.Add((Object)(_customerpolicyid));
try {
_rs = new SQL.ResultSetWrapper();
// Cleared before the query runs, so a failed query leaves the table empty rather than showing
// stale rows.
_tbldocs.getItems().Clear();
// Newest documents come first because of the descending f_date order.
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2,theTypeOfDocument from clcustomerpolfiles where mainid=? order by f_date desc",_j);
_acolumns = new List();
_acolumns.Initialize();
_acolumns.Add((Object)(_main._lt._dot("Type")));
_acolumns.Add((Object)(_main._lt._dot("Description")));
_acolumns.Add((Object)(_main._lt._dot("File Name")));
_acolumns.Add((Object)(_main._lt._dot("View File")));
_acolumns.Add((Object)(""));
_tbldocs.SetColumns(_acolumns);
{
final int step64 = 1;
final int limit64 = (int) (_w.getSize()-1);
// Applies one width per column index; for example, widths 60,170,170,91,0 leave columns 0 to 3
// visible and hide column 4.
for (_k = (int) (0); (step64 > 0 && _k <= limit64) || (step64 < 0 && _k >= limit64); _k = ((int)(0 + _k + step64)) ) {
_tbldocs.SetColumnWidth(_k,BA.ObjectToNumber(_w.Get(_k)));
_tbldocs.SetColumnSortable(_k,Common.False);
if (0==(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tbldocs.SetColumnVisible(_k,Common.False);};
// Explicitly re-showing non-zero columns matters because a column hidden by an earlier run would
// otherwise stay hidden.
if (0!=(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tbldocs.SetColumnVisible(_k,Common.True);};
 }
};
while (_rs.NextRow()) {
// Arguments go in the order date, type, description, file name, id, comment, which is not the
// order of the SELECT list.
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("theTypeOfDocument"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The error is only logged, and execution continues to the selection setting below.
Common.LogImpl("3210501670",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Set on every call, even when loading failed.
_tbldocs.setSingleCellSelection(Common.True);
return "";
}
public String  _poplinestblbenificiaries() throws Exception{
List _w = null;
List _j = null;
List _acolumns = null;
SQL.ResultSetWrapper _rs = null;
int _k = 0;
// column widths; a width of 0 hides the column
_w = new List();
_w.Initialize();
_w.Add((Object)(50));
_w.Add((Object)(190));
_w.Add((Object)(191));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(130));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_acolumns = new List();
_acolumns.Initialize();
_acolumns.Initialize();
_acolumns.Add((Object)(_main._lt._dot("Title")));
_acolumns.Add((Object)(_main._lt._dot("Full Name")));
_acolumns.Add((Object)(_main._lt._dot("Surname")));
_acolumns.Add((Object)(_main._lt._dot("Date of Birth")));
_acolumns.Add((Object)(_main._lt._dot("ID Number")));
_acolumns.Add((Object)(_main._lt._dot("Member Type")));
_acolumns.Add((Object)(_main._lt._dot("Marital Status")));
_acolumns.Add((Object)(_main._lt._dot("Inception Date")));
_acolumns.Add((Object)(_main._lt._dot("Effective Date")));
_acolumns.Add((Object)(_main._lt._dot("Current Status")));
_acolumns.Add((Object)(""));
try {
_rs = new SQL.ResultSetWrapper();
// Emptied inside the try, so the table is already blank if the query below throws.
_tblbenificiaries.getItems().Clear();
_j = new List();
_j.Initialize();
_j.Add((Object)(_policysalesid));
// Only members whose PolicyRelation is 'Beneficiary' are loaded here; _poplinestblpolicymembers
// loads every other member of the same master policy, so the two tables split one set of rows.
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.*, clpolicystages.PolicyRelationship FROM tblpolicymembers INNER JOIN clpolicystages ON tblpolicymembers.Stage = clpolicystages.StageID WHERE PolicyRelation  like 'Beneficiary' and  MasterPolicyID=? order by Stage",_j);
_tblbenificiaries.SetColumns(_acolumns);
{
final int step26 = 1;
final int limit26 = (int) (_w.getSize()-1);
for (_k = (int) (0); (step26 > 0 && _k <= limit26) || (step26 < 0 && _k >= limit26); _k = ((int)(0 + _k + step26)) ) {
// With widths 50,190,191,0,0,130 followed by zeros, only Title, Full Name, Surname and Member Type
// stay visible.
_tblbenificiaries.SetColumnWidth(_k,BA.ObjectToNumber(_w.Get(_k)));
_tblbenificiaries.SetColumnSortable(_k,Common.False);
if (0==(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblbenificiaries.SetColumnVisible(_k,Common.False);};
if (0!=(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblbenificiaries.SetColumnVisible(_k,Common.True);};
 }
};
while (_rs.NextRow()) {
// PolicyRelationship comes from the joined clpolicystages row and fills the Member Type position.
_addrowtblbenmembers(_rs.GetString("id"),_rs.GetString("Title"),_rs.GetString("FullNames"),_rs.GetString("Surname"),_rs.GetString("DateOfBirth"),_rs.GetString("IDNumber"),_rs.GetString("PolicyRelationship"),_rs.GetString("MaritalStatus"),_rs.GetString("InceptionDate"),_rs.GetString("EffectiveDate"),_rs.GetString("stage"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3209715273",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _poplinestblpolicy() throws Exception{
List _w = null;
List _acolumns = null;
SQL.ResultSetWrapper _rs = null;
int _k = 0;
// The table is emptied before the column setup and emptied again inside the try.
_tblpolicy.getItems().Clear();
// column widths; a width of 0 hides the column
_w = new List();
_w.Initialize();
_w.Add((Object)(300));
_w.Add((Object)(100));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
try {
_rs = new SQL.ResultSetWrapper();
_tblpolicy.getItems().Clear();
// _policysalesid is concatenated into the SQL text, and rows with a policyID of 0 or less are
// excluded.
_rs = _main._sqdb.ExecQuery("SELECT * FROM tblpolicysub \tWHERE policyID>0 and MasterPolicyID="+BA.NumberToString(_policysalesid));
_acolumns = new List();
_acolumns.Initialize();
_acolumns.Add((Object)(_main._lt._dot("Description")));
_acolumns.Add((Object)(_main._lt._dot("Product Type")));
_acolumns.Add((Object)(_main._lt._dot("")));
_acolumns.Add((Object)(_main._lt._dot("")));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_tblpolicy.SetColumns(_acolumns);
{
final int step36 = 1;
final int limit36 = (int) (_w.getSize()-1);
for (_k = (int) (0); (step36 > 0 && _k <= limit36) || (step36 < 0 && _k >= limit36); _k = ((int)(0 + _k + step36)) ) {
// Only the first two columns, at 300 and 100, are visible; the nine zero-width columns carry
// hidden values.
_tblpolicy.SetColumnWidth(_k,BA.ObjectToNumber(_w.Get(_k)));
_tblpolicy.SetColumnSortable(_k,Common.False);
if (0==(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicy.SetColumnVisible(_k,Common.False);};
if (0!=(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicy.SetColumnVisible(_k,Common.True);};
 }
};
while (_rs.NextRow()) {
// Each tblpolicysub row hands six of its fields to _addrowtblpolicy.
_addrowtblpolicy(_rs.GetString("id"),_rs.GetString("policyID"),_rs.GetString("CurrentStatus"),_rs.GetString("PaymentMethod"),_rs.GetString("RecuringPaymentID"),_rs.GetString("MainProduct"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3211877936",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tblpolicy.setSingleCellSelection(Common.True);
return "";
}
/**
 * Lists the covers of the tblpolicysub row whose id is _policysubid, showing each cover's stage
 * relationship and amount.
 */
public String  _poplinestblpolicycover(long _policysubid) throws Exception{
LabelWrapper _lp = null;
String _pr = "";
List _w = null;
List _acolumns = null;
SQL.ResultSetWrapper _rs = null;
int _k = 0;
_tblpolicysubcovers.getItems().Clear();
// column widths; a width of 0 hides the column
_w = new List();
_w.Initialize();
_w.Add((Object)(140));
_w.Add((Object)(100));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
try {
_rs = new SQL.ResultSetWrapper();
_tblpolicysubcovers.getItems().Clear();
// The argument is concatenated into the SQL text rather than bound as a parameter.
_rs = _main._sqdb.ExecQuery("SELECT * FROM tblpolicysubcovers \tWHERE policysubid="+BA.NumberToString(_policysubid));
_acolumns = new List();
_acolumns.Initialize();
_acolumns.Add((Object)(_main._lt._dot("Description")));
_acolumns.Add((Object)(_main._lt._dot("Cover")));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_tblpolicysubcovers.SetColumns(_acolumns);
{
final int step43 = 1;
final int limit43 = (int) (_w.getSize()-1);
for (_k = (int) (0); (step43 > 0 && _k <= limit43) || (step43 < 0 && _k >= limit43); _k = ((int)(0 + _k + step43)) ) {
_tblpolicysubcovers.SetColumnWidth(_k,BA.ObjectToNumber(_w.Get(_k)));
_tblpolicysubcovers.SetColumnSortable(_k,Common.False);
if (0==(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicysubcovers.SetColumnVisible(_k,Common.False);};
if (0!=(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicysubcovers.SetColumnVisible(_k,Common.True);};
 }
};
while (_rs.NextRow()) {
// Runs one extra query per cover row to turn its stage number into the PolicyRelationship text
// shown in the Description column.
_pr = _main._sqdb.ExecQuerySingleResult("select PolicyRelationship from clpolicystages where StageID="+_rs.GetString("stage"));
// the cover amount is shown as a blue label; falls back to 0 if it can't be read
try {
_lp = new LabelWrapper();
_lp.Initialize(ba,"");
_lp.setStyle("-fx-text-fill: Blue;");
_lp.setText(_rs.GetString("CoverAmount"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lp = new LabelWrapper();
_lp.Initialize(ba,"");
_lp.setStyle("-fx-text-fill: Blue;");
_lp.setText(BA.NumberToString(0));
 };
// Row layout follows the 11 headers: relationship, label node in the Cover column, six blanks, two
// zeros, then the cover id in the last, hidden column.
_tblpolicysubcovers.getItems().Add((Object)(new Object[]{(Object)(_pr),(Object)(_lp.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0),(Object)(0),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Rows added before the failure remain because the table was cleared at the start.
Common.LogImpl("3212009020",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _poplinestblpolicymembers() throws Exception{
List _j = null;
List _w = null;
List _acolumns = null;
SQL.ResultSetWrapper _rs = null;
int _k = 0;
// column widths; a width of 0 hides the column
_w = new List();
_w.Initialize();
_w.Add((Object)(50));
_w.Add((Object)(190));
_w.Add((Object)(191));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(130));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_acolumns = new List();
_acolumns.Initialize();
_acolumns.Initialize();
_acolumns.Add((Object)(_main._lt._dot("Title")));
_acolumns.Add((Object)(_main._lt._dot("Full Name")));
_acolumns.Add((Object)(_main._lt._dot("Surname")));
_acolumns.Add((Object)(_main._lt._dot("Date of Birth")));
_acolumns.Add((Object)(_main._lt._dot("ID Number")));
_acolumns.Add((Object)(_main._lt._dot("Member Type")));
_acolumns.Add((Object)(_main._lt._dot("Marital Status")));
_acolumns.Add((Object)(_main._lt._dot("Inception Date")));
_acolumns.Add((Object)(_main._lt._dot("Effective Date")));
_acolumns.Add((Object)(_main._lt._dot("Current Status")));
_acolumns.Add((Object)(""));
try {
_rs = new SQL.ResultSetWrapper();
_tblpolicymembers.getItems().Clear();
_j = new List();
_j.Initialize();
_j.Add((Object)(_policysalesid));
// Loads the complement of the beneficiary query: every member of the master policy whose
// PolicyRelation is not 'Beneficiary', ordered by stage.
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.*, clpolicystages.PolicyRelationship FROM tblpolicymembers INNER JOIN clpolicystages ON tblpolicymembers.Stage = clpolicystages.StageID  WHERE PolicyRelation not like 'Beneficiary' and  MasterPolicyID=? Order by Stage",_j);
_tblpolicymembers.SetColumns(_acolumns);
{
final int step20 = 1;
final int limit20 = (int) (_w.getSize()-1);
for (_k = (int) (0); (step20 > 0 && _k <= limit20) || (step20 < 0 && _k >= limit20); _k = ((int)(0 + _k + step20)) ) {
_tblpolicymembers.SetColumnWidth(_k,(double)(BA.ObjectToNumber(_w.Get(_k))));
_tblpolicymembers.SetColumnSortable(_k,Common.False);
if (0==(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicymembers.SetColumnVisible(_k,Common.False);};
if (0!=(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicymembers.SetColumnVisible(_k,Common.True);};
 }
};
while (_rs.NextRow()) {
// Twelve values are passed, ending with CurrentStatus and Stage.
_addrowtblpolicymembers(_rs.GetString("id"),_rs.GetString("Title"),_rs.GetString("FullNames"),_rs.GetString("Surname"),_rs.GetString("DateOfBirth"),_rs.GetString("IDNumber"),_rs.GetString("PolicyRelationship"),_rs.GetString("MaritalStatus"),_rs.GetString("InceptionDate"),_rs.GetString("EffectiveDate"),_rs.GetString("CurrentStatus"),_rs.GetString("Stage"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3209649737",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Runs even if the member load failed; it reuses _j, which still holds _policysalesid as the only
// parameter.
try {
// The single result is parsed as a double and truncated to long; a failed query or a non-numeric
// result sends control to the catch, which stores 0.
_csselectedpolicymasterpolicy = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT policyID from tblpolicysub where MasterPolicyID=? and stage=2",_j)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_csselectedpolicymasterpolicy = (long) (0);
Common.LogImpl("3209649747",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Rebuilds the cover choices valid for _csprimaryage and keeps the previous choice only when it is
 * still offered, updating _csselectpolicyid and the _premium label to match.
 */
public String  _preparevalidpoliciesforadditionals() throws Exception{
List _j = null;
SQL.ResultSetWrapper _rs = null;
String _tmpselected = "";
boolean _isfound = false;
// The current value is captured before the items are cleared so it can be matched against the
// rebuilt list.
_tmpselected = BA.ObjectToString(_maritalstatus.getValue());
_maritalstatus.getItems().Clear();
try {
// When the age is 0 or less the combo is left empty, and _premium and _csselectpolicyid keep their
// previous values.
if (_csprimaryage>0) { 
_j = new List();
_j.Initialize();
// Bound twice, as the lower and upper bound. For example, an age of 45 accepts a type with MinAge
// 18 and MaxAge 65 but rejects one with MaxAge 40.
_j.Add((Object)(_csprimaryage));
_j.Add((Object)(_csprimaryage));
_rs = new SQL.ResultSetWrapper();
// Only main products whose policy type allows additional members and no beneficiaries qualify,
// listed in ascending TCover order.
_rs = _main._sqdb.ExecQuery2("SELECT clpolicytypes.* FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0\tAnd clpolicytypes.MainProduct LIKE 'Main' ORDER BY clpolicytypes.TCover",_j);
while (_rs.NextRow()) {
// The comparison is a string equality between the TCover text and the saved value, and only the
// first match sets _isfound.
if (_isfound==Common.False && (_rs.GetString("TCover")).equals(_tmpselected)) { 
_isfound = Common.True;
 };
_maritalstatus.getItems().Add((Object)(_rs.GetString("TCover")));
 }
;
// keep the previous selection only if it is still among the valid covers
if (_isfound==Common.True) { 
_maritalstatus.setValue(_tmpselected);
// Appending the saved cover turns _j into the three parameters of the next query: age, age and
// TCover.
_j.Add((Object)(_tmpselected));
_csselectpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.id FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0 and TCover=? And clpolicytypes.MainProduct LIKE 'Main';",_j)));
// The premium shown is PreParlour of the clpolicytypes row just found.
_premium.setText(_main._sqdb.ExecQuerySingleResult("select PreParlour from clpolicytypes where id="+BA.NumberToString(_csselectpolicyid)));
}else {
// With no valid previous choice, the value is set to 0, the premium is cleared and the selected id
// is reset.
_maritalstatus.setValue((Object)(0));
_premium.setText("");
_csselectpolicyid = (long) (0);
};
_rs.Close();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Any failure resets the same three values as the no-match branch and then logs the error.
_maritalstatus.setValue((Object)(0));
_premium.setText("");
_csselectpolicyid = (long) (0);
Common.LogImpl("3210305083",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _refreshdata() throws Exception{
return "";
}
}
