/*
 * Maintains the rows of the cltermstypes table through a JavaFX form: a table lists each row by
 * code, picking one loads its columns into the editors, and the add, save, delete and reset
 * buttons write back through dbutils. _initialize must run first, because it loads the layout,
 * hooks key handlers onto two text fields, sets button visibility from the user's rights and fills
 * the combo boxes. The handlers share state through fields: _csidcodeterms holds the id of the row
 * being edited, and _recinsertterms chooses between insert and update on save. Each editor's tag
 * keeps the value last loaded from the row, or empty after clearing.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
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

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * Implementing BA.SubDelegator lets the framework call PNL_RESIZE through callSub directly instead
 * of looking the method up in htSubs.
 */
public class frmrecuringterms extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance fills it from its own class, and later instances
     * reuse that map.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only once per instance. It then sets every field to its default through
     * _class_globals, which is called by reflection in shell mode and raised as an event
     * otherwise, so the defaults are in place before _initialize loads the layout.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmrecuringterms", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmrecuringterms.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public LabelWrapper _lblfeedback = null;
/**
 * Security section name, passed both to main._sec._getall and to functions._confirm.
 */
public String _csformsec = "";
/**
 * Stays -1 until the table reports a selected row, and _tblterms_mouseclicked does nothing while
 * it is -1.
 */
public long _csindexterms = 0L;
/**
 * Id of the row shown in the editors. It is the key for the select, update and delete calls and
 * for the aging date recalculation.
 */
public String _csidcodeterms = "";
/**
 * Description of the chosen row, shown in the delete confirmation text.
 */
public String _csnameterms = "";
/**
 * True after Add so the next save inserts. Loading a row sets it back to false so saves update by
 * id.
 */
public boolean _recinsertterms = false;
/**
 * Code of the last saved row, which _refreshdata copies into the search box.
 */
public String _csfindvalterms = "";
public ButtonWrapper _btnaddterms = null;
public ButtonWrapper _btndeleteterms = null;
public TextInputControlWrapper.TextFieldWrapper _txtfindterms = null;
public TableViewWrapper _tblterms = null;
public TextInputControlWrapper.TextFieldWrapper _txttermscode = null;
public TextInputControlWrapper.TextFieldWrapper _txttermsdescription = null;
public TextInputControlWrapper.TextFieldWrapper _txttermsdaycount = null;
public TextInputControlWrapper.TextFieldWrapper _txttermsmonthcount = null;
public LabelWrapper _lbltermsfeedback = null;
public ButtonWrapper _btnsaveterms = null;
public String _cstable = "";
public PaneWrapper.AnchorPaneWrapper _content = null;
public NodeWrapper.ConcreteNodeWrapper _gridpane = null;
public NodeWrapper.ConcreteNodeWrapper _hbox = null;
public TextInputControlWrapper.TextFieldWrapper _startrefdate = null;
public TextInputControlWrapper.TextFieldWrapper _typeofaging = null;
public TextInputControlWrapper.TextFieldWrapper _daysfromstatment = null;
public TextInputControlWrapper.TextFieldWrapper _daysfrominvoice = null;
public ButtonWrapper _btnrefdate = null;
public LabelWrapper _currentstartdate = null;
public LabelWrapper _a1bstartdate = null;
public LabelWrapper _a2bstartdate = null;
public LabelWrapper _a3bstartdate = null;
public LabelWrapper _a4bstartdate = null;
public LabelWrapper _duedate = null;
public ButtonWrapper _btnreset = null;
public PaneWrapper.AnchorPaneWrapper _pnlt = null;
public PaneWrapper.AnchorPaneWrapper _pnld = null;
public ComboBoxWrapper _frequencydescriptionfordo = null;
public TextInputControlWrapper.TextFieldWrapper _cyclespermonth = null;
public ComboBoxWrapper _firstlast = null;
public ComboBoxWrapper _firstlastday = null;
/**
 * Only ever set to false in the shown code, by the two key handlers when CONTROL is released.
 */
public boolean _ctrlhooked = false;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public ComboBoxWrapper _rrzguid = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Switches to insert mode and empties the editors. _csidcodeterms keeps its old value, but the
 * insert branch of the save never reads it.
 */
