package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * This form is for one inventory item. Each loader reads the rows for _csidcodeinvent and clears
 * its table before refilling it.
 */
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public String _csidcodeinvent = "";
    public int _gcolindex = 0;
    public int _growindex = 0;
    public int _growindexrateofsales = 0;
    public int _gcolindexrateofsales = 0;
    public int _growindexconstruction = 0;
    public int _gcolindexconstruction = 0;
    public TableViewWrapper _clpricematrixitemshopgp = null;
    public TableViewWrapper _tblspecials = null;
    public TableViewWrapper _tbllevels = null;
    public TableViewWrapper _tblconstruction = null;
    public TextInputControlWrapper.TextFieldWrapper _barcodeconstruction = null;
    public TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
    public TextInputControlWrapper.TextFieldWrapper _quantityconstruction = null;
    public TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
    public ButtonWrapper _btnupdateconstruction = null;
    public TableViewWrapper _tbldocs = null;
    public TableViewWrapper _tblsalesdetailed = null;
    public TableViewWrapper _tblsalesbymonth = null;
    public TableViewWrapper _tblnotes = null;
    public TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
    public TableViewWrapper _tblrateofsales = null;
    public main _main = null;
    public functions _functions = null;

    /**
     * Populate the stock levels table, one row per shop for the current item.
     */
    public String  _poplines() throws Exception{
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
// -1 marks no selected cell. The indices are reset before reloading so an old position is not
// applied to the new rows.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
try {
_tbllevels.getItems().Clear();
// Rows follow the shops' InventrySortOrder, not the order of clinventoryshop.
rs = _main._sqdb.ExecQuery2("seleCT clshops.Code AS Shop, clinventoryshop.CurrentStock, clinventoryshop.AverageCost, clinventoryshop.MinQuant, clinventoryshop.ReOrderQuant, clinventoryshop.id, clinventoryshop.LoyaltyFactor, clinventoryshop.TypeOfInventory FROM clinventoryshop INNER JOIN clshops ON clinventoryshop.ShopCode = clshops.id WHERE clinventoryshop.InventoryCode = ? ORDER BY clshops.InventrySortOrder",myparams);
while (rs.NextRow()) {
// Stock is rounded to 3 decimals, so 12.34567 shows as 12.346. A null or non-numeric CurrentStock
// throws, the catch logs it, and the rows read so far stay in the table.
_addrowlevels(rs.GetString("id"),rs.GetString("Shop"),BA.NumberToString(__c.Round2((double)(Double.parseDouble(rs.GetString("currentstock"))),(int) (3))),rs.GetString("averagecost"),rs.GetString("minquant"),rs.GetString("reorderquant"),rs.GetString("LoyaltyFactor"),rs.GetString("TypeOfInventory"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3170065956", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_tbllevels.setSingleCellSelection(__c.True);
return "";
    }
    /**
     * Clear the construction edit fields and populate the construction table,
     * starting with the tail row.
     */
    public String  _poplinesconstruction() throws Exception{
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
_barcodeconstruction.setText("");
_descriptionconstruction.setText("");
_unitofmeasureconstruction.setText("");
_quantityconstruction.setText("");
_idconstruction.setText("");
// The edit fields are emptied and the update button disabled, so nothing from the previous load
// can be written back.
_btnupdateconstruction.setEnabled(__c.False);
_growindexconstruction = (int) (-1);
_gcolindexconstruction = (int) (-1);
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
try {
_tblconstruction.getItems().Clear();
rs = _main._sqdb.ExecQuery2("select * from clinventoryconstruction where StockID=? order by id",myparams);
// The tail row is added before the data rows, so it is always row 0 and is the row
// setSelectedRow(0) below selects.
_addtailrowconstruction();
while (rs.NextRow()) {
// Quantity and id are parsed as doubles, and id is then cut to a long, so "5.0" is accepted. A
// null or non-numeric value throws and stops filling the table at that row.
_addrowconstruction(rs.GetString("Barcode"),rs.GetString("Description"),rs.GetString("UnitOfMeasure"),(double)(Double.parseDouble(rs.GetString("Quantity"))),(long)(Double.parseDouble(rs.GetString("id"))),rs.GetString("StockUsedID"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3171900952", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_tblconstruction.setSelectedRow((int) (0));
_tblconstruction.setSingleCellSelection(__c.True);
// The indices are reset again after row 0 is selected, so they end at -1 whatever the selection
// call did.
_growindexconstruction = (int) (-1);
_gcolindexconstruction = (int) (-1);
return "";
    }
    /**
     * Populate the documents table, newest first.
     */
    public String  _poplinesdocs() throws Exception{
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
try {
_tbldocs.getItems().Clear();
// Documents come newest first by f_date.
rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clinventoryfiles where mainid=? order by f_date desc",myparams);
while (rs.NextRow()) {
_addrowfiles(rs.GetString("f_Date"),rs.GetString("Description"),rs.GetString("ThefileName"),rs.GetString("id"),rs.GetString("Comment2"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172818449", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_tbldocs.setSingleCellSelection(__c.True);
return "";
    }
    /**
     * Populate the per-shop GP table from the default price list.
     */
    public String  _poplinesitemshopgp() throws Exception{
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
try {
_clpricematrixitemshopgp.getItems().Clear();
// The join on tblversion keeps only the rows from the default price list.
rs = _main._sqdb.ExecQuery2("SELECT clpricematrix.StoreCode, clshops.Code, clpricematrix.itemshopGP FROM clpricematrix INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id INNER JOIN tblversion ON clpricematrix.PriceListCode = tblversion.DefaultPriceList WHERE clpricematrix.InventoryCode = ?",myparams);
while (rs.NextRow()) {
LabelWrapper lbl = new LabelWrapper();
lbl.Initialize(ba,"");
lbl.setStyle("-fx-text-fill: Blue;");
lbl.setText(rs.GetString("itemshopGP"));
// The columns are the shop code, a blue label holding the GP, three zero placeholders, and then
// StoreCode last to identify the shop.
_clpricematrixitemshopgp.getItems().Add(new Object[]{(Object)(rs.GetString("Code")),(Object)(lbl.getObject()),(Object)(0),(Object)(0),(Object)(0),(Object)(rs.GetString("StoreCode"))});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3173080611", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_clpricematrixitemshopgp.setSingleCellSelection(__c.True);
return "";
    }
    /**
     * Populate the notes table, newest first.
     */
    public String  _poplinesnotes() throws Exception{
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
try {
_tblnotes.getItems().Clear();
rs = _main._sqdb.ExecQuery2("select * from clinventorynotes where accountid=? order by f_date desc",myparams);
while (rs.NextRow()) {
_addrownotes(rs.GetString("f_Date"),rs.GetString("Note"),rs.GetString("id"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3173408273", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_tblnotes.setSingleCellSelection(__c.True);
return "";
    }
    /**
     * Populate the rate of sales table: stock levels per shop together with
     * this month's, the last two months' and the 13-month average sales.
     */
    public String  _poplinesrateofsales() throws Exception{
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
_growindexrateofsales = (int) (-1);
_gcolindexrateofsales = (int) (-1);
List myparams = new List();
myparams.Initialize();
// one start-of-month value for each date placeholder in the query
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
// The item id fills the last placeholder, the WHERE on InventoryCode.
myparams.Add((Object)(_csidcodeinvent));
try {
_tblrateofsales.getItems().Clear();
// Placeholders bind by position. ThisMonth takes one date, MonthAverage two, Month2 two and Month1
// two, then comes the item id. The seven dates above must stay ahead of the id.
rs = _main._sqdb.ExecQuery2("SELECT\n  clshops.Code AS Shop,\n \t  (SELECT\n\t\t      SUM(clstockmovements.Quantity) * (-1) AS expr1\n\t\t    FROM clstockmovements\n\t\t    WHERE clstockmovements.f_date >=?\n\t\t\t    AND clstockmovements.f_date < now()\n\t\t\t    AND clstockmovements.ShopCode = clshops.id\n\t\t\t    AND clstockmovements.StockCode = clinventoryshop.InventoryCode\n\t\t\t    AND clstockmovements.TypeOfTrans = 'Sales') AS ThisMonth,\n\t\t  IFNULL((SELECT\n\t\t      SUM(clstockmovements.Quantity) * (-1) AS expr1\n\t\t    FROM clstockmovements\n\t\t    WHERE clstockmovements.f_date >= DATE_SUB(?, INTERVAL 13 MONTH)\n\t\t\t    AND clstockmovements.f_date < ?\n\t\t\t    AND clstockmovements.ShopCode = clshops.id\n\t\t\t    AND clstockmovements.StockCode = clinventoryshop.InventoryCode\n\t\t\t    AND clstockmovements.TypeOfTrans = 'Sales'), 0) / 13 AS MonthAverage,\n\t\t  (SELECT\n\t\t      SUM(clstockmovements.Quantity) * (-1) AS expr1\n\t\t    FROM clstockmovements\n\t\t    WHERE clstockmovements.f_date >= DATE_SUB(?, INTERVAL 2 MONTH)\n\t\t\t    AND clstockmovements.f_date < DATE_SUB(?, INTERVAL 1 MONTH)\n\t\t\t    AND clstockmovements.ShopCode = clshops.id\n\t\t\t    AND clstockmovements.StockCode = clinventoryshop.InventoryCode\n\t\t\t    AND clstockmovements.TypeOfTrans = 'Sales') AS Month2,\n\t\t  (SELECT\n\t\t      SUM(clstockmovements.Quantity) * (-1) AS expr1\n\t\t    FROM clstockmovements\n\t\t    WHERE clstockmovements.f_date >= DATE_SUB(?, INTERVAL 1 MONTH)\n\t\t\t    AND clstockmovements.f_date < ?\n\t\t\t    AND clstockmovements.ShopCode = clshops.id\n\t\t\t    AND clstockmovements.StockCode = clinventoryshop.InventoryCode\n\t\t\t    AND clstockmovements.TypeOfTrans = 'Sales') AS Month1,\n\t clinventoryshop.CurrentStock,\n  clinventoryshop.AverageCost,\n  clinventoryshop.MinQuant,\n  clinventoryshop.ReOrderQuant,\n  clinventoryshop.id,\n  clinventoryshop.LoyaltyFactor,\n  clinventoryshop.TypeOfInventory\nFROM clinventoryshop \n  INNER JOIN clshops \n    ON clinventoryshop.ShopCode = clshops.id\nWHERE clinventoryshop.InventoryCode = ?\nORDER BY clshops.InventrySortOrder",myparams);
while (rs.NextRow()) {
// MonthAverage covers the 13 whole months before this month and divides by 13, so 130 units sold
// shows as 10. Month1 is last month and Month2 the month before it. Only MonthAverage is wrapped
// in IFNULL, so the other three can come back empty for a shop with no sales that month.
_addrowlevelsrateofsales(rs.GetString("id"),rs.GetString("Shop"),BA.NumberToString(__c.Round2((double)(Double.parseDouble(rs.GetString("currentstock"))),(int) (3))),rs.GetString("averagecost"),rs.GetString("minquant"),rs.GetString("reorderquant"),rs.GetString("LoyaltyFactor"),rs.GetString("TypeOfInventory"),rs.GetString("Month1"),rs.GetString("Month2"),rs.GetString("ThisMonth"),rs.GetString("MonthAverage"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3175505480", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_tblrateofsales.setSingleCellSelection(__c.True);
return "";
    }
    /**
     * Populate the detailed sales table with the latest 100 processed sales lines.
     */
    public String  _poplinessales() throws Exception{
// The table is cleared outside the try, so it ends up empty if the query fails.
_tblsalesdetailed.getItems().Clear();
try {
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
// Only processed sales count, and only the newest 100 lines are shown.
rs = _main._sqdb.ExecQuery2("SELECT clshops.Code AS 'Shop', tblsales.CustomerName as 'Customer', tblsales.F_Date AS 'Date', tblsaleslines.quantity AS 'Sales',exclPrice as 'Excl' FROM (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clshops ON tblsales.shopid = clshops.id WHERE (((tblsaleslines.StockID)=?)) and tblsales.processed=1 ORDER BY tblsales.F_Date DESC limit 100",myparams);
while (rs.NextRow()) {
// A missing customer name is shown as Cash.
_tblsalesdetailed.getItems().Add(new Object[]{(Object)(rs.GetString("Shop")),(Object)(_functions._checknull(rs.GetString("Customer"),"Cash")),(Object)(rs.GetString("Date")),(Object)(rs.GetString("Sales")),(Object)(rs.GetString("Excl"))});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172687388", BA.ObjectToString(__c.LastException(ba)), 0);
 };
return "";
    }
    /**
     * Populate the monthly sales table, per shop and newest month first.
     */
    public String  _poplinessalesbymonth() throws Exception{
_tblsalesbymonth.getItems().Clear();
try {
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
// Sales movements hold negative quantities, so the sum is negated. The left join keeps movements
// whose shop has no clshops row, and those group under an empty shop.
rs = _main._sqdb.ExecQuery2(" SELECT   clshops.code As 'Shop',  Year(`f_date`) As `Year`,  Month(`f_date`)As `Month`,  sum(`Quantity`)*-1 As Sales FROM clstockmovements left join clshops on clstockmovements.ShopCode=clshops.id  where TypeofTrans='Sales' and StockCode=? GROUP BY `Shop`,  Year(`f_date`), Month(`f_date`) order by `Shop`, Year(`f_date`) desc , Month(`f_date`) desc",myparams);
while (rs.NextRow()) {
_tblsalesbymonth.getItems().Add(new Object[]{(Object)(rs.GetString("Shop")),(Object)(rs.GetString("Year")),(Object)(rs.GetString("Month")),(Object)(rs.GetString("Sales"))});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172621856", BA.ObjectToString(__c.LastException(ba)), 0);
 };
return "";
    }
    /**
     * Populate the specials table
     */
    public String  _poplinesspecials() throws Exception{
LabelWrapper lbl = new LabelWrapper();
_tblspecials.getItems().Clear();
try {
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
rs = _main._sqdb.ExecQuery2("SELECT * from clinventoryspecials where stockid like ?",myparams);
while (rs.NextRow()) {
lbl.Initialize(ba,"");
lbl.setText(rs.GetString("ShopName"));
LabelWrapper lbl2 = new LabelWrapper();
lbl2.Initialize(ba,"");
lbl2.setText(rs.GetString("StartDate"));
LabelWrapper lbl3 = new LabelWrapper();
lbl3.Initialize(ba,"");
lbl3.setText(rs.GetString("Enddate"));
LabelWrapper lbl4 = new LabelWrapper();
lbl4.Initialize(ba,"");
lbl4.setText(_functions._checkmoney(rs.GetString("PriceEx")));
LabelWrapper lbl5 = new LabelWrapper();
lbl5.Initialize(ba,"");
lbl5.setText(_functions._checkmoney(rs.GetString("PriceInc")));
LabelWrapper lbl6 = new LabelWrapper();
lbl6.Initialize(ba,"");
lbl6.setText(_functions._checkmoney(rs.GetString("PriceVat")));
LabelWrapper lbl7 = new LabelWrapper();
lbl7.Initialize(ba,"");
// checkdouble gets 1 as its fallback for LoyaltyFactor.
lbl7.setText(BA.NumberToString(_functions._checkdouble(rs.GetString("LoyaltyFactor"),(double) (1))));
// the VAT column comes before the inclusive price in the table
_tblspecials.getItems().Add(new Object[]{(Object)(lbl.getObject()),(Object)(lbl2.getObject()),(Object)(lbl3.getObject()),(Object)(lbl4.getObject()),(Object)(lbl6.getObject()),(Object)(lbl5.getObject()),(Object)(lbl7.getObject()),(Object)(rs.GetString("ShopID")),(Object)(rs.GetString("id"))});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172294182", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_tblspecials.setSingleCellSelection(__c.True);
return "";
    }
}
