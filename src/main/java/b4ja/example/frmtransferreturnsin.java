/*
 * Drives a JavaFX form for receiving inter-shop transfer returns. It has a list table of returns
 * waiting to be received, a detail pane with header fields and a lines table, and Save and Process
 * actions that write to a SQL database. Choosing a list row, by click or by finding its reference,
 * sets _csid and calls _ccpopselected. That loads the header, picks which buttons the user may see
 * and calls _poplines to fill the lines and totals. Save stamps the record with today's date and
 * the current user and reloads it. Process saves first, then in one transaction posts stock
 * movements, inventory and account ledger rows and new costs, marks the record processed, and
 * commits only if the posted debits equal the credits.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so subs can be called by name through callSub; each form instance has
 * its own BA context while the sub table is shared.
 */
public class frmtransferreturnsin extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name to method table shared by every instance; the first innerInitialize fills it and
     * later instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA context once per instance, loads the static sub table on first use, then
     * runs the class globals so every field holds its default before _initialize touches the
     * layout. In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
     * event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmtransferreturnsin", this);
            // Only the first instance scans the class for subs; later instances copy the cached
            // table instead of scanning again.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmtransferreturnsin.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last selected list row; -1 from the class globals until a row is chosen. It is
 * never set back to -1, so the click handler's guard only blocks clicks made before the first
 * selection.
 */
public long _csindexshop = 0L;
/**
 * Table read and updated for the header record; set to tbltransfers in the class globals and
 * spliced directly into SQL text.
 */
public String _cstablename = "";
/**
 * Id of the loaded transfer, kept as text; the process handler parses it as a number, so it must
 * be numeric before Process runs.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference of the last loaded record, written back into the find box when the list is refreshed.
 */
public String _csfindval = "";
/**
 * Receives the second list cell, which the list query fills with Reference.
 */
public String _csnameshop = "";
/**
 * Security section name passed to the permission lookups and confirmations.
 */
public String _csformsec = "";
/**
 * Row and column of the selected lines-table cell; -1 means none, and _updatetotals reads its row
 * from _growindex.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
public b4ja.example.frminventoryview _i_view = null;
/**
 * TypeOfTransfer and source shop id of the loaded record; _cleardata resets both.
 */
public String _cstypeoftransfer = "";
public long _fromshop = 0L;
/**
 * True between a CONTROL key press and its release; both key handlers read and write this one
 * flag.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _thenode = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _grditems = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _shopname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvat = null;
public anywheresoftware.b4j.objects.LabelWrapper _totex = null;
public anywheresoftware.b4j.objects.LabelWrapper _totincl = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _originalref = null;
/**
 * Timer that clears the save feedback label after a save.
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
 * Builds one lines-table row of 18 cells from a transfer line's text values: label nodes for the
 * visible columns, plain values for hidden ones, and a button that opens the stock item. The cell
 * order must match the 18 headers and widths set in _poplines and the indexes read by
 * _updateordertotals and _updatetotals, so reordering cells here means changing all three.
 */
public String  _addrow(String _id,String _stockid,String _exreceived,String _delivered,String _damaged,String _deliveryunit,String _description,String _exclprice,String _vatrate,String _inculprice,String _vatc,String _unitcst,String _ucostincl,String _exshort,String _currentstock,double _expendamounts) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l1 = null;
anywheresoftware.b4j.objects.LabelWrapper _l2 = null;
anywheresoftware.b4j.objects.LabelWrapper _l3 = null;
anywheresoftware.b4j.objects.LabelWrapper _l4 = null;
anywheresoftware.b4j.objects.LabelWrapper _l5 = null;
anywheresoftware.b4j.objects.LabelWrapper _l6 = null;
anywheresoftware.b4j.objects.LabelWrapper _l7 = null;
anywheresoftware.b4j.objects.LabelWrapper _l8 = null;
anywheresoftware.b4j.objects.LabelWrapper _l9 = null;
anywheresoftware.b4j.objects.LabelWrapper _l10 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbldamaged = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl_delete = null;
anywheresoftware.b4j.objects.LabelWrapper _viewlbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _viewdets = null;
_l1 = new anywheresoftware.b4j.objects.LabelWrapper();
_l2 = new anywheresoftware.b4j.objects.LabelWrapper();
_l3 = new anywheresoftware.b4j.objects.LabelWrapper();
_l4 = new anywheresoftware.b4j.objects.LabelWrapper();
_l5 = new anywheresoftware.b4j.objects.LabelWrapper();
_l6 = new anywheresoftware.b4j.objects.LabelWrapper();
_l7 = new anywheresoftware.b4j.objects.LabelWrapper();
_l8 = new anywheresoftware.b4j.objects.LabelWrapper();
_l9 = new anywheresoftware.b4j.objects.LabelWrapper();
_l10 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldamaged = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl_delete = new anywheresoftware.b4j.objects.LabelWrapper();
_viewlbl = new anywheresoftware.b4j.objects.LabelWrapper();
_viewdets = new anywheresoftware.b4j.objects.ButtonWrapper();
_l3.Initialize(ba,"");
_l3.setText(_exreceived);
_l1.Initialize(ba,"");
_l1.setText(_description);
_l8.Initialize(ba,"");
_l8.setText(_exclprice);
_l9.Initialize(ba,"");
_l9.setText(_vatc);
_l10.Initialize(ba,"");
_l10.setText(_inculprice);
_l7.Initialize(ba,"");
_l7.setText(_unitcst);
_l2.Initialize(ba,"");
_l2.setText(_deliveryunit);
_l4.Initialize(ba,"");
_l4.setText(_vatrate);
_l6.Initialize(ba,"");
_l6.setText(_exshort);
_lbldamaged.Initialize(ba,"");
// The damaged amount arrives as a double and is turned into label text with NumberToString.
_lbldamaged.setText(BA.NumberToString(_expendamounts));
_l5.Initialize(ba,"");
_l5.setText(_currentstock);
_lbl_delete.Initialize(ba,"del");
_lbl_delete.setStyle("-fx-text-fill: Red;");
_lbl_delete.setText("Delete");
_viewlbl.Initialize(ba,"");
_viewlbl.setStyle("-fx-text-fill: Green;");
_viewlbl.setText("Edit");
// The button's event prefix routes its clicks to _inventoryview_action, and its tag carries the
// stock id that handler reads back.
_viewdets.Initialize(ba,"InventoryView");
_viewdets.setText("...");
_viewdets.setTag((Object)(_stockid));
// Cell order: 0 description, 1 unit, 2 short supplied, 3 damaged, 4 received quantity, 5 VAT rate,
// 6 unit cost, 7 total excl, 8 VAT, 9 total incl, 10 damaged text, 11 stock id, 12 empty, 13
// delivered, 14 unit cost incl, 15 line id, 16 current stock label, 17 view button. Cells 10 to 16
// get width 0 in _poplines and stay hidden.
_tbllines.getItems().Add(new Object[]{(Object)(_l1.getObject()),(Object)(_l2.getObject()),(Object)(_l6.getObject()),(Object)(_lbldamaged.getObject()),(Object)(_l3.getObject()),(Object)(_l4.getObject()),(Object)(_l7.getObject()),(Object)(_l8.getObject()),(Object)(_l9.getObject()),(Object)(_l10.getObject()),(Object)(_damaged),(Object)(_stockid),(Object)(""),(Object)(_delivered),(Object)(_ucostincl),(Object)(_id),(Object)(_l5.getObject()),(Object)(_viewdets.getObject())});
return "";
}
/**
 * Opens the shared date picker, which writes the chosen date into the date field.
 */
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Processes the loaded transfer return. It stops at a record already posted, otherwise saves and
 * reloads it, asks for confirmations, checks the header, then posts all stock and ledger rows in
 * one database transaction. Validation errors show in an error form; any exception inside the main
 * try rolls back and shows a generic error dialog.
 */