public String  _btnaddterms_action() throws Exception{
_recinsertterms = __c.True;
_btnsaveterms.setEnabled(__c.True);
_txttermscode.RequestFocus();
_cleardata();
return "";
}
/**
 * Asks for confirmation in a dialog and, when the rights require it, asks for a second
 * confirmation through functions._confirm. It then deletes by id. _refreshdata runs even when the
 * user answers no.
 */
public String  _btndeleteterms_action() throws Exception{
Map _data = null;
frmdialog _d = null;
boolean _ans = false;
// Points the shared feedback label at this form's label.
_lblfeedback = _lbltermsfeedback;
_d = new frmdialog();
_d._initialize(ba,main._mainform,main._lt._dot("Confirm Delete"),main._lt._dot("Are you sure you want to delete ")+_csnameterms+"?","l");
_ans = BA.ObjectToBoolean(_d._show());
if (_ans) { 
// A false answer from functions._confirm returns at once, so neither the delete nor the refresh
// runs.
if (main._sec._redelete.Get("Confirm").equals("Yes")) { 
if (functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(main._recorduserid),BA.NumberToString(main._recordshopid))==__c.False) { 
return "";
 };
 };
_data = new Map();
_data.Initialize();
_data.Put((Object)("id"),(Object)(_csidcodeterms));
dbutils._deleterecord(_cstable,_data,"Base");
 };
_refreshdata();
return "";
}
/**
 * Opens the date selection that fills the start reference date field.
 */
public String  _btnrefdate_action() throws Exception{
functions._selectdate(_startrefdate);
return "";
}
/**
 * Writes only DateNextStatment, taken from the start reference date text, to the current row. It
 * then recalculates the aging dates for today and reloads the row so the date labels show the new
 * values.
 */
public String  _btnreset_action() throws Exception{
Map _data = null;
Map _find = null;
Map _newmap = null;
_data = new Map();
_data.Initialize();
_data.Put((Object)("DateNextStatment"),(Object)(_startrefdate.getText()));
_find = new Map();
_find.Initialize();
_find.Put((Object)("id"),(Object)(_csidcodeterms));
// Nothing is written when the trimmed map comes back empty.
_newmap = functions._trimmapofnulls(_data);
if (_newmap.getSize()>0) { 
// With an existing row, the update is keyed on its id.
if (_recinsertterms==__c.False) { 
dbutils._updaterecord2(_cstable,_newmap,_find);
functions._setagedates(functions._gettodaysdate(),_csidcodeterms);
_ccpopselectedterms();
 }else {
dbutils._insertsingle(_cstable,_newmap,__c.True);
// the new record's id is the highest one in the table
_csidcodeterms = main._sqdb.ExecQuerySingleResult("select max(id) from cltermstypes");
functions._setagedates(functions._gettodaysdate(),_csidcodeterms);
_ccpopselectedterms();
 };
 };
return "";
}
/**
 * Saves the editors into the current row, or into a new row in insert mode. When the edit rights
 * require it, the save is confirmed first. Numeric fields are normalised before the column map is
 * built.
 */
public String  _btnsaveterms_action() throws Exception{
Map _data = null;
Map _newmap = null;
Map _find = null;
if (main._sec._reedit.Get("Confirm").equals("Yes")) { 
if (functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(main._recorduserid),BA.NumberToString(main._recordshopid))==__c.False) { 
return "";
 };
 };
