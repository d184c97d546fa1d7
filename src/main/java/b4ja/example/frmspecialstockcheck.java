/*
 * Runs a JavaFX form for special stock counts. _refreshdata lists the open headers of
 * tblstockadjustments (Processed=0) in _tblmain. A click or a find match sets _csid, and
 * _ccpopselected then loads that header and, through _poplines and _addrow, its lines into _tbldr.
 * The key handler edits counts, _btnsave_action writes each line's input total and difference,
 * _btnvalidate_action freezes the first count, and _btnprocess_action posts stock and ledger rows
 * in one transaction, committing only when debits equal credits. _initialize must run first: it
 * creates the runtime context, loads the layout behind the control fields and hooks the key
 * handlers.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Form class that the runtime drives by sub name: htSubs holds the reflected method table, and
 * callSub handles the one sub it recognises directly.
 */
public class frmspecialstockcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; the first instance to initialize loads it, and later
     * ones reuse the same map.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA context only when this instance has none yet, then runs _class_globals so
     * every field gets its starting value; _initialize calls this before touching any control.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmspecialstockcheck", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Each new context is given the shared table, so later instances skip the reflective
            // load.
            ba.htSubs = htSubs;
        }
        // Shell mode takes a reflective path to class_globals; otherwise it is raised as an event
        // through the context.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.frmspecialstockcheck.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last selected row in _tblmain, -1 until a selection happens; _tblmain_mouseclicked
 * does nothing while it is -1.
 */
public long _csindexshop = 0L;
/**
 * Header table name, set to tblstockadjustments by _class_globals and spliced into SQL text.
 */
public String _cstablename = "";
/**
 * Id of the header being edited, kept as text. It goes both into parameter lists and straight into
 * SQL strings, and it is empty until a header is created or selected.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference of the latest new or saved header; _refreshdata puts it into _txtfind so the list can
 * find that record again.
 */
public String _csfindval = "";
/**
 * Reference text of the selected list row, shown in the delete prompt.
 */
public String _csnameshop = "";
/**
 * Security section name passed to the rights lookup and to every confirmation call.
 */
public String _csformsec = "";
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
/**
 * Row and column of the selected cell in _tbldr, set by _tbldr_selectedcellchanged and reset to -1
 * by _poplines; the key handler edits only while the column is 1.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * True between a CONTROL key press and its release; both key handlers read it to detect Ctrl
 * shortcuts.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public boolean _canicheckforchangeindeliveryid = false;
/**
 * claccounts id of the chosen variance account; processing is refused while it is 0 or less.
 */
public long _varianceaccountid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldr = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _inventorycategory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddlines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprintcountsheets = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnvalidate = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _thenode = null;
public anywheresoftware.b4j.objects.LabelWrapper _varvalue = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvar = null;
public anywheresoftware.b4j.objects.LabelWrapper _remarks = null;
/**
 * True once the header has a non-zero sum of InputOriginal. It switches _poplines to the full
 * column layout and disables Add Lines.
 */
public boolean _recordvalidated = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprintvariance = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexcludeall = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _varianceaccount = null;
/**
 * Timer started by each save; through _updatetimer_tick it blanks the feedback label after 4000
 * ms.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Appends one line to _tbldr from the strings read by _poplines. The variance is the user count
 * minus the system count: user 8 against system 10 gives -2, shown red, and with cost 3.5 the
 * value label gets checkmoney of -7. An excluded line ("1") shows 0 in both labels, with the box
 * ticked. A user or system count that is not a number makes parseDouble throw to _poplines, which
 * logs it and stops adding rows.
 */
public String  _addrow(String _id,String _description,String _systemcount,String _usercount,String _cost,String _itemexclude) throws Exception{
String _varianceinquant = "";
anywheresoftware.b4j.objects.LabelWrapper _systemcountlab = null;
anywheresoftware.b4j.objects.LabelWrapper _varianceinquantlab = null;
anywheresoftware.b4j.objects.LabelWrapper _varianceamountlab = null;
anywheresoftware.b4j.objects.CheckboxWrapper _excludelab = null;
_varianceinquant = "";
_varianceinquant = BA.NumberToString((double)(Double.parseDouble(_usercount))-(double)(Double.parseDouble(_systemcount)));
// a missing exclude flag counts as not excluded
try { 
// The equals call is what fails on a null flag; the catch replaces the flag with "0" so the three
// later checks can call equals on it.
if ((_itemexclude).equals(BA.NumberToString(1))) { 
 }}
catch (Exception e13) {
			ba.setLastException(e13);_itemexclude = BA.NumberToString(0);
 };
// Despite its name, this label holds the user count. It becomes slot 1, the cell the key handler
// edits and _btnsave_action reads back.
_systemcountlab = new anywheresoftware.b4j.objects.LabelWrapper();
_systemcountlab.Initialize(ba,"TU");
_systemcountlab.setStyle("-fx-text-fill: Blue;");
_systemcountlab.setText(_usercount);
// The tag keeps the count as loaded, while the text changes as keys are typed.
_systemcountlab.setTag((Object)(_usercount));
_varianceinquantlab = new anywheresoftware.b4j.objects.LabelWrapper();
_varianceinquantlab.Initialize(ba,"");
// Excluded lines get 0 and no colour. Otherwise the colour depends only on the sign, so a zero
// variance shows green.
if ((_itemexclude).equals(BA.NumberToString(1))) { 
_varianceinquantlab.setText(BA.NumberToString(0));
 }else {
if (Double.parseDouble(_varianceinquant)<0) { 
_varianceinquantlab.setStyle("-fx-text-fill: Red;");
 }else {
_varianceinquantlab.setStyle("-fx-text-fill: Green;");
 };
_varianceinquantlab.setText(_varianceinquant);
 };
_varianceamountlab = new anywheresoftware.b4j.objects.LabelWrapper();
_varianceamountlab.Initialize(ba,"");
if ((_itemexclude).equals(BA.NumberToString(1))) { 
_varianceamountlab.setText(BA.NumberToString(0));
 }else {
if (Double.parseDouble(_varianceinquant)<0) { 
_varianceamountlab.setStyle("-fx-text-fill: Red;");
 }else {
_varianceamountlab.setStyle("-fx-text-fill: Green;");
 };
// Cost goes through checkdouble with default 0, so a missing cost yields a value of 0 while the
// quantity variance is still shown.
_varianceamountlab.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_varianceinquant)*_functions._checkdouble(_cost,0))));
 };
_excludelab = new anywheresoftware.b4j.objects.CheckboxWrapper();
_excludelab.Initialize(ba,"");
if ((_itemexclude).equals(BA.NumberToString(1))) { 
_excludelab.setChecked(__c.True);
 }else {
_excludelab.setChecked(__c.False);
 };
// columns: description, user count, system count, variance, variance value, exclude, line id, cost
_tbldr.getItems().Add((Object)(new Object[]{_description,_systemcountlab.getObject(),_systemcount,_varianceinquantlab.getObject(),_varianceamountlab.getObject(),_excludelab.getObject(),_id,_cost}));
return "";
}
/**
 * Creates a new header row and makes it current. For the one business type the switch matches, a
 * header is created only when the open list is empty; every other type always creates one. Both
 * branches insert the same fields, with Processed 0 and a reference from _getnextref, and then
 * read the new id back.
 */
