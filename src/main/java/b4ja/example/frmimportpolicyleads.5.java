package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmimportpolicyleads extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ListViewWrapper _lsttable = null;
public anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
public anywheresoftware.b4a.objects.collections.Map _sheets = null;
public anywheresoftware.b4j.objects.TableViewWrapper _table1 = null;
public anywheresoftware.b4j.objects.ProgressIndicatorWrapper _progress1 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnimport = null;
public String _csaction = "";
public anywheresoftware.b4j.objects.LabelWrapper _lblinfo = null;
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _curtemps = null;
public String _policyapplicationbatchid = "";
public anywheresoftware.b4a.objects.collections.Map _ccrecbeforeedit = null;
public anywheresoftware.b4a.objects.collections.Map _ccrecafteredit = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblproblems = null;
public String _defaulpricelist = "";
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
// Translates the texts of all buttons and labels in the pane, recursing into child panes; labels tagged "s" are left as they are.
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
anywheresoftware.b4a.BA.IterableList views;
int index;
int viewCount;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
views = _pn.GetAllViewsRecursive();
index = 0;
viewCount = views.getSize();
for (; index < viewCount; index++){
_nd = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(views.Get(index))));
if (_nd.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nd.getObject()))));};
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nd.getObject())));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nd.getObject())));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));}
 };
 }
};
return "";
}
/**
 * Wraps a column name in backticks so names such as Add1 or Description are passed as identifiers,
 * e.g. Code becomes `Code`.
 */
