/*
 * Keeps a list of replication servers from table tblservers and shows each one in a main table
 * with a check box, server and replication status labels, a per-row Check button and a "Behind"
 * count. Selecting a row loads that record into edit fields and lists the server's replication
 * channels (MySQL "show slave status") in a second table, whose buttons and keys start, stop,
 * skip, add or remove channels. _nodes holds one mdreplicationservers per main-table row at the
 * same index, and _csindexshop, _csid, _currnode and _growindex carry the current selection
 * between handlers. _initialize must run first, and handlers that index _nodes rely on
 * _refreshdata having filled it in row order.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.PaneWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.control.CheckBox;
import javafx.scene.layout.Pane;

/**
 * Implements SubDelegator so that callSub can run _pnl_resize by name, and extends ImplB4AClass so
 * that an instance gets its own BA.
 */
public class frmreplication extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built from this class's methods once, for the first
     * instance, and every later instance reuses it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only while ba is still null, so a second call neither replaces it nor
     * reloads the sub table. It then fills the fields through _class_globals, either by direct
     * reflection in shell mode or by raising the "class_globals" event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmreplication", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Each new FxBA gets the shared map, so method lookup is not repeated per instance.
            ba.htSubs = htSubs;
        }
        
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4ja.example.frmreplication.class).invoke(this, new Object[] {null});
		}else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Row index of the selected server in _tblmain and _nodes; -1 (set in _class_globals) means no row
 * has been selected yet, which the stop, restart and mouse-click handlers check before acting.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Database id of the record being edited, read from the row checkbox tag; 0 means none, which
 * makes _refreshdata fall back to the saved active record.
 */
public long _csid = 0L;
/**
 * True after Add, so Save inserts; _ccpopselected sets it false, so Save then updates the loaded
 * record.
 */
public boolean _recinsert = false;
public String _cstable = "";
/**
 * Server name typed at the last save; _refreshdata copies it into the find box and into _csname.
 */
public String _csfindval = "";
/**
 * Sum of _mylatesttranaction over the connected servers counted by the last check or refresh; each
 * Behind value starts as this total minus a server's own done count.
 */
public long _tottranses = 0L;
public long _cslinesrowid = 0L;
public long _csidlines = 0L;
/**
 * Selected row of the channels table. It starts at 0 in _class_globals and is reset to -1 whenever
 * that table is rebuilt; the channel buttons act only while it is above -1.
 */
public int _growindex = 0;
public int _gcolindex = 0;
/**
 * True from a Control key press to its release, shared by both key handlers so a following key can
 * act as a Ctrl shortcut.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4a.objects.collections.List _nodes = null;
/**
 * Node of the selected server, set by _ccpopselected. The check and refresh loops also reassign
 * it, leaving it at the last row they visited.
 */
public mdreplicationservers _currnode = null;
/**
 * Holds _mypositioninlist of each server whose status was "Running" in the last check of all
 * servers; it is passed to _returndonetranses when computing backlogs.
 */
public anywheresoftware.b4a.objects.collections.List _activeservers = null;
public anywheresoftware.b4a.objects.collections.List _checked = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblserverchannels = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _servername = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _ipadress = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnstopreplication = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrestartreplication = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrebbotchannel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckallservers = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnstopchannel = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnstartchannel = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrefreshallservers = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnskip = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblinfo = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllog = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckerror = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbinfo = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblinfo = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _offset = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fastlink = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnautofixerros = null;
/**
 * Ticks every 5000 ms once enabled by the auto-fix button, and drives _errorfixtmr_tick until the
 * error log comes back empty.
 */
public anywheresoftware.b4a.objects.Timer _errorfixtmr = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Adds a channel on the current node starting from the given binary log file; returns an empty
 * string, as every sub here does.
 */
public String  _addchannel(String _chname,String _masterip,String _binlogfile) throws Exception{
_currnode._addchannelnoauto(_chname,_masterip,_binlogfile);
return "";
}
/**
 * Switches to insert mode and clears the edit fields, so the next Save creates a new tblservers
 * row instead of updating _csid.
 */
public String  _btnadd_action() throws Exception{
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_servername.RequestFocus();
_cleardata();
return "";
}
/**
 * Only enables the timer; the repeated check-and-skip work happens in _errorfixtmr_tick, which
 * also switches the timer off.
 */
public String  _btnautofixerros_click() throws Exception{
_errorfixtmr.setEnabled(__c.True);
return "";
}
/**
 * Makes five passes over the main table. It refreshes the status labels of checked rows, sums the
 * latest transactions of connected checked servers, and writes each one's backlog (total minus its
 * done count) into column 6. It then finds the smallest backlog and subtracts it from all of them.
 * Example: totals 600, done counts 500, 560 and 580 give 100, 40 and 20; the minimum is 20, so the
 * labels end as 80, 20 and 0.
 */
public String  _btncheckallservers_action() throws Exception{
int _t = 0;
CheckboxWrapper _ch = null;
String _status = "";
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
Object[] _fields = null;
Object[] _fields2 = null;
String _mybehaind = "";
long _myslowest = 0L;
_t = 0;
_myslowest = 0L;
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_fields2 = new Object[(int) (0)];
java.util.Arrays.fill(_fields2,new Object());
_mybehaind = "";
_tottranses = (long) (0);
// Cleared first so _activeservers lists only servers found running in this call.
_activeservers.Clear();
// refresh the server and replication status of every checked row
{
final int step8 = 1;
// With an empty table the limit is -1 and no pass runs its body; this same bound is used in every
// pass.
final int limit8 = (int) (_tblmain.getItems().getSize()-1);
for (_t = (int) (0) ; (step8 > 0 && _t <= limit8) || (step8 < 0 && _t >= limit8); _t = ((int)(0 + _t + step8)) ) {
_fields = (Object[])(_tblmain.getItems().Get(_t));
// Column 0 of every row holds the CheckBox node built in _refreshdata; its checked state selects
// the rows to work on.
_ch = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_fields[(int) (0)]));
if (_ch.getChecked()) { 
_currnode = (mdreplicationservers)(_nodes.Get(_t));
_status = _currnode._checkstatusofserver();
if (_status.equals("Running")) { 
// Column 3 is the server status label and column 4 the replication status label, both created
// empty in _refreshdata.
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (3)]));
_lbl.setText(_status);
_lbl.setStyle("-fx-text-fill: Green;");
// Stores the node's own position value, not the table row index; _returndonetranses receives this
// list.
_activeservers.Add((Object)(_currnode._mypositioninlist));
 }else {
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (3)]));
_lbl.setText(_status);
_lbl.setStyle("-fx-text-fill: Red;");
 };
