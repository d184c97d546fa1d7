/*
 * Backs a JavaFX form for editing the records of one database table of recurring payment types,
 * with a table list, a find box, edit fields and add, save and delete buttons. `_initialize` must
 * run first: it builds the globals, loads the layout, reads the user's rights for the form's
 * security section, fills the payment-basis choices, hooks key handlers on the two date fields and
 * translates captions. Selecting a row, finding a code or finishing a save sets `_csid` and calls
 * `_ccpopselected`, which fills the fields and stores each loaded value in the control's tag. Add,
 * save and delete read and change the shared state in `_csid` and `_recinsert`, and write through
 * the `_dbutils` helpers.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Form class whose sub lookup table is shared by all instances of the class.
 */
public class frmrecuringpaymentstypes extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Built on the first instance's initialization and then reused by every later instance.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's runtime context only once, then runs the global setup that builds
     * the wrapper objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmrecuringpaymentstypes", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode `_class_globals` is run directly through reflection; otherwise it is
        // raised as an event by name.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmrecuringpaymentstypes.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last selected table row; -1 until a row is selected, and table clicks are ignored
 * while it is -1.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the record shown in the fields; 0 means none, and `_refreshdata` then falls back to the
 * stored active record.
 */
public long _csid = 0L;
/**
 * True after Add, so that Save inserts a new row instead of updating the row with id `_csid`.
 */
public boolean _recinsert = false;
/**
 * Code of the last saved record, written back into the find box by `_refreshdata`.
 */
public String _csfindval = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public String _cstable = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
/**
 * Security section name, used both to load rights and to request save or delete confirmation.
 */
public String _csformsec = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _daycount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _monthcount = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _paymentbasis = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentbasisvalue = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datelastrun = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datenextrun = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Enters insert mode: Save becomes enabled and the fields are emptied.
 */
public String  _btnadd_action() throws Exception{
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_code.RequestFocus();
// Tags are reset to empty as well, so they no longer hold the values of the previously loaded
// record.
_cleardata();
return "";
}
/**
 * Deletes the record with id `_csid` after the user confirms, then reloads the table.
 */
public String  _btndelete_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _where = null;
frmdialog _dialog = null;
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
// If the dialog is refused, nothing is deleted, but the table is still refreshed.
if (BA.ObjectToBoolean(_dialog._show())) {
 // Optional second confirmation required by the security settings
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) {
// Refusing the second confirmation returns at once, skipping both the delete and the refresh.
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_where,"Base");
// Clears the current id and records 0 as the active record, so no deleted record stays selected.
_csid = (long) (0);
_functions._updateactiverecord("frmRecuringPaymentsTypes",_csid);
 };
