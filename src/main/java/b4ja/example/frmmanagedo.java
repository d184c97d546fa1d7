/*
 * Shows a JavaFX form of debit-order instalments read from the local clcustomerdoinstalments table
 * and lets the user edit and sync them. _initialize loads the layout, fills the filter combos,
 * applies security and hooks key handlers, and every filter change calls _poplines to rebuild the
 * table rows. Cell edits change only the labels held inside each row array. The save sub sends
 * changed labels to the remote service through _main._alp and writes accepted values back with
 * _dbutils._updaterecord2, while the refresh sub pulls the remote values into the same table. Both
 * subs keep a cursor between awaits and step through rows in table order.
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

public class frmmanagedo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so the sub lookup table built by the first instance is shared by every later
	 * instance instead of being loaded again.
	 */
	public static HashMap<String, Method> htSubs;

	/**
	 * Creates the BA context only once per instance, then runs _class_globals so every wrapper
	 * field exists before _initialize touches _pnl or the controls.
	 */
	private void innerInitialize(BA ba0) throws Exception {
		if (this.ba == null) {
			this.ba = new FxBA("b4ja.example", "b4ja.example.frmmanagedo", this);
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
			this.ba.htSubs = htSubs;
		}
		// In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
		// "class_globals" event, which reaches the same method.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", frmmanagedo.class).invoke(this, new Object[] {null});
		}
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

        public Common __c = null;
        public JFX _fx = null;
        public PaneWrapper.ConcretePaneWrapper _pnl = null;
        /**
         * Row and column of the selected table cell, written by _tbllines_selectedcellchanged and
         * reset to -1 by _poplines; -1 matches none of the editable columns 5, 6 or 8.
         */
        public int _growindex = 0;
        public int _gcolindex = 0;
        public Object _gcell = null;
        /**
         * Local table that both resumable subs update through _dbutils._updaterecord2, keyed by
         * the row id held in element 10 of each row array.
         */
        public String _cstablename = "";
        public ComboBoxWrapper _categories = null;
        public ButtonWrapper _btnallcategories = null;
        public ComboBoxWrapper _shops = null;
        public ButtonWrapper _btnallshops = null;
        public TableViewWrapper _tbllines = null;
        public ButtonWrapper _btnsave = null;
        public LabelWrapper _lblfeedback = null;
        public ButtonWrapper _btnprocess = null;
        public ButtonWrapper _btnprint = null;
        /**
         * Set when CONTROL is pressed and cleared on release, by both the panel and the table key
         * handlers.
         */
        public boolean _ctrlhooked = false;
        public frminventoryview _i_view = null;
        public ButtonWrapper _btnacceptsuggested = null;
        public ButtonWrapper _btnprintlabels = null;
        public ButtonWrapper _btnspecials = null;
        /**
         * Security section name passed to _main._sec._getall and to the save confirmation, so it
         * must match the stored security entries.
         */
        public String _csformsec = "";
        /**
         * Initialized by the save sub with event name "UpdateTimer", so its tick reaches
         * _updatetimer_tick after four seconds.
         */
        public Timer _updatesavelabel = null;
        public ComboBoxWrapper _groups = null;
        public ButtonWrapper _btnallgroups = null;
        public ComboBoxWrapper _employers = null;
        public ButtonWrapper _btnallemployers = null;
        public TextInputControlWrapper.TextFieldWrapper _startdate = null;
        public TextInputControlWrapper.TextFieldWrapper _enddate = null;
        public ButtonWrapper _btnrefresh = null;
        public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
        public dateutils _dateutils = null;
        public httputils2service _httputils2service = null;
        public main _main = null;
        public functions _functions = null;
        public dbutils _dbutils = null;
        public dbutilssqlite _dbutilssqlite = null;
        public mdnupay _mdnupay = null;
/**
 * Clearing a combo to Null makes _poplines send "%" for that filter, so the LIKE clause matches
 * all values.
 */
public String  _btnallcategories_click() throws Exception{
_categories.setValue(Common.Null);
_poplines();
return "";
}
/**
 * Same pattern as the categories reset: a null employer value becomes "%" in the query.
 */
public String  _btnallemployers_click() throws Exception{
_employers.setValue(Common.Null);
_poplines();
return "";
}
/**
 * The groups combo is not among the query parameters in _poplines, so clearing it reloads the same
 * rows.
 */
public String  _btnallgroups_click() throws Exception{
_groups.setValue(Common.Null);
_poplines();
return "";
}
/**
 * Starts the state machine at state 0; it runs until the first WaitFor and is resumed when the
 * awaited "complete" event arrives.
 */
