/*
 * A policy form that sets up its controls, creates new policy sales, looks up a member's policy
 * and premium from age and marital status, and changes the payment profile on an existing sale.
 * _initialize loads the layout, routes key events from the inputs and tables to their event subs,
 * fills the fixed combo boxes and initializes the two audit snapshot maps. _insertnewpolicy runs a
 * chain of prompts for salesperson, payment profile and policy type, then creates one sale, or one
 * per stage of a combined policy, through _createthesale. It then spreads the parlour premium and
 * admin fee over the main products. _paymentmethod_event writes a new profile to two tables and
 * audits each change using those maps, so _initialize must run first.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public Common __c = null;
    /**
     * Snapshot of a record taken just before an update; every audited update in this class
     * overwrites it.
     */
    public Map _ccrecbeforeedit = null;
    /**
     * Snapshot of the same record taken just after the update; it is compared with
     * _ccrecbeforeedit to audit the change.
     */
    public Map _ccrecafteredit = null;
    public long _csscustomerid = 0;
    public long _paymentmethodid = 0;
    /**
     * Holds the SplitPolicy value of the chosen group product, or "No" when that value is null or
     * the lookup fails.
     */
    public String _combinedpolicyissplit = "";
    /**
     * Set to today's date string at the start of each _insertnewpolicy run.
     */
    public String _policyapplicationbatchid = "";
    public Form _frm = null;
    public String _cspoliciessalestable = "";
    public long _customerpolicyid = 0;
    public long _policysalesid = 0;
    public TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
    public long _csprimaryage = 0;
    /**
     * Holds the policy type chosen in _insertnewpolicy, or the age-matched clpolicytypes id in
     * _maritalstatus_valuechanged, where 0 means no match.
     */
    public long _csselectpolicyid = 0;
    /**
     * Compared as text against "150" to "155" to decide whether marital status changes reprice the
     * policy.
     */
    public String _stage = "";
    public TextInputControlWrapper.TextFieldWrapper _salesrep = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
    public ComboBoxWrapper _waitingperiodwaived = null;
    public ComboBoxWrapper _premiumautoincrease = null;
    public LabelWrapper _premium = null;
    public TableViewWrapper _tblpolicymembers = null;
    public TableViewWrapper _tblbenificiaries = null;
    public TableViewWrapper _tbldocs = null;
    public ComboBoxWrapper _maritalstatus = null;
    public ComboBoxWrapper _gender = null;
    public TextInputControlWrapper.TextFieldWrapper _bank = null;
    public ComboBoxWrapper _relationtomainmember = null;
    public ButtonWrapper _btndomandate = null;
    public TableViewWrapper _tblpolicy = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

/**
 * Order matters here: innerInitialize comes first, the layout is loaded before any control is used
 * as a Reflection target, and the audit maps are initialized last. The given form becomes the
 * owner of this window.
 */
