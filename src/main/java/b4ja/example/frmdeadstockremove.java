/*
 * Lists stock lines that still hold stock but had no sales in a date range, filtered by shop and
 * category, and zeroes the minimum and re-order quantities of the lines the user flags.
 * _initialize loads the layout, fills the combos, hooks key handlers and sets up eight table
 * columns; _poplines runs the query and rebuilds the rows through _addrow. Each row is an Object
 * array whose index 7 holds a live CheckBox node, which _btnsave_action and the select buttons
 * read back. The date fields share their values with _main._csuserstartdate and
 * _main._csuserenddate, and _ctrlhooked carries the Control key state between pressed and released
 * events.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance is one form; the runtime reaches its subs through the BA created in
 * innerInitialize, and LoadLayout in _initialize fills the public wrapper fields below from the
 * layout.
 */
public class frmdeadstockremove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the table of sub methods is built once from this class and then shared by every
     * instance's BA.
     */
    public static HashMap<String, Method> htSubs;
    // Creates the BA for this class on first use and runs Class_Globals.
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on the first call for this instance; a later call keeps the existing BA
        // and only reruns Class_Globals.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdeadstockremove", this);
            // The first instance to initialize loads the method table, and later instances take
            // the cached one on the next assignment.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is called through reflection on this instance; otherwise it
        // is raised as an event through ba. Either way every control wrapper field is reset to a
        // new, uninitialized object.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", frmdeadstockremove.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    /**
     * Row and column of the selected table cell, written by _tbllines_selectedcellchanged; -1
     * means no selection and is set whenever _poplines replaces the rows.
     */
    public int _growindex = 0;
    public int _gcolindex = 0;
    public Object _gcell = null;
    /**
     * Table that _btnsave_action updates, set in _class_globals; the query in _poplines reads the
     * id column of the same table into row index 0, so both sides refer to the same records.
     */
    public String _cstablename = "";
    public String _csformsec = "";
    /**
     * Started after each save with a 4000 ms interval; _updatetimer_tick clears the feedback label
     * and disables it again, so it fires once per save.
     */
    public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _categories = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnallcategories = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _shops = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnallshops = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
    /**
     * True while Control is held; set on KEY_PRESSED and cleared on KEY_RELEASED of CONTROL in
     * both _pnl_event and _tbllinesevent_event, so the two handlers share one state.
     */
    public boolean _ctrlhooked = false;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnselectallcheckboxes = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnunselectallcheckboxes = null;
    /**
     * Scratch wrapper for row checkboxes: _addrow initializes it anew for each row, and the other
     * methods rebind it to an existing row's CheckBox, so after any call it refers to the last row
     * touched.
     */
    public anywheresoftware.b4j.objects.CheckboxWrapper _deadstockcheckbox = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
/**
 * Builds one table row as an eight-element array: id, shop code, category code, description,
 * minimum, re-order and current quantity, then the CheckBox node. Initializing the shared wrapper
 * first gives this row its own unchecked CheckBox; reusing the previous node would try to place
 * one JavaFX node in two rows.
 */
public String  _addrow(String _id,String _shop,String _code,String _description,String _minquant,String _reorderquant,String _currentstock) throws Exception{
_deadstockcheckbox.Initialize(ba,"");
_deadstockcheckbox.setText("");
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_id),(Object)(_shop),(Object)(_code),(Object)(_description),(Object)(_minquant),(Object)(_reorderquant),(Object)(_currentstock),_deadstockcheckbox.getObject()}));
return "";
}
/**
 * A null value makes _poplines bind "%" for the category, so the reload matches every category
 * while the shop filter stays as it is.
 */
public String  _btnallcategories_action() throws Exception{
_categories.setValue(__c.Null);
_poplines();
return "";
}
/**
 * A null value makes _poplines bind "%" for the shop, so the reload lists lines from every shop
 * within the current category filter.
 */
public String  _btnallshops_action() throws Exception{
_shops.setValue(__c.Null);
_poplines();
return "";
}
/**
 * Writes only rows whose CheckBox at index 7 is checked, using the id at index 0 as the where
 * value; unchecked rows cause no database call.
 */