public String  _btnprocess_action() throws Exception{
boolean _posted = false;
int _valid = 0;
String _msg = "";
b4ja.example.frmdialog _dlg = null;
b4ja.example.frmdialog _errdlg = null;
b4ja.example.frmerror _errform = null;
anywheresoftware.b4a.objects.collections.List _parameters = null;
anywheresoftware.b4a.objects.collections.List _refparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
anywheresoftware.b4a.objects.collections.Map _updatevalues = null;
anywheresoftware.b4a.objects.collections.Map _wherevalues = null;
anywheresoftware.b4a.objects.collections.Map _reportparams = null;
String _docref = "";
double _debit = 0;
double _credit = 0;
String _filename = "";
// _csid must hold a numeric id; with the initial empty string this parse throws before any dialog,
// outside the try below. A record already posted only triggers a list refresh.
_posted = _functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,(long) (1));
if (_posted) { 
_refreshdata();
 }else {
// Saving first stamps the date and user and reloads header and lines. Its result is not checked,
// so processing goes on even when the save confirmation was declined.
_btnsave_action();
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
// When the permission map asks for confirmation, a declined confirmation ends processing before
// the dialog.
if (_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
return "";
 };
 };
// Starts valid; each empty required field clears the flag and overwrites the message, so with both
// fields empty the date message is the one shown.
_valid = 1;
_msg = "";
_dlg = new b4ja.example.frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Transfer?"),"l");
if (BA.ObjectToBoolean(_dlg._show())) { 
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_parameters = new anywheresoftware.b4a.objects.collections.List();
_parameters.Initialize();
// The single parameter, the transfer id, feeds every posting statement below that binds one
// placeholder.
_parameters.Add((Object)(_csid));
if (_functions._checklenth(_shopname.getText())==0) { 
_msg = "Please select a Destination Shop";
_valid = 0;
 };
if (_functions._checklenth(_f_date.getText())==0) { 
_msg = "Please select a Date Received";
_valid = 0;
 };
if (_valid==1) { 
// post stock movements and ledger entries for the transfer in one transaction
_main._sqdb.BeginTransaction();
// Component stock for derived items: for each line whose item is Derived Inventory at the
// destination shop, one pending movement per construction component, with quantity = component
// quantity × conversion factor × AmountReceived. Example: 0.5 per unit, factor 1000 and 3 received
// give 1500.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tbltransfers.DeliveryDate,1,tbltransfers.userid, clinventoryconstruction.StockUsedID, tbltransfers.destinationshopid, 'Inter-Shop Transfer' AS a, tbltransfers.Reference, clinventoryconstruction.quantity*cfactor*AmountReceived AS Expr1 FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory.Barcode) ON (tbltransfers.destinationshopid = clinventoryshop.ShopCode) And (tbltransferslines.StockId = clinventory.Barcode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_parameters);
// Movement for the derived item itself at the destination, with the received amount negated, for
// derived lines only.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tbltransfers.DeliveryDate,1,tbltransfers.userid, tbltransferslines.StockID, tbltransfers.destinationshopid, 'Inter-Shop Transfer' AS a, tbltransfers.Reference, AmountReceived*-1 AS Expr1 FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.Barcode) ON (tbltransferslines.StockId = clinventory.Barcode) And (tbltransfers.destinationshopid = clinventoryshop.ShopCode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_parameters);
// Ledger rows per component in clinventorytransactions, with AccountCode the constructed item's
// id. By column position the cost costc × factor × AmountReceived × component quantity lands in
// CRAmount and 0 in DRAmount, whatever the aliases say.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, CRAmount, DRAmount, refid, pending ) Select tbltransfers.DPeriod, tbltransfers.userid, tbltransfers.DeliveryDate, clinventoryconstruction.Stockid, tbltransfers.destinationshopid, clinventory_1.VatType, 'Inter-Shop Transfer' AS a, tbltransfers.Reference, costc*a.CFactor*AmountReceived*clinventoryconstruction.Quantity AS drr, 0 AS crr, tbltransfers.id, 1 AS sd FROM tbltransferslinesderivedcosts INNER JOIN ((tbltransfers INNER JOIN tbltransferslines ON tbltransfers.id = tbltransferslines.Deliveryid) INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON (tbltransferslines.StockId = clinventory.Barcode) And (tbltransfers.destinationshopid = clinventoryshop_1.ShopCode) And (tbltransfers.destinationshopid = clinventoryshop.ShopCode)) ON (tbltransferslinesderivedcosts.stockid = clinventoryshop.InventoryCode) And (tbltransferslinesderivedcosts.translineid = tbltransferslines.id) WHERE (((tbltransfers.id)=? And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory')));  ",_parameters);
// Same cost again, now with AccountCode the component id and, by column position, the value in
// DRAmount, so the derived item is credited and each component debited with the same amount.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, DRAmount, CRAmount, refid, pending ) Select tbltransfers.DPeriod, tbltransfers.userid, tbltransfers.DeliveryDate, clinventoryconstruction.StockUsedID, tbltransfers.destinationshopid, clinventory_1.VatType, 'Inter-Shop Transfer' AS a, tbltransfers.Reference, costc*a.CFactor*AmountReceived*clinventoryconstruction.Quantity AS drr, 0 AS crr, tbltransfers.id, 1 AS sd FROM tbltransferslinesderivedcosts INNER JOIN ((tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON (tbltransferslines.StockId = clinventory.Barcode) And (tbltransfers.destinationshopid = clinventoryshop_1.ShopCode) And (tbltransfers.destinationshopid = clinventoryshop.ShopCode)) ON (tbltransferslinesderivedcosts.translineid = tbltransferslines.id) And (tbltransferslinesderivedcosts.stockid = clinventoryshop.InventoryCode) WHERE (((tbltransfers.id)=? And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory')));  ",_parameters);
// Received quantity for every line, with no inventory type filter, as a positive movement keyed by
// clinventory.id at the destination shop.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, TypeOfTrans, Quantity, RefNumber, ShopCode ) Select tbltransfers.DeliveryDate,1,tbltransfers.userid, clinventory.id, 'Inter-Shop Transfer' AS a, tbltransferslines.AmountReceived, tbltransfers.Reference, tbltransfers.destinationshopid FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?)); ",_parameters);
// Which amount column gets exclPrice depends only on the position in the INSERT column list. The
// DRCR literal names that side; the select aliases do not. Here dRAmount receives exclPrice for the
// 'Inventory' account at the destination shop.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, dRAmount, cramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.destinationshopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'DR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'Inventory')); ",_parameters);
// Credits the InterShopTransfers account at the destination with the same exclPrice; by position
// cRAmount receives it, matching the CR literal.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, cRAmount, dRAmount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.destinationshopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'CR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'InterShopTransfers')); ",_parameters);
// Inventory ledger debit of exclPrice per item at the destination; rows in clinventorytransactions
// are outside the balance check further down, which reads claccountstransactions only.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, dRAmount, cramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, clinventory.id, tbltransfers.destinationshopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'DR' AS Expr2, tbltransferslines.exclPrice, 0 AS Expr4 FROM (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?));  ",_parameters);
// Transfer fee = exclPrice × IntershopTransferRate / 100; here the source shop (shopid) credits
// its fees account. Example: exclPrice 200 at rate 5 gives a fee of 10.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, cRAmount, dramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.shopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'CR' AS Expr2, tbltransferslines.exclPrice*IntershopTransferRate/100, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'IntershopTransferFeesAccount')); ",_parameters);
// The source shop debits InterShopTransfers with the same fee, balancing the previous credit.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, dRAmount, cRAmount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.shopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'DR' AS Expr2, tbltransferslines.exclPrice*IntershopTransferRate/100, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'InterShopTransfers')); ",_parameters);
// The destination shop debits its fees account with the fee.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, dRAmount, cramount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.destinationshopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'DR' AS Expr2, tbltransferslines.exclPrice*IntershopTransferRate/100, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'IntershopTransferFeesAccount')); ",_parameters);
// The destination shop credits InterShopTransfers with the fee, so each of the four fee rows has a
// matching opposite row.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, SourceDocRef, FDate, DPeriod, DRCR, cRAmount, dRAmount ) Select 1 As pdn, 'Inter-Shop Transfer' AS Expr1, claccounts.id, tbltransfers.destinationshopid, tbltransfers.userid, tbltransfers.Reference, tbltransfers.DeliveryDate, tbltransfers.DPeriod, 'CR' AS Expr2, tbltransferslines.exclPrice*IntershopTransferRate/100, 0 AS Expr4 FROM claccounts, (tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN clinventory ON tbltransferslines.StockId = clinventory.Barcode WHERE (((tbltransfers.id)=?) And ((claccounts.FinancialCat) Like 'InterShopTransfers')); ",_parameters);
// Cost data for derived components: val uses AmountReceived while quant uses AmountDelivered.
// Example: costc 2, factor 1000, 3 received and delivered, component quantity 0.5 give val 3000
// and quant 1500.
_rs = _main._sqdb.ExecQuery2("SELECT clinventoryconstruction.StockUsedID AS id, costc*a.CFactor*AmountReceived*clinventoryconstruction.Quantity AS val, clinventoryconstruction.quantity*cfactor*tbltransferslines.AmountDelivered AS quant FROM tbltransferslinesderivedcosts INNER JOIN ((tbltransferslines INNER JOIN tbltransfers ON tbltransferslines.Deliveryid = tbltransfers.id) INNER JOIN (clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON clinventoryshop.InventoryCode = clinventory_1.id) ON clinventoryshop_1.InventoryCode = clinventory.Barcode) ON (tbltransferslines.StockId = clinventory.Barcode) And (tbltransfers.destinationshopid = clinventoryshop_1.ShopCode) And (tbltransfers.destinationshopid = clinventoryshop.ShopCode)) ON (tbltransferslinesderivedcosts.translineid = tbltransferslines.id) And (tbltransferslinesderivedcosts.stockid = clinventoryshop.InventoryCode) WHERE (((tbltransfers.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_parameters);
while (_rs.NextRow()) {
// Each component gets a new cost at the current shop; the values come back as strings and are
// parsed, so an unparseable column throws into the catch, which rolls back.
_functions._donewcost((long)(Double.parseDouble(_rs.GetString("id"))),_main._csshopid,Double.parseDouble(_rs.GetString("val")),Double.parseDouble(_rs.GetString("quant")),(long) (1),"Transfers");
 }
;
_rs.Close();
// Prepends the shop id so the list binds [shop id, transfer id] in the order of the two
// placeholders in the next query.
_parameters.InsertAt((int) (0),(Object)(_main._csshopid));
// Non-derived lines at the current shop get their new cost from the line's exclPrice and
// AmountDelivered; StockId is parsed as a number, so it must be numeric for these rows.
_rs2 = _main._sqdb.ExecQuery2("SELECT tbltransferslines.StockId AS id, tbltransferslines.exclPrice AS val, tbltransferslines.AmountDelivered AS quant, tbltransferslines.Deliveryid FROM clinventoryshop INNER JOIN tbltransferslines ON clinventoryshop.InventoryCode = tbltransferslines.StockId WHERE clinventoryshop.ShopCode=? And clinventoryshop.TypeOfInventory Not Like 'Derived Inventory' and tbltransferslines.Deliveryid=?;  ",_parameters);
while (_rs2.NextRow()) {
_functions._donewcost((long)(Double.parseDouble(_rs2.GetString("id"))),_main._csshopid,Double.parseDouble(_rs2.GetString("val")),Double.parseDouble(_rs2.GetString("quant")),(long) (1),"Transfers");
 }
;
_rs2.Close();
_updatevalues = new anywheresoftware.b4a.objects.collections.Map();
_updatevalues.Initialize();
// Processed = 1 takes the record out of the list, whose query only shows Processed = 4.
_updatevalues.Put((Object)("Processed"),(Object)(1));
_wherevalues = new anywheresoftware.b4a.objects.collections.Map();
_wherevalues.Initialize();
_wherevalues.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_updatevalues,_wherevalues);
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The reference is read back from the stored record by the id concatenated into the SQL text; it
// keys the balance sums below.
_docref = _main._sqdb.ExecQuerySingleResult("select reference from tbltransfers where id="+_csid);
_refparams = new anywheresoftware.b4a.objects.collections.List();
_refparams.Initialize();
_refparams.Add((Object)(_docref));
try {
// Sums every claccountstransactions row with this reference and a positive account code, whichever
// statement wrote it. With the example above, debits are 200 inventory + 10 + 10 = 220 and credits
// 200 + 10 + 10 = 220. A result that fails to parse counts as 0.
_debit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refparams));
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
_debit = 0;
 };
