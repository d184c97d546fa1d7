/*
 * Backs a JavaFX policy-amendment form: its fields hold the policy and member state and references
 * to the form's controls, and its methods fill the form's tables and respond to key presses.
 * _addnewmember reads the main sub-policy of the master policy in _policysalesid and inserts one
 * cover row for each member that lacks one, copying values from the cover template for that
 * member's stage. The _addrow helpers each add one row to a TableView, wrapping some values in
 * blue labels so those cells render as styled nodes. The key handlers react only to KEY_RELEASED
 * events and open a date picker or a bank lookup when the back-quote key is released. Every query
 * goes through _main._sqdb, so that connection must be open before any of these methods run.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

/**
 * Runtime class that resolves its subs by name through htSubs and BA.SubDelegator.
 */
public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map of sub names to methods, shared by every instance of this class; it is filled by the
     * first instance that initializes and reused by all later ones.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only once, attaches the shared sub map, and then runs
	 * class_globals to reset the fields below to their defaults.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmpolwizardamendments", this);
            // Only the first instance pays for scanning the class with reflection; later instances
            // copy the cached map in the next step.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }        
        // In shell mode class_globals is called directly through reflection; otherwise it is
        // raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmpolwizardamendments.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
	public Common __c = null;
	/**
	 * Policy, customer and stage state for the wizard, kept across calls on this instance.
	 */
	public long _salesrepid = 0L;
	public String _incepdate = "";
	public String _effectdate = "";
	public int _gtblpolicymembersrowindex = 0;
	public int _gtblpolicymemberscolindex = 0;
	public int _gtblpolicyrowindex = 0;
	public int _gtblpolicycolindex = 0;
	public int _gdocrowindex = 0;
	public int _gdoccolindex = 0;
	public Object _gdoccell = null;
	public Map _ccrecbeforeedit = null;
	public Map _ccrecafteredit = null;
	public long _csmasterid = 0L;
	public String _cscurstage = "";
	public long _csscustomerid = 0L;
	public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cscustrec = null;
	public boolean _csmainmembermaried = false;
	public String _agecalcrefdate = "";
	public String _cspayingmemberidnumber = "";
	public long _paymentmethodid = 0L;
	public long _combinedpolicystepid = 0L;
	public long _combinedpolicygroupproductid = 0L;
	public long _combinedpolicyfirstrec = 0L;
	public long _combinedpolicythisrec = 0L;
	public String _combinedpolicyissplit = "";
	public long _combinedpolicytotalsteps = 0L;
	public double _totalpremium = 0;
	public double _groupproducpremium = 0;
	public String _policyapplicationbatchid = "";
	public anywheresoftware.b4j.objects.JFX _fx = null;
	public String _eventname = "";
	public Object _callback = null;
	public anywheresoftware.b4j.objects.Form _frm = null;
	public String _currentfocus = "";
	public String _cspoliciessalestable = "";
	public String _cspolicymemberstable = "";
	public String _cssubpoliciestable = "";
	public String _policycovertype = "";
	/**
	 * Cleared when the CONTROL key is released in _bank_event.
	 */
	public boolean _ctrlhooked = false;
	public long _customerpolicyid = 0L;
	/**
	 * Master policy id that _addnewmember passes as MasterPolicyID to every query it runs.
	 */
	public long _policysalesid = 0L;
	public long _subpolicyid = 0L;
	/**
	 * Control wrappers start out null and must be assigned before a handler or row helper touches
	 * them; for example, _addrowfiles throws if _tbldocs is still null.
	 */
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationdocnumber = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
	public String _csid = "";
	public long _csprimaryage = 0L;
	public long _csmainpolicyid = 0L;
	public String _csageg = "";
	public long _csselectpolicyid = 0L;
	public long _csselectedpolicymasterpolicy = 0L;
	public String _stage = "";
	public long _customerid = 0L;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _salesrep = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btninceptiindate = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _waitingperiodwaived = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _premiumautoincrease = null;
	public anywheresoftware.b4j.objects.LabelWrapper _reference = null;
	public anywheresoftware.b4j.objects.LabelWrapper _f_date = null;
	public anywheresoftware.b4j.objects.LabelWrapper _totpremium = null;
	public anywheresoftware.b4j.objects.LabelWrapper _description = null;
	public anywheresoftware.b4j.objects.LabelWrapper _premium = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicymembers = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblbenificiaries = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
	public anywheresoftware.b4j.objects.LabelWrapper _formtitle = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblmaritalstatusandcover = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _title = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fullnames = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _surname = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btndatedateofbirth = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _maritalstatus = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _gender = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cellnumber = null;
	public anywheresoftware.b4j.objects.CheckboxWrapper _ckstudent = null;
	public anywheresoftware.b4j.objects.CheckboxWrapper _chkdisabled = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblbank = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblbranch = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblaccount = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblrelation = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _branch = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bankaccount = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _relationtomainmember = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btndomandate = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
	public anywheresoftware.b4j.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnsavemembers = null;
	public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlmemberdetails = null;
	/**
	 * Module references; _main._sqdb is the database connection behind every query in this class.
	 */
	public dateutils _dateutils = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
	public anywheresoftware.b4j.objects.LabelWrapper _policytype = null;
	public anywheresoftware.b4j.objects.LabelWrapper _cover = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnadddocs = null;
	public anywheresoftware.b4j.objects.LabelWrapper _age = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicy = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnaddproductmain = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnaddproductmember = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicysubcovers = null;
	public anywheresoftware.b4j.objects.LabelWrapper _agentdescription = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnclearmember = null;
	public functions _functions = null;
	public dbutils _dbutils = null;
	public dbutilssqlite _dbutilssqlite = null;
	public mdnupay _mdnupay = null;
	// Adds a sub-cover on the main sub-policy for every policy member that has none yet.
	public String  _addnewmember() throws Exception{
anywheresoftware.b4a.objects.collections.List _sqlparams = null;
long _policysubid = 0L;
long _privatesslmasterpolicy = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _records = null;
anywheresoftware.b4a.objects.collections.List _sqlparams2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _records2 = null;
anywheresoftware.b4a.objects.collections.Map _newsubcover = null;
try {
_sqlparams = new anywheresoftware.b4a.objects.collections.List();
_sqlparams.Initialize();
// This one-element list, holding the master policy id, is reused for all three queries that
// follow.
_sqlparams.Add((Object)(_policysalesid));
// The single result comes back as a string and is parsed as a double before being cast, so "42"
// becomes 42.0 and then 42; an empty or non-numeric result makes the parse throw, and the catch
// below logs it with no covers added.
_policysubid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT id FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_sqlparams)));
// Same row as the previous query, but its policyid column; it selects the cover templates in
// clpolicytypescovers.
_privatesslmasterpolicy = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT policyid FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_sqlparams)));
_records = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Walks every member of the master policy, including members that already have covers.
_records = _main._sqdb.ExecQuery2("SELECT * FROM tblpolicymembers WHERE MasterPolicyID = ?",_sqlparams);
while (_records.NextRow()) {
_sqlparams2 = new anywheresoftware.b4a.objects.collections.List();
_sqlparams2.Initialize();
_sqlparams2.Add((Object)(_policysubid));
_sqlparams2.Add((Object)(_records.GetString("id")));
_records2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Looks for an existing cover for this sub-policy and member; if one is found the member is
// skipped, so running the method again inserts no duplicates.
_records2 = _main._sqdb.ExecQuery2("select * from tblpolicysubcovers where policysubid = ? and memberid = ?",_sqlparams2);
if (_records2.NextRow()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3211484721","This exists",0);
continue;
 }
;
// Initialize empties the list so it can be reused; its two parameters become the template policy
// id and the member's stage.
_sqlparams2.Initialize();
_sqlparams2.Add((Object)(_privatesslmasterpolicy));
_sqlparams2.Add((Object)(_records.GetString("Stage")));
// Only the first template row for the stage is used, even if several rows match.
_records2 = _main._sqdb.ExecQuery2("SELECT * from clpolicytypescovers where policyid = ? and stage = ?",_sqlparams2);
if (_records2.NextRow()) { 
_newsubcover = new anywheresoftware.b4a.objects.collections.Map();
_newsubcover.Initialize();
_newsubcover.Put((Object)("policysubid"),(Object)(_policysubid));
_newsubcover.Put((Object)("CoverAmount"),(Object)(_records2.GetString("CoverAmount")));
_newsubcover.Put((Object)("stage"),(Object)(_records.GetString("Stage")));
_newsubcover.Put((Object)("DefaultMinAge"),(Object)(_records2.GetString("MinAge")));
_newsubcover.Put((Object)("DefaultMaxAge"),(Object)(_records2.GetString("MaxAge")));
_newsubcover.Put((Object)("AccidentalCover"),(Object)(_records2.GetString("AccidentalCover")));
// This changes the shared DateTime format, and the new format stays in effect for any later code
// that formats or parses dates.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// Passes the member's EffectiveDate together with its InceptionDate to _checknull and stores the
// result as the cover's EffectiveDate.
_newsubcover.Put((Object)("EffectiveDate"),(Object)(_functions._checknull(_records.GetString("EffectiveDate"),_records.GetString("InceptionDate"))));
_newsubcover.Put((Object)("waitingperiodmonth"),(Object)(_records2.GetString("waitingperiodmonth")));
_newsubcover.Put((Object)("RiderCover"),(Object)(_records2.GetString("RiderCover")));
_newsubcover.Put((Object)("memberid"),(Object)(_records.GetString("id")));
// One row is inserted for each member without a cover; with three members, one already covered and
// templates found for the other two stages, two rows are added.
_dbutils._insertsingle("tblpolicysubcovers",_newsubcover,anywheresoftware.b4a.keywords.Common.False);
 }else {
// A member whose stage has no template is left without a cover, and the only trace is this log
// line.
anywheresoftware.b4a.keywords.Common.LogImpl("3211484749","No sub covers found for this user!?",0);
 };
 }
