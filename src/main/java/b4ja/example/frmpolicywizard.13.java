package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

import javafx.scene.control.Button;

public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    //Modules
	public main _main = null;
	public functions _functions = null;
    //Main Objects
	public long _customerpolicyid=0L;
	public long _policysalesid=0L;
	public long _csprimaryage=0L;
	public long _csselectpolicyid=0L;

	public LabelWrapper _premium = null;

	public TableViewWrapper _tblpolicymembers = null;
	public TableViewWrapper _tblbenificiaries = null;
	public ComboBoxWrapper _maritalstatus = null;
	public TableViewWrapper _tblpolicy = null;
	public TableViewWrapper _tblpolicysubcovers = null;

	public Common __c = null;

	public JFX _fx = null;

public String  _preparevalidpoliciesforadditionals()throws Exception{
String _ms = "";
long _id = 0;
List _ps = null;
SQL.ResultSetWrapper _rst = null;
_ms = "";
_id = 0L;
//remember the current selection so it can be restored after the reload
_ms = BA.ObjectToString(_maritalstatus.getValue());
_maritalstatus.getItems().Clear();
try {
// At age 0 or below, the list stays empty and the selected id and premium keep their earlier
// values.
if (_csprimaryage>0) { 
_ps = new List();
_ps.Initialize();
_ps.Add((Object)(_csprimaryage));
_ps.Add((Object)(_csprimaryage));
_rst = new SQL.ResultSetWrapper();
// Both placeholders take the primary age, so the cover amounts offered are only those whose
// MinAge..MaxAge range includes it. For example, age 40 matches a type with range 18..65 but not
// one with range 18..35.
_rst = _main._sqdb.ExecQuery2("SELECT clpolicytypes.* FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0\tAnd clpolicytypes.MainProduct LIKE 'Main' ORDER BY clpolicytypes.TCover",_ps);
while (_rst.NextRow()) {
// _id only works as a found flag. The first cover amount whose text equals the earlier selection
// sets it to 1.
if (_id==0 && _rst.GetString("TCover").equals(BA.ObjectToString(_ms))) { 
_id = (long) (1);
 };
_maritalstatus.getItems().Add((Object)(_rst.GetString("TCover")));
 }
;
//the previous selection is still offered
if (_id==1) { 
_maritalstatus.setValue((Object)(_ms));
// Parameter order is positional: age, age, then the cover amount for TCover=?. The age pair must
// stay first.
_ps.Add((Object)(_ms));
// A missing or non-numeric id throws here. The catch below then clears the selection.
_csselectpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.id FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0 and TCover=? And clpolicytypes.MainProduct LIKE 'Main';",_ps)));
_premium.setText(_main._sqdb.ExecQuerySingleResult("select PreParlour from clpolicytypes where id="+BA.NumberToString(_csselectpolicyid)));
 }else {
// The earlier choice is no longer offered, so the selection, premium and selected id are reset
// together.
_maritalstatus.setValue((Object)(0));
_premium.setText("");
_csselectpolicyid = (long) (0);
 };
_rst.Close();
 };
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
// Any failure leaves the same reset state as an unmatched selection, so the premium never belongs
// to a stale policy type.
_maritalstatus.setValue((Object)(0));
_premium.setText("");
_csselectpolicyid = (long) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("3203030595",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _poplinestblbenificiaries()throws Exception{
List _al = null;
List _tt = null;
SQL.ResultSetWrapper _rst = null;
int _i = 0;
List _ps = null;
//column widths, a width of 0 hides the column
_al = new List();
_al.Initialize();
//column titles
_tt = new List();
_tt.Initialize();
_tt.Initialize();
// This list must have one entry per title below, 11 in all. The loop sizes itself on widths, so an
// extra width would address a column that does not exist.
_al.Add((Object)(50));
_al.Add((Object)(190));
_al.Add((Object)(191));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(130));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_tt.Add((Object)(main._lt._dot("Title")));
_tt.Add((Object)(main._lt._dot("Full Name")));
_tt.Add((Object)(main._lt._dot("Surname")));
_tt.Add((Object)(main._lt._dot("Date of Birth")));
_tt.Add((Object)(main._lt._dot("ID Number")));
_tt.Add((Object)(main._lt._dot("Member Type")));
_tt.Add((Object)(main._lt._dot("Min")));
_tt.Add((Object)(main._lt._dot("Max")));
_tt.Add((Object)(main._lt._dot("Effective Date")));
_tt.Add((Object)(main._lt._dot("Current Status")));
_tt.Add((Object)(""));
try {
_tblbenificiaries.getItems().Clear();
_ps = new List();
_ps.Initialize();
_ps.Add((Object)(_policysalesid));
_rst = new SQL.ResultSetWrapper();
// Beneficiaries are the complement of the members table, whose query uses "not like 'Beneficiary'"
// on the same sale.
_rst = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.*, clpolicystages.PolicyRelationship FROM tblpolicymembers INNER JOIN clpolicystages ON tblpolicymembers.Stage = clpolicystages.StageID WHERE PolicyRelation  like 'Beneficiary' and  MasterPolicyID=? order by Stage",_ps);
_tblbenificiaries.SetColumns(_tt);
{
final int step15 = 1,limit15 = (int) (_al.getSize()-1) ;
_i = (int) (0) ;
// Every column is made non-sortable, so rows keep the Stage order from the query.
for (;_i <= limit15 ;_i = _i + step15 ) {
_tblbenificiaries.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_al.Get(_i))));
_tblbenificiaries.SetColumnSortable(_i,__c.False);
if (0== (double)(BA.ObjectToNumber(_al.Get(_i)))) { 
_tblbenificiaries.SetColumnVisible(_i,__c.False);
 }else {
_tblbenificiaries.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rst.NextRow()) {
_addrowtblbenmembers(_rst.GetString("id"),_rst.GetString("Title"),_rst.GetString("FullNames"),_rst.GetString("Surname"),_rst.GetString("DateOfBirth"),_rst.GetString("IDNumber"),_rst.GetString("PolicyRelationship"),_rst.GetString("MaritalStatus"),_rst.GetString("InceptionDate"),_rst.GetString("EffectiveDate"),_rst.GetString("stage"));
 }
;
_rst.Close();
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("3202506306",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _poplinestblpolicy()throws Exception{
int _i = 0;
List _al = null;
List _tt = null;
SQL.ResultSetWrapper _rst = null;
_i = 0;
_al = new List();
_tt = new List();
_rst = new SQL.ResultSetWrapper();
_tblpolicy.getItems().Clear();
//column widths, a width of 0 hides the column
_al.Initialize();
_al.Add((Object)(300));
_al.Add((Object)(100));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
try {
_tblpolicy.getItems().Clear();
// Only sub-policies with a positive policyID for the current sale are listed.
_rst = _main._sqdb.ExecQuery("SELECT * FROM tblpolicysub WHERE policyID>0 and MasterPolicyID="+BA.NumberToString(_policysalesid));
_tt.Initialize();
_tt.Add((Object)(main._lt._dot("Description")));
_tt.Add((Object)(main._lt._dot("Product Type")));
_tt.Add((Object)(main._lt._dot("")));
_tt.Add((Object)(main._lt._dot("")));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tblpolicy.SetColumns(_tt);
{
final int step16 = 1,limit16 = (int) (_al.getSize()-1) ;
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_tblpolicy.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_al.Get(_i))));
_tblpolicy.SetColumnSortable(_i,__c.False);
if (0== (double)(BA.ObjectToNumber(_al.Get(_i)))) { 
_tblpolicy.SetColumnVisible(_i,__c.False);
 }else {
_tblpolicy.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rst.NextRow()) {
_addrowtblpolicy(_rst.GetString("id"),_rst.GetString("policyID"),_rst.GetString("CurrentStatus"),_rst.GetString("PaymentMethod"),_rst.GetString("RecuringPaymentID"),_rst.GetString("MainProduct"));
 }
;
_rst.Close();
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("3204668976",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// This runs even when loading failed, so the table's selection mode is always set.
_tblpolicy.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinestblpolicycover(long _policysubid)throws Exception{
int _i = 0;
List _al = null;
List _tt = null;
SQL.ResultSetWrapper _rst = null;
String _description = "";
LabelWrapper _cover = null;
_i = 0;
_al = new List();
_tt = new List();
_rst = new SQL.ResultSetWrapper();
_description = "";
//label used to show the cover amount in the table
_cover = new LabelWrapper();
_tblpolicysubcovers.getItems().Clear();
//column widths, a width of 0 hides the column
_al.Initialize();
_al.Add((Object)(140));
_al.Add((Object)(100));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
try {
_tblpolicysubcovers.getItems().Clear();
_rst = _main._sqdb.ExecQuery("SELECT * FROM tblpolicysubcovers \tWHERE policysubid="+BA.NumberToString(_policysubid));
_tt.Initialize();
_tt.Add((Object)(main._lt._dot("Description")));
_tt.Add((Object)(main._lt._dot("Cover")));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tblpolicysubcovers.SetColumns(_tt);
{
final int step17 = 1,limit17 = (int) (_al.getSize()-1) ;
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_tblpolicysubcovers.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_al.Get(_i))));
_tblpolicysubcovers.SetColumnSortable(_i,__c.False);
if (0== (double)(BA.ObjectToNumber(_al.Get(_i)))) { 
_tblpolicysubcovers.SetColumnVisible(_i,__c.False);
 }else {
_tblpolicysubcovers.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rst.NextRow()) {
// One lookup per row turns the stage number into its relationship name.
_description = _main._sqdb.ExecQuerySingleResult("select PolicyRelationship from clpolicystages where StageID="+_rst.GetString("stage"));
try {
// Initialize gives the shared wrapper a fresh label on each pass, so every row holds its own node.
_cover.Initialize(ba,"");
_cover.setStyle("-fx-text-fill: Blue;");
_cover.setText(_rst.GetString("CoverAmount"));
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
// A cover amount that cannot be read is shown as 0 instead of dropping the row.
_cover.Initialize(ba,"");
_cover.setStyle("-fx-text-fill: Blue;");
_cover.setText(BA.NumberToString(0));
 };
// The row must have 11 cells to match the 11 columns. Column 1 holds the label node so the amount
// shows in blue. The record id sits in the hidden last column.
_tblpolicysubcovers.getItems().Add((Object)(new Object[]{(Object)(_description),_cover.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0),(Object)(0),(Object)(_rst.GetString("id"))}));
 }
;
_rst.Close();
 } 
       catch (Exception e43) {
			ba.setLastException(e43);
anywheresoftware.b4a.keywords.Common.LogImpl("3204800060",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _poplinestblpolicymembers()throws Exception{
List _al = null;
List _tt = null;
SQL.ResultSetWrapper _rst = null;
int _i = 0;
List _ps = null;
//column widths, a width of 0 hides the column
_al = new List();
_al.Initialize();
//column titles
_tt = new List();
_tt.Initialize();
_tt.Initialize();
_rst = new SQL.ResultSetWrapper();
_i = 0;
// These widths line up with the titles below. Min and Max stay visible here, while the
// beneficiaries table hides them.
_al.Add((Object)(50));
_al.Add((Object)(190));
_al.Add((Object)(181));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(110));
_al.Add((Object)(50));
_al.Add((Object)(50));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_tt.Add((Object)(main._lt._dot("Title")));
_tt.Add((Object)(main._lt._dot("Full Name")));
_tt.Add((Object)(main._lt._dot("Surname")));
_tt.Add((Object)(main._lt._dot("Date of Birth")));
_tt.Add((Object)(main._lt._dot("ID Number")));
_tt.Add((Object)(main._lt._dot("Member Type")));
_tt.Add((Object)(main._lt._dot("Min")));
_tt.Add((Object)(main._lt._dot("Max")));
_tt.Add((Object)(main._lt._dot("Effective Date")));
_tt.Add((Object)(main._lt._dot("Current Status")));
_tt.Add((Object)(""));
try {
_tblpolicymembers.getItems().Clear();
_ps = new List();
_ps.Initialize();
_ps.Add((Object)(_policysalesid));
// Every non-beneficiary member of the sale is listed, ordered by stage.
_rst = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.*, clpolicystages.PolicyRelationship FROM tblpolicymembers INNER JOIN clpolicystages ON tblpolicymembers.Stage = clpolicystages.StageID  WHERE PolicyRelation not like 'Beneficiary' and  MasterPolicyID=? Order by Stage",_ps);
_tblpolicymembers.SetColumns(_tt);
{
final int step15 = 1,limit15 = (int) (_al.getSize()-1) ;
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_tblpolicymembers.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_al.Get(_i))));
_tblpolicymembers.SetColumnSortable(_i,__c.False);
if (0== (double)(BA.ObjectToNumber(_al.Get(_i)))) { 
_tblpolicymembers.SetColumnVisible(_i,__c.False);
 }else {
_tblpolicymembers.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rst.NextRow()) {
_addrowtblpolicymembers(_rst.GetString("id"),_rst.GetString("Title"),_rst.GetString("FullNames"),_rst.GetString("Surname"),_rst.GetString("DateOfBirth"),_rst.GetString("IDNumber"),_rst.GetString("PolicyRelationship"),_rst.GetString("MaritalStatus"),_rst.GetString("InceptionDate"),_rst.GetString("EffectiveDate"),_rst.GetString("CurrentStatus"),_rst.GetString("Stage"));
 }
;
_rst.Close();
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("3202440772",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _productsplurb_click()throws Exception{
ButtonWrapper _s = null;
SQL.ResultSetWrapper _rst = null;
String _plurb = "";
String _fn = "";
String _path = "";
_s = new ButtonWrapper();
// The clicked button is read from the event sender, so one handler can serve several buttons.
_s = (ButtonWrapper) (AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(ba))));
_rst = new SQL.ResultSetWrapper();
//the button tag holds the policy type id
_rst = _main._sqdb.ExecQuery("select Script from clpolicytypes where id="+BA.ObjectToString(_s.getTag()));
// When no policy type matches the tag, nothing is written or opened.
if (_rst.NextRow()) { 
try {
_plurb = "";
_fn = "";
_path = "";
//unique file name built from the current time
_fn = BA.NumberToString(DateTime.getNow()).replace("-","").replace(".","").replace(" ","").replace(":","")+"Script.rtf";
_path = File.getDirTemp();
try {
// If the script cannot be read, the empty text is still parsed, written and opened.
_plurb = _rst.GetString("Script");
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("3205127702",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The placeholder text is filled with this customer policy's data before the file is written.
_plurb = _functions._parsecustomerpolicydata(_plurb,_customerpolicyid);
File.WriteString(_path,_fn,_plurb);
// The written temp file is opened in the system's default application for .rtf files.
_fx.ShowExternalDocument(File.GetUri(_path,_fn));
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("3205127716",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
}
