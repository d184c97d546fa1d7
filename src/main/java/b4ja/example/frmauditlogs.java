/*
 * A JavaFX panel for browsing and managing sales-rep audits: a main table lists audit groups with
 * their latest audit log, a second table lists the agents in the chosen log, and two detail tables
 * show the documents and question items of one agent's audit. State passes between handlers
 * through three ids: _auditlogid is set from the main table or search, _repid from the agent
 * table, and _repauditid by _poplinesclsalesrepsaudits from both. Key releases on the two lower
 * tables reach the *_event subs through handlers added in _initialize, which must run first. Those
 * subs toggle an agent's status, open a stored document, or edit document text, and each change is
 * written back through _dbutils._updaterecord2 before the affected table is reloaded.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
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
 * Form class whose subs are dispatched by name through BA; only the resize sub is routed by
 * callSub here, the rest through the shared htSubs table.
 */
public class frmauditlogs extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map from sub name to method. It is loaded from the class once, on the first instance that
     * finds it null, and later instances reuse the same map.
     */
    public static HashMap<String, Method> htSubs;
    
    /**
     * Creates the FxBA for this instance only on the first call, attaches the shared sub table,
     * and then runs _class_globals so every field holds a fresh wrapper before any layout is
     * loaded.
     */
    private void innerInitialize(BA _ba) throws Exception{
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmauditlogs", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // In shell mode _class_globals is called directly by reflection; otherwise it is raised as
        // the "class_globals" event through BA.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", frmauditlogs.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender first so the called sub can see which object raised it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public PaneWrapper.AnchorPaneWrapper _pnlcycles = null;
public PaneWrapper.AnchorPaneWrapper _information = null;
public TableViewWrapper _pnltab = null;
public TableViewWrapper _tblmain = null;
public TableViewWrapper _tblauditrepslog = null;
public TableViewWrapper _clsalesrepauditsdocs = null;
public TableViewWrapper _clsalerepaudititems = null;
/**
 * Id of the selected clauditslog row; 0 means no audit is selected, which _btncloseaudit_action
 * checks before acting.
 */
public long _auditlogid = 0L;
/**
 * Agent id taken from column 0 of the agent table; together with _auditlogid it selects the
 * agent's clsalesrepsaudits row.
 */
public long _repid = 0L;
/**
 * Id of the clsalesrepsaudits row last loaded by _poplinesclsalesrepsaudits; it keys the document
 * and item queries and is the row whose status _changeauditstatus toggles.
 */
public long _repauditid = 0L;
public TextInputControlWrapper.TextFieldWrapper _datecreated = null;
public TextInputControlWrapper.TextFieldWrapper _datecompleted = null;
public TextInputControlWrapper.TextFieldWrapper _currentstatus = null;
public TextInputControlWrapper.TextFieldWrapper _assesmentresult = null;
/**
 * Row and column of the last selected cell in the documents table, stored by
 * _clsalesrepauditsdocs_selectedcellchanged and read by the key handler to pick the row and the
 * action.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Marks the selected audit log as closed after the user confirms, by writing StatusKI = "Closed"
 * to the clauditslog row whose id is _auditlogid. With no audit selected it only shows a prompt.
 */
public String  _btncloseaudit_action() throws Exception{
frmdialog _dlg = null;
Map _mp = null;
Map _cond = null;
if (_auditlogid!=0) { 
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm End Of Audit"),_main._lt._dot("Would you like to confirm, Closing all audits in series?"),"l");
// The update runs only when the confirmation dialog returns True; any other answer leaves the row
// unchanged.
if (BA.ObjectToBoolean(_dlg._show())==__c.True) { 
Common.LogImpl("362783496","Going through with delete",0);
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("StatusKI"),(Object)("Closed"));
_cond = new Map();
_cond.Initialize();
_cond.Put((Object)("id"),(Object)(_auditlogid));
// Passes the column values in _mp and the match condition in _cond, so only the row with this id
// is changed.
_dbutils._updaterecord2("clauditslog",_mp,_cond);
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,"Information","This audit is in the process of being closed.","");
_dlg._show();
 };
 }else {
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,"Information","Please select an audit to close.","");
_dlg._show();
 };
return "";
}
/**
 * Clears the detail fields, then opens a lookup over all audit logs joined to their group. The
 * returned string is the chosen log id; an empty string leaves the current selection as it was.
 */
