package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Modal payment dialog for one sale. Show returns true only when a payment was processed, and the
 * payment details are handed to main.fm_salesorders.lstprint.
 */
public class frmhandlemoney extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The sub lookup table is static. The first instance builds it from the class and later
     * instances reuse it, while each instance still gets its own ba. Class_Globals is then run, by
     * reflection in shell mode and by event otherwise, to reset every field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmhandlemoney", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			 this.getClass().getMethod("_class_globals", b4ja.example.frmhandlemoney.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public String _currentfocus = "";
public String _cstablename = "";
public String _csid = "";
public long _theid = 0L;
/**
 * Result returned by Show. Only btnprocess_action sets it to true.
 */
public boolean _retval = false;
public anywheresoftware.b4j.objects.ButtonWrapper _bt7 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt8 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt9 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt6 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt5 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt4 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt1 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt2 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt3 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btback = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btcancel = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btdot = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt0 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt00 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _typeoftrans = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _account = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _amountpaid = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblsalestotal = null;
public anywheresoftware.b4j.objects.LabelWrapper _change = null;
/**
 * Sale id received in Initialize and handed to lstprint as "theid".
 */
public long _salesid = 0L;
public anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper _btncash = null;
public anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper _btncard = null;
public double _thediscount = 0;
public double _therounding = 0;
/**
 * True when the amount paid covers the balance. It is set only by canweclosethetrans and mirrors
 * btnprocess.Enabled.
 */
public boolean _wecango = false;
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnredealoyalty = null;
public anywheresoftware.b4j.objects.LabelWrapper _txtloyalty = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblloyalty = null;
/**
 * Points applied to this sale, ranging from 0 to the sale total. They are subtracted from what
 * must be paid.
 */
public double _csloyaltyused = 0;
/**
 * Points available when the form opened. The loyalty figure shown is always recomputed as this
 * value minus csloyaltyused.
 */
public double _cstotloyalty = 0;
public anywheresoftware.b4j.objects.LabelWrapper _txtpointsused = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Change is the amount paid minus the sale total plus the points used. With a total of 50, 10
 * points and 45 paid, the change is 5. A short payment gives a negative value, which is passed to
 * checkmoney unchanged. The typed amount goes through checkdouble rather than Double.parseDouble,
 * so partial entries such as "" or "12." do not reach parseDouble.
 */
public String  _amountpaid_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Private Sub amountpaid_TextChanged (Old As String,";
 //BA.debugLine="change.Text = functions.checkmoney(functions.chec";
_change.setText(_functions._checkmoney /*String*/ (BA.NumberToString(_functions._checkdouble /*double*/ (_amountpaid.getText(),(double)(0))-Double.parseDouble(_lblsalestotal.getText())+_csloyaltyused)));
 //BA.debugLine="End Sub";
return "";
}
/**
 * The digit buttons bt0 to bt9 each append their digit to the amount text and then re-check
 * whether the sale can close.
 */