public void  _btnrefresh_click() throws Exception{
ResumableSub_btnRefresh_Click rsub = new ResumableSub_btnRefresh_Click(this);
rsub.resume(ba, null);
}
// Compares every table line with the instalment held by the debit order service and stores the differences.
public static class ResumableSub_btnRefresh_Click extends BA.ResumableSub {
/**
 * The parent reference gives the sub access to the form's table, helpers and main module across
 * every await.
 */
public ResumableSub_btnRefresh_Click(frmmanagedo parent) {
this.parent = parent;
}
frmmanagedo parent;
boolean _didanupdate = false;
boolean _comopened = false;
LabelWrapper _txt = null;
String _guid = "";
String _branch_cd = "";
String _org_cd = "";
jstringfunctions _sf = null;
String _thestring = "";
Map _result = null;
Map _f = null;
int _i = 0;
Object[] _row = null;
Map _c = null;
/**
 * Loop step and upper bound for the row loop; the bound is fixed at loop start from the table
 * size.
 */
int step277;
int limit277;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Resets the per-run flags and creates the string helper used to reformat the date label before
// comparing it.
case 0:
this.state = 1;
_didanupdate = false;
_comopened = false;
_txt = new LabelWrapper();
_guid = "";
_branch_cd = "";
_org_cd = "";
_sf = new jstringfunctions();
_sf._initialize(ba);
_thestring = "";
break;

// Initializes _main._alp only when needed, then both paths join at state 6 to open the connection.
case 1:
this.state = 6;
if (!parent._main._alp.IsInitialized()) {
this.state = 3;
}
break;

case 3:
this.state = 6;
parent._main._alp._initialize(ba);
break;

// After WaitFor the sub returns and is resumed in state 46, which copies the reply map into
// _result before the size check in state 7.
case 6:
this.state = 7;
Common.WaitFor("complete", ba, this, parent._main._alp._opencon());
this.state = 46;
return;

// An empty reply to _opencon skips the row loop and the close call, going straight to the final
// reload check.
case 7:
this.state = 42;
if (_result.getSize()>0) {
this.state = 9;
}else {
this.state = 41;
}
break;

// The guid, branch and org from the open reply are kept and sent with every later request of this
// run.
case 9:
this.state = 10;
_guid = BA.ObjectToString(_result.Get("guid"));
_branch_cd = BA.ObjectToString(_result.Get("branch"));
_org_cd = BA.ObjectToString(_result.Get("org"));
_f = new Map();
_f.Initialize();
break;

// Loop from 0 to size - 1 driven by states 47 and 48; with an empty table the bound is -1, so
// state 47 goes straight to the close call in 35.
case 10:
this.state = 35;
step277 = 1;
limit277 = _tbllinesSizeMinusOne();
_i = 0;
this.state = 47;
break;

// Builds the request in the reply map itself; promissory id, instalment number and loan reference
// come from row elements 3, 4 and 2.
case 12:
this.state = 13;
_row = (Object[]) parent._tbllines.getItems().Get(_i);
_f.Clear();
_result.Put("guid", _guid);
_result.Put("branch_cd", _branch_cd);
_result.Put("org_cd", _org_cd);
_result.Put("promissory_id", _row[3]);
_result.Put("inst_num", _row[4]);
_result.Put("loan_ref_no", _row[2]);
Common.WaitFor("complete", ba, this, parent._main._alp._getinstalment(_result));
this.state = 49;
return;

// Only a reply_cd of "207" counts as a valid answer; any other code marks the row's amount label
// red.
case 13:
this.state = 34;
if (_result.Get("reply_cd").equals("207")) {
this.state = 15;
}else {
this.state = 33;
}
break;

// Joins the first four characters of the date label with the two-character slices _mid returns at
// positions 6 and 9, with no separators, for comparison with the service's inst_dt.
case 15:
this.state = 16;
// instalment date
_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[5]);
_thestring = _sf._left(_txt.getText(), 4L) + _sf._mid(_txt.getText(), 6, 2) + _sf._mid(_txt.getText(), 9, 2);
break;

// A differing date is queued in _f under the local column name, so only changed fields are
// written.
case 16:
this.state = 19;
if (!_result.Get("inst_dt").equals(_thestring)) {
this.state = 18;
}
break;

case 18:
this.state = 19;
_f.Put("InstalmentDate", _result.Get("inst_dt"));
break;

case 19:
this.state = 20;
// status
_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[6]);
break;

// The status label text is compared with the service status exactly, including case.
case 20:
this.state = 23;
if (!_result.Get("status").equals(_txt.getText())) {
this.state = 22;
}
break;

case 22:
this.state = 23;
_f.Put("CurrentStatus", _result.Get("status"));
break;

// Converts the shown amount to cents before comparing, because the service's amount is in cents; a
// label of "12.5" gives 1250 times one.
case 23:
this.state = 24;
// amount
_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[8]);
_thestring = BA.NumberToString(Double.parseDouble(_txt.getText()) * 100.0);
break;

case 24:
this.state = 27;
if (!_result.Get("amount").equals(_thestring)) {
this.state = 26;
}
break;

// Stores the service value back in currency units: an amount of "1250" becomes 12.5.
case 26:
this.state = 27;
_f.Put("Amount", BA.ObjectToNumber(_result.Get("amount")) / 100.0);
break;

// The criteria map keys the update on the local row id from element 10.
case 27:
this.state = 28;
_c = new Map();
_c.Initialize();
_c.Put("id", _row[10]);
break;

// _updaterecord2 runs only when at least one field differs, and only then is _didanupdate set,
// which triggers the reload at the end.
case 28:
this.state = 31;
if (_f.getSize()>0) {
this.state = 30;
}
break;

case 30:
this.state = 31;
_didanupdate = true;
parent._dbutils._updaterecord2(parent._cstablename, _f, _c);
break;