public String  _btnsave_action() throws Exception{
int _i = 0;
Object _id = null;
Object[] _linevalues = null;
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
anywheresoftware.b4a.objects.collections.Map _valuesmap = null;
{
final int step = 1;
// limit is the last row index; with an empty table it is -1, the loop body never runs, and the
// timer and reload below still run.
final int limit = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
// Set on every pass, so once per row; with no rows the text is never set, but the timer still
// clears the label later.
_lblfeedback.setText("Saving Document");
_linevalues = (Object[])(_tbllines.getItems().Get(_i));
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
// Rebinds the shared wrapper to this row's own CheckBox so getChecked reads the box the user
// ticked, not the one last built by _addrow.
_deadstockcheckbox = (anywheresoftware.b4j.objects.CheckboxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(_linevalues[(int) (7)]));
if (_deadstockcheckbox.getChecked()==__c.True) { 
// flagged lines get their minimum and re-order quantities cleared
_wheremap.Put((Object)("id"),_linevalues[(int) (0)]);
_valuesmap = new anywheresoftware.b4a.objects.collections.Map();
_valuesmap.Initialize();
_valuesmap.Put((Object)("MinQuant"),(Object)(0));
_valuesmap.Put((Object)("ReOrderQuant"),(Object)(0));
// One call per checked row; _updaterecord2 receives the table name, the two zero values and a
// where map that holds only this row's id.
_dbutils._updaterecord2(_cstablename,_valuesmap,_wheremap);
 }
}
};
// Initialized on each save, so the 4000 ms count restarts from this save even if an earlier one is
// still pending.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
// Reloading rebuilds all rows with fresh unchecked boxes; flagged lines that still have stock and
// no sales appear again, now showing 0 and 0, since the query does not filter on those quantities.
_poplines();
return "";
}
/**
 * Ticks the CheckBox of every current row by rebinding the shared wrapper to each row's node in
 * turn; nothing reaches the database until _btnsave_action.
 */
public String  _btnselectallcheckboxes_click() throws Exception{
Object _s = null;
int _i = 0;
Object[] _linevalues = null;
_i = 0;
_linevalues = new Object[(int) (0)];
{
int length = _linevalues.length;
for (int j = 0;j < length;j++) {
_linevalues[j] = new Object();
}
}
;
{
final int step = 1;
// Runs from 0 to size-1, so an empty table gives a limit of -1 and no box is touched.
final int limit = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_linevalues = (Object[])(_tbllines.getItems().Get(_i));
_deadstockcheckbox = (anywheresoftware.b4j.objects.CheckboxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(_linevalues[(int) (7)]));
_deadstockcheckbox.setChecked(__c.True);
 }
};
return "";
}
/**
 * Mirror of _btnselectallcheckboxes_click that unticks every row's CheckBox; the change stays in
 * the table until saved.
 */
public String  _btnunselectallcheckboxes_click() throws Exception{
Object _s = null;
int _i = 0;
Object[] _linevalues = null;
_i = 0;
_linevalues = new Object[(int) (0)];
{
int length = _linevalues.length;
for (int j = 0;j < length;j++) {
_linevalues[j] = new Object();
}
}
;
{
final int step = 1;
final int limit = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_linevalues = (Object[])(_tbllines.getItems().Get(_i));
_deadstockcheckbox = (anywheresoftware.b4j.objects.CheckboxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(_linevalues[(int) (7)]));
_deadstockcheckbox.setChecked(__c.False);
 }
};
return "";
}
/**
 * Any new category selection reruns the query with that category code as the LIKE parameter.
 */
public String  _categories_selectedindexchanged(int _index,Object _value) throws Exception{
_poplines();
return "";
}
/**
 * Does nothing; reloading on a category change is done by _categories_selectedindexchanged.
 */
public String  _categories_valuechanged(Object _oldvalue) throws Exception{
return "";
}
/**
 * Runs from innerInitialize before the layout is loaded; it replaces every control wrapper with an
 * uninitialized one, which _initialize then initializes directly or binds through LoadLayout.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_cstablename = "clinventoryshop";
_csformsec = "Dead Stock Form";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_categories = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btnallcategories = new anywheresoftware.b4j.objects.ButtonWrapper();
_shops = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btnallshops = new anywheresoftware.b4j.objects.ButtonWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_ctrlhooked = __c.False;
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_startdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_enddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnselectallcheckboxes = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnunselectallcheckboxes = new anywheresoftware.b4j.objects.ButtonWrapper();
_deadstockcheckbox = new anywheresoftware.b4j.objects.CheckboxWrapper();
return "";
}
/**
 * Passes every button and label text through _main._lt._dot.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _c = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_p = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_c = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// translate the texts of all buttons and labels (labels tagged "s" are skipped)
{
// GetAllViewsRecursive already yields nested nodes, so this single pass reaches controls inside
// child panes of _pnl as well.
final anywheresoftware.b4a.BA.IterableList group = _pnl.GetAllViewsRecursive();
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_c = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group.Get(index))));
if (_c.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_c.getObject())));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_c.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_c.getObject())));
if ((_l.getTag()).equals("s") == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
 }
};
return "";
}
/**
 * Works like _dolang on a given pane instead of _pnl, and also calls itself for each Pane it finds
 * before checking that node against the Button and Label types.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p2) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _c = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_c = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
final anywheresoftware.b4a.BA.IterableList group = _p2.GetAllViewsRecursive();
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_c = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group.Get(index))));
if (_c.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_c.getObject()))));
 };
if (_c.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_c.getObject())));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_c.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_c.getObject())));
if ((_l.getTag()).equals("s") == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
 }
};
return "";
}
/**
 * Reads the key event through reflection, calling getCode and getEventType by name on the JavaFX
 * KeyEvent. Only a released back quote acts; pressed events fall into an empty switch and other
 * released keys do nothing. Any exception is stored with ba and logged rather than thrown to the
 * caller.
 */
