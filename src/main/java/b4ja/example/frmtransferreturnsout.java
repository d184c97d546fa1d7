/*
 * Runs a JavaFX form for return transfers between shops. tblmain lists the unprocessed Return
 * transfers that the user's view rights allow, and picking one sets _csid, after which
 * _ccpopselected fills the header fields and _poplines fills tbllines from tbltransferslines.
 * Edits to a line's short or damaged quantity recompute that row in the grid and write it back.
 * Save, delete, print and process act on the header named by _csid, and processing commits its
 * postings only when debits and credits agree. _initialize must run before any other method,
 * because it creates ba and loads the layout that binds the control fields.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Keeps its per-form state in public fields: _csid names the transfer on screen, and _growindex
 * and _gcolindex hold the selected cell of tbllines. The wrapper fields are bound to nodes when
 * _initialize loads the layout. htSubs is the name-to-method table loaded from this class.
 */
public class frmtransferreturnsout extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance to initialise fills it from this class's
     * methods, and later instances reuse the same table instead of scanning the class again.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * Creates the FxBA for this instance on the first call only, then runs _class_globals so every
	 * field gets its starting value before _initialize touches the controls.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmtransferreturnsout", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Whether the table was just loaded or already existed, this instance's ba is pointed
            // at the shared one.
            ba.htSubs = htSubs;
            
        }
        // In shell mode _class_globals is invoked directly by reflection; otherwise the
        // class_globals event is raised, which reaches the same method by name.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmtransferreturnsout.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the row last selected in tblmain; -1 until a row is selected, and _tblmain_mouseclicked
 * does nothing while it is -1. No method here sets it back to -1 once a row has been selected.
 */
public long _csindexshop = 0L;
/**
 * Header table used by the save, delete, process, load and list queries; _class_globals sets it to
 * tbltransfers.
 */
public String _cstablename = "";
/**
 * Id of the transfer on screen, kept as text. It is the Deliveryid key for every line query and
 * the id key for header updates, and it stays empty until a list row is picked or _btnadd_action
 * inserts a new header.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference of the current transfer: set on load and on add, used as RefId for the printed
 * reports, and written into the find box by _refreshdata.
 */
public String _csfindval = "";
/**
 * Holds column 1 of the picked tblmain row, which is the reference, and appears in the delete
 * confirmation text.
 */
public String _csnameshop = "";
/**
 * Security section name passed to _main._sec._getall and to each _functions._confirm call.
 */
public String _csformsec = "";
/**
 * Row and column of the selected cell in tbllines. _tbllines_selectedcellchanged sets them and
 * _poplines resets them to -1; the click, key and total methods index the grid with them.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * Inventory detail form, initialised on first use by _inventoryview_action and reused afterwards.
 */
public b4ja.example.frminventoryview _i_view = null;
/**
 * True while the Control key is held; both key handlers maintain it so that Ctrl+N, Ctrl+S and
 * Ctrl+P can be detected.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
/**
 * Detail pane that is visible while a transfer is loaded, and hidden by _refreshdata or when
 * loading fails.
 */
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _thenode = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _grditems = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _shopname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supplier = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _collect = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _deliveryinstructions = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinesshort = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinescategory = null;
/**
 * Line grid with 18 cells per row as built by _addrow: 0 description, 1 unit, 2 short, 3 damaged,
 * 4 quantity, 5 vat rate, 6 unit cost excl, 7 total excl, 8 vat, 9 total incl (all Labels); 10
 * extra qty, 11 stock id, 12 blank, 13 short qty, 14 unit cost incl, 15 line id (plain values); 16
 * received (Label); 17 view button. The methods that edit or total rows read cells by these
 * positions.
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
 * List of transfers filled by _refreshdata: cell 0 is the id, 1 the reference, 2 the transfer date
 * and 3 the shop name.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _originalref = null;
/**
 * One-shot timer started by _btnsave_action; after four seconds it clears _lblfeedback through
 * _updatetimer_tick.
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
 * Creates an empty line for the current transfer in tbltransferslines and shows it at the end of
 * the grid. An empty grid triggers a full save first. Any failure is logged and the method still
 * returns an empty string.
 */
public String  _addblanklinetodatabase() throws Exception{
anywheresoftware.b4a.objects.collections.Map _receipt = null;
long _geti = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _idparams = null;
try { 
// With no rows yet, the header is saved first; that runs _clearblancklines and reloads the
// document through _ccpopselected before the new line is inserted.
if (_tbllines.getItems().getSize()==0) { 
_btnsave_action();};
_receipt = new anywheresoftware.b4a.objects.collections.Map();
_receipt.Initialize();
_receipt.Initialize();
// StockId 0 leaves the line unlinked to an item: _inventoryview_action ignores tags that are not
// above zero, and the inner join in _poplines leaves out lines whose StockId matches no
// clinventory id.
_receipt.Put((Object)("StockId"),(Object)(0));
_receipt.Put((Object)("Deliveryid"),(Object)(_csid));
// Delivered and received start at 1 and every amount starts at 0, so the new row adds nothing to
// the totals until it is edited.
_receipt.Put((Object)("AmountDelivered"),(Object)(1));
_receipt.Put((Object)("AmountReceived"),(Object)(1));
_receipt.Put((Object)("DeliveryUnit"),(Object)(""));
_receipt.Put((Object)("Description"),(Object)(""));
_receipt.Put((Object)("exclPrice"),(Object)(0));
_receipt.Put((Object)("vatrate"),(Object)(0));
_receipt.Put((Object)("inculPrice"),(Object)(0));
_receipt.Put((Object)("VatAmount"),(Object)(0));
_receipt.Put((Object)("uCostExcl"),(Object)(0));
_receipt.Put((Object)("uCostIncl"),(Object)(0));
_dbutils._insertsingle("tbltransferslines",_receipt,anywheresoftware.b4a.keywords.Common.True);
_idparams = new anywheresoftware.b4a.objects.collections.List();
_idparams.Initialize();
_idparams.Add((Object)(_csid));
// The highest line id under this transfer is taken to be the line just inserted. The query returns
// text, so the value is parsed as a double and then cast to long.
_geti = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) as theid from tbltransferslines where Deliveryid=?",_idparams)));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("select * from tbltransferslines where id="+BA.NumberToString(_geti));
while (_rs.NextRow()) {
// Short and extra quantities go in as "0", received as empty text and damaged as 0.0, matching a
// line that has not been checked yet.
_addrow(_rs.GetString("id"),_rs.GetString("StockId"),_rs.GetString("AmountDelivered"),"0","0",_rs.GetString("DeliveryUnit"),_rs.GetString("Description"),_rs.GetString("exclPrice"),_rs.GetString("vatrate"),_rs.GetString("inculPrice"),_rs.GetString("VatAmount"),_rs.GetString("uCostExcl"),_rs.GetString("uCostIncl"),BA.NumberToString(0),"",0.0);
 }
;
_rs.Close();
 } 
       catch (Exception e19) {
			// Errors are recorded on ba and logged; nothing is shown to the user.
			ba.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("3303431711",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Appends one row to tbllines in the 18-cell layout described at _tbllines. Values the user sees
 * become Labels, so later code can read and rewrite them by cell index. The stock id, line id and
 * the other hidden values are stored as plain strings. Nothing is written to the database.
 */
public String  _addrow(String _id,String _stockid,String _qtydelivered,String _shortqty,String _xtraqty,String _dunit,String _invdesc,String _excl,String _vatrate,String _incl,String _vatamount,String _uexcl,String _uincl,String _amountshort,String _receivedamt,double _damaged) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbldelivered = null;
anywheresoftware.b4j.objects.LabelWrapper _lblinvdesc = null;
anywheresoftware.b4j.objects.LabelWrapper _lblexcl = null;
anywheresoftware.b4j.objects.LabelWrapper _lblvatamount = null;
anywheresoftware.b4j.objects.LabelWrapper _lblincl = null;
anywheresoftware.b4j.objects.LabelWrapper _lblucostexcl = null;
anywheresoftware.b4j.objects.LabelWrapper _lblunit = null;
anywheresoftware.b4j.objects.LabelWrapper _lblvat = null;
anywheresoftware.b4j.objects.LabelWrapper _lblshort = null;
anywheresoftware.b4j.objects.LabelWrapper _lbldamaged = null;
anywheresoftware.b4j.objects.LabelWrapper _lblreceived = null;
anywheresoftware.b4j.objects.ButtonWrapper _inventory = null;
_lbldelivered = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldelivered.Initialize(ba,"");
_lbldelivered.setText(_qtydelivered);
_lblinvdesc = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinvdesc.Initialize(ba,"");
_lblinvdesc.setText(_invdesc);
_lblexcl = new anywheresoftware.b4j.objects.LabelWrapper();
_lblexcl.Initialize(ba,"");
_lblexcl.setText(_excl);
_lblvatamount = new anywheresoftware.b4j.objects.LabelWrapper();
_lblvatamount.Initialize(ba,"");
_lblvatamount.setText(_vatamount);
_lblincl = new anywheresoftware.b4j.objects.LabelWrapper();
_lblincl.Initialize(ba,"");
_lblincl.setText(_incl);
_lblucostexcl = new anywheresoftware.b4j.objects.LabelWrapper();
_lblucostexcl.Initialize(ba,"");
_lblucostexcl.setText(_uexcl);
_lblunit = new anywheresoftware.b4j.objects.LabelWrapper();
_lblunit.Initialize(ba,"");
_lblunit.setText(_dunit);
_lblvat = new anywheresoftware.b4j.objects.LabelWrapper();
_lblvat.Initialize(ba,"");
_lblvat.setText(_vatrate);
_lblshort = new anywheresoftware.b4j.objects.LabelWrapper();
_lblshort.Initialize(ba,"");
// Short and damaged quantities are drawn blue; these are the two columns edited with the
// back-quote key in _tbllinesevent_event.
_lblshort.setStyle("-fx-text-fill: Blue;");
_lblshort.setText(_amountshort);
_lbldamaged = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldamaged.Initialize(ba,"");
_lbldamaged.setStyle("-fx-text-fill: Blue;");
_lbldamaged.setText(BA.NumberToString(_damaged));
_lblreceived = new anywheresoftware.b4j.objects.LabelWrapper();
_lblreceived.Initialize(ba,"");
_lblreceived.setText(_receivedamt);
_inventory = new anywheresoftware.b4j.objects.ButtonWrapper();
// The event prefix InventoryView sends clicks on this button to _inventoryview_action, which reads
// the stock id from the button's tag.
_inventory.Initialize(ba,"InventoryView");
_inventory.setText("...");
_inventory.setTag((Object)(_stockid));
// The hidden cells 10 to 15 carry raw values that the key handler and _clearblancklines read back
// by position, most of all the line id at 15.
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_lblinvdesc.getObject()),(Object)(_lblunit.getObject()),(Object)(_lblshort.getObject()),(Object)(_lbldamaged.getObject()),(Object)(_lbldelivered.getObject()),(Object)(_lblvat.getObject()),(Object)(_lblucostexcl.getObject()),(Object)(_lblexcl.getObject()),(Object)(_lblvatamount.getObject()),(Object)(_lblincl.getObject()),(Object)(_xtraqty),(Object)(_stockid),(Object)(""),(Object)(_shortqty),(Object)(_uincl),(Object)(_id),(Object)(_lblreceived.getObject()),(Object)(_inventory.getObject())}));
return "";
}
/**
 * Appends a marker row whose first cell is a blue Add label followed by empty strings. Clicking
 * that cell makes _atbllines_mouseclicked open the line editor.
 */