case 31:
this.state = 34;
break;

// On a non-"207" reply the request map is replaced by an empty one, so the next row's request
// starts without the failed reply's keys.
case 33:
this.state = 34;
_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[8]);
_txt.setStyle("-fx-text-fill: Red;");
_result = new Map();
_result.Initialize();
break;

case 34:
this.state = 48;
break;

// After the loop the session is closed with the same guid, branch and org; the reply is read in
// state 36, but both outcomes continue the same way.
case 35:
this.state = 36;
_result.Put("guid", _guid);
_result.Put("branch_cd", _branch_cd);
_result.Put("org_cd", _org_cd);
Common.WaitFor("complete", ba, this, parent._main._alp._closeasi(_result));
this.state = 50;
return;

case 36:
this.state = 39;
if (_result.Get("reply_cd").equals("207")) {
this.state = 38;
}
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 42;
break;

case 41:
this.state = 42;
break;

// The table is rebuilt only if some row was written, so the labels then show the stored values.
case 42:
this.state = 45;
if (_didanupdate) {
this.state = 44;
}
break;

case 44:
this.state = 45;
parent._poplines();
break;

case 45:
this.state = -1;
break;

// States 46, 49 and 50 are the resume points of the three awaits; each stores result[0] as the new
// _result and jumps back to the check that follows its WaitFor.
case 46:
this.state = 7;
_result = (Map) result[0];
break;

// Loop test: with a positive step the body in state 12 runs while _i <= limit277, otherwise
// control leaves to state 35.
case 47:
this.state = 35;
if ((step277 > 0 && _i <= limit277) || (step277 < 0 && _i >= limit277)) this.state = 12;
break;

case 48:
this.state = 47;
_i = 0 + _i + step277;
break;

case 49:
this.state = 13;
_result = (Map) result[0];
break;

case 50:
this.state = 36;
_result = (Map) result[0];
break;

default:
break;
        }
    }
}

/**
 * Evaluated once when the loop starts, so rows added or removed during the awaits do not change
 * the bound.
 */
private int _tbllinesSizeMinusOne() {
return parent._tbllines.getItems().getSize() - 1;
}
}
/**
 * Empty target for the "complete" event name that every WaitFor in this class waits on; the
 * resumable subs take the reply through result[0].
 */
public void  _complete(Map _result) throws Exception{
}
/**
 * Starts the save state machine; it runs until its first WaitFor or until the confirmation is
 * declined.
 */
public void  _btnsave_action() throws Exception{
ResumableSub_btnSave_Action rsub = new ResumableSub_btnSave_Action(this);
rsub.resume(ba, null);
}
// Sends the changed dates, amounts and statuses of every table line to the debit order service and stores the accepted ones.
public static class ResumableSub_btnSave_Action extends BA.ResumableSub {
public ResumableSub_btnSave_Action(frmmanagedo parent) {
this.parent = parent;
}
frmmanagedo parent;
boolean _comopened = false;
LabelWrapper _txt = null;
String _guid = "";
String _branch_cd = "";
String _org_cd = "";
Map _result = null;
Map _f = null;
int _i = 0;
Object[] _row = null;
long _theam = 0L;
Map _c = null;
int step171;
int limit171;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

// Asks for confirmation only when the security setting "Confirm" is "Yes"; otherwise it goes
// straight to state 10.
case 1:
this.state = 10;
if (parent._main._sec._reedit.Get("Confirm").equals("Yes")) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
if (!parent._functions._confirm(parent._csformsec, "Confirm save", "S", BA.NumberToString(parent._main._recorduserid), BA.NumberToString(parent._main._recordshopid))) {
this.state = 6;
}
break;

// Returning here without a pending WaitFor leaves nothing to resume the sub, so a declined
// confirmation ends the save before any service call.
case 6:
this.state = 9;
return;

case 9:
this.state = 10;
break;

case 10:
this.state = 11;
_comopened = false;
_txt = new LabelWrapper();
_guid = "";
_branch_cd = "";
_org_cd = "";
break;

// Like the refresh sub, initializes _main._alp only when needed, then opens the connection and
// resumes in state 77.
case 11:
this.state = 16;
if (!parent._main._alp.IsInitialized()) {
this.state = 13;
}
break;

case 13:
this.state = 16;
parent._main._alp._initialize(ba);
break;

case 16:
this.state = 17;
Common.WaitFor("complete", ba, this, parent._main._alp._opencon());
this.state = 77;
return;

// An empty reply to _opencon skips the rows, the close call and the feedback timer.
case 17:
this.state = 76;
if (_result.getSize()>0) {
this.state = 19;
}else {
this.state = 75;
}
break;

case 19:
this.state = 20;
_guid = BA.ObjectToString(_result.Get("guid"));
_branch_cd = BA.ObjectToString(_result.Get("branch"));
_org_cd = BA.ObjectToString(_result.Get("org"));
_f = new Map();
_f.Initialize();
break;

// Row loop over all table items driven by states 78 and 79; an empty table goes straight to the
// close call in state 69.
case 20:
this.state = 69;
step171 = 1;
limit171 = parent._tbllines.getItems().getSize() - 1;
_i = 0;
this.state = 78;
break;

case 22:
this.state = 23;
_row = (Object[]) parent._tbllines.getItems().Get(_i);
_f.Clear();
// instalment date
_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[5]);
break;

