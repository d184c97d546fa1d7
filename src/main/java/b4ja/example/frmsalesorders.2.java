package b4ja.example;

import ReportsEngine.ReportGenerator;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.jstringfunctions;

public class frmsalesorders extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public JFX _fx = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public String _cstablename = "";
public String _csid = "";
public String _paymentmethod = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cusactive = null;
public long _customerid = 0L;
public boolean _cscustloytyactive = false;
public String _csformsec = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _customername = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _typeofsale = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _collecordeliver = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.LabelWrapper _totincl = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvat = null;
public anywheresoftware.b4j.objects.LabelWrapper _totex = null;
public anywheresoftware.b4j.objects.LabelWrapper _realtotal = null;
public anywheresoftware.b4j.objects.LabelWrapper _stickertotal = null;
public double _balance = 0;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _customerbalance = null;
public anywheresoftware.b4a.objects.collections.Map _lstprint = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _amountdue = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public String  _btnprocess_action() throws Exception{
// A sale already reported as posted is never posted again; the form is only refreshed. A
// non-numeric _csid throws from the parse here, before any change is made.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,(long) (1))) {
_refreshdata();
 }else {
// Pending edits are saved first because every posting statement reads tblsales and tblsaleslines
// from the database by id, not from the form.
if (_btnsave.getVisible()==__c.True) { 
_btnsave_action();
 };
// The extra confirmation applies only when the security setting says Yes. Returning here aborts
// without writing anything.
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
return "";
 };
 };
// Cleared so that loyalty values and receipt fields from an earlier sale are not read during this
// one.
_lstprint.Clear();
frmdialog _dialog = new frmdialog();
// An empty status text passes this check. Only non-empty text other than "Active", such as
// "Blocked", stops the sale with a message.
if ((_cusactive.getText()).equals("Active") == false) { 
jstringfunctions _hjs = new jstringfunctions();
_hjs._initialize(ba);
if (_hjs._len(_cusactive.getText())>0) { 
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("This customer is not Active but has been Blocked. You cannot process against a 'Blocked' customer !"),"");
_dialog._show();
return "";
 };
 };
// _kkf is the rounded amount the payment and rounding rows are posted against. A non-numeric total
// throws out of the method here, before anything is written.
double _kkf = Double.parseDouble(_functions._roundto10c(_realtotal.getText()));
try {
anywheresoftware.b4a.objects.collections.Map _mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
anywheresoftware.b4a.objects.collections.Map _wh = new anywheresoftware.b4a.objects.collections.Map();
_wh.Initialize();
_wh.Put((Object)("id"),(Object)(_csid));
// The sale date is set to today before posting because every inserted row copies tblsales.F_Date.
// This update runs before BeginTransaction, so a later rollback or a cancel leaves the new date in
// place. A failure here is only logged, and posting continues with the old date.
_dbutils._updaterecord2(_cstablename,_mp,_wh);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276889633",BA.ObjectToString(__c.LastException(ba)),0);
 };
if ((_typeofsale.getTag()).equals((Object)("Account"))) { 
// An empty or unparsable balance counts as 0, so any positive total on an account sale exceeds it.
// When the override is disabled, the method returns without any message.
if (Double.parseDouble(_realtotal.getText())>_functions._checkdouble(_customerbalance.getText(),0)) { 
if ((_main._csallowblanceoverride).equals("No")) { 
return "";
 }else 
{ if (_functions._confirmadmin("Confirm low balance overide")==__c.False) { 
return "";
 };
 };
 };
 };
