package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public String _agecalcrefdate = "";
    public Form _frm = null;
    public long _policysalesid = 0L;
    public long _csprimaryage = 0L;
    public long _csselectpolicyid = 0L;
    public String _stage = "";
    public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
    public LabelWrapper _age = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public String  _btnaddproductmember_click() throws Exception{
long _linkid = 0L;
String _productcode = "";
frmlookup _flook = null;
List _fields = null;
List _widths = null;
String _selactiveoption = "";
long _outid = 0L;
String _productinstallmentsingle = "";
long _interimid = 0L;
List _paramslist = null;
SQL.ResultSetWrapper _rs = null;
_fields = new List();
_widths = new List();
_selactiveoption = "";
_outid = 0L;
_productinstallmentsingle = "";
_interimid = 0L;
// Stages 150 to 156 take the linked policy from the Main row of that stage. Every other stage uses
// MainPolicyID of the sale itself.
try { switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: {
_paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_policysalesid));
_paramslist.Add((Object)(_stage));
// With no matching row there is nothing to parse, so this throws. The outer handler then logs it
// and no lookup opens.
_linkid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select policyID from tblpolicysub where MasterPolicyID=? and stage=? and MainProduct like 'Main'",_paramslist)));
 break; }
default: {
_linkid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MainPolicyID from tblpoliciessales where id="+BA.NumberToString(_policysalesid))));
 break; }
}
;
_productcode = "Standard";
_flook = new b4ja.example.frmlookup();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Product"));
_fields.Add((Object)("Combo_Single"));
_widths.Initialize();
// A width of 0 keeps the id column hidden in the lookup.
_widths.Add((Object)(0));
_widths.Add((Object)(350));
_widths.Add((Object)(90));
_flook._initialize(ba,_main._mainform,"Additional Product","SELECT id,additionalproductdescription,singleorgroup FROM clpolicytypesadditionalproducts where policyid="+BA.NumberToString(_linkid),_fields,"additionalproductdescription",(long)(1),(long)(0),"",__c.False,_widths,"non",__c.False);
_selactiveoption = _flook._show();
// An empty result means nothing was picked, and then nothing is inserted.
if ((_selactiveoption).equals("") == false) { 
_outid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select additinalproductid from clpolicytypesadditionalproducts where id="+_selactiveoption)));
_productinstallmentsingle = _main._sqdb.ExecQuerySingleResult("select singleorgroup from  clpolicytypesadditionalproducts where id="+_selactiveoption);
// This is set as soon as a product is picked, even if the inserts below fail.
_csselectpolicyid = _outid;
// Only the exact value "Combination" takes the split path. Any other value inserts the picked
// policy directly.
if ((_productinstallmentsingle).equals("Combination")) { 
 // the parlour premium of a combination is split over the number of its stage options
try { _paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_outid));
// This counts the option rows joined to the group. If the query fails, the divisor falls back to
// 1, so the full premium goes on each inserted row.
_interimid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT COUNT(clpolicytypesgroupproducts.id) AS expr1 FROM clpolicytypesgroupproductsstages INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypesgroupproductsstagesopions ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id WHERE clpolicytypesgroupproducts.id = ?",_paramslist)));
 } 
       catch (Exception e) {
			ba.setLastException(e);_interimid = 1L;
Common.LogImpl("3204865602",BA.ObjectToString(Common.LastException(ba)),0);
 };
