/*
 * Maintains records of the clpaymultipleprofile table in a JavaFX form: a master table lists each
 * record's id, Code and Description, and choosing a row loads its Code and Description into two
 * text fields and fills three grids. The grids show rule rows from clpaymultipleprofilerules, plus
 * the claccounts and clsalesreps rows whose PaymentMultipleId equals the loaded id. _csid is the
 * shared key that every load, save, delete and grid edit uses, and _recinsert decides whether Save
 * inserts or updates. Each grid's selectedcellchanged handler stores the current cell, and its key
 * handler acts on that stored cell. _initialize must run first: it loads the layout, applies the
 * user's access level, hooks the grid key events and translates the visible texts.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmpaymentmultipleprofiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; the first instance fills it in
     * innerInitialize and later instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's FxBA only once and attaches the shared sub table, then runs
     * _class_globals so every field gets its starting value before _initialize touches any view.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmpaymentmultipleprofiles", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is reached by reflection; otherwise it is raised as the
        // class_globals event. Either way the fields are reset before the layout binds the views.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmpaymentmultipleprofiles.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
    /**
     * Index of the selected row in _tblmain. It starts at -1 (set in _class_globals) and stays
     * there until a row is selected, and _tblmain_mouseclicked ignores clicks while it is -1.
     */
    public long _csindexshop = 0L;
    public String _csname = "";
    /**
     * Id of the record being edited. 0 means no record is loaded, and _refreshdata then tries the
     * form's last active record instead.
     */
    public long _csid = 0L;
    public String _csglid = "";
    /**
     * True after Add is pressed, so the next Save inserts a new row. _ccpopselected sets it back
     * to false when a record is loaded.
     */
    public boolean _recinsert = false;
    /**
     * Code text taken at the last Save. _refreshdata writes it back into _txtfind so that the
     * search reselects the saved row.
     */
    public String _csfindval = "";
    public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
    /**
     * Name of the master table. _class_globals sets it to "clpaymultipleprofile", and the master
     * queries, insert, update and delete all build on it.
     */
    public String _cstable = "";
    /**
     * Set to true by any of the three grid key handlers when CONTROL is pressed.
     */
    public boolean _ctrlhooked = false;
    /**
     * One-shot timer started by Save; its tick (UpdateTimer) clears the feedback label.
     */
    public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    /**
     * Row, column and cell last selected in the rules grid, written by
     * _clpaymultipleprofilerules_selectedcellchanged. The rules key handler uses the row and
     * column to decide which rule and which field a key acts on.
     */
    public int _gclpaymultipleprofilerulesrowindex = 0;
    public int _gclpaymultipleprofilerulescolindex = 0;
    public Object _gclpaymultipleprofilerulescell = null;
    /**
     * Last selected cell of the agents grid. The agents key handler reads the row index to find
     * the rep to detach.
     */
    public int _gclpaymultipleprofileagentsrowindex = 0;
    public int _gclpaymultipleprofileagentscolindex = 0;
    public Object _gclpaymultipleprofileagentscell = null;
    /**
     * Last selected cell of the accounts grid. The accounts key handler reads the row index to
     * find the account to detach.
     */
    public int _gclpaymultipleprofileaccountsrowindex = 0;
    public int _gclpaymultipleprofileaccountscolindex = 0;
    public Object _gclpaymultipleprofileaccountscell = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clpaymultipleprofilerules = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clpaymultipleprofileagents = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clpaymultipleprofileaccounts = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;

/**
 * Switches to insert mode: Save is enabled and the two text fields, with their tags, are emptied.
 * _csid is left as it was, so the three grids keep the previous record's lines until the new
 * record is saved and reloaded.
 */
public String  _btnadd_action() throws Exception{
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_code.RequestFocus();
_cleardata();
return "";
}
/**
 * Asks for confirmation and deletes the loaded record, but only when the transaction count check
 * finds nothing. Otherwise it shows a message dialog instead. The master list is refreshed after
 * the confirm dialog whether or not the user agreed.
 */
public String  _btndelete_action() throws Exception{
boolean _result = false;
long _csidt = 0L;
anywheresoftware.b4a.objects.collections.Map _updaterecord = null;
frmdialog _frmdelete = null;
_frmdelete = new frmdialog();
_csidt = (long) (0);
 //deletion is only allowed while no transactions reference this id
try {
// Counts claccountstransactions rows whose AccountCode equals _csid. If the query or the number
// parse throws, the count is treated as 0, so the delete path is still offered.
_csidt = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from claccountstransactions  where AccountCode="+BA.NumberToString(_csid))));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_csidt = (long) (0);
 };
if (_csidt==0) { 
// _csname holds the Description of the row last clicked in _tblmain, so the prompt names that
// record.
_frmdelete._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
_result = BA.ObjectToBoolean(_frmdelete._show());
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
_updaterecord = new anywheresoftware.b4a.objects.collections.Map();
_updaterecord.Initialize();
_updaterecord.Put((Object)("id"),(Object)(_csid));
// Deletes from the master table by id, passing "Base" to _dbutils._deleterecord. Rows in the three
// child tables that point at this id are not touched here.
_dbutils._deleterecord(_cstable,_updaterecord,"Base");
// Clears the current id so that _refreshdata does not try to reload the deleted row. The 0 is also
// stored as this form's active record.
_csid = (long) (0);
_functions._updateactiverecord("frmPaymentMultipleProfiles",_csid);
 };
_refreshdata();
 } 
       else {
_frmdelete._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Transes for this account, you cannot delete it"),"l");
BA.ObjectToBoolean(_frmdelete._show());
 };