// This defaults to proceed, so account sales skip the payment dialog and go straight to posting.
// _tt is set only when the payment dialog is cancelled.
boolean _bb = __c.True;
String _tt = "";
_dialog._initialize(ba,_main._mainform,"Confirm Process","Are you sure you want to Process this Invoice?","l");
boolean _xb = BA.ObjectToBoolean(_dialog._show());
if (_xb==__c.True) { 
try {
// This list holds the sale id as its only element, and most statements below bind it to their
// single placeholder. Blocks that need extra parameters insert them at the front and remove them
// again, so after each block the list must be back to just the id.
anywheresoftware.b4a.objects.collections.List _lstparams = new anywheresoftware.b4a.objects.collections.List();
_lstparams.Initialize();
_lstparams.Add((Object)(_csid));
__c.LogImpl("3276889664",_typeofsale.getText(),0);
// Only non-account sales open the payment dialog, offered the customer's redeemable loyalty value.
if ((_typeofsale.getTag()).equals((Object)("Account")) == false) { 
double _amt = 0;
try {
// The points balance is the total Quantity in the customer's loyalty rows. Any read failure sets
// it to 0.
_amt = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Quantity) AS tot FROM clcustomerloyalty where customerid="+BA.NumberToString(_customerid)),0);
if (_amt>0) { 
try {
// This converts the customer's points balance to money at the loyalty rate. For example, 250
// points at 0.02 gives 5.00. A failed conversion offers 0, so the sale can still proceed without
// redemption.
_amt = Double.parseDouble(_functions._checkmoney(BA.NumberToString(_amt*_main._csloyatytocurrency)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_amt = 0;
__c.LogImpl("3276889682",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276889687",BA.ObjectToString(__c.LastException(ba)),0);
_amt = 0;
 };
frmhandlemoney _handlemoney = new frmhandlemoney();
// The arguments, in order, are: the rounded total, the sale id, the real total minus the sticker
// total (the price difference), the rounding difference, and the redeemable loyalty value. For
// example, real 99.97, sticker 100.00 and rounded 100.00 give −0.03 and 0.03.
_handlemoney._initialize(ba,_main._mainform,_kkf,(long)(Double.parseDouble(_csid)),Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText()),_kkf-Double.parseDouble(_realtotal.getText()),_amt);
boolean _accepted = _handlemoney._show();
if (_accepted==__c.True) { 
_bb = __c.True;
 }else {
_bb = __c.False;
_tt = "Canceled by user";
 };
 };
if (_bb==__c.True) { 
// Everything written from here up to TransactionSuccessful is committed or rolled back together.
// Both the balance check and the outer catch end in Rollback.
_main._sqdb.BeginTransaction();
// stock movements and inventory transactions for derived inventory
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsales.F_Date,1,tblsales.userid, clinventoryconstruction.StockUsedID, tblsales.shopid, 'Sales' AS a, tblsales.Reference, clinventoryconstruction.quantity*cfactor*-1*tblsaleslines.quantity AS Expr1 FROM clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON (clinventoryshop.ShopCode = tblsales.shopid) And (clinventoryshop.InventoryCode = clinventory.Barcode) WHERE (((tblsales.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory')); ",_lstparams);
// This adds the sold quantity back as a positive movement for derived inventory items. The
// statement after it deducts every line's quantity, so a line found by both joins nets to zero on
// the derived item itself, and only its components (first insert) are reduced.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsales.F_Date,1,tblsales.userid, tblsaleslines.StockID, tblsales.shopid, 'Sales' AS a, tblsales.Reference, tblsaleslines.quantity AS Expr1 FROM clinventoryshop INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON (clinventoryshop.InventoryCode = clinventory.Barcode) And (clinventoryshop.ShopCode = tblsales.shopid) WHERE (((tblsales.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, DRAmount, CRAmount, refid, pending ) Select tblsales.DPeriod, tblsales.userid, tblsales.F_Date, clinventoryconstruction.Stockid, tblsales.shopid, clinventory_1.VatType, 'Sales' AS a, tblsales.Reference, clinventoryshop.AverageCost*a.CFactor*tblsaleslines.quantity*clinventoryconstruction.Quantity AS drr, 0 AS crr, tblsales.id, 1 AS sd FROM clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON (clinventoryshop.InventoryCode = clinventory_1.id) And (clinventoryshop.ShopCode = tblsales.shopid)) ON (clinventoryshop_1.ShopCode = tblsales.shopid) And (clinventoryshop_1.InventoryCode = clinventory.Barcode) WHERE (((tblsales.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory')); ",_lstparams);
// This repeats the previous statement's amount, but the column list names CRAmount before
// DRAmount. The component (StockUsedID) is therefore credited with what the derived item was
// debited. Swapping the column order would post both sides as debits.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, CRAmount, DRAmount, refid, pending ) Select tblsales.DPeriod, tblsales.userid, tblsales.F_Date, clinventoryconstruction.StockUsedID, tblsales.shopid, clinventory_1.VatType, 'Sales' AS a, tblsales.Reference, clinventoryshop.AverageCost*a.CFactor*tblsaleslines.quantity*clinventoryconstruction.Quantity AS drr, 0 AS crr, tblsales.id, 1 AS sd FROM clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON (clinventoryshop.InventoryCode = clinventory_1.id) And (clinventoryshop.ShopCode = tblsales.shopid)) ON (clinventoryshop_1.InventoryCode = clinventory.Barcode) And (clinventoryshop_1.ShopCode = tblsales.shopid) WHERE (((tblsales.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements (f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsales.F_Date,1,tblsales.userid,tblsaleslines.StockID, tblsales.shopid, 'Sales' AS a, tblsales.Reference, quantity*-1 AS Expr1 FROM tblsaleslines INNER JOIN  tblsales ON tblsaleslines.SalesID = tblsales.id INNER JOIN  clinventory ON tblsaleslines.StockID = clinventory.id   WHERE (tblsales.id=? );",_lstparams);
// Loyalty rows are posted only for a known customer (id above 0), with loyalty switched on
// globally and active for this customer.
if (_customerid>0) { 
if ((_main._csuseloyalty).equals("Yes")) { 
if (_cscustloytyactive==__c.True) { 
double _loy = 0;
try {
// A missing or non-numeric "loyalty" entry counts as no redemption.
_loy = BA.ObjectToNumber(_lstprint.Get((Object)("loyalty")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loy = 0;
__c.LogImpl("3276889753",BA.ObjectToString(__c.LastException(ba)),0);
 };
if (_loy>0) { 
_main._sqdb.ExecNonQuery2("update tblsaleslines set Discount=0 where SalesID=?",_lstparams);
 };
// Earned points are Σ(inculPrice × Discount) over the sale's lines. For example, one line at
// 100.00 with Discount 0.05 earns 5.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, shopid, RefNumber, F_Date, Quantity ) Select tblsales.Customer, 'Sales' AS Expr1, tblsales.shopid, tblsales.Reference, tblsales.F_Date,sum( (tblsaleslines.inculPrice)* tblsaleslines.Discount) AS pdp FROM clcustomers INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON clcustomers.id = tblsales.Customer WHERE (((tblsales.id)=?));",_lstparams);
double _amt = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("Select sum( tblsaleslines.inculPrice* tblsaleslines.Discount) AS pdp FROM tblsaleslines inner JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE (((tblsales.id)=?));",_lstparams));
double _res = Double.parseDouble(_functions._checkmoney(BA.NumberToString(_amt*_main._csloyatytocurrency)));
// If no rate is found for the default VAT type, the rate is 0, the VAT part becomes 0, and the
// full value is posted to the expense account.
double _lp = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+BA.NumberToString(_main._csdefaultvattype)),0);
// VAT part of the loyalty value
double _loyaltypoints = Double.parseDouble(_functions._checkmoney(BA.NumberToString(_res*_lp/(_lp+100))));
double _rest = _res-_loyaltypoints;
// Each of these inserts picks its account by FinancialCat from a cross join with tblsales. No
// matching account means no row is written; two matching accounts mean the row is written twice.
// Either way, the balance check then decides whether the posting commits.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,"+BA.NumberToString(_rest)+" As Drr, 0 As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts,tblsales WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsexpenseaccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn, "+BA.NumberToString(_loyaltypoints)+" As Drr, 0 As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'Vat')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn, 0 As Drr,"+BA.NumberToString(_res)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsliabilityaccount')); ",_lstparams);
// Only a cash-type sale paid with method Cash credits PosCashAccount for redeemed points. Every
// other combination, including a cash sale paid by another method, credits PosCardAccount in the
// else branch.
if ((_typeofsale.getTag()).equals((Object)("Cash"))) { 
if ((_paymentmethod).equals("Cash")) { 
double _loyaltypointsinlcval = BA.ObjectToNumber(_lstprint.Get((Object)("loyalty")));
if (_loyaltypointsinlcval>0) { 
// AccountCode here is the user id. The claccounts filter only decides how many rows are written,
// one per account matching the category.
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select tblsales.userid, 1 As pdn,0 As Drr,"+BA.NumberToString(_loyaltypointsinlcval)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsexpenseaccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,0 As Drr, "+BA.NumberToString(_loyaltypointsinlcval)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'PosCashAccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,"+BA.NumberToString(_loyaltypointsinlcval)+" As Drr, 0 As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsliabilityaccount')); ",_lstparams);
// Redeemed value is turned back into points and stored negative. For example, 5.00 at a rate of
// 0.02 per point gives −250.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, shopid, RefNumber, F_Date, Quantity ) Select tblsales.Customer, 'Points Used' AS Expr1, tblsales.shopid, tblsales.Reference, tblsales.F_Date, "+_functions._checkmoney(BA.NumberToString(_loyaltypointsinlcval/_main._csloyatytocurrency*-1.0))+" AS pdp FROM tblsales WHERE (((tblsales.id)=?));",_lstparams);
 };
 }else {
double _loyaltypointsinlcval = BA.ObjectToNumber(_lstprint.Get((Object)("loyalty")));
if (_loyaltypointsinlcval>0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select tblsales.userid, 1 As pdn,0 As Drr,"+BA.NumberToString(_loyaltypointsinlcval)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsexpenseaccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,0 As Drr, "+BA.NumberToString(_loyaltypointsinlcval)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'PosCardAccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,"+BA.NumberToString(_loyaltypointsinlcval)+" As Drr, 0 As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales' AS Expr1, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsales  WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'loyaltypointsliabilityaccount')); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, shopid, RefNumber, F_Date, Quantity ) Select tblsales.Customer, 'Points Used' AS Expr1, tblsales.shopid, tblsales.Reference, tblsales.F_Date, "+_functions._checkmoney(BA.NumberToString(_loyaltypointsinlcval/_main._csloyatytocurrency*-1.0))+" AS pdp FROM tblsales WHERE (((tblsales.id)=?));",_lstparams);
 };
 };
 };
 };
 };
 };
// The rows from here to the Vat credit are written for every sale type. The debits added later for
// the payment side use tblsaleslines.inculPrice, so the balance check passes only if, for each
// line, ExclAmountbase plus VatAmountbase equals inculPrice. The Inventory credit and the
// CostofSales debit cancel each other. Rows in clinventorytransactions are not part of the balance
// check.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, 'Sales' AS Expr1, clinventory.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ocost*tblsaleslines.quantity AS Expr3, 0 AS Expr4 FROM (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?)); ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ocost*tblsaleslines.quantity AS Expr3, 0 AS Expr4 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'Inventory'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ocost*tblsaleslines.quantity AS Expr3, 0 AS Expr4 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'CostofSales'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, tblsaleslines.ExclAmountbase, 0 AS Expr3 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Sales'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, tblsaleslines.VatAmountbase, 0 AS Expr3 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Vat')); ",_lstparams);
// An account sale debits the customer and the Customers account with the inclusive price,
// balancing the Sales and Vat credits above.
if ((_typeofsale.getTag()).equals((Object)("Account"))) { 
// The delivery choice is compared against the localized "Deliver" text from the language file.
if ((_collecordeliver.getText()).equals(_main._lt._getini("Deliver","Deliver"))) { 
_functions._csaddordertorouting(_csid,_balance,Double.parseDouble(_totincl.getText()),Double.parseDouble(_amountdue.getText()));
 };
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount, DateDue ) Select 1 As pdn, 'Sales' AS Expr1, clcustomers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3, tblsales.DateDue FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM claccounts, ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Customers')); ",_lstparams);
// A real total below the sticker total debits Interest with the difference; a real total above it
// credits Interest.
if ((_realtotal.getText()).equals(_stickertotal.getText()) == false) { 
if (Double.parseDouble(_realtotal.getText())<Double.parseDouble(_stickertotal.getText())) { 
// Putting the difference at index 0 makes the list [amount, id], which matches the two
// placeholders in order. The RemoveAt(0) after the branch restores [id] for the statements that
// follow.
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_stickertotal.getText())-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? , 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 }else {
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, crAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ? , 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 };
_lstparams.RemoveAt((int) (0));
 };
 }else if ((_paymentmethod).equals("Cash")) { 
// The customer row carries the same amount as debit and credit, recording the sale without
// changing the customer's balance.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount, DateDue ) Select 1 As pdn, 'Cash Sale with full Payment' AS Expr1, clcustomers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice,  tblsaleslines.inculPrice, tblsales.DateDue FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?));  ",_lstparams);
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions (PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount )  Select ? as pm,1 As pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?)); ",_lstparams);
_lstparams.RemoveAt((int) (0));
// The cash account is debited with the inclusive price of each line, the counterpart of the Sales
// and Vat credits.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM claccounts, ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCashAccount')); ",_lstparams);
// rounding difference between the rounded and the real total
if (Double.parseDouble(_realtotal.getText())<_kkf) { 
// The two front inserts give [method, difference, id] for the users row. Removing index 0
// afterwards leaves [difference, id] for the two account rows, and the second removal restores
// [id]. For example, a real total of 99.97 and _kkf of 100.00 give 0.03.
_lstparams.InsertAt((int) (0),(Object)(_kkf-Double.parseDouble(_realtotal.getText())));
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select ? AS pm, 1 AS pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCashAccount'));  ",_lstparams);
// With CRAmount listed first, the rounding amount is credited to Rounding, balancing the
// PosCashAccount debit above. In the else branch the column order is reversed, so cash is credited
// and Rounding is debited. When the two totals are equal, the else branch posts zero amounts.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Rounding'));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
 }else {
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-_kkf));
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  cramount,DRAmount ) Select ? AS pm, 1 AS pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  cramount,DRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCashAccount'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  DRAmount,CRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Rounding'));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
 };