// Points the shared feedback label at this form's label.
_lblfeedback = _lbltermsfeedback;
_lblfeedback.setText("Saving Document");
// Kept so that _refreshdata, run after an insert, can put the new code into the search box.
_csfindvalterms = _txttermscode.getText();
// Each numeric field is rewritten from functions._checkdouble, with 0.0 as the default. The map
// therefore receives the normalised number text rather than what was typed.
_txttermsdaycount.setText(BA.NumberToString(functions._checkdouble(_txttermsdaycount.getText(),0.0)));
_txttermsmonthcount.setText(BA.NumberToString(functions._checkdouble(_txttermsmonthcount.getText(),0.0)));
_daysfromstatment.setText(BA.NumberToString(functions._checkdouble(_daysfromstatment.getText(),0.0)));
_daysfrominvoice.setText(BA.NumberToString(functions._checkdouble(_daysfrominvoice.getText(),0.0)));
_data = new Map();
_data.Initialize();
// Text editors go through functions._checktextchanges and combos through
// functions._checkcombochangesnostore. The result passes through functions._trimmapofnulls before
// any write.
_data.Put((Object)("Code"),functions._checktextchanges(_txttermscode));
_data.Put((Object)("Description"),functions._checktextchanges(_txttermsdescription));
_data.Put((Object)("DayCount"),functions._checktextchanges(_txttermsdaycount));
_data.Put((Object)("MonthCount"),functions._checktextchanges(_txttermsmonthcount));
_data.Put((Object)("StartRefDate"),functions._checktextchanges(_startrefdate));
_data.Put((Object)("TypeOfAging"),functions._checktextchanges(_typeofaging));
_data.Put((Object)("DaysFromStatment"),functions._checktextchanges(_daysfromstatment));
_data.Put((Object)("DaysFromInvoice"),functions._checktextchanges(_daysfrominvoice));
_data.Put((Object)("FrequencyDescriptionForDO"),functions._checkcombochangesnostore(_frequencydescriptionfordo));
_data.Put((Object)("firstlast"),functions._checkcombochangesnostore(_firstlast));
_data.Put((Object)("firstlastday"),functions._checkcombochangesnostore(_firstlastday));
_data.Put((Object)("CyclesPerMonth"),functions._checktextchanges(_cyclespermonth));
// map the selected repayment cycle to its stored guid
switch (BA.switchObjectToInt(_rrzguid.getValue(),"Last business Day of the month","Fort Nightly","Monthly","SASSA Grant Payment Date")) {
case 0:
_data.Put((Object)("RRZguid"),(Object)("CB8876E0-5ACA-4B32-875F-52C9B39B1664"));
 break;
case 1:
_data.Put((Object)("RRZguid"),(Object)("31A59217-B805-4146-A482-B19ABE447195"));
 break;
case 2:
_data.Put((Object)("RRZguid"),(Object)("098F99F0-9CE5-4024-90C5-ED44900788E1"));
 break;
case 3:
_data.Put((Object)("RRZguid"),(Object)("44FD03F9-724B-48BA-B32F-F15D25EBEE8C"));
 break;
// Any other value, including an empty selection, stores an empty string.
default:
_data.Put((Object)("RRZguid"),(Object)(""));
 break;
}
;
_find = new Map();
_find.Initialize();
_find.Put((Object)("id"),(Object)(_csidcodeterms));
_newmap = functions._trimmapofnulls(_data);
// With no remaining entries, neither an update nor an insert runs.
if (_newmap.getSize()>0) { 
if (_recinsertterms==__c.False) { 
// An update reloads the same row. An insert instead refreshes the table, which clears the editors.
dbutils._updaterecord2(_cstable,_newmap,_find);
_ccpopselectedterms();
 }else {
dbutils._insertsingle(_cstable,_newmap,__c.True);
_refreshdata();
 };
 };
return "";
}
/**
 * Reads the row whose id is _csidcodeterms and copies each column into its editor and the editor's
 * tag. It then puts the form in update mode and enables the three buttons. Any exception is logged
 * and leaves the mode and buttons unchanged.
 */