try {
// Credit total, read the same way; an unparseable result also falls back to 0, so two empty sums
// compare equal.
_credit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refparams));
 } 
       catch (Exception e2) {
			ba.setLastException(e2);
_credit = 0;
 };
// commit only when debits and credits balance
if (_debit==_credit) { 
_main._sqdb.TransactionSuccessful();
_reportparams = new anywheresoftware.b4a.objects.collections.Map();
_reportparams.Initialize();
_reportparams.Put((Object)("RefId"),(Object)(_reference.getText()));
// The file name is today's date text with dashes, dots, spaces and colons removed.
_filename = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
// The report takes the on-screen reference as RefId, not the reference read back into _docref.
_functions._printreport("rptTransferOut",__c.True,_reportparams,_filename,"PDF");
// Refresh after commit; the processed record no longer matches the list filter.
_refreshdata();
 }else {
// Unequal sums roll the transaction back instead of committing it.
_main._sqdb.Rollback();
_errdlg = new b4ja.example.frmdialog();
_errdlg._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_errdlg._show();
 };
 }else {
// Validation failed: no posting statement has run; only the message is shown.
_errform = new b4ja.example.frmerror();
_errform._initialize(ba,_main._mainform,"Error",_msg,"");
_errform._show();
 };
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
// Any exception from the posting, cost or balance steps rolls back and shows the same generic
// dialog as an unbalanced posting.
_main._sqdb.Rollback();
_errdlg = new b4ja.example.frmdialog();
_errdlg._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_errdlg._show();
 };
 };
 };