_status = _currnode._checkstatusofreplication();
if (_status.equals("Running")) { 
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (4)]));
_lbl.setText(_status);
_lbl.setStyle("-fx-text-fill: Green;");
 }else {
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (4)]));
_lbl.setText(_status);
_lbl.setStyle("-fx-text-fill: Red;");
 };
 };
 }
};
// total of the latest transactions over the connected checked servers
{
final int step48 = 1;
final int limit48 = (int) (_tblmain.getItems().getSize()-1);
for (_t = (int) (0) ; (step48 > 0 && _t <= limit48) || (step48 < 0 && _t >= limit48); _t = ((int)(0 + _t + step48)) ) {
_fields = (Object[])(_tblmain.getItems().Get(_t));
_ch = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_fields[(int) (0)]));
if (_ch.getChecked()) { 
_fields2 = (Object[])(_tblmain.getItems().Get(_t));
_currnode = (mdreplicationservers)(_nodes.Get(_t));
if (_currnode._isconnected) { 
// Disconnected servers add nothing to the total and are also skipped in the later passes, so their
// Behind labels keep older text.
_tottranses = (long) (_tottranses+_currnode._mylatesttranaction);
 };
 };
 }
};
{
final int step62 = 1;
final int limit62 = (int) (_tblmain.getItems().getSize()-1);
for (_t = (int) (0) ; (step62 > 0 && _t <= limit62) || (step62 < 0 && _t >= limit62); _t = ((int)(0 + _t + step62)) ) {
_fields = (Object[])(_tblmain.getItems().Get(_t));
_currnode = (mdreplicationservers)(_nodes.Get(_t));
_ch = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_fields[(int) (0)]));
if (_ch.getChecked()) { 
if (_currnode._isconnected) { 
// Backlog of this server, the total minus what _returndonetranses counts as done given the active
// servers; written as text into the column 6 label.
_mybehaind = BA.NumberToString((_tottranses-_currnode._returndonetranses(_activeservers)));
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (6)]));
_lbl.setText(_mybehaind);
_lbl.setStyle("-fx-text-fill: Red;");
 };
 };
 }
};
// find the smallest backlog, then show every backlog relative to it
_myslowest = (long) (1000000000000L);
{
final int step74 = 1;
final int limit74 = (int) (_tblmain.getItems().getSize()-1);
for (_t = (int) (0) ; (step74 > 0 && _t <= limit74) || (step74 < 0 && _t >= limit74); _t = ((int)(0 + _t + step74)) ) {
_fields = (Object[])(_tblmain.getItems().Get(_t));
_currnode = (mdreplicationservers)(_nodes.Get(_t));
_ch = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_fields[(int) (0)]));
if (_ch.getChecked()) { 
if (_currnode._isconnected) { 
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (6)]));
// Reads back the text written by the previous pass, so this pass depends on that one having put a
// number in every connected checked row.
if (Double.parseDouble(_lbl.getText())<_myslowest) { 
_myslowest = (long) (Double.parseDouble(_lbl.getText()));
 };
 };
 };
 }
};
{
final int step87 = 1;
final int limit87 = (int) (_tblmain.getItems().getSize()-1);
for (_t = (int) (0) ; (step87 > 0 && _t <= limit87) || (step87 < 0 && _t >= limit87); _t = ((int)(0 + _t + step87)) ) {
_fields = (Object[])(_tblmain.getItems().Get(_t));
_currnode = (mdreplicationservers)(_nodes.Get(_t));
_ch = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_fields[(int) (0)]));
if (_ch.getChecked()) { 
if (_currnode._isconnected) { 
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (6)]));
_mybehaind = "";
// Rebases each backlog on the smallest, so the most up-to-date server shows 0.
_mybehaind = BA.NumberToString((Double.parseDouble(_lbl.getText())-_myslowest));
_lbl.setText(_mybehaind);
_lbl.setStyle("-fx-text-fill: Red;");
 };
 };
 }
};
return "";
}
/**
 * Uses the channel name in column 0 of the selected channel row to fill _tblinfo with details and
 * _tbllog with the error log. It does nothing while _growindex is -1.
 */
public String  _btncheckerror_action() throws Exception{
int _g = 0;
Object[] _fields = null;
_g = 0;
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
if (_growindex>-1) { 
_fields = (Object[])(_tblserverchannels.getItems().Get(_growindex));
_currnode._showdetailedinfo(_tblinfo,BA.ObjectToString(_fields[(int) (0)]));
_currnode._showerrorlog(_tbllog,_tblinfo,BA.ObjectToString(_fields[(int) (0)]));
 };
return "";
}
/**
 * Handles a Check button inside a main-table row. The sender's tag is the row index stored in
 * _refreshdata, so only that row's two status labels are refreshed. When the row differs from
 * _csindexshop, the row is also selected and scrolled into view, and its record is loaded.
 */
public String  _btncheckserv_action() throws Exception{
int _t = 0;
long _v = 0L;
int _i = 0;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
Object[] _fields = null;
String _status = "";
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
String _sql = "";
CheckboxWrapper _ch = null;
_t = 0;
_v = 0L;
_i = 0;
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
_status = "";
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_sql = "";
// The sender is the button that raised the event, which the btnCheckServ event name set in
// _refreshdata ties to this sub.
_btn = (anywheresoftware.b4j.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(__c.Sender(ba)));
// the button tag holds the row index
_fields = (Object[])(_tblmain.getItems().Get((int)(BA.ObjectToNumber(_btn.getTag()))));
_currnode = (mdreplicationservers)(_nodes.Get((int)(BA.ObjectToNumber(_btn.getTag()))));
_status = _currnode._checkstatusofserver();
if (_status.equals("Running")) { 
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (3)]));
_lbl.setText(_status);
_lbl.setStyle("-fx-text-fill: Green;");
 }else {
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (3)]));
_lbl.setText(_status);
_lbl.setStyle("-fx-text-fill: Red;");
 };
