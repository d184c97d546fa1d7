package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Sales order form: a table of order lines plus total labels, priced from the price matrix for the
 * current shop, price list and customer.
 */
public class frmsalesorders extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
public String _csid = "";
public long _pricelistid = 0;
public double _disptot = 0;
public long _customerid = 0L;
public double _customerweight = 0;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.LabelWrapper _totincl = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvat = null;
public anywheresoftware.b4j.objects.LabelWrapper _totex = null;
public anywheresoftware.b4j.objects.LabelWrapper _realtotal = null;
public anywheresoftware.b4j.objects.LabelWrapper _stickertotal = null;
public anywheresoftware.b4j.objects.LabelWrapper _profittotal = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
// Reloads the line's prices from the price matrix (marked up by the customer weight), saves it and refreshes its cells.
public String  _updateline(long _i) throws Exception{
Object[] _m = null;
anywheresoftware.b4j.objects.LabelWrapper _ll = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rslt = null;
anywheresoftware.b4a.objects.collections.List _b4jsqllist = null;
// Row cells by index: labels 0–8 hold description, quantity, unit, cost, excl, VAT, incl, profit
// and VAT rate. Slots 9, 10, 12, 13, 14 and 15 hold unit excl, unit incl, barcode, line id, VAT
// base and excl base.
_m = (Object[])(_tbllines.getItems().Get((int) (_i))); 
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_rslt = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_b4jsqllist = new anywheresoftware.b4a.objects.collections.List();
_b4jsqllist.Initialize();
_b4jsqllist.Add(_m[(int) (12)]);
_b4jsqllist.Add(_main._csshopid);
_b4jsqllist.Add(_pricelistid);
_rslt = _main._sqdb.ExecQuery2("SELECT clinventory.Barcode,clpricematrix.CostEx, clpricematrix.InventoryCode, clpricematrix.StoreCode, clpricematrix.PriceListCode, clpricematrix.PriceExcl, clpricematrix.PriceIncl, clpricematrix.VatRate, clinventory.Description, clinventory.Code, clinventory.DefaultUnit FROM clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id WHERE (((clinventory.Barcode)=?) AND ((clpricematrix.StoreCode)=?) AND ((clpricematrix.PriceListCode)=?));  ",(List)(_b4jsqllist));
// The query filters on barcode, shop and price list. With no matching row, neither the database
// nor the table row changes.
if (_rslt.NextRow())
 {anywheresoftware.b4a.objects.collections.Map _slineid = new anywheresoftware.b4a.objects.collections.Map();
_slineid.Initialize();
_slineid.Put("id",_m[(int) (13)]);
double _discount = 0;
double _quantity = 0;
// The quantity label's text must parse as a number, or this throws before anything is saved.
_quantity = (double)(Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (1)]))).getText()));
anywheresoftware.b4a.objects.collections.Map _maplineupdate = new anywheresoftware.b4a.objects.collections.Map();
_maplineupdate.Initialize();
_maplineupdate.Put("Description",_rslt.GetString("Description"));
_maplineupdate.Put("quantity",_quantity);
_maplineupdate.Put("unitofMeasure",_rslt.GetString("DefaultUnit"));
// The customer weight is a percentage markup on the price list. For example, PriceExcl 10,
// quantity 3 and weight 5 give 30 + 1.5 = 31.5.
_maplineupdate.Put("exclPrice",_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity+Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity*_customerweight/100)));
_maplineupdate.Put("inculPrice",_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceIncl"))*_quantity+Double.parseDouble(_rslt.GetString("PriceIncl"))*_quantity*_customerweight/100)));
_maplineupdate.Put("vatrate",_rslt.GetString("VatRate"));
// The VAT amount is the weighted incl total minus the weighted excl total, so it carries the
// markup.
_maplineupdate.Put("VatAmount",_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceIncl"))*_quantity+Double.parseDouble(_rslt.GetString("PriceIncl"))*_quantity*_customerweight/100-(Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity+Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity*_customerweight/100))));
_maplineupdate.Put("uCostExcl",Double.parseDouble(_rslt.GetString("PriceExcl"))+Double.parseDouble(_rslt.GetString("PriceExcl"))*_customerweight/100);
_maplineupdate.Put("uCostIncl",Double.parseDouble(_rslt.GetString("PriceIncl"))+Double.parseDouble(_rslt.GetString("PriceIncl"))*_customerweight/100);
_maplineupdate.Put("oCost",_rslt.GetString("CostEx"));
_maplineupdate.Put("ExclAmountbase",_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity+Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity*_customerweight/100)));
// The VAT base uses the unweighted PriceExcl times the VAT rate. For example, 10 × 3 × 15 / 100 =
// 4.5, whatever the weight.
_maplineupdate.Put("VatAmountbase",_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceExcl"))*_quantity*Double.parseDouble(_rslt.GetString("VatRate"))/100)));
_maplineupdate.Put("SalesID",_csid);
_maplineupdate.Put("StockID",_rslt.GetString("Barcode"));
_maplineupdate.Put("quantity_adj",_quantity);
_maplineupdate.Put("PriceOver",0);
// The barcode is parsed as a double and cast to long, so a non-numeric barcode throws here.
_maplineupdate.Put("Discount",_functions._checkloyalty((long) (Double.parseDouble(_rslt.GetString("Barcode"))),_customerid));
// The record is saved before the row's labels change, so a failing update leaves the table
// untouched.
_dbutils._updaterecord2("tblsaleslines",_maplineupdate,_slineid);
double _slineqty = 0;
double _hs = 0;
_slineqty = (double)(Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (1)]))).getText()));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (0)]))).setText(_rslt.GetString("Description"));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (2)]))).setText(_rslt.GetString("DefaultUnit"));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (3)]))).setText(_rslt.GetString("CostEx"));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (4)]))).setText(_functions._checkmoney(BA.ObjectToString(_maplineupdate.Get((Object)("exclPrice")))));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (5)]))).setText(_functions._checkmoney(BA.ObjectToString(_maplineupdate.Get((Object)("VatAmount")))));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (6)]))).setText(_functions._checkmoney(BA.ObjectToString(_maplineupdate.Get((Object)("inculPrice")))));
// Profit is (weighted unit excl − CostEx) × quantity. For example, (10.5 − 8) × 3 = 7.5. A
// negative result calls _linenegative before the label is set.
_hs = Double.parseDouble(_functions._checkmoney(BA.NumberToString((Double.parseDouble(_rslt.GetString("PriceExcl"))+Double.parseDouble(_rslt.GetString("PriceExcl"))*_customerweight/100-Double.parseDouble(_rslt.GetString("CostEx")))*_slineqty)));
if (_hs<0) {
_linenegative();
};
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (7)]))).setText(BA.NumberToString(_hs));
((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_m[(int) (8)]))).setText(_rslt.GetString("VatRate"));
// Unit prices are stored with the markup applied, matching uCostExcl and uCostIncl.
_m[(int) (9)] = (Object)(Double.parseDouble(_rslt.GetString("PriceExcl"))+Double.parseDouble(_rslt.GetString("PriceExcl"))*_customerweight/100);
_m[(int) (10)] = (Object)(Double.parseDouble(_rslt.GetString("PriceIncl"))+Double.parseDouble(_rslt.GetString("PriceIncl"))*_customerweight/100);
_m[(int) (12)] = (Object)(_rslt.GetString("Barcode"));
// Slots 14 and 15 feed the sticker total in _updateordertotals.
_m[(int) (14)] = (Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceExcl"))*_slineqty*Double.parseDouble(_rslt.GetString("VatRate"))/100)));
_m[(int) (15)] = (Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rslt.GetString("PriceExcl"))*_slineqty)));
 };