public String  _btnadd_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _insertmap = null;
anywheresoftware.b4a.objects.collections.Map _wherestatement = null;
switch (BA.switchObjectToInt(_main._cstypeofbusiness,"Royal Superstore")) {
case 0: {
if (_tblmain.getItems().getSize()==0) { 
// The date format must be set before DateTime.Date, so the F_Date text is date, space, time, with
// the date in year-month-day order.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_canicheckforchangeindeliveryid = anywheresoftware.b4a.keywords.Common.False;
_csfindval = _functions._getnextref(_cstablename,"IA");
_insertmap = new anywheresoftware.b4a.objects.collections.Map();
_insertmap.Initialize();
_insertmap.Put((Object)("ShopId"),(Object)(_main._csshopid));
_insertmap.Put((Object)("Processed"),(Object)(0));
_insertmap.Put((Object)("userid"),(Object)(_main._csuserid));
_insertmap.Put((Object)("Reference"),(Object)(_csfindval));
_insertmap.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_insertmap.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_wherestatement = new anywheresoftware.b4a.objects.collections.Map();
_wherestatement.Initialize();
_wherestatement.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle(_cstablename,_insertmap,anywheresoftware.b4a.keywords.Common.True);
// The new id is taken as the highest id among this user's headers, so it relies on the row just
// inserted being that user's newest.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// _refreshdata disables Save and clears the form, so Save is re-enabled after it, not before.
_refreshdata();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_f_date.RequestFocus();
 };
 break; }
default: {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_canicheckforchangeindeliveryid = anywheresoftware.b4a.keywords.Common.False;
_csfindval = _functions._getnextref(_cstablename,"IA");
_insertmap = new anywheresoftware.b4a.objects.collections.Map();
_insertmap.Initialize();
_insertmap.Put((Object)("ShopId"),(Object)(_main._csshopid));
_insertmap.Put((Object)("Processed"),(Object)(0));
_insertmap.Put((Object)("userid"),(Object)(_main._csuserid));
_insertmap.Put((Object)("Reference"),(Object)(_csfindval));
_insertmap.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_insertmap.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_wherestatement = new anywheresoftware.b4a.objects.collections.Map();
_wherestatement.Initialize();
_wherestatement.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle(_cstablename,_insertmap,anywheresoftware.b4a.keywords.Common.True);
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
_refreshdata();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_f_date.RequestFocus();
 break; }
}
;
return "";
}
/**
 * Rebuilds the count lines of the current header from inventory. The category is written first
 * because the INSERT selects items by joining on the stored tblstockadjustments.InventoryCategory,
 * not on the combo text. The old lines are deleted so lines are not duplicated, and _poplines then
 * shows the result.
 */
public String  _btnaddlines_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _fieldchanges = null;
anywheresoftware.b4a.objects.collections.Map _wherestatement = null;
anywheresoftware.b4a.objects.collections.Map _setchanges = null;
anywheresoftware.b4a.objects.collections.List _psparameters = null;
_fieldchanges = new anywheresoftware.b4a.objects.collections.Map();
_fieldchanges.Initialize();
_fieldchanges.Put((Object)("InventoryCategory"),(Object)(_functions._checkcombochangesnostore(_inventorycategory)));
_wherestatement = new anywheresoftware.b4a.objects.collections.Map();
_wherestatement.Initialize();
_wherestatement.Put((Object)("id"),(Object)(_csid));
_setchanges = new anywheresoftware.b4a.objects.collections.Map();
// Only entries that survive _trimmapofnulls are written; an empty result means no update.
_setchanges = _functions._trimmapofnulls(_fieldchanges);
if (_setchanges.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_setchanges,_wherestatement);
 };
_psparameters = new anywheresoftware.b4a.objects.collections.List();
_psparameters.Initialize();
_psparameters.Add((Object)(_csid));
// Deleting drops any counts already typed or saved for this header.
_main._sqdb.ExecNonQuery2("delete from tblstockadjustmentslines where AdjustmentID=?",_psparameters);
// Each line starts with zero counts, the shop's CurrentStock as SystemOriginal and AverageCost as
// CurrentCost. Items marked 'Derived Inventory' are left out. The inner join on
// clconversionfactors also leaves out items that have no factor from their purchase unit to their
// default unit.
_main._sqdb.ExecNonQuery2("INSERT INTO tblstockadjustmentslines (ItemExclude, Description, AdjustmentID, stockId, BulkUnitMeasure, UnitofMeasure, SystemOriginal, InputTotal, InputOriginal, TotalBulk, TotalUnits, TotalDif, cf,CurrentCost ) Select distinct 0 as onene, clinventory.Description, tblstockadjustments.id, clinventory.Barcode, clinventory.PurchaseUnit, clinventory.DefaultUnit, clinventoryshop.CurrentStock, 0 As s, 0 As d, 0 As f, 0 As g, 0 As h, clconversionfactors.CFactor,clinventoryshop.AverageCost FROM (clinventorycategories INNER JOIN (tblstockadjustments INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) ON tblstockadjustments.shopid = clinventoryshop.ShopCode) ON (tblstockadjustments.InventoryCategory = clinventorycategories.Code) AND (clinventorycategories.id = clinventory.fGroup)) INNER JOIN clconversionfactors ON (clconversionfactors.UnitTo = clinventory.DefaultUnit) AND (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) WHERE clinventoryshop.TypeOfInventory not like 'Derived Inventory'  and  tblstockadjustments.id=? ORDER BY clinventory.Code; ",_psparameters);
_poplines();
return "";
}
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Marks the current header deleted after confirmation, without removing rows. When the rights map
 * asks for confirmation, _confirm must also pass, or the method returns before anything changes.
 * The header gets Processed 3, so the Processed=0 filter in _refreshdata hides it. _refreshdata
 * runs whether or not the dialog was accepted, but not when _confirm fails.
 */
public String  _btndelete_action() throws Exception{
int _setting = 0;
b4ja.example.frmdialog _d = null;
anywheresoftware.b4a.objects.collections.Map _wherestatement = null;
anywheresoftware.b4a.objects.collections.Map _updatemap = null;
_setting = 0;
_d = new b4ja.example.frmdialog();
// The prompt names the reference from the selected list row, held in _csnameshop.
_d._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
if (BA.ObjectToBoolean(_d._show())) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (anywheresoftware.b4a.keywords.Common.False==_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) { 
if (true) return "";
 };
 };
_wherestatement = new anywheresoftware.b4a.objects.collections.Map();
_wherestatement.Initialize();
_wherestatement.Put((Object)("id"),(Object)(_csid));
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_updatemap.Initialize();
// ShopId is rewritten to the current shop along with the status and remark.
_updatemap.Put((Object)("ShopId"),(Object)(_main._csshopid));
_updatemap.Put((Object)("Processed"),(Object)(3));
_updatemap.Put((Object)("Remarks"),(Object)("Deleted no Action"));
_dbutils._updaterecord2(_cstablename,_updatemap,_wherestatement);
 };
_refreshdata();
return "";
}
/**
 * Sets ItemExclude on every line of the header directly in the database, then reloads. Because
 * _poplines reads back from the database, counts that were typed but not saved are replaced by the
 * stored values.
 */
public String  _btnexcludeall_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _psparameters = null;
_psparameters = new anywheresoftware.b4a.objects.collections.List();
_psparameters.Initialize();
_psparameters.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("update tblstockadjustmentslines set ItemExclude=1 where AdjustmentID=?",_psparameters);
_poplines();
return "";
}
/**
 * Stores the category, then prints the rptStockList report for the reference shown on the form.
 */
public String  _btnprintcountsheets_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _fieldchanges = null;
anywheresoftware.b4a.objects.collections.Map _wherestatement = null;
anywheresoftware.b4a.objects.collections.Map _setchanges = null;
String _filedirectory = "";
anywheresoftware.b4a.objects.collections.Map _reportparamaters = null;
_fieldchanges = new anywheresoftware.b4a.objects.collections.Map();
_fieldchanges.Initialize();
_fieldchanges.Put((Object)("InventoryCategory"),(Object)(_functions._checkcombochangesnostore(_inventorycategory)));
_wherestatement = new anywheresoftware.b4a.objects.collections.Map();
_wherestatement.Initialize();
_wherestatement.Put((Object)("id"),(Object)(_csid));
_setchanges = new anywheresoftware.b4a.objects.collections.Map();
_setchanges = _functions._trimmapofnulls(_fieldchanges);
if (_setchanges.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_setchanges,_wherestatement);
 };
