/*
 * Backs a JavaFX form for editing rows of the clsovpoliciesprofiles table. A main table lists id
 * and Description, a detail pane holds one text field per column plus a combo box, and a lower
 * table lists the clpolicytypes rows whose UnderwriterID equals the selected record's id.
 * Selecting or finding a row sets _csid, and _ccpopselected then copies that record into the
 * fields and their tags and refills the lower table through _ccpopselectedtbllines. Saving builds
 * a column map from the fields, passes it through _functions._trimmapofnulls, and then either
 * updates the row with id _csid or, after Add has set _recinsert, inserts a new row and reloads.
 * _initialize must run before anything else, because it creates the views, loads the layout, sets
 * button visibility from the rights maps and hooks the lower table's key events.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Form controller instance whose _name methods are subs. The _action, _event and _changed handlers
 * here have no direct callers in this code and are raised as events by the layout's views and by
 * the reflection hook set in _initialize.
 */
public class frmsovprofiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to Methods. It is static, so it is built by reflection from this class once
     * and then shared by the ba of every instance.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * Creates ba only on the first call, so a repeat call keeps the same ba and only reruns the
	 * class globals. Both branches below end in _class_globals, which creates every wrapper field,
	 * so any use of those fields before this runs meets null.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmsovprofiles", this);
            // Only the first instance loads the table; every later instance reuses the static
            // copy.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
                    
        }
        // In shell mode _class_globals is called through reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", frmsovprofiles.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public b4j.example.dateutils _dateutils = null;
/**
 * Root pane that the layout is loaded into; its resize event keeps _pnlmain the same size.
 */
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
/**
 * Description of the main-table row last clicked; _refreshdata also copies _csfindval into it.
 */
public String _csname = "";
/**
 * Table edited by this form, set to clsovpoliciesprofiles in _initialize and used by every query
 * and write on the main record.
 */
public String _cstable = "";
/**
 * Description text kept from the last save, so that _refreshdata can put it into the find box and
 * locate that record again.
 */
public String _csfindval = "";
/**
 * Rights section name, fixed to Underwriters in _class_globals and passed both to the rights load
 * and to the save confirmation.
 */
public String _csformsec = "";
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
/**
 * Row of the selected lower-table cell; it is -1 after every refill, so the key handler cannot act
 * on a stale row.
 */
public int _growindex = 0;
/**
 * Column of the selected lower-table cell, reset to -1 together with the row on every refill.
 */
public int _gcolindex = 0;
/**
 * True between a CONTROL press and its release on the lower table; the Ctrl+S save needs it to be
 * set.
 */
public boolean _ctrlhooked = false;
/**
 * True from Add until a record is loaded; it makes _btnsave_action insert rather than update.
 */
public boolean _recinsert = false;
/**
 * Id of the record shown in the fields, or 0 when none; any value above 0 lets _refreshdata reload
 * that record directly.
 */
public long _csid = 0L;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Last selected main-table index, -1 until a row has been selected; mouse clicks on the main table
 * are ignored while it is -1.
 */
public long _csindexshop = 0L;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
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
/**
 * Appends one 16-cell row to the lower table, and its cell order must match the width and header
 * lists in _ccpopselectedtbllines. Cell 6 is a blue label that shows the underwriter name rather
 * than plain text, and cells 7 to 13 are empty. The id parameter comes first in the signature but
 * goes into the last cell.
 */
public String  _addrow(String _id,String _description,String _policytype,String _tcover,String _preunderwriter,String _waitingperiodmonth,String _waitingperiodifwaived,String _underwritername,String _underwriterid) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper ll = null;
ll = new anywheresoftware.b4j.objects.LabelWrapper();
ll.Initialize(ba,"");
ll.setStyle("-fx-text-fill: Blue;");
ll.setText(_underwritername);
ll.setTag((Object)(_tbllines.getItems().getSize()-1));
// column 14 holds the underwriter id, column 15 the record id
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_description),(Object)(_policytype),(Object)(_tcover),(Object)(_preunderwriter),(Object)(_waitingperiodmonth),(Object)(_waitingperiodifwaived),(Object)(ll.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_underwriterid),(Object)(_id)}));
return "";
}
/**
 * Switches to insert mode by enabling save and blanking the fields, their tags and the lower
 * table. _csid keeps its old value until the insert path in _btnsave_action replaces it.
 */
