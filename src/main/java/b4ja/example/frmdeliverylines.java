/*
 * Edits one delivery line in a JavaFX form and pushes it into the main deliveries table.
 * _initialize must run first: it sets up the BA context, loads the layout and, when editing an
 * existing row, copies that row's values into the text fields. _show then blocks until the form
 * closes. Focus handlers record which field has focus in _cscurrentfocus, and the two unit-cost
 * text handlers recompute the VAT and line totals only while their own field has focus. Typing a
 * non-numeric stock id opens a lookup, and pressing Enter fills the item details from the
 * inventory table by barcode. The add button either appends a new row and clears the fields for
 * the next entry, or replaces the edited row and closes the form.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

/**
 * Each instance backs one open form; the view wrappers and edit flags are per-instance fields that
 * _class_globals resets.
 */
public class frmdeliverylines extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table loaded on the first initialization of the class and then shared by the BA of every
     * later instance.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context only on the first call for this instance, then runs _class_globals,
     * either by reflection in shell mode or by raising the class_globals event, so fields are
     * reset before _initialize loads the layout.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdeliverylines", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmdeliverylines.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.TableViewWrapper _ttable = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndone = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _stockid = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _deliveryunit = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _amountdelivered = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatrate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _ucostexcl = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _ucostincl = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _exclprice = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatamount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inculprice = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _deliveryid = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _id = null;
/**
 * Name of the field that last gained focus. The unit-cost text handlers compare against it, so
 * only the field being typed into drives a recompute, and their writes to the other cost field
 * don't trigger a recompute back.
 */
public String _cscurrentfocus = "";
/**
 * True when editing row _recreditrowid of the passed table rather than adding a line; selects
 * replace-and-close or add-and-clear in _btnadd_action.
 */
public boolean _recredit = false;
public int _recreditrowid = 0;
public b4j.example.jstringfunctions _sf = null;
public boolean _stockinedit = false;
/**
 * Delivery unit as it was at load or stock lookup, passed with the current unit to the conversion
 * check before a row is saved.
 */
