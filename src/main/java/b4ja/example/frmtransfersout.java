/*
 * Backs a JavaFX form for outgoing inter-shop stock transfers: a list (_tblmain) of unprocessed
 * transfer headers and an editable grid (_tbllines) of the lines of the one that is open, both
 * kept in the tables tbltransfers and tbltransferslines of _main._sqdb. _initialize loads the
 * layout and hooks the key handlers; choosing a header row sets _csid, and _ccpopselected fills
 * the header fields and calls _poplines, which rebuilds the grid and its totals. Most handlers
 * read or write through _csid and through _growindex/_gcolindex, the grid cell last selected, so a
 * header must be open and a cell selected before line actions work. Saving drops blank lines and
 * writes the header, while processing runs all stock, inventory and account postings for the
 * transfer in one database transaction and then marks the header processed.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Instances share one static method table, and each owns its own FxBA, which is created on the
 * first _initialize.
 */
public class frmtransfersout extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled once, by the first instance's innerInitialize, and then assigned to the ba of every
     * later instance, so the reflection scan of this class runs only once.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * Runs at the start of _initialize. The ba == null guard makes a second call reuse the
	 * existing FxBA. _class_globals still runs on every call, so initializing twice resets all
	 * fields and discards any loaded transfer.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4ja.example", "b4ja.example.frmtransfersout", this);
			// The static table is built from the first instance's ba, and later instances skip
			// loadHtSubs.
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
			
		}
        // In shell mode _class_globals is invoked reflectively; otherwise it runs as the
        // class_globals event. One of the two must run before any field is used, because the
        // wrappers and defaults are created there.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4ja.example.frmtransfersout.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last selected header row. It is -1 until _tblmain_selectedrowchanged sees a
 * selection, and _tblmain_mouseclicked does nothing while it is -1.
 */
public long _csindexshop = 0L;
/**
 * Header table name used by every header query, insert, update and delete; _class_globals sets it
 * to tbltransfers.
 */
public String _cstablename = "";
/**
 * Id of the open transfer, held as a string. It is concatenated into several SQL statements and
 * passed as the Deliveryid parameter, so it must hold a numeric id before any line or process
 * action runs.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference of the open or newly added transfer. It is passed as RefId to the reports and copied
 * into _txtfind by _refreshdata.
 */
public String _csfindval = "";
/**
 * Reference text of the clicked header row, shown in the delete confirmation.
 */
public String _csnameshop = "";
/**
 * Security section name passed to _main._sec._getall and to every _functions._confirm prompt.
 */
public String _csformsec = "";
/**
 * Row and column of the grid cell last selected. _tbllines_selectedcellchanged sets them and
 * _poplines resets them to -1. The click, key, delete, edit and totals handlers all act on this
 * cell.
 */
public int _growindex = 0;
public int _gcolindex = 0;
/**
 * Cell value passed by the last selection event.
 */
public Object _gcell = null;
/**
 * Inventory view opened by the grid's view buttons. It is created in _class_globals and
 * initialized on first use by _inventoryview_action.
 */
public b4ja.example.frminventoryview _i_view = null;
/**
 * True while the CONTROL key is held. _pnl_event and _tbllinesevent_event both set it on
 * KEY_PRESSED and clear it on KEY_RELEASED, and it gates Ctrl+N, Ctrl+S and Ctrl+P.
 */
public boolean _ctrlhooked = false;
/**
 * Detail pane made visible when a transfer is opened. _refreshdata hides it, and so does a failed
 * load.
 */
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _thenode = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _grditems = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
/**
 * Shows the destination shop's description; its key events go to _supplier_event.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _shopname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
/**
 * Holds the destination shop id. The stock lookup and the transfer-rate call parse it as a number,
 * and save writes it as destinationshopid.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supplier = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _collect = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _deliveryinstructions = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinesshort = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinescategory = null;
/**
 * Grid of transfer lines. Each item is an Object array in the layout given at _addrow. Columns 0
 * to 9 and column 16 hold Label nodes, column 17 holds a Button, and the rest hold plain values.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprint = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvat = null;
public anywheresoftware.b4j.objects.LabelWrapper _totex = null;
public anywheresoftware.b4j.objects.LabelWrapper _totincl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprintnoprices = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
/**
 * List of open transfer headers: id (hidden), Reference, TransferDate and ShopName.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinesavailablestock = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinesinstockandshort = null;
/**
 * Timer started by _btnsave_action with a 4000 ms interval. _updatetimer_tick stops it and blanks
 * _lblfeedback.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinesdeadstock = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Inserts one empty line (StockId 0, quantity 1, zero prices) for the open transfer and appends it
 * to the grid. The new id is read back as the largest line id for _csid, which is the row just
 * inserted when nothing else inserts a line for the same transfer in between. Any failure is
 * logged, and the grid is then left as it was.
 */
public String  _addblanklinetodatabase() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mm = null;
long _iid = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rst = null;
try {
// With an empty grid the header is saved first, which also reloads the open transfer through
// _ccpopselected.
if (_tbllines.getItems().getSize()==0) { 
_btnsave_action();};
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Initialize();
// StockId 0 gives the line's view button a tag of 0, so _inventoryview_action ignores that button
// until a stock item is picked.
_mm.Put((Object)("StockId"),(Object)(0));
_mm.Put((Object)("Deliveryid"),(Object)(_csid));
_mm.Put((Object)("AmountDelivered"),(Object)(1));
_mm.Put((Object)("AmountReceived"),(Object)(1));
_mm.Put((Object)("DeliveryUnit"),(Object)(""));
_mm.Put((Object)("Description"),(Object)(""));
_mm.Put((Object)("exclPrice"),(Object)(0));
_mm.Put((Object)("vatrate"),(Object)(0));
_mm.Put((Object)("inculPrice"),(Object)(0));
_mm.Put((Object)("VatAmount"),(Object)(0));
_mm.Put((Object)("uCostExcl"),(Object)(0));
_mm.Put((Object)("uCostIncl"),(Object)(0));
_dbutils._insertsingle("tbltransferslines",_mm,anywheresoftware.b4a.keywords.Common.True);
// max(id) comes back as a string. Parsing it as a double and then casting to long accepts both
// "12" and "12.0".
_iid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tbltransferslines where Deliveryid="+_csid)));
_rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rst = _main._sqdb.ExecQuery("select * from tbltransferslines where id="+BA.NumberToString(_iid));
while (_rst.NextRow()) {
// The arguments follow the order _poplines uses. AmountDelivered fills the quantity column, their
// stock is "0" and our stock is 0.0, since the line has no item yet.
_addrow(_rst.GetString("id"),_rst.GetString("StockId"),_rst.GetString("AmountDelivered"),"0","0",_rst.GetString("DeliveryUnit"),_rst.GetString("Description"),_rst.GetString("exclPrice"),_rst.GetString("vatrate"),_rst.GetString("inculPrice"),_rst.GetString("VatAmount"),_rst.GetString("uCostExcl"),_rst.GetString("uCostIncl"),BA.NumberToString(0),"",0.0);
 }
;
_rst.Close();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("3307757087",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one grid row from string values and appends it. The parameter names do not match the
 * columns they fill: _ourstock becomes the quantity (column 4), _quantity the our-stock column
 * (2), _price the total excl (7), _pricexcl the total incl (9) and _otherstock their stock (3).
 * Both callers pass their values in this order.
 */
public String  _addrow(String _stid,String _stockid,String _ourstock,String _cm,String _ucost,String _deliveryunit,String _description,String _price,String _vat,String _pricexcl,String _vatamount,String _ucostexcl,String _ucostincl,String _otherstock,String _ourprice,double _quantity) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _a6 = null;
anywheresoftware.b4j.objects.LabelWrapper _b6 = null;
anywheresoftware.b4j.objects.LabelWrapper _c6 = null;
anywheresoftware.b4j.objects.LabelWrapper _p1 = null;
anywheresoftware.b4j.objects.LabelWrapper _va = null;
anywheresoftware.b4j.objects.LabelWrapper _vt = null;
anywheresoftware.b4j.objects.LabelWrapper _p11 = null;
anywheresoftware.b4j.objects.LabelWrapper _u1 = null;
anywheresoftware.b4j.objects.LabelWrapper _transid = null;
anywheresoftware.b4j.objects.LabelWrapper _transpr = null;
anywheresoftware.b4j.objects.LabelWrapper _o1 = null;
anywheresoftware.b4j.objects.LabelWrapper _b1 = null;
anywheresoftware.b4j.objects.ButtonWrapper _inventoryview = null;
// Each value is wrapped in its own Label, so later code can change the text in place by pointing a
// wrapper at the cell with setObject.
_a6 = new anywheresoftware.b4j.objects.LabelWrapper();
_a6.Initialize(ba,"");
_a6.setStyle("-fx-text-fill: Blue;");
_a6.setText(_ourstock);
_b6 = new anywheresoftware.b4j.objects.LabelWrapper();
_b6.Initialize(ba,"");
_b6.setStyle("-fx-text-fill: Blue;");
_b6.setText(_description);
_p1 = new anywheresoftware.b4j.objects.LabelWrapper();
_p1.Initialize(ba,"");
_p1.setText(_price);
_va = new anywheresoftware.b4j.objects.LabelWrapper();
_va.Initialize(ba,"");
_va.setText(_vatamount);
_vt = new anywheresoftware.b4j.objects.LabelWrapper();
_vt.Initialize(ba,"");
_vt.setText(_pricexcl);
_p11 = new anywheresoftware.b4j.objects.LabelWrapper();
_p11.Initialize(ba,"");
_p11.setText(_ucostexcl);
_u1 = new anywheresoftware.b4j.objects.LabelWrapper();
_u1.Initialize(ba,"");
_u1.setText(_deliveryunit);
_c6 = new anywheresoftware.b4j.objects.LabelWrapper();
_c6.Initialize(ba,"");
_c6.setText(_vat);
_transid = new anywheresoftware.b4j.objects.LabelWrapper();
_transid.Initialize(ba,"");
_transid.setText(_otherstock);
_o1 = new anywheresoftware.b4j.objects.LabelWrapper();
_o1.Initialize(ba,"");
_o1.setText(BA.NumberToString(_quantity));
_transpr = new anywheresoftware.b4j.objects.LabelWrapper();
_transpr.Initialize(ba,"");
_transpr.setText(_ourprice);
_b1 = new anywheresoftware.b4j.objects.LabelWrapper();
_b1.Initialize(ba,"del");
_b1.setStyle("-fx-text-fill: Red;");
_b1.setText("Delete");
_b1 = new anywheresoftware.b4j.objects.LabelWrapper();
_b1.Initialize(ba,"");
_b1.setStyle("-fx-text-fill: Green;");
_b1.setText("Edit");
// The button's event name routes its clicks to _inventoryview_action, and its tag carries the
// stock id that handler reads.
_inventoryview = new anywheresoftware.b4j.objects.ButtonWrapper();
_inventoryview.Initialize(ba,"InventoryView");
_inventoryview.setText("...");
_inventoryview.setTag((Object)(_stockid));
// Row layout: 0 description, 1 unit, 2 our stock, 3 their stock, 4 quantity, 5 vat rate, 6 unit cost,
// 7 total excl, 8 vat amount, 9 total incl, ..., 11 stock id, 14 unit cost incl, 15 line id, 17 view button
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_b6.getObject()),(Object)(_u1.getObject()),(Object)(_o1.getObject()),(Object)(_transid.getObject()),(Object)(_a6.getObject()),(Object)(_c6.getObject()),(Object)(_p11.getObject()),(Object)(_p1.getObject()),(Object)(_va.getObject()),(Object)(_vt.getObject()),(Object)(_ucost),(Object)(_stockid),(Object)(""),(Object)(_cm),(Object)(_ucostincl),(Object)(_stid),(Object)(_transpr.getObject()),(Object)(_inventoryview.getObject())}));
return "";
}
/**
 * Appends a row whose first cell is a blue "Add" Label and whose other fifteen cells are empty
 * strings. Clicking that cell reaches _runaddaction through _atbllines_mouseclicked.
 */