public String  _btnadd_action() throws Exception{
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_description.RequestFocus();
_cleardata();
return "";
}
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mchange = null;
anywheresoftware.b4a.objects.collections.Map _mtrimmed = null;
anywheresoftware.b4a.objects.collections.Map _mfindwhere = null;
// Confirmation is asked only when the Confirm entry of the edit rights map is Yes; a false answer
// ends the save with nothing written.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_lblfeedback.setText("Saving Document");
// Kept so that after an insert, _refreshdata can find the new record again by its Description.
_csfindval = _description.getText();
_mchange = new anywheresoftware.b4a.objects.collections.Map();
_mchange.Initialize();
// Each key is a column name of _cstable. Each value comes from a helper that is handed the control
// itself, whose tag holds the value last loaded into it by _ccpopselected or blanked by
// _cleardata.
_mchange.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
// The combo box goes through a different helper from the text fields.
_mchange.Put((Object)("RateodReturnOrCost"),(Object)(_functions._checkcombochangesnostore(_rateodreturnorcost)));
_mchange.Put((Object)("TargetRateofReturnonCapitalM1"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm1)));
_mchange.Put((Object)("TargetRateofReturnonCapitalM2"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm2)));
_mchange.Put((Object)("TargetRateofReturnonCapitalM3"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm3)));
_mchange.Put((Object)("TargetRateofReturnonCapitalM4"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm4)));
_mchange.Put((Object)("TargetRateofReturnonCapitalM5"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm5)));
_mchange.Put((Object)("TargetRateofReturnonCapitalM6"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalm6)));
_mchange.Put((Object)("TargetRateofReturnonCapitalMX"),(Object)(_functions._checktextchanges(_targetrateofreturnoncapitalmx)));
_mchange.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM1"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm1)));
_mchange.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM2"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm2)));
_mchange.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM3"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm3)));
_mchange.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM4"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm4)));
_mchange.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM5"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm5)));
_mchange.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM6"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedm6)));
_mchange.Put((Object)("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedMX"),(Object)(_functions._checktextchanges(_soveringmonthlyinstalmentequivalentasperofcapitalallowedmx)));
_mchange.Put((Object)("MaxBaseCoverforSoveignInsuranceCover"),(Object)(_functions._checktextchanges(_maxbasecoverforsoveigninsurancecover)));
_mchange.Put((Object)("MaximumSoverignIncomeMonthlyInstalmentEquivalentAllowed"),(Object)(_functions._checktextchanges(_maximumsoverignincomemonthlyinstalmentequivalentallowed)));
_mchange.Put((Object)("RetailRateperR1000cover"),(Object)(_functions._checktextchanges(_retailrateperr1000cover)));
_mchange.Put((Object)("CoverAmountbasefactordepedningonageYoung"),(Object)(_functions._checktextchanges(_coveramountbasefactordepedningonageyoung)));
_mchange.Put((Object)("CoverAmountbasefactordepedningonageOld"),(Object)(_functions._checktextchanges(_coveramountbasefactordepedningonageold)));
_mchange.Put((Object)("CoverAmountbasefactordepedningonageVeryOld"),(Object)(_functions._checktextchanges(_coveramountbasefactordepedningonageveryold)));
// only the fields that actually changed are written
_mtrimmed = new anywheresoftware.b4a.objects.collections.Map();
_mtrimmed = functions._trimmapofnulls(_mchange);
_mfindwhere = new anywheresoftware.b4a.objects.collections.Map();
_mfindwhere.Initialize();
_mfindwhere.Put((Object)("id"),(Object)(_csid));
// If the trimmed map is empty, nothing is written and the mode stays as it was, although the
// feedback label already reads Saving Document.
if (_mtrimmed.getSize()>0) { 
// Update mode writes to the row whose id is _csid and then reloads it, which refreshes the fields,
// their tags and the lower table.
if (_recinsert==__c.False) { 
_dbutils._updaterecord2(_cstable,_mtrimmed,_mfindwhere);
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_mtrimmed,__c.True);
// The new id is read back as the largest id in the table, so this step assumes the inserted row
// got the highest id. The result text is parsed as a double and then cast, so "42" gives 42.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmSovProfiles",_csid);
// _refreshdata finds _csid above 0, reloads that record, and leaves insert mode through
// _ccpopselected.
_refreshdata();
 };
 };
