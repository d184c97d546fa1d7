/*
 * Shows loyalty promotion rows from the clloyaltyspecials table in an editable grid, filtered by
 * shop, inventory category and customer category combo boxes, and writes each keyboard edit
 * straight back to that table. _initialize loads the layout, hooks key handlers onto the grid, the
 * root panel and the two date fields, and sets the save button's visibility from the security map.
 * _refreshdata then fills the combos and dates and calls _poplines; every filter change and every
 * "All" button also calls _poplines to rebuild the grid. Each grid row is a 13-element array whose
 * last element is the record id. The selection handler stores the chosen row and column in
 * _growindex and _gcolindex, and the grid's key handler reads them to decide what to delete,
 * insert or edit. A shared _ctrlhooked flag is set when Control is pressed and cleared when it is
 * released, and it gates the Ctrl shortcuts.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * Framework events reach the underscore-prefixed handler methods by name through the htSubs method
 * table; callSub below handles only the resize event directly.
 */
public class frmloyaltyspecials extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances: the first instance builds the method table from the class's
     * methods, and every later instance reuses it rather than scanning the class again.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Must run before anything touches ba or the view fields. It creates the FxBA event context
     * once per instance, then runs _class_globals so every field holds a fresh object.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmloyaltyspecials", this);
            // Only the first instance scans the class; later instances copy the static table into
            // their own context.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event. Either way the field setup runs before _initialize continues.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", frmloyaltyspecials.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JFX _fx = null;
/**
 * Root panel that the layout is loaded into. _dolang walks its views, and _pnl_resize follows its
 * size.
 */
public PaneWrapper.ConcretePaneWrapper _pnl = null;
/**
 * Row and column of the selected grid cell, or -1 when there is none.
 * _tbllines_selectedcellchanged sets them, and _poplines resets them after every rebuild because
 * old indexes no longer match the new items.
 */
public int _growindex = 0;
public int _gcolindex = 0;
/**
 * Cell object passed with the last selection change, kept alongside the row and column indexes.
 */
public Object _gcell = null;
public String _cstablename = "";
/**
 * True while Control is held. Both the panel and grid handlers set it on KEY_PRESSED of CONTROL
 * and clear it on KEY_RELEASED; Ctrl+S in the grid handler checks it.
 */
public boolean _ctrlhooked = false;
public frminventoryview _i_view = null;
/**
 * Security section name used for the rights lookup in _initialize and as the section passed to the
 * save confirmation.
 */
public String _csformsec = "";
public LabelWrapper _lblfeedback = null;
/**
 * Four-second timer started by each save and stopped by its first tick, which blanks _lblfeedback.
 */
public Timer _updatesavelabel = null;
public ComboBoxWrapper _categories = null;
public ButtonWrapper _btnallcategories = null;
public ComboBoxWrapper _shops = null;
public ButtonWrapper _btnallshops = null;
/**
 * Grid whose items are Object[13] rows. Indexes 0 to 8 hold Labels for shop, inventory group,
 * customer group, type, day of week, month, start, end and factor. Indexes 9 to 12 hold the
 * ShopID, cusCatID, incatid and id strings.
 */
public TableViewWrapper _tbllines = null;
public ButtonWrapper _btnsave = null;
public ButtonWrapper _btnprintlabels = null;
public ButtonWrapper _btnprint = null;
public TextInputControlWrapper.TextFieldWrapper _startdate = null;
public TextInputControlWrapper.TextFieldWrapper _enddate = null;
public ComboBoxWrapper _cuscategories = null;
public ButtonWrapper _btnallcustcategories = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * A null category makes _poplines use "%" for that filter, so rows of every inventory category
 * show again.
 */
public String  _btnallcategories_action() throws Exception{
_categories.setValue(__c.Null);
_poplines();
return "";
}
/**
 * A null customer category turns that filter into "%" before the grid is rebuilt.
 */
public String  _btnallcustcategories_action() throws Exception{
_cuscategories.setValue(__c.Null);
_poplines();
return "";
}
/**
 * A null shop turns the shop filter into "%" before the grid is rebuilt.
 */
public String  _btnallshops_action() throws Exception{
_shops.setValue(__c.Null);
_poplines();
return "";
}
/**
 * Returns false only when the Confirm right is "Yes" and the user declines. Otherwise it shows
 * "Saving Document" and starts _updatesavelabel, so the message clears about 4000 ms later in
 * _updatetimer_tick. Grid edits are written to the table as they happen in _tbllinesevent_event.
 */
public boolean  _btnsave_action() throws Exception{
// The confirmation is asked only when this form's Confirm right equals "Yes". The user and shop
// ids from the main module go with the request as strings.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
return __c.False;
 };
 };
_lblfeedback.setText("Saving Document");
// Initialising the timer again on each save restarts the 4000 ms interval. The "UpdateTimer"
// prefix routes its ticks to _updatetimer_tick.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
return __c.True;
}
/**
 * Any inventory category change rebuilds the grid with the new filter value.
 */
