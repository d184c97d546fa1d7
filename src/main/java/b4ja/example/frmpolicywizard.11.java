package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
	public long _csscustomerid = 0L;
	public long _paymentmethodid = 0L;
	public String _combinedpolicyissplit = "";
	public String _policyapplicationbatchid = "";
	public Form _frm = null;
	public long _customerpolicyid = 0L;
	public long _policysalesid = 0L;
	public long _csprimaryage = 0L;
	public long _csselectpolicyid = 0L;
	public String _stage = "";
	public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
	public LabelWrapper _premium = null;
	public ComboBoxWrapper _maritalstatus = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;
public boolean _insertnewpolicy() throws Exception{
String _selectedsalesperson = "";
List _params = null;
String _jsonpay = "";
List _select = null;
List _classlist = null;
frmquicklookup _frmquicklookup = null;
String _classtoadd = "";
long _selectedpolicy = 0L;
SQL.ResultSetWrapper _rs1 = null;
long _ret = 0L;
SQL.ResultSetWrapper _rs = null;
SQL.ResultSetWrapper _rs2 = null;
double _totalcost = 0;
double _percentageofpolicycost = 0;
double _splitparlourcost = 0;
double _splitcommission = 0;
double _tempadmin = 0;
long _t = 0L;
_policyapplicationbatchid = _functions._gettodaysdate();
// This keeps asking until a salesperson is chosen, and there is no other way out.
while ((_selectedsalesperson).equals("")) {
_selectedsalesperson = _selectasalesperson();
 }
;
_classlist = new List();
_classlist.Initialize();
_classlist.Add((Object)("Combined Policy"));
_params = new List();
_params.Initialize();
_params.Add((Object)(_selectedsalesperson));
_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("SELECT cltypesofpolicies.Code FROM clsalesrepspolicycategories INNER JOIN cltypesofpolicies ON clsalesrepspolicycategories.policycategoryid = cltypesofpolicies.id WHERE clsalesrepspolicycategories.salesrepid = ?",_params);
while (_rs.NextRow()) {
_classlist.Add((Object)(_rs.GetString("Code")));
 }
;
_select = new List();
// This keeps asking until a profile is chosen. A non-numeric choice throws from parseDouble
// outside any try and ends the insert.
while ((_jsonpay).equals("")) {
_jsonpay = _selectapaymentprofile(_selectedsalesperson);
_paymentmethodid = (long)(Double.parseDouble(_jsonpay));
// The list is re-initialised on each pass so it holds a single parameter.
_select.Initialize();
_select.Add((Object)(_jsonpay));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_select));
 }
;
_frmquicklookup = new frmquicklookup();
_frmquicklookup._initialize(ba,_main._mainform,"What type of Policy do you want to create?",_classlist);
_classtoadd = _frmquicklookup._show();
// This repeats until a policy id other than 0 is returned.
while (_selectedpolicy==0) {
_selectedpolicy = _choosepolicytype(_classtoadd);
_csselectpolicyid = _selectedpolicy;
 }
