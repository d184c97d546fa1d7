/*
 * Runs a form for waste documents: a list of unprocessed rows from tblwaste in _tblmain, a header
 * editor, and a line grid _tbllines backed by tblwastelines. Choosing a list row sets _csid;
 * _ccpopselected then loads that header, sets button visibility from the security maps in
 * _main._sec, and calls _poplines, which rebuilds the grid and ends in _updateordertotals. Key
 * handlers attached by reflection in _initialize drive saving, processing, inserting and deleting
 * lines, and editing cells. They read the shared fields _csid, _growindex and _gcolindex, so a
 * document and a grid cell must be selected before a line action runs. _btnprocess_action writes
 * stock movements and ledger rows inside one transaction and commits only when the debits and
 * credits for the document's reference are equal.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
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

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * Implements BA.SubDelegator so the framework can call subs by name through callSub. The method
 * map used for event dispatch is built once by loadHtSubs and shared by every instance through the
 * static htSubs.
 */
public class frmwaste extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled on the first innerInitialize of any instance and then reused, so later instances skip
     * the reflection scan that loadHtSubs performs.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only when ba is still null, and attaches the shared method map to it. It
     * then runs the class_globals sub, which creates every control wrapper and default value the
     * other methods use, so _initialize calls this before touching any field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmwaste", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", frmwaste.class).invoke(this, new Object[] {null});
        }
        else {
            // raiseEvent2 looks up "class_globals" in the sub map and runs _class_globals, which
            // resets all fields to their defaults.
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
public JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last selected row in _tblmain; -1 means nothing has been selected yet, and
 * _tblmain_mouseclicked ignores clicks while it holds -1.
 */
public long _csindexshop = 0L;
/**
 * Header table name, concatenated into SQL text and passed to the _dbutils calls; the line table
 * tblwastelines is written literally wherever it is used.
 */
public String _cstablename = "";
/**
 * Id of the current header as text. Empty until a list row is chosen or _btnadd_action creates a
 * header. It is both concatenated into SQL and bound as a parameter, and it becomes
 * tblwastelines.Deliveryid for new lines.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference of the current document. It is set when a header is created or loaded and copied into
 * _txtfind by _refreshdata.
 */
public String _csfindval = "";
/**
 * Reference text of the row picked in _tblmain, named in the delete confirmation message.
 */
public String _csnameshop = "";
/**
 * One-shot timer that blanks _lblfeedback about four seconds after a save; _updatetimer_tick
 * disables it again on its first tick.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
/**
 * Security section key "Waste", passed to _sec._getall and to every _functions._confirm call.
 */
public String _csformsec = "";
/**
 * Row of the grid cell last selected, set by _tbllines_selectedcellchanged and reset to -1 by
 * _poplines; line edits and deletes act on this row.
 */
public int _growindex = 0;
/**
 * Column of the grid cell last selected. Key and mouse handlers branch on it, for example 0 for
 * the description and 4 for the quantity.
 */
public int _gcolindex = 0;
public Object _gcell = null;
public b4ja.example.frminventoryview _i_view = null;
/**
 * True between a CONTROL key press and its release, which lets the handlers treat N, S and P as
 * Ctrl shortcuts.
 */
public boolean _ctrlhooked = false;
/**
 * Detail pane that is shown while a document is loaded and hidden by _refreshdata or when loading
 * fails.
 */
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _thenode = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _grditems = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _shopname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supplier = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinescategory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _deliveryinstructions = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprint = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvat = null;
public anywheresoftware.b4j.objects.LabelWrapper _totex = null;
public anywheresoftware.b4j.objects.LabelWrapper _totincl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Adds a placeholder line to the current document (StockId 0, quantity 1, all prices 0) and
 * appends it to the grid, so the user can then pick an item with BACK_QUOTE on column 0.
 */
public String  _addblanklinetodatabase() throws Exception{
Map _insertvalues = null;
long _linid = 0L;
SQL.ResultSetWrapper _rsv = null;
try {
// With an empty grid the header is saved first; _btnsave_action ends by reloading the document
// through _ccpopselected. It can also return early when its own confirmation is refused.
if (_tbllines.getItems().getSize()==0) { 
_btnsave_action();
 };
_insertvalues = new Map();
_insertvalues.Initialize();
_insertvalues.Initialize();
_insertvalues.Put((Object)("StockId"),(Object)(0));
_insertvalues.Put((Object)("Deliveryid"),(Object)(_csid));
_insertvalues.Put((Object)("AmountDelivered"),(Object)(1));
_insertvalues.Put((Object)("AmountReceived"),(Object)(1));
_insertvalues.Put((Object)("DeliveryUnit"),(Object)(""));
_insertvalues.Put((Object)("Description"),(Object)(""));
_insertvalues.Put((Object)("exclPrice"),(Object)(0));
_insertvalues.Put((Object)("vatrate"),(Object)(0));
_insertvalues.Put((Object)("inculPrice"),(Object)(0));
_insertvalues.Put((Object)("VatAmount"),(Object)(0));
_insertvalues.Put((Object)("uCostExcl"),(Object)(0));
_insertvalues.Put((Object)("uCostIncl"),(Object)(0));
_dbutils._insertsingle /*String*/ ("tblwastelines",_insertvalues,anywheresoftware.b4a.keywords.Common.True);
_linid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblwastelines where Deliveryid="+_csid)));
_rsv = _main._sqdb.ExecQuery("select * from tblwastelines where id="+BA.NumberToString(_linid));
while (_rsv.NextRow()) {
// Our-stock and their-stock are passed as 0 here rather than queried as in _poplines, and the
// StockId becomes the tag of the view button.
_addrow(_rsv.GetString("id"),_rsv.GetString("StockId"),_rsv.GetString("AmountDelivered"),"0","0",_rsv.GetString("DeliveryUnit"),_rsv.GetString("Description"),_rsv.GetString("exclPrice"),_rsv.GetString("vatrate"),_rsv.GetString("inculPrice"),_rsv.GetString("VatAmount"),_rsv.GetString("uCostExcl"),_rsv.GetString("uCostIncl"),BA.NumberToString(0),"",0d);
 }
;
_rsv.Close();
 }catch (Exception e48) {
			// Any failure is only logged, and the method still returns an empty string to the key
			// handler that called it.
			ba.setLastException(e48);
anywheresoftware.b4a.keywords.Common.LogImpl("3325189663",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one grid row of 18 cells. The parameters do not land in columns that match their names:
 * _pibarcode goes to column 3 (their stock), _piavamountreceived to column 2 (our stock),
 * _pioderid to column 16, and _piuserid to column 15 as the line id. Columns 10, 11, 13, 14 and 15
 * hold plain strings, not Labels, so code that casts a cell to Label must only use label columns.
 */
public String  _addrow(String _piuserid,String _pilgid,String _pizamountdelivered,String _pisalesperson,String _picusid,String _pideliveryunit,String _pidescription,String _piexclprice,String _pivatrate,String _piinculprice,String _pivatamount,String _piuexcl,String _piuincl,String _pibarcode,String _pioderid,double _piavamountreceived) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _f_amountdelivered = null;
anywheresoftware.b4j.objects.LabelWrapper _f_description = null;
anywheresoftware.b4j.objects.LabelWrapper _f_exclprice = null;
anywheresoftware.b4j.objects.LabelWrapper _f_vatamount = null;
anywheresoftware.b4j.objects.LabelWrapper _f_inculprice = null;
anywheresoftware.b4j.objects.LabelWrapper _f_uexcl = null;
anywheresoftware.b4j.objects.LabelWrapper _f_unit = null;
anywheresoftware.b4j.objects.LabelWrapper _f_vatrate = null;
anywheresoftware.b4j.objects.LabelWrapper _f_stocktype = null;
anywheresoftware.b4j.objects.LabelWrapper _f_amountreceived = null;
anywheresoftware.b4j.objects.LabelWrapper _fincuprice = null;
anywheresoftware.b4j.objects.LabelWrapper _fdel = null;
anywheresoftware.b4j.objects.LabelWrapper _fedit = null;
anywheresoftware.b4j.objects.ButtonWrapper _f_view = null;
_f_amountdelivered = new anywheresoftware.b4j.objects.LabelWrapper();
_f_amountdelivered.Initialize(ba,"");
// Description and quantity are drawn in blue; the other value labels use the default style.
_f_amountdelivered.setStyle("-fx-text-fill: Blue;");
_f_amountdelivered.setText(_pizamountdelivered);
_f_description = new anywheresoftware.b4j.objects.LabelWrapper();
_f_description.Initialize(ba,"");
_f_description.setStyle("-fx-text-fill: Blue;");
_f_description.setText(_pidescription);
_f_exclprice = new anywheresoftware.b4j.objects.LabelWrapper();
_f_exclprice.Initialize(ba,"");
_f_exclprice.setText(_piexclprice);
_f_vatamount = new anywheresoftware.b4j.objects.LabelWrapper();
_f_vatamount.Initialize(ba,"");
_f_vatamount.setText(_pivatamount);
_f_inculprice = new anywheresoftware.b4j.objects.LabelWrapper();
_f_inculprice.Initialize(ba,"");
_f_inculprice.setText(_piinculprice);
_f_uexcl = new anywheresoftware.b4j.objects.LabelWrapper();
_f_uexcl.Initialize(ba,"");
_f_uexcl.setText(_piuexcl);
_f_unit = new anywheresoftware.b4j.objects.LabelWrapper();
_f_unit.Initialize(ba,"");
_f_unit.setText(_pideliveryunit);
_f_vatrate = new anywheresoftware.b4j.objects.LabelWrapper();
_f_vatrate.Initialize(ba,"");
_f_vatrate.setText(_pivatrate);
_f_stocktype = new anywheresoftware.b4j.objects.LabelWrapper();
_f_stocktype.Initialize(ba,"");
_f_stocktype.setText(_pibarcode);
_f_amountreceived = new anywheresoftware.b4j.objects.LabelWrapper();
_f_amountreceived.Initialize(ba,"");
// The numeric stock figure is formatted through NumberToString; for example 6.0 is shown as 6.
_f_amountreceived.setText(BA.NumberToString(_piavamountreceived));
_fincuprice = new anywheresoftware.b4j.objects.LabelWrapper();
_fincuprice.Initialize(ba,"");
_fincuprice.setText(_pioderid);
_fdel = new anywheresoftware.b4j.objects.LabelWrapper();
_fdel.Initialize(ba,"del");
_fdel.setStyle("-fx-text-fill: Red;");
_fdel.setText("Delete");
_fedit = new anywheresoftware.b4j.objects.LabelWrapper();
_fedit.Initialize(ba,"");
_fedit.setStyle("-fx-text-fill: Green;");
_fedit.setText("Edit");
_f_view = new anywheresoftware.b4j.objects.ButtonWrapper();
// The event name "InventoryView" routes clicks to _inventoryview_action, and the tag set next
// carries the stock id that action opens.
_f_view.Initialize(ba,"InventoryView");
_f_view.setText("...");
_f_view.setTag((Object)(_pilgid));
// Column order: 0 description, 1 unit, 2 our stock, 3 their stock, 4 quantity, 5 vat rate, 6 unit cost,
// 7 excl total, 8 vat, 9 incl total, 11 stock id, 14 unit cost incl, 15 line id, 17 view button
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_f_description.getObject()),(Object)(_f_unit.getObject()),(Object)(_f_amountreceived.getObject()),(Object)(_f_stocktype.getObject()),(Object)(_f_amountdelivered.getObject()),(Object)(_f_vatrate.getObject()),(Object)(_f_uexcl.getObject()),(Object)(_f_exclprice.getObject()),(Object)(_f_vatamount.getObject()),(Object)(_f_inculprice.getObject()),(Object)(_picusid),(Object)(_pilgid),(Object)(""),(Object)(_pisalesperson),(Object)(_piuincl),(Object)(_piuserid),(Object)(_fincuprice.getObject()),(Object)(_f_view.getObject())}));
return "";
}
/**
 * Appends a row whose first cell is an "Add" label and whose other 15 cells are empty strings;
 * _atbllines_mouseclicked runs the add dialog when that cell is the selected one.
 */
