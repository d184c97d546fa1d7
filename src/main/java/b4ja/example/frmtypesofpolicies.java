/*
 * Edits one row of cltypesofpolicies at a time. _initialize sets the table name, loads the rights
 * for the section and shows only the buttons the user may use. _refreshdata lists id and Code,
 * then reloads the current type, taken from _csid or from the record stored for this form in main.
 * A row click or a find sets _csid and calls _ccpopselected, which fills the fields, stores each
 * loaded value in the field's tag and lists the type's products. Add clears the fields and sets
 * _recinsert, so that save inserts a row instead of updating the one with id _csid.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;

import java.util.HashMap;

/**
 * Types of policies opened by main's Types of Policies menu: the policy categories of
 * cltypesofpolicies (code, admin fee flag and the number of spouses, dependants, extended members,
 * additional members and beneficiaries a policy of the type may hold), with the products of
 * clpolicytypes that belong to the selected type. Find, add, save and delete follow the user's
 * rights for the "Types of Policies" section, as frmPolicyGroupProducts does for its products.
 */
public class frmtypesofpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, java.lang.reflect.Method> htSubs;

	/**
	 * Creates the FxBA once per instance and shares the static sub table across instances, then
	 * sets class globals by reflection in shell mode, or otherwise through the class_globals
	 * event.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA _ref) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmtypesofpolicies", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmtypesofpolicies.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblproducts = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _adminfee = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totalspouce = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totaldependants = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totalextended = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totaladditional = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totalbeneficiaries = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
/**
 * One-shot timer started on each save; its tick clears the feedback label after 4000 ms.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
/**
 * Index of the last selected row of tblmain. It stays -1 until a row has been selected, and row
 * clicks are ignored while it is -1.
 */
public long _csindexshop = 0L;
/**
 * Name shown in the delete prompt: the Code of the clicked row, or the last find value.
 */
public String _csname = "";
public long _csid = 0L;
/**
 * True after Add until a type is loaded; it makes _btnsave_action insert instead of update.
 */
public boolean _recinsert = false;
public String _cstable = "";
/**
 * Code of the last save, put back into the find box by _refreshdata so that the saved type is
 * selected again.
 */
public String _csfindval = "";
/**
 * Section name used for the rights lookup and for the confirm calls.
 */
public String _csformsec = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Save stays enabled and Delete disabled while a new type is entered, since there is no id to
 * delete.
 */
public String  _btnadd_action() throws Exception{
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_btndelete.setEnabled(__c.False);
_code.RequestFocus();
_cleardata();
return "";
}
/**
 * A type that products still name cannot be deleted; otherwise the user confirms through frmDialog
 * (and functions.Confirm where the delete right asks for it).
 */
public String  _btndelete_action() throws Exception{
frmdialog _frm = null;
Map _cm = null;
_frm = new frmdialog();
// The products table holds the products of the loaded type, so a type that still has any is
// refused. Delete is enabled only after _ccpopselected has loaded a type.
if (_tblproducts.getItems().getSize()==0) {
_frm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_frm._show())) {
// When the delete right asks for confirmation, a refusal from functions.Confirm returns here,
// before the delete and without a refresh.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) {
if (__c.Not(_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid)))) {
return "";
 };
 };
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_cm,"Base");
// _csid goes back to 0 and the active record stored for this form is set to 0, so the refresh
// below does not reload the deleted type through _csid.
_csid = (long)(0);
_functions._updateactiverecord("frmTypesOfPolicies",_csid);
 };
// Runs whether or not the user confirmed in the dialog.
_refreshdata();
 }else {
_frm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Products of this Type of Policy, you cannot delete it"),"l");
BA.ObjectToBoolean(_frm._show());
 };
return "";
}
public String  _btnsave_action() throws Exception{
Map _data = null;
Map _param = null;
Map _wheremap = null;
// When the edit right requires confirmation, it is asked before anything else, even before the
// Code check.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) {
if (__c.Not(_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid)))) {
return "";
 };
 };
