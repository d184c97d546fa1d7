/*
 * A modal dialog for capturing items by barcode. The caller initializes it with an owner form and
 * then calls _show, which clears the stock-code field and the table, blocks in ShowAndWait and
 * returns _returnlist. Each code entered in the stock-code field is looked up in clinventory
 * through main._sqdb, and the first match is appended to the table as a description/barcode row.
 * Key handlers on the table and the panel track the Control key, remove the selected row on Delete
 * or Subtract, and close the form on F4. The add-items button copies the hidden barcode column
 * into _returnlist before closing, while cancel empties it.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmsalesordersscanitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance loads the sub map, and every later instance
     * reuses it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only once per instance and then runs _class_globals, either directly by
     * reflection in shell mode or through raiseEvent2. The form and wrapper fields are null until
     * this has run.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmsalesordersscanitems", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 	   {
			this.getClass().getMethod("_class_globals", frmsalesordersscanitems.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.Form _frm = null;
    public String _currentfocus = "";
    /**
     * Set to -1 by _poplines, meaning no cell is selected. _tbllines_selectedcellchanged updates
     * it, and the Delete/Subtract handler reads it.
     */
    public int _growindex = 0;
    public int _gcolindex = 0;
    public Object _gcell = null;
    public String _cstablename = "";
    public String _csid = "";
    public boolean _ctrlhooked = false;
    public String _datedue = "";
    public double _quant = 0;
    /**
     * The result of _show. Only add-items fills it and cancel clears it. F4 closes the form
     * without touching it, so the list keeps whatever the previous add-items or cancel left.
     */
    public anywheresoftware.b4a.objects.collections.List _returnlist = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnl = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnaddline = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _stockcode = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnadditemstotable = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;
/**
 * Each row is an Object[] of {description, barcode}. Index 1 must stay the barcode, because
 * _btnadditemstotable_action reads it and _poplines defines the second column as the hidden
 * Barcode column.
 */
public String  _addrow(String _desc,String _barcode) throws Exception{ 
_tbllines.getItems().Add((Object)((Object[])(new Object[]{(Object)(_desc),(Object)(_barcode)})));
return "";
}
/**
 * Walks the rows in table order. An empty table gives a limit of -1, so the loop is skipped and an
 * empty list is returned. An item scanned twice appears twice.
 */
public String  _btnadditemstotable_action() throws Exception{
int _ix = 0;
Object _o = null;
// Clearing first stops barcodes from an earlier _show from piling up in the same list.
_returnlist.Clear();
{
final int step4 = 1;
final int limit4 = (int) (_tbllines.getItems().getSize()-1);
_ix = (int) (0) ;
for (;_ix <= limit4 ;_ix = _ix + step4 ) {
_o = _tbllines.getItems().Get(_ix);
// barcode column
_returnlist.Add(((Object[])_o)[(int) (1)]);
 }
};
// Closing ends ShowAndWait inside _show, which then returns the list filled here.
_frm.Close();
return "";
}
/**
 * The entered text is bound as a query parameter and matched against therealbarcode, but the
 * Barcode column is what gets stored in the row. When several rows match, only the first is added.
 * When none match, nothing is added, but the field is still cleared.
 */
public String  _btnaddline_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsretorno = null;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_stockcode.getText()));
// look up the scanned barcode and add the first match to the table
_rsretorno = main._sqdb.ExecQuery2("SELECT clinventory.Barcode, clinventory.Description FROM clinventory WHERE clinventory.therealbarcode=?;  ",_args);
if (_rsretorno.NextRow()) {
_addrow(_rsretorno.GetString("Description"),_rsretorno.GetString("Barcode"));
 }
