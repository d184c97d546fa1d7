/*
 * Runs a policy sale wizard for one customer. It creates or edits a sale (tblpoliciessales), its
 * customer policy (clcustomerpolicies), sub policies, covers, members, a debit order and
 * documents, all through main._sqdb. _show loads the customer row into _cscustrec. It then either
 * builds a new sale through _insertnewpolicy, _createthesale and _createmember, or loads an
 * existing one with _refreshdatamain, which fills the fields and the product, member, beneficiary
 * and document tables. Instance fields such as _policysalesid, _customerpolicyid, _stage and the
 * combined-policy fields carry state between handlers. The table handlers read fixed column
 * positions laid down by the _addrow methods, and key handlers registered in _initialize open
 * lookups whose choice is written straight to the database.
 */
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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import javafx.scene.control.Label;
import javafx.scene.control.Button;
import anywheresoftware.b4a.objects.StringUtils;

// Form class for the policy wizard: shared fields, initialisation, helpers that add rows
// to the policy, member, beneficiary and document tables, and some field event handlers.
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Sub lookup table shared by all instances. The first innerInitialize call fills it through
	 * loadHtSubs, and later instances copy the same table into their own FxBA instead of scanning
	 * the class again.
	 */
	public static HashMap<String, Method> htSubs;

	/**
	 * Creates the FxBA for this instance only when none exists yet, then runs the class globals.
	 * Shell mode calls _class_globals directly by reflection; otherwise the call goes by the event
	 * name through raiseEvent2. _initialize calls this first, so every field below is reset before
	 * the form is built.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new FxBA("b4ja.example", "b4ja.example.frmpolicywizard", this);
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
			this.ba.htSubs = htSubs;
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", frmpolicywizard.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public Common __c = null;
	/**
	 * Id of the clsalesreps row attached to the sale. _refreshdatamain reads it from the SalesRep
	 * column and _salesrep_event replaces it. _policytype_event passes it to the admin profile and
	 * category lookups.
	 */
	public long _salesrepid = 0L;
	/**
	 * Inception date text used when members and sub covers are built. _createthesale,
	 * _updatethesale, _btninceptiindate_action and _refreshdatamain set it, and
	 * _updatepeoplecovered adds waiting-period months to it through DATE_ADD.
	 */
	public String _incepdate = "";
	/**
	 * Effective date text last derived from a waiting period. _createthesale writes it into the
	 * new clcustomerpolicies row, and _validatemainpolicy sets it again when it recalculates.
	 */
	public String _effectdate = "";
	/**
	 * Row last selected in _tblpolicy, stored by _tblpolicy_selectedcellchanged. The delete key
	 * handler reads the row at this index rather than asking the table for its current selection.
	 */
	public int _gtblpolicyrowindex = 0;
    /**
     * Together with _gdoccolindex, holds the cell last selected in _tbldocs as reported by
     * _tbldocs_selectedcellchanged. _btnadddocs_action also points it at the row it just appended,
     * so that key handling and later edits act on the new document.
     */
    public int _gdocrowindex = 0;
	public int _gdoccolindex = 0;
	/**
	 * Stage of the member shown in the detail panel, kept as text. _class_globals starts it at
	 * "1", the member and beneficiary click handlers set it together with _stage, and
	 * _validatepolicyallmembers chooses its checks by it.
	 */
	public String _cscurstage = "";
	/**
	 * clcustomers id of the policy holder, set by _show and used for customer-level tables such as
	 * debit orders, customer files and the batch lookups.
	 */
	public long _csscustomerid = 0L;
	/**
	 * Result set that _show positions on the customer row. Its IDNumber, Surname, FirstName,
	 * Phone1 and Description columns are read much later by _createmember, _createthesale and the
	 * stage-1 ID checks, so it must stay open on that row.
	 */
	public SQL.ResultSetWrapper _cscustrec = null;
	/**
	 * False only when the saved marital status is Single; any other value, or a failure while
	 * reading it, counts as married.
	 */
	public boolean _csmainmembermaried = false;
	/**
	 * Reference date passed to _calcage for every age in the form. _refreshdatamain chooses it
	 * from the underwriter's AgeCalcMethod.
	 */
	public String _agecalcrefdate = "";
	/**
	 * ID number of the member loaded last, used inside the file names given to generated and
	 * uploaded documents.
	 */
	public String _cspayingmemberidnumber = "";
	/**
	 * id of the clfuneralpolicyadminprofiles row that serves as the payment method. The inception
	 * date rules, the debit order mandate template and the DefaultInceptionDateLocked check are
	 * all read from that row.
	 */
	public long _paymentmethodid = 0L;
	/**
	 * Combined-policy state. _combinedpolicystepid is the customer policy's groupProductstage and
	 * _combinedpolicygroupproductid its group product. _combinedpolicyfirstrec is the lowest
	 * clcustomerpolicies id with the same batch, customer and group, and _combinedpolicythisrec is
	 * the one being edited. On a split policy ("Yes") only the first record spreads its edits to
	 * every linked sale.
	 */
	public long _combinedpolicystepid = 0L;
	public long _combinedpolicygroupproductid = 0L;
	public long _combinedpolicyfirstrec = 0L;
	public long _combinedpolicythisrec = 0L;
	public String _combinedpolicyissplit = "";
	/**
	 * Number of stages of the chosen group product. When it is not 1, _createmember divides the
	 * group PremiumParlor by it. _choosepolicytype sets it to 1 for plain policies and after a
	 * failed count.
	 */
	public long _combinedpolicytotalsteps = 0L;
	/**
	 * Sum of PreParlour over the sale's sub policies, set by _updatepremium. _dodebitcalcs divides
	 * it by the payment plan cycles to get the debit amount.
	 */
	public double _totalpremium = 0.0;
	/**
	 * Text that groups the customer policies created in one run. _insertnewpolicy sets it to
	 * today's date text, and the split and cost-sharing queries join clcustomerpolicies rows on
	 * it.
	 */
	public String _policyapplicationbatchid = "";
	public JFX _fx = null;
	public String _eventname = "";
	public Object _callback = null;
	public Form _frm = null;
	/**
	 * Table names used by some queries and updates; _class_globals sets them to tblpoliciessales
	 * and tblpolicymembers.
	 */
	public String _cspoliciessalestable = "";
	public String _cspolicymemberstable = "";
	public String _policycovertype = "";
    //Main Objects
	public long _customerpolicyid = 0L;
	/**
	 * tblpoliciessales id of the sale. Most queries filter members and sub policies by it through
	 * MasterPolicyID.
	 */
	public long _policysalesid = 0L;
	/**
	 * tblpolicysub id of the current additional member's Main sub policy, found in
	 * _btnonlysavemembers_action before its product values are updated.
	 */
	public long _subpolicyid = 0L;
	/**
	 * tblpolicysub id of the Main product covering Everyone, loaded by _show. The member min and
	 * max ages are read from its covers, so a failed lookup leaves 0 and the age checks fall back
	 * to their defaults.
	 */
	public long _mainproductid = 0L;
	/**
	 * tblpolicymembers id of the member in the panel, used as the update key when the panel is
	 * saved.
	 */
	public String _csid = "";
	/**
	 * Age of the member in the panel as computed by _calcage. Saves write it into the Age column,
	 * and the additional-stage cover lists are filtered by it.
	 */
	public long _csprimaryage = 0L;
	/**
	 * clpolicytypes id of the sale's main policy, read from MainPolicyID. It selects the
	 * underwriter, premium and waiting periods.
	 */
	public long _csmainpolicyid = 0L;
	public String _csageg = "";
	/**
	 * Policy type chosen for a product or an additional member. In _insertnewpolicy and
	 * _policytype_event it briefly holds a group product id before being passed on as the package
	 * id.
	 */
	public long _csselectpolicyid = 0L;
	/**
	 * Stage of the member being created or edited, as text. The stage number decides the member's
	 * relation, which fields are shown and which checks apply.
	 */
	public String _stage = "";
	public long _customerid = 0L;
	/**
	 * Text fields keep their loaded value in the tag, so saves can compare the current text with
	 * the tag to find edits.
	 */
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
	/**
	 * Table views whose row layouts are fixed by the _addrow methods; the click and key handlers
	 * read values by column index from those rows.
	 */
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
	/**
	 * Member detail panel. _refreshdataallmembers shows it, and a successful member save or a main
	 * refresh hides it again.
	 */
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

    //Modules
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;
	public dbutilssqlite _dbutilssqlite = null;
	public mdnupay _mdnupay = null;

/**
 * Gives each member of the sale a cover row on the Main sub policy when it has none. It reads the
 * Main tblpolicysub id and its policyid, walks all members, and for a member with no
 * tblpolicysubcovers row copies the first clpolicytypescovers row of that member's stage. Any
 * failure is logged and the method still returns an empty string.
 */
