/*
 * Runs a JavaFX policy-amendment form: it lists policies that have unprocessed amendment-history
 * rows, shows the customer behind a chosen policy, and lets the user accept or reject each
 * amendment. It also exports one customer's records to a SQLite file and runs policy workflow
 * actions: activation rules that post journals, e-mails to the underwriter, certificate printing
 * and status changes. A policy is chosen by a click in _tblmain, a customer search or the form's
 * stored current record. Each of these sets _csidcode, and _ccpopselected then fills the customer
 * fields and, through _poptabs and _popsubtabs, rebuilds the amendment grid _clcustomerpolicies.
 * Every query runs on the shared connection _main._sqdb, and _csidcode is the state that ties the
 * handlers together. _initialize must run before any handler, because it creates the runtime
 * context, loads the layout that binds the view fields, and hooks the key handlers.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.layout.Pane;

/**
 * Implements SubDelegator so the runtime can call subs on this instance by name through callSub.
 */
public class frmpolicyammendments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static table of sub names to reflected methods, shared by every instance of the class. It is
     * filled from this class's methods when the first instance initializes, and later instances
     * reuse it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Builds the runtime context once per instance and then runs _class_globals, which resets
     * every field. The context must exist before _initialize touches any view wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // A second call on the same instance skips the context setup but still reruns the globals
        // below, which resets all fields to their defaults.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmpolicyammendments", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is called directly through reflection. Otherwise the
        // runtime raises it as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.frmpolicyammendments.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
/**
 * Used by _policyactionsprintcertificate to open the generated RTF file with the system's default
 * viewer.
 */
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
/**
 * Index of the last row selected in _tblmain, or -1 before any selection. _tblmain_mouseclicked
 * ignores clicks while it is -1.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the policy being shown, held as text. _ccpopselected and _policyactionsammend parse it to
 * a number, so it must hold digits whenever they run. Export and the amendment grid also use it as
 * a query parameter.
 */
public String _csidcode = "";
public boolean _recinsert = false;
/**
 * Set to the journal reference created by _policyrunactivatedrules. _refreshdata then copies it
 * into _csname.
 */
public String _csfindval = "";
public String _cstable = "";
public PaneWrapper.AnchorPaneWrapper _content = null;
public NodeWrapper.ConcreteNodeWrapper _gridpane = null;
/**
 * Security section name of this form, passed to _main._sec._getall during initialization.
 */
public String _csformsec = "";
/**
 * Set true when CONTROL is pressed in the amendment grid. Nothing in this class sets it back to
 * false.
 */
public boolean _ctrlhooked = false;
/**
 * Row of the last selected cell in _clcustomerpolicies, written by
 * _clcustomerpolicies_selectedcellchanged. The key handler uses it to pick the row to delete or
 * edit.
 */
public int _gclcustomerpoliciesrowindex = 0;
/**
 * Column of the last selected cell. The BACK_QUOTE key acts only when this is 0 (policy number) or
 * 3 (recurring payment type).
 */
public int _gclcustomerpoliciescolindex = 0;
/**
 * Two-second timer with event prefix tmr. Each tick reloads the shown policy once and then
 * disables the timer.
 */
public Timer _tmrs = null;
/**
 * Id of the customer's clcustomercategory row, or 0 when the customer has none. _mastergroup shows
 * the matching description.
 */
public long _mastergroupid = 0L;
/**
 * Bank id read from the customer row in _ccpopselected, and reset to 0 by _cleardata.
 */
public long _bankid = 0L;
public TableViewWrapper _tblmain = null;
public NodeWrapper.ConcreteNodeWrapper _thenode = null;
public TextInputControlWrapper.TextFieldWrapper _code = null;
public TextInputControlWrapper.TextFieldWrapper _firstname = null;
public TextInputControlWrapper.TextFieldWrapper _surname = null;
public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public TextInputControlWrapper.TextFieldWrapper _mastergroup = null;
public TextInputControlWrapper.TextFieldWrapper _phone1 = null;
public ButtonWrapper _btndate = null;
public TextInputControlWrapper.TextFieldWrapper _reference = null;
public TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public TextInputControlWrapper.TextFieldWrapper _bank = null;
public TextInputControlWrapper.TextFieldWrapper _branch = null;
public TextInputControlWrapper.TextFieldWrapper _anumber = null;
public ComboBoxWrapper _atype = null;
public TextInputControlWrapper.TextFieldWrapper _monthlyincome = null;
public TextInputControlWrapper.TextFieldWrapper _description = null;
/**
 * Amendment grid with eleven cells per row, built by _poplinesclcustomerpolicies. The last cell
 * (index 10) holds the row id, and the key handler reads it back from there.
 */
public TableViewWrapper _clcustomerpolicies = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Copies the shown policy's customer, and everything linked to that customer, into a SQLite file
 * in the import/export folder. The export file's own table list drives the copy, so only tables
 * already present in that file are filled. Each copied row becomes a map of column name to string
 * value and is inserted into the table of the same name.
 */
public String  _btnexportpolicies_action() throws Exception{
String _cser = "";
String _ctbname = "";
SQL.ResultSetWrapper _rs = null;
SQL.ResultSetWrapper _rstwo = null;
SQL.ResultSetWrapper _rsthree = null;
List _pars = null;
int _ccnt = 0;
Map _mps = null;
_pars = new List();
_mps = new Map();
// The file name joins code, first name and surname with underscores; for example "C01", "Ann" and
// "Lee" give "C01_Ann_Lee". That text goes through _checklegalcaracters, and ".db" is appended
// when the file is opened below.
_cser = _functions._checklegalcaracters(_code.getText()+"_"+_firstname.getText()+"_"+_surname.getText());
// The helper's open file is closed before _datalocation is redirected. Every later _dbutilssqlite
// call then works on the export file named below.
_dbutilssqlite._csclosedata();
_dbutilssqlite._datalocation = _main._csimportexportfolder;
// The export file must already hold the target tables for the switch below to fill them, because
// the loop only visits tables listed in this file's sqlite_master.
_dbutilssqlite._checkcollection(_cser+".db","Policies");
// A single parameter list is reused by every query in the export. Each query clears it and adds
// its own key first.
_pars.Initialize();
// _csidcode is the shown policy (as _ccpopselected reads it); its customer is the one exported
String _custid = _main._sqdb.ExecQuerySingleResult2("select customerID from clcustomerpolicies where id=?",Common.ArrayToList(new Object[]{(Object)(_csidcode)}));
// These four tables are not in the switch below, so they are never emptied there. They are cleared
// here because the policy branch adds rows to them for each policy.
_dbutilssqlite._execnonquery("Delete from tblpoliciessales where id>0");
_dbutilssqlite._execnonquery("Delete from clcustomerpolfiles where id>0");
_dbutilssqlite._execnonquery("Delete from tblpolicymembers");
_dbutilssqlite._execnonquery("Delete from tblpolicysub");
// Lists the tables of the export file, not of the main database. Each name is then matched against
// the switch below.
_rs = _dbutilssqlite._execquery("SELECT name FROM sqlite_master WHERE type='table';");
while (_rs.NextRow()) {
_ctbname = _rs.GetString("name");
Common.LogImpl("3186777625",_ctbname,0);
// Each customer table is filtered on the shown policy's customer through a different column: id,
// customerID, mainid, accountid and customerID. tblversion and sqlite_sequence are left untouched.
switch (BA.switchObjectToInt(_ctbname,"tblversion","sqlite_sequence","clcustomers","clcustomerdebitorders","clcustomerfiles","clcustomernotes","clcustomerpolicies")) {
case 0: case 1: {
 break; }
case 2: {
// Each case uses the same order: read the matching rows from the main database, empty the export
// table, then re-insert the rows one at a time. Re-running the export therefore replaces rather
// than appends.
_pars.Clear();
_pars.Add((Object)(_custid));
_rstwo = _main._sqdb.ExecQuery2("select * from "+_ctbname+" where id=?",_pars);
// The condition id>0 removes every row with a positive id, so rows for other customers left by an
// earlier export are gone as well.
_dbutilssqlite._execnonquery("Delete from "+_ctbname+" where id>0");
while (_rstwo.NextRow()) {
// The map is re-initialized for each row, so no column value from the previous row is carried into
// the next insert.
_mps.Initialize();
{
final int step24 = 1;
// The limit is column count minus one, so a result with no columns skips the copy loop and inserts
// an empty map.
final int limit24 = (int) (_rstwo.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step24 > 0 && _ccnt <= limit24) || (step24 < 0 && _ccnt >= limit24); _ccnt = ((int)(0 + _ccnt + step24))) {
// GetString2 reads by column index, so every value, numeric or not, is stored as text in the map.
_mps.Put((Object)(_rstwo.GetColumnName(_ccnt)),(Object)(_rstwo.GetString2(_ccnt)));
 }
};
_dbutilssqlite._insertsingle(_ctbname,_mps,Common.True);
 }
 break; }
case 3: {
_pars.Clear();
_pars.Add((Object)(_custid));
_rstwo = _main._sqdb.ExecQuery2("select * from "+_ctbname+" where customerID=?",_pars);
_dbutilssqlite._execnonquery("Delete from "+_ctbname+" where id>0");
while (_rstwo.NextRow()) {
_mps.Initialize();
{
final int step41 = 1;
final int limit41 = (int) (_rstwo.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step41 > 0 && _ccnt <= limit41) || (step41 < 0 && _ccnt >= limit41); _ccnt = ((int)(0 + _ccnt + step41))) {
_mps.Put((Object)(_rstwo.GetColumnName(_ccnt)),(Object)(_rstwo.GetString2(_ccnt)));
 }
};
_dbutilssqlite._insertsingle(_ctbname,_mps,Common.True);
 }
 break; }
case 4: {
_pars.Clear();
_pars.Add((Object)(_custid));
_rstwo = _main._sqdb.ExecQuery2("select * from "+_ctbname+" where mainid=?",_pars);
_dbutilssqlite._execnonquery("Delete from "+_ctbname+" where id>0");
while (_rstwo.NextRow()) {
_mps.Initialize();
{
final int step58 = 1;
final int limit58 = (int) (_rstwo.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step58 > 0 && _ccnt <= limit58) || (step58 < 0 && _ccnt >= limit58); _ccnt = ((int)(0 + _ccnt + step58))) {
_mps.Put((Object)(_rstwo.GetColumnName(_ccnt)),(Object)(_rstwo.GetString2(_ccnt)));
 }
};
_dbutilssqlite._insertsingle(_ctbname,_mps,Common.True);
 }
 break; }
case 5: {
_pars.Clear();
_pars.Add((Object)(_custid));
_rstwo = _main._sqdb.ExecQuery2("select * from "+_ctbname+" where accountid=?",_pars);
_dbutilssqlite._execnonquery("Delete from "+_ctbname+" where id>0");
while (_rstwo.NextRow()) {
_mps.Initialize();
{
final int step75 = 1;
final int limit75 = (int) (_rstwo.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step75 > 0 && _ccnt <= limit75) || (step75 < 0 && _ccnt >= limit75); _ccnt = ((int)(0 + _ccnt + step75))) {
_mps.Put((Object)(_rstwo.GetColumnName(_ccnt)),(Object)(_rstwo.GetString2(_ccnt)));
 }
};
_dbutilssqlite._insertsingle(_ctbname,_mps,Common.True);
 }
 break; }
// Policies need more than the plain copy: after each policy row is written, its files, sales
// record, members and sub-policies are copied too. Those four tables were emptied once before the
// loop, so rows for every policy of the customer build up in them.
case 6: {
_pars.Clear();
_pars.Add((Object)(_custid));
_rstwo = _main._sqdb.ExecQuery2("select * from "+_ctbname+" where customerID=?",_pars);
_dbutilssqlite._execnonquery("Delete from "+_ctbname+" where id>0");
while (_rstwo.NextRow()) {
_mps.Initialize();
{
final int step93 = 1;
final int limit93 = (int) (_rstwo.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step93 > 0 && _ccnt <= limit93) || (step93 < 0 && _ccnt >= limit93); _ccnt = ((int)(0 + _ccnt + step93))) {
_mps.Put((Object)(_rstwo.GetColumnName(_ccnt)),(Object)(_rstwo.GetString2(_ccnt)));
 }
};
_dbutilssqlite._insertsingle(_ctbname,_mps,Common.True);
// Copy the policy's files, sales record, members and sub policies along with it
_pars.Clear();
// The cursor is still on the policy row just inserted, so "id" here is that policy's own id.
// clcustomerpolfiles rows are linked to it through mainid.
_pars.Add((Object)(_rstwo.GetString("id")));
_rsthree = _main._sqdb.ExecQuery2("select * from clcustomerpolfiles where mainid=?",_pars);
while (_rsthree.NextRow()) {
_mps.Initialize();
{
final int step114 = 1;
final int limit114 = (int) (_rsthree.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step114 > 0 && _ccnt <= limit114) || (step114 < 0 && _ccnt >= limit114); _ccnt = ((int)(0 + _ccnt + step114))) {
_mps.Put((Object)(_rsthree.GetColumnName(_ccnt)),(Object)(_rsthree.GetString2(_ccnt)));
 }
};
_dbutilssqlite._insertsingle("clcustomerpolfiles",_mps,Common.True);
 }
