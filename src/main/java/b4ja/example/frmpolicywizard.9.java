package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

/**
 * Policy wizard form. The fields carry state between wizard steps: customer, payment method, batch
 * id, the ids of the rows just created, and the member stage currently being entered.
 */
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _incepdate = "";
	public String _effectdate = "";
	public long _csscustomerid = 0L;
	public SQL.ResultSetWrapper _cscustrec = null;
	public String _agecalcrefdate = "";
	public long _paymentmethodid = 0L;
	public String _combinedpolicyissplit = "";
	public String _policyapplicationbatchid = "";
	public long _customerpolicyid = 0L;
	public long _policysalesid = 0L;
	public long _csprimaryage = 0L;
	public long _csmainpolicyid = 0L;
	public String _stage = "";
	public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
	public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

/**
 * Creates a policy in this order: a tblpoliciessales row, a clcustomerpolicies row, an audit trail
 * entry, then one _createmember call per member slot of the cover type. Before calling,
 * _paymentmethodid, _csscustomerid, _cscustrec (on the customer row), _policyapplicationbatchid
 * and _combinedpolicyissplit must be set. _primarycoverid and _packageid must be numeric, because
 * their parse failures are not caught here. It always returns "".
 */
public String _createthesale(String _salesrep,String _packageid,String _groupproductstage,String _primarycoverid) throws Exception{
List _params = null;
Map _polsales = null;
jstringfunctions _s = null;
long _today = 0L;
SQL.ResultSetWrapper _curtemp = null;
List _idparam = null;
List _groupparam = null;
Map _psale = null;
Map _poldetails = null;
mdinputbox _mdi = null;
String _pn = "";
Map _policysaleeditdup = null;
long _rc = 0L;
SQL.ResultSetWrapper _rsp = null;
int _i = 0;
_params = new List();
_params.Initialize();
// The admin profile row is looked up by the payment method id, so the same list serves all three
// profile queries.
_params.Add((Object)(_paymentmethodid));
_polsales = new Map();
_polsales.Initialize();
try {
_s = new jstringfunctions();
_s._initialize(ba);
// day of month of today's date, compared with the profile's cut-off day
_today = (long) (Double.parseDouble(_s._mid(_functions._onlydate(_functions._gettodaysdate()),(int) (9),(int) (2))));
// The comparison is strict. With a cut-off of 15, day 14 uses DefaultInceptionDate, while days 15
// to 31 use DefaultInceptionDateTwo.
if (Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateAfter from clfuneralpolicyadminprofiles where id=?",_params))>_today) { 
_polsales.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDate from clfuneralpolicyadminprofiles where id=?",_params))));
}else {
_polsales.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateTwo from clfuneralpolicyadminprofiles where id=?",_params))));
}
;
 } 
       catch (Exception e61) {
			ba.setLastException(e61);
// Any failure, such as a missing profile row or a non-numeric cut-off, falls back to
// _returninceptiondate("1").
_polsales.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(1))));
 };