return "";
}
/**
 * Loads record _csid into the detail fields, setting each field's text and tag to the same column
 * value, then refills the lower table and switches to edit mode with all three buttons enabled. If
 * no row has that id, the fields keep their previous contents but the mode still changes.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
try {
// The id is stored as the form's active record before the query runs.
_functions._updateactiverecord("frmSovProfiles",_csid);
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_csid));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The id is bound as a query parameter; only the table name is joined into the SQL text.
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_p);
while (_rs.NextRow()) {
_description.setText(_rs.GetString("Description"));
_description.setTag((Object)(_rs.GetString("Description")));
// The combo value is set straight from the column text, so a stored value outside the two items
// added in _initialize is still shown.
_rateodreturnorcost.setValue(_rs.GetString("RateodReturnOrCost"));
_rateodreturnorcost.setTag((Object)(_rs.GetString("RateodReturnOrCost")));
_targetrateofreturnoncapitalm1.setText(_rs.GetString("TargetRateofReturnonCapitalM1"));
_targetrateofreturnoncapitalm1.setTag((Object)(_rs.GetString("TargetRateofReturnonCapitalM1")));
_targetrateofreturnoncapitalm2.setText(_rs.GetString("TargetRateofReturnonCapitalM2"));
_targetrateofreturnoncapitalm2.setTag((Object)(_rs.GetString("TargetRateofReturnonCapitalM2")));
_targetrateofreturnoncapitalm3.setText(_rs.GetString("TargetRateofReturnonCapitalM3"));
_targetrateofreturnoncapitalm3.setTag((Object)(_rs.GetString("TargetRateofReturnonCapitalM3")));
_targetrateofreturnoncapitalm4.setText(_rs.GetString("TargetRateofReturnonCapitalM4"));
_targetrateofreturnoncapitalm4.setTag((Object)(_rs.GetString("TargetRateofReturnonCapitalM4")));
_targetrateofreturnoncapitalm5.setText(_rs.GetString("TargetRateofReturnonCapitalM5"));
_targetrateofreturnoncapitalm5.setTag((Object)(_rs.GetString("TargetRateofReturnonCapitalM5")));
_targetrateofreturnoncapitalm6.setText(_rs.GetString("TargetRateofReturnonCapitalM6"));
_targetrateofreturnoncapitalm6.setTag((Object)(_rs.GetString("TargetRateofReturnonCapitalM6")));
_targetrateofreturnoncapitalmx.setText(_rs.GetString("TargetRateofReturnonCapitalMX"));
_targetrateofreturnoncapitalmx.setTag((Object)(_rs.GetString("TargetRateofReturnonCapitalMX")));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm1.setText(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM1"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm1.setTag((Object)(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM1")));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm2.setText(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM2"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm2.setTag((Object)(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM2")));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm3.setText(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM3"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm3.setTag((Object)(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM3")));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm4.setText(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM4"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm4.setTag((Object)(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM4")));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm5.setText(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM5"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm5.setTag((Object)(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM5")));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm6.setText(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM6"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedm6.setTag((Object)(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedM6")));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedmx.setText(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedMX"));
_soveringmonthlyinstalmentequivalentasperofcapitalallowedmx.setTag((Object)(_rs.GetString("SoveringMonthlyInstalmentEquivalentAsPerofCapitalAllowedMX")));
_maxbasecoverforsoveigninsurancecover.setText(_rs.GetString("MaxBaseCoverforSoveignInsuranceCover"));
_maxbasecoverforsoveigninsurancecover.setTag((Object)(_rs.GetString("MaxBaseCoverforSoveignInsuranceCover")));
_maximumsoverignincomemonthlyinstalmentequivalentallowed.setText(_rs.GetString("MaximumSoverignIncomeMonthlyInstalmentEquivalentAllowed"));
_maximumsoverignincomemonthlyinstalmentequivalentallowed.setTag((Object)(_rs.GetString("MaximumSoverignIncomeMonthlyInstalmentEquivalentAllowed")));
_retailrateperr1000cover.setText(_rs.GetString("RetailRateperR1000cover"));
_retailrateperr1000cover.setTag((Object)(_rs.GetString("RetailRateperR1000cover")));
_coveramountbasefactordepedningonageyoung.setText(_rs.GetString("CoverAmountbasefactordepedningonageYoung"));
_coveramountbasefactordepedningonageyoung.setTag((Object)(_rs.GetString("CoverAmountbasefactordepedningonageYoung")));
_coveramountbasefactordepedningonageold.setText(_rs.GetString("CoverAmountbasefactordepedningonageOld"));
_coveramountbasefactordepedningonageold.setTag((Object)(_rs.GetString("CoverAmountbasefactordepedningonageOld")));
_coveramountbasefactordepedningonageveryold.setText(_rs.GetString("CoverAmountbasefactordepedningonageVeryOld"));
_coveramountbasefactordepedningonageveryold.setTag((Object)(_rs.GetString("CoverAmountbasefactordepedningonageVeryOld")));
 }
// The cursor is closed before the lower-table refill opens a second query.
_rs.Close();
_ccpopselectedtbllines();
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
 } 
       catch (Exception e) {
			// On any error the exception is logged. The mode and buttons then stay as
			// they were.
			ba.setLastException(e);
__c.LogImpl("3289603645",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Rebuilds the lower table for record _csid. It resets the selected cell, defines 16 columns, and
 * then adds one row for each clpolicytypes row whose UnderwriterID equals _csid. The width list,
 * the header list and the cell arrays built by _addrow must all keep 16 entries in the same order.
 */