public String  _addtailrow() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _b1 = null;
_b1 = new anywheresoftware.b4j.objects.LabelWrapper();
_b1.Initialize(ba,"");
_b1.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_b1.setText("Add");
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_b1.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
/**
 * Dispatches a grid click by the text of the selected cell: "Add", "Delete" and "Edit" each call
 * the matching run action. The cell must be a Label. A plain-value cell, or an index of -1 after a
 * reload, throws, and the exception is only logged.
 */
public String  _atbllines_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _rb2 = null;
anywheresoftware.b4j.objects.LabelWrapper _a1 = null;
try { 
_rb2 = (Object[])(_tbllines.getItems().Get(_growindex));
_a1 = new anywheresoftware.b4j.objects.LabelWrapper();
_a1.setObject((javafx.scene.control.Label)(_rb2[_gcolindex]));
if ((_a1.getText()).equals("Add")) { 
_runaddaction();};
if ((_a1.getText()).equals("Delete")) { 
_rundeleteaction();};
if ((_a1.getText()).equals("Edit")) { 
_runeditaction();};
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("3309526537",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Creates a new unprocessed transfer header for the current shop and user, with the next "ST"
 * reference and today's date. It then makes that header the open transfer and refreshes the list.
 * Ctrl+N in _pnl_event also runs it.
 */
public String  _btnadd_action() throws Exception{
String _nextref = "";
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.collections.Map _whr = null;
String _tablename = "";
// Sets the shared DateTime format before _functions builds today's date for the date field.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(_functions._onlydate(_functions._gettodaysdate())) ;
_nextref = "";
_nextref = _functions._getnextref(_cstablename,"ST");
_csfindval = _nextref;
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("ShopId"),(Object)(_main._csshopid));
_mm.Put((Object)("Processed"),(Object)(0));
_mm.Put((Object)("userid"),(Object)(_main._csuserid));
_mm.Put((Object)("Reference"),(Object)(_nextref));
// New transfers default to Delivered. TypeOfTransfer "Transfer" is what _refreshdata filters on,
// so the new row can appear in the list.
_mm.Put((Object)("Collect"),(Object)("Delivered"));
_mm.Put((Object)("TransferDate"),(Object)(_f_date.getText()));
_mm.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_mm.Put((Object)("TypeOfTransfer"),(Object)("Transfer"));
_whr = new anywheresoftware.b4a.objects.collections.Map();
_whr.Initialize();
_whr.Put((Object)("id"),(Object)(_csid));
_tablename = _cstablename;
_dbutils._insertsingle(_tablename,_mm,anywheresoftware.b4a.keywords.Common.True);
// The new id is taken as the largest id owned by this user. That is the row just inserted,
// provided the same user inserts nothing else in between.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// Refreshing clears the fields and puts _csfindval, the new reference, into _txtfind.
_refreshdata();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_f_date.RequestFocus();
return "";
}
/**
 * Replaces the open transfer's lines with one line for every item the source shop has in stock
 * (o.CurrentStock > 0), skipping items whose destination record is Derived Inventory. The quantity
 * brings the destination up to its re-order level in purchase units. With ReOrderQuant 24,
 * currentstock 6 and cfactor 12 it is (24-6)/12 = 1.5, and exclPrice and inculPrice are
 * AverageCost * 1.5.
 */
public String  _btncreatelinesavailablestock_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _param = null;
long _tr = 0L;
try { 
_param = new anywheresoftware.b4a.objects.collections.List();
_param.Initialize();
try { 
// A destination text that does not parse leaves _tr at 0 instead of aborting.
_tr = (long) (Double.parseDouble(_supplier.getText()));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_tr = 0L;
 };
_param.Add((Object)(_csid));
// Existing lines are removed first, so pressing the button again rebuilds the list instead of
// adding duplicates.
_main._sqdb.ExecNonQuery("delete from tbltransferslines where Deliveryid ="+_csid);
_main._sqdb.ExecNonQuery2("INSERT INTO tbltransferslines ( DeliveryUnit, AmountDelivered, Deliveryid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount ) Select clinventory.PurchaseUnit, (d.ReOrderQuant-d.currentstock)/cfactor As Expr1, tbltransfers.id, clinventory.Description, clinventory.Barcode, o.AverageCost, o.AverageCost, 0 As w, o.AverageCost*(d.ReOrderQuant-d.currentstock)/cfactor As x, o.AverageCost*(d.ReOrderQuant-d.currentstock)/cfactor As y, 0 As z  FROM ((clinventoryshop As o INNER JOIN clinventory ON o.InventoryCode = clinventory.id) INNER JOIN clconversionfactors ON (clinventory.DefaultUnit = clconversionfactors.UnitTo) And (clinventory.PurchaseUnit = clconversionfactors.UnitFrom)) INNER JOIN (tbltransfers INNER JOIN clinventoryshop As d ON tbltransfers.destinationshopid = d.ShopCode) ON (o.ShopCode = tbltransfers.shopid) And (clinventory.id = d.InventoryCode) WHERE (((tbltransfers.id)=?) And ((o.CurrentStock)>0) And ((d.TypeOfInventory) Not Like 'Derived Inventory'));   ",_param);
_poplines();
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("3309919766",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Asks for a category and then adds a zero-quantity line at average cost for every item in it that
 * the source shop stocks and the destination does not hold as Derived Inventory. Existing lines
 * are kept. The lookup result is matched against clinventory.fGroup. Any of these lines still at
 * quantity 0 are deleted by _clearblancklines on the next save.
 */
public String  _btncreatelinescategory_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _passids = null;
b4ja.example.frmlookup _searchform = null;
anywheresoftware.b4a.objects.collections.List _selections = null;
anywheresoftware.b4a.objects.collections.List _colswidth = null;
String _result = "";
_passids = new anywheresoftware.b4a.objects.collections.List();
_passids.Initialize();
try { 
_searchform = new b4ja.example.frmlookup();
_selections = new anywheresoftware.b4a.objects.collections.List();
_selections.Initialize();
_selections.Add((Object)("id"));
_selections.Add((Object)("Description"));
_colswidth = new anywheresoftware.b4a.objects.collections.List();
_colswidth.Initialize();
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(350));
// The lookup shows id hidden (width 0) and Description at 350. An empty result means nothing was
// chosen.
_searchform._initialize(ba,_main._mainform,"Categories","SELECT id, Code FROM clinventorycategories ",_selections,"Code",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colswidth,"non",anywheresoftware.b4a.keywords.Common.False);
_result = _searchform._show();
if ((_result).equals("") == false) { 
_selections.Clear();
_selections.Add((Object)(_csid));
_selections.Add((Object)(_result));
// The list is reused: it is cleared, then filled with the transfer id and the chosen category for
// the two placeholders, in that order.
_main._sqdb.ExecNonQuery2("INSERT INTO tbltransferslines ( DeliveryUnit, AmountDelivered, Deliveryid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount ) Select clinventory.PurchaseUnit, 0 As Expr1, tbltransfers.id, clinventory.Description, clinventory.Barcode, clinventoryshop.AverageCost, clinventoryshop.AverageCost, 0 As w, 0 As x, 0 As y, 0 As z FROM clinventoryshop As clinventoryshop_1 INNER JOIN (tbltransfers INNER JOIN ((clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) INNER JOIN clconversionfactors ON (clinventory.DefaultUnit = clconversionfactors.UnitTo) And (clinventory.PurchaseUnit = clconversionfactors.UnitFrom)) ON tbltransfers.shopid = clinventoryshop.ShopCode) ON (clinventoryshop_1.ShopCode = tbltransfers.destinationshopid) And (clinventoryshop_1.InventoryCode = clinventory.id) WHERE (((tbltransfers.id)=?) And ((clinventory.fGroup)=?) And ((clinventoryshop_1.TypeOfInventory)<>'Derived Inventory'));   ",_selections);
_poplines();
 };
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
anywheresoftware.b4a.keywords.Common.LogImpl("3309788706",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Replaces the lines with the whole source-shop stock of items that have positive stock and no
 * re-order quantity at the source (o.ReOrderQuant = 0). The quantity is o.CurrentStock as stored,
 * with no unit conversion, and both totals are AverageCost * CurrentStock; for 7 on hand at cost 3
 * that is 21.
 */
public String  _btncreatelinesdeadstock_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _param = null;
long _tr = 0L;
try { 
_param = new anywheresoftware.b4a.objects.collections.List();
_param.Initialize();
try { 
_tr = (long) (Double.parseDouble(_supplier.getText()));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
_tr = 0L;
 };
_param.Add((Object)(_csid));
_main._sqdb.ExecNonQuery("delete from tbltransferslines where Deliveryid ="+_csid);
// The joins still require a conversion-factor row and a destination stock record that is not
// Derived Inventory, so an item lacking either produces no line.
_main._sqdb.ExecNonQuery2("\n"+"INSERT INTO tbltransferslines (DeliveryUnit, AmountDelivered, Deliveryid, Description, StockId, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount)\n"+"  SELECT\n"+"    clinventory.PurchaseUnit,\n"+"    o.CurrentStock,\n"+"    tbltransfers.id,\n"+"    clinventory.Description,\n"+"    clinventory.Barcode,\n"+"    o.AverageCost,\n"+"    o.AverageCost AS expr2,\n"+"    0 AS w,\n"+"    o.AverageCost * o.CurrentStock AS expr1,\n"+"    o.AverageCost * o.CurrentStock AS expr3,\n"+"    0 AS z\n"+"  FROM clinventoryshop o\n"+"    INNER JOIN clinventory\n"+"      ON o.InventoryCode = clinventory.id\n"+"    INNER JOIN clconversionfactors\n"+"      ON clinventory.DefaultUnit = clconversionfactors.UnitTo\n"+"      AND clinventory.PurchaseUnit = clconversionfactors.UnitFrom\n"+"    INNER JOIN tbltransfers\n"+"    INNER JOIN clinventoryshop d\n"+"      ON tbltransfers.destinationshopid = d.ShopCode\n"+"      AND o.ShopCode = tbltransfers.shopid\n"+"      AND clinventory.id = d.InventoryCode\n"+"  WHERE tbltransfers.id = ?\n"+"  AND o.CurrentStock > 0\n"+"  AND d.TypeOfInventory NOT LIKE 'Derived Inventory'\n"+"  AND o.ReOrderQuant = 0\n"+"  ",_param);
_poplines();
} 
       catch (Exception e22) {
			ba.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("3310116403",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Runs the same insert as the available-stock button, but only for items below the destination's
 * minimum (d.CurrentStock < d.minquant) that the source also has in stock.
 */
public String  _btncreatelinesinstockandshort_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _param = null;
long _tr = 0L;
try { 
_param = new anywheresoftware.b4a.objects.collections.List();
_param.Initialize();
try { 
_tr = (long) (Double.parseDouble(_supplier.getText()));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_tr = 0L;
 };
_param.Add((Object)(_csid));
_main._sqdb.ExecNonQuery("delete from tbltransferslines where Deliveryid ="+_csid);
_main._sqdb.ExecNonQuery2("INSERT INTO tbltransferslines ( DeliveryUnit, AmountDelivered, Deliveryid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount ) Select clinventory.PurchaseUnit, (d.ReOrderQuant-d.currentstock)/cfactor As Expr1, tbltransfers.id, clinventory.Description, clinventory.Barcode, o.AverageCost, o.AverageCost, 0 As w, o.AverageCost*(d.ReOrderQuant-d.currentstock)/cfactor As x, o.AverageCost*(d.ReOrderQuant-d.currentstock)/cfactor As y, 0 As z FROM ((clinventoryshop As o INNER JOIN clinventory ON o.InventoryCode = clinventory.id) INNER JOIN clconversionfactors ON (clinventory.DefaultUnit = clconversionfactors.UnitTo) And (clinventory.PurchaseUnit = clconversionfactors.UnitFrom)) INNER JOIN (tbltransfers INNER JOIN clinventoryshop As d ON tbltransfers.destinationshopid = d.ShopCode) ON (o.ShopCode = tbltransfers.shopid) And (clinventory.id = d.InventoryCode) WHERE (((tbltransfers.id)=?) And ((d.CurrentStock)<d.minquant) And ((d.TypeOfInventory) Not Like 'Derived Inventory') AND ((o.CurrentStock)>0));   ",_param);
_poplines();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("3309854230",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Replaces the lines with every item below the destination's minimum stock, whether or not the
 * source shop holds any. Quantity and totals use the same (ReOrderQuant - currentstock)/cfactor
 * formula as the other create-lines buttons.
 */
public String  _btncreatelinesshort_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _param = null;
long _tr = 0L;
try { 
_param = new anywheresoftware.b4a.objects.collections.List();
_param.Initialize();
try { 
_tr = (long) (Double.parseDouble(_supplier.getText()));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_tr = 0L;
 };
_param.Add((Object)(_csid));
_main._sqdb.ExecNonQuery("delete from tbltransferslines where Deliveryid ="+_csid);
_main._sqdb.ExecNonQuery2("INSERT INTO tbltransferslines ( DeliveryUnit, AmountDelivered, Deliveryid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount ) Select clinventory.PurchaseUnit, (d.ReOrderQuant-d.currentstock)/cfactor As Expr1, tbltransfers.id, clinventory.Description, clinventory.Barcode, o.AverageCost, o.AverageCost, 0 As w, o.AverageCost*(d.ReOrderQuant-d.currentstock)/cfactor As x, o.AverageCost*(d.ReOrderQuant-d.currentstock)/cfactor As y, 0 As z FROM ((clinventoryshop As o INNER JOIN clinventory ON o.InventoryCode = clinventory.id) INNER JOIN clconversionfactors ON (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) And (clinventory.DefaultUnit = clconversionfactors.UnitTo)) INNER JOIN (tbltransfers INNER JOIN clinventoryshop As d ON tbltransfers.destinationshopid = d.ShopCode) ON (clinventory.id = d.InventoryCode) And (o.ShopCode = tbltransfers.shopid) WHERE (((tbltransfers.id)=?) And ((d.CurrentStock)<d.minquant) And ((d.TypeOfInventory) Not like 'Derived Inventory'));  ",_param);
_poplines();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("3309723158",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Lets _functions._selectdate change the date field. The date is only stored when the header is
 * saved.
 */
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Shows a dialog first, and then a second confirmation when the security rule asks for one. It
 * then deletes the header and its routing rows and refreshes the list. Declining the dialog still
 * refreshes, but a refused confirmation returns before the refresh.
 */
public String  _btndelete_action() throws Exception{
b4ja.example.frmdialog _dialoge = null;
boolean _s = false;
anywheresoftware.b4a.objects.collections.Map _whr = null;
_dialoge = new b4ja.example.frmdialog();
_dialoge._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
_s = BA.ObjectToBoolean(_dialoge._show());
if (_s) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals("Yes")) { 
if (anywheresoftware.b4a.keywords.Common.Not(_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid)))) { 
if (true) return "";
 };
 };
_whr = new anywheresoftware.b4a.objects.collections.Map();
_whr.Initialize();
_whr.Put((Object)("id"),(Object)(_csid));
// Deletes the header row, matched on its id.
_dbutils._deleterecord(_cstablename,_whr,"Not");
_whr.Clear();
// Routing rows for this transfer are matched on salesID = transfer id together with RouteType 5.
_whr.Put((Object)("salesID"),(Object)(_csid));
_whr.Put((Object)("RouteType"),(Object)(5));
_dbutils._deleterecord("tblrouting",_whr,"Base");
 };
_refreshdata();
return "";
}
/**
 * Saves first so the report reads what is on screen, then prints rptTransferOut as a PDF for the
 * reference in _csfindval.
 */
public String  _btnprint_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _params = null;
String _fname = "";
_btnsave_action();
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("RefId"),(Object)(_csfindval));
// The file name is today's date text with its dashes, dots, spaces and colons removed.
_fname = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport("rptTransferOut",anywheresoftware.b4a.keywords.Common.True,_params,_fname,"PDF");
return "";
}
/**
 * Works like _btnprint_action but prints the report variant without prices.
 */
public String  _btnprintnoprices_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _params = null;
String _fname = "";
_btnsave_action();
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("RefId"),(Object)(_csfindval));
_fname = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport("rptTransferOutnoPrice",anywheresoftware.b4a.keywords.Common.True,_params,_fname,"PDF");
return "";
}
/**
 * Posts the open transfer. If _checkifposted reports it already processed, it only refreshes the
 * list. Otherwise it saves when the save button shows, asks for confirmation, checks that a
 * destination shop is set, and runs every posting below in one transaction on _main._sqdb. Any
 * exception in that block rolls the whole transaction back and shows an error dialog.
 */
public String  _btnprocess_action() throws Exception{
boolean _alrdyproc = false;
boolean _result = false;
String _errmsg = "";
b4ja.example.frmdialog _dialoge = null;
boolean _res = false;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _lstk = null;
anywheresoftware.b4a.objects.collections.List _refparam = null;
double _transdr = 0;
double _transcr = 0;
String _reff = "";
anywheresoftware.b4a.objects.collections.Map _mm1 = null;
anywheresoftware.b4a.objects.collections.Map _wh = null;
anywheresoftware.b4a.objects.collections.Map _paramss = null;
String _fname = "";
b4ja.example.frmerror _error = null;
// _csid must parse as a number here. An empty id throws before the try block, so that exception
// goes to the caller.
_alrdyproc = _functions._checkifposted((long) (Double.parseDouble(_csid)),_cstablename,(long)(4));
if (_alrdyproc==anywheresoftware.b4a.keywords.Common.True) { 
_refreshdata();
 }else {
// Saving first writes the header and drops blank lines, so the postings use the stored values.
if (_btnsave.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_btnsave_action();
 };
// When the security rule requires it, a second confirmation through _functions._confirm must
// succeed, or nothing is posted.
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals("Yes")) { 
if (anywheresoftware.b4a.keywords.Common.Not(_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid)))) { 
if (true) return "";
 };
 };
_result = anywheresoftware.b4a.keywords.Common.True;
_errmsg = "";
_dialoge = new b4ja.example.frmdialog();
_dialoge._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Transfer?"),"l");
_res = BA.ObjectToBoolean(_dialoge._show());
if (_res==anywheresoftware.b4a.keywords.Common.True) { 
try { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_lstk = new anywheresoftware.b4a.objects.collections.List();
_lstk.Initialize();
_lstk.Add((Object)(_csid));
// The destination check looks at the shop description field.
if ((_shopname.getText()).equals("")) { 
_errmsg = "Please select a Destination Shop";
_result = anywheresoftware.b4a.keywords.Common.False;
 };
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
// Everything from here until TransactionSuccessful or Rollback is one transaction, so a failure in
// any statement leaves none of them applied.
_main._sqdb.BeginTransaction();
// For an outgoing transfer, the full sent quantity is recorded as received.
_main._sqdb.ExecNonQuery2("UPDATE tbltransferslines SET AmountReceived = AmountDelivered WHERE (((tbltransferslines.Deliveryid)=?));",_lstk);
// For lines whose item is Derived Inventory at the source, books a negative stock movement for
// each component: component quantity * cfactor * -1 * AmountDelivered. With 0.25 per unit, cfactor
// 1000 and 2 delivered, that is -500 in the component's default unit.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tbltransfers.TransferDate,1,tbltransfers.userid, clinventoryconstruction.StockUsedID, tbltransfers.shopid, 'Inter-Shop Transfer' AS a, tbltransfers.Reference, clinventoryconstruction.quantity*cfactor*-1*tbltransferslines.AmountDelivered AS Expr1 FROM clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON (tbltransfers.shopid = clinventoryshop.ShopCode) And (clinventoryshop.InventoryCode = clinventory.Barcode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_lstk);
// Books a positive movement of AmountDelivered for each derived item itself. The negative movement
// that every line gets below cancels it, so the derived item's own stock nets to zero.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, TypeOfTrans, Quantity, RefNumber, ShopCode ) Select tbltransfers.TransferDate,1,tbltransfers.userid, clinventory.id, 'Inter-Shop Transfer' AS a, tbltransferslines.AmountDelivered, tbltransfers.Reference, tbltransfers.shopid FROM clinventoryshop INNER JOIN ((tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode) ON (clinventoryshop.ShopCode = tbltransfers.shopid) And (clinventoryshop.InventoryCode = clinventory.Barcode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_lstk);
// Debits the derived item's inventory account with the value of the consumed components:
// AverageCost * CFactor * AmountDelivered * construction Quantity.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, DRAmount, CRAmount, refid, pending ) Select tbltransfers.DPeriod, tbltransfers.userid, tbltransfers.TransferDate, clinventoryconstruction.Stockid, tbltransfers.shopid, clinventory_1.VatType, 'Intershop Transfers' AS a, tbltransfers.Reference, clinventoryshop.AverageCost*a.CFactor*AmountDelivered*clinventoryconstruction.Quantity AS drr, 0 AS crr, tbltransfers.id, 1 AS sd FROM (tbltransferslines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tbltransferslines.StockId = clinventory.Barcode) INNER JOIN tbltransfers ON (tbltransfers.shopid = clinventoryshop_1.ShopCode) And (tbltransfers.shopid = clinventoryshop.ShopCode) And (tbltransferslines.Deliveryid = tbltransfers.id) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_lstk);
// Books the same value for the component itself. The column list puts the first amount into
// CRAmount, so this row credits the component.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, CRAmount, DRAmount, refid, pending ) Select tbltransfers.DPeriod,tbltransfers.TransferDate, clinventoryconstruction.StockUsedID, tbltransfers.shopid, clinventory_1.VatType, 'Intershop Transfers' AS a, tbltransfers.Reference, clinventoryshop.AverageCost*a.CFactor*AmountDelivered*clinventoryconstruction.Quantity AS drr, 0 AS crr, tbltransfers.id, 1 AS sd FROM (tbltransferslines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tbltransferslines.StockId = clinventory.Barcode) INNER JOIN tbltransfers ON (tbltransfers.shopid = clinventoryshop_1.ShopCode) And (tbltransfers.shopid = clinventoryshop.ShopCode) And (tbltransferslines.Deliveryid = tbltransfers.id) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory')); ",_lstk);
// A negative movement of AmountDelivered for every line, derived or not, takes the sent stock out
// of the source shop.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, TypeOfTrans, Quantity, RefNumber, ShopCode ) Select tbltransfers.TransferDate,1,tbltransfers.userid, clinventory.id, 'Inter-Shop Transfer' AS a, tbltransferslines.AmountDelivered*-1, tbltransfers.Reference, tbltransfers.shopid FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?)); ",_lstk);
// Records, for each derived line, the component average cost that was used.
_main._sqdb.ExecNonQuery2("INSERT INTO tbltransferslinesderivedcosts ( translineid, stockid, costc ) Select tbltransferslines.id, clinventoryconstruction.StockUsedID, clinventoryshop.AverageCost FROM (tbltransferslines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tbltransferslines.StockId = clinventory.Barcode) INNER JOIN tbltransfers ON (clinventoryshop_1.ShopCode = tbltransfers.shopid) And (clinventoryshop.ShopCode = tbltransfers.shopid) And (tbltransferslines.Deliveryid = tbltransfers.id) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_lstk);
// The account postings below take the user id as their first parameter
_lstk.InsertAt((int) (0),(Object)(_main._csuserid));
// The two placeholders are the user id, now first in _lstk, and the transfer id. Each line is
// crossed with every account whose FinancialCat is Inventory and is credited with its exclPrice.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.shopid,?, tbltransfers.Reference, tbltransfers.TransferDate, tbltransfers.DPeriod, 'CR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'Inventory')); ",_lstk);
// Debits every InterShopTransfers account with the same exclPrice. With one account in each
// category, a line of 30 posts CR 30 and DR 30, which the balance check below relies on. Different
// account counts make the sums differ, and the transfer is then rolled back.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.shopid,?, tbltransfers.Reference, tbltransfers.TransferDate, tbltransfers.DPeriod, 'DR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'InterShopTransfers')); ",_lstk);
// Credits each line's own item in the inventory ledger with its exclPrice.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, clinventory.id, tbltransfers.shopid,?, tbltransfers.Reference, tbltransfers.TransferDate, tbltransfers.DPeriod, 'CR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?));  ",_lstk);
// Removes the user id, so _lstk again holds only the transfer id for the queries that follow.
_lstk.RemoveAt((int) (0));
_functions._csaddshoptransfertorouting(_csid,"Out");
_rs = _main._sqdb.ExecQuery2("SELECT clinventory_1.id, clinventoryshop.AverageCost*a.CFactor*AmountDelivered*clinventoryconstruction.Quantity AS val, clinventoryconstruction.quantity*cfactor*tbltransferslines.AmountDelivered AS quant FROM (tbltransferslines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tbltransferslines.StockId = clinventory.Barcode) INNER JOIN tbltransfers ON (tbltransfers.shopid = clinventoryshop.ShopCode) And (tbltransfers.shopid = clinventoryshop_1.ShopCode) And (tbltransferslines.Deliveryid = tbltransfers.id) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_lstk);
while (_rs.NextRow()) {
_functions._donewcost((long) (Double.parseDouble(_rs.GetString("id"))),_main._csshopid,Double.parseDouble(_rs.GetString("val")),Double.parseDouble(_rs.GetString("quant")),(long)(-1),"Transfers");
 }
;
_rs.Close();
// The next query's placeholders are the shop code and then the transfer id, so the shop id goes in
// front.
_lstk.InsertAt((int) (0),(Object)(_main._csshopid));
// Returns one row per line whose item is not Derived Inventory at this shop. Each row goes to
// _donewcost with exclPrice as the value and AmountDelivered as the quantity.
_rs = _main._sqdb.ExecQuery2("SELECT tbltransferslines.StockId AS id, Sum(tbltransferslines.exclPrice) AS val, Sum(tbltransferslines.AmountDelivered) AS quant, tbltransferslines.Deliveryid FROM clinventoryshop INNER JOIN tbltransferslines ON clinventoryshop.InventoryCode = tbltransferslines.StockId WHERE (((clinventoryshop.ShopCode)=?) And ((clinventoryshop.TypeOfInventory) Not Like 'Derived Inventory')) GROUP BY tbltransferslines.id HAVING (((tbltransferslines.Deliveryid)=?));  ",_lstk);
while (_rs.NextRow()) {
_functions._donewcost((long) (Double.parseDouble(_rs.GetString("id"))),_main._csshopid,Double.parseDouble(_rs.GetString("val")),Double.parseDouble(_rs.GetString("quant")),(long)(-1),"Transfers");
 }
;
_rs.Close();
_mm1 = new anywheresoftware.b4a.objects.collections.Map();
_mm1.Initialize();
// Processed 4 is the same value _checkifposted is asked about at the start, so a second run only
// refreshes.
_mm1.Put((Object)("Processed"),(Object)(4));
_wh = new anywheresoftware.b4a.objects.collections.Map();
_wh.Initialize();
_wh.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_mm1,_wh);
// The balance check below matches postings by reference, which is read back from the header.
_reff = _main._sqdb.ExecQuerySingleResult("select reference from tbltransfers where id="+_csid);
_refparam = new anywheresoftware.b4a.objects.collections.List();
_refparam.Initialize();
_refparam.Add((Object)(_reff));
try { 
// A sum that does not parse, such as one over no rows, counts as 0. With no postings at all, both
// sides are 0 and the check passes.
_transdr = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refparam));
 } 
       catch (Exception e219) {
			ba.setLastException(e219);_transdr = 0;
 };
try { 
_transcr = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refparam));
 } 
       catch (Exception e223) {
			ba.setLastException(e223);_transcr = 0;
 };
