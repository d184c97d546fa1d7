/*
 * Captures money-in receipts. A keypad builds the amount, toggles pick the account type (Customer,
 * Supplier or GL) and the payment method, and lookups choose the account and show its balance.
 * Each user and shop keeps one draft row in tblreceipts: refreshdata reloads an unprocessed draft
 * or resets to a new one with csid "0", and insertnewsale or updatesale save it. Processing first
 * saves the draft, then posts ledger rows inside one database transaction and commits only when
 * debits equal credits. After that it prints a report and, for customers, sends an SMS.
 * _initialize must run before show, because it creates and lays out the controls that every
 * handler uses.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Field-based form class. Events reach the _*_action, _*_selectedchange and _*_event methods by
 * name through the sub table loaded in innerInitialize.
 */
public class frmreciepts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is built from the class once, on the first instance, and every
     * later instance reuses the same map.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once and attaches the shared sub table. It then runs
     * class_globals, which must happen before any control field is touched, because that is where
     * the wrappers are created.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmreciepts", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode class_globals is invoked directly by reflection; otherwise it is raised as
        // the "class_globals" event through BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmreciepts.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public String _currentfocus = "";
/**
 * Table name for every receipt read and write; class_globals sets it to "tblreceipts".
 */
public String _cstablename = "";
/**
 * Id of the current draft row, held as text. "0" means no draft exists, so the next save inserts a
 * row instead of updating one. refreshdata replaces it with the real id once a draft is found.
 */
public String _csid = "";
/**
 * Id of the selected customer, supplier or GL account. Zero means nothing is chosen, and
 * canweclosethetrans then keeps Process disabled.
 */
public long _theid = 0L;
/**
 * The code column of the selected account, filled by the get*details methods and written to the
 * row only by updatesale.
 */
public String _theaccountcode = "";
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
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnscancard = null;
public anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper _btncustomer = null;
public anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper _btnsupplier = null;
public anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper _btnjournal = null;
public anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper _btncash = null;
public anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper _btncheque = null;
public anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper _btncreditcard = null;
public anywheresoftware.b4j.objects.LabelWrapper _description = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _amountpaid = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _currentbalance = null;
/**
 * Reference produced by getnextref, with a prefix that depends on the transaction type.
 */
public String _theref = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reason = null;
/**
 * Set while Ctrl is held on the panel, so the letter shortcuts in _pnl_event only switch type
 * during a Ctrl chord.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.LabelWrapper _heading = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Every edit of the amount field, including keypad appends, re-checks whether Process may be
 * enabled.
 */
public String  _amountpaid_textchanged(String _value,String _userregex) throws Exception{
_canweclosethetrans();
return "";
}
/**
 * The keypad buttons only append characters to the amount text. The numeric value is taken later
 * by checkdouble with a default of 0, so pressing 1, 2, "." and 5 gives the text "12.5".
 */
public String  _bt0_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"0");
_canweclosethetrans();
return "";
}
/**
 * Appends two zeros in one press, so "5" becomes "500".
 */
public String  _bt00_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"00");
_canweclosethetrans();
return "";
}
public String  _bt1_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"1");
_canweclosethetrans();
return "";
}
public String  _bt2_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"2");
_canweclosethetrans();
return "";
}
public String  _bt3_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"3");
_canweclosethetrans();
return "";
}
public String  _bt4_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"4");
_canweclosethetrans();
return "";
}
public String  _bt5_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"5");
_canweclosethetrans();
return "";
}
public String  _bt6_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"6");
_canweclosethetrans();
return "";
}
public String  _bt7_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"7");
_canweclosethetrans();
return "";
}
public String  _bt8_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"8");
_canweclosethetrans();
return "";
}
public String  _bt9_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+"9");
_canweclosethetrans();
return "";
}
public String  _btback_action() throws Exception{
// A string helper is created and initialized on each press to get Len and Left.
b4j.example.jstringfunctions _cc = null;
_cc = new b4j.example.jstringfunctions();
_cc._initialize(ba);
// Remove the last typed character
if (_cc._len(_amountpaid.getText())>0) { 
// Keeps all but the last character. For example, "12.5" has length 4, so Left(…, 3) gives "12.".
_amountpaid.setText(_cc._left(_amountpaid.getText(),_cc._len(_amountpaid.getText())-1));};
_canweclosethetrans();
return "";
}
public String  _btcancel_action() throws Exception{
// Emptying the amount always disables Process through canweclosethetrans.
_amountpaid.setText("");
_canweclosethetrans();
return "";
}
public String  _btdot_action() throws Exception{
_amountpaid.setText(_amountpaid.getText()+".");
_canweclosethetrans();
return "";
}
/**
 * Only a selection writes the method; a deselection leaves the text unchanged.
 */
public String  _btncash_selectedchange(boolean _selected) throws Exception{
if (_selected) { 
_paymentmethod.setText("Cash");
 };
return "";
}
public String  _btncheque_selectedchange(boolean _selected) throws Exception{
if (_selected) { 
// Cheque payments need admin authorisation, otherwise fall back to cash
if (_functions._confirmadmin("Authorise for Cheque")==anywheresoftware.b4a.keywords.Common.False) { 
// Refusal selects the Cash toggle instead, and its selected-change handler writes "Cash" when the
// event fires. paymentmethod is left untouched here.
_btncash.setSelected(anywheresoftware.b4a.keywords.Common.True);
 }else {
_paymentmethod.setText("Cheque");
 };
 };
return "";
}
/**
 * Saves the draft without processing it and closes the form. The row stays at Processed=0, so
 * refreshdata loads it again the next time the form is shown.
 */