public String  _ccpopselectedtbllines() throws Exception{
anywheresoftware.b4a.objects.collections.List _column = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _lid = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rl = null;
int _i = 0;
// -1 means no cell is selected. The back-quote handler needs column 6, so it does nothing until
// the user selects a cell again.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
// column widths; a width of 0 hides the column
_column = new anywheresoftware.b4a.objects.collections.List();
_column.Initialize();
// Seven visible widths come first, for columns 0 to 6; the nine zeros that follow cover columns 7
// to 15.
_column.Add((Object)(200));
_column.Add((Object)(110));
_column.Add((Object)(70));
_column.Add((Object)(120));
_column.Add((Object)(120));
_column.Add((Object)(120));
_column.Add((Object)(130));
_column.Add((Object)(0));
_column.Add((Object)(0));
_column.Add((Object)(0));
_column.Add((Object)(0));
_column.Add((Object)(0));
_column.Add((Object)(0));
_column.Add((Object)(0));
_column.Add((Object)(0));
_column.Add((Object)(0));
_lid = new anywheresoftware.b4a.objects.collections.List();
_lid.Initialize();
_lid.Add((Object)(_csid));
try {
_rl = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Cleared before the query runs, so a failing query leaves the table empty rather than showing the
// previous record's lines.
_tbllines.getItems().Clear();
// Only the policy type rows linked to the current profile id come back.
_rl = _main._sqdb.ExecQuery2("SELECT clpolicytypes.id, clpolicytypes.Description, clpolicytypes.PolicyType, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.WaitingPeriodMonth, clpolicytypes.WaitingPeriodIfWaived, clpolicytypes.UnderwriterName, clpolicytypes.UnderwriterID FROM clpolicytypes WHERE clpolicytypes.UnderwriterID = ?",_lid);
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)(_main._lt._dot("Description")));
_header.Add((Object)(_main._lt._dot("Policy Type")));
_header.Add((Object)(_main._lt._dot("TCover")));
_header.Add((Object)(_main._lt._dot("PreUnderwriter")));
_header.Add((Object)(_main._lt._dot("WaitingPeriodMonth")));
_header.Add((Object)(_main._lt._dot("WaitingPeriodIfWaived")));
_header.Add((Object)(_main._lt._dot("UnderwriterName")));
_header.Add((Object)(""));
_header.Add((Object)(""));
_header.Add((Object)(""));
_header.Add((Object)(""));
_header.Add((Object)(""));
_header.Add((Object)(""));
_header.Add((Object)(""));
_header.Add((Object)(""));
// Only the last hidden column gets header text; the other hidden columns have blank headers.
_header.Add((Object)("id"));
// The columns are created first, because the width, sort and visibility calls that follow address
// them by index.
_tbllines.SetColumns(_header);
_i = 0;
{
final int step = 1;
// limit is 15 for the 16 widths, so each column from 0 to 15 is set exactly once.
final int limit = (int) (_column.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_column.Get(_i)));
_tbllines.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_column.Get(_i))) { 
_tbllines.SetColumnVisible(_i,__c.False);
 }else {
_tbllines.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rl.NextRow()) {
// The result columns are read by name, so their order in the SELECT does not have to match
// _addrow's parameters.
_addrow(_rl.GetString("id"),_rl.GetString("Description"),_rl.GetString("PolicyType"),_rl.GetString("TCover"),_rl.GetString("PreUnderwriter"),_rl.GetString("WaitingPeriodMonth"),_rl.GetString("WaitingPeriodIfWaived"),_rl.GetString("UnderwriterName"),_rl.GetString("UnderwriterID"));
 }