// Kept in the field because the clcustomerpolicies row below reuses the same inception date.
_incepdate = BA.ObjectToString(_polsales.Get((Object)("InceptionDate")));
_polsales.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_polsales.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_polsales.Put((Object)("ShopId"),(Object)(_main._csshopid));
_polsales.Put((Object)("userid"),(Object)(_main._csuserid));
_polsales.Put((Object)("Reference"),(Object)(_functions._getnextref("tblpoliciessales","CF")));
// This is a global format. It also shapes the EffectiveDate strings that DateTime.Date produces
// below.
DateTime.setDateFormat("yyyy-MM-dd");
_polsales.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_polsales.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_polsales.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_polsales.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_polsales.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_polsales.Put((Object)("CustomerName"),(Object)(_cscustrec.GetString("Description")));
_polsales.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_polsales.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
try {
// Date of birth needs more than 5 characters and gender needs a 7th character. Any failure is
// logged, and the sale continues without these keys.
if (_cscustrec.GetString("IDNumber").length()>5) { 
_polsales.Put((Object)("DateOfBirth"),(Object)(_functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
_s = new jstringfunctions();
_s._initialize(ba);
// the 7th digit of the ID number gives the gender: 0-4 female, otherwise male
switch (BA.switchObjectToInt(_s._mid(_cscustrec.GetString("IDNumber"),(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
_polsales.Put((Object)("Gender"),(Object)("Female"));
_polsales.Put((Object)("Title"),(Object)("Ms"));
 break;
default: 
_polsales.Put((Object)("Gender"),(Object)("Male"));
_polsales.Put((Object)("Title"),(Object)("Mr"));
 break;
}
;
 };
};
 } 
       catch (Exception e91) {
			ba.setLastException(e91);
Common.LogImpl("3201982009",BA.ObjectToString(Common.LastException(ba)),0);
 };
_polsales.Put((Object)("processed"),(Object)(0));
_polsales.Put((Object)("Suspended"),(Object)(0));
_polsales.Put((Object)("Stage"),(Object)(1));
_polsales.Put((Object)("SalesRep"),(Object)(_salesrep));
_idparam = new List();
_idparam.Initialize();
_idparam.Add((Object)(_primarycoverid));
_curtemp = _main._sqdb.ExecQuery2("select * from clpolicytypes where id=?",_idparam);
_curtemp.NextRow();
// The waiting period is a number of months. A waived cover uses WaitingPeriodIfWaived, and all
// others use WaitingPeriodMonth; for example, 6 puts EffectiveDate six months after now. If
// parsing fails, EffectiveDate is omitted and _effectdate keeps its earlier value, which is still
// written to clcustomerpolicies.
if ((_functions._checknull(_curtemp.GetString("waitingperiodwaived"),"No")).equals("Yes")) { 
try {
_polsales.Put((Object)("EffectiveDate"),(Object)(DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (Double.parseDouble(_curtemp.GetString("WaitingPeriodIfWaived"))),(int) (0)))));
_effectdate = BA.ObjectToString(_polsales.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e99) {
			ba.setLastException(e99);
Common.LogImpl("3201982025",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
try {
_polsales.Put((Object)("EffectiveDate"),(Object)(DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (Double.parseDouble(_curtemp.GetString("WaitingPeriodMonth"))),(int) (0)))));
_effectdate = BA.ObjectToString(_polsales.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e106) {
			ba.setLastException(e106);
Common.LogImpl("3201982032",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_polsales.Put((Object)("MainPolicyID"),(Object)(_primarycoverid));
_csmainpolicyid = (long)(Double.parseDouble(_primarycoverid));
_polsales.Put((Object)("Cover"),(Object)(_curtemp.GetString("TCover")));
_polsales.Put((Object)("premiumautoincrease"),(Object)("No"));
_polsales.Put((Object)("waitingperiodwaived"),(Object)("No"));
_polsales.Put((Object)("PolicyType"),(Object)(_curtemp.GetString("PolicyType")));
_polsales.Put((Object)("Description"),(Object)(_curtemp.GetString("Product")));
_polsales.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
_psale = _functions._trimmapofnulls(_polsales);
_dbutils._insertsingle("tblpoliciessales",_psale,Common.False);
// The new id is recovered as the highest unprocessed id for this shop and user. That matches
// because the row was just inserted with processed=0.
_policysalesid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpoliciessales where shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+" and Processed=0")));
_poldetails = new Map();
_poldetails.Initialize();
try {
_poldetails.Put((Object)("InceptionDate"),(Object)(_incepdate));
 } 
       catch (Exception e132) {
			ba.setLastException(e132);
Common.LogImpl("3201982053",BA.ObjectToString(Common.LastException(ba)),0);
 };
_poldetails.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
_poldetails.Put((Object)("EffectiveDate"),(Object)(_effectdate));
_poldetails.Put((Object)("policyID"),(Object)(_policysalesid));
_poldetails.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_poldetails.Put((Object)("CurrentStatus"),(Object)("In progress"));
DateTime.setDateFormat("yyyy-MM-dd");
_poldetails.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_poldetails.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_poldetails.Put((Object)("RecuringPaymentID"),(Object)(0));
_poldetails.Put((Object)("SalesRep"),(Object)(_salesrep));
_poldetails.Put((Object)("PolicyActive"),(Object)("No"));
// A positive package id records the group product and its stage number. Otherwise the cover type's
// own description is used, read through _idparam, which must still hold _primarycoverid at that
// point.
if (Double.parseDouble(_packageid)>0) { 
_poldetails.Put((Object)("groupProductID"),(Object)(_packageid));
_groupparam = new List();
_groupparam.Initialize();
_groupparam.Add((Object)(_packageid));
_poldetails.Put((Object)("groupProductDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypesgroupproducts where id=?",_groupparam)));
_poldetails.Put((Object)("groupProductstage"),(Object)(_groupproductstage));
_groupparam.Clear();
_groupparam.Add((Object)(_groupproductstage));
_poldetails.Put((Object)("groupProductstageDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT StageNumber FROM clpolicytypesgroupproductsstages where id=?",_groupparam)));
 }else {
_poldetails.Put((Object)("groupProductID"),(Object)(0));
_poldetails.Put((Object)("groupProductDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypes where id=?",_idparam)));
_poldetails.Put((Object)("groupProductstage"),(Object)(0));
_poldetails.Put((Object)("groupProductstageDescription"),(Object)(""));
 };
_poldetails.Put((Object)("SplitPolicy"),(Object)(_combinedpolicyissplit));
_poldetails.Put((Object)("TypeOfPolicy"),(Object)("Traditional"));
_poldetails.Put((Object)("QCStatus"),(Object)("Requested"));
_pn = "";
_mdi = new mdinputbox();
_mdi._initialize(ba);
// When the shop administers policies, the number is generated from the prefix. Otherwise the user
// is asked for it, and an empty answer leaves PolicyNumber unset.
if (_main._csadministrepolicies==Common.True) { 
_pn = _functions._getnextpolref(_main._cspolicyprefix);
 }else {
_pn = _mdi._show("Input","Please enter the Policy Number given by Underwriter","");
 };
if (_pn.length()>0) { 
_poldetails.Put((Object)("PolicyNumber"),(Object)(_pn));
 };
_policysaleeditdup = _functions._trimmapofnulls(_poldetails);
_dbutils._insertsingle("clcustomerpolicies",_policysaleeditdup,Common.False);
// The new id is taken as the highest policy id of this customer.
_customerpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerpolicies where CustomerID="+BA.NumberToString(_csscustomerid))));
try {
// the active audit trail entry of the policy, if there is one
_rc = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active=1 and customerpolicyid="+BA.NumberToString(_customerpolicyid))));
try {
_params = new List();
_params.Initialize();
_params.Add((Object)("Policy Created"));
_params.Add((Object)(_main._csuserid));
_params.Add((Object)(_main._csusername));
// The parameters follow the placeholders in order: Status, UserID, UserName, then the id of the
// entry being copied.
_params.Add((Object)(_rc));
// The new "Policy Created" entry copies the policy id and previous status from entry _rc and
// points back to it through PreviousStateID.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) SELECT clcustomerpolicysaudittrail.customerpolicyid, now(), clcustomerpolicysaudittrail.id, ?, clcustomerpolicysaudittrail.Status, ?, ?, 1 FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.id = ?",_params);
_params.Clear();
_params.Add((Object)(_rc));
_main._sqdb.ExecNonQuery2("update clcustomerpolicysaudittrail set Active=0,F_DateExitState=now() where id=?",_params);
// Entry _rc is read back with the database's current time, so that a "QC Requested" entry can be
// chained to it.
_curtemp = _main._sqdb.ExecQuery("SELECT clcustomerpolicysaudittrail.customerpolicyid, now() As 'dateNow', clcustomerpolicysaudittrail.id"+" FROM clcustomerpolicysaudittrail"+" WHERE clcustomerpolicysaudittrail.id = '"+BA.NumberToString(_rc)+"'");
_curtemp.NextRow();
_poldetails = new Map();
_poldetails.Initialize();
_poldetails.Put((Object)("customerpolicyid"),(Object)(_curtemp.GetString("customerpolicyid")));
_poldetails.Put((Object)("F_DateEnterState"),(Object)(_curtemp.GetString("dateNow")));
_poldetails.Put((Object)("PreviousStateID"),(Object)(_curtemp.GetString("id")));
_poldetails.Put((Object)("Status"),(Object)("QC Requested"));
_poldetails.Put((Object)("PreviousStatus"),(Object)("Nothing"));
_poldetails.Put((Object)("UserID"),(Object)(_main._csuserid));
_poldetails.Put((Object)("UserName"),(Object)(_main._csusername));
_poldetails.Put((Object)("Active"),(Object)("1"));
_dbutils._insertsingle("clcustomerpolicysaudittrail",_poldetails,Common.False);
 } 
       catch (Exception e224) {
			ba.setLastException(e224);
Common.LogImpl("3201982158",BA.ObjectToString(Common.LastException(ba)),0);
 };
 } 
       catch (Exception e227) {
			ba.setLastException(e227);
// no active audit trail entry yet: start a new one
_params = new List();
_params.Initialize();
_params.Add((Object)(_customerpolicyid));
_params.Add((Object)("Policy Created"));
_params.Add((Object)(_main._csuserid));
_params.Add((Object)(_main._csusername));
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) values (?, now(),0, ?,'Nothing', ?, ?, 1)",_params);
 };