if ((_realtotal.getText()).equals(_stickertotal.getText()) == false) { 
if (Double.parseDouble(_realtotal.getText())<Double.parseDouble(_stickertotal.getText())) { 
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_stickertotal.getText())-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 }else {
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, crAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 };
_lstparams.RemoveAt((int) (0));
 };
 }else {
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount, DateDue ) Select 1 As pdn, 'Cash Sale with full Payment' AS Expr1, clcustomers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice,  tblsaleslines.inculPrice, tblsales.DateDue FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?));  ",_lstparams);
// The card path debits PosCardAccount in place of the cash account, with the same rounding and
// price-difference rows below.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM claccounts, ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCardAccount')); ",_lstparams);
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions (PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select ? as pm,1 As pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?)); ",_lstparams);
_lstparams.RemoveAt((int) (0));
if (Double.parseDouble(_realtotal.getText())<_kkf) { 
_lstparams.InsertAt((int) (0),(Object)(_kkf-Double.parseDouble(_realtotal.getText())));
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select ? AS pm, 1 AS pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCardAccount'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Rounding'));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
 }else {
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-_kkf));
_lstparams.InsertAt((int) (0),(Object)(_paymentmethod));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  cramount,DRAmount ) Select ? AS pm, 1 AS pdn, 'Sales' AS Expr1, clusers.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  cramount,DRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'PosCardAccount'));  ",_lstparams);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,  DRAmount,CRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsales INNER JOIN clusers ON tblsales.userid = clusers.id WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Rounding'));  ",_lstparams);
_lstparams.RemoveAt((int) (0));
 };