_refreshdata();
return "";
}
/**
 * Writes the edited fields to the table. When `_recinsert` is false it updates the row whose id is
 * `_csid`; otherwise it inserts a new row.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _changes = null;
anywheresoftware.b4a.objects.collections.Map _purged = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) {
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_lblfeedback.setText("Saving Document");
// Remembered so that `_refreshdata` can put the saved code back into the find box.
_csfindval = _code.getText();
_changes = new anywheresoftware.b4a.objects.collections.Map();
_changes.Initialize();
// Each entry maps a column name to the result of a helper that compares the control against its
// tag.
_changes.Put((Object)("Code"),(Object)(_functions._checktextchanges(_code)));
_changes.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
_changes.Put((Object)("DayCount"),(Object)(_functions._checktextchanges(_daycount)));
_changes.Put((Object)("MonthCount"),(Object)(_functions._checktextchanges(_monthcount)));
_changes.Put((Object)("PaymentBasisValue"),(Object)(_functions._checktextchanges(_paymentbasisvalue)));
_changes.Put((Object)("DateLastRun"),(Object)(_functions._checktextchanges(_datelastrun)));
_changes.Put((Object)("DateNextRun"),(Object)(_functions._checktextchanges(_datenextrun)));
_changes.Put((Object)("PaymentBasis"),(Object)(_functions._checkcombochangesnostore(_paymentbasis)));
 // Clears the feedback label after a few seconds
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
_purged = new anywheresoftware.b4a.objects.collections.Map();
// If the trimmed map is empty, nothing is written, and the buttons and insert mode stay as they
// are.
_purged = _functions._trimmapofnulls(_changes);
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_csid));
if (_purged.getSize()>0) { 
if (_recinsert==__c.False) { 
_dbutils._updaterecord2(_cstable,_purged,_where);
// Reloads the saved row, so the tags now hold the new values and `_recinsert` stays false.
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_purged,__c.True);
// Takes the table's largest id as the new record's id; `_refreshdata` then loads it because
// `_csid` is now above 0.
_csid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmRecuringPaymentsTypes",_csid);
_refreshdata();
 };
 };
return "";
}
/**
 * Loads the row whose id is `_csid` into the edit fields, marks it as the active record, leaves
 * insert mode and enables all three buttons.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
try {
_functions._updateactiverecord("frmRecuringPaymentsTypes",_csid);
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_csid));
// Parameterized on the id; the table name comes from `_cstable`, which is set in `_initialize`.
_rs1 = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_lst);
// Every returned row overwrites the fields, so the last row read is the one shown; with no row,
// the fields keep their old values.
while (_rs1.NextRow()) {
_code.setText(_rs1.GetString("Code"));
_description.setText(_rs1.GetString("Description"));
_daycount.setText(_rs1.GetString("DayCount"));
_monthcount.setText(_rs1.GetString("MonthCount"));
_paymentbasisvalue.setText(_rs1.GetString("PaymentBasisValue"));
_datelastrun.setText(_rs1.GetString("DateLastRun"));
_datenextrun.setText(_rs1.GetString("DateNextRun"));
 // Tags keep the loaded values so changes can be detected on save
_code.setTag(_rs1.GetString("Code"));
_description.setTag(_rs1.GetString("Description"));
_daycount.setTag(_rs1.GetString("DayCount"));
_monthcount.setTag(_rs1.GetString("MonthCount"));
_paymentbasisvalue.setTag(_rs1.GetString("PaymentBasisValue"));
_datelastrun.setTag(_rs1.GetString("DateLastRun"));
_datenextrun.setTag(_rs1.GetString("DateNextRun"));
// The combo's value is set straight from the stored string, which is not looked up in the item
// list.
_paymentbasis.setValue(_rs1.GetString("PaymentBasis"));
_paymentbasis.setTag((Object)(_rs1.GetString("PaymentBasis")));
 }
;
_rs1.Close();
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3226492469","opps",0);
 };
return "";
}
/**
 * Creates fresh wrapper objects and sets the starting values; it must run before the layout is
 * loaded into these fields.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = -1L;
_csname = "";
_csid = 0L;
_recinsert = false;
_csfindval = "";
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_cstable = "";
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_csformsec = "Recurring Payment Types";
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_daycount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_monthcount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_paymentbasis = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_paymentbasisvalue = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_datelastrun = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_datenextrun = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
return "";
}
/**
 * Empties all edit fields and their tags, including the payment-basis combo.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_description.setText("");
_daycount.setText("");
_monthcount.setText("");
_paymentbasisvalue.setText("");
_datelastrun.setText("");
_datenextrun.setText("");
_code.setTag((Object)(""));
_description.setTag((Object)(""));
_daycount.setTag((Object)(""));
_monthcount.setTag((Object)(""));
_paymentbasisvalue.setTag((Object)(""));
_datelastrun.setTag((Object)(""));
_datenextrun.setTag((Object)(""));
_paymentbasis.setValue("");
_paymentbasis.setTag((Object)(""));
return "";
}
/**
 * Handles every key event on the Date Last Run field, reading its properties through reflection
 * because the handler receives the raw JavaFX event.
 */
public String  _datelastrun_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _rf = null;
String _char = "";
String _code = "";
String _text = "";
String _type = "";
try {
_rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rf.Target = (Object)(_event.getObject());
_char = "";
_code = "";
_text = "";
_type = "";
_char = BA.ObjectToString(_rf.RunMethod("getCharacter"));
_code = BA.ObjectToString(_rf.RunMethod("getCode"));
_text = BA.ObjectToString(_rf.RunMethod("getText"));
_type = BA.ObjectToString(_rf.RunMethod("getEventType"));
// Only pressed and released events are matched; any other key event type, such as key typed, falls
// through with no action.
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// Nothing is done on key press.
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
 // Releasing the back-quote key opens the date picker
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_datelastrun);
// After the picker closes, the field text is cut down to its date part.
_datelastrun.setText(_functions._onlydate(_datelastrun.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3225837081",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Same key handling as `_datelastrun_event`, but acting on the Date Next Run field.
 */
public String  _datenextrun_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _rf = null;
String _char = "";
String _code = "";
String _text = "";
String _type = "";
try {
_rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rf.Target = (Object)(_event.getObject());
_char = "";
_code = "";
_text = "";
_type = "";
_char = BA.ObjectToString(_rf.RunMethod("getCharacter"));
_code = BA.ObjectToString(_rf.RunMethod("getCode"));
_text = BA.ObjectToString(_rf.RunMethod("getText"));
_type = BA.ObjectToString(_rf.RunMethod("getEventType"));
// Only a released back-quote key has any effect.
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
 // Releasing the back-quote key opens the date picker
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_datenextrun);
// Cut down to the date part, as for Date Last Run.
_datenextrun.setText(_functions._onlydate(_datenextrun.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3225902617",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Translates captions in the bottom, detail and top panes; each pane is wrapped so that
 * `_dosublang` can walk its children.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject()))));
