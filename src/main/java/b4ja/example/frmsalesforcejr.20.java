/*
 * Fills the table views of a sales-rep form with rows read from the database connection held by
 * _main, each keyed by the rep id in _csid. Every loader follows the same path: it builds parallel
 * title and width lists, configures the columns, runs one parameterised query, passes each result
 * row to a matching add-row method, closes the result set and turns on single-cell selection.
 * _csid, _main and the control fields must all be set before any loader runs. The audit loader
 * also picks its query from the selected rep type and empties the audit detail tables and fields,
 * so nothing from an earlier audit stays shown.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds the form's controls as public fields that start null; every loader uses them without null
 * checks, so they must be bound before any loader is called.
 */
public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public Common __c = null;
    /**
     * Id of the current sales rep. Each loader adds it as the single query parameter, matched
     * against salesrepid or repsid, or against the structure table's ParentID for juristic reps.
     */
    public long _csid = 0L;
    /**
     * Audit detail fields. The audit loader blanks them and copies the blank value into each Tag.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datecreated = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datecompleted = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _assesmentresult = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspolicycategories = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspolicyproducts = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepscodeprefixes = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspermissions = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsaudits = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepauditsdocs = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalerepaudititems = null;
    /**
     * Its selected value decides which audit query runs.
     */
    public anywheresoftware.b4j.objects.ComboBoxWrapper _typeofrep = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _currentstatus = null;
    /**
     * Supplies _sqdb, the connection every loader queries.
     */
    public b4ja.example.main _main = null;

/**
 * Rebuilds the audits table for the current rep and clears the audit detail tables and fields. It
 * always returns an empty string.
 */