return "";
}
/**
 * Saves the header. When confirmation is required, a declined confirmation ends it. Otherwise it
 * writes today's date (date part only) as DeliveryDate and the current user id, whatever the date
 * field shows, then reloads the record and its lines. The feedback label is blanked by the timer
 * tick four seconds later.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _updatevalues = null;
anywheresoftware.b4a.objects.collections.Map _wherevalues = null;
anywheresoftware.b4a.objects.collections.Map _newupdate = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_lblfeedback.setText("Saving Document");
_updatevalues = new anywheresoftware.b4a.objects.collections.Map();
_updatevalues.Initialize();
// DeliveryDate comes from today's date, not from the date field.
_updatevalues.Put((Object)("DeliveryDate"),(Object)(_functions._onlydate(_functions._gettodaysdate())));
_updatevalues.Put((Object)("userid"),(Object)(_main._csuserid));
// Re-initialized on every save; _updatetimer_tick disables it on its first tick, so it fires once.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
_wherevalues = new anywheresoftware.b4a.objects.collections.Map();
_wherevalues.Initialize();
_wherevalues.Put((Object)("id"),(Object)(_csid));
_newupdate = new anywheresoftware.b4a.objects.collections.Map();
// Null values are dropped; if nothing remains no update is issued, but the reload below still
// runs.
_newupdate = _functions._trimmapofnulls(_updatevalues);
if (_newupdate.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_newupdate,_wherevalues);
 };
// Reload so the form shows the stored values.
_ccpopselected();
return "";
}
/**
 * Loads record _csid from _cstablename into the header fields, sets button visibility from the
 * permission maps, then fills the lines. Any exception, including those from _poplines and the
 * totals it computes, hides the detail pane.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _parameters = null;
_thenode.setVisible(__c.True);
try {
// Lines are cleared before the query, so a failed load never leaves another record's lines on
// screen.
_tbllines.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_parameters = new anywheresoftware.b4a.objects.collections.List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
_rs = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_parameters);
while (_rs.NextRow()) {
_f_date.setText(_rs.GetString("DeliveryDate"));
// Shows the code of the shop in Shopid, the sending shop, looked up with the id pasted into SQL
// text.
_shopname.setText(_main._sqdb.ExecQuerySingleResult("select Code from clshops where id= "+_rs.GetString("Shopid")));
// The tag holds DeliveryDate read as a number; the text field holds its string form.
_f_date.setTag((Object)(_rs.GetLong("DeliveryDate")));
_dperiod.setText(_rs.GetString("DPeriod"));
_csfindval = _rs.GetString("Reference");
_reference.setText(_rs.GetString("Reference"));
_cstypeoftransfer = _rs.GetString("TypeOfTransfer");
// Shopid is parsed as a number; a non-numeric value throws into the catch and hides the pane.
_fromshop = (long)(Double.parseDouble(_rs.GetString("Shopid")));
_originalref.setText(_rs.GetString("OriginalRef"));
// Both buttons start hidden and only the matching permission group can show them again; this
// overrides what _initialize chose from the form access level.
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
// buttons depend on whether the record belongs to the user, the shop or the group
if ((_rs.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) { 
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 }else if((_rs.GetString("destinationshopid")).equals(BA.NumberToString(_main._csshopid))) { 
if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 }else {
if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 };
 }
;
// Mark the form as editing an existing record and enable Save, which _refreshdata disables.
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_poplines();
 } 
       catch (Exception e56) {
			ba.setLastException(e56);
_thenode.setVisible(__c.False);
 };
return "";
}
/**
 * Sets each field to its default; it runs from innerInitialize before the layout is loaded.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 marks that no list row has been selected yet.
_csindexshop = (long) (-1);
_cstablename = "tbltransfers";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
// Security section for this form, used by every permission lookup and confirmation.
_csformsec = "Receive Transfers Returns";
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_i_view = new b4ja.example.frminventoryview();
_cstypeoftransfer = "";
_fromshop = (long) (0);
_ctrlhooked = __c.False;
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_thenode = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_grditems = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_shopname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btndate = new anywheresoftware.b4j.objects.ButtonWrapper();
_reference = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_totvat = new anywheresoftware.b4j.objects.LabelWrapper();
_totex = new anywheresoftware.b4j.objects.LabelWrapper();
_totincl = new anywheresoftware.b4j.objects.LabelWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_originalref = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Resets the header fields after a list refresh. The date field shows the current date and time.
 * Its tag is first set to the current ticks and then to an empty string, so it ends empty, as do
 * the shop name tag and the reference.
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
 * Logs the old and new dates as date text; nothing else changes.
 */