_filedirectory = "";
_reportparamaters = new anywheresoftware.b4a.objects.collections.Map();
_reportparamaters.Initialize();
_reportparamaters.Put((Object)("SourceDocRef"),(Object)(_reference.getText()));
_filedirectory = "";
// The output name is _gettodaysdate with its dashes, dots, spaces and colons stripped.
_functions._printreport("rptStockList",anywheresoftware.b4a.keywords.Common.True,_reportparamaters,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");
return "";
}
/**
 * Saves the whole document first so the variance report reads current line totals, then stores the
 * category and prints rptStockVarianceReport.
 */
public String  _btnprintvariance_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _fieldchanges = null;
anywheresoftware.b4a.objects.collections.Map _wherestatement = null;
anywheresoftware.b4a.objects.collections.Map _setchanges = null;
String _filedirectory = "";
anywheresoftware.b4a.objects.collections.Map _reportparamaters = null;
_btnsave_action();
_fieldchanges = new anywheresoftware.b4a.objects.collections.Map();
_fieldchanges.Initialize();
_fieldchanges.Put((Object)("InventoryCategory"),(Object)(_functions._checkcombochangesnostore(_inventorycategory)));
_wherestatement = new anywheresoftware.b4a.objects.collections.Map();
_wherestatement.Initialize();
_wherestatement.Put((Object)("id"),(Object)(_csid));
_setchanges = new anywheresoftware.b4a.objects.collections.Map();
_setchanges = _functions._trimmapofnulls(_fieldchanges);
if (_setchanges.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_setchanges,_wherestatement);
 };
_filedirectory = "";
_reportparamaters = new anywheresoftware.b4a.objects.collections.Map();
_reportparamaters.Initialize();
_reportparamaters.Put((Object)("SourceDocRef"),(Object)(_reference.getText()));
// These are the same label keys that _btnprocess_action sends when it prints this report after
// posting.
_reportparamaters.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_reportparamaters.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_reportparamaters.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_reportparamaters.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_reportparamaters.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_reportparamaters.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_reportparamaters.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_reportparamaters.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_reportparamaters.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_reportparamaters.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_reportparamaters.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
_filedirectory = "";
_functions._printreport("rptStockVarianceReport",anywheresoftware.b4a.keywords.Common.True,_reportparamaters,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");
return "";
}
/**
 * Posts the current count as stock movements and ledger lines. An already posted header only
 * refreshes the list. Otherwise unsaved edits are saved when Save is visible, rights and a dialog
 * confirm, and a variance account must be present before a transaction opens. Everything from the
 * movement inserts to the Processed flag commits only if debits equal credits for the reference.
 * If they differ, or if an exception occurs while the transaction is open, it rolls back.
 */
public String  _btnprocess_action() throws Exception{
int _settings = 0;
String _remarks = "";
b4ja.example.frmdialog _d = null;
boolean _proceed = false;
b4j.example.jstringfunctions _jstr = null;
anywheresoftware.b4a.objects.collections.List _psparameters = null;
boolean _hasgone = false;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _inputmap = null;
anywheresoftware.b4a.objects.collections.List _updateparameters = null;
double _currentstock = 0;
anywheresoftware.b4a.objects.collections.Map _updatemap = null;
anywheresoftware.b4a.objects.collections.Map _wherestatement = null;
String _docreference = "";
anywheresoftware.b4a.objects.collections.List _refparameters = null;
double _debit = 0;
double _credit = 0;
anywheresoftware.b4a.objects.collections.Map _reportparamaters = null;
String _filedirectory = "";
_settings = 0;
_remarks = "";
// _checkifposted gets the header id parsed as a number, so an empty _csid throws here before
// anything is written.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,1)) { 
_refreshdata();
 }else {
// The SQL below reads TotalDif, ItemExclude and VarianceAccountID from the database, so edits
// count only once saved.
if (_btnsave.getVisible()) { 
_btnsave_action();
 };
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (anywheresoftware.b4a.keywords.Common.False==_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) { 
if (true) return "";
 };
 };