public String  _btnclose_action() throws Exception{
_amountpaid.RequestFocus();
if ((_csid).equals(BA.NumberToString(0))) { 
_insertnewsale();
 }else {
_updatesale();
 };
_frm.Close();
return "";
}
public String  _btncreditcard_selectedchange(boolean _selected) throws Exception{
if (_selected) { 
_paymentmethod.setText("Credit Card");
};
return "";
}
/**
 * Changing the account type invalidates the previous choice. theid, the description and the
 * balance are cleared, which disables Process until a new account is picked.
 */
public String  _btncustomer_selectedchange(boolean _selected) throws Exception{
if (_selected==anywheresoftware.b4a.keywords.Common.True) { 
_typeoftrans.setText("Customer");
_theid = (long) (0);
_description.setText("");
// Customer receipts get this fixed reason text; the supplier and GL toggles clear it instead.
_reason.setText("Funeral Policy Payment");
_currentbalance.setText("");
_canweclosethetrans();
 };
return "";
}
public String  _btnjournal_selectedchange(boolean _selected) throws Exception{
if (_selected==anywheresoftware.b4a.keywords.Common.True) { 
// GL receipts post straight to the claccounts row whose id is stored in theid.
_typeoftrans.setText("GL");
_theid = (long) (0);
_description.setText("");
_currentbalance.setText("");
_reason.setText("");
_canweclosethetrans();
 };
return "";
}
/**
 * Runs the rights checks, then saves and reloads the draft. After the user confirms, it writes all
 * ledger rows and marks the receipt processed inside one transaction, keeping the commit only if
 * the ledger balances. Printing and the SMS happen after the commit, and their failures are only
 * logged.
 */
