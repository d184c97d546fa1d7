package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.dateutils;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.jstringfunctions;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import javafx.scene.control.Label;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4j.objects.Form;
import b4j.example.httpjob;
import javafx.scene.control.Button;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4j.objects.FileChooserWrapper;

@SuppressWarnings("ALL")
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub names to methods, shared by every instance of this class.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Builds the BA only once per instance. Calling again with ba already set skips straight to
     * running class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmqcstatus",
                    this);
            // The sub table is scanned from the class only once, by the first instance. Later
            // instances reuse the static map instead of scanning again.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            // Every instance's BA points to the same shared map, including the instance that first
            // built it.
            ba.htSubs = htSubs;
        
        }
        // In shell mode class_globals is called directly through reflection. Otherwise it is
        // raised as an event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
            this.getClass().getMethod("_class_globals", b4ja.example.frmqcstatus.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _apikey = "";
public String _rrzurl = "";
public main _main = null;
public b4j.example.httputils2service _httputils2service = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public long _csindexshop = 0L;
    /**
     * Current customer's id. It is the key for every export query and is passed to the due
     * diligence form.
     */
/**
 * Customer whose policies this form works on; it limits batch updates and is passed to the policy
 * forms.
 */
    /**
     * Customer id. It limits which batch siblings get updated and is passed to both policy forms.
     */
/**
 * The customer id used to filter policies, debit orders and coms rows.
 */
	/**
	 * The customer id that every query here filters on.
	 */
    /**
     * 0 means no customer is selected.
     */
	/**
	 * Customer id used both to select the clcustomers row and as customerid in the stored check
	 * row.
	 */
	public long _csidcode = 0L;
    /**
     * This flag gates the duplicate ID check in _idnumber_textchanged.
     */
    public boolean _recinsert = false;
public String _csfindval = "";
public String _cstable = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
    /**
     * Last filter choice from the filter lookup: "Both" or the chosen QC status.
     */
	/**
	 * Either "Both" or one QCStatus value that is matched exactly in the policies query.
	 */
	public String _startfilter = "";
    /**
     * Row and column indexes start at 0, so a key pressed before any selection acts on the first
     * row. On an empty table, the Get call throws and the surrounding catch logs it.
     */
    public int _gclcustomerpoliciesrowindex = 0;
public int _gclcustomerpoliciescolindex = 0;
public int _gclcustomercomsrowindex = 0;
public int _gclcustomercomscolindex = 0;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public String _downloadfolder = "";
public String _thequery = "";
public String _type_string = "";
public String _type_integer = "";
public String _type_float = "";
public String _type_date = "";
public String _type_double = "";
public String _type_binary = "";
public String _urlws = "";
public String _functionname = "";
public String _data = "";
public String _hostname = "";
public String _paymentstreamtab = "";
public int _clduediligencerowindex = 0;
public int _clduediligencecolindex = 0;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabnotes = null;
public int _clcustomerflagsrowindex = 0;
public anywheresoftware.b4j.objects.TableViewWrapper _clcustomerflags = null;
    /**
     * This is the branch code sent when opening the session in getPromissory.
     */
    public String _chosenallpsbranch = "";
public String _rrzuserid = "";
    /**
     * Result set of the last list query, read by _refreshdata.
     */
    public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _maincur = null;
public String _csformsec = "";
public anywheresoftware.b4a.objects.Timer _tmrs = null;
public String _currentactivetab = "";
public long _mastergroupid = 0L;
public long _bankid = 0L;
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public dateutils _dateutils = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _thenode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _firstname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _surname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _mastergroup = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _statuscode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _phone1 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _branch = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _anumber = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _atype = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _creditlimit = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clcustomerpolicies = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexportpolicies = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnimportpolicies = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnscancard = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _add1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _add2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _add3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _add4 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _employername = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _employercontactnumber = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _preferedcomsmethod = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _emailaddress = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _employeerefnumber = null;
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.TabPaneWrapper _pnltb = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbpolisies = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbavs = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clcustomeravschecks = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrunavscheck = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbduedil = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clduediligence = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbdo = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldebitorders = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndoreport = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndoview = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbdocs = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsysdocument = null;
public mdnupay _mdnupay = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbnotes = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbqcnotes = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbcommunications = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clcustomercoms = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblqcnotes = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnfilter = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnall = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btntestcashboss = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreateduediligence = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblstrikerateanalysis = null;
public int _gstrikeraterowindex = 0;
public anywheresoftware.b4j.objects.TabPaneWrapper _tabpaymentstream = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clcustomerpolicyaudits = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
/**
 * The argument is matched against clcustomerdebitorders.id, not against a policy table. Only "TT1
 * Real Time" orders are converted, and the supplier column picks the conversion route.
 */
public String  _activatedorms(String _policyid) throws Exception{
String _supplier = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _sqlparameters = null;
_supplier = "";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_sqlparameters = new anywheresoftware.b4a.objects.collections.List();
_sqlparameters.Initialize();
_sqlparameters.Add((Object)(_policyid));
_rs = _main._sqdb.ExecQuery2("select * from clcustomerdebitorders where id=?",_sqlparameters);
if (_rs.NextRow()) { 
// The string match is exact and case-sensitive. Any other authentication method, or a missing row,
// leaves the order unchanged and still returns "".
switch (BA.switchObjectToInt(_rs.GetString("AuthenificationMethod"),"TT1 Real Time")) {
case 0: {
// A null dosupplier is replaced with "Nupay". A supplier other than Nupay or Allps matches neither
// case, and nothing is converted.
_supplier = _functions._checknull(_rs.GetString("dosupplier"),"Nupay");
switch (BA.switchObjectToInt(_supplier,"Nupay","Allps")) {
case 0: 
_converttt1tormsnupay(_policyid);
 break;
case 1: 
{
// the admin profile's branch, falling back to the default Allps branch
final anywheresoftware.b4a.objects.collections.List _profileparameters = new anywheresoftware.b4a.objects.collections.List();
_profileparameters.Initialize();
_profileparameters.Add((Object)(_rs.GetString("adminProfile")));
final String _allpsbranch = _main._sqdb.ExecQuerySingleResult2("select AllpsBranch from clfuneralpolicyadminprofiles where id= ?",_profileparameters);
// The branch reaches the conversion through this field, not as an argument, so it is assigned
// before _converttt1tormsallps runs.
_chosenallpsbranch = _functions._checknull(_allpsbranch,_main._alp._branch_cd);
_converttt1tormsallps(_policyid);
 break; }
}
;
 break; }
}
;
 };
return "";
}
/**
 * Strips single quotes from the value before appending. A null value makes replace throw, and the
 * catch turns it into "", so an empty element is still written. For example, "Name" with "O'Neil"
 * appends a line break and then <Name>ONeil</Name>. Only single quotes are removed. Each call
 * appends to _data, and nothing in this method clears it. _pt is not read.
 */
public String  _addfield(String _fieldname,String _pt,String _fieldvalue) throws Exception{
try { _fieldvalue = _fieldvalue.replace("'","");
 } 
       catch (Exception e8) {
			ba.setLastException(e8); _fieldvalue = "";
anywheresoftware.b4a.keywords.Common.LogImpl("3220200965",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// appends <fieldname>value</fieldname> to the request data
_data = _data+anywheresoftware.b4a.keywords.Common.CRLF+"<"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+">"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldvalue))+"</"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+">";
return "";
}
public String  _addrowclcustomerpolicies(String _policyid,String _comscode,String _certstatus,String _comsdescription,String _certstatuslabel,String _schemename,String _actionbtns,String _capturedate,String _modifieddate) throws Exception{
String _policynumber = "";
String _applicationdocnumber = "";
anywheresoftware.b4j.objects.LabelWrapper _certstatusctrl = null;
anywheresoftware.b4j.objects.ButtonWrapper _polbtnoption1 = null;
anywheresoftware.b4j.objects.ButtonWrapper _polbtnoption2 = null;
anywheresoftware.b4j.objects.ButtonWrapper _polbtnoption3 = null;
anywheresoftware.b4j.objects.ButtonWrapper _polbtnoption4 = null;
anywheresoftware.b4j.objects.ButtonWrapper _polbtnoption5 = null;
anywheresoftware.b4a.objects.collections.List _sqlparameters = null;
_policynumber = "";
_applicationdocnumber = "";
_certstatusctrl = new anywheresoftware.b4j.objects.LabelWrapper();
_polbtnoption1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_polbtnoption2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_polbtnoption3 = new anywheresoftware.b4j.objects.ButtonWrapper();
_polbtnoption4 = new anywheresoftware.b4j.objects.ButtonWrapper();
_polbtnoption5 = new anywheresoftware.b4j.objects.ButtonWrapper();
_sqlparameters = new anywheresoftware.b4a.objects.collections.List();
_sqlparameters.Initialize();
_sqlparameters.Add((Object)(_policyid));
// Both lookups reuse the same one-parameter list. Each has its own catch, so a failed query leaves
// only its column empty and the row is still added.
try { _policynumber = _functions._checkempty(_main._sqdb.ExecQuerySingleResult2("SELECT PolicyNumber FROM clcustomerpolicies WHERE id = ?",_sqlparameters),"");
 } 
       catch (Exception e14) {
			ba.setLastException(e14); _policynumber = "";
anywheresoftware.b4a.keywords.Common.LogImpl("3217120779",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { _applicationdocnumber = _functions._checkempty(_main._sqdb.ExecQuerySingleResult2("SELECT ApplicationDocNumber FROM clcustomerpolicies WHERE id = ?",_sqlparameters),"");
 } 
       catch (Exception e21) {
			ba.setLastException(e21); _applicationdocnumber = "";
anywheresoftware.b4a.keywords.Common.LogImpl("3217120786",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_certstatusctrl.Initialize(ba,"");
_certstatusctrl.setText((Object)(_certstatuslabel));
_polbtnoption1.Initialize(ba,"PolOption1");
_polbtnoption1.setWrapText(anywheresoftware.b4a.keywords.Common.True);
// Every option button carries the policy id as its tag. The shared PolOption events can then tell
// which row was clicked.
_polbtnoption1.setTag((Object)(_policyid));
_polbtnoption2.Initialize(ba,"PolOption2");
_polbtnoption2.setTag((Object)(_policyid));
_polbtnoption2.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_polbtnoption3.Initialize(ba,"PolOption3");
_polbtnoption3.setTag((Object)(_policyid));
_polbtnoption3.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_polbtnoption4.Initialize(ba,"PolOption4");
_polbtnoption4.setTag((Object)(_policyid));
_polbtnoption4.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_polbtnoption5.Initialize(ba,"PolOption5");
_polbtnoption5.setTag((Object)(_policyid));
// Button 5 always reads "Send OTP", whatever the status.
_polbtnoption5.setText((Object)("Send OTP"));
_polbtnoption5.setWrapText(anywheresoftware.b4a.keywords.Common.True);
// the action buttons offered depend on the certificate status
switch (BA.switchObjectToInt(_certstatus,"Urgent","Requested","Approved","Reverted","Rejected")) {
case 0: 
_polbtnoption1.setText((Object)("Approve"));
_polbtnoption2.setText((Object)("Request"));
_polbtnoption3.setText((Object)("Revert"));
_polbtnoption4.setText((Object)("View Application"));
 break;
case 1: 
_polbtnoption1.setText((Object)("Urgent"));
_polbtnoption2.setText((Object)("Approve"));
_polbtnoption3.setText((Object)("Revert"));
_polbtnoption4.setText((Object)("View Application"));
 break;
case 2: 
_polbtnoption1.setText((Object)("Revert"));
_polbtnoption2.setText((Object)("Request"));
_polbtnoption3.setText((Object)("View Application"));
 break;
case 3: 
_polbtnoption1.setText((Object)("Urgent"));
_polbtnoption2.setText((Object)("Approve"));
_polbtnoption3.setText((Object)("Reject"));
_polbtnoption4.setText((Object)("Edit Application"));
 break;
case 4: 
_polbtnoption1.setText((Object)("Revert"));
_polbtnoption2.setText((Object)("View Application"));
 break;
}
;
// The value order must match the table's column order: status label, policy number, application
// doc number, buttons 1 to 5, scheme, comms description, capture date, modified date.
_clcustomerpolicies.getItems().Add((Object)(new Object[]{(Object)(_certstatusctrl.getObject()),(Object)(_policynumber),(Object)(_applicationdocnumber),(Object)(_polbtnoption1.getObject()),(Object)(_polbtnoption2.getObject()),(Object)(_polbtnoption3.getObject()),(Object)(_polbtnoption4.getObject()),(Object)(_polbtnoption5.getObject()),(Object)(_schemename),(Object)(_comsdescription),(Object)(_capturedate),(Object)(_modifieddate)}));
return "";
}
public String  _addrowdebitorders(String _id,String _dodate,String _doreference,String _dostatus,String _dobank,String _dobranch,String _doaccountnumber,String _dotype,String _doamount,String _tag,String _authenificationmethod,String _deductiondate,String _supplier) throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _dobtnview = null;
anywheresoftware.b4j.objects.ButtonWrapper _dobtncancel = null;
anywheresoftware.b4j.objects.ButtonWrapper _dobtntransactions = null;
_dobtnview = new anywheresoftware.b4j.objects.ButtonWrapper();
_dobtncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_dobtntransactions = new anywheresoftware.b4j.objects.ButtonWrapper();
// All three buttons raise the same DOOption event and carry the same tag, so only their text sets
// them apart.
_dobtnview.Initialize(ba,"DOOption");
_dobtnview.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_dobtnview.setTag((Object)(_tag));
_dobtncancel.Initialize(ba,"DOOption");
_dobtncancel.setTag((Object)(_tag));
_dobtnview.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_dobtntransactions.Initialize(ba,"DOOption");
_dobtntransactions.setTag((Object)(_tag));
_dobtnview.setWrapText(anywheresoftware.b4a.keywords.Common.True);
// Only the view button ever gets text below. The cancel and transactions buttons always stay
// empty.
_dobtnview.setText((Object)(""));
_dobtncancel.setText((Object)(""));
_dobtntransactions.setText((Object)(""));
// A null supplier makes this equals call throw. The catch then blanks all three buttons, and the
// row is still added with its other columns.
try { if (_supplier.equals("Allps")) { 
// Allps has its own status list. A status missing from the matching list leaves the view button
// blank.
switch (BA.switchObjectToInt(_dostatus,"Inactive","Pending","Accepted","Active","PRECREATE","Cancelled","Rejected","Failed","Suspended")) {
case 0: 
_dobtnview.setText((Object)(""));
 break;
case 1: 
case 2: 
_dobtnview.setText((Object)("View Status"));
 break;
case 3: 
_dobtnview.setText((Object)("View Status"));
 break;
case 4: 
_dobtnview.setText((Object)("View Status"));
 break;
case 5: 
case 6: 
case 7: 
_dobtnview.setText((Object)(""));
 break;
case 8: 
_dobtnview.setText((Object)("View Status"));
 break;
}
;
 }else {
switch (BA.switchObjectToInt(_dostatus,"Inactive","Pending","Active","Cancelled","Rejected","Failed")) {
case 0: 
_dobtnview.setText((Object)(""));
 break;
case 1: 
_dobtnview.setText((Object)("View Status"));
 break;
case 2: 
_dobtnview.setText((Object)(""));
 break;
case 3: 
_dobtnview.setText((Object)(""));
 break;
case 4: 
case 5: 
_dobtnview.setText((Object)(""));
 break;
}
;
 };
 } 
       catch (Exception e30) {
			ba.setLastException(e30); _dobtnview.setText((Object)(""));
_dobtncancel.setText((Object)(""));
_dobtntransactions.setText((Object)(""));
anywheresoftware.b4a.keywords.Common.LogImpl("3219545654",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The tag is stored both on the buttons and as the last column. The deduction date and supplier
// come after the amount.
_tbldebitorders.getItems().Add((Object)(new Object[]{(Object)(_id),(Object)(_dodate),(Object)(_doreference),(Object)(_dostatus),(Object)(_dobank),(Object)(_dobranch),(Object)(_doaccountnumber),(Object)(_dotype),(Object)(_doamount),(Object)(_deductiondate),(Object)(_supplier),(Object)(_dobtnview.getObject()),(Object)(_dobtncancel.getObject()),(Object)(_dobtntransactions.getObject()),(Object)(_tag)}));
return "";
}
public String  _addrowfiles(String _pt,String _tbl,String _filename,String _pin,String _filepath,String _version,String _fileminerimg,String _mnetid) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _docdetail = null;
anywheresoftware.b4j.objects.LabelWrapper _downdocumnent = null;
anywheresoftware.b4j.objects.LabelWrapper _voidpin = null;
_docdetail = new anywheresoftware.b4j.objects.LabelWrapper();
_downdocumnent = new anywheresoftware.b4j.objects.LabelWrapper();
_voidpin = new anywheresoftware.b4j.objects.LabelWrapper();
_docdetail.Initialize(ba,"");
_docdetail.setStyle("-fx-text-fill: Blue;");
_docdetail.setText((Object)(_filename));
_downdocumnent.Initialize(ba,"");
_downdocumnent.setStyle("-fx-text-fill: Blue;");
_downdocumnent.setText((Object)(_version));
_voidpin.Initialize(ba,"");
_voidpin.setText((Object)(_pin));
// Column order is: pt, tbl, file name label, version label, pin label, image, mnetid, file path.
// The file name and version are blue labels.
_tbldocs.getItems().Add((Object)(new Object[]{(Object)(_pt),(Object)(_tbl),(Object)(_docdetail.getObject()),(Object)(_downdocumnent.getObject()),(Object)(_voidpin.getObject()),(Object)(_fileminerimg),(Object)(_mnetid),(Object)(_filepath)}));
return "";
}
public String  _addrownotes(String _policyid,String _note,String _noteid,String _datetimecaptured,String _dateonly) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _notectrl = null;
_notectrl = new anywheresoftware.b4j.objects.LabelWrapper();
_notectrl.Initialize(ba,"");
_notectrl.setText((Object)(_note));
// Eleven columns: policy id, note, captured date-time, date only, six empty placeholders, and the
// note id last.
_tblnotes.getItems().Add((Object)(new Object[]{(Object)(_policyid),(Object)(_notectrl.getObject()),(Object)(_datetimecaptured),(Object)(_dateonly),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_noteid)}));
return "";
}
public String  _addrowqcnotes(String _policyid,String _note,String _qcnoteid,String _datetimecaptured,String _dateonly) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _qcnote = null;
_qcnote = new anywheresoftware.b4j.objects.LabelWrapper();
_qcnote.Initialize(ba,"");
_qcnote.setText((Object)(_note));
// Same eleven-column layout as the notes table, with the QC note id last.
_tblqcnotes.getItems().Add((Object)(new Object[]{(Object)(_policyid),(Object)(_qcnote.getObject()),(Object)(_datetimecaptured),(Object)(_dateonly),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_qcnoteid)}));
return "";
}
public String  _auditchanges(String _previousstatus,String _newstatus) throws Exception{
String _customerid = "";
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_idnumber.getText()));
// The customer's ID number comes from the _idnumber text field. Single-result queries return the
// first column of the first row, so a customer with several policies gets only the first id.
_customerid = _main._sqdb.ExecQuerySingleResult2("SELECT id FROM clcustomerpolicies WHERE customerid = (SELECT id FROM clCustomers WHERE IDNumber = ?)",_params);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("customerpolicyid"),(Object)(_customerid));
// Entry and exit dates are both today's date, so each audit row records an instant change.
_mp.Put((Object)("F_DateEnterState"),(Object)(_functions._gettodaysdate()));
_mp.Put((Object)("F_DateExitState"),(Object)(_functions._gettodaysdate()));
_mp.Put((Object)("Status"),(Object)(_newstatus));
_mp.Put((Object)("PreviousStatus"),(Object)(_previousstatus));
_mp.Put((Object)("UserID"),(Object)(_main._csuserid));
_mp.Put((Object)("UserName"),(Object)(_main._csusername));
// only a changed status is written to the audit trail
if ((_mp.Get((Object)("PreviousStatus"))).equals(_mp.Get((Object)("Status")))==false) { 
_dbutils._insertsingle("clcustomerpolicysaudittrail",_mp,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _bank_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
String _keycode = "";
String _eventtype = "";
anywheresoftware.b4j.agraham.reflection.Reflection _ev1 = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.collections.List _wi = null;
frmlookup _flk = null;
String _resu = "";
try { _ev1 = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ev1.Target = _ev.getObject();
_keycode = "";
_eventtype = "";
_keycode = BA.ObjectToString(_ev1.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_ev1.RunMethod("getEventType"));
// The event type and key code are read by reflection. Only KEY_RELEASED acts, so pressed and typed
// events for the same key do nothing.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: 
// the backquote key opens the bank lookup
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: 
_flk = new frmlookup();
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Add((Object)("Code"));
_li.Add((Object)("BranchCode"));
_wi = new anywheresoftware.b4a.objects.collections.List();
_wi.Initialize();
_wi.Add((Object)(0));
// The widths pair with the three selected columns, and the id column gets width 0.
_wi.Add((Object)(100));
_wi.Add((Object)(250));
_flk._initialize(ba,_main._mainform,"Vat Types","SELECT id,code,BranchCode FROM clbanks ",_li,"Code",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_wi,"non",anywheresoftware.b4a.keywords.Common.False);
_resu = _flk._show();
// An empty result means nothing was chosen, and the bank fields stay as they were.
if ((_resu).equals("") == false) { 
// The id is parsed as a double and then cast, so "42" and "42.0" both give 42. A non-numeric
// result throws, is logged by the catch, and leaves _bankid unchanged.
_bankid = (long)(Double.parseDouble(_resu));
_bank.setText((Object)(_main._sqdb.ExecQuerySingleResult("select code from clbanks where id="+BA.NumberToString(_bankid))));
_branch.setText((Object)(_main._sqdb.ExecQuerySingleResult("select BranchCode from clbanks where id="+BA.NumberToString(_bankid))));
// Each field is filled by its own query on the same id, and the account type comes from the bank's
// default.
_atype.setValue(_main._sqdb.ExecQuerySingleResult("select DefaultAccountType from clbanks where id="+BA.NumberToString(_bankid)));
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("3216924194",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _btnaddemployer_click() throws Exception{
long _res = 0L;
anywheresoftware.b4a.objects.collections.List _params = null;
frmcustomercatpopup _flk = null;
_res = 0L;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_flk = new frmcustomercatpopup();
_flk._initialize(ba);
_res = _flk._show();
// Only a positive id is taken. 0 or less leaves _mastergroupid and the text field unchanged.
if (_res>0) { 
// The id is stored before the description lookup, so it is kept even if that lookup fails.
_mastergroupid = _res;
_params.Add((Object)(_res));
_mastergroup.setText((Object)(_main._sqdb.ExecQuerySingleResult2("select description from clcustomercategory where id=?",_params)));
 };
return "";
}
/**
 * Form that lists customer policies by QC status, exports one customer's records to a separate
 * SQLite file, checks the ID number's check digit and requests a strike date analysis for the ID
 * number.
 */
    public String _btnall_click() throws Exception {
        // Same query as the "Both" filter: Urgent or Approved policies, newest policy first.
        _thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.CurrentStatus FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus LIKE 'Urgent' OR clcustomerpolicies.QCStatus LIKE 'Approved' ORDER BY clcustomerpolicies.id DESC";
        _maincur = _main._sqdb.ExecQuery(_thequery);
        _refreshdata();
        return "";
    }

    /**
     * Opens the due diligence form prefilled with the ID number and names from the text fields,
     * then reloads the due diligence lines.
     */
    public String _btncreateduediligence_click() throws Exception {
        frmduediligence _frm = null;
        anywheresoftware.b4a.objects.collections.Map _datainfo = null;
        _frm = new frmduediligence();
        _datainfo = new anywheresoftware.b4a.objects.collections.Map();
        _datainfo.Initialize();
        _datainfo.Put((Object)("IDNumber"),(Object)(_idnumber.getText()));
        _datainfo.Put((Object)("FirstName"),(Object)(_firstname.getText()));
        _datainfo.Put((Object)("Surname"),(Object)(_surname.getText()));
        _frm._initialize(ba,_main._mainform,_csidcode,_datainfo);
        _frm._show();
        _poplinesduediligence();
        return "";
    }

    /**
     * Writes the current customer and the records linked to it into a SQLite file in the
     * import/export folder, named from code, first name and surname.
     */
    public String _btnexportpolicies_action() throws Exception {
        String _suggestedcommonfilename = "";
        anywheresoftware.b4a.objects.collections.List _listofitems = null;
        SQL.ResultSetWrapper _curtables = null;
        SQL.ResultSetWrapper _curnewdb = null;
        SQL.ResultSetWrapper _cur = null;
        SQL.ResultSetWrapper _curlinked = null;
        String _thetable = "";
        anywheresoftware.b4a.objects.collections.Map _tmpmap = null;
        int _x = 0;
        // Characters that cannot appear in a file name are handled first, since the text becomes
        // the file name.
        _suggestedcommonfilename = _functions._checklegalcaracters(_code.getText()+"_"+_firstname.getText()+"_"+_surname.getText());
        // The open export database is closed before the folder changes, so _checkcollection opens
        // the new file in the new location.
        _dbutilssqlite._csclosedata();
        _dbutilssqlite._datalocation = _main._csimportexportfolder;
        _dbutilssqlite._checkcollection(_suggestedcommonfilename+".db","Policies");
        _listofitems = new anywheresoftware.b4a.objects.collections.List();
        _curtables = new SQL.ResultSetWrapper();
        _curnewdb = new SQL.ResultSetWrapper();
        _listofitems.Initialize();
        // These two tables get no case of their own; they are filled per policy inside the
        // clcustomerpolicies case, so they are emptied once up front.
        _dbutilssqlite._execnonquery("Delete from tblpoliciessales where id>0");
        _dbutilssqlite._execnonquery("Delete from clcustomerpolfiles where id>0");
        // The table list comes from the export file itself, so only tables that exist there are
        // copied.
        _curnewdb = _dbutilssqlite._execquery("SELECT name FROM sqlite_master WHERE type='table';");
        // Copy the current customer's rows of every known table into the export database
        while (_curnewdb.NextRow()) {
            // A new map per table. Each row below reinitializes it, so columns never carry over
            // from the previous row.
            _tmpmap = new anywheresoftware.b4a.objects.collections.Map();
            _thetable = _curnewdb.GetString("name");
            anywheresoftware.b4a.keywords.Common.LogImpl("3217710610",_thetable,0);
            // Each known table is matched to its column that links to the customer; tblversion and
            // sqlite_sequence are left untouched.
            switch (BA.switchObjectToInt(_thetable,"tblversion","sqlite_sequence","clcustomers","clcustomerdebitorders","clcustomerfiles","clcustomernotes","clcustomerpolicies")) {
                case 0: {
                    break; }
                case 1: {
                    break; }
                case 2: {
                    _listofitems.Clear();
                    _listofitems.Add((Object)(_csidcode));
                    _cur = _main._sqdb.ExecQuery2("select * from "+_thetable+" where id=?",_listofitems);
                    // Existing rows in the export table are deleted before inserting, so a
                    // repeated export replaces rather than appends.
                    _dbutilssqlite._execnonquery("Delete from "+_thetable+" where id>0");
                    while (_cur.NextRow()) {
                        _tmpmap.Initialize();
                        {
                            final int step31 = 1;
                            final int limit31 = (int) (_cur.getColumnCount()-1);
                            for (_x = (int) (0) ; (step31 > 0 && _x <= limit31) || (step31 < 0 && _x >= limit31); _x = ((int)(0 + _x + step31))) {
                                // Every column is copied by name as a string value.
                                _tmpmap.Put((Object)(_cur.GetColumnName(_x)),(Object)(_cur.GetString2(_x)));
                            }
                        };
                        _dbutilssqlite._insertsingle(_thetable,_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                    }
                    break; }
                case 3: {
                    _listofitems.Clear();
                    _listofitems.Add((Object)(_csidcode));
                    // Debit orders are linked by customerID.
                    _cur = _main._sqdb.ExecQuery2("select * from "+_thetable+" where customerID=?",_listofitems);
                    _dbutilssqlite._execnonquery("Delete from "+_thetable+" where id>0");
                    while (_cur.NextRow()) {
                        _tmpmap.Initialize();
                        {
                            final int step50 = 1;
                            final int limit50 = (int) (_cur.getColumnCount()-1);
                            for (_x = (int) (0) ; (step50 > 0 && _x <= limit50) || (step50 < 0 && _x >= limit50); _x = ((int)(0 + _x + step50))) {
                                _tmpmap.Put((Object)(_cur.GetColumnName(_x)),(Object)(_cur.GetString2(_x)));
                            }
                        };
                        _dbutilssqlite._insertsingle(_thetable,_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                    }
                    break; }
                case 4: {
                    _listofitems.Clear();
                    _listofitems.Add((Object)(_csidcode));
                    // Customer files are linked by mainid.
                    _cur = _main._sqdb.ExecQuery2("select * from "+_thetable+" where mainid=?",_listofitems);
                    _dbutilssqlite._execnonquery("Delete from "+_thetable+" where id>0");
                    while (_cur.NextRow()) {
                        _tmpmap.Initialize();
                        {
                            final int step68 = 1;
                            final int limit68 = (int) (_cur.getColumnCount()-1);
                            for (_x = (int) (0) ; (step68 > 0 && _x <= limit68) || (step68 < 0 && _x >= limit68); _x = ((int)(0 + _x + step68))) {
                                _tmpmap.Put((Object)(_cur.GetColumnName(_x)),(Object)(_cur.GetString2(_x)));
                            }
                        };
                        _dbutilssqlite._insertsingle(_thetable,_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                    }
                    break; }
                case 5: {
                    _listofitems.Clear();
                    _listofitems.Add((Object)(_csidcode));
                    // Notes are linked by accountid.
                    _cur = _main._sqdb.ExecQuery2("select * from "+_thetable+" where accountid=?",_listofitems);
                    _dbutilssqlite._execnonquery("Delete from "+_thetable+" where id>0");
                    while (_cur.NextRow()) {
                        _tmpmap.Initialize();
                        {
                            final int step86 = 1;
                            final int limit86 = (int) (_cur.getColumnCount()-1);
                            for (_x = (int) (0) ; (step86 > 0 && _x <= limit86) || (step86 < 0 && _x >= limit86); _x = ((int)(0 + _x + step86))) {
                                _tmpmap.Put((Object)(_cur.GetColumnName(_x)),(Object)(_cur.GetString2(_x)));
                            }
                        };
                        _dbutilssqlite._insertsingle(_thetable,_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                    }
                    break; }
                case 6: {
                    _listofitems.Clear();
                    _listofitems.Add((Object)(_csidcode));
                    // Policies are linked by customerID.
                    _cur = _main._sqdb.ExecQuery2("select * from "+_thetable+" where customerID=?",_listofitems);
                    _dbutilssqlite._execnonquery("Delete from "+_thetable+" where id>0");
                    while (_cur.NextRow()) {
                        _tmpmap.Initialize();
                        {
                            final int step104 = 1;
                            final int limit104 = (int) (_cur.getColumnCount()-1);
                            for (_x = (int) (0) ; (step104 > 0 && _x <= limit104) || (step104 < 0 && _x >= limit104); _x = ((int)(0 + _x + step104))) {
                                _tmpmap.Put((Object)(_cur.GetColumnName(_x)),(Object)(_cur.GetString2(_x)));
                            }
                        };
                        _dbutilssqlite._insertsingle(_thetable,_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                        // Also export the policy's files, sale, members and sub records
                        _curlinked = new SQL.ResultSetWrapper();
                        // Reusing the parameter list is safe here because _cur has already run. It
                        // now holds the policy row's id.
                        _listofitems.Clear();
                        _listofitems.Add((Object)(_cur.GetString("id")));
                        _curlinked = _main._sqdb.ExecQuery2("select * from clcustomerpolfiles where mainid=?",_listofitems);
                        while (_curlinked.NextRow()) {
                            _tmpmap.Initialize();
                            {
                                final int step113 = 1;
                                final int limit113 = (int) (_curlinked.getColumnCount()-1);
                                for (_x = (int) (0) ; (step113 > 0 && _x <= limit113) || (step113 < 0 && _x >= limit113); _x = ((int)(0 + _x + step113))) {
                                    _tmpmap.Put((Object)(_curlinked.GetColumnName(_x)),(Object)(_curlinked.GetString2(_x)));
                                }
                            };
                            _dbutilssqlite._insertsingle("clcustomerpolfiles",_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                        }
                        _listofitems.Clear();
                        // The list now holds policyID. The sales query matches it against
                        // tblpoliciessales.id.
                        _listofitems.Add((Object)(_cur.GetString("policyID")));
                        _curlinked = _main._sqdb.ExecQuery2("select * from tblpoliciessales where id=?",_listofitems);
                        while (_curlinked.NextRow()) {
                            _tmpmap.Initialize();
                            {
                                final int step122 = 1;
                                final int limit122 = (int) (_curlinked.getColumnCount()-1);
                                for (_x = (int) (0) ; (step122 > 0 && _x <= limit122) || (step122 < 0 && _x >= limit122); _x = ((int)(0 + _x + step122))) {
                                    _tmpmap.Put((Object)(_curlinked.GetColumnName(_x)),(Object)(_curlinked.GetString2(_x)));
                                }
                            };
                            _dbutilssqlite._insertsingle("tblpoliciessales",_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                        }
                        // Members and sub records reuse the policyID still in the list, so nothing
                        // may clear it between these queries.
                        _curlinked = _main._sqdb.ExecQuery2("select * from tblpolicymembers where MasterPolicyID=?",_listofitems);
                        while (_curlinked.NextRow()) {
                            _tmpmap.Initialize();
                            {
                                final int step131 = 1;
                                final int limit131 = (int) (_curlinked.getColumnCount()-1);
                                for (_x = (int) (0) ; (step131 > 0 && _x <= limit131) || (step131 < 0 && _x >= limit131); _x = ((int)(0 + _x + step131))) {
                                    _tmpmap.Put((Object)(_curlinked.GetColumnName(_x)),(Object)(_curlinked.GetString2(_x)));
                                }
                            };
                            _dbutilssqlite._insertsingle("tblpolicymembers",_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                        }
                        _curlinked = _main._sqdb.ExecQuery2("select * from tblpolicysub where MasterPolicyID=?",_listofitems);
                        while (_curlinked.NextRow()) {
                            _tmpmap.Initialize();
                            {
                                final int step140 = 1;
                                final int limit140 = (int) (_curlinked.getColumnCount()-1);
                                for (_x = (int) (0) ; (step140 > 0 && _x <= limit140) || (step140 < 0 && _x >= limit140); _x = ((int)(0 + _x + step140))) {
                                    _tmpmap.Put((Object)(_curlinked.GetColumnName(_x)),(Object)(_curlinked.GetString2(_x)));
                                }
                            };
                            _dbutilssqlite._insertsingle("tblpolicysub",_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                        }
                    }
                    break; }
                default: {
                    // Any other table in the export file is left as is and only logged.
                    anywheresoftware.b4a.keywords.Common.LogImpl("3217710755","Found one that did not export "+_thetable,0);
                    break; }
            }
        }
        _dbutilssqlite._csclosedata();
        return "";
    }

    /**
     * Lets the user pick Urgent, Requested or Both, then reloads the list and shows the choice on
     * the filter button.
     */
    public String _btnfilter_click() throws Exception {
        anywheresoftware.b4a.objects.collections.List _q = null;
        frmquicklookup _frm1 = null;
        String _ql = "";
        _q = new anywheresoftware.b4a.objects.collections.List();
        _q.Initialize();
        _q.Add((Object)("Urgent"));
        _q.Add((Object)("Requested"));
        _q.Add((Object)("Both"));
        _frm1 = new frmquicklookup();
        _frm1._initialize(ba,_main._mainform,"Filter QC status by",_q);
        _ql = _frm1._show();
        if ((_ql).equals("Both")) {
            // "Both" lists Urgent or Approved policies, newest first, and resets the button
            // caption.
            _thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.CurrentStatus FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus LIKE 'Urgent' OR clcustomerpolicies.QCStatus LIKE 'Approved' ORDER BY clcustomerpolicies.id DESC";
            _btnfilter.setText("Filter");
            _startfilter = "Both";
        }
        else {
            // A single status is matched with LIKE and sorted oldest first.
            _thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.CurrentStatus FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus LIKE '"+_ql+"' ORDER BY clcustomerpolicies.id";
            _btnfilter.setText("Filtered: "+_ql);
            _startfilter = _ql;
        }
        _maincur = _main._sqdb.ExecQuery(_thequery);
        _refreshdata();
        return "";
    }

    /**
     * Check digit test on the ID number. Digits at odd positions except position 13 are summed.
     * Digits at even positions are joined into one number, doubled, and its digits summed. The
     * units digit of the total must equal 10 minus the check digit, or both must be 0.
     */
    public String _btnidcheck_click() throws Exception {
        jstringfunctions _res = null;
        int _odd = 0;
        double _check = 0;
        int _length = 0;
        int _i = 0;
        int _digit = 0;
        String _temps = "";
        int _sum = 0;
        double _sum1 = 0;
        int _cd = 0;
        int _cd1 = 0;
        frmdialog _frm = null;
        // Validates the check digit (13th digit) of the ID number; any parse error counts as an invalid ID
        try {
            _res = new jstringfunctions();
            _res._initialize(ba);
            _odd = (int) (0);
            _check = 0;
            _length = _idnumber.getText().length();
            {
                final int step6 = 1;
                final int limit6 = _length;
                _i = (int) (1) ;
                for (;_i <= limit6 ;_i = _i + step6 ) {
                    // Positions run from 1 to the text length.
                    _digit = (int)(Double.parseDouble(_res._mid(_idnumber.getText(),_i,(int) (1))));
                    if (_i%2==0) { 
                        _temps = _temps+BA.NumberToString(_digit);
                    }
                    else if (_i==13) { 
                        _check = _digit;
                    }
                    else {
                        _odd = (int) (_odd+_digit);
                    };
                }
            };
            // Example: even digits "123456" give 246912, whose digits sum to 24.
            _temps = BA.NumberToString((int)(Double.parseDouble(_temps)*2.0));
            _sum = (int) (0);
            {
                final int step21 = 1;
                final int limit21 = _temps.length();
                _i = (int) (1) ;
                for (;_i <= limit21 ;_i = _i + step21 ) {
                    _digit = (int)(Double.parseDouble(_res._mid(_temps,_i,(int) (1))));
                    _sum = (int) (_sum+_digit);
                }
            };
            _sum1 = _odd+_sum;
            // The second character of the total is its units digit when the total has two digits.
            // Example: odd sum 19 plus 24 gives 43, so the check digit must be 7. A total of 50
            // needs a check digit of 0.
            _sum = (int)(Double.parseDouble(_res._mid(BA.NumberToString(_sum1),(int) (2),(int) (1))));
            _cd = (int) (_check);
            _cd1 = (int) (10-_sum);
            // A units digit of 0 gives 10, which cannot match a single digit, so 0 with 0 is
            // accepted as a separate case.
            if (_cd!=_cd1 && !(_cd==0 && _sum==0)) { 
                _frm = new frmdialog();
                _frm._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is not correct, please add in correct ID."),"l");
                _frm._show();
            }
            else {
                _frm = new frmdialog();
                _frm._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is correct."),"l");
                _frm._show();
            };
        } 
       catch (Exception e) {
			ba.setLastException(e);
            _frm = new frmdialog();
            _frm._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is not correct, please add in correct ID."),"l");
            _frm._show();
        }
        return "";
    }

    public String _btnimportpolicies_action() throws Exception {
        return "";
    }

    /**
     * Runs as a resumable sub so the HTTP call can wait for its result without blocking.
     */
    public void _btnnewstrikerateanalysis_action() throws Exception{
        new ResumableSub_btnNewStrikeRateAnalysis_Action(this).resume(ba, null);
    }
    /**
     * State machine: 1 checks the ID, 5 sends the request, 13 resumes with the finished job, 8
     * stores the result, 10 logs a failure, 12 ends.
     */
    public static class ResumableSub_btnNewStrikeRateAnalysis_Action extends BA.ResumableSub {
        public ResumableSub_btnNewStrikeRateAnalysis_Action(b4ja.example.frmqcstatus parent) {
            this.parent = parent;
        }
        b4ja.example.frmqcstatus parent;
        String _username = "";
        String _password = "";
        String _body = "";
        b4j.example.httpjob _j = null;
        b4j.example.httpjob _job = null;
        JSONParser _parser = null;
        anywheresoftware.b4a.objects.collections.Map _root = null;
        anywheresoftware.b4a.objects.collections.Map _strikeratesummary = null;
        String _multipleaccountanalysis = "";
        String _responseday = "";
        anywheresoftware.b4a.objects.collections.Map _values = null;
        String _datetimeformatfixed = "";

        // Posts the strike date analysis request, waits for JobDone and stores the summary
        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                return;

                case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
// A blank ID number stops with a warning and no request is sent.
if ((parent._functions._checknull(parent._idnumber.getText(),"")).equals("")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
parent._msgbox("Please select a customer first!","Warning!");
if (true) break;

case 5:
this.state = 6;
_username = "YOUR_USERNAME";
_password = "YOUR_PASSWORD";
// The credentials travel both in the JSON body and in the Basic Authorization header.
_body = ("{\n"+
" \"accessId\": \"YOUR_ACCESS_ID\",\n"+
" \"accessLvl\": \"1\",\n"+
" \"debtorId\": \""+parent._idnumber.getText()+"\",\n"+
" \"auth\": \""+parent._functions._base64encode(_username+":"+_password)+"\"\n"+
"}");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring("https://btm.nupay.co.za/wsDebiCheck/strike_date_analysis",_body);
// Timeout of 30000 ms, which is 30 seconds.
_j._getrequest().setTimeout((int) (30000));
_j._getrequest().SetContentType("application/json");
_j._getrequest().SetHeader("Authorization","Basic "+parent._functions._base64encode(_username+":"+_password));
// Suspends until this job raises jobdone. Execution resumes in state 13 with the job as result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 13;
return;
case 13:
this.state = 6;
_job = (b4j.example.httpjob) result[0];
;
if (true) break;

case 6:
this.state = 11;
if (_job._success) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
_parser = new JSONParser();
// The parser reads the response text from _j, the same request that was waited on.
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_strikeratesummary = new anywheresoftware.b4a.objects.collections.Map();
// The summary object in the response is wrapped as a Map so its counts can be read by key.
_strikeratesummary = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_root.Get((Object)("strikeDateAnalysisSummary")))));
_multipleaccountanalysis = BA.ObjectToString(_root.Get((Object)("multipleAccountAnalysis")));
_responseday = BA.ObjectToString(_root.Get((Object)("responseDay")));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("debtorIdNumber"),_root.Get((Object)("debtorIdNumber")));
_datetimeformatfixed = BA.ObjectToString(_root.Get((Object)("dateTimeStamp")));
// The "T" between date and time in the timestamp becomes a space before storing.
_datetimeformatfixed = _datetimeformatfixed.replace("T"," ");
_values.Put((Object)("dateTimeStamp"),(Object)(_datetimeformatfixed));
_values.Put((Object)("multipleAccountAnalysis"),(Object)(_multipleaccountanalysis));
_values.Put((Object)("responseDay"),(Object)(_responseday));
_values.Put((Object)("success"),_strikeratesummary.Get((Object)("success")));
_values.Put((Object)("cancelled"),_strikeratesummary.Get((Object)("cancelled")));
_values.Put((Object)("failed"),_strikeratesummary.Get((Object)("failed")));
_values.Put((Object)("disputes"),_strikeratesummary.Get((Object)("disputes")));
_values.Put((Object)("suspended"),_strikeratesummary.Get((Object)("suspended")));
_values.Put((Object)("averageInstalmentAmount"),_strikeratesummary.Get((Object)("averageInstalmentAmount")));
// Records which logged-in user ran the analysis.
_values.Put((Object)("agentWhoRanTest"),(Object)(parent._main._csusername));
// One row per analysis is inserted, then the strike rate list is reloaded.
parent._dbutils._insertsingle("clStrikeRateAnalysis",_values,anywheresoftware.b4a.keywords.Common.True);
parent._popstrikerate();
 if (true) break;

case 10:
this.state = 11;
// A failed job is only logged; nothing is stored and the user sees no message.
anywheresoftware.b4a.keywords.Common.LogImpl("3222232627",BA.ObjectToString(_job),0);
 if (true) break;

case 11:
this.state = 12;
;
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;
            }
        }
    }
    }
    public void _jobdone(b4j.example.httpjob _j) throws Exception{
    }
    public void _btnpddcheck_action() throws Exception{
        new ResumableSub_btnPDDCheck_Action(this).resume(ba, null);
    }

public static class ResumableSub_btnPDDCheck_Action extends BA.ResumableSub {
public ResumableSub_btnPDDCheck_Action(frmqcstatus parent) {
this.parent = parent;
}
frmqcstatus parent;
Map _result = null;
Map _json = null;
Map _scoringresult = null;
Map _values = null;
Map _where = null;
frmdialog _md = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            while (true) {
            switch (state) {
                case -1:
return;

case 0:
state = 1;
continue;

case 1:
// Both branches end at state 22, so _refreshdata runs after every path. An ID field whose text is
// "0" is treated the same as no customer selected.
this.state = 22;
// Only run the check when a customer (ID number) is selected
if (!functions._checkempty(parent._idnumber.getText(),BA.NumberToString(0)).equals(BA.NumberToString(0))) {
this.state = 3;
continue;
}
this.state = 21;
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 7;
if (!main._fm_info.IsInitialized()) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
main._fm_info._initialize(ba,main._mainform);
continue;

case 7:
this.state = 8;
main._fm_info._show("Checking PDD status",180L);
// Suspends here; when _pddcallfunction raises "complete", resume re-enters at state 23 with the
// reply Map in result[0].
Common.WaitFor("complete", ba, this, parent._pddcallfunction());
this.state = 23;
return;

case 23:
this.state = 8;
_result = (Map) result[0];
continue;

case 8:
this.state = 19;
// From here, any failure reading Reply, Success or ScoringResult lands in case 18 and shows the
// generic server failure message.
this.catchState = 18;
this.state = 10;
continue;

case 10:
this.state = 11;
this.catchState = 18;
_json = new Map();
_json = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _result.Get("Reply"));
continue;

case 11:
this.state = 16;
// Only the exact string "False" counts as a rejection; any other value takes the success path. A
// missing Success key throws and is handled by case 18.
if (_json.Get("Success").equals("False")) {
this.state = 13;
continue;
}
this.state = 15;
continue;

case 13:
this.state = 16;
Common.LogImpl("3221839376",BA.ObjectToString(_json.Get("ErrorMessage")),0);
main._fm_info._updatetext("The PDD was rejected, reason: "+functions._checknull(BA.ObjectToString(_json.Get("ErrorMessage")),"No status code received."));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
continue;

case 15:
this.state = 16;
_scoringresult = new Map();
_scoringresult = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _json.Get("ScoringResult"));
_values = new Map();
_values.Initialize();
// The fallback text is written to the database when StatusCode is absent, while the message shown
// to the user uses a different fallback.
_values.Put("StatusCode",functions._checknull(BA.ObjectToString(_scoringresult.Get("StatusCode")),"Something went wrong"));
_where = new Map();
_where.Initialize();
_where.Put("id",parent._csidcode);
dbutils._updaterecord2("clCustomers",_values,_where);
main._fm_info._updatetext("The PDD Check was successful. PDD status is: "+functions._checknull(BA.ObjectToString(_scoringresult.Get("StatusCode")),"No status code received."));
main._fm_info._updatecolor("Green");
main._fm_info._canclosetheform();
continue;

case 16:
this.state = 19;
continue;

case 18:
this.state = 19;
this.catchState = 0;
main._fm_info._updatetext("The PDD was rejected, reason: Failed to receive required results from the server.");
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
continue;

case 19:
this.state = 22;
this.catchState = 0;
continue;

case 21:
this.state = 22;
_md = new frmdialog();
_md._initialize(ba,main._mainform,"ERROR","Please select a customer","");
_md._show();
continue;

case 22:
this.state = -1;
parent._refreshdata();
continue;

default:
continue;
}
}
            } catch (Exception e) {
                // Any exception raised while catchState is 0 propagates to the caller. Otherwise
                // the machine jumps to catchState and records the exception so the handler case
                // can read it through LastException.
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
 * Empty handler; the resumable subs wait on the "complete" event by name through WaitFor.
 */
public void  _complete(Map _reply) throws Exception{
}
public void  _btnrunavscheck_click() throws Exception{
ResumableSub_btnRunAVSCheck_Click rsub = new ResumableSub_btnRunAVSCheck_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnRunAVSCheck_Click extends BA.ResumableSub {
public ResumableSub_btnRunAVSCheck_Click(frmqcstatus parent) {
this.parent = parent;
}
frmqcstatus parent;
String _avspovider = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            while (true) {
            switch (state) {
                case -1:
return;

case 0:
state = 1;
continue;

case 1:
state = 32;
this.catchState = 31;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 31;
_avspovider = main._sqdb.ExecQuerySingleResult("Select avsprovider From tblversion");
continue;

case 4:
this.state = 29;
// An avsprovider value other than "Allps" or "Nupay" goes to state 29, so only _poplinesavs runs.
switch (BA.switchObjectToInt(_avspovider,"Allps","Nupay")) {
case 0: {
this.state = 6;
continue;
}
case 1: {
this.state = 18;
continue;
}
default:
continue;
}

case 6:
state = 7;
Common.WaitFor("complete", ba, this, parent._testavsallps());
this.state = 33;
return;

case 33:
this.state = 7;
_result = (Boolean) result[0];
continue;

case 7:
this.state = 16;
if (!_result) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = 15;
this.catchState = 14;
this.state = 12;
continue;

case 12:
this.state = 15;
this.catchState = 14;
continue;

case 14:
this.state = 15;
this.catchState = 31;
Common.LogImpl("3219938829",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 15:
this.state = 16;
this.catchState = 31;
continue;

case 16:
this.state = 29;
continue;

case 18:
state = 19;
Common.WaitFor("complete", ba, this, parent._testavs());
this.state = 34;
return;

case 34:
this.state = 19;
_result = (Boolean) result[0];
continue;

case 19:
this.state = 28;
if (!_result) {
this.state = 21;
}
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = 27;
this.catchState = 26;
this.state = 24;
continue;

case 24:
this.state = 27;
this.catchState = 26;
continue;

case 26:
this.state = 27;
this.catchState = 31;
Common.LogImpl("3219938841",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 27:
this.state = 28;
this.catchState = 31;
continue;

case 28:
this.state = 29;
continue;

case 29:
this.state = 32;
continue;

// Errors from the query or either AVS test are logged here, and _poplinesavs still runs in case
// 32.
case 31:
this.state = 32;
this.catchState = 0;
Common.LogImpl("3219938847",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 32:
this.state = -1;
this.catchState = 0;
parent._poplinesavs();
continue;

default:
continue;
}
}
            } catch (Exception e) {
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
}
}
public String  _btnsave_action() throws Exception{
Map _put = null;
Map _npput = null;
Map _where = null;
int _i = 0;
Map _newones = null;
String _old = "";
String _change = "";
jstringfunctions _jsf = null;
// Confirmation is asked only when the Confirm setting is "Yes"; declining returns before anything
// is changed or saved.
if (main._sec._reedit.Get("Confirm").equals("Yes")) {
if (!functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(main._recorduserid),BA.NumberToString(main._recordshopid))) {
return "";
}
}
_lblfeedback.setText("Saving Document");
_put = new Map();
_put.Initialize();
Common.LogImpl("3216596489",_surname.getText(),0);
// Only a null surname is tested, so an empty surname still leaves a trailing space after the first
// name.
if (_surname.getText() == null) {
_description.setText(_firstname.getText());
} else {
_description.setText(_firstname.getText()+" "+_surname.getText());
}
_csfindval = _description.getText();
_put.Put("Description",functions._checktextchanges(_description));
_put.Put("IDNumber",functions._checktextchanges(_idnumber));
_put.Put("Surname",functions._checktextchanges(_surname));
_put.Put("FirstName",functions._checktextchanges(_firstname));
_put.Put("MasterGroup",_mastergroupid);
_put.Put("Add1",functions._checktextchanges(_add1));
_put.Put("Add2",functions._checktextchanges(_add2));
_put.Put("Add3",functions._checktextchanges(_add3));
_put.Put("Add4",functions._checktextchanges(_add4));
_put.Put("EmployerName",functions._checktextchanges(_employername));
_put.Put("EmployerContactNumber",functions._checktextchanges(_employercontactnumber));
_put.Put("preferedComsmethod",functions._checkcombochangesnostore(_preferedcomsmethod));
_put.Put("emailaddress",functions._checktextchanges(_emailaddress));
_put.Put("EmployeeRefNumber",functions._checktextchanges(_employeerefnumber));
_put.Put("Phone1",functions._checktextchanges(_phone1));
_put.Put("BankID",_bankid);
_put.Put("Bank",functions._checktextchanges(_bank));
_put.Put("Branch",functions._checktextchanges(_branch));
_put.Put("aNumber",functions._checktextchanges(_anumber));
_put.Put("aType",functions._checkcombochangesnostore(_atype));
_put.Put("CreditLimit",functions._checktextchanges(_creditlimit));
_put.Put("CurrentStatus","Active");
_put.Put("Frozen","No");
_put.Put("CashCustomer","Account");
_put.Put("PaymentTerms",main._sqdb.ExecQuerySingleResult("select PaymentPlan from clcustomercategory where id="+BA.NumberToString(_mastergroupid)));
_put.Put("DefaultPriceList",main._sqdb.ExecQuerySingleResult("SELECT DefaultPriceList from tblversion"));
// The timer is started before the save is attempted, so it runs even when nothing is written.
_updatesavelabel.Initialize(ba,"UpdateTimer",4000L);
_updatesavelabel.setEnabled(true);
_npput = new Map();
_npput = functions._trimmapofnulls(_put);
_where = new Map();
_where.Initialize();
_where.Put("id",_csidcode);
// When every value was trimmed away, no change rows, update or insert happen.
if (_npput.getSize()>0) {
if (!_recinsert) {
_newones = new Map();
_old = "";
_change = "";
_newones.Initialize();
// Log every changed field to clcustomerchanges before updating the record
final int limit = _npput.getSize()-1;
// One map is cleared and reused for each field; insertsingle is called per field before the next
// Clear.
for (_i = 0; _i <= limit; _i++) {
_newones.Clear();
_newones.Put("NewValue",_npput.GetValueAt(_i));
// Keys not listed here, such as Add1 or EmployerName, fall to default. They get OldValue "0" and
// NewValue "0", so the comparison below never logs them. BankID is never logged for the same
// reason.
switch (BA.switchObjectToInt(_npput.GetKeyAt(_i),"Description","IDNumber","Surname","FirstName","MasterGroup","Phone1","BankID","Bank","Branch","aNumber","emailaddress","preferedComsmethod","aType","CreditLimit")) {
case 0: {
_change = "Description";
_old = BA.ObjectToString(_description.getTag());
 break; }
case 1: {
_change = "IDNumber";
_old = BA.ObjectToString(_idnumber.getTag());
 break; }
case 2: {
_change = "Surname";
_old = BA.ObjectToString(_surname.getTag());
 break; }
case 3: {
_change = "FirstName";
_old = BA.ObjectToString(_firstname.getTag());
 break; }
case 4: {
_change = "MasterGroup";
_old = BA.ObjectToString(_mastergroup.getTag());
// The logged NewValue for MasterGroup is the displayed text, not the id that is saved.
_newones.Put("NewValue",_mastergroup.getText());
 break; }
case 5: {
_change = "Phone1";
_old = BA.ObjectToString(_phone1.getTag());
 break; }
case 6: {
_change = "BankID";
_old = "0";
_newones.Put("NewValue","0");
 break; }
case 7: {
_change = "Bank";
_old = BA.ObjectToString(_bank.getTag());
 break; }
case 8: {
_change = "Branch";
_old = BA.ObjectToString(_branch.getTag());
 break; }
case 9: {
_change = "Account Number";
_old = BA.ObjectToString(_anumber.getTag());
 break; }
case 10: {
_change = "emailaddress";
_old = BA.ObjectToString(_emailaddress.getTag());
 break; }
case 11: {
_change = "Prefered Communication Method";
_old = BA.ObjectToString(_preferedcomsmethod.getTag());
 break; }
case 12: {
_change = "Account Type";
_old = BA.ObjectToString(_atype.getTag());
 break; }
case 13: {
_change = "CreditLimit";
_old = BA.ObjectToString(_creditlimit.getTag());
 break; }
default: {
_change = "BankID";
_old = "0";
_newones.Put("NewValue","0");
 break; }
}
_newones.Put("ChangesMadeto",_change);
_newones.Put("OldValue",_old);
_newones.Put("customerid",_csidcode);
_newones.Put("ChangeDate",functions._gettodaysdate());
_newones.Put("ChangedBy",main._csusername);
_jsf = new jstringfunctions();
_jsf._initialize(ba);
// A NewValue that is not numeric makes ObjectToNumber throw; the catch logs it and keeps the value
// unchanged. When the test matches, Left drops the last two characters, e.g. "1500.0" becomes
// "1500".
try {
// Strip a trailing ".0" from numeric values
if (_jsf._mid(BA.ObjectToString(_newones.Get("NewValue")),(int) _jsf._len(BA.NumberToString(BA.ObjectToNumber(_newones.Get("NewValue"))-2.0)),2).equals(".0")) {
_newones.Put("NewValue",_jsf._left(BA.ObjectToString(_newones.Get("NewValue")),_jsf._len(BA.ObjectToString(_newones.Get("NewValue")))-2L));
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3216596618",BA.ObjectToString(Common.LastException(ba)),0);
}
// A change row is written only when the stored old text differs from the new value.
if (!_newones.Get("OldValue").equals(_newones.Get("NewValue"))) {
dbutils._insertsingle("clcustomerchanges",_newones,true);
}
}
// The record update runs after all change rows are written.
dbutils._updaterecord2(_cstable,_npput,_where);
} else {
// Code is added only on insert, and no change rows are logged for a new record.
_npput.Put("Code",_code.getText());
dbutils._insertsingle(_cstable,_npput,true);
// The new id is read back as the highest id in clcustomers, and parsed through double because the
// query returns text.
_csidcode = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from clcustomers"));
functions._updateactiverecord("frmPolicySales",_csidcode);
functions._fixtransthathavenotrecordsinthelines();
// Cleared so the next save updates this record instead of inserting another.
_recinsert = false;
_refreshdata();
}
}
return "";
}
public String  _btnscancard_action() throws Exception{
long _cs_id = 0L;
frmcustomersearch _fm = null;
_fm = new frmcustomersearch();
_fm._initialize(ba);
_cs_id = _fm._show(true);
// A result of 0 or less means no customer was chosen, and the current selection is kept.
if (_cs_id>0L) {
_csidcode = _cs_id;
_ccpopselected();
}
return "";
}
public String  _btnsearchpolicynumber_action() throws Exception{
String _ccode = "";
List _params = null;
frmdialog _frm = null;
mdinputbox _input = null;
_input = new mdinputbox();
_input._initialize(ba);
_ccode = _input._show("Input","Please enter the Policy Number or Policy Document Number","");
if (_ccode.equals("")) {
return "";
}
_params = new List();
_params.Initialize();
// The same input is bound to both placeholders, matching either the policy number or the
// application document number.
_params.Add(_ccode);
_params.Add(_ccode);
_ccode = functions._checkempty(main._sqdb.ExecQuerySingleResult2("SELECT customerID FROM clcustomerpolicies WHERE PolicyNumber = ? Or ApplicationDocNumber = ?",_params),"");
if (!_ccode.equals("")) {
// The customer id comes back as text and is parsed through double before narrowing to long.
_csidcode = (long) Double.parseDouble(_ccode);
_ccpopselected();
} else {
_frm = new frmdialog();
_frm._initialize(ba,main._mainform,"Information","No Policy Found!","");
_frm._show();
}
return "";
}
public String  _btnshowauditpol_action() throws Exception{
return "";
}

/**
 * Starts the resumable sub and returns at its first wait; the click handler does not block.
 */
public void  _btntestcashboss_click() throws Exception{
ResumableSub_btnTestCashBoss_Click rsub = new ResumableSub_btnTestCashBoss_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnTestCashBoss_Click extends BA.ResumableSub {
public ResumableSub_btnTestCashBoss_Click(b4ja.example.frmqcstatus parent) {
this.parent = parent;
}
b4ja.example.frmqcstatus parent;
Map _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Initialised before each check, so every click starts from a fresh instance.
parent._main._cashboss._initialize(ba);
// Wait for the policy check to raise its "complete" event
Common.WaitFor("complete", ba, this, parent._main._cashboss._checkpolicies());
this.state = 1;
return;
case 1:
this.state = -1;
// The first event argument is the Map the policy check passes with "complete".
_result = (Map) result[0];
break;

default:
break;
            }
        }
    }
}
public String  _btnverifyphone1_action() throws Exception{
// Verifies the number saved in the tag at load time, not text edited since.
_verifynumber(BA.ObjectToString(_phone1.getTag()),_phone1);
return "";
}
/**
 * Loads the record whose id is _csidcode from _cstable into the form, sets button visibility from
 * _startfilter, then reads the status code from agentall by ID number.
 */
public String  _ccpopselected() throws Exception{
List _args = null;
SQL.ResultSetWrapper _res = null;
String _statuscodedataresult = "";
_main._sec._getsec("Back Office","Client Masterfile","Can Change Client Categories",_main._csuserid);
// Only the exact value "Yes" enables the category field; any other value disables it.
if ((_main._sec._reresult.Get((Object)("User"))).equals((Object)("Yes"))) { 
_mastergroup.setEnabled(__c.True);
 }else {
_mastergroup.setEnabled(__c.False);
 };
try {
_functions._updateactiverecord("frmPolicySales",_csidcode);
_cleardata();
_pnltb.setVisible(__c.True);
_btnimportpolicies.setVisible(__c.True);
_btnexportpolicies.setVisible(__c.True);
_args = new List();
_args.Initialize();
_args.Add((Object)(_csidcode));
_res = new SQL.ResultSetWrapper();
_res = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_args);
// If several rows match, the last one's values stay on screen; with no match the fields stay as
// _cleardata left them.
while (_res.NextRow()) {
_code.setText(_res.GetString("Code"));
// Each tag keeps the value as loaded, apart from text the user may later type.
_code.setTag((Object)(_res.GetString("Code")));
_description.setText(_res.GetString("Description"));
_description.setTag((Object)(_description.getText()));
_idnumber.setText(_res.GetString("IDNumber"));
_idnumber.setTag((Object)(_idnumber.getText()));
_surname.setText(_res.GetString("Surname"));
_surname.setTag((Object)(_surname.getText()));
_firstname.setText(_res.GetString("FirstName"));
_firstname.setTag((Object)(_firstname.getText()));
// A null or non-numeric MasterGroup throws here, skipping the rest of the row and the flag and
// save reset; the catch only logs it. "3.0" gives 3.
_mastergroupid = (long)(Double.parseDouble(_res.GetString("MasterGroup")));
__c.LogImpl("3216858658",BA.NumberToString(_mastergroupid),0);
// Zero or negative means no category, so the text is blanked and no lookup is run.
if (_mastergroupid>0) { 
_mastergroup.setText(_main._sqdb.ExecQuerySingleResult("select description from clcustomercategory where id="+BA.NumberToString(_mastergroupid)));
 }else {
_mastergroup.setText("");
 };
_mastergroup.setTag((Object)(_mastergroup.getText()));
_phone1.setText(_res.GetString("Phone1"));
_phone1.setTag((Object)(_phone1.getText()));
_phone1.setStyle("-fx-background-color:White;");
_bank.setText(_res.GetString("Bank"));
_branch.setText(_res.GetString("Branch"));
_anumber.setText(_res.GetString("aNumber"));
_atype.setValue(_res.GetString("aType"));
_creditlimit.setText(_res.GetString("CreditLimit"));
// Same parsing as MasterGroup: "12.0" gives 12, and a null or non-numeric value ends the load
// here.
_bankid = (long)(Double.parseDouble(_res.GetString("BankID")));
_bank.setTag((Object)(_res.GetString("Bank")));
_branch.setTag((Object)(_res.GetString("Branch")));
_anumber.setTag((Object)(_res.GetString("aNumber")));
_atype.setTag((Object)(_res.GetString("aType")));
_creditlimit.setTag((Object)(_res.GetString("CreditLimit")));
_add1.setText(_res.GetString("Add1"));
_add2.setText(_res.GetString("Add2"));
_add3.setText(_res.GetString("Add3"));
_add4.setText(_res.GetString("Add4"));
_employername.setText(_res.GetString("EmployerName"));
_employercontactnumber.setText(_res.GetString("EmployerContactNumber"));
_add1.setTag((Object)(_add1.getText()));
_add2.setTag((Object)(_add2.getText()));
_add3.setTag((Object)(_add3.getText()));
_add4.setTag((Object)(_add4.getText()));
_employername.setTag((Object)(_employername.getText()));
_employercontactnumber.setTag((Object)(_employercontactnumber.getText()));
_preferedcomsmethod.setValue(_res.GetString("preferedComsmethod"));
_preferedcomsmethod.setTag(_preferedcomsmethod.getValue());
_emailaddress.setText(_res.GetString("emailaddress"));
_emailaddress.setTag((Object)(_emailaddress.getText()));
_employeerefnumber.setText(_res.GetString("EmployeeRefNumber"));
_employeerefnumber.setTag((Object)(_employeerefnumber.getText()));
 }
;
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3216858709",BA.ObjectToString(__c.LastException(ba)),0);
 };
_poptabs();
// The first five filters hide save, import and export. "In progress" shows them. Any other value
// leaves them as set earlier.
switch (BA.switchObjectToInt(_startfilter,"Urgent","Requested","Approved","Reverted","Rejected","In progress")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_btnexportpolicies.setVisible(__c.False);
_btnimportpolicies.setVisible(__c.False);
_btnsave.setVisible(__c.False);
 break; }
case 5: {
_btnexportpolicies.setVisible(__c.True);
_btnimportpolicies.setVisible(__c.True);
_btnsave.setVisible(__c.True);
 break; }
}
;
// Repeated outside the try so these also apply when loading the row threw.
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_thenode.setVisible(__c.True);
// Look up the status code in the agentall database, then reconnect to the working database
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
_main._sqdb.ExecNonQuery("use agentall");
_args = new List();
_args.Initialize();
// Uses the ID number now on screen, which is stale or empty if the load failed.
_args.Add((Object)(_idnumber.getText()));
_statuscodedataresult = _main._sqdb.ExecQuerySingleResult2("SELECT StatusCode FROM tblpddmembers WHERE IDNumber = ?",_args);
_main._sqdb.Close();
// The reconnect and switch back must come before anything else uses the shared connection, or that
// work would run against agentall.
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
_main._sqdb.ExecNonQuery("use "+_dbutils._csdatabase);
// A missing or empty status code only turns the field red; its text and tag are left unchanged.
if ((_functions._checkempty(_statuscodedataresult,"")).equals("")) { 
_statuscode.setStyle("-fx-background-color:red;");
 }else {
_statuscode.setStyle("-fx-background-color:white;");
_statuscode.setText(_functions._checkempty(_statuscodedataresult,""));
_statuscode.setTag((Object)(_functions._checkempty(_statuscodedataresult,"")));
 };
_popstrikerate();
return "";
}
public void  _checkconverttt1tormsallps(final String _csdata) throws Exception{
 ResumableSub_CheckConvertTT1toRMSAllps rsub = new ResumableSub_CheckConvertTT1toRMSAllps(this,_csdata);
 rsub.resume(ba, null);
}

    // Only "TT1 Real Time" debit orders supplied by Allps are converted to RMS.
    public String _checkstatusrms(String _id) throws Exception {
        List _params = new List();
        _params.Initialize();
        _params.Add((Object)(_id));
        SQL.ResultSetWrapper _cur = _main._sqdb.ExecQuery2("select * from clcustomerdebitorders where id=?", _params);
        if (_cur.NextRow()) {
            switch (BA.switchObjectToInt(_cur.GetString("AuthenificationMethod"), "TT1 Real Time")) {
                case 0:
                    // A missing supplier is treated as "Nupay", so only rows explicitly marked
                    // "Allps" are converted.
                    switch (BA.switchObjectToInt(_functions._checknull(_cur.GetString("dosupplier"), "Nupay"), "Nupay", "Allps")) {
                        case 1:
                            _params = new List();
                            _params.Initialize();
                            _params.Add((Object)(_cur.GetString("adminProfile")));
                            String _branch = _main._sqdb.ExecQuerySingleResult2("select AllpsBranch from clfuneralpolicyadminprofiles where id=?", _params);
                            // Set before the conversion starts because the resumable sub reads
                            // this field for branch_cd. A profile with no AllpsBranch falls back
                            // to the default branch.
                            _chosenallpsbranch = _functions._checknull(_branch, _main._alp._branch_cd);
                            _checkconverttt1tormsallps(_id);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        // Always returns an empty string; the work happens in the resumable sub.
        return "";
    }

    public static class ResumableSub_CheckConvertTT1toRMSAllps extends BA.ResumableSub {
        public ResumableSub_CheckConvertTT1toRMSAllps(frmqcstatus parent,String _activedo) {
            this.parent = parent;
            this._activedo = _activedo;
        }
        frmqcstatus parent;
        String _activedo;
        boolean _allthingsaregood = false;
        String _failreason = "";
        List _lst = null;
        Map _output = null;
        SQL.ResultSetWrapper _cur = null;
        Map _result = null;
        int step24;
        int limit24;
        int _i = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
        while (true) {
            try {

        while (true) {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 59;
// Every step from here on runs under handler state 52. An exception anywhere in the check
// therefore still closes the session and shows a failure.
this.catchState = 52;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 52;
_allthingsaregood = parent.__c.True;
_failreason = "";
if (true) break;

case 4:
this.state = 9;
// The info form is created on first use
if (!main._fm_info.IsInitialized()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 9;
parent._main._fm_info._initialize(ba,parent._main._mainform);
if (true) break;

case 9:
this.state = 10;
parent._main._fm_info._show("Checking Mandate",(long) (180));
_lst = new List();
_lst.Initialize();
_lst.Add((Object)(_activedo));
_output = new Map();
_output.Initialize();
_output.Put((Object)("uid"),(Object)(parent._main._alp._uid));
_output.Put((Object)("pwd"),(Object)(parent._main._alp._pwd));
_output.Put((Object)("machine"),(Object)(parent._main._alp._machine));
_output.Put((Object)("user_if"),(Object)(parent._main._alp._user_if));
_output.Put((Object)("integrator"),(Object)(parent._main._alp._integrator));
_output.Put((Object)("product"),(Object)(parent._main._alp._product));
_output.Put((Object)("version"),(Object)(parent._main._alp._version));
_output.Put((Object)("org_cd"),(Object)(parent._main._alp._org_cd));
// The branch comes from _chosenallpsbranch. The caller must set it before starting this sub.
_output.Put((Object)("branch_cd"),(Object)(parent._chosenallpsbranch));
_cur = new SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery2("SELECT\n"+"  clcustomerdebitorders.*,\n"+"  clcustomers.BankID,\n"+"  clcustomers.Phone1,\n"+"  clcustomers.aNumber,\n"+"  clcustomers.Description,\n"+"  clcustomers.Code,\n"+"  clcustomers.IDNumber,\n"+"  clcustomers.Phone1 AS expr1,\n"+"  clcustomers.Branch,\n"+"  clcustomers.aType,\n"+"  clcustomers.countryofresidence,\n"+"  clcustomers.FirstName,\n"+"  clcustomers.EmployerName,\n"+"  clcustomers.MasterGroup,\n"+"  clcustomers.EmployerContactNumber,\n"+"  clcustomers.Surname\n"+"FROM clcustomerdebitorders\n"+"  INNER JOIN clcustomers\n"+"    ON clcustomerdebitorders.CustomerID = clcustomers.id\n"+"WHERE clcustomerdebitorders.id = ?",_lst);
if (true) break;

case 10:
this.state = 50;
// With no matching debit order, no session is opened, so none is closed. Flow goes straight to the
// final list refresh.
if (_cur.NextRow()==parent.__c.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The sub suspends here and resumes at state 60, with result[0] holding the map from the
// "complete" event.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._openasi(_output));
this.state = 60;
return;
case 60:
this.state = 13;
_result = (Map) result[0];
if (true) break;

case 13:
this.state = 49;
// reply code 207: the session was opened
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 15;
}else {
this.state = 48;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
step24 = 1;
// The open reply's entries are copied into _output so later calls carry the session fields it
// returned. With 3 entries, limit is 2 and _i runs 0 to 2. An empty reply gives limit -1 and
// copies nothing.
limit24 = (int) (_result.getSize()-1);
_i = (int) (0) ;
this.state = 61;
if (true) break;

case 61:
this.state = 19;
if ((step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24)) this.state = 18;
if (true) break;

case 62:
this.state = 61;
_i = ((int)(0 + _i + step24)) ;
if (true) break;

case 18:
this.state = 62;
_output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
if (true) break;

case 19:
this.state = 46;
if (_allthingsaregood) {
this.state = 21;
}else {
this.state = 39;
}if (true) break;

case 21:
this.state = 22;
// A missing mandate id is sent as an empty string.
_output.Put((Object)("promissory_id"),(Object)(parent._functions._checknull(_cur.GetString("mandateid"),"")));
parent.__c.WaitFor("complete", ba, this, parent._main._alp._getpromissory(_output));
this.state = 63;
return;
case 63:
this.state = 22;
_result = (Map) result[0];
if (true) break;

case 22:
this.state = 31;
// SUBMITTED leaves the row as it is, ACTIVE activates it, and INVALID marks it. Any other status
// shows the service's reply_str.
switch (BA.switchObjectToInt(_result.Get((Object)("status")),"SUBMITTED","ACTIVE","INVALID")) {
case 0:
this.state = 24;
break;
case 1:
this.state = 26;
break;
case 2:
this.state = 28;
break;
default:
this.state = 30;
break;
}
if (true) break;

case 24:
this.state = 31;
parent._main._fm_info._updatetext("The Mandate is unchanged");
parent._main._fm_info._updatecolor("Orange");
parent._main._fm_info._canclosetheform();
if (true) break;

case 26:
this.state = 31;
_lst = new List();
_lst.Initialize();
// The list order must match the placeholders: both status columns, then the user, then the id. The
// activation time comes from the database's now().
_lst.Add((Object)("Active"));
_lst.Add((Object)("Active"));
_lst.Add((Object)(parent._main._csuserid));
_lst.Add((Object)(_activedo));
// Only rows supplied by Allps are activated.
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=?,DOActivaedUserid=?,DateActivated=now() WHERE id=? and dosupplier = 'Allps';",_lst);
parent._main._fm_info._updatetext("The Mandate was Accepted and Activated!");
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
if (true) break;

case 28:
this.state = 31;
_lst = new List();
_lst.Initialize();
// The parameter order must match the placeholders: status, then id.
_lst.Add((Object)("No Responce"));
_lst.Add((Object)(_activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=? WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate is Invalid!");
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 30:
this.state = 31;
parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 31:
this.state = 32;
// The session is closed after every status outcome. The close result is only logged and does not
// change the message the user sees.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._closeasi(_output));
this.state = 64;
return;
case 64:
this.state = 32;
_result = (Map) result[0];
if (true) break;

case 32:
this.state = 37;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
this.state = 37;
parent.__c.LogImpl("3221184127","User logged out sucseesfully",0);
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 46;
if (true) break;

case 39:
this.state = 40;
parent.__c.WaitFor("complete", ba, this, parent._main._alp._closeasi(_output));
this.state = 65;
return;
case 65:
this.state = 40;
_result = (Map) result[0];
if (true) break;

case 40:
this.state = 45;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 45;
parent.__c.LogImpl("3221184135","User logged out sucseesfully",0);
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 46;
parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+_failreason);
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 46:
this.state = 49;
if (true) break;

case 48:
this.state = 49;
parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 59;
if (true) break;

case 52:
// error handler: close the session and report the failure
this.state = 53;
// The handler clears catchState first. An exception while closing the session then propagates
// instead of re-entering this handler in a loop.
this.catchState = 0;
parent.__c.WaitFor("complete", ba, this, parent._main._alp._closeasi(_output));
this.state = 66;
return;
case 66:
this.state = 53;
_result = (Map) result[0];
if (true) break;

case 53:
this.state = 58;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 55;
}else {
this.state = 57;
}if (true) break;

case 55:
this.state = 58;
parent.__c.LogImpl("3221184156","User logged out sucseesfully",0);
if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 59;
parent.__c.LogImpl("3221184161",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: Unknown");
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 59:
this.state = -1;
this.catchState = 0;
// Reached after success, after any failure message and after the error handler, so the debit order
// list is always refreshed when the sub ends.
parent._popdebitorders();
if (true) break;

            }
        }
        } catch (Exception e) {
			// catchState 0 means no handler is active, so the exception propagates. Otherwise
			// control jumps to the handler state, and the exception is stored so LastException can
			// log it.
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
				ba.setLastException(e);
            }
        }
        }
    }
    }
/**
 * Form behind the "QC Status" screen. Table handlers act on the row and column last stored by
 * their selected-cell-changed handlers, not on the cell under focus when a key is pressed.
 */
	/**
	 * Resets every field to its starting value. The shop index starts at -1, while the customer
	 * id, master group and bank ids start at 0.
	 */
	public String  _class_globals() throws Exception{ 
		_apikey="API_KEY_PLACEHOLDER";
		_rrzurl="https://esigservice.rrzsa.com/";
		_fx = new JFX();
		_pnl = new PaneWrapper.ConcretePaneWrapper();
		_csindexshop = -1L;
		_csidcode = 0L;
		_recinsert = false;
		_csfindval = "";
		_cstable = "";
		_content = new PaneWrapper.AnchorPaneWrapper();
		_gridpane = new NodeWrapper.ConcreteNodeWrapper();
		_startfilter = "";
		_gclcustomerpoliciesrowindex = 0;
		_gclcustomerpoliciescolindex = 0;
		_gclcustomercomsrowindex = 0;
		_gclcustomercomscolindex = 0;
		_gdocrowindex = 0;
		_gdoccolindex = 0;
		_downloadfolder = "/uploads/";
		_thequery = "";
		_type_string = "xsd:string";
		_type_integer = "xsd:int";
		_type_float = "xsd:float";
		_type_date = "xsd:date";
		_type_double = "xsd:double";
		_type_binary = "xsd:base64Binary";
		_urlws = "";
		_functionname = "";
		_data = "";
		_hostname = "";
		_paymentstreamtab = "Debit Orders";
		_clduediligencerowindex = 0;
		_clduediligencecolindex = 0;
		_tabnotes = new TabPaneWrapper.TabWrapper();
		_clcustomerflagsrowindex = 0;
		_clcustomerflags = new TableViewWrapper();
		_chosenallpsbranch = "";
		_rrzuserid = "";
		_maincur = new SQL.ResultSetWrapper();
		_csformsec = "QC Status";
		_tmrs = new Timer();
		_currentactivetab = "Policies";
		_mastergroupid = 0L;
		_bankid = 0L;
		_gnoterowindex = 0;
		_gnotecolindex = 0;
		_pnlt = new PaneWrapper.AnchorPaneWrapper();
		_tblmain = new TableViewWrapper();
		_txtfind = new TextInputControlWrapper.TextFieldWrapper();
		_thenode = new NodeWrapper.ConcreteNodeWrapper();
		_code = new TextInputControlWrapper.TextFieldWrapper();
		_firstname = new TextInputControlWrapper.TextFieldWrapper();
		_surname = new TextInputControlWrapper.TextFieldWrapper();
		_idnumber = new TextInputControlWrapper.TextFieldWrapper();
		_mastergroup = new TextInputControlWrapper.TextFieldWrapper();
		_statuscode = new TextInputControlWrapper.TextFieldWrapper();
		_phone1 = new TextInputControlWrapper.TextFieldWrapper();
		_btndate = new ButtonWrapper();
		_reference = new TextInputControlWrapper.TextFieldWrapper();
		_dperiod = new TextInputControlWrapper.TextFieldWrapper();
		_bank = new TextInputControlWrapper.TextFieldWrapper();
		_branch = new TextInputControlWrapper.TextFieldWrapper();
		_anumber = new TextInputControlWrapper.TextFieldWrapper();
		_atype = new ComboBoxWrapper();
		_creditlimit = new TextInputControlWrapper.TextFieldWrapper();
		_description = new TextInputControlWrapper.TextFieldWrapper();
		_lblfeedback = new LabelWrapper();
		_btnsave = new ButtonWrapper();
		_clcustomerpolicies = new TableViewWrapper();
		_btnexportpolicies = new ButtonWrapper();
		_btnimportpolicies = new ButtonWrapper();
		_btnscancard = new ButtonWrapper();
		_add1 = new TextInputControlWrapper.TextFieldWrapper();
		_add2 = new TextInputControlWrapper.TextFieldWrapper();
		_add3 = new TextInputControlWrapper.TextFieldWrapper();
		_add4 = new TextInputControlWrapper.TextFieldWrapper();
		_employername = new TextInputControlWrapper.TextFieldWrapper();
		_employercontactnumber = new TextInputControlWrapper.TextFieldWrapper();
		_preferedcomsmethod = new ComboBoxWrapper();
		_emailaddress = new TextInputControlWrapper.TextFieldWrapper();
		_employeerefnumber = new TextInputControlWrapper.TextFieldWrapper();
		_updatesavelabel = new Timer();
		_pnltb = new TabPaneWrapper();
		_tbpolisies = new TabPaneWrapper.TabWrapper();
		_tbavs = new TabPaneWrapper.TabWrapper();
		_clcustomeravschecks = new TableViewWrapper();
		_btnrunavscheck = new ButtonWrapper();
		_tbduedil = new TabPaneWrapper.TabWrapper();
		_clduediligence = new TableViewWrapper();
		_tbdo = new TabPaneWrapper.TabWrapper();
		_tbldebitorders = new TableViewWrapper();
		_btndoreport = new ButtonWrapper();
		_btndoview = new ButtonWrapper();
		_tbdocs = new TabPaneWrapper.TabWrapper();
		_tbldocs = new TableViewWrapper();
		_btnsysdocument = new ButtonWrapper();
		_tbnotes = new TabPaneWrapper.TabWrapper();
		_tbqcnotes = new TabPaneWrapper.TabWrapper();
		_tbcommunications = new TabPaneWrapper.TabWrapper();
		_clcustomercoms = new TableViewWrapper();
		_tblnotes = new TableViewWrapper();
		_tblqcnotes = new TableViewWrapper();
		_btnfilter = new ButtonWrapper();
		_btnall = new ButtonWrapper();
		_pnlmain = new PaneWrapper.AnchorPaneWrapper();
		_btntestcashboss = new ButtonWrapper();
		_btncreateduediligence = new ButtonWrapper();
		_tblstrikerateanalysis = new TableViewWrapper();
		_gstrikeraterowindex = 0;
		_tabpaymentstream = new TabPaneWrapper();
		_clcustomerpolicyaudits = new TableViewWrapper();
		return "";
	}

	// On key release: DELETE/SUBTRACT removes an in-progress message, INSERT/ADD adds a new one,
	// BACK_QUOTE edits the selected cell (trigger date, send method or message text).
	public String  _clcustomercoms_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception{
		Reflection _x = null;
		String _eventtype = "";
		String _code = "";
		Object _obj = null;
		long _themessageid = 0L;
		Map _kvwhere = null;
		Map _kv = null;
		Map _kvw = null;
		LabelWrapper _labelp = null;
		Object _obj1 = null;
		Object _obj2 = null;
		LabelWrapper _labeld = null;
		frmquicklookup _frm = null;
		List _mylist = null;
		String _selresponse = "";
		Object _obj3 = null;
		Map _comsvalues = null;
		LabelWrapper _labelm = null;
		Object _obj4 = null;
		try {
		_x = new anywheresoftware.b4j.agraham.reflection.Reflection();
		_x.Target = _e.getObject();
		_code = BA.ObjectToString(_x.RunMethod("getCode"));
		_eventtype = BA.ObjectToString(_x.RunMethod("getEventType"));
		// Only key-release events are handled. Presses and typed characters fall through to the
		// default branch and do nothing.
		switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
		case 0: {
		// DELETE and SUBTRACT share one branch, as do INSERT and ADD, so either key of a pair has
		// the same effect.
		switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
		case 0: 
		case 1: {
			try { 
			// In a row array, slot 10 holds the message id, slot 1 the status, slot 2 the trigger
			// date, slot 4 the send method and slot 5 the message text.
			_obj = (Object)(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
			_themessageid = BA.ObjectToLongNumber(((Object[])_obj)[(int) (10)]);
			// A row is deleted only when slot 1 equals "In progress". Any other row is left in
			// both the table and the database.
			if ((((Object[])_obj)[(int) (1)]).equals((Object)("In progress"))) { 
				_kv = new Map();
				_kv.Initialize();
				_kv.Put((Object)("id"),(Object)(_themessageid));
				_dbutils._deleterecord("clcustomercoms",_kv,"Base");
				// Removed from the table only after the database delete returns. A failure in
				// either step is logged by the inner catch and the handler goes on.
				_clcustomercoms.getItems().RemoveAt(_gclcustomercomsrowindex);
			}
			} 
			catch (Exception e50) {
				ba.setLastException(e50);
				anywheresoftware.b4a.keywords.Common.LogImpl("3219086874",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
			};
			break; }
		case 2: 
		case 3: {
			// A new message starts unsent, dated today and owned by the current customer. Its send
			// method is taken from the customer's preferred method.
			_themessageid = (long) (0);
			_kv = new Map();
			_kv.Initialize();
			_kv.Put((Object)("CustomerId"),(Object)(_csidcode));
			_kv.Put((Object)("CreateDate"),(Object)(_functions._gettodaysdate()));
			_kv.Put((Object)("MessageSent"),(Object)(0));
			_kv.Put((Object)("SendMethod"),_preferedcomsmethod.getValue());
			try { 
			// SMS uses the phone number and Email uses the email address. Any other value, or an
			// exception reading the combo box, falls back to the phone number.
			switch (BA.switchObjectToInt(_preferedcomsmethod.getValue(),"SMS","Email")) {
			case 0: 
				_kv.Put((Object)("ContactNumber"),(Object)(_phone1.getText()));
				break;
			case 1: 
				_kv.Put((Object)("ContactNumber"),(Object)(_emailaddress.getText()));
				break;
			default: 
				_kv.Put((Object)("ContactNumber"),(Object)(_phone1.getText()));
				break;
			}
			} 
			catch (Exception e70) {
				ba.setLastException(e70);
				_kv.Put((Object)("ContactNumber"),(Object)(_phone1.getText()));
			};
			_dbutils._insertsingle("clcustomercoms",_kv,anywheresoftware.b4a.keywords.Common.True);
			// The new id is read back as the highest id for this customer, so this relies on no
			// other insert for the same customer landing in between. The result is parsed as a
			// double and truncated, for example "42" becomes 42.0 and then 42.
			_themessageid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomercoms where CustomerId=" +BA.NumberToString(_csidcode))));
			// The table is rebuilt from the database so the new row and its id appear. Any stored
			// row or column index may now point at a different row.
			_poplinesclcustomercoms();
			break; }
		case 4: {
			_labelp = new LabelWrapper();
			_obj1 = (Object)(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
			_obj2 = ((Object[])_obj1)[(int) (1)];
			_labelp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), ((Label)(_obj2)));
			// Cells are edited only when the slot-1 label has no text. Otherwise the key does
			// nothing.
			if (_labelp.getText()== null) { 
				// Column 2: the date picker writes into the label first. The label text is then
				// saved as TriggerDate for that row's id.
				if (_gclcustomercomscolindex==2) { 
					_labeld = new LabelWrapper();
					_obj3 = (Object)(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
					_labeld = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), ((Label)(((Object[])_obj3)[(int) (2)])));
					_functions._selectdatelabel(_labeld);
					_kvw = new Map();
					_kvw.Initialize();
					_kvw.Put((Object)("id"),((Object[])_obj3)[(int) (10)]);
					_kvwhere = new Map();
					_kvwhere.Initialize();
					_kvwhere.Put((Object)("id"),((Object[])_obj3)[(int) (10)]);
					_kv = new Map();
					_kv.Initialize();
					_kv.Put((Object)("TriggerDate"),(Object)(_labeld.getText()));
					_dbutils._updaterecord2("clcustomercoms",_kv,_kvwhere);
				};
				// Column 4: the choice comes from a fixed list of Email and SMS. An empty response
				// counts as cancel and leaves both the label and the record unchanged.
				if (_gclcustomercomscolindex==4) { 
					_labeld = new LabelWrapper();
					_obj4 = (Object)(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
					_obj2 = ((Object[])_obj4)[(int) (4)];
					_labeld = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), ((Label)(_obj2)));
					_frm = new frmquicklookup();
					_mylist = new List();
					_mylist.Initialize();
					_mylist.Add((Object)("Email"));
					_mylist.Add((Object)("SMS"));
					_frm._initialize(ba,_main._mainform,"Comunication Methods",_mylist);
					_selresponse = _frm._show();
					if ((_selresponse).equals("") == false) { 
						// The label is updated before the database write, so a failed update
						// leaves the table showing a method that was not saved.
						_labeld.setText(_selresponse);
						_kvw = new Map();
						_kvw.Initialize();
						_kvw.Put((Object)("id"),((Object[])_obj4)[(int) (10)]);
						_comsvalues = new Map();
						_comsvalues.Initialize();
						// Only the two listed choices can come back, so there is no default
						// branch. The contact field follows the chosen method.
						switch (BA.switchObjectToInt(_selresponse,"SMS","Email")) {
						case 0: 
							_comsvalues.Put((Object)("ContactNumber"),(Object)(_phone1.getText()));
							break;
						case 1: 
							_comsvalues.Put((Object)("ContactNumber"),(Object)(_emailaddress.getText()));
							break;
						}
;
						_comsvalues.Put((Object)("SendMethod"),(Object)(_selresponse));
						_dbutils._updaterecord2("clcustomercoms",_comsvalues,_kvw);
					};
				};
				// Column 5: the cell is edited in place first, then read back from slot 5.
				if (_gclcustomercomscolindex==5) { 
					_labelm = new LabelWrapper();
					_functions._changetablecell(_clcustomercoms,_gclcustomercomsrowindex,_gclcustomercomscolindex,"Message");
					_obj4 = (Object)(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
					_labelm = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), ((Label)(((Object[])_obj4)[(int) (5)])));
					// An emptied message is not saved, so clearing the text leaves the stored
					// message unchanged.
					if (_labelm.getText().length()>0) { 
						_kv = new Map();
						_kv.Initialize();
						_kv.Put((Object)("SendMessage"),(Object)(_labelm.getText()));
						_kvwhere = new Map();
						_kvwhere.Initialize();
						_kvwhere.Put((Object)("id"),((Object[])_obj4)[(int) (10)]);
						_dbutils._updaterecord2("clcustomercoms",_kv,_kvwhere);
					};
				};
			};
			break; }
		default: {
			break; }
		}
;
		break; }
		default: {
			break; }
		}
;
		} 
		catch (Exception e124) {
			ba.setLastException(e124);
			anywheresoftware.b4a.keywords.Common.LogImpl("3219086988",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
		};
		return "";
	}

	/**
	 * Stores the newly selected cell for the key handler. The first parameter becomes the current
	 * row despite its name. Until a cell is selected both indexes stay at 0, so keys act on the
	 * first row.
	 */
	public String  _clcustomercoms_selectedcellchanged(int _oldrowindex,int _coloindex,Object _obj) throws Exception{
		_gclcustomercomsrowindex = _oldrowindex;
		_gclcustomercomscolindex = _coloindex;
		return "";
	}
/**
 * Form controller for three tables: customer flags, customer policies and due diligence. Each
 * table has a key handler, plus a cell-selection handler that records the position the key
 * handlers act on.
 */
    /**
     * Acts only on KEY_RELEASED. DELETE or SUBTRACT removes a flag and INSERT or ADD adds one.
     * BACK_QUOTE matches no case here, so it does nothing, like any other key.
     */
    public String _clcustomerflags_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception {
        try {
            Reflection _ke = new Reflection();
            _ke.Target = _e.getObject();
            String _keycode = "";
            String _eventtype = "";
            _keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
            _eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
            switch (BA.switchObjectToInt(_eventtype, "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(_keycode, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            // remove the selected flag, if the user may delete flags
                            try {
                                main._sec._getsec("Back Office", "Client Masterfile", "Can Delete Flags", main._csuserid);
                                if (main._sec._reresult.Get("User").equals("Yes")) {
                                    // Column 10 of every flag row holds the database id. The row
                                    // comes from the last selected-cell event.
                                    long _theid = BA.ObjectToLongNumber(((Object[]) _clcustomerflags.getItems()
                                            .Get(_clcustomerflagsrowindex))[10]);
                                    Map _mp = new Map();
                                    _mp.Initialize();
                                    _mp.Put("id", _theid);
                                    dbutils._deleterecord("clcustomerflags", _mp, "Base");
                                    // The table row is removed only after the delete call returns.
                                    // If the delete throws, the catch below skips this line and
                                    // the row stays visible.
                                    _clcustomerflags.getItems().RemoveAt(_clcustomerflagsrowindex);
                                }
                            } catch (Exception e) {
                                this.ba.setLastException(e);
                                Common.LogImpl("3220790809", BA.ObjectToString(Common.LastException(this.ba)), 0);
                            }
                            break;
                        case 2:
                        case 3:
                            // pick a flag from the global list and add it to the customer
                            main._sec._getsec("Back Office", "Client Masterfile", "Can Add Flags", main._csuserid);
                            if (main._sec._reresult.Get("User").equals("Yes")) {
                                frmlookup _fr = new frmlookup();
                                List _fields = new List();
                                _fields.Initialize();
                                _fields.Add("FlagName");
                                List _widths = new List();
                                _widths.Initialize();
                                _widths.Add(250);
                                _fr._initialize(this.ba, main._mainform, "Flags",
                                        "SELECT FlagName FROM clglobalcustomerflags", _fields, "FlagName", 0L, 0L, "",
                                        false, _widths, "non", false);
                                String _flagname = _fr._show();
                                // An empty string from the lookup means nothing was chosen, and
                                // then nothing is inserted.
                                if (!_flagname.equals("")) {
                                    Map _mpinsert = new Map();
                                    _mpinsert.Initialize();
                                    _mpinsert.Put("FlagName", _flagname);
                                    _mpinsert.Put("customerid", _csidcode);
                                    _mpinsert.Put("DateSet", functions._gettodaysdate());
                                    _mpinsert.Put("FlagDoneBy", main._csusername);
                                    dbutils._insertsingle("clcustomerflags", _mpinsert, true);
                                    // The new row is taken to be the one with the highest id. The
                                    // result text is parsed through double before the cast to
                                    // long.
                                    long _newid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerflags"));
                                    SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery("SELECT * from clcustomerflags where id= "
                                            + BA.NumberToString(_newid));
                                    while (_rs.NextRow()) {
                                        LabelWrapper _lbl = new LabelWrapper();
                                        _lbl.Initialize(this.ba, "");
                                        _lbl.setStyle("-fx-text-fill: Blue;");
                                        _lbl.setText(_rs.GetString("FlagName"));
                                        // New rows follow the layout the delete path expects: a
                                        // blue label in column 0, zero placeholders in columns 1
                                        // to 9 and the id in column 10. Here the id is stored as
                                        // text, which ObjectToLongNumber reads back.
                                        _clcustomerflags.getItems()
                                                .Add(new Object[]{_lbl.getObject(), 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                                _rs.GetString("id")});
                                    }
                                    _rs.Close();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3220790851", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    /**
     * Only the row is kept, because the flag handler never looks at the column.
     */
    public String _clcustomerflags_selectedcellchanged(int _rowindex, int _colindex, Object _cell) throws Exception {
        _clcustomerflagsrowindex = _rowindex;
        return "";
    }

    /**
     * DELETE or SUBTRACT removes a policy. BACK_QUOTE on column 3 picks a recurring payment type.
     * INSERT and ADD match cases but have no branch, so they do nothing.
     */
    public String _clcustomerpolicies_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception {
        try {
            Reflection _ke = new Reflection();
            _ke.Target = _e.getObject();
            String _keycode = "";
            String _eventtype = "";
            _keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
            _eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
            switch (BA.switchObjectToInt(_eventtype, "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(_keycode, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            // only policies still in progress can be removed
                            try {
                                Object[] _row = (Object[]) _clcustomerpolicies.getItems()
                                        .Get(_gclcustomerpoliciesrowindex);
                                long _theid = BA.ObjectToLongNumber(_row[10]);
                                // The status in column 1 must equal the text "In progress". Any
                                // other value, including a non-string cell, leaves both the record
                                // and the row untouched.
                                if (_row[1].equals("In progress")) {
                                    Map _mp = new Map();
                                    _mp.Initialize();
                                    _mp.Put("id", _theid);
                                    dbutils._deleterecord("clcustomerpolicies", _mp, "Base");
                                    _clcustomerpolicies.getItems().RemoveAt(_gclcustomerpoliciesrowindex);
                                }
                            } catch (Exception e) {
                                this.ba.setLastException(e);
                                Common.LogImpl("3217186330", BA.ObjectToString(Common.LastException(this.ba)), 0);
                            }
                            break;
                        case 4:
                            // column 3 holds the recurring payment type
                            if (_gclcustomerpoliciescolindex == 3) {
                                Object[] _row = (Object[]) _clcustomerpolicies.getItems()
                                        .Get(_gclcustomerpoliciesrowindex);
                                // Column 3 holds a Label node. Wrapping it lets the cell text
                                // change in place without rebuilding the row.
                                LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) _row[3]);
                                frmlookup _fr = new frmlookup();
                                List _fields = new List();
                                _fields.Initialize();
                                _fields.Add("id");
                                _fields.Add("Description");
                                List _widths = new List();
                                _widths.Initialize();
                                _widths.Add(0);
                                _widths.Add(250);
                                // The id column has width 0, so only the description is visible.
                                // The returned value is used as an id in the query and update
                                // below.
                                _fr._initialize(this.ba, main._mainform, "Shops",
                                        "select id, description from clrecuringpaymenttypes ", _fields, "Description", 1L,
                                        0L, "", false, _widths, "non", false);
                                String _paymentid = _fr._show();
                                if (!_paymentid.equals("")) {
                                    List _args = new List();
                                    _args.Initialize();
                                    _args.Add(_paymentid);
                                    _lbl.setText(main._sqdb.ExecQuerySingleResult2("select description from clrecuringpaymenttypes where id=?",
                                            _args));
                                    Map _where = new Map();
                                    _where.Initialize();
                                    // Column 10 holds the policy record id, the same column the
                                    // delete path reads.
                                    _where.Put("id", _row[10]);
                                    Map _values = new Map();
                                    _values.Initialize();
                                    _values.Put("RecuringPaymentID", _paymentid);
                                    dbutils._updaterecord2("clcustomerpolicies", _values, _where);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3217186398", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    public String _clcustomerpolicies_selectedcellchanged(int _rowindex, int _colindex, Object _cell) throws Exception {
        _gclcustomerpoliciesrowindex = _rowindex;
        _gclcustomerpoliciescolindex = _colindex;
        return "";
    }

    /**
     * Runs until the first WaitFor and then returns. The rest continues when the upload or
     * download raises its "complete" event.
     */
    public void _clduediligence_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception {
        new ResumableSub_clduediligence_Event(this, _e).resume(ba, null);
    }

/**
 * States 43, 44 and 45 are the resume points after each WaitFor. State 41 logs any exception
 * thrown after state 1, and state 42 ends the sub.
 */
public static class ResumableSub_clduediligence_Event extends BA.ResumableSub {
public ResumableSub_clduediligence_Event(b4ja.example.frmqcstatus parent,NodeWrapper.ConcreteEventWrapper _e) {
this.parent = parent;
this._e = _e;
}
b4ja.example.frmqcstatus parent;
NodeWrapper.ConcreteEventWrapper _e;
Reflection _ke = null;
String _keycode = "";
String _eventtype = "";
Object[] _row = null;
long _theid = 0L;
SQL.ResultSetWrapper _rs = null;
byte[] _empty = null;
StringUtils _stut = null;
Map _results = null;
String _thefilename = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// errors from here on are handled in state 41
this.state = 42;
this.catchState = 41;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 41;
_ke = new Reflection();
_ke.Target = _e.getObject();
_keycode = "";
_eventtype = "";
_keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
if (true) break;

case 4:
this.state = 39;
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
this.state = 6;
if (true) continue;
}
default: {
if (true) break;
}
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 38;
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
this.state = 9;
if (true) continue;
}
default: {
if (true) break;
}
}
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 37;
// Only column 3 reacts. BACK_QUOTE on any other column finishes without action.
if (parent._clduediligencecolindex==3) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_row = (Object[])(parent._clduediligence.getItems().Get(parent._clduediligencerowindex));
// Due diligence rows keep their record id in column 7, not in column 10 as the other two tables
// do.
_theid = BA.ObjectToLongNumber(_row[7]);
_rs = new SQL.ResultSetWrapper();
_rs = main._sqdb.ExecQuery("SELECT TheFile FROM clduediligence WHERE id = "+BA.NumberToString(_theid));
// Only the first row of the result is read.
_rs.NextRow();
_empty = new byte[0];
_stut = new StringUtils();
if (true) break;

case 13:
// no local copy: download only; otherwise upload the local copy first
this.state = 36;
if (functions._checkempty(_rs.GetString("TheFile"),"").equals("")) { 
this.state = 15;
}else {
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("DOWN",_empty,"clduediligence",BA.NumberToString(_theid)));
this.state = 43;
return;
case 43:
this.state = 16;
_results = (Map) result[0];
if (true) break;

case 16:
this.state = 21;
// Reply code "207" is the only code treated as success. Any other code logs "Failed", and no file
// is written or opened.
if (_results.Get("reply_cd").equals("207")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
Common.LogImpl("3220397597","Success",0);
// The file name is the record id plus ".rtf", for example id 15 gives "15.rtf" in the app folder.
// Each download overwrites the previous file.
_thefilename = BA.NumberToString(_theid)+".rtf";
// ReportData arrives as Base64 text and is decoded to raw bytes before writing.
File.WriteBytes(File.getDirApp(),_thefilename,_stut.DecodeBase64(BA.ObjectToString(_results.Get("ReportData"))));
parent._fx.ShowExternalDocument(File.GetUri(File.getDirApp(),_thefilename));
if (true) break;

case 20:
this.state = 21;
Common.LogImpl("3220397603","Failed",0);
if (true) break;

case 21:
this.state = 36;
if (true) break;

case 23:
this.state = 24;
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("UP",_rs.GetBlob("TheFile"),"clduediligence",BA.NumberToString(_theid)));
this.state = 44;
return;
case 44:
this.state = 24;
_results = (Map) result[0];
if (true) break;

case 24:
this.state = 35;
if (_results.Get("reply_cd").equals("207")) { 
this.state = 26;
}else {
this.state = 34;
}if (true) break;

case 26:
this.state = 27;
Common.LogImpl("3220397611","Success",0);
// After an accepted upload the file is downloaded again, so the document opened is the server's
// copy.
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("DOWN",_empty,"clduediligence",BA.NumberToString(_theid)));
this.state = 45;
return;
case 45:
this.state = 27;
_results = (Map) result[0];
if (true) break;

case 27:
this.state = 32;
if (_results.Get("reply_cd").equals("207")) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
// the file now lives on the server, so the local blob is cleared
this.state = 32;
Common.LogImpl("3220397617","Success",0);
_thefilename = BA.NumberToString(_theid)+".rtf";
File.WriteBytes(File.getDirApp(),_thefilename,_stut.DecodeBase64(BA.ObjectToString(_results.Get("ReportData"))));
// The local blob is cleared only after both the upload and the download return "207". If either
// fails, the blob stays, and the next BACK_QUOTE press uploads it again.
main._sqdb.ExecNonQuery("update clduediligence set TheFile = '' where id = "+BA.NumberToString(_theid));
parent._fx.ShowExternalDocument(File.GetUri(File.getDirApp(),_thefilename));
if (true) break;

case 31:
this.state = 32;
Common.LogImpl("3220397624","Failed",0);
if (true) break;

case 32:
this.state = 35;
if (true) break;

case 34:
this.state = 35;
Common.LogImpl("3220397628","Failed",0);
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 42;
if (true) break;

case 41:
this.state = 42;
this.catchState = 0;
Common.LogImpl("3220397635",BA.ObjectToString(Common.LastException(ba)),0);
if (true) break;

case 42:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates. Otherwise
            // the loop resumes at the handler state with the exception recorded.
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
     * Both indexes are kept because the due diligence handler acts only on column 3.
     */
    public String _clduediligence_selectedcellchanged(int _rowindex, int _colindex, Object _cell) throws Exception {
        _clduediligencerowindex = _rowindex;
        _clduediligencecolindex = _colindex;
        return "";
    }
/**
 * Form state for the QC status screen. The _cleardata method resets every field below to empty or
 * zero so the next customer's data never mixes with the previous one's.
 */
    /**
     * Resets every input, tag, id and table on the form and returns an empty string. A missing
     * Empty.png shows an error form but does not stop the clearing.
     */
    public String _cleardata() throws Exception {
        _clcustomerpolicies.getItems().Clear();
        _code.setText("");
        _code.setTag("");
        _description.setText("");
        _description.setTag("");
        ImageViewWrapper.ImageWrapper emptyImage = new ImageViewWrapper.ImageWrapper();
        try {
            // Only checks that the placeholder image is present in the app folder
            emptyImage.Initialize(File.getDirApp(), "Empty.png");
        } catch (Exception e) {
            // Keeps the exception so LastException can include it in the log line below.
            this.ba.setLastException(e);
            Common.LogImpl("3216530955","Could not find empty.png! "+BA.ObjectToString(Common.LastException(this.ba)),0);
            frmerror errorForm = new frmerror();
            errorForm._initialize(this.ba, main._mainform, "Error",
                    "Could not find required file Empty.png in BOClient folder, please contact support", "OOPS!");
            errorForm._show();
        }
        _idnumber.setText("");
        _idnumber.setTag("");
        _surname.setText("");
        _surname.setTag("");
        _firstname.setText("");
        _firstname.setTag("");
        _mastergroup.setText("");
        // The id is reset together with the text so a stale master group id is never saved against
        // a blank field.
        _mastergroupid = 0L;
        _mastergroup.setTag("");
        _phone1.setText("");
        _phone1.setTag("");
        _bank.setText("");
        _branch.setText("");
        _anumber.setText("");
        _atype.setValue("");
        _creditlimit.setText("");
        _bank.setTag("");
        _branch.setTag("");
        _anumber.setTag("");
        _atype.setTag("");
        _creditlimit.setTag("");
        // Resets the bank id with the bank text and tag for the same reason.
        _bankid = 0L;
        _add1.setText("");
        _add2.setText("");
        _add3.setText("");
        _add4.setText("");
        _employername.setText("");
        _employercontactnumber.setText("");
        _add1.setTag("");
        _add2.setTag("");
        _add3.setTag("");
        _add4.setTag("");
        _employername.setTag("");
        _employercontactnumber.setTag("");
        _preferedcomsmethod.setTag("");
        // Preferred communication method falls back to SMS rather than blank.
        _preferedcomsmethod.setValue("SMS");
        _emailaddress.setText("");
        _emailaddress.setTag("");
        _employeerefnumber.setText("");
        _employeerefnumber.setTag("");
        _tbldebitorders.getItems().Clear();
        _tbldocs.getItems().Clear();
        _tblnotes.getItems().Clear();
        _tblqcnotes.getItems().Clear();
        _clcustomercoms.getItems().Clear();
        _clcustomerpolicies.getItems().Clear();
        _clcustomeravschecks.getItems().Clear();
        _clduediligence.getItems().Clear();
        _statuscode.setText("");
        _statuscode.setTag("");
        return "";
    }

    /**
     * Returns to the caller as soon as the sub first waits on a reply. The outcome arrives later
     * through the info form and _popdebitorders, not through this method.
     */
    public void _converttt1tormsallps(String _activedo) throws Exception {
        new ResumableSub_ConvertTT1toRMSAllps(this, _activedo).resume(ba, null);
    }

    // Activates the Allps mandate of the given debit order and records the outcome.
    public static class ResumableSub_ConvertTT1toRMSAllps extends BA.ResumableSub {
		/**
		 * Every local of the sub lives in a field so its value survives each suspension.
		 */
		public ResumableSub_ConvertTT1toRMSAllps(b4ja.example.frmqcstatus parent,String _activedo) {
			this.parent = parent;
			this._activedo = _activedo;
		}
		b4ja.example.frmqcstatus parent;
		String _activedo;
		boolean _allthingsaregood = false;
		String _failreason = "";
		List _lst = null;
		Map _output = null;
		SQL.ResultSetWrapper _cur = null;
		Map _result = null;
		int _i = 0;
		int step25;
		int limit25;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        // State 59 is overwritten straight away. What matters is catchState 52:
                        // any exception from here on runs the close-session error path.
                        this.state = 59;
                        this.catchState = 52;
                        this.state = 3;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        this.catchState = 52;
                        // Nothing below sets this to false, so the success branch at state 21 is
                        // always the one taken.
                        _allthingsaregood = true;
                        _failreason = "";
                        if (true) break;

                    case 4:
                        this.state = 9;
                        // The shared info form is initialised only on first use.
                        if (!parent._main._fm_info.IsInitialized()) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        parent._main._fm_info._initialize(ba,parent._main._mainform);
                        if (true) break;

                    case 9:
                        this.state = 10;
                        parent._main._fm_info._show("Activating the Mandate",180L);
                        _lst = new List();
                        _lst.Initialize();
                        // Holds the single bind value for the id placeholder in the query.
                        _lst.Add((Object)(_activedo));
                        _output = new Map();
                        _output.Initialize();
                        _output.Put((Object)("uid"),(Object)(parent._main._alp._uid));
                        _output.Put((Object)("pwd"),(Object)(parent._main._alp._pwd));
                        _output.Put((Object)("machine"),(Object)(parent._main._alp._machine));
                        _output.Put((Object)("user_if"),(Object)(parent._main._alp._user_if));
                        _output.Put((Object)("integrator"),(Object)(parent._main._alp._integrator));
                        _output.Put((Object)("product"),(Object)(parent._main._alp._product));
                        _output.Put((Object)("version"),(Object)(parent._main._alp._version));
                        _output.Put((Object)("org_cd"),(Object)(parent._main._alp._org_cd));
                        // Branch code comes from this form's chosen branch, not from the stored
                        // credentials.
                        _output.Put((Object)("branch_cd"),(Object)(parent._chosenallpsbranch));
                        _cur = new SQL.ResultSetWrapper();
                        _cur = parent._main._sqdb.ExecQuery2("SELECT\n  clcustomerdebitorders.*,\n  clcustomers.BankID,\n  clcustomers.Phone1,\n  clcustomers.aNumber,\n  clcustomers.Description,\n  clcustomers.Code,\n  clcustomers.IDNumber,\n  clcustomers.Phone1 AS expr1,\n  clcustomers.Branch,\n  clcustomers.aType,\n  clcustomers.countryofresidence,\n  clcustomers.FirstName,\n  clcustomers.EmployerName,\n  clcustomers.MasterGroup,\n  clcustomers.EmployerContactNumber,\n  clcustomers.Surname\nFROM clcustomerdebitorders\n  INNER JOIN clcustomers\n    ON clcustomerdebitorders.CustomerID = clcustomers.id\nWHERE clcustomerdebitorders.id = ?"
                        		,_lst);
                        if (true) break;

                    case 10:
                        this.state = 50;
                        // If no debit order row matches, no session is opened. Control goes
                        // straight to state 59, which still reports and refreshes.
                        if (_cur.NextRow()) {
                            this.state = 12;
                        }
                        if (true) break;

                    case 12:
                        this.state = 13;
                        // Opens the remote session. Execution resumes at state 60 with the reply
                        // map.
                        Common.WaitFor("complete", ba, this, (Object)(parent._main._alp._openasi(_output)));
                        this.state = 60;
                        return;
                    case 60:
                        this.state = 13;
                        _result = (Map) result[0];
                        if (true) break;

                    case 13:
                        this.state = 49;
                        // Only reply code "207" counts as a successful open. If reply_cd is
                        // missing, this throws, and the exception lands in the error path at 52.
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 15;
                        }
                        else {
                            this.state = 48;
                        }
                        if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        // copy every reply value into the request map
                        this.state = 19;
                        step25 = 1;
                        // The limit is inclusive. For example, a reply of size 3 copies indices 0,
                        // 1 and 2, and an empty reply copies nothing.
                        limit25 = (int) (_result.getSize()-1);
                        _i = (int) (0) ;
                        this.state = 61;
                        if (true) break;

                    case 61:
                        this.state = 19;
                        if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 18;
                        if (true) break;

                    case 62:
                        this.state = 61;
                        _i = _i + step25 ;
                        if (true) break;

                    case 18:
                        this.state = 62;
                        // Reply keys overwrite request keys of the same name. Values returned by
                        // the open call are therefore sent with the register and close calls.
                        _output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
                        if (true) break;

                    case 19:
                        this.state = 46;
                        if (_allthingsaregood) {
                            this.state = 21;
                        }
                        else {
                            this.state = 39;
                        }
                        if (true) break;

                    case 21:
                        this.state = 22;
                        // A null mandateid is sent as an empty promissory_id.
                        _output.Put((Object)("promissory_id"),(Object)(parent._functions._checknull(_cur.GetString("mandateid"),"")));
                        Common.WaitFor("complete", ba, this, (Object)(parent._main._alp._registermandate(_output)));
                        this.state = 63;
                        return;
                    case 63:
                        this.state = 22;
                        _result = (Map) result[0];
                        if (true) break;

                    case 22:
                        this.state = 31;
                        // The reply code is matched against both numeric codes and words. Indices
                        // 0–1 mean rejected, 2–3 accepted and 4–5 not authorised. Any other reply
                        // only reports a failure and leaves the database row unchanged.
                        switch (BA.switchObjectToInt(_result.Get((Object)("reply_cd")),"6016","Rejected","207","Accepted","6020","Not Authorized")) {
                            case 0: 
                            case 1: {
                                this.state = 24;
                                break;
                            }
                            case 2: 
                            case 3: {
                                this.state = 26;
                                break;
                            }
                            case 4: 
                            case 5: {
                                this.state = 28;
                                break;
                            }
                            default: {
                                this.state = 30;
                                break;
                            }
                        }
                        if (true) break;

                    case 24:
                        this.state = 31;
                        _lst = new List();
                        _lst.Initialize();
                        _lst.Add((Object)("Rejected"));
                        _lst.Add((Object)("Rejected"));
                        _lst.Add((Object)(_activedo));
                        // Bind order: mandatestatus, CurrentStatus, then the debit order id.
                        parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=? WHERE id=?;",_lst);
                        parent._main._fm_info._updatetext("The Mandate Activation was rejected, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 26:
                        this.state = 31;
                        _lst = new List();
                        _lst.Initialize();
                        _lst.Add((Object)("RMSSubmitted"));
                        _lst.Add((Object)("Pending"));
                        // Records which user activated the mandate.
                        _lst.Add((Object)(parent._main._csuserid));
                        _lst.Add((Object)(_activedo));
                        // This update matches only rows whose supplier is 'Allps'. For any other
                        // supplier nothing changes, although acceptance is still shown. The
                        // activation date comes from the database clock.
                        parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=?,DOActivaedUserid=?,DateActivated=now() WHERE id=? and dosupplier = 'Allps';",_lst);
                        parent._main._fm_info._updatetext("The Mandate was Accepted and Activated! Mandate ID is: "+BA.ObjectToString(_result.Get((Object)("promissory_id"))));
                        parent._main._fm_info._updatecolor("Green");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 28:
                        this.state = 31;
                        _lst = new List();
                        _lst.Initialize();
                        // A not-authorised mandate keeps its own mandatestatus, but its
                        // CurrentStatus becomes Rejected.
                        _lst.Add((Object)("Not Authorized"));
                        _lst.Add((Object)("Rejected"));
                        _lst.Add((Object)(_activedo));
                        parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=? WHERE id=?;",_lst);
                        parent._main._fm_info._updatetext("The Mandate Activation was not Authorised, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 30:
                        this.state = 31;
                        parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 31:
                        this.state = 32;
                        // The session is closed after every register outcome. The close reply is
                        // only logged and never changes the status shown.
                        Common.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
                        this.state = 64;
                        return;
                    case 64:
                        this.state = 32;
                        _result = (Map) result[0];
                        if (true) break;

                    case 32:
                        this.state = 37;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 34;
                        }
                        else {
                            this.state = 36;
                        }
                        if (true) break;

                    case 34:
                        this.state = 37;
                        Common.LogImpl("3221118616","User logged out sucseesfully",0);
                        if (true) break;

                    case 36:
                        this.state = 37;
                        if (true) break;

                    case 37:
                        this.state = 46;
                        if (true) break;

                    case 39:
                        this.state = 40;
                        // The session is closed before _failreason is reported.
                        Common.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
                        this.state = 65;
                        return;
                    case 65:
                        this.state = 40;
                        _result = (Map) result[0];
                        if (true) break;

                    case 40:
                        this.state = 45;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 42;
                        }
                        else {
                            this.state = 44;
                        }
                        if (true) break;

                    case 42:
                        this.state = 45;
                        Common.LogImpl("3221118624","User logged out sucseesfully",0);
                        if (true) break;

                    case 44:
                        this.state = 45;
                        if (true) break;

                    case 45:
                        this.state = 46;
                        // _failreason stays empty unless set before this point.
                        parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+_failreason);
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 46:
                        this.state = 49;
                        if (true) break;

                    case 48:
                        this.state = 49;
                        // An open that did not return "207" ends here. No register call is made
                        // and no close is sent.
                        parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 49:
                        this.state = 50;
                        if (true) break;

                    case 50:
                        this.state = 59;
                        if (true) break;

                    case 52:
                        // error path: close the session, then report an unknown failure
                        this.state = 53;
                        // catchState is cleared first, so an exception during this close is
                        // rethrown instead of re-entering state 52 endlessly.
                        this.catchState = 0;
                        Common.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
                        this.state = 66;
                        return;
                    case 66:
                        this.state = 53;
                        _result = (Map) result[0];
                        if (true) break;

                    case 53:
                        this.state = 58;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 55;
                        }
                        else {
                            this.state = 57;
                        }
                        if (true) break;

                    case 55:
                        this.state = 58;
                        Common.LogImpl("3221118647","User logged out sucseesfully",0);
                        if (true) break;

                    case 57:
                        this.state = 58;
                        if (true) break;

                    case 58:
                        this.state = 59;
                        // LastException holds the exception stored by the catch block below.
                        Common.LogImpl("3221118651",BA.ObjectToString(Common.LastException(ba)),0);
                        // The reason stays "Unknown" even when the close call succeeds.
                        parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: Unknown");
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 59:
                        this.state = -1;
                        // From here on, exceptions go to the caller.
                        this.catchState = 0;
                        // Runs on every path, including when no row is found. It sends whatever
                        // text the info form ends with, together with the customer's ID number.
                        parent._functions._sendmetheresultsofthecall(_activedo,"Convert TT1 to RMS",parent._main._fm_info._gettext(),parent._idnumber.getText());
                        // Reloads the debit orders so the new status is visible.
                        parent._popdebitorders();
                        if (true) break;

                    default:
                        if (true) break;
                }
                } catch (Exception e) {
                    // An exception with no catch state set leaves the sub.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // Continue at the catch state on the next loop pass.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
	}

    public void _converttt1tormsnupay(String _activedo) throws Exception {
        new ResumableSub_ConvertTT1toRMSNupay(this, _activedo).resume(ba, null);
    }
/**
 * Form that lists mandate status options, translates its views and sends mandate activations for a
 * debit order.
 */
/**
 * Wraps _pnlt as a pane so _dosublang can walk all its views.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _mypnl = null;
_mypnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_mypnl = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject()));
// translate every view on the panel
_dosublang(_mypnl);
return "";
}
public String  _dooption_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
Object _whichdo = null;
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
// The Sender is cast to a Button outside the try, so a failed cast is not caught here.
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
try {
switch (BA.switchObjectToInt(_b.getText(),"View Status")) {
case 0: {
// The button's tag holds the id passed on; the button text is logged to the audit as both
// arguments.
_getpromissory(BA.ObjectToString(_b.getTag()));
_auditchanges(_b.getText(),_b.getText());
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("3219611145","This option doesn't exist",0);
 break; }
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3219611148","Something went wrong",0);
 };
return "";
}
/**
 * Runs every Button's text, and every Label's text unless tagged "s", through _main._lt._dot.
 * Nested panes are visited again by the recursive call.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _currentlb = null;
anywheresoftware.b4j.objects.ButtonWrapper _currentbt = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _cn = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
_currentlb = new anywheresoftware.b4j.objects.LabelWrapper();
_currentbt = new anywheresoftware.b4j.objects.ButtonWrapper();
_cn = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
group3 = _pnl.GetAllViewsRecursive();
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
_cn = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group3.Get(index3)));
// recurse into nested panes
if (_cn.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_cn.getObject())));
 };
if (_cn.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_currentbt = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_cn.getObject()));
_currentbt.setText(_main._lt._dot(_currentbt.getText()));
 };
if (_cn.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_currentlb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_cn.getObject()));
// labels tagged "s" keep their text
if (_currentlb.getTag().equals((Object)("s"))) { 
 } 
       else {
_currentlb.setText(_main._lt._dot(_currentlb.getText()));
 };
 };
 }
return "";
}
/**
 * Translates each tab title, then the views in that tab's content.
 */
public String  _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _tp1) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _currentlb = null;
anywheresoftware.b4j.objects.ButtonWrapper _currentbt = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _ti = null;
Object _cn = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
anywheresoftware.b4a.BA.IterableList group8;
int index8;
int groupLen8;
_currentlb = new anywheresoftware.b4j.objects.LabelWrapper();
_currentbt = new anywheresoftware.b4j.objects.ButtonWrapper();
_ti = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
group3 = _tp1.getTabs();
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
_ti = (anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper(), (javafx.scene.control.Tab)(group3.Get(index3)));
// The title has its own try, so a failed title still lets the tab's content be translated.
try {
_ti.setText(_main._lt._dot(_ti.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3216203274",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// An exception here skips the rest of this tab only; the loop goes on with the next tab.
try {
// every view in the current tab
group8 = _ti.getContent();
index8 = 0;
groupLen8 = group8.getSize();
for (; index8 < groupLen8;index8++){
_cn = group8.Get(index8);
if (_cn instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_cn)));
 };
if (_cn instanceof javafx.scene.control.Button) { 
_currentbt = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_cn));
_currentbt.setText(_main._lt._dot(_currentbt.getText()));
 };
if (_cn instanceof javafx.scene.control.Label) { 
_currentlb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_cn));
if (_currentlb.getTag().equals((Object)("s"))) { 
 } 
       else {
_currentlb.setText(_main._lt._dot(_currentlb.getText()));
 };
 };
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3216203293",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
return "";
}
public void _getpromissory(String _s) throws Exception{
// The sub runs until its first wait and then returns here; the caller does not wait for it to
// finish.
new ResumableSub_getPromissory(this,_s).resume(ba, null);
}
/**
 * Resumable sub that sends one debit order's mandate to the remote service and stores the outcome.
 * State numbers are the resume points; -1 means finished.
 */
public static class ResumableSub_ConvertTT1toRMSNupay extends BA.ResumableSub {

public ResumableSub_ConvertTT1toRMSNupay(frmqcstatus parent,String _activedo) {
this.parent = parent;
this._activedo = _activedo;
}
frmqcstatus parent;
String _activedo;
b4xformatter _formatter = null;
b4xformatter._b4xformatdata _defaultformat = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _curi = null;
String _requestbody = "";
b4j.example.httpjob _jj = null;
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _status = "";
anywheresoftware.b4a.objects.collections.List _errormessagel = null;
anywheresoftware.b4a.objects.collections.Map _colerrormessage = null;
String _errorcode = "";
String _errormessage = "";
anywheresoftware.b4a.BA.IterableList group51;
int index51;
int groupLen51;
anywheresoftware.b4a.BA.IterableList group71;
int index71;
int groupLen71;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
// The info form is created only on first use and reused afterwards.
if (parent._main._fm_info.IsInitialized()==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._fm_info._initialize(ba,parent._main._mainform);
 if (true) break;

case 6:
this.state = 7;
parent._main._fm_info._show("Activating the Mandate",(long) (3*60));
_formatter = new b4xformatter();
_formatter._initialize(ba);
_defaultformat = _formatter._getdefaultformat();
_defaultformat.MaximumFractions = (int) (2);
_defaultformat.MinimumFractions = (int) (2);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_activedo));
_curi = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The single parameter in _lst binds the debit order id to the ? placeholder.
_curi = (anywheresoftware.b4j.objects.SQL.ResultSetWrapper) parent._main._sqdb.ExecQuery2("SELECT clcustomerdebitorders.*,BankID,Phone1,aNumber,Description,"+" clcustomers.Code, clcustomers.IDNumber, clcustomers.Phone1,clcustomers.Branch, clcustomers.aType,clcustomers.countryofresidence,clcustomers.FirstName,clcustomers.emailaddress"+" FROM clcustomerdebitorders INNER JOIN clcustomers ON clcustomerdebitorders.CustomerID = clcustomers.id WHERE clcustomerdebitorders.id = ?",_lst);
if (true) break;

case 7:
//do while
this.state = 46;
// Only the first matching row is used. With no row no request is sent, but state 46 still reports
// the result and refreshes the list.
if (_curi.NextRow()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// JSON request body for the mandate call
_requestbody = "{"+parent.__c.CRLF+"\t\t\"auth\":\""+parent.__c.SmartStringFormatter("",(Object)(parent._functions._base64encode("YOUR_API_USER:YOUR_API_PASSWORD")))+"\","+parent.__c.CRLF+"\t\t\"mandateID\":\""+parent.__c.SmartStringFormatter("",(Object)(parent._functions._checknull(_curi.GetString("mandateid"),"")))+"\","+parent.__c.CRLF+"\t\t\"cardAcceptor\":\""+"YOUR_CARD_ACCEPTOR_ID"+"\"\n\t\t}";
// The request body is written to c.txt before sending, overwriting any earlier copy.
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"c.txt",_requestbody);
_jj = new b4j.example.httpjob();
_jj._initialize(ba,"send object",parent);
_jj._poststring("https://btm.nupay.co.za/wsDebiCheck/rms_mandate",_requestbody);
// Timeout is 130000 ms, i.e. 130 seconds. This and the content type are set after _poststring but
// before the WaitFor; keep them ahead of the WaitFor.
_jj._getrequest().setTimeout((int) (130000));
_jj._getrequest().SetContentType("application/json");
// The sub suspends here and resumes at case 47 when "jobdone" fires, with the finished job in
// result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_jj));
this.state = 47;
return;
case 47:
this.state = 10;
_jj = (b4j.example.httpjob) result[0];
if (true) break;

case 10:
//if
this.state = 45;
if (_jj._success) { 
this.state = 12;
}else {
this.state = 38;
}if (true) break;

case 12:
this.state = 13;
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
_parser.Initialize(_jj._getstring());
// The raw response is saved to result.txt before the Status is read, so it survives a missing or
// unexpected Status.
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"result.txt",_jj._getstring());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_status = BA.ObjectToString(_root.Get((Object)("Status")));
if (true) break;

case 13:
//select
this.state = 36;
// Any Status other than these three falls to the default path, which shows only the last error
// message.
switch (BA.switchObjectToInt(_status,"Accepted","Not Authorized","Failed")) {
case 0: {
this.state = 15;
if (true) break;
}
case 1: {
this.state = 17;
if (true) break;
}
case 2: {
this.state = 19;
if (true) break;
}
default: {
this.state = 31;
if (true) break;
}
}
if (true) break;

case 15:
this.state = 36;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Active"));
_lst.Add((Object)(parent._main._csuserid));
_lst.Add((Object)(_activedo));
// Parameters bind in order: status, user id from _main._csuserid, order id. DateActivated is set
// by the database's now().
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET CurrentStatus=?,DOActivaedUserid=?,DateActivated=now() WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was Activated");
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 17:
this.state = 36;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Not Authorized"));
_lst.Add((Object)("Rejected"));
_lst.Add((Object)(_activedo));
// Marks the mandate "Not Authorized" and the debit order "Rejected", in that parameter order.
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=? WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate Activation was not Authorised");
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 19:
this.state = 20;
_errormessagel = new anywheresoftware.b4a.objects.collections.List();
_errormessagel = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_root.Get((Object)("ErrorMessage"))));
if (true) break;

case 20:
//for
this.state = 29;
_colerrormessage = new anywheresoftware.b4a.objects.collections.Map();
// Each entry rewrites the info form, so the outcome of the last entry is what stays shown. Only
// code 500079 updates the database.
group51 = _errormessagel;
index51 = 0;
groupLen51 = group51.getSize();
this.state = 48;
if (true) break;

case 48:
this.state = 29;
if (index51 < groupLen51) {
this.state = 22;
_colerrormessage = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group51.Get(index51)));}
if (true) break;

case 49:
this.state = 48;
index51++;
if (true) break;

case 22:
this.state = 23;
_errorcode = BA.ObjectToString(_colerrormessage.Get((Object)("ErrorCode")));
_errormessage = BA.ObjectToString(_colerrormessage.Get((Object)("ErrorMessage")));
if (true) break;

case 23:
//if
this.state = 28;
// this error code means the mandate is already active
if ((_errorcode).equals(BA.NumberToString(500079))) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Active"));
_lst.Add((Object)(_activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET CurrentStatus=? WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was Activated");
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 27:
this.state = 28;
parent._main._fm_info._updatetext("The Mandate activation has failed, reason: "+_errormessage);
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 28:
this.state = 49;
if (true) break;

case 29:
this.state = 36;
if (true) break;

case 31:
this.state = 32;
_errormessagel = new anywheresoftware.b4a.objects.collections.List();
_errormessagel = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_root.Get((Object)("ErrorMessage"))));
if (true) break;

case 32:
//for
this.state = 35;
_colerrormessage = new anywheresoftware.b4a.objects.collections.Map();
// Only the last entry's message is kept, so the failure text shows the last error. With an empty
// list the reason stays "".
group71 = _errormessagel;
index71 = 0;
groupLen71 = group71.getSize();
this.state = 50;
if (true) break;

case 50:
this.state = 35;
if (index71 < groupLen71) {
this.state = 34;
_colerrormessage = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group71.Get(index71)));}
if (true) break;

case 51:
this.state = 50;
index71++;
if (true) break;

case 34:
this.state = 51;
_errorcode = BA.ObjectToString(_colerrormessage.Get((Object)("ErrorCode")));
_errormessage = BA.ObjectToString(_colerrormessage.Get((Object)("ErrorMessage")));
 if (true) break;

case 35:
this.state = 36;
parent._main._fm_info._updatetext("The Mandate activation has failed, reason: "+_errormessage);
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 36:
this.state = 45;
 if (true) break;

case 38:
this.state = 39;
parent._main._fm_info._updatetext("The Call to Service has failed, reason: ");
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 39:
//try
this.state = 44;
// From here until state 44, an exception goes to case 43 instead of out of the sub.
this.catchState = 43;
this.state = 41;
if (true) break;

case 41:
this.state = 44;
this.catchState = 43;
parent.__c.LogImpl("3221053074",_jj._getstring(),0);
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"result.txt",_jj._getstring());
 if (true) break;

case 43:
this.state = 44;
this.catchState = 0;
parent.__c.LogImpl("3221053077",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 44:
this.state = 45;
this.catchState = 0;
 if (true) break;

// The job is released on both the success and the failure branch, after its response has been
// read.
case 45:
this.state = 46;
_jj._release();
 if (true) break;

// Runs after every path, success or failure, as the last step; the sub then ends in state -1.
case 46:
this.state = -1;
parent._functions._sendmetheresultsofthecall(_activedo,"Convert TT1 to RMS",parent._main._fm_info._gettext(),parent._idnumber.getText());
// refresh the list of mandates
parent._popdebitorders();
if (true) break;

            }
        }
        catch (Exception e) {
            // A throw with catchState 0 leaves the sub. Inside the guarded block it jumps to the
            // catch state (43) and keeps looping, so a failed log or file write is logged instead
            // of thrown.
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
     * Resumable body of getPromissory. It looks up one debit order by _activedo, opens a session,
     * asks for the promissory status of its mandate, writes that status back to
     * clcustomerdebitorders, then closes the session. Each WaitFor returns from resume and
     * re-enters at the state set just before it, with the reply Map in result[0].
     */
    public static class ResumableSub_getPromissory extends BA.ResumableSub {

        public ResumableSub_getPromissory(b4ja.example.frmqcstatus parent,String _activedo) {
            this.parent = parent;
            this._activedo = _activedo;
        }
        b4ja.example.frmqcstatus parent;
        String _activedo;
        List _lst = null;
        Map _output = null;
        SQL.ResultSetWrapper _cur = null;
        Map _result = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add((Object)(_activedo));
                            _output = new Map();
                            _output.Initialize();
                            _output.Put((Object)("uid"),(Object)(parent._main._alp._uid));
                            _output.Put((Object)("pwd"),(Object)(parent._main._alp._pwd));
                            _output.Put((Object)("machine"),(Object)(parent._main._alp._machine));
                            _output.Put((Object)("user_if"),(Object)(parent._main._alp._user_if));
                            _output.Put((Object)("integrator"),(Object)(parent._main._alp._integrator));
                            _output.Put((Object)("product"),(Object)(parent._main._alp._product));
                            _output.Put((Object)("version"),(Object)(parent._main._alp._version));
                            _output.Put((Object)("org_cd"),(Object)(parent._main._alp._org_cd));
                            _output.Put((Object)("branch_cd"),(Object)(parent._chosenallpsbranch));
                            _cur = new SQL.ResultSetWrapper();
                            _cur = parent._main._sqdb.ExecQuery2("SELECT\n  clcustomerdebitorders.*,\n  clcustomers.BankID,\n  clcustomers.Phone1,\n  clcustomers.aNumber,\n  clcustomers.Description,\n  clcustomers.Code,\n  clcustomers.IDNumber,\n  clcustomers.Phone1 AS expr1,\n  clcustomers.Branch,\n  clcustomers.aType,\n  clcustomers.countryofresidence,\n  clcustomers.FirstName,\n  clcustomers.EmployerName,\n  clcustomers.MasterGroup,\n  clcustomers.EmployerContactNumber,\n  clcustomers.Surname\nFROM clcustomerdebitorders\n  INNER JOIN clcustomers\n    ON clcustomerdebitorders.CustomerID = clcustomers.id\nWHERE clcustomerdebitorders.id = ?",_lst);
                            if (true) break;

                        case 1:
                            // If no debit order matches, the sub goes straight to the end state.
                            // No session is opened and no message is shown.
                            this.state = 44;
                            if (_cur.NextRow()) {
                                this.state = 3;
                            }
                            if (true) break;

                        case 3:
                            this.state = 4;
                            Common.WaitFor("complete", ba, this, (java.lang.Object)(parent._main._alp._openasi(_output)));
                            this.state = 45;
                            return;
                        case 45:
                            this.state = 4;
                            _result = (Map) result[0];
                            if (true) break;

                        case 4:
                            this.state = 43;
                            // 207 is the only open reply code that continues to the status
                            // request; any other code goes to state 38.
                            if ((_result.Get((Object)("reply_cd"))).equals("207")) {
                                this.state = 6;
                            }else {
                            this.state = 38;
                        }if (true) break;

                        case 6:
                            this.state = 7;
                            // The same Map is reused. Clearing it drops the login fields, so the
                            // close call at state 30 receives guid, org_cd, branch_cd and
                            // promissory_id instead of the credentials.
                            _output.Clear();
                            _output.Put((Object)("guid"),(Object)(_result.Get((Object)("guid"))));
                            _output.Put((Object)("org_cd"),(Object)(parent._main._alp._org_cd));
                            // The branch sent here comes from the open reply, not from
                            // _chosenallpsbranch, which was used to open the session.
                            _output.Put((Object)("branch_cd"),(Object)(_result.Get((Object)("branch"))));
                            // A null mandateid is sent as an empty string.
                            _output.Put((Object)("promissory_id"),(Object)(parent._functions._checknull(_cur.GetString("mandateid"),"")));
                            Common.WaitFor("complete", ba, this, (java.lang.Object)(parent._main._alp._getpromissory(_output)));
                            this.state = 46;
                            return;
                        case 46:
                            this.state = 7;
                            _result = (Map) result[0];
                            if (true) break;

                        case 7:
                            this.state = 10;
                            // The info form is created on first use and then reused across calls.
                            if (parent._main._fm_info.IsInitialized()==Common.False) {
                                this.state = 9;
                            }if (true) break;

                        case 9:
                            this.state = 10;
                            parent._main._fm_info._initialize(ba,parent._main._mainform);
                            if (true) break;

                        case 10:
                            this.state = 11;
                            parent._main._fm_info._show("Retrieving Mandate Status",(long) (180));
                            if (true) break;

                        case 11:
                            this.state = 30;
                            // From here on, an exception jumps to state 29 instead of leaving the
                            // sub, because the catch block below only rethrows when catchState is
                            // 0.
                            this.catchState = 29;
                            this.state = 13;
                            if (true) break;

                        case 13:
                            this.state = 14;
                            this.catchState = 29;
                            if (true) break;

                        case 14:
                            this.state = 27;
                            // SUBMITTED and WAIT_DEBTR both lead to the unchanged message and
                            // write nothing to the database. Any other status text falls to the
                            // default failure message.
                            switch (BA.switchObjectToInt(_result.Get((Object)("status")),"PENDING","SUBMITTED","WAIT_DEBTR","ACTIVE","PRECREATED","INVALID")) {
                                case 0:
                                    this.state = 16;
                                    break;
                                case 1:
                                    this.state = 18;
                                    break;
                                case 2:
                                    this.state = 18;
                                    break;
                                case 3:
                                    this.state = 20;
                                    break;
                                case 4:
                                    this.state = 22;
                                    break;
                                case 5:
                                    this.state = 24;
                                    break;
                                default:
                                    this.state = 26;
                                    break;
                            }
                            if (true) break;

                        case 16:
                            this.state = 27;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add((Object)("Pending"));
                            _lst.Add((Object)("Pending"));
                            _lst.Add((Object)(parent._main._csuserid));
                            _lst.Add((Object)(_activedo));
                            // The dosupplier filter leaves rows of other suppliers untouched even
                            // when their id matches. The same text is stored in both mandatestatus
                            // and CurrentStatus.
                            parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=?,DOActivaedUserid=? WHERE id=? and dosupplier = 'Allps';",_lst);
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate is in Pending status." + "\n" + "Initialised Date: " + _cur.GetString("F_Date")+ "\n" + "Cycle Date: " + _cur.GetString("FirstInstalmentdate")+ "\n" + "reference number: " + _cur.GetString("mandateid")+ "/" + _cur.GetString("id")));
                            parent._main._fm_info._updatecolor("Green");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 18:
                            this.state = 27;
                            parent._main._fm_info._updatetext("The Mandate is unchanged");
                            parent._main._fm_info._updatecolor("Orange");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 20:
                            this.state = 27;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add((Object)("Active"));
                            _lst.Add((Object)("Active"));
                            _lst.Add((Object)(parent._main._csuserid));
                            _lst.Add((Object)(_activedo));
                            // Only the ACTIVE branch stamps DateActivated, using the database's
                            // now().
                            parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=?,DOActivaedUserid=?,DateActivated=now() WHERE id=? and dosupplier = 'Allps';",_lst);
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate was Accepted and Activated!" + "\n" + "Initialised Date: " + _cur.GetString("F_Date")+ "\n" + "Cycle Date: " + _cur.GetString("FirstInstalmentdate")+ "\n" + "reference number: " + _cur.GetString("mandateid")+ "/" + _cur.GetString("id")));
                            parent._main._fm_info._updatecolor("Green");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 22:
                            this.state = 27;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add((Object)("PRECREATE"));
                            _lst.Add((Object)("PRECREATE"));
                            _lst.Add((Object)(parent._main._csuserid));
                            _lst.Add((Object)(_activedo));
                            parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=?,DOActivaedUserid=? WHERE id=? and dosupplier = 'Allps';",_lst);
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate status is Pre-Created!" + "\n" + "Mandate ID: " + _cur.GetString("mandateid")));
                            parent._main._fm_info._updatecolor("Orange");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 24:
                            this.state = 27;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add((Object)("No Responce"));
                            _lst.Add((Object)(_activedo));
                            // This update has no dosupplier filter and changes only mandatestatus.
                            // CurrentStatus and DOActivaedUserid keep their previous values.
                            parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=? WHERE id=?;",_lst);
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate is Invalid!"));
                            parent._main._fm_info._updatecolor("Red");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 26:
                            this.state = 27;
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate Status retrieve has failed, reason: " + BA.ObjectToString(_result.Get((Object)("reply_str")))));
                            parent._main._fm_info._updatecolor("Red");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 27:
                            this.state = 30;
                            // The list is refreshed after every status branch but not after an
                            // exception, since state 29 goes straight to state 30.
                            parent._popdebitorders();
                            if (true) break;

                        case 29:
                            this.state = 30;
                            // catchState is reset first, so a failure while showing this error
                            // propagates instead of coming back here.
                            this.catchState = 0;
                            // reply_str is read from the getPromissory reply, because that is the
                            // last result stored.
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate Status retrieve has failed, reason: " + BA.ObjectToString(_result.Get((Object)("reply_str")))));
                            parent._main._fm_info._updatecolor("Red");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 30:
                            this.state = 31;
                            this.catchState = 0;
                            // The session is closed whether the status branch finished or threw.
                            // It is skipped only when the open reply was not 207.
                            Common.WaitFor("complete", ba, this, (java.lang.Object)(parent._main._alp._closeasi(_output)));
                            this.state = 47;
                            return;
                        case 47:
                            this.state = 31;
                            _result = (Map) result[0];
                            if (true) break;

                        case 31:
                            this.state = 36;
                            // The close reply only decides what is logged; the form and the
                            // database are not changed here.
                            if ((parent._functions._checkempty(BA.ObjectToString(_result.Get((Object)("reply_cd"))),"")).equals("207")) {
                                this.state = 33;
                            }else {
                            this.state = 35;
                        }if (true) break;

                        case 33:
                            this.state = 36;
                            Common.LogImpl("3219742337","User logged out sucseesfully",0);
                            if (true) break;

                        case 35:
                            this.state = 36;
                            // The whole reply Map is logged when the close reply is not 207.
                            Common.LogImpl("3219742339",BA.ObjectToString(_result),0);
                            if (true) break;

                        case 36:
                            this.state = 43;
                            if (true) break;

                        // The open failed. The form is shown only to report reply_str from the
                        // open reply. No row is changed and no close is sent.
                        case 38:
                            this.state = 39;
                            if (true) break;

                        case 39:
                            this.state = 42;
                            if (parent._main._fm_info.IsInitialized()==Common.False) {
                                this.state = 41;
                            }if (true) break;

                        case 41:
                            this.state = 42;
                            parent._main._fm_info._initialize(ba,parent._main._mainform);
                            if (true) break;

                        case 42:
                            this.state = 43;
                            parent._main._fm_info._show("Retrieving Mandate Status",(long) (180));
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate Status retrieve has failed, reason: " + BA.ObjectToString(_result.Get((Object)("reply_str")))));
                            parent._main._fm_info._updatecolor("Red");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 43:
                            this.state = 44;
                            if (true) break;

                        case 44:
                            this.state = -1;
                            if (true) break;

                        default:
                            if (true) break;
                    }
                } catch (Exception e) {
                    // errors inside the status block jump to the catch state; elsewhere they propagate
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // The loop continues at the catch state on its next pass. The exception is
                    // stored so that LastException can read it there.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
    /**
     * The check only runs once _text1 is longer than 12 characters and _recinsert is set; _text2
     * is not read. The method always returns an empty string.
     */
    public String _idnumber_textchanged(String _text2,String _text1) throws Exception{
        try {
            if (_text1.length()>12 && _recinsert==__c.True) {
                try {
                    List _args = new List();
                    _args.Initialize();
                    _args.Add((Object)(_text1));
                    // The id text is parsed as a double and truncated, so "15" and "15.0" both
                    // give 15. If the query or the parse throws, _csidcode keeps its old value, no
                    // dialog appears, and the error is only logged.
                    _csidcode = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomers where idnumber like ?",_args));
                    frmdialog _frmdialog = new b4ja.example.frmdialog();
                    _frmdialog._initialize(ba,_main._mainform,"Error!","This IDNumber is already in the Database, changing to Client with this ID Number!","");
                    _frmdialog._show();
                    // This call runs only after the lookup succeeded and the dialog was shown.
                    _ccpopselected();
                } catch (Exception e) {
					ba.setLastException(e);__c.LogImpl("3218234895",BA.ObjectToString(__c.LastException(ba)),0);
                }
            }
        } catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3218234901",BA.ObjectToString(__c.LastException(ba)),0);
        }
        return "";
    }
public String _initialize(BA ba, String filter) throws Exception{
innerInitialize(ba);
Reflection _r = null;
List _fil = null;
List _col = null;
List _thecols = null;
int _i = 0;
_startfilter = filter;
_pnl.Initialize(this.ba,"Panel");
_pnl.LoadLayout(this.ba,"frmQCStatus");
_recinsert = __c.False;
_cstable = "clcustomers";
_r = new Reflection();
_r.Target = (Object)(_pnl.getObject());
// The Reflection library raises each handler as prefix + "_Event", as _mastergroup_event does for
// "MasterGroup". A prefix is matched exactly as written, so renaming one means renaming its sub.
_r.AddEventHandler(this.ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_preferedcomsmethod.getItems().Add((Object)("SMS"));
_preferedcomsmethod.getItems().Add((Object)("EMail"));
_preferedcomsmethod.getItems().Add((Object)("WhatsApp"));
_main._sec._getall(_csformsec);
_btnsave.setVisible(__c.False);
// Runs before the filter switch below, which hides the save button again for all five known
// filters. This permission check therefore only has effect for other filter values, such as
// "Both".
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
// "Both" selects the Urgent and Approved policies together. Any other value is compared with LIKE,
// so a % or _ in the filter acts as a pattern.
if ((_startfilter).equals("Both")) { 
_thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus IN ('Urgent', 'Approved') ORDER BY clcustomerpolicies.id DESC";
 }else {
_thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus LIKE '"+_startfilter+"' ORDER BY clcustomerpolicies.id DESC";
 };
// The connection is shared through _main and opened only once. The "use" statement runs only on
// that first open, so later forms rely on the database chosen then.
if (_main._sqdb.IsInitialized()==__c.False) { 
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
_main._sqdb.ExecNonQuery("use "+_dbutils._csdatabase);
 };
_maincur = _main._sqdb.ExecQuery(_thequery);
// key event handlers for the form's controls
_r = new Reflection();
_r.Target = (Object)(_bank.getObject());
_r.AddEventHandler(this.ba,"Bank","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_clcustomerpolicies.getObject());
_r.AddEventHandler(this.ba,"clcustomerpolicies","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_clcustomerflags.getObject());
_r.AddEventHandler(this.ba,"clcustomerflags","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_tblstrikerateanalysis.getObject());
_r.AddEventHandler(this.ba,"tblStrikeRateAnalysis","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_mastergroup.getObject());
_r.AddEventHandler(this.ba,"MasterGroup","javafx.scene.input.KeyEvent.ANY");
_mastergroup.setStyle(_main._stypopup);
_atype.getItems().Add((Object)("Cheque"));
_atype.getItems().Add((Object)("Savings"));
_atype.getItems().Add((Object)("Transmission"));
_r = new Reflection();
_r.Target = (Object)(_tbldocs.getObject());
_r.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_tblnotes.getObject());
_r.AddEventHandler(this.ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_tblqcnotes.getObject());
_r.AddEventHandler(this.ba,"tblQCNotes","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_clcustomercoms.getObject());
_r.AddEventHandler(this.ba,"clcustomercoms","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_tbldebitorders.getObject());
_r.AddEventHandler(this.ba,"tblDeditOrders","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_clduediligence.getObject());
_r.AddEventHandler(this.ba,"clduediligence","javafx.scene.input.KeyEvent.ANY");
// column widths of tblMain; a width of 0 hides the column
_fil = new List();
_fil.Initialize();
_fil.Add((Object)(0));
_fil.Add((Object)(140));
_fil.Add((Object)(120));
_col = new List();
_col.Initialize();
_col.Add((Object)(_csidcode));
_thecols = new List();
_thecols.Initialize();
_thecols.Add((Object)("id"));
_thecols.Add((Object)("Description"));
_thecols.Add((Object)("Initialised Date"));
_tblmain.SetColumns(_thecols);
{
final int step180 = 1;
// The loop runs over the widths list, so it needs one entry per column name. For example, 3 widths
// set columns 0 to 2.
final int limit180 = (int) (_fil.getSize()-1);
for (_i = (int) (0) ; (step180 > 0 && _i <= limit180) || (step180 < 0 && _i >= limit180); _i = ((int)(0 + _i + step180) )) {
_tblmain.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_fil.Get(_i))));
if (0==(double)(BA.ObjectToNumber(_fil.Get(_i)))) { 
_tblmain.SetColumnVisible(_i,__c.False);
 }else {
_tblmain.SetColumnVisible(_i,__c.True);
 };
 }
};
// Approved, Reverted and Rejected map to 0 to 2, and Urgent and Requested map to 3 and 4. Those
// two groups differ only in showing the all and filter buttons. "Both" and any other value hit the
// default and leave the layout's own visibility unchanged.
switch (BA.switchObjectToInt(_startfilter,"Approved","Reverted","Rejected","Urgent","Requested")) {
case 0: 
case 1: 
case 2: {
_btnimportpolicies.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_tbavs.getContent().setVisible(__c.True);
_tbduedil.getContent().setVisible(__c.True);
_tbdo.getContent().setVisible(__c.True);
_tbdocs.getContent().setVisible(__c.True);
_tbnotes.getContent().setVisible(__c.True);
_tbqcnotes.getContent().setVisible(__c.True);
_btnall.setVisible(__c.False);
_btnfilter.setVisible(__c.False);
 break; }
case 3: 
case 4: {
_btnimportpolicies.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_tbavs.getContent().setVisible(__c.True);
_tbduedil.getContent().setVisible(__c.True);
_tbdo.getContent().setVisible(__c.True);
_tbdocs.getContent().setVisible(__c.True);
_tbnotes.getContent().setVisible(__c.True);
_tbqcnotes.getContent().setVisible(__c.True);
_btnall.setVisible(__c.True);
_btnfilter.setVisible(__c.True);
 break; }
default: {
 break; }
}
;
// The interval is 2000 ms, which is 2 seconds, and its ticks are raised under the prefix "tmr".
_tmrs.Initialize(this.ba,"tmr",(long) (2000));
// This runs last, after every control, list item and column has been set up.
_dolang();
return "";
}
/**
 * Builds only the opening of the SOAP request. The envelope, Body and function element are left
 * open, so the parameters and closing tags must be appended before it is sent.
 */
public String _initializesoap(String URL,String FunctionName,String HostName) throws Exception{
_urlws = URL;
_functionname = FunctionName;
_hostname = HostName;
_data = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
_data = _data+__c.CRLF+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">";
_data = _data+__c.CRLF+"<soap:Body>";
// An empty format passes FunctionName through as plain text, and the same name becomes the
// element's tag.
_data = _data+__c.CRLF+"<"+__c.SmartStringFormatter("",(Object)(FunctionName))+" xmlns=\"https://www.nupay.co.za/\">";
return "";
}
public String _mastergroup_event(NodeWrapper.ConcreteEventWrapper TheEvent) throws Exception{
Reflection _r = null;
String _ks = "";
String _kc = "";
frmlookup _f = null;
List _thecols = null;
List _fil = null;
String _p = "";
List _args = null;
String _sr = "";
try {
_r = new Reflection();
_r.Target = (Object)(TheEvent.getObject());
_kc = BA.ObjectToString(_r.RunMethod("getCode"));
_ks = BA.ObjectToString(_r.RunMethod("getEventType"));
// KeyEvent.ANY delivers pressed, typed and released events. Acting only on KEY_RELEASED makes the
// lookup open once per keystroke.
switch (BA.switchObjectToInt(_ks,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_kc,"BACK_QUOTE")) {
case 0: {
// lookup of the customer categories
_f = new frmlookup();
_thecols = new List();
_thecols.Initialize();
_thecols.Add((Object)("id"));
_thecols.Add((Object)("Description"));
_thecols.Add((Object)("Payment Plan"));
_thecols.Add((Object)("Next Payment Date"));
_fil = new List();
_fil.Initialize();
// There are four widths, one for each column name above. The width 0 keeps the id column hidden.
_fil.Add((Object)(0));
_fil.Add((Object)(250));
_fil.Add((Object)(250));
_fil.Add((Object)(90));
_f._initialize(this.ba,_main._mainform,"Customer Categories","SELECT clcustomercategory.id, clcustomercategory.Description, cltermstypes.Description AS 'PaymentTerm', cltermstypes.CurrentStartDate AS 'Next payment Date'FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id ",_thecols,"Description",(long) (1),(long) (0),"",__c.False,_fil,"non",__c.False);
_p = _f._show();
// An empty result leaves both the group id and its text unchanged.
if ((_p).equals("")==__c.False) { 
// Parsing through Double accepts both "12" and "12.0". Text that is not a number throws, and the
// catch below logs it.
_mastergroupid = (long) (Double.parseDouble(_p));
_args = new List();
_args.Initialize();
_args.Add((Object)(_p));
_sr = "select description from clcustomercategory where id=?";
// The description is read back from the database by the chosen id rather than taken from the
// lookup row.
_mastergroup.setText(_main._sqdb.ExecQuerySingleResult2(_sr,_args));
 };
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
} 
       catch (Exception e) {
			// The exception is stored and logged but not rethrown, so the key event always returns
			// normally.
			this.ba.setLastException(e);
__c.LogImpl("3216334375",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
return "";
}
public String  _msgbox(String newtext,String newcaption) throws Exception{
frmdialog _fm = null;
Form _dlg = null;
_dlg = new Form();
_fm = new frmdialog();
_fm._initialize(ba,_dlg,newcaption,newtext,"");
_fm._show();
return "";
}
public void  _obtnsendnow_click() throws Exception{
// Execution starts at the sub's first state and control comes back here when it first waits.
ResumableSub_obtnSendNow_Click rsub = new ResumableSub_obtnSendNow_Click(this);
rsub.resume(ba, null);
}
/**
 * The locals are kept as fields so their values survive each suspension and resume of the sub.
 */
    /**
     * Each local of the click handler is a field so it survives the returns made at every Wait
     * For. `state` names the next step to run. `catchState` names the step that handles an
     * exception; 0 means the exception is rethrown to the caller.
     */
    public static class ResumableSub_obtnSendNow_Click extends BA.ResumableSub {
public ResumableSub_obtnSendNow_Click(b4ja.example.frmqcstatus parent) {
this.parent = parent;
}
b4ja.example.frmqcstatus parent;
ButtonWrapper _bb = null;
SQL.ResultSetWrapper _rs = null;
String _xml = "";
String _url = "";
List _lst = null;
httpjob _j = null;
xml2map _x2m = null;
Map _root = null;
Map _table = null;
jstringfunctions _st = null;
long _refid = 0L;
Map _book = null;
String _status = "";
String _unique = "";
SQL.ResultSetWrapper _cur = null;
Map _f = null;
Map _c = null;
String _message = "";
String _meth = "";
LabelWrapper _res = null;
Object[] _row = null;
mdinputbox _inputbox = null;
frmquicklookup _q_searchfields = null;
String _theresult = "";
Map _m = null;
String _result = "";
List _tolst = null;
List _cclst = null;
List _bcclst = null;
List _attlst = null;
File.OutputStreamWrapper _out = null;
Map _fsmap = null;
String _repnn = "";
String _thefilename = "";
String _thefoldername = "";
byte[] _b = null;
SMTPWrapper _smtp = null;
int _i = 0;
boolean _success = false;
frmdialog _fm = null;
        /**
         * These hold the For Each position over Table elements and the bounds of the three
         * recipient loops, kept as fields like the other locals.
         */
        BA.IterableList group25;
int index25;
int groupLen25;
int step180;
int limit180;
int step185;
int limit185;
int step190;
int limit190;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop catches an exception from a step and re-enters the state machine at
            // the handler state.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _bb = new ButtonWrapper();
                                // The clicked button's Tag holds the clcustomercoms id used by
                                // every branch.
                                _bb = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                        (Button) Common.Sender(ba));
                                continue;
                            case 1:
                                state = 150;
                                // Button text must match exactly. Any other text goes directly to
                                // 150, which only repopulates the grid.
                                switch (BA.switchObjectToInt(_bb.getText(), "Check Status", "Send Now", "Resend")) {
                                    case 0:
                                        state = 3;
                                        continue;
                                    case 1:
                                    case 2:
                                        state = 51;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 3:
                                // Check Status: look up the creation date of this message
                                state = 4;
                                _rs = new SQL.ResultSetWrapper();
                                // The Tag is expected to be the numeric record id, since it is
                                // joined into the query text.
                                _rs = main._sqdb.ExecQuery("select DATE_FORMAT(CreateDate,'%d/%m/%Y') as sdate from clcustomercoms where  id="
                                        + BA.ObjectToString(_bb.getTag()));
                                continue;
                            case 4:
                                // A missing record goes straight to 150. After each row, state 48
                                // loops back here for the next one.
                                state = 49;
                                if (_rs.NextRow()) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                // Ask the SMS gateway for the status of messages sent on that date
                                state = 7;
                                // startdate and enddate are the same value, so the request covers
                                // a single day in dd/mm/yyyy form.
                                _xml = "user=" + Common.SmartStringFormatter("", main._smsuser)
                                        + "&password=" + Common.SmartStringFormatter("", main._smspwd)
                                        + "&startdate=" + Common.SmartStringFormatter("", _rs.GetString("sdate"))
                                        + "&enddate=" + Common.SmartStringFormatter("", _rs.GetString("sdate"));
                                _url = "https://www.budgetmessaging.com/smsstatus.ashx";
                                _lst = new List();
                                _lst.Initialize();
                                _j = new httpjob();
                                _j._initialize(ba, "testjob", parent);
                                _j._poststring(_url, _xml);
                                continue;
                            case 7:
                                state = 48;
                                // catchState 47 covers the wait and all response handling. An
                                // error is logged at 47 and flow continues at 48 with the next
                                // result row.
                                catchState = 47;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 47;
                                // Passing _j as the sender means only this job's "jobdone" resumes
                                // this sub. State 151 picks the finished job out of result[0].
                                Common.WaitFor("jobdone", ba, this, _j);
                                state = 151;
                                return;
                            case 10:
                                state = 45;
                                // Both the success and failure branches reach 45, which releases
                                // the job.
                                if (_j._success) {
                                    state = 12;
                                    continue;
                                }
                                state = 44;
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 42;
                                catchState = 41;
                                state = 15;
                                continue;
                            case 15:
                                state = 16;
                                catchState = 41;
                                // The raw response is saved as result.txt in the download folder,
                                // replacing the previous one.
                                File.WriteString(File.getDirApp() + parent._downloadfolder, "result.txt",
                                        _j._getstring());
                                _x2m = new xml2map();
                                _x2m._initialize(ba);
                                _root = new Map();
                                // The response is expected to be a NewDataSet element holding
                                // repeated Table elements, each with Status, unique and message
                                // children.
                                _root = _x2m._parse(_j._getstring());
                                _table = new Map();
                                _table = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (Map.MyMap) _root.Get("NewDataSet"));
                                _st = new jstringfunctions();
                                _st._initialize(ba);
                                // _refid is reset before the rows are read.
                                _refid = 0L;
                                continue;
                            case 16:
                                state = 39;
                                _book = new Map();
                                // Each Table element is turned into _book at state 152 before its
                                // row is processed.
                                group25 = _x2m._getelements(_table, "Table");
                                index25 = 0;
                                groupLen25 = group25.getSize();
                                state = 152;
                                continue;
                            case 18:
                                state = 19;
                                _status = BA.ObjectToString(_book.Get("Status"));
                                continue;
                            case 19:
                                state = 38;
                                // Any failure while reading "unique", parsing the id or updating
                                // by id jumps to 31. State 31 retries the update by matching the
                                // message text instead.
                                catchState = 31;
                                state = 21;
                                continue;
                            case 21:
                                state = 22;
                                catchState = 31;
                                _unique = BA.ObjectToString(_book.Get("unique"));
                                continue;
                            case 22:
                                // Only references carrying our client code hold a record id
                                state = 29;
                                // The first 10 characters of the reference are compared with the
                                // client code held in main. References that do not start with it
                                // are skipped and update nothing.
                                if (_st._left(_unique, 10L).equals(main._csroyalfinclientcode)) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                // This takes len-10 characters starting at 1-based position 11,
                                // which is everything after the 10-character code. For example, a
                                // 13-character reference ending in "123" yields 3 characters and a
                                // record id of 123. Text that is not numeric throws here, which
                                // sends this row to the message-text fallback at 31.
                                _refid = (long) Double.parseDouble(_st._mid(_unique, 11,
                                        (int) (_st._len(_unique) - 10L)));
                                continue;
                            case 25:
                                state = 28;
                                // The update only runs when the stored status differs from the
                                // gateway's, so unchanged rows are left alone.
                                if (!main._sqdb.ExecQuerySingleResult("select status from clcustomercoms where id="
                                        + BA.NumberToString(_refid)).equals(_status)) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                {
                                    state = 28;
                                    List args = new List();
                                    args.Initialize();
                                    args.Add(_status);
                                    args.Add(BA.NumberToString(_refid));
                                    main._sqdb.ExecNonQuery2("update clcustomercoms set status=? where id=?", args);
                                    continue;
                                }
                            case 28:
                                state = 29;
                                continue;
                            case 29:
                                state = 38;
                                continue;
                            case 31:
                                state = 32;
                                catchState = 41;
                                continue;
                            case 32:
                                state = 37;
                                catchState = 36;
                                state = 34;
                                continue;
                            case 34:
                                // Fall back to matching the record by its message text
                                state = 37;
                                catchState = 36;
                                // _lst is reused as the parameter list, cleared so that only
                                // status and message are bound.
                                _lst.Clear();
                                _lst.Add(_status);
                                _lst.Add(_book.Get("message"));
                                // This matches on the message text, so every record holding the
                                // same text gets this status.
                                main._sqdb.ExecNonQuery2("update clcustomercoms set status=? where SendMessage=?",
                                        _lst);
                                continue;
                            case 36:
                                state = 37;
                                catchState = 41;
                                Common.LogImpl("3219152438", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 37:
                                state = 38;
                                catchState = 41;
                                // State 37 also runs after a successful fallback, so it logs the
                                // exception that caused the fallback. After a failed fallback,
                                // that failure is logged at 36 and again here.
                                Common.LogImpl("3219152440", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            // Control returns to 152 for the next Table element. catchState goes
                            // back to 41, so an error outside a row stops the whole parse rather
                            // than the row.
                            case 38:
                                state = 153;
                                catchState = 41;
                                continue;
                            case 39:
                                state = 42;
                                continue;
                            case 41:
                                state = 42;
                                catchState = 47;
                                Common.LogImpl("3219152445", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 42:
                                state = 45;
                                catchState = 47;
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 48;
                                _j._release();
                                continue;
                            case 47:
                                state = 48;
                                catchState = 0;
                                Common.LogImpl("3219152451", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 48:
                                state = 4;
                                catchState = 0;
                                continue;
                            case 49:
                                state = 150;
                                continue;
                            case 51:
                                // Send Now / Resend
                                state = 52;
                                _cur = new SQL.ResultSetWrapper();
                                _cur = main._sqdb.ExecQuery("select * from clcustomercoms where  id = "
                                        + BA.ObjectToString(_bb.getTag()));
                                continue;
                            case 52:
                                state = 149;
                                if (_cur.NextRow()) {
                                    state = 54;
                                }
                                continue;
                            case 54:
                                state = 55;
                                continue;
                            case 55:
                                state = 148;
                                // "Email" and "EMail" are both accepted. Any other method goes to
                                // 147 and does nothing for that record.
                                switch (BA.switchObjectToInt(_cur.GetString("SendMethod"), "SMS", "Email", "EMail")) {
                                    case 0:
                                        state = 57;
                                        continue;
                                    case 1:
                                    case 2:
                                        state = 96;
                                        continue;
                                    default:
                                        state = 147;
                                        continue;
                                }
                            case 57:
                                state = 58;
                                // CreateDate and TriggerDate are reset to today before the message
                                // is checked or sent.
                                _f = new Map();
                                _f.Initialize();
                                _f.Put("CreateDate", functions._gettodaysdate());
                                _f.Put("TriggerDate", functions._gettodaysdate());
                                _c = new Map();
                                _c.Initialize();
                                _c.Put("id", _bb.getTag());
                                dbutils._updaterecord2("clcustomercoms", _f, _c);
                                // Missing values become the "Not Set" marker tested below.
                                _message = functions._checknull(_cur.GetString("SendMessage"), "Not Set");
                                _meth = functions._checknull(_cur.GetString("SendMethod"), "Not Set");
                                continue;
                            case 58:
                                state = 65;
                                if (_message.equals("Not Set")) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 61;
                                _res = new LabelWrapper();
                                // Column 5 of the selected grid row holds the message label, and
                                // column 10 holds the record id used for the update.
                                _row = (Object[]) parent._clcustomercoms.getItems()
                                        .Get(parent._gclcustomercomsrowindex);
                                _res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) _row[5]);
                                _inputbox = new mdinputbox();
                                _inputbox._initialize(ba);
                                _res.setText(_inputbox._show("Input", "Please enter the Message for this Client", ""));
                                continue;
                            case 61:
                                state = 64;
                                // An empty entry leaves the stored message unchanged.
                                if (_res.getText().length() > 0) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 64;
                                _f = new Map();
                                _f.Initialize();
                                _f.Put("SendMessage", _res.getText());
                                _f.Put("CreateDate", functions._gettodaysdate());
                                _c = new Map();
                                _c.Initialize();
                                _c.Put("id", _row[10]);
                                dbutils._updaterecord2("clcustomercoms", _f, _c);
                                continue;
                            case 64:
                                state = 65;
                                continue;
                            case 65:
                                state = 94;
                                switch (BA.switchObjectToInt(_meth, "Not Set", "SMS")) {
                                    case 0:
                                        state = 67;
                                        continue;
                                    case 1:
                                        state = 79;
                                        continue;
                                    default:
                                        state = 93;
                                        continue;
                                }
                            case 67:
                                // No send method yet: let the user pick one
                                state = 68;
                                _res = new LabelWrapper();
                                _row = (Object[]) parent._clcustomercoms.getItems()
                                        .Get(parent._gclcustomercomsrowindex);
                                _res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) _row[4]);
                                _q_searchfields = new frmquicklookup();
                                _lst = new List();
                                _lst.Initialize();
                                _lst.Add("Email");
                                _lst.Add("SMS");
                                _q_searchfields._initialize(ba, main._mainform, "Comunication Methods", _lst);
                                _theresult = _q_searchfields._show();
                                continue;
                            case 68:
                                state = 77;
                                if (!_theresult.equals("")) {
                                    state = 70;
                                }
                                continue;
                            case 70:
                                state = 71;
                                _res.setText(_theresult);
                                _c = new Map();
                                _c.Initialize();
                                _c.Put("id", _row[10]);
                                _m = new Map();
                                _m.Initialize();
                                continue;
                            case 71:
                                state = 76;
                                switch (BA.switchObjectToInt(_theresult, "SMS", "Email")) {
                                    case 0:
                                        state = 73;
                                        continue;
                                    case 1:
                                        state = 75;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 73:
                                state = 76;
                                _m.Put("ContactNumber", parent._phone1.getText());
                                continue;
                            case 75:
                                state = 76;
                                _m.Put("ContactNumber", parent._emailaddress.getText());
                                continue;
                            case 76:
                                state = 77;
                                _m.Put("SendMethod", _theresult);
                                dbutils._updaterecord2("clcustomercoms", _m, _c);
                                continue;
                            case 77:
                                state = 94;
                                continue;
                            case 79:
                                state = 80;
                                continue;
                            case 80:
                                state = 85;
                                // The shared SMS sender is initialised only on first use.
                                if (!main._sms.IsInitialized()) {
                                    state = 82;
                                }
                                continue;
                            case 82:
                                state = 85;
                                main._sms._initialize(ba);
                                continue;
                            case 85:
                                state = 86;
                                continue;
                            case 86:
                                state = 91;
                                // A send failure is logged at 90 and flow moves on to the next
                                // record.
                                catchState = 90;
                                state = 88;
                                continue;
                            case 88:
                                state = 91;
                                catchState = 90;
                                // This waits for "complete" from the object returned by the send
                                // call. The number, text and id come from the record as it was
                                // read at 297.
                                Common.WaitFor("complete", ba, this,
                                        main._sms._sendsmspanacea(_cur.GetString("ContactNumber"),
                                                _cur.GetString("SendMessage"), _cur.GetString("id")));
                                state = 154;
                                return;
                            case 90:
                                state = 91;
                                catchState = 0;
                                Common.LogImpl("3219152526", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 91:
                                state = 94;
                                catchState = 0;
                                continue;
                            case 93:
                                state = 94;
                                continue;
                            case 94:
                                state = 148;
                                continue;
                            case 96:
                                // Email: the SMTP settings come from the template stored in tblversion
                                state = 97;
                                _tolst = new List();
                                _cclst = new List();
                                _bcclst = new List();
                                _attlst = new List();
                                _tolst.Initialize();
                                _cclst.Initialize();
                                _bcclst.Initialize();
                                _attlst.Initialize();
                                _fsmap = new Map();
                                _fsmap.Initialize();
                                _repnn = "";
                                // Removing "-", ".", " " and ":" makes the timestamp usable as a
                                // file name; for example, "ab-cd ef:gh.ij" becomes "abcdefghij".
                                _repnn = functions._gettodaysdate();
                                _repnn = _repnn.replace("-", "");
                                _repnn = _repnn.replace(".", "");
                                _repnn = _repnn.replace(" ", "");
                                _repnn = _repnn.replace(":", "");
                                _lst = new List();
                                _lst.Initialize();
                                _lst.Add(parent._csidcode);
                                _rs = new SQL.ResultSetWrapper();
                                _rs = main._sqdb.ExecQuery("select EMailTemplate from tblversion");
                                continue;
                            case 97:
                                state = 102;
                                catchState = 101;
                                state = 99;
                                continue;
                            case 99:
                                state = 102;
                                catchState = 101;
                                continue;
                            case 101:
                                state = 102;
                                catchState = 0;
                                Common.LogImpl("3219152558", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 102:
                                state = 145;
                                catchState = 0;
                                // Only the first template row is used. After it, flow goes to 148
                                // and on to the next customer record, not the next template row.
                                if (_rs.NextRow()) {
                                    state = 104;
                                }
                                continue;
                            case 104:
                                state = 105;
                                _thefilename = "";
                                _thefoldername = "";
                                // The template blob is written to the temp folder as "<stamp>.ini"
                                // and read back as key=value pairs through File.ReadMap. An
                                // existing file of that name is overwritten because append is
                                // false.
                                _thefilename = _repnn + ".ini";
                                _thefoldername = File.getDirTemp();
                                continue;
                            case 105:
                                state = 144;
                                catchState = 143;
                                state = 107;
                                continue;
                            case 107:
                                state = 108;
                                catchState = 143;
                                _b = _rs.GetBlob("EmailTemplate");
                                _out = new File.OutputStreamWrapper();
                                _out = File.OpenOutput(_thefoldername, _thefilename, false);
                                _out.WriteBytes(_b, 0, _b.length);
                                _out.Close();
                                continue;
                            case 108:
                                state = 141;
                                // If the template file was not produced, nothing is sent for this
                                // record.
                                if (File.Exists(_thefoldername, _thefilename)) {
                                    state = 110;
                                    continue;
                                }
                                state = 140;
                                continue;
                            case 110:
                                state = 111;
                                _fsmap = File.ReadMap(_thefoldername, _thefilename);
                                _m = new Map();
                                _m.Initialize();
                                _m.Put("To", parent._emailaddress.getText());
                                _tolst.Add(parent._emailaddress.getText());
                                // Keys missing from the template add null entries. The loops below
                                // skip nulls, so only the CC and BCC slots that are set get used.
                                _cclst.Add(_fsmap.Get("CC"));
                                _cclst.Add(_fsmap.Get("CC2"));
                                _cclst.Add(_fsmap.Get("CC3"));
                                _cclst.Add(_fsmap.Get("CC4"));
                                _bcclst.Add(_fsmap.Get("BCC"));
                                _bcclst.Add(_fsmap.Get("BCC2"));
                                _bcclst.Add(_fsmap.Get("BCC3"));
                                _bcclst.Add(_fsmap.Get("BCC4"));
                                _smtp = new SMTPWrapper();
                                // The port is converted to a number. A non-numeric value fails
                                // here and is handled at 143, so nothing is sent.
                                _smtp.Initialize(BA.ObjectToString(_fsmap.Get("smtpServer")),
                                        (int) BA.ObjectToNumber(_fsmap.Get("smtpPort")),
                                        BA.ObjectToString(_fsmap.Get("smtpUserName")),
                                        BA.ObjectToString(_fsmap.Get("smtpPassword")), "SMTP");
                                // With STARTTLS the session starts unencrypted and is upgraded, so
                                // smtpPort must be a port that offers STARTTLS.
                                _smtp.setStartTLSMode(true);
                                continue;
                            case 111:
                                state = 118;
                                step180 = 1;
                                // Limit is size-1, so an empty list gives -1 and the loop body
                                // never runs. Here the To list always holds exactly one entry.
                                limit180 = _tolst.getSize() - 1;
                                _i = 0;
                                state = 155;
                                continue;
                            case 113:
                                state = 114;
                                continue;
                            case 114:
                                state = 117;
                                if (_tolst.Get(_i) != null) {
                                    state = 116;
                                }
                                continue;
                            case 116:
                                state = 117;
                                _smtp.getTo().Add(_tolst.Get(_i));
                                continue;
                            case 117:
                                state = 156;
                                continue;
                            case 118:
                                state = 125;
                                step185 = 1;
                                limit185 = _cclst.getSize() - 1;
                                _i = 0;
                                state = 157;
                                continue;
                            case 120:
                                state = 121;
                                continue;
                            case 121:
                                state = 124;
                                if (_cclst.Get(_i) != null) {
                                    state = 123;
                                }
                                continue;
                            case 123:
                                state = 124;
                                _smtp.getCC().Add(_cclst.Get(_i));
                                continue;
                            case 124:
                                state = 158;
                                continue;
                            case 125:
                                state = 132;
                                step190 = 1;
                                limit190 = _bcclst.getSize() - 1;
                                _i = 0;
                                state = 159;
                                continue;
                            case 127:
                                state = 128;
                                continue;
                            case 128:
                                state = 131;
                                if (_bcclst.Get(_i) != null) {
                                    state = 130;
                                }
                                continue;
                            case 130:
                                state = 131;
                                _smtp.getBCC().Add(_bcclst.Get(_i));
                                continue;
                            case 131:
                                state = 160;
                                continue;
                            case 132:
                                state = 133;
                                // The user is asked for a subject on every send. The body is the
                                // stored message.
                                _smtp.setSubject(functions._promptforstring("Subject",
                                        "Please supply Subject for EMail"));
                                _smtp.setBody(_cur.GetString("SendMessage"));
                                _smtp.Send(ba);
                                // The event name must match the "SMTP" name given to Initialize. A
                                // null sender means no sender filter is applied to this wait.
                                Common.WaitFor("smtp_messagesent", ba, this, null);
                                state = 161;
                                return;
                            case 133:
                                state = 138;
                                // _success comes from result[0] of the MessageSent event.
                                if (_success) {
                                    state = 135;
                                    continue;
                                }
                                state = 137;
                                continue;
                            case 135:
                                state = 138;
                                // _lst is cleared so that its earlier contents do not shift the
                                // status and id parameters.
                                _lst.Clear();
                                _lst.Add("Sent");
                                _lst.Add(_bb.getTag());
                                main._sqdb.ExecNonQuery2("update clcustomercoms set status=? where id=?", _lst);
                                _fm = new frmdialog();
                                _fm._initialize(ba, main._mainform, "Error", "Email Sent", "");
                                _fm._show();
                                continue;
                            case 137:
                                state = 138;
                                _fm = new frmdialog();
                                _fm._initialize(ba, main._mainform, "Error",
                                        "Email failed" + Common.LastException(ba).getMessage(), "");
                                _fm._show();
                                continue;
                            case 138:
                                state = 141;
                                continue;
                            case 140:
                                state = 141;
                                continue;
                            case 141:
                                state = 144;
                                continue;
                            case 143:
                                state = 144;
                                catchState = 0;
                                Common.LogImpl("3219152624", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 144:
                                state = 145;
                                catchState = 0;
                                continue;
                            case 145:
                                state = 148;
                                continue;
                            case 147:
                                state = 148;
                                continue;
                            case 148:
                                state = 52;
                                continue;
                            case 149:
                                state = 150;
                                continue;
                            case 150:
                                state = -1;
                                // Every branch ends here, so the grid is repopulated after status
                                // checks, sends and unmatched clicks alike. State is set to -1
                                // first, so the next pass returns.
                                parent._poplinesclcustomercoms();
                                continue;
                            case 151:
                                state = 10;
                                _j = (httpjob) result[0];
                                continue;
                            case 152:
                                state = 39;
                                if (index25 < groupLen25) {
                                    state = 18;
                                    _book = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) group25.Get(index25));
                                }
                                continue;
                            case 153:
                                state = 152;
                                index25++;
                                continue;
                            case 154:
                                state = 91;
                                _result = (String) result[0];
                                continue;
                            case 155:
                                state = 118;
                                // This test covers both step signs. Step is always 1 here, so _i
                                // runs from 0 to the limit inclusive.
                                if (step180 > 0 && _i <= limit180 || step180 < 0 && _i >= limit180) {
                                    state = 113;
                                }
                                continue;
                            case 156:
                                state = 155;
                                _i = 0 + _i + step180;
                                continue;
                            case 157:
                                state = 125;
                                if (step185 > 0 && _i <= limit185 || step185 < 0 && _i >= limit185) {
                                    state = 120;
                                }
                                continue;
                            case 158:
                                state = 157;
                                _i = 0 + _i + step185;
                                continue;
                            case 159:
                                state = 132;
                                if (step190 > 0 && _i <= limit190 || step190 < 0 && _i >= limit190) {
                                    state = 127;
                                }
                                continue;
                            case 160:
                                state = 159;
                                _i = 0 + _i + step190;
                                continue;
                            case 161:
                                state = 133;
                                // The event result is cast to Boolean, so it must be a boolean
                                // value.
                                _success = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active the exception leaves resume. Otherwise control jumps
                    // to the handler state, and the exception is stored so that
                    // Common.LastException returns it there.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
}

public void  _smtp_messagesent(boolean _success) throws Exception{
}
// This function will call in and get the PDD results
public Common.ResumableSubWrapper _pddcallfunction() throws Exception{
// resume runs synchronously up to the first WaitFor, so the caller gets the wrapper back before
// the HTTP reply arrives and must Wait For it to receive the result map.
ResumableSub_pddCallFunction rsub = new ResumableSub_pddCallFunction(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_pddCallFunction extends BA.ResumableSub {
    frmqcstatus parent;

    public ResumableSub_pddCallFunction(frmqcstatus parent) {
        this.parent = parent;
    }

    String _url = "";
    Map _pddinfo = null;
    JSONParser.JSONGenerator _jsongenerator = null;
    String _sendback = "";
    httpjob _j = null;
    httpjob _job = null;
    Map _json = null;
    JSONParser _parser = null;
    Map _resultjson = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        // State machine for the sub: each case sets the next state before doing its work, so a
        // thrown exception or a resume continues from the right step.
        while (true) {
            try {
                while (true) {
                    switch (state) {
                        case -1:
                            // Reached only if the sub ends without a value; the normal exit is
                            // state 10.
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            this.state = 1;
                            parent.__c.LogImpl("3221904897", "Running pdd", 0);
                            _url = "https://api.example/ws_finapi/PDD.json";//Api Url

                            _pddinfo = new Map();
                            _pddinfo.Initialize();
                            _pddinfo.Put("IDNumber", parent._idnumber.getText());
                            _pddinfo.Put("theDatabase", parent._dbutils._csdatabase);

                            _jsongenerator = new JSONParser.JSONGenerator();
                            _jsongenerator.Initialize(_pddinfo);
                            _sendback = _jsongenerator.ToPrettyString(2); // indent size = 2

                            //Download the string
                            _j = new httpjob();
                            _j._initialize(ba, "", parent);
                            _j._poststring(_url, _sendback);
                            // 300000 ms is a five-minute timeout for the PDD call.
                            _j._getrequest().setTimeout(300000);
                            // Download the json response
                            parent.__c.WaitFor("jobdone", ba, this, _j);
                            // Resume lands in state 11 with the finished job in result[0].
                            this.state = 11;
                            return;

                        case 1:
                            // A failed job skips parsing and goes straight to release, returning
                            // the empty map set up in state 11.
                            this.state = 10;
                            //if job was successfull, read the PDD
                            if (_job._success) {
                                this.state = 3;
                            }
                            continue;

                        case 3:
                            this.state = 4;
                            _parser = new JSONParser();
                            _resultjson = new Map();
                            _parser.Initialize(_job._getstring());
                            _resultjson.Initialize();
                            continue;

                        case 4:
                            // Opens the try block: any exception from parsing now jumps to state 8
                            // instead of leaving the sub.
                            this.state = 9;
                            this.catchState = 8;
                            this.state = 6;
                            continue;

                        case 6:
                            this.state = 9;
                            this.catchState = 8;
                            _json = _parser.NextObject();
                            continue;

                        case 8:
                            this.state = 9;
                            // Catch block: the error is only logged, and _json keeps the empty
                            // map, so callers never get null on a parse failure.
                            this.catchState = 0;
                            parent.__c.LogImpl("3221904929", BA.ObjectToString(parent.__c.LastException(ba)), 0);
                            continue;

                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            continue;

                        // Every path ends here, so the job is released exactly once whether it
                        // succeeded, failed or could not be parsed.
                        case 10:
                            this.state = -1;
                            _job._release();
                            parent.__c.ReturnFromResumableSub(this, _json);
                            return;

                        case 11:
                            this.state = 1;
                            _job = (httpjob) result[0];
                            // Default result, replaced only when the response parses as a JSON
                            // object.
                            _json = new Map();
                            _json.Initialize();
                            continue;

                        default:
                            continue;
                    }
                }
            }
            catch (Exception e) {
                // catchState 0 means no try block is active, so the exception goes to the caller;
                // otherwise it is recorded for LastException and control moves to the catch state.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
public String  _pnl_resize(double _width,double _height) throws Exception{
 
		_pnlmain.SetSize(_width, _height);
    
return "";
}
public String  _pnltb_tabchanged(anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tab) throws Exception{
 
			// The tab text is stored before _poptabs runs, so the new tab is already current when
			// it runs.
			_currentactivetab= _tab.getText();	
			_poptabs();
			
   
return "";
}
/**
 * Writes QCStatus for one clcustomerpolicies row by id and shows a confirmation dialog; in the
 * group loops this shows one dialog per updated policy.
 */
public String  _policyactionsupdatestatusonpolicy(String _newstatus,long _policyuid) throws Exception{
 
		//update the status
		Map _policyvaluesmap = new Map();
		_policyvaluesmap.Initialize();
		_policyvaluesmap.Put("QCStatus", _newstatus);
	
		Map _wmaps = new Map();
		_wmaps.Initialize();
		_wmaps.Put("id",_policyuid);
		_dbutils._updaterecord2("clcustomerpolicies", _policyvaluesmap, _wmaps);
		
		frmdialog _fmd = new frmdialog();
		_fmd._initialize(ba,_main._mainform, "QC Status Change","QC Status updated to '" +  _newstatus + "'", "");
	      _fmd._show();
   
return "";
}
public String  _poloption1_action() throws Exception{
// All policy action buttons share this handler; the button text picks the action and its Tag holds
// the policy id.
ButtonWrapper _fbtn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
	
	
		// Text matching none of the seven labels falls to default and does nothing.
		switch (BA.switchObjectToInt(_fbtn.getText(),"Urgent","Request","Approve","Revert","Reject","View Application","Edit Application")) {
		case 0: {
			long _groupproductid;
		    // Parsed through Double so a value like "12.0" still yields 12; no row or a
		    // non-numeric value ends up as 0, which sends the action down the single-policy path.
		    try{
				  _groupproductid= (long)(Double.parseDouble( _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ));
		    }catch(Exception e){
		       ba.setLastException(e); 
		    _groupproductid=0;
			}
	
			String _actionbatchid;
			  try{
			 _actionbatchid= _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ;
			    }catch(Exception e){
			    ba.setLastException(e); 
			    _actionbatchid="";
			    }
			    
			   // Read once before any update, so every audit entry below records the clicked
			   // policy's status as the old status, even for other policies in the batch.
			   String _currstatus;
				   try{
				 _currstatus= _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = " + BA.ObjectToString(_fbtn.getTag()));
				 }catch(Exception e){
				 ba.setLastException(e); 
					_currstatus="";
				 }
			
			// Only policies sharing the batch id and group product and belonging to the current
			// customer (_csidcode) are updated together.
			if(_groupproductid>0)
			{
				// group product: update every policy of the same application batch
				SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?", Common.ArrayToList(new Object[]{_actionbatchid, BA.NumberToString(_groupproductid), BA.NumberToString(_csidcode)}));
				while (_rs.NextRow()) {
						// Ids are read as strings and parsed through Double, so "42" and "42.0"
						// both give 42.
						_policyactionsupdatestatusonpolicy("Urgent",(long)(Double.parseDouble( _rs.GetString("id"))));
						// Unlike the other actions, the audit label comes from the button text,
						// giving "QC Urgent".
						_qcaudittrail("QC " + _fbtn.getText(),"QC " + _currstatus,_rs.GetString("id"));
					}
			}
			else
			{
				_policyactionsupdatestatusonpolicy("Urgent",BA.ObjectToLongNumber(_fbtn.getTag()));
				_qcaudittrail("QC " + _fbtn.getText(),"QC " + _currstatus,BA.ObjectToString(_fbtn.getTag()));
			}
			
			// Cleared first so the refresh rebuilds the view from the updated rows.
			_cleardata();
			_refreshdata();
			
		break; }
		case 1: {
			long _groupproductid;
			try{
			  _groupproductid= (long)(Double.parseDouble( _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ));
			}catch(Exception e){
			ba.setLastException(e); 
			_groupproductid=0;
			}
		
			String _actionbatchid;
			 try{
			 _actionbatchid= _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){
			 ba.setLastException(e); 
			 _actionbatchid="";
			 }
				
			String _currstatus;
			  try{
			 _currstatus= _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = " + BA.ObjectToString(_fbtn.getTag()));
			 }catch(Exception e){
			ba.setLastException(e); 
			_currstatus="";
			 }
	
	    	if(_groupproductid>0)
			{
				// group product: update every policy of the same application batch
				SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?", Common.ArrayToList(new Object[]{_actionbatchid, BA.NumberToString(_groupproductid), BA.NumberToString(_csidcode)}));
				while (_rs.NextRow()) {
						// The "Request" button stores the status as "Requested".
						_policyactionsupdatestatusonpolicy("Requested",(long)(Double.parseDouble( _rs.GetString("id"))));
						_qcaudittrail("QC Requested","QC " + _currstatus,_rs.GetString("id"));
				}
			}
			else
			{
				_policyactionsupdatestatusonpolicy("Requested",BA.ObjectToLongNumber(_fbtn.getTag()));
				_qcaudittrail("QC Requested","QC " + _currstatus,BA.ObjectToString(_fbtn.getTag()));
			}
			
			_cleardata();
			_refreshdata();
			
		break; }
		case 2: {
			long _groupproductid;
			try{
			  _groupproductid= (long)(Double.parseDouble( _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ));
			}catch(Exception e){
			 ba.setLastException(e); 
			_groupproductid=0;
			}
	
			String _actionbatchid;
		 try{		
			  _actionbatchid= _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){	
			 ba.setLastException(e); 	
			 _actionbatchid="";
			 }
				
			String _currstatus;
			  try{
			 _currstatus= _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = " + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){
			 ba.setLastException(e); 
				_currstatus="";
			 }
	
	    	if(_groupproductid>0)
			{
				// group product: update every policy of the same application batch
				SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?", Common.ArrayToList(new Object[]{_actionbatchid, BA.NumberToString(_groupproductid), BA.NumberToString(_csidcode)}));
				while (_rs.NextRow()) {
						_policyactionsupdatestatusonpolicy("Approved",(long)(Double.parseDouble( _rs.GetString("id"))));
						_qcaudittrail("QC Approved","QC " + _currstatus,_rs.GetString("id"));
					}
			}
			else
			{
				_policyactionsupdatestatusonpolicy("Approved",BA.ObjectToLongNumber(_fbtn.getTag()));
				_qcaudittrail("QC Approved","QC " + _currstatus,BA.ObjectToString(_fbtn.getTag()));
			}
			
			_cleardata();
			_refreshdata();
			
		break; }
		case 3: {
			long _groupproductid;
				try{
			  _groupproductid= (long)(Double.parseDouble( _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ));
			}catch(Exception e){
			 ba.setLastException(e); 
			_groupproductid=0;
			}
	
			String _actionbatchid;
		 try{		
			  _actionbatchid= _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){	
			 ba.setLastException(e); 	
			 _actionbatchid="";
			 }
				
			String _currstatus;
			  try{
			 _currstatus= _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = " + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){
			 ba.setLastException(e); 
				_currstatus="";
			 }
	
	    	if(_groupproductid>0)
			{
				// group product: update every policy of the same application batch
				SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?", Common.ArrayToList(new Object[]{_actionbatchid, BA.NumberToString(_groupproductid), BA.NumberToString(_csidcode)}));
				while (_rs.NextRow()) {
						_policyactionsupdatestatusonpolicy("Reverted",(long)(Double.parseDouble( _rs.GetString("id"))));
						_qcaudittrail("QC Reverted","QC " + _currstatus,_rs.GetString("id"));
					}
			}
			else
			{
				_policyactionsupdatestatusonpolicy("Reverted",BA.ObjectToLongNumber(_fbtn.getTag()));
				_qcaudittrail("QC Reverted","QC " + _currstatus,BA.ObjectToString(_fbtn.getTag()));
			}
			
			_cleardata();
			_refreshdata();
			
		break; }
		case 4: {
			long _groupproductid;
			try{
			  _groupproductid= (long)(Double.parseDouble( _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ));
			}catch(Exception e){
			 ba.setLastException(e); 
			_groupproductid=0;
			}
	
			String _actionbatchid;
		 try{		
			  _actionbatchid= _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){	
			 ba.setLastException(e); 	
			 _actionbatchid="";
			 }
				
			String _currstatus;
			  try{
			 _currstatus= _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = " + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){
			 ba.setLastException(e); 
				_currstatus="";
			 }
	
	    	if(_groupproductid>0)
			{
				// group product: update every policy of the same application batch
				SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?", Common.ArrayToList(new Object[]{_actionbatchid, BA.NumberToString(_groupproductid), BA.NumberToString(_csidcode)}));
				while (_rs.NextRow()) {
						_policyactionsupdatestatusonpolicy("Rejected",(long)(Double.parseDouble( _rs.GetString("id"))));
						_qcaudittrail("QC Rejected","QC " + _currstatus,_rs.GetString("id"));
					}
			}
			else
			{
				_policyactionsupdatestatusonpolicy("Rejected",BA.ObjectToLongNumber(_fbtn.getTag()));
				_qcaudittrail("QC Rejected","QC " + _currstatus,BA.ObjectToString(_fbtn.getTag()));
			}
			
			_cleardata();
			_refreshdata();
				
		break; }
		case 5: {
			// A new view is created on each click and opened for the current customer and the
			// policy id in the Tag.
			frmpolicywizview _vw = new frmpolicywizview();
				if(!_vw.IsInitialized()) {
					_vw._initialize(ba,_main._mainform);
				}
			_vw._show(_csidcode,BA.ObjectToLongNumber(_fbtn.getTag()));
		break; }
		case 6: {
			frmpolicywizard _vw2 = new frmpolicywizard();
			if(!_vw2.IsInitialized()) {
				_vw2._initialize(ba,_main._mainform);
			}
			_vw2._show(_csidcode,BA.ObjectToLongNumber(_fbtn.getTag()));
		// The policy lines are repopulated after the wizard is shown for the current customer and
		// tagged policy.
		_poplinesclcustomerpolicies();
		break; }
		default:
		break;
		}
   
return "";
}

/**
 * Handles every QC option button: read the policy's group, batch and current status, write the new
 * status to one policy or the whole batch, add an audit row for each policy, then reload the list.
 */
public String _poloption2_action() throws Exception{
ButtonWrapper _bbnt = null;
ButtonWrapper _bn = null;
long _gid = 0L;
String _pbatch = "";
String _qsatus = "";
SQL.ResultSetWrapper _pol1 = null;
frmpolicywizview _fp = null;
frmpolicywizard _fpp = null;
_bbnt = new ButtonWrapper();
_bn = new ButtonWrapper();
// The sender must be a Button whose tag holds the policy id; any other sender fails this cast.
_bn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) (Common.Sender(ba)));
// The caption of the pressed button selects the QC action.
switch (BA.switchObjectToInt(_bn.getText(),"Urgent","Request","Approve","Revert","Reject","View Application","Edit Application")) {
case 0: {
_gid = 0L;
try {
// A missing or non-numeric groupProductID falls back to 0, which applies the action to the tagged
// policy alone. Parsing through Double accepts both "3" and "3.0".
_gid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()))));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
_gid = (long) (0);
 };
_pbatch = "";
try {
_pbatch = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
_pbatch = "";
 };
_qsatus = "";
try {
// The previous QC status is read before any update so the audit trail records the old value next
// to the new one, for example "QC Requested" to "QC Approved"; moving this read after the update
// would log the new status twice.
_qsatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
_qsatus = "";
 };
// Group products apply the action to every policy of the same batch.
if (_gid>0) { 
_pol1 = new SQL.ResultSetWrapper();
// Only the batch id is bound as a parameter; the group product and customer are formatted in as
// numbers, so the batch is narrowed to this customer's policies of the same group product.
_pol1 = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID="+BA.NumberToString(_gid)+" and customerID="+BA.NumberToString(_csidcode), Common.ArrayToList(new Object[] {_pbatch}));
while (_pol1.NextRow()) {
// The Urgent action stores "Urgent" but logs the caption, so the audit reads "QC Urgent".
_policyactionsupdatestatusonpolicy("Urgent",(long)(Double.parseDouble(_pol1.GetString("id"))));
_qcaudittrail("QC "+_bn.getText(),"QC "+_qsatus,_pol1.GetString("id"));
 }
;
 }else {
_policyactionsupdatestatusonpolicy("Urgent",BA.ObjectToLongNumber(_bn.getTag()));
_qcaudittrail("QC "+_bn.getText(),"QC "+_qsatus,BA.ObjectToString(_bn.getTag()));
 };
// Clearing and then reloading makes the list show the statuses just written.
_cleardata();
_refreshdata();
 break; }
case 1: {
_gid = 0L;
try {
_gid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()))));
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
_gid = (long) (0);
 };
_pbatch = "";
try {
_pbatch = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
_pbatch = "";
 };
_qsatus = "";
try {
_qsatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
_qsatus = "";
 };
if (_gid>0) { 
_pol1 = new SQL.ResultSetWrapper();
_pol1 = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID="+BA.NumberToString(_gid)+" and customerID="+BA.NumberToString(_csidcode), Common.ArrayToList(new Object[] {_pbatch}));
while (_pol1.NextRow()) {
// Each verb caption maps to a past-tense status: Request to "Requested", Approve to "Approved",
// Revert to "Reverted", Reject to "Rejected".
_policyactionsupdatestatusonpolicy("Requested",(long)(Double.parseDouble(_pol1.GetString("id"))));
_qcaudittrail("QC Requested","QC "+_qsatus,_pol1.GetString("id"));
 }
;
 }else {
_policyactionsupdatestatusonpolicy("Requested",BA.ObjectToLongNumber(_bn.getTag()));
_qcaudittrail("QC Requested","QC "+_qsatus,BA.ObjectToString(_bn.getTag()));
 };
_cleardata();
_refreshdata();
 break; }
case 2: {
_gid = 0L;
try {
_gid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()))));
 } 
       catch (Exception e56) {
			ba.setLastException(e56);
_gid = (long) (0);
 };
_pbatch = "";
try {
_pbatch = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e62) {
			ba.setLastException(e62);
_pbatch = "";
 };
_qsatus = "";
try {
_qsatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e68) {
			ba.setLastException(e68);
_qsatus = "";
 };
if (_gid>0) { 
_pol1 = new SQL.ResultSetWrapper();
_pol1 = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID="+BA.NumberToString(_gid)+" and customerID="+BA.NumberToString(_csidcode), Common.ArrayToList(new Object[] {_pbatch}));
while (_pol1.NextRow()) {
_policyactionsupdatestatusonpolicy("Approved",(long)(Double.parseDouble(_pol1.GetString("id"))));
_qcaudittrail("QC Approved","QC "+_qsatus,_pol1.GetString("id"));
 }
;
 }else {
_policyactionsupdatestatusonpolicy("Approved",BA.ObjectToLongNumber(_bn.getTag()));
_qcaudittrail("QC Approved","QC "+_qsatus,BA.ObjectToString(_bn.getTag()));
 };
_cleardata();
_refreshdata();
 break; }
case 3: {
_gid = 0L;
try {
_gid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()))));
 } 
       catch (Exception e79) {
			ba.setLastException(e79);
_gid = (long) (0);
 };
_pbatch = "";
try {
_pbatch = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e85) {
			ba.setLastException(e85);
_pbatch = "";
 };
_qsatus = "";
try {
_qsatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e91) {
			ba.setLastException(e91);
_qsatus = "";
 };
if (_gid>0) { 
_pol1 = new SQL.ResultSetWrapper();
_pol1 = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID="+BA.NumberToString(_gid)+" and customerID="+BA.NumberToString(_csidcode), Common.ArrayToList(new Object[] {_pbatch}));
while (_pol1.NextRow()) {
_policyactionsupdatestatusonpolicy("Reverted",(long)(Double.parseDouble(_pol1.GetString("id"))));
_qcaudittrail("QC Reverted","QC "+_qsatus,_pol1.GetString("id"));
 }
;
 }else {
_policyactionsupdatestatusonpolicy("Reverted",BA.ObjectToLongNumber(_bn.getTag()));
_qcaudittrail("QC Reverted","QC "+_qsatus,BA.ObjectToString(_bn.getTag()));
 };
_cleardata();
_refreshdata();
 break; }
case 4: {
_gid = 0L;
try {
_gid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()))));
 } 
       catch (Exception e102) {
			ba.setLastException(e102);
_gid = (long) (0);
 };
_pbatch = "";
try {
_pbatch = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e108) {
			ba.setLastException(e108);
_pbatch = "";
 };
_qsatus = "";
try {
_qsatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e114) {
			ba.setLastException(e114);
_qsatus = "";
 };
if (_gid>0) { 
_pol1 = new SQL.ResultSetWrapper();
_pol1 = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID="+BA.NumberToString(_gid)+" and customerID="+BA.NumberToString(_csidcode), Common.ArrayToList(new Object[] {_pbatch}));
while (_pol1.NextRow()) {
_policyactionsupdatestatusonpolicy("Rejected",(long)(Double.parseDouble(_pol1.GetString("id"))));
_qcaudittrail("QC Rejected","QC "+_qsatus,_pol1.GetString("id"));
 }
;
 }else {
_policyactionsupdatestatusonpolicy("Rejected",BA.ObjectToLongNumber(_bn.getTag()));
_qcaudittrail("QC Rejected","QC "+_qsatus,BA.ObjectToString(_bn.getTag()));
 };
_cleardata();
_refreshdata();
 break; }
case 5: {
// A new form is created on each click, so it is initialised against the main form before it is
// shown.
_fp = new frmpolicywizview();
if (_fp.IsInitialized()==__c.False) { 
_fp._initialize(ba,_main._mainform);};
// Opens the policy read-only view for this customer and the tagged policy.
_fp._show(_csidcode,BA.ObjectToLongNumber(_bn.getTag()));
 break; }
case 6: {
_fpp = new frmpolicywizard();
if (_fpp.IsInitialized()==__c.False) { 
_fpp._initialize(ba,_main._mainform);};
_fpp._show(_csidcode,BA.ObjectToLongNumber(_bn.getTag()));
// Reloads the policy lines after the wizard has been shown.
_poplinesclcustomerpolicies();
 break; }
}
;
// Always returns an empty string, whichever action ran.
return "";
}
/**
 * QC status form for one customer. Each action button carries its policy id in its tag, and its
 * text selects the action.
 */
    // Runs the QC action chosen by the pressed button's text. The button's tag holds the policy id;
    // policies that belong to a group product are updated together with the rest of their batch.
    public String _poloption3_action() throws Exception {
        anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
        long _groupproductid = 0L;
        String _batchid = "";
        String _oldstatus = "";
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rst = null;
        frmpolicywizview _frm = null;
        frmpolicywizard _frm2 = null;
        _btn = new anywheresoftware.b4j.objects.ButtonWrapper();
        // The event sender is cast to a JavaFX Button, so this sub must be wired only to Button
        // events.
        _btn = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
        // Matching is on the exact button text. Any text not listed falls to default and nothing
        // happens. "Urgent" is the only case that stores the button text itself as the status; the
        // others store a past-tense word such as "Approved".
        switch (BA.switchObjectToInt(_btn.getText(),"Urgent","Request","Approve","Revert","Reject","View Application","Edit Application")) {
        case 0: {
            // Each lookup is wrapped in its own try. On failure the exception is only recorded and
            // the default stays. A failed or null groupProductID leaves 0, which sends the action
            // down the single-policy branch.
            _groupproductid = (long) (double)(0);
            try {
            _groupproductid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag())));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _batchid = "";
            try {
            _batchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            // The old status must be read before any update, because the audit trail records the
            // status the policy had before the change.
            _oldstatus = "";
            try {
            _oldstatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            // Group path: every policy sharing this batch id, group product and customer is
            // updated, the pressed one included. For example, pressing Approve on policy 42 with
            // group product 7 sets "Approved" on each matching row. Each row gets the audit pair
            // "QC Approved" / "QC " plus policy 42's old status, even if a sibling's status
            // differed. An empty QCStatus yields "QC ".
            if (_groupproductid>0) { 
                _rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                _rst = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_batchid,_groupproductid,_csidcode}));
                while (_rst.NextRow()) {
                    // The id is parsed as a double and then truncated to long, so "12.0" becomes
                    // 12. Text that is not a number throws here, outside any try.
                    _policyactionsupdatestatusonpolicy("Urgent",(long) Double.parseDouble(_rst.GetString("id")));
                    _qcaudittrail("QC "+_btn.getText(),"QC "+_oldstatus,_rst.GetString("id"));
                }
            }else {
                _policyactionsupdatestatusonpolicy("Urgent",BA.ObjectToLongNumber(_btn.getTag()));
                _qcaudittrail("QC "+_btn.getText(),"QC "+_oldstatus,BA.ObjectToString(_btn.getTag()));
            };
            // The current data is cleared and then reloaded so the list shows the new statuses.
            _cleardata();
            _refreshdata();
            break; }
        // Request stores and audits "Requested", not the button text.
        case 1: {
            _groupproductid = (long) (double)(0);
            try {
            _groupproductid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag())));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _batchid = "";
            try {
            _batchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _oldstatus = "";
            try {
            _oldstatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            if (_groupproductid>0) { 
                _rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                _rst = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_batchid,_groupproductid,_csidcode}));
                while (_rst.NextRow()) {
                    _policyactionsupdatestatusonpolicy("Requested",(long) Double.parseDouble(_rst.GetString("id")));
                    _qcaudittrail("QC Requested","QC "+_oldstatus,_rst.GetString("id"));
                }
            }else {
                _policyactionsupdatestatusonpolicy("Requested",BA.ObjectToLongNumber(_btn.getTag()));
                _qcaudittrail("QC Requested","QC "+_oldstatus,BA.ObjectToString(_btn.getTag()));
            };
            _cleardata();
            _refreshdata();
            break; }
        // Same flow as Urgent, with the status "Approved".
        case 2: {
            _groupproductid = (long) (double)(0);
            try {
            _groupproductid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag())));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _batchid = "";
            try {
            _batchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _oldstatus = "";
            try {
            _oldstatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            if (_groupproductid>0) { 
                _rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                _rst = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_batchid,_groupproductid,_csidcode}));
                while (_rst.NextRow()) {
                    _policyactionsupdatestatusonpolicy("Approved",(long) Double.parseDouble(_rst.GetString("id")));
                    _qcaudittrail("QC Approved","QC "+_oldstatus,_rst.GetString("id"));
                }
            }else {
                _policyactionsupdatestatusonpolicy("Approved",BA.ObjectToLongNumber(_btn.getTag()));
                _qcaudittrail("QC Approved","QC "+_oldstatus,BA.ObjectToString(_btn.getTag()));
            };
            _cleardata();
            _refreshdata();
            break; }
        // Same flow, with the status "Reverted".
        case 3: {
            _groupproductid = (long) (double)(0);
            try {
            _groupproductid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag())));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _batchid = "";
            try {
            _batchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _oldstatus = "";
            try {
            _oldstatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            if (_groupproductid>0) { 
                _rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                _rst = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_batchid,_groupproductid,_csidcode}));
                while (_rst.NextRow()) {
                    _policyactionsupdatestatusonpolicy("Reverted",(long) Double.parseDouble(_rst.GetString("id")));
                    _qcaudittrail("QC Reverted","QC "+_oldstatus,_rst.GetString("id"));
                }
            }else {
                _policyactionsupdatestatusonpolicy("Reverted",BA.ObjectToLongNumber(_btn.getTag()));
                _qcaudittrail("QC Reverted","QC "+_oldstatus,BA.ObjectToString(_btn.getTag()));
            };
            _cleardata();
            _refreshdata();
            break; }
        // Same flow, with the status "Rejected".
        case 4: {
            _groupproductid = (long) (double)(0);
            try {
            _groupproductid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag())));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _batchid = "";
            try {
            _batchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _oldstatus = "";
            try {
            _oldstatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            if (_groupproductid>0) { 
                _rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                _rst = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_batchid,_groupproductid,_csidcode}));
                while (_rst.NextRow()) {
                    _policyactionsupdatestatusonpolicy("Rejected",(long) Double.parseDouble(_rst.GetString("id")));
                    _qcaudittrail("QC Rejected","QC "+_oldstatus,_rst.GetString("id"));
                }
            }else {
                _policyactionsupdatestatusonpolicy("Rejected",BA.ObjectToLongNumber(_btn.getTag()));
                _qcaudittrail("QC Rejected","QC "+_oldstatus,BA.ObjectToString(_btn.getTag()));
            };
            _cleardata();
            _refreshdata();
            break; }
        case 5: {
            // A new view form is created on each press and initialized against the main form
            // before it is shown for this customer and policy.
            _frm = new frmpolicywizview();
            if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
                _frm._initialize(ba,_main._mainform);};
            _frm._show(_csidcode,BA.ObjectToLongNumber(_btn.getTag()));
            break; }
        case 6: {
            // A new wizard is created on each press, in the same way as the view form.
            _frm2 = new frmpolicywizard();
            if (_frm2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
                _frm2._initialize(ba,_main._mainform);};
            _frm2._show(_csidcode,BA.ObjectToLongNumber(_btn.getTag()));
            // Only the edit path reloads the policy lines. The view path and the status actions
            // instead use _cleardata and _refreshdata.
            _poplinesclcustomerpolicies();
            break; }
        default: {
        	break; }
        }
;
        // The result is always an empty string. Callers get nothing back from the action.
        return "";
    }
/**
 * QC status screen for one customer's policies. Every query here is filtered by _csidcode.
 */
public String  _poloption4_action() throws Exception{
ButtonWrapper _bb = null;
long _pcode = 0L;
String _batchcode = "";
String _status = "";
SQL.ResultSetWrapper _affectedpolicies = null;
List _args = null;
long _gid = 0L;
_bb = new ButtonWrapper();
_bb.setObject((Button)(Common.Sender(ba)));
// The button text picks the branch and must match one of these labels exactly. Any other text
// falls to the default branch and does nothing.
switch (BA.switchObjectToInt(_bb.getText(),"Urgent","Request","Approve","Revert","Reject","View Application","Edit Application")) {
case 0:
_pcode = (long) (0);
try {
// If the row is missing or the value isn't numeric, pcode stays 0 and only the clicked policy is
// updated. A value such as "12.0" becomes 12.
_pcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()))));
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
_pcode = (long) (0);
 };
_batchcode = "";
try {
_batchcode = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
_batchcode = "";
 };
_status = "";
try {
_status = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
_status = "";
 };
//a grouped product applies the status to every policy of the same batch
if (_pcode>0) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_batchcode));
_args.Add((Object)(_pcode));
_args.Add((Object)(_csidcode));
// Only policies sharing the batch, the product and the current customer are changed. The clicked
// policy is itself changed only if its customerID equals _csidcode.
_affectedpolicies = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID=? and customerID=?",_args);
while (_affectedpolicies.NextRow()) {
_gid = (long) (Double.parseDouble(_affectedpolicies.GetString("id")));
_policyactionsupdatestatusonpolicy("Urgent",_gid);
// The status was read before the loop, so each audit entry records the status the clicked policy
// had before this action, not the new one.
_qcaudittrail("QC Urgent","QC "+_status,_affectedpolicies.GetString("id"));
 }
 }else {
// The button tag holds the clicked policy's id.
_policyactionsupdatestatusonpolicy("Urgent",BA.ObjectToLongNumber(_bb.getTag()));
_qcaudittrail("QC Urgent","QC "+_status,BA.ObjectToString(_bb.getTag()));
 };
// Clear before refresh so the table shows the new statuses without leftover rows.
_cleardata();
_refreshdata();
 break;
case 1:
_pcode = (long) (0);
try {
_pcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()))));
 } 
       catch (Exception e46) {
			ba.setLastException(e46);
_pcode = (long) (0);
 };
_batchcode = "";
try {
_batchcode = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
_batchcode = "";
 };
_status = "";
try {
_status = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e54) {
			ba.setLastException(e54);
_status = "";
 };
if (_pcode>0) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_batchcode));
_args.Add((Object)(_pcode));
_args.Add((Object)(_csidcode));
_affectedpolicies = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID=? and customerID=?",_args);
while (_affectedpolicies.NextRow()) {
_gid = (long) (Double.parseDouble(_affectedpolicies.GetString("id")));
// The stored status is "Requested" even though the button reads "Request".
_policyactionsupdatestatusonpolicy("Requested",_gid);
_qcaudittrail("QC Requested","QC "+_status,_affectedpolicies.GetString("id"));
 }
 }else {
_policyactionsupdatestatusonpolicy("Requested",BA.ObjectToLongNumber(_bb.getTag()));
_qcaudittrail("QC Requested","QC "+_status,BA.ObjectToString(_bb.getTag()));
 };
_cleardata();
_refreshdata();
 break;
case 2:
_pcode = (long) (0);
try {
_pcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()))));
 } 
       catch (Exception e72) {
			ba.setLastException(e72);
_pcode = (long) (0);
 };
_batchcode = "";
try {
_batchcode = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e76) {
			ba.setLastException(e76);
_batchcode = "";
 };
_status = "";
try {
_status = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e80) {
			ba.setLastException(e80);
_status = "";
 };
if (_pcode>0) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_batchcode));
_args.Add((Object)(_pcode));
_args.Add((Object)(_csidcode));
_affectedpolicies = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID=? and customerID=?",_args);
while (_affectedpolicies.NextRow()) {
_gid = (long) (Double.parseDouble(_affectedpolicies.GetString("id")));
_policyactionsupdatestatusonpolicy("Approved",_gid);
_qcaudittrail("QC Approved","QC "+_status,_affectedpolicies.GetString("id"));
 }
 }else {
_policyactionsupdatestatusonpolicy("Approved",BA.ObjectToLongNumber(_bb.getTag()));
_qcaudittrail("QC Approved","QC "+_status,BA.ObjectToString(_bb.getTag()));
 };
_cleardata();
_refreshdata();
 break;
case 3:
_pcode = (long) (0);
try {
_pcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()))));
 } 
       catch (Exception e98) {
			ba.setLastException(e98);
_pcode = (long) (0);
 };
_batchcode = "";
try {
_batchcode = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e102) {
			ba.setLastException(e102);
_batchcode = "";
 };
_status = "";
try {
_status = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e106) {
			ba.setLastException(e106);
_status = "";
 };
if (_pcode>0) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_batchcode));
_args.Add((Object)(_pcode));
_args.Add((Object)(_csidcode));
_affectedpolicies = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID=? and customerID=?",_args);
while (_affectedpolicies.NextRow()) {
_gid = (long) (Double.parseDouble(_affectedpolicies.GetString("id")));
_policyactionsupdatestatusonpolicy("Reverted",_gid);
_qcaudittrail("QC Reverted","QC "+_status,_affectedpolicies.GetString("id"));
 }
 }else {
_policyactionsupdatestatusonpolicy("Reverted",BA.ObjectToLongNumber(_bb.getTag()));
_qcaudittrail("QC Reverted","QC "+_status,BA.ObjectToString(_bb.getTag()));
 };
_cleardata();
_refreshdata();
 break;
case 4:
_pcode = (long) (0);
try {
_pcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()))));
 } 
       catch (Exception e126) {
			ba.setLastException(e126);
_pcode = (long) (0);
 };
_batchcode = "";
try {
_batchcode = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e130) {
			ba.setLastException(e130);
_batchcode = "";
 };
_status = "";
try {
_status = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e134) {
			ba.setLastException(e134);
_status = "";
 };
if (_pcode>0) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_batchcode));
_args.Add((Object)(_pcode));
_args.Add((Object)(_csidcode));
_affectedpolicies = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID=? and customerID=?",_args);
while (_affectedpolicies.NextRow()) {
_gid = (long) (Double.parseDouble(_affectedpolicies.GetString("id")));
_policyactionsupdatestatusonpolicy("Rejected",_gid);
_qcaudittrail("QC Rejected","QC "+_status,_affectedpolicies.GetString("id"));
 }
 }else {
_policyactionsupdatestatusonpolicy("Rejected",BA.ObjectToLongNumber(_bb.getTag()));
_qcaudittrail("QC Rejected","QC "+_status,BA.ObjectToString(_bb.getTag()));
 };
_cleardata();
_refreshdata();
 break;
case 5: {
frmpolicywizview _frm = new frmpolicywizview();
// Each view is built fresh per click and initialized against the main form before showing the
// tagged policy.
if (_frm.IsInitialized()==__c.False) {
_frm._initialize(ba,_main._mainform);
 };
_frm._show(_csidcode,BA.ObjectToLongNumber(_bb.getTag()));
 break;
}
case 6: {
frmpolicywizard _frm = new frmpolicywizard();
if (_frm.IsInitialized()==__c.False) {
_frm._initialize(ba,_main._mainform);
 };
_frm._show(_csidcode,BA.ObjectToLongNumber(_bb.getTag()));
// The policy lines are reloaded after the wizard call returns so that edits can show.
_poplinesclcustomerpolicies();
 break;
}
default:
 break;
}
return "";
}
public void  _poloption5_action() throws Exception{
// This returns to the caller as soon as the sub reaches its first WaitFor. The rest runs later on
// the same ba.
ResumableSub_PolOption5_Action rsub = new ResumableSub_PolOption5_Action(this);
rsub.resume(ba, null);
}
//sends an OTP to the customer and records in clcustomercoms whether the typed code matched
public static class ResumableSub_PolOption5_Action extends BA.ResumableSub {
frmqcstatus parent;
public ResumableSub_PolOption5_Action(frmqcstatus parent) {
this.parent = parent;
}
ButtonWrapper _bb = null;
String _otp = "";
boolean _results = false;
mdinputbox _inputbox = null;
String _otptyped = "";
List _wherel = null;
String _comid = "";
Map _wherem = null;
Map _fields = null;

@Override
public void resume(final BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                return;
			case 0:
this.state = 1;
_bb = new ButtonWrapper();
_bb.setObject((Button)(Common.Sender(ba)));
if (true) break;

case 1:
this.state = 18;
// An empty tag on the phone field counts as having no cellphone number, and no OTP is created.
if ((parent._phone1.getTag()).equals((Object)(""))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 18;
parent._msgbox("Customer does not have a cellphone number!","Error");
 if (true) break;

case 5:
this.state = 6;
_otp = parent._functions._createotp();
// The first argument is the clicked button's tag, not the phone field's tag. result[0] is expected
// to be a Boolean telling whether sending succeeded.
parent.__c.WaitFor("complete", ba, this, parent._functions._sendotp(BA.ObjectToString(_bb.getTag()),_otp));
this.state = 19;
return;
case 19:
this.state = 6;
_results = (Boolean) result[0];
if (true) break;

case 6:
this.state = 17;
if (_results==parent.__c.True) { 
this.state = 8;
}else {
this.state = 16;
}if (true) break;

case 8:
this.state = 9;
_inputbox = new mdinputbox();
_inputbox._initialize(ba);
_otptyped = _inputbox._show("Input","Please enter the OTP received to log in!","");
_wherel = new List();
_wherel.Initialize();
_wherel.Add((Object)(parent._csidcode));
// The newest clcustomercoms row of this customer is the one that gets marked. A row added after
// the OTP was sent would be marked instead.
_comid = parent._main._sqdb.ExecQuerySingleResult2("SELECT MAX(id) FROM clcustomercoms WHERE customerid = ?",_wherel);
_wherem = new Map();
_wherem.Initialize();
_wherem.Put((Object)("id"),(Object)(_comid));
 if (true) break;

case 9:
this.state = 14;
// This is an exact, case-sensitive comparison. Empty input never matches a non-empty OTP.
if ((_otptyped).equals(_otp)) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent._msgbox("Correct OTP entered.","Information");
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("status"),(Object)("OTP MATCHED"));
 if (true) break;

case 13:
this.state = 14;
parent._msgbox("OTP is incorrect!","Warning!");
_otptyped = "";
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("status"),(Object)("OTP FAILED TO MATCH"));
 if (true) break;

case 14:
this.state = 17;
// The coms row is written for both a match and a mismatch. It is not written when sending failed.
parent._dbutils._updaterecord2("clcustomercoms",_fields,_wherem);
 if (true) break;

case 16:
this.state = 17;
parent._msgbox("Something went wrong with sending the OTP!","Warning!");
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = -1;
if (true) break;

default:
 break;
        }
    }
}
}
public String  _popdebitorders() throws Exception{
List _coll = null;
List _wherel = null;
SQL.ResultSetWrapper _gtr = null;
List _l = null;
int _i = 0;
String _gid = "";
//column widths; a width of 0 hides the column
_coll = new List();
_coll.Initialize();
_coll.Add((Object)(130));
_coll.Add((Object)(81));
_coll.Add((Object)(81));
_coll.Add((Object)(91));
_coll.Add((Object)(81));
_coll.Add((Object)(61));
_coll.Add((Object)(71));
_coll.Add((Object)(81));
_coll.Add((Object)(81));
_coll.Add((Object)(81));
_coll.Add((Object)(81));
_coll.Add((Object)(110));
_coll.Add((Object)(110));
_coll.Add((Object)(110));
_coll.Add((Object)(0));
_wherel = new List();
_wherel.Initialize();
_wherel.Add((Object)(_csidcode));
try {
// Clearing first keeps a repeated call from appending duplicate rows.
_tbldebitorders.getItems().Clear();
_gtr = new SQL.ResultSetWrapper();
// Rows come newest first because they are ordered by descending id.
_gtr = _main._sqdb.ExecQuery2("select * from clcustomerdebitorders where CustomerID=? ORDER BY id DESC",_wherel);
_l = new List();
_l.Initialize();
_l.Add((Object)("Type"));
_l.Add((Object)("Loaded"));
_l.Add((Object)("Activated"));
_l.Add((Object)("Status"));
_l.Add((Object)("Collection Date"));
_l.Add((Object)("Tracking"));
_l.Add((Object)("Instalments"));
_l.Add((Object)("Instalment"));
_l.Add((Object)("MandateID"));
_l.Add((Object)("Ref Code"));
_l.Add((Object)("Supplier"));
_l.Add((Object)("Option1"));
_l.Add((Object)("Option2"));
_l.Add((Object)("Option3"));
_l.Add((Object)(""));
_tbldebitorders.SetColumns(_l);
{
final int step64 = 1;
// The loop runs from 0 to size-1 inclusive, so 15 entries give columns 0 to 14.
final int limit64 = (int) (_coll.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
_tbldebitorders.SetColumnWidth(_i,BA.ObjectToNumber(_coll.Get(_i)));
_tbldebitorders.SetColumnSortable(_i,__c.False);
// Width 0 is the only value that hides a column. Every other column is forced visible each time
// the table is rebuilt.
if (0==BA.ObjectToNumber(_coll.Get(_i))) { 
_tbldebitorders.SetColumnVisible(_i,__c.False);
 }else {
_tbldebitorders.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_gtr.NextRow()) {
_gid = _gtr.GetString("id");
_addrowdebitorders(_gtr.GetString("AuthenificationMethod"),_gtr.GetString("DateLoaded"),_gtr.GetString("DateActivated"),_gtr.GetString("CurrentStatus"),_gtr.GetString("FirstInstalmentdate"),_gtr.GetString("NumberOfTrackingDays"),_gtr.GetString("TotalInstallments"),_gtr.GetString("TotalForInstallment_s1"),_gtr.GetString("mandateid"),_gtr.GetString("id"),_gtr.GetString("mandatestatus"),_gid,_gtr.GetString("dosupplier"));
 }
_gtr.Close();
 } 
       catch (Exception e120) {
			ba.setLastException(e120);
__c.LogImpl("3219480128",BA.ObjectToString(__c.LastException(ba)),0);
 };
// This runs whether or not loading succeeded.
_tbldebitorders.setSingleCellSelection(__c.True);
return "";
}
/*
 * Fills the QC status table views for a customer: AVS checks, communications,
 * flags, policies and policy audits.
 */
public String  _poplinesavs() throws Exception{
Object row[] = null;
int n = 0;
List cw = null;
List Cols = null;
List Args = null;
SQL.ResultSetWrapper rs = null;
// Clearing first stops a refresh from appending the same rows twice.
_clcustomeravschecks.getItems().Clear();
// column widths
cw = new List();
cw.Initialize();
cw.Add((Object)(160));
cw.Add((Object)(210));
cw.Add((Object)(80));
cw.Add((Object)(80));
cw.Add((Object)(91));
cw.Add((Object)(91));
cw.Add((Object)(91));
cw.Add((Object)(91));
cw.Add((Object)(91));
rs = new SQL.ResultSetWrapper();
Args = new List();
Args.Initialize();
Args.Add((Object)(_csidcode));
try {
Cols = new List();
Cols.Initialize();
Cols.Add((Object)(_main._lt._dot("Date Run")));
Cols.Add((Object)(_main._lt._dot("Run By")));
Cols.Add((Object)(_main._lt._dot("Account Found")));
Cols.Add((Object)(_main._lt._dot("Account Open")));
Cols.Add((Object)(_main._lt._dot("ID Matches")));
Cols.Add((Object)(_main._lt._dot("Accepts Debits")));
Cols.Add((Object)(_main._lt._dot("Accepts Credits")));
Cols.Add((Object)(_main._lt._dot("Open > 3 Months")));
Cols.Add((Object)(_main._lt._dot("Cellphone Matches")));
_clcustomeravschecks.SetColumns(Cols);
{
final int step39 = 1;
final int limit39 = (int) (cw.getSize()-1);
// Each index in the widths list sets the width of the column at the same index. The count of
// widths decides how many columns get set up.
for (n = (int) (0) ; (step39 > 0 && n <= limit39) || (step39 < 0 && n >= limit39); n = ((int)(0 + n + step39)) ) {
_clcustomeravschecks.SetColumnWidth(n,(double)(BA.ObjectToNumber(cw.Get(n))));
_clcustomeravschecks.SetColumnSortable(n,__c.False);
// a width of 0 hides the column
if (0==(double)(BA.ObjectToNumber(cw.Get(n)))) {
_clcustomeravschecks.SetColumnVisible(n,__c.False);
 }else {
_clcustomeravschecks.SetColumnVisible(n,__c.True);
 };
 }
};
// Rows come out with the highest id first.
rs = _main._sqdb.ExecQuery2("SELECT * FROM clcustomeravschecks WHERE customerid = ? ORDER BY id DESC",Args);
while (rs.NextRow()) {
// Nine cells in header order. The cell count and order must match Cols and the nine widths.
row = new Object[]{(Object)(rs.GetString("F_Date")),rs.GetString("RunBy"),(Object)(rs.GetString("AccountFound")),rs.GetString("AccountOpen"),rs.GetString("idMatches"),(Object)(rs.GetString("AcceptsDebits")),rs.GetString("AcceptsCredits"),(Object)(rs.GetString("OpenTreeMonths")),rs.GetString("linkedTelephone")};
_clcustomeravschecks.getItems().Add((Object)(row));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			// Errors are logged and swallowed, and the method still returns "". The table is left
			// cleared or partly filled.
			ba.setLastException(e);
__c.LogImpl("3219873332",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _poplinesclcustomercoms() throws Exception{
int i = 0;
LabelWrapper lbltrigger = null;
LabelWrapper lblstatus = null;
LabelWrapper lblinout = null;
LabelWrapper lblmethod = null;
LabelWrapper lblmessage = null;
ButtonWrapper btn = null;
List cw = null;
List Cols = null;
List Args = null;
SQL.ResultSetWrapper rs = null;
// column widths
cw = new List();
cw.Initialize();
cw.Add((Object)(110));
cw.Add((Object)(150));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(180));
cw.Add((Object)(30));
cw.Add((Object)(60));
cw.Add((Object)(0));
cw.Add((Object)(0));
Args = new List();
Args.Initialize();
Args.Add((Object)(_csidcode));
try {
_clcustomercoms.getItems().Clear();
rs = _main._sqdb.ExecQuery2("SELECT * FROM clcustomercoms WHERE clcustomercoms.customerID = ? order BY CreateDate DESC",Args);
Cols = new List();
Cols.Initialize();
Cols.Add((Object)(_main._lt._dot("Create Date")));
Cols.Add((Object)(_main._lt._dot("Status")));
Cols.Add((Object)(_main._lt._dot("Trigger Date")));
Cols.Add((Object)(_main._lt._dot("InOut")));
Cols.Add((Object)("Method"));
Cols.Add((Object)("Message"));
Cols.Add((Object)("Send Now"));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
_clcustomercoms.SetColumns(Cols);
{
final int step31 = 1;
final int limit31 = (int) (cw.getSize()-1);
for (i = (int) (0) ; (step31 > 0 && i <= limit31) || (step31 < 0 && i >= limit31); i = ((int)(0 + i + step31)) ) {
_clcustomercoms.SetColumnWidth(i,(double)(BA.ObjectToNumber(cw.Get(i))));
_clcustomercoms.SetColumnSortable(i,__c.False);
// a width of 0 hides the column
if (0==(double)(BA.ObjectToNumber(cw.Get(i)))) {
_clcustomercoms.SetColumnVisible(i,__c.False);
 }else {
_clcustomercoms.SetColumnVisible(i,__c.True);
 };
 }
};
while (rs.NextRow()) {
lbltrigger = new LabelWrapper();
lbltrigger.Initialize(ba,"");
lbltrigger.setText(rs.GetString("TriggerDate"));
lblstatus = new LabelWrapper();
lblstatus.Initialize(ba,"");
lblstatus.setText(rs.GetString("Status"));
lblinout = new LabelWrapper();
lblinout.Initialize(ba,"");
lblinout.setText(rs.GetString("InOut"));
lblmethod = new LabelWrapper();
lblmethod.Initialize(ba,"");
lblmethod.setText(rs.GetString("SendMethod"));
lblmessage = new LabelWrapper();
lblmessage.Initialize(ba,"");
lblmessage.setText(rs.GetString("SendMessage"));
btn = new ButtonWrapper();
btn.Initialize(ba,"obtnSendNow");
btn.setWrapText(__c.True);
// The tag carries this row's id, so the obtnSendNow click event can tell the buttons apart.
btn.setTag((Object)(rs.GetString("id")));
try {
// the button's text and visibility depend on the message status
switch (BA.switchObjectToInt(lblstatus.getText(),"SENT TO SERVICE","UNDELIVERED","SENT","SCHEDULED","processing","DELIVERED","INVALID","ERROR","EXPIRED","RECEIVED REPLY")) {
case 0: case 1: case 2: case 3: case 4: 
btn.setText("Check Status");
btn.setVisible(__c.True);
 break;
case 5: 
btn.setText("Send Now");
btn.setVisible(__c.False);
 break;
case 6: case 7: 
btn.setText("Send Now");
btn.setVisible(__c.True);
 break;
case 8: 
btn.setText("Resend");
btn.setVisible(__c.True);
 break;
case 9: 
btn.setText("Send Now");
btn.setVisible(__c.False);
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
btn.setText("Send Now");
btn.setVisible(__c.True);
__c.LogImpl("3219021406",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Eleven cells, one per width and header. Cells 7 to 9 are blank, and the id sits in column 10,
// whose width of 0 keeps it hidden but present in the row.
_clcustomercoms.getItems().Add(new Object[]{(Object)(rs.GetString("CreateDate")),(Object)(lblstatus.getObject()),lbltrigger.getObject(),lblinout.getObject(),lblmethod.getObject(),lblmessage.getObject(),btn.getObject(),"","","",rs.GetString("id")});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3219021414",BA.ObjectToString(__c.LastException(ba)),0);
 };
// This sits outside the try, so single-cell selection is set even when loading fails.
_clcustomercoms.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinesclcustomerflags() throws Exception{
int i = 0;
LabelWrapper lbl = null;
List cw = null;
List Cols = null;
SQL.ResultSetWrapper rs = null;
// column widths
cw = new List();
cw.Initialize();
cw.Add((Object)(250));
cw.Add((Object)(80));
cw.Add((Object)(90));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
try {
_clcustomerflags.getItems().Clear();
rs = new SQL.ResultSetWrapper();
rs = _main._sqdb.ExecQuery("SELECT * from clcustomerflags where customerid="+BA.NumberToString(_csidcode));
Cols = new List();
Cols.Initialize();
Cols.Add((Object)(_main._lt._dot("Flag")));
Cols.Add((Object)("Date"));
Cols.Add((Object)("Set By"));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
_clcustomerflags.SetColumns(Cols);
{
final int step35 = 1;
final int limit35 = (int) (cw.getSize()-1);
for (i = (int) (0) ; (step35 > 0 && i <= limit35) || (step35 < 0 && i >= limit35); i = ((int)(0 + i + step35)) ) {
_clcustomerflags.SetColumnWidth(i,(double)(BA.ObjectToNumber(cw.Get(i))));
_clcustomerflags.SetColumnSortable(i,__c.False);
// a width of 0 hides the column
if (0!=(double)(BA.ObjectToNumber(cw.Get(i)))) {
_clcustomerflags.SetColumnVisible(i,__c.True);
 }else {
_clcustomerflags.SetColumnVisible(i,__c.False);
 };
 }
};
while (rs.NextRow()) {
lbl = new LabelWrapper();
lbl.Initialize(ba,"");
lbl.setStyle("-fx-text-fill: Blue;");
lbl.setText(rs.GetString("FlagName"));
// Zeros fill the hidden columns 3 to 9, and the id goes last, into column 10, which has a width of
// 0.
_clcustomerflags.getItems().Add(new Object[]{(Object)(lbl.getObject()),(Object)(rs.GetString("DateSet")),rs.GetString("FlagDoneBy"),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),rs.GetString("id")});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3220725300",BA.ObjectToString(__c.LastException(ba)),0);
 };
_clcustomerflags.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinesclcustomerpolicies() throws Exception{
int i = 0;
List cw = null;
List Cols = null;
List Args = null;
SQL.ResultSetWrapper rs = null;
// column widths
cw = new List();
cw.Initialize();
cw.Add((Object)(50));
cw.Add((Object)(200));
cw.Add((Object)(150));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(150));
cw.Add((Object)(150));
Args = new List();
Args.Initialize();
Args.Add((Object)(_csidcode));
try {
_clcustomerpolicies.getItems().Clear();
// "Both" shows urgent and requested policies together
if (_startfilter.equals("Both")) {
// Only the exact text "Both" takes this branch. Any other value of _startfilter is used as a
// single QCStatus.
rs = _main._sqdb.ExecQuery2("SELECT * FROM clcustomerpolicies WHERE customerID = ? AND (QCStatus = 'Urgent' OR QCStatus = 'Requested') ORDER BY id",Args);
 }else {
// The customer id was added first, so the filter binds to the second "?".
Args.Add((Object)(_startfilter));
rs = _main._sqdb.ExecQuery2("SELECT * FROM clcustomerpolicies WHERE customerID = ? AND QCStatus = ? ORDER BY id",Args);
 };
Cols = new List();
Cols.Initialize();
Cols.Add((Object)(_main._lt._dot("Batch Number")));
Cols.Add((Object)("Policy Number"));
Cols.Add((Object)("Policy Document Number"));
Cols.Add((Object)(_main._lt._dot("")));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)("Product"));
Cols.Add((Object)(_main._lt._dot("Payment Method")));
Cols.Add((Object)(_main._lt._dot("Current Status")));
Cols.Add((Object)(_main._lt._dot("QC Status")));
_clcustomerpolicies.SetColumns(Cols);
{
final int step31 = 1;
final int limit31 = (int) (cw.getSize()-1);
for (i = (int) (0) ; (step31 > 0 && i <= limit31) || (step31 < 0 && i >= limit31); i = ((int)(0 + i + step31)) ) {
_clcustomerpolicies.SetColumnWidth(i,(double)(BA.ObjectToNumber(cw.Get(i))));
_clcustomerpolicies.SetColumnSortable(i,__c.False);
// a width of 0 hides the column
if (0==(double)(BA.ObjectToNumber(cw.Get(i)))) {
_clcustomerpolicies.SetColumnVisible(i,__c.False);
 }else {
_clcustomerpolicies.SetColumnVisible(i,__c.True);
 };
 }
};
while (rs.NextRow()) {
// The arguments go by position, and QCStatus is passed twice, so their order must match the
// parameter order of _addrowclcustomerpolicies.
_addrowclcustomerpolicies(rs.GetString("id"),rs.GetString("policyID"),rs.GetString("QCStatus"),rs.GetString("PaymentMethod"),rs.GetString("PolicyApplicationBatchId"),rs.GetString("groupProductDescription"),rs.GetString("groupProductstageDescription"),rs.GetString("CurrentStatus"),rs.GetString("QCStatus"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3217055296",BA.ObjectToString(__c.LastException(ba)),0);
 };
_clcustomerpolicies.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinescustomerpoliciesaudits() throws Exception{
int i = 0;
List cw = null;
List Cols = null;
List tmps = null;
SQL.ResultSetWrapper rs = null;
SQL.ResultSetWrapper rsaudits = null;
jstringfunctions sf = null;
rs = new SQL.ResultSetWrapper();
rs = _main._sqdb.ExecQuery("SELECT id FROM clcustomerpolicies WHERE customerid = "+BA.NumberToString(_csidcode));
// _thequery is a field, so it is reset on every call before clauses are appended. Otherwise the
// clauses would pile up across refreshes.
_thequery = "SELECT id, F_DateEnterState, F_DateExitState, Status, PreviousStatus, UserName FROM clcustomerpolicysaudittrail WHERE ";
_clcustomerpolicyaudits.getItems().Clear();
// column widths
cw = new List();
cw.Initialize();
// The id column has a width of 0, so it is hidden but still held in every row.
cw.Add((Object)(0));
cw.Add((Object)(200));
cw.Add((Object)(200));
cw.Add((Object)(200));
cw.Add((Object)(200));
cw.Add((Object)(100));
try {
Cols = new List();
Cols.Initialize();
Cols.Add((Object)(_main._lt._dot("id")));
Cols.Add((Object)(_main._lt._dot("Date entered state")));
Cols.Add((Object)(_main._lt._dot("Date exit state")));
Cols.Add((Object)(_main._lt._dot("New status")));
Cols.Add((Object)(_main._lt._dot("Old status")));
Cols.Add((Object)(_main._lt._dot("UserName")));
_clcustomerpolicyaudits.SetColumns(Cols);
{
final int step36 = 1;
final int limit36 = (int) (cw.getSize()-1);
for (i = (int) (0) ; (step36 > 0 && i <= limit36) || (step36 < 0 && i >= limit36); i = ((int)(0 + i + step36)) ) {
_clcustomerpolicyaudits.SetColumnWidth(i,(double)(BA.ObjectToNumber(cw.Get(i))));
_clcustomerpolicyaudits.SetColumnSortable(i,__c.False);
// a width of 0 hides the column
if (0==(double)(BA.ObjectToNumber(cw.Get(i)))) {
_clcustomerpolicyaudits.SetColumnVisible(i,__c.False);
 }else {
_clcustomerpolicyaudits.SetColumnVisible(i,__c.True);
 };
 }
};
// one placeholder per policy of the customer
tmps = new List();
tmps.Initialize();
while (rs.NextRow()) {
tmps.Add((Object)(rs.GetString("id")));
// Each policy adds one placeholder here and one id to tmps, so the placeholders and arguments stay
// paired in the same order.
_thequery = _thequery+"customerpolicyid = ? Or ";
 }
;
// drop the trailing "Or "
sf = new jstringfunctions();
sf._initialize(ba);
// "customerpolicyid = ? Or " ends in the three characters "Or ", so cutting three leaves the
// trailing space before ORDER BY. With two policies this gives "... WHERE customerpolicyid = ? Or
// customerpolicyid = ? ORDER BY id DESC".
_thequery = sf._left(_thequery,(long) (_thequery.length()-3));
_thequery = _thequery+"ORDER BY id DESC";
rsaudits = new SQL.ResultSetWrapper();
// tmps binds to the placeholders by position, one id per "customerpolicyid = ?".
rsaudits = _main._sqdb.ExecQuery2(_thequery,tmps);
while (rsaudits.NextRow()) {
_clcustomerpolicyaudits.getItems().Add(new Object[]{rsaudits.GetString("id"),rsaudits.GetString("F_DateEnterState"),rsaudits.GetString("F_DateExitState"),rsaudits.GetString("Status"),rsaudits.GetString("PreviousStatus"),rsaudits.GetString("UserName")});
 }
;
rsaudits.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3222363709",BA.ObjectToString(__c.LastException(ba)),0);
 };
_clcustomerpolicyaudits.setSingleCellSelection(__c.True);
return "";
}

/**
 * Reloads the documents table for the current customer, newest first. Each row holds the date,
 * the type, the description and comment labels, the file-name label, an empty cell, the action
 * ("Retrieve" for an RRZ document not yet signed, else "View") and the clcustomerfiles id, in the
 * positions that _tbldocevent_event reads.
 */
public String  _poplinesdocs() throws Exception{
List _params = null;
SQL.ResultSetWrapper _rs = null;
List _twidth = null;
List _the = null;
String _action = "";
int _i = 0;
_params = new List();
_params.Initialize();
_twidth = new List();
_twidth.Initialize();
_twidth.Add((Object)(81));
_twidth.Add((Object)(120));
_twidth.Add((Object)(190));
_twidth.Add((Object)(150));
_twidth.Add((Object)(190));
_twidth.Add((Object)(0));
_twidth.Add((Object)(70));
_twidth.Add((Object)(0));
_params.Add((Object)(_csidcode));
try {
_tbldocs.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, f_Date, theTypeOfDocument, TypeOfDocument, Description, Comment2, ThefileName from clcustomerfiles where mainid=? order by f_date desc",_params);
_the = new List();
_the.Initialize();
_the.Add((Object)(_main._lt._dot("Date")));
_the.Add((Object)(_main._lt._dot("Type")));
_the.Add((Object)(_main._lt._dot("Description")));
_the.Add((Object)(_main._lt._dot("Description 2")));
_the.Add((Object)(_main._lt._dot("File Name")));
_the.Add((Object)(""));
_the.Add((Object)(_main._lt._dot("View File")));
_the.Add((Object)(""));
_tbldocs.SetColumns(_the);
for (_i = 0; _i <= _twidth.getSize()-1; _i++) {
_tbldocs.SetColumnWidth(_i,BA.ObjectToNumber(_twidth.Get(_i)));
_tbldocs.SetColumnSortable(_i,__c.False);
// a width of 0 hides the column
if (0==BA.ObjectToNumber(_twidth.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,__c.False);}
else {
_tbldocs.SetColumnVisible(_i,__c.True);};
 }
while (_rs.NextRow()) {
_action = "View";
if ((_functions._checknull(_rs.GetString("TypeOfDocument"),"")).equals("RRZ document") && (_functions._checknull(_rs.GetString("Comment2"),"")).equals("Signed") == false) { 
_action = "Retrieve";};
_addrowfiles(_rs.GetString("f_Date"),_functions._checknull(_rs.GetString("theTypeOfDocument"),""),_functions._checknull(_rs.GetString("Description"),""),_functions._checknull(_rs.GetString("ThefileName"),""),_rs.GetString("id"),_functions._checknull(_rs.GetString("Comment2"),""),"",_action);
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3222429185",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(__c.True);
return "";
}
/**
 * Reloads the due diligence table for the current customer, newest first. Column 3 offers the
 * stored document and the hidden column 7 holds the clduediligence id that _clduediligence_event
 * reads.
 */
public String  _poplinesduediligence() throws Exception{
List _params = null;
SQL.ResultSetWrapper _rs = null;
List _twidth = null;
List _the = null;
int _i = 0;
_params = new List();
_params.Initialize();
_twidth = new List();
_twidth.Initialize();
_twidth.Add((Object)(140));
_twidth.Add((Object)(200));
_twidth.Add((Object)(90));
_twidth.Add((Object)(70));
_twidth.Add((Object)(70));
_twidth.Add((Object)(70));
_twidth.Add((Object)(70));
_twidth.Add((Object)(0));
_params.Add((Object)(_csidcode));
try {
_clduediligence.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, F_Date, AgentName, AgentSurname, DueRiskRating, IsADPIP, IsAFPPO, OnUNList from clduediligence where customerid=? order by id desc",_params);
_the = new List();
_the.Initialize();
_the.Add((Object)(_main._lt._dot("Date")));
_the.Add((Object)(_main._lt._dot("Agent")));
_the.Add((Object)(_main._lt._dot("Risk Rating")));
_the.Add((Object)(_main._lt._dot("Document")));
_the.Add((Object)(_main._lt._dot("DPIP")));
_the.Add((Object)(_main._lt._dot("FPPO")));
_the.Add((Object)(_main._lt._dot("UN List")));
_the.Add((Object)(""));
_clduediligence.SetColumns(_the);
for (_i = 0; _i <= _twidth.getSize()-1; _i++) {
_clduediligence.SetColumnWidth(_i,BA.ObjectToNumber(_twidth.Get(_i)));
_clduediligence.SetColumnSortable(_i,__c.False);
// a width of 0 hides the column
if (0==BA.ObjectToNumber(_twidth.Get(_i))) { 
_clduediligence.SetColumnVisible(_i,__c.False);}
else {
_clduediligence.SetColumnVisible(_i,__c.True);};
 }
while (_rs.NextRow()) {
_clduediligence.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("F_Date")),(Object)(_functions._checknull(_rs.GetString("AgentName"),"")+" "+_functions._checknull(_rs.GetString("AgentSurname"),"")),(Object)(_rs.GetString("DueRiskRating")),(Object)("View"),(Object)(_rs.GetString("IsADPIP")),(Object)(_rs.GetString("IsAFPPO")),(Object)(_rs.GetString("OnUNList")),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3222494721",BA.ObjectToString(__c.LastException(ba)),0);
 };
_clduediligence.setSingleCellSelection(__c.True);
return "";
}
/**
 * Reloads the notes table with every note of the current customer, newest first. The note id goes
 * into the hidden last column.
 */
public String  _poplinesnotes() throws Exception{
List _params = null;
SQL.ResultSetWrapper _rs = null;
_params = new List();
_params.Initialize();
_params.Add((Object)(_csidcode));
try {
_setnotescolumns(_tblnotes);
_tblnotes.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from clcustomernotes where accountid=? order by f_date desc",_params);
while (_rs.NextRow()) {
_addrownotes(_rs.GetString("f_Date"),_rs.GetString("Note"),_rs.GetString("id"),_rs.GetString("CreatedBy"),_rs.GetString("NoteType"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3222560257",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblnotes.setSingleCellSelection(__c.True);
return "";
}
/**
 * Reloads the QC notes table with the current customer's notes of type "QC comment", newest
 * first.
 */
public String  _poplinesqcnotes() throws Exception{
List _params = null;
SQL.ResultSetWrapper _rs = null;
_params = new List();
_params.Initialize();
_params.Add((Object)(_csidcode));
try {
_setnotescolumns(_tblqcnotes);
_tblqcnotes.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from clcustomernotes where accountid=? and NoteType = 'QC comment' order by f_date desc",_params);
while (_rs.NextRow()) {
_addrowqcnotes(_rs.GetString("f_Date"),_rs.GetString("Note"),_rs.GetString("id"),_rs.GetString("CreatedBy"),_rs.GetString("NoteType"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3222625793",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblqcnotes.setSingleCellSelection(__c.True);
return "";
}
/**
 * Sets the eleven columns that _addrownotes and _addrowqcnotes fill: date, note, created by and
 * note type are shown, the rest and the note id are hidden.
 */
public String  _setnotescolumns(anywheresoftware.b4j.objects.TableViewWrapper _tbl) throws Exception{
List _twidth = null;
List _the = null;
int _i = 0;
_twidth = new List();
_twidth.Initialize();
_twidth.Add((Object)(150));
_twidth.Add((Object)(450));
_twidth.Add((Object)(100));
_twidth.Add((Object)(120));
for (_i = 4; _i <= 10; _i++) {
_twidth.Add((Object)(0));
 }
_the = new List();
_the.Initialize();
_the.Add((Object)(_main._lt._dot("Date")));
_the.Add((Object)(_main._lt._dot("Comment")));
_the.Add((Object)(_main._lt._dot("Created By")));
_the.Add((Object)(_main._lt._dot("Type")));
for (_i = 4; _i <= 10; _i++) {
_the.Add((Object)(""));
 }
_tbl.SetColumns(_the);
for (_i = 0; _i <= _twidth.getSize()-1; _i++) {
_tbl.SetColumnWidth(_i,BA.ObjectToNumber(_twidth.Get(_i)));
_tbl.SetColumnSortable(_i,__c.False);
// a width of 0 hides the column
if (0==BA.ObjectToNumber(_twidth.Get(_i))) { 
_tbl.SetColumnVisible(_i,__c.False);}
else {
_tbl.SetColumnVisible(_i,__c.True);};
 }
return "";
}
/**
 * Loads the payment stream tab chosen in _tabpaymentstream (_paymentstreamtab holds its caption;
 * "Debit Orders" until another is chosen).
 */
public String  _poppaymentstreams() throws Exception{
switch (BA.switchObjectToInt(_paymentstreamtab,"Debit Orders")) {
case 0: {
_popdebitorders();
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Reloads the strike rate analyses run for the ID number on screen, newest first. Column 0 holds
 * the clstrikerateanalysis id that _tblstrikerateanalysis_event opens.
 */
public String  _popstrikerate() throws Exception{
List _params = null;
SQL.ResultSetWrapper _rs = null;
List _twidth = null;
List _the = null;
int _i = 0;
_params = new List();
_params.Initialize();
_params.Add((Object)(_idnumber.getText()));
_twidth = new List();
_twidth.Initialize();
_twidth.Add((Object)(0));
_twidth.Add((Object)(140));
_twidth.Add((Object)(120));
_twidth.Add((Object)(70));
_twidth.Add((Object)(70));
_twidth.Add((Object)(70));
_twidth.Add((Object)(70));
_twidth.Add((Object)(70));
_twidth.Add((Object)(100));
_twidth.Add((Object)(90));
try {
_tblstrikerateanalysis.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, dateTimeStamp, agentWhoRanTest, success, failed, cancelled, disputes, suspended, averageInstalmentAmount, responseDay from clstrikerateanalysis where debtorIdNumber=? order by id desc",_params);
_the = new List();
_the.Initialize();
_the.Add((Object)(""));
_the.Add((Object)(_main._lt._dot("Date")));
_the.Add((Object)(_main._lt._dot("Run By")));
_the.Add((Object)(_main._lt._dot("Success")));
_the.Add((Object)(_main._lt._dot("Failed")));
_the.Add((Object)(_main._lt._dot("Cancelled")));
_the.Add((Object)(_main._lt._dot("Disputes")));
_the.Add((Object)(_main._lt._dot("Suspended")));
_the.Add((Object)(_main._lt._dot("Average Instalment")));
_the.Add((Object)(_main._lt._dot("Response Day")));
_tblstrikerateanalysis.SetColumns(_the);
for (_i = 0; _i <= _twidth.getSize()-1; _i++) {
_tblstrikerateanalysis.SetColumnWidth(_i,BA.ObjectToNumber(_twidth.Get(_i)));
_tblstrikerateanalysis.SetColumnSortable(_i,__c.False);
// a width of 0 hides the column
if (0==BA.ObjectToNumber(_twidth.Get(_i))) { 
_tblstrikerateanalysis.SetColumnVisible(_i,__c.False);}
else {
_tblstrikerateanalysis.SetColumnVisible(_i,__c.True);};
 }
while (_rs.NextRow()) {
_tblstrikerateanalysis.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("dateTimeStamp")),(Object)(_rs.GetString("agentWhoRanTest")),(Object)(_rs.GetString("success")),(Object)(_rs.GetString("failed")),(Object)(_rs.GetString("cancelled")),(Object)(_rs.GetString("disputes")),(Object)(_rs.GetString("suspended")),(Object)(_rs.GetString("averageInstalmentAmount")),(Object)(_rs.GetString("responseDay"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3222691329",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblstrikerateanalysis.setSingleCellSelection(__c.True);
return "";
}
/**
 * Loads the current customer's tables. The policy, flag and communication tables are not on a tab
 * page and are always reloaded; of the tab pages only the one on show is, as named by
 * _currentactivetab (the tab captions of frmQCStatus). Its start value "Policies", before any tab
 * is chosen, or a caption not listed loads every tab page.
 */
public String  _poptabs() throws Exception{
_poplinesclcustomerpolicies();
_poplinesclcustomerflags();
_poplinesclcustomercoms();
switch (BA.switchObjectToInt(_currentactivetab,"AVS checks","Due diligence","Debit orders","Documents","Notes","QC notes")) {
case 0: {
_poplinesavs();
 break; }
case 1: {
_poplinesduediligence();
 break; }
case 2: {
_poppaymentstreams();
 break; }
case 3: {
_poplinesdocs();
 break; }
case 4: {
_poplinesnotes();
 break; }
case 5: {
_poplinesqcnotes();
 break; }
default: {
_poplinesavs();
_poplinesduediligence();
_poppaymentstreams();
_poplinesdocs();
_poplinesnotes();
_poplinesqcnotes();
 break; }
}
;
return "";
}

    /**
     * Opens the lookup with an id column of width 100 and a Description column of width 250, and
     * returns whatever _show returns.
     */
    public  String  _popupselection(String _caption,String _defaultvalue) throws Exception{
frmlookup _frm = null;
List _columns = null;
List _columsizes = null;
_frm = new frmlookup();
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("Description"));
_columsizes = new List();
_columsizes.Initialize();
_columsizes.Add((Object)(100));
_columsizes.Add((Object)(250));
_frm._initialize(ba,main._mainform,_caption,_defaultvalue,_columns,"Description",1L,0L,"",Common.False,_columsizes,"non",Common.False);
return _frm._show();
}
/**
 * Closes the active audit trail entry for the policy and appends a new active one, then refreshes
 * the audit lines.
 */
public  String  _qcaudittrail(String _statuscode,String _statusname,String _policyid) throws Exception{
long _pstateid = 0L;
Map _datatosave = null;
Map _wheresave = null;
SQL.ResultSetWrapper _cur = null;
// Expects exactly one active trail row for this policy. With no row the single result cannot be
// parsed as a number, and nothing is written.
_pstateid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomerpolicysaudittrail where Active = 1 and customerpolicyid = ?",Common.ArrayToList(new Object[]{_policyid}))));
_datatosave = new Map();
_datatosave.Initialize();
_datatosave.Put((Object)("Active"),(Object)("0"));
_wheresave = new Map();
_wheresave.Initialize();
_wheresave.Put((Object)("id"),(Object)(_pstateid));
// Deactivates the current row before inserting its successor, so at most one row per policy stays
// active for the lookup above.
_dbutils._updaterecord2("clcustomerpolicysaudittrail",_datatosave,_wheresave);
_cur = new SQL.ResultSetWrapper();
// Re-reads the row to take its policy id, the database clock (now()) and its own id, which becomes
// PreviousStateID of the new row.
_cur = _main._sqdb.ExecQuery("SELECT clcustomerpolicysaudittrail.customerpolicyid, now() As 'dateNow', clcustomerpolicysaudittrail.id, clcustomerpolicysaudittrail.Status FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.id = "+BA.NumberToString(_pstateid));
_cur.NextRow();
// Cleared so the entries from the deactivation update do not carry into the insert.
_datatosave.Clear();
_datatosave.Put((Object)("customerpolicyid"),(Object)(_cur.GetString("customerpolicyid")));
_datatosave.Put((Object)("F_DateEnterState"),(Object)(_cur.GetString("dateNow")));
_datatosave.Put((Object)("PreviousStateID"),(Object)(_cur.GetString("id")));
_datatosave.Put((Object)("Status"),(Object)(_statuscode));
_datatosave.Put((Object)("PreviousStatus"),(Object)(_statusname));
_datatosave.Put((Object)("UserID"),(Object)(_main._csuserid));
_datatosave.Put((Object)("UserName"),(Object)(_main._csusername));
_datatosave.Put((Object)("Active"),(Object)("1"));
_dbutils._insertsingle("clcustomerpolicysaudittrail",_datatosave,Common.False);
_poplinescustomerpoliciesaudits();
return "";
}
public  String  _refreshdata() throws Exception{
List _a = null;
_a = new List();
_a.Initialize();
_a.Add((Object)(0));
_a.Add((Object)(150));
_a.Add((Object)(150));
_tblmain.getItems().Clear();
// "Both" selects a fixed pair of statuses. Any other value is bound to LIKE, so SQL wildcards in
// _startfilter take effect.
if ((_startfilter).equals("Both")) { 
_thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus IN ('Urgent', 'Approved') ORDER BY clcustomerpolicies.id DESC";
_maincur = _main._sqdb.ExecQuery(_thequery);
 }else {
_thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus LIKE ? ORDER BY clcustomerpolicies.id DESC";
_maincur = _main._sqdb.ExecQuery2(_thequery,Common.ArrayToList(new Object[]{_startfilter}));
 };
while (_maincur.NextRow()) {
_tblmain.getItems().Add(new Object[]{_maincur.GetString("id"),_maincur.GetString("IDNumber"),_maincur.GetString("PolicyApplicationBatchId")});
 }
;
_pnltb.setVisible(Common.True);
_btnimportpolicies.setVisible(Common.True);
_btnexportpolicies.setVisible(Common.True);
// With no customer selected, saving is disabled and the detail node is hidden.
if (_csidcode==0L) { 
_btnsave.setEnabled(Common.False);
_thenode.setVisible(Common.False);
 };
_main._sec._getsec("Back Office","Manage Debit Orders","Can Create a Debit Order",_main._csuserid);
_txtfind.setText("");
_txtfind.setText(_csfindval);
// Without a selected id, the form falls back to the id stored under "frmPolicySales". Any failure
// reading it is logged and leaves nothing selected.
if (_csidcode>0L) { 
_ccpopselected();
 }else {
try { 
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmPolicySales")))>0.0) { 
_csidcode = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmPolicySales")));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3216465456",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Returns at once; callers wait on the wrapper to receive the response map.
 */
public  Common.ResumableSubWrapper  _rrzgeneratelinkforsms(String _idcode,String _policyselected,String _doselected,String _templateguid) throws Exception{
ResumableSub_RRZGeneratelinkForSMS rsub = new ResumableSub_RRZGeneratelinkForSMS(this,_idcode,_policyselected,_doselected,_templateguid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for a resumable sub. Each case is one step, and catchState names the case that
 * handles an exception thrown inside a Try block.
 */
public static class ResumableSub_RRZGeneratelinkForSMS extends BA.ResumableSub {
public ResumableSub_RRZGeneratelinkForSMS(frmqcstatus parent,String _idcode,String _policyselected,String _doselected,String _templateguid) {
this.parent = parent;
this._idcode = _idcode;
this._policyselected = _policyselected;
this._doselected = _doselected;
this._templateguid = _templateguid;
}
frmqcstatus parent;
String _idcode;
String _policyselected;
String _doselected;
String _templateguid;
Map _rrzdata = null;
SQL.ResultSetWrapper _cur = null;
List _c = null;
SQL.ResultSetWrapper _docur = null;
List _r = null;
SQL.ResultSetWrapper _represult = null;
StringUtils _su = null;
String _custcatcode = "";
List _guid = null;
String _paymentguid = "";
JSONParser.JSONGenerator _jsongenerator = null;
String _sendback = "";
httpjob _job = null;
Map _json = null;
JSONParser _parser = null;
Map _resultjson = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
        while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

            case 0:
this.state = 1;
_rrzdata = new Map();
_rrzdata.Initialize();
_cur = new SQL.ResultSetWrapper();
_c = new List();
_c.Initialize();
_c.Add((Object)(_idcode));
if (true) break;

case 1:
//if
this.state = 6;
// A policy of "0" means no specific policy, so only the customer id is bound. Otherwise the policy
// id is appended to _c, matching the second placeholder.
if ((_policyselected).equals(BA.NumberToString(0))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_cur = main._sqdb.ExecQuery2("\n"+"\t\t\t\t\t\t\t\tSELECT * FROM clCustomers c\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN clcustomerpolicies cp\n"+"\t\t\t\t\t\t\t\t\t\tON c.id = cp.customerID\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicymembers pm\n"+"\t\t\t\t\t\t\t\t\t\tON cp.policyID = pm.MasterPolicyID\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicysub ps\n"+"\t\t\t\t\t\t\t\t\t\tON cp.policyID = ps.MasterPolicyID\n"+"\t\t\t\t\t\t\t\tWHERE c.id = ?\n"+"\t\t\t\t\t\t\t\tAND pm.stage = 140\n"+"\t\t\t\t\t\t\t",_c);
if (true) break;

case 5:
this.state = 6;
_c.Add((Object)(_policyselected));
_cur = main._sqdb.ExecQuery2("\n"+"\t\t\t\t\t\t\t\tSELECT * FROM clCustomers c\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN clcustomerpolicies cp\n"+"\t\t\t\t\t\t\t\t\t\tON c.id = cp.customerID\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicymembers pm\n"+"\t\t\t\t\t\t\t\t\t\tON cp.policyID = pm.MasterPolicyID\n"+"\t\t\t\t\t\t\t\t\tINNER JOIN tblpolicysub ps\n"+"\t\t\t\t\t\t\t\t\t\tON cp.policyID = ps.MasterPolicyID \n"+"\t\t\t\t\t\t\t\tWHERE c.id = ?\n"+"\t\t\t\t\t\t\t\tAND cp.policyID = ?\n"+"\t\t\t\t\t\t\t\tAND pm.stage = 140\n"+"\t\t\t\t\t\t\t",_c);
if (true) break;

case 6:
this.state = 7;
_docur = new SQL.ResultSetWrapper();
_docur = main._sqdb.ExecQuery2("SELECT * FROM clcustomerdebitorders WHERE id = ?",Common.ArrayToList(new Object[]{_doselected}));
if (true) break;

case 7:
//if
this.state = 28;
// Only the first matching row is used. With no row, every field is skipped and the request is
// still sent, with an empty JSON object as its body.
if (_cur.NextRow()) {
this.state = 9;
}
if (true) break;

case 9:
this.state = 10;
_rrzdata.Put((Object)("template"),(Object)(_templateguid));
_rrzdata.Put((Object)("idNumber"),(Object)(_cur.GetString("IDNumber")));
_rrzdata.Put((Object)("passportNumber"),(Object)(_cur.GetString("passportnumber")));
// Falls back to the ID number, then to "Not issued", when the policy number is null.
_rrzdata.Put((Object)("policyNumber"),(Object)(parent._functions._checknull(_cur.GetString("PolicyNumber"),parent._functions._checknull(_cur.GetString("idnumber"),"Not issued"))));
_rrzdata.Put((Object)("fullNameGrantBeneficiary"),(Object)(_cur.GetString("FullNames")));
_rrzdata.Put((Object)("monthlyAmount"),(Object)(parent._functions._checknull(_cur.GetString("PreParlour"),BA.NumberToString(0))));
_rrzdata.Put((Object)("payStation"),(Object)(" "));
_rrzdata.Put((Object)("deductionStartDate"),(Object)(parent._functions._onlydate(_cur.GetString("EffectiveDate"))));
_rrzdata.Put((Object)("legalEntity"),(Object)("Example Holdings"));
_rrzdata.Put((Object)("tradingName"),(Object)("Example Holdings"));
_rrzdata.Put((Object)("address"),(Object)(_cur.GetString("Add1")+" "+_cur.GetString("Add2")+" "+_cur.GetString("Add3")+" "+_cur.GetString("Add4")));
_rrzdata.Put((Object)("postalAddress"),(Object)(_cur.GetString("Add1")+" "+_cur.GetString("Add2")+" "+_cur.GetString("Add3")+" "+_cur.GetString("Add4")));
_rrzdata.Put((Object)("telNumber"),(Object)(_cur.GetString("Phone1")));
_rrzdata.Put((Object)("email"),(Object)(_cur.GetString("emailaddress")));
_rrzdata.Put((Object)("name"),(Object)(_cur.GetString("FirstName")));
_rrzdata.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_rrzdata.Put((Object)("cellNumber"),(Object)(_cur.GetString("Phone1")));
_rrzdata.Put((Object)("clientCode"),(Object)(_cur.GetString("Code")));
_rrzdata.Put((Object)("bankName"),(Object)(_cur.GetString("Bank")));
_rrzdata.Put((Object)("bankCode"),(Object)(_cur.GetString("BankID")));
_rrzdata.Put((Object)("accountType"),(Object)(_cur.GetString("aType")));
_rrzdata.Put((Object)("accountNumber"),(Object)(_cur.GetString("aNumber")));
_rrzdata.Put((Object)("bankStatementInscription"),(Object)(" "));
_rrzdata.Put((Object)("definedAmount"),(Object)(parent._functions._checknull(_cur.GetString("PreParlour"),BA.NumberToString(0))));
 if (true) break;

case 10:
//if
this.state = 15;
// An empty _doselected is treated as "0", meaning no debit order, so the instalment fields are
// sent as zero.
if ((double)(Double.parseDouble(parent._functions._checkempty(_doselected,"0")))>0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// The debit order row is read only on this branch. A missing TotalInstallments becomes 1.
_docur.NextRow();
_rrzdata.Put((Object)("totalRepaymentAmountPerInstallment"),(Object)(parent._functions._checknull(_cur.GetString("PreParlour"),BA.NumberToString(0))));
_rrzdata.Put((Object)("numberOfInstallments"),(Object)(parent._functions._checknull(_docur.GetString("TotalInstallments"),BA.NumberToString(1))));
_rrzdata.Put((Object)("PaymentStream"),(Object)("eft"));
 if (true) break;

case 14:
this.state = 15;
_rrzdata.Put((Object)("totalRepaymentAmountPerInstallment"),(Object)("0"));
_rrzdata.Put((Object)("numberOfInstallments"),(Object)("0"));
_rrzdata.Put((Object)("PaymentStream"),(Object)("eft"));
 if (true) break;

case 15:
this.state = 16;
_r = new List();
_r.Initialize();
_r.Add((Object)(_cur.GetString("SalesRep")));
_represult = new SQL.ResultSetWrapper();
_represult = main._sqdb.ExecQuery2("select * from clsalesreps where id in (select SalesRep from clcustomerpolicies where SalesRep = ?)",_r);
_represult.NextRow();
if (true) break;

case 16:
//Try
this.state = 21;
this.catchState = 20;
this.state = 18;
if (true) break;

// Any failure decoding the stored signature leaves a single space in its place instead of stopping
// the request.
case 18:
this.state = 21;
this.catchState = 20;
_su = new StringUtils();
_rrzdata.Put((Object)("financialProviderSignature"),(Object)(_su.DecodeBase64(_represult.GetString("RepSignedAgreement"))));
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
Common.LogImpl("3221642851",BA.ObjectToString(Common.LastException(ba)),0);
_rrzdata.Put((Object)("financialProviderSignature"),(Object)(" "));
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
_rrzdata.Put((Object)("financialProviderFullNumber"),(Object)(parent._functions._checknull(_represult.GetString("Description")," ")));
_rrzdata.Put((Object)("financialAdvisorSignedDate"),(Object)(parent._functions._onlydate(_cur.GetString("PolicyApplicationBatchId"))));
if (true) break;

case 22:
//Try
this.state = 27;
this.catchState = 26;
this.state = 24;
if (true) break;

case 24:
this.state = 27;
this.catchState = 26;
// _c is replaced here because the customer query that used it has already run.
_c = new List();
_c.Initialize();
_c.Add((Object)(_cur.GetString("MasterGroup")));
_custcatcode = main._sqdb.ExecQuerySingleResult2("select PaymentPlan from clcustomercategory where id = ?",_c);
_guid = new List();
_guid.Initialize();
_guid.Add((Object)(_custcatcode));
_paymentguid = main._sqdb.ExecQuerySingleResult2("select rrzguid from cltermstypes where id = ?",_guid);
// The same fallback GUID is used when the lookup yields null and when either query throws.
_rrzdata.Put((Object)("PaymentCycleID"),(Object)(parent._functions._checknull(_paymentguid,"098F99F0-9CE5-4024-90C5-ED44900788E1")));
 if (true) break;

case 26:
this.state = 27;
this.catchState = 0;
_rrzdata.Put((Object)("PaymentCycleID"),(Object)("098F99F0-9CE5-4024-90C5-ED44900788E1"));
 if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
if (true) break;

case 28:
this.state = 29;
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize(_rrzdata);
_sendback = _jsongenerator.ToString();
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring(parent._rrzurl+"Signature/User",_sendback);
// Request settings go after _poststring, which creates the request, and before the wait. The
// timeout is 60000 ms, which is 60 s.
_job._getrequest().setTimeout((int) (60000));
_job._getrequest().SetHeader("ApiKey",parent._apikey);
_job._getrequest().SetHeader("Content-Type","application/json");
Common.LogImpl("3221642889",_sendback,0);
// Suspends until the job raises jobdone, then resumes at case 45 with the finished job in
// result[0].
Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 45;
return;
case 45:
this.state = 29;
_job = (httpjob) result[0];
// Starts as an empty map, so a failed request or an unparsable reply returns an empty map to the
// caller.
_json = new Map();
_json.Initialize();
if (true) break;

case 29:
//if
this.state = 44;
if (_job._success) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
//Try
this.state = 43;
this.catchState = 42;
this.state = 34;
if (true) break;

case 34:
this.state = 35;
this.catchState = 42;
_parser = new JSONParser();
_resultjson = new Map();
_parser.Initialize(_job._getstring());
_resultjson.Initialize();
 if (true) break;

case 35:
//Try
this.state = 40;
this.catchState = 39;
this.state = 37;
if (true) break;

case 37:
this.state = 40;
this.catchState = 39;
// A parse failure logs the job's error message rather than the exception and keeps the empty map.
_json = _parser.NextObject();
 if (true) break;

case 39:
this.state = 40;
this.catchState = 42;
Common.LogImpl("3221642904",_job._errormessage,0);
 if (true) break;

case 40:
this.state = 43;
this.catchState = 42;
 if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
Common.LogImpl("3221642907",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 43:
this.state = 44;
this.catchState = 0;
 if (true) break;

case 44:
this.state = -1;
// Runs on both the success path and the failure path, so the job is always released before
// returning.
_job._release();
Common.ReturnFromResumableSub(this, _json);
return;

            }
        }
    } 
       catch (Exception e) {
// A catchState of 0 means no Try block is active, so the exception leaves the sub. Otherwise
// control jumps to that catch case, and LastException is recorded so the catch case can log it.
if (catchState == 0) {
throw e;
}
state = catchState;
			ba.setLastException(e);}
}
}
}
public  Common.ResumableSubWrapper  _rrzretrievedocument() throws Exception{
ResumableSub_RRZRetrieveDocument rsub = new ResumableSub_RRZRetrieveDocument(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

	public static class ResumableSub_RRZRetrieveDocument extends BA.ResumableSub {
		public ResumableSub_RRZRetrieveDocument(frmqcstatus parent) {
			this.parent = parent;
		}

		frmqcstatus parent;
		Map _login = null;
		JSONParser.JSONGenerator _jsongenerator = null;
		httpjob _job = null;
		Map _json = null;
		JSONParser _parser = null;
		Map _resultjson = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							state = 1;

							_login = new Map();
							_login.Initialize();
							_login.Put("ApiKey", parent._apikey);

							_jsongenerator = new JSONParser.JSONGenerator();
							_jsongenerator.Initialize(_login);

							_job = new httpjob();
							_job._initialize(ba, "", parent);

							_job._download(parent._rrzurl + "signature/generate/userID/"
									+ parent._rrzuserid);
							// The timeout is 60000 ms, or 60 seconds. It and the header are set
							// after _download, which prepares the request they modify.
							_job._getrequest().setTimeout(60000);

							_job._getrequest().SetHeader("ApiKey", parent._apikey);

							// Execution suspends here. When the job finishes, resume runs again
							// with the finished httpjob in result[0], entering at state 17.
							Common.WaitFor("jobdone", ba, this, _job);
							state = 17;
							return;
						case 1:
							state = 16;
							if (_job._success) {
								state = 3;
							}
							continue;
						case 3:
							state = 4;
							continue;
						case 4:
							state = 15;
							catchState = 14;
							state = 6;
							continue;
						case 6:
							state = 7;
							catchState = 14;
							_parser = new JSONParser();
							_resultjson = new Map();
							_parser.Initialize(_job._getstring());
							_resultjson.Initialize();
							continue;
						case 7:
							state = 12;
							catchState = 11;
							state = 9;
							continue;
						case 9:
							state = 12;
							catchState = 11;
							// An exception here moves to state 11, the inner handler. An exception
							// while building the parser in state 6 moves to state 14 instead.
							_json = _parser.NextObject();
							continue;
						case 11:
							// Parsing the response failed.
							state = 12;
							catchState = 14;
							// Logs the job's error message, not the parse exception, and then
							// falls through to the normal exit.
							Common.LogImpl("3221708321", _job._errormessage, 0);
							continue;
						case 12:
							state = 15;
							catchState = 14;
							continue;
						case 14:
							state = 15;
							catchState = 0;
							Common.LogImpl("3221708324",
									BA.ObjectToString(Common.LastException(ba)), 0);
							continue;
						case 15:
							state = 16;
							catchState = 0;
							continue;
						case 16:
							state = -1;
							// Every path ends here, so the job is always released before
							// returning.
							_job._release();
							Common.ReturnFromResumableSub(this, _json);
							return;
						case 17:
							state = 1;
							_job = (httpjob) result[0];
							// The map starts out empty, so a failed request or a failed parse
							// still returns an empty map rather than null.
							_json = new Map();
							_json.Initialize();
							continue;
						default:
							continue;
						}
					}
				} catch (Exception e) {
					// A catchState of 0 means no try block is active, so the exception propagates
					// to the caller. Otherwise execution jumps to the recorded handler state, and
					// Common.LastException can read the exception there.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public String _savingfile(String type, String description, String thefile,
			String theextension, String thelongdescription) throws Exception {
		long latestid = 0L;
		String thecmd = "";
		Object files = null;
		long filesize = 0L;
		String formattedDate = "";
		// The date format is a global DateTime setting, so it also changes how dates are formatted
		// anywhere else after this call.
		DateTime.setDateFormat("yyyy-MM-dd");
		formattedDate = DateTime.Date(DateTime.getNow())
				+ " "
				+ DateTime.Time(DateTime.getNow());
		Map clmap = new Map();
		clmap.Initialize();
		clmap.Put("mainid", _csidcode);
		clmap.Put("f_Date", formattedDate);
		clmap.Put("theTypeOfDocument", type);
		clmap.Put("Description", description);
		clmap.Put("TheFile", thefile);
		clmap.Put("Comment2", theextension);
		clmap.Put("FileSubmittedBy", main._csusername);
		// A document still to be signed is marked as RRZ's, so the list offers Retrieve for it.
		if (thelongdescription.equals("Retrieve"))
			clmap.Put("TypeOfDocument", "RRZ document");

		dbutils._insertsingle("clcustomerfiles", clmap, true);
		// The query result comes back as a string. It is parsed as a double and truncated to a
		// long, so "12.0" becomes "12". The insert just made guarantees at least one matching row.
		String latestid2 = BA.NumberToString((long) Double
				.parseDouble(main._sqdb
						.ExecQuerySingleResult("select max(id) as thii from clcustomerfiles where mainid = "
								+ BA.NumberToString(_csidcode))));
		_addrowfiles(formattedDate, type, description, thefile, latestid2,
				theextension, main._csusername, thelongdescription);

		return "";
	}

	/**
	 * Runs the resumable sub up to its first wait and returns a wrapper that callers can wait on
	 * for the final result.
	 */
	public Common.ResumableSubWrapper _sendrequest() throws Exception {
		ResumableSub_SendRequest rsub = new ResumableSub_SendRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Returns the soap:Body map on success and an empty map when the HTTP request fails.
	 */
	public static class ResumableSub_SendRequest extends BA.ResumableSub {
		public ResumableSub_SendRequest(frmqcstatus parent) {
			this.parent = parent;
		}

		frmqcstatus parent;
		httpjob _ht1 = null;
		xml2map _x2m = null;
		Map _root = null;
		Map _envelope = null;
		Map _body = null;
		Map _emptybody = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					state = 1;
					// Close the function element, the SOAP body and the envelope.
					parent._data = parent._data + "\n" + "</"
							+ Common.SmartStringFormatter("", parent._functionname) + ">";
					parent._data = parent._data + "\n" + "</soap:Body>";
					parent._data = parent._data + "\n" + "</soap:Envelope>";

					_ht1 = new httpjob();
					_ht1._initialize(ba, "send_data", parent);

					_ht1._poststring(parent._urlws, parent._data);
					_ht1._getrequest().SetHeader("Host", parent._hostname);
					_ht1._getrequest().SetHeader("Content-Type",
							"text/xml; charset=utf-8");
					// The SOAPAction value has to match the function name used for the element
					// closed above.
					_ht1._getrequest().SetHeader(
							"SOAPAction",
							"https://www.nupay.co.za/"
									+ Common.SmartStringFormatter("",
											parent._functionname));
					Common.WaitFor("jobdone", ba, this, _ht1);
					state = 7;
					return;
				case 1:
					state = 6;
					if (_ht1._success) {
						state = 3;
						continue;
					}
					state = 5;
					continue;
				case 3:
					state = 6;
					_x2m = new xml2map();
					_x2m._initialize(ba);
					_root = new Map();
					_root = _x2m._parse(_ht1._getstring());
					_envelope = new Map();
					_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
							(Map.MyMap) _root.Get("soap:Envelope"));
					_body = new Map();
					_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
							(Map.MyMap) _envelope.Get("soap:Body"));
					Common.ReturnFromResumableSub(this, _body);
					return;
				case 5:
					state = 6;
					_emptybody = new Map();
					_emptybody.Initialize();
					Common.ReturnFromResumableSub(this, _emptybody);
					return;
				case 6:
					state = -1;
					continue;
				case 7:
					state = 1;
					_ht1 = (httpjob) result[0];
					continue;
				default:
					continue;
				}
			}
		}
	}

	public String _tabpaymentstream_tabchanged(TabPaneWrapper.TabWrapper _tab2)
			throws Exception {
		// The tab text is stored before _poppaymentstreams runs so that it can read which tab is
		// selected.
		_paymentstreamtab = _tab2.getText();
		_poppaymentstreams();
		return "";
	}

	public String _tbldebitorders_selectedcellchanged(int row, int col, Object value) throws Exception {
		return "";
	}

	public void _tbldocevent_event(NodeWrapper.ConcreteEventWrapper _e)
			throws Exception {
		// Starts the handler at once. It runs synchronously until its first wait.
		new ResumableSub_tblDocEvent_Event(frmqcstatus.this, _e).resume(ba,
				null);
	}

// Key handler of the documents table: INSERT/ADD requests a signed template document,
// BACK_QUOTE edits, uploads, views or retrieves the document in the selected cell.
public static class ResumableSub_tblDocEvent_Event extends
			BA.ResumableSub {
		public ResumableSub_tblDocEvent_Event(frmqcstatus parent,
				NodeWrapper.ConcreteEventWrapper _e) {
			this.parent = parent;
			this._e = _e;
		}

		frmqcstatus parent;
		NodeWrapper.ConcreteEventWrapper _e;
		Reflection _ke = null;
		String _keycode = "";
		String _eventtype = "";
		frmlookup _q_searchfields = null;
		List _lst = null;
		List _wdt = null;
		String _theresult = "";
		SQL.ResultSetWrapper _mandatetype = null;
		String _policyselected = "";
		String _doselected = "";
		Map _signresult = null;
		Map _rrzdata = null;
		long _lineid = 0L;
		String _thedate = "";
		Map _m = null;
		SQL.ResultSetWrapper _cur = null;
		Map _f = null;
		Map _c = null;
		String _message = "";
		String _result = "";
		frmconfirmsms _frmsms = null;
		Map _docresult = null;
		Map _actualdoc = null;
		String _thefilename = "";
		byte[] _b = null;
		Map _results = null;
		Map _error = null;
		frmdialog _frm = null;
		Object[] _row = null;
		LabelWrapper _res = null;
		FileChooserWrapper _fc = null;
		String _filename = "";
		String _thefoldername = "";
		long _thefilesize = 0L;
		File.InputStreamWrapper _in = null;
		SQL.ResultSetWrapper _rs = null;
		Map _changemap = null;
		long _theid = 0L;
		byte[] _empty = null;
		StringUtils _stut = null;
		Map _fields = null;
		Map _where = null;

/**
 * Keeps only the part after the last '/' or '\', so every file written below lands directly in
 * DirApp. "a/b\c.pdf" gives "c.pdf"; a name with no separator gives i = -1 and is returned whole.
 */
private static String baseFileName(String name) {
int i = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
return name.substring(i + 1);
}

/**
 * Resumes the sub at the current state. Each WaitFor returns from here and later re-enters at its
 * 19x state with the awaited value in result[0].
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// outer Try: any error ends up in state 188
this.state = 189;
this.catchState = 188;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 188;
_ke = new Reflection();
// getCode and getEventType are read by name and compared as strings, such as "INSERT" and
// "KEY_RELEASED".
_ke.Target = _e.getObject();
_keycode = "";
_eventtype = "";
_keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
if (true) break;

case 4:
this.state = 186;
// Only KEY_RELEASED is handled, so each key press acts once. Other event types end at 186.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
this.state = 6;
if (true) continue;
}
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 185;
// INSERT and ADD both start a signing request, BACK_QUOTE acts on the selected cell, and other
// keys do nothing.
switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
this.state = 9;
if (true) continue;
}
case 2: {
this.state = 89;
if (true) continue;
}
}
if (true) break;

case 9:
this.state = 10;
_q_searchfields = new frmlookup();
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("id"));
_lst.Add((Object)("Description"));
_lst.Add((Object)("PromptForPolicy"));
_lst.Add((Object)("PromptForDO"));
_lst.Add((Object)("CreateDO"));
_wdt = new List();
_wdt.Initialize();
_wdt.Add((Object)(100));
_wdt.Add((Object)(250));
_q_searchfields._initialize(ba,main._mainform,"Types of Documents","select * from clsignedtemplates",_lst,"Description",1L,0L,"",false,_wdt,"non",false);
// _theresult is the picked template id and is spliced into the query below.
_theresult = _q_searchfields._show();
_mandatetype = new SQL.ResultSetWrapper();
_mandatetype = main._sqdb.ExecQuery("select * from clsignedtemplates "
+ "where id = "+_theresult);
if (true) break;

case 10:
this.state = 87;
if (_mandatetype.NextRow()) {
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 86;
// Templates whose RRZguid is "No" need no signature and are only passed to _savingfile in View
// mode.
if (_mandatetype.GetString("RRZguid").equals("No")) {
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 86;
parent._savingfile(_mandatetype.GetString("Description"),"","","","View");
 if (true) break;

case 17:
this.state = 18;
_policyselected = "";
if (true) break;

case 18:
this.state = 23;
if (_mandatetype.GetString("PromptForPolicy").equals("Yes")) {
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
// Only this customer's policies are offered. "0" at 218 marks a template that does not ask for a
// policy.
_policyselected = parent._popupselection("Selecting Policy","select policyID As id, groupProductDescription As Description from clcustomerpolicies "+"where customerID = "+BA.NumberToString(parent._csidcode));
 if (true) break;

case 22:
this.state = 23;
_policyselected = "0";
 if (true) break;

case 23:
this.state = 24;
_doselected = "";
if (true) break;

case 24:
this.state = 29;
if (_mandatetype.GetString("PromptForDO").equals("Yes") && (!_policyselected.equals("0") || !_policyselected.equals(""))) {
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
// Only debit orders with DOStatus 1 for this customer are offered.
_doselected = parent._popupselection("Selecting Debit Order","select id, Ref_s1 As Description from clcustomerdebitorders "+"where DOStatus = 1 and CustomerID = "+BA.NumberToString(parent._csidcode));
 if (true) break;

case 28:
this.state = 29;
_doselected = "0";
 if (true) break;

case 29:
this.state = 85;
// A prompt that returns "" stops the request. "0" stands for a prompt that was not asked and still
// passes.
if (_theresult.equals("") == false && _policyselected.equals("") == false && _doselected.equals("") == false) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
// WaitFor registers this sub, the state is set to the resume point and resume returns. It is
// re-entered at 190 with the reply map in result[0].
Common.WaitFor("complete", ba, this, parent._rrzgeneratelinkforsms(BA.NumberToString(parent._csidcode),_policyselected,_doselected,_mandatetype.GetString("RRZguid")));
this.state = 190;
return;
case 190:
this.state = 32;
_signresult = (Map) result[0];
if (true) break;

case 32:
this.state = 84;
if (_signresult.getSize()>0) { 
this.state = 34;
}else {
this.state = 83;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 81;
// Only StatusCode 200 counts as success; other codes show ErrorName and the Message inside Errors.
// An empty map means no reply and is reported at 83.
if (200.0==BA.ObjectToNumber(_signresult.Get((Object)("StatusCode")))) { 
this.state = 37;
}else {
this.state = 80;
}if (true) break;

case 37:
this.state = 38;
_rrzdata = new Map();
_rrzdata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_signresult.Get((Object)("Value"))));
Common.LogImpl("3219349058",BA.ObjectToString(_rrzdata.Get((Object)("SignatureLink"))),0);
Common.LogImpl("3219349059",BA.ObjectToString(_rrzdata.Get((Object)("UserID"))),0);
_lineid = 0L;
_thedate = "";
DateTime.setDateFormat("yyyy-MM-dd");
_thedate = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_m = new Map();
_m.Initialize();
_m.Put((Object)("CustomerId"),(Object)(parent._csidcode));
_m.Put((Object)("CreateDate"),(Object)(functions._gettodaysdate()));
_m.Put((Object)("MessageSent"),(Object)(0));
if (true) break;

case 38:
// Inner Try: if reading the chosen method fails, state 50 falls back to phone1, as the default
// branch does. The Email branch stores the address in ContactNumber.
this.state = 51;
this.catchState = 50;
this.state = 40;
if (true) break;

case 40:
this.state = 41;
this.catchState = 50;
if (true) break;

case 41:
this.state = 48;
switch (BA.switchObjectToInt(parent._preferedcomsmethod.getValue(),"SMS","Email")) {
case 0: {
this.state = 43;
if (true) continue;
}
case 1: {
this.state = 45;
if (true) continue;
}
default: {
this.state = 47;
if (true) continue;
}
}

case 43:
this.state = 48;
_m.Put((Object)("ContactNumber"),(Object)(parent._phone1.getText()));
 if (true) break;

case 45:
this.state = 48;
_m.Put((Object)("ContactNumber"),(Object)(parent._emailaddress.getText()));
 if (true) break;

case 47:
this.state = 48;
_m.Put((Object)("ContactNumber"),(Object)(parent._phone1.getText()));
 if (true) break;

case 48:
this.state = 51;
 if (true) break;

case 50:
this.state = 51;
this.catchState = 188;
_m.Put((Object)("ContactNumber"),(Object)(parent._phone1.getText()));
 if (true) break;

case 51:
this.state = 52;
this.catchState = 188;
dbutils._insertsingle("clcustomercoms",_m,true);
// The new row's id is taken as the highest id for this customer, which holds only while the row
// just inserted is the newest one for CustomerId.
_lineid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomercoms where CustomerId="+BA.NumberToString(parent._csidcode))));
_cur = new SQL.ResultSetWrapper();
// Re-reads the stored row so the SMS goes to the saved ContactNumber and carries the row id.
_cur = main._sqdb.ExecQuery("select * from clcustomercoms where  id="+BA.NumberToString(_lineid));
_cur.NextRow();
_f = new Map();
_f.Initialize();
_f.Put((Object)("CreateDate"),(Object)(functions._gettodaysdate()));
_f.Put((Object)("TriggerDate"),(Object)(functions._gettodaysdate()));
_c = new Map();
_c.Initialize();
_c.Put((Object)("id"),(Object)(_lineid));
dbutils._updaterecord2("clcustomercoms",_f,_c);
_message = "Dear "+parent._description.getText()+" please sign by clicking on the link "+BA.ObjectToString(_rrzdata.Get((Object)("SignatureLink")));
if (true) break;

case 52:
this.state = 55;
if (!main._sms.IsInitialized()) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
main._sms._initialize(ba);
 if (true) break;

case 55:
this.state = 60;
this.catchState = 59;
this.state = 57;
if (true) break;

case 57:
this.state = 60;
this.catchState = 59;
// A send failure is caught at 59 and only logged. The flow still logs "SMS sent" and shows the
// confirmation form.
Common.WaitFor("complete", ba, this, main._sms._sendsmspanacea(_cur.GetString("ContactNumber"),_message,_cur.GetString("id")));
this.state = 191;
return;
case 191:
this.state = 60;
_result = (String) result[0];
if (true) break;

case 59:
this.state = 60;
this.catchState = 188;
Common.LogImpl("3219349107",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 60:
this.state = 61;
this.catchState = 188;
// Set on the form before any retrieve call, since _rrzretrievedocument takes no arguments. The
// Retrieve action at 921 reloads it from comment2 before the same call.
parent._rrzuserid = BA.ObjectToString(_rrzdata.Get((Object)("UserID")));
Common.LogImpl("3219349111","SMS sent",0);
_frmsms = new frmconfirmsms();
_frmsms._initialize(ba,main._mainform);
_frmsms._show();
if (true) break;

// Retrieve fetches the signed document at once. Any other button records the template with the RRZ
// UserID through _savingfile in Retrieve mode, as an empty retrieve reply does at 490.
case 61:
this.state = 78;
if ((_frmsms._btnaction).equals("Retrieve")) { 
this.state = 63;
}else {
this.state = 77;
}if (true) break;

case 63:
this.state = 64;
Common.WaitFor("complete", ba, this, parent._rrzretrievedocument());
this.state = 192;
return;
case 192:
this.state = 64;
_docresult = (Map) result[0];
if (true) break;

case 64:
this.state = 75;
if (_docresult.getSize()>0) { 
this.state = 66;
}else {
this.state = 74;
}if (true) break;

case 66:
this.state = 67;
_actualdoc = new Map();
_actualdoc = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_docresult.Get((Object)("Value"))));
_thefilename = baseFileName(BA.ObjectToString(_actualdoc.Get((Object)("FileName"))));
_b = functions._base64decodetobyte(BA.ObjectToString(_actualdoc.Get((Object)("ByteContents"))));
_m = new Map();
_m.Initialize();
_m.Put((Object)("mainid"),(Object)(parent._csidcode));
_m.Put((Object)("f_Date"),(Object)(_thedate));
_m.Put((Object)("Description"),(Object)("Signed Template Document"));
_m.Put((Object)("ThefileName"),(Object)(_thefilename));
_m.Put((Object)("TypeOfDocument"),(Object)("RRZ document"));
_m.Put((Object)("theTypeOfDocument"),(Object)("Signed Template"));
_m.Put((Object)("FileSubmittedBy"),(Object)(main._csusername));
_m.Put((Object)("Comment2"),(Object)("Signed"));
// The file row is inserted first so the upload can be keyed by its id, found as the highest id for
// this mainid.
dbutils._insertsingle("clcustomerfiles",_m,true);
_lineid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerfiles where mainid = "+BA.NumberToString(parent._csidcode))));
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("UP",_b,"clcustomerfiles",BA.NumberToString(_lineid)));
this.state = 193;
return;
case 193:
this.state = 67;
_results = (Map) result[0];
if (true) break;

case 67:
this.state = 72;
// The upload outcome is only logged. The inserted row stays either way and the table is refreshed
// at 485.
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 69;
}else {
this.state = 71;
}if (true) break;

case 69:
this.state = 72;
Common.LogImpl("3219349146","Success",0);
 if (true) break;

case 71:
this.state = 72;
Common.LogImpl("3219349151","Failed",0);
 if (true) break;

case 72:
this.state = 75;
parent._poplinesdocs();
 if (true) break;

case 74:
this.state = 75;
parent._savingfile(_mandatetype.GetString("Description"),"Empty","",BA.ObjectToString(_rrzdata.Get((Object)("UserID"))),"Retrieve");
 if (true) break;

case 75:
this.state = 78;
 if (true) break;

case 77:
this.state = 78;
parent._savingfile(_mandatetype.GetString("Description"),"Empty","",BA.ObjectToString(_rrzdata.Get((Object)("UserID"))),"Retrieve");
 if (true) break;

case 78:
this.state = 81;
 if (true) break;

case 80:
this.state = 81;
_error = new Map();
_error = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_signresult.Get((Object)("Errors"))));
_frm = new frmdialog();
_frm._initialize(ba,main._mainform,BA.ObjectToString(_signresult.Get((Object)("ErrorName"))),BA.ObjectToString(_error.Get((Object)("Message"))),"Something went wrong");
_frm._show();
 if (true) break;

case 81:
this.state = 84;
 if (true) break;

case 83:
this.state = 84;
_frm = new frmdialog();
_frm._initialize(ba,main._mainform,"Error","Failed to connect to the server!","Something went wrong");
_frm._show();
 if (true) break;

case 84:
this.state = 85;
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 87;
 if (true) break;

case 87:
this.state = 185;
// Also reached when no template was picked, so both tables are always refreshed after INSERT or
// ADD.
parent._poplinesdocs();
parent._poplinesclcustomercoms();
 if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
// column 2: description
this.state = 93;
if (parent._gdoccolindex==2) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
// The cell edit runs first and the label is read afterwards, so the saved text is the edited
// value. Row index 7 holds the record id used as the key.
functions._changetablecell(parent._tbldocs,parent._gdocrowindex,parent._gdoccolindex,"Description");
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = new LabelWrapper();
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(2)]));
_c = new Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int)(7)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("Description"),(Object)(_res.getText()));
dbutils._updaterecord2("clcustomerfiles",_m,_c);
parent._poplinesdocs();
 if (true) break;

case 93:
// column 3: comment
this.state = 96;
if (parent._gdoccolindex==3) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
functions._changetablecell(parent._tbldocs,parent._gdocrowindex,parent._gdoccolindex,"Comment 2");
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = new LabelWrapper();
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(3)]));
_c = new Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int)(7)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("Comment2"),(Object)(_res.getText()));
dbutils._updaterecord2("clcustomerfiles",_m,_c);
parent._poplinesdocs();
 if (true) break;

case 96:
// column 4: upload or change the document
this.state = 131;
if (parent._gdoccolindex==4) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 99;
_res = new LabelWrapper();
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
if (true) break;

case 99:
this.state = 130;
// Rows typed "System Document" in column 1 are never changed here.
if (!(_row[(int)(1)]).equals((Object)("System Document"))) { 
this.state = 101;
}if (true) break;

case 101:
this.state = 102;
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(4)]));
 if (true) break;

case 102:
this.state = 129;
// A file can be chosen only while the file-name label is empty. Once it is set, a new document
// must be added instead.
if ((functions._checknull(_res.getText(),"")).equals("")) { 
this.state = 104;
}else {
this.state = 128;
}if (true) break;

case 104:
this.state = 105;
_fc = new FileChooserWrapper();
_fc.Initialize();
_filename = _fc.ShowOpen(main._mainform);
 if (true) break;

case 105:
this.state = 126;
// An empty name means the chooser was cancelled.
if ((_filename).equals("") == false) { 
this.state = 107;
}if (true) break;

case 107:
this.state = 108;
_thefoldername = "";
_thefoldername = functions._cspathincbackslash(_filename);
// The folder goes into the label Tag and the name into its Text. Both are read back below to open
// the file.
_res.setTag((Object)(_thefoldername));
_res.setText(functions._csreturnfilenamefromfullname(_filename));
_c = new Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int)(7)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("ThefileName"),(Object)(_res.getText()));
_m.Put((Object)("FileSubmittedBy"),(Object)(main._csusername));
// The record gets the new name before the file is read, so a read or upload failure caught at 124
// leaves that name stored.
dbutils._updaterecord2("clcustomerfiles",_m,_c);
if (true) break;

case 108:
this.state = 125;
this.catchState = 124;
this.state = 110;
if (true) break;

case 110:
this.state = 111;
this.catchState = 124;
_thefilesize = File.Size(BA.ObjectToString(_res.getTag()),_res.getText());
// The long size is cast to int. At 3,000,000,000 bytes it wraps to -1,294,967,296, the array
// allocation throws, and state 124 only logs it.
_b = new byte[(int)(_thefilesize)];
_in = new File.InputStreamWrapper();
_in = File.OpenInput(BA.ObjectToString(_res.getTag()),_res.getText());
_in.ReadBytes(_b,(int) (0),(int) (File.Size(BA.ObjectToString(_res.getTag()),_res.getText())));
_in.Close();
_rs = new SQL.ResultSetWrapper();
_rs = main._sqdb.ExecQuery("SELECT TheFile FROM clcustomerfiles WHERE id = "+BA.ObjectToString(_row[(int)(7)]));
_rs.NextRow();
if (true) break;

case 111:
this.state = 122;
// The upload happens only while TheFile is empty. Either way the change is logged at 122, even
// when the upload failed.
if ((functions._checkempty(_rs.GetString("TheFile"),"")).equals("")) { 
this.state = 113;
}else {
this.state = 121;
}if (true) break;

case 113:
this.state = 114;
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("UP",_b,"clcustomerfiles",BA.ObjectToString(_row[(int)(7)])));
this.state = 194;
return;
case 194:
this.state = 114;
_results = (Map) result[0];
if (true) break;

case 114:
this.state = 119;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 116;
}else {
this.state = 118;
}if (true) break;

case 116:
this.state = 119;
Common.LogImpl("3219349284","Success",0);
 if (true) break;

case 118:
this.state = 119;
Common.LogImpl("3219349297","Failed",0);
 if (true) break;

case 119:
this.state = 122;
 if (true) break;

case 121:
this.state = 122;
 if (true) break;

case 122:
this.state = 125;
_changemap = new Map();
_changemap.Initialize();
_changemap.Put((Object)("ChangesMadeto"),(Object)("Document table"));
_changemap.Put((Object)("OldValue"),(Object)(""));
_changemap.Put((Object)("NewValue"),(Object)("Document changed"));
_changemap.Put((Object)("customerid"),(Object)(parent._csidcode));
_changemap.Put((Object)("ChangeDate"),(Object)(functions._gettodaysdate()));
_changemap.Put((Object)("ChangedBy"),(Object)(main._csusername));
dbutils._insertsingle("clcustomerchanges",_changemap,false);
parent._poplinesdocs();
 if (true) break;

case 124:
this.state = 125;
this.catchState = 188;
Common.LogImpl("3219349322",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 125:
this.state = 126;
this.catchState = 188;
 if (true) break;

case 126:
this.state = 129;
 if (true) break;

case 128:
this.state = 129;
parent._msgbox("Can no longer alter this document."+"\n"+"Add a new Document.","Warning");
 if (true) break;

case 129:
this.state = 130;
 if (true) break;

case 130:
this.state = 131;
 if (true) break;

case 131:
// column 6: action (view or retrieve)
this.state = 184;
if (parent._gdoccolindex==6) { 
this.state = 133;
}if (true) break;

case 133:
this.state = 134;
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = new LabelWrapper();
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(4)]));
_theid = BA.ObjectToLongNumber(_row[(int)(7)]);
_rs = new SQL.ResultSetWrapper();
// Zero-length buffer sent with DOWN requests.
_empty = new byte[0];
if (true) break;

case 134:
this.state = 183;
// View: an empty TheFile means the document is on the server and is downloaded. A stored blob is
// uploaded first, downloaded back, shown, then cleared.
if ((_row[(int)(6)]).equals((Object)("View"))) {
this.state = 136;
}else if ((_row[(int)(6)]).equals((Object)("Retrieve"))) {
this.state = 166;
}if (true) break;

case 136:
this.state = 137;
Common.LogImpl("3219349340","View",0);
_rs = main._sqdb.ExecQuery("select TheFile, ThefileName from clcustomerfiles where "+"id = "+BA.NumberToString(_theid));
if (true) break;

case 137:
this.state = 164;
if (_rs.NextRow()) {
this.state = 139;
}if (true) break;

case 139:
this.state = 140;
if (true) break;

case 140:
this.state = 163;
if ((functions._checkempty(_rs.GetString("TheFile"),"")).equals("")) { 
this.state = 142;
}else {
this.state = 150;
}if (true) break;

case 142:
this.state = 143;
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("DOWN",_empty,"clcustomerfiles",BA.NumberToString(_theid)));
this.state = 195;
return;
case 195:
this.state = 143;
_results = (Map) result[0];
if (true) break;

case 143:
this.state = 148;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 145;
}else {
this.state = 147;
}if (true) break;

case 145:
this.state = 148;
Common.LogImpl("3219349348","Success",0);
_stut = new StringUtils();
// Written into DirApp under the base name, overwriting any file of that name, then opened by the
// system viewer.
File.WriteBytes(File.getDirApp(),baseFileName(_rs.GetString("ThefileName")),_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(File.GetUri(File.getDirApp(),baseFileName(_rs.GetString("ThefileName"))));
 if (true) break;

case 147:
this.state = 148;
Common.LogImpl("3219349353","Failed",0);
 if (true) break;

case 148:
this.state = 163;
 if (true) break;

case 150:
this.state = 151;
_b = _rs.GetBlob("TheFile");
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("UP",_b,"clcustomerfiles",BA.NumberToString(_theid)));
this.state = 196;
return;
case 196:
this.state = 151;
_results = (Map) result[0];
if (true) break;

case 151:
this.state = 162;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 153;
}else {
this.state = 161;
}if (true) break;

case 153:
this.state = 154;
Common.LogImpl("3219349362","Success",0);
_empty = new byte[0];
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("DOWN",_empty,"clcustomerfiles",BA.NumberToString(_theid)));
this.state = 197;
return;
case 197:
this.state = 154;
_results = (Map) result[0];
if (true) break;

case 154:
this.state = 159;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 156;
}else {
this.state = 158;
}if (true) break;

case 156:
this.state = 159;
_stut = new StringUtils();
File.WriteBytes(File.getDirApp(),baseFileName(_rs.GetString("ThefileName")),_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(File.GetUri(File.getDirApp(),baseFileName(_rs.GetString("ThefileName"))));
// Cleared only after both transfers returned "207", so later views take the download branch.
main._sqdb.ExecNonQuery("update clcustomerfiles set TheFile = '' where id = "+BA.NumberToString(_theid));
 if (true) break;

case 158:
this.state = 159;
Common.LogImpl("3219349373","Failed",0);
 if (true) break;

case 159:
this.state = 162;
 if (true) break;

case 161:
this.state = 162;
Common.LogImpl("3219349377","Failed",0);
 if (true) break;

case 162:
this.state = 163;
 if (true) break;

case 163:
this.state = 164;
 if (true) break;

case 164:
this.state = 183;
 if (true) break;

case 166:
this.state = 167;
Common.LogImpl("3219349383","Retrieving",0);
// Retrieve: the RRZ user id is taken from the row's comment2 before asking for the signed
// document.
parent._rrzuserid = main._sqdb.ExecQuerySingleResult("select comment2 from clcustomerfiles where id = "+BA.NumberToString(_theid));
Common.WaitFor("complete", ba, this, parent._rrzretrievedocument());
this.state = 198;
return;
case 198:
this.state = 167;
_docresult = (Map) result[0];
if (true) break;

case 167:
this.state = 182;
// An empty reply leaves the row unchanged, and the table is not refreshed.
if (_docresult.getSize()>0) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
_actualdoc = new Map();
_actualdoc = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_docresult.Get((Object)("Value"))));
_thefilename = baseFileName(BA.ObjectToString(_actualdoc.Get((Object)("FileName"))));
_b = functions._base64decodetobyte(BA.ObjectToString(_actualdoc.Get((Object)("ByteContents"))));
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("ThefileName"),(Object)(_thefilename));
_fields.Put((Object)("Description"),(Object)("Signed Template Document"));
_fields.Put((Object)("Comment2"),(Object)("Signed"));
_where = new Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_theid));
// The row is renamed and marked Signed before the upload, so it keeps these values even if the
// upload fails.
dbutils._updaterecord2("clcustomerfiles",_fields,_where);
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("UP",_b,"clcustomerfiles",BA.NumberToString(_theid)));
this.state = 199;
return;
case 199:
this.state = 170;
_results = (Map) result[0];
if (true) break;

case 170:
this.state = 181;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 172;
}else {
this.state = 180;
}if (true) break;

case 172:
this.state = 173;
Common.LogImpl("3219349415","Success",0);
_empty = new byte[0];
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("DOWN",_empty,"clcustomerfiles",BA.NumberToString(_theid)));
this.state = 200;
return;
case 200:
this.state = 173;
_results = (Map) result[0];
if (true) break;

case 173:
this.state = 178;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 175;
}else {
this.state = 177;
}if (true) break;

case 175:
this.state = 178;
_stut = new StringUtils();
File.WriteBytes(File.getDirApp(),_thefilename,_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(File.GetUri(File.getDirApp(),_thefilename));
 if (true) break;

case 177:
this.state = 178;
Common.LogImpl("3219349426","Failed",0);
 if (true) break;

case 178:
this.state = 181;
 if (true) break;

case 180:
this.state = 181;
Common.LogImpl("3219349430","Failed",0);
 if (true) break;

case 181:
this.state = 182;
parent._poplinesdocs();
 if (true) break;

case 182:
this.state = 183;
 if (true) break;

case 183:
this.state = 184;
 if (true) break;

case 184:
this.state = 185;
 if (true) break;

case 185:
this.state = 186;
 if (true) break;

case 186:
this.state = 189;
 if (true) break;

case 188:
this.state = 189;
this.catchState = 0;
// Outer handler: logs the error and ends the sub. catchState 0 lets any later error propagate.
Common.LogImpl("3219349440",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 189:
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
    } 
       catch (Exception e) {
			// A catchState of 0 means no Try is active, so the exception leaves resume. Otherwise
			// the loop jumps to that handler state with LastException set.
			if (catchState == 0)
				throw e;
            state = catchState;
		    ba.setLastException(e);
        }
    }
}
	}
/**
 * Customer status form. Table event handlers record the selected row and cell in fields, and the
 * key handlers later read those fields.
 */
/**
 * Only records the documents table position. Nothing else happens on selection.
 */
public String  _tbldocs_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gdocrowindex = _row;
_gdoccolindex = _col;
return "";
}
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _rw = null;
String _custid = "";
try { 
// nothing selected yet
if (_csindexshop==-1) { 
if (true) return "";
 };
_rw = _tblmain.getSelectedRowValues();
// Column 2 is read as the customer id and column 0 as the account id. Column 0 goes through Double
// so text such as "42.0" still gives 42. Non-numeric text throws and is logged below.
_custid = BA.ObjectToString(_rw[(int) (2)]);
_csidcode = (long)(Double.parseDouble(BA.ObjectToString(_rw[(int) (0)])));
// Runs only after _csidcode has been set from the clicked row.
_ccpopselected();
 }catch (Exception e) {
			// Failures are logged and swallowed, so the click handler always returns "".
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3216727563",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _row,Object[] _cols) throws Exception{
// An event with no selected row leaves the previous _csindexshop in place, so the last real
// selection is kept.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;
 };
return "";
}
public String  _tblnotes_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _t = "";
long _iid = 0L;
String _todays = "";
String _nt = "";
anywheresoftware.b4a.objects.collections.List _wf = null;
anywheresoftware.b4a.objects.collections.List _w = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _typeid = "";
b4ja.example.frmlookup _frm = null;
mdinputmultiline _pxx = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _dbrecs = null;
try { 
_r = new Reflection();
// Reads the key name and event type by reflection. Only KEY_RELEASED is handled and every other
// event type falls through.
_r.Target = _event.getObject();
_nt = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_t,"KEY_RELEASED")) {
case 0: {
// Insert / Add creates a new note, back-quote shows the selected note
switch (BA.switchObjectToInt(_nt,"INSERT","ADD","BACK_QUOTE")) {
case 0:
case 1: {
_iid = (long) (0);
// Sets the shared DateTime date format, which also affects every later DateTime.Date call.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_todays = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todays = _todays+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("accountid"),(Object)(_csidcode));
_m.Put((Object)("f_Date"),(Object)(_todays));
_m.Put((Object)("CreatedBy"),(Object)(_main._csusername));
_m.Put((Object)("Note"),(Object)(""));
_frm = new b4ja.example.frmlookup();
_wf = new anywheresoftware.b4a.objects.collections.List();
_wf.Initialize();
_wf.Add((Object)("id"));
_wf.Add((Object)("Description"));
_w = new anywheresoftware.b4a.objects.collections.List();
_w.Initialize();
_w.Add((Object)(100));
_w.Add((Object)(250));
_frm._initialize(ba,_main._mainform,"Types of Notes","select id,Description from cltypesofnotes ",_wf,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_w,"non",anywheresoftware.b4a.keywords.Common.False);
_typeid = _frm._show();
// An empty result means no note type was chosen. Then nothing is inserted, but the notes table is
// still refreshed below.
if ((_typeid).equals("") == false) { 
_m.Put((Object)("NoteType"),(Object)(_main._sqdb.ExecQuerySingleResult("Select Description From cltypesofnotes Where id="+_typeid)));
_m.Put((Object)("NoteTypeid"),(Object)(_typeid));
_pxx = new mdinputmultiline();
_pxx._initialize(ba);
_m.Put((Object)("Note"),(Object)(_pxx._show("Input","Create note","")));
_dbutils._insertsingle("clcustomernotes",_m,anywheresoftware.b4a.keywords.Common.True);
// id of the note just inserted
_iid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomernotes where accountid="+BA.NumberToString(_csidcode))));
_dbrecs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_dbrecs = _main._sqdb.ExecQuery("select * from clcustomernotes where id="+BA.NumberToString(_iid));
while (_dbrecs.NextRow()) {
_addrownotes(_dbrecs.GetString("f_Date"),_dbrecs.GetString("Note"),_dbrecs.GetString("id"),_dbrecs.GetString("CreatedBy"),_dbrecs.GetString("NoteType"));
 }
;
 };
// Runs whether or not a note was added.
_poplinesnotes();
 break; }
case 2: {
// Column 1 holds the note text. The row comes from _gnoterowindex, which both notes tables write.
_functions._viewtablecellmultiline(_tblnotes,_gnoterowindex,(int) (1),"View Comment");
 break; }
}
;
 break; }
}
;
 } catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3218824815",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblnotes_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gnoterowindex = _row;
_gnotecolindex = _col;
return "";
}
public String  _tblqcnotes_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _t = "";
String _nt = "";
String _todays = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
String _typeid = "";
mdinputmultiline _pxx = null;
String _iid = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _dbrecs = null;
try { 
_r = new Reflection();
_r.Target = _event.getObject();
_nt = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_t,"KEY_RELEASED")) {
case 0: {
// Insert / Add creates a new QC comment, back-quote shows the selected note
switch (BA.switchObjectToInt(_nt,"INSERT","ADD","BACK_QUOTE")) {
case 0:
case 1: {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_todays = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todays = _todays+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The QC note type is found by its description text, not by a fixed id.
_typeid = _main._sqdb.ExecQuerySingleResult("SELECT id FROM cltypesofnotes  WHERE Description = 'QC comment'");
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("accountid"),(Object)(_csidcode));
_m.Put((Object)("f_Date"),(Object)(_todays));
_m.Put((Object)("NoteType"),(Object)(_main._sqdb.ExecQuerySingleResult("Select Description From cltypesofnotes Where id = "+_typeid)));
_m.Put((Object)("NoteTypeid"),(Object)(_typeid));
_m.Put((Object)("CreatedBy"),(Object)(_main._csusername));
_pxx = new mdinputmultiline();
_pxx._initialize(ba);
// The note dialog is shown before _typeid is checked, so text can be typed and then not saved.
_m.Put((Object)("Note"),(Object)(_pxx._show("Input","Create note","")));
if ((_typeid).equals("") == false) { 
_dbutils._insertsingle("clcustomernotes",_m,anywheresoftware.b4a.keywords.Common.True);
// id of the note just inserted
_iid = _main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomernotes where accountid="+BA.NumberToString(_csidcode));
_dbrecs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_dbrecs = _main._sqdb.ExecQuery("select * from clcustomernotes where id="+_iid);
while (_dbrecs.NextRow()) {
_addrowqcnotes(_dbrecs.GetString("f_Date"),_dbrecs.GetString("Note"),_dbrecs.GetString("id"),_dbrecs.GetString("CreatedBy"),_dbrecs.GetString("NoteType"));
 }
;
 };
_poplinesqcnotes();
 break; }
case 2: {
// Uses the same _gnoterowindex as the notes table, so the last cell selected in either table
// decides the row.
_functions._viewtablecellmultiline(_tblqcnotes,_gnoterowindex,(int) (1),"View Comment");
 break; }
}
;
 break; }
}
;
 } catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3218890311",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblqcnotes_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gnoterowindex = _row;
_gnotecolindex = _col;
return "";
}
public String  _tblstrikerateanalysis_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _t = "";
Object[] _row = null;
b4ja.example.frmstrikerateanalysis _frm = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _dbrecs = null;
String _paymentterms = "";
String _keycode = "";
try { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// The customer is matched on the ID number text field through a bound parameter.
_args.Add((Object)(_idnumber.getText()));
_dbrecs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_dbrecs = _main._sqdb.ExecQuery2("SELECT * FROM clCustomers WHERE IDNumber = ?",_args);
_paymentterms = "";
if (_dbrecs.NextRow()) { 
try { 
_paymentterms = _dbrecs.GetString("PaymentTerms");
 } 
       catch (Exception e) {
			ba.setLastException(e);
// If PaymentTerms cannot be read, "0" is passed on instead.
_paymentterms = BA.NumberToString(0);
 };
_r = new Reflection();
_r.Target = _event.getObject();
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_t,"KEY_RELEASED")) {
case 0: {
// back-quote opens the strike rate analysis of the selected row
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
// Uses the last selected cell row. Before any selection this is row 0.
_row = (Object[])(_tblstrikerateanalysis.getItems().Get(_gstrikeraterowindex));
_frm = new b4ja.example.frmstrikerateanalysis();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_frm._initialize(ba,_main._mainform,BA.ObjectToString(_row[(int) (0)]),_paymentterms,_bank.getText(),_anumber.getText());};
// The new form is sized to this form's panel before it is shown.
_frm._pnl_resize(_pnl.getWidth(),_pnl.getHeight());
_frm._show();
 break; }
}
;
 break; }
}
;
 }else {
// Shown for any event on the table when no customer matches, before the key is checked.
_msgbox("No payment Term found!","Error");
 };
 } catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3222167081",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblstrikerateanalysis_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gstrikeraterowindex = _row;
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _testavs() throws Exception{
// Runs until the first wait point. The returned wrapper lets callers wait for completion.
ResumableSub_TestAVS rsub = new ResumableSub_TestAVS(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_TestAVS extends BA.ResumableSub {
public ResumableSub_TestAVS(frmqcstatus parent) {
this.parent = parent;
}
frmqcstatus parent;
b4j.example.jstringfunctions _js = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
anywheresoftware.b4a.objects.collections.Map _callresponce = null;
anywheresoftware.b4a.objects.collections.Map _resmap = null;
anywheresoftware.b4a.objects.collections.Map _therep = null;
anywheresoftware.b4a.objects.collections.Map _perortmap = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _isavsgood = false;

// State machine of the resumable sub: an exception jumps to catchState, or is rethrown when it is 0.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
state = 1;
_js = new b4j.example.jstringfunctions();
_js._initialize(ba);
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(parent._csidcode));
if (true) break;

case 1:
this.state = 48;
// With no customer row for _csidcode the sub returns False; no request is sent.
if (_cur.NextRow()) { 
this.state = 3;
}else {
this.state = 47;
}if (true) break;

case 3:
this.state = 4;
parent._initializesoap("https://avs.nupay.co.za/wsAVSR/wsAVSR.asmx","accountValidate","avs.nupay.co.za");
parent._addfield("card_acceptor",parent._type_string,"YOUR_CARD_ACCEPTOR_ID");
parent._addfield("user_id",parent._type_string,"YOUR_AVS_USER_ID");
parent._addfield("password",parent._type_string,"YOUR_AVS_PASSWORD");
parent._addfield("request_id",parent._type_string,"0");
// The bank code is looked up by matching the bank text field with LIKE, so wildcard characters
// typed into that field take part in the match.
parent._addfield("recieveBank",parent._type_string,parent._main._sqdb.ExecQuerySingleResult2("select nupayavsCode from clbanks where code like ?",Common.ArrayToList(new Object[]{parent._bank.getText()})));
parent._addfield("recieveBranch",parent._type_string,parent._branch.getText());
parent._addfield("recieveAccno",parent._type_string,_cur.GetString("aNumber"));
parent._addfield("accType",parent._type_string,"00");
parent._addfield("idno",parent._type_string,_cur.GetString("IDNumber"));
// Only the first character of the first name is sent as the initials.
parent._addfield("initials",parent._type_string,_js._left(parent._firstname.getText(),(long) (1)));
parent._addfield("name",parent._type_string,parent._surname.getText());
parent._addfield("accDebits",parent._type_string,"Y");
parent._addfield("accCredits",parent._type_string,"Y");
parent._addfield("accLenght",parent._type_string,"Y");
parent._addfield("AccCellNo",parent._type_string,_cur.GetString("phone1"));
// Suspends until the "complete" event of the request. Execution resumes in state 49, where
// result[0] holds the parsed reply map.
parent.__c.WaitFor("complete", ba, this, parent._sendrequest());
this.state = 49;
return;
case 49:
this.state = 4;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 4:
this.state = 45;
// From here on any exception jumps to state 44, which returns False instead of propagating to the
// caller.
this.catchState = 44;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 44;
if (true) break;

case 7:
this.state = 42;
// An empty reply map returns False without writing a check row.
if (_result.getSize()>0) { 
this.state = 9;
}else {
this.state = 41;
}if (true) break;

case 9:
this.state = 10;
_callresponce = new anywheresoftware.b4a.objects.collections.Map();
// The reply is unwrapped through three nested maps: accountValidateResponse, then
// accountValidateResult, then report.
_callresponce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_result.Get((Object)("accountValidateResponse"))));
_resmap = new anywheresoftware.b4a.objects.collections.Map();
_resmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_callresponce.Get((Object)("accountValidateResult"))));
_therep = new anywheresoftware.b4a.objects.collections.Map();
_therep = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_resmap.Get((Object)("report"))));
 if (true) break;

case 10:
this.state = 15;
// Catch state 14 narrows the handler for reading accountDetailResult only. If that throws, state
// 14 reads ReportError from the same report instead, then restores catch state 44.
this.catchState = 14;
this.state = 12;
 if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
_perortmap = new anywheresoftware.b4a.objects.collections.Map();
_perortmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_therep.Get((Object)("accountDetailResult"))));
Common.LogImpl("3220069922",BA.ObjectToString(_perortmap.Get((Object)("accFound"))),0);
 if (true) break;

case 14:
this.state = 15;
this.catchState = 44;
_perortmap = new anywheresoftware.b4a.objects.collections.Map();
_perortmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_therep.Get((Object)("ReportError"))));
 if (true) break;

case 15:
this.state = 16;
this.catchState = 44;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("customerid"),(Object)(parent._csidcode));
_m.Put((Object)("F_Date"),(Object)(functions._gettodaysdate()));
_m.Put((Object)("RunBy"),(Object)(main._csusername));
_m.Put((Object)("AccountFound"),_perortmap.Get((Object)("accFound")));
_m.Put((Object)("AccountOpen"),_perortmap.Get((Object)("accOpen")));
_m.Put((Object)("idMatches"),_perortmap.Get((Object)("idMatch")));
_m.Put((Object)("initialsMatch"),_perortmap.Get((Object)("initMatch")));
_m.Put((Object)("NameMatch"),_perortmap.Get((Object)("nameMatch")));
_m.Put((Object)("AcceptsDebits"),_perortmap.Get((Object)("accDebits")));
_m.Put((Object)("AcceptsCredits"),_perortmap.Get((Object)("accCredits")));
_m.Put((Object)("OpenTreeMonths"),_perortmap.Get((Object)("accLenghtmatch")));
_m.Put((Object)("bankused"),(Object)(_cur.GetString("Bank")));
_m.Put((Object)("branchused"),(Object)(_cur.GetString("Branch")));
_m.Put((Object)("accounused"),(Object)(_cur.GetString("aNumber")));
_m.Put((Object)("accounttypeused"),(Object)(_cur.GetString("aType")));
// The raw cellnumbermatch value is passed to _checknull together with "U".
_m.Put((Object)("linkedTelephone"),(Object)(functions._checknull(BA.ObjectToString(_perortmap.Get((Object)("cellnumbermatch"))),"U")));
// The check row is inserted before any of the flags below are tested, so every reply that gets
// this far is stored whatever the verdict, and a failing insert ends the sub with False through
// catch state 44.
dbutils._insertsingle("clcustomeravschecks",_m,parent.__c.True);
// Starts as True and is only ever cleared by the checks that follow; all four must pass for True
// to be returned.
_isavsgood = parent.__c.True;
if (true) break;

case 16:
this.state = 21;
// Each of the four tests needs the value to equal "Y". A missing key gives null here, and the
// resulting NullPointerException is caught by state 44, which also returns False.
if ((_m.Get((Object)("OpenTreeMonths"))).equals((Object)("Y")) == false) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
_isavsgood = parent.__c.False;
 if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 27;
if ((_m.Get((Object)("AcceptsDebits"))).equals((Object)("Y")) == false) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
_isavsgood = parent.__c.False;
 if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 33;
if ((_m.Get((Object)("idMatches"))).equals((Object)("Y")) == false) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
_isavsgood = parent.__c.False;
 if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 39;
if ((_m.Get((Object)("AccountFound"))).equals((Object)("Y")) == false) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 39;
_isavsgood = parent.__c.False;
 if (true) break;

case 39:
this.state = 42;
Common.ReturnFromResumableSub(this, _isavsgood);
return;

case 41:
this.state = 42;
Common.ReturnFromResumableSub(this, parent.__c.False);
return;

case 42:
this.state = 45;
 if (true) break;

case 44:
this.state = 45;
this.catchState = 0;
Common.ReturnFromResumableSub(this, parent.__c.False);
return;

case 45:
this.state = 48;
this.catchState = 0;
 if (true) break;

case 47:
this.state = 48;
Common.ReturnFromResumableSub(this, parent.__c.False);
return;

case 48:
this.state = -1;
if (true) break;

			}
		}
        } catch (Exception e) {
            // Outside a try region the exception is rethrown. Inside one, it is recorded on ba and
            // the loop continues at the handler state.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
	}
	}
}
/**
 * Runs the resumable sub up to its first wait and returns a wrapper that callers can Wait For to
 * get its result.
 */
public Common.ResumableSubWrapper _testavsallps() throws Exception{
ResumableSub_TestAVSAllps rsub = new ResumableSub_TestAVSAllps(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

/**
 * Resumable sub that runs the ALLPS account verification for customer _csidcode. The steps are:
 * open a session, make sure the employer and the client exist, request verification, store the
 * outcome, and return whether the account passed.
 */
public static class ResumableSub_TestAVSAllps extends BA.ResumableSub {
public ResumableSub_TestAVSAllps(b4ja.example.frmqcstatus parent) {
this.parent = parent;
}
b4ja.example.frmqcstatus parent;
boolean _allthingsaregood = false;
String _failreason = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _output = null;
SQL.ResultSetWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
int _i = 0;
String _emplyerdesc = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _isavsgood = false;
int step23;
int limit23;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);return;

case 0:
state = 1;
if (true) break;

case 1:
state = 99;
// Any exception from here until state 99 resumes at state 92, which closes the session and reports
// an unknown failure. The exception is kept so that LastException can log it.
this.catchState = 92;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 92;
_allthingsaregood = parent.__c.True;
_failreason = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(parent._csidcode));
// login details for the ALLPS session
_output = new anywheresoftware.b4a.objects.collections.Map();
_output.Initialize();
_output.Put((Object)("uid"),(Object)(main._alp._uid));
_output.Put((Object)("pwd"),(Object)(main._alp._pwd));
_output.Put((Object)("machine"),(Object)(main._alp._machine));
_output.Put((Object)("user_if"),(Object)(main._alp._user_if));
_output.Put((Object)("integrator"),(Object)(main._alp._integrator));
_output.Put((Object)("product"),(Object)(main._alp._product));
_output.Put((Object)("version"),(Object)(main._alp._version));
_output.Put((Object)("org_cd"),(Object)(main._alp._org_cd));
_output.Put((Object)("branch_cd"),(Object)(main._alp._branch_cd));
_cur = new SQL.ResultSetWrapper();
_cur = main._sqdb.ExecQuery2("SELECT\n"+"  clcustomerdebitorders.*,\n"+"  clcustomers.BankID,\n"+"  clcustomers.Phone1,\n"+"  clcustomers.aNumber,\n"+"  clcustomers.Description,\n"+"  clcustomers.Code,\n"+"  clcustomers.IDNumber,\n"+"  clcustomers.Phone1 AS expr1,\n"+"  clcustomers.Branch,\n"+"  clcustomers.aType,\n"+"  clcustomers.countryofresidence,\n"+"  clcustomers.FirstName,\n"+"  clcustomers.EmployerName,\n"+"  clcustomers.MasterGroup,\n"+"  clcustomers.EmployerContactNumber,\n"+"  clcustomers.Surname\n"+"FROM clcustomerdebitorders\n"+"  INNER JOIN clcustomers\n"+"    ON clcustomerdebitorders.CustomerID = clcustomers.id\n"+"WHERE clcustomerdebitorders.CustomerID = ?",_lst);
if (true) break;

case 4:
state = 90;
if (_cur.NextRow()) { 
state = 6;
}else {
// If the customer has no debit order row, this returns False before any session is opened and
// without touching the info form.
state = 89;
}if (true) break;

case 6:
state = 7;
// open the ASI session
parent.__c.WaitFor("complete", ba, this, main._alp._openasi(_output));
this.state = 100;
return;
case 100:
state = 7;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 7:
state = 87;
// "207" is the only reply code treated as success throughout. Here anything else means no session
// was opened, so state 86 reports reply_str and returns False without a close.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 9;
}else {
state = 86;
}if (true) break;

case 9:
state = 10;
if (true) break;

case 10:
state = 13;
step23 = 1;
// Copies every entry of the open-session reply. With 3 entries the limit is 2 and i runs 0, 1, 2.
// An empty reply gives -1 and the body is skipped.
limit23 = (int) (_result.getSize()-1);
_i = (int) (0) ;
this.state = 101;
if (true) break;

case 101:
state = 13;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 12;
if (true) break;

case 102:
state = 101;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 12:
state = 102;
// carry the session reply values over into the request map
_output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
if (true) break;

case 13:
{
state = 14;
List _args = new List();
_args.Initialize();
_args.Add((Object)(_cur.GetString("MasterGroup")));
// The customer's MasterGroup is used as a category id. Its Description serves as the employer code
// here, and as the employer description if the employer has to be added.
_emplyerdesc = main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clcustomercategory WHERE id = ?",_args);
_output.Put((Object)("employer_cd"),(Object)(_emplyerdesc));
parent.__c.WaitFor("complete", ba, this, main._alp._getemployer(_output));
this.state = 103;
return;
}
case 103:
state = 14;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 14:
state = 25;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 16;
}else {
state = 18;
}if (true) break;

case 16:
state = 25;
if (true) break;

case 18:
state = 19;
// employer not found: add it
_output.Put((Object)("employer_desc"),(Object)(_emplyerdesc));
_output.Put((Object)("tel_no"),(Object)(_cur.GetString("EmployerContactNumber")));
parent.__c.WaitFor("complete", ba, this, main._alp._addemployer(_output));
this.state = 104;
return;
case 104:
state = 19;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 19:
state = 24;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 21;
}else {
state = 23;
}if (true) break;

case 21:
state = 24;
if (true) break;

case 23:
state = 24;
// Only a failed add clears the flag. The client steps still run, and a failed client add
// overwrites this fail reason.
_allthingsaregood = parent.__c.False;
_failreason = "Could not find the Employer on the ALLPS system";
if (true) break;

case 24:
state = 25;
if (true) break;

case 25:
state = 26;
_output.Put((Object)("client_no"),(Object)(_cur.GetString("IDNumber")));
parent.__c.WaitFor("complete", ba, this, main._alp._getclient(_output));
this.state = 105;
return;
case 105:
state = 26;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 26:
state = 37;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 28;
}else {
state = 30;
}if (true) break;

case 28:
state = 37;
if (true) break;

case 30:
state = 31;
// client not found: add it
_output.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
parent.__c.WaitFor("complete", ba, this, main._alp._addclient(_output));
this.state = 106;
return;
case 106:
state = 31;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 31:
state = 36;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 33;
}else {
state = 35;
}if (true) break;

case 33:
state = 36;
if (true) break;

case 35:
state = 36;
_allthingsaregood = parent.__c.False;
_failreason = "Could not add the Client to the ALLPS system";
if (true) break;

case 36:
state = 37;
if (true) break;

case 37:
state = 84;
// Verification is requested only when the employer and the client were both found or added.
// Otherwise state 77 closes the session and shows the last fail reason.
if (_allthingsaregood) { 
state = 39;
}else {
state = 77;
}if (true) break;

case 39:
state = 40;
// client_no and id_no are set again, with a null IDNumber replaced by "". A null account type
// defaults to "Savings", and spaces are stripped from the account number.
_output.Put((Object)("client_no"),(Object)(functions._checknull(_cur.GetString("IDNumber"),"")));
_output.Put((Object)("id_no"),(Object)(functions._checknull(_cur.GetString("IDNumber"),"")));
_output.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
_output.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
_output.Put((Object)("account_type"),(Object)(functions._returnacounttypeallps(functions._checknull(_cur.GetString("aType"),"Savings"),"realAllps")));
_output.Put((Object)("bank_acc_no"),(Object)(functions._removeallspaces(_cur.GetString("aNumber"))));
_output.Put((Object)("bank_branch_cd"),(Object)(_cur.GetString("Branch")));
_output.Put((Object)("mode"),(Object)("Realtime"));
parent.__c.WaitFor("complete", ba, this, main._alp._requestaccountverification(_output));
this.state = 107;
return;
case 107:
state = 40;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 40:
state = 69;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 42;
}else {
state = 68;
}if (true) break;

case 42:
state = 43;
// store the verification outcome
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("customerid"),(Object)(parent._csidcode));
_m.Put((Object)("F_Date"),(Object)(functions._gettodaysdate()));
_m.Put((Object)("RunBy"),(Object)(main._csusername));
_m.Put((Object)("AccountFound"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("acc_found"))))));
_m.Put((Object)("AccountOpen"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("acc_open"))))));
_m.Put((Object)("idMatches"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("id_number_match"))))));
_m.Put((Object)("initialsMatch"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("initials_match"))))));
_m.Put((Object)("NameMatch"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("name_match"))))));
_m.Put((Object)("AcceptsDebits"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("accept_debits"))))));
_m.Put((Object)("AcceptsCredits"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("accept_credits"))))));
_m.Put((Object)("OpenTreeMonths"),(Object)(functions._true_to_yes_false_to_no(BA.ObjectToString(_result.Get((Object)("acc_length"))))));
_m.Put((Object)("bankused"),(Object)(parent._bank.getText()));
_m.Put((Object)("branchused"),(Object)(_cur.GetString("Branch")));
_m.Put((Object)("accounused"),(Object)(_cur.GetString("aNumber")));
_m.Put((Object)("accounttypeused"),(Object)(_cur.GetString("aType")));
_m.Put((Object)("linkedTelephone"),(Object)(_cur.GetString("Phone1")));
// The check row is written before the verdict is worked out, so it is stored whether or not the
// account passes.
dbutils._insertsingle("clcustomeravschecks",_m,parent.__c.True);
// The verdict starts true. Each of the four tests below clears it when its stored flag is not "Y":
// OpenTreeMonths, AcceptsDebits, idMatches and AccountFound.
_isavsgood = parent.__c.True;
if (true) break;

case 43:
state = 48;
if ((_m.Get((Object)("OpenTreeMonths"))).equals(BA.ObjectToString("Y"))==parent.__c.False) { 
state = 45;
}if (true) break;

case 45:
state = 48;
_isavsgood = parent.__c.False;
if (true) break;

case 48:
state = 49;
if (true) break;

case 49:
state = 54;
if ((_m.Get((Object)("AcceptsDebits"))).equals(BA.ObjectToString("Y"))==parent.__c.False) { 
state = 51;
}if (true) break;

case 51:
state = 54;
_isavsgood = parent.__c.False;
if (true) break;

case 54:
state = 55;
if (true) break;

case 55:
state = 60;
if ((_m.Get((Object)("idMatches"))).equals(BA.ObjectToString("Y"))==parent.__c.False) { 
state = 57;
}if (true) break;

case 57:
state = 60;
_isavsgood = parent.__c.False;
if (true) break;

case 60:
state = 61;
if (true) break;

case 61:
state = 66;
if ((_m.Get((Object)("AccountFound"))).equals(BA.ObjectToString("Y"))==parent.__c.False) { 
state = 63;
}if (true) break;

case 63:
state = 66;
_isavsgood = parent.__c.False;
if (true) break;

case 66:
state = 69;
// The verdict is returned from here, so this is the only path that can return True.
parent.__c.ReturnFromResumableSub(this,_isavsgood);return;

case 68:
state = 69;
// When the verification request is refused, the form shows reply_str. The session is then closed,
// and False is returned whatever the close reply.
_failreason = BA.ObjectToString(_result.Get((Object)("reply_str")));
main._fm_info._updatetext("The AVS check has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
if (true) break;

case 69:
state = 70;
// close the ASI session
parent.__c.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 108;
return;
case 108:
state = 70;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 70:
state = 75;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 72;
}else {
state = 74;
}if (true) break;

case 72:
state = 75;
parent.__c.LogImpl("3220004512","User loggod out sucseesfully",0);
if (true) break;

case 74:
state = 75;
if (true) break;

case 75:
state = 84;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 77:
state = 78;
parent.__c.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 109;
return;
case 109:
state = 78;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 78:
state = 83;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 80;
}else {
state = 82;
}if (true) break;

case 80:
state = 83;
parent.__c.LogImpl("3220004522","User loggod out sucseesfully",0);
if (true) break;

case 82:
state = 83;
if (true) break;

case 83:
state = 84;
main._fm_info._updatetext("The AVS check has failed, reason: "+_failreason);
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 84:
state = 87;
if (true) break;

case 86:
state = 87;
main._fm_info._updatetext("The AVS check has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 87:
state = 90;
if (true) break;

case 89:
state = 90;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 90:
state = 99;
if (true) break;

case 92:
state = 93;
// This is cleared before the close, so an exception while closing or reporting is rethrown to the
// caller instead of re-entering this handler.
this.catchState = 0;
// on an error: close the session and report the failure
parent.__c.WaitFor("complete", ba, this, main._alp._closeasi(_output));
this.state = 110;
return;
case 110:
state = 93;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 93:
state = 98;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
state = 95;
}else {
state = 97;
}if (true) break;

case 95:
state = 98;
parent.__c.LogImpl("3220004547","User loggod out sucseesfully",0);
if (true) break;

case 97:
state = 98;
if (true) break;

case 98:
state = 99;
parent.__c.LogImpl("3220004552",BA.ObjectToString(parent.__c.LastException(ba)),0);
main._fm_info._updatetext("The AVS check has failed, reason: Unkown");
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 99:
state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates. Otherwise
            // control jumps to the handler state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public String  _tmr_tick() throws Exception{
// The timer disables itself first, so each restart gives exactly one tick.
_tmrs.setEnabled(__c.False);
_tblmain_mouseclicked(null);
return "";
}
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
// The timer is restarted only when findintable returns True. Disabling then enabling restarts the
// countdown, so the found row loads once after typing pauses rather than on every keystroke.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)==__c.True) { 
// restart the timer
_tmrs.setEnabled(__c.False);
_tmrs.setEnabled(__c.True);
 };
return "";
}
public String  _updatetimer_tick() throws Exception{
// One-shot timer: it clears the feedback label once and stops.
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}

public String  _verifynumber(String _newvalue,TextInputControlWrapper.TextFieldWrapper _txt_cellphone) throws Exception{
String _idnumbers = "";
int _maxfinds = 0;
int _middlefinds = 0;
anywheresoftware.b4a.objects.collections.List _holdnumbers = null;
jstringfunctions _advfunctions = null;
_idnumbers = "";
_maxfinds = (int) (0);
_middlefinds = (int) (0);
try {
if ((_functions._checkempty(_newvalue,"").equals(""))) { 
_msgbox("No cellphone number has been saved to this account!","Warning!");
if (true) return "";
 };
// A missing or null limit falls back to "0". Parsing as a double before the int cast also accepts
// values stored as "3.0".
_maxfinds = (int)(Double.parseDouble(_functions._checknull(_main._sqdb.ExecQuerySingleResult("SELECT MaxPhoneNumberUsageLimit FROM tblversion"),BA.NumberToString(0))));
_middlefinds = (int)(Double.parseDouble(_functions._checknull(_main._sqdb.ExecQuerySingleResult("SELECT MiddlePhoneNumberUsageLimit FROM tblversion"),BA.NumberToString(0))));
 // without a maximum limit there is nothing to check against
if (_maxfinds==0) { 
_msgbox("No limit set to the max cellphone number usage amount!","Information!");
if (true) return "";
 };
_main._fm_info._initialize(ba,_main._mainform);
_main._fm_info._show("Verifying cellphone number",(long) (180));
_main._fm_info._updatetext("Verifying cellphone number");
_main._fm_info._updatecolor("White");
_main._fm_info._canclosetheform();
 // returns the ID numbers of the users that share this number, separated by "-"
_idnumbers = _functions._verifynumber(_newvalue);
_advfunctions = new b4j.example.jstringfunctions();
_advfunctions._initialize(ba);
_holdnumbers = new anywheresoftware.b4a.objects.collections.List();
_holdnumbers = _advfunctions._split(_idnumbers,"-");
// The first split element "Failed" marks a failed lookup, and the second element holds the message
// to show.
if ((_holdnumbers.Get((int) (0))).equals((Object)("Failed"))) { 
_main._fm_info._updatetext(BA.ObjectToString(_holdnumbers.Get((int) (1))));
if (true) return "";
 };
 // red: above the maximum, orange: above the middle limit, green: usable
if (_holdnumbers.getSize()>_maxfinds) { 
_txt_cellphone.setStyle("-fx-background-color:Red;");
_main._fm_info._updatetext("The number was found too many times and should not be used!, ID Numbers of Users found: "+_idnumbers);
_main._fm_info._updatecolor("Red");
 }else if(_holdnumbers.getSize()>_middlefinds && _middlefinds>0) { 
_txt_cellphone.setStyle("-fx-background-color:Orange;");
_main._fm_info._updatetext("The number was found on other users! Check these ID Numbers to be sure this number is usable: "+_idnumbers);
_main._fm_info._updatecolor("Orange");
 }else {
_txt_cellphone.setStyle("-fx-background-color:Green;");
_main._fm_info._updatetext("This number is usable.");
_main._fm_info._updatecolor("Green");
 };
_main._fm_info._canclosetheform();
 } 
       catch (Exception e51) {
			// On failure the field keeps its old colour, and the info form is still made closable.
			ba.setLastException(e51);
_msgbox("Something went wrong checking the number!","Failed!");
_main._fm_info._canclosetheform();
 };
// Every path returns "", so callers see the outcome only through the field colour and the info
// form.
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