return "";
}
/**
 * Collects Code and Description into a map, drops null entries and writes only if something
 * remains. With _recinsert false it updates the row whose id is _csid and reloads it. With
 * _recinsert true it inserts, picks up the new id and refreshes the master list.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _updatedata = null;
anywheresoftware.b4a.objects.collections.Map _whereclause = null;
_lblfeedback.setText("Saving Document");
_updatedata = new anywheresoftware.b4a.objects.collections.Map();
// Remembered before the write so that _refreshdata can put this Code into the find box and
// reselect the saved row.
_csfindval = _code.getText();
_updatedata.Initialize();
// Each value passes through _functions._checktextchanges together with its field. _ccpopselected
// sets each field's Tag to the loaded value, which gives that call the original text to refer to.
_updatedata.Put((Object)("Code"),(Object)(_functions._checktextchanges(_code)));
_updatedata.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
// The timer is re-initialised on every save with a 4000 ms interval. Its first tick disables it
// and blanks the label, so "Saving Document" shows for about four seconds.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_updatedata = _functions._trimmapofnulls(_updatedata);
_whereclause = new anywheresoftware.b4a.objects.collections.Map();
_whereclause.Initialize();
_whereclause.Put((Object)("id"),(Object)(_csid));
// If the trimmed map is empty, nothing is written, and _recinsert and the button states stay as
// they were.
if (_updatedata.getSize()>0) { 
if (_recinsert==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2(_cstable,_updatedata,_whereclause);
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_updatedata,anywheresoftware.b4a.keywords.Common.True);
// The new id is read as the largest id in the table, which assumes the row just inserted has the
// highest id. For example, if the existing ids are 3 and 8 and the insert gets 9, _csid becomes 9
// and _refreshdata then loads record 9.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmPaymentMultipleProfiles",_csid);
_refreshdata();
 };
 };
return "";
}
/**
 * Loads the record with id _csid into the two text fields through a parameterised query. It leaves
 * insert mode, enables Add, Delete and Save, and refills the rules, accounts and agents grids. If
 * no row matches, the fields keep their previous text. Any exception is caught and logged, so a
 * failure part way leaves the later steps undone.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsd = null;
try {
// Stores _csid as this form's active record first. _refreshdata reads that value back from
// _main._currec when _csid is 0.
_functions._updateactiverecord("frmPaymentMultipleProfiles",_csid);
_rsd = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)(_csid));
_rsd = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_l);
while (_rsd.NextRow()) {
_code.setText(_rsd.GetString("Code"));
// Each Tag holds the value as loaded, next to the editable text.
_code.setTag((Object)(_rsd.GetString("Code")));
_description.setText(_rsd.GetString("Description"));
_description.setTag((Object)(_rsd.GetString("Description")));
 }
;
_rsd.Close();
// After a load, Save updates this record instead of inserting one.
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_poplinesclpaymultipleprofilerules();
_poplinesclpaymultipleprofileaccounts();
_poplinesclpaymultipleprofileagents();
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("3180420630","opps",0);
 };
return "";
}
/**
 * Gives every field its starting value and creates fresh wrappers for the views. innerInitialize
 * runs it before the layout is loaded.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 marks "no master row selected yet"; _tblmain_mouseclicked checks for it.
_csindexshop = -1L;
_csname = "";
_csid = 0L;
_csglid = "";
_recinsert = false;
_csfindval = "";
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_cstable = "clpaymultipleprofile";
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_gclpaymultipleprofilerulesrowindex = 0;
_gclpaymultipleprofilerulescolindex = 0;
_gclpaymultipleprofilerulescell = new Object();
_gclpaymultipleprofileagentsrowindex = 0;
_gclpaymultipleprofileagentscolindex = 0;
_gclpaymultipleprofileagentscell = new Object();
_gclpaymultipleprofileaccountsrowindex = 0;
_gclpaymultipleprofileaccountscolindex = 0;
_gclpaymultipleprofileaccountscell = new Object();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_clpaymultipleprofilerules = new anywheresoftware.b4j.objects.TableViewWrapper();
_clpaymultipleprofileagents = new anywheresoftware.b4j.objects.TableViewWrapper();
_clpaymultipleprofileaccounts = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Empties both fields and their tags, so a following Save starts from blank values.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag((Object)(""));
_description.setText("");
_description.setTag((Object)(""));
return "";
}
/**
 * Handles every KeyEvent on the accounts grid, registered in _initialize. Pressing CONTROL sets
 * _ctrlhooked. On key release, unless the grid is read-only, DELETE or SUBTRACT detaches the
 * selected account and INSERT or ADD attaches one chosen from a lookup. Exceptions are logged and
 * not rethrown.
 */
public String  _clpaymultipleprofileaccounts_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _keycode = "";
String _text = "";
String _eventtype = "";
String _typedw = "";
String _typeddouble = "";
String _code2 = "";
String _id = "";
String _answer = "";
anywheresoftware.b4j.objects.LabelWrapper _lblc = null;
anywheresoftware.b4a.objects.collections.Map _fields = null;
anywheresoftware.b4a.objects.collections.Map _whereclause = null;
String _ans = "";
anywheresoftware.b4a.objects.collections.Map _generallookup = null;
frmlookup _frmlookup = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.collections.List _lc = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
// Reflection reads the JavaFX KeyEvent's character, code, text and type by method name.
_r.Target = _event.getObject();
_character = "";
_keycode = "";
_text = "";
_eventtype = "";
_typedw = "";
_typeddouble = _typedw;
_code2 = _typeddouble;
_id = _code2;
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
// _keycode holds the getCode result and _eventtype the event type. The switches below depend on
// this mapping.
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
_answer = "";
// KEY_PRESSED maps to case 0 and KEY_RELEASED to case 1. KEY_TYPED and any other type go to
// default and do nothing.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: {
 //Delete/Subtract detaches the selected account, Insert/Add attaches one picked from a lookup