public String  _categories_selectedindexchanged(int _oldindex,Object _newvalue) throws Exception{
_poplines();
return "";
}
/**
 * Replaces every field with a new, uninitialised wrapper, which LoadLayout in _initialize later
 * fills, so this must run first. The table name and the security section name are fixed here.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_cstablename = "clloyaltyspecials";
_ctrlhooked = false;
_i_view = new frminventoryview();
_csformsec = "Loyalty Promotions";
_lblfeedback = new LabelWrapper();
_updatesavelabel = new Timer();
_categories = new ComboBoxWrapper();
_btnallcategories = new ButtonWrapper();
_shops = new ComboBoxWrapper();
_btnallshops = new ButtonWrapper();
_tbllines = new TableViewWrapper();
_lblfeedback = new LabelWrapper();
_btnsave = new ButtonWrapper();
_btnprintlabels = new ButtonWrapper();
_btnprint = new ButtonWrapper();
_startdate = new TextInputControlWrapper.TextFieldWrapper();
_enddate = new TextInputControlWrapper.TextFieldWrapper();
_cuscategories = new ComboBoxWrapper();
_btnallcustcategories = new ButtonWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
public String  _cuscategories_selectedindexchanged(int _oldindex,Object _newvalue) throws Exception{
_poplines();
return "";
}
/**
 * Every button and label under _pnl, nested panes' included, is translated through _main._lt._dot.
 */
