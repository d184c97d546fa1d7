/*
 * Runs a JavaFX form for supplier deliveries, backed by the tblDeliveries header table and the
 * tbldeliverylines table through _main._sqdb and _dbutils. _tblmain lists the unprocessed
 * deliveries. The header fields show the delivery that is open, and _tbllines is an editable grid
 * of its lines. Clicking or finding a list row sets _csid, and _ccpopselected then loads the
 * header, the button permissions for that record, the lines and the totals. Key handlers and cell
 * edits write each line change straight to the database and recompute the row and order totals.
 * Saving writes the header and reloads the delivery; processing saves first, then posts stock,
 * ledger, inventory and supplier rows in one transaction that is kept only if debits equal
 * credits. _csid, the selected-cell indices and the Ctrl flag are state shared by most handlers,
 * and _initialize must run first to load the layout and attach the key handlers.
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
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * Implements SubDelegator so the framework can first offer a sub call to callSub by name before
 * falling back to its own lookup.
 */
public class frmdeliveries extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is filled from loadHtSubs once per class and then reused by every
     * instance's ba.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's FxBA only on the first call and then runs _class_globals to create
     * the wrappers and set the defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdeliveries", this);
            // The first instance fills the shared table; each later instance only points its ba at
            // the same map.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is called through reflection; otherwise it is raised as the
        // class_globals event. Either way it must finish before _initialize touches _pnl or any
        // control wrapper.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmdeliveries.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public LabelWrapper _lblfeedback = null;
/**
 * Stays -1 until a row in _tblmain has been selected. _tblmain_mouseclicked does nothing while it
 * is -1.
 */
public long _csindexshop = 0L;
/**
 * Name of the header table. It is concatenated into the header SQL and passed to the _dbutils and
 * _functions calls. _class_globals sets it to tblDeliveries.
 */
public String _cstablename = "";
/**
 * Id of the open delivery, held as text. It is concatenated into some queries and bound as a
 * parameter in others, so it must stay numeric.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference that _refreshdata copies into the find box. Adding, saving and processing each set it
 * to the reference of the current delivery.
 */
public String _csfindval = "";
/**
 * Reference of the list row that was clicked last. The delete confirmation shows it.
 */
public String _csnameshop = "";
public long _deldateint = 0L;
/**
 * Set when CONTROL is pressed and cleared when it is released. It lets Ctrl+N, Ctrl+S and Ctrl+P
 * act from the panel and grid key handlers.
 */
public boolean _ctrlhooked = false;
/**
 * Row and column of the selected line cell, with -1 meaning no cell. All line actions read these
 * indices instead of asking the table.
 */
public int _growindex = 0;
public int _gcolindex = 0;
/**
 * Value of the last selected line cell, stored by _tbllines_selectedcellchanged.
 */
public Object _gcell = null;
/**
 * Form name passed to _main._sec._getall and _functions._confirm to look up this form's
 * permissions.
 */
public String _csformsec = "";
/**
 * One-shot timer that clears the save feedback text four seconds after a save.
 */
public Timer _updatesavelabel = null;
/**
 * _ccpopselected makes it visible and _refreshdata hides it, so it shows only while a delivery is
 * open.
 */
public PaneWrapper.AnchorPaneWrapper _thenode = null;
public NodeWrapper.ConcreteNodeWrapper _gridpane = null;
public LabelWrapper _totincl = null;
public LabelWrapper _totex = null;
public LabelWrapper _grandtotal = null;
public ButtonWrapper _btnprocess = null;
public TextInputControlWrapper.TextFieldWrapper _deliveryvattype = null;
/**
 * VAT contained in the delivery cost. _btnsave_action derives it and _ccpopselected loads it from
 * DeliveryVat.
 */
public double _deliveryvat = 0;
public TextInputControlWrapper.TextFieldWrapper _deliverycost = null;
public TextInputControlWrapper.TextFieldWrapper _rounding = null;
public LabelWrapper _totvat = null;
public ButtonWrapper _btnprintnoprices = null;
public ButtonWrapper _btnprint = null;
/**
 * Line grid. The cell order of each row comes from _addrow, and the headers and widths come from
 * _ccpopselected.
 */
public TableViewWrapper _tbllines = null;
public NodeWrapper.ConcreteNodeWrapper _grditems = null;
public TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public TextInputControlWrapper.TextFieldWrapper _delivernote = null;
public TextInputControlWrapper.TextFieldWrapper _ordernumber = null;
public ButtonWrapper _btndate = null;
public TextInputControlWrapper.TextFieldWrapper _deliverydate = null;
public TextInputControlWrapper.TextFieldWrapper _reference = null;
public TextInputControlWrapper.TextFieldWrapper _suppliername = null;
public TextInputControlWrapper.TextFieldWrapper _supplier = null;
public TextInputControlWrapper.TextFieldWrapper _collect = null;
public TextInputControlWrapper.TextAreaWrapper _deliveryinstructions = null;
public TextInputControlWrapper.TextFieldWrapper _orderid = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
/**
 * List of unprocessed deliveries built by _refreshdata. Cell 0 holds the hidden id and cell 1 the
 * Reference.
 */
public TableViewWrapper _tblmain = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Adds a default line to the open delivery in the database and appends it to the grid. The key
 * handler calls it for Insert and numpad plus.
 */
public String  _addblanklinetodatabase() throws Exception{
Map _mapedlit = null;
long _lastrecid = 0L;
SQL.ResultSetWrapper _rsreclast = null;
try { 
// With no lines yet, the header is saved first. That save also reloads the grid through
// _ccpopselected before the new row is added.
if (_tbllines.getItems().getSize()==0) { 
_btnsave_action();
 };
// Default line: StockId 0, quantity 1, empty unit and description, and every money field 0.
// Because the description is empty, _clearblancklines deletes this line on the next save unless it
// has been filled in by then.
_mapedlit = new Map();
_mapedlit.Initialize();
_mapedlit.Put((Object)("StockId"),(Object)(0));
_mapedlit.Put((Object)("Deliveryid"),(Object)(_csid));
_mapedlit.Put((Object)("AmountDelivered"),(Object)(1));
_mapedlit.Put((Object)("DeliveryUnit"),(Object)(""));
_mapedlit.Put((Object)("Description"),(Object)(""));
_mapedlit.Put((Object)("exclPrice"),(Object)(0));
_mapedlit.Put((Object)("vatrate"),(Object)(0));
_mapedlit.Put((Object)("inculPrice"),(Object)(0));
_mapedlit.Put((Object)("VatAmount"),(Object)(0));
_mapedlit.Put((Object)("uCostExcl"),(Object)(0));
_mapedlit.Put((Object)("uCostIncl"),(Object)(0));
_dbutils._insertsingle("tblDeliveryLines",_mapedlit,__c.True);
// The new line's id is taken as the largest id for this delivery. The text is parsed as a double
// and then truncated to long.
_lastrecid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblDeliveryLines where Deliveryid="+_csid)));
_rsreclast = _main._sqdb.ExecQuery("select * from tblDeliveryLines where id="+BA.NumberToString(_lastrecid));
while (_rsreclast.NextRow()) {
// Credit adjustment and cash difference are passed as 0 here, the same as when _ccpopselected
// loads lines.
_addrow(_rsreclast.GetString("id"),_rsreclast.GetString("StockId"),_rsreclast.GetString("AmountDelivered"),"0","0",_rsreclast.GetString("DeliveryUnit"),_rsreclast.GetString("Description"),_rsreclast.GetString("exclPrice"),_rsreclast.GetString("vatrate"),_rsreclast.GetString("inculPrice"),_rsreclast.GetString("VatAmount"),_rsreclast.GetString("uCostExcl"),_rsreclast.GetString("uCostIncl"));
 }
;
 } 
       catch (Exception e39) {
			// Any failure, including a missing max(id) result, is only logged. The insert may
			// already have been done even though no row appears in the grid.
			ba.setLastException(e39);
__c.LogImpl("3112197661",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one grid row of 15 cells. Cells 0-7 are Labels: description, unit, quantity, VAT rate,
 * unit cost excl, line excl, VAT amount and line incl. Cells 8-14 are plain values: cash
 * difference, stock id, two blanks, credit adjustment, unit cost incl and line id. Other methods
 * address cells by these indices.
 */
public String  _addrow(String _id,String _stockid,String _amountdelivered,String _creditadjustment,String _cashdifference,String _deliveryunit,String _description,String _exclprice,String _vatrate,String _inculprice,String _vatamount,String _ucostexcl,String _ucostincl) throws Exception{
LabelWrapper _lblamount = null;
LabelWrapper _lbldescription = null;
LabelWrapper _lblprice = null;
LabelWrapper _lblvatamount = null;
LabelWrapper _lblptotal = null;
LabelWrapper _lbletotal = null;
LabelWrapper _lblunit = null;
LabelWrapper _lblvatrate = null;
LabelWrapper _lbldelete = null;
LabelWrapper _lbledit = null;
_lblamount = new LabelWrapper();
_lblamount.Initialize(ba,"");
_lblamount.setStyle("-fx-text-fill: Blue;");
_lblamount.setText(_amountdelivered);
_lbldescription = new LabelWrapper();
_lbldescription.Initialize(ba,"");
_lbldescription.setStyle("-fx-text-fill: Blue;");
_lbldescription.setText(_description);
_lblprice = new LabelWrapper();
_lblprice.Initialize(ba,"");
_lblprice.setText(_exclprice);
_lblvatamount = new LabelWrapper();
_lblvatamount.Initialize(ba,"");
_lblvatamount.setText(_vatamount);
_lblptotal = new LabelWrapper();
_lblptotal.Initialize(ba,"");
_lblptotal.setText(_inculprice);
_lbletotal = new LabelWrapper();
_lbletotal.Initialize(ba,"");
_lbletotal.setStyle("-fx-text-fill: Blue;");
_lbletotal.setText(_ucostexcl);
_lblunit = new LabelWrapper();
_lblunit.Initialize(ba,"");
_lblunit.setText(_deliveryunit);
_lblvatrate = new LabelWrapper();
_lblvatrate.Initialize(ba,"");
_lblvatrate.setText(_vatrate);
_lbldelete = new LabelWrapper();
_lbldelete.Initialize(ba,"");
_lbldelete.setStyle("-fx-text-fill: Red;");
_lbldelete.setText("Delete");
_lbledit = new LabelWrapper();
_lbledit.Initialize(ba,"");
_lbledit.setStyle("-fx-text-fill: Green;");
_lbledit.setText("Edit");
// Cells 0-7 hold the Label nodes themselves, so later edits change a label's text in place instead
// of replacing the row. Deletes and updates read cell 14 as the database id.
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_lbldescription.getObject()),(Object)(_lblunit.getObject()),(Object)(_lblamount.getObject()),(Object)(_lblvatrate.getObject()),(Object)(_lbletotal.getObject()),(Object)(_lblprice.getObject()),(Object)(_lblvatamount.getObject()),(Object)(_lblptotal.getObject()),(Object)(_cashdifference),(Object)(_stockid),(Object)(""),(Object)(""),(Object)(_creditadjustment),(Object)(_ucostincl),(Object)(_id)}));
return "";
}
/**
 * Appends a marker row: cell 0 is a large blue 'Add' label and the other 14 cells are empty
 * strings. _tbllines_mouseclicked runs _runaddaction when that label is the clicked cell.
 */
