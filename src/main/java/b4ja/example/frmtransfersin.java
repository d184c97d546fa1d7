/*
 * Runs a JavaFX form for receiving inter-shop stock transfers: _refreshdata lists tbltransfers
 * headers with Processed=4 in _tblmain, and a click there loads one transfer's header and lines
 * into the detail pane through _ccpopselected and _poplines. The selected transfer id is kept in
 * _csid, which every query, update and posting on the detail side reads, so it must be set before
 * those run. _btnsave_action stamps the header with today's date and the current user.
 * _btnprocess_action saves, then writes stock movements and ledger rows in one database
 * transaction, commits only if debits equal credits for the reference, and then reloads the list.
 * _initialize must run first, since it creates the BA context, resets the fields and loads the
 * layout the other methods use.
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

/**
 * Implements BA.SubDelegator so that callSub can dispatch named event subs straight to methods of
 * this class.
 */
public class frmtransfersin extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by every instance: the first instance fills it through loadHtSubs, and
     * later instances reuse the same map instead of scanning the class again.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA context only once per instance, while ba is still null, and then always
     * resets the fields by running _class_globals, by reflection in shell mode or otherwise
     * through the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmtransfersin", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", frmtransfersin.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public LabelWrapper _lblfeedback = null;
/**
 * Index of the last row selected in _tblmain; it stays -1 until a row is selected, and
 * _tblmain_mouseclicked ignores clicks while it is -1.
 */
public long _csindexshop = 0L;
/**
 * Table name used both as a query parameter target and as text concatenated into SQL;
 * _class_globals sets it to tbltransfers.
 */
public String _cstablename = "";
/**
 * Id of the loaded transfer, held as a string; it is bound as a parameter in most queries,
 * concatenated into some SQL, and parsed through a double to a long for _checkifposted, so it must
 * hold a number before processing.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference of the last loaded transfer; _refreshdata writes it back into _txtfind after the list
 * is rebuilt.
 */
public String _csfindval = "";
public String _csnameshop = "";
/**
 * Form name passed to the security lookup and to every confirm call made by this form.
 */
public String _csformsec = "";
/**
 * Row and column of the previously selected cell in _tbllines; _poplines resets both to -1, and
 * _updatetotals reads the row at _growindex.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
public frminventoryview _i_view = null;
public String _cstypeoftransfer = "";
/**
 * Source shop id of the loaded transfer, taken from its Shopid column; _poplines uses it to look
 * up the stock held at that shop.
 */
public long _fromshop = 0L;
/**
 * True from a CONTROL key press to its release; the key handlers use it to detect Ctrl+S and
 * Ctrl+P.
 */
public boolean _ctrlhooked = false;
/**
 * Detail pane for the loaded transfer; shown when a transfer loads, hidden on refresh and when
 * loading fails.
 */
public PaneWrapper.AnchorPaneWrapper _thenode = null;
public NodeWrapper.ConcreteNodeWrapper _grditems = null;
public TextInputControlWrapper.TextFieldWrapper _shopname = null;
public TextInputControlWrapper.TextFieldWrapper _f_date = null;
public TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public ButtonWrapper _btndate = null;
public TextInputControlWrapper.TextFieldWrapper _reference = null;
public TableViewWrapper _tbllines = null;
public ButtonWrapper _btnprocess = null;
public LabelWrapper _totvat = null;
public LabelWrapper _totex = null;
public LabelWrapper _totincl = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public TableViewWrapper _tblmain = null;
/**
 * Timer that clears the save feedback label; _btnsave_action starts it with a 4000 ms interval.
 */
public Timer _updatesavelabel = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;

/**
 * Builds one label per value and appends an 18-element Object[] row to _tbllines in the column
 * order that _poplines sets. Indexes 0 to 9 and 16 hold label nodes, 17 holds the details button,
 * and the rest hold raw strings. Variable names do not match their columns: _slqprice shows the
 * delivery unit, _slqsupplier shows ucostexc under LastCost, _slqpromo shows the price including
 * VAT, and _slqdisc shows the supplier code. _updateordertotals reads the labels at 7, 8 and 9,
 * and _updatetotals also writes index 14.
 */