if ((_code.getText()).equals("")) {
_lblfeedback.setText(_main._lt._dot("Code cannot be empty"));
return "";
 };
_lblfeedback.setText("Saving Document");
// Kept so that _refreshdata reselects this Code through the find box after the save.
_csfindval = _code.getText();
_data = new Map();
_data.Initialize();
// Each field goes through functions' change checks, and _trimmapofnulls then drops the null
// entries, so the map can end up empty.
_data.Put((Object)("Code"),_functions._checktextchanges(_code));
_data.Put((Object)("AdminFee"),_functions._checkcombochangesnostore(_adminfee));
_data.Put((Object)("TotalSpouce"),_functions._checktextchanges(_totalspouce));
_data.Put((Object)("TotalDependants"),_functions._checktextchanges(_totaldependants));
_data.Put((Object)("TotalExtended"),_functions._checktextchanges(_totalextended));
_data.Put((Object)("TotalAdditional"),_functions._checktextchanges(_totaladditional));
_data.Put((Object)("TotalBeneficiaries"),_functions._checktextchanges(_totalbeneficiaries));
// The feedback label shows "Saving Document" until this timer fires, whether or not anything is
// written below.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long)(4000));
_updatesavelabel.setEnabled(__c.True);
_param = _functions._trimmapofnulls(_data);
_wheremap = new Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_csid));
// With an empty map nothing is written to the table.
if (_param.getSize()>0) {
if (__c.Not(_recinsert)) {
_dbutils._updaterecord2(_cstable,_param,_wheremap);
// Reloading after an update puts the saved values back into the fields and their tags.
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_param,__c.True);
// The new row's id is read back as the largest id in the table (rows 1 to 7 give 7). It is stored
// as the form's active record before the list is refreshed.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmTypesOfPolicies",_csid);
_refreshdata();
 };
 };