_rl.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3289669181",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Placed outside the try, so it runs even when the query failed.
_tbllines.setSingleCellSelection(__c.True);
return "";
}
/**
 * Gives every field its starting value and creates each view wrapper without initializing it;
 * innerInitialize runs this before the rest of _initialize. _csindexshop starts at -1, so
 * main-table clicks are ignored until a row has been selected.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_csname = "";
_cstable = "";
_csfindval = "";
_csformsec = "Underwriters";
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_growindex = 0;
_gcolindex = 0;
_ctrlhooked = __c.False;
_recinsert = __c.False;
_csid = 0L;
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long) (-1);
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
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
return "";
}
/**
 * Blanks every detail field and its tag, sets the combo box value to empty and empties the lower
 * table. _csid, the mode flag and the buttons are left for the caller to set.
 */
public String  _cleardata() throws Exception{
_description.setText("");
_description.setTag((Object)(""));
_rateodreturnorcost.setValue("");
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
_tbllines.getItems().Clear();
return "";
}
/**
 * Runs _dosublang on the three panes _pnlb, _pnld and _pnlt, each wrapped as a
 * ConcretePaneWrapper. Panes nested inside them are reached by the recursion, and _pnlmain itself
 * is never passed.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
return "";
}
/**
 * Walks the children of _p depth first and replaces the text of each Button, and of each Label
 * whose tag is not s, with the result of _main._lt._dot on its current text. Other node types are
 * left as they are. Each child is tested against Pane, then Button, then Label, so a nested pane
 * is fully walked before the next sibling is handled.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _ll = null;
anywheresoftware.b4a.BA.IterableList _children = null;
int _childindex = 0;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_ll = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// The list holds only the direct children; nested panes are walked by the recursive call below.
_children = _p;
{
final int step = 1;
final int limit = (int) (_children.getSize()-1);
_childindex = (int) (0) ;
for (;_childindex <= limit ;_childindex = _childindex + step ) {
_ll = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_children.Get(_childindex)));
if (_ll.getObjectOrNull() instanceof javafx.scene.layout.Pane) {
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_ll.getObject())));};
if (_ll.getObjectOrNull() instanceof javafx.scene.control.Button) {
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_ll.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_ll.getObjectOrNull() instanceof javafx.scene.control.Label) {
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ll.getObject()));
// labels tagged "s" keep their text untranslated
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
 }
};
return "";
}
/**
 * Opens a lookup over the Description column of clsovpoliciesprofiles, using a new lookup object
 * on every call, and returns the text it gives back. Both branches return that same value, an
 * empty text stays empty, and the caller skips its update on empty.
 */