public String  _btnprocess_action() throws Exception{
frmdialog _ff = null;
boolean _resuser = false;
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4a.objects.collections.List _pm = null;
boolean _processed = false;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rv = null;
frmdialog _frmc = null;
String _completestatus = "";
String _reference = "";
double _dr = 0;
double _cr = 0;
anywheresoftware.b4a.objects.collections.Map _ll = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
ReportsEngine.ReportGenerator _report = null;
anywheresoftware.b4a.objects.collections.Map _pars = null;
java.sql.Connection _c = null;
_ff = new frmdialog();
// Only the exact text "Card" takes the card branch; any other method, including "Cheque" or
// "Credit Card", is checked under the Money In Cash entry.
if (_paymentmethod.getText().equals("Card")) { 
_main._sec._getsec("Pos Program","Application","Money In Card",_main._csuserid);
// When this right requires confirmation, a second check runs for the user returned by confirmpos.
// ConShop must then be "Yes" and the card confirmation must pass, or nothing is saved.
if ((_main._sec._reresult.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
_main._sec._getsec("Pos Program","Application","Money In Card",_functions._confirmpos("Please Confirm"));
if ((_main._sec._reresult.Get((Object)("ConShop"))).equals((Object)("Yes"))) { 
if (_functions._confirmcard()==__c.False) { 
if (true) return "";};
 }else {
if (true) return "";
 };
 }else {
if (_functions._confirmcard()==__c.False) { 
if (true) return "";};
 };
 }else {
_main._sec._getsec("Pos Program","Application","Money In Cash",_main._csuserid);
// For cash, a confirmation result of ConShop "No" stops the process; any other value lets it
// continue.
if ((_main._sec._reresult.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
_main._sec._getsec("Pos Program","Application","Money In Cash",_functions._confirmpos("Please Confirm"));
if ((_main._sec._reresult.Get((Object)("ConShop"))).equals((Object)("No"))) { 
if (true) return "";};
 };
 };
// The draft is saved before posting, because the INSERT…SELECT statements below copy their values
// from the tblreceipts row.
if ((_csid).equals("0")) { 
_insertnewsale();
 }else {
_updatesale();
 };
// After a first insert, csid is still "0". Reloading the draft sets csid to the new row's id,
// which every statement below uses as its parameter.
_refreshdata();
_processed = __c.True;
_completestatus = "";
_frmc = new frmdialog();
// Declining skips the transaction. The else branch then shows a dialog titled Error whose message
// is completestatus, which is empty here.
_frmc._initialize(ba,_frm,"Confirm Process","Are you sure you want to Process this Receipt?","l");
_resuser = BA.ObjectToBoolean(_frmc._show());
if (_resuser) { 
// Single parameter list holding the receipt id, shared by every statement that takes one
// placeholder.
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_csid));
if (_processed) { 
try {
// All ledger inserts and the Processed flag share this transaction, so the rollback at either
// failure point undoes every one of them.
_main._sqdb.BeginTransaction();
// This step writes the credit side. A customer receipt goes to the customer ledger and to the
// claccounts rows with category 'Customers'; a supplier receipt goes to the supplier ledger and
// the 'Suppliers' rows. A type matching none of these three writes no credit.
switch (BA.switchObjectToInt(_typeoftrans.getText(),"Customer","Supplier","GL")) {
case 0: {
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions (subaccount, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 'Funeral Policy Account',1 As pdn, tblreceipts.Reason, tblreceipts.Account, tblreceipts.shopid, tblreceipts.userid, tblreceipts.Reference, now(), tblreceipts.DPeriod, 'CR' AS Expr2, tblreceipts.AmountPaid, 0 AS Expr3 FROM tblreceipts WHERE (((tblreceipts.id)=?)); ",_p);
// The join with claccounts inserts one row per account in the category. Two 'Customers' accounts
// would double the credit, and none would leave it missing; either way the balance check below
// fails.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, tblreceipts.Reason, claccounts.id, tblreceipts.shopid, tblreceipts.userid, tblreceipts.Reference, now(), tblreceipts.DPeriod, 'CR' AS Expr2, tblreceipts.AmountPaid, 0 AS Expr3 FROM tblreceipts, claccounts WHERE (((tblreceipts.id)=?) AND ((claccounts.FinancialCat)='Customers'));  ",_p);
 break; }
case 1: {
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, tblreceipts.Reason, tblreceipts.Account, tblreceipts.shopid, tblreceipts.userid, tblreceipts.Reference, now(), tblreceipts.DPeriod, 'CR' AS Expr2, tblreceipts.AmountPaid, 0 AS Expr3 FROM tblreceipts WHERE (((tblreceipts.id)=?)); ",_p);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, tblreceipts.Reason, claccounts.id, tblreceipts.shopid, tblreceipts.userid, tblreceipts.Reference, now(), tblreceipts.DPeriod, 'CR' AS Expr2, tblreceipts.AmountPaid, 0 AS Expr3 FROM tblreceipts, claccounts WHERE (((tblreceipts.id)=?) AND ((claccounts.FinancialCat)='Suppliers'));  ",_p);
 break; }
case 2: {
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, tblreceipts.Reason, tblreceipts.theid, tblreceipts.shopid, tblreceipts.userid, tblreceipts.Reference, now(), tblreceipts.DPeriod, 'CR' AS Expr2, tblreceipts.AmountPaid, 0 AS Expr3 FROM tblreceipts WHERE (((tblreceipts.id)=?));  ",_p);
 break; }
}
;
// This step writes the debit side: one row for the till user and one for the POS control account.
// Cash posts to 'PosCashAccount' and every other method posts to 'PosCardAccount'.
if (_paymentmethod.getText().equals("Cash")) { 
// Two parameters in placeholder order: the payment method for "? as pm", then the receipt id.
_pm = new anywheresoftware.b4a.objects.collections.List();
_pm.Initialize();
_pm.Add((Object)(_paymentmethod.getText()));
_pm.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions (PaymentMethod,  pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select ? as pm,1 As pdn, tblreceipts.Reason, clusers.id, tblreceipts.shopid, tblreceipts.userid, tblreceipts.Reference, now(), tblreceipts.DPeriod, 'DR' AS Expr2, tblreceipts.AmountPaid, 0 AS Expr3 FROM tblreceipts INNER JOIN clusers ON tblreceipts.userid = clusers.id WHERE (((tblreceipts.id)=?)); ",_pm);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, tblreceipts.Reason, claccounts.id, tblreceipts.shopid, tblreceipts.userid, tblreceipts.Reference, now(), tblreceipts.DPeriod, 'DR' AS Expr2, tblreceipts.AmountPaid, 0 AS Expr3 FROM claccounts, tblreceipts INNER JOIN clusers ON tblreceipts.userid = clusers.id WHERE (((tblreceipts.id)=?) AND ((claccounts.FinancialCat)='PosCashAccount')); ",_p);
 }else {
_pm = new anywheresoftware.b4a.objects.collections.List();
_pm.Initialize();
_pm.Add((Object)(_paymentmethod.getText()));
_pm.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions (PaymentMethod,  pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select ? as pm,1 As pdn, tblreceipts.Reason, clusers.id, tblreceipts.shopid, tblreceipts.userid, tblreceipts.Reference, now(), tblreceipts.DPeriod, 'DR' AS Expr2, tblreceipts.AmountPaid, 0 AS Expr3 FROM tblreceipts INNER JOIN clusers ON tblreceipts.userid = clusers.id WHERE (((tblreceipts.id)=?)); ",_pm);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, tblreceipts.Reason, claccounts.id, tblreceipts.shopid, tblreceipts.userid, tblreceipts.Reference, now(), tblreceipts.DPeriod, 'DR' AS Expr2, tblreceipts.AmountPaid, 0 AS Expr3 FROM claccounts, tblreceipts INNER JOIN clusers ON tblreceipts.userid = clusers.id WHERE (((tblreceipts.id)=?) AND ((claccounts.FinancialCat)='PosCardAccount')); ",_p);
 };
// Setting Processed=1 is what stops refreshdata from finding this row as a draft again.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("Processed"),(Object)(1));
_m.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_ll = new anywheresoftware.b4a.objects.collections.Map();
_ll.Initialize();
_ll.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_m,_ll);
// Only claccountstransactions rows with this reference and AccountCode>0 are summed. For a 150
// cash receipt from a customer, the debit is 150 and the credit is 150, so it commits. If no row
// matches, the sum is NULL, parsing throws, and the outer catch rolls back.
_reference = _main._sqdb.ExecQuerySingleResult("select reference from tblreceipts where id="+_csid);
_dr = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(dramount) as debit from claccountstransactions where AccountCode>0"+" and SourceDocRef='"+_reference+"'")));
_cr = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and "+" SourceDocRef='"+_reference+"'")));
// Commit only when the ledger entries for this receipt balance
if ((_dr==_cr)) { 
// The commit happens before printing, so a report failure below leaves the receipt processed.
_main._sqdb.TransactionSuccessful();
// Builds the receipt report with the receipt id as "theid", writes it to Rep1.pdf, and then opens
// printpdf.bat from the application folder.
_report = new ReportsEngine.ReportGenerator();
_pars = new anywheresoftware.b4a.objects.collections.Map();
_pars.Initialize();
_pars.Put((Object)("theid"),(Object)(_csid));
try {
// With a MySql setup the report connects to the server named in the ini key MainServer, defaulting
// to Localhost; otherwise it uses Data.db in the data folder.
if ((_main._csdatabasetype).equals("MySql")) { 
_report.runReport(_report.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+BA.ObjectToString(_main._csvar._getini("MainServer","Localhost"))+":3306/PosData?user=remote&password=YOUR_DB_PASSWORD"),_report.getReport(__c.File.getDirApp(),"rptMoneyInReceipt.report"),_pars.getObject(),"Rep1.pdf");
 }else {
_c = _report.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db");
_report.runReport(_c,_report.getReport(__c.File.getDirApp(),"rptMoneyInReceipt.report"),_pars.getObject(),"Rep1.pdf");
 };
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"printpdf.bat"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3223805589","report failed",0);
 };
try {
// The SMS is sent for customer receipts only. It goes to the newest active policy of the account,
// with Phone1 passed in both phone arguments. No SMS is sent when the customer has no active
// policy.
switch (BA.switchObjectToInt(_typeoftrans.getText(),"Customer")) {
case 0: {
_rv = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_p.Clear();
_p.Add((Object)(_account.getText()));
_rv = _main._sqdb.ExecQuery2("\n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\tSELECT\n  clcustomerpolicies.id,\n  clcustomers.Phone1\nFROM clcustomers\n  INNER JOIN clcustomerpolicies\n    ON clcustomers.id = clcustomerpolicies.customerID\nWHERE clcustomerpolicies.PolicyActive = 'Yes' AND clcustomers.id=?\nORDER BY clcustomerpolicies.id DESC \n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t",_p);
if (_rv.NextRow()) { 
_functions._sendcustomerpolicysms(_account.getText(),(long)(Double.parseDouble(_rv.GetString("id"))),_functions._gettodaysdate(),"SMS","Payment Receipted",_rv.GetString("Phone1"),_rv.GetString("Phone1"));
 };
_rv.Close();
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3223805624",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
// Rolling back leaves the saved draft unprocessed, so the refreshdata call below shows it again
// for another attempt.
_main._sqdb.Rollback();
_ff = new frmdialog();
_ff._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_ff._show();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// A failing insert or update rolls back the whole posting and shows the same dialog as an
// unbalanced ledger.
_main._sqdb.Rollback();
_ff = new frmdialog();
_ff._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_ff._show();
 };
 }else {
_frmc._initialize(ba,_frm,"Error",_completestatus,"");
_frmc._show();
 };
// After a commit no draft is left, so the form resets to a new Customer receipt; after a rollback
// the same draft reloads.
_refreshdata();
 };
return "";
}
/**
 * Picks the account for the current type. Customers come from the customer search; suppliers and
 * GL accounts come from a generic lookup. The chosen id is then confirmed against its table, the
 * display is filled and the balance is loaded. A result of zero or less clears the selection.
 */
public String  _btnscancard_action() throws Exception{
long _selid = 0L;
frmcustomersearch _m = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rv = null;
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4a.objects.collections.List _w = null;
frmlookup _t = null;
anywheresoftware.b4a.objects.collections.Map _mq = null;
anywheresoftware.b4a.objects.collections.Map _mq1 = null;
anywheresoftware.b4a.objects.collections.Map _mq2 = null;
switch (BA.switchObjectToInt(_typeoftrans.getText(),"Customer","Supplier","GL")) {
case 0: {
_m = new frmcustomersearch();
_m._initialize(ba);
// The customer search returns the chosen id; zero or less means nothing was picked.
_selid = _m._show(__c.False);
if (_selid>0) { 
try {
_rv = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_selid));
_rv = _main._sqdb.ExecQuery2("SELECT clcustomers.Description, clcustomers.Code, clcustomers.id FROM clcustomers WHERE (((clcustomers.id)=?)); ",_p);
while (_rv.NextRow()) {
_mq = new anywheresoftware.b4a.objects.collections.Map();
_mq.Initialize();
_theid = _selid;
// The account field receives the numeric id, not the code; the code is fetched separately into
// theaccountcode.
_account.setText(_rv.GetString("id"));
_description.setText(_rv.GetString("Description"));
 }
;
_rv.Close();
_getcustomerdetails();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3224002074",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
_theid = (long) (0);
_description.setText("");
_currentbalance.setText("");
 };
 break; }
case 1: {
_t = new frmlookup();
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)("id"));
_p.Add((Object)("Description"));
_w = new anywheresoftware.b4a.objects.collections.List();
_w.Initialize();
_w.Add((Object)(0));
// Column widths pair with the id and Description columns above, so the id column gets width 0.
_w.Add((Object)(360));
_t._initialize(ba,_main._mainform,"Suppliers","select id,Description from clsuppliers  ",_p,"Description",(long)(1),(long)(0),"",__c.False,_w,"non",__c.False);
// The lookup returns its choice as text, which is parsed into an id.
_selid = (long)(Double.parseDouble(_t._show()));
if (_selid>0) { 
try {
_rv = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Initializing the list again empties it, so the selected id is the only query parameter.
_p.Initialize();
_p.Add((Object)(_selid));
_rv = _main._sqdb.ExecQuery2("SELECT clsuppliers.Code,Description, clsuppliers.id FROM clsuppliers WHERE (((clsuppliers.id)=?));  ",_p);
while (_rv.NextRow()) {
_mq1 = new anywheresoftware.b4a.objects.collections.Map();
_mq1.Initialize();
_theid = _selid;
_account.setText(_rv.GetString("id"));
_description.setText(_rv.GetString("Description"));
 }
;
_getsupplierdetails();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3224002113",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
_theid = (long) (0);
_description.setText("");
_currentbalance.setText("");
 };
 break; }
case 2: {
_t = new frmlookup();
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)("id"));
_p.Add((Object)("Description"));
_w = new anywheresoftware.b4a.objects.collections.List();
_w.Initialize();
_w.Add((Object)(0));
_w.Add((Object)(360));
// Same lookup as for suppliers, but it lists every claccounts row.
_t._initialize(ba,_main._mainform,"Accounts","select id,Description from claccounts ",_p,"Description",(long)(1),(long)(0),"",__c.False,_w,"non",__c.False);
_selid = (long)(Double.parseDouble(_t._show()));
if (_selid>0) { 
try {
_rv = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_p.Initialize();
_p.Add((Object)(_selid));
_rv = _main._sqdb.ExecQuery2("SELECT Description,id FROM claccounts WHERE id=?;  ",_p);
while (_rv.NextRow()) {
_mq2 = new anywheresoftware.b4a.objects.collections.Map();
_mq2.Initialize();
_theid = _selid;
_account.setText(_rv.GetString("id"));
_description.setText(_rv.GetString("Description"));
 }
;
_getaccountdetails();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3224002150",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
_theid = (long) (0);
_description.setText("");
_currentbalance.setText("");
 };
 break; }
}
;
_canweclosethetrans();
return "";
}
public String  _btnsupplier_selectedchange(boolean _selected) throws Exception{
if (_selected==anywheresoftware.b4a.keywords.Common.True) { 
_typeoftrans.setText("Supplier");
_theid = (long) (0);
_description.setText("");
_currentbalance.setText("");
_reason.setText("");
_canweclosethetrans();
 };
return "";
}
/**
 * Enables Process only when the amount text is non-empty and an account id is chosen. For example,
 * "" gives disabled; "50" with theid 0 gives disabled; "50" with theid 12 gives enabled. The text
 * itself is not parsed, so "0" counts as set.
 */