public String  _addtailrow() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _f_additem = null;
_f_additem = new anywheresoftware.b4j.objects.LabelWrapper();
_f_additem.Initialize(ba,"");
_f_additem.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_f_additem.setText("Add");
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_f_additem.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
/**
 * Acts on the last selected cell (_growindex, _gcolindex), not on where the mouse landed, and
 * dispatches on the text of that cell: Add, Delete or Edit.
 */
public String  _atbllines_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _node) throws Exception{
Object[] _rw = null;
anywheresoftware.b4j.objects.LabelWrapper _lbla = null;
try {
_rw = (Object[])(_tbllines.getItems().Get(_growindex));
_lbla = new anywheresoftware.b4j.objects.LabelWrapper();
// A cell that holds a plain string, such as column 11, fails this cast. An index of -1 left by
// _poplines fails the Get before it. In both cases the catch only logs.
_lbla.setObject((javafx.scene.control.Label)(_rw[_gcolindex]));
if ((_lbla.getText()).equals("Add")) { 
_runaddaction();
 };
if ((_lbla.getText()).equals("Delete")) { 
_rundeleteaction();
 };
if ((_lbla.getText()).equals("Edit")) { 
_runeditaction();
 };
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("3326959113",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Creates a new header for today with the next "IW" reference, the waste account as its
 * destination, and the current period, user and shop, then reloads the list with save enabled.
 */
public String  _btnadd_action() throws Exception{
Map _newwaste = null;
Map _updatevalues = null;
// Sets the shared DateTime format to yyyy-MM-dd before the date text is produced and stored in
// TransferDate.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(_functions._gettodaysdate /*String*/ ());
_csfindval = _functions._getnextref /*String*/ (_cstablename,"IW");
_newwaste = new Map();
_newwaste.Initialize();
_newwaste.Put((Object)("ShopId"),(Object)(_main._csshopid));
_newwaste.Put((Object)("Processed"),(Object)(0));
_newwaste.Put((Object)("userid"),(Object)(_main._csuserid));
_newwaste.Put((Object)("Reference"),(Object)(_csfindval));
_newwaste.Put((Object)("Collect"),(Object)("Delivered"));
_newwaste.Put((Object)("TransferDate"),(Object)(_f_date.getText()));
_newwaste.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_newwaste.Put((Object)("TypeOfTransfer"),(Object)("Transfer"));
// The destination is the claccounts row whose code matches tblversion.WasteAccount; _checknull
// substitutes "0" when no account is found.
_newwaste.Put((Object)("destinationshopid"),(Object)(_functions._checknull /*String*/ (_main._sqdb.ExecQuerySingleResult("select id from claccounts where code like (select WasteAccount from tblversion)"),BA.NumberToString(0))));
// ShopName gets that account's description, which _btnprocess_action later checks to be non-empty
// before posting.
_newwaste.Put((Object)("ShopName"),(Object)(_functions._checknull /*String*/ (_main._sqdb.ExecQuerySingleResult("select Description from claccounts where code like (select WasteAccount from tblversion)"),BA.NumberToString(0))));
_updatevalues = new Map();
_updatevalues.Initialize();
_updatevalues.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle /*String*/ (_cstablename,_newwaste,anywheresoftware.b4a.keywords.Common.True);
// Picks the highest id owned by this user, which is the header just inserted as long as ids only
// grow.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// _refreshdata hides the detail pane, clears the fields and disables save, so save is enabled
// again on the following line.
_refreshdata();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_f_date.RequestFocus();
return "";
}
/**
 * Lets the user choose an inventory category and replaces all lines of the current document with
 * one line per non-derived stock item in that category at the document's shop, with quantity 0 and
 * AverageCost as the unit cost.
 */
public String  _btncreatelinescategory_action() throws Exception{
List _mp = null;
String _cname = "";
frmlookup _fs = null;
List _record = null;
List _widths = null;
_mp = new List();
_mp.Initialize();
try {
_fs = new frmlookup();
_record = new List();
_record.Initialize();
_record.Add((Object)("id"));
_record.Add((Object)("Description"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(350));
_fs._initialize /*String*/ (ba,_main._mainform,"Categories","SELECT id, Code FROM clinventorycategories ",_record,"Code",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_cname = _fs._show /*String*/ ();
// An empty result from the lookup leaves the existing lines untouched.
if ((_cname).equals("") == false) { 
// The same list is reused for parameters: first [_csid] for the delete, then the category is
// appended so the insert binds tblwaste.id and clinventory.fGroup in that order.
_record.Clear();
_record.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("delete from tblwastelines where Deliveryid=?",_record);
_record.Add((Object)(_cname));
// The inner join on clconversionfactors acts as a filter: items without a PurchaseUnit to
// DefaultUnit conversion row get no line at all.
_main._sqdb.ExecNonQuery2("INSERT INTO tblwastelines ( DeliveryUnit, AmountDelivered, Deliveryid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount ) Select clinventory.PurchaseUnit, 0 As Expr1, tblwaste.id, clinventory.Description, clinventory.Barcode, clinventoryshop.AverageCost, clinventoryshop.AverageCost, 0 As w, 0 As x, 0 As y, 0 As z FROM tblwaste INNER JOIN ((clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) INNER JOIN clconversionfactors ON (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) And (clinventory.DefaultUnit = clconversionfactors.UnitTo)) ON tblwaste.shopid = clinventoryshop.ShopCode WHERE clinventoryshop.TypeOfInventory not like 'Derived Inventory'  and tblwaste.id=? And clinventory.fGroup=?;   ",_record);
_poplines();
 };
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("3327221282",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Replaces the current document's lines with every non-derived item whose CurrentStock is below
 * minquant at the shop in destinationshopid.
 */
public String  _btncreatelinesshort_action() throws Exception{
long _sup = 0L;
List _record = null;
try {
_record = new List();
_record.Initialize();
try {
// Supplier text that does not parse as a number falls back to 0.
_sup = (long)(Double.parseDouble(_supplier.getText()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
_sup = (long)(0);
 };
_record.Add((Object)(_csid));
_main._sqdb.ExecNonQuery("delete from tblwastelines where Deliveryid ="+_csid);
// The quantity is (ReOrderQuant - currentstock) / cfactor. For example, ReOrderQuant 50,
// currentstock 20 and cfactor 10 give 3 units, and both exclPrice and inculPrice become
// AverageCost * 3, while VatAmount stays 0.
_main._sqdb.ExecNonQuery2("INSERT INTO tblwastelines ( DeliveryUnit, AmountDelivered, Deliveryid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount ) Select clinventory.PurchaseUnit, (ReOrderQuant-currentstock)/cfactor As Expr1, tblwaste.id, clinventory.Description, clinventory.Barcode, clinventoryshop.AverageCost, clinventoryshop.AverageCost, 0 As w, AverageCost*(ReOrderQuant-currentstock)/cfactor As x, AverageCost *(ReOrderQuant -currentstock )/cfactor As y, 0 As z FROM (tblwaste INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) ON tblwaste.destinationshopid = clinventoryshop.ShopCode) INNER JOIN clconversionfactors ON (clinventory.DefaultUnit = clconversionfactors.UnitTo) And (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) WHERE clinventoryshop.TypeOfInventory not like 'Derived Inventory'  and tblwaste.id=? And clinventoryshop.CurrentStock<minquant;    ",_record);
_poplines();
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("3327155733",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _btndate_action() throws Exception{
// Hands the date field to _functions._selectdate.
_functions._selectdate /*String*/ (_f_date);
return "";
}
/**
 * Asks for confirmation and then deletes the current header together with its tblrouting rows
 * (salesID = _csid, RouteType 5). The list is refreshed whether or not the user confirmed.
 */
public String  _btndelete_action() throws Exception{
boolean _confirmed = false;
frmdialog _cf = null;
Map _deldata = null;
_cf = new frmdialog();
_cf._initialize /*String*/ (ba,_main._mainform,_main._lt._dot /*String*/ ("Confirm Delete"),_main._lt._dot /*String*/ ("Are you sure you want to delete ")+_csnameshop+"?","l");
_confirmed = BA.ObjectToBoolean(_cf._show());
if (_confirmed) { 
// When the delete rights require a second confirmation, a refused _functions._confirm returns at
// once, before anything is deleted or refreshed.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm /*boolean*/ (_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_deldata = new Map();
_deldata.Initialize();
_deldata.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord /*String*/ (_cstablename,_deldata,"Not");
_deldata.Clear();
_deldata.Put((Object)("salesID"),(Object)(_csid));
// Route type 5 restricts the routing delete to rows of this document type that share the id.
_deldata.Put((Object)("RouteType"),(Object)(5));
_dbutils._deleterecord /*String*/ ("tblrouting",_deldata,"Base");
 };
_refreshdata();
return "";
}
public String  _btnprint_action() throws Exception{
return "";
}
public String  _btnprintnoprices_action() throws Exception{
return "";
}
/**
 * Posts the current document. A header that _checkifposted reports as already posted only triggers
 * a refresh. Otherwise the method saves pending edits, asks for confirmation, and runs every
 * posting statement in one transaction that is committed only when debits and credits balance.
 */
public String  _btnprocess_action() throws Exception{
int _valid = 0;
String _inputerror = "";
Map _updatevalues = null;
Map _whereclause = null;
SQL.ResultSetWrapper _rs = null;
String _sourceref = "";
List _refargs = null;
double _debit = 0;
double _credit = 0;
Map _printvalues = null;
String _filename = "";
List _record = null;
frmdialog _fs = null;
frmerror _re = null;
frmdialog _rt = null;
if (_functions._checkifposted /*boolean*/ ((long)(Double.parseDouble(_csid)),_cstablename,(long)(1))==anywheresoftware.b4a.keywords.Common.True) { 
_refreshdata();
 }else {
if (_btnsave.getVisible()) { 
// Pending header and line edits are saved before posting. If the save's own confirmation is
// refused, processing still continues.
_btnsave_action();
 };
// A refused security confirmation returns before any dialog or database work.
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm /*boolean*/ (_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_valid = 1;
_inputerror = "";
_fs = new frmdialog();
_fs._initialize /*String*/ (ba,_main._mainform,_main._lt._dot /*String*/ ("Confirm Process"),_main._lt._dot /*String*/ ("Are you sure you want to Process this Waste?"),"l");
if (BA.ObjectToBoolean(_fs._show())) { 
try {
_record = new List();
_record.Initialize();
_record.Add((Object)(_csid));
// ShopName holds the waste account description set when the header was created; an empty field is
// treated as no waste account configured.
if ((_shopname.getText()).equals("")) { 
_inputerror = "Please select the Waste account in Global Settings";
_valid = 0;
 };
if (_valid==1) { 
// From here until TransactionSuccessful or Rollback, every statement run through _main._sqdb is
// part of one unit.
_main._sqdb.BeginTransaction();
// Every statement from here to the InsertAt binds only [_csid], used as the Deliveryid or
// tblwaste.id.
_main._sqdb.ExecNonQuery2("UPDATE tblwastelines SET AmountReceived = AmountDelivered WHERE (((tblwastelines.Deliveryid)=?));",_record);
// For each line whose item is derived, every component in clinventoryconstruction gets a negative
// movement of component quantity * cfactor * AmountDelivered. For example, 0.5 * 2 * 3 gives -3.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblwaste.TransferDate,1,tblwaste.userid, clinventoryconstruction.StockUsedID, tblwaste.shopid,tblwaste.deliveryInstructions, tblwaste.Reference, clinventoryconstruction.quantity*cfactor*-1*tblwastelines.AmountDelivered AS Expr1 FROM clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblwastelines INNER JOIN tblwaste ON tblwastelines.Deliveryid = tblwaste.id) INNER JOIN clinventory ON tblwastelines.StockId = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON (tblwaste.shopid = clinventoryshop.ShopCode) And (clinventoryshop.InventoryCode = clinventory.Barcode) WHERE (((tblwaste.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_record);
// The derived item itself gets +AmountDelivered here, and the statement below also gives it
// -AmountDelivered, so its own stock nets to zero and only its components fall. For example, +3
// then -3.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, TypeOfTrans, Quantity, RefNumber, ShopCode ) Select tblwaste.TransferDate,1,tblwaste.userid, clinventory.id, tblwaste.deliveryInstructions, tblwastelines.AmountDelivered, tblwaste.Reference, tblwaste.shopid FROM clinventoryshop INNER JOIN ((tblwastelines INNER JOIN tblwaste ON tblwastelines.Deliveryid = tblwaste.id) INNER JOIN clinventory ON tblwastelines.StockId = clinventory.Barcode) ON (clinventoryshop.ShopCode = tblwaste.shopid) And (clinventoryshop.InventoryCode = clinventory.Barcode) WHERE (((tblwaste.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_record);
// Debits the derived parent (clinventoryconstruction.Stockid) with the component value AverageCost
// * CFactor * AmountDelivered * Quantity.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, DRAmount, CRAmount, refid, pending ) Select tblwaste.DPeriod, tblwaste.userid, tblwaste.TransferDate, clinventoryconstruction.Stockid, tblwaste.shopid, clinventory_1.VatType, tblwaste.deliveryInstructions, tblwaste.Reference, clinventoryshop.AverageCost*a.CFactor*AmountDelivered*clinventoryconstruction.Quantity AS drr, 0 AS crr, tblwaste.id, 1 AS sd FROM (tblwastelines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tblwastelines.StockId = clinventory.Barcode) INNER JOIN tblwaste ON (tblwaste.shopid = clinventoryshop_1.ShopCode) And (tblwaste.shopid = clinventoryshop.ShopCode) And (tblwastelines.Deliveryid = tblwaste.id) WHERE (((tblwaste.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_record);
// Credits the component (StockUsedID) with that same value: the computed amount is placed in
// CRAmount and 0 in DRAmount.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, CRAmount, DRAmount, refid, pending ) Select tblwaste.DPeriod,tblwaste.TransferDate, clinventoryconstruction.StockUsedID, tblwaste.shopid, clinventory_1.VatType, tblwaste.deliveryInstructions, tblwaste.Reference, clinventoryshop.AverageCost*a.CFactor*AmountDelivered*clinventoryconstruction.Quantity AS drr, 0 AS crr, tblwaste.id, 1 AS sd FROM (tblwastelines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tblwastelines.StockId = clinventory.Barcode) INNER JOIN tblwaste ON (tblwaste.shopid = clinventoryshop_1.ShopCode) And (tblwaste.shopid = clinventoryshop.ShopCode) And (tblwastelines.Deliveryid = tblwaste.id) WHERE (((tblwaste.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory')); ",_record);
// Writes a negative movement of AmountDelivered for every line, derived or not.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, TypeOfTrans, Quantity, RefNumber, ShopCode ) Select tblwaste.TransferDate,1,tblwaste.userid, clinventory.id, tblwaste.deliveryInstructions, tblwastelines.AmountDelivered*-1, tblwaste.Reference, tblwaste.shopid FROM (tblwastelines INNER JOIN tblwaste ON tblwastelines.Deliveryid = tblwaste.id) INNER JOIN clinventory ON tblwastelines.StockId = clinventory.Barcode WHERE (((tblwaste.id)=?)); ",_record);
// the following statements take the user id as their first parameter
_record.InsertAt((int)(0),(Object)(_main._csuserid));
// Each line is joined to every claccounts row in category Inventory, putting exclPrice in
// CRAmount. Two such accounts therefore double the credit.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, tblwaste.deliveryInstructions, claccounts.id, tblwaste.shopid,?, tblwaste.Reference, tblwaste.TransferDate, tblwaste.DPeriod, 'CR' AS Expr2, tblwastelines.exclPrice, 0 AS Expr4 FROM claccounts, (tblwastelines INNER JOIN tblwaste ON tblwastelines.Deliveryid = tblwaste.id) INNER JOIN clinventory ON tblwastelines.StockId = clinventory.Barcode WHERE (((tblwaste.id)=?) And ((claccounts.FinancialCat) Like 'Inventory')); ",_record);
// The counterpart entry: exclPrice goes into DRAmount for each account in category WasteAccount.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblwaste.deliveryInstructions, claccounts.id, tblwaste.shopid,?, tblwaste.Reference, tblwaste.TransferDate, tblwaste.DPeriod, 'CR' AS Expr2, tblwastelines.exclPrice, 0 AS Expr4 FROM claccounts, (tblwastelines INNER JOIN tblwaste ON tblwastelines.Deliveryid = tblwaste.id) INNER JOIN clinventory ON tblwastelines.StockId = clinventory.Barcode WHERE (((tblwaste.id)=?) And ((claccounts.FinancialCat) Like 'WasteAccount')); ",_record);
// Records exclPrice as a credit against the stock item itself in the inventory ledger; this table
// is not part of the balance check below.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, tblwaste.deliveryInstructions, clinventory.id, tblwaste.shopid,?, tblwaste.Reference, tblwaste.TransferDate, tblwaste.DPeriod, 'CR' AS Expr2, tblwastelines.exclPrice, 0 AS Expr4 FROM (tblwastelines INNER JOIN tblwaste ON tblwastelines.Deliveryid = tblwaste.id) INNER JOIN clinventory ON tblwastelines.StockId = clinventory.Barcode WHERE (((tblwaste.id)=?));  ",_record);
// Drops the user id so the list is back to [_csid] for the queries that follow.
_record.RemoveAt((int)(0));
// Reads the value and quantity of each component of derived lines so _donewcost can update that
// component's cost with a direction of -1 and the note "Waste".
_rs = _main._sqdb.ExecQuery2("SELECT clinventory_1.id, clinventoryshop.AverageCost*a.CFactor*AmountDelivered*clinventoryconstruction.Quantity AS val, clinventoryconstruction.quantity*cfactor*tblwastelines.AmountDelivered AS quant FROM (tblwastelines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tblwastelines.StockId = clinventory.Barcode) INNER JOIN tblwaste ON (tblwaste.shopid = clinventoryshop.ShopCode) And (tblwaste.shopid = clinventoryshop_1.ShopCode) And (tblwastelines.Deliveryid = tblwaste.id) WHERE (((tblwaste.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_record);
while (_rs.NextRow()) {
_functions._donewcost /*String*/ ((long)(Double.parseDouble(_rs.GetString("id"))),_main._csshopid,Double.parseDouble(_rs.GetString("val")),Double.parseDouble(_rs.GetString("quant")),(long)(-1),"Waste");
 }
;
_rs.Close();
// Parameters become [shop id, _csid], matching ShopCode=? and then Deliveryid=? in the next query.
_record.InsertAt((int)(0),(Object)(_main._csshopid));
// Non-derived lines feed _donewcost with their exclPrice as the value and AmountDelivered as the
// quantity.
_rs = _main._sqdb.ExecQuery2("SELECT tblwastelines.StockId AS id, tblwastelines.exclPrice AS val, tblwastelines.AmountDelivered AS quant, tblwastelines.Deliveryid FROM clinventoryshop INNER JOIN tblwastelines ON clinventoryshop.InventoryCode = tblwastelines.StockId WHERE clinventoryshop.ShopCode=? And clinventoryshop.TypeOfInventory Not Like 'Derived Inventory' and tblwastelines.Deliveryid=?;  ",_record);
while (_rs.NextRow()) {
_functions._donewcost /*String*/ ((long)(Double.parseDouble(_rs.GetString("id"))),_main._csshopid,Double.parseDouble(_rs.GetString("val")),Double.parseDouble(_rs.GetString("quant")),(long)(-1),"Waste");
 }
;
_rs.Close();
_updatevalues = new Map();
_updatevalues.Initialize();
_updatevalues.Put((Object)("Processed"),(Object)(1));
_whereclause = new Map();
_whereclause.Initialize();
_whereclause.Put((Object)("id"),(Object)(_csid));
// Processed=1 removes the document from the list, because _refreshdata selects only Processed=0.
_dbutils._updaterecord2(_cstablename,_updatevalues,_whereclause);
_sourceref = _main._sqdb.ExecQuerySingleResult("select reference from tblwaste where id="+_csid);
_refargs = new List();
_refargs.Initialize();
_refargs.Add((Object)(_sourceref));
try {
// A sum that cannot be parsed counts as 0, so a document with no ledger rows has 0 on both sides
// and still balances.
_debit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refargs));
 } 
       catch (Exception e106) {
			ba.setLastException(e106);
_debit = 0;
 };
try {
// Only claccountstransactions with AccountCode > 0 and this reference are summed. For example, a
// credit of 30 on one Inventory account and a debit of 30 on one WasteAccount account balance, but
// two Inventory accounts give 60 against 30 and the transaction is rolled back.
_credit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refargs));
 } 
       catch (Exception e116) {
			ba.setLastException(e116);
_credit = 0;
 };
// the document is only committed when debits and credits balance
if (_debit==_credit) { 
// After the commit a PDF of rptWaste is printed for this reference. The file name is today's date
// text with dashes, dots, spaces and colons removed.
_main._sqdb.TransactionSuccessful();
_printvalues = new Map();
_printvalues.Initialize();
_printvalues.Put((Object)("RefId"),(Object)(_reference.getText()));
_filename = _functions._gettodaysdate /*String*/ ().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport /*String*/ ("rptWaste",anywheresoftware.b4a.keywords.Common.True,_printvalues,_filename,"PDF");
_refreshdata();
 }else {
// Undoes every statement run through _main._sqdb since BeginTransaction, including Processed=1.
_main._sqdb.Rollback();
_rt = new frmdialog();
_rt._initialize /*String*/ (ba,_main._mainform,"Error","Did not go through for some reason","");
_rt._show();
 };
 }else {
// Only the missing waste account check sets _inputerror, and it is shown without starting a
// transaction.
_re = new frmerror();
_re._initialize /*String*/ (ba,_main._mainform,"Error",_inputerror,"");
_re._show();
 };
 } 
       catch (Exception e135) {
			ba.setLastException(e135);
// Any exception during posting rolls back and shows the same generic error as an unbalanced
// document.
_main._sqdb.Rollback();
_rt = new frmdialog();
_rt._initialize /*String*/ (ba,_main._mainform,"Error","Did not go through for some reason","");
_rt._show();
 };
 };
 };
return "";
}
/**
 * Saves the header fields of the current document, removes blank lines from the database, and
 * reloads the document so the grid matches the database.
 */
public String  _btnsave_action() throws Exception{
Map _maps = null;
Map _whereclause = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm /*boolean*/ (_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
// This deletes blank lines only in the database; the grid is rebuilt from the database by
// _ccpopselected at the end of this method.
_clearblancklines();
_lblfeedback.setText("Saving Document");
_maps = new Map();
_maps.Initialize();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_maps.Put((Object)("TransferDate"),(Object)(_f_date.getText()));
// Each field is passed to _checktextchanges; its Tag holds the value _ccpopselected loaded, and a
// null result is removed by _trimmapofnulls below.
_maps.Put((Object)("ShopName"),(Object)(_functions._checktextchanges(_shopname)));
_maps.Put((Object)("destinationshopid"),(Object)(_functions._checktextchanges(_supplier)));
_maps.Put((Object)("DPeriod"),(Object)(_functions._checktextchanges(_dperiod)));
_maps.Put((Object)("deliveryInstructions"),(Object)(_functions._checktextboxchanges(_deliveryinstructions)));
// The timer is re-initialized on every save with a 4000 ms interval, so a new save restarts the
// countdown that blanks the feedback label.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long)(4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_whereclause = new Map();
_whereclause.Initialize();
_whereclause.Put((Object)("id"),(Object)(_csid));
_maps = _functions._trimmapofnulls(_maps);
// The update runs only when at least one field is left after null values are removed.
if (_maps.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_maps,_whereclause);};
_ccpopselected();
return "";
}
/**
 * Loads the header whose id is _csid into the fields, stores the loaded values in their Tags for
 * later change checks, sets button visibility from the user's rights, and rebuilds the lines.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _record = null;
// The detail pane is shown first; any failure below hides it again.
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.True);
try {
_tbllines.getItems().Clear();
_record = new List();
_record.Initialize();
_record.Add((Object)(_csid));
_rs = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_record);
while (_rs.NextRow()) {
_f_date.setText(_rs.GetString("TransferDate"));
_shopname.setText(_rs.GetString("ShopName"));
_supplier.setText(_rs.GetString("destinationshopid"));
// The date field's Tag gets the column read as a long, while its text gets the same column as a
// string.
_f_date.setTag((Object)(_rs.GetLong("TransferDate")));
_shopname.setTag((Object)(_rs.GetString("ShopName")));
_supplier.setTag((Object)(_rs.GetString("destinationshopid")));
_dperiod.setText(_rs.GetString("DPeriod"));
_dperiod.setTag((Object)(_rs.GetString("DPeriod")));
_csfindval = _rs.GetString("Reference");
_deliveryinstructions.setText(_rs.GetString("deliveryInstructions"));
_deliveryinstructions.setTag((Object)(_rs.GetString("deliveryInstructions")));
_reference.setText(_rs.GetString("Reference"));
// All four buttons are hidden first, so only the rights for this record's owner level can show
// them again. For example, a record with userid 7 opened by user 7 uses the User entries.
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
// rights depend on whether the record belongs to this user, this shop or another shop
if ((_rs.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) { 
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 }else if((_rs.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) { 
if ((_main._sec._readd.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 }else {
if ((_main._sec._readd.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 };
 }
;
_rs.Close();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
// These re-enable what _refreshdata disabled; visibility set above still decides whether the
// buttons can be used.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_poplines();
 } 
       catch (Exception e79) {
			ba.setLastException(e79);
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sets every field to its starting value; _csindexshop starts at -1 so list clicks are ignored
 * until a row is selected.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long)(-1);
_cstablename = "tblwaste";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_csformsec = "Waste";
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_i_view = new frminventoryview();
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_thenode = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_grditems = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_shopname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_supplier = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btncreatelinescategory = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndate = new anywheresoftware.b4j.objects.ButtonWrapper();
_reference = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_deliveryinstructions = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnprint = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_totvat = new anywheresoftware.b4j.objects.LabelWrapper();
_totex = new anywheresoftware.b4j.objects.LabelWrapper();
_totincl = new anywheresoftware.b4j.objects.LabelWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Deletes from tblwastelines each grid line whose description label is empty or whose quantity
 * label reads exactly "0". The grid itself is left as it is.
 */
public String  _clearblancklines() throws Exception{
boolean _deletethisline = false;
int _y = 0;
Object[] _rw = null;
anywheresoftware.b4j.objects.LabelWrapper _lbla = null;
long _lid = 0L;
Map _deldata = null;
_deletethisline = anywheresoftware.b4a.keywords.Common.False;
{
final int step3 = 1;
// The upper bound is computed once; this is sound because the loop removes nothing from the grid.
final int limit3 = (int)(_tbllines.getItems().getSize()-1);
_y = (int)(0) ;
for (;_y <= limit3 ;_y = _y + step3 ) {
_deletethisline = anywheresoftware.b4a.keywords.Common.False;
_rw = (Object[])(_tbllines.getItems().Get(_y));
_lbla = new anywheresoftware.b4j.objects.LabelWrapper();
// A cell that is not a Label fails the cast and marks the line for deletion. For example, in a row
// from _addtailrow, cell 4 is an empty string.
_lbla.setObject((javafx.scene.control.Label)(_rw[(int)(0)]));
try {
if ((_lbla.getText()).equals("")) { 
_deletethisline = anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_deletethisline = anywheresoftware.b4a.keywords.Common.True;
 };
_lbla = new anywheresoftware.b4j.objects.LabelWrapper();
_lbla.setObject((javafx.scene.control.Label)(_rw[(int)(4)]));
try {
// The comparison is textual against "0", so a quantity shown as "0.0" is kept.
if ((_lbla.getText()).equals(BA.NumberToString(0))) { 
_deletethisline = anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
_deletethisline = anywheresoftware.b4a.keywords.Common.True;
 };
if (_deletethisline==anywheresoftware.b4a.keywords.Common.True) { 
try {
// Column 15 holds the line id. In a row from _addtailrow it is an empty string, so the conversion
// fails and is only logged.
_lid = BA.ObjectToLongNumber(_rw[(int)(15)]);
_deldata = new Map();
_deldata.Initialize();
_deldata.Put((Object)("id"),(Object)(_lid));
_dbutils._deleterecord /*String*/ ("tblwastelines",_deldata,"Base");
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("3325976092",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 }
};
return "";
}
/**
 * Blanks the header fields after a list refresh. The date text keeps the current time, but its Tag
 * set on the next line is replaced with an empty string a few lines later.
 */
public String  _cleardata() throws Exception{
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_f_date.setTag((Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_supplier.setText("");
_shopname.setText("");
_f_date.setTag((Object)(""));
_supplier.setTag((Object)(""));
_shopname.setTag((Object)(""));
_deliveryinstructions.setText("");
_deliveryinstructions.setTag((Object)(""));
_reference.setText("");
return "";
}
public String  _datefield_datechanged(long _oldvalue,long _newvalue) throws Exception{
// Only logs the old and new dates.
anywheresoftware.b4a.keywords.Common.LogImpl("3325386241","Date changed from "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_oldvalue)+" to "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_newvalue),0);
return "";
}
public String  _del__action() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3326631425","Action",0);
return "";
}
/**
 * Translates the text of every Button and Label inside _pnl through _main._lt._dot.
 * GetAllViewsRecursive also returns nested nodes, so controls inside sub-panes are included.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _ctrl = null;
anywheresoftware.b4a.BA.IterableList group29;
int index29;
int groupLen29;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
group29 = _pnl.GetAllViewsRecursive();
index29 = 0;
groupLen29 = group29.getSize();
for (; index29 < groupLen29;index29++) {
_ctrl = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),(javafx.scene.Node)(group29.Get(index29))));
// The checks test the underlying JavaFX node type, since the wrapper is always the generic node
// wrapper.
if (_ctrl.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn = (anywheresoftware.b4j.objects.ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(),(javafx.scene.control.Button)(_ctrl.getObject())));
_btn.setText(_main._lt._dot /*String*/ (_btn.getText()));
 };
if (_ctrl.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_ctrl.getObject())));
// labels tagged "s" keep their text untranslated
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_main._lt._dot /*String*/ (_lbl.getText()));
 };
 };
 }
;
return "";
}
/**
 * Translates Buttons and Labels under the given pane in the same way as _dolang, and also calls
 * itself for each Pane it finds.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _ctrl = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
group3 = _pn.GetAllViewsRecursive();
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++) {
_ctrl = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),(javafx.scene.Node)(group3.Get(index3))));
if (_ctrl.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_ctrl.getObject()))));
 };
if (_ctrl.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn = (anywheresoftware.b4j.objects.ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(),(javafx.scene.control.Button)(_ctrl.getObject())));
_btn.setText(_main._lt._dot /*String*/ (_btn.getText()));
 };
if (_ctrl.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_ctrl.getObject())));
// Labels tagged "s" keep their text here as well.
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_main._lt._dot /*String*/ (_lbl.getText()));
 };
 };
 }
