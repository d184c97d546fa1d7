/*
 * Runs a sales-rep maintenance form. _initialize loads the "frmSalesForce" layout into a panel,
 * shows or hides the add, save and delete buttons from the user's rights, and fills the combo
 * boxes from database tables and fixed lists. It then hooks key events of date fields, text fields
 * and tables through reflection, so each event reaches a sub named after its prefix, such as
 * EndDate_Event. Releasing the back quote key in a date field fills that field from
 * _functions._selectdate. The ID number handlers compare the typed number with existing
 * clsalesreps rows, and the translation helpers walk panes and tab panes.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.layout.Pane;

public class frmsalesforce extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Set through the B4AClass base. Every sub here returns an empty string because the return
     * value is not used.
     */
    public Common __c = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public ButtonWrapper _btnsave = null;
    /**
     * Id of the clsalesreps row on screen. The duplicate check leaves this id out, and
     * _idnumber_textchanged overwrites it with the id it finds.
     */
    public long _csid = 0L;
    /**
     * True only while a new record is being entered. _initialize clears it, and
     * _idnumber_textchanged switches to an existing rep only while it is set.
     */
    public boolean _recinsert = false;
    public ButtonWrapper _btnadd = null;
    public ButtonWrapper _btndelete = null;

    /**
     * Set to "clsalesreps" by _initialize, the table the ID checks query.
     */
    public String _cstable = "";
    /**
     * Passed to _main._sec._getall before the rights maps _readd, _reedit and _redelete are read.
     */
    public String _csformsec = "";
    public TableViewWrapper _tbldocs = null;
    public TextInputControlWrapper.TextFieldWrapper _startdate = null;
    public TextInputControlWrapper.TextFieldWrapper _enddate = null;
    public TableViewWrapper _tblnotes = null;
    public TextInputControlWrapper.TextFieldWrapper _glaccount = null;
    public ComboBoxWrapper _comoption = null;
    public TableViewWrapper _clsalesrepsstructure = null;
    public TableViewWrapper _clsalesrepsregisterdcategories = null;
    public TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
    public ComboBoxWrapper _undersupervision = null;
    public ComboBoxWrapper _assignedshop = null;
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public ComboBoxWrapper _employmwntposition = null;
    public TextInputControlWrapper.TextFieldWrapper _bank = null;
    public ComboBoxWrapper _accounttype = null;
    public ComboBoxWrapper _hasre1 = null;
    public ComboBoxWrapper _hasre5 = null;
    public TableViewWrapper _clsalesrepspolicycategories = null;
    public TableViewWrapper _clsalesrepsadminprofile = null;
    public ComboBoxWrapper _agentactive = null;
    public ComboBoxWrapper _commissiontype = null;
    public ComboBoxWrapper _typeofrep = null;
    public TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
    public TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
    public TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
    public TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
    public TextInputControlWrapper.TextFieldWrapper _keyindividual = null;
    public ComboBoxWrapper _iskeyindividual = null;
    public TableViewWrapper _tblsalerepschecklists = null;
    public TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
    /**
     * Module references. _main supplies the database _sqdb, the translator _lt, the rights object
     * _sec and the current user's fields.
     */
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

