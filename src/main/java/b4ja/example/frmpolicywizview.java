/*
 * Backs a JavaFX policy-view form. _initialize builds the form, binds key handlers and fills the
 * fixed choice lists. _show then resolves the customer, the customer policy and its policy sale,
 * and calls _refreshdatamain before blocking in ShowAndWait. _refreshdatamain reads the sale row
 * from the database in _main._sqdb, chooses the date ages are measured against, and fills the
 * members, beneficiaries, sub-policy and documents tables through _poplines methods that feed
 * their rows through the _addrow methods. Row clicks and key presses reuse shared fields
 * (_policysalesid, _cscurstage, _stage, _gdocrowindex, _gdoccolindex) to show member details,
 * covers or a stored document, and the preview action writes a certificate and stores it with the
 * policy's files.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.control.Label;

/**
 * Each instance owns its own FxBA and form; only htSubs is static and shared. Callers must call
 * _initialize before any other method, because it creates ba and runs _class_globals, which
 * replaces the null fields below with objects.
 */
public class frmpolicywizview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map of sub names to methods. loadHtSubs fills it for the first instance that initializes,
     * and every later instance's BA is handed the same map, so the class is scanned for subs only
     * once per process.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only when this instance has none, so a second _initialize keeps the existing
     * BA and htSubs. The globals initializer runs on every call, though, resetting all fields and
     * controls of this instance.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new FxBA("b4ja.example", "b4ja.example.frmpolicywizview", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        // In shell mode the globals initializer is looked up and invoked by reflection; otherwise
        // it is raised as the class_globals event through the BA, which reaches _class_globals.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", frmpolicywizview.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

/**
 * The control fields below start as empty wrappers from _class_globals; loading the layout in
 * _initialize gives them the form's controls, which every later method relies on.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public long _salesrepid = 0L;
public String _incepdate = "";
public String _effectdate = "";
/**
 * _gdocrowindex and _gdoccolindex hold the last cell chosen in the documents table. Only
 * _tbldocs_selectedcellchanged writes them and the document key handler reads them, so a key press
 * acts on that cell rather than on the event's own target.
 */
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
/**
 * _cscurstage is bound to the Stage LIKE parameter in _refreshdataallmembers. _class_globals
 * starts it at "1", _refreshdatamain loads it from the sale's Stage, and a row click overwrites it
 * with the clicked row's stage.
 */
public String _cscurstage = "";
public long _csscustomerid = 0L;
/**
 * _cscustrec is moved onto the customer's row by _show and stays open; _refreshdatamain and the
 * stage 1 branch of _refreshdataallmembers read its ID number column.
 */
public SQL.ResultSetWrapper _cscustrec = null;
public boolean _csmainmembermaried = false;
/**
 * _agecalcrefdate is the date member ages are measured against. _refreshdatamain chooses it from
 * the underwriter's AgeCalcMethod, and it must be set before _refreshdataallmembers computes a
 * member's age.
 */
public String _agecalcrefdate = "";
/**
 * _cspayingmemberidnumber goes into the certificate file names. It is set from the customer record
 * in _refreshdatamain and overwritten with the ID number of each member whose details are opened.
 */
public String _cspayingmemberidnumber = "";
public long _paymentmethodid = 0L;
/**
 * The _combinedpolicy fields describe the group of customer policies that share one application
 * batch, group product and customer. _show fills them, and _combinedpolicyfirstrec against
 * _combinedpolicythisrec decides in _refreshdatamain whether premiumautoincrease comes from the
 * group's first record.
 */
public long _combinedpolicystepid = 0L;
public long _combinedpolicygroupproductid = 0L;
public long _combinedpolicyfirstrec = 0L;
public long _combinedpolicythisrec = 0L;
public String _combinedpolicyissplit = "";
public long _combinedpolicytotalsteps = 0L;
public double _totalpremium = 0;
/**
 * _policyapplicationbatchid is the batch value used to find the group's first record; when it
 * cannot be read, _show uses the text from _functions._gettodaysdate instead.
 */
public String _policyapplicationbatchid = "";
public anywheresoftware.b4j.objects.JFX _fx = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * _cspoliciessalestable names the table _refreshdatamain reads the sale row from; _class_globals
 * sets it to tblpoliciessales.
 */
public String _cspoliciessalestable = "";
public String _policycovertype = "";
/**
 * _customerpolicyid is the clcustomerpolicies id given to _show. Its policyID column becomes
 * _policysalesid, which is both the sale row id and the MasterPolicyID that links members,
 * sub-policies and covers to the sale.
 */
public long _customerpolicyid = 0L;
public long _policysalesid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationdocnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
/**
 * _csid is the id of the member row last loaded into the details panel.
 */
public String _csid = "";
/**
 * _csprimaryage is first computed from the sale's date of birth, then recomputed for each member
 * opened; _preparevalidpoliciesforadditionals only lists covers while it is above zero.
 */
public long _csprimaryage = 0L;
public long _csmainpolicyid = 0L;
/**
 * _csselectpolicyid is the clpolicytypes id of the cover chosen in the details panel, or 0 when no
 * offered cover matches.
 */
public long _csselectpolicyid = 0L;
/**
 * _stage is the stage text of the last clicked member or beneficiary row and is the key of the
 * field-visibility switch in _refreshdataallmembers.
 */
public String _stage = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _salesrep = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _premiumautoincrease = null;
public anywheresoftware.b4j.objects.LabelWrapper _reference = null;
public anywheresoftware.b4j.objects.LabelWrapper _policytype = null;
public anywheresoftware.b4j.objects.LabelWrapper _cover = null;
public anywheresoftware.b4j.objects.LabelWrapper _description = null;
public anywheresoftware.b4j.objects.LabelWrapper _f_date = null;
public anywheresoftware.b4j.objects.LabelWrapper _totpremium = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _waitingperiodwaived = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public anywheresoftware.b4j.objects.LabelWrapper _agentdescription = null;
public anywheresoftware.b4j.objects.LabelWrapper _tradingname = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicymembers = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicy = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblbenificiaries = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicysubcovers = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.LabelWrapper _formtitle = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlmemberdetails = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblmaritalstatusandcover = null;
public anywheresoftware.b4j.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _title = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fullnames = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _surname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
/**
 * _maritalstatus doubles as the cover chooser: for stages 150 to 154 its caption becomes Cover and
 * its items are refilled with TCover values.
 */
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
public anywheresoftware.b4j.objects.LabelWrapper _premium = null;
public anywheresoftware.b4j.objects.LabelWrapper _age = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnmaxcoversgood = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckmaxcovers = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _capturer = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnlinkmember = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Adds a tblpolicysubcovers row for each member of the sale that the main sub-policy has no cover
 * row for yet, copying the defaults of the clpolicytypescovers row that matches the main policy
 * type and the member's stage. Members that already have a row are only logged, so a second call
 * inserts nothing new. Any exception ends the pass where it occurs and is logged, and the method
 * returns an empty string either way.
 */
public String  _addnewmember() throws Exception{
anywheresoftware.b4a.objects.collections.List _sql1 = null;
long _subid = 0L;
long _policyid = 0L;
SQL.ResultSetWrapper _res = null;
SQL.ResultSetWrapper _rsmembersthere = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _sql2 = null;
try {
_sql1 = new anywheresoftware.b4a.objects.collections.List();
_sql1.Initialize();
_sql1.Add((Object)(_policysalesid));
// Both single-result queries read the sub-policy marked Main for the sale; the text is parsed as a
// double and cut to long, so "17" becomes 17. When no number comes back, parseDouble throws and
// the catch below logs it before any insert.
_subid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT id FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_sql1)));
_policyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT policyid FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_sql1)));
// The outer result set stays open while the loop opens and closes the inner ones; _sql1 can be
// replaced inside the loop because this query has already bound its parameter.
_res = _main._sqdb.ExecQuery2("SELECT * FROM tblpolicymembers WHERE MasterPolicyID = ?",_sql1);
while (_res.NextRow()) {
_sql1 = new anywheresoftware.b4a.objects.collections.List();
_sql1.Initialize();
// Parameters are bound in placeholder order: sub-policy id first, then member id.
_sql1.Add((Object)(_subid));
_sql1.Add((Object)(_res.GetString("id")));
_rsmembersthere = new SQL.ResultSetWrapper();
_rsmembersthere = _main._sqdb.ExecQuery2("select * from tblpolicysubcovers where policysubid = ? and memberid = ?",_sql1);
// A row found here means the member already has cover on this sub-policy, so the insert branch is
// skipped.
if (_rsmembersthere.NextRow()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3207618095","This exists",0);
 }else {
_sql1 = new anywheresoftware.b4a.objects.collections.List();
_sql1.Initialize();
// Covers are looked up by the main policy type id, not the sub-policy id, together with the
// member's stage; a member on stage 30 gets the clpolicytypescovers row with that policy id and
// stage 30.
_sql1.Add((Object)(_policyid));
_sql1.Add((Object)(_res.GetString("Stage")));
_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("SELECT * from clpolicytypescovers where policyid = ? and stage = ?",_sql1);
// Only the first matching cover row is copied; with none, the member gets no row and only a log
// line.
if (_rs.NextRow()) { 
_sql2 = new anywheresoftware.b4a.objects.collections.Map();
_sql2.Initialize();
_sql2.Put((Object)("policysubid"),(Object)(_subid));
_sql2.Put((Object)("CoverAmount"),(Object)(_rs.GetString("CoverAmount")));
_sql2.Put((Object)("stage"),(Object)(_res.GetString("Stage")));
_sql2.Put((Object)("DefaultMinAge"),(Object)(_rs.GetString("MinAge")));
_sql2.Put((Object)("DefaultMaxAge"),(Object)(_rs.GetString("MaxAge")));
_sql2.Put((Object)("AccidentalCover"),(Object)(_rs.GetString("AccidentalCover")));
// DateTime.setDateFormat changes the format used by every later DateTime.Date call in the program,
// not only in this method.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// The member's EffectiveDate goes through _functions._checknull with its InceptionDate as the
// alternative value.
_sql2.Put((Object)("EffectiveDate"),(Object)(_functions._checknull(_res.GetString("EffectiveDate"),_res.GetString("InceptionDate"))));
_sql2.Put((Object)("waitingperiodmonth"),(Object)(_rs.GetString("waitingperiodmonth")));
_sql2.Put((Object)("RiderCover"),(Object)(_rs.GetString("RiderCover")));
_sql2.Put((Object)("memberid"),(Object)(_res.GetString("id")));
// The Map keys become column names of the new row; policysubid and memberid are what the existence
// check above matches on the next time.
_dbutils._insertsingle("tblpolicysubcovers",_sql2,false);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("3207618123","No sub covers found for this user!?",0);
 };
// _rs is closed only in this branch because it is opened only here.
_rs.Close();
 };
_rsmembersthere.Close();
 }