;
return "";
}
/**
 * Builds the form. innerInitialize must come first because it creates ba and the field wrappers
 * that the layout and the handlers need.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _rx = null;
anywheresoftware.b4j.agraham.reflection.Reflection _rp = null;
anywheresoftware.b4j.agraham.reflection.Reflection _rs = null;
_pnl.Initialize(ba,"Panel");
// Loading the layout attaches the designer controls to the matching fields, so none of the control
// fields are usable before this line.
_pnl.LoadLayout(ba,"frmWaste");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_rx = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rx.Target = (Object)(_tbllines.getObject());
// Attaches a handler for every key event on the grid. Reflection raises it as tblLinesEvent_Event,
// handled by _tbllinesevent_event.
_rx.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_rp = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rp.Target = (Object)(_pnl.getObject());
// Panel key events reach _pnl_event, which provides Ctrl+N.
_rp.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_rs = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rs.Target = (Object)(_shopname.getObject());
// Key events on the shop name field go to _supplier_event.
_rs.AddEventHandler(ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
// Maps the access text to 0 for full access, 1 for add and modify, and 2 for read only. Any other
// text hides all four buttons, like read only. _ccpopselected later resets visibility per record
// when a document loads.
switch (BA.switchObjectToInt((Object)(_main._sec._bo_orders_form),(Object)("Full Access (Add, Modify, Delete and Process)"),(Object)("Add Modify Only"),(Object)("Read Only Access"))) {
case 0: {
 break; }
case 1: {
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
default: {
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
// The shop name field gets the shared popup style from _main._stypopup.
_shopname.setStyle(_main._stypopup);
// Translation runs after the layout is loaded so that the loaded controls exist.
_dolang();
return "";
}
/**
 * Opens the inventory view for the stock id stored in the clicked button's Tag. A line added by
 * _addblanklinetodatabase has StockId 0, so its button does nothing.
 */