public String  _addrow(String _id,String _stockid,String _quant,String _bonusquant,String _discapp,String _du,String _descript,String _exclprice,String _vatrate,String _inculprice,String _vatamt,String _ucostexc,String _ucostinc,String _quantbeforesale,String _suppliercode,double _quantbeforesalethem) throws Exception{
LabelWrapper _slqquant = null;
LabelWrapper _slqdescript = null;
LabelWrapper _slqvatrate = null;
LabelWrapper _slqdisc = null;
LabelWrapper _slqsupplier = null;
LabelWrapper _slqprice = null;
LabelWrapper _slqpromo = null;
LabelWrapper _slqquantbeforesale = null;
LabelWrapper _slqquantbeforesalethem = null;
LabelWrapper _slqexclprice = null;
LabelWrapper _slqvatamount = null;
LabelWrapper _slqdeleteme = null;
LabelWrapper _slqupdateme = null;
ButtonWrapper _btndetails = null;
_slqquant = new LabelWrapper();
_slqquant.Initialize(ba,"");
_slqquant.setText(_quant);
_slqdescript = new LabelWrapper();
_slqdescript.Initialize(ba,"");
_slqdescript.setStyle("-fx-text-fill: Blue;");
_slqdescript.setText(_descript);
_slqvatrate = new LabelWrapper();
_slqvatrate.Initialize(ba,"");
_slqvatrate.setText(_vatrate);
_slqdisc = new LabelWrapper();
_slqdisc.Initialize(ba,"");
_slqdisc.setText(_suppliercode);
_slqsupplier = new LabelWrapper();
_slqsupplier.Initialize(ba,"");
_slqsupplier.setText(_ucostexc);
_slqprice = new LabelWrapper();
_slqprice.Initialize(ba,"");
_slqprice.setText(_du);
_slqpromo = new LabelWrapper();
_slqpromo.Initialize(ba,"");
_slqpromo.setText(_inculprice);
_slqquantbeforesale = new LabelWrapper();
_slqquantbeforesale.Initialize(ba,"");
_slqquantbeforesale.setText(_quantbeforesale);
_slqquantbeforesalethem = new LabelWrapper();
_slqquantbeforesalethem.Initialize(ba,"");
_slqquantbeforesalethem.setText(BA.NumberToString(_quantbeforesalethem));
_slqexclprice = new LabelWrapper();
_slqexclprice.Initialize(ba,"");
_slqexclprice.setText(_exclprice);
_slqvatamount = new LabelWrapper();
_slqvatamount.Initialize(ba,"");
_slqvatamount.setText(_vatamt);
_slqdeleteme = new LabelWrapper();
_slqdeleteme.Initialize(ba,"del");
_slqdeleteme.setStyle("-fx-text-fill: Red;");
_slqdeleteme.setText("Delete");
_slqupdateme = new LabelWrapper();
_slqupdateme.Initialize(ba,"");
_slqupdateme.setStyle("-fx-text-fill: Green;");
_slqupdateme.setText("Edit");
_btndetails = new ButtonWrapper();
// The InventoryView event name routes clicks to _inventoryview_action, which reads the stock id
// stored in the tag.
_btndetails.Initialize(ba,"InventoryView");
_btndetails.setText("...");
_btndetails.setTag((Object)(_stockid));
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_slqdescript.getObject()),(Object)(_slqprice.getObject()),(Object)(_slqquantbeforesalethem.getObject()),(Object)(_slqquantbeforesale.getObject()),(Object)(_slqquant.getObject()),(Object)(_slqvatrate.getObject()),(Object)(_slqsupplier.getObject()),(Object)(_slqexclprice.getObject()),(Object)(_slqvatamount.getObject()),(Object)(_slqpromo.getObject()),(Object)(_discapp),(Object)(_stockid),(Object)(""),(Object)(_bonusquant),(Object)(_ucostinc),(Object)(_id),(Object)(_slqdisc.getObject()),(Object)(_btndetails.getObject())}));
return "";
}
/**
 * Passes the date field itself to _functions._selectdate, so any value chosen there is written
 * into _f_date.
 */
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * If the transfer is already posted, this only refreshes the list. Otherwise it saves first, asks
 * for an optional security confirmation and then a frmdialog confirmation, validates the fields,
 * and runs every posting inside one transaction. Any exception after the confirmation lands in the
 * outer catch, which rolls back and shows an error dialog.
 */
public String  _btnprocess_action() throws Exception{
boolean _checkok = false;
String _msg = "";
frmdialog _fg = null;
frmerror _ferr = null;
String _lastreceived = "";
String _ref = "";
double _dr = 0;
double _cr = 0;
Map _values = null;
Map _keyvalues = null;
Map _fields = null;
SQL.ResultSetWrapper _rss = null;
List _valuelist = null;
List _reflist = null;
SQL.ResultSetWrapper _rs = null;
// _csid goes through Double.parseDouble and then a cast, so "12" becomes 12; the 1 is passed as
// the third argument to _checkifposted.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,(long) (1))==Common.True) { 
_refreshdata();
 }else {
// Saving also reloads the header and lines through _ccpopselected, so the postings that follow
// read the row as stamped by the save.
_btnsave_action();
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==Common.False) { 
return "";
 };
 };