if ((_realtotal.getText()).equals(_stickertotal.getText()) == false) { 
if (Double.parseDouble(_realtotal.getText())<Double.parseDouble(_stickertotal.getText())) { 
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_stickertotal.getText())-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 }else {
_lstparams.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, crAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsales, claccounts WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Interest'));  ",_lstparams);
 };
_lstparams.RemoveAt((int) (0));
 };
 };
anywheresoftware.b4a.objects.collections.List _lstparams2 = new anywheresoftware.b4a.objects.collections.List();
_lstparams2.Initialize();
anywheresoftware.b4a.objects.collections.List _med = new anywheresoftware.b4a.objects.collections.List();
_med.Initialize();
// recalculate the current stock of the components used
SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("SELECT c1.StockUsedID,    t2.SalesID FROM    clinventoryconstruction c1,    tblsaleslines t2 WHERE    t2.StockID = c1.Stockid AND     t2.SalesID = ?",_lstparams);
while (_rs.NextRow()) {
_lstparams2.Clear();
_lstparams2.Add((Object)(_rs.GetString("StockUsedID")));
_lstparams2.Add((Object)(_main._csshopid));
double _p;
try {
// A stock code with no movements, or a failed read, is stored as a current stock of 0. The sum
// covers all movements for the code in the shop from _main._csshopid, not the shop on the sale.
_p = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(clstockmovements.Quantity) AS SumOfQuantity FROM clstockmovements WHERE clstockmovements.StockCode=? and clstockmovements.ShopCode=?;",_lstparams2));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_p = 0;
 };
_med.Clear();
_med.Add((Object)(_p));
_med.Add((Object)(_rs.GetString("StockUsedID")));
_med.Add((Object)(_main._csshopid));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ? WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_med);
 }
