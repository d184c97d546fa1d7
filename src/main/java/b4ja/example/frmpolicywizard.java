package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

// Form class for the policy wizard: shared fields, initialisation, helpers that add rows
// to the policy, member, beneficiary and document tables, and some field event handlers.
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;

	/**
	 * Runs once per instance: the engine wrapper is built only while ba is still null, so repeated
	 * initialise calls keep the same one.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new FxBA("b4ja.example", "b4ja.example.frmpolicywizard", this);
			// htSubs is static, so the sub lookup table is built from the class the first time and
			// then shared by every instance.
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
			this.ba.htSubs = htSubs;
		}
		// In shell mode the globals sub is called directly by reflection; otherwise it goes
		// through the event dispatcher, and the class_globals fields are set either way.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", frmpolicywizard.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public Common __c = null;
	public long _salesrepid = 0L;
	public String _incepdate = "";
	public String _effectdate = "";
	public int _gtblpolicyrowindex = 0;
	public int _gdocrowindex = 0;
	public int _gdoccolindex = 0;
	public String _cscurstage = "";
	public long _csscustomerid = 0L;
	public SQL.ResultSetWrapper _cscustrec = null;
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
	public double _totalpremium = 0.0;
	public String _policyapplicationbatchid = "";
	public JFX _fx = null;
	public String _eventname = "";
	public Object _callback = null;
	public Form _frm = null;
	public String _cspoliciessalestable = "";
	public String _cspolicymemberstable = "";
	public String _policycovertype = "";
	public long _customerpolicyid = 0L;
	public long _policysalesid = 0L;
	public long _subpolicyid = 0L;
	public long _mainproductid = 0L;
	public String _csid = "";
	public long _csprimaryage = 0L;
	public long _csmainpolicyid = 0L;
	public String _csageg = "";
	public long _csselectpolicyid = 0L;
	public String _stage = "";
	public long _customerid = 0L;
	public TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
	public TextInputControlWrapper.TextFieldWrapper _salesrep = null;
	public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
	public TextInputControlWrapper.TextFieldWrapper _applicationdocnumber = null;
	public TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
	public ButtonWrapper _btninceptiindate = null;
	public ComboBoxWrapper _waitingperiodwaived = null;
	public ComboBoxWrapper _premiumautoincrease = null;
	public TextInputControlWrapper.TextFieldWrapper _externalref = null;
	public LabelWrapper _f_date = null;
	public LabelWrapper _totpremium = null;
	public LabelWrapper _description = null;
	public LabelWrapper _premium = null;
	public TableViewWrapper _tblpolicymembers = null;
	public TableViewWrapper _tblbenificiaries = null;
	public ButtonWrapper _btnsave = null;
	public LabelWrapper _formtitle = null;
	public TableViewWrapper _tbldocs = null;
	public LabelWrapper _lblmaritalstatusandcover = null;
	public TextInputControlWrapper.TextFieldWrapper _title = null;
	public TextInputControlWrapper.TextFieldWrapper _fullnames = null;
	public TextInputControlWrapper.TextFieldWrapper _surname = null;
	public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
	public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
	public ButtonWrapper _btndatedateofbirth = null;
	public ComboBoxWrapper _maritalstatus = null;
	public ComboBoxWrapper _gender = null;
	public TextInputControlWrapper.TextFieldWrapper _cellnumber = null;
	public CheckboxWrapper _ckstudent = null;
	public CheckboxWrapper _chkdisabled = null;
	public LabelWrapper _lblbank = null;
	public LabelWrapper _lblbranch = null;
	public LabelWrapper _lblaccount = null;
	public LabelWrapper _lblrelation = null;
	public TextInputControlWrapper.TextFieldWrapper _bank = null;
	public TextInputControlWrapper.TextFieldWrapper _branch = null;
	public TextInputControlWrapper.TextFieldWrapper _bankaccount = null;
	public ComboBoxWrapper _relationtomainmember = null;
	public ButtonWrapper _btndomandate = null;
	public ButtonWrapper _btnclose = null;
	public TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
	public LabelWrapper _label1 = null;
	public ButtonWrapper _btnsavemembers = null;
	public PaneWrapper.ConcretePaneWrapper _pnlmemberdetails = null;
	public TextInputControlWrapper.TextFieldWrapper _policytype = null;
	public LabelWrapper _cover = null;
	public ButtonWrapper _btnadddocs = null;
	public LabelWrapper _age = null;
	public TableViewWrapper _tblpolicy = null;
	public ButtonWrapper _btnaddproductmain = null;
	public ButtonWrapper _btnaddproductmember = null;
	public TableViewWrapper _tblpolicysubcovers = null;
	public LabelWrapper _agentdescription = null;
	public LabelWrapper _tradingname = null;
	public ButtonWrapper _btnmaxcoversgood = null;
	public ButtonWrapper _btncheckmaxcovers = null;
	public ButtonWrapper _btnlinkmember = null;
	public dateutils _dateutils = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;
	public dbutilssqlite _dbutilssqlite = null;
	public mdnupay _mdnupay = null;

/**
 * For every member of the master policy that has no sub cover row on the main sub policy yet,
 * inserts one built from the cover defaults for that member's stage. Members that already have a
 * row are skipped, so calling this again adds no duplicates. Any failure is logged and ends the
 * whole pass, and the result is always an empty string.
 */