public String  _datefield_datechanged(long _oldvalue,long _newvalue) throws Exception{
__c.LogImpl("3301858817","Date changed from "+DateTime.Date(_oldvalue)+" to "+DateTime.Date(_newvalue),0);
return "";
}
/**
 * Walks every node of the form panel, nested panes included, and translates button and label texts.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4a.BA.IterableList _lst = null;
int _i1 = 0;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _this = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnl1 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_this = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_lst = _pnl.GetAllViewsRecursive();
// translate the texts of all buttons and labels, those in sub-panes included
{
final int step11 = 1;
// An empty node list gives a limit of -1, and the loop body never runs.
final int limit11 = (int) (_lst.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit11 ;_i1 = _i1 + step11 ) {
// Each node is wrapped as a generic node first so its real type can be tested; a node that is
// neither Button nor Label is left unchanged.
_this = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lst.Get(_i1)));
if (_this.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_this.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_this.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_this.getObject()));
// labels tagged "s" keep their text
if (_l.getTag().equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
/**
 * Same translation pass for a given pane, except that every Pane found among its nodes is passed
 * back into this method, so nested panes are walked again.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl1) throws Exception{
anywheresoftware.b4a.BA.IterableList _lst = null;
int _i1 = 0;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _this = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_this = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_lst = _pnl1.GetAllViewsRecursive();
{
final int step7 = 1;
final int limit7 = (int) (_lst.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit7 ;_i1 = _i1 + step7 ) {
_this = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lst.Get(_i1)));
if (_this.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
// Recursion ends at panes that contain no pane.
_pnl1 = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_this.getObject()));
_dosublang(_pnl1);
 };
if (_this.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_this.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_this.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_this.getObject()));
if (_l.getTag().equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
/**
 * Must be called once before the form is used. It runs the class globals, loads the layout into
 * _pnl, hooks the key handlers, sets the buttons from the form access level, then translates the
 * texts. Each later record load resets the buttons from the finer permissions.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r1 = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r2 = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmTransferReturnsIn");
_recinsert = __c.False;
// key events of the lines table and the panel
_r1 = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r1.Target = (Object)(_tbllines.getObject());
// The event prefixes tblLinesEvent and Pnl route every key event to _tbllinesevent_event and
// _pnl_event.
_r1.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_r2 = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r2.Target = (Object)(_pnl.getObject());
_r2.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
// Any value other than the three known access strings hides both buttons, the same as Read Only.
switch (BA.switchObjectToInt(_main._sec._bo_orders_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btnprocess.setVisible(__c.False);
 break; }
case 2: {
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
default: {
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
}
;
// Applies the popup style kept in the main module.
_shopname.setStyle(_main._stypopup);
_dolang();
return "";
}
/**
 * Opens the stock item view for the row whose button was clicked. The sender's tag carries the
 * stock id set in _addrow; a tag of 0 or less does nothing. The view form is created on first use
 * and reused after that.
 */
