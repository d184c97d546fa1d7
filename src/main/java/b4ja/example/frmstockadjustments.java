/*
 * Runs a JavaFX form for stock-count batches kept in tblstockadjustments, with their lines in
 * tblstockadjustmentslines. The header grid _tblmain lists unprocessed batches; clicking one sets
 * _csid and _ccpopselected fills the fields and the line grid _tbldr through _poplines and
 * _addrow. Lines are generated per category or per supplier depending on _context, counted
 * quantities are typed into column 1 through key events, and _btnsave_action writes them back.
 * _btnprocess_action posts movements and ledger rows in one transaction and commits only when
 * debits equal credits. _initialize must run first because it resets every field, loads the layout
 * and sets _context.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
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
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * A form class driven by the BA runtime. Its event subs are reached by name through the method
 * table in htSubs, and callSub handles only the panel resize directly.
 */
public class frmstockadjustments extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Static, so it is shared by every instance of this form; the first innerInitialize fills it from
 * this class and later instances reuse it.
 */
public static HashMap<String, Method> htSubs;

/**
 * Creates the FxBA once per instance and then runs _class_globals, either by reflection in shell
 * mode or as a raised event. Either way every field goes back to its default, so this has to run
 * before anything else touches the form.
 */
private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new FxBA("b4ja.example", "b4ja.example.frmstockadjustments", this);
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
this.ba.htSubs = htSubs;
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", frmstockadjustments.class).invoke(this, new Object[] {null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public LabelWrapper _lblfeedback = null;
/**
 * Index of the selected header row, or -1 before any row has been selected; _tblmain_mouseclicked
 * does nothing while it is -1.
 */
public long _csindexshop = 0L;
/**
 * Header table name, concatenated into every header query and passed to the dbutils update
 * helpers.
 */
public String _cstablename = "";
/**
 * Id of the open batch, kept as text because it is both appended to SQL strings and passed as a
 * query argument; it is empty until a batch is added or clicked.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference of the last batch added or saved; _refreshdata copies it into the find box.
 */
public String _csfindval = "";
/**
 * Reference text of the clicked header row, shown in the delete confirmation dialog.
 */
public String _csnameshop = "";
/**
 * Security section name used both to load rights and to ask for confirmation.
 */
public String _csformsec = "";
public TableViewWrapper _tblmain = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public ButtonWrapper _btndate = null;
public ButtonWrapper _btnprocess = null;
/**
 * Either "Cat" or "Sup"; it selects how lines are generated, which header rows are listed and
 * which selector combo is shown. _class_globals sets "Cat" and _initialize then overwrites it.
 */
public String _context = "";
/**
 * Row and column of the selected line cell, or -1 when none; the key handler and _updatetotals
 * index the grid with them.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * True between a Control key press and its release, so that letter keys act as shortcuts only
 * while Control is held.
 */
public boolean _ctrlhooked = false;
public TextInputControlWrapper.TextFieldWrapper _dperiod = null;
/**
 * Cleared while fields are being filled and set again when loading ends.
 */
public boolean _canicheckforchangeindeliveryid = false;
public TextInputControlWrapper.TextFieldWrapper _f_date = null;
public TextInputControlWrapper.TextFieldWrapper _reference = null;
public TableViewWrapper _tbldr = null;
public ComboBoxWrapper _inventorycategory = null;
public ButtonWrapper _btnaddlines = null;
public ButtonWrapper _btnprintcountsheets = null;
public ButtonWrapper _btnvalidate = null;
public NodeWrapper.ConcreteNodeWrapper _thenode = null;
public LabelWrapper _varvalue = null;
public LabelWrapper _totvar = null;
public LabelWrapper _remarks = null;
/**
 * True once any line of the batch has a nonzero InputOriginal. It decides the grid layout, whether
 * header fields are saved, and whether lines can be regenerated.
 */
public boolean _recordvalidated = false;
public ButtonWrapper _btnprintvariance = null;
public ButtonWrapper _btnexcludeall = null;
public PaneWrapper.AnchorPaneWrapper _pnlt = null;
public ButtonWrapper _btnaddlinesallactive = null;
/**
 * One-shot timer that blanks the save feedback label 4 seconds after a save.
 */
public Timer _updatesavelabel = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public LabelWrapper _lblcategory = null;
public ComboBoxWrapper _supplier = null;
public LabelWrapper _lblsupplier = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;

// Row layout: description, counted label, system count, variance label, variance value label, exclude checkbox, line id, current cost
public String  _addrow(String _myid,String _description,String _systemcount,String _total,String _currentcost,String _exclude) throws Exception{
// The variance is the counted total minus the system count. For example, a counted "12" against a
// system "15" gives -3; a text that does not parse throws back to the caller's catch.
String _vartot = BA.NumberToString(Double.parseDouble(_total)-Double.parseDouble(_systemcount));
try {
// only touches the flag so a null value falls back to 0
if (_exclude.equals(BA.NumberToString(1))) { }
 }
       catch (Exception e67) {
			ba.setLastException(e67);
// A null flag makes the equals call in the try throw, so excluded is then treated as "0".
_exclude = BA.NumberToString(0);
 }
LabelWrapper _lbltot = new LabelWrapper();
// The counted label is blue, and its tag keeps the value as loaded from the database.
_lbltot.Initialize(ba,"TU");
_lbltot.setStyle("-fx-text-fill: Blue;");
_lbltot.setText(_total);
_lbltot.setTag(_total);
LabelWrapper _lblvar = new LabelWrapper();
_lblvar.Initialize(ba,"");
// An excluded line shows 0 for both variance and variance value whatever was counted, and gets no
// colour style.
if (_exclude.equals(BA.NumberToString(1))) {
_lblvar.setText(BA.NumberToString(0));
 }else {
// A negative variance (a shortage) is shown in red; zero or a surplus is shown in green.
if (Double.parseDouble(_vartot)<0) {
_lblvar.setStyle("-fx-text-fill: Red;");
 }else {
_lblvar.setStyle("-fx-text-fill: Green;");
 }
_lblvar.setText(_vartot);
 }
LabelWrapper _lblvarval = new LabelWrapper();
_lblvarval.Initialize(ba,"");
if (_exclude.equals(BA.NumberToString(1))) {
_lblvarval.setText(BA.NumberToString(0));
 }else {
if (Double.parseDouble(_vartot)<0) {
_lblvarval.setStyle("-fx-text-fill: Red;");
 }else {
_lblvarval.setStyle("-fx-text-fill: Green;");
 }
// The value is the variance times the current cost, with an unparsable cost taken as 0.0. For
// example, -3 × 2.5 gives -7.5 before _checkmoney formats it.
_lblvarval.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_vartot)*_functions._checkdouble(_currentcost,0.0))));
 }
CheckboxWrapper _chk = new CheckboxWrapper();
_chk.Initialize(ba,"");
if (_exclude.equals(BA.NumberToString(1))) {
_chk.setChecked(true);}
else {
_chk.setChecked(false);}
// Column positions are fixed: _btnsave_action reads 1, 2, 5 and 6, _updatetotals reads 1, 2, 3, 4,
// 5 and 7, and _updateordertotals reads 3 and 4. Reordering this array breaks all three.
_tbldr.getItems().Add(new Object[]{_description,_lbltot.getObject(),_systemcount,_lblvar.getObject(),_lblvarval.getObject(),_chk.getObject(),_myid,_currentcost});
return "";
}
/**
 * Inserts a new unprocessed header row for the current shop, user and period, then reloads the
 * list and makes the new row current.
 */
public String  _btnadd_action() throws Exception{
Map _myquery = null;
Map _mykeys = null;
// For the "Royal Superstore" business type a new batch is created only when the header list is
// empty; every other type always creates one.
switch (BA.switchObjectToInt(_main._cstypeofbusiness,"Royal Superstore")) {
case 0: {
if (_tblmain.getItems().getSize()==0) {
// Sets the global date format, so the date part of F_Date is written as year-month-day.
DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
_canicheckforchangeindeliveryid = false;
// Next reference built with the "IA" prefix; it is stored both in the row and in _csfindval.
_csfindval = _functions._getnextref(_cstablename,"IA");
_myquery = new Map();
_myquery.Initialize();
_myquery.Put("ShopId",_main._csshopid);
_myquery.Put("Processed",0);
_myquery.Put("userid",_main._csuserid);
_myquery.Put("Reference",_csfindval);
_myquery.Put("F_Date",_f_date.getText());
_myquery.Put("DPeriod",_main._cscurrentperiod);
// A supplier batch gets SupplierID 0 rather than null, because the supplier list filter
// SupplierID>=0 never matches a null.
if ((_context).equals("Sup")) {
_myquery.Put("SupplierID",0);}
_mykeys = new Map();
_mykeys.Initialize();
_mykeys.Put("id",_csid);
_dbutils._insertsingle(_cstablename,_myquery,true);
// The new id is taken as the highest id owned by this user, which is correct only if nothing else
// inserted for that user in between.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// _refreshdata also runs _cleardata, so the date field is reset again after the insert.
_refreshdata();
_recinsert = false;
_btnsave.setEnabled(true);
_f_date.RequestFocus();
 }
 break; }
default: {
DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
_canicheckforchangeindeliveryid = false;
_csfindval = _functions._getnextref(_cstablename,"IA");
_myquery = new Map();
_myquery.Initialize();
_myquery.Put("ShopId",_main._csshopid);
_myquery.Put("Processed",0);
_myquery.Put("userid",_main._csuserid);
_myquery.Put("Reference",_csfindval);
_myquery.Put("F_Date",_f_date.getText());
_myquery.Put("DPeriod",_main._cscurrentperiod);
if ((_context).equals("Sup")) {
_myquery.Put("SupplierID",0);}
_mykeys = new Map();
_mykeys.Initialize();
_mykeys.Put("id",_csid);
_dbutils._insertsingle(_cstablename,_myquery,true);
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
_refreshdata();
_recinsert = false;
_btnsave.setEnabled(true);
_f_date.RequestFocus();
 break; }
}
return "";
}
/**
 * Replaces all lines of the open batch with one line per matching inventory item, choosing
 * category or supplier matching from _context.
 */