public String  _canweclosethetrans() throws Exception{
boolean _ok = false;
// Processing is allowed only once an amount and an account are set
_ok = __c.True;
if (_amountpaid.getText().equals("")) { 
_ok = __c.False;};
if (_theid==0) { 
_ok = __c.False;};
if (_ok) { 
_btnprocess.setEnabled(__c.True);
 }else {
_btnprocess.setEnabled(__c.False);
 };
return "";
}
/**
 * Runs from innerInitialize. It creates the control wrappers that LoadLayout later binds and sets
 * the table name; csid stays "" until refreshdata sets it.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_currentfocus = "";
_cstablename = "tblreceipts";
_csid = "";
_theid = (long) (0);
_theaccountcode = "";
_bt7 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt8 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt9 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt6 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt5 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt4 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt3 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btback = new anywheresoftware.b4j.objects.ButtonWrapper();
_btcancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_btdot = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt0 = new anywheresoftware.b4j.objects.ButtonWrapper();
_bt00 = new anywheresoftware.b4j.objects.ButtonWrapper();
_typeoftrans = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_account = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_paymentmethod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnscancard = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncustomer = new anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper();
_btnsupplier = new anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper();
_btnjournal = new anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper();
_btncash = new anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper();
_btncheque = new anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper();
_btncreditcard = new anywheresoftware.b4j.objects.ButtonWrapper.ToggleButtonWrapper();
_description = new anywheresoftware.b4j.objects.LabelWrapper();
_amountpaid = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_currentbalance = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_theref = "";
_reason = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_ctrlhooked = __c.False;
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_heading = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
/**
 * Key handler for the period field, registered by _initialize. Properties are read off the raw
 * KeyEvent by reflection, and only key releases are acted on.
 */