_pars.Clear();
// The policy's policyID column is the key for the sales record (tblpoliciessales.id), and the same
// value is reused below as MasterPolicyID.
_pars.Add((Object)(_rstwo.GetString("policyID")));
_rsthree = _main._sqdb.ExecQuery2("select * from tblpoliciessales where id=?",_pars);
while (_rsthree.NextRow()) {
_mps.Initialize();
{
final int step127 = 1;
final int limit127 = (int) (_rsthree.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step127 > 0 && _ccnt <= limit127) || (step127 < 0 && _ccnt >= limit127); _ccnt = ((int)(0 + _ccnt + step127))) {
_mps.Put((Object)(_rsthree.GetColumnName(_ccnt)),(Object)(_rsthree.GetString2(_ccnt)));
 }
};
_dbutilssqlite._insertsingle("tblpoliciessales",_mps,Common.True);
 }
// _pars is not cleared here, so it still holds the policyID added above. Members and sub-policies
// are therefore matched on that value.
_rsthree = _main._sqdb.ExecQuery2("select * from tblpolicymembers where MasterPolicyID=?",_pars);
while (_rsthree.NextRow()) {
_mps.Initialize();
{
final int step140 = 1;
final int limit140 = (int) (_rsthree.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step140 > 0 && _ccnt <= limit140) || (step140 < 0 && _ccnt >= limit140); _ccnt = ((int)(0 + _ccnt + step140))) {
_mps.Put((Object)(_rsthree.GetColumnName(_ccnt)),(Object)(_rsthree.GetString2(_ccnt)));
 }
};
_dbutilssqlite._insertsingle("tblpolicymembers",_mps,Common.True);
 }
_rsthree = _main._sqdb.ExecQuery2("select * from tblpolicysub where MasterPolicyID=?",_pars);
while (_rsthree.NextRow()) {
_mps.Initialize();
{
final int step153 = 1;
final int limit153 = (int) (_rsthree.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step153 > 0 && _ccnt <= limit153) || (step153 < 0 && _ccnt >= limit153); _ccnt = ((int)(0 + _ccnt + step153))) {
_mps.Put((Object)(_rsthree.GetColumnName(_ccnt)),(Object)(_rsthree.GetString2(_ccnt)));
 }
};
_dbutilssqlite._insertsingle("tblpolicysub",_mps,Common.True);
 }
 }
 break; }
default: {
// Any table name not in the switch is only logged. Its rows in the export file stay as they were,
// unless it is one of the four tables emptied before the loop.
Common.LogImpl("3186777760","Found one that did not export "+_ctbname,0);
 break; }
}
;
 }
;
// Closes the export file so the next _dbutilssqlite user starts from a closed state.
_dbutilssqlite._csclosedata();
return "";
}
public String  _btnimportpolicies_action() throws Exception{
return "";
}
/**
 * Opens the customer search form modally. Its _show result is a number greater than 0 when a row
 * was chosen; 0 or less leaves the form unchanged.
 */
public String  _btnscancard_action() throws Exception{
frmcustomersearch _frmcs = null;
long _chosen = 0L;
_frmcs = new frmcustomersearch();
_chosen = 0L;
_frmcs._initialize(ba);
_chosen = _frmcs._show(Common.True);
if (_chosen>0) { 
// The chosen number becomes _csidcode as text. _ccpopselected then treats it as a
// clcustomerpolicies id in its join.
_csidcode = BA.NumberToString(_chosen);
_ccpopselected();
 };
return "";
}
public String  _btnshowauditpol_action() throws Exception{
return "";
}
/**
 * Loads the customer linked to the policy in _csidcode into the text fields, then rebuilds the
 * amendment grid. Each field's Tag is set to the value just loaded, so the Tag holds the value as
 * it came from the database.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _pars = null;
_pars = new List();
try {
// Records this policy as the form's active record. Parsing goes through double, so "42" and "42.0"
// both give 42. A non-numeric id throws here, which skips the whole field load and goes straight
// to the catch.
_functions._updateactiverecord("frmPolicyAmmendments",(long) (Double.parseDouble(_csidcode)));
// Fields are cleared before the query, so a policy with no matching customer row shows empty
// fields rather than the previous customer.
_cleardata();
_pars.Initialize();
_pars.Add((Object)(_csidcode));
// An inner join on the policy id. If several rows came back, the loop would leave the last row's
// values in the fields.
_rs = _main._sqdb.ExecQuery2("SELECT clcustomers.* FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.id = ?",_pars);
while (_rs.NextRow()) {
_code.setText(_rs.GetString("Code"));
_code.setTag((Object)(_rs.GetString("Code")));
_description.setText(_rs.GetString("Description"));
_description.setTag((Object)(_description.getText()));
_idnumber.setText(_rs.GetString("IDNumber"));
_idnumber.setTag((Object)(_idnumber.getText()));
_surname.setText(_rs.GetString("Surname"));
_surname.setTag((Object)(_surname.getText()));
_firstname.setText(_rs.GetString("FirstName"));
_firstname.setTag((Object)(_firstname.getText()));
// MasterGroup is parsed as a number. An empty or non-numeric value throws and jumps to the catch,
// so the fields after it (phone, bank, branch, account and income) stay cleared.
_mastergroupid = (long)(Double.parseDouble(_rs.GetString("MasterGroup")));
Common.LogImpl("3185532438",BA.NumberToString(_mastergroupid),0);
// A positive group id is looked up for its description. Zero or a negative id shows an empty group
// field.
if (_mastergroupid>0) { 
_mastergroup.setText(_main._sqdb.ExecQuerySingleResult("select description from clcustomercategory where id="+BA.NumberToString(_mastergroupid)));
 }else {
_mastergroup.setText("");
 };
_mastergroup.setTag((Object)(_mastergroup.getText()));
_phone1.setText(_rs.GetString("Phone1"));
_phone1.setTag((Object)(_phone1.getText()));
_bank.setText(_rs.GetString("Bank"));
_branch.setText(_rs.GetString("Branch"));
_anumber.setText(_rs.GetString("aNumber"));
_atype.setValue((Object)(_rs.GetString("aType")));
_monthlyincome.setText(_rs.GetString("MonthlyIncome"));
// Like MasterGroup, a non-numeric BankID throws to the catch. The Tags for bank, branch, account
// number, account type and income are then left empty, although their text was already set above.
_bankid = (long)(Double.parseDouble(_rs.GetString("BankID")));
_bank.setTag((Object)(_rs.GetString("Bank")));
_branch.setTag((Object)(_rs.GetString("Branch")));
_anumber.setTag((Object)(_rs.GetString("aNumber")));
_atype.setTag((Object)(_rs.GetString("aType")));
_monthlyincome.setTag((Object)(_rs.GetString("MonthlyIncome")));
 }
;
_recinsert = Common.False;
} 
       catch (Exception e70) {
			ba.setLastException(e70);
Common.LogImpl("3185532465",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Runs after the catch, so the amendment grid is rebuilt for _csidcode even when loading the
// customer fields failed.
_poptabs();
_recinsert = Common.False;
return "";
}
/**
 * Checks a policy and returns the name of the first check it fails, or "Valid". The checks run in
 * a fixed order: sales rep, then payment term, then phone. A check fails when its query or the
 * number parse of its result throws.
 */
public String  _checkpolicyvalid(long _ppid) throws Exception{
long _checkres = 0L;
List _pars = null;
_checkres = 0L;
_pars = new List();
_pars.Initialize();
_pars.Add((Object)(_ppid));
try {
// The policy must join to an existing clsalesreps row. If the lookup or the parse fails,
// "SalesRep" is returned.
_checkres = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clsalesreps.id FROM clcustomerpolicies INNER JOIN clsalesreps ON clcustomerpolicies.SalesRep = clsalesreps.id WHERE clcustomerpolicies.id = ?",_pars)));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
if (true) return "SalesRep";
 };
try {
// The chain is policy to customer to customer category to that category's PaymentPlan in
// cltermstypes. A break at any link returns "Term".
_checkres = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT cltermstypes.id FROM clcustomerpolicies INNER JOIN clcustomers ON clcustomerpolicies.customerID = clcustomers.id INNER JOIN clcustomercategory ON clcustomers.MasterGroup = clcustomercategory.id INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE clcustomerpolicies.id = ?",_pars)));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
if (true) return "Term";
 };
try {
// Reads the phone from the on-screen field, not from the policy's data, so the result is only
// meaningful for the policy being shown. Six or more characters pass; "12345" (five characters)
// returns "Phone".
if (_phone1.getText().length()>5) { 
if (true) return "Valid";
 }else {
if (true) return "Phone";
 };
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
if (true) return "Phone";
 };
return "";
}
/**
 * Resets every field to its default. It runs from innerInitialize before the layout is loaded, so
 * the view wrappers here are empty shells until LoadLayout binds them.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
// -1 marks that no _tblmain row has been selected yet.
_csindexshop = (long) (-1);
_csname = "";
_csidcode = "";
_recinsert = false;
_csfindval = "";
_cstable = "";
_content = new PaneWrapper.AnchorPaneWrapper();
_gridpane = new NodeWrapper.ConcreteNodeWrapper();
_csformsec = "Policy Ammendments";
_ctrlhooked = Common.False;
_gclcustomerpoliciesrowindex = (int) (0);
_gclcustomerpoliciescolindex = (int) (0);
_tmrs = new Timer();
_mastergroupid = 0L;
_bankid = 0L;
_tblmain = new TableViewWrapper();
_thenode = new NodeWrapper.ConcreteNodeWrapper();
_code = new TextInputControlWrapper.TextFieldWrapper();
_firstname = new TextInputControlWrapper.TextFieldWrapper();
_surname = new TextInputControlWrapper.TextFieldWrapper();
_idnumber = new TextInputControlWrapper.TextFieldWrapper();
_mastergroup = new TextInputControlWrapper.TextFieldWrapper();
_phone1 = new TextInputControlWrapper.TextFieldWrapper();
_btndate = new ButtonWrapper();
_reference = new TextInputControlWrapper.TextFieldWrapper();
_dperiod = new TextInputControlWrapper.TextFieldWrapper();
_bank = new TextInputControlWrapper.TextFieldWrapper();
_branch = new TextInputControlWrapper.TextFieldWrapper();
_anumber = new TextInputControlWrapper.TextFieldWrapper();
_atype = new ComboBoxWrapper();
_monthlyincome = new TextInputControlWrapper.TextFieldWrapper();
_description = new TextInputControlWrapper.TextFieldWrapper();
_clcustomerpolicies = new TableViewWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Handles every key event of the amendment grid. It reads the event type and key code through
 * reflection, because the handler receives the raw JavaFX KeyEvent. Any exception in the handler
 * is logged, and the grid keeps its rows.
 */
