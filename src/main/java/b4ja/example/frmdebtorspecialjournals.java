/*
 * Runs a modal JavaFX dialog that collects criteria for customer loyalty-point redemption journals
 * and hands them back in a Map. The caller first runs _initialize, which builds the form, loads
 * the layout, hooks key handlers and translates texts. The caller then runs _show, which fills the
 * fields, prepares the tree and blocks on ShowAndWait until a button or the window frame closes
 * the form. Selecting a tree item sets _thereport and enables Process, and releasing the
 * back-quote key in a field opens a lookup dialog that fills the field and sometimes an account
 * id. Process lets _zprepareforexcel rebuild the shared map with filters, an SQL statement and its
 * parameters, while Cancel only marks Proceed False.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each call of _initialize reruns _class_globals, which replaces every field with a fresh object,
 * so state from an earlier showing does not survive reinitialization; the caller gets results only
 * through the map returned by _show.
 */
public class frmdebtorspecialjournals extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static table mapping sub names to Methods, shared by every instance: the first instance
     * fills it from the class's methods and later instances reuse it instead of scanning again.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created once per instance, so calling _initialize again keeps the same FxBA while
        // the fields below are still reset.
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmdebtorspecialjournals", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
		}
        // Both branches run _class_globals; in shell mode it is invoked directly by reflection
        // with a null argument, otherwise through the event mechanism.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4ja.example.frmdebtorspecialjournals.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    /**
     * Set from the id chosen in the Item lookup; the Item field shows the Code of that
     * cltermstypes row.
     */
    public long _csid = 0L;
    public long _csgroupid = 0L;
    public long _csshopid = 0L;
    /**
     * Tree of journal types filled by _popcustomer; its selection sets _thereport and the state of
     * the Process button.
     */
    public anywheresoftware.b4j.objects.TreeViewWrapper _tvrepors = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnldates = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _item = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _catgroup = null;
    public anywheresoftware.b4j.objects.LabelWrapper _periodlabel = null;
    public anywheresoftware.b4j.objects.LabelWrapper _statrdatelable = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startperiod = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _shop = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _typeofallocation = null;
    public anywheresoftware.b4j.objects.LabelWrapper _infolabel2 = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contra2 = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contra1 = null;
    public anywheresoftware.b4j.objects.LabelWrapper _infolabel1 = null;
    public anywheresoftware.b4j.objects.LabelWrapper _catgrouplabel = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
    /**
     * The dialog window; _show blocks on it, and both buttons close it to end that wait.
     */
    public anywheresoftware.b4j.objects.Form _frm = null;
    /**
     * Cleared when the Control key is released in the Item, Shop or CatGroup field.
     */
    public boolean _ctrlhooked = false;
    /**
     * Result map shared with the caller: _show stores the caller's map here, the tree selection
     * and buttons write into it, and _zprepareforexcel clears and refills it.
     */
    public anywheresoftware.b4a.objects.collections.Map _thepara = null;
    /**
     * Text of the selected tree item; _zprepareforexcel compares it with the item captions to
     * choose the SQL, so the strings must match exactly.
     */
    public String _thereport = "";
    /**
     * Id chosen in the Contra1 lookup, 0 when the lookup returns nothing; sent as the contra
     * account id in the alternative-account query.
     */
    public long _contraaccountid = 0L;
    /**
     * Id chosen in the Contra2 lookup, 0 when the lookup returns nothing.
     */
    public long _contra2accountid = 0L;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vattype = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatrate = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
    /**
     * Marks the run as cancelled before closing, so the map returned by _show carries Proceed
     * False.
     */
    public String  _btncancel_action() throws Exception{
_thepara.Put((Object)("Proceed"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_frm.Close();
return "";
}
/**
 * Order matters: _zprepareforexcel clears the map first, so Proceed is put afterwards; closing
 * then releases the ShowAndWait in _show.
 */
public String  _btnprocess_action() throws Exception{
_zprepareforexcel();
_thepara.Put((Object)("Proceed"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_frm.Close();
return "";
}
/**
 * Receives every key event of the CatGroup field but acts only on KEY_RELEASED; the event's data
 * is read by reflection on the raw JavaFX KeyEvent.
 */
public String  _catgroup_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _cc = "";
String _k = "";
String _vt = "";
String _et = "";
b4ja.example.frmlookup _lookup = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _colwidth = null;
String _thetable = "";
String _thequery = "";
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_jo.getObject());
_cc = "";
_k = "";
_vt = "";
_et = "";
BA.ObjectToString(_r.RunMethod("getCharacter"));
// getCode yields the key code's name, such as CONTROL or BACK_QUOTE, which the inner switch
// compares as text.
_cc = BA.ObjectToString(_r.RunMethod("getCode"));
_vt = BA.ObjectToString(_r.RunMethod("getText"));
// switchObjectToInt returns the index of the matching string or -1, so pressed and typed events
// match no case and do nothing.
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cc,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
 // the back-quote key opens the lookup
_lookup = new b4ja.example.frmlookup();
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)("Code"));
_header.Add((Object)("Description"));
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
_colwidth.Add((Object)(250));
_thequery = "";
_thetable = "clcustomercatgroups";
// The lookup lists distinct group names from clcustomercatgroups; the chosen name later filters
// clcustomercatgroups.GroupName with LIKE.
_thequery = "SELECT distinct GroupName FROM "+_thetable;
_lookup._initialize(ba,_main._mainform,"Category",_thequery,_header,"GroupName",(long)(0),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colwidth,"non",anywheresoftware.b4a.keywords.Common.False);
_vt = _lookup._show();
// An empty result means nothing was chosen, so the field keeps its current text.
if (_vt.equals("")) { 
}else {
_catgroup.setText(_vt);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e58) {
			// Any failure inside the handler is recorded and logged, so an error does not escape
			// the key event.
			ba.setLastException(e58);
anywheresoftware.b4a.keywords.Common.LogImpl("3111018020",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Resets every field to a new object; LoadLayout in _initialize then assigns the layout's controls
 * to the matching control fields.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_csid = 0L;
_csgroupid = 0L;
_csshopid = 0L;
_tvrepors = new anywheresoftware.b4j.objects.TreeViewWrapper();
_pnldates = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_startdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_item = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_catgroup = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_periodlabel = new anywheresoftware.b4j.objects.LabelWrapper();
_statrdatelable = new anywheresoftware.b4j.objects.LabelWrapper();
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_startperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_shop = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_typeofallocation = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_infolabel2 = new anywheresoftware.b4j.objects.LabelWrapper();
_contra2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_contra1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_infolabel1 = new anywheresoftware.b4j.objects.LabelWrapper();
_catgrouplabel = new anywheresoftware.b4j.objects.LabelWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_thepara = new anywheresoftware.b4a.objects.collections.Map();
_thereport = "";
_contraaccountid = 0L;
_contra2accountid = 0L;
_vattype = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_vatrate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
return "";
}
/**
 * Receives every key event of the Contra1 field; only a release of the back-quote key does
 * anything.
 */
public String  _contra1_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _cc = "";
String _k = "";
String _vt = "";
String _et = "";
b4ja.example.frmlookup _lookup = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _colwidth = null;
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_jo.getObject());
_cc = "";
_k = "";
_vt = "";
_et = "";
BA.ObjectToString(_r.RunMethod("getCharacter"));
_cc = BA.ObjectToString(_r.RunMethod("getCode"));
_vt = BA.ObjectToString(_r.RunMethod("getText"));
// Pressed events reach a switch with no cases, so they pass without effect.
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cc)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_cc,"BACK_QUOTE")) {
case 0: {
 // the back-quote key opens the account lookup
_lookup = new b4ja.example.frmlookup();
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)("id"));
_header.Add((Object)("Code"));
_header.Add((Object)("Description"));
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
// A zero width hides the id column, while the lookup still returns that id as its result.
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(150));
_colwidth.Add((Object)(250));
// Offers only accounts whose FinancialCat is null, empty or one of the listed categories.
_lookup._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts WHERE (((claccounts.FinancialCat) Is Null)) or claccounts.FinancialCat='' OR (((claccounts.FinancialCat)='Bank')) OR (((claccounts.FinancialCat)='CostofSales')) OR (((claccounts.FinancialCat)='Expenses')) OR (((claccounts.FinancialCat)='InventoryVariance')) OR (((claccounts.FinancialCat)='Sales')) OR (((claccounts.FinancialCat)='OpeningBalanceSuspense')) OR (((claccounts.FinancialCat)='Vat')) OR (((claccounts.FinancialCat)='Interest')) ",_header,"Description",(long)(2),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colwidth,"non",anywheresoftware.b4a.keywords.Common.False);
// This inner try logs a failed lookup, parse or query separately from the outer handler.
try { _vt = _lookup._show();
if (_vt.equals("")) { 
// Unlike the Item, Shop and CatGroup lookups, an empty result clears the previous choice: the id
// goes back to 0 and the field is emptied.
_contraaccountid = (long) (0);
_contra1.setText("");
 }else {
// The id is parsed as a double and truncated, so "17" or "17.0" both give 17; the field then shows
// that account's Code, not its id.
_contraaccountid = (long) (Double.parseDouble(_vt));
_contra1.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_vt));
 };
 } 
       catch (Exception e98) {
			ba.setLastException(e98);
anywheresoftware.b4a.keywords.Common.LogImpl("3110624834",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e106) {
			ba.setLastException(e106);
anywheresoftware.b4a.keywords.Common.LogImpl("3110624840",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same flow as _contra1_event, but the chosen account goes into _contra2accountid and the Contra2
 * field.
 */
public String  _contra2_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _cc = "";
String _k = "";
String _vt = "";
String _et = "";
b4ja.example.frmlookup _lookup = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _colwidth = null;
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_jo.getObject());
_cc = "";
_k = "";
_vt = "";
_et = "";
BA.ObjectToString(_r.RunMethod("getCharacter"));
_cc = BA.ObjectToString(_r.RunMethod("getCode"));
_vt = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cc)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_cc,"BACK_QUOTE")) {
case 0: {
 // the back-quote key opens the account lookup
_lookup = new b4ja.example.frmlookup();
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)("id"));
_header.Add((Object)("Code"));
_header.Add((Object)("Description"));
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(150));
_colwidth.Add((Object)(250));
_lookup._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts WHERE (((claccounts.FinancialCat) Is Null)) or claccounts.FinancialCat='' OR (((claccounts.FinancialCat)='Bank')) OR (((claccounts.FinancialCat)='CostofSales')) OR (((claccounts.FinancialCat)='Expenses')) OR (((claccounts.FinancialCat)='InventoryVariance')) OR (((claccounts.FinancialCat)='Sales')) OR (((claccounts.FinancialCat)='OpeningBalanceSuspense')) OR (((claccounts.FinancialCat)='Vat')) OR (((claccounts.FinancialCat)='Interest')) ",_header,"Description",(long)(2),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colwidth,"non",anywheresoftware.b4a.keywords.Common.False);
try { _vt = _lookup._show();
if (_vt.equals("")) { 
_contra2accountid = (long) (0);
_contra2.setText("");
 }else {
_contra2accountid = (long) (Double.parseDouble(_vt));
_contra2.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_vt));
 };
 } 
       catch (Exception e134) {
			ba.setLastException(e134);
anywheresoftware.b4a.keywords.Common.LogImpl("3110690369",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e142) {
			ba.setLastException(e142);
anywheresoftware.b4a.keywords.Common.LogImpl("3110690375",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Translates the text of every Button and Label under _pnl through _main._lt._dot.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nw = null;
anywheresoftware.b4a.BA.IterableList _rs = null;
int _i = 0;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_p = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_nw = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// GetAllViewsRecursive already includes nodes nested in inner panes, so one flat loop reaches
// every control; for an empty pane the limit is -1 and the body never runs.
_rs = _pnl.GetAllViewsRecursive();
{
final int step10 = 1;
final int limit10 = (int) (_rs.getSize()-1);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10)) ) {
_nw = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_rs.Get(_i)));
// Each node is tested against Button and Label independently; a match passes its current text
// through _dot and writes the result back.
if (_nw.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nw.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_nw.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nw.getObject()));
 // labels tagged "s" keep their text untranslated