public String  _inventoryview_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _l = null;
_l = new anywheresoftware.b4j.objects.ButtonWrapper();
_l = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(__c.Sender(ba)));
if ((double)(BA.ObjectToNumber(_l.getTag()))>0) { 
if (_i_view.IsInitialized()==__c.False) { 
_i_view._initialize(ba);};
_i_view._ccpopselectedinventory(BA.ObjectToLongNumber(_l.getTag()));
_i_view._show();
 };
return "";
}
/**
 * Key handler for the whole panel: reads the event's character, code, text and type by reflection
 * and keeps _ctrlhooked in step with the CONTROL key. N and D with Ctrl held do nothing here;
 * other pressed keys are only logged. Errors are logged, not raised.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ne) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _keycode = "";
String _str = "";
String _type = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_ne.getObject());
_char = "";
_keycode = "";
_str = "";
_type = "";
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_str = BA.ObjectToString(_r.RunMethod("getText"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
// Types other than pressed and released, such as KEY_TYPED, pass through with no action.
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
switch (BA.switchObjectToInt(_keycode,"CONTROL","N","D")) {
case 0: 
_ctrlhooked = __c.True;
break;
case 1: 
if (_ctrlhooked) { 
;
 };
break;
case 2: 
if (_ctrlhooked) { 
;
 };
break;
default: 
__c.LogImpl("3301596696",_keycode,0);
 break;
}
;
 break;
case 1: 
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: 
_ctrlhooked = __c.False;
break;
}
;
 break;
}
;
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
__c.LogImpl("3301596705",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the main anchor pane the same size as the panel; callSub routes PNL_RESIZE here directly.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Fills the lines table for transfer _csid, sorted by SortWeightCat then Description. It sets 18
 * headers and matching widths, adds one row per line through _addrow, then recomputes the totals.
 * The selection indexes are reset before and after, so no stale cell is used.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _x = 0;
anywheresoftware.b4a.objects.collections.List _idparams = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _tblheaders = null;
String _zz = "";
String _tbt = "";
anywheresoftware.b4a.objects.collections.List _parameters = null;
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_idparams = new anywheresoftware.b4a.objects.collections.List();
_idparams.Initialize();
_idparams.Add((Object)(_csid));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// One width per cell, in _addrow order: 240 for description, 50 unit, 100 for short and damaged,
// 60 for the six number columns, 0 for the seven hidden values, and 70 for the view button.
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
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("SELECT\n  clinventory.SortWeightCat,\n  tbltransferslines.*\nFROM tbltransferslines\n  INNER JOIN clinventory\n    ON tbltransferslines.StockId = clinventory.id\nWHERE tbltransferslines.Deliveryid = ?\nORDER BY clinventory.SortWeightCat, tbltransferslines.Description",_idparams);
_tblheaders = new anywheresoftware.b4a.objects.collections.List();
_tblheaders.Initialize();
_tblheaders.Add((Object)(_main._lt._dot("Description")));
_tblheaders.Add((Object)(_main._lt._dot("Unit")));
// This header alone is not passed through translation.
_tblheaders.Add((Object)("Short Supplied"));
_tblheaders.Add((Object)(_main._lt._dot("Damaged")));
_tblheaders.Add((Object)(_main._lt._dot("Quant")));
_tblheaders.Add((Object)(_main._lt._dot("Vatrate")));
_tblheaders.Add((Object)(_main._lt._dot("LastCost")));
_tblheaders.Add((Object)(_main._lt._dot("T Excl")));
_tblheaders.Add((Object)(_main._lt._dot("Vat")));
_tblheaders.Add((Object)(_main._lt._dot("I incul")));
_tblheaders.Add((Object)(_main._lt._dot("totalprice")));
_tblheaders.Add((Object)(_main._lt._dot("Barcode")));
_tblheaders.Add((Object)(""));
_tblheaders.Add((Object)(_main._lt._dot("5")));
_tblheaders.Add((Object)(_main._lt._dot("uCostIncl")));
_tblheaders.Add((Object)(_main._lt._dot("id")));
_tblheaders.Add((Object)(_main._lt._dot("Suppier Code")));
_tblheaders.Add((Object)(_main._lt._dot("View")));
_tbllines.SetColumns(_tblheaders);
// columns with width 0 are hidden
{
final int step73 = 1;
final int limit73 = (int) (_widths.getSize()-1);
_x = (int) (0) ;
for (;_x <= limit73 ;_x = _x + step73 ) {
_tbllines.SetColumnWidth(_x,(double)(BA.ObjectToNumber(_widths.Get(_x))));
_tbllines.SetColumnSortable(_x,__c.False);
if (0==(double)(BA.ObjectToNumber(_widths.Get(_x)))) { 
_tbllines.SetColumnVisible(_x,__c.False);
 }else {
_tbllines.SetColumnVisible(_x,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_parameters = new anywheresoftware.b4a.objects.collections.List();
_parameters.Initialize();
_parameters.Add((Object)(_main._csshopid));
// Parameters bind shop id then stock code, in placeholder order; a null result becomes 0 through
// _checknull, and a failing query also gives 0.
_parameters.Add((Object)(_rs.GetString("StockId")));
try {
_zz = _functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.ShopCode)=?) AND ((clinventory.Barcode)=?));",_parameters),BA.NumberToString(0));
 } 
       catch (Exception e77) {
			ba.setLastException(e77);
_zz = "0";
 };
try {
_parameters.Clear();
_parameters.Add((Object)(_main._csshopid));
_parameters.Add((Object)(_rs.GetString("StockId")));
_zz = _functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.ShopCode)=?) AND ((clinventory.Barcode)=?));",_parameters),BA.NumberToString(0));
 } 
       catch (Exception e83) {
			ba.setLastException(e83);
_zz = "0";
 };
__c.LogImpl("3302186587",_rs.GetString("id"),0);
__c.LogImpl("3302186588",_rs.GetString("StockId"),0);
__c.LogImpl("3302186589",_rs.GetString("AmountReceived"),0);
_tbt = _functions._checknull("","y");
__c.LogImpl("3302186591",_functions._checknull(_rs.GetString("DeliveryUnit"),"y"),0);
__c.LogImpl("3302186592",_functions._checknull(_rs.GetString("Description"),"y"),0);
__c.LogImpl("3302186593",_rs.GetString("exclPrice"),0);
__c.LogImpl("3302186594",_rs.GetString("vatrate"),0);
__c.LogImpl("3302186595",_rs.GetString("inculPrice"),0);
__c.LogImpl("3302186596",_rs.GetString("VatAmount"),0);
__c.LogImpl("3302186597",_rs.GetString("uCostExcl"),0);
__c.LogImpl("3302186598",_rs.GetString("uCostIncl"),0);
// Delivered and damaged text are passed as 0, AmountShort goes to the short column and
// AmountDamaged, parsed as a number, to the damaged column. A null AmountDamaged throws, ends the
// loop and is logged, leaving only the rows added so far. The current stock cell receives a dot.
_addrow(_rs.GetString("id"),_rs.GetString("StockId"),_rs.GetString("AmountReceived"),"0","0",_rs.GetString("DeliveryUnit"),_functions._checknull(_rs.GetString("Description"),""),_rs.GetString("exclPrice"),_rs.GetString("vatrate"),_rs.GetString("inculPrice"),_rs.GetString("VatAmount"),_rs.GetString("uCostExcl"),_rs.GetString("uCostIncl"),_rs.GetString("AmountShort"),".",(double)(Double.parseDouble(_rs.GetString("AmountDamaged"))));
 }
;
_rs.Close();
 } 
       catch (Exception e115) {
			ba.setLastException(e115);
__c.LogImpl("3302186603",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Runs even after a failed query, so the totals reflect whatever rows were added.
_tbllines.setSingleCellSelection(__c.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_updateordertotals();
return "";
}
/**
 * Rebuilds the list of returns waiting to be received and hides the detail pane. It loads the form
 * permissions, asks for confirmation when required, builds the SQL from the view rights, fills the
 * list table and resets the header fields.
 */