// Commit only when the postings balance
if (_transdr==_transcr) { 
_main._sqdb.TransactionSuccessful();
_paramss = new anywheresoftware.b4a.objects.collections.Map();
_paramss.Initialize();
_paramss.Put((Object)("RefId"),(Object)(_reference.getText()));
_fname = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport("rptTransferOut",anywheresoftware.b4a.keywords.Common.True,_paramss,_fname,"PDF");
_refreshdata();
 }else {
// Unbalanced postings undo every statement since BeginTransaction, including the Processed flag.
_main._sqdb.Rollback();
_dialoge = new b4ja.example.frmdialog();
_dialoge._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dialoge._show();
 };
 }else {
_error = new b4ja.example.frmerror();
_error._initialize(ba,_main._mainform,"Error",_errmsg,"");
_error._show();
 };
 } 
       catch (Exception e240) {
			ba.setLastException(e240);
// Any exception raised after BeginTransaction lands here, and the partial postings are undone.
_main._sqdb.Rollback();
_dialoge = new b4ja.example.frmdialog();
_dialoge._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dialoge._show();
 };
 };
 };
return "";
}
/**
 * Optionally asks for confirmation, deletes blank lines from the database, and writes the header
 * fields of the open transfer. It then reloads the transfer, so the grid no longer shows the
 * deleted lines. Printing, processing, adding the first line and Ctrl+S all call it.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _whr = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.collections.Map _trimmed = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals("Yes")) { 
if (anywheresoftware.b4a.keywords.Common.Not(_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid)))) { 
if (true) return "";
 };
 };
// Blank lines must be removed before the reload at the end, because the reload would otherwise
// show them again.
_clearblancklines();
_lblfeedback.setText("Saving Document");
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
// The date written is the one in the date field.
_mm.Put((Object)("TransferDate"),(Object)(_f_date.getText()));
_mm.Put((Object)("ShopName"),(Object)(_functions._checktextchanges(_shopname)));
// Maps the displayed Collect or Delivered text, as given by _main._lt._getini, back to the fixed
// words Collect and Delivered before it is stored. Any other text is left as typed.
switch (BA.switchObjectToInt(_collect.getText(),_main._lt._getini("Collect","Collect"),_main._lt._getini("Delivered","Delivered"))) {
case 0: {
_collect.setText("Collect");
 break; }
case 1: {
_collect.setText("Delivered");
 break; }
}
;
_mm.Put((Object)("Collect"),(Object)(_functions._checktextchanges(_collect)));
_mm.Put((Object)("destinationshopid"),(Object)(_functions._checktextchanges(_supplier)));
_mm.Put((Object)("DPeriod"),(Object)(_functions._checktextchanges(_dperiod)));
_mm.Put((Object)("deliveryInstructions"),(Object)(_functions._checktextboxchanges(_deliveryinstructions)));
// Re-initializing the timer on each save restarts the 4000 ms delay after which the feedback label
// is cleared.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_whr = new anywheresoftware.b4a.objects.collections.Map();
_whr.Initialize();
_whr.Put((Object)("id"),(Object)(_csid));
// Only the values left after _trimmapofnulls are written. If none remain, the update is skipped.
_trimmed = _functions._trimmapofnulls(_mm);
if (_trimmed.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_trimmed,_whr);};
try { 
// When routing integration is on, a Delivered transfer with lines is added to routing right away.
// A failure here is logged and does not stop the save.
if ((_collect.getText()).equals("Delivered") && _tbllines.getItems().getSize()>0) { 
if ((_main._csroutingintigrate).equals("Yes")) { 
_functions._csaddshoptransfertorouting(_csid,"Out");};
 };
 } 
       catch (Exception e48) {
			ba.setLastException(e48);
anywheresoftware.b4a.keywords.Common.LogImpl("3308674606",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Reloading sets the buttons for the record's owner and rebuilds the grid from the database.
_ccpopselected();
return "";
}
/**
 * Loads transfer _csid into the header fields, chooses which action buttons show, then rebuilds
 * the grid through _poplines. Any failure hides the detail pane.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _mm = null;
// The pane is shown before loading, so the catch below can hide it again if the load fails.
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.True);
try { 
_tbllines.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_mm = new anywheresoftware.b4a.objects.collections.List();
_mm.Initialize();
_mm.Add((Object)(_csid));
_rs = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_mm);
while (_rs.NextRow()) {
_f_date.setText(_rs.GetString("TransferDate")) ;
_shopname.setText(_rs.GetString("ShopName")) ;
_supplier.setText(_rs.GetString("destinationshopid")) ;
// Each field's tag keeps the value as loaded, alongside the text the user may edit. The date tag
// is read as a long.
_f_date.setTag((Object)(_rs.GetLong("TransferDate")));
_shopname.setTag((Object)(_rs.GetString("ShopName")));
_supplier.setTag((Object)(_rs.GetString("destinationshopid")));
_dperiod.setText(_rs.GetString("DPeriod"));
_dperiod.setTag((Object)(_rs.GetString("DPeriod")));
_csfindval = _rs.GetString("Reference");
// Collect is shown in its _getini form, while its tag keeps the stored word.
_collect.setText(_main._lt._getini(_rs.GetString("Collect"),_rs.GetString("Collect")));
_collect.setTag((Object)(_rs.GetString("Collect")));
_deliveryinstructions.setText(_rs.GetString("deliveryInstructions"));
_deliveryinstructions.setTag((Object)(_rs.GetString("deliveryInstructions")));
_reference.setText(_rs.GetString("Reference"));
// All four buttons start hidden and are shown again only where the matching _main._sec rule says
// Yes.
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Button visibility depends on whether the record belongs to this user, this shop or the group
if ((_rs.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) { 
if ((_main._sec._readd.Get((Object)("User"))).equals("Yes")) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals("Yes")) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reprocess.Get((Object)("User"))).equals("Yes")) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals("Yes")) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 }else if((_rs.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) { 
if ((_main._sec._readd.Get((Object)("Shop"))).equals("Yes")) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("Shop"))).equals("Yes")) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reprocess.Get((Object)("Shop"))).equals("Yes")) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("Shop"))).equals("Yes")) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 }else {
if ((_main._sec._readd.Get((Object)("Group"))).equals("Yes")) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("Group"))).equals("Yes")) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reprocess.Get((Object)("Group"))).equals("Yes")) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("Group"))).equals("Yes")) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 };
 }
;
_rs.Close();
// Enabling does not change the visibility chosen above, so a hidden button stays hidden.
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Lines are loaded after the header so that _poplines can read the destination id just put into
// _supplier.
_poplines();
} 
       catch (Exception e132) {
			ba.setLastException(e132);
// Hides the detail pane when reading the header fails.
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Creates every wrapper and sets the defaults. It runs from innerInitialize, before _initialize
 * loads the layout.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 means no header row has been selected yet.
_csindexshop = (long) (-1);
_cstablename = "tbltransfers";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
_csformsec = "Issue Transfers";
_growindex = 0;
_gcolindex = 0;
// Builds a fresh inventory view object. _inventoryview_action initializes it on first use.
_gcell = new Object();
_i_view = new b4ja.example.frminventoryview();
_ctrlhooked = false;
_thenode = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_grditems = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_btndate = new anywheresoftware.b4j.objects.ButtonWrapper();
_shopname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_supplier = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_collect = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_deliveryinstructions = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_btncreatelinesshort = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncreatelinescategory = new anywheresoftware.b4j.objects.ButtonWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnprint = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_totvat = new anywheresoftware.b4j.objects.LabelWrapper();
_totex = new anywheresoftware.b4j.objects.LabelWrapper();
_totincl = new anywheresoftware.b4j.objects.LabelWrapper();
_btnprintnoprices = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_reference = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btncreatelinesavailablestock = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncreatelinesinstockandshort = new anywheresoftware.b4j.objects.ButtonWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_btncreatelinesdeadstock = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Deletes from tbltransferslines each grid line whose description (column 0) is empty or whose
 * quantity (column 4) reads exactly "0". The grid itself is not changed; _btnsave_action reloads
 * it afterwards.
 */
