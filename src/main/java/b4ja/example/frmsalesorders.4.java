package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.LabelWrapper;

public class frmsalesorders extends B4AClass.ImplB4AClass implements BA.SubDelegator{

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
public b4ja.example.frminventoryview _i_view = null;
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
public b4ja.example.frmcustomerview _c_view = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnpackrep = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _termstype = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _amountdue = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnltable = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnldata = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlbuts = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btntest = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnproforma = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4ja.example.main _main = null;
public b4ja.example.dbutils _dbutils = null;
/**
 * Loads the order whose id is in _csid from _cstablename into the form. It clears the form first,
 * so a missing row leaves the fields empty. Button visibility is then left as it was before the
 * call.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _arg = null;
_cleardata();
_thenode.setVisible(__c.True);
_arg = new anywheresoftware.b4a.objects.collections.List();
_arg.Initialize();
_arg.Add((Object)(_csid));
// Any exception in here is only logged. A failure part-way (for example at the price-list parse)
// also skips the lines, totals and history loading further down.
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("Select * from "+_cstablename+" where id=?",_arg);
// The id should match at most one row. If several match, each one overwrites the fields, so the
// last row wins.
while (_rs.NextRow()) {
_btnsave.setEnabled(__c.True);
_f_date.setText(_rs.GetString("F_Date"));
_reference.setText(_rs.GetString("Reference"));
_dperiod.setText(_rs.GetString("DPeriod"));
// The customer column is parsed as a double and truncated, so "12.0" gives 12. A non-numeric or
// null value becomes 0 and sends the order down the cash-sale branch below.
try {
_customerid = (long)(Double.parseDouble(_rs.GetString("Customer")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_customerid = (long) (0);
 };
_customername.setText(_rs.GetString("CustomerName"));
_salesrep.setText(_rs.GetString("SalesRep"));
// The text shows the label that _getini returns for the stored value, while the tag keeps the raw
// stored value. The routing check further down compares this text, not the tag.
_collecordeliver.setText(BA.ObjectToString(_main._lt._getini(_rs.GetString("collecordeliver"),_rs.GetString("collecordeliver"))));
_deliveryinstructions.setText(_rs.GetString("deliveryInstructions"));
_ordernumber.setText(_rs.GetString("OrderNumber"));
// Each tag holds the value as read from the record, separate from whatever the user later types
// into the field.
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
_typeofsale.setTag((Object)(_rs.GetString("TypeOfSale")));
// No customer on the order: treat it as a cash sale with the default price list
if (_customerid==0) { 
_customername.setText(BA.ObjectToString(""));
_customername.setTag((Object)(""));
_customerbalance.setText(BA.ObjectToString(""));
// A non-numeric DefaultPriceList throws here and ends the whole load through the outer catch.
_pricelistid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select DefaultPriceList from tblversion")));
_setsale(__c.True,BA.ObjectToString(_main._lt._getini("No Card","No Card")));
 }else {
_customername.setText(_rs.GetString("CustomerName"));
_customername.setTag((Object)(_rs.GetString("CustomerName")));
_amountdue.setText(_rs.GetString("AmountDue"));
_amountdue.setTag((Object)(_amountdue.getText()));
_getcustomerdetails();
 };
// All four action buttons start hidden. Each one is shown only when the rights map for the
// matching scope holds exactly "Yes".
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
_poplines();
_updateordertotals();
_refreshhistory();
// With routing integration on, this overrides the rights check above. Process is shown only when
// the displayed collect/deliver text is exactly "Collect", and hidden otherwise even if the user
// has the right.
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
 * Sets every field to its starting value. _cstablename is the table _ccpopselected reads, and
 * _csformsec is the form's section name.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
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
_paymentmethod = "Card";
_cusactive = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_customerid = (long) (0);
_customerweight = 0;
_cscustloytyactive = __c.False;
_iscod = __c.False;
_csformsec = "Sales Orders";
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
 * Deletes from tblsaleslines the stored line behind each blank table row. A row counts as blank
 * when column 0 is empty or column 1 reads exactly "0". The table items are not removed, so
 * indexes stay stable during the loop.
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
// The upper bound is taken once before the loop. That is correct here because the loop never
// changes the item count. An empty table gives -1 and the body never runs.
final int limit = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
// The flag is reset for each row, so one blank row does not mark the rows after it.
_flg = __c.False;
_nl = (Object[])(_tbllines.getItems().Get(_i));
// Columns 0 and 1 must hold Label nodes. A different node type throws outside the try and stops
// the whole method.
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nl[(int)(0)])));
if ((_lbl.getText()).equals("")) { 
_flg = __c.True;};
_lbl = (anywheresoftware.b4j.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nl[(int)(1)])));
// A value such as "0.00" or "0.0" is not equal to "0", so such a line is kept.
if ((_lbl.getText()).equals(BA.NumberToString(0))) { 
_flg = __c.True;};
if (_flg==__c.True) { 
try {
// Column 13 carries the line's database id, which is used as the delete key.
_headid = (long)(BA.ObjectToLongNumber(_nl[(int)(13)]));
_args = new anywheresoftware.b4a.objects.collections.Map();
_args.Initialize();
_args.Put((Object)("id"),(Object)(_headid));
// A failed delete is logged and the loop moves on to the next row.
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
 * Empties the header fields and their tags, both tables and the running balances. The date field
 * and _pricelistid are not touched here; _ccpopselected sets the date from the record it loads.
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
}