if (_gridreadonly()) { break; }
// Case indexes follow the argument order: DELETE 0, SUBTRACT 1, INSERT 2, ADD 3, BACK_QUOTE 4. Any
// other key matches none and nothing happens.
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// Column 0 of each accounts row holds a Label with the account Code, as built by
// _poplinesclpaymultipleprofileaccounts. The row comes from the index stored by the
// selectedcellchanged handler.
_lblc = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(((Object[])(_clpaymultipleprofileaccounts.getItems().Get(_gclpaymultipleprofileaccountsrowindex)))[(int) (0)]));
_whereclause = new anywheresoftware.b4a.objects.collections.Map();
_whereclause.Initialize();
_whereclause.Put((Object)("Code"),(Object)(_lblc.getText()));
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
// Detaching sets PaymentMultipleId to 0 on the claccounts rows with this Code. The account row
// itself is kept.
_fields.Put((Object)("PaymentMultipleId"),(Object)(0));
_dbutils._updaterecord2("claccounts",_fields,_whereclause);
// The row is removed from the grid directly instead of re-querying, so the grid and the table stay
// in step without a reload.
_clpaymultipleprofileaccounts.getItems().RemoveAt(_gclpaymultipleprofileaccountsrowindex);
 break; }
case 2: 
case 3: {
_ans = "";
_generallookup = new anywheresoftware.b4a.objects.collections.Map();
_generallookup.Initialize();
_frmlookup = new frmlookup();
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Add((Object)("id"));
_li.Add((Object)("Code"));
_li.Add((Object)("Description"));
_lc = new anywheresoftware.b4a.objects.collections.List();
_lc.Initialize();
_lc.Add((Object)(0));
_lc.Add((Object)(150));
_lc.Add((Object)(250));
// The lookup lists id, Code and Description from claccounts with column widths 0, 150 and 250, so
// the id column is hidden.
_frmlookup._initialize(ba,_main._mainform,"Categories","select id,Code,Description from claccounts ",_li,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_lc,"non",anywheresoftware.b4a.keywords.Common.False);
_ans = _frmlookup._show();
// The lookup's answer is parsed as a number. A value above 0 is taken as the chosen id. A
// non-numeric answer throws, and the outer catch logs it.
if (Double.parseDouble(_ans)>0) { 
// Links the chosen account to the loaded record, then re-queries so the grid shows it.
_main._sqdb.ExecNonQuery("update claccounts set PaymentMultipleId="+BA.NumberToString(_csid)+" where id="+_ans);
_poplinesclpaymultipleprofileaccounts();
 };
 break; }
case 4: {
// BACK_QUOTE has no action in this grid: the only case, column 0, is empty.
switch (BA.switchObjectToInt(_gclpaymultipleprofileaccountscolindex,0)) {
case 0: {
 break; }
}
;
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e47) {
			ba.setLastException(e47);
anywheresoftware.b4a.keywords.Common.LogImpl("3180944985",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the cell the user moved to. The accounts key handler acts on this row, so a key press
 * refers to the last cell reported here.
 */
public String  _clpaymultipleprofileaccounts_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gclpaymultipleprofileaccountsrowindex = _rowindex;
_gclpaymultipleprofileaccountscolindex = _colindex;
_gclpaymultipleprofileaccountscell = _cell;
return "";
}
/**
 * Handles KeyEvents on the agents grid the same way as the accounts grid, but against clsalesreps.
 * DELETE or SUBTRACT sets the selected rep's PaymentMultipleId to 0 and removes its row. INSERT or
 * ADD links a rep picked from a lookup to _csid and re-queries the grid.
 */
public String  _clpaymultipleprofileagents_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _keycode = "";
String _text = "";
String _eventtype = "";
String _typedw = "";
String _typeddouble = "";
String _code2 = "";
String _id = "";
String _answer = "";
anywheresoftware.b4j.objects.LabelWrapper _lblc = null;
anywheresoftware.b4a.objects.collections.Map _fields = null;
anywheresoftware.b4a.objects.collections.Map _whereclause = null;
String _ans = "";
anywheresoftware.b4a.objects.collections.Map _generallookup = null;
frmlookup _frmlookup = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.collections.List _lc = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _event.getObject();
_character = "";
_keycode = "";
_text = "";
_eventtype = "";
_typedw = "";
_typeddouble = _typedw;
_code2 = _typeddouble;
_id = _code2;
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
_answer = "";
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: {
 //Delete/Subtract detaches the selected agent, Insert/Add attaches one picked from a lookup
if (_gridreadonly()) { break; }
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// Column 0 of each agents row is the Code label built by _poplinesclpaymultipleprofileagents.
_lblc = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(((Object[])(_clpaymultipleprofileagents.getItems().Get(_gclpaymultipleprofileagentsrowindex)))[(int) (0)]));
_whereclause = new anywheresoftware.b4a.objects.collections.Map();
_whereclause.Initialize();
_whereclause.Put((Object)("Code"),(Object)(_lblc.getText()));
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
_fields.Put((Object)("PaymentMultipleId"),(Object)(0));
// Detaching by Code clears the link on every clsalesreps row that shares this Code.
_dbutils._updaterecord2("clsalesreps",_fields,_whereclause);
_clpaymultipleprofileagents.getItems().RemoveAt(_gclpaymultipleprofileagentsrowindex);
 break; }