public String  _refreshdata() throws Exception{
String _query = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _tblheaders = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
int _k = 0;
Object[] _data = null;
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==__c.False) { 
if (true) return "";
 };
 };
_query = "";
// build the list query from the user's view permissions
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
// With User view the list starts with the user's own returns into this shop; Shop and Group rights
// add other users' returns into this shop and other users' returns into other shops. Only
// Processed = 4 rows of type Return appear. Example: User and Group rights without Shop give the
// user's own rows plus other users' rows bound for other shops.
_query = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_query = _query+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
 };
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = _query+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
 };
// The parts never overlap, since each differs in its shop or user test; the user's own returns
// into other shops never appear. Rows are sorted by Reference descending.
_query = _query+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = _query+" union Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
 };
_query = _query+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,TransferDate,ShopName from "+_cstablename+" where Processed=4 and destinationshopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and TypeOfTransfer like 'Return'";
_query = _query+" order by Reference desc ";
 };
_thenode.setVisible(__c.False);
_tbllines.getItems().Clear();
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// Cell 0, the id, gets width 0 and is hidden but is still read by the click handler.
_widths.Add((Object)(0));
_widths.Add((Object)(120));
_widths.Add((Object)(80));
_widths.Add((Object)(156));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_query);
_tblheaders = new anywheresoftware.b4a.objects.collections.List();
_tblheaders.Initialize();
{
final int step11 = 1;
final int limit11 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// Headers are the translated SQL column names.
_tblheaders.Add((Object)(_main._lt._dot(_rs.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_tblheaders);
{
final int step17 = 1;
final int limit17 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_tblmain.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
if (0==(double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_tblmain.SetColumnVisible(_i,__c.False);
 }else {
_tblmain.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_data = new Object[_rs.getColumnCount()];
{
final int step26 = 1;
final int limit26 = (int) (_data.length-1);
_k = (int) (0) ;
for (;_k <= limit26 ;_k = _k + step26 ) {
_data[_k] = new Object();
 }
};
_data[(int) (0)] = (Object)(_rs.GetString("id"));
_data[(int) (1)] = (Object)(_rs.GetString("Reference"));
// Cell 2 is read by position; it is TransferDate in every branch of the query.
_data[(int) (2)] = (Object)(_rs.GetString2((int) (2)));
_data[(int) (3)] = (Object)(_rs.GetString("ShopName"));
_tblmain.getItems().Add((Object)(_data));
 }
;
_rs.Close();
} 
       catch (Exception e53) {
			ba.setLastException(e53);
__c.LogImpl("3301727811",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Save stays disabled until a record is loaded again.
_btnsave.setEnabled(__c.False);
// Puts the last loaded reference back into the find box.
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
/**
 * Remembers the selected cell for _updatetotals.
 */
public String  _tbllines_selectedcellchanged(int _row,int _col,Object _selectedcell) throws Exception{
_growindex = _row;
_gcolindex = _col;
_gcell = _selectedcell;
return "";
}
/**
 * Key handler for the lines table, hooked by reflection in _initialize. A CONTROL press sets
 * _ctrlhooked and its release clears it. While it is set, S saves only if the Save button is
 * visible, and P runs processing, which makes its own posted check and confirmations. DELETE,
 * SUBTRACT, INSERT, ADD and BACK_QUOTE are listed but take no action.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ne) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _keycode = "";
String _str = "";
String _type = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_ne.getObject());
_char = "";
_keycode = "";
_str = "";
_type = "";
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_str = BA.ObjectToString(_r.RunMethod("getText"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
// Ctrl+S saves, Ctrl+P processes
switch (BA.switchObjectToInt(_keycode,"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD")) {
case 0: 
_ctrlhooked = __c.True;
break;
case 1: 
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();
 };
break;
case 2: 
if (_ctrlhooked) { 
_btnprocess_action();
 };
break;
default: 
break;
}
;
 break;
case 1: 
switch (BA.switchObjectToInt(_keycode,"CONTROL","BACK_QUOTE")) {
case 0: 
_ctrlhooked = __c.False;
break;
}
;
 break;
}
;
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
__c.LogImpl("3301662276","oops",0);
 };
return "";
}
/**
 * Loads the selected list row: cell 0 is the transfer id and cell 1 the reference. The mouse event
 * is never read, so _txtfind_textchanged can call this with null.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _me) throws Exception{
Object[] _selectedrowobj = null;
try {
// only when a row is selected
if (_csindexshop!=-1) { 
_selectedrowobj = new Object[0];
;
_selectedrowobj = _tblmain.getSelectedRowValues();
// Stores the reference cell in _csnameshop.
_csnameshop = BA.ObjectToString(_selectedrowobj[(int) (1)]);
_csid = BA.ObjectToString(_selectedrowobj[(int) (0)]);
_ccpopselected();
};
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
__c.LogImpl("3301989901",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Records the index only while a row is selected, so clearing the selection keeps the previous
 * index.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _rowvalue) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
/**
 * Searches column 1 of the list, the reference; when a match is selected it is loaded as a click
 * would load it.
 */
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)==__c.True) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Sums the total excl, VAT and total incl labels in cells 7, 8 and 9 of every row and shows them
 * through _checkmoney. Running sums are kept as text and parsed again at each step. Example: rows
 * with 100 and 50.5 excl give 150.5 before formatting. A label whose text is not a number throws
 * to the caller; an empty table passes 0 for each total.
 */
public String  _updateordertotals() throws Exception{
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.LabelWrapper _l2 = null;
anywheresoftware.b4j.objects.LabelWrapper _l3 = null;
String _totalexcl = "";
String _totalincl = "";
String _totalvat = "";
Object[] _o = null;
_i = 0;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l2 = new anywheresoftware.b4j.objects.LabelWrapper();
_l3 = new anywheresoftware.b4j.objects.LabelWrapper();
_totalexcl = BA.NumberToString(0);
_totalvat = BA.NumberToString(0);
_totalincl = BA.NumberToString(0);
_o = new Object[0];
;
{
final int step9 = 1;
final int limit9 = (int) (_tbllines.getItems().getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_o = (Object[])(_tbllines.getItems().Get(_i));
_l3 = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_o[(int) (7)]));
_totalexcl = BA.NumberToString(Double.parseDouble(_totalexcl)+Double.parseDouble(_l3.getText()));
_l2 = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_o[(int) (8)]));
_totalvat = BA.NumberToString(Double.parseDouble(_totalvat)+Double.parseDouble(_l2.getText()));
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_o[(int) (9)]));
_totalincl = BA.NumberToString(Double.parseDouble(_totalincl)+Double.parseDouble(_l.getText()));
 }
};
_totex.setText(_functions._checkmoney(_totalexcl));
_totincl.setText(_functions._checkmoney(_totalincl));
_totvat.setText(_functions._checkmoney(_totalvat));
return "";
}
/**
 * Runs once per save: the tick disables the timer and blanks the feedback label.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Recomputes the money cells of the selected row for a quantity. VAT per unit = unit cost (cell 6)
 * × rate (cell 5) / 100, and cell 14 gets the unit cost including VAT. Cells 8, 7 and 9 get the
 * VAT, excl and incl totals. Example: cost 10, rate 15 and quantity 3 give 1.5 VAT per unit, 11.5
 * in cell 14, then 4.5 VAT, 30 excl and 34.5 incl. With no cell selected the row index is -1, the
 * lookup throws and the error is only logged.
 */
