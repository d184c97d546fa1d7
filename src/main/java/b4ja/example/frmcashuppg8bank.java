/*
 * Runs the bank-deposit page of a till cash-up wizard: it shows how much of each denomination is
 * being banked against the counted amount, saves those figures, and on Process posts the balanced
 * ledger entries and prints the deposit slip and cash-up reports. _refreshdata loads the newest
 * unprocessed cash-up row for the parent form's shop and user into the text fields and the _a*
 * fields, and _updatetotals turns them into the per-denomination remainder labels and the
 * still-to-drop figure. Every button first calls _updatesale so the row in tblcashups matches the
 * screen before anything else happens. _btnprocess_action needs a zero still-to-drop amount, a
 * supervisor confirmation and a yes from the user. It then writes every posting inside one
 * transaction and commits only when the debit and credit sums for the cash-up reference are equal.
 * Navigation and refreshes go through _main._fm_cashup, which owns the shop, user and cash-up id
 * this page works on.
 */
package b4ja.example;

import ReportsEngine.ReportGenerator;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * B4J class instance for one page of the cash-up wizard; its _initialize must run before any other
 * sub, because that is where ba, the layout and _csid are set.
 */
public class frmcashuppg8bank extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Event-sub lookup table shared by all instances; it is filled from the first instance's class
     * by reflection and then reused, so later instances skip the scan.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA context on first use only, so calling _initialize twice on one instance
     * does not rebuild it, and then resets all globals through _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmcashuppg8bank", this);
            // The static table is loaded once per JVM; every later ba is pointed at the same map
            // so event names resolve the same way.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // In shell/debug mode the globals sub is invoked by reflection; otherwise it is raised as
        // the "class_globals" event, and both paths end in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", frmcashuppg8bank.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public String _currentfocus = "";
/**
 * Table that _updatesale, _refreshdata and the Processed update all write to; _class_globals sets
 * it to tblcashups.
 */
public String _cstablename = "";
/**
 * Id of the cash-up row being edited, kept as text because it is bound as a SQL parameter and a
 * map key; it is first copied from the parent form and then replaced by the id of the row
 * _refreshdata finds.
 */
public String _csid = "";
public long _theid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _thetextbox = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.LabelWrapper _tellername = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprevious = null;
public anywheresoftware.b4j.objects.LabelWrapper _f_date = null;
public anywheresoftware.b4j.objects.LabelWrapper _managername = null;
/**
 * Denomination entry fields, one per note or coin from 200 down to 0.05; their text is what gets
 * saved to the bcash* columns and subtracted in _updatetotals.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash200 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash100 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash50 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash20 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash10 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash5 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash05 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash02 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash01 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cash005 = null;
/**
 * Holds the TotalBanked value loaded from the row; _updatetotals subtracts every entered
 * denomination from it to get _stiltodrop.
 */
public anywheresoftware.b4j.objects.LabelWrapper _totalbanked = null;
/**
 * Must read exactly zero before Process posts anything; it is the amount of TotalBanked not yet
 * covered by the entered denominations.
 */
public anywheresoftware.b4j.objects.LabelWrapper _stiltodrop = null;
public anywheresoftware.b4j.objects.LabelWrapper _totalbankedv = null;
/**
 * Per-denomination remainder labels, each showing the counted amount (_a*) minus the amount
 * entered for banking.
 */
public anywheresoftware.b4j.objects.LabelWrapper _v200 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v100 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v50 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v20 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v10 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v5 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v2 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v05 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v02 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v01 = null;
public anywheresoftware.b4j.objects.LabelWrapper _v005 = null;
/**
 * Counted amounts per denomination, read from the acash* columns by _refreshdata; each is 0 when
 * the column is empty or not numeric.
 */
public double _a200 = 0;
public double _a100 = 0;
public double _a50 = 0;
public double _a20 = 0;
public double _a10 = 0;
public double _a5 = 0;
public double _a2 = 0;
public double _a1 = 0;
public double _a05 = 0;
public double _a02 = 0;
public double _a01 = 0;
public double _a005 = 0;
/**
 * Cash variance of the loaded cash-up; its sign chooses which variance postings _btnprocess_action
 * writes.
 */
public double _moneyv = 0;
/**
 * DropType of the loaded row; the text "Supplier" picks the supplier postings and deposit slip,
 * and any other value picks the bank ones.
 */