public String  _inventoryview_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.ButtonWrapper _x = null;
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_x = new anywheresoftware.b4j.objects.ButtonWrapper();
_x.setObject((javafx.scene.control.Button)(_btn.getObject()));
if (BA.ObjectToNumber(_x.getTag())>0) { 
// The view object comes from _class_globals and is initialized only on first use, then reused.
if (_i_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_i_view._initialize /*String*/ (ba);};
_i_view._ccpopselectedinventory /*String*/ (BA.ObjectToLongNumber(_x.getTag()));
_i_view._show();
 };
return "";
}
/**
 * Handles key events on the whole panel. Pressing CONTROL sets _ctrlhooked and releasing it clears
 * it, so N pressed while Ctrl is held creates a new document.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ce) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _m = "";
String _c = "";
String _b = "";
String _t = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ce.getObject();
_m = "";
_c = "";
_b = "";
_t = "";
_m = BA.ObjectToString(_r.RunMethod("getCharacter"));
// getCode returns the key code, whose string form is its name, such as CONTROL or N, which the
// switches below compare against.
_c = BA.ObjectToString(_r.RunMethod("getCode"));
_b = BA.ObjectToString(_r.RunMethod("getText"));
_t = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_t,(Object)("KEY_PRESSED"),(Object)("KEY_RELEASED"))) {
case 0: {
switch (BA.switchObjectToInt(_c,(Object)("CONTROL"),(Object)("N"),(Object)("D"))) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
if (_ctrlhooked) { 
_btnadd_action();};
 break; }
case 2: {
 break; }
default: {
// Any other key pressed is only logged, with its code.
anywheresoftware.b4a.keywords.Common.LogImpl("3325058586",_c,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_c,(Object)("CONTROL"))) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("3325058595",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
// Keeps the main pane the same size as the panel; this is the one sub that callSub routes
// directly.
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the grid for the current document: 18 columns with fixed widths, then one row per
 * tblwastelines line ordered by id, each with two stock sums from clstockmovements, and finally
 * the totals.
 */
