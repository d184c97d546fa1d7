/*
 * Shows one database table in a fixed-size window owned by another form and lets the user edit it
 * from the keyboard. _initialize sets up the runtime context, loads the layout, stores the table
 * name, sort field and column widths, and routes every key event of the table to _tbldata_event.
 * It then fills the table with _poplist and translates texts with _dolang; _show blocks until the
 * window closes. The cell-selection handler stores the row and column indexes that the delete and
 * edit keys later act on. An insert reloads the whole list through _poplist.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmsimplelists extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance loads the sub map and later
     * instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA context only on the first call, then resets every field through
     * _class_globals. In shell mode it calls that method by reflection; otherwise it raises the
     * class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmsimplelists", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", frmsimplelists.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
/**
 * Starts at -1, meaning no row selected; _tbldata_selectedrowchanged replaces it with the tab id
 * once a row is selected.
 */
public long _csindex = 0L;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldata = null;
public String _cscolection = "";
public String _csorderbyfield = "";
/**
 * Row and column of the last selected cell, used by the key handler; both start at 0, so DELETE
 * before any selection targets row 0.
 */
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public Object _gnotecell = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
/**
 * Column widths from the caller, handed to the table fill on every reload.
 */
public anywheresoftware.b4a.objects.collections.List _thewidths = null;
/**
 * Field names of the shown table; index 0 is skipped when asking for values on insert.
 */
public anywheresoftware.b4a.objects.collections.List _thefields = null;
/**
 * Set to true when the CONTROL key is pressed.
 */
public boolean _ctrlhooked = false;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public String  _btncancel_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Runs from innerInitialize at the start of _initialize, so anything assigned to these fields
 * earlier is overwritten with these defaults.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_csindex = (long) (-1);
_tbldata = new anywheresoftware.b4j.objects.TableViewWrapper();
_cscolection = "";
_csorderbyfield = "";
_gnoterowindex = 0;
_gnotecolindex = 0;
_gnotecell = new Object();
_frm = new anywheresoftware.b4j.objects.Form();
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_thewidths = new anywheresoftware.b4a.objects.collections.List();
_thefields = new anywheresoftware.b4a.objects.collections.List();
_ctrlhooked = false;
return "";
}
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _bt = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _tpn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
int index;
int groupLen;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_bt = new anywheresoftware.b4j.objects.ButtonWrapper();
_tpn = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// Translate the texts of all buttons and labels in the form; labels tagged "s" are left as they are
{
// Takes every descendant node of _pnl in one list, so nested buttons and labels are reached
// without recursion.
final anywheresoftware.b4a.BA.IterableList group = _pnl.GetAllViewsRecursive();
index = 0;
groupLen = group.getSize();
for (index = 0;index < groupLen;index++){
_nd = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group.Get(index))));
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) {
_bt = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt.setObject((javafx.scene.control.Button)(_nd.getObject()));
_bt.setText(_main._lt._dot(_bt.getText()));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) {
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_nd.getObject()));
// Only labels whose tag is not "s" get their text passed through the translator.
if ((_lbl.getTag()).equals((Object)("s")) == false) {
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Same translation as _dolang, but for any given pane. Each Pane found among the descendants is
 * handled first by a nested call, and then the node itself is checked as a button or label.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _bt = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
int index;
int groupLen;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_bt = new anywheresoftware.b4j.objects.ButtonWrapper();
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
final anywheresoftware.b4a.BA.IterableList group = _pn.GetAllViewsRecursive();
index = 0;
groupLen = group.getSize();
for (index = 0;index < groupLen;index++){
_nd = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group.Get(index))));
if (_nd.getObjectOrNull() instanceof javafx.scene.layout.Pane) {
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nd.getObject()))));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) {
_bt = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt.setObject((javafx.scene.control.Button)(_nd.getObject()));
_bt.setText(_main._lt._dot(_bt.getText()));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) {
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_nd.getObject()));
if ((_lbl.getTag()).equals((Object)("s")) == false) {
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * innerInitialize must run first, because its field reset would otherwise wipe the form, table
 * name and widths set below. The window is 700 by 600 and cannot be resized.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainform,String _title,String _coll,String _orderby,anywheresoftware.b4a.objects.collections.List _ws) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_frm.Initialize(ba,"frm",(double) (700),(double) (600));
_frm.setResizable(__c.False);
_frm.setTitle(_title);
_frm.SetOwner(_mainform);
// The layout must load before the event hook, so that _tbldata refers to the table from the
// layout.
_frm.getRootPane().LoadLayout(ba,"frmSimpleLists");
_cscolection = _coll;
_csorderbyfield = _orderby;
_thewidths = _ws;
// Route all key events of the table to tblData_Event
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tbldata.getObject());
_r.AddEventHandler(ba,"tblData","javafx.scene.input.KeyEvent.ANY");
// The table is filled before the translation, which then walks the loaded layout.
_poplist();
_dolang();
return "";
}
/**
 * Re-initializes the field list so names from an earlier fill are not kept. The query is built by
 * concatenation; for example, table "items" with order field "name" gives "select * from items
 * order by name".
 */
