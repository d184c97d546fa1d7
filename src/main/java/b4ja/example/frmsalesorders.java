/*
 * Runs a sales order screen. It shows a list of unprocessed orders from tblsales, the selected
 * order's header fields, its lines from tblsaleslines in _tbllines, and a history of earlier sales
 * of the selected item, with key handlers on the table and fields for editing. Choosing an order
 * sets _csid, and _ccpopselected loads it; each line edit writes straight to the database, and
 * _updateordertotals rebuilds the total labels from the table cells. Each line row is an
 * Object[17]: labels 0 to 8 for display, raw values 9 to 15 (stock id at 12, line id at 13, base
 * VAT and base excl at 14 and 15) and the view button at 16. Processing posts stock movements and
 * ledger rows in one transaction, commits only when debits equal credits for the order's
 * reference, then prints reports. _initialize must run first, since it builds the fields, loads
 * the layout and hooks the key events.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import java.lang.reflect.Method;
import java.util.HashMap;
import ReportsEngine.ReportGenerator;
import anywheresoftware.b4j.objects.JFX;
import b4j.example.jstringfunctions;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import javafx.scene.control.Button;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import javafx.scene.control.Label;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Form class that the framework drives by sub name; callSub itself dispatches only the resize
 * event, and the other event subs are reached through the shared htSubs method table.
 */
public class frmsalesorders extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table shared by every instance; it is filled from the first instance that initialises
     * and then handed to each later instance's BA.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's FxBA on first use, shares the sub table, then runs class_globals so
     * every field wrapper exists before _initialize loads the layout into them; a second call
     * keeps the existing BA.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new FxBA("b4ja.example", "b4ja.example.frmsalesorders", this);
            // Only the first instance scans the class's methods; later instances reuse the static
            // table.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        // In shell mode class_globals is called by reflection, otherwise through the event
        // mechanism; both paths end in _class_globals.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", frmsalesorders.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the selected row in _tblmain, or -1 while none is selected; _tblmain_mouseclicked loads
 * an order only when this is not -1.
 */
public long _csindexshop = 0L;
/**
 * Header table that every query of this form reads and writes; line rows live in tblsaleslines and
 * point back to it through SalesID.
 */
public String _cstablename = "";
/**
 * Id of the loaded order, kept as text because it is concatenated into SQL strings and put into
 * parameter lists; it is empty until an order is picked or added.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Text written back into the find box by _refreshdata, so a new or saved order's reference is
 * searched again after the list reloads.
 */
public String _csfindval = "";
/**
 * Reference text of the order selected in _tblmain, shown in the delete prompt.
 */
public String _csnameshop = "";
/**
 * Row and column of the selected cell in _tbllines; _poplines resets both to -1, and every line
 * key action finds its row through this index.
 */
public int _growindex = 0;
public int _gcolindex = 0;
/**
 * Last selected cell value; it is only stored.
 */
public Object _gcell = null;
/**
 * True while the Control key is held. Both the panel and the table handler set it on key press and
 * clear it on key release, so Ctrl+N, Ctrl+S, Ctrl+F and Ctrl+O work from either.
 */
public boolean _ctrlhooked = false;
/**
 * Due date text read from cltermstypes by _getduedate and written to DateDue when a customer is
 * chosen.
 */
public String _datedue = "";
/**
 * Price list that _updateline uses for the price matrix lookup; it comes from the customer's
 * DefaultPriceList, or from tblversion when the order has no customer.
 */
public long _pricelistid = 0L;
public double _disptot = 0;
/**
 * Starts as Card; processing chooses between the cash and card accounts by comparing it with Cash,
 * and stores it on the order.
 */
public String _paymentmethod = "";
/**
 * Holds the customer's CurrentStatus. Any non-empty value other than Active blocks saving and
 * processing, while an empty value, as for an order without a customer, passes.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cusactive = null;
/**
 * Customer on the order; 0 means none, which makes the order a cash sale priced from the default
 * price list.
 */
public long _customerid = 0L;
/**
 * Percentage markup that _updateline adds to matrix prices: AccountsPer plus the customer's
 * PriceWeight, or only PriceWeight for a cash customer. For example, 5 turns a price of 10.00 into
 * 10.50.
 */
public double _customerweight = 0;
/**
 * Customer's LoyaltyActive flag; together with the global loyalty setting it decides whether
 * processing posts loyalty points.
 */
public boolean _cscustloytyactive = false;
/**
 * True when the customer's PaymentTerms equals the cod value in tblversion; saving then sets the
 * amount due to the balance plus this order's incl total.
 */
public boolean _iscod = false;
/**
 * Security section name; the rights maps in _main._sec are loaded for it, and every confirm prompt
 * passes it.
 */
public String _csformsec = "";
public frminventoryview _i_view = null;
/**
 * List of unprocessed orders; each row is [id, reference, date, customer], with the id and date
 * columns hidden.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _thenode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _customername = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _ordernumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _typeofsale = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _collecordeliver = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _salesrep = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
/**
 * Order lines, one Object[17] per line as laid out in the file overview.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
/**
 * Earlier sales of the selected line's item to the same customer, filled by _refreshhistory.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblhistory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _deliveryinstructions = null;
public anywheresoftware.b4j.objects.LabelWrapper _totincl = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvat = null;
public anywheresoftware.b4j.objects.LabelWrapper _totex = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrouting = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
/**
 * Sum of the line incl-price labels; processing rounds it, pays against it and compares it with
 * the sticker total.
 */
public anywheresoftware.b4j.objects.LabelWrapper _realtotal = null;
/**
 * Sum of each line's base excl and base VAT (columns 15 and 14); processing posts the gap between
 * this and the real total to the Interest account.
 */
public anywheresoftware.b4j.objects.LabelWrapper _stickertotal = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cashcustomer = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _blockreason = null;
/**
 * Credit the customer still has: limit plus temporary increase plus the transactional account
 * balance. A negative value shows the status in red.
 */
public double _totbal = 0;
/**
 * Customer's debits minus credits over all transactions; it is added to the order total for a cod
 * amount due and passed to routing.
 */
public double _balance = 0;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _customerbalance = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.LabelWrapper _profittotal = null;
/**
 * Report parameters for the receipt; processing clears it first and later reads its "loyalty"
 * entry as the loyalty value spent.
 */
public anywheresoftware.b4a.objects.collections.Map _lstprint = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _invoicenotes = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprint = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnitemsadd = null;
public anywheresoftware.b4j.objects.JFX _theclip = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexcelexport = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnskipnumbers = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _phone1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _phone2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _delphone = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnviewcustomer = null;
public frmcustomerview _c_view = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnpackrep = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _termstype = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _amountdue = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnltable = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnldata = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlbuts = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btntest = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnproforma = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;

/**
 * Inserts an empty line (quantity 1, zero amounts, no stock id) for the order in _csid, reads it
 * back and appends it to _tbllines through _addrow. Any failure is logged and swallowed, so
 * callers can detect it only by the table not growing, as _btnitemsadd_action does.
 */
public String  _addblanklinetodatabase() throws Exception{
try {
Map _newline = new Map();
_newline.Initialize();
// The empty description marks the line as blank; _clearblancklines deletes such lines when the
// order is saved unless a stock item has been chosen for them.
_newline.Put("Description","");
// Quantity starts at 1, so the quantity edit, which divides by the old quantity, and the unit
// price sums have a non-zero divisor.
_newline.Put("quantity",1);
_newline.Put("unitofMeasure","");
_newline.Put("exclPrice",0);
_newline.Put("inculPrice",0);
_newline.Put("vatrate",0);
_newline.Put("VatAmount",0);
_newline.Put("uCostExcl",0);
_newline.Put("uCostIncl",0);
_newline.Put("VatAmountbase",0);
_newline.Put("ExclAmountbase",0);
_newline.Put("oCost",0);
_newline.Put("SalesID",_csid);
_newline.Put("StockID","");
_newline.Put("quantity_adj",1);
_dbutils._insertsingle("tblsaleslines",_newline,true);
// Takes the highest line id of this order as the row just inserted. _csid is concatenated into the
// SQL, so it must hold a numeric id; a result such as "42" or "42.0" parses either way.
long _newlineid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblsaleslines where SalesID="+_csid));
SQL.ResultSetWrapper _resultsales = _main._sqdb.ExecQuery("select * from tblsaleslines where id="+BA.NumberToString(_newlineid));
while (_resultsales.NextRow()) {
// Argument order follows _addrow: ocost goes in as the unit cost, exclPrice and inculPrice as the
// two prices, and uCostIncl before uCostExcl.
_addrow(BA.NumberToString(_newlineid),_resultsales.GetString("Description"),_resultsales.GetString("quantity"),_resultsales.GetString("unitofMeasure"),_resultsales.GetString("ocost"),_resultsales.GetString("exclPrice"),_resultsales.GetString("inculPrice"),_resultsales.GetString("VatAmount"),_resultsales.GetString("vatrate"),_resultsales.GetString("uCostIncl"),_resultsales.GetString("uCostExcl"),_resultsales.GetString("SalesID"),_resultsales.GetString("StockID"),_resultsales.GetString("VatAmountbase"),_resultsales.GetString("ExclAmountbase"));
 }
 } 
       catch (Exception e) {
			// The error text is only logged, and the method still returns an empty string.
			ba.setLastException(e);
Common.LogImpl("3275709980",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one display row from text values: labels for description, quantity, unit, cost total,
 * excl, VAT, incl, profit and VAT rate, then the raw values, then a view button. Every numeric
 * argument is parsed, so a null or non-numeric cost, quantity or unit price throws out of the
 * method before the row is added.
 */
public String  _addrow(String _lineid,String _desc,String _qty,String _unitofm,String _ucost,String _p1,String _p2,String _vatamnt,String _vatrate,String _ucostincl,String _ucostexcl,String _sid,String _stid,String _vatamntb,String _exclambase) throws Exception{
LabelWrapper _lbldesc = new LabelWrapper();
_lbldesc.Initialize(ba,"");
_lbldesc.setStyle("-fx-text-fill: Blue;");
_lbldesc.setText(_desc);
_lbldesc.setTag(_tbllines.getItems().getSize()-1);
LabelWrapper _lblqty = new LabelWrapper();
_lblqty.Initialize(ba,"");
_lblqty.setStyle("-fx-text-fill: Blue;");
_lblqty.setText(_qty);
_lblqty.setTag(_tbllines.getItems().getSize()-1);
LabelWrapper _lblunit = new LabelWrapper();
_lblunit.Initialize(ba,"");
_lblunit.setText(_unitofm);
_lblunit.setTag(_tbllines.getItems().getSize()-1);
LabelWrapper _lblcosttotal = new LabelWrapper();
_lblcosttotal.Initialize(ba,"");
// Cost total is unit cost times quantity; 12.50 and 4 give 50, formatted by _checkmoney.
_lblcosttotal.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_ucost)*Double.parseDouble(_qty))));
_lblcosttotal.setTag(_tbllines.getItems().getSize()-1);
LabelWrapper _lblp1 = new LabelWrapper();
_lblp1.Initialize(ba,"");
_lblp1.setStyle("-fx-text-fill: Blue;");
_lblp1.setText(_p1);
_lblp1.setTag(_tbllines.getItems().getSize()-1);
LabelWrapper _lblvatamnt = new LabelWrapper();
_lblvatamnt.Initialize(ba,"");
_lblvatamnt.setText(_vatamnt);
_lblvatamnt.setTag(_tbllines.getItems().getSize()-1);
LabelWrapper _lblp2 = new LabelWrapper();
_lblp2.Initialize(ba,"");
_lblp2.setText(_p2);
_lblp2.setTag(_tbllines.getItems().getSize()-1);
LabelWrapper _lbldiff = new LabelWrapper();
_lbldiff.Initialize(ba,"");
// Profit is unit excl price less unit cost, times quantity; 15.00, 12.50 and 4 give 10.00.
_lbldiff.setText(_functions._checkmoney(BA.NumberToString((Double.parseDouble(_ucostexcl)-Double.parseDouble(_ucost))*Double.parseDouble(_qty))));
_lbldiff.setTag(_tbllines.getItems().getSize()-1);
LabelWrapper _lblvatrate = new LabelWrapper();
_lblvatrate.Initialize(ba,"");
_lblvatrate.setText(_vatrate);
_lblvatrate.setTag(_tbllines.getItems().getSize()-1);
ButtonWrapper _btnview = new ButtonWrapper();
// The event name routes clicks to _inventoryview_action, and the tag carries the stock id so the
// handler knows which item to open.
_btnview.Initialize(ba,"InventoryView");
_btnview.setText("...");
_btnview.setTag(_stid);
// Columns 9 to 15 keep the raw line values, the last column is the stock lookup button
_tbllines.getItems().Add(new Object[]{_lbldesc.getObject(),_lblqty.getObject(),_lblunit.getObject(),_lblcosttotal.getObject(),_lblp1.getObject(),_lblvatamnt.getObject(),_lblp2.getObject(),_lbldiff.getObject(),_lblvatrate.getObject(),_ucostexcl,_ucostincl,_sid,_stid,_lineid,_vatamntb,_exclambase,_btnview.getObject()});
return "";
}
/**
 * Adds a history row. Despite the parameter names, _refreshhistory passes date, description, unit
 * price, unit, override flag, status and quantity, which land as [date, description, unit,
 * quantity, unit price, overridden, status] to match the headings set by _prephistory.
 */
public String  _addrowhistory(String _lineid,String _desc,String _qty,String _unitofm,boolean _processd,String _orderstatus,String _invref) throws Exception{
LabelWrapper _lblprocessed = new LabelWrapper();
_lblprocessed.Initialize(ba,"");
// Overridden prices show Yes on a green background; others show No.
if (_processd) { 
_lblprocessed.setStyle("-fx-text-fill: Black;-fx-background-color: green;");
_lblprocessed.setText("Yes");
 }else {
_lblprocessed.setStyle("-fx-text-fill: Black;");
_lblprocessed.setText("No");
 };
String _processed;
// Status 0 reads Pending, 1 reads Processed, and any other value reads Canceled, which covers
// deleted and skipped orders stored with 3.
switch (BA.switchObjectToInt(_orderstatus,"0","1")) {
case 0: {
_processed = "Pending";
 break; }
case 1: {
_processed = "Processed";
 break; }
default: {
_processed = "Canceled";
 break; }
}
;
_tblhistory.getItems().Add(new Object[]{_lineid,_desc,_unitofm,_invref,_qty,_lblprocessed.getObject(),_processed});
return "";
}
/**
 * Key handler for the amount due field. Only a released back quote does anything: once
 * _confirmauthority approves the override right, an input box filled with the current amount
 * replaces the field text, which reaches the order on the next save.
 */