// The order must follow the placeholders: divisor, Stage, LinktoMember, group id, MasterPolicyID,
// member stage. Both stage slots take the same current stage.
_paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_interimid));
_paramslist.Add((Object)(_stage));
_paramslist.Add((Object)(_stage));
_paramslist.Add((Object)(_outid));
_paramslist.Add((Object)(_policysalesid));
_paramslist.Add((Object)(_stage));
// The comma after the sales-rep join cross-joins this stage's members with every option row of the
// group, so one Add-On row is inserted per member and option. Each row gets the group's parlour
// premium divided by the count from above.
try { _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypesgroupproducts.PremiumParlor/?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, ?, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, ?, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id, clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_paramslist);
_paramslist.Clear();
_paramslist.Add((Object)(_outid));
_paramslist.Add((Object)(_policysalesid));
_paramslist.Add((Object)(_stage));
_rs = new SQL.ResultSetWrapper();
// This re-reads every Add-On row of this sale that belongs to the group, including ones added on
// earlier clicks, so their people-covered value is recomputed too.
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicysub.id FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN tblpolicysub ON tblpolicysub.MasterPolicyID = tblpoliciessales.id CROSS JOIN clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id AND tblpolicysub.policyID = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ? AND tblpolicysub.MainProduct = 'Add-On'",_paramslist);
while (_rs.NextRow()) {
_updatepeoplecovered((long)(Double.parseDouble(_rs.GetString("id"))));
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204865693",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
_paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_stage));
_paramslist.Add((Object)(_stage));
_paramslist.Add((Object)(_outid));
_paramslist.Add((Object)(_policysalesid));
_paramslist.Add((Object)(_stage));
// This inserts one row per member of this sale at the current stage. The second placeholder,
// aliased expr1, fills LinktoMember with the stage.
try { _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypes.PreParlour, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, ?, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, ? AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM clpolicytypes, tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_paramslist);
_paramslist.Clear();
_paramslist.Add((Object)(_outid));
_paramslist.Add((Object)(_policysalesid));
_paramslist.Add((Object)(_stage));
_paramslist.Add((Object)(_stage));
// The row is found again by policy, sale, stage and link value. If several match, only the single
// result returned gets its people-covered update. If none match, the parse throws and the error is
// logged.
_updatepeoplecovered((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from tblpolicysub where policyID=? and MasterPolicyID=? and stage=? and linktomember=?",_paramslist))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204865750",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
// This runs after either branch even when its insert failed, because the inner handlers only log.
_poplinestblpolicy();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204865758",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _btncheckmaxcovers_click() throws Exception{
List _paramslist = null;
long _outid = 0L;
long _policyid = 0L;
SQL.ResultSetWrapper _rs = null;
SQL.ResultSetWrapper _rssub = null;
SQL.ResultSetWrapper _rscovers = null;
Map _m = null;
frmlookup _flook = null;
List _fields = null;
List _widths = null;
 // add the default covers of the main policy for members that have none yet
try { _paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_policysalesid));
// Both lookups reuse the one-item parameter list. A sale without a Main row throws here, so no
// covers are added, but the totals lookup below still opens.
_outid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT id FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_paramslist)));
_policyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT policyid FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_paramslist)));
_rs = new SQL.ResultSetWrapper();
// Only members whose ID number is longer than one character get default covers.
_rs = _main._sqdb.ExecQuery2("SELECT * FROM tblpolicymembers WHERE MasterPolicyID = ? AND Length(IDNumber) > 1",_paramslist);
while (_rs.NextRow()) {
_paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_outid));
_paramslist.Add((Object)(_rs.GetString("id")));
_rssub = new SQL.ResultSetWrapper();
_rssub = _main._sqdb.ExecQuery2("select * from tblpolicysubcovers where policysubid = ? and memberid = ?",_paramslist);
// Members that already have a cover on the Main row are skipped, so repeated clicks add no
// duplicates.
if (_rssub.NextRow()) { 
Common.LogImpl("3205389847","This exists",0);
 }else {
_paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_policyid));
_paramslist.Add((Object)(_rs.GetString("Stage")));
_rscovers = new SQL.ResultSetWrapper();
_rscovers = _main._sqdb.ExecQuery2("SELECT * from clpolicytypescovers where policyid = ? and stage = ?",_paramslist);
// Only the first default cover row for the policy and the member's stage is copied.
if (_rscovers.NextRow()) { 
_m = new Map();
_m.Initialize();
_m.Put((Object)("policysubid"),(Object)(_outid));
_m.Put((Object)("CoverAmount"),(Object)(_rscovers.GetString("CoverAmount")));
_m.Put((Object)("stage"),(Object)(_rs.GetString("Stage")));
_m.Put((Object)("DefaultMinAge"),(Object)(_rscovers.GetString("MinAge")));
_m.Put((Object)("DefaultMaxAge"),(Object)(_rscovers.GetString("MaxAge")));
_m.Put((Object)("AccidentalCover"),(Object)(_rscovers.GetString("AccidentalCover")));
_m.Put((Object)("EffectiveDate"),(Object)(_functions._checknull(_rs.GetString("EffectiveDate"),_rs.GetString("InceptionDate"))));
_m.Put((Object)("waitingperiodmonth"),(Object)(_rscovers.GetString("waitingperiodmonth")));
_m.Put((Object)("RiderCover"),(Object)(_rscovers.GetString("RiderCover")));
_m.Put((Object)("memberid"),(Object)(_rs.GetString("id")));
_dbutils._insertsingle("tblpolicysubcovers",_m,__c.False);
 }else {
Common.LogImpl("3205389874","No sub covers found for this user!?",0);
 };
_rscovers.Close();
 };
_rssub.Close();
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3205389885","Member failed",0);
Common.LogImpl("3205389886",BA.ObjectToString(Common.LastException(ba)),0);
 };