;
// recalculate the current stock of the items sold
SQL.ResultSetWrapper _rs2 = _main._sqdb.ExecQuery2("SELECT StockID FROM tblsaleslines where SalesID=?;",_lstparams);
while (_rs2.NextRow()) {
_lstparams2.Clear();
_lstparams2.Add((Object)(_rs2.GetString("StockID")));
_lstparams2.Add((Object)(_main._csshopid));
double _p;
try {
_p = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(clstockmovements.Quantity) AS SumOfQuantity FROM clstockmovements WHERE clstockmovements.StockCode=? and clstockmovements.ShopCode=?;",_lstparams2));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_p = 0;
 };
_med.Clear();
_med.Add((Object)(_p));
_med.Add((Object)(_rs2.GetString("StockID")));
_med.Add((Object)(_main._csshopid));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ? WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_med);
// Selling either card stock item marks the customer's card as paid. With no customer (id 0), the
// update matches no row.
if ((_rs2.GetString("StockID")).equals(_main._firstcardid)) { 
_main._sqdb.ExecNonQuery("update clcustomers set CardPaid='Yes' where id="+BA.NumberToString(_customerid));
 };
if ((_rs2.GetString("StockID")).equals(_main._secondcardid)) { 
_main._sqdb.ExecNonQuery("update clcustomers set CardPaid='Yes' where id="+BA.NumberToString(_customerid));
 };
 }
