/*
 * Edits one row of clsalesrepspolicyproducts in a fixed-size JavaFX form owned by another form.
 * _initialize must run before _show: it resets every field, stores the row id, loads the layout,
 * fills the combo, translates the texts, then calls _refreshdata. _refreshdata lists profiles from
 * clsovpoliciesprofiles in _tblmain, clears every input and, for an id above zero, loads that row
 * into the inputs, keeping each loaded value in the control's tag as well. Clicking a profile row
 * copies its values into the inputs only. Save gathers the inputs into a map, trims it and updates
 * the row by id, then closes the form.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Event subs are found by name through the shared htSubs table, not through callSub, so each event
 * handler here must keep its name-based signature.
 */
public class frmsovproductselect extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance to initialize fills it from
     * this class, and later instances reuse that same table.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * The FxBA is built only while ba is null, so a second call keeps the existing one. The
     * _class_globals step below runs on every call, outside that check, so each call resets all
     * fields to fresh wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmsovproductselect", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is called by reflection with one null argument; otherwise
        // it is raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmsovproductselect.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Source of True, False, LogImpl and LastException for the code below.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
/**
 * Target table for both the load query and the update; _initialize sets it to
 * clsalesrepspolicyproducts.
 */
public String _cstable = "";
public String _csfindval = "";
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public int _growindex = 0;
public int _gcolindex = 0;
public boolean _ctrlhooked = false;
public boolean _recinsert = false;
/**
 * Id of the row being edited. It is the key in the save's where clause, and _refreshdata loads a
 * row only when it is above zero.
 */
public long _csid = 0L;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Selection sentinel: _class_globals sets it to -1, and _tblmain_mouseclicked copies nothing until
 * a selection change has replaced that value.
 */
public long _csindexshop = 0L;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
/**
 * Choice between the two values RateOfReturn and TargetCost, which _initialize adds.
 */
public anywheresoftware.b4j.objects.ComboBoxWrapper _rateodreturnorcost = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _targetrateofreturnoncapitalm1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _targetrateofreturnoncapitalm2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _targetrateofreturnoncapitalm3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _targetrateofreturnoncapitalm4 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _targetrateofreturnoncapitalm5 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _targetrateofreturnoncapitalm6 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _targetrateofreturnoncapitalmx = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _soveringmonthlyinstalmentequivalentasperofcapitalallowedm1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _soveringmonthlyinstalmentequivalentasperofcapitalallowedm2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _soveringmonthlyinstalmentequivalentasperofcapitalallowedm3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _soveringmonthlyinstalmentequivalentasperofcapitalallowedm4 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _soveringmonthlyinstalmentequivalentasperofcapitalallowedm5 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _soveringmonthlyinstalmentequivalentasperofcapitalallowedm6 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _soveringmonthlyinstalmentequivalentasperofcapitalallowedmx = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _maxbasecoverforsoveigninsurancecover = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _maximumsoverignincomemonthlyinstalmentequivalentallowed = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _retailrateperr1000cover = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _coveramountbasefactordepedningonageyoung = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _coveramountbasefactordepedningonageold = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _coveramountbasefactordepedningonageveryold = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Closes the form without writing anything, so any edits in the inputs are dropped.
 */