public String  _clcustomerpolicies_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _refl = null;
String _cchar = "";
String _key = "";
String _ctxt = "";
String _eventype = "";
Object[] _tabop = null;
long _accid = 0L;
LabelWrapper _lcod = null;
List _headers = null;
List _widths = null;
frmlookup _frmlk = null;
mdinputbox _inputbox = null;
String _csidd = "";
List _lpars = null;
Map _mpp = null;
LabelWrapper _lcod2 = null;
Map _msv = null;
try {
_refl = new Reflection();
_refl.Target = (Object)(_event.getObject());
_eventype = BA.ObjectToString(_refl.RunMethod("getEventType"));
_cchar = BA.ObjectToString(_refl.RunMethod("getCharacter"));
_key = BA.ObjectToString(_refl.RunMethod("getCode"));
_ctxt = BA.ObjectToString(_refl.RunMethod("getText"));
// A press of CONTROL only sets the flag. Every other action waits for the key release.
switch (BA.switchObjectToInt(_eventype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
switch (BA.switchObjectToInt(_key,"CONTROL")) {
case 0: 
_ctrlhooked = Common.True;
 break;
}
;
 break;
case 1: 
// On release, DELETE and SUBTRACT delete the row, and BACK_QUOTE edits the selected cell. INSERT
// and ADD match but have no case body, so they do nothing.
switch (BA.switchObjectToInt(_key,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: 
try {
// Uses the row index from the last cell-selection event. An out-of-range index throws and is
// logged by this inner catch.
_tabop = (Object[])(_clcustomerpolicies.getItems().Get(_gclcustomerpoliciesrowindex));
_accid = BA.ObjectToLongNumber(_tabop[(int) (10)]);
// The row is deleted only when cell 1 is exactly "In progress". Any other value leaves both the
// database and the grid unchanged.
if ((_tabop[(int) (1)]).equals((Object)("In progress"))) { 
_mpp = new Map();
_mpp.Initialize();
_mpp.Put((Object)("id"),(Object)(_accid));
_dbutils._deleterecord("clcustomerpolicies",_mpp,"Base");
// The row is removed from the grid at the same index, so the grid matches the database without a
// reload.
_clcustomerpolicies.getItems().RemoveAt(_gclcustomerpoliciesrowindex);
};
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
Common.LogImpl("3185729063",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break;
case 4: 
// BACK_QUOTE on column 3 opens a lookup of recurring payment types. Cell 3 must hold a Label;
// otherwise the cast throws and the outer catch logs it.
if (_gclcustomerpoliciescolindex==3) { 
_tabop = (Object[])(_clcustomerpolicies.getItems().Get(_gclcustomerpoliciesrowindex));
_lcod2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_tabop[(int) (3)]));
_frmlk = new frmlookup();
_headers = new List();
_headers.Initialize();
_headers.Add((Object)("id"));
_headers.Add((Object)("Description"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_frmlk._initialize(ba,_main._mainform,"Shops","select id,description from clrecuringpaymenttypes ",_headers,"Description",(long) (1),(long) (0),"",Common.False,_widths,"non",Common.False);
_csidd = _frmlk._show();
// An empty lookup result means nothing was chosen, and then neither the label nor the database
// changes.
if ((_csidd).equals("") == false) { 
_lpars = new List();
_lpars.Initialize();
_lpars.Add((Object)(_csidd));
_lcod2.setText(_main._sqdb.ExecQuerySingleResult2("select description from clrecuringpaymenttypes where id=?",_lpars));
_mpp = new Map();
_mpp.Initialize();
// The update is keyed on cell 10 of the row, the same id the delete above uses.
_mpp.Put((Object)("id"),_tabop[(int) (10)]);
_msv = new Map();
_msv.Initialize();
_msv.Put((Object)("RecuringPaymentID"),(Object)(_csidd));
_dbutils._updaterecord2("clcustomerpolicies",_msv,_mpp);
 };
 };
// This is checked separately from column 3, so at most one of the two edits runs for a given
// column.
if (_gclcustomerpoliciescolindex==0) { 
_tabop = (Object[])(_clcustomerpolicies.getItems().Get(_gclcustomerpoliciesrowindex));
_lcod = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_tabop[(int) (0)]));
_inputbox = new mdinputbox();
_inputbox._initialize(ba);
// The label takes the input-box text even when it is empty. The database update below runs only
// for non-empty text, so clearing the box changes the grid but not the record.
_lcod.setText(_inputbox._show("Input","Please enter the Policy Number given by Underwriter",""));
if (_lcod.getText().length()>0) { 
_msv = new Map();
_msv.Initialize();
_msv.Put((Object)("PolicyNumber"),(Object)(_lcod.getText()));
_mpp = new Map();
_mpp.Initialize();
_mpp.Put((Object)("id"),_tabop[(int) (10)]);
_dbutils._updaterecord2("clcustomerpolicies",_msv,_mpp);
 };
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e111) {
			ba.setLastException(e111);
Common.LogImpl("3185729134",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the row and column of the selected cell. The grid is in single-cell selection mode, so
 * this fires per cell, not per row.
 */
public String  _clcustomerpolicies_selectedcellchanged(int _row,int _col,Object _val) throws Exception{
_gclcustomerpoliciesrowindex = _row;
_gclcustomerpoliciescolindex = _col;
return "";
}
/**
 * Clears every customer field and its Tag, and resets the group and bank ids to 0, so no value
 * from the previous policy remains.
 */
public String  _cleardata() throws Exception{
ImageViewWrapper.ImageWrapper _theimg = null;
_code.setText("");
_code.setTag((Object)(""));
_description.setText("");
_description.setTag((Object)(""));
_theimg = new ImageViewWrapper.ImageWrapper();
_theimg.Initialize(File.getDirApp(),"Empty.png");
_idnumber.setText("");
_idnumber.setTag((Object)(""));
_surname.setText("");
_surname.setTag((Object)(""));
_firstname.setText("");
_firstname.setTag((Object)(""));
_mastergroup.setText("");
_mastergroupid = (long) (0);
_mastergroup.setTag((Object)(""));
_phone1.setText("");
_phone1.setTag((Object)(""));
_bank.setText("");
_branch.setText("");
_anumber.setText("");
_atype.setValue((Object)(""));
_monthlyincome.setText("");
_bank.setTag((Object)(""));
_branch.setTag((Object)(""));
_anumber.setTag((Object)(""));
_atype.setTag((Object)(""));
_monthlyincome.setTag((Object)(""));
_bankid = (long) (0);
return "";
}
public String  _dolang() throws Exception{
return "";
}
/**
 * Translates the captions of the buttons and labels inside a pane through _main._lt._dot, and
 * recurses into child panes.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _rb) throws Exception{
BA.IterableList _cpn = null;
int _n = 0;
NodeWrapper.ConcreteNodeWrapper _cpone = null;
ButtonWrapper _btnn = null;
LabelWrapper _lbl = null;
// Returns the pane's descendants as a list. Child panes are also handed back to this method, so
// their contents are visited again in the recursive call.
_cpn = _rb.GetAllViewsRecursive();
_n = (int) (0);
// One wrapper of each kind is reused for every node by pointing it at the next node, rather than
// creating a new wrapper per node.
_cpone = new NodeWrapper.ConcreteNodeWrapper();
_btnn = new ButtonWrapper();
_lbl = new LabelWrapper();
{
final int step6 = 1;
final int limit6 = (int) (_cpn.getSize()-1);
for (_n = (int) (0) ; (step6 > 0 && _n <= limit6) || (step6 < 0 && _n >= limit6); _n = ((int)(0 + _n + step6))) {
_cpone.setObject((Node)(_cpn.Get(_n)));
if (_cpone.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_cpone.getObject()))));};
if (_cpone.getObjectOrNull() instanceof Button) { 
_btnn.setObject((Button)(_cpone.getObject()));
_btnn.setText(_main._lt._dot(_btnn.getText()));
 };
if (_cpone.getObjectOrNull() instanceof Label) { 
_lbl.setObject((Label)(_cpone.getObject()));
// Labels tagged "s" keep their text untranslated
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));};
 };
 }
};
return "";
}
/**
 * Translates each tab's title, then the buttons, labels and panes in that tab's content list.
 */
public String  _dosublangtab(TabPaneWrapper _tbpn) throws Exception{
BA.IterableList _cpn = null;
BA.IterableList _cpn2 = null;
TabPaneWrapper.TabWrapper _tb1 = null;
int _n = 0;
int _m = 0;
Object _cponea = null;
ButtonWrapper _btnn = null;
LabelWrapper _lbl = null;
_cpn = _tbpn.getTabs();
_n = (int) (0);
_btnn = new ButtonWrapper();
_tb1 = new TabPaneWrapper.TabWrapper();
_lbl = new LabelWrapper();
{
final int step12 = 1;
final int limit12 = (int) (_cpn.getSize()-1);
for (_n = (int) (0) ; (step12 > 0 && _n <= limit12) || (step12 < 0 && _n >= limit12); _n = ((int)(0 + _n + step12))) {
_tb1.setObject((Tab)(_cpn.Get(_n)));
// The title and the content each have their own try. A failure on one tab is logged and the loop
// carries on with the next tab.
try {
_tb1.setText(_main._lt._dot(_tb1.getText()));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
Common.LogImpl("3185008138",BA.ObjectToString(Common.LastException(ba)),0);
 };
try {
_cpn2 = _tb1.getContent();
{
final int step21 = 1;
final int limit21 = (int) (_cpn2.getSize()-1);
for (_m = (int) (0) ; (step21 > 0 && _m <= limit21) || (step21 < 0 && _m >= limit21); _m = ((int)(0 + _m + step21))) {
_cponea = _cpn2.Get(_m);
if (_cponea instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_cponea))));};
if (_cponea instanceof Button) { 
_btnn.setObject((Button)(_cponea));
_btnn.setText(_main._lt._dot(_btnn.getText()));
 };
if (_cponea instanceof Label) { 
_lbl.setObject((Label)(_cponea));
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));};
 };
 }
};
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
Common.LogImpl("3185008157",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
};
return "";
}
/**
 * Sets the form up and must run before the form is shown. The order is: runtime context, panel and
 * layout, then key handlers and list items.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _refl = null;
// The panel's event prefix is "Panel". Layout views are then bound to the fields of the same
// names.
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmPolicyAmmendments");
_recinsert = Common.False;
_cstable = "clcustomers";
_refl = new Reflection();
_refl.Target = (Object)(_pnl.getObject());
// Every key event on the panel is routed to subs named with the given prefix. The
// clcustomerpolicies and MasterGroup prefixes are handled by _clcustomerpolicies_event and
// _mastergroup_event.
_refl.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
// Loads the security settings for this form's section before any button is built.
_main._sec._getall(_csformsec);
_refl = new Reflection();
_refl.Target = (Object)(_bank.getObject());
_refl.AddEventHandler(ba,"Bank","javafx.scene.input.KeyEvent.ANY");
_refl = new Reflection();
_refl.Target = (Object)(_clcustomerpolicies.getObject());
_refl.AddEventHandler(ba,"clcustomerpolicies","javafx.scene.input.KeyEvent.ANY");
_refl = new Reflection();
_refl.Target = (Object)(_mastergroup.getObject());
_refl.AddEventHandler(ba,"MasterGroup","javafx.scene.input.KeyEvent.ANY");
_mastergroup.setStyle(_main._stypopup);
// These are the two account types offered. _ccpopselected writes the stored aType into the same
// combo box.
_atype.getItems().Add((Object)("Cheque"));
_atype.getItems().Add((Object)("Savings"));
// The interval is 2000 ms, and the prefix tmr routes ticks to _tmr_tick.
_tmrs.Initialize(ba,"tmr",(long) (2000));
_dolang();
return "";
}
/**
 * Lets the user pick a customer category with the BACK_QUOTE key. It updates only _mastergroupid
 * and the text field; nothing is written to the database here.
 */
public String  _mastergroup_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _refl = null;
String _cchar = "";
String _key = "";
String _ctxt = "";
String _eventype = "";
frmlookup _frmlk = null;
List _headers = null;
List _widths = null;
String _csidd = "";
List _lpars = null;
try {
_refl = new Reflection();
_refl.Target = (Object)(_event.getObject());
_lpars = new List();
_eventype = BA.ObjectToString(_refl.RunMethod("getEventType"));
_cchar = BA.ObjectToString(_refl.RunMethod("getCharacter"));
_key = BA.ObjectToString(_refl.RunMethod("getCode"));
_ctxt = BA.ObjectToString(_refl.RunMethod("getText"));
switch (BA.switchObjectToInt(_eventype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
// The switch on key press has no cases, so presses are ignored and only the release of BACK_QUOTE
// acts.
switch (BA.switchObjectToInt(_key)) {
}
;
 break;
case 1: 
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: 
_headers = new List();
_headers.Initialize();
_headers.Add((Object)("id"));
_headers.Add((Object)("Description"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_frmlk = new frmlookup();
_frmlk._initialize(ba,_main._mainform,"Customer Categories","select id,description from clcustomercategory ",_headers,"Description",(long) (1),(long) (0),"",Common.False,_widths,"non",Common.False);
_csidd = _frmlk._show();
if ((_csidd).equals("") == false) { 
// The chosen id is parsed through double, so "7" and "7.0" both give 7. A non-numeric value throws
// and is logged, leaving the field unchanged.
_mastergroupid = (long) (Double.parseDouble(_csidd));
_lpars.Initialize();
_lpars.Add((Object)(_csidd));
_mastergroup.setText(_main._sqdb.ExecQuerySingleResult2("select description from clcustomercategory where id=?",_lpars));
 };
 break;
}
;
 break;
}
;
} 
       catch (Exception e69) {
			ba.setLastException(e69);
Common.LogImpl("3185139241",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Fills <<<Name>>> placeholders in a text with values for one policy, and returns the new text.
 * Each replace sits in its own try, so a failing placeholder is logged or skipped without stopping
 * the rest. A null template stays null, because every replace on it throws and is caught.
 */
public String  _parsecustomertemplate(String _thetbcontent,long _policyid) throws Exception{
SQL.ResultSetWrapper _rss = null;
List _pars = null;
int _ccnt = 0;
_pars = new List();
_ccnt = 0;
try {
// Today's date is run through _onlydate before it replaces <<<DateNow>>>.
_thetbcontent = _thetbcontent.replace("<<<DateNow>>>",_functions._onlydate(_functions._gettodaysdate()));
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
 };
try {
_thetbcontent = _thetbcontent.replace("<<<Shop>>>",_main._csshopname);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
 };
_pars.Initialize();
_pars.Add((Object)(_policyid));
// Every selected column is a placeholder named by its alias. For example, the alias PolicyCode
// with value FUN1 turns "<<<PolicyCode>>>" into "FUN1". All joins other than the accounts and
// sales rep are inner, so a missing profile, terms, sales or sub-policy row returns no row, and
// only DateNow and Shop are filled.
_rss = _main._sqdb.ExecQuery2("SELECT clcustomers.id AS CusID, clcustomerpolicies.id AS policyID, cltermstypes.Code AS TermsCode, clcustomers.Code AS CusCode, clcustomers.Description AS CustDesc, clcustomerpolicies.CurrentStatus, clcustomerpolicies.InceptionDate, clcustomerpolicies.PaymentMethod, clcustomerpolicies.RecuringPaymentID, clcustomerpolicies.PolicyNumber, cltermstypes.CyclesPerMonth, clcustomerpolicies.PolicyActive, cltermstypes.id, clfuneralpolicyadminprofiles.AccRunInterAccount, clfuneralpolicyadminprofiles.AccRaisePremium, clfuneralpolicyadminprofiles.MonRaisePremium, clfuneralpolicyadminprofiles.MonRaiseExpence, clfuneralpolicyadminprofiles.MonRunInterAccount, clfuneralpolicyadminprofiles.MonPremiumDayToRun, clfuneralpolicyadminprofiles.MonComDayToRun, clfuneralpolicyadminprofiles.MonExpenceDayToRun, clfuneralpolicyadminprofiles.ComValidMethod, clfuneralpolicyadminprofiles.DefaultInceptionDate, clfuneralpolicyadminprofiles.DefaultInceptionDateLocked, clfuneralpolicyadminprofiles.CashbacksAllowed, clfuneralpolicyadminprofiles.PrePaymentsDaysBeforeCycle, clfuneralpolicyadminprofiles.DaysGraceBeforeReversal, clfuneralpolicyadminprofiles.CashBacksDaysAfterPayments, clfuneralpolicyadminprofiles.WhenPolAccepted, clfuneralpolicyadminprofiles.IneterAccMonthlyMethod, clfuneralpolicyadminprofiles.AgentPaysUnpaid, clfuneralpolicyadminprofiles.AgentPaysRiskorTotal, clfuneralpolicyadminprofiles.AgentMonthsCycle, clfuneralpolicyadminprofiles.CashBackProfile, clpolicytypes.Code AS PolicyCode, clpolicytypes.Description AS PolicyDesc, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypes.PreParlour, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, clpolicytypes.ExpenceAccountID, clpolicytypes.IncomeAccountID, clpolicytypes.AgeG, clpolicytypes.Product, clpolicytypes.AgentComOnceOffPeriod, clpolicytypes.AllowCashback, clpolicytypes.CashBackAmount, clpolicytypes.CashBackExpenceAccount, clsalesreps.Code AS ReP, clsalesreps.Description AS RepDesc, clsalesreps.GLAccount, claccounts.Code AS PolExpAccCode, claccounts_2.Code AS PolIncomeAccCode, claccounts_1.Code AS PolCashBExpeAccCode, tblpoliciessales.IDNumber, tblpoliciessales.FullNames, tblpoliciessales.Surname, tblpoliciessales.CustomerName \tFROM ((((tblpolicysub INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id) LEFT JOIN claccounts ON clpolicytypes.ExpenceAccountID = claccounts.id) LEFT JOIN claccounts As claccounts_2 ON clpolicytypes.IncomeAccountID = claccounts_2.id) LEFT JOIN claccounts As claccounts_1 ON clpolicytypes.CashBackExpenceAccount = claccounts_1.id) INNER JOIN ((((clcustomerpolicies INNER JOIN (clcustomers INNER JOIN cltermstypes ON clcustomers.PaymentTerms = cltermstypes.id) ON clcustomerpolicies.customerID = clcustomers.id) INNER JOIN clfuneralpolicyadminprofiles ON clcustomerpolicies.PaymentMethodID = clfuneralpolicyadminprofiles.id) LEFT JOIN clsalesreps ON clcustomerpolicies.SalesRep = clsalesreps.id) INNER JOIN tblpoliciessales ON clcustomerpolicies.policyID = tblpoliciessales.id) ON tblpolicysub.MasterPolicyID = tblpoliciessales.id \tWHERE (((clcustomerpolicies.id)=?));",_pars);
// Only the first row is used to fill the template
if (_rss.NextRow()) {
{
final int step7 = 1;
final int limit7 = (int) (_rss.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step7 > 0 && _ccnt <= limit7) || (step7 < 0 && _ccnt >= limit7); _ccnt = ((int)(0 + _ccnt + step7))) {
try {
// String.replace is case-sensitive, so a placeholder must match the column alias exactly. A null
// value becomes "" through _checknull.
_thetbcontent = _thetbcontent.replace("<<<"+_rss.GetColumnName(_ccnt)+">>>",_functions._checknull(_rss.GetString2(_ccnt),""));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
Common.LogImpl("3186646664",BA.NumberToString(_ccnt),0);
Common.LogImpl("3186646665",_rss.GetColumnName(_ccnt),0);
 };
 }
};
 }
;
return _thetbcontent;
}
/**
 * Keeps the main anchor pane the same size as the host panel. callSub dispatches this sub
 * directly.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Decides whether a policy may be activated. It returns false when the policy has no admin
 * profile, true when the profile's WhenPolAccepted is anything other than "Approved By
 * Underwriter", and otherwise the result of running the activation rules.
 */
public boolean  _policyactionsactivatedbyunderwriter(long _thepolicyid) throws Exception{
SQL.ResultSetWrapper _rss = null;
boolean _csres = false;
_csres = Common.False;
// The id is joined into the SQL as a number, so only numeric input reaches the query.
_rss = _main._sqdb.ExecQuery("SELECT clfuneralpolicyadminprofiles.* FROM clcustomerpolicies INNER JOIN clfuneralpolicyadminprofiles ON clcustomerpolicies.PaymentMethodID = clfuneralpolicyadminprofiles.id WHERE clcustomerpolicies.id="+BA.NumberToString(_thepolicyid));
try {
if (_rss.NextRow()) {
if ((_rss.GetString("WhenPolAccepted")).equals("Approved By Underwriter")) { 
_csres = _policyrunactivatedrules(_thepolicyid);
 }else {
_csres = Common.True;
 };
 }
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
Common.LogImpl("3186318870",BA.ObjectToString(Common.LastException(ba)),0);
 };
return _csres;
}
/**
 * Opens the amendment wizard for the shown id and the given policy, then clears and reloads the
 * form. _refreshdata reloads the policy list and the stored current record, if one is set.
 */
public String  _policyactionsammend(long _thepolicyid) throws Exception{
frmpolwizardamendments _frmamm = null;
_frmamm = new frmpolwizardamendments();
if (_frmamm.IsInitialized()==Common.False) { 
_frmamm._initialize(ba,_main._mainform);
 };
// _csidcode must parse as a number here. A non-numeric value throws out of the method before the
// wizard opens.
_frmamm._show((long)(Double.parseDouble(_csidcode)),_thepolicyid);
Common.LogImpl("3186187780","retruned",0);
_cleardata();
_clcustomerpolicies.getItems().Clear();
_refreshdata();
return "";
}
/**
 * Sends the policy to the underwriter by e-mail, using the settings in its admin profile's
 * EmailTemplate. It returns false when the policy has no profile, when required rules fail, or on
 * any exception. Otherwise it returns true, even if the profile has no template and no mail is
 * sent.
 */
public boolean  _policyactionsapproveandsubmittounderwriter(long _policyid) throws Exception{
SQL.ResultSetWrapper _rss = null;
List _sendtolist = null;
List _copytolist = null;
List _copytolistbcc = null;
List _attachments = null;
String _csres = "";
boolean _rulesok = false;
Map _msr = null;
String _foldertm = "";
SQL.ResultSetWrapper _rsstemplate = null;
List _tpars = null;
File.OutputStreamWrapper _outa = null;
byte[] _bytes = null;
SQL.ResultSetWrapper _rss2 = null;
_sendtolist = new List();
_copytolist = new List();
_copytolistbcc = new List();
_attachments = new List();
_msr = new Map();
_tpars = new List();
_rss = _main._sqdb.ExecQuery("SELECT clfuneralpolicyadminprofiles.* FROM clcustomerpolicies INNER JOIN clfuneralpolicyadminprofiles ON clcustomerpolicies.PaymentMethodID = clfuneralpolicyadminprofiles.id WHERE clcustomerpolicies.id="+BA.NumberToString(_policyid));
try {
if (_rss.NextRow()) {
// When the profile requires head-office approval, the activation rules must succeed first. On
// failure the method returns false before any mail is built.
if ((_rss.GetString("WhenPolAccepted")).equals("Approved By Head Office")) {
_rulesok = _policyrunactivatedrules(_policyid);
if (_rulesok == Common.False) { 
return Common.False;
 };
 };
_sendtolist.Initialize();
_copytolist.Initialize();
_copytolistbcc.Initialize();
_attachments.Initialize();
_msr.Initialize();
_foldertm = _functions._gettodaysdate();
// Strips '-', '.', spaces and ':' from the current date-time text, so the result is a digit string
// usable as a temporary file name.
_foldertm = _foldertm.replace("-","").replace(".","").replace(" ","").replace(":","");
// The profile id is read again here rather than taken from the first query, and it is then used to
// fetch the template blob.
_csres = _main._sqdb.ExecQuerySingleResult("SELECT clcustomerpolicies.PaymentMethodID\tFROM clcustomerpolicies WHERE clcustomerpolicies.id="+BA.NumberToString(_policyid));
_tpars.Initialize();
_tpars.Add((Object)(_csres));
_rsstemplate = _main._sqdb.ExecQuery2("select EmailTemplate from clfuneralpolicyadminprofiles where id=?",_tpars);
if (_rsstemplate.NextRow()) {
// The e-mail settings are stored as a map file in the template blob
_foldertm = _foldertm+".ini";
_bytes = _rsstemplate.GetBlob("EmailTemplate");
_outa = File.OpenOutput(File.getDirTemp(),_foldertm,false);
_outa.WriteBytes(_bytes,(int) (0),_bytes.length);
_outa.Close();
if (File.Exists(File.getDirTemp(),_foldertm)) {
_msr = File.ReadMap(File.getDirTemp(),_foldertm);
// Up to four addresses are added to each of the To, CC and BCC lists. A key missing from the map
// adds a null entry in its place.
_sendtolist.Add(_msr.Get((Object)("To")));
_sendtolist.Add(_msr.Get((Object)("To2")));
_sendtolist.Add(_msr.Get((Object)("To3")));
_sendtolist.Add(_msr.Get((Object)("To4")));
_copytolist.Add(_msr.Get((Object)("CC")));
_copytolist.Add(_msr.Get((Object)("CC2")));
_copytolist.Add(_msr.Get((Object)("CC3")));
_copytolist.Add(_msr.Get((Object)("CC4")));
_copytolistbcc.Add(_msr.Get((Object)("BCC")));
_copytolistbcc.Add(_msr.Get((Object)("BCC2")));
_copytolistbcc.Add(_msr.Get((Object)("BCC3")));
_copytolistbcc.Add(_msr.Get((Object)("BCC4")));
// Every file stored against this policy is written into the temp folder under its stored name,
// replacing any existing file of that name, and then attached by name.
_rss2 = _main._sqdb.ExecQuery("select * from clcustomerpolfiles where mainid="+BA.NumberToString(_policyid));
while (_rss2.NextRow()) {
// Each attachment has its own try, so a file whose blob or name cannot be read is logged and left
// out, and the mail is still sent.
try {
_bytes = _rss2.GetBlob("TheFile");
_outa = File.OpenOutput(File.getDirTemp(),_rss2.GetString("TheFileName"),false);
_outa.WriteBytes(_bytes,(int) (0),_bytes.length);
_outa.Close();
_attachments.Add((Object)(_rss2.GetString("ThefileName")));
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
Common.LogImpl("3186581067",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
;
// The subject and body both go through _parsecustomertemplate, so they can use any <<<Column>>>
// placeholder from that query. The port is converted to a number here, so a non-numeric smtpPort
// throws and returns false.
_functions._sendemail(Common.True,_sendtolist,BA.ObjectToString(_msr.Get((Object)("smtpServer"))),BA.ObjectToLongNumber(_msr.Get((Object)("smtpPort"))),BA.ObjectToString(_msr.Get((Object)("smtpUserName"))),BA.ObjectToString(_msr.Get((Object)("smtpPassword"))),_parsecustomertemplate(BA.ObjectToString(_msr.Get((Object)("Subject"))),_policyid),_parsecustomertemplate(BA.ObjectToString(_msr.Get((Object)("Body"))),_policyid),_attachments,_copytolist,_copytolistbcc);
 };
 };
return Common.True;
 }
return Common.False;
 } 
       catch (Exception e75) {
			ba.setLastException(e75);
return Common.False;
 }
}
/**
 * Builds an RTF certificate from the CertificateTemplate of the policy's admin profile and opens
 * it with the system viewer. The template is filled in stages: main member, dependants, extended
 * members, blanking of unused member slots, totals, then signatures. The file is written to the
 * temp folder under a timestamp-derived name.
 */
public String  _policyactionsprintcertificate(long _policyid) throws Exception{
String _cstemplateold = "";
String _paymethod = "";
SQL.ResultSetWrapper _rss = null;
List _pars = null;
int _ccnt = 0;
double _totalp = 0;
long _masterpolicyid = 0L;
SQL.ResultSetWrapper _rssn = null;
String _stage = "";
String _colname = "";
String _cont = "";
String _quotname = "";
String _backup = "";
int _ff = 0;
_quotname = _functions._gettodaysdate();
_quotname = _quotname.replace("-","").replace(".","").replace(" ","").replace(":","");
_paymethod = _main._sqdb.ExecQuerySingleResult("SELECT clcustomerpolicies.PaymentMethodID\tFROM clcustomerpolicies WHERE clcustomerpolicies.id="+BA.NumberToString(_policyid));
// With no profile id the method returns "" and prints nothing.
if (_paymethod != null && !_paymethod.equals("")) { 
// The parsed value is discarded. This line acts only as a check: a non-numeric id throws out of
// the method, because it is outside any try.
Double.parseDouble(_paymethod);
_pars = new List();
_pars.Initialize();
_pars.Add((Object)(_paymethod));
_cstemplateold = _main._sqdb.ExecQuerySingleResult2("select CertificateTemplate from clfuneralpolicyadminprofiles where id=?",_pars);
_pars.Clear();
_pars.Add((Object)(_policyid));
// Main member
_rss = _main._sqdb.ExecQuery2("SELECT tblpolicysub.AgeG, tblpolicysub.Stage, tblpolicymembers.Stage, clcustomerpolicies.id, tblpolicymembers.MaritalStatus, tblpoliciessales.Surname, \t\tconcat(tblpolicysub.PolicyType,' ',tblpolicysub.AgeG, ' R',tblpolicysub.TCover) AS PolicyRelation, \t\ttblpoliciessales.Title, tblpoliciessales.FullNames, tblpoliciessales.IDNumber, tblpoliciessales.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicysub.TCover As Cover, tblpoliciessales.PolicyType, tblpoliciessales.Description, clcustomerpolicies.PolicyNumber, tblpolicysub.PreUnderwriter As Premium, clcustomerpolicies.id, tblpolicymembers.MasterPolicyID, tblpolicymembers.Gender, tblpolicymembers.Age, clpolicytypes.Code As pCode \t\tFROM (tblpolicysub INNER JOIN (tblpolicymembers INNER JOIN (tblpoliciessales INNER JOIN clcustomerpolicies ON tblpoliciessales.id = clcustomerpolicies.policyID) ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id) ON tblpolicysub.MasterPolicyID = tblpoliciessales.id) INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id \t\tWHERE (((tblpolicysub.Stage) Like '2') AND ((tblpolicymembers.Stage) Like '1') AND ((clcustomerpolicies.id)=?));",_pars);
if (_rss.NextRow()) {
// The master policy id is only set when a main-member row exists. Otherwise it stays 0, and the
// member queries below run with MasterPolicyID=0.
_masterpolicyid = (long)(Double.parseDouble(_rss.GetString("MasterPolicyID")));
{
final int step55 = 1;
final int limit55 = (int) (_rss.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step55 > 0 && _ccnt <= limit55) || (step55 < 0 && _ccnt >= limit55); _ccnt = ((int)(0 + _ccnt + step55))) {
_colname = _rss.GetColumnName(_ccnt);
// Date columns go through _onlydate. All other columns are inserted as text, with null turned into
// "".
switch (BA.switchObjectToInt(_colname,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: case 1: case 2: {
try {
// setDateFormat changes the shared DateTime format used by later DateTime calls anywhere in the
// program, not only here.
DateTime.setDateFormat("yyyy/MM/dd");
_cstemplateold = _cstemplateold.replace("<<<"+_colname+">>>",_functions._onlydate(_functions._checknull(_rss.GetString2(_ccnt),"")));
 } 
       catch (Exception e70) {
			ba.setLastException(e70);
 };
 break; }
default: {
try {
_cstemplateold = _cstemplateold.replace("<<<"+_colname+">>>",_functions._checknull(_rss.GetString2(_ccnt),""));
 } 
       catch (Exception e71) {
			ba.setLastException(e71);
Common.LogImpl("3185794659",BA.NumberToString(_ccnt),0);
Common.LogImpl("3185794660",_rss.GetColumnName(_ccnt),0);
 };
 break; }
}
;
 }
};
// Premium is read with _checkdouble and 0.0 as the fallback, then added to the running total.
_totalp = _totalp+_functions._checkdouble(_rss.GetString("Premium"),0.0);
 }
;
// Dependants, keyed by their stage number
_pars.Clear();
_pars.Add((Object)(_masterpolicyid));
// Dependants are members with stage from 2 to 149. Each placeholder carries the stage as a suffix;
// for example, Surname for stage 3 replaces "<<<Surname3>>>".
_rssn = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title,tblpolicymembers.PolicyRelation, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicysub.TCover AS Cover, tblpolicysub.PreUnderwriter AS Premium, tblpolicysub.AgeG, tblpolicysub.Stage, clpolicytypes.Description, clpolicytypes.Code, tblpolicymembers.MasterPolicyID \t\t\tFROM (tblpolicymembers LEFT JOIN tblpolicysub ON (tblpolicymembers.Stage = tblpolicysub.Stage) And (tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID)) LEFT JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id \t\t\tWHERE tblpolicymembers.Stage>1 and tblpolicymembers.Stage<150 AND tblpolicymembers.MasterPolicyID=?; \t\t\t",_pars);
while (_rssn.NextRow()) {
_stage = _rssn.GetString("Stage");
{
final int step98 = 1;
final int limit98 = (int) (_rssn.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step98 > 0 && _ccnt <= limit98) || (step98 < 0 && _ccnt >= limit98); _ccnt = ((int)(0 + _ccnt + step98))) {
_colname = _rssn.GetColumnName(_ccnt);
switch (BA.switchObjectToInt(_colname,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: case 1: case 2: {
try {
DateTime.setDateFormat("yyyy/MM/dd");
_cstemplateold = _cstemplateold.replace("<<<"+_colname+_stage+">>>",_functions._onlydate(_functions._checknull(_rssn.GetString2(_ccnt),"")));
 } 
       catch (Exception e120) {
			ba.setLastException(e120);
 };
 break; }
default: {
try {
// A value whose text is "null" is skipped, so its placeholder stays in place until the blanking
// pass below removes it.
if (_rssn.GetString2(_ccnt).equals("null")==Common.False) { 
_cstemplateold = _cstemplateold.replace("<<<"+_colname+_stage+">>>",_functions._checknull(_rssn.GetString2(_ccnt),""));
 };
 } 
       catch (Exception e122) {
			ba.setLastException(e122);
Common.LogImpl("3185794728",BA.NumberToString(_ccnt),0);
Common.LogImpl("3185794729",_rssn.GetColumnName(_ccnt),0);
 };
 break; }
}
;
 }
};
_totalp = _totalp+_functions._checkdouble(_rssn.GetString("Premium"),0.0);
 }
;
_pars.Clear();
_pars.Add((Object)(_masterpolicyid));
// Members with stage 150 or more are filled the same way. Here PolicyRelation is built from the
// sub-policy's type, age group and cover instead of the member's own relation.
_rssn = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title,concat(tblpolicysub.PolicyType,' ',tblpolicysub.AgeG, ' R',tblpolicysub.TCover) AS PolicyRelation, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicysub.TCover AS Cover, tblpolicysub.PreUnderwriter AS Premium, tblpolicysub.AgeG, tblpolicysub.Stage, clpolicytypes.Description, clpolicytypes.Code, tblpolicymembers.MasterPolicyID \t\t\tFROM (tblpolicymembers LEFT JOIN tblpolicysub ON (tblpolicymembers.Stage = tblpolicysub.Stage) And (tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID)) LEFT JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id \t\t\tWHERE (((tblpolicymembers.Stage) >149) AND ((tblpolicymembers.MasterPolicyID)=?)); \t\t\t",_pars);
while (_rssn.NextRow()) {
_stage = _rssn.GetString("Stage");
{
final int step143 = 1;
final int limit143 = (int) (_rssn.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step143 > 0 && _ccnt <= limit143) || (step143 < 0 && _ccnt >= limit143); _ccnt = ((int)(0 + _ccnt + step143))) {
_colname = _rssn.GetColumnName(_ccnt);
switch (BA.switchObjectToInt(_colname,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: case 1: case 2: {
try {
DateTime.setDateFormat("yyyy/MM/dd");
_cstemplateold = _cstemplateold.replace("<<<"+_colname+_stage+">>>",_functions._onlydate(_functions._checknull(_rssn.GetString2(_ccnt),"")));
 } 
       catch (Exception e164) {
			ba.setLastException(e164);
 };
 break; }
default: {
try {
if (_rssn.GetString2(_ccnt).equals("null")==Common.False) { 
_cstemplateold = _cstemplateold.replace("<<<"+_colname+_stage+">>>",_functions._checknull(_rssn.GetString2(_ccnt),""));
 };
 } 
       catch (Exception e166) {
			ba.setLastException(e166);
Common.LogImpl("3185794798",BA.NumberToString(_ccnt),0);
Common.LogImpl("3185794799",_rssn.GetColumnName(_ccnt),0);
 };
 break; }
}
;
 }
};
_totalp = _totalp+_functions._checkdouble(_rssn.GetString("Premium"),0.0);
 }
;
// Blank out the placeholders of the stages that were not filled
_rssn = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title,tblpolicymembers.PolicyRelation, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicysub.TCover AS Cover, tblpolicysub.PreUnderwriter AS Premium, tblpolicysub.AgeG, tblpolicysub.Stage, clpolicytypes.Description, clpolicytypes.Code, tblpolicymembers.MasterPolicyID \t\t\tFROM (tblpolicymembers LEFT JOIN tblpolicysub ON (tblpolicymembers.Stage = tblpolicysub.Stage) And (tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID)) LEFT JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id \t\t\tWHERE (((tblpolicymembers.Stage) Not Like '1') AND ((tblpolicymembers.MasterPolicyID)=?)); \t\t\t",_pars);
if (_rssn.NextRow()) {
{
int step172 = 1;
// Stage suffixes 2 to 160 inclusive are blanked, so a placeholder such as <<<Surname12>>> is
// removed if stage 12 was not filled.
int limit172 = (int) (160);
for (_ff = (int) (2) ; (step172 > 0 && _ff <= limit172) || (step172 < 0 && _ff >= limit172); _ff = ((int)(0 + _ff + step172))) {
// For stage 7, every column name C turns "<<<C7>>>" into "". Stages that were filled earlier no
// longer have their placeholders, so only unused slots are removed.
_cont = BA.NumberToString(_ff);
{
final int step173 = 1;
final int limit173 = (int) (_rssn.getColumnCount()-1);
for (_ccnt = (int) (0) ; (step173 > 0 && _ccnt <= limit173) || (step173 < 0 && _ccnt >= limit173); _ccnt = ((int)(0 + _ccnt + step173))) {
try {
_cstemplateold = _cstemplateold.replace("<<<"+_rssn.GetColumnName(_ccnt)+_cont+">>>","");
 } 
       catch (Exception e193) {
			ba.setLastException(e193);
Common.LogImpl("3185794854",BA.NumberToString(_ccnt),0);
Common.LogImpl("3185794855",_rssn.GetColumnName(_ccnt),0);
 };
 }
};
 }
};
 }
;
try {
// The total is the sum of all premiums added above. For example, a main premium of 100.5 plus a
// dependant's 20 gives "120.5".
_cstemplateold = _cstemplateold.replace("<<<TotalPremium>>>",BA.NumberToString(_totalp));
 } 
       catch (Exception e202) {
			ba.setLastException(e202);
 };
try {
_cstemplateold = _cstemplateold.replace("<<<DateNow>>>",_functions._onlydate(_functions._gettodaysdate()));
 } 
       catch (Exception e207) {
			ba.setLastException(e207);
Common.LogImpl("3185794882",BA.NumberToString(_ccnt),0);
 };
try {
_cstemplateold = _cstemplateold.replace("<<<Shop>>>",_main._csshopname);
 } 
       catch (Exception e212) {
			ba.setLastException(e212);
Common.LogImpl("3185794893",BA.NumberToString(_ccnt),0);
 };
try {
// The placeholder name comes from the ini entry ClientSig, with that same word as the default. The
// placeholder is replaced by an RTF picture group holding the hex of a JPEG file; if the image
// cannot be read, the exception is caught and the placeholder is left in place.
_cstemplateold = _cstemplateold.replace("<<<"+_main._lt._getini("ClientSig","ClientSig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/signatures/","c.jpg")+"}}");
 } 
       catch (Exception e219) {
			ba.setLastException(e219);
Common.LogImpl("3185794905",BA.NumberToString(_ccnt),0);
 };
try {
_cstemplateold = _cstemplateold.replace("<<<"+_main._lt._getini("ClientSig1","ClientSig1")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/signatures/","c1.jpg")+"}}");
 } 
       catch (Exception e226) {
			ba.setLastException(e226);
Common.LogImpl("3185794913",BA.NumberToString(_ccnt),0);
 };
try {
_cstemplateold = _cstemplateold.replace("<<<"+_main._lt._getini("RepSignature","RepSignature")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","R.jpg")+"}}");
 } 
       catch (Exception e233) {
			ba.setLastException(e233);
Common.LogImpl("3185794921",BA.NumberToString(_ccnt),0);
 };
try {
_cstemplateold = _cstemplateold.replace("<<<"+_main._lt._getini("Wit1Sig","Wit1Sig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","W1.jpg")+"}}");
 } 
       catch (Exception e240) {
			ba.setLastException(e240);
Common.LogImpl("3185794929",BA.NumberToString(_ccnt),0);
 };
try {
_cstemplateold = _cstemplateold.replace("<<<"+_main._lt._getini("Wit2Sig","Wit2Sig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","W2.jpg")+"}}");
 } 
       catch (Exception e247) {
			ba.setLastException(e247);
Common.LogImpl("3185794937",BA.NumberToString(_ccnt),0);
 };
try {
_cstemplateold = _cstemplateold.replace("<<<"+_main._lt._getini("Wit3Sig","Wit3Sig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","W3.jpg")+"}}");
 } 
       catch (Exception e254) {
			ba.setLastException(e254);
Common.LogImpl("3185794945",BA.NumberToString(_ccnt),0);
 };
Common.LogImpl("3185794947","Just before file upload",0);
try {
// Writing and opening share one try. A write failure is logged, and no document is opened.
File.WriteString(File.getDirTemp(),_quotname+".rtf",_cstemplateold);
_fx.ShowExternalDocument(File.GetUri(File.getDirTemp(),_quotname+".rtf"));
 } 
       catch (Exception e263) {
			ba.setLastException(e263);
Common.LogImpl("3185794952",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Sends the underwriter e-mail in the same way as the approve-and-submit action, but without the
 * approval check or the activation rules. It returns true whenever the policy has an admin profile
 * row, and false when it has none or when an exception is thrown.
 */
public boolean  _policyactionsresubmittounderwriter(long _thepolicyid) throws Exception{
SQL.ResultSetWrapper _rss = null;
List _sendtolist = null;
List _copytolist = null;
List _copytolistbcc = null;
List _attachments = null;
String _csres = "";
Map _msr = null;
String _foldertm = "";
SQL.ResultSetWrapper _rsstemplate = null;
List _tpars = null;
File.OutputStreamWrapper _outa = null;
byte[] _bytes = null;
SQL.ResultSetWrapper _rss2 = null;
_sendtolist = new List();
_copytolist = new List();
_copytolistbcc = new List();
_attachments = new List();
_msr = new Map();
_tpars = new List();
_rss = _main._sqdb.ExecQuery("SELECT clfuneralpolicyadminprofiles.* FROM clcustomerpolicies INNER JOIN clfuneralpolicyadminprofiles ON clcustomerpolicies.PaymentMethodID = clfuneralpolicyadminprofiles.id WHERE clcustomerpolicies.id="+BA.NumberToString(_thepolicyid));
try {
if (_rss.NextRow()) {
_sendtolist.Initialize();
_copytolist.Initialize();
_copytolistbcc.Initialize();
_attachments.Initialize();
_msr.Initialize();
_foldertm = _functions._gettodaysdate();
_foldertm = _foldertm.replace("-","").replace(".","").replace(" ","").replace(":","");
_csres = _main._sqdb.ExecQuerySingleResult("SELECT clcustomerpolicies.PaymentMethodID\tFROM clcustomerpolicies WHERE clcustomerpolicies.id="+BA.NumberToString(_thepolicyid));
_tpars.Initialize();
_tpars.Add((Object)(_csres));
_rsstemplate = _main._sqdb.ExecQuery2("select EmailTemplate from clfuneralpolicyadminprofiles where id=?",_tpars);
if (_rsstemplate.NextRow()) {
_foldertm = _foldertm+".ini";
_bytes = _rsstemplate.GetBlob("EmailTemplate");
_outa = File.OpenOutput(File.getDirTemp(),_foldertm,false);
_outa.WriteBytes(_bytes,(int) (0),_bytes.length);
_outa.Close();
if (File.Exists(File.getDirTemp(),_foldertm)) {
_msr = File.ReadMap(File.getDirTemp(),_foldertm);
_sendtolist.Add(_msr.Get((Object)("To")));
_sendtolist.Add(_msr.Get((Object)("To2")));
_sendtolist.Add(_msr.Get((Object)("To3")));
_sendtolist.Add(_msr.Get((Object)("To4")));
_copytolist.Add(_msr.Get((Object)("CC")));
_copytolist.Add(_msr.Get((Object)("CC2")));
_copytolist.Add(_msr.Get((Object)("CC3")));
_copytolist.Add(_msr.Get((Object)("CC4")));
_copytolistbcc.Add(_msr.Get((Object)("BCC")));
_copytolistbcc.Add(_msr.Get((Object)("BCC2")));
_copytolistbcc.Add(_msr.Get((Object)("BCC3")));
_copytolistbcc.Add(_msr.Get((Object)("BCC4")));
_rss2 = _main._sqdb.ExecQuery("select * from clcustomerpolfiles where mainid="+BA.NumberToString(_thepolicyid));
while (_rss2.NextRow()) {
try {
_bytes = _rss2.GetBlob("TheFile");
_outa = File.OpenOutput(File.getDirTemp(),_rss2.GetString("TheFileName"),false);
_outa.WriteBytes(_bytes,(int) (0),_bytes.length);
_outa.Close();
_attachments.Add((Object)(_rss2.GetString("ThefileName")));
 } 
       catch (Exception e72) {
			ba.setLastException(e72);
Common.LogImpl("3186515528",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
;
_functions._sendemail(Common.True,_sendtolist,BA.ObjectToString(_msr.Get((Object)("smtpServer"))),BA.ObjectToLongNumber(_msr.Get((Object)("smtpPort"))),BA.ObjectToString(_msr.Get((Object)("smtpUserName"))),BA.ObjectToString(_msr.Get((Object)("smtpPassword"))),_parsecustomertemplate(BA.ObjectToString(_msr.Get((Object)("Subject"))),_thepolicyid),_parsecustomertemplate(BA.ObjectToString(_msr.Get((Object)("Body"))),_thepolicyid),_attachments,_copytolist,_copytolistbcc);
 };
 };
return Common.True;
 }
return Common.False;
 } 
       catch (Exception e83) {
			ba.setLastException(e83);
return Common.False;
 }
}
public String  _policyactionsreverttoedit(long _policyid) throws Exception{
return "";
}
public boolean  _policyactionssubmitforapprovalbyheadoffice(long _thepolicyid) throws Exception{
if (true) return Common.True;
return false;
}
/**
 * Writes the new CurrentStatus to the policy. PolicyActive becomes "No" for "Policy Cancelled" and
 * "Policy Lapsed", and "Yes" for "Policy activated by Underwriter"; any other status leaves
 * PolicyActive unchanged.
 */
public String  _policyactionsupdatestatusonpolicy(String _thestatus,long _policyid) throws Exception{
Map _mpp = null;
Map _msv = null;
frmdialog _frmd = null;
_mpp = new Map();
_mpp.Initialize();
_mpp.Put((Object)("id"),(Object)(_policyid));
_msv = new Map();
_msv.Initialize();
_msv.Put((Object)("CurrentStatus"),(Object)(_thestatus));
if ((_thestatus).equals("Policy Cancelled")) {
_msv.Put((Object)("PolicyActive"),(Object)("No"));
 };
if ((_thestatus).equals("Policy Lapsed")) {
_msv.Put((Object)("PolicyActive"),(Object)("No"));
 };
if ((_thestatus).equals("Policy activated by Underwriter")) {
_msv.Put((Object)("PolicyActive"),(Object)("Yes"));
 };
_dbutils._updaterecord2("clcustomerpolicies",_msv,_mpp);
// Reloads the shown policy and its grid before the confirmation dialog. The grid is rebuilt again
// after the dialog closes.
_ccpopselected();
_frmd = new frmdialog();
_frmd._initialize(ba,_main._mainform,"Status Change","Policy status updated to '"+_thestatus+"'","");
_frmd._show();
_poplinesclcustomerpolicies();
return "";
}
/**
 * Runs the admin-profile rules that activate a policy, and returns whether they all succeeded.
 * Depending on the profile flags it can raise a supplier line and a customer premium line into one
 * general journal, move the premium between the customer's sub-accounts, and post the journal to
 * the account, supplier and customer ledgers. When all steps succeed, the policy is marked active.
 */
public boolean  _policyrunactivatedrules(long _thepolicyid) throws Exception{
SQL.ResultSetWrapper _rss = null;
String _updtt = "";
boolean _success = false;
boolean _intrans = false;
int _inctrans = 0;
double _prem = 0;
long _trid = 0L;
long _jrmid = 0L;
long _groupid = 0L;
long _polcount = 0L;
String _csref = "";
Map _mpp = null;
Map _transfer = null;
Map _msv = null;
Map _idmap = null;
List _pars = null;
List _qpars = null;
long _lineid = 0L;
String _expence = "";
double _drtot = 0;
double _crtot = 0;
frmdialog _frmb = null;
// Starts as true, so a profile with every flag off still marks the policy active at the end.
_success = Common.True;
_inctrans = (int) (0);
_jrmid = (long) (0);
_prem = 0;
// Divisor for group products. It stays 1 unless the policy belongs to a group product and the
// count query succeeds.
_polcount = (long) (1);
_rss = _main._sqdb.ExecQuery("SELECT clfuneralpolicyadminprofiles.* FROM clcustomerpolicies INNER JOIN clfuneralpolicyadminprofiles ON clcustomerpolicies.PaymentMethodID = clfuneralpolicyadminprofiles.id WHERE clcustomerpolicies.id="+BA.NumberToString(_thepolicyid));
if (_rss.NextRow()) {
_pars = new List();
_pars.Initialize();
// The supplier line (jrntype 'S') takes PreAdministrator from each sub-policy's type as its
// credit. It is inserted for every sub-policy row that joins.
if ((_rss.GetString("AccRaiseRiskPremium")).equals("Yes")) {
// _inctrans guards the header, so the risk and premium branches share one journal header when both
// run.
if (_inctrans==0) { 
// Create the journal header once for all postings of this run
DateTime.setDateFormat("yyyy-MM-dd");
// _updtt is only set when a header is created in this run. The transfer and payment records below
// store whatever it holds.
_updtt = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_csref = _functions._getnextref("tblgeneraljournal","CB");
_csfindval = _csref;
_mpp = new Map();
_mpp.Initialize();
_mpp.Put((Object)("ShopId"),(Object)(_main._csshopid));
_mpp.Put((Object)("Processed"),(Object)(0));
_mpp.Put((Object)("JournalType"),(Object)("CashBook"));
_mpp.Put((Object)("userid"),(Object)(_main._csuserid));
_mpp.Put((Object)("Reference"),(Object)(_csref));
_mpp.Put((Object)("F_Date"),(Object)(_updtt));
_mpp.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_mpp.Put((Object)("contradrcr"),(Object)("Debit"));
_mpp.Put((Object)("Allocate"),(Object)("Shop"));
_mpp.Put((Object)("contraaccountid"),(Object)(0));
_mpp.Put((Object)("contraaccount"),(Object)(""));
_dbutils._insertsingle("tblgeneraljournal",_mpp,Common.True);
// The new header's id is taken as this user's highest journal id, which is correct only if this
// user inserted no other journal in between.
_jrmid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblgeneraljournal where userid="+BA.NumberToString(_main._csuserid))));
_inctrans = (int) (1);
 };
_expence = "Expence raised for Policy. Client "+_description.getText();
_pars.Add((Object)(_expence));
_pars.Add((Object)(_thepolicyid));
_pars.Add((Object)(_jrmid));
_main._sqdb.ExecNonQuery2("INSERT INTO tblgeneraljournallines ( AccountID, JournalID, AccountDescription, TransDescription, Debit, Credit, vattypeid, Vattype, VatRate, Allocations, contraaccountid, contraaccount, F_Date, DPeriod, AccDescription, jrntype ) \tSelect tblversion.FuneralPolSupplierID, tblgeneraljournal.id, tblversion.FuneralPolSupplierName,?, 0 AS dd, clpolicytypes.PreAdministrator, clvattpes.id, clvattpes.Code, clvattpes.VatRate, 'Shop' AS aa, clpolicytypes.ExpenceAccountID, claccounts.Code, tblgeneraljournal.F_Date, tblgeneraljournal.DPeriod, clsuppliers.Description, 'S' AS jrnty \tFROM tblgeneraljournal, ((tblpolicysub INNER JOIN clcustomerpolicies ON tblpolicysub.MasterPolicyID = clcustomerpolicies.policyID) INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id) INNER JOIN claccounts ON clpolicytypes.ExpenceAccountID = claccounts.id, (tblversion INNER JOIN clvattpes ON tblversion.VatTypeFuneralPol = clvattpes.id) INNER JOIN clsuppliers ON tblversion.FuneralPolSupplierID = clsuppliers.id \tWHERE (((clcustomerpolicies.id)=?) And ((tblgeneraljournal.id)=?)); \t",_pars);
 };
if ((_rss.GetString("AccRaisePremium")).equals("Yes")) {
if (_inctrans==0) { 
DateTime.setDateFormat("yyyy-MM-dd");
_updtt = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_csref = _functions._getnextref("tblgeneraljournal","CB");
_csfindval = _csref;
_mpp = new Map();
_mpp.Initialize();
_mpp.Put((Object)("ShopId"),(Object)(_main._csshopid));
_mpp.Put((Object)("Processed"),(Object)(0));
_mpp.Put((Object)("JournalType"),(Object)("CashBook"));
_mpp.Put((Object)("userid"),(Object)(_main._csuserid));
_mpp.Put((Object)("Reference"),(Object)(_csref));
_mpp.Put((Object)("F_Date"),(Object)(_updtt));
_mpp.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_mpp.Put((Object)("contradrcr"),(Object)("Debit"));
_mpp.Put((Object)("Allocate"),(Object)("Shop"));
_mpp.Put((Object)("contraaccountid"),(Object)(0));
_mpp.Put((Object)("contraaccount"),(Object)(""));
_dbutils._insertsingle("tblgeneraljournal",_mpp,Common.True);
_jrmid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblgeneraljournal where userid="+BA.NumberToString(_main._csuserid))));
_inctrans = (int) (1);
 };
try {
// A missing or non-numeric group id counts as 0, meaning the policy is not part of a group
// product.
_groupid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_thepolicyid))));
 } 
       catch (Exception e107) {
			ba.setLastException(e107);
_groupid = (long) (0);
 };
// Group products split the premium over the customer's policies in that group
if (_groupid>0) { 
try {
_qpars = new List();
_qpars.Initialize();
_qpars.Add((Object)(_groupid));
_qpars.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select customerID from clcustomerpolicies where id=?",Common.ArrayToList(new Object[]{(Object)(_thepolicyid)}))));
// Counts this customer's policies in the same group. For example, a group PremiumParlor of 300
// across 3 policies gives a line debit of 100.
_polcount = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Count(clcustomerpolicies.id) AS CountOfid\tFROM clcustomerpolicies\t\tWHERE (((clcustomerpolicies.groupProductID)=?) And ((clcustomerpolicies.customerID)=?));",_qpars)));
 } 
       catch (Exception e114) {
			ba.setLastException(e114);
_polcount = (long) (1);
 };
 };
_expence = "Income raised for Policy. Client "+_description.getText();
if (_polcount>1) { 
_pars.Clear();
_pars.Add((Object)(_expence));
_pars.Add((Object)(_polcount));
_pars.Add((Object)(_thepolicyid));
_pars.Add((Object)(_jrmid));
// The customer line (jrntype 'C') debits PremiumParlor divided by the policy count, the second
// parameter.
_main._sqdb.ExecNonQuery2("INSERT INTO tblgeneraljournallines ( AccountID, JournalID, AccountDescription, TransDescription, Credit, Debit, vattypeid, Vattype, VatRate, Allocations, contraaccountid, contraaccount, F_Date, DPeriod, AccDescription, jrntype )\t\tSelect clcustomers.id, tblgeneraljournal.id, clcustomers.Code, ? As Expr1, 0 As dd, PremiumParlor/? As Expr2, clvattpes.id, clvattpes.Code, clvattpes.VatRate, 'Shop' AS aa, clpolicytypes.IncomeAccountID, claccounts.Code, tblgeneraljournal.F_Date, tblgeneraljournal.DPeriod, clcustomers.Description, 'C' AS jrnty FROM tblgeneraljournal, (tblversion INNER JOIN clvattpes ON tblversion.VatTypeFuneralPol = clvattpes.id) INNER JOIN clsuppliers ON tblversion.FuneralPolSupplierID = clsuppliers.id, ((((tblpolicysub INNER JOIN clcustomerpolicies ON tblpolicysub.MasterPolicyID = clcustomerpolicies.policyID) INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id) INNER JOIN clcustomers ON clcustomerpolicies.customerID = clcustomers.id) INNER JOIN claccounts ON clpolicytypes.IncomeAccountID = claccounts.id) INNER JOIN clpolicytypesgroupproducts ON clcustomerpolicies.groupProductID = clpolicytypesgroupproducts.id WHERE (((clcustomerpolicies.id)=?) And ((tblgeneraljournal.id)=?)); \t\t\t\t",_pars);
_pars.Clear();
_pars.Add((Object)(_polcount));
_pars.Add((Object)(_jrmid));
_pars.Add((Object)(_thepolicyid));
try {
// _prem gets the same per-policy share. If the query or parse fails, it is 0, which also turns off
// the transfer below.
_prem = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT PremiumParlor/? AS tot \t\t\tFROM tblgeneraljournal, ((tblpolicysub INNER JOIN clcustomerpolicies ON tblpolicysub.MasterPolicyID = clcustomerpolicies.policyID) INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id) INNER JOIN clpolicytypesgroupproducts ON clcustomerpolicies.groupProductID = clpolicytypesgroupproducts.id \t\t\t\t\tWHERE (((tblgeneraljournal.id)=?) And ((clcustomerpolicies.id)=?)); \t\t\t\t\t",_pars));
 } 
       catch (Exception e161) {
			ba.setLastException(e161);
_prem = 0;
 };
 }else {
_pars.Clear();
_pars.Add((Object)(_expence));
_pars.Add((Object)(_thepolicyid));
_pars.Add((Object)(_jrmid));
// Without a group, one customer line is inserted per sub-policy, with PreParlour as its debit.
_main._sqdb.ExecNonQuery2("INSERT INTO tblgeneraljournallines ( AccountID, JournalID, AccountDescription, TransDescription, Credit, Debit, vattypeid, Vattype, VatRate, Allocations, contraaccountid, contraaccount, F_Date, DPeriod, AccDescription, jrntype ) \tSelect clcustomers.id, tblgeneraljournal.id, clcustomers.Code,?, 0 AS dd, clpolicytypes.PreParlour, clvattpes.id, clvattpes.Code, clvattpes.VatRate, 'Shop' AS aa, clpolicytypes.IncomeAccountID, claccounts.Code, tblgeneraljournal.F_Date, tblgeneraljournal.DPeriod, clcustomers.Description, 'C' AS jrnty \tFROM tblgeneraljournal, (tblversion INNER JOIN clvattpes ON tblversion.VatTypeFuneralPol = clvattpes.id) INNER JOIN clsuppliers ON tblversion.FuneralPolSupplierID = clsuppliers.id, (((tblpolicysub INNER JOIN clcustomerpolicies ON tblpolicysub.MasterPolicyID = clcustomerpolicies.policyID) INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id) INNER JOIN clcustomers ON clcustomerpolicies.customerID = clcustomers.id) INNER JOIN claccounts ON clpolicytypes.IncomeAccountID = claccounts.id \tWHERE (((clcustomerpolicies.id)=?) And ((tblgeneraljournal.id)=?));",_pars);
_pars.Clear();
_pars.Add((Object)(_jrmid));
_pars.Add((Object)(_thepolicyid));
try {
// _prem is the sum of PreParlour over the sub-policies; for example, 50 and 30 give 80.
_prem = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(clpolicytypes.PreParlour) AS tot FROM tblgeneraljournal, (tblpolicysub INNER JOIN clcustomerpolicies ON tblpolicysub.MasterPolicyID = clcustomerpolicies.policyID) INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id \tWHERE (((tblgeneraljournal.id)=?) And ((clcustomerpolicies.id)=?)); \t",_pars));
 } 
       catch (Exception e187) {
			ba.setLastException(e187);
_prem = 0;
 };
 };
 };
if ((_rss.GetString("AccRunInterAccount")).equals("Yes")) {
try {
// Move the premium from the transactional account to the funeral policy account
if (!_main._sqdb.ExecQuerySingleResult("select PaymentMethod from clcustomerpolicies where id="+BA.NumberToString(_thepolicyid)).equals("Cash Policy") && _prem>0) {
_pars.Clear();
// The transfer record, its two customer transactions, the processed flag and the payment record
// are committed together, or all rolled back.
_main._sqdb.BeginTransaction();
_intrans = Common.True;
_csref = _functions._getnextref("tblcustomerinteraccounttransfers","CT");
_mpp = new Map();
_mpp.Initialize();
_mpp.Put((Object)("ShopId"),(Object)(_main._csshopid));
_mpp.Put((Object)("userid"),(Object)(_main._csuserid));
_mpp.Put((Object)("Reference"),(Object)(_csref));
DateTime.setDateFormat("yyyy-MM-dd");
_mpp.Put((Object)("F_Date"),(Object)(_updtt));
_mpp.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_mpp.Put((Object)("CustomerID"),(Object)(_main._sqdb.ExecQuerySingleResult2("select customerID from clcustomerpolicies where id=?",Common.ArrayToList(new Object[]{(Object)(_thepolicyid)}))));
_mpp.Put((Object)("CustomerName"),(Object)(_description.getText()));
_mpp.Put((Object)("Description"),(Object)("Policy charged to Client"));
_mpp.Put((Object)("processed"),(Object)(0));
_mpp.Put((Object)("AccountFrom"),(Object)("Transactional Account"));
_mpp.Put((Object)("AccountTo"),(Object)("Funeral Policy Account"));
_mpp.Put((Object)("Amount"),(Object)(_functions._checkdouble(BA.NumberToString(_prem),0.0)));
_transfer = _functions._trimmapofnulls(_mpp);
_dbutils._insertsingle("tblcustomerinteraccounttransfers",_transfer,Common.False);
// The transfer just inserted is found as the highest unprocessed id for this shop and user.
_trid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblcustomerinteraccounttransfers where shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+" and Processed=0")));
_pars.Add((Object)(_trid));
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, subaccount, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) \t\t\t\tSelect 1 As pdn, tblcustomerinteraccounttransfers.Description, tblcustomerinteraccounttransfers.CustomerID, tblcustomerinteraccounttransfers.AccountFrom, tblcustomerinteraccounttransfers.shopid, tblcustomerinteraccounttransfers.userid, tblcustomerinteraccounttransfers.Reference, tblcustomerinteraccounttransfers.F_Date, tblcustomerinteraccounttransfers.DPeriod, 'CR' AS Expr2, tblcustomerinteraccounttransfers.Amount, 0 AS Expr3 \t\t\t\tFROM tblcustomerinteraccounttransfers \t\t\t\tWHERE (((tblcustomerinteraccounttransfers.id)=?)); \t\t\t\t",_pars);
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, subaccount, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cRAmount, dRAmount ) \t\t\t\tSelect 1 As pdn, tblcustomerinteraccounttransfers.Description, tblcustomerinteraccounttransfers.CustomerID, tblcustomerinteraccounttransfers.AccountTo, tblcustomerinteraccounttransfers.shopid, tblcustomerinteraccounttransfers.userid, tblcustomerinteraccounttransfers.Reference, tblcustomerinteraccounttransfers.F_Date, tblcustomerinteraccounttransfers.DPeriod, 'CR' AS Expr2, tblcustomerinteraccounttransfers.Amount, 0 AS Expr3 \t\t\t\tFROM tblcustomerinteraccounttransfers \t\t\t\tWHERE (((tblcustomerinteraccounttransfers.id)=?)); \t\t\t\t",_pars);
_msv = new Map();
_msv.Initialize();
_msv.Put((Object)("Processed"),(Object)(1));
_idmap = new Map();
_idmap.Initialize();
_idmap.Put((Object)("id"),(Object)(_trid));
_dbutils._updaterecord2("tblcustomerinteraccounttransfers",_msv,_idmap);
String _docref = _main._sqdb.ExecQuerySingleResult("select reference from tblcustomerinteraccounttransfers where id="+BA.NumberToString(_trid));
_qpars = new List();
_qpars.Initialize();
_qpars.Add((Object)(_docref));
try {
_drtot = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from clcustomertransactions where AccountCode>0 and SourceDocRef=?",_qpars));
 } 
       catch (Exception e291) {
			ba.setLastException(e291);
_drtot = 0;
 };
try {
_crtot = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from clcustomertransactions where AccountCode>0 and  SourceDocRef=?",_qpars));
 } 
       catch (Exception e298) {
			ba.setLastException(e298);
_crtot = 0;
 };
// Debits and credits posted under the transfer reference are compared exactly as doubles. Any
// difference rolls the transfer back and shows the error dialog.
if (_drtot==_crtot) {
_mpp.Clear();
DateTime.setDateFormat("yyyy-MM-dd");
_mpp.Put((Object)("F_Date"),(Object)(_updtt));
_mpp.Put((Object)("policyid"),(Object)(_thepolicyid));
_mpp.Put((Object)("JournalRef"),(Object)(_csref));
_mpp.Put((Object)("Amount"),(Object)(_functions._checkdouble(BA.NumberToString(_prem),0.0)));
_mpp.Put((Object)("Paid"),(Object)("No"));
_mpp.Put((Object)("CashBackDone"),(Object)("No"));
_mpp.Put((Object)("AgentCommPaid"),(Object)("No"));
_mpp.Put((Object)("Reversed"),(Object)("No"));
_mpp.Put((Object)("UnpaidCycleActive"),(Object)("No"));
// Records the premium as an unpaid journal payment for the policy. Every follow-up flag starts at
// "No".
_dbutils._insertsingle("clcustomerpoliciesjournalpayments",_mpp,Common.False);
_main._sqdb.TransactionSuccessful();
 }else {
_main._sqdb.Rollback();
_frmb = new frmdialog();
_frmb._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_frmb._show();
_success = Common.False;
 };
 };
 } 
       catch (Exception e310) {
			ba.setLastException(e310);
Common.LogImpl("3186450364",BA.ObjectToString(Common.LastException(ba)),0);
// Rollback is attempted only if the transaction had begun. A failure before BeginTransaction only
// logs and sets the result to false.
if (_intrans) { 
_main._sqdb.Rollback();
 };
_success = Common.False;
 };
 };
// Post the journal lines to the ledgers
if (_inctrans==1) { 
_jrmid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblgeneraljournal where userid="+BA.NumberToString(_main._csuserid))));
_rss = _main._sqdb.ExecQuery("select * from \ttblgeneraljournallines where JournalID="+BA.NumberToString(_jrmid));
while (_rss.NextRow()) {
_lineid = (long)(Double.parseDouble(_rss.GetString("id")));
// Each journal line is passed to _changeallocations with its debit, credit, account and type,
// allocated to "Shop". The ledger inserts below read tbljournallinesallocations, joined to the
// journal lines.
_functions._changeallocations(_lineid,Common.False,"Shop",Double.parseDouble(_rss.GetString("Debit")),Double.parseDouble(_rss.GetString("Credit")),(long)(Double.parseDouble(_rss.GetString("AccountID"))),_rss.GetString("jrnType"));
 }
;
try {
// All ledger inserts, the balance check and the processed flag are committed together.
_main._sqdb.BeginTransaction();
_pars.Clear();
_pars.Add((Object)(_jrmid));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype='G' ;  ",_pars);
// VAT-inclusive amounts are split into net and VAT by amount*vatrate/(vatrate+100). For example,
// 115 at a rate of 15 gives VAT 115*15/115 = 15 and net 100.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype='G'; ",_pars);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat' and tblgeneraljournallines.jrntype='G'; ",_pars);
// Supplier lines post their full amount to the account whose FinancialCat is 'Suppliers', and to
// clsuppliertransactions. The contra account receives the net amount, and the VAT account receives
// the VAT part.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Suppliers' and tblgeneraljournallines.jrntype='S'; ",_pars);
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype='S'; ",_pars);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype='S'; ",_pars);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat' and tblgeneraljournallines.jrntype='S'; ",_pars);
// Customer lines post in the same pattern: the full amount to the 'Customers' account and to the
// customer's 'Funeral Policy Account' sub-account, the net amount to the contra account, and the
// VAT to the VAT account.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Customers' and tblgeneraljournallines.jrntype='C'; ",_pars);
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending,subaccount, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn,'Funeral Policy Account', tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype='C'; ",_pars);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype='C'; ",_pars);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat' and tblgeneraljournallines.jrntype='C'; ",_pars);
_mpp = new Map();
_mpp.Initialize();
_mpp.Put((Object)("ID"),(Object)(_jrmid));
_csref = _main._sqdb.ExecQuerySingleResult("select reference from tblgeneraljournal where id="+BA.NumberToString(_jrmid));
_qpars = new List();
_qpars.Initialize();
_qpars.Add((Object)(_csref));
try {
_drtot = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_qpars));
 } 
       catch (Exception e379) {
			ba.setLastException(e379);
_drtot = 0;
 };
try {
_crtot = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_qpars));
 } 
       catch (Exception e386) {
			ba.setLastException(e386);
_crtot = 0;
 };
// The ledger debits and credits under the journal reference must be exactly equal. Only then is
// the journal marked processed and the transaction committed.
if (_drtot==_crtot) {
_msv = new Map();
_msv.Initialize();
_msv.Put((Object)("Processed"),(Object)(1));
_idmap = new Map();
_idmap.Initialize();
_idmap.Put((Object)("id"),(Object)(_jrmid));
_dbutils._updaterecord2("tblgeneraljournal",_msv,_idmap);
_main._sqdb.TransactionSuccessful();
_refreshdata();
 }else {
_main._sqdb.Rollback();
_frmb = new frmdialog();
_frmb._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_frmb._show();
_success = Common.False;
 };
 } 
       catch (Exception e404) {
			ba.setLastException(e404);
_main._sqdb.Rollback();
_frmb = new frmdialog();
_frmb._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_frmb._show();
_success = Common.False;
 };
 };
if (_success) {
// The policy is set active only if no step above cleared _success.
_main._sqdb.ExecNonQuery("update clcustomerpolicies set PolicyActive='Yes' where ID="+BA.NumberToString(_thepolicyid));
 };
 }else {
// A policy with no joined admin profile runs no rule at all. The method shows the error and
// returns false.
_frmb = new frmdialog();
_frmb._initialize(ba,_main._mainform,"Error","There is no Admin profile selected for this policy. Please correct and re-run","");
_frmb._show();
_success = Common.False;
 };