// Translates the text of every button and label inside the pane, descending into nested panes.
// Labels tagged "s" keep their text.
public String _dosublang(PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
ButtonWrapper _btn = new ButtonWrapper();
NodeWrapper.ConcreteNodeWrapper _node1 = new NodeWrapper.ConcreteNodeWrapper();
// GetAllViewsRecursive already yields nodes at every depth, not just the pane's direct children.
BA.IterableList _node = _pn.GetAllViewsRecursive();
{
final int limit6 = _node.getSize();
for (int i6 = 0; i6 < limit6; i6++) {
// Each entry is a raw Node. It is wrapped so that getObjectOrNull can be tested against Pane,
// Button and Label in turn.
_node1 = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_node.Get(i6)));
if (_node1.getObjectOrNull() instanceof Pane) { 
// Nested panes are also handed to a recursive call of this method.
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_node1.getObject())));};
if (_node1.getObjectOrNull() instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_node1.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_node1.getObjectOrNull() instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_node1.getObject()));
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
// Translates the title of every tab and the buttons and labels in its content.
public String _dosublangtab(TabPaneWrapper _pn) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
ButtonWrapper _btn = new ButtonWrapper();
TabPaneWrapper.TabWrapper _tb = new TabPaneWrapper.TabWrapper();
// The tabs are read in order, and each tab is handled in two separately guarded steps.
BA.IterableList _node = _pn.getTabs();
{
final int limit4 = _node.getSize();
for (int i4 = 0; i4 < limit4; i4++) {
_tb = (TabPaneWrapper.TabWrapper) AbsObjectWrapper.ConvertToWrapper(new TabPaneWrapper.TabWrapper(), (Tab)(_node.Get(i4)));
// If translating a tab title fails, the error is logged and the loop still goes on to that tab's
// content.
try {
_tb.setText(_main._lt._dot(_tb.getText()));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("3393226",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// Only the elements of the content list and, through _dosublang, the descendants of panes among
// them are translated. Other node types are passed over.
BA.IterableList _content = _tb.getContent();
{
final int limit14 = _content.getSize();
for (int i14 = 0; i14 < limit14; i14++) {
Object _col = _content.Get(i14);
if (_col instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_col)));};
if (_col instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_col));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_col instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_col));
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
anywheresoftware.b4a.keywords.Common.LogImpl("3393245",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
};
return "";
}
/**
 * Receives every KeyEvent of _enddate, wired in _initialize with the prefix "EndDate". The event
 * object is read through reflection.
 */
public String _enddate_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _jo = null;
String _eventtype = "";
String _key = "";
Map _values = null;
Map _key1 = null;
try {
_jo = new Reflection();
_jo.Target = (Object)(_ev.getObject());
// The character and text results are discarded. Only the key code and the event type decide what
// happens.
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_key = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
// switchObjectToInt gives the index of the matching string: KEY_PRESSED is 0 and KEY_RELEASED is
// 1. Any other type, such as KEY_TYPED, matches neither case and is ignored.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// This switch has no cases, so pressed keys do nothing.
switch (BA.switchObjectToInt(_key)) {
}
;
 break; }
case 1: {
// releasing the back quote key picks a date and stores it as the user's end date
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_enddate);
// The picked value is trimmed by _onlydate before it is stored anywhere.
_enddate.setText(_functions._onlydate(_enddate.getText()));
// Copied into _main._csuserenddate so that other modules read the new end date without going back
// to the database.
_main._csuserenddate = _enddate.getText();
_values = new Map();
_values.Initialize();
_values.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_key1 = new Map();
_key1.Initialize();
// The update is keyed by the current user's id, so only that user's row in clusers gets the new
// EndDate.
_key1.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_values, _key1);
// Runs only after the database update, so it works with the stored end date. If any earlier step
// throws, this step is skipped and the error is logged.
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("3655393",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Clears the commission combo, then passes each Code from clcomissionrules, in code order, to
 * _addrow. If the table has no rows, the combo stays empty.
 */
public String _fillcommissioncombobox() throws Exception{
_commissiontype.getItems().Clear();
SQL.ResultSetWrapper _rsr = _main._sqdb.ExecQuery("select Code from clcomissionrules  order by code");
while (_rsr.NextRow()) {
_addrow(_rsr.GetString("Code"));
 }
;
return "";
}
/**
 * Receives key events of _glaccount wired under the prefix "GLAccount". Neither switch has a case,
 * so every event is read and then dropped.
 */
public String _glaccount_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _jo = null;
String _eventtype = "";
String _key = "";
try {
_jo = new Reflection();
_jo.Target = (Object)(_ev.getObject());
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_key = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
}
;
 break; }
}
;
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("3720923",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
// On leaving the field, warns when another sales rep already has this ID number.
public String _idnumber_focuschanged(boolean _hasfocus) throws Exception{
long _found = 0L;
// Runs only when the field loses focus. Gaining focus does nothing.
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
try {
// Counts other reps whose idnumber matches the typed text with LIKE, so any % or _ in the text
// acts as a wildcard. The single result comes back as a string and is parsed through double to
// long. Example: typed text matching one other row gives 1, which triggers the warning.
_found = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from clsalesreps where id <> ? and  idnumber like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csid),(Object)(_idnumber.getText())}))));
if (_found>0) { 
_msgbox("This ID Number is already in the system","Wronge ID");
// Returns focus to the field so that the duplicate number can be corrected at once.
_idnumber.RequestFocus();
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("35046282",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
// While inserting, switches to the existing sales rep once a known ID number has been typed.
public String _idnumber_textchanged(String _old,String _new) throws Exception{
frmdialog _a = null;
try {
// Acts only once the text is longer than 12 characters. A 13-character number triggers the lookup,
// and 12 or fewer does nothing.
if (_new.length()>12) { 
if (_recinsert==anywheresoftware.b4a.keywords.Common.True) { 
try {
// If the result cannot be parsed, the exception comes before the assignment. _csid keeps its old
// value, no dialog appears, and the inner catch logs the error.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsalesreps where idnumber like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_new)}))));
_a = new frmdialog();
_a._initialize(this.ba,_main._mainform,"Error!","This IDNumber is already in the Database, changing to Client with this ID Number!","");
_a._show();
// Called with _csid now holding the found rep's id, after the dialog has been shown.
_ccpopselected();
 } 
       catch (Exception e9) {
			this.ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("35111823",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(this.ba)),0);
 };
 };
 };
 } 
       catch (Exception e12) {
			this.ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("35111829",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(this.ba)),0);
 };
return "";
}
/**
 * Handles key events of _inactivateddate wired under the prefix "InactivatedDate". It follows the
 * same path as _enddate_event but only sets the field text, with no database write.
 */
