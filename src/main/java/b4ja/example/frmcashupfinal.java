/*
 * Builds the last page of a cash-up, where a teller's counted cash, airtime, electricity and lotto
 * are compared with system figures. _initialize loads the page layout, and _refreshdata reads the
 * user's unprocessed cash-up row from _cstablename. It totals drops, receipts, payments, sales,
 * returns and discounts from _main._sqdb into labels and the double fields. Each button handler
 * first calls _updatesale, which writes those labels and totals back to the same row, then reloads
 * this page or moves the parent cash-up form to another page. Shop id, user id, user name and
 * cash-up id all come from _main._fm_cashup, so that form must be set up before any refresh or
 * save.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator, but its callSub below handles no sub by name.
 */
public class frmcashupfinal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: it is filled by reflection when the first
     * instance initializes and then reused.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only while ba is still null, so repeated calls keep the same context.
     * Either branch then runs the class-globals sub, which resets every field below to its
     * default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcashupfinal", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", frmcashupfinal.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public JFX _fx = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    public String _currentfocus = "";
    /**
     * Table that _refreshdata reads and _updatesale writes; _class_globals sets it to
     * "tblcashups".
     */
    public String _cstablename = "";
    /**
     * Id of the cash-up row being shown. _initialize seeds it from the parent form, each row read
     * by _refreshdata overwrites it, and _updatesale uses it as the key of the row to update.
     */
    public String _csid = "";
    public long _theid = 0L;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _thetextbox = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnprevious = null;
    public anywheresoftware.b4j.objects.LabelWrapper _tellername = null;
    public anywheresoftware.b4j.objects.LabelWrapper _f_date = null;
    public anywheresoftware.b4j.objects.LabelWrapper _aairtime = null;
    public anywheresoftware.b4j.objects.LabelWrapper _moneyc = null;
    public anywheresoftware.b4j.objects.LabelWrapper _moneys = null;
    public anywheresoftware.b4j.objects.LabelWrapper _airtimes = null;
    public anywheresoftware.b4j.objects.LabelWrapper _aelectricity = null;
    public anywheresoftware.b4j.objects.LabelWrapper _moneyv = null;
    public anywheresoftware.b4j.objects.LabelWrapper _electricitys = null;
    public anywheresoftware.b4j.objects.LabelWrapper _electricityv = null;
    public anywheresoftware.b4j.objects.LabelWrapper _airtimev = null;
    public anywheresoftware.b4j.objects.LabelWrapper _droptoaccount = null;
    /**
     * Id of the supplier or bank account chosen by _dodropaccount; it stays at its previous value
     * when neither query finds a row.
     */
    public String _droptoaccountid = "";
    public anywheresoftware.b4j.objects.LabelWrapper _dropto = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _carryoverfloat = null;
    public anywheresoftware.b4j.objects.LabelWrapper _totalbanked = null;
    /**
     * Sum of processed cash drops from the last refresh, kept so _updatesale can store it as
     * totCashDrops.
     */
    public double _totcashdrops = 0;
    public anywheresoftware.b4j.objects.ButtonWrapper _btncalc = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnnext = null;
    public anywheresoftware.b4j.objects.LabelWrapper _alotto = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lottos = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lottov = null;
    /**
     * These totals hold the last figures _refreshdata computed. Each falls back to 0 when its
     * query throws or its sum is empty and cannot be parsed, and _updatesale stores them as they
     * are.
     */
    public double _totalcashsales = 0;
    public double _totalcardsales = 0;
    public double _totalcashrefunds = 0;
    public double _totalcashouts = 0;
    public double _totalcashins = 0;
    public double _totalcardouts = 0;
    public double _totalcardsin = 0;
    public double _totalaccountsales = 0;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    /**
     * _main supplies _sqdb and _fm_cashup; _initialize, _refreshdata, _dodropaccount and three
     * button handlers read through it, so it must be set before they run.
     */
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;
 
     /**
      * Saves first, so the row holds the edited carry-over float, then recomputes every figure
      * from the database.
      */
     public String _btncalc_action() throws Exception{
_updatesale();
_refreshdata();
return "";
 }
/**
 * Saves, then has the parent cash-up form reload its own data rather than this page's.
 */
public String _btnclose_action() throws Exception{
_updatesale();
_main._fm_cashup._refreshdata();
return "";
 }