public String  _poplinesclsalesrepsaudits() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _tw = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
// _cw holds column widths and _tw holds titles, index for index. The width loop applies _cw entry
// i to column i, so both lists must keep the same order.
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_tw = new anywheresoftware.b4a.objects.collections.List();
_tw.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
_cw.Add((Object)(90));
_tw.Add((Object)("Agent"));
_cw.Add((Object)(100));
_tw.Add((Object)("Date Completed"));
_cw.Add((Object)(100));
_tw.Add((Object)("Current Status"));
// Titles and widths are added in a different order here but still pair up. Assesment Result is the
// fourth title and gets the fourth width, 110, giving widths 90, 100, 100, 110, 40, 0, 0, so the
// last two columns are hidden.
_tw.Add((Object)("Assesment Result"));
_cw.Add((Object)(110));
_cw.Add((Object)(40));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
// Columns are defined before any query runs, so the headers are in place even if the query fails.
_clsalesrepsaudits.SetColumns(_tw);
{
final int step23 = 1;
final int limit23 = (int) (_cw.getSize()-1);
// Runs i from 0 to the size of _cw minus 1, which is 0 to 6 for seven widths. Sorting is switched
// off on every column, so rows keep the query's order.
for (_i = (int) (0) ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
_clsalesrepsaudits.SetColumnWidth(_i,BA.ObjectToNumber(_cw.Get(_i)));
_clsalesrepsaudits.SetColumnSortable(_i,__c.False);
 // columns with zero width are hidden
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_clsalesrepsaudits.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepsaudits.SetColumnVisible(_i,__c.True);
 };
 }
};
// _csid is the only parameter, and both audit queries bind it to their single ?.
_parms.Add((Object)(_csid));
// switchObjectToInt gives the position of the combo value among the listed strings. Reginal,
// Standard and Key Individual (0 to 2) share the direct query, and Juristic Rep (3) uses the
// structure join. Any other value, including no selection, matches no case, so the table's rows
// are left untouched.
switch (BA.switchObjectToInt(_typeofrep.getValue(),"Reginal","Standard","Key Individual","Juristic Rep")) {
case 0: 
case 1: 
case 2: 
try {
// Clearing happens before the query, so a failed query leaves an empty table rather than the
// previous rep's audits.
_clsalesrepsaudits.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The INNER JOIN leaves out audits whose repsid has no clsalesreps row. Description comes from the
// rep row.
_rs = _main._sqdb.ExecQuery2("SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesrepsaudits.*,\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesreps.Description\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsaudits\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesreps\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsaudits.repsid = clsalesreps.id\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepsaudits.repsid = ?",_parms);
// Each row is handed on as strings, with the audit id first.
while (_rs.NextRow()) {
_addrowclsalesrepsaudits(_rs.GetString("id"),_rs.GetString("Description"),_rs.GetString("DateCreated"),_rs.GetString("Datecompleted"),_rs.GetString("currentStatus"),_rs.GetString("AssesmentResult"));
 }
;
_rs.Close();
 } 
       catch (Exception e50) {
			// Any exception from clearing, querying or reading is stored as the last exception and
			// logged. The method then carries on, so callers never see errors raised inside this
			// try.
			ba.setLastException(e50);Common.LogImpl("319005499",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Set only inside a matched case, so when the rep type matches no case the selection mode stays as
// it was.
_clsalesrepsaudits.setSingleCellSelection(__c.True);
 break;
case 3: 
 // juristic reps list the audits of the reps below them in the structure
try {
_clsalesrepsaudits.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Lists audits of every rep linked as ChildID under ParentID = _csid. The rep's own audits appear
// only if the structure links it as its own child, and a child linked twice shows its audits
// twice.
_rs = _main._sqdb.ExecQuery2("SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesrepsaudits.*,\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesreps.Description\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsaudits\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesreps\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsaudits.repsid = clsalesreps.id\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesrepsstructure\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsaudits.repsid = clsalesrepsstructure.ChildID\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepsstructure.ParentID = ?",_parms);
while (_rs.NextRow()) {
_addrowclsalesrepsaudits(_rs.GetString("id"),_rs.GetString("Description"),_rs.GetString("DateCreated"),_rs.GetString("Datecompleted"),_rs.GetString("currentStatus"),_rs.GetString("AssesmentResult"));
 }
;
_rs.Close();
 } 
       catch (Exception e77) {
			ba.setLastException(e77);Common.LogImpl("319005522",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Same selection setting as the other branch.
_clsalesrepsaudits.setSingleCellSelection(__c.True);
 break;
}
;
// Runs after the switch whatever the rep type, so the audit item and document tables are emptied
// even when no audit query ran.
_clsalerepaudititems.getItems().Clear();
_clsalesrepauditsdocs.getItems().Clear();
_datecreated.setText("");
// Tag is set from the text just written, so after a reload Tag and text hold the same value.
_datecreated.setTag(_datecreated.getText());
_datecompleted.setText("");
_datecompleted.setTag(_datecompleted.getText());
_assesmentresult.setText("");
_assesmentresult.setTag(_assesmentresult.getText());
// The status combo is reset the same way, and its Tag copies the value just set.
_currentstatus.setValue("");
_currentstatus.setTag(_currentstatus.getValue());
return "";
}
/**
 * Lists the rep's code prefixes sorted by CodePrefix. Only the first column, Prefix at width 140,
 * is visible; the other five have width 0 and are hidden.
 */
public String  _poplinesclsalesrepscodeprefixes() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _tw = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_tw = new anywheresoftware.b4a.objects.collections.List();
_tw.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
_cw.Add((Object)(140));
_tw.Add((Object)("Prefix"));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_parms.Add((Object)(_csid));
try {
_clsalesrepscodeprefixes.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("SELECT * from clsalesrepscodeprefixes where salesrepid=? order by CodePrefix",_parms);
// Unlike the audit loader, columns are set inside the try after the query, so if ExecQuery2
// throws, the column setup is skipped as well.
_clsalesrepscodeprefixes.SetColumns(_tw);
{
final int step36 = 1;
final int limit36 = (int) (_cw.getSize()-1);
for (_i = (int) (0) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
_clsalesrepscodeprefixes.SetColumnWidth(_i,BA.ObjectToNumber(_cw.Get(_i)));
_clsalesrepscodeprefixes.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_clsalesrepscodeprefixes.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepscodeprefixes.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Passes the prefix text first and the row id second.
_addrowclsalesrepscodeprefixes(_rs.GetString("CodePrefix"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e39) {
			// Failures are logged and swallowed, as in the audit loader.
			ba.setLastException(e39);Common.LogImpl("324707115",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Reached whether or not the load failed.
_clsalesrepscodeprefixes.setSingleCellSelection(__c.True);
return "";
}
/**
 * Shows two visible columns, Permission and Y/N at width 80 each, followed by four hidden columns.
 * Rows are sorted by SecurityQuestion.
 */
public String  _poplinesclsalesrepspermissions() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _tw = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_tw = new anywheresoftware.b4a.objects.collections.List();
_tw.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
_cw.Add((Object)(80));
_tw.Add((Object)("Permission"));
_cw.Add((Object)(80));
_tw.Add((Object)("Y/N"));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_parms.Add((Object)(_csid));
try {
_clsalesrepspermissions.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("SELECT * from clsalesrepspermissions where salesrepid=? order by SecurityQuestion",_parms);
// Columns are configured only after the query returns, inside the try.
_clsalesrepspermissions.SetColumns(_tw);
{
final int step36 = 1;
final int limit36 = (int) (_cw.getSize()-1);
for (_i = (int) (0) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
_clsalesrepspermissions.SetColumnWidth(_i,BA.ObjectToNumber(_cw.Get(_i)));
_clsalesrepspermissions.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_clsalesrepspermissions.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepspermissions.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Passes question, row id and answer, in that order.
_addrowclsalesrepspermissions(_rs.GetString("SecurityQuestion"),_rs.GetString("id"),_rs.GetString("SecurityAnswer"));
 }
;
_rs.Close();
 } 
       catch (Exception e39) {
			// The exception is recorded and logged, and execution continues to the selection
			// setting.
			ba.setLastException(e39);Common.LogImpl("324444971",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepspermissions.setSingleCellSelection(__c.True);
return "";
}
/**
 * Category is visible at width 250 and index 1 is hidden. Index 2 is visible at width 80 with an
 * empty title, and the last three columns are hidden.
 */
public String  _poplinesclsalesrepspolicycategories() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _tw = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_tw = new anywheresoftware.b4a.objects.collections.List();
_tw.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
_cw.Add((Object)(250));
_tw.Add((Object)("Category"));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(80));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_parms.Add((Object)(_csid));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The table is cleared inside the try, so a failed query leaves it empty.
_clsalesrepspolicycategories.getItems().Clear();
// The join to cltypesofpolicies supplies the Code that is shown and sorted on. Links whose
// policycategoryid has no matching type row are left out.
_rs = _main._sqdb.ExecQuery2("SELECT\n  cltypesofpolicies.Code,\n  clsalesrepspolicycategories.id,\n  clsalesrepspolicycategories.policycategoryid\nFROM clsalesrepspolicycategories\n  INNER JOIN cltypesofpolicies\n    ON clsalesrepspolicycategories.policycategoryid = cltypesofpolicies.id\nWHERE clsalesrepspolicycategories.salesrepid = ?\nORDER BY cltypesofpolicies.Code",_parms);
_clsalesrepspolicycategories.SetColumns(_tw);
{
final int step42 = 1;
final int limit42 = (int) (_cw.getSize()-1);
for (_i = (int) (0) ; (step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42); _i = ((int)(0 + _i + step42)) ) {
_clsalesrepspolicycategories.SetColumnWidth(_i,BA.ObjectToNumber(_cw.Get(_i)));
_clsalesrepspolicycategories.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_clsalesrepspolicycategories.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepspolicycategories.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Passes the type Code, then policycategoryid, then the link row's own id.
_addrowclsalesrepspolicycategories(_rs.GetString("Code"),_rs.GetString("policycategoryid"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e40) {
			ba.setLastException(e40);Common.LogImpl("320840503",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepspolicycategories.setSingleCellSelection(__c.True);
return "";
}
/**
 * Lists the rep's policy product links, with the product details read from clpolicytypes.
 */
public String  _poplinesclsalesrepspolicyproducts() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _tw = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_tw = new anywheresoftware.b4a.objects.collections.List();
_tw.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
// Each width is paired with the title added right after it. Description, at width 250, is the
// widest column, and every other titled column is 80 wide.
_cw.Add((Object)(80));
_tw.Add((Object)("Code"));
_cw.Add((Object)(80));
_tw.Add((Object)("PolicyCategorytype"));
_cw.Add((Object)(250));
_tw.Add((Object)("Description"));
_cw.Add((Object)(80));
_tw.Add((Object)("Copy Cahnges"));
_cw.Add((Object)(80));
_tw.Add((Object)("Start Capital"));
_cw.Add((Object)(80));
_tw.Add((Object)("End Capital"));
_cw.Add((Object)(80));
_tw.Add((Object)("Rate %"));
_cw.Add((Object)(80));
_tw.Add((Object)("Rate per 1000"));
_cw.Add((Object)(80));
_tw.Add((Object)("EmploymentStatus"));
_cw.Add((Object)(80));
_tw.Add((Object)("CoverFactorMultiple"));
_cw.Add((Object)(80));
_tw.Add((Object)("MinimumMonths"));
_cw.Add((Object)(80));
_tw.Add((Object)("MaximumMonths"));
_cw.Add((Object)(80));
_tw.Add((Object)("AirtimeFixed"));
_cw.Add((Object)(80));
_tw.Add((Object)("AirtimeReducing"));
_cw.Add((Object)(80));
_tw.Add((Object)("GroceryFixed"));
_cw.Add((Object)(80));
_tw.Add((Object)("GroceryReducing"));
_cw.Add((Object)(80));
_tw.Add((Object)("TombStoneFixed"));
_cw.Add((Object)(80));
_tw.Add((Object)("TombStoneReducing"));
_cw.Add((Object)(80));
_tw.Add((Object)("AdminFixed"));
_cw.Add((Object)(80));
_tw.Add((Object)("AdminReducing"));
_cw.Add((Object)(80));
_tw.Add((Object)("BandType"));
_cw.Add((Object)(0));
_tw.Add((Object)("60"));
_tw.Add((Object)("60"));
_tw.Add((Object)("60"));
// _csid binds to the salesrepid placeholder.
_parms.Add((Object)(_csid));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_clsalesrepspolicyproducts.getItems().Clear();
// Ordering by PolicyCategorytype and then startamount keeps each category type's rows ascending by
// start amount. Products with no clpolicytypes row are dropped by the INNER JOIN.
_rs = _main._sqdb.ExecQuery2("\nSELECT\n  clsalesrepspolicyproducts.id,\n  clsalesrepspolicyproducts.policyproductid,\n  clpolicytypes.PolicyCategorytype,\n  clpolicytypes.Code,\n  clpolicytypes.Description,\n  clsalesrepspolicyproducts.startamount,\n  clsalesrepspolicyproducts.endamount,\n  clsalesrepspolicyproducts.ratepercent,\n clsalesrepspolicyproducts.rateperonethousand, clsalesrepspolicyproducts.EmploymentStatus,\n  clsalesrepspolicyproducts.CoverFactorMultiple,\n  clsalesrepspolicyproducts.AirtimeFixed,\n  clsalesrepspolicyproducts.AirtimeReducing,\n  clsalesrepspolicyproducts.GroceryFixed,\n  clsalesrepspolicyproducts.GroceryReducing,\n  clsalesrepspolicyproducts.TombStoneFixed,\n  clsalesrepspolicyproducts.TombStoneReducing,\n  clsalesrepspolicyproducts.AdminFixed,\n  clsalesrepspolicyproducts.AdminReducing,\n  clsalesrepspolicyproducts.BandType,\n  clsalesrepspolicyproducts.MinimumMonths,\n  clsalesrepspolicyproducts.MaximumMonths\nFROM clsalesrepspolicyproducts\n  INNER JOIN clpolicytypes\n    ON clsalesrepspolicyproducts.policyproductid = clpolicytypes.id\nWHERE clsalesrepspolicyproducts.salesrepid = ?\nORDER BY clpolicytypes.PolicyCategorytype, clsalesrepspolicyproducts.startamount\n",_parms);
// As in the other policy loader, columns are configured after the query, inside the try.
_clsalesrepspolicyproducts.SetColumns(_tw);
{
final int step62 = 1;
final int limit62 = (int) (_cw.getSize()-1);
// Walks only the entries in _cw. Zero-width entries get a hidden column, and all others are
// visible and unsortable.
for (_i = (int) (0) ; (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62)) ) {
_clsalesrepspolicyproducts.SetColumnWidth(_i,BA.ObjectToNumber(_cw.Get(_i)));
_clsalesrepspolicyproducts.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_clsalesrepspolicyproducts.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepspolicyproducts.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Reads 21 fields as strings and passes them by position. rateperonethousand is passed eighteenth,
// after AdminReducing, although its title sits earlier, so any edit must follow the add-row
// method's parameter order rather than the title order.
_addrowclsalesrepspolicyproducts(_rs.GetString("Code"),_rs.GetString("id"),_rs.GetString("PolicyCategorytype"),_rs.GetString("Description"),_rs.GetString("startamount"),_rs.GetString("endamount"),_rs.GetString("ratepercent"),_rs.GetString("EmploymentStatus"),_rs.GetString("CoverFactorMultiple"),_rs.GetString("AirtimeFixed"),_rs.GetString("AirtimeReducing"),_rs.GetString("GroceryFixed"),_rs.GetString("GroceryReducing"),_rs.GetString("TombStoneFixed"),_rs.GetString("TombStoneReducing"),_rs.GetString("AdminFixed"),_rs.GetString("AdminReducing"),_rs.GetString("rateperonethousand"),_rs.GetString("BandType"),_rs.GetString("MinimumMonths"),_rs.GetString("MaximumMonths"));
 }
;
_rs.Close();
 } 
       catch (Exception e77) {
			// Failures are logged and the table keeps whatever rows were added before the error.
			ba.setLastException(e77);Common.LogImpl("321102694",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Always runs once the try finishes or fails.
_clsalesrepspolicyproducts.setSingleCellSelection(__c.True);
return "";
}
}