public String _dropto = "";
/**
 * Reference of the loaded row, passed to the reports as Ref or RefId.
 */
public String _referance = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Delegates to _btncalculate_action, which returns at once and changes nothing.
 */
public String  _btncalc_action() throws Exception{
_btncalculate_action();
return "";
}
public String  _btncalculate_action() throws Exception{
return "";
}
/**
 * Saves the entered figures, then asks the parent cash-up form to reload its data.
 */
public String  _btnclose_action() throws Exception{
_updatesale();
_main._fm_cashup._refreshdata();
return "";
}
/**
 * Saves first so the figures survive the page change, then has the parent form show page 9.
 */
public String  _btnprevious_action() throws Exception{
_updatesale();
_main._fm_cashup._gotopage((long) (9));
return "";
}
/**
 * Finalises the cash-up. Every exit returns "". The ledger is changed only when all checks pass
 * and the postings balance, and report failures after the commit leave the postings in place.
 */
public String  _btnprocess_action() throws Exception{
int _r = 0;
String _errors = "";
List _args = null;
List _refargs = null;
String _r3 = "";
mdinputbox _inp = null;
boolean _v = false;
frmdialog _frmik = null;
frmdialog _errordialog = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
Map _vals = null;
Map _wh = null;
double _dt = 0;
double _ct = 0;
String _b = "";
ReportGenerator _rq = null;
java.sql.Connection _cnn = null;
// Recomputes the labels from the current field text so the check below uses what is on screen, not
// a stale value.
_updatetotals();
// Any amount still left to drop blocks processing and is shown in an error dialog; a label text
// that is not a number makes parseDouble throw out of this sub.
if (Double.parseDouble(_stiltodrop.getText())!=0) { 
_frmik = new frmdialog();
_frmik._initialize(ba,_main._mainform,"Error","Please drop full amount before processing",_stiltodrop.getText());
_frmik._show();
 }else {
// A failed or cancelled supervisor confirmation ends the sub without saving or posting.
if (_functions._confirmadmin("Supervisor Confirmation")==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
// Persists the entered denominations before posting, because the INSERT ... SELECT statements
// below read TotalBanked, moneyv and the other amounts from the tblcashups row, not from the
// screen.
_updatesale();
_r = (int) (1);
_errors = "";
_frmik = new frmdialog();
_frmik._initialize(ba,_main._mainform,"Confirm Process","Are you sure you want to Process this Cashup?","l");
// The dialog's result is the user's yes or no; only yes goes on to the posting block.
_v = BA.ObjectToBoolean(_frmik._show());
if (_v) { 
 try { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_csid));
if (_r==1) { 
// Reads the processed flag so a cash-up is never posted twice; only the exact text "0" leads to
// posting, and any other value takes the reprint-only path further down.
_r3 = _main._sqdb.ExecQuerySingleResult2("select processed from tblcashups where id=?",_args);
if ((_r3).equals("0")) { 
// Every statement from here up to TransactionSuccessful or Rollback is one unit, so a failure or
// an imbalance undoes all of the postings and the ReconState changes.
_main._sqdb.BeginTransaction();
// A negative variance is negated so both amounts are positive; for moneyv -12.5 the CashVariance
// account gets 12.5 in dramount and the PosCashAccount gets 12.5 in CRAmount, because the two
// column lists swap the order of the amount columns.
if (_moneyv<0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, CRAmount ) Select 1 As pdn, 'Cash up' AS Expr1, claccounts.id, tblcashups.shopid, tblcashups.userid, tblcashups.Reference, tblcashups.F_Date, tblcashups.DPeriod, 'DR' AS Expr2, moneyv*-1 AS Expr4, 0 AS Expr3 FROM tblcashups, claccounts WHERE (((tblcashups.id)=?) AND ((claccounts.FinancialCat)='CashVariance'));  ",_args);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Cash up' AS Expr1, claccounts.id, tblcashups.shopid, tblcashups.userid, tblcashups.Reference, tblcashups.F_Date, tblcashups.DPeriod, 'DR' AS Expr2, moneyv*-1 AS Expr4, 0 AS Expr3 FROM tblcashups, claccounts WHERE (((tblcashups.id)=?) AND ((claccounts.FinancialCat)='PosCashAccount'));  ",_args);
 }else {
// For a zero or positive variance the sides are swapped by column order: with moneyv 8,
// CashVariance gets CRAmount 8 and PosCashAccount gets DRAmount 8, so the pair nets to zero either
// way.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Cash up' AS Expr1, claccounts.id, tblcashups.shopid, tblcashups.userid, tblcashups.Reference, tblcashups.F_Date, tblcashups.DPeriod, 'DR' AS Expr2, tblcashups.moneyv, 0 AS Expr3 FROM tblcashups, claccounts WHERE (((tblcashups.id)=?) AND ((claccounts.FinancialCat)='CashVariance'));   ",_args);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, 'Cash up' AS Expr1, claccounts.id, tblcashups.shopid, tblcashups.userid, tblcashups.Reference, tblcashups.F_Date, tblcashups.DPeriod, 'DR' AS Expr2, tblcashups.moneyv, 0 AS Expr3 FROM tblcashups, claccounts WHERE (((tblcashups.id)=?) AND ((claccounts.FinancialCat)='PosCashAccount'));   ",_args);
 };
// Supplier drops debit the account whose FinancialCat is Suppliers and also write a matching line
// to the supplier ledger against DropAccountid; other drops debit DropAccountid directly in the
// accounts table.
if ((_dropto).equals("Supplier")) { 
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, CRAmount ) Select 1 As pdn, 'Cash up' AS Expr1, claccounts.id, tblcashups.shopid, tblcashups.userid, tblcashups.Reference, tblcashups.F_Date, tblcashups.DPeriod, 'DR' AS Expr2, tblcashups.TotalBanked, 0 AS Expr3 FROM claccounts, tblcashups WHERE (((claccounts.FinancialCat)='Suppliers') AND ((tblcashups.id)=?));  ",_args);
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, CRAmount ) Select 1 As pdn, 'Cash up' AS Expr1, tblcashups.DropAccountid, tblcashups.shopid, tblcashups.userid, tblcashups.Reference, tblcashups.F_Date, tblcashups.DPeriod, 'DR' AS Expr2, tblcashups.TotalBanked, 0 AS Expr3 FROM tblcashups WHERE (((tblcashups.id)=?)); ",_args);
 }else {
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, CRAmount ) Select 1 As pdn, 'Cash up' AS Expr1, tblcashups.DropAccountid, tblcashups.shopid, tblcashups.userid, tblcashups.Reference, tblcashups.F_Date, tblcashups.DPeriod, 'DR' AS Expr2, tblcashups.TotalBanked, 0 AS Expr3 FROM tblcashups WHERE (((tblcashups.id)=?)); ",_args);
 };