public String  _btncancel_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Each input is passed through a helper from _functions together with its stored tag; the combo
 * goes through a different helper from the text fields.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _wclause = null;
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("RateodReturnOrCost"),(Object)(_functions._checkcombochangesnostore(_rateodreturnorcost)));
_data.Put((Object)("TargetRateofReturnonCapitalM1"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm1)));
_data.Put((Object)("TargetRateofReturnonCapitalM2"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm2)));
_data.Put((Object)("TargetRateofReturnonCapitalM3"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm3)));
_data.Put((Object)("TargetRateofReturnonCapitalM4"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm4)));
_data.Put((Object)("TargetRateofReturnonCapitalM5"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm5)));
_data.Put((Object)("TargetRateofReturnonCapitalM6"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm6)));
_data.Put((Object)("TargetRateofReturnonCapitalMX"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalmx)));
_data.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM1"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm1)));
_data.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM2"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm2)));
_data.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM3"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm3)));
_data.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM4"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm4)));
_data.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM5"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm5)));
_data.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM6"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm6)));
_data.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedMX"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedmx)));
_data.Put((Object)("MaxBaseCoverforSoveignInsuranceCover"),(Object)(_functions._checktextchanges(_maxbasecoverforsoveigninsurancecover)));
_data.Put((Object)("MaximumSoverignIncomeMonthlyInstalmentEquivalentAllowed"),(Object)(_functions._checktextchanges(_maximumsoverignincomemonthlyinstalmentequivalentallowed)));
_data.Put((Object)("RetailRateperR1000cover"),(Object)(_functions._checktextchanges(_retailrateperr1000cover)));
_data.Put((Object)("CoverAmountbasefactordepedningonageYoung"),(Object)(_functions._checktextchanges(_coveramountbasefactordepedningonageyoung)));
_data.Put((Object)("CoverAmountbasefactordepedningonageOld"),(Object)(_functions._checktextchanges(_coveramountbasefactordepedningonageold)));
_data.Put((Object)("CoverAmountbasefactordepedningonageVeryOld"),(Object)(_functions._checktextchanges(_coveramountbasefactordepedningonageveryold)));
// The map is trimmed before its size is checked, so a form whose entries are all dropped by the
// trim skips the database call entirely.
_wclause = new anywheresoftware.b4a.objects.collections.Map();
_data = _functions._trimmapofnulls(_data);
_wclause.Initialize();
// The row is matched only by its id, taken from _csid as stored by _initialize.
_wclause.Put((Object)("id"),(Object)(_csid));
// Only the changed fields are written back
if (_data.getSize()>0) { 
// The update goes through _dbutils against the table in _cstable, with _data as the column values
// and _wclause as the match.
_dbutils._updaterecord2(_cstable,_data,_wclause);
 };
// Closes in every case, whether or not an update was sent.
_frm.Close();
return "";
}
/**
 * Loads row _csid of _cstable into the inputs, giving each control the same stored value as both
 * text and tag, so the tag is the baseline the save step compares against. The loop runs once per
 * matching row; if no row matches, the inputs keep the empty values from _cleardata. The save
 * button is enabled only after the load succeeds; any failure is logged, and the button stays as
 * _refreshdata left it, disabled.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4a.objects.collections.List _gfparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
try {
_gfparams = new anywheresoftware.b4a.objects.collections.List();
_gfparams.Initialize();
_gfparams.Add((Object)(_csid));
// The table name is joined into the SQL text, while the id is bound as the single parameter.
_res = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_gfparams);
while (_res.NextRow()) {
_rateodreturnorcost.setValue(_res.GetString("RateodReturnOrCost"));
_rateodreturnorcost.setTag(_res.GetString("RateodReturnOrCost"));
_targetrateofreturnoncapitalm1.setText(_res.GetString("TargetRateofReturnonCapitalM1"));
_targetrateofreturnoncapitalm1.setTag(_res.GetString("TargetRateofReturnonCapitalM1"));
_targetrateofreturnoncapitalm2.setText(_res.GetString("TargetRateofReturnonCapitalM2"));
_targetrateofreturnoncapitalm2.setTag(_res.GetString("TargetRateofReturnonCapitalM2"));
_targetrateofreturnoncapitalm3.setText(_res.GetString("TargetRateofReturnonCapitalM3"));
_targetrateofreturnoncapitalm3.setTag(_res.GetString("TargetRateofReturnonCapitalM3"));
_targetrateofreturnoncapitalm4.setText(_res.GetString("TargetRateofReturnonCapitalM4"));
_targetrateofreturnoncapitalm4.setTag(_res.GetString("TargetRateofReturnonCapitalM4"));
_targetrateofreturnoncapitalm5.setText(_res.GetString("TargetRateofReturnonCapitalM5"));
_targetrateofreturnoncapitalm5.setTag(_res.GetString("TargetRateofReturnonCapitalM5"));
_targetrateofreturnoncapitalm6.setText(_res.GetString("TargetRateofReturnonCapitalM6"));
_targetrateofreturnoncapitalm6.setTag(_res.GetString("TargetRateofReturnonCapitalM6"));
_targetrateofreturnoncapitalmx.setText(_res.GetString("TargetRateofReturnonCapitalMX"));
_targetrateofreturnoncapitalmx.setTag(_res.GetString("TargetRateofReturnonCapitalMX"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm1.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM1"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm1.setTag(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM1"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm2.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM2"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm2.setTag(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM2"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm3.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM3"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm3.setTag(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM3"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm4.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM4"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm4.setTag(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM4"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm5.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM5"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm5.setTag(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM5"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm6.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM6"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm6.setTag(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM6"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedmx.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedMX"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedmx.setTag(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedMX"));
_maxbasecoverforsoveigninsurancecover.setText(_res.GetString("MaxBaseCoverforSoveignInsuranceCover"));
_maxbasecoverforsoveigninsurancecover.setTag(_res.GetString("MaxBaseCoverforSoveignInsuranceCover"));
_maximumsoverignincomemonthlyinstalmentequivalentallowed.setText(_res.GetString("MaximumSoverignIncomeMonthlyInstalmentEquivalentAllowed"));
_maximumsoverignincomemonthlyinstalmentequivalentallowed.setTag(_res.GetString("MaximumSoverignIncomeMonthlyInstalmentEquivalentAllowed"));
_retailrateperr1000cover.setText(_res.GetString("RetailRateperR1000cover"));
_retailrateperr1000cover.setTag(_res.GetString("RetailRateperR1000cover"));
_coveramountbasefactordepedningonageyoung.setText(_res.GetString("CoverAmountbasefactordepedningonageYoung"));
_coveramountbasefactordepedningonageyoung.setTag(_res.GetString("CoverAmountbasefactordepedningonageYoung"));
_coveramountbasefactordepedningonageold.setText(_res.GetString("CoverAmountbasefactordepedningonageOld"));
_coveramountbasefactordepedningonageold.setTag(_res.GetString("CoverAmountbasefactordepedningonageOld"));
_coveramountbasefactordepedningonageveryold.setText(_res.GetString("CoverAmountbasefactordepedningonageVeryOld"));
_coveramountbasefactordepedningonageveryold.setTag(_res.GetString("CoverAmountbasefactordepedningonageVeryOld"));
 }
;
_res.Close();
// These two steps are inside the try, so they run only when the query and every read succeeded.
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
 } 
       catch (Exception e) {
			// The exception is recorded on the BA, but the log line carries fixed text rather than
			// the exception message.
			ba.setLastException(e);
__c.LogImpl("3288686135","opps",0);
 };
return "";
}
/**
 * Copies the profile with id _inbound into the inputs as a starting point for the edited row. The
 * query always reads clsovpoliciesprofiles, not _cstable. The row being edited is still _csid, so
 * a later save writes the copied values to that row, not to the profile. Like _ccpopselected, it
 * enables save only after a successful read.
 */