public String  _addtailrow() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbldelete = null;
_lbldelete = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldelete.Initialize(ba,"");
_lbldelete.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_lbldelete.setText("Add");
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_lbldelete.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
/**
 * Handles a click in tbllines by reading the selected cell as a Label and running the add, delete
 * or edit action named by its text. A cell holding a plain string, or no selection (index -1),
 * throws; the exception is caught and logged, so such clicks do nothing.
 */
public String  _atbllines_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
Object[] _ts = null;
anywheresoftware.b4j.objects.LabelWrapper _tablevalue = null;
try { 
_ts = (Object[])(_tbllines.getItems().Get(_growindex));
_tablevalue = new anywheresoftware.b4j.objects.LabelWrapper();
_tablevalue.setObject((javafx.scene.control.Label)(_ts[_gcolindex]));
// The texts compared here come from _addtailrow (Add) and _replacerow (Delete, Edit); a label with
// any other text starts no action.
if (_tablevalue.getText().equals("Add")) { 
_runaddaction();};
if (_tablevalue.getText().equals("Delete")) { 
_rundeleteaction();};
if (_tablevalue.getText().equals("Edit")) { 
_runeditaction();};
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("3305201161",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Inserts a new, unprocessed Return header for the current user and shop, then reloads the list so
 * the new document can be found by its reference.
 */
public String  _btnadd_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _receipt = null;
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(_functions._onlydate(_functions._gettodaysdate()));
// Asks _functions for the next reference in tbltransfers with the ST prefix. The result is kept in
// _csfindval for printing and for the find box.
_csfindval = _functions._getnextref(_cstablename,"ST");
_receipt = new anywheresoftware.b4a.objects.collections.Map();
_receipt.Initialize();
_receipt.Put((Object)("ShopId"),(Object)(_main._csshopid));
// Processed 0 keeps the header in the list queries of _refreshdata, and those queries filter on
// TypeOfTransfer Return.
_receipt.Put((Object)("Processed"),(Object)(0));
_receipt.Put((Object)("userid"),(Object)(_main._csuserid));
_receipt.Put((Object)("Reference"),(Object)(_csfindval));
// New documents start as Delivered, which is the stored word _btnsave_action tests before it adds
// a routing entry.
_receipt.Put((Object)("Collect"),(Object)("Delivered"));
_receipt.Put((Object)("TransferDate"),(Object)(_f_date.getText()));
_receipt.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_receipt.Put((Object)("TypeOfTransfer"),(Object)("Return"));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle(_cstablename,_receipt,anywheresoftware.b4a.keywords.Common.True);
// the new transfer is the latest one of this user
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// _refreshdata writes _csfindval into the find box and clears the header fields;
// _txtfind_textchanged reacts to changes in that box.
_refreshdata();
// Save is enabled afterwards so the new header can be stored without first picking it from the
// list.
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_f_date.RequestFocus();
return "";
}
/**
 * Adds a line for every item of one chosen category that the transfer's shop stocks, then reloads
 * the grid. Existing lines are kept, and if nothing is chosen in the lookup the document is left
 * unchanged. Errors are only logged.
 */
public String  _btncreatelinescategory_action() throws Exception{
b4ja.example.frmlookup _f_lookup = null;
anywheresoftware.b4a.objects.collections.List _colslist = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _catexpense = "";
anywheresoftware.b4a.objects.collections.List _thedata = null;
_thedata = new anywheresoftware.b4a.objects.collections.List();
_thedata.Initialize();
try { 
_f_lookup = new b4ja.example.frmlookup();
_colslist = new anywheresoftware.b4a.objects.collections.List();
_colslist.Initialize();
_colslist.Add((Object)("id"));
_colslist.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// A width of 0 hides the id column in the lookup and leaves the description column at 350.
_widths.Add((Object)(0));
_widths.Add((Object)(350));
_f_lookup._initialize(ba,_main._mainform,"Categories","SELECT id, Code FROM clinventorycategories ",_colslist,"Code",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
// The code treats an empty string from the lookup as no choice.
_catexpense = _f_lookup._show();
if ((_catexpense).equals("") == false) { 
// The column list is reused as the parameter list: the transfer id fills the first ? and the
// chosen category fills the second.
_colslist.Clear();
_colslist.Add((Object)(_csid));
_colslist.Add((Object)(_catexpense));
// Items are joined through the shop of this transfer and need a conversion factor from their
// purchase unit to their default unit; an item without that factor row gets no line. Quantity and
// all prices start at 0, while both unit costs take the shop's average cost.
_main._sqdb.ExecNonQuery2("INSERT INTO tbltransferslines ( DeliveryUnit, AmountDelivered, Deliveryid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount ) Select clinventory.PurchaseUnit, 0 As Expr1, tbltransfers.id, clinventory.Description, clinventory.Barcode, clinventoryshop.AverageCost, clinventoryshop.AverageCost, 0 As w, 0 As x, 0 As y, 0 As z FROM tbltransfers INNER JOIN ((clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) INNER JOIN clconversionfactors ON (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) And (clinventory.DefaultUnit = clconversionfactors.UnitTo)) ON tbltransfers.shopid = clinventoryshop.ShopCode WHERE (((tbltransfers.id)=?) And ((clinventory.fGroup)=?));   ",_colslist);
_poplines();
 };
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("3305463330",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Replaces every line of the transfer with one line per item whose current stock in the
 * destination shop is below its minimum. Each line is sized to bring stock back to the reorder
 * quantity. Errors are logged, and the grid is reloaded only on success.
 */
public String  _btncreatelinesshort_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _colslist = null;
long _supplierid = 0L;
try { 
_colslist = new anywheresoftware.b4a.objects.collections.List();
_colslist.Initialize();
try { 
// Supplier text that is not a number falls back to 0.
_supplierid = (long)(Double.parseDouble(_supplier.getText()));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
_supplierid = (long)(0);
 };
_colslist.Add((Object)(_csid));
// Existing lines are deleted first, so running this twice does not duplicate lines.
_main._sqdb.ExecNonQuery2("delete from tbltransferslines where Deliveryid =?",_colslist);
// Quantity is converted from default units to purchase units by dividing by cfactor. Example:
// reorder 50, current 20 and cfactor 10 give 3 purchase units; with an average cost of 4, both
// price columns become 4 * 30 / 10 = 12, and vat stays 0.
_main._sqdb.ExecNonQuery2("INSERT INTO tbltransferslines ( DeliveryUnit, AmountDelivered, Deliveryid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount ) Select clinventory.PurchaseUnit, (ReOrderQuant-currentstock)/cfactor As Expr1, tbltransfers.id, clinventory.Description, clinventory.Barcode, clinventoryshop.AverageCost, clinventoryshop.AverageCost, 0 As w, AverageCost*(ReOrderQuant-currentstock)/cfactor As x, AverageCost *(ReOrderQuant -currentstock )/cfactor As y, 0 As z FROM (tbltransfers INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) ON tbltransfers.destinationshopid = clinventoryshop.ShopCode) INNER JOIN clconversionfactors ON (clinventory.DefaultUnit = clconversionfactors.UnitTo) And (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) WHERE (((tbltransfers.id)=?) And ((clinventoryshop.CurrentStock)<minquant));    ",_colslist);
_poplines();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("3305397782",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the date picker from _functions, which writes the chosen date into _f_date.
 */
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Deletes the current header after the user confirms, together with its routing rows of type 6,
 * then reloads the list. The list is reloaded whether or not the user confirmed.
 */
public String  _btndelete_action() throws Exception{
b4ja.example.frmdialog _msg1 = null;
anywheresoftware.b4a.objects.collections.Map _receipt = null;
// The dialog text names the reference held in _csnameshop.
_msg1 = new b4ja.example.frmdialog();
_msg1._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
if (BA.ObjectToBoolean(_msg1._show())) { 
// When the delete right demands an extra confirmation and _functions._confirm fails, the method
// leaves without deleting or reloading.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_receipt = new anywheresoftware.b4a.objects.collections.Map();
_receipt.Initialize();
_receipt.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstablename,_receipt,"Not");
_receipt.Clear();
// Routing rows are matched by a salesID equal to this transfer id and by RouteType 6.
_receipt.Put((Object)("salesID"),(Object)(_csid));
_receipt.Put((Object)("RouteType"),(Object)(6));
_dbutils._deleterecord("tblrouting",_receipt,"Base");
 };
_refreshdata();
return "";
}
/**
 * Saves first so the report reads the stored header and lines, then prints rptSupplierOrder for
 * the current reference as a PDF.
 */
public String  _btnprint_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _finalreceipts = null;
String _postfix = "";
_btnsave_action();
_finalreceipts = new anywheresoftware.b4a.objects.collections.Map();
_finalreceipts.Initialize();
_finalreceipts.Put((Object)("RefId"),(Object)(_csfindval));
_postfix = "";
// The output name is today's date text from _functions with dots, dashes, spaces and colons
// removed.
_functions._printreport("rptSupplierOrder",anywheresoftware.b4a.keywords.Common.True,_finalreceipts,_functions._gettodaysdate().replace(".","").replace("-","").replace(" ","").replace(":",""),"PDF");
return "";
}
/**
 * Same flow as _btnprint_action, but prints the rptSupplierOrderNoPrices report.
 */
public String  _btnprintnoprices_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _finalreceipts = null;
String _postfix = "";
_btnsave_action();
_finalreceipts = new anywheresoftware.b4a.objects.collections.Map();
_finalreceipts.Initialize();
_finalreceipts.Put((Object)("RefId"),(Object)(_csfindval));
_postfix = "";
_functions._printreport("rptSupplierOrderNoPrices",anywheresoftware.b4a.keywords.Common.True,_finalreceipts,_functions._gettodaysdate().replace(".","").replace("-","").replace(" ","").replace(":",""),"PDF");
return "";
}
/**
 * Posts the current transfer. It marks lines fully received, writes stock movements, inventory and
 * account transactions and new costs, sets Processed to 4, and commits only when debits equal
 * credits for the document reference. A document that is already posted is only reloaded, and any
 * exception during posting rolls back and shows an error dialog.
 */
public String  _btnprocess_action() throws Exception{
boolean _result = false;
String _message = "";
b4ja.example.frmdialog _msg1 = null;
b4ja.example.frmdialog _errdialog = null;
b4ja.example.frmerror _errmsg = null;
anywheresoftware.b4a.objects.collections.List _colslist = null;
anywheresoftware.b4a.objects.collections.List _refparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _datamap = null;
anywheresoftware.b4a.objects.collections.Map _receipt = null;
anywheresoftware.b4a.objects.collections.Map _finalreceipts = null;
String _docref = "";
String _postfix = "";
double _totalcredits = 0;
double _matchingdebits = 0;
// Status 4 is the value this method writes into Processed at the end, so a second run finds the
// document posted and only reloads the list.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,(long)(4))==anywheresoftware.b4a.keywords.Common.True) { 
_refreshdata();
 }else {
// Unsaved header edits are stored first, but only while the Save button is visible, which
// _initialize and _ccpopselected decide from the user's rights.
if (_btnsave.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_btnsave_action();};
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_result = anywheresoftware.b4a.keywords.Common.True;
_message = "";
_msg1 = new b4ja.example.frmdialog();
_msg1._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Transfer?"),"l");
// Declining the dialog leaves without any database change.
if (BA.ObjectToBoolean(_msg1._show())) { 
try { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_colslist = new anywheresoftware.b4a.objects.collections.List();
_colslist.Initialize();
_colslist.Add((Object)(_csid));
// An empty shop name stops processing before any database change, and the message is shown through
// frmerror.
if (_shopname.getText().equals("")) { 
_message = "Please select a Destination Shop";
_result = anywheresoftware.b4a.keywords.Common.False;
 };
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
// all postings run in one transaction, committed only when the journal balances
_main._sqdb.BeginTransaction();
// Each line's received amount is set to its delivered amount before any posting.
_main._sqdb.ExecNonQuery2("UPDATE tbltransferslines SET AmountReceived = AmountDelivered WHERE (((tbltransferslines.Deliveryid)=?));",_colslist);
// For lines whose item is Derived Inventory in the sending shop, each component gets a negative
// movement of construction quantity * cfactor * delivered. Example: 2 units per item, cfactor 1
// and 3 delivered give -6.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tbltransfers.TransferDate,1,tbltransfers.userid, clinventoryconstruction.StockUsedID, tbltransfers.shopid, 'Inter-Shop Transfer' AS a, tbltransfers.Reference, clinventoryconstruction.quantity*cfactor*-1*tbltransferslines.AmountDelivered AS Expr1 FROM clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON (tbltransfers.shopid = clinventoryshop.ShopCode) And (clinventoryshop.InventoryCode = clinventory.Barcode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_colslist);
// The derived item itself gets a positive movement of the delivered amount, which offsets the
// general negative movement written below for every line.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, TypeOfTrans, Quantity, RefNumber, ShopCode ) Select tbltransfers.TransferDate,1,tbltransfers.userid, clinventory.id, 'Inter-Shop Transfer' AS a, tbltransferslines.AmountDelivered, tbltransfers.Reference, tbltransfers.shopid FROM clinventoryshop INNER JOIN ((tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode) ON (clinventoryshop.ShopCode = tbltransfers.shopid) And (clinventoryshop.InventoryCode = clinventory.Barcode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_colslist);
// Debits the derived item's inventory account with the component cost: average cost * CFactor *
// delivered * construction quantity. Example: cost 5, CFactor 1, 3 delivered and quantity 2 give
// 30.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, DRAmount, CRAmount, refid, pending ) Select tbltransfers.DPeriod, tbltransfers.userid, tbltransfers.TransferDate, clinventoryconstruction.Stockid, tbltransfers.shopid, clinventory_1.VatType, 'Intershop Transfers' AS a, tbltransfers.Reference, clinventoryshop.AverageCost*a.CFactor*AmountDelivered*clinventoryconstruction.Quantity AS drr, 0 AS crr, tbltransfers.id, 1 AS sd FROM (tbltransferslines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tbltransferslines.StockId = clinventory.Barcode) INNER JOIN tbltransfers ON (tbltransfers.shopid = clinventoryshop_1.ShopCode) And (tbltransfers.shopid = clinventoryshop.ShopCode) And (tbltransferslines.Deliveryid = tbltransfers.id) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_colslist);
// Writes the same amount with the component as the account; the column list names CRAmount first,
// so the value lands on the credit side.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, CRAmount, DRAmount, refid, pending ) Select tbltransfers.DPeriod,tbltransfers.TransferDate, clinventoryconstruction.StockUsedID, tbltransfers.shopid, clinventory_1.VatType, 'Intershop Transfers' AS a, tbltransfers.Reference, clinventoryshop.AverageCost*a.CFactor*AmountDelivered*clinventoryconstruction.Quantity AS drr, 0 AS crr, tbltransfers.id, 1 AS sd FROM (tbltransferslines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tbltransferslines.StockId = clinventory.Barcode) INNER JOIN tbltransfers ON (tbltransfers.shopid = clinventoryshop_1.ShopCode) And (tbltransfers.shopid = clinventoryshop.ShopCode) And (tbltransferslines.Deliveryid = tbltransfers.id) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory')); ",_colslist);
// Every line's item gets a movement of minus the delivered amount, recording the goods leaving the
// shop.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, TypeOfTrans, Quantity, RefNumber, ShopCode ) Select tbltransfers.TransferDate,1,tbltransfers.userid, clinventory.id, 'Inter-Shop Transfer' AS a, tbltransferslines.AmountDelivered*-1, tbltransfers.Reference, tbltransfers.shopid FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?)); ",_colslist);
// the user id fills the first parameter of the next statements
_colslist.InsertAt((int)(0),(Object)(_main._csuserid));
// Credits the line's exclusive price to each account whose financial category matches Inventory.
// claccounts is cross joined, so two such accounts would give two rows per line.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.shopid,?, tbltransfers.Reference, tbltransfers.TransferDate, tbltransfers.DPeriod, 'CR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'Inventory')); ",_colslist);
// Debits the same exclusive price to accounts in the InterShopTransfers category. With one account
// in each category, two lines of 100 and 50 give credits of 150 and debits of 150, which the
// balance check below accepts.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.shopid,?, tbltransfers.Reference, tbltransfers.TransferDate, tbltransfers.DPeriod, 'DR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'InterShopTransfers')); ",_colslist);
// Credits each line's item in the inventory ledger with the exclusive price.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, clinventory.id, tbltransfers.shopid,?, tbltransfers.Reference, tbltransfers.TransferDate, tbltransfers.DPeriod, 'CR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?));  ",_colslist);
// Removing the user id leaves only the transfer id in the list for the next query.
_colslist.RemoveAt((int)(0));
// Adds the routing entry for this transfer with the Out direction.
_functions._csaddshoptransfertorouting(_csid,"Out");
// Recalculates the cost of each component of derived items from the posted value and quantity,
// with -1 as the direction argument.
_rs = _main._sqdb.ExecQuery2("SELECT clinventory_1.id, clinventoryshop.AverageCost*a.CFactor*AmountDelivered*clinventoryconstruction.Quantity AS val, clinventoryconstruction.quantity*cfactor*tbltransferslines.AmountDelivered AS quant FROM (tbltransferslines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tbltransferslines.StockId = clinventory.Barcode) INNER JOIN tbltransfers ON (tbltransfers.shopid = clinventoryshop.ShopCode) And (tbltransfers.shopid = clinventoryshop_1.ShopCode) And (tbltransferslines.Deliveryid = tbltransfers.id) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_colslist);
while (_rs.NextRow()) {
_functions._donewcost((long)(Double.parseDouble(_rs.GetString("id"))),_main._csshopid,Double.parseDouble(_rs.GetString("val")),Double.parseDouble(_rs.GetString("quant")),(long)(-1),"Transfers");
 }
;
_rs.Close();
// The shop id now fills the first parameter and the transfer id the second.
_colslist.InsertAt((int)(0),(Object)(_main._csshopid));
// Non-derived items are matched on the shop's inventory code being equal to the line's stock id.
// Their cost is recalculated from the line's exclusive price and delivered amount.
_rs = _main._sqdb.ExecQuery2("SELECT tbltransferslines.StockId AS id, tbltransferslines.exclPrice AS val, tbltransferslines.AmountDelivered AS quant, tbltransferslines.Deliveryid FROM clinventoryshop INNER JOIN tbltransferslines ON clinventoryshop.InventoryCode = tbltransferslines.StockId WHERE (((clinventoryshop.ShopCode)=?) And ((clinventoryshop.TypeOfInventory) Not Like 'Derived Inventory')) and (((tbltransferslines.Deliveryid)=?));  ",_colslist);
while (_rs.NextRow()) {
_functions._donewcost((long)(Double.parseDouble(_rs.GetString("id"))),_main._csshopid,Double.parseDouble(_rs.GetString("val")),Double.parseDouble(_rs.GetString("quant")),(long)(-1),"Transfers");
 }
;
_rs.Close();
_datamap = new anywheresoftware.b4a.objects.collections.Map();
_datamap.Initialize();
// Processed 4 drops the header from the list, which shows only Processed 0, and matches the status
// passed to _functions._checkifposted above.
_datamap.Put((Object)("Processed"),(Object)(4));
_receipt = new anywheresoftware.b4a.objects.collections.Map();
_receipt.Initialize();
_receipt.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_datamap,_receipt);
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_refparams = new anywheresoftware.b4a.objects.collections.List();
_refparams.Initialize();
_refparams.Add((Object)(_csid));
// The reference is read back from the database, and the balance check sums every account row that
// carries that reference.
_docref = _main._sqdb.ExecQuerySingleResult2("select reference from tbltransfers where id=?",_refparams);
_refparams.Clear();
_refparams.Add((Object)(_docref));
try { 
// A sum over no rows is null and fails to parse, so a missing side counts as 0.
_matchingdebits = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refparams));
 } 
       catch (Exception e136) {
			ba.setLastException(e136);
_matchingdebits = 0;
 };
try { 
_totalcredits = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refparams));
 } 
       catch (Exception e141) {
			ba.setLastException(e141);
_totalcredits = 0;
 };
// Debits and credits are compared exactly as doubles. On equality the transaction is committed and
// rptTransferOut is printed for the reference on screen; otherwise everything since
// BeginTransaction is rolled back.
if ((_matchingdebits==_totalcredits)) { 
_main._sqdb.TransactionSuccessful();
_finalreceipts = new anywheresoftware.b4a.objects.collections.Map();
_finalreceipts.Initialize();
_finalreceipts.Put((Object)("RefId"),(Object)(_reference.getText()));
_postfix = "";
_functions._printreport("rptTransferOut",anywheresoftware.b4a.keywords.Common.True,_finalreceipts,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");
_refreshdata();
 }else {
_main._sqdb.Rollback();
_errdialog = new b4ja.example.frmdialog();
_errdialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_errdialog._show();
 };
 }else {
_errmsg = new b4ja.example.frmerror();
_errmsg._initialize(ba,_main._mainform,"Error",_message,"");
_errmsg._show();
 };
 } 
       catch (Exception e160) {
			ba.setLastException(e160);
// Any exception inside the posting rolls back the transaction and shows the same error dialog as
// an imbalance does.
_main._sqdb.Rollback();
_errdialog = new b4ja.example.frmdialog();
_errdialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_errdialog._show();
 };
 };
 };