public String  _clearblancklines() throws Exception{
int _i = 0;
Object[] _rb2 = null;
anywheresoftware.b4j.objects.LabelWrapper _src = null;
boolean _blankline = false;
long _lineid = 0L;
anywheresoftware.b4a.objects.collections.Map _mm = null;
{
final int step7 = 1;
final int limit7 = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_blankline = anywheresoftware.b4a.keywords.Common.False;
_rb2 = (Object[])(_tbllines.getItems().Get(_i));
_src = new anywheresoftware.b4j.objects.LabelWrapper();
// A cell that is not a Label throws on the cast, and the row then counts as blank; any other read
// error does the same.
_src.setObject((javafx.scene.control.Label)(_rb2[(int) (0)]));
try { 
if ((_src.getText()).equals("")) { 
_blankline = anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e11) {
			ba.setLastException(e11);_blankline = anywheresoftware.b4a.keywords.Common.True;
 };
_src = new anywheresoftware.b4j.objects.LabelWrapper();
// Column 4 is the quantity Label filled from AmountDelivered.
_src.setObject((javafx.scene.control.Label)(_rb2[(int) (4)]));
try { 
if ((_src.getText()).equals(BA.NumberToString(0))) { 
_blankline = anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e17) {
			ba.setLastException(e17);_blankline = anywheresoftware.b4a.keywords.Common.True;
 };
// Lines without a description or with a zero quantity are removed from the database
if (_blankline==anywheresoftware.b4a.keywords.Common.True) { 
try { 
// The line id in column 15 is converted to a number. If that fails, the delete is skipped and the
// error is logged.
_lineid = BA.ObjectToLongNumber(_rb2[(int) (15)]);
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("id"),(Object)(_lineid));
_dbutils._deleterecord("tbltransferslines",_mm,"Base");
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3308543516",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 }
};
return "";
}
/**
 * Blanks the header fields and their tags. The date field first gets the current date and time as
 * text, and its tag is set to the current time and then overwritten with an empty string.
 */
public String  _cleardata() throws Exception{
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())) ;
_f_date.setTag((Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_supplier.setText("") ;
_shopname.setText("") ;
_collect.setText("") ;
_collect.setTag((Object)(""));
_f_date.setTag((Object)(""));
_supplier.setTag((Object)(""));
_shopname.setTag((Object)(""));
_deliveryinstructions.setText("");
_deliveryinstructions.setTag((Object)(""));
_reference.setText("");
return "";
}
/**
 * Key handler for the Collect field. Releasing the back-quote key offers a choice between the
 * Collect and Delivered labels from _getini and puts the choice in the field; _btnsave_action
 * later maps it back to the stored word. Other released keys are logged, and pressed keys do
 * nothing.
 */
public String  _collectdel_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _jo = null;
String _strcode = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
String _selectval = "";
b4ja.example.frmquicklookup _sform = null;
try { 
_jo = new Reflection();
_jo.Target = _event.getObject();
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_strcode = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
// Only KEY_PRESSED and KEY_RELEASED are told apart; other key event types fall through without
// action.
switch (BA.switchObjectToInt(BA.ObjectToString(_jo.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_strcode)) {
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_strcode,"BACK_QUOTE")) {
case 0:
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_main._lt._getini("Collect","Collect")));
_lst.Add((Object)(_main._lt._getini("Delivered","Delivered")));
_selectval = "";
_sform = new b4ja.example.frmquicklookup();
_sform._initialize(ba,_main._mainform,_main._lt._getini("Collect/Deliver","Collect/Deliver"),_lst);
_selectval = _sform._show();
if ((_selectval).equals("") == false) { 
_collect.setText(_selectval);};
 break;
default:
anywheresoftware.b4a.keywords.Common.LogImpl("3307494942",_strcode,0);
 break;
}
;
 break;
}
;
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("3307494948",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Only logs the old and new dates; it changes no field.
 */
public String  _datefield_datechanged(long _olddate,long _newdate) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3307953665","Date changed from "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_olddate)+" to "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_newdate),0);
return "";
}
/**
 * Only writes a log line.
 */
public String  _del__action() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3309198849","Action",0);
return "";
}
/**
 * Translates button and label texts through _main._lt._dot; labels tagged "s" keep their text.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _b2 = null;
BA.IterableList _ntlst = null;
int _i = 0;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
_b2 = new anywheresoftware.b4j.objects.ButtonWrapper();
// _pnl is the panel the layout was loaded into, so every button and label of the form passes
// through _dot.
_ntlst = _pnl.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_ntlst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_n2 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_n2.setObject((javafx.scene.Node)(_ntlst.Get(_i)));
if (_n2.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b2.setObject((javafx.scene.control.Button)(_n2.getObject()));
_b2.setText(_main._lt._dot(_b2.getText()));
 };
if (_n2.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_n2.getObject()));
if ((_lbl.getTag()).equals(("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));};
};
 }
};
return "";
}
/**
 * Applies the same button and label text handling to the nodes under a given pane, and calls
 * itself for every Pane found among them.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pp1) throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _b2 = null;
BA.IterableList _ntlst = null;
int _i = 0;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
_b2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_ntlst = _pp1.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_ntlst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_n2 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_n2.setObject((javafx.scene.Node)(_ntlst.Get(_i)));
if (_n2.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_n2.getObject())));};
if (_n2.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b2.setObject((javafx.scene.control.Button)(_n2.getObject()));
_b2.setText(_main._lt._dot(_b2.getText()));
 };
if (_n2.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_n2.getObject()));
if ((_lbl.getTag()).equals(("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));};
};
 }
};
return "";
}
/**
 * Must be called before the form is used. It sets up ba and the defaults, loads the
 * frmTransfersOut layout into _pnl, attaches key handlers and hides buttons according to the
 * _bo_orders_form access level.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _jj = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmTransfersOut");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_jj = new Reflection();
_jj.Target = (Object)(_tbllines.getObject());
// Each handler forwards every KeyEvent of its control to a sub named after the prefix:
// _tbllinesevent_event, _pnl_event, _supplier_event (attached to the shop name field) and
// _collectdel_event.
_jj.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_jj = new Reflection();
_jj.Target = (Object)(_pnl.getObject());
_jj.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_jj = new Reflection();
_jj.Target = (Object)(_shopname.getObject());
_jj.AddEventHandler(ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_jj = new Reflection();
_jj.Target = (Object)(_collect.getObject());
_jj.AddEventHandler(ba,"collectdel","javafx.scene.input.KeyEvent.ANY");
// Full access hides nothing, and Add Modify Only hides delete and process. Read-only or any
// unknown value hides all four action buttons. _ccpopselected later sets visibility again from the
// per-record rules.
switch (BA.switchObjectToInt(_main._sec._bo_orders_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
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
// Both popup-driven fields get the shared popup style from _main, since their values come from
// back-quote lookups.
_shopname.setStyle(_main._stypopup);
_collect.setStyle(_main._stypopup);
_dolang();
return "";
}
/**
 * Opens the inventory view for the stock id in the clicked button's tag. A tag of 0, as on a newly
 * added blank line, does nothing.
 */