return _success;
}
/**
 * Marks the amendment whose history id is in the button's Tag as processed, then rebuilds the
 * grid. The grid lists only unprocessed rows, so the accepted row disappears.
 */
public String  _poloption1_action() throws Exception{
ButtonWrapper _btt = null;
Map _mpp = null;
Map _msv = null;
_btt = new ButtonWrapper();
_btt.setObject((Button)(Common.Sender(ba)));
_msv = new Map();
_msv.Initialize();
_msv.Put((Object)("Precessed"),(Object)(1));
_mpp = new Map();
_mpp.Initialize();
_mpp.Put((Object)("id"),_btt.getTag());
_dbutils._updaterecord2("clcustomerpolicyammendmenthistory",_msv,_mpp);
_poplinesclcustomerpolicies();
return "";
}
/**
 * Does the same as the accept button, setting Precessed to 1 on the history row in the Tag and
 * rebuilding the grid, so the row leaves the list.
 */
public String  _poloption2_action() throws Exception{
ButtonWrapper _btt = null;
Map _msv = null;
Map _mpp = null;
_btt = new ButtonWrapper();
_btt.setObject((Button)(Common.Sender(ba)));
_msv = new Map();
_msv.Initialize();
_msv.Put((Object)("Precessed"),(Object)(1));
_mpp = new Map();
_mpp.Initialize();
_mpp.Put((Object)("id"),_btt.getTag());
_dbutils._updaterecord2("clcustomerpolicyammendmenthistory",_msv,_mpp);
_poplinesclcustomerpolicies();
return "";
}
/**
 * Acts only for a button whose text is exactly "View Documents", and opens the document viewer for
 * the id held in its Tag.
 */
