package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.SQL;

public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public main _main = null;
/**
 * Rebuilds the covers of one policy sub from the cover templates of its policy, then links each
 * new cover to a member. Policy type, stage and waiver are matched exactly and case-sensitive.
 * Failures are logged, never thrown.
 */
public String  _updatepeoplecoveredapi(long _policysubid,String _effectivedate,String _waivecover,String _policytype,String _coveramount) throws Exception{
SQL.ResultSetWrapper _rssub = null;
List _pr1version = null;
long _curinsuredid = 0L;
_rssub = new SQL.ResultSetWrapper();
// The sub row supplies policyID and Stage; without a matching row, no covers are deleted or
// inserted.
_rssub = _main._sqdb.ExecQuery("select * from tblpolicysub where id="+BA.NumberToString(_policysubid));
if (_rssub.NextRow()) { 
// Deleting first makes a rerun replace the covers instead of adding duplicates. If the policy has
// no template rows, the sub ends up with no covers.
_main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid="+BA.NumberToString(_policysubid));
// Voluntary and credit life take the given cover amount, other policy types the one of each cover
switch (BA.switchObjectToInt(_policytype,"Voluntary Life","Credit Life")) {
case 0: 
case 1: {
// Stage 2 copies the covers of every stage, any other stage only its own
switch (BA.switchObjectToInt(_rssub.GetString("Stage"),BA.NumberToString(2))) {
case 0: {
_pr1version = new List();
_pr1version.Initialize();
// The order must follow the placeholders: sub id, cover amount, effective date, policy id.
_pr1version.Add((Object)(_policysubid));
_pr1version.Add((Object)(_coveramount));
_pr1version.Add((Object)(_effectivedate));
_pr1version.Add((Object)(_rssub.GetString("policyID")));
try { try { 
// Only the exact string "Yes" selects the waived waiting period; any other value, "yes" included,
// uses the normal one.
if (_waivecover.equals("Yes")) { 
// EffectiveDate is the given date moved on by the waiting period in whole months, so a period of 3
// turns a January date into an April one. The stored waitingperiodmonth is the period actually
// applied.
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.WaitingPeriodIfWaived MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.WaitingPeriodIfWaived\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 }else {
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.waitingperiodmonth\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			// A failure here is recorded and the normal-period insert below is tried instead; if
			// that fails too, the outer catch only logs it.
			ba.setLastException(e);
// Falls back to the normal waiting period
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.waitingperiodmonth\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147652682",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
default: {
_pr1version = new List();
_pr1version.Initialize();
_pr1version.Add((Object)(_policysubid));
_pr1version.Add((Object)(_coveramount));
_pr1version.Add((Object)(_effectivedate));
_pr1version.Add((Object)(_rssub.GetString("policyID")));
// The fifth value fills the stage = ? filter, so only templates of the sub's own stage are copied.
_pr1version.Add((Object)(_rssub.GetString("Stage")));
try { try { 
if (_waivecover.equals("Yes")) { 
// This column list puts waitingperiodmonth before RiderCover, unlike the stage 2 branch, so the
// SELECT order must follow this list.
_main._sqdb.ExecNonQuery2("\n"+"\t\t\t\t\t\t\t"+"INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.WaitingPeriodIfWaived MONTH) AS expr1,\n"+"    clpolicytypescovers.WaitingPeriodIfWaived,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 }else {
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.waitingperiodmonth,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Falls back to the normal waiting period
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    ?,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.waitingperiodmonth,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147652749",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
default: {
// Stage 2 copies the covers of every stage, any other stage only its own
switch (BA.switchObjectToInt(_rssub.GetString("Stage"),BA.NumberToString(2))) {
case 0: {
_pr1version = new List();
_pr1version.Initialize();
_pr1version.Add((Object)(_policysubid));
// With no cover amount parameter, the order is sub id, effective date, policy id, and CoverAmount
// comes from each template row.
_pr1version.Add((Object)(_effectivedate));
_pr1version.Add((Object)(_rssub.GetString("policyID")));
try { try { 
if (_waivecover.equals("Yes")) { 
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.WaitingPeriodIfWaived MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.WaitingPeriodIfWaived\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 }else {
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.waitingperiodmonth\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Falls back to the normal waiting period
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.RiderCover,\n"+"    clpolicytypescovers.waitingperiodmonth\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147652816",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
default: {
_pr1version = new List();
_pr1version.Initialize();
_pr1version.Add((Object)(_policysubid));
_pr1version.Add((Object)(_effectivedate));
_pr1version.Add((Object)(_rssub.GetString("policyID")));
// Stage goes last to match the stage = ? filter.
_pr1version.Add((Object)(_rssub.GetString("Stage")));
try { try { 
if (_waivecover.equals("Yes")) { 
_main._sqdb.ExecNonQuery2("\n"+"\t\t\t\t\t\t\t"+"INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.WaitingPeriodIfWaived MONTH) AS expr1,\n"+"    clpolicytypescovers.WaitingPeriodIfWaived,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 }else {
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.waitingperiodmonth,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Falls back to the normal waiting period
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n"+"  SELECT\n"+"    ?,\n"+"    clpolicytypescovers.CoverAmount,\n"+"    clpolicytypescovers.stage,\n"+"    clpolicytypescovers.AccidentalCover,\n"+"    clpolicytypescovers.MinAge,\n"+"    clpolicytypescovers.MaxAge,\n"+"    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n"+"    clpolicytypescovers.waitingperiodmonth,\n"+"    clpolicytypescovers.RiderCover\n"+"  FROM clpolicytypescovers\n"+"  WHERE clpolicytypescovers.policyid = ?\n"+"  AND clpolicytypescovers.stage = ?",(List)(_pr1version));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147652882",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 };
// Links the new covers to the member of the same stage
try { 
// The list is reused as the parameter list for each query below, so it is cleared before every
// use; this step runs whether or not the sub row was found.
_pr1version.Clear();
_pr1version.Add((Object)(_policysubid));
SQL.ResultSetWrapper _rs2 = null;
// memid is the named member with the same master policy and stage. If more than one such member
// exists, the subquery fails and the whole linking step is only logged. If none exists, memberid
// is set to null.
_rs2 = _main._sqdb.ExecQuery2("SELECT\n"+"\t\t\t\t\t\t\t\t\t\tpsc.*,\n"+"\t\t\t\t\t\t\t\t\t\t(SELECT pm.id FROM tblpolicymembers pm WHERE ps.MasterPolicyID = pm.MasterPolicyID AND psc.stage = pm.Stage AND pm.FullNames IS NOT NULL) AS 'memid'\n"+"\t\t\t\t\t\t\t\t\tFROM tblpolicysubcovers psc\n"+"\t\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicysub ps\n"+"\t\t\t\t\t\t\t\t\t\t\tON psc.policysubid = ps.id\n"+"\t\t\t\t\t\t\t\t\tWHERE psc.memberid IS NULL\n"+"\t\t\t\t\t\t\t\t\tAND ps.id = ?",_pr1version);
_pr1version.Clear();
long _curcoverid = 0L;
while (_rs2.NextRow()) {
_pr1version.Add((Object)(_rs2.GetString("memid")));
_pr1version.Add((Object)(_rs2.GetString("id")));
// Values go in the order memberid, then cover id, matching the two placeholders.
_main._sqdb.ExecNonQuery2("update tblpolicysubcovers set memberid=? where id=?",_pr1version);
_pr1version.Clear();
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147652911",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Always returns "", so a caller cannot tell success from a logged failure.
return "";
}
public String  _zouttoexcel() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports every sub as not found, so no sub of this class is reached by
// name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