public String  _poplines() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _record = null;
List _tablefields = null;
List _cols = null;
int _y = 0;
String _ss = "";
String _ss1 = "";
// Selection indices are invalid while the grid is rebuilt; line actions need a fresh cell
// selection afterwards.
_growindex = (int)(-1);
_gcolindex = (int)(-1);
_record = new List();
_record.Initialize();
_record.Add((Object)(_csid));
_tablefields = new List();
_tablefields.Initialize();
// Eighteen widths, one per column heading and row cell. Zero hides a column; for example index 3
// (their stock) is filled but hidden, and index 17 shows the view button.
_tablefields.Add((Object)(240));
_tablefields.Add((Object)(50));
_tablefields.Add((Object)(100));
_tablefields.Add((Object)(0));
_tablefields.Add((Object)(60));
_tablefields.Add((Object)(60));
_tablefields.Add((Object)(60));
_tablefields.Add((Object)(60));
_tablefields.Add((Object)(60));
_tablefields.Add((Object)(60));
_tablefields.Add((Object)(0));
_tablefields.Add((Object)(0));
_tablefields.Add((Object)(0));
_tablefields.Add((Object)(0));
_tablefields.Add((Object)(0));
_tablefields.Add((Object)(0));
_tablefields.Add((Object)(0));
_tablefields.Add((Object)(70));
try {
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from tblwastelines where Deliveryid=? order by id",_record);
_cols = new List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot /*String*/ ("Description")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("Unit")));
_cols.Add((Object)("Our Stock"));
_cols.Add((Object)(_main._lt._dot /*String*/ ("Their Stock")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("Quant")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("Vatrate")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("LastCost")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("T Excl")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("Vat")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("I incul")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("totalprice")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("Barcode")));
_cols.Add((Object)(""));
_cols.Add((Object)(_main._lt._dot /*String*/ ("5")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("uCostIncl")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("id")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("Suppier Code")));
_cols.Add((Object)(_main._lt._dot /*String*/ ("View")));
_tbllines.SetColumns(_cols);
{
final int step60 = 1;
final int limit60 = (int)(_tablefields.getSize()-1);
_y = (int)(0) ;
for (;_y <= limit60 ;_y = _y + step60 ) {
_tbllines.SetColumnWidth(_y,BA.ObjectToNumber(_tablefields.Get(_y)));
_tbllines.SetColumnSortable(_y,anywheresoftware.b4a.keywords.Common.False);
// zero width columns are hidden
if (0==BA.ObjectToNumber(_tablefields.Get(_y))) { 
_tbllines.SetColumnVisible(_y,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible(_y,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
_record = new List();
_record.Initialize();
// The first sum uses the shop code typed in the supplier field; the list built here replaces the
// [_csid] list that the line query already used.
_record.Add((Object)(_supplier.getText()));
_record.Add((Object)(_rs.GetString("StockId")));
try {
_ss = "";
// _checknull turns a null sum into "0"; a query failure also falls back to "0".
_ss = _functions._checknull /*String*/ (_main._sqdb.ExecQuerySingleResult2("SELECT   SUM(Quantity) FROM clstockmovements WHERE ShopCode = ? AND StockCode = ?",_record),BA.NumberToString(0));
 } 
       catch (Exception e46) {
			ba.setLastException(e46);
_ss = "0";
 };
try {
_record.Clear();
// The second sum is the stock of this item at the current shop.
_record.Add((Object)(_main._csshopid));
_record.Add((Object)(_rs.GetString("StockId")));
_ss1 = "";
_ss1 = _functions._checknull /*String*/ (_main._sqdb.ExecQuerySingleResult2("SELECT   SUM(Quantity) FROM clstockmovements WHERE ShopCode = ? AND StockCode = ?",_record),BA.NumberToString(0));
 } 
       catch (Exception e57) {
			ba.setLastException(e57);
_ss1 = "0";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("3325845077",_rs.GetString("id"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3325845078",_rs.GetString("StockId"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3325845079",_rs.GetString("AmountDelivered"),0);
_functions._checknull /*String*/ ("","y");
anywheresoftware.b4a.keywords.Common.LogImpl("3325845081",_functions._checknull /*String*/ (_rs.GetString("DeliveryUnit"),"y"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3325845082",_functions._checknull /*String*/ (_rs.GetString("Description"),"y"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3325845083",_rs.GetString("exclPrice"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3325845084",_rs.GetString("vatrate"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3325845085",_rs.GetString("inculPrice"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3325845086",_rs.GetString("VatAmount"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3325845087",_rs.GetString("uCostExcl"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3325845088",_rs.GetString("uCostIncl"),0);
// _ss becomes column 3 and _ss1 becomes column 2. For example, movements of +10 and -4 at the
// current shop give 6, shown as "6".
_addrow(_rs.GetString("id"),_rs.GetString("StockId"),_rs.GetString("AmountDelivered"),"0","0",_rs.GetString("DeliveryUnit"),_functions._checknull /*String*/ (_rs.GetString("Description"),""),_rs.GetString("exclPrice"),_rs.GetString("vatrate"),_rs.GetString("inculPrice"),_rs.GetString("VatAmount"),_rs.GetString("uCostExcl"),_rs.GetString("uCostIncl"),_ss,".",Double.parseDouble(_ss1));
 }
;
_rs.Close();
 } 
       catch (Exception e84) {
			ba.setLastException(e84);
anywheresoftware.b4a.keywords.Common.LogImpl("3325845093",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection is what makes _tbllines_selectedcellchanged report a row and column for
// the line actions.
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_growindex = (int)(-1);
_gcolindex = (int)(-1);
// This is outside the try block, so an error while summing propagates to the caller of _poplines.
_updateordertotals();
return "";
}
/**
 * Reloads the security settings for this form, then lists the unprocessed transfer documents the
 * user may view, clears the detail and resets the buttons.
 */
public String  _refreshdata() throws Exception{
String _sqlstatement = "";
List _cols = null;
List _l = null;
int _j = 0;
int _y = 0;
SQL.ResultSetWrapper _rs = null;
Object[] _vals = null;
_main._sec._getall /*String*/ (_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
// A refused view confirmation leaves the list and detail unchanged.
if (_functions._confirm /*boolean*/ (_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_sqlstatement = "";
// Combines the User, Shop and Group rights with unions. For example, User and Group without Shop
// lists own documents at this shop plus other users' documents at other shops, but not other
// users' documents at this shop.
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
_sqlstatement = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_sqlstatement = _sqlstatement+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";};
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sqlstatement = _sqlstatement+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";};
_sqlstatement = _sqlstatement+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_sqlstatement = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sqlstatement = _sqlstatement+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";};
_sqlstatement = _sqlstatement+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sqlstatement = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
_sqlstatement = _sqlstatement+" order by Reference desc ";
 };
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tbllines.getItems().Clear();
_cols = new List();
_cols.Initialize();
// Widths for the four listed columns; the id column has width 0 and is hidden.
_cols.Add((Object)(0));
_cols.Add((Object)(120));
_cols.Add((Object)(80));
_cols.Add((Object)(156));
try {
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_sqlstatement);
_l = new List();
_l.Initialize();
{
final int step30 = 1;
final int limit30 = (int)(_rs.getColumnCount()-1);
_j = (int)(0) ;
for (;_j <= limit30 ;_j = _j + step30 ) {
// Column headings are the query's column names, translated.
_l.Add((Object)(_main._lt._dot /*String*/ (_rs.GetColumnName(_j))));
 }
};
_tblmain.SetColumns(_l);
{
final int step37 = 1;
final int limit37 = (int)(_cols.getSize()-1);
_y = (int)(0) ;
for (;_y <= limit37 ;_y = _y + step37 ) {
_tblmain.SetColumnWidth(_y,BA.ObjectToNumber(_cols.Get(_y)));
if (0==BA.ObjectToNumber(_cols.Get(_y))) { 
_tblmain.SetColumnVisible(_y,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblmain.SetColumnVisible(_y,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
_vals = new Object[_rs.getColumnCount()];
{
int d0 = _vals.length;
for (int i0 = 0;i0 < d0;i0++) {
_vals[i0] = new Object();
}
}
;
_vals[0] = _rs.GetString("id");
_vals[1] = _rs.GetString("Reference");
// The date is read by position, as column 2 of the select list.
_vals[2] = _rs.GetString2(2);
_vals[3] = _rs.GetString("ShopName");
_tblmain.getItems().Add((Object)(_vals));
 }
;
_rs.Close();
 } 
       catch (Exception e48) {
			ba.setLastException(e48);
anywheresoftware.b4a.keywords.Common.LogImpl("3325255237",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Delete and save stay disabled until _ccpopselected loads a document.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
/**
 * Replaces row _ro with a 16-cell row made of Delete and Edit labels followed by _t0 to _t13. This
 * cell order differs from the one _addrow builds.
 */
public String  _replacerow(int _ro,String _t0,String _t1,String _t2,String _t3,String _t4,String _t5,String _t6,String _t7,String _t8,String _t9,String _t10,String _t11,String _t12,String _t13) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _fdel = null;
anywheresoftware.b4j.objects.LabelWrapper _fedit = null;
_tbllines.getItems().RemoveAt(_ro);
_fdel = new anywheresoftware.b4j.objects.LabelWrapper();
_fdel.Initialize(ba,"");
_fdel.setStyle("-fx-text-fill: Red;");
_fdel.setText("Delete");
_fedit = new anywheresoftware.b4j.objects.LabelWrapper();
_fedit.Initialize(ba,"");
_fedit.setStyle("-fx-text-fill: Green;");
_fedit.setText("Edit");
_tbllines.getItems().InsertAt(_ro,(Object)(new Object[]{(Object)(_fdel.getObject()),(Object)(_fedit.getObject()),(Object)(_t0),(Object)(_t1),(Object)(_t2),(Object)(_t3),(Object)(_t4),(Object)(_t5),(Object)(_t6),(Object)(_t7),(Object)(_t8),(Object)(_t9),(Object)(_t10),(Object)(_t11),(Object)(_t12),(Object)(_t13)}));
return "";
}
/**
 * Opens the line dialog in add mode on this grid, then moves the selection. For example, with 5
 * rows, _growindex becomes 5 and cell (3, 3) is selected.
 */
public String  _runaddaction() throws Exception{
frmorderslines _frm = null;
_frm = new frmorderslines();
_frm._initialize /*String*/ (ba,_tbllines,anywheresoftware.b4a.keywords.Common.False,(int)(0));
_frm._show();
// With a single row the index is set to 0 and no cell is selected.
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int)(0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell(_growindex-2,(int)(3));
_tbllines.RequestFocus();
 };
return "";
}
/**
 * Removes the selected row from the grid only; the database line remains until a save or reload.
 * The same index then selects the row that moved up into its place.
 */
public String  _rundeleteaction() throws Exception{
_tbllines.getItems().RemoveAt(_growindex);
_tbllines.SelectCell(_growindex,(int)(3));
return "";
}
/**
 * Opens the line dialog in edit mode for the selected row, then moves the selection in the same
 * way as _runaddaction.
 */
public String  _runeditaction() throws Exception{
frmorderslines _frm = null;
_frm = new frmorderslines();
_frm._initialize /*String*/ (ba,_tbllines,anywheresoftware.b4a.keywords.Common.True,_growindex);
_frm._show();
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int)(0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell(_growindex-2,(int)(3));
_tbllines.RequestFocus();
 };
return "";
}
public String  _supplier_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ce) throws Exception{
return "";
}
public String  _supplier_selectedindexchanged(long _index,Object _value) throws Exception{
return "";
}
/**
 * Records the selected cell and its value; the line handlers read these fields instead of the
 * event arguments.
 */
public String  _tbllines_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_growindex = _row;
_gcolindex = _col;
_gcell = _value;
return "";
}
/**
 * Handles grid keys. Ctrl+S saves when the save button is visible. Ctrl+P processes, with no
 * visibility check. DELETE or SUBTRACT removes the selected line, and INSERT or ADD adds a
 * placeholder line. Releasing BACK_QUOTE edits the selected cell.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ce) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _m = "";
String _c = "";
String _b = "";
String _t = "";
long _lid = 0L;
Map _deldata = null;
Object[] _rw = null;
frmlookup _fs = null;
List _record = null;
List _cols = null;
String _cname = "";
String _dvalue = "";
Map _keydata = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.LabelWrapper _fdescription = null;
anywheresoftware.b4j.objects.LabelWrapper _funit = null;
anywheresoftware.b4j.objects.LabelWrapper _fuexcl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
Map _updatevalues = null;
anywheresoftware.b4j.objects.LabelWrapper _lblqu = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ce.getObject();
_m = "";
_c = "";
_b = "";
_t = "";
_m = BA.ObjectToString(_r.RunMethod("getCharacter"));
_c = BA.ObjectToString(_r.RunMethod("getCode"));
_b = BA.ObjectToString(_r.RunMethod("getText"));
_t = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_t,(Object)("KEY_PRESSED"),(Object)("KEY_RELEASED"))) {
case 0: {
switch (BA.switchObjectToInt(_c,(Object)("CONTROL"),(Object)("S"),(Object)("P"),(Object)("DELETE"),(Object)("SUBTRACT"),(Object)("INSERT"),(Object)("ADD"))) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();};
 break; }
case 2: {
if (_ctrlhooked) { 
_btnprocess_action();};
 break; }
case 3:
case 4: {
try {
// The line id is in column 15 of the selected row. A failed database delete is only logged, and
// the row is still removed from the grid below.
_lid = BA.ObjectToLongNumber(((Object[])_tbllines.getItems().Get(_growindex))[(int)(15)]);
_deldata = new Map();
_deldata.Initialize();
_deldata.Put((Object)("id"),(Object)(_lid));
_dbutils._deleterecord /*String*/ ("tblwastelines",_deldata,"Base");
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("3325124131",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tbllines.getItems().RemoveAt(_growindex);
_updateordertotals();
 break; }
case 5:
case 6: {
_addblanklinetodatabase();
// When the grid holds only the new row, the whole document is reloaded, which also refreshes the
// header and the buttons.
if (_tbllines.getItems().getSize()==1) { 
_ccpopselected();};
 break; }
default: {
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_c,(Object)("CONTROL"),(Object)("BACK_QUOTE"))) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
// description column: pick a stock item for the line
if (_gcolindex==0) { 
_fs = new frmlookup();
_record = new List();
_record.Initialize();
_record.Add((Object)("id"));
_record.Add((Object)("Description"));
_record.Add((Object)("Re-Order"));
_record.Add((Object)("On Hand"));
_cols = new List();
_cols.Initialize();
_cols.Add((Object)(0));
_cols.Add((Object)(350));
_cols.Add((Object)(90));
_cols.Add((Object)(90));
// The lookup lists the current shop's non-derived items, and its returned value is used as
// clinventory.id in the query below.
_fs._initialize /*String*/ (ba,_main._mainform,"Stock Items","SELECT clinventory.id, clinventory.Description, clinventory.MinQuantity, clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE clinventoryshop.ShopCode="+BA.NumberToString(_main._csshopid)+" And clinventoryshop.TypeOfInventory not like 'Derived Inventory' ",_record,"Description",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_cols,"non",anywheresoftware.b4a.keywords.Common.False);
_cname = _fs._show /*String*/ ();
if ((_cname).equals("") == false) { 
// The row is the one that was selected; its line id in column 15 is the key for the update.
_rw = (Object[])(_tbllines.getItems().Get(_growindex));
_lid = BA.ObjectToLongNumber(_rw[(int)(15)]);
_keydata = new Map();
_keydata.Initialize();
_keydata.Put((Object)("id"),(Object)(_lid));
_record.Clear();
_record.Add((Object)(_cname));
_record.Add((Object)(_main._csshopid));
_rs = _main._sqdb.ExecQuery2("SELECT clinventory.*, clinventoryshop.CurrentStock,clinventoryshop.AverageCost FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE clinventory.id=? AND clinventoryshop.ShopCode=?",_record);
if (_rs.NextRow()) {
_fdescription = new anywheresoftware.b4j.objects.LabelWrapper();
// The existing labels of the row are changed in place: description, unit from PurchaseUnit, VAT
// rate 0, unit cost from AverageCost, barcode in column 11, current stock in column 3, and a blank
// column 16.
_fdescription.setObject((javafx.scene.control.Label)(_rw[(int)(0)]));
_fdescription.setText(_functions._checknull /*String*/ (_rs.GetString("Description"),""));
_funit = new anywheresoftware.b4j.objects.LabelWrapper();
_funit.setObject((javafx.scene.control.Label)(_rw[(int)(1)]));
_funit.setText(_functions._checknull /*String*/ (_rs.GetString("PurchaseUnit"),""));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(5)]))).setText(BA.NumberToString(0));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(6)]))).setText(BA.NumberToString(_functions._checkdouble(_rs.GetString("AverageCost"),(double)(0))));
_rw[(int)(11)] = (Object)(_functions._checknull /*String*/ (_rs.GetString("Barcode"),""));
_fuexcl = new anywheresoftware.b4j.objects.LabelWrapper();
_fuexcl.setObject((javafx.scene.control.Label)(_rw[(int)(3)]));
_fuexcl.setText(BA.NumberToString(_functions._checkdouble(_rs.GetString("CurrentStock"),(double)(0))));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(16)]))).setText("");
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.setObject((javafx.scene.control.Button)(_rw[(int)(17)]));
// The view button now opens the newly chosen item.
_btn.setTag((Object)(_cname));
// Recomputes this line's amounts from its current quantity, which also sets column 14 before it is
// saved below.
_updatetotals(Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(4)]))).getText()));
_updatevalues = new Map();
_updatevalues.Initialize();
_updatevalues.Put((Object)("StockId"),(Object)(_rw[(int)(11)]));
_updatevalues.Put((Object)("DeliveryUnit"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(1)]))).getText()));
_updatevalues.Put((Object)("Description"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(0)]))).getText()));
_updatevalues.Put((Object)("exclPrice"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(7)]))).getText()));
_updatevalues.Put((Object)("vatrate"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(5)]))).getText()));
_updatevalues.Put((Object)("inculPrice"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(9)]))).getText()));
_updatevalues.Put((Object)("VatAmount"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(8)]))).getText()));
_updatevalues.Put((Object)("uCostExcl"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(6)]))).getText()));
_updatevalues.Put((Object)("uCostIncl"),(Object)(_rw[(int)(14)]));
_lblqu = new anywheresoftware.b4j.objects.LabelWrapper();
_lblqu.setObject((javafx.scene.control.Label)(_rw[(int)(16)]));
// The supplier text must parse as a number. Otherwise the outer catch logs "oops" and the line is
// not saved, although the grid labels have already changed.
_updatevalues.Put((Object)("IntershopTransferRate"),(Object)(_functions._gettransferrate(_main._csshopid,(long)(Double.parseDouble(_supplier.getText())),BA.ObjectToLongNumber(_rw[(int)(11)]))));
_dbutils._updaterecord2("tblwastelines",_updatevalues,_keydata);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("3325124227","not found",0);
 };
