/*
 * Drives the second page of a cash-up form in a JavaFX screen. It loads the open cash-up row for
 * the current shop and user into note, coin, sales and float text fields, and computes cash, coin
 * and banked totals into labels. It writes the fields back to the same row by primary key before
 * closing or moving to another page. _initialize must run first: innerInitialize creates the BA
 * runtime and the widget wrappers, then the layout is loaded. refreshdata fills the widgets, and
 * updatesale persists them. The csid field ties these together: it is seeded from the parent
 * cash-up form, replaced by refreshdata, and used as the update key.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Implements SubDelegator, but callSub below returns SubNotFound for every name, so event handlers
 * here are reached through the method table held in htSubs.
 */
public class frmcashupp2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one table is shared by every instance; it is filled by the first instance that
     * initializes and reused by all later ones.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the FxBA only when ba is still null, so a second call on the same instance keeps the
     * existing runtime and does not rerun the table setup.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcashupp2", this);
            // Only the first instance pays for the reflective scan of this class; later instances
            // take the cached table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Each new runtime is pointed at the shared table, whether it was just loaded or
            // already cached.
            ba.htSubs = htSubs;
        }
        // In shell mode the globals are set by a reflective call, otherwise by raising the
        // class_globals event; either path ends by reassigning every widget field to a fresh
        // wrapper.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4ja.example.frmcashupp2.class).invoke(this, new Object[] {null});
        } else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public String _currentfocus = "";
/**
 * Table name used by both queries in refreshdata and by the update in updatesale; it is fixed to
 * tblcashups in _class_globals.
 */
public String _cstablename = "";
/**
 * Primary key of the row being edited, held as a string; updatesale writes to whichever id was
 * stored here last.
 */
public String _csid = "";
public long _theid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _thetextbox = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt7 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt8 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt9 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt6 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt5 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt4 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt1 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt2 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt3 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btback = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btcancel = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btdot = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt0 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt00 = null;
public anywheresoftware.b4j.objects.LabelWrapper _tellername = null;
public anywheresoftware.b4j.objects.LabelWrapper _f_date = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprevious = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnnext = null;
/**
 * The note fields are added together as typed, with no multiplication by face value, so each holds
 * an amount rather than a count: 400 in cash200 means 400 of value.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash200 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash100 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash50 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash20 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash10 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash5 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash05 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash02 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash01 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash005 = null;
/**
 * Derived from the two label texts, not from the input fields, so it must be set after totalcash
 * and totalcoins.
 */
public anywheresoftware.b4j.objects.LabelWrapper _totalbanked = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalcash = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalcoins = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncalc = null;
/**
 * The sales fields (electricity, airtime, lotto) are loaded and saved but take no part in any
 * total.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _electricity = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _airtime = null;
/**
 * Shows the float for this cash-up; refreshdata decides whether it comes from a previous record
 * and whether it may be edited.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totalfloat = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lotto = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
/**
 * The parent form is reached through main.fm_cashup, which supplies shop id, user id, user name,
 * csid and page navigation.
 */
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Delegates so that the button and refreshdata share one calculation.
 */
public String  _btncalc_action() throws Exception{
 //BA.debugLine="Sub btnCalc_Action";
 //BA.debugLine="btnCalculate_Action";
_btncalculate_action();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Totals the five note fields (200 to 10) into totalcash and the seven coin fields (5 to 005) into
 * totalcoins, passing each text through checkdouble with 0 as second argument. Example:
 * cash200=400 and cash10=30 give checkmoney("430"). cash5=5 and cash05=0.5 give checkmoney("5.5").
 * totalbanked then re-reads both label texts, so it depends on checkdouble accepting what
 * checkmoney produced.
 */
public String  _btncalculate_action() throws Exception{
 //BA.debugLine="Sub btnCalculate_Action";
 //BA.debugLine="totalcash.Text=functions.checkmoney(functions.che";
_totalcash.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_cash200.getText(),0)+_functions._checkdouble(_cash100.getText(),0)+_functions._checkdouble(_cash50.getText(),0)+_functions._checkdouble(_cash20.getText(),0)+_functions._checkdouble(_cash10.getText(),0))));
 //BA.debugLine="totalcoins.Text=functions.checkmoney(functions.ch";