public String  _poplist() throws Exception{
_thefields.Initialize();
_functions._fillinteractivetable("select * from "+_cscolection+" order by "+_csorderbyfield,_tbldata,_thewidths,(long) (0),_thefields);
return "";
}
/**
 * Blocks the caller until the window is closed, for example by the cancel button.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
/**
 * Reads the key data through reflection as strings. A press only records CONTROL, and the actions
 * run on the release, so holding a key down triggers one action. Any error is logged and not
 * rethrown.
 */
public String  _tbldata_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _e) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _eventtype = "";
String _name = "";
String _code = "";
String _text = "";
Object[] _row = null;
long _id = 0L;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
long _mtimestamp = 0L;
String _mdate = "";
String _mtime = "";
anywheresoftware.b4a.objects.collections.Map _mfldsvals = null;
mdinputbox _inp = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_e.getObject());
_character = "";
_eventtype = "";
_name = "";
_code = "";
_text = "";
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt gives the index of the matching string or -1, so other event types such as
// KEY_TYPED do nothing.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
// DELETE/SUBTRACT removes the selected row, INSERT/ADD asks for a new record, BACK_QUOTE edits the selected cell
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// Uses the last selected row; the record id comes from the tag of the row's first cell. The
// database delete comes before removing the row from the view, so if the delete throws, the row
// stays visible.
try { _row = (Object[])(_tbldata.getItems().Get(_gnoterowindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_row[(int) (0)]));
_id = BA.ObjectToLongNumber(_lbl.getTag());
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.Initialize();
_m1.Put((Object)("id"),(Object)(_id));
_dbutils._deleterecord(_cscolection,_m1,"Base");
_tbldata.getItems().RemoveAt(_gnoterowindex);
 } 
       catch (Exception ex) {
			ba.setLastException(ex);
__c.LogImpl("3287571999",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 } 
       ;
 break; }
case 2: 
case 3: {
_mtimestamp = 0L;
_mdate = "";
_mtime = "";
__c.DateTime.setDateFormat("yyyy-MM-dd");
_mdate = __c.DateTime.Date(__c.DateTime.getNow());
_mtime = __c.DateTime.Time(__c.DateTime.getNow());
_mfldsvals = new anywheresoftware.b4a.objects.collections.Map();
_mfldsvals.Initialize();
_inp = new mdinputbox();
// Ask for a value for every field except the first one
{
final int step = 1;
// The loop runs from 1 to size-1 inclusive. For fields [id, name, price] it asks for name and
// price; with one field or none it does not run, and the insert gets an empty map.
final int limit = (int) (_thefields.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit ;_i = _i + step ) {
// The same input box is re-initialized for each prompt. Each prompt has the title "Input", the
// field name as its text and an empty default.
_inp._initialize(ba);
_mfldsvals.Put(_thefields.Get(_i),_inp._show("Input",BA.ObjectToString(_thefields.Get(_i)),""));
 }
};
// After the insert, the whole table is reloaded so the new row appears with its database id.
_dbutils._insertsingle(_cscolection,_mfldsvals,__c.True);
_poplist();
 break; }
case 4: {
// Column 0 is excluded because its label carries the record id.
if (_gnotecolindex>0) { 
_row = (Object[])(_tbldata.getItems().Get(_gnoterowindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_row[_gnotecolindex]));
_functions._changetablecell(_tbldata,_gnoterowindex,_gnotecolindex,"New value");
// The id of the record is kept in the tag of the first cell of the row
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.Initialize();
_m1.Put((Object)("id"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_row[(int) (0)])))).getTag()));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The cell label's tag is used as the column name and its text as the new value. The update
// matches the row by the id in m1.
_m.Put(_lbl.getTag(),(Object)(_lbl.getText()));
_dbutils._updaterecord2(_cscolection,_m,_m1);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception ex) {
			ba.setLastException(ex);
__c.LogImpl("3287572039",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Only stores the position and cell object; the key handler reads them later.
 */
public String  _tbldata_selectedcellchanged(int _rowindex,int _colindex,Object _lb) throws Exception{
_gnoterowindex = _rowindex;
_gnotecolindex = _colindex;
_gnotecell = _lb;
return "";
}
public String  _tbldata_selectedrowchanged(long _tabid,Object[] _row) throws Exception{
// getSelectedRow returns -1 when no row is selected; only a real selection replaces the stored
// index.
if (_tbldata.getSelectedRow()!=-1) { 
_csindex = _tabid;
 };
return "";
}

/**
 * Records the sender, then returns SubNotFound for every name, so no sub is called from this
 * method.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