public String  _dperiod_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4a.objects.collections.List _w = null;
String _character = "";
String _code = "";
String _text = "";
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
frmlookup _s = null;
String _rtn = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL","BACK_QUOTE")) {
case 0: {
// Releasing Ctrl here clears the shortcut flag that _pnl_event sets.
_ctrlhooked = __c.False;
 break; }
case 1: {
// Back quote opens a lookup of the open periods
_s = new frmlookup();
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)("Period"));
_p.Add((Object)("From"));
_p.Add((Object)("To"));
_w = new anywheresoftware.b4a.objects.collections.List();
_w.Initialize();
// Widths for the Period, From and To columns, in that order.
_w.Add((Object)(150));
_w.Add((Object)(200));
_w.Add((Object)(200));
_s._initialize(ba,_main._mainform,"Periods","\n\t\t\t\t\t\t\n\t\t\t\t\t\t\n\t\t\t\t\t\tSELECT\n  clperiods.Period,\n  clperiods.StartDate,\n  clperiods.EndDate\nFROM clperiods\nWHERE clperiods.CurrentStatus = 'Open'\nORDER BY clperiods.Period\n\t\t\t\t\t\t\n\t\t\t\t\t\t\n\t\t\t\t\t\t",_p,"",(long)(0),(long)(0),"",__c.False,_w,"non",__c.False);
_rtn = _s._show();
// An empty result means the lookup was left without a choice, and the current period is kept.
if ((_rtn).equals("") == false) { 
_dperiod.setText(_rtn);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3225443888",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the date field. A back-quote release opens a date picker and then fills the
 * period from the picked date.
 */
public String  _f_date_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
anywheresoftware.b4a.objects.collections.List _p = null;
String _character = "";
String _code = "";
String _text = "";
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
long _period = 0L;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_f_date);
// Reduces the picker's text to the date part alone before it is used in the period queries.
_f_date.setText(_functions._onlydate(_f_date.getText()));
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_f_date.getText()));
_p.Add((Object)(_f_date.getText()));
// When no period matches, parsing fails and the fallback query is used
try {
// The same date fills both placeholders, so an open period matches when its StartDate <= date <=
// EndDate, and the lowest such period wins.
_period = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("\n\t\t\t\t\t\n\t\t\t\t\tSELECT\nclperiods.Period\nFROM clperiods\nWHERE clperiods.CurrentStatus = 'Open' AND StartDate<=? AND EndDate>=?\nORDER BY clperiods.Period LIMIT 1\n\n\t\t\t\t\t\n\t\t\t\t\t",_p)));
_dperiod.setText(BA.NumberToString(_period));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_p.Clear();
_p.Add((Object)(_f_date.getText()));
// The fallback picks the first open period starting on or after the date.
_dperiod.setText(_main._sqdb.ExecQuerySingleResult2("\n\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t\t\t\nSELECT\nclperiods.Period\nFROM clperiods\nWHERE clperiods.CurrentStatus = 'Open' AND StartDate>=? \nORDER BY clperiods.Period LIMIT 1\n\n\t\t\t\t\t\n\t\t\t\t\t\n\t\t\t\t\t",_p));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3225509441",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Shows debits minus credits from the general ledger for the chosen account. The balance is preset
 * to 0, so the field shows 0 even when no row is returned. The same parameter then fetches the
 * account's code.
 */