public String  _dolang() throws Exception{
BA.IterableList _liness = null;
int _i = 0;
NodeWrapper.ConcreteNodeWrapper _n = null;
PaneWrapper.ConcretePaneWrapper _pm = null;
LabelWrapper _l = null;
ButtonWrapper _b = null;
// GetAllViewsRecursive flattens _pnl's whole tree, so nodes in nested panes are visited without
// explicit recursion.
_liness = _pnl.GetAllViewsRecursive();
{
final int step5 = 1;
final int limit5 = (int) (_liness.getSize()-1);
_i = (int) (0) ;
// The index runs from 0 to size-1; an empty list gives a limit of -1, so the body never runs.
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(_liness.Get(_i)));
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(_n.getObject()));
// Each button's current text is replaced by its translation from _main._lt._dot.
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_n.getObject()));
// labels tagged "s" are not translated
if ((_l.getTag()).equals((Object)("s"))) { 
 }else {
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
/**
 * Applies the same translation as _dolang to the views of a given pane, and also calls itself on
 * every nested Pane it meets in the flattened list.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _mp) throws Exception{
BA.IterableList _liness = null;
int _i = 0;
NodeWrapper.ConcreteNodeWrapper _n = null;
PaneWrapper.ConcretePaneWrapper _pm = null;
LabelWrapper _l = null;
ButtonWrapper _b = null;
_liness = _mp.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_liness.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(_liness.Get(_i)));
if (_n.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_pm = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),(Pane)(_n.getObject()));
// Recursive call on each Pane found; the Button and Label checks below run on the same node as
// well.
_dosublang(_pm);
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(_n.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_n.getObject()));
// A label whose tag equals "s" keeps its text; any other label is translated.
if ((_l.getTag()).equals((Object)("s"))) { 
 }else {
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
/**
 * Receives every key event on the end-date field (KeyEvent.ANY). Only releasing the back-quote key
 * acts: it opens the date picker on _enddate, then replaces the field's text with
 * _functions._onlydate of that text.
 */
public String  _enddate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _c = null;
String _key = "";
String _eventtype = "";
try { 
_c = new Reflection();
_c.Target = _event.getObject();
BA.ObjectToString(_c.RunMethod("getCharacter"));
// getCode yields the KeyCode name, such as "BACK_QUOTE", which the switches below compare as
// strings.
_key = BA.ObjectToString(_c.RunMethod("getCode"));
BA.ObjectToString(_c.RunMethod("getText"));
_eventtype = BA.ObjectToString(_c.RunMethod("getEventType"));
// switchObjectToInt gives the index of the matching string: 0 for KEY_PRESSED, 1 for KEY_RELEASED.
// Any other event type, such as KEY_TYPED, matches no case.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key)) {
}
 break;
case 1:
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
 break;
}
 break;
}
;
 } 
       catch (Exception e19) {
			// Any exception is recorded and logged here instead of propagating out of the key
			// event.
			ba.setLastException(e19);
			__c.LogImpl("3164691992",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Sets the form up in a fixed order: event context and fields first, then the layout, then
 * handlers on the views the layout provides, then rights, and translation last.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _c = null;
// The "Panel" event prefix ties resize events to _pnl_resize, which callSub dispatches directly.
_pnl.Initialize(ba,"Panel");
// LoadLayout fills the declared view fields from the "frmLoyaltySpecials" layout. The handlers
// below target those views, so they must come after it.
_pnl.LoadLayout(ba,"frmLoyaltySpecials");
// Presets the shop combo's value to the main module's current shop name; the combo's items are
// filled by _refreshdata.
_shops.setValue(_main._csshopname);
_c = new Reflection();
_c.Target = _tbllines.getObject();
// Reflection handlers raise "<prefix>_Event", so "tblLinesEvent" reaches _tbllinesevent_event with
// every key event on the grid. The same pattern links Pnl, StartDate and EndDate below.
_c.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_c = new Reflection();
_c.Target = _pnl.getObject();
_c.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_c = new Reflection();
_c.Target = _startdate.getObject();
_c.AddEventHandler(ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_c = new Reflection();
_c.Target = _enddate.getObject();
_c.AddEventHandler(ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
// Loads this form's rights before _reedit is read on the next lines and later in _btnsave_action.
_main._sec._getall(_csformsec);
// The button starts hidden and is shown only when the User right is "Yes". Its visibility also
// gates Ctrl+S in the grid handler through getVisible.
_btnsave.setVisible(__c.False);
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
// Translation runs last so it works on the texts the layout has just loaded.
_dolang();
return "";
}
/**
 * Tracks the Control key for the whole panel: pressing it sets _ctrlhooked and releasing it clears
 * it. With the flag set, N and D lead into empty branches. Any other pressed key code is written
 * to the log.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _c = null;
String _key = "";
String _eventtype = "";
try { 
_c = new Reflection();
_c.Target = _event.getObject();
BA.ObjectToString(_c.RunMethod("getCharacter"));
_key = BA.ObjectToString(_c.RunMethod("getCode"));
BA.ObjectToString(_c.RunMethod("getText"));
_eventtype = BA.ObjectToString(_c.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"CONTROL","N","D")) {
case 0:
_ctrlhooked = __c.True;
 break;
case 1:
if (_ctrlhooked) { 
 };
 break;
case 2:
if (_ctrlhooked) { 
 };
 break;
default:
__c.LogImpl("3164757530",_key,0);
 break;
}
;
 break;
case 1:
// Only the release of Control matters here; other key releases match no case and leave the flag as
// it is.
switch (BA.switchObjectToInt(_key,"CONTROL")) {
case 0:
_ctrlhooked = __c.False;
 break;
}
;
 break;
}
;
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
			__c.LogImpl("3164757539",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the anchor pane the same size as the root panel whenever the panel is resized.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the whole grid from clloyaltyspecials, using the three combo values as LIKE patterns.
 * The columns, widths and the stored selection are reset each time.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _filters = null;
SQL.ResultSetWrapper _rs = null;
String _sqlwas = "";
anywheresoftware.b4a.objects.collections.List _w = null;
anywheresoftware.b4a.objects.collections.List _extraparams = null;
int _i = 0;
LabelWrapper _labone = null;
LabelWrapper _labtwo = null;
LabelWrapper _labthree = null;
LabelWrapper _labfour = null;
LabelWrapper _labfive = null;
LabelWrapper _labsix = null;
LabelWrapper _labsixb = null;
LabelWrapper _labseven = null;
LabelWrapper _labfoura = null;
_filters = new anywheresoftware.b4a.objects.collections.List();
_filters.Initialize();
// "%" matches every value when no filter is selected
if (_shops.getValue()== null) { 
_filters.Add((Object)("%"));
 }else {
// A chosen item is used as it stands, so picking "All Shops" matches only rows whose ShopName is
// literally "All Shops". That is the name new rows get when no specific shop is selected.
_filters.Add(_shops.getValue());
 };
if (_categories.getValue()== null) { 
_filters.Add((Object)("%"));
 }else {
_filters.Add(_categories.getValue());
 };
if (_cuscategories.getValue()== null) { 
_filters.Add((Object)("%"));
 }else {
_filters.Add(_cuscategories.getValue());
 };
// Parameters bind in the order shop, inventory category, customer category, matching the order of
// _filters. The tab at the end of each piece keeps clauses apart after concatenation. A row with
// NULL in a filtered column fails LIKE even against "%".
_sqlwas = "SELECT clloyaltyspecials.id, clloyaltyspecials.ShopName, clloyaltyspecials.inCatName, clloyaltyspecials.cusCatName, clloyaltyspecials.LoyaltyType, clloyaltyspecials.DayofWeek, clloyaltyspecials.MonthofYear, clloyaltyspecials.Factor, clloyaltyspecials.StartDate, clloyaltyspecials.EndDate, clloyaltyspecials.ShopID, clloyaltyspecials.cusCatID, clloyaltyspecials.incatid \t"+
"FROM clloyaltyspecials \t"+
"WHERE (((clloyaltyspecials.ShopName) Like ?) And ((clloyaltyspecials.inCatName) Like ?) And ((clloyaltyspecials.cusCatName) Like ?)) \t"+
"ORDER BY clloyaltyspecials.ShopName, clloyaltyspecials.inCatName, clloyaltyspecials.cusCatName; \t";
// Indexes from before the rebuild would point at rows that no longer exist, so they are reset to
// -1 here and again at the end.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_w = new anywheresoftware.b4a.objects.collections.List();
_w.Initialize();
// One width per column, 13 in all, matching the header list and the row arrays. The last four
// columns hold ids and are kept narrow.
_w.Add((Object)(140));
_w.Add((Object)(200));
_w.Add((Object)(200));
_w.Add((Object)(120));
_w.Add((Object)(120));
_w.Add((Object)(120));
_w.Add((Object)(95));
_w.Add((Object)(95));
_w.Add((Object)(90));
_w.Add((Object)(15));
_w.Add((Object)(15));
_w.Add((Object)(15));
_w.Add((Object)(15));
try { 
// Clearing first means a failed query leaves an empty grid rather than stale rows.
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2(_sqlwas,_filters);
_extraparams = new anywheresoftware.b4a.objects.collections.List();
_extraparams.Initialize();
// Header texts pass through the translator. The 13th header is blank and heads the record id
// column.
_extraparams.Add((Object)(_main._lt._dot("Shop")));
_extraparams.Add((Object)(_main._lt._dot("Inventory Group")));
_extraparams.Add((Object)(_main._lt._dot("Customer Group")));
_extraparams.Add((Object)(_main._lt._dot("Type")));
_extraparams.Add((Object)(_main._lt._dot("Day of Week")));
_extraparams.Add((Object)(_main._lt._dot("Month of Year")));
_extraparams.Add((Object)(_main._lt._dot("Start")));
_extraparams.Add((Object)(_main._lt._dot("End")));
_extraparams.Add((Object)(_main._lt._dot("Factor")));
_extraparams.Add((Object)(_main._lt._dot("shopid")));
_extraparams.Add((Object)(_main._lt._dot("cuscatid")));
_extraparams.Add((Object)(_main._lt._dot("incatid")));
_extraparams.Add((Object)(""));
_tbllines.SetColumns(_extraparams);
{
final int step45 = 1;
final int limit45 = (int) (_w.getSize()-1);
_i = (int) (0) ;
for (;(step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45) ;_i = ((int)(0 + _i + step45))  ) {
_tbllines.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_w.Get(_i))));
// A width of 0 would hide its column. With the widths above none is 0, so every column is shown.
if (0.0==(double)(BA.ObjectToNumber(_w.Get(_i)))) { 
_tbllines.SetColumnVisible(_i,__c.False);
 }else {
_tbllines.SetColumnVisible(_i,__c.True);
 };
 }
};
// The ShopID and cusCatID columns, at indexes 9 and 10, are made unsortable.
_tbllines.SetColumnSortable((int) (9),__c.False);
_tbllines.SetColumnSortable((int) (10),__c.False);
// Each result row becomes nine blue Labels followed by four plain id strings.
while (_rs.NextRow()) {
_labone = new LabelWrapper();
_labone.Initialize(ba,"");
_labone.setText(_rs.GetString("ShopName"));
_labone.setStyle("-fx-text-fill: Blue;");
_labtwo = new LabelWrapper();
_labtwo.Initialize(ba,"");
_labtwo.setText(_rs.GetString("inCatName"));
_labtwo.setStyle("-fx-text-fill: Blue;");
_labthree = new LabelWrapper();
_labthree.Initialize(ba,"");
_labthree.setText(_rs.GetString("cusCatName"));
_labthree.setStyle("-fx-text-fill: Blue;");
_labfour = new LabelWrapper();
_labfour.Initialize(ba,"");
_labfour.setText(_rs.GetString("Loyaltytype"));
_labfour.setStyle("-fx-text-fill: Blue;");
_labfive = new LabelWrapper();
_labfive.Initialize(ba,"");
_labfive.setText(_rs.GetString("StartDate"));
_labfive.setStyle("-fx-text-fill: Blue;");
_labsix = new LabelWrapper();
_labsix.Initialize(ba,"");
_labsix.setText(_rs.GetString("Enddate"));
_labsix.setStyle("-fx-text-fill: Blue;");
_labsixb = new LabelWrapper();
_labsixb.Initialize(ba,"");
// Factor goes through _functions._checknull with "0" as its second argument before it is shown.
_labsixb.setText(_functions._checknull(_rs.GetString("Factor"),BA.NumberToString(0)));
_labsixb.setStyle("-fx-text-fill: Blue;");
_labseven = new LabelWrapper();
_labseven.Initialize(ba,"");
_labseven.setText(_rs.GetString("DayofWeek"));
_labseven.setStyle("-fx-text-fill: Blue;");
_labfoura = new LabelWrapper();
_labfoura.Initialize(ba,"");
_labfoura.setText(_rs.GetString("MonthofYear"));
_labfoura.setStyle("-fx-text-fill: Blue;");
// The array order differs from the query: day and month sit at 4 and 5, ahead of start and end at
// 6 and 7, matching the header order. The id at index 12 is what every edit and delete keys on.
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_labone.getObject()),(Object)(_labtwo.getObject()),(Object)(_labthree.getObject()),(Object)(_labfour.getObject()),(Object)(_labseven.getObject()),(Object)(_labfoura.getObject()),(Object)(_labfive.getObject()),(Object)(_labsix.getObject()),(Object)(_labsixb.getObject()),(Object)(_rs.GetString("ShopID")),(Object)(_rs.GetString("cusCatID")),(Object)(_rs.GetString("incatid")),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e74) {
			ba.setLastException(e74);
			__c.LogImpl("3165019803",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single-cell selection makes _tbllines_selectedcellchanged report one row and one column, which
// the key handler then acts on.
_tbllines.setSingleCellSelection(__c.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
return "";
}
/**
 * Reloads the three combos from their code tables, puts an "All ..." item first in each, copies
 * the user's date range into the date fields and rebuilds the grid.
 */
public String  _refreshdata() throws Exception{
_shops.getItems().Clear();
_categories.getItems().Clear();
_cuscategories.getItems().Clear();
_functions._fillcombofromsql("Select code from clshops order by code",_shops);
_functions._fillcombofromsql("Select code from clinventorycategories order by code",_categories);
_functions._fillcombofromsql("Select code from clcustomercategory order by code",_cuscategories);
// InsertAt 0 keeps the "All" entry above the codes, which the queries sort by code. For example,
// "All Shops" appears before the first shop code.
_shops.getItems().InsertAt((int) (0),(Object)("All Shops"));
_categories.getItems().InsertAt((int) (0),(Object)("All Categories"));
_cuscategories.getItems().InsertAt((int) (0),(Object)("All Customers"));
// The date fields take the user-wide start and end dates, which new rows inserted from the grid
// then use as their defaults.
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
_tbllines.getItems().Clear();
_poplines();
return "";
}
public String  _shops_selectedindexchanged(int _oldindex,Object _newvalue) throws Exception{
_poplines();
return "";
}
/**
 * The start-date counterpart of _enddate_event: releasing back-quote opens the date picker on
 * _startdate, then replaces its text with _functions._onlydate of that text.
 */
public String  _startdate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _c = null;
String _key = "";
String _eventtype = "";
try { 
_c = new Reflection();
_c.Target = _event.getObject();
BA.ObjectToString(_c.RunMethod("getCharacter"));
_key = BA.ObjectToString(_c.RunMethod("getCode"));
BA.ObjectToString(_c.RunMethod("getText"));
_eventtype = BA.ObjectToString(_c.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key)) {
}
 break;
case 1:
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
 break;
}
 break;
}
;
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
			__c.LogImpl("3164626456",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tbllines_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
return "";
}
/**
 * Stores the selection for _tbllinesevent_event, which reads the row array at _growindex and
 * chooses the edit by _gcolindex.
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _cell) throws Exception{
_growindex = _row;
_gcolindex = _column;
_gcell = _cell;
return "";
}
/**
 * Keyboard editor for the grid. On KEY_PRESSED it handles Control, Ctrl+S, deleting the selected
 * row and inserting a new one. On KEY_RELEASED, back-quote edits the selected cell through lookup
 * dialogs, and digit, period, backspace and Escape keys type into column 10. Each change is
 * written to clloyaltyspecials immediately, keyed by the id at index 12 of the row array.
 * Exceptions are logged and swallowed.
 */
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _c = null;
String _key = "";
String _eventtype = "";
Object[] _d = null;
long _id = 0L;
anywheresoftware.b4a.objects.collections.Map _mpl = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4a.objects.collections.Map _in = null;
long _newid = 0L;
SQL.ResultSetWrapper _wrs = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.Map _up = null;
LabelWrapper _labone = null;
LabelWrapper _labtwo = null;
LabelWrapper _labthree = null;
LabelWrapper _labfour = null;
LabelWrapper _labfive = null;
LabelWrapper _labsix = null;
LabelWrapper _labsixb = null;
LabelWrapper _labseven = null;
LabelWrapper _labfoura = null;
LabelWrapper _l = null;
LabelWrapper _au = null;
LabelWrapper _z = null;
frmlookup _r_form = null;
frmquicklookup _r_quick_form = null;
String _res = "";
anywheresoftware.b4a.objects.collections.List _rs = null;
anywheresoftware.b4a.objects.collections.List _lkupfields = null;
anywheresoftware.b4a.objects.collections.List _lkupwidths = null;
jstringfunctions _sb = null;
double _tot = 0;
try { 
_c = new Reflection();
_c.Target = _event.getObject();
BA.ObjectToString(_c.RunMethod("getCharacter"));
_key = BA.ObjectToString(_c.RunMethod("getCode"));
BA.ObjectToString(_c.RunMethod("getText"));
_eventtype = BA.ObjectToString(_c.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
// Matched indexes: CONTROL is 0, S is 1 and P is 2. DELETE and SUBTRACT (3 and 4) share the delete
// branch, and INSERT and ADD (5 and 6) share the insert branch.
switch (BA.switchObjectToInt(_key,"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD")) {
case 0:
_ctrlhooked = __c.True;
 break;
case 1:
// Ctrl+S acts only while the save button is visible, so users without the User right cannot save
// by shortcut either.
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();};
 break;
case 2:
if (_ctrlhooked) { 
 };
 break;
case 3:
case 4:
try { 
// With no cell selected, _growindex is -1 and Get throws; the inner catch logs the error before
// any delete is attempted.
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_id = BA.ObjectToLongNumber(_d[(int) (12)]);
_mpl = new anywheresoftware.b4a.objects.collections.Map();
_mpl.Initialize();
_mpl.Put((Object)("id"),(Object)(_id));
// The database row is deleted first. The grid row is removed only if that call returns without
// throwing.
_dbutils._deleterecord("clloyaltyspecials",_mpl,"Base");
_tbllines.getItems().RemoveAt(_growindex);
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
			__c.LogImpl("3164823074",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
case 5:
case 6:
// New record defaults: the text of the two date fields, type "Date", blank day and month, factor
// 0, then shop, customer category and inventory category taken from the current filters.
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_in = new anywheresoftware.b4a.objects.collections.Map();
_in.Initialize();
_in.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_in.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_in.Put((Object)("LoyaltyType"),(Object)("Date"));
_in.Put((Object)("DayofWeek"),(Object)(""));
_in.Put((Object)("MonthofYear"),(Object)(""));
_in.Put((Object)("Factor"),(Object)(0));
// Each filter becomes an id and a name. Null or the "All" item gives id 0 with the "All" name; any
// other code has its id looked up by LIKE against the code column. For example, a chosen shop code
// stores that shop's id alongside the code.
if (_shops.getValue()== null) { 
_in.Put((Object)("Shopid"),(Object)(0));
_in.Put((Object)("Shopname"),(Object)("All Shops"));
 }else 
{ if ((_shops.getValue()).equals((Object)("All Shops"))) { 
_args.Clear();
_args.Add(_shops.getValue());
_in.Put((Object)("Shopid"),(Object)(0));
_in.Put((Object)("Shopname"),(Object)(_shops.getValue()));
 }else {
_args.Clear();
_args.Add(_shops.getValue());
_in.Put((Object)("Shopid"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clshops where code like ?",_args)));
_in.Put((Object)("Shopname"),(Object)(_shops.getValue()));
 }};
if (_cuscategories.getValue()== null) { 
_in.Put((Object)("cusCatID"),(Object)(0));
_in.Put((Object)("cusCatName"),(Object)("All Customers"));
 }else 
{ if ((_cuscategories.getValue()).equals((Object)("All Customers"))) { 
_args.Clear();
_args.Add(_cuscategories.getValue());
_in.Put((Object)("cusCatID"),(Object)(0));
_in.Put((Object)("cusCatName"),(Object)(_cuscategories.getValue()));
 }else {
_args.Clear();
_args.Add(_cuscategories.getValue());
_in.Put((Object)("cusCatID"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clcustomercategory where code like ?",_args)));
_in.Put((Object)("cusCatName"),(Object)(_cuscategories.getValue()));
 }};
if (_categories.getValue()== null) { 
_in.Put((Object)("incatid"),(Object)(0));
_in.Put((Object)("inCatName"),(Object)("All Categories"));
 }else 
{ if ((_categories.getValue()).equals((Object)("All Categories"))) { 
_args.Clear();
_args.Add(_categories.getValue());
_in.Put((Object)("incatid"),(Object)(0));
_in.Put((Object)("inCatName"),(Object)(_categories.getValue()));
 }else {
_args.Clear();
_args.Add(_categories.getValue());
_in.Put((Object)("incatid"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clinventorycategories where code like ?",_args)));
_in.Put((Object)("inCatName"),(Object)(_categories.getValue()));
 }};
// The record is inserted before it is read back, so the grid shows what the table actually holds.
_dbutils._insertsingle("clloyaltyspecials",_in,__c.True);
// read back the row just inserted and append it to the table
_newid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clloyaltyspecials")));
_args.Clear();
_args.Add((Object)(_newid));
// Rows matching the new id are built exactly as in _poplines and appended, so a new record appears
// at the end of the grid without a full reload.
_wrs = _main._sqdb.ExecQuery2("SELECT * from clloyaltyspecials where id=? ",_args);
while (_wrs.NextRow()) {
_labone = new LabelWrapper();
_labone.Initialize(ba,"");
_labone.setText(_wrs.GetString("ShopName"));
_labone.setStyle("-fx-text-fill: Blue;");
_labtwo = new LabelWrapper();
_labtwo.Initialize(ba,"");
_labtwo.setText(_wrs.GetString("inCatName"));
_labtwo.setStyle("-fx-text-fill: Blue;");
_labthree = new LabelWrapper();
_labthree.Initialize(ba,"");
_labthree.setText(_wrs.GetString("cusCatName"));
_labthree.setStyle("-fx-text-fill: Blue;");
_labfour = new LabelWrapper();
_labfour.Initialize(ba,"");
_labfour.setText(_wrs.GetString("Loyaltytype"));
_labfour.setStyle("-fx-text-fill: Blue;");
_labfive = new LabelWrapper();
_labfive.Initialize(ba,"");
_labfive.setText(_wrs.GetString("StartDate"));
_labfive.setStyle("-fx-text-fill: Blue;");
_labsix = new LabelWrapper();
_labsix.Initialize(ba,"");
_labsix.setText(_wrs.GetString("Enddate"));
_labsix.setStyle("-fx-text-fill: Blue;");
_labsixb = new LabelWrapper();
_labsixb.Initialize(ba,"");
_labsixb.setText(_functions._checknull(_wrs.GetString("Factor"),BA.NumberToString(0)));
_labsixb.setStyle("-fx-text-fill: Blue;");
_labseven = new LabelWrapper();
_labseven.Initialize(ba,"");
_labseven.setText(_wrs.GetString("DayofWeek"));
_labseven.setStyle("-fx-text-fill: Blue;");
_labfoura = new LabelWrapper();
_labfoura.Initialize(ba,"");
_labfoura.setText(_wrs.GetString("MonthofYear"));
_labfoura.setStyle("-fx-text-fill: Blue;");
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_labone.getObject()),(Object)(_labtwo.getObject()),(Object)(_labthree.getObject()),(Object)(_labfour.getObject()),(Object)(_labseven.getObject()),(Object)(_labfoura.getObject()),(Object)(_labfive.getObject()),(Object)(_labsix.getObject()),(Object)(_labsixb.getObject()),(Object)(_wrs.GetString("ShopID")),(Object)(_wrs.GetString("cusCatID")),(Object)(_wrs.GetString("incatid")),(Object)(_wrs.GetString("id"))}));
 }
;
_wrs.Close();
 break;
default:
 break;
}
;
 break;
case 1:
// KEY_RELEASED indexes: CONTROL is 0 and BACK_QUOTE is 1. Each digit is a NUMPAD/DIGIT pair, from
// 0 at indexes 2 and 3 up to 9 at 20 and 21. BACK_SPACE is 22, ESCAPE is 23, and DECIMAL and
// PERIOD are 24 and 25.
switch (BA.switchObjectToInt(_key,"CONTROL","BACK_QUOTE","NUMPAD0","DIGIT0","NUMPAD1","DIGIT1","NUMPAD2","DIGIT2","NUMPAD3","DIGIT3","NUMPAD4","DIGIT4","NUMPAD5","DIGIT5","NUMPAD6","DIGIT6","NUMPAD7","DIGIT7","NUMPAD8","DIGIT8","NUMPAD9","DIGIT9","BACK_SPACE","ESCAPE","DECIMAL","PERIOD")) {
case 0:
// Releasing Control ends every Ctrl shortcut, whether it was pressed over the grid or the panel.
_ctrlhooked = __c.False;
 break;
case 1:
// back quote edits the selected cell
if (_gcolindex==0) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[_gcolindex]));
_r_form = new frmlookup();
_lkupfields = new anywheresoftware.b4a.objects.collections.List();
_lkupfields.Initialize();
_lkupfields.Add((Object)("id"));
_lkupfields.Add((Object)("Description"));
_lkupwidths = new anywheresoftware.b4a.objects.collections.List();
_lkupwidths.Initialize();
_lkupwidths.Add((Object)(0));
_lkupwidths.Add((Object)(250));
_r_form._initialize(ba,_main._mainform,"Shops","select id,code from clshops ",_lkupfields,"Code",(long) (1),(long) (0),"",__c.False,_lkupwidths,"non",__c.False);
_res = _r_form._show();
// A "0" from _show is treated as no choice, and the cell falls back to the "All" value with id 0.
if ((_res).equals(BA.NumberToString(0)) == false) { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_res));
// The label shows the code read back for the chosen id, and that same text is written to ShopName.
_l.setText(_main._sqdb.ExecQuerySingleResult2("select code from clshops where id=?",_args));
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
// Index 12 of the row holds the record id, so the update touches only this record.
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("ShopName"),(Object)(_l.getText()));
_up.Put((Object)("ShopID"),(Object)(_res));
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 }else {
_l.setText("All Shops");
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("ShopName"),(Object)("All Shops"));
_up.Put((Object)("ShopID"),(Object)(0));
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 };
 };