// Together with the next insert this credits TotalBanked in full, split into TotalBanked minus
// totCashDrops for the till cash account plus totCashDrops for the cash-drops account; with
// TotalBanked 1000 and totCashDrops 300 that is 700 plus 300, matching the 1000 debit above.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Cash up' AS Expr1, claccounts.id, tblcashups.shopid, tblcashups.userid, tblcashups.Reference, tblcashups.F_Date, tblcashups.DPeriod, 'CR' AS Expr2, TotalBanked-totCashDrops AS Expr4, 0 AS Expr3 FROM claccounts, tblcashups WHERE (((claccounts.FinancialCat)='PosCashAccount') AND ((tblcashups.id)=?));  ",_args);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Cash up' AS Expr1, claccounts.id, tblcashups.shopid, tblcashups.userid, tblcashups.Reference, tblcashups.F_Date, tblcashups.DPeriod, 'CR' AS Expr2, tblcashups.totCashDrops, 0 AS Expr3 FROM claccounts, tblcashups WHERE (((claccounts.FinancialCat)='CashDrops') AND ((tblcashups.id)=?)); ",_args);
// The user-ledger line goes to cluserstransactions, so it is not part of the debit and credit sums
// checked below.
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Cash up' AS Expr1, tblcashups.userid, tblcashups.shopid, tblcashups.userid, tblcashups.Reference, tblcashups.F_Date, tblcashups.DPeriod, 'DR' AS Expr2, tblcashups.TotalBanked, 0 AS Expr3 FROM tblcashups WHERE (((tblcashups.id)=?));  ",_args);
// The parameter list is rebuilt with three values in the order of the placeholders: cash-up id,
// then user, then shop.
_args.Clear();
_args.Add((Object)(_csid));
_args.Add((Object)(_main._fm_cashup._csuserid));
_args.Add((Object)(_main._fm_cashup._csshopid));
// Links every processed sale for this user and shop that is not yet reconciled to this cash-up and
// sets ReconState to 3; rows already at 3 keep their earlier cashupid. The next four statements do
// the same for returns, receipts, payments and cash drops.
_main._sqdb.ExecNonQuery2("UPDATE tblsales SET ReconState = 3,cashupid=? WHERE ReconState<>3 AND processed=1 AND userid=? AND shopid=?;",_args);
_main._sqdb.ExecNonQuery2("UPDATE tblsalesreturned SET ReconState = 3,cashupid=? WHERE ReconState<>3 AND processed=1 AND userid=? AND shopid=?;",_args);
_main._sqdb.ExecNonQuery2("UPDATE tblreceipts SET ReconState = 3,cashupid=? WHERE ReconState<>3 AND processed=1 AND userid=? AND shopid=?;",_args);
_main._sqdb.ExecNonQuery2("UPDATE tblpayments SET ReconState = 3,cashupid=? WHERE ReconState<>3 AND processed=1 AND userid=? AND shopid=?;",_args);
_main._sqdb.ExecNonQuery2("UPDATE tblcashdrops SET ReconState = 3,cashupid=? WHERE ReconState<>3 AND processed=1 AND userid=? AND shopid=?;",_args);
// Sets Processed to 1 on the cash-up row so the check at the top sends any later run down the
// reprint path.
_vals = new Map();
_vals.Initialize();
_vals.Put((Object)("Processed"),(Object)(1));
_wh = new Map();
_wh.Initialize();
_wh.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_vals,_wh);
_refargs = new List();
_refargs.Initialize();
_refargs.Add((Object)(_csid));
// The balance check is keyed by the cash-up's Reference, because that is the value every posting
// above stores in SourceDocRef.
_r3 = _main._sqdb.ExecQuerySingleResult2("select reference from tblcashups where id=?",_refargs);
_refargs.Clear();
_refargs.Add((Object)(_r3));
// Sums only rows with AccountCode above 0; if no rows match, SQL SUM yields NULL, parseDouble
// throws, and the outer catch rolls the transaction back.
_dt = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refargs)));
_ct = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refargs)));
// the cashup is only committed when its debits and credits balance
if ((Math.round(_dt*100)==Math.round(_ct*100))) { 
// Commits the postings. From here on a report failure returns early but the ledger stays posted,
// and the parent form is not refreshed.
_main._sqdb.TransactionSuccessful();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
_mymap.Put((Object)("Ref"),(Object)(_referance));
_inp = new mdinputbox();
_inp._initialize(ba);
// The depositor name the user types goes into the report parameters along with the reference.
_mymap.Put((Object)("Depositor"),(Object)(_inp._show("Name","Please Supply the name of the person doing the Deposit","")));
// The PDF name carries the current time in milliseconds, so each run writes a new file in the app
// directory.
_b = "Cashup_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".pdf";
if ((_dropto).equals("Supplier")) { 
_rq = new ReportGenerator();
try { 
// The report connection depends on the configured database type: a MySQL server whose host is read
// from the ini setting MainServer (default Localhost), or the local Data.db file in the data
// folder.
if ((_main._csdatabasetype).equals("MySql")) { 
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+BA.ObjectToString(_main._csvar._getini("MainServer","Localhost"))+":3306/PosData?user=remote&password=DB_PASSWORD");
 }else {
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db");
 };
// Fills the deposit slip report into the PDF named above and opens it with the system viewer.
_rq.runReport(_cnn,ReportGenerator.getReport(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"rptDepositSlipSupplierDrop.report"),(java.util.Map) (_mymap.getObject()),_b);
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_b));
 } 
       catch (Exception e) {
			// A failed deposit slip is reported and the sub returns, so the cash-up report and the
			// parent refresh are skipped.
			ba.setLastException(e);
_errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Deposit Slip Report Failed","");
_errordialog._show();
if (true) return "";
 };
 }else {
_rq = new ReportGenerator();
try { 
if ((_main._csdatabasetype).equals("MySql")) { 
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+BA.ObjectToString(_main._csvar._getini("MainServer","Localhost"))+":3306/PosData?user=remote&password=DB_PASSWORD");
 }else {
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db");
 };
_rq.runReport(_cnn,ReportGenerator.getReport(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"rptDepositSlipBankDrop.report"),(java.util.Map) (_mymap.getObject()),_b);
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_b));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Deposit Slip Report Failed","");
_errordialog._show();
if (true) return "";
 };
 };
