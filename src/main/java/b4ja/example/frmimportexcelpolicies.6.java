package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.jstringfunctions;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cscustrec = null;
public long _stage = 0L;
public long _paymentmethodid = 0L;
public String _policyapplicationbatchid = "";
public long _csscustomerid = 0L;
public long _policysalesid = 0L;
public long _customerpolicyid = 0L;
public String _effectdate = "";
public b4j.example.jstringfunctions _sf = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
/**
 * Creates one imported sale and returns the new clcustomerpolicies id. It writes a
 * tblpoliciessales row, then a clcustomerpolicies row, then an audit entry, then one member row
 * per stage. _csscustomerid and _paymentmethodid must be set before the call.
 */
public long  _createthesaleapi(String _salesrep,String _groupproductid,String _groupproductstage,String _policytypeid,String _userid,String _username,String _memberinfo,String _cover,Map _memberdata,String _externalref,String _startdate,String _policynumber) throws Exception{
List _params = null;
Map _fields = null;
Map _fieldslist = null;
List _idargs = null;
List _groupargs = null;
String _categor = "";
long _monthcurr = 0L;
long _dpayment = 0L;
String _inception = "";
SQL.ResultSetWrapper _primary = null;
String _wpwaived = "";
double _cov = 0;
long _memberactive = 0L;
long _gpr = 0L;
long _audittrailid = 0L;
List _paramsupdate = null;
List _insertparams = null;
List _params10 = null;
long _x = 0L;
_params = new List();
_params.Initialize();
_params.Clear();
_params.Add((Object)(_paymentmethodid));
_fields = new Map();
_fields.Initialize();
_idargs = new List();
_idargs.Initialize();
_idargs.Add((Object)(_policytypeid));
_cscustrec = new SQL.ResultSetWrapper();
_cscustrec = _main._sqdb.ExecQuery("select *,day(paymentdate) as ddd ,month(paymentdate) as mmm,concat(add1,'\\n',add2,'\\n',add3,'\\n',add4) as fulladdress from clcustomers where id="+BA.NumberToString(_csscustomerid));
_cscustrec.NextRow();
_effectdate = "";
_policyapplicationbatchid = _functions._gettodaysdate();
_categor = _main._sqdb.ExecQuerySingleResult2("select PolicyCategorytype from clpolicytypes where id=?",_idargs);
switch (BA.switchObjectToInt(_categor,"Voluntary Life","Credit Life")) {
case 0: case 1:
_fields.Put((Object)("InceptionDate"),(Object)(_functions._getbeginofanymonth(_startdate)));
 break;
default:
// inception is pushed out by a month when the payment day is after the 15th
try {
_monthcurr = (long)(Double.parseDouble(new jstringfunctions()._mid(_functions._onlydate(_functions._gettodaysdate()),(int) (6),(int) (2))));
_dpayment = (long)(Double.parseDouble(_cscustrec.GetString("ddd")));
// Two characters of today's date are compared with the payment month. A payment month still ahead
// adds one month, and a payment day after the 15th adds another. For example, a later month with
// day 20 gives 2, and the same month with day 10 gives 0.
if (_monthcurr<Double.parseDouble(_cscustrec.GetString("mmm"))) { 
if (_dpayment>15) { 
_fields.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(2))));
 }else {
_fields.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(1))));
 };
 }else {
if (_dpayment>15) { 
_fields.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(1))));
 }else {
_fields.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(0))));
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Any parse or lookup failure above, such as a null payment date, falls back to an offset of 1.
_fields.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(1))));
 };
}
;
// Read back once, so the effective date, the policy row and every member share the same inception
// value.
_inception = BA.ObjectToString(_fields.Get((Object)("InceptionDate")));
_fields.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_fields.Put((Object)("PaymentMethod"),(Object)(_main._sqdb.ExecQuerySingleResult("select code from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid))));
_fields.Put((Object)("ShopId"),(Object)(_main._csshopid));
_fields.Put((Object)("userid"),(Object)(_main._cssystemuserid));
_fields.Put((Object)("Reference"),(Object)(_functions._getnextref("tblpoliciessales","CF")));
// This sets the global date format, which also affects any later date formatting elsewhere in the
// app.
DateTime.setDateFormat("yyyy-MM-dd");
_fields.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_fields.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_fields.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_fields.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_fields.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_fields.Put((Object)("CustomerName"),(Object)(_cscustrec.GetString("Description")));
_fields.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_fields.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
try {
// Date of birth needs more than 5 characters of ID number, and gender needs at least 7. A failure
// here is only logged, and DateOfBirth, Gender and Title are then left out of the row.
if (_cscustrec.GetString("IDNumber").length()>5) { 
_fields.Put((Object)("DateOfBirth"),(Object)(_functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
// the seventh digit of the ID number gives the gender
switch (BA.switchObjectToInt(_sf._mid(_cscustrec.GetString("IDNumber"),(int) (7),(int) (1)),"1","2","3","4","0")) {
// A seventh character of 0 to 4 gives Female/Ms. Any other character, including a non-digit, gives
// Male/Mr.
case 0: case 1: case 2: case 3: case 4:
_fields.Put((Object)("Gender"),(Object)("Female"));
_fields.Put((Object)("Title"),(Object)("Ms"));
 break;
default:
_fields.Put((Object)("Gender"),(Object)("Male"));
_fields.Put((Object)("Title"),(Object)("Mr"));
 break;
}
;
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3147521620",BA.ObjectToString(Common.LastException(ba)),0);
 };
_fields.Put((Object)("processed"),(Object)(0));
_fields.Put((Object)("Suspended"),(Object)(0));
_fields.Put((Object)("Stage"),(Object)(1));
_fields.Put((Object)("SalesRep"),(Object)(_salesrep));
_primary = new SQL.ResultSetWrapper();
_primary = _main._sqdb.ExecQuery2("select * from clpolicytypes where id=?",_idargs);
_primary.NextRow();
_wpwaived = "";
// Only an exact "Yes" counts as waived, and null is read as "No". The result is passed to every
// member.
if ((_functions._checknull(_primary.GetString("waitingperiodwaived"),"No")).equals("Yes")) { 
_wpwaived = "Yes";
// If the effective date cannot be worked out, the sale row has no EffectiveDate and the policy row
// gets "".
try {
_fields.Put((Object)("EffectiveDate"),(Object)(_functions._returneffectivedate(_inception,_primary.GetString("WaitingPeriodIfWaived"))));
_effectdate = BA.ObjectToString(_fields.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3147521636",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
_wpwaived = "No";
try {
_fields.Put((Object)("EffectiveDate"),(Object)(_functions._returneffectivedate(_inception,_primary.GetString("WaitingPeriodMonth"))));
_effectdate = BA.ObjectToString(_fields.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3147521645",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_fields.Put((Object)("MainPolicyID"),(Object)(_policytypeid));
_cov = 0;
// Voluntary Life and Credit Life take the cover passed in. All other categories take TCover from
// the policy type.
switch (BA.switchObjectToInt(_categor,"Voluntary Life","Credit Life")) {
case 0: case 1:
_fields.Put((Object)("Cover"),(Object)(_cover));
 break;
default:
_fields.Put((Object)("Cover"),(Object)(_primary.GetString("TCover")));
 break;
}
;
_cov = BA.ObjectToNumber(_fields.Get((Object)("Cover")));
_fields.Put((Object)("premiumautoincrease"),(Object)("No"));
_fields.Put((Object)("waitingperiodwaived"),(Object)("No"));
_fields.Put((Object)("PolicyType"),(Object)(_primary.GetString("PolicyType")));
_fields.Put((Object)("Description"),(Object)(_primary.GetString("Product")));
_fields.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
_fieldslist = new Map();
_fieldslist = _functions._trimmapofnulls(_fields);
_dbutils._insertsingle("tblpoliciessales",_fieldslist,anywheresoftware.b4a.keywords.Common.False);
_policysalesid = 0L;
// The sale id is read back as the highest unprocessed id for this shop and user. This holds only
// while nothing else inserts such a row between the insert and this query.
_policysalesid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpoliciessales where shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._cssystemuserid)+" and Processed=0")));
// Cleared so that no sale-only fields carry over into the policy row.
_fields.Initialize();
try {
_fields.Put((Object)("InceptionDate"),(Object)(_inception));
 } 
       catch (Exception e) {
			ba.setLastException(e); };
_fields.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
_fields.Put((Object)("EffectiveDate"),(Object)(_effectdate));
_fields.Put((Object)("policyID"),(Object)(_policysalesid));
_fields.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_fields.Put((Object)("CurrentStatus"),(Object)("Policy activated by Underwriter"));
DateTime.setDateFormat("yyyy-MM-dd");
_fields.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_fields.Put((Object)("PaymentMethod"),(Object)(_main._sqdb.ExecQuerySingleResult("select code from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid))));
_fields.Put((Object)("RecuringPaymentID"),(Object)(0));
_fields.Put((Object)("SalesRep"),(Object)(_salesrep));
_fields.Put((Object)("PolicyActive"),(Object)("Yes"));
// _groupproductid must be numeric. An empty or non-numeric value throws here, which is outside any
// catch, after the sale row has already been written.
if (Double.parseDouble(_groupproductid)>0) { 
_groupargs = new List();
_groupargs.Initialize();
_groupargs.Add((Object)(_groupproductid));
_fields.Put((Object)("groupProductID"),(Object)(_groupproductid));
_fields.Put((Object)("groupProductDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypesgroupproducts where id=?",_groupargs)));
_fields.Put((Object)("groupProductstage"),(Object)(_groupproductstage));
_groupargs.Clear();
_groupargs.Add((Object)(_groupproductstage));
_fields.Put((Object)("groupProductstageDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT StageNumber FROM clpolicytypesgroupproductsstages where id=?",_groupargs)));
 }else {
_fields.Put((Object)("groupProductID"),(Object)(0));
_fields.Put((Object)("groupProductDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypes where id=?",_idargs)));
_fields.Put((Object)("groupProductstage"),(Object)(0));
_fields.Put((Object)("groupProductstageDescription"),(Object)(""));
 };
_fields.Put((Object)("SplitPolicy"),(Object)("No"));
switch (BA.switchObjectToInt(_categor,"Voluntary Life","Credit Life")) {
case 0:
_fields.Put((Object)("PolicyNumber"),(Object)(_policynumber));
 break;
case 1:
_fields.Put((Object)("PolicyNumber"),(Object)(_policynumber));
 break;
default:
// Built from the first letter of the category, then "IMA_", the ID number, the customer code and
// the external ref. For example, "F", "123", "C9" and "R1" give "FIMA_123_C9_R1".
_fields.Put((Object)("PolicyNumber"),(Object)(BA.ObjectToString(_categor.charAt((int) (0)))+"IMA_"+_cscustrec.GetString("IDNumber")+"_"+_cscustrec.GetString("Code")+"_"+_externalref));
 break;
}
;
_fields.Put((Object)("ExternalRef"),(Object)(_externalref));
_memberactive = 1L;
_fieldslist = new Map();
_fieldslist = _functions._trimmapofnulls(_fields);
_dbutils._insertsingle("clcustomerpolicies",_fieldslist,anywheresoftware.b4a.keywords.Common.False);
_customerpolicyid = 0L;
// Same read-back as the sale id, but keyed only on the customer. The newest policy for that
// customer is taken as the one just inserted.
_customerpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerpolicies where CustomerID="+BA.NumberToString(_csscustomerid))));
try {
// Falls back to 0 when the stored groupProductID is null or not numeric.
_gpr = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_gpr = (long)(0);
 };
// move the active audit entry on, or start the trail when there is none
try {
// With no active entry, the id lookup fails and control passes to the outer catch, which starts a
// new trail. Errors inside the inner try are swallowed, so they never start a second trail.
_audittrailid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active=1 and customerpolicyid="+BA.NumberToString(_customerpolicyid))));
try {
_paramsupdate = new List();
_paramsupdate.Initialize();
_paramsupdate.Add((Object)("Policy Created"));
_paramsupdate.Add((Object)(_userid));
_paramsupdate.Add((Object)(_username));
_paramsupdate.Add((Object)(_audittrailid));
// The new entry copies the old one's policy id, takes its id as PreviousStateID and keeps its
// Status as PreviousStatus. Only after that is the old entry closed.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) SELECT clcustomerpolicysaudittrail.customerpolicyid, now(), clcustomerpolicysaudittrail.id, ?, clcustomerpolicysaudittrail.Status, ?, ?, 1 FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.id = ?",_paramsupdate);
_paramsupdate.Clear();
_paramsupdate.Add((Object)(_audittrailid));
_main._sqdb.ExecNonQuery2("update clcustomerpolicysaudittrail set Active=0,F_DateExitState=now() where id=?",_paramsupdate);
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_insertparams = new List();
_insertparams.Initialize();
_insertparams.Add((Object)(_customerpolicyid));
_insertparams.Add((Object)("Policy Created"));
_insertparams.Add((Object)(_userid));
_insertparams.Add((Object)(_username));
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) values (?, now(),0, ?,'Nothing', ?, ?, 1)",_insertparams);
 };
_params10 = new List();
_params10.Initialize();
_params10.Clear();
_params10.Add((Object)(_policytypeid));
_primary = new SQL.ResultSetWrapper();
_primary = _main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ?",_params10);
// member stages: 1 main member, 30 spouse, 31+ dependants, 70+ extended, 140+ beneficiaries, 150+ additional
_stage = 0L;
// If the policy type has no matching cltypesofpolicies row, no members are created at all.
if (_primary.NextRow()) { 
_stage = (long)(_stage+1);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
if (Double.parseDouble(_primary.GetString("TotalSpouce"))>0) { 
// Stage 30 is used once whenever any spouse is allowed, whatever the count.
_stage = (long)(30);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
 };
if (Double.parseDouble(_primary.GetString("TotalDependants"))>0) { 
{
final int step110 = 1;
// Counts are truncated to int. For example, 3 dependants give stages 31, 32 and 33.
final int limit110 = (int) ((double)(Double.parseDouble(_primary.GetString("TotalDependants"))));
_x = (long) (1) ;
for (;_x <= limit110 ;_x = _x + step110 ) {
_stage = (long)(_x+30);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
 }
};
 };
if (Double.parseDouble(_primary.GetString("TotalAdditional"))>0) { 
{
final int step115 = 1;
final int limit115 = (int) ((double)(Double.parseDouble(_primary.GetString("TotalAdditional"))));
_x = (long) (1) ;
for (;_x <= limit115 ;_x = _x + step115 ) {
_stage = (long)(_x+149);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
 }
};
 };
if (Double.parseDouble(_primary.GetString("TotalExtended"))>0) { 
{
final int step120 = 1;
final int limit120 = (int) ((double)(Double.parseDouble(_primary.GetString("TotalExtended"))));
_x = (long) (1) ;
for (;_x <= limit120 ;_x = _x + step120 ) {
_stage = (long)(_x+69);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
 }
};
 };
if (Double.parseDouble(_primary.GetString("TotalBeneficiaries"))>0) { 
{
final int step125 = 1;
final int limit125 = (int) ((double)(Double.parseDouble(_primary.GetString("TotalBeneficiaries"))));
_x = (long) (1) ;
for (;_x <= limit125 ;_x = _x + step125 ) {
_stage = (long)(_x+139);
_creatememberapi(_policytypeid,_cscustrec,BA.NumberToString(_stage),_policysalesid,_inception,_memberactive,BA.NumberToString(_gpr),_wpwaived,_categor,_memberinfo,BA.NumberToString(_cov),_memberdata);
 }
};
 };
 };
// Kept open until here because every member row reads from it.
_cscustrec.Close();
return _customerpolicyid;
}
/**
 * Translates the texts of all buttons and labels under _pnld.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) (AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject()))));
return "";
}
/**
 * Walks every node under the pane and passes nested panes to this method again. Button texts and
 * label texts, other than labels tagged "s", are replaced with the result of _main._lt._dot.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _ppl) throws Exception{
ButtonWrapper _btn = null;
LabelWrapper _lbl = null;
NodeWrapper.ConcreteNodeWrapper _node = null;
BA.IterableList _mlist = null;
int _mitem = 0;
int _m = 0;
_btn = new ButtonWrapper();
_lbl = new LabelWrapper();
_node = new NodeWrapper.ConcreteNodeWrapper();
_mlist = _ppl.GetAllViewsRecursive();
_mitem = _mlist.getSize();
{
final int step4 = 1;
final int limit4 = (int) (_mitem-1);
_m = (int) (0) ;
for (;_m <= limit4 ;_m = _m + step4 ) {
_node.setObject((Node)(_mlist.Get(_m)));
if (_node.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) (AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_node.getObject()))));
 };
if (_node.getObjectOrNull() instanceof Button) { 
_btn.setObject((Button)(_node.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_node.getObjectOrNull() instanceof Label) { 
_lbl.setObject((Label)(_node.getObject()));
// labels tagged "s" keep their text
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Wraps a column name in backticks, so Status becomes `Status`.
 */
public String  _escapefield(String _fieldexp) throws Exception{
return "`"+_fieldexp+"`";
}
}
