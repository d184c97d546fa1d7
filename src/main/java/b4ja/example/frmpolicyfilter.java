/*
 * A modal JavaFX dialog that builds a parameterised SQL query over customers and their policies
 * and hands the result set back to the caller. _initialize must run first: it sets up the backing
 * BA, stores the status filter, loads the layout, and fills the flag table and three combo boxes
 * from _main._sqdb. _show then blocks in ShowAndWait until the form closes and returns _retval,
 * which the OK or cancel handler sets just before closing the form. Key handlers on the two date
 * fields open a date picker when the back quote key is released. _startfilter is bound as the
 * first query parameter in both handlers.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.control.CheckBox;

public class frmpolicyfilter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first instance to initialise fills it through
     * loadHtSubs, and later instances reuse that map.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * The FxBA is created only while ba is null, so repeated calls keep the same BA. Class globals
     * are rerun on every call, which replaces all control wrappers with fresh ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmpolicyfilter", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            // Assigned on every new BA so that each instance dispatches through the one shared
            // map.
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is invoked reflectively with a single null argument;
        // otherwise it is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", frmpolicyfilter.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Result returned by _show. It keeps the uninitialised wrapper from _class_globals unless a button
 * handler ran a query before the form closed.
 */
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _retval = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbadminprofile = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbsalesrep = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtstartdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtenddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbclientcategory = null;
/**
 * LIKE pattern for clcustomerpolicies.CurrentStatus, taken from _initialize and always bound as
 * the first parameter.
 */
public String _startfilter = "";
public anywheresoftware.b4j.objects.TableViewWrapper _tblflags = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
/**
 * Still runs a query before closing, filtered only by status, so the caller receives rows after
 * cancel as well as after OK.
 */
public String  _btncancel_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_startfilter));
// LIKE '%' matches every non-NULL PaymentMethod, so policies with a NULL payment method are left
// out.
_retval = _main._sqdb.ExecQuery2("SELECT clcustomers.id, clcustomers.Description, (SELECT CONCAT(HOUR(TIMEDIFF(NOW(), clcustomerpolicysaudittrail.F_DateEnterState)), ' Hrs ', MINUTE(TIMEDIFF(NOW(), clcustomerpolicysaudittrail.F_DateEnterState)), ' Mins ') AS diffs FROM clcustomerpolicysaudittrail WHERE clcustomerpolicysaudittrail.Active = 1 AND clcustomerpolicysaudittrail.customerpolicyid = clcustomerpolicies.id limit 1) AS 'Time at Status'"+
"FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.CurrentStatus LIKE ?  AND clcustomerpolicies.PaymentMethod LIKE '%'        ORDER BY clcustomers.Code, clcustomerpolicies.InceptionDate",_args);
_frm.Close();
return "";
}
/**
 * Each " ?" appended to _query is paired with an _lc.Add in the same order, so the positional
 * parameters line up. For example, status "A%", profile "P1" and one checked flag "VIP" give "...
 * LIKE ? And ...PaymentMethod LIKE ? And (clcustomerflags.FlagName like ?)" with parameters
 * ["A%","P1","VIP"].
 */