return "";
}
/**
 * Walks a pane's children depth-first, translating each button and label caption through
 * `_main._lt._dot`.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _pn = null;
int _index;
int _count;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_pn = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_pn = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
_index = 0;
_count = _p.getSize();
while (_index < _count) {
_pn.setObject((javafx.scene.Node)(_p.Get(_index)));
_index++;
// Nested panes are handled by recursion, so controls at any depth are reached.
if (_pn.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pn.getObject()))));
 };
if (_pn.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn.setObject((javafx.scene.control.Button)(_pn.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_pn.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl.setObject((javafx.scene.control.Label)(_pn.getObject()));
 // Labels tagged "s" are not translated
if (_lbl.getTag().equals((Object)("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Sets up the form; the order matters, because the globals must exist before the layout fills them
 * and rights must be loaded before they are read.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
anywheresoftware.b4j.agraham.reflection.Reflection _rf = null;
_pnl.Initialize(this.ba,"Panel");
_pnl.LoadLayout(this.ba,"frmRecuringPaymentsTypes");
_recinsert = __c.False;
_cstable = "clrecuringpaymenttypes";
// Loads the user's rights for this form's section into `_readd`, `_reedit` and `_redelete` before
// they are checked below.
_main._sec._getall(_csformsec);
 // Buttons are shown only when the user's rights allow them
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) {
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) {
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) {
_btndelete.setVisible(__c.True);
 };
// Choices are added as translated text, so the combo shows them in the current language.
_paymentbasis.getItems().Add((Object)(_main._lt._dot("Normal Cycle based on date Last Run")));
_paymentbasis.getItems().Add((Object)(_main._lt._dot("Day of the Month")));
_paymentbasis.getItems().Add((Object)(_main._lt._dot("Days before end of Month")));
_paymentbasis.getItems().Add((Object)(_main._lt._dot("Days after end of Month")));
_paymentbasis.getItems().Add((Object)(_main._lt._dot("Last working Day")));
_paymentbasis.getItems().Add((Object)(_main._lt._dot("Days before last working day")));
_paymentbasis.getItems().Add((Object)(_main._lt._dot("Days after last working day")));
_rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rf.Target = _datelastrun.getObject();
// Registering for any key event routes pressed and released events to `_datelastrun_event`.
_rf.AddEventHandler(this.ba,"DateLastRun","javafx.scene.input.KeyEvent.ANY");
_rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rf.Target = _datenextrun.getObject();
_rf.AddEventHandler(this.ba,"DateNextRun","javafx.scene.input.KeyEvent.ANY");
// Runs after the layout is loaded, because translation walks the nodes that the layout created.
_dolang();
return "";
}
/**
 * Keeps the main anchor pane the same size as the outer panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads the table ordered by code, resets the buttons to browse mode, and reloads the current or
 * last active record.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _titles = null;
_titles = new anywheresoftware.b4a.objects.collections.List();
_titles.Initialize();
_titles.Add((Object)(0));
_titles.Add((Object)(81));
_titles.Add((Object)(169));
// Fills `_tblmain` with the id, code and description columns, so row values use index 0 for id and
// index 2 for description.
_functions._filltable("Select id,code,Description from "+_cstable+" order by Code",_tblmain,_titles,(long) (0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Clearing the box first means the next assignment is a real change even when the value is the
// same, so the find handler runs again.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
// A positive `_csid` reloads that record; otherwise the id stored for this form in `_main._currec`
// is tried.
if (_csid>0) { 
_ccpopselected();
 }else {
 // Fall back to the record last active on this form
try {
// A missing or non-numeric entry throws here and is only logged, so the fields stay as they are.
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmRecuringPaymentsTypes")))>0) { 
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmRecuringPaymentsTypes")));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3225968151",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Loads the selected row: column 0 gives the id, parsed as a double and then cast, and column 2
 * gives the name used in delete prompts.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _items = null;
try {
// Skips loading until a row has been selected at least once, because `_csindexshop` starts at -1.
if (_csindexshop!=-1) { 
_items = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_items[(int) (2)]);
_csid = (long) (Double.parseDouble(BA.ObjectToString(_items[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3226230284",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Records the row index only while a row is selected; clearing the selection keeps the previous
 * index.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;};
return "";
}
/**
 * Runs the search on every edit of the find box.
 */
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
// Column 1 holds the code. On a match the form loads the found row.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
// The handler ignores its event argument, so passing null is enough to load the found row.
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Runs once, 4000 ms after a save: it stops the timer and blanks the feedback label.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
