/*
 * Drives the first page of a cash-up screen. It reads a row of the tblcashups table into note,
 * coin, airtime, lotto and electricity text fields, shows note, coin and banked totals in labels,
 * and writes the edited values back. _initialize must run first: it sets up ba, creates every
 * wrapper field through _class_globals, loads the layout and seeds _csid. _refreshdata fills the
 * fields from the database and then recomputes totals through _btncalc_action. _updatesale builds
 * a column map from the fields and updates the row keyed by _csid. The close and next handlers
 * save before handing control back to the parent cash-up form.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmcashupp1 extends B4AClass.ImplB4AClass  implements  BA.SubDelegator{
    /**
     * Static, so one sub table is shared by every instance; the first instance to initialize fills
     * it and later ones reuse it.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only once per instance, so calling _initialize again keeps the existing
        // ba.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcashupp1", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Points this instance's ba at the shared table even when it was filled by an earlier
            // instance.
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmcashupp1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    public String _currentfocus = "";
    /**
     * Names the table for both the query in _refreshdata and the update in _updatesale; it stays
     * empty until _class_globals sets it.
     */
    public String _cstablename = "";
    /**
     * Kept as text because it is both read with GetString and used as the update key; _initialize
     * seeds it from the parent form's numeric id and _refreshdata overwrites it.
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
     * Each field's text is added as entered, not multiplied by a face value, so the totals are
     * sums of the amounts typed into the fields.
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
    public anywheresoftware.b4j.objects.LabelWrapper _totalbanked = null;
    public anywheresoftware.b4j.objects.LabelWrapper _totalcash = null;
    public anywheresoftware.b4j.objects.LabelWrapper _totalcoins = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btncalc = null;
    /**
     * Loaded and saved with the cash fields but left out of every total.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _airtime = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _electricity = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lotto = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;
    /**
     * Delegates so the button and _refreshdata share one calculation.
     */
    public String  _btncalc_action() throws Exception{
_btncalculate_action();
return "";
}
public String  _btncalculate_action() throws Exception{
// notes
_totalcash.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_cash200.getText(),0.0)+_functions._checkdouble(_cash100.getText(),0.0)+_functions._checkdouble(_cash50.getText(),0.0)+_functions._checkdouble(_cash20.getText(),0.0)+_functions._checkdouble(_cash10.getText(),0.0))));
// coins
_totalcoins.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_cash5.getText(),0.0)+_functions._checkdouble(_cash2.getText(),0.0)+_functions._checkdouble(_cash1.getText(),0.0)+_functions._checkdouble(_cash05.getText(),0.0)+_functions._checkdouble(_cash02.getText(),0.0)+_functions._checkdouble(_cash01.getText(),0.0)+_functions._checkdouble(_cash005.getText(),0.0))));
// notes plus coins
_totalbanked.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_totalcash.getText(),0.0)+_functions._checkdouble(_totalcoins.getText(),0.0))));
return "";
}
public String  _btnclose_action() throws Exception{
// Saving first lets the parent's refresh read the values just written.
_updatesale();
_main._fm_cashup._refreshdata();
return "";
}
public String  _btnnext_action() throws Exception{
// Saves before the parent switches to page 2, so the edits are stored before the page changes.
_updatesale();
_main._fm_cashup._gotopage((long) (2));
return "";
}
/**
 * Replaces every wrapper with a new object and resets the text state, so it must run before the
 * layout is loaded in _initialize.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_currentfocus = "";
_cstablename = "tblcashups";
_csid = "";
_theid = 0L;
_thetextbox = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt7 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt8 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt9 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt6 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt5 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt4 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt3 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btback = new anywheresoftware.b4j.objects.ButtonWrapper();
_btcancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_btdot = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt0 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt00 = new anywheresoftware.b4j.objects.ButtonWrapper();
_tellername = new anywheresoftware.b4j.objects.LabelWrapper();
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
_btnprevious = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnnext = new anywheresoftware.b4j.objects.ButtonWrapper();
_cash200 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash100 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash50 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash20 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash10 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash5 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash05 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash02 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash01 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash005 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totalbanked = new anywheresoftware.b4j.objects.LabelWrapper();
_totalcash = new anywheresoftware.b4j.objects.LabelWrapper();
_totalcoins = new anywheresoftware.b4j.objects.LabelWrapper();
_btncalc = new anywheresoftware.b4j.objects.ButtonWrapper();
_airtime = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_electricity = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_lotto = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Form _form) throws Exception{
// Must come first: it creates ba and runs the globals that the next two lines use.
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmCashupP1");
// The parent's id is numeric, so it is converted to text to match the form _refreshdata and
// _updatesale use.
_csid = BA.NumberToString(_main._fm_cashup._csid);
return "";
}
/**
 * Only rows with Processed=0 for the parent's current shop and user are read; the ids are joined
 * into the SQL as numbers turned into text.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._fm_cashup._csshopid)+" and userid="+BA.NumberToString(_main._fm_cashup._csuserid)+" order by Reference desc ");
// Every row overwrites the same fields, so with descending Reference order the row left showing is
// the last one read, which has the smallest Reference. With no rows the fields and _csid keep
// their earlier values.
while (_rs.NextRow()) {
_f_date.setText(_rs.GetString("F_Date"));
_csid = _rs.GetString("id");
// Blanks the old totals for each row; they are filled again only after the loop ends.
_totalcash.setText("");
_totalcoins.setText("");
_totalbanked.setText("");
_cash200.setText(_functions._clearzerotoempty(_rs.GetString("tcash200")));
_cash100.setText(_functions._clearzerotoempty(_rs.GetString("tcash100")));
_cash50.setText(_functions._clearzerotoempty(_rs.GetString("tcash50")));
_cash20.setText(_functions._clearzerotoempty(_rs.GetString("tcash20")));
_cash10.setText(_functions._clearzerotoempty(_rs.GetString("tcash10")));
_cash5.setText(_functions._clearzerotoempty(_rs.GetString("tcash5")));
_cash2.setText(_functions._clearzerotoempty(_rs.GetString("tcash2")));
_cash1.setText(_functions._clearzerotoempty(_rs.GetString("tcash1")));
_cash05.setText(_functions._clearzerotoempty(_rs.GetString("tcash05")));
_cash02.setText(_functions._clearzerotoempty(_rs.GetString("tcash02")));
_cash01.setText(_functions._clearzerotoempty(_rs.GetString("tcash01")));
_cash005.setText(_functions._clearzerotoempty(_rs.GetString("tcash005")));
_airtime.setText(_functions._clearzerotoempty(_rs.GetString("tairtime")));
_lotto.setText(_functions._clearzerotoempty(_rs.GetString("tlotto")));
_electricity.setText(_functions._clearzerotoempty(_rs.GetString("telectricity")));
// The teller name comes from the parent form, not from the row.
_tellername.setText(_main._fm_cashup._csusername);
 }
// Runs once after the loop, so the totals match whichever row was loaded last.
_btncalc_action();
} 
catch (Exception e) {
			// Stored so LastException can return it for the log line; the error is swallowed and
			// the method still returns an empty string.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("375169821",BA.ObjectToString(Common.LastException(ba)),0);
 }
finally {
// If ExecQuery threw, _rs is still the fresh, uninitialized wrapper, so the close is skipped.
if (_rs != null && _rs.IsInitialized()) _rs.Close();
 };
return "";
}
public String  _updatesale() throws Exception{
anywheresoftware.b4a.objects.collections.Map _keymap = null;
anywheresoftware.b4a.objects.collections.Map _updates = null;
anywheresoftware.b4a.objects.collections.Map _map3 = null;
_keymap = new anywheresoftware.b4a.objects.collections.Map();
_keymap.Initialize();
// The update matches only the row whose id equals _csid, which is whatever _initialize or the last
// _refreshdata left there.
_keymap.Put((Object)("id"),(Object)(_csid));
_updates = new anywheresoftware.b4a.objects.collections.Map();
_updates.Initialize();
_updates.Put((Object)("tcash200"),(Object)(_cash200.getText()));
_updates.Put((Object)("tcash100"),(Object)(_cash100.getText()));
_updates.Put((Object)("tcash50"),(Object)(_cash50.getText()));
_updates.Put((Object)("tcash20"),(Object)(_cash20.getText()));
_updates.Put((Object)("tcash10"),(Object)(_cash10.getText()));
_updates.Put((Object)("tcash5"),(Object)(_cash5.getText()));
_updates.Put((Object)("tcash2"),(Object)(_cash2.getText()));
_updates.Put((Object)("tcash1"),(Object)(_cash1.getText()));
_updates.Put((Object)("tcash05"),(Object)(_cash05.getText()));
_updates.Put((Object)("tcash02"),(Object)(_cash02.getText()));
_updates.Put((Object)("tcash01"),(Object)(_cash01.getText()));
_updates.Put((Object)("tcash005"),(Object)(_cash005.getText()));
// Takes the label's current text, which is not recalculated here, so it reflects the last run of
// _btncalculate_action; the coin and banked totals are not saved.
_updates.Put((Object)("ttotalcash"),(Object)(_totalcash.getText()));
_updates.Put((Object)("tairtime"),(Object)(_airtime.getText()));
_updates.Put((Object)("tlotto"),(Object)(_lotto.getText()));
_updates.Put((Object)("telectricity"),(Object)(_electricity.getText()));
// move the cash-up on to stage 1
_updates.Put((Object)("CUStage"),(Object)(1));
_map3 = new anywheresoftware.b4a.objects.collections.Map();
// The new Map from the line above is replaced by what _trimmapofempty returns, so that call
// decides which columns reach the update.
_map3 = _functions._trimmapofempty(_updates);
_dbutils._updaterecord2(_cstablename,_map3,_keymap);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports SubNotFound for every sub name, so nothing is dispatched
// through this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