public String  _bt0_action() throws Exception{
 //BA.debugLine="Sub bt0_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"0\"";
_amountpaid.setText(_amountpaid.getText()+"0");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Appends two zeros in one press: "12" becomes "1200".
 */
public String  _bt00_action() throws Exception{
 //BA.debugLine="Sub bt00_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"00\"";
_amountpaid.setText(_amountpaid.getText()+"00");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
public String  _bt1_action() throws Exception{
 //BA.debugLine="Sub bt1_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"1\"";
_amountpaid.setText(_amountpaid.getText()+"1");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
public String  _bt2_action() throws Exception{
 //BA.debugLine="Sub bt2_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"2\"";
_amountpaid.setText(_amountpaid.getText()+"2");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
public String  _bt3_action() throws Exception{
 //BA.debugLine="Sub bt3_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"3\"";
_amountpaid.setText(_amountpaid.getText()+"3");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
public String  _bt4_action() throws Exception{
 //BA.debugLine="Sub bt4_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"4\"";
_amountpaid.setText(_amountpaid.getText()+"4");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
public String  _bt5_action() throws Exception{
 //BA.debugLine="Sub bt5_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"5\"";
_amountpaid.setText(_amountpaid.getText()+"5");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
public String  _bt6_action() throws Exception{
 //BA.debugLine="Sub bt6_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"6\"";
_amountpaid.setText(_amountpaid.getText()+"6");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
public String  _bt7_action() throws Exception{
 //BA.debugLine="Sub bt7_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"7\"";
_amountpaid.setText(_amountpaid.getText()+"7");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
public String  _bt8_action() throws Exception{
 //BA.debugLine="Sub bt8_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"8\"";
_amountpaid.setText(_amountpaid.getText()+"8");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
public String  _bt9_action() throws Exception{
 //BA.debugLine="Sub bt9_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \"9\"";
_amountpaid.setText(_amountpaid.getText()+"9");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Removes the last character of the amount. An empty amount is left as it is, so the length never
 * goes below zero.
 */
public String  _btback_action() throws Exception{
b4j.example.jstringfunctions _d = null;
 //BA.debugLine="Sub btback_action";
 //BA.debugLine="Dim d As jstringfunctions";
_d = new b4j.example.jstringfunctions();
// A fresh jstringfunctions is created and initialized on each press and used only for len and
// left.
_d._initialize(ba);
 //BA.debugLine="If d.len(amountpaid.Text) > 0 Then";
if (_d._len /*long*/ (_amountpaid.getText())>0) { 
 //BA.debugLine="amountpaid.Text = d.Left(amountpaid.text,d.len(";
_amountpaid.setText(_d._left /*String*/ (_amountpaid.getText(),_d._len /*long*/ (_amountpaid.getText())-1));
 };
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Clears the amount, which disables btnprocess again unless the balance after points is zero or
 * less.
 */
public String  _btcancel_action() throws Exception{
 //BA.debugLine="Sub btcancel_action";
 //BA.debugLine="amountpaid.Text = \"\"";
_amountpaid.setText("");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Appends "." to the amount text. The result is read through checkdouble, not parsed directly.
 */
public String  _btdot_action() throws Exception{
 //BA.debugLine="Sub btdot_action";
 //BA.debugLine="amountpaid.Text = amountpaid.Text  & \".\"";
_amountpaid.setText(_amountpaid.getText()+".");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Card payment fills the amount with exactly the sale total less points used, so btnprocess
 * enables at once. This runs the same way whatever newstate is.
 */
public String  _btncard_selectedchange(boolean _newstate) throws Exception{
 //BA.debugLine="Sub btncard_SelectedChange (newstate As Boolean)";
 //BA.debugLine="paymentmethod.text = \"Card\"";
_paymentmethod.setText("Card");
 //BA.debugLine="amountpaid.text = Val(lblsalestotal.text) - csl";
_amountpaid.setText(BA.NumberToString(Double.parseDouble(_lblsalestotal.getText())-_csloyaltyused));
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Cash payment clears the amount so the cashier types what was handed over. This runs the same way
 * whatever newstate is.
 */
public String  _btncash_selectedchange(boolean _newstate) throws Exception{
 //BA.debugLine="Sub btncash_SelectedChange (newstate As Boolean)";
 //BA.debugLine="paymentmethod.text = \"Cash\"";
_paymentmethod.setText("Cash");
 //BA.debugLine="amountpaid.text = \"\"";
_amountpaid.setText("");
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closing here makes Show return false, and lstprint is left untouched.
 */
public String  _btnclose_action() throws Exception{
 //BA.debugLine="Sub btnclose_action";
 //BA.debugLine="retval =  False";
_retval = __c.False;
 //BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only acts when canweclosethetrans last set wecango; otherwise the form stays open. lstprint is
 * cleared first so nothing from a previous sale survives. "cash", "change" and "salestotal" are
 * stored as on-screen text, while "theid", "discount", "rounding" and "loyalty" are stored as
 * numbers.
 */
public String  _btnprocess_action() throws Exception{
 //BA.debugLine="Sub btnprocess_action";
 //BA.debugLine="If wecango = True Then";
if (_wecango==__c.True) { 
 //BA.debugLine="main.fm_salesorders.lstprint.Clear";
_main._fm_salesorders._lstprint /*anywheresoftware.b4a.objects.collections.Map*/ .Clear();
 //BA.debugLine="main.fm_salesorders.lstprint.Put(\"theid\",salesid";
_main._fm_salesorders._lstprint /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)("theid"),(Object)(_salesid));
 //BA.debugLine="main.fm_salesorders.lstprint.Put(\"cash\",amountp";
_main._fm_salesorders._lstprint /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)("cash"),(Object)(_amountpaid.getText()));
 //BA.debugLine="main.fm_salesorders.lstprint.Put(\"change\",change";
_main._fm_salesorders._lstprint /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)("change"),(Object)(_change.getText()));
 //BA.debugLine="main.fm_salesorders.lstprint.Put(\"salestotal\",lb";
_main._fm_salesorders._lstprint /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)("salestotal"),(Object)(_lblsalestotal.getText()));
 //BA.debugLine="main.fm_salesorders.lstprint.Put(\"discount\",theD";
_main._fm_salesorders._lstprint /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)("discount"),(Object)(_thediscount));
 //BA.debugLine="main.fm_salesorders.lstprint.Put(\"rounding\",theRo";
_main._fm_salesorders._lstprint /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)("rounding"),(Object)(_therounding));
 //BA.debugLine="main.fm_salesorders.lstprint.Put(\"loyalty\",csloy";
_main._fm_salesorders._lstprint /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)("loyalty"),(Object)(_csloyaltyused));
 //BA.debugLine="Try";
try { //BA.debugLine="retval =  True";
// Setting retval before frm.Close matters: Close ends ShowAndWait in _show, which then returns
// retval.
_retval = __c.True;
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLine="retval =  False";
_retval = __c.False;
 };
 //BA.debugLine="frm.Close";
_frm.Close();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The toggle state lives in the button caption. Only the exact text "Use Points" applies points,
 * and any other caption takes the cancel branch. Points used are capped at the sale total: with 80
 * points and a total of 50, csloyaltyused becomes 50. In card mode the amount paid is reset to the
 * new balance. The txtloyalty changes inside the branches are overwritten by cstotloyalty minus
 * csloyaltyused below.
 */
public String  _btnredealoyalty_action() throws Exception{
 //BA.debugLine="Sub btnredealoyalty_action";
 //BA.debugLine="If btnredealoyalty.text = \"Use Points\" Then";
if ((_btnredealoyalty.getText()).equals("Use Points")) { 
 //BA.debugLine="btnredealoyalty.text = \"Cancel Points\"";
_btnredealoyalty.setText("Cancel Points");
 //BA.debugLine="If Val(txtloyalty.Text) > Val(lblsalestotal.text";
if (Double.parseDouble(_txtloyalty.getText())>Double.parseDouble(_lblsalestotal.getText())) { 
 //BA.debugLine="csloyaltyused = Val(lblsalestotal.text)";
_csloyaltyused = Double.parseDouble(_lblsalestotal.getText());
 }else {
 //BA.debugLine="csloyaltyused = Val(txtloyalty.Text)";
_csloyaltyused = Double.parseDouble(_txtloyalty.getText());
 };
 //BA.debugLine="If paymentmethod.Text = \"Card\" Then";
if ((_paymentmethod.getText()).equals("Card")) { 
 //BA.debugLine="amountpaid.Text = Val(lblsalestotal.Text) - cs";
_amountpaid.setText(BA.NumberToString(Double.parseDouble(_lblsalestotal.getText())-_csloyaltyused));
 };
 //BA.debugLine="txtloyalty.Text = Val(txtloyalty.Text) - csloyal";
_txtloyalty.setText(BA.NumberToString(Double.parseDouble(_txtloyalty.getText())-_csloyaltyused));
 }else {
 //BA.debugLine="btnredealoyalty.text = \"Use Points\"";
_btnredealoyalty.setText("Use Points");
 //BA.debugLine="csloyaltyused = 0";
_csloyaltyused = 0;
 //BA.debugLine="If paymentmethod.Text = \"Card\" Then";
if ((_paymentmethod.getText()).equals("Card")) { 
 //BA.debugLine="amountpaid.Text = Val(lblsalestotal.Text) - cs";
_amountpaid.setText(BA.NumberToString(Double.parseDouble(_lblsalestotal.getText())-_csloyaltyused));
 };
 //BA.debugLine="txtloyalty.Text = Val(txtloyalty.Text) + csloyal";
_txtloyalty.setText(BA.NumberToString(Double.parseDouble(_txtloyalty.getText())+_csloyaltyused));
 };
 //BA.debugLine="change.Text = functions.checkmoney(functions.chec";
_change.setText(_functions._checkmoney /*String*/ (BA.NumberToString(_functions._checkdouble /*double*/ (_amountpaid.getText(),(double)(0))-Double.parseDouble(_lblsalestotal.getText())+_csloyaltyused)));
 //BA.debugLine="txtloyalty.Text = cstotloyalty - csloyaltyused";
_txtloyalty.setText(BA.NumberToString(_cstotloyalty-_csloyaltyused));
 //BA.debugLine="txtpointsused.Text = csloyaltyused";
_txtpointsused.setText(BA.NumberToString(_csloyaltyused));
 //BA.debugLine="canweclosethetrans";
_canweclosethetrans();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Keeps wecango and btnprocess in step. Both turn true once the amount paid reaches the sale total
 * less the points used. With a total of 50 and 10 points, 40 or more enables it and 39.99 does
 * not. If anything throws, for example a non-numeric lblsalestotal, both go false. Every keypad
 * and mode change ends by calling this method.
 */
public String  _canweclosethetrans() throws Exception{
 //BA.debugLine="Sub canweclosethetrans";
 //BA.debugLine="Try";
try { //BA.debugLine="If functions.checkdouble(amountpaid.text,0) < V";
if (_functions._checkdouble /*double*/ (_amountpaid.getText(),0)<Double.parseDouble(_lblsalestotal.getText())-_csloyaltyused) { 
 //BA.debugLine="wecango = False";
_wecango = __c.False;
 //BA.debugLine="btnprocess.Enabled = False";
_btnprocess.setEnabled(__c.False);
 }else {
 //BA.debugLine="wecango = True";
_wecango = __c.True;
 //BA.debugLine="btnprocess.Enabled = True";
_btnprocess.setEnabled(__c.True);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLine="wecango = False";
_wecango = __c.False;
 //BA.debugLine="btnprocess.Enabled = False";
_btnprocess.setEnabled(__c.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets every field to its default and creates empty control wrappers. LoadLayout later binds the
 * layout's controls to these fields.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLine="Private frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLine="Private currentfocus As String";
_currentfocus = "";
 //BA.debugLine="Private cstablename As String = \"tblpayments\"";
_cstablename = "tblpayments";
 //BA.debugLine="Public csid As String";
_csid = "";
 //BA.debugLine="Private theid As Long";
_theid = 0L;
 //BA.debugLine="Private retval As Boolean";
_retval = false;
 //BA.debugLine="Private bt7 As Button";
_bt7 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt8 As Button";
_bt8 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt9 As Button";
_bt9 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt6 As Button";
_bt6 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt5 As Button";
_bt5 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt4 As Button";
_bt4 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt1 As Button";
_bt1 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt2 As Button";
_bt2 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt3 As Button";
_bt3 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private btback As Button";
_btback = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private btcancel As Button";
_btcancel = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private btdot As Button";
_btdot = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt0 As Button";
_bt0 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private bt00 As Button";
_bt00 = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private typeoftrans As TextField";
_typeoftrans = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private account As TextField";
_account = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Public paymentmethod As TextField";
_paymentmethod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private btnprocess As Button";
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private btnclose As Button";
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private amountpaid As TextField";
_amountpaid = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="Private lblsalestotal As Label";
_lblsalestotal = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private change As Label";
_change = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private salesid As Long";
_salesid = 0L;
 //BA.debugLine="Private btncash As ToggleButton";
_btncash = new anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper();
 //BA.debugLine="Private btncard As ToggleButton";
_btncard = new anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper();
 //BA.debugLine="Private thediscount As Double";
_thediscount = 0;
 //BA.debugLine="Private therounding As Double";
_therounding = 0;
 //BA.debugLine="Private wecango As Boolean";
_wecango = false;
 //BA.debugLine="Private ctrlhooked As Boolean";
_ctrlhooked = false;
 //BA.debugLine="Private pnl As Pane";
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLine="Private btnredealoyalty As Button";
_btnredealoyalty = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private txtloyalty As Label";
_txtloyalty = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private lblloyalty As Label";
_lblloyalty = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="Private csloyaltyused As Double";
_csloyaltyused = 0;
 //BA.debugLine="Private cstotloyalty As Double";
_cstotloyalty = 0;
 //BA.debugLine="Private txtpointsused As Label";
_txtpointsused = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Passes the caption of every button and label under pnl through main.lt.dot. Labels tagged "s"
 * keep their text. Because this runs last in Initialize, it also sees the values set there.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l1 = null;
anywheresoftware.b4j.objects.ButtonWrapper _bt = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _tp = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
BA.IterableList _cstmp = null;
int _i = 0;
 //BA.debugLine="Private Sub dolang";
 //BA.debugLine="Dim l1 As Label,bt As Button";
_l1 = new anywheresoftware.b4j.objects.LabelWrapper();
_bt = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Dim tp As Pane,nd As Node";
_tp = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLine="Dim cstmp As List =  pnl.GetAllViewsRecursive";
_cstmp = _pnl.GetAllViewsRecursive();
 //BA.debugLine="For i = 0 To cstmp.Size - 1";
{
final int step = 1;
// With no views the limit is -1 and the loop body never runs.
final int limit = (int) (_cstmp.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
 //BA.debugLine="nd = cstmp.Get(i)";
_nd = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),(javafx.scene.Node)(_cstmp.Get(_i)));
 //BA.debugLine="If nd.Object Is Button Then";
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLine="bt = nd.Object";
_bt.setObject((javafx.scene.control.Button)(_nd.getObject()));
 //BA.debugLine="bt.text =  main.lt.dot(bt.text)";
_bt.setText(_main._lt._dot /*String*/ (_bt.getText()));
 };
 //BA.debugLine="If nd.Object Is Label Then";
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLine="l1 = nd.Object";
_l1.setObject((javafx.scene.control.Label)(_nd.getObject()));
 //BA.debugLine="If l1.Tag <> \"s\" Then";
if ((_l1.getTag()).equals((Object)("s")) == false) { 
 //BA.debugLine="l1.text = main.lt.dot(l1.Text)";
_l1.setText(_main._lt._dot /*String*/ (_l1.getText()));
 };
 };
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same pass as dolang but rooted at the given pane, recursing into each nested pane it finds.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p1) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l1 = null;
anywheresoftware.b4j.objects.ButtonWrapper _bt = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
BA.IterableList _cstmp = null;
int _i = 0;
 //BA.debugLine="Private Sub dosublang(p1 As Pane)";
 //BA.debugLine="Dim l1 As Label,bt As Button";
_l1 = new anywheresoftware.b4j.objects.LabelWrapper();
_bt = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Dim nd As Node";
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLine="Dim cstmp As List =  p1.GetAllViewsRecursive";
_cstmp = _p1.GetAllViewsRecursive();
 //BA.debugLine="For i = 0 To cstmp.Size - 1";
{
final int step = 1;
final int limit = (int) (_cstmp.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
 //BA.debugLine="nd = cstmp.Get(i)";
_nd = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),(javafx.scene.Node)(_cstmp.Get(_i)));
 //BA.debugLine="If nd.Object Is Pane Then";
if (_nd.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
 //BA.debugLine="dosublang(nd.Object)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_nd.getObject())));
 };
 //BA.debugLine="If nd.Object Is Button Then";
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLine="bt = nd.Object";
_bt.setObject((javafx.scene.control.Button)(_nd.getObject()));
 //BA.debugLine="bt.text =  main.lt.dot(bt.text)";
_bt.setText(_main._lt._dot /*String*/ (_bt.getText()));
 };
 //BA.debugLine="If nd.Object Is Label Then";
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLine="l1 = nd.Object";
_l1.setObject((javafx.scene.control.Label)(_nd.getObject()));
 //BA.debugLine="If l1.Tag <> \"s\" Then";
if ((_l1.getTag()).equals((Object)("s")) == false) { 
 //BA.debugLine="l1.text =  main.lt.dot(l1.Text)";
_l1.setText(_main._lt._dot /*String*/ (_l1.getText()));
 };
 };
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * The order matters. innerInitialize must run first because it creates ba and resets the globals.
 * LoadLayout must run before any control is touched. lblsalestotal is filled through
 * NumberToString so later Double.parseDouble calls can read it. The form opens in cash mode.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parentform,double _totalsales,long _myid,double _disc,double _rounding,double _loyaltypoints) throws Exception{
innerInitialize(_ba);
// A Reflector attaches a handler for every KeyEvent on pnl, with events raised as "Pnl" and
// handled by _pnl_event.
anywheresoftware.b4j.agraham.reflection.Reflection _o = null;
 //BA.debugLine="Public Sub Initialize(parentform As Form,totalsale";
 //BA.debugLine="frm.Initialize(\"frm\",980,800)";
_frm.Initialize(ba,"frm",(double)(980),(double)(800));
 //BA.debugLine="frm.Resizable = False";
_frm.setResizable(__c.False);
 //BA.debugLine="frm.title = \"Finalise\"";
_frm.setTitle("Finalise");
 //BA.debugLine="frm.SetOwner(parentform)";
_frm.SetOwner(_parentform);
 //BA.debugLine="frm.RootPane.LoadLayout(\"frmHandleMoney\")";
_frm.getRootPane().LoadLayout(ba,"frmHandleMoney");
 //BA.debugLine="lblsalestotal.text = totalsales";
_lblsalestotal.setText(BA.NumberToString(_totalsales));
 //BA.debugLine="salesid = myid";
_salesid = _myid;
 //BA.debugLine="amountpaid.Style = \"-fx-text-fill: Blue; -fx-font";
_amountpaid.setStyle("-fx-text-fill: Blue; -fx-font-size: 50; ");
 //BA.debugLine="btncash.Selected = True";
_btncash.setSelected(__c.True);
 //BA.debugLine="paymentmethod.text = \"Cash\"";
_paymentmethod.setText("Cash");
 //BA.debugLine="thediscount = disc";
_thediscount = _disc;
 //BA.debugLine="therounding = rounding";
_therounding = _rounding;
 //BA.debugLine="Dim o As Reflector";
_o = new anywheresoftware.b4j.agraham.reflection.Reflection();
 //BA.debugLine="o.Target = pnl";
_o.Target = _pnl.getObject();
 //BA.debugLine="o.AddEventHandler(\"Pnl\",\"javafx.scene.input.KeyEv";
_o.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
 //BA.debugLine="If loyaltypoints > 0 Then";
if (_loyaltypoints>0) { 
 //BA.debugLine="txtloyalty.Text = loyaltypoints";
_txtloyalty.setText(BA.NumberToString(_loyaltypoints));
 //BA.debugLine="btnredealoyalty.Visible = True";
_btnredealoyalty.setVisible(__c.True);
 //BA.debugLine="lblloyalty.Visible = True";
_lblloyalty.setVisible(__c.True);
 }else {
 //BA.debugLine="txtloyalty.Text = \"\"";
_txtloyalty.setText("");
 //BA.debugLine="btnredealoyalty.Visible = False";
_btnredealoyalty.setVisible(__c.False);
 //BA.debugLine="lblloyalty.Visible = False";
_lblloyalty.setVisible(__c.False);
 };
 //BA.debugLine="cstotloyalty = loyaltypoints";
_cstotloyalty = _loyaltypoints;
 //BA.debugLine="txtpointsused.Text = csloyaltyused";
_txtpointsused.setText(BA.NumberToString(_csloyaltyused));
 //BA.debugLine="change.Text = functions.checkmoney(functions.chec";
_change.setText(_functions._checkmoney /*String*/ (BA.NumberToString(_functions._checkdouble /*double*/ (_amountpaid.getText(),(double)(0))-Double.parseDouble(_lblsalestotal.getText())+_csloyaltyused)));
 //BA.debugLine="dolang";
_dolang();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Handles every key event from pnl, as registered in Initialize. KEY_PRESSED only records the
 * CONTROL key, and all shortcuts act on KEY_RELEASED, so holding a key fires it once. Other event
 * types, such as KEY_TYPED, match neither case and do nothing.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _n = "";
String _vv = "";
String _event = "";
String _keycode = "";
String _txt = "";
 //BA.debugLine="Sub Pnl_Event (EventName As Event)";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim r As Reflector = EventName.Object";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (java.lang.Object)(_eventname.getObject());
 //BA.debugLine="Dim n As String = r.RunMethod(\"getCharacter\")";
_n = BA.ObjectToString(_r.RunMethod("getCharacter"));
 //BA.debugLine="Dim vv As String = r.RunMethod(\"getCode\")";
_vv = BA.ObjectToString(_r.RunMethod("getCode"));
 //BA.debugLine="Dim keycode As String = vv";
_keycode = _vv;
 //BA.debugLine="Dim txt As String = r.RunMethod(\"getText\")";
_txt = BA.ObjectToString(_r.RunMethod("getText"));
 //BA.debugLine="Dim event As String = r.RunMethod(\"getEventType\")";
_event = BA.ObjectToString(_r.RunMethod("getEventType"));
 //BA.debugLine="Select Case event";
switch (BA.switchObjectToInt(_event,"KEY_PRESSED","KEY_RELEASED")) {
// The event type is matched by its string form, so only the names "KEY_PRESSED" and "KEY_RELEASED"
// are recognised.
case 0: {
 //BA.debugLine="Select Case keycode";
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
 //BA.debugLine="ctrlhooked = True";
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
// Shortcuts fire on release whether or not CONTROL is down. S selects cash, C selects card, F4
// closes, F12 processes, and both number-pad and top-row digits feed the keypad.
case 1: {
 //BA.debugLine="Select Case keycode";
switch (BA.switchObjectToInt(_keycode,"S","C","CONTROL","F4","F12","NUMPAD0","DIGIT0","NUMPAD1","DIGIT1","NUMPAD2","DIGIT2","NUMPAD3","DIGIT3","NUMPAD4","DIGIT4","NUMPAD5","DIGIT5","NUMPAD6","DIGIT6","NUMPAD7","DIGIT7","NUMPAD8","DIGIT8","NUMPAD9","DIGIT9","BACK_SPACE","DELETE","DECIMAL","PERIOD")) {
case 0: {
 //BA.debugLine="btncash.Selected = True";
_btncash.setSelected(__c.True);
 break; }
case 1: {
 //BA.debugLine="btncard.Selected = True";
_btncard.setSelected(__c.True);
 break; }
case 2: {
 //BA.debugLine="ctrlhooked = False";
_ctrlhooked = __c.False;
 break; }
case 3: {
 //BA.debugLine="btnclose_action";
_btnclose_action();
 break; }
// F12 reaches btnprocess_action even while btnprocess is disabled, so the wecango check inside
// that method is what blocks a short payment here.
case 4: {
 //BA.debugLine="btnprocess_action";
_btnprocess_action();
 break; }
case 5: 
case 6: {
 //BA.debugLine="bt0_action";
_bt0_action();
 break; }
case 7: 
case 8: {
 //BA.debugLine="bt1_action";
_bt1_action();
 break; }
case 9: 
case 10: {
 //BA.debugLine="bt2_action";
_bt2_action();
 break; }
case 11: 
case 12: {
 //BA.debugLine="bt3_action";
_bt3_action();
 break; }
case 13: 
case 14: {
 //BA.debugLine="bt4_action";
_bt4_action();
 break; }
case 15: 
case 16: {
 //BA.debugLine="bt5_action";
_bt5_action();
 break; }
case 17: 
case 18: {
 //BA.debugLine="bt6_action";
_bt6_action();
 break; }
case 19: 
case 20: {
 //BA.debugLine="bt7_action";
_bt7_action();
 break; }
case 21: 
case 22: {
 //BA.debugLine="bt8_action";
_bt8_action();
 break; }
case 23: 
case 24: {
 //BA.debugLine="bt9_action";
_bt9_action();
 break; }
// BACK_SPACE removes one character, while DELETE clears the whole amount.
case 25: {
 //BA.debugLine="btback_action";
_btback_action();
 break; }
case 26: {
 //BA.debugLine="btcancel_action";
_btcancel_action();
 break; }
// Both the number-pad decimal key and the period key append ".", exactly as the on-screen dot
// button does.
case 27: 
case 28: {
 //BA.debugLine="btdot_action";
_btdot_action();
 break; }
// Keys not listed above are only logged.
default: {
 //BA.debugLine="Log(keycode)";
__c.LogImpl("3140050491",_keycode,0);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// Any failure while reading the event is logged and swallowed, so a bad key event
			// never leaves this handler.
			ba.setLastException(e); //BA.debugLine="Log(LastException)";
__c.LogImpl("3140050495",BA.ObjectToString(__c.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Blocks until the form closes. The payment method is copied back to fm_salesorders whether or not
 * the payment was processed.
 */
public boolean  _show() throws Exception{
 //BA.debugLine="Public Sub Show As Boolean";
 //BA.debugLine="frm.ShowAndWait";
_frm.ShowAndWait();
 //BA.debugLine="main.fm_salesorders.paymentmethod = paymentmethod";
_main._fm_salesorders._paymentmethod /*String*/  = _paymentmethod.getText();
 //BA.debugLine="Return retval";
return _retval;
}
/**
 * Records the sender and always answers SubNotFound. It runs no sub itself.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