public String  _btnaddlines_action() throws Exception{
Map _updaterecord = null;
Map _kys = null;
Map _mq = null;
List _myargs = null;
switch (BA.switchObjectToInt(_context,"Cat","Sup")) {
case 0: {
_updaterecord = new Map();
_updaterecord.Initialize();
// The chosen category is stored in the header first because the insert below joins
// tblstockadjustments.InventoryCategory to the category code. Running the insert before this
// update would use the old category.
_updaterecord.Put("InventoryCategory",_functions._checkcombochangesnostore(_inventorycategory));
_kys = new Map();
_kys.Initialize();
_kys.Put("id",_csid);
// The update is issued only if the map still has entries after null values are removed.
_mq = _functions._trimmapofnulls(_updaterecord);
if (_mq.getSize()>0) {
_dbutils._updaterecord2(_cstablename,_mq,_kys);
 }
_myargs = new List();
_myargs.Initialize();
_myargs.Add(_csid);
// Deleting first stops regenerated lines from duplicating, but any counts already entered for this
// batch are lost.
_main._sqdb.ExecNonQuery2("delete from tblstockadjustmentslines where AdjustmentID=?",_myargs);
// Each line starts with zero counts, its system stock taken from CurrentStock and its cost from
// AverageCost. Derived inventory is skipped, and the inner join drops any item that has no
// conversion factor from purchase unit to default unit.
_main._sqdb.ExecNonQuery2("INSERT INTO tblstockadjustmentslines (ItemExclude, Description, AdjustmentID, stockId, BulkUnitMeasure, UnitofMeasure, SystemOriginal, InputTotal, InputOriginal, TotalBulk, TotalUnits, TotalDif, cf,CurrentCost ) Select distinct 0 as onene, clinventory.Description, tblstockadjustments.id, clinventory.Barcode, clinventory.PurchaseUnit, clinventory.DefaultUnit, clinventoryshop.CurrentStock, 0 As s, 0 As d, 0 As f, 0 As g, 0 As h, clconversionfactors.CFactor,clinventoryshop.AverageCost FROM (clinventorycategories INNER JOIN (tblstockadjustments INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) ON tblstockadjustments.shopid = clinventoryshop.ShopCode) ON (tblstockadjustments.InventoryCategory = clinventorycategories.Code) AND (clinventorycategories.id = clinventory.fGroup)) INNER JOIN clconversionfactors ON (clconversionfactors.UnitTo = clinventory.DefaultUnit) AND (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) WHERE clinventoryshop.TypeOfInventory not like 'Derived Inventory'  and  tblstockadjustments.id=? ORDER BY clinventory.Code; ",_myargs);
_poplines();
 break; }
case 1: {
_updaterecord = new Map();
_updaterecord.Initialize();
_updaterecord.Put("SupplierName",_functions._checkcombochangesnostore(_supplier));
try {
List _supargs = new List();
_supargs.Initialize();
_supargs.Add(BA.ObjectToString(_supplier.getValue()));
// The supplier id is looked up by code; a missing supplier makes the parse throw, and the catch
// path runs.
_updaterecord.Put("SupplierID",(long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where code=?",_supargs)));
 }
       catch (Exception e44) {
			ba.setLastException(e44);
_updaterecord.Put("Supplierid",0);
 }
_kys = new Map();
_kys.Initialize();
_kys.Put("id",_csid);
_mq = _functions._trimmapofnulls(_updaterecord);
if (_mq.getSize()>0) {
_dbutils._updaterecord2(_cstablename,_mq,_kys);
 }
_myargs = new List();
_myargs.Initialize();
_myargs.Add(_csid);
_main._sqdb.ExecNonQuery2("delete from tblstockadjustmentslines where AdjustmentID=?",_myargs);
// Supplier version: it takes items whose preferred supplier is the header's SupplierID, so the
// header update above must run first.
_main._sqdb.ExecNonQuery2("INSERT INTO tblstockadjustmentslines (ItemExclude, Description, AdjustmentID, stockId, BulkUnitMeasure, UnitofMeasure, SystemOriginal, InputTotal, InputOriginal, TotalBulk, TotalUnits, TotalDif, cf, CurrentCost)\n  SELECT DISTINCT\n    0 AS onene,\n    clinventory.Description,\n    tblstockadjustments.id,\n    clinventory.Barcode,\n    clinventory.PurchaseUnit,\n    clinventory.DefaultUnit,\n    clinventoryshop.CurrentStock,\n    0 AS s,\n    0 AS d,\n    0 AS f,\n    0 AS g,\n    0 AS h,\n    clconversionfactors.CFactor,\n    clinventoryshop.AverageCost\n  FROM tblstockadjustments\n    INNER JOIN clinventoryshop\n      ON tblstockadjustments.shopid = clinventoryshop.ShopCode\n    INNER JOIN clinventory\n      ON clinventoryshop.InventoryCode = clinventory.id\n    INNER JOIN clconversionfactors\n      ON clconversionfactors.UnitTo = clinventory.DefaultUnit\n      AND clinventory.PurchaseUnit = clconversionfactors.UnitFrom\n    INNER JOIN clsuppliers\n      ON tblstockadjustments.SupplierID = clsuppliers.id\n      AND clinventory.PreferedSupplier = clsuppliers.id\n  WHERE clinventoryshop.TypeOfInventory NOT LIKE 'Derived Inventory'\n  AND tblstockadjustments.id = ?\n  ORDER BY clinventory.Code",_myargs);
_poplines();
 break; }
default: {
 break; }
}
return "";
}
/**
 * Same regeneration as _btnaddlines_action, but the category version covers every category, only
 * items marked Active are included, and lines are ordered by description.
 */
public String  _btnaddlinesallactive_action() throws Exception{
Map _updaterecord = null;
Map _kys = null;
Map _mq = null;
List _myargs = null;
switch (BA.switchObjectToInt(_context,"Cat","Sup")) {
case 0: {
_updaterecord = new Map();
_updaterecord.Initialize();
_updaterecord.Put("InventoryCategory",_functions._checkcombochangesnostore(_inventorycategory));
_kys = new Map();
_kys.Initialize();
_kys.Put("id",_csid);
_mq = _functions._trimmapofnulls(_updaterecord);
if (_mq.getSize()>0) {
_dbutils._updaterecord2(_cstablename,_mq,_kys);
 }
_myargs = new List();
_myargs.Initialize();
_myargs.Add(_csid);
_main._sqdb.ExecNonQuery2("delete from tblstockadjustmentslines where AdjustmentID=?",_myargs);
// The category table is joined only to the item's group and not to the header category, so every
// active category is included.
_main._sqdb.ExecNonQuery2("INSERT INTO tblstockadjustmentslines ( ItemExclude, Description, AdjustmentID, stockId, BulkUnitMeasure, UnitofMeasure, SystemOriginal, InputTotal, InputOriginal, TotalBulk, TotalUnits, TotalDif, cf, CurrentCost ) Select DISTINCT 0 As onene, clinventory.Description, tblstockadjustments.id, clinventory.Barcode, clinventory.PurchaseUnit, clinventory.DefaultUnit, clinventoryshop.CurrentStock, 0 As s, 0 As d, 0 As f, 0 As g, 0 As h, clconversionfactors.CFactor, clinventoryshop.AverageCost FROM (clinventorycategories INNER JOIN (tblstockadjustments INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) ON tblstockadjustments.shopid = clinventoryshop.ShopCode) ON clinventorycategories.id = clinventory.fGroup) INNER JOIN clconversionfactors ON (clconversionfactors.UnitTo = clinventory.DefaultUnit) And (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) WHERE clinventoryshop.TypeOfInventory not like 'Derived Inventory'  and tblstockadjustments.id=? And clinventory.CurrentStatus LIKE 'Active' ORDER BY clinventory.Description; ",_myargs);
 break; }
case 1: {
_updaterecord = new Map();
_updaterecord.Initialize();
_updaterecord.Put("SupplierName",_functions._checkcombochangesnostore(_supplier));
try {
List _supargs = new List();
_supargs.Initialize();
_supargs.Add(BA.ObjectToString(_supplier.getValue()));
_updaterecord.Put("SupplierID",(long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where code=?",_supargs)));
 }
       catch (Exception e51) {
			ba.setLastException(e51);
_updaterecord.Put("Supplierid",0);
 }
_kys = new Map();
_kys.Initialize();
_kys.Put("id",_csid);
_mq = _functions._trimmapofnulls(_updaterecord);
if (_mq.getSize()>0) {
_dbutils._updaterecord2(_cstablename,_mq,_kys);
 }
_myargs = new List();
_myargs.Initialize();
_myargs.Add(_csid);
_main._sqdb.ExecNonQuery2("delete from tblstockadjustmentslines where AdjustmentID=?",_myargs);
// Like the supplier insert in _btnaddlines_action, with the extra condition that items are Active.
_main._sqdb.ExecNonQuery2("INSERT INTO tblstockadjustmentslines (ItemExclude, Description, AdjustmentID, stockId, BulkUnitMeasure, UnitofMeasure, SystemOriginal, InputTotal, InputOriginal, TotalBulk, TotalUnits, TotalDif, cf, CurrentCost)\n  SELECT DISTINCT\n    0 AS onene,\n    clinventory.Description,\n    tblstockadjustments.id,\n    clinventory.Barcode,\n    clinventory.PurchaseUnit,\n    clinventory.DefaultUnit,\n    clinventoryshop.CurrentStock,\n    0 AS s,\n    0 AS d,\n    0 AS f,\n    0 AS g,\n    0 AS h,\n    clconversionfactors.CFactor,\n    clinventoryshop.AverageCost\n  FROM tblstockadjustments\n    INNER JOIN clinventoryshop\n      ON tblstockadjustments.shopid = clinventoryshop.ShopCode\n    INNER JOIN clinventory\n      ON clinventoryshop.InventoryCode = clinventory.id\n    INNER JOIN clconversionfactors\n      ON clconversionfactors.UnitTo = clinventory.DefaultUnit\n      AND clinventory.PurchaseUnit = clconversionfactors.UnitFrom\n    INNER JOIN clsuppliers\n      ON clinventory.PreferedSupplier = clsuppliers.id\n      AND tblstockadjustments.SupplierID = clsuppliers.id\n  WHERE clinventoryshop.TypeOfInventory NOT LIKE 'Derived Inventory'\n  AND tblstockadjustments.id = ?\n  AND clinventory.CurrentStatus LIKE 'Active'\n  ORDER BY clinventory.Description",_myargs);
 break; }
default: {
 break; }
}
// Runs for every context, including an unknown one, so the grid always reloads from the database.
_poplines();
return "";
}
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Soft-deletes the open batch by setting Processed to 3, which keeps it out of the list because
 * the list only shows Processed=0.
 */
public String  _btndelete_action() throws Exception{
Map _updaterecord = null;
Map _keyfield = null;
frmdialog _dlg = null;
_dlg = new frmdialog();
_dlg._initialize(this.ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
// The yes/no dialog comes first; the security confirmation is asked only after Yes and only when
// the Confirm right is "Yes".
if (BA.ObjectToBoolean(_dlg._show())) {
if (_main._sec._redelete.Get("Confirm").equals("Yes")) {
if (!_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) {
return "";
 }
 }
_keyfield = new Map();
_keyfield.Initialize();
_keyfield.Put("id",_csid);
_updaterecord = new Map();
_updaterecord.Initialize();
_updaterecord.Put("ShopId",_main._csshopid);
_updaterecord.Put("Processed",3);
_updaterecord.Put("Remarks","Deleted no Action");
_dbutils._updaterecord2(_cstablename,_updaterecord,_keyfield);
 }
// The list reloads even when the dialog is answered No, which also clears the detail fields.
_refreshdata();
return "";
}
public String  _btnexcludeall_action() throws Exception{
List _myargs = new List();
_myargs.Initialize();
_myargs.Add(_csid);
// Sets every line to excluded directly in the database. Counts typed into the grid but not yet
// saved are replaced when _poplines reloads.
_main._sqdb.ExecNonQuery2("update tblstockadjustmentslines set ItemExclude=1 where AdjustmentID=?",_myargs);
_poplines();
return "";
}
/**
 * Stores the selected category in the header and then prints the rptStockList report for this
 * reference as a PDF.
 */
public String  _btnprintcountsheets_action() throws Exception{
Map _updaterecord = null;
Map _kys = null;
Map _mq = null;
Map _mq2 = null;
String _df = "";
_updaterecord = new Map();
_updaterecord.Initialize();
_updaterecord.Put("InventoryCategory",_functions._checkcombochangesnostore(_inventorycategory));
_kys = new Map();
_kys.Initialize();
_kys.Put("id",_csid);
_mq = _functions._trimmapofnulls(_updaterecord);
if (_mq.getSize()>0) {
_dbutils._updaterecord2(_cstablename,_mq,_kys);
 }
_mq2 = new Map();
_mq2.Initialize();
_mq2.Put("SourceDocRef",_reference.getText());
// The date text has '-', '.', ' ' and ':' removed before being passed to the report call.
_df = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport("rptStockList",true,_mq2,_df,"PDF");
return "";
}
/**
 * Saves first so that the variance report reads the counts currently in the grid.
 */
public String  _btnprintvariance_action() throws Exception{
Map _updaterecord = null;
Map _kys = null;
Map _mq = null;
Map _myquery = null;
String _df = "";
_btnsave_action();
_updaterecord = new Map();
_updaterecord.Initialize();
_updaterecord.Put("InventoryCategory",_functions._checkcombochangesnostore(_inventorycategory));
_kys = new Map();
_kys.Initialize();
_kys.Put("id",_csid);
_mq = _functions._trimmapofnulls(_updaterecord);
if (_mq.getSize()>0) {
_dbutils._updaterecord2(_cstablename,_mq,_kys);
 }
_myquery = new Map();
_myquery.Initialize();
_myquery.Put("SourceDocRef",_reference.getText());
// Each report caption is looked up through getini with the English text as its fallback.
_myquery.Put("repname",_main._lt._getini("Stock Count Variance","Stock Count Variance"));
_myquery.Put("date",_main._lt._getini("Date","Date"));
_myquery.Put("refnumber",_main._lt._getini("Reference Number","Reference Number"));
_myquery.Put("shop",_main._lt._getini("Shop","Shop"));
_myquery.Put("notes",_main._lt._getini("Notes","Notes"));
_myquery.Put("excluding",_main._lt._getini("Excluded","Excluded"));
_myquery.Put("firstcount",_main._lt._getini("First Count","First Count"));
_myquery.Put("finalcount",_main._lt._getini("Final Count","Final Count"));
_myquery.Put("systemcount",_main._lt._getini("System Count","System Count"));
_myquery.Put("varience",_main._lt._getini("Varience","Varience"));
_myquery.Put("variencevalue",_main._lt._getini("Varience Value","Varience Value"));
_df = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport("rptStockVarianceReport",true,_myquery,_df,"PDF");
return "";
}
/**
 * Posts the open batch: it writes stock movements and ledger rows, recalculates shop stock and
 * marks the batch processed, all in one transaction.
 */
public String  _btnprocess_action() throws Exception{
// 0 while a transaction is open, 1 otherwise
int _txclosed = 0;
// A batch that is already posted is not posted twice; the list is only reloaded.
if (_functions._checkifposted((long) Double.parseDouble(_csid),_cstablename,1L)) {
_refreshdata();
 }else {
// Saves pending counts only when the save button is visible, that is, when the user has edit
// rights on this record.
if (_btnsave.getVisible()) {
_btnsave_action();}
if (_main._sec._reprocess.Get("Confirm").equals("Yes")) {
if (!_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) {
return "";
 }
 }
int _cv_general = 1;
String _myq = "";
frmdialog _dlg = new frmdialog();
_dlg._initialize(this.ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Stock Veriance Batch?"),"l");
if (BA.ObjectToBoolean(_dlg._show())) {
try {
List _myargs = new List();
_myargs.Initialize();
_myargs.Add(_csid);
// Set to 1 before BeginTransaction and to 0 just after, so the catch below rolls back only when a
// transaction was really opened.
_txclosed = 1;
if (_cv_general==1) {
_main._sqdb.BeginTransaction();
_txclosed = 0;
_csfindval = _reference.getText();
List _lineargs = new List();
_lineargs.Initialize();
_lineargs.Add(_csid);
// Writes one pending movement per non-excluded line with a nonzero TotalDif. The quantity is
// TotalDif and the trans type is the header category, so a shortage lowers stock and a surplus
// raises it.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements (f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select NOW(),1,tblstockadjustments.userid,clinventory.id, tblstockadjustments.shopid,tblstockadjustments.InventoryCategory, tblstockadjustments.Reference, tblstockadjustmentslines.TotalDif FROM (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustmentslines.TotalDif)<>0) AND ((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.ItemExclude)=0));  ",_lineargs);
// For shortages (TotalDif<0) the item ledger is credited with a positive amount. For example,
// TotalDif -3 at cost 2.5 gives a CR of 3 × 2.5 = 7.5.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, DRAmount, CRAmount ) Select 1 As pdn, clinventory.id, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference,NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'CR' AS d, 0 AS s, totaldif*tblstockadjustmentslines.currentcost*-1 AS quant FROM (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.TotalDif)<0) AND ((tblstockadjustmentslines.ItemExclude)=0));   ",_lineargs);
// Credits the same shortage amount to each account whose FinancialCat is 'Inventory'; the cross
// join with claccounts yields one row per such account per line.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, DRAmount, CRAmount ) Select 1 As pdn, claccounts.id, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'CR' AS d, 0 AS s, totaldif*tblstockadjustmentslines.currentcost*-1 AS quant FROM claccounts, (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.TotalDif)<0) AND ((claccounts.FinancialCat)='Inventory') AND ((tblstockadjustmentslines.ItemExclude)=0)); ",_lineargs);
// The column list puts CRAmount before DRAmount, so the 0 goes to credit and the amount to debit;
// this debits the 'InventoryVariance' account and balances the credit above.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, CRAmount, DRAmount ) Select 1 As pdn, claccounts.id, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'DR' AS d, 0 AS s, totaldif*tblstockadjustmentslines.currentcost*-1 AS quant FROM claccounts, (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.TotalDif)<0) AND ((claccounts.FinancialCat)='InventoryVariance') AND ((tblstockadjustmentslines.ItemExclude)=0));   ",_myargs);
// For surpluses (TotalDif>0) the item ledger is debited with TotalDif × cost. For example, 2 at 4
// gives a DR of 8.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, CRAmount, DRAmount ) Select 1 As pdn, clinventory.id, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'DR' AS d, 0 AS s, TotalDif*tblstockadjustmentslines.currentcost AS quant FROM (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.TotalDif)>0) AND ((tblstockadjustmentslines.ItemExclude)=0));  ",_lineargs);
// Debits the 'Inventory' account with the surplus amount.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, CRAmount, DRAmount ) Select 1 As pdn, claccounts.id, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'DR' AS d, 0 AS s, TotalDif*tblstockadjustmentslines.currentcost AS quant FROM claccounts, (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.TotalDif)>0) AND ((claccounts.FinancialCat)='Inventory') AND ((tblstockadjustmentslines.ItemExclude)=0));  ",_lineargs);
// Credits 'InventoryVariance' with the same surplus amount, so each pair in claccountstransactions
// balances.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, TransDescription, DRCR, DRAmount, CRAmount ) Select 1 As pdn, claccounts.id, tblstockadjustments.shopid, tblstockadjustments.userid, clinventory.VatType, tblstockadjustments.Reference, NOW(), tblstockadjustments.DPeriod, tblstockadjustments.InventoryCategory, 'CR' AS d, 0 AS s, TotalDif*tblstockadjustmentslines.currentcost AS quant FROM claccounts, (tblstockadjustmentslines INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode) INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE (((tblstockadjustments.id)=?) AND ((tblstockadjustmentslines.TotalDif)>0) AND ((claccounts.FinancialCat)='InventoryVariance') AND ((tblstockadjustmentslines.ItemExclude)=0));  ",_myargs);
List _items = new List();
_items.Initialize();
List _csitems = new List();
_csitems.Initialize();
// Lists every non-excluded line's item and shop so its stock can be rebuilt from the movements
// just written.
SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("SELECT clinventory.id, tblstockadjustments.shopid, tblstockadjustmentslines.AdjustmentID FROM (tblstockadjustmentslines INNER JOIN tblstockadjustments ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id) INNER JOIN clinventory ON tblstockadjustmentslines.stockId = clinventory.Barcode WHERE (((tblstockadjustmentslines.AdjustmentID)=?) AND ((tblstockadjustmentslines.ItemExclude)=0)); ",_myargs);
// recalculate the shop stock of every counted item from its movements
while (_rs.NextRow()) {
_items.Clear();
_items.Add(_rs.GetString("id"));
_items.Add(_rs.GetString("shopid"));
try {
// Current stock becomes the sum of all movements for that item in that shop. When there are none
// the sum is null, the parse throws, and that item is logged and left unchanged.
double _stock = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(clstockmovements.Quantity) AS SumOfQuantity FROM clstockmovements WHERE clstockmovements.StockCode=? and clstockmovements.ShopCode=?;",_items));
_csitems.Clear();
_csitems.Add(_stock);
_csitems.Add(_rs.GetString("id"));
_csitems.Add(_rs.GetString("shopid"));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ? WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_csitems);
 }
       catch (Exception e145) {
			this.ba.setLastException(e145);
Common.LogImpl("3295043157",BA.ObjectToString(Common.LastException(this.ba)),0);
 }
 }
_rs.Close();
Map _mq = new Map();
_mq.Initialize();
// Marking the batch processed inside the transaction means a rollback also leaves it unprocessed.
_mq.Put("Processed",1);
Map _kys = new Map();
_kys.Initialize();
_kys.Put("id",_csid);
_dbutils._updaterecord2(_cstablename,_mq,_kys);
String _docref = _main._sqdb.ExecQuerySingleResult("select reference from tblstockadjustments where id="+_csid);
List _refargs = new List();
_refargs.Initialize();
_refargs.Add(_docref);
double _dr;
double _cr;
try {
// Sums the debits of every claccountstransactions row carrying this reference with a positive
// account code; a null sum counts as 0. For example, a -3 at 2.5 line and a +2 at 4 line give DR
// 7.5 + 8 = 15.5 and CR 15.5.
_dr = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refargs));
 }
       catch (Exception e162) {
			this.ba.setLastException(e162);
_dr = 0;
 }
try {
_cr = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refargs));
 }
       catch (Exception e168) {
			this.ba.setLastException(e168);
_cr = 0;
 }
// the batch is only committed when debits and credits balance
if (_dr==_cr) {
// Committing first and then setting _txclosed to 1 stops a later failure in printing or refreshing
// from calling Rollback on a closed transaction.
_main._sqdb.TransactionSuccessful();
_txclosed = 1;
Map _mq2 = new Map();
_mq2.Initialize();
_mq2.Put("SourceDocRef",_reference.getText());
_mq2.Put("repname",_main._lt._getini("Stock Count Variance","Stock Count Variance"));
_mq2.Put("date",_main._lt._getini("Date","Date"));
_mq2.Put("refnumber",_main._lt._getini("Reference Number","Reference Number"));
_mq2.Put("shop",_main._lt._getini("Shop","Shop"));
_mq2.Put("notes",_main._lt._getini("Notes","Notes"));
_mq2.Put("excluding",_main._lt._getini("Excluded","Excluded"));
_mq2.Put("firstcount",_main._lt._getini("First Count","First Count"));
_mq2.Put("finalcount",_main._lt._getini("Final Count","Final Count"));
_mq2.Put("systemcount",_main._lt._getini("System Count","System Count"));
_mq2.Put("varience",_main._lt._getini("Varience","Varience"));
_mq2.Put("variencevalue",_main._lt._getini("Varience Value","Varience Value"));
String _df = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport("rptStockVarianceReport",true,_mq2,_df,"PDF");
_refreshdata();
 }else {
// An unbalanced batch undoes the movements, ledger rows, stock updates and Processed flag written
// above.
_main._sqdb.Rollback();
frmdialog _dlg2 = new frmdialog();
_dlg2._initialize(this.ba,_main._mainform,"Error","Did not go through for some reason","");
_dlg2._show();
 }
 }else {
_dlg._initialize(this.ba,_main._mainform,"Error",_myq,"");
_dlg._show();
 }
 }
       catch (Exception e194) {
			this.ba.setLastException(e194);
// Rolls back only if the failure happened while the transaction was open.
if (_txclosed==0) {
_main._sqdb.Rollback();}
frmdialog _dlg2 = new frmdialog();
_dlg2._initialize(this.ba,_main._mainform,"Error","Did not go through for some reason","");
_dlg2._show();
 }
 }
 }
return "";
}
/**
 * Writes the header fields and every grid line back to the database, then reloads the grid and its
 * totals.
 */
public String  _btnsave_action() throws Exception{
if (_main._sec._reedit.Get("Confirm").equals("Yes")) {
if (!_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) {
return "";
 }
 }
try {
_lblfeedback.setText("Saving Document");
_csfindval = _reference.getText();
Map _updaterecord = new Map();
_updaterecord.Initialize();
// Header fields are saved only before validation; once validated, only the lines are written.
if (!_recordvalidated) {
DateTime.setDateFormat("yyyy-MM-dd");
// F_Date is replaced with today's date on each save before validation, whatever the date field
// shows.
_updaterecord.Put("F_Date",_functions._gettodaysdate());
_updaterecord.Put("InventoryCategory",_functions._checkcombochangesnostore(_inventorycategory));
_updaterecord.Put("SupplierName",_functions._checkcombochangesnostore(_supplier));
try {
List _supargs = new List();
_supargs.Initialize();
_supargs.Add(BA.ObjectToString(_supplier.getValue()));
_updaterecord.Put("SupplierID",(long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where code=?",_supargs)));
 }
       catch (Exception e20) {
			ba.setLastException(e20);
_updaterecord.Put("Supplierid",0);
 }
_updaterecord.Put("DPeriod",_functions._checktextchanges(_dperiod));
 }
// The timer is set up again on each save and blanks the feedback label through _updatetimer_tick
// after 4000 ms.
_updatesavelabel.Initialize(ba,"UpdateTimer",4000L);
_updatesavelabel.setEnabled(true);
Map _kys = new Map();
_kys.Initialize();
_kys.Put("id",_csid);
Map _updaterecord2 = _functions._trimmapofnulls(_updaterecord);
if (_updaterecord2.getSize()>0) {
_dbutils._updaterecord2(_cstablename,_updaterecord2,_kys);
 }
// Each row stores its counted text, its system count and a TotalDif of counted minus system, or 0
// when excluded. For example, counted 12 against system 15 stores -3. An empty or non-numeric
// count throws and leaves the remaining rows unsaved.
int _lastrow = _tbldr.getItems().getSize()-1;
for (int _eachrow = 0; _eachrow <= _lastrow; _eachrow++) {
Object[] _row = (Object[]) _tbldr.getItems().Get(_eachrow);
Map _myfields = new Map();
_myfields.Initialize();
_myfields.Put("InputTotal",((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1])).getText());
CheckboxWrapper _chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _row[5]);
if (_chk.getChecked()) {
_myfields.Put("ItemExclude",1);
_myfields.Put("TotalDif",0);
_myfields.Put("SystemOriginal",_row[2]);
 }else {
_myfields.Put("ItemExclude",0);
LabelWrapper _total = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
_myfields.Put("TotalDif",Double.parseDouble(_total.getText())-BA.ObjectToNumber(_row[2]));
_myfields.Put("SystemOriginal",_row[2]);
 }
_kys.Clear();
// The key map is reused with the line id from hidden column 6, so each update hits a single line
// row.
_kys.Put("id",_row[6]);
_dbutils._updaterecord2("tblstockadjustmentslines",_myfields,_kys);
 }
_canicheckforchangeindeliveryid = false;
// Reloading makes the grid show what was actually stored.
_poplines();
 }
       catch (Exception e108) {
			ba.setLastException(e108);
Common.LogImpl("3294453315",BA.ObjectToString(Common.LastException(ba)),0);
 }
// Runs outside the try, so the totals are recomputed even when the save failed.
_updateordertotals();
return "";
}
/**
 * Saves, then on first validation copies every counted total into InputOriginal, which freezes the
 * first count and turns on the variance columns.
 */
public String  _btnvalidate_action() throws Exception{
try {
_btnsave_action();
if (!_recordvalidated) {
// keep the first count the first time the batch is validated
if (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(InputOriginal) from tblstockadjustmentslines where AdjustmentID="+_csid))==0) {
_main._sqdb.ExecNonQuery("update tblstockadjustmentslines set InputOriginal=InputTotal where AdjustmentID="+_csid);
 }
// Validated batches can no longer regenerate lines, because that would delete the kept first
// counts.
_recordvalidated = true;
if (_recordvalidated) {
_btnaddlines.setEnabled(false);
_btnaddlinesallactive.setEnabled(false);
 }else {
_btnaddlines.setEnabled(true);
_btnaddlinesallactive.setEnabled(true);
 }
 }
// The reload switches the grid to the validated column layout.
_poplines();
 }
       catch (Exception e65) {
			ba.setLastException(e65);
Common.LogImpl("3295239703",BA.ObjectToString(Common.LastException(ba)),0);
 }
return "";
}
/**
 * Loads the header whose id is in _csid into the detail fields, sets button visibility from the
 * user's rights, and fills the line grid.
 */
public String  _ccpopselected() throws Exception{
List _myargs = null;
SQL.ResultSetWrapper _rs = null;
double _inp = 0;
_canicheckforchangeindeliveryid = false;
try {
// The detail pane is shown first and hidden again by the catch if anything fails.
_thenode.setVisible(true);
_myargs = new List();
_myargs.Initialize();
_myargs.Add(_csid);
// At most one row is expected since the filter is on id.
_rs = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_myargs);
while (_rs.NextRow()) {
_f_date.setText(_rs.GetString("F_Date"));
_inventorycategory.setValue(_rs.GetString("InventoryCategory"));
_f_date.setTag(_rs.GetString("F_Date"));
_inventorycategory.setTag(_rs.GetString("InventoryCategory"));
_dperiod.setText(_rs.GetString("DPeriod"));
_dperiod.setTag(_rs.GetString("DPeriod"));
_reference.setText(_rs.GetString("Reference"));
_supplier.setValue(_rs.GetString("SupplierName"));
_supplier.setTag(_supplier.getValue());
// All four action buttons are hidden and then shown again only for rights that are "Yes" at the
// matching level.
_btndelete.setVisible(false);
_btnadd.setVisible(false);
_btnsave.setVisible(false);
_btnprocess.setVisible(false);
// rights depend on whether the record belongs to this user, this shop or another shop
if ((_rs.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) {
if (_main._sec._readd.Get("User").equals("Yes")) {
_btnadd.setVisible(true);}
if (_main._sec._reedit.Get("User").equals("Yes")) {
_btnsave.setVisible(true);}
if (_main._sec._reprocess.Get("User").equals("Yes")) {
_btnprocess.setVisible(true);}
if (_main._sec._redelete.Get("User").equals("Yes")) {
_btndelete.setVisible(true);}
 }else {
if ((_rs.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) {
if (_main._sec._readd.Get("Shop").equals("Yes")) {
_btnadd.setVisible(true);}
if (_main._sec._reedit.Get("Shop").equals("Yes")) {
_btnsave.setVisible(true);}
if (_main._sec._reprocess.Get("Shop").equals("Yes")) {
_btnprocess.setVisible(true);}
if (_main._sec._redelete.Get("Shop").equals("Yes")) {
_btndelete.setVisible(true);}
 }else {
if (_main._sec._readd.Get("Group").equals("Yes")) {
_btnadd.setVisible(true);}
if (_main._sec._reedit.Get("Group").equals("Yes")) {
_btnsave.setVisible(true);}
if (_main._sec._reprocess.Get("Group").equals("Yes")) {
_btnprocess.setVisible(true);}
if (_main._sec._redelete.Get("Group").equals("Yes")) {
_btndelete.setVisible(true);}
 }
 }
 }
_rs.Close();
try {
// A null sum (no lines) or a zero sum both leave the batch not validated.
_inp = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(InputOriginal) from tblstockadjustmentslines where AdjustmentID="+_csid));
 }
       catch (Exception e29) {
			ba.setLastException(e29);
_inp = 0;
 }
if (_inp==0) {
_recordvalidated = false;
 }else {
_recordvalidated = true;
 }
_recinsert = false;
_btndelete.setEnabled(true);
_btnadd.setEnabled(true);
_btnsave.setEnabled(true);
// Validated batches keep the line-generation buttons disabled; this mirrors _btnvalidate_action.
if (_recordvalidated) {
_btnaddlines.setEnabled(false);
_btnaddlinesallactive.setEnabled(false);
 }else {
_btnaddlines.setEnabled(true);
_btnaddlinesallactive.setEnabled(true);
 }
_poplines();
_updateordertotals();
 }
       catch (Exception e44) {
			ba.setLastException(e44);
_thenode.setVisible(false);
 }
// Set back to true even after a failure, since it is outside the try.
_canicheckforchangeindeliveryid = true;
return "";
}
/**
 * Gives every field its starting value; innerInitialize runs it each time the form is set up.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
// -1 means no header row selected yet.
_csindexshop = -1L;
_cstablename = "tblstockadjustments";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
_csformsec = "Stock Counts";
_tblmain = new TableViewWrapper();
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_btndate = new ButtonWrapper();
_btnprocess = new ButtonWrapper();
// Category mode is the default until _initialize applies the caller's context.
_context = "Cat";
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_ctrlhooked = false;
_dperiod = new TextInputControlWrapper.TextFieldWrapper();
_canicheckforchangeindeliveryid = false;
_f_date = new TextInputControlWrapper.TextFieldWrapper();
_reference = new TextInputControlWrapper.TextFieldWrapper();
_tbldr = new TableViewWrapper();
_inventorycategory = new ComboBoxWrapper();
_btnaddlines = new ButtonWrapper();
_btnprintcountsheets = new ButtonWrapper();
_btnvalidate = new ButtonWrapper();
_thenode = new NodeWrapper.ConcreteNodeWrapper();
_varvalue = new LabelWrapper();
_totvar = new LabelWrapper();
_remarks = new LabelWrapper();
_recordvalidated = false;
_btnprintvariance = new ButtonWrapper();
_btnexcludeall = new ButtonWrapper();
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_btnaddlinesallactive = new ButtonWrapper();
_updatesavelabel = new Timer();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
_lblcategory = new LabelWrapper();
_supplier = new ComboBoxWrapper();
_lblsupplier = new LabelWrapper();
return "";
}
public String  _cleardata() throws Exception{
_f_date.setText(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
// The tag keeps the current time as ticks, while the text shows date and time.
_f_date.setTag(DateTime.getNow());
_reference.setText("");
_reference.setTag("");
_inventorycategory.setValue("");
_inventorycategory.setTag("");
_tbldr.getItems().Clear();
return "";
}
/**
 * Only logs the old and new dates.
 */
public String  _datefield_datechanged(long _oldvalue,long _newvalue) throws Exception{
Common.LogImpl("3294387713","Date changed from "+DateTime.Date(_oldvalue)+" to "+DateTime.Date(_newvalue),0);
return "";
}
/**
 * Translates the captions in the title panel and in the detail node.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnlt.getObject()));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _thenode.getObject()));
return "";
}
// translates the texts of all buttons and labels in the panel; labels tagged "s" are left as they are
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _thepanel) throws Exception{
// Buttons have their text translated; panes found in the list are walked again by a recursive
// call.
BA.IterableList _views = _thepanel.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
NodeWrapper.ConcreteNodeWrapper _np = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _views.Get(_index));
if (_np.getObjectOrNull() instanceof Pane) {
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _np.getObject()));}
if (_np.getObjectOrNull() instanceof Button) {
ButtonWrapper _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _np.getObject());
_b.setText(_main._lt._dot(_b.getText()));
 }
if (_np.getObjectOrNull() instanceof Label) {
LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _np.getObject());
// The "s" tag marks labels whose text must stay untranslated.
if (!_l.getTag().equals("s")) {
_l.setText(_main._lt._dot(_l.getText()));
 }
 }
 }
return "";
}
/**
 * Sets up the form for context "Cat" or "Sup": it loads the layout, fills the combos, hooks key
 * handlers, applies access rights and translates captions.
 */
public String  _initialize(BA _ba,String _ctxt) throws Exception{
innerInitialize(_ba);
_context = _ctxt;
_pnl.Initialize(this.ba,"Panel");
// Loading the layout binds the view fields declared above, so nothing before this line may use
// them.
_pnl.LoadLayout(this.ba,"frmStockAdjustments");
_recinsert = false;
// Both combos are filled from code columns sorted by code.
_functions._fillcombofromsql("select code from clinventorycategories order by code",_inventorycategory);
_functions._fillcombofromsql("select code from clsuppliers order by code",_supplier);
Reflection _o = new Reflection();
_o.Target = _tbldr.getObject();
// Every key event on the line grid is routed to _tbllinesevent_event, and every key event on the
// panel to _pnl_event.
_o.AddEventHandler(this.ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
Reflection _o2 = new Reflection();
_o2.Target = _pnl.getObject();
_o2.AddEventHandler(this.ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
// The access level decides which buttons stay; an unknown level is treated like read-only.
switch (BA.switchObjectToInt(_main._sec._bo_stockcheck_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btndelete.setVisible(false);
_btnprocess.setVisible(false);
 break; }
case 2: {
_btnadd.setVisible(false);
_btndelete.setVisible(false);
_btnsave.setVisible(false);
_btnprocess.setVisible(false);
 break; }
default: {
_btnadd.setVisible(false);
_btndelete.setVisible(false);
_btnsave.setVisible(false);
_btnprocess.setVisible(false);
 break; }
}
// The date button is always hidden, so F_Date cannot be picked here.
_btndate.setVisible(false);
switch (BA.switchObjectToInt(_main._cstypeofbusiness,"Royal Superstore")) {
case 0: {
try {
// For the "Royal Superstore" business type, shops whose twostagestock is "No" lose the validate
// button and every shop loses the print-variance button. A failed lookup is only logged.
if ((_main._sqdb.ExecQuerySingleResult("select twostagestock from clshops where id="+BA.NumberToString(_main._csshopid))).equals("No")) {
_btnvalidate.setVisible(false);}
 }
       catch (Exception e6) {
			this.ba.setLastException(e6);
Common.LogImpl("3293797926",BA.ObjectToString(Common.LastException(this.ba)),0);
 }
_btnprintvariance.setVisible(false);
 break; }
default: {
 break; }
}
// Shows the category selector or the supplier selector to match the context; any other value
// leaves the layout as loaded.
switch (BA.switchObjectToInt(_context,"Cat","Sup")) {
case 0: {
_lblcategory.setVisible(true);
_lblsupplier.setVisible(false);
_inventorycategory.setVisible(true);
_supplier.setVisible(false);
 break; }
case 1: {
_lblcategory.setVisible(false);
_lblsupplier.setVisible(true);
_inventorycategory.setVisible(false);
_supplier.setVisible(true);
 break; }
default: {
 break; }
}
// Translating last means captions of views hidden above are translated as well.
_dolang();
return "";
}
/**
 * Panel shortcuts: holding Control and pressing N adds a new batch.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
Reflection _nodeevent = null;
String _co = "";
String _et = "";
try {
_nodeevent = new Reflection();
_nodeevent.Target = _eventdata.getObject();
BA.ObjectToString(_nodeevent.RunMethod("getCharacter"));
_co = BA.ObjectToString(_nodeevent.RunMethod("getCode"));
BA.ObjectToString(_nodeevent.RunMethod("getText"));
_et = BA.ObjectToString(_nodeevent.RunMethod("getEventType"));
// Pressing Control sets the flag and releasing it clears the flag; other pressed keys are logged
// by their key code name.
switch (BA.switchObjectToInt(_et,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_co,"CONTROL","N","D")) {
case 0: {
_ctrlhooked = true;
 break; }
case 1: {
if (_ctrlhooked) {
_btnadd_action();
 }
 break; }
case 2: {
// Ctrl+D has no action
 break; }
default: {
Common.LogImpl("3293994522",_co,0);
 break; }
}
 break; }
case 1: {
switch (BA.switchObjectToInt(_co,"CONTROL")) {
case 0: {
_ctrlhooked = false;
 break; }
default: {
 break; }
}
 break; }
default: {
 break; }
}
 }
       catch (Exception e24) {
			ba.setLastException(e24);
Common.LogImpl("3293994531",BA.ObjectToString(Common.LastException(ba)),0);
 }
return "";
}
/**
 * Keeps the main anchor pane the same size as the form panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the line grid from the database for batch _csid, with columns sized for the validation
 * state.
 */
public String  _poplines() throws Exception{
List _widths = null;
List _myargs = null;
SQL.ResultSetWrapper _rs = null;
long _rscount = 0L;
List _names = null;
// The selection is reset because the rows are replaced, so old row indexes would point at wrong
// lines.
_growindex = -1;
_gcolindex = -1;
_widths = new List();
_widths.Initialize();
// the variance columns are only shown once the batch is validated
if (!_recordvalidated) {
// A width of 0 hides a column. Before validation only description, counted and exclude are
// visible.
_widths.Add(250);
_widths.Add(150);
_widths.Add(0);
_widths.Add(0);
_widths.Add(0);
_widths.Add(40);
_widths.Add(0);
_widths.Add(0);
_varvalue.setVisible(false);
_totvar.setVisible(false);
 }else {
_widths.Add(250);
_widths.Add(130);
_widths.Add(130);
_widths.Add(85);
_widths.Add(150);
_widths.Add(40);
_widths.Add(0);
_widths.Add(0);
_varvalue.setVisible(true);
_totvar.setVisible(true);
 }
_myargs = new List();
_myargs.Initialize();
_myargs.Add(_csid);
try {
_tbldr.getItems().Clear();
// The system count shown comes from the current sum of stock movements for the item in the
// header's shop, not from the stored SystemOriginal. An item without movements gets a null movtot,
// which _checkdouble turns into 0.
_rs = _main._sqdb.ExecQuery2("SELECT *,  (SELECT      SUM(clstockmovements.Quantity) AS expr1    FROM clstockmovements    WHERE clstockmovements.StockCode IN (SELECT clinventory.id FROM clinventory WHERE clinventory.Barcode = tblstockadjustmentslines.stockId)    AND clstockmovements.ShopCode = tblstockadjustments.shopid) AS movtot FROM tblstockadjustmentslines   INNER JOIN tblstockadjustments     ON tblstockadjustmentslines.AdjustmentID = tblstockadjustments.id WHERE tblstockadjustmentslines.AdjustmentID = ? ORDER BY tblstockadjustmentslines.Description",_myargs);
_names = new List();
_names.Initialize();
_names.Add(_main._lt._dot("Description"));
_names.Add(_main._lt._dot("User Count"));
_names.Add(_main._lt._dot("System count"));
_names.Add(_main._lt._dot("Variance"));
_names.Add(_main._lt._dot("Variance Value"));
_names.Add(_main._lt._dot("Exclude"));
_names.Add("id");
_names.Add(_main._lt._dot("CurrentCost"));
// Eight names matching the eight widths and the eight fields built by _addrow.
_tbldr.SetColumns(_names);
int _lastcol = _widths.getSize()-1;
for (int _eachcol = 0; _eachcol <= _lastcol; _eachcol++) {
_tbldr.SetColumnWidth(_eachcol,BA.ObjectToNumber(_widths.Get(_eachcol)));
_tbldr.SetColumnSortable(_eachcol,false);
if (0==BA.ObjectToNumber(_widths.Get(_eachcol))) {
_tbldr.SetColumnVisible(_eachcol,false);
 }else {
_tbldr.SetColumnVisible(_eachcol,true);
 }
 }
_rscount = 1L;
while (_rs.NextRow()) {
_rscount = _rscount+1;
String _myid = _rs.GetString("id");
String _description = _rs.GetString("Description");
// Each row passes the line id, the counted InputTotal, its cost and its exclude flag to _addrow.
_addrow(_myid,_description,BA.NumberToString(_functions._checkdouble(_rs.GetString("movtot"),0.0)),_rs.GetString("InputTotal"),_rs.GetString("CurrentCost"),_rs.GetString("ItemExclude"));
 }
_rs.Close();
 }
       catch (Exception e47) {
			ba.setLastException(e47);
Common.LogImpl("3294912076",BA.ObjectToString(Common.LastException(ba)),0);
 }
_tbldr.setSingleCellSelection(true);
_growindex = -1;
_gcolindex = -1;
return "";
}
/**
 * Rebuilds the header list from the user's view rights and the context, then clears the detail
 * fields.
 */
public String  _refreshdata() throws Exception{
String _mysql = "";
List _widths = null;
SQL.ResultSetWrapper _rs = null;
List _names = null;
Object[] _recs = null;
switch (BA.switchObjectToInt(_context,"Cat","Sup")) {
case 0: {
// Rights are loaded again for this form before each reload.
_main._sec._getall(_csformsec);
if (_main._sec._review.Get("Confirm").equals("Yes")) {
if (!_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))) {
return "";
 }
 }
_mysql = "";
if (_main._sec._review.Get("User").equals("Yes")) {
// With User rights, the user's own batches in this shop come first; Shop and Group rights add
// other users in this shop and other users in other shops through UNION. Category mode lists only
// headers whose SupplierID is 0 or null.
_mysql = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and (SupplierID=0 or SupplierID is null) and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid);
if (_main._sec._review.Get("Shop").equals("Yes")) {
_mysql = _mysql+" union "+"Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and (SupplierID=0 or SupplierID is null) and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 }
if (_main._sec._review.Get("Group").equals("Yes")) {
_mysql = _mysql+" union "+"Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and (SupplierID=0 or SupplierID is null) and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 }
_mysql = _mysql+" order by Reference desc ";
 }else if(_main._sec._review.Get("Shop").equals("Yes")) {
_mysql = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and (SupplierID=0 or SupplierID is null) and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
if (_main._sec._review.Get("Group").equals("Yes")) {
_mysql = _mysql+" union "+"Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and (SupplierID=0 or SupplierID is null) and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 }
_mysql = _mysql+" order by Reference desc ";
 }else if(_main._sec._review.Get("Group").equals("Yes")) {
_mysql = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and (SupplierID=0 or SupplierID is null) and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
_mysql = _mysql+" order by Reference desc ";
 }
 break; }
case 1: {
_main._sec._getall(_csformsec);
if (_main._sec._review.Get("Confirm").equals("Yes")) {
if (!_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))) {
return "";
 }
 }
_mysql = "";
if (_main._sec._review.Get("User").equals("Yes")) {
// Supplier mode lists headers with any SupplierID of 0 or more, so category headers created with
// SupplierID 0 also appear.
_mysql = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and SupplierID>=0  and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid);
if (_main._sec._review.Get("Shop").equals("Yes")) {
_mysql = _mysql+" union "+"Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and SupplierID>=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 }
if (_main._sec._review.Get("Group").equals("Yes")) {
_mysql = _mysql+" union "+"Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and SupplierID>=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 }
_mysql = _mysql+" order by Reference desc ";
 }else if(_main._sec._review.Get("Shop").equals("Yes")) {
_mysql = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and SupplierID>=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
if (_main._sec._review.Get("Group").equals("Yes")) {
_mysql = _mysql+" union "+"Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and SupplierID>=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 }
_mysql = _mysql+" order by Reference desc ";
 }else if(_main._sec._review.Get("Group").equals("Yes")) {
_mysql = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and SupplierID>=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
_mysql = _mysql+" order by Reference desc ";
 }
 break; }
default: {
 break; }
}
_thenode.setVisible(false);
_widths = new List();
_widths.Initialize();
// Column 0 holds the id and is hidden by its width of 0; Reference and F_Date are shown.
_widths.Add(0);
_widths.Add(120);
_widths.Add(156);
try {
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_mysql);
_names = new List();
_names.Initialize();
// Header captions are the translated column names of the result set.
int _lastname = _rs.getColumnCount()-1;
for (int _i = 0; _i <= _lastname; _i++) {
_names.Add(_main._lt._dot(_rs.GetColumnName(_i)));
 }
_tblmain.SetColumns(_names);
int _lastcol = _widths.getSize()-1;
for (int _eachcol = 0; _eachcol <= _lastcol; _eachcol++) {
_tblmain.SetColumnWidth(_eachcol,BA.ObjectToNumber(_widths.Get(_eachcol)));
if (0==BA.ObjectToNumber(_widths.Get(_eachcol))) {
_tblmain.SetColumnVisible(_eachcol,false);
 }else {
_tblmain.SetColumnVisible(_eachcol,true);
 }
 }
while (_rs.NextRow()) {
// The row array is sized from the result's column count, and the first three slots get id,
// Reference and F_Date, which _tblmain_mouseclicked reads by index.
_recs = new Object[_rs.getColumnCount()];
for (int _d = 0; _d < _recs.length; _d++) {
_recs[_d] = new Object();
 }
_recs[0] = _rs.GetString("id");
_recs[1] = _rs.GetString("Reference");
_recs[2] = _rs.GetString("F_Date");
_tblmain.getItems().Add(_recs);
 }
_rs.Close();
 }
       catch (Exception e146) {
			ba.setLastException(e146);
Common.LogImpl("3294256737",BA.ObjectToString(Common.LastException(ba)),0);
 }
// No batch is selected after a reload, so delete and save are disabled until a row is clicked.
_btndelete.setEnabled(false);
_btnadd.setEnabled(true);
_btnsave.setEnabled(false);
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
/**
 * Records the selected cell so key entry and _updatetotals know which row and column to edit.
 */
public String  _tbldr_selectedcellchanged(int _rowindex,int _columnindex,Object _value) throws Exception{
_growindex = _rowindex;
_gcolindex = _columnindex;
_gcell = _value;
return "";
}
// keyboard entry of the counted quantity (column 1) of the selected line
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
Reflection _nodeevent = null;
String _co = "";
String _et = "";
Object[] _row = null;
LabelWrapper _i = null;
jstringfunctions _jst = null;
LabelWrapper _i2 = null;
try {
_nodeevent = new Reflection();
_nodeevent.Target = _eventdata.getObject();
BA.ObjectToString(_nodeevent.RunMethod("getCharacter"));
_co = BA.ObjectToString(_nodeevent.RunMethod("getCode"));
BA.ObjectToString(_nodeevent.RunMethod("getText"));
_et = BA.ObjectToString(_nodeevent.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_et,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// On key press, Control+S saves and Control+P processes.
switch (BA.switchObjectToInt(_co,"CONTROL","S","P")) {
case 0: {
_ctrlhooked = true;
 break; }
case 1: {
if (_ctrlhooked) {
_btnsave_action();
 }
 break; }
case 2: {
if (_ctrlhooked) {
_btnprocess_action();
 }
 break; }
default: {
 break; }
}
 break; }
case 1: {
// Keys act on release, and only when the selected cell is in column 1. A digit replaces a lone "0"
// and is otherwise appended, so "0", then 5, then 2 gives "52", and the line and grand totals are
// recomputed.
switch (BA.switchObjectToInt(_co,"CONTROL","BACK_QUOTE","NUMPAD0","DIGIT0","NUMPAD1","DIGIT1","NUMPAD2","DIGIT2","NUMPAD3","DIGIT3","NUMPAD4","DIGIT4","NUMPAD5","DIGIT5","NUMPAD6","DIGIT6","NUMPAD7","DIGIT7","NUMPAD8","DIGIT8","NUMPAD9","DIGIT9","BACK_SPACE","ESCAPE","DECIMAL","PERIOD")) {
case 0: {
_ctrlhooked = false;
 break; }
case 1: {
if (_gcolindex==1) {
// The back-quote key opens a cell editor titled "Quantity Counted" for the selected cell, then
// refreshes the totals.
_functions._changetablecell(_tbldr,_growindex,_gcolindex,"Quantity Counted");
_updatetotals();
_updateordertotals();
 }
 break; }
case 2:
case 3: {
if (_gcolindex==1) {
// With no row selected _growindex is -1, the Get throws, and the catch only logs it.
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
if ((_i.getText()).equals("0")) {
_i.setText("");}
_i.setText(_i.getText()+"0");
_updatetotals();
_updateordertotals();
 }
 break; }
case 4:
case 5: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
if ((_i.getText()).equals("0")) {
_i.setText("");}
_i.setText(_i.getText()+"1");
_updatetotals();
_updateordertotals();
 }
 break; }
case 6:
case 7: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
if ((_i.getText()).equals("0")) {
_i.setText("");}
_i.setText(_i.getText()+"2");
_updatetotals();
_updateordertotals();
 }
 break; }
case 8:
case 9: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
if ((_i.getText()).equals("0")) {
_i.setText("");}
_i.setText(_i.getText()+"3");
_updatetotals();
_updateordertotals();
 }
 break; }
case 10:
case 11: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
if ((_i.getText()).equals("0")) {
_i.setText("");}
_i.setText(_i.getText()+"4");
_updatetotals();
_updateordertotals();
 }
 break; }