public String _initialize(BA ba,Form frmopencashupdrop1) throws Exception{
        innerInitialize(ba);
Reflection _salesrepevents = null;
Reflection _bankevents = null;
Reflection _paymentmethodevents = null;
Reflection _tblpolicymembersevents = null;
Reflection _tblbenificiariesevents = null;
Reflection _tblpolicyevents = null;
Reflection _applicationsigneddateevents = null;
Reflection _tbldocsevents = null;
SQL.ResultSetWrapper _rst = null;
_frm.Initialize(this.ba,"Base",(double) (1270),(double) (740));
_frm.setResizable(__c.True);
_frm.setTitle("Cash Up / Drop");
_frm.SetOwner(frmopencashupdrop1);
_frm.getRootPane().LoadLayout(this.ba,"frmPolWizardAmendments");
// key events of the input controls are routed to their *_event subs
_salesrepevents = new Reflection();
// Each handler raises an event named after its prefix, so key events from this field reach the
// SalesRep event sub with the raw KeyEvent wrapped.
_salesrepevents.Target = (Object)(_salesrep.getObject());
_salesrepevents.AddEventHandler(this.ba,"SalesRep","javafx.scene.input.KeyEvent.ANY");
_bankevents = new Reflection();
_bankevents.Target = (Object)(_bank.getObject());
_bankevents.AddEventHandler(this.ba,"Bank","javafx.scene.input.KeyEvent.ANY");
_paymentmethodevents = new Reflection();
_paymentmethodevents.Target = (Object)(_paymentmethod.getObject());
_paymentmethodevents.AddEventHandler(this.ba,"PaymentMethod","javafx.scene.input.KeyEvent.ANY");
_tblpolicymembersevents = new Reflection();
_tblpolicymembersevents.Target = (Object)(_tblpolicymembers.getObject());
_tblpolicymembersevents.AddEventHandler(this.ba,"tblpolicymembers","javafx.scene.input.KeyEvent.ANY");
_tblbenificiariesevents = new Reflection();
_tblbenificiariesevents.Target = (Object)(_tblbenificiaries.getObject());
_tblbenificiariesevents.AddEventHandler(this.ba,"tblBenificiaries","javafx.scene.input.KeyEvent.ANY");
_tblpolicyevents = new Reflection();
_tblpolicyevents.Target = (Object)(_tblpolicy.getObject());
_tblpolicyevents.AddEventHandler(this.ba,"tblpolicy","javafx.scene.input.KeyEvent.ANY");
_applicationsigneddateevents = new Reflection();
_applicationsigneddateevents.Target = (Object)(_applicationsigneddate.getObject());
_applicationsigneddateevents.AddEventHandler(this.ba,"applicationSignedDate","javafx.scene.input.KeyEvent.ANY");
// The stylesheet is named after the database name; if it cannot be added, the error is logged and
// the form opens without it.
try {
_frm.getStylesheets().Add(__c.File.GetUri(__c.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e24) {
			this.ba.setLastException(e24);
__c.LogImpl("3208666664",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
_tbldocsevents = new Reflection();
_tbldocsevents.Target = (Object)(_tbldocs.getObject());
_tbldocsevents.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_premiumautoincrease.getItems().Add((Object)("Yes"));
_premiumautoincrease.getItems().Add((Object)("No"));
_waitingperiodwaived.getItems().Add((Object)("Yes"));
_waitingperiodwaived.getItems().Add((Object)("No"));
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_maritalstatus.getItems().Add((Object)("Single with no Kids"));
_gender.getItems().Add((Object)("Male"));
_gender.getItems().Add((Object)("Female"));
// Relationship choices come from every Description row of the relationships table, in the order
// the query returns them.
_rst = new SQL.ResultSetWrapper();
_rst = _main._sqdb.ExecQuery("select Description from clpolicytypesofrelationships");
while (_rst.NextRow()) {
_relationtomainmember.getItems().Add((Object)(_rst.GetString2((int) (0))));
 }
;
_btndomandate.setEnabled(__c.False);
// These maps must be ready before any key handler takes a before or after snapshot into them.
_ccrecafteredit.Initialize();
_ccrecbeforeedit.Initialize();
return "";
}
/**
 * Always returns true. The prompts run in a fixed order: salesperson, payment profile, then policy
 * type. Sales are created only after that.
 */
public boolean _insertnewpolicy() throws Exception{
String _sa = "";
String _standard = "";
List _plist = null;
SQL.ResultSetWrapper _rs = null;
String _pm = "";
List _pmlist = null;
frmquicklookup _quicklookupform = null;
String _rtrn = "";
long _intselectedpolicy = 0L;
long _midid = 0L;
long _firstcustomerpolicyid = 0L;
double _adminfee = 0;
List _feelist = null;
SQL.ResultSetWrapper _rst2 = null;
double _totalcost = 0;
double _share = 0;
double _preparlour = 0;
double _policyadminfee = 0;
_policyapplicationbatchid = _functions._gettodaysdate();
_standard = "Standard";
_plist = new List();
_plist.Initialize();
// "Combined Policy" is listed ahead of the policy codes; choosing it takes the combined branch
// below.
_plist.Add((Object)("Combined Policy"));
_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("SELECT cltypesofpolicies.Code	FROM cltypesofpolicies");
while (_rs.NextRow()) {
_plist.Add((Object)(_rs.GetString("Code")));
 }
;
// An empty answer means nothing was chosen, so the prompt repeats until a salesperson is given.
while ((_sa).equals("")) {
_sa = _selectasalesperson();
 }
;
_pm = "";
while ((_pm).equals("")) {
_pm = _selectapaymentprofile();
// The profile answer is read as the numeric id of clfuneralpolicyadminprofiles, and that profile's
// Code is shown in the payment method field.
_paymentmethodid = (long)(Double.parseDouble(_pm));
_pmlist = new List();
_pmlist.Initialize();
_pmlist.Add((Object)(_pm));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_pmlist));
 }
;
_quicklookupform = new frmquicklookup();
_quicklookupform._initialize(ba,_main._mainform,"What type of Policy do you want to create?",_plist);
_rtrn = _quicklookupform._show();
_intselectedpolicy = (long) (0);
// _choosepolicytype is called again until it gives a non-zero id for the chosen answer.
while (_intselectedpolicy==0) {
_intselectedpolicy = _choosepolicytype(_rtrn);
_csselectpolicyid = _intselectedpolicy;
 }
;
if ((_rtrn).equals("Combined Policy")) {
_rs = new SQL.ResultSetWrapper();
// Each row is one stage of the chosen group product. The first row is handled before the loop so
// that its customer policy can be kept as the current one.
_rs = _main._sqdb.ExecQuery("select * from clpolicytypesgroupproductsstages where mainid="+BA.NumberToString(_intselectedpolicy));
if (_rs.NextRow()) {
// A stage for which no policy is chosen (id 0) creates no sale.
_midid = _choosepolicytypeforcombos(_rs.GetString("id"));
try {
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clpolicytypesgroupproducts where id="+BA.NumberToString(_csselectpolicyid)),"No");
 } 
       catch (Exception e58) {
			ba.setLastException(e58);
_combinedpolicyissplit = "No";
 };
try {
if (_midid>0) { 
_createthesale(_sa,BA.NumberToString(_csselectpolicyid),_rs.GetString("id"),BA.NumberToString(_midid));
 };
 } 
       catch (Exception e66) {
			ba.setLastException(e66);
__c.LogImpl("3209322052",BA.ObjectToString(__c.LastException(ba)),0);
 };
// the first sale of the combined policy stays the current customer policy
_firstcustomerpolicyid = _customerpolicyid;
while (_rs.NextRow()) {
_midid = _choosepolicytypeforcombos(_rs.GetString("id"));
try {
if (_midid>0) { 
_createthesale(_sa,BA.NumberToString(_csselectpolicyid),_rs.GetString("id"),BA.NumberToString(_midid));
 };
 } 
       catch (Exception e75) {
			ba.setLastException(e75);
__c.LogImpl("3209322065",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
;
// Restores the customer policy from the first sale after the later sales, so the fee query below
// uses it.
_customerpolicyid = _firstcustomerpolicyid;
_rst2 = new SQL.ResultSetWrapper();
// The admin fee is spread only when tblversion says it is charged per policy; otherwise, or when
// the fee text cannot be parsed, it is 0.
if (_main._sqdb.ExecQuerySingleResult("SELECT tblversion.AdminFeePerPayerorPolicy FROM tblversion").equals("Policy")) {
try {
_adminfee = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT tblversion.AdminFee FROM tblversion"));
 } 
       catch (Exception e84) {
			ba.setLastException(e84);
_adminfee = 0;
 };
 }else {
_adminfee = 0;
 };
_feelist = new List();
_feelist.Initialize();
_feelist.Add((Object)(_customerpolicyid));
// Returns one row for each main, member-linked sub-policy that has the same customer, group
// product and batch as the current customer policy. TotalCost is the sum of PreUnderwriter over
// those main products.
_rst2 = _main._sqdb.ExecQuery2("SELECT DISTINCT tblpolicysub.id, clpolicytypes.PreUnderwriter, clpolicytypesgroupproducts.PremiumParlor, (SELECT SUM(clpolicytypes.PreUnderwriter) AS expr1 FROM clcustomerpolicies clCus INNER JOIN tblpoliciessales ON clCus.policyID = tblpoliciessales.id INNER JOIN tblpolicysub ON tblpoliciessales.id = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id WHERE tblpolicysub.MainProduct LIKE 'Main'AND clCus.groupProductID = clcustomerpolicies.groupProductID AND clCus.customerID = clcustomerpolicies.customerID AND clCus.PolicyApplicationBatchId = clcustomerpolicies.PolicyApplicationBatchId) AS TotalCost, tblpolicysub.MasterPolicyID, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpolicysub ON clcustomerpolicies_1.policyID = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id INNER JOIN clpolicytypesgroupproducts ON clcustomerpolicies_1.groupProductID = clpolicytypesgroupproducts.id WHERE clcustomerpolicies.groupProductID > 0 AND tblpolicysub.LinktoMember = 1 AND tblpolicysub.MainProduct LIKE 'Main'AND clcustomerpolicies.id = ? ORDER BY tblpolicysub.id",_feelist);
// spread the parlour premium and the admin fee over the main products by their share of the total cost
while (_rst2.NextRow()) {
try {
_totalcost = Double.parseDouble(_rst2.GetString("TotalCost"));
// Worked example: PreUnderwriter 60 and TotalCost 200 give a share of 0.3. With PremiumParlor 50
// and an admin fee of 10, this sub-policy gets PreParlour 15 and AdminFee 3.
_share = Double.parseDouble(_rst2.GetString("PreUnderwriter"))/_totalcost;
_preparlour = Double.parseDouble(_rst2.GetString("PremiumParlor"))*_share;
if (_adminfee>0) { 
_policyadminfee = _adminfee*_share;
 }else {
_policyadminfee = 0;
 };
// The list is reused as the update parameters, in the same order as the placeholders: PreParlour,
// AdminFee, id.
_feelist.Clear();
_feelist.Add((Object)(_preparlour));
_feelist.Add((Object)(_policyadminfee));
_feelist.Add((Object)(_rst2.GetString("id")));
_main._sqdb.ExecNonQuery2("update tblpolicysub set PreParlour=?,AdminFee=? where id=?",_feelist);
 } 
       catch (Exception e104) {
			// A row that fails to parse or update is logged, and the remaining rows are still
			// processed.
			ba.setLastException(e104);
__c.LogImpl("3209322150",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
;
 };
return __c.True;
 };
// A single policy type gets one sale, with 0 for group product and stage and the chosen type as
// the product.
_createthesale(_sa,BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(_intselectedpolicy));
return __c.True;
}
/**
 * Reprices only while _stage is "150" to "155" and the primary age is known. For age 40 and
 * "Married", it selects a clpolicytypes id where MinAge is at most 40, MaxAge is at least 40,
 * PolicyType matches "Additional Member" and TCover is "Married". It then shows that type's
 * PreUnderwriter as the premium.
 */
public String _maritalstatus_valuechanged(Object oldvalue) throws Exception{
String _mstelement = "";
List _plist = null;
// switchObjectToInt gives 0 to 5 for a matching stage string; any other stage falls to default and
// nothing changes.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155))) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5: {
try {
if (_csprimaryage>0) { 
_mstelement = BA.ObjectToString(_maritalstatus.getValue());
_plist = new List();
_plist.Initialize();
_plist.Add((Object)(_csprimaryage));
_plist.Add((Object)(_csprimaryage));
_plist.Add((Object)("Additional Member"));
_plist.Add((Object)(_mstelement));
try {
// The age is passed twice because it fills both the MinAge and MaxAge conditions.
_csselectpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT id	FROM clpolicytypes 	WHERE MinAge<=? And MaxAge>=? And PolicyType like ? and TCover=? ;",_plist)));
_premium.setText(_main._sqdb.ExecQuerySingleResult("select PreUnderwriter from clpolicytypes where id="+BA.NumberToString(_csselectpolicyid)));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
// When no id can be parsed, the selection is reset to 0 and the premium is cleared.
_csselectpolicyid = (long) (0);
_premium.setText("");
 };
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
_csselectpolicyid = (long) (0);
_premium.setText("");
__c.LogImpl("3211615767",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The premium label is made visible even after a failed lookup, in which case it shows blank text.
_premium.setVisible(__c.True);
 break; }
default:
 break;
}
;
return "";
}
/**
 * Acts only on the release of the back-quote key. The character and text are read but not used,
 * and the method always returns "".
 */
public String _paymentmethod_event(NodeWrapper.ConcreteEventWrapper p) throws Exception{
Reflection _r = null;
String _event = "";
String _code = "";
frmlookup _frmlookup = null;
List _mdisplaycolumnnames = null;
List _mcolumnwidths = null;
String _lastvalue2 = "";
List _plist = null;
Map _msms = null;
Map _msms2 = null;
Map _m = null;
try {
_r = new Reflection();
_r.Target = p.getObject();
BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_event = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_event,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_frmlookup = new frmlookup();
_mdisplaycolumnnames = new List();
_mdisplaycolumnnames.Initialize();
_mdisplaycolumnnames.Add((Object)("id"));
_mdisplaycolumnnames.Add((Object)("Code"));
_mdisplaycolumnnames.Add((Object)("Description"));
_mcolumnwidths = new List();
_mcolumnwidths.Initialize();
_mcolumnwidths.Add((Object)(0));
_mcolumnwidths.Add((Object)(90));
_mcolumnwidths.Add((Object)(250));
// The id column has width 0, so it is hidden. The lookup returns the chosen row's id.
_frmlookup._initialize(this.ba,_main._mainform,"Admin Profiles","select id,Code,Description from clfuneralpolicyadminprofiles ",_mdisplaycolumnnames,"Code",(long) (1),(long) (0),"",false,_mcolumnwidths,"non",__c.False);
_lastvalue2 = _frmlookup._show();
// An empty result means the lookup was closed without a choice, and nothing is written.
if ((_lastvalue2).equals("") == false) { 
_paymentmethodid = (long)(Double.parseDouble(_lastvalue2));
_plist = new List();
_plist.Initialize();
_plist.Add((Object)(_lastvalue2));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_plist));
_msms = new Map();
_msms.Initialize();
// The same values map is written to both tables, so tblpoliciessales and clcustomerpolicies both
// get the new PaymentMethod text and PaymentMethodID.
_msms.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_msms.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_msms2 = new Map();
_msms2.Initialize();
// The sale row is matched by its id alone. The customer policy row below is matched by policyID
// and CustomerID together.
_msms2.Put((Object)("id"),(Object)(_policysalesid));
// each update is audited from snapshots of the record before and after it
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_msms,_msms2);
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
_m = new Map();
_m.Initialize();
_m.Put((Object)("policyID"),(Object)(_policysalesid));
_m.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecbeforeedit);
_dbutils._updaterecord2("clcustomerpolicies",_msms,_m);
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,"clcustomerpolicies",_customerpolicyid);
// Reloads the form so the new payment profile appears on screen.
_refreshdatamain();
 };
 break; }
default:
 break;
}
;
 break; }
default:
 break;
}
;
 } 
       catch (Exception e80) {
			// Any failure in reading the key event, in the lookup or in the updates is logged, and
			// the form stays open.
			this.ba.setLastException(e80);
__c.LogImpl("3208732220",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
return "";
}

}
