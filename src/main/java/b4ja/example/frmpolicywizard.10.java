package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
       public Common __c = null;
public long _csscustomerid = 0L;
public SQL.ResultSetWrapper _cscustrec = null;
public String _agecalcrefdate = "";
public double _totalpremium = 0;
public Form _frm = null;
public long _customerpolicyid = 0L;
public long _csprimaryage = 0L;
public String _stage = "";
public TextInputControlWrapper.TextFieldWrapper _salesrep = null;
public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
public ComboBoxWrapper _waitingperiodwaived = null;
public ComboBoxWrapper _premiumautoincrease = null;
public TextInputControlWrapper.TextFieldWrapper _externalref = null;
public TableViewWrapper _tblpolicymembers = null;
public TableViewWrapper _tblbenificiaries = null;
public TableViewWrapper _tbldocs = null;
public TextInputControlWrapper.TextFieldWrapper _title = null;
public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
public ComboBoxWrapper _maritalstatus = null;
public ComboBoxWrapper _gender = null;
public TextInputControlWrapper.TextFieldWrapper _bank = null;
public ComboBoxWrapper _relationtomainmember = null;
public ButtonWrapper _btndomandate = null;
public TextInputControlWrapper.TextFieldWrapper _policytype = null;
public LabelWrapper _age = null;
public TableViewWrapper _tblpolicy = null;
public ButtonWrapper _btnlinkmember = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
/**
 * Recalculates the premium and fee split for the customer's active debit order (DOStatus = 1) and
 * writes it back to clcustomerdebitorders.
 */