// A row's date is sent only when _checklabelchanges gives anything other than the string "null".
case 23:
this.state = 32;
if (!parent._functions._checklabelchanges(_txt).equals("null")) {
this.state = 25;
}
break;

// The new date is the label text reduced by _onlydate and formatted by _formatdateforalps; the
// reply is resumed in state 80.
case 25:
this.state = 26;
_result.Put("guid", _guid);
_result.Put("branch_cd", _branch_cd);
_result.Put("org_cd", _org_cd);
_result.Put("promissory_id", _row[3]);
_result.Put("inst_num", _row[4]);
_result.Put("new_action_dt", parent._functions._formatdateforalps(parent._functions._onlydate(_txt.getText())));
Common.WaitFor("complete", ba, this, parent._main._alp._editinstalmentdate(_result));
this.state = 80;
return;

case 26:
this.state = 31;
if (_result.Get("reply_cd").equals("207")) {
this.state = 28;
}else {
this.state = 30;
}
break;

// On "207" the label text is queued for the local InstalmentDate column; otherwise the label turns
// red and the request map is reset.
case 28:
this.state = 31;
_f.Put("InstalmentDate", _txt.getText());
break;

case 30:
this.state = 31;
_txt.setStyle("-fx-text-fill: Red;");
_result = new Map();
_result.Initialize();
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 33;
// amount
_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[8]);
break;

// The amount uses the same change test as the date, on row element 8.
case 33:
this.state = 42;
if (!parent._functions._checklabelchanges(_txt).equals("null")) {
this.state = 35;
}
break;

case 35:
this.state = 36;
_result.Put("guid", _guid);
_result.Put("branch_cd", _branch_cd);
_result.Put("org_cd", _org_cd);
_result.Put("promissory_id", _row[3]);
_result.Put("inst_num", _row[4]);
// Sent in cents, rounded to the nearest cent: "12.5" gives 1250.
_theam = Math.round(Double.parseDouble(_txt.getText()) * 100.0);
_result.Put("new_amount", _theam);
Common.WaitFor("complete", ba, this, parent._main._alp._editinstalmentamount(_result));
this.state = 81;
return;

case 36:
this.state = 41;
if (_result.Get("reply_cd").equals("207")) {
this.state = 38;
}else {
this.state = 40;
}
break;

// The local Amount column gets the label text in currency units, while the service was sent cents.
case 38:
this.state = 41;
_f.Put("Amount", _txt.getText());
break;

case 40:
this.state = 41;
_txt.setStyle("-fx-text-fill: Red;");
_result = new Map();
_result.Initialize();
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 43;
// status
_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[6]);
break;

case 43:
this.state = 64;
if (!parent._functions._checklabelchanges(_txt).equals("null")) {
this.state = 45;
}
break;

// Builds the common request keys once; state 46 then chooses the call from the new status text.
case 45:
this.state = 46;
_result.Put("guid", _guid);
_result.Put("branch_cd", _branch_cd);
_result.Put("org_cd", _org_cd);
_result.Put("promissory_id", _row[3]);
_result.Put("inst_num", _row[4]);
break;

// Only "SUSPENDED" and "ACTIVE" lead to a call; any other changed status text goes to state 63 and
// is not saved.
case 46:
this.state = 63;
switch (BA.switchObjectToInt(_txt.getText(), "SUSPENDED", "ACTIVE")) {
case 0:
this.state = 48;
break;
case 1:
this.state = 56;
break;
}
break;

// Suspension has its own call; a "207" reply queues CurrentStatus, otherwise the status label
// turns red.
case 48:
this.state = 49;
Common.WaitFor("complete", ba, this, parent._main._alp._suspendinstalment(_result));
this.state = 82;
return;

case 49:
this.state = 54;
if (_result.Get("reply_cd").equals("207")) {
this.state = 51;
}else {
this.state = 53;
}
break;

case 51:
this.state = 54;
_f.Put("CurrentStatus", _txt.getText());
break;

case 53:
this.state = 54;
_txt.setStyle("-fx-text-fill: Red;");
_result = new Map();
_result.Initialize();
break;

case 54:
this.state = 63;
break;

case 56:
this.state = 57;
// reactivation is done by sending the instalment date again
_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[5]);
_result.Put("guid", _guid);
_result.Put("branch_cd", _branch_cd);
_result.Put("org_cd", _org_cd);
_result.Put("promissory_id", _row[3]);
_result.Put("inst_num", _row[4]);
_result.Put("new_action_dt", parent._functions._formatdateforalps(parent._functions._onlydate(_txt.getText())));
Common.WaitFor("complete", ba, this, parent._main._alp._editinstalmentdate(_result));
this.state = 83;
return;

case 57:
this.state = 62;
if (_result.Get("reply_cd").equals("207")) {
this.state = 59;
}else {
this.state = 61;
}
break;

// The status label is read again here because _txt was switched to the date label to build the
// reactivation request.
case 59:
this.state = 62;
_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[6]);
_f.Put("CurrentStatus", _txt.getText());
break;