_status = _currnode._checkstatusofreplication();
if (_status.equals("Running")) { 
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (4)]));
_lbl.setText(_status);
_lbl.setStyle("-fx-text-fill: Green;");
 }else {
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (4)]));
_lbl.setText(_status);
_lbl.setStyle("-fx-text-fill: Red;");
 };
// Skips reselecting and reloading when the button belongs to the row already shown.
if (_csindexshop!=BA.ObjectToNumber(_btn.getTag())) { 
_csindexshop = BA.ObjectToLongNumber(_btn.getTag());
_tblmain.ScrollTo((int) (_csindexshop));
_tblmain.setSelectedRow((int) (_csindexshop));
// Reads name and id from the newly selected row the same way _tblmain_mouseclicked does, then
// loads the record.
_fields = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_fields[(int) (1)]);
_ch = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_fields[(int) (0)]));
_csid = BA.ObjectToLongNumber(_ch.getTag());
_ccpopselected();
 };
return "";
}
/**
 * Counts rows in tbldriversheets whose driverid equals _csid; a failed query counts as 0. Only at
 * 0 does it ask for confirmation and delete the tblservers row by id. It then resets _csid to 0
 * and the saved active record, and rebuilds the table even when the user declines. Otherwise it
 * only shows a message.
 */
public String  _btndelete_action() throws Exception{
int _id = 0;
int _t = 0;
long _ct = 0L;
String _on = "";
String _op = "";
frmdialog _dialg = null;
long _jjj = 0L;
anywheresoftware.b4a.objects.collections.Map _keyfield = null;
_id = 0;
_t = 0;
_ct = 0L;
_on = "";
_op = "";
_dialg = new frmdialog();
_jjj = 0L;
try {
_ct = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from tbldriversheets  where driverid="+BA.NumberToString(_csid))));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);_ct = (long) (0);
		};
if (_ct==0) { 
_dialg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_dialg._show())) { 
_keyfield = new anywheresoftware.b4a.objects.collections.Map();
_keyfield.Initialize();
// The key map selects the row to delete by its id column.
_keyfield.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_keyfield,"Base");
_csid = (long) (0);
_functions._updateactiverecord("frmReplication",_csid);
 };
_refreshdata();
 }else {
_dialg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Driver Sheet for this Driver, you cannot delete it"),"l");
BA.ObjectToBoolean(_dialg._show());
 };
return "";
}
/**
 * Prompts for a master IP and then a channel name; an empty answer at either step ends the sub. It
 * connects to that master, lists its binary log names from "show binary logs" for the user to
 * pick, adds a channel from the chosen file and rebuilds the channels table. Any exception is only
 * logged.
 */
public String  _btnrebbotchannel_action() throws Exception{
mdinputbox _inputbox = null;
String _binlogfile = "";
String _masterip = "";
String _chname = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.SQL _sql = null;
anywheresoftware.b4a.objects.collections.List _someitems = null;
frmquicklookup _frmql = null;
String _theresult = "";
String _binfile = "";
_masterip = "";
_chname = "";
try {
_inputbox = new mdinputbox();
_binlogfile = "";
_inputbox._initialize(ba);
_masterip = _inputbox._show("Input","Please enter the IP Address of the Replication Master","");
if (_masterip.length()>0) { 
_chname = _inputbox._show("Input","Please enter the Channel Name for the Replication Master","");
if (_chname.length()>0) { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_sql = new anywheresoftware.b4j.objects.SQL();
// Connects over JDBC to the master's host with no default database, using the shared user and
// password held in _dbutils.
_sql.Initialize2("com.mysql.jdbc.Driver","jdbc:mysql://"+_masterip+"/?useSSL=false",_dbutils._csuser,_dbutils._cspassword);
_rs = _sql.ExecQuery("show binary logs");
_someitems = new anywheresoftware.b4a.objects.collections.List();
_someitems.Initialize();
_someitems.Add((Object)("true"));
_someitems.Add((Object)("false"));
_frmql = new frmquicklookup();
_frmql._initialize(ba,_main._mainform,"Does we need supervisor confirmations in POS",_someitems);
// The answer to this true/false lookup is only written to the log.
_theresult = _frmql._show();
if ((_theresult).equals("") == false) { 
__c.LogImpl("3229310493","posoverides.Text=theresult",0);
 };
_someitems = new anywheresoftware.b4a.objects.collections.List();
_someitems.Initialize();
while (_rs.NextRow()) {
_someitems.Add((Object)(_rs.GetString("Log_name")));
 }
;
_frmql = new frmquicklookup();
_frmql._initialize(ba,_main._mainform,"Select a Binary Log File",_someitems);
_binfile = "";
_binfile = _frmql._show();
// An empty choice from the lookup adds nothing, but the channels table is still rebuilt below.
if ((_binfile).equals("") == false) { 
_addchannel(_chname,_masterip,_binfile);
 };
_ccpopselectedtblserverchannels();
 };
 };
 } 
       catch (Exception e91) {
			ba.setLastException(e91);
__c.LogImpl("3229310516",BA.ObjectToString(__c.LastException(ba)),0);
 }
       finally {
// The null and IsInitialized checks cover paths where a prompt was cancelled or an exception was
// thrown before the result set or connection was created.
if (_rs != null && _rs.IsInitialized()) { _rs.Close(); }
if (_sql != null && _sql.IsInitialized()) { _sql.Close(); }
 };
return "";
}
/**
 * Repeats the backlog passes of _btncheckallservers_action over every row, checked or not, without
 * querying status again. It therefore reuses the _activeservers list left by the last check of all
 * servers, or an empty one if none was run.
 */
