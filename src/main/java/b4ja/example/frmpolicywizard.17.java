package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _incepdate = "";
    public int _gtblpolicyrowindex = 0;
    public String _cscurstage = "";
    public double _totalpremium = 0.0;
    public long _policysalesid = 0L;
    public String _stage = "";
    public ComboBoxWrapper _waitingperiodwaived = null;
    public LabelWrapper _totpremium = null;
    public TableViewWrapper _tblpolicymembers = null;
    public LabelWrapper _formtitle = null;
    public TableViewWrapper _tblpolicy = null;
    public TableViewWrapper _tblpolicysubcovers = null;
    public main _main = null;
    public dbutils _dbutils = null;
    public String  _tblpolicy_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _eventcode = "";
Object[] _mprow = null;
Map _mprow2 = null;
long _policysubid = 0L;
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_eventcode = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0:
	// Delete or minus key removes the selected add-on line
	switch (BA.switchObjectToInt(_eventcode,"DELETE","SUBTRACT")) {
	case 0: case 1:
		try {
// Uses the row index last stored by the cell-change handler rather than the current selection.
// Only rows whose column 1 reads "Add-On" can be deleted, and column 10 holds their tblpolicysub
// id.
_mprow = (Object[])(_tblpolicy.getItems().Get(_gtblpolicyrowindex));
if ((_mprow[(int) (1)]).equals((Object)("Add-On"))) { 
_policysubid = BA.ObjectToLongNumber(_mprow[(int) (10)]);
_mprow2 = new Map();
_mprow2.Initialize();
_mprow2.Put((Object)("id"),(Object)(_policysubid));
// The database row is deleted before the table row is removed, so if the delete throws, the line
// stays visible and the error is only logged.
_dbutils._deleterecord("tblpolicysub",_mprow2,"Base");
_tblpolicy.getItems().RemoveAt(_gtblpolicyrowindex);
_tblpolicysubcovers.getItems().Clear();
try {
// Refills covers for whichever row is selected after the removal. When nothing is selected this
// throws, and the cover grid is left empty.
_poplinestblpolicycover(BA.ObjectToLongNumber(_tblpolicy.getSelectedRowValues()[(int) (10)]));
 } 
       catch (Exception e72) {
			ba.setLastException(e72);
__c.LogImpl("3205062170",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e78) {
			ba.setLastException(e78);
__c.LogImpl("3205062174",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e82) {
			ba.setLastException(e82);
__c.LogImpl("3205062179",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblpolicy_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
// The grid is cleared before the lookup, so a failed lookup leaves it empty instead of showing the
// previous row's covers.
_tblpolicysubcovers.getItems().Clear();
try {
_poplinestblpolicycover(BA.ObjectToLongNumber(_tblpolicy.getSelectedRowValues()[(int) (10)]));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
__c.LogImpl("3202833926",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblpolicy_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
// The key handler has no row of its own, so it relies on this index being kept current.
_gtblpolicyrowindex = _row;
return "";
}
public String  _tblpolicymembers_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _selected = null;
try {
_selected = _tblpolicymembers.getSelectedRowValues();
// Column 9 holds the member's stage and column 5 holds the name used in the title.
_stage = BA.ObjectToString(_selected[(int) (9)]);
_cscurstage = _stage;
_formtitle.setText(BA.ObjectToString(_selected[(int) (5)])+" Details");
_refreshdataallmembers();
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("3202768392",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _updatepeoplecovered(long _policysubid) throws Exception{
SQL.ResultSetWrapper _subq = null;
List _lsttemp = null;
SQL.ResultSetWrapper _clmembers = null;
_subq = _main._sqdb.ExecQuery("select * from tblpolicysub where id="+BA.NumberToString(_policysubid));
if (_subq.NextRow()) { 
// Existing covers for this add-on are removed first so that rebuilding them never leaves
// duplicates.
_main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid="+BA.NumberToString(_policysubid));
// Stage 2 takes the covers of every stage, other stages only their own
switch (BA.switchObjectToInt(_subq.GetString("Stage"),BA.NumberToString(2))) {
case 0:
_lsttemp = new List();
_lsttemp.Initialize();
_lsttemp.Add((Object)(_policysubid));
// Parameter order must match the placeholders: sub id, inception date for DATE_ADD, then policy
// id.
_lsttemp.Add((Object)(_incepdate));
_lsttemp.Add((Object)(_subq.GetString("policyID")));
try {
try {
// With no choice made, getValue can be null and this throws. The catch below then inserts using
// the normal waiting period.
if ((_waitingperiodwaived.getValue()).equals((Object)("Yes"))) { 
// EffectiveDate is the inception date plus the waiver months. For example, an inception on the
// 15th with 3 months gives the 15th three months later.
_main._sqdb.ExecNonQuery2("\n"+
"\t\t\t\t\t\t\tINSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+
"\t\t\t\t\t\t\t\t  SELECT\n"+
"\t\t\t\t\t\t\t\t    ?,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.CoverAmount,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.stage,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.AccidentalCover,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.MinAge,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.MaxAge,\n"+
"\t\t\t\t\t\t\t\t    DATE_ADD(?, INTERVAL clpolicytypescovers.WaitingPeriodIfWaived MONTH) AS expr1,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.RiderCover,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.WaitingPeriodIfWaived\n"+
"\t\t\t\t\t\t\t\t  FROM clpolicytypescovers\n"+
"\t\t\t\t\t\t\t\t  WHERE clpolicytypescovers.policyid = ?",_lsttemp);
 }else {
_main._sqdb.ExecNonQuery2("\n"+
"\t\t\t\t\t\t\tINSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+
"\t\t\t\t\t\t\t\t  SELECT\n"+
"\t\t\t\t\t\t\t\t    ?,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.CoverAmount,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.stage,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.AccidentalCover,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.MinAge,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.MaxAge,\n"+
"\t\t\t\t\t\t\t\t    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.RiderCover,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.waitingperiodmonth\n"+
"\t\t\t\t\t\t\t\t  FROM clpolicytypescovers\n"+
"\t\t\t\t\t\t\t\t  WHERE clpolicytypescovers.policyid = ?",_lsttemp);
 };
 } 
       catch (Exception e34) {
			ba.setLastException(e34);
// Fall back to the normal waiting period
_main._sqdb.ExecNonQuery2("\n"+
"\t\t\t\t\t\tINSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+
"\t\t\t\t\t\t\t\t  SELECT\n"+
"\t\t\t\t\t\t\t\t    ?,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.CoverAmount,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.stage,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.AccidentalCover,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.MinAge,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.MaxAge,\n"+
"\t\t\t\t\t\t\t\t    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.RiderCover,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.waitingperiodmonth\n"+
"\t\t\t\t\t\t\t\t  FROM clpolicytypescovers\n"+
"\t\t\t\t\t\t\t\t  WHERE clpolicytypescovers.policyid = ?",_lsttemp);
 };
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
__c.LogImpl("3204996675",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
default:
_lsttemp = new List();
_lsttemp.Initialize();
_lsttemp.Add((Object)(_policysubid));
_lsttemp.Add((Object)(_incepdate));
_lsttemp.Add((Object)(_subq.GetString("policyID")));
// The fourth placeholder is the stage filter, so only covers of this add-on's own stage are
// copied.
_lsttemp.Add((Object)(_subq.GetString("Stage")));
try {
try {
if ((_waitingperiodwaived.getValue()).equals((Object)("Yes"))) { 
// In this branch waitingperiodmonth comes before RiderCover. The insert column list and the select
// list must keep the same order.
_main._sqdb.ExecNonQuery2("\n"+
"\t\t\t\t\t\t\tINSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+
"\t\t\t\t\t\t\t\t\t  SELECT\n"+
"\t\t\t\t\t\t\t\t\t    ?,\n"+
"\t\t\t\t\t\t\t\t\t    clpolicytypescovers.CoverAmount,\n"+
"\t\t\t\t\t\t\t\t\t    clpolicytypescovers.stage,\n"+
"\t\t\t\t\t\t\t\t\t    clpolicytypescovers.AccidentalCover,\n"+
"\t\t\t\t\t\t\t\t\t    clpolicytypescovers.MinAge,\n"+
"\t\t\t\t\t\t\t\t\t    clpolicytypescovers.MaxAge,\n"+
"\t\t\t\t\t\t\t\t\t    DATE_ADD(?, INTERVAL clpolicytypescovers.WaitingPeriodIfWaived MONTH) AS expr1,\n"+
"\t\t\t\t\t\t\t\t\t    clpolicytypescovers.WaitingPeriodIfWaived,\n"+
"\t\t\t\t\t\t\t\t\t    clpolicytypescovers.RiderCover\n"+
"\t\t\t\t\t\t\t\t\t  FROM clpolicytypescovers\n"+
"\t\t\t\t\t\t\t\t\t  WHERE clpolicytypescovers.policyid = ?\n"+
"\t\t\t\t\t\t\t\t\t  AND clpolicytypescovers.stage = ?",_lsttemp);
 }else {
_main._sqdb.ExecNonQuery2("\n"+
"\t\t\t\t\t\t\tINSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+
"\t\t\t\t\t\t\t\t  SELECT\n"+
"\t\t\t\t\t\t\t\t    ?,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.CoverAmount,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.stage,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.AccidentalCover,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.MinAge,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.MaxAge,\n"+
"\t\t\t\t\t\t\t\t    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.waitingperiodmonth,\n"+
"\t\t\t\t\t\t\t\t    clpolicytypescovers.RiderCover\n"+
"\t\t\t\t\t\t\t\t  FROM clpolicytypescovers\n"+
"\t\t\t\t\t\t\t\t  WHERE clpolicytypescovers.policyid = ?\n"+
"\t\t\t\t\t\t\t\t  AND clpolicytypescovers.stage = ?",_lsttemp);
 };
 } 
       catch (Exception e57) {
			ba.setLastException(e57);
// Fall back to the normal waiting period
_main._sqdb.ExecNonQuery2("\n"+
"\t\t\t\t\t\tINSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+
"\t\t\t\t\t\t\t  SELECT\n"+
"\t\t\t\t\t\t\t    ?,\n"+
"\t\t\t\t\t\t\t    clpolicytypescovers.CoverAmount,\n"+
"\t\t\t\t\t\t\t    clpolicytypescovers.stage,\n"+
"\t\t\t\t\t\t\t    clpolicytypescovers.AccidentalCover,\n"+
"\t\t\t\t\t\t\t    clpolicytypescovers.MinAge,\n"+
"\t\t\t\t\t\t\t    clpolicytypescovers.MaxAge,\n"+
"\t\t\t\t\t\t\t    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+
"\t\t\t\t\t\t\t    clpolicytypescovers.waitingperiodmonth,\n"+
"\t\t\t\t\t\t\t    clpolicytypescovers.RiderCover\n"+
"\t\t\t\t\t\t\t  FROM clpolicytypescovers\n"+
"\t\t\t\t\t\t\t  WHERE clpolicytypescovers.policyid = ?\n"+
"\t\t\t\t\t\t\t  AND clpolicytypescovers.stage = ?",_lsttemp);
 };
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
__c.LogImpl("3204996739",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
}
;
 };
// When no tblpolicysub row matched, _lsttemp is still null here, so this block throws and the
// failure is only logged.
try {
_lsttemp.Clear();
_lsttemp.Add((Object)(_policysubid));
// Link each new cover to the member of the same stage
_clmembers = _main._sqdb.ExecQuery2("SELECT\n"+
"\t\t\t\t\t\t\t\t\t\tpsc.id,\n"+
"\t\t\t\t\t\t\t\t\t\t(SELECT pm.id FROM tblpolicymembers pm WHERE ps.MasterPolicyID = pm.MasterPolicyID AND psc.stage = pm.Stage) AS 'memid'\n"+
"\t\t\t\t\t\t\t\t\tFROM tblpolicysubcovers psc\n"+
"\t\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicysub ps\n"+
"\t\t\t\t\t\t\t\t\t\t\tON psc.policysubid = ps.id\n"+
"\t\t\t\t\t\t\t\t\tWHERE psc.memberid IS NULL\n"+
"\t\t\t\t\t\t\t\t\tAND ps.id = ?",_lsttemp);
while (_clmembers.NextRow()) {
// The same list is reused for the update parameters, so it is cleared on every row.
_lsttemp.Clear();
_lsttemp.Add((Object)(_clmembers.GetString("memid")));
_lsttemp.Add((Object)(_clmembers.GetString("id")));
_main._sqdb.ExecNonQuery2("update tblpolicysubcovers set memberid=? where id=?",_lsttemp);
 }
;
 } 
       catch (Exception e78) {
			ba.setLastException(e78);
__c.LogImpl("3204996765",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _updatepremium() throws Exception{
try {
// An empty sum or a non-numeric result makes the parse throw. The catch then resets both the label
// and the field to 0 so they agree.
_totpremium.setText(_main._sqdb.ExecQuerySingleResult("select sum(PreParlour) from tblpolicysub where MasterPolicyID="+BA.NumberToString(_policysalesid)));
_totalpremium = (double)(Double.parseDouble(_totpremium.getText()));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
_totpremium.setText("0");
_totalpremium = 0.0;
 };
return "";
}
}
