/*
 * Edits one existing stock-return line and writes it back into the main returns table. _initialize
 * reads a row of at least 18 values: description, quantity, unit and reason go into text fields,
 * while the ids, prices, VAT values and line id are held in string and long fields. Those held
 * values are passed back unchanged. _show blocks until Add runs the unit conversion check,
 * replaces the row at _recreditrowid and closes, or until Done closes the form. Only the text
 * fields can change what is written back.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class frmdeliveryreturnslines extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance, shares the class-wide sub table, and runs
     * _class_globals before the layout is loaded.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdeliveryreturnslines", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmdeliveryreturnslines.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.TableViewWrapper _ttable = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndone = null;
public String _cscurrentfocus = "";
public boolean _recredit = false;
public int _recreditrowid = 0;
public b4j.example.jstringfunctions _sf = null;
public boolean _stockinedit = false;
/**
 * Row values with no visible field, copied in by _initialize and handed back unchanged to
 * _replacerow by _btnadd_action.
 */
public String _stockid = "";
public String _exclprice = "";
public String _vatrate = "";
public String _inculprice = "";
public String _vatamount = "";
public String _ucostexcl = "";
public String _ucostincl = "";
public String _valueincl = "";
public String _stockreturnsid = "";
public String _unitprice = "";
public String _id = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _deliveryunit = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _amountdelivered = null;
/**
 * Unit read from the row, compared with the current unit by the conversion check on Add.
 */
public String _originaldefaultunit = "";
/**
 * Line id from row index 16, turned back into text when the row is replaced.
 */
public long _lineid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reasongiven = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _exprdate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexpireydate = null;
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
_functions._checkconvertionfactor(_deliveryunit.getText(),_originaldefaultunit);
// Arguments mix the held row values with the edited field text; the expiry date is taken from its
// field as it stands, since _initialize does not fill it from the row.
_main._fm_deliveriesreturns._replacerow(_recreditrowid,_stockreturnsid,_stockid,_amountdelivered.getText(),_unitprice,_valueincl,_deliveryunit.getText(),_description.getText(),_exclprice,_vatrate,_inculprice,_vatamount,_ucostexcl,_ucostincl,BA.NumberToString(_lineid),_reasongiven.getText(),_exprdate.getText());
// Closing ends the blocking _show.
_frm.Close();
return "";
}
public String  _btndone_action() throws Exception{
_frm.Close();
return "";
}
public String  _btnexpireydate_action() throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_ttable = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndone = new anywheresoftware.b4j.objects.ButtonWrapper();
_cscurrentfocus = "";
_recredit = false;
_recreditrowid = 0;
_sf = new b4j.example.jstringfunctions();
_stockinedit = false;
_stockid = "";
_exclprice = "";
_vatrate = "";
_inculprice = "";
_vatamount = "";
_ucostexcl = "";
_ucostincl = "";
_valueincl = "";
_stockreturnsid = "";
_unitprice = "";
_id = "";
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_deliveryunit = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_amountdelivered = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_originaldefaultunit = "";
_lineid = 0L;
_reasongiven = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_exprdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnexpireydate = new anywheresoftware.b4j.objects.ButtonWrapper();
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
 * Row items must be Object arrays of at least 18 elements; a _rowid outside the items or a shorter
 * array throws.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.TableViewWrapper _table,boolean _recredit,int _rowid) throws Exception{
innerInitialize(_ba);
Object[] _element = null;
_frm.Initialize(ba,"forms",430.0,530.0);
_frm.getRootPane().LoadLayout(ba,"frmDeliveryReturnsLines");
_ttable = _table;
// this form always edits an existing line
this._recredit = __c.True;
// Tests the parameter, not the field set above, so a caller passing false gets the else branch
// with no fields filled.
if (_recredit==__c.True) { 
_recreditrowid = _rowid;
_element = (Object[])(_table.getItems().Get(_rowid));
_id = BA.ObjectToString(_element[(int) (2)]);
_stockid = BA.ObjectToString(_element[(int) (3)]);
_description.setText(BA.ObjectToString(_element[(int) (4)]));
_amountdelivered.setText(BA.ObjectToString(_element[(int) (5)]));
// Tags keep the raw row values beside the displayed text.
_amountdelivered.setTag(_element[(int) (5)]);
_deliveryunit.setText(BA.ObjectToString(_element[(int) (6)]));
_deliveryunit.setTag(_element[(int) (6)]);
// Taken from the row before any edit, so Add compares the edited unit against this one.
_originaldefaultunit = _deliveryunit.getText();
_valueincl = BA.ObjectToString(_element[(int) (7)]);
_stockreturnsid = BA.ObjectToString(_element[(int) (8)]);
_unitprice = BA.ObjectToString(_element[(int) (9)]);
_inculprice = BA.ObjectToString(_element[(int) (10)]);
_exclprice = BA.ObjectToString(_element[(int) (11)]);
_vatrate = BA.ObjectToString(_element[(int) (12)]);
_vatamount = BA.ObjectToString(_element[(int) (13)]);
_ucostexcl = BA.ObjectToString(_element[(int) (14)]);
_ucostincl = BA.ObjectToString(_element[(int) (15)]);
_lineid = BA.ObjectToLongNumber(_element[(int) (16)]);
_reasongiven.setText(BA.ObjectToString(_element[(int) (17)]));
 }else {
// Row index zero is stored and no fields are filled.
_recreditrowid = (int) (0);
 };
return "";
}
public String  _reasongiven_action() throws Exception{
return "";
}
public String  _reasongiven_textchanged(String _old,String _new) throws Exception{
return "";
}
public String  _show() throws Exception{
_frm.ShowAndWait();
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
