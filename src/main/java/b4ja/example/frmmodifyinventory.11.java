package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.TableViewWrapper;

/**
 * Form class holding one TableView per tab. _poptableview sets up their columns and _poptabs fills
 * only the table of the tab named in _currentactivetab.
 */
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;

/**
 * Must equal one of the tab names listed in _poptabs, spelled exactly. Any other value makes
 * _poptabs load nothing.
 */
public String _currentactivetab = "";
public TableViewWrapper _tblprices = null;
public TableViewWrapper _clpricematrixitemshopgp = null;
public TableViewWrapper _tblspecials = null;
public TableViewWrapper _tblloyalty = null;
public TableViewWrapper _tblbuyergroup = null;
public TableViewWrapper _tbllevels = null;
public TableViewWrapper _tblconstruction = null;
public TableViewWrapper _tbldocs = null;
public TableViewWrapper _tbltranses = null;
public TableViewWrapper _tblsalesdetailed = null;
public TableViewWrapper _tblsalesbymonth = null;
public TableViewWrapper _tblnotes = null;
public TableViewWrapper _tblrateofsales = null;
public b4ja.example.main _main = null;

/**
 * Sets headers and widths of all tables; a column with width 0 is hidden.
 */
public String  _poptableview() throws Exception{
// The same two lists are reused for every table. Initialize empties them before each table, so
// nothing carries over from the previous one.
List _widths = null;
List _heads = null;
int _i = 0;
_widths = new List();
_heads = new List();
_i = 0;
_widths.Initialize();
_widths.Add((Object)(150));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_widths.Add((Object)(80));
_widths.Add((Object)(85));
_widths.Add((Object)(85));
_widths.Add((Object)(130));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Avg Cost")));
_heads.Add((Object)(_main._lt._dot("Stock")));
_heads.Add((Object)(_main._lt._dot("Min Stock")));
_heads.Add((Object)(_main._lt._dot("Re-Order")));
_heads.Add((Object)(_main._lt._dot("Loyalty")));
_heads.Add((Object)(_main._lt._dot("Inventory Type")));
_heads.Add((Object)("id"));
// Headers are set before widths, so the columns exist when the loop addresses them by index.
_tbllevels.SetColumns(_heads);
{
final int step23 = 1;
// The loop runs over _widths, so _heads and _widths must hold the same number of entries for each
// table. With 8 widths, _i runs from 0 to 7. An empty list would run the loop zero times.
final int limit23 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
_tbllevels.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
// Sorting is switched off on every column, so rows stay in the order they are added.
_tbllevels.SetColumnSortable(_i,__c.False);
// A width of 0 is the only thing that hides a column. The trailing id column stays in the table
// but is not shown.
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbllevels.SetColumnVisible(_i,__c.False);
 }else {
_tbllevels.SetColumnVisible(_i,__c.True);
 };
 }
};
// Rate of sales table: eight columns, with the last one (id) hidden.
_widths.Initialize();
_widths.Add((Object)(260));
_widths.Add((Object)(120));
_widths.Add((Object)(120));
_widths.Add((Object)(91));
_widths.Add((Object)(95));
_widths.Add((Object)(95));
_widths.Add((Object)(130));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("2 Month")));
_heads.Add((Object)(_main._lt._dot("Last Month")));
_heads.Add((Object)(_main._lt._dot("To Date")));
_heads.Add((Object)(_main._lt._dot("Stock")));
_heads.Add((Object)(_main._lt._dot("Min Stock")));
_heads.Add((Object)(_main._lt._dot("Re-Order")));
_heads.Add((Object)("id"));
_tblrateofsales.SetColumns(_heads);
{
final int step44 = 1;
final int limit44 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44); _i = ((int)(0 + _i + step44)) ) {
_tblrateofsales.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblrateofsales.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblrateofsales.SetColumnVisible(_i,__c.False);
 }else {
_tblrateofsales.SetColumnVisible(_i,__c.True);
 };
 }
};
// Packaging table: the first two columns have blank headers but are visible at 50 each. The ID and
// StockUsedId columns at the end are hidden.
_widths.Initialize();
_widths.Add((Object)(50));
_widths.Add((Object)(50));
_widths.Add((Object)(85));
_widths.Add((Object)(155));
_widths.Add((Object)(90));
_widths.Add((Object)(60));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_heads.Add((Object)(_main._lt._dot("Barcode")));
_heads.Add((Object)(_main._lt._dot("Description")));
_heads.Add((Object)(_main._lt._dot("Unit")));
_heads.Add((Object)(_main._lt._dot("Quantity")));
_heads.Add((Object)("ID"));
_heads.Add((Object)("StockUsedId"));
_tblconstruction.SetColumns(_heads);
{
final int step67 = 1;
final int limit67 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step67 > 0 && _i <= limit67) || (step67 < 0 && _i >= limit67); _i = ((int)(0 + _i + step67)) ) {
_tblconstruction.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblconstruction.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblconstruction.SetColumnVisible(_i,__c.False);
 }else {
_tblconstruction.SetColumnVisible(_i,__c.True);
 };
 }
};
// Documents table: the sixth column has a blank header and is hidden.
_widths.Initialize();
_widths.Add((Object)(81));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Date")));
_heads.Add((Object)(_main._lt._dot("Description")));
_heads.Add((Object)(_main._lt._dot("Description 2")));
_heads.Add((Object)(_main._lt._dot("File Name")));
_heads.Add((Object)(_main._lt._dot("View File")));
_heads.Add((Object)(""));
_tbldocs.SetColumns(_heads);
{
final int step100 = 1;
final int limit100 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step100 > 0 && _i <= limit100) || (step100 < 0 && _i >= limit100); _i = ((int)(0 + _i + step100)) ) {
_tbldocs.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tbldocs.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,__c.False);
 }else {
_tbldocs.SetColumnVisible(_i,__c.True);
 };
 }
};
// Notes table: two visible columns (150 + 490 = 640 wide) and a hidden third.
_widths.Initialize();
_widths.Add((Object)(150));
_widths.Add((Object)(490));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Date")));
_heads.Add((Object)(_main._lt._dot("Comment")));
_heads.Add((Object)(""));
_tblnotes.SetColumns(_heads);
{
final int step119 = 1;
final int limit119 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step119 > 0 && _i <= limit119) || (step119 < 0 && _i >= limit119); _i = ((int)(0 + _i + step119)) ) {
_tblnotes.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblnotes.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblnotes.SetColumnVisible(_i,__c.False);
 }else {
_tblnotes.SetColumnVisible(_i,__c.True);
 };
 }
};
// Per-shop GP table: only Shop and GP are shown. The four blank-headed columns after them are
// hidden.
_widths.Initialize();
_widths.Add((Object)(150));
_widths.Add((Object)(90));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("GP")));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_clpricematrixitemshopgp.SetColumns(_heads);
{
final int step149 = 1;
final int limit149 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step149 > 0 && _i <= limit149) || (step149 < 0 && _i >= limit149); _i = ((int)(0 + _i + step149)) ) {
_clpricematrixitemshopgp.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_clpricematrixitemshopgp.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_clpricematrixitemshopgp.SetColumnVisible(_i,__c.False);
 }else {
_clpricematrixitemshopgp.SetColumnVisible(_i,__c.True);
 };
 }
};
// Detailed sales, sales by month and transactions have no zero widths, so every column is shown.
_widths.Initialize();
_widths.Add((Object)(120));
_widths.Add((Object)(180));
_widths.Add((Object)(130));
_widths.Add((Object)(80));
_widths.Add((Object)(80));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Customer")));
_heads.Add((Object)(_main._lt._dot("Date")));
_heads.Add((Object)(_main._lt._dot("Sales")));
_heads.Add((Object)(_main._lt._dot("Value")));
_tblsalesdetailed.SetColumns(_heads);
{
final int step179 = 1;
final int limit179 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step179 > 0 && _i <= limit179) || (step179 < 0 && _i >= limit179); _i = ((int)(0 + _i + step179)) ) {
_tblsalesdetailed.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblsalesdetailed.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblsalesdetailed.SetColumnVisible(_i,__c.False);
 }else {
_tblsalesdetailed.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(160));
_widths.Add((Object)(90));
_widths.Add((Object)(80));
_widths.Add((Object)(91));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Year")));
_heads.Add((Object)(_main._lt._dot("Month")));
_heads.Add((Object)(_main._lt._dot("Sales")));
_tblsalesbymonth.SetColumns(_heads);
{
final int step203 = 1;
final int limit203 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step203 > 0 && _i <= limit203) || (step203 < 0 && _i >= limit203); _i = ((int)(0 + _i + step203)) ) {
_tblsalesbymonth.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblsalesbymonth.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblsalesbymonth.SetColumnVisible(_i,__c.False);
 }else {
_tblsalesbymonth.SetColumnVisible(_i,__c.True);
 };
 }
};
// Specials table: the two blank-headed columns at the end are hidden.
_widths.Initialize();
_widths.Add((Object)(160));
_widths.Add((Object)(120));
_widths.Add((Object)(120));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Start Date")));
_heads.Add((Object)(_main._lt._dot("End Date")));
_heads.Add((Object)(_main._lt._dot("Exclusive")));
_heads.Add((Object)(_main._lt._dot("Vat")));
_heads.Add((Object)(_main._lt._dot("Inclusive")));
_heads.Add((Object)(_main._lt._dot("Loyalty")));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_tblspecials.SetColumns(_heads);
{
final int step231 = 1;
final int limit231 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step231 > 0 && _i <= limit231) || (step231 < 0 && _i >= limit231); _i = ((int)(0 + _i + step231)) ) {
_tblspecials.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblspecials.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblspecials.SetColumnVisible(_i,__c.False);
 }else {
_tblspecials.SetColumnVisible(_i,__c.True);
 };
 }
};
// Supplier contracts table: the same layout as specials but without a Loyalty column, so it has
// eight columns instead of nine.
_widths.Initialize();
_widths.Add((Object)(160));
_widths.Add((Object)(120));
_widths.Add((Object)(120));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Supplier")));
_heads.Add((Object)(_main._lt._dot("Start Date")));
_heads.Add((Object)(_main._lt._dot("End Date")));
_heads.Add((Object)(_main._lt._dot("Exclusive")));
_heads.Add((Object)(_main._lt._dot("Vat")));
_heads.Add((Object)(_main._lt._dot("Inclusive")));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_tblbuyergroup.SetColumns(_heads);
{
final int step264 = 1;
final int limit264 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step264 > 0 && _i <= limit264) || (step264 < 0 && _i >= limit264); _i = ((int)(0 + _i + step264)) ) {
_tblbuyergroup.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblbuyergroup.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblbuyergroup.SetColumnVisible(_i,__c.False);
 }else {
_tblbuyergroup.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(160));
_widths.Add((Object)(210));
_widths.Add((Object)(80));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Source Document")));
_heads.Add((Object)(_main._lt._dot("Trans Description")));
_heads.Add((Object)(_main._lt._dot("Date")));
_heads.Add((Object)(_main._lt._dot("Debits")));
_heads.Add((Object)(_main._lt._dot("Credits")));
_heads.Add((Object)(_main._lt._dot("Total (DR)")));
_tbltranses.SetColumns(_heads);
{
final int step294 = 1;
final int limit294 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step294 > 0 && _i <= limit294) || (step294 < 0 && _i >= limit294); _i = ((int)(0 + _i + step294)) ) {
_tbltranses.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tbltranses.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbltranses.SetColumnVisible(_i,__c.False);
 }else {
_tbltranses.SetColumnVisible(_i,__c.True);
 };
 }
};
// Loyalty table: the last two blank-headed columns are hidden.
_widths.Initialize();
_widths.Add((Object)(120));
_widths.Add((Object)(140));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(71));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Type")));
_heads.Add((Object)(_main._lt._dot("Day")));
_heads.Add((Object)(_main._lt._dot("Month")));
_heads.Add((Object)(_main._lt._dot("Start Date")));
_heads.Add((Object)(_main._lt._dot("End Date")));
_heads.Add((Object)(_main._lt._dot("Factor")));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_tblloyalty.SetColumns(_heads);
{
final int step330 = 1;
final int limit330 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step330 > 0 && _i <= limit330) || (step330 < 0 && _i >= limit330); _i = ((int)(0 + _i + step330)) ) {
_tblloyalty.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblloyalty.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblloyalty.SetColumnVisible(_i,__c.False);
 }else {
_tblloyalty.SetColumnVisible(_i,__c.True);
 };
 }
};
// Prices table: the first four columns are hidden, so the visible ones start at index 4 (Shop).
// The visible widths add up to 125 + 125 + 4 × 60 = 490.
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(125));
_widths.Add((Object)(125));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("")));
_heads.Add((Object)(_main._lt._dot("")));
_heads.Add((Object)(_main._lt._dot("")));
_heads.Add((Object)(_main._lt._dot("")));
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Price List")));
_heads.Add((Object)(_main._lt._dot("Price Excl")));
// These three headers are added as plain strings, not passed through _dot like the others.
_heads.Add((Object)("Price Incl"));
_heads.Add((Object)("Target GP"));
_heads.Add((Object)("True GP"));
_tblprices.SetColumns(_heads);
{
final int step381 = 1;
final int limit381 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step381 > 0 && _i <= limit381) || (step381 < 0 && _i >= limit381); _i = ((int)(0 + _i + step381)) ) {
_tblprices.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblprices.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblprices.SetColumnVisible(_i,__c.False);
 }else {
_tblprices.SetColumnVisible(_i,__c.True);
 };
 }
};
return "";
}