_proceed = anywheresoftware.b4a.keywords.Common.True;
_remarks = "";
_d = new b4ja.example.frmdialog();
_d._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Stock Variance Batch?"),"l");
if (BA.ObjectToBoolean(_d._show())) { 
try { 
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
try { 
// A variance account name shorter than 4 characters, or a failure reading it, blocks processing
// with the same message.
if (_jstr._len(_varianceaccount.getText())<4) { 
_remarks = "Please select a Variance Account";
_proceed = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
_remarks = "Please select a Variance Account";
_proceed = anywheresoftware.b4a.keywords.Common.False;
 };
try { 
// The text check alone is not enough: the id must also have been resolved from claccounts.
if (_varianceaccountid<=0) { 
_remarks = "Please select a Variance Account";
_proceed = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e58) {
			ba.setLastException(e58);
_remarks = "Please select a Variance Account";
_proceed = anywheresoftware.b4a.keywords.Common.False;
 };
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_psparameters = new anywheresoftware.b4a.objects.collections.List();
_psparameters.Initialize();
_psparameters.Add((Object)(_csid));
// hasgone is False only while a transaction is open and not yet committed
_hasgone = anywheresoftware.b4a.keywords.Common.True;
// The transaction wraps every insert and update up to the balance check. Nothing here runs when
// proceed is False; the else branch shows the collected remark instead.
if (_proceed==anywheresoftware.b4a.keywords.Common.True) { 
_main._sqdb.BeginTransaction();
_hasgone = anywheresoftware.b4a.keywords.Common.False;
_csfindval = _reference.getText();
// Writes one movement per counted, non-excluded line with a non-zero difference. Quantity is
// TotalDif, so -2 lowers stock and 3 raises it, and the category text becomes TypeOfTrans. Lines
// join clinventory by Barcode = stockId.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements (f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select NOW(),1,tblstockadjustments.userid,clinventory.id, tblstockadjustments.shopid,tblstockadjustments.InventoryCategory, tblstockadjustments.Reference, tblstockadjustmentslines.TotalDif FROM (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustmentslines.TotalDif)<>0) AND ((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.ItemExclude)=0));  ",_psparameters);
// Shortages (TotalDif < 0) post the positive amount -TotalDif × cost. A line with TotalDif -2 and
// cost 3.5 gives 7. That amount is credited on the item here, credited to the Inventory accounts
// next, and debited to the header's VarianceAccountID after that.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, DRAmount, CRAmount ) Select 1 As pdn, clinventory.id, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'CR' AS d, 0 AS s, totaldif*tblstockadjustmentslines.currentcost*-1 AS quant FROM (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.TotalDif)<0) AND ((tblstockadjustmentslines.ItemExclude)=0));   ",_psparameters);
// claccounts is cross-joined, so each shortage line yields one credit row per account whose
// FinancialCat is 'Inventory', and every one of those rows counts in the balance check.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, DRAmount, CRAmount ) Select 1 As pdn, claccounts.id, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'CR' AS d, 0 AS s, totaldif*tblstockadjustmentslines.currentcost*-1 AS quant FROM claccounts, (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.TotalDif)<0) AND ((claccounts.FinancialCat)='Inventory') AND ((tblstockadjustmentslines.ItemExclude)=0)); ",_psparameters);
// The column list puts CRAmount before DRAmount, so the amount lands in DRAmount on the variance
// account read from the saved header.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblstockadjustments.VarianceAccountID, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'DR' AS d, 0 AS s, totaldif*tblstockadjustmentslines.currentcost*-1 AS quant FROM (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) And ((tblstockadjustmentslines.TotalDif)<0) And ((tblstockadjustmentslines.ItemExclude)=0));   ",_psparameters);
// Surpluses (TotalDif > 0) mirror the shortage case. TotalDif 3 at cost 2 gives 6, debited on the
// item and on the Inventory accounts and credited to the variance account.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, CRAmount, DRAmount ) Select 1 As pdn, clinventory.id, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'DR' AS d, 0 AS s, TotalDif*tblstockadjustmentslines.currentcost AS quant FROM (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.TotalDif)>0) AND ((tblstockadjustmentslines.ItemExclude)=0));  ",_psparameters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, CRAmount, DRAmount ) Select 1 As pdn, claccounts.id, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'DR' AS d, 0 AS s, TotalDif*tblstockadjustmentslines.currentcost AS quant FROM claccounts, (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.TotalDif)>0) AND ((claccounts.FinancialCat)='Inventory') AND ((tblstockadjustmentslines.ItemExclude)=0));  ",_psparameters);
// The column order here puts the amount in CRAmount, the variance account's side for a surplus.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblstockadjustments.VarianceAccountID, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'CR' AS d, 0 AS s, TotalDif*tblstockadjustmentslines.currentcost AS quant FROM (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) And ((tblstockadjustmentslines.TotalDif)>0) And ((tblstockadjustmentslines.ItemExclude)=0));   ",_psparameters);
_inputmap = new anywheresoftware.b4a.objects.collections.List();
_inputmap.Initialize();
_updateparameters = new anywheresoftware.b4a.objects.collections.List();
_updateparameters.Initialize();
// Every non-excluded line gets its shop stock recomputed, including lines with no difference.
_rs = _main._sqdb.ExecQuery2("SELECT clinventory.id, tblstockadjustments.shopid, tblstockadjustmentslines.AdjustmentID FROM (tblstockadjustmentslines INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id) INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode WHERE (((tblstockadjustmentslines.AdjustmentID)=?) AND ((tblstockadjustmentslines.ItemExclude)=0)); ",_psparameters);
// recalculate the current stock of every counted item from its movements
while (_rs.NextRow()) {
_inputmap.Clear();
_inputmap.Add((Object)(_rs.GetString("id")));
_inputmap.Add((Object)(_rs.GetString("shopid")));
try { 
// The sum covers every movement of the item in that shop, including the pending rows just
// inserted. With no movements the sum is null, parseDouble throws, and that item is logged and
// skipped, leaving its CurrentStock as it was.
_currentstock = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(clstockmovements.Quantity) AS SumOfQuantity FROM clstockmovements WHERE clstockmovements.StockCode=? and clstockmovements.ShopCode=?;",_inputmap));
_updateparameters.Clear();
_updateparameters.Add((Object)(_currentstock));
_updateparameters.Add((Object)(_rs.GetString("id")));
_updateparameters.Add((Object)(_rs.GetString("shopid")));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ? WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_updateparameters);
 } 
       catch (Exception e93) {
			ba.setLastException(e93);
anywheresoftware.b4a.keywords.Common.LogImpl("3293077116",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
_rs.Close();
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_updatemap.Initialize();
_updatemap.Put((Object)("Processed"),(Object)(1));
_wherestatement = new anywheresoftware.b4a.objects.collections.Map();
_wherestatement.Initialize();
_wherestatement.Put((Object)("id"),(Object)(_csid));
// The header is flagged processed inside the transaction, so a rollback also undoes the flag.
_dbutils._updaterecord2(_cstablename,_updatemap,_wherestatement);
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The reference is read from the database rather than from the form, and the id is spliced into
// the SQL text.
_docreference = _main._sqdb.ExecQuerySingleResult("select reference from tblstockadjustments where id="+_csid);
_refparameters = new anywheresoftware.b4a.objects.collections.List();
_refparameters.Initialize();
_refparameters.Add((Object)(_docreference));
try { 
// Debit and credit sum every claccountstransactions row with this reference and a positive
// AccountCode, not only the rows just inserted. A null sum makes parseDouble throw, and the catch
// uses 0.
_debit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refparameters));
 } 
       catch (Exception e110) {
			ba.setLastException(e110);
_debit = 0;
 };
try { 
_credit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refparameters));
 } 
       catch (Exception e115) {
			ba.setLastException(e115);
_credit = 0;
 };
// only commit when the posted ledger lines balance
if (_debit==_credit) { 
// Commits, then marks the transaction finished so that a failure while printing or refreshing does
// not try to roll it back.
_main._sqdb.TransactionSuccessful();
_hasgone = anywheresoftware.b4a.keywords.Common.True;
_reportparamaters = new anywheresoftware.b4a.objects.collections.Map();
_reportparamaters.Initialize();
_reportparamaters.Put((Object)("SourceDocRef"),(Object)(_reference.getText()));
_reportparamaters.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_reportparamaters.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_reportparamaters.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_reportparamaters.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_reportparamaters.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_reportparamaters.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_reportparamaters.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_reportparamaters.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_reportparamaters.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_reportparamaters.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_reportparamaters.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
_filedirectory = "";
// The variance report is printed only after the commit, so it reads the posted state.
_functions._printreport("rptStockVarianceReport",anywheresoftware.b4a.keywords.Common.True,_reportparamaters,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");
_refreshdata();
 }
else {
// An unbalanced posting is undone as a whole, including the movements, the stock updates and the
// Processed flag.
_main._sqdb.Rollback();
_d = new b4ja.example.frmdialog();
_d._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_d._show();
 };
 }else {
// _d was created before the confirmation dialog, so it is reused here to show why processing was
// refused.
_d._initialize(ba,_main._mainform,"Error",_remarks,"");
_d._show();
 };
 } 
       catch (Exception e132) {
			ba.setLastException(e132);
// A failure before the transaction began, or after the commit, leaves hasgone True and skips the
// rollback; the error dialog shows either way.
if (_hasgone==anywheresoftware.b4a.keywords.Common.False) { 
_main._sqdb.Rollback();
 };
_d = new b4ja.example.frmdialog();
_d._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_d._show();
}
;
 };
 };