public String  _dodebitcalcs() throws Exception{
SQL.ResultSetWrapper _numberofdebitsrs = null;
List _updatedo = null;
long _custid = 0L;
long _custcatid = 0L;
long _debitprofile = 0L;
long _paymentplanid = 0L;
long _debitorderid = 0L;
double _cyclespermonth = 0;
String _dotype = "";
String _paymenttypes1 = "";
String _paymenttypes2 = "";
double _premiumpaymplanperiodonly = 0;
double _premium_s1 = 0;
double _premium_s2 = 0;
double _fpostfee_s1 = 0;
double _fpostfee_s2 = 0;
double _runningtotal_s1 = 0;
double _runningtotal_s2 = 0;
double _threshhold = 0;
long _noinstalments = 0L;
_custid = (long) (_csscustomerid);
// Runs outside any try, so a customer with no usable MasterGroup makes this method throw to its
// caller.
_custcatid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MasterGroup from clcustomers where id="+BA.NumberToString(_custid))));
try {
// No payment plan on the category ends the method without touching the debit order; an empty
// result reaches parseDouble as null and throws.
_paymentplanid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select PaymentPlan from clcustomercategory where id="+BA.NumberToString(_custcatid))));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
return "";
 };
try {
_debitprofile = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select DebitOrderProfile from clcustomercategory where id="+BA.NumberToString(_custcatid))));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
return "";
 };
try {
// No active debit order leaves the id at 0, and the later id > 0 check then skips every update.
_debitorderid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clcustomerdebitorders where DOStatus=1 and CustomerID="+BA.NumberToString(_custid))));
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
_debitorderid = (long) (0);
Common.LogImpl("3203751451",BA.ObjectToString(Common.LastException(ba)),0);
 };
try {
// Nothing is written unless the debit profile row exists and the customer has an active order.
if (_debitorderid>0) { 
_numberofdebitsrs = new SQL.ResultSetWrapper();
_numberofdebitsrs = _main._sqdb.ExecQuery("select * from cldebitorderprofiles where id="+BA.NumberToString(_debitprofile));
if (_numberofdebitsrs.NextRow()) { 
// Falls back to one debit cycle per month when the payment plan has no usable value
try {
_cyclespermonth = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select CyclesPerMonth from cltermstypes where id="+BA.NumberToString(_paymentplanid)));
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
_cyclespermonth = 1;
Common.LogImpl("3203751466",BA.ObjectToString(Common.LastException(ba)),0);
 };
if (_numberofdebitsrs.GetLong("NumberOfDebitOrders")==1) { 
// Single debit order: the whole premium goes on the first order
_dotype = _numberofdebitsrs.GetString("DOType");
_paymenttypes1 = "";
_paymenttypes2 = "";
// Per-period premium is the total premium divided by debit cycles per month, e.g. 300 over 2
// cycles gives 150 per debit.
_premiumpaymplanperiodonly = _totalpremium/_cyclespermonth;
_premium_s1 = _premiumpaymplanperiodonly;
_premium_s2 = 0;
_fpostfee_s1 = 0;
_fpostfee_s2 = 0;
// TotalInstallments goes through a double before the cast, so "12.0" is read as 12 and any
// fraction is truncated.
_noinstalments = (long)(Double.parseDouble(_numberofdebitsrs.GetString("TotalInstallments")));
// A DOType other than the three listed leaves both fee types empty and both fees at 0.
switch (BA.switchObjectToInt(_dotype,"Fixed Cost","Percentage","Hybrid")) {
case 0: {
_paymenttypes1 = _dotype;
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic")));
 break; }
case 1: {
_paymenttypes1 = _dotype;
_fpostfee_s1 = (_premium_s1*Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic")))/(double)100;
 break; }
case 2: {
// Strict less-than: a premium equal to the threshold takes the Above fee.
if (_premium_s1<Double.parseDouble(_numberofdebitsrs.GetString("Threshold"))) { 
_paymenttypes1 = _numberofdebitsrs.GetString("DOType_Below");
// A DOType_Below or DOType_Above other than "Fixed Cost" or "Percentage" leaves the fee at 0 but
// still stores that type text.
switch (BA.switchObjectToInt(_paymenttypes1,"Fixed Cost","Percentage")) {
case 0: {
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeBelow")));
 break; }
case 1: {
_fpostfee_s1 = (_premium_s1*Double.parseDouble(_numberofdebitsrs.GetString("FeeBelow")))/(double)100;
 break; }
}
;
 }else {
_paymenttypes1 = _numberofdebitsrs.GetString("DOType_Above");
switch (BA.switchObjectToInt(_paymenttypes1,"Fixed Cost","Percentage")) {
case 0: {
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeAbove")));
 break; }
case 1: {
_fpostfee_s1 = (_premium_s1*Double.parseDouble(_numberofdebitsrs.GetString("FeeAbove")))/(double)100;
 break; }
}
;
 };
 break; }
}
;
_runningtotal_s1 = _premium_s1+_fpostfee_s1;
_runningtotal_s2 = _premium_s2+_fpostfee_s2;
 }else {
// Split debit orders: the premium is divided by the profile's Split_s1 percentage
_dotype = _numberofdebitsrs.GetString("DOType");
_paymenttypes1 = "";
_paymenttypes2 = "";
_premiumpaymplanperiodonly = _totalpremium/_cyclespermonth;
_fpostfee_s1 = 0;
_fpostfee_s2 = 0;
// Split example: 150 per period with Split_s1 = 60 gives s1 = 90 and s2 = 60; s2 is always the
// remainder, so the two halves always add up to the per-period premium.
_premium_s1 = (_premiumpaymplanperiodonly*Double.parseDouble(_numberofdebitsrs.GetString("Split_s1")))/(double)100;
_premium_s2 = _premiumpaymplanperiodonly-_premium_s1;
_noinstalments = (long)(Double.parseDouble(_numberofdebitsrs.GetString("TotalInstallments")));
switch (BA.switchObjectToInt(_dotype,"Fixed Cost","Percentage","Hybrid")) {
case 0: {
_paymenttypes1 = _dotype;
_paymenttypes2 = _dotype;
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic")));
_fpostfee_s2 = _fpostfee_s1;
 break; }
case 1: {
_paymenttypes1 = _dotype;
_paymenttypes2 = _dotype;
// Percentage fee is taken on the whole per-period premium, then shared out: 150 at FeeBasic 5 is
// 7.5, so Split_s1 = 60 gives 4.5. The s2 share reads the Split_s2 column, so the two fees sum to
// 7.5 only when Split_s1 and Split_s2 add up to 100.
_fpostfee_s1 = (_premiumpaymplanperiodonly*Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic"))/(double)100)*Double.parseDouble(_numberofdebitsrs.GetString("Split_s1"))/(double)100;
_fpostfee_s2 = (_premiumpaymplanperiodonly*Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic"))/(double)100)*Double.parseDouble(_numberofdebitsrs.GetString("Split_s2"))/(double)100;
 break; }
case 2: {
// In the split case both halves are tested against the same threshold on their own, so s1 and s2
// can end up with different fee types.
_threshhold = (double)(Double.parseDouble(_numberofdebitsrs.GetString("Threshold")));
if (_premium_s1<_threshhold) { 
_paymenttypes1 = _numberofdebitsrs.GetString("DOType_Below");
switch (BA.switchObjectToInt(_paymenttypes1,"Fixed Cost","Percentage")) {
case 0: {
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeBelow")));
 break; }
case 1: {
_fpostfee_s1 = (_premium_s1*Double.parseDouble(_numberofdebitsrs.GetString("FeeBelow")))/(double)100;
 break; }
}
;
 }else {
_paymenttypes1 = _numberofdebitsrs.GetString("DOType_Above");
switch (BA.switchObjectToInt(_paymenttypes1,"Fixed Cost","Percentage")) {
case 0: {
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeAbove")));
 break; }
case 1: {
_fpostfee_s1 = (_premium_s1*Double.parseDouble(_numberofdebitsrs.GetString("FeeAbove")))/(double)100;
 break; }
}
;
 };
if (_premium_s2<_threshhold) { 
_paymenttypes2 = _numberofdebitsrs.GetString("DOType_Below");
switch (BA.switchObjectToInt(_paymenttypes2,"Fixed Cost","Percentage")) {
case 0: {
_fpostfee_s2 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeBelow")));
 break; }
case 1: {
_fpostfee_s2 = (_premium_s2*Double.parseDouble(_numberofdebitsrs.GetString("FeeBelow")))/(double)100;
 break; }
}
;
 }else {
_paymenttypes2 = _numberofdebitsrs.GetString("DOType_Above");
switch (BA.switchObjectToInt(_paymenttypes2,"Fixed Cost","Percentage")) {
case 0: {
_fpostfee_s2 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeAbove")));
 break; }
case 1: {
_fpostfee_s2 = (_premium_s2*Double.parseDouble(_numberofdebitsrs.GetString("FeeAbove")))/(double)100;
 break; }
}
;
 };
 break; }
}
;
_runningtotal_s1 = _premium_s1+_fpostfee_s1;
_runningtotal_s2 = _premium_s2+_fpostfee_s2;
 };
// Per-instalment values, then per-contract values (times the number of instalments)
_updatedo = new List();
_updatedo.Initialize();
_updatedo.Add((Object)(_main._csuserid));
_updatedo.Add((Object)(_functions._gettodaysdate()));
_updatedo.Add((Object)(_paymenttypes1));
_updatedo.Add((Object)(_paymenttypes2));
_updatedo.Add((Object)(_premium_s1));
_updatedo.Add((Object)(_premium_s2));
_updatedo.Add((Object)(_fpostfee_s1));
_updatedo.Add((Object)(_fpostfee_s2));
_updatedo.Add((Object)(_runningtotal_s1));
_updatedo.Add((Object)(_runningtotal_s2));
// Per-contract values are the per-instalment values times the instalment count, e.g. 90 over 12
// instalments gives 1080.
_updatedo.Add((Object)(_premium_s1*_noinstalments));
_updatedo.Add((Object)(_premium_s2*_noinstalments));
_updatedo.Add((Object)(_fpostfee_s1*_noinstalments));
_updatedo.Add((Object)(_fpostfee_s2*_noinstalments));
_updatedo.Add((Object)(_runningtotal_s1*_noinstalments));
_updatedo.Add((Object)(_runningtotal_s2*_noinstalments));
_updatedo.Add((Object)(_premiumpaymplanperiodonly));
_updatedo.Add((Object)(_fpostfee_s1+_fpostfee_s2));
_updatedo.Add((Object)(_runningtotal_s1+_runningtotal_s2));
_updatedo.Add((Object)(_premiumpaymplanperiodonly*_noinstalments));
_updatedo.Add((Object)((_fpostfee_s1+_fpostfee_s2)*_noinstalments));
_updatedo.Add((Object)((_runningtotal_s1+_runningtotal_s2)*_noinstalments));
_updatedo.Add((Object)(_debitorderid));
_main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET userid=?,F_Date=?, FeeType_s1 = ?, FeeType_s2 = ?, BasicPerInstalment_s1 = ?, BasicPerInstalment_s2 = ?, FeePerInstallment_s1 = ?, FeePerInstallment_s2 = ?, TotalForInstallment_s1 = ?, TotalForInstallment_s2 = ?, BasicPerContract_s1 = ?, BasicPerContract_s2 = ?, FeePerContract_s1 = ?, FeePerContract_s2 = ?, TotalForContract_s1 = ?, TotalForContract_s2 = ?, BasicPerInstalment = ?, FeePerInstallment = ?, TotalForInstallment = ?, BasicPerContract = ?, FeePerContract = ?, TotalForContract = ? WHERE (((id)=?));",_updatedo);
 };
 }
;
 } 
       catch (Exception e167) {
			ba.setLastException(e167);
Common.LogImpl("3203751682",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _dofieldchecks(String _fieldname) throws Exception{
List _params = null;
TextInputControlWrapper.TextFieldWrapper _txt = null;
_txt = new TextInputControlWrapper.TextFieldWrapper();
switch (BA.switchObjectToInt(_fieldname,"externalref")) {
case 0: {
try {
_txt = _externalref;
// Only store the value when the text differs from the one kept in the tag
if ((_functions._checktextchanges(_txt)).equals("null") == false) { 
_params = new List();
_params.Initialize();
_params.Add((Object)(_txt.getText()));
_params.Add((Object)(_customerpolicyid));
_main._sqdb.ExecNonQuery2("update clcustomerpolicies set ExternalRef=? where id=?",_params);
_txt.setTag((Object)(_txt.getText()));
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
Common.LogImpl("3205193233",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
}
;
return "";
}
/**
 * Enter and focus loss both run the same check; when both fire, the second finds the tag equal to
 * the text and writes nothing.
 */
public String  _externalref_action() throws Exception{
_dofieldchecks("externalref");
return "";
}
public String  _externalref_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.False) { 
_dofieldchecks("externalref");};
return "";
}
public String  _idnumber_textchanged(String _oldtext,String _newtext) throws Exception{
jstringfunctions _j = null;
try {
// The date of birth is derived once more than 5 characters are typed; age and gender wait for more
// than 6. Both run again on every keystroke.
if (_newtext.length()>5) { 
_dateofbirth.setText(_functions._calcdob(_newtext));
if (_newtext.length()>6) { 
_csprimaryage = _functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
_age.setText(BA.NumberToString(_csprimaryage));
_j = new jstringfunctions();
_j._initialize(ba);
// The seventh digit of the ID number gives the gender: 0-4 female, otherwise male
switch (BA.switchObjectToInt(_j._mid(_newtext,(int) (7),(int) (1)),BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
default: {
_gender.setValue((Object)("Male"));
_title.setText("Mr");
 break; }
}
;
 };
 };
// At stage "1" the link button shows only while the typed ID differs from the IdNumber of the
// loaded customer record, so _cscustrec must already be on a row.
if ((_stage).equals(BA.NumberToString(1))) {
if ((_cscustrec.GetString("IdNumber")).equals(_idnumber.getText()) == false) { 
_btnlinkmember.setVisible(__c.True);
 }else {
_btnlinkmember.setVisible(__c.False);
 };
 };
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
Common.LogImpl("3204144668",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds the wizard form, hooks key events for its inputs and tables, and fills the fixed and
 * database-driven combo lists.
 */
public String  _initialize(BA _ba,Form _createdfrm) throws Exception{
// Must run before anything that uses ba below.
innerInitialize(_ba);
SQL.ResultSetWrapper _relationships = null;
Reflection _reflect = null;
Reflection _reflect2 = null;
Reflection _reflect3 = null;
Reflection _reflect4 = null;
Reflection _reflect5 = null;
Reflection _reflect6 = null;
Reflection _reflect7 = null;
Reflection _reflect8 = null;
Reflection _reflect9 = null;
_frm.Initialize(ba,"Base",(double) (1270),(double) (740));
_frm.setResizable(__c.True);
_frm.setTitle("Cash Up / Drop");
_frm.SetOwner(_createdfrm);
// The layout must load before the Reflection hooks, because the control fields are bound to layout
// views by this call.
_frm.getRootPane().LoadLayout(ba,"frmPolicyWizard");
// Key events of these controls are routed to subs named after the given prefixes
_reflect = new Reflection();
_reflect.Target = _salesrep.getObject();
_reflect.AddEventHandler(ba,"SalesRep","javafx.scene.input.KeyEvent.ANY");
_reflect2 = new Reflection();
_reflect2.Target = _policytype.getObject();
_reflect2.AddEventHandler(ba,"PolicyType","javafx.scene.input.KeyEvent.ANY");
_reflect3 = new Reflection();
_reflect3.Target = _bank.getObject();
_reflect3.AddEventHandler(ba,"Bank","javafx.scene.input.KeyEvent.ANY");
_reflect4 = new Reflection();
_reflect4.Target = _paymentmethod.getObject();
_reflect4.AddEventHandler(ba,"PaymentMethod","javafx.scene.input.KeyEvent.ANY");
_reflect5 = new Reflection();
_reflect5.Target = _tblpolicymembers.getObject();
_reflect5.AddEventHandler(ba,"tblpolicymembers","javafx.scene.input.KeyEvent.ANY");
_reflect6 = new Reflection();
_reflect6.Target = _tblbenificiaries.getObject();
_reflect6.AddEventHandler(ba,"tblBenificiaries","javafx.scene.input.KeyEvent.ANY");
_reflect7 = new Reflection();
_reflect7.Target = _tblpolicy.getObject();
_reflect7.AddEventHandler(ba,"tblpolicy","javafx.scene.input.KeyEvent.ANY");
try {
// The stylesheet is named after the database; if it can't be found the error is logged and the
// form opens without it.
_frm.getStylesheets().Add((Object)(__c.File.GetUri(__c.File.getDirApp(),_dbutils._csdatabase+".css")));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
Common.LogImpl("3201523238",BA.ObjectToString(Common.LastException(ba)),0);
 };
_reflect8 = new Reflection();
_reflect8.Target = _tbldocs.getObject();
_reflect8.AddEventHandler(ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_reflect9 = new Reflection();
_reflect9.Target = _applicationsigneddate.getObject();
_reflect9.AddEventHandler(ba,"applicationSignedDate","javafx.scene.input.KeyEvent.ANY");
_premiumautoincrease.getItems().Add((Object)("Yes"));
_premiumautoincrease.getItems().Add((Object)("No"));
_waitingperiodwaived.getItems().Add((Object)("Yes"));
_waitingperiodwaived.getItems().Add((Object)("No"));
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_maritalstatus.getItems().Add((Object)("Single with no Kids"));
_gender.getItems().Add((Object)("Male"));
_gender.getItems().Add((Object)("Female"));
_relationships = new SQL.ResultSetWrapper();
// Relationship choices come from the table in the order the query returns them.
_relationships = _main._sqdb.ExecQuery("select Description from clpolicytypesofrelationships");
while (_relationships.NextRow()) {
_relationtomainmember.getItems().Add((Object)(_relationships.GetString2((int) (0))));
 }
;
_btndomandate.setEnabled(__c.False);
return "";
}
}