public String  _getaccountdetails() throws Exception{
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_account.getText()));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_currentbalance.setText(BA.NumberToString(0));
_rs = _main._sqdb.ExecQuery2("SELECT  Sum(dramount)-Sum(crAmount) AS Balanc FROM claccountstransactions WHERE AccountCode=?; ",_p);
while (_rs.NextRow()) {
_currentbalance.setText(BA.NumberToString(_functions._checkdouble(_rs.GetString("Balanc"),0)));
 }
;
_rs.Close();
_theaccountcode = _main._sqdb.ExecQuerySingleResult2("select code from claccounts where id=?",_p);
return "";
}
/**
 * The customer balance is credits minus debits, the reverse of the account and supplier views.
 * With credits of 300 and debits of 100, it shows 200.
 */
public String  _getcustomerdetails() throws Exception{
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_account.getText()));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("SELECT Sum(cramount)-Sum(DRAmount) AS Balanc FROM clcustomertransactions WHERE AccountCode=?;",_p);
while (_rs.NextRow()) {
_currentbalance.setText(BA.NumberToString(_functions._checkdouble(_rs.GetString("Balanc"),0)));
 }
;
_rs.Close();
_theaccountcode = _main._sqdb.ExecQuerySingleResult2("select code from clcustomers where id=?",_p);
return "";
}
/**
 * The supplier balance is debits minus credits from the supplier ledger; the same id then fetches
 * the supplier's code.
 */
public String  _getsupplierdetails() throws Exception{
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_account.getText()));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("SELECT  Sum(dramount)-Sum(crAmount) AS Balanc FROM clsuppliertransactions WHERE AccountCode=?; ",_p);
while (_rs.NextRow()) {
_currentbalance.setText(BA.NumberToString(_functions._checkdouble(_rs.GetString("Balanc"),0)));
 }
;
_rs.Close();
_theaccountcode = _main._sqdb.ExecQuerySingleResult2("select code from clsuppliers where id=?",_p);
return "";
}
/**
 * Builds a fixed 980×800 form owned by the given form and loads the frmReciepts layout, which
 * binds the control fields. It then adds the stylesheet and hooks every key event. It must run
 * before show.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mf) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.collections.List _cssheetlist = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_frm.Initialize(ba,"frm",(double) (980),(double) (800));
_frm.setResizable(__c.False);
_frm.setTitle("Capture Receipts");
_frm.SetOwner(_mf);
_frm.getRootPane().LoadLayout(ba,"frmReciepts");
try {
_cssheetlist = _frm.getStylesheets();
_cssheetlist.Add((Object)(__c.File.GetUri(__c.File.getDirApp(),_main._csstyle)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3223281161",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Route all key events of the panel and the two text fields to the *_Event subs
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_pnl.getObject());
// The event name prefixes "Pnl", "Dperiod" and "F_Date" route events to _pnl_event, _dperiod_event
// and _f_date_event.
_r.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_dperiod.getObject());
_r.AddEventHandler(ba,"Dperiod","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_f_date.getObject());
_r.AddEventHandler(ba,"F_Date","javafx.scene.input.KeyEvent.ANY");
// Preset once here; refreshdata and the type toggles overwrite it later.
_reason.setText("Funeral Policy Payment");
return "";
}
/**
 * Inserts a new unprocessed draft row. Its reference prefix is CR for customers, SR for suppliers
 * and OR for GL. The date and period come from today and the main module's current period, not
 * from the form fields.
 */
