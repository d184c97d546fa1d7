package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.layout.Pane;

/**
 * Form for viewing and editing one inventory record. Its controls come from the
 * "frmModifyInventory" layout, and its key handlers are wired up in _initialize.
 */
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public Common __c = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public RandomAccessFile _raf = null;
    /**
     * Holds the displayed title of the selected tab. Because the titles are translated, this is
     * the translated text, not the layout text.
     */
    public String _currentactivetab = "";
    /**
     * The value -1 means no inventory record is loaded. Tab changes only refill the tabs when this
     * is not -1.
     */
    public long _csindexinvent = 0L;
    public boolean _recinsertinvent = false;
    public String _csformsec = "";
    /**
     * Set when the category lookup returns an id different from _fgroupid. Nothing in this file
     * resets it.
     */
    public boolean _hasgroupchanged = false;
    public long _fgroupid = 0L;
    public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public ButtonWrapper _btnaddinventory = null;
    public ButtonWrapper _btndeleteinventory = null;
    public TextInputControlWrapper.TextFieldWrapper _txtcatfilter = null;
    public TextInputControlWrapper.TextFieldWrapper _fgroup = null;
    public ComboBoxWrapper _typeofinventory = null;
    public TextInputControlWrapper.TextFieldWrapper _vattype = null;
    public TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
    public ComboBoxWrapper _commonlist = null;
    public ComboBoxWrapper _speciallist = null;
    public ComboBoxWrapper _extratype = null;
    public ComboBoxWrapper _currentstatus = null;
    public ComboBoxWrapper _suppliedinshrinks = null;
    public ComboBoxWrapper _includeasdynamicpricing = null;
    public TableViewWrapper _clpricematrixitemshopgp = null;
    public TableViewWrapper _tblspecials = null;
    public TableViewWrapper _tblloyalty = null;
    public TableViewWrapper _tblbuyergroup = null;
    public TextInputControlWrapper.TextFieldWrapper _startdatecontract = null;
    public TextInputControlWrapper.TextFieldWrapper _enddatecontract = null;
    public TableViewWrapper _tbllevels = null;
    public TableViewWrapper _tbldocs = null;
    public TextInputControlWrapper.TextFieldWrapper _startdate = null;
    public TextInputControlWrapper.TextFieldWrapper _enddate = null;
    public TableViewWrapper _tblnotes = null;
    public ButtonWrapper _btnsaveinventory = null;
    public TableViewWrapper _tblrateofsales = null;
    public ComboBoxWrapper _includeinautolevels = null;
    public ComboBoxWrapper _includeinseasonone = null;
    public ComboBoxWrapper _includeinseasontwo = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
// Translates the text of every button and label under the pane; labels tagged "s" are left as they are
public String _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _p = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_p = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _pn.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int viewIndex = 0;
;
for (; viewIndex < viewCount;viewIndex++){
_p = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(views.Get(viewIndex))));
if (_p.getObjectOrNull() instanceof Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_p.getObject()))));};
if (_p.getObjectOrNull() instanceof Button) { 
_btn = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(),(javafx.scene.control.Button)(_p.getObject())));
_btn.setText(_main._lt._dot(_btn.getText()));};
if (_p.getObjectOrNull() instanceof Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_p.getObject())));
if (_l.getTag().equals((Object)("s"))==false) { 
_l.setText(_main._lt._dot(_l.getText()));};};
 }
};
return "";
}
// Translates the tab titles and the buttons and labels on each tab
public String _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _tb) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _c = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_c = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
{
final anywheresoftware.b4a.BA.IterableList tabs = _tb.getTabs();
final int tabCount = tabs.getSize()
;int tabIndex = 0;
;
for (; tabIndex < tabCount;tabIndex++){
_c = (anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper(), (javafx.scene.control.Tab)(tabs.Get(tabIndex))));
// A failure translating a tab title is only logged, so the tab's content is still translated.
try {_c.setText(_main._lt._dot(_c.getText()));
} 
       catch (Exception e) {
			ba.setLastException(e); 
__c.LogImpl("3169345034",BA.ObjectToString(__c.LastException(ba)),0);
 };
// A failure in one tab's content is logged and the loop moves on to the next tab.
try {
{
final anywheresoftware.b4a.BA.IterableList content = _c.getContent();
final int contentCount = content.getSize()
;int contentIndex = 0;
;
for (; contentIndex < contentCount;contentIndex++){
// Only the direct content of the tab is checked here. Nodes nested in panes are handled by
// _dosublang.
Object _p = content.Get(contentIndex);
if (_p instanceof Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_p))));};
if (_p instanceof Button) { 
_btn = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(),(javafx.scene.control.Button)(_p)));
_btn.setText(_main._lt._dot(_btn.getText()));};
if (_p instanceof Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_p)));
if (_l.getTag().equals((Object)("s"))==false) { 
_l.setText(_main._lt._dot(_l.getText()));};};
 };
}
;
} 
       catch (Exception e) {
			ba.setLastException(e); 
__c.LogImpl("3169345053",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
};
return "";
}
/**
 * Key handler for the end date field, registered in _initialize under "EndDate". It reads the
 * JavaFX KeyEvent by reflection. Only the release of the back quote key does anything. Pressed and
 * typed events are ignored.
 */