public String  _amountdue_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _ref = new Reflection();
_ref.Target = _event.getObject();
BA.ObjectToString(_ref.RunMethod("getCharacter"));
String _action = BA.ObjectToString(_ref.RunMethod("getCode"));
BA.ObjectToString(_ref.RunMethod("getText"));
// Pressed keys are ignored; only the release triggers the override, and other released keys are
// logged.
switch (BA.switchObjectToInt(BA.ObjectToString(_ref.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
 break; }
case 1: {
// The back quote key lets an authorised user override the due amount
switch (BA.switchObjectToInt(_action,"BACK_QUOTE")) {
case 0: {
if (_functions._confirmauthority("Please confirm Overide on Due Amount","bo_form_sales_allowdueoveride",_main._sec._bo_form_sales_allowdueoveride)) { 
mdinputbox _ib = new mdinputbox();
_ib._initialize(ba);
// The entered text goes into the field unchanged; save later passes it through _checktextchanges.
_amountdue.setText(_ib._show("Amount Due","Please enter a new Due Amount",_amountdue.getText()));
 };
 break; }
default: {
Common.LogImpl("3274989080",_action,0);
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3274989086",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Creates a new order. It takes the next CI reference, stamps the date field with now, inserts a
 * cash, deliver, no-customer header, finds its id, refreshes the list, adds one blank line and
 * loads the order into the form.
 */
public String  _btnadd_action() throws Exception{
String _nextref = _functions._getnextref(_cstablename,"CI");
_csfindval = _nextref;
// The date format is global to DateTime and stays in force for later Date calls; _getduedate
// switches it to yyyy/MM/dd.
DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
Map _newsale = new Map();
_newsale.Initialize();
_newsale.Put("ShopId",_main._csshopid);
_newsale.Put("Processed",0);
_newsale.Put("userid",_main._csuserid);
_newsale.Put("Reference",_nextref);
_newsale.Put("F_Date",_f_date.getText());
_newsale.Put("DPeriod",_main._cscurrentperiod);
_newsale.Put("collecordeliver","Deliver");
// Customer 0 and a blank name make a cash order until a customer is picked.
_newsale.Put("Customer",0);
_newsale.Put("CustomerName"," ");
_newsale.Put("TypeOfSale","Cash");
Map _where = new Map();
_where.Initialize();
_where.Put("id",_csid);
_dbutils._insertsingle(_cstablename,_newsale,true);
// The newest order of this user is taken as the one just inserted.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
_refreshdata();
_tblmain.ScrollTo(0);
_recinsert = false;
_btnsave.setEnabled(true);
_f_date.RequestFocus();
// Reads the id again after _refreshdata, whose find-box text can lead to a row being selected and
// _csid changed; the blank line must attach to the new order.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
_addblanklinetodatabase();
// Loads the new order so the buttons, lines and totals reflect it.
_ccpopselected();
return "";
}
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Asks for confirmation, then, if the rights require it, for authorisation. A confirmed delete
 * marks the order processed=3, which drops it from the list, frees routing rows and clears driver
 * sheet lines that point to it. The three updates run outside a transaction, and the list is
 * refreshed whether or not the user confirmed.
 */
public String  _btndelete_action() throws Exception{
frmdialog _dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
boolean _opt = BA.ObjectToBoolean(_dlg._show());
if (_opt) { 
// Confirm=Yes in the delete rights means a second authorisation through _functions._confirm; a
// refusal returns before anything changes.
if (_main._sec._redelete.Get("Confirm").equals("Yes")) { 
if (!_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) { 
return "";
 };
 };
// The sale is marked as deleted and released from routing and driver sheets
_main._sqdb.ExecNonQuery("update tblsales set processed=3 where id="+_csid);
_main._sqdb.ExecNonQuery("update tblrouting set RoutingStatus='9',salesID=0 where RouteType='1' and salesID="+_csid);
List _args = new List();
_args.Initialize();
_args.Add(_csid);
// Driver sheet lines lose their trip, invoice and amounts; the id is bound as a parameter.
_main._sqdb.ExecNonQuery2("update tbldriversheetslines set drivertripsid=0,salesinvoiceID=0,TotalDueNow=0,InvoiceTotal=0 where salesinvoiceID=?",_args);
 };
_refreshdata();
return "";
}
public String  _btnexcelexport_action() throws Exception{
// The export reads the lines currently in the table, not the database.
_savetable();
return "";
}
/**
 * Adds the items returned by the scan dialog. For each stock id a blank line is inserted, column
 * 12 is set to the id, and _updateline prices it from the matrix; the lines are then reloaded and
 * the totals rebuilt.
 */
public String  _btnitemsadd_action() throws Exception{
List _selected = new List();
frmsalesordersscanitems _ifrm = new frmsalesordersscanitems();
_ifrm._initialize(ba,_main._mainform);
_selected = _ifrm._show();
if (_selected.getSize()>0) { 
final int _limit = _selected.getSize()-1;
for (int _i = 0; _i <= _limit; _i++) {
int _before = _tbllines.getItems().getSize();
_addblanklinetodatabase();
// An unchanged row count means the blank-line insert failed; stopping keeps the stock id from
// being written onto an older row.
if (_tbllines.getItems().getSize()<=_before) {
break;
}
_growindex = _tbllines.getItems().getSize()-1;
// Column 12 holds the stock id of the line
((Object[])(_tbllines.getItems().Get(_growindex)))[12] = _selected.Get(_i);
// Prices the line and writes it back to tblsaleslines; with no matrix row for the item, shop and
// price list, the line stays blank and is removed on save.
_updateline(_growindex);
 }
// Rebuilding from the database makes the table show exactly what was stored.
_poplines();
_updateordertotals();
 };
return "";
}
public String  _btnprint_action() throws Exception{
return "";
}
/**
 * Posts the loaded order. It checks that it has not been posted, saves pending edits, checks
 * rights, a blocked customer and an account's credit, and asks for confirmation; non-account sales
 * also need the money dialog accepted. All postings then run in one transaction that commits only
 * if the reference's debits equal its credits, after which the invoice or receipt reports are
 * printed.
 */
public String  _btnprocess_action() throws Exception{
// An order already posted is not posted again; the list is simply reloaded.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,(long) (1))) {
_refreshdata();
 }else {
// Saving first writes the header and deletes blank lines, so the posting queries read the current
// lines.
if (_btnsave.getVisible()==__c.True) { 
_btnsave_action();
 };
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
return "";
 };
 };
// Cleared so values from an earlier processing reach neither the receipt parameters nor the
// loyalty read.
_lstprint.Clear();
frmdialog _dialog = new frmdialog();
// Only a non-empty status other than Active blocks; an order without a customer has an empty
// status and passes.
if ((_cusactive.getText()).equals("Active") == false) { 
jstringfunctions _hjs = new jstringfunctions();
_hjs._initialize(ba);
if (_hjs._len(_cusactive.getText())>0) { 
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("This customer is not Active but has been Blocked. You cannot process against a 'Blocked' customer !"),"");
_dialog._show();
return "";
 };
 };
// _roundedtotal is the rounded amount the payment and rounding rows are posted against. A non-numeric total
// throws out of the method here, before anything is written.
double _roundedtotal = Double.parseDouble(_functions._roundto10c(_realtotal.getText()));
// The order date is set to today before posting, and every posting query copies tblsales.F_Date.
// This update runs outside the transaction, so a later rollback keeps the new date; a failure here
// is only logged.
try {
anywheresoftware.b4a.objects.collections.Map _mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
anywheresoftware.b4a.objects.collections.Map _wh = new anywheresoftware.b4a.objects.collections.Map();
_wh.Initialize();
_wh.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_mp,_wh);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276889633",BA.ObjectToString(__c.LastException(ba)),0);
 };
// An account sale whose real total exceeds the shown available credit stops here. The field holds
// _totbal as text, and _checkdouble turns text such as a block reason into 0. For example, a total
// of 500 against 300 available is refused unless the override setting allows it and an
// administrator confirms.
if ((_typeofsale.getTag()).equals((Object)("Account"))) { 
if (Double.parseDouble(_realtotal.getText())>_functions._checkdouble(_customerbalance.getText(),0)) { 
// With overrides set to No the method returns silently, without a message.
if ((_main._csallowblanceoverride).equals("No")) { 
return "";
 }else 
{ if (_functions._confirmadmin("Confirm low balance overide")==__c.False) { 
return "";
 };
 };
 };
 };
// Account sales skip the money dialog, so _bb stays true for them; _tt holds the message shown
// when posting is cancelled.
boolean _bb = __c.True;
String _tt = "";
_dialog._initialize(ba,_main._mainform,"Confirm Process","Are you sure you want to Process this Invoice?","l");
boolean _xb = BA.ObjectToBoolean(_dialog._show());
if (_xb==__c.True) { 
try {
anywheresoftware.b4a.objects.collections.List _lstparams = new anywheresoftware.b4a.objects.collections.List();
_lstparams.Initialize();
_lstparams.Add((Object)(_csid));
__c.LogImpl("3276889664",_typeofsale.getText(),0);
if ((_typeofsale.getTag()).equals((Object)("Account")) == false) { 
double _amt = 0;
try {
// Loyalty value offered in the money dialog: the customer's point sum times the currency rate, so
// 250 points at 0.1 give 25.00; any failure gives 0.
_amt = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Quantity) AS tot FROM clcustomerloyalty where customerid="+BA.NumberToString(_customerid)),0);
if (_amt>0) { 
try {
_amt = Double.parseDouble(_functions._checkmoney(BA.NumberToString(_amt*_main._csloyatytocurrency)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_amt = 0;
__c.LogImpl("3276889682",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276889687",BA.ObjectToString(__c.LastException(ba)),0);
_amt = 0;
 };
frmhandlemoney _handlemoney = new frmhandlemoney();
// Passes the rounded total, the order id, the gap between real and sticker totals, the rounding
// gap and the loyalty value. A real total of 99.97 rounded to 100.00, with an equal sticker total,
// gives gaps of 0 and 0.03.
_handlemoney._initialize(ba,_main._mainform,_roundedtotal,(long)(Double.parseDouble(_csid)),Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText()),_roundedtotal-Double.parseDouble(_realtotal.getText()),_amt);
// A declined dialog skips all posting and shows "Canceled by user".
boolean _accepted = _handlemoney._show();
if (_accepted==__c.True) { 
_bb = __c.True;
 }else {
_bb = __c.False;
_tt = "Canceled by user";
 };
 };
if (_bb==__c.True) { 
// From here until TransactionSuccessful or Rollback, all writes share one transaction; an
// exception goes to the catch at the end, which rolls back.
_main._sqdb.BeginTransaction();
// stock movements and inventory transactions for derived inventory
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsales.F_Date,1,tblsales.userid, clinventoryconstruction.StockUsedID, tblsales.shopid, 'Sales' AS a, tblsales.Reference, clinventoryconstruction.quantity*cfactor*-1*tblsaleslines.quantity AS Expr1 FROM clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON (clinventoryshop.ShopCode = tblsales.shopid) And (clinventoryshop.InventoryCode = clinventory.Barcode) WHERE (((tblsales.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory')); ",_lstparams);
// Writes +quantity for the derived item itself. The general movement below writes -quantity for
// every line, so a derived item's own stock nets to zero and only its components fall.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsales.F_Date,1,tblsales.userid, tblsaleslines.StockID, tblsales.shopid, 'Sales' AS a, tblsales.Reference, tblsaleslines.quantity AS Expr1 FROM clinventoryshop INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON (clinventoryshop.InventoryCode = clinventory.Barcode) And (clinventoryshop.ShopCode = tblsales.shopid) WHERE (((tblsales.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_lstparams);
// Debits the derived item (construction Stockid) with the component's average cost times factor
// times line quantity times construction quantity.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, DRAmount, CRAmount, refid, pending ) Select tblsales.DPeriod, tblsales.userid, tblsales.F_Date, clinventoryconstruction.Stockid, tblsales.shopid, clinventory_1.VatType, 'Sales' AS a, tblsales.Reference, clinventoryshop.AverageCost*a.CFactor*tblsaleslines.quantity*clinventoryconstruction.Quantity AS drr, 0 AS crr, tblsales.id, 1 AS sd FROM clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON (clinventoryshop.InventoryCode = clinventory_1.id) And (clinventoryshop.ShopCode = tblsales.shopid)) ON (clinventoryshop_1.ShopCode = tblsales.shopid) And (clinventoryshop_1.InventoryCode = clinventory.Barcode) WHERE (((tblsales.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory')); ",_lstparams);
// The same amount is credited to the component. The column list names CRAmount before DRAmount, so
// the first value lands as a credit whatever its alias says.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, CRAmount, DRAmount, refid, pending ) Select tblsales.DPeriod, tblsales.userid, tblsales.F_Date, clinventoryconstruction.StockUsedID, tblsales.shopid, clinventory_1.VatType, 'Sales' AS a, tblsales.Reference, clinventoryshop.AverageCost*a.CFactor*tblsaleslines.quantity*clinventoryconstruction.Quantity AS drr, 0 AS crr, tblsales.id, 1 AS sd FROM clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON (clinventoryshop.InventoryCode = clinventory_1.id) And (clinventoryshop.ShopCode = tblsales.shopid)) ON (clinventoryshop_1.InventoryCode = clinventory.Barcode) And (clinventoryshop_1.ShopCode = tblsales.shopid) WHERE (((tblsales.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_lstparams);
// One -quantity movement per line whose stock id matches an inventory barcode; a line with no
// matching barcode gets no movement, here or in the inner joins below.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements (f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsales.F_Date,1,tblsales.userid,tblsaleslines.StockID, tblsales.shopid, 'Sales' AS a, tblsales.Reference, quantity*-1 AS Expr1 FROM tblsaleslines INNER JOIN  tblsales ON tblsaleslines.SalesID = tblsales.id INNER JOIN  clinventory ON tblsaleslines.StockID = clinventory.Barcode   WHERE (tblsales.id=? );",_lstparams);
// Loyalty postings need a customer, the global loyalty setting at Yes and loyalty active on the
// customer.
if (_customerid>0) { 
if ((_main._csuseloyalty).equals("Yes")) { 
if (_cscustloytyactive==__c.True) { 
double _loy = 0;
try {
// Loyalty value spent on this sale; a missing or non-numeric entry counts as 0.
_loy = BA.ObjectToNumber(_lstprint.Get((Object)("loyalty")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loy = 0;
__c.LogImpl("3276889753",BA.ObjectToString(__c.LastException(ba)),0);
 };
// When points are spent, every line's Discount is zeroed, so the earn query below yields no points
// for this sale.
if (_loy>0) { 
_main._sqdb.ExecNonQuery2("update tblsaleslines set Discount=0 where SalesID=?",_lstparams);
 };
// Points earned are the sum of incl price times Discount over the lines; _updateline sets each
// Discount from _checkloyalty. A line at 200.00 with 0.05 earns 10.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, shopid, RefNumber, F_Date, Quantity ) Select tblsales.Customer, 'Sales' AS Expr1, tblsales.shopid, tblsales.Reference, tblsales.F_Date,sum( (tblsaleslines.inculPrice)* tblsaleslines.Discount) AS pdp FROM clcustomers INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON clcustomers.id = tblsales.Customer WHERE (((tblsales.id)=?));",_lstparams);
double _amt = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("Select sum( tblsaleslines.inculPrice* tblsaleslines.Discount) AS pdp FROM tblsaleslines inner JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE (((tblsales.id)=?));",_lstparams));
// Points become money at the loyalty rate: 10 points at 0.5 give 5.00. A sum that fails to parse
// sends everything to the outer catch and rolls back.
double _res = Double.parseDouble(_functions._checkmoney(BA.NumberToString(_amt*_main._csloyatytocurrency)));
// Rate of the default VAT type; 0 when it cannot be read.
double _lp = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+BA.NumberToString(_main._csdefaultvattype)),0);
// VAT part of the loyalty value
double _loyaltypoints = Double.parseDouble(_functions._checkmoney(BA.NumberToString(_res*_lp/(_lp+100))));
double _rest = _res-_loyaltypoints;
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,"+BA.NumberToString(_rest)+" As Drr, 0 As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts,tblsales WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsexpenseaccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn, "+BA.NumberToString(_loyaltypoints)+" As Drr, 0 As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'Vat')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn, 0 As Drr,"+BA.NumberToString(_res)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsliabilityaccount')); ",_lstparams);
// Spent loyalty: a Cash-type sale paid in cash credits the cash account and the user, debits the
// liability and records negative points; a Cash-type sale paid any other way posts none of this.
if ((_typeofsale.getTag()).equals((Object)("Cash"))) { 
if ((_paymentmethod).equals("Cash")) { 
double _loyaltypointsinlcval = BA.ObjectToNumber(_lstprint.Get((Object)("loyalty")));
if (_loyaltypointsinlcval>0) { 
// The user row's account code is the order's user id. claccounts is joined only as a filter, so
// one row is written per account in the expense category, and none when there is no such account.
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select tblsales.userid, 1 As pdn,0 As Drr,"+BA.NumberToString(_loyaltypointsinlcval)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsexpenseaccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,0 As Drr, "+BA.NumberToString(_loyaltypointsinlcval)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'PosCashAccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,"+BA.NumberToString(_loyaltypointsinlcval)+" As Drr, 0 As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsliabilityaccount')); ",_lstparams);
// Spent value turned back into points: 5.00 at a rate of 0.5 records -10.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, shopid, RefNumber, F_Date, Quantity ) Select tblsales.Customer, 'Points Used' AS Expr1, tblsales.shopid, tblsales.Reference, tblsales.F_Date, "+_functions._checkmoney(BA.NumberToString(_loyaltypointsinlcval/_main._csloyatytocurrency*-1.0))+" AS pdp FROM tblsales WHERE (((tblsales.id)=?));",_lstparams);
 };
 }else {
// Sales whose type tag is not Cash post the spent value against PosCardAccount instead of
// PosCashAccount.
double _loyaltypointsinlcval = BA.ObjectToNumber(_lstprint.Get((Object)("loyalty")));
if (_loyaltypointsinlcval>0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select tblsales.userid, 1 As pdn,0 As Drr,"+BA.NumberToString(_loyaltypointsinlcval)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsexpenseaccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,0 As Drr, "+BA.NumberToString(_loyaltypointsinlcval)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'PosCardAccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,"+BA.NumberToString(_loyaltypointsinlcval)+" As Drr, 0 As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsliabilityaccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, shopid, RefNumber, F_Date, Quantity ) Select tblsales.Customer, 'Points Used' AS Expr1, tblsales.shopid, tblsales.Reference, tblsales.F_Date, "+_functions._checkmoney(BA.NumberToString(_loyaltypointsinlcval/_main._csloyatytocurrency*-1.0))+" AS pdp FROM tblsales WHERE (((tblsales.id)=?));",_lstparams);
 };
 };
 };
 };
 };
 };
// Credits each sold item in inventory with unit cost times quantity; 12.50 times 4 credits 50.00.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, 'Sales' AS Expr1, clinventory.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ocost*tblsaleslines.quantity AS Expr3, 0 AS Expr4 FROM (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?)); ",_lstparams);
// The Inventory account credit here and the CostofSales debit below carry the same amounts, so
// they balance each other.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ocost*tblsaleslines.quantity AS Expr3, 0 AS Expr4 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'Inventory'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ocost*tblsaleslines.quantity AS Expr3, 0 AS Expr4 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'CostofSales'));  ",_lstparams);
// Sales revenue and VAT are credited from the stored base amounts, ExclAmountbase and
// VatAmountbase; together these make up the sticker total that the debits below must match.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, tblsaleslines.ExclAmountbase, 0 AS Expr3 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Sales'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, tblsaleslines.VatAmountbase, 0 AS Expr3 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Vat')); ",_lstparams);
// Account sales debit the customer; cash and card sales debit the till accounts.
if ((_typeofsale.getTag()).equals((Object)("Account"))) { 
// Delivery orders are also queued for routing with the balance, the incl total and the amount due;
// the field text must match the translated Deliver.
if ((_collecordeliver.getText()).equals(_main._lt._getini("Deliver","Deliver"))) { 
_functions._csaddordertorouting(_csid,_balance,Double.parseDouble(_totincl.getText()),Double.parseDouble(_amountdue.getText()));
 };
// One customer debit per line at the incl price, carrying the order's DateDue.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount, DateDue ) Select 1 As pdn, 'Sales' AS Expr1, clcustomers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3, tblsales.DateDue FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM claccounts, ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Customers')); ",_lstparams);
// The debits equal the real total and the credits the sticker total, so the gap goes to Interest:
// debited when real is lower, credited when higher. A sticker total of 115.00 and a real total of
// 110.00 debit 5.00.
if ((_realtotal.getText()).equals(_stickertotal.getText()) == false) { 
if (Double.parseDouble(_realtotal.getText())<Double.parseDouble(_stickertotal.getText())) { 
// The amount is put in front so the list matches the two placeholders in order; the RemoveAt below
// restores [id] for later statements.
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_stickertotal.getText())-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? , 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 }else {
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, crAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ? , 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 };
_lstparams.RemoveAt((int) (0));
 };
 }else if ((_paymentmethod).equals("Cash")) { 
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount, DateDue ) Select 1 As pdn, 'Cash Sale with full Payment' AS Expr1, clcustomers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice,  tblsaleslines.inculPrice, tblsales.DateDue FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?));  ",_lstparams);
// The payment method goes in front for the first placeholder and is removed straight after.
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions (PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount )  Select ? as pm,1 As pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?)); ",_lstparams);
_lstparams.RemoveAt((int) (0));
// The till debits equal the line incl prices, as the customer debit does in the account branch.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM claccounts, ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCashAccount')); ",_lstparams);
// rounding difference between the rounded and the real total
if (Double.parseDouble(_realtotal.getText())<_roundedtotal) { 
// The two front inserts give [method, difference, id] for the users row. Removing index 0
// afterwards leaves [difference, id] for the two account rows, and the second removal restores
// [id]. For example, a real total of 99.97 and _roundedtotal of 100.00 give 0.03.
_lstparams.InsertAt((int) (0),(Object)(_roundedtotal-Double.parseDouble(_realtotal.getText())));
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
// Writes the rounding gap to the user as a debit; the next two rows debit the cash account and
// credit Rounding with the same amount, since the Rounding row lists CRAmount first.
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select ? AS pm, 1 AS pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCashAccount'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Rounding'));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
 }else {
// When the real total is at or above the rounded one, the gap real minus rounded is credited to
// the user and the cash account and debited to Rounding; equal totals write rows of zero.
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-_roundedtotal));
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  cramount,DRAmount ) Select ? AS pm, 1 AS pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  cramount,DRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCashAccount'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  DRAmount,CRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Rounding'));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
 };
