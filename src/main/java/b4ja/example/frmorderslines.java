/*
 * Runs a modal JavaFX form for adding order lines, or for editing one existing line, with VAT
 * worked out per unit and per line. `_initialize` loads the layout and, in edit mode, copies one
 * row of the passed table into the text fields. `_show` then blocks until the form closes. Each
 * focus handler records its field in `_cscurrentfocus`, and the cost text handlers recompute only
 * while their own field holds that focus. The stock field either opens a lookup dialog for
 * non-numeric text, or runs a barcode query when it loses focus. `_btnadd_action` then appends the
 * line to `_main._fm_orders`, or replaces the edited row there.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmorderslines extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it: the first instance loads the sub table from the class
     * and later instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA only once per instance, then runs `_class_globals`. In shell mode that call
	 * goes through reflection, otherwise as a raised event. `_initialize` must call this first,
	 * because every widget field stays null until `_class_globals` has run.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmorderslines", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.frmorderslines.class).invoke(this, new Object[] {null});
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
 * Name of the field that last gained focus. Text-changed handlers compare against it, so text set
 * by code in another field does not start a recalculation.
 */
public String _cscurrentfocus = "";
/**
 * True when the form edits row `_recreditrowid` of the passed table instead of adding new lines.
 */
public boolean _recredit = false;
public int _recreditrowid = 0;
public b4j.example.jstringfunctions _sf = null;
/**
 * While true, losing focus on the stock field skips the barcode query. Gaining focus sets it true,
 * and only numeric stock text sets it back to false.
 */
public boolean _stockinedit = false;
/**
 * Unit as first loaded from the row or the database, passed with the current unit to
 * `_checkconvertionfactor`.
 */
public String _originaldefaultunit = "";
/**
 * Taken from column 15 in edit mode, otherwise empty, and handed through unchanged to `_addrow` or
 * `_replacerow`.
 */
public String _onhend = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;

/**
 * Each focus handler only records its field name on gaining focus; losing focus leaves
 * `_cscurrentfocus` as it was.
 */
public String  _amountdelivered_focuschanged(boolean _focused) throws Exception{
 if (_focused) { 
_cscurrentfocus = "AmountDelivered";
 };
 return "";
}
/**
 * In add mode, recomputes the totals from unit cost, rate and amount before adding the row. For
 * example, cost 100, rate 15 and amount 3 give VAT per unit 15, inclusive unit cost 115, VAT 45,
 * exclusive price 300 and inclusive price 345. Every field parsed here must hold numeric text,
 * since `Double.parseDouble` throws on empty or non-numeric input.
 */