public String  _ccpopselectedterms() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _args = null;
try {
_args = new List();
_args.Initialize();
_args.Add((Object)(_csidcodeterms));
// The table name is concatenated into the query, and the id is passed as a bound parameter.
_rs = main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_args);
while (_rs.NextRow()) {
// GetString2 is zero based, so indexes 1 to 4 read the second to fifth columns of select *. Code,
// description, day count and month count must stay in those positions in the table.
_txttermscode.setText(_rs.GetString2(1));
_txttermsdescription.setText(_rs.GetString2(2));
_txttermsdaycount.setText(_rs.GetString2(3));
_txttermsmonthcount.setText(_rs.GetString2(4));
_txttermscode.setTag((Object)(_rs.GetString2(1)));
_txttermsdescription.setTag((Object)(_rs.GetString2(2)));
_txttermsdaycount.setTag((Object)(_rs.GetString2(3)));
_txttermsmonthcount.setTag((Object)(_rs.GetString2(4)));
_startrefdate.setText(_rs.GetString("StartRefDate"));
_startrefdate.setTag((Object)(_rs.GetString("StartRefDate")));
_typeofaging.setText(_rs.GetString("TypeOfAging"));
_typeofaging.setTag((Object)(_rs.GetString("TypeOfAging")));
_daysfromstatment.setText(_rs.GetString("DaysFromStatment"));
_daysfromstatment.setTag((Object)(_rs.GetString("DaysFromStatment")));
_daysfrominvoice.setText(_rs.GetString("DaysFromInvoice"));
_daysfrominvoice.setTag((Object)(_rs.GetString("DaysFromInvoice")));
// These date columns are shown through functions._onlydate as labels only, with no tags.
_a1bstartdate.setText(functions._onlydate(_rs.GetString("1BStartDate")));
_a2bstartdate.setText(functions._onlydate(_rs.GetString("2BStartDate")));
_a3bstartdate.setText(functions._onlydate(_rs.GetString("3BStartDate")));
_a4bstartdate.setText(functions._onlydate(_rs.GetString("4BStartDate")));
_duedate.setText(functions._onlydate(_rs.GetString("DueDate")));
_currentstartdate.setText(functions._onlydate(_rs.GetString("CurrentStartDate")));
_frequencydescriptionfordo.setValue((Object)(_rs.GetString("FrequencyDescriptionForDO")));
_frequencydescriptionfordo.setTag((Object)(_rs.GetString("FrequencyDescriptionForDO")));
_firstlast.setValue((Object)(_rs.GetString("firstlast")));
_firstlast.setTag((Object)(_rs.GetString("firstlast")));
_firstlastday.setValue((Object)(_rs.GetString("firstlastday")));
_firstlastday.setTag((Object)(_rs.GetString("firstlastday")));
_cyclespermonth.setText(_rs.GetString("CyclesPerMonth"));
// The tag is copied from the text just set, so it matches the loaded value.
_cyclespermonth.setTag((Object)(_cyclespermonth.getText()));
// A null or empty guid clears the combo, and an unknown guid falls to the default and clears it as
// well.
if (functions._checknull(_rs.GetString("RRZguid"),"").equals("")) { 
_rrzguid.setValue((Object)(""));
 }else {
// map the stored guid back to its repayment cycle
switch (BA.switchObjectToInt(_rs.GetString("RRZguid"),"CB8876E0-5ACA-4B32-875F-52C9B39B1664","31A59217-B805-4146-A482-B19ABE447195","098F99F0-9CE5-4024-90C5-ED44900788E1","44FD03F9-724B-48BA-B32F-F15D25EBEE8C")) {
case 0:
_rrzguid.setValue((Object)("Last business Day of the month"));
 break;
case 1:
_rrzguid.setValue((Object)("Fort Nightly"));
 break;
case 2:
_rrzguid.setValue((Object)("Monthly"));
 break;
case 3:
_rrzguid.setValue((Object)("SASSA Grant Payment Date"));
 break;
default:
_rrzguid.setValue((Object)(""));
 break;
}
;
 };
 }