return "";
}
/**
 * Loads the type with id csid into the fields (text and tag) and lists its products.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _widths = null;
try {
_functions._updateactiverecord("frmTypesOfPolicies",_csid);
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",__c.ArrayToList(new Object[]{(Object)(_csid)}));
// At most one row matches the id. If none does, the fields keep what they showed before.
while (_rs.NextRow()) {
_code.setText(_rs.GetString("Code"));
_code.setTag((Object)(_rs.GetString("Code")));
_adminfee.setValue(_rs.GetString("AdminFee"));
_adminfee.setTag(_adminfee.getValue());
_totalspouce.setText(_rs.GetString("TotalSpouce"));
_totalspouce.setTag((Object)(_rs.GetString("TotalSpouce")));
_totaldependants.setText(_rs.GetString("TotalDependants"));
_totaldependants.setTag((Object)(_rs.GetString("TotalDependants")));
_totalextended.setText(_rs.GetString("TotalExtended"));
_totalextended.setTag((Object)(_rs.GetString("TotalExtended")));
_totaladditional.setText(_rs.GetString("TotalAdditional"));
_totaladditional.setTag((Object)(_rs.GetString("TotalAdditional")));
_totalbeneficiaries.setText(_rs.GetString("TotalBeneficiaries"));
_totalbeneficiaries.setTag((Object)(_rs.GetString("TotalBeneficiaries")));
 }
;
_rs.Close();
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(120));
_widths.Add((Object)(240));
_widths.Add((Object)(90));
_widths.Add((Object)(70));
_widths.Add((Object)(70));
// Products belong to a type through clpolicytypes.PolicyType matching the type's Code, not its id.
// The width of 0 hides the id column.
_functions._filltable2("select clpolicytypes.id, clpolicytypes.Code, clpolicytypes.Description, clpolicytypes.TCover, clpolicytypes.MinAge, clpolicytypes.MaxAge from clpolicytypes inner join cltypesofpolicies on clpolicytypes.PolicyType = cltypesofpolicies.Code where cltypesofpolicies.id = ? order by clpolicytypes.Code",_tblproducts,_widths,(long)(0),__c.ArrayToList(new Object[]{(Object)(_csid)}));
// A loaded type is edited rather than inserted, and all three buttons are enabled; whether they
// are shown at all was set from the rights in _initialize.
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
 }
       catch (Exception e83) {
			ba.setLastException(e83);__c.LogImpl("3191889466",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblproducts = new anywheresoftware.b4j.objects.TableViewWrapper();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_adminfee = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_totalspouce = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totaldependants = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totalextended = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totaladditional = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totalbeneficiaries = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_csindexshop = (long)(-1);
_csname = "";
_csid = (long)(0);
_recinsert = __c.False;
_cstable = "";
_csfindval = "";
_csformsec = "Types of Policies";
return "";
}
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag((Object)(""));
// A new type defaults to no admin fee, while its tag is left empty like the other tags.
_adminfee.setValue((Object)("No"));
_adminfee.setTag((Object)(""));
_totalspouce.setText("");
_totalspouce.setTag((Object)(""));
_totaldependants.setText("");
_totaldependants.setTag((Object)(""));
_totalextended.setText("");
_totalextended.setTag((Object)(""));
_totaladditional.setText("");
_totaladditional.setTag((Object)(""));
_totalbeneficiaries.setText("");
_totalbeneficiaries.setTag((Object)(""));
_tblproducts.getItems().Clear();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmTypesOfPolicies");
_recinsert = __c.False;
_cstable = "cltypesofpolicies";
// Loads the add, edit and delete rights of the section into main's sec maps. Their "User" entry
// decides whether each button is shown, and their "Confirm" entry whether saving or deleting asks
// first.
_main._sec._getall(_csformsec);
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) {
_btnadd.setVisible(__c.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) {
_btnsave.setVisible(__c.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) {
_btndelete.setVisible(__c.True);};
_adminfee.getItems().Add((Object)("Yes"));
_adminfee.getItems().Add((Object)("No"));
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
public String  _refreshdata() throws Exception{
List _widths = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(169));
_functions._filltable("Select id,Code from "+_cstable+" order by Code",_tblmain,_widths,(long)(0));
// After a refresh only Add is enabled until a type is loaded.
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Clearing the find box first turns the next assignment into a change even when the text is the
// same. The text-changed handler then runs and selects the row for _csfindval.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
if (_csid>0) {
_ccpopselected();
 }else {
try {
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmTypesOfPolicies")))>0) {
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmTypesOfPolicies")));
_ccpopselected();
 };
 }
       catch (Exception e13) {
			ba.setLastException(e13);__c.LogImpl("3191365142",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _ee) throws Exception{
Object[] _row = null;
try {
// Cell 0 is the id and cell 1 the Code. The id is parsed as a double and then cast, so "12" gives
// 12.
if (_csindexshop!=-1) {
_row = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_row[(int) (1)]);
_csid = (long)(Double.parseDouble(BA.ObjectToString(_row[(int) (0)])));
_ccpopselected();
 };
 }
       catch (Exception e11) {
			ba.setLastException(e11);__c.LogImpl("3191627276",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _rowid,Object[] _values) throws Exception{
// A row index is recorded only while a row is selected, since -1 means none.
if (__c.Not(_tblmain.getSelectedRow()==-1)) {
_csindexshop = _rowid;
 };
return "";
}
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
// Finds by the start of Code (column 1) and loads the found row at once, without waiting for a
// timer.
if (_functions._findintable(_txtfind.getText(),(long)(1),_tblmain,__c.True)) {
_tblmain_mouseclicked(null);
 };
return "";
}
public String  _updatetimer_tick() throws Exception{
// Disables itself, so the timer fires once per save.
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only PNL_RESIZE is dispatched here, and any other sub name reports SubNotFound.
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