_checkok = Common.True;
_msg = "";
// The transaction starts only if this frmdialog's _show result converts to true.
_fg = new frmdialog();
_fg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Transfer?"),"l");
if (BA.ObjectToBoolean(_fg._show())) { 
try {
_rss = new SQL.ResultSetWrapper();
_valuelist = new List();
_valuelist.Initialize();
// The single parameter list, holding only the transfer id, is bound to every insert below, since
// each has exactly one placeholder, tbltransfers.id=?.
_valuelist.Add((Object)(_csid));
if (_functions._checklenth(_shopname.getText())==0) { 
_checkok = Common.False;
_msg = "Please select a Destination Shop";
 };
// Both checks run, so when both fields are empty the date message replaces the shop message.
if (_functions._checklenth(_f_date.getText())==0) { 
_checkok = Common.False;
_msg = "Please select a Date Received";
 };
if (_checkok==Common.True) { 
// Everything from here until TransactionSuccessful or Rollback runs as one unit: a failure in any
// insert jumps to the catch, which rolls back all the rows written so far.
_main._sqdb.BeginTransaction();
// Applies only to lines whose stock is Derived Inventory at the destination shop, and writes one
// positive movement per component (StockUsedID) in that item's construction. Quantity is
// construction quantity × conversion factor × AmountReceived; for example 2 × 0.5 × 3 gives 3.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tbltransfers.DeliveryDate,1,tbltransfers.userid, clinventoryconstruction.StockUsedID, tbltransfers.destinationshopid, 'Inter-Shop Transfer' AS a, tbltransfers.Reference, clinventoryconstruction.quantity*cfactor*AmountReceived AS Expr1 FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory.Barcode) ON (tbltransfers.destinationshopid = clinventoryshop.ShopCode) And (tbltransferslines.StockId = clinventory.Barcode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  "
,_valuelist);
// For the same Derived Inventory lines, writes a movement of -AmountReceived for the received item
// itself. Combined with the +AmountReceived that the all-lines insert below also writes, the item
// nets to zero, so a received 3 gives -3 and +3, and only its components change stock.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tbltransfers.DeliveryDate,1,tbltransfers.userid, tbltransferslines.StockID, tbltransfers.destinationshopid, 'Inter-Shop Transfer' AS a, tbltransfers.Reference, AmountReceived*-1 AS Expr1 FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.Barcode) ON (tbltransferslines.StockId = clinventory.Barcode) And (tbltransfers.destinationshopid = clinventoryshop.ShopCode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  "
,_valuelist);
// Values go into columns by their position in the INSERT list and not by their alias, so the
// amount aliased drr lands in CRAmount here, credited to the derived item (Stockid). The cost is
// the component's AverageCost at the source shop × CFactor × AmountReceived × construction
// quantity.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, CRAmount, DRAmount, refid, pending ) Select tbltransfers.DPeriod, tbltransfers.userid, tbltransfers.DeliveryDate, clinventoryconstruction.Stockid, tbltransfers.destinationshopid, clinventory_1.VatType, 'Inter-Shop Transfer' AS a, tbltransfers.Reference, clinventoryshop.AverageCost*a.CFactor*AmountReceived*clinventoryconstruction.Quantity AS drr, 0 AS crr, tbltransfers.id, 1 AS sd FROM (tbltransfers INNER JOIN tbltransferslines ON tbltransfers.id = tbltransferslines.Deliveryid) INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON (tbltransfers.shopid = clinventoryshop.ShopCode) And (tbltransferslines.StockId = clinventory.Barcode) And (tbltransfers.destinationshopid = clinventoryshop_1.ShopCode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));   "
,_valuelist);
// Same amount and joins as the insert above, but the column list puts it in DRAmount and the
// account is the component (StockUsedID), so the component is debited for what the derived item
// was credited.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, DRAmount, CRAmount, refid, pending ) Select tbltransfers.DPeriod, tbltransfers.userid, tbltransfers.DeliveryDate, clinventoryconstruction.StockUsedID, tbltransfers.destinationshopid, clinventory_1.VatType, 'Inter-Shop Transfer' AS a, tbltransfers.Reference, clinventoryshop.AverageCost*a.CFactor*AmountReceived*clinventoryconstruction.Quantity AS drr, 0 AS crr, tbltransfers.id, 1 AS sd FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON (tbltransfers.shopid = clinventoryshop.ShopCode) And (tbltransferslines.StockId = clinventory.Barcode) And (tbltransfers.destinationshopid = clinventoryshop_1.ShopCode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  "
,_valuelist);
// Runs for every line of the transfer, with no inventory-type filter, and adds +AmountReceived of
// clinventory.id at the destination shop.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, TypeOfTrans, Quantity, RefNumber, ShopCode ) Select tbltransfers.DeliveryDate,1,tbltransfers.userid, clinventory.id, 'Inter-Shop Transfer' AS a, tbltransferslines.AmountReceived, tbltransfers.Reference, tbltransfers.destinationshopid FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?)); "
,_valuelist);
// Each ledger insert cross-joins claccounts, so every account with the matching FinancialCat gets
// one row per transfer line; with no such account nothing is posted. All rows carry pending 1, and
// DRCR names the side the amount lands on. Here the column list puts
// exclPrice in dRAmount for the Inventory account at the destination shop.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, dRAmount, cramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.destinationshopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'DR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'Inventory')); "
,_valuelist);
// Credit side of the exclPrice debit to the Inventory account just above, posted to
// InterShopTransfers accounts at the destination shop. With one account in each category, a line
// of 200 gives DR 200 and CR 200.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, cRAmount, dRAmount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.destinationshopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'CR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'InterShopTransfers')); "
,_valuelist);
// Writes to clinventorytransactions with no claccounts join, one DR row per line; these rows are
// not counted in the debit and credit sums checked below, which read claccountstransactions.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, dRAmount, cramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, clinventory.id, tbltransfers.destinationshopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'DR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?));  "
,_valuelist);
// Transfer fee = exclPrice × IntershopTransferRate / 100, credited to fee accounts at the source
// shop (shopid); for example 200 at a rate of 5 gives 10.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, cRAmount, dramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.shopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'CR' AS Expr2, tbltransferslines.exclPrice*IntershopTransferRate/100, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'IntershopTransferFeesAccount')); "
,_valuelist);
// Debits the same fee to InterShopTransfers at the source shop, balancing the fee credit just
// above.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, dRAmount, cRAmount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.shopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'DR' AS Expr2, tbltransferslines.exclPrice*IntershopTransferRate/100, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'InterShopTransfers')); "
,_valuelist);
// Debits the fee to the fee accounts at the destination shop.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, dRAmount, cramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.destinationshopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'DR' AS Expr2, tbltransferslines.exclPrice*IntershopTransferRate/100, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'IntershopTransferFeesAccount')); "
,_valuelist);
// Credits the fee to InterShopTransfers at the destination, balancing the debit above. Across all
// the ledger inserts a line of 200 at 5% gives DR 200+10+10 = 220 and CR 220.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, cRAmount, dRAmount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.destinationshopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'CR' AS Expr2, tbltransferslines.exclPrice*IntershopTransferRate/100, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'InterShopTransfers')); "
,_valuelist);
_rs = new SQL.ResultSetWrapper();
// Selects Derived Inventory lines at the source shop (shopid matches both clinventoryshop rows)
// and returns, for each component, its id, its value (cost × CFactor × AmountDelivered × quantity)
// and its quantity. Unlike the inserts, it uses AmountDelivered and not AmountReceived.
_rs = _main._sqdb.ExecQuery2("SELECT clinventory_1.id, clinventoryshop.AverageCost*a.CFactor*AmountDelivered*clinventoryconstruction.Quantity AS val, clinventoryconstruction.quantity*cfactor*tbltransferslines.AmountDelivered AS quant FROM (tbltransferslines INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON tbltransferslines.StockId = clinventory.Barcode) INNER JOIN tbltransfers ON (tbltransfers.shopid = clinventoryshop.ShopCode) And (tbltransfers.shopid = clinventoryshop_1.ShopCode) And (tbltransferslines.Deliveryid = tbltransfers.id) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  "
,_valuelist);
// Each component row goes to _functions._donewcost for _main._csshopid. A null or non-numeric
// value makes parseDouble throw, which rolls back the whole transaction.
while (_rs.NextRow()) {
_functions._donewcost((long)(Double.parseDouble(_rs.GetString("id"))),_main._csshopid,(double)(Double.parseDouble(_rs.GetString("val"))),(double)(Double.parseDouble(_rs.GetString("quant"))),(long) (1),"Transfers");
 }
