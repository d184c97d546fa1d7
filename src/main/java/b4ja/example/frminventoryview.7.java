/*
 * Fills an inventory item's detail form from the database: notes, detailed sales, monthly sales,
 * stock transactions with a running balance and a price matrix. It also handles adding, editing
 * and deleting the item's construction rows. Each populate method clears its table and rebuilds
 * its columns, so it can be called again without duplicating rows. Every query binds
 * _csidcodeinvent, so that field must hold the item's key before any of them runs. Construction
 * rows are Object arrays with one layout shared by the replace, edit and delete methods, and
 * _growindexconstruction picks the row that edit and delete act on. _show blocks until the form
 * closes.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frminventoryview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;

	/**
	 * Key of the item shown. It is the only bound parameter of the notes, sales and transaction
	 * queries and the second parameter of the price query.
	 */
	public String _csidcodeinvent = "";
	public TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
	public TableViewWrapper _tblprices = null;
	public TextInputControlWrapper.TextFieldWrapper _txtpricegp = null;
	public TextInputControlWrapper.TextFieldWrapper _txtpriceincl = null;
	public TextInputControlWrapper.TextFieldWrapper _txtpriceexc = null;
	public ButtonWrapper _btnupdateprice = null;
	public TableViewWrapper _tblconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _quantityconstruction = null;
	public ButtonWrapper _btnupdateconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _barcodeconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
	/**
	 * Index of the construction row that _runeditactionconstruction and
	 * _rundeleteactionconstruction read, so it must point at an existing row when either runs.
	 */
	public int _growindexconstruction = 0;
	/**
	 * Set true by _runaddactionconstruction and false by _runeditactionconstruction, marking
	 * whether the entry fields hold a new row or an existing one.
	 */
	public boolean _recinsertconstruction = false;
	public TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
	/**
	 * Filled from column 7 of the row being edited; _runaddactionconstruction leaves it unchanged.
	 */
	public long _stockusedid = 0L;
	public TableViewWrapper _tbltranses = null;
	public TableViewWrapper _tblnotes = null;
	public TableViewWrapper _tblsalesdetailed = null;
	public TableViewWrapper _tblsalesbymonth = null;
	public Form _frm = null;
	public main _main = null;
	public functions _functions = null;
	/**
	 * Loads the item's notes, newest first, into a three-column table. A query failure is logged
	 * and leaves the table cleared or part filled. Single-cell selection is switched on either
	 * way, because that call sits after the try.
	 */
	public String  _poplinesnotes() throws Exception{
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnwidth = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
int _i = 0;
// Three widths for date, comment and a zero-width third column that carries each note's id.
_columnwidth = new anywheresoftware.b4a.objects.collections.List();
_columnwidth.Initialize();
_columnwidth.Add((Object)(150));
_columnwidth.Add((Object)(490));
_columnwidth.Add((Object)(0));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_csidcodeinvent));
try {
_rs = new SQL.ResultSetWrapper();
_tblnotes.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from clinventorynotes where accountid=? order by f_date desc",_args);
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Date")));
_cols.Add((Object)(_main._lt._dot("Comment")));
_cols.Add((Object)(""));
// Columns are set before the width loop because the loop addresses them by index 0 to size-1 of
// the width list, so every width index must exist as a column.
_tblnotes.SetColumns(_cols);
{
final int step12 = 1;
final int limit12 = (int) (_columnwidth.getSize()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i += step12) {
_tblnotes.SetColumnWidth((int) (_i),(double)(BA.ObjectToNumber(_columnwidth.Get(_i))));
_tblnotes.SetColumnSortable((int) (_i),__c.False);
// a width of 0 hides the column
if (0==BA.ObjectToNumber(_columnwidth.Get(_i))) { 
_tblnotes.SetColumnVisible((int) (_i),__c.False);}
else {
_tblnotes.SetColumnVisible((int) (_i),__c.True);};
 }
};
// Each row goes through _addrownotes with the date, the note text and the id, in that order.
while (_rs.NextRow()) {
_addrownotes(_rs.GetString("f_Date"),_rs.GetString("Note"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e88) {
			ba.setLastException(e88);
__c.LogImpl("3160170018",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblnotes.setSingleCellSelection(__c.True);
return "";
}
/**
 * Shows the latest 100 processed sales lines for the item, newest first, joining each line to its
 * sale and that sale's shop.
 */
public String  _poplinessales() throws Exception{
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnwidth = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _idargs = null;
int _i = 0;
// Clearing happens before the try, so the table is emptied even when building the columns or the
// query fails.
_tblsalesdetailed.getItems().Clear();
_columnwidth = new anywheresoftware.b4a.objects.collections.List();
_columnwidth.Initialize();
_columnwidth.Add((Object)(120));
_columnwidth.Add((Object)(180));
_columnwidth.Add((Object)(130));
_columnwidth.Add((Object)(80));
_columnwidth.Add((Object)(80));
try {
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Shop")));
_cols.Add((Object)(_main._lt._dot("Customer")));
_cols.Add((Object)(_main._lt._dot("Date")));
_cols.Add((Object)(_main._lt._dot("Sales")));
_cols.Add((Object)(_main._lt._dot("Value")));
_tblsalesdetailed.SetColumns(_cols);
{
final int step12 = 1;
final int limit12 = (int) (_columnwidth.getSize()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i += step12) {
_tblsalesdetailed.SetColumnWidth((int) (_i),(double)(BA.ObjectToNumber(_columnwidth.Get(_i))));
_tblsalesdetailed.SetColumnSortable((int) (_i),__c.False);
if (0==BA.ObjectToNumber(_columnwidth.Get(_i))) { 
_tblsalesdetailed.SetColumnVisible((int) (_i),__c.False);}
else {
_tblsalesdetailed.SetColumnVisible((int) (_i),__c.True);};
 }
};
_idargs = new anywheresoftware.b4a.objects.collections.List();
_idargs.Initialize();
_idargs.Add((Object)(_csidcodeinvent));
_rs = new SQL.ResultSetWrapper();
// Only sales with processed=1 count. The query's Excl column fills the table's Value column.
_rs = _main._sqdb.ExecQuery2(("SELECT clshops.Code AS 'Shop', tblsales.CustomerName as 'Customer', tblsales.F_Date AS 'Date', tblsaleslines.quantity AS 'Sales',exclPrice as 'Excl' FROM (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clshops ON tblsales.shopid = clshops.id WHERE (((tblsaleslines.StockID)=?)) and tblsales.processed=1 ORDER BY tblsales.F_Date DESC limit 100"),_idargs);
while (_rs.NextRow()) {
// sales without a customer name are shown as cash sales
_tblsalesdetailed.getItems().Add((Object)(new Object[]{_rs.GetString("Shop"),_functions._checknull(_rs.GetString("Customer"),"Cash"),_rs.GetString("Date"),_rs.GetString("Sales"),_rs.GetString("Excl")}));
 }
;
_rs.Close();
 } 
       catch (Exception e90) {
			ba.setLastException(e90);
// Failures are logged and the method still returns, leaving whatever rows were added.
__c.LogImpl("3159580211",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Totals the item's movements of type 'Sales' per shop, year and month, listing each shop's months
 * newest first.
 */
public String  _poplinessalesbymonth() throws Exception{
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnwidth = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _idargs = null;
int _i = 0;
_tblsalesbymonth.getItems().Clear();
_columnwidth = new anywheresoftware.b4a.objects.collections.List();
_columnwidth.Initialize();
_columnwidth.Add((Object)(160));
_columnwidth.Add((Object)(90));
_columnwidth.Add((Object)(80));
_columnwidth.Add((Object)(91));
try {
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Shop")));
_cols.Add((Object)(_main._lt._dot("Year")));
_cols.Add((Object)(_main._lt._dot("Month")));
_cols.Add((Object)(_main._lt._dot("Sales")));
_tblsalesbymonth.SetColumns(_cols);
{
final int step14 = 1;
final int limit14 = (int) (_columnwidth.getSize()-1);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i += step14) {
_tblsalesbymonth.SetColumnWidth((int) (_i),(double)(BA.ObjectToNumber(_columnwidth.Get(_i))));
_tblsalesbymonth.SetColumnSortable((int) (_i),__c.False);
if (0==BA.ObjectToNumber(_columnwidth.Get(_i))) { 
_tblsalesbymonth.SetColumnVisible((int) (_i),__c.False);}
else {
_tblsalesbymonth.SetColumnVisible((int) (_i),__c.True);};
 }
};
_idargs = new anywheresoftware.b4a.objects.collections.List();
_idargs.Initialize();
_idargs.Add((Object)(_csidcodeinvent));
_rs = new SQL.ResultSetWrapper();
// sales movements are stored as negative quantities
_rs = _main._sqdb.ExecQuery2((" SELECT   clshops.code As 'Shop',  Year(`f_date`) As `Year`,  Month(`f_date`)As `Month`,  sum(`Quantity`)*-1 As Sales FROM clstockmovements left join clshops on clstockmovements.ShopCode=clshops.id  where TypeofTrans='Sales' and StockCode=? GROUP BY `Shop`,  Year(`f_date`), Month(`f_date`) order by `Shop`, Year(`f_date`) desc , Month(`f_date`) desc"),_idargs);
// Example: movements of -3 and -2 for one shop in the same month sum to -5, and multiplying by -1
// gives 5. The left join keeps movements with no matching shop row, which then have no Shop code.
while (_rs.NextRow()) {
_tblsalesbymonth.getItems().Add((Object)(new Object[]{_rs.GetString("Shop"),_rs.GetString("Year"),_rs.GetString("Month"),_rs.GetString("Sales")}));
 }
;
_rs.Close();
 } 
       catch (Exception e89) {
			ba.setLastException(e89);
__c.LogImpl("3159514677",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Lists the item's stock transactions in the current user's date range, one row per source
 * document. A running debit balance starts from the opening balance.
 */
public String  _poplinestranses() throws Exception{
SQL.ResultSetWrapper _rs = null;
double _overall = 0;
anywheresoftware.b4a.objects.collections.List _columnwidths = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _idargs = null;
int _i = 0;
_overall = 0;
_idargs = new anywheresoftware.b4a.objects.collections.List();
_idargs.Initialize();
_idargs.Add((Object)(_csidcodeinvent));
// opening balance: everything before the user's start date
try {
// The user row is chosen by _main._csuserid, which is written into the query text, while the item
// code is bound. If the query throws, the catch only records the exception, so the opening balance
// stays 0 and nothing is logged.
_overall = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("Select sum(DRAmount)-sum(CRAmount) As tot from clinventorytransactions , clusers where fdate < clusers.startdate and AccountCode=? and clusers.id="+BA.NumberToString(_main._csuserid),_idargs),0);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
 };
// Cleared after the opening balance is computed and before any row is added, so each call starts
// from an empty table.
_tbltranses.getItems().Clear();
_columnwidths = new anywheresoftware.b4a.objects.collections.List();
_columnwidths.Initialize();
_columnwidths.Add((Object)(160));
_columnwidths.Add((Object)(210));
_columnwidths.Add((Object)(80));
_columnwidths.Add((Object)(91));
_columnwidths.Add((Object)(91));
_columnwidths.Add((Object)(91));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_main._cscurrentperiod));
_args.Add((Object)(_main._csshopid));
_args.Add((Object)(_csidcodeinvent));
try {
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Source Document")));
_cols.Add((Object)(_main._lt._dot("Trans Description")));
_cols.Add((Object)(_main._lt._dot("Date")));
_cols.Add((Object)(_main._lt._dot("Debits")));
_cols.Add((Object)(_main._lt._dot("Credits")));
_cols.Add((Object)(_main._lt._dot("Total (DR)")));
_tbltranses.SetColumns(_cols);
{
final int step37 = 1;
final int limit37 = (int) (_columnwidths.getSize()-1);
for (_i = (int) (0) ; (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i += step37) {
_tbltranses.SetColumnWidth((int) (_i),(double)(BA.ObjectToNumber(_columnwidths.Get(_i))));
_tbltranses.SetColumnSortable((int) (_i),__c.False);
if (0==BA.ObjectToNumber(_columnwidths.Get(_i))) { 
_tbltranses.SetColumnVisible((int) (_i),__c.False);}
else {
_tbltranses.SetColumnVisible((int) (_i),__c.True);};
 }
};
// The opening balance row always comes first and fills only the description and total. Its total
// is the raw double, not passed through _checkmoney like the later rows.
_tbltranses.getItems().Add((Object)(new Object[]{"","Opening Balance","","","",_overall}));
_rs = new SQL.ResultSetWrapper();
// Dates run from startdate inclusive to enddate exclusive. Grouping by SourceDocRef sums DR and CR
// per document, so a document with several lines shows once.
_rs = _main._sqdb.ExecQuery2("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM clinventorytransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode=? GROUP BY SourceDocRef ORDER BY FDate;  ",_idargs);
// Example: an opening balance of 10, then a row with DR 5 and CR 2 gives 13, then a row with DR 0
// and CR 4 gives 9. If DR or CR text can't be parsed, parseDouble throws, the catch logs it, and
// the rows added so far stay.
while (_rs.NextRow()) {
// running balance
_overall = (_overall+Double.parseDouble(_rs.GetString("DR"))-Double.parseDouble(_rs.GetString("CR")));
_tbltranses.getItems().Add((Object)(new Object[]{_rs.GetString("SourceDocRef"),_rs.GetString("TransDescription"),_rs.GetString("FDate"),_rs.GetString("DR"),_rs.GetString("CR"),_functions._checkmoney(BA.NumberToString(_overall))}));
 }
;
_rs.Close();
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
__c.LogImpl("3159449178",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the item's price matrix into _tblprices through _filltable2, then resets the price entry
 * fields and the update button.
 */
public String  _refreshpricedata() throws Exception{
anywheresoftware.b4a.objects.collections.List _columnwidth = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_columnwidth = new anywheresoftware.b4a.objects.collections.List();
_columnwidth.Initialize();
// The ten widths line up with the ten selected columns, and the four id columns get 0.
_columnwidth.Add((Object)(0));
_columnwidth.Add((Object)(0));
_columnwidth.Add((Object)(0));
_columnwidth.Add((Object)(0));
_columnwidth.Add((Object)(125));
_columnwidth.Add((Object)(125));
_columnwidth.Add((Object)(60));
_columnwidth.Add((Object)(60));
_columnwidth.Add((Object)(60));
_columnwidth.Add((Object)(60));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// parameters in query order: current cost, then inventory code
_args.Add((Object)(_txtcurrentcost.getText()));
_args.Add((Object)(_csidcodeinvent));
// TrueGP is computed in SQL from the current cost text. For example, a cost of 60 and a PriceExcl
// of 100 give (1-60/100)*100 = 40. TargetGP is read as stored.
_functions._filltable2("SELECT clpricematrix.id, clpricematrix.InventoryCode, clpricematrix.StoreCode, clpricematrix.PriceListCode, clshops.Code AS Shop, clpricelists.Code AS PriceList, clpricematrix.PriceExcl, clpricematrix.PriceIncl,TargetGP,(1-?/PriceExcl)*100 as TrueGP FROM clpricematrix INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id INNER JOIN clpricelists ON clpricematrix.PriceListCode = clpricelists.id WHERE clpricematrix.InventoryCode=?",_tblprices,_columnwidth,(long) (0),_args);
// The update button is turned off and the three price fields are emptied, so no values from an
// earlier selection remain.
_btnupdateprice.setEnabled(__c.False);
_txtpriceexc.setText("");
_txtpriceincl.setText("");
_txtpricegp.setText("");
return "";
}
/**
 * Swaps the construction row at _index for a new array with fresh Delete and Edit labels. Removal
 * and insertion use the same index, so the row keeps its position. _index must be within the list.
 */
public String  _replacerowconstruction(int _index,String _bar,String _des,String _unit,double _qty,long _id,String _stockusedid1) throws Exception{
LabelWrapper _deletebt = null;
LabelWrapper _editbt = null;
_tblconstruction.getItems().RemoveAt(_index);
_deletebt = new LabelWrapper();
_deletebt.Initialize(ba,"");
_deletebt.setStyle("-fx-text-fill: Red;");
_deletebt.setText("Delete");
_editbt = new LabelWrapper();
_editbt.Initialize(ba,"");
_editbt.setStyle("-fx-text-fill: Green;");
_editbt.setText("Edit");
// Row layout: 0 Delete label, 1 Edit label, 2 barcode, 3 description, 4 unit, 5 quantity, 6 record
// id, 7 stock-used id. The edit and delete methods read these positions.
_tblconstruction.getItems().InsertAt(_index,(Object)(new Object[]{_deletebt.getObject(),_editbt.getObject(),(Object)(_bar),(Object)(_des),(Object)(_unit),(Object)(_qty),(Object)(_id),(Object)(_stockusedid1)}));
return "";
}
/**
 * Prepares the construction entry fields for a new row and puts focus on the barcode field.
 */
public String  _runaddactionconstruction() throws Exception{
_recinsertconstruction = __c.True;
_barcodeconstruction.setText("");
_descriptionconstruction.setText("");
_unitofmeasureconstruction.setText("");
_quantityconstruction.setText("");
_idconstruction.setText("");
// Tags are cleared as well, because _runeditactionconstruction stores a row's starting values in
// them and those would otherwise remain.
_barcodeconstruction.setTag("");
_descriptionconstruction.setTag("");
_unitofmeasureconstruction.setTag("");
_quantityconstruction.setTag("");
_idconstruction.setTag("");
_btnupdateconstruction.setEnabled(__c.True);
_barcodeconstruction.RequestFocus();
return "";
}
/**
 * Asks for confirmation. Only if the dialog returns true does it delete the construction row at
 * _growindexconstruction, first from the database and then from the table.
 */
public String  _rundeleteactionconstruction() throws Exception{
Object[] _dl = null;
frmdialog _conf = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_conf = new frmdialog();
_conf._initialize(ba,_frm,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete this record?"),"l");
if (BA.ObjectToBoolean(_conf._show())) { 
_dl = (Object[])(_tblconstruction.getItems().Get(_growindexconstruction));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// column 6 holds the record id
_args.Add(_dl[(int) (6)]);
// The database delete runs first; if it throws, the exception leaves the method and the table row
// is not removed.
_main._sqdb.ExecNonQuery2("delete from clinventoryconstruction where id=?",_args);
_tblconstruction.getItems().RemoveAt(_growindexconstruction);
// After removal the same index points at the row that followed, and that row's description column
// is selected.
_tblconstruction.SelectCell(_growindexconstruction,(int) (3));
 };
return "";
}
/**
 * Copies the construction row at _growindexconstruction into the entry fields for editing and
 * enables the update button.
 */
public String  _runeditactionconstruction() throws Exception{
Object[] _dl = null;
_recinsertconstruction = __c.False;
_dl = (Object[])(_tblconstruction.getItems().Get(_growindexconstruction));
_barcodeconstruction.setText(BA.ObjectToString(_dl[(int) (2)]));
_descriptionconstruction.setText(BA.ObjectToString(_dl[(int) (3)]));
_unitofmeasureconstruction.setText(BA.ObjectToString(_dl[(int) (4)]));
_quantityconstruction.setText(BA.ObjectToString(_dl[(int) (5)]));
_idconstruction.setText(BA.ObjectToString(_dl[(int) (6)]));
// Tags keep the row's original values beside the editable text.
_barcodeconstruction.setTag(_dl[(int) (2)]);
_descriptionconstruction.setTag(_dl[(int) (3)]);
_unitofmeasureconstruction.setTag(_dl[(int) (4)]);
_quantityconstruction.setTag(_dl[(int) (5)]);
_idconstruction.setText(BA.ObjectToString(_dl[(int) (6)]));
// Column 7 is converted to a long.
_stockusedid = BA.ObjectToLongNumber(_dl[(int) (7)]);
// null database values arrive as the text "null"
if ((_barcodeconstruction.getText()).equals("null")) { 
_barcodeconstruction.setText("");};
if ((_descriptionconstruction.getText()).equals("null")) { 
_descriptionconstruction.setText("");};
if ((_unitofmeasureconstruction.getText()).equals("null")) { 
_unitofmeasureconstruction.setText("");};
if ((_quantityconstruction.getText()).equals("null")) { 
_quantityconstruction.setText("");};
if ((_idconstruction.getText()).equals("null")) { 
_idconstruction.setText("");};
// Enabled in both add and edit, so the update button is active whenever the fields hold a row.
_btnupdateconstruction.setEnabled(__c.True);
_barcodeconstruction.RequestFocus();
return "";
}
/**
 * Blocks the caller until the form is closed.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
}
