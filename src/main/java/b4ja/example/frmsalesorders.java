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

public class frmsalesorders extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static HashMap<String, Method> htSubs;

    /**
     * Builds the FxBA once per instance and loads the sub table only on first use, then shares
     * that static table with every later instance of this class.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new FxBA("b4ja.example", "b4ja.example.frmsalesorders", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        // In shell mode class_globals is called through reflection; otherwise it is raised as an
        // event. Either way the globals are set up before the instance is used.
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
public long _csindexshop = 0L;
public String _cstablename = "";
public String _csid = "";
public boolean _recinsert = false;
public String _csfindval = "";
public String _csnameshop = "";
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
public boolean _ctrlhooked = false;
public String _datedue = "";
public long _pricelistid = 0L;
public double _disptot = 0;
public String _paymentmethod = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cusactive = null;
public long _customerid = 0L;
public double _customerweight = 0;
public boolean _cscustloytyactive = false;
public boolean _iscod = false;
public String _csformsec = "";
public frminventoryview _i_view = null;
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
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblhistory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _deliveryinstructions = null;
public anywheresoftware.b4j.objects.LabelWrapper _totincl = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvat = null;
public anywheresoftware.b4j.objects.LabelWrapper _totex = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrouting = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.LabelWrapper _realtotal = null;
public anywheresoftware.b4j.objects.LabelWrapper _stickertotal = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cashcustomer = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _blockreason = null;
public double _totbal = 0;
public double _balance = 0;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _customerbalance = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.LabelWrapper _profittotal = null;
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
 * Inserts a line with quantity 1 and zero amounts for the current sale and shows it in the lines
 * table. Any failure is logged and swallowed, so callers always get "".
 */