;
if ((_classtoadd).equals("Combined Policy")) {
_rs1 = _main._sqdb.ExecQuery("select * from clpolicytypesgroupproductsstages where mainid="+BA.NumberToString(_selectedpolicy));
// The first row is handled apart from the loop at 110, so the split flag is read and the first
// sale is created before _t captures its customer policy.
if (_rs1.NextRow()) {
_ret = _choosepolicytypeforcombos(_rs1.GetString("id"));
try {
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clpolicytypesgroupproducts where id="+BA.NumberToString(_csselectpolicyid)),"No");
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_combinedpolicyissplit = "No";
				};
try {
// Only a positive id from the combo chooser creates a sale, so zero or negative skips this
// product.
if (_ret>0) { 
_createthesale(_selectedsalesperson,BA.NumberToString(_csselectpolicyid),_rs1.GetString("id"),BA.NumberToString(_ret));
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
// A failed sale is logged, and the remaining products are still sold.
Common.LogImpl("3202113096",BA.ObjectToString(Common.LastException(ba)),0);
 };
 // keep the customer policy of the first product while the remaining products are sold
_t = _customerpolicyid;
while (_rs1.NextRow()) {
_ret = _choosepolicytypeforcombos(_rs1.GetString("id"));
try {
if (_ret>0) { 
_createthesale(_selectedsalesperson,BA.NumberToString(_csselectpolicyid),_rs1.GetString("id"),BA.NumberToString(_ret));
 };
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
Common.LogImpl("3202113109",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
;
// The split query below is keyed on _customerpolicyid, so the first product's id must be restored
// before the parameter list is built.
_customerpolicyid = _t;
_rs2 = new SQL.ResultSetWrapper();
// The admin fee is split only when it is charged per policy. Otherwise, or when it does not parse,
// _tempadmin stays 0 and each row's AdminFee is written as 0.
if ((_main._sqdb.ExecQuerySingleResult("SELECT tblversion.AdminFeePerPayerorPolicy FROM tblversion")).equals("Policy")) { 
try {
_tempadmin = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT tblversion.AdminFee FROM tblversion")));
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
_tempadmin = 0;
 };
 };
_select.Initialize();
_select.Add((Object)(_customerpolicyid));
_rs2 = _main._sqdb.ExecQuery2("SELECT DISTINCT tblpolicysub.id, clpolicytypes.PreUnderwriter, clpolicytypesgroupproducts.PremiumParlor, (SELECT SUM(clpolicytypes.PreUnderwriter) AS expr1 FROM clcustomerpolicies clCus INNER JOIN tblpoliciessales ON clCus.policyID = tblpoliciessales.id INNER JOIN tblpolicysub ON tblpoliciessales.id = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id WHERE tblpolicysub.MainProduct LIKE 'Main'AND clCus.groupProductID = clcustomerpolicies.groupProductID AND clCus.customerID = clcustomerpolicies.customerID AND clCus.PolicyApplicationBatchId = clcustomerpolicies.PolicyApplicationBatchId) AS TotalCost, tblpolicysub.MasterPolicyID, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpolicysub ON clcustomerpolicies_1.policyID = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id INNER JOIN clpolicytypesgroupproducts ON clcustomerpolicies_1.groupProductID = clpolicytypesgroupproducts.id WHERE clcustomerpolicies.groupProductID > 0 AND tblpolicysub.LinktoMember = 1 AND tblpolicysub.MainProduct LIKE 'Main'AND clcustomerpolicies.id = ? ORDER BY tblpolicysub.id",_select);
 // split the parlour premium and the admin fee over the main products by their share of the total cost
while (_rs2.NextRow()) {
try {
_totalcost = (double)(Double.parseDouble(_rs2.GetString("TotalCost")));
// Each main product's share is its PreUnderwriter over TotalCost, the sum for the same customer,
// group product and batch. For example, 50 of 200 gives 0.25, so a PremiumParlor of 80 becomes 20
// and an admin fee of 10 becomes 2.5.
_percentageofpolicycost = (double)(Double.parseDouble(_rs2.GetString("PreUnderwriter")))/(double)_totalcost;
_splitparlourcost = (double)(Double.parseDouble(_rs2.GetString("PremiumParlor")))*_percentageofpolicycost;
if (_tempadmin>0) { 
_splitcommission = _tempadmin*_percentageofpolicycost;
 }else {
_splitcommission = 0;
 };
// The list is reused, so it must be cleared. The order must match the placeholders PreParlour,
// AdminFee and id.
_select.Clear();
_select.Add((Object)(_splitparlourcost));
_select.Add((Object)(_splitcommission));
_select.Add((Object)(_rs2.GetString("id")));
_main._sqdb.ExecNonQuery2("update tblpolicysub set PreParlour=?,AdminFee=? where id=?",_select);
 } 
       catch (Exception e73) {
			ba.setLastException(e73);
Common.LogImpl("3202113198",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
;
 };
 }else {
// A single policy has no group product or stage, so both are passed as "0".
_createthesale(_selectedsalesperson,BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(_selectedpolicy));
 };
// The result is always True.
return __c.True;
}
public String  _maritalstatus_valuechanged(Object _value) throws Exception{
String _classtoadd = "";
List _slist = null;
// Stages 150 to 155 all behave alike, and any other stage leaves the premium untouched and hidden
// state unchanged.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
try {
// With no primary age there is no lookup, but the premium is still made visible with its current
// text.
if (_csprimaryage>0) { 
_classtoadd = BA.ObjectToString(_maritalstatus.getValue());
_slist = new List();
_slist.Initialize();
// The age is added twice, once for MinAge <= ? and once for MaxAge >= ?.
_slist.Add((Object)(_csprimaryage));
_slist.Add((Object)(_csprimaryage));
_slist.Add((Object)(_classtoadd));
try {
_csselectpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.id FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0 AND clpolicytypes.TCover = ? ORDER BY clpolicytypes.TCover ",_slist)));
_premium.setText(_main._sqdb.ExecQuerySingleResult("select PreParlour from clpolicytypes where id="+BA.NumberToString(_csselectpolicyid)));
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
// Any failure in the lookup clears both the selected policy and the shown premium.
_csselectpolicyid = (long)(0);
_premium.setText("");
 };
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
_csselectpolicyid = (long)(0);
_premium.setText("");
Common.LogImpl("3204406823",BA.ObjectToString(Common.LastException(ba)),0);
 };
_premium.setVisible(__c.True);
 break; }
}
;
return "";
}
public String  _msgbox(String _message,String _title) throws Exception{
frmdialog _aform = null;
_frm = new Form();
_aform = new frmdialog();
_aform._initialize(ba,_frm,_title,_message,"");
_aform._show();
return "";
}
public String  _paymentmethod_event(NodeWrapper.ConcreteEventWrapper _ewr) throws Exception{
Reflection _r = null;
String _action = "";
String _code = "";
List _op = null;
List _l = null;
frmlookup _frmlookup = null;
String _a = "";
List _select = null;
Map _mchanges = null;
Map _mwhere = null;
Map _mwheremem = null;
jstringfunctions _ks = null;
long _cd = 0L;
double _caf = 0;
try {
_r = new Reflection();
 // the key event raised by the text field
_r.Target = _ewr.getObject();
_action = BA.ObjectToString(_r.RunMethod("getEventType"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
// KEY_PRESSED does nothing; only releasing the back-quote key opens the profile lookup.
switch (BA.switchObjectToInt(_action,"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
switch (BA.switchObjectToInt(_code)) {
}
;
 break;
case 1: 
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: 
_frmlookup = new frmlookup();
_a = "";
_op = new List();
_op.Initialize();
_op.Add((Object)("id"));
_op.Add((Object)("Code"));
_op.Add((Object)("Description"));
_l = new List();
_l.Initialize();
_l.Add((Object)(0));
_l.Add((Object)(90));
_l.Add((Object)(250));
_frmlookup._initialize(ba,_main._mainform,"Admin Profiles","select id,Code,Description from clfuneralpolicyadminprofiles ",_op,"Code",(long)(1),(long)(0),"",Common.False,_l,"non",Common.False);
_a = _frmlookup._show();
// An empty lookup result leaves every table unchanged.
if ((_a.equals("")==Common.False)) { 
_paymentmethodid = (long)(Double.parseDouble(_a));
_select = new List();
_select.Initialize();
_select.Add((Object)(_a));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_select));
_mchanges = new Map();
_mchanges.Initialize();
_mchanges.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_mchanges.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
try {
_ks = new jstringfunctions();
_ks._initialize(ba);
_cd = 0L;
 // day of the month of today's date
_cd = (long)(Double.parseDouble(_ks._mid(_functions._onlydate(_functions._gettodaysdate()),(int)(9),(int)(2))));
_caf = 0;
_caf = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateAfter from clfuneralpolicyadminprofiles where id=?",_select));
// The profile's DefaultInceptionDateAfter is a cut-off day. For example, with a cut-off of 20, day
// 15 uses DefaultInceptionDate, while day 20 or 25 uses DefaultInceptionDateTwo.
if ((_caf>_cd)) { 
_mchanges.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDate from clfuneralpolicyadminprofiles where id=?",_select))));
 }else {
_mchanges.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateTwo from clfuneralpolicyadminprofiles where id=?",_select))));
 };
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
// Any failure while working out the date, such as a non-numeric day or cut-off, falls back to the
// inception date for "1".
_mchanges.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(1))));
 };
_mwhere = new Map();
_mwhere.Initialize();
_mwhere.Put((Object)("id"),(Object)(_policysalesid));
// The same changes go to the sale, keyed by id, and to the customer policy, keyed by policyID and
// CustomerID.
_dbutils._updaterecord2("tblpoliciessales",_mchanges,_mwhere);
_mwhere = new Map();
_mwhere.Initialize();
_mwhere.Put((Object)("policyID"),(Object)(_policysalesid));
_mwhere.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_dbutils._updaterecord2("clcustomerpolicies",_mchanges,_mwhere);
_mwheremem = new Map();
_mwheremem.Initialize();
_mwheremem.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
// The member and sub tables take only the inception date, so the payment fields are removed after
// the sales and customer-policy rows are updated.
_mchanges.Remove((Object)("PaymentMethod"));
_mchanges.Remove((Object)("PaymentMethodID"));
_dbutils._updaterecord2("tblpolicymembers",_mchanges,_mwheremem);
_dbutils._updaterecord2("tblpolicysub",_mchanges,_mwheremem);
// The refresh runs only after all four tables have been updated.
_refreshdatamain();
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e83) {
			// Errors are logged and not rethrown, so the key event always completes.
			ba.setLastException(e83);
Common.LogImpl("3201588809",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