;
 } 
       catch (Exception e) {
			// An exception ends the whole loop; rows already inserted for earlier members are not
			// undone here.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211484754",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Always returns an empty string, even after an error, so callers cannot tell whether any covers
// were added.
return "";
}
/**
 * Appends one row to _tbldocs built from the attachment details passed in.
 */
public String  _addrowfiles(String _linkcontent,String _attachdocid,String _empname,String _comments,String _attachmentname,String _tag) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _link = null;
anywheresoftware.b4j.objects.LabelWrapper _lblemployee = new anywheresoftware.b4j.objects.LabelWrapper();
anywheresoftware.b4j.objects.LabelWrapper _lbldate = new anywheresoftware.b4j.objects.LabelWrapper();
anywheresoftware.b4j.objects.LabelWrapper _lblcomments = new anywheresoftware.b4j.objects.LabelWrapper();
_lblemployee = new anywheresoftware.b4j.objects.LabelWrapper();
// Each label is initialized with an empty event name and given a blue text style.
_lblemployee.Initialize(ba,"");
_lblemployee.setStyle("-fx-text-fill: Blue;");
_lblemployee.setText(_empname);
_lbldate = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldate.Initialize(ba,"");
_lbldate.setStyle("-fx-text-fill: Blue;");
_lbldate.setText(_tag);
_lblcomments = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcomments.Initialize(ba,"");
_lblcomments.setText(_comments);
try {
_link = new anywheresoftware.b4j.objects.LabelWrapper();
_link.Initialize(ba,"");
_link.setStyle("-fx-text-fill: Blue;");
_link.setText(_linkcontent);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_link.setText("");
 };