public String  _addblanklinetodatabase() throws Exception{
try {
Map _newline = new Map();
_newline.Initialize();
_newline.Put("Description","");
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
// The new line's id is taken as the highest id for this SalesID. This holds only while no other
// line for the same sale is inserted in between.
long _newlineid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblsaleslines where SalesID="+_csid));
SQL.ResultSetWrapper _resultsales = _main._sqdb.ExecQuery("select * from tblsaleslines where id="+BA.NumberToString(_newlineid));
while (_resultsales.NextRow()) {
// The stored ocost value is passed as the unit cost, so a fresh line shows a cost total of 0 times
// 1.
_addrow(BA.NumberToString(_newlineid),_resultsales.GetString("Description"),_resultsales.GetString("quantity"),_resultsales.GetString("unitofMeasure"),_resultsales.GetString("ocost"),_resultsales.GetString("exclPrice"),_resultsales.GetString("inculPrice"),_resultsales.GetString("VatAmount"),_resultsales.GetString("vatrate"),_resultsales.GetString("uCostIncl"),_resultsales.GetString("uCostExcl"),_resultsales.GetString("SalesID"),_resultsales.GetString("StockID"),_resultsales.GetString("VatAmountbase"),_resultsales.GetString("ExclAmountbase"));
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3275709980",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one lines-table row. Cells 0 to 8 are display labels and the rest keep raw values by
 * fixed position, so other code that reads cells by index (stock id at 12, line id at 13) depends
 * on this order.
 */
public String  _addrow(String _lineid,String _desc,String _qty,String _unitofm,String _ucost,String _p1,String _p2,String _vatamnt,String _vatrate,String _ucostincl,String _ucostexcl,String _sid,String _stid,String _vatamntb,String _exclambase) throws Exception{
LabelWrapper _lbldesc = new LabelWrapper();
_lbldesc.Initialize(ba,"");
_lbldesc.setStyle("-fx-text-fill: Blue;");
_lbldesc.setText(_desc);
// The tag is read before the row is added, so it holds the item count minus one at that moment.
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
// Unit cost times quantity, for example 12.50 x 4 = 50. Double.parseDouble throws if either text
// is empty or not a number.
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
// Margin per unit times quantity, for example (15.00 - 12.50) x 4 = 10.
_lbldiff.setText(_functions._checkmoney(BA.NumberToString((Double.parseDouble(_ucostexcl)-Double.parseDouble(_ucost))*Double.parseDouble(_qty))));
_lbldiff.setTag(_tbllines.getItems().getSize()-1);
LabelWrapper _lblvatrate = new LabelWrapper();
_lblvatrate.Initialize(ba,"");
_lblvatrate.setText(_vatrate);
_lblvatrate.setTag(_tbllines.getItems().getSize()-1);
ButtonWrapper _btnview = new ButtonWrapper();
_btnview.Initialize(ba,"InventoryView");
_btnview.setText("...");
_btnview.setTag(_stid);
// Columns 9 to 15 keep the raw line values, the last column is the stock lookup button
_tbllines.getItems().Add(new Object[]{_lbldesc.getObject(),_lblqty.getObject(),_lblunit.getObject(),_lblcosttotal.getObject(),_lblp1.getObject(),_lblvatamnt.getObject(),_lblp2.getObject(),_lbldiff.getObject(),_lblvatrate.getObject(),_ucostexcl,_ucostincl,_sid,_stid,_lineid,_vatamntb,_exclambase,_btnview.getObject()});
return "";
}
public String  _addrowhistory(String _lineid,String _desc,String _qty,String _unitofm,boolean _processd,String _orderstatus,String _invref) throws Exception{
LabelWrapper _lblprocessed = new LabelWrapper();
_lblprocessed.Initialize(ba,"");
if (_processd) { 
_lblprocessed.setStyle("-fx-text-fill: Black;-fx-background-color: green;");
_lblprocessed.setText("Yes");
 }else {
_lblprocessed.setStyle("-fx-text-fill: Black;");
_lblprocessed.setText("No");
 };
String _processed;
// Status "0" shows Pending and "1" shows Processed. Any other status text shows as Canceled.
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
public String  _amountdue_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _ref = new Reflection();
_ref.Target = _event.getObject();
BA.ObjectToString(_ref.RunMethod("getCharacter"));
String _action = BA.ObjectToString(_ref.RunMethod("getCode"));
BA.ObjectToString(_ref.RunMethod("getText"));
// Only KEY_RELEASED is acted on, so a held key does not trigger the override more than once.
switch (BA.switchObjectToInt(BA.ObjectToString(_ref.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
 break; }
case 1: {
// The back quote key lets an authorised user override the due amount
switch (BA.switchObjectToInt(_action,"BACK_QUOTE")) {
case 0: {
// The override needs the matching security right. The input box starts with the current amount,
// and its result replaces the field text.
if (_functions._confirmauthority("Please confirm Overide on Due Amount","bo_form_sales_allowdueoveride",_main._sec._bo_form_sales_allowdueoveride)) { 
mdinputbox _ib = new mdinputbox();
_ib._initialize(ba);
_amountdue.setText(_ib._show("Amount Due","Please enter a new Due Amount",_amountdue.getText()));
 };
 break; }
default: {
// Every other released key is only logged.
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
public String  _btnadd_action() throws Exception{
String _nextref = _functions._getnextref(_cstablename,"CI");
_csfindval = _nextref;
// This sets the date format globally, so it also affects later DateTime.Date calls elsewhere.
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
_newsale.Put("Customer",0);
_newsale.Put("CustomerName"," ");
_newsale.Put("TypeOfSale","Cash");
Map _where = new Map();
_where.Initialize();
_where.Put("id",_csid);
_dbutils._insertsingle(_cstablename,_newsale,true);
// The new sale's id is taken as this user's highest id. A second insert by the same user before
// this query would be picked up instead.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
_refreshdata();
_tblmain.ScrollTo(0);
_recinsert = false;
_btnsave.setEnabled(true);
_f_date.RequestFocus();
// Re-read after the refresh so that the blank line is attached to this user's newest sale.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// The blank line has to be added after _csid points at the new sale, because the line stores _csid
// as its SalesID.
_addblanklinetodatabase();
_ccpopselected();
return "";
}
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
public String  _btndelete_action() throws Exception{
frmdialog _dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
boolean _opt = BA.ObjectToBoolean(_dlg._show());
if (_opt) { 
// A second confirmation is needed only when the security setting asks for it. If it fails, the
// method returns without deleting or refreshing.
if (_main._sec._redelete.Get("Confirm").equals("Yes")) { 
if (!_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) { 
return "";
 };
 };
// The sale is marked as deleted and released from routing and driver sheets
_main._sqdb.ExecNonQuery("update tblsales set processed=3 where id="+_csid);
// Routing rows of type '1' that point at this sale get status '9' and lose the sale link.
_main._sqdb.ExecNonQuery("update tblrouting set RoutingStatus='9',salesID=0 where RouteType='1' and salesID="+_csid);
List _args = new List();
_args.Initialize();
_args.Add(_csid);
// Driver-sheet lines for this sale are cleared and their amounts zeroed. A parameter is used here,
// while the earlier statements concatenate _csid.
_main._sqdb.ExecNonQuery2("update tbldriversheetslines set drivertripsid=0,salesinvoiceID=0,TotalDueNow=0,InvoiceTotal=0 where salesinvoiceID=?",_args);
 };
// The table is refreshed even when the user declines the delete.
_refreshdata();
return "";
}
public String  _btnexcelexport_action() throws Exception{
_savetable();
return "";
}
public String  _btnitemsadd_action() throws Exception{
List _selected = new List();
frmsalesordersscanitems _ifrm = new frmsalesordersscanitems();
_ifrm._initialize(ba,_main._mainform);
_selected = _ifrm._show();
// An empty selection leaves the lines and totals unchanged.
if (_selected.getSize()>0) { 
final int _limit = _selected.getSize()-1;
for (int _i = 0; _i <= _limit; _i++) {
// Each selected item relies on the new blank line being appended as the last row. Its index is
// then taken from the current table size.
_addblanklinetodatabase();
_growindex = _tbllines.getItems().getSize()-1;
// Column 12 holds the stock id of the line
((Object[])(_tbllines.getItems().Get(_growindex)))[12] = _selected.Get(_i);
// The stock id is written into the row before _updateline, so the update works with the selected
// item.
_updateline(_growindex);
 }
// The lines are reloaded and the totals recalculated once after the loop, not once for each item.
_poplines();
_updateordertotals();
 };
return "";
}
public String  _btnprint_action() throws Exception{
return "";
}
}