public String  _ccpopselectedwithbase(long _inbound) throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
try {
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_inbound));
// The profile id comes from the first column of the clicked table row.
_res = _main._sqdb.ExecQuery2("select * from clsovpoliciesprofiles where id=?",_args);
// Only the texts are set; the tags keep the stored values so the copied fields count as changes
while (_res.NextRow()) {
_rateodreturnorcost.setValue(_res.GetString("RateodReturnOrCost"));
_targetrateofreturnoncapitalm1.setText(_res.GetString("TargetRateofReturnonCapitalM1"));
_targetrateofreturnoncapitalm2.setText(_res.GetString("TargetRateofReturnonCapitalM2"));
_targetrateofreturnoncapitalm3.setText(_res.GetString("TargetRateofReturnonCapitalM3"));
_targetrateofreturnoncapitalm4.setText(_res.GetString("TargetRateofReturnonCapitalM4"));
_targetrateofreturnoncapitalm5.setText(_res.GetString("TargetRateofReturnonCapitalM5"));
_targetrateofreturnoncapitalm6.setText(_res.GetString("TargetRateofReturnonCapitalM6"));
_targetrateofreturnoncapitalmx.setText(_res.GetString("TargetRateofReturnonCapitalMX"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm1.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM1"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm2.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM2"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm3.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM3"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm4.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM4"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm5.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM5"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm6.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM6"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedmx.setText(_res.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedMX"));
_maxbasecoverforsoveigninsurancecover.setText(_res.GetString("MaxBaseCoverforSoveignInsuranceCover"));
_maximumsoverignincomemonthlyinstalmentequivalentallowed.setText(_res.GetString("MaximumSoverignIncomeMonthlyInstalmentEquivalentAllowed"));
_retailrateperr1000cover.setText(_res.GetString("RetailRateperR1000cover"));
_coveramountbasefactordepedningonageyoung.setText(_res.GetString("CoverAmountbasefactordepedningonageYoung"));
_coveramountbasefactordepedningonageold.setText(_res.GetString("CoverAmountbasefactordepedningonageOld"));
_coveramountbasefactordepedningonageveryold.setText(_res.GetString("CoverAmountbasefactordepedningonageVeryOld"));
 }
;
_res.Close();
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3288751650","opps",0);
 };
return "";
}
/**
 * Replaces every control field with a new, unattached wrapper and resets the plain fields. It runs
 * from innerInitialize before _initialize sets _csid, which is why _csid is assigned afterwards.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_cstable = "";
_csfindval = "";
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_growindex = 0;
_gcolindex = 0;
_ctrlhooked = false;
_recinsert = false;
_csid = 0L;
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 marks no table row as selected yet; see _tblmain_mouseclicked.
_csindexshop = (long) (-1);
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_rateodreturnorcost = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_targetrateofreturnoncapitalm1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_targetrateofreturnoncapitalm2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_targetrateofreturnoncapitalm3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_targetrateofreturnoncapitalm4 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_targetrateofreturnoncapitalm5 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_targetrateofreturnoncapitalm6 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_targetrateofreturnoncapitalmx = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm4 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm5 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm6 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_soveringmonthlyinstalmentequivalentasperofcapitalallowedmx = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_maxbasecoverforsoveigninsurancecover = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_maximumsoverignincomemonthlyinstalmentequivalentallowed = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_retailrateperr1000cover = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_coveramountbasefactordepedningonageyoung = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_coveramountbasefactordepedningonageold = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_coveramountbasefactordepedningonageveryold = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Empties both the text and the tag of every input. With the tags empty, a value later copied in
 * by _ccpopselectedwithbase differs from its baseline.
 */
public String  _cleardata() throws Exception{
_rateodreturnorcost.setValue((Object)(""));
_rateodreturnorcost.setTag((Object)(""));
_targetrateofreturnoncapitalm1.setText("");
_targetrateofreturnoncapitalm1.setTag((Object)(""));
_targetrateofreturnoncapitalm2.setText("");
_targetrateofreturnoncapitalm2.setTag((Object)(""));
_targetrateofreturnoncapitalm3.setText("");
_targetrateofreturnoncapitalm3.setTag((Object)(""));
_targetrateofreturnoncapitalm4.setText("");
_targetrateofreturnoncapitalm4.setTag((Object)(""));
_targetrateofreturnoncapitalm5.setText("");
_targetrateofreturnoncapitalm5.setTag((Object)(""));
_targetrateofreturnoncapitalm6.setText("");
_targetrateofreturnoncapitalm6.setTag((Object)(""));
_targetrateofreturnoncapitalmx.setText("");
_targetrateofreturnoncapitalmx.setTag((Object)(""));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm1.setText("");
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm1.setTag((Object)(""));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm2.setText("");
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm2.setTag((Object)(""));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm3.setText("");
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm3.setTag((Object)(""));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm4.setText("");
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm4.setTag((Object)(""));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm5.setText("");
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm5.setTag((Object)(""));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm6.setText("");
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm6.setTag((Object)(""));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedmx.setText("");
_soveringmonthlyinstalmentequivalentasperofcapitalallowedmx.setTag((Object)(""));
_maxbasecoverforsoveigninsurancecover.setText("");
_maxbasecoverforsoveigninsurancecover.setTag((Object)(""));
_maximumsoverignincomemonthlyinstalmentequivalentallowed.setText("");
_maximumsoverignincomemonthlyinstalmentequivalentallowed.setTag((Object)(""));
_retailrateperr1000cover.setText("");
_retailrateperr1000cover.setTag((Object)(""));
_coveramountbasefactordepedningonageyoung.setText("");
_coveramountbasefactordepedningonageyoung.setTag((Object)(""));
_coveramountbasefactordepedningonageold.setText("");
_coveramountbasefactordepedningonageold.setTag((Object)(""));
_coveramountbasefactordepedningonageveryold.setText("");
_coveramountbasefactordepedningonageveryold.setTag((Object)(""));
return "";
}
/**
 * Wraps each of the three anchor panes as a plain pane so _dosublang can walk it. Only _pnlb,
 * _pnld and _pnlt are passed, so controls placed directly elsewhere are not translated.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (((javafx.scene.layout.Pane)(_pnlb.getObject()))))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (((javafx.scene.layout.Pane)(_pnld.getObject()))))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (((javafx.scene.layout.Pane)(_pnlt.getObject()))))));
return "";
}
/**
 * Walks every node under _pbase, nested panes included. Button and label texts are passed through
 * _main._lt._dot.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pbase) throws Exception{
BA.IterableList _views = null;
int _i = 0;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_views = _pbase.GetAllViewsRecursive();
// Translate button and label texts; labels tagged "s" are left as they are
{
// Counts from 0 up to size minus one in steps of 1; for an empty list the limit is -1 and the body
// never runs.
final int step6 = 1;
final int limit6 = (int) (_views.getSize()-1);
_i = (int) (0) ;
for (;_i <=limit6 && step6 > 0 || _i >= limit6 && step6 < 0;_i = ((int)(0 + _i + step6)) ) {
// A fresh node wrapper each pass keeps one node's object from carrying into the next pass.
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_n.setObject((javafx.scene.Node)(_views.Get(_i)));
// Only Button and Label nodes are changed; other node types, such as text fields, are skipped.
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (((javafx.scene.control.Button)(_n.getObject()))));
_b.setText(_main._lt._dot(_b.getText()));};
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (((javafx.scene.control.Label)(_n.getObject()))));
if (_l.getTag().equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
};
}
};
return "";
}
/**
 * _ba is the caller's context, _pform becomes the owner of this form, and _sid is the id of the
 * row to edit (0 or less loads nothing). innerInitialize must come first, because it resets every
 * field, including _csid.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _pform,long _sid) throws Exception{
innerInitialize(_ba);
_csid = _sid;
// Fixed size of 1270 by 600; the next line stops the user resizing it.
_frm.Initialize(ba,"frm",(double) (1270),(double) (600));
_frm.setResizable(__c.False);
_frm.setTitle("Sov Product Profile");
_frm.SetOwner(_pform);
_pnl.Initialize(ba,"Panel");
// The controls that the rest of the class works on come from this layout, so every method that
// touches an input relies on this load having run first.
_frm.getRootPane().LoadLayout(ba,"frmSovProductSelect");
_recinsert = __c.False;
_cstable = "clsalesrepspolicyproducts";
_btnsave.setVisible(__c.True);
// Items are added only to an empty list, so running this again does not add the two choices twice.
if (_rateodreturnorcost.getItems().getSize()==0) { 
_rateodreturnorcost.getItems().Add((Object)("RateOfReturn"));
_rateodreturnorcost.getItems().Add((Object)("TargetCost"));
 };
// Texts are translated before the data load; _refreshdata only sets input values, not button or
// label texts.
_dolang();
_refreshdata();
return "";
}
/**
 * Refills the profile table, disables save, clears every input, then reloads row _csid when it is
 * above zero. With _csid 0, the inputs stay empty and save stays disabled until a profile row is
 * clicked and copied in.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _params = null;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
// The two numbers 0 and 169 are passed to _filltable as they stand, along with the trailing 0.
_params.Add((Object)(0));
_params.Add((Object)(169));
_functions._filltable("Select id,Description from clsovpoliciesprofiles order by Description",_tblmain,_params,(long) (0));
_btnsave.setEnabled(__c.False);
_cleardata();
if (_csid>0) { 
_ccpopselected();
 };
return "";
}
/**
 * Blocks until the form is closed by save, cancel or the window itself.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
/**
 * Copies the clicked profile into the inputs, but only after a selection change has set
 * _csindexshop. Any failure, such as a click with no row selected, is caught and the exception
 * text is logged.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _ss = null;
try {
if (_csindexshop!=-1) { 
_ss = _tblmain.getSelectedRowValues();
BA.ObjectToString(_ss[1]);
// The id cell is parsed as a double, then cast to long: for example "12" becomes 12.0, then 12.
_ccpopselectedwithbase((long) Double.parseDouble(BA.ObjectToString(_ss[0])));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3288620554",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the row only while a row is selected. Since nothing resets it, the value stays set even
 * if the selection is later cleared.
 */
public String  _tblmain_selectedrowchanged(long _row,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;
 };
return "";
}

/**
 * Records the sender for the current call, then reports every sub name as not found.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