return "";
}
/**
 * Writes the form back to the database: the header fields first, then one update per line of
 * _tbldr, then a reload of the lines and totals. If the rights map asks for confirmation, a failed
 * _confirm returns before anything is written. Any exception in the main block is logged and ends
 * it, so lines before the failing one stay saved and the reload is skipped, while
 * _updateordertotals still runs outside the try.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _fieldchanges = null;
anywheresoftware.b4a.objects.collections.Map _wherestatement = null;
anywheresoftware.b4a.objects.collections.Map _setchanges = null;
Object[] _columnsadd = null;
anywheresoftware.b4j.objects.LabelWrapper _inputtotallab = null;
anywheresoftware.b4j.objects.CheckboxWrapper _excludelab = null;
int _x = 0;
anywheresoftware.b4j.objects.LabelWrapper _totalcountlab = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (anywheresoftware.b4a.keywords.Common.False==_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) { 
if (true) return "";
 };
 };
try { 
_lblfeedback.setText("Saving Document");
_csfindval = _reference.getText();
_fieldchanges = new anywheresoftware.b4a.objects.collections.Map();
_fieldchanges.Initialize();
// VarianceAccountID is always included, while the text fields go through the change-check helpers
// and may drop out in _trimmapofnulls.
_fieldchanges.Put((Object)("VarianceAccount"),(Object)(_functions._checktextchanges(_varianceaccount)));
_fieldchanges.Put((Object)("VarianceAccountID"),(Object)(_varianceaccountid));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// F_Date is stored from _gettodaysdate, not from the F_Date field.
_fieldchanges.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_fieldchanges.Put((Object)("InventoryCategory"),(Object)(_functions._checkcombochangesnostore(_inventorycategory)));
_fieldchanges.Put((Object)("DPeriod"),(Object)(_functions._checktextchanges(_dperiod)));
// The timer is re-initialized on each save, so every save restarts the 4000 ms countdown that
// blanks the feedback label.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_wherestatement = new anywheresoftware.b4a.objects.collections.Map();
_wherestatement.Initialize();
_wherestatement.Put((Object)("id"),(Object)(_csid));
_setchanges = new anywheresoftware.b4a.objects.collections.Map();
_setchanges = _functions._trimmapofnulls(_fieldchanges);
if (_setchanges.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_setchanges,_wherestatement);
 };
_inputtotallab = new anywheresoftware.b4j.objects.LabelWrapper();
_excludelab = new anywheresoftware.b4j.objects.CheckboxWrapper();
_setchanges = new anywheresoftware.b4a.objects.collections.Map();
{
final int step59 = 1;
// An empty table gives a limit of -1, so the loop body does not run.
final int limit59 = (int) (_tbldr.getItems().getSize()-1);
for (_x = (int) (0) ; (step59 > 0 && _x <= limit59) || (step59 < 0 && _x >= limit59); _x = ((int)(0 + _x + step59)) ) {
_columnsadd = (Object[])(_tbldr.getItems().Get(_x));
// Re-initializing gives an empty map for each line, so no field from the previous line carries
// into this update.
_setchanges.Initialize();
_inputtotallab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_columnsadd[(int) (1)]));
_setchanges.Put((Object)("InputTotal"),(Object)(_inputtotallab.getText()));
_excludelab = (anywheresoftware.b4j.objects.CheckboxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(_columnsadd[(int) (5)]));
// Excluded lines store TotalDif 0 whatever was counted; the posting queries also skip them by
// ItemExclude.
if (_excludelab.getChecked()) { 
_setchanges.Put((Object)("ItemExclude"),(Object)(1));
_setchanges.Put((Object)("TotalDif"),(Object)(0));
_setchanges.Put((Object)("SystemOriginal"),_columnsadd[(int) (2)]);
 }else {
_setchanges.Put((Object)("ItemExclude"),(Object)(0));
_totalcountlab = new anywheresoftware.b4j.objects.LabelWrapper();
_totalcountlab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_columnsadd[(int) (1)]));
// TotalDif is the user count minus the system count in slot 2, so a count of 12 against 10 stores
// 2. SystemOriginal is overwritten with that slot's movement-based count. An empty or non-numeric
// count throws here and stops the loop.
_setchanges.Put((Object)("TotalDif"),(Object)(Double.parseDouble(_totalcountlab.getText())-BA.ObjectToNumber(_columnsadd[(int) (2)])));
_setchanges.Put((Object)("SystemOriginal"),_columnsadd[(int) (2)]);
 };
_wherestatement.Clear();
// Slot 6 holds the line id, so the update matches line rows by that id.
_wherestatement.Put((Object)("id"),_columnsadd[(int) (6)]);
_dbutils._updaterecord2("tblstockadjustmentslines",_setchanges,_wherestatement);
 }
};
_canicheckforchangeindeliveryid = anywheresoftware.b4a.keywords.Common.False;
_poplines();
 } 
       catch (Exception e84) {
			ba.setLastException(e84);
anywheresoftware.b4a.keywords.Common.LogImpl("3292487224",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_updateordertotals();
return "";
}
/**
 * Saves first. On the first validation, when the header has no InputOriginal stored, it copies
 * each line's InputTotal into InputOriginal so a later recount keeps the first count. The flag
 * then disables Add Lines, and _poplines switches to the full layout. A header with no lines
 * yields a null sum, so parseDouble throws and the catch logs it, leaving the flag False and the
 * table not reloaded.
 */
