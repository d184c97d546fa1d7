/*
 * Manages inventory categories on a JavaFX form backed by the shared database in _main._sqdb. The
 * form has a category list to pick from, an edit area for code, name, GP adjustment, type and sort
 * weight, and three detail tables: the category's groups, its priced items per shop and price
 * list, and a per-shop category GP. Picking a row sets _csidcodecategory, and
 * _ccpopselectedcategory then fills the edit fields and rebuilds every detail table from that id,
 * so saves, deletes, exports and key edits all act on the category loaded last. Key presses on the
 * groups table, the type field and the shop-GP table arrive through reflection-hooked handlers
 * that write straight to the database. Changing a category GP or a shop GP recomputes stored
 * selling prices in clpricematrix. _initialize must run first, since it creates the runtime, loads
 * the layout that binds the control fields and applies the user's permissions.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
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

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

import jxl.write.WritableFont;

public class frminventorycategories extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub lookup table shared by every instance of this class; the first instance fills it and later
 * instances reuse it instead of scanning the class again.
 */
public static HashMap<String, Method> htSubs;

/**
 * Creates the runtime object only once per instance. In shell mode _class_globals is invoked by
 * reflection, otherwise it is raised as an event; either way the field defaults are set before
 * _initialize loads the layout into them.
 */
private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new FxBA("b4ja.example", "b4ja.example.frminventorycategories", this);
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
this.ba.htSubs = htSubs;
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", frminventorycategories.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
/**
 * Label that save messages go to; the save and delete handlers point it at _lblcategoriesfeedback,
 * and the timer tick blanks whatever it points at.
 */
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Row index of the last valid selection in the category table. It starts at -1 and only
 * _tblcategory_selectedrowchanged changes it, so clicks before any row was ever selected are
 * ignored.
 */
public long _csindexcategory = 0L;
/**
 * Database id of the loaded category, held as text. It is concatenated directly into several SQL
 * strings and bound as a parameter in others; an empty value means no category is loaded.
 */
public String _csidcodecategory = "";
public String _csnamecategory = "";
/**
 * True while the edit area holds a new category that is not yet stored; the add button sets it and
 * loading a category clears it, and _btnsavecategory uses it to choose between insert and update.
 */
public boolean _recinsertcategory = false;
/**
 * Code entered at the last save; _refreshdata writes it back into the find box and into
 * _csnamecategory.
 */
public String _csfindvalcategory = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddcategory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndeletecategory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfindcategory = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblcategory = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblcategoriesfeedback = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsavecategory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcategorycode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcategoryname = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblcategorysubitems = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpricegp = null;
/**
 * Table used by every category read, save and delete in this class.
 */
public String _cstable = "";
/**
 * Row and column of the cell last selected in the groups table; _tblgroups_event acts on this
 * stored cell rather than on focus.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * Set to true by a Control press in the shop-GP table and back to false by a Control release in
 * the groups table.
 */
public boolean _ctrlhooked = false;
public int _glspecialsrowindex = 0;
public int _glspecialscolindex = 0;
/**
 * Form name under which permissions are loaded and confirmation prompts are raised.
 */
public String _csformsec = "";
/**
 * One-shot timer that blanks the feedback label four seconds after a save that changed the GP.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexportprices = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexportpriceslabels = null;
public String _currentactivetab = "";
public anywheresoftware.b4j.objects.TableViewWrapper _tblgroups = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _typeofcategory = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbltypeofcategory = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _sortweightcat = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsetweightcat = null;
/**
 * Row and column of the cell last selected in the shop-GP table, read by its key handler.
 */
public int _catshopgprowindex = 0;
public int _catshopgpcolindex = 0;
public Object _catshopgpcell = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clpricematrixcatshopgp = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Adds an empty group for the loaded category to clinventorycatgroups and shows it in the groups
 * table. After the insert it takes max(id) for this CatID as the new row, reads that row back and
 * appends it through _addrow. Any error is logged and the table is left unchanged.
 */