;
_rs.Close();
// Puts the shop id in front of the transfer id so the list matches the placeholder order of the
// next query: ShopCode=? first, then Deliveryid=?.
_valuelist.InsertAt((int) (0),(Object)(_main._csshopid));
_rs = new SQL.ResultSetWrapper();
// Selects lines whose stock at the current shop is not Derived Inventory, giving StockId,
// exclPrice as the value and AmountDelivered as the quantity; each row goes through _donewcost as
// above.
_rs = _main._sqdb.ExecQuery2("SELECT tbltransferslines.StockId AS id, tbltransferslines.exclPrice AS val, tbltransferslines.AmountDelivered AS quant, tbltransferslines.Deliveryid FROM clinventoryshop INNER JOIN tbltransferslines ON clinventoryshop.InventoryCode = tbltransferslines.StockId WHERE clinventoryshop.ShopCode=? And clinventoryshop.TypeOfInventory Not Like 'Derived Inventory' and tbltransferslines.Deliveryid=?;  "
,_valuelist);
while (_rs.NextRow()) {
_functions._donewcost((long)(Double.parseDouble(_rs.GetString("id"))),_main._csshopid,(double)(Double.parseDouble(_rs.GetString("val"))),(double)(Double.parseDouble(_rs.GetString("quant"))),(long) (1),"Transfers");
 }
;
_rs.Close();
_values = new Map();
_values.Initialize();
// Marks the transfer Processed=1 inside the transaction; since _refreshdata lists only
// Processed=4, a committed transfer drops off the list.
_values.Put((Object)("Processed"),(Object)(1));
_keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_values,_keyvalues);
_rs = new SQL.ResultSetWrapper();
// Reads the reference by concatenating _csid into the SQL; this reference is what the balance sums
// match on.
_ref = _main._sqdb.ExecQuerySingleResult("select reference from tbltransfers where id="+_csid);
_reflist = new List();
_reflist.Initialize();
_reflist.Add((Object)(_ref));
_dr = 0;
// Sums every claccountstransactions row with AccountCode>0 and this reference, including rows
// posted earlier under the same reference. If the read or the parse throws, the debit counts as 0.
try {
_dr = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_reflist)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_dr = 0;
 };
_cr = 0;
try {
// Same rule for credits: a failed read or parse leaves 0, so two failed reads give 0 = 0 and count
// as balanced.
_cr = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_reflist)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_cr = 0;
 };
// commit only when the postings for this reference balance
if (_dr==_cr) { 
// Commits, then prints rptTransferOut with RefId set to the reference field. The name argument is
// today's date string with '-', '.', ' ' and ':' removed, so a "dd-mm-yyyy hh:mm" form becomes
// "ddmmyyyyhhmm".
_main._sqdb.TransactionSuccessful();
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("RefId"),(Object)(_reference.getText()));
_lastreceived = "";
_functions._printreport("rptTransferOut",Common.True,_fields,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");
_refreshdata();
 }else {
// Undoes every insert and the Processed update made since BeginTransaction.
_main._sqdb.Rollback();
_fg = new frmdialog();
_fg._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_fg._show();
 };
 }else {
// Validation failure: no transaction was started on this path, and _msg holds the last failed
// check.
_ferr = new frmerror();
_ferr._initialize(ba,_main._mainform,"Error",_msg,"");
_ferr._show();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._sqdb.Rollback();
_fg = new frmdialog();
_fg._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_fg._show();
 };
 };
 };
return "";
}
/**
 * Saving needs an optional security confirmation and then updates the header row with DeliveryDate
 * set to today's date only and userid set to the current user. It does not read the text of
 * _f_date. After the update it reloads the transfer, so the fields show what the database now
 * holds.
 */
public String  _btnsave_action() throws Exception{
Map _mapvalues = null;
Map _wherevalues = null;
Map _wvalues = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==Common.False) { 
return "";
 };
 };
_lblfeedback.setText("Saving Document");
_mapvalues = new Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("DeliveryDate"),(Object)(_functions._onlydate(_functions._gettodaysdate())));
_mapvalues.Put((Object)("userid"),(Object)(_main._csuserid));
// Re-initialised on every save under the UpdateTimer event name, so _updatetimer_tick clears
// "Saving Document" about 4 seconds later.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(Common.True);
_wherevalues = new Map();
_wherevalues.Initialize();
_wherevalues.Put((Object)("id"),(Object)(_csid));
_wvalues = new Map();
// _trimmapofnulls produces the map actually written; when it comes back empty, no update runs, but
// the form is still reloaded.
_wvalues = _functions._trimmapofnulls(_mapvalues);
if (_wvalues.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_wvalues,_wherevalues);
 };