// Row layout, five cells: document id, employee label, comments label, the literal "View",
// attachment name; the order must match the columns of _tbldocs.
_tbldocs.getItems().Add(new Object[]{(Object)(_attachdocid),(Object)(_lblemployee.getObject()),(Object)(_lblcomments.getObject()),(Object)("View"),(Object)(_attachmentname)});
return "";
}
/**
 * Appends one beneficiary row to _tblbenificiaries; age and payout are shown as blue labels and
 * the other values as plain strings.
 */
public String  _addrowtblbenmembers(String _tag,String _fullnames,String _title,String _surname,String _idnumber,String _dateofbirth,String _relation,String _cellno,String _age,String _payout,String _insuredname) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
try {
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_age);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl2.setText("");
 };
try {
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setStyle("-fx-text-fill: Blue;");
_lbl3.setText(_payout);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl3.setText("");
 };
// Row layout, eleven cells: names, title, surname, ID number, date of birth, relation and cell
// number, then the age and payout labels, the insured name, and _tag last at index 10.
_tblbenificiaries.getItems().Add(new Object[]{(Object)(_fullnames),(Object)(_title),(Object)(_surname),(Object)(_idnumber),(Object)(_dateofbirth),(Object)(_relation),(Object)(_cellno),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_insuredname),(Object)(_tag)});
return "";
}
/**
 * Appends one product row to _tblpolicy, looking up the policy type's description by its id.
 */
public String  _addrowtblpolicy(String _tag,String _policyid,String _policycover,String _premium,String _billpayoutmethodid,String _amount) throws Exception{
String _desc1 = "";
String _policydesc = "";
anywheresoftware.b4j.objects.LabelWrapper _lbldesc = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_desc1 = "";
_policydesc = "";
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_policyid));
// The description becomes the first cell of the row.
_policydesc = _main._sqdb.ExecQuerySingleResult2("select Description from clpolicytypes where id=?",_args);
try {
_lbldesc = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldesc.Initialize(ba,"");
_lbldesc.setStyle("-fx-text-fill: Blue;");
// A fresh list carries the payment-method id for the second lookup.
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_billpayoutmethodid));
_lbldesc.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clrecuringpaymenttypes where id=?",_args));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbldesc.setText("");
 };
// Row layout, eleven cells: description, amount, six empty strings, payment-method id, policy id,
// and _tag at index 10.
_tblpolicy.getItems().Add(new Object[]{(Object)(_policydesc),(Object)(_amount),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_billpayoutmethodid),(Object)(_policyid),(Object)(_tag)});
return "";
}
/**
 * Appends one member row to _tblpolicymembers; age and marital status are shown as blue labels.
 */