case 61:
this.state = 62;
_txt.setStyle("-fx-text-fill: Red;");
_result = new Map();
_result.Initialize();
break;

case 62:
this.state = 63;
break;

case 63:
this.state = 64;
break;

case 64:
this.state = 65;
_c = new Map();
_c.Initialize();
_c.Put("id", _row[10]);
break;

// The local record is updated only with fields the service accepted, keyed by the row id in
// element 10.
case 65:
this.state = 68;
if (_f.getSize()>0) {
this.state = 67;
}
break;

case 67:
this.state = 68;
parent._dbutils._updaterecord2(parent._cstablename, _f, _c);
break;

// The feedback text is set once per row inside the loop; the timer started after the close call
// clears it.
case 68:
this.state = 79;
parent._lblfeedback.setText("Saving Document");
break;

// Closes the session after all rows; both reply outcomes lead to state 73.
case 69:
this.state = 70;
_result.Put("guid", _guid);
_result.Put("branch_cd", _branch_cd);
_result.Put("org_cd", _org_cd);
Common.WaitFor("complete", ba, this, parent._main._alp._closeasi(_result));
this.state = 84;
return;

case 70:
this.state = 73;
if (_result.Get("reply_cd").equals("207")) {
this.state = 72;
}
break;

case 72:
this.state = 73;
break;

// Starts a four-second timer whose tick blanks the feedback label and stops the timer.
case 73:
this.state = 76;
parent._updatesavelabel.Initialize(ba, "UpdateTimer", 4000L);
parent._updatesavelabel.setEnabled(true);
break;

case 75:
this.state = 76;
break;

case 76:
this.state = -1;
break;

// States 77 and 80 to 84 are resume points that store result[0] as _result and jump back to the
// check after the matching WaitFor.
case 77:
this.state = 17;
_result = (Map) result[0];
break;

// Loop test: the body in state 22 runs while _i <= limit171, otherwise control goes to the close
// call in state 69.
case 78:
this.state = 69;
if ((step171 > 0 && _i <= limit171) || (step171 < 0 && _i >= limit171)) this.state = 22;
break;

case 79:
this.state = 78;
_i = 0 + _i + step171;
break;

case 80:
this.state = 26;
_result = (Map) result[0];
break;

case 81:
this.state = 36;
_result = (Map) result[0];
break;

case 82:
this.state = 49;
_result = (Map) result[0];
break;

case 83:
this.state = 57;
_result = (Map) result[0];
break;

case 84:
this.state = 70;
_result = (Map) result[0];
break;

default:
break;
        }
    }
}
}
/**
 * Any category change reloads the table, since the category value is the SourceType LIKE
 * parameter.
 */
public String  _categories_selectedindexchanged(int _index,Object _newvalue) throws Exception{
_poplines();
return "";
}
/**
 * Runs from innerInitialize before _initialize, so every wrapper exists when LoadLayout binds the
 * layout's views to these fields.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
// Target table of both sync subs and also the source of the category combo in _initialize.
_cstablename = "clcustomerdoinstalments";
_categories = new ComboBoxWrapper();
_btnallcategories = new ButtonWrapper();
_shops = new ComboBoxWrapper();
_btnallshops = new ButtonWrapper();
_tbllines = new TableViewWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
_btnprocess = new ButtonWrapper();
_btnprint = new ButtonWrapper();
_ctrlhooked = false;
_i_view = new frminventoryview();
_btnacceptsuggested = new ButtonWrapper();
_btnprintlabels = new ButtonWrapper();
_btnspecials = new ButtonWrapper();
_csformsec = "Manage Debit Order Payments";
_updatesavelabel = new Timer();
_groups = new ComboBoxWrapper();
_btnallgroups = new ButtonWrapper();
_employers = new ComboBoxWrapper();
_btnallemployers = new ButtonWrapper();
_startdate = new TextInputControlWrapper.TextFieldWrapper();
_enddate = new TextInputControlWrapper.TextFieldWrapper();
_btnrefresh = new ButtonWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
// Translates the texts of all buttons and labels on the form; labels tagged "s" are left alone.
public String  _dolang() throws Exception{
LabelWrapper _lab = null;
ButtonWrapper _btn = null;
PaneWrapper.ConcretePaneWrapper _sp = null;
NodeWrapper.ConcreteNodeWrapper _n = null;
BA.IterableList group34;
int index34;
int groupLen34;
group34 = _pnl.GetAllViewsRecursive();
index34 = 0;
groupLen34 = group34.getSize();
for (;index34 < groupLen34;index34++){
_n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) group34.Get(index34));
if (_n.getObjectOrNull() instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _n.getObject());
_btn.setText(_main._lt._dot(_btn.getText()));
 }
if (_n.getObjectOrNull() instanceof Label) { 
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _n.getObject());
// The tag test lets the layout mark labels whose text must stay as written.
if (!_lab.getTag().equals("s")) { 
_lab.setText(_main._lt._dot(_lab.getText()));
 }
 }
 }
return "";
}
/**
 * Same text handling as _dolang for a given pane, and for each Pane it meets it also calls itself
 * on that pane first.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _p) throws Exception{
LabelWrapper _lab = null;
ButtonWrapper _btn = null;
NodeWrapper.ConcreteNodeWrapper _n = null;
BA.IterableList group38;
int index38;
int groupLen38;
group38 = _p.GetAllViewsRecursive();
index38 = 0;
groupLen38 = group38.getSize();
for (;index38 < groupLen38;index38++){
_n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) group38.Get(index38));
if (_n.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _n.getObject()));
 }
if (_n.getObjectOrNull() instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _n.getObject());
_btn.setText(_main._lt._dot(_btn.getText()));
 }
if (_n.getObjectOrNull() instanceof Label) { 
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _n.getObject());
if (!_lab.getTag().equals("s")) { 
_lab.setText(_main._lt._dot(_lab.getText()));
 }
 }
}
return "";
}
/**
 * The employer value is the first query parameter, matched against clcustomercategory.Description.
 */