public String  _addtailrow() throws Exception{
LabelWrapper _lastrow = null;
_lastrow = new LabelWrapper();
_lastrow.Initialize(ba,"");
_lastrow.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_lastrow.setText("Add");
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_lastrow.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
/**
 * Creates a new delivery header and opens it. It reserves the next 'SI' reference, inserts the
 * row, finds its id and refreshes the list with the new reference ready in the find box.
 */
public String  _btnadd_action() throws Exception{
String _nref = "";
Map _mapedlit = null;
Map _mapf = null;
_nref = _functions._getnextref(_cstablename,"SI");
_csfindval = _nref;
// DateTime.setDateFormat is global. The date part below, and every later DateTime.Date call in the
// program, uses yyyy-MM-dd.
DateTime.setDateFormat("yyyy-MM-dd");
_deliverydate.setText(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
_mapedlit = new Map();
_mapedlit.Initialize();
// New headers start unprocessed, with order id 0 and 'Delivered', and carry the current user, shop
// and period.
_mapedlit.Put((Object)("ShopId"),(Object)(_main._csshopid));
_mapedlit.Put((Object)("Processed"),(Object)(0));
_mapedlit.Put((Object)("userid"),(Object)(_main._csuserid));
_mapedlit.Put((Object)("Reference"),(Object)(_nref));
_mapedlit.Put((Object)("DeliveryDate"),(Object)(_deliverydate.getText()));
_mapedlit.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_mapedlit.Put((Object)("Collect"),(Object)("Delivered"));
_mapedlit.Put((Object)("deliveryInstructions"),(Object)(""));
_mapedlit.Put((Object)("OrderID"),(Object)(0));
_mapf = new Map();
_mapf.Initialize();
_mapf.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle(_cstablename,_mapedlit,__c.True);
// The new id is the highest id the current user has in the table. This works only if this insert
// is that user's most recent one.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// _refreshdata copies _csfindval, which is now the new reference, into the find box and resets the
// header fields.
_refreshdata();
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_deliverydate.RequestFocus();
return "";
}
public String  _btndate_action() throws Exception{
_functions._selectdate(_deliverydate);
return "";
}
/**
 * Deletes the open delivery header after a yes/no dialog that names _csnameshop. When the delete
 * permission map's Confirm entry is 'Yes', a second check through _functions._confirm must also
 * pass.
 */
public String  _btndelete_action() throws Exception{
boolean _result = false;
frmdialog _fm = null;
Map _mapf = null;
_fm = new frmdialog();
_fm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
_result = BA.ObjectToBoolean(_fm._show());
if (_result==__c.True) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
// A failed second check returns at once, so the refresh below is skipped.
if (true) return "";
 };
 };
_mapf = new Map();
_mapf.Initialize();
_mapf.Put((Object)("id"),(Object)(_csid));
// Only the tblDeliveries row, selected by id, is passed to _deleterecord. No tbldeliverylines rows
// are touched here.
_dbutils._deleterecord(_cstablename,_mapf,"Not");
 };
// Runs whether or not the user agreed, so the list is reloaded and the header fields are cleared
// either way.
_refreshdata();
return "";
}
/**
 * Prints the rptSupplierOrder report as a PDF, filtered by RefId set to the order reference shown
 * in _orderid. Any error is only logged.
 */
public String  _btnprint_action() throws Exception{
Map _mapfilter = null;
String _lefile = "";
try { 
_mapfilter = new Map();
_mapfilter.Initialize();
_mapfilter.Put((Object)("RefId"),(Object)(_orderid.getText()));
_lefile = "";
// The output name is the text from _functions._gettodaysdate with every '-', '.', space and ':'
// removed, so only the remaining characters form the file name.
_lefile = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport("rptSupplierOrder",__c.True,_mapfilter,_lefile,"PDF");
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.LogImpl("3113836047",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Same steps as _btnprint_action but prints the rptSupplierOrderNoPrices report.
 */
public String  _btnprintnoprices_action() throws Exception{
Map _mapfilter = null;
String _lefile = "";
try { 
_mapfilter = new Map();
_mapfilter.Initialize();
_mapfilter.Put((Object)("RefId"),(Object)(_orderid.getText()));
_lefile = "";
_lefile = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport("rptSupplierOrderNoPrices",__c.True,_mapfilter,_lefile,"PDF");
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
__c.LogImpl("3113901584",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Posts the open delivery. It writes stock movements, ledger, inventory and supplier transactions
 * for its lines, optional rounding and delivery-cost entries, cost updates and the Processed flag.
 * All of it runs in one transaction that is committed only when the debits and credits for the
 * delivery's reference are equal.
 */
public String  _btnprocess_action() throws Exception{
int _valid = 0;
String _errormsg = "";
boolean _result = false;
frmdialog _fm = null;
List _paparamenters = null;
jstringfunctions _jsf = null;
jstringfunctions _jsf2 = null;
SQL.ResultSetWrapper _rs = null;
double _cdr = 0;
double _csr = 0;
Map _md = null;
Map _mapf = null;
String _theref = "";
List _refparams = null;
frmerror _fm1 = null;
frmdialog _fm2 = null;
// When _functions._checkifposted reports the delivery as already posted, it is not posted again
// and the list is only refreshed.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,(long)(1))==__c.True) { 
_refreshdata();
 }else {
// Saving first writes the on-screen header values. This matters because the posting queries read
// deliverycost, rounding, DeliveryVat and Supplier from tblDeliveries, not from the fields.
if (_btnsave.getVisible()==__c.True) { 
_btnsave_action();
 };
// An extra check runs only when the process permission map's Confirm entry is 'Yes'. If that check
// fails, the method returns without posting.
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
// The two branches differ only in string concatenation: concat() here and || in the other branch.
// The comparison is exact, so any other text, such as 'mysql', takes the || branch.
if ((_main._csdatabasetype).equals("MySql")) { 
_valid = (int)(1);
_errormsg = "";
_fm = new frmdialog();
_fm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Delivery?"),"l");
_result = BA.ObjectToBoolean(_fm._show());
if (_result==__c.True) { 
try { 
// Every statement in this branch binds the same single parameter, the delivery id.
_paparamenters = new List();
_paparamenters.Initialize();
_paparamenters.Add((Object)(_csid));
_jsf = new jstringfunctions();
try { 
// Validation: an empty supplier sets _valid to 0, and so does a delivery cost above 0 with no VAT
// type. When both fail, the VAT-type message shows because it is set last.
if (_jsf._len(_supplier.getText())==0) { 
_errormsg = "Please select a Supplier";
_valid = (int)(0);
 };
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
_errormsg = "Please select a Supplier";
_valid = (int)(0);
 };
// Double.parseDouble throws on non-numeric cost text. The exception goes to the outer catch of
// this branch, which rolls back and shows the generic error.
if (Double.parseDouble(_deliverycost.getText())>0) { 
try { 
if (new jstringfunctions()._len(_deliveryvattype.getText())==0) { 
_errormsg = "If there is a cost for delivery then please enter the Delivery Vat type";
_valid = (int)(0);
 };
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
_errormsg = "If there is a cost for delivery then please enter the Delivery Vat type";
_valid = (int)(0);
 };
 };
if (_valid==1) { 
// Everything from here up to the balance check runs in one transaction. TransactionSuccessful
// commits it and Rollback discards it.
_main._sqdb.BeginTransaction();
_csfindval = _reference.getText();
// Stock movement quantity is AmountDelivered times the conversion factor from the item's
// PurchaseUnit to its DefaultUnit. Because of the inner join, a line whose item has no such
// clconversionfactors row gets no movement. Lines match items by StockId = clinventory.Barcode.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( StockCode,pending,userid, ShopCode, TypeOfTrans, RefNumber, Quantity,f_date ) Select clinventory.id,1,tbldeliveries.userid, tbldeliveries.shopid, 'Delivery' AS a, tbldeliveries.Reference, tbldeliverylines.AmountDelivered*b.cfactor AS Expr1, tbldeliveries.DeliveryDate FROM clconversionfactors As b INNER JOIN ((tbldeliverylines INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode) INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id) ON (b.UnitFrom = clinventory.PurchaseUnit) AND (b.UnitTo = clinventory.DefaultUnit) WHERE (((tbldeliveries.id)=?));  ",_paparamenters);
// Debits each line's exclPrice to every claccounts row with FinancialCat 'Inventory', giving one
// entry per line per such account.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliverylines.exclPrice, 0 AS Expr3 FROM claccounts, (tbldeliverylines INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode) INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Inventory'));  ",_paparamenters);
// Writes the same per-line debit into clinventorytransactions, keyed by the item id instead of a
// ledger account.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, clinventory.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliverylines.exclPrice, 0 AS Expr3 FROM (tbldeliverylines INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode) INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id WHERE (((tbldeliveries.id)=?));  ",_paparamenters);
// Debits the VAT part of each line, inculPrice minus exclPrice, to the 'Vat' account. Together
// with the inventory debit this adds up to inculPrice: a line of 100 excl and 115 incl gives 100 +
// 15.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 as pdn,concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliverylines.inculPrice-tbldeliverylines.exclPrice, 0 AS Expr3 FROM claccounts, (tbldeliverylines INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode) INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Vat')); ",_paparamenters);
// Credits the supplier with the sum of inculPrice. Because VatType is in the GROUP BY, there is
// one row per VAT type of the delivered items.
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn,concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliverylines.inculPrice) AS SumOfinculPrice, 0 AS Expr3 FROM ((tbldeliverylines INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id) INNER JOIN clsuppliers ON tbldeliveries.Supplier = clsuppliers.id) INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode WHERE (((tbldeliveries.id)=?)) GROUP BY clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod;   ",_paparamenters);
// Credits each line's inculPrice to the 'Suppliers' account, balancing the two debits above: 115
// credit against 100 + 15 debit.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, tbldeliverylines.inculPrice, 0 AS Expr3 FROM claccounts, (tbldeliverylines INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id) INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode WHERE (((tbldeliveries.id)=?) And ((claccounts.FinancialCat)='Suppliers'));   ",_paparamenters);
// _cdr holds the rounding here and is reused later for the debit total.
_cdr = Double.parseDouble(_rounding.getText());
// Positive rounding credits the supplier and the 'Suppliers' account and debits the 'Rounding'
// account with the same amount. Zero rounding posts nothing.
if (_cdr>0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.rounding) AS SumOfrounding, 0 AS Expr3 FROM tbldeliveries INNER JOIN clsuppliers ON tbldeliveries.Supplier = clsuppliers.id WHERE (((tbldeliveries.id)=?)) GROUP BY clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod; ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.rounding) AS SumOfrounding, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Suppliers')) GROUP BY claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR';  ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliveries.rounding, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Rounding'));  ",_paparamenters);
 };
// Negative rounding swaps the columns: the negated amount goes to dramount for the supplier and
// 'Suppliers' rows and to cramount for 'Rounding'. Rounding of -0.05 gives 0.05 debit to Suppliers
// and 0.05 credit to Rounding, so the totals still balance. The DRCR text columns keep the 'CR'
// and 'DR' values as written.
if (_cdr<0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, CRAmount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.rounding)*-1 AS SumOfrounding, 0 AS Expr3 FROM tbldeliveries INNER JOIN clsuppliers ON tbldeliveries.Supplier = clsuppliers.id WHERE (((tbldeliveries.id)=?)) GROUP BY clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod; ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, CRAmount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.rounding)*-1 AS SumOfrounding, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Suppliers')) GROUP BY claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR';  ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliveries.rounding*-1, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Rounding'));  ",_paparamenters);
 };
// Delivery cost posts as supplier and 'Suppliers' credits of deliverycost, split into debits of
// deliverycost minus DeliveryVat to 'Delivery' and DeliveryVat to 'Vat'. A cost of 115 with VAT 15
// gives 100 + 15 debit against 115 credit.
if (Double.parseDouble(_deliverycost.getText())>0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.deliverycost) AS SumOfdeliverycost, 0 AS Expr3 FROM tbldeliveries INNER JOIN clsuppliers ON tbldeliveries.Supplier = clsuppliers.id WHERE (((tbldeliveries.id)=?)) GROUP BY clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod; ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.deliverycost) AS SumOfdeliverycost, 0 AS Expr3  FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Suppliers')) GROUP BY claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR'; ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, deliverycost-DeliveryVat AS ss, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Delivery')); ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, concat('Supplier Order (',tbldeliveries.OrderNumber,')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliveries.DeliveryVat, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Vat'));  ",_paparamenters);
 };
// For each line, _functions._donewcost receives the stock id, the current shop, the line exclPrice
// and the quantity. StockId is parsed as a number, so a non-numeric stock id throws and the whole
// post is rolled back.
_rs = _main._sqdb.ExecQuery2("SELECT tbldeliverylines.StockId as id, tbldeliverylines.exclPrice AS val, tbldeliverylines.AmountDelivered AS quant,Deliveryid FROM tbldeliverylines where Deliveryid=?;  ",_paparamenters);
while (_rs.NextRow()) {
_functions._donewcost((long)(Double.parseDouble(_rs.GetString("id"))),_main._csshopid,Double.parseDouble(_rs.GetString("val")),Double.parseDouble(_rs.GetString("quant")),(long)(1),"Deliveries");
 }
;
_rs.Close();
_md = new Map();
_md.Initialize();
_md.Put((Object)("Processed"),(Object)(1));
_mapf = new Map();
_mapf.Initialize();
_mapf.Put((Object)("id"),(Object)(_csid));
// Processed=1 is set inside the transaction, so a rollback also leaves the header unprocessed and
// still listed.
_dbutils._updaterecord2(_cstablename,_md,_mapf);
_theref = _main._sqdb.ExecQuerySingleResult("select reference from tblDeliveries where id="+_csid);
_refparams = new List();
_refparams.Initialize();
_refparams.Add((Object)(_theref));
try { 
// The sums cover every claccountstransactions row with this reference and a positive AccountCode,
// not only the rows from this run. A null sum makes parseDouble throw, and the total then becomes
// 0.
_cdr = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refparams));
 } 
       catch (Exception e128) {
			ba.setLastException(e128);
_cdr = 0;
 };
try { 
_csr = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refparams));
 } 
       catch (Exception e130) {
			ba.setLastException(e130);
_csr = 0;
 };