;
_res.Close();
 } 
       catch (Exception e74) {
			ba.setLastException(e74);
anywheresoftware.b4a.keywords.Common.LogImpl("3207618128",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Appends one row to the documents table with five cells: type text, description label, file name
 * label, the text View and the record id. _policysysdocumentcreate and the document key handler
 * read cell 2 as a Label and cell 4 as the id, so this order must match theirs and the five
 * columns set in _poplinesdocs.
 */
public String  _addrowfiles(String _doc,String _typeofdoc,String _description,String _filename,String _id,String _comment) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _predate = null;
anywheresoftware.b4j.objects.LabelWrapper _f = null;
anywheresoftware.b4j.objects.LabelWrapper _d = null;
anywheresoftware.b4j.objects.LabelWrapper _c = null;
_d = new anywheresoftware.b4j.objects.LabelWrapper();
_d.Initialize(ba,"");
_d.setStyle("-fx-text-fill: Blue;");
_d.setText(_description);
_c = new anywheresoftware.b4j.objects.LabelWrapper();
_c.Initialize(ba,"");
_c.setStyle("-fx-text-fill: Blue;");
_c.setText(_comment);
_predate = new anywheresoftware.b4j.objects.LabelWrapper();
_predate.Initialize(ba,"");
_predate.setText(_filename);
try {
_f = new anywheresoftware.b4j.objects.LabelWrapper();
_f.Initialize(ba,"");
_f.setStyle("-fx-text-fill: Blue;");
_f.setText(_doc);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_f.setText("");
 };
// The description and file name cells hold the JavaFX Label nodes themselves through getObject, so
// the table shows the nodes and callers can convert them back to LabelWrapper.
_tbldocs.getItems().Add((Object)(new Object[]{(Object)(_typeofdoc),(Object)(_d.getObject()),(Object)(_predate.getObject()),(Object)("View"),(Object)(_id)}));
return "";
}
/**
 * Appends a beneficiary row with eleven cells in the column order of _poplinestblbenificiaries.
 * Cell 5 is the member type and cell 9 the stage, which _tblbenificiaries_mouseclicked reads back,
 * and cell 10 is the member id.
 */
public String  _addrowtblbenmembers(String _id,String _title,String _fullname,String _surname,String _dateofbirth,String _idnumber,String _membertype,String _maritalstatus,String _inceptiondate,String _effectivedate,String _thestage) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _inceptiondatelbl = null;
anywheresoftware.b4j.objects.LabelWrapper _effectivedatelbl = null;
_inceptiondatelbl = new anywheresoftware.b4j.objects.LabelWrapper();
// A failure while setting up a date label is recorded and the label's text blanked, so the row is
// still added.
try {
_inceptiondatelbl.Initialize(ba,"");
_inceptiondatelbl.setStyle("-fx-text-fill: Blue;");
_inceptiondatelbl.setText(_inceptiondate);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
_inceptiondatelbl.setText("");
 };
_effectivedatelbl = new anywheresoftware.b4j.objects.LabelWrapper();
try {
_effectivedatelbl.Initialize(ba,"");
_effectivedatelbl.setStyle("-fx-text-fill: Blue;");
_effectivedatelbl.setText(_effectivedate);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
_effectivedatelbl.setText("");
 };
_tblbenificiaries.getItems().Add((Object)(new Object[]{(Object)(_title),(Object)(_fullname),(Object)(_surname),(Object)(_dateofbirth),(Object)(_idnumber),(Object)(_membertype),(Object)(_maritalstatus),(Object)(_inceptiondatelbl.getObject()),(Object)(_effectivedatelbl.getObject()),(Object)(_thestage),(Object)(_id)}));
return "";
}
/**
 * Appends a sub-policy row. _poplinestblpolicy passes policyID as _policy, MainProduct as
 * _isprimary and RecuringPaymentID as _amount. Only cells 0 and 1 are visible; cell 10 holds the
 * tblpolicysub id that _tblpolicy_mouseclicked uses to load covers.
 */
public String  _addrowtblpolicy(String _id,String _policy,String _paymentterms,String _paymentmethod,String _amount,String _isprimary) throws Exception{
String _desc = "";
String _f_date = "";
anywheresoftware.b4j.objects.LabelWrapper _preday = null;
_f_date = "";
// The policy id is concatenated into the statement and this call has no try, so a value that
// breaks the query throws into the caller's catch and ends its loop.
_desc = _main._sqdb.ExecQuerySingleResult("select Description from clpolicytypes where id="+_policy);
_preday = new anywheresoftware.b4j.objects.LabelWrapper();
try {
_preday.Initialize(ba,"");
_preday.setStyle("-fx-text-fill: Blue;");
// A missing or unreadable payment type only blanks this label; the row is added either way.
_preday.setText(_main._sqdb.ExecQuerySingleResult("select Description from clrecuringpaymenttypes where id="+_amount));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_preday.setText("");
 };
// Six empty strings pad the row so the amount, policy id and sub-policy id land in cells 8, 9 and
// 10.
_tblpolicy.getItems().Add((Object)(new Object[]{(Object)(_desc),(Object)(_isprimary),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_amount),(Object)(_policy),(Object)(_id)}));
return "";
}
/**
 * Appends a member row in the same eleven-cell layout as the beneficiary table.
 * _poplinestblpolicymembers passes the member's CurrentStatus as _paymentterm and Stage as
 * _thestage, and _tblpolicymembers_mouseclicked reads cell 9 (stage) and cell 5 (member type)
 * back.
 */
public String  _addrowtblpolicymembers(String _id,String _title,String _membername,String _surname,String _dateofbirth,String _idnumber,String _membertype,String _maritalstatus,String _inceptiondate,String _effectivedate,String _paymentterm,String _thestage) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _amount = null;
anywheresoftware.b4j.objects.LabelWrapper _inceptiondatelbl = null;
anywheresoftware.b4j.objects.LabelWrapper _effectivedatelbl = null;
_amount = new anywheresoftware.b4j.objects.LabelWrapper();
_amount.Initialize(ba,"");
_amount.setStyle("-fx-text-fill: Blue;");
_amount.setText(_paymentterm);
_inceptiondatelbl = new anywheresoftware.b4j.objects.LabelWrapper();
try {
_inceptiondatelbl.Initialize(ba,"");
_inceptiondatelbl.setStyle("-fx-text-fill: Blue;");
_inceptiondatelbl.setText(_inceptiondate);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_inceptiondatelbl.setText("");
 };
_effectivedatelbl = new anywheresoftware.b4j.objects.LabelWrapper();
try {
_effectivedatelbl.Initialize(ba,"");
_effectivedatelbl.setStyle("-fx-text-fill: Blue;");
_effectivedatelbl.setText(_effectivedate);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
_effectivedatelbl.setText("");
 };
_tblpolicymembers.getItems().Add((Object)(new Object[]{(Object)(_title),(Object)(_membername),(Object)(_surname),(Object)(_dateofbirth),(Object)(_idnumber),(Object)(_membertype),(Object)(_maritalstatus),(Object)(_inceptiondatelbl.getObject()),(Object)(_effectivedatelbl.getObject()),(Object)(_thestage),(Object)(_id)}));
return "";
}
/**
 * First runs the same cover-row fill as _addnewmember, limited to members with an ID number, then
 * opens a frmlookup listing each member's cover beside cover totals on other policies. The two
 * parts have separate try blocks, so a failed fill is logged and the lookup still opens. Returns
 * the lookup's _show result, or an empty string when building the lookup fails.
 */
public String  _btncheckmaxcovers_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _sql1 = null;
long _subid = 0L;
long _policyid = 0L;
SQL.ResultSetWrapper _res = null;
SQL.ResultSetWrapper _rsmembersthere = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _sql2 = null;
frmlookup _frm = null;
anywheresoftware.b4a.objects.collections.List _labels = null;
anywheresoftware.b4a.objects.collections.List _colsizes = null;
try {
_sql1 = new anywheresoftware.b4a.objects.collections.List();
_sql1.Initialize();
_sql1.Add((Object)(_policysalesid));
_subid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT id FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_sql1)));
_policyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT policyid FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_sql1)));
// Length(IDNumber) > 1 skips members whose ID number is empty or a single character; they get no
// cover row from this pass.
_res = _main._sqdb.ExecQuery2("SELECT * FROM tblpolicymembers WHERE MasterPolicyID = ? AND Length(IDNumber) > 1",_sql1);
while (_res.NextRow()) {
_sql1 = new anywheresoftware.b4a.objects.collections.List();
_sql1.Initialize();
_sql1.Add((Object)(_subid));
_sql1.Add((Object)(_res.GetString("id")));
_rsmembersthere = new SQL.ResultSetWrapper();
_rsmembersthere = _main._sqdb.ExecQuery2("select * from tblpolicysubcovers where policysubid = ? and memberid = ?",_sql1);
if (_rsmembersthere.NextRow()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3207421463","This exists",0);
 }else {
_sql1 = new anywheresoftware.b4a.objects.collections.List();
_sql1.Initialize();
_sql1.Add((Object)(_policyid));
_sql1.Add((Object)(_res.GetString("Stage")));
_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("SELECT * from clpolicytypescovers where policyid = ? and stage = ?",_sql1);
if (_rs.NextRow()) { 
_sql2 = new anywheresoftware.b4a.objects.collections.Map();
_sql2.Initialize();
_sql2.Put((Object)("policysubid"),(Object)(_subid));
_sql2.Put((Object)("CoverAmount"),(Object)(_rs.GetString("CoverAmount")));
_sql2.Put((Object)("stage"),(Object)(_res.GetString("Stage")));
_sql2.Put((Object)("DefaultMinAge"),(Object)(_rs.GetString("MinAge")));
_sql2.Put((Object)("DefaultMaxAge"),(Object)(_rs.GetString("MaxAge")));
_sql2.Put((Object)("AccidentalCover"),(Object)(_rs.GetString("AccidentalCover")));
_sql2.Put((Object)("EffectiveDate"),(Object)(_functions._checknull(_res.GetString("EffectiveDate"),_res.GetString("InceptionDate"))));
_sql2.Put((Object)("waitingperiodmonth"),(Object)(_rs.GetString("waitingperiodmonth")));
_sql2.Put((Object)("RiderCover"),(Object)(_rs.GetString("RiderCover")));
_sql2.Put((Object)("memberid"),(Object)(_res.GetString("id")));
_dbutils._insertsingle("tblpolicysubcovers",_sql2,false);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("3207421490","No sub covers found for this user!?",0);
 };
_rs.Close();
 };
_rsmembersthere.Close();
 }