public String  _employers_selectedindexchanged(int _index,Object _newvalue) throws Exception{
_poplines();
return "";
}
/**
 * Acts only on the release of BACK_QUOTE: picks a date, reduces it with _onlydate, keeps it in
 * _main, saves it as EndDate on the current user's clusers row and reloads the table.
 */
public String  _enddate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Map _newvals = null;
Map _criteria = null;
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
String _keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
String _keycode = BA.ObjectToString(_r.RunMethod("getCode"));
String _keytext = BA.ObjectToString(_r.RunMethod("getText"));
String _keytost = BA.ObjectToString(_r.RunMethod("getEventType"));
// The KEY_PRESSED branch holds an empty switch, so presses do nothing here.
switch (BA.switchObjectToInt(_keytost,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycode)) {
}
 break;
case 1:
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
_main._csuserenddate = _enddate.getText();
_newvals = new Map();
_newvals.Initialize();
_newvals.Put("EndDate", _enddate.getText());
_criteria = new Map();
_criteria.Initialize();
_criteria.Put("id", _main._csuserid);
_dbutils._updaterecord2("clusers",_newvals,_criteria);
_poplines();
 break;
}
 break;
}
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
__c.LogImpl("3166002721",BA.ObjectToString(__c.LastException(ba)),0);
 }
return "";
}
public String  _groups_selectedindexchanged(int _index,Object _newvalue) throws Exception{
_poplines();
return "";
}
/**
 * Order matters: innerInitialize must come first because it creates ba and the wrappers that the
 * panel and the layout loading use.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmManageDO");
// The group and employer combos are filled from the customer category tables, and the category
// combo from the distinct SourceType values of the instalments table.
_functions._fillcombofromsql("Select distinct GroupName from clcustomercatgroups order by GroupName",_groups);
_functions._fillcombofromsql("Select Description from clcustomercategory order by Description",_employers);
_functions._fillcombofromsql("Select distinct SourceType from clcustomerdoinstalments order by SourceType",_categories);
// Loads the security entries for this form; the save button is shown only when the "User" entry is
// "Yes".
_main._sec._getall(_csformsec);
_btnsave.setVisible(false);
if (_main._sec._reedit.Get("User").equals("Yes")) { 
_btnsave.setVisible(true);
 }
// Each handler prefix raises a prefix_Event sub, which is how tblLinesEvent, Pnl, StartDate and
// EndDate reach the four *_event methods below.
Reflection _r = new Reflection();
_r.Target = _tbllines.getObject();
_r.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = _pnl.getObject();
_r.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = _startdate.getObject();
_r.AddEventHandler(ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = _enddate.getObject();
_r.AddEventHandler(ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_dolang();
return "";
}
/**
 * Tracks CONTROL for _ctrlhooked; N and D presses are matched but do nothing, and other pressed
 * keys have their code logged.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
String _keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
String _keycode = BA.ObjectToString(_r.RunMethod("getCode"));
String _keytext = BA.ObjectToString(_r.RunMethod("getText"));
String _keytost = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_keytost,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycode,"CONTROL","N","D")) {
case 0:
_ctrlhooked = true;
 break;
case 1:
 break;
case 2:
 break;
default:
__c.LogImpl("3166133786",_keycode,0);
 break;
}
 break;
case 1:
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0:
_ctrlhooked = false;
 break;
}
 break;
}
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.LogImpl("3166133795",BA.ObjectToString(__c.LastException(ba)),0);
 }
return "";
}
/**
 * Keeps the loaded main anchor pane the same size as the outer panel; callSub routes PNL_RESIZE
 * here.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the table from a single query; the order of _vals must match the four ? marks:
 * employer, category, end date, start date.
 */