public String  _btnrefreshallservers_action() throws Exception{
String _status = "";
long _t = 0L;
int _tt = 0;
Object[] _fields = null;
String _mybehaind = "";
long _myslowest = 0L;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
_status = "";
_t = 0L;
_tt = 0;
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
_mybehaind = "";
_myslowest = 0L;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_tottranses = (long) (0);
_tt = (int) (0);
{
final int step6 = 1;
final int limit6 = (int) (_tblmain.getItems().getSize()-1);
// Uses a long counter against an int limit; the counter is cast back to int for each list access.
for (_t = (long) (0) ; (step6 > 0 && _t <= limit6) || (step6 < 0 && _t >= limit6); _t = ((long)(0 + _t + step6)) ) {
_currnode = (mdreplicationservers)(_nodes.Get((int) (_t)));
if (_currnode._isconnected) { 
_tottranses = (long) (_tottranses+_currnode._mylatesttranaction);
 };
 }
};
{
final int step11 = 1;
final int limit11 = (int) (_tblmain.getItems().getSize()-1);
for (_t = (long) (0) ; (step11 > 0 && _t <= limit11) || (step11 < 0 && _t >= limit11); _t = ((long)(0 + _t + step11)) ) {
_fields = (Object[])(_tblmain.getItems().Get((int) (_t)));
_currnode = (mdreplicationservers)(_nodes.Get((int) (_t)));
if (_currnode._isconnected) { 
_mybehaind = BA.NumberToString((_tottranses-_currnode._returndonetranses(_activeservers)));
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (6)]));
_lbl.setText(_mybehaind);
_lbl.setStyle("-fx-text-fill: Red;");
 };
 }
};
// find the smallest backlog, then show every backlog relative to it
_myslowest = (long) (1000000000000L);
{
final int step20 = 1;
final int limit20 = (int) (_tblmain.getItems().getSize()-1);
for (_t = (long) (0) ; (step20 > 0 && _t <= limit20) || (step20 < 0 && _t >= limit20); _t = ((long)(0 + _t + step20)) ) {
_fields = (Object[])(_tblmain.getItems().Get((int) (_t)));
_currnode = (mdreplicationservers)(_nodes.Get((int) (_t)));
if (_currnode._isconnected) { 
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (6)]));
if (Double.parseDouble(_lbl.getText())<_myslowest) { 
_myslowest = (long) (Double.parseDouble(_lbl.getText()));
 };
 };
 }
};
{
final int step28 = 1;
final int limit28 = (int) (_tblmain.getItems().getSize()-1);
for (_t = (long) (0) ; (step28 > 0 && _t <= limit28) || (step28 < 0 && _t >= limit28); _t = ((long)(0 + _t + step28)) ) {
_fields = (Object[])(_tblmain.getItems().Get((int) (_t)));
_currnode = (mdreplicationservers)(_nodes.Get((int) (_t)));
if (_currnode._isconnected) { 
_lbl.setObject((javafx.scene.control.Label)(_fields[(int) (6)]));
_mybehaind = "";
_mybehaind = BA.NumberToString((Double.parseDouble(_lbl.getText())-_myslowest));
_lbl.setText(_mybehaind);
_lbl.setStyle("-fx-text-fill: Red;");
 };
 }
};
return "";
}
/**
 * Stops and then starts replication on _currnode, in that order, provided a row has ever been
 * selected.
 */
public String  _btnrestartreplication_action() throws Exception{
if (_csindexshop!=-1) { 
_currnode._stoprelication();
_currnode._startrelication();
 };
return "";
}
/**
 * Builds a map of the three edit fields through _checktextchanges and drops null entries; when
 * nothing remains, no database write happens. In update mode it writes by id and reloads the
 * record. In insert mode it inserts, takes the largest id in the table as the new _csid, records
 * it as the active record and rebuilds the list.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapupdate = null;
anywheresoftware.b4a.objects.collections.Map _mapwhere = null;
anywheresoftware.b4a.objects.collections.Map _keyfield = null;
_mapupdate = new anywheresoftware.b4a.objects.collections.Map();
_mapwhere = new anywheresoftware.b4a.objects.collections.Map();
_keyfield = new anywheresoftware.b4a.objects.collections.Map();
_lblfeedback.setText("Saving Document");
// Kept so that _refreshdata can place the saved name in the find box.
_csfindval = _servername.getText();
_mapupdate.Initialize();
_mapupdate.Put((Object)("ServerName"),(Object)(_functions._checktextchanges(_servername)));
_mapupdate.Put((Object)("IPadress"),(Object)(_functions._checktextchanges(_ipadress)));
_mapupdate.Put((Object)("offset"),(Object)(_functions._checktextchanges(_offset)));
_mapupdate = _functions._trimmapofnulls(_mapupdate);
_mapwhere.Initialize();
_mapwhere.Put((Object)("id"),(Object)(_csid));
if (_mapupdate.getSize()>0) { 
if (_recinsert==__c.False) { 
_dbutils._updaterecord2(_cstable,_mapupdate,_mapwhere);
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_mapupdate,__c.True);
// The new record's id is taken as max(id) read right after the insert.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmReplication",_csid);
_refreshdata();
 };
 };
return "";
}
/**
 * Skips a transaction on the channel named in the selected channel row, with _tbllog passed to
 * _skiptrans. The timer and Ctrl+U also call this sub.
 */
public String  _btnskip_action() throws Exception{
int _i2 = 0;
Object[] _fields = null;
_i2 = 0;
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
if (_growindex>-1) { 
_fields = (Object[])(_tblserverchannels.getItems().Get(_growindex));
_currnode._skiptrans(BA.ObjectToString(_fields[(int) (0)]),_tbllog);
 };
return "";
}
/**
 * Starts the selected channel, then rebuilds the channels table so its IO and SQL columns show the
 * new state.
 */
public String  _btnstartchannel_action() throws Exception{
int _i2 = 0;
Object[] _fields = null;
_i2 = 0;
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
if (_growindex>-1) { 
_fields = (Object[])(_tblserverchannels.getItems().Get(_growindex));
_currnode._startchannel(BA.ObjectToString(_fields[(int) (0)]));
_ccpopselectedtblserverchannels();
 };
return "";
}
/**
 * Stops the selected channel, then rebuilds the channels table so the status columns reflect the
 * change.
 */
public String  _btnstopchannel_action() throws Exception{
int _i2 = 0;
Object[] _fields = null;
_i2 = 0;
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
if (_growindex>-1) { 
_fields = (Object[])(_tblserverchannels.getItems().Get(_growindex));
_currnode._stopchannel(BA.ObjectToString(_fields[(int) (0)]));
_ccpopselectedtblserverchannels();
 };
return "";
}
public String  _btnstopreplication_action() throws Exception{
if (_csindexshop!=-1) { 
_currnode._stoprelication();
 };
return "";
}
/**
 * Loads the record whose id is _csid into the edit fields and sets _currnode to the node at
 * _csindexshop. It then switches to edit mode and rebuilds the channels table for that node. Any
 * exception, such as a Get at index -1, is caught and logged, and the remaining steps are skipped.
 */