public String  _btnadd_action() throws Exception{
double _vatamt = 0;
_functions._checkconvertionfactor(_deliveryunit.getText(),_originaldefaultunit);
if (_recredit==__c.False) { 
_vatamt = 0;
// VAT per unit from the exclusive unit cost
_vatamt = ((Double.parseDouble(_ucostexcl.getText())*Double.parseDouble(_vatrate.getText()))/(double)100);
_ucostincl.setText(BA.NumberToString((_vatamt+Double.parseDouble(_ucostexcl.getText()))));
_vatamount.setText(BA.NumberToString((_vatamt*Double.parseDouble(_amountdelivered.getText()))));
_exclprice.setText(BA.NumberToString((Double.parseDouble(_ucostexcl.getText())*Double.parseDouble(_amountdelivered.getText()))));
// Reads the VAT total back from `_vatamount`, so this line must follow the line that sets it.
_inculprice.setText(BA.NumberToString(((Double.parseDouble(_ucostexcl.getText())*Double.parseDouble(_amountdelivered.getText()))+Double.parseDouble(_vatamount.getText()))));
_main._fm_orders._addrow(_deliveryid.getText(),_stockid.getText(),_amountdelivered.getText(),"","",_deliveryunit.getText(),_description.getText(),_exclprice.getText(),_vatrate.getText(),_inculprice.getText(),_vatamount.getText(),_ucostexcl.getText(),_ucostincl.getText(),_onhend,"");
// Clear the fields for the next line
_stockid.setText("");
// Numeric fields are reset to 0 rather than left empty, so later parses of them succeed.
_amountdelivered.setText(BA.NumberToString(0));
_deliveryunit.setText("");
_description.setText("");
_exclprice.setText(BA.NumberToString(0));
_vatrate.setText(BA.NumberToString(0));
_inculprice.setText(BA.NumberToString(0));
_vatamount.setText(BA.NumberToString(0));
_ucostexcl.setText(BA.NumberToString(0));
_ucostincl.setText(BA.NumberToString(0));
_stockid.RequestFocus();
 }else {
// Editing an existing line: replace it and close
_main._fm_orders._replacerow(_recreditrowid,_deliveryid.getText(),_stockid.getText(),_amountdelivered.getText(),"","",_deliveryunit.getText(),_description.getText(),_exclprice.getText(),_vatrate.getText(),_inculprice.getText(),_vatamount.getText(),_ucostexcl.getText(),_ucostincl.getText(),_onhend);
// Edit mode does not recompute: it passes the field values as they stand, already kept current by
// the cost handlers.
_frm.Close();
 };
 return "";
}
public String  _btndone_action() throws Exception{
_frm.Close();
 return "";
}
/**
 * Builds fresh, empty widget wrappers and resets all state flags. The layout is loaded into the
 * form only after this has run.
 */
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
_onhend = "";
return "";
}
public String  _deliveryunit_focuschanged(boolean _focused) throws Exception{
 if (_focused) { 
_cscurrentfocus = "DeliveryUnit";
 };
 return "";
}
public String  _deliveryunit_textchanged(String _old,String _new) throws Exception{
if ((_cscurrentfocus).equals("DeliveryUnit")) { 
};
return "";
}
/**
 * `_tkeky` is the order table, `_creditmem` selects edit mode and `_crndx` is the row index to
 * edit. The form is 430 by 530 and uses the layout named here. Only columns 2 to 4 and 7 to 15 of
 * the row are read.
 */
public String  _initialize(BA ba,anywheresoftware.b4j.objects.TableViewWrapper _tkeky,boolean _creditmem,int _crndx) throws Exception{
innerInitialize(ba);
Object[] _row = null;
_frm.Initialize(this.ba,"forms",(double) (430),(double) (530));
_frm.getRootPane().LoadLayout(this.ba,"frmOrdersLines");
_ttable = _tkeky;
_recredit = _creditmem;
if (_recredit) { 
_recreditrowid = _crndx;
// Load the selected table row into the fields
_row = (Object[]) _tkeky.getItems().Get(_crndx);
_deliveryid.setText(BA.ObjectToString(_row[2]));
_stockid.setText(BA.ObjectToString(_row[3]));
_amountdelivered.setText(BA.ObjectToString(_row[4]));
_deliveryunit.setText(BA.ObjectToString(_row[7]));
// Records the unit as loaded, so that a later unit change can be checked by
// `_checkconvertionfactor`.
_originaldefaultunit = _deliveryunit.getText();
_description.setText(BA.ObjectToString(_row[8]));
_exclprice.setText(BA.ObjectToString(_row[9]));
_vatrate.setText(BA.ObjectToString(_row[10]));
_inculprice.setText(BA.ObjectToString(_row[11]));
_vatamount.setText(BA.ObjectToString(_row[12]));
_ucostexcl.setText(BA.ObjectToString(_row[13]));
_ucostincl.setText(BA.ObjectToString(_row[14]));
_onhend = BA.ObjectToString(_row[15]);
// Empty cells come through as the text "null"
if ((_deliveryid.getText()).equals("null")) { 
_deliveryid.setText("");};
if ((_stockid.getText()).equals("null")) { 
_stockid.setText("");};
if ((_amountdelivered.getText()).equals("null")) { 
_amountdelivered.setText(BA.NumberToString(0));};
if ((_deliveryunit.getText()).equals("null")) { 
_deliveryunit.setText("");};
if ((_exclprice.getText()).equals("null")) { 
_exclprice.setText(BA.NumberToString(0));};
if ((_vatrate.getText()).equals("null")) { 
_vatrate.setText(BA.NumberToString(0));};
if ((_inculprice.getText()).equals("null")) { 
_inculprice.setText(BA.NumberToString(0));};
if ((_vatamount.getText()).equals("null")) { 
_vatamount.setText(BA.NumberToString(0));};
if ((_ucostexcl.getText()).equals("null")) { 
_ucostexcl.setText(BA.NumberToString(0));};
if ((_ucostincl.getText()).equals("null")) { 
_ucostincl.setText(BA.NumberToString(0));};
 }else {
// In add mode the row index is unused, and it is set to 0.
_recreditrowid = (int) (0);
 };
return "";
}
public String  _show() throws Exception{
_stockid.RequestFocus();
// `ShowAndWait` blocks the caller until either button closes the form.
_frm.ShowAndWait();
return "";
}
/**
 * On gaining focus, marks the stock field as being edited. On losing focus, runs the barcode
 * lookup only if the typed text was numeric, which `_stockid_textchanged` signals by clearing
 * `_stockinedit`.
 */