public String  _inventoryview_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _bb = null;
_bb = new anywheresoftware.b4j.objects.ButtonWrapper();
_bb.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (BA.ObjectToNumber(_bb.getTag())>0) { 
// The view is initialized only the first time and is reused for later clicks.
if (_i_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_i_view._initialize(ba);
 };
_i_view._ccpopselectedinventory(BA.ObjectToLongNumber(_bb.getTag()));
_i_view._show();
 };
return "";
}
/**
 * Panel-wide key handler. Pressing CONTROL sets _ctrlhooked and releasing it clears it. N pressed
 * while it is set runs _btnadd_action. D is matched but does nothing, and other pressed keys are
 * logged.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _jo = null;
String _strcode = "";
try { 
_jo = new Reflection();
_jo.Target = _event.getObject();
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_strcode = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_jo.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_strcode,"CONTROL","N","D")) {
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
if (_ctrlhooked) { 
_btnadd_action();};
 break;
case 2:
 break;
default:
anywheresoftware.b4a.keywords.Common.LogImpl("3307626010",_strcode,0);
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_strcode,"CONTROL")) {
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break;
}
;
 break;
}
;
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("3307626019",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the main pane the same size as the panel; callSub dispatches this sub.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the grid for transfer _csid. It clears the grid, sets up 18 columns, and adds one row
 * per line with the stock on hand at the destination and at this shop looked up line by line. It
 * then recomputes the totals. The selected cell is reset to -1 before and after, so line actions
 * need a new selection. An error is logged, and rows added before it stay.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _param = null;
anywheresoftware.b4a.objects.collections.List _colswidth = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _headers = null;
anywheresoftware.b4a.objects.collections.List _mm = null;
String _theirstock = "";
String _ourstock = "";
int _i = 0;
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_param = new anywheresoftware.b4a.objects.collections.List();
_param.Initialize();
_param.Add((Object)(_csid));
_colswidth = new anywheresoftware.b4a.objects.collections.List();
_colswidth.Initialize();
// The widths match the 18 columns of the row layout. A width of 0 hides that column in the loop
// below.
_colswidth.Add((Object)(240));
_colswidth.Add((Object)(50));
_colswidth.Add((Object)(100));
_colswidth.Add((Object)(100));
_colswidth.Add((Object)(60));
_colswidth.Add((Object)(60));
_colswidth.Add((Object)(60));
_colswidth.Add((Object)(60));
_colswidth.Add((Object)(60));
_colswidth.Add((Object)(60));
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(70));
try { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllines.getItems().Clear();
// The left join keeps lines whose StockId matches no inventory id. Rows sort by category weight,
// then by description.
_rs = _main._sqdb.ExecQuery2("SELECT * FROM tbltransferslines LEFT OUTER JOIN clinventory ON tbltransferslines.StockId = clinventory.id WHERE tbltransferslines.Deliveryid = ? ORDER BY clinventory.SortWeightCat, tbltransferslines.Description",_param);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Description")));
_headers.Add((Object)(_main._lt._dot("Unit")));
_headers.Add((Object)("Our Stock"));
_headers.Add((Object)(_main._lt._dot("Their Stock")));
_headers.Add((Object)(_main._lt._dot("Quant")));
_headers.Add((Object)(_main._lt._dot("Vatrate")));
_headers.Add((Object)(_main._lt._dot("LastCost")));
_headers.Add((Object)(_main._lt._dot("T Excl")));
_headers.Add((Object)(_main._lt._dot("Vat")));
_headers.Add((Object)(_main._lt._dot("I incul")));
_headers.Add((Object)(_main._lt._dot("totalprice")));
_headers.Add((Object)(_main._lt._dot("Barcode")));
_headers.Add((Object)(""));
_headers.Add((Object)(_main._lt._dot("5")));
_headers.Add((Object)(_main._lt._dot("uCostIncl")));
_headers.Add((Object)(_main._lt._dot("id")));
_headers.Add((Object)(_main._lt._dot("Suppier Code")));
_headers.Add((Object)(_main._lt._dot("View")));
_tbllines.SetColumns(_headers);
{
final int step53 = 1;
final int limit53 = (int) (_colswidth.getSize()-1);
for (_i = (int) (0) ; (step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53); _i = ((int)(0 + _i + step53)) ) {
_tbllines.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_colswidth.Get(_i))));
_tbllines.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_colswidth.Get(_i))) { 
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
_mm = new anywheresoftware.b4a.objects.collections.List();
_mm.Initialize();
// The placeholders are the destination shop id and the line's StockId, matched against the item
// barcode. A missing value becomes "0" through _checknull or the catch.
_mm.Add((Object)(_supplier.getText()));
_mm.Add((Object)(_rs.GetString("StockId")));
// Stock on hand at the destination shop
try { 
_theirstock = _functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.ShopCode)=?) AND ((clinventory.Barcode)=?));",_mm),BA.NumberToString(0));
 } 
       catch (Exception e72) {
			ba.setLastException(e72);
_theirstock = "0";
 };
// Stock on hand at this shop
try { 
_mm.Clear();
// Same lookup with this shop's code in place of the destination.
_mm.Add((Object)(_main._csshopid));
_mm.Add((Object)(_rs.GetString("StockId")));
_ourstock = _functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.ShopCode)=?) AND ((clinventory.Barcode)=?));",_mm),BA.NumberToString(0));
 } 
       catch (Exception e83) {
			ba.setLastException(e83);
_ourstock = "0";
 };
_functions._checknull("","y");
// Null descriptions become empty, their stock goes to column 3 and our stock, parsed as a double,
// to column 2; the "." fills column 16.
_addrow(_rs.GetString("id"),_rs.GetString("StockId"),_rs.GetString("AmountDelivered"),"0","0",_rs.GetString("DeliveryUnit"),_functions._checknull(_rs.GetString("Description"),""),_rs.GetString("exclPrice"),_rs.GetString("vatrate"),_rs.GetString("inculPrice"),_rs.GetString("VatAmount"),_rs.GetString("uCostExcl"),_rs.GetString("uCostIncl"),_theirstock,".",Double.parseDouble(_ourstock));
 }
;
_rs.Close();
} 
       catch (Exception e127) {
			ba.setLastException(e127);
anywheresoftware.b4a.keywords.Common.LogImpl("3308412505",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection is what lets _gcolindex pick the column for the key and click handlers.
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_updateordertotals();
return "";
}
/**
 * Reloads the list of unprocessed transfers the user may view and resets the form so no transfer
 * is open. It first loads the security rules for _csformsec. When viewing needs confirmation and
 * it is refused, nothing else happens.
 */