case 12:
case 13: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
if ((_i.getText()).equals("0")) {
_i.setText("");}
_i.setText(_i.getText()+"5");
_updatetotals();
_updateordertotals();
 }
 break; }
case 14:
case 15: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
if ((_i.getText()).equals("0")) {
_i.setText("");}
_i.setText(_i.getText()+"6");
_updatetotals();
_updateordertotals();
 }
 break; }
case 16:
case 17: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
if ((_i.getText()).equals("0")) {
_i.setText("");}
if ((_i.getText()).equals("0")) {
_i.setText("");}
_i.setText(_i.getText()+"7");
_updatetotals();
_updateordertotals();
 }
 break; }
case 18:
case 19: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
if ((_i.getText()).equals("0")) {
_i.setText("");}
_i.setText(_i.getText()+"8");
_updatetotals();
_updateordertotals();
 }
 break; }
case 20:
case 21: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
if ((_i.getText()).equals("0")) {
_i.setText("");}
_i.setText(_i.getText()+"9");
_updatetotals();
_updateordertotals();
 }
 break; }
case 22: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
_jst = new jstringfunctions();
_jst._initialize(ba);
// Backspace drops the last character when there is one, without recomputing the totals.
if (_jst._len(_i.getText())>0L) {
_i.setText(_jst._left(_i.getText(),_jst._len(_i.getText())-1L));}
 }
 break; }