return "";
}
/**
 * Writes the header fields for _csid to tbltransfers, removes empty lines from the database, may
 * add a routing entry, and reloads the document. Only header fields are written here; line values
 * reach the database elsewhere, for example when short or damaged is edited.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _receipt = null;
anywheresoftware.b4a.objects.collections.Map _datamap = null;
String _from = "";
// If editing needs an extra confirmation and it fails, nothing is saved.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
// Blank lines are deleted before the header is written; the grid itself is refreshed by
// _ccpopselected at the end.
_clearblancklines();
// The feedback text stays until the timer started below fires four seconds later.
_lblfeedback.setText("Saving Document");
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
// The stored transfer date is the one in _f_date.
_values.Put((Object)("TransferDate"),(Object)(_f_date.getText()));
_values.Put((Object)("ShopName"),(Object)(_functions._checktextchanges(_shopname)));
_from = _collect.getText();
// the translated text is stored in its untranslated form
switch (BA.switchObjectToInt(_from,_main._lt._getini("Collect","Collect"),_main._lt._getini("Delivered","Delivered"))) {
case 0: {
_collect.setText("Collect");
 break; }
case 1: {
_collect.setText("Delivered");
 break; }
}
;
_values.Put((Object)("Collect"),(Object)(_functions._checktextchanges(_collect)));
// The supplier field holds the destination shop id.
_values.Put((Object)("destinationshopid"),(Object)(_functions._checktextchanges(_supplier)));
_values.Put((Object)("DPeriod"),(Object)(_functions._checktextchanges(_dperiod)));
_values.Put((Object)("deliveryInstructions"),(Object)(_functions._checktextboxchanges(_deliveryinstructions)));
// The interval is 4000 milliseconds; _updatetimer_tick disables the timer on its first tick.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long)(4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_receipt = new anywheresoftware.b4a.objects.collections.Map();
_receipt.Initialize();
_receipt.Put((Object)("id"),(Object)(_csid));
_datamap = new anywheresoftware.b4a.objects.collections.Map();
// _functions._trimmapofnulls removes null entries, and when nothing remains no update is sent.
_datamap = _functions._trimmapofnulls(_values);
if (_datamap.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_datamap,_receipt);
 };
try { 
// A routing entry is added only when the collect field equals the stored word "Delivered", the grid
// has rows and routing integration is "Yes". A failure here is only logged, and the save still
// completes.
if (_collect.getText().equals("Delivered") && _tbllines.getItems().getSize()>0) { 
if ((_main._csroutingintigrate).equals("Yes")) { 
_functions._csaddshoptransfertorouting(_csid,"Return");
 };
 };
 } 
       catch (Exception e34) {
			ba.setLastException(e34);
anywheresoftware.b4a.keywords.Common.LogImpl("3304349229",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Reloading from the database refreshes the field tags and the grid, so the screen shows what was
// stored.
_ccpopselected();
return "";
}
/**
 * Loads the header of _csid into the fields and stores each loaded value in the control's tag as
 * well. It then sets button visibility from the user's rights and fills the grid. If anything
 * throws, the detail pane is hidden again.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _colslist = null;
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.True);
try { 
_tbllines.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_colslist = new anywheresoftware.b4a.objects.collections.List();
_colslist.Initialize();
_colslist.Add((Object)(_csid));
_rs = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_colslist);
while (_rs.NextRow()) {
_f_date.setText(_rs.GetString("TransferDate"));
_shopname.setText(_rs.GetString("ShopName"));
_supplier.setText(_rs.GetString("destinationshopid"));
// The date tag holds TransferDate read as a number, while the text shows the value as stored.
_f_date.setTag((Object)(_rs.GetLong("TransferDate")));
_shopname.setTag((Object)(_rs.GetString("ShopName")));
_supplier.setTag((Object)(_rs.GetString("destinationshopid")));
_dperiod.setText(_rs.GetString("DPeriod"));
_dperiod.setTag((Object)(_rs.GetString("DPeriod")));
_csfindval = _rs.GetString("Reference");
// The stored Collect word is shown translated, with the word itself as the fallback;
// _btnsave_action maps it back on save.
_collect.setText(_main._lt._getini(_rs.GetString("Collect"),_rs.GetString("Collect")));
_collect.setTag((Object)(_rs.GetString("Collect")));
_deliveryinstructions.setText(_rs.GetString("deliveryInstructions"));
_deliveryinstructions.setTag((Object)(_rs.GetString("deliveryInstructions")));
_reference.setText(_rs.GetString("Reference"));
_originalref.setText(_rs.GetString("OriginalRef"));
_originalref.setTag((Object)(_rs.GetString("OriginalRef")));
// All four buttons are hidden first, so only the rights matched below make them visible again.
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
// rights depend on whether the document belongs to this user, this shop or the group
if (_rs.GetString("userid").equals(BA.NumberToString(_main._csuserid))) { 
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 }else if (_rs.GetString("shopid").equals(BA.NumberToString(_main._csshopid))) { 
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
 };
_rs.Close();
// All buttons are enabled here; their visibility decides whether the user can reach them.
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_poplines();
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sets the starting value of every field. It runs once per instance from innerInitialize, before
 * the layout is loaded.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 means no list row has been selected yet.
_csindexshop = (long)(-1);
_cstablename = "tbltransfers";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
_csformsec = "Issue Transfers Returns";
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_i_view = new b4ja.example.frminventoryview();
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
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
_originalref = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Deletes from tbltransferslines each line whose grid row has an empty description or a quantity
 * shown as 0. The rows stay in the grid, and callers reload it afterwards. A delete that fails is
 * logged and the scan goes on.
 */