public String  _refreshdata() throws Exception{
String _sql1 = "";
anywheresoftware.b4a.objects.collections.List _colswidth = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _headers = null;
Object[] _row = null;
int _i = 0;
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals("Yes")) { 
if (anywheresoftware.b4a.keywords.Common.Not(_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid)))) { 
if (true) return "";
 };
 };
_sql1 = "";
// The query unions the scopes allowed by the User, Shop and Group view rules. For example, with
// User and Group set but not Shop, it lists this user's transfers at this shop plus other users'
// transfers at other shops. With none set, _sql1 stays empty.
if ((_main._sec._review.Get((Object)("User"))).equals("Yes")) { 
_sql1 = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
if ((_main._sec._review.Get((Object)("Shop"))).equals("Yes")) { 
_sql1 = _sql1+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";};
if ((_main._sec._review.Get((Object)("Group"))).equals("Yes")) { 
_sql1 = _sql1+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";};
_sql1 = _sql1+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Shop"))).equals("Yes")) { 
_sql1 = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
if ((_main._sec._review.Get((Object)("Group"))).equals("Yes")) { 
_sql1 = _sql1+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";};
_sql1 = _sql1+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Group"))).equals("Yes")) { 
_sql1 = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
_sql1 = _sql1+" order by Reference desc ";
 };
// The detail pane and grid are cleared before the list loads, so no transfer appears open
// afterwards.
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tbllines.getItems().Clear();
_colswidth = new anywheresoftware.b4a.objects.collections.List();
_colswidth.Initialize();
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(120));
_colswidth.Add((Object)(80));
_colswidth.Add((Object)(156));
try { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The list is cleared before the query runs, so a failing query leaves it empty.
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_sql1);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
{
final int step25 = 1;
final int limit25 = (int) (_rs.getColumnCount()-1);
for (_i = (int) (0) ; (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25)) ) {
_headers.Add((Object)(_main._lt._dot(_rs.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_headers);
{
final int step28 = 1;
final int limit28 = (int) (_colswidth.getSize()-1);
for (_i = (int) (0) ; (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28)) ) {
_tblmain.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_colswidth.Get(_i))));
if (0==BA.ObjectToNumber(_colswidth.Get(_i))) { 
_tblmain.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblmain.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
_row = new Object[(int) (_rs.getColumnCount())];
{
int d33 = _row.length;
for (int i33 = 0;i33 < d33;i33++) {
_row[i33] = new Object();
}
};
// Row values follow the column order id, Reference, TransferDate, ShopName that every branch of
// the query selects.
_row[(int) (0)] = (Object)(_rs.GetString("id"));
_row[(int) (1)] = (Object)(_rs.GetString("Reference"));
// Column 2 is read by position; it is TransferDate in every branch.
_row[(int) (2)] = (Object)(_rs.GetString2((int) (2)));
_row[(int) (3)] = (Object)(_rs.GetString("ShopName"));
_tblmain.getItems().Add((Object)(_row));
 }
;
_rs.Close();
} 
       catch (Exception e40) {
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("3307822660",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// With routing integration on, the process button stays hidden.
if ((_main._csroutingintigrate).equals("Yes")) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Putting the last reference into _txtfind fires its text-changed handler, which searches _tblmain
// for that reference.
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
/**
 * Replaces row r with a new row whose first two cells are a red Delete label and a green Edit
 * label, followed by the fourteen given strings. The row keeps its position in the grid.
 */
public String  _replacerow(int _r,String _1,String _2,String _3,String _4,String _5,String _6,String _7,String _8,String _9,String _10,String _11,String _12,String _13,String _14) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _b1 = null;
anywheresoftware.b4j.objects.LabelWrapper _b2 = null;
_tbllines.getItems().RemoveAt(_r);
_b1 = new anywheresoftware.b4j.objects.LabelWrapper();
_b1.Initialize(ba,"");
_b1.setStyle("-fx-text-fill: Red;");
_b1.setText("Delete");
_b2 = new anywheresoftware.b4j.objects.LabelWrapper();
_b2.Initialize(ba,"");
_b2.setStyle("-fx-text-fill: Green;");
_b2.setText("Edit");
_tbllines.getItems().InsertAt(_r,(Object)(new Object[]{(Object)(_b1.getObject()),(Object)(_b2.getObject()),(Object)(_1),(Object)(_2),(Object)(_3),(Object)(_4),(Object)(_5),(Object)(_6),(Object)(_7),(Object)(_8),(Object)(_9),(Object)(_10),(Object)(_11),(Object)(_12),(Object)(_13),(Object)(_14)}));
return "";
}
/**
 * Opens the line editor in add mode on the grid, then moves the selection. With one row the index
 * becomes 0. Otherwise the index becomes the row count and the second-last row is selected at
 * column 3; with 5 rows that is row 3.
 */
public String  _runaddaction() throws Exception{
b4ja.example.frmorderslines _addl = null;
_addl = new b4ja.example.frmorderslines();
_addl._initialize(ba,_tbllines,anywheresoftware.b4a.keywords.Common.False,(int) (0));
_addl._show();
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int) (0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell((int) (_growindex-2),(int) (3));
_tbllines.RequestFocus();
 }
;
return "";
}
/**
 * Removes the row at _growindex from the grid only, then selects the same index, which now holds
 * the row that followed.
 */
public String  _rundeleteaction() throws Exception{
_tbllines.getItems().RemoveAt(_growindex);
_tbllines.SelectCell(_growindex,(int) (3));
return "";
}
/**
 * Opens the line editor in edit mode on row _growindex, then moves the selection the same way
 * _runaddaction does.
 */
public String  _runeditaction() throws Exception{
b4ja.example.frmorderslines _addl = null;
_addl = new b4ja.example.frmorderslines();
_addl._initialize(ba,_tbllines,anywheresoftware.b4a.keywords.Common.True,_growindex);
_addl._show();
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int) (0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell((int) (_growindex-2),(int) (3));
_tbllines.RequestFocus();
 }
;
return "";
}
/**
 * Key handler for the shop name field. Releasing back-quote opens a shop lookup. The chosen id
 * goes into _supplier and its description into _shopname, and both are written to the open header
 * at once, without waiting for a save.
 */
public String  _supplier_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _jo = null;
String _strcode = "";
b4ja.example.frmlookup _sform = null;
anywheresoftware.b4a.objects.collections.List _selections = null;
anywheresoftware.b4a.objects.collections.List _colswidth = null;
String _result = "";
anywheresoftware.b4a.objects.collections.List _mm = null;
try { 
_jo = new Reflection();
_jo.Target = _event.getObject();
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_strcode = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_jo.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_strcode)) {
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_strcode,"BACK_QUOTE")) {
case 0:
_sform = new b4ja.example.frmlookup();
_selections = new anywheresoftware.b4a.objects.collections.List();
_selections.Initialize();
_selections.Add((Object)("id"));
_selections.Add((Object)("Description"));
_colswidth = new anywheresoftware.b4a.objects.collections.List();
_colswidth.Initialize();
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(250));
_sform._initialize(ba,_main._mainform,"Shops","select id,description from clshops ",_selections,"Description",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colswidth,"non",anywheresoftware.b4a.keywords.Common.False);
_result = _sform._show();
if ((_result).equals("") == false) { 
_supplier.setText(_result);
_mm = new anywheresoftware.b4a.objects.collections.List();
_mm.Initialize();
_mm.Add((Object)(_result));
_shopname.setText(_main._sqdb.ExecQuerySingleResult2("select description from clshops where id=?",_mm));
_mm.Clear();
_mm.Add((Object)(_result));
_mm.Add((Object)(_shopname.getText()));
// _csid is concatenated into the statement, so a transfer must be open; with an empty id the
// statement is invalid and the error is logged.
_main._sqdb.ExecNonQuery2("update tbltransfers set destinationshopid=?,ShopName=? where id="+_csid,_mm);
 };
 break;