public String  _btnok_action() throws Exception{
int _r = 0;
int _rc = 0;
anywheresoftware.b4a.objects.collections.List _lc = null;
Object[] _row = null;
anywheresoftware.b4j.objects.CheckboxWrapper _cb = null;
String _query = "";
String _s = "";
boolean _pb = false;
boolean _ob = false;
_r = 0;
_rc = 0;
_lc = new anywheresoftware.b4a.objects.collections.List();
_query = "SELECT"+anywheresoftware.b4a.keywords.Common.CRLF+"  clcustomers.id,"+anywheresoftware.b4a.keywords.Common.CRLF+"  clcustomers.Description,"+anywheresoftware.b4a.keywords.Common.CRLF+"  (SELECT"+anywheresoftware.b4a.keywords.Common.CRLF+"      CONCAT(HOUR(TIMEDIFF(NOW(), clcustomerpolicysaudittrail.F_DateEnterState)), ' Hrs ', MINUTE(TIMEDIFF(NOW(), clcustomerpolicysaudittrail.F_DateEnterState)), ' Mins ') AS diffs"+anywheresoftware.b4a.keywords.Common.CRLF+"    FROM clcustomerpolicysaudittrail"+anywheresoftware.b4a.keywords.Common.CRLF+"    WHERE clcustomerpolicysaudittrail.Active = 1"+anywheresoftware.b4a.keywords.Common.CRLF+"    AND clcustomerpolicysaudittrail.customerpolicyid = clcustomerpolicies.id"+anywheresoftware.b4a.keywords.Common.CRLF+"    LIMIT 1) AS 'Time at Status'"+anywheresoftware.b4a.keywords.Common.CRLF+"FROM clcustomers"+anywheresoftware.b4a.keywords.Common.CRLF+"  INNER JOIN clcustomerpolicies"+anywheresoftware.b4a.keywords.Common.CRLF+"    ON clcustomers.id = clcustomerpolicies.customerID"+anywheresoftware.b4a.keywords.Common.CRLF+"  LEFT OUTER JOIN clcustomerflags"+anywheresoftware.b4a.keywords.Common.CRLF+"    ON clcustomerpolicies.customerID = clcustomerflags.customerid"+anywheresoftware.b4a.keywords.Common.CRLF+"  INNER JOIN clcustomercategory"+anywheresoftware.b4a.keywords.Common.CRLF+"    ON clcustomers.MasterGroup = clcustomercategory.id"+anywheresoftware.b4a.keywords.Common.CRLF+"  INNER JOIN clsalesreps"+anywheresoftware.b4a.keywords.Common.CRLF+"    ON clcustomerpolicies.SalesRep = clsalesreps.id"+anywheresoftware.b4a.keywords.Common.CRLF+"WHERE clcustomerpolicies.CurrentStatus LIKE ?";
_lc.Initialize();
_lc.Add((Object)(_startfilter));
// The selection is applied only when its text is longer than one character, so a one-character
// value such as "X" adds no filter, while "XY" does.
_s = _functions._checknull(BA.ObjectToString(_cmbadminprofile.getValue()),"");
// A failure here is stored as LastException and logged; this filter is skipped and query building
// carries on.
try { 
if (_s.length()>1) { 
_query = _query+" And clcustomerpolicies.PaymentMethod LIKE ?";
// The raw combo value is bound, not the string _s, so any LIKE wildcards in it stay active.
_lc.Add(_cmbadminprofile.getValue());
 };
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("3190906401",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_s = _functions._checknull(BA.ObjectToString(_cmbclientcategory.getValue()),"");
try { 
if (_s.length()>1) { 
_query = _query+" AND clcustomercategory.Code LIKE ?";
_lc.Add(_cmbclientcategory.getValue());
 };
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("3190906413",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_s = _functions._checknull(BA.ObjectToString(_cmbsalesrep.getValue()),"");
try { 
if (_s.length()>1) { 
_query = _query+" AND clsalesreps.code LIKE ?";
_lc.Add(_cmbsalesrep.getValue());
 };
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
anywheresoftware.b4a.keywords.Common.LogImpl("3190906427",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// A date bound is applied only when the field holds more than three characters. The text is bound
// as a string for the database to compare with DateSet.
if (_txtstartdate.getText().length()>3) { 
_query = _query+" And clcustomerflags.DateSet > ?";
_lc.Add((Object)(_txtstartdate.getText()));
 };
if (_txtenddate.getText().length()>3) { 
_query = _query+" And clcustomerflags.DateSet < ?";
_lc.Add((Object)(_txtenddate.getText()));
 };
_pb = false;
_ob = false;
// Index of the last row, so an empty table gives -1 and the loop body never runs.
_rc = (int) (_tblflags.getItems().getSize()-1);
{
final int step60 = 1;
final int limit60 = _rc;
// With step60 fixed at 1 this reduces to counting _r from 0 up to _rc inclusive.
for (_r = (int) (0); (step60 > 0 && _r <= limit60) || (step60 < 0 && _r >= limit60); _r = ((int)(0 + _r + step60))  ) {
// each row holds id, flag name and the row's checkbox
_row = (Object[]) _tblflags.getItems().Get(_r);
// Column 2 of each row holds the JavaFX CheckBox node that _poplist stored; wrapping it lets its
// checked state be read.
_cb = (anywheresoftware.b4j.objects.CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_row[2]));
if (_cb.getChecked()) { 
// _ob records that at least one flag is checked, so the OR group gets closed below.
_ob = anywheresoftware.b4a.keywords.Common.True;
// the first checked flag opens the OR group
if (_pb==anywheresoftware.b4a.keywords.Common.False) { 
_pb = anywheresoftware.b4a.keywords.Common.True;
_query = _query+" And (clcustomerflags.FlagName like ?";
_lc.Add(_row[1]);
 }else {
_query = _query+" or clcustomerflags.FlagName like ?";
_lc.Add(_row[1]);
 };
 };
 }
};
// The closing bracket is added only when the "And (" group was opened.
if (_ob==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+")";};
// The assembled filter is logged before ORDER BY is appended.
anywheresoftware.b4a.keywords.Common.LogImpl("3190906461",_query,0);
_query = _query+"ORDER BY clcustomers.Code, clcustomerpolicies.InceptionDate";
// Runs with the parameters collected in _lc and keeps the result for _show to return.
_retval = _main._sqdb.ExecQuery2(_query,_lc);
_frm.Close();
return "";
}
/**
 * Creates empty wrappers for every control. They are reset here, and LoadLayout in _initialize
 * then attaches them to the layout's nodes, so this must run before the layout loads.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_retval = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_cmbadminprofile = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cmbsalesrep = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_txtstartdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtenddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_cmbclientcategory = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_startfilter = "";
_tblflags = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Does nothing and returns an empty string; _initialize calls it last.
 */
public String  _dolang() throws Exception{
return "";
}
/**
 * Every Button found in the pane gets its text replaced by _main._lt._dot of the current text.
 * Labels are treated the same way unless their tag equals "s".
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _lp) throws Exception{
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node = null;
anywheresoftware.b4j.objects.ButtonWrapper _btl = null;
anywheresoftware.b4j.objects.LabelWrapper _lab = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _lp.GetAllViewsRecursive();
// The view list and its size are captured once before the loop starts.
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_node = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group2.Get(index2))));
// nested panes are translated recursively
if (_node.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_node.getObject()))));};
if (_node.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btl = new anywheresoftware.b4j.objects.ButtonWrapper();
_btl.setObject((javafx.scene.control.Button)(_node.getObject()));
_btl.setText(_main._lt._dot /*String*/ (_btl.getText()));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab.setObject((javafx.scene.control.Label)(_node.getObject()));
// labels tagged "s" keep their text
if ((_lab.getTag().equals((Object)("s")))==anywheresoftware.b4a.keywords.Common.False) { 
_lab.setText(_main._lt._dot /*String*/ (_lab.getText()));
 };
 };
 }
};
return "";
}
/**
 * Steps run in order: BA setup, form creation, layout load, key handlers, table columns, flag
 * rows, combo contents, stylesheet, then _dolang. Nothing is shown until the caller calls _show.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _callform,String _filter) throws Exception{
innerInitialize(_ba);
Reflection _jo = null;
Reflection _jo2 = null;
anywheresoftware.b4a.objects.collections.List _lc = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_startfilter = _filter;
// The form is a fixed 450 by 600 size and owned by the calling form.
_frm.Initialize(ba,"frm",(double) (450),(double) (600));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.SetOwner(_callform);
// This must come before the Reflection handlers, because _txtstartdate.getObject() needs the node
// that the layout supplies.
_frm.getRootPane().LoadLayout(ba,"frmPolicyFilter");
_jo = new Reflection();
_jo.Target = _txtstartdate.getObject();
// Every KeyEvent type on the field is routed to _txtstartdate_event.
_jo.AddEventHandler(ba,"txtStartDate","javafx.scene.input.KeyEvent.ANY");
_jo2 = new Reflection();
_jo2.Target = _txtenddate.getObject();
_jo2.AddEventHandler(ba,"txtEndDate","javafx.scene.input.KeyEvent.ANY");
_lc = new anywheresoftware.b4a.objects.collections.List();
_lc.Initialize();
_lc.Add((Object)("id"));
_lc.Add((Object)("Flag"));
_lc.Add((Object)("Select"));
_tblflags.SetColumns(_lc);
// A width of 0 hides the id column, but each row still carries the id at index 0.
_tblflags.SetColumnWidth((int) (0),(double) (0));
_tblflags.SetColumnWidth((int) (1),(double) (200));
_tblflags.SetColumnWidth((int) (2),(double) (200));
_poplist();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Each query fills one combo with codes sorted by code, and each result set is closed before the
// next query opens.
_rs = _main._sqdb.ExecQuery("SELECT code FROM clfuneralpolicyadminprofiles order by code");
while (_rs.NextRow()) {
_cmbadminprofile.getItems().Add((Object)(_rs.GetString("code")));
 }
;
_rs.Close();
_rs = _main._sqdb.ExecQuery("SELECT code FROM clcustomercategory order by code");
while (_rs.NextRow()) {
_cmbclientcategory.getItems().Add((Object)(_rs.GetString("code")));
 }
;
_rs.Close();
// Only sales reps whose agentactive is 'Yes' are offered.
_rs = _main._sqdb.ExecQuery("SELECT Code FROM clsalesreps where agentactive='Yes' order by Code");
while (_rs.NextRow()) {
_cmbsalesrep.getItems().Add((Object)(_rs.GetString("code")));
 }
;
_rs.Close();
// The stylesheet is named after _dbutils._csdatabase and loaded from the app directory. If this
// fails, the error is logged and the form still opens unstyled.
try { 
_frm.getStylesheets().Add((Object)(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css")));
 } 
       catch (Exception e43) {
			ba.setLastException(e43);
anywheresoftware.b4a.keywords.Common.LogImpl("3190513212",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_dolang();
return "";
}
/**
 * Each row is Object[]{id, FlagName, CheckBox node}, starting unchecked. _btnok_action reads index
 * 1 as the flag name and index 2 as the checkbox.
 */