public String _addnewmember() throws Exception{
long submasterid = 0;
long polid = 0;
try {
List atmsblrc = new List();
atmsblrc.Initialize();
atmsblrc.Add((Object)(_policysalesid));
// The value is parsed as a double and then cast, so a text like "12.0" gives 12. A missing or
// non-numeric id throws and ends the method through the catch below.
submasterid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT id FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",atmsblrc)));
polid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT policyid FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",atmsblrc)));
// At this point the parameter list still holds only the master policy id. The loop re-initialises
// the list, so this query and the two lookups above must run before the loop.
SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT * FROM tblpolicymembers WHERE MasterPolicyID = ?",atmsblrc);
SQL.ResultSetWrapper rs1;
while (rs.NextRow()) {
// Initialize empties the list so it can be reused as the parameter list for each member's query.
atmsblrc.Initialize();
atmsblrc.Add((Object)(submasterid));
atmsblrc.Add((Object)(rs.GetString("id")));
rs1 = main._sqdb.ExecQuery2("select * from tblpolicysubcovers where policysubid = ? and memberid = ?",atmsblrc);
if (rs1.NextRow()) {
__c.LogImpl("3204275761","This exists",0);
 }else {
atmsblrc.Initialize();
atmsblrc.Add((Object)(polid));
atmsblrc.Add((Object)(rs.GetString("Stage")));
// rs1 is reassigned here. Its earlier result set, from the sub cover check, is not read again.
rs1 = main._sqdb.ExecQuery2("SELECT * from clpolicytypescovers where policyid = ? and stage = ?",atmsblrc);
if (rs1.NextRow()) {
// Copy the cover defaults of the member's stage into a new sub cover row
Map map = new Map();
map.Initialize();
map.Put((Object)("policysubid"),(Object)(submasterid));
map.Put((Object)("CoverAmount"),(Object)(rs1.GetString("CoverAmount")));
map.Put((Object)("stage"),(Object)(rs.GetString("Stage")));
map.Put((Object)("DefaultMinAge"),(Object)(rs1.GetString("MinAge")));
map.Put((Object)("DefaultMaxAge"),(Object)(rs1.GetString("MaxAge")));
map.Put((Object)("AccidentalCover"),(Object)(rs1.GetString("AccidentalCover")));
// This changes the shared DateTime format for every later parse or format call, not only within
// this method.
DateTime.setDateFormat("yyyy-MM-dd");
map.Put((Object)("EffectiveDate"),(Object)(_functions._checknull(rs.GetString("EffectiveDate"),rs.GetString("InceptionDate"))));
map.Put((Object)("waitingperiodmonth"),(Object)(rs1.GetString("waitingperiodmonth")));
map.Put((Object)("RiderCover"),(Object)(rs1.GetString("RiderCover")));
map.Put((Object)("memberid"),(Object)(rs.GetString("id")));
_dbutils._insertsingle("tblpolicysubcovers",map,__c.False);
 }else {
__c.LogImpl("3204275789","No sub covers found for this user!?",0);
 };
 };
 }
}catch (Exception e15) {
			ba.setLastException(e15);
__c.LogImpl("3204275794",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * The column order of the added row must match tbldocs: spare first, then the document name label,
 * the upload date label, the literal "View", and uploaded.
 */
public String  _addrowfiles(String id,String spare,String docname,String upload,String uploaded,String view) throws Exception{
LabelWrapper lbl = null;
LabelWrapper linkinstance = new LabelWrapper();
linkinstance.Initialize(ba,"");
linkinstance.setStyle("-fx-text-fill: Blue;");
linkinstance.setText(docname);
LabelWrapper viewinstance = new LabelWrapper();
viewinstance.Initialize(ba,"");
viewinstance.setStyle("-fx-text-fill: Blue;");
viewinstance.setText(view);
LabelWrapper dateinstance = new LabelWrapper();
dateinstance.Initialize(ba,"");
dateinstance.setText(upload);
try {
lbl= new LabelWrapper();
lbl.Initialize(ba,"");
lbl.setStyle("-fx-text-fill: Blue;");
lbl.setText(id);
} catch (Exception e15) {
			ba.setLastException(e15);
lbl.setText("");}
_tbldocs.getItems().Add(new Object[]{spare,linkinstance.getObject(),dateinstance.getObject(),"View",uploaded});
return "";
}
/**
 * The values go into the row in a different order from the parameters. Age comes first and beid
 * last, and token and payment appear as blue labels, matching the column order of
 * tblbenificiaries.
 */
public String  _addrowtblbenmembers(String beid,String age,String firstname,String surname,String address,String postalcode,String contact,String lastName,String token,String payment,String last_) throws Exception{
LabelWrapper ckb = new LabelWrapper();
LabelWrapper rshpentyt = new LabelWrapper();
try {
ckb= new LabelWrapper();
ckb.Initialize(ba,"");
ckb.setStyle("-fx-text-fill: Blue;");
ckb.setText(token);
} catch (Exception e3) {
			ba.setLastException(e3);
ckb.setText("");}try {
rshpentyt= new LabelWrapper();
rshpentyt.Initialize(ba,"");
rshpentyt.setStyle("-fx-text-fill: Blue;");
rshpentyt.setText(payment);
} catch (Exception e6) {
			ba.setLastException(e6);
rshpentyt.setText("");}
_tblbenificiaries.getItems().Add(new Object[]{age,firstname,surname,address,postalcode,contact,lastName,ckb.getObject(),rshpentyt.getObject(),last_,beid});
return "";
}
/**
 * mainprod is used both as the clpolicytypes id for the description and as the tag of the script
 * button. The row keeps payrid, mainprod and sub in its last three columns, after six empty
 * columns.
 */
public String  _addrowtblpolicy(String sub,String mainprod,String addprod,String addprodiv,String payrid,String finalprem) throws Exception{
LabelWrapper payroll = null;
ButtonWrapper splurb = null;
List descargs = new List();
descargs.Initialize();
descargs.Add((Object)(mainprod));
String description = main._sqdb.ExecQuerySingleResult2("select Description from clpolicytypes where id = ?",descargs);
try {
payroll = new LabelWrapper();
payroll.Initialize(ba,"");
payroll.setStyle("-fx-text-fill: Blue;");
List payargs = new List();
payargs.Initialize();
payargs.Add((Object)(payrid));
// If the payment type lookup throws, the label is left with empty text instead of aborting the
// row.
payroll.setText(main._sqdb.ExecQuerySingleResult2("select Description from clrecuringpaymenttypes where id = ?",payargs));
} catch (Exception e5) {
			ba.setLastException(e5);
payroll.setText("");}
try {
splurb = new ButtonWrapper();
// The event name ties a click to the productSplurb handlers. The tag carries the product id so the
// handler knows which product was clicked.
splurb.Initialize(ba,"productSplurb");
splurb.setStyle("-fx-text-fill: Blue;");
splurb.setText("Script");
splurb.setTag(mainprod);
} catch (Exception e10) {
			ba.setLastException(e10);
splurb.setText("");}
_tblpolicy.getItems().Add(new Object[]{description,splurb.getObject(),"","","","","","",payrid,mainprod,sub});
return "";
}
/**
 * Adds a member row whose age limits come from the sub cover defaults. _mainproductid fills the
 * policysubid parameter, and ico fills the stage.
 */
public String  _addrowtblpolicymembers(String firstname,String lastname,String idno,String addres,String suburb,String postalcode,String openingbal,String openingbalbc,String contact,String cputell,String acrnty,String ico) throws Exception{
LabelWrapper ln = null;
LabelWrapper capacity = null;
List ageargs = new List();
ageargs.Initialize();
ageargs.Add((Object)(_mainproductid));
ageargs.Add((Object)(ico));
long minage;
try {
// If the lookup fails or returns a non-numeric value, the limits fall back to 0 and 99. A member
// with no matching cover row therefore shows 0 to 99.
minage = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysubcovers.DefaultMinAge FROM tblpolicysubcovers WHERE tblpolicysubcovers.policysubid = ? AND tblpolicysubcovers.stage = ?",ageargs)));
} catch (Exception e5) {
			ba.setLastException(e5);
minage = 0;}
long maxage;
try {
maxage = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysubcovers.DefaultMaxAge FROM tblpolicysubcovers WHERE tblpolicysubcovers.policysubid = ? AND tblpolicysubcovers.stage = ?",ageargs)));
} catch (Exception e8) {
			ba.setLastException(e8);
maxage = 99;}
LabelWrapper labela = new LabelWrapper();
labela.Initialize(ba,"");
labela.setStyle("-fx-text-fill: Blue;");
labela.setText(acrnty);
try {
ln= new LabelWrapper();
ln.Initialize(ba,"");
ln.setStyle("-fx-text-fill: Blue;");
ln.setText(contact);
} catch (Exception e10) {
			ba.setLastException(e10);
ln.setText("");}try {
capacity= new LabelWrapper();
capacity.Initialize(ba,"");
capacity.setStyle("-fx-text-fill: Blue;");
capacity.setText(cputell);
} catch (Exception e16) {
			ba.setLastException(e16);
capacity.setText("");}
// firstname goes into the last column, and ico is kept in the row next to the age limits.
_tblpolicymembers.getItems().Add(new Object[]{lastname,idno,addres,suburb,postalcode,openingbal,minage,maxage,capacity.getObject(),ico,firstname});
return "";
}
/**
 * Reacts to one key only, the back quote on key release. Every other key or event type is ignored.
 */
public String  _applicationsigneddate_event(NodeWrapper.ConcreteEventWrapper ev) throws Exception{
try {
Reflection r = new Reflection();
r.Target = ev.getObject();
String keyCode = BA.ObjectToString(r.RunMethod("getCode"));
// Reflection reads the raw key event. switchObjectToInt returns 0 only when the text equals the
// listed value, so case 0 is the single match.
switch (BA.switchObjectToInt(BA.ObjectToString(r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(keyCode,"BACK_QUOTE")) {
case 0: {
// The back quote key opens the date picker; only the date part is kept
_functions._selectdate(_applicationsigneddate);
jstringfunctions jstr = new jstringfunctions();
jstr._initialize(ba);
try {
// The picker's text is cut to its first 10 characters, the length of a yyyy-MM-dd date. A failure
// here is logged and the picked text stays as it was.
_applicationsigneddate.setText(jstr._left(_applicationsigneddate.getText(),(long)(10)));
 }
catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("3205586452",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 } 
catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("3205586457",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _bank_event(NodeWrapper.ConcreteEventWrapper ev) throws Exception{
try {
Reflection r = new Reflection();
r.Target = ev.getObject();
String keyCode = BA.ObjectToString(r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(keyCode,"BACK_QUOTE")) {
case 0: {
// The back quote key opens a bank lookup that fills in bank and branch code
frmlookup lookup = new frmlookup();
List cols = new List();
cols.Initialize();
cols.Add((Object)("Code"));
cols.Add((Object)("BranchCode"));
List colwidth = new List();
colwidth.Initialize();
// The three widths line up with the three selected columns. Width 0 hides the id column, which is
// still what the lookup returns.
colwidth.Add((Object)(0));
colwidth.Add((Object)(100));
colwidth.Add((Object)(250));
lookup._initialize(ba,main._mainform,"Vat Types","SELECT id,code,BranchCode FROM clbanks ",cols,"Code",(long)(1),(long)(0),"",__c.False,colwidth,"non",__c.False);
String tbl = lookup._show();
// An empty result means no selection, and then bank and branch keep their current text.
if ((tbl).equals("") == false) { 
List bankargs = new List();
bankargs.Initialize();
bankargs.Add((Object)(tbl));
// Both fields are read by the same selected id, so bank and branch always come from one clbanks
// row.
_bank.setText(main._sqdb.ExecQuerySingleResult2("select code from clbanks where id = ?",bankargs));
_branch.setText(main._sqdb.ExecQuerySingleResult2("select BranchCode from clbanks where id = ?",bankargs));
 };
 break; }
}
;
 break; }
}
;
 } 
catch (Exception e22) {
			ba.setLastException(e22);
__c.LogImpl("3204603423",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
}