return "";
}
/**
 * Sums the excl, VAT, incl and profit label columns of every row into the total labels. An empty
 * table shows zeros.
 */
public String  _updateordertotals() throws Exception{
String _totvatb = "";
String _totb = "";
String _totinclb = "";
String _profit = "";
int _ii = 0;
double _sumincl = 0;
double _uncommited_sp_excl = 0;
_disptot = 0;
_totb = BA.NumberToString(0);
_totvatb = BA.NumberToString(0);
_totinclb = BA.NumberToString(0);
_profit = BA.NumberToString(0);
Object[] _kb = new Object[0];
// For an empty table the limit is −1 and the loop body never runs.
final int _limit = _tbllines.getItems().getSize()-1;
for(_ii = 0 ; _ii <= _limit ; _ii++)
{
    _kb = (Object[])(_tbllines.getItems().Get(_ii));
    // Running totals are kept as strings and reparsed on each row, so every summed label must hold
    // numeric text.
    _totb = BA.NumberToString(Double.parseDouble(_totb)+Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_kb[(int) (4)]))).getText()));
    _totvatb = BA.NumberToString(Double.parseDouble(_totvatb)+Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_kb[(int) (5)]))).getText()));
    _totinclb = BA.NumberToString(Double.parseDouble(_totinclb)+Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_kb[(int) (6)]))).getText()));
    _sumincl = _sumincl+Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_kb[(int) (6)]))).getText());
    _profit = BA.NumberToString(Double.parseDouble(_profit)+Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_kb[(int) (7)]))).getText()));
    // sticker total: stored excl amount plus stored VAT amount of the line
    _uncommited_sp_excl = _uncommited_sp_excl+BA.ObjectToNumber(_kb[(int) (15)])+BA.ObjectToNumber(_kb[(int) (14)]);
}
;
_totex.setText(_functions._checkmoney(_totb));
_totincl.setText(_functions._checkmoney(_totinclb));
_totvat.setText(_functions._checkmoney(_totvatb));
_stickertotal.setText(_functions._checkmoney(BA.NumberToString(_uncommited_sp_excl)));
// The real total shows the same incl sum as the incl total.
_realtotal.setText(_functions._checkmoney(_totinclb));
_profittotal.setText(_functions._checkmoney(_profit));
return "";
}
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
// Only PNL_RESIZE is dispatched by name. Its two arguments arrive as Numbers and are passed on as
// doubles.
if (BA.fastSubCompare(_sub, "PNL_RESIZE")) return _pnl_resize(((Number)_args[0]).doubleValue(), ((Number)_args[1]).doubleValue());
// Any other name reports that the sub was not found.
return BA.SubDelegator.SubNotFound;
}
}