public String  _escapefield(String _name) throws Exception{
return "`"+_name+"`";
}
public String  _importcustomerpolicies() throws Exception{
Object _exminfo = null;
int _adress2getrid = 0;
int _i2 = 0;
anywheresoftware.b4a.objects.collections.List _idnumbertotest = null;
_adress2getrid = 0;
_i2 = 0;
_idnumbertotest = new anywheresoftware.b4a.objects.collections.List();
_idnumbertotest.Initialize();
// The import runs only if preparing the data reports success.
if (_btnpreparedata_click()) { 
try { 
// Only the staging rows of the current user are imported.
_curtemps = _main._sqdb.ExecQuery("select * from temps where userid = "+BA.NumberToString(_main._csuserid));
anywheresoftware.b4a.objects.collections.List _idnumber = new anywheresoftware.b4a.objects.collections.List();
_idnumber.Initialize();
while (_curtemps.NextRow()) {
// Cleared for each row so the lookup always binds exactly one parameter, the ID number from C15.
_idnumber.Clear();
_idnumber.Add((Object)(_curtemps.GetString("C15")));
try { 
// Import the customer only when no customer with this ID number exists yet
if (_functions._checknull(_main._sqdb.ExecQuerySingleResult2("select id from clcustomers where IDNumber = ?",_idnumber),"").equals("")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3148897815","Something went wrong with getting the customer id - If",0);
anywheresoftware.b4a.keywords.Common.LogImpl("3148897816",BA.NumberToString(_i2),0);
if (_importthecustomer()) { 
// The skeleton is created only after the customer insert succeeds; a failed insert leaves this row
// with no skeleton.
_policyapplicationbatchid = _functions._gettodaysdate();
_createskeleton();
 };
 }else {
_addexceptionline("Client already in the database");
anywheresoftware.b4a.keywords.Common.LogImpl("3148897828",BA.NumberToString(_i2),0);
// A customer who already exists still gets a skeleton, under a batch id taken from today's date.
_policyapplicationbatchid = _functions._gettodaysdate();
_createskeleton();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148897836","Something went wrong with getting the customer id - Catch",0);
anywheresoftware.b4a.keywords.Common.LogImpl("3148897837",BA.NumberToString(_i2),0);
// If the lookup itself throws, the import is still tried, as if no customer had been found.
if (_importthecustomer()) { 
_policyapplicationbatchid = _functions._gettodaysdate();
_createskeleton();
 };
 };
_i2 = (int) (_i2+1);
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148897850",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Builds a clcustomers row from the row _curtemps currently points at, so _curtemps must be on a
 * row when this is called.
 */
public boolean  _importthecustomer() throws Exception{
anywheresoftware.b4a.objects.collections.Map _custlines = null;
long _customercode = 0L;
anywheresoftware.b4a.objects.collections.List _idnumbertotest = null;
boolean _customerinserted = false;
b4j.example.jstringfunctions _jsf = null;
_custlines = new anywheresoftware.b4a.objects.collections.Map();
_customercode = 0L;
_idnumbertotest = new anywheresoftware.b4a.objects.collections.List();
_customerinserted = false;
_jsf = new b4j.example.jstringfunctions();
_jsf._initialize(ba);
try { 
_custlines.Initialize();
_idnumbertotest.Initialize();
// The code is passed to _returnsystemcode together with _left of C17 (the first name) with length
// 4.
_custlines.Put((Object)("Code"),(Object)(_functions._returnsystemcode("clcustomers",_jsf._left(_curtemps.GetString("C17"),(long) (4)))));
_custlines.Put((Object)("Barcode"),(Object)(_functions._checknull(_curtemps.GetString("C15"),"")));
try { 
_idnumbertotest.Clear();
_custlines.Put((Object)("DefaultPriceList"),(Object)(_defaulpricelist));
_custlines.Put((Object)("CurrentStatus"),(Object)("Active"));
_custlines.Put((Object)("CreditLimit"),(Object)("0"));
_custlines.Put((Object)("PriceWeight"),(Object)("0"));
_custlines.Put((Object)("CashCustomer"),(Object)("Account"));
_custlines.Put((Object)("BlockReason"),(Object)(""));
_custlines.Put((Object)("IDNumber"),(Object)(_curtemps.GetString("C15")));
_custlines.Put((Object)("Surname"),(Object)(_curtemps.GetString("C16")));
_custlines.Put((Object)("FirstName"),(Object)(_curtemps.GetString("C17")));
// A category is set only when C31 is not null. A cell holding the text Notset is skipped too.
if (_functions._checknull(_curtemps.GetString("C31"),"Notset").equals("Notset") == false) { 
_idnumbertotest.Clear();
_idnumbertotest.Initialize();
_idnumbertotest.Add((Object)(_curtemps.GetString("C31")));
try { 
// When no category has this code the lookup returns null, so parseDouble throws and the catch
// below creates the category instead.
_custlines.Put((Object)("MasterGroup"),(Object)((long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomercategory where Code = ?",_idnumbertotest)))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Unknown category: create it and use its new id
_custlines.Put((Object)("MasterGroup"),(Object)(_insertintoclientcats(_curtemps.GetString("C31"))));
 };
 };
// Empty address lines are stored as "." rather than null.
_custlines.Put((Object)("Add1"),(Object)(_functions._checknull(_curtemps.GetString("C23"),".")));
_custlines.Put((Object)("Add2"),(Object)(_functions._checknull(_curtemps.GetString("C24"),".")));
_custlines.Put((Object)("Add3"),(Object)(_functions._checknull(_curtemps.GetString("C25"),".")));
_custlines.Put((Object)("Add4"),(Object)(_functions._checknull(_curtemps.GetString("C26"),".")));
_custlines.Put((Object)("Phone1"),(Object)(_curtemps.GetString("C18")));
_custlines.Put((Object)("emailaddress"),(Object)(_curtemps.GetString("C19")));
// Bank details are optional. If a lookup here fails, the keys already put stay in the map and the
// customer is still inserted without the rest.
try { 
_custlines.Put((Object)("Branch"),(Object)(_curtemps.GetString("C20")));
anywheresoftware.b4a.objects.collections.List _branchcode = new anywheresoftware.b4a.objects.collections.List();
_branchcode.Initialize();
_branchcode.Add((Object)(_curtemps.GetString("C20")));
// Both lookups bind the same branch code; an unknown branch leaves BankID and Bank null.
_custlines.Put((Object)("BankID"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clbanks where BranchCode = ?",_branchcode)));
_custlines.Put((Object)("Bank"),(Object)(_main._sqdb.ExecQuerySingleResult2("select Code from clbanks where BranchCode = ?",_branchcode)));
_custlines.Put((Object)("aType"),(Object)(_curtemps.GetString("C22")));
_custlines.Put((Object)("aNumber"),(Object)(_curtemps.GetString("C21")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148963386",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_custlines.Put((Object)("EmployeeRefNumber"),(Object)(_curtemps.GetString("C27")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148963392",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
// EmployerName comes from C31, the same column used for the category.
_custlines.Put((Object)("EmployerName"),(Object)(_curtemps.GetString("C31")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148963398",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_custlines.Put((Object)("preferedComsmethod"),(Object)(_functions._checknull(_curtemps.GetString("C28"),"SMS")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_custlines.Put((Object)("preferedComsmethod"),(Object)("SMS"));
anywheresoftware.b4a.keywords.Common.LogImpl("3148963405",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Only the exact value "Email" is changed to the spelling "EMail"; other values are kept as given.
if ((_custlines.Get((Object)("preferedComsmethod"))).equals((Object)("Email"))) { 
_custlines.Put((Object)("preferedComsmethod"),(Object)("EMail"));};
_custlines.Put((Object)("countryofresidence"),(Object)("ZA"));
_custlines.Put((Object)("Description"),(Object)(_curtemps.GetString("C16")+" "+_curtemps.GetString("C17")));
// Failures inside this block are only logged; _customerinserted then stays false, so the check
// after the outer try still reports the insert as failed.
_customerinserted = _insertsingle("clcustomers",_custlines);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148963416",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_addexceptionline("Something went wrong with the customer insert!");
return false;
 };
if (_customerinserted) { 
return true;}
else {
_addexceptionline("Something went wrong with the customer insert!");
return false;}
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _chr,anywheresoftware.b4j.objects.Form _mainform,long _parent,String _knownas,long _userid,String _type,boolean _addtochiefassets) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_frm.Initialize(ba,"frm",(double) (1200),(double) (700));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.SetOwner(_mainform);
_frm.getRootPane().LoadLayout(ba,"frmImportPolicyLeads");
_progress1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_fc.Initialize();
// Only .xls files are offered; the sheets are read with jxl, which reads that format only.
_fc.SetExtensionFilter("Excel File",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.xls"}));
_csaction = _chr;
_lblinfo.setText(_csaction);
// The default price list is the id of the price list with code 'Cash'; imported customers get it
// as DefaultPriceList.
_defaulpricelist = _main._sqdb.ExecQuerySingleResult("SELECT id FROM posdata.clpricelists where code='Cash';");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
// Key events are hooked through reflection for every KeyEvent type on the problems table and the
// payment method field.
_r.Target = _tblproblems.getObject();
_r.AddEventHandler(ba,"tblProblems","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _paymentmethod.getObject();
_r.AddEventHandler(ba,"PaymentMethod","javafx.scene.input.KeyEvent.ANY");
_ccrecafteredit.Initialize();
_ccrecbeforeedit.Initialize();
// The stylesheet is named after the database; a missing file is only logged and the form opens
// unstyled.
try { 
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3147849241",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// An action not in this list keeps the raw action text set above as the heading.
switch (BA.switchObjectToInt(_csaction,"GeneralJournal","InventoryJournal","CustomersJournal","CustomersJournalbyID","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies","CancelFuneralPolicies","LapseFuneralPolicies")) {
case 0:
_lblinfo.setText(_main._lt._dot("Import General Journal Lines"));
 break;
case 1:
_lblinfo.setText(_main._lt._dot("Import Invertory Journal Lines"));
 break;
case 2:
_lblinfo.setText(_main._lt._dot("Import Customer Journal Lines"));
 break;
case 3:
_lblinfo.setText(_main._lt._dot("Import Customer Journal Lines by ID Number"));
 break;
case 4:
_lblinfo.setText(_main._lt._dot("Import Suppliers Journal Lines"));
 break;
case 5:
_lblinfo.setText(_main._lt._dot("Import Customers"));
 break;
case 6:
_lblinfo.setText(_main._lt._dot("Import Suppliers"));
 break;
case 7:
_lblinfo.setText(_main._lt._dot("Import Chart of Accounts"));
 break;
case 8:
_lblinfo.setText(_main._lt._dot("Import Invertory Items"));
 break;
case 9:
_lblinfo.setText(_main._lt._dot("Import Funeral Policies"));
 break;
case 10:
_lblinfo.setText(_main._lt._dot("Cancel Funeral Policies"));
// Cancel and lapse actions also rename the import button to match.
_btnimport.setText("Process Cancelations");
 break;
case 11:
_lblinfo.setText(_main._lt._dot("Lapse Funeral Policies"));
_btnimport.setText("Process Lapses");
 break;
}
;
// The headings and button texts set above already exist when _dolang runs.
_dolang();
_show();
return "";
}
public long  _insertintoclientcats(String _cc) throws Exception{
anywheresoftware.b4a.objects.collections.Map _x = null;
int _recid = 0;
boolean _inserted = false;
anywheresoftware.b4a.objects.collections.List _id = null;
_x = new anywheresoftware.b4a.objects.collections.Map();
_recid = 0;
_inserted = false;
_x.Initialize();
_x.Put((Object)("Code"),(Object)(_cc));
_x.Put((Object)("Description"),(Object)(_cc));
_inserted = _insertsingle("clcustomercategory",_x);
if (_inserted==anywheresoftware.b4a.keywords.Common.False) { 
_addexceptionline("Something went wrong inserting the customer category! - Check column 31");};
_id = new anywheresoftware.b4a.objects.collections.List();
_id.Initialize();
_id.Add((Object)(_cc));
// Reads the id back by code whether or not the insert worked. If no row matches, parseDouble(null)
// throws to the caller; if codes repeat, the first row's id is used.
return (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomercategory where code = ?",_id)));
}
public String  _insertmaps(anywheresoftware.b4j.objects.SQL _sql,String _table,anywheresoftware.b4a.objects.collections.List _mapsl) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _fs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _qs = null;
int _li = 0;
int _idx = 0;
int _i = 0;
int _count = 0;
String _fn = "";
Object _value = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_fs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_qs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_li = 0;
_idx = 0;
_i = 0;
_count = 0;
_args = new anywheresoftware.b4a.objects.collections.List();
// Only the first two entries are compared, so a repeated map elsewhere in the list is not caught
// here.
if (_mapsl.getSize()>1 && (_mapsl.Get((int) (0))).equals(_mapsl.Get((int) (1)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3148766725","Same Map found twice in list. Each item in the list should include a different map object.",0);
return "";
 };
// All maps go in one transaction. Any failing row rolls back every row; the error is only logged,
// and "" is returned either way.
_sql.BeginTransaction();
try { 
{
final int step6 = 1;
final int limit6 = (int) (_mapsl.getSize()-1);
// An empty list skips the loop and commits an empty transaction.
for (_idx = (int) (0) ; (step6 > 0 && _idx <= limit6) || (step6 < 0 && _idx >= limit6); _idx = ((int)(0 + _idx + step6)) ) {
_sb.Initialize();
_fs.Initialize();
_qs.Initialize();
_args.Initialize();
_sb.Append("INSERT INTO ["+_table+"] (");
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapsl.Get(_idx)));
{
final int step14 = 1;
final int limit14 = (int) (_m.getSize()-1);
// Columns and placeholders are built per map, so each map may carry its own set of keys.
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
_fn = "";
_value = new Object();
_fn = BA.ObjectToString(_m.GetKeyAt(_i));
_value = _m.GetValueAt(_i);
if (_i>0) { 
_fs.Append(", ");
_qs.Append(", ");
 };
_fs.Append(_escapefield(_fn));
_qs.Append("?");
_args.Add(_value);
 }
};
_sb.Append(_fs.ToString());
_sb.Append(") VALUES (");
_sb.Append(_qs.ToString());
_sb.Append(")");
if (_idx==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3148766760","InsertMaps (first query out of "+BA.NumberToString(_mapsl.getSize())+"): "+_sb.ToString(),0);
 };
_sql.ExecNonQuery2(_sb.ToString(),_args);
 }
};
_sql.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3148766765",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_sql.Rollback();
 };
return "";
}
/**
 * Inserts one row built from the map's keys and values. Returns false on any exception, which is
 * kept through setLastException, and never rethrows.
 */
public boolean  _insertsingle(String _table,anywheresoftware.b4a.objects.collections.Map _mapsl) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _fs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _qs = null;
int _li = 0;
int _idx = 0;
int _i = 0;
int _count = 0;
String _fn = "";
Object _value = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_fs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_qs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_li = 0;
_idx = 0;
_i = 0;
_count = 0;
try { 
_sb.Initialize();
_fs.Initialize();
_qs.Initialize();
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_sb.Append("INSERT INTO  "+_table+" (");
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject(_mapsl.getObject());
{
final int step15 = 1;
final int limit15 = (int) (_m.getSize()-1);
// Column names, placeholders and arguments come from the same pass over the map, so the nth value
// always binds to the nth column. Example: {Code, Barcode} gives "(`Code`, `Barcode`) VALUES (?,
// ?)".
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
_fn = "";
_value = new Object();
_fn = BA.ObjectToString(_m.GetKeyAt(_i));
_value = _m.GetValueAt(_i);
if (_i>0) { 
_fs.Append(", ");
_qs.Append(", ");
 };
_fs.Append(_escapefield(_fn));
_qs.Append("?");
_args.Add(_value);
 }
};
_sb.Append(_fs.ToString());
_sb.Append(") VALUES (");
_sb.Append(_qs.ToString());
_sb.Append(")");
_main._sqdb.ExecNonQuery2(_sb.ToString(),_args);
return true;
 } 
       catch (Exception e) {
			ba.setLastException(e);
return false;
 }
}
public String  _lsttable_selectedindexchanged(int _index) throws Exception{
_table1.getItems().Clear();
// -1 means no selection. The table is cleared first either way.
if (_index>-1) { 
_progress1.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper _sheet = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
// _sheets is keyed by the sheet name shown in the list.
_sheet = (anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper(), (jxl.Sheet)(_sheets.Get(_lsttable.getSelectedItem()))));
// The sheet is read in the background, and the result arrives through the "Sheet" event.
_sheet.GetAllAsync(ba,"Sheet");
 };
return "";
}
}