public String  _btnvalidate_action() throws Exception{
double _expr1 = 0;
try { 
_btnsave_action();
if (_recordvalidated==anywheresoftware.b4a.keywords.Common.False) { 
// keep the first count when nothing has been validated yet
if ((double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(InputOriginal) from tblstockadjustmentslines where AdjustmentID="+_csid)))==0) { 
// Runs only while the InputOriginal values sum to 0, so a stored first count is not replaced.
_main._sqdb.ExecNonQuery("update tblstockadjustmentslines set InputOriginal=InputTotal where AdjustmentID="+_csid);
 };
_recordvalidated = anywheresoftware.b4a.keywords.Common.True;
if (_recordvalidated==anywheresoftware.b4a.keywords.Common.True) { 
_btnaddlines.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_btnaddlines.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
_poplines();
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("3293273618",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the header named by _csid into the detail panel and sets button visibility from the rights
 * that apply to this record. It then decides whether the record is validated and fills the lines
 * and totals. Any exception hides the detail panel instead. _recordvalidated is set before
 * _poplines because the column layout depends on it.
 */
public String  _ccpopselected() throws Exception{
double _expr1 = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _psparameters = null;
_canicheckforchangeindeliveryid = anywheresoftware.b4a.keywords.Common.False;
try { 
_thenode.setVisible(__c.True);
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_psparameters = new anywheresoftware.b4a.objects.collections.List();
_psparameters.Initialize();
_psparameters.Add((Object)(_csid));
_rs = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_psparameters);
while (_rs.NextRow()) {
_f_date.setText(_rs.GetString("F_Date"));
_inventorycategory.setValue(_rs.GetString("InventoryCategory"));
// The tags keep the values as loaded, alongside the editable text.
_f_date.setTag((Object)(_rs.GetString("F_Date")));
_inventorycategory.setTag((Object)(_rs.GetString("InventoryCategory")));
_dperiod.setText(_rs.GetString("DPeriod"));
_dperiod.setTag((Object)(_rs.GetString("DPeriod")));
_reference.setText(_rs.GetString("Reference"));
_varianceaccount.setText(_rs.GetString("VarianceAccount"));
_varianceaccount.setTag((Object)(_varianceaccount.getText()));
// The id is parsed from its text, so a null VarianceAccountID throws and the catch hides the
// panel.
_varianceaccountid = (long) (Double.parseDouble(_rs.GetString("VarianceAccountID")));
// All four buttons are hidden first, so only the rights for this record's relation to the user
// decide what shows; this overrides what _initialize set.
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
// button rights depend on whether the record belongs to this user, this shop or another shop
if ((_rs.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) {
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) {
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) {
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) {
_btnprocess.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) {
_btndelete.setVisible(__c.True);
 };
 }else if((_rs.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) { 
if ((_main._sec._readd.Get((Object)("Shop"))).equals((Object)("Yes"))) {
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) {
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) {
_btnprocess.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("Shop"))).equals((Object)("Yes"))) {
_btndelete.setVisible(__c.True);
 };
 }else {
if ((_main._sec._readd.Get((Object)("Group"))).equals((Object)("Yes"))) {
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) {
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) {
_btnprocess.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("Group"))).equals((Object)("Yes"))) {
_btndelete.setVisible(__c.True);
 };
 };
 }
;
_rs.Close();
try { 
// A null sum, as with no lines, counts as 0 and so as not validated.
_expr1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(InputOriginal) from tblstockadjustmentslines where AdjustmentID="+_csid));
 } 
       catch (Exception e55) {
			ba.setLastException(e55);
_expr1 = 0;
 };
if (_expr1==0) { 
_recordvalidated = anywheresoftware.b4a.keywords.Common.False;
 }else {
_recordvalidated = anywheresoftware.b4a.keywords.Common.True;
 };
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_recordvalidated==anywheresoftware.b4a.keywords.Common.True) { 
_btnaddlines.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_btnaddlines.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_poplines();
_updateordertotals();
 } 
       catch (Exception e61) {
			ba.setLastException(e61);
_thenode.setVisible(__c.False);
 };
_canicheckforchangeindeliveryid = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Gives every field its starting value; innerInitialize runs this before _initialize loads the
 * layout.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 marks that no list row has been selected yet.
_csindexshop = (long) (-1);
// Every SQL built from _cstablename targets this header table.
_cstablename = "tblstockadjustments";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
_csformsec = "Special Stock Counts";
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btndate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_ctrlhooked = false;
_dperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_canicheckforchangeindeliveryid = anywheresoftware.b4a.keywords.Common.False;
_varianceaccountid = (long) (0);
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_reference = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tbldr = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_inventorycategory = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btnaddlines = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprintcountsheets = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnvalidate = new anywheresoftware.b4j.objects.ButtonWrapper();
_thenode = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_varvalue = new anywheresoftware.b4j.objects.LabelWrapper();
_totvar = new anywheresoftware.b4j.objects.LabelWrapper();
_remarks = new anywheresoftware.b4j.objects.LabelWrapper();
_recordvalidated = false;
_btnprintvariance = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnexcludeall = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_varianceaccount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Empties the header fields and the line table. The F_Date text uses whatever DateTime format was
 * set last, and its tag holds the current time in ticks.
 */
public String  _cleardata() throws Exception{
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_f_date.setTag((Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_reference.setText("");
_reference.setTag((Object)(""));
_inventorycategory.setValue("");
_inventorycategory.setTag((Object)(""));
_tbldr.getItems().Clear();
return "";
}
/**
 * Only logs the old and new dates.
 */
public String  _datefield_datechanged(long _oldvalue,long _newvalue) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3292421633","Date changed from "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_oldvalue)+" to "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_newvalue),0);
return "";
}
/**
 * Translates the texts of both panes, _pnlt and _thenode, through _dosublang.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_thenode.getObject())));
return "";
}
/**
 * Walks every node under the pane. Buttons and labels get their text replaced by _dot of the
 * current text, and each nested Pane is walked again by recursion.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnll) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nn = null;
BA.IterableList _ns = null;
int _x = 0;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_nn = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_ns = _pnll.GetAllViewsRecursive();
{
final int step6 = 1;
final int limit6 = (int) (_ns.getSize()-1);
for (_x = (int) (0) ; (step6 > 0 && _x <= limit6) || (step6 < 0 && _x >= limit6); _x = ((int)(0 + _x + step6)) ) {
_nn = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_ns.Get(_x)));
if (_nn.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nn.getObject())));
 };
if (_nn.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nn.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_nn.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nn.getObject()));
// labels tagged "s" are not translated
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Opens a lookup that lists Description from clvarianceaccounts in one column 250 wide, and
 * returns the chosen description, or "" when the lookup returns nothing.
 */
public String  _getaccount() throws Exception{
b4ja.example.frmlookup _l = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _size = null;
String _res = "";
_l = new b4ja.example.frmlookup();
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)("Description"));
_size = new anywheresoftware.b4a.objects.collections.List();
_size.Initialize();
_size.Add((Object)(250));
_l._initialize(ba,_main._mainform,"Account","SELECT Description FROM clvarianceaccounts",_cols,"Description",(long) (0),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_size,"non",anywheresoftware.b4a.keywords.Common.False);
_res = "";
_res = _l._show();
if ((_res).equals("") == false) { 
if (true) return _res;
 }else {
if (true) return "";
 };
return "";
}
/**
 * Must be called once before any other method. It builds the context and globals, loads the
 * frmSpecialStockCheck layout into _pnl, fills the category combo and hooks the key handlers. It
 * then applies the form-level rights and business-type rules, and translates the texts last.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _reflection = null;
_pnl.Initialize(ba,"Panel");
// Loading the layout is what gives the control fields their on-screen nodes, so every step below
// depends on it.
_pnl.LoadLayout(ba,"frmSpecialStockCheck");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_functions._fillcombofromsql("select code from clinventorycategories order by code",_inventorycategory);
// hook key events on the lines table, the panel and the variance account field
_reflection = new anywheresoftware.b4j.agraham.reflection.Reflection();
// Each AddEventHandler call routes every key event of its node to the handler named after the
// given event name, so tblLinesEvent reaches _tbllinesevent_event, Pnl reaches _pnl_event and
// VarianceAccount reaches _varianceaccount_event.
_reflection.Target = _tbldr.getObject();
_reflection.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_reflection = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflection.Target = _pnl.getObject();
_reflection.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_reflection = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflection.Target = _varianceaccount.getObject();
_reflection.AddEventHandler(ba,"VarianceAccount","javafx.scene.input.KeyEvent.ANY");
// Full access leaves all buttons visible, and add-modify hides Delete and Process. Read-only, and
// any value not listed, hides Add, Delete, Save and Process.
switch (BA.switchObjectToInt(_main._sec._bo_stockcheck_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
break; }
case 1: {
_btndelete.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
case 2: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
default: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
}
;
// The date picker button is hidden for every access level.
_btndate.setVisible(__c.False);
// For the one business type matched here, Validate is hidden when the shop's twostagestock is
// "No", and Print Variance is always hidden. A failing lookup only logs and leaves Validate shown.
switch (BA.switchObjectToInt(_main._cstypeofbusiness,"Royal Superstore")) {
case 0: {
try { 
if ((_main._sqdb.ExecQuerySingleResult("select twostagestock from clshops where id="+BA.NumberToString(_main._csshopid))).equals("No")) {
_btnvalidate.setVisible(__c.False);
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("3291700780",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_btnprintvariance.setVisible(__c.False);
 break; }
default: {
 break; }
}
;
_dolang();
return "";
}
/**
 * Handles keys anywhere on the panel. Pressing CONTROL sets _ctrlhooked and releasing it clears
 * it. Pressing N while it is set creates a new header through _btnadd_action. D is matched but
 * does nothing, and any other pressed key code is logged.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _reflection = null;
String _proc = "";
String _char = "";
String _code = "";
String _kt = "";
String _text = "";
try { 
_reflection = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflection.Target = (Object)(_event.getObject());
_proc = "";
_char = "";
_code = "";
_kt = "";
_text = "";
// The key data is read by reflection from the JavaFX KeyEvent; _code is the KeyCode name, such as
// "CONTROL" or "N".
_char = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_kt = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_kt,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL","N","D")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked) { 
_btnadd_action();
 };
 break; }
case 2: {
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("3292028442",_code,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
anywheresoftware.b4a.keywords.Common.LogImpl("3292028451",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the main pane the size of the form pane; callSub routes PNL_RESIZE here.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads _tbldr for _csid. It picks the column widths from _recordvalidated, queries the lines
 * with their movement totals and adds each one through _addrow. A failure partway is logged and
 * leaves the rows already added. The selected-cell indexes are reset, so key edits need a fresh
 * selection.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _psparameters = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnsadd = null;
int _x = 0;
long _numberofrows = 0L;
String _id = "";
String _description = "";
String _systemcount = "";
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// before validation only the description, user count and exclude columns are shown
if (_recordvalidated==anywheresoftware.b4a.keywords.Common.False) { 
_widths.Add((Object)(250));
_widths.Add((Object)(150));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(40));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_varvalue.setVisible(__c.False);
_totvar.setVisible(__c.False);
 }else {
// The validated layout shows all six working columns; the id and cost columns stay hidden at width
// 0 in both layouts.
_widths.Add((Object)(250));
_widths.Add((Object)(130));
_widths.Add((Object)(130));
_widths.Add((Object)(85));
_widths.Add((Object)(150));
_widths.Add((Object)(40));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_varvalue.setVisible(__c.True);
_totvar.setVisible(__c.True);
 };
_psparameters = new anywheresoftware.b4a.objects.collections.List();
_psparameters.Initialize();
_psparameters.Add((Object)(_csid));
try { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbldr.getItems().Clear();
// movtot sums all movements for the item whose Barcode matches the line's stockId, in the header's
// shop; SELECT * over the joined tables also brings in the header columns.
_rs = _main._sqdb.ExecQuery2("SELECT *,  (SELECT      SUM(clstockmovements.Quantity) AS expr1    FROM clstockmovements    INNER JOIN clinventory ON clstockmovements.StockCode = clinventory.id    WHERE clinventory.Barcode =tblstockadjustmentslines.stockId    AND clstockmovements.ShopCode = tblstockadjustments.shopid) AS movtot FROM tblstockadjustmentslines   INNER JOIN tblstockadjustments     ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE tblstockadjustmentslines.AdjustmentID = ? ORDER BY tblstockadjustmentslines.Description",_psparameters);
_columnsadd = new anywheresoftware.b4a.objects.collections.List();
_columnsadd.Initialize();
_columnsadd.Add((Object)(_main._lt._dot("Description")));
_columnsadd.Add((Object)(_main._lt._dot("User Count")));
_columnsadd.Add((Object)(_main._lt._dot("System count")));
_columnsadd.Add((Object)(_main._lt._dot("Variance")));
_columnsadd.Add((Object)(_main._lt._dot("Variance Value")));
_columnsadd.Add((Object)(_main._lt._dot("Exclude")));
_columnsadd.Add((Object)("id"));
_columnsadd.Add((Object)(_main._lt._dot("CurrentCost")));
// Columns are rebuilt on every load, and their order must match the slot order _addrow uses.
_tbldr.SetColumns(_columnsadd);
{
final int step55 = 1;
final int limit55 = (int) (_widths.getSize()-1);
for (_x = (int) (0) ; (step55 > 0 && _x <= limit55) || (step55 < 0 && _x >= limit55); _x = ((int)(0 + _x + step55)) ) {
_tbldr.SetColumnWidth(_x,(double)(BA.ObjectToNumber(_widths.Get(_x))));
_tbldr.SetColumnSortable(_x,__c.False);
// Width 0 also hides the column, which is how id and cost stay in the row but off screen.
if (0==BA.ObjectToNumber(_widths.Get(_x))) { 
_tbldr.SetColumnVisible(_x,__c.False);
 }else {
_tbldr.SetColumnVisible(_x,__c.True);
 };
 }
};
_numberofrows = 1L;
while (_rs.NextRow()) {
_numberofrows = _numberofrows+1L;
_id = _rs.GetString("id");
_description = "";
_systemcount = "";
_description = _rs.GetString("Description");
// The system count is the sum of movements for the item whose Barcode is the line's stockId, in the header's shop, taken at
// load time; no movements gives 0.
_systemcount = BA.NumberToString(_functions._checkdouble(_rs.GetString("movtot"),0));
_addrow(_id,_description,_systemcount,_rs.GetString("InputTotal"),_rs.GetString("CurrentCost"),_rs.GetString("ItemExclude"));
 }
;
_rs.Close();
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
anywheresoftware.b4a.keywords.Common.LogImpl("3292945991",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tbldr.setSingleCellSelection(__c.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
return "";
}
/**
 * Rebuilds the list of open headers the user may view, then resets the form. Rights are reloaded
 * for the section first, and a failed view confirmation returns before the list changes. With no
 * view right at all, the query stays empty, ExecQuery fails and the catch logs it, leaving the
 * list cleared.
 */
public String  _refreshdata() throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _widths = null;
int _x = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnsadd = null;
Object[] _rowvalues = null;
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) {
if (anywheresoftware.b4a.keywords.Common.False==_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))) { 
if (true) return "";
 };
 };