public String  _insertnewsale() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
switch (BA.switchObjectToInt(_typeoftrans.getText(),"Customer","Supplier","GL")) {
case 0: {
_theref = _functions._getnextref(_cstablename,"CR");
 break; }
case 1: {
_theref = _functions._getnextref(_cstablename,"SR");
 break; }
case 2: {
_theref = _functions._getnextref(_cstablename,"OR");
 break; }
}
;
_m = new anywheresoftware.b4a.objects.collections.Map();
// The account text becomes an integer through checkint with default 0, and the amount becomes a
// number through checkdouble with default 0.
_m = __c.createMap(new Object[] {(Object)("ShopId"),(Object)(_main._csshopid),(Object)("Processed"),(Object)(0),(Object)("userid"),(Object)(_main._csuserid),(Object)("Reference"),(Object)(_theref),(Object)("F_Date"),(Object)(_functions._gettodaysdate()),(Object)("DPeriod"),(Object)(_main._cscurrentperiod),(Object)("Account"),(Object)(_functions._checkint(_account.getText(),(long)(0))),(Object)("Description"),(Object)(_description.getText()),(Object)("TypeOfTrans"),(Object)(_typeoftrans.getText()),(Object)("AmountPaid"),(Object)(_functions._checkdouble(_amountpaid.getText(),0)),(Object)("PaymentMethod"),(Object)(_paymentmethod.getText()),(Object)("theid"),(Object)(_theid),(Object)("Reason"),(Object)(_reason.getText()),(Object)("ReconState"),(Object)(0),(Object)("LinkedToDriver"),(Object)(0)});
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle(_cstablename,_m,__c.True);
return "";
}
/**
 * Shows a modal dialog owned by this form, with the header and message swapped into the dialog's
 * order; the user's answer is discarded.
 */
public String  _msgbox(String _expmsg,String _expheader) throws Exception{
frmdialog _lg = null;
_lg = new frmdialog();
_lg._initialize(ba,_frm,_expheader,_expmsg," ");
BA.ObjectToBoolean(_lg._show());
return "";
}
/**
 * Keyboard shortcuts for the whole panel. F4 saves and closes, F9 opens the account lookup, and
 * F12 processes. Ctrl+C, Ctrl+S and Ctrl+J select Customer, Supplier and Journal. The letter must
 * be released while Ctrl is still held, because releasing Ctrl clears the flag.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
String _character = "";
String _code = "";
String _text = "";
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// Remember that Ctrl is held for the Ctrl+C/S/J shortcuts
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"CONTROL","F4","F9","F12","C","c","S","s","J","j")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
case 1: {
_btnclose_action();
 break; }
case 2: {
_btnscancard_action();
 break; }
case 3: {
_btnprocess_action();
 break; }
case 4: 
case 5: {
if (_ctrlhooked==__c.True) { 
_btncustomer.setSelected(__c.True);
 };
 break; }
case 6: 
case 7: {
if (_ctrlhooked==__c.True) { 
_btnsupplier.setSelected(__c.True);
 };
 break; }
case 8: 
case 9: {
if (_ctrlhooked==__c.True) { 
_btnjournal.setSelected(__c.True);
 };
 break; }
// Any other released key is only logged by its code.
default: {
__c.LogImpl("3223346745",_code,0);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3223346749",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Reads every byte currently available on the stream and deserializes them into an object. On any
 * error it logs the exception and returns Null.
 */
public Object  _readobject(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in) throws Exception{
anywheresoftware.b4a.randomaccessfile.B4XSerializator _s = null;
byte[] _bb = null;
Object _o = null;
_s = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
try {
_bb = new byte[_in.BytesAvailable()];
_in.ReadBytes(_bb,(int) (0),_bb.length);
_o = new Object();
if (true) return _s.ConvertBytesToObject(_bb);
} 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3223870985",BA.ObjectToString(__c.LastException(ba)),0);
 };