_rs.Close();
 };
 };
// quantity column: ask for a new quantity
if (_gcolindex==4) { 
// Text that is not numeric becomes 0 through _checkdouble.
_cname = _functions._changetablecell /*String*/ (_tbllines,_growindex,(int)(4),"New quantity");
// For example, "abc" becomes 0 and is stored as "0".
_dvalue = BA.NumberToString(_functions._checkdouble(_cname,(double)(0)));
_updatetotals(Double.parseDouble(_dvalue));
_rw = (Object[])(_tbllines.getItems().Get(_growindex));
_lid = BA.ObjectToLongNumber(_rw[(int)(15)]);
_keydata = new Map();
_keydata.Initialize();
_keydata.Put((Object)("id"),(Object)(_lid));
_updatevalues = new Map();
_updatevalues.Initialize();
_updatevalues.Put((Object)("AmountDelivered"),(Object)(_dvalue));
// The delivered and received amounts are kept equal, and processing copies one into the other
// again.
_updatevalues.Put((Object)("AmountReceived"),(Object)(_dvalue));
_updatevalues.Put((Object)("exclPrice"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(7)]))).getText()));
_updatevalues.Put((Object)("vatrate"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(5)]))).getText()));
_updatevalues.Put((Object)("inculPrice"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(9)]))).getText()));
_updatevalues.Put((Object)("VatAmount"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(8)]))).getText()));
_updatevalues.Put((Object)("uCostExcl"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(6)]))).getText()));
_updatevalues.Put((Object)("uCostIncl"),(Object)(_rw[(int)(14)]));
_dbutils._updaterecord2("tblwastelines",_updatevalues,_keydata);
_updateordertotals();
 };
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e123) {
			ba.setLastException(e123);
anywheresoftware.b4a.keywords.Common.LogImpl("3325124284","oops",0);
 };