public String  _poloption3_action() throws Exception{
ButtonWrapper _btt = null;
frmviewpolicydocuments _mfrmdocs = null;
_btt = new ButtonWrapper();
_btt.setObject((Button)(Common.Sender(ba)));
switch (BA.switchObjectToInt(_btt.getText(),"View Documents")) {
case 0: 
_mfrmdocs = new frmviewpolicydocuments();
_mfrmdocs._initialize(ba,_main._mainform,BA.ObjectToLongNumber(_btt.getTag()));
_mfrmdocs._refreshdata();
_mfrmdocs._show();
 break;
}
;
return "";
}
/**
 * Rebuilds the amendment grid for the policy in _csidcode. Each row shows the policy number, date,
 * user and type, the old and new values in wrapping text areas, and Accept/Reject buttons tagged
 * with the history id. Eleven header entries are set, to line up with the eleven cells built for
 * each row.
 */
public String  _poplinesclcustomerpolicies() throws Exception{
List _headers = null;
List _widths = null;
int _n = 0;
SQL.ResultSetWrapper _rs = null;
List _pars = null;
ButtonWrapper _btne = null;
ButtonWrapper _btnr = null;
TextInputControlWrapper.TextAreaWrapper _txt1 = null;
TextInputControlWrapper.TextAreaWrapper _txt2 = null;
_headers = new List();
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(110));
_widths.Add((Object)(130));
_widths.Add((Object)(140));
_widths.Add((Object)(140));
_widths.Add((Object)(240));
_widths.Add((Object)(240));
_widths.Add((Object)(130));
_widths.Add((Object)(130));
{
final int step9 = 1;
final int limit9 = (int) (2);
// Adds three zero widths (n = 0, 1, 2), making eleven widths for the eleven headers. A width of 0
// hides that column.
for (_n = (int) (0) ; (step9 > 0 && _n <= limit9) || (step9 < 0 && _n >= limit9); _n = ((int)(0 + _n + step9))) {
_widths.Add((Object)(0));
 }
};
_pars = new List();
_pars.Initialize();
_pars.Add((Object)(_csidcode));
try {
_clcustomerpolicies.getItems().Clear();
// Only amendments still marked Precessed = 0 are listed, with the newest first.
_rs = _main._sqdb.ExecQuery2("SELECT clcustomerpolicyammendmenthistory.id, clcustomerpolicies.PolicyNumber, clcustomerpolicyammendmenthistory.F_Date, clcustomerpolicyammendmenthistory.AmendedBy, clcustomerpolicyammendmenthistory.TypeOfAmendment, clcustomerpolicyammendmenthistory.AmendedTable, clcustomerpolicyammendmenthistory.OldValues, clcustomerpolicyammendmenthistory.NewValues FROM clcustomerpolicies INNER JOIN clcustomerpolicyammendmenthistory ON clcustomerpolicies.id = clcustomerpolicyammendmenthistory.PolicyID WHERE clcustomerpolicies.id = ? AND clcustomerpolicyammendmenthistory.Precessed = 0 ORDER BY clcustomerpolicyammendmenthistory.F_Date DESC ",_pars);
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Policy Number")));
_headers.Add((Object)(_main._lt._dot("Date")));
_headers.Add((Object)(_main._lt._dot("Changed By")));
_headers.Add((Object)(_main._lt._dot("Type Of Ammendment")));
_headers.Add((Object)("Old Values"));
_headers.Add((Object)("New Values"));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_clcustomerpolicies.SetColumns(_headers);
{
final int step28 = 1;
final int limit28 = (int) (_widths.getSize()-1);
for (_n = (int) (0) ; (step28 > 0 && _n <= limit28) || (step28 < 0 && _n >= limit28); _n = ((int)(0 + _n + step28))) {
_clcustomerpolicies.SetColumnWidth(_n,BA.ObjectToNumber(_widths.Get(_n)));
_clcustomerpolicies.SetColumnSortable(_n,Common.False);
// Zero width columns hold hidden data
if (0==BA.ObjectToNumber(_widths.Get(_n))) {
_clcustomerpolicies.SetColumnVisible(_n,Common.False);
 }else {
_clcustomerpolicies.SetColumnVisible(_n,Common.True);
 };
 }
};
while (_rs.NextRow()) {
_txt1 = new TextInputControlWrapper.TextAreaWrapper();
_txt1.Initialize(ba,"");
_txt1.setWrapText(Common.True);
_txt1.setText(_rs.GetString("OldValues"));
_txt2 = new TextInputControlWrapper.TextAreaWrapper();
_txt2.Initialize(ba,"");
_txt2.setWrapText(Common.True);
_txt2.setText(_rs.GetString("NewValues"));
_btne = new ButtonWrapper();
_btne.Initialize(ba,"PolOption1");
// The permission check runs again for each button of each row. A "No" for User hides the button
// but still adds it to the row.
_main._sec._getsec("Back Office","Policy Ammend Audit","Can Approve Changes",_main._csuserid);
if (_main._sec._reresult.Get((Object)("User")).equals((Object)("No"))) {
_btne.setVisible(Common.False);
 };
_btne.setTag((Object)(_rs.GetString("id")));
_btne.setText("Accept Changes");
_btnr = new ButtonWrapper();
_btnr.Initialize(ba,"PolOption2");
_main._sec._getsec("Back Office","Policy Ammend Audit","Can Approve Changes",_main._csuserid);
if (_main._sec._reresult.Get((Object)("User")).equals((Object)("No"))) {
_btnr.setVisible(Common.False);
 };
_btnr.setTag((Object)(_rs.GetString("id")));
_btnr.setText("Reject Changes");
// The row layout is fixed: cell 10 holds the history id, and cells 8 and 9 are empty strings. The
// key handler reads cells 0, 1, 3 and 10 of this layout.
_clcustomerpolicies.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("PolicyNumber")),(Object)(_rs.GetString("F_Date")),(Object)(_rs.GetString("Amendedby")),(Object)(_rs.GetString("TypeOfAmendment")),(Object)(_txt1.getObject()),(Object)(_txt2.getObject()),(Object)(_btne.getObject()),(Object)(_btnr.getObject()),(Object)(""),(Object)(""),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
} 
       catch (Exception e104) {
			ba.setLastException(e104);
Common.LogImpl("3185663581",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Single-cell selection makes the grid report each selected cell's row and column to
// _clcustomerpolicies_selectedcellchanged.
_clcustomerpolicies.setSingleCellSelection(Common.True);
return "";
}
public String  _popsubtabs() throws Exception{
// Rebuilds the amendment grid, which is the only content filled for the shown policy.
_poplinesclcustomerpolicies();
return "";
}
public String  _poptabs() throws Exception{
_popsubtabs();
return "";
}
/**
 * Reloads the list of policies that have unprocessed amendments. If a current record for this form
 * is stored, that policy is shown again.
 */
public String  _refreshdata() throws Exception{
List _widths = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(80));
_widths.Add((Object)(120));
_widths.Add((Object)(140));
// The list holds one row per policy with the columns id, policy number, customer code and customer
// description. The first width is 0, for the id column.
_functions._filltable("SELECT DISTINCT clcustomerpolicies.id, clcustomerpolicies.PolicyNumber, clcustomers.Code, clcustomers.Description FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID INNER JOIN clcustomerpolicyammendmenthistory ON clcustomerpolicies.id = clcustomerpolicyammendmenthistory.PolicyID WHERE clcustomerpolicyammendmenthistory.Precessed = 0 ORDER BY clcustomerpolicies.PolicyNumber",_tblmain,_widths,(long) (0));
_csname = _csfindval;
try {
// A stored positive id for this form becomes _csidcode and is loaded. A missing or non-numeric
// entry throws here and is only logged.
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmPolicyAmmendments")))>0) {
_csidcode = BA.ObjectToString(_main._currec.Get((Object)("frmPolicyAmmendments")));
_ccpopselected();
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
Common.LogImpl("3185270301",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Shows the clicked policy. The first cell of the selected row supplies _csidcode, and the third
 * cell, the customer code, supplies _csname.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _row = null;
try {
// Clicks are ignored until a row has been selected at least once, because _csindexshop starts at
// -1.
if (_csindexshop!=-1) { 
_row = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_row[(int) (2)]);
_csidcode = BA.ObjectToString(_row[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
Common.LogImpl("3185466892",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _l,Object[] _array) throws Exception{
// Records the new row index only when a row is actually selected. A cleared selection keeps the
// previous index.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _l;
 };
return "";
}
public String  _tmr_tick() throws Exception{
// Disabled before the reload, so one enable of the timer causes exactly one reload.
_tmrs.setEnabled(Common.False);
_ccpopselected();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Stores the sender so Common.Sender returns it inside the called sub.
	BA.senderHolder.set(sender);
	// Only PNL_RESIZE is dispatched here, with its two numbers passed as width and height. Any
	// other name returns SubNotFound.
	if (BA.fastSubCompare(sub, "PNL_RESIZE"))
		return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
	return BA.SubDelegator.SubNotFound;
}
}