public String _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _n) throws Exception{
Reflection _reflectn = null;
String _key = "";
String _keycode = "";
String _text = "";
String _eventtype = "";
Map _md = null;
Map _mw = null;
_reflectn = new Reflection();
_key = "";
_keycode = "";
_text = "";
_eventtype = "";
try {
_reflectn.Target = (Object)(_n.getObject());
_key = BA.ObjectToString(_reflectn.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_reflectn.RunMethod("getCode"));
_text = BA.ObjectToString(_reflectn.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflectn.RunMethod("getEventType"));
// switchObjectToInt gives the index of the matching string, or -1 when none matches, so KEY_TYPED
// falls through both cases.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
// The back quote key opens the date picker; the chosen end date is stored for the current user
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
// The order matters. The date is kept in main, then saved on the current user's clusers row, and
// only then is _poplinestranses called.
_main._csuserenddate = _enddate.getText();
_md = new Map();
_md.Initialize();
_md.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_mw = new Map();
_mw.Initialize();
_mw.Put((Object)("id"),(Object)(_main._csuserid));
// Updates only the row whose id is _main._csuserid.
_dbutils._updaterecord2("clusers",_md,_mw);
_poplinestranses();
break; }
}
;
break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e); 
__c.LogImpl("3169803809",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Unlike the end date handler, this one only sets the field text. Nothing is stored in main or in
 * the database.
 */
public String _enddatecontract_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _n) throws Exception{
Reflection _reflectn = null;
String _key = "";
String _keycode = "";
String _text = "";
String _eventtype = "";
_reflectn = new Reflection();
_key = "";
_keycode = "";
_text = "";
_eventtype = "";
try {
_reflectn.Target = (Object)(_n.getObject());
_key = BA.ObjectToString(_reflectn.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_reflectn.RunMethod("getCode"));
_text = BA.ObjectToString(_reflectn.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflectn.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
// The back quote key opens the date picker
_functions._selectdate(_enddatecontract);
_enddatecontract.setText(_functions._onlydate(_enddatecontract.getText()));
break; }
}
;
break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e); 
__c.LogImpl("3173932568",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String _fgroup_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _n) throws Exception{
Reflection _reflectn = null;
String _key = "";
String _keycode = "";
String _text = "";
String _eventtype = "";
String _query = "";
String _result = "";
frmlookup _fc = null;
List _header = null;
List _cocolwidth = null;
List _args = null;
_reflectn = new Reflection();
_key = "";
_keycode = "";
_text = "";
_eventtype = "";
_query = "";
_result = "";
try {
_reflectn.Target = (Object)(_n.getObject());
_key = BA.ObjectToString(_reflectn.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_reflectn.RunMethod("getCode"));
_text = BA.ObjectToString(_reflectn.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflectn.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
// The back quote key opens a lookup of the inventory categories
_fc = new frmlookup();
_header = new List();
_header.Initialize();
_header.Add((Object)("id"));
_header.Add((Object)("Description"));
// Column widths of the lookup; the id column is hidden
_cocolwidth = new List();
_cocolwidth.Initialize();
_cocolwidth.Add((Object)(0));
_cocolwidth.Add((Object)(250));
_query = "select id,Description from clinventorycategories ";
_fc._initialize(ba,_main._mainform,"Categories",_query,_header,"Description",(long) (1),(long) (0),"",__c.False,_cocolwidth,"non",__c.False);
_result = _fc._show();
// An empty result leaves the category, its id and the change flag as they were.
if ((_result.equals("") == false)) { 
// The comparison is on text. For example, _fgroupid 12 gives "12", so picking the same category
// does not set the flag.
if ((_result.equals(BA.NumberToString(_fgroupid)) == false)) { 
_hasgroupchanged = __c.True;};
// The id is parsed through a double, so "7" and "7.0" both give 7. Text that is not a number
// throws, and the error is logged below.
_fgroupid = (long) (Double.parseDouble(_result));
_args = new List();
_args.Initialize();
_args.Add((Object)(_result));
// The description shown is read again from the database by id, with the id passed as a query
// parameter.
_fgroup.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clinventorycategories where id=?",_args));
 };
break; }
}
;
break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e); 
__c.LogImpl("3169541676",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Order matters here. innerInitialize must run first, because every field is declared null. The
 * layout must load before any control is touched. The language pass runs last, once the tables are
 * filled.
 */
public String _initialize(BA ba) throws Exception{
innerInitialize(ba);
Reflection _reflectn = null;
Reflection _reflectrt = null;
Reflection _reflectcp = null;
Reflection _reflectsp = null;
Reflection _reflectlv = null;
Reflection _reflectcatf = null;
Reflection _reflectloy = null;
Reflection _reflectsd = null;
Reflection _reflectv = null;
Reflection _reflectf = null;
Reflection _reflectsdc = null;
Reflection _reflectedc = null;
try {
// If the temp file cannot be opened, the error is only logged and the form still loads.
_raf.Initialize(__c.File.getDirTemp(),"invt.dat",__c.False);
 } 
       catch (Exception e) {
			this.ba.setLastException(e); 
__c.LogImpl("3169213956",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
_pnl.Initialize(this.ba,"Panel");
// Binds the layout's controls to the fields of the same names. Every control used below depends on
// this call.
_pnl.LoadLayout(this.ba,"frmModifyInventory");
_recinsertinvent = __c.False;
// The combo lists start empty on each initialization and get their fixed choices here. Calling
// _initialize again on the same instance would add the items a second time.
_currentstatus.getItems().Add((Object)("Active"));
_currentstatus.getItems().Add((Object)("Archived"));
_typeofinventory.getItems().Add((Object)("Traditional Inventory"));
_typeofinventory.getItems().Add((Object)("Manufactured Inventory"));
_typeofinventory.getItems().Add((Object)("Derived Inventory"));
_typeofinventory.getItems().Add((Object)("Packaged Inventory"));
_commonlist.getItems().Add((Object)("Yes"));
_commonlist.getItems().Add((Object)("No"));
_speciallist.getItems().Add((Object)("Yes"));
_speciallist.getItems().Add((Object)("No"));
_suppliedinshrinks.getItems().Add((Object)("Yes"));
_suppliedinshrinks.getItems().Add((Object)("No"));
_includeasdynamicpricing.getItems().Add((Object)("Yes"));
_includeasdynamicpricing.getItems().Add((Object)("No"));
_includeinautolevels.getItems().Add((Object)("Yes"));
_includeinautolevels.getItems().Add((Object)("No"));
_includeinseasonone.getItems().Add((Object)("Yes"));
_includeinseasonone.getItems().Add((Object)("No"));
_includeinseasontwo.getItems().Add((Object)("Yes"));
_includeinseasontwo.getItems().Add((Object)("No"));
_extratype.getItems().Add((Object)("Yes"));
_extratype.getItems().Add((Object)("No"));
// Key events of the tables and fields are routed to their _Event subs
_reflectn = new Reflection();
_reflectn.Target = (Object)(_tbldocs.getObject());
_reflectn.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_reflectcp = new Reflection();
_reflectcp.Target = (Object)(_clpricematrixitemshopgp.getObject());
_reflectcp.AddEventHandler(this.ba,"clpricematrixitemshopgp","javafx.scene.input.KeyEvent.ANY");
_reflectrt = new Reflection();
_reflectrt.Target = (Object)(_tblrateofsales.getObject());
_reflectrt.AddEventHandler(this.ba,"tblRateOfSalesEvent","javafx.scene.input.KeyEvent.ANY");
_reflectlv = new Reflection();
_reflectlv.Target = (Object)(_tbllevels.getObject());
_reflectlv.AddEventHandler(this.ba,"tblLevelsEvent","javafx.scene.input.KeyEvent.ANY");
_reflectcatf = new Reflection();
_reflectcatf.Target = (Object)(_txtcatfilter.getObject());
_reflectcatf.AddEventHandler(this.ba,"txtCatFilter","javafx.scene.input.KeyEvent.ANY");
_reflectloy = new Reflection();
_reflectloy.Target = (Object)(_tblloyalty.getObject());
_reflectloy.AddEventHandler(this.ba,"tblLoyalty","javafx.scene.input.KeyEvent.ANY");
// The loyalty table selects single cells rather than whole rows.
_tblloyalty.setSingleCellSelection(__c.True);
// Fields are cleared before the rights are read and the buttons are set.
_clearfields();
// Loads the rights maps read just below.
_main._sec._getall(_csformsec);
// The add, save and delete buttons are shown only to users with the matching rights
_btndeleteinventory.setVisible(__c.False);
_btnaddinventory.setVisible(__c.False);
_btnsaveinventory.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnaddinventory.setVisible(__c.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsaveinventory.setVisible(__c.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndeleteinventory.setVisible(__c.True);};
_reflectn = new Reflection();
_reflectn.Target = (Object)(_startdate.getObject());
_reflectn.AddEventHandler(this.ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_reflectn = new Reflection();
_reflectn.Target = (Object)(_enddate.getObject());
_reflectn.AddEventHandler(this.ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_reflectn = new Reflection();
_reflectn.Target = (Object)(_tblnotes.getObject());
_reflectn.AddEventHandler(this.ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_reflectsp = new Reflection();
_reflectsp.Target = (Object)(_preferedsupplier.getObject());
_reflectsp.AddEventHandler(this.ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_reflectv = new Reflection();
_reflectv.Target = (Object)(_vattype.getObject());
_reflectv.AddEventHandler(this.ba,"VatType","javafx.scene.input.KeyEvent.ANY");
_reflectf = new Reflection();
_reflectf.Target = (Object)(_fgroup.getObject());
_reflectf.AddEventHandler(this.ba,"fGroup","javafx.scene.input.KeyEvent.ANY");
_reflectsd = new Reflection();
_reflectsd.Target = (Object)(_tblspecials.getObject());
_reflectsd.AddEventHandler(this.ba,"tblSpecials","javafx.scene.input.KeyEvent.ANY");
_reflectsd = new Reflection();
_reflectsd.Target = (Object)(_tblbuyergroup.getObject());
_reflectsd.AddEventHandler(this.ba,"tblBuyerGroup","javafx.scene.input.KeyEvent.ANY");
_reflectsdc = new Reflection();
_reflectsdc.Target = (Object)(_startdatecontract.getObject());
_reflectsdc.AddEventHandler(this.ba,"StartDateContract","javafx.scene.input.KeyEvent.ANY");
_reflectedc = new Reflection();
_reflectedc.Target = (Object)(_enddatecontract.getObject());
_reflectedc.AddEventHandler(this.ba,"EndDateContract","javafx.scene.input.KeyEvent.ANY");
// The tables are filled before _dolang, so the translation runs over the final layout.
_poptableview();
_dolang();
return "";
}
public String _msgbox(String _m,String _title) throws Exception{
frmdialog _myfrm = null;
Form _f = null;
_myfrm = new frmdialog();
_f = new Form();
// Each message opens a new Form, and _show is called right after it is set up.
_myfrm._initialize(ba,_f,_title,_m,"");
_myfrm._show();
return "";
}
public String _pnl_resize(double _width,double _height) throws Exception{
// Keeps the main pane the same size as the panel whenever the panel is resized.
_pnlmain.SetSize(_width,_height);
return "";
}
public String _pnltb_tabchanged(anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tab) throws Exception{
_currentactivetab = _tab.getText();
// With no record loaded there is nothing to show, so switching tabs only records the title.
if (_csindexinvent!=-1) { 
_poptabs();};
return "";
}
}
