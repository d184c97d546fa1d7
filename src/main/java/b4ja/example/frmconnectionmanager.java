/*
 * Shows the saved database connections of the clconnections table in a non-resizable window and
 * lets the user add or delete them from the keyboard. _initialize must run first: it builds the
 * form, hooks every key event of the table, sets up six columns, fills the rows through _poplist,
 * then translates the texts. The selection handlers store the selected row in _growindex, and the
 * key handler reads it to delete a row. _show then blocks until the window is closed, for example
 * by the OK button.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class frmconnectionmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA once per instance, but the sub lookup table in the static htSubs is built
     * only by the first instance and reused by later ones. It then runs _class_globals, directly
     * through reflection in shell mode or otherwise as a raised event, so every field below gets
     * its starting object.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmconnectionmanager", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmconnectionmanager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    //Class Globals
    public Common __c = null;
    public JFX _fx = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    /**
     * Row of the selected table item, or -1 after each refill; the delete key uses it as an index
     * into the table items.
     */
    public int _growindex = 0;
    public int _gcolindex = 0;
    public String _csfindval = "";
    public TableViewWrapper _tblserverchannels = null;
    public Form _frm = null;
    public ButtonWrapper _btnok = null;
    /**
     * True between a Ctrl key press and its release on the table.
     */
    public boolean _ctrlhooked = false;
    public String _orderby = "";
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;
    public String  _btnok_action() throws Exception{
// Closing the form ends the ShowAndWait call in _show.
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_growindex = 0;
_gcolindex = 0;
_csfindval = "";
_tblserverchannels = new TableViewWrapper();
_frm = new Form();
_btnok = new ButtonWrapper();
_ctrlhooked = false;
_orderby = "";
return "";
}
public String  _dolang() throws Exception{
LabelWrapper _lbl = null;
ButtonWrapper _mbtn = null;
PaneWrapper.ConcretePaneWrapper _pn = null;
NodeWrapper.ConcreteNodeWrapper _nw = null;
BA.IterableList group3;
int index3;
int groupLen3;
_lbl = new LabelWrapper();
_mbtn = new ButtonWrapper();
_pn = new PaneWrapper.ConcretePaneWrapper();
_nw = new NodeWrapper.ConcreteNodeWrapper();
// translate the texts of all buttons and labels, nested panes included
{
group3 = _pnl.GetAllViewsRecursive();
index3 = 0;
groupLen3 = group3.getSize();
for (;index3 < groupLen3;index3++){
_nw.setObject((Node)(group3.Get(index3)));
if (_nw.getObjectOrNull() instanceof Button) { 
_mbtn.setObject((Button)(_nw.getObject()));
_mbtn.setText(_main._lt._dot(_mbtn.getText()));
 };
if (_nw.getObjectOrNull() instanceof Label) { 
_lbl.setObject((Label)(_nw.getObject()));
// labels tagged "s" keep their text
if (Common.Not(_lbl.getTag().equals((Object)("s")))) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Walks every node under the given pane, calls itself again for each pane it finds, and passes
 * button and label texts through the same _lt._dot translation as _dolang.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _pnl1) throws Exception{
LabelWrapper _lbl = null;
ButtonWrapper _mbtn = null;
PaneWrapper.ConcretePaneWrapper _pn = null;
NodeWrapper.ConcreteNodeWrapper _nw = null;
BA.IterableList group5;
int index5;
int groupLen5;
_lbl = new LabelWrapper();
_mbtn = new ButtonWrapper();
_nw = new NodeWrapper.ConcreteNodeWrapper();
_pn = new PaneWrapper.ConcretePaneWrapper();
{
group5 = _pnl1.GetAllViewsRecursive();
index5 = 0;
groupLen5 = group5.getSize();
for (;index5 < groupLen5;index5++){
_nw.setObject((Node)(group5.Get(index5)));
if (_nw.getObjectOrNull() instanceof Pane) { 
_pn.setObject((Pane)(_nw.getObject()));
_dosublang(_pn);
 };
if (_nw.getObjectOrNull() instanceof Button) { 
_mbtn.setObject((Button)(_nw.getObject()));
_mbtn.setText(_main._lt._dot(_mbtn.getText()));
 };
if (_nw.getObjectOrNull() instanceof Label) { 
_lbl.setObject((Label)(_nw.getObject()));
if (Common.Not(_lbl.getTag().equals((Object)("s")))) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
public String  _initialize(BA _ba,Form _previousform) throws Exception{
// This must come before any use of _frm, which stays null until _class_globals has run.
innerInitialize(_ba);
Reflection _r = null;
List _colw = null;
List _colh = null;
int _i = 0;
_frm.Initialize(ba,"frm",0.0,0.0);
_frm.setResizable(Common.False);
_frm.setTitle("Manage Connections");
_frm.SetOwner(_previousform);
_frm.getRootPane().LoadLayout(ba,"frmConnectionManager");
// The window size is read only after the layout has been loaded.
_frm.setWindowHeight(_pnl.getPrefHeight());
_frm.setWindowWidth(_pnl.getPrefWidth());
// listen to all key events of the table
_r = new Reflection();
_r.Target = (Object)(_tblserverchannels.getObject());
_r.AddEventHandler(ba,"tblserverchannels","javafx.scene.input.KeyEvent.ANY");
_colw = new List();
_colw.Initialize();
_colw.Add((Object)(160));
_colw.Add((Object)(160));
_colw.Add((Object)(110));
_colw.Add((Object)(160));
_colw.Add((Object)(0));
_colw.Add((Object)(0));
_colh = new List();
_colh.Initialize();
_colh.Add((Object)(_main._lt._dot("Connection Name")));
_colh.Add((Object)(_main._lt._dot("IP Address")));
_colh.Add((Object)(_main._lt._dot("Database (posdata)")));
_colh.Add((Object)(_main._lt._dot("Back Up connection")));
_colh.Add((Object)(_main._lt._dot("")));
_colh.Add((Object)(_main._lt._dot("")));
_tblserverchannels.SetColumns(_colh);
{
final int step32 = 1;
// There are six widths, so the limit is 5 and _i runs from 0 to 5. The widths 160, 160, 110 and
// 160 show the first four columns, and the two widths of 0 hide columns 4 and 5.
final int limit32 = (int) (_colw.getSize()-1);
for (_i = (int) (0); (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = ((int)(0 + _i + step32)) ) {
_tblserverchannels.SetColumnWidth(_i,BA.ObjectToNumber(_colw.Get(_i)));
_tblserverchannels.SetColumnSortable(_i,Common.False);
// columns of width 0 are hidden
if ((0)==(BA.ObjectToNumber(_colw.Get(_i)))) { 
_tblserverchannels.SetColumnVisible(_i,Common.False);
 }else {
_tblserverchannels.SetColumnVisible(_i,Common.True);
 };
 }
};
_poplist();
// The stylesheet is named after _dbutils._csdatabase and sits in the app folder. If adding it
// fails, the error is only logged and the texts are still translated.
try { _frm.getStylesheets().Add(File.GetUri(File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
Common.LogImpl("391619377",BA.ObjectToString(Common.LastException(ba)),0);
 };
_dolang();
return "";
}
/**
 * Refills the table from the connection rows, sorted by Description. Each row becomes six cells:
 * four labels, with Description and Database in blue, then an empty cell and the id.
 */
public String  _poplist() throws Exception{
SQL.ResultSetWrapper _resultset = null;
LabelWrapper _description = null;
LabelWrapper _ipaddress = null;
LabelWrapper _dbname = null;
LabelWrapper _backcon = null;
// Both indexes go to -1 so that a delete pressed before a new selection finds no row.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
try { _tblserverchannels.getItems().Clear();
_resultset = new SQL.ResultSetWrapper();
_resultset = _main._fm_server._sqdb.ExecQuery("select * from clconnections order by Description");
while (_resultset.NextRow()) {
_description = new LabelWrapper();
_description.Initialize(ba,"");
_description.setStyle(("-fx-text-fill: Blue;"));
_description.setText(_resultset.GetString("Description"));
_ipaddress = new LabelWrapper();
_ipaddress.Initialize(ba,"");
_ipaddress.setText(_resultset.GetString("LocationIP"));
_dbname = new LabelWrapper();
_dbname.Initialize(ba,"");
_dbname.setStyle(("-fx-text-fill: Blue;"));
_dbname.setText(_resultset.GetString("Database"));
_backcon = new LabelWrapper();
// If reading BackUpConnection fails, the error is logged and the row is still added, with an empty
// backup label.
try { _backcon.Initialize(ba,"");
_backcon.setText(_functions._checknull(_resultset.GetString("BackUpConnection"),""));
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
Common.LogImpl("391881503","This checknull and checkempty not working...",0);
 };
// the hidden last column holds the row id
_tblserverchannels.getItems().Add((Object)(new Object[]{(Object)(_description.getObject()),(Object)(_ipaddress.getObject()),(Object)(_dbname.getObject()),(Object)(_backcon.getObject()),(Object)(""),(Object)(_resultset.GetString("id"))}));
 }
;
_resultset.Close();
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
// Any failure in the query or the loop is logged, and the table is still made visible with the
// rows added so far.
Common.LogImpl("391881511",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tblserverchannels.setSingleCellSelection(Common.True);
_tblserverchannels.setVisible(Common.True);
return "";
}
public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
/**
 * Reads the JavaFX key event through reflection. BA.switchObjectToInt gives the position of the
 * matching string in its list, so for example KEY_RELEASED with code INSERT leads to case 1, then
 * case 2. Other event types and codes do nothing.
 */
public String  _tblserverchannels_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _character = "";
String _ecode = "";
String _mtext = "";
String _eventtype = "";
Object[] _clrow = null;
int _rrow = 0;
LabelWrapper _button = null;
frmdialog _dx = null;
mdinputbox _mbx = null;
String _dsc = "";
String _ipc = "";
String _dbase = "";
String _backup = "";
Map _dta = null;
try { _r = new Reflection();
_r.Target = _event.getObject();
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_ecode = BA.ObjectToString(((_r.RunMethod("getCode"))));
_mtext = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// S and F are matched but have no action.
switch (BA.switchObjectToInt(_ecode,"CONTROL","S","F")) {
case 0:
// Ctrl is held down until it is released
_ctrlhooked = Common.True;
 break;
case 1:
 break;
case 2:
 break;
}
;
 break;
}
case 1: {
// BACK_QUOTE is listed but has no case, so releasing it does nothing.
switch (BA.switchObjectToInt(_ecode,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0:
case 1:
// delete the selected connection after confirmation
try { _clrow = (Object[])(_tblserverchannels.getItems().Get(_growindex));
_rrow = (int) (0);
_button = new LabelWrapper();
_button.setObject((Label)(_clrow[_rrow]));
_dx = new frmdialog();
// Cell 0 holds the description label, and its text names the connection in the prompt.
_dx._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete the ")+_button.getText()+" connection ?","l");
if (BA.ObjectToBoolean(_dx._show())) { 
// Cell 5 holds the id of the row, which selects the record to delete.
_main._fm_server._sqdb.ExecNonQuery2("delete from clconnections where id=?",Common.ArrayToList(new Object[]{BA.ObjectToString(_clrow[(int) (5)])}));
 };
// The list is reloaded whether or not the delete was confirmed.
_poplist();
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
Common.LogImpl("391815976",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break;
case 2:
case 3:
// ask for the data of a new connection
try { _mbx = new mdinputbox();
_dsc = "";
_mbx._initialize(ba);
_ipc = _mbx._show("Input","Please enter the IP Address of this connection","localhost");
// Each answer must be non-empty before the next question is asked. An empty answer at any of the
// four steps, including the backup, ends the chain and nothing is inserted.
if (_ipc.length()>0) { 
_dsc = _mbx._show("Input","Please enter the Prefered name of this connection","My Connection");
if (_dsc.length()>0) { 
_dbase = _mbx._show("Input","Please enter the Database to connect to","posdata");
if (_dbase.length()>0) { 
_backup = _mbx._show("Input","Please enter the back up database if your initial connection fails.","");
if (_backup.length()>0) { 
_dta = new Map();
_dta.Initialize();
_dta.Put((Object)("Description"),(Object)(_dsc));
_dta.Put((Object)("LocationIP"),(Object)(_ipc));
_dta.Put((Object)("Database"),(Object)(_dbase));
_dta.Put((Object)("BackUpConnection"),(Object)(_backup));
// The map keys are the column names that _poplist reads back.
_main._fm_server._insertsingle("clconnections",_dta,Common.True);
_poplist();
 };
 };
 };
 };
 } 
       catch (Exception e69) {
			ba.setLastException(e69);
Common.LogImpl("391816008",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break;
case 4:
_ctrlhooked = Common.False;
 break;
}
;
 break;
}
}
;
 } 
       catch (Exception e76) {
			ba.setLastException(e76);
Common.LogImpl("391816017",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _tblserverchannels_selectedcellchanged(int _row,int _column,Object _data) throws Exception{
// Stores the cell position, which the delete key reads later.
_growindex = _row;
_gcolindex = _column;
return "";
}
public String  _tblserverchannels_selectedrowchanged(long _row,Object[] _rowdata) throws Exception{
// When the selection is cleared, the last stored row is kept.
if (_tblserverchannels.getSelectedRow()!=-1) { 
_growindex = (int) (_row);
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only the sender is recorded, and SubNotFound is returned for every sub name.
return BA.SubDelegator.SubNotFound;
}
}