_ccpopselected();
return "";
}
/**
 * Shows the detail pane and loads the header of _csid into the fields, then picks button
 * visibility from one of three tiers. If the current user created the transfer, the User flags
 * apply; else, if the current shop is the destination, the Shop flags apply; otherwise the Group
 * flags apply. Then the lines load. Any exception hides the pane again.
 */
public String  _ccpopselected() throws Exception{
List _valuelist = null;
SQL.ResultSetWrapper _rs = null;
_thenode.setVisible(Common.True);
try {
_tbllines.getItems().Clear();
_rs = new SQL.ResultSetWrapper();
_valuelist = new List();
_valuelist.Initialize();
_valuelist.Add((Object)(_csid));
_rs = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_valuelist);
while (_rs.NextRow()) {
_f_date.setText(_rs.GetString("DeliveryDate"));
// The shop shown is looked up from the header's Shopid, the source shop, with the id concatenated
// into the SQL.
_shopname.setText(_main._sqdb.ExecQuerySingleResult("select Code from clshops where id= "+_rs.GetString("Shopid")));
// The text holds DeliveryDate as a string, and the tag holds the same column read as a long.
_f_date.setTag((Object)(_rs.GetLong("DeliveryDate")));
_dperiod.setText(_rs.GetString("DPeriod"));
_csfindval = _rs.GetString("Reference");
_reference.setText(_rs.GetString("Reference"));
_cstypeoftransfer = _rs.GetString("TypeOfTransfer");
// Parsed through a double, so a numeric Shopid such as "7" becomes 7; _poplines binds it as the
// source shop.
_fromshop = (long)(Double.parseDouble(_rs.GetString("Shopid")));
// Both buttons are hidden before the tier check, so a button stays visible only when the chosen
// tier's flag is Yes, and no state carries over from a previously loaded transfer. This overrides
// what _initialize set.
_btnsave.setVisible(Common.False);
_btnprocess.setVisible(Common.False);
if ((_rs.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) { 
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(Common.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(Common.True);
 };
 }else if((_rs.GetString("destinationshopid")).equals(BA.NumberToString(_main._csshopid))) { 
if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(Common.True);
 };
if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(Common.True);
 };
 }else {
if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(Common.True);
 };
if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(Common.True);
 };
 };
 }
;
_rs.Close();
_recinsert = Common.False;
_btnsave.setEnabled(Common.True);
_poplines();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thenode.setVisible(Common.False);
 };
return "";
}
/**
 * Resets every field to its starting value; it runs from innerInitialize before _initialize loads
 * the layout.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
// Starting at -1 means _tblmain clicks do nothing until _tblmain_selectedrowchanged records a
// selected row.
_csindexshop = (long) (-1);
_cstablename = "tbltransfers";
_csid = "";
_recinsert = Common.False;
_csfindval = "";
_csnameshop = "";
_csformsec = "Receive Transfers";
_growindex = (int) (0);
_gcolindex = (int) (0);
_gcell = new Object();
_i_view = new frminventoryview();
_cstypeoftransfer = "";
_fromshop = 0L;
_ctrlhooked = Common.False;
_thenode = new PaneWrapper.AnchorPaneWrapper();
_grditems = new NodeWrapper.ConcreteNodeWrapper();
_shopname = new TextInputControlWrapper.TextFieldWrapper();
_f_date = new TextInputControlWrapper.TextFieldWrapper();
_dperiod = new TextInputControlWrapper.TextFieldWrapper();
_btndate = new ButtonWrapper();
_reference = new TextInputControlWrapper.TextFieldWrapper();
_tbllines = new TableViewWrapper();
_btnprocess = new ButtonWrapper();
_totvat = new LabelWrapper();
_totex = new LabelWrapper();
_totincl = new LabelWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_tblmain = new TableViewWrapper();
_updatesavelabel = new Timer();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Resets the header fields. The date text is set to now, but the second setTag call replaces the
 * timestamp with an empty string, so the date tag ends up empty.
 */