public String  _addblanklinetodatabase() throws Exception{
long _rowid = 0L;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _r = null;
String _the_nextid = "";
String _thecode = "";
_m = new anywheresoftware.b4a.objects.collections.Map();
try {
_m.Initialize();
// the first group of a category takes the category code as its name
if (_tblgroups.getItems().getSize()==0) { 
_m.Put((Object)("CatID"),(Object)(_csidcodecategory));
_m.Put((Object)("GroupName"),(Object)(_txtcategorycode.getText()));
 }else {
_m.Put((Object)("CatID"),(Object)(_csidcodecategory));
_m.Put((Object)("GroupName"),(Object)(""));
 };
_dbutils._insertsingle("clinventorycatgroups",_m,anywheresoftware.b4a.keywords.Common.True);
// ExecQuerySingleResult returns text, so the id is parsed as a double and then cast, e.g. "17"
// becomes 17.
_rowid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from clinventorycatgroups where CatID="+_csidcodecategory)));
_r = _main._sqdb.ExecQuery("select * from clinventorycatgroups where id="+BA.NumberToString(_rowid));
while (_r.NextRow()) {
_the_nextid = _r.GetString("id");
_thecode = _r.GetString("GroupName");
_addrow(_the_nextid,_thecode);
 }
;
_r.Close();
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("3152043541",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Each groups-table row holds two cells: a blue Label showing the name, then the id text.
 * _popgroups hides the id column with zero width, and _tblgroups_event reads index 1 as the group
 * id and index 0 as the label to rename.
 */
public String  _addrow(String _myid,String _text) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setStyle("-fx-text-fill: Blue;");
_lbl1.setText(_text);
_tblgroups.getItems().Add(new Object[]{(Object)(_lbl1.getObject()),(Object)(_myid)});
return "";
}
/**
 * Switches the form to insert mode. Save is enabled so the typed values go through the insert path
 * of _btnsavecategory; focus is requested first and the fields are cleared afterwards.
 */
public String  _btnaddcategory_action() throws Exception{
_recinsertcategory = anywheresoftware.b4a.keywords.Common.True;
_btnsavecategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_txtcategorycode.RequestFocus();
_cleardata();
return "";
}
/**
 * Deletes the loaded category after two checks: no clinventory row may still have it as fGroup,
 * and the user must confirm. Permissions may add a third confirmation.
 */
public String  _btndeletecategory_action() throws Exception{
frmdialog _dialog = null;
frmdialog _dialog2 = null;
frmdialog _dialog3 = null;
long _itemcount = 0L;
anywheresoftware.b4a.objects.collections.Map _m = null;
try {
// Counts items whose fGroup equals this category id; the text result is parsed through double, so
// "3" becomes 3 and leads to the error dialog.
_itemcount = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clinventory where fGroup ="+_csidcodecategory)));
// a category that still has items assigned can't be deleted
if (_itemcount>0) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error!!!"),_main._lt._dot("There are "+BA.NumberToString(_itemcount)+" items assigned to this Category so we can't delete it!"),"l");
_dialog._show();
 }else {
// Points the shared feedback label at this form's categories label so later messages and the timer
// tick act on it.
_lblfeedback = _lblcategoriesfeedback;
_dialog2 = new frmdialog();
_dialog2._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnamecategory+"?","l");
boolean _x = BA.ObjectToBoolean(_dialog2._show());
if (_x) { 
// When the user's delete rights are marked for confirmation, _functions._confirm must return true;
// otherwise the method returns without deleting or refreshing.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_csidcodecategory));
_dbutils._deleterecord(_cstable,_m,"Base");
 };
// Runs whenever the item count was zero, whether or not the user confirmed, so the form is reset
// in both cases.
_refreshdata();
 };
 } 
       catch (Exception e20) {
			// If anything in the try block throws, including the count query, this branch asks for
			// the same confirmation and deletes without the item-count check.
			ba.setLastException(e20);
_lblfeedback = _lblcategoriesfeedback;
_dialog3 = new frmdialog();
_dialog3._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnamecategory+"?","l");
boolean _x = BA.ObjectToBoolean(_dialog3._show());
if (_x) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_csidcodecategory));
_dbutils._deleterecord(_cstable,_m,"Base");
 };
_refreshdata();
 };
return "";
}
/**
 * Exports the rows currently shown in the items table, so the sheet reflects the last _poplines
 * load for the loaded category.
 */
public String  _btnexportprices_action() throws Exception{
_savetable();
return "";
}
public String  _btnexportpriceslabels_action() throws Exception{
// Prints labels only for prices in the default price list from tblversion and for the current shop
// _main._csshopid, ordered by shop code and then description.
_functions._printpricelables("SELECT clpricematrix.PriceIncl, clinventory.Description, clinventory.DefaultUnit  FROM ((clpricematrix INNER JOIN tblversion ON clpricematrix.PriceListCode = tblversion.DefaultPriceList) INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id) INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id WHERE clinventory.fGroup="+_csidcodecategory+" and StoreCode="+BA.NumberToString(_main._csshopid)+"  ORDER BY clshops.Code, clinventory.Description; ");
return "";
}
/**
 * Saves the edit area as a new or updated category row, and when the GP adjustment changed, pushes
 * it into clpricematrix and recomputes the selling prices of every matrix row for this category.
 */
