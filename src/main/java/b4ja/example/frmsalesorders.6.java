package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Button;

public class frmsalesorders extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    

    public Common __c = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    public String _csid = "";
    public boolean _recinsert = false;
    public int _growindex = 0;
    public int _gcolindex = 0;
    public boolean _ctrlhooked = false;
    public String _datedue = "";
    public long _pricelistid = 0L;
    public TextInputControlWrapper.TextFieldWrapper _cusactive = null;
    public long _customerid = 0L;
    public double _customerweight = 0;
    public boolean _cscustloytyactive = false;
    public boolean _iscod = false;
    public String _csformsec = "";
    public b4ja.example.frminventoryview _i_view = null;
    public ButtonWrapper _btnadd = null;
    public ButtonWrapper _btndelete = null;
    public TextInputControlWrapper.TextFieldWrapper _customername = null;
    public TextInputControlWrapper.TextFieldWrapper _collecordeliver = null;
    public TableViewWrapper _tbllines = null;
    public LabelWrapper _totincl = null;
    public LabelWrapper _totvat = null;
    public LabelWrapper _totex = null;
    public ButtonWrapper _btnprocess = null;
    public LabelWrapper _realtotal = null;
    public LabelWrapper _stickertotal = null;
    public TextInputControlWrapper.TextFieldWrapper _cashcustomer = null;
    public TextInputControlWrapper.TextFieldWrapper _blockreason = null;
    public double _totbal = 0;
    public double _balance = 0;
    public LabelWrapper _profittotal = null;
    public anywheresoftware.b4a.objects.collections.Map _lstprint = null;
    public TextInputControlWrapper.TextFieldWrapper _phone1 = null;
    public TextInputControlWrapper.TextFieldWrapper _phone2 = null;
    public TextInputControlWrapper.TextFieldWrapper _delphone = null;
    public TextInputControlWrapper.TextFieldWrapper _termstype = null;
    public TextInputControlWrapper.TextFieldWrapper _amountdue = null;
    public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public String  _getcustomerdetails() throws Exception{
SQL.ResultSetWrapper _curcm = null;
double _results = 0;
List _params = null;
_iscod = anywheresoftware.b4a.keywords.Common.False;
_phone1.setText("");
_phone2.setText("");
_delphone.setText("");
_balance = 0;
_params = new List();
_params.Initialize();
_params.Add((Object)(_customerid));
// Reset before the lookup so that an unknown customer id leaves no phones, balance or COD flag
// from the previous customer.
_curcm = main._sqdb.ExecQuery2("SELECT clcustomers.PaymentTerms, clcustomers.id, clcustomers.BlockReason, clcustomers.PriceWeight, clcustomers.Barcode, clcustomers.Surname, clcustomers.FirstName, clcustomers.CreditLimit, clcustomers.CurrentStatus, clcustomers.CashCustomer, clcustomers.DefaultPriceList, clcustomers.Phone1, clcustomers.Phone2, clcustomers.DelPhone,LoyaltyActive,TempLimitIncrease FROM clcustomers WHERE (((clcustomers.id)=?));  ",_params);
while (_curcm.NextRow()) {
_cusactive.setText(_curcm.GetString("CurrentStatus"));
_cashcustomer.setText(main._lt._getini(_curcm.GetString("CashCustomer"),_curcm.GetString("CashCustomer")));
_cashcustomer.setTag((Object)(_curcm.GetString("CashCustomer")));
// Price weight is the global AccountsPer plus the customer's own PriceWeight, e.g. 5 + 10 gives
// 15.
_results = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion")));
_customerweight = _results+functions._checkdouble(_curcm.GetString("PriceWeight"),0);
_pricelistid = (long)(Double.parseDouble(_curcm.GetString("DefaultPriceList")));
// Credit available: limit plus temporary increase plus the transactional account balance
_results = functions._checkdouble(_curcm.GetString("CreditLimit"),0)+functions._checkdouble(_curcm.GetString("TempLimitIncrease"),0);
// The account balance here is credits minus debits on the transactional account only, e.g. limit
// 1000 + temp 200 + (300 - 800) gives 700 available.
_results = _results+functions._checkdouble(main._sqdb.ExecQuerySingleResult2("select Sum(cramount)-Sum(DRAmount) as Balanc from clcustomertransactions where AccountCode=?  and (subaccount is null or subaccount like 'Transactional Account')",_params),0);
// Rounded through checkmoney as text and parsed back, so the value compared below is the
// money-formatted figure.
_totbal = (double)(Double.parseDouble(functions._checkmoney(BA.NumberToString(_results))));
// This balance runs the other way, debits minus credits, and covers every subaccount, so it is not
// the same figure as _totbal.
_balance = functions._checkdouble(main._sqdb.ExecQuerySingleResult2("select Sum(dramount)-Sum(crAmount) as Balanc from clcustomertransactions where AccountCode=? ",_params),0);
_blockreason.setText(_curcm.GetString("BlockReason"));
// A null or non-numeric PaymentTerms throws here and leaves the method, because this call is not
// inside a try.
_getduedate((long)(Double.parseDouble(_curcm.GetString("PaymentTerms"))));
_phone1.setText(functions._checknull(_curcm.GetString("Phone1"),""));
_phone2.setText(functions._checknull(_curcm.GetString("Phone2"),""));
_delphone.setText(functions._checknull(_curcm.GetString("DelPhone"),""));
try {
// The try makes a null LoyaltyActive count as not active instead of stopping the load.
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
// The order matters. An inactive account is blocked even if it is a cash customer, and cash
// customers skip the credit check below.
if ((_cusactive.getText()).equals("Active") == false) { 
_setsale(anywheresoftware.b4a.keywords.Common.False,_blockreason.getText());
 }else if((_cashcustomer.getTag()).equals((Object)("Cash"))) { 
_setsale(anywheresoftware.b4a.keywords.Common.True,main._lt._getini("Cash Customer","Cash Customer"));
// Cash customers use their own PriceWeight without AccountsPer, e.g. 10 rather than 15.
_customerweight = (double)(Double.parseDouble(_curcm.GetString("PriceWeight")));
 }else if(_totbal<0) { 
// Negative available credit blocks the sale and shows the shortfall as the reason.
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
// The customer is cash on delivery only when their terms id equals the cod id in tblversion.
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
public String  _getduedate(long _term) throws Exception{
// Terms of 0 or below are not a valid cltermstypes id, so they take the default plan.
if (_term>0) { 
// This sets the date format for the whole app, not only for this lookup.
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

public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _r = null;
// The layout must load before the hooks below, because it creates the controls they target.
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmSalesOrders");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
// Hook key events of the main controls
_r = new Reflection();
_r.Target = (Object)(_tbllines.getObject());
// The event prefix picks the handler, e.g. "Pnl" key events arrive at _pnl_event.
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
// Loads the rights maps read below, so it must run before the visibility checks.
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
_dolang();
_prephistory();
// Tag "s" marks these total labels; set after _dolang and _prephistory have run.
_totex.setTag((Object)("s"));
_totincl.setTag((Object)("s"));
_totvat.setTag((Object)("s"));
_realtotal.setTag((Object)("s"));
_stickertotal.setTag((Object)("s"));
_profittotal.setTag((Object)("s"));
return "";
}
public String  _inventoryview_action() throws Exception{
ButtonWrapper _btnspawn = null;
try {
_btnspawn = new ButtonWrapper();
// The sender is the clicked View button in a line row.
_btnspawn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(_btnspawn,(Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The button's tag holds the stock id
if (BA.ObjectToNumber(_btnspawn.getTag())>0) { 
// The inventory view is created once on first use and reused after that.
if (_i_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_i_view._initialize(ba);
 };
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
public String  _linenegative() throws Exception{
frmdialog _f = null;
_f = new frmdialog();
_f._initialize(ba,main._mainform,main._lt._dot("Error"),main._lt._dot("This line has a negative GP. Please check cost price !"),"");
_f._show();
return "";
}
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
// Only KEY_PRESSED of Control, N or D is handled; any other key code is logged.
switch (BA.switchObjectToInt(_icode,"CONTROL","N","D")) {
case 0: {
// Stays true until Control is released, so N counts as Ctrl+N only while Control is held.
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
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
public String  _poplines() throws Exception{
List _wds = null;
int _i = 0;
SQL.ResultSetWrapper _lclines = null;
List _ins = null;
List _cols = null;
// -1 means no cell is selected after the table is rebuilt.
_growindex = -1;
_gcolindex = -1;
// Column widths; a width of 0 hides the column
_wds = new List();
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
// Cleared before the query, so if the load fails the table is left empty rather than holding
// another order's lines.
_tbllines.getItems().Clear();
// Ordered by id so the lines appear in the order they were entered.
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
// Sorting is turned off so that row positions match the order of the lines.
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
// Set after the columns are rebuilt; editing works on single cells, not whole rows.
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