if (_l.getTag().equals("s")) { 
}else {
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
/**
 * Same translation as _dolang, but for the pane passed in, whose parameter hides the _pnl field;
 * for each Pane among the nodes it also calls itself on that pane.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nw = null;
anywheresoftware.b4a.BA.IterableList _rs = null;
int _i = 0;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_nw = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_rs = _pnl.GetAllViewsRecursive();
{
final int step10 = 1;
final int limit10 = (int) (_rs.getSize()-1);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10)) ) {
_nw = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_rs.Get(_i)));
if (_nw.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_p = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nw.getObject()));
_dosublang(_p);
 };
if (_nw.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nw.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_nw.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nw.getObject()));
if (_l.getTag().equals("s")) { 
}else {
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
public String  _eventname_closecomplete(boolean _cancel) throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must run first, so that ba and every field exist before the form is built.
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
// A fixed 900 by 600 window that cannot be resized; the layout has to load before the handlers
// below, which attach to the fields it provides.
_frm.Initialize(ba,"frm",(double) (900),(double) (600));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.setTitle("Customer Special Journals");
_frm.getRootPane().LoadLayout(ba,"frmDebtorSpecialJournals");
 // key events of the fields are routed to the <name>_Event subs
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_item.getObject());
// KeyEvent.ANY delivers pressed, released and typed events alike, so each handler filters on the
// event type itself.
_r.AddEventHandler(ba,"Item","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_shop.getObject());
_r.AddEventHandler(ba,"Shop","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_catgroup.getObject());
_r.AddEventHandler(ba,"CatGroup","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_startdate.getObject());
_r.AddEventHandler(ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
// The three allocation choices; _show selects one by the text passed in, and _zprepareforexcel
// stores the selected value under allocation.
_typeofallocation.getItems().Add((Object)("Equal"));
_typeofallocation.getItems().Add((Object)("Pro Rata"));
_typeofallocation.getItems().Add((Object)("Shop"));
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_vattype.getObject());
_r.AddEventHandler(ba,"VatType","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_contra1.getObject());
_r.AddEventHandler(ba,"Contra1","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_contra2.getObject());
_r.AddEventHandler(ba,"Contra2","javafx.scene.input.KeyEvent.ANY");
// Translation runs last, once the layout's labels and buttons exist.
_dolang();
return "";
}
/**
 * Back-quote lookup over cltermstypes; the chosen row's Code fills the Item field, and
 * _zprepareforexcel uses that text as the cltermstypes.Code filter.
 */
public String  _item_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _cc = "";
String _k = "";
String _vt = "";
String _et = "";
b4ja.example.frmlookup _lookup = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _colwidth = null;
String _thetable = "";
String _thequery = "";
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_jo.getObject());
_cc = "";
_k = "";
_vt = "";
_et = "";
BA.ObjectToString(_r.RunMethod("getCharacter"));
_cc = BA.ObjectToString(_r.RunMethod("getCode"));
_vt = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cc,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
 // the back-quote key opens the lookup