;
// Closed on every path, including when no row matched.
_rsretorno.Close();
_stockcode.setText("");
_stockcode.RequestFocus();
// Passes the row count, which is one past the last index, right after a row may have been
// appended.
_tbllines.ScrollTo((int) (_tbllines.getItems().getSize()));
return "";
}
public String  _btncancel_action() throws Exception{
_returnlist.Clear();
_frm.Close();
return "";
}
/**
 * Reached from F4 in _pnl_event. It leaves _returnlist as it is, unlike cancel.
 */
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Runs once from innerInitialize, before _initialize sets up the form.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_currentfocus = "";
// index of the currently selected row
_growindex = 0;
// index of the currently selected column
_gcolindex = 0;
_gcell = new Object();
_cstablename = "tblsales";
_csid = "";
_ctrlhooked = __c.False;
_datedue = "";
// Note that _returnlist is only created here and is initialized later in _initialize.
_quant = 1;
// barcodes of the captured items
_returnlist = new anywheresoftware.b4a.objects.collections.List();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnaddline = new anywheresoftware.b4j.objects.ButtonWrapper();
_stockcode = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnadditemstotable = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * GetAllViewsRecursive returns nested nodes as well, so every button and label below _pnl gets its
 * text passed through main._lt._dot. Each node is wrapped as a generic node first and then checked
 * against its JavaFX type.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _bt = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pan1 = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
BA.IterableList group5;
int index5;
int groupLen5;
// translate the captions of all buttons and labels on the form
group5 = _pnl.GetAllViewsRecursive();
groupLen5 = group5.getSize();
for (index5 = 0; index5 < groupLen5; index5++) {
_nd = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group5.Get(index5))));
if ((_nd.getObjectOrNull() instanceof javafx.scene.control.Button)) { 
_bt = (anywheresoftware.b4j.objects.ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nd.getObject())));
_bt.setText(main._lt._dot(_bt.getText()));
}
if ((_nd.getObjectOrNull() instanceof javafx.scene.control.Label)) { 
_lb = (anywheresoftware.b4j.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nd.getObject())));
// labels tagged "s" keep their text
if ((_lb.getTag().equals("s") == false)) { 
_lb.setText(main._lt._dot(_lb.getText()));
}
}
}
return "";
}
/**
 * Works like _dolang on a given pane, but it also calls itself for every nested Pane it finds
 * while walking that pane's recursive node list.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pan) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _bt = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p1 = null;
BA.IterableList group3;
int index3;
int groupLen3;
group3 = _pan.GetAllViewsRecursive();
groupLen3 = group3.getSize();
for (index3 = 0; index3 < groupLen3; index3++) {
_nd = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group3.Get(index3))));
if ((_nd.getObjectOrNull() instanceof javafx.scene.layout.Pane)) { 
_p1 = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nd.getObject())));
_dosublang(_p1);
}
if ((_nd.getObjectOrNull() instanceof javafx.scene.control.Button)) { 
_bt = (anywheresoftware.b4j.objects.ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nd.getObject())));
_bt.setText(main._lt._dot(_bt.getText()));
}
if ((_nd.getObjectOrNull() instanceof javafx.scene.control.Label)) { 
_lb = (anywheresoftware.b4j.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nd.getObject())));
if ((_lb.getTag().equals("s") == false)) { 
_lb.setText(main._lt._dot(_lb.getText()));
}
}
}
return "";
}
/**
 * The order matters. innerInitialize must come first, because it creates _frm. The layout must
 * load before the reflection handlers and _dolang, because _tbllines and _pnl come from the
 * layout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _callingf) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_frm.Initialize(ba,"frm",(double) (1000),(double) (700));
_frm.setResizable(__c.False);
_frm.setTitle("Capture Items");
// show as a dialog of the calling form
_frm.SetOwner(_callingf);
_frm.getRootPane().LoadLayout(ba,"frmSalesOrdersScanItems");
// route key events of the table and the panel to tblLinesEvent_Event and Pnl_Event
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tbllines.getObject());
// The prefix "tblLinesEvent" routes events to _tbllinesevent_event. KeyEvent.ANY delivers pressed,
// released and typed events.
_r.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_pnl.getObject());
_r.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_returnlist.Initialize();
// change captions as per language
_dolang();
return "";
}
/**
 * Reads the KeyEvent fields through reflection getters. Control pressed sets _ctrlhooked and
 * Control released clears it. F4 released closes the form, and any other released key is only
 * logged. Exceptions are logged and not rethrown.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _e) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _code = "";
String _text = "";
String _eventtype = "";
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_character = "";
_code = "";
_text = "";
_eventtype = "";
_r.Target = (Object)(_e.getObject());
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Event types other than the two listed, such as KEY_TYPED, map to -1 and match no case.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt((_code),("CONTROL"))) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt((_code),("CONTROL"),("F4"))) {
case 0: {
_ctrlhooked = __c.False;
 break; }
case 1: {
_btnclose_action();
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("3277938207",_code,0);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("3277938211",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Rebuilds the table empty with two columns, a 470-wide Description column and a zero-width
 * Barcode column, both with translated headers. Sorting is disabled so rows stay in scan order.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _widthslist = null;
anywheresoftware.b4a.objects.collections.List _headerlist = null;
int _ix = 0;
// populate the table view
_widthslist = new anywheresoftware.b4a.objects.collections.List();
_headerlist = new anywheresoftware.b4a.objects.collections.List();
_tbllines.setStyle("-fx-font-size: 18; ");
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_widthslist.Initialize();
// Description
_widthslist.Add((Object)(470));
// Barcode, hidden
_widthslist.Add((Object)(0));
// Clearing the items means each _show starts with an empty table.
try { _tbllines.getItems().Clear();
_headerlist.Initialize();
_headerlist.Add((Object)(main._lt._dot("Description")));
_headerlist.Add((Object)(main._lt._dot("Barcode")));
_tbllines.SetColumns(_headerlist);
{
final int step11 = 1;
final int limit11 = (int) (_widthslist.getSize()-1);
_ix = (int) (0) ;
for (;_ix <= limit11 ;_ix = _ix + step11 ) {
_tbllines.SetColumnWidth(_ix,BA.ObjectToNumber(_widthslist.Get(_ix)));
_tbllines.SetColumnSortable(_ix,anywheresoftware.b4a.keywords.Common.False);
// columns with zero width are hidden
if (0==BA.ObjectToNumber(_widthslist.Get(_ix))) { 
_tbllines.SetColumnVisible(_ix,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible(_ix,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("3278462487",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbllines.setSingleCellSelection(__c.True);
// Reset again after the columns are rebuilt, so a later delete with no new selection uses index
// -1.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_stockcode.RequestFocus();
return "";
}
public String  _refreshdata() throws Exception{
_stockcode.setStyle("-fx-text-fill: Blue; -fx-font-size: 24; ");
_stockcode.setText("");
_poplines();
return "";
}
/**
 * Blocks until the form closes and then returns the same List object stored in the field. A later
 * add-items or cancel on this instance clears that object.
 */