public String _originaldefaultunit = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _amountdelivered_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "AmountDelivered";};
return "";
}
public String  _btnadd_action() throws Exception{
// The conversion check runs before either branch, with the unit as typed and the unit captured on
// load or lookup.
_functions._checkconvertionfactor(_deliveryunit.getText(),_originaldefaultunit);
if (_recredit==__c.False) { 
// Arguments follow the order in which _initialize reads a row (indices 2, 3, 4, then 7 to 14),
// with two empty strings between the amount and the unit.
_main._fm_deliveries._addrow(_deliveryid.getText(),_stockid.getText(),_amountdelivered.getText(),"","",_deliveryunit.getText(),_description.getText(),_exclprice.getText(),_vatrate.getText(),_inculprice.getText(),_vatamount.getText(),_ucostexcl.getText(),_ucostincl.getText());
// Clearing every field readies the form for the next line, and focus returns to the stock id so
// entry can go on without closing.
_deliveryid.setText("");
_stockid.setText("");
_amountdelivered.setText("");
_deliveryunit.setText("");
_description.setText("");
_exclprice.setText("");
_vatrate.setText("");
_inculprice.setText("");
_vatamount.setText("");
_ucostexcl.setText("");
_ucostincl.setText("");
_stockid.RequestFocus();
 }else {
// Editing mode writes back into the same row index that _initialize read, then closes, which ends
// the blocking _show.
_main._fm_deliveries._replacerow(_recreditrowid,_deliveryid.getText(),_stockid.getText(),_amountdelivered.getText(),"","",_deliveryunit.getText(),_description.getText(),_exclprice.getText(),_vatrate.getText(),_inculprice.getText(),_vatamount.getText(),_ucostexcl.getText(),_ucostincl.getText());
_frm.Close();
 };
return "";
}
public String  _btndone_action() throws Exception{
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_ttable = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndone = new anywheresoftware.b4j.objects.ButtonWrapper();
_stockid = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_deliveryunit = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_amountdelivered = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_vatrate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_ucostexcl = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_ucostincl = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_exclprice = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_vatamount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_inculprice = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_deliveryid = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_id = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cscurrentfocus = "";
_recredit = false;
_recreditrowid = 0;
_sf = new b4j.example.jstringfunctions();
_stockinedit = false;
_originaldefaultunit = "";
return "";
}
public String  _deliveryunit_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "DeliveryUnit";};
return "";
}
public String  _deliveryunit_textchanged(String _old,String _new) throws Exception{
if ((_cscurrentfocus).equals("DeliveryUnit")) { 
 };
return "";
}
/**
 * Row items must be Object arrays with at least 15 elements; a _rowid outside the table's items or
 * a shorter array throws before any field is filled.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.TableViewWrapper _table,boolean _recredit,int _rowid) throws Exception{
innerInitialize(_ba);
Object[] _element = null;
// innerInitialize must come first so the form and view wrappers exist from _class_globals; the
// layout is loaded into a 430 by 530 form.
_frm.Initialize(ba,"forms",430.0,530.0);
_frm.getRootPane().LoadLayout(ba,"frmDeliveryLines");
_ttable = _table;
// The field keeps the mode for _btnadd_action, while the parameter drives the branch below.
this._recredit = _recredit;
if (_recredit==__c.True) { 
_recreditrowid = _rowid;
_element = (Object[])(_table.getItems().Get(_rowid));
_deliveryid.setText(BA.ObjectToString(_element[(int) (2)]));
_stockid.setText(BA.ObjectToString(_element[(int) (3)]));
_amountdelivered.setText(BA.ObjectToString(_element[(int) (4)]));
_deliveryunit.setText(BA.ObjectToString(_element[(int) (7)]));
// Captured before the "null" cleanup below, so a missing unit leaves this holding the text "null"
// while the field shows empty.
_originaldefaultunit = _deliveryunit.getText();
_description.setText(BA.ObjectToString(_element[(int) (8)]));
_exclprice.setText(BA.ObjectToString(_element[(int) (9)]));
_vatrate.setText(BA.ObjectToString(_element[(int) (10)]));
_inculprice.setText(BA.ObjectToString(_element[(int) (11)]));
_vatamount.setText(BA.ObjectToString(_element[(int) (12)]));
_ucostexcl.setText(BA.ObjectToString(_element[(int) (13)]));
_ucostincl.setText(BA.ObjectToString(_element[(int) (14)]));
// missing row values arrive as the text "null"; show them as empty fields
if ((_deliveryid.getText()).equals("null")) { 
_deliveryid.setText("");};
if ((_stockid.getText()).equals("null")) { 
_stockid.setText("");};
if ((_amountdelivered.getText()).equals("null")) { 
_amountdelivered.setText("");};
if ((_deliveryunit.getText()).equals("null")) { 
_deliveryunit.setText("");};
if ((_description.getText()).equals("null")) { 
_description.setText("");};
if ((_exclprice.getText()).equals("null")) { 
_exclprice.setText("");};
if ((_vatrate.getText()).equals("null")) { 
_vatrate.setText("");};
if ((_inculprice.getText()).equals("null")) { 
_inculprice.setText("");};
if ((_vatamount.getText()).equals("null")) { 
_vatamount.setText("");};
if ((_ucostexcl.getText()).equals("null")) { 
_ucostexcl.setText("");};
if ((_ucostincl.getText()).equals("null")) { 
_ucostincl.setText("");};
 }else {
// A new line has no row to replace, so the index is set to zero.
_recreditrowid = (int) (0);
 };
return "";
}
public String  _show() throws Exception{
// Blocks until _frm.Close is called, by Done or by Add in editing mode.
_frm.ShowAndWait();
return "";
}
/**
 * Runs on Enter in the stock id field, with the typed text bound as the barcode parameter. Each
 * matching row overwrites VAT rate, description and unit, so with several matches the last one
 * wins, and with none the fields keep their text.
 */
public String  _stockid_action() throws Exception{
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _parameters = null;
_rs = new SQL.ResultSetWrapper();
_parameters = new anywheresoftware.b4a.objects.collections.List();
_parameters.Initialize();
_parameters.Add((Object)(_stockid.getText()));
_rs = _main._sqdb.ExecQuery2("select * from clinventory where `barcode`=?",_parameters);
while (_rs.NextRow()) {
_vatrate.setText(_rs.GetString("VatRate"));
_description.setText(_rs.GetString("Description"));
_deliveryunit.setText(_rs.GetString("PurchaseUnit"));
// Reset here so a later unit change is checked against the item's purchase unit.
_originaldefaultunit = _deliveryunit.getText();
 }
;
_rs.Close();
// The result set is closed before focus moves on to the quantity.
_amountdelivered.RequestFocus();
return "";
}
/**
 * Gaining focus sets _stockinedit; the log on losing focus fires only if a numeric text change has
 * cleared the flag since then.
 */
public String  _stockid_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "StockId";
_stockinedit = __c.True;
 }else {
if (_stockinedit==__c.False) { 
__c.LogImpl("3114753542","Has lost focus",0);
 };
 };