public String  _btnsearch_click() throws Exception{
frmlookup _lookform = null;
List _headers = null;
List _widths = null;
String _s = "";
_clear();
_headers = new List();
_headers.Initialize();
_headers.Add((Object)("id"));
_headers.Add((Object)("Description"));
_headers.Add((Object)("DateAuditStarted"));
_headers.Add((Object)("DateAuditFinalised"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(100));
_widths.Add((Object)(150));
_widths.Add((Object)(150));
_lookform = new frmlookup();
_lookform._initialize(ba,_main._mainform,"Audit Groups","SELECT al.id, ag.Description, al.DateAuditStarted, al.DateAuditFinalised\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clauditslog al\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tINNER JOIN clauditgroups ag\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tON al.AuditGroupID = ag.id",_headers,"DateAuditStarted",(long) (1),(long) (0),"",__c.False,_widths,"non",__c.False);
_s = _lookform._show();
if ((_s).equals("") == false) { 
// The id text is parsed as a double and truncated to long, so "12" becomes 12.0 and then 12, after
// which the agent table is refilled for that log.
_auditlogid = (long) (Double.parseDouble(_s));
_ccpopselectedauditrepslog();
 };
return "";
}
/**
 * Fills the main table with one row per audit group. Each correlated subquery picks the group's
 * clauditslog row with the highest id. For example, a group with logs 3 and 7 shows id 7 together
 * with log 7's start and finalise dates, and a group with no log gets empty values.
 */
public String  _ccpopselected() throws Exception{
List _widths = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_functions._filltable("SELECT (SELECT al1.id FROM clauditslog al1 WHERE al1.AuditGroupID = ag.id ORDER BY id DESC LIMIT 1) As \"id\",\n\t\t\t\t\t\t\t\tag.Description,\n\t\t\t\t\t\t\t\t(SELECT al1.DateAuditStarted FROM clauditslog al1 WHERE al1.AuditGroupID = ag.id ORDER BY id DESC LIMIT 1) As \"DateAuditStarted\",\n\t\t\t\t\t\t\t\t(SELECT al2.DateAuditFinalised FROM clauditslog al2 WHERE al2.AuditGroupID = ag.id ORDER BY id DESC LIMIT 1) As \"DateAuditFinalised\"\n\t\t\t\t\t\t\t\tFROM clauditGroups ag",(TableViewWrapper)(_tblmain),_widths,(long) (0));
return "";
}
/**
 * Rebuilds the agent table for _auditlogid: six columns with hidden column 0, then one row per
 * agent audit, with the status shown as a blue label.
 */
public String  _ccpopselectedauditrepslog() throws Exception{
List _widths = null;
int _i = 0;
List _lst = null;
SQL.ResultSetWrapper _rs = null;
LabelWrapper _lblstatus = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
// Called with an empty query and the six widths before the headers and widths are set by hand
// below.
_functions._filltable("",_tblauditrepslog,_widths,(long) (0));
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("id"));
_lst.Add((Object)("Agent Name"));
_lst.Add((Object)("Date Created"));
_lst.Add((Object)("Date Completed"));
_lst.Add((Object)("Current Status"));
_lst.Add((Object)("Assessment Results"));
_tblauditrepslog.SetColumns(_lst);
{
final int step143 = 1;
// The limit is the size minus 1, which is 5 for six widths, so columns 0 to 5 are set; the step is
// fixed at 1, so only the first half of the loop test ever applies.
final int limit143 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step143 > 0 && _i <= limit143) || (step143 < 0 && _i >= limit143); _i = ((int)(0 + _i + step143)) ) {
_tblauditrepslog.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
// A width of 0 marks a hidden column
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblauditrepslog.SetColumnVisible(_i,__c.False);
_tblauditrepslog.SetColumnSortable(_i,__c.False);
 }else {
_tblauditrepslog.SetColumnVisible(_i,__c.True);
_tblauditrepslog.SetColumnSortable(_i,__c.True);
 };
 }
};
// Joins each agent audit to its agent, keeping only rows whose AuditID equals the selected log id.
_rs = _main._sqdb.ExecQuery("SELECT sr.id, sr.Description, sra.DateCreated, sra.Datecompleted, sra.currentStatus, sra.AssesmentResult\n\t\t\t\t\t\t\tFROM clsalesrepsaudits sra, clsalesreps sr\n\t\t\t\t\t\t\tWHERE sra.repsid = sr.id\n                            AND sra.AuditID = " + Common.SmartStringFormatter("",(Object)(_auditlogid)));
while (_rs.NextRow()) {
_lblstatus = new LabelWrapper();
_lblstatus.Initialize(ba,"");
_lblstatus.setText(_rs.GetString("currentStatus"));
_lblstatus.setStyle("-fx-text-fill: Blue;");
// The array order must match the headers. Column 0 is the agent id, read back as _repid on a
// click, and column 4 holds a Label node rather than a string.
_tblauditrepslog.getItems().Add(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("Description")),(Object)(_rs.GetString("DateCreated")),(Object)(_rs.GetString("Datecompleted")),(Object)(_lblstatus.getObject()),(Object)(_rs.GetString("AssesmentResult"))});
 }