public String _addnewmember() throws Exception{
long submasterid = 0;
long polid = 0;
try {
List atmsblrc = new List();
atmsblrc.Initialize();
atmsblrc.Add((Object)(_policysalesid));
// Both Main lookups use the same one-value argument list; a sale without a Main sub policy makes
// parseDouble fail, and the catch below ends the method.
submasterid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT id FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",atmsblrc)));
polid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT policyid FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",atmsblrc)));
SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT * FROM tblpolicymembers WHERE MasterPolicyID = ?",atmsblrc);
SQL.ResultSetWrapper rs1;
while (rs.NextRow()) {
// Re-initialising the list drops the earlier arguments, so the existence check receives exactly
// the sub policy id and the member id.
atmsblrc.Initialize();
atmsblrc.Add((Object)(submasterid));
atmsblrc.Add((Object)(rs.GetString("id")));
rs1 = main._sqdb.ExecQuery2("select * from tblpolicysubcovers where policysubid = ? and memberid = ?",atmsblrc);
// An existing cover for this member on the Main sub policy means nothing is added for that member.
if (rs1.NextRow()) {
__c.LogImpl("3204275761","This exists",0);
 }else {
atmsblrc.Initialize();
atmsblrc.Add((Object)(polid));
atmsblrc.Add((Object)(rs.GetString("Stage")));
rs1.Close();
// The empty existence result is closed first, then rs1 is reused for the stage's cover defaults
// from the policy type.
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
DateTime.setDateFormat("yyyy-MM-dd");
// The member's EffectiveDate is used, with its InceptionDate passed to _checknull as the fallback.
map.Put((Object)("EffectiveDate"),(Object)(_functions._checknull(rs.GetString("EffectiveDate"),rs.GetString("InceptionDate"))));
map.Put((Object)("waitingperiodmonth"),(Object)(rs1.GetString("waitingperiodmonth")));
map.Put((Object)("RiderCover"),(Object)(rs1.GetString("RiderCover")));
map.Put((Object)("memberid"),(Object)(rs.GetString("id")));
_dbutils._insertsingle("tblpolicysubcovers",map,__c.False);
 }else {
__c.LogImpl("3204275789","No sub covers found for this user!?",0);
 };
 };
// rs1 is closed whichever branch ran, before the next member is read.
rs1.Close();
 }
rs.Close();
}catch (Exception e15) {
			ba.setLastException(e15);
__c.LogImpl("3204275794",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Appends one row to _tbldocs. Callers pass the date, document type, description, file name,
 * record id and comment, so the row becomes [type, description label, file name label, "View",
 * id]. Handlers rely on index 2 for the file label, whose tag later holds its folder, and on index
 * 4 for the clcustomerpolfiles id.
 */
public String  _addrowfiles(String id,String spare,String docname,String upload,String uploaded,String view) throws Exception{
LabelWrapper lbl = null;
// The description and file name become blue labels, so the table cells hold JavaFX Label nodes
// that handlers convert back with ConvertToWrapper.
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
// Index 3 is the fixed text "View"; clicking that column with the back quote key shows the stored
// file.
_tbldocs.getItems().Add(new Object[]{spare,linkinstance.getObject(),dateinstance.getObject(),"View",uploaded});
return "";
}
/**
 * Appends one beneficiary row. _poplinestblbenificiaries passes id, Title, FullNames, Surname,
 * DateOfBirth, IDNumber, PolicyRelationship, MaritalStatus, InceptionDate, EffectiveDate and stage
 * in that order. The row becomes [Title, FullNames, Surname, DateOfBirth, IDNumber,
 * PolicyRelationship, MaritalStatus, InceptionDate label, EffectiveDate label, stage, id].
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
// A failure while building a label leaves it with empty text instead of dropping the row.
ckb.setText("");}try {
rshpentyt= new LabelWrapper();
rshpentyt.Initialize(ba,"");
rshpentyt.setStyle("-fx-text-fill: Blue;");
rshpentyt.setText(payment);
} catch (Exception e6) {
			ba.setLastException(e6);
rshpentyt.setText("");}
// _tblbenificiaries_mouseclicked reads the stage at index 9 and the relationship at index 5, so
// this order must stay.
_tblbenificiaries.getItems().Add(new Object[]{age,firstname,surname,address,postalcode,contact,lastName,ckb.getObject(),rshpentyt.getObject(),last_,beid});
return "";
}
/**
 * mainprod is used both as the clpolicytypes id for the description and as the tag of the script
 * button. The row keeps finalprem (the sub-policy's MainProduct, Main or Add-On) in its hidden third
 * column and payrid, mainprod and sub in its last three columns.
 */
public String  _addrowtblpolicy(String sub,String mainprod,String addprod,String addprodiv,String payrid,String finalprem) throws Exception{
LabelWrapper payroll = null;
ButtonWrapper splurb = null;
// The description lookup uses mainprod, which _poplinestblpolicy fills with the sub policy's
// policyID.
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
// The recurring payment type text is looked up by payrid; if that fails the label stays empty and
// the row is still added.
payroll.setText(main._sqdb.ExecQuerySingleResult2("select Description from clrecuringpaymenttypes where id = ?",payargs));
} catch (Exception e5) {
			ba.setLastException(e5);
payroll.setText("");}
try {
splurb = new ButtonWrapper();
// The productSplurb event prefix sends the click to _productsplurb_click, which reads the tag to
// find the policy type whose script it opens.
splurb.Initialize(ba,"productSplurb");
splurb.setStyle("-fx-text-fill: Blue;");
splurb.setText("Script");
splurb.setTag(mainprod);
} catch (Exception e10) {
			ba.setLastException(e10);
splurb.setText("");}
// Indexes 3 to 7 are empty placeholders, so every row has the eleven cells that match the eleven
// column widths set in _poplinestblpolicy.
_tblpolicy.getItems().Add(new Object[]{description,splurb.getObject(),finalprem,"","","","","",payrid,mainprod,sub});
return "";
}
/**
 * Appends one member row. _poplinestblpolicymembers passes id, Title, FullNames, Surname,
 * DateOfBirth, IDNumber, PolicyRelationship, MaritalStatus, InceptionDate, EffectiveDate,
 * CurrentStatus and Stage. They land as [Title, FullNames, Surname, DateOfBirth, IDNumber,
 * PolicyRelationship, min age, max age, EffectiveDate label, Stage, id]; ico is the stage,
 * firstname the id.
 */
public String  _addrowtblpolicymembers(String firstname,String lastname,String idno,String addres,String suburb,String postalcode,String openingbal,String openingbalbc,String contact,String cputell,String acrnty,String ico) throws Exception{
LabelWrapper ln = null;
LabelWrapper capacity = null;
// Ages are read from the Main product's covers for this member's stage.
List ageargs = new List();
ageargs.Initialize();
ageargs.Add((Object)(_mainproductid));
ageargs.Add((Object)(ico));
long minage;
try {
// A missing cover row or a non-numeric value falls back to 0 for the minimum and 99 for the
// maximum. For example, a stage with no cover row shows Min 0 and Max 99.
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
// _tblpolicymembers_mouseclicked reads the stage at index 9 and the relationship at index 5, so
// this order must stay in step with that handler.
_tblpolicymembers.getItems().Add(new Object[]{lastname,idno,addres,suburb,postalcode,openingbal,minage,maxage,capacity.getObject(),ico,firstname});
return "";
}
/**
 * Key handler registered in _initialize under the applicationSignedDate prefix. Reflection reads
 * getCode and getEventType from the JavaFX KeyEvent, and only a released back quote acts. After
 * the date picker, _left keeps the first 10 characters of the field text.
 */
public String  _applicationsigneddate_event(NodeWrapper.ConcreteEventWrapper ev) throws Exception{
try {
Reflection r = new Reflection();
r.Target = ev.getObject();
String keyCode = BA.ObjectToString(r.RunMethod("getCode"));
// switchObjectToInt returns 0 when the value matches the one listed and -1 otherwise, so pressed
// and typed events fall through without action.
switch (BA.switchObjectToInt(BA.ObjectToString(r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(keyCode,"BACK_QUOTE")) {
case 0: {
// The back quote key opens the date picker; only the date part is kept
_functions._selectdate(_applicationsigneddate);
jstringfunctions jstr = new jstringfunctions();
jstr._initialize(ba);
try {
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
/**
 * A released back quote in the bank field opens a lookup over clbanks showing code and branch
 * code. An empty result, as on cancel, leaves the fields unchanged; otherwise both values are
 * looked up by the chosen id and written into the bank and branch fields, not yet into the
 * database.
 */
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
colwidth.Add((Object)(0));
colwidth.Add((Object)(100));
colwidth.Add((Object)(250));
lookup._initialize(ba,main._mainform,"Vat Types","SELECT id,code,BranchCode FROM clbanks ",cols,"Code",(long)(1),(long)(0),"",__c.False,colwidth,"non",__c.False);
String tbl = lookup._show();
if ((tbl).equals("") == false) { 
List bankargs = new List();
bankargs.Initialize();
bankargs.Add((Object)(tbl));
// Bank code and branch code come from the same row, both found with the one id argument list.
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
/**
 * Adds a user document to the customer policy. It inserts a clcustomerpolfiles row stamped with
 * the current date and time, reads back its id, adds a table row and asks for a document type. The
 * type is stored as Description, then the user picks a file whose new name and bytes are written
 * to the same record. The document table is reloaded at the end.
 */
public String  _btnadddocs_action() throws Exception{
String _thetimeofchange = "";
Map _p = null;
long _myid = 0L;
Object[] _row = null;
LabelWrapper _lbl = null;
Map _pedit = null;
frmquicklookup _lookup = null;
List _singlecolumnlist = null;
SQL.ResultSetWrapper _rs = null;
String _poption = "";
Object[] _filerow = null;
LabelWrapper _pentry = null;
FileChooserWrapper _thefiletosave = null;
String _thechosenfile = "";
Map _fileid = null;
Map _fileedit = null;
byte[] _copiedfile = null;
File.InputStreamWrapper _instr = null;
// The date format set here changes the global DateTime format, which Date and Time use to build
// the stamp.
DateTime.setDateFormat("yyyy-MM-dd");
_thetimeofchange = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_p = new Map();
_p.Initialize();
_p.Put((Object)("mainid"),(Object)(_customerpolicyid));
_p.Put((Object)("f_Date"),(Object)(_thetimeofchange));
_p.Put((Object)("theTypeOfDocument"),(Object)(main._lt._dot("User Document")));
dbutils._insertsingle("clcustomerpolfiles",_p,Common.True);
// The new id is taken as max(id) for this policy's files, which relies on the new row having the
// highest id for that policy.
_myid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="+BA.NumberToString(_customerpolicyid))));
// The arguments produce the row [User Document, empty description label, empty file label, View,
// new id].
_addrowfiles(_thetimeofchange,main._lt._dot("User Document"),"","",BA.NumberToString(_myid),"");
// The new row is the last one, so its index is size - 1. Scrolling brings it into view, and the
// index becomes the current doc row for the key handler.
_gdocrowindex = (int) (_tbldocs.getItems().getSize()-1);
_tbldocs.ScrollTo(_gdocrowindex);
_row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
_p = new Map();
_p.Initialize();
// Column 4 holds the record id, used as the update key for the chosen type.
_p.Put((Object)("id"),_row[4]);
_pedit = new Map();
_pedit.Initialize();
_lookup = new frmquicklookup();
_singlecolumnlist = new List();
_singlecolumnlist.Initialize();
// The document type lookup lists every TypeOfDocument in clpolicytypesofdocuments.
_rs = main._sqdb.ExecQuery("SELECT TypeOfDocument FROM clpolicytypesofdocuments;");
while (_rs.NextRow()) {
_singlecolumnlist.Add((Object)(_rs.GetString2((int) (0))));
 }
;
_lookup._initialize(ba,main._mainform,"Type of supporting Document",_singlecolumnlist);
// The chosen type passes through _checklegalcaracters before it is stored and used in the file
// name.
_poption = functions._checklegalcaracters(_lookup._show());
_pedit.Put((Object)("Description"),(Object)(_poption));
dbutils._updaterecord2("clcustomerpolfiles",_pedit,_p);
_filerow = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
// Column 0 holds the type passed in above; only rows not typed System Document go on to choose a
// file.
if ((_filerow[0]).equals("System Document") == false) { 
_pentry = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _filerow[2]);
_thefiletosave = new FileChooserWrapper();
_thefiletosave.Initialize();
_thechosenfile = _thefiletosave.ShowOpen(main._mainform);
if ((_thechosenfile).equals("") == false) { 
// The label's tag keeps the folder and its text a new name built from the type, the paying
// member's ID number and the original extension. For example, type Proof, ID 123 and an extension
// of pdf from _csreturnfiletypefromfilename give Proof_123.pdf.
_pentry.setTag((Object)(functions._cspathincbackslash(_thechosenfile)));
_pentry.setText(_poption+"_"+_cspayingmemberidnumber+"."+functions._csreturnfiletypefromfilename(functions._csreturnfilenamefromfullname(_thechosenfile)));
_fileid = new Map();
_fileid.Initialize();
_fileid.Put((Object)("id"),_filerow[4]);
_fileedit = new Map();
_fileedit.Initialize();
_fileedit.Put((Object)("ThefileName"),(Object)(_pentry.getText()));
// Only the new name is written at this point; the bytes follow in the try block.
dbutils._updaterecord2("clcustomerpolfiles",_fileedit,_fileid);
try { 
 // Read the chosen file into memory and store it as a blob on the record
_copiedfile = new byte[(int) (File.Size(BA.ObjectToString(_pentry.getTag()),functions._csreturnfilenamefromfullname(_thechosenfile)))];
_instr = File.OpenInput(BA.ObjectToString(_pentry.getTag()),functions._csreturnfilenamefromfullname(_thechosenfile));
// The bytes are read from the original file name in the tag folder; the renamed text exists only
// in the database.
_instr.ReadBytes(_copiedfile,(int) (0),(int) (File.Size(BA.ObjectToString(_pentry.getTag()),functions._csreturnfilenamefromfullname(_thechosenfile))));
_instr.Close();
// The blob goes in as a parameter, and the record id from column 4 is joined into the statement.
main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_filerow[4]),Common.ArrayToList(new Object[]{(Object)(_copiedfile)}));
 } 
catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203620428",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
// Reloading rebuilds every row from the database, so the row added above is replaced by the stored
// version.
_poplinesdocs();
return "";
}
/**
 * Adds a product to the main member (stage 1). The sale's MainPolicyID limits the lookup to its
 * clpolicytypesadditionalproducts rows. The chosen row gives the product id and whether it is a
 * Combination. A combination inserts an Add-On tblpolicysub per group option, and a single product
 * copies its clpolicytypes values; each new sub policy then gets covers and the product table is
 * reloaded.
 */
public String  _btnaddproductmain_click() throws Exception{
long _mymainid = 0L;
String _type = "";
frmlookup _myform = null;
List _columns = null;
List _colwidths = null;
String _myid = "";
long _myaid = 0L;
String _singleorgroup = "";
List _devon = null;
long _origamount = 0L;
List _therelist = null;
SQL.ResultSetWrapper _rs = null;
try { 
// If the sale has no numeric MainPolicyID, parseDouble fails and the outer catch logs it without
// adding anything.
_mymainid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select MainPolicyID from tblpoliciessales where id="+BA.NumberToString(_policysalesid))));
_type = "Standard";
_myform = new frmlookup();
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("Product"));
_columns.Add((Object)("Combo_Single"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(350));
_colwidths.Add((Object)(80));
_myform._initialize(ba,main._mainform,"Additional Product","SELECT id,additionalproductdescription,singleorgroup FROM clpolicytypesadditionalproducts where policyid="+BA.NumberToString(_mymainid),_columns,"additionalproductdescription",(long) (1),(long) (0),"",Common.False,_colwidths,"non",Common.False);
_myid = _myform._show();
// An empty lookup result, as on cancel, adds nothing.
if ((_myid).equals("") == false) { 
_myaid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select additinalproductid from clpolicytypesadditionalproducts where id="+_myid)));
_singleorgroup = main._sqdb.ExecQuerySingleResult("select singleorgroup from  clpolicytypesadditionalproducts where id="+_myid);
_csselectpolicyid = _myaid;
// The lookup row id is kept only for these two reads; the product stored is its
// additinalproductid.
if ((_singleorgroup).equals("Combination")) { 
_devon = new List();
_devon.Initialize();
_devon.Add((Object)(_myaid));
try { 
 // Number of options in the combination; the parlour premium is split across them
_origamount = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT COUNT(clpolicytypesgroupproducts.id) AS expr1 FROM clpolicytypesgroupproductsstages INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypesgroupproductsstagesopions ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id WHERE clpolicytypesgroupproducts.id = ?",_devon)));
 } 
catch (Exception e) {
			ba.setLastException(e);
// A failed count falls back to 1, so each option then gets the full group PremiumParlor. With a
// count of 3 and a PremiumParlor of 90, each Add-On gets 30.
_origamount = (long) (1);
Common.LogImpl("3204931127",BA.ObjectToString(Common.LastException(ba)),0);
 };
// The parameter order follows the placeholders: divisor, group product id, sale id and member
// stage 1.
_therelist = new List();
_therelist.Initialize();
_therelist.Add((Object)(_origamount));
_therelist.Add((Object)(_myaid));
_therelist.Add((Object)(_policysalesid));
_therelist.Add((Object)(1));
try { 
// One Add-On row is inserted per group option joined with the stage-1 members of the sale, with
// Stage 2, LinktoMember 1 and PeopleCovered Everyone.
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypesgroupproducts.PremiumParlor/?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id, clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_therelist);
_therelist.Clear();
_therelist.Add((Object)(_myaid));
_therelist.Add((Object)(_policysalesid));
_therelist.Add((Object)(1));
// Finds the Add-On sub policies of this group's options on the sale, so each one gets its covers
// rebuilt.
_rs = main._sqdb.ExecQuery2("SELECT tblpolicysub.id FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN tblpolicysub ON tblpolicysub.MasterPolicyID = tblpoliciessales.id CROSS JOIN clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id AND tblpolicysub.policyID = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ? AND tblpolicysub.MainProduct = 'Add-On'",_therelist);
while (_rs.NextRow()) {
_updatepeoplecovered((long)(Double.parseDouble(_rs.GetString("id"))));
 }
;
 } 
catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204931216",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
_therelist = new List();
_therelist.Initialize();
_therelist.Add((Object)(_myaid));
_therelist.Add((Object)(_policysalesid));
_therelist.Add((Object)(1));
try { 
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypes.PreParlour, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM clpolicytypes, tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_therelist);
// The new single sub policy is found by product, sale, stage 2 and the LinktoMember value 1 taken
// from the list's last entry.
_updatepeoplecovered((long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from tblpolicysub where policyID=? and MasterPolicyID=? and stage=2 and linktomember=?",_therelist))));
 } 
catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204931266",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
// The product table is reloaded only when a product was chosen, even if an insert above failed and
// was logged.
_poplinestblpolicy();
 };
 } 
catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204931274",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
    /**
     * Works like _btnaddproductmain_click but for the member in the panel. For stages 150 to 156
     * the product list comes from that stage's own Main sub policy; other stages use the sale's
     * MainPolicyID. The inserted sub policies take the member's stage as both Stage and
     * LinktoMember, so they stay tied to that member.
     */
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
// Stages 150 to 156 are the additional members, each with its own Main sub policy created by
// _createmember.
try { switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: {
_paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_policysalesid));
_paramslist.Add((Object)(_stage));
_linkid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select policyID from tblpolicysub where MasterPolicyID=? and stage=? and MainProduct like 'Main'",_paramslist)));
 break; }
default: {
// Any other stage uses the sale's main policy, the same source as the main-member button.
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
_widths.Add((Object)(0));
_widths.Add((Object)(350));
_widths.Add((Object)(90));
// The third column is 90 wide here, against 80 in the main-member version; otherwise the lookup is
// the same.
_flook._initialize(ba,_main._mainform,"Additional Product","SELECT id,additionalproductdescription,singleorgroup FROM clpolicytypesadditionalproducts where policyid="+BA.NumberToString(_linkid),_fields,"additionalproductdescription",(long)(1),(long)(0),"",__c.False,_widths,"non",__c.False);
_selactiveoption = _flook._show();
if ((_selactiveoption).equals("") == false) { 
_outid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select additinalproductid from clpolicytypesadditionalproducts where id="+_selactiveoption)));
_productinstallmentsingle = _main._sqdb.ExecQuerySingleResult("select singleorgroup from  clpolicytypesadditionalproducts where id="+_selactiveoption);
_csselectpolicyid = _outid;
if ((_productinstallmentsingle).equals("Combination")) { 
 // the parlour premium of a combination is split over the number of its stage options
try { _paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_outid));
_interimid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT COUNT(clpolicytypesgroupproducts.id) AS expr1 FROM clpolicytypesgroupproductsstages INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypesgroupproductsstagesopions ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id WHERE clpolicytypesgroupproducts.id = ?",_paramslist)));
 } 
       catch (Exception e) {
			ba.setLastException(e);_interimid = 1L;
Common.LogImpl("3204865602",BA.ObjectToString(Common.LastException(ba)),0);
 };
_paramslist = new List();
_paramslist.Initialize();
// Parameters: divisor, Stage, LinktoMember, group id, sale id and member stage; _stage fills three
// of the placeholders.
_paramslist.Add((Object)(_interimid));
_paramslist.Add((Object)(_stage));
_paramslist.Add((Object)(_stage));
_paramslist.Add((Object)(_outid));
_paramslist.Add((Object)(_policysalesid));
_paramslist.Add((Object)(_stage));
// The Add-On rows copy the same policy values as the main-member version, but keep the member's
// stage rather than 2.
try { _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypesgroupproducts.PremiumParlor/?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, ?, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, ?, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id, clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_paramslist);
_paramslist.Clear();
_paramslist.Add((Object)(_outid));
_paramslist.Add((Object)(_policysalesid));
_paramslist.Add((Object)(_stage));
_rs = new SQL.ResultSetWrapper();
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
try { _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypes.PreParlour, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, ?, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, ? AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM clpolicytypes, tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_paramslist);
_paramslist.Clear();
_paramslist.Add((Object)(_outid));
_paramslist.Add((Object)(_policysalesid));
_paramslist.Add((Object)(_stage));
_paramslist.Add((Object)(_stage));
// Lookup arguments are product, sale, stage and LinktoMember, the last two both being the member's
// stage.
_updatepeoplecovered((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from tblpolicysub where policyID=? and MasterPolicyID=? and stage=? and linktomember=?",_paramslist))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204865750",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_poplinestblpolicy();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204865758",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Adds missing default covers for members whose IDNumber has more than one character, in the same
 * way as _addnewmember. It then shows a lookup of those members with their cover and four sums
 * over live policies: same date of birth, same name and date of birth, same name, surname and date
 * of birth, and same name and surname. It returns what the lookup returns, or an empty string
 * after an error.
 */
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
// Both the Main sub policy id and its policy type id are read with the one sale argument.
_outid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT id FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_paramslist)));
_policyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT policyid FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_paramslist)));
_rs = new SQL.ResultSetWrapper();
// Members whose IDNumber has one character or fewer are skipped, so placeholder members get no
// cover here.
_rs = _main._sqdb.ExecQuery2("SELECT * FROM tblpolicymembers WHERE MasterPolicyID = ? AND Length(IDNumber) > 1",_paramslist);
while (_rs.NextRow()) {
_paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_outid));
_paramslist.Add((Object)(_rs.GetString("id")));
_rssub = new SQL.ResultSetWrapper();
_rssub = _main._sqdb.ExecQuery2("select * from tblpolicysubcovers where policysubid = ? and memberid = ?",_paramslist);
// A member that already has a cover on the Main sub policy is left as it is and only logged.
if (_rssub.NextRow()) { 
Common.LogImpl("3205389847","This exists",0);
 }else {
_paramslist = new List();
_paramslist.Initialize();
_paramslist.Add((Object)(_policyid));
_paramslist.Add((Object)(_rs.GetString("Stage")));
_rscovers = new SQL.ResultSetWrapper();
_rscovers = _main._sqdb.ExecQuery2("SELECT * from clpolicytypescovers where policyid = ? and stage = ?",_paramslist);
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
// The cover copies the first clpolicytypescovers row for the member's stage and policy type.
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
// A policy counts as live for the sums when it is active or has one of the three listed pending
// statuses. Stages 140 and 141 are left out of the rows, and a member needs an ID number or date
// of birth longer than one character.
_flook._initialize(ba,_main._mainform,"Total Covers","SELECT\n"+"  tblpolicymembers.FullNames As 'Full Name',\n"+"  tblpolicymembers.Surname As 'Surname',\n"+"  tblpolicymembers.DateOfBirth As 'DOB',\n"+"  tblpolicysubcovers.CoverAmount As 'Member Cover',\n"+"  (Select\n"+"      SUM(tblpolicysubcovers.CoverAmount) As expr1\n"+"    FROM tblpolicymembers pm\n"+"      INNER JOIN tblpolicysubcovers\n"+"        ON pm.id = tblpolicysubcovers.memberid\n"+"      INNER JOIN clcustomerpolicies\n"+"        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n"+"    WHERE pm.DateOfBirth = tblpolicymembers.DateOfBirth\n"+"    And (clcustomerpolicies.PolicyActive = 'Yes'\n"+"    Or clcustomerpolicies.CurrentStatus = 'In progress'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')) AS 'OnDOB',\n"+"  (Select\n"+"      SUM(tblpolicysubcovers.CoverAmount) As expr1\n"+"    FROM tblpolicymembers pm\n"+"      INNER JOIN tblpolicysubcovers\n"+"        ON pm.id = tblpolicysubcovers.memberid\n"+"      INNER JOIN clcustomerpolicies\n"+"        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n"+"    WHERE pm.DateOfBirth = tblpolicymembers.DateOfBirth\n"+"    And (clcustomerpolicies.PolicyActive = 'Yes'\n"+"    Or clcustomerpolicies.CurrentStatus = 'In progress'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')\n"+"    And pm.FullNames = tblpolicymembers.FullNames) As 'OnNameDOB',\n"+"  (Select\n"+"      SUM(tblpolicysubcovers.CoverAmount) As expr1\n"+"    FROM tblpolicymembers pm\n"+"      INNER JOIN tblpolicysubcovers\n"+"        ON pm.id = tblpolicysubcovers.memberid\n"+"      INNER JOIN clcustomerpolicies\n"+"        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n"+"    WHERE pm.DateOfBirth = tblpolicymembers.DateOfBirth\n"+"    And (clcustomerpolicies.PolicyActive = 'Yes'\n"+"    Or clcustomerpolicies.CurrentStatus = 'In progress'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')\n"+"    And pm.FullNames = tblpolicymembers.FullNames\n"+"    And pm.Surname = tblpolicymembers.Surname) As 'OnNameSurDOB',\n"+"  (Select\n"+"      SUM(tblpolicysubcovers.CoverAmount) As expr1\n"+"    FROM tblpolicymembers pm\n"+"      INNER JOIN tblpolicysubcovers\n"+"        ON pm.id = tblpolicysubcovers.memberid\n"+"      INNER JOIN clcustomerpolicies\n"+"        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n"+"    WHERE pm.FullNames = tblpolicymembers.FullNames\n"+"    And (clcustomerpolicies.PolicyActive = 'Yes'\n"+"    Or clcustomerpolicies.CurrentStatus = 'In progress'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n"+"    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')\n"+"    And pm.Surname = tblpolicymembers.Surname) As 'OnNameSurn'\n"+"FROM tblpolicymembers\n"+"  LEFT OUTER JOIN tblpolicysubcovers\n"+"    ON tblpolicysubcovers.memberid = tblpolicymembers.id\n"+"WHERE tblpolicymembers.Stage <> 140\n"+"AND tblpolicymembers.Stage <> 141\n"+"AND (Length(tblpolicymembers.IDNumber) > 1 Or length(tblpolicymembers.DateOfBirth) > 1)\n"+"AND tblpolicymembers.MasterPolicyID = "+BA.NumberToString(_policysalesid),_fields,"Surname",(long)(1),(long)(0),"",__c.False,_widths,"non",__c.False);
// The lookup result is returned directly, so nothing after this runs on success.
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
/**
 * After a date of birth is picked, the age is recomputed against _agecalcrefdate and shown.
 */
public String  _btndatedateofbirth_action() throws Exception{
_functions._selectdate(_dateofbirth);
_csprimaryage = (long)(_functions._calcage(_dateofbirth.getText(),_agecalcrefdate));
_age.setText(BA.NumberToString(_csprimaryage));
// For stages 150 to 155 the cover list is rebuilt, because the products offered depend on the
// member's age.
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
/**
 * Builds a debit order mandate. It removes earlier mandate documents of the policy, deactivates
 * the customer's debit orders and inserts an active one from the customer category's profile and
 * payment plan. After _dodebitcalcs sets its amounts, the admin profile's template is filled with
 * customer and debit order values and signature images. The result is written as an RTF file,
 * stored on the policy and on the customer, and opened.
 */
public String  _btndomandate_click() throws Exception{
Map _wheremap = null;
// The file name is today's date text with -, ., space and : removed.
String _filename = functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
List _listy = new List();
_listy.Initialize();
_listy.Add(_customerpolicyid);
_listy.Add("Do Mandate");
// Earlier mandate documents of this policy are removed before the new one is stored.
main._sqdb.ExecNonQuery2("delete from clcustomerpolfiles where mainid=? and theTypeOfDocument like ?",_listy);
long _primarykeya = 0L;
// Every existing debit order goes inactive (DOStatus 0) before the new one is inserted with
// DOStatus 1. That way _dodebitcalcs and the template step find only the new order.
main._sqdb.ExecNonQuery("update clcustomerdebitorders set DOStatus=0 where CustomerID="+BA.NumberToString(_csscustomerid));
try {
_primarykeya = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select count(id) from clcustomerdebitorders where CustomerID="+BA.NumberToString(_csscustomerid)))+1L-1L;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_primarykeya = 0L;
Common.LogImpl("3203685916",BA.ObjectToString(Common.LastException(ba)),0);
 };
// This count, which includes the orders just deactivated, sets the references. With 2 earlier
// orders they become DO5 and DO6, so each mandate uses two new numbers.
_primarykeya = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select count(id) from clcustomerdebitorders where CustomerID="+BA.NumberToString(_csscustomerid)));
List _listd = new List();
_listd.Initialize();
_listd.Add(_csscustomerid);
// The customer category comes from the customer's MasterGroup. If the category has no matching
// profile or payment terms, the INSERT selects no rows and adds nothing.
_listd.Add(main._sqdb.ExecQuerySingleResult("select MasterGroup from clcustomers where id="+BA.NumberToString(_csscustomerid)));
main._sqdb.ExecNonQuery2("INSERT INTO clcustomerdebitorders ( CustomerID, DebitOrderProfile, DOStatus, TotalInstallments, NumberOfDebitOrders, NumberOfTrackingDays, WeekendAdjustment, EmployerCode, FirstInstalmentdate, PaymentFrequency, Ref_s1, Ref_s2, Split_s1, Split_s2 ) Select ? As CustomerID, cldebitorderprofiles.id, 1 AS Expr2, cldebitorderprofiles.TotalInstallments, cldebitorderprofiles.NumberOfDebitOrders, cldebitorderprofiles.NumberOfTrackingDays, cldebitorderprofiles.WeekendAdjustment, clcustomercategory.DOEmployerCode, cltermstypes.DateNextStatment, cltermstypes.FrequencyDescriptionForDO, 'DO"+BA.NumberToString(_primarykeya*2L+1L)+"' AS Expr7, 'DO"+BA.NumberToString(_primarykeya*2L+2L)+"' AS Expr8, cldebitorderprofiles.Split_s1, cldebitorderprofiles.Split_s2 FROM (clcustomercategory INNER JOIN cldebitorderprofiles ON clcustomercategory.DebitOrderProfile = cldebitorderprofiles.id) INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE (((clcustomercategory.id)=?)); ",_listd);
// The amounts need the new active order, so the calculation runs after the insert.
_dodebitcalcs();
 // Load the mandate template document for the payment method
long _mandateid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select DOMandate from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid)));
List _docparams = new List();
_docparams.Initialize();
_docparams.Add(_mandateid);
String _thisrtf = main._sqdb.ExecQuerySingleResult2("select DocData from cldocuments where id=?",_docparams);
String _description = main._sqdb.ExecQuerySingleResult2("select Description from cldocuments where id=?",_docparams);
SQL.ResultSetWrapper _customerrs = main._sqdb.ExecQuery("SELECT clcustomers.Barcode AS CardNumber, clpricelists.Code AS PriceGroup, cltermstypes.Code AS CreditTerms, clcustomercategory.Code AS CustomerGroup, clcustomers.* FROM ((clcustomers INNER JOIN clcustomercategory ON clcustomers.MasterGroup = clcustomercategory.id) INNER JOIN clpricelists ON clcustomers.DefaultPriceList = clpricelists.id) INNER JOIN cltermstypes ON clcustomers.PaymentTerms = cltermstypes.id where clcustomers.id="+BA.NumberToString(_csscustomerid));
if (_customerrs.NextRow()) {
 // Replace <<<field>>> placeholders with the customer's column values
int _lastcol = _customerrs.getColumnCount()-1;
int _i;
// Each column of the customer row, including the aliases CardNumber, PriceGroup, CreditTerms and
// CustomerGroup, can replace one placeholder.
for (_i = 0; _i <= _lastcol; _i++) {
String _previous = _thisrtf;
String _colname = _customerrs.GetColumnName(_i);
try {
// A placeholder is <<<name>>>, where name is the column name run through main._lt._getini with the
// column name as fallback. A failed replacement keeps the text as it was and logs the column.
String _placeholder = "<<<"+main._lt._getini(_colname,_colname)+">>>";
_thisrtf = _thisrtf.replace(_placeholder,functions._checknull(_customerrs.GetString2(_i),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686005",BA.NumberToString(_i),0);
Common.LogImpl("3203686006",_customerrs.GetColumnName(_i),0);
 };
}
 // Replace placeholders with the active debit order's column values
SQL.ResultSetWrapper _debitrs = main._sqdb.ExecQuery("SELECT clcustomerdebitorders.* FROM clcustomerdebitorders WHERE (((clcustomerdebitorders.CustomerID)="+BA.NumberToString(_csscustomerid)+") And ((clcustomerdebitorders.DOStatus)=1));");
if (_debitrs.NextRow()) {
int _lastdebitcol = _debitrs.getColumnCount()-1;
for (_i = 0; _i <= _lastdebitcol; _i++) {
String _previous = _thisrtf;
String _colname = _debitrs.GetColumnName(_i);
// FirstInstalmentdate is written through _onlydate under a yyyy/MM/dd DateTime format rather than
// as the raw column value.
if (!_colname.equals("FirstInstalmentdate")) {
try {
String _placeholder = "<<<"+main._lt._getini(_colname,_colname)+">>>";
_thisrtf = _thisrtf.replace(_placeholder,functions._checknull(_debitrs.GetString2(_i),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686024",BA.NumberToString(_i),0);
Common.LogImpl("3203686025",_debitrs.GetColumnName(_i),0);
 };
} else {
try {
// setDateFormat changes the global DateTime format, and it stays yyyy/MM/dd until a later call
// resets it.
DateTime.setDateFormat("yyyy/MM/dd");
String _placeholder = "<<<"+main._lt._getini("FirstInstalmentdate","FirstInstalmentdate")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,functions._onlydate(functions._checknull(_debitrs.GetString2(_i),"")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686034",BA.NumberToString(_i),0);
Common.LogImpl("3203686035",_debitrs.GetColumnName(_i),0);
 };
}
}
}
String _previous = _thisrtf;
try {
// DateNow and Shop are fixed placeholder names and are not passed through _getini.
_thisrtf = _thisrtf.replace("<<<DateNow>>>",functions._onlydate(functions._gettodaysdate()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686050",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
_thisrtf = _thisrtf.replace("<<<Shop>>>",main._csshopname);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686061",BA.NumberToString(_i),0);
 };
 // Embed the signature images as RTF JPEG pictures
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("ClientSig","ClientSig")+">>>";
// Each signature placeholder becomes an embedded RTF JPEG picture, hex-encoded by
// _csconvertimagetohex from a file in the signatures folder. If the image cannot be read, the
// placeholder text stays.
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/signatures/","c.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686071",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("ClientSig1","ClientSig1")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/signatures/","c1.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686079",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("RepSignature","RepSignature")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/Signatures/","R.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686087",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("Wit1Sig","Wit1Sig")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/Signatures/","W1.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686095",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("Wit2Sig","Wit2Sig")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/Signatures/","W2.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686103",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("Wit3Sig","Wit3Sig")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/Signatures/","W3.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686111",BA.NumberToString(_i),0);
 };
try {
// The filled template is written to the temp folder and then stored as a new mandate document on
// the policy.
File.WriteString(File.getDirTemp(),_filename+".rtf",_thisrtf);
DateTime.setDateFormat("yyyy-MM-dd");
String _fdate = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
Map _mapx = new Map();
_mapx.Initialize();
_mapx.Put("mainid",_customerpolicyid);
_mapx.Put("f_Date",_fdate);
_mapx.Put("theTypeOfDocument",main._lt._dot("DO Mandate"));
_mapx.Put("Description",_description);
dbutils._insertsingle("clcustomerpolfiles",_mapx,true);
// The new document id is taken as max(id) for the policy's files, the same as in
// _btnadddocs_action.
long _newid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="+BA.NumberToString(_customerpolicyid)));
// The file name given here is replaced just below by the temp file's name.
_addrowfiles(_fdate,main._lt._dot("Do Mandate"),_description,"ApplicationForm"+_cspayingmemberidnumber+".rtf",BA.NumberToString(_newid),"");
Common.LogImpl("3203686132","Just added record",0);
 // The newly added table row holds the file label at index 2 and the record id at index 4
Object[] _row = (Object[]) _tbldocs.getItems().Get(_tbldocs.getItems().getSize()-1);
LabelWrapper _filelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[2]);
// The tag keeps the temp folder and the text the file name; that pair is later used to read the
// file back.
String _fullpath = File.getDirTemp()+"\\"+_filename+".rtf";
if (!_fullpath.equals("")) {
_filelabel.setTag(functions._cspathincbackslash(_fullpath));
_filelabel.setText(functions._csreturnfilenamefromfullname(_fullpath));
_wheremap = new Map();
_wheremap.Initialize();
_wheremap.Put("id",_row[4]);
_mapx = new Map();
_mapx.Initialize();
// The stored name is ApplicationForm_ plus the paying member's ID number, while the file on disk
// keeps its date-based name.
_mapx.Put("ThefileName","ApplicationForm_ "+_cspayingmemberidnumber+".rtf");
dbutils._updaterecord2("clcustomerpolfiles",_mapx,_wheremap);
try {
// The bytes are read from the temp file into a buffer the size of the file.
byte[] _b = new byte[(int) File.Size(BA.ObjectToString(_filelabel.getTag()),_filelabel.getText())];
File.InputStreamWrapper _m = File.OpenInput(BA.ObjectToString(_filelabel.getTag()),_filelabel.getText());
_m.ReadBytes(_b,0,(int) File.Size(BA.ObjectToString(_filelabel.getTag()),_filelabel.getText()));
_m.Close();
main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_row[4]),Common.ArrayToList(new Object[]{_b}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
frmerror _frmerror = new frmerror();
// A read or store failure shows an error form and the method continues; the message names a 4 MB
// limit.
_frmerror._initialize(ba,main._mainform,"Error","The file could not be uploaded to the Database. Make sure it is less than 4Megs","");
_frmerror._show();
 };
}
 // Also store the document among the customer's files
_mapx.Clear();
// _mapx keeps the date and description; only mainid and the document type change for the customer
// copy.
_mapx.Put("mainid",_csscustomerid);
_mapx.Put("f_Date",_fdate);
_mapx.Put("theTypeOfDocument",main._lt._dot("System Document"));
_mapx.Put("Description",_description);
// The customer copy gets its own id, again read as the highest id for that customer.
dbutils._insertsingle("clcustomerfiles",_mapx,true);
long _newcustfileid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerfiles where mainid="+BA.NumberToString(_csscustomerid)));
_wheremap.Initialize();
_wheremap.Put("id",_newcustfileid);
Map _mapy = new Map();
_mapy.Initialize();
_mapy.Put("ThefileName",_filelabel.getText());
// The customer copy takes the same file name as the label text.
dbutils._updaterecord2("clcustomerfiles",_mapy,_wheremap);
try {
byte[] _b = new byte[(int) File.Size(BA.ObjectToString(_filelabel.getTag()),_filelabel.getText())];
File.InputStreamWrapper _m = File.OpenInput(BA.ObjectToString(_filelabel.getTag()),_filelabel.getText());
_m.ReadBytes(_b,0,(int) File.Size(BA.ObjectToString(_filelabel.getTag()),_filelabel.getText()));
_m.Close();
main._sqdb.ExecNonQuery2("update clcustomerfiles set TheFile=? where id="+BA.NumberToString(_newcustfileid),Common.ArrayToList(new Object[]{_b}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
frmerror _frmerror = new frmerror();
_frmerror._initialize(ba,main._mainform,"Error","The file could not be uploaded to the Database. Make sure it is less than 4Megs","");
_frmerror._show();
 };
// The document is opened from the same temp file URI.
_fx.ShowExternalDocument(File.GetUri(File.getDirTemp(),_filename+".rtf"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203686199",BA.ObjectToString(Common.LastException(ba)),0);
 };
}
// The document table is cleared and rebuilt even when a step above failed and was logged.
_tbldocs.getItems().Clear();
_poplinesdocs();
return "";
}
/**
 * After the date picker, the first 8 characters (year, month and a dash in yyyy-MM-dd form) are
 * kept and 01 is appended. _incepdate takes the field text even if that trim failed.
 */
public String  _btninceptiindate_action() throws Exception{
functions._selectdate(_inceptiondate);
jstringfunctions _myf = new jstringfunctions();
_myf._initialize(ba);
try {
 // Force the chosen date to the first day of its month
_inceptiondate.setText(_myf._left(_inceptiondate.getText(),8L)+"01");
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203948040",BA.ObjectToString(Common.LastException(ba)),0);
 };
_incepdate = _inceptiondate.getText();
return "";
}
// Policy wizard form: button and save handlers.
public String  _btnlinkmember_click() throws Exception{
b4ja.example.frmlinkingmember _frlink = null;
_frlink = new b4ja.example.frmlinkingmember();
_frlink._initialize(ba,_main._mainform,"Linking Member Information",_policysalesid,__c.True);
_frlink._show();
return "";
}
public String  _btnmaxcoversgood_click() throws Exception{
return "";
}
/**
 * Saves the main member panel. If _validatepolicyallmembers returns Good, the changed fields
 * update the member (every linked stage-1 member on a split policy), and the sale's PolicyType and
 * InceptionDate follow the marital status. A No Record result inserts a new Primary Member row.
 * Any result other than Good ends with a Nothing saved dialog that shows the result.
 */
public String  _btnonlysavemainmember_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mappd = null;
b4j.example.jstringfunctions _jj = null;
String _validity = "";
anywheresoftware.b4a.objects.collections.Map _newmember = null;
anywheresoftware.b4a.objects.collections.Map _update = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rvset = null;
anywheresoftware.b4a.objects.collections.List _wherearg = null;
b4ja.example.frmdialog _mdialog = null;
_mappd = new anywheresoftware.b4a.objects.collections.Map();
_validity = "";
_newmember = new anywheresoftware.b4a.objects.collections.Map();
_update = new anywheresoftware.b4a.objects.collections.Map();
_where = new anywheresoftware.b4a.objects.collections.Map();
_rvset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_wherearg = new anywheresoftware.b4a.objects.collections.List();
// From more than five characters of ID number the date of birth is derived, and from more than six
// also gender and title.
if (_idnumber.getText().length()>5) { 
_dateofbirth.setText(_functions._calcdob(_idnumber.getText()));
if (_idnumber.getText().length()>6) { 
_jj = new b4j.example.jstringfunctions();
_jj._initialize(ba);
// The seventh digit of the ID number gives the gender: 0-4 female, otherwise male.
switch (BA.switchObjectToInt(_jj._mid(_idnumber.getText(),(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break;
default: 
_gender.setValue((Object)("Male"));
_title.setText("Mr");
 break;
}
;
 };
 };
// Validation runs after the derived fields are set, so the date of birth check sees the derived
// value.
_validity = _validatepolicyallmembers();
if ((_validity).equals("Good")) { 
try { 
_newmember.Initialize();
// Each value passes through _checktextchanges or _checkcombochangesnostore, and _trimmapofnulls
// then decides which entries stay. Only a non-empty map is written.
_newmember.Put((Object)("Surname"),(Object)(_functions._checktextchanges(_surname)));
_newmember.Put((Object)("Title"),(Object)(_functions._checktextchanges(_title)));
_newmember.Put((Object)("FullNames"),(Object)(_functions._checktextchanges(_fullnames)));
_newmember.Put((Object)("IDNumber"),(Object)(_functions._checktextchanges(_idnumber)));
_newmember.Put((Object)("DateOfBirth"),(Object)(_functions._checktextchanges(_dateofbirth)));
_newmember.Put((Object)("InceptionDate"),(Object)(_functions._checktextchanges(_inceptiondate)));
_newmember.Put((Object)("CellNumber"),(Object)(_functions._checktextchanges(_cellnumber)));
_newmember.Put((Object)("Stage"),(Object)(_cscurstage));
_newmember.Put((Object)("Gender"),(Object)(_functions._checkcombochangesnostore(_gender)));
_newmember.Put((Object)("Age"),(Object)(_csprimaryage));
_newmember.Put((Object)("MaritalStatus"),(Object)(_functions._checkcombochangesnostore(_maritalstatus)));
_save();
_update = _functions._trimmapofnulls(_newmember);
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_csid));
if (_update.getSize()>0) { 
// On a split combined policy the same update goes to every stage-1 member on the sales linked by
// customer and group product.
if ((_combinedpolicyissplit).equals("Yes")) { 
_rvset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_wherearg = new anywheresoftware.b4a.objects.collections.List();
_wherearg.Initialize();
_wherearg.Add((Object)(_policysalesid));
_wherearg.Add((Object)("1"));
_rvset = _main._sqdb.ExecQuery2(("SELECT tblpolicymembers.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id INNER JOIN tblpolicymembers ON tblpoliciessales_1.id = tblpolicymembers.MasterPolicyID WHERE clcustomerpolicies.policyID = ? AND tblpolicymembers.Stage = ?"),_wherearg);
while (_rvset.NextRow()) {
_where.Put((Object)("id"),(Object)(_rvset.GetString("id")));
_dbutils._updaterecord2("tblpolicymembers",_update,_where);
 }
;
 }else {
// Otherwise only the member in the panel is updated, keyed by _csid.
_dbutils._updaterecord2("tblpolicymembers",_update,_where);
 };
 };
if ((_maritalstatus.getValue()).equals("Single")) { 
_csmainmembermaried = __c.False;
 }else {
_csmainmembermaried = __c.True;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3204013654",BA.ObjectToString(__c.LastException(ba)),0);
 };
try { 
if ((_combinedpolicyissplit).equals("Yes")) { 
_rvset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_wherearg = new anywheresoftware.b4a.objects.collections.List();
_wherearg.Initialize();
_wherearg.Add((Object)(_policysalesid));
_rvset = _main._sqdb.ExecQuery2(("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?"),_wherearg);
while (_rvset.NextRow()) {
_where.Initialize();
_where.Put((Object)("id"),(Object)(_rvset.GetString("id")));
_update.Initialize();
// Marital status sets the PolicyType. Single gives Single Person, Married gives Family Cover,
// Single with no Kids keeps its own text, and any other value leaves PolicyType out of the update.
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: 
_update.Put((Object)("PolicyType"),(Object)("Single Person"));
 break;
case 1: 
_update.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break;
case 2: 
_update.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break;
}
;
// InceptionDate is written from the field text on every pass, whether or not it changed.
_update.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._updaterecord2("tblpoliciessales",_update,_where);
 }
;
 }else {
_where.Initialize();
_where.Put((Object)("id"),(Object)(_policysalesid));
_update.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: 
_update.Put((Object)("PolicyType"),(Object)("Single Person"));
 break;
case 1: 
_update.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break;
case 2: 
_update.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break;
}
;
_update.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._updaterecord2("tblpoliciessales",_update,_where);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3204013714",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else 
{ 
if ((_validity).equals("No Record")) { 
try { 
_newmember.Initialize();
// A new main member takes the raw field values rather than the change-checked ones, because there
// is no stored row to compare with.
_newmember.Put((Object)("Surname"),(Object)(_surname.getText()));
_newmember.Put((Object)("Title"),(Object)(_title.getText()));
_newmember.Put((Object)("FullNames"),(Object)(_fullnames.getText()));
_newmember.Put((Object)("IDNumber"),(Object)(_idnumber.getText()));
_newmember.Put((Object)("DateOfBirth"),(Object)(_dateofbirth.getText()));
_newmember.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_newmember.Put((Object)("CellNumber"),(Object)(_cellnumber.getText()));
_newmember.Put((Object)("Stage"),(Object)(_cscurstage));
_newmember.Put((Object)("Gender"),(Object)(_gender.getValue()));
_newmember.Put((Object)("Age"),(Object)(_csprimaryage));
_newmember.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
_newmember.Put((Object)("PolicyRelation"),(Object)("Primary Member"));
_newmember.Put((Object)("MaritalStatus"),(Object)(_maritalstatus.getValue()));
_save();
_mappd = _functions._trimmapofnulls(_newmember);
if ((_combinedpolicyissplit).equals("Yes")) { 
_rvset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_wherearg = new anywheresoftware.b4a.objects.collections.List();
_wherearg.Initialize();
_wherearg.Add((Object)(_policysalesid));
_rvset = _main._sqdb.ExecQuery2(("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?"),_wherearg);
while (_rvset.NextRow()) {
// On a split policy one member row is inserted per linked sale, with the same map and only
// MasterPolicyID changed each time.
_mappd.Put((Object)("MasterPolicyID"),(Object)(_rvset.GetString("id")));
_dbutils._insertsingle("tblpolicymembers",_mappd,__c.False);
 }
;
 }else {
_dbutils._insertsingle("tblpolicymembers",_mappd,__c.False);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3204013770",BA.ObjectToString(__c.LastException(ba)),0);
 };
try { 
if ((_maritalstatus.getValue()).equals("Single")) { 
_csmainmembermaried = __c.False;
 }else {
_csmainmembermaried = __c.True;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// If reading the marital status fails, the member counts as married.
_csmainmembermaried = __c.True;
__c.LogImpl("3204013781",BA.ObjectToString(__c.LastException(ba)),0);
 };
try { 
if ((_combinedpolicyissplit).equals("Yes")) { 
_rvset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_wherearg = new anywheresoftware.b4a.objects.collections.List();
_wherearg.Initialize();
_wherearg.Add((Object)(_policysalesid));
_rvset = _main._sqdb.ExecQuery2(("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?"),_wherearg);
while (_rvset.NextRow()) {
_where.Initialize();
_where.Put((Object)("id"),(Object)(_rvset.GetString("id")));
_update.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: 
_update.Put((Object)("PolicyType"),(Object)("Single Person"));
 break;
case 1: 
_update.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break;
case 2: 
_update.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break;
}
;
_update.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._updaterecord2("tblpoliciessales",_update,_where);
 }
;
 }else {
_where.Initialize();
_where.Put((Object)("id"),(Object)(_policysalesid));
_update.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: 
_update.Put((Object)("PolicyType"),(Object)("Single Person"));
 break;
case 1: 
_update.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break;
case 2: 
_update.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break;
}
;
_update.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._updaterecord2("tblpoliciessales",_update,_where);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3204013841",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
_mdialog = new b4ja.example.frmdialog();
_mdialog._initialize(ba,_frm,"Error-Nothing saved!",_validity,"");
_mdialog._show();
 };
return "";
}
/**
 * Saves the member panel and returns True on success. It first stores the current age on all
 * members of this stage, and for stage 1 checks the ID number against the customer and derives
 * date of birth, gender and title. On Good it writes the changed fields, and for stages 150 to 156
 * also updates the member's Main sub policy from the chosen product and rebuilds its covers. On
 * failure it zeroes that stage's Age, shows the reason and returns False.
 */
public boolean  _btnonlysavemembers_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _cspolmbrs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _csrecm = null;
anywheresoftware.b4a.objects.collections.Map _csrelincond = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cspolicyrecc2 = null;
anywheresoftware.b4a.objects.collections.List _cscmatarray = null;
anywheresoftware.b4a.objects.collections.Map _cspolicy = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _csrecc = null;
anywheresoftware.b4a.objects.collections.List _cssmatarray = null;
frmdialog _dialog = null;
if (_csprimaryage>0) { 
// Age and sale id are joined into the statement as numbers; only the stage is a parameter.
String _strsql = "update tblpolicymembers set Age="+BA.NumberToString(_csprimaryage)+" where MasterPolicyID="+BA.NumberToString(_policysalesid)+" and stage=?";
anywheresoftware.b4a.objects.collections.List _sqlargs = new anywheresoftware.b4a.objects.collections.List();
_sqlargs.Initialize();
_sqlargs.Add((Object)(_stage));
_main._sqdb.ExecNonQuery2(_strsql,_sqlargs);
 };
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1))) {
case 0: {
// A stage-1 ID number that differs from the customer record opens the linking form before the save
// goes on.
if ((_cscustrec.GetString("IdNumber")).equals(_idnumber.getText()) == false) { 
_btnlinkmember_click();
 };
if (_idnumber.getText().length()>5) { 
_dateofbirth.setText(_functions._calcdob(_idnumber.getText()));
if (_idnumber.getText().length()>6) { 
jstringfunctions _jstringfunctions = new jstringfunctions();
_jstringfunctions._initialize(ba);
// the seventh ID digit 0-4 marks a female member
switch (BA.switchObjectToInt(_jstringfunctions._mid(_idnumber.getText(),(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break;
default: 
_gender.setValue((Object)("Male"));
_title.setText("Mr");
 break;
}
;
 };
 };
 break;
}
default:
 break;
}
;
// Validation uses the fields as set above, including the derived date of birth.
final String _vresult = _validatepolicyallmembers();
if (_vresult.equals("Good")) { 
try { _cspolmbrs = new anywheresoftware.b4a.objects.collections.Map();
_cspolmbrs.Initialize();
// The bank, branch and relation fields are written here as well, so beneficiaries keep their
// banking details.
_cspolmbrs.Put((Object)("MaritalStatus"),_functions._checkcombochangesnostore(_maritalstatus));
_cspolmbrs.Put((Object)("Surname"),_functions._checktextchanges(_surname));
_cspolmbrs.Put((Object)("Title"),_functions._checktextchanges(_title));
_cspolmbrs.Put((Object)("FullNames"),_functions._checktextchanges(_fullnames));
_cspolmbrs.Put((Object)("IDNumber"),_functions._checktextchanges(_idnumber));
_cspolmbrs.Put((Object)("DateOfBirth"),_functions._checktextchanges(_dateofbirth));
_cspolmbrs.Put((Object)("InceptionDate"),_functions._checktextchanges(_inceptiondate));
_cspolmbrs.Put((Object)("CellNumber"),_functions._checktextchanges(_cellnumber));
_cspolmbrs.Put((Object)("Gender"),_functions._checkcombochangesnostore(_gender));
_cspolmbrs.Put((Object)("Age"),(Object)(_csprimaryage));
_cspolmbrs.Put((Object)("Bank"),_functions._checktextchanges(_bank));
_cspolmbrs.Put((Object)("BankAccount"),_functions._checktextchanges(_bankaccount));
_cspolmbrs.Put((Object)("Branch"),_functions._checktextchanges(_branch));
_cspolmbrs.Put((Object)("RelationToMainMember"),_functions._checkcombochangesnostore(_relationtomainmember));
// The disabled and student boxes are stored as Yes or No text in DisabledYN and StudenYN;
// _refreshdataallmembers also reads 1 as set.
if (_chkdisabled.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_cspolmbrs.Put((Object)("DisabledYN"),(Object)("Yes"));
 }else {
_cspolmbrs.Put((Object)("DisabledYN"),(Object)("No"));
 };
if (_ckstudent.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_cspolmbrs.Put((Object)("StudenYN"),(Object)("Yes"));
 }else {
_cspolmbrs.Put((Object)("StudenYN"),(Object)("No"));
 };
_csrecm = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cspolmbrs = _functions._trimmapofnulls(_cspolmbrs);
_csrelincond = new anywheresoftware.b4a.objects.collections.Map();
_csrelincond.Initialize();
_csrelincond.Put((Object)("id"),(Object)(_csid));
if (_cspolmbrs.getSize()>0) { 
if ((_combinedpolicyissplit).equals("Yes")) { 
// Only the first record of the batch spreads the change; other records of a split policy update
// just their own member.
if (_combinedpolicyfirstrec==_combinedpolicythisrec) { 
_cspolicyrecc2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cscmatarray = new anywheresoftware.b4a.objects.collections.List();
_cscmatarray.Initialize();
_cscmatarray.Add((Object)(_policysalesid));
_cscmatarray.Add((Object)(_stage));
// a split combined policy updates the member on every linked policy
_cspolicyrecc2 = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id INNER JOIN tblpolicymembers ON tblpoliciessales_1.id = tblpolicymembers.MasterPolicyID WHERE clcustomerpolicies.policyID = ? AND tblpolicymembers.Stage = ?",_cscmatarray);
while (_cspolicyrecc2.NextRow()) {
_csrelincond.Put((Object)("id"),(Object)(_cspolicyrecc2.GetString("id")));
_dbutils._updaterecord2(_cspolicymemberstable,_cspolmbrs,_csrelincond);
 }
;
 }else {
// _cspolicymemberstable names the member table, set in _class_globals.
_dbutils._updaterecord2(_cspolicymemberstable,_cspolmbrs,_csrelincond);
 };
 }else {
_dbutils._updaterecord2(_cspolicymemberstable,_cspolmbrs,_csrelincond);
 };
 };
// Stages 150 to 156 carry their own product, so their sub policy follows the policy type chosen in
// the cover list.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
_cspolicy = new anywheresoftware.b4a.objects.collections.Map();
_cspolicy.Initialize();
_cspolicy.Put((Object)("policyID"),(Object)(_csselectpolicyid));
_csrecc = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// aFee is tblversion's AdminFee when the policy category has AdminFee Yes, otherwise 0. tblversion
// is joined without a condition, so each of its rows pairs with the policy and the first row read
// is used.
_csrecc = _main._sqdb.ExecQuery("SELECT *,  IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0)as 'aFee' FROM tblversion, clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = "+BA.NumberToString(_csselectpolicyid));
if (_csrecc.NextRow()) { 
_cspolicy.Put((Object)("PolicyType"),(Object)(_csrecc.GetString("PolicyType")));
_cspolicy.Put((Object)("MinAge"),(Object)(_csrecc.GetString("MinAge")));
_cspolicy.Put((Object)("MaxAge"),(Object)(_csrecc.GetString("MaxAge")));
_cspolicy.Put((Object)("TCover"),(Object)(_csrecc.GetString("TCover")));
_cspolicy.Put((Object)("PreUnderwriter"),(Object)(_csrecc.GetString("PreUnderwriter")));
_cspolicy.Put((Object)("PreAdministrator"),(Object)(_csrecc.GetString("PreAdministrator")));
_cspolicy.Put((Object)("PreParlour"),(Object)(_csrecc.GetString("PreParlour")));
_cspolicy.Put((Object)("AdminFee"),(Object)(_csrecc.GetString("aFee")));
_csrelincond = new anywheresoftware.b4a.objects.collections.Map();
_csrelincond.Initialize();
_cssmatarray = new anywheresoftware.b4a.objects.collections.List();
_cssmatarray.Initialize();
_cssmatarray.Add((Object)(_policysalesid));
_cssmatarray.Add((Object)(_stage));
_cssmatarray.Add((Object)(_stage));
_cssmatarray.Add((Object)("Main"));
// The member's Main sub policy has both Stage and LinktoMember equal to the member stage, as
// _createmember inserts for stages 150 to 156.
_subpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysub.id FROM tblpolicysub WHERE tblpolicysub.MasterPolicyID = ? AND tblpolicysub.Stage = ? AND tblpolicysub.LinktoMember = ? and MainProduct like ?",_cssmatarray)));
_csrelincond.Put((Object)("id"),(Object)(_subpolicyid));
_cspolicy = _functions._trimmapofnulls(_cspolicy);
if (_cspolicy.getSize()>0) { 
_dbutils._updaterecord2("tblpolicysub",_cspolicy,_csrelincond);
// After the product values change, the covers are deleted and rebuilt from the new policy type.
_updatepeoplecovered(_subpolicyid);
 };
 };
 break;
default:
 break;
}
;
 } 
       catch (Exception e166) {
			ba.setLastException(e166);
anywheresoftware.b4a.keywords.Common.LogImpl("3204341423",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
// A failed validation zeroes the stored Age of this stage's members, undoing the update made at
// the start.
if (_csprimaryage>0) { 
String _strsql = "update tblpolicymembers set Age=0 where MasterPolicyID="+BA.NumberToString(_policysalesid)+" and stage=?";
anywheresoftware.b4a.objects.collections.List _sqlargs = new anywheresoftware.b4a.objects.collections.List();
_sqlargs.Initialize();
_sqlargs.Add((Object)(_stage));
_main._sqdb.ExecNonQuery2(_strsql,_sqlargs);
 };
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,"Error-Nothing saved!",_vresult,"");
_dialog._show();
// False keeps the panel open, because _btnsavemembers_action refreshes only on True.
return anywheresoftware.b4a.keywords.Common.False;
 }
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Creates and opens a new policy certificate document.
 */
public String  _btnpreview_action() throws Exception{
_policysysdocumentcreate();
return "";
}
/**
 * Saves the policy header once _validatemainpolicy returns Good. _vt carries sale values for
 * tblpoliciessales, and _vt2 the application fields for clcustomerpolicies. After the sale update
 * the payment method keys are removed from _vt, and the rest goes to tblpolicymembers and
 * tblpolicysub by MasterPolicyID. For the first record of a split policy, every sale of the batch
 * gets the same updates.
 */
public String  _btnsave_click() throws Exception{
String _rslts = _validatemainpolicy();
if ((_rslts).equals("Good")) { 
try { 
Map _vt = new Map();
_vt.Initialize();
Map _vt2 = new Map();
_vt2.Initialize();
// The tag holds the code loaded by _refreshdatamain, so unchanged text skips the profile lookup
// and the payment keys stay out of _vt.
if ((_paymentmethod.getText()).equals(BA.ObjectToString(_paymentmethod.getTag()))==false) { 
List _item1 = new List();
_item1.Initialize();
_item1.Add((Object)(_paymentmethod.getText()));
try { 
// The Code is matched with like, so % and _ in the text act as wildcards. A code with no profile
// makes parseDouble fail, and the payment method is then left out of the update.
_paymentmethodid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where Code like ?",_item1)));
_vt.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_vt.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("3204537874",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// The combo and text values pass through the change checks, but Description, MainPolicyID, AgeG
// and F_Date are always included before trimming.
_vt.Put((Object)("premiumautoincrease"),(Object)(_functions._checkcombochangesnostore(_premiumautoincrease)));
_vt.Put((Object)("waitingperiodwaived"),(Object)(_functions._checkcombochangesnostore(_waitingperiodwaived)));
_vt.Put((Object)("Description"),(Object)(_description.getText()));
_vt.Put((Object)("MainPolicyID"),(Object)(_csmainpolicyid));
_vt.Put((Object)("AgeG"),(Object)(_csageg));
_vt.Put((Object)("InceptionDate"),(Object)(_functions._checktextchanges(_inceptiondate)));
_vt.Put((Object)("EffectiveDate"),(Object)(_functions._checktextchanges(_effectivedate)));
_vt.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_vt = _functions._trimmapofnulls(_vt);
// _vt2 holds only the dates and application details kept on clcustomerpolicies.
_vt2.Put((Object)("InceptionDate"),(Object)(_functions._checktextchanges(_inceptiondate)));
_vt2.Put((Object)("EffectiveDate"),(Object)(_functions._checktextchanges(_effectivedate)));
_vt2.Put((Object)("ApplicationDocNumber"),(Object)(_functions._checktextchanges(_applicationdocnumber)));
_vt2.Put((Object)("applicationSignedDate"),(Object)(_functions._checktextchanges(_applicationsigneddate)));
_vt2 = _functions._trimmapofnulls(_vt2);
Map _tblkeys = new Map();
_tblkeys.Initialize();
if (_vt.getSize()>0) { 
if ((_combinedpolicyissplit).equals("Yes")) { 
// Only the first record of a split batch writes to every sale in the batch; later records fall to
// the branch below and update only themselves.
if (_combinedpolicyfirstrec==_combinedpolicythisrec) { 
// first record of a split policy: update every sales record of the same application batch
List _qrin = new List();
_qrin.Initialize();
_qrin.Add((Object)(_policysalesid));
SQL.ResultSetWrapper _rsubs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_qrin);
while (_rsubs.NextRow()) {
_tblkeys.Put((Object)("id"),(Object)(_rsubs.GetString("id")));
_dbutils._updaterecord2("tblpoliciessales",_vt,_tblkeys);
}
;
// The second pass writes _vt2 to clcustomerpolicies by policyID for each sale in the batch.
List _qrin2 = new List();
_qrin2.Initialize();
_qrin2.Add((Object)(_policysalesid));
_rsubs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_qrin2);
while (_rsubs.NextRow()) {
if (_vt2.getSize()>0) { 
_tblkeys.Clear();
_tblkeys.Put((Object)("policyID"),(Object)(_rsubs.GetString("id")));
_vt.Remove((Object)("F_Date"));
_dbutils._updaterecord2("clcustomerpolicies",_vt2,_tblkeys);
 };
 }
;
// The third pass updates members and sub policies of each sale by MasterPolicyID.
_qrin = new List();
_qrin.Initialize();
_qrin.Add((Object)(_policysalesid));
_rsubs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_qrin);
while (_rsubs.NextRow()) {
_tblkeys.Clear();
_tblkeys.Put((Object)("MasterPolicyID"),(Object)(_rsubs.GetString("id")));
try { 
_vt.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e92) {
			ba.setLastException(e92);
anywheresoftware.b4a.keywords.Common.LogImpl("3204537979",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_vt.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e96) {
			ba.setLastException(e96);
anywheresoftware.b4a.keywords.Common.LogImpl("3204537984",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// With the two payment keys gone, the remaining values go to members and sub policies only if any
// are left.
if (_vt.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_vt,_tblkeys);
_dbutils._updaterecord2("tblpolicysub",_vt,_tblkeys);
 };
 }
;
 } 
       else {
// Not the first record: only this sale, its customer policy and its own members and sub policies
// are updated.
_tblkeys.Put((Object)("id"),(Object)(_policysalesid));
_dbutils._updaterecord2("tblpoliciessales",_vt,_tblkeys);
if (_vt2.getSize()>0) { 
_tblkeys.Clear();
_tblkeys.Put((Object)("policyID"),(Object)(_policysalesid));
_dbutils._updaterecord2("clcustomerpolicies",_vt2,_tblkeys);
 };
_tblkeys.Clear();
_tblkeys.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
try { 
_vt.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e115) {
			ba.setLastException(e115);
anywheresoftware.b4a.keywords.Common.LogImpl("3204538007",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_vt.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e119) {
			ba.setLastException(e119);
anywheresoftware.b4a.keywords.Common.LogImpl("3204538012",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (_vt.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_vt,_tblkeys);
_dbutils._updaterecord2("tblpolicysub",_vt,_tblkeys);
 };
 };
 } 
       else {
// A plain (not split) policy takes the same single-sale path.
_tblkeys.Put((Object)("id"),(Object)(_policysalesid));
_dbutils._updaterecord2("tblpoliciessales",_vt,_tblkeys);
if (_vt2.getSize()>0) { 
_tblkeys.Clear();
_tblkeys.Put((Object)("policyID"),(Object)(_policysalesid));
_dbutils._updaterecord2("clcustomerpolicies",_vt2,_tblkeys);
 };
_tblkeys.Clear();
_tblkeys.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
try { 
_vt.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e147) {
			ba.setLastException(e147);
anywheresoftware.b4a.keywords.Common.LogImpl("3204538033",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_vt.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e151) {
			ba.setLastException(e151);
anywheresoftware.b4a.keywords.Common.LogImpl("3204538038",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (_vt.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_vt,_tblkeys);
_dbutils._updaterecord2("tblpolicysub",_vt,_tblkeys);
 };
 };
if ((_combinedpolicyissplit).equals("Yes")) { 
 };
 };
 } 
       catch (Exception e240) {
			ba.setLastException(e240);
anywheresoftware.b4a.keywords.Common.LogImpl("3204538051",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
b4ja.example.frmdialog _frmd = new b4ja.example.frmdialog();
_frmd._initialize(ba,_frm,"Error-Nothing saved!",_rslts,"");
_frmd._show();
 };
return "";
}
/**
 * Only a successful member save hides the panel, reloads beneficiaries, members and products, and
 * recomputes the premium. _addnewmember then adds default covers for members that still lack one.
 */
public String  _btnsavemembers_action() throws Exception{
boolean _savesuccess = _btnonlysavemembers_action();
if (_savesuccess) { 
_pnlmemberdetails.setVisible(__c.False);
_poplinestblbenificiaries();
_poplinestblpolicymembers();
_poplinestblpolicy();
_updatepremium();
_addnewmember();
 };
return "";
}
/**
 * Returns the id chosen for a policy category, or 0 when the lookup is cancelled or returns
 * something that is not a number. Combined Policy lists group products and, when one is chosen,
 * also sets the group id, split flag and stage count. Any other category lists the clpolicytypes
 * of that PolicyType and sets the stage count to 1.
 */
public long  _choosepolicytype(String _ptype) throws Exception{
long _ptpid = (long) (0);
switch (BA.switchObjectToInt(_ptype,"Combined Policy")) {
case 0: {
b4ja.example.frmlookup _frmp = new b4ja.example.frmlookup();
List _cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
List _widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_frmp._initialize(ba,_main._mainform,"Combined Policies","select id,Description from clpolicytypesgroupproducts ",_cols,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
try { 
_ptpid = (long)(Double.parseDouble(_frmp._show()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_ptpid = (long) (0);
 };
if (_ptpid!=0) { 
_combinedpolicygroupproductid = _ptpid;
// An empty SplitPolicy counts as No.
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clpolicytypesgroupproducts where id="+BA.NumberToString(_ptpid)),"No");
try { 
_combinedpolicytotalsteps = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clpolicytypesgroupproductsstages where mainid="+BA.NumberToString(_combinedpolicygroupproductid))));
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
// A failed stage count becomes 1, so the premium divided by it in _createmember is the full group
// premium.
_combinedpolicytotalsteps = (long) (1);
anywheresoftware.b4a.keywords.Common.LogImpl("3201719836",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 break; }
default: {
// A plain policy has one step, so _createmember takes PreParlour from the policy type.
_combinedpolicytotalsteps = (long) (1);
b4ja.example.frmlookup _frmp = new b4ja.example.frmlookup();
List _cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Code"));
_cols.Add((Object)("Description"));
_cols.Add((Object)("Cover"));
List _widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(150));
_widths.Add((Object)(350));
_widths.Add((Object)(70));
// quotes are doubled so the policy type stays inside the SQL string literal
_frmp._initialize(ba,_main._mainform,"Policies","select id,Code,Description,TCover from clpolicytypes where PolicyType like '"+String.valueOf(_ptype).replace("'","''")+"'",_cols,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
try { 
_ptpid = (long)(Double.parseDouble(_frmp._show()));
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
_ptpid = (long) (0);
 };
 break; }
}
;
if (true) return _ptpid;
return 0L;
}
/**
 * Lists the policy types offered as options for one stage of a group product (_grid is the stage
 * id). It returns the chosen id, or 0 on cancel or a result that is not a number.
 */
public long  _choosepolicytypeforcombos(String _grid) throws Exception{
long _ptpid = (long) (0);
b4ja.example.frmlookup _frmp = new b4ja.example.frmlookup();
List _cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
List _widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
// quotes are doubled so the group id stays inside the SQL string literal
_frmp._initialize(ba,_main._mainform,"Policies","SELECT clpolicytypes.id, clpolicytypes.Description FROM clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproductsstagesopions.mainid = '"+String.valueOf(_grid).replace("'","''")+"'",_cols,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
try { 
_ptpid = (long)(Double.parseDouble(_frmp._show()));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
_ptpid = (long) (0);
 };
if (true) return _ptpid;
return 0L;
}
    /**
     * Resets every field to its start value; controls become new empty wrappers and the table
     * names are fixed here.
     */
    public String _class_globals() throws Exception{
_salesrepid = 0L;
_incepdate = "";
_effectdate = "";
_gtblpolicyrowindex = 0;
_gdocrowindex = 0;
_gdoccolindex = 0;
// The panel starts on stage 1, the main member.
_cscurstage = BA.NumberToString(1);
_csscustomerid = 0L;
_cscustrec = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_csmainmembermaried = false;
_agecalcrefdate = "";
_cspayingmemberidnumber = "";
_paymentmethodid = 0L;
_combinedpolicystepid = 0L;
_combinedpolicygroupproductid = 0L;
_combinedpolicyfirstrec = 0L;
_combinedpolicythisrec = 0L;
// The split checks compare this value with Yes, so No is the non-split default.
_combinedpolicyissplit = "No";
_combinedpolicytotalsteps = 0L;
_totalpremium = 0;
_policyapplicationbatchid = "";
_fx = new anywheresoftware.b4j.objects.JFX();
_eventname = "";
_callback = new Object();
_frm = new anywheresoftware.b4j.objects.Form();
_cspoliciessalestable = "tblpoliciessales";
_cspolicymemberstable = "tblpolicymembers";
_policycovertype = "";
_customerpolicyid = 0L;
_policysalesid = 0L;
_subpolicyid = 0L;
_mainproductid = 0L;
_csid = "";
_csprimaryage = 0L;
_csmainpolicyid = 0L;
_csageg = "";
_csselectpolicyid = 0L;
_stage = "";
_customerid = 0L;
_inceptiondate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_salesrep = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_paymentmethod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_applicationdocnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_applicationsigneddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btninceptiindate = new anywheresoftware.b4j.objects.ButtonWrapper();
_waitingperiodwaived = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_premiumautoincrease = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_externalref = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
_totpremium = new anywheresoftware.b4j.objects.LabelWrapper();
_description = new anywheresoftware.b4j.objects.LabelWrapper();
_premium = new anywheresoftware.b4j.objects.LabelWrapper();
_tblpolicymembers = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblbenificiaries = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_formtitle = new anywheresoftware.b4j.objects.LabelWrapper();
_tbldocs = new anywheresoftware.b4j.objects.TableViewWrapper();
_lblmaritalstatusandcover = new anywheresoftware.b4j.objects.LabelWrapper();
_title = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_fullnames = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_surname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_idnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dateofbirth = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btndatedateofbirth = new anywheresoftware.b4j.objects.ButtonWrapper();
_maritalstatus = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_gender = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cellnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_ckstudent = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkdisabled = new anywheresoftware.b4j.objects.CheckboxWrapper();
_lblbank = new anywheresoftware.b4j.objects.LabelWrapper();
_lblbranch = new anywheresoftware.b4j.objects.LabelWrapper();
_lblaccount = new anywheresoftware.b4j.objects.LabelWrapper();
_lblrelation = new anywheresoftware.b4j.objects.LabelWrapper();
_bank = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_branch = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_bankaccount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_relationtomainmember = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btndomandate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_effectivedate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
_btnsavemembers = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlmemberdetails = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_policytype = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cover = new anywheresoftware.b4j.objects.LabelWrapper();
_btnadddocs = new anywheresoftware.b4j.objects.ButtonWrapper();
_age = new anywheresoftware.b4j.objects.LabelWrapper();
_tblpolicy = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnaddproductmain = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnaddproductmember = new anywheresoftware.b4j.objects.ButtonWrapper();
_tblpolicysubcovers = new anywheresoftware.b4j.objects.TableViewWrapper();
_agentdescription = new anywheresoftware.b4j.objects.LabelWrapper();
_tradingname = new anywheresoftware.b4j.objects.LabelWrapper();
_btnmaxcoversgood = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncheckmaxcovers = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnlinkmember = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Inserts one tblpolicymembers row for the current _stage and, for stage 1 and stages 150 to 156,
 * the matching Main tblpolicysub row. The stage sets PolicyRelation: 1 Main Member, 30 Spouse, 31
 * to 38 Dependant, 140 to 142 Beneficiary, 150 to 156 Additional and 70 to 88 Extended. Stages 1
 * and 140 also copy the customer's names, phone and ID. Callers set _stage before each call.
 */
public String  _createmember(String _policysubid) throws Exception{
String _relation = "";
Map _mchilddetails = null;
jstringfunctions _s = null;
List _lst = null;
List _args = null;
try { _relation = "";
_mchilddetails = new Map();
_mchilddetails.Initialize();
// A stage that is not listed keeps an empty relation but still gets a member row.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(140),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88))) {
case 0: {
_relation = "Main Member";
// The customer's IDNumber supplies date of birth and, past six characters, gender and title. A
// failure is only logged.
try { if (_cscustrec.GetString("IDNumber").length()>5) { 
_mchilddetails.Put((Object)("DateOfBirth"),(Object)(_functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
_s = new jstringfunctions();
_s._initialize(ba);
// the 7th digit of the ID number gives the gender: 0-4 female, otherwise male
switch (BA.switchObjectToInt(_s._mid(_cscustrec.GetString("IDNumber"),(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_mchilddetails.Put((Object)("Gender"),(Object)("Female"));
_mchilddetails.Put((Object)("Title"),(Object)("Ms"));
 break; }
default: {
_mchilddetails.Put((Object)("Gender"),(Object)("Male"));
_mchilddetails.Put((Object)("Title"),(Object)("Mr"));
 break; }
}
;
 };
 };
 } 
       catch (Exception e229) {
			ba.setLastException(e229); Common.LogImpl("3202047515",BA.ObjectToString(Common.LastException(ba)),0);
 };
// The main member takes the customer's surname, first name, phone and ID number.
_mchilddetails.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_mchilddetails.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_mchilddetails.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_mchilddetails.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
 break; }
case 1: {
_relation = "Spouse";
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_relation = "Dependant";
 break; }
case 10: 
case 11: {
_relation = "Beneficiary";
 break; }
case 12: {
_relation = "Beneficiary";
try { if (_cscustrec.GetString("IDNumber").length()>5) { 
_mchilddetails.Put((Object)("DateOfBirth"),(Object)(_functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
_s = new jstringfunctions();
_s._initialize(ba);
// the 7th digit of the ID number gives the gender: 0-4 female, otherwise male
switch (BA.switchObjectToInt(_s._mid(_cscustrec.GetString("IDNumber"),(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_mchilddetails.Put((Object)("Gender"),(Object)("Female"));
_mchilddetails.Put((Object)("Title"),(Object)("Ms"));
 break; }
default: {
_mchilddetails.Put((Object)("Gender"),(Object)("Male"));
_mchilddetails.Put((Object)("Title"),(Object)("Mr"));
 break; }
}
;
 };
 };
 } 
       catch (Exception e254) {
			ba.setLastException(e254); Common.LogImpl("3202047550",BA.ObjectToString(Common.LastException(ba)),0);
 };
_mchilddetails.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_mchilddetails.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_mchilddetails.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_mchilddetails.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
 break; }
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: {
_relation = "Additional";
 break; }
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
case 25: 
case 26: 
case 27: 
case 28: 
case 29: 
case 30: 
case 31: 
case 32: 
case 33: 
case 34: 
case 35: 
case 36: 
case 37: 
case 38: {
_relation = "Extended";
 break; }
}
;
// policiessubID stores the policy type id passed in, which the stage-1 INSERT below joins to
// clpolicytypes.
_mchilddetails.Put((Object)("InceptionDate"),(Object)(_incepdate));
_mchilddetails.Put((Object)("Stage"),(Object)(_stage));
_mchilddetails.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
_mchilddetails.Put((Object)("policiessubID"),(Object)(_policysubid));
_mchilddetails.Put((Object)("PolicyRelation"),(Object)(_relation));
_dbutils._insertsingle(_cspolicymemberstable,_mchilddetails,false);
// Only stage 1 and the additional stages 150 to 156 get their own sub policy.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0: {
_lst = new List();
_lst.Initialize();
// A single-step sale takes PreParlour from the policy type, while a combined one splits the group
// PremiumParlor evenly over its stages. For example, a PremiumParlor of 120 over 3 stages gives 40
// per main product.
if (_combinedpolicytotalsteps==1) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_policysubid));
_lst.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select PreParlour from  clpolicytypes where id=?",_args)));
 }else {
_lst.Add((Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select PremiumParlor from  clpolicytypesgroupproducts where id="+BA.NumberToString(_combinedpolicygroupproductid)))/(double)_combinedpolicytotalsteps));
 };
_lst.Add((Object)(_policysubid));
_lst.Add((Object)(_policysalesid));
_lst.Add((Object)(1));
// The stage-1 sub policy is stored with Stage 2, LinktoMember 1, PeopleCovered Everyone and
// MainProduct Main. AdminFee follows the same aFee rule as the member save.
try { _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered, MainProduct, AdminFee) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, ?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone', 'Main', IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0) FROM tblversion, tblpolicymembers INNER JOIN clpolicytypes ON tblpolicymembers.policiessubID = clpolicytypes.id INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_lst);
// The highest stage-2 sub policy of the sale is the one just inserted, and its covers are built
// next.
_updatepeoplecovered((long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="+BA.NumberToString(_policysalesid)))));
 } 
       catch (Exception e329) {
			ba.setLastException(e329); Common.LogImpl("3202047648",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
_lst = new List();
_lst.Initialize();
_lst.Add((Object)(_policysalesid));
_lst.Add((Object)(_stage));
// Additional stages get a placeholder Main sub policy with policyID 0 and Stage and LinktoMember
// equal to the stage. _poplinestblpolicy lists only policyID above 0, and
// _btnonlysavemembers_action fills in the product later.
try { _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, InceptionDate, EffectiveDate, Stage, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT 0 AS expr2, tblpoliciessales.id, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, clpolicystages.StageID, clpolicystages.StageID AS expr1, clsalesreps.Comoption, 0, clpolicystages.PolicyRelationship,'Main' FROM clpolicystages, tblpoliciessales INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?",_lst);
 } 
       catch (Exception e347) {
			ba.setLastException(e347); Common.LogImpl("3202047679",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
}
;
 } 
       catch (Exception e350) {
			ba.setLastException(e350); Common.LogImpl("3202047683",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Creates one sale: a tblpoliciessales row from the customer, admin profile and primary cover,
 * then the clcustomerpolicies row, an audit entry and all members stage by stage. _packageid and
 * _groupproductstage give the group product and stage of a combined policy, or "0" for a plain
 * one. It sets _policysalesid, _customerpolicyid, _incepdate, _effectdate and _csmainpolicyid for
 * the calls that follow.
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
// The admin profile id is the only parameter of the inception rule lookups.
_params.Add((Object)(_paymentmethodid));
_polsales = new Map();
_polsales.Initialize();
try {
_s = new jstringfunctions();
_s._initialize(ba);
// day of month of today's date, compared with the profile's cut-off day
_today = (long) (Double.parseDouble(_s._mid(_functions._onlydate(_functions._gettodaysdate()),(int) (9),(int) (2))));
// If DefaultInceptionDateAfter is above today's day number, DefaultInceptionDate applies,
// otherwise DefaultInceptionDateTwo. With a cut-off of 20, day 15 uses the first rule and day 25
// the second.
if (Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateAfter from clfuneralpolicyadminprofiles where id=?",_params))>_today) { 
_polsales.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDate from clfuneralpolicyadminprofiles where id=?",_params))));
}else {
_polsales.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateTwo from clfuneralpolicyadminprofiles where id=?",_params))));
}
;
 } 
       catch (Exception e61) {
			ba.setLastException(e61);
// Any failure falls back to _returninceptiondate with rule "1".
_polsales.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(1))));
 };
_incepdate = BA.ObjectToString(_polsales.Get((Object)("InceptionDate")));
_polsales.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_polsales.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_polsales.Put((Object)("ShopId"),(Object)(_main._csshopid));
_polsales.Put((Object)("userid"),(Object)(_main._csuserid));
// The reference is the next value from _getnextref for tblpoliciessales with prefix CF.
_polsales.Put((Object)("Reference"),(Object)(_functions._getnextref("tblpoliciessales","CF")));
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
// New sales start unprocessed, not suspended and at stage 1.
_polsales.Put((Object)("processed"),(Object)(0));
_polsales.Put((Object)("Suspended"),(Object)(0));
_polsales.Put((Object)("Stage"),(Object)(1));
_polsales.Put((Object)("SalesRep"),(Object)(_salesrep));
_idparam = new List();
_idparam.Initialize();
_idparam.Add((Object)(_primarycoverid));
_curtemp = _main._sqdb.ExecQuery2("select * from clpolicytypes where id=?",_idparam);
_curtemp.NextRow();
// A policy type with waiting period waived set to Yes gets EffectiveDate today plus
// WaitingPeriodIfWaived months, otherwise today plus WaitingPeriodMonth months. DateTime.Add takes
// years, months and days, so 3 gives three months from today.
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
// MainPolicyID stores the primary cover id, which later loads the underwriter, premium and waiting
// periods.
_polsales.Put((Object)("MainPolicyID"),(Object)(_primarycoverid));
_csmainpolicyid = (long)(Double.parseDouble(_primarycoverid));
_polsales.Put((Object)("Cover"),(Object)(_curtemp.GetString("TCover")));
_polsales.Put((Object)("premiumautoincrease"),(Object)("No"));
_polsales.Put((Object)("waitingperiodwaived"),(Object)("No"));
_polsales.Put((Object)("PolicyType"),(Object)(_curtemp.GetString("PolicyType")));
_polsales.Put((Object)("Description"),(Object)(_curtemp.GetString("Product")));
_polsales.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
// _trimmapofnulls decides which entries reach the insert.
_psale = _functions._trimmapofnulls(_polsales);
_dbutils._insertsingle("tblpoliciessales",_psale,Common.False);
// The new sale id is the highest unprocessed one for this shop and user, so no other unprocessed
// sale of theirs may be inserted meanwhile.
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
// A package id above 0 marks a combined policy, whose group description and stage number are
// looked up. Otherwise the policy type's Description fills those fields and the stage stays 0.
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
// When policies are administered in house the next number comes from _getnextpolref; otherwise the
// user types the underwriter's number. An empty number is not stored.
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
// The new customer policy is taken as the highest id for this customer.
_customerpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerpolicies where CustomerID="+BA.NumberToString(_csscustomerid))));
// When an active audit entry exists, a Policy Created entry is chained to it and the old one
// closed, then a QC Requested entry follows. When the lookup fails, the catch starts a new trail
// with PreviousStateID 0.
try {
// the active audit trail entry of the policy, if there is one
_rc = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active=1 and customerpolicyid="+BA.NumberToString(_customerpolicyid))));
try {
_params = new List();
_params.Initialize();
_params.Add((Object)("Policy Created"));
_params.Add((Object)(_main._csuserid));
_params.Add((Object)(_main._csusername));
_params.Add((Object)(_rc));
// The new entry copies the active entry's Status into PreviousStatus.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) SELECT clcustomerpolicysaudittrail.customerpolicyid, now(), clcustomerpolicysaudittrail.id, ?, clcustomerpolicysaudittrail.Status, ?, ?, 1 FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.id = ?",_params);
_params.Clear();
_params.Add((Object)(_rc));
_main._sqdb.ExecNonQuery2("update clcustomerpolicysaudittrail set Active=0,F_DateExitState=now() where id=?",_params);
// The closed entry is read again for its id and the database's now() value, used by the QC entry.
_curtemp = _main._sqdb.ExecQuery("SELECT clcustomerpolicysaudittrail.customerpolicyid, now() As 'dateNow', clcustomerpolicysaudittrail.id"+" FROM clcustomerpolicysaudittrail"+" WHERE clcustomerpolicysaudittrail.id = '"+BA.NumberToString(_rc)+"'");
_curtemp.NextRow();
_poldetails = new Map();
_poldetails.Initialize();
_poldetails.Put((Object)("customerpolicyid"),(Object)(_curtemp.GetString("customerpolicyid")));
_poldetails.Put((Object)("F_DateEnterState"),(Object)(_curtemp.GetString("dateNow")));
_poldetails.Put((Object)("PreviousStateID"),(Object)(_curtemp.GetString("id")));
// The QC entry records Nothing as previous status and is also active.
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
// The policy category's totals set how many members of each kind are created.
_rsp = _main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended"+" FROM clpolicytypes"+" INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code"+" WHERE clpolicytypes.id = ?",_params);
if (_rsp.NextRow()==Common.True) { 
// stages: 1 main member, 30 spouse, 31+ dependants, 70+ extended, 140+ beneficiaries, 150+ additional
_stage = BA.NumberToString(1);
_createmember(_primarycoverid);
// A spouse is created only when TotalSpouce is above 0.
if (Double.parseDouble(_rsp.GetString("TotalSpouce"))>0) { 
_stage = BA.NumberToString(30);
_createmember(_primarycoverid);
};
if (Double.parseDouble(_rsp.GetString("TotalDependants"))>0) { 
{
final int step136 = 1;
final int limit136 = (int) (Double.parseDouble(_rsp.GetString("TotalDependants")));
_i = (int) (1) ;
// TotalDependants of 3 creates stages 31, 32 and 33.
for (;_i <= limit136 ;_i = _i + step136 ) {
_stage = BA.NumberToString(_i+30);
_createmember(_primarycoverid);
 }
};
 };
if (Double.parseDouble(_rsp.GetString("TotalAdditional"))>0) { 
{
final int step143 = 1;
final int limit143 = (int) (Double.parseDouble(_rsp.GetString("TotalAdditional")));
_i = (int) (1) ;
// TotalAdditional of 2 creates stages 150 and 151.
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
// TotalExtended of n creates stages 70 up to 69 + n.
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
// TotalBeneficiaries of n creates stages 140 up to 139 + n.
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
 * Recomputes the age once the text is longer than 9 characters, which a full yyyy-MM-dd value is.
 */
public String _dateofbirth_textchanged(String _old,String _new) throws Exception{
try {
if (_new.length()>9) { 
_csprimaryage = _functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
// Additional stages (above 149) also rebuild their cover list for the new age.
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
/**
 * Sets the amounts of the customer's active debit order from _totalpremium. The premium is divided
 * by the payment plan's CyclesPerMonth. One debit order takes it all on s1; two split it by
 * Split_s1 percent, the rest going to s2. Fees follow DOType: Fixed Cost adds FeeBasic, Percentage
 * a FeeBasic percentage, and Hybrid the Below or Above type and fee by Threshold. Without a
 * category, plan, profile or active order nothing is written.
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
// The customer category comes from MasterGroup; a failure here is not caught inside the method.
_custcatid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MasterGroup from clcustomers where id="+BA.NumberToString(_custid))));
try {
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
// No active order means id 0, and the calculation below is skipped.
_debitorderid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clcustomerdebitorders where DOStatus=1 and CustomerID="+BA.NumberToString(_custid))));
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
_debitorderid = (long) (0);
Common.LogImpl("3203751451",BA.ObjectToString(Common.LastException(ba)),0);
 };
try {
// The profile row must exist too, or nothing is written.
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
// NumberOfDebitOrders of 1 takes the single-order path; any other value splits.
if (_numberofdebitsrs.GetLong("NumberOfDebitOrders")==1) { 
// Single debit order: the whole premium goes on the first order
_dotype = _numberofdebitsrs.GetString("DOType");
_paymenttypes1 = "";
_paymenttypes2 = "";
// For example, a premium of 300 with 2 cycles gives 150 per cycle.
_premiumpaymplanperiodonly = _totalpremium/_cyclespermonth;
_premium_s1 = _premiumpaymplanperiodonly;
_premium_s2 = 0;
_fpostfee_s1 = 0;
_fpostfee_s2 = 0;
_noinstalments = (long)(Double.parseDouble(_numberofdebitsrs.GetString("TotalInstallments")));
// A DOType that is not listed leaves the fee at 0.
switch (BA.switchObjectToInt(_dotype,"Fixed Cost","Percentage","Hybrid")) {
case 0: {
_paymenttypes1 = _dotype;
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic")));
 break; }
case 1: {
_paymenttypes1 = _dotype;
// Percentage example: a premium of 150 with FeeBasic 5 gives a fee of 7.5.
_fpostfee_s1 = (_premium_s1*Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic")))/(double)100;
 break; }
case 2: {
// Hybrid example: with a Threshold of 200 a premium of 150 is below it, so DOType_Below and
// FeeBelow apply.
if (_premium_s1<Double.parseDouble(_numberofdebitsrs.GetString("Threshold"))) { 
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
 break; }
}
;
// The totals add fee to premium for each order; s2 stays 0 here.
_runningtotal_s1 = _premium_s1+_fpostfee_s1;
_runningtotal_s2 = _premium_s2+_fpostfee_s2;
 }else {
// Split debit orders: the premium is divided by the profile's Split_s1 percentage
_dotype = _numberofdebitsrs.GetString("DOType");
_paymenttypes1 = "";
_paymenttypes2 = "";
// The same per-cycle premium is computed as in the single-order path before it is split.
_premiumpaymplanperiodonly = _totalpremium/_cyclespermonth;
_fpostfee_s1 = 0;
_fpostfee_s2 = 0;
// For example, 300 per cycle with Split_s1 60 gives s1 180 and s2 120.
_premium_s1 = (_premiumpaymplanperiodonly*Double.parseDouble(_numberofdebitsrs.GetString("Split_s1")))/(double)100;
_premium_s2 = _premiumpaymplanperiodonly-_premium_s1;
_noinstalments = (long)(Double.parseDouble(_numberofdebitsrs.GetString("TotalInstallments")));
switch (BA.switchObjectToInt(_dotype,"Fixed Cost","Percentage","Hybrid")) {
case 0: {
_paymenttypes1 = _dotype;
_paymenttypes2 = _dotype;
_fpostfee_s1 = (double)(Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic")));
// Fixed Cost charges FeeBasic on both orders.
_fpostfee_s2 = _fpostfee_s1;
 break; }
case 1: {
_paymenttypes1 = _dotype;
_paymenttypes2 = _dotype;
// Percentage takes FeeBasic percent of the whole premium and shares it by Split_s1 and Split_s2.
// For 300 with FeeBasic 5 and splits 60 and 40, the fees are 9 and 6.
_fpostfee_s1 = (_premiumpaymplanperiodonly*Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic"))/(double)100)*Double.parseDouble(_numberofdebitsrs.GetString("Split_s1"))/(double)100;
_fpostfee_s2 = (_premiumpaymplanperiodonly*Double.parseDouble(_numberofdebitsrs.GetString("FeeBasic"))/(double)100)*Double.parseDouble(_numberofdebitsrs.GetString("Split_s2"))/(double)100;
 break; }
case 2: {
_threshhold = (double)(Double.parseDouble(_numberofdebitsrs.GetString("Threshold")));
// Each part is compared with the threshold on its own, so the two orders can use different fee
// types.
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
// Contract values are the per-instalment values times TotalInstallments; for example 12
// instalments of 189 give 2268.
_updatedo.Add((Object)(_premium_s1*_noinstalments));
_updatedo.Add((Object)(_premium_s2*_noinstalments));
_updatedo.Add((Object)(_fpostfee_s1*_noinstalments));
_updatedo.Add((Object)(_fpostfee_s2*_noinstalments));
_updatedo.Add((Object)(_runningtotal_s1*_noinstalments));
_updatedo.Add((Object)(_runningtotal_s2*_noinstalments));
// The combined fields add both orders: the whole per-cycle premium, both fees and both totals.
_updatedo.Add((Object)(_premiumpaymplanperiodonly));
_updatedo.Add((Object)(_fpostfee_s1+_fpostfee_s2));
_updatedo.Add((Object)(_runningtotal_s1+_runningtotal_s2));
_updatedo.Add((Object)(_premiumpaymplanperiodonly*_noinstalments));
_updatedo.Add((Object)((_fpostfee_s1+_fpostfee_s2)*_noinstalments));
_updatedo.Add((Object)((_runningtotal_s1+_runningtotal_s2)*_noinstalments));
_updatedo.Add((Object)(_debitorderid));
// The list order must match the 23 placeholders, with the debit order id last.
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
/**
 * Writes a changed ExternalRef to clcustomerpolicies and then sets the tag to the written text.
 * The result of _checktextchanges is compared with the literal text "null".
 */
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
// The tag now holds the stored value, which later checks compare with.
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
 * Enter in the field and losing focus both run the same check.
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
/**
 * Typing an ID number derives the date of birth from more than six characters, and age, gender and
 * title from more than seven. For stage 1 the link button shows while the typed ID differs from
 * the customer record.
 */
public String  _idnumber_textchanged(String _oldtext,String _newtext) throws Exception{
jstringfunctions _j = null;
try {
if (_newtext.length()>5) { 
_dateofbirth.setText(_functions._calcdob(_newtext));
if (_newtext.length()>6) { 
// The age is computed from the date of birth just derived, against _agecalcrefdate.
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
// Only the main member is compared with the customer's own ID number.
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
 * Builds the form: the FxBA and globals first, then a resizable 1270 by 740 window owned by the
 * caller and the frmPolicyWizard layout. Key handlers, a stylesheet named after the database,
 * fixed combo items and the relationships from clpolicytypesofrelationships follow. The mandate
 * button starts disabled.
 */
public String  _initialize(BA _ba,Form _createdfrm) throws Exception{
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
// The window must be initialised before the layout is loaded into its root pane.
_frm.Initialize(ba,"Base",(double) (1270),(double) (740));
_frm.setResizable(__c.True);
_frm.setTitle("Cash Up / Drop");
_frm.SetOwner(_createdfrm);
_frm.getRootPane().LoadLayout(ba,"frmPolicyWizard");
// Key events of these controls are routed to subs named after the given prefixes
_reflect = new Reflection();
_reflect.Target = _salesrep.getObject();
_reflect.AddEventHandler(ba,"SalesRep","javafx.scene.input.KeyEvent.ANY");
// KeyEvent.ANY delivers pressed, typed and released events to the same sub, which is why each
// handler checks for KEY_RELEASED.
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
// A failure while adding the stylesheet is only logged and the form still opens.
_frm.getStylesheets().Add((Object)(__c.File.GetUri(__c.File.getDirApp(),_dbutils._csdatabase+".css")));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
Common.LogImpl("3201523238",BA.ObjectToString(Common.LastException(ba)),0);
 };
// The docs table's events go to the resumable tblDocEvent handler.
_reflect8 = new Reflection();
_reflect8.Target = _tbldocs.getObject();
_reflect8.AddEventHandler(ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_reflect9 = new Reflection();
_reflect9.Target = _applicationsigneddate.getObject();
_reflect9.AddEventHandler(ba,"applicationSignedDate","javafx.scene.input.KeyEvent.ANY");
// Yes and No are the only values the save compares against for these two combos.
_premiumautoincrease.getItems().Add((Object)("Yes"));
_premiumautoincrease.getItems().Add((Object)("No"));
_waitingperiodwaived.getItems().Add((Object)("Yes"));
_waitingperiodwaived.getItems().Add((Object)("No"));
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_maritalstatus.getItems().Add((Object)("Single with no Kids"));
_gender.getItems().Add((Object)("Male"));
_gender.getItems().Add((Object)("Female"));
// The relation combo lists every Description in clpolicytypesofrelationships.
_relationships = new SQL.ResultSetWrapper();
_relationships = _main._sqdb.ExecQuery("select Description from clpolicytypesofrelationships");
while (_relationships.NextRow()) {
_relationtomainmember.getItems().Add((Object)(_relationships.GetString2((int) (0))));
 }
;
_btndomandate.setEnabled(__c.False);
return "";
}
/**
 * Runs the new-policy dialog chain: a sales rep, an admin profile, a category (the rep's
 * categories plus Combined Policy) and a policy, each asked again until chosen. A combined policy
 * sells one product per group stage through _createthesale, then spreads the group parlour premium
 * and a per-policy admin fee over the Main sub policies by their PreUnderwriter share. It returns
 * True.
 */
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
// The batch id is today's date text and ties together every customer policy created below.
_policyapplicationbatchid = _functions._gettodaysdate();
// This loop repeats until a sales rep is chosen, so cancelling reopens the lookup.
while ((_selectedsalesperson).equals("")) {
_selectedsalesperson = _selectasalesperson();
 }
;
// Combined Policy is always offered first, ahead of the rep's own categories.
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
// The profile loop repeats until a choice is made; a result that is not a number ends the method
// with an exception.
while ((_jsonpay).equals("")) {
_jsonpay = _selectapaymentprofile(_selectedsalesperson);
_paymentmethodid = (long)(Double.parseDouble(_jsonpay));
_select.Initialize();
_select.Add((Object)(_jsonpay));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_select));
 }
;
_frmquicklookup = new frmquicklookup();
_frmquicklookup._initialize(ba,_main._mainform,"What type of Policy do you want to create?",_classlist);
_classtoadd = _frmquicklookup._show();
// A cancelled policy choice returns 0 and reopens the lookup.
while (_selectedpolicy==0) {
_selectedpolicy = _choosepolicytype(_classtoadd);
_csselectpolicyid = _selectedpolicy;
 }
;
// For a combined policy, _selectedpolicy is the group product id and each of its stages offers its
// own options.
if ((_classtoadd).equals("Combined Policy")) {
_rs1 = _main._sqdb.ExecQuery("select * from clpolicytypesgroupproductsstages where mainid="+BA.NumberToString(_selectedpolicy));
if (_rs1.NextRow()) {
// The first stage's sale sets the customer policy that is kept after the loop.
_ret = _choosepolicytypeforcombos(_rs1.GetString("id"));
try {
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clpolicytypesgroupproducts where id="+BA.NumberToString(_csselectpolicyid)),"No");
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_combinedpolicyissplit = "No";
				};
try {
if (_ret>0) { 
_createthesale(_selectedsalesperson,BA.NumberToString(_csselectpolicyid),_rs1.GetString("id"),BA.NumberToString(_ret));
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
Common.LogImpl("3202113096",BA.ObjectToString(Common.LastException(ba)),0);
 };
 // keep the customer policy of the first product while the remaining products are sold
_t = _customerpolicyid;
// Each further stage creates its own sale, which replaces _customerpolicyid until it is restored.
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
_customerpolicyid = _t;
_rs2 = new SQL.ResultSetWrapper();
// The admin fee is spread only when tblversion's AdminFeePerPayerorPolicy is Policy; otherwise it
// stays 0.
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
// Main sub policies with LinktoMember 1 of every customer policy in the same batch, customer and
// group come back with the batch's total PreUnderwriter as TotalCost.
_rs2 = _main._sqdb.ExecQuery2("SELECT DISTINCT tblpolicysub.id, clpolicytypes.PreUnderwriter, clpolicytypesgroupproducts.PremiumParlor, (SELECT SUM(clpolicytypes.PreUnderwriter) AS expr1 FROM clcustomerpolicies clCus INNER JOIN tblpoliciessales ON clCus.policyID = tblpoliciessales.id INNER JOIN tblpolicysub ON tblpoliciessales.id = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id WHERE tblpolicysub.MainProduct LIKE 'Main'AND clCus.groupProductID = clcustomerpolicies.groupProductID AND clCus.customerID = clcustomerpolicies.customerID AND clCus.PolicyApplicationBatchId = clcustomerpolicies.PolicyApplicationBatchId) AS TotalCost, tblpolicysub.MasterPolicyID, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpolicysub ON clcustomerpolicies_1.policyID = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id INNER JOIN clpolicytypesgroupproducts ON clcustomerpolicies_1.groupProductID = clpolicytypesgroupproducts.id WHERE clcustomerpolicies.groupProductID > 0 AND tblpolicysub.LinktoMember = 1 AND tblpolicysub.MainProduct LIKE 'Main'AND clcustomerpolicies.id = ? ORDER BY tblpolicysub.id",_select);
 // split the parlour premium and the admin fee over the main products by their share of the total cost
while (_rs2.NextRow()) {
try {
_totalcost = (double)(Double.parseDouble(_rs2.GetString("TotalCost")));
// For example, PreUnderwriter 40 of a TotalCost of 100 is a 40% share. A PremiumParlor of 150 then
// gives 60, and an admin fee of 10 gives 4.
_percentageofpolicycost = (double)(Double.parseDouble(_rs2.GetString("PreUnderwriter")))/(double)_totalcost;
_splitparlourcost = (double)(Double.parseDouble(_rs2.GetString("PremiumParlor")))*_percentageofpolicycost;
if (_tempadmin>0) { 
_splitcommission = _tempadmin*_percentageofpolicycost;
 }else {
_splitcommission = 0;
 };
_select.Clear();
_select.Add((Object)(_splitparlourcost));
_select.Add((Object)(_splitcommission));
_select.Add((Object)(_rs2.GetString("id")));
// Each sub policy's PreParlour and AdminFee are overwritten with its share.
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
// A plain policy passes 0 as package and stage.
_createthesale(_selectedsalesperson,BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(_selectedpolicy));
 };
return __c.True;
}
/**
 * For stages 150 to 155 the combo lists cover amounts, so a change looks up the policy type that
 * fits the member's age, has additional members and no beneficiaries, and has a TCover equal to
 * the choice. Its PreParlour is shown as the premium; no match clears the premium and sets the
 * policy to 0.
 */
public String  _maritalstatus_valuechanged(Object _value) throws Exception{
String _classtoadd = "";
List _slist = null;
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
try {
// With no age yet, nothing is looked up and the premium keeps its text.
if (_csprimaryage>0) { 
_classtoadd = BA.ObjectToString(_maritalstatus.getValue());
_slist = new List();
_slist.Initialize();
_slist.Add((Object)(_csprimaryage));
_slist.Add((Object)(_csprimaryage));
_slist.Add((Object)(_classtoadd));
try {
_csselectpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.id FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0 AND clpolicytypes.TCover = ? ORDER BY clpolicytypes.TCover ",_slist)));
_premium.setText(_main._sqdb.ExecQuerySingleResult("select PreParlour from clpolicytypes where id="+BA.NumberToString(_csselectpolicyid)));
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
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
// The premium label is shown for these stages, even when empty.
_premium.setVisible(__c.True);
 break; }
}
;
return "";
}
/**
 * Shows a dialog with the message and title; _policytype_event uses it for warnings.
 */
public String  _msgbox(String _message,String _title) throws Exception{
frmdialog _aform = null;
// a form of its own as the owner, so that _frm stays the wizard's window
Form _owner = new Form();
_aform = new frmdialog();
_aform._initialize(ba,_owner,_title,_message,"");
_aform._show();
return "";
}
/**
 * A released back quote opens the admin profile lookup. The chosen profile becomes the payment
 * method of the sale and the customer policy, with an InceptionDate from the same day rule as
 * _createthesale. Members and sub policies get only the InceptionDate, because the payment keys
 * are removed before those updates. The screen is reloaded afterwards.
 */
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
// Pressed events reach an empty switch and do nothing.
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
if ((_a.equals("")==Common.False)) { 
_paymentmethodid = (long)(Double.parseDouble(_a));
_select = new List();
_select.Initialize();
_select.Add((Object)(_a));
// The field shows the chosen profile's Code.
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
// A cut-off above today's day number picks DefaultInceptionDate, otherwise
// DefaultInceptionDateTwo; errors fall back to rule "1".
if ((_caf>_cd)) { 
_mchanges.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDate from clfuneralpolicyadminprofiles where id=?",_select))));
 }else {
_mchanges.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(_main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateTwo from clfuneralpolicyadminprofiles where id=?",_select))));
 };
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
_mchanges.Put((Object)("InceptionDate"),(Object)(_functions._returninceptiondate(BA.NumberToString(1))));
 };
_mwhere = new Map();
_mwhere.Initialize();
_mwhere.Put((Object)("id"),(Object)(_policysalesid));
// The sale is matched by its id.
_dbutils._updaterecord2("tblpoliciessales",_mchanges,_mwhere);
_mwhere = new Map();
_mwhere.Initialize();
_mwhere.Put((Object)("policyID"),(Object)(_policysalesid));
_mwhere.Put((Object)("CustomerID"),(Object)(_csscustomerid));
// The customer policy is matched by both policyID and CustomerID.
_dbutils._updaterecord2("clcustomerpolicies",_mchanges,_mwhere);
_mwheremem = new Map();
_mwheremem.Initialize();
_mwheremem.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
_mchanges.Remove((Object)("PaymentMethod"));
_mchanges.Remove((Object)("PaymentMethodID"));
_dbutils._updaterecord2("tblpolicymembers",_mchanges,_mwheremem);
_dbutils._updaterecord2("tblpolicysub",_mchanges,_mwheremem);
// The reload picks up the new payment method, inception date and locking rule.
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
			ba.setLastException(e83);
Common.LogImpl("3201588809",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds the policy certificate HTML through functions._policysysdocumentcreate and writes it to
 * the app folder. It adds a System Document row named PolicyCertificate, stores the file bytes on
 * it, opens it and reloads the document table. _updatethesale deletes earlier PolicyCertificate
 * rows before calling this.
 */
public String _policysysdocumentcreate() throws Exception{
String _thecertificate = _functions._policysysdocumentcreate(BA.NumberToString(_customerpolicyid),BA.NumberToString(_csscustomerid));
// the temporary file name is today's date without separators
String _tempfilename = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
String _whichdocument = "PolicyCertificate";
try {
// The file is written before the record is created, so it exists even if a database step fails.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_tempfilename+".htm",_thecertificate);
anywheresoftware.b4a.keywords.Common.LogImpl("3203292685","Wrote file to disk",0);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
String _f_date = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.objects.collections.Map _ex = new anywheresoftware.b4a.objects.collections.Map();
_ex.Initialize();
_ex.Put((Object)("mainid"),(Object)(_customerpolicyid));
_ex.Put((Object)("f_Date"),(Object)(_f_date));
_ex.Put((Object)("theTypeOfDocument"),(Object)(_main._lt._dot("System Document")));
_ex.Put((Object)("Description"),(Object)(_whichdocument));
_dbutils._insertsingle("clcustomerpolfiles",_ex,anywheresoftware.b4a.keywords.Common.True);
long _mystart = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="+BA.NumberToString(_customerpolicyid))));
// The row becomes [System Document, PolicyCertificate label, file label, View, new id].
_addrowfiles(_f_date,_main._lt._dot("System Document"),_whichdocument,"ApplicationForm"+_cspayingmemberidnumber+".htm",BA.NumberToString(_mystart),"");
anywheresoftware.b4a.keywords.Common.LogImpl("3203292699","Just added record",0);
// the row just added is the last one in the table
Object[] _currentrow = (Object[])(_tbldocs.getItems().Get(_tbldocs.getItems().getSize()-1));
anywheresoftware.b4j.objects.LabelWrapper _l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_currentrow[(int)(2)])));
// The path joins the app folder and the name with a backslash; tag and text then split it back
// into folder and name for File.Size and OpenInput.
String _fullname = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+_tempfilename+".htm";
if (!_fullname.equals("")) {
_l.setTag((Object)(_functions._cspathincbackslash(_fullname)));
_l.setText(_functions._csreturnfilenamefromfullname(_fullname));
anywheresoftware.b4a.objects.collections.Map _filterss = new anywheresoftware.b4a.objects.collections.Map();
_filterss.Initialize();
_filterss.Put((Object)("id"),_currentrow[(int)(4)]);
anywheresoftware.b4a.objects.collections.Map _mfilters = new anywheresoftware.b4a.objects.collections.Map();
_mfilters.Initialize();
// The stored name uses ApplicationForm_ and the paying member's ID number, while the disk file
// keeps its date name.
_mfilters.Put((Object)("ThefileName"),(Object)("ApplicationForm_ "+_cspayingmemberidnumber+".htm"));
_dbutils._updaterecord2("clcustomerpolfiles",_mfilters,_filterss);
// store the file contents in the database
try {
byte[] _b = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_l.getTag()),_l.getText()))];
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = anywheresoftware.b4a.keywords.Common.File.OpenInput(BA.ObjectToString(_l.getTag()),_l.getText());
_in.ReadBytes(_b,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_l.getTag()),_l.getText())));
_in.Close();
_main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_currentrow[(int)(4)]),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_b)}));
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
b4ja.example.frmerror _ferr = new b4ja.example.frmerror();
_ferr._initialize(ba,_main._mainform,"Error","The file could not be uploaded to the Database. Make sure it is less than 4Megs","");
_ferr._show();
 };
 };
// The certificate opens from the app folder copy.
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_tempfilename+".htm"));
 } 
       catch (Exception e56) {
			ba.setLastException(e56);
anywheresoftware.b4a.keywords.Common.LogImpl("3203292734",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The document table is reloaded whether or not the steps above succeeded.
_poplinesdocs();
return "";
}
/**
 * A released back quote changes the policy of the current sale. This is allowed only while no
 * member outside stages 1 and 140 has a full name longer than one character. It asks for a payment
 * profile and a category, then rewrites the sale through _updatethesale. A combined policy is
 * rewritten once per group stage with the premium and admin fee spread as in _insertnewpolicy; a
 * plain policy once.
 */
public String  _policytype_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper nw) throws Exception{
try {
anywheresoftware.b4j.agraham.reflection.Reflection _jo = new anywheresoftware.b4j.agraham.reflection.Reflection();
_jo.Target = nw.getObject();
String _keycode = BA.ObjectToString(_jo.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_jo.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
// The check uses only the sale id; members at stages 1 and 140 do not block the change.
anywheresoftware.b4a.objects.collections.List _memberparameters = new anywheresoftware.b4a.objects.collections.List();
_memberparameters.Initialize();
_memberparameters.Add((Object)(_policysalesid));
// the policy may only change while no dependants are attached
boolean _hasdependants = _main._sqdb.ExecQuery2("select * from tblpolicymembers where MasterPolicyID = ? and Stage NOT IN (1, 140) and Length(fullnames) > 1",_memberparameters).NextRow();
if (!_hasdependants) { 
anywheresoftware.b4a.objects.collections.List _salesrepcategories = new anywheresoftware.b4a.objects.collections.List();
_salesrepcategories.Initialize();
_salesrepcategories.Add((Object)("Combined Policy"));
anywheresoftware.b4a.objects.collections.List _myparameters = new anywheresoftware.b4a.objects.collections.List();
_myparameters.Initialize();
_myparameters.Add((Object)(_salesrepid));
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = _main._sqdb.ExecQuery2("SELECT cltypesofpolicies.Code FROM clsalesrepspolicycategories INNER JOIN cltypesofpolicies ON clsalesrepspolicycategories.policycategoryid = cltypesofpolicies.id WHERE clsalesrepspolicycategories.salesrepid = ?",_myparameters);
while (_rs2.NextRow()) {
_salesrepcategories.Add((Object)(_rs2.GetString("Code")));
 }
;
String _policytitle = "";
// The profile lookup repeats until a profile is chosen.
while ((_policytitle).equals("")) {
_policytitle = _selectapaymentprofile(BA.NumberToString(_salesrepid));
_paymentmethodid = (long)(Double.parseDouble(_policytitle));
anywheresoftware.b4a.objects.collections.List _profileparameters = new anywheresoftware.b4a.objects.collections.List();
_profileparameters.Initialize();
_profileparameters.Add((Object)(_policytitle));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_profileparameters));
 }
;
b4ja.example.frmquicklookup _fquicklookup = new b4ja.example.frmquicklookup();
_fquicklookup._initialize(ba,_main._mainform,"What type of Policy do you want to create?",_salesrepcategories);
String _chosentitle = _fquicklookup._show();
// Cancelling the category leaves the policy unchanged.
if ((_functions._checkempty(_chosentitle,"")).equals("")) { 
return "";};
long _policytypeid = _choosepolicytype(_chosentitle);
_csselectpolicyid = _policytypeid;
// For Combined Policy, _policytypeid is the group product and its stages are walked in order.
if ((_chosentitle).equals("Combined Policy")) { 
// stages of the combined policy
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsmain = _main._sqdb.ExecQuery("SELECT * FROM clpolicytypesgroupproductsstages WHERE mainid = "+BA.NumberToString(_policytypeid));
if (_rsmain.NextRow()) {
long _firstproductid = _choosepolicytypeforcombos(_rsmain.GetString("id"));
try {
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("SELECT SplitPolicy FROM clpolicytypesgroupproducts WHERE id = "+BA.NumberToString(_csselectpolicyid)),"No");
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
_combinedpolicyissplit = "No";
 };
try {
if (_firstproductid>0L) { 
// The first stage's choice rewrites the current sale.
_updatethesale(BA.NumberToString(_csselectpolicyid),_rsmain.GetString("id"),BA.NumberToString(_firstproductid));
 };
 } 
       catch (Exception e51) {
			ba.setLastException(e51);
anywheresoftware.b4a.keywords.Common.LogImpl("3205652044",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The customer policy id is kept across the loop and restored after it.
long _tempcustomerpolicyid = _customerpolicyid;
while (_rsmain.NextRow()) {
long _productid = _choosepolicytypeforcombos(_rsmain.GetString("id"));
try {
if (_productid>0L) { 
_updatethesale(BA.NumberToString(_csselectpolicyid),_rsmain.GetString("id"),BA.NumberToString(_productid));
 };
 } 
       catch (Exception e67) {
			ba.setLastException(e67);
anywheresoftware.b4a.keywords.Common.LogImpl("3205652057",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
_customerpolicyid = _tempcustomerpolicyid;
double _newadminfeemain;
// As in _insertnewpolicy, the admin fee is shared only in per-policy mode.
if ((_main._sqdb.ExecQuerySingleResult("SELECT tblversion.AdminFeePerPayerorPolicy FROM tblversion")).equals("Policy")) { 
try {
_newadminfeemain = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT tblversion.AdminFee FROM tblversion")));
 } 
       catch (Exception e87) {
			ba.setLastException(e87);
_newadminfeemain = 0;
 };
 } else {
_newadminfeemain = 0;
 };
anywheresoftware.b4a.objects.collections.List _livesparameters = new anywheresoftware.b4a.objects.collections.List();
_livesparameters.Initialize();
_livesparameters.Add((Object)(_customerpolicyid));
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rslives = _main._sqdb.ExecQuery2("SELECT DISTINCT tblpolicysub.id, clpolicytypes.PreUnderwriter, clpolicytypesgroupproducts.PremiumParlor, (SELECT SUM(clpolicytypes.PreUnderwriter) AS expr1 FROM clcustomerpolicies clCus INNER JOIN tblpoliciessales ON clCus.policyID = tblpoliciessales.id INNER JOIN tblpolicysub ON tblpoliciessales.id = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id WHERE tblpolicysub.MainProduct LIKE 'Main'AND clCus.groupProductID = clcustomerpolicies.groupProductID AND clCus.customerID = clcustomerpolicies.customerID AND clCus.PolicyApplicationBatchId = clcustomerpolicies.PolicyApplicationBatchId) AS TotalCost, tblpolicysub.MasterPolicyID, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpolicysub ON clcustomerpolicies_1.policyID = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id INNER JOIN clpolicytypesgroupproducts ON clcustomerpolicies_1.groupProductID = clpolicytypesgroupproducts.id WHERE clcustomerpolicies.groupProductID > 0 AND tblpolicysub.LinktoMember = 1 AND tblpolicysub.MainProduct LIKE 'Main'AND clcustomerpolicies.id = ? ORDER BY tblpolicysub.id",_livesparameters);
// spread the parlour premium and the admin fee over the main products by their underwriter share
while (_rslives.NextRow()) {
try {
double _totalcost = (double)(Double.parseDouble(_rslives.GetString("TotalCost")));
// Each sub policy's share is its PreUnderwriter divided by the batch total.
double _preunderwriterjavadontchange = (double)(Double.parseDouble(_rslives.GetString("PreUnderwriter")))/_totalcost;
double _prepremium = (double)(Double.parseDouble(_rslives.GetString("PremiumParlor")))*_preunderwriterjavadontchange;
double _whatisavailpol;
if (_newadminfeemain>0) { 
_whatisavailpol = _newadminfeemain*_preunderwriterjavadontchange;
 } else {
_whatisavailpol = 0;
 };
_livesparameters.Clear();
_livesparameters.Add((Object)(_prepremium));
_livesparameters.Add((Object)(_whatisavailpol));
_livesparameters.Add((Object)(_rslives.GetString("id")));
_main._sqdb.ExecNonQuery2("UPDATE tblpolicysub SET PreParlour = ?, AdminFee = ? WHERE id = ?",_livesparameters);
 } 
       catch (Exception e106) {
			ba.setLastException(e106);
anywheresoftware.b4a.keywords.Common.LogImpl("3205652106",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 };
return "";
 };
// A plain policy passes 0 as group and stage.
_updatethesale(BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(_policytypeid));
return "";
 };
// Reached when dependants are attached; nothing is changed.
_msgbox("Can only change the policy if there are no dependants attached to this policy","Warning");
return "";
 }
default: {
return "";
 }
}
 }
default: {
return "";
 }
}
 } 
       catch (Exception e166) {
			// Any failure is logged and reported to the user as a failed change.
			ba.setLastException(e166);
anywheresoftware.b4a.keywords.Common.LogImpl("3205652120",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_msgbox("Failed to change the policy","Information");
return "";
 }
}
/**
 * Reloads _tbldocs from clcustomerpolfiles for the customer policy, newest f_Date first. The five
 * columns are type, description, file name, View and a hidden id.
 */
public String  _poplinesdocs() throws Exception{
anywheresoftware.b4a.objects.collections.List _tempcols = null;
anywheresoftware.b4a.objects.collections.List _prodparameters = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnnames = null;
int _i = 0;
// column widths; a width of 0 hides the column
_tempcols = new anywheresoftware.b4a.objects.collections.List();
_tempcols.Initialize();
// The widths are 60, 170, 170, 91 and 0 for the id column.
_tempcols.Add((Object)(60));
_tempcols.Add((Object)(170));
_tempcols.Add((Object)(170));
_tempcols.Add((Object)(91));
_tempcols.Add((Object)(0));
_prodparameters = new anywheresoftware.b4a.objects.collections.List();
_prodparameters.Initialize();
_prodparameters.Add((Object)(_customerpolicyid));
try {
_tbldocs.getItems().Clear();
// The query's column order has no effect; _addrowfiles builds each row from named columns.
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2,theTypeOfDocument from clcustomerpolfiles where mainid=? order by f_date desc",_prodparameters);
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Add(_main._lt._dot("Type"));
_columnnames.Add(_main._lt._dot("Description"));
_columnnames.Add(_main._lt._dot("File Name"));
_columnnames.Add(_main._lt._dot("View File"));
_columnnames.Add((Object)(""));
_tbldocs.SetColumns(_columnnames);
{
final int step21 = 1;
final int limit21 = (int) (_tempcols.getSize()-1);
// No column is sortable, so row order matches the stored index the handlers use.
for (_i = 0 ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + (long)(step21)))  ) {
_tbldocs.SetColumnWidth(_i,BA.ObjectToNumber(_tempcols.Get(_i)));
_tbldocs.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_tempcols.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbldocs.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Each record's f_Date, type, Description, file name, id and Comment2 go to _addrowfiles in that
// order.
while (_rs.NextRow()) {
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("theTypeOfDocument"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("3203227180",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection lets SelectedCellChanged report the column, which the docs key handler
// needs.
_tbldocs.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}

/**
 * Fills the marital status combo with the TCover values of Main policy types that fit the member's
 * age, have additional members and no beneficiaries, ordered by cover. If the earlier choice is
 * still listed it is kept, and its policy type and PreParlour are looked up; otherwise selection,
 * premium and _csselectpolicyid are cleared. With no age the list stays empty.
 */
public String  _preparevalidpoliciesforadditionals()throws Exception{
String _ms = "";
long _id = 0;
List _ps = null;
SQL.ResultSetWrapper _rst = null;
_ms = "";
_id = 0L;
//remember the current selection so it can be restored after the reload
_ms = BA.ObjectToString(_maritalstatus.getValue());
// The items are cleared first, so every call starts from an empty list.
_maritalstatus.getItems().Clear();
try {
if (_csprimaryage>0) { 
_ps = new List();
_ps.Initialize();
_ps.Add((Object)(_csprimaryage));
_ps.Add((Object)(_csprimaryage));
_rst = new SQL.ResultSetWrapper();
_rst = _main._sqdb.ExecQuery2("SELECT clpolicytypes.* FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0\tAnd clpolicytypes.MainProduct LIKE 'Main' ORDER BY clpolicytypes.TCover",_ps);
while (_rst.NextRow()) {
// _id only marks that the old value was found (1); it is not a record id.
if (_id==0 && _rst.GetString("TCover").equals(BA.ObjectToString(_ms))) { 
_id = (long) (1);
 };
_maritalstatus.getItems().Add((Object)(_rst.GetString("TCover")));
 }
;
//the previous selection is still offered
if (_id==1) { 
_maritalstatus.setValue((Object)(_ms));
// The third parameter is the kept cover, matching TCover=? in the lookup.
_ps.Add((Object)(_ms));
_csselectpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.id FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0 and TCover=? And clpolicytypes.MainProduct LIKE 'Main';",_ps)));
_premium.setText(_main._sqdb.ExecQuerySingleResult("select PreParlour from clpolicytypes where id="+BA.NumberToString(_csselectpolicyid)));
 }else {
// The value is set to 0 when the old choice is no longer offered.
_maritalstatus.setValue((Object)(0));
_premium.setText("");
_csselectpolicyid = (long) (0);
 };
_rst.Close();
 };
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
_maritalstatus.setValue((Object)(0));
_premium.setText("");
_csselectpolicyid = (long) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("3203030595",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the beneficiary table with members whose PolicyRelation is Beneficiary, ordered by stage
 * and joined to clpolicystages for the relationship text. The visible columns are Title, Full
 * Name, Surname and Member Type.
 */
public String  _poplinestblbenificiaries()throws Exception{
List _al = null;
List _tt = null;
SQL.ResultSetWrapper _rst = null;
int _i = 0;
List _ps = null;
//column widths, a width of 0 hides the column
_al = new List();
_al.Initialize();
//column titles
_tt = new List();
_tt.Initialize();
_tt.Initialize();
// Widths of 0 hide date of birth, ID number and the trailing columns.
_al.Add((Object)(50));
_al.Add((Object)(190));
_al.Add((Object)(191));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(130));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_tt.Add((Object)(main._lt._dot("Title")));
_tt.Add((Object)(main._lt._dot("Full Name")));
_tt.Add((Object)(main._lt._dot("Surname")));
_tt.Add((Object)(main._lt._dot("Date of Birth")));
_tt.Add((Object)(main._lt._dot("ID Number")));
_tt.Add((Object)(main._lt._dot("Member Type")));
_tt.Add((Object)(main._lt._dot("Min")));
_tt.Add((Object)(main._lt._dot("Max")));
_tt.Add((Object)(main._lt._dot("Effective Date")));
_tt.Add((Object)(main._lt._dot("Current Status")));
_tt.Add((Object)(""));
try {
_tblbenificiaries.getItems().Clear();
_ps = new List();
_ps.Initialize();
_ps.Add((Object)(_policysalesid));
_rst = new SQL.ResultSetWrapper();
// A member whose stage has no clpolicystages row is left out by the inner join.
_rst = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.*, clpolicystages.PolicyRelationship FROM tblpolicymembers INNER JOIN clpolicystages ON tblpolicymembers.Stage = clpolicystages.StageID WHERE PolicyRelation  like 'Beneficiary' and  MasterPolicyID=? order by Stage",_ps);
_tblbenificiaries.SetColumns(_tt);
{
final int step15 = 1,limit15 = (int) (_al.getSize()-1) ;
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_tblbenificiaries.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_al.Get(_i))));
_tblbenificiaries.SetColumnSortable(_i,__c.False);
if (0== (double)(BA.ObjectToNumber(_al.Get(_i)))) { 
_tblbenificiaries.SetColumnVisible(_i,__c.False);
 }else {
_tblbenificiaries.SetColumnVisible(_i,__c.True);
 };
 }
};
// The row is built by _addrowtblbenmembers with the stage at index 9.
while (_rst.NextRow()) {
_addrowtblbenmembers(_rst.GetString("id"),_rst.GetString("Title"),_rst.GetString("FullNames"),_rst.GetString("Surname"),_rst.GetString("DateOfBirth"),_rst.GetString("IDNumber"),_rst.GetString("PolicyRelationship"),_rst.GetString("MaritalStatus"),_rst.GetString("InceptionDate"),_rst.GetString("EffectiveDate"),_rst.GetString("stage"));
 }
;
_rst.Close();
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("3202506306",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the product table from the sale's tblpolicysub rows with policyID above 0, so
 * placeholder sub policies with policyID 0 are left out. Only the description (300) and the script
 * button (100) are visible.
 */
public String  _poplinestblpolicy()throws Exception{
int _i = 0;
List _al = null;
List _tt = null;
SQL.ResultSetWrapper _rst = null;
_i = 0;
_al = new List();
_tt = new List();
_rst = new SQL.ResultSetWrapper();
_tblpolicy.getItems().Clear();
//column widths, a width of 0 hides the column
_al.Initialize();
_al.Add((Object)(300));
_al.Add((Object)(100));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
try {
_tblpolicy.getItems().Clear();
// The sale id is joined into the query as a number.
_rst = _main._sqdb.ExecQuery("SELECT * FROM tblpolicysub WHERE policyID>0 and MasterPolicyID="+BA.NumberToString(_policysalesid));
_tt.Initialize();
_tt.Add((Object)(main._lt._dot("Description")));
_tt.Add((Object)(main._lt._dot("Product Type")));
_tt.Add((Object)(main._lt._dot("")));
_tt.Add((Object)(main._lt._dot("")));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tblpolicy.SetColumns(_tt);
{
final int step16 = 1,limit16 = (int) (_al.getSize()-1) ;
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_tblpolicy.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_al.Get(_i))));
_tblpolicy.SetColumnSortable(_i,__c.False);
if (0== (double)(BA.ObjectToNumber(_al.Get(_i)))) { 
_tblpolicy.SetColumnVisible(_i,__c.False);
 }else {
_tblpolicy.SetColumnVisible(_i,__c.True);
 };
 }
};
// Each sub policy's id, policyID, CurrentStatus, PaymentMethod, RecuringPaymentID and MainProduct
// go to _addrowtblpolicy in that order.
while (_rst.NextRow()) {
_addrowtblpolicy(_rst.GetString("id"),_rst.GetString("policyID"),_rst.GetString("CurrentStatus"),_rst.GetString("PaymentMethod"),_rst.GetString("RecuringPaymentID"),_rst.GetString("MainProduct"));
 }
;
_rst.Close();
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("3204668976",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection gives the delete handler a row index through SelectedCellChanged.
_tblpolicy.setSingleCellSelection(__c.True);
return "";
}
/**
 * Lists the covers of one sub policy as the stage's PolicyRelationship text and the cover amount,
 * with the cover id in column 10.
 */
public String  _poplinestblpolicycover(long _policysubid)throws Exception{
int _i = 0;
List _al = null;
List _tt = null;
SQL.ResultSetWrapper _rst = null;
String _description = "";
LabelWrapper _cover = null;
_i = 0;
_al = new List();
_tt = new List();
_rst = new SQL.ResultSetWrapper();
_description = "";
//label used to show the cover amount in the table
_cover = new LabelWrapper();
// The table is cleared before the query, so a failure leaves it empty.
_tblpolicysubcovers.getItems().Clear();
//column widths, a width of 0 hides the column
_al.Initialize();
_al.Add((Object)(140));
_al.Add((Object)(100));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
try {
_tblpolicysubcovers.getItems().Clear();
_rst = _main._sqdb.ExecQuery("SELECT * FROM tblpolicysubcovers \tWHERE policysubid="+BA.NumberToString(_policysubid));
_tt.Initialize();
_tt.Add((Object)(main._lt._dot("Description")));
_tt.Add((Object)(main._lt._dot("Cover")));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tt.Add((Object)(""));
_tblpolicysubcovers.SetColumns(_tt);
{
final int step17 = 1,limit17 = (int) (_al.getSize()-1) ;
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_tblpolicysubcovers.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_al.Get(_i))));
_tblpolicysubcovers.SetColumnSortable(_i,__c.False);
if (0== (double)(BA.ObjectToNumber(_al.Get(_i)))) { 
_tblpolicysubcovers.SetColumnVisible(_i,__c.False);
 }else {
_tblpolicysubcovers.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rst.NextRow()) {
// Each row needs one extra query for its stage's relationship text.
_description = _main._sqdb.ExecQuerySingleResult("select PolicyRelationship from clpolicystages where StageID="+_rst.GetString("stage"));
try {
// The label is initialised again for each row, so each row gets its own node.
_cover.Initialize(ba,"");
_cover.setStyle("-fx-text-fill: Blue;");
_cover.setText(_rst.GetString("CoverAmount"));
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
_cover.Initialize(ba,"");
_cover.setStyle("-fx-text-fill: Blue;");
_cover.setText(BA.NumberToString(0));
 };
// Column 10 holds the cover id, in the same position as the sub policy id in the product table.
_tblpolicysubcovers.getItems().Add((Object)(new Object[]{(Object)(_description),_cover.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0),(Object)(0),(Object)(_rst.GetString("id"))}));
 }
;
_rst.Close();
 } 
       catch (Exception e43) {
			ba.setLastException(e43);
anywheresoftware.b4a.keywords.Common.LogImpl("3204800060",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the member table with every member who is not a Beneficiary, ordered by stage. Visible
 * columns are title, full name, surname, member type and the min and max ages added by
 * _addrowtblpolicymembers.
 */
public String  _poplinestblpolicymembers()throws Exception{
List _al = null;
List _tt = null;
SQL.ResultSetWrapper _rst = null;
int _i = 0;
List _ps = null;
//column widths, a width of 0 hides the column
_al = new List();
_al.Initialize();
//column titles
_tt = new List();
_tt.Initialize();
_tt.Initialize();
_rst = new SQL.ResultSetWrapper();
_i = 0;
// The two 50-wide columns at 6 and 7 show Min and Max.
_al.Add((Object)(50));
_al.Add((Object)(190));
_al.Add((Object)(181));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(110));
_al.Add((Object)(50));
_al.Add((Object)(50));
_al.Add((Object)(0));
_al.Add((Object)(0));
_al.Add((Object)(0));
_tt.Add((Object)(main._lt._dot("Title")));
_tt.Add((Object)(main._lt._dot("Full Name")));
_tt.Add((Object)(main._lt._dot("Surname")));
_tt.Add((Object)(main._lt._dot("Date of Birth")));
_tt.Add((Object)(main._lt._dot("ID Number")));
_tt.Add((Object)(main._lt._dot("Member Type")));
_tt.Add((Object)(main._lt._dot("Min")));
_tt.Add((Object)(main._lt._dot("Max")));
_tt.Add((Object)(main._lt._dot("Effective Date")));
_tt.Add((Object)(main._lt._dot("Current Status")));
_tt.Add((Object)(""));
try {
_tblpolicymembers.getItems().Clear();
_ps = new List();
_ps.Initialize();
_ps.Add((Object)(_policysalesid));
// A member whose stage has no clpolicystages row is left out by the join.
_rst = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.*, clpolicystages.PolicyRelationship FROM tblpolicymembers INNER JOIN clpolicystages ON tblpolicymembers.Stage = clpolicystages.StageID  WHERE PolicyRelation not like 'Beneficiary' and  MasterPolicyID=? Order by Stage",_ps);
_tblpolicymembers.SetColumns(_tt);
{
final int step15 = 1,limit15 = (int) (_al.getSize()-1) ;
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_tblpolicymembers.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_al.Get(_i))));
_tblpolicymembers.SetColumnSortable(_i,__c.False);
if (0== (double)(BA.ObjectToNumber(_al.Get(_i)))) { 
_tblpolicymembers.SetColumnVisible(_i,__c.False);
 }else {
_tblpolicymembers.SetColumnVisible(_i,__c.True);
 };
 }
};
// _addrowtblpolicymembers also queries the stage's age limits for each row.
while (_rst.NextRow()) {
_addrowtblpolicymembers(_rst.GetString("id"),_rst.GetString("Title"),_rst.GetString("FullNames"),_rst.GetString("Surname"),_rst.GetString("DateOfBirth"),_rst.GetString("IDNumber"),_rst.GetString("PolicyRelationship"),_rst.GetString("MaritalStatus"),_rst.GetString("InceptionDate"),_rst.GetString("EffectiveDate"),_rst.GetString("CurrentStatus"),_rst.GetString("Stage"));
 }
;
_rst.Close();
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("3202440772",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Shows the product script of the clicked row. The button's tag holds the clpolicytypes id, and
 * the Script text goes through _parsecustomerpolicydata for this policy. It is written as an RTF
 * file in the temp folder and opened.
 */
public String  _productsplurb_click()throws Exception{
ButtonWrapper _s = null;
SQL.ResultSetWrapper _rst = null;
String _plurb = "";
String _fn = "";
String _path = "";
_s = new ButtonWrapper();
// Sender gives the clicked button, since every Script button shares the productSplurb event.
_s = (ButtonWrapper) (AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(ba))));
_rst = new SQL.ResultSetWrapper();
//the button tag holds the policy type id
_rst = _main._sqdb.ExecQuery("select Script from clpolicytypes where id="+BA.ObjectToString(_s.getTag()));
if (_rst.NextRow()) { 
try {
_plurb = "";
_fn = "";
_path = "";
//unique file name built from the current time
_fn = BA.NumberToString(DateTime.getNow()).replace("-","").replace(".","").replace(" ","").replace(":","")+"Script.rtf";
_path = File.getDirTemp();
try {
_plurb = _rst.GetString("Script");
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("3205127702",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The script text is filled with this customer policy's data before it is saved.
_plurb = _functions._parsecustomerpolicydata(_plurb,_customerpolicyid);
File.WriteString(_path,_fn,_plurb);
_fx.ShowExternalDocument(File.GetUri(_path,_fn));
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("3205127716",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Loads the member of _cscurstage into the panel. Fields and tags are cleared first, so a stage
 * with no member shows nothing from the previous one. Loaded values go into both text and tag for
 * later change checks. The stage then decides which fields show and what the marital status combo
 * offers.
 */
public String  _refreshdataallmembers() throws Exception{
SQL.ResultSetWrapper _sql1 = null;
List _params = null;
// Reset the member detail fields before loading
_lblmaritalstatusandcover.setText("Marital Status");
_chkdisabled.setVisible(Common.False);
_ckstudent.setVisible(Common.False);
_maritalstatus.setValue((Object)(""));
_surname.setText("");
_title.setText("");
_fullnames.setText("");
_idnumber.setText("");
_dateofbirth.setText("");
_maritalstatus.setTag((Object)(""));
_surname.setTag((Object)(""));
_title.setTag((Object)(""));
_dateofbirth.setTag((Object)(""));
_fullnames.setTag((Object)(""));
_idnumber.setTag((Object)(""));
// The age is reset so an empty stage cannot keep the previous member's age.
_csprimaryage = (long) (0);
_cellnumber.setText("");
_cellnumber.setTag((Object)(""));
_bank.setText("");
_bankaccount.setText("");
_branch.setText("");
_relationtomainmember.setValue((Object)(""));
_bank.setTag((Object)(""));
_bankaccount.setTag((Object)(""));
_branch.setTag((Object)(""));
_relationtomainmember.setTag((Object)(""));
_btnlinkmember.setVisible(Common.False);
try {
_params = new List();
_params.Initialize();
_params.Add(_policysalesid);
_params.Add(_cscurstage);
// The first member whose Stage matches is loaded.
_sql1 = main._sqdb.ExecQuery2("select * from tblpolicymembers where MasterPolicyID=? and Stage like ?",_params);
if (_sql1.NextRow()) { 
// _csid becomes the key for the next save.
_csid = _sql1.GetString("id");
DateTime.setDateFormat("yyyy-MM-dd");
_maritalstatus.setValue((Object)(_sql1.GetString("MaritalStatus")));
_maritalstatus.setTag((Object)(_sql1.GetString("MaritalStatus")));
_surname.setText(_sql1.GetString("Surname"));
_title.setText(_sql1.GetString("Title"));
_fullnames.setText(_sql1.GetString("FullNames"));
_idnumber.setText(_sql1.GetString("IDNumber"));
// The paying member's ID number follows the member loaded last.
_cspayingmemberidnumber = _idnumber.getText();
_dateofbirth.setText(_sql1.GetString("DateOfBirth"));
_surname.setTag((Object)(_sql1.GetString("Surname")));
_title.setTag((Object)(_sql1.GetString("Title")));
_dateofbirth.setTag((Object)(_dateofbirth.getText()));
_fullnames.setTag((Object)(_sql1.GetString("FullNames")));
_idnumber.setTag((Object)(_sql1.GetString("IDNumber")));
// The age is recomputed from the stored date of birth, not read from the Age column.
_csprimaryage = functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
_age.setText(BA.NumberToString(_csprimaryage));
_cellnumber.setText(_sql1.GetString("CellNumber"));
_cellnumber.setTag((Object)(_cellnumber.getText()));
_gender.setValue((Object)(_sql1.GetString("Gender")));
_gender.setTag((Object)(_sql1.GetString("Gender")));
_bank.setText(_sql1.GetString("Bank"));
_bankaccount.setText(_sql1.GetString("BankAccount"));
_branch.setText(_sql1.GetString("Branch"));
_relationtomainmember.setValue((Object)(_sql1.GetString("RelationToMainMember")));
_bank.setTag((Object)(_sql1.GetString("Bank")));
_bankaccount.setTag((Object)(_sql1.GetString("BankAccount")));
_branch.setTag((Object)(_sql1.GetString("Branch")));
_relationtomainmember.setTag((Object)(_sql1.GetString("RelationToMainMember")));
// DisabledYN and StudenYN count as set when they read Yes or 1.
if (functions._checknull(_sql1.GetString("DisabledYN"),"No").equals("Yes")) { 
_chkdisabled.setChecked(Common.True);
 }else if(functions._checknull(_sql1.GetString("DisabledYN"),"No").equals("1")) { 
_chkdisabled.setChecked(Common.True);
 }else {
_chkdisabled.setChecked(Common.False);
 };
if (functions._checknull(_sql1.GetString("StudenYN"),"No").equals("Yes")) { 
_ckstudent.setChecked(Common.True);
 }else if(functions._checknull(_sql1.GetString("StudenYN"),"No").equals("1")) { 
_ckstudent.setChecked(Common.True);
 }else {
_ckstudent.setChecked(Common.False);
 };
if (_combinedpolicyfirstrec!=_customerpolicyid && _combinedpolicystepid>1) { 
 };
// Which fields are shown depends on the wizard stage
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
// Main member: marital status shows with Single and Married only, the bank fields are hidden and
// the link button follows the ID comparison.
case 0: {
_lblmaritalstatusandcover.setVisible(Common.True);
_maritalstatus.setVisible(Common.True);
_bank.setVisible(Common.False);
_bankaccount.setVisible(Common.False);
_branch.setVisible(Common.False);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.False);
_lblbank.setVisible(Common.False);
_lblbranch.setVisible(Common.False);
_lblrelation.setVisible(Common.False);
_relationtomainmember.setVisible(Common.False);
_premium.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(Common.False);
_ckstudent.setVisible(Common.False);
_btnaddproductmember.setVisible(Common.True);
if ((_cscustrec.GetString("IdNumber")).equals(_idnumber.getText()) == false) { 
_btnlinkmember.setVisible(Common.True);
 }else {
_btnlinkmember.setVisible(Common.False);
 };
 break; }
// Spouse: no marital status, but the disabled and student boxes show.
case 1: {
_lblmaritalstatusandcover.setVisible(Common.False);
_maritalstatus.setVisible(Common.False);
_bank.setVisible(Common.False);
_bankaccount.setVisible(Common.False);
_branch.setVisible(Common.False);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.False);
_lblbank.setVisible(Common.False);
_lblbranch.setVisible(Common.False);
_lblrelation.setVisible(Common.False);
_relationtomainmember.setVisible(Common.False);
_premium.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(Common.True);
_ckstudent.setVisible(Common.True);
_btnaddproductmember.setVisible(Common.True);
 break; }
// Dependants, stages 31 to 38: same layout as the spouse.
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_lblmaritalstatusandcover.setVisible(Common.False);
_maritalstatus.setVisible(Common.False);
_bank.setVisible(Common.False);
_bankaccount.setVisible(Common.False);
_branch.setVisible(Common.False);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.False);
_lblbank.setVisible(Common.False);
_lblbranch.setVisible(Common.False);
_lblrelation.setVisible(Common.False);
_relationtomainmember.setVisible(Common.False);
_premium.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(Common.True);
_ckstudent.setVisible(Common.True);
_btnaddproductmember.setVisible(Common.True);
 break; }
// Extended family, stages 70 to 88: the relation combo shows.
case 10: 
case 11: 
case 12: 
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: 
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
case 25: 
case 26: 
case 27: 
case 28: {
_lblmaritalstatusandcover.setVisible(Common.False);
_maritalstatus.setVisible(Common.False);
_bank.setVisible(Common.False);
_bankaccount.setVisible(Common.False);
_branch.setVisible(Common.False);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.False);
_lblbank.setVisible(Common.False);
_lblbranch.setVisible(Common.False);
_lblrelation.setVisible(Common.True);
_relationtomainmember.setVisible(Common.True);
_premium.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(Common.True);
_ckstudent.setVisible(Common.True);
_btnaddproductmember.setVisible(Common.True);
 break; }
// Beneficiaries, stages 140 to 142: the bank fields and relation show, and products cannot be
// added.
case 29: 
case 30: 
case 31: {
_lblmaritalstatusandcover.setVisible(Common.False);
_maritalstatus.setVisible(Common.False);
_bank.setVisible(Common.True);
_bankaccount.setVisible(Common.True);
_branch.setVisible(Common.True);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.True);
_lblbank.setVisible(Common.True);
_lblbranch.setVisible(Common.True);
_lblrelation.setVisible(Common.True);
_relationtomainmember.setVisible(Common.True);
_premium.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_btnaddproductmember.setVisible(Common.False);
 break; }
// Additional members, stages 150 to 156: the combo becomes a Cover list filled by
// _preparevalidpoliciesforadditionals and the premium shows.
case 32: 
case 33: 
case 34: 
case 35: 
case 36: 
case 37: 
case 38: {
_lblmaritalstatusandcover.setVisible(Common.True);
_maritalstatus.setVisible(Common.True);
_bank.setVisible(Common.False);
_bankaccount.setVisible(Common.False);
_branch.setVisible(Common.False);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.False);
_lblbank.setVisible(Common.False);
_lblbranch.setVisible(Common.False);
_lblrelation.setVisible(Common.False);
_relationtomainmember.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_lblmaritalstatusandcover.setText("Cover");
_premium.setVisible(Common.True);
_btnaddproductmember.setVisible(Common.True);
try {
_preparevalidpoliciesforadditionals();
 } 
       catch (Exception e116) {
			ba.setLastException(e116);
Common.LogImpl("3203817206",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
}
;
// The loaded marital status goes back after the items were replaced.
_maritalstatus.setValue(_maritalstatus.getTag());
_pnlmemberdetails.setVisible(Common.True);
 };
// Saving is enabled even when no member row was found.
_btnsave.setEnabled(Common.True);
 } 
       catch (Exception e129) {
			ba.setLastException(e129);
Common.LogImpl("3203817215","opps",0);
 };
return "";
}
// This section of frmpolicywizard refreshes the policy screen data and preview, handles
// the sales rep lookup, and opens the admin profile and sales rep lookups. The members
// below are declared in other sections and are used here:
//   public String _poplinesdocs() throws Exception
//   public String _poplinestblbenificiaries() throws Exception
//   public String _poplinestblpolicy() throws Exception
//   public String _poplinestblpolicymembers() throws Exception
//   public String _updatepremium() throws Exception
    public String _refreshdatamain() throws Exception {
        try {
            // The payment method starts as Not Selected and changes only if the sale's
            // PaymentMethodID resolves.
            _paymentmethod.setText("Not Selected");
            _paymentmethod.setTag("");
            _paymentmethodid = 0;
          SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
          // The sale is read by id from _cspoliciessalestable.
          _rs = main._sqdb.ExecQuery("Select * from " + _cspoliciessalestable + " where id=" + BA.NumberToString(_policysalesid));
          while(_rs.NextRow()){
              // The paying member's ID number is taken from the customer record here, then
              // replaced when a member is loaded.
              _cspayingmemberidnumber = _cscustrec.GetString("IDNumber");
              _policycovertype = _rs.GetString("PolicyType");
              _f_date.setText(_rs.GetString("F_Date"));
              // An empty Stage is treated as 1.
              _cscurstage = functions._checknull(_rs.GetString("Stage"), BA.NumberToString(1));
              _incepdate = _rs.GetString("InceptionDate");
              _inceptiondate.setText(functions._onlydate(_rs.GetString("InceptionDate")));
              // Tags keep the loaded values so that _validatemainpolicy and the save can tell
              // whether the dates were edited.
              _inceptiondate.setTag(_inceptiondate.getText());
              try {
                  _effectivedate.setText(functions._onlydate(_rs.GetString("EffectiveDate")));
                  _effectivedate.setTag(_effectivedate.getText());
              } catch (Exception e) {
                  ba.setLastException(e);
                  Common.LogImpl("3202178584", BA.ObjectToString(Common.LastException(ba)), 0);
              }
              try {
                  // If the sale has no usable PaymentMethodID, the catch resets the method to Not
                  // Selected.
                  _paymentmethodid = (long) Double.parseDouble(_rs.GetString("PaymentMethodID"));
                  _paymentmethod.setText(main._sqdb.ExecQuerySingleResult("select Code from  clfuneralpolicyadminprofiles where id=" + BA.NumberToString(_paymentmethodid)));
                  _paymentmethod.setTag(_paymentmethod.getText());
              } catch (Exception e) {
                  ba.setLastException(e);
                  _paymentmethod.setText("Not Selected");
                  _paymentmethod.setTag("");
                  _paymentmethodid = 0;
              }
              try {
                  // A profile with DefaultInceptionDateLocked set to Yes disables the inception
                  // date button.
                  String defaultInceptionDateLocked = main._sqdb.ExecQuerySingleResult("select DefaultInceptionDateLocked from clfuneralpolicyadminprofiles where id=" + BA.NumberToString(_paymentmethodid));
                  if(defaultInceptionDateLocked.equals("Yes")){
                      _btninceptiindate.setEnabled(false);
                  } else {
                      _btninceptiindate.setEnabled(true);
                  }
              } catch (Exception e) {
                  ba.setLastException(e);
                  Common.LogImpl("3202178605", BA.ObjectToString(Common.LastException(ba)), 0);
              }
              try {
                  // An unusable SalesRep clears the rep fields and sets the id to 0.
                  _salesrepid = (long) Double.parseDouble(_rs.GetString("SalesRep"));
                  _salesrep.setText(main._sqdb.ExecQuerySingleResult("select Code from clsalesreps where id=" + BA.NumberToString(_salesrepid)));
                  _agentdescription.setText(main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id=" + BA.NumberToString(_salesrepid)));
                  _tradingname.setText(main._sqdb.ExecQuerySingleResult("select TradingName from clsalesreps where id=" + BA.NumberToString(_salesrepid)));
                  _salesrep.setTag(_salesrep.getText());
              } catch (Exception e) {
                  ba.setLastException(e);
                  _salesrepid = 0;
                  _salesrep.setText("");
                  _salesrep.setTag(_salesrep.getText());
                  _agentdescription.setText("");
                  _tradingname.setText("");
                  Common.LogImpl("3202178620", BA.ObjectToString(Common.LastException(ba)), 0);
              }
              DateTime.setDateFormat("yyyy-MM-dd");
              _policytype.setText(_rs.GetString("PolicyType"));
              _policytype.setTag(_rs.GetString("PolicyType"));
              _description.setText(_rs.GetString("Description"));
              _premiumautoincrease.setValue(functions._checknull(_rs.GetString("premiumautoincrease"), "No"));
              _premiumautoincrease.setTag(_rs.GetString("premiumautoincrease"));
              _waitingperiodwaived.setValue(functions._checknull(_rs.GetString("waitingperiodwaived"), "No"));
              _waitingperiodwaived.setTag(_rs.GetString("waitingperiodwaived"));
              _description.setTag(_rs.GetString("Description"));
              // An empty MainPolicyID becomes 0.
              _csmainpolicyid = (long) Double.parseDouble(functions._checknull(_rs.GetString("MainPolicyID"), BA.NumberToString(0)));
              String _agecalcmethod = "";
              try {
                  // The underwriter of the main policy type decides how ages are computed.
                  long _underwriterid = (long)Double.parseDouble(main._sqdb.ExecQuerySingleResult("select UnderwriterID from clpolicytypes where id=" + BA.NumberToString(_csmainpolicyid)));
                  _agecalcmethod = functions._checknull(main._sqdb.ExecQuerySingleResult("Select AgeCalcMethod from clunderwriters where id=" + BA.NumberToString(_underwriterid)), "Age next Birthday");
              } catch (Exception e) {
                  ba.setLastException(e);
                  _agecalcmethod = "Age next Birthday";
              }

              // Age at Inception uses the inception date and Age at Application today's date.
              // Anything else, including Age next Birthday, the text null and unknown methods,
              // uses today passed to _returneffectivedate with 12, the same call that adds
              // waiting-period months elsewhere; _incepdate is the fallback.
              switch (BA.switchObjectToInt(_agecalcmethod,"Age next Birthday","null","Age at Inception","Age at Application")) {
                  case 0:
                  case 1:
                  default:
                      try {
                          _agecalcrefdate = functions._returneffectivedate(functions._onlydate(functions._gettodaysdate()), BA.NumberToString(12));
                      } catch (Exception e) {
                          ba.setLastException(e);
                          _agecalcrefdate = _incepdate;
                      }
                      break;
                  case 2:
                      _agecalcrefdate = _inceptiondate.getText();
                      break;
                  case 3:
                      _agecalcrefdate = functions._onlydate(functions._gettodaysdate());
                      break;
              }

              // ExternalRef comes from the customer policy, with its tag set for _dofieldchecks.
              _externalref.setText(functions._checknull(main._sqdb.ExecQuerySingleResult("Select ExternalRef from clcustomerpolicies where id=" + BA.NumberToString(_customerpolicyid)), ""));
              _externalref.setTag(_externalref.getText());
              // The primary age comes from the sale's DateOfBirth.
              _csprimaryage = functions._calcage(_rs.GetString("DateOfBirth"), _agecalcrefdate);
              _cover.setText(_rs.GetString("Cover"));
              _cover.setTag(_cover.getText());
              // The premium label shows PreUnderwriter of the main policy type.
              _premium.setText(main._sqdb.ExecQuerySingleResult("select PreUnderwriter from clpolicytypes where id=" + BA.NumberToString(_csmainpolicyid)));
              // Follow-on records of a combined (not split) policy take the auto-increase setting of the first record
              if(_combinedpolicythisrec != _combinedpolicyfirstrec && !_combinedpolicyissplit.equals("Yes")) {
                  // The auto-increase value of the first record's sale is shown instead of this
                  // sale's own value.
                  List l = new List();
                  l.Initialize();
                  l.Add(_combinedpolicyfirstrec);
                  SQL.ResultSetWrapper _crs = new SQL.ResultSetWrapper();
                  _crs = main._sqdb.ExecQuery2("select * from tblpoliciessales where id=(select policyID from clcustomerpolicies where id=?) ", l);
                  if (_crs.NextRow()) {
                      String upi = _crs.GetString("premiumautoincrease");
                      _premiumautoincrease.setValue(upi);
                  }
              }
              // Premium, preview and the three tables are refreshed after the fields, and the
              // member panel starts hidden.
              _updatepremium();
              _refreshdatapreview();
              _poplinestblpolicymembers();
              _poplinestblbenificiaries();
              _poplinestblpolicy();
              _pnlmemberdetails.setVisible(false);
              _btnsave.setEnabled(true);
          }
          // The application details are read by policyID even when no sale row was found.
          try {
              List l  = new List();
              l.Initialize();
              l.Add(_policysalesid);
              String applicationDocNumber = main._sqdb.ExecQuerySingleResult2("SELECT ApplicationDocNumber FROM clcustomerpolicies WHERE policyID = ?", l);
                _applicationdocnumber.setText(applicationDocNumber);
                _applicationdocnumber.setTag(applicationDocNumber);
          } catch (Exception e) {
              ba.setLastException(e);
              Common.LogImpl("3202178706", BA.ObjectToString(Common.LastException(ba)), 0);
          }
          List l = new List();
          l.Initialize();
          l.Add(_policysalesid);

          String signedDateResult = main._sqdb.ExecQuerySingleResult2(
              "SELECT applicationSignedDate FROM clcustomerpolicies WHERE policyID = ?", l);

          // An empty signed date leaves both text and tag empty, so the change check sees no edit.
          if (functions._checkempty(signedDateResult, "").equals("")) {
              _applicationsigneddate.setTag("");
              _applicationsigneddate.setText("");
          } else {
              _applicationsigneddate.setTag(signedDateResult);
              _applicationsigneddate.setText(signedDateResult);
          }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3202178725", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
    public String _refreshdatapreview() throws Exception {
        // The mandate button is hidden on later records of a combined policy (stage above 1 and
        // not the first record), so only the first record makes a mandate.
        _btndomandate.setVisible(true);
        if(_combinedpolicyfirstrec != _customerpolicyid && _combinedpolicystepid > 1){
            _btndomandate.setVisible(false);
        }
      // Refreshing the preview also reloads the document table.
      _poplinesdocs();
      return "";
    }
    /**
     * A released back quote opens the sales rep lookup. The chosen rep's code, description and
     * trading name are shown, and SalesRep is written to the sale and its customer policy.
     */
    public String _salesrep_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection ap = new Reflection();
            ap.Target = event.getObject();
            String k = BA.ObjectToString(ap.RunMethod("getCode"));
            if (BA.switchObjectToInt(BA.ObjectToString(ap.RunMethod("getEventType")), "KEY_RELEASED") == 0) {
                switch (BA.switchObjectToInt(k, "BACK_QUOTE")) {
                    case 0:
                        frmlookup lookup = new frmlookup();
                        List columns = new List();
                        columns.Initialize();
                        columns.Add("id");
                        columns.Add("Code");
                        columns.Add("Description");
                        List widths = new List();
                        widths.Initialize();
                        widths.Add(0);
                        widths.Add(90);
                        widths.Add(250);
                        lookup._initialize(ba, main._mainform, "Suppliers",
                                "select id,Code,Description from clsalesreps ", columns, "Code", 1L, 0L, "", false,
                                widths, "non", false);
                        String selectedId = lookup._show();
                        if (!selectedId.equals("")) {
                            // An empty result, as on cancel, changes nothing; otherwise the id
                            // must parse as a number.
                            _salesrepid = (long) Double.parseDouble(selectedId);
                            List l = new List();
                            l.Initialize();
                            l.Add(selectedId);
                            _salesrep.setText(main._sqdb.ExecQuerySingleResult2("select Code from clsalesreps where id=?", l));
                            _agentdescription.setText(main._sqdb.ExecQuerySingleResult2("select Description from clsalesreps where id=?", l));
                            _tradingname.setText(main._sqdb.ExecQuerySingleResult2("SELECT TradingName FROM clsalesreps WHERE id = ?", l));
                            Map m = new Map();
                            m.Initialize();
                            m.Put("SalesRep", _salesrepid);
                            Map m2 = new Map();
                            m2.Initialize();
                            m2.Put("id", _policysalesid);
                            dbutils._updaterecord2("tblpoliciessales", m, m2);
                            m2 = new Map();
                            m2.Initialize();
                            m2.Put("policyID", _policysalesid);
                            // The customer policy is matched by both policyID and CustomerID.
                            m2.Put("CustomerID", _csscustomerid);
                            dbutils._updaterecord2("clcustomerpolicies", m, m2);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3201654324", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
    public String _save() throws Exception {
        return "";
    }
    /**
     * Lists the admin profiles linked to the given sales rep and returns the chosen id as text.
     * Callers repeat the call while the result is empty.
     */
    public String _selectapaymentprofile(String _salesrepid) throws Exception {
        frmlookup lookup = new frmlookup();
        List columns = new List();
        columns.Initialize();
        columns.Add("id");
        columns.Add("Code");
        columns.Add("Description");
        List widths = new List();
        widths.Initialize();
        widths.Add(0);
        widths.Add(90);
        widths.Add(250);
        // The rep id is joined into the query text.
        String query = "SELECT clfuneralpolicyadminprofiles.id, clfuneralpolicyadminprofiles.Code, clfuneralpolicyadminprofiles.Description FROM clsalesrepsadminprofile INNER JOIN clfuneralpolicyadminprofiles ON clsalesrepsadminprofile.adminprofileid = clfuneralpolicyadminprofiles.id WHERE clsalesrepsadminprofile.salesrepid = "
                + _salesrepid;
        lookup._initialize(ba, main._mainform, "Admin Profiles", query, columns, "Code", 1L, 0L, "", false, widths, "non", false);
        return lookup._show();
    }
    /**
     * Lists the reps whose agentactive is Yes or Registered and returns the chosen id as text.
     */
    public String _selectasalesperson() throws Exception {
        frmlookup lookup = new frmlookup();
        List columns = new List();
        columns.Initialize();
        columns.Add("id");
        columns.Add("Code");
        columns.Add("Description");
        List widths = new List();
        widths.Initialize();
        widths.Add(0);
        widths.Add(90);
        widths.Add(250);
        lookup._initialize(ba, main._mainform, "Suppliers",
                "SELECT id, Code, Description FROM clsalesreps WHERE agentactive IN ('Yes', 'Registered') ", columns,
                "Code", 1L, 0L, "", false, widths, "non", false);
        return lookup._show();
    }
/**
 * Entry point. With a customer policy id of 0 it creates a new policy through _insertnewpolicy and
 * does not show the form. Otherwise it finds the sale, loads the combined-policy state (stage,
 * group product, batch id, Main product, first record of the batch and split flag) with a fallback
 * for each failed lookup, refreshes and shows the form modally.
 */
public String  _show(long _customerid,long _custpolicyid) throws Exception{
boolean _showform = false;
_showform = __c.True;
_customerpolicyid = _custpolicyid;
_combinedpolicyfirstrec = (long) (0);
_csscustomerid = _customerid;
_policysalesid = (long) (0);
// The customer row stays current in _cscustrec for the whole session.
_cscustrec = _main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(_csscustomerid));
_cscustrec.NextRow();
// a new policy is inserted without showing the form
if (_customerpolicyid==0) { 
// The insert sets _customerpolicyid, so the lookups below run for the new policy.
_insertnewpolicy();
_showform = __c.False;
 }else {
// An existing policy gives its sale id through the policyID column.
_policysalesid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select policyID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 };
try {
_combinedpolicystepid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductstage from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_combinedpolicystepid = (long) (0);
 };
try {
_combinedpolicygroupproductid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
_combinedpolicygroupproductid = (long) (0);
Common.LogImpl("3202309658",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid));
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
// Without a stored batch id, today's date text is used.
_policyapplicationbatchid = _functions._gettodaysdate();
Common.LogImpl("3202309665",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
// Only a Main sub policy covering Everyone is taken as the main product.
_mainproductid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT tblpolicysub.id "+"FROM clcustomerpolicies "+"INNER JOIN tblpolicysub ON clcustomerpolicies.policyID = tblpolicysub.MasterPolicyID "+"WHERE tblpolicysub.PeopleCovered LIKE 'Everyone'"+"AND tblpolicysub.MainProduct like 'Main'"+"AND clcustomerpolicies.id =  "+BA.NumberToString(_customerpolicyid))));
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
_mainproductid = (long) (0);
Common.LogImpl("3202309672",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
// The first record is the lowest customer policy id with the same batch, group product and
// customer; it decides which record spreads edits.
_combinedpolicyfirstrec = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select min(id) from clcustomerpolicies where PolicyApplicationBatchId=? and groupProductID="+BA.NumberToString(_combinedpolicygroupproductid)+" and customerID="+BA.NumberToString(_csscustomerid),__c.ArrayToList(new Object[]{(Object)(_policyapplicationbatchid)}))));
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
_combinedpolicyfirstrec = (long) (0);
 };
try {
_combinedpolicythisrec = _customerpolicyid;
 } 
       catch (Exception e42) {
			ba.setLastException(e42);
_combinedpolicythisrec = (long) (0);
 };
try {
// An empty SplitPolicy counts as No.
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid)),"No");
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
_combinedpolicyissplit = "No";
 };
// ShowAndWait keeps the caller waiting until the form is closed.
if (_showform==__c.True) { 
_refreshdatamain();
_frm.ShowAndWait();
 };
return "";
}
/**
 * Clicking a beneficiary reads its stage from index 9 and its relationship from index 5, sets both
 * stage fields and loads the panel.
 */
public String  _tblbenificiaries_mouseclicked(NodeWrapper.MouseEventWrapper _e) throws Exception{
Object[] _theitem = null;
try {
_theitem = _tblbenificiaries.getSelectedRowValues();
_stage = BA.ObjectToString(_theitem[(int) (9)]);
_cscurstage = BA.ObjectToString(_theitem[(int) (9)]);
_formtitle.setText(BA.ObjectToString(_theitem[(int) (5)])+" Details");
_refreshdataallmembers();
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
Common.LogImpl("3202702856",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Starts a resumable sub for each key event on the docs table, so uploads and downloads can be
 * awaited without blocking the form.
 */
public void  _tbldocevent_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception{
ResumableSub_tblDocEvent_Event rsub = new ResumableSub_tblDocEvent_Event(this,_e);
rsub.resume(ba, null);
}
/**
 * Step machine for the docs key handler. state picks the next step, catchState the step run after
 * an exception, and WaitFor followed by return suspends until the complete event resumes with the
 * result map. INSERT and ADD add a document. BACK_QUOTE acts on the selected cell: column 1 edits
 * the description, column 2 picks a new file for non-system documents and column 3 views the
 * stored file.
 */
public static class ResumableSub_tblDocEvent_Event extends BA.ResumableSub {
public ResumableSub_tblDocEvent_Event(frmpolicywizard parent,NodeWrapper.ConcreteEventWrapper _e) {
this.parent = parent;
this._e = _e;
}
frmpolicywizard parent;
NodeWrapper.ConcreteEventWrapper _e;
Reflection _ke = null;
String _keycode = "";
String _eventtype = "";
LabelWrapper _res = null;
Object[] _row = null;
Map _c = null;
Map _m = null;
FileChooserWrapper _fc = null;
String _filename = "";
String _thefoldername = "";
long _thefilesize = 0L;
byte[] _b = null;
File.InputStreamWrapper _in = null;
long _theid = 0L;
SQL.ResultSetWrapper _rs = null;
StringUtils _stut = null;
byte[] _empty = null;
Map _results = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one case; break returns to the loop with the new state until state -1 ends
    // it.
    while (true) {
      try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 68;
// catchState 67 sends any exception in the body to the logging step.
this.catchState = 67;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 67;
_ke = new Reflection();
_ke.Target = _e.getObject();
_keycode = "";
_eventtype = "";
_keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
 if (true) break;

case 4:
this.state = 65;
// Only released keys go further; other event types jump to the end step.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0:
this.state = 6;
break;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 64;
// INSERT and ADD add a document, BACK_QUOTE edits the selected cell
switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
case 0: {
this.state = 9;
break;
}
case 1: {
this.state = 9;
break;
}
case 2: {
this.state = 11;
break;
}
}
if (true) break;

case 9:
this.state = 64;
// Adding a document uses the button handler, so the result is the same as a click.
parent._btnadddocs_action();
 if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 15;
// The column comes from _gdoccolindex, which the cell-change handler set.
if (parent._gdoccolindex==1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
// After _changetablecell, the text of the column 1 label is saved as Description.
parent._functions._changetablecell(parent._tbldocs,parent._gdocrowindex,parent._gdoccolindex,"Description");
_res = new LabelWrapper();
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (1)]));
_c = new Map();
_m = new Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int) (4)]);
_m.Initialize();
_m.Put((Object)("Description"),(Object)(_res.getText()));
parent._dbutils._updaterecord2("clcustomerpolfiles",_m,_c);
 if (true) break;

case 15:
this.state = 32;
if (parent._gdoccolindex==2) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_res = new LabelWrapper();
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
 if (true) break;

case 18:
this.state = 31;
// System Document rows keep their file, so only user documents can be replaced.
if ((_row[(int) (0)]).equals((Object)("System Document"))==false) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (2)]));
_fc = new FileChooserWrapper();
_fc.Initialize();
// An empty path, as on cancel, skips the update.
_filename = _fc.ShowOpen(parent._main._mainform);
if (true) break;

case 21:
this.state = 30;
if (_filename.equals("") == false) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_thefoldername = "";
_thefoldername = parent._functions._cspathincbackslash(_filename);
_res.setTag((Object)(_thefoldername));
_res.setText(parent._functions._csreturnfilenamefromfullname(_filename));
_c = new Map();
_m = new Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int) (4)]);
_m.Initialize();
_m.Put((Object)("ThefileName"),(Object)(_res.getText()));
// The new name is written first; the bytes follow in the next step.
parent._dbutils._updaterecord2("clcustomerpolfiles",_m,_c);
 if (true) break;

case 24:
// the file contents are stored in the database
this.state = 29;
// A read or store failure goes to step 28, which logs it and continues instead of ending the
// handler.
this.catchState = 28;
_thefilesize = parent.__c.File.Size(BA.ObjectToString(_res.getTag()),_res.getText());
_b = new byte[(int) (_thefilesize)];
_in = new File.InputStreamWrapper();
_in = parent.__c.File.OpenInput(BA.ObjectToString(_res.getTag()),_res.getText());
_in.ReadBytes(_b,(int) (0),(int) (parent.__c.File.Size(BA.ObjectToString(_res.getTag()),_res.getText())));
_in.Close();
parent._main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_row[(int) (4)]),parent.__c.ArrayToList(new Object[]{(Object)(_b)}));
 if (true) break;

case 28:
this.state = 29;
this.catchState = 67;
parent.__c.LogImpl("3203423820",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 29:
this.state = 30;
this.catchState = 67;
 if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 63;
if (parent._gdoccolindex==3) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_res = new LabelWrapper();
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (2)]));
// The id in column 4 selects the stored name and blob.
_theid = BA.ObjectToLongNumber(_row[(int) (4)]);
_rs = new SQL.ResultSetWrapper();
_stut = new StringUtils();
_empty = new byte[(int) (0)];
_rs = parent._main._sqdb.ExecQuery("select ThefileName,TheFile from clcustomerpolfiles where id="+BA.NumberToString(_theid));
 if (true) break;

case 35:
this.state = 62;
if (_rs.NextRow()) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
// without a local copy the file is downloaded, otherwise it is uploaded first
this.state = 61;
if ((parent._functions._checkempty(_rs.GetString("TheFile"),"")).equals("")) { 
this.state = 40;
}else {
this.state = 48;
}if (true) break;

case 40:
this.state = 41;
// The download goes through _uploaddownloadfile with DOWN and an empty byte array. Only a reply_cd
// of "207" counts as success, and ReportData is Base64 text decoded into a file in the app folder.
parent.__c.WaitFor("complete", ba, this, parent._functions._uploaddownloadfile("DOWN",_empty,"clcustomerpolfiles",BA.NumberToString(_theid)));
this.state = 69;
return;
case 69:
this.state = 41;
_results = (Map) result[0];
if (true) break;

case 41:
this.state = 46;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
parent.__c.LogImpl("3203423840","Success",0);
_stut = new StringUtils();
// _appdocname rejects a stored name that would leave the app folder before anything is written.
parent.__c.File.WriteBytes(parent.__c.File.getDirApp(),parent._appdocname(_rs.GetString("ThefileName")),_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(parent.__c.File.GetUri(parent.__c.File.getDirApp(),parent._appdocname(_rs.GetString("ThefileName"))));
 if (true) break;

case 45:
this.state = 46;
parent.__c.LogImpl("3203423845","Failed",0);
 if (true) break;

case 46:
this.state = 61;
 if (true) break;

case 48:
this.state = 49;
// A stored blob is uploaded first, then downloaded again and opened.
_b = _rs.GetBlob("TheFile");
parent.__c.WaitFor("complete", ba, this, parent._functions._uploaddownloadfile("UP",_b,"clcustomerpolfiles",BA.NumberToString(_theid)));
this.state = 70;
return;
case 70:
this.state = 49;
_results = (Map) result[0];
if (true) break;

case 49:
this.state = 60;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 51;
}else {
this.state = 59;
}if (true) break;

case 51:
this.state = 52;
parent.__c.LogImpl("3203423854","Success",0);
_empty = new byte[]{};
// A new empty array goes with the download request.
parent.__c.WaitFor("complete", ba, this, parent._functions._uploaddownloadfile("DOWN",_empty,"clcustomerpolfiles",BA.NumberToString(_theid)));
this.state = 71;
return;
case 71:
this.state = 52;
_results = (Map) result[0];
if (true) break;

case 52:
this.state = 57;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
this.state = 57;
_stut = new StringUtils();
parent.__c.File.WriteBytes(parent.__c.File.getDirApp(),parent._appdocname(_rs.GetString("ThefileName")),_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(parent.__c.File.GetUri(parent.__c.File.getDirApp(),parent._appdocname(_rs.GetString("ThefileName"))));
// After a successful download the local TheFile column is emptied, so the next view takes the
// download-only path.
parent._main._sqdb.ExecNonQuery("update clcustomerpolfiles set TheFile = '' where id = "+BA.NumberToString(_theid));
 if (true) break;

case 56:
this.state = 57;
parent.__c.LogImpl("3203423865","Failed",0);
 if (true) break;

case 57:
this.state = 60;
 if (true) break;

case 59:
this.state = 60;
parent.__c.LogImpl("3203423869","Failed",0);
 if (true) break;

case 60:
this.state = 61;
 if (true) break;

case 61:
this.state = 62;
 if (true) break;

case 62:
this.state = 63;
 if (true) break;

case 63:
this.state = 64;
 if (true) break;

case 64:
this.state = 65;
 if (true) break;

case 65:
this.state = 68;
 if (true) break;

// Any exception in the body ends here: it is logged and the handler finishes.
case 67:
this.state = 68;
this.catchState = 0;
parent.__c.LogImpl("3203423882",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 68:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
      } catch (Exception e) {
        // catchState 0 means no handler step, so the exception goes to the caller.
        if (this.catchState == 0) {
          throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
}
}
/**
 * Returns the name unchanged when it resolves, after canonicalising, to a path inside the
 * application folder. A name pointing outside it, or at the folder itself, raises an IOException,
 * so no file is written or opened.
 */
private String _appdocname(String _name) throws Exception{
java.nio.file.Path _base = new java.io.File(__c.File.getDirApp()).getCanonicalFile().toPath();
java.nio.file.Path _target = new java.io.File(_base.toFile(), _name).getCanonicalFile().toPath();
// startsWith compares path elements, not text, so a folder whose name only begins with the app
// folder's name does not match.
if (!_target.startsWith(_base) || _target.equals(_base)) {
throw new java.io.IOException("Invalid file name: " + _name);
}
return _name;
}
public void  _complete(Map _p) throws Exception{
}
/**
 * Stores the selected docs cell for the key handler, which acts on this cell rather than the live
 * selection.
 */
public String  _tbldocs_selectedcellchanged(int _rowindex,int _columnindex,Object _item) throws Exception{
_gdocrowindex = _rowindex;
_gdoccolindex = _columnindex;
return "";
}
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
// Only rows whose hidden column 2 reads "Add-On" can be deleted, and column 10 holds their
// tblpolicysub id.
_mprow = (Object[])(_tblpolicy.getItems().Get(_gtblpolicyrowindex));
// Column 2 of a product row holds MainProduct; Main rows are never deleted here.
if ((_mprow[(int) (2)]).equals((Object)("Add-On"))) { 
_policysubid = BA.ObjectToLongNumber(_mprow[(int) (10)]);
_mprow2 = new Map();
_mprow2.Initialize();
_mprow2.Put((Object)("id"),(Object)(_policysubid));
// The sub policy is deleted from the database before its row is removed from the table.
_dbutils._deleterecord("tblpolicysub",_mprow2,"Base");
_tblpolicy.getItems().RemoveAt(_gtblpolicyrowindex);
_tblpolicysubcovers.getItems().Clear();
try {
// After removal the covers are reloaded for whatever row is selected now; without a selection this
// fails and is only logged.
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
/**
 * Clicking a product row shows its covers, using the tblpolicysub id in column 10.
 */
public String  _tblpolicy_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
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
/**
 * Stores the row for the delete key handler.
 */
public String  _tblpolicy_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_gtblpolicyrowindex = _row;
return "";
}
/**
 * Clicking a member reads its stage from index 9 and relationship from index 5, sets both stage
 * fields and loads the panel.
 */
public String  _tblpolicymembers_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _selected = null;
try {
_selected = _tblpolicymembers.getSelectedRowValues();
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
/**
 * Rebuilds the covers of one sub policy. It deletes its tblpolicysubcovers rows and inserts the
 * policy type's clpolicytypescovers rows, all stages for a Stage 2 sub policy and only its own
 * stage otherwise. EffectiveDate is _incepdate plus the waiting-period months, so a 6 month period
 * gives a date six months after inception. Each new cover is then linked to the member of the same
 * stage.
 */
public String  _updatepeoplecovered(long _policysubid) throws Exception{
SQL.ResultSetWrapper _subq = null;
List _lsttemp = null;
SQL.ResultSetWrapper _clmembers = null;
// A sub policy id with no row leaves existing covers as they are.
_subq = _main._sqdb.ExecQuery("select * from tblpolicysub where id="+BA.NumberToString(_policysubid));
if (_subq.NextRow()) { 
_main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid="+BA.NumberToString(_policysubid));
// Stage 2 takes the covers of every stage, other stages only their own
switch (BA.switchObjectToInt(_subq.GetString("Stage"),BA.NumberToString(2))) {
// Stage 2 is what _createmember and the product buttons give main and Add-On sub policies covering
// everyone.
case 0:
_lsttemp = new List();
_lsttemp.Initialize();
_lsttemp.Add((Object)(_policysubid));
_lsttemp.Add((Object)(_incepdate));
_lsttemp.Add((Object)(_subq.GetString("policyID")));
try {
try {
// With waiting period waived set to Yes, WaitingPeriodIfWaived months apply and are stored as the
// cover's waiting period.
if ((_waitingperiodwaived.getValue()).equals((Object)("Yes"))) { 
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
// The extra fourth parameter limits the copy to the sub policy's own stage.
_lsttemp.Add((Object)(_subq.GetString("Stage")));
try {
try {
if ((_waitingperiodwaived.getValue()).equals((Object)("Yes"))) { 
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
// Only covers with no member yet are linked, to the member of the same stage on the same sale.
while (_clmembers.NextRow()) {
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
/**
 * The total premium is the sum of PreParlour over the sale's sub policies, shown and kept in
 * _totalpremium. A sale without sub policies, or a sum that is not a number, shows 0.
 */
public String  _updatepremium() throws Exception{
try {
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

/**
 * Updates an existing policy sale: rewrites the sale, customer policy and audit trail records,
 * rebuilds the policy members, and then refreshes the related screens.
 */
public String  _updatethesale(String _groupproductid,String _groupproductstage,String _mainpolicyid) throws Exception{
SQL.ResultSetWrapper _productinformation = null;
List _lstfilter = null;
List _queryargs = null;
Map _psale = null;
Map _cltrim = null;
Map _recordfilter = null;
long _lcustid = 0L;
SQL.ResultSetWrapper _typproducts = null;
int _i = 0;
_queryargs = new List();
_queryargs.Initialize();
_queryargs.Add((Object)(_mainpolicyid));
_productinformation = new SQL.ResultSetWrapper();
// _queryargs holds the new policy type id and, when no group is given, is reused below for the
// description lookup.
_productinformation = _main._sqdb.ExecQuery2("SELECT * FROM clpolicytypes WHERE id = ?",_queryargs);
_productinformation.NextRow();
_lstfilter = new List();
_lstfilter.Initialize();
_lstfilter.Add((Object)(_paymentmethodid));
_psale = new Map();
_psale.Initialize();
_psale.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_psale.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_psale.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_psale.Put((Object)("processed"),(Object)(0));
_psale.Put((Object)("Suspended"),(Object)(0));
_psale.Put((Object)("Stage"),(Object)(1));
__c.DateTime.setDateFormat("yyyy-MM-dd");
// The inception date becomes today, unlike _createthesale, which uses the admin profile rule.
_incepdate = __c.DateTime.Date(__c.DateTime.getNow());
_psale.Put((Object)("InceptionDate"),(Object)(_incepdate));
_psale.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
if ((_functions._checknull(_productinformation.GetString("waitingperiodwaived"),"No")).equals("Yes")) { 
 try {
// GetInt reads the waiting months; a failure leaves EffectiveDate out of the update and is logged.
_psale.Put((Object)("EffectiveDate"),(Object)(__c.DateTime.Date(__c.DateTime.Add(__c.DateTime.getNow(),(int) (0),_productinformation.GetInt("WaitingPeriodIfWaived"),(int) (0)))));
_effectdate = BA.ObjectToString(_psale.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);Common.LogImpl("3205783067",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
  try {
_psale.Put((Object)("EffectiveDate"),(Object)(__c.DateTime.Date(__c.DateTime.Add(__c.DateTime.getNow(),(int) (0),_productinformation.GetInt("WaitingPeriodMonth"),(int) (0)))));
_effectdate = BA.ObjectToString(_psale.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e18) {
			ba.setLastException(e18);Common.LogImpl("3205783074",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
_psale.Put((Object)("MainPolicyID"),(Object)(_mainpolicyid));
_psale.Put((Object)("Cover"),(Object)(_productinformation.GetString("TCover")));
_psale.Put((Object)("premiumautoincrease"),(Object)("No"));
_psale.Put((Object)("waitingperiodwaived"),(Object)("No"));
_psale.Put((Object)("PolicyType"),(Object)(_productinformation.GetString("PolicyType")));
_psale.Put((Object)("Description"),(Object)(_productinformation.GetString("Product")));
_cltrim = new Map();
_cltrim = _functions._trimmapofnulls(_psale);
// The sale id is read again from the customer policy, so the update targets this policy's sale.
_policysalesid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT policyID FROM clcustomerpolicies WHERE id = "+BA.NumberToString(_customerpolicyid))));
_recordfilter = new Map();
_recordfilter.Initialize();
_recordfilter.Put((Object)("id"),(Object)(_policysalesid));
_dbutils._updaterecord2("tblpoliciessales",_cltrim,_recordfilter);
_psale = new Map();
_psale.Initialize();
_psale.Put((Object)("policyID"),(Object)(_policysalesid));
_psale.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_psale.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_psale.Put((Object)("RecuringPaymentID"),(Object)(0));
_psale.Put((Object)("InceptionDate"),(Object)(_incepdate));
_psale.Put((Object)("PolicyApplicationBatchId"),(Object)(_policyapplicationbatchid));
if ((_functions._checknull(_productinformation.GetString("waitingperiodwaived"),"No")).equals("Yes")) { 
 try {
_psale.Put((Object)("EffectiveDate"),(Object)(__c.DateTime.Date(__c.DateTime.Add(__c.DateTime.getNow(),(int) (0),_productinformation.GetInt("WaitingPeriodIfWaived"),(int) (0)))));
_effectdate = BA.ObjectToString(_psale.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e41) {
			ba.setLastException(e41);Common.LogImpl("3205783109",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
  try {
_psale.Put((Object)("EffectiveDate"),(Object)(__c.DateTime.Date(__c.DateTime.Add(__c.DateTime.getNow(),(int) (0),_productinformation.GetInt("WaitingPeriodMonth"),(int) (0)))));
_effectdate = BA.ObjectToString(_psale.Get((Object)("EffectiveDate")));
 } 
       catch (Exception e45) {
			ba.setLastException(e45);Common.LogImpl("3205783116",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
// A group id above 0 stores the group description and stage number; otherwise the policy type's
// description is stored.
if (Double.parseDouble(_groupproductid)>0) { 
_psale.Put((Object)("groupProductID"),(Object)(_groupproductid));
_psale.Put((Object)("groupProductDescription"),(Object)(_main._sqdb.ExecQuerySingleResult("SELECT Description FROM clpolicytypesgroupproducts where id="+_groupproductid)));
_psale.Put((Object)("groupProductstage"),(Object)(_groupproductstage));
_queryargs.Clear();
_queryargs.Add((Object)(_groupproductstage));
_psale.Put((Object)("groupProductstageDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT StageNumber FROM clpolicytypesgroupproductsstages where id=?",_queryargs)));
 }else {
_psale.Put((Object)("groupProductID"),(Object)(0));
_psale.Put((Object)("groupProductDescription"),(Object)(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypes WHERE id = ?",_queryargs)));
_psale.Put((Object)("groupProductstage"),(Object)(0));
_psale.Put((Object)("groupProductstageDescription"),(Object)(""));
 };
_psale.Put((Object)("SplitPolicy"),(Object)(_combinedpolicyissplit));
_cltrim = new Map();
_cltrim = _functions._trimmapofnulls(_psale);
_recordfilter = new Map();
_recordfilter.Initialize();
_recordfilter.Put((Object)("id"),(Object)(_customerpolicyid));
_dbutils._updaterecord2("clcustomerpolicies",_cltrim,_recordfilter);
 try {
// The old certificate row is deleted because a new certificate is made near the end.
_main._sqdb.ExecNonQuery("DELETE FROM clcustomerpolfiles WHERE mainid = "+BA.NumberToString(_customerpolicyid)+" AND Description = 'PolicyCertificate'");
 } 
       catch (Exception e64) {
			ba.setLastException(e64);Common.LogImpl("3205783144","Deletion of policy document failed",0);
 };
 // Chain a new audit trail entry to the active one and close it; without an active entry, start a new trail.
try {
// As in _createthesale, an active audit entry gets a successor and is closed; without one a new
// trail starts.
_lcustid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clcustomerpolicysaudittrail where Active=1 and customerpolicyid="+BA.NumberToString(_customerpolicyid))));
try {
_lstfilter = new List();
_lstfilter.Initialize();
_lstfilter.Add((Object)("Policy Changed to "+_productinformation.GetString("Description")));
// The old policy type text loses back quotes before it becomes PreviousStatus.
_lstfilter.Add((Object)("Policy Changed from "+_policytype.getText().replace("`","")));
_lstfilter.Add((Object)(_main._csuserid));
_lstfilter.Add((Object)(_main._csusername));
_lstfilter.Add((Object)(_lcustid));
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) SELECT clcustomerpolicysaudittrail.customerpolicyid, now(), clcustomerpolicysaudittrail.id, ?, ?, ?, ?, 1 FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.id = ?",_lstfilter);
_lstfilter.Clear();
_lstfilter.Add((Object)(_lcustid));
_main._sqdb.ExecNonQuery2("update clcustomerpolicysaudittrail set Active=0,F_DateExitState=now() where id = ?",_lstfilter);
_productinformation.Close();
 } 
       catch (Exception e89) {
			ba.setLastException(e89);Common.LogImpl("3205783172",BA.ObjectToString(__c.LastException(ba)),0);
 };
 } 
       catch (Exception e92) {
			ba.setLastException(e92);_lstfilter = new List();
_lstfilter.Initialize();
_lstfilter.Add((Object)(_customerpolicyid));
_lstfilter.Add((Object)("Policy Changed"));
_lstfilter.Add((Object)(_main._csuserid));
_lstfilter.Add((Object)(_main._csusername));
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerpolicysaudittrail (customerpolicyid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) values (?, now(),0, ?,'Nothing', ?, ?, 1)",_lstfilter);
 };
_lstfilter.Clear();
_lstfilter.Add((Object)(_mainpolicyid));
_typproducts = new SQL.ResultSetWrapper();
_typproducts = _main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ?",_lstfilter);
if (_typproducts.NextRow()) { 
 try {
// All sub policies and members of the sale are deleted and created again for the new policy type;
// details entered for earlier members are not kept.
_main._sqdb.ExecNonQuery("DELETE FROM tblpolicysub WHERE MasterPolicyID = '"+BA.NumberToString(_policysalesid)+"'");
 } 
       catch (Exception e106) {
			ba.setLastException(e106);Common.LogImpl("3205783195",BA.ObjectToString(__c.LastException(ba)),0);
 };
_main._sqdb.ExecNonQuery("DELETE FROM tblpolicymembers WHERE MasterPolicyID = '"+BA.NumberToString(_policysalesid)+"'");
 // Rebuild the members by stage: 1 main member, 30 spouse, 31+ dependants, 150+ additional, 70+ extended, 140+ beneficiaries.
_stage = BA.NumberToString(1);
// Members are rebuilt in the same order and stage ranges as _createthesale.
_createmember(_mainpolicyid);
if (Double.parseDouble(_typproducts.GetString("TotalSpouce"))>0) { 
_stage = BA.NumberToString(30);
_createmember(_mainpolicyid);
 };
if (Double.parseDouble(_typproducts.GetString("TotalDependants"))>0) { 
{
final int step117 = 1;
final int limit117 = (int) (Double.parseDouble(_typproducts.GetString("TotalDependants")));
_i = 1 ;
for (;_i <= limit117 ;_i = _i + step117 ) {
_stage = BA.NumberToString(30+_i);
_createmember(_mainpolicyid);
 }
};
 };
if (Double.parseDouble(_typproducts.GetString("TotalAdditional"))>0) { 
{
final int step123 = 1;
final int limit123 = (int) (Double.parseDouble(_typproducts.GetString("TotalAdditional")));
_i = 1 ;
for (;_i <= limit123 ;_i = _i + step123 ) {
_stage = BA.NumberToString(149+_i);
_createmember(_mainpolicyid);
 }
};
 };
if (Double.parseDouble(_typproducts.GetString("TotalExtended"))>0) { 
{
final int step129 = 1;
final int limit129 = (int) (Double.parseDouble(_typproducts.GetString("TotalExtended")));
_i = 1 ;
for (;_i <= limit129 ;_i = _i + step129 ) {
_stage = BA.NumberToString(69+_i);
_createmember(_mainpolicyid);
 }
};
 };
if (Double.parseDouble(_typproducts.GetString("TotalBeneficiaries"))>0) { 
{
final int step135 = 1;
final int limit135 = (int) (Double.parseDouble(_typproducts.GetString("TotalBeneficiaries")));
_i = 1 ;
for (;_i <= limit135 ;_i = _i + step135 ) {
_stage = BA.NumberToString(139+_i);
_createmember(_mainpolicyid);
 }
};
 };
_typproducts.Close();
// The covers are built for the highest stage-2 sub policy, the main one just inserted.
_updatepeoplecovered((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="+BA.NumberToString(_policysalesid)))));
_policysysdocumentcreate();
_refreshdatamain();
_updatepremium();
_refreshdatapreview();
_poplinestblpolicymembers();
_poplinestblbenificiaries();
_poplinestblpolicy();
// The form closes after the refresh.
_frm.Close();
 };
return "";
}
/**
 * Checks the policy header before saving and returns Good or a reason. A changed inception date
 * earlier than the first of next month is refused from day 16 of the month on. Before that, a
 * second user must confirm it and hold the Override Inception Date right, and the effective date
 * is then recalculated. A changed waiting-period choice also recalculates the effective date.
 */
public String  _validatemainpolicy() throws Exception{
List _list1 = null;
jstringfunctions _strings = null;
String _temp = "";
long _nextmonths = 0L;
frmloginconfirm _frm = null;
SQL.ResultSetWrapper _rec = null;
double _temprec = 0;
double _preparlour = 0;
double _preadmin = 0;
String _repatyesno = "";
_list1 = new List();
_list1.Initialize();
if ((_inceptiondate.getText()).equals(BA.ObjectToString(_inceptiondate.getTag())) == false) { 
_strings = new jstringfunctions();
_strings._initialize(ba);
// The first of next month is compared in the same form as the field's text.
_temp = _functions._getbeginofnextmonth((long) (1));
// dates are compared as yymmdd numbers
_nextmonths = (long)(Double.parseDouble(_strings._mid(_temp,3,2)+_strings._mid(_temp,6,2)+_strings._mid(_temp,9,2)));
if (((long)(Double.parseDouble(_strings._mid(_inceptiondate.getText(),3,2)+_strings._mid(_inceptiondate.getText(),6,2)+_strings._mid(_inceptiondate.getText(),9,2))))<_nextmonths) { 
// From day 16 of the month on, an earlier inception date is refused outright.
if ((Double.parseDouble(_strings._mid(_functions._onlydate(_functions._gettodaysdate()),9,2))<16) == false) { 
return "Inception Date earlier than First of Next Month";
 };
 // an earlier inception date needs a second user to confirm it
_frm = new frmloginconfirm();
_frm._initialize(ba,_main._mainform,"Please confirm Inception Date for begining of this month","id");
_temp = _frm._show();
if ((_temp).equals("No")) { 
return "Inception Date earlier than First of Next Month";};
// The confirming user may not be the user who is logged in.
if (_main._csuserid==Double.parseDouble(_temp)) { 
return "Inception Date earlier than First of Next Month and you can not overide yourself";};
// _getsec fills _reresult, whose ConUser must be Yes.
_main._sec._getsec("Back Office","Override Inception Date","Can confirm processing of records",(long)(Double.parseDouble(_temp)));
if ((_main._sec._reresult.Get((Object)("ConUser"))).equals((Object)("Yes")) == false) { 
return "Inception Date earlier than First of Next Month";
 };
_rec = _main._sqdb.ExecQuery("select * from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid));
_rec.NextRow();
if ((_waitingperiodwaived.getValue()).equals("Yes")) { 
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodIfWaived")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203096104",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodMonth")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203096111",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
 };
if ((_waitingperiodwaived.getValue()).equals(_waitingperiodwaived.getTag())==false) { 
// Plain policies read the waiting periods from clpolicytypes, combined ones from
// clpolicytypesgroupproducts.
if ((_combinedpolicygroupproductid==0)) { 
_rec = _main._sqdb.ExecQuery("select * from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid));
 }else {
_rec = _main._sqdb.ExecQuery("select * from clpolicytypesgroupproducts where id="+BA.NumberToString(_combinedpolicygroupproductid));
 };
_rec.NextRow();
if ((_waitingperiodwaived.getValue()).equals("Yes")) { 
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodIfWaived")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203096142",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodMonth")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203096149",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
if ((_combinedpolicygroupproductid==0)) { 
_list1.Add((Object)(_csmainpolicyid));
_functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.repatYesNo FROM clpolicytypes WHERE clpolicytypes.id = ?",_list1),"No");
_preparlour = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.PreParlour FROM clpolicytypes WHERE clpolicytypes.id = ?",_list1),0);
_preadmin = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.PreAdministrator FROM clpolicytypes WHERE clpolicytypes.id = ?",_list1),0);
 }else {
_list1.Add((Object)(_combinedpolicygroupproductid));
if (_combinedpolicyfirstrec!=_combinedpolicythisrec) { 
if ((_combinedpolicyissplit).equals("Yes")) { 
_preparlour = 0;
_preadmin = 0;
 }else {
try { _temprec = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Count(clcustomerpolicies.id) AS CountOfid\tFROM clcustomerpolicies\t\tWHERE (((clcustomerpolicies.groupProductID)="+BA.NumberToString(_combinedpolicygroupproductid)+") And ((clcustomerpolicies.customerID)="+BA.NumberToString(_csscustomerid)+"));"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_temprec = 1;
 };
 // the group premium is shared over the customer's policies in the group
_preparlour = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0)/_temprec;
_preadmin = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0)/_temprec;
 };
_repatyesno = _main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.repatYesNo FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1);
if ((_repatyesno).equals("Yes")) { 
_repatyesno = _main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.RepatOnlyAppliedsToFirstChoice FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1);
if ((_repatyesno).equals("Yes")) { 
_repatyesno = "No";};
 };
 }else {
if ((_combinedpolicyissplit).equals("Yes")) { 
_preparlour = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0);
_preadmin = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0);
 }else {
try { _temprec = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Count(clcustomerpolicies.id) AS CountOfid\tFROM clcustomerpolicies\t\tWHERE (((clcustomerpolicies.groupProductID)="+BA.NumberToString(_combinedpolicygroupproductid)+") And ((clcustomerpolicies.customerID)="+BA.NumberToString(_csscustomerid)+"));"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_temprec = 1;
 };
_preparlour = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0)/_temprec;
_preadmin = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.PremiumParlor FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1),0)/_temprec;
 };
_repatyesno = _main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypesgroupproducts.repatYesNo FROM clpolicytypesgroupproducts WHERE clpolicytypesgroupproducts.id = ?",_list1);
 };
 };
return "Good";
}
/**
 * Checks the member in the panel according to _cscurstage and returns Good or the first problem
 * found. Min and max ages come from the Main product's covers for _stage, with defaults of 0 and
 * 99. The main member needs an ID of at least 8 characters, valid and matching the date of birth,
 * and an age in range. Other stages check subsets of ID, date of birth, age and duplicates.
 */
public String  _validatepolicyallmembers() throws Exception{
List _list1 = null;
long _minage = 0L;
long _maxage = 0L;
List _idparams = null;
SQL.ResultSetWrapper _recs = null;
_list1 = new List();
_list1.Initialize();
_list1.Add((Object)(_mainproductid));
_list1.Add((Object)(_stage));
// A missing cover row gives a minimum of 0 and a maximum of 99, so the age checks still run.
try { _minage = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysubcovers.DefaultMinAge FROM tblpolicysubcovers WHERE tblpolicysubcovers.policysubid = ? AND tblpolicysubcovers.stage = ?",_list1)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_minage = 0L;
 };
try { _maxage = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysubcovers.DefaultMaxAge FROM tblpolicysubcovers WHERE tblpolicysubcovers.policysubid = ? AND tblpolicysubcovers.stage = ?",_list1)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_maxage = 99L;
 };
switch (BA.switchObjectToInt(_cscurstage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155))) {
case 0: {
// An ID number shorter than 8 characters stops the main member save.
try { try { if (_idnumber.getText().length()<8) { 
return "Main Member needs an ID Number";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Main Member needs an ID Number";
 };
if (_functions._validateidnumber(_idnumber.getText())==Common.False) { 
return "ID number not Valid";
 };
if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==Common.False) { 
return "Date of Birth and ID Number of Primary Member do not aggree";
 };
if (_csprimaryage<_minage) { 
return "Main Member is younger than Min Age("+BA.NumberToString(_minage)+")";
 };
if (_csprimaryage>_maxage) { 
return "Main Member is older than Maximum Age("+BA.NumberToString(_maxage)+")";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Cannot validate as one of the fields have wrong type of data";
 };
 break; }
case 1: {
// The spouse needs a valid ID matching the date of birth and an age in range.
try { if (_functions._validateidnumber(_idnumber.getText())==Common.False) { 
return "ID Document invalid";
 };
if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==Common.False) { 
return "Date of Birth and ID Number do not aggree";
 };
if (_csprimaryage<_minage) { 
return "Member is younger than Min Age("+BA.NumberToString(_minage)+")";
 };
if (_csprimaryage>_maxage) { 
return "Member is older than Maximum Age("+BA.NumberToString(_maxage)+")";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Cannot validate as one of the fields have wrong type of data";
 };
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
// A dependant's age is computed again here from the date in the field.
try { _csprimaryage = _functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
_age.setText(BA.NumberToString(_csprimaryage));
if (_csprimaryage>_maxage) { 
 // students get one extra year, disabled dependants have no upper limit
if (_ckstudent.getChecked()) { 
// For example, with a maximum of 21 a student aged 22 passes, while one aged 23 fails unless
// marked disabled.
if (_csprimaryage>_maxage+1) { 
if (_chkdisabled.getChecked()==Common.False) { 
return "Dependant is overage("+BA.NumberToString(_maxage)+")";
 };
 };
 }else {
if (_chkdisabled.getChecked()==Common.False) { 
return "Dependant is overage("+BA.NumberToString(_maxage)+")";
 };
 };
 };
if (_csprimaryage<_minage) { 
return "Dependant is underage("+BA.NumberToString(_minage)+")";
 };
if (_dateofbirth.getText().length()<4) { 
return "Date of Birth date Needs to be set";
 };
if (_functions._validateidnumber(_idnumber.getText())==Common.False) { 
return "ID Document invalid";
 };
 // the same ID number may not be on another member of this policy
try { if (_idnumber.getText().length()>6) { 
_idparams = new List();
_idparams.Initialize();
_idparams.Add((Object)(_idnumber.getText()));
// The member's own stage is left out, so saving the same member again does not count itself.
_recs = _main._sqdb.ExecQuery2("select count(id) as tot from tblpolicymembers where IDNumber like ? and  PolicyRelation not like 'Beneficiary' and  Stage<> "+_stage+" and MasterPolicyID="+BA.NumberToString(_policysalesid),_idparams);
if (_recs.NextRow()) { 
Common.LogImpl("3204079235",_recs.GetString("tot"),0);
if (Double.parseDouble(_recs.GetString("tot"))>0) { 
return "ID Number used more than once";
 };
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204079243",BA.ObjectToString(Common.LastException(ba)),0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Cannot validate as one of the fields have wrong type of data";
 };
 break; }
case 10: 
case 11: 
case 12: 
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: 
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
case 25: 
case 26: 
case 27: 
case 28: {
// Extended members are checked only for age.
if (_csprimaryage<_minage) { 
return "Member is younger than Min Age("+BA.NumberToString(_minage)+")";
 };
if (_csprimaryage>_maxage) { 
return "Member is older than Maximum Age("+BA.NumberToString(_maxage)+")";
 };
 break; }
case 29: 
case 30: 
case 31: {
// Beneficiaries need a valid ID, a matching date of birth and a date of at least four characters.
try { if (_functions._validateidnumber(_idnumber.getText())==Common.False) { 
return "ID Document invalid";
 };
if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==Common.False) { 
return "Date of Birth and ID Number do not aggree";
 };
try { if (_dateofbirth.getText().length()<4) { 
return "Date of Birth date Needs to be set";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Date of Birth date Needs to be set";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Cannot validate as one of the fields have wrong type of data";
 };
 break; }
case 32: 
case 33: 
case 34: 
case 35: 
case 36: 
case 37: {
// Stages 150 to 155 need a date of birth, a valid ID and a match, but no age range here.
try { if (_dateofbirth.getText().length()<4) { 
return "Date of Birth date Needs to be set";
 };
if (_functions._validateidnumber(_idnumber.getText())==Common.False) { 
return "ID Document invalid";
 };
if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==Common.False) { 
return "Date of Birth and ID Number do not aggree";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "Cannot validate as one of the fields have wrong type of data";
 };
 break; }
// Stage 156 and any unlisted stage pass without checks.
default: {
 break; }
}
;
return "Good";
}
/**
 * Records the sender in BA.senderHolder, then reports SubNotFound for every name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