public String  _poplines() throws Exception{
List _vals = null;
String _sql = "";
SQL.ResultSetWrapper _rs = null;
List _headers = null;
List _widths = null;
int _length = 0;
ButtonWrapper _btndiverge = null;
LabelWrapper _supname = null;
LabelWrapper _pnlamount = null;
LabelWrapper _pnlprice = null;
double _balance = 0;
Object[] _row = null;
List _balanceargs = null;
_vals = new List();
_vals.Initialize();
_sql = "";
// A null combo value becomes "%", so with no selection the LIKE matches every value.
if (_employers.getValue()== null) { 
_vals.Add("%");
 }else {
_vals.Add(_employers.getValue());
 }
if (_categories.getValue()== null) { 
_vals.Add("%");
 }else {
_vals.Add(_categories.getValue());
 }
// End date comes before start date because the WHERE clause tests InstalmentDate < end first and
// >= start second.
_vals.Add(_enddate.getText());
_vals.Add(_startdate.getText());
_sql = "SELECT DISTINCT clcustomercategory.Code, clcustomers.Description, clcustomers.id AS 'cuid', clcustomers.CreditLimit, clcustomerdoinstalments.SourceType, clcustomerdoinstalments.AuthenticateMethod, clcustomerdoinstalments.SourceRef, clcustomerdoinstalments.Inst_num, clcustomerdoinstalments.InstalmentDate, clcustomerdoinstalments.CurrentStatus, clcustomerdoinstalments.Amount, clcustomerdoinstalments.Promissoryid, clcustomerdoinstalments.id FROM clcustomercategory INNER JOIN clcustomers ON clcustomercategory.id = clcustomers.MasterGroup INNER JOIN clcustomerdoinstalments ON clcustomers.id = clcustomerdoinstalments.clientid WHERE clcustomercategory.Description LIKE ? AND clcustomerdoinstalments.SourceType LIKE ? AND clcustomerdoinstalments.InstalmentDate < ? AND clcustomerdoinstalments.InstalmentDate >= ?";
_growindex = -1;
_gcolindex = -1;
// Column widths; a width of 0 hides the column.
_widths = new List();
_widths.Initialize();
_widths.Add(130);
_widths.Add(180);
_widths.Add(110);
_widths.Add(100);
_widths.Add(70);
_widths.Add(95);
_widths.Add(120);
_widths.Add(80);
_widths.Add(90);
_widths.Add(90);
_widths.Add(0);
// With eleven widths _length is 10, the last column index, used as an inclusive bound in the loop
// below.
_length = _widths.getSize()-1;
try {
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2(_sql,_vals);
_headers = new List();
_headers.Initialize();
_headers.Add("Customer Name");
_headers.Add(_main._lt._dot("Type of Agreement"));
_headers.Add(_main._lt._dot("Reference"));
_headers.Add(_main._lt._dot("PromissoryID"));
_headers.Add(_main._lt._dot("Inst Num"));
_headers.Add("Date");
_headers.Add("Status");
_headers.Add("Balance");
_headers.Add("Amount");
_headers.Add("Action");
// Eleven headers line up with the eleven elements of each row array, the last being the hidden row
// id.
_headers.Add("");
_tbllines.SetColumns(_headers);
for (int _i = 0; _i <= _length; _i++) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
if (0.0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbllines.SetColumnVisible(_i,false);
 }else {
_tbllines.SetColumnVisible(_i,true);
 }
 }
// Columns 9 (the action button) and 10 (the hidden id) cannot be sorted.
_tbllines.SetColumnSortable(9,false);
_tbllines.SetColumnSortable(10,false);
while (_rs.NextRow()) {
// Date, status and amount are Label nodes, so edits change the label text in place; each tag keeps
// the loaded value beside the editable text.
_btndiverge = new ButtonWrapper();
_btndiverge.Initialize(ba,"Actions");
_btndiverge.setWrapText(true);
_btndiverge.setText("Actions");
_btndiverge.setTag(_rs.GetString("id"));
_supname = new LabelWrapper();
_supname.Initialize(ba,"");
_supname.setStyle("-fx-text-fill: Blue;");
_supname.setText(_rs.GetString("InstalmentDate"));
_supname.setTag(_rs.GetString("InstalmentDate"));
_pnlamount = new LabelWrapper();
_pnlamount.Initialize(ba,"");
_pnlamount.setStyle("-fx-text-fill: Blue;");
_pnlamount.setText(_rs.GetString("CurrentStatus"));
_pnlamount.setTag(_rs.GetString("CurrentStatus"));
_pnlprice = new LabelWrapper();
_pnlprice.Initialize(ba,"");
_pnlprice.setStyle("-fx-text-fill: Blue;");
_pnlprice.setText(_rs.GetString("Amount"));
_pnlprice.setTag(_rs.GetString("Amount"));
_balance = 0;
// A failed balance query is logged and leaves the balance at 0 for that row, so the row is still
// added.
try {
// The balance is only calculated for food accounts.
switch (BA.switchObjectToInt(_rs.GetString("SourceType"),"Food Account")) {
case 0:
_balanceargs = new List();
_balanceargs.Initialize();
_balanceargs.Add(_rs.GetString("cuid"));
_balanceargs.Add(BA.NumberToString(_main._csuserid));
// Balance is debits minus credits for the customer's transactional or unset subaccount, before the
// current user's end date; _checkdouble gives 0.0 when the result cannot be read.
_balance = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("Select sum(DRAmount)-sum(CRAmount) As tot from clcustomertransactions , clusers where (clcustomertransactions.subaccount is null or clcustomertransactions.subaccount like 'Transactional Account') and fdate < clusers.enddate and AccountCode=? and clusers.id=?",_balanceargs),0.0);
 break;
}
 } 
       catch (Exception e152) {
			ba.setLastException(e152);
_balance = 0;
__c.LogImpl("3166461586",BA.ObjectToString(__c.LastException(ba)),0);
 }
// Element order is relied on elsewhere: 2 reference, 3 promissory id, 4 instalment number, 5 date
// label, 6 status label, 8 amount label, 10 local id.
_row = new Object[]{_rs.GetString("Description"),_rs.GetString("SourceType")+"-"+_rs.GetString("AuthenticateMethod"),_rs.GetString("SourceRef"),_rs.GetString("Promissoryid"),_rs.GetString("Inst_num"),_supname.getObject(),_pnlamount.getObject(),_balance,_pnlprice.getObject(),_btndiverge.getObject(),_rs.GetString("id")};
_tbllines.getItems().Add(_row);
 }
