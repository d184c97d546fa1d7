/*
 * Shows one stored cash-up record as a comparison screen and writes the user's actual amounts back
 * to it. _initialize loads the "frmCashupP3Compare" layout and takes its starting record id from
 * the parent cash-up form. _refreshdata then reads rows of tblcashups for the parent's shop and
 * user, filling three sets of per-line values: editable a-fields, T labels and M labels. It also
 * derives V labels from T minus M and recomputes every total. The close, next and previous
 * handlers each recalculate, save through _updatesale with CUStage 3, and then hand control back
 * to the parent form. _csid is the shared state that ties reading to writing: _refreshdata sets it
 * and _updatesale uses it as the key of the row it updates.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A page object driven by the B4X runtime: its _-prefixed public methods are the subs, and its
 * public fields are the views and state those subs share.
 */
public class frmcashupp3compare extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static sub table shared by every instance; only the first instance to initialise builds it,
     * and later instances reuse the same map.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only once per instance, so later calls skip that setup. It then runs
     * _class_globals every time, either by reflection in shell mode or through raiseEvent2, which
     * resets all fields to fresh objects.
     */
    private void innerInitialize(BA ba) throws Exception {
        // Guard that stops the BA and the sub table from being rebuilt when _initialize is called
        // a second time on the same instance.
        if (this.ba == null) {
            this.ba = new FxBA("b4ja.example", "b4ja.example.frmcashupp3compare", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        // Both branches end in _class_globals; the check only decides whether it is reached by
        // direct reflection or by raising the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", frmcashupp3compare.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

	public Common __c = null;

public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public String _currentfocus = "";
/**
 * Table name used both by the SELECT in _refreshdata and by the update in _updatesale;
 * _class_globals sets it to "tblcashups".
 */
public String _cstablename = "";
/**
 * Id of the record being edited, kept as text. _initialize fills it from the parent form and
 * _refreshdata replaces it with each row's "id" column; _updatesale uses it as the only key of the
 * update.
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
 * Editable amounts, one per note or coin line, loaded from and saved to the acash* columns. The
 * first five feed _totalcash and the last seven feed _totalcoins.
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
/**
 * Read-only values filled from the tcash* columns. Each is paired with the M label of the same
 * suffix when the V differences are computed.
 */
public anywheresoftware.b4j.objects.LabelWrapper _t200 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t100 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t50 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t20 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t10 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t5 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t2 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t05 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t02 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t01 = null;
public anywheresoftware.b4j.objects.LabelWrapper _t005 = null;
/**
 * Read-only values filled from the mcash* columns; they become the actual amount whenever the
 * matching V label comes out empty.
 */
public anywheresoftware.b4j.objects.LabelWrapper _m200 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m100 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m50 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m20 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m10 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m5 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m2 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m05 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m02 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m01 = null;
public anywheresoftware.b4j.objects.LabelWrapper _m005 = null;
/**
 * Per-line results of T minus M, already formatted for display by _refreshdata.
 */
public anywheresoftware.b4j.objects.LabelWrapper _v200 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v100 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v50 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v20 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v10 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v5 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v2 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v05 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v02 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v01 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v005 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncalc = null;
/**
 * Totals of the T labels. The six labels that follow hold the same three totals for the M and V
 * columns.
 */
public anywheresoftware.b4j.objects.LabelWrapper _totalcasht = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalcoinst = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalbankedt = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalcashm = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalcoinsm = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalbankedm = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalcashv = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalcoinsv = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalbankedv = null;
public anywheresoftware.b4j.objects.LabelWrapper _managername = null;
public anywheresoftware.b4j.objects.LabelWrapper _tairtime = null;
public anywheresoftware.b4j.objects.LabelWrapper _telectricity = null;
/**
 * The airtime, electricity and lotto lines have a, T, M and V values like the cash lines, but
 * _btncalculate_action adds none of them into any total.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _aairtime = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _aelectricity = null;
public anywheresoftware.b4j.objects.LabelWrapper _mairtime = null;
public anywheresoftware.b4j.objects.LabelWrapper _melectricity = null;
public anywheresoftware.b4j.objects.LabelWrapper _vairtime = null;
public anywheresoftware.b4j.objects.LabelWrapper _velectricity = null;
public anywheresoftware.b4j.objects.LabelWrapper _tlotto = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _alotto = null;
public anywheresoftware.b4j.objects.LabelWrapper _mlotto = null;
public anywheresoftware.b4j.objects.LabelWrapper _vlotto = null;
/**
 * Button handler that only forwards to _btncalculate_action, so both buttons give the same result.
 */
public String  _btncalc_action() throws Exception{
_btncalculate_action();
return "";
}
/**
 * Rebuilds all twelve totals from current view texts. Each text goes through
 * _functions._checkdouble with 0 as the fallback, and each sum is written with BA.NumberToString.
 * For example, note fields that yield 400, 100, 0, 0 and 0 set _totalcash from 500.
 */
public String  _btncalculate_action() throws Exception{
_totalcash.setText(BA.NumberToString(_functions._checkdouble(_cash200.getText(),0)+_functions._checkdouble(_cash100.getText(),0)+_functions._checkdouble(_cash50.getText(),0)+_functions._checkdouble(_cash20.getText(),0)+_functions._checkdouble(_cash10.getText(),0)));
_totalcoins.setText(BA.NumberToString(_functions._checkdouble(_cash5.getText(),0)+_functions._checkdouble(_cash2.getText(),0)+_functions._checkdouble(_cash1.getText(),0)+_functions._checkdouble(_cash05.getText(),0)+_functions._checkdouble(_cash02.getText(),0)+_functions._checkdouble(_cash01.getText(),0)+_functions._checkdouble(_cash005.getText(),0)));
// Reads back the two labels set just above, so this line must stay after them. Moving it earlier
// would combine the previous totals, for example 500 and 35 giving 535 from stale text.
_totalbanked.setText(BA.NumberToString(_functions._checkdouble(_totalcash.getText(),0)+_functions._checkdouble(_totalcoins.getText(),0)));
_totalcasht.setText(BA.NumberToString(_functions._checkdouble(_t200.getText(),0)+_functions._checkdouble(_t100.getText(),0)+_functions._checkdouble(_t50.getText(),0)+_functions._checkdouble(_t20.getText(),0)+_functions._checkdouble(_t10.getText(),0)));
_totalcoinst.setText(BA.NumberToString(_functions._checkdouble(_t5.getText(),0)+_functions._checkdouble(_t2.getText(),0)+_functions._checkdouble(_t1.getText(),0)+_functions._checkdouble(_t05.getText(),0)+_functions._checkdouble(_t02.getText(),0)+_functions._checkdouble(_t01.getText(),0)+_functions._checkdouble(_t005.getText(),0)));
// Same ordering rule as for the actual totals: _totalcasht and _totalcoinst must already hold the
// new sums before this line reads them.
_totalbankedt.setText(BA.NumberToString(_functions._checkdouble(_totalcasht.getText(),0)+_functions._checkdouble(_totalcoinst.getText(),0)));
_totalcashm.setText(BA.NumberToString(_functions._checkdouble(_m200.getText(),0)+_functions._checkdouble(_m100.getText(),0)+_functions._checkdouble(_m50.getText(),0)+_functions._checkdouble(_m20.getText(),0)+_functions._checkdouble(_m10.getText(),0)));
_totalcoinsm.setText(BA.NumberToString(_functions._checkdouble(_m5.getText(),0)+_functions._checkdouble(_m2.getText(),0)+_functions._checkdouble(_m1.getText(),0)+_functions._checkdouble(_m05.getText(),0)+_functions._checkdouble(_m02.getText(),0)+_functions._checkdouble(_m01.getText(),0)+_functions._checkdouble(_m005.getText(),0)));
_totalbankedm.setText(BA.NumberToString(_functions._checkdouble(_totalcashm.getText(),0)+_functions._checkdouble(_totalcoinsm.getText(),0)));
// V totals add up the V labels, which hold formatted differences, rather than subtracting the M
// total from the T total.
_totalcashv.setText(BA.NumberToString(_functions._checkdouble(_v200.getText(),0)+_functions._checkdouble(_v100.getText(),0)+_functions._checkdouble(_v50.getText(),0)+_functions._checkdouble(_v20.getText(),0)+_functions._checkdouble(_v10.getText(),0)));
_totalcoinsv.setText(BA.NumberToString(_functions._checkdouble(_v5.getText(),0)+_functions._checkdouble(_v2.getText(),0)+_functions._checkdouble(_v1.getText(),0)+_functions._checkdouble(_v05.getText(),0)+_functions._checkdouble(_v02.getText(),0)+_functions._checkdouble(_v01.getText(),0)+_functions._checkdouble(_v005.getText(),0)));
_totalbankedv.setText(BA.NumberToString(_functions._checkdouble(_totalcashv.getText(),0)+_functions._checkdouble(_totalcoinsv.getText(),0)));
return "";
}
/**
 * Recalculates before saving because _updatesale writes _totalbanked's current text as totalCash.
 * The parent then reloads its data, but nothing here closes or hides this page.
 */
public String  _btnclose_action() throws Exception{
_btncalculate_action();
_updatesale();
_main._fm_cashup._refreshdata();
return "";
}
/**
 * Same recalculate-then-save order as the close handler, then asks the parent cash-up form to show
 * page 4.
 */
public String  _btnnext_action() throws Exception{
_btncalculate_action();
_updatesale();
_main._fm_cashup._gotopage((long) (4));
return "";
}
/**
 * Saves the same way as the next handler before moving the parent form to page 2, so amounts typed
 * here survive going backwards.
 */
public String  _btnprevious_action() throws Exception{
_btncalculate_action();
_updatesale();
_main._fm_cashup._gotopage((long) (2));
return "";
}
/**
 * Gives every field a fresh value. Because innerInitialize calls this each time, a second
 * _initialize clears _csid and every view reference before they are set again.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
// Resets the text fields to empty and the numeric id to 0, so no value from an earlier
// initialisation carries over.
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
_t200 = new anywheresoftware.b4j.objects.LabelWrapper();
_t100 = new anywheresoftware.b4j.objects.LabelWrapper();
_t50 = new anywheresoftware.b4j.objects.LabelWrapper();
_t20 = new anywheresoftware.b4j.objects.LabelWrapper();
_t10 = new anywheresoftware.b4j.objects.LabelWrapper();
_t5 = new anywheresoftware.b4j.objects.LabelWrapper();
_t2 = new anywheresoftware.b4j.objects.LabelWrapper();
_t1 = new anywheresoftware.b4j.objects.LabelWrapper();
_t05 = new anywheresoftware.b4j.objects.LabelWrapper();
_t02 = new anywheresoftware.b4j.objects.LabelWrapper();
_t01 = new anywheresoftware.b4j.objects.LabelWrapper();
_t005 = new anywheresoftware.b4j.objects.LabelWrapper();
_m200 = new anywheresoftware.b4j.objects.LabelWrapper();
_m100 = new anywheresoftware.b4j.objects.LabelWrapper();
_m50 = new anywheresoftware.b4j.objects.LabelWrapper();
_m20 = new anywheresoftware.b4j.objects.LabelWrapper();
_m10 = new anywheresoftware.b4j.objects.LabelWrapper();
_m5 = new anywheresoftware.b4j.objects.LabelWrapper();
_m2 = new anywheresoftware.b4j.objects.LabelWrapper();
_m1 = new anywheresoftware.b4j.objects.LabelWrapper();
_m05 = new anywheresoftware.b4j.objects.LabelWrapper();
_m02 = new anywheresoftware.b4j.objects.LabelWrapper();
_m01 = new anywheresoftware.b4j.objects.LabelWrapper();
_m005 = new anywheresoftware.b4j.objects.LabelWrapper();
_v200 = new anywheresoftware.b4j.objects.LabelWrapper();
_v100 = new anywheresoftware.b4j.objects.LabelWrapper();
_v50 = new anywheresoftware.b4j.objects.LabelWrapper();
_v20 = new anywheresoftware.b4j.objects.LabelWrapper();
_v10 = new anywheresoftware.b4j.objects.LabelWrapper();
_v5 = new anywheresoftware.b4j.objects.LabelWrapper();
_v2 = new anywheresoftware.b4j.objects.LabelWrapper();
_v1 = new anywheresoftware.b4j.objects.LabelWrapper();
_v05 = new anywheresoftware.b4j.objects.LabelWrapper();
_v02 = new anywheresoftware.b4j.objects.LabelWrapper();
_v01 = new anywheresoftware.b4j.objects.LabelWrapper();
_v005 = new anywheresoftware.b4j.objects.LabelWrapper();
_btncalc = new anywheresoftware.b4j.objects.ButtonWrapper();
_totalcasht = new anywheresoftware.b4j.objects.LabelWrapper();
_totalcoinst = new anywheresoftware.b4j.objects.LabelWrapper();
_totalbankedt = new anywheresoftware.b4j.objects.LabelWrapper();
_totalcashm = new anywheresoftware.b4j.objects.LabelWrapper();
_totalcoinsm = new anywheresoftware.b4j.objects.LabelWrapper();
_totalbankedm = new anywheresoftware.b4j.objects.LabelWrapper();
_totalcashv = new anywheresoftware.b4j.objects.LabelWrapper();
_totalcoinsv = new anywheresoftware.b4j.objects.LabelWrapper();
_totalbankedv = new anywheresoftware.b4j.objects.LabelWrapper();
_managername = new anywheresoftware.b4j.objects.LabelWrapper();
_tairtime = new anywheresoftware.b4j.objects.LabelWrapper();
_telectricity = new anywheresoftware.b4j.objects.LabelWrapper();
_aairtime = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_aelectricity = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_mairtime = new anywheresoftware.b4j.objects.LabelWrapper();
_melectricity = new anywheresoftware.b4j.objects.LabelWrapper();
_vairtime = new anywheresoftware.b4j.objects.LabelWrapper();
_velectricity = new anywheresoftware.b4j.objects.LabelWrapper();
_tlotto = new anywheresoftware.b4j.objects.LabelWrapper();
_alotto = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_mlotto = new anywheresoftware.b4j.objects.LabelWrapper();
_vlotto = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
/**
 * Records the sender and returns SubNotFound for every name, so no sub is run from here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * innerInitialize must come first because _pnl.Initialize and LoadLayout both take this.ba, which
 * it creates on first use. "Panel" is the event prefix for the panel.
 */
public String  _initialize(BA ba,Form form) throws Exception{
innerInitialize(ba);
_pnl.Initialize(this.ba,"Panel");
_pnl.LoadLayout(this.ba,"frmCashupP3Compare");
// The parent's _csid is numeric and is converted to text here. This value is only a starting
// point, since _refreshdata overwrites it whenever it reads a row.
_csid = BA.NumberToString(_main._fm_cashup._csid);
return "";
}
/**
 * Loads the record into the views, derives the V differences and then recalculates totals. Any
 * exception is logged and swallowed, so callers always get "" and cannot tell whether the load
 * worked.
 */
public String  _refreshdata() throws Exception{
SQL.ResultSetWrapper _crs = null;
// A fresh, uninitialised wrapper is made before the try so that the finally block can still call
// IsInitialized when ExecQuery throws.
_crs = new SQL.ResultSetWrapper();
// Filters on Processed=0 and on the parent form's shop and user ids, which are converted to text
// and joined into the SQL string, with rows ordered by Reference descending.
try { _crs = _main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._fm_cashup._csshopid)+" and userid="+BA.NumberToString(_main._fm_cashup._csuserid)+" order by Reference desc ");
// Each row overwrites every view and _csid. The values left on screen, and the id _updatesale
// later writes to, therefore come from the last row read, which under this ordering has the
// smallest Reference. With no rows, nothing here changes.
while (_crs.NextRow()) {
_f_date.setText(_crs.GetString("F_Date"));
_csid = _crs.GetString("id");
// Blanks the actual totals so they do not show figures from a previous record; _btncalc_action
// after the loop fills them in again.
_totalcash.setText("");
_totalcoins.setText("");
_totalbanked.setText("");
// Stored actual amounts pass through _functions._clearzerotoempty before display, whereas the T
// and M values below are shown exactly as read.
_cash200.setText(_functions._clearzerotoempty(_crs.GetString("acash200")));
_cash100.setText(_functions._clearzerotoempty(_crs.GetString("acash100")));
_cash50.setText(_functions._clearzerotoempty(_crs.GetString("acash50")));
_cash20.setText(_functions._clearzerotoempty(_crs.GetString("acash20")));
_cash10.setText(_functions._clearzerotoempty(_crs.GetString("acash10")));
_cash5.setText(_functions._clearzerotoempty(_crs.GetString("acash5")));
_cash2.setText(_functions._clearzerotoempty(_crs.GetString("acash2")));
_cash1.setText(_functions._clearzerotoempty(_crs.GetString("acash1")));
_cash05.setText(_functions._clearzerotoempty(_crs.GetString("acash05")));
_cash02.setText(_functions._clearzerotoempty(_crs.GetString("acash02")));
_cash01.setText(_functions._clearzerotoempty(_crs.GetString("acash01")));
_cash005.setText(_functions._clearzerotoempty(_crs.GetString("acash005")));
_aairtime.setText(_functions._clearzerotoempty(_crs.GetString("aairtime")));
_alotto.setText(_functions._clearzerotoempty(_crs.GetString("alotto")));
_aelectricity.setText(_functions._clearzerotoempty(_crs.GetString("aelectricity")));
_t200.setText(_crs.GetString("tcash200"));
_t100.setText(_crs.GetString("tcash100"));
_t50.setText(_crs.GetString("tcash50"));
_t20.setText(_crs.GetString("tcash20"));
_t10.setText(_crs.GetString("tcash10"));
_t5.setText(_crs.GetString("tcash5"));
_t2.setText(_crs.GetString("tcash2"));
_t1.setText(_crs.GetString("tcash1"));
_t05.setText(_crs.GetString("tcash05"));
_t02.setText(_crs.GetString("tcash02"));
_t01.setText(_crs.GetString("tcash01"));
_t005.setText(_crs.GetString("tcash005"));
_tairtime.setText(_crs.GetString("tairtime"));
_tlotto.setText(_crs.GetString("tlotto"));
_telectricity.setText(_crs.GetString("telectricity"));
_m200.setText(_crs.GetString("mcash200"));
_m100.setText(_crs.GetString("mcash100"));
_m50.setText(_crs.GetString("mcash50"));
_m20.setText(_crs.GetString("mcash20"));
_m10.setText(_crs.GetString("mcash10"));
_m5.setText(_crs.GetString("mcash5"));
_m2.setText(_crs.GetString("mcash2"));
_m1.setText(_crs.GetString("mcash1"));
_m05.setText(_crs.GetString("mcash05"));
_m02.setText(_crs.GetString("mcash02"));
_m01.setText(_crs.GetString("mcash01"));
_m005.setText(_crs.GetString("mcash005"));
_mairtime.setText(_crs.GetString("mairtime"));
_mlotto.setText(_crs.GetString("mlotto"));
_melectricity.setText(_crs.GetString("melectricity"));
// V columns hold the T minus M difference per line
_v200.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t200.getText(),0)-_functions._checkdouble(_m200.getText(),0)))));
// For this line, T "400" and M "300" give 100, which is turned into text and passed through
// _functions._checkmoney and then _functions._clearzerotoempty before display.
_v100.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t100.getText(),0)-_functions._checkdouble(_m100.getText(),0)))));
_v50.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t50.getText(),0)-_functions._checkdouble(_m50.getText(),0)))));
_v20.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t20.getText(),0)-_functions._checkdouble(_m20.getText(),0)))));
_v10.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t10.getText(),0)-_functions._checkdouble(_m10.getText(),0)))));
_v5.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t5.getText(),0)-_functions._checkdouble(_m5.getText(),0)))));
_v2.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t2.getText(),0)-_functions._checkdouble(_m2.getText(),0)))));
_v1.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t1.getText(),0)-_functions._checkdouble(_m1.getText(),0)))));
_v05.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t05.getText(),0)-_functions._checkdouble(_m05.getText(),0)))));
_v02.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t02.getText(),0)-_functions._checkdouble(_m02.getText(),0)))));
_v01.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t01.getText(),0)-_functions._checkdouble(_m01.getText(),0)))));
_v005.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_t005.getText(),0)-_functions._checkdouble(_m005.getText(),0)))));
_vairtime.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_tairtime.getText(),0)-_functions._checkdouble(_mairtime.getText(),0)))));
_vlotto.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_tlotto.getText(),0)-_functions._checkdouble(_mlotto.getText(),0)))));
_velectricity.setText(_functions._clearzerotoempty(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_telectricity.getText(),0)-_functions._checkdouble(_melectricity.getText(),0)))));
// Where there is no difference, the M value is taken as the actual amount
if ((_v200.getText()).equals("")) { 
_cash200.setText(_m200.getText());};
if ((_v100.getText()).equals("")) { 
_cash100.setText(_m100.getText());};
if ((_v50.getText()).equals("")) { 
_cash50.setText(_m50.getText());};
if ((_v20.getText()).equals("")) { 
_cash20.setText(_m20.getText());};
if ((_v10.getText()).equals("")) { 
_cash10.setText(_m10.getText());};
if ((_v5.getText()).equals("")) { 
_cash5.setText(_m5.getText());};
if ((_v2.getText()).equals("")) { 
_cash2.setText(_m2.getText());};
if ((_v1.getText()).equals("")) { 
_cash1.setText(_m1.getText());};
if ((_v05.getText()).equals("")) { 
_cash05.setText(_m05.getText());};
if ((_v02.getText()).equals("")) { 
_cash02.setText(_m02.getText());};
if ((_v01.getText()).equals("")) { 
_cash01.setText(_m01.getText());};
if ((_v005.getText()).equals("")) { 
_cash005.setText(_m005.getText());};
// The same rule covers the three non-cash lines, pairing each a-field with its own M and V labels.
if ((_vairtime.getText()).equals("")) { 
_aairtime.setText(_mairtime.getText());};
if ((_velectricity.getText()).equals("")) { 
_aelectricity.setText(_melectricity.getText());};
if ((_vlotto.getText()).equals("")) { 
_alotto.setText(_mlotto.getText());};
// Set inside the loop, so it is updated only when at least one row was read.
_tellername.setText(_main._fm_cashup._csusername);
 };