// Column 1 works like column 0 over clinventorycategories, writing inCatName and incatid. With no
// choice it writes "All Categories" and 0.
if (_gcolindex==1) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[_gcolindex]));
_r_form = new frmlookup();
_lkupfields = new anywheresoftware.b4a.objects.collections.List();
_lkupfields.Initialize();
_lkupfields.Add((Object)("id"));
_lkupfields.Add((Object)("Description"));
_lkupwidths = new anywheresoftware.b4a.objects.collections.List();
_lkupwidths.Initialize();
_lkupwidths.Add((Object)(0));
_lkupwidths.Add((Object)(250));
_r_form._initialize(ba,_main._mainform,"Category","select id,code from clinventorycategories ",_lkupfields,"Code",(long) (1),(long) (0),"",__c.False,_lkupwidths,"non",__c.False);
_res = _r_form._show();
if ((_res).equals(BA.NumberToString(0)) == false) { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_res));
_l.setText(_main._sqdb.ExecQuerySingleResult2("select code from clinventorycategories where id=?",_args));
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("inCatName"),(Object)(_l.getText()));
_up.Put((Object)("incatid"),(Object)(_res));
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 }else {
_l.setText("All Categories");
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("inCatName"),(Object)("All Categories"));
_up.Put((Object)("incatid"),(Object)(0));
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 };
 };