public String  _getunderwriter() throws Exception{
String _value = "";
frmlookup _fl = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _sz = null;
_fl = new b4ja.example.frmlookup();
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)("Description"));
_sz = new anywheresoftware.b4a.objects.collections.List();
_sz.Initialize();
// Widths for the two lookup columns named above, listed in the same order as _cols.
_sz.Add((Object)(0));
_sz.Add((Object)(250));
_fl._initialize(ba,_main._mainform,"SovProfiles","SELECT Description FROM clsovpoliciesprofiles",_cols,"Description",(long) (0),(long) (0),"",__c.False,_sz,"non",__c.False);
_value = _fl._show();
if ((_value).equals("") == false) { 
if (true) return _value;
 }else {
if (true) return "";
 };
return "";
}
/**
 * Must be called before the form is used. innerInitialize runs first so the wrappers exist; then
 * the layout is loaded into _pnl and the rights are loaded. Buttons are shown only for the rights
 * that grant them, the combo box gets its choices, the lower table's key events are hooked, and
 * the view texts are passed through _dolang.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _br = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmSovProfiles");
_recinsert = __c.False;
_cstable = "clsovpoliciesprofiles";
// Runs before the readd, reedit and redelete maps are read below.
_main._sec._getall(_csformsec);
// All three buttons start hidden, and each becomes visible only when its rights map has User set
// to Yes.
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
// These two items are the only choices offered in the combo box.
_rateodreturnorcost.getItems().Add((Object)("RateOfReturn"));
_rateodreturnorcost.getItems().Add((Object)("TargetCost"));
// route all key events of the lines table to tblLines_Event
_br = new anywheresoftware.b4j.agraham.reflection.Reflection();
_br.Target = (Object)(_tbllines.getObject());
_br.AddEventHandler(ba,"tblLines","javafx.scene.input.KeyEvent.ANY");
// Runs last, so the views loaded from the layout exist when their texts are replaced.
_dolang();
return "";
}
/**
 * Keeps _pnlmain the same size as _pnl; the framework reaches it through callSub as PNL_RESIZE.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Refills the main table with id and Description ordered by Description, puts the buttons into
 * browse state and puts _csfindval into the find box. It then reloads a record: _csid if that is
 * above 0, otherwise the id stored under frmSovProfiles in _main._currec, provided that id is
 * above 0.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _z = null;
_z = new anywheresoftware.b4a.objects.collections.List();
_z.Initialize();
_z.Add((Object)(0));
_z.Add((Object)(169));
// Column 0 of each row is the id and column 1 is the Description; _tblmain_mouseclicked reads them
// at those indexes.
_functions._filltable("Select id,Description from "+_cstable+" order by Description",_tblmain,_z,(long) (0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Clearing first makes the next assignment a real change even when the box already holds
// _csfindval, so the find handler runs.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
// An id that is already set takes precedence, and the stored active record is then not read.
if (_csid>0) { 
_ccpopselected();
if (true) return "";
 };
try {
// Any failure while reading or converting the stored id is logged and leaves the fields as they
// were.
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmSovProfiles")))>0) { 
_csid = (long)(BA.ObjectToLongNumber(_main._currec.Get((Object)("frmSovProfiles"))));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3289144856",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Handles every key event of the lower table, as hooked in _initialize. Pressing and releasing
 * CONTROL set and clear _ctrlhooked, and pressing S while it is set runs the save. Releasing the
 * back-quote key on the underwriter column opens the lookup and writes the chosen underwriter to
 * that policy type row. All other events and keys fall through without effect.
 */