// Runs after the loop even when no row matched, so the totals are always rebuilt from whatever the
// views hold at this point.
_btncalc_action();
 } 
       catch (Exception e) {
			// The exception is stored on ba and written to the log, and the method then returns
			// normally.
			ba.setLastException(e);Common.LogImpl("376284003",BA.ObjectToString(Common.LastException(ba)),0);
 }
       finally {
			// Closes the result set only if ExecQuery produced one, so a failed query does not
			// cause a second error here.
			if (_crs.IsInitialized()) _crs.Close();
 };
return "";
}
/**
 * Builds an update for the single tblcashups row whose id is _csid, covering the fifteen actual
 * amounts, the banked total and the stage number.
 */
public String  _updatesale() throws Exception{
Map _params = null;
Map _wparams = null;
Map _newparams = null;
_params = new Map();
_params.Initialize();
// The key map holds only the id, so the update is limited to rows matching _csid.
_params.Put((Object)("id"),(Object)(_csid));
_wparams = new Map();
_wparams.Initialize();
_wparams.Put((Object)("acash200"),(Object)(_cash200.getText()));
_wparams.Put((Object)("acash100"),(Object)(_cash100.getText()));
_wparams.Put((Object)("acash50"),(Object)(_cash50.getText()));
_wparams.Put((Object)("acash20"),(Object)(_cash20.getText()));
_wparams.Put((Object)("acash10"),(Object)(_cash10.getText()));
_wparams.Put((Object)("acash5"),(Object)(_cash5.getText()));
_wparams.Put((Object)("acash2"),(Object)(_cash2.getText()));
_wparams.Put((Object)("acash1"),(Object)(_cash1.getText()));
_wparams.Put((Object)("acash05"),(Object)(_cash05.getText()));
_wparams.Put((Object)("acash02"),(Object)(_cash02.getText()));
_wparams.Put((Object)("acash01"),(Object)(_cash01.getText()));
_wparams.Put((Object)("acash005"),(Object)(_cash005.getText()));
_wparams.Put((Object)("aairtime"),(Object)(_aairtime.getText()));
_wparams.Put((Object)("alotto"),(Object)(_alotto.getText()));
_wparams.Put((Object)("aelectricity"),(Object)(_aelectricity.getText()));
// The totalCash column receives the grand total of notes plus coins from _totalbanked, not the
// notes-only _totalcash label. That is why callers recalculate first.
_wparams.Put((Object)("totalCash"),(Object)(_totalbanked.getText()));
// Stored as the integer 3, unlike the other values, which are taken from view texts.
_wparams.Put((Object)("CUStage"),(Object)(3));
_newparams = new Map();
// Empty values are dropped so they do not overwrite stored ones
_newparams = _functions._trimmapofempty(_wparams);
// Sends the table name, the trimmed field map and the id map to _dbutils._updaterecord2. Nothing
// here checks the result or catches a failure, so any exception passes up to the button handler
// that called this.
_dbutils._updaterecord2(_cstablename,_newparams,_params);
return "";
}
}