;
_rs.Close();
return "";
}
/**
 * Toggles the status of the loaded agent audit (_repauditid), unless the parent audit log is
 * already closed. Any exception is logged and not rethrown.
 */
public String  _changeauditstatus() throws Exception{
Map _mp = null;
String _s = "";
frmdialog _dlg = null;
boolean _confirmed = false;
Map _cond = null;
List _juststring = null;
try {
_juststring = new List();
_juststring.Initialize();
_juststring.Add((Object)(_auditlogid));
// Reads the parent log's status with a bound parameter; the comparison below ignores case, so
// "CLOSED" also blocks the change.
_s = _main._sqdb.ExecQuerySingleResult2("SELECT StatusKI FROM clauditslog WHERE id = ?",_juststring);
if (_s.equalsIgnoreCase("Closed")==__c.True) { 
_functions._msgbox("You cannot change a audit status for a agent in an audit that is already closed!","ERROR!");
 }else {
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Audit Status"),_main._lt._dot("Would you like to change current audit status?"),"l");
_confirmed = BA.ObjectToBoolean(_dlg._show());
_mp = new Map();
_mp.Initialize();
// Reads the agent audit's current status. "Open" in any case becomes "Closed", and any other
// value, including null or "Closed", becomes "Open".
_s = _main._sqdb.ExecQuerySingleResult("SELECT sra.currentStatus FROM clsalesrepsaudits sra WHERE sra.id = "+Common.SmartStringFormatter("",(Object)(_repauditid)));
if (_confirmed) { 
// Toggle between Open and Closed
if ("Open".equalsIgnoreCase(_s)) { 
_mp.Put((Object)("currentStatus"),(Object)("Closed"));
 }else {
_mp.Put((Object)("currentStatus"),(Object)("Open"));
 };
 };
_cond = new Map();
_cond.Initialize();
_cond.Put((Object)("id"),(Object)(_repauditid));
_dbutils._updaterecord2("clsalesrepsaudits",_mp,_cond);
// Reloads the agent table so the new status label shows.
_ccpopselectedauditrepslog();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("362455850",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Gives every view field an empty wrapper and zeroes the ids and cell indices; innerInitialize
 * runs it before the layout is loaded.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
_pnlcycles = new PaneWrapper.AnchorPaneWrapper();
_information = new PaneWrapper.AnchorPaneWrapper();
_pnltab = new TableViewWrapper();
_tblmain = new TableViewWrapper();
_tblauditrepslog = new TableViewWrapper();
_clsalesrepauditsdocs = new TableViewWrapper();
_clsalerepaudititems = new TableViewWrapper();
_auditlogid = 0L;
_repid = 0L;
_repauditid = 0L;
_datecreated = new TextInputControlWrapper.TextFieldWrapper();
_datecompleted = new TextInputControlWrapper.TextFieldWrapper();
_currentstatus = new TextInputControlWrapper.TextFieldWrapper();
_assesmentresult = new TextInputControlWrapper.TextFieldWrapper();
_growindex = 0;
_gcolindex = 0;
return "";
}
/**
 * Empties the four detail text fields and their tags, empties both detail tables, and resets
 * _repauditid and _repid to 0. _auditlogid is kept, so the chosen audit stays selected.
 */
public String  _clear() throws Exception{
List _widths = null;
_datecreated.setText("");
_datecreated.setTag((Object)(""));
_datecompleted.setText("");
_datecompleted.setTag((Object)(""));
_currentstatus.setText("");
_currentstatus.setTag((Object)(""));
_assesmentresult.setText("");
_assesmentresult.setTag((Object)(""));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
// A single zero width is passed for both detail tables.
_functions._filltable("",_clsalesrepauditsdocs,_widths,(long) (0));
_functions._filltable("",_clsalerepaudititems,_widths,(long) (0));
_repauditid = (long) (0);
_repid = (long) (0);
return "";
}
/**
 * Key handler for the documents table, added in _initialize for every key event. It reads the
 * event type and key code by reflection as strings and acts on the cell stored in _growindex and
 * _gcolindex.
 */
public String  _clsalesrepauditsdocs_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _refclass = null;
String _eventorg = "";
String _eventcode = "";
Object[] _row = null;
LabelWrapper _lbl = null;
SQL.ResultSetWrapper _rs = null;
byte[] _img = null;
File.OutputStreamWrapper _stream = null;
Map _cond = null;
Map _mp = null;
mdinputbox _ib = null;
String _s = "";
try {
_refclass = new Reflection();
_refclass.Target = _event.getObject();
_eventcode = BA.ObjectToString(_refclass.RunMethod("getCode"));
_eventorg = BA.ObjectToString(_refclass.RunMethod("getEventType"));
// Releasing the back-quote key acts on the selected cell: column 2 opens the document,
// columns 3 and 6 edit the description or the comments
switch (BA.switchObjectToInt(_eventorg,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_eventcode,"BACK_QUOTE")) {
case 0:
if (_gcolindex==2) { 
// Column 2 holds a Label with the document name, and column 0 holds the document id.
_row = (Object[])(_clsalesrepauditsdocs.getItems().Get(_growindex));
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[2]));
Common.LogImpl("362914579","View",0);
// Loads the stored bytes of this document by id; only the first row is read.
_rs = _main._sqdb.ExecQuery("select DocData from clsalesrepauditsdocs where id = "+BA.ObjectToString(_row[0]));
if (_rs.NextRow()) {
_img = _rs.GetBlob("DocData");
 }
_rs.Close();
// Writes the bytes into the app folder under the bare file name from documentFileName, with append
// off, so an older file of the same name is replaced.
_stream = File.OpenOutput(File.getDirApp(),documentFileName(_lbl.getText()),__c.False);
// The finally block closes the stream even when the write fails.
try {
_stream.WriteBytes(_img,(int) (0),_img.length);
} finally {
_stream.Close();
}
// Opens the written file with the system's default handler, then records the document as viewed
// and checked.
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),documentFileName(_lbl.getText())));
_cond = new Map();
_cond.Initialize();
_cond.Put((Object)("id"),_row[0]);
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("Viewed"),(Object)("Yes"));
_mp.Put((Object)("Checked"),(Object)("Yes"));
_dbutils._updaterecord2("clsalesrepauditsdocs",_mp,_cond);
}else if(_gcolindex==3) { 
_row = (Object[])(_clsalesrepauditsdocs.getItems().Get(_growindex));
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[_gcolindex]));
_ib = new mdinputbox();
_ib._initialize(ba);
_s = _ib._show("Input","Input",_lbl.getText());
// The new description is saved only when it differs from the shown text and is not empty. The
// documents table is then reloaded from _auditlogid and _repid.
if (_lbl.getText().equals(_s)==__c.False && _s.length()>0) { 
_cond = new Map();
_cond.Initialize();
_cond.Put((Object)("id"),_row[0]);
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("DocumentDescription"),(Object)(_s));
_dbutils._updaterecord2("clsalesrepauditsdocs",_mp,_cond);
_poplinesclsalesrepsaudits();
 };
}else if(_gcolindex==6) { 
_row = (Object[])(_clsalesrepauditsdocs.getItems().Get(_growindex));
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[_gcolindex]));
_ib = new mdinputbox();
_ib._initialize(ba);
_s = _ib._show("Input","Input",_lbl.getText());
if (_lbl.getText().equals(_s)==__c.False && _s.length()>0) { 
_cond = new Map();
_cond.Initialize();
_cond.Put((Object)("id"),_row[0]);
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("Comments"),(Object)(_s));
_dbutils._updaterecord2("clsalesrepauditsdocs",_mp,_cond);
_poplinesclsalesrepsaudits();
 };
 };
 break;
}
break;
}
} 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("362914656",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps only the part after the last '/' or '\', so "docs/report.pdf" and "a\b.pdf" give
 * "report.pdf" and "b.pdf". With no separator the cut is -1 and the whole name is kept. An empty
 * result, ".", or ".." throws, and the key handler's catch logs that exception.
 */
private static String documentFileName(String name) {
int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
String fileName = name.substring(cut + 1);
if (fileName.length() == 0 || fileName.equals(".") || fileName.equals("..")) {
throw new IllegalArgumentException("Invalid document name: " + name);
}
return fileName;
}
/**
 * Stores the selected cell for the key handler; nothing else happens on a cell change.
 */
public String  _clsalesrepauditsdocs_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_growindex = _row;
_gcolindex = _column;
return "";
}
public String  _dolang() throws Exception{
return "";
}
/**
 * Walks every node under the pane and passes button text, and label text not tagged "s", through
 * _main._lt._dot. It recurses into any node that is itself a Pane.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _p) throws Exception{
BA.IterableList _l = null;
NodeWrapper.ConcreteNodeWrapper _node = null;
ButtonWrapper _but = null;
LabelWrapper _lbl = null;
int _i = 0;
_l = _p.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_node = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_l.Get(_i)));
if (_node.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) (_node.getObject())));
 };
if (_node.getObjectOrNull() instanceof Button) { 
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_node.getObject()));
_but.setText(_main._lt._dot(_but.getText()));
 };
if (_node.getObjectOrNull() instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_node.getObject()));
// Labels tagged "s" are not translated
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Translates each tab's title and then its content nodes. Each part sits in its own try, so a
 * failure is logged and the remaining tabs are still processed.
 */