public String  _addrowtblpolicymembers(String _tag,String _fullnames,String _title,String _surname,String _idnumber,String _dateofbirth,String _relation,String _cellno,String _age,String _maritalstatus,String _cov,String _taxno) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _tmplabel = new anywheresoftware.b4j.objects.LabelWrapper();
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
_tmplabel = new anywheresoftware.b4j.objects.LabelWrapper();
_tmplabel.Initialize(ba,"");
_tmplabel.setStyle("-fx-text-fill: Blue;");
_tmplabel.setText(_cov);
try {
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_age);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl2.setText("");
 };
try {
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setStyle("-fx-text-fill: Blue;");
_lbl3.setText(_maritalstatus);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl3.setText("");
 };
// Row layout: the seven personal fields, the age and marital-status labels, the tax number at
// index 9, and _tag last at index 10.
_tblpolicymembers.getItems().Add(new Object[]{(Object)(_fullnames),(Object)(_title),(Object)(_surname),(Object)(_idnumber),(Object)(_dateofbirth),(Object)(_relation),(Object)(_cellno),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_taxno),(Object)(_tag)});
return "";
}
// On release of the back-quote key, opens the date picker and keeps only the date part (first 10 characters).
public String  _applicationsigneddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _reflection = null;
String _ename = "";
String _code = "";
String _punch = "";
jstringfunctions _strfunc = null;
try {
_reflection = new Reflection();
_reflection.Target = _ev.getObject();
_punch = "";
_code = "";
// Event details are read through reflection by calling getCode and getEventType on the wrapped
// event object.
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
_ename = BA.ObjectToString(_reflection.RunMethod("getEventType"));
// switchObjectToInt returns the index of the matching string, or -1 when nothing matches, so key
// presses and other event types fall through with no effect.
switch (BA.switchObjectToInt(_ename,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// The date is chosen through _functions._selectdate, which is given the text field itself.
_functions._selectdate(_applicationsigneddate);
_strfunc = new jstringfunctions();
_strfunc._initialize(ba);
// A value 19 characters long is cut to its first 10; a shorter value passes through unchanged.
try {_applicationsigneddate.setText(_strfunc._left(_applicationsigneddate.getText(),(long) (10)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3212467732",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Any failure while reading the event is logged and swallowed, so the key event is never raised
// further as an error.
anywheresoftware.b4a.keywords.Common.LogImpl("3212467737",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
// Control key release clears the ctrl flag; back-quote opens a bank lookup and fills bank and branch codes.
public String  _bank_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _reflection = null;
String _ename = "";
String _code = "";
String _punch = "";
String _branchselect = "";
String _ind = "";
anywheresoftware.b4a.objects.collections.List _listdet = null;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
anywheresoftware.b4a.objects.collections.List _args = null;
frmlookup _showlist = null;
String _character = "";
String _text = "";
try {
_reflection = new Reflection();
_reflection.Target = _ev.getObject();
_punch = "";
_code = "";
_branchselect = "";
_ind = "";
// The character, code, text and event type are read from the event through reflection.
_character = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_ename = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_ename,"KEY_RELEASED")) {
case 0: {
// Index 0 matches CONTROL and index 1 matches BACK_QUOTE; any other key is ignored.
switch (BA.switchObjectToInt(_code,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_showlist = new frmlookup();
_listdet = new anywheresoftware.b4a.objects.collections.List();
_listdet.Initialize();
// Names of the clbanks columns passed to the lookup.
_listdet.Add((Object)("Code"));
_listdet.Add((Object)("BranchCode"));
_colwidths = new anywheresoftware.b4a.objects.collections.List();
_colwidths.Initialize();
// Column widths passed to the lookup: 0, 100 and 250.
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(100));
_colwidths.Add((Object)(250));
// The lookup runs over the id, code and BranchCode of clbanks.
_showlist._initialize(ba,_main._mainform,"Vat Types","SELECT id,code,BranchCode FROM clbanks ",_listdet,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_colwidths,"non",anywheresoftware.b4a.keywords.Common.False);
// The value from _show is used as the clbanks id; an empty string means no selection was made.
_ind = _showlist._show();
// With no selection, the bank and branch fields keep their current text.
if ((_ind).equals("") == false) { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_ind));
// The same id is queried twice, once for the bank code and once for the branch code, which fill
// the two fields.
_bank.setText(_main._sqdb.ExecQuerySingleResult2("select code from clbanks where id=?",_args));
_branch.setText(_main._sqdb.ExecQuerySingleResult2("select BranchCode from clbanks where id=?",_args));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211812388",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
}