// A fresh name is built so the cash-up report does not overwrite the deposit slip just opened.
_b = "Cashup_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".pdf";
_rq = new ReportGenerator();
try { 
// The map is cleared and refilled because the cash-up report takes its reference under the key
// RefId, not Ref, and no depositor name.
_mymap.Clear();
_mymap.Put((Object)("RefId"),(Object)(_referance));
if ((_main._csdatabasetype).equals("MySql")) { 
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+BA.ObjectToString(_main._csvar._getini("MainServer","Localhost"))+":3306/PosData?user=remote&password=DB_PASSWORD");
 }else {
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db");
 };
_rq.runReport(_cnn,ReportGenerator.getReport(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"rptCashUp.report"),(java.util.Map) (_mymap.getObject()),_b);
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_b));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Cashup Report Failed","");
_errordialog._show();
if (true) return "";
 };
// Only a full success, with both reports produced, reloads the parent cash-up form.
_main._fm_cashup._refreshdata();
return "";
 };
// Sums that differ once rounded to whole cents undo every posting and status change made
// since BeginTransaction.
_main._sqdb.Rollback();
_errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Debits and Credits do not match for some reason","");
_errordialog._show();
return "";
 };
// already processed: only the deposit slip and cashup reports are produced again
_mymap = new anywheresoftware.b4a.objects.collections.Map();
// Same depositor prompt and reports as the committed path, but without any database writes.
_mymap.Initialize();
_mymap.Put((Object)("Ref"),(Object)(_referance));
_inp = new mdinputbox();
_inp._initialize(ba);
_mymap.Put((Object)("Depositor"),(Object)(_inp._show("Name","Please Supply the name of the person doing the Deposit","")));
_b = "Cashup_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".pdf";
if ((_dropto).equals("Supplier")) { 
_rq = new ReportGenerator();
try { 
if ((_main._csdatabasetype).equals("MySql")) { 
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+BA.ObjectToString(_main._csvar._getini("MainServer","Localhost"))+":3306/PosData?user=remote&password=DB_PASSWORD");
 }else {
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db");
 };
_rq.runReport(_cnn,ReportGenerator.getReport(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"rptDepositSlipSupplierDrop.report"),(java.util.Map) (_mymap.getObject()),_b);
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_b));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Deposit Slip Report Failed","");
_errordialog._show();
if (true) return "";
 };
 }else {
_rq = new ReportGenerator();
try { 
if ((_main._csdatabasetype).equals("MySql")) { 
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+BA.ObjectToString(_main._csvar._getini("MainServer","Localhost"))+":3306/PosData?user=remote&password=DB_PASSWORD");
 }else {
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db");
 };
_rq.runReport(_cnn,ReportGenerator.getReport(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"rptDepositSlipBankDrop.report"),(java.util.Map) (_mymap.getObject()),_b);
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_b));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Deposit Slip Report Failed","");
_errordialog._show();
if (true) return "";
 };
 };