case 2: 
case 3: {
_ans = "";
_generallookup = new anywheresoftware.b4a.objects.collections.Map();
_generallookup.Initialize();
_frmlookup = new frmlookup();
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Add((Object)("id"));
_li.Add((Object)("Code"));
_li.Add((Object)("Description"));
_lc = new anywheresoftware.b4a.objects.collections.List();
_lc.Initialize();
_lc.Add((Object)(0));
_lc.Add((Object)(150));
_lc.Add((Object)(250));
// The lookup lists id, Code and Description from clsalesreps, with the id column hidden by its 0
// width.
_frmlookup._initialize(ba,_main._mainform,"Categories","select id,Code,Description from clsalesreps ",_li,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_lc,"non",anywheresoftware.b4a.keywords.Common.False);
_ans = _frmlookup._show();
if (Double.parseDouble(_ans)>0) { 
// A positive lookup answer is used as the clsalesreps id to link to the loaded record.
_main._sqdb.ExecNonQuery("update clsalesreps set PaymentMultipleId="+BA.NumberToString(_csid)+" where id="+_ans);
_poplinesclpaymultipleprofileagents();
 };
 break; }
case 4: {
switch (BA.switchObjectToInt(_gclpaymultipleprofileagentscolindex,0)) {
case 0: {
 break; }
}
;
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e51) {
			ba.setLastException(e51);
anywheresoftware.b4a.keywords.Common.LogImpl("3180748376",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the agents grid's current cell for the agents key handler.
 */
public String  _clpaymultipleprofileagents_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gclpaymultipleprofileagentsrowindex = _rowindex;
_gclpaymultipleprofileagentscolindex = _colindex;
_gclpaymultipleprofileagentscell = _cell;
return "";
}
/**
 * Handles KeyEvents on the rules grid. DELETE or SUBTRACT deletes the selected rule. INSERT or ADD
 * creates an empty rule for _csid and appends a blank row. BACK_QUOTE edits the field under the
 * selected column and writes it to that rule's row, found through the id kept in column 9.
 */
public String  _clpaymultipleprofilerules_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _keycode = "";
String _text = "";
String _eventtype = "";
String _typedw = "";
String _typeddouble = "";
String _code2 = "";
String _code1 = "";
long _id = 0L;
String _ans = "";
anywheresoftware.b4a.objects.collections.Map _removedata = null;
long _ruleid = 0L;
anywheresoftware.b4a.objects.collections.Map _pricedata = null;
Object[] _tempdata = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl5 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl6 = null;
anywheresoftware.b4a.objects.collections.Map _whereclause = null;
anywheresoftware.b4a.objects.collections.List _types = null;
frmquicklookup _frmquicklookup = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _event.getObject();
_character = "";
_keycode = "";
_text = "";
_eventtype = "";
_typedw = "";
_typeddouble = _typedw;
_code2 = _typeddouble;
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
_code1 = "";
_ans = "";
_id = 0L;
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: {
if (_gridreadonly()) { break; }
// Same key-to-case order as the other grids: DELETE 0, SUBTRACT 1, INSERT 2, ADD 3, BACK_QUOTE 4.
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// This inner try keeps a failed delete from reaching the outer handler. If reading the id or the
// delete throws, the row stays in the grid and the error is logged.
try {
 //the record id is kept in the last column of the row
_id = BA.ObjectToLongNumber(((Object[])(_clpaymultipleprofilerules.getItems().Get(_gclpaymultipleprofilerulesrowindex)))[(int) (9)]);
_removedata = new anywheresoftware.b4a.objects.collections.Map();
_removedata.Initialize();
_removedata.Put((Object)("id"),(Object)(_id));
_dbutils._deleterecord("clpaymultipleprofilerules",_removedata,"Base");
_clpaymultipleprofilerules.getItems().RemoveAt(_gclpaymultipleprofilerulesrowindex);
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("3180551710",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
// The new rule row carries only paymultiid. All the other fields are filled later through
// BACK_QUOTE edits.
_ruleid = (long) (0);
_pricedata = new anywheresoftware.b4a.objects.collections.Map();
_pricedata.Initialize();
_pricedata.Put((Object)("paymultiid"),(Object)(_csid));
_dbutils._insertsingle("clpaymultipleprofilerules",_pricedata,anywheresoftware.b4a.keywords.Common.True);
// The new rule's id is taken as the largest id among this profile's rules. For example, if the
// profile's existing rule ids are 4 and 11 and the new row gets 12, then 12 is stored in column 9
// of the added row.
_ruleid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clpaymultipleprofilerules where paymultiid="+BA.NumberToString(_csid))));
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setStyle("-fx-text-fill: Blue;");
_lbl1.setText("");
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText("");
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setStyle("-fx-text-fill: Blue;");
_lbl3.setText("");
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl4.Initialize(ba,"");
_lbl4.setStyle("-fx-text-fill: Blue;");
_lbl4.setText("");
_lbl5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl5.Initialize(ba,"");
_lbl5.setStyle("-fx-text-fill: Blue;");
_lbl5.setText("");
_lbl6 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl6.Initialize(ba,"");
_lbl6.setStyle("-fx-text-fill: Blue;");
_lbl6.setText("");
// The row layout matches _poplinesclpaymultipleprofilerules: six Labels in columns 0 to 5, three
// empty strings, and the rule id at index 9, which the delete and edit branches read.
_clpaymultipleprofilerules.getItems().Add((Object)(new Object[]{(Object)(_lbl1.getObject()),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_lbl4.getObject()),(Object)(_lbl5.getObject()),(Object)(_lbl6.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(_ruleid)}));
 break; }
case 4: {
// For column 0, _functions._changetablecell is given the prompt "Multiple Milestone". The label's
// text is then read back and saved as Milestone for the rule with the id in column 9.
if (_gclpaymultipleprofilerulescolindex==0) { 
_functions._changetablecell(_clpaymultipleprofilerules,_gclpaymultipleprofilerulesrowindex,_gclpaymultipleprofilerulescolindex,"Multiple Milestone");
_tempdata = (Object[])(_clpaymultipleprofilerules.getItems().Get(_gclpaymultipleprofilerulesrowindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_tempdata[_gclpaymultipleprofilerulescolindex]));
_whereclause = new anywheresoftware.b4a.objects.collections.Map();
_whereclause.Initialize();
_whereclause.Put((Object)("id"),_tempdata[(int) (9)]);
_pricedata = new anywheresoftware.b4a.objects.collections.Map();
_pricedata.Initialize();
_pricedata.Put((Object)("Milestone"),(Object)(_lbl.getText()));
_dbutils._updaterecord2("clpaymultipleprofilerules",_pricedata,_whereclause);
 };
// For column 1, the rule type is chosen from "At multiple" and "From multiple". An empty answer
// leaves both the label and the table unchanged.
if (_gclpaymultipleprofilerulescolindex==1) { 
_tempdata = (Object[])(_clpaymultipleprofilerules.getItems().Get(_gclpaymultipleprofilerulesrowindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_tempdata[_gclpaymultipleprofilerulescolindex]));
_frmquicklookup = new frmquicklookup();
_types = new anywheresoftware.b4a.objects.collections.List();
_types.Initialize();
_types.Add((Object)("At multiple"));
_types.Add((Object)("From multiple"));
_frmquicklookup._initialize(ba,_main._mainform,"Type of Rule",_types);
_ans = _frmquicklookup._show();
if ((_ans).equals("") == false) { 
_whereclause = new anywheresoftware.b4a.objects.collections.Map();
_whereclause.Initialize();
_whereclause.Put((Object)("id"),_tempdata[(int) (9)]);
_pricedata = new anywheresoftware.b4a.objects.collections.Map();
_pricedata.Initialize();
_pricedata.Put((Object)("RuleType"),(Object)(_ans));
_lbl.setText(_ans);
_dbutils._updaterecord2("clpaymultipleprofilerules",_pricedata,_whereclause);
 };
 };
// Columns 2 to 5 follow the column 0 pattern. Column 2 writes UnemployedClientPer, 3
// EmployedClientPer, 4 UnemployedClientAmmount and 5 EmployedClientAmount. Columns 6 and above
// have no edit.
if (_gclpaymultipleprofilerulescolindex==2) { 
_functions._changetablecell(_clpaymultipleprofilerules,_gclpaymultipleprofilerulesrowindex,_gclpaymultipleprofilerulescolindex,"Percent if Un-Employed");
_tempdata = (Object[])(_clpaymultipleprofilerules.getItems().Get(_gclpaymultipleprofilerulesrowindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_tempdata[_gclpaymultipleprofilerulescolindex]));
_whereclause = new anywheresoftware.b4a.objects.collections.Map();
_whereclause.Initialize();
_whereclause.Put((Object)("id"),_tempdata[(int) (9)]);
_pricedata = new anywheresoftware.b4a.objects.collections.Map();
_pricedata.Initialize();
_pricedata.Put((Object)("UnemployedClientPer"),(Object)(_lbl.getText()));
_dbutils._updaterecord2("clpaymultipleprofilerules",_pricedata,_whereclause);
 };
if (_gclpaymultipleprofilerulescolindex==3) { 
_functions._changetablecell(_clpaymultipleprofilerules,_gclpaymultipleprofilerulesrowindex,_gclpaymultipleprofilerulescolindex,"Percent if Employed");
_tempdata = (Object[])(_clpaymultipleprofilerules.getItems().Get(_gclpaymultipleprofilerulesrowindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_tempdata[_gclpaymultipleprofilerulescolindex]));
_whereclause = new anywheresoftware.b4a.objects.collections.Map();
_whereclause.Initialize();
_whereclause.Put((Object)("id"),_tempdata[(int) (9)]);
_pricedata = new anywheresoftware.b4a.objects.collections.Map();
_pricedata.Initialize();
_pricedata.Put((Object)("EmployedClientPer"),(Object)(_lbl.getText()));
_dbutils._updaterecord2("clpaymultipleprofilerules",_pricedata,_whereclause);
 };
if (_gclpaymultipleprofilerulescolindex==4) { 
_functions._changetablecell(_clpaymultipleprofilerules,_gclpaymultipleprofilerulesrowindex,_gclpaymultipleprofilerulescolindex,"Amount if Un-Employed");
_tempdata = (Object[])(_clpaymultipleprofilerules.getItems().Get(_gclpaymultipleprofilerulesrowindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_tempdata[_gclpaymultipleprofilerulescolindex]));
_whereclause = new anywheresoftware.b4a.objects.collections.Map();
_whereclause.Initialize();
_whereclause.Put((Object)("id"),_tempdata[(int) (9)]);
_pricedata = new anywheresoftware.b4a.objects.collections.Map();
_pricedata.Initialize();
_pricedata.Put((Object)("UnemployedClientAmmount"),(Object)(_lbl.getText()));
_dbutils._updaterecord2("clpaymultipleprofilerules",_pricedata,_whereclause);
 };
if (_gclpaymultipleprofilerulescolindex==5) { 
_functions._changetablecell(_clpaymultipleprofilerules,_gclpaymultipleprofilerulesrowindex,_gclpaymultipleprofilerulescolindex,"Amount if Employed");
_tempdata = (Object[])(_clpaymultipleprofilerules.getItems().Get(_gclpaymultipleprofilerulesrowindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_tempdata[_gclpaymultipleprofilerulescolindex]));
_whereclause = new anywheresoftware.b4a.objects.collections.Map();
_whereclause.Initialize();
_whereclause.Put((Object)("id"),_tempdata[(int) (9)]);
_pricedata = new anywheresoftware.b4a.objects.collections.Map();
_pricedata.Initialize();
_pricedata.Put((Object)("EmployedClientAmount"),(Object)(_lbl.getText()));
_dbutils._updaterecord2("clpaymultipleprofilerules",_pricedata,_whereclause);
 };
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e433) {
			ba.setLastException(e433);
anywheresoftware.b4a.keywords.Common.LogImpl("3180551853",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the rules grid's current cell. The rules key handler reads both the row and the column
 * index from here.
 */
public String  _clpaymultipleprofilerules_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gclpaymultipleprofilerulesrowindex = _rowindex;
_gclpaymultipleprofilerulescolindex = _colindex;
_gclpaymultipleprofilerulescell = _cell;
return "";
}
/**
 * Translates the texts in the three layout panes pnlb, pnld and pnlt, each wrapped as a plain pane
 * for _dosublang.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
return "";
}
/**
 * Walks every node returned by GetAllViewsRecursive for the given pane. It recurses into nested
 * panes, and passes each Button text and each Label text not tagged "s" through _main._lt._dot.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnltmp) throws Exception{
int _i5 = 0;
anywheresoftware.b4j.objects.LabelWrapper _lblv = null;
anywheresoftware.b4j.objects.ButtonWrapper _btnv = null;
BA.IterableList _panelviews = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
_i5 = 0;
_lblv = new anywheresoftware.b4j.objects.LabelWrapper();
_btnv = new anywheresoftware.b4j.objects.ButtonWrapper();
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_panelviews = _pnltmp.GetAllViewsRecursive();
{
final int step16 = 1;
// The loop bound is size-1, so an empty pane runs no iterations.
final int limit16 = (int) (_panelviews.getSize()-1);
_i5 = (int) (0) ;
for (;_i5 <= limit16 ;_i5 = _i5 + step16 ) {
_nd = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_panelviews.Get(_i5)));
if (_nd.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nd.getObject())));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btnv = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nd.getObject()));
_btnv.setText(_main._lt._dot(_btnv.getText()));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lblv = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nd.getObject()));
 //labels tagged "s" keep their text untranslated
if ((_lblv.getTag()).equals("s") == false) { 
_lblv.setText(_main._lt._dot(_lblv.getText()));
 };
 };
 }
};
return "";
}
/**
 * Translates each tab's title, then goes through the tab's content list. Panes are handed to
 * _dosublang, and Buttons and untagged Labels are translated directly.
 */
public String  _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _tabpaneview) throws Exception{
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _lbl6 = null;
anywheresoftware.b4j.objects.ButtonWrapper _btnv = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _txttab = null;
BA.IterableList _panelviews = null;
BA.IterableList _content = null;
Object _panelv = null;
_i = 0;
_lbl6 = new anywheresoftware.b4j.objects.LabelWrapper();
_btnv = new anywheresoftware.b4j.objects.ButtonWrapper();
_txttab = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
_panelviews = _tabpaneview.getTabs();
{
final int step5 = 1;
final int limit5 = (int) (_panelviews.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_txttab = (anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper(), (javafx.scene.control.Tab)(_panelviews.Get(_i)));
// The title and the content are in separate try blocks, so a failure in one still lets the other
// run and the loop go on to the next tab.
try {
_txttab.setText(_main._lt._dot(_txttab.getText()));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("3179765258",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_content = _txttab.getContent();
final int groupLen9 = _content.getSize();
int index9 = 0;
 for (; index9 < groupLen9;index9++){
_panelv = _content.Get(index9);
if (_panelv instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_panelv)));
 };
if (_panelv instanceof javafx.scene.control.Button) { 
_btnv = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_panelv));
_btnv.setText(_main._lt._dot(_btnv.getText()));
 };
if (_panelv instanceof javafx.scene.control.Label) { 
_lbl6 = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_panelv));
if ((_lbl6.getTag()).equals("s") == false) { 
_lbl6.setText(_main._lt._dot(_lbl6.getText()));
 };
 };
 }
;
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("3179765277",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
};
return "";
}
/**
 * Sets up the form: innerInitialize first, so that ba and the field defaults exist, then the
 * layout is loaded into _pnl, which binds the view fields. After that it applies button visibility
 * by access level, hooks the three grids' key events and translates the texts. The order matters
 * because every later step uses views bound by LoadLayout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmPaymentMultipleProfiles");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
 //button visibility follows the user's access level
switch (BA.switchObjectToInt(_main._sec._bo_chartofaccounts_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 1: {
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 0: {
 break; }
default: {
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
 //route key events of the three tables to their *_event subs
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_clpaymultipleprofilerules.getObject());
// Each handler name is the prefix of the matching *_event method, which receives every KeyEvent
// type on that grid.
_r.AddEventHandler(ba,"clpaymultipleprofilerules","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_clpaymultipleprofileagents.getObject());
_r.AddEventHandler(ba,"clpaymultipleprofileAgents","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_clpaymultipleprofileaccounts.getObject());
_r.AddEventHandler(ba,"clpaymultipleprofileAccounts","javafx.scene.input.KeyEvent.ANY");
// Runs after LoadLayout, so the panes already hold the labels and buttons to translate.
_dolang();
return "";
}
/**
 * For example, with "Read Only Access" or any unknown level, neither string matches,
 * switchObjectToInt returns -1 and the method returns true, so the grid key handlers skip every
 * release key.
 */