public String  _updatetotals(double _qtys) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
Object[] _o = null;
double _vatams = 0;
String _rate = "";
String _excl = "";
String _vattext = "";
try {
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_o = (Object[])(_tbllines.getItems().Get(_growindex));
_vatams = 0;
_rate = "";
_excl = "";
_rate = ((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_o[(int) (5)]))).getText();
_excl = ((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_o[(int) (6)]))).getText();
_vatams = Double.parseDouble(_excl)*Double.parseDouble(_rate)/100.0;
// unit price including vat
_o[(int) (14)] = (Object)(_vatams+Double.parseDouble(_excl));
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_o[(int) (8)]));
_vattext = _functions._checkmoney(BA.NumberToString(_vatams*_qtys));
_l.setText(_vattext);
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_o[(int) (7)]));
_l.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_excl)*_qtys)));
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_o[(int) (9)]));
// Incl is built from the formatted VAT text, so it adds the VAT as _checkmoney rendered it.
_l.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_excl)*_qtys+Double.parseDouble(_vattext))));
} 
       catch (Exception e33) {
			ba.setLastException(e33);
__c.LogImpl("3302448663",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Direct dispatch for subs called by name: only PNL_RESIZE is handled here, with its two size
 * arguments converted to double; any other name returns SubNotFound.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Stores the sender so that Sender inside the called sub returns it.
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) _args[0]).doubleValue(), ((Number) _args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