;
anywheresoftware.b4a.objects.collections.Map _mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("Processed"),(Object)(1));
_mp.Put((Object)("PaymentMethod"),(Object)(_paymentmethod));
anywheresoftware.b4a.objects.collections.Map _wh = new anywheresoftware.b4a.objects.collections.Map();
_wh.Initialize();
_wh.Put((Object)("id"),(Object)(_csid));
// The sale is flagged Processed and the payment method is recorded on the sale row.
_dbutils._updaterecord2(_cstablename,_mp,_wh);
String _kkrt = _main._sqdb.ExecQuerySingleResult("select reference from tblsales where id="+_csid);
anywheresoftware.b4a.objects.collections.List _refparams = new anywheresoftware.b4a.objects.collections.List();
_refparams.Initialize();
_refparams.Add((Object)(_kkrt));
double _db;
try {
// If the read fails or yields no parsable sum, the side counts as 0, so a sale with no account
// rows at all still balances at 0 = 0.
_db = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refparams));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_db = 0;
 };
double _cr;
try {
_cr = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refparams));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_cr = 0;
 };
// commit only when debits and credits balance
if (_db==_cr) { 
// Reports run only after the commit, so a failed report is logged without undoing the posting.
_main._sqdb.TransactionSuccessful();
if ((_typeofsale.getTag()).equals((Object)("Account"))) { 
ReportGenerator _rg = new ReportGenerator();
anywheresoftware.b4a.objects.collections.Map _params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("RefId"),(Object)(_reference.getText()));
_params.Put((Object)("totex"),(Object)(_totex.getText()));
_params.Put((Object)("totvat"),(Object)(_totvat.getText()));
_params.Put((Object)("totin"),(Object)(_totincl.getText()));
try {
// Missing or unreadable, the interest parameter passed to the invoice report is 0.
_params.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_params.Put((Object)("interest"),(Object)(0));
 };
try {
// The invoice file is the reference plus the customer name after checklegalcaracters, written to
// the application folder.
String _outputfile = _reference.getText()+" "+_functions._checklegalcaracters(_customername.getText())+".pdf";
if (_main._csuseloyalty.equals(BA.ObjectToString(__c.True))) { 
if (_cscustloytyactive==__c.True) { 
_rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(__c.File.getDirApp(),_main._cssalesinvoicename+".report"),(java.util.Map)(_params.getObject()),_outputfile);
 }else {
_rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(__c.File.getDirApp(),_main._cssalesinvoicename+".report"),(java.util.Map)(_params.getObject()),_outputfile);
 };
 }else {
_rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(__c.File.getDirApp(),_main._cssalesinvoicename+".report"),(java.util.Map)(_params.getObject()),_outputfile);
 };
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),_outputfile));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276890169","report failed",0);
 };
 }else {
try {
ReportGenerator _rgrg = new ReportGenerator();
// "MySql" reads the report data from the server; any other type reads the local Data.db file.
if (_main._csdatabasetype.equals("MySql")) { 
_rgrg.runReport(_rgrg.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(_main._csreportsfolder,"rptSalesReceipt.report"),(java.util.Map)(_lstprint.getObject()),"Rep1.pdf");
 }else {
_rgrg.runReport(_rgrg.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db"),ReportGenerator.getReport(_main._csreportsfolder,"rptSalesReceipt.report"),(java.util.Map)(_lstprint.getObject()),"Rep1.pdf");
 };
// The receipt is printed through a batch file in the application folder.
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"printpdf.bat"));
ReportGenerator _rg = new ReportGenerator();
anywheresoftware.b4a.objects.collections.Map _params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("RefId"),(Object)(_reference.getText()));
_params.Put((Object)("totex"),(Object)(_totex.getText()));
_params.Put((Object)("totvat"),(Object)(_totvat.getText()));
_params.Put((Object)("totin"),(Object)(_totincl.getText()));
try {
_params.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_params.Put((Object)("interest"),(Object)(0));
 };