// Same Interest posting as for account sales.
if ((_realtotal.getText()).equals(_stickertotal.getText()) == false) { 
if (Double.parseDouble(_realtotal.getText())<Double.parseDouble(_stickertotal.getText())) { 
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_stickertotal.getText())-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 }else {
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, crAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 };
_lstparams.RemoveAt((int) (0));
 };
 }else {
// Card and other non-cash payments follow the cash layout, with PosCardAccount in place of
// PosCashAccount.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount, DateDue ) Select 1 As pdn, 'Cash Sale with full Payment' AS Expr1, clcustomers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice,  tblsaleslines.inculPrice, tblsales.DateDue FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM claccounts, ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCardAccount')); ",_lstparams);
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions (PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select ? as pm,1 As pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?)); ",_lstparams);
_lstparams.RemoveAt((int) (0));
if (Double.parseDouble(_realtotal.getText())<_roundedtotal) { 
_lstparams.InsertAt((int) (0),(Object)(_roundedtotal-Double.parseDouble(_realtotal.getText())));
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select ? AS pm, 1 AS pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCardAccount'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Rounding'));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
 }else {
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-_roundedtotal));
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  cramount,DRAmount ) Select ? AS pm, 1 AS pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  cramount,DRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCardAccount'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  DRAmount,CRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Rounding'));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
 };
if ((_realtotal.getText()).equals(_stickertotal.getText()) == false) { 
if (Double.parseDouble(_realtotal.getText())<Double.parseDouble(_stickertotal.getText())) { 
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_stickertotal.getText())-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 }else {
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, crAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 };
_lstparams.RemoveAt((int) (0));
 };
 };
// After the movements, stock is recounted for each component and each sold item as the sum of all
// its movements in the current shop, and stored as CurrentStock.
anywheresoftware.b4a.objects.collections.List _lstparams2 = new anywheresoftware.b4a.objects.collections.List();
_lstparams2.Initialize();
anywheresoftware.b4a.objects.collections.List _med = new anywheresoftware.b4a.objects.collections.List();
_med.Initialize();
// recalculate the current stock of the components used
SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("SELECT c1.StockUsedID,    t2.SalesID FROM    clinventoryconstruction c1,    tblsaleslines t2 WHERE    t2.StockID = c1.Stockid AND     t2.SalesID = ?",_lstparams);
// One row per component of each sold derived item; a component shared by two lines is recounted
// twice, with the same result.
while (_rs.NextRow()) {
_lstparams2.Clear();
_lstparams2.Add((Object)(_rs.GetString("StockUsedID")));
_lstparams2.Add((Object)(_main._csshopid));
double _p;
try {
// A sum that fails to parse, as when there are no movements, stores 0.
_p = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(clstockmovements.Quantity) AS SumOfQuantity FROM clstockmovements WHERE clstockmovements.StockCode=? and clstockmovements.ShopCode=?;",_lstparams2));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_p = 0;
 };
_med.Clear();
_med.Add((Object)(_p));
_med.Add((Object)(_rs.GetString("StockUsedID")));
_med.Add((Object)(_main._csshopid));
// Parameters are [stock, code, shop], in placeholder order.
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ? WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_med);
 }
;
_rs.Close();
// recalculate the current stock of the items sold
SQL.ResultSetWrapper _rs2 = _main._sqdb.ExecQuery2("SELECT StockID FROM tblsaleslines where SalesID=?;",_lstparams);
while (_rs2.NextRow()) {
_lstparams2.Clear();
_lstparams2.Add((Object)(_rs2.GetString("StockID")));
_lstparams2.Add((Object)(_main._csshopid));
double _p;
try {
_p = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(clstockmovements.Quantity) AS SumOfQuantity FROM clstockmovements WHERE clstockmovements.StockCode=? and clstockmovements.ShopCode=?;",_lstparams2));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_p = 0;
 };
_med.Clear();
_med.Add((Object)(_p));
_med.Add((Object)(_rs2.GetString("StockID")));
_med.Add((Object)(_main._csshopid));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ? WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_med);
// Selling the item whose stock id equals _firstcardid or _secondcardid sets the customer's
// CardPaid to Yes.
if ((_rs2.GetString("StockID")).equals(_main._firstcardid)) { 
_main._sqdb.ExecNonQuery("update clcustomers set CardPaid='Yes' where id="+BA.NumberToString(_customerid));
 };
if ((_rs2.GetString("StockID")).equals(_main._secondcardid)) { 
_main._sqdb.ExecNonQuery("update clcustomers set CardPaid='Yes' where id="+BA.NumberToString(_customerid));
 };
 }
;
_rs2.Close();
anywheresoftware.b4a.objects.collections.Map _mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
// Marks the order processed and stores the payment method; this is still inside the transaction,
// so a rollback undoes it.
_mp.Put((Object)("Processed"),(Object)(1));
_mp.Put((Object)("PaymentMethod"),(Object)(_paymentmethod));
anywheresoftware.b4a.objects.collections.Map _wh = new anywheresoftware.b4a.objects.collections.Map();
_wh.Initialize();
_wh.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_mp,_wh);
// The balance check covers every ledger row with this reference and a positive account code.
String _docref = _main._sqdb.ExecQuerySingleResult("select reference from tblsales where id="+_csid);
anywheresoftware.b4a.objects.collections.List _refparams = new anywheresoftware.b4a.objects.collections.List();
_refparams.Initialize();
_refparams.Add((Object)(_docref));
double _db;
try {
// A sum that fails to parse counts as 0; with no rows both sums are 0 and the check passes.
_db = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refparams));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_db = 0;
 };
double _cr;
try {
_cr = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refparams));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_cr = 0;
 };
// commit only when debits and credits balance
if (_functions._checkmoney(BA.NumberToString(_db)).equals(_functions._checkmoney(BA.NumberToString(_cr)))) { 
// Commits when the two sums, formatted by _checkmoney, are the same text; debits and credits of
// 172.50 each commit.
_main._sqdb.TransactionSuccessful();
// Account sales print the invoice report named after the reference and customer; other sales print
// a receipt and then a cash invoice.
if ((_typeofsale.getTag()).equals((Object)("Account"))) { 
ReportGenerator _rg = new ReportGenerator();
anywheresoftware.b4a.objects.collections.Map _params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("RefId"),(Object)(_reference.getText()));
_params.Put((Object)("totex"),(Object)(_totex.getText()));
_params.Put((Object)("totvat"),(Object)(_totvat.getText()));
_params.Put((Object)("totin"),(Object)(_totincl.getText()));
try {
// The interest parameter comes from AccountsPer in tblversion, or 0 when unreadable.
_params.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_params.Put((Object)("interest"),(Object)(0));
 };
try {
// The PDF is named after the reference plus the customer name, with the name passed through
// _checklegalcaracters.
String _outputfile = _reference.getText()+" "+_functions._checklegalcaracters(_customername.getText())+".pdf";
if (_main._csuseloyalty.equals(BA.ObjectToString(__c.True))) { 
if (_cscustloytyactive==__c.True) { 
_rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(__c.File.getDirApp(),_main._cssalesinvoicename+".report"),(java.util.Map)(_params.getObject()),_outputfile);
 }else {
_rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(__c.File.getDirApp(),_main._cssalesinvoicename+".report"),(java.util.Map)(_params.getObject()),_outputfile);
 };
 }else {
_rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(__c.File.getDirApp(),_main._cssalesinvoicename+".report"),(java.util.Map)(_params.getObject()),_outputfile);
 };
// Opens the generated PDF with the system's default handler; a report failure is only logged,
// after the commit.
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),_outputfile));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276890169","report failed",0);
 };
 }else {
try {
ReportGenerator _rgreceipt = new ReportGenerator();
// The receipt reads from the server database or from Data.db in the data folder, depending on
// _csdatabasetype, with _lstprint as its parameters.
if (_main._csdatabasetype.equals("MySql")) { 
_rgreceipt.runReport(_rgreceipt.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(_main._csreportsfolder,"rptSalesReceipt.report"),(java.util.Map)(_lstprint.getObject()),"Rep1.pdf");
 }else {
_rgreceipt.runReport(_rgreceipt.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db"),ReportGenerator.getReport(_main._csreportsfolder,"rptSalesReceipt.report"),(java.util.Map)(_lstprint.getObject()),"Rep1.pdf");
 };
// Opens printpdf.bat from the app folder to print the receipt.
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"printpdf.bat"));
ReportGenerator _rg = new ReportGenerator();
anywheresoftware.b4a.objects.collections.Map _params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("RefId"),(Object)(_reference.getText()));
_params.Put((Object)("totex"),(Object)(_totex.getText()));
_params.Put((Object)("totvat"),(Object)(_totvat.getText()));
_params.Put((Object)("totin"),(Object)(_totincl.getText()));
try {
_params.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_params.Put((Object)("interest"),(Object)(0));
 };
try {
String _outputfile = _reference.getText()+".pdf";
if (_main._csdatabasetype.equals("MySql")) { 
// The cash invoice uses the sales invoice report name with "cash" appended.
_rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(__c.File.getDirApp(),_main._cssalesinvoicename+"cash.report"),(java.util.Map)(_params.getObject()),_outputfile);
 }else {
_rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db"),ReportGenerator.getReport(__c.File.getDirApp(),_main._cssalesinvoicename+"cash.report"),(java.util.Map)(_params.getObject()),_outputfile);
 };
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),_outputfile));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276890212","report failed",0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276890220","report failed",0);
 };
 };
// When tblversion asks for it, a kitchen order is printed with the order id as its only parameter.
if ((_functions._checknull(_main._sqdb.ExecQuerySingleResult("select PrintOrderWithSale from tblversion"),"No")).equals("Yes")) { 
try {
_lstprint.Clear();
_lstprint.Put((Object)("theid"),(Object)(_csid));
ReportGenerator _rgkitchen = new ReportGenerator();
if (_main._csdatabasetype.equals("MySql")) { 
_rgkitchen.runReport(_rgkitchen.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(__c.File.getDirApp(),"rptKitchenOrder.report"),(java.util.Map)(_lstprint.getObject()),"Rep2.pdf");
 }else {
_rgkitchen.runReport(_rgkitchen.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db"),ReportGenerator.getReport(__c.File.getDirApp(),"rptKitchenOrder.report"),(java.util.Map)(_lstprint.getObject()),"Rep2.pdf");
 };
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"printorder.bat"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276890235","report failed",0);
 };
 };
// Reloads the list; the processed order drops out because only Processed=0 rows are listed.
_refreshdata();
 }else {
// Rolls back every write of this posting, including the processed flag, but not the date stamped
// before the transaction.
_main._sqdb.Rollback();
frmdialog _errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_errordialog._show();
 };
 }else {
// Reached when the money dialog was declined.
_dialog._initialize(ba,_main._mainform,"Error",_tt,"");
_dialog._show();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Any exception during posting rolls back and shows the same error.
_main._sqdb.Rollback();
frmdialog _errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_errordialog._show();
 };
// The list is reloaded after every attempt that got past the confirmation dialog.
_refreshdata();
 };
 };