// only commit when the posted debits balance the credits
if (_cdr==_csr) { 
_main._sqdb.TransactionSuccessful();
_refreshdata();
 }else {
// On a mismatch nothing from this run is kept, including Processed=1. The user sees only a generic
// error, and the mismatch is written to the log.
_main._sqdb.Rollback();
_fm2 = new frmdialog();
_fm2._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_fm2._show();
__c.LogImpl("3113180869","rolledback at 1240 Debits don't mach credits",0);
 };
 }else {
// Validation failed before any transaction began, so nothing has been written. frmerror shows the
// last message that was set.
_fm1 = new frmerror();
_fm1._initialize(ba,_main._mainform,"Error",_errormsg,"");
_fm1._show();
 };
 } 
       catch (Exception e137) {
			ba.setLastException(e137);
// Any exception after the confirmation dialog ends here, including a parse failure during
// validation or a failed insert, and the whole post is rolled back.
_main._sqdb.Rollback();
_fm2 = new frmdialog();
_fm2._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_fm2._show();
__c.LogImpl("3113180883","rolledback at 1250",0);
 };
 };
 }else {
// Same steps as the MySql branch.
_valid = (int)(1);
_errormsg = "";
_fm = new frmdialog();
_fm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Delivery?"),"l");
_result = BA.ObjectToBoolean(_fm._show());
if (_result==__c.True) { 
try { 
_paparamenters = new List();
_paparamenters.Initialize();
_paparamenters.Add((Object)(_csid));
_jsf = new jstringfunctions();
try { 
if (_jsf._len(_supplier.getText())==0) { 
_errormsg = "Please select a Supplier";
_valid = (int)(0);
 };
 } 
       catch (Exception e202) {
			ba.setLastException(e202);
_errormsg = "Please select a Supplier";
_valid = (int)(0);
 };
if (Double.parseDouble(_deliverycost.getText())>0) { 
try { 
_jsf2 = new jstringfunctions();
_jsf2._initialize(ba);
if (_jsf2._len(_deliveryvattype.getText())==0) { 
_errormsg = "If there is a cost for delivery then please enter the Delivery Vat type";
_valid = (int)(0);
 };
 } 
       catch (Exception e204) {
			ba.setLastException(e204);
_errormsg = "If there is a cost for delivery then please enter the Delivery Vat type";
_valid = (int)(0);
 };
 };
if (_valid==1) { 
_main._sqdb.BeginTransaction();
_csfindval = _reference.getText();
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( StockCode,pending,userid, ShopCode, TypeOfTrans, RefNumber, Quantity,f_date ) Select clinventory.id,1,tbldeliveries.userid, tbldeliveries.shopid, 'Delivery' AS a, tbldeliveries.Reference, tbldeliverylines.AmountDelivered*b.cfactor AS Expr1, tbldeliveries.DeliveryDate FROM clconversionfactors As b INNER JOIN ((tbldeliverylines INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode) INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id) ON (b.UnitFrom = clinventory.PurchaseUnit) AND (b.UnitTo = clinventory.DefaultUnit) WHERE (((tbldeliveries.id)=?));  ",_paparamenters);
// The descriptions are built with ||, giving the same 'Supplier Order (...)' text that concat()
// builds in the other branch.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliverylines.exclPrice, 0 AS Expr3 FROM claccounts, (tbldeliverylines INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode) INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Inventory'));  ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, clinventory.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliverylines.exclPrice, 0 AS Expr3 FROM (tbldeliverylines INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode) INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id WHERE (((tbldeliveries.id)=?));  ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 as pdn,('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliverylines.inculPrice-tbldeliverylines.exclPrice, 0 AS Expr3 FROM claccounts, (tbldeliverylines INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode) INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Vat')); ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn,('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliverylines.inculPrice) AS SumOfinculPrice, 0 AS Expr3 FROM ((tbldeliverylines INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id) INNER JOIN clsuppliers ON tbldeliveries.Supplier = clsuppliers.id) INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode WHERE (((tbldeliveries.id)=?)) GROUP BY clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod;   ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, clinventory.VatType, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, tbldeliverylines.inculPrice, 0 AS Expr3 FROM claccounts, (tbldeliverylines INNER JOIN tbldeliveries ON tbldeliverylines.Deliveryid = tbldeliveries.id) INNER JOIN clinventory ON tbldeliverylines.StockId = clinventory.Barcode WHERE (((tbldeliveries.id)=?) And ((claccounts.FinancialCat)='Suppliers'));   ",_paparamenters);
_cdr = Double.parseDouble(_rounding.getText());
if (_cdr>0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.rounding) AS SumOfrounding, 0 AS Expr3 FROM tbldeliveries INNER JOIN clsuppliers ON tbldeliveries.Supplier = clsuppliers.id WHERE (((tbldeliveries.id)=?)) GROUP BY clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod; ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.rounding) AS SumOfrounding, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Suppliers')) GROUP BY claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR';  ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliveries.rounding, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Rounding'));  ",_paparamenters);
 };
if (_cdr<0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, CRAmount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.rounding)*-1 AS SumOfrounding, 0 AS Expr3 FROM tbldeliveries INNER JOIN clsuppliers ON tbldeliveries.Supplier = clsuppliers.id WHERE (((tbldeliveries.id)=?)) GROUP BY clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod; ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, CRAmount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.rounding)*-1 AS SumOfrounding, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Suppliers')) GROUP BY claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR';  ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliveries.rounding*-1, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Rounding'));  ",_paparamenters);
 };