_b = "Cashup_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".pdf";
_rq = new ReportGenerator();
try { 
_mymap.Clear();
_mymap.Put((Object)("RefId"),(Object)(_referance));
if ((_main._csdatabasetype).equals("MySql")) { 
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+BA.ObjectToString(_main._csvar._getini("MainServer","Localhost"))+":3306/PosData?user=remote&password=DB_PASSWORD");
 }else {
_cnn = _rq.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db");
 };
_rq.runReport(_cnn,ReportGenerator.getReport(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"rptCashUp.report"),(java.util.Map) (_mymap.getObject()),_b);
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_b));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Cashup Report Failed","");
_errordialog._show();
if (true) return "";
 };
// After a reprint the parent form is reloaded as well.
_main._fm_cashup._refreshdata();
return "";
 };
_frmik._initialize(ba,_main._mainform,"Error",_errors,"");
_frmik._show();
return "";
 } 
       catch (Exception e) {
			// Any exception in the posting block, including a parse failure of the sums, rolls
			// back and shows a generic error.
			ba.setLastException(e);
_main._sqdb.Rollback();
_errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_errordialog._show();
return "";
 }
 };
 };
return "";
}
/**
 * Each denomination field's action, usually Enter, recomputes all remainders and totals; the other
 * _cash*_action subs below do the same.
 */