default:
 break;
}
;
 break;
}
;
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
anywheresoftware.b4a.keywords.Common.LogImpl("3307560494",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _supplier_selectedindexchanged(long _index,Object _newvalue) throws Exception{
return "";
}
/**
 * Called on every cell selection. The stored row and column drive the other grid handlers.
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _cell) throws Exception{
_growindex = _row;
_gcolindex = _column;
_gcell = _cell;
return "";
}
/**
 * Keyboard handling for the grid. On key press, CONTROL arms the Ctrl shortcuts, S saves (when the
 * save button shows) and P processes while Ctrl is held, DELETE or SUBTRACT deletes the selected
 * line, and INSERT or ADD adds a blank line. On key release, CONTROL disarms, and back-quote edits
 * the selected cell in the description or quantity column. Errors are logged as "oops".
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _jo = null;
String _strcode = "";
anywheresoftware.b4a.objects.collections.Map _whr = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
long _lineid = 0L;
b4ja.example.frmlookup _sform = null;
Object[] _rb = null;
anywheresoftware.b4a.objects.collections.List _selections = null;
anywheresoftware.b4a.objects.collections.List _colswidth = null;
anywheresoftware.b4j.objects.LabelWrapper _a = null;
anywheresoftware.b4j.objects.ButtonWrapper _but = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _c = null;
String _sqlclstate = "";
String _result = "";
String _nq = "";
try { 
_jo = new Reflection();
_jo.Target = _event.getObject();
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_strcode = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_jo.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_strcode,"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD")) {
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
// Ctrl+S saves only when the save button is visible, matching what the permission rules allow.
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();};
 break;
case 2:
if (_ctrlhooked) { 
_btnprocess_action();};
 break;
// The database delete uses the id in column 15 and is only logged if it fails. The grid row is
// removed and the totals recomputed either way.
case 3:
 case 4:
try { 
_lineid = BA.ObjectToLongNumber(((Object[])_tbllines.getItems().Get(_growindex))[(int) (15)]);
_whr = new anywheresoftware.b4a.objects.collections.Map();
_whr.Initialize();
_whr.Put((Object)("id"),(Object)(_lineid));
_dbutils._deleterecord("tbltransferslines",_whr,"Base");
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("3307691555",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tbllines.getItems().RemoveAt(_growindex);
_updateordertotals();
 break;
case 5:
 case 6:
_addblanklinetodatabase();
// When the added line is the only one, the whole transfer is reloaded so that _poplines rebuilds
// the grid.
if (_tbllines.getItems().getSize()==1) { 
_ccpopselected();};
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_strcode,"CONTROL","BACK_QUOTE")) {
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break;
case 1:
// Description column: pick a stock item for the line
if (_gcolindex==0) { 
_sform = new b4ja.example.frmlookup();
_selections = new anywheresoftware.b4a.objects.collections.List();
_selections.Initialize();
_selections.Add((Object)("id"));
_selections.Add((Object)("Description"));
_selections.Add((Object)("Re-Order"));
_selections.Add((Object)("On Hand"));
_colswidth = new anywheresoftware.b4a.objects.collections.List();
_colswidth.Initialize();
_colswidth.Add((Object)(0));
_colswidth.Add((Object)(350));
_colswidth.Add((Object)(90));
_colswidth.Add((Object)(90));
// The picker lists items stocked at the destination shop, parsed from _supplier, excluding Derived
// Inventory. An empty or non-numeric destination throws here and ends in the outer catch.
_sqlclstate = "SELECT clinventory.id, clinventory.Description, clinventory.MinQuantity, clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.ShopCode)="+BA.NumberToString((long) (Double.parseDouble(_supplier.getText())))+") And ((clinventoryshop.TypeOfInventory) not like 'Derived Inventory')) ";
_sform._initialize(ba,_main._mainform,"Stock Items",_sqlclstate,_selections,"Description",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colswidth,"non",anywheresoftware.b4a.keywords.Common.False);
_result = _sform._show();
if ((_result).equals("") == false) { 
_rb = (Object[])(_tbllines.getItems().Get(_growindex));
_lineid = BA.ObjectToLongNumber(_rb[(int) (15)]);
_whr = new anywheresoftware.b4a.objects.collections.Map();
_whr.Initialize();
_whr.Put((Object)("id"),(Object)(_lineid));
_c = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_selections.Clear();
_selections.Add((Object)(_result));
_selections.Add((Object)(_main._csshopid));
// The chosen item is then read at this shop, so its cost and on-hand figure come from the source
// side. If this shop has no record for it, only "not found" is logged.
_c = _main._sqdb.ExecQuery2("SELECT clinventory.*, clinventoryshop.CurrentStock,clinventoryshop.AverageCost FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE clinventory.id=? AND clinventoryshop.ShopCode=?",_selections);
if (_c.NextRow()) { 
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.setObject((javafx.scene.control.Label)(_rb[(int) (0)]));
_a.setText(_functions._checknull(_c.GetString("Description"),""));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (1)]));
_a.setText(_functions._checknull(_c.GetString("PurchaseUnit"),""));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (5)]));
_a.setText(BA.NumberToString(0));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (6)]));
_a.setText(BA.NumberToString(_functions._checkdouble(_c.GetString("AverageCost"),0.0)));
// Column 11 takes the item barcode, which is written as the line's StockId and used for the
// transfer rate.
_rb[(int) (11)] = (Object)(_functions._checknull(_c.GetString("Barcode"),""));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (2)]));
_a.setText(BA.NumberToString(_functions._checkdouble(_c.GetString("CurrentStock"),0.0)));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (16)]));
_a.setText("");
_but = new anywheresoftware.b4j.objects.ButtonWrapper();
_but.setObject((javafx.scene.control.Button)(_rb[(int) (17)]));
// The view button's tag becomes the chosen item id, so _inventoryview_action opens this item.
_but.setTag((Object)(_result));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (4)]));
// Totals are recomputed with the quantity already in column 4 and the new cost in column 6.
_updatetotals(Double.parseDouble(_a.getText()));
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("StockId"),_rb[(int) (11)]);
_a.setObject((javafx.scene.control.Label)(_rb[(int) (1)]));
_mm.Put((Object)("DeliveryUnit"),(Object)(_a.getText()));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (0)]));
_mm.Put((Object)("Description"),(Object)(_a.getText()));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (7)]));
_mm.Put((Object)("exclPrice"),(Object)(_a.getText()));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (5)]));
_mm.Put((Object)("vatrate"),(Object)(_a.getText()));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (9)]));
_mm.Put((Object)("inculPrice"),(Object)(_a.getText()));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (8)]));
_mm.Put((Object)("VatAmount"),(Object)(_a.getText()));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (6)]));
_mm.Put((Object)("uCostExcl"),(Object)(_a.getText()));
_mm.Put((Object)("uCostIncl"),_rb[(int) (14)]);
// The transfer rate is looked up for this shop, the destination and the barcode, and is stored
// with the line.
_mm.Put((Object)("IntershopTransferRate"),(Object)(_functions._gettransferrate(_main._csshopid,(long)(Double.parseDouble(_supplier.getText())),BA.ObjectToLongNumber(_rb[(int) (11)]))));
_dbutils._updaterecord2("tbltransferslines",_mm,_whr);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("3307691651","not found",0);
 };
_c.Close();
 };
 };
// Quantity column: ask for a new quantity and recalculate the line
if (_gcolindex==4) { 
// Prompts for the new quantity through _changetablecell.
_nq = _functions._changetablecell(_tbllines,_growindex,_gcolindex,"New quantity");
// The answer passes through _checkdouble with default 0.0 and is normalized by NumberToString. A
// result of 0 marks the line for deletion on the next save.
_nq = BA.NumberToString(_functions._checkdouble(_nq,0.0));
_updatetotals(Double.parseDouble(_nq));
_rb = (Object[])(_tbllines.getItems().Get(_growindex));
_lineid = BA.ObjectToLongNumber(_rb[(int) (15)]);
_whr = new anywheresoftware.b4a.objects.collections.Map();
_whr.Initialize();
_whr.Put((Object)("id"),(Object)(_lineid));
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
// Both amounts get the new quantity, along with the recomputed line values read back from the
// labels.
_mm.Put((Object)("AmountDelivered"),(Object)(_nq));
_mm.Put((Object)("AmountReceived"),(Object)(_nq));
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.setObject((javafx.scene.control.Label)(_rb[(int) (7)]));
_mm.Put((Object)("exclPrice"),(Object)(_a.getText()));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (5)]));
_mm.Put((Object)("vatrate"),(Object)(_a.getText()));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (9)]));
_mm.Put((Object)("inculPrice"),(Object)(_a.getText()));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (8)]));
_mm.Put((Object)("VatAmount"),(Object)(_a.getText()));
_a.setObject((javafx.scene.control.Label)(_rb[(int) (6)]));
_mm.Put((Object)("uCostExcl"),(Object)(_a.getText()));
_mm.Put((Object)("uCostIncl"),_rb[(int) (14)]);
_dbutils._updaterecord2("tbltransferslines",_mm,_whr);
_updateordertotals();
 };
 break;
default:
 break;
}
;
 break;
}
;
 } 
       catch (Exception e107) {
			ba.setLastException(e107);
anywheresoftware.b4a.keywords.Common.LogImpl("3307691708","oops",0);
 };
return "";
}
/**
 * Opens the clicked header row. Its id becomes _csid and its reference becomes _csnameshop before
 * _ccpopselected loads it. Nothing happens until a row has been selected once.
 * _txtfind_textchanged also calls it, with a null event.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _rb2 = null;
try { 
if (_csindexshop!=-1) { 
_rb2 = (Object[])(_tblmain.getSelectedRowValues());
// Column 1 of the list row is the Reference, used as the name shown in the delete prompt.
_csnameshop = BA.ObjectToString(_rb2[(int) (1)]);
_csid = BA.ObjectToString(_rb2[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("3308084749",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the index only while a row is selected, so clearing the selection keeps the last index.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
/**
 * Searches column 1 (Reference) of _tblmain for the typed text. When _findintable reports a match,
 * it opens the selected row as if it had been clicked.
 */
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
boolean _found = false;
_found = _functions._findintable(_txtfind.getText(),(long)(1),_tblmain,anywheresoftware.b4a.keywords.Common.True);
if (_found==anywheresoftware.b4a.keywords.Common.True) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Sums columns 7, 8 and 9 of every grid row into the excl, vat and incl totals. The running totals
 * are kept as strings and parsed back at each step. Lines of 30/4.5/34.5 and 20/3/23 give 50, 7.5
 * and 57.5 before _checkmoney formats them. A cell that is not a Label or not a number throws to
 * the caller.
 */
public String  _updateordertotals() throws Exception{
String _totex2 = "";
String _totvat2 = "";
String _totincl2 = "";
Object[] _rb = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _a = null;
_totex2 = BA.NumberToString(0);
_totvat2 = BA.NumberToString(0);
_totincl2 = BA.NumberToString(0);
{
final int step5 = 1;
final int limit5 = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_rb = (Object[])(_tbllines.getItems().Get(_i));
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.setObject((javafx.scene.control.Label)(_rb[(int) (7)]));
// Parses both the running total and the cell text on each pass; an empty grid leaves all three
// totals at "0".
_totex2 = BA.NumberToString(Double.parseDouble(_totex2)+Double.parseDouble(_a.getText()));
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.setObject((javafx.scene.control.Label)(_rb[(int) (8)]));
_totvat2 = BA.NumberToString(Double.parseDouble(_totvat2)+Double.parseDouble(_a.getText()));
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.setObject((javafx.scene.control.Label)(_rb[(int) (9)]));
_totincl2 = BA.NumberToString(Double.parseDouble(_totincl2)+Double.parseDouble(_a.getText()));
 }
};
// Totals are shown only after the loop, so a throw part way through leaves the previous labels
// untouched.
_totex.setText(_functions._checkmoney(_totex2));
_totincl.setText(_functions._checkmoney(_totincl2));
_totvat.setText(_functions._checkmoney(_totvat2));
return "";
}
/**
 * Fires 4000 ms after a save. Disabling the timer here makes it fire only once per save.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Recomputes the selected row's vat, total excl and total incl from its vat rate (column 5), its
 * unit cost (column 6) and the given quantity. For cost 10, rate 15 and quantity 3: vat per unit
 * is 1.5, column 14 becomes 11.5, vat is 4.5, excl is 30 and incl is 30 + 4.5 = 34.5. Errors are
 * logged.
 */