public String  _ccpopselected() throws Exception{
Object[] _fields = null;
int _t = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _jj = null;
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
_t = 0;
try {
_functions._updateactiverecord("frmReplication",_csid);
_currnode = (mdreplicationservers)(_nodes.Get((int)(_csindexshop)));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_jj = new anywheresoftware.b4a.objects.collections.List();
_jj.Initialize();
_jj.Add((Object)(_csid));
// The id is passed as a query parameter; only the table name is concatenated.
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_jj);
while (_rs.NextRow()) {
_servername.setText(_rs.GetString("ServerName"));
_servername.setTag((Object)(_rs.GetString("ServerName")));
_ipadress.setText(_rs.GetString("IPadress"));
_ipadress.setTag((Object)(_rs.GetString("IPadress")));
_offset.setText(_rs.GetString("offset"));
// Each field's tag keeps the value as loaded, set next to its text.
_offset.setTag((Object)(_offset.getText()));
 }
;
_rs.Close();
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
// Run after _currnode has been set above, so the channel list belongs to the loaded server.
_ccpopselectedtblserverchannels();
_cmbinfo.setValue("");
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
__c.LogImpl("3228786201","opps",0);
 };
return "";
}
/**
 * Rebuilds the channels table from "show slave status" on _currnode's connection, one row per
 * channel. Each row holds the channel name, master host, labels for the IO and SQL running flags,
 * a wrapping text area for the last IO error, and a label for seconds behind master. On failure it
 * reconnects once and retries; a second failure is logged and leaves the table empty.
 */