public String  _btnsavecategory_action() throws Exception{
boolean _gpchanged = false;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.collections.List _args = null;
// When edit rights are marked for confirmation, a false result from _functions._confirm aborts the
// save before anything is written.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_lblfeedback = _lblcategoriesfeedback;
_lblfeedback.setText("Saving Document");
// Normalises the GP text through _functions._checkdouble with default 0.0, so a non-numeric entry
// is saved as 0 and the comparison below sees the normalised number.
_txtpricegp.setText(BA.NumberToString(_functions._checkdouble(_txtpricegp.getText(),0.0)));
_gpchanged = anywheresoftware.b4a.keywords.Common.False;
// The tag holds the GP as loaded by _ccpopselectedcategory, or "" after _cleardata; any difference
// in text counts as a change, e.g. tag "5" and field "7".
if ((_txtpricegp.getText()).equals(anywheresoftware.b4a.BA.ObjectToString(_txtpricegp.getTag())) == false) { 
_gpchanged = anywheresoftware.b4a.keywords.Common.True;
 };
// Remembered so _refreshdata can put the code back in the find box after an insert.
_csfindvalcategory = _txtcategorycode.getText();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("Code"),(Object)(_functions._checktextchanges(_txtcategorycode)));
_m.Put((Object)("Description"),(Object)(_functions._checktextchanges(_txtcategoryname)));
_m.Put((Object)("SortWeightCat"),(Object)(_functions._checktextchanges(_sortweightcat)));
_m.Put((Object)("GPAdjustment"),(Object)(_functions._checktextchanges(_txtpricegp)));
_m.Put((Object)("TypeOfCategory"),(Object)(_functions._checktextchanges(_typeofcategory)));
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.Initialize();
_m1.Put((Object)("id"),(Object)(_csidcodecategory));
// Fields are passed through _functions._checktextchanges and the map through
// _functions._trimmapofnulls; when the resulting map is empty, nothing is written and the form is
// not reloaded.
_m = _functions._trimmapofnulls(_m);
if (_m.getSize()>0) { 
if (_recinsertcategory==anywheresoftware.b4a.keywords.Common.True) { 
_dbutils._insertsingle(_cstable,_m,anywheresoftware.b4a.keywords.Common.True);
// After an insert the form is reset by _refreshdata and no category is loaded; the user must pick
// the new row to edit it further.
_refreshdata();
 }else {
// Updates the row whose id is the loaded category, with the columns left in the map.
_dbutils._updaterecord2(_cstable,_m,_m1);
// a changed category GP is pushed into the price matrix and the prices are recalculated
if (_gpchanged==anywheresoftware.b4a.keywords.Common.True) { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(Double.parseDouble(_txtpricegp.getText())));
_args.Add((Object)(_csidcodecategory));
// Stores the new category GP on every matrix row of this category and flags each for a price
// change; the parameters bind in order, GP then category id.
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,InvCatGP=? where InvCatCode=?",_args);
// Drops the GP so that the category id is the only parameter left, matching the single placeholder
// of the next two statements.
_args.RemoveAt((int) (0));
// Sums the six GP parts into TargetGP and rebuilds prices from cost. Example: CostEx 10, total GP
// 20 and VatRate 15 give sPriceExcl 10/(1-0.2) = 12.5 and sPriceIncl 12.5 + 12.5*15/100 = 14.375.
// A total GP of 100 makes the divisor zero.
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InvCatCode=?",_args);
// Rounds the VAT-inclusive price up to a price ending in .49 or .99 and derives the exclusive
// price from it. Example: 14.375 gives 1437.5+24 = 1461.5, /50 = 29.23, Round 29, *50-1 = 1449, so
// 14.49; excl is 14.49 - 14.49*15/115 ≈ 12.60. Updated is reset to 0.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InvCatCode=?",_args);
// The timer is re-initialised on each such save; after 4000 ms _updatetimer_tick clears the
// "Saving Document" text. Saves that leave the GP alone keep that text.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long)(4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Reloading makes the tags match the stored values, so the next save compares against what is now
// in the database.
_ccpopselectedcategory();
 };
 };
return "";
}
/**
 * After confirmation, copies the sort-weight text into SortWeightCat of every clinventory item
 * whose fGroup is the loaded category; errors are only logged.
 */
public String  _btnsetweightcat_action() throws Exception{
frmdialog _dialog = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm"),_main._lt._dot("Are you sure you want to Assign this Weight Description to all Inventory items in this Category?"),"l");
boolean _x = BA.ObjectToBoolean(_dialog._show());
if (_x) { 
try {
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_sortweightcat.getText()));
_args.Add((Object)(_csidcodecategory));
_main._sqdb.ExecNonQuery2("UPDATE clinventory SET clinventory.SortWeightCat = ? WHERE (((clinventory.fGroup)=?));",_args);
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("3153288717",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Loads the category whose id is _csidcodecategory into the edit fields and the tags, switches to
 * edit mode and rebuilds the shop-GP, items and groups tables.
 */
public String  _ccpopselectedcategory() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _r = null;
anywheresoftware.b4a.objects.collections.List _args = null;
try {
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_csidcodecategory));
_r = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_args);
while (_r.NextRow()) {
// Code, name and GP are read by position as the second, third and fourth columns of the table, so
// they depend on the column order of clinventorycategories; type and sort weight are read by name.
_txtcategorycode.setText(_r.GetString2((int) (1)));
_txtcategoryname.setText(_r.GetString2((int) (2)));
_txtpricegp.setText(_r.GetString2((int) (3)));
// Tags keep the loaded values; _btnsavecategory compares the GP text with its tag to detect a GP
// change.
_txtcategorycode.setTag((Object)(_r.GetString2((int) (1))));
_txtcategoryname.setTag((Object)(_r.GetString2((int) (2))));
_txtpricegp.setTag((Object)(_r.GetString2((int) (3))));
_typeofcategory.setTag((Object)(_r.GetString("TypeOfCategory")));
_typeofcategory.setText(_r.GetString("TypeOfCategory"));
_sortweightcat.setTag((Object)(_r.GetString("SortWeightCat")));
_sortweightcat.setText(_r.GetString("SortWeightCat"));
 }