if (Double.parseDouble(_deliverycost.getText())>0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.deliverycost) AS SumOfdeliverycost, 0 AS Expr3 FROM tbldeliveries INNER JOIN clsuppliers ON tbldeliveries.Supplier = clsuppliers.id WHERE (((tbldeliveries.id)=?)) GROUP BY clsuppliers.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod; ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'CR' AS Expr2, Sum(tbldeliveries.deliverycost) AS SumOfdeliverycost, 0 AS Expr3  FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Suppliers')) GROUP BY claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR'; ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, deliverycost-DeliveryVat AS ss, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Delivery')); ",_paparamenters);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, ('Supplier Order ('||tbldeliveries.OrderNumber||')') AS Expr1, claccounts.id, tbldeliveries.shopid, tbldeliveries.userid, tbldeliveries.Reference, tbldeliveries.DeliveryDate, tbldeliveries.DPeriod, 'DR' AS Expr2, tbldeliveries.DeliveryVat, 0 AS Expr3 FROM claccounts, tbldeliveries WHERE (((tbldeliveries.id)=?) AND ((claccounts.FinancialCat)='Vat'));  ",_paparamenters);
 };
_rs = _main._sqdb.ExecQuery2("SELECT tbldeliverylines.StockId as id, tbldeliverylines.exclPrice AS val, tbldeliverylines.AmountDelivered AS quant,Deliveryid FROM tbldeliverylines where Deliveryid=?;  ",_paparamenters);
while (_rs.NextRow()) {
_functions._donewcost((long)(Double.parseDouble(_rs.GetString("id"))),_main._csshopid,Double.parseDouble(_rs.GetString("val")),Double.parseDouble(_rs.GetString("quant")),(long)(1),"Deliveries");
 }
;
_rs.Close();
_md = new Map();
_md.Initialize();
_md.Put((Object)("Processed"),(Object)(1));
_mapf = new Map();
_mapf.Initialize();
_mapf.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_md,_mapf);
_theref = _main._sqdb.ExecQuerySingleResult("select reference from tblDeliveries where id="+_csid);
_refparams = new List();
_refparams.Initialize();
_refparams.Add((Object)(_theref));
try { 
_cdr = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refparams));
 } 
       catch (Exception e336) {
			ba.setLastException(e336);
_cdr = 0;
 };
try { 
_csr = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refparams));
 } 
       catch (Exception e338) {
			ba.setLastException(e338);
_csr = 0;
 };
// only commit when the posted debits balance the credits
if (_cdr==_csr) { 
_main._sqdb.TransactionSuccessful();
_refreshdata();
 }else {
_main._sqdb.Rollback();
_fm2 = new frmdialog();
_fm2._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_fm2._show();
__c.LogImpl("3113181044","rolledback at 1240 Debits don't mach credits",0);
 };
 }else {
_fm1 = new frmerror();
_fm1._initialize(ba,_main._mainform,"Error",_errormsg,"");
_fm1._show();
 };
 } 
       catch (Exception e345) {
			ba.setLastException(e345);
_main._sqdb.Rollback();
_fm2 = new frmdialog();
_fm2._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_fm2._show();
__c.LogImpl("3113181058","rolledback at 1250",0);
 };
 };
 };
 };
return "";
}
/**
 * Writes the header fields of the open delivery back to tblDeliveries and then reloads everything
 * through _ccpopselected. Before writing, it deletes blank lines, turns delivery cost and rounding
 * into numbers, and derives DeliveryVat from the cost and its VAT type.
 */
public String  _btnsave_action() throws Exception{
List _paparamenters = null;
String _rate = "";
Map _mapf = null;
Map _md = null;
Map _checkedmap = null;
// When the edit permission map's Confirm entry is 'Yes', a failed _functions._confirm returns
// before anything is written.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
// Deletes the database rows of blank lines. The grid keeps those rows until _ccpopselected reloads
// it at the end of this method.
_clearblancklines();
// Non-numeric text is replaced with the number from _functions._checkdouble, with 0 as the
// default. This keeps the parse below and the posting queries working on numbers.
_deliverycost.setText(BA.NumberToString(_functions._checkdouble(_deliverycost.getText(),0)));
_rounding.setText(BA.NumberToString(_functions._checkdouble(_rounding.getText(),0)));
_deliveryvat = 0;
_paparamenters = new List();
_paparamenters.Initialize();
_paparamenters.Add((Object)(_deliveryvattype.getText()));
_rate = "";
try { 
// The rate comes from clvattpes by the code in the VAT type field. A missing code and a failed
// query both give 0.
_rate = _main._sqdb.ExecQuerySingleResult2("select VatRate from clvattpes where code=?",_paparamenters);
if (_rate== null) { 
_rate = BA.NumberToString(0);
 };
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
_rate = BA.NumberToString(0);
 };
// Extracts the VAT contained in a VAT-inclusive cost as cost * rate / (rate + 100). A cost of 115
// at rate 15 gives 115 * 15 / 115 = 15, and rate 0 gives 0.
_deliveryvat = Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_deliverycost.getText())*Double.parseDouble(_rate)/(double)(Double.parseDouble(_rate)+100))));
_lblfeedback.setText("Saving Document");
_csfindval = _reference.getText();
_md = new Map();
_md.Initialize();
// Reference goes through _functions._checkref with the same 'SI' prefix that _btnadd_action passes
// to _getnextref.
_md.Put((Object)("Reference"),(Object)(_functions._checkref(_cstablename,"SI",_reference.getText())));
_md.Put((Object)("DeliveryDate"),(Object)(_functions._checktextchanges(_deliverydate)));
_md.Put((Object)("DeliverNote"),(Object)(_functions._checktextchanges(_delivernote)));
_md.Put((Object)("OrderNumber"),(Object)(_functions._checktextchanges(_ordernumber)));
_md.Put((Object)("SupplierName"),(Object)(_functions._checktextchanges(_suppliername)));
_md.Put((Object)("Supplier"),(Object)(_functions._checktextchanges(_supplier)));
_md.Put((Object)("DPeriod"),(Object)(_functions._checktextchanges(_dperiod)));
_md.Put((Object)("deliverycost"),(Object)(_functions._checktextchanges(_deliverycost)));
_md.Put((Object)("rounding"),(Object)(_functions._checktextchanges(_rounding)));
_md.Put((Object)("deliveryVatType"),(Object)(_functions._checktextchanges(_deliveryvattype)));
// DeliveryVat is always put into the map as a number. The text fields go through
// _functions._checktextchanges with their control.
_md.Put((Object)("DeliveryVat"),(Object)(_functions._checkdouble(BA.NumberToString(_deliveryvat),0)));
// Maps the displayed text back to the stored word. Text equal to the _getini result for 'Collect'
// becomes 'Collect', and text equal to the one for 'Delivered' becomes 'Delivered'. Any other text
// is saved as typed.
switch (BA.switchObjectToInt(_collect.getText(),_main._lt._getini("Collect","Collect"),_main._lt._getini("Delivered","Delivered"))) {
case 0: {
_collect.setText("Collect");
 break; }
case 1: {
_collect.setText("Delivered");
 break; }
}
;
_md.Put((Object)("Collect"),(Object)(_functions._checktextchanges(_collect)));
_md.Put((Object)("deliveryInstructions"),(Object)(_functions._checktextboxchanges(_deliveryinstructions)));
_mapf = new Map();
_mapf.Initialize();
_mapf.Put((Object)("id"),(Object)(_csid));
// Only the map returned by _functions._trimmapofnulls is written. When that map is empty, no
// update is issued.
_checkedmap = _functions._trimmapofnulls(_md);
if (_checkedmap.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_checkedmap,_mapf);
 };