public String  _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
String _character = "";
String _key = "";
String _eventtype = "";
String _text = "";
try { _ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_event.getObject());
_character = "";
_key = "";
_eventtype = "";
_text = "";
_character = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_key = BA.ObjectToString(_ref.RunMethod("getCode"));
_text = BA.ObjectToString(_ref.RunMethod("getText"));
_eventtype = BA.ObjectToString(_ref.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key)) {
case 0: break;
}
 break; }
case 1: {
// the back quote key opens the date picker
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
// Keeping the text in _main._csuserenddate lets _refreshdata put the same end date back when the
// form is refreshed.
_main._csuserenddate = _enddate.getText();
_poplines();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3109117474",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Must be called before any other sub: innerInitialize creates the BA and runs Class_Globals, so
 * the wrapper fields exist before LoadLayout binds the layout's controls to them. It does not call
 * _poplines, so rows appear only once _refreshdata, a filter change or a date picker reload runs
 * the query.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
Object _c = null;
Object _c2 = null;
Object _c3 = null;
Object _c4 = null;
int _i = 0;
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4j.agraham.reflection.Reflection _refstartdate = null;
anywheresoftware.b4j.agraham.reflection.Reflection _refenddate = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _headers = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmDeadStockRemove");
// The combos are filled with code columns ordered by code, and these same codes are what _poplines
// compares with LIKE against c1.Code and clinventorycategories.Code.
_functions._fillcombofromsql("Select code from clshops order by code",_shops);
_functions._fillcombofromsql("Select code from clinventorycategories order by code",_categories);
// Preselects the shop held in _main._csshopname, so the first reload is limited to that shop until
// another shop or the all-shops button is used.
_shops.setValue((Object)(_main._csshopname));
// Gives the shared wrapper a CheckBox before any row exists; _addrow initializes it again for each
// row it adds.
_deadstockcheckbox.Initialize(ba,"");
// key events of the table, the panel and the date fields
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_tbllines.getObject());
// The runtime raises these handlers as _tbllinesevent_event, _pnl_event, _startdate_event and
// _enddate_event for every KeyEvent type, and each handler then splits pressed from released by
// the event type name.
_ref.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pnl.getObject());
_ref.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_refstartdate = new anywheresoftware.b4j.agraham.reflection.Reflection();
_refstartdate.Target = (Object)(_startdate.getObject());
_refstartdate.AddEventHandler(ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_refenddate = new anywheresoftware.b4j.agraham.reflection.Reflection();
_refenddate.Target = (Object)(_enddate.getObject());
_refenddate.AddEventHandler(ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
// Full access keeps the save button; read-only access and any other value hide it. Hiding it also
// blocks Ctrl+S, since _tbllinesevent_event checks the button's visibility before saving.
switch (BA.switchObjectToInt(_main._sec._bo_bulkpricechange_form,"Full Access (Add, Modify, Delete and Process)","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btnsave.setVisible(__c.False);
 break; }
default: {
_btnsave.setVisible(__c.False);
 break; }
}
;
// widths and headers are parallel lists of eight entries, one per element of the row array built
// in _addrow; index 7 is the checkbox column.
_widths = new anywheresoftware.b4a.objects.collections.List();
_headers = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// Width 1 keeps the id column in the table, since only an exact 0 hides a column, while leaving
// almost no room for it; _btnsave_action reads the id from the row array, not from the screen.
_widths.Add((Object)(1));
_widths.Add((Object)(180));
_widths.Add((Object)(190));
_widths.Add((Object)(280));
_widths.Add((Object)(95));
_widths.Add((Object)(95));
_widths.Add((Object)(95));
_widths.Add((Object)(95));
_headers.Initialize();
_headers.Add((Object)(""));
_headers.Add((Object)(_main._lt._dot("Shop Code")));
_headers.Add((Object)(_main._lt._dot("Category")));
_headers.Add((Object)(_main._lt._dot("Description")));
_headers.Add((Object)(_main._lt._dot("Minimum Quant")));
_headers.Add((Object)(_main._lt._dot("Re-order Quant")));
_headers.Add((Object)(_main._lt._dot("Current Stock")));
_headers.Add((Object)(_main._lt._dot("Flag as Dead")));
_tbllines.SetColumns(_headers);
// a width of 0 hides the column
{
final int step = 1;
final int limit = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
// With these widths the test never matches, as the smallest entry is 1, so all eight columns end
// up visible.
if (0.0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbllines.SetColumnVisible(_i,__c.False);}
else {
_tbllines.SetColumnVisible(_i,__c.True);};
 }
};
// Runs after the headers were translated one by one, translating the buttons and labels that came
// from the layout.
_dolang();
return "";
}
/**
 * Tracks Control on the main panel: pressed sets _ctrlhooked and released clears it. Pressed N and
 * D reach branches that take no action, and any other pressed key code is written to the log.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
String _character = "";
String _key = "";
String _eventtype = "";
String _text = "";
try { _ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_event.getObject());
_character = "";
_key = "";
_eventtype = "";
_text = "";
_character = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_key = BA.ObjectToString(_ref.RunMethod("getCode"));
_text = BA.ObjectToString(_ref.RunMethod("getText"));
_eventtype = BA.ObjectToString(_ref.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"CONTROL","N","D")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked) { 
 };
if (_ctrlhooked) { 
;};
 break; }
case 2: {
if (_ctrlhooked) { 
;};
 break; }
default: {
// Any other pressed key code, e.g. "A", is logged by its KeyCode name.
__c.LogImpl("3107872282",_key,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_key,"CONTROL")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3107872291",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps _pnlmain sized to the width and height reported for _pnl; callSub routes PNL_RESIZE here
 * directly.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the whole table from the database: binds six parameters, clears the rows and adds one
 * row per result through _addrow. Because the clear comes before the query, a failing query leaves
 * an empty table, and a successful one never mixes old and new rows.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
String _currentdoc = "";
String _query = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rss = null;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_currentdoc = "";
_list1.Initialize();
// The list order must match the six ? marks in the query: start and end for the Sold subquery,
// then shop and category, then start and end again for the WHERE subquery. For example, no shop
// and category ABC give [start, end, "%", "ABC", start, end].
_list1.Add((Object)(_startdate.getText()));
_list1.Add((Object)(_enddate.getText()));
_query = "";
// no shop or category selected matches all of them
if (_shops.getValue()== null) { 
_list1.Add((Object)("%"));
 }else {
_list1.Add(_shops.getValue());
 };
if (_categories.getValue()== null) { 
_list1.Add((Object)("%"));
 }else {
_list1.Add(_categories.getValue());
 };
_list1.Add((Object)(_startdate.getText()));
_list1.Add((Object)(_enddate.getText()));
// items in stock that have no sales between the start and end dates
_query = ("SELECT\n"+" clinventoryshop.id,\n"+"  clinventorycategories.Code,\n"+"  c1.Code AS Shop,\n"+"  c3.Description,\n"+"  clinventoryshop.MinQuant,\n"+"  clinventoryshop.ReOrderQuant,\n"+"   clinventoryshop.CurrentStock,\n"+"  (SELECT\n"+"      SUM(clstockmovements.Quantity) AS expr1\n"+"    FROM clstockmovements\n"+"    WHERE clstockmovements.ShopCode = clinventoryshop.ShopCode\n"+"    AND clstockmovements.StockCode = clinventoryshop.InventoryCode\n"+"    AND clstockmovements.f_date >= ?\n"+"    AND clstockmovements.f_date < ?\n"+"    AND clstockmovements.TypeOfTrans LIKE 'Sales') AS Sold\n"+"FROM clinventorycategories\n"+"  INNER JOIN clinventory c3\n"+"    ON clinventorycategories.id = c3.fGroup\n"+"  INNER JOIN clinventoryshop\n"+"    ON c3.id = clinventoryshop.InventoryCode\n"+"  INNER JOIN clshops c1\n"+"    ON clinventoryshop.ShopCode = c1.id\n"+"WHERE c1.Code LIKE ?\n"+"AND clinventorycategories.Code like ?\n"+"AND clinventoryshop.CurrentStock > 0\n"+"AND (SELECT\n"+"    SUM(clstockmovements.Quantity) AS expr1\n"+"  FROM clstockmovements\n"+"  WHERE clstockmovements.ShopCode = clinventoryshop.ShopCode\n"+"  AND clstockmovements.StockCode = clinventoryshop.InventoryCode\n"+"  AND clstockmovements.f_date >= ?\n"+"  AND clstockmovements.f_date < ?\n"+"  AND clstockmovements.TypeOfTrans LIKE 'Sales') IS NULL\n"+"ORDER BY clinventorycategories.Code, c3.Description");
// Row indices from before the reload would point at different rows, so the remembered selection is
// reset to -1 before and after the rebuild.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
try { _rss = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllines.getItems().Clear();
// The parameters are bound to LIKE, so a selected code containing % or _ also acts as a wildcard.
_rss = _main._sqdb.ExecQuery2(_query,_list1);
while (_rss.NextRow()) {
// GetString is used for every column, so the quantities go into the row as text; the aliases Shop
// and Code pick the shop code and the category code.
_addrow(_rss.GetString("id"),_rss.GetString("Shop"),_rss.GetString("Code"),_rss.GetString("Description"),_rss.GetString("MinQuant"),_rss.GetString("ReOrderQuant"),_rss.GetString("CurrentStock"));
 }
;
_rss.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3108134478",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single-cell selection makes _tbllines_selectedcellchanged report row and column separately into
// _growindex and _gcolindex.
_tbllines.setSingleCellSelection(__c.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
return "";
}
/**
 * Restores both date fields from the values kept in _main, then reloads, so dates chosen earlier
 * with the back quote picker come back.
 */