/**
 * Saves before asking the parent form to show page 10, so the carry-over float typed here is
 * stored before the page changes.
 */
public String _btnnext_action() throws Exception{
_updatesale();
_main._fm_cashup._gotopage((long) (10));
return "";
 }
/**
 * Same order as the next button: save first, then the parent form shows page 8.
 */
public String _btnprevious_action() throws Exception{
_updatesale();
_main._fm_cashup._gotopage((long) (8));
return "";
 }
/**
 * Gives each view field a new wrapper and each value field a zero or empty default, and fixes the
 * table name used by every later read and write.
 */
public String _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_currentfocus = "";
_cstablename = "tblcashups";
_csid = "";
_theid = 0L;
_thetextbox = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprevious = new anywheresoftware.b4j.objects.ButtonWrapper();
_tellername = new anywheresoftware.b4j.objects.LabelWrapper();
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
_aairtime = new anywheresoftware.b4j.objects.LabelWrapper();
_moneyc = new anywheresoftware.b4j.objects.LabelWrapper();
_moneys = new anywheresoftware.b4j.objects.LabelWrapper();
_airtimes = new anywheresoftware.b4j.objects.LabelWrapper();
_aelectricity = new anywheresoftware.b4j.objects.LabelWrapper();
_moneyv = new anywheresoftware.b4j.objects.LabelWrapper();
_electricitys = new anywheresoftware.b4j.objects.LabelWrapper();
_electricityv = new anywheresoftware.b4j.objects.LabelWrapper();
_airtimev = new anywheresoftware.b4j.objects.LabelWrapper();
_droptoaccount = new anywheresoftware.b4j.objects.LabelWrapper();
_droptoaccountid = "";
_dropto = new anywheresoftware.b4j.objects.LabelWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_carryoverfloat = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totalbanked = new anywheresoftware.b4j.objects.LabelWrapper();
_totcashdrops = 0;
_btncalc = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnnext = new anywheresoftware.b4j.objects.ButtonWrapper();
_alotto = new anywheresoftware.b4j.objects.LabelWrapper();
_lottos = new anywheresoftware.b4j.objects.LabelWrapper();
_lottov = new anywheresoftware.b4j.objects.LabelWrapper();
_totalcashsales = 0;
_totalcardsales = 0;
_totalcashrefunds = 0;
_totalcashouts = 0;
_totalcashins = 0;
_totalcardouts = 0;
_totalcardsin = 0;
_totalaccountsales = 0;
return "";
}
/**
 * Chooses where the banked cash goes and fills _droptoaccount, _dropto and _droptoaccountid. If
 * neither query returns a row, all three keep their earlier values. A database error is logged and
 * swallowed, which also leaves them unchanged.
 */