public String  _dosublangtab(TabPaneWrapper _tabpane) throws Exception{
BA.IterableList _tabs = null;
TabPaneWrapper.TabWrapper _tab = null;
BA.IterableList _l3 = null;
Object _p = null;
LabelWrapper _lbl = null;
ButtonWrapper _but = null;
int _i = 0;
int _i1 = 0;
_tabs = _tabpane.getTabs();
{
final int step7 = 1;
final int limit7 = (int) (_tabs.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_tab = (TabPaneWrapper.TabWrapper) AbsObjectWrapper.ConvertToWrapper(new TabPaneWrapper.TabWrapper(), (Tab)(_tabs.Get(_i)));
try {
_tab.setText(_main._lt._dot(_tab.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("361865992",BA.ObjectToString(Common.LastException(ba)),0);
 };
try {
_l3 = _tab.getContent();
{
final int step12 = 1;
final int limit12 = (int) (_l3.getSize()-1);
for (_i1 = (int) (0) ; (step12 > 0 && _i1 <= limit12) || (step12 < 0 && _i1 >= limit12); _i1 = ((int)(0 + _i1 + step12)) ) {
_p = _l3.Get(_i1);
if (_p instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) (_p)));
 };
if (_p instanceof Button) { 
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_p));
_but.setText(_main._lt._dot(_but.getText()));
 };
if (_p instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_p));
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("361866014",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
};
return "";
}
/**
 * innerInitialize must run first so ba and the field wrappers exist. The sub then loads the
 * "frmAuditLogs" layout into _pnl, zeroes the ids, adds the key handlers, and fills the main
 * table.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _r = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmAuditLogs");
_auditlogid = (long) (0);
_repid = (long) (0);
_repauditid = (long) (0);
// Route all key events of both tables to their *_event subs
_r = new Reflection();
_r.Target = _clsalesrepauditsdocs.getObject();
// The event name prefix "clsalesrepauditsdocs" routes these key events to
// _clsalesrepauditsdocs_event; the next handler uses "tblAuditRepsLog" in the same way.
_r.AddEventHandler(ba,"clsalesrepauditsdocs","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = _tblauditrepslog.getObject();
_r.AddEventHandler(ba,"tblAuditRepsLog","javafx.scene.input.KeyEvent.ANY");
_ccpopselected();
return "";
}
/**
 * Reached through callSub when the panel resizes; it keeps the main anchor pane the same size as
 * the panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Loads one agent's audit, matched by _auditlogid and _repid. It fills the four detail fields,
 * with the same value in each tag, and sets _repauditid. It then rebuilds the documents table and
 * fills the items table. Only the first matching row is used, and when no row matches a warning
 * dialog is shown instead.
 */
public String  _poplinesclsalesrepsaudits() throws Exception{
List _juststring = null;
List _widths = null;
LabelWrapper _lbldocumentname = null;
LabelWrapper _lbldocumentdescription = null;
LabelWrapper _lblbyuser = null;
List _headers = null;
int _i = 0;
SQL.ResultSetWrapper _rs = null;
SQL.ResultSetWrapper _rsdocs = null;
frmdialog _dlg = null;
_juststring = new List();
_juststring.Initialize();
_juststring.Add((Object)(_auditlogid));
_juststring.Add((Object)(_repid));
_rs = _main._sqdb.ExecQuery2("SELECT * FROM clsalesrepsaudits WHERE AuditID = ? AND repsid = ?",_juststring);
if (_rs.NextRow()) {
_datecreated.setText(_rs.GetString("DateCreated"));
_datecreated.setTag((Object)(_rs.GetString("DateCreated")));
_datecompleted.setText(_rs.GetString("Datecompleted"));
_datecompleted.setTag((Object)(_rs.GetString("Datecompleted")));
_currentstatus.setText(_rs.GetString("currentStatus"));
_currentstatus.setTag((Object)(_rs.GetString("currentStatus")));
_assesmentresult.setText(_rs.GetString("AssesmentResult"));
_assesmentresult.setTag((Object)(_rs.GetString("AssesmentResult")));
// The id text is parsed as a double and truncated, giving the key used by both detail queries
// below.
_repauditid = (long) (Double.parseDouble(_rs.GetString("id")));
_clsalesrepauditsdocs.getItems().Clear();
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(100));
_widths.Add((Object)(200));
_widths.Add((Object)(200));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_widths.Add((Object)(200));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_headers = new List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("id")));
_headers.Add((Object)(_main._lt._dot("Type Of Document")));
_headers.Add((Object)(_main._lt._dot("Document")));
_headers.Add((Object)(_main._lt._dot("Document Description")));
_headers.Add((Object)(_main._lt._dot("Upload Date")));
_headers.Add((Object)(_main._lt._dot("Uploaded By")));
_headers.Add((Object)(_main._lt._dot("Comments")));
_headers.Add((Object)(_main._lt._dot("Viewed")));
_headers.Add((Object)(_main._lt._dot("Checked")));
_clsalesrepauditsdocs.SetColumns(_headers);
{
final int step54 = 1;
final int limit54 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step54 > 0 && _i <= limit54) || (step54 < 0 && _i >= limit54); _i = ((int)(0 + _i + step54)) ) {
_clsalesrepauditsdocs.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
// Sorting is turned off for all nine document columns, while the agent table allows it on its
// visible columns.
_clsalesrepauditsdocs.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_clsalesrepauditsdocs.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepauditsdocs.SetColumnVisible(_i,__c.True);
 };
 }
};
// Lists the documents for this agent audit, newest first by descending id.
_rsdocs = _main._sqdb.ExecQuery("SELECT id, TypeOfDoc, DocumentName, DocumentDescription, UploadDate, UploadBy, Comments, Viewed, Checked FROM clsalesrepauditsdocs WHERE auditid = '"+BA.NumberToString(_repauditid)+"' ORDER BY id DESC");
while (_rsdocs.NextRow()) {
_lblbyuser = new LabelWrapper();
_lblbyuser.Initialize(ba,"Comments");
_lblbyuser.setText(_rsdocs.GetString("Comments"));
_lblbyuser.setStyle("-fx-text-fill: Blue;");
_lbldocumentname = new LabelWrapper();
_lbldocumentname.Initialize(ba,"DocumentName");
_lbldocumentname.setText(_rsdocs.GetString("DocumentName"));
_lbldocumentname.setStyle("-fx-text-fill: Blue;");
_lbldocumentdescription = new LabelWrapper();
_lbldocumentdescription.Initialize(ba,"DocumentDescription");
_lbldocumentdescription.setText(_rsdocs.GetString("DocumentDescription"));
_lbldocumentdescription.setStyle("-fx-text-fill: Blue;");
// The array order must match the nine headers. Columns 2, 3 and 6 hold Label nodes, which the key
// handler casts back to Label before reading their text.
_clsalesrepauditsdocs.getItems().Add(new Object[]{(Object)(_rsdocs.GetString("id")),(Object)(_rsdocs.GetString("TypeOfDoc")),(Object)(_lbldocumentname.getObject()),(Object)(_lbldocumentdescription.getObject()),(Object)(_rsdocs.GetString("UploadDate")),(Object)(_rsdocs.GetString("UploadBy")),(Object)(_lblbyuser.getObject()),(Object)(_rsdocs.GetString("Viewed")),(Object)(_rsdocs.GetString("Checked"))});
 }