public String  _updatetotals(double _qty) throws Exception{
Object[] _rb = null;
String _vr = "";
String _pr2 = "";
double _vat = 0;
String _vatamount = "";
anywheresoftware.b4j.objects.LabelWrapper _a = null;
try { 
// Acts on row _growindex, so the caller must have a selected row; -1 throws and is logged.
_rb = (Object[])(_tbllines.getItems().Get(_growindex));
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.setObject((javafx.scene.control.Label)(_rb[(int) (5)]));
_vr = _a.getText();
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.setObject((javafx.scene.control.Label)(_rb[(int) (6)]));
_pr2 = _a.getText();
// Vat per unit; index 14 holds the unit cost including vat
_vat = Double.parseDouble(_pr2)*Double.parseDouble(_vr)/100.0;
_rb[(int) (14)] = (Object)(_vat+Double.parseDouble(_pr2));
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.setObject((javafx.scene.control.Label)(_rb[(int) (8)]));
// The vat shown is the _checkmoney result of vat per unit times quantity.
_vatamount = _functions._checkmoney(BA.NumberToString(_vat*_qty));
_a.setText(_vatamount);
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.setObject((javafx.scene.control.Label)(_rb[(int) (7)]));
_a.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_pr2)*_qty)));
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.setObject((javafx.scene.control.Label)(_rb[(int) (9)]));
// The incl total adds the vat as returned by _checkmoney, so it carries the same rounding as the
// vat column.
_a.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_pr2)*_qty+Double.parseDouble(_vatamount))));
} 
       catch (Exception e24) {
			ba.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("3308740119",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Sets the sender for the call and dispatches PNL_RESIZE directly. Any other name returns
 * BA.SubDelegator.SubNotFound.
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