;
_r.Close();
// Edit mode: a following save updates this row instead of inserting.
_recinsertcategory = anywheresoftware.b4a.keywords.Common.False;
_btndeletecategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnaddcategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsavecategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("3152633372",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The detail tables are rebuilt even when the load above failed, using whatever id is current.
_poplinescatshopgp();
_poplines();
_popgroups();
return "";
}
/**
 * Field defaults set before the layout is loaded; _initialize relies on them being set first.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexcategory = (long) (-1);
_csidcodecategory = "";
_csnamecategory = "";
_recinsertcategory = false;
_csfindvalcategory = "";
_btnaddcategory = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndeletecategory = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfindcategory = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblcategory = new anywheresoftware.b4j.objects.TableViewWrapper();
_lblcategoriesfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_btnsavecategory = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtcategorycode = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtcategoryname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblcategorysubitems = new anywheresoftware.b4j.objects.TableViewWrapper();
_txtpricegp = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cstable = "clinventorycategories";
_growindex = (int) (0);
_gcolindex = (int) (0);
_gcell = new Object();
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_glspecialsrowindex = (int) (0);
_glspecialscolindex = (int) (0);
_csformsec = "Inventory Categories";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_btnexportprices = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnexportpriceslabels = new anywheresoftware.b4j.objects.ButtonWrapper();
_currentactivetab = "Groups and Items linked to this Category";
_tblgroups = new anywheresoftware.b4j.objects.TableViewWrapper();
_typeofcategory = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_lbltypeofcategory = new anywheresoftware.b4j.objects.LabelWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_sortweightcat = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnsetweightcat = new anywheresoftware.b4j.objects.ButtonWrapper();
_catshopgprowindex = (int) (0);
_catshopgpcolindex = (int) (0);
_catshopgpcell = new Object();
_clpricematrixcatshopgp = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Clears code, name and GP together with their tags; type and sort weight keep their text and
 * tags.
 */
public String  _cleardata() throws Exception{
_txtcategorycode.setText("");
_txtcategoryname.setText("");
_txtpricegp.setText("");
_txtcategorycode.setTag((Object)(""));
_txtcategoryname.setTag((Object)(""));
_txtpricegp.setTag((Object)(""));
return "";
}
/**
 * Key handler on the shop-GP table: a back-quote release on the GP column starts an edit of that
 * shop's category GP, which is then stored for this category and shop and the shop's prices are
 * recomputed.
 */