return "";
}
	/**
	 * Prints a proforma without posting. With no customer it prints the cash proforma with
	 * _customerweight as interest; otherwise the cash-client or account proforma, chosen by the
	 * sale type text, with AccountsPer as interest. The file name is today's date text with
	 * dashes, dots, spaces and colons removed.
	 */
	public String _btnproforma_click() throws Exception{
Map _p = null;
		try {
            _p = new Map();
            _p.Initialize();

            _p.Put("RefId",_reference.getText());
            _p.Put("totex",_totex.getText());
            _p.Put("totin",_totincl.getText());
            _p.Put("totvat",_totvat.getText());

            // Customer 0 matches the first case; any other id goes to the default.
            switch (BA.switchObjectToInt(_customerid,0L)) {
                case 0:

                    try {
                        _p.Put("interest",_customerweight);
                    } catch (Exception e) {
                        ba.setLastException(e);
                        _p.Put("interest",0);

                    }
                    _functions._printreport(_main._cssalesinvoicename+"cashproforma",true,_p,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");

                    break;

                default:

                    // Matches against the field's displayed text; text other than Cash or Account
                    // prints nothing.
                    switch (BA.switchObjectToInt(_typeofsale.getText(),"Cash","Account")) {
                        case 0:

                            try {
                                _p.Put("interest",(double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
                            } catch (Exception e) {
                                ba.setLastException(e);
                                _p.Put("interest",0);
                            }
                            _functions._printreport(_main._cssalesinvoicename+"proformaCashClient",true,_p,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");

                            break;

                        case 1:

                            try {
                                _p.Put("interest",(double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
                            } catch (Exception e) {
                                ba.setLastException(e);
                                _p.Put("interest",0);
                            }
                            _functions._printreport(_main._cssalesinvoicename+"proforma",true,_p,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");

                            break;
                    }

                    break;
            }

        }
		catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3277545025", BA.ObjectToString(Common.LastException(ba)),0);
			
        }
		return "";
	}
	/**
	 * Saves the header. It checks rights, a blocked customer and a Collect/Deliver choice, deletes
	 * blank lines, writes the fields that _trimmapofnulls keeps, reloads the order and, for
	 * deliveries with routing enabled, queues it for routing. Lines are not written here, since
	 * each line edit saves itself.
	 */
	public String _btnsave_action() throws Exception{
Map _p = null;
Map _pwhere = null;
Map _p2 = null;
frmdialog _dlg = null;
jstringfunctions _jstringfunctions = null;
// Confirm=Yes in the edit rights asks for authorisation; a refusal returns without saving.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==Common.False) { 
if (true) return "";
 };
 };
 // a blocked customer may not be saved
if ((_cusactive.getText()).equals("Active") == false) { 
_dlg = new frmdialog();
if (new jstringfunctions()._len(_cusactive.getText())>0) { 
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("This customer is not Active but has been Blocked. Record not Saved !"),"");
_dlg._show();
if (true) return "";
 };
 };
_dlg = new frmdialog();
_jstringfunctions = new b4j.example.jstringfunctions();
_jstringfunctions._initialize(ba);
try { 
// An empty Collect/Deliver choice stops the save; a failure while checking gives the same message.
if (_jstringfunctions._len(_collecordeliver.getText())==0) { 
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Please choose Collect or Deliver for this Order before saving"),"");
_dlg._show();
if (true) return "";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Please choose Collect or Deliver for this Order before saving"),"");
_dlg._show();
if (true) return "";
 };
// Blank lines are deleted in the database only; the table keeps them until _ccpopselected reloads
// it below.
_clearblancklines();
_lblfeedback.setText("Saving Document");
_csfindval = _reference.getText();
_p = new Map();
_p.Initialize();
// The reference goes through _checkref with the CI prefix before it is stored.
_p.Put((Object)("Reference"),(Object)(_functions._checkref(_cstablename,"CI",_reference.getText())));
_p.Put((Object)("F_Date"),(Object)(_functions._checktextchanges(_f_date)));
_p.Put((Object)("ShopId"),(Object)(_main._csshopid));
_p.Put((Object)("Processed"),(Object)(0));
_p.Put((Object)("userid"),(Object)(_main._csuserid));
_p.Put((Object)("ReconState"),(Object)(0));
_p.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_p.Put((Object)("Suspended"),(Object)(0));
_p.Put((Object)("TypeOfSale"),_typeofsale.getTag());
_p.Put((Object)("SalesRep"),(Object)(_functions._checktextchanges(_salesrep)));
 // store the untranslated Collect / Deliver value
switch (BA.switchObjectToInt(_collecordeliver.getText(),_main._lt._getini("Collect","Collect"),_main._lt._getini("Deliver","Deliver"))) {
// The translated text shown in the field is mapped back to the stored Collect or Deliver value;
// any other text is stored as typed.
case 0:
_collecordeliver.setText("Collect");
 break;
case 1:
_collecordeliver.setText("Deliver");
 break;
}
;
_p.Put((Object)("collecordeliver"),(Object)(_functions._checktextchanges(_collecordeliver)));
_p.Put((Object)("deliveryInstructions"),(Object)(_functions._checktextboxchanges(_deliveryinstructions)));
_p.Put((Object)("invoiceNotes"),(Object)(_functions._checktextboxchanges(_invoicenotes)));
// A cod customer's amount due is the balance plus this order's incl total; 200.00 and 115.00 give
// 315.00. A parse failure leaves the field as it was.
if (_iscod==Common.True) { 
try { 
_amountdue.setText(_functions._checkmoney(BA.NumberToString(_balance+(double)(Double.parseDouble(_totincl.getText())))));
Common.LogImpl("3276758593",_amountdue.getText(),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3276758595",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_p.Put((Object)("AmountDue"),(Object)(_functions._checktextchanges(_amountdue)));
// Saved orders carry Cash here; processing overwrites it with _paymentmethod.
_p.Put((Object)("PaymentMethod"),(Object)("Cash"));
_p.Put((Object)("OrderNumber"),(Object)(_functions._checktextchanges(_ordernumber)));
// Totals are taken from the labels that _updateordertotals filled.
_p.Put((Object)("RealTotal"),(Object)(_functions._checkmoney(_realtotal.getText())));
_p.Put((Object)("StickerTotal"),(Object)(_functions._checkmoney(_stickertotal.getText())));
_p.Put((Object)("totEx"),(Object)(_functions._checkmoney(_totex.getText())));
_p.Put((Object)("totVat"),(Object)(_functions._checkmoney(_totvat.getText())));
_p.Put((Object)("totIncl"),(Object)(_functions._checkmoney(_totincl.getText())));
_pwhere = new Map();
_pwhere.Initialize();
_pwhere.Put((Object)("id"),(Object)(_csid));
_p2 = new Map();
// Entries that _trimmapofnulls removes are not written, and the update runs only if something is
// left.
_p2 = _functions._trimmapofnulls(_p);
if (_p2.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_p2,_pwhere);
 };
// Reloads the order, so the table loses the deleted blank lines and the fields show the stored
// values.
_ccpopselected();
try { 
// Uses the reloaded, translated Collect/Deliver text, and needs at least one line on the order.
if ((_collecordeliver.getText()).equals(_main._lt._getini("Deliver","Deliver")) && _tbllines.getItems().getSize()>0) { 
if ((_main._csroutingintigrate).equals("Yes")) { 
_functions._csaddordertorouting(_csid,_balance,(double)(Double.parseDouble(_totincl.getText())),(double)(Double.parseDouble(_amountdue.getText())));
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3276758635",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Uses up invoice numbers. It asks for a count, then inserts that many headers, each with the next
 * CI reference, Processed=3 and no lines, so they show as Canceled in history and are left out of
 * the list. A count of 3 consumes three consecutive references; a non-numeric entry gives 0 and
 * inserts nothing.
 */
public String _btnskipnumbers_action() throws Exception{
int _gencontinue = 0;
mdinputbox _mdinputbox = null;
Map _p = null;
int _i = 0;
String _currentref = "";
_mdinputbox = new mdinputbox();
_p = new Map();
_i = 0;
_mdinputbox._initialize(ba);
_gencontinue = (int) (_functions._checkdouble(_mdinputbox._show("Invoice Skip","Please enter how many Canceled Invoice you want to generate","0"),0));
// Sets the global date format and stamps the date field, which each skipped header stores as its
// F_Date.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_gencontinue>0) { 
 // one record with Processed = 3 per skipped invoice number
{
final int step = 1;
final int limit = _gencontinue;
_i = 1 ;
for (;_i <= limit ;_i = _i + step ) {
_currentref = _functions._getnextref(_cstablename,"CI");
_p.Initialize();
_p.Put((Object)("ShopId"),(Object)(_main._csshopid));
// 3 is the same value that delete uses, so these headers do not appear in the unprocessed list.
_p.Put((Object)("Processed"),(Object)(3));
_p.Put((Object)("userid"),(Object)(_main._csuserid));
_p.Put((Object)("Reference"),(Object)(_currentref));
_p.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_p.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_dbutils._insertsingle(_cstablename,_p,anywheresoftware.b4a.keywords.Common.True);
 }
};
 };
return "";
}
/**
 * Saves the order and opens the customer view for a chosen customer, then reads the customer again
 * and copies name, sale type, due date and amount due onto the order before reloading it.
 */
public String _btnviewcustomer_action() throws Exception{
SQL.ResultSetWrapper _r = null;
List _pa = null;
Map _p2 = null;
Map _wheremap = null;
_r = new SQL.ResultSetWrapper();
_pa = new List();
// Saving first keeps edits that the reload at the end would otherwise replace with stored values.
_btnsave_action();
// With no customer the view is skipped; the update below then finds no customer row and writes
// nothing.
if (_customerid>0) { 
if ((_c_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_c_view._initialize(ba);
 };
_c_view._ccpopselected(_customerid);
_c_view._show();
 };
 // copy the customer's details onto the current document
try { 
_pa.Initialize();
_pa.Add((Object)(_customerid));
_r = _main._sqdb.ExecQuery2("select * from clcustomers where id =?",_pa);
while (_r.NextRow()) {
_p2 = new Map();
_p2.Initialize();
_p2.Put((Object)("Customer"),(Object)(_customerid));
_p2.Put((Object)("CustomerName"),(Object)(_r.GetString("FirstName")+" "+_r.GetString("Surname")));
_customername.setText(_r.GetString("FirstName")+" "+_r.GetString("Surname"));
// Cash customers get no due date; account customers get one from their terms.
if ((_r.GetString("CashCustomer")).equals("Cash")) { 
_p2.Put((Object)("TypeOfSale"),(Object)("Cash"));
 }else {
_p2.Put((Object)("TypeOfSale"),(Object)("Account"));
try { 
// Terms that do not parse fall back to the default PaymentPlan in tblversion.
_getduedate((long) (Double.parseDouble(_r.GetString("PaymentTerms"))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_getduedate((long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select PaymentPlan from tblversion"))));
 };
_p2.Put((Object)("DateDue"),(Object)(_functions._onlydate(_datedue)));
 };
try { 
// Amount due comes from the customer's row in ageduenow; any failure stores "0".
_p2.Put((Object)("AmountDue"),(Object)(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("select DueNow from ageduenow where id=?",_pa))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_p2.Put((Object)("AmountDue"),(Object)("0"));
 };
_wheremap = new Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_p2,_wheremap);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3277479474",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Reloads so the form shows what was just written.
_ccpopselected();
return "";
}
/**
 * Loads the order in _csid into the form: header fields and their tags, customer details or cash
 * defaults, button rights by record owner, lines, totals and history. Any failure is logged and
 * stops the load at that step.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _arg = null;
// Clearing first means a load that fails early leaves an empty form rather than the previous
// order's fields.
_cleardata();
_thenode.setVisible(__c.True);
_arg = new anywheresoftware.b4a.objects.collections.List();
_arg.Initialize();
_arg.Add((Object)(_csid));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("Select * from "+_cstablename+" where id=?",_arg);
while (_rs.NextRow()) {
_btnsave.setEnabled(__c.True);
_f_date.setText(_rs.GetString("F_Date"));
_reference.setText(_rs.GetString("Reference"));
_dperiod.setText(_rs.GetString("DPeriod"));
try {
// A null or non-numeric Customer counts as 0, no customer.
_customerid = (long)(Double.parseDouble(_rs.GetString("Customer")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_customerid = (long) (0);
 };
_customername.setText(_rs.GetString("CustomerName"));
_salesrep.setText(_rs.GetString("SalesRep"));
// The stored value is translated through _getini, with itself as the fallback.
_collecordeliver.setText(BA.ObjectToString(_main._lt._getini(_rs.GetString("collecordeliver"),_rs.GetString("collecordeliver"))));
_deliveryinstructions.setText(_rs.GetString("deliveryInstructions"));
_ordernumber.setText(_rs.GetString("OrderNumber"));
// Each tag keeps the stored value next to the field's text; for collecordeliver and TypeOfSale the
// text is translated while the tag is not.
_f_date.setTag((Object)(_rs.GetString("F_Date")));
_reference.setTag((Object)(_rs.GetString("Reference")));
_dperiod.setTag((Object)(_rs.GetString("DPeriod")));
_customername.setTag((Object)(_rs.GetString("CustomerName")));
_salesrep.setTag((Object)(_rs.GetString("SalesRep")));
_collecordeliver.setTag((Object)(_rs.GetString("collecordeliver")));
_deliveryinstructions.setTag((Object)(_rs.GetString("deliveryInstructions")));
_ordernumber.setTag((Object)(_rs.GetString("OrderNumber")));
_invoicenotes.setText(_rs.GetString("invoiceNotes"));
_invoicenotes.setTag((Object)(_rs.GetString("invoiceNotes")));
_typeofsale.setText(BA.ObjectToString(_main._lt._getini(_rs.GetString("TypeOfSale"),_rs.GetString("TypeOfSale"))));
// The untranslated sale type in the tag is what processing and save compare with Account and Cash.
_typeofsale.setTag((Object)(_rs.GetString("TypeOfSale")));
// No customer on the order: treat it as a cash sale with the default price list
if (_customerid==0) { 
_customername.setText(BA.ObjectToString(""));
_customername.setTag((Object)(""));
_customerbalance.setText(BA.ObjectToString(""));
// No customer: the default price list and a green No Card status. A non-numeric DefaultPriceList
// throws to the catch and ends the load here.
_pricelistid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select DefaultPriceList from tblversion")));
_setsale(__c.True,BA.ObjectToString(_main._lt._getini("No Card","No Card")));
 }else {
_customername.setText(_rs.GetString("CustomerName"));
_customername.setTag((Object)(_rs.GetString("CustomerName")));
// The stored amount due is shown, and its tag keeps the same text.
_amountdue.setText(_rs.GetString("AmountDue"));
_amountdue.setTag((Object)(_amountdue.getText()));
// Loads status, credit, terms, price list and markup for the customer.
_getcustomerdetails();
 };
// All four buttons are hidden, and only those that the rights allow for this record's owner come
// back.
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
// Button rights depend on who owns the record: the user, the user's shop, or the group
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
_thenode.setVisible(__c.True);
// _poplines rebuilds the lines from the database and resets _growindex to -1.
_poplines();
_updateordertotals();
// With _growindex at -1 no line is selected, so the history stays empty until a line is chosen.
_refreshhistory();
// With routing integration only Collect orders may be processed here; the comparison uses the
// untranslated word.
if ((_main._csroutingintigrate).equals((Object)("Yes"))) { 
if ((_collecordeliver.getText()).equals("Collect")) { 
_btnprocess.setVisible(__c.True);
 }else {
_btnprocess.setVisible(__c.False);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276299879",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Creates every wrapper and sets the starting values; _initialize reaches it through
 * innerInitialize, before the layout is loaded.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 means no list row is selected yet.
_csindexshop = (long) (-1);
_cstablename = "tblsales";
_csid = "";
_recinsert = __c.False;
_csfindval = "";
_csnameshop = "";
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_ctrlhooked = __c.False;
_datedue = "";
_pricelistid = (long) (0);
_disptot = 0;
// Card is the starting payment method.
_paymentmethod = "Card";
_cusactive = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_customerid = (long) (0);
_customerweight = 0;
_cscustloytyactive = __c.False;
_iscod = __c.False;
_csformsec = "Sales Orders";
// The inventory and customer views are created but not initialised; their handlers initialise them
// on first use.
_i_view = new b4ja.example.frminventoryview();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_thenode = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_customername = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_ordernumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_typeofsale = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_collecordeliver = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_reference = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_salesrep = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btndate = new anywheresoftware.b4j.objects.ButtonWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblhistory = new anywheresoftware.b4j.objects.TableViewWrapper();
_deliveryinstructions = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_totincl = new anywheresoftware.b4j.objects.LabelWrapper();
_totvat = new anywheresoftware.b4j.objects.LabelWrapper();
_totex = new anywheresoftware.b4j.objects.LabelWrapper();
_btnrouting = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_realtotal = new anywheresoftware.b4j.objects.LabelWrapper();
_stickertotal = new anywheresoftware.b4j.objects.LabelWrapper();
_cashcustomer = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_blockreason = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totbal = 0;
_balance = 0;
_customerbalance = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_profittotal = new anywheresoftware.b4j.objects.LabelWrapper();
_lstprint = new anywheresoftware.b4a.objects.collections.Map();
_invoicenotes = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_btnprint = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnitemsadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_theclip = new anywheresoftware.b4j.objects.JFX();
_btnexcelexport = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnskipnumbers = new anywheresoftware.b4j.objects.ButtonWrapper();
_phone1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_phone2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_delphone = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnviewcustomer = new anywheresoftware.b4j.objects.ButtonWrapper();
_c_view = new b4ja.example.frmcustomerview();
_btnpackrep = new anywheresoftware.b4j.objects.ButtonWrapper();
_termstype = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_amountdue = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_pnltable = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnldata = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlbuts = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_btntest = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnproforma = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Deletes from tblsaleslines every line of the table whose description label is empty or whose
 * quantity label reads exactly 0. The table rows stay until the caller reloads.
 */
public String  _clearblancklines() throws Exception{
Object[] _nl = null;
int _i = 0;
boolean _flg = false;
LabelWrapper _lbl = null;
long _headid = 0L;
Map _args = null;

_flg = __c.False;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
// Deletes lines whose first column is empty or whose second column is zero
{
final int step = 1;
final int limit = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_flg = __c.False;
// The loop reads rows by index and does not change the table, so the indexes stay valid
// throughout.
_nl = (Object[])(_tbllines.getItems().Get(_i));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nl[(int)(0)])));
if ((_lbl.getText()).equals("")) { 
_flg = __c.True;};
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nl[(int)(1)])));
// Only the text "0" matches; a quantity shown as 0.0 is kept.
if ((_lbl.getText()).equals(BA.NumberToString(0))) { 
_flg = __c.True;};
if (_flg==__c.True) { 
try {
// Column 13 holds the line's database id; a failure on one line is logged and the loop goes on.
_headid = (long)(BA.ObjectToLongNumber(_nl[(int)(13)]));
_args = new anywheresoftware.b4a.objects.collections.Map();
_args.Initialize();
_args.Put((Object)("id"),(Object)(_headid));
_dbutils._deleterecord("tblsaleslines",_args,"Base");
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3277413908",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 }
};
return "";
}
/**
 * Empties the header fields, their tags, the history and lines, and resets _customerid, _totbal
 * and _balance. _csid, _pricelistid, _customerweight and the loyalty flag keep their values until
 * the next load sets them.
 */
public String  _cleardata() throws Exception{
_reference.setText(BA.ObjectToString(""));
_dperiod.setText(BA.ObjectToString(""));
_customerid = (long) (0);
_customername.setText(BA.ObjectToString(""));
_salesrep.setText(BA.ObjectToString(""));
_collecordeliver.setText(BA.ObjectToString(""));
_deliveryinstructions.setText(BA.ObjectToString(""));
_ordernumber.setText(BA.ObjectToString(""));
_reference.setTag((Object)(""));
_dperiod.setTag((Object)(""));
_customername.setTag((Object)(""));
_salesrep.setTag((Object)(""));
_collecordeliver.setTag((Object)(""));
_deliveryinstructions.setTag((Object)(""));
_ordernumber.setTag((Object)(""));
_typeofsale.setText(BA.ObjectToString(""));
_typeofsale.setTag((Object)(""));
_customerbalance.setText(BA.ObjectToString(""));
_cusactive.setText(BA.ObjectToString(""));
_totbal = 0;
_customerbalance.setTag((Object)(""));
_cusactive.setTag((Object)(""));
_tblhistory.getItems().Clear();
_tbllines.getItems().Clear();
_invoicenotes.setText(BA.ObjectToString(""));
_invoicenotes.setTag((Object)(""));
_amountdue.setText(BA.ObjectToString(""));
_amountdue.setTag((Object)(""));
_balance = 0;
return "";
}
/**
 * Key handler for the Collect/Deliver field. On release of the back quote, a picker offers the
 * translated Collect and Deliver; the choice fills the field and is stored on the next save.
 */
public String  _collectdel_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
String _eventname = "";
String _value = "";
String _keycode = "";
String _field = "";
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.collections.List _rorw = null;
String _popselecttext = "";
b4ja.example.frmquicklookup _lquicklookup = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_value = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_field = BA.ObjectToString(_r.RunMethod("getText"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
	switch (BA.switchObjectToInt(_keycode)) {
	} 
;
	break;
case 1: 
	// The back quote key opens a picker to choose between collect and deliver
	switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
	case 0: 
		_rorw = new anywheresoftware.b4a.objects.collections.List();
		_rorw.Initialize();
		_rorw.Add((Object)(_main._lt._getini("Collect","Collect")));
		_rorw.Add((Object)(_main._lt._getini("Deliver","Deliver")));
		_popselecttext = "";
		_lquicklookup = new b4ja.example.frmquicklookup();
		_lquicklookup._initialize(ba,_main._mainform,_main._lt._getini("Collect/Deliver","Collect/Deliver"),_rorw);
		// An empty result means the picker closed without a choice, and the field keeps its text.
		_popselecttext = _lquicklookup._show();
		if ((_popselecttext).equals("") == false) { 
			_collecordeliver.setText(_popselecttext);
			// With routing integration the Process button follows the choice; the comparison is
			// with the untranslated Collect.
			if ((_main._csroutingintigrate).equals("Yes")) { 
				if ((_popselecttext).equals("Collect")) { 
					_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);
				}else {
					_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
				};
			};
		};
		break;
	default: 
		anywheresoftware.b4a.keywords.Common.LogImpl("3275054632",_keycode,0);
		break;
	}
;
	break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3275054638",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the customer name field. On release of the back quote it opens the customer
 * search. Choosing none resets the order to a cash sale; choosing a customer writes the name, sale
 * type and, for account customers, due date and amount due, with a warning about long overdue
 * debt. Finally the order is reloaded and every line repriced for the customer.
 */
public String  _customer_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
String _value = "";
String _field = "";
long _vidin = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsq = null;
double _onvelballace = 0;
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
b4ja.example.frmcustomersearch _frmcustomersearch = null;
anywheresoftware.b4a.objects.collections.Map _vfields = null;
anywheresoftware.b4a.objects.collections.Map _vfilter = null;
anywheresoftware.b4a.objects.collections.List _sqlsearchlist = null;
b4ja.example.frmdialog _frmdialog = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_value = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_field = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
	switch (BA.switchObjectToInt(_keycode)) {
	} 
;
	break;
case 1: 
	// The back quote key opens the customer search and stores the chosen customer on the order
	switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
	case 0: 
_frmcustomersearch = new b4ja.example.frmcustomersearch();
_frmcustomersearch._initialize(ba);
// Returns the chosen customer id, or 0 when none is chosen.
_vidin = _frmcustomersearch._show(anywheresoftware.b4a.keywords.Common.False);
if (_vidin==0) { 
			 try {
_vfields = new anywheresoftware.b4a.objects.collections.Map();
_vfields.Initialize();
_vfields.Put((Object)("Customer"),(Object)(0));
_vfields.Put((Object)("CustomerName"),(Object)(""));
_vfields.Put((Object)("TypeOfSale"),(Object)("Cash"));
_vfields.Put((Object)("AmountDue"),(Object)("0"));
_customerweight = 0;
// The markup and price list are reset for a sale without a customer.
_pricelistid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select DefaultPriceList from tblversion")));
_vfilter = new anywheresoftware.b4a.objects.collections.Map();
_vfilter.Initialize();
_vfilter.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_vfields,_vfilter);
			 } 
       catch (Exception e) {
				ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3275120165",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
		}else {
			 try {
_rsq = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_sqlsearchlist = new anywheresoftware.b4a.objects.collections.List();
_sqlsearchlist.Initialize();
_sqlsearchlist.Add((Object)(_vidin));
_rsq = _main._sqdb.ExecQuery2("select * from clcustomers where id =?",_sqlsearchlist);
while (_rsq.NextRow()==anywheresoftware.b4a.keywords.Common.True) {
_vfields = new anywheresoftware.b4a.objects.collections.Map();
_vfields.Initialize();
_vfields.Put((Object)("Customer"),(Object)(_vidin));
_vfields.Put((Object)("CustomerName"),(Object)(_rsq.GetString("FirstName")+" "+_rsq.GetString("Surname")));
// Cash customers are written as Cash, with no due date or amount due.
if ((_rsq.GetString("CashCustomer")).equals("Cash")) { 
_vfields.Put((Object)("TypeOfSale"),(Object)("Cash"));
				}else {
_vfields.Put((Object)("TypeOfSale"),(Object)("Account"));
try {
_getduedate((long)(Double.parseDouble(_rsq.GetString("PaymentTerms"))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_getduedate((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select PaymentPlan from tblversion"))));
 };
// The id is added a second time because the age queries below use it in two placeholders.
_sqlsearchlist.Add((Object)(_vidin));
try {
if ((_main._csdatabasetype).equals("MySql")) { 
// Amount due is the debits dated up to the terms' DueDate, less all credits dated up to now;
// debits of 500.00 and credits of 300.00 give 200.00. The two branches differ only in the date
// function each database uses.
_vfields.Put((Object)("AmountDue"),(Object)(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("SELECT (SUM(`tc`.`DRAmount`) - ( Select SUM(`tc`.`cRAmount`) As `paid`  FROM `clcustomers` `c1` JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)) WHERE `tc`.`FDate` <= now() And c1.id=?)) As `2andOver`    FROM        (((`clcustomers` `c1`        JOIN `cltermstypes` `tt` ON ((`c1`.`PaymentTerms` = `tt`.`id`)))        LEFT JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)))        )    WHERE        (`tc`.`FDate` <= `tt`.`DueDate` And c1.id=?)   ",_sqlsearchlist))));
 }else {
_vfields.Put((Object)("AmountDue"),(Object)(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("SELECT (SUM(`tc`.`DRAmount`) - ( Select SUM(`tc`.`cRAmount`) As `paid`  FROM `clcustomers` `c1` JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)) WHERE `tc`.`FDate` <= date('now') And c1.id=?)) As `2andOver`    FROM        (((`clcustomers` `c1`        JOIN `cltermstypes` `tt` ON ((`c1`.`PaymentTerms` = `tt`.`id`)))        LEFT JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)))        )    WHERE        (`tc`.`FDate` <= `tt`.`DueDate` And c1.id=?)   ",_sqlsearchlist))));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_vfields.Put((Object)("AmountDue"),(Object)("0"));
 };
// Warn when part of the balance is more than two payment cycles overdue
try {
_onvelballace = 0;
if ((_main._csdatabasetype).equals("MySql")) { 
// The same sum with the 2BStartDate cutoff; any positive result is reported as more than two
// cycles overdue.
_onvelballace = Double.parseDouble(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("SELECT (SUM(`tc`.`DRAmount`) - ( Select SUM(`tc`.`cRAmount`) As `paid`  FROM `clcustomers` `c1` JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)) WHERE `tc`.`FDate` <= now() And c1.id=?)) As `2andOver`    FROM        (((`clcustomers` `c1`        JOIN `cltermstypes` `tt` ON ((`c1`.`PaymentTerms` = `tt`.`id`)))        LEFT JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)))        )    WHERE        (`tc`.`FDate` <= `tt`.`2BStartDate` And c1.id=?)    ",_sqlsearchlist)));
 }else {
_onvelballace = Double.parseDouble(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("SELECT (SUM(`tc`.`DRAmount`) - ( Select SUM(`tc`.`cRAmount`) As `paid`  FROM `clcustomers` `c1` JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)) WHERE `tc`.`FDate` <= date('now') And c1.id=?)) As `2andOver`    FROM        (((`clcustomers` `c1`        JOIN `cltermstypes` `tt` ON ((`c1`.`PaymentTerms` = `tt`.`id`)))        LEFT JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)))        )    WHERE        (`tc`.`FDate` <= `tt`.`2BStartDate` And c1.id=?)    ",_sqlsearchlist)));
 };
// The warning only informs; the customer is still stored on the order.
if (_onvelballace>0) { 
_frmdialog = new b4ja.example.frmdialog();
_frmdialog._initialize(ba,_main._mainform,_main._lt._dot("Warning"),_main._lt._dot("This customer has an amount of ")+BA.NumberToString(_onvelballace)+_main._lt._dot(" that is more than 2 cycles overdue!"),"");
_frmdialog._show();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_onvelballace = 0;
 };
// Due date from _getduedate, cut to its date part.
_vfields.Put((Object)("DateDue"),(Object)(_functions._onlydate(_datedue)));
				};
_vfilter = new anywheresoftware.b4a.objects.collections.Map();
_vfilter.Initialize();
_vfilter.Put((Object)("id"),(Object)(_csid));
// The write happens before the reload below, which reads these values back.
_dbutils._updaterecord2(_cstablename,_vfields,_vfilter);
			 }
;
			 } 
       catch (Exception e) {
				ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3275120240",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
		};
// Reloading sets _customerweight and _pricelistid for the new customer through
// _getcustomerdetails.
_ccpopselected();
// Must follow the reload, since repricing reads the new markup and price list.
_fixpricing();
		break;
	default: 
		break;
	}
;
	break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3275120249",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Only logs the change.
 */
public String  _datefield_datechanged(long _date1,long _date2) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3275906561",("Date changed from "+anywheresoftware.b4a.keywords.DateTime.Date(_date1)+" to "+anywheresoftware.b4a.keywords.DateTime.Date(_date2))+"",0);
return "";
}
/**
 * Translates the texts in the button, data and table panes.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane) _pnlbuts.getObject()));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane) _pnldata.getObject()));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane) _pnltable.getObject()));
return "";
}
// Translates button and label texts in the pane and its sub panes; labels tagged "s" keep their text
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _current = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_current = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_current = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
// The list already holds nested nodes, and any nested pane is walked again by the recursive call.
final BA.IterableList group4 = _pn.GetAllViewsRecursive();
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_current.setObject((javafx.scene.Node)(group4.Get(index4)));
if (_current.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane) _current.getObject()));
};
if (_current.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.setObject((javafx.scene.control.Button)(_current.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_current.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_current.getObject()));
if ((_lbl.getTag()).equals("s")) { 
 }else {
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Reprices every line from the matrix, each one written to the database, then rebuilds the totals.
 */
public String  _fixpricing() throws Exception{
int _x = 0;
{
final int step2 = 1;
final int limit2 = (int) (_tbllines.getItems().getSize()-1);
_x = (int) (0) ;
for (;(step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ;_x = ((int)(0 + _x + step2))  ) {
_updateline(_x);
 }
};
_updateordertotals();
return "";
}
    /**
     * Reads the customer in _customerid and fills the status, contact, credit and terms fields,
     * the markup and price list, the loyalty and cod flags, and the coloured status text. Parse
     * errors in AccountsPer, DefaultPriceList or PaymentTerms throw to the caller.
     */
    public String  _getcustomerdetails() throws Exception{
SQL.ResultSetWrapper _curcm = null;
double _results = 0;
List _params = null;
// Reset first, so a customer that is not found leaves no cod flag, phones or balance from the
// previous order.
_iscod = anywheresoftware.b4a.keywords.Common.False;
_phone1.setText("");
_phone2.setText("");
_delphone.setText("");
_balance = 0;
_params = new List();
_params.Initialize();
_params.Add((Object)(_customerid));
_curcm = main._sqdb.ExecQuery2("SELECT clcustomers.PaymentTerms, clcustomers.id, clcustomers.BlockReason, clcustomers.PriceWeight, clcustomers.Barcode, clcustomers.Surname, clcustomers.FirstName, clcustomers.CreditLimit, clcustomers.CurrentStatus, clcustomers.CashCustomer, clcustomers.DefaultPriceList, clcustomers.Phone1, clcustomers.Phone2, clcustomers.DelPhone,LoyaltyActive,TempLimitIncrease FROM clcustomers WHERE (((clcustomers.id)=?));  ",_params);
while (_curcm.NextRow()) {
_cusactive.setText(_curcm.GetString("CurrentStatus"));
_cashcustomer.setText(main._lt._getini(_curcm.GetString("CashCustomer"),_curcm.GetString("CashCustomer")));
_cashcustomer.setTag((Object)(_curcm.GetString("CashCustomer")));
_results = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion")));
// Markup is the global AccountsPer plus the customer's PriceWeight; 5 and 2 give 7 percent.
_customerweight = _results+functions._checkdouble(_curcm.GetString("PriceWeight"),0);
_pricelistid = (long)(Double.parseDouble(_curcm.GetString("DefaultPriceList")));
// Credit available: limit plus temporary increase plus the transactional account balance
_results = functions._checkdouble(_curcm.GetString("CreditLimit"),0)+functions._checkdouble(_curcm.GetString("TempLimitIncrease"),0);
// Adds credits less debits of the transactional account: a limit of 1000, an increase of 200, and
// debits of 800 over credits of 300 leave 700 available.
_results = _results+functions._checkdouble(main._sqdb.ExecQuerySingleResult2("select Sum(cramount)-Sum(DRAmount) as Balanc from clcustomertransactions where AccountCode=?  and (subaccount is null or subaccount like 'Transactional Account')",_params),0);
_totbal = (double)(Double.parseDouble(functions._checkmoney(BA.NumberToString(_results))));
// The full balance over all sub accounts, debits less credits.
_balance = functions._checkdouble(main._sqdb.ExecQuerySingleResult2("select Sum(dramount)-Sum(crAmount) as Balanc from clcustomertransactions where AccountCode=? ",_params),0);
_blockreason.setText(_curcm.GetString("BlockReason"));
_getduedate((long)(Double.parseDouble(_curcm.GetString("PaymentTerms"))));
_phone1.setText(functions._checknull(_curcm.GetString("Phone1"),""));
_phone2.setText(functions._checknull(_curcm.GetString("Phone2"),""));
_delphone.setText(functions._checknull(_curcm.GetString("DelPhone"),""));
try {
if (_curcm.GetString("LoyaltyActive").equals("Yes") == true) { 
_cscustloytyactive = anywheresoftware.b4a.keywords.Common.True;
 }else {
_cscustloytyactive = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e55) {
			ba.setLastException(e55);
_cscustloytyactive = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("3275185703",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The checks run in this order: a block shows the block reason in red, a cash customer shows
// green, then a negative available credit shows red, and anything else shows green.
if ((_cusactive.getText()).equals("Active") == false) { 
_setsale(anywheresoftware.b4a.keywords.Common.False,_blockreason.getText());
 }else if((_cashcustomer.getTag()).equals((Object)("Cash"))) { 
_setsale(anywheresoftware.b4a.keywords.Common.True,main._lt._getini("Cash Customer","Cash Customer"));
// Cash customers use only their own PriceWeight, without AccountsPer.
_customerweight = (double)(Double.parseDouble(_curcm.GetString("PriceWeight")));
 }else if(_totbal<0) { 
_setsale(anywheresoftware.b4a.keywords.Common.False,BA.NumberToString(_totbal));
 }else {
_setsale(anywheresoftware.b4a.keywords.Common.True,BA.NumberToString(_totbal));
 };
try {
List _termparams = new List();
_termparams.Initialize();
_termparams.Add((Object)(_curcm.GetString("PaymentTerms")));
_termstype.setText(main._sqdb.ExecQuerySingleResult2("select code from cltermstypes where id=?",_termparams));
 } 
       catch (Exception e71) {
			ba.setLastException(e71);
_termstype.setText("");
 };
try {
String _terms = _curcm.GetString("PaymentTerms");
// Terms equal to the cod entry in tblversion mark a cash-on-delivery customer.
if (_terms.equals(main._sqdb.ExecQuerySingleResult("select cod from tblversion")) == true) { 
_iscod = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e77) {
			ba.setLastException(e77);
anywheresoftware.b4a.keywords.Common.LogImpl("3275185733",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
return "";
}
/**
 * Sets _datedue to the DueDate of the given terms, or of the default PaymentPlan terms when the id
 * is 0 or less. The global date format set here stays until another method changes it.
 */
public String  _getduedate(long _term) throws Exception{
if (_term>0) { 
DateTime.setDateFormat("yyyy/MM/dd");
_datedue = main._sqdb.ExecQuerySingleResult("select DueDate from cltermstypes where id="+BA.NumberToString(_term));
 }else {
// No terms given: fall back to the default payment plan
_term = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select PaymentPlan from tblversion")));
DateTime.setDateFormat("yyyy/MM/dd");
_datedue = main._sqdb.ExecQuerySingleResult("select DueDate from cltermstypes where id="+BA.NumberToString(_term));
 };
return "";
}

/**
 * Prepares the form: loads the layout, hooks the key handlers, loads rights, shows buttons by the
 * user's own rights, translates texts and sets up the history columns. It must run before any
 * other method.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _r = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmSalesOrders");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
// Hook key events of the main controls
_r = new Reflection();
// Each handler name routes KeyEvent.ANY to the matching _event method: tblLinesEvent, Pnl,
// Customer, collectdel and AmountDue.
_r.Target = (Object)(_tbllines.getObject());
_r.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_pnl.getObject());
_r.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_customername.getObject());
_r.AddEventHandler(ba,"Customer","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_collecordeliver.getObject());
_r.AddEventHandler(ba,"collectdel","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_amountdue.getObject());
_r.AddEventHandler(ba,"AmountDue","javafx.scene.input.KeyEvent.ANY");
if ((main._csroutingintigrate).equals("Yes")) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_lstprint.Initialize();
// Loads the rights maps that every button check reads.
main._sec._getall(_csformsec);
// Buttons stay hidden unless the user's rights allow them
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (main._sec._readd.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (main._sec._reedit.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (main._sec._redelete.Get((Object)("User")).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (main._sec._reprocess.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Translation runs before the total labels get their "s" tags, so the tags protect them only in
// later translation passes.
_dolang();
_prephistory();
_totex.setTag((Object)("s"));
_totincl.setTag((Object)("s"));
_totvat.setTag((Object)("s"));
_realtotal.setTag((Object)("s"));
_stickertotal.setTag((Object)("s"));
_profittotal.setTag((Object)("s"));
return "";
}
/**
 * Opens the inventory view for the clicked line's item. The button's tag is the stock id; a blank
 * line's empty tag fails the number check and is only logged.
 */
public String  _inventoryview_action() throws Exception{
ButtonWrapper _btnspawn = null;
try {
_btnspawn = new ButtonWrapper();
_btnspawn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(_btnspawn,(Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The button's tag holds the stock id
if (BA.ObjectToNumber(_btnspawn.getTag())>0) { 
if (_i_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_i_view._initialize(ba);
 };
// The view is initialised on first use and reused afterwards.
_i_view._ccpopselectedinventory((long)(BA.ObjectToLongNumber(_btnspawn.getTag())));
_i_view._show();
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("3276693002",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Modal warning shown when a line's margin is below zero.
 */
public String  _linenegative() throws Exception{
frmdialog _f = null;
_f = new frmdialog();
_f._initialize(ba,main._mainform,main._lt._dot("Error"),main._lt._dot("This line has a negative GP. Please check cost price !"),"");
_f._show();
return "";
}
/**
 * Key handler for the whole panel: a Control press sets _ctrlhooked, N while it is held adds a new
 * order, and a Control release clears the flag. Other pressed keys are logged.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception{
Reflection _r = null;
String _icode = "";
try {
_r = new Reflection();
_r.Target = (Object)(_e.getObject());
BA.ObjectToString(_r.RunMethod("getCharacter"));
_icode = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_icode,"CONTROL","N","D")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// Ctrl+N adds a new order
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True) { 
_btnadd_action();
 };
 break; }
case 2: {
// Ctrl+D has no action
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("3275382298",_icode,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_icode,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3275382307",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the main pane the same size as the panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds _tbllines for _csid: headings, widths, hidden raw columns, then one row per stored line
 * in id order. A query failure is logged and leaves the table empty.
 */
public String  _poplines() throws Exception{
List _wds = null;
int _i = 0;
SQL.ResultSetWrapper _lclines = null;
List _ins = null;
List _cols = null;
_growindex = -1;
_gcolindex = -1;
// Column widths; a width of 0 hides the column
_wds = new List();
// Seventeen widths for the seventeen columns; the zero widths hide columns 8 to 15, the VAT rate
// and raw values.
_wds.Initialize();
_wds.Add((Object)(240));
_wds.Add((Object)(60));
_wds.Add((Object)(70));
_wds.Add((Object)(80));
_wds.Add((Object)(85));
_wds.Add((Object)(70));
_wds.Add((Object)(85));
_wds.Add((Object)(85));
_wds.Add((Object)(0));
_wds.Add((Object)(0));
_wds.Add((Object)(0));
_wds.Add((Object)(0));
_wds.Add((Object)(0));
_wds.Add((Object)(0));
_wds.Add((Object)(0));
_wds.Add((Object)(0));
_wds.Add((Object)(70));
_ins = new List();
_ins.Initialize();
_ins.Add((Object)(_csid));
try {
_tbllines.getItems().Clear();
// Ordered by id, so rows appear in the order the lines were added.
_lclines = main._sqdb.ExecQuery2("select * from tblsaleslines where SalesID=? order by id",_ins);
_cols = new List();
_cols.Initialize();
_cols.Add((Object)(main._lt._dot("Description")));
_cols.Add((Object)(main._lt._dot("Quant")));
_cols.Add((Object)(main._lt._dot("Pack Size")));
_cols.Add((Object)(main._lt._dot("Cost Ex")));
_cols.Add((Object)(main._lt._dot("Excl")));
_cols.Add((Object)(main._lt._dot("Vat")));
_cols.Add((Object)(main._lt._dot("Incl")));
_cols.Add((Object)(main._lt._dot("Profit Ex")));
_cols.Add((Object)(main._lt._dot("Vat Rate")));
_cols.Add((Object)(main._lt._dot("uExcl")));
_cols.Add((Object)(main._lt._dot("uIncl")));
_cols.Add((Object)(main._lt._dot("SalesID")));
_cols.Add((Object)(main._lt._dot("StockID")));
_cols.Add((Object)(main._lt._dot("ID")));
_cols.Add((Object)(main._lt._dot("vatb")));
_cols.Add((Object)(main._lt._dot("excb")));
_cols.Add((Object)(main._lt._dot("View")));
_tbllines.SetColumns(_cols);
{
final int step45 = 1;
final int limit45 = (int) (_wds.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
_tbllines.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_wds.Get(_i))));
_tbllines.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_wds.Get(_i))) { 
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_lclines.NextRow()) {
_addrow(_lclines.GetString("id"),_lclines.GetString("Description"),_lclines.GetString("quantity"),_lclines.GetString("unitofMeasure"),_lclines.GetString("ocost"),_lclines.GetString("exclPrice"),_lclines.GetString("inculPrice"),_lclines.GetString("VatAmount"),_lclines.GetString("vatrate"),_lclines.GetString("uCostIncl"),_lclines.GetString("uCostExcl"),_lclines.GetString("SalesID"),_lclines.GetString("StockID"),_lclines.GetString("VatAmountbase"),_lclines.GetString("ExclAmountbase"));
 }
;
_lclines.Close();
 } 
       catch (Exception e175) {
			ba.setLastException(e175);
anywheresoftware.b4a.keywords.Common.LogImpl("3276561989",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection lets the handlers know which column is being edited.
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sets seven translated headings and widths for the history table; no column is hidden.
 */
public String  _prephistory() throws Exception{
List _colwidth = null;
List _coltext = null;
int _i = 0;
_colwidth = new List();
_colwidth.Initialize();
_colwidth.Add((Object)(81));
_colwidth.Add((Object)(170));
_colwidth.Add((Object)(60));
_colwidth.Add((Object)(60));
_colwidth.Add((Object)(90));
_colwidth.Add((Object)(70));
_colwidth.Add((Object)(110));
_coltext = new List();
_coltext.Initialize();
_coltext.Add((Object)(_main._lt._dot("Date")));
_coltext.Add((Object)(_main._lt._dot("Description")));
_coltext.Add((Object)(_main._lt._dot("Pack Size")));
_coltext.Add((Object)(_main._lt._dot("Quantity")));
_coltext.Add((Object)(_main._lt._dot("Excl")));
_coltext.Add((Object)(_main._lt._dot("Overridden")));
_coltext.Add((Object)(_main._lt._dot("Status")));
_tblhistory.SetColumns(_coltext);
{
final int step12 = 1;
final int limit12 = (int) (_colwidth.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_tblhistory.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_colwidth.Get(_i))));
_tblhistory.SetColumnSortable(_i,__c.False);
// a width of 0 hides the column
if ((double)(0)==BA.ObjectToNumber(_colwidth.Get(_i))) { 
_tblhistory.SetColumnVisible(_i,__c.False);
 }else {
_tblhistory.SetColumnVisible(_i,__c.True);
 };
 }
};
return "";
}
/**
 * Rebuilds the order list from the rights in _main._sec and clears the form. User rights list the
 * user's own orders in the shop, Shop rights add other users' orders in the shop, and Group rights
 * add orders from other shops by other users; only Processed=0 orders are listed. With no review
 * right the query is empty, fails, and leaves the list empty.
 */
public String  _refreshdata() throws Exception{
String _cssql = "";
List _colwidth = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
List _cols = null;
int _i = 0;
Object[] _cleanrow = null;
int _b = 0;
_cssql = "";
_main._sec._getall(_csformsec);
// Confirm=Yes in the view rights asks for authorisation first; a refusal leaves the list
// unchanged.
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm /*boolean*/ (_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==__c.False) { 
if (true) return "";};
 };
_cssql = "";
// the query covers the user's own, the shop's and the group's orders, as the review rights allow
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
_cssql = "Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_cssql = _cssql+" union Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_cssql = _cssql+" union Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
// Sorted by Reference, descending.
_cssql = _cssql+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_cssql = "Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_cssql = _cssql+" union Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_cssql = _cssql+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_cssql = "Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
_cssql = _cssql+" order by Reference desc ";
 };
// Hides the order details until an order is loaded.
_thenode.setVisible(__c.False);
_tbllines.getItems().Clear();
_colwidth = new List();
_colwidth.Initialize();
// Hides the id and date columns and sizes the reference and customer columns.
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(120));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(156));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_cssql);
_cols = new List();
_cols.Initialize();
{
final int step31 = 1;
final int limit31 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_cols.Add((Object)(_main._lt._dot(_rs.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_cols);
{
final int step34 = 1;
final int limit34 = (int) (_colwidth.getSize()-1);
_b = (int) (0) ;
for (;_b <= limit34 ;_b = _b + step34 ) {
_tblmain.SetColumnWidth(_b,(double)(BA.ObjectToNumber(_colwidth.Get(_b))));
if ((double)(0)==BA.ObjectToNumber(_colwidth.Get(_b))) { 
_tblmain.SetColumnVisible(_b,__c.False);
 }else {
_tblmain.SetColumnVisible(_b,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Each row keeps [id, reference, date, customer]; the date is read by position, column 2.
_cleanrow = new Object[_rs.getColumnCount()];
{
int len = _cleanrow.length;
for (int k = 0;k < len;k++) {
_cleanrow[k] = new Object();
}
}
;
_cleanrow[(int) (0)] = (Object)(_rs.GetString("id"));
_cleanrow[(int) (1)] = (Object)(_rs.GetString("Reference"));
_cleanrow[(int) (2)] = (Object)(_rs.GetString2((int) (2)));
_cleanrow[(int) (3)] = (Object)(_rs.GetString("customer"));
_tblmain.getItems().Add((Object)(_cleanrow));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3275775562",BA.ObjectToString(__c.LastException(ba)),0);
 };
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
// Save stays disabled until _ccpopselected loads an order.
_btnsave.setEnabled(__c.False);
// The find box gets the last reference, which the find handler can select again.
_txtfind.setText(_csfindval);
_cleardata();
_updateordertotals();
return "";
}
/**
 * For Retailer businesses only, fills the history with the last ten sales lines of the selected
 * line's item to this customer, newest first. Without a selected line or a customer the history
 * stays empty.
 */
public String  _refreshhistory() throws Exception{
Object[] _grorow = null;
anywheresoftware.b4j.objects.LabelWrapper _nodet = null;
List _flds = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
boolean _priceoverridden = false;
switch (BA.switchObjectToInt(_main._cstypeofbusiness,"Retailer","Fast Food Outlet","Resturant","Funeral Parlour","Funeral Parlour Group","Royal Superstore","Policy Administrator")) {
case 0:
try {
// A _growindex of -1 throws here, and the error is only logged.
_grorow = (Object[])(_tbllines.getItems().Get(_growindex));
_nodet = new anywheresoftware.b4j.objects.LabelWrapper();
_nodet = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_grorow[(int) (0)]));
if (_customerid>0) { 
_flds = new List();
_flds.Initialize();
_flds.Add(_grorow[(int) (12)]); // StockID
_flds.Add((Object)(_customerid));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblhistory.getItems().Clear();
// Unit price is excl price over quantity; 60.00 over 4 gives 15.00.
_rs = _main._sqdb.ExecQuery2("SELECT tblsales.id, tblsales.F_Date, tblsaleslines.Description, tblsaleslines.exclPrice / tblsaleslines.quantity AS unitPrice, tblsaleslines.PriceOver, tblsaleslines.unitofMeasure, tblsaleslines.exclPrice, tblsaleslines.ExclAmountbase, tblsales.processed, tblsaleslines.quantity FROM tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE tblsaleslines.StockID = ? AND tblsales.Customer = ? ORDER BY tblsales.F_Date DESC LIMIT 10",_flds);
while (_rs.NextRow()) {
// PriceOver "0" means not overridden; any other value shows as overridden.
if ((_rs.GetString("PriceOver")).equals("0")) { 
_priceoverridden = __c.False;
 }else {
_priceoverridden = __c.True;
 };
// See _addrowhistory for how these values map to columns.
_addrowhistory(_rs.GetString("F_Date"),_rs.GetString("Description"),_rs.GetString("unitPrice"),_rs.GetString("unitofMeasure"),_priceoverridden,_rs.GetString("processed"),_rs.GetString("quantity"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276430892",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276430900",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
 break;
default:
 break;
}
;
return "";
}
/**
 * Exports the lines as a price sheet: a header row, then for each line the description, pack size,
 * and excl and incl price as numbers. The sheet is written to 1.xls in the temp folder, copied to
 * Quote.xls in the app folder and opened. A non-numeric price label throws out before the file is
 * written.
 */
public String  _savetable() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _xls = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _wsuser = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cel = null;
int _col = 0;
int _row = 0;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cf1 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cf2 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cf3 = null;
Object[] _current = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
_xls = new WorkbookWrapper.WritableWorkbookWrapper();
_wsuser = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_xls.Initialize(__c.File.getDirTemp(),"1.xls");
_wsuser = _xls.AddSheet(_main._lt._dot("Prices"),(int) (0));
_cf1 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_col = 0;
_col = (int) (0);
// header format
_cf1.Initialize2(_cf1.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_cf1.COLOR_BLACK);
_cf1.setHorizontalAlignment(_cf1.HALIGN_LEFT);
_cf1.SetBorder(_cf1.BORDER_ALL,_cf1.BORDER_STYLE_THIN,_cf1.COLOR_BLACK);
_cf1.SetBorder(_cf1.BORDER_BOTTOM,_cf1.BORDER_STYLE_THIN,_cf1.COLOR_BLACK);
_cf1.setVertivalAlignment(_cf1.VALIGN_CENTRE);
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,_row,_main._lt._dot("Product name"));
_cel.SetCellFormat(_cf1);
_wsuser.AddCell(_cel.getObject());
_wsuser.SetColumnWidth(_col,(int) (40));
_col = (int) (_col+1);
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,_row,_main._lt._dot("Pack size"));
_cel.SetCellFormat(_cf1);
_wsuser.AddCell(_cel.getObject());
_wsuser.SetColumnWidth(_col,(int) (15));
_col = (int) (_col+1);
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,_row,_main._lt._dot("Excl. VAT price"));
_cel.SetCellFormat(_cf1);
_wsuser.AddCell(_cel.getObject());
_wsuser.SetColumnWidth(_col,(int) (24));
_col = (int) (_col+1);
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,_row,_main._lt._dot("Incl. VAT price"));
_cel.SetCellFormat(_cf1);
_wsuser.AddCell(_cel.getObject());
_wsuser.SetColumnWidth(_col,(int) (24));
_col = (int) (_col+1);
// Column 1 ends up 40 wide, replacing the 15 set above.
_wsuser.SetColumnWidth((int) (1),(int) (40));
_wsuser.SetRowHeight((int) (0),(float) (15));
// text and number cell formats
_cf2 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cf2.Initialize();
_cf2.setHorizontalAlignment(_cf2.HALIGN_LEFT);
_cf2.SetBorder(_cf2.BORDER_ALL,_cf2.BORDER_STYLE_THIN,_cf2.COLOR_BLACK);
_cf3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cf3.Initialize();
_cf3.setHorizontalAlignment(_cf3.HALIGN_LEFT);
_cf3.SetBorder(_cf3.BORDER_ALL,_cf3.BORDER_STYLE_THIN,_cf3.COLOR_BLACK);
// Data rows start at row 1, under the header in row 0.
_row = (int) (0);
_col = (int) (0);
{
final BA.IterableList items = _tbllines.getItems();
final int size = items.getSize();
for (int index = 0; index < size; index++){
_current = (Object[])(items.Get(index));
_col = (int) (0);
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1 = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_current[(int) (0)]));
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,(int) (_row+1),_lbl1.getText());
_cel.SetCellFormat(_cf2);
_wsuser.AddCell(_cel.getObject());
_col = (int) (_col+1);
_lbl1 = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_current[(int) (2)]));
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,(int) (_row+1),_lbl1.getText());
_cel.SetCellFormat(_cf2);
_wsuser.AddCell(_cel.getObject());
_col = (int) (_col+1);
_lbl1 = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_current[(int) (4)]));
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Excl and incl are written as numbers, so the sheet can total them.
_cel.InitializeNumber(_col,(int) (_row+1),(double)(Double.parseDouble(_lbl1.getText())));
_cel.SetCellFormat(_cf3);
_wsuser.AddCell(_cel.getObject());
_col = (int) (_col+1);
_lbl1 = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_current[(int) (6)]));
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeNumber(_col,(int) (_row+1),(double)(Double.parseDouble(_lbl1.getText())));
_cel.SetCellFormat(_cf3);
_wsuser.AddCell(_cel.getObject());
_col = (int) (_col+1);
_row = (int) (_row+1);
 }
};
_xls.Write();
_xls.Close();
try {
// A copy or open failure is only logged.
__c.File.Copy(__c.File.getDirTemp(),"1.xls",__c.File.getDirApp(),"Quote.xls");
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"Quote.xls"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3277282917",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Shows the customer status text in green when the sale may go ahead, red otherwise.
 */
public String  _setsale(boolean _istrue,String _msg) throws Exception{
if (_istrue) { 
_customerbalance.setStyle("-fx-text-fill: Green; -fx-font-size: 1.5em; ");
_customerbalance.setText(_msg);
 }else {
_customerbalance.setStyle("-fx-text-fill: Red; -fx-font-size: 1.5em; ");
_customerbalance.setText(_msg);
 };
return "";
}
/**
 * Records the selected cell for the key handler and reloads the history when the row changes.
 */
public String  _tbllines_selectedcellchanged(int _row,int _colindex,Object _cell) throws Exception{
boolean _newrow = false;
_newrow = false;
if (_growindex!=_row) { 
_newrow = __c.True;};
_growindex = _row;
_gcolindex = _colindex;
_gcell = _cell;
// the history only needs reloading when another row was selected
if (_newrow==__c.True) { 
_refreshhistory();};
return "";
}
/**
 * Key handler for the line table. Pressed: Control starts a shortcut, Ctrl+S saves, and Ctrl+F
 * opens the item's fact sheet. Released: Delete or minus deletes the selected line, Insert or plus
 * adds a blank one, Control ends a shortcut, the back quote edits the selected cell (column 0
 * picks an item, 1 changes the quantity, 4 overrides the excl price), and Ctrl+O only logs. Any
 * error is logged.
 */
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _wrapper) throws Exception{
Reflection _myevent = null;
String _mychar = "";
String _mycode = "";
String _mytext = "";
String _etype = "";
double _qty = 0;
String _quantity = "";
String _exclprice = "";
String _inclprice = "";
String _vatamount = "";
String _costexcl = "";
String _costincl = "";
String _tempsql = "";
String _pricefield = "";
String _vatpercentage = "";
String _oldpriceexcl = "";
String _pricevatpercentage = "";
String _myexclpricetextvalue = "";
String _amount = "";
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.LabelWrapper _lblexclprice = null;
anywheresoftware.b4j.objects.LabelWrapper _myexclprice = null;
anywheresoftware.b4j.objects.LabelWrapper _myinclprice = null;
anywheresoftware.b4j.objects.LabelWrapper _myvatamount = null;
anywheresoftware.b4j.objects.LabelWrapper _marginamount = null;
anywheresoftware.b4j.objects.ButtonWrapper _bloueprint = null;
Object[] _growset = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _updatemap = null;
double _linequantityvalue = 0;
b4ja.example.frmlookup _f = null;
anywheresoftware.b4a.objects.collections.List _capts = null;
anywheresoftware.b4a.objects.collections.List _wids = null;
String _selected = "";
String _vatbase = "";
String _exclbase = "";
SQL.ResultSetWrapper _rs = null;
File.OutputStreamWrapper _fos = null;
String _filenamers = "";
String _fullfilename = "";
String _tempfolder = "";
long _fileid = 0L;
byte[] _filecontents = null;
long _id = 0L;
try { 
_myevent = new Reflection();
_myevent.Target = _wrapper.getObject();
_mychar = BA.ObjectToString(_myevent.RunMethod("getCharacter"));
_mycode = BA.ObjectToString(_myevent.RunMethod("getCode"));
_mytext = BA.ObjectToString(_myevent.RunMethod("getText"));
_etype = BA.ObjectToString(_myevent.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_etype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_mycode,"CONTROL","S","F")) {
case 0: {
// remember that Ctrl is held down for the Ctrl+key shortcuts
_ctrlhooked = __c.True;
 break; }
case 1: {
// Ctrl+S saves only while the save button is visible to the user.
if (_ctrlhooked==__c.True && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break; }
case 2: {
// Ctrl+F: open the fact sheet stored for the line's item
if (_ctrlhooked==__c.True) { 
// Column 12 is the stock id; a blank line's empty id fails conversion and is only logged.
_id = BA.ObjectToLongNumber(((Object[])_tbllines.getItems().Get(_growindex))[(int) (12)]);
if (_id>0) { 
_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("select * from clinventoryfactsheets where mainid="+BA.NumberToString(_id));
try {
if (_rs.NextRow()) { 
_filenamers = _rs.GetString("ThefileName");
// Prefixing the current time keeps each opened copy separate in the temp folder.
_fullfilename = BA.NumberToString(__c.DateTime.getNow())+_filenamers;
_tempfolder = __c.File.getDirTemp();
_fileid = (long)(Double.parseDouble(_rs.GetString("id")));
_filecontents = _rs.GetBlob("TheFile");
_fos = new File.OutputStreamWrapper();
_fos = __c.File.OpenOutput(_tempfolder,_fullfilename,__c.False);
try {
// The blob goes to a temp file; the stream and the result set close in finally blocks even when
// writing fails.
_fos.WriteBytes(_filecontents,(int) (0),_filecontents.length);
} finally {
_fos.Close();
}
_fx.ShowExternalDocument(__c.File.GetUri(_tempfolder,_fullfilename));
 };
} finally {
_rs.Close();
}
 };
 };
 break; }
default: {
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_mycode,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE","O")) {
case 0: 
case 1: {
try { 
// Column 13 is the line id; the database row goes first, then the table row, then the totals.
_id = BA.ObjectToLongNumber(((Object[])_tbllines.getItems().Get(_growindex))[(int) (13)]);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_id));
_dbutils._deleterecord("tblsaleslines",_m,"Base");
_tbllines.getItems().RemoveAt(_growindex);
_updateordertotals();
} 
       catch (Exception e82) {
			ba.setLastException(e82);
__c.LogImpl("3275447868",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_addblanklinetodatabase();
// Adding the first line of an empty order reloads the form.
if (_tbllines.getItems().getSize()==1) { 
_ccpopselected();
 };
 break; }
case 4: {
_ctrlhooked = __c.False;
 break; }
case 5: {
// column 0: pick a stock item for the line
if (_gcolindex==0) { 
_f = new b4ja.example.frmlookup();
_capts = new anywheresoftware.b4a.objects.collections.List();
_capts.Initialize();
_capts.Add((Object)("id"));
_capts.Add((Object)("Description"));
_capts.Add((Object)("Pack Size"));
_capts.Add((Object)("On Hand"));
_capts.Add((Object)("Category"));
_wids = new anywheresoftware.b4a.objects.collections.List();
_wids.Initialize();
_wids.Add((Object)(0));
_wids.Add((Object)(350));
_wids.Add((Object)(70));
_wids.Add((Object)(70));
_wids.Add((Object)(170));
// The lookup lists the shop's stock; the selected row's key, from its first, hidden column,
// becomes the stock id.
_f._initialize(ba,_main._mainform,"Stock Items","SELECT clinventory.Barcode, clinventory.Description, clinventory.DefaultUnit, clinventoryshop.CurrentStock, clinventorycategories.Code as Category FROM (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE clinventoryshop.ShopCode="+BA.NumberToString(_main._csshopid)+" ",_capts,"clinventory.Description",(long) (1),0L,"",__c.False,_wids,"non",__c.False);
_selected = _f._show();
if ((_selected).equals("") == false) { 
_growset = (Object[])(((Object[])_tbllines.getItems().Get(_growindex)));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]));
// The quantity is reset to 1 before the item is priced.
_lbl.setText(BA.NumberToString(1));
// The stock id goes into column 12 and the view button's tag, then _updateline prices and saves
// the line.
_growset[(int) (12)] = (Object)(_selected);
_bloueprint = (anywheresoftware.b4j.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_growset[(int) (16)]));
_bloueprint.setTag((Object)(_selected));
_updateline((long) (_growindex));
_updateordertotals();
 };
// The history follows the chosen item.
_refreshhistory();
 };
// column 1: quantity changed, rescale the line amounts by new/old quantity
if (_gcolindex==1) { 
_qty = 0;
_growset = (Object[])(((Object[])_tbllines.getItems().Get(_growindex)));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]));
// The old quantity is read before the cell is edited, since the amounts are scaled by new over
// old.
_qty = (double)(Double.parseDouble(_lbl.getText()));
// After the edit the row is read again to get the new quantity.
_functions._changetablecell(_tbllines,_growindex,_gcolindex,"Quantity");
_growset = (Object[])(((Object[])_tbllines.getItems().Get(_growindex)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_exclprice = BA.NumberToString(0);
_inclprice = BA.NumberToString(0);
_vatamount = BA.NumberToString(0);
_costexcl = BA.NumberToString(0);
_costincl = BA.NumberToString(0);
_pricefield = BA.NumberToString(0);
_tempsql = "";
_vatbase = BA.NumberToString(0);
_exclbase = BA.NumberToString(0);
_quantity = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]))).getText();
_lblexclprice = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (3)]));
// Example: old quantity 2, new quantity 5; a cost total of 25.00 becomes 25.00 / 2 × 5 = 62.50.
_exclprice = BA.NumberToString((double)(Double.parseDouble(_lblexclprice.getText()))/_qty*(double)(Double.parseDouble(_quantity)));
_lblexclprice.setText(_functions._checkmoney(_exclprice));
_vatpercentage = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (8)]))).getText();
_myexclprice = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (4)]));
_myexclpricetextvalue = _myexclprice.getText();
// An excl total of 30.00 becomes 75.00 the same way.
_myexclpricetextvalue = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_myexclpricetextvalue))/_qty*(double)(Double.parseDouble(_quantity))));
_myexclprice.setText(_functions._checkmoney(_myexclpricetextvalue));
_myinclprice = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (6)]));
// Incl is excl plus the VAT rate percent: 75.00 at 15 gives 86.25, and the VAT label 11.25.
_inclprice = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_myexclpricetextvalue))+(double)(Double.parseDouble(_myexclpricetextvalue))*(double)(Double.parseDouble(_vatpercentage))/100.0));
_myinclprice.setText(_functions._checkmoney(_inclprice));
_myvatamount = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (5)]));
_vatamount = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_inclprice))-(double)(Double.parseDouble(_myexclpricetextvalue))));
_myvatamount.setText(_functions._checkmoney(_vatamount));
_marginamount = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (7)]));
// Margin is the new excl total less the new cost total, 75.00 − 62.50 = 12.50; a negative margin
// shows the warning.
_amount = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_myexclpricetextvalue))-(double)(Double.parseDouble(_exclprice))));
if ((double)(Double.parseDouble(_amount))<0) { 
_linenegative();
 };