public String  _ccpopselectedtblserverchannels() throws Exception{
anywheresoftware.b4a.objects.collections.List _fc = null;
Object[] _o = null;
int _g = 0;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
Object[] _fields = null;
int _t = 0;
anywheresoftware.b4j.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.objects.collections.List _k = null;
anywheresoftware.b4j.objects.LabelWrapper _txt2 = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _txtta = null;
anywheresoftware.b4j.objects.LabelWrapper _lblbehb = null;
_fc = new anywheresoftware.b4a.objects.collections.List();
_o = new Object[(int) (0)];
java.util.Arrays.fill(_o,new Object());
_g = 0;
_colwidths = new anywheresoftware.b4a.objects.collections.List();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
_t = 0;
_txt = new anywheresoftware.b4j.objects.LabelWrapper();
_k = new anywheresoftware.b4a.objects.collections.List();
_txt2 = new anywheresoftware.b4j.objects.LabelWrapper();
_txtta = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_lblbehb = new anywheresoftware.b4j.objects.LabelWrapper();
// Reset because old selection indices may point past the rows about to be rebuilt; the channel
// buttons then wait for a new selection.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_colwidths.Initialize();
// Widths of the six channel columns in order. A width of 0 would hide its column, but none of
// these is 0.
_colwidths.Add((Object)(80));
_colwidths.Add((Object)(90));
_colwidths.Add((Object)(70));
_colwidths.Add((Object)(80));
_colwidths.Add((Object)(370));
_colwidths.Add((Object)(50));
_k.Initialize();
_k.Add((Object)(_csid));
try {
_tblserverchannels.getItems().Clear();
try {
_rs = _currnode._connection.ExecQuery("show slave status");
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
// reconnect once and retry
_currnode._connect();
_rs = _currnode._connection.ExecQuery("show slave status");
 };
_fc = new anywheresoftware.b4a.objects.collections.List();
_fc.Initialize();
_fc.Add((Object)(_main._lt._dot("Channel Name")));
_fc.Add((Object)(_main._lt._dot("Master IP")));
_fc.Add((Object)(_main._lt._dot("Slave IO")));
_fc.Add((Object)(_main._lt._dot("Slave Sql")));
_fc.Add((Object)(_main._lt._dot("Error")));
_fc.Add((Object)(_main._lt._dot("Lag")));
_tblserverchannels.SetColumns(_fc);
{
final int step34 = 1;
final int limit34 = (int) (_colwidths.getSize()-1);
for (_g = (int) (0) ; (step34 > 0 && _g <= limit34) || (step34 < 0 && _g >= limit34); _g = ((int)(0 + _g + step34)) ) {
_tblserverchannels.SetColumnWidth(_g,BA.ObjectToNumber(_colwidths.Get(_g)));
_tblserverchannels.SetColumnSortable(_g,__c.False);
if (BA.ObjectToNumber(_colwidths.Get(_g))==0) { 
_tblserverchannels.SetColumnVisible(_g,__c.False);
 }else {
_tblserverchannels.SetColumnVisible(_g,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Initialize gives each wrapper a fresh node on every row, so rows do not share controls even
// though the wrapper variables are reused.
_txt.Initialize(ba,"");
_txt.setStyle("-fx-text-fill: Blue;");
_txt.setText(_rs.GetString("Slave_IO_Running"));
_txt2.Initialize(ba,"");
_txt2.setText(_rs.GetString("Slave_SQL_Running"));
_txtta.Initialize(ba,"");
_txtta.setStyle("-fx-text-fill: Blue;");
_txtta.setWrapText(__c.True);
_txtta.setPrefHeight(28);
_txtta.setText(_rs.GetString("Last_IO_Error"));
_lblbehb.Initialize(ba,"");
_lblbehb.setStyle("-fx-text-fill: Blue;");
_lblbehb.setText(_rs.GetString("Seconds_Behind_Master"));
_tblserverchannels.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("Channel_Name")),(Object)(_rs.GetString("Master_Host")),_txt.getObject(),_txt2.getObject(),_txtta.getObject(),_lblbehb.getObject()}));
 }
;
_rs.Close();
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
__c.LogImpl("3228917321",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single-cell selection makes the table raise _tblserverchannels_selectedcellchanged with the row
// and column.
_tblserverchannels.setSingleCellSelection(__c.True);
_tblserverchannels.setVisible(__c.True);
return "";
}
/**
 * Gives every field its starting value; innerInitialize calls it before the rest of _initialize.
 * Note that _csindexshop and _cslinesrowid start at -1 while _growindex starts at 0.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long) (-1);
_csname = "";
_csid = (long) (0);
_recinsert = __c.False;
_cstable = "tblservers";
_csfindval = "";
_tottranses = 0L;
_cslinesrowid = (long) (-1);
_csidlines = (long) (0);
_growindex = (int) (0);
_gcolindex = (int) (0);
_ctrlhooked = __c.False;
_nodes = new anywheresoftware.b4a.objects.collections.List();
_currnode = new mdreplicationservers();
_activeservers = new anywheresoftware.b4a.objects.collections.List();
_checked = new anywheresoftware.b4a.objects.collections.List();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tblserverchannels = new anywheresoftware.b4j.objects.TableViewWrapper();
_servername = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_ipadress = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnstopreplication = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnrestartreplication = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnrebbotchannel = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncheckallservers = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnstopchannel = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnstartchannel = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnrefreshallservers = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnskip = new anywheresoftware.b4j.objects.ButtonWrapper();
_tblinfo = new anywheresoftware.b4j.objects.TableViewWrapper();
_tbllog = new anywheresoftware.b4j.objects.TableViewWrapper();
_btncheckerror = new anywheresoftware.b4j.objects.ButtonWrapper();
_cmbinfo = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_lblinfo = new anywheresoftware.b4j.objects.LabelWrapper();
_offset = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_fastlink = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnautofixerros = new anywheresoftware.b4j.objects.ButtonWrapper();
_errorfixtmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Empties the three edit fields and their tags, and hides the channels table until a record is
 * loaded again.
 */
public String  _cleardata() throws Exception{
_servername.setText("");
_servername.setTag((Object)(""));
_ipadress.setText("");
_ipadress.setTag((Object)(""));
_offset.setText("");
_offset.setTag((Object)(""));
_tblserverchannels.setVisible(__c.False);
return "";
}
/**
 * Fills the info label with the node's server id only when the argument equals "ServerId"; any
 * other value does nothing.
 */
public String  _cmbinfo_valuechanged(Object _oldvalue) throws Exception{
switch (BA.switchObjectToInt(_oldvalue,(Object)("ServerId"))) {
case 0: {
_lblinfo.setText(_currnode._returnserverid());
 break; }
}
;
return "";
}
public String  _docheckbox_action() throws Exception{
return "";
}
/**
 * Translates button and label texts on the three anchor panes.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlt.getObject())));
return "";
}
/**
 * Walks every node under the pane and passes button and label texts through _main._lt._dot. Panes
 * found in the walk are handed to this same sub again.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _desk) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _w = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_w = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
group1 = _desk.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (;index1 < groupLen1;index1++){
_w.setObject((javafx.scene.Node)(group1.Get(index1)));
if (_w.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_w.getObject())));};
if (_w.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn.setObject((javafx.scene.control.Button)(_w.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));};
if (_w.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl.setObject((javafx.scene.control.Label)(_w.getObject()));
// labels tagged "s" keep their text untranslated
if ((_lbl.getTag()).equals("s")==false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));};
 }}
;
return "";
}
/**
 * Runs the error check for the selected channel. While the error log has rows, it reads the item
 * at index 11 of _tblinfo and skips one transaction when its column 1 reads "No"; otherwise it
 * only logs. When the log is empty it disables the timer, so auto-fix repeats every 5 s until no
 * errors are listed.
 */
public String  _errorfixtmr_tick() throws Exception{
Object[] _fields0 = null;
_fields0 = new Object[(int) (0)];
java.util.Arrays.fill(_fields0,new Object());
_btncheckerror_action();
if (_tbllog.getItems().getSize()>0) { 
_fields0 = (Object[])(_tblinfo.getItems().Get((int) (11)));
if ((_fields0[(int) (1)]).equals(((Object)("No")))) { 
_btnskip_action();
 }else {
__c.LogImpl("3230031369","yes",0);
 };
 }else {
_errorfixtmr.setEnabled(__c.False);
 };
return "";
}
/**
 * Must run before any handler. It sets up ba and the fields, loads layout "frmReplication" into
 * _pnl, hides buttons by access level and hooks key handlers. It then prepares the timer and the
 * log and info tables, and translates the texts. It does not fill the server list; _refreshdata
 * does that.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
Object[] _fields = null;
anywheresoftware.b4a.objects.collections.List _t = null;
Reflection _evh = null;
int _g = 0;
anywheresoftware.b4a.objects.collections.List _fc = null;
_g = 0;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmReplication");
_recinsert = __c.False;
_cstable = "tblservers";
// "Full Access" hides nothing, "Add Modify Only" hides Delete, and "Read Only Access" or any other
// value hides Add, Delete and Save.
switch (BA.switchObjectToInt(_main._sec._bo_drivers_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btndelete.setVisible(__c.False);
 break; }
case 2: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
 break; }
default: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
 break; }
}
;
_nodes.Initialize();
// key events of the panel are raised as Pnl_event
_evh = new Reflection();
_evh.Target = _pnl.getObject();
_evh.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_cmbinfo.getItems().Clear();
_cmbinfo.getItems().Add((Object)("ServerId"));
// Initializing the timer does not start it; _btnautofixerros_click enables it.
_errorfixtmr.Initialize(ba,"errorfixtmr",(long) (5000));
_evh = new Reflection();
_evh.Target = _tblserverchannels.getObject();
// Key events of the channels table are raised as tblserverchannelsEvent_event, which handles
// delete and insert shortcuts.
_evh.AddEventHandler(ba,"tblserverchannelsEvent","javafx.scene.input.KeyEvent.ANY");
_activeservers.Initialize();
_t = new anywheresoftware.b4a.objects.collections.List();
_t.Initialize();
// Widths of the six log columns, matched by index with the names in _fc below.
_t.Add((Object)(50));
_t.Add((Object)(50));
_t.Add((Object)(90));
_t.Add((Object)(50));
_t.Add((Object)(50));
_t.Add((Object)(550));
_fc = new anywheresoftware.b4a.objects.collections.List();
_fc.Initialize();
_fc.Add((Object)("LogName"));
_fc.Add((Object)("Pos"));
_fc.Add((Object)("EventType"));
_fc.Add((Object)("Serv id"));
_fc.Add((Object)("EnsPos"));
_fc.Add((Object)("Description"));
_tbllog.SetColumns(_fc);
{
final int step31 = 1;
final int limit31 = (int) (_t.getSize()-1);
for (_g = (int) (0) ; (step31 > 0 && _g <= limit31) || (step31 < 0 && _g >= limit31); _g = ((int)(0 + _g + step31)) ) {
_tbllog.SetColumnWidth(_g,BA.ObjectToNumber(_t.Get(_g)));
_tbllog.SetColumnSortable(_g,__c.False);
if (BA.ObjectToNumber(_t.Get(_g))==0) { 
_tbllog.SetColumnVisible(_g,__c.False);
 }else {
_tbllog.SetColumnVisible(_g,__c.True);
 };
 }
};
// The width and name lists are reused for the two-column info table.
_t.Clear();
_t.Add((Object)(160));
_t.Add((Object)(250));
_fc.Clear();
_fc.Add((Object)("Item"));
_fc.Add((Object)("Description"));
_tblinfo.SetColumns(_fc);
{
final int step53 = 1;
final int limit53 = (int) (_t.getSize()-1);
for (_g = (int) (0) ; (step53 > 0 && _g <= limit53) || (step53 < 0 && _g >= limit53); _g = ((int)(0 + _g + step53)) ) {
_tblinfo.SetColumnWidth(_g,BA.ObjectToNumber(_t.Get(_g)));
_tblinfo.SetColumnSortable(_g,__c.False);
if (BA.ObjectToNumber(_t.Get(_g))==0) { 
_tblinfo.SetColumnVisible(_g,__c.False);
 }else {
_tblinfo.SetColumnVisible(_g,__c.True);
 };
 }
};
// Hidden, but skipping still happens through Ctrl+U and the auto-fix timer.
_btnskip.setVisible(__c.False);
_dolang();
return "";
}
/**
 * Reads the key event through reflection. The key code and event type compare by their names, such
 * as "CONTROL", "U", "KEY_PRESSED" and "KEY_RELEASED". Pressing Control sets _ctrlhooked and
 * releasing it clears the flag. Pressing U while it is set skips a transaction, and any other
 * pressed key is logged. Exceptions are only logged.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Object[] _fields = null;
String _key = "";
String _codehex = "";
String _chartext = "";
String _textfulltext = "";
String _pos = "";
String _posoff = "";
String _posovides = "";
Reflection _r = null;
try {
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
_key = "";
_codehex = "";
_chartext = "";
_textfulltext = "";
_pos = "";
_posoff = "";
_posovides = "";
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_chartext = BA.ObjectToString(_r.RunMethod("getCharacter"));
_codehex = BA.ObjectToString(_r.RunMethod("getCode"));
_textfulltext = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_codehex,"CONTROL","U")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
// Ctrl+U skips the current transaction
if (_ctrlhooked) { 
_btnskip_action();};
 break; }
default: {
__c.LogImpl("3228589590",_codehex,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_codehex,"CONTROL")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
} 
       catch (Exception e27) {
			ba.setLastException(e27);
__c.LogImpl("3228589599",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stretches _pnlmain to the main form's stored width and height.
 */
public String  _pnl_resize() throws Exception{
double _x = 0;
double _y = 0;
_x = 0;
_y = 0;
_pnlmain.SetSize(_main._formwidth,_main._formheight);
return "";
}
/**
 * Rebuilds the main table and _nodes together, so row i and node i always describe the same
 * server. Each tblservers record, ordered by name, gives a seven-column row and a new node built
 * from its IP and id. It then resets the buttons and reloads the selected record: the record in
 * _csid if set, else the saved active record for "frmReplication".
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _gg = null;
int _g = 0;
anywheresoftware.b4a.objects.collections.List _k1 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _t = 0;
Object[] _fields = null;
mdreplicationservers _nn = null;
CheckboxWrapper _ch = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
_tblmain.getItems().Clear();
_nodes.Clear();
_gg = new anywheresoftware.b4a.objects.collections.List();
_g = 0;
_k1 = new anywheresoftware.b4a.objects.collections.List();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_t = 0;
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
_ch = new CheckboxWrapper();
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_gg.Initialize();
// Widths of the seven columns: check box, name, IP, server status, replication status, Check
// button and Behind.
_gg.Add((Object)(23));
_gg.Add((Object)(140));
_gg.Add((Object)(120));
_gg.Add((Object)(90));
_gg.Add((Object)(90));
_gg.Add((Object)(70));
_gg.Add((Object)(90));
_k1.Initialize();
_k1.Add((Object)(_main._lt._dot("\u2714")));
_k1.Add((Object)(_main._lt._dot("Name")));
_k1.Add((Object)(_main._lt._dot("IP")));
_k1.Add((Object)(_main._lt._dot("Svr")));
_k1.Add((Object)(_main._lt._dot("Replication")));
_k1.Add((Object)(_main._lt._dot("")));
_k1.Add((Object)(_main._lt._dot("Behind")));
_tblmain.SetColumns(_k1);
{
final int step37 = 1;
final int limit37 = (int) (_gg.getSize()-1);
for (_g = (int) (0) ; (step37 > 0 && _g <= limit37) || (step37 < 0 && _g >= limit37); _g = ((int)(0 + _g + step37)) ) {
_tblmain.SetColumnWidth(_g,BA.ObjectToNumber(_gg.Get(_g)));
 }
};
_rs = _main._sqdb.ExecQuery("select id,ServerName,IPadress from tblservers order by ServerName");
while (_rs.NextRow()) {
_fields = new Object[(int) (7)];
for (int _i = 0; _i < _fields.length; _i++) {
_fields[_i] = new Object();
}
{
final int step44 = 1;
final int limit44 = (int) (_rs.getColumnCount()-1);
// Starts at 1 so that result columns 1 and 2 (ServerName and IPadress) land in row columns 1 and
// 2; column 0 is replaced by the check box below.
for (_t = (int) (1) ; (step44 > 0 && _t <= limit44) || (step44 < 0 && _t >= limit44); _t = ((int)(0 + _t + step44)) ) {
_fields[_t] = (Object)(_rs.GetString2(_t));
 }
};
// column 0 is a checkbox whose tag holds the record id
_ch.Initialize(ba,"");
// The record id travels in the check box tag, which other handlers read to set _csid.
_ch.setTag((Object)(_rs.GetString("id")));
_fields[(int) (0)] = (Object)(_ch.getObject());
if (_ch.getChecked()) { 
_checked.Add((Object)(1));
 };
_lbl.Initialize(ba,"");
_lbl.setText("");
_fields[(int) (3)] = (Object)(_lbl.getObject());
_lbl.Initialize(ba,"");
_lbl.setText("");
_fields[(int) (4)] = (Object)(_lbl.getObject());
_btn.Initialize(ba,"btnCheckServ");
_btn.setText("Check");
// The tag is the table size before this row is added, which is exactly this row's index; for
// example, the third server gets tag 2.
_btn.setTag((Object)(_tblmain.getItems().getSize()));
_fields[(int) (5)] = (Object)(_btn.getObject());
_lbl.Initialize(ba,"");
_lbl.setText("");
_fields[(int) (6)] = (Object)(_lbl.getObject());
_tblmain.getItems().Add((Object)(_fields));
_nn = new mdreplicationservers();
// The node is added right after its row, keeping the indices of _nodes and the table in step.
_nn._initialize(ba,_rs.GetString("IPadress"),(long) (Double.parseDouble(_rs.GetString("id"))));
_nodes.Add((Object)(_nn));
 }
;
_rs.Close();
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
if (_csid>0) { 
_ccpopselected();
 }else {
try {
// Falls back to the id stored for this form in _main._currec; a missing or failing entry is only
// logged.
if ((double)(BA.ObjectToNumber(_main._currec.Get((Object)("frmReplication"))))>0) { 
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmReplication")));
_ccpopselected();
 };
 } 
       catch (Exception e78) {
			ba.setLastException(e78);
__c.LogImpl("3228130905",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Once any row has been selected, reads the selected row's name and check box id and loads that
 * record. _txtfind_textchanged calls it with null after a find.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _fields0 = null;
CheckboxWrapper _ch = null;
try {
if (_csindexshop!=-1) { 
_fields0 = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_fields0[(int) (1)]);
_ch = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_fields0[(int) (0)]));
_csid = BA.ObjectToLongNumber(_ch.getTag());
_ccpopselected();
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
__c.LogImpl("3228458508",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Records the row only while something is selected, so clearing the selection keeps the previous
 * index.
 */
public String  _tblmain_selectedrowchanged(long _row,Object[] _item) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;
 };