_rs.Close();
 } 
       catch (Exception e163) {
			ba.setLastException(e163);
__c.LogImpl("3166461596",BA.ObjectToString(__c.LastException(ba)),0);
 }
_tbllines.setSingleCellSelection(true);
// Resets the selection markers so a back-quote edit does nothing until a cell is selected in the
// new rows.
_growindex = -1;
_gcolindex = -1;
return "";
}
/**
 * Asks through frmdialog and, if the answer is true, runs the save, which may ask again when
 * "Confirm" is "Yes".
 */
public String  _prompttosave() throws Exception{
frmdialog _mess = null;
_mess = new frmdialog();
_mess._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Journal Batch?"),"l");
if (BA.ObjectToBoolean(_mess._show())) { 
_btnsave_action();
 }
return "";
}
/**
 * Loads the start and end dates kept in _main into the fields before querying, so the date filter
 * matches the stored user range.
 */
public String  _refreshdata() throws Exception{
_tbllines.getItems().Clear();
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
_poplines();
return "";
}
/**
 * Same as the end date handler, writing StartDate and _main._csuserstartdate instead.
 */
public String  _startdate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Map _newvals = null;
Map _criteria = null;
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
String _keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
String _keycode = BA.ObjectToString(_r.RunMethod("getCode"));
String _keytext = BA.ObjectToString(_r.RunMethod("getText"));
String _keytost = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_keytost,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycode)) {
}
 break;
case 1:
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
_main._csuserstartdate = _startdate.getText();
_newvals = new Map();
_newvals.Initialize();
_newvals.Put("StartDate", _startdate.getText());
_criteria = new Map();
_criteria.Initialize();
_criteria.Put("id", _main._csuserid);
_dbutils._updaterecord2("clusers",_newvals,_criteria);
_poplines();
 break;
}
 break;
}
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
__c.LogImpl("3165937186",BA.ObjectToString(__c.LastException(ba)),0);
 }
return "";
}
/**
 * Stores the selected cell so the key handler knows which row and column a back-quote edit
 * targets.
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _cell) throws Exception{
_growindex = _row;
_gcolindex = _column;
_gcell = _cell;
return "";
}
/**
 * Key handling for the table: CONTROL toggles _ctrlhooked, and releasing BACK_QUOTE edits the
 * selected cell according to its column.
 */
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
LabelWrapper _glabel = null;
String _value = "";
Object[] _row = null;
frmquicklookup _fqlk = null;
List _statuses = null;
String _newstatus = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
String _keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
String _keycode = BA.ObjectToString(_r.RunMethod("getCode"));
String _keytext = BA.ObjectToString(_r.RunMethod("getText"));
String _keytost = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_keytost,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycode,"CONTROL","S","P")) {
case 0:
_ctrlhooked = true;
 break;
case 1:
 break;
case 2:
 break;
}
 break;
case 1:
// DELETE, SUBTRACT, INSERT and ADD are matched but have no action; only CONTROL (4) and BACK_QUOTE
// (5) do anything.
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 4:
_ctrlhooked = false;
 break;
case 5:
// instalment date
if (_gcolindex==5) { 
_row = (Object[]) _tbllines.getItems().Get(_growindex);
_glabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[5]);
_functions._selectdatelabel(_glabel);
 }
// status
if (_gcolindex==6) { 
try {
_row = (Object[]) _tbllines.getItems().Get(_growindex);
_fqlk = new frmquicklookup();
_statuses = new List();
_statuses.Initialize();
_statuses.Add("ACTIVE");
_statuses.Add("SUSPENDED");
_fqlk._initialize(ba,_main._mainform,"New Status",_statuses);
_newstatus = _fqlk._show();
if (!_newstatus.equals("")) { 
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[6])).setText(_newstatus);
 }
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("3166330431",BA.ObjectToString(__c.LastException(ba)),0);
 }
 }
// amount
if (_gcolindex==8) { 
_value = _functions._changetablecell(_tbllines,_growindex,_gcolindex,"New Amount");
BA.NumberToString(_functions._checkdouble(_value,0.0));
 }
 break;
}
 break;
}
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
__c.LogImpl("3166330442",BA.ObjectToString(__c.LastException(ba)),0);
 }
return "";
}
/**
 * Stops the timer so the label is cleared only once per save.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(false);
_lblfeedback.setText(" ");
return "";
}
/**
 * Only PNL_RESIZE is dispatched here, with both numeric arguments converted to double; any other
 * name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
