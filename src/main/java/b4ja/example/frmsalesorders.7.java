package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.Label;

/**
 * Sales orders form: a list of unprocessed orders, the lines of the selected order, and a per-line
 * history of earlier sales of the same stock item to the same customer.
 */
public class frmsalesorders extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public String _cstablename = "";
public String _csfindval = "";
public int _growindex = 0;
public long _customerid = 0L;
public String _csformsec = "";
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _thenode = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblhistory = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public String  _prephistory() throws Exception{
// Widths and headings pair by index, so both lists must keep the same length and order.
List _colwidth = null;
List _coltext = null;
int _i = 0;
_colwidth = new List();
_colwidth.Initialize();
_colwidth.Add((Object)(81));
_colwidth.Add((Object)(170));
_colwidth.Add((Object)(60));
_colwidth.Add((Object)(60));
_colwidth.Add((Object)(90));
_colwidth.Add((Object)(70));
_colwidth.Add((Object)(110));
_coltext = new List();
_coltext.Initialize();
_coltext.Add((Object)(_main._lt._dot("Date")));
_coltext.Add((Object)(_main._lt._dot("Description")));
_coltext.Add((Object)(_main._lt._dot("Pack Size")));
_coltext.Add((Object)(_main._lt._dot("Quantity")));
_coltext.Add((Object)(_main._lt._dot("Excl")));
_coltext.Add((Object)(_main._lt._dot("Overridden")));
_coltext.Add((Object)(_main._lt._dot("Status")));
_tblhistory.SetColumns(_coltext);
{
final int step12 = 1;
final int limit12 = (int) (_colwidth.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_tblhistory.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_colwidth.Get(_i))));
_tblhistory.SetColumnSortable(_i,__c.False);
// a width of 0 hides the column
if ((double)(0)==BA.ObjectToNumber(_colwidth.Get(_i))) { 
_tblhistory.SetColumnVisible(_i,__c.False);
 }else {
_tblhistory.SetColumnVisible(_i,__c.True);
 };
 }
};
return "";
}
public String  _refreshdata() throws Exception{
String _cssql = "";
List _colwidth = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
List _cols = null;
int _i = 0;
Object[] _cleanrow = null;
int _b = 0;
_cssql = "";
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
// A declined confirmation returns before anything is cleared or reloaded, so the current view
// stays as it was.
if (_functions._confirm /*boolean*/ (_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==__c.False) { 
if (true) return "";};
 };
_cssql = "";
// the query covers the user's own, the shop's and the group's orders, as the review rights allow
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
_cssql = "Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_cssql = _cssql+" union Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
// Orders from other shops are taken only when they belong to other users as well, so the user's
// own orders in other shops are not added here.
_cssql = _cssql+" union Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
// This order by follows the last union, so it sorts the combined result rather than only the last
// select.
_cssql = _cssql+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_cssql = "Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_cssql = _cssql+" union Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_cssql = _cssql+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_cssql = "Select id,Reference,F_Date,Customername as Customer from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
_cssql = _cssql+" order by Reference desc ";
 };