return "";
}
/**
 * Loads the document of the selected list row: column 0 gives the id and column 1 the reference.
 * _txtfind_textchanged calls this with a null event.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _node) throws Exception{
Object[] _rw = null;
try {
if (_csindexshop==-1) { 
if (true) return "";};
_rw = (Object[])(_tblmain.getSelectedRowValues());
_csnameshop = BA.ObjectToString(_rw[(int)(1)]);
_csid = BA.ObjectToString(_rw[(int)(0)]);
_ccpopselected();
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("3325517325",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _index,Object[] _value) throws Exception{
// Stores the index only while a row is selected.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
boolean _found = false;
// Searches column 1 (Reference) of the list; a match loads that document directly.
_found = _functions._findintable /*boolean*/ (_txtfind.getText(),(long)(1),_tblmain,anywheresoftware.b4a.keywords.Common.True);
if (_found) { 
_tblmain_mouseclicked(null);};
return "";
}
/**
 * Sums columns 7, 8 and 9 of every grid row and shows the three totals through _checkmoney. There
 * is no try block, so a non-numeric label or a non-Label cell throws to the caller.
 */
public String  _updateordertotals() throws Exception{
String _ex = "";
String _vat = "";
String _incl = "";
Object[] _rw = null;
int _x = 0;
anywheresoftware.b4j.objects.LabelWrapper _f_exclprice = null;
anywheresoftware.b4j.objects.LabelWrapper _f_vatamount = null;
anywheresoftware.b4j.objects.LabelWrapper _f_inculprice = null;
_ex = BA.NumberToString(0);
_vat = BA.NumberToString(0);
_incl = BA.NumberToString(0);
_rw = new Object[(int)(0)];
{
int d0 = _rw.length;
for (int i0 = 0;i0 < d0;i0++) {
_rw[i0] = new Object();
}
}
;
{
final int step6 = 1;
final int limit6 = (int)(_tbllines.getItems().getSize()-1);
_x = (int)(0) ;
for (;_x <= limit6 ;_x = _x + step6 ) {
_rw = (Object[])(_tbllines.getItems().Get(_x));
_f_exclprice = new anywheresoftware.b4j.objects.LabelWrapper();
_f_exclprice.setObject((javafx.scene.control.Label)(_rw[(int)(7)]));
// Each step parses and reformats the running total. For example, lines of 12.5 and 7.5 give "20".
_ex = BA.NumberToString(Double.parseDouble(_ex)+Double.parseDouble(_f_exclprice.getText()));
_f_vatamount = new anywheresoftware.b4j.objects.LabelWrapper();
_f_vatamount.setObject((javafx.scene.control.Label)(_rw[(int)(8)]));
_vat = BA.NumberToString(Double.parseDouble(_vat)+Double.parseDouble(_f_vatamount.getText()));
_f_inculprice = new anywheresoftware.b4j.objects.LabelWrapper();
_f_inculprice.setObject((javafx.scene.control.Label)(_rw[(int)(9)]));
_incl = BA.NumberToString(Double.parseDouble(_incl)+Double.parseDouble(_f_inculprice.getText()));
 }
};
_totex.setText(_functions._checkmoney /*String*/ (_ex));
_totincl.setText(_functions._checkmoney /*String*/ (_incl));
_totvat.setText(_functions._checkmoney /*String*/ (_vat));
return "";
}
public String  _updatetimer_tick() throws Exception{
// Disabling the timer on its first tick makes it fire once per save.
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Recomputes the selected row's amounts for quantity _value. For example, a unit cost of 10, a
 * rate of 15 and a quantity of 3 give unit VAT 1.5, column 14 = 11.5, VAT 4.5, excl 30 and incl
 * 34.5.
 */
public String  _updatetotals(double _value) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _f_vatamount = null;
anywheresoftware.b4j.objects.LabelWrapper _f_exclprice = null;
anywheresoftware.b4j.objects.LabelWrapper _f_inculprice = null;
Object[] _rw = null;
String _vatrate = "";
String _uexcl = "";
double _vatptg = 0;
try {
_f_vatamount = new anywheresoftware.b4j.objects.LabelWrapper();
_rw = (Object[])(_tbllines.getItems().Get(_growindex));
_vatrate = ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(5)]))).getText();
_uexcl = ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_rw[(int)(6)]))).getText();
// vat per unit
_vatptg = Double.parseDouble(_uexcl)*Double.parseDouble(_vatrate)/(double)100;
// Column 14 now holds a Double, the unit cost including VAT, which is saved as uCostIncl.
_rw[(int)(14)] = (Object)(_vatptg+Double.parseDouble(_uexcl));
_f_vatamount.setObject((javafx.scene.control.Label)(_rw[(int)(8)]));
_f_vatamount.setText(_functions._checkmoney /*String*/ (BA.NumberToString(_vatptg*_value)));
_f_exclprice = new anywheresoftware.b4j.objects.LabelWrapper();
_f_exclprice.setObject((javafx.scene.control.Label)(_rw[(int)(7)]));
_f_exclprice.setText(_functions._checkmoney /*String*/ (BA.NumberToString(Double.parseDouble(_uexcl)*_value)));
_f_inculprice = new anywheresoftware.b4j.objects.LabelWrapper();
_f_inculprice.setObject((javafx.scene.control.Label)(_rw[(int)(9)]));
// Incl adds the VAT label's text after _checkmoney has formatted it, so it uses the displayed VAT
// amount.
_f_inculprice.setText(_functions._checkmoney /*String*/ (BA.NumberToString(Double.parseDouble(_uexcl)*_value+Double.parseDouble(_f_vatamount.getText()))));
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("3326172695",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Storing the sender lets Sender(ba) inside the called sub return the node that raised the event.
BA.senderHolder.set(_sender);
// Only PNL_RESIZE is resolved here, with both arguments converted from Number to double; every
// other name returns SubNotFound.
if (BA.fastSubCompare(_sub, "PNL_RESIZE")) {
return _pnl_resize(((Number)_args[0]).doubleValue(), ((Number)_args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