public String  _refreshdata() throws Exception{
_tbllines.getItems().Clear();
_enddate.setText(_main._csuserenddate);
_startdate.setText(_main._csuserstartdate);
_poplines();
return "";
}
/**
 * Any new shop selection reruns the query with that shop code as the LIKE parameter.
 */
public String  _shops_selectedindexchanged(int _index,Object _value) throws Exception{
_poplines();
return "";
}
public String  _shops_valuechanged(Object _oldvalue) throws Exception{
return "";
}
/**
 * Same key handling as _enddate_event for the start field: a released back quote opens the picker,
 * stores the result in _main._csuserstartdate and reloads; errors are logged.
 */
public String  _startdate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
String _character = "";
String _key = "";
String _eventtype = "";
String _text = "";
try { _ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_event.getObject());
_character = "";
_key = "";
_eventtype = "";
_text = "";
_character = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_key = BA.ObjectToString(_ref.RunMethod("getCode"));
_text = BA.ObjectToString(_ref.RunMethod("getText"));
_eventtype = BA.ObjectToString(_ref.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key)) {
case 0: break;
}
 break; }
case 1: {
// the back quote key opens the date picker
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
_main._csuserstartdate = _startdate.getText();
_poplines();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3109051939",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Does nothing; the selected cell is tracked by _tbllines_selectedcellchanged instead.
 */
public String  _tbllines_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
return "";
}
/**
 * _index and _column go straight into _growindex and _gcolindex, which the key handler uses to
 * find the row and check the column.
 */