;
_rsdocs.Close();
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(200));
_widths.Add((Object)(50));
_widths.Add((Object)(200));
_widths.Add((Object)(200));
_widths.Add((Object)(100));
_widths.Add((Object)(50));
_widths.Add((Object)(50));
_widths.Add((Object)(100));
// Fills the question items for the same agent audit with nine widths; column 0 has width 0, like
// the id column of the other tables.
_functions._filltable("SELECT id, QuestionCategory, QuestionNumber, ItemDescription, ItemSubDescription, ItemType, ScoreValue, YesNoValue, InputValue FROM clsalerepaudititems WHERE auditid = '"+BA.NumberToString(_repauditid)+"' ORDER BY id DESC",_clsalerepaudititems,_widths,(long) (0));
}else {
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,"Warning","No audit information found for the current user.","");
_dlg._show();
Common.LogImpl("362718056","No audit information found for the current user!",0);
 };
// The result set is closed on both the found and the not-found paths.
_rs.Close();
return "";
}
public String  _tblauditrepslog_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _refclass = null;
String _eventorg = "";
String _eventcode = "";
try {
_refclass = new Reflection();
_refclass.Target = _event.getObject();
_eventcode = BA.ObjectToString(_refclass.RunMethod("getCode"));
_eventorg = BA.ObjectToString(_refclass.RunMethod("getEventType"));
// Releasing the back-quote key toggles the audit status of the selected agent
switch (BA.switchObjectToInt(_eventorg,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_eventcode,"BACK_QUOTE")) {
case 0:
// Acts on _repauditid, which is set only when a clicked agent is loaded, not on a plain selection
// change.
_changeauditstatus();
 break;
}
break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("362390288",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the clicked agent's audit. _clear resets _repid to 0, so the new id must be assigned after
 * it and before _poplinesclsalesrepsaudits reads it. Errors are logged and not rethrown.
 */
public String  _tblauditrepslog_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _mysele = null;
try {
if (_repid!=-1) { 
_mysele = _tblauditrepslog.getSelectedRowValues();
_clear();
_repid = BA.ObjectToLongNumber(_mysele[(int) (0)]);
_poplinesclsalesrepsaudits();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("362586889",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * When a row is selected, this stores the agent id and switches the documents table to single-cell
 * selection, the mode in which its SelectedCellChanged sub supplies the cell the key handler
 * reads.
 */
public String  _tblauditrepslog_selectedrowchanged(long _row,Object[] _value) throws Exception{
if (_tblauditrepslog.getSelectedRow()!=-1) { 
_repid = BA.ObjectToLongNumber(_value[(int) (0)]);
_clsalesrepauditsdocs.setSingleCellSelection(__c.True);
 };
return "";
}
/**
 * Takes the log id from column 0. The text and "0" go through _functions._checkempty before
 * parsing, then the details are cleared and the agent table is refilled for that log.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _mysele = null;
try {
if (_auditlogid!=-1) { 
_mysele = _tblmain.getSelectedRowValues();
_auditlogid = (long) (Double.parseDouble(_functions._checkempty(BA.ObjectToString(_mysele[(int) (0)]),BA.NumberToString(0))));
_clear();
_ccpopselectedauditrepslog();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("362193673",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Unlike the click handler, a selection change only sets _auditlogid and clears the details; the
 * agent table is not refilled here.
 */
public String  _tblmain_selectedrowchanged(long _row,Object[] _value) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_auditlogid = (long) (Double.parseDouble(_functions._checkempty(BA.ObjectToString(_value[(int) (0)]),BA.NumberToString(0))));
_clear();
 };
return "";
}
}