// This runs even when adding covers failed above, so the totals still show.
try { _flook = new b4ja.example.frmlookup();
_fields = new List();
_fields.Initialize();
_fields.Add((Object)("FirstName"));
_fields.Add((Object)("Surname"));
_fields.Add((Object)("DOB"));
_fields.Add((Object)("Cover"));
_fields.Add((Object)("MaxOnDOB"));
_fields.Add((Object)("MaxonNameDOB"));
_fields.Add((Object)("MaxonNameSurnameDOB"));
_fields.Add((Object)("MaxonNameSurname"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(120));
_widths.Add((Object)(120));
_widths.Add((Object)(90));
_widths.Add((Object)(90));
_widths.Add((Object)(90));
_widths.Add((Object)(90));
_widths.Add((Object)(90));
_widths.Add((Object)(90));
// Each subquery totals cover amounts across policies that are active or at one of the listed
// statuses. The first matches on date of birth, the next add first names and then surname, and the
// last matches on names alone. The left join keeps members who have no cover yet. Stages 140 and
// 141 are left out, and a member needs an ID number or a date of birth to appear.
_flook._initialize(ba,_main._mainform,"Total Covers","SELECT\n"+"  tblpolicymembers.FullNames As 'Full Name',\n"+"  tblpolicymembers.Surname As 'Surname',\n"+"  tblpolicymembers.DateOfBirth As 'DOB',\n"+"  tblpolicysubcovers.CoverAmount As 'Member Cover',\n"+"  (Select\n"+"      SUM(tblpolicysubcovers.CoverAmount) As expr1\n"+"    FROM tblpolicymembers pm\n"+"      INNER JOIN tblpolicysubcovers\n"+"        ON pm.id = tblpolicysubcovers.memberid\n"+"      INNER JOIN clcustomerpolicies\n"+"        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n"+"    WHERE pm.DateOfBirth = tblpolicymembers.DateOfBirth\n"+"    And (clcustomerpolicies.PolicyActive = 'Yes'\n"+"    Or clcustomerpolicies.CurrentStatus = 'In progress'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')) AS 'OnDOB',\n"+"  (Select\n"+"      SUM(tblpolicysubcovers.CoverAmount) As expr1\n"+"    FROM tblpolicymembers pm\n"+"      INNER JOIN tblpolicysubcovers\n"+"        ON pm.id = tblpolicysubcovers.memberid\n"+"      INNER JOIN clcustomerpolicies\n"+"        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n"+"    WHERE pm.DateOfBirth = tblpolicymembers.DateOfBirth\n"+"    And (clcustomerpolicies.PolicyActive = 'Yes'\n"+"    Or clcustomerpolicies.CurrentStatus = 'In progress'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')\n"+"    And pm.FullNames = tblpolicymembers.FullNames) As 'OnNameDOB',\n"+"  (Select\n"+"      SUM(tblpolicysubcovers.CoverAmount) As expr1\n"+"    FROM tblpolicymembers pm\n"+"      INNER JOIN tblpolicysubcovers\n"+"        ON pm.id = tblpolicysubcovers.memberid\n"+"      INNER JOIN clcustomerpolicies\n"+"        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n"+"    WHERE pm.DateOfBirth = tblpolicymembers.DateOfBirth\n"+"    And (clcustomerpolicies.PolicyActive = 'Yes'\n"+"    Or clcustomerpolicies.CurrentStatus = 'In progress'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')\n"+"    And pm.FullNames = tblpolicymembers.FullNames\n"+"    And pm.Surname = tblpolicymembers.Surname) As 'OnNameSurDOB',\n"+"  (Select\n"+"      SUM(tblpolicysubcovers.CoverAmount) As expr1\n"+"    FROM tblpolicymembers pm\n"+"      INNER JOIN tblpolicysubcovers\n"+"        ON pm.id = tblpolicysubcovers.memberid\n"+"      INNER JOIN clcustomerpolicies\n"+"        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n"+"    WHERE pm.FullNames = tblpolicymembers.FullNames\n"+"    And (clcustomerpolicies.PolicyActive = 'Yes'\n"+"    Or clcustomerpolicies.CurrentStatus = 'In progress'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')\n"+"    And pm.Surname = tblpolicymembers.Surname) As 'OnNameSurn'\n"+"FROM tblpolicymembers\n"+"  LEFT OUTER JOIN tblpolicysubcovers\n"+"    ON tblpolicysubcovers.memberid = tblpolicymembers.id\n"+"WHERE tblpolicymembers.Stage <> 140\n"+"AND tblpolicymembers.Stage <> 141\n"+"AND (Length(tblpolicymembers.IDNumber) > 1 Or length(tblpolicymembers.DateOfBirth) > 1)\n"+"AND tblpolicymembers.MasterPolicyID = "+BA.NumberToString(_policysalesid),_fields,"Surname",(long)(1),(long)(0),"",__c.False,_widths,"non",__c.False);
if (true) return _flook._show();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3205390048",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
public String  _btndatedateofbirth_action() throws Exception{
_functions._selectdate(_dateofbirth);
// The age is taken against the stored reference date, not today, and is read after the picker has
// set the new text.
_csprimaryage = (long)(_functions._calcage(_dateofbirth.getText(),_agecalcrefdate));
_age.setText(BA.NumberToString(_csprimaryage));
// This list stops at 155, so stage 156 does not rebuild the valid policies here, while the
// add-product button treats 156 like 150 to 155.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155))) {
case 0: case 1: case 2: case 3: case 4: case 5: {
_preparevalidpoliciesforadditionals();
 break; }
default: {
 break; }
}
;
return "";
}
}