// Column 2 does the same over clcustomercategory for cusCatName and cusCatID. With no choice it
// writes "All Customers" and 0.
if (_gcolindex==2) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[_gcolindex]));
_r_form = new frmlookup();
_lkupfields = new anywheresoftware.b4a.objects.collections.List();
_lkupfields.Initialize();
_lkupfields.Add((Object)("id"));
_lkupfields.Add((Object)("Description"));
_lkupwidths = new anywheresoftware.b4a.objects.collections.List();
_lkupwidths.Initialize();
_lkupwidths.Add((Object)(0));
_lkupwidths.Add((Object)(250));
_r_form._initialize(ba,_main._mainform,"Category","select id,code from clcustomercategory ",_lkupfields,"Code",(long) (1),(long) (0),"",__c.False,_lkupwidths,"non",__c.False);
_res = _r_form._show();
if ((_res).equals(BA.NumberToString(0)) == false) { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_res));
_l.setText(_main._sqdb.ExecQuerySingleResult2("select code from clcustomercategory where id=?",_args));
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("cusCatName"),(Object)(_l.getText()));
_up.Put((Object)("cusCatID"),(Object)(_res));
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 }else {
_l.setText("All Customers");
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("cusCatName"),(Object)("All Customers"));
_up.Put((Object)("cusCatID"),(Object)(0));
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 };
 };