;
_rs.Close();
// Loading a row always switches to update mode, so the next save updates this id.
_recinsertterms = __c.False;
_btndeleteterms.setEnabled(__c.True);
_btnaddterms.setEnabled(__c.True);
_btnsaveterms.setEnabled(__c.True);
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
__c.LogImpl("3227606595",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Field defaults. They fix the table name and the security section name, and they start
 * _csindexterms at -1, meaning no row selected yet.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_lblfeedback = new LabelWrapper();
_csformsec = "Recuring Terms";
_csindexterms = (long) (-1);
_csidcodeterms = "";
_csnameterms = "";
_recinsertterms = false;
_csfindvalterms = "";
_btnaddterms = new ButtonWrapper();
_btndeleteterms = new ButtonWrapper();
_txtfindterms = new TextInputControlWrapper.TextFieldWrapper();
_tblterms = new TableViewWrapper();
_txttermscode = new TextInputControlWrapper.TextFieldWrapper();
_txttermsdescription = new TextInputControlWrapper.TextFieldWrapper();
_txttermsdaycount = new TextInputControlWrapper.TextFieldWrapper();
_txttermsmonthcount = new TextInputControlWrapper.TextFieldWrapper();
_lbltermsfeedback = new LabelWrapper();
_btnsaveterms = new ButtonWrapper();
_cstable = "cltermstypes";
_content = new PaneWrapper.AnchorPaneWrapper();
_gridpane = new NodeWrapper.ConcreteNodeWrapper();
_hbox = new NodeWrapper.ConcreteNodeWrapper();
_startrefdate = new TextInputControlWrapper.TextFieldWrapper();
_typeofaging = new TextInputControlWrapper.TextFieldWrapper();
_daysfromstatment = new TextInputControlWrapper.TextFieldWrapper();
_daysfrominvoice = new TextInputControlWrapper.TextFieldWrapper();
_btnrefdate = new ButtonWrapper();
_currentstartdate = new LabelWrapper();
_a1bstartdate = new LabelWrapper();
_a2bstartdate = new LabelWrapper();
_a3bstartdate = new LabelWrapper();
_a4bstartdate = new LabelWrapper();
_duedate = new LabelWrapper();
_btnreset = new ButtonWrapper();
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_frequencydescriptionfordo = new ComboBoxWrapper();
_cyclespermonth = new TextInputControlWrapper.TextFieldWrapper();
_firstlast = new ComboBoxWrapper();
_firstlastday = new ComboBoxWrapper();
_ctrlhooked = __c.False;
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
_rrzguid = new ComboBoxWrapper();
return "";
}
/**
 * Empties the editors and their tags, the date labels and the combo selections, so a new record
 * starts blank.
 */
public String  _cleardata() throws Exception{
_txttermscode.setText("");
_txttermsdescription.setText("");
_txttermsdaycount.setText("");
_txttermsmonthcount.setText("");
_txttermscode.setTag((Object)(""));
_txttermsdescription.setTag((Object)(""));
_txttermsdaycount.setTag((Object)(""));
_txttermsmonthcount.setTag((Object)(""));
_startrefdate.setText("");
_startrefdate.setTag((Object)(""));
_daysfrominvoice.setText("");
_daysfrominvoice.setTag((Object)(""));
_daysfromstatment.setText("");
_daysfromstatment.setTag((Object)(""));
_typeofaging.setText("");
_typeofaging.setTag((Object)(""));
_a1bstartdate.setText("");
_a2bstartdate.setText("");
_a3bstartdate.setText("");
_a4bstartdate.setText("");
_duedate.setText("");
_frequencydescriptionfordo.setValue((Object)(""));
_frequencydescriptionfordo.setTag((Object)(""));
_firstlast.setValue((Object)(""));
_firstlast.setTag((Object)(""));
_firstlastday.setValue((Object)(""));
_firstlastday.setTag((Object)(""));
_cyclespermonth.setTag((Object)(""));
_cyclespermonth.setText("");
_rrzguid.setValue((Object)(""));
return "";
}
/**
 * Key handler for the start reference date field, hooked in _initialize under the DateRef prefix.
 * It reads the JavaFX KeyEvent through reflection and acts only on KEY_RELEASED. The key code is
 * compared by its enum name, so releasing CONTROL clears _ctrlhooked. Other keys and event types
 * are ignored, and exceptions are logged.
 */