_lookup = new b4ja.example.frmlookup();
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)("Code"));
_header.Add((Object)("Description"));
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
// Width 0 hides the id column that the query returns first.
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(100));
_colwidth.Add((Object)(250));
_thequery = "";
_thetable = "cltermstypes";
_thequery = "SELECT id,code,description FROM "+_thetable;
_lookup._initialize(ba,_main._mainform,"Customer",_thequery,_header,"Description",(long)(2),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colwidth,"non",anywheresoftware.b4a.keywords.Common.False);
_vt = _lookup._show();
if (_vt.equals("")) { 
}else {
// The lookup returns the row id, which is parsed through a double into _csid and then used to
// fetch that row's Code for display.
_csid = (long) (Double.parseDouble(_vt));
_item.setText(_main._sqdb.ExecQuerySingleResult("select Code from "+_thetable+" where id="+BA.NumberToString(_csid)));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
anywheresoftware.b4a.keywords.Common.LogImpl("3110952488",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Rebuilds the tree from scratch, so repeated calls do not add duplicate items.
 */
public String  _popcustomer() throws Exception{
anywheresoftware.b4j.objects.TreeViewWrapper.ConcreteTreeItemWrapper _ti = null;
anywheresoftware.b4j.objects.TreeViewWrapper.ConcreteTreeItemWrapper _ti2 = null;
anywheresoftware.b4j.objects.TreeViewWrapper.ConcreteTreeItemWrapper _ti3 = null;
_tvrepors.getRoot().getChildren().Clear();
_ti = new anywheresoftware.b4j.objects.TreeViewWrapper.ConcreteTreeItemWrapper();
_ti.Initialize(ba,"ti","Loyalty Journals");
_ti2 = new anywheresoftware.b4j.objects.TreeViewWrapper.ConcreteTreeItemWrapper();
// These child captions are compared verbatim in _tvrepors_selecteditemchanged and
// _zprepareforexcel; changing one text here means changing it there too.
_ti2.Initialize(ba,"ti","Redeem Poinst (Default Account)");
_ti.getChildren().Add((Object)(_ti2.getObject()));
_ti3 = new anywheresoftware.b4j.objects.TreeViewWrapper.ConcreteTreeItemWrapper();
_ti3.Initialize(ba,"ti","Redeem Points (Alternative Account)");
_ti.getChildren().Add((Object)(_ti3.getObject()));
// Expanded so that both redemption items are visible without a click.
_ti.setExpanded(anywheresoftware.b4a.keywords.Common.True);
_tvrepors.getRoot().getChildren().Add((Object)(_ti.getObject()));
return "";
}
/**
 * Example: the alternative-account selection passes (True, False), which shows contra1 with
 * infolabel1 and hides contra2 with infolabel2; _show and the default-account selection pass
 * (False, False) and hide both.
 */
public String  _prepcrit(boolean _contra2r,boolean _contra1r) throws Exception{
 // the first flag shows contra1, the second shows contra2
if (_contra1r) { 
_contra2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_infolabel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_contra2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_infolabel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_contra2r==anywheresoftware.b4a.keywords.Common.True) { 
_contra1.setVisible(anywheresoftware.b4a.keywords.Common.True);_infolabel1.setVisible(anywheresoftware.b4a.keywords.Common.True);}
else {
_contra1.setVisible(anywheresoftware.b4a.keywords.Common.False);_infolabel1.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Relabels the group field and rebuilds the tree, which drops any current selection because
 * _popcustomer clears the root's children first.
 */
public String  _refreshdata(String _data) throws Exception{
_catgrouplabel.setText("Customer Group");
_popcustomer();
return "";
}
/**
 * Back-quote lookup over clshops; only the chosen shop's Code is kept, in the Shop field, with no
 * id stored, and an empty result leaves the field as it was.
 */
public String  _shop_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _cc = "";
String _k = "";
String _vt = "";
String _et = "";
b4ja.example.frmlookup _lookup = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _colwidth = null;
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_jo.getObject());
_cc = "";
_k = "";
_vt = "";
_et = "";
BA.ObjectToString(_r.RunMethod("getCharacter"));
_cc = BA.ObjectToString(_r.RunMethod("getCode"));
_vt = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cc,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
 // the back-quote key opens the lookup
_lookup = new b4ja.example.frmlookup();
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)("Code"));
_header.Add((Object)("Description"));
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(100));
_colwidth.Add((Object)(250));
_lookup._initialize(ba,_main._mainform,"Shop","SELECT id,code,description FROM clshops",_header,"Description",(long)(2),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colwidth,"non",anywheresoftware.b4a.keywords.Common.False);
_vt = _lookup._show();
if (_vt.equals("")) { 
}else {
_shop.setText(_main._sqdb.ExecQuerySingleResult("select Code from clshops where id="+_vt));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
anywheresoftware.b4a.keywords.Common.LogImpl("3111083558",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public anywheresoftware.b4a.objects.collections.Map  _show(anywheresoftware.b4a.objects.collections.Map _para,String _sdate,String _speriod,String _description,String _contra1a,String _vatype,String _vatratea,String _allocation) throws Exception{
// Keeps a reference to the caller's own map, so every later Put is visible to the caller without
// copying.
_thepara = _para;
_startdate.setText(_sdate);
_startperiod.setText(_speriod);
this._description.setText(_description);
_contra1.setText(_contra1a);
_vattype.setText(_vatype);
_vatrate.setText(_vatratea);
// The VAT fields cannot be typed into; their values come from the arguments or from the VatType
// lookup.
_vattype.setEditable(anywheresoftware.b4a.keywords.Common.False);
_vatrate.setEditable(anywheresoftware.b4a.keywords.Common.False);
_typeofallocation.setValue(_allocation);
// Process stays disabled until a journal item is chosen in the tree, and both contra fields start
// hidden.
_btnprocess.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_prepcrit(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_popcustomer();
// Blocks until the window closes; closing it from the window frame rather than a button leaves
// Proceed as the caller's map had it.
_frm.ShowAndWait();
// Returns the caller's map, now holding whatever the buttons and the tree selection wrote into it.
return _thepara;
}
/**
 * Receives every key event of the StartDate field; only a release of the back-quote key acts.
 */
public String  _startdate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _cc = "";
String _k = "";
String _vt = "";
String _et = "";
anywheresoftware.b4a.objects.collections.Map _ud = null;
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_jo.getObject());
_cc = "";
_k = "";
_vt = "";
_et = "";
BA.ObjectToString(_r.RunMethod("getCharacter"));
_cc = BA.ObjectToString(_r.RunMethod("getCode"));
_vt = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cc)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_cc,"BACK_QUOTE")) {
case 0: {
 // pick a date and store it as the user's start date
_functions._selectdate(_startdate);
// The picked value is cut down to its date part before it is shown, kept in _main._csuserstartdate
// and saved.
_startdate.setText(_functions._onlydate(_startdate.getText()));
_main._csuserstartdate = _startdate.getText();
_ud = new anywheresoftware.b4a.objects.collections.Map();
_ud.Initialize();
_ud.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_main._csuserid));
// Writes StartDate to the clusers row whose id is the current user's id, so the choice is kept
// beyond this dialog.
_dbutils._updaterecord2("clusers",_ud,_wheremap);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
anywheresoftware.b4a.keywords.Common.LogImpl("3110821409",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tvrepors_selecteditemchanged(anywheresoftware.b4j.objects.TreeViewWrapper.ConcreteTreeItemWrapper _item) throws Exception{
try { _thereport = _item.getText();
// Case 0 is the default-account item and case 1 the alternative-account item; both compare the
// captions built in _popcustomer.
switch (BA.switchObjectToInt(_item.getText(),"Redeem Poinst (Default Account)","Redeem Points (Alternative Account)")) {
case 0: {
_prepcrit(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// This BatchType is provisional: pressing Process clears the map, and _zprepareforexcel writes
// BatchType again.
_thepara.Put((Object)("BatchType"),(Object)(_thereport));
 break; }
case 1: {
// Shows only the first contra field, the account that the alternative-account query debits.
_prepcrit(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_thepara.Put((Object)("BatchType"),(Object)(_thereport));
 break; }
// Any other item, including the Loyalty Journals parent, disables Process and records BatchType
// None.
default: {
_btnprocess.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_thepara.Put((Object)("BatchType"),(Object)("None"));
 break; }
}
;
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("3111345688",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Receives every key event of the VatType field; releasing the back-quote key picks a VAT type and
 * fills both VAT fields.
 */
public String  _vattype_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _cc = "";
String _k = "";
String _vt = "";
String _et = "";
String _s = "";
b4ja.example.frmlookup _lookup = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _colwidth = null;
anywheresoftware.b4a.objects.collections.List _params = null;
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_jo.getObject());
_cc = "";
_k = "";
_vt = "";
_et = "";
BA.ObjectToString(_r.RunMethod("getCharacter"));
_cc = BA.ObjectToString(_r.RunMethod("getCode"));
_vt = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cc)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_cc,"BACK_QUOTE")) {
case 0: {
 // the back-quote key opens the VAT type lookup
_lookup = new b4ja.example.frmlookup();
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)("id"));
_header.Add((Object)("Description"));
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(250));
// The lookup returns the id of the chosen clvattpes row, which the queries below bind as a
// parameter.
_lookup._initialize(ba,_main._mainform,"Vat Types","select id,description from clvattpes ",_header,"Description",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colwidth,"non",anywheresoftware.b4a.keywords.Common.False);
_vt = _lookup._show();
if (_vt.equals("")) { 
}else {
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_vt));
// The first follow-up query fetches the code shown in VatType.
_vattype.setText(_main._sqdb.ExecQuerySingleResult2("select code from clvattpes where id=?",_params));
_s = "";
// The rate goes through _functions._checkdouble with 0 as its second argument, and the resulting
// number becomes the text of VatRate.
_s = BA.NumberToString(_functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("select vatRate from clvattpes where id=?",_params),(double) (0)));
// A failure in setting the rate is logged here without undoing the VatType text already set.
try { _vatrate.setText(_s);
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("3110755879",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("3110755887",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Runs only from the Process button, before Proceed is set, and builds the full criteria map that
 * the caller reads after _show returns.
 */
public String  _zprepareforexcel() throws Exception{
anywheresoftware.b4a.objects.collections.List _vatparams = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
// The start date is reduced to its date part plus 00:00:00 and written back to the field; the
// StartDate entry below strips the time again, so the map receives only the date.
try { _startdate.setText(_functions._onlydate(_startdate.getText())+" 00:00:00");
// Clearing drops every earlier entry, including Proceed and the provisional BatchType, so anything
// the caller needs must be put after this call.
_thepara.Clear();
 // empty filters match everything
if (_item.getText().equals("")) { 
// % is the LIKE wildcard, so an empty Item matches every terms code; Shop and tGroup follow the
// same rule.
_thepara.Put((Object)("Item"),(Object)("%"));
 }else {
_thepara.Put((Object)("Item"),(Object)(_item.getText()));
 };
if (_shop.getText().equals("")) { 
_thepara.Put((Object)("Shop"),(Object)("%"));
 }else {
_thepara.Put((Object)("Shop"),(Object)(_shop.getText()));
 };
if (_catgroup.getText().equals("")) { 
_thepara.Put((Object)("tGroup"),(Object)("%"));
 }else {
_thepara.Put((Object)("tGroup"),(Object)(_catgroup.getText()));
 };
// The remaining fields are copied as shown; VatRate stays text, not a number.
_thepara.Put((Object)("Description"),(Object)(_description.getText()));
_thepara.Put((Object)("StartDate"),(Object)(_functions._onlydate(_startdate.getText())));
_thepara.Put((Object)("StartPeriod"),(Object)(_startperiod.getText()));
_thepara.Put((Object)("allocation"),_typeofallocation.getValue());
_thepara.Put((Object)("vattype"),(Object)(_vattype.getText()));
_thepara.Put((Object)("VatRate"),(Object)(_vatrate.getText()));
// vattypeid is looked up by the VatType code; this inner try means that a missing or non-numeric
// id only omits vattypeid, and the rest of the map is still built.
try { _vatparams = new anywheresoftware.b4a.objects.collections.List();
_vatparams.Initialize();
_vatparams.Add((Object)(_vattype.getText()));
_thepara.Put((Object)("vattypeid"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clvattpes where Code=?",_vatparams)))));
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("3111411247",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { _lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// When _thereport matches neither caption, for example before any selection, no sql, params or
// BatchType entry is added.
switch (BA.switchObjectToInt(_thereport,"Redeem Poinst (Default Account)","Redeem Points (Alternative Account)")) {
case 0: {
// Credits each account customer with the summed loyalty quantity times _main._csloyatytocurrency,
// against the liability account named in tblversion; for 250 points and a factor of 0.1 the tCR
// expression gives 25.
_thepara.Put((Object)("sql"),(Object)("SELECT clcustomers.id AS ccid, clcustomers.Description AS AccDescription, clcustomers.Code AS AccCode, 0 AS tDR, Sum(Quantity)*"+BA.NumberToString(_main._csloyatytocurrency)+" AS tCR, claccounts.id AS contraaccountid, claccounts.Code AS contraaccount FROM tblversion INNER JOIN claccounts ON tblversion.loyaltypointsliabilityaccount = claccounts.Code, (clcustomerloyalty INNER JOIN (clcustomers INNER JOIN (clcustomercatgroups INNER JOIN clcustomercategory ON clcustomercatgroups.CatID = clcustomercategory.id) ON clcustomers.MasterGroup = clcustomercategory.id) ON clcustomerloyalty.customerid = clcustomers.id) INNER JOIN cltermstypes ON clcustomers.PaymentTerms = cltermstypes.id WHERE (((clcustomercatgroups.GroupName) Like ?) And ((cltermstypes.Code) Like ?)) and CashCustomer='Account' GROUP BY clcustomers.id, clcustomers.Description, clcustomers.Code, claccounts.id, claccounts.Code;  "));
// Parameter order follows the placeholders: tGroup for GroupName, then Item for cltermstypes.Code.
_lst.Add(_thepara.Get((Object)("tGroup")));
_lst.Add(_thepara.Get((Object)("Item")));
_thepara.Put((Object)("params"),_lst.getObject());
_thepara.Put((Object)("BatchType"),(Object)("Redeem Poinst (Default Account)"));
 break; }
case 1: {
 // credit the default liability account and debit the chosen contra account
_thepara.Put((Object)("sql"),(Object)("SELECT clcustomers.id AS ccid, clcustomers.Description AS AccDescription, clcustomers.Code AS AccCode, 0 AS tDR, Sum(Quantity)*"+BA.NumberToString(_main._csloyatytocurrency)+" AS tCR, claccounts.id AS contraaccountid, claccounts.Code AS contraaccount FROM tblversion INNER JOIN claccounts ON tblversion.loyaltypointsliabilityaccount = claccounts.Code, (clcustomerloyalty INNER JOIN (clcustomers INNER JOIN (clcustomercatgroups INNER JOIN clcustomercategory ON clcustomercatgroups.CatID = clcustomercategory.id) ON clcustomers.MasterGroup = clcustomercategory.id) ON clcustomerloyalty.customerid = clcustomers.id) INNER JOIN cltermstypes ON clcustomers.PaymentTerms = cltermstypes.id WHERE (((clcustomercatgroups.GroupName) Like ?) And ((cltermstypes.Code) Like ?)) and CashCustomer='Account' GROUP BY clcustomers.id, clcustomers.Description, clcustomers.Code, claccounts.id, claccounts.Code  union SELECT clcustomers.id AS ccid, clcustomers.Description AS AccDescription, clcustomers.Code AS AccCode, Sum(Quantity)*"+BA.NumberToString(_main._csloyatytocurrency)+" AS tDR, 0 AS tCR, ? AS contraaccountid, ? AS contraaccount FROM tblversion, (clcustomerloyalty INNER JOIN (clcustomers INNER JOIN (clcustomercatgroups INNER JOIN clcustomercategory ON clcustomercatgroups.CatID = clcustomercategory.id) ON clcustomers.MasterGroup = clcustomercategory.id) ON clcustomerloyalty.customerid = clcustomers.id) INNER JOIN cltermstypes ON clcustomers.PaymentTerms = cltermstypes.id WHERE (((clcustomercatgroups.GroupName) Like ?) And ((cltermstypes.Code) Like ?)) and CashCustomer='Account' GROUP BY clcustomers.id, clcustomers.Description, clcustomers.Code,contraaccountid,contraaccount;   ;  "));
// Six parameters in placeholder order: group and terms code for the first SELECT, the contra id
// and the Contra1 text as constant columns of the second, then group and terms code again.
_lst.Add(_thepara.Get((Object)("tGroup")));
_lst.Add(_thepara.Get((Object)("Item")));
// If Contra1 was never looked up, _contraaccountid is 0 and the debit rows carry contra account id
// 0.
_lst.Add((Object)(_contraaccountid));
_lst.Add((Object)(_contra1.getText()));
_lst.Add(_thepara.Get((Object)("tGroup")));
_lst.Add(_thepara.Get((Object)("Item")));
_thepara.Put((Object)("params"),_lst.getObject());
_thepara.Put((Object)("BatchType"),(Object)("Redeem Points (Alternative Account)"));
 break; }
}
;
 } 
       catch (Exception e75) {
			// A failure while building the SQL is logged, and entries already put in the map stay
			// there.
			ba.setLastException(e75);
anywheresoftware.b4a.keywords.Common.LogImpl("3111411373",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 } 
       catch (Exception e77) {
			// Errors here are logged and swallowed, so the Process button still sets Proceed True
			// and closes the form.
			ba.setLastException(e77);
anywheresoftware.b4a.keywords.Common.LogImpl("3111411379",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the sender for the called sub and reports SubNotFound, so subs are not dispatched through
 * this method; the reflected methods in htSubs are the other route to them.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