_params.Clear();
_params.Add((Object)(_primarycoverid));
_rsp = _main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended"+" FROM clpolicytypes"+" INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code"+" WHERE clpolicytypes.id = ?",_params);
// If the cover type has no cltypesofpolicies row matching its PolicyType code, no members are
// created, not even the main member. _stage is set before each _createmember call.
if (_rsp.NextRow()==Common.True) { 
// stages: 1 main member, 30 spouse, 31+ dependants, 70+ extended, 140+ beneficiaries, 150+ additional
_stage = BA.NumberToString(1);
_createmember(_primarycoverid);
// Any positive TotalSpouce creates exactly one spouse, at stage 30.
if (Double.parseDouble(_rsp.GetString("TotalSpouce"))>0) { 
_stage = BA.NumberToString(30);
_createmember(_primarycoverid);
};
if (Double.parseDouble(_rsp.GetString("TotalDependants"))>0) { 
{
final int step136 = 1;
// The totals are truncated to int. For example, TotalDependants 3 gives stages 31, 32 and 33.
final int limit136 = (int) (Double.parseDouble(_rsp.GetString("TotalDependants")));
_i = (int) (1) ;
for (;_i <= limit136 ;_i = _i + step136 ) {
_stage = BA.NumberToString(_i+30);
_createmember(_primarycoverid);
 }
};
 };
// The creation order is main, spouse, dependants, additional, extended, beneficiaries, which is
// not numeric stage order. TotalAdditional 2 gives stages 150 and 151.
if (Double.parseDouble(_rsp.GetString("TotalAdditional"))>0) { 
{
final int step143 = 1;
final int limit143 = (int) (Double.parseDouble(_rsp.GetString("TotalAdditional")));
_i = (int) (1) ;
for (;_i <= limit143 ;_i = _i + step143 ) {
_stage = BA.NumberToString(_i+149);
_createmember(_primarycoverid);
 }
};
 };
if (Double.parseDouble(_rsp.GetString("TotalExtended"))>0) { 
{
final int step150 = 1;
final int limit150 = (int) (Double.parseDouble(_rsp.GetString("TotalExtended")));
_i = (int) (1) ;
for (;_i <= limit150 ;_i = _i + step150 ) {
_stage = BA.NumberToString(_i+69);
_createmember(_primarycoverid);
 }
};
 };
if (Double.parseDouble(_rsp.GetString("TotalBeneficiaries"))>0) { 
{
final int step157 = 1;
final int limit157 = (int) (Double.parseDouble(_rsp.GetString("TotalBeneficiaries")));
_i = (int) (1) ;
for (;_i <= limit157 ;_i = _i + step157 ) {
_stage = BA.NumberToString(_i+139);
_createmember(_primarycoverid);
 }
};
 };
 };
return "";
}
/**
 * Once the text has 10 or more characters, recomputes the primary age against _agecalcrefdate. On
 * additional-member stages (above 149) it also refreshes the valid policies.
 */
public String _dateofbirth_textchanged(String _old,String _new) throws Exception{
try {
if (_new.length()>9) { 
_csprimaryage = _functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
// The age is stored before this parse, so it is kept even when _stage is empty or not numeric. The
// resulting exception is logged.
if (Double.parseDouble(_stage)>149) { 
if (_new.length()>9) { 
_preparevalidpoliciesforadditionals();};};
};
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
Common.LogImpl("3204472331",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