private boolean _gridreadonly() {
// Matches the button rules in _initialize: only these two levels may change data.
return BA.switchObjectToInt(_main._sec._bo_chartofaccounts_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only") == -1;
}
/**
 * Reached through callSub as PNL_RESIZE. It keeps the main anchor pane at the size of the outer
 * panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Clears the accounts grid and fills it with the Code and Description of every claccounts row
 * linked to _csid. It sets 11 columns, of which only the first two have a width. Each row is an
 * array with the two Labels at indexes 0 and 1, and the key handler reads the Code from index 0. A
 * query failure is logged and leaves the grid empty.
 */
public String  _poplinesclpaymultipleprofileaccounts() throws Exception{
anywheresoftware.b4a.objects.collections.List _colwith = null;
anywheresoftware.b4a.objects.collections.List _columns = null;
int _c = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsd = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
_colwith = new anywheresoftware.b4a.objects.collections.List();
_columns = new anywheresoftware.b4a.objects.collections.List();
_c = 0;
_colwith.Initialize();
_colwith.Add((Object)(80));
_colwith.Add((Object)(150));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_l = new anywheresoftware.b4a.objects.collections.List();
_rsd = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_l.Initialize();
_l.Add((Object)(_csid));
try {
_rsd = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The grid is cleared before the query inside the try, so an error leaves it empty instead of
// showing the previous record's lines.
_clpaymultipleprofileaccounts.getItems().Clear();
_rsd = _main._sqdb.ExecQuery2("select Code,Description from claccounts where PaymentMultipleId=? ",_l);
_columns.Initialize();
_columns.Add((Object)("Code"));
_columns.Add((Object)("Description"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clpaymultipleprofileaccounts.SetColumns(_columns);
 //columns with zero width are hidden
{
final int step22 = 1;
final int limit22 = (int) (_colwith.getSize()-1);
_c = (int) (0) ;
for (;_c <= limit22 ;_c = _c + step22 ) {
_clpaymultipleprofileaccounts.SetColumnWidth(_c,BA.ObjectToNumber(_colwith.Get(_c)));
_clpaymultipleprofileaccounts.SetColumnSortable(_c,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colwith.Get(_c))) { 
_clpaymultipleprofileaccounts.SetColumnVisible(_c,anywheresoftware.b4a.keywords.Common.False);
 }else {
_clpaymultipleprofileaccounts.SetColumnVisible(_c,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rsd.NextRow()) {
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setStyle("-fx-text-fill: Blue;");
_lbl1.setText(_rsd.GetString("Code"));
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_rsd.GetString("Description"));
_clpaymultipleprofileaccounts.getItems().Add((Object)(new Object[]{(Object)(_lbl1.getObject()),(Object)(_lbl2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
 }
;
_rsd.Close();
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("3180879425",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection is set even after an error. The selectedcellchanged handler depends on
// cell-level selection to report a column.
_clpaymultipleprofileaccounts.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same as the accounts loader, but reads clsalesreps rows whose PaymentMultipleId equals _csid
 * into the agents grid, with Code at index 0 and Description at index 1.
 */
public String  _poplinesclpaymultipleprofileagents() throws Exception{
anywheresoftware.b4a.objects.collections.List _colwith = null;
anywheresoftware.b4a.objects.collections.List _columns = null;
int _c = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsd = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
_colwith = new anywheresoftware.b4a.objects.collections.List();
_columns = new anywheresoftware.b4a.objects.collections.List();
_c = 0;
_colwith.Initialize();
_colwith.Add((Object)(80));
_colwith.Add((Object)(150));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_l = new anywheresoftware.b4a.objects.collections.List();
_rsd = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_l.Initialize();
_l.Add((Object)(_csid));
try {
_rsd = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_clpaymultipleprofileagents.getItems().Clear();
_rsd = _main._sqdb.ExecQuery2("select Code,Description from clsalesreps where PaymentMultipleId=? ",_l);
_columns.Initialize();
_columns.Add((Object)("Code"));
_columns.Add((Object)("Description"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clpaymultipleprofileagents.SetColumns(_columns);
 //columns with zero width are hidden
{
final int step22 = 1;
final int limit22 = (int) (_colwith.getSize()-1);
_c = (int) (0) ;
for (;_c <= limit22 ;_c = _c + step22 ) {
_clpaymultipleprofileagents.SetColumnWidth(_c,BA.ObjectToNumber(_colwith.Get(_c)));
_clpaymultipleprofileagents.SetColumnSortable(_c,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colwith.Get(_c))) { 
_clpaymultipleprofileagents.SetColumnVisible(_c,anywheresoftware.b4a.keywords.Common.False);
 }else {
_clpaymultipleprofileagents.SetColumnVisible(_c,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rsd.NextRow()) {
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setStyle("-fx-text-fill: Blue;");
_lbl1.setText(_rsd.GetString("Code"));
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_rsd.GetString("Description"));
_clpaymultipleprofileagents.getItems().Add((Object)(new Object[]{(Object)(_lbl1.getObject()),(Object)(_lbl2.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
 }
;
_rsd.Close();
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3180682817",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_clpaymultipleprofileagents.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fills the rules grid with every clpaymultipleprofilerules row for _csid. The six visible columns
 * are 50 and then 70 wide, and the rest are hidden. Each row's six Labels map Milestone, RuleType,
 * the two percents and the two amounts in that order, with the row id stored at index 9 for the
 * key handler's updates and deletes.
 */
public String  _poplinesclpaymultipleprofilerules() throws Exception{
anywheresoftware.b4a.objects.collections.List _colwith = null;
anywheresoftware.b4a.objects.collections.List _columns = null;
int _c = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsd = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl5 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl6 = null;
_colwith = new anywheresoftware.b4a.objects.collections.List();
_columns = new anywheresoftware.b4a.objects.collections.List();
_c = 0;
_colwith.Initialize();
_colwith.Add((Object)(50));
_colwith.Add((Object)(70));
_colwith.Add((Object)(70));
_colwith.Add((Object)(70));
_colwith.Add((Object)(70));
_colwith.Add((Object)(70));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_colwith.Add((Object)(0));
_l = new anywheresoftware.b4a.objects.collections.List();
_rsd = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_l.Initialize();
_l.Add((Object)(_csid));
try {
_rsd = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_clpaymultipleprofilerules.getItems().Clear();
_rsd = _main._sqdb.ExecQuery2("select * from clpaymultipleprofilerules where paymultiid=? ",_l);
_columns.Initialize();
_columns.Add((Object)("Milestone"));
_columns.Add((Object)("Rule Type"));
_columns.Add((Object)("Percent Un-employed"));
_columns.Add((Object)("Percent Employed"));
_columns.Add((Object)("Amount Un-Employed"));
_columns.Add((Object)("Amount Employed"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clpaymultipleprofilerules.SetColumns(_columns);
 //columns with zero width are hidden
{
final int step22 = 1;
final int limit22 = (int) (_colwith.getSize()-1);
_c = (int) (0) ;
for (;_c <= limit22 ;_c = _c + step22 ) {
_clpaymultipleprofilerules.SetColumnWidth(_c,BA.ObjectToNumber(_colwith.Get(_c)));
_clpaymultipleprofilerules.SetColumnSortable(_c,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colwith.Get(_c))) { 
_clpaymultipleprofilerules.SetColumnVisible(_c,anywheresoftware.b4a.keywords.Common.False);
 }else {
_clpaymultipleprofilerules.SetColumnVisible(_c,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rsd.NextRow()) {
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setStyle("-fx-text-fill: Blue;");
_lbl1.setText(_rsd.GetString("Milestone"));
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_rsd.GetString("RuleType"));
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setStyle("-fx-text-fill: Blue;");
_lbl3.setText(_rsd.GetString("UnemployedClientPer"));
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl4.Initialize(ba,"");
_lbl4.setStyle("-fx-text-fill: Blue;");
_lbl4.setText(_rsd.GetString("EmployedClientPer"));
_lbl5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl5.Initialize(ba,"");
_lbl5.setStyle("-fx-text-fill: Blue;");
_lbl5.setText(_rsd.GetString("UnemployedClientAmmount"));
_lbl6 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl6.Initialize(ba,"");
_lbl6.setStyle("-fx-text-fill: Blue;");
_lbl6.setText(_rsd.GetString("EmployedClientAmount"));
// Here the id is stored as the string from GetString, while rows added by INSERT store a long.
// Both are used as is in the id where clauses.
_clpaymultipleprofilerules.getItems().Add((Object)(new Object[]{(Object)(_lbl1.getObject()),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_lbl4.getObject()),(Object)(_lbl5.getObject()),(Object)(_lbl6.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(_rsd.GetString("id"))}));
 }
;
_rsd.Close();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("3180486228",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_clpaymultipleprofilerules.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reloads the master table with id, Code and Description, ordered by Code, with widths 0, 81 and
 * 169, so the id is hidden. It resets the buttons to browse state and then reloads a record: _csid
 * if it is set, otherwise the id stored for this form in _main._currec.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)(0));
_l.Add((Object)(81));
_l.Add((Object)(169));
_functions._filltable("SELECT id, Code, Description FROM "+_cstable+" order by Code",_tblmain,_l,(long) (0));
// Delete and Save stay disabled until _ccpopselected loads a record and enables them again.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clearing the box first means setting _csfindval is a real text change whenever _csfindval is not
// empty. That fires _txtfind_textchanged, which can find and select the saved Code.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
if (_csid>0) { 
_ccpopselected();
 }else {
 //fall back to the record last active in this form
try {
// A stored value of 0 or less loads nothing. If reading the stored value fails, the error is
// logged and the form stays without a loaded record.
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmPaymentMultipleProfiles")))>0) { 
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmPaymentMultipleProfiles")));
_ccpopselected();
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("3179896343",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Loads the selected master row. Index 0 of the row values is the id and index 2 is the
 * Description. For example, the row {"7", "A1", "Alpha"} sets _csid to 7 and _csname to "Alpha",
 * then calls _ccpopselected. _txtfind_textchanged also calls it with a null event.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _shopline = null;
String _shopid = "";
try {
if (_csindexshop!=-1) { 
_shopline = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_shopline[(int) (2)]);
_shopid = BA.ObjectToString(_shopline[(int) (0)]);
// The id goes through Double.parseDouble, so text such as "7.0" also gives 7. Text that is not
// numeric throws and is logged by the catch.
_csid = (long) (Double.parseDouble(_shopid));
_ccpopselected();
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("3180158477",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _rowindex,Object[] _rowvalues) throws Exception{
// Only a real selection updates _csindexshop. When the selection is cleared to -1, the last index
// is kept.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _rowindex;
 };
return "";
}
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
boolean _ans = false;
_ans = false;
// Searches the Code column (index 1). A match loads the found row.
_ans = _functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True);
// The found row is loaded by calling the click handler, which reads the table's current selection.
if (_ans==anywheresoftware.b4a.keywords.Common.True) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Disables the timer on its first tick, so each Save clears the label once, about 4000 ms later.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}

/**
 * Handles only PNL_RESIZE directly, passing its two numeric arguments as doubles. Any other sub
 * name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