_marginamount.setText(_functions._checkmoney(_amount));
// Base VAT and base excl in columns 14 and 15 scale the same way, so the sticker total follows the
// quantity.
_vatbase = BA.ObjectToString(_growset[(int) (14)]);
_vatbase = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_vatbase))/_qty*(double)(Double.parseDouble(_quantity))));
_growset[(int) (14)] = (Object)(_functions._checkmoney(_vatbase));
_exclbase = BA.ObjectToString(_growset[(int) (15)]);
_exclbase = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_exclbase))/_qty*(double)(Double.parseDouble(_quantity))));
_growset[(int) (15)] = (Object)(_functions._checkmoney(_exclbase));
_m.Initialize();
_m.Put((Object)("id"),_growset[(int) (13)]);
_linequantityvalue = ((double)(Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]))).getText())));
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_updatemap.Initialize();
_updatemap.Put((Object)("quantity"),(Object)(_linequantityvalue));
_updatemap.Put((Object)("exclPrice"),(Object)(_functions._checkmoney(_myexclpricetextvalue)));
_updatemap.Put((Object)("inculPrice"),(Object)(_functions._checkmoney(_inclprice)));
_updatemap.Put((Object)("VatAmount"),(Object)(_functions._checkmoney(_vatamount)));
// Unit prices are stored as line totals over the new quantity; 75.00 over 5 gives 15.00.
_updatemap.Put((Object)("uCostExcl"),(Object)(_functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_myexclpricetextvalue))/(double)(Double.parseDouble(_quantity))))));
_updatemap.Put((Object)("uCostIncl"),(Object)(_functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_inclprice))/(double)(Double.parseDouble(_quantity))))));
_updatemap.Put((Object)("VatAmountbase"),(Object)(_functions._checkmoney(BA.ObjectToString(_growset[(int) (14)]))));
_updatemap.Put((Object)("ExclAmountbase"),(Object)(_functions._checkmoney(BA.ObjectToString(_growset[(int) (15)]))));
// PriceOver is left as it was.
_dbutils._updaterecord2("tblsaleslines",_updatemap,_m);
_updateordertotals();
 };