_totalcoins.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_cash5.getText(),0)+_functions._checkdouble(_cash2.getText(),0)+_functions._checkdouble(_cash1.getText(),0)+_functions._checkdouble(_cash05.getText(),0)+_functions._checkdouble(_cash02.getText(),0)+_functions._checkdouble(_cash01.getText(),0)+_functions._checkdouble(_cash005.getText(),0))));
 //BA.debugLine="totalbanked.Text=functions.checkmoney(functions.c";
_totalbanked.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_totalcash.getText(),0)+_functions._checkdouble(_totalcoins.getText(),0))));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Saves first so edits are not lost, then asks the parent form to reload its own data; this page
 * is not switched.
 */
public String  _btnclose_action() throws Exception{
 //BA.debugLine="Sub btnClose_Action";
 //BA.debugLine="updatesale";
_updatesale();
 //BA.debugLine="main.fm_cashup.refreshdata";
_main._fm_cashup._refreshdata();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Persists the current fields before switching, so moving to page 3 keeps what was typed here.
 */
public String  _btnnext_action() throws Exception{
 //BA.debugLine="Sub btnNext_Action";
 //BA.debugLine="updatesale";
_updatesale();
 //BA.debugLine="main.fm_cashup.gotopage(3)";
_main._fm_cashup._gotopage((long) (3));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same save-then-switch order as btnNext, but to page 1.
 */
public String  _btnprevious_action() throws Exception{
 //BA.debugLine="Sub btnPrevious_Action";
 //BA.debugLine="updatesale";
_updatesale();
 //BA.debugLine="main.fm_cashup.gotopage(1)";
_main._fm_cashup._gotopage((long) (1));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets all state: the table name is fixed and every widget field is replaced by a new,
 * uninitialized wrapper. Any values shown before are therefore discarded.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private FX As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLine="Private pnl As Pane";
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLine="Private currentfocus As String=\"\"";
_currentfocus = "";
 //BA.debugLine="Private cstablename As String=\"tblcashups\"";
_cstablename = "tblcashups";
 //BA.debugLine="Private csid As String=\"\"";
_csid = "";
 //BA.debugLine="Private theid As Long=0";
_theid = (long) (0);
 //BA.debugLine="Private thetextbox As TextField";
_thetextbox = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private btnClose As Button";
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt7 As Button";
_bt7 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt8 As Button";
_bt8 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt9 As Button";
_bt9 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt6 As Button";
_bt6 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt5 As Button";
_bt5 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt4 As Button";
_bt4 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt1 As Button";
_bt1 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt2 As Button";
_bt2 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt3 As Button";
_bt3 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private btBack As Button";
_btback = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private btCancel As Button";
_btcancel = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private btDot As Button";
_btdot = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt0 As Button";
_bt0 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt00 As Button";
_bt00 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private tellername As Label";
_tellername = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private f_date As Label";
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private btnPrevious As Button";
_btnprevious = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private btnNext As Button";
_btnnext = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private cash200 As TextField";
_cash200 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash100 As TextField";
_cash100 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash50 As TextField";
_cash50 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash20 As TextField";
_cash20 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash10 As TextField";
_cash10 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash5 As TextField";
_cash5 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash2 As TextField";
_cash2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash1 As TextField";
_cash1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash05 As TextField";
_cash05 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash02 As TextField";
_cash02 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash01 As TextField";
_cash01 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private cash005 As TextField";
_cash005 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private totalbanked As Label";
_totalbanked = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private totalcash As Label";
_totalcash = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private totalcoins As Label";
_totalcoins = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private btnCalc As Button";
_btncalc = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private electricity As TextField";
_electricity = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private airtime As TextField";
_airtime = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private totalfloat As TextField";
_totalfloat = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private lotto As TextField";
_lotto = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * innerInitialize must come first, because pnl.Initialize and LoadLayout take the ba it creates.
 * csid is copied from the parent form's numeric id, converted to a string via NumberToString.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mform) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize (mForm As Form)";
 //BA.debugLine="pnl.Initialize(\"Panel\")";
_pnl.Initialize(ba,"Panel");
 //BA.debugLine="pnl.LoadLayout(\"frmCashupP2\")";
_pnl.LoadLayout(ba,"frmCashupP2");
 //BA.debugLine="csid=main.fm_cashup.csid";
_csid = BA.NumberToString(_main._fm_cashup._csid);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Reads every unprocessed row for the current shop and user and copies each one into the widgets
 * in turn. Because each row overwrites the last, the row left on screen, and in csid, is the final
 * one read. With order by Reference desc and References 12 and 9, row 9 wins. If there are no
 * rows, the widgets keep their previous values but the totals are still recomputed.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _nextrs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _nextrs2 = null;
 //BA.debugLine="Public Sub refreshdata";
 //BA.debugLine="Dim nextrs As ResultSet";
_nextrs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLine="Try";
try { //BA.debugLine="nextrs=main.sqdb.ExecQuery(\"Select * from \"&csta";
// Shop and user ids are numeric values concatenated into the SQL text via NumberToString; only
// rows with Processed=0 are treated as open cash-ups.
_nextrs = _main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._fm_cashup._csshopid)+" and userid="+BA.NumberToString(_main._fm_cashup._csuserid)+" order by Reference desc ");
 //BA.debugLine="Do While nextrs.NextRow";
while (_nextrs.NextRow()) {
 //BA.debugLine="f_date.Text=nextrs.GetString(\"F_Date\")";
_f_date.setText(_nextrs.GetString("F_Date"));
 //BA.debugLine="csid=nextrs.GetString(\"id\")";
_csid = _nextrs.GetString("id");
 //BA.debugLine="totalcash.Text=\"\"";
_totalcash.setText("");
 //BA.debugLine="totalcoins.Text=\"\"";
_totalcoins.setText("");
 //BA.debugLine="totalbanked.Text=\"\"";
_totalbanked.setText("");
 //BA.debugLine="cash200.Text=functions.clearzerotoempty(nextrs.";
_cash200.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash200")));
 //BA.debugLine="cash100.Text=functions.clearzerotoempty(nextrs.";
_cash100.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash100")));
 //BA.debugLine="cash50.Text=functions.clearzerotoempty(nextrs.G";
_cash50.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash50")));
 //BA.debugLine="cash20.Text=functions.clearzerotoempty(nextrs.G";
_cash20.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash20")));
 //BA.debugLine="cash10.Text=functions.clearzerotoempty(nextrs.G";
_cash10.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash10")));
 //BA.debugLine="cash5.Text=functions.clearzerotoempty(nextrs.Ge";
_cash5.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash5")));
 //BA.debugLine="cash2.Text=functions.clearzerotoempty(nextrs.Ge";
_cash2.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash2")));
 //BA.debugLine="cash1.Text=functions.clearzerotoempty(nextrs.Ge";
_cash1.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash1")));
 //BA.debugLine="cash05.Text=functions.clearzerotoempty(nextrs.G";
_cash05.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash05")));
 //BA.debugLine="cash02.Text=functions.clearzerotoempty(nextrs.G";
_cash02.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash02")));
 //BA.debugLine="cash01.Text=functions.clearzerotoempty(nextrs.G";
_cash01.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash01")));
 //BA.debugLine="cash005.Text=functions.clearzerotoempty(nextrs.";
_cash005.setText(_functions._clearzerotoempty(_nextrs.GetString("mcash005")));
 //BA.debugLine="airtime.Text=functions.clearzerotoempty(nextrs.";
_airtime.setText(_functions._clearzerotoempty(_nextrs.GetString("mairtime")));
 //BA.debugLine="lotto.Text=functions.clearzerotoempty(nextrs.Get";
_lotto.setText(_functions._clearzerotoempty(_nextrs.GetString("mlotto")));
 //BA.debugLine="electricity.Text=functions.clearzerotoempty(nex";
_electricity.setText(_functions._clearzerotoempty(_nextrs.GetString("melectricity")));
 //BA.debugLine="tellername.Text=main.fm_cashup.csusername";
_tellername.setText(_main._fm_cashup._csusername);
 //BA.debugLine="Try";
try { //BA.debugLine="Dim nextrs2 As ResultSet";
// A separate try per row means a failed float lookup for one row does not stop the outer loop or
// skip the totals.
_nextrs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLine="nextrs2=main.sqdb.ExecQuery(\"Select CarryOverF";
_nextrs2 = _main._sqdb.ExecQuery("Select CarryOverFloat from "+_cstablename+" where Processed=1 and shopid="+BA.NumberToString(_main._fm_cashup._csshopid)+" and userid="+BA.NumberToString(_main._fm_cashup._csuserid)+" order by F_Date desc");
 //BA.debugLine="If nextrs2.NextRow Then";
if (_nextrs2.NextRow()) {
 //BA.debugLine="totalfloat.Text=nextrs2.GetString(\"CarryOverFlo";
_totalfloat.setText(_nextrs2.GetString("CarryOverFloat"));
 //BA.debugLine="totalfloat.Enabled=False";
_totalfloat.setEnabled(__c.False);
 } else {
 //BA.debugLine="totalfloat.Text=functions.clearzerotoempty(next";
_totalfloat.setText(_functions._clearzerotoempty(_nextrs.GetString("StartFloat")));
 //BA.debugLine="totalfloat.Enabled=True";
_totalfloat.setEnabled(__c.True);
 };
 } 
       catch (Exception e) {
			// Any failure in the float lookup falls back to the current row's StartFloat, with the
			// field editable, the same as the no-previous-record branch.
			ba.setLastException(e);
 //BA.debugLine="totalfloat.Text=functions.clearzerotoempty(next";
_totalfloat.setText(_functions._clearzerotoempty(_nextrs.GetString("StartFloat")));
 //BA.debugLine="totalfloat.Enabled=True";
_totalfloat.setEnabled(__c.True);
 }
       finally {
// Closes the float cursor after every row, so each loop iteration opens and releases its own
// query.
if (_nextrs2 != null && _nextrs2.IsInitialized()) _nextrs2.Close();
 };
 };
 //BA.debugLine="btnCalc_Action";
_btncalc_action();
 } 
       catch (Exception e) {
			// An exception anywhere in the outer query or loop is logged, and btnCalc_Action is
			// then skipped, because that call sits inside this try.
			ba.setLastException(e);
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("375694137",BA.ObjectToString(__c.LastException(ba)),0);
 }
       finally {
// Closes the main cursor on every path, including after a logged failure.
if (_nextrs.IsInitialized()) _nextrs.Close();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds a primary-key map from csid and a field map from the widgets, then filters the field map
 * through functions.trimmapofempty and updates the single row in cstablename. The update goes to
 * whatever csid holds, so calling this before refreshdata or _initialize targets the id copied
 * from the parent or an empty key.
 */
public String  _updatesale() throws Exception{
anywheresoftware.b4a.objects.collections.Map _pkeys = null;
anywheresoftware.b4a.objects.collections.Map _rawfields = null;
anywheresoftware.b4a.objects.collections.Map _fields = null;
 //BA.debugLine="Sub updatesale";
 //BA.debugLine="Dim pkeys,rawfields,fields As Map";
_pkeys = new anywheresoftware.b4a.objects.collections.Map();
_rawfields = new anywheresoftware.b4a.objects.collections.Map();
_fields = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="pkeys.Initialize";
_pkeys.Initialize();
 //BA.debugLine="pkeys.Put(\"id\",csid)";
_pkeys.Put((Object)("id"),(Object)(_csid));
 //BA.debugLine="rawfields.Initialize";
_rawfields.Initialize();
 //BA.debugLine="rawfields.Put(\"mcash200\",cash200.text)";
_rawfields.Put((Object)("mcash200"),(Object)(_cash200.getText()));
 //BA.debugLine="rawfields.Put(\"mcash100\",cash100.text)";
_rawfields.Put((Object)("mcash100"),(Object)(_cash100.getText()));
 //BA.debugLine="rawfields.Put(\"mcash50\",cash50.Text)";
_rawfields.Put((Object)("mcash50"),(Object)(_cash50.getText()));
 //BA.debugLine="rawfields.Put(\"mcash20\",cash20.text)";
_rawfields.Put((Object)("mcash20"),(Object)(_cash20.getText()));
 //BA.debugLine="rawfields.Put(\"mcash10\",cash10.text)";
_rawfields.Put((Object)("mcash10"),(Object)(_cash10.getText()));
 //BA.debugLine="rawfields.Put(\"mcash5\",cash5.text)";
_rawfields.Put((Object)("mcash5"),(Object)(_cash5.getText()));
 //BA.debugLine="rawfields.Put(\"mcash2\",cash2.text)";
_rawfields.Put((Object)("mcash2"),(Object)(_cash2.getText()));
 //BA.debugLine="rawfields.Put(\"mcash1\",cash1.Text)";
_rawfields.Put((Object)("mcash1"),(Object)(_cash1.getText()));
 //BA.debugLine="rawfields.Put(\"mcash05\",cash05.text)";
_rawfields.Put((Object)("mcash05"),(Object)(_cash05.getText()));
 //BA.debugLine="rawfields.Put(\"mcash02\",cash02.text)";
_rawfields.Put((Object)("mcash02"),(Object)(_cash02.getText()));
 //BA.debugLine="rawfields.Put(\"mcash01\",cash01.text)";
_rawfields.Put((Object)("mcash01"),(Object)(_cash01.getText()));
 //BA.debugLine="rawfields.Put(\"mcash005\",cash005.text)";
_rawfields.Put((Object)("mcash005"),(Object)(_cash005.getText()));
 //BA.debugLine="rawfields.Put(\"mtotalcash\",totalcash.Text)";
_btncalculate_action();
// btnCalculate_Action runs just before this read, so the stored mtotalcash matches the note fields
// being saved rather than a stale label. totalcoins and totalbanked are shown on screen but not
// written.
_rawfields.Put((Object)("mtotalcash"),(Object)(_totalcash.getText()));
 //BA.debugLine="rawfields.Put(\"mairtime\",airtime.text)";
_rawfields.Put((Object)("mairtime"),(Object)(_airtime.getText()));
 //BA.debugLine="rawfields.Put(\"mlotto\",lotto.text)";
_rawfields.Put((Object)("mlotto"),(Object)(_lotto.getText()));
 //BA.debugLine="rawfields.Put(\"melectricity\",electricity.text)";
_rawfields.Put((Object)("melectricity"),(Object)(_electricity.getText()));
 //BA.debugLine="rawfields.Put(\"StartFloat\",totalfloat.Text)";
_rawfields.Put((Object)("StartFloat"),(Object)(_totalfloat.getText()));
 //BA.debugLine="rawfields.Put(\"CUStage\",2)";
_rawfields.Put((Object)("CUStage"),(Object)(2));
 //BA.debugLine="fields=functions.trimmapofempty(rawfields)";
_fields = _functions._trimmapofempty(_rawfields);
 //BA.debugLine="dbutils.updaterecord2(csTableName, fields,pkeys)";
_dbutils._updaterecord2(_cstablename,_fields,_pkeys);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Records the sender in BA.senderHolder, then reports that no sub of the given name is handled
 * here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