public String  _stockid_focuschanged(boolean _focused) throws Exception{
SQL.ResultSetWrapper _r = null;
anywheresoftware.b4a.objects.collections.List _qp = null;
_r = new SQL.ResultSetWrapper();
if (_focused==__c.True) { 
_cscurrentfocus = "StockId";
_stockinedit = __c.True;
 }else {
if (_stockinedit==__c.False) { 
__c.LogImpl("3179306502","Has lost focus",0);
// Look up the item by barcode for the current shop
_qp = new anywheresoftware.b4a.objects.collections.List();
_qp.Initialize();
_qp.Add((Object)(_stockid.getText()));
_qp.Add((Object)(_main._csshopid));
// Parameters bind in order: barcode, then the current shop id. With no matching row the fields
// stay unchanged. With several matches, the last row's values remain.
_r = _main._sqdb.ExecQuery2("SELECT clinventoryshop.AverageCost, clinventory.*  FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventory.Barcode)=?) AND ((clinventoryshop.ShopCode)=?)); ",_qp);
while (_r.NextRow()) {
_vatrate.setText(_r.GetString("VatRate"));
_description.setText(_r.GetString("Description"));
_deliveryunit.setText(_r.GetString("PurchaseUnit"));
_originaldefaultunit = _deliveryunit.getText();
_ucostexcl.setText(_r.GetString("AverageCost"));
// The line totals are zeroed because they depend on an amount and cost not yet confirmed for the
// new item.
_ucostincl.setText(BA.NumberToString(0));
_vatamount.setText(BA.NumberToString(0));
_exclprice.setText(BA.NumberToString(0));
_inculprice.setText(BA.NumberToString(0));
 }
;
_r.Close();
 };
 };
return "";
}
/**
 * Empty text is ignored. Text that fails `_validateonlynumbers` opens the stock lookup dialog and
 * writes its result into the field. Numeric text clears `_stockinedit`, so the barcode query runs
 * on leaving the field.
 */