public String  _cash005_action() throws Exception{
_updatetotals();
return "";
}
public String  _cash01_action() throws Exception{
_updatetotals();
return "";
}
public String  _cash02_action() throws Exception{
_updatetotals();
return "";
}
public String  _cash05_action() throws Exception{
_updatetotals();
return "";
}
public String  _cash1_action() throws Exception{
_updatetotals();
return "";
}
public String  _cash10_action() throws Exception{
_updatetotals();
return "";
}
/**
 * Typing alone changes no totals; they update only on a field's action event or on Process.
 */
public String  _cash10_textchanged(String _old,String _new) throws Exception{
return "";
}
public String  _cash100_action() throws Exception{
_updatetotals();
return "";
}
public String  _cash2_action() throws Exception{
_updatetotals();
return "";
}
public String  _cash20_action() throws Exception{
_updatetotals();
return "";
}
public String  _cash200_action() throws Exception{
_updatetotals();
return "";
}
public String  _cash5_action() throws Exception{
_updatetotals();
return "";
}
public String  _cash50_action() throws Exception{
_updatetotals();
return "";
}
/**
 * Resets every global to a new unbound wrapper or to zero and empty; the real controls are bound
 * later when the layout loads.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_currentfocus = "";
_cstablename = "tblcashups";
_csid = "";
_theid = 0L;
_thetextbox = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_tellername = new anywheresoftware.b4j.objects.LabelWrapper();
_btnprevious = new anywheresoftware.b4j.objects.ButtonWrapper();
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
_managername = new anywheresoftware.b4j.objects.LabelWrapper();
_cash200 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash100 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash50 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash20 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash10 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash5 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash05 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash02 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash01 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cash005 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totalbanked = new anywheresoftware.b4j.objects.LabelWrapper();
_stiltodrop = new anywheresoftware.b4j.objects.LabelWrapper();
_totalbankedv = new anywheresoftware.b4j.objects.LabelWrapper();
_v200 = new anywheresoftware.b4j.objects.LabelWrapper();
_v100 = new anywheresoftware.b4j.objects.LabelWrapper();
_v50 = new anywheresoftware.b4j.objects.LabelWrapper();
_v20 = new anywheresoftware.b4j.objects.LabelWrapper();
_v10 = new anywheresoftware.b4j.objects.LabelWrapper();
_v5 = new anywheresoftware.b4j.objects.LabelWrapper();
_v2 = new anywheresoftware.b4j.objects.LabelWrapper();
_v1 = new anywheresoftware.b4j.objects.LabelWrapper();
_v05 = new anywheresoftware.b4j.objects.LabelWrapper();
_v02 = new anywheresoftware.b4j.objects.LabelWrapper();
_v01 = new anywheresoftware.b4j.objects.LabelWrapper();
_v005 = new anywheresoftware.b4j.objects.LabelWrapper();
_a200 = 0;
_a100 = 0;
_a50 = 0;
_a20 = 0;
_a10 = 0;
_a5 = 0;
_a2 = 0;
_a1 = 0;
_a05 = 0;
_a02 = 0;
_a01 = 0;
_a005 = 0;
_moneyv = 0;
_dropto = "";
_referance = "";
return "";
}
/**
 * innerInitialize must come first because it creates the ba that the panel and layout calls use;
 * loading frmCashuppg8Bank then binds the declared control fields by name.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parent) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmCashuppg8Bank");
// Takes the parent's cash-up id as a starting value; _refreshdata may replace it with the id of
// the row it finds.
_csid = BA.NumberToString(_main._fm_cashup._csid);
return "";
}
/**
 * Loads the unprocessed cash-up for the parent's shop and user with the highest Reference, fills
 * the fields, then recomputes the totals. If no row matches, the fields keep their earlier values
 * and the totals are still recomputed. Errors are only logged.
 */