// column 4: exclusive price overridden, recalculate incl, VAT and margin
if (_gcolindex==4) { 
// The user enters a new excl total for the line; incl, VAT and margin follow from it.
_functions._changetablecell(_tbllines,_growindex,_gcolindex,"New Exclusive Price");
_growset = (Object[])(((Object[])_tbllines.getItems().Get(_growindex)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_exclprice = BA.NumberToString(0);
_inclprice = BA.NumberToString(0);
_vatamount = BA.NumberToString(0);
_costexcl = BA.NumberToString(0);
_costincl = BA.NumberToString(0);
_pricefield = BA.NumberToString(0);
_quantity = "";
_quantity = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]))).getText();
_oldpriceexcl = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (3)]))).getText();
_pricevatpercentage = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (8)]))).getText();
_exclprice = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (4)]))).getText();
_myinclprice = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (6)]));
// Example: 80.00 at 15 percent gives an incl of 92.00 and VAT of 12.00.
_inclprice = BA.NumberToString((double)(Double.parseDouble(_exclprice))+(double)(Double.parseDouble(_exclprice))*(double)(Double.parseDouble(_pricevatpercentage))/100.0);
_myinclprice.setText(_functions._checkmoney(_inclprice));
_myvatamount = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (5)]));
_vatamount = BA.NumberToString((double)(Double.parseDouble(_inclprice))-(double)(Double.parseDouble(_exclprice)));
_myvatamount.setText(_functions._checkmoney(_vatamount));
_marginamount = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (7)]));
// Margin against the cost total: 80.00 − 62.50 = 17.50.
_amount = BA.NumberToString((double)(Double.parseDouble(_exclprice))-(double)(Double.parseDouble(_oldpriceexcl)));
if ((double)(Double.parseDouble(_amount))<0) { 
_linenegative();
 };