return "";
}
/**
 * Stores the clicked cell's row and column for the channel buttons and key handler.
 */
public String  _tblserverchannels_selectedcellchanged(int _row,int _col,Object _value0) throws Exception{
boolean _newrow = false;
_newrow = __c.False;
if (_growindex!=_row) { 
_newrow = __c.True;};
_growindex = _row;
_gcolindex = _col;
return "";
}
public String  _tblserverchannels_selectedrowchanged(int _row,Object[] _item) throws Exception{
if (_tblserverchannels.getSelectedRow()!=-1) { 
_growindex = _row;};
return "";
}
/**
 * Handles keys in the channels table. Control press and release set and clear _ctrlhooked.
 * Releasing Delete or the keypad minus removes the selected channel after confirmation. Releasing
 * Insert or the keypad plus prompts for a master IP and channel name and adds a channel on
 * _currnode. The table is rebuilt after a removal or addition.
 */
public String  _tblserverchannelsevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Object[] _fields = null;
String _key = "";
String _codehex = "";
String _chartext = "";
String _textfulltext = "";
Reflection _r = null;
frmdialog _dialg = null;
mdinputbox _inputbox = null;
String _masterip = "";
String _chname = "";
try {
_fields = new Object[(int) (0)];
java.util.Arrays.fill(_fields,new Object());
_key = "";
_codehex = "";
_chartext = "";
_textfulltext = "";
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_chartext = BA.ObjectToString(_r.RunMethod("getCharacter"));
_codehex = BA.ObjectToString(_r.RunMethod("getCode"));
_textfulltext = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_codehex,"CONTROL","S","F")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked) { 
 };
 break; }