public String  _refreshdata() throws Exception{
SQL.ResultSetWrapper _resultset = null;
try { 
_resultset = new SQL.ResultSetWrapper();
// The shop and user ids are numbers joined straight into the SQL text; only the first row of the
// descending Reference order is used.
_resultset = _main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._fm_cashup._csshopid)+" and userid="+BA.NumberToString(_main._fm_cashup._csuserid)+" order by Reference desc ");
if (_resultset.NextRow()) {
_f_date.setText(_resultset.GetString("F_Date"));
_csid = _resultset.GetString("id");
_totalbanked.setText(_resultset.GetString("TotalBanked"));
// Banked amounts from the bcash* columns go into the editable fields, each 0 when the stored text
// is empty or not numeric.
_cash200.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash200"),(double) (0))));
_cash100.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash100"),(double) (0))));
_cash50.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash50"),(double) (0))));
_cash20.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash20"),(double) (0))));
_cash10.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash10"),(double) (0))));
_cash5.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash5"),(double) (0))));
_cash2.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash2"),(double) (0))));
_cash1.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash1"),(double) (0))));
_cash05.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash05"),(double) (0))));
_cash02.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash02"),(double) (0))));
_cash01.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash01"),(double) (0))));
_cash005.setText(BA.NumberToString(_functions._checkdouble(_resultset.GetString("bcash005"),(double) (0))));
// Counted amounts from the acash* columns are held only in the _a* fields and are never written
// back by this page.
_a200 = _functions._checkdouble(_resultset.GetString("acash200"),(double) (0));
_a100 = _functions._checkdouble(_resultset.GetString("acash100"),(double) (0));
_a50 = _functions._checkdouble(_resultset.GetString("acash50"),(double) (0));
_a20 = _functions._checkdouble(_resultset.GetString("acash20"),(double) (0));
_a10 = _functions._checkdouble(_resultset.GetString("acash10"),(double) (0));
_a5 = _functions._checkdouble(_resultset.GetString("acash5"),(double) (0));
_a2 = _functions._checkdouble(_resultset.GetString("acash2"),(double) (0));
_a1 = _functions._checkdouble(_resultset.GetString("acash1"),(double) (0));
_a05 = _functions._checkdouble(_resultset.GetString("acash05"),(double) (0));
_a02 = _functions._checkdouble(_resultset.GetString("acash02"),(double) (0));
_a01 = _functions._checkdouble(_resultset.GetString("acash01"),(double) (0));
_a005 = _functions._checkdouble(_resultset.GetString("acash005"),(double) (0));
_tellername.setText(_main._fm_cashup._csusername);
_dropto = _resultset.GetString("DropType");
// A null or non-numeric moneyv makes parseDouble throw, so Reference stays unset and _updatetotals
// is skipped, with the error only logged.
_moneyv = (double)(Double.parseDouble(_resultset.GetString("moneyv")));
_referance = _resultset.GetString("Reference");
 }
;
_updatetotals();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("378643244",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
       finally {
if (_resultset != null && _resultset.IsInitialized()) {
_resultset.Close();
 }
 };
return "";
}
/**
 * Writes today's date, the twelve banked amounts as they are typed and CUStage 10 to the cash-up
 * row whose id is _csid.
 */
public String  _updatesale() throws Exception{
anywheresoftware.b4a.objects.collections.Map _wh = null;
anywheresoftware.b4a.objects.collections.Map _vals = null;
anywheresoftware.b4a.objects.collections.Map _rec = null;
_wh = new anywheresoftware.b4a.objects.collections.Map();
_vals = new anywheresoftware.b4a.objects.collections.Map();
_wh.Initialize();
_wh.Put((Object)("id"),(Object)(_csid));
_vals.Initialize();
_vals.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_vals.Put((Object)("bcash200"),(Object)(_cash200.getText()));
_vals.Put((Object)("bcash100"),(Object)(_cash100.getText()));
_vals.Put((Object)("bcash50"),(Object)(_cash50.getText()));
_vals.Put((Object)("bcash20"),(Object)(_cash20.getText()));
_vals.Put((Object)("bcash10"),(Object)(_cash10.getText()));
_vals.Put((Object)("bcash5"),(Object)(_cash5.getText()));
_vals.Put((Object)("bcash2"),(Object)(_cash2.getText()));
_vals.Put((Object)("bcash1"),(Object)(_cash1.getText()));
_vals.Put((Object)("bcash05"),(Object)(_cash05.getText()));
_vals.Put((Object)("bcash02"),(Object)(_cash02.getText()));
_vals.Put((Object)("bcash01"),(Object)(_cash01.getText()));
_vals.Put((Object)("bcash005"),(Object)(_cash005.getText()));
_vals.Put((Object)("CUStage"),(Object)(10));
_rec = new anywheresoftware.b4a.objects.collections.Map();
// The values are filtered by _functions._trimmapofempty before the update, and only the filtered
// map is written.
_rec = _functions._trimmapofempty(_vals);
_dbutils._updaterecord2(_cstablename,_rec,_wh);
return "";
}
/**
 * Recomputes every derived label from the _a* fields and the field text, with blank or non-numeric
 * entries counted as 0.
 */