// Column 3 chooses the period type from a fixed list of three. An empty result leaves the row
// unchanged; otherwise the type is stored and DayofWeek and MonthofYear are blanked in the record.
if (_gcolindex==3) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[_gcolindex]));
_r_quick_form = new frmquicklookup();
_rs = new anywheresoftware.b4a.objects.collections.List();
_rs.Initialize();
_rs.Add((Object)("Date"));
_rs.Add((Object)("Day of the Week"));
_rs.Add((Object)("Month of the Year"));
_r_quick_form._initialize(ba,_main._mainform,"Type of Period",_rs);
_res = _r_quick_form._show();
if ((_res).equals("") == false) { 
_l.setText(_res);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("LoyaltyType"),(Object)(_res));
_up.Put((Object)("DayofWeek"),(Object)(""));
_up.Put((Object)("MonthofYear"),(Object)(""));
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 };
 };
// Column 4 picks a weekday. Besides storing it, the row becomes type "Day of the Week" and its
// month is cleared, both in the record and in the row's labels at 3 and 5.
if (_gcolindex==4) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[_gcolindex]));
_r_quick_form = new frmquicklookup();
_rs = new anywheresoftware.b4a.objects.collections.List();
_rs.Initialize();
_rs.Add((Object)("Sunday"));
_rs.Add((Object)("Monday"));
_rs.Add((Object)("Tuesday"));
_rs.Add((Object)("Wednesday"));
_rs.Add((Object)("Thursday"));
_rs.Add((Object)("Friday"));
_rs.Add((Object)("Saturday"));
_r_quick_form._initialize(ba,_main._mainform,"Day of the Week",_rs);
_res = _r_quick_form._show();
if ((_res).equals("") == false) { 
_l.setText(_res);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("LoyaltyType"),(Object)("Day of the Week"));
_up.Put((Object)("DayofWeek"),(Object)(_res));
_up.Put((Object)("MonthofYear"),(Object)(""));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (3)]));
_l.setText("Day of the Week");
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (5)]));
_l.setText("");
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 };
 };