public String _inactivateddate_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _jo = null;
String _eventtype = "";
String _key = "";
try {
_jo = new Reflection();
_jo.Target = (Object)(_ev.getObject());
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_key = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key)) {
}
;
 break; }
case 1: {
// releasing the back quote key opens the date picker
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_inactivateddate);
_inactivateddate.setText(_functions._onlydate(_inactivateddate.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("33866648",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String _initialize(BA ba) throws Exception {
// Must run first so that this.ba exists for the layout and reflection calls that follow.
innerInitialize(ba);
_pnl.Initialize(this.ba,"Panel");
// Loading the layout fills the view fields declared above. Every later line that touches a control
// depends on this step.
_pnl.LoadLayout(this.ba,"frmSalesForce");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "clsalesreps";
Reflection _ptbl = new Reflection();
_ptbl.Target = (Object)(_tbldocs.getObject());
// Key events of the documents table go to the sub with prefix tblDocEvent.
_ptbl.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
// Leaves the commission list empty. Only _fillcommissioncombobox refills it.
_commissiontype.getItems().Clear();
// Loads the form's rights first, because the button checks below read the maps it fills.
_main._sec._getall(_csformsec);
// the buttons are only shown when the user's rights allow them
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each button appears only when its rights map holds exactly "Yes" under the key "User". Any other
// value leaves the button hidden.
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// Shop codes are added in Code order. The items are added without clearing, so the list holds one
// entry per clshops row.
SQL.ResultSetWrapper _rsr = _main._sqdb.ExecQuery("select Code from clshops order by Code");
while (_rsr.NextRow()) {
_assignedshop.getItems().Add((Object)(_rsr.GetString("Code")));
 }
;
// The remaining combo boxes get fixed choice lists, in the order shown to the user.
_typeofrep.getItems().Add((Object)("Juristic Rep"));
_typeofrep.getItems().Add((Object)("Key Individual"));
_typeofrep.getItems().Add((Object)("Standard"));
_comoption.getItems().Add((Object)("Option1"));
_comoption.getItems().Add((Object)("Option2"));
_undersupervision.getItems().Add((Object)("Yes"));
_undersupervision.getItems().Add((Object)("No"));
_iskeyindividual.getItems().Add((Object)("Yes"));
_iskeyindividual.getItems().Add((Object)("No"));
_agentactive.getItems().Add((Object)("Yes"));
_agentactive.getItems().Add((Object)("No"));
_employmwntposition.getItems().Add((Object)("Regional Manager"));
_employmwntposition.getItems().Add((Object)("Sales Manager"));
_employmwntposition.getItems().Add((Object)("Sales Agent"));
_accounttype.getItems().Add((Object)("Cheque"));
_accounttype.getItems().Add((Object)("Savings"));
_hasre1.getItems().Add((Object)("Yes"));
_hasre1.getItems().Add((Object)("No"));
_hasre5.getItems().Add((Object)("Yes"));
_hasre5.getItems().Add((Object)("No"));
// key events of these controls go to the <prefix>_event subs
Reflection _pbank = new Reflection();
_pbank.Target = (Object)(_bank.getObject());
_pbank.AddEventHandler(this.ba,"Bank","javafx.scene.input.KeyEvent.ANY");
Reflection _pchk = new Reflection();
_pchk.Target = (Object)(_tblsalerepschecklists.getObject());
_pchk.AddEventHandler(this.ba,"tblCheckLists","javafx.scene.input.KeyEvent.ANY");
Reflection _pappdat = new Reflection();
_pappdat.Target = (Object)(_appointmentdate.getObject());
_pappdat.AddEventHandler(this.ba,"AppointmentDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pregdate = new Reflection();
_pregdate.Target = (Object)(_registrationdate.getObject());
_pregdate.AddEventHandler(this.ba,"RegistrationDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pdate = new Reflection();
_pdate.Target = (Object)(_supervisioncompleteddate.getObject());
_pdate.AddEventHandler(this.ba,"SupervisionCompletedDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pdateofinactive = new Reflection();
_pdateofinactive.Target = (Object)(_inactivateddate.getObject());
_pdateofinactive.AddEventHandler(this.ba,"InactivatedDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pdateofregisterdinactive = new Reflection();
_pdateofregisterdinactive.Target = (Object)(_registeredinactivedate.getObject());
_pdateofregisterdinactive.AddEventHandler(this.ba,"RegisteredInactiveDate","javafx.scene.input.KeyEvent.ANY");
Reflection _phqr = new Reflection();
_phqr.Target = (Object)(_dateofhighestqualificationreached.getObject());
_phqr.AddEventHandler(this.ba,"DateOfHighestQualificationReached","javafx.scene.input.KeyEvent.ANY");
Reflection _pgl = new Reflection();
_pgl.Target = (Object)(_glaccount.getObject());
_pgl.AddEventHandler(this.ba,"GLAccount","javafx.scene.input.KeyEvent.ANY");
Reflection _pstart = new Reflection();
_pstart.Target = (Object)(_startdate.getObject());
_pstart.AddEventHandler(this.ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pend = new Reflection();
_pend.Target = (Object)(_enddate.getObject());
_pend.AddEventHandler(this.ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pnotes = new Reflection();
_pnotes.Target = (Object)(_tblnotes.getObject());
_pnotes.AddEventHandler(this.ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
Reflection _pstructure = new Reflection();
_pstructure.Target = (Object)(_clsalesrepsstructure.getObject());
_pstructure.AddEventHandler(this.ba,"clsalesrepsstructure","javafx.scene.input.KeyEvent.ANY");
Reflection _ppolicycategories = new Reflection();
_ppolicycategories.Target = (Object)(_clsalesrepspolicycategories.getObject());
_ppolicycategories.AddEventHandler(this.ba,"clsalesrepspolicycategories","javafx.scene.input.KeyEvent.ANY");
Reflection _padiminprofile = new Reflection();
_padiminprofile.Target = (Object)(_clsalesrepsadminprofile.getObject());
_padiminprofile.AddEventHandler(this.ba,"clsalesrepsadminprofile","javafx.scene.input.KeyEvent.ANY");
Reflection _pkeyindividual = new Reflection();
_pkeyindividual.Target = (Object)(_keyindividual.getObject());
_pkeyindividual.AddEventHandler(this.ba,"KeyIndividual","javafx.scene.input.KeyEvent.ANY");
Reflection _pregcategories = new Reflection();
_pregcategories.Target = (Object)(_clsalesrepsregisterdcategories.getObject());
_pregcategories.AddEventHandler(this.ba,"clsalesrepsregisterdcategories","javafx.scene.input.KeyEvent.ANY");
// Called last, after every control has been loaded and filled.
_dolang();
return "";
}
/**
 * Selection changes of _iskeyindividual are accepted and do nothing.
 */
public String _iskeyindividual_selectedindexchanged(int _index,Object _newvalue) throws Exception{
return "";
}
/**
 * Value changes of _iskeyindividual likewise take no action.
 */
public String _iskeyindividual_valuechanged(Object _newvalue) throws Exception{
return "";
}
}