public String  _dateref_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _ref = null;
String _keych = "";
String _keycd = "";
String _textval = "";
String _action = "";
try {
_ref = new Reflection();
_ref.Target = _event.getObject();
_keych = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_keycd = BA.ObjectToString(_ref.RunMethod("getCode"));
_textval = BA.ObjectToString(_ref.RunMethod("getText"));
_action = BA.ObjectToString(_ref.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_action,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycd,"CONTROL","BACK_QUOTE")) {
case 0:
_ctrlhooked = __c.False;
 break;
case 1:
// the ` key opens the date picker
functions._selectdate(_startrefdate);
 break;
}
;
 break;
}
;
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3226951188",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Translates the texts on the two panels.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnld.getObject()));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnlt.getObject()));
return "";
}
/**
 * Walks every node under the given pane. It recurses into nested panes, passes button texts
 * through main._lt._dot, and does the same for label texts unless the label's tag is "s".
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _pnl) throws Exception{
BA.IterableList _nd = null;
NodeWrapper.ConcreteNodeWrapper _n = null;
ButtonWrapper _b = null;
LabelWrapper _l = null;
_nd = _pnl.GetAllViewsRecursive();
{
final int limit7 = _nd.getSize();
for (int i = 0; i < limit7; i++) {
// Each node is wrapped first so that its type can be checked against Pane, Button and Label in
// turn.
_n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _nd.Get(i));
if (_n.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _n.getObject()));
 };
if (_n.getObjectOrNull() instanceof Button) { 
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _n.getObject());
_b.setText(main._lt._dot(_b.getText()));
 };
if (_n.getObjectOrNull() instanceof Label) { 
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _n.getObject());
// labels tagged "s" keep their text untranslated
if (_l.getTag().equals("s") == false) { 
_l.setText(main._lt._dot(_l.getText()));};
 };
 }
};
return "";
}
/**
 * The order matters. innerInitialize must create ba before anything else, and the layout must be
 * loaded before the wrapper fields point at real controls. Then key handlers, rights, combo items
 * and translation follow in that order.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _kf = null;
Reflection _payload = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmRecuringTerms");
_recinsertterms = __c.False;
_kf = new Reflection();
// AddEventHandler routes every KeyEvent from the aging type field to _typeofage_event through the
// TypeOfAge prefix.
_kf.Target = _typeofaging.getObject();
_kf.AddEventHandler(ba,"TypeOfAge","javafx.scene.input.KeyEvent.ANY");
_payload = new Reflection();
// Likewise, key events from the start reference date field go to _dateref_event through the
// DateRef prefix.
_payload.Target = _startrefdate.getObject();
_payload.AddEventHandler(ba,"DateRef","javafx.scene.input.KeyEvent.ANY");
// Loads this section's rights before the buttons are shown or hidden by them.
main._sec._getall(_csformsec);
// All three buttons start hidden, and each one is shown only when the matching right's "User"
// entry is "Yes".
_btndeleteterms.setVisible(__c.False);
_btnaddterms.setVisible(__c.False);
_btnsaveterms.setVisible(__c.False);
if (main._sec._readd.Get("User").equals("Yes")) { 
_btnaddterms.setVisible(__c.True);
 };
if (main._sec._reedit.Get("User").equals("Yes")) { 
_btnsaveterms.setVisible(__c.True);
 };
if (main._sec._redelete.Get("User").equals("Yes")) { 
_btndeleteterms.setVisible(__c.True);
 };
// Frequency items go through main._lt._dot, so the stored text follows the current language.
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Daily")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Weekly")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Fortnightly")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Monthly")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Quarterly")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Bi-Annually")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Annually")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Last Day of the Month")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Last Monday of the Month")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Last Tuesday of the Month")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Last Wednesday of the Month")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Last Thursday of the Month")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Last Friday of the Month")));
_frequencydescriptionfordo.getItems().Add((Object)(main._lt._dot("Last Saturday of the Month")));
_firstlast.getItems().Add((Object)(main._lt._dot("Last")));
_firstlast.getItems().Add((Object)(main._lt._dot("")));
_firstlastday.getItems().Add((Object)(main._lt._dot("Monday")));
_firstlastday.getItems().Add((Object)(main._lt._dot("Tuesday")));
_firstlastday.getItems().Add((Object)(main._lt._dot("Wednesday")));
_firstlastday.getItems().Add((Object)(main._lt._dot("Thursday")));
_firstlastday.getItems().Add((Object)(main._lt._dot("Friday")));
_firstlastday.getItems().Add((Object)(main._lt._dot("Saturday")));
_firstlastday.getItems().Add((Object)(main._lt._dot("Day")));
// These items are left untranslated because the save and load switches compare the selected value
// against these exact strings.
_rrzguid.getItems().Add((Object)("Last business Day of the month"));
_rrzguid.getItems().Add((Object)("Fort Nightly"));
_rrzguid.getItems().Add((Object)("Monthly"));
_rrzguid.getItems().Add((Object)("SASSA Grant Payment Date"));
// Runs last, so that the texts loaded from the layout are already present when they are
// translated.
_dolang();
return "";
}
/**
 * Keeps the inner main pane the same size as the outer panel. It is reached through callSub.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads the table with the id, code and description of every row, ordered by code. It then
 * disables Delete until a row is clicked, restores the search text and clears the editors.
 */