// Column 5 mirrors column 4 for months: the type becomes "Month of the Year" and the day is
// cleared, updating labels 3 and 4 to match.
if (_gcolindex==5) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[_gcolindex]));
_r_quick_form = new frmquicklookup();
_rs = new anywheresoftware.b4a.objects.collections.List();
_rs.Initialize();
_rs.Add((Object)("January"));
_rs.Add((Object)("February"));
_rs.Add((Object)("March"));
_rs.Add((Object)("April"));
_rs.Add((Object)("May"));
_rs.Add((Object)("June"));
_rs.Add((Object)("July"));
_rs.Add((Object)("August"));
_rs.Add((Object)("September"));
_rs.Add((Object)("October"));
_rs.Add((Object)("November"));
_rs.Add((Object)("December"));
_r_quick_form._initialize(ba,_main._mainform,"Month of the Year",_rs);
_res = _r_quick_form._show();
if ((_res).equals("") == false) { 
_l.setText(_res);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("LoyaltyType"),(Object)("Month of the Year"));
_up.Put((Object)("DayofWeek"),(Object)(""));
_up.Put((Object)("MonthofYear"),(Object)(_res));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (3)]));
_l.setText("Month of the Year");
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (4)]));
_l.setText("");
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 };
 };
// Column 6 edits the start date. Any start-date edit switches the row to type "Date" and blanks
// its day and month, and the new date is also copied into the _startdate field.
if (_gcolindex==6) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (6)]));
// _selectdatelabel works on the label itself; its text then goes through _functions._onlydate, and
// that final text is what gets saved.
_functions._selectdatelabel(_l);
_l.setText(_functions._onlydate(_l.getText()));
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("StartDate"),(Object)(_l.getText()));
_up.Put((Object)("LoyaltyType"),(Object)("Date"));
_up.Put((Object)("DayofWeek"),(Object)(""));
_up.Put((Object)("MonthofYear"),(Object)(""));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (3)]));
_l.setText("Date");
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (4)]));
_l.setText("");
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (5)]));
_au.setText("");
_startdate.setText(BA.ObjectToString(_up.Get((Object)("StartDate"))));
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 };
// Column 7 is the end-date counterpart of column 6: it writes EndDate, resets type, day and month
// the same way, and copies the date into _enddate.
if (_gcolindex==7) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (7)]));
_functions._selectdatelabel(_l);
_l.setText(_functions._onlydate(_l.getText()));
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("EndDate"),(Object)(_l.getText()));
_up.Put((Object)("LoyaltyType"),(Object)("Date"));
_up.Put((Object)("DayofWeek"),(Object)(""));
_up.Put((Object)("MonthofYear"),(Object)(""));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (3)]));
_l.setText("Date");
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (4)]));
_l.setText("");
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (5)]));
_au.setText("");
_enddate.setText(BA.ObjectToString(_up.Get((Object)("EndDate"))));
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 };
// Column 8 edits the factor. _changetablecell prompts with "Affect on Loyalty ?" for this cell.
// The label text is then stored as Factor through _checkdouble, with 1.0 as its second argument.
if (_gcolindex==8) { 
_functions._changetablecell(_tbllines,_growindex,_gcolindex,"Affect on Loyalty ?");
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (8)]));
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_d[(int) (12)]);
_up = new anywheresoftware.b4a.objects.collections.Map();
_up.Initialize();
_up.Put((Object)("Factor"),(Object)(_functions._checkdouble(_l.getText(),1.0)));
_dbutils._updaterecord2("clloyaltyspecials",_up,_mp);
 };
 break;