// Initializing the timer on every save restarts the 4000 ms countdown, after which
// _updatetimer_tick blanks the 'Saving Document' text.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long)(4000));
_updatesavelabel.setEnabled(__c.True);
// The reload resets the grid, the selected-cell indices and the totals from the database.
_ccpopselected();
return "";
}
/**
 * Opens the delivery whose id is in _csid. It fills the header fields and their tags from
 * tblDeliveries, sets button visibility from the record's owner and shop, and rebuilds the line
 * grid and the totals. The header part and the line part each log their own errors, so one can
 * fail while the other still runs.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _paparemters = null;
SQL.ResultSetWrapper _rslines = null;
List _tcollums = null;
List _theaders = null;
int _i = 0;
try { 
_thenode.setVisible(__c.True);
_paparemters = new List();
_paparemters.Initialize();
_paparemters.Add((Object)(_csid));
_rs = _main._sqdb.ExecQuery2("select * from tblDeliveries where id=?",_paparemters);
while (_rs.NextRow()) {
_deliverydate.setText(_rs.GetString("DeliveryDate"));
_delivernote.setText(_rs.GetString("DeliverNote"));
_ordernumber.setText(_rs.GetString("OrderNumber"));
_suppliername.setText(_rs.GetString("SupplierName"));
_supplier.setText(_rs.GetString("Supplier"));
// Each tag gets the same loaded value as its text. _cleardata resets both together.
_deliverydate.setTag((Object)(_rs.GetString("DeliveryDate")));
_delivernote.setTag((Object)(_rs.GetString("DeliverNote")));
_ordernumber.setTag((Object)(_rs.GetString("OrderNumber")));
_suppliername.setTag((Object)(_rs.GetString("SupplierName")));
_supplier.setTag((Object)(_rs.GetString("Supplier")));
_dperiod.setText(_rs.GetString("DPeriod"));
_dperiod.setTag((Object)(_rs.GetString("DPeriod")));
_deliverycost.setText(_rs.GetString("deliverycost"));
_rounding.setText(_rs.GetString("rounding"));
_deliveryvattype.setText(_rs.GetString("deliveryVatType"));
_deliverycost.setTag((Object)(_rs.GetString("deliverycost")));
_rounding.setTag((Object)(_rs.GetString("rounding")));
_deliveryvattype.setTag((Object)(_rs.GetString("deliveryVatType")));
// DeliveryVat is kept in a field, not a control, as a number with 0 for unparsable text.
_deliveryvat = _functions._checkdouble(_rs.GetString("DeliveryVat"),0);
_reference.setText(_rs.GetString("Reference"));
// The field shows the _getini form of the stored Collect word, while the tag keeps the stored word
// itself. _btnsave_action maps the displayed text back.
_collect.setText(_main._lt._getini(_rs.GetString("Collect"),_rs.GetString("Collect")));
_collect.setTag((Object)(_rs.GetString("Collect")));
_deliveryinstructions.setText(_rs.GetString("deliveryInstructions"));
_deliveryinstructions.setTag((Object)(_rs.GetString("deliveryInstructions")));
try { 
// Shows the linked order's Reference, with OrderID concatenated into the query. A failure here is
// logged and the rest of the load continues.
_orderid.setText(_main._sqdb.ExecQuerySingleResult("select Reference from tblorders where id="+_rs.GetString("OrderID")));
__c.LogImpl("3112787491",_orderid.getText(),0);
 } 
       catch (Exception e65) {
			ba.setLastException(e65);
__c.LogImpl("3112787493",BA.ObjectToString(__c.LastException(ba)),0);
 };
// All four buttons start hidden and are then shown by scope. The 'User' entries apply when the
// record's userid is the current user; otherwise the 'Shop' entries apply when its shopid is the
// current shop; otherwise the 'Group' entries apply. This replaces the visibility _initialize set
// from the form-level access mode.
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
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
 }else 
{ 
if ((_rs.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) { 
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
 }}
;
 }
;
_rs.Close();
_recinsert = __c.False;
// Enabled state is set apart from visibility, so a hidden button stays hidden.
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
 } 
       catch (Exception e90) {
			ba.setLastException(e90);
__c.LogImpl("3112787539",BA.ObjectToString(__c.LastException(ba)),0);
 };
// -1 marks that no cell is selected. _tbllines_mouseclicked ignores clicks until
// _tbllines_selectedcellchanged sets a row.
_growindex = (int)(-1);
_gcolindex = (int)(-1);
// Width of each grid column, in _addrow's cell order. A width of 0 hides the column, so cells 8-14
// (cash difference through line id) stay in each row but are not shown.
_tcollums = new List();
_tcollums.Initialize();
_tcollums.Add((Object)(240));
_tcollums.Add((Object)(50));
_tcollums.Add((Object)(68));
_tcollums.Add((Object)(68));
_tcollums.Add((Object)(68));
_tcollums.Add((Object)(68));
_tcollums.Add((Object)(68));
_tcollums.Add((Object)(68));
_tcollums.Add((Object)(0));
_tcollums.Add((Object)(0));
_tcollums.Add((Object)(0));
_tcollums.Add((Object)(0));
_tcollums.Add((Object)(0));
_tcollums.Add((Object)(0));
_tcollums.Add((Object)(0));
try { 
// The grid is cleared before the query, so a failed query leaves an empty grid rather than the
// previous delivery's lines.
_tbllines.getItems().Clear();
_rslines = _main._sqdb.ExecQuery2("select * from tbldeliverylines where Deliveryid=? order by id",_paparemters);
_theaders = new List();
_theaders.Initialize();
_theaders.Add((Object)(_main._lt._dot("Description")));
_theaders.Add((Object)(_main._lt._dot("Unit")));
_theaders.Add((Object)(_main._lt._dot("Quant")));
_theaders.Add((Object)(_main._lt._dot("Vatrate")));
_theaders.Add((Object)(_main._lt._dot("Unit Ex")));
_theaders.Add((Object)(_main._lt._dot("T Excl")));
_theaders.Add((Object)(_main._lt._dot("Vat")));
_theaders.Add((Object)(_main._lt._dot("I incul")));
_theaders.Add((Object)(_main._lt._dot("totalprice")));
_theaders.Add((Object)(_main._lt._dot("Barcode")));
_theaders.Add((Object)(""));
_theaders.Add((Object)(""));
_theaders.Add((Object)("5"));
_theaders.Add((Object)("uCostIncl"));
_theaders.Add((Object)("id"));
// SetColumns rebuilds the columns, so width, sortable and visibility are applied afterwards, index
// by index.
_tbllines.SetColumns(_theaders);
{
final int step54 = 1;
final int limit54 = (int)(_tcollums.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit54 ;_i = _i + step54 ) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_tcollums.Get(_i)));
_tbllines.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_tcollums.Get(_i))) { 
_tbllines.SetColumnVisible(_i,__c.False);
 }else {
_tbllines.SetColumnVisible(_i,__c.True);
 };
 }
};
// Lines arrive in id order, and each becomes a row through _addrow.
while (_rslines.NextRow()) {
_addrow(_rslines.GetString("id"),_rslines.GetString("StockId"),_rslines.GetString("AmountDelivered"),"0","0",_rslines.GetString("DeliveryUnit"),_rslines.GetString("Description"),_rslines.GetString("exclPrice"),_rslines.GetString("vatrate"),_rslines.GetString("inculPrice"),_rslines.GetString("VatAmount"),_rslines.GetString("uCostExcl"),_rslines.GetString("uCostIncl"));
 }
;
_rslines.Close();
 } 
       catch (Exception e135) {
			ba.setLastException(e135);
__c.LogImpl("3112787597",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbllines.setSingleCellSelection(__c.True);
_growindex = (int)(-1);
_gcolindex = (int)(-1);
// Totals are recomputed from the reloaded labels, so they match the rows shown.
_updateordertotals();
return "";
}
/**
 * Creates each control wrapper and sets the defaults. LoadLayout in _initialize then binds these
 * wrappers to the nodes of the loaded layout.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
// -1 means no list row has been selected yet.
_csindexshop = (long)(-1);
_cstablename = "tblDeliveries";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
_deldateint = 0L;
_ctrlhooked = __c.False;
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
// Form name used for every permission lookup on this form.
_csformsec = "Supplier Deliveries";
_updatesavelabel = new Timer();
_thenode = new PaneWrapper.AnchorPaneWrapper();
_gridpane = new NodeWrapper.ConcreteNodeWrapper();
_totincl = new LabelWrapper();
_totex = new LabelWrapper();
_grandtotal = new LabelWrapper();
_btnprocess = new ButtonWrapper();
_deliveryvattype = new TextInputControlWrapper.TextFieldWrapper();
_deliveryvat = 0;
_deliverycost = new TextInputControlWrapper.TextFieldWrapper();
_rounding = new TextInputControlWrapper.TextFieldWrapper();
_totvat = new LabelWrapper();
_btnprintnoprices = new ButtonWrapper();
_btnprint = new ButtonWrapper();
_tbllines = new TableViewWrapper();
_grditems = new NodeWrapper.ConcreteNodeWrapper();
_dperiod = new TextInputControlWrapper.TextFieldWrapper();
_delivernote = new TextInputControlWrapper.TextFieldWrapper();
_ordernumber = new TextInputControlWrapper.TextFieldWrapper();
_btndate = new ButtonWrapper();
_deliverydate = new TextInputControlWrapper.TextFieldWrapper();
_reference = new TextInputControlWrapper.TextFieldWrapper();
_suppliername = new TextInputControlWrapper.TextFieldWrapper();
_supplier = new TextInputControlWrapper.TextFieldWrapper();
_collect = new TextInputControlWrapper.TextFieldWrapper();
_deliveryinstructions = new TextInputControlWrapper.TextAreaWrapper();
_orderid = new TextInputControlWrapper.TextFieldWrapper();
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_tblmain = new TableViewWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Deletes from tbldeliverylines every grid line whose description label is empty or whose quantity
 * label reads exactly '0'. The grid itself is not changed. Only exact text matches count, so a
 * quantity shown as '0.0' is kept.
 */
public String  _clearblancklines() throws Exception{
Map _map1 = null;
int _found = 0;
int _i = 0;
Object[] _irow = null;
LabelWrapper _l = null;
long _linetodele = 0L;
{
final int step16 = 1;
final int limit16 = (int)(_tbllines.getItems().getSize()-1);
_i = (int)(0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_found = (int)(0);
_irow = (Object[])(_tbllines.getItems().Get(_i));
// Cells 0 and 2 are cast to Label, so this relies on each row having been built by _addrow.
_l = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_irow[(int)(0)])));
if ((_l.getText()).equals("")) { 
_found = (int)(1);
 };
_l = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_irow[(int)(2)])));
if ((_l.getText()).equals(BA.NumberToString(0))) { 
_found = (int)(1);
 };
if (_found==1) { 
try { 
// Cell 14 holds the line id. A failed delete is logged and the loop moves on to the next row.
_linetodele = BA.ObjectToLongNumber(_irow[(int)(14)]);
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("id"),(Object)(_linetodele));
_dbutils._deleterecord("tbldeliverylines",_map1,"Base");
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
__c.LogImpl("3113115156",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 }
};
return "";
}
/**
 * Empties the header fields and their tags so that no previous delivery shows while none is open.
 * Delivery cost text and tag become '0'.
 */