public String  _refreshdata() throws Exception{
List _l = null;
_l = new List();
_l.Initialize();
// column widths for the terms table
_l.Add((Object)(0));
_l.Add((Object)(81));
_l.Add((Object)(169));
functions._filltable("Select id, code, Description from "+_cstable+" order by Code",_tblterms,_l,(long) (0));
_btndeleteterms.setEnabled(__c.False);
_btnaddterms.setEnabled(__c.True);
_btnsaveterms.setEnabled(__c.True);
// The search box receives the last saved code, for example the code just inserted.
_txtfindterms.setText(_csfindvalterms);
_csnameterms = _csfindvalterms;
_cleardata();
return "";
}
/**
 * Loads the selected row into the editors, but only once a selection has been recorded. Row index
 * 0 is the id, 1 the code and 2 the description, following the query in _refreshdata. The event
 * argument is never read, which lets _txtfindterms_textchanged pass null.
 */
public String  _tblterms_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _row = null;
if (_csindexterms!=-1) { 
_row = _tblterms.getSelectedRowValues();
_csnameterms = BA.ObjectToString(_row[(int) (2)]);
_csidcodeterms = BA.ObjectToString(_row[(int) (0)]);
_ccpopselectedterms();
 };
return "";
}
/**
 * Records the position only while the table actually has a selected row, for which getSelectedRow
 * is not -1.
 */
public String  _tblterms_selectedrowchanged(long _position,Object[] _data) throws Exception{
if (_tblterms.getSelectedRow()!=-1) { 
_csindexterms = _position;
 };
return "";
}
/**
 * Searches column 1, the code, for the typed text. When a match is found, it loads the selected
 * row as if it had been clicked.
 */
public String  _txtfindterms_textchanged(String _old,String _value) throws Exception{
if (functions._findintable(_txtfindterms.getText(),(long) (1),_tblterms,__c.True)) {
_tblterms_mouseclicked(null);
 };
return "";
}
/**
 * Key handler for the aging type field. It works like _dateref_event, but the ` key opens a quick
 * lookup listing three aging types. An empty answer leaves the field unchanged, and exceptions are
 * logged.
 */
public String  _typeofage_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _ref = null;
String _keych = "";
String _keycd = "";
String _textval = "";
String _action = "";
frmquicklookup _d = null;
List _l = null;
String _ss = "";
try {
_ref = new Reflection();
_ref.Target = _event.getObject();
_keych = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_keycd = BA.ObjectToString(_ref.RunMethod("getCode"));
_textval = BA.ObjectToString(_ref.RunMethod("getText"));
_action = BA.ObjectToString(_ref.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_action,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycd,"CONTROL","BACK_QUOTE")) {
case 0:
_ctrlhooked = __c.False;
 break;
case 1:
// the ` key opens a lookup of the aging types
_d = new frmquicklookup();
_l = new List();
_l.Initialize();
_l.Add((Object)("Statement"));
_l.Add((Object)("Invoice"));
_l.Add((Object)("Payment"));
_d._initialize(ba,main._mainform,"Vat Types",_l);
_ss = _d._show();
if ((_ss).equals("") == false) { 
_typeofaging.setText(_ss);
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
__c.LogImpl("3227016735",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Dispatches framework calls by name. PNL_RESIZE is the only name handled, with its two numeric
 * arguments converted to double. Any other name returns SubNotFound so the framework can find the
 * method another way.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that handlers reached this way can read it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