public String  _cleardata() throws Exception{
_f_date.setText(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
_f_date.setTag((Object)(DateTime.getNow()));
_shopname.setText("");
_f_date.setTag((Object)(""));
_shopname.setTag((Object)(""));
_reference.setText("");
_cstypeoftransfer = "";
_fromshop = (long) (0);
return "";
}
/**
 * Only logs the old and new dates; it changes no state.
 */
public String  _datefield_datechanged(long _oldvalue,long _newvalue) throws Exception{
Common.LogImpl("3306184193","Date changed from "+DateTime.Date(_oldvalue)+" to "+DateTime.Date(_newvalue),0);
return "";
}
/**
 * Walks every node returned by _pnl.GetAllViewsRecursive and writes each Button's text back
 * through _main._lt._dot. It does the same for each Label unless the label's tag is "s". The same
 * _b and _l wrappers are re-pointed at each node instead of being created per node.
 */
public String  _dolang() throws Exception{
LabelWrapper _l = null;
ButtonWrapper _b = null;
PaneWrapper.ConcretePaneWrapper _n = null;
NodeWrapper.ConcreteNodeWrapper _np = null;
_l = new LabelWrapper();
_b = new ButtonWrapper();
_n = new PaneWrapper.ConcretePaneWrapper();
_np = new NodeWrapper.ConcreteNodeWrapper();
{
final BA.IterableList group4 = _pnl.GetAllViewsRecursive();
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_np.setObject((Node)(group4.Get(index4)));
if (_np.getObjectOrNull() instanceof Button) { 
_b.setObject((Button)(_np.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_np.getObjectOrNull() instanceof Label) { 
_l.setObject((Label)(_np.getObject()));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
/**
 * Same rewrite as _dolang, applied to a given pane. It calls itself for each Pane it finds, so
 * nested panes are also rewritten through their own GetAllViewsRecursive lists.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _p1) throws Exception{
LabelWrapper _l = null;
ButtonWrapper _b = null;
NodeWrapper.ConcreteNodeWrapper _np = null;
_l = new LabelWrapper();
_b = new ButtonWrapper();
_np = new NodeWrapper.ConcreteNodeWrapper();
{
final BA.IterableList group3 = _p1.GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_np.setObject((Node)(group3.Get(index3)));
if (_np.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_np.getObject()))));
 };
if (_np.getObjectOrNull() instanceof Button) { 
_b.setObject((Button)(_np.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_np.getObjectOrNull() instanceof Label) { 
_l.setObject((Label)(_np.getObject()));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
/**
 * innerInitialize must come first, because it creates ba and the field wrappers that the following
 * calls use. The method then loads the frmTransfersIn layout onto _pnl and hooks every KeyEvent on
 * _tbllines and _pnl through Reflection. The handler names tblLinesEvent and Pnl route those
 * events to _tbllinesevent_event and _pnl_event.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _jo = null;
Reflection _jo2 = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmTransfersIn");
_recinsert = Common.False;
_jo = new Reflection();
_jo.Target = _tbllines.getObject();
_jo.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_jo2 = new Reflection();
_jo2.Target = _pnl.getObject();
_jo2.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
// Maps the orders-form access string to a case: full access keeps both buttons, "Add Modify Only"
// hides Process, and Read Only or any unmatched value hides both. _ccpopselected later sets
// visibility again from the per-record flags.
switch (BA.switchObjectToInt(_main._sec._bo_orders_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btnprocess.setVisible(Common.False);
 break; }
case 2: {
_btnsave.setVisible(Common.False);
_btnprocess.setVisible(Common.False);
 break; }
default: {
_btnsave.setVisible(Common.False);
_btnprocess.setVisible(Common.False);
 break; }
}
;
_shopname.setStyle(_main._stypopup);
_dolang();
return "";
}
/**
 * Opens inventory details for the stock id stored in the clicked button's tag. A tag of 0 or less
 * is ignored, and the shared _i_view is initialised only on its first use.
 */
public String  _inventoryview_action() throws Exception{
ButtonWrapper _mynum = null;
_mynum = new ButtonWrapper();
_mynum.setObject((Button)(Common.Sender(ba)));
if (BA.ObjectToNumber(_mynum.getTag())>0) { 
if (_i_view.IsInitialized()==Common.False) { 
_i_view._initialize(ba);
 };
_i_view._ccpopselectedinventory(BA.ObjectToLongNumber(_mynum.getTag()));
_i_view._show();
 };
return "";
}
/**
 * Reads the key event's code and type by reflection. A CONTROL press sets _ctrlhooked and a
 * CONTROL release clears it; N and D do nothing, and any other pressed key is logged. Errors are
 * logged and not rethrown.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _jo = null;
String _keychar = "";
String _keycode = "";
String _eventtype = "";
String _kf = "";
String _shiftdown = "";
String _ctrldown = "";
String _txt = "";
try {
_jo = new Reflection();
_jo.Target = _ev.getObject();
_kf = "";
_shiftdown = "";
_ctrldown = "";
_keychar = BA.ObjectToString(_jo.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_jo.RunMethod("getCode"));
_txt = BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL","N","D")) {
case 0: {
_ctrlhooked = Common.True;
 break; }
case 1: {
 break; }
case 2: {
 break; }
default: {
Common.LogImpl("3305922072",_keycode,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = Common.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3305922081",BA.ObjectToString(Common.LastException(ba)),0);
 };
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
 * Rebuilds _tbllines for transfer _csid with 18 columns, matching the row layout of _addrow. A
 * width of 0 hides a column, so indexes 10 to 16 are hidden, and no column is sortable. Lines are
 * ordered by SortWeightCat and then Description. After loading, the method resets the cell
 * selection indices and recomputes the totals.
 */
public String  _poplines() throws Exception{
List _headers = null;
List _widths = null;
SQL.ResultSetWrapper _rs = null;
int _i = 0;
List _valuelist = null;
String _instock = "";
String _wanted = "";
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_valuelist = new List();
_valuelist.Initialize();
_valuelist.Add((Object)(_csid));
_widths = new List();
_widths.Initialize();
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
_widths.Add((Object)(0));
_widths.Add((Object)(70));
try {
_rs = new SQL.ResultSetWrapper();
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("SELECT\n  clinventory.SortWeightCat,\n  tbltransferslines.*\nFROM tbltransferslines\n  INNER JOIN clinventory\n    ON tbltransferslines.StockId = clinventory.id\nWHERE tbltransferslines.Deliveryid = ?\nORDER BY clinventory.SortWeightCat, tbltransferslines.Description",_valuelist);
_headers = new List();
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
final int step31 = 1;
final int limit31 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
// Counts _i from 0 to size-1 in steps of 1; with 18 widths that covers columns 0 to 17.
for (;(step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31) ;_i = ((int)(0 + _i + step31))  ) {
_tbllines.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_tbllines.SetColumnSortable(_i,Common.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbllines.SetColumnVisible(_i,Common.False);
 }else {
_tbllines.SetColumnVisible(_i,Common.True);
 };
 }
};
while (_rs.NextRow()) {
// A new list per row, because the list is refilled between the two lookups: [fromshop, StockId]
// first, then [csshopid, StockId].
_valuelist = new List();
_valuelist.Initialize();
_valuelist.Add((Object)(_fromshop));
_valuelist.Add((Object)(_rs.GetString("StockId")));
try {
// Stock of this item at the source shop, matched by barcode. A missing row gives "0" through
// _checknull, and a failing query gives "0" as well.
_instock = _functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.ShopCode)=?) AND ((clinventory.Barcode)=?));",_valuelist),BA.NumberToString(0));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_instock = "0";
 };
try {
_valuelist.Clear();
_valuelist.Add((Object)(_main._csshopid));
_valuelist.Add((Object)(_rs.GetString("StockId")));
// Same query as above, but at the current shop.
_wanted = _functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.ShopCode)=?) AND ((clinventory.Barcode)=?));",_valuelist),BA.NumberToString(0));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_wanted = "0";
 };
Common.LogImpl("3306511965",_rs.GetString("id"),0);
Common.LogImpl("3306511966",_rs.GetString("StockId"),0);
Common.LogImpl("3306511967",_rs.GetString("AmountReceived"),0);
_functions._checknull("","y");
Common.LogImpl("3306511969",_functions._checknull(_rs.GetString("DeliveryUnit"),"y"),0);
Common.LogImpl("3306511970",_functions._checknull(_rs.GetString("Description"),"y"),0);
Common.LogImpl("3306511971",_rs.GetString("exclPrice"),0);
Common.LogImpl("3306511972",_rs.GetString("vatrate"),0);
Common.LogImpl("3306511973",_rs.GetString("inculPrice"),0);
Common.LogImpl("3306511974",_rs.GetString("VatAmount"),0);
Common.LogImpl("3306511975",_rs.GetString("uCostExcl"),0);
Common.LogImpl("3306511976",_rs.GetString("uCostIncl"),0);
// Passes AmountReceived as the quantity, "0" for bonus and discount, and "." as the supplier code.
// The source shop's stock goes in as quantbeforesale and shows under Their Stock (index 3). The
// current shop's stock goes in as a double and shows under Our Stock (index 2). If the current
// shop holds 5 and the source holds 12, the row shows 5 and then 12.
_addrow(_rs.GetString("id"),_rs.GetString("StockId"),_rs.GetString("AmountReceived"),"0","0",_rs.GetString("DeliveryUnit"),_functions._checknull(_rs.GetString("Description"),""),_rs.GetString("exclPrice"),_rs.GetString("vatrate"),_rs.GetString("inculPrice"),_rs.GetString("VatAmount"),_rs.GetString("uCostExcl"),_rs.GetString("uCostIncl"),_instock,".",(double)(Double.parseDouble(_wanted)));
 }
;
// Any failure while reading lines is logged, and the rows added up to that point stay in the
// table.
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3306511981",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tbllines.setSingleCellSelection(Common.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_updateordertotals();
return "";
}
/**
 * Reloads security for this form, asks for an optional view confirmation, then builds the list
 * query from the review flags. Every part is limited to Processed=4 and TypeOfTransfer like
 * 'Transfer'. The User part lists the current user's transfers to this shop, the Shop part lists
 * other users' transfers to this shop, and the Group part lists other users' transfers to other
 * shops. The parts are joined with union.
 */