_thenode.setVisible(__c.False);
_tbllines.getItems().Clear();
_colwidth = new List();
_colwidth.Initialize();
// Widths apply by position to the select columns id, Reference, F_Date, Customer, so id and F_Date
// are loaded but hidden.
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(120));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(156));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The table is emptied before the query runs, so a failed query leaves it empty, and the failure
// is only logged.
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_cssql);
_cols = new List();
_cols.Initialize();
{
final int step31 = 1;
final int limit31 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
// Headings are the translated result column names, which is why the select aliases Customername as
// Customer.
_cols.Add((Object)(_main._lt._dot(_rs.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_cols);
{
final int step34 = 1;
final int limit34 = (int) (_colwidth.getSize()-1);
_b = (int) (0) ;
for (;_b <= limit34 ;_b = _b + step34 ) {
_tblmain.SetColumnWidth(_b,(double)(BA.ObjectToNumber(_colwidth.Get(_b))));
if ((double)(0)==BA.ObjectToNumber(_colwidth.Get(_b))) { 
_tblmain.SetColumnVisible(_b,__c.False);
 }else {
_tblmain.SetColumnVisible(_b,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_cleanrow = new Object[_rs.getColumnCount()];
{
int len = _cleanrow.length;
for (int k = 0;k < len;k++) {
_cleanrow[k] = new Object();
}
}
;
// Array positions must match the select order and the widths above; position 2 (F_Date) is read by
// index rather than by name.
_cleanrow[(int) (0)] = (Object)(_rs.GetString("id"));
_cleanrow[(int) (1)] = (Object)(_rs.GetString("Reference"));
_cleanrow[(int) (2)] = (Object)(_rs.GetString2((int) (2)));
_cleanrow[(int) (3)] = (Object)(_rs.GetString("customer"));
_tblmain.getItems().Add((Object)(_cleanrow));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3275775562",BA.ObjectToString(__c.LastException(ba)),0);
 };
// These run even after a failed query: Delete and Add are enabled and Save is disabled on every
// reload.
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
_txtfind.setText(_csfindval);
_cleardata();
_updateordertotals();
return "";
}
public String  _refreshhistory() throws Exception{
Object[] _grorow = null;
anywheresoftware.b4j.objects.LabelWrapper _nodet = null;
List _flds = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
boolean _priceoverridden = false;
// Only "Retailer" (index 0) loads history; every other business type leaves the history table
// untouched.
switch (BA.switchObjectToInt(_main._cstypeofbusiness,"Retailer","Fast Food Outlet","Resturant","Funeral Parlour","Funeral Parlour Group","Royal Superstore","Policy Administrator")) {
case 0:
try {
_grorow = (Object[])(_tbllines.getItems().Get(_growindex));
_nodet = new anywheresoftware.b4j.objects.LabelWrapper();
_nodet = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_grorow[(int) (0)]));
// Without a chosen customer (id 0 or less) the history table is not cleared and keeps its previous
// rows.
if (_customerid>0) { 
_flds = new List();
_flds.Initialize();
_flds.Add(_grorow[(int) (12)]); // StockID
// Bound to the two ? placeholders in order: StockID first, then the customer.
_flds.Add((Object)(_customerid));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblhistory.getItems().Clear();
// Returns the ten most recent sales of this item to this customer, newest first; unitPrice is
// exclPrice over quantity, e.g. 150 over 3 gives 50.
_rs = _main._sqdb.ExecQuery2("SELECT tblsales.id, tblsales.F_Date, tblsaleslines.Description, tblsaleslines.exclPrice / tblsaleslines.quantity AS unitPrice, tblsaleslines.PriceOver, tblsaleslines.unitofMeasure, tblsaleslines.exclPrice, tblsaleslines.ExclAmountbase, tblsales.processed, tblsaleslines.quantity FROM tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE tblsaleslines.StockID = ? AND tblsales.Customer = ? ORDER BY tblsales.F_Date DESC LIMIT 10",_flds);
while (_rs.NextRow()) {
// Only the exact text "0" counts as not overridden; any other value marks the price as overridden.
if ((_rs.GetString("PriceOver")).equals("0")) { 
_priceoverridden = __c.False;
 }else {
_priceoverridden = __c.True;
 };
_addrowhistory(_rs.GetString("F_Date"),_rs.GetString("Description"),_rs.GetString("unitPrice"),_rs.GetString("unitofMeasure"),_priceoverridden,_rs.GetString("processed"),_rs.GetString("quantity"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3276430892",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Reached when _growindex is outside the lines table or column 0 of that row is not a Label.
__c.LogImpl("3276430900",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
 break;
default:
 break;
}
;
return "";
}
public String  _savetable() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _xls = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _wsuser = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cel = null;
int _col = 0;
int _row = 0;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cf1 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cf2 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cf3 = null;
Object[] _current = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
_xls = new WorkbookWrapper.WritableWorkbookWrapper();
_wsuser = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
// Every export builds a fresh "1.xls" in the temp folder; it is then copied to the app folder as
// "Quote.xls" and opened.
_xls.Initialize(__c.File.getDirTemp(),"1.xls");
_wsuser = _xls.AddSheet(_main._lt._dot("Prices"),(int) (0));
_cf1 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_col = 0;
_col = (int) (0);
// header format
_cf1.Initialize2(_cf1.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_cf1.COLOR_BLACK);
_cf1.setHorizontalAlignment(_cf1.HALIGN_LEFT);
_cf1.SetBorder(_cf1.BORDER_ALL,_cf1.BORDER_STYLE_THIN,_cf1.COLOR_BLACK);
_cf1.SetBorder(_cf1.BORDER_BOTTOM,_cf1.BORDER_STYLE_THIN,_cf1.COLOR_BLACK);
_cf1.setVertivalAlignment(_cf1.VALIGN_CENTRE);
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,_row,_main._lt._dot("Product name"));
_cel.SetCellFormat(_cf1);
_wsuser.AddCell(_cel.getObject());
_wsuser.SetColumnWidth(_col,(int) (40));
_col = (int) (_col+1);
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,_row,_main._lt._dot("Pack size"));
_cel.SetCellFormat(_cf1);
_wsuser.AddCell(_cel.getObject());
_wsuser.SetColumnWidth(_col,(int) (15));
_col = (int) (_col+1);
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,_row,_main._lt._dot("Excl. VAT price"));
_cel.SetCellFormat(_cf1);
_wsuser.AddCell(_cel.getObject());
_wsuser.SetColumnWidth(_col,(int) (24));
_col = (int) (_col+1);
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,_row,_main._lt._dot("Incl. VAT price"));
_cel.SetCellFormat(_cf1);
_wsuser.AddCell(_cel.getObject());
_wsuser.SetColumnWidth(_col,(int) (24));
_col = (int) (_col+1);
_wsuser.SetColumnWidth((int) (1),(int) (40));
_wsuser.SetRowHeight((int) (0),(float) (15));
// text and number cell formats
_cf2 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cf2.Initialize();
_cf2.setHorizontalAlignment(_cf2.HALIGN_LEFT);
_cf2.SetBorder(_cf2.BORDER_ALL,_cf2.BORDER_STYLE_THIN,_cf2.COLOR_BLACK);
_cf3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cf3.Initialize();
_cf3.setHorizontalAlignment(_cf3.HALIGN_LEFT);
_cf3.SetBorder(_cf3.BORDER_ALL,_cf3.BORDER_STYLE_THIN,_cf3.COLOR_BLACK);
// Data starts one row below this, since cells are written at _row+1, leaving row 0 for the
// headings.
_row = (int) (0);
_col = (int) (0);
{
final BA.IterableList items = _tbllines.getItems();
final int size = items.getSize();
for (int index = 0; index < size; index++){
// Each line row holds Labels; positions 0, 2, 4 and 6 give the product name, pack size, excl. VAT
// price and incl. VAT price.
_current = (Object[])(items.Get(index));
_col = (int) (0);
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1 = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_current[(int) (0)]));
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,(int) (_row+1),_lbl1.getText());
_cel.SetCellFormat(_cf2);
_wsuser.AddCell(_cel.getObject());
_col = (int) (_col+1);
_lbl1 = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_current[(int) (2)]));
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeText(_col,(int) (_row+1),_lbl1.getText());
_cel.SetCellFormat(_cf2);
_wsuser.AddCell(_cel.getObject());
_col = (int) (_col+1);
_lbl1 = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_current[(int) (4)]));
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// The label text must parse as a number, e.g. "12.50"; a blank or any other text throws here,
// outside any try, and the export stops before the workbook is written.
_cel.InitializeNumber(_col,(int) (_row+1),(double)(Double.parseDouble(_lbl1.getText())));
_cel.SetCellFormat(_cf3);
_wsuser.AddCell(_cel.getObject());
_col = (int) (_col+1);
_lbl1 = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (Label)(_current[(int) (6)]));
_cel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cel.InitializeNumber(_col,(int) (_row+1),(double)(Double.parseDouble(_lbl1.getText())));
_cel.SetCellFormat(_cf3);
_wsuser.AddCell(_cel.getObject());
_col = (int) (_col+1);
_row = (int) (_row+1);
 }
};
// The workbook is written and closed before the copy, so the copy picks up the complete file.
_xls.Write();
_xls.Close();
try {
// Copy and open failures are only logged; the temp file stays in place.
__c.File.Copy(__c.File.getDirTemp(),"1.xls",__c.File.getDirApp(),"Quote.xls");
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"Quote.xls"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3277282917",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
}