public String  _poplist() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.CheckboxWrapper _cb = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("SELECT id,FlagName FROM clglobalcustomerflags order by FlagName ");
while (_rs.NextRow()) {
_cb = new anywheresoftware.b4j.objects.CheckboxWrapper();
_cb.Initialize(ba,"");
_cb.setChecked(anywheresoftware.b4a.keywords.Common.False);
_tblflags.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("FlagName")),_cb.getObject()}));
 }
;
_rs.Close();
return "";
}
/**
 * Blocks until the form closes, then returns whatever _retval holds at that moment.
 */
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper  _show() throws Exception{
_frm.ShowAndWait();
return _retval;
}
/**
 * Reads the character, code, text and event type of the key event through reflection, as strings.
 * KEY_PRESSED does nothing; KEY_RELEASED with code BACK_QUOTE opens the date picker. Any other
 * event type falls through, and exceptions are logged rather than rethrown.
 */
public String  _txtenddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflector = null;
String _et = "";
String _kc = "";
String _ch = "";
String _ct = "";
try { 
_reflector = new Reflection();
_reflector.Target = _event.getObject();
_et = "";
_kc = "";
_ch = "";
_ct = "";
_ch = BA.ObjectToString(_reflector.RunMethod("getCharacter"));
_kc = BA.ObjectToString(_reflector.RunMethod("getCode"));
_ct = BA.ObjectToString(_reflector.RunMethod("getText"));
_et = BA.ObjectToString(_reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_et,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_kc)) {
} 
 break; }
 case 1: {
// the back quote key opens the date picker
switch (BA.switchObjectToInt(_kc,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_txtenddate);
// After the picker returns, the field text is passed through _onlydate and written back.
_txtenddate.setText(_functions._onlydate(_txtenddate.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e168) {
			ba.setLastException(e168);
anywheresoftware.b4a.keywords.Common.LogImpl("3191037464",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same handling as _txtenddate_event, but for the start-date field.
 */
public String  _txtstartdate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflector = null;
String _et = "";
String _kc = "";
String _ch = "";
String _ct = "";
try { 
_reflector = new Reflection();
_reflector.Target = _event.getObject();
_et = "";
_kc = "";
_ch = "";
_ct = "";
_ch = BA.ObjectToString(_reflector.RunMethod("getCharacter"));
_kc = BA.ObjectToString(_reflector.RunMethod("getCode"));
_ct = BA.ObjectToString(_reflector.RunMethod("getText"));
_et = BA.ObjectToString(_reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_et,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_kc)) {
} 
 break; }
 case 1: {
// the back quote key opens the date picker
switch (BA.switchObjectToInt(_kc,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_txtstartdate);
// The picked value is passed through _onlydate before being written back to the start-date field.
_txtstartdate.setText(_functions._onlydate(_txtstartdate.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e146) {
			ba.setLastException(e146);
anywheresoftware.b4a.keywords.Common.LogImpl("3190971929",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}

/**
 * Records the sender, then returns SubNotFound for every sub name, so no sub is run from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