return "";
}
public String  _stockid_textchanged(String _old,String _new) throws Exception{
b4ja.example.frmlookup _lkp = null;
anywheresoftware.b4a.objects.collections.List _clms = null;
// Empty text, as after clearing on add, does nothing.
if ((_stockid.getText()).equals("") == false) { 
// non-numeric input is treated as a search text for the stock lookup
if (_functions._validateonlynumbers(_stockid.getText())==__c.False) { 
_stockinedit = __c.True;
_lkp = new b4ja.example.frmlookup();
_clms = new anywheresoftware.b4a.objects.collections.List();
_clms.Initialize();
_clms.Add((Object)("Code"));
_clms.Add((Object)("Description"));
_clms.Add((Object)("Barcode"));
// The lookup searches the inventory table over the Code, Description and Barcode columns, seeded
// with the typed text, and is shown over the main form.
_lkp._initialize(ba,_main._mainform,"Stock Items Search","clinventory",_clms,"code",(long) (0),(long) (2),_stockid.getText(),__c.True,_main._csgenericwidths,"non",__c.False);
// Clearing the focus name keeps the cost handlers from reacting until a field gains focus again.
_cscurrentfocus = "";
try { 
// The lookup's result replaces the typed text, which raises this handler again with the new value;
// if showing fails, the error is logged and the typed text stays.
_stockid.setText(_lkp._show());
 } 
       catch (Exception e10) {
			ba.setLastException(e10);Common.LogImpl("3114622480",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
// All-digit text is taken as a code typed in directly, so no lookup opens.
_stockinedit = __c.False;
 };
 };
return "";
}
public String  _ucostexcl_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "uCostExcl";};
return "";
}
/**
 * Example with cost excl 100, VAT rate 15 and amount 2: VAT per unit 15, cost incl 115, VAT amount
 * 30, excl price 200, incl price 230.
 */
public String  _ucostexcl_textchanged(String _old,String _new) throws Exception{
double _vatpu = 0;
_vatpu = 0;
if ((_cscurrentfocus).equals("uCostExcl")) { 
try { 
// VAT per unit from the VAT-exclusive unit cost
_vatpu = (double) ((double)(Double.parseDouble(_ucostexcl.getText()))*(double)(Double.parseDouble(_vatrate.getText())))/(double)100;
_ucostincl.setText(BA.NumberToString(_vatpu+(double)(Double.parseDouble(_ucostexcl.getText()))));
_vatamount.setText(BA.NumberToString(_vatpu*(double)(Double.parseDouble(_amountdelivered.getText()))));
_exclprice.setText(BA.NumberToString((double)(Double.parseDouble(_ucostexcl.getText()))*(double)(Double.parseDouble(_amountdelivered.getText()))));
// Reads the VAT amount back from the field set two lines above, so the order of these writes
// matters.
_inculprice.setText(BA.NumberToString(((double)(Double.parseDouble(_ucostexcl.getText()))*(double)(Double.parseDouble(_amountdelivered.getText())))+(double)(Double.parseDouble(_vatamount.getText()))));
 } 
       catch (Exception e13) {
			// Any unparsable input, such as an empty amount or VAT rate, zeroes the four derived
			// fields; the typed cost itself is kept.
			ba.setLastException(e13);_ucostincl.setText("0");
_vatamount.setText("0");
_exclprice.setText("0");
_inculprice.setText("0");
 };
 };
return "";
}
public String  _ucostincl_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "uCostIncl";};
return "";
}
/**
 * Works back from an inclusive cost: with cost incl 115, rate 15 and amount 2, VAT per unit is 115
 * × 15 / 115 = 15, cost excl 100, VAT amount 30, incl price 230 and excl price 230 − 30 = 200.
 */
public String  _ucostincl_textchanged(String _old,String _new) throws Exception{
double _vatpu = 0;
_vatpu = 0;
if ((_cscurrentfocus).equals("uCostIncl")) { 
try { 
// VAT per unit contained in the VAT-inclusive unit cost
_vatpu = (double) ((double)(Double.parseDouble(_ucostincl.getText()))*(double)(Double.parseDouble(_vatrate.getText())))/(double)((double)(Double.parseDouble(_vatrate.getText()))+100);
_ucostexcl.setText(BA.NumberToString((double)(Double.parseDouble(_ucostincl.getText()))-_vatpu));
_vatamount.setText(BA.NumberToString(_vatpu*(double)(Double.parseDouble(_amountdelivered.getText()))));
_inculprice.setText(BA.NumberToString((double)(Double.parseDouble(_ucostincl.getText()))*(double)(Double.parseDouble(_amountdelivered.getText()))));
// Depends on the incl price and VAT amount fields written just above.
_exclprice.setText(BA.NumberToString((double)(Double.parseDouble(_inculprice.getText()))-(double)(Double.parseDouble(_vatamount.getText()))));
 } 
       catch (Exception e13) {
			// A parse failure zeroes the derived fields and keeps the typed inclusive cost.
			ba.setLastException(e13);_ucostexcl.setText("0");
_vatamount.setText("0");
_inculprice.setText("0");
_exclprice.setText("0");
 };
 };
return "";
}
/**
 * Sets the sender for the current thread and reports every name as not found, so no sub is
 * dispatched from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