/**
 * Loads the data of the currently active tab.
 */
public String  _poptabs() throws Exception{
// The case numbers are 0-based positions in this name list. "Details" is position 0 and has no
// case, so it falls to default and loads nothing, as does a name not in the list. Inserting or
// reordering a name shifts every later case, so the list and the cases must change together.
switch (BA.switchObjectToInt(_currentactivetab,"Details","Pricing","Specials","Loyalty Promotions","Supplier Contracts","Levels","Packaging","Documents","Transactions","Sales","Notes","Rate of Sales")) {
case 1: {
// Pricing fills two tables: the price data first, then the per-shop GP lines.
_refreshpricedata();
_poplinesitemshopgp();
break;
}
case 2: {
_poplinesspecials();
break;
}
case 3: {
_poployalty();
break;
}
case 4: {
_poplinessuppliercontracts();
break;
}
case 5: {
// The "Levels" tab is served by _poplines and "Packaging" by _poplinesconstruction, so the method
// names do not follow the tab names.
_poplines();
break;
}
case 6: {
_poplinesconstruction();
break;
}
case 7: {
_poplinesdocs();
break;
}
case 8: {
_poplinestranses();
break;
}
case 9: {
// Sales fills two tables: the monthly summary first, then the detailed lines.
_poplinessalesbymonth();
_poplinessales();
break;
}
case 10: {
_poplinesnotes();
break;
}
case 11: {
_poplinesrateofsales();
break;
}
default:
break;
}
return "";
}
}