case 23: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
// Escape empties the count, and the totals are not recomputed until a digit is typed.
_i.setText("");
 }
 break; }
case 24:
case 25: {
if (_gcolindex==1) {
_row = (Object[]) _tbldr.getItems().Get(_growindex);
_i2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
// The decimal key appends "." without recomputing; for example "12", ".", "5" ends as "12.5" with
// totals updated on the 5.
if ((_i2.getText()).equals("0")) {
_i2.setText("");}
_i2.setText(_i2.getText()+".");
 }
 break; }
default: {
 break; }
}
 break; }
default: {
 break; }
}
 }
       catch (Exception e209) {
			ba.setLastException(e209);
Common.LogImpl("3294060195",BA.ObjectToString(Common.LastException(ba)),0);
 }
return "";
}
/**
 * Takes the id (column 0) and reference (column 1) of the selected header row and loads that
 * batch.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _val = null;
try {
if (_csindexshop!=-1L) {
_val = _tblmain.getSelectedRowValues();
_csnameshop = BA.ObjectToString(_val[1]);
_csid = BA.ObjectToString(_val[0]);
_ccpopselected();
 }
 }
       catch (Exception e12) {
			ba.setLastException(e12);
Common.LogImpl("3294584333",BA.ObjectToString(Common.LastException(ba)),0);
 }
return "";
}
public String  _tblmain_selectedrowchanged(long _index,Object[] _data) throws Exception{
// Records the index only when a row is really selected, so a cleared selection keeps the last
// index.
if (_tblmain.getSelectedRow()!=-1) {
_csindexshop = _index;}
return "";
}
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
// Searches column 1 (Reference) of the header list and, on a match, loads the batch as a click
// would; the null event is never read.
if (_functions._findintable(_txtfind.getText(),1L,_tblmain,true)) {
_tblmain_mouseclicked(null);}
return "";
}
/**
 * Shows the sum of variance quantities (column 3) and of variance values (column 4) over all
 * lines; excluded lines add 0. A label that does not parse throws to the caller.
 */