case 2:
case 3:
// digit keys type into column 10 and recalculate column 11
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
// A lone "0" is dropped before appending, so typing 5 onto "0" gives "5" rather than "05".
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+"0");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
// _tot removes the share d[8]/(d[8]+100) from the typed amount. With 110 typed and 10 at index 8:
// 110 - 110*10/110 = 100. Column 11 then shows (1 - d[9]/_tot)*100, so 80 at index 9 gives 20.
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
case 4:
case 5:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+"1");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
case 6:
case 7:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+"2");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
case 8:
case 9:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+"3");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
case 10:
case 11:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+"4");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
case 12:
case 13:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+"5");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
case 14:
case 15:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+"6");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
case 16:
case 17:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
if ((_au.getText()).equals("0")) { 
_au.setText("");};
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+"7");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
case 18:
case 19:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+"8");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
case 20:
case 21:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+"9");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
// Backspace drops the last character when the text is not empty, then recalculates column 11 the
// same way as the digit keys.
case 22:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
_sb = new jstringfunctions();
_sb._initialize(ba);
if (_sb._len(_au.getText())>0) { 
_au.setText(_sb._left(_au.getText(),(long) (_sb._len(_au.getText())-1)));
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 };
 break;
// Escape empties the entry without recalculating column 11.
case 23:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
_au.setText("");
 };
 break;
// The decimal point key appends ".", so "12" becomes "12.". A lone "0" is dropped first, so it
// becomes ".".
case 24:
case 25:
if (_gcolindex==10) { 
_d = (Object[])(_tbllines.getItems().Get(_growindex));
_au = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (10)]));
if ((_au.getText()).equals("0")) { 
_au.setText("");};
_au.setText(_au.getText()+".");
if (_functions._checkdouble(_au.getText(),0.0)!=0.0) { 
_tot = Double.parseDouble(_au.getText())-Double.parseDouble(_au.getText())*BA.ObjectToNumber(_d[(int) (8)])/(BA.ObjectToNumber(_d[(int) (8)])+100.0);
_z = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_d[(int) (11)]));
_z.setText(_functions._checkmoney(BA.NumberToString((1.0-BA.ObjectToNumber(_d[(int) (9)])/_tot)*100.0)));
 };
 };
 break;
default:
 break;
}
;
 break;
default:
 break;
}
;
 } 
       catch (Exception e916) {
			ba.setLastException(e916);
			__c.LogImpl("3164823722",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Runs once per save: disabling the timer on the first tick stops further ticks, and the label is
 * set to a single space.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}

/**
 * Fast path for the framework's event dispatch. Only PNL_RESIZE is matched here, with its two
 * numeric arguments converted to doubles. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender before the handler is called, so the handler can see which view raised the
// event.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