;
_res.Close();
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("3207421501","Member failed",0);
anywheresoftware.b4a.keywords.Common.LogImpl("3207421502",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_frm = new frmlookup();
// Eight labels and eight column widths are passed, one per column of the lookup.
_labels = new anywheresoftware.b4a.objects.collections.List();
_labels.Initialize();
_labels.Add((Object)("FirstName"));
_labels.Add((Object)("Surname"));
_labels.Add((Object)("DOB"));
_labels.Add((Object)("Cover"));
_labels.Add((Object)("OnDOB"));
_labels.Add((Object)("onNameDOB"));
_labels.Add((Object)("onNameSurDOB"));
_labels.Add((Object)("onNameSurname"));
_colsizes = new anywheresoftware.b4a.objects.collections.List();
_colsizes.Initialize();
_colsizes.Add((Object)(100));
_colsizes.Add((Object)(100));
_colsizes.Add((Object)(80));
_colsizes.Add((Object)(80));
_colsizes.Add((Object)(80));
_colsizes.Add((Object)(80));
_colsizes.Add((Object)(80));
_colsizes.Add((Object)(80));
// For each member of the sale except stages 140 and 141, and only where the ID number or date of
// birth is longer than one character, four subqueries sum CoverAmount over members on policies
// that are active or in one of three listed statuses: matched by date of birth, by first name and
// date of birth, by first name, surname and date of birth, and by first name and surname. Two
// matching covers of 10000 and 5000 give 15000. The sale id is appended as a number.
_frm._initialize(ba,_main._mainform,"Total Covers","SELECT\n  tblpolicymembers.FullNames As 'Full Name',\n  tblpolicymembers.Surname As 'Surname',\n  tblpolicymembers.DateOfBirth As 'DOB',\n  tblpolicysubcovers.CoverAmount As 'Member Cover',\n  (Select\n      SUM(tblpolicysubcovers.CoverAmount) As expr1\n    FROM tblpolicymembers pm\n      INNER JOIN tblpolicysubcovers\n        ON pm.id = tblpolicysubcovers.memberid\n      INNER JOIN clcustomerpolicies\n        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n    WHERE pm.DateOfBirth = tblpolicymembers.DateOfBirth\n    And (clcustomerpolicies.PolicyActive = 'Yes'\n    Or clcustomerpolicies.CurrentStatus = 'In progress'\n    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')) AS 'OnDOB',\n  (Select\n      SUM(tblpolicysubcovers.CoverAmount) As expr1\n    FROM tblpolicymembers pm\n      INNER JOIN tblpolicysubcovers\n        ON pm.id = tblpolicysubcovers.memberid\n      INNER JOIN clcustomerpolicies\n        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n    WHERE pm.DateOfBirth = tblpolicymembers.DateOfBirth\n    And (clcustomerpolicies.PolicyActive = 'Yes'\n    Or clcustomerpolicies.CurrentStatus = 'In progress'\n    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')\n    And pm.FullNames = tblpolicymembers.FullNames) As 'OnNameDOB',\n  (Select\n      SUM(tblpolicysubcovers.CoverAmount) As expr1\n    FROM tblpolicymembers pm\n      INNER JOIN tblpolicysubcovers\n        ON pm.id = tblpolicysubcovers.memberid\n      INNER JOIN clcustomerpolicies\n        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n    WHERE pm.DateOfBirth = tblpolicymembers.DateOfBirth\n    And (clcustomerpolicies.PolicyActive = 'Yes'\n    Or clcustomerpolicies.CurrentStatus = 'In progress'\n    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')\n    And pm.FullNames = tblpolicymembers.FullNames\n    And pm.Surname = tblpolicymembers.Surname) As 'OnNameSurDOB',\n  (Select\n      SUM(tblpolicysubcovers.CoverAmount) As expr1\n    FROM tblpolicymembers pm\n      INNER JOIN tblpolicysubcovers\n        ON pm.id = tblpolicysubcovers.memberid\n      INNER JOIN clcustomerpolicies\n        ON pm.MasterPolicyID = clcustomerpolicies.policyID\n    WHERE pm.FullNames = tblpolicymembers.FullNames\n    And (clcustomerpolicies.PolicyActive = 'Yes'\n    Or clcustomerpolicies.CurrentStatus = 'In progress'\n    Or clcustomerpolicies.CurrentStatus = 'Awaiting approval by head office'\n    Or clcustomerpolicies.CurrentStatus = 'Approved by Head Office and submited to Underwriter')\n    And pm.Surname = tblpolicymembers.Surname) As 'OnNameSurn'\nFROM tblpolicymembers\n  LEFT OUTER JOIN tblpolicysubcovers\n    ON tblpolicysubcovers.memberid = tblpolicymembers.id\nWHERE tblpolicymembers.Stage <> 140\nAND tblpolicymembers.Stage <> 141\nAND (Length(tblpolicymembers.IDNumber) > 1 Or length(tblpolicymembers.DateOfBirth) > 1)\nAND tblpolicymembers.MasterPolicyID = "+BA.NumberToString(_policysalesid),_labels,"Surname",1L,0L,"",false,_colsizes,"non",false);
return _frm._show();
 } 
       catch (Exception e69) {
			ba.setLastException(e69);
anywheresoftware.b4a.keywords.Common.LogImpl("3207421664",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
return "";
 }
}
/**
 * Closing the form ends the ShowAndWait call in _show, which then returns.
 */
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Opens the member-linking form for the current sale id; the button is made visible only in the
 * stage 1 branch of _refreshdataallmembers.
 */
public String  _btnlinkmember_click() throws Exception{
frmlinkingmember _frmlink = null;
_frmlink = new frmlinkingmember();
_frmlink._initialize(ba,_main._mainform,"Linking Member Information",_policysalesid,false);
_frmlink._show();
return "";
}
public String  _btnmaxcoversgood_click() throws Exception{
return "";
}
/**
 * Builds and stores a certificate document, then reloads the documents table.
 */
public String  _btnpreview_action() throws Exception{
_policysysdocumentcreate();
return "";
}
/**
 * Resets every field and replaces each control wrapper with a new, uninitialized one. It runs from
 * innerInitialize before the layout is loaded, so loading supplies the real controls afterwards.
 * The stage starts at "1" and the split flag at "No".
 */
public String  _class_globals() throws Exception{
_salesrepid = 0L;
_incepdate = "";
_effectdate = "";
_gdocrowindex = 0;
_gdoccolindex = 0;
_cscurstage = BA.NumberToString(1);
_csscustomerid = 0L;
_cscustrec = new SQL.ResultSetWrapper();
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.False;
_agecalcrefdate = "";
_cspayingmemberidnumber = "";
_paymentmethodid = 0L;
_combinedpolicystepid = 0L;
_combinedpolicygroupproductid = 0L;
_combinedpolicyfirstrec = 0L;
_combinedpolicythisrec = 0L;
_combinedpolicyissplit = "No";
_combinedpolicytotalsteps = 0L;
_totalpremium = 0;
_policyapplicationbatchid = "";
_fx = new anywheresoftware.b4j.objects.JFX();
_eventname = "";
_callback = new Object();
_frm = new anywheresoftware.b4j.objects.Form();
_cspoliciessalestable = "tblpoliciessales";
_policycovertype = "";
_customerpolicyid = 0L;
_policysalesid = 0L;
_applicationdocnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_applicationsigneddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_csid = "";
_csprimaryage = 0L;
_csmainpolicyid = 0L;
_csselectpolicyid = 0L;
_stage = "";
_inceptiondate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_effectivedate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_salesrep = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_premiumautoincrease = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_reference = new anywheresoftware.b4j.objects.LabelWrapper();
_policytype = new anywheresoftware.b4j.objects.LabelWrapper();
_cover = new anywheresoftware.b4j.objects.LabelWrapper();
_description = new anywheresoftware.b4j.objects.LabelWrapper();
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
_totpremium = new anywheresoftware.b4j.objects.LabelWrapper();
_waitingperiodwaived = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_paymentmethod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_agentdescription = new anywheresoftware.b4j.objects.LabelWrapper();
_tradingname = new anywheresoftware.b4j.objects.LabelWrapper();
_tblpolicymembers = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblpolicy = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblbenificiaries = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblpolicysubcovers = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_formtitle = new anywheresoftware.b4j.objects.LabelWrapper();
_tbldocs = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlmemberdetails = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_lblmaritalstatusandcover = new anywheresoftware.b4j.objects.LabelWrapper();
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
_title = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_fullnames = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_surname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_idnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dateofbirth = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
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
_premium = new anywheresoftware.b4j.objects.LabelWrapper();
_age = new anywheresoftware.b4j.objects.LabelWrapper();
_btnmaxcoversgood = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncheckmaxcovers = new anywheresoftware.b4j.objects.ButtonWrapper();
_capturer = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnlinkmember = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Must be called once before _show: it creates the BA, runs _class_globals, builds the 1270 by 740
 * resizable form owned by _parent and loads the frmPolicyWizView layout. The Reflection handlers
 * route every JavaFX KeyEvent of the tables and the signed-date field to subs named by their
 * prefixes, such as tblDocEvent to _tbldocevent_event. The choice lists are filled once here, so
 * later refreshes only select values.
 */
public String  _initialize(BA _ba,anywheresoftware.b4j.objects.Form _parent) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _refl = null;
SQL.ResultSetWrapper _rspayments = null;
_frm.Initialize(ba,"Base",1270.0,740.0);
_frm.setResizable(anywheresoftware.b4a.keywords.Common.True);
_frm.setTitle("Cash Up / Drop");
_frm.SetOwner(_parent);
// The layout must load before the handlers below, because they take the table and text field nodes
// that loading supplies.
_frm.getRootPane().LoadLayout(ba,"frmPolicyWizView");
// Key events of the tables and the signed date field
_refl = new anywheresoftware.b4j.agraham.reflection.Reflection();
// KeyEvent.ANY delivers pressed, released and typed events alike; the document handler filters by
// event type itself.
_refl.Target = (Object)(_tblpolicymembers.getObject());
_refl.AddEventHandler(ba,"tblpolicymembers","javafx.scene.input.KeyEvent.ANY");
_refl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_refl.Target = (Object)(_tblbenificiaries.getObject());
_refl.AddEventHandler(ba,"tblBenificiaries","javafx.scene.input.KeyEvent.ANY");
_refl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_refl.Target = (Object)(_tblpolicy.getObject());
_refl.AddEventHandler(ba,"tblpolicy","javafx.scene.input.KeyEvent.ANY");
try {
// The stylesheet file is named after dbutils._csdatabase plus .css in the application folder; if
// adding it fails the error is logged and the form still opens.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),dbutils._csdatabase+".css"));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("3205914134",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_refl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_refl.Target = (Object)(_tbldocs.getObject());
_refl.AddEventHandler(ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_refl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_refl.Target = (Object)(_applicationsigneddate.getObject());
_refl.AddEventHandler(ba,"applicationSignedDate","javafx.scene.input.KeyEvent.ANY");
// Each choice list is filled once here; _refreshdataallmembers later replaces the marital status
// items per stage.
_premiumautoincrease.getItems().Add((Object)("Yes"));
_premiumautoincrease.getItems().Add((Object)("No"));
_waitingperiodwaived.getItems().Add((Object)("Yes"));
_waitingperiodwaived.getItems().Add((Object)("No"));
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_maritalstatus.getItems().Add((Object)("Single with no Kids"));
_gender.getItems().Add((Object)("Male"));
_gender.getItems().Add((Object)("Female"));
_rspayments = new SQL.ResultSetWrapper();
// The relation list takes column 0 of every clpolicytypesofrelationships row, in the order the
// database returns them.
_rspayments = _main._sqdb.ExecQuery("select Description from clpolicytypesofrelationships");
while (_rspayments.NextRow()) {
_relationtomainmember.getItems().Add((Object)(_rspayments.GetString2((int) (0))));
 }
;
_rspayments.Close();
return "";
}
/**
 * Writes the HTML from _functions._policysysdocumentcreate to a file in the application folder,
 * records it in clcustomerpolfiles, copies the file bytes into that record, opens it with the
 * system viewer and reloads the documents table. Errors after the HTML is built are logged, except
 * a failed byte upload, which shows an error form; the reload at the end runs in every case.
 */
public String  _policysysdocumentcreate() throws Exception{
String _html = "";
String _thefilename = "";
String _todaysdate = "";
long _newdownloadid = 0L;
String _docname = "";
String _thedate = "";
anywheresoftware.b4a.objects.collections.Map _sql1 = null;
anywheresoftware.b4a.objects.collections.Map _sql2 = null;
long _thisrec = 0L;
Object[] _row = null;
anywheresoftware.b4j.objects.LabelWrapper _thelbl = null;
String _filename = "";
String _fn = "";
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _t = null;
byte[] _buffer = null;
frmerror _frmerror = null;
_html = _functions._policysysdocumentcreate(BA.NumberToString(_customerpolicyid),BA.NumberToString(_csscustomerid));
_thefilename = "";
// Dashes, dots, spaces and colons are stripped from today's date text so the remaining characters
// can serve as the stem of a file name.
_todaysdate = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_docname = "PolicyCertificate";
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_todaysdate+".htm",_html);
anywheresoftware.b4a.keywords.Common.LogImpl("3207749133","Wrote file to disk",0);
_newdownloadid = (long) (0);
_thefilename = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// The date part uses the yyyy-MM-dd format set just above and is joined to the current time;
// stored as f_Date, it is what _poplinesdocs sorts on, newest first.
_thedate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_sql1 = new anywheresoftware.b4a.objects.collections.Map();
_sql1.Initialize();
_sql1.Put((Object)("mainid"),(Object)(_customerpolicyid));
_sql1.Put((Object)("f_Date"),(Object)(_thedate));
_sql1.Put((Object)("theTypeOfDocument"),(Object)(_main._lt._dot("System Document")));
_sql1.Put((Object)("Description"),(Object)(_docname));
_dbutils._insertsingle("clcustomerpolfiles",_sql1,anywheresoftware.b4a.keywords.Common.True);
// The new record's id is taken as the highest id for this customer policy, which relies on no
// other record for it being inserted between the insert and this read.
_thisrec = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="+BA.NumberToString(_customerpolicyid))));
// The row added here has the record id in cell 4 and a file name label in cell 2, which is filled
// in just below.
_addrowfiles(_thedate,_main._lt._dot("System Document"),_docname,"ApplicationForm"+_cspayingmemberidnumber+".htm",BA.NumberToString(_thisrec),"");
anywheresoftware.b4a.keywords.Common.LogImpl("3207749147","Just added record",0);
// The last item of the table is the row _addrowfiles just appended, since it adds at the end.
_row = (Object[])(_tbldocs.getItems().Get(_tbldocs.getItems().getSize()-1));
_thelbl = new anywheresoftware.b4j.objects.LabelWrapper();
_thelbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_row[(int) (2)]));
// The full path is joined with a backslash; two _functions helpers then set the label's tag and
// text from it, and File.Size and File.OpenInput below take the tag as folder and the text as file
// name.
_filename = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+_todaysdate+".htm";
if ((_filename).equals("") == false) { 
_fn = "";
_thelbl.setTag((Object)(_functions._cspathincbackslash(_filename)));
_thelbl.setText(_functions._csreturnfilenamefromfullname(_filename));
_sql1 = new anywheresoftware.b4a.objects.collections.Map();
_sql2 = new anywheresoftware.b4a.objects.collections.Map();
_sql1.Initialize();
_sql2.Initialize();
// The update matches on the record id in cell 4 and sets only ThefileName.
_sql1.Put((Object)("id"),(Object)(_row[(int) (4)]));
_sql2.Put((Object)("ThefileName"),(Object)("ApplicationForm_ "+_cspayingmemberidnumber+".htm"));
_dbutils._updaterecord2("clcustomerpolfiles",_sql2,_sql1);
try {
// The buffer is sized to the file length cast to int, the same length is read into it in one call,
// and the whole array is bound as the TheFile parameter of the update.
_buffer = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_thelbl.getTag()),_thelbl.getText()))];
_t = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_t = anywheresoftware.b4a.keywords.Common.File.OpenInput(BA.ObjectToString(_thelbl.getTag()),_thelbl.getText());
_t.ReadBytes(_buffer,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_thelbl.getTag()),_thelbl.getText())));
_t.Close();
_main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_row[(int) (4)]),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_buffer)}));
 } 
       catch (Exception e51) {
			ba.setLastException(e51);
// A failed read or upload leaves the inserted record and its file name in place; only this error
// form reports it.
_frmerror = new frmerror();
_frmerror._initialize(ba,_main._mainform,"Error","The file could not be uploaded to the Database. Make sure it is less than 4Megs","");
_frmerror._show();
 };
 };