public String  _cleardata() throws Exception{
// The date text gets the current date and time, while its tag ends up as the empty string set a
// few steps below.
_deliverydate.setText(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
_deliverydate.setTag((Object)(DateTime.getNow()));
_supplier.setText("");
_delivernote.setText("");
_ordernumber.setText("");
_suppliername.setText("");
_collect.setText("");
_collect.setTag((Object)(""));
_deliverydate.setTag((Object)(""));
_supplier.setTag((Object)(""));
_delivernote.setTag((Object)(""));
_ordernumber.setTag((Object)(""));
_suppliername.setTag((Object)(""));
_deliveryinstructions.setText("");
_deliveryinstructions.setTag((Object)(""));
_deliveryvattype.setText("");
_deliveryvattype.setTag((Object)(""));
_deliverycost.setText("0");
_deliverycost.setTag((Object)("0"));
return "";
}
/**
 * Key handler that _initialize attaches to _collect. Releasing the back-quote key opens a quick
 * lookup with the _getini choices for Collect and Delivered, and a non-empty choice replaces the
 * field text. Other released keys are only logged.
 */
public String  _collectdel_event(NodeWrapper.ConcreteEventWrapper _kevent) throws Exception{
Reflection _r = null;
String _k = "";
String _c = "";
String _t = "";
String _e = "";
List _usedlittitles = null;
frmquicklookup _fm = null;
String _indokita = "";
try { 
_r = new Reflection();
_r.Target = (Object)(_kevent.getObject());
// The KeyEvent getters are called by name through Reflection. Only the key code and event type
// decide what happens.
_c = BA.ObjectToString(_r.RunMethod("getCharacter"));
_k = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getText"));
_e = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_e,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_k)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_k,"BACK_QUOTE")) {
case 0: {
_usedlittitles = new List();
_usedlittitles.Initialize();
_usedlittitles.Add((Object)(_main._lt._getini("Collect","Collect")));
_usedlittitles.Add((Object)(_main._lt._getini("Delivered","Delivered")));
_fm = new frmquicklookup();
_fm._initialize(ba,_main._mainform,_main._lt._getini("Collect/Deliver","Collect/Deliver"),_usedlittitles);
_indokita = "";
_indokita = _fm._show();
if ((_indokita).equals("") == false) { 
_collect.setText(_indokita);
 };
 break; }
default: {
__c.LogImpl("3111869982",_k,0);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
__c.LogImpl("3111869988",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _datefield_datechanged(long _oldvalue,long _newvalue) throws Exception{
__c.LogImpl("3112394241","Date changed from "+DateTime.Date(_oldvalue)+" to "+DateTime.Date(_newvalue),0);
return "";
}
/**
 * Key handler on the delivery VAT type field that acts only on key releases. Releasing CONTROL
 * clears _ctrlhooked, and releasing back-quote opens a lookup over clvattpes whose non-empty
 * result goes into the field.
 */
public String  _deliveryvattype_event(NodeWrapper.ConcreteEventWrapper _kevent) throws Exception{
Reflection _r = null;
String _k = "";
String _c = "";
String _t = "";
String _e = "";
frmlookup _fm = null;
List _usedlittitles = null;
List _usedlitwidth = null;
String _lefield = "";
try { 
_r = new Reflection();
_r.Target = (Object)(_kevent.getObject());
_c = BA.ObjectToString(_r.RunMethod("getCharacter"));
_k = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getText"));
_e = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_e,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_k,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
case 1: {
_fm = new frmlookup();
_usedlittitles = new List();
_usedlittitles.Initialize();
_usedlittitles.Add((Object)("Code"));
_usedlittitles.Add((Object)("Vat Rate"));
_usedlitwidth = new List();
_usedlitwidth.Initialize();
_usedlitwidth.Add((Object)(100));
_usedlitwidth.Add((Object)(250));
_fm._initialize(ba,_main._mainform,"Vat Types","SELECT code,vatrate FROM clvattpes ",_usedlittitles,"Code",(long)(0),(long)(0),"",__c.False,_usedlitwidth,"non",__c.False);
_lefield = "";
_lefield = _fm._show();
if ((_lefield).equals("") == false) { 
_deliveryvattype.setText(_lefield);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
__c.LogImpl("3111935522",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Walks every node under _pnl. It replaces the text of each Button, and of each Label whose tag is
 * not 's', with _main._lt._dot applied to that text.
 */
public String  _dolang() throws Exception{
LabelWrapper _l = null;
ButtonWrapper _b = null;
NodeWrapper.ConcreteNodeWrapper _nd = null;
{
final BA.IterableList group1 = _pnl.GetAllViewsRecursive();
final int groupLen1 = group1.getSize();
for (int index1 = 0;index1 < groupLen1 ;index1++){
_nd = (NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(group1.Get(index1))));
if (_nd.getObjectOrNull() instanceof Button) { 
_b = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_nd.getObject())));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_nd.getObjectOrNull() instanceof Label) { 
_l = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_nd.getObject())));
if ((_l.getTag()).equals((Object)("s"))) { 
 }else {
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
/**
 * Does the same replacement as _dolang for the given pane, and calls itself again for each Pane
 * found inside it.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _pp) throws Exception{
LabelWrapper _lsb = null;
ButtonWrapper _bsb = null;
NodeWrapper.ConcreteNodeWrapper _g = null;
{
final BA.IterableList group1 = _pp.GetAllViewsRecursive();
final int groupLen1 = group1.getSize();
for (int index1 = 0;index1 < groupLen1 ;index1++){
_g = (NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(group1.Get(index1))));
if (_g.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_g.getObject()))));
 };
if (_g.getObjectOrNull() instanceof Button) { 
_bsb = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_g.getObject())));
_bsb.setText(_main._lt._dot(_bsb.getText()));
 };
if (_g.getObjectOrNull() instanceof Label) { 
_lsb = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_g.getObject())));
if ((_lsb.getTag()).equals((Object)("s"))) { 
 }else {
_lsb.setText(_main._lt._dot(_lsb.getText()));
 };
 };
 }
};
return "";
}
/**
 * Sets up the form. It runs innerInitialize first so the wrappers exist, loads the frmDeliceries
 * layout into _pnl, attaches the key handlers and hides buttons by the form-level access mode.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _r = null;
Reflection _r1 = null;
Reflection _r2 = null;
Reflection _r3 = null;
Reflection _r4 = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmDeliceries");
_recinsert = __c.False;
_r = new Reflection();
_r.Target = (Object)(_tbllines.getObject());
// Reflection.AddEventHandler raises '<prefix>_Event', so these prefixes route to
// _tbllinesevent_event, _pnl_event, _supplier_event (attached to the supplier-name field),
// _deliveryvattype_event and _collectdel_event.
_r.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_r1 = new Reflection();
_r1.Target = (Object)(_pnl.getObject());
_r1.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_r2 = new Reflection();
_r2.Target = (Object)(_suppliername.getObject());
_r2.AddEventHandler(ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_r3 = new Reflection();
_r3.Target = (Object)(_deliveryvattype.getObject());
_r3.AddEventHandler(ba,"deliveryVatType","javafx.scene.input.KeyEvent.ANY");
_r4 = new Reflection();
_r4.Target = (Object)(_collect.getObject());
_r4.AddEventHandler(ba,"collectdel","javafx.scene.input.KeyEvent.ANY");
// Full access leaves every button as it is. 'Add Modify Only' hides delete and process. Read-only
// access, and any text that matches none of the three, hides add, delete, save and process.
switch (BA.switchObjectToInt(_main._sec._bo_deliveries_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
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
_suppliername.setStyle(_main._stypopup);
_collect.setStyle(_main._stypopup);
_dolang();
return "";
}
/**
 * Panel-wide key handler. Pressing CONTROL sets _ctrlhooked and releasing it clears it, so
 * pressing N while it is set runs _btnadd_action. D is accepted but does nothing, and any other
 * pressed key is logged.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper _kevent) throws Exception{
Reflection _r = null;
String _k = "";
String _c = "";
String _t = "";
String _e = "";
try { 
_r = new Reflection();
_r.Target = (Object)(_kevent.getObject());
_c = BA.ObjectToString(_r.RunMethod("getCharacter"));
_k = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getText"));
_e = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_e,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_k,"CONTROL","N","D")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked==__c.True) { 
_btnadd_action();
 };
 break; }
case 2: {
 break; }
default: {
__c.LogImpl("3112066586",_k,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_k,"CONTROL")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
__c.LogImpl("3112066595",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps _pnlmain the same size as the panel. callSub dispatches PNL_RESIZE here directly.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads the list of unprocessed deliveries that the permissions allow, clears the line grid and
 * the header fields, and resets button states, so it always ends with no delivery open.
 */
public String  _refreshdata() throws Exception{
String _paparamenters = "";
SQL.ResultSetWrapper _rs = null;
List _tcollums = null;
List _theaders = null;
int _i = 0;
Object[] _rsv = null;
// _getall with this form's name runs before the permission maps below are read.
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==__c.False) { 
if (true) return "";
 };
 };
_paparamenters = "";
// Builds a UNION query from the view-scope entries. 'User' gives this shop and this user, 'Shop'
// adds this shop's other users, and 'Group' adds other shops and other users. With no scope set,
// the text stays empty, the query fails into the catch below and the list stays empty.
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
_paparamenters = _paparamenters+"Select id,Reference,DeliveryDate,SupplierName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_paparamenters = _paparamenters+" union Select id,Reference,DeliveryDate,SupplierName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_paparamenters = _paparamenters+" union Select id,Reference,DeliveryDate,SupplierName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_paparamenters = _paparamenters+" order by Reference desc ";
 }else 
{ 
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_paparamenters = _paparamenters+"Select id,Reference,DeliveryDate,SupplierName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_paparamenters = _paparamenters+" union Select id,Reference,DeliveryDate,SupplierName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_paparamenters = _paparamenters+" order by Reference desc ";
 }else 
{ 
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_paparamenters = _paparamenters+"Select id,Reference,DeliveryDate,SupplierName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
_paparamenters = _paparamenters+" order by Reference desc ";
 }}}
;
__c.LogImpl("3112263200",_paparamenters,0);
// Only the 'User' add entry is checked here; 'No' hides the add button.
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("No"))) { 
_btnadd.setVisible(__c.False);
 };