public String  _refreshdata() throws Exception{
String _sql = "";
List _headers = null;
List _widths = null;
int _i = 0;
SQL.ResultSetWrapper _rs = null;
Object[] _rwobj = null;
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==Common.False) { 
return "";
 };
 };
_sql = "";
// Example: with User=Yes, Shop=No and Group=Yes, the query is the user part union the group part,
// ordered by Reference descending.
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
_sql = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_sql = _sql+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
 };
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sql = _sql+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
 };
_sql = _sql+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_sql = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sql = _sql+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
 };
_sql = _sql+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sql = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Transfer'";
_sql = _sql+" order by Reference desc ";
 };
// If no flag is Yes, _sql stays empty, ExecQuery fails, the error is logged, and the table is left
// cleared.
_thenode.setVisible(Common.False);
_tbllines.getItems().Clear();
_widths = new List();
_widths.Initialize();
// The id column gets width 0 and is hidden; it is still read back as index 0 of the row values
// when a row is clicked.
_widths.Add((Object)(0));
_widths.Add((Object)(120));
_widths.Add((Object)(80));
_widths.Add((Object)(156));
try {
_rs = new SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_sql);
_headers = new List();
_headers.Initialize();
{
final int step36 = 1;
final int limit36 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;(step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36) ;_i = ((int)(0 + _i + step36))  ) {
_headers.Add((Object)(_main._lt._dot(_rs.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_headers);
{
final int step38 = 1;
final int limit38 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38) ;_i = ((int)(0 + _i + step38))  ) {
_tblmain.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblmain.SetColumnVisible(_i,Common.False);
 }else {
_tblmain.SetColumnVisible(_i,Common.True);
 };
 }
};
while (_rs.NextRow()) {
// The array is sized by the column count and each slot gets a placeholder Object, then the four
// selected columns are filled. The TransferDate column is read by position (2) and the others by
// name.
_rwobj = new Object[_rs.getColumnCount()];
{
int d0 = _rwobj.length;
for (int i0 = 0;i0 < d0;i0++) {
_rwobj[i0] = new Object();
}
}
;
_rwobj[(int) (0)] = (Object)(_rs.GetString("id"));
_rwobj[(int) (1)] = (Object)(_rs.GetString("Reference"));
_rwobj[(int) (2)] = (Object)(_rs.GetString2((int) (2)));
_rwobj[(int) (3)] = (Object)(_rs.GetString("ShopName"));
_tblmain.getItems().Add((Object)(_rwobj));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3306053187",BA.ObjectToString(Common.LastException(ba)),0);
 };
_btnsave.setEnabled(Common.False);
_txtfind.setText(_csfindval);
// Runs last, so the header fields are blank after every refresh.
_cleardata();
return "";
}
/**
 * The event passes the previous cell, so _growindex and _gcolindex hold the cell being left and
 * not the one just selected.
 */