public String _dodropaccount() throws Exception{
SQL.ResultSetWrapper _rs1 = null;
SQL.ResultSetWrapper _rs = null;
List _params = null;
_params = new List();
_params.Initialize();
// The shop id from the parent form is bound to the single placeholder in the supplier query.
_params.Add((Object)(_main._fm_cashup._csshopid));
// Drop to the shop's active supplier, otherwise to the first bank account
try {
_rs = _main._sqdb.ExecQuery2("SELECT tblshopsupplier.supplierid, clsuppliers.Description FROM tblshopsupplier INNER JOIN clsuppliers ON tblshopsupplier.supplierid = clsuppliers.id WHERE (((tblshopsupplier.IsActive)='1') AND ((tblshopsupplier.shopid)=?)); ",_params);
// Only the first row is read, so if a shop has several active suppliers, the one the database
// returns first is used.
if (_rs.NextRow()) { 
_droptoaccount.setText(_rs.GetString("Description"));
_dropto.setText("Supplier");
_droptoaccountid = _rs.GetString("supplierid");
 }else {
// This query has no shop filter, so every shop falls back to the same first Bank account.
_rs1 = _main._sqdb.ExecQuery("SELECT claccounts.id, claccounts.Description, claccounts.FinancialCat FROM claccounts WHERE (((claccounts.FinancialCat)='Bank'));");
if (_rs1.NextRow()) { 
_droptoaccount.setText(_rs1.GetString("Description"));
_dropto.setText("Bank");
_droptoaccountid = _rs1.GetString("id");
 };
// _rs1 is opened only on this fallback branch, so it is closed here rather than next to _rs.
_rs1.Close();
 };
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("374645532",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Must run once before the other subs. It sets up ba, creates the panel and loads the
 * "frmCashupFinal" layout into it, then seeds _csid from the parent form's numeric cash-up id.
 */
public String _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _ff) throws Exception{
// Runs first because it resets every field; a panel created before it would be replaced by a fresh
// wrapper.
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmCashupFinal");
// Only a starting value: _refreshdata replaces it with the id of the row it reads.
_csid = BA.NumberToString(_main._fm_cashup._csid);
return "";
}
/**
 * Reads every unprocessed cash-up row for the current shop and user, newest Reference first, and
 * recomputes all figures for each one. Every row writes the same labels, so the row read last, the
 * one with the lowest Reference, is what stays on screen and in _csid. Each sum has its own try,
 * so a failing or empty sum counts as 0 rather than ending the refresh; anything else is logged by
 * the outer catch.
 */
public String _refreshdata() throws Exception{
SQL.ResultSetWrapper _rs = null;
SQL.ResultSetWrapper _rs2 = null;
List _params = null;
double _t = 0;
double _discount = 0;
double _returnedtotal = 0;
_rs = new SQL.ResultSetWrapper();
_rs2 = new SQL.ResultSetWrapper();
_params = new List();
_t = 0;
_returnedtotal = 0;
try {
// Shop and user ids are numbers formatted by NumberToString and are placed straight into the SQL
// text; with no matching row, the labels keep their old values.
_rs = _main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._fm_cashup._csshopid)+" and userid="+BA.NumberToString(_main._fm_cashup._csuserid)+" order by Reference desc ");
while (_rs.NextRow()) {
_csid = _rs.GetString("id");
_f_date.setText(_rs.GetString("F_Date"));
_tellername.setText(_main._fm_cashup._csusername);
_aairtime.setText(_rs.GetString("aairtime"));
_alotto.setText(_rs.GetString("alotto"));
_aelectricity.setText(_rs.GetString("aelectricity"));
// _t is reused for every sum below, so it is cleared at the start of each row.
_t = 0;
_params.Initialize();
_params.Add((Object)(_main._fm_cashup._csuserid));
try {
// Cash drops count only when processed='1' and ReconState is null, '1' or '0'. The same filter
// recurs in every later sum, and none of these sums filters by shop.
_t = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT sum(totalcash) AS tot FROM tblcashdrops WHERE (((tblcashdrops.ReconState) Is Null OR (tblcashdrops.ReconState)='1' Or (tblcashdrops.ReconState)='0') AND ((tblcashdrops.userid)=?) AND ((tblcashdrops.processed)='1')); ",_params)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_t = (double) (0);
 };
_totcashdrops = _t;
// Counted money is the drops plus the row's totalCash, with a blank totalCash read as 0. For
// example, 500 in drops plus 200 gives 700.
_moneyc.setText(_functions._checkmoney(BA.NumberToString(_t+_functions._checkdouble(_rs.GetString("totalCash"),0))));
// The list is rebuilt before each query because the queries use different placeholders and values.
_params.Clear();
_params.Add((Object)(_main._fm_cashup._csuserid));
_params.Add((Object)("Cash"));
try {
// Cash receipts; an empty sum makes parseDouble throw, and the catch turns that into 0.
_t = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(tblreceipts.AmountPaid) AS tot FROM tblreceipts WHERE (((tblreceipts.ReconState) Is Null OR (tblreceipts.ReconState)='1' Or (tblreceipts.ReconState)='0') AND ((tblreceipts.userid)=?) AND ((tblreceipts.PaymentMethod)=?) AND ((tblreceipts.processed)='1'));",_params)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_t = (double) (0);
 };
_totalcashins = _t;
try {
_params.Clear();
_params.Add((Object)(_main._fm_cashup._csuserid));
_params.Add((Object)("Card"));
// Card receipts; this differs from the cash query only in the bound payment method.
_t = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(tblreceipts.AmountPaid) AS tot FROM tblreceipts WHERE (((tblreceipts.ReconState) Is Null OR (tblreceipts.ReconState)='1' Or (tblreceipts.ReconState)='0') AND ((tblreceipts.userid)=?) AND ((tblreceipts.PaymentMethod)=?) AND ((tblreceipts.processed)='1'));",_params)));
_totalcardsin = _t;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_totalcardsin = (double) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("374580015",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_params.Clear();
_params.Add((Object)(_main._fm_cashup._csuserid));
_params.Add((Object)("Cash"));
try {
// Cash paid out, using the same filter and parameters as the cash receipts but on tblpayments.
_t = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(tblpayments.AmountPaid) AS tot FROM tblpayments WHERE (((tblpayments.ReconState) Is Null OR (tblpayments.ReconState)='1' Or (tblpayments.ReconState)='0') AND ((tblpayments.userid)=?) AND ((tblpayments.PaymentMethod)=?) AND ((tblpayments.processed)='1')); ",_params)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_t = (double) (0);
 };
_totalcashouts = _t;
try {
_params.Clear();
_params.Add((Object)(_main._fm_cashup._csuserid));
_params.Add((Object)("Card"));
// Card paid out; a failure is logged and leaves the total at 0.
_t = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(tblpayments.AmountPaid) AS tot FROM tblpayments WHERE (((tblpayments.ReconState) Is Null OR (tblpayments.ReconState)='1' Or (tblpayments.ReconState)='0') AND ((tblpayments.userid)=?) AND ((tblpayments.PaymentMethod)=?) AND ((tblpayments.processed)='1')); ",_params)));
_totalcardouts = _t;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_totalcardouts = (double) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("374580043",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// User id and "Cash" are shared by the next five queries. "Cash" binds to PaymentMethod in the
// sales and discount queries and to TypeOfSale in the two returns queries.
_params.Clear();
_params.Add((Object)(_main._fm_cashup._csuserid));
_params.Add((Object)("Cash"));
try {
_t = (double) (0);
// Walk-in sales (Customer=0) are summed from line prices, and the total passes through _roundto10c
// and _checkmoney before it is added.
_rs2 = _main._sqdb.ExecQuery2("SELECT Sum(tblsaleslines.inculPrice) AS tot FROM tblsaleslines INNER JOIN tblSales ON tblsaleslines.SalesID = tblSales.id \t\t\t\tWHERE (((tblSales.ReconState) Is Null Or (tblSales.ReconState)='1' Or (tblSales.ReconState)='0') AND ((tblSales.userid)=?) AND ((tblSales.TypeOfSale)='Cash') AND ((tblSales.PaymentMethod)=?) AND ((tblSales.processed)='1') AND ((tblSales.Customer)=0));",_params);
while (_rs2.NextRow()) {
_t = _t+Double.parseDouble(_functions._checkmoney(_functions._roundto10c(_rs2.GetString("tot"))));
 }
;
_rs2.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// If this part fails, _t is 0 before the customer sales are added, so only the customer part is
// counted.
_t = (double) (0);
 };
// Sales to customers carry the customer's price weighting
try {
// Adds PriceWeight percent on top of each customer line: a line of 100 with weight 10 counts as
// 100 + 10 = 110. _t is not reset, so this adds to the walk-in total.
_rs2 = _main._sqdb.ExecQuery2("SELECT Sum(tblsaleslines.inculPrice)+Sum(tblsaleslines.inculPrice*PriceWeight/100) AS tot \t\t\t\tFROM (tblsaleslines INNER JOIN tblSales ON tblsaleslines.SalesID = tblSales.id) INNER JOIN clcustomers ON tblSales.Customer = clcustomers.id \t\t\t\tWHERE (((tblSales.ReconState) Is Null Or (tblSales.ReconState)='1' Or (tblSales.ReconState)='0') AND ((tblSales.userid)=?) AND ((tblSales.TypeOfSale)='Cash') AND ((tblSales.PaymentMethod)=?) AND ((tblSales.processed)='1')); \t\t\t\t",_params);
while (_rs2.NextRow()) {
// _checknull turns a null total, meaning no customer sales, into "0" before the rounding calls.
_t = _t+Double.parseDouble(_functions._checkmoney(_functions._roundto10c(_functions._checknull(_rs2.GetString("tot"),BA.NumberToString(0)))));
 }
;
_rs2.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// A failure here sets the whole cash sales figure to 0, walk-in sales included.
_t = (double) (0);
 };
_totalcashsales = _t;
try {
_discount = (double) (0);
// Discounts on the same cash sales are summed separately and subtracted from expected cash below.
_rs2 = _main._sqdb.ExecQuery2("SELECT Sum(Discount) AS tot FROM tblSales WHERE (((ReconState) Is Null Or (ReconState)='1' Or (ReconState)='0') AND ((userid)=?) AND ((TypeOfSale)='Cash') AND ((PaymentMethod)=?) AND ((processed)='1')); \t\t\t\t",_params);
while (_rs2.NextRow()) {
_discount = _discount+Double.parseDouble(_functions._checkmoney(_functions._roundto10c(_functions._checknull(_rs2.GetString("tot"),BA.NumberToString(0)))));
 }
;
_rs2.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_discount = (double) (0);
 };
try {
_t = (double) (0);
// Returns of walk-in sales; this query compares ReconState with the numbers 1 and 0 rather than
// strings.
_rs2 = _main._sqdb.ExecQuery2("SELECT Sum(tblsalesreturnedlines.inculPrice) AS tot FROM tblsalesreturnedlines INNER JOIN tblsalesreturned ON  tblsalesreturnedlines.SalesID = tblsalesreturned.id  where (((tblsalesreturned.ReconState) Is Null Or (tblsalesreturned.ReconState)=1 Or (tblsalesreturned.ReconState)=0) And ((tblsalesreturned.userid)=?) And ((tblsalesreturned.TypeOfSale)=?) AND ((tblsalesreturned.processed)='1') AND ((tblsalesreturned.Customer)=0)); ",_params);
while (_rs2.NextRow()) {
_t = _t+Double.parseDouble(_functions._checkmoney(_functions._roundto10c(_rs2.GetString("tot"))));
 }
;
_rs2.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_t = (double) (0);
 };
try {
// Returns to customers carry the same PriceWeight uplift and add to the walk-in returns already in
// _t.
_rs2 = _main._sqdb.ExecQuery2("SELECT  Sum(tblsalesreturnedlines.inculPrice)+Sum(tblsalesreturnedlines.inculPrice*PriceWeight/100) AS tot FROM (tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clcustomers ON tblsalesreturned.Customer = clcustomers.id \t\t\t\tWHERE (((tblsalesreturned.ReconState) Is Null Or (tblsalesreturned.ReconState)=1 Or (tblsalesreturned.ReconState)=0) And ((tblsalesreturned.userid)=?) And ((tblsalesreturned.TypeOfSale)=?) And ((tblsalesreturned.processed)='1')); ",_params);
while (_rs2.NextRow()) {
_t = _t+Double.parseDouble(_functions._checkmoney(_functions._roundto10c(_functions._checknull(_rs2.GetString("tot"),BA.NumberToString(0)))));
 }
;
_rs2.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Unlike the other catches, this one leaves _t unchanged, so walk-in returns summed before the
// failure are kept.
anywheresoftware.b4a.keywords.Common.LogImpl("374580127",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_totalcashrefunds = _t;
// Expected cash: sales + receipts - payouts + start float - refunds - discounts
_moneys.setText(_functions._checkmoney(BA.NumberToString(_totalcashsales+_totalcashins-_totalcashouts+Double.parseDouble(_rs.GetString("StartFloat"))-_totalcashrefunds-_discount)));
// The list is cut back to the user id so that the item's stock id can be added as the second
// value.
_params.Clear();
_params.Add((Object)(_main._fm_cashup._csuserid));
// Stock id of the airtime item, with a fixed fallback
try {
// Whichever id is bound, from tblversion or the fixed fallback, is used by both the sold and the
// returned queries below.
_params.Add((Object)(_main._sqdb.ExecQuerySingleResult("select Airtime from tblversion")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_params.Add((Object)(11153));
anywheresoftware.b4a.keywords.Common.LogImpl("374580148",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_returnedtotal = 0;
_t = 0;
try {
// Sold value of that one stock item for the user, over all payment methods and sale types, with no
// rounding step.
_t = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT SUM(tblsaleslines.inculPrice) AS tot FROM tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE (tblsales.ReconState IS NULL OR tblsales.ReconState = '1'OR tblsales.ReconState = '0') AND tblsales.userid = ? AND tblsales.processed = '1'AND tblsaleslines.StockID = ?",_params)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_t = (double) (0);
 };
try {
// Returned value of the same item, subtracted next.
_returnedtotal = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT SUM(tblsalesreturnedlines.inculPrice) AS tot FROM tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id WHERE (tblsalesreturned.ReconState IS NULL OR tblsalesreturned.ReconState = '1'OR tblsalesreturned.ReconState = '0') AND tblsalesreturned.userid = ? AND tblsalesreturned.processed = '1'AND tblsalesreturnedlines.StockID = ?",_params)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_returnedtotal = (double) (0);
 };
// System airtime is sold minus returned, e.g. 300 - 20 = 280, shown as a plain number rather than
// through _checkmoney.
_airtimes.setText(BA.NumberToString(_t-_returnedtotal));
_params.Clear();
_params.Add((Object)(_main._fm_cashup._csuserid));
// Stock id of the electricity item, with a fixed fallback
try {
_params.Add((Object)(_main._sqdb.ExecQuerySingleResult("select Electricity from tblversion")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_params.Add((Object)(11193));
anywheresoftware.b4a.keywords.Common.LogImpl("374580174",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_returnedtotal = (double) (0);
try {
// Electricity uses the same pair of queries as airtime, with the electricity stock id bound.
_t = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT SUM(tblsaleslines.inculPrice) AS tot FROM tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE (tblsales.ReconState IS NULL OR tblsales.ReconState = '1'OR tblsales.ReconState = '0') AND tblsales.userid = ? AND tblsales.processed = '1'AND tblsaleslines.StockID = ? ",_params)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_t = (double) (0);
 };
_returnedtotal = (double) (0);
try {
_returnedtotal = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT SUM(tblsalesreturnedlines.inculPrice) AS tot FROM tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id WHERE (tblsalesreturned.ReconState IS NULL OR tblsalesreturned.ReconState = '1'OR tblsalesreturned.ReconState = '0') AND tblsalesreturned.userid = ? AND tblsalesreturned.processed = '1'AND tblsalesreturnedlines.StockID = ? ",_params)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_returnedtotal = (double) (0);
 };
// System electricity is sold minus returned for that stock id.
_electricitys.setText(BA.NumberToString(_t-_returnedtotal));
_params.Clear();
_params.Add((Object)(_main._fm_cashup._csuserid));
// Stock id of the lotto item, with a fixed fallback
try {
_params.Add((Object)(_main._sqdb.ExecQuerySingleResult("select Lotto from tblversion")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_params.Add((Object)(126261));
anywheresoftware.b4a.keywords.Common.LogImpl("374580200",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// Lotto sold value for its stock id; a failure sets it to 0.
_t = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT SUM(tblsaleslines.inculPrice) AS tot FROM tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE (tblsales.ReconState IS NULL OR tblsales.ReconState = '1'OR tblsales.ReconState = '0') AND tblsales.userid = ? AND tblsales.processed = '1'AND tblsaleslines.StockID = ? ",_params));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_t = (double) (0);
 };
_returnedtotal = (double) (0);
try {
_returnedtotal = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT SUM(tblsalesreturnedlines.inculPrice) AS tot FROM tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id WHERE (tblsalesreturned.ReconState IS NULL OR tblsalesreturned.ReconState = '1'OR tblsalesreturned.ReconState = '0') AND tblsalesreturned.userid = ? AND tblsalesreturned.processed = '1'AND tblsalesreturnedlines.StockID = ? ",_params)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_returnedtotal = (double) (0);
 };
// System lotto is sold minus returned, in the same form as airtime and electricity.
_lottos.setText(BA.NumberToString(_t-_returnedtotal));
// Variances are counted minus system figures. For example, 700 counted - 410 expected = 290.
// A count left blank (page 3 shows a zero count blank) counts as 0.
_moneyv.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_moneyc.getText())-Double.parseDouble(_moneys.getText()))));
// The counted labels go through _checkdouble with a default of 0, while the system labels set just
// above are parsed directly.
_electricityv.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_aelectricity.getText(),0)-Double.parseDouble(_electricitys.getText()))));
_airtimev.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_aairtime.getText(),0)-Double.parseDouble(_airtimes.getText()))));
_lottov.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_alotto.getText(),0)-Double.parseDouble(_lottos.getText()))));
// The carry-over float is shown from the row in an editable field, and _updatesale later reads
// whatever value is typed there.
_carryoverfloat.setText(_rs.GetString("CarryOverFloat"));
// Banked amount is counted money minus the carry-over float: 700 counted with a 100 float gives
// 600.
_totalbanked.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_moneyc.getText())-_functions._checkdouble(_carryoverfloat.getText(),0))));
// The drop account is chosen again for each row read.
_dodropaccount();
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Any exception not handled by an inner try ends the loop here and is only logged, so the labels
// keep what had been set so far.
anywheresoftware.b4a.keywords.Common.LogImpl("374580241",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Writes this page's figures into the row whose id is _csid in _cstablename through
 * _dbutils._updaterecord2, with the id map as the row key. Label values are parsed with
 * _checkdouble and a default of 0, so a blank label is stored as 0. Every button handler calls it
 * before moving on, so it can run before any refresh, when _csid still holds the seed from
 * _initialize.
 */
public String _updatesale() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mi = null;
anywheresoftware.b4a.objects.collections.Map _updatemap = null;
// Recomputed here with _checkdouble defaults of 0, so a blank or non-numeric float counts as 0.
_totalbanked.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_moneyc.getText(),(double) (0))-_functions._checkdouble(_carryoverfloat.getText(),(double) (0)))));
_mi = new anywheresoftware.b4a.objects.collections.Map();
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_mi.Initialize();
// The update targets whatever row _csid names, which after a refresh is the row read last.
_mi.Put((Object)("id"),(Object)(_csid));
_updatemap.Initialize();
// Every save sets CUStage to 9, whichever button triggered it.
_updatemap.Put((Object)("CUStage"),(Object)(9));
_updatemap.Put((Object)("moneyc"),(Object)(_functions._checkdouble(_moneyc.getText(),(double) (0))));
_updatemap.Put((Object)("moneys"),(Object)(_functions._checkdouble(_moneys.getText(),(double) (0))));
_updatemap.Put((Object)("moneyv"),(Object)(_functions._checkdouble(_moneyv.getText(),(double) (0))));
_updatemap.Put((Object)("electricitys"),(Object)(_functions._checkdouble(_electricitys.getText(),(double) (0))));
_updatemap.Put((Object)("electricityv"),(Object)(_functions._checkdouble(_electricityv.getText(),(double) (0))));
_updatemap.Put((Object)("airtimes"),(Object)(_functions._checkdouble(_airtimes.getText(),(double) (0))));
_updatemap.Put((Object)("airtimev"),(Object)(_functions._checkdouble(_airtimev.getText(),(double) (0))));
_updatemap.Put((Object)("lottos"),(Object)(_functions._checkdouble(_lottos.getText(),(double) (0))));
_updatemap.Put((Object)("lottov"),(Object)(_functions._checkdouble(_lottov.getText(),(double) (0))));
// DropType stores the label text, "Supplier" or "Bank" as set by _dodropaccount, and Description
// stores the account name next to it.
_updatemap.Put((Object)("DropType"),(Object)(_dropto.getText()));
_updatemap.Put((Object)("DropAccountid"),(Object)(_droptoaccountid));
// Totals go through NumberToString and _checkdouble so that every stored value is a double.
_updatemap.Put((Object)("totCashDrops"),(Object)(_functions._checkdouble(BA.NumberToString(_totcashdrops),(double) (0))));
_updatemap.Put((Object)("Description"),(Object)(_droptoaccount.getText()));
_updatemap.Put((Object)("CarryOverFloat"),(Object)(_functions._checkdouble(_carryoverfloat.getText(),(double) (0))));
_updatemap.Put((Object)("TotalBanked"),(Object)(_functions._checkdouble(_totalbanked.getText(),(double) (0))));
_updatemap.Put((Object)("totalcashsales"),(Object)(_functions._checkdouble(BA.NumberToString(_totalcashsales),(double) (0))));
_updatemap.Put((Object)("totalcashrefunds"),(Object)(_functions._checkdouble(BA.NumberToString(_totalcashrefunds),(double) (0))));
_updatemap.Put((Object)("totalcashouts"),(Object)(_functions._checkdouble(BA.NumberToString(_totalcashouts),(double) (0))));
_updatemap.Put((Object)("totalcashins"),(Object)(_functions._checkdouble(BA.NumberToString(_totalcashins),(double) (0))));
_updatemap.Put((Object)("totalcardouts"),(Object)(_functions._checkdouble(BA.NumberToString(_totalcardouts),(double) (0))));
_updatemap.Put((Object)("totalcardsin"),(Object)(_functions._checkdouble(BA.NumberToString(_totalcardsin),(double) (0))));
// The map passes through _functions._trimmapofempty before the update is issued.
_dbutils._updaterecord2(_cstablename,_functions._trimmapofempty(_updatemap),_mi);
return "";
}
/**
 * Stores the sender in BA.senderHolder and returns SubNotFound for every sub name, so no sub is
 * run from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