public String  _updatetotals() throws Exception{
// Remainder per denomination is counted minus banked; with _a200 2000 and 1600 entered, _v200
// shows 400.
_v200.setText(_functions._checkmoney(BA.NumberToString(_a200-_functions._checkdouble(_cash200.getText(),(double) (0)))));
_v100.setText(_functions._checkmoney(BA.NumberToString(_a100-_functions._checkdouble(_cash100.getText(),(double) (0)))));
_v50.setText(_functions._checkmoney(BA.NumberToString(_a50-_functions._checkdouble(_cash50.getText(),(double) (0)))));
_v20.setText(_functions._checkmoney(BA.NumberToString(_a20-_functions._checkdouble(_cash20.getText(),(double) (0)))));
_v10.setText(_functions._checkmoney(BA.NumberToString(_a10-_functions._checkdouble(_cash10.getText(),(double) (0)))));
_v5.setText(_functions._checkmoney(BA.NumberToString(_a5-_functions._checkdouble(_cash5.getText(),(double) (0)))));
_v2.setText(_functions._checkmoney(BA.NumberToString(_a2-_functions._checkdouble(_cash2.getText(),(double) (0)))));
_v1.setText(_functions._checkmoney(BA.NumberToString(_a1-_functions._checkdouble(_cash1.getText(),(double) (0)))));
_v05.setText(_functions._checkmoney(BA.NumberToString(_a05-_functions._checkdouble(_cash05.getText(),(double) (0)))));
_v02.setText(_functions._checkmoney(BA.NumberToString(_a02-_functions._checkdouble(_cash02.getText(),(double) (0)))));
_v01.setText(_functions._checkmoney(BA.NumberToString(_a01-_functions._checkdouble(_cash01.getText(),(double) (0)))));
_v005.setText(_functions._checkmoney(BA.NumberToString(_a005-_functions._checkdouble(_cash005.getText(),(double) (0)))));
// Still to drop is TotalBanked minus all entered amounts; with TotalBanked 1000 and 600 plus 400
// entered it is 0, which is what Process requires.
_stiltodrop.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_totalbanked.getText(),(double) (0))-_functions._checkdouble(_cash200.getText(),(double) (0))-_functions._checkdouble(_cash100.getText(),(double) (0))-_functions._checkdouble(_cash50.getText(),(double) (0))-_functions._checkdouble(_cash20.getText(),(double) (0))-_functions._checkdouble(_cash10.getText(),(double) (0))-_functions._checkdouble(_cash5.getText(),(double) (0))-_functions._checkdouble(_cash2.getText(),(double) (0))-_functions._checkdouble(_cash1.getText(),(double) (0))-_functions._checkdouble(_cash05.getText(),(double) (0))-_functions._checkdouble(_cash02.getText(),(double) (0))-_functions._checkdouble(_cash01.getText(),(double) (0))-_functions._checkdouble(_cash005.getText(),(double) (0)))));
// Sums the remainder labels just set above, so it must run after them; it reads their formatted
// text back through _checkdouble.
_totalbankedv.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_v200.getText(),(double) (0))+_functions._checkdouble(_v100.getText(),(double) (0))+_functions._checkdouble(_v50.getText(),(double) (0))+_functions._checkdouble(_v20.getText(),(double) (0))+_functions._checkdouble(_v10.getText(),(double) (0))+_functions._checkdouble(_v5.getText(),(double) (0))+_functions._checkdouble(_v2.getText(),(double) (0))+_functions._checkdouble(_v1.getText(),(double) (0))+_functions._checkdouble(_v05.getText(),(double) (0))+_functions._checkdouble(_v02.getText(),(double) (0))+_functions._checkdouble(_v01.getText(),(double) (0))+_functions._checkdouble(_v005.getText(),(double) (0)))));
return "";
}
/**
 * Only records the sender and reports every sub as not found, so events are dispatched through the
 * htSubs reflection table instead.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
}
}