_marginamount.setText(_functions._checkmoney(_amount));
_m.Initialize();
_m.Put((Object)("id"),_growset[(int) (13)]);
_linequantityvalue = ((double)(Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]))).getText())));
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_updatemap.Initialize();
// Columns 14 and 15 and the stored base amounts stay at matrix prices, so the sticker total keeps
// the list price and processing posts the change to Interest.
_updatemap.Put((Object)("exclPrice"),(Object)(_functions._checkmoney(_exclprice)));
_updatemap.Put((Object)("inculPrice"),(Object)(_functions._checkmoney(_inclprice)));
_updatemap.Put((Object)("VatAmount"),(Object)(_functions._checkmoney(_vatamount)));
// Unit prices follow the new total over the current quantity.
_updatemap.Put((Object)("uCostExcl"),(Object)(_functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_exclprice))/(double)(Double.parseDouble(_quantity))))));
_updatemap.Put((Object)("uCostIncl"),(Object)(_functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_inclprice))/(double)(Double.parseDouble(_quantity))))));
// Flags the line as overridden; _updateline sets it back to 0 when it reprices.
_updatemap.Put((Object)("PriceOver"),(Object)(1));
_dbutils._updaterecord2("tblsaleslines",_updatemap,_m);
_updateordertotals();
 };
 break; }
