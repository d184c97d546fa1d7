package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Form that edits the component lines of one stock item (_csidcodeinvent). It recalculates that
 * item's costs and prices per shop, and prints the source document or audit for a selected
 * transaction.
 */
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _csidcodeinvent = "";
    public int _growindexconstruction = 0;
    public boolean _recinsertconstruction = false;
    public long _stockusedid = 0L;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblconstruction = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _barcodeconstruction = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _quantityconstruction = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnupdateconstruction = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbltranses = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public String  _btnshowaudit_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
String _sflspath = "";
String _reference = "";
_values = new anywheresoftware.b4a.objects.collections.Map();
_sflspath = "";
// This read sits outside the try, so with no row selected the exception leaves the handler.
_reference = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
try { _values.Initialize();
_values.Put((Object)("Reference"),(Object)(_reference));
_main._md_reps._printexcel(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"TransactionAudit",_values,anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e15) {
			ba.setLastException(e15);Common.LogImpl("3174260235",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _btnshowsoursedoc_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
String _sflspath = "";
String _pdffilename = "";
String _sourcedocref = "";
String _reportname = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsp = null;
anywheresoftware.b4a.objects.collections.List _qryparams = null;
double _interestrate = 0;
String _reference = "";
b4j.example.jstringfunctions _jstrings = null;
String _cashsalesfolder = "";
String _todaysdate = "";
_values = new anywheresoftware.b4a.objects.collections.Map();
_sflspath = "";
_pdffilename = "";
_sourcedocref = "";
_reportname = "";
// The reference is the first column of the selected transaction row. With no row selected this
// throws and is logged by the outer handler.
try { _reference = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
try { _values.Initialize();
_jstrings = new b4j.example.jstringfunctions();
_jstrings._initialize(ba);
_sourcedocref = _jstrings._left(_reference,(long) (2));
 // the report is chosen by the two-letter prefix of the reference
switch (BA.switchObjectToInt(_sourcedocref,"CI","IA","ST","IW","CD","CJ","DJ","IJ","CB","GJ","SI","SD","DJ","IM")) {
case 0: {
try { _rsp = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_qryparams = new anywheresoftware.b4a.objects.collections.List();
_qryparams.Initialize();
_qryparams.Add((Object)(_reference));
_rsp = _main._sqdb.ExecQuery2("SELECT Customer from tblsales WHERE (((tblsales.Reference) like?)); ",_qryparams);
if (_rsp.NextRow()) { 
_values.Put((Object)("RefId"),(Object)(_reference));
// Customer "0" prints the cash variant of the sales invoice report. A customer flagged
// CashCustomer="Cash" also gets the cash variant. Any other customer gets the standard report with
// an interest rate.
if (_rsp.GetString("Customer").equals("0")) { 
_reportname = BA.ObjectToString(_main._cssalesinvoicename)+"Cash";
 }else {
if ((_main._sqdb.ExecQuerySingleResult("select CashCustomer from clcustomers where id="+_rsp.GetString("Customer"))).equals("Cash")) { 
_reportname = BA.ObjectToString(_main._cssalesinvoicename)+"Cash";
 }else {
try { _interestrate = 0;
_interestrate = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion")));
_values.Put((Object)("interest"),(Object)(_interestrate));
 } 
       catch (Exception e352) {
			ba.setLastException(e352);
_values.Put((Object)("interest"),(Object)(0));
 };
_reportname = _main._cssalesinvoicename;
 };
 };
 }else {
_values.Put((Object)("RefId"),(Object)(_reference));
 };
 } 
       catch (Exception e359) {
			ba.setLastException(e359);
_values.Put((Object)("RefId"),(Object)(_reference));
 };
 break; }
case 1: {
_reportname = "rptStockVarianceReport";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
_values.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_values.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_values.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_values.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_values.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_values.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_values.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_values.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_values.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_values.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_values.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
 break; }
case 2: {
_reportname = "rptTransferOut";
_values.Put((Object)("RefId"),(Object)(_reference));
 break; }
case 3: {
_reportname = "rptWaste";
_values.Put((Object)("RefId"),(Object)(_reference));
 break; }
case 4: {
_reportname = "rptCashUp";
_values.Put((Object)("RefId"),(Object)(_reference));
 break; }
case 5: {
_reportname = "rptJournals_Supplier";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 6: {
_reportname = "rptJournals_Customer";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 7: {
_reportname = "rptJournals_Inventory";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 8: {
_reportname = "rptCashBook";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
_values.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_values.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_values.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_values.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_values.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_values.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_values.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_values.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_values.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_values.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_values.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_values.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_values.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_values.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
 break; }
case 9: {
_reportname = "rptJournals";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 10: {
_reportname = "rptSupplierDelivery";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 11: {
_reportname = "rptSupplierReturns";
_values.Put((Object)("RefId"),(Object)(_reference));
 break; }
case 12: {
_reportname = "rptJournals_Customer";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 13: {
_reportname = "rptManufacture";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
default: {
_reportname = "rptGeneric";
_values.Put((Object)("RefId"),(Object)(_reference));
 break; }
}
;
_cashsalesfolder = "";
_todaysdate = "";
// Dashes, dots, spaces and colons are removed so the date text reaches the report call as one
// unbroken token.
_todaysdate = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport(_reportname,anywheresoftware.b4a.keywords.Common.True,_values,_todaysdate,"PDF");
 } 
       catch (Exception e367) {
			ba.setLastException(e367);
anywheresoftware.b4a.keywords.Common.LogImpl("3172753043","report failed",0);
 };
 } 
       catch (Exception e368) {
			ba.setLastException(e368);Common.LogImpl("3172753046",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the line being edited, recalculates the cost and price of the parent item in every derived
 * and packaged shop, then reloads the lines and clears the inputs.
 */
public String  _btnupdateconstruction_action() throws Exception{
String _stockcode = "";
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _value = null;
anywheresoftware.b4a.objects.collections.Map _wherevalue = null;
long _newid = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsp = null;
anywheresoftware.b4a.objects.collections.List _qryparams = null;
anywheresoftware.b4a.objects.collections.List _qparams1 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsp2 = null;
_stockcode = "";
_stockcode = _main._sqdb.ExecQuerySingleResult("select DefaultUnit from clinventory where id="+_csidcodeinvent);
_functions._checkconvertionfactor(_unitofmeasureconstruction.getText(),_stockcode);
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("Barcode"),(Object)(_functions._checktextchanges(_barcodeconstruction)));
_values.Put((Object)("Description"),(Object)(_functions._checktextchanges(_descriptionconstruction)));
_values.Put((Object)("UnitOfMeasure"),(Object)(_functions._checktextchanges(_unitofmeasureconstruction)));
_values.Put((Object)("Quantity"),(Object)(_functions._checktextchanges(_quantityconstruction)));
// StockID is the item being built. StockUsedID is the component consumed by this line.
_values.Put((Object)("StockID"),(Object)(_csidcodeinvent));
_values.Put((Object)("StockUsedID"),(Object)(_stockusedid));
_value = new anywheresoftware.b4a.objects.collections.Map();
_value = _functions._trimmapofnulls(_values);
_wherevalue = new anywheresoftware.b4a.objects.collections.Map();
_wherevalue.Initialize();
_wherevalue.Put((Object)("id"),(Object)(_idconstruction.getText()));
// When every field trims to null, nothing is written and the table is left alone. The cost and
// price recalculation below still runs.
if (_value.getSize()>0) { 
// False means the edited line already exists and is updated by its id. True means a new line is
// inserted and appended to the table.
if (_recinsertconstruction==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2("clinventoryconstruction",_value,_wherevalue);
// The quantity and id text are parsed after the database update has run. Blank or non-numeric text
// throws at this point, leaving the table row unchanged.
_replacerowconstruction(_growindexconstruction,_barcodeconstruction.getText(),_descriptionconstruction.getText(),_unitofmeasureconstruction.getText(),(double)(Double.parseDouble(_quantityconstruction.getText())),(long)(Double.parseDouble(_idconstruction.getText())),BA.NumberToString(_stockusedid));
 }else {
_dbutils._insertsingle("clinventoryconstruction",_value,anywheresoftware.b4a.keywords.Common.True);
// The new line's id is taken as the largest id for this stock item. This holds only if ids grow
// and no other line for the item is inserted in between.
_newid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clinventoryconstruction where stockid="+_csidcodeinvent)));
_addrowconstruction(_barcodeconstruction.getText(),_descriptionconstruction.getText(),_unitofmeasureconstruction.getText(),(double)(Double.parseDouble(_quantityconstruction.getText())),_newid,BA.NumberToString(_stockusedid));
 };
 };
 // recalculate costs and prices of the derived items per shop
_qryparams = new anywheresoftware.b4a.objects.collections.List();
_qryparams.Initialize();
_qryparams.Add((Object)(_csidcodeinvent));
_rsp = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// LIKE with no wildcards matches the whole text, so only shops holding this item as 'Derived
// Inventory' are visited.
_rsp = _main._sqdb.ExecQuery2("SELECT clinventory.id, clinventoryshop.ShopCode, clinventoryshop.TypeOfInventory FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventory.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory')); ",_qryparams);
while (_rsp.NextRow()) {
_rsp2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_qparams1 = new anywheresoftware.b4a.objects.collections.List();
_qparams1.Initialize();
_qparams1.Add((Object)(_csidcodeinvent));
_qparams1.Add((Object)(_rsp.GetString("ShopCode")));
// The cost is the sum of averagecost*cfactor*quantity (and lastcost for CalcLast) over the
// component lines. For example, 2 lines of 0.5 at cost 4 with factor 1 give 4. Inner joins drop
// any component with no conversion-factor row from its UnitOfMeasure to its own DefaultUnit. They
// also drop any component with no clinventoryshop row for this shop. Costs come from the
// component's own shop row.
_rsp2 = _main._sqdb.ExecQuery2("SELECT a.Stockid, Sum(averagecost*cfactor*a.quantity) AS CalcAve, Sum(lastcost*cfactor*a.quantity) AS CalcLast FROM (clinventoryshop INNER JOIN ((clinventoryconstruction As a INNER JOIN clinventory As clinventory_1 ON a.StockUsedID = clinventory_1.id) INNER JOIN clconversionfactors ON (a.UnitOfMeasure = clconversionfactors.UnitFrom) And (clinventory_1.DefaultUnit = clconversionfactors.UnitTo)) ON clinventoryshop.InventoryCode = clinventory_1.id) INNER JOIN clinventory ON a.Stockid = clinventory.id WHERE (((clinventory.id)=?) And ((clinventoryshop.ShopCode)=?)) GROUP BY a.Stockid;  ",_qparams1);
while (_rsp2.NextRow()) {
anywheresoftware.b4a.keywords.Common.LogImpl("3171573331","Found one on",0);
// The outer query has already been run, so its parameter list is reused here. Parameter order
// matters. CalcAve and Stockid feed the clinventory update. Adding ShopCode gives CostEx,
// InventoryCode and StoreCode for the price-matrix update. Removing the first item leaves Stockid
// and ShopCode for the two pricing updates.
_qryparams.Clear();
try { _qryparams.Add((Object)(_rsp2.GetString("CalcAve")));
_qryparams.Add((Object)(_rsp2.GetString("Stockid")));
_main._sqdb.ExecNonQuery2("UPDATE clinventory SET CurrentCost = ? WHERE (((clinventory.id)=?));",_qryparams);
_qryparams.Add((Object)(_rsp.GetString("ShopCode")));
_main._sqdb.ExecNonQuery2("UPDATE clpricematrix SET CostEx =?, FlaggedForPriceChenge = 1 WHERE (((InventoryCode)=? and StoreCode=?));",_qryparams);
_qryparams.RemoveAt((int) (0));
// Treats the summed GP as a margin on the selling price: price excl = CostEx/(1-GP/100). With
// CostEx 10 and GP 20, that is 10/0.8=12.50 excl, and 12.50+12.50*15/100=14.375 incl at VAT 15. A
// GP sum of exactly 100 divides by zero. This must run before the rounding step, which reads the
// sPriceIncl written here.
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=? and StoreCode=?",_qryparams);
// Rounds the VAT-inclusive price to end in .49 or .99. Working in cents, add 24, round to a
// multiple of 50, then subtract 1. For example, 12.34 gives 1234+24=1258, 1258/50=25.16, rounded
// to 25, 25*50=1250, minus 1 is 1249, so 12.49. For 12.80 the result is 12.99. sPriceExcl takes
// the VAT back out of that rounded figure: at VAT 15, 12.49-12.49*15/115 gives about 10.86. An
// UPDATE evaluates every right-hand side against the row before the update, so sPriceExcl is built
// from the same unrounded sPriceIncl.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=? and StoreCode=?",_qryparams);
_qryparams.Clear();
_qryparams.Add((Object)(_rsp2.GetString("CalcLast")));
_qryparams.Add((Object)(_rsp2.GetString("CalcAve")));
_qryparams.Add((Object)(_rsp2.GetString("Stockid")));
_qryparams.Add((Object)(_rsp.GetString("ShopCode")));
// Parameters follow the SET order: LastCost takes CalcLast and AverageCost takes CalcAve.
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET LastCost=?,AverageCost=?  WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_qryparams);
 } 
       catch (Exception e108) {
			ba.setLastException(e108);Common.LogImpl("3171573367",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
;
 }
;
 // the same recalculation for packaged items
_qryparams = new anywheresoftware.b4a.objects.collections.List();
_qryparams.Initialize();
_qryparams.Add((Object)(_csidcodeinvent));
_rsp = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Only the type filter differs from the derived pass. The cost query and the updates are the same.
_rsp = _main._sqdb.ExecQuery2("SELECT clinventory.id, clinventoryshop.ShopCode, clinventoryshop.TypeOfInventory FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventory.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Packaged Inventory')); ",_qryparams);
while (_rsp.NextRow()) {
_rsp2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_qparams1 = new anywheresoftware.b4a.objects.collections.List();
_qparams1.Initialize();
_qparams1.Add((Object)(_csidcodeinvent));
_qparams1.Add((Object)(_rsp.GetString("ShopCode")));
_rsp2 = _main._sqdb.ExecQuery2("SELECT a.Stockid, Sum(averagecost*cfactor*a.quantity) AS CalcAve, Sum(lastcost*cfactor*a.quantity) AS CalcLast FROM (clinventoryshop INNER JOIN ((clinventoryconstruction As a INNER JOIN clinventory As clinventory_1 ON a.StockUsedID = clinventory_1.id) INNER JOIN clconversionfactors ON (a.UnitOfMeasure = clconversionfactors.UnitFrom) And (clinventory_1.DefaultUnit = clconversionfactors.UnitTo)) ON clinventoryshop.InventoryCode = clinventory_1.id) INNER JOIN clinventory ON a.Stockid = clinventory.id WHERE (((clinventory.id)=?) And ((clinventoryshop.ShopCode)=?)) GROUP BY a.Stockid;  ",_qparams1);
while (_rsp2.NextRow()) {
anywheresoftware.b4a.keywords.Common.LogImpl("3171573420","Found one on",0);
_qryparams.Clear();
try { _qryparams.Add((Object)(_rsp2.GetString("CalcAve")));
_qryparams.Add((Object)(_rsp2.GetString("Stockid")));
_main._sqdb.ExecNonQuery2("UPDATE clinventory SET CurrentCost = ? WHERE (((clinventory.id)=?));",_qryparams);
_qryparams.Add((Object)(_rsp.GetString("ShopCode")));
_main._sqdb.ExecNonQuery2("UPDATE clpricematrix SET CostEx =?, FlaggedForPriceChenge = 1 WHERE (((InventoryCode)=? and StoreCode=?));",_qryparams);
_qryparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=? and StoreCode=?",_qryparams);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=? and StoreCode=?",_qryparams);
_qryparams.Clear();
_qryparams.Add((Object)(_rsp2.GetString("CalcLast")));
_qryparams.Add((Object)(_rsp2.GetString("CalcAve")));
_qryparams.Add((Object)(_rsp2.GetString("Stockid")));
_qryparams.Add((Object)(_rsp.GetString("ShopCode")));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET LastCost=?,AverageCost=?  WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_qryparams);
 } 
       catch (Exception e162) {
			ba.setLastException(e162);Common.LogImpl("3171573456",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
;
 }
;
// The lines are reloaded from the database after the recalculation, so the table shows what was
// stored.
_poplines();
_barcodeconstruction.setText("");
_descriptionconstruction.setText("");
_unitofmeasureconstruction.setText("");
_quantityconstruction.setText("");
_idconstruction.setText("");
_tblconstruction.RequestFocus();
// The inputs are cleared and the button is disabled, so a second click cannot resend the same
// values.
_btnupdateconstruction.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