public String  _tbllines_selectedcellchanged(int _oldrowindex,int _oldcolumnindex,Object _oldvalue) throws Exception{
_growindex = _oldrowindex;
_gcolindex = _oldcolumnindex;
_gcell = _oldvalue;
return "";
}
/**
 * Reads the key event by reflection, like _pnl_event. With Control held, S runs the save only
 * while the save button is visible, and P runs the process. Control's press and release set and
 * clear _ctrlhooked. The other listed keys do nothing, and errors are logged.
 */
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _jo = null;
String _keychar = "";
String _keycode = "";
String _eventtype = "";
String _kf = "";
String _shiftdown = "";
String _ctrldown = "";
String _txt = "";
try {
_jo = new Reflection();
_jo.Target = _ev.getObject();
_kf = "";
_shiftdown = "";
_ctrldown = "";
_keychar = BA.ObjectToString(_jo.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_jo.RunMethod("getCode"));
_txt = BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD")) {
case 0: {
_ctrlhooked = Common.True;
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
case 3: {
 break; }
case 4: {
 break; }
case 5: {
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = Common.False;
 break; }
case 1: {
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3305987652","oops",0);
 };
return "";
}
/**
 * Also called with null from _txtfind_textchanged. It loads the selected _tblmain row, taking
 * index 0 as the id and index 1 (Reference) into _csnameshop. If there is no selection, the
 * failure is caught and logged.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _data) throws Exception{
Object[] _rowvals = null;
try {
if (_csindexshop!=-1) { 
_rowvals = _tblmain.getSelectedRowValues();
_csnameshop = BA.ObjectToString(_rowvals[(int) (1)]);
_csid = BA.ObjectToString(_rowvals[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3306315277",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the row only while one is selected, so a deselection keeps the previous index.
 */
public String  _tblmain_selectedrowchanged(long _row,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;
 };
return "";
}
/**
 * Passes the find text, column 1 and _tblmain to _findintable; when that returns true, the
 * selected row loads through _tblmain_mouseclicked.
 */
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,Common.True)) {
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Sums the label texts in columns 7 (excl), 8 (VAT) and 9 (incl) across all rows, keeping each
 * running total as a string between steps. Two rows of 10.5 and 4.5 in column 7 give 15. An empty
 * table gives 0 for all three. There is no catch here, so a non-numeric cell throws to the caller.
 */
public String  _updateordertotals() throws Exception{
String _totaltochargeex = "";
String _totaltochargevat = "";
String _totaltochargeincl = "";
LabelWrapper _x = null;
int _j = 0;
Object[] _rowv = null;
_totaltochargeex = BA.NumberToString(0);
_totaltochargevat = BA.NumberToString(0);
_totaltochargeincl = BA.NumberToString(0);
_x = new LabelWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_tbllines.getItems().getSize()-1);
_j = (int) (0) ;
for (;(step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2) ;_j = ((int)(0 + _j + step2))  ) {
_rowv = (Object[])(_tbllines.getItems().Get(_j));
_x = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowv[(int) (7)]));
_totaltochargeex = BA.NumberToString((double)(Double.parseDouble(_totaltochargeex))+(double)(Double.parseDouble(_x.getText())));
_x = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowv[(int) (8)]));
_totaltochargevat = BA.NumberToString((double)(Double.parseDouble(_totaltochargevat))+(double)(Double.parseDouble(_x.getText())));
_x = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowv[(int) (9)]));
_totaltochargeincl = BA.NumberToString((double)(Double.parseDouble(_totaltochargeincl))+(double)(Double.parseDouble(_x.getText())));
 }
};
_totex.setText(_functions._checkmoney(_totaltochargeex));
_totincl.setText(_functions._checkmoney(_totaltochargeincl));
_totvat.setText(_functions._checkmoney(_totaltochargevat));
return "";
}
/**
 * Disables the timer on its first tick, so the label is blanked once per save.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Recomputes the amounts for row _growindex at the given quantity. The unit VAT is the unit cost
 * in column 6 × the rate in column 5 / 100, and column 14 gets the unit price including VAT. For a
 * cost of 10, a rate of 15 and a quantity of 3: VAT 4.5 goes to column 8, excl 30 to column 7,
 * total 34.5 to column 9, and 11.5 to column 14. A _growindex of -1 throws, and the error is
 * logged.
 */
public String  _updatetotals(double _quant) throws Exception{
LabelWrapper _x = null;
String _vatrate = "";
String _uexcl = "";
double _vatdue = 0;
String _vatamount = "";
LabelWrapper _lblvatamount = null;
LabelWrapper _lblexclprice = null;
LabelWrapper _lblmytotal = null;
Object[] _rowv = null;
try {
_x = new LabelWrapper();
_rowv = (Object[])(_tbllines.getItems().Get(_growindex));
_vatrate = ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowv[(int) (5)]))).getText();
_uexcl = ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowv[(int) (6)]))).getText();
_vatdue = Double.parseDouble(_uexcl)*Double.parseDouble(_vatrate)/100.0;
_rowv[(int) (14)] = (Object)(_vatdue+Double.parseDouble(_uexcl));
_lblvatamount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowv[(int) (8)]));
_vatamount = _functions._checkmoney(BA.NumberToString(_vatdue*_quant));
_lblvatamount.setText(_vatamount);
_lblexclprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowv[(int) (7)]));
_lblexclprice.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_uexcl)*_quant)));
_lblmytotal = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowv[(int) (9)]));
// The total adds the formatted VAT string, not the raw _vatdue, so it uses whatever rounding
// _checkmoney applied.
_lblmytotal.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_uexcl)*_quant+Double.parseDouble(_vatamount))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3306774039",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the sender for Common.Sender, then dispatches only PNL_RESIZE directly; any other name
 * returns BA.SubDelegator.SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