public String  _stockid_textchanged(String _old,String _new) throws Exception{
b4ja.example.frmlookup _frmlook = null;
anywheresoftware.b4a.objects.collections.List _lstx = null;
if ((_stockid.getText()).equals("") == false) { 
// Non-numeric input opens the stock lookup dialog
if (_functions._validateonlynumbers(_stockid.getText())==__c.False) { 
_stockinedit = __c.True;
_frmlook = new b4ja.example.frmlookup();
_lstx = new anywheresoftware.b4a.objects.collections.List();
_lstx.Initialize();
_lstx.Add((Object)("Code"));
_lstx.Add((Object)("Description"));
_lstx.Add((Object)("Barcode"));
_frmlook._initialize(ba,_main._mainform,"Stock Items Search","clinventory",_lstx,"code",(long) (0),(long) (2),_stockid.getText(),__c.True,_main._csgenericwidths,"non",__c.False);
// Clears the focus marker so no guarded cost handler recalculates until a field gains focus again.
_cscurrentfocus = "";
try { 
_stockid.setText(_frmlook._show());
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
__c.LogImpl("3179175440",BA.ObjectToString(__c.LastException(ba)),0);
 };
}else {
_stockinedit = __c.False;
 };
 };
return "";
}
public String  _ucostexcl_focuschanged(boolean _focused) throws Exception{
 if (_focused) { 
_cscurrentfocus = "uCostExcl";
 };
return "";
}
/**
 * Uses the same forward formula as the add button. Cost 50, rate 10 and amount 4 give VAT per unit
 * 5, inclusive cost 55, VAT 20, exclusive price 200 and inclusive price 220. Parse errors are not
 * caught here.
 */
public String  _ucostexcl_textchanged(String _old,String _new) throws Exception{
double _vtp = 0;
// Only recalculate when the user is editing this field
if ((_cscurrentfocus).equals("uCostExcl")) { 
_vtp = 0;
_vtp = ((Double.parseDouble(_ucostexcl.getText())*Double.parseDouble(_vatrate.getText()))/(double)100);
_ucostincl.setText(BA.NumberToString((_vtp+Double.parseDouble(_ucostexcl.getText()))));
_vatamount.setText(BA.NumberToString((_vtp*Double.parseDouble(_amountdelivered.getText()))));
_exclprice.setText(BA.NumberToString((Double.parseDouble(_ucostexcl.getText())*Double.parseDouble(_amountdelivered.getText()))));
_inculprice.setText(BA.NumberToString(((Double.parseDouble(_ucostexcl.getText())*Double.parseDouble(_amountdelivered.getText()))+Double.parseDouble(_vatamount.getText()))));
 };
return "";
}
public String  _ucostincl_focuschanged(boolean _focused) throws Exception{
 if (_focused) { 
_cscurrentfocus = "uCostIncl";
 };
return "";
}
/**
 * Works backwards from the inclusive cost. Inclusive cost 115, rate 15 and amount 2 give VAT part
 * 115×15/115 = 15, exclusive cost 100, VAT 30, exclusive price 200 and inclusive price 230. Parse
 * errors are caught and logged, leaving the fields partly updated.
 */
public String  _ucostincl_textchanged(String _old,String _new) throws Exception{
double _vtp = 0;
// Only recalculate when the user is editing this field
if ((_cscurrentfocus).equals("uCostIncl")) { 
try { 
_vtp = 0;
// VAT part contained in the inclusive unit cost
_vtp = ((Double.parseDouble(_ucostincl.getText())*Double.parseDouble(_vatrate.getText()))/(double)(Double.parseDouble(_vatrate.getText())+100));
_ucostexcl.setText(BA.NumberToString((Double.parseDouble(_ucostincl.getText())-_vtp)));
_vatamount.setText(BA.NumberToString((_vtp*Double.parseDouble(_amountdelivered.getText()))));
_exclprice.setText(BA.NumberToString((Double.parseDouble(_ucostexcl.getText())*Double.parseDouble(_amountdelivered.getText()))));
// Adds the two totals just written, so this line depends on the two lines above it having run
// first.
_inculprice.setText(BA.NumberToString(((Double.parseDouble(_exclprice.getText())+Double.parseDouble(_vatamount.getText())))));
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
__c.LogImpl("3178978828",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Stores the sender for the current call and reports `SubNotFound` for every sub name.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