return __c.Null;
}
/**
 * Resets the styles and empties the amount. It then either starts a blank Customer receipt or
 * loads this user's unprocessed draft at this shop and refreshes the account balance. It ends by
 * re-checking Process.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _widthslist = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_amountpaid.RequestFocus();
_amountpaid.setStyle("-fx-text-fill: Black; -fx-font-size: 26; ");
_amountpaid.setText("");
_currentbalance.setStyle("-fx-text-fill: Red; -fx-font-size: 26; ");
_reason.setStyle("-fx-text-fill: Black; -fx-font-size: 26; ");
_dperiod.setStyle("-fx-text-fill: Black; -fx-font-size: 26; ");
_widthslist = new anywheresoftware.b4a.objects.collections.List();
_widthslist.Initialize();
_widthslist.Add((Object)(0));
_widthslist.Add((Object)(120));
_widthslist.Add((Object)(156));
try {
// Start a new receipt unless this user has an unprocessed one at this shop
if ((double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("Select count( id) from "+_cstablename+" where Processed=0 AND shopid="+BA.NumberToString(_main._csshopid)+" AND userid="+BA.NumberToString(_main._csuserid))))==0) { 
// Selecting Customer runs its handler, which zeroes theid and clears the fields. csid "0" makes
// the next save insert a new row.
_typeoftrans.setText("Customer");
_account.setText("");
_theid = (long) (0);
_btncustomer.setSelected(__c.True);
_amountpaid.setText("");
_description.setText("");
_currentbalance.setText("");
_csid = BA.NumberToString(0);
 }else {
_reason.setText("Funeral Policy Payment");
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+" order by Reference desc ");
// Every unprocessed row is read in turn and each overwrites the last, so with several drafts the
// one with the lowest reference ends up loaded.
while (_rs.NextRow()) {
_f_date.setText(_rs.GetString("F_Date"));
_typeoftrans.setText(_rs.GetString("TypeOfTrans"));
_account.setText(_rs.GetString("Account"));
_theid = (long)(Double.parseDouble(_rs.GetString("theid")));
_reason.setText(_rs.GetString("Reason"));
switch (BA.switchObjectToInt(_typeoftrans.getText(),"Customer","Supplier","GL")) {
case 0: {
_getcustomerdetails();
_btncustomer.setSelected(__c.True);
// Selecting a toggle can run its selected-change handler, which zeroes theid, so the id is read
// again from the row afterwards; the description is set after the switch for the same reason.
_theid = (long)(Double.parseDouble(_rs.GetString("theid")));
_reason.setText("Funeral Policy Payment");
 break; }
case 1: {
_getsupplierdetails();
_btnsupplier.setSelected(__c.True);
_theid = (long)(Double.parseDouble(_rs.GetString("theid")));
_reason.setText("");
 break; }
case 2: {
_getaccountdetails();
_btnjournal.setSelected(__c.True);
_theid = (long)(Double.parseDouble(_rs.GetString("theid")));
_reason.setText("");
 break; }
}
;
_amountpaid.setText(_rs.GetString("AmountPaid"));
// A stored amount of 0 is shown as empty, so Process stays disabled until an amount is typed.
if ((double)(Double.parseDouble(_amountpaid.getText()))==0) { 
_amountpaid.setText("");};
_description.setText(_rs.GetString("Description"));
_dperiod.setText(_rs.GetString("DPeriod"));
_csid = _rs.GetString("id");
 }
;
_rs.Close();
 };
 } 
       catch (Exception e) {
			// A failed load is only logged, and canweclosethetrans still runs on whatever the
			// fields now hold.
			ba.setLastException(e);
__c.LogImpl("3223543377",BA.ObjectToString(__c.LastException(ba)),0);
 };
_canweclosethetrans();
return "";
}
/**
 * Presets the payment method and heading from the argument, so show("Cash") gives the heading
 * "Cash In". It then loads the draft and blocks until the form closes.
 */
public String  _show(String _specialtype) throws Exception{
_paymentmethod.setText(_specialtype);
_heading.setText(_specialtype+" In");
_refreshdata();
_frm.ShowAndWait();
return "";
}
/**
 * Rewrites the draft with a fresh reference: CR for customers, SR for suppliers and JR for GL. The
 * fields are copied from the form, including the date, the period and theaccountcode.
 */
public String  _updatesale() throws Exception{
anywheresoftware.b4a.objects.collections.Map _p = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_p = new anywheresoftware.b4a.objects.collections.Map();
_p = __c.createMap(new Object[] {(Object)("id"),(Object)(_csid)});
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = __c.createMap(new Object[] {(Object)("Reference"),(Object)("")});
// Clear the old reference before a new one is generated
_dbutils._updaterecord2(_cstablename,_m,_p);
switch (BA.switchObjectToInt(_typeoftrans.getText(),"Customer","Supplier","GL")) {
case 0: {
_theref = _functions._getnextref(_cstablename,"CR");
 break; }
case 1: {
_theref = _functions._getnextref(_cstablename,"SR");
 break; }
case 2: {
_theref = _functions._getnextref(_cstablename,"JR");
 break; }
}
;
_m.Clear();
_m.Put((Object)("Reference"),(Object)(_theref));
_m.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_m.Put((Object)("DPeriod"),(Object)(_dperiod.getText()));
// Unlike insertnewsale, the account text is stored as typed, without conversion by checkint.
_m.Put((Object)("Account"),(Object)(_account.getText()));
_m.Put((Object)("Description"),(Object)(_description.getText()));
_m.Put((Object)("TypeOfTrans"),(Object)(_typeoftrans.getText()));
_m.Put((Object)("AmountPaid"),(Object)(_functions._checkdouble(_amountpaid.getText(),0)));
_m.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_m.Put((Object)("theid"),(Object)(_theid));
_m.Put((Object)("AccountCode"),(Object)(_theaccountcode));
_m.Put((Object)("Reason"),(Object)(_reason.getText()));
_dbutils._updaterecord2(_cstablename,_m,_p);
return "";
}
/**
 * Stores the sender in BA.senderHolder and reports SubNotFound for every sub name.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