_query = "";
// the visible records depend on the user, shop and group view rights
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) {
// The User right gives this user's headers in this shop. Shop adds other users' headers in this
// shop, and Group adds other users' headers in other shops. The parts are joined with union, so
// with User and Group both set, the list holds two selects ordered by Reference descending.
_query = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) {
_query = _query+" union Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) {
_query = _query+" union Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_query = _query+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) {
_query = _query+" union Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_query = _query+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
_query = _query+" order by Reference desc ";
 };
_thenode.setVisible(__c.False);
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// Width 0 hides the id column while keeping it as column 0, which _tblmain_mouseclicked reads as
// the record id.
_widths.Add((Object)(0));
_widths.Add((Object)(120));
_widths.Add((Object)(156));
try { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_query);
_columnsadd = new anywheresoftware.b4a.objects.collections.List();
_columnsadd.Initialize();
{
final int step56 = 1;
final int limit56 = (int) (_rs.getColumnCount()-1);
for (_x = (int) (0) ; (step56 > 0 && _x <= limit56) || (step56 < 0 && _x >= limit56); _x = ((int)(0 + _x + step56)) ) {
_columnsadd.Add((Object)(_main._lt._dot(_rs.GetColumnName(_x))));
 }
};
_tblmain.SetColumns(_columnsadd);
{
final int step60 = 1;
final int limit60 = (int) (_widths.getSize()-1);
for (_x = (int) (0) ; (step60 > 0 && _x <= limit60) || (step60 < 0 && _x >= limit60); _x = ((int)(0 + _x + step60)) ) {
_tblmain.SetColumnWidth(_x,(double)(BA.ObjectToNumber(_widths.Get(_x))));
if (0==BA.ObjectToNumber(_widths.Get(_x))) { 
_tblmain.SetColumnVisible(_x,__c.False);
 }else {
_tblmain.SetColumnVisible(_x,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_rowvalues = new Object[_rs.getColumnCount()];
{
int d0 = _rowvalues.length;
for (int i0 = 0;i0 < d0;i0++) {
_rowvalues[i0] = new Object();
}
}
;
_rowvalues[(int) (0)] = (Object)(_rs.GetString("id"));
_rowvalues[(int) (1)] = (Object)(_rs.GetString("Reference"));
_rowvalues[(int) (2)] = (Object)(_rs.GetString("F_Date"));
_tblmain.getItems().Add((Object)(_rowvalues));
 }
;
_rs.Close();
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("3292290623",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// After a refresh no header is loaded, so Delete and Save stay disabled until a record is selected
// or created.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Setting the find text can raise _txtfind_textchanged, which may select and load the record with
// that reference.
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
/**
 * Records the selected cell so the key handler knows which row and column to edit.
 */
public String  _tbldr_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_growindex = _row;
_gcolindex = _column;
_gcell = _value;
return "";
}
/**
 * Handles keys on the lines table. On press, CONTROL sets _ctrlhooked, Ctrl+S saves when Save is
 * visible and Ctrl+P processes. On release, CONTROL clears the flag, and edits apply only while
 * the selected column is 1. Digits and the decimal point append to the count, replacing a lone
 * "0", so 0, then 5, then 2 gives "52". Backspace drops the last character, Escape empties the
 * count and the back-quote key opens a cell editor.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _reflection = null;
String _proc = "";
String _char = "";
String _code = "";
String _kt = "";
String _text = "";
anywheresoftware.b4j.objects.LabelWrapper _lab = null;
Object[] _rowvalues = null;
b4j.example.jstringfunctions _jstr = null;
try { 
_reflection = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflection.Target = (Object)(_event.getObject());
_proc = "";
_char = "";
_code = "";
_kt = "";
_text = "";
_char = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_kt = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_kt,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL","S","P")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break; }
case 2: {
if (_ctrlhooked) { 
_btnprocess_action();
 };
 break; }
}
;
 break; }
case 1: {
// typed keys edit the user count of the selected line
switch (BA.switchObjectToInt(_code,"CONTROL","BACK_QUOTE","NUMPAD0","DIGIT0","NUMPAD1","DIGIT1","NUMPAD2","DIGIT2","NUMPAD3","DIGIT3","NUMPAD4","DIGIT4","NUMPAD5","DIGIT5","NUMPAD6","DIGIT6","NUMPAD7","DIGIT7","NUMPAD8","DIGIT8","NUMPAD9","DIGIT9","BACK_SPACE","ESCAPE","DECIMAL","PERIOD")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
case 1: {
// The back-quote key hands the cell to _changetablecell with the prompt "Quantity Counted", then
// recomputes the row and order totals.
if (_gcolindex==1) { 
_functions._changetablecell(_tbldr,_growindex,_gcolindex,"Quantity Counted");
_updatetotals();
_updateordertotals();
 };
 break; }
case 2: 
case 3: {
if (_gcolindex==1) { 
// The row is looked up by the stored index; with no selection _growindex is -1, so Get throws and
// the catch logs it.
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+"0");
_updatetotals();
_updateordertotals();
 };
 break; }
case 4: 
case 5: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+"1");
_updatetotals();
_updateordertotals();
 };
 break; }
case 6: 
case 7: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+"2");
_updatetotals();
_updateordertotals();
 };
 break; }
case 8: 
case 9: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+"3");
_updatetotals();
_updateordertotals();
 };
 break; }
case 10: 
case 11: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+"4");
_updatetotals();
_updateordertotals();
 };
 break; }
case 12: 
case 13: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+"5");
_updatetotals();
_updateordertotals();
 };
 break; }
case 14: 
case 15: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+"6");
_updatetotals();
_updateordertotals();
 };
 break; }
case 16: 
case 17: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+"7");
_updatetotals();
_updateordertotals();
 };
 break; }
case 18: 
case 19: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+"8");
_updatetotals();
_updateordertotals();
 };
 break; }
case 20: 
case 21: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+"9");
_updatetotals();
_updateordertotals();
 };
 break; }
// Backspace and Escape change the text without recomputing totals, so the variance labels keep
// their old values until the next digit or save.
case 22: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
if (_jstr._len(_lab.getText())>0) { 
_lab.setText(_jstr._left(_lab.getText(),(long) (_jstr._len(_lab.getText())-1)));
 };
 };
 break; }
case 23: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
_lab.setText("");
 };
 break; }
// The point is appended without a check for an existing one, and totals are not recomputed until
// the next digit.
case 24: 
case 25: {
if (_gcolindex==1) { 
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
if ((_lab.getText()).equals("0")) { 
_lab.setText("");};
_lab.setText(_lab.getText()+".");
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e57) {
			ba.setLastException(e57);
anywheresoftware.b4a.keywords.Common.LogImpl("3292094115",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the header of the selected list row: column 0 gives _csid and column 1 the reference shown
 * in prompts. It acts only once some row has been selected, and any failure is logged.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _columnsadd = null;
String _response = "";
try { 
if (_csindexshop!=-1) { 
_response = "";
_columnsadd = _tblmain.getSelectedRowValues();
_csnameshop = BA.ObjectToString(_columnsadd[(int) (1)]);
_csid = BA.ObjectToString(_columnsadd[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("3292618253",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Remembers the index only when a row is actually selected, which lets _tblmain_mouseclicked act.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
/**
 * When _findintable reports a match, the record is loaded as if clicked; the click handler does
 * not read its null event.
 */
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True)) {
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Sums the quantity variance labels (slot 3) and the value labels (slot 4) over all lines into the
 * totals labels. Rows with -2 and 3 give 1, and values of -7 and 4.5 give -2.5 before checkmoney.
 * It has no try of its own, so a label text that does not parse throws to its caller.
 */
public String  _updateordertotals() throws Exception{
String _tot = "";
String _expr1 = "";
anywheresoftware.b4j.objects.LabelWrapper _lab = null;
Object[] _rowvalues = null;
int _x = 0;
_tot = "";
_expr1 = "";
_tot = BA.NumberToString(0);
_expr1 = BA.NumberToString(0);
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_rowvalues = new Object[(int) (0)];
{
int d0 = _rowvalues.length;
for (int i0 = 0;i0 < d0;i0++) {
_rowvalues[i0] = new Object();
}
}
;
// sum the variance quantity and variance value columns
{
final int step4 = 1;
final int limit4 = (int) (_tbldr.getItems().getSize()-1);
for (_x = (int) (0) ; (step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4); _x = ((int)(0 + _x + step4)) ) {
_rowvalues = (Object[])(_tbldr.getItems().Get(_x));
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (3)]));
_tot = BA.NumberToString(Double.parseDouble(_tot)+Double.parseDouble(_lab.getText()));
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (4)]));
_expr1 = BA.NumberToString(Double.parseDouble(_expr1)+Double.parseDouble(_lab.getText()));
 }
};
_varvalue.setText(_functions._checkmoney(_expr1));
_totvar.setText(_tot);
return "";
}
/**
 * Stops the timer, so the label is blanked only once per save.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Recomputes the variance labels of the selected row only. A user count of 12, a system count of
 * 10 and a cost of 3 give a variance of 2, shown green, and a value of checkmoney of 6. An
 * excluded row shows 0 in both labels. A count that does not parse, or no selected row, throws
 * into the catch, which logs it and leaves the labels unchanged.
 */