_thenode.setVisible(__c.False);
_tbllines.getItems().Clear();
_tcollums = new List();
_tcollums.Initialize();
// Widths for id, Reference, date and supplier name. Width 0 hides the id column but keeps it in
// each row for _tblmain_mouseclicked.
_tcollums.Add((Object)(0));
_tcollums.Add((Object)(120));
_tcollums.Add((Object)(80));
_tcollums.Add((Object)(156));
try { 
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_paparamenters);
_theaders = new List();
_theaders.Initialize();
{
final int step21 = 1;
final int limit21 = (int)(_rs.getColumnCount()-1);
_i = (int)(0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
// Headers come from the query's column names, in order.
_theaders.Add((Object)(_main._lt._dot(_rs.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_theaders);
{
final int step24 = 1;
final int limit24 = (int)(_tcollums.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
_tblmain.SetColumnWidth(_i,BA.ObjectToNumber(_tcollums.Get(_i)));
if (0==BA.ObjectToNumber(_tcollums.Get(_i))) { 
_tblmain.SetColumnVisible(_i,__c.False);
 }else {
_tblmain.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Each row array is sized to the column count and filled by position. Cell 2 is read by column
// index rather than by name.
_rsv = new Object[_rs.getColumnCount()];
{
int d0 = _rsv.length;
for (int i0 = 0;i0 < d0;i0++) {
_rsv[i0] = new Object();
}
}
;
_rsv[(int)(0)] = (Object)(_rs.GetString("id"));
_rsv[(int)(1)] = (Object)(_rs.GetString("Reference"));
_rsv[(int)(2)] = (Object)(_rs.GetString2(2));
_rsv[(int)(3)] = (Object)(_rs.GetString("SupplierName"));
_tblmain.getItems().Add((Object)(_rsv));
 }
;
_rs.Close();
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
__c.LogImpl("3112263247",BA.ObjectToString(__c.LastException(ba)),0);
 };
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Copies _csfindval, the reference last added, saved or processed, into the find box.
_txtfind.setText(_csfindval);
// _cleardata runs last, so the header fields are empty after every refresh.
_cleardata();
return "";
}
/**
 * Replaces the row at _mypos with a 15-cell row: a red 'Delete' label and a green 'Edit' label in
 * cells 0 and 1, then the given values as plain strings, from id through stock id. The cell order
 * differs from _addrow's.
 */
public String  _replacerow(int _mypos,String _id,String _amountdelivered,String _creditadjustment,String _cashdifference,String _deliveryunit,String _description,String _exclprice,String _vatrate,String _inculprice,String _vatamount,String _ucostexcl,String _ucostincl,String _stockid) throws Exception{
LabelWrapper _lbldelete = null;
LabelWrapper _lbledit = null;
_tbllines.getItems().RemoveAt(_mypos);
_lbldelete = new LabelWrapper();
_lbldelete.Initialize(ba,"");
_lbldelete.setStyle("-fx-text-fill: Red;");
_lbldelete.setText("Delete");
_lbledit = new LabelWrapper();
_lbledit.Initialize(ba,"");
_lbledit.setStyle("-fx-text-fill: Green;");
_lbledit.setText("Edit");
_tbllines.getItems().InsertAt(_mypos,(Object)(new Object[]{(Object)(_lbldelete.getObject()),(Object)(_lbledit.getObject()),(Object)(_id),(Object)(_amountdelivered),(Object)(_creditadjustment),(Object)(_cashdifference),(Object)(_deliveryunit),(Object)(_description),(Object)(_exclprice),(Object)(_vatrate),(Object)(_inculprice),(Object)(_vatamount),(Object)(_ucostexcl),(Object)(_ucostincl),(Object)(_stockid)}));
return "";
}
/**
 * Opens frmdeliverylines on _tbllines for a new line (flag False, index 0) and moves the selection
 * after it returns.
 */
public String  _runaddaction() throws Exception{
frmdeliverylines _fm = null;
_fm = new frmdeliverylines();
_fm._initialize(ba,_tbllines,__c.False,(int)(0));
_fm._show();
// With one row, the index is simply set to 0. Otherwise _growindex becomes the row count and cell
// (count - 2, 3) is selected. With 5 rows, _growindex is 5 and row 3's VAT-rate cell is selected.
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int)(0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell((int)(_growindex-2),(int)(3));
_tbllines.RequestFocus();
 };
return "";
}
/**
 * Removes only the grid row at _growindex, without touching the database. It then selects column 3
 * at the same index, which now holds the row that came after it.
 */
public String  _rundeleteaction() throws Exception{
_tbllines.getItems().RemoveAt(_growindex);
_tbllines.SelectCell(_growindex,(int)(3));
return "";
}
/**
 * Same as _runaddaction but opens frmdeliverylines in edit mode (flag True) for the row at
 * _growindex.
 */
public String  _runeditaction() throws Exception{
frmdeliverylines _fm = null;
_fm = new frmdeliverylines();
_fm._initialize(ba,_tbllines,__c.True,_growindex);
_fm._show();
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int)(0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell((int)(_growindex-2),(int)(3));
_tbllines.RequestFocus();
 };
return "";
}
/**
 * Key handler attached to the supplier-name field. Releasing back-quote opens a supplier lookup
 * over clsuppliers. A non-empty result goes into _supplier, and the description found by that
 * value as id goes into _suppliername.
 */
public String  _supplier_event(NodeWrapper.ConcreteEventWrapper _kevent) throws Exception{
Reflection _r = null;
String _k = "";
String _c = "";
String _t = "";
String _e = "";
frmlookup _fm = null;
List _usedlittitles = null;
List _usedlitwidth = null;
List _paparemters = null;
String _lefield = "";
try { 
_r = new Reflection();
_r.Target = (Object)(_kevent.getObject());
_c = BA.ObjectToString(_r.RunMethod("getCharacter"));
_k = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getText"));
_e = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_e,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_k)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_k,"BACK_QUOTE")) {
case 0: {
_fm = new frmlookup();
_usedlittitles = new List();
_usedlittitles.Initialize();
_usedlittitles.Add((Object)("id"));
_usedlittitles.Add((Object)("Description"));
_usedlitwidth = new List();
_usedlitwidth.Initialize();
_usedlitwidth.Add((Object)(0));
_usedlitwidth.Add((Object)(250));
_fm._initialize(ba,_main._mainform,"Suppliers","select id,description from clsuppliers ",_usedlittitles,"Description",(long)(1),(long)(0),"",__c.False,_usedlitwidth,"non",__c.False);
_lefield = "";
_lefield = _fm._show();
if ((_lefield).equals("") == false) { 
_supplier.setText(_lefield);
_paparemters = new List();
_paparemters.Initialize();
_paparemters.Add((Object)(_lefield));
_suppliername.setText(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where id=?",_paparemters));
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
       catch (Exception e55) {
			ba.setLastException(e55);
__c.LogImpl("3112001067",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _supplier_selectedindexchanged(long _index,Object _value) throws Exception{
return "";
}
/**
 * Acts on a click only when a cell has been selected. The clicked cell is read as a Label, and its
 * text picks the action: 'Add', 'Delete' or 'Edit'. A cell holding a plain string fails the cast,
 * and the error is only logged.
 */
public String  _tbllines_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _irow = null;
LabelWrapper _l = null;
try { 
if (_growindex>-1) { 
_irow = (Object[])(_tbllines.getItems().Get(_growindex));
_l = new LabelWrapper();
_l.setObject((Label)(_irow[_gcolindex]));
if ((_l.getText()).equals("Add")) { 
_runaddaction();
 };
if ((_l.getText()).equals("Delete")) { 
_rundeleteaction();
 };
if ((_l.getText()).equals("Edit")) { 
_runeditaction();
 };
 };
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
__c.LogImpl("3113770507",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Records the selected cell for the other line handlers.
 */
public String  _tbllines_selectedcellchanged(int _row,int _cellindex,Object _value) throws Exception{
_growindex = _row;
_gcolindex = _cellindex;
_gcell = _value;
return "";
}
/**
 * Key handler on the line grid. Key presses track CONTROL for Ctrl+S (save, only while the save
 * button is visible) and Ctrl+P (process). Key releases do the line edits on the selected cell.
 */
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _kevent) throws Exception{
Reflection _r = null;
String _k = "";
String _c = "";
String _t = "";
String _e = "";
frmlookup _fm = null;
List _usedlittitles = null;
List _usedlitwidth = null;
Object[] _irow = null;
long _lk = 0L;
Map _m = null;
String _indocode = "";
Map _md = null;
LabelWrapper _l = null;
SQL.ResultSetWrapper _rs = null;
String _qty = "";
String _newvalue = "";
try { 
_r = new Reflection();
_r.Target = (Object)(_kevent.getObject());
_c = BA.ObjectToString(_r.RunMethod("getCharacter"));
_k = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getText"));
_e = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_e,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_k,"CONTROL","S","P")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked==__c.True && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break; }
case 2: {
if (_ctrlhooked==__c.True) { 
_btnprocess_action();
 };
 break; }
default: {
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_k,"CONTROL","DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
// Delete or numpad minus deletes the selected line's database row by the id in cell 14, then
// removes the row from the grid and refreshes the order totals. With no selection the lookup fails
// and the error is only logged.
case 1: 
case 2: {
try { 
_irow = (Object[])(_tbllines.getItems().Get(_growindex));
_lk = BA.ObjectToLongNumber(_irow[(int)(14)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_lk));
_dbutils._deleterecord("tbldeliverylines",_m,"Base");
_tbllines.getItems().RemoveAt(_growindex);
_updateordertotals();
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
__c.LogImpl("3112132140",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
// Insert or numpad plus adds a default line. When the grid then holds exactly one row, the whole
// delivery is reloaded.
case 3: 
case 4: {
_addblanklinetodatabase();
if (_tbllines.getItems().getSize()==1) { 
_ccpopselected();
 };
 break; }
case 5: {
// Back-quote in the description column opens a lookup of this shop's stock items whose inventory
// type is 'Traditional Inventory' or 'Not set'.
if (_gcolindex==0) { 
_fm = new frmlookup();
_usedlittitles = new List();
_usedlittitles.Initialize();
_usedlittitles.Add((Object)("id"));
_usedlittitles.Add((Object)("Description"));
_usedlittitles.Add((Object)("Re-Order"));
_usedlittitles.Add((Object)("On Hand"));
_usedlitwidth = new List();
_usedlitwidth.Initialize();
_usedlitwidth.Add((Object)(0));
_usedlitwidth.Add((Object)(350));
_usedlitwidth.Add((Object)(90));
_usedlitwidth.Add((Object)(90));
_fm._initialize(ba,_main._mainform,"Stock Items","SELECT clinventory.id, clinventory.Description, clinventory.MinQuantity, clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (clinventoryshop.TypeOfInventory like 'Traditional Inventory' or clinventoryshop.TypeOfInventory like 'Not set') and  clinventoryshop.ShopCode="+BA.NumberToString(_main._csshopid)+" ",_usedlittitles,"Description",(long)(1),(long)(0),"",__c.False,_usedlitwidth,"non",__c.False);
_indocode = "";
_indocode = _fm._show();
if ((_indocode).equals("") == false) { 
_irow = (Object[])(_tbllines.getItems().Get(_growindex));
_lk = BA.ObjectToLongNumber(_irow[(int)(14)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_lk));
_usedlittitles.Clear();
_usedlittitles.Add((Object)(_indocode));
_rs = _main._sqdb.ExecQuery2("SELECT clinventory.*, clinventoryshop.CurrentStock,clinventoryshop.AverageCost FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventory.id)=?) AND ((clinventoryshop.ShopCode)="+BA.NumberToString(_main._csshopid)+"));",_usedlittitles);
// Only the first matching item is used. Its description, purchase unit, VAT rate and average cost
// go into cells 0, 1, 3 and 4, and its barcode goes into cell 9, which is stored as StockId.
if (_rs.NextRow()) { 
_l = new LabelWrapper();
_l.setObject((Label)(_irow[(int)(0)]));
_l.setText(_rs.GetString("Description"));
_l.setObject((Label)(_irow[(int)(1)]));
_l.setText(_rs.GetString("PurchaseUnit"));
_l.setObject((Label)(_irow[(int)(3)]));
_l.setText(_rs.GetString("VatRate"));
_l.setObject((Label)(_irow[(int)(4)]));
_l.setText(_rs.GetString("AverageCost"));
_irow[(int)(9)] = (Object)(_rs.GetString("Barcode"));
// Recomputes cells 5, 6, 7 and 13 from the new cost and rate before the line is written, so the
// stored prices match the chosen item.
_updatetotals();
_md = new Map();
_md.Initialize();
_md.Put((Object)("StockId"),_irow[(int)(9)]);
_l.setObject((Label)(_irow[(int)(1)]));
_md.Put((Object)("DeliveryUnit"),(Object)(_l.getText()));
_l.setObject((Label)(_irow[(int)(0)]));
_md.Put((Object)("Description"),(Object)(_l.getText()));
_l.setObject((Label)(_irow[(int)(5)]));
_md.Put((Object)("exclPrice"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(3)]));
_md.Put((Object)("vatrate"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(7)]));
_md.Put((Object)("inculPrice"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(6)]));
_md.Put((Object)("VatAmount"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(4)]));
_md.Put((Object)("uCostExcl"),(Object)(_functions._checkdouble(_l.getText(),0)));
_md.Put((Object)("uCostIncl"),(Object)(_functions._checkdouble(BA.ObjectToString(_irow[(int)(13)]),0)));
// The update is keyed by the line id from cell 14.
_dbutils._updaterecord2("tbldeliverylines",_md,_m);
 };
 };
 };
// Back-quote in the quantity column asks for a new quantity, and unparsable input becomes 0. The
// row is then recomputed and written, and the order totals are refreshed. A quantity of 0 makes
// _clearblancklines delete the line on the next save.
if (_gcolindex==2) { 
_qty = _functions._changetablecell(_tbllines,_growindex,_gcolindex,"New quantity");
_qty = BA.NumberToString(_functions._checkdouble(_qty,0));
_irow = (Object[])(_tbllines.getItems().Get(_growindex));
_l = new LabelWrapper();
_l.setObject((Label)(_irow[(int)(2)]));
_l.setText(_qty);
_updatetotals();
_lk = BA.ObjectToLongNumber(_irow[(int)(14)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_lk));
_md = new Map();
_md.Initialize();
_l.setObject((Label)(_irow[(int)(2)]));
_md.Put((Object)("AmountDelivered"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(5)]));
_md.Put((Object)("exclPrice"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(3)]));
_md.Put((Object)("vatrate"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(7)]));
_md.Put((Object)("inculPrice"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(6)]));
_md.Put((Object)("VatAmount"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(4)]));
_md.Put((Object)("uCostExcl"),(Object)(_functions._checkdouble(_l.getText(),0)));
_md.Put((Object)("uCostIncl"),(Object)(_functions._checkdouble(BA.ObjectToString(_irow[(int)(13)]),0)));
_dbutils._updaterecord2("tbldeliverylines",_md,_m);
_updateordertotals();
 };
// Back-quote in the unit cost column does the same for the unit cost excluding VAT.
// AmountDelivered is not rewritten in this case.
if (_gcolindex==4) { 
_newvalue = _functions._changetablecell(_tbllines,_growindex,_gcolindex,"Unit Cost Excluding");
_newvalue = BA.NumberToString(_functions._checkdouble(_newvalue,0));
_irow = (Object[])(_tbllines.getItems().Get(_growindex));
_l = new LabelWrapper();
_l.setObject((Label)(_irow[(int)(4)]));
_l.setText(_newvalue);
_updatetotals();
_lk = BA.ObjectToLongNumber(_irow[(int)(14)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_lk));
_md = new Map();
_md.Initialize();
_l.setObject((Label)(_irow[(int)(5)]));
_md.Put((Object)("exclPrice"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(3)]));
_md.Put((Object)("vatrate"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(7)]));
_md.Put((Object)("inculPrice"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(6)]));
_md.Put((Object)("VatAmount"),(Object)(_functions._checkdouble(_l.getText(),0)));
_l.setObject((Label)(_irow[(int)(4)]));
_md.Put((Object)("uCostExcl"),(Object)(_functions._checkdouble(_l.getText(),0)));
_md.Put((Object)("uCostIncl"),(Object)(_functions._checkdouble(BA.ObjectToString(_irow[(int)(13)]),0)));
_dbutils._updaterecord2("tbldeliverylines",_md,_m);
_updateordertotals();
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
       catch (Exception e63) {
			ba.setLastException(e63);
__c.LogImpl("3112132342",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the selected list row. Cell 1, the Reference, goes to _csnameshop for the delete prompt,
 * cell 0 goes to _csid, and _ccpopselected loads the delivery. Nothing happens until a row has
 * been selected at least once.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _selectedrow = null;
try { 
if (_csindexshop!=-1) { 
_selectedrow = _tblmain.getSelectedRowValues();
_csnameshop = BA.ObjectToString(_selectedrow[(int)(1)]);
_csid = BA.ObjectToString(_selectedrow[(int)(0)]);
_ccpopselected();
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
__c.LogImpl("3112525325",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the row index only while a row is selected, so clearing the selection keeps the previous
 * value.
 */
public String  _tblmain_selectedrowchanged(long _itemindex,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _itemindex;
 };
return "";
}
/**
 * Searches column 1 of the list for the find-box text through _functions._findintable. On a hit,
 * the row is opened as if it had been clicked. The event argument is null because
 * _tblmain_mouseclicked does not read it.
 */
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long)(1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Sums cells 5 (line excl), 6 (VAT) and 7 (line incl) over every grid row after
 * _functions._checkmoney. It shows the excl and incl totals, VAT as incl minus excl, and a grand
 * total of incl plus delivery cost plus rounding. Lines of 100 excl and 115 incl, with delivery
 * cost 10 and rounding -0.05, show VAT 15 and a grand total of 124.95.
 */
public String  _updateordertotals() throws Exception{
String _sumex = "";
String _sumvat = "";
String _sumincl = "";
Object[] _irow = null;
int _i = 0;
LabelWrapper _l = null;
String _lx = "";
String _lv = "";
String _li = "";
_sumex = BA.NumberToString(0);
_sumvat = BA.NumberToString(0);
_sumincl = BA.NumberToString(0);
_l = new LabelWrapper();
{
final int step11 = 1;
final int limit11 = (int)(_tbllines.getItems().getSize()-1);
_i = (int)(0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_irow = (Object[])(_tbllines.getItems().Get(_i));
// Cells 5-7 are cast to Label, so every row must have been built by _addrow.
_l.setObject((Label)(_irow[(int)(5)]));
_lx = _functions._checkmoney(_l.getText());
_sumex = BA.NumberToString(Double.parseDouble(_sumex)+(double)(Double.parseDouble(_lx)));
_l.setObject((Label)(_irow[(int)(6)]));
_lv = _functions._checkmoney(_l.getText());
_sumvat = BA.NumberToString(Double.parseDouble(_sumvat)+(double)(Double.parseDouble(_lv)));
_l.setObject((Label)(_irow[(int)(7)]));
_li = _functions._checkmoney(_l.getText());
_sumincl = BA.NumberToString(Double.parseDouble(_sumincl)+(double)(Double.parseDouble(_li)));
 }
};
_totex.setText(_functions._checkmoney(_sumex));
_totincl.setText(_functions._checkmoney(_sumincl));
_totvat.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_sumincl)-Double.parseDouble(_sumex))));
// The grand total re-reads the formatted incl total from its label, so that text must parse as a
// number. Unparsable cost or rounding text counts as 0.
_grandtotal.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_totincl.getText())+_functions._checkdouble(_deliverycost.getText(),0)+_functions._checkdouble(_rounding.getText(),0))));
return "";
}
/**
 * Runs once per save: it stops the timer and blanks the feedback text.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Recomputes the derived cells of the row at _growindex from quantity (cell 2), VAT rate (cell 3)
 * and unit cost excl (cell 4). Unit cost 10, rate 15 and quantity 3 give unit incl 11.5 in cell
 * 13, VAT 4.5 in cell 6, line excl 30 in cell 5 and line incl 34.5 in cell 7.
 */