// Opens the HTML file through the platform's default handler for its URI.
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_todaysdate+".htm"));
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
anywheresoftware.b4a.keywords.Common.LogImpl("3207749182",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Reloading from the database replaces the row added above with the stored records in date order.
_poplinesdocs();
return "";
}
/**
 * Rebuilds the documents table from the clcustomerpolfiles rows of the current customer policy,
 * newest f_Date first. Five columns get widths 60, 170, 170, 91 and 0; width 0 hides a column, so
 * the id in cell 4 is kept but not shown. Single-cell selection is switched on in every case, so
 * _tbldocs_selectedcellchanged reports a row and a column.
 */
public String  _poplinesdocs() throws Exception{
anywheresoftware.b4a.objects.collections.List _colwidth = null;
int _x = 0;
int _y = 0;
anywheresoftware.b4a.objects.collections.List _sql1 = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnnames = null;
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
_colwidth.Add((Object)(60));
_colwidth.Add((Object)(170));
_colwidth.Add((Object)(170));
_colwidth.Add((Object)(91));
_colwidth.Add((Object)(0));
_x = 0;
_y = 0;
_sql1 = new anywheresoftware.b4a.objects.collections.List();
_sql1.Initialize();
_sql1.Add((Object)(_customerpolicyid));
try {
_rs = new SQL.ResultSetWrapper();
// Clearing before the query means an empty result or a failing query leaves the table empty rather
// than showing earlier rows.
_tbldocs.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2,theTypeOfDocument from clcustomerpolfiles where mainid=? order by f_date desc",_sql1);
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Add((Object)(_main._lt._dot("Type")));
_columnnames.Add((Object)(_main._lt._dot("Description")));
_columnnames.Add((Object)(_main._lt._dot("File Name")));
_columnnames.Add((Object)(_main._lt._dot("View File")));
_columnnames.Add((Object)(""));
_tbldocs.SetColumns(_columnnames);
{
final int step35 = 1;
final int limit35 = (int) ((_colwidth.getSize()-1));
// Counts x from 0 to the last width index in steps of 1; for the five widths here x runs 0 to 4,
// and only column 4, width 0, is hidden.
for (_x = (int) (0) ; (step35 > 0 && _x <= limit35) || (step35 < 0 && _x >= limit35); _x = ((int)(0 + _x + step35)) ) {
_tbldocs.SetColumnWidth(_x,(double)(BA.ObjectToNumber(_colwidth.Get(_x))));
_tbldocs.SetColumnSortable(_x,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colwidth.Get(_x))) {
_tbldocs.SetColumnVisible(_x,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbldocs.SetColumnVisible(_x,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
// Query columns map to _addrowfiles in this order: f_Date to _doc, theTypeOfDocument, Description,
// ThefileName, id, then Comment2.
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("theTypeOfDocument"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("3206897190",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fills the beneficiary table with members of the sale whose stage's PolicyRelation is like
 * Beneficiary, ordered by stage. Of the eleven columns only title, full name, surname and member
 * type have non-zero widths; the rest, including the stage in column 9 and the id in column 10,
 * are hidden but stay in the row values that a click reads.
 */
public String  _poplinestblbenificiaries() throws Exception{
anywheresoftware.b4a.objects.collections.List _colwidth = null;
int _x = 0;
int _y = 0;
anywheresoftware.b4a.objects.collections.List _sql1 = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnnames = null;
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
_colwidth.Add((Object)(50));
_colwidth.Add((Object)(190));
_colwidth.Add((Object)(191));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(130));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_x = 0;
_y = 0;
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Initialize();
_columnnames.Add((Object)(_main._lt._dot("Title")));
_columnnames.Add((Object)(_main._lt._dot("Full Name")));
_columnnames.Add((Object)(_main._lt._dot("Surname")));
_columnnames.Add((Object)(_main._lt._dot("Date of Birth")));
_columnnames.Add((Object)(_main._lt._dot("ID Number")));
_columnnames.Add((Object)(_main._lt._dot("Member Type")));
_columnnames.Add((Object)(_main._lt._dot("Marital Status")));
_columnnames.Add((Object)(_main._lt._dot("Inception Date")));
_columnnames.Add((Object)(_main._lt._dot("Effective Date")));
_columnnames.Add((Object)(_main._lt._dot("Current Status")));
_columnnames.Add((Object)(""));
try {
_rs = new SQL.ResultSetWrapper();
_tblbenificiaries.getItems().Clear();
_sql1 = new anywheresoftware.b4a.objects.collections.List();
_sql1.Initialize();
_sql1.Add((Object)(_policysalesid));
// The inner join drops members whose Stage has no matching StageID in clpolicystages, so they
// appear in neither this table nor the members table.
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.*, clpolicystages.PolicyRelationship FROM tblpolicymembers INNER JOIN clpolicystages ON tblpolicymembers.Stage = clpolicystages.StageID WHERE PolicyRelation  like 'Beneficiary' and  MasterPolicyID=? order by Stage",_sql1);
_tblbenificiaries.SetColumns(_columnnames);
{
final int step14 = 1;
final int limit14 = (int) ((_colwidth.getSize()-1));
for (_x = (int) (0) ; (step14 > 0 && _x <= limit14) || (step14 < 0 && _x >= limit14); _x = ((int)(0 + _x + step14)) ) {
_tblbenificiaries.SetColumnWidth(_x,(double)(BA.ObjectToNumber(_colwidth.Get(_x))));
_tblbenificiaries.SetColumnSortable(_x,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colwidth.Get(_x))) {
_tblbenificiaries.SetColumnVisible(_x,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblbenificiaries.SetColumnVisible(_x,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
// PolicyRelationship from the stage table is passed as the member type, which becomes the title
// prefix of the details panel on a click.
_addrowtblbenmembers(_rs.GetString("id"),_rs.GetString("Title"),_rs.GetString("FullNames"),_rs.GetString("Surname"),_rs.GetString("DateOfBirth"),_rs.GetString("IDNumber"),_rs.GetString("PolicyRelationship"),_rs.GetString("MaritalStatus"),_rs.GetString("InceptionDate"),_rs.GetString("EffectiveDate"),_rs.GetString("stage"));
 }
;
_rs.Close();
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
anywheresoftware.b4a.keywords.Common.LogImpl("3206307395",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Fills the sub-policy table with tblpolicysub rows of the sale that have a policyID above zero.
 * Only the description (300) and product type (100) columns are visible; the sub-policy id travels
 * in hidden column 10.
 */
public String  _poplinestblpolicy() throws Exception{
anywheresoftware.b4a.objects.collections.List _colwidth = null;
int _x = 0;
int _y = 0;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnnames = null;
_tblpolicy.getItems().Clear();
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
_colwidth.Add((Object)(300));
_colwidth.Add((Object)(100));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_x = 0;
_y = 0;
try {
_rs = new SQL.ResultSetWrapper();
_tblpolicy.getItems().Clear();
// The sale id is inserted into the statement as a number; the tab inside the text is plain
// whitespace to SQL.
_rs = _main._sqdb.ExecQuery("SELECT * FROM tblpolicysub \tWHERE policyID>0 and MasterPolicyID="+BA.NumberToString(_policysalesid));
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Add((Object)(_main._lt._dot("Description")));
_columnnames.Add((Object)(_main._lt._dot("Product Type")));
_columnnames.Add((Object)(_main._lt._dot("")));
_columnnames.Add((Object)(_main._lt._dot("")));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_tblpolicy.SetColumns(_columnnames);
{
final int step45 = 1;
final int limit45 = (int) ((_colwidth.getSize()-1));
for (_x = (int) (0) ; (step45 > 0 && _x <= limit45) || (step45 < 0 && _x >= limit45); _x = ((int)(0 + _x + step45)) ) {
_tblpolicy.SetColumnWidth(_x,(double)(BA.ObjectToNumber(_colwidth.Get(_x))));
_tblpolicy.SetColumnSortable(_x,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colwidth.Get(_x))) {
_tblpolicy.SetColumnVisible(_x,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblpolicy.SetColumnVisible(_x,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
_addrowtblpolicy(_rs.GetString("id"),_rs.GetString("policyID"),_rs.GetString("CurrentStatus"),_rs.GetString("PaymentMethod"),_rs.GetString("RecuringPaymentID"),_rs.GetString("MainProduct"));
 }
;
_rs.Close();
 } 
       catch (Exception e46) {
			ba.setLastException(e46);
anywheresoftware.b4a.keywords.Common.LogImpl("3207224880",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblpolicy.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fills the covers table with tblpolicysubcovers rows of one sub-policy. Each row's description is
 * the PolicyRelationship of its stage, read with one query per row, and its cover amount is shown
 * in a blue label; cells 8 and 9 hold 0 and cell 10 the cover row id.
 */
public String  _poplinestblpolicycover(long _policysubid) throws Exception{
anywheresoftware.b4a.objects.collections.List _colwidth = null;
int _x = 0;
int _y = 0;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnnames = null;
String _thetypeof = "";
anywheresoftware.b4j.objects.LabelWrapper _amount = null;
_tblpolicysubcovers.getItems().Clear();
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
_colwidth.Add((Object)(140));
_colwidth.Add((Object)(100));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_x = 0;
_y = 0;
try {
_rs = new SQL.ResultSetWrapper();
_tblpolicysubcovers.getItems().Clear();
_rs = _main._sqdb.ExecQuery("SELECT * FROM tblpolicysubcovers \tWHERE policysubid="+BA.NumberToString(_policysubid));
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Add((Object)(_main._lt._dot("Description")));
_columnnames.Add((Object)(_main._lt._dot("Cover")));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_columnnames.Add((Object)(""));
_tblpolicysubcovers.SetColumns(_columnnames);
{
final int step47 = 1;
final int limit47 = (int) ((_colwidth.getSize()-1));
for (_x = (int) (0) ; (step47 > 0 && _x <= limit47) || (step47 < 0 && _x >= limit47); _x = ((int)(0 + _x + step47)) ) {
_tblpolicysubcovers.SetColumnWidth(_x,(double)(BA.ObjectToNumber(_colwidth.Get(_x))));
_tblpolicysubcovers.SetColumnSortable(_x,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colwidth.Get(_x))) {
_tblpolicysubcovers.SetColumnVisible(_x,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblpolicysubcovers.SetColumnVisible(_x,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
// The stage text is inserted straight into the statement, so an empty or non-numeric stage makes
// the query fail; the outer catch logs it and the rows added so far stay.
_thetypeof = _main._sqdb.ExecQuerySingleResult("select PolicyRelationship from clpolicystages where StageID="+_rs.GetString("stage"));
try {
_amount = new anywheresoftware.b4j.objects.LabelWrapper();
_amount.Initialize(ba,"");
_amount.setStyle("-fx-text-fill: Blue;");
_amount.setText(_rs.GetString("CoverAmount"));
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
// If building the amount label throws, a fresh label showing 0 is used so the row is still added.
_amount = new anywheresoftware.b4j.objects.LabelWrapper();
_amount.Initialize(ba,"");
_amount.setStyle("-fx-text-fill: Blue;");
_amount.setText(BA.NumberToString(0));
 };
_tblpolicysubcovers.getItems().Add((Object)(new Object[]{(Object)(_thetypeof),(Object)(_amount.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0),(Object)(0),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("3207355964",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Fills the members table with members of the sale whose stage's PolicyRelation is not like
 * Beneficiary, ordered by stage, with the same eleven columns and widths as the beneficiary table.
 * CurrentStatus is passed as the payment term and Stage as the stage cell a click reads.
 */
public String  _poplinestblpolicymembers() throws Exception{
anywheresoftware.b4a.objects.collections.List _colwidth = null;
int _x = 0;
int _y = 0;
anywheresoftware.b4a.objects.collections.List _sql1 = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnnames = null;
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
_colwidth.Add((Object)(50));
_colwidth.Add((Object)(190));
_colwidth.Add((Object)(191));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(130));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_x = 0;
_y = 0;
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Initialize();
_columnnames.Add((Object)(_main._lt._dot("Title")));
_columnnames.Add((Object)(_main._lt._dot("Full Name")));
_columnnames.Add((Object)(_main._lt._dot("Surname")));
_columnnames.Add((Object)(_main._lt._dot("Date of Birth")));
_columnnames.Add((Object)(_main._lt._dot("ID Number")));
_columnnames.Add((Object)(_main._lt._dot("Member Type")));
_columnnames.Add((Object)(_main._lt._dot("Marital Status")));
_columnnames.Add((Object)(_main._lt._dot("Inception Date")));
_columnnames.Add((Object)(_main._lt._dot("Effective Date")));
_columnnames.Add((Object)(_main._lt._dot("Current Status")));
_columnnames.Add((Object)(""));
try {
_rs = new SQL.ResultSetWrapper();
_tblpolicymembers.getItems().Clear();
_sql1 = new anywheresoftware.b4a.objects.collections.List();
_sql1.Initialize();
_sql1.Add((Object)(_policysalesid));
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.*, clpolicystages.PolicyRelationship FROM tblpolicymembers INNER JOIN clpolicystages ON tblpolicymembers.Stage = clpolicystages.StageID  WHERE PolicyRelation not like 'Beneficiary' and  MasterPolicyID=? Order by Stage",_sql1);
_tblpolicymembers.SetColumns(_columnnames);
{
final int step29 = 1;
final int limit29 = (int) ((_colwidth.getSize()-1));
for (_x = (int) (0) ; (step29 > 0 && _x <= limit29) || (step29 < 0 && _x >= limit29); _x = ((int)(0 + _x + step29)) ) {
_tblpolicymembers.SetColumnWidth(_x,(double)(BA.ObjectToNumber(_colwidth.Get(_x))));
_tblpolicymembers.SetColumnSortable(_x,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colwidth.Get(_x))) {
_tblpolicymembers.SetColumnVisible(_x,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblpolicymembers.SetColumnVisible(_x,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
_addrowtblpolicymembers(_rs.GetString("id"),_rs.GetString("Title"),_rs.GetString("FullNames"),_rs.GetString("Surname"),_rs.GetString("DateOfBirth"),_rs.GetString("IDNumber"),_rs.GetString("PolicyRelationship"),_rs.GetString("MaritalStatus"),_rs.GetString("InceptionDate"),_rs.GetString("EffectiveDate"),_rs.GetString("CurrentStatus"),_rs.GetString("Stage"));
 }
;
_rs.Close();
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("3206241859",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Rebuilds the marital-status combo as a list of cover options (TCover) for the age in
 * _csprimaryage, and keeps the previous choice when it is still offered. Options come from main
 * policy types whose MinAge to MaxAge range includes the age, with TotalAdditional above 0 and no
 * beneficiaries; for age 40 a type with MinAge 18 and MaxAge 65 qualifies, one with MaxAge 35 does
 * not. With an age of 0 or less the combo is left empty and premium and _csselectpolicyid keep
 * their values.
 */
public String  _preparevalidpoliciesforadditionals() throws Exception{
int _x = 0;
int _y = 0;
boolean _selectfound = false;
String _selectedmaritalstatus = "";
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _sql = null;
_x = 0;
_y = 0;
_selectfound = anywheresoftware.b4a.keywords.Common.False;
// The current value is read before the items are cleared, so the previous choice can be matched
// against the new list.
_selectedmaritalstatus = BA.ObjectToString(_maritalstatus.getValue());
_maritalstatus.getItems().Clear();
try {
if (_csprimaryage>0) { 
_sql = new anywheresoftware.b4a.objects.collections.List();
_sql.Initialize();
_sql.Add((Object)(_csprimaryage));
_sql.Add((Object)(_csprimaryage));
_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("SELECT clpolicytypes.* FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0\tAnd clpolicytypes.MainProduct LIKE 'Main' ORDER BY clpolicytypes.TCover",_sql);
while (_rs.NextRow()) {
// The flag latches on the first match; later rows only add their TCover to the list.
if (_selectfound==anywheresoftware.b4a.keywords.Common.False) { 
if ((_rs.GetString("TCover")).equals(_selectedmaritalstatus)) { 
_selectfound = anywheresoftware.b4a.keywords.Common.True;
 };
 };
_maritalstatus.getItems().Add((Object)(_rs.GetString("TCover")));
 }
;
if (_selectfound==anywheresoftware.b4a.keywords.Common.True) { 
_maritalstatus.setValue((Object)(_selectedmaritalstatus));
// The list already holds the age twice, for MinAge and MaxAge; adding the chosen TCover fills the
// third placeholder. If several qualifying types share that TCover, the single-result query takes
// the first row returned.
_sql.Add((Object)(_selectedmaritalstatus));
_csselectpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.id FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0 and TCover=? And clpolicytypes.MainProduct LIKE 'Main';",_sql)));
// The premium shown is the PreParlour column of the chosen policy type.
_premium.setText(_main._sqdb.ExecQuerySingleResult("select PreParlour from clpolicytypes where id="+BA.NumberToString(_csselectpolicyid)));
 }else {
// No match clears the premium and the chosen policy id, and the combo value is set to the number
// 0.
_maritalstatus.setValue((Object)(0));
_premium.setText("");
_csselectpolicyid = 0L;
 };
_rs.Close();
 };
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
// Any failure applies the same reset as the no-match case and logs the exception.
_maritalstatus.setValue((Object)(0));
_premium.setText("");
_csselectpolicyid = 0L;
anywheresoftware.b4a.keywords.Common.LogImpl("3206766147",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the member of the sale whose Stage matches _cscurstage into the details panel, then shows
 * or hides fields by _stage. Every field and tag is cleared first, so when no member matches the
 * fields stay blank and this call does not make the panel visible. Each control's tag receives the
 * value as loaded next to the text shown, and the age is computed against _agecalcrefdate, which
 * _refreshdatamain must already have set.
 */
public String  _refreshdataallmembers() throws Exception{
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _sql = null;
// Hides the link button and both check boxes and restores the Marital Status caption that stages
// 150 to 154 replace with Cover, so nothing from the member shown before remains.
_btnlinkmember.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblmaritalstatusandcover.setText("Marital Status");
_chkdisabled.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ckstudent.setVisible(anywheresoftware.b4a.keywords.Common.False);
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
try {
_rs = new SQL.ResultSetWrapper();
_sql = new anywheresoftware.b4a.objects.collections.List();
_sql.Initialize();
_sql.Add((Object)(_policysalesid));
_sql.Add((Object)(_cscurstage));
// Only the first matching member is loaded; if several members share a stage, the others are not
// shown here.
_rs = _main._sqdb.ExecQuery2("select * from tblpolicymembers where MasterPolicyID=? and Stage like ?",_sql);
if (_rs.NextRow()) { 
_csid = _rs.GetString("id");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_maritalstatus.setValue((Object)(_rs.GetString("MaritalStatus")));
_maritalstatus.setTag((Object)(_rs.GetString("MaritalStatus")));
_surname.setText(_rs.GetString("Surname"));
_title.setText(_rs.GetString("Title"));
_fullnames.setText(_rs.GetString("FullNames"));
_idnumber.setText(_rs.GetString("IDNumber"));
// Overwrites the paying member's ID number with this member's, so a certificate created afterwards
// carries it in its stored file name.
_cspayingmemberidnumber = _idnumber.getText();
_dateofbirth.setText(_rs.GetString("DateOfBirth"));
_surname.setTag((Object)(_rs.GetString("Surname")));
_title.setTag((Object)(_rs.GetString("Title")));
_dateofbirth.setTag((Object)(_dateofbirth.getText()));
_fullnames.setTag((Object)(_rs.GetString("FullNames")));
_idnumber.setTag((Object)(_rs.GetString("IDNumber")));
// The age comes from _functions._calcage with the date of birth as shown and the reference date
// chosen in _refreshdatamain, cast to long and shown in _age.
_csprimaryage = (long)(_functions._calcage(_dateofbirth.getText(),_agecalcrefdate));
_age.setText(BA.NumberToString(_csprimaryage));
_cellnumber.setText(_rs.GetString("CellNumber"));
_cellnumber.setTag((Object)(_cellnumber.getText()));
_gender.setValue((Object)(_rs.GetString("Gender")));
_gender.setTag((Object)(_rs.GetString("Gender")));
_bank.setText(_rs.GetString("Bank"));
_bankaccount.setText(_rs.GetString("BankAccount"));
_branch.setText(_rs.GetString("Branch"));
_relationtomainmember.setValue((Object)(_rs.GetString("RelationToMainMember")));
_bank.setTag((Object)(_rs.GetString("Bank")));
_bankaccount.setTag((Object)(_rs.GetString("BankAccount")));
_branch.setTag((Object)(_rs.GetString("Branch")));
_relationtomainmember.setTag((Object)(_rs.GetString("RelationToMainMember")));
// Yes or 1 ticks the box; any other value, including what _checknull gives for a missing one,
// leaves it clear. The student flag below is read the same way.
if ((_functions._checknull(_rs.GetString("DisabledYN"),"No")).equals("Yes") || (_functions._checknull(_rs.GetString("DisabledYN"),"No")).equals("1")) { 
_chkdisabled.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_chkdisabled.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_functions._checknull(_rs.GetString("StudenYN"),"No")).equals("Yes") || (_functions._checknull(_rs.GetString("StudenYN"),"No")).equals("1")) { 
_ckstudent.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_ckstudent.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_combinedpolicyfirstrec!=_customerpolicyid && _combinedpolicystepid>1) { 
 };
// The fields shown in the member details panel depend on the member's stage
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154))) {
// switchObjectToInt returns the index of the first equal string in its list, so stage "1" is case
// 0, "30" case 1, "31" to "38" cases 2 to 9, "70" to "88" cases 10 to 28, "140" to "142" cases 29
// to 31 and "150" to "154" cases 32 to 36. Any other stage matches no case, so apart from the
// resets above the fields keep the visibility earlier calls gave them. Case 0 shows marital status
// and gender.
case 0: {
_lblmaritalstatusandcover.setVisible(anywheresoftware.b4a.keywords.Common.True);
_maritalstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bank.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bankaccount.setVisible(anywheresoftware.b4a.keywords.Common.False);
_branch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gender.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblaccount.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblbank.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblbranch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblrelation.setVisible(anywheresoftware.b4a.keywords.Common.False);
_relationtomainmember.setVisible(anywheresoftware.b4a.keywords.Common.False);
_premium.setVisible(anywheresoftware.b4a.keywords.Common.False);
_inceptiondate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ckstudent.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The link button appears only when the member's ID number differs, as exact text, from the ID
// number of the customer record _show positioned.
if ((_cscustrec.GetString("IdNumber")).equals(_idnumber.getText()) == false) { 
_btnlinkmember.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_btnlinkmember.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
// Stage 30 and stages 31 to 38 get the same settings: marital status hidden, disabled and student
// boxes shown.
case 1: {
_lblmaritalstatusandcover.setVisible(anywheresoftware.b4a.keywords.Common.False);
_maritalstatus.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bank.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bankaccount.setVisible(anywheresoftware.b4a.keywords.Common.False);
_branch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gender.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblaccount.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblbank.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblbranch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblrelation.setVisible(anywheresoftware.b4a.keywords.Common.False);
_relationtomainmember.setVisible(anywheresoftware.b4a.keywords.Common.False);
_premium.setVisible(anywheresoftware.b4a.keywords.Common.False);
_inceptiondate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ckstudent.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_lblmaritalstatusandcover.setVisible(anywheresoftware.b4a.keywords.Common.False);
_maritalstatus.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bank.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bankaccount.setVisible(anywheresoftware.b4a.keywords.Common.False);
_branch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gender.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblaccount.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblbank.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblbranch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblrelation.setVisible(anywheresoftware.b4a.keywords.Common.False);
_relationtomainmember.setVisible(anywheresoftware.b4a.keywords.Common.False);
_premium.setVisible(anywheresoftware.b4a.keywords.Common.False);
_inceptiondate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ckstudent.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
// Stages 70 to 88 add the relation-to-main-member field to the layout used for stages 30 to 38.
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
_lblmaritalstatusandcover.setVisible(anywheresoftware.b4a.keywords.Common.False);
_maritalstatus.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bank.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bankaccount.setVisible(anywheresoftware.b4a.keywords.Common.False);
_branch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gender.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblaccount.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblbank.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblbranch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblrelation.setVisible(anywheresoftware.b4a.keywords.Common.True);
_relationtomainmember.setVisible(anywheresoftware.b4a.keywords.Common.True);
_premium.setVisible(anywheresoftware.b4a.keywords.Common.False);
_inceptiondate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ckstudent.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
// Stages 140 to 142 show the bank, branch, account and relation fields; the disabled and student
// boxes stay hidden from the reset at the top.
case 29: 
case 30: 
case 31: {
_lblmaritalstatusandcover.setVisible(anywheresoftware.b4a.keywords.Common.False);
_maritalstatus.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bank.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bankaccount.setVisible(anywheresoftware.b4a.keywords.Common.True);
_branch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gender.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblaccount.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblbank.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblbranch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblrelation.setVisible(anywheresoftware.b4a.keywords.Common.True);
_relationtomainmember.setVisible(anywheresoftware.b4a.keywords.Common.True);
_premium.setVisible(anywheresoftware.b4a.keywords.Common.False);
_inceptiondate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
 break; }
// Stages 150 to 154 turn the marital-status combo into a cover chooser with the premium label
// shown; the options come from _preparevalidpoliciesforadditionals for the age just computed, and
// its errors are caught here so the panel still opens.
case 32: 
case 33: 
case 34: 
case 35: 
case 36: {
_lblmaritalstatusandcover.setVisible(anywheresoftware.b4a.keywords.Common.True);
_maritalstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bank.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bankaccount.setVisible(anywheresoftware.b4a.keywords.Common.False);
_branch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gender.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblaccount.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblbank.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblbranch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblrelation.setVisible(anywheresoftware.b4a.keywords.Common.False);
_relationtomainmember.setVisible(anywheresoftware.b4a.keywords.Common.False);
_inceptiondate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_maritalstatus.getItems().Clear();
_lblmaritalstatusandcover.setText("Cover");
_premium.setVisible(anywheresoftware.b4a.keywords.Common.True);
try {
_preparevalidpoliciesforadditionals();
 } 
       catch (Exception e123) {
			ba.setLastException(e123);
anywheresoftware.b4a.keywords.Common.LogImpl("3207159539",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
// After any case, the combo value is restored from its tag, the MaritalStatus loaded from the
// member row, replacing any value set while the items were rebuilt.
_maritalstatus.setValue(_maritalstatus.getTag());
_pnlmemberdetails.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_rs.Close();
 } 
       catch (Exception e136) {
			ba.setLastException(e136);
// Any failure is logged and the fields keep whatever was loaded before it.
anywheresoftware.b4a.keywords.Common.LogImpl("3207159551","opps",0);
 };
return "";
}
/**
 * Loads the sale row with id _policysalesid from _cspoliciessalestable into the header fields,
 * then refills the member, beneficiary, sub-policy and document tables and hides the details
 * panel. Lookups that may fail, such as payment method, sales rep, capturer and underwriter, each
 * have their own try, so a missing value blanks only that part. Afterwards it reads the
 * application document number and signed date from clcustomerpolicies; _show calls it before
 * showing the form.
 */
public String  _refreshdatamain() throws Exception{
SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4a.objects.collections.List _sqls = null;
long _userid = 0L;
long _underwriterid = 0L;
String _underwriter_agecalcmethod = "";
SQL.ResultSetWrapper _rsdates = null;
String _theautoincrease = "";
String _docnumber = "";
String _signeddate = "";
try {
// The payment method starts as Not Selected with id 0, which stays if no sale row is found or its
// PaymentMethodID does not parse.
_paymentmethod.setText("Not Selected");
_paymentmethod.setTag((Object)(""));
_paymentmethodid = (long) (0);
_rs1 = new SQL.ResultSetWrapper();
_rs1 = _main._sqdb.ExecQuery("Select * from "+_cspoliciessalestable+" where id="+BA.NumberToString(_policysalesid));
// The body runs once for each row returned; with no matching row the tables are not refilled and
// the header keeps its reset values.
while (_rs1.NextRow()) {
// The paying member's ID number comes from the customer record, which needs _show to have moved
// _cscustrec onto its row first.
_cspayingmemberidnumber = _cscustrec.GetString("IDNumber");
_policycovertype = _rs1.GetString("PolicyType");
_reference.setText(_rs1.GetString("Reference"));
_f_date.setText(_rs1.GetString("F_Date"));
// Stage goes through _checknull with "1" as the alternative value before it becomes the stage that
// member details are loaded for.
_cscurstage = _functions._checknull(_rs1.GetString("Stage"),BA.NumberToString(1));
_incepdate = _rs1.GetString("InceptionDate");
// The inception text box shows the value after _functions._onlydate, while _incepdate keeps the
// raw column for the age fallback below.
_inceptiondate.setText(_functions._onlydate(_rs1.GetString("InceptionDate")));
_inceptiondate.setTag((Object)(_inceptiondate.getText()));
try {
_effectivedate.setText(_functions._onlydate(_rs1.GetString("EffectiveDate")));
_effectivedate.setTag((Object)(_effectivedate.getText()));
 } 
       catch (Exception e65) {
			ba.setLastException(e65);
anywheresoftware.b4a.keywords.Common.LogImpl("3205979672",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// The id column is read as text and parsed; a null or non-numeric value throws and the catch
// restores Not Selected.
_paymentmethodid = (long)(Double.parseDouble(_rs1.GetString("PaymentMethodID")));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult("select Code from  clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid)));
_paymentmethod.setTag((Object)(_paymentmethod.getText()));
 } 
       catch (Exception e74) {
			ba.setLastException(e74);
_paymentmethod.setText("Not Selected");
_paymentmethod.setTag((Object)(""));
_paymentmethodid = (long) (0);
 };
try {
if ((_main._sqdb.ExecQuerySingleResult("select DefaultInceptionDateLocked from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid))).equals("Yes")) { 
 };
 } 
       catch (Exception e82) {
			ba.setLastException(e82);
anywheresoftware.b4a.keywords.Common.LogImpl("3205979690",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// Three single-result queries on clsalesreps fill code, description and trading name for the same
// rep id; if any throws, the id and all three fields are blanked.
_salesrepid = (long)(Double.parseDouble(_rs1.GetString("SalesRep")));
_salesrep.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsalesreps where id="+BA.NumberToString(_salesrepid)));
_agentdescription.setText(_main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+BA.NumberToString(_salesrepid)));
_tradingname.setText(_main._sqdb.ExecQuerySingleResult("select TradingName from clsalesreps where id="+BA.NumberToString(_salesrepid)));
_salesrep.setTag((Object)(_salesrep.getText()));
 } 
       catch (Exception e92) {
			ba.setLastException(e92);
_salesrepid = (long) (0);
_salesrep.setText("");
_salesrep.setTag((Object)(_salesrep.getText()));
_agentdescription.setText("");
_tradingname.setText("");
anywheresoftware.b4a.keywords.Common.LogImpl("3205979704",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_policytype.setText(_rs1.GetString("PolicyType"));
_description.setText(_rs1.GetString("Description"));
_policytype.setTag((Object)(_rs1.GetString("PolicyType")));
_premiumautoincrease.setValue((Object)(_functions._checknull(_rs1.GetString("premiumautoincrease"),"No")));
_premiumautoincrease.setTag((Object)(_rs1.GetString("premiumautoincrease")));
_waitingperiodwaived.setValue((Object)(_functions._checknull(_rs1.GetString("waitingperiodwaived"),"No")));
_waitingperiodwaived.setTag((Object)(_rs1.GetString("waitingperiodwaived")));
_description.setTag((Object)(_rs1.GetString("Description")));
// MainPolicyID goes through _checknull with 0 as the alternative value and is parsed;
// _csmainpolicyid then keys the underwriter and premium lookups below.
_csmainpolicyid = (long)(Double.parseDouble(_functions._checknull(_rs1.GetString("MainPolicyID"),BA.NumberToString(0))));
try {
_userid = (long)(Double.parseDouble(_rs1.GetString("userid")));
_capturer.setText(_main._sqdb.ExecQuerySingleResult("select UserName from clusers where id="+BA.NumberToString(_userid)));
 } 
       catch (Exception e116) {
			ba.setLastException(e116);
anywheresoftware.b4a.keywords.Common.LogImpl("3205979721",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// The age method comes from the underwriter of the main policy type; if either lookup throws, the
// method becomes Age next Birthday.
_underwriterid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select UnderwriterID from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid))));
_underwriter_agecalcmethod = _functions._checknull(_main._sqdb.ExecQuerySingleResult("Select AgeCalcMethod from clunderwriters where id="+BA.NumberToString(_underwriterid)),"Age next Birthday");
 } 
       catch (Exception e125) {
			ba.setLastException(e125);
_underwriter_agecalcmethod = "Age next Birthday";
 };
// Indexes 0 and 1 (Age next Birthday and the literal text null) and any unknown method use
// _functions._returneffectivedate with today and 12, or the raw inception date if that throws; Age
// at Inception uses the inception text box; Age at Application uses today's date.
switch (BA.switchObjectToInt(_underwriter_agecalcmethod,"Age next Birthday","null","Age at Inception","Age at Application")) {
case 0: 
case 1: 
try {
_agecalcrefdate = _functions._returneffectivedate(_functions._onlydate(_functions._gettodaysdate()),BA.NumberToString(12));
 } 
       catch (Exception e135) {
			ba.setLastException(e135);
_agecalcrefdate = _incepdate;
 };
 break;
case 2: 
_agecalcrefdate = _inceptiondate.getText();
 break;
case 3: 
_agecalcrefdate = _functions._onlydate(_functions._gettodaysdate());
 break;
default: 
try {
_agecalcrefdate = _functions._returneffectivedate(_functions._onlydate(_functions._gettodaysdate()),BA.NumberToString(12));
 } 
       catch (Exception e143) {
			ba.setLastException(e143);
_agecalcrefdate = _incepdate;
 };
 break;
}
;
// The primary age uses the DateOfBirth column of the sale row and the reference date just chosen.
_csprimaryage = (long)(_functions._calcage(_rs1.GetString("DateOfBirth"),_agecalcrefdate));
_cover.setText(_rs1.GetString("Cover"));
_cover.setTag((Object)(_cover.getText()));
// The premium label takes PreUnderwriter of the main policy type; _updatepremium below sets the
// total separately from the sub-policies.
_premium.setText(_main._sqdb.ExecQuerySingleResult("select PreUnderwriter from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid)));
// Only a later record of a combined policy that is not split shows the premiumautoincrease of the
// policy sale of the customer policy whose id is _combinedpolicyfirstrec.
if (_combinedpolicythisrec!=_combinedpolicyfirstrec && (_combinedpolicyissplit.equals("Yes")==false)) { 
// With group records 40, 41 and 42 and _combinedpolicyfirstrec 40, opening 41 unsplit reads the
// sale linked from customer policy 40 and shows its premiumautoincrease; opening 40 skips this
// block.
_sqls = new anywheresoftware.b4a.objects.collections.List();
_sqls.Initialize();
_sqls.Add((Object)(_combinedpolicyfirstrec));
_rsdates = new SQL.ResultSetWrapper();
_rsdates = _main._sqdb.ExecQuery2("select * from tblpoliciessales where id=(select policyID from clcustomerpolicies where id=?) ",_sqls);
if (_rsdates.NextRow()) { 
_theautoincrease = _rsdates.GetString("premiumautoincrease");
_premiumautoincrease.setValue((Object)(_theautoincrease));
 };
_rsdates.Close();
 };
// Refresh order is total premium, documents, members, beneficiaries, sub-policies; the details
// panel stays hidden until a member or beneficiary row is clicked.
_updatepremium();
_refreshdatapreview();
_poplinestblpolicymembers();
_poplinestblbenificiaries();
_poplinestblpolicy();
_pnlmemberdetails.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
;
_rs1.Close();
try {
_sqls = new anywheresoftware.b4a.objects.collections.List();
_sqls.Initialize();
_sqls.Add((Object)(_policysalesid));
// The document number and signed date are looked up by policyID, the sale id, not by
// _customerpolicyid; when several customer policies share the sale, the first row found is used.
_docnumber = _main._sqdb.ExecQuerySingleResult2("SELECT ApplicationDocNumber FROM clcustomerpolicies WHERE policyID = ?",_sqls);
_applicationdocnumber.setText(_docnumber);
_applicationdocnumber.setTag((Object)(_docnumber));
 } 
       catch (Exception e155) {
			ba.setLastException(e155);
anywheresoftware.b4a.keywords.Common.LogImpl("3205979791",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// This query sits outside the inner try, so a failure here goes to the outer catch and leaves the
// signed date as it was.
_signeddate = _main._sqdb.ExecQuerySingleResult2("SELECT applicationSignedDate FROM clcustomerpolicies WHERE policyID = ?",_sqls);
// A signed date that _checkempty turns into an empty string shows as blank text and a blank tag.
if ((_functions._checkempty(_signeddate,"")).equals("")) {
_applicationsigneddate.setTag((Object)(""));
_applicationsigneddate.setText("");
 }else {
_applicationsigneddate.setTag((Object)(_signeddate));
_applicationsigneddate.setText(_signeddate);
 };
 } 
       catch (Exception e150) {
			ba.setLastException(e150);
anywheresoftware.b4a.keywords.Common.LogImpl("3205979806",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the documents table for the current customer policy.
 */
public String  _refreshdatapreview() throws Exception{
if (_combinedpolicyfirstrec!=_customerpolicyid && _combinedpolicystepid>1) {
 };
_poplinesdocs();
return "";
}
public String  _save() throws Exception{
return "";
}
/**
 * Resolves the customer, the customer policy and its sale id, reads the combined-policy fields,
 * then loads the data and blocks in ShowAndWait until the form closes. The customer row is read
 * and positioned first because _refreshdatamain reads it. With _customer_policyid 0 the lookups
 * below still run and fall back to their defaults.
 */
public String  _show(long _customerid,long _customer_policyid) throws Exception{
int _showform = 0;
anywheresoftware.b4a.objects.collections.List _sqlbatch = null;
// The form is only shown for an existing customer policy
_showform = 1;
_customerpolicyid = _customer_policyid;
_combinedpolicyfirstrec = (long) (0);
_csscustomerid = _customerid;
_policysalesid = (long) (0);
// The customer id is concatenated as a number; the result set stays open in _cscustrec, and
// NextRow moves it onto the first row before any read.
_cscustrec = _main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(_csscustomerid));
_cscustrec.NextRow();
if (_customerpolicyid==0) { 
_showform = 0;
 }else {
// The policyID of the customer policy becomes the sale id used by every table query; it must parse
// as a number, and a failure here is not caught and leaves _show.
_policysalesid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select policyID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 };
try {
// groupProductstage becomes the step id; a missing or non-numeric value makes parseDouble throw
// and the step becomes 0.
_combinedpolicystepid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductstage from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
_combinedpolicystepid = (long) (0);
 };
try {
_combinedpolicygroupproductid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
_combinedpolicygroupproductid = (long) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("3206110743",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid));
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
_policyapplicationbatchid = _functions._gettodaysdate();
anywheresoftware.b4a.keywords.Common.LogImpl("3206110750",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_sqlbatch = new anywheresoftware.b4a.objects.collections.List();
_sqlbatch.Initialize();
_sqlbatch.Add((Object)(_policyapplicationbatchid));
// The first record is the lowest clcustomerpolicies id with the same batch, group product and
// customer; for ids 40, 41 and 42 in one group it is 40. If nothing matches or the result does not
// parse, it is 0.
_combinedpolicyfirstrec = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select min(id) from clcustomerpolicies where PolicyApplicationBatchId=? and groupProductID="+BA.NumberToString(_combinedpolicygroupproductid)+" and customerID="+BA.NumberToString(_csscustomerid),_sqlbatch)));
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
_combinedpolicyfirstrec = (long) (0);
 };
try {
// This record's own id, compared with the first record in _refreshdatamain.
_combinedpolicythisrec = _customerpolicyid;
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
_combinedpolicythisrec = (long) (0);
 };
try {
// SplitPolicy goes through _checknull with No as the alternative value, and any failure also gives
// No, so only a stored Yes makes the group split.
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid)),"No");
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
_combinedpolicyissplit = "No";
 };
if (_showform==1) { 
_refreshdatamain();
// ShowAndWait blocks this call until the form is closed, for example by _btnclose_action.
_frm.ShowAndWait();
 };
return "";
}
/**
 * Loads the clicked beneficiary into the details panel: cell 9 supplies both _stage and
 * _cscurstage, and cell 5, the member type, is followed by the word Details in the title. Any
 * exception is logged and the panel keeps its previous content.
 */
public String  _tblbenificiaries_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _row = null;
try {
_row = _tblbenificiaries.getSelectedRowValues();
_stage = BA.ObjectToString(_row[(int) (9)]);
_cscurstage = _stage;
_formtitle.setText(BA.ObjectToString(_row[(int) (5)])+" Details");
_refreshdataallmembers();
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("3206503944",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public void  _tbldocevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _e) throws Exception{
// Starts the resumable handler; it runs synchronously until its first WaitFor, then this method
// returns and the rest runs when the awaited complete event arrives.
new ResumableSub_tblDocEvent_Event(this,_e).resume(ba, null);
}

// Opens the document of the selected row when BACK_QUOTE is released on the file name column,
// fetching it through the upload/download service when needed
public static class ResumableSub_tblDocEvent_Event extends BA.ResumableSub {
/**
 * Keeps the owning form so each state can reach its tables, selected-cell indexes and _main; the
 * key event is read in state 3.
 */
public ResumableSub_tblDocEvent_Event(frmpolicywizview parent,anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _e) {
this.parent = parent;
this._e = _e;
}
frmpolicywizview parent;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _e;
anywheresoftware.b4j.agraham.reflection.Reflection _ke = null;
String _keycode = "";
String _eventtype = "";
anywheresoftware.b4j.objects.LabelWrapper _res = null;
Object[] _row = null;
long _theid = 0L;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.StringUtils _stut = null;
byte[] _empty = null;
/**
 * _results receives the Map of each complete event in states 55 to 57; _rs stays open across the
 * waits and is closed in state 48 or in the catch state 53.
 */
anywheresoftware.b4a.objects.collections.Map _results = null;
byte[] _b = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume runs the switch from the saved state until a WaitFor returns or state -1 ends
    // it; an exception thrown inside sends control to catchState and the loop continues there.
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
// Any exception from states 3 to 51 jumps to state 53, which closes the document result set and
// logs it. Nothing is rethrown to
// the key event.
this.state = 54;
this.catchState = 53;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 53;
// Key code and event type are read from the JavaFX KeyEvent by reflection and compared by their
// names, such as KEY_RELEASED and BACK_QUOTE.
_ke = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ke.Target = (Object)(_e.getObject());
_keycode = "";
_eventtype = "";
_keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
continue;

case 4:
this.state = 51;
// Only key releases go on; pressed and typed events fall to state 51 and end.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0:
this.state = 6;
continue;
default:
continue;
}

case 6:
this.state = 7;
continue;

case 7:
this.state = 50;
// INSERT and ADD lead to state 9, which goes straight to 50 with no action; BACK_QUOTE leads on to
// opening a file; any other key ends.
switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1:
this.state = 9;
continue;
case 2:
this.state = 11;
continue;
default:
continue;
}

case 9:
this.state = 50;
continue;

case 11:
this.state = 12;
continue;

case 12:
this.state = 15;
// Columns 1 and 2 of the selected cell lead to states with no action; only column 3, the View File
// column, opens a file.
if (parent._gdoccolindex==1) { 
this.state = 14;
}
continue;

case 14:
this.state = 15;
continue;

case 15:
this.state = 18;
if (parent._gdoccolindex==2) { 
this.state = 17;
}
continue;

case 17:
this.state = 18;
continue;

case 18:
this.state = 49;
if (parent._gdoccolindex==3) { 
this.state = 20;
}
continue;

case 20:
this.state = 21;
_res = new anywheresoftware.b4j.objects.LabelWrapper();
// The row comes from _gdocrowindex, the last selected cell, not from the event, so the selection
// must already be on the row; an index past the list end throws and reaches state 53.
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_row[(int) (2)]));
// Cell 4 holds the clcustomerpolfiles id as text; ObjectToLongNumber parses it.
_theid = BA.ObjectToLongNumber(_row[(int) (4)]);
_rs = new SQL.ResultSetWrapper();
_stut = new anywheresoftware.b4a.objects.StringUtils();
_empty = new byte[(int) (0)];
_rs = parent._main._sqdb.ExecQuery("select ThefileName,TheFile from clcustomerpolfiles where id="+BA.NumberToString(_theid));
continue;

case 21:
this.state = 48;
// No record for the id skips to state 48, which only closes the result set.
if (_rs.NextRow()) {
this.state = 23;
}
continue;

case 23:
this.state = 24;
continue;

case 24:
this.state = 47;
// An empty TheFile leads to a DOWN request; otherwise the stored bytes are first sent UP.
if (parent._functions._checkempty(_rs.GetString("TheFile"),"").equals("")) { 
this.state = 26;
continue;
}
this.state = 34;
continue;

case 26:
this.state = 27;
// WaitFor suspends on the complete event of the object returned by _uploaddownloadfile; state 55
// then runs with the event's Map in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._functions._uploaddownloadfile("DOWN",_empty,"clcustomerpolfiles",BA.NumberToString(_theid)));
this.state = 55;
return;

case 27:
this.state = 32;
// A reply_cd of 207 is the only value treated as success; any other value logs Failed and nothing
// is written.
if (_results.Get((Object)("reply_cd")).equals((Object)("207"))) { 
this.state = 29;
continue;
}
this.state = 31;
continue;

case 29:
this.state = 32;
anywheresoftware.b4a.keywords.Common.LogImpl("3207028263","Success",0);
_stut = new anywheresoftware.b4a.objects.StringUtils();
// ReportData is decoded from Base64 and written to the application folder under the stored file
// name. _docfileindir throws for a name that resolves outside that folder or to the folder itself,
// which sends control to state 53 so nothing is written or opened.
anywheresoftware.b4a.keywords.Common.File.WriteBytes(anywheresoftware.b4a.keywords.Common.File.getDirApp(),frmpolicywizview._docfileindir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_rs.GetString("ThefileName")),_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
// The file is opened from its URI in the application folder under the same stored name.
parent._fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_rs.GetString("ThefileName")));
continue;

case 31:
this.state = 32;
anywheresoftware.b4a.keywords.Common.LogImpl("3207028268","Failed",0);
continue;

case 32:
this.state = 47;
continue;

case 34:
this.state = 35;
// The stored blob is uploaded as it is; on success (state 37) the file is downloaded again,
// written and opened as in the download branch.
_b = _rs.GetBlob("TheFile");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._functions._uploaddownloadfile("UP",_b,"clcustomerpolfiles",BA.NumberToString(_theid)));
this.state = 56;
return;

case 35:
this.state = 46;
if (_results.Get((Object)("reply_cd")).equals((Object)("207"))) { 
this.state = 37;
continue;
}
this.state = 45;
continue;

case 37:
this.state = 38;
anywheresoftware.b4a.keywords.Common.LogImpl("3207028277","Success",0);
_empty = new byte[(int) (0)];
// A fresh empty array is sent with DOWN, as in state 26.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._functions._uploaddownloadfile("DOWN",_empty,"clcustomerpolfiles",BA.NumberToString(_theid)));
this.state = 57;
return;

case 38:
this.state = 43;
if (_results.Get((Object)("reply_cd")).equals((Object)("207"))) { 
this.state = 40;
continue;
}
this.state = 42;
continue;

case 40:
this.state = 43;
_stut = new anywheresoftware.b4a.objects.StringUtils();
anywheresoftware.b4a.keywords.Common.File.WriteBytes(anywheresoftware.b4a.keywords.Common.File.getDirApp(),frmpolicywizview._docfileindir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_rs.GetString("ThefileName")),_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_rs.GetString("ThefileName")));
// TheFile is set to an empty string only after both the upload and the download succeed, so the
// next open takes the download branch, and any failure keeps the stored bytes.
parent._main._sqdb.ExecNonQuery("update clcustomerpolfiles set TheFile = '' where id = "+BA.NumberToString(_theid));
continue;

case 42:
this.state = 43;
anywheresoftware.b4a.keywords.Common.LogImpl("3207028288","Failed",0);
continue;

case 43:
this.state = 46;
continue;

case 45:
this.state = 46;
anywheresoftware.b4a.keywords.Common.LogImpl("3207028292","Failed",0);
continue;

case 46:
this.state = 47;
continue;

case 47:
this.state = 48;
continue;

case 48:
this.state = 49;
_rs.Close();
continue;

case 49:
this.state = 50;
continue;

case 50:
this.state = 51;
continue;

case 51:
this.state = 54;
continue;

case 53:
this.state = 54;
this.catchState = 0;
// The catch state closes the result set only if it was opened, then logs the exception recorded by
// the outer catch; control ends through state 54.
if (_rs != null && _rs.IsInitialized()) _rs.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("3207028310",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
continue;

case 54:
this.state = -1;
this.catchState = 0;
continue;

case 55:
this.state = 27;
// Resume points 55, 56 and 57 store the Map delivered with the complete event and return to the
// state after their WaitFor: 27, 35 and 38.
_results = (anywheresoftware.b4a.objects.collections.Map) result[0];
continue;

case 56:
this.state = 35;
_results = (anywheresoftware.b4a.objects.collections.Map) result[0];
continue;

case 57:
this.state = 38;
_results = (anywheresoftware.b4a.objects.collections.Map) result[0];
continue;

default:
continue;
                }
            }
        }
        catch (Exception e) {
            // With catchState 0 no handler is active and the exception leaves resume; otherwise it
            // is recorded as LastException for state 53.
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Has an empty body; the document key handler obtains the complete event's Map through WaitFor
 * instead.
 */
public void  _complete(anywheresoftware.b4a.objects.collections.Map _results) throws Exception{
}
/**
 * Returns _name unchanged when it names a path strictly inside _dir; both paths are made canonical
 * first, which resolves .. segments and symbolic links. For example, a.htm under the folder
 * passes, ../a.htm resolves to the parent and throws IOException, and an empty name or . resolves
 * to the folder itself and also throws.
 */
private static String _docfileindir(String _dir,String _name) throws java.io.IOException{
java.io.File _base = new java.io.File(_dir).getCanonicalFile();
java.io.File _target = new java.io.File(_base, _name).getCanonicalFile();
if (_target.equals(_base) || !_target.toPath().startsWith(_base.toPath())) {
throw new java.io.IOException("Invalid file name: " + _name);
}
return _name;
}
/**
 * Records the selected cell for the document key handler; column 3 is View File, the column that
 * opens a file.
 */
public String  _tbldocs_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_gdocrowindex = _row;
_gdoccolindex = _column;
return "";
}
/**
 * Clears the covers table, then loads covers for the sub-policy id in hidden cell 10 of the
 * clicked row; without a usable selection the exception is logged and the covers table stays
 * empty.
 */
public String  _tblpolicy_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _row = null;
_tblpolicysubcovers.getItems().Clear();
try {
_row = _tblpolicy.getSelectedRowValues();
_poplinestblpolicycover(BA.ObjectToLongNumber(_row[(int) (10)]));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("3206635014",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Works as _tblbenificiaries_mouseclicked does, for the members table: cell 9 gives the stage and
 * cell 5 the member type for the title.
 */
public String  _tblpolicymembers_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _row = null;
try {
_row = _tblpolicymembers.getSelectedRowValues();
_stage = BA.ObjectToString(_row[(int) (9)]);
_cscurstage = _stage;
_formtitle.setText(BA.ObjectToString(_row[(int) (5)])+" Details");
_refreshdataallmembers();
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("3206569480",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Shows the sum of PreParlour over all sub-policies of the sale and stores it in _totalpremium;
 * when the sum does not parse, for example when SQL SUM over no rows gives NULL, both are set to
 * 0.
 */
public String  _updatepremium() throws Exception{
try {
_totpremium.setText(_main._sqdb.ExecQuerySingleResult("select sum(PreParlour) from tblpolicysub where MasterPolicyID="+BA.NumberToString(_policysalesid)));
_totalpremium = (double)(Double.parseDouble(_totpremium.getText()));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
_totpremium.setText("0");
_totalpremium = 0;
 };
return "";
}
/**
 * Records the sender in BA.senderHolder and returns SubNotFound for every name, so no sub is run
 * through this method.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
