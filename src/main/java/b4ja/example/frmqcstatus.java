package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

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
public long _csidcode = 0L;
public boolean _recinsert = false;
public String _csfindval = "";
public String _cstable = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
public String _startfilter = "";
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
public String _chosenallpsbranch = "";
public String _rrzuserid = "";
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
String _eme = "";
String _ett = "";
anywheresoftware.b4j.agraham.reflection.Reflection _ev1 = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.collections.List _wi = null;
frmlookup _flk = null;
String _resu = "";
try { _ev1 = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ev1.Target = _ev.getObject();
_eme = "";
_ett = "";
_eme = BA.ObjectToString(_ev1.RunMethod("getCode"));
_ett = BA.ObjectToString(_ev1.RunMethod("getEventType"));
// The event type and key code are read by reflection. Only KEY_RELEASED acts, so pressed and typed
// events for the same key do nothing.
switch (BA.switchObjectToInt(_ett,"KEY_RELEASED")) {
case 0: 
// the backquote key opens the bank lookup
switch (BA.switchObjectToInt(_eme,"BACK_QUOTE")) {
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
}