case 6: {
// Ctrl+O only logs.
if (_ctrlhooked==__c.True) { 
__c.LogImpl("3275448048","price Overide",0);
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
catch (Exception e450) {
			ba.setLastException(e450);
__c.LogImpl("3275448055",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the order selected in the list; with no row selected (_csindexshop -1) nothing happens.
 * _txtfind_textchanged calls it with a null event.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _recid = null;
try { 
if (_csindexshop!=-1) { 
_recid = _tblmain.getSelectedRowValues();
// Column 1 is the reference, column 0 the id.
_csnameshop = BA.ObjectToString(_recid[(int) (1)]);
_csid = BA.ObjectToString(_recid[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
__c.LogImpl("3276037645",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the index only while a row is actually selected.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _recid) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
/**
 * Searches the list's reference column as the text changes, and loads the match that _findintable
 * selects.
 */
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Sales order form: a table of order lines plus total labels, priced from the price matrix for the
 * current shop, price list and customer.
 */
// Reloads the line's prices from the price matrix (marked up by the customer weight), saves it and refreshes its cells.
public String  _updateline(long _i) throws Exception{
Object[] _m = null;
anywheresoftware.b4j.objects.LabelWrapper _ll = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rslt = null;
anywheresoftware.b4a.objects.collections.List _b4jsqllist = null;
_m = (Object[])(_tbllines.getItems().Get((int) (_i))); 
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_rslt = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_b4jsqllist = new anywheresoftware.b4a.objects.collections.List();
_b4jsqllist.Initialize();
// Parameters bind in order: the stock id from column 12, the shop and the price list; with no
// matrix row the line is left unchanged.
_b4jsqllist.Add(_m[(int) (12)]);
_b4jsqllist.Add(_main._csshopid);
_b4jsqllist.Add(_pricelistid);
_rslt = _main._sqdb.ExecQuery2("SELECT clinventory.Barcode,clpricematrix.CostEx, clpricematrix.InventoryCode, clpricematrix.StoreCode, clpricematrix.PriceListCode, clpricematrix.PriceExcl, clpricematrix.PriceIncl, clpricematrix.VatRate, clinventory.Description, clinventory.Code, clinventory.DefaultUnit FROM clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id WHERE (((clinventory.Barcode)=?) AND ((clpricematrix.StoreCode)=?) AND ((clpricematrix.PriceListCode)=?));  ",(List)(_b4jsqllist));
try {
if (_rslt.NextRow())
 {anywheresoftware.b4a.objects.collections.Map _slineid = new anywheresoftware.b4a.objects.collections.Map();
_slineid.Initialize();
_slineid.Put("id",_m[(int) (13)]);
double _discount = 0;
double _quantity = 0;
// Quantity comes from the quantity label.
_quantity = (double)(Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (1)]))).getText()));
anywheresoftware.b4a.objects.collections.Map _maplineupdate = new anywheresoftware.b4a.objects.collections.Map();
_maplineupdate.Initialize();
_maplineupdate.Put("Description",_rslt.GetString("Description"));
_maplineupdate.Put("quantity",_quantity);
_maplineupdate.Put("unitofMeasure",_rslt.GetString("DefaultUnit"));
// Example with PriceExcl 10.00, PriceIncl 11.50, markup 5 and quantity 3: excl is 30.00 + 1.50 =
// 31.50 and incl 34.50 + 1.725 = 36.225, before _checkmoney.
_maplineupdate.Put("exclPrice",_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity+Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity*_customerweight/100)));
_maplineupdate.Put("inculPrice",_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceIncl"))*_quantity+Double.parseDouble(_rslt.GetString("PriceIncl"))*_quantity*_customerweight/100)));
_maplineupdate.Put("vatrate",_rslt.GetString("VatRate"));
// VAT is the marked-up incl less the marked-up excl, 36.225 − 31.50 = 4.725 before formatting.
_maplineupdate.Put("VatAmount",_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceIncl"))*_quantity+Double.parseDouble(_rslt.GetString("PriceIncl"))*_quantity*_customerweight/100-(Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity+Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity*_customerweight/100))));
// Unit prices carry the markup: 10.50 and 12.075 in the example.
_maplineupdate.Put("uCostExcl",Double.parseDouble(_rslt.GetString("PriceExcl"))+Double.parseDouble(_rslt.GetString("PriceExcl"))*_customerweight/100);
_maplineupdate.Put("uCostIncl",Double.parseDouble(_rslt.GetString("PriceIncl"))+Double.parseDouble(_rslt.GetString("PriceIncl"))*_customerweight/100);
// oCost keeps the matrix cost, which processing uses for the inventory and cost-of-sales rows.
_maplineupdate.Put("oCost",_rslt.GetString("CostEx"));
_maplineupdate.Put("ExclAmountbase",_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity+Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity*_customerweight/100)));
// Base VAT is taken from the excl price without markup: 10.00 × 3 × 15 / 100 = 4.50.
_maplineupdate.Put("VatAmountbase",_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity*Double.parseDouble(_rslt.GetString("VatRate"))/100)));
_maplineupdate.Put("SalesID",_csid);
_maplineupdate.Put("StockID",_rslt.GetString("Barcode"));
_maplineupdate.Put("quantity_adj",_quantity);
// Repricing clears any earlier price override.
_maplineupdate.Put("PriceOver",0);
// Discount holds the loyalty factor for this item and customer, which processing uses to earn
// points; a non-numeric barcode throws.
_maplineupdate.Put("Discount",_functions._checkloyalty((long) (Double.parseDouble(_rslt.GetString("Barcode"))),_customerid));
// Saves before the cells change, so the database is updated first and the display follows.
_dbutils._updaterecord2("tblsaleslines",_maplineupdate,_slineid);
double _slineqty = 0;
double _hs = 0;
_slineqty = (double)(Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (1)]))).getText()));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (0)]))).setText(_rslt.GetString("Description"));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (2)]))).setText(_rslt.GetString("DefaultUnit"));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (3)]))).setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("CostEx"))*_slineqty)));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (4)]))).setText(_functions._checkmoney(BA.ObjectToString(_maplineupdate.Get((Object)("exclPrice")))));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (5)]))).setText(_functions._checkmoney(BA.ObjectToString(_maplineupdate.Get((Object)("VatAmount")))));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (6)]))).setText(_functions._checkmoney(BA.ObjectToString(_maplineupdate.Get((Object)("inculPrice")))));
// Margin is the marked-up unit excl less cost, times quantity: (10.50 − 8.00) × 3 = 7.50. A
// negative margin shows the warning, but the line is already saved.
_hs = Double.parseDouble(_functions._checkmoney(BA.NumberToString((Double.parseDouble(_rslt.GetString("PriceExcl"))+Double.parseDouble(_rslt.GetString("PriceExcl"))*_customerweight/100-Double.parseDouble(_rslt.GetString("CostEx")))*_slineqty)));
if (_hs<0) {
_linenegative();
};
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (7)]))).setText(BA.NumberToString(_hs));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (8)]))).setText(_rslt.GetString("VatRate"));
// Columns 9 and 10 keep the marked-up unit prices.
_m[(int) (9)] = (Object)(Double.parseDouble(_rslt.GetString("PriceExcl"))+Double.parseDouble(_rslt.GetString("PriceExcl"))*_customerweight/100);
_m[(int) (10)] = (Object)(Double.parseDouble(_rslt.GetString("PriceIncl"))+Double.parseDouble(_rslt.GetString("PriceIncl"))*_customerweight/100);
_m[(int) (12)] = (Object)(_rslt.GetString("Barcode"));
// Columns 14 and 15 get the base VAT and base excl amounts that _updateordertotals sums into the
// sticker total.
_m[(int) (14)] = (Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceExcl"))*_slineqty*Double.parseDouble(_rslt.GetString("VatRate"))/100)));
_m[(int) (15)] = (Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceExcl"))*_slineqty)));
 };
} finally {
// The result set closes even when parsing fails; the exception then reaches the caller.
_rslt.Close();
}
return "";
}
/**
 * Rebuilds the total labels from the line rows: excl, VAT, incl and profit from label columns 4 to
 * 7, and the sticker total from stored columns 14 and 15. The real total equals the incl total. A
 * non-numeric label throws out before any label is set.
 */
public String  _updateordertotals() throws Exception{
String _totvatb = "";
String _totb = "";
String _totinclb = "";
String _profit = "";
int _ii = 0;
double _sumincl = 0;
double _uncommited_sp_excl = 0;
_disptot = 0;
_totb = BA.NumberToString(0);
_totvatb = BA.NumberToString(0);
_totinclb = BA.NumberToString(0);
_profit = BA.NumberToString(0);
Object[] _kb = new Object[0];
final int _limit = _tbllines.getItems().getSize()-1;
for(_ii = 0 ; _ii <= _limit ; _ii++)
{
    _kb = (Object[])(_tbllines.getItems().Get(_ii));
    // Running totals are kept as text and parsed back on each pass; lines at 115.00 and 57.50 give
    // an incl total of 172.5 before _checkmoney formats it.
    _totb = BA.NumberToString(Double.parseDouble(_totb)+Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_kb[(int) (4)]))).getText()));
    _totvatb = BA.NumberToString(Double.parseDouble(_totvatb)+Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_kb[(int) (5)]))).getText()));
    _totinclb = BA.NumberToString(Double.parseDouble(_totinclb)+Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_kb[(int) (6)]))).getText()));
    _sumincl = _sumincl+Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_kb[(int) (6)]))).getText());
    _profit = BA.NumberToString(Double.parseDouble(_profit)+Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_kb[(int) (7)]))).getText()));
    // sticker total: stored excl amount plus stored VAT amount of the line
    _uncommited_sp_excl = _uncommited_sp_excl+BA.ObjectToNumber(_kb[(int) (15)])+BA.ObjectToNumber(_kb[(int) (14)]);
}
;
_totex.setText(_functions._checkmoney(_totb));
_totincl.setText(_functions._checkmoney(_totinclb));
_totvat.setText(_functions._checkmoney(_totvatb));
// For the two lines above, with base amounts of 100.00 + 15.00 and 50.00 + 7.50, the sticker total
// is 172.50, equal to the real total.
_stickertotal.setText(_functions._checkmoney(BA.NumberToString(_uncommited_sp_excl)));
_realtotal.setText(_functions._checkmoney(_totinclb));
_profittotal.setText(_functions._checkmoney(_profit));
return "";
}
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception {
// Stores the sender so Sender(ba) works inside the called sub.
BA.senderHolder.set(_sender);
// Only the resize event is dispatched by name; any other name returns SubNotFound.
if (BA.fastSubCompare(_sub, "PNL_RESIZE")) return _pnl_resize(((Number)_args[0]).doubleValue(), ((Number)_args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
