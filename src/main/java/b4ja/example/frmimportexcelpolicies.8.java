package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import jxl.Sheet;

public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public String _csaction = "";
    public ProgressIndicatorWrapper _progress1 = null;
    public LabelWrapper _lblinfo = null;
    public long _csjournalid = 0L;
    public long _contraaccid = 0L;
    public String _contraccname = "";
    public Form _frm = null;
    public ListViewWrapper _lsttable = null;
    public LabelWrapper _lblfile = null;
    public String _theformat = "";
    public FileChooserWrapper _fc = null;
    public WorkbookWrapper _book = null;
    public String _filename = "";
    public Map _sheets = null;
    public TableViewWrapper _table1 = null;
    public boolean _tablehasbeencreated = false;
    public ButtonWrapper _btnimport = null;
    public Map _ccrecbeforeedit = null;
    public Map _ccrecafteredit = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
    public ButtonWrapper _btncheckrelationships = null;
    public ButtonWrapper _btncheckdobdates = null;
    public ButtonWrapper _btncheckinceptiondates = null;
    public ButtonWrapper _btncheckrep = null;
    public ButtonWrapper _btncheckcatgories = null;
    public ButtonWrapper _btncheckproducts = null;
    public TableViewWrapper _tblproblems = null;
    public TextInputControlWrapper.TextFieldWrapper _period = null;
    public ComboBoxWrapper _cmbdateorperiod = null;
    public LabelWrapper _lblperiod = null;

    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public String  _initialize(BA ba, String _mode,Form _frm1,long _csjournalid1, String _sextra,long lContraCC,String sContraCC,boolean _bblnsearchinrecs) throws Exception{
        innerInitialize(ba);
// The form must exist and the layout must be loaded before any control from that layout is touched
// below.
_frm.Initialize(this.ba,"frm",1200,700);
_frm.setResizable(false);
_frm.SetOwner(_frm1);
_frm.getRootPane().LoadLayout(this.ba,"frmImportExcelPolicies");

_progress1.setVisible(false);
_fc.Initialize();
_fc.SetExtensionFilter("Excel or CSV File",Common.ArrayToList(new String[]{"*.xls","*.csv"}));


_cmbdateorperiod.getItems().Add((Object)("By Date"));
_cmbdateorperiod.getItems().Add((Object)("By Period"));
// Defaults to "By Date", which is why the period field and its label start hidden.
_cmbdateorperiod.setValue("By Date");

_period.setVisible(false);
_lblperiod.setVisible(false);

_csjournalid = _csjournalid1;
_contraaccid = lContraCC;
_contraccname = sContraCC;
_csaction = _mode;
// Set before the switch so that a mode with no case keeps its raw name as the label.
_lblinfo.setText(_csaction);

// Forward key events of these controls to the matching event subs
Reflection r1 = new Reflection();
r1.Target = _tblproblems.getObject();
r1.AddEventHandler(this.ba, "tblProblems", "javafx.scene.input.KeyEvent.ANY");

Reflection r2 = new Reflection();
r2.Target = _paymentmethod.getObject();
r2.AddEventHandler(this.ba, "PaymentMethod", "javafx.scene.input.KeyEvent.ANY");

Reflection r3 = new Reflection();
r3.Target = _period.getObject();
r3.AddEventHandler(this.ba, "Period", "javafx.scene.input.KeyEvent.ANY");


// These maps must be initialized before any edit handler puts values into them.
_ccrecafteredit.Initialize();
_ccrecbeforeedit.Initialize();
try{
// The stylesheet is named after the database. A missing or unreadable one is only logged, and the
// form opens unstyled.
_frm.getStylesheets().Add(File.GetUri(File.getDirApp(),_dbutils._csdatabase+".css"));
}catch(Exception ex0){
this.ba.setLastException(ex0);
Common.LogImpl("3143654956",BA.ObjectToString(Common.LastException(this.ba)),0);
};
switch (BA.switchObjectToInt(_csaction,"GeneralJournal","InventoryJournal","CustomersJournal","CustomersJournalbyID","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies","CancelFuneralPolicies","LapseFuneralPolicies","FuneralPoliciesReports","ParseNeptus")) {
case 0: {
_lblinfo.setText(main._lt._dot("Import General Journal Lines"));
break; }
case 1: {
_lblinfo.setText(main._lt._dot("Import Invertory Journal Lines"));
break; }
case 2: {
_lblinfo.setText(main._lt._dot("Import Customer Journal Lines"));
break; }
case 3: {
_lblinfo.setText(main._lt._dot("Import Customer Journal Lines by ID Number"));
break; }
case 4: {
_lblinfo.setText(main._lt._dot("Import Suppliers Journal Lines"));
break; }
case 5: {
_lblinfo.setText(main._lt._dot("Import Customers"));
break; }
case 6: {
_lblinfo.setText(main._lt._dot("Import Suppliers"));
break; }
case 7: {
_lblinfo.setText(main._lt._dot("Import Chart of Accounts"));
break; }
case 8: {
_lblinfo.setText(main._lt._dot("Import Invertory Items"));
break; }
case 9: {
_lblinfo.setText(main._lt._dot("Import Funeral Policies"));
break; }
case 10: {
_lblinfo.setText(main._lt._dot("Cancel Funeral Policies"));
_btnimport.setText("Process Cancelations");
break; }
case 11: {
_lblinfo.setText(main._lt._dot("Lapse Funeral Policies"));
_btnimport.setText("Process Lapses");
break; }
// Report and API modes hide every data-check button.
case 12: 
case 13: {
_lblinfo.setText(main._lt._dot("Import Funeral Policy Reports/API"));
_btncheckproducts.setVisible(false);
_btncheckcatgories.setVisible(false);
_btncheckrep.setVisible(false);
_btncheckinceptiondates.setVisible(false);
_btncheckdobdates.setVisible(false);
_btncheckrelationships.setVisible(false);
break; }
default: {
break; }
}
;
_dolang();
_show();
return "";
}
public long  _insertintoclientcats(String _scfield) throws Exception{
List _basic_insert_parameters = null;
Map _creditinsertvalues = null;
_basic_insert_parameters = new List();
_creditinsertvalues = new Map();
_creditinsertvalues.Initialize();
_creditinsertvalues.Put((Object)("Code"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("Description"),(Object)(_scfield));
// The insert result is ignored. If the code already exists, the lookup below still returns that
// row's id. If no row has this code, the lookup yields no value and the parse throws.
_insertsingle("clcustomercategory",_creditinsertvalues);
_basic_insert_parameters.Initialize();
_basic_insert_parameters.Add((Object)(_scfield));
return (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clcustomercategory where code=?",_basic_insert_parameters)));
}
public long  _insertintoclinventorycategories(String _scfield) throws Exception{
List _basic_insert_parameters = null;
Map _creditinsertvalues = null;
_basic_insert_parameters = new List();
_creditinsertvalues = new Map();
_creditinsertvalues.Initialize();
_creditinsertvalues.Put((Object)("Code"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("Description"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("GPAdjustment"),(Object)(0));
_insertsingle("clinventorycategories",_creditinsertvalues);
_basic_insert_parameters.Initialize();
_basic_insert_parameters.Add((Object)(_scfield));
return (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clinventorycategories where code=?",_basic_insert_parameters)));
}
public long  _insertintoclsuppliers(String _scfield) throws Exception{
List _basic_insert_parameters = null;
Map _creditinsertvalues = null;
_basic_insert_parameters = new List();
_creditinsertvalues = new Map();
_creditinsertvalues.Initialize();
_creditinsertvalues.Put((Object)("Code"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("Description"),(Object)(_scfield));
_insertsingle("clsuppliers",_creditinsertvalues);
_basic_insert_parameters.Initialize();
_basic_insert_parameters.Add((Object)(_scfield));
return (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where code=?",_basic_insert_parameters)));
}
public long  _insertintoclvattpes(String _sccode,double _dperc) throws Exception{
List _basic_insert_parameters = null;
Map _creditinsertvalues = null;
_basic_insert_parameters = new List();
_creditinsertvalues = new Map();
_creditinsertvalues.Initialize();
_creditinsertvalues.Put((Object)("Code"),(Object)(_sccode));
_creditinsertvalues.Put((Object)("Description"),(Object)(_sccode));
_creditinsertvalues.Put((Object)("VatRate"),(Object)(_dperc));
_insertsingle("clvattpes",_creditinsertvalues);
_basic_insert_parameters.Initialize();
_basic_insert_parameters.Add((Object)(_sccode));
return (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clvattpes where code=?",_basic_insert_parameters)));
}
public long  _insertintopricelist(String _scfield) throws Exception{
List _basic_insert_parameters = null;
Map _creditinsertvalues = null;
_basic_insert_parameters = new List();
_creditinsertvalues = new Map();
_creditinsertvalues.Initialize();
_creditinsertvalues.Put((Object)("Code"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("Description"),(Object)(_scfield));
_creditinsertvalues.Put((Object)("GPAdjustment"),(Object)(0));
_insertsingle("clpricelists",_creditinsertvalues);
_basic_insert_parameters.Initialize();
_basic_insert_parameters.Add((Object)(_scfield));
// Add price matrix rows for the new price list, then compute and round its prices
main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP ) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0  FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clpricelists.Code)=?)) ",_basic_insert_parameters);
// Marks up cost so that the summed GP is margin on the selling price. Example: cost 100 at 25%
// gives 100 / 0.75 = 133.33, and 15% VAT brings it to 153.33. The summed GP must stay below 100
// for the divisor to stay positive.
main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where PriceListCode=?",_basic_insert_parameters);
main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where PriceListCode=?",_basic_insert_parameters);
return (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clpricelists where code=?",_basic_insert_parameters)));
}
public String  _insertmaps(SQL Db,String _table,List Maps) throws Exception{
StringBuilderWrapper sb = null;
StringBuilderWrapper Columns = null;
StringBuilderWrapper values = null;
List InsertParams = null;
int _i = 0;
Map Props = null;
String _col = "";
Object Value = null;
sb = new StringBuilderWrapper();
Columns = new StringBuilderWrapper();
values = new StringBuilderWrapper();
InsertParams = new List();
// Only the first two entries are compared, which catches one map object that was filled and added
// repeatedly.
if (Maps.getSize()>1 && (Maps.Get((int) (0))).equals(Maps.Get((int) (1)))) { 
Common.LogImpl("3144965637","Same Map found twice in list. Each item in the list should include a different map object.",0);
return "";
 }else {
// All rows go in one transaction, so one failing insert rolls back the whole batch. The error is
// logged and not rethrown, so the caller gets "" whether the batch succeeds or fails.
Db.BeginTransaction();
try {
{
final int step15 = 1;
final int limit15 = (int) (Maps.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
sb.Initialize();
Columns.Initialize();
values.Initialize();
InsertParams.Initialize();
// The table name is concatenated in brackets rather than bound. Column names go through
// _escapefield and values are bound as parameters.
sb.Append("INSERT INTO ["+_table+"] (");
Props = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) Maps.Get(_i));
{
final int limit27 = Props.getSize()-1;
for (int _k = 0; _k <= limit27; _k++){
_col = BA.ObjectToString(Props.GetKeyAt(_k));
Value = Props.GetValueAt(_k);
if (_k>0) { 
Columns.Append(", ");
values.Append(", ");
 };
Columns.Append(_escapefield(_col));
values.Append("?");
InsertParams.Add(Value);
 }
};
sb.Append(Columns.ToString()).Append(") VALUES (").Append(values.ToString()).Append(")");
// Only the first statement is logged, to keep large batches out of the log.
if (_i==0) { 
Common.LogImpl("3144965669","InsertMaps (first query out of "+BA.NumberToString(Maps.getSize())+"): "+sb.ToString(),0);};
Db.ExecNonQuery2(sb.ToString(),InsertParams);
 }
};
Db.TransactionSuccessful();
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
Common.LogImpl("3144965674",BA.ObjectToString(Common.LastException(ba)),0);
Db.Rollback();
 };
 };
return "";
}
/**
 * Returns false on any failure and stores the error as the last exception without logging it.
 */
public boolean  _insertsingle(String _table,Map _vals) throws Exception{
StringBuilderWrapper sb = null;
StringBuilderWrapper Columns = null;
StringBuilderWrapper values = null;
List InsertParams = null;
Map Props = null;
String _col = "";
Object Value = null;
sb = new StringBuilderWrapper();
Columns = new StringBuilderWrapper();
values = new StringBuilderWrapper();
InsertParams = new List();
try {
sb.Initialize();
Columns.Initialize();
values.Initialize();
InsertParams.Initialize();
sb.Append("INSERT INTO  "+_table+" (");
Props = _vals;
{
final int limit11 = Props.getSize()-1;
for (int _k = 0; _k <= limit11; _k++){
_col = BA.ObjectToString(Props.GetKeyAt(_k));
Value = Props.GetValueAt(_k);
if (_k>0) { 
Columns.Append(", ");
values.Append(", ");
 };
Columns.Append(_escapefield(_col));
values.Append("?");
InsertParams.Add(Value);
 }
};
sb.Append(Columns.ToString()).Append(") VALUES (").Append(values.ToString()).Append(")");
main._sqdb.ExecNonQuery2(sb.ToString(),InsertParams);
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
return __c.False;
 };
return __c.True;
}
public String  _lsttable_selectedindexchanged(int _index) throws Exception{
WorkbookWrapper.AbsSheetWrapper.SheetWrapper s = null;
// Cleared even when the selection is removed (index -1), so a stale sheet never stays on screen.
_table1.getItems().Clear();
if (_index>=0) { 
_progress1.setVisible(__c.True);
// The sheet is looked up by the text of the selected list item, so keys in _sheets must match the
// names shown in the list.
s = (WorkbookWrapper.AbsSheetWrapper.SheetWrapper) AbsObjectWrapper.ConvertToWrapper(new WorkbookWrapper.AbsSheetWrapper.SheetWrapper(), (Sheet) _sheets.Get((Object)(_lsttable.getSelectedItem())));
// Loads asynchronously, and the rows arrive through the "Sheet" event. The progress indicator
// stays visible until that handler hides it.
s.GetAllAsync(ba,"Sheet");
// Reset so the next load is treated as a fresh table.
_tablehasbeencreated = __c.False;
 };
return "";
}
public String  _mnuopen_action() throws Exception{
List _t1 = null;
StringUtils _ut = null;
List _widths = null;
List _t2 = null;
int _i = 0;
_filename = _fc.ShowOpen(_frm);
_t1 = new List();
_ut = new StringUtils();
// An empty name means no file was chosen.
if ((_filename).equals("")) { 
return "";};
_theformat = _functions._csreturnfiletypefromfilename(_filename);
// "xls" and "lsx" both take the Excel route.
switch (BA.switchObjectToInt(_theformat,"xls","lsx","csv")) {
case 0: 
case 1: {
_progress1.setVisible(__c.True);
_lblfile.setText("Excel file: "+_filename);
// Opens asynchronously, and sheet names arrive through the "book" events, which is why the list is
// cleared here.
_book.InitializeAsync(ba,"book","",_filename);
_lsttable.getItems().Clear();
 break; }
case 2: {
// The file is read as comma-separated text. Its columns must follow the fixed header order set
// below, because headers are not taken from the file.
_t1 = _ut.LoadCSV(_functions._cspathincbackslash(_filename),_functions._csreturnfilenamefromfullname(_filename),BA.ObjectToChar(","));
_table1.getItems().Clear();
_widths = new List();
_widths.Initialize();
_t2 = new List();
_t2.Initialize();
{
final int step21 = 1;
final int limit21 = (int) (37);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_widths.Add((Object)(80));
 }
};
_t2.Add((Object)("Branch Code"));
_t2.Add((Object)("Entity Name"));
_t2.Add((Object)("Branch name"));
_t2.Add((Object)("Group Type"));
_t2.Add((Object)("Sub Type"));
_t2.Add((Object)("ID Number"));
_t2.Add((Object)("Surname"));
_t2.Add((Object)("Name"));
_t2.Add((Object)("Loan Nr"));
_t2.Add((Object)("First Date"));
_t2.Add((Object)("Period"));
_t2.Add((Object)("Frequency"));
_t2.Add((Object)("Created on"));
_t2.Add((Object)("Created by"));
_t2.Add((Object)("TransactionDate"));
_t2.Add((Object)("Operator"));
_t2.Add((Object)("Cashbox"));
_t2.Add((Object)("Description"));
_t2.Add((Object)("Ref"));
_t2.Add((Object)("Capital"));
_t2.Add((Object)("Interest"));
_t2.Add((Object)("Cost"));
_t2.Add((Object)("Repay Cost"));
_t2.Add((Object)("Late int."));
_t2.Add((Object)("Overpay"));
_t2.Add((Object)("Insurance"));
_t2.Add((Object)("Ini. fee"));
_t2.Add((Object)("Serv. fee"));
_t2.Add((Object)("VAT"));
_t2.Add((Object)("Total"));
_t2.Add((Object)("Contact No"));
_t2.Add((Object)("Client Email"));
_t2.Add((Object)("Client Adress"));
_t2.Add((Object)("Reference / Policy No:"));
_t2.Add((Object)("NewGroupsRUsBronze"));
_t2.Add((Object)("NewGroupsRUsSilver"));
_t2.Add((Object)("NewGroupsRUsGold"));
_t2.Add((Object)("NewGroupsRUsPlatinum"));
_t2.Add((Object)("NewGroupsRUsCreditLife"));
_table1.SetColumns(_t2);
{
final int step68 = 1;
final int limit68 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit68 ;_i = _i + step68 ) {
// Each column gets the width stored at the same index and cannot be sorted, so rows keep the
// file's order.
_table1.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_table1.SetColumnSortable(_i,__c.False);
 }
};
_table1.getItems().AddAll(_t1);
 break; }
default: {
 break; }
}
;
return "";
}
}