public String  _updatetotals() throws Exception{
Object[] _irow = null;
LabelWrapper _l = null;
double _price = 0;
String _tot = "";
String _extot = "";
String _qty = "";
String _vr = "";
String _rawprice = "";
try { 
_irow = (Object[])(_tbllines.getItems().Get(_growindex));
_l = new LabelWrapper();
_qty = ((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_irow[(int)(2)])))).getText();
_vr = ((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_irow[(int)(3)])))).getText();
_rawprice = ((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_irow[(int)(4)])))).getText();
// vat per unit
_price = Double.parseDouble(_rawprice)*Double.parseDouble(_vr)/(double)100;
// Cell 13 stores the unit cost including VAT as a Double, not as text. Callers read it through
// BA.ObjectToString.
_irow[(int)(13)] = (Object)(_price+Double.parseDouble(_rawprice));
_tot = _functions._checkmoney(BA.NumberToString(_price*Double.parseDouble(_qty)));
_l.setObject((Label)(_irow[(int)(6)]));
_l.setText(_tot);
_l.setObject((Label)(_irow[(int)(5)]));
_l.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rawprice)*Double.parseDouble(_qty))));
_extot = _l.getText();
_l.setObject((Label)(_irow[(int)(7)]));
_l.setText(BA.NumberToString(Double.parseDouble(_extot)+Double.parseDouble(_tot)));
} 
       catch (Exception e24) {
			// Unparsable cell text stops the recalculation partway. Cells already written keep
			// their new values, and the error is logged.
			ba.setLastException(e24);
__c.LogImpl("3112984095",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
// dispatches subs that the framework calls by name
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender so the called sub can read it. Only PNL_RESIZE is dispatched here; any other
// name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