public String  _tbllines_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _keyrelease = null;
String _eventtype = "";
String _keys = "";
String _value = "";
String _itemdetails = "";
String _value2 = "";
long _recordid = 0L;
anywheresoftware.b4a.objects.collections.Map _mbtn = null;
anywheresoftware.b4a.objects.collections.Map _mfindwhere = null;
anywheresoftware.b4a.objects.collections.List _q = null;
try {
_keyrelease = new anywheresoftware.b4j.agraham.reflection.Reflection();
_value = "";
_itemdetails = "";
_value2 = "";
_keyrelease.Target = _event.getObject();
// The key code and the event type are read through reflection as their enum names, such as CONTROL
// or KEY_PRESSED.
_keys = BA.ObjectToString(_keyrelease.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_keyrelease.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: //KEY_PRESSED
switch (BA.switchObjectToInt(_keys,"CONTROL","S")) {
case 0: //CONTROL
_ctrlhooked = __c.True;
 break;
case 1: //S
// Ctrl+S saves the record
if (_ctrlhooked==__c.True && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break;
}
;
 break;
case 1: //KEY_RELEASED
switch (BA.switchObjectToInt(_keys,"CONTROL","BACK_QUOTE")) {
case 0: //CONTROL
_ctrlhooked = __c.False;
 break;
case 1: //BACK_QUOTE
// on the underwriter column, pick a value from the lookup and store it on the line
if (_gcolindex==6) { 
_value = _getunderwriter();
if (_value.length()!=0) { 
// column 15 holds the record id
_recordid = BA.ObjectToLongNumber(((Object[])_tbllines.getItems().Get(_growindex))[(int) (15)]);
_mbtn = new anywheresoftware.b4a.objects.collections.Map();
_mbtn.Initialize();
_mfindwhere = new anywheresoftware.b4a.objects.collections.Map();
_mfindwhere.Initialize();
_mfindwhere.Put((Object)("id"),(Object)(_recordid));
_mbtn.Put((Object)("UnderwriterName"),(Object)(_value));
_q = new anywheresoftware.b4a.objects.collections.List();
_q.Initialize();
_q.Add((Object)(_value));
// The underwriter id is found by matching the chosen Description with like, and it is stored
// together with the name.
_mbtn.Put((Object)("UnderwriterID"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clsovpoliciesprofiles where Description like ?",_q)));
_dbutils._updaterecord2("clpolicytypes",_mbtn,_mfindwhere);
// Reloading refreshes the lower table, which also resets the selected cell to -1.
_ccpopselected();
 };
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3289865776",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Records the selected lower-table cell so that the key handler knows which row and column to act
 * on.
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_growindex = _row;
_gcolindex = _column;
return "";
}
/**
 * Loads the selected main-table row into the fields. The event argument is never read, which is
 * why _txtfind_textchanged can call this with null. Nothing happens while _csindexshop is -1, and
 * any failure is logged.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _zitem = null;
try {
if (_csindexshop!=-1) { 
_zitem = (Object[])(_tblmain.getSelectedRowValues());
_csname = BA.ObjectToString(_zitem[(int) (1)]);
// The id text is parsed as a double and then cast, so "7" and "7.0" both give 7.
_csid = (long)(Double.parseDouble(BA.ObjectToString(_zitem[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3289406987",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the index only while a row is selected. A cleared selection keeps the last index, so
 * later clicks still pass the check in _tblmain_mouseclicked.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
/**
 * Looks up the typed text in column 1 of the main table and loads the found row when it is
 * found.
 */
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
// The found row is loaded through _tblmain_mouseclicked, so this step still needs _csindexshop to
// be other than -1.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Direct dispatch that handles PNL_RESIZE only, returning SubNotFound for every other name. The
 * sender is stored first, and both arguments arrive as Number and are widened to double.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)_args[0]).doubleValue(), ((Number)_args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