public String  _updatetotals() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lab = null;
anywheresoftware.b4j.objects.CheckboxWrapper _excludelab = null;
Object[] _rowvalues = null;
String _tot = "";
String _expr1 = "";
String _amount = "";
try { 
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
_excludelab = new anywheresoftware.b4j.objects.CheckboxWrapper();
_rowvalues = (Object[])(_tbldr.getItems().Get(_growindex));
_tot = BA.NumberToString(0);
_expr1 = BA.NumberToString(0);
_amount = "";
_excludelab = (anywheresoftware.b4j.objects.CheckboxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(_rowvalues[(int) (5)]));
if (_excludelab.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (1)]));
_tot = _lab.getText();
// the system count column holds a plain value, not a label
_expr1 = BA.NumberToString(Double.parseDouble(_tot)-BA.ObjectToNumber(_rowvalues[(int) (2)]));
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (3)]));
_lab.setText(_expr1);
if (Double.parseDouble(_expr1)<0) { 
_lab.setStyle("-fx-text-fill: Red;");
 }else {
_lab.setStyle("-fx-text-fill: Green;");
 };
// Cost is read from slot 7 with checkdouble default 0.
_amount = _functions._checkmoney(BA.NumberToString(_functions._checkdouble(BA.ObjectToString(_rowvalues[(int) (7)]),0)*Double.parseDouble(_expr1)));
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (4)]));
_lab.setText(_amount);
if (Double.parseDouble(_expr1)<0) { 
_lab.setStyle("-fx-text-fill: Red;");
 }else {
_lab.setStyle("-fx-text-fill: Green;");
 };
 }else {
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (3)]));
_lab.setText(BA.NumberToString(0));
_lab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (4)]));
_lab.setText(BA.NumberToString(0));
 };
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("3292159529",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * On release of the back-quote key in the variance account field, opens the account lookup, shows
 * the choice and resolves its id from claccounts. The text is passed as a LIKE pattern without
 * added wildcards. When nothing is chosen or no account matches, parseDouble throws and the catch
 * logs it; _varianceaccountid then keeps its previous value while the field shows the new text.
 */
public String  _varianceaccount_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _reflection = null;
String _proc = "";
String _char = "";
String _code = "";
String _kt = "";
String _text = "";
anywheresoftware.b4a.objects.collections.List _ps = null;
try { 
_reflection = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflection.Target = (Object)(_event.getObject());
_proc = "";
_char = "";
_code = "";
_kt = "";
_text = "";
_char = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_kt = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_kt,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// pick the variance account from a lookup and resolve its id
_ps = new anywheresoftware.b4a.objects.collections.List();
_ps.Initialize();
_varianceaccount.setText(_getaccount());
_ps.Add((Object)(_varianceaccount.getText()));
_varianceaccountid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from claccounts where Description like ?",_ps)));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("3291831829",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Direct dispatch for subs called by name. Only PNL_RESIZE is handled here, with its two numeric
 * arguments converted to double; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