public String  _clearblancklines() throws Exception{
Object[] _ts = null;
anywheresoftware.b4j.objects.LabelWrapper _tablevalue = null;
boolean _deleter = false;
long _lineid = 0L;
anywheresoftware.b4a.objects.collections.Map _docdef = null;
_tablevalue = new anywheresoftware.b4j.objects.LabelWrapper();
_deleter = anywheresoftware.b4a.keywords.Common.False;
{
final int step2 = 1;
// The loop bound is read once, and no rows are removed during the scan, so every index stays
// valid.
final int limit2 = (int)(_tbllines.getItems().getSize()-1);
for (int _a = (int)(0); (step2 > 0 && _a <= limit2) || (step2 < 0 && _a >= limit2); _a = ((int)(0 + _a + step2))) {
_deleter = anywheresoftware.b4a.keywords.Common.False;
_ts = (Object[])(_tbllines.getItems().Get(_a));
// lines without a description or with a zero quantity are removed
_tablevalue.setObject((javafx.scene.control.Label)(_ts[(int)(0)]));
try { 
if (_tablevalue.getText().equals("")) { 
_deleter = anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
// A cell that cannot be read as a Label, such as one of the empty strings of the Add row, marks
// the line as blank.
_deleter = anywheresoftware.b4a.keywords.Common.True;
 };
_tablevalue.setObject((javafx.scene.control.Label)(_ts[(int)(4)]));
try { 
// The text must equal "0" exactly; a quantity such as 0.5 is kept.
if (_tablevalue.getText().equals(BA.NumberToString(0))) { 
_deleter = anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
_deleter = anywheresoftware.b4a.keywords.Common.True;
 };
if (_deleter==anywheresoftware.b4a.keywords.Common.True) { 
try { 
// The line id comes from hidden cell 15; for a row without a numeric id the conversion throws and
// is logged.
_lineid = BA.ObjectToLongNumber(_ts[(int)(15)]);
_docdef = new anywheresoftware.b4a.objects.collections.Map();
_docdef.Initialize();
_docdef.Put((Object)("id"),(Object)(_lineid));
_dbutils._deleterecord("tbltransferslines",_docdef,"Base");
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("3304218140",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 }
};
return "";
}
/**
 * Clears the header fields after the list is reloaded. The date field shows the current date and
 * time in DateTime's current formats.
 */
public String  _cleardata() throws Exception{
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_f_date.setTag((Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_supplier.setText("");
_shopname.setText("");
_collect.setText("");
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
 * Offers the Collect or Delivered choice when back-quote is released in the collect field. Pressed
 * keys are ignored, and other released keys are logged.
 */
public String  _collectdel_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _e = null;
String _keychar = "";
String _keycode = "";
String _txt = "";
anywheresoftware.b4a.objects.collections.List _choices = null;
b4ja.example.frmquicklookup _f_lookup = null;
String _result = "";
try { 
// the key event is read through reflection
_e = new anywheresoftware.b4j.agraham.reflection.Reflection();
_e.Target = _event.getObject();
_keychar = BA.ObjectToString(_e.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_e.RunMethod("getCode"));
_txt = BA.ObjectToString(_e.RunMethod("getText"));
// The event type names the phase; any type other than KEY_PRESSED or KEY_RELEASED matches neither
// case and is ignored.
switch (BA.switchObjectToInt(BA.ObjectToString(_e.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_choices = new anywheresoftware.b4a.objects.collections.List();
_choices.Initialize();
_choices.Add((Object)(_main._lt._getini("Collect","Collect")));
_choices.Add((Object)(_main._lt._getini("Delivered","Delivered")));
_f_lookup = new b4ja.example.frmquicklookup();
// Both choices are shown translated; _btnsave_action converts the chosen text back to the stored
// word.
_f_lookup._initialize(ba,_main._mainform,_main._lt._getini("Collect/Deliver","Collect/Deliver"),_choices);
_result = _f_lookup._show();
if ((_result).equals("") == false) { 
_collect.setText(_result);
 };
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("3303169566",_keycode,0);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("3303169572",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Logs the old and new date of a date field as text; nothing else changes.
 */
public String  _datefield_datechanged(long _oldvalue,long _newvalue) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3303628289","Date changed from "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_oldvalue)+" to "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_newvalue),0);
return "";
}
public String  _del__action() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3304873473","Action",0);
return "";
}
/**
 * Passes the text of every button and label under _pnl, nested panes included, through _main._lt._dot.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _jo = null;
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_p = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_jo = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// GetAllViewsRecursive returns nodes at every depth, so one pass visits every control.
group4 = _pnl.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
for (; index4 < groupLen4; index4++) {
_jo.setObject((javafx.scene.Node)(group4.Get(index4)));
;
// A node that is neither a Button nor a Label is passed over.
if (_jo.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn.setObject((javafx.scene.control.Button)(_jo.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_jo.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl.setObject((javafx.scene.control.Label)(_jo.getObject()));
// labels tagged "s" keep their text
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));};
 };
 }
;
return "";
}
/**
 * Translates button and label text under the given pane as _dolang does, and also calls itself for
 * every Pane it finds.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _jo = null;
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_jo = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
group4 = _p.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
for (; index4 < groupLen4; index4++) {
_jo.setObject((javafx.scene.Node)(group4.Get(index4)));
if (_jo.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_jo.getObject()))));}
;
if (_jo.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn.setObject((javafx.scene.control.Button)(_jo.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_jo.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl.setObject((javafx.scene.control.Label)(_jo.getObject()));
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));};
 };
 }
;
return "";
}
/**
 * Sets up the form: base initialisation, the layout, key handlers for four nodes, button
 * visibility from the orders access level, popup styles and translation.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// innerInitialize comes first so that ba exists and the fields are created before the layout binds
// them.
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _tbleditor = null;
anywheresoftware.b4j.agraham.reflection.Reflection _editor = null;
anywheresoftware.b4j.agraham.reflection.Reflection _originalrefeditor = null;
anywheresoftware.b4j.agraham.reflection.Reflection _collectdef = null;
_pnl.Initialize(ba,"Panel");
// Loading the layout binds the named nodes of frmTransferReturnsOut to the matching fields, such
// as _tbllines and _btnsave.
_pnl.LoadLayout(ba,"frmTransferReturnsOut");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
// key events of these nodes are routed to the *_Event subs
_tbleditor = new anywheresoftware.b4j.agraham.reflection.Reflection();
_tbleditor.Target = (Object)(_tbllines.getObject());
// KeyEvent.ANY delivers pressed, released and typed events alike, and each handler sorts them by
// event type.
_tbleditor.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_editor = new anywheresoftware.b4j.agraham.reflection.Reflection();
_editor.Target = (Object)(_pnl.getObject());
_editor.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_originalrefeditor = new anywheresoftware.b4j.agraham.reflection.Reflection();
_originalrefeditor.Target = (Object)(_originalref.getObject());
_originalrefeditor.AddEventHandler(ba,"OriginalRef","javafx.scene.input.KeyEvent.ANY");
_collectdef = new anywheresoftware.b4j.agraham.reflection.Reflection();
_collectdef.Target = (Object)(_collect.getObject());
_collectdef.AddEventHandler(ba,"collectdel","javafx.scene.input.KeyEvent.ANY");
// Full access leaves the buttons as loaded, add-modify hides delete and process, and read-only or
// any unrecognised value hides all four.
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
_shopname.setStyle(_main._stypopup);
_collect.setStyle(_main._stypopup);
// Translation runs last, after the layout has given every control its text.
_dolang();
return "";
}
/**
 * Opens the inventory view for the stock id held in the tag of the clicked button. Tags that are
 * not above zero, as on new blank lines, do nothing.
 */
public String  _inventoryview_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _buttonv = null;
_buttonv = new anywheresoftware.b4j.objects.ButtonWrapper();
// Sender gives the button that raised the event, which is one of the row buttons made by _addrow.
_buttonv = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
if (BA.ObjectToNumber(_buttonv.getTag())>0) { 
if (_i_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_i_view._initialize(ba);};
_i_view._ccpopselectedinventory(BA.ObjectToLongNumber(_buttonv.getTag()));
_i_view._show();
 };
return "";
}
/**
 * When back-quote is released in the original reference field, lets the user pick a transfer sent
 * to this shop and turns the current document into a return of it. It then copies that transfer's
 * lines and derived costs. Errors are logged.
 */
public String  _originalref_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _e = null;
String _keychar = "";
String _keycode = "";
String _txt = "";
String _result = "";
anywheresoftware.b4a.objects.collections.List _colslist = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _idparams = null;
b4ja.example.frmlookup _f_lookup = null;
String _shopcode = "";
anywheresoftware.b4a.objects.collections.List _useunderscoreforversionnumber = null;
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _datemap = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
try { 
_e = new anywheresoftware.b4j.agraham.reflection.Reflection();
_e.Target = _event.getObject();
_keychar = BA.ObjectToString(_e.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_e.RunMethod("getCode"));
_txt = BA.ObjectToString(_e.RunMethod("getText"));
// Only the released phase does anything; the pressed case has no branches.
switch (BA.switchObjectToInt(BA.ObjectToString(_e.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_f_lookup = new b4ja.example.frmlookup();
_colslist = new anywheresoftware.b4a.objects.collections.List();
_colslist.Initialize();
_colslist.Add((Object)("id"));
_colslist.Add((Object)("Reference"));
_colslist.Add((Object)("Date"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(150));
_widths.Add((Object)(145));
// Only transfers whose destination is the current shop are listed, newest delivery date first, and
// the lookup returns the id column.
_f_lookup._initialize(ba,_main._mainform,"Shops","select id,Reference,DeliveryDate from tbltransfers where destinationshopid="+BA.NumberToString(_main._csshopid)+" ",_colslist,"DeliveryDate",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"desc",anywheresoftware.b4a.keywords.Common.False);
_result = _f_lookup._show();
if ((_result).equals("") == false) { 
// The id is shown briefly and then replaced by the original reference read from tbltransfers.
_originalref.setText(_result);
_idparams = new anywheresoftware.b4a.objects.collections.List();
_idparams.Initialize();
_idparams.Add((Object)(_result));
_originalref.setText(_main._sqdb.ExecQuerySingleResult2("select Reference from tbltransfers where id=?",_idparams));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_idparams.Clear();
_idparams.Add((Object)(_result));
_rs = _main._sqdb.ExecQuery2("select * from tbltransfers where id=?",_idparams);
if (_rs.NextRow()) { 
_idparams.Clear();
// The original sending shop becomes this return's destination, and its code is shown as the shop
// name.
_idparams.Add((Object)(_rs.GetString("shopid")));
_shopcode = _main._sqdb.ExecQuerySingleResult2("select code from clshops where id=?",_idparams);
_shopname.setText(_shopcode);
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("destinationshopid"),(Object)(_rs.GetString("shopid")));
_values.Put((Object)("ShopName"),(Object)(_shopcode));
// The header date and period come from the form and the current period, while OriginalRefID and
// OriginalRef link the return to the chosen transfer.
_values.Put((Object)("TransferDate"),(Object)(_f_date.getText()));
_values.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_values.Put((Object)("TypeOfTransfer"),(Object)("Return"));
_values.Put((Object)("OriginalRefID"),(Object)(_result));
_values.Put((Object)("OriginalRef"),(Object)(_originalref.getText()));
_datemap = new anywheresoftware.b4a.objects.collections.Map();
_datemap.Initialize();
_datemap.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2("tbltransfers",_values,_datemap);
// the lines of the original transfer are copied into this return
_idparams.Clear();
_idparams.Add((Object)(_csid));
// All current lines of this return are deleted before copying, so picking again replaces the lines
// rather than adding to them.
_main._sqdb.ExecNonQuery2("delete from tbltransferslines where Deliveryid=?",_idparams);
// After the add, the list holds the return id for the first ? and the chosen transfer id for the
// second.
_idparams.Add((Object)(_result));
// Copied lines start with the delivered amount and prices at 0. They keep the received amount,
// unit, description and costs of the original, and they store the original line id in originalid.
_main._sqdb.ExecNonQuery2("INSERT INTO tbltransferslines ( Deliveryid, StockId, AmountDelivered, AmountReceived, Notes, DeliveryUnit, Description, exclPrice, vatrate, inculPrice, VatAmount, uCostExcl, uCostIncl, IntershopTransferRate, originalid ) Select ? As Expr1, tbltransferslines.StockId, 0 As Expr1, tbltransferslines.AmountReceived, tbltransferslines.Notes, tbltransferslines.DeliveryUnit, tbltransferslines.Description, 0 As Expr3, tbltransferslines.vatrate, 0 As Expr3, 0 As Expr4, tbltransferslines.uCostExcl, tbltransferslines.uCostIncl, tbltransferslines.IntershopTransferRate, tbltransferslines.id FROM tbltransferslines WHERE (((tbltransferslines.Deliveryid)=?));  ",_idparams);
_idparams.Clear();
_idparams.Add((Object)(_csid));
_rs.Close();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Each copied line is found again through its originalid, so its derived costs can follow it.
_rs = _main._sqdb.ExecQuery2("SELECT Deliveryid,originalid, id FROM tbltransferslines As tbltransferslines_1 WHERE (((tbltransferslines_1.Deliveryid)=?) And ((tbltransferslines_1.originalid)>0 ));",_idparams);
_useunderscoreforversionnumber = new anywheresoftware.b4a.objects.collections.List();
_useunderscoreforversionnumber.Initialize();
while (_rs.NextRow()) {
_useunderscoreforversionnumber.Clear();
_useunderscoreforversionnumber.Add((Object)(_rs.GetString("id")));
_useunderscoreforversionnumber.Add((Object)(_rs.GetString("originalid")));
// The parameters are the new line id, then the original line id; the original line's derived cost
// rows are duplicated under the new line.
_main._sqdb.ExecNonQuery2("INSERT INTO tbltransferslinesderivedcosts ( stockid, costc, translineid ) Select tbltransferslinesderivedcosts.stockid, tbltransferslinesderivedcosts.costc, ? As Expr1 FROM tbltransferslinesderivedcosts INNER JOIN tbltransferslines ON tbltransferslinesderivedcosts.translineid = tbltransferslines.id WHERE (((tbltransferslines.id)=?)); ",_useunderscoreforversionnumber);
 }
;
 };
_rs.Close();
// The grid is reloaded only when a transfer was chosen.
_poplines();
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e97) {
			ba.setLastException(e97);
anywheresoftware.b4a.keywords.Common.LogImpl("3303235170",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Panel-wide key handler: it remembers Control while held and runs _btnadd_action on Ctrl+N. D is
 * accepted with no action, and other pressed keys are logged.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _e = null;
String _keychar = "";
String _keycode = "";
String _txt = "";
try { 
_e = new anywheresoftware.b4j.agraham.reflection.Reflection();
_e.Target = _event.getObject();
_keychar = BA.ObjectToString(_e.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_e.RunMethod("getCode"));
_txt = BA.ObjectToString(_e.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_e.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// Keys are matched by their KeyCode names.
switch (BA.switchObjectToInt(_keycode,"CONTROL","N","D")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// N without Control does nothing.
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True) { 
_btnadd_action();
 };
 break; }
case 2: {
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("3303300634",_keycode,0);
 break; }
}
;
 break; }
case 1: {
// Releasing Control clears the flag, so a later N alone does nothing.
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("3303300643",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps _pnlmain the same size as the panel; this is the one sub that callSub dispatches by name.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the line grid from tbltransferslines for _csid. It resets the selection, sets 18
 * columns with fixed widths, adds one row per line through _addrow and updates the totals. An
 * error while reading is logged, and the rows added so far stay.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _results = null;
anywheresoftware.b4a.objects.collections.List _colslist = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _headers = null;
anywheresoftware.b4a.objects.collections.List _coleventcheck = null;
// The selection is reset to -1 because the old row indexes no longer apply once the grid is
// refilled.
_growindex = (int)(-1);
_gcolindex = (int)(-1);
_colslist = new anywheresoftware.b4a.objects.collections.List();
_colslist.Initialize();
_colslist.Add((Object)(_csid));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// The widths follow the cell layout of _addrow; the six zero widths hide cells 10 to 15, which
// carry ids and raw values.
_widths.Add((Object)(240));
_widths.Add((Object)(50));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(50));
_widths.Add((Object)(70));
try { 
_results = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllines.getItems().Clear();
// The inner join drops lines whose StockId matches no clinventory id, and rows are ordered by the
// item's sort weight, then by description.
_results = _main._sqdb.ExecQuery2("SELECT\n  clinventory.SortWeightCat,\n  tbltransferslines.*\nFROM tbltransferslines\n  INNER JOIN clinventory\n    ON tbltransferslines.StockId = clinventory.id\nWHERE tbltransferslines.Deliveryid = ?\nORDER BY clinventory.SortWeightCat, tbltransferslines.Description",_colslist);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Description")));
_headers.Add((Object)(_main._lt._dot("Unit")));
// This header is not passed through _main._lt._dot.
_headers.Add((Object)("Short Supplied"));
_headers.Add((Object)(_main._lt._dot("Damaged")));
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
final int step24 = 1;
final int limit24 = (int)(_widths.getSize()-1);
for (int _a = (int)(0); (step24 > 0 && _a <= limit24) || (step24 < 0 && _a >= limit24); _a = ((int)(0 + _a + step24))) {
// Sorting is turned off on every column, so row order stays as the query returned it and row
// indexes match the order in which _addrow appended them.
_tbllines.SetColumnWidth((int)(_a),BA.ObjectToNumber(_widths.Get(_a)));
_tbllines.SetColumnSortable((int)(_a),anywheresoftware.b4a.keywords.Common.False);
// columns with zero width are hidden
if (0==BA.ObjectToNumber(_widths.Get(_a))) { 
_tbllines.SetColumnVisible((int)(_a),anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible((int)(_a),anywheresoftware.b4a.keywords.Common.True);
 }
 }
};
while (_results.NextRow()) {
_coleventcheck = new anywheresoftware.b4a.objects.collections.List();
_coleventcheck.Initialize();
_coleventcheck.Add((Object)(_supplier.getText()));
_coleventcheck.Add((Object)(_results.GetString("StockId")));
// Extra and hidden short cells get "0", and a null Description becomes empty text through
// _checknull. AmountDamaged must parse as a number, or loading stops at that row.
_addrow(_results.GetString("id"),_results.GetString("StockId"),_results.GetString("AmountDelivered"),"0","0",_results.GetString("DeliveryUnit"),_functions._checknull(_results.GetString("Description"),""),_results.GetString("exclPrice"),_results.GetString("vatrate"),_results.GetString("inculPrice"),_results.GetString("VatAmount"),_results.GetString("uCostExcl"),_results.GetString("uCostIncl"),_results.GetString("AmountShort"),_results.GetString("AmountReceived"),Double.parseDouble(_results.GetString("AmountDamaged")));
 }
;
_results.Close();
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
anywheresoftware.b4a.keywords.Common.LogImpl("3304087119",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection lets _tbllines_selectedcellchanged report the column as well as the row.
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_growindex = (int)(-1);
_gcolindex = (int)(-1);
_updateordertotals();
return "";
}
/**
 * Reloads the list of unprocessed Return transfers the user may view, resets the buttons and
 * clears the header fields. If the view right demands an extra confirmation and it fails, nothing
 * is reloaded.
 */
public String  _refreshdata() throws Exception{
String _query = "";
String _colname = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _headers = null;
Object[] _ts = null;
// Fresh rights for this form section are loaded before anything is read from them.
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_query = "";
_colname = "";
// the list shows own, shop and group documents as the view rights allow
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
// Example: with the User and Group rights but not the Shop right, the list holds the user's own
// documents in this shop and other users' documents in other shops, but not other users' documents
// in this shop.
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_query = _query+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
 };
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = _query+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
 };
_query = _query+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = _query+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
 };
_query = _query+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
_query = _query+" order by Reference desc ";
 };
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tbllines.getItems().Clear();
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(120));
_widths.Add((Object)(80));
_widths.Add((Object)(156));
try { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_query);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
{
final int step39 = 1;
final int limit39 = (int)(_rs.getColumnCount()-1);
for (int _a = (int)(0); (step39 > 0 && _a <= limit39) || (step39 < 0 && _a >= limit39); _a = ((int)(0 + _a + step39))) {
// The headers come from the query's column names, translated.
_headers.Add((Object)(_main._lt._dot(_rs.GetColumnName(_a))));
 }
};
_tblmain.SetColumns(_headers);
{
final int step41 = 1;
final int limit41 = (int)(_widths.getSize()-1);
for (int _a = (int)(0); (step41 > 0 && _a <= limit41) || (step41 < 0 && _a >= limit41); _a = ((int)(0 + _a + step41))) {
_tblmain.SetColumnWidth((int)(_a),BA.ObjectToNumber(_widths.Get(_a)));
if (0==BA.ObjectToNumber(_widths.Get(_a))) { 
_tblmain.SetColumnVisible((int)(_a),anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblmain.SetColumnVisible((int)(_a),anywheresoftware.b4a.keywords.Common.True);
 }
 }
};
while (_rs.NextRow()) {
// Each list row is a fresh array sized to the column count of the query.
_ts = new Object[(int)(_rs.getColumnCount())];
{
int d0 = _ts.length;
for (int i0 = 0;i0 < d0;i0++) {
_ts[i0] = new Object();
}
}
;
_ts[(int)(0)] = (Object)(_rs.GetString("id"));
_ts[(int)(1)] = (Object)(_rs.GetString("Reference"));
// Column 2 is read by position; it holds TransferDate.
_ts[(int)(2)] = (Object)(_rs.GetString2((int)(2)));
_ts[(int)(3)] = (Object)(_rs.GetString("ShopName"));
_tblmain.getItems().Add((Object)(_ts));
 }
;
_rs.Close();
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("3303497282",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// With routing integration on, the Process button is hidden.
if ((_main._csroutingintigrate).equals((Object)("Yes"))) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// Delete and Save stay disabled until _ccpopselected loads a document.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Writing the current reference into the find box lets _txtfind_textchanged search for it in the
// reloaded list.
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
/**
 * Replaces the grid row at the given index with a row that starts with a red Delete label and a
 * green Edit label, followed by the given values as plain strings. Nothing is written to the
 * database.
 */
public String  _replacerow(int _rowindex,String _delivered,String _shortqty,String _xtraqty,String _dunit,String _invdesc,String _excl,String _vatrate,String _incl,String _vatamount,String _uexcl,String _uincl,String _lastcost,String _id,String _receivedamt) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbldelete = null;
anywheresoftware.b4j.objects.LabelWrapper _lblreplace = null;
_tbllines.getItems().RemoveAt(_rowindex);
_lbldelete = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldelete.Initialize(ba,"");
_lbldelete.setStyle("-fx-text-fill: Red;");
_lbldelete.setText("Delete");
_lblreplace = new anywheresoftware.b4j.objects.LabelWrapper();
_lblreplace.Initialize(ba,"");
_lblreplace.setStyle("-fx-text-fill: Green;");
_lblreplace.setText("Edit");
_tbllines.getItems().InsertAt(_rowindex,(Object)(new Object[]{(Object)(_lbldelete.getObject()),(Object)(_lblreplace.getObject()),(Object)(_delivered),(Object)(_shortqty),(Object)(_xtraqty),(Object)(_dunit),(Object)(_invdesc),(Object)(_excl),(Object)(_vatrate),(Object)(_incl),(Object)(_vatamount),(Object)(_uexcl),(Object)(_uincl),(Object)(_lastcost),(Object)(_id),(Object)(_receivedamt)}));
return "";
}
/**
 * Opens frmorderslines on the grid itself in add mode, then moves the selection near the end of
 * the grid.
 */
public String  _runaddaction() throws Exception{
b4ja.example.frmorderslines _newdefinition = null;
_newdefinition = new b4ja.example.frmorderslines();
_newdefinition._initialize(ba,_tbllines,anywheresoftware.b4a.keywords.Common.False,(int)(0));
_newdefinition._show();
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int)(0);
 }else {
// Example: with 5 rows after the editor closes, _growindex becomes 5 and the cell in row 3, column
// 3 is selected.
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell(_growindex-2,(int)(3));
_tbllines.RequestFocus();
 };
return "";
}
public String  _rundeleteaction() throws Exception{
// Removes the selected row from the grid only; no database row is deleted here.
_tbllines.getItems().RemoveAt(_growindex);
// The same index now points at the row that moved up.
_tbllines.SelectCell(_growindex,(int)(3));
return "";
}
/**
 * Opens frmorderslines in edit mode on the selected row, then moves the selection near the end as
 * _runaddaction does.
 */
public String  _runeditaction() throws Exception{
b4ja.example.frmorderslines _newdefinition = null;
_newdefinition = new b4ja.example.frmorderslines();
_newdefinition._initialize(ba,_tbllines,anywheresoftware.b4a.keywords.Common.True,_growindex);
_newdefinition._show();
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int)(0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell(_growindex-2,(int)(3));
_tbllines.RequestFocus();
 };
return "";
}
public String  _supplier_selectedindexchanged(long _index,Object _value) throws Exception{
return "";
}
/**
 * Records the selected cell for the click, key and total methods.
 */
public String  _tbllines_selectedcellchanged(int _srow,int _scolumn,Object _cell) throws Exception{
_growindex = _srow;
_gcolindex = _scolumn;
_gcell = _cell;
return "";
}
/**
 * Key handler for the line grid. Ctrl+S saves and Ctrl+P processes; Delete or keypad minus removes
 * the selected line, and Insert or keypad plus adds a blank line. Back-quote on release edits
 * short (column 2) or damaged (column 3). Any exception is caught and logged.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _e = null;
String _keychar = "";
String _keycode = "";
String _txt = "";
long _lineid = 0L;
Object[] _ts = null;
anywheresoftware.b4j.objects.LabelWrapper _lblcell = null;
double _previous = 0;
double _checkdecimal = 0;
String _result = "";
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _datemap = null;
try { 
_e = new anywheresoftware.b4j.agraham.reflection.Reflection();
_e.Target = _event.getObject();
_keychar = BA.ObjectToString(_e.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_e.RunMethod("getCode"));
_txt = BA.ObjectToString(_e.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_e.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// SUBTRACT and ADD are the keypad minus and plus keys.
switch (BA.switchObjectToInt(_keycode,"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True) { 
_btnsave_action();
 };
 break; }
case 2: {
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True) { 
_btnprocess_action();
 };
 break; }
case 3: 
case 4: {
try { 
// The line id comes from hidden cell 15 of the selected row.
_lineid = BA.ObjectToLongNumber(((Object[])(_tbllines.getItems().Get(_growindex)))[(int)(15)]);
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_lineid));
_dbutils._deleterecord("tbltransferslines",_wheremap,"Base");
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("3303366179",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The grid row is removed and the totals redone after the delete attempt, whatever its outcome.
_tbllines.getItems().RemoveAt(_growindex);
_updateordertotals();
 break; }
case 5: 
case 6: {
// When the new line is the only row, the whole document is reloaded with _ccpopselected.
_addblanklinetodatabase();
if (_tbllines.getItems().getSize()==1) { 
_ccpopselected();};
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
if (_gcolindex==2) { 
_checkdecimal = 0;
_ts = (Object[])(_tbllines.getItems().Get(_growindex));
_lblcell = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(2)]));
// The previous short value is kept so it can be restored if the new total is refused.
_previous = Double.parseDouble(_lblcell.getText());
_result = _functions._changetablecell(_tbllines,_growindex,_gcolindex,"Quantity Short");
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(3)]));
// The new short plus the current damaged gives the quantity; text that is not a number counts as
// 0.
_checkdecimal = 0.0+Double.parseDouble(BA.NumberToString(_functions._checkdouble(_result,0.0)))+Double.parseDouble(_lblcell.getText());
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(16)]));
// short plus damaged may not exceed the received amount
if (_checkdecimal>_functions._checkdouble(_lblcell.getText(),0.0)) { 
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(2)]));
_lblcell.setText(BA.NumberToString(_previous));
 }else {
// Example: received 10, damaged 2 and a new short of 3 give 5, which becomes the quantity; a short
// of 9 would give 11, which is above 10, and the old short is put back.
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(4)]));
_lblcell.setText(BA.NumberToString(_checkdecimal));
// _updatetotals recomputes the row's vat, exclusive and inclusive amounts for the new quantity
// before they are read back below.
_updatetotals(_checkdecimal);
_ts = (Object[])(_tbllines.getItems().Get(_growindex));
_lineid = BA.ObjectToLongNumber(_ts[(int)(15)]);
_datemap = new anywheresoftware.b4a.objects.collections.Map();
_datemap.Initialize();
_datemap.Put((Object)("id"),(Object)(_lineid));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
// All visible amounts are read back from the row's labels and written to the line's record in one
// update.
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(2)]));
_values.Put((Object)("AmountShort"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(3)]));
_values.Put((Object)("AmountDamaged"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(4)]));
_values.Put((Object)("AmountDelivered"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(7)]));
_values.Put((Object)("exclPrice"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(5)]));
_values.Put((Object)("vatrate"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(9)]));
_values.Put((Object)("inculPrice"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(8)]));
_values.Put((Object)("VatAmount"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(6)]));
_values.Put((Object)("uCostExcl"),(Object)(_lblcell.getText()));
// Unit cost incl is taken from cell 14, which _updatetotals has just set to unit cost plus unit
// vat.
_values.Put((Object)("uCostIncl"),_ts[(int)(14)]);
_dbutils._updaterecord2("tbltransferslines",_values,_datemap);
_updateordertotals();
 };
 };
// Damaged editing mirrors the short branch, with the roles of cells 2 and 3 swapped.
if (_gcolindex==3) { 
_checkdecimal = 0;
_ts = (Object[])(_tbllines.getItems().Get(_growindex));
_lblcell = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(3)]));
_previous = Double.parseDouble(_lblcell.getText());
_result = _functions._changetablecell(_tbllines,_growindex,_gcolindex,"Quantity Damaged");
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(2)]));
_checkdecimal = 0.0+Double.parseDouble(BA.NumberToString(_functions._checkdouble(_result,0.0)))+Double.parseDouble(_lblcell.getText());
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(16)]));
if (_checkdecimal>_functions._checkdouble(_lblcell.getText(),0.0)) { 
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(3)]));
_lblcell.setText(BA.NumberToString(_previous));
 }else {
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(4)]));
_lblcell.setText(BA.NumberToString(_checkdecimal));
_updatetotals(_checkdecimal);
_ts = (Object[])(_tbllines.getItems().Get(_growindex));
_lineid = BA.ObjectToLongNumber(_ts[(int)(15)]);
_datemap = new anywheresoftware.b4a.objects.collections.Map();
_datemap.Initialize();
_datemap.Put((Object)("id"),(Object)(_lineid));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(2)]));
_values.Put((Object)("AmountShort"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(3)]));
_values.Put((Object)("AmountDamaged"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(4)]));
_values.Put((Object)("AmountDelivered"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(7)]));
_values.Put((Object)("exclPrice"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(5)]));
_values.Put((Object)("vatrate"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(9)]));
_values.Put((Object)("inculPrice"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(8)]));
_values.Put((Object)("VatAmount"),(Object)(_lblcell.getText()));
_lblcell.setObject((javafx.scene.control.Label)(_ts[(int)(6)]));
_values.Put((Object)("uCostExcl"),(Object)(_lblcell.getText()));
_values.Put((Object)("uCostIncl"),_ts[(int)(14)]);
_dbutils._updaterecord2("tbltransferslines",_values,_datemap);
_updateordertotals();
 };
 };
 break; }
default: {
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e136) {
			ba.setLastException(e136);
anywheresoftware.b4a.keywords.Common.LogImpl("3303366328","oops",0);
 };
return "";
}
/**
 * Loads the selected list row into the form: column 0 becomes _csid and column 1 becomes
 * _csnameshop, then _ccpopselected fills the detail. The mouse event is not read, so callers may
 * pass null.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _mouseevent) throws Exception{
Object[] _ts = null;
String _fgkey = "";
try { 
// Returns at once until a row has been selected at least once.
if (_csindexshop==-1) { 
if (true) return "";};
_ts = _tblmain.getSelectedRowValues();
_fgkey = "";
_csnameshop = BA.ObjectToString(_ts[(int)(1)]);
_csid = BA.ObjectToString(_ts[(int)(0)]);
_ccpopselected();
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("3303759373",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the index only while a row is selected; clearing the selection keeps the old value.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;};
return "";
}
/**
 * Column 1 of tblmain holds the reference. A match loads the found document.
 */
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
// _tblmain_mouseclicked then loads whichever row is selected in tblmain at that moment.
if (_functions._findintable(_txtfind.getText(),(long)(1),_tblmain,anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.True) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Sums total excl (cell 7), vat (cell 8) and total incl (cell 9) over every grid row into the
 * three total labels, formatted by _functions._checkmoney. An empty grid gives 0 for all three. A
 * cell that is not a Label or not numeric throws out of this method, which has no catch.
 */
public String  _updateordertotals() throws Exception{
String _exc = "";
String _vat = "";
String _amount = "";
anywheresoftware.b4j.objects.LabelWrapper _lblex = null;
Object[] _ts = null;
_exc = BA.NumberToString(0);
_vat = BA.NumberToString(0);
_amount = BA.NumberToString(0);
_lblex = new anywheresoftware.b4j.objects.LabelWrapper();
_ts = new Object[(int)(0)];
{
int d0 = _ts.length;
for (int i0 = 0;i0 < d0;i0++) {
_ts[i0] = new Object();
}
}
;
{
final int step5 = 1;
final int limit5 = (int)(_tbllines.getItems().getSize()-1);
for (int _a = (int)(0); (step5 > 0 && _a <= limit5) || (step5 < 0 && _a >= limit5); _a = ((int)(0 + _a + step5))) {
_ts = (Object[])(_tbllines.getItems().Get(_a));
_lblex.setObject((javafx.scene.control.Label)(_ts[(int)(7)]));
// The running sums are kept as text and parsed again on each row; for example, excl cells of 10
// and 2.5 give 12.5.
_exc = BA.NumberToString(Double.parseDouble(_exc)+Double.parseDouble(_lblex.getText()));
_lblex.setObject((javafx.scene.control.Label)(_ts[(int)(8)]));
_vat = BA.NumberToString(Double.parseDouble(_vat)+Double.parseDouble(_lblex.getText()));
_lblex.setObject((javafx.scene.control.Label)(_ts[(int)(9)]));
_amount = BA.NumberToString(Double.parseDouble(_amount)+Double.parseDouble(_lblex.getText()));
 }
};
_totex.setText(_functions._checkmoney(_exc));
_totincl.setText(_functions._checkmoney(_amount));
_totvat.setText(_functions._checkmoney(_vat));
return "";
}
/**
 * Disabling the timer on its first tick makes the save message a one-shot notice.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Recomputes the vat, exclusive and inclusive totals of the selected row for quantity _perc, from
 * its vat rate (cell 5) and unit cost excl (cell 6), and stores unit cost incl in cell 14.
 * Example: unit cost 20 at rate 15 gives unit vat 3 and cell 14 = 23; quantity 4 gives vat 12,
 * excl 80 and incl 92. Errors are logged.
 */
public String  _updatetotals(double _perc) throws Exception{
String _vatrate = "";
Object[] _ts = null;
double _unitvat = 0;
String _vats = "";
String _excl = "";
anywheresoftware.b4j.objects.LabelWrapper _lblex = null;
try { 
_lblex = new anywheresoftware.b4j.objects.LabelWrapper();
_ts = (Object[])(_tbllines.getItems().Get(_growindex));
_lblex.setObject((javafx.scene.control.Label)(_ts[(int)(5)]));
_vatrate = _lblex.getText();
_lblex.setObject((javafx.scene.control.Label)(_ts[(int)(6)]));
_excl = _lblex.getText();
_unitvat = Double.parseDouble(_excl)*Double.parseDouble(_vatrate)/100.0;
// unit cost including vat
_ts[(int)(14)] = (Object)(_unitvat+Double.parseDouble(_excl));
_lblex.setObject((javafx.scene.control.Label)(_ts[(int)(8)]));
_vats = _functions._checkmoney(BA.NumberToString(_unitvat*_perc));
_lblex.setText(_vats);
_lblex.setObject((javafx.scene.control.Label)(_ts[(int)(7)]));
_lblex.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_excl)*_perc)));
_lblex.setObject((javafx.scene.control.Label)(_ts[(int)(9)]));
// The inclusive total adds the vat as formatted by _checkmoney, not the raw product.
_lblex.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_excl)*_perc+Double.parseDouble(_vats))));
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("3304414743",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Dispatches only PNL_RESIZE directly; every other name returns SubNotFound. The sender is stored
 * first so that Sender(ba) inside the called sub sees it.
 */
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)_args[0]).doubleValue(), ((Number)_args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