public String  _tbllines_selectedcellchanged(int _index,int _column,Object _cell) throws Exception{
_growindex = _index;
_gcolindex = _column;
_gcell = _cell;
return "";
}
/**
 * Table key handler: pressed Control sets _ctrlhooked, and pressed S while Control is held runs
 * the save when the button is visible. Released keys clear Control or edit the label in column 10
 * of the selected row, depending on the key code; codes with no matching case do nothing.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
String _character = "";
String _key = "";
String _eventtype = "";
String _text = "";
double _netamt = 0;
Object[] _newline = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.LabelWrapper _p = null;
b4j.example.jstringfunctions _sf = null;
try { _ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_event.getObject());
_character = "";
_key = "";
_eventtype = "";
_text = "";
_netamt = 0;
_character = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_key = BA.ObjectToString(_ref.RunMethod("getCode"));
_text = BA.ObjectToString(_ref.RunMethod("getText"));
_eventtype = BA.ObjectToString(_ref.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// DELETE and INSERT are listed but have no case of their own, so like P they take no action.
switch (BA.switchObjectToInt(_key,"CONTROL","S","P","DELETE","INSERT")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
// Ctrl+S saves
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break; }
case 2: {
if (_ctrlhooked) { 
;};
 break; }
}
;
 break; }
case 1: {
// keys typed in column 10 edit its label; column 11 is then recalculated from it
switch (BA.switchObjectToInt(_key,"CONTROL","BACK_QUOTE","NUMPAD0","DIGIT0","NUMPAD1","DIGIT1","NUMPAD2","DIGIT2","NUMPAD3","DIGIT3","NUMPAD4","DIGIT4","NUMPAD5","DIGIT5","NUMPAD6","DIGIT6","NUMPAD7","DIGIT7","NUMPAD8","DIGIT8","NUMPAD9","DIGIT9","BACK_SPACE","ESCAPE","DECIMAL","PERIOD")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
case 1: {
if (_gcolindex==10) { 
;};
 break; }
// Each digit has two codes, numpad and main row, sharing one case; this pair appends "0" and the
// following pairs append 1 to 9.
case 2: 
case 3: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
// A lone "0" is cleared before appending, so typing 5 after 0 gives "5" rather than "05".
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
_lbl.setText(_lbl.getText()+BA.NumberToString(0));
// The recalculation runs only when _functions._checkdouble returns non-zero for the new text.
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
// netamt treats the value at index 8 as a percentage included in the typed amount, and the label
// at index 11 gets the margin of the index 6 value against netamt. For example, text 115 and 15 at
// index 8 give 115 - 115*15/115 = 100; with 80 at index 6 the result is (1 - 80/100)*100 = 20.
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
case 4: 
case 5: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
_lbl.setText(_lbl.getText()+BA.NumberToString(1));
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
case 6: 
case 7: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
_lbl.setText(_lbl.getText()+BA.NumberToString(2));
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
case 8: 
case 9: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
_lbl.setText(_lbl.getText()+BA.NumberToString(3));
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
case 10: 
case 11: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
_lbl.setText(_lbl.getText()+BA.NumberToString(4));
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
case 12: 
case 13: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
_lbl.setText(_lbl.getText()+BA.NumberToString(5));
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
case 14: 
case 15: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
_lbl.setText(_lbl.getText()+BA.NumberToString(6));
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
case 16: 
case 17: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
_lbl.setText(_lbl.getText()+BA.NumberToString(7));
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
case 18: 
case 19: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
_lbl.setText(_lbl.getText()+BA.NumberToString(8));
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
case 20: 
case 21: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
_lbl.setText(_lbl.getText()+BA.NumberToString(9));
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
case 22: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
_sf = new b4j.example.jstringfunctions();
_sf._initialize(ba);
// backspace drops the last character
if (_sf._len(_lbl.getText())>0) { 
// _left with the length minus one removes the last character, e.g. "12.5" becomes "12."; on empty
// text nothing changes and no recalculation runs.
_lbl.setText(_sf._left(_lbl.getText(),_sf._len(_lbl.getText())-1));
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
 };
;};
 break; }
case 23: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
// Escape empties the label without recalculating column 11, so the last value computed there
// stays.
_lbl.setText("");
 };
 break; }
case 24: 
case 25: {
if (_gcolindex==10) { 
_newline = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (10)])));
if ((_lbl.getText()).equals("0")) { 
_lbl.setText("");};
// DECIMAL and PERIOD both append a point, e.g. "12" becomes "12.", and the result is then
// recalculated like a digit.
_lbl.setText(_lbl.getText()+".");
if (_functions._checkdouble(_lbl.getText(),0)!=0) { 
_netamt = (double)(Double.parseDouble(_lbl.getText())-Double.parseDouble(_lbl.getText())*BA.ObjectToNumber(_newline[(int) (8)])/(double)(BA.ObjectToNumber(_newline[(int) (8)])+100));
_p = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_newline[(int) (11)])));
_p.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_newline[(int) (6)]))/(double)_netamt)*100)));
 };
;};
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// An exception ends handling of this key: it is stored with ba and logged, not passed
			// to the caller.
			ba.setLastException(e);
__c.LogImpl("3107938038",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Runs 4000 ms after a save; disabling the timer first makes it fire once rather than every 4000
 * ms.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored for the call so the called sub can read it as the event sender.
BA.senderHolder.set(sender);
// Only PNL_RESIZE is dispatched directly, converting both arguments from any Number to double;
// other names return SubNotFound and are left for the BA to resolve.
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