public anywheresoftware.b4a.objects.collections.List  _show() throws Exception{
_refreshdata();
_frm.ShowAndWait();
return _returnlist;
}
/**
 * Calls the add-line handler and logs any lookup failure instead of letting it escape the event.
 */
public String  _stockcode_action() throws Exception{
try { _btnaddline_action();
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("3278331398",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the selection for the Delete/Subtract handler in _tbllinesevent_event.
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _cell) throws Exception{
// zero based
_growindex = _row;
// zero based
_gcolindex = _column;
_gcell = _cell;
return "";
}
/**
 * Same decoding as _pnl_event. Control pressed or released toggles _ctrlhooked. Delete or Subtract
 * released removes the row at _growindex.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _e) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _code = "";
String _text = "";
String _eventtype = "";
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_character = "";
_code = "";
_text = "";
_eventtype = "";
_r.Target = (Object)(_e.getObject());
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt((_code),("CONTROL"),("S"))) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
// S is not handled here
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt((_code),("CONTROL"),("DELETE"),("SUBTRACT"))) {
case 0: {
_ctrlhooked = __c.False;
 break; }
// This case has no break, so DELETE falls through to the SUBTRACT case below.
case 1: {
 }
case 2: {
// remove the selected row
try { _tbllines.getItems().RemoveAt(_growindex);
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3278003743",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("3278003749",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and then always reports SubNotFound, so no sub is dispatched by name here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