case 2: {
if (_ctrlhooked) { 
 };
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_codehex,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0: 
case 1: {
// remove the selected channel after confirmation
try {
// With _growindex at -1 this Get throws; the exception is caught and logged, and no dialog is
// shown.
_fields = (Object[])(_tblserverchannels.getItems().Get(_growindex));
_dialg = new frmdialog();
_dialg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete the ")+BA.ObjectToString(_fields[(int) (0)])+" channel ?","l");
if (BA.ObjectToBoolean(_dialg._show())) { 
_currnode._removechannel(BA.ObjectToString(_fields[(int) (0)]));
 };
_ccpopselectedtblserverchannels();
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
__c.LogImpl("3229048362",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
// add a channel for a master given by the user
try {
try {
_inputbox = new mdinputbox();
_masterip = "";
_inputbox._initialize(ba);
_masterip = _inputbox._show("Input","Please enter the IP Address of the Replication Master","");
if (_masterip.length()>0) { 
_chname = _inputbox._show("Input","Please enter the Channel Name for the Replication Master","");
if (_chname.length()>0) { 
// Uses the two-argument _addchannel of the node, unlike the reboot button, which picks a binary
// log and calls _addchannelnoauto.
_currnode._addchannel(_chname,_masterip);
_ccpopselectedtblserverchannels();
 };
 };
 } 
       catch (Exception e46) {
			ba.setLastException(e46);
__c.LogImpl("3229048380",BA.ObjectToString(__c.LastException(ba)),0);
 };
 } 
       catch (Exception e47) {
			ba.setLastException(e47);
__c.LogImpl("3229048383",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 4: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e68) {
			ba.setLastException(e68);
__c.LogImpl("3229048399",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Searches column 1 (server name) of the main table for the typed text; when a match is found, the
 * matching row's record is loaded as if clicked.
 */
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}

/**
 * Stores the sender and runs PNL_RESIZE directly; any other sub name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize();
return BA.SubDelegator.SubNotFound;
}
}
