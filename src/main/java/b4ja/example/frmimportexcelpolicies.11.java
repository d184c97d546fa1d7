package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Form that lists values from the imported temps table that fail a check, one row each with two
 * action buttons, and blanks members of imported policies whose member is no longer in the import.
 */
public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblinfo = null;
/**
 * holds which problem list the table shows ("IncepDates", "Products", "Relations" or "SalesReps");
 * each pop method overwrites it before filling the table.
 */
public String _fixcontext = "";
public String _cspolicymemberstable = "";
/**
 * before and after snapshots of one member record, refilled for every member in _removemembers and
 * passed to the audit call.
 */
public anywheresoftware.b4a.objects.collections.Map _ccrecbeforeedit = null;
public anywheresoftware.b4a.objects.collections.Map _ccrecafteredit = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblproblems = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
/**
 * Rebuilds the problem table with one row per distinct inception date outside the text range. On
 * any error the list stops early, the error is logged, and the table and label are still shown
 * with the rows added so far.
 */
public String  _popbadincepdates() throws Exception{
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _colswith = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _lblcode = null;
anywheresoftware.b4j.objects.LabelWrapper _lblinfoitem = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_cols = new anywheresoftware.b4a.objects.collections.List();
_colswith = new anywheresoftware.b4a.objects.collections.List();
_fixcontext = "IncepDates";
 // column widths; a width of 0 hides the column
_colswith.Initialize();
// 11 widths to match the 11 headers in _cols and the 11 cells of each row; only the code and the
// two button columns are visible.
_colswith.Add((Object)(210));
_colswith.Add((Object)(200));
_colswith.Add((Object)(200));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
try {
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// items are cleared before any row is added, so the button tags below start at 0 and equal each
// row's position.
_tblproblems.getItems().Clear();
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_tblproblems.SetColumns(_cols);
{
final int step = 1;
// inclusive bound: with 11 widths the loop runs for i = 0 to 10.
final int limit = (int) (_colswith.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tblproblems.SetColumnWidth(_i,BA.ObjectToNumber(_colswith.Get(_i)));
_tblproblems.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colswith.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 // inception dates that fall outside the expected yyyy/mm/dd range
_res = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C6 FROM temps WHERE temps.C6 NOT BETWEEN '1000/01/01' AND '3000/01/01'");
while (_res.NextRow()) {
_lblcode = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcode.Initialize(ba,"");
_lblcode.setText(_res.GetString("C6"));
_lblinfoitem = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinfoitem.Initialize(ba,"");
_lblinfoitem.setStyle("-fx-text-fill: Blue;");
_lblinfoitem.setText("");
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.Initialize(ba,"PolOption1");
_btn.setText("Apply Alternative");
 // the tag holds the row index of the new item
_btn.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
// both buttons of a row carry the same index and differ only by their event name.
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
// cells are the code label, the two buttons, seven empty strings and a trailing 0, in the order of
// the columns set above.
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_lblcode.getObject()),(Object)(_btn.getObject()),(Object)(_btn2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
// skipped when a read fails, because the catch is outside this block.
_res.Close();
 }
 catch (Exception e) {
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3146538563",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblinfo.setText("Fix non-maching Inception Dates Formating");
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same layout as _popbadinceptdates, listing product codes with no matching policy type.
 */
public String  _popbadproducts() throws Exception{
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _colswith = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _lblcode = null;
anywheresoftware.b4j.objects.LabelWrapper _lblinfoitem = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_cols = new anywheresoftware.b4a.objects.collections.List();
_colswith = new anywheresoftware.b4a.objects.collections.List();
_fixcontext = "Products";
 // column widths; a width of 0 hides the column
_colswith.Initialize();
_colswith.Add((Object)(210));
_colswith.Add((Object)(200));
_colswith.Add((Object)(200));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
try {
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_tblproblems.SetColumns(_cols);
{
final int step = 1;
final int limit = (int) (_colswith.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tblproblems.SetColumnWidth(_i,BA.ObjectToNumber(_colswith.Get(_i)));
_tblproblems.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colswith.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 // product codes in the import that have no matching policy type
_res = _main._sqdb.ExecQuery("SELECT distinct temps.C2 FROM temps LEFT OUTER JOIN clpolicytypes ON temps.C2 = clpolicytypes.Code WHERE clpolicytypes.id IS NULL");
while (_res.NextRow()) {
_lblcode = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcode.Initialize(ba,"");
_lblcode.setText(_res.GetString("C2"));
_lblinfoitem = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinfoitem.Initialize(ba,"");
_lblinfoitem.setStyle("-fx-text-fill: Blue;");
_lblinfoitem.setText("");
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.Initialize(ba,"PolOption1");
_btn.setText("Apply Alternative");
 // the tag holds the row index of the new item
_btn.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_lblcode.getObject()),(Object)(_btn.getObject()),(Object)(_btn2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_res.Close();
 }
 catch (Exception e) {
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3145883203",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblinfo.setText("Fix non-maching Products");
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same layout, listing relationships with no matching policy stage.
 */
public String  _popbadrelation() throws Exception{
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _colswith = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _lblcode = null;
anywheresoftware.b4j.objects.LabelWrapper _lblinfoitem = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_cols = new anywheresoftware.b4a.objects.collections.List();
_colswith = new anywheresoftware.b4a.objects.collections.List();
_fixcontext = "Relations";
 // column widths; a width of 0 hides the column
_colswith.Initialize();
_colswith.Add((Object)(210));
_colswith.Add((Object)(200));
_colswith.Add((Object)(200));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
try {
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_tblproblems.SetColumns(_cols);
{
final int step = 1;
final int limit = (int) (_colswith.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tblproblems.SetColumnWidth(_i,BA.ObjectToNumber(_colswith.Get(_i)));
_tblproblems.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colswith.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 // relationships in the import that have no matching policy stage
_res = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C21 FROM temps LEFT OUTER JOIN clpolicystages ON temps.C21 = clpolicystages.PolicyRelationship WHERE clpolicystages.id IS NULL");
while (_res.NextRow()) {
_lblcode = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcode.Initialize(ba,"");
_lblcode.setText(_res.GetString("C21"));
_lblinfoitem = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinfoitem.Initialize(ba,"");
_lblinfoitem.setStyle("-fx-text-fill: Blue;");
_lblinfoitem.setText("");
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.Initialize(ba,"PolOption1");
_btn.setText("Apply Alternative");
 // the tag holds the row index of the new item
_btn.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_lblcode.getObject()),(Object)(_btn.getObject()),(Object)(_btn2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_res.Close();
 }
 catch (Exception e) {
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3146669635",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblinfo.setText("Fix non-maching Relations");
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same layout, listing sales rep codes with no matching sales rep.
 */
public String  _popbadsalesreps() throws Exception{
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _colswith = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _lblcode = null;
anywheresoftware.b4j.objects.LabelWrapper _lblinfoitem = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_cols = new anywheresoftware.b4a.objects.collections.List();
_colswith = new anywheresoftware.b4a.objects.collections.List();
_fixcontext = "SalesReps";
 // column widths; a width of 0 hides the column
_colswith.Initialize();
_colswith.Add((Object)(210));
_colswith.Add((Object)(200));
_colswith.Add((Object)(200));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
_colswith.Add((Object)(0));
try {
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblproblems.getItems().Clear();
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_tblproblems.SetColumns(_cols);
{
final int step = 1;
final int limit = (int) (_colswith.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tblproblems.SetColumnWidth(_i,BA.ObjectToNumber(_colswith.Get(_i)));
_tblproblems.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colswith.Get(_i))) { 
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblproblems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 // sales rep codes in the import that have no matching sales rep
_res = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C4 FROM temps LEFT OUTER JOIN clsalesreps ON temps.C4 = clsalesreps.Code WHERE clsalesreps.id IS NULL");
while (_res.NextRow()) {
_lblcode = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcode.Initialize(ba,"");
_lblcode.setText(_res.GetString("C4"));
_lblinfoitem = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinfoitem.Initialize(ba,"");
_lblinfoitem.setStyle("-fx-text-fill: Blue;");
_lblinfoitem.setText("");
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.Initialize(ba,"PolOption1");
_btn.setText("Apply Alternative");
 // the tag holds the row index of the new item
_btn.setTag((Object)(_tblproblems.getItems().getSize()));
_btn2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn2.Initialize(ba,"PolOption2");
_btn2.setText("Create New");
_btn2.setTag((Object)(_tblproblems.getItems().getSize()));
_tblproblems.getItems().Add((Object)(new Object[]{(Object)(_lblcode.getObject()),(Object)(_btn.getObject()),(Object)(_btn2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)}));
 }
;
_res.Close();
 }
 catch (Exception e) {
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3146473027",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblproblems.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblinfo.setText("Fix non-maching SalesReps");
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Blanks the personal details of members on policies that are in the import but whose relation and
 * surname pair is not. Each member is updated and audited separately, and a failure on one is
 * logged before moving to the next.
 */
public String  _removemembers() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstpols = null;
anywheresoftware.b4a.objects.collections.Map _fldnames = null;
anywheresoftware.b4a.objects.collections.Map _fldfilters = null;
anywheresoftware.b4a.objects.collections.Map _ccrec = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
long _pid = 0L;
_lstpols = new anywheresoftware.b4a.objects.collections.List();
_lstpols.Initialize();
_fldnames = new anywheresoftware.b4a.objects.collections.Map();
_fldnames.Initialize();
_fldfilters = new anywheresoftware.b4a.objects.collections.Map();
_fldfilters.Initialize();
_ccrec = new anywheresoftware.b4a.objects.collections.Map();
_ccrec.Initialize();
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 // members of imported policies that no longer appear in the import (beneficiaries excluded)
_res = _main._sqdb.ExecQuery("SELECT DISTINCT clcustomerpolicies.id AS PolicyID, tblpolicymembers.id AS Csid FROM tblpolicymembers INNER JOIN clcustomerpolicies ON tblpolicymembers.MasterPolicyID = clcustomerpolicies.policyID INNER JOIN temps temps_1 ON clcustomerpolicies.PolicyNumber = temps_1.C1 LEFT OUTER JOIN temps ON tblpolicymembers.PolicyRelation = temps.C21 AND tblpolicymembers.Surname = temps.C24 AND clcustomerpolicies.PolicyNumber = temps.C1 WHERE temps.C0 IS NULL AND tblpolicymembers.Surname IS NOT NULL AND tblpolicymembers.PolicyRelation <> 'Beneficiary'");
while (_res.NextRow()) {
try {
// parsed as a double first, so "42" and "42.0" both give 42. A non-numeric id throws and only this
// member is skipped.
_pid = (long)(Double.parseDouble(_res.GetString("Csid")));
 // blank out the member's personal details
_ccrec.Put((Object)("Gender"),(Object)(""));
_ccrec.Put((Object)("Title"),(Object)(""));
_ccrec.Put((Object)("DateOfBirth"),(Object)(anywheresoftware.b4a.keywords.Common.Null));
_ccrec.Put((Object)("Surname"),(Object)(""));
_ccrec.Put((Object)("FullNames"),(Object)(""));
_ccrec.Put((Object)("IDNumber"),(Object)(anywheresoftware.b4a.keywords.Common.Null));
_ccrec.Put((Object)("Address"),(Object)(""));
// the filter holds only "id", overwritten per member, so each update touches one record.
_fldfilters.Put((Object)("id"),(Object)(_pid));
// the snapshot must be taken before the update, or the audit would compare the new values with
// themselves.
_dbutils._createmapofrecord(_cspolicymemberstable,_pid,_ccrecbeforeedit);
_dbutils._updaterecord2(_cspolicymemberstable,_ccrec,_fldfilters);
// re-read after the update, so the audit records what the database now holds.
_dbutils._createmapofrecord(_cspolicymemberstable,_pid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,(long)(Double.parseDouble(_res.GetString("policyID"))));
 }
 catch (Exception e) {
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3146931785",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3146931786","We cant find an empty member type to use",0);
 };
 }
;
_res.Close();
return "";
}
}