try {
String _outputfile = _reference.getText()+".pdf";
if (_main._csdatabasetype.equals("MySql")) { 
_rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(__c.File.getDirApp(),_main._cssalesinvoicename+"cash.report"),(java.util.Map)(_params.getObject()),_outputfile);
 }else {
_rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db"),ReportGenerator.getReport(__c.File.getDirApp(),_main._cssalesinvoicename+"cash.report"),(java.util.Map)(_params.getObject()),_outputfile);
 };
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),_outputfile));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276890212","report failed",0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276890220","report failed",0);
 };
 };
// A missing setting counts as "No". The receipt map is cleared and reused here, so this must stay
// after the receipt has been printed.
if ((_functions._checknull(_main._sqdb.ExecQuerySingleResult("select PrintOrderWithSale from tblversion"),"No")).equals("Yes")) { 
try {
_lstprint.Clear();
_lstprint.Put((Object)("theid"),(Object)(_csid));
ReportGenerator _rgrgrr = new ReportGenerator();
_rgrgrr.runReport(_rgrgrr.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/PosData?user=DB_USER&password=DB_PASSWORD&useSSL=false"),ReportGenerator.getReport(__c.File.getDirApp(),"rptKitchenOrder.report"),(java.util.Map)(_lstprint.getObject()),"Rep2.pdf");
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"printorder.bat"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276890235","report failed",0);
 };
 };
_refreshdata();
 }else {
// This undoes all rows written since BeginTransaction, including cleared discounts and
// recalculated stock. The date stamp from before the transaction stays.
_main._sqdb.Rollback();
frmdialog _errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_errordialog._show();
 };
 }else {
// Reached when the payment dialog is cancelled. Nothing inside the transaction was written, but
// the date stamp was.
_dialog._initialize(ba,_main._mainform,"Error",_tt,"");
_dialog._show();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Any exception after the confirmation, including one thrown by the payment dialog or a failing
// insert, lands here. Posting stays all or nothing for the rows inside the transaction.
_main._sqdb.Rollback();
frmdialog _errordialog = new frmdialog();
_errordialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_errordialog._show();
 };
_refreshdata();
 };
 };
return "";
}
}