public String  _updateordertotals() throws Exception{
String _bulktotal = "";
String _vartot = "";
LabelWrapper _lbltot = null;
Object[] _row = null;
_bulktotal = BA.NumberToString(0);
_vartot = BA.NumberToString(0);
int _lastrow = _tbldr.getItems().getSize()-1;
for (int _eachrow = 0; _eachrow <= _lastrow; _eachrow++) {
_row = (Object[]) _tbldr.getItems().Get(_eachrow);
_lbltot = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[3]);
_bulktotal = BA.NumberToString(Double.parseDouble(_bulktotal)+Double.parseDouble(_lbltot.getText()));
_lbltot = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[4]);
_vartot = BA.NumberToString(Double.parseDouble(_vartot)+Double.parseDouble(_lbltot.getText()));
 }
_varvalue.setText(_functions._checkmoney(_vartot));
_totvar.setText(_bulktotal);
return "";
}
public String  _updatetimer_tick() throws Exception{
// Disabling the timer makes it fire only once per save.
_updatesavelabel.setEnabled(false);
_lblfeedback.setText(" ");
return "";
}
// recomputes the variance and variance value of the selected line
public String  _updatetotals() throws Exception{
Object[] _rwit = null;
CheckboxWrapper _lblcheck = null;
String _inputtotal = "";
String _vartot = "";
String _vartotval = "";
LabelWrapper _lblv1 = null;
LabelWrapper _lblv4 = null;
try {
// Works on the row at _growindex, so a cell must have been selected first; a -1 index is caught
// and logged.
_rwit = (Object[]) _tbldr.getItems().Get(_growindex);
_lblcheck = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _rwit[5]);
if (!_lblcheck.getChecked()) {
_inputtotal = ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _rwit[1])).getText();
// For example, a counted "8" against a system count of 10 gives "-2" in column 3. Column 4 then
// shows -2 times the cost in column 7, with an unparsable cost taken as 0.
_vartot = BA.NumberToString(Double.parseDouble(_inputtotal)-BA.ObjectToNumber(_rwit[2]));
_lblv1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _rwit[3]);
_lblv1.setText(_vartot);
if (Double.parseDouble(_vartot)<0) {
_lblv1.setStyle("-fx-text-fill: Red;");
 }else {
_lblv1.setStyle("-fx-text-fill: Green;");
 }
_vartotval = _functions._checkmoney(BA.NumberToString(_functions._checkdouble(BA.ObjectToString(_rwit[7]),0.0)*Double.parseDouble(_vartot)));
_lblv4 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _rwit[4]);
_lblv4.setText(_vartotval);
if (Double.parseDouble(_vartot)<0) {
_lblv4.setStyle("-fx-text-fill: Red;");
 }else {
_lblv4.setStyle("-fx-text-fill: Green;");
 }
 }else {
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _rwit[3])).setText(BA.NumberToString(0));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _rwit[4])).setText(BA.NumberToString(0));
 }
 }
       catch (Exception e54) {
			ba.setLastException(e54);
Common.LogImpl("3294125609",BA.ObjectToString(Common.LastException(ba)),0);
 }
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