public String  _clpricematrixcatshopgp_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _code = "";
String _text = "";
String _eventtype = "";
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.LabelWrapper _sdesclbl = null;
double _sgp = 0;
Object[] _row = null;
frmdialog _dialog = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_character = "";
_code = "";
_text = "";
_eventtype = "";
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// KEY_PRESSED maps to case 0 and KEY_RELEASED to case 1; any other event type matches neither case
// and is ignored.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: {
// Only BACK_QUOTE, index 4, has a case; the other listed codes fall through and do nothing.
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 4: {
// Column 1 is the visible GP column; column 0 shows the shop code and cannot be edited this way.
if (_catshopgpcolindex==1) { 
// After _functions._changetablecell returns, the GP is read back from the Label stored in column 1
// of the same row.
_functions._changetablecell(_clpricematrixcatshopgp,_catshopgprowindex,_catshopgpcolindex,"Category Shop GP");
_sdesclbl = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(_clpricematrixcatshopgp.getItems().Get(_catshopgprowindex));
_sdesclbl.setObject((Label)(_row[(int) (1)]));
try {
// parsing checks that the entered GP is numeric
_sgp = (double)(Double.parseDouble(_sdesclbl.getText())+1);
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_sdesclbl.getText()));
_args.Add((Object)(_csidcodecategory));
// Element 5 of the row is the StoreCode, kept in a hidden column by _poplinescatshopgp.
_args.Add((Object)(_row[(int) (5)]));
// Binds GP, category id and store code in that order, so only this category's rows in this shop
// change.
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,catshopGP=?  where InvCatCode=? and StoreCode=?",_args);
// Removes the GP so that category id and store code match the two placeholders of the next two
// statements; the formulas are the same as in _btnsavecategory.
_args.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InvCatCode=? and StoreCode=?",_args);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InvCatCode=? and StoreCode=?",_args);
// Rebuilds the table from the database so the shown GP is what was stored.
_poplinescatshopgp();
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Shop Item GP must be numeric"),"");
_dialog._show();
anywheresoftware.b4a.keywords.Common.LogImpl("3152764483",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e56) {
			ba.setLastException(e56);
anywheresoftware.b4a.keywords.Common.LogImpl("3152764489",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the selected cell for the back-quote edit in _clpricematrixcatshopgp_event.
 */
public String  _clpricematrixcatshopgp_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_catshopgprowindex = _row;
_catshopgpcolindex = _col;
_catshopgpcell = _cell;
return "";
}
/**
 * Translates the texts of both content panes through _main._lt._dot.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnld.getObject()));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnlt.getObject()));
return "";
}
/**
 * Walks every node under the pane and replaces button and label texts with their translations,
 * recursing into each nested pane.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
anywheresoftware.b4a.BA.IterableList _views;
int _index;
int _viewcount;
_views = _pnl.GetAllViewsRecursive();
_viewcount = _views.getSize();
for (_index = 0;_index < _viewcount;_index++){
_nd = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _views.Get(_index));
if (_nd.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _nd.getObject()));};
if (_nd.getObjectOrNull() instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _nd.getObject());
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_nd.getObjectOrNull() instanceof Label) { 
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _nd.getObject());
// labels tagged "s" keep their text untranslated
if ((_lb.getTag()).equals((Object)("s")) == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));
 };
 };
 }
return "";
}
/**
 * Builds the form: runtime and defaults first, then the layout (which fills the control fields),
 * permissions, key hooks, shop-GP columns, visibility of the category type, and translation last
 * so it sees every loaded control.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
// Opens fmsu.dat in the temp folder through _raf.
_raf.Initialize(File.getDirTemp(),"fmsu.dat",anywheresoftware.b4a.keywords.Common.False);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmInventoryCategories");
_recinsertcategory = anywheresoftware.b4a.keywords.Common.False;
// Loads the permission maps for this form; the visibility checks below and the confirm checks in
// the handlers read them.
_main._sec._getall(_csformsec);
_btndeletecategory.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnaddcategory.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsavecategory.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each button is hidden above and shown only when the user's matching right is "Yes".
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnaddcategory.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsavecategory.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndeletecategory.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// Routes every KeyEvent on these controls to the subs named by the prefixes, i.e.
// _tblgroups_event, _typeofcategory_event and _clpricematrixcatshopgp_event.
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tblgroups.getObject());
_r.AddEventHandler(ba,"tblGroups","javafx.scene.input.KeyEvent.ANY");
_tblgroups.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_typeofcategory.getObject());
_r.AddEventHandler(ba,"TypeOfCategory","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_clpricematrixcatshopgp.getObject());
_r.AddEventHandler(ba,"clpricematrixcatshopgp","javafx.scene.input.KeyEvent.ANY");
// Columns of the shop-GP table are set once here; _poplinescatshopgp only replaces its rows.
_poptableview();
// The category type field and its label show only for the business types "Fast Food Outlet" and
// "Resturant".
switch (BA.switchObjectToInt(_main._cstypeofbusiness,"Fast Food Outlet","Resturant")) {
case 0:
case 1: {
_lbltypeofcategory.setVisible(anywheresoftware.b4a.keywords.Common.True);
_typeofcategory.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
default: {
_lbltypeofcategory.setVisible(anywheresoftware.b4a.keywords.Common.False);
_typeofcategory.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
_dolang();
return "";
}
/**
 * Keeps the main anchor pane the same size as the outer panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the groups table for the loaded category with a visible name column and a hidden id
 * column.
 */
public String  _popgroups() throws Exception{
List _col = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _r = null;
// Rows are cleared before the try block, so a failed query leaves the table empty.
_tblgroups.getItems().Clear();
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// A width of 200 shows the name column and a width of 0 hides the id column, following the
// zero-width rule in the loop.
_widths.Add((Object)(200));
_widths.Add((Object)(0));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_csidcodecategory));
try {
_col = new anywheresoftware.b4a.objects.collections.List();
_col.Initialize();
_col.Add((Object)(_main._lt._dot("Group Name")));
_col.Add((Object)("id"));
_tblgroups.SetColumns(_col);
{
final int step6 = 1;
final int limit6 = (int) (_widths.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
_tblgroups.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_tblgroups.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
// a zero width hides the column
if (0==(double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_tblgroups.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblgroups.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Groups are listed in GroupName order, which also places blank new groups before named ones after
// a reload.
_r = _main._sqdb.ExecQuery2("SELECT id,GroupName FROM clinventorycatgroups WHERE CatID=? ORDER BY GroupName;  ",_args);
while (_r.NextRow()) {
_addrow(_r.GetString("id"),_r.GetString("GroupName"));
 }
;
_r.Close();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("3151846944",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Rebuilds the items table for the loaded category: one row per shop and price-list price of each
 * item.
 */
public String  _poplines() throws Exception{
List _col = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _r = null;
// Eleven widths for the eleven columns below; the loop indexes both lists by the same position.
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(90));
_widths.Add((Object)(120));
_widths.Add((Object)(110));
_widths.Add((Object)(260));
_widths.Add((Object)(110));
_widths.Add((Object)(70));
_widths.Add((Object)(80));
_widths.Add((Object)(85));
_widths.Add((Object)(70));
_widths.Add((Object)(85));
_widths.Add((Object)(85));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_csidcodecategory));
try {
_tblcategorysubitems.getItems().Clear();
// Inner joins list only items that have both a clinventoryshop row and a clpricematrix row for the
// same shop, ordered by shop code and then price list.
_r = _main._sqdb.ExecQuery2("SELECT clshops.Code AS Shop, clpricelists.Code AS Pricelist, clinventory.fGroup,SupplierProductCode,therealbarcode,clinventory.Description as DescrIn, clinventory.PurchaseUnit, clinventory.DefaultUnit, clinventoryshop.CurrentStock, clpricematrix.CostEx, clpricematrix.PriceExcl, clpricematrix.PriceIncl FROM (((clinventoryshop INNER JOIN clpricematrix ON clinventoryshop.InventoryCode = clpricematrix.InventoryCode) INNER JOIN clpricelists ON clpricematrix.PriceListCode = clpricelists.id) INNER JOIN clshops ON (clinventoryshop.ShopCode = clshops.id) And (clpricematrix.StoreCode = clshops.id)) INNER JOIN clinventory ON (clpricematrix.InventoryCode = clinventory.id) And (clinventoryshop.InventoryCode = clinventory.id) WHERE (((clinventory.fGroup)=?)) ORDER BY clshops.Code, clpricelists.Code; ",_args);
_col = new anywheresoftware.b4a.objects.collections.List();
_col.Initialize();
_col.Add((Object)(_main._lt._dot("Shop")));
_col.Add((Object)(_main._lt._dot("Price List")));
_col.Add((Object)(_main._lt._dot("Supply Code")));
_col.Add((Object)(_main._lt._dot("Description")));
_col.Add((Object)(_main._lt._dot("Barcode")));
_col.Add((Object)(_main._lt._dot("Bulk Pack")));
_col.Add((Object)(_main._lt._dot("Selling Pack")));
_col.Add((Object)(_main._lt._dot("Stock")));
_col.Add((Object)(_main._lt._dot("Cost Ex")));
_col.Add((Object)(_main._lt._dot("Price Ex")));
_col.Add((Object)(_main._lt._dot("Price Incl")));
_tblcategorysubitems.SetColumns(_col);
{
final int step36 = 1;
final int limit36 = (int) (_widths.getSize()-1);
for (_i = (int) (0); (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36))  ) {
_tblcategorysubitems.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_tblcategorysubitems.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==(double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_tblcategorysubitems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblcategorysubitems.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_r.NextRow()) {
// The order of these eleven values is what _savetable reads: the first seven go out as text, the
// last four as numbers.
_tblcategorysubitems.getItems().Add((Object)(new Object[]{(Object)(_r.GetString("Shop")),(Object)(_r.GetString("Pricelist")),(Object)(_r.GetString("SupplierProductCode")),(Object)(_r.GetString("DescrIn")),(Object)(_r.GetString("therealbarcode")),(Object)(_r.GetString("PurchaseUnit")),(Object)(_r.GetString("DefaultUnit")),(Object)(_r.GetString("CurrentStock")),(Object)(_r.GetString("CostEx")),(Object)(_r.GetString("PriceExcl")),(Object)(_r.GetString("PriceIncl"))}));
 }
;
_r.Close();
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
anywheresoftware.b4a.keywords.Common.LogImpl("3153026638",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblcategorysubitems.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds the rows of the shop-GP table for the loaded category, using the default price list
 * only.
 */
public String  _poplinescatshopgp() throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _r = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_csidcodecategory));
try {
_clpricematrixcatshopgp.getItems().Clear();
// DISTINCT on store, shop code and GP gives one row per shop when all its matrix rows share one
// catshopGP; a shop whose rows differ appears once per value.
_r = _main._sqdb.ExecQuery2("SELECT distinct clpricematrix.StoreCode, clshops.Code, clpricematrix.catshopGP FROM clpricematrix INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id INNER JOIN tblversion ON clpricematrix.PriceListCode = tblversion.DefaultPriceList WHERE clpricematrix.InvCatCode =? order by Code",_args);
while (_r.NextRow()) {
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setStyle("-fx-text-fill: Blue;");
_lbl.setText(_r.GetString("catshopGP"));
// Row layout: shop code, GP Label, three zeros for the hidden columns, then StoreCode at index 5
// for the edit handler.
_clpricematrixcatshopgp.getItems().Add((Object)(new Object[]{(Object)(_r.GetString("Code")),(Object)(_lbl.getObject()),(Object)(0),(Object)(0),(Object)(0),(Object)(_r.GetString("StoreCode"))}));
 }
;
_r.Close();
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("3152961062",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_clpricematrixcatshopgp.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sets six columns on the shop-GP table: shop and GP are visible, the four untitled columns get
 * width 0 and are hidden.
 */
public String  _poptableview() throws Exception{
List _col = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
int _i = 0;
_col = new anywheresoftware.b4a.objects.collections.List();
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(180));
_widths.Add((Object)(90));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_col.Initialize();
_col.Add((Object)(_main._lt._dot("Shop")));
_col.Add((Object)(_main._lt._dot("GP")));
_col.Add((Object)(""));
_col.Add((Object)(""));
_col.Add((Object)(""));
_col.Add((Object)(""));
_clpricematrixcatshopgp.SetColumns(_col);
{
final int step25 = 1;
final int limit25 = (int) (_widths.getSize()-1);
for (_i = (int) (0); (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25))  ) {
_clpricematrixcatshopgp.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_clpricematrixcatshopgp.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==(double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clpricematrixcatshopgp.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_clpricematrixcatshopgp.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
return "";
}
/**
 * Reloads the category list and resets the form to no category loaded: delete and save are
 * disabled, groups and edit fields are cleared.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _widths = null;
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(80));
_widths.Add((Object)(170));
// Width 0 hides the id column, yet the id stays at index 0 of the row values that
// _tblcategory_mouseclicked reads.
_functions._filltable("Select id,code,Description from "+_cstable+" order by Code",_tblcategory,_widths,(long) (0));
_btndeletecategory.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnaddcategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsavecategory.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Puts the last saved code back into the find box and reuses it as the category name.
_txtfindcategory.setText(_csfindvalcategory);
_csnamecategory = _csfindvalcategory;
_tblgroups.getItems().Clear();
_cleardata();
return "";
}
/**
 * Writes the items table to an Excel sheet, with the category code in column 0, then copies the
 * file to Prices.xls in the app folder and opens it.
 */
public String  _savetable() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _workbook = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _headerformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _leftformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _rightformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
WritableFont.FontName _fontname = null;
String[] _titles = new String[]{"Category","Shop","Price List","Supplier Code","Description","Barcode","Bulk Pack","Sell Pack","In Stock","Cost Ex","Price Ex","Price Incl"};
// One width per title; the loop sets each, and column 1 is then widened to 40.
int[] _colwidths = new int[]{20,20,10,20,60,14,14,14,40,15,14,14};
int _col = 0;
int _rowindex = 0;
BA.IterableList _items = null;
int _itemcount = 0;
Object[] _row = null;
_workbook = new WorkbookWrapper.WritableWorkbookWrapper();
_workbook.Initialize(File.getDirTemp(),"1.xls");
_sheet = _workbook.AddSheet(_main._lt._dot("Stock"),0);
_headerformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_fontname = WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL;
_headerformat.Initialize2(_fontname,12,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREEN);
_headerformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
_headerformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
_headerformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
_headerformat.setVertivalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.VALIGN_CENTRE);
_headerformat.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);
// header row
for (_col = 0; _col < _titles.length; _col++) {
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell.InitializeText(_col,0,_main._lt._dot(_titles[_col]));
_cell.SetCellFormat(_headerformat);
_sheet.AddCell(_cell.getObject());
_sheet.SetColumnWidth(_col,_colwidths[_col]);
}
_sheet.SetColumnWidth(1,40);
_sheet.SetRowHeight(0,15.0F);
_leftformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_leftformat.Initialize();
_leftformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);
_rightformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_rightformat.Initialize();
_rightformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_RIGHT);
_rowindex = 0;
_items = _tblcategorysubitems.getItems();
_itemcount = _items.getSize();
// Each table row becomes one sheet row, starting at sheet row 1 below the header.
for (int _i = 0; _i < _itemcount; _i++) {
_row = (Object[]) _items.Get(_i);
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Column 0 repeats the code currently in the code field, not a value from the table row.
_cell.InitializeText(0,_rowindex+1,_txtcategorycode.getText());
_cell.SetCellFormat(_leftformat);
_sheet.AddCell(_cell.getObject());
// text columns
for (_col = 1; _col <= 7; _col++) {
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Sheet column c takes row[c-1], so columns 1 to 7 hold shop, price list, supply code,
// description, barcode, bulk pack and selling pack.
_cell.InitializeText(_col,_rowindex+1,BA.ObjectToString(_row[_col-1]));
_cell.SetCellFormat(_leftformat);
_sheet.AddCell(_cell.getObject());
}
// numeric columns: stock, cost and prices
for (_col = 8; _col <= 11; _col++) {
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Stock, cost and prices become numbers; text that does not parse is written as 0.0.
_cell.InitializeNumber(_col,_rowindex+1,_functions._checkdouble(BA.ObjectToString(_row[_col-1]),0.0));
_cell.SetCellFormat(_rightformat);
_sheet.AddCell(_cell.getObject());
}
_rowindex++;
}
// The workbook is written and closed in the temp folder before it is copied, so the copy holds the
// full sheet; copy or open errors are only logged.
_workbook.Write();
_workbook.Close();
try {
File.Copy(File.getDirTemp(),"1.xls",File.getDirApp(),"Prices.xls");
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),"Prices.xls"));
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("3153092278",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the selected category. It is also called with a null event from the find box, and the
 * event is never read.
 */
public String  _tblcategory_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _selected = null;
try {
// Nothing is loaded until a row has been selected at least once.
if (_csindexcategory!=-1) { 
_selected = _tblcategory.getSelectedRowValues();
// Row values are id, code and Description from _refreshdata's query; index 2 is the name used in
// the delete prompt and index 0 is the id.
_csnamecategory = BA.ObjectToString(_selected[(int) (2)]);
_csidcodecategory = BA.ObjectToString(_selected[(int) (0)]);
_ccpopselectedcategory();
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("3152371211",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the row only while the table has a selection, so clearing the selection keeps the
 * previous index.
 */
public String  _tblcategory_selectedrowchanged(long _row,Object[] _data) throws Exception{
if (_tblcategory.getSelectedRow()!=-1) { 
_csindexcategory = _row;
 };
return "";
}
/**
 * Key handler on the groups table; only key releases act, each on the cell stored by
 * _tblgroups_selectedcellchanged: Control clears _ctrlhooked, Delete or Subtract removes the
 * group, Insert or Add appends a blank one, and back-quote on the name column picks a name.
 */
public String  _tblgroups_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _code = "";
String _text = "";
String _eventtype = "";
long _groupid = 0L;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.collections.List _headers = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
frmlookup _f = null;
String _fgroupoutput = "";
Object[] _row = null;
anywheresoftware.b4j.objects.LabelWrapper _sdesclbl = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_character = "";
_code = "";
_text = "";
_eventtype = "";
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Only KEY_RELEASED, index 1, has a case, so presses of the same keys do nothing here.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 1: {
switch (BA.switchObjectToInt(_code,"CONTROL","DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1:
case 2: {
try {
// The database row is deleted before the table row; if the delete throws, the table keeps the row
// and the error is logged.
_groupid = BA.ObjectToLongNumber(((Object[]) _tblgroups.getItems().Get(_growindex))[(int) (1)]);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_groupid));
_dbutils._deleterecord("clinventorycatgroups",_m,"Base");
_tblgroups.getItems().RemoveAt(_growindex);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("3152109085",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 3:
case 4: {
_addblanklinetodatabase();
 break; }
case 5: {
// pick a group name from the existing ones
if (_gcolindex==0) { 
_f = new frmlookup();
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)("Group Name"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(399));
// The lookup lists distinct group names from every category, so a name used elsewhere can be
// reused here.
_f._initialize(ba,_main._mainform,"Stock Items","SELECT distinct GroupName from clinventorycatgroups",_headers,"GroupName",(long) (0),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.True);
_fgroupoutput = _f._show();
// An empty result means nothing was picked; the row and the database stay unchanged.
if ((_fgroupoutput).equals("") == false) { 
_row = (Object[]) _tblgroups.getItems().Get(_growindex);
_groupid = BA.ObjectToLongNumber(_row[(int) (1)]);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_groupid));
_headers.Clear();
_headers.Add((Object)(_fgroupoutput));
_sdesclbl = new anywheresoftware.b4j.objects.LabelWrapper();
_sdesclbl.setObject((Label)(_row[(int) (0)]));
// The label in the row is renamed first, and its text is then stored as GroupName for the row's
// id.
_sdesclbl.setText(_fgroupoutput);
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.Initialize();
_m1.Put((Object)("GroupName"),(Object)(_sdesclbl.getText()));
_dbutils._updaterecord2("clinventorycatgroups",_m1,_m);
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e61) {
			ba.setLastException(e61);
anywheresoftware.b4a.keywords.Common.LogImpl("3152109131",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the selected cell used by the Delete and back-quote actions in _tblgroups_event.
 */
public String  _tblgroups_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_growindex = _row;
_gcolindex = _col;
_gcell = _cell;
return "";
}
/**
 * Searches the category table on column 1, the code, for the typed text; when
 * _functions._findintable returns true, the matching row is loaded as if clicked.
 */
public String  _txtfindcategory_textchanged(String _oldvalue,String _newvalue) throws Exception{
if (_functions._findintable(_txtfindcategory.getText(),(long) (1),_tblcategory,anywheresoftware.b4a.keywords.Common.True)) { 
_tblcategory_mouseclicked(null);
 };
return "";
}
/**
 * Back-quote release in the type field opens a pick list of three category types and writes the
 * chosen one into the field; the value is saved with the next save.
 */
public String  _typeofcategory_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _code = "";
String _text = "";
String _eventtype = "";
anywheresoftware.b4a.objects.collections.List _l = null;
String _x = "";
frmquicklookup _f = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_character = "";
_code = "";
_text = "";
_eventtype = "";
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Only KEY_RELEASED is matched; presses are ignored.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)("Inventory"));
_l.Add((Object)("Menu Items"));
_l.Add((Object)("Menu Options"));
_f = new frmquicklookup();
_f._initialize(ba,_main._mainform,"Type of category",_l);
_x = _f._show();
// An empty result leaves the typed text as it was.
if ((_x).equals("") == false) { 
_typeofcategory.setText(_x);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("3151781405",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Disables the timer so it fires once per save, then blanks the feedback label.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Handles PNL_RESIZE directly with its two size arguments; any other sub name returns SubNotFound
 * to tell the caller this class does not handle it here.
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
