/*
 * A modal JavaFX window for editing customer categories (rows of clcustomercategory) and the named
 * groups under each category (rows of clcustomercatgroups). _initialize builds the window, applies
 * the access level and hooks key handlers. _show fills the category table, reopens the last active
 * category and blocks until the window closes. Picking a category sets _csid; _ccpopselected then
 * loads its fields, snapshots the lookup ids and fills the group table. _btnsave_action updates or
 * inserts the category and, on update, copies each setting whose "Locked" combo reads "Yes" onto
 * every clcustomers row whose MasterGroup equals _csid. Backquote key releases open frmlookup
 * pickers, and the bulk buttons rewrite all customers of the category inside a transaction.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each handler returns an empty String except _show, which returns a long. State is held in
 * instance fields that the handlers share.
 */
public class frmcustomercatpopup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so the map of sub names to methods is loaded once for the class and then handed to the
 * BA of each new instance.
 */
public static HashMap<String, Method> htSubs;
/**
 * Must run before any other member is used, because _class_globals, reached from here, creates
 * every control wrapper and resets every field.
 */
private void innerInitialize(BA _ba) throws Exception {
// The BA is created on the first call only; later calls reuse it and skip straight to the globals
// step.
if (ba == null) {
ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmcustomercatpopup", this);
// Only the first instance pays the reflection cost of scanning the class for subs; later instances
// copy the static map.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
ba.htSubs = htSubs;
}
// In shell mode _class_globals is invoked by reflection; otherwise the same sub is raised as the
// "class_globals" event.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", b4ja.example.frmcustomercatpopup.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Stores the sender in BA.senderHolder and then reports SubNotFound for every sub name, so no sub
 * is dispatched from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Row index of the selection in _tblmain. It starts at -1 from _class_globals, and
 * _tblmain_mouseclicked ignores clicks until _tblmain_selectedrowchanged has set it.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the loaded category, kept as text. It is concatenated into SQL and bound as the CatID of
 * groups and the MasterGroup of customers.
 */
public String _csid = "";
/**
 * True means the next save inserts a new category. _initialize and _btnadd_action set it; loading
 * a row in _ccpopselected clears it.
 */
public boolean _recinsert = false;
/**
 * Code text copied at save time. _refreshdata puts it back into the find box so the saved category
 * is found again.
 */
public String _csfindval = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
/**
 * Category table name, set to "clcustomercategory" in _initialize and used by save, load and the
 * code generator call.
 */
public String _cstable = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnbalances = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentplan = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnpaymentplan = null;
/**
 * The five lookup ids hold the current picks. Pickers change them, _ccpopselected loads them and
 * _cleardata zeroes them.
 */
public long _paymenttermsid = 0L;
public long _loyaltyprofileid = 0L;
public long _debitorderprofileid = 0L;
public long _defaultpricelistid = 0L;
public long _cashbackprofileid = 0L;
/**
 * Highest category id read right after an insert. It stays 0 unless an insert happened, and _show
 * returns it.
 */
public long _maxis = 0L;
/**
 * Snapshots of the lookup ids taken at load. Save writes a lookup column only when the current id
 * differs from its snapshot.
 */
public long _paymenttermsidstart = 0L;
public long _loyaltyprofileidstart = 0L;
public long _debitorderprofileidstart = 0L;
public long _defaultpricelistidstart = 0L;
public long _cashbackprofilestart = 0L;
/**
 * The window itself: 1000 by 700, not resizable, filled from the "frmCustomerCatPopUp" layout in
 * _initialize.
 */
public anywheresoftware.b4j.objects.Form _frms = null;
/**
 * Clears the feedback label once after an insert. It is started with 4000 ms and the event prefix
 * "UpdateTimer".
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public boolean _ctrlhooked = false;
/**
 * _growindex, _gcolindex and _gcell record the cell last selected in _tblgroups. The group key
 * handler then deletes, renames or reads rows by them.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
public int _glspecialsrowindex = 0;
public int _glspecialscolindex = 0;
public anywheresoftware.b4j.objects.ButtonWrapper _btnage = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsalestrend = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsalestrendcustomers = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
/**
 * Group table. Each item is an Object[] of a Label node (column 0) and the group id (hidden column
 * 1).
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblgroups = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _debitorderprofile = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _loyaltyprofile = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnloyalty = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnactivateloyalty = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndeactivateloyalty = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contact = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _loyaltyincexc = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _loyaltycardone = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _pricelist = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _paymentplanlocked = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _pricelistlocked = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _debitorderprofilelocked = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _loyaltyprofilelocked = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _loyaltyfactor = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _changesfreeze = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cashaccount = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cashaccountlocked = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _weighting = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _creditlimit = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _weightinglocked = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _creditlimitlocked = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tempcreditlimit = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _tempcreditlimitlocked = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _loyaltyactive = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _loyaltyactivelocked = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _savingsactive = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _savingspercentoffp = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _debtaggrementamount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cashbackprofile = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cashbackprofilelocked = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cashbackactivelocked = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cashbackactive = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncashbackprofile = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Inserts one group row under the current category, reads it back and appends it to _tblgroups.
 * Any failure is logged, not rethrown.
 */
public String  _addblanklinetodatabase() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mvals = null;
long _idhere = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
try {
_mvals = new anywheresoftware.b4a.objects.collections.Map();
_mvals.Initialize();
// The first group of a category takes the category code as its name. For example, with an empty
// table and code "RETAIL", GroupName becomes "RETAIL"; later groups start with an empty name.
if (_tblgroups.getItems().getSize()==0) { 
_mvals.Put((Object)("CatID"),(Object)(_csid));
_mvals.Put((Object)("GroupName"),(Object)(_code.getText()));
 }else {
_mvals.Put((Object)("CatID"),(Object)(_csid));
_mvals.Put((Object)("GroupName"),(Object)(""));
 };
// The new row's id is not returned here. The next statement recovers it as the largest id under
// this CatID.
_dbutils._insertsingle("clcustomercatgroups",_mvals,anywheresoftware.b4a.keywords.Common.True);
// ExecQuerySingleResult returns text, so it is parsed as double and cast. "42" becomes 42L, and a
// null result makes parseDouble throw, which lands in the catch below.
_idhere = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from clcustomercatgroups where CatID="+_csid)));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Re-reads the inserted row so the table shows the stored id and name rather than the local map
// values.
_rs = _main._sqdb.ExecQuery("select * from clcustomercatgroups where id="+BA.NumberToString(_idhere));
while (_rs.NextRow()) {
_addrow(_rs.GetString("id"),_rs.GetString("GroupName"));
 }
_rs.Close();
 } 
       catch (Exception e) {
			// Errors are recorded on ba and logged; the method still returns "" and the group
			// table is left as it was.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("395813653",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one group table row. The label is blue, and the id goes in column 1, which _popgroups
 * hides by giving it width 0.
 */
public String  _addrow(String _id,String _name) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _ln = null;
_ln = new anywheresoftware.b4j.objects.LabelWrapper();
_ln.Initialize(ba,"");
_ln.setStyle("-fx-text-fill: Blue;");
_ln.setText(_name);
// Items are Object[] pairs. _tblgroups_event casts index 0 back to a Label and reads index 1 as
// the id.
_tblgroups.getItems().Add((Object)(new Object[]{_ln.getObject(),(Object)(_id)}));
return "";
}
/**
 * Sets LoyaltyActive to 'Yes' for every customer whose MasterGroup equals _csid, after a
 * confirmation dialog.
 */
public String  _btnactivateloyalty_action() throws Exception{
b4ja.example.frmdialog _df = null;
// Save runs first, so the category row is written and _frms is closed before the confirmation
// appears.
_btnsave_action();
_df = new b4ja.example.frmdialog();
_df._initialize(ba,_main._mainform,_main._lt._dot("Confirm"),_main._lt._dot("Are you sure you want to activate Loyalty Points for All Customers in this Group?"),"l");
if (BA.ObjectToBoolean(_df._show())) { 
try {
// The update runs in one transaction; any exception rolls it back and shows a generic error
// dialog.
_main._sqdb.BeginTransaction();
_main._sqdb.ExecNonQuery("update clcustomers set LoyaltyActive='Yes' where MasterGroup="+_csid);
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._sqdb.Rollback();
_df = new b4ja.example.frmdialog();
_df._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_df._show();
 };
 };
return "";
}
/**
 * Switches the form into insert mode. The next save inserts rather than updates, and the fields
 * are emptied for entry.
 */
public String  _btnadd_action() throws Exception{
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_code.RequestFocus();
// _cleardata resets the lookup ids to 0 but not their *start snapshots. An insert after viewing a
// record therefore still compares against the old snapshots.
_cleardata();
return "";
}
public String  _btnage_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapstodisplay = null;
_mapstodisplay = new anywheresoftware.b4a.objects.collections.Map();
_mapstodisplay.Initialize();
_mapstodisplay.Put((Object)("Category"),(Object)(_code.getText()));
return "";
}
/**
 * Prints the "rptGroupBalancesSumary" report as a PDF for the category code in _code, titled from
 * today's date.
 */
public String  _btnbalances_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapstodisplay = null;
String _titl = "";
_mapstodisplay = new anywheresoftware.b4a.objects.collections.Map();
_mapstodisplay.Initialize();
_mapstodisplay.Put((Object)("Group"),(Object)(_code.getText()));
_titl = "";
_titl = _functions._gettodaysdate();
// Strips dashes, dots, spaces and colons from the date text, leaving a title with no separators.
_titl = _titl.replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport("rptGroupBalancesSumary",anywheresoftware.b4a.keywords.Common.True,_mapstodisplay,_titl,"PDF");
return "";
}
/**
 * Copies the CashBackActive combo value onto every customer of the category after confirmation.
 * The value is bound as a parameter, while _csid is concatenated.
 */
public String  _btncashbackprofile_action() throws Exception{
b4ja.example.frmdialog _df = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_btnsave_action();
_df = new b4ja.example.frmdialog();
_df._initialize(ba,_main._mainform,_main._lt._dot("Confirm"),_main._lt._dot("Are you sure you want to set Cash Back for All Customers in this Group?"),"l");
if (BA.ObjectToBoolean(_df._show())) { 
try {
_main._sqdb.BeginTransaction();
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// The combo value is bound through ExecNonQuery2, so no quoting is needed for it.
_args.Add(_cashbackactive.getValue());
_main._sqdb.ExecNonQuery2("update clcustomers set CashBackActive=? where MasterGroup="+_csid,_args);
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._sqdb.Rollback();
_df = new b4ja.example.frmdialog();
_df._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_df._show();
 };
 };
return "";
}
/**
 * Mirror of _btnactivateloyalty_action that writes 'No' to LoyaltyActive for every customer of the
 * category.
 */
public String  _btndeactivateloyalty_action() throws Exception{
b4ja.example.frmdialog _df = null;
_btnsave_action();
_df = new b4ja.example.frmdialog();
_df._initialize(ba,_main._mainform,_main._lt._dot("Confirm"),_main._lt._dot("Are you sure you want to de-activate Loyalty Points for All Customers in this Group?"),"l");
if (BA.ObjectToBoolean(_df._show())) { 
try {
_main._sqdb.BeginTransaction();
_main._sqdb.ExecNonQuery("update clcustomers set LoyaltyActive='No' where MasterGroup="+_csid);
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._sqdb.Rollback();
_df = new b4ja.example.frmdialog();
_df._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_df._show();
 };
 };
return "";
}
/**
 * Assigns the selected loyalty profile and its CurrencyToPoints rate to every customer of the
 * category.
 */
public String  _btnloyalty_action() throws Exception{
b4ja.example.frmdialog _df = null;
double _ctp = 0;
_btnsave_action();
_df = new b4ja.example.frmdialog();
_df._initialize(ba,_main._mainform,_main._lt._dot("Confirm"),_main._lt._dot("Are you sure you want to assign this Loyalty Profile to All Customers in this Group?"),"l");
if (BA.ObjectToBoolean(_df._show())) { 
try {
// The rate is read before the transaction opens, so each customer's moneytopoints matches the
// profile at the moment of the click.
_ctp = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select CurrencyToPoints from clloyaltyprofiles where id="+BA.NumberToString(_loyaltyprofileid))));
_main._sqdb.BeginTransaction();
// Both ids and the rate are formatted with BA.NumberToString and joined into the SQL text. For
// example, profile 4 with rate 0.5 writes LoyaltyProfile=4,moneytopoints=0.5.
_main._sqdb.ExecNonQuery("update clcustomers set LoyaltyProfile="+BA.NumberToString(_loyaltyprofileid)+",moneytopoints="+BA.NumberToString(_ctp)+" where MasterGroup="+_csid);
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._sqdb.Rollback();
_df = new b4ja.example.frmdialog();
_df._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_df._show();
 };
 };
return "";
}
/**
 * Writes the selected payment terms id into PaymentTerms for every customer of the category after
 * confirmation.
 */
public String  _btnpaymentplan_action() throws Exception{
b4ja.example.frmdialog _df = null;
_btnsave_action();
_df = new b4ja.example.frmdialog();
_df._initialize(ba,_main._mainform,_main._lt._dot("Confirm"),_main._lt._dot("Are you sure you want to assign this Payment Plan to All Customers in this Group?"),"l");
if (BA.ObjectToBoolean(_df._show())) { 
try {
_main._sqdb.BeginTransaction();
_main._sqdb.ExecNonQuery("update clcustomers set PaymentTerms="+BA.NumberToString(_paymenttermsid)+" where MasterGroup="+_csid);
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._sqdb.Rollback();
_df = new b4ja.example.frmdialog();
_df._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_df._show();
 };
 };
return "";
}
/**
 * Prints the "ForSelectedCategory" report as a PDF, filtered by the current user id and the
 * category code.
 */
public String  _btnsalestrend_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapstodisplay = null;
String _titl = "";
_mapstodisplay = new anywheresoftware.b4a.objects.collections.Map();
_mapstodisplay.Initialize();
_mapstodisplay.Put((Object)("userid"),(Object)(_main._csuserid));
_mapstodisplay.Put((Object)("cat"),(Object)(_code.getText()));
_titl = "";
_titl = _functions._gettodaysdate();
_titl = _titl.replace("-","").replace(".","").replace(" ","").replace(":","");
// The report title passed here is the literal "SalesTrend"; the date-based _titl computed above is
// not the value passed.
_functions._printreport("ForSelectedCategory",anywheresoftware.b4a.keywords.Common.True,_mapstodisplay,"SalesTrend","PDF");
return "";
}
/**
 * Prints the "ForSelectedCategoryCustomers" report, filtered by the current user id and the
 * category id.
 */
public String  _btnsalestrendcustomers_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapstodisplay = null;
_mapstodisplay = new anywheresoftware.b4a.objects.collections.Map();
_mapstodisplay.Initialize();
_mapstodisplay.Put((Object)("userid"),(Object)(_main._csuserid));
// Unlike _btnsalestrend_action, "cat" here carries the category id _csid, not the code text.
_mapstodisplay.Put((Object)("cat"),(Object)(_csid));
_functions._printreport("ForSelectedCategoryCustomers",anywheresoftware.b4a.keywords.Common.True,_mapstodisplay,"SalesTrend","PDF");
return "";
}
/**
 * Saves the category, either as an update of _csid or as an insert. On update it pushes locked
 * settings to the category's customers, and in every case it then closes the window.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mvals = null;
anywheresoftware.b4a.objects.collections.Map _mnewvals = null;
anywheresoftware.b4a.objects.collections.Map _msearchvals = null;
anywheresoftware.b4a.objects.collections.List _updatevals = null;
int _i = 0;
double _ctp = 0;
anywheresoftware.b4a.objects.collections.Map _mvg = null;
// Set first so the message is in place during the writes; on insert, _updatetimer_tick later
// blanks it.
_lblfeedback.setText("Saving Document");
// Keeps the code for _refreshdata, which re-enters it into the find box on the next show.
_csfindval = _code.getText();
_mnewvals = new anywheresoftware.b4a.objects.collections.Map();
_mnewvals.Initialize();
// The code is produced by _functions._returnsystemcode for this table with "1000". DOEmployerCode
// below copies the same value, so Code must be put first.
_mnewvals.Put((Object)("Code"),(Object)(_functions._returnsystemcode(_cstable,"1000")));
_mnewvals.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
// Lookup columns are added only when the id changed since load. For example, a snapshot of 3 with
// a pick of 5 writes PaymentPlan=5, while an unchanged 3 omits the key entirely.
if (_paymenttermsidstart!=_paymenttermsid) { 
_mnewvals.Put((Object)("PaymentPlan"),(Object)(_functions._checkdouble(BA.NumberToString(_paymenttermsid),0)));
 };
if (_loyaltyprofileidstart!=_loyaltyprofileid) { 
_mnewvals.Put((Object)("LoyaltyProfile"),(Object)(_functions._checkdouble(BA.NumberToString(_loyaltyprofileid),0)));
 };
if (_debitorderprofileidstart!=_debitorderprofileid) { 
_mnewvals.Put((Object)("DebitOrderProfile"),(Object)(_functions._checkdouble(BA.NumberToString(_debitorderprofileid),0)));
 };
if (_defaultpricelistidstart!=_defaultpricelistid) { 
// Unlike the other lookups, the price list id goes in as a long and is not passed through
// _functions._checkdouble.
_mnewvals.Put((Object)("PriceList"),(Object)(_defaultpricelistid));
 };
// Copies the value already stored under "Code", so both columns receive the same generated code.
_mnewvals.Put((Object)("DOEmployerCode"),_mnewvals.Get((Object)("Code")));
_mnewvals.Put((Object)("Contact"),(Object)(_functions._checktextchanges(_contact)));
_mnewvals.Put((Object)("LoyaltyIncExc"),(Object)(_functions._checkcombochangesnostore(_loyaltyincexc)));
_mnewvals.Put((Object)("LoyaltyCardOne"),(Object)(_functions._checktextchanges(_loyaltycardone)));
_mnewvals.Put((Object)("PaymentPlanLocked"),(Object)(_functions._checkcombochangesnostore(_paymentplanlocked)));
_mnewvals.Put((Object)("PriceListLocked"),(Object)(_functions._checkcombochangesnostore(_pricelistlocked)));
_mnewvals.Put((Object)("DebitOrderProfileLocked"),(Object)(_functions._checkcombochangesnostore(_debitorderprofilelocked)));
_mnewvals.Put((Object)("LoyaltyProfileLocked"),(Object)(_functions._checkcombochangesnostore(_loyaltyprofilelocked)));
_mnewvals.Put((Object)("LoyaltyFactor"),(Object)(_functions._checktextchanges(_loyaltyfactor)));
_mnewvals.Put((Object)("ChangesFreeze"),(Object)(_functions._checkcombochangesnostore(_changesfreeze)));
_mnewvals.Put((Object)("CashAccount"),(Object)(_functions._checkcombochangesnostore(_cashaccount)));
_mnewvals.Put((Object)("CashAccountLocked"),(Object)(_functions._checkcombochangesnostore(_cashaccountlocked)));
_mnewvals.Put((Object)("WeightingLocked"),(Object)(_functions._checkcombochangesnostore(_weightinglocked)));
_mnewvals.Put((Object)("CreditLimitLocked"),(Object)(_functions._checkcombochangesnostore(_creditlimitlocked)));
_mnewvals.Put((Object)("TempCreditLimitLocked"),(Object)(_functions._checkcombochangesnostore(_tempcreditlimitlocked)));
_mnewvals.Put((Object)("Weighting"),(Object)(_functions._checktextchanges(_weighting)));
_mnewvals.Put((Object)("CreditLimit"),(Object)(_functions._checktextchanges(_creditlimit)));
_mnewvals.Put((Object)("TempCreditLimit"),(Object)(_functions._checktextchanges(_tempcreditlimit)));
_mnewvals.Put((Object)("LoyaltyActive"),(Object)(_functions._checkcombochangesnostore(_loyaltyactive)));
_mnewvals.Put((Object)("LoyaltyActiveLocked"),(Object)(_functions._checkcombochangesnostore(_loyaltyactivelocked)));
_mnewvals.Put((Object)("SavingsActive"),(Object)(_functions._checkcombochangesnostore(_savingsactive)));
_mnewvals.Put((Object)("SavingsPercentOfFP"),(Object)(_functions._checktextchanges(_savingspercentoffp)));
_mnewvals.Put((Object)("DebtAggrementAmount"),(Object)(_functions._checktextchanges(_debtaggrementamount)));
_mnewvals.Put((Object)("CashBackActive"),(Object)(_functions._checkcombochangesnostore(_cashbackactive)));
_mnewvals.Put((Object)("CashBackActiveLocked"),(Object)(_functions._checkcombochangesnostore(_cashbackactivelocked)));
_mnewvals.Put((Object)("CashBackProfileLocked"),(Object)(_functions._checkcombochangesnostore(_cashbackprofilelocked)));
// The cash back profile follows the same changed-since-load rule as the other lookup ids.
if (_cashbackprofilestart!=_cashbackprofileid) { 
_mnewvals.Put((Object)("CashBackProfile"),(Object)(_cashbackprofileid));
 };
_msearchvals = new anywheresoftware.b4a.objects.collections.Map();
// The map used for writes and for the push loop is whatever _functions._trimmapofnulls returns
// from _mnewvals.
_msearchvals = _functions._trimmapofnulls(_mnewvals);
_mvals = new anywheresoftware.b4a.objects.collections.Map();
_mvals.Initialize();
// The update filter matches the category on its id, taken from _csid.
_mvals.Put((Object)("id"),(Object)(_csid));
// only write when at least one field changed
if (_msearchvals.getSize()>0) { 
// Update path: write the row, reload the form, then walk the written keys.
if (_recinsert==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2(_cstable,_msearchvals,_mvals);
// Reloading refreshes the combos, ids and snapshots from the stored row before the push loop reads
// them.
_ccpopselected();
_updatevals = new anywheresoftware.b4a.objects.collections.List();
_updatevals.Initialize();
{
final int step369 = 1;
final int limit369 = (int) (_msearchvals.getSize()-1);
_i = (int) (0) ;
// The loop walks the written keys by index. A setting and its "Locked" key share one case, so when
// both changed, the same push runs twice with the same values.
for (;_i <= limit369 ;_i = _i + step369 ) {
// locked settings are pushed down to every customer in the group
switch (BA.switchObjectToInt(_msearchvals.GetKeyAt(_i),"CashAccountLocked","CashAccount","CashBackProfile","CashBackProfileLocked","CashBackActiveLocked","CashBackActive","PaymentPlanLocked","PaymentPlan","PriceListLocked","PriceList","DebitOrderProfileLocked","DebitOrderProfile","LoyaltyProfileLocked","LoyaltyProfile","LoyaltyActiveLocked","LoyaltyActive","WeightingLocked","Weighting","CreditLimitLocked","CreditLimit","TempCreditLimitLocked","TempCreditLimit")) {
case 0: 
case 1: {
try {
// Each push fires only when its Locked combo reads "Yes", regardless of which of the two keys
// triggered it. Each case has its own try, so one failing push does not stop the rest.
if ((_cashaccountlocked.getValue()).equals("Yes")) { 
_updatevals.Clear();
_updatevals.Add(_cashaccount.getValue());
_updatevals.Add((Object)(_csid));
// The CashAccount combo value goes into the customers' CashCustomer column, and _csid is bound as
// MasterGroup.
_main._sqdb.ExecNonQuery2("UPDATE clcustomers SET CashCustomer = ? WHERE (((MasterGroup)=?));",_updatevals);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469099",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
try {
if ((_cashbackprofilelocked.getValue()).equals("Yes")) { 
_updatevals.Clear();
_updatevals.Add((Object)(_cashbackprofileid));
_updatevals.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("UPDATE clcustomers SET CashBackProfile = ? WHERE (((MasterGroup)=?));",_updatevals);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469113",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 4: 
case 5: {
try {
if ((_cashbackactivelocked.getValue()).equals("Yes")) { 
_updatevals.Clear();
_updatevals.Add(_cashbackactive.getValue());
_updatevals.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("UPDATE clcustomers SET CashBackActive = ? WHERE (((MasterGroup)=?));",_updatevals);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469127",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 6: 
case 7: {
try {
if ((_paymentplanlocked.getValue()).equals("Yes")) { 
_updatevals.Clear();
_updatevals.Add((Object)(_paymenttermsid));
_updatevals.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("UPDATE clcustomers SET PaymentTerms = ? WHERE (((MasterGroup)=?));",_updatevals);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469144",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 8: 
case 9: {
try {
if ((_pricelistlocked.getValue()).equals("Yes")) { 
_updatevals.Clear();
_updatevals.Add((Object)(_defaultpricelistid));
_updatevals.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("UPDATE clcustomers SET DefaultPriceList = ? WHERE (((MasterGroup)=?));",_updatevals);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469161",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 10: 
case 11: {
try {
if ((_debitorderprofilelocked.getValue()).equals("Yes")) { 
_updatevals.Clear();
_updatevals.Add((Object)(_debitorderprofileid));
_updatevals.Add((Object)(_csid));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469175",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 12: 
case 13: {
try {
if ((_loyaltyprofilelocked.getValue()).equals("Yes")) { 
// Reads the profile's CurrencyToPoints so each customer's moneytopoints is set together with the
// profile id.
_ctp = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select CurrencyToPoints from clloyaltyprofiles where id="+BA.NumberToString(_loyaltyprofileid))));
_updatevals.Clear();
_updatevals.Add((Object)(_loyaltyprofileid));
_updatevals.Add((Object)(_ctp));
_updatevals.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("UPDATE clcustomers SET LoyaltyProfile = ?, moneytopoints = ? WHERE (((MasterGroup)=?));",_updatevals);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469195",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 14: 
case 15: {
try {
if ((_loyaltyactivelocked.getValue()).equals("Yes")) { 
_updatevals.Clear();
_updatevals.Add(_loyaltyactive.getValue());
_updatevals.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("UPDATE clcustomers SET LoyaltyActive = ? WHERE (((MasterGroup)=?));",_updatevals);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469212",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 16: 
case 17: {
try {
if ((_weightinglocked.getValue()).equals("Yes")) {
// A weighting text of exactly "-99" is not pushed; any other text is written to PriceWeight.
if (anywheresoftware.b4a.keywords.Common.Not(_weighting.getText().equals("-99"))) { 
_updatevals.Clear();
_updatevals.Add((Object)(_weighting.getText()));
_updatevals.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("UPDATE clcustomers SET PriceWeight = ? WHERE (((MasterGroup)=?));",_updatevals);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469233",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 18: 
case 19: {
try {
// Binds the limit twice: once as the new value and once in CreditLimit>?. Only customers whose
// current limit exceeds the category's are lowered to it. With a limit of 500, a customer at 800
// becomes 500 and one at 300 keeps 300.
if ((_creditlimitlocked.getValue()).equals("Yes")) { 
_updatevals.Clear();
_updatevals.Add((Object)(_creditlimit.getText()));
_updatevals.Add((Object)(_csid));
_updatevals.Add((Object)(_creditlimit.getText()));
_main._sqdb.ExecNonQuery2("UPDATE clcustomers SET CreditLimit = ? WHERE MasterGroup=? and CreditLimit>? ;",_updatevals);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469250",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 20: 
case 21: {
try {
// Same capping rule as the credit limit, applied to TempLimitIncrease with the temp limit text.
if ((_tempcreditlimitlocked.getValue()).equals("Yes")) { 
_updatevals.Clear();
_updatevals.Add((Object)(_tempcreditlimit.getText()));
_updatevals.Add((Object)(_csid));
_updatevals.Add((Object)(_tempcreditlimit.getText()));
_main._sqdb.ExecNonQuery2("UPDATE clcustomers  SET TempLimitIncrease = ? WHERE MasterGroup=? and TempLimitIncrease>? ;",_updatevals);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469266",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
default: {
 break; }
}
;
 }
};
 }else {
// Insert path. The new id is not returned by _insertsingle and is recovered on the next line.
_dbutils._insertsingle(_cstable,_msearchvals,anywheresoftware.b4a.keywords.Common.True);
try {
// Takes the largest id of the whole category table as the new category's id, and that value is
// what _show returns.
_maxis = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as iii from "+_cstable)));
// When the id is positive, a first group named after the category code is created, as
// _addblanklinetodatabase does for an empty table.
if (_maxis>0) { 
try {
_mvg = new anywheresoftware.b4a.objects.collections.Map();
_mvg.Initialize();
_mvg.Put((Object)("CatID"),(Object)(_maxis));
// base group named after the category
_mvg.Put((Object)("GroupName"),(Object)(_code.getText()));
_dbutils._insertsingle("clcustomercatgroups",_mvg,anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469288",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396469292",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The timer is started only on the insert path. Its single tick clears the feedback label.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Reached on every path, including when nothing was written, so each save ends the dialog and
// _show returns.
_frms.Close();
return "";
}
/**
 * Key handler for the cash back profile field, wired in _initialize under the "CashBackProfile"
 * prefix. It reads the KeyEvent through reflection and acts only on key releases.
 */
public String  _cashbackprofile_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _e = "";
String _key = "";
String _etype = "";
String _code1 = "";
String _text = "";
b4ja.example.frmlookup _ipop = null;
anywheresoftware.b4a.objects.collections.List _storo = null;
anywheresoftware.b4a.objects.collections.List _stcwidths = null;
String _data = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_e = "";
_key = "";
_etype = "";
_code1 = "";
_text = "";
// Character, code, text and event type are read by reflection. Only the code and type steer the
// switches below.
_e = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code1 = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_etype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Only KEY_RELEASED matches; every other event type falls through the switch unhandled.
switch (BA.switchObjectToInt(_etype,"KEY_RELEASED")) {
case 0: {
// Releasing CONTROL clears _ctrlhooked. Releasing the backquote key opens the picker.
switch (BA.switchObjectToInt(_code1,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_ipop = new b4ja.example.frmlookup();
_storo = new anywheresoftware.b4a.objects.collections.List();
_storo.Initialize();
_storo.Add((Object)("Code"));
_storo.Add((Object)("Description"));
_storo.Add((Object)("Percent"));
_storo.Add((Object)("Charge%"));
_stcwidths = new anywheresoftware.b4a.objects.collections.List();
_stcwidths.Initialize();
_stcwidths.Add((Object)(0));
_stcwidths.Add((Object)(100));
_stcwidths.Add((Object)(150));
_stcwidths.Add((Object)(70));
_stcwidths.Add((Object)(70));
_ipop._initialize(ba,_main._mainform,"Cash Back Profile","SELECT * FROM clcashbackprofiles ",_storo,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_stcwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_data = _ipop._show();
// An empty result means nothing was picked, so the id and field keep their values. Otherwise the
// result is parsed as the profile id and its code is shown.
if ((_data).equals("") == false) { 
_cashbackprofileid = (long) (Double.parseDouble(_data));
_cashbackprofile.setText(_main._sqdb.ExecQuerySingleResult("select code from clcashbackprofiles where id="+BA.NumberToString(_cashbackprofileid)));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396206888",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the category _csid into every field and sets up the snapshots used by save. The outer
 * catch swallows any failure, and the trailing lines still reset the mode, the buttons and the
 * group table.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _args = null;
try {
// Records _csid under "frmCustomerCatPopUp", the same key _refreshdata reads from _main._currec to
// reopen the category.
_functions._updateactiverecord("frmCustomerCatPopUp",(long) (Double.parseDouble(_csid)));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_csid));
// If no row has this id, the loop body never runs, and the fields and snapshots keep their
// previous values.
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_args);
while (_rs.NextRow()) {
_code.setText(_rs.GetString("Code"));
_code.setTag((Object)(_rs.GetString("Code")));
_description.setText(_rs.GetString("Description"));
_description.setTag((Object)(_rs.GetString("Description")));
// Each lookup field is blanked first so a failed code lookup leaves it empty rather than stale.
_paymentplan.setText("");
_paymentplan.setTag((Object)(""));
// A null column makes parseDouble throw here. That aborts the whole load into the outer catch,
// which logs "opps".
_paymenttermsid = (long) (Double.parseDouble(_rs.GetString("PaymentPlan")));
try {
_paymentplan.setText(_main._sqdb.ExecQuerySingleResult("select code from cltermstypes where id="+BA.NumberToString(_paymenttermsid)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// When the code lookup fails, the id falls back to 0, and that 0 is what the snapshot below
// records.
_paymenttermsid = (long) (0);
 };
_debitorderprofile.setText("");
_debitorderprofile.setTag((Object)(""));
_debitorderprofileid = (long) (Double.parseDouble(_rs.GetString("DebitOrderProfile")));
try {
_debitorderprofile.setText(_main._sqdb.ExecQuerySingleResult("select code from cldebitorderprofiles where id="+BA.NumberToString(_debitorderprofileid)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_debitorderprofileid = (long) (0);
 };
_loyaltyprofile.setText("");
_loyaltyprofile.setTag((Object)(""));
_loyaltyprofileid = (long) (Double.parseDouble(_rs.GetString("LoyaltyProfile")));
try {
_loyaltyprofile.setText(_main._sqdb.ExecQuerySingleResult("select code from clloyaltyprofiles where id="+BA.NumberToString(_loyaltyprofileid)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_loyaltyprofileid = (long) (0);
 };
_pricelist.setText("");
_pricelist.setTag((Object)(""));
_defaultpricelistid = (long) (Double.parseDouble(_rs.GetString("PriceList")));
try {
_pricelist.setText(_main._sqdb.ExecQuerySingleResult("select code from clpricelists where id="+BA.NumberToString(_defaultpricelistid)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_defaultpricelistid = (long) (0);
 };
_loyaltyincexc.setValue((Object)(_rs.GetString("LoyaltyIncExc")));
_loyaltyincexc.setTag((Object)(_rs.GetString("LoyaltyIncExc")));
_loyaltycardone.setText(_rs.GetString("LoyaltyCardOne"));
_loyaltycardone.setTag((Object)(_rs.GetString("LoyaltyCardOne")));
// Null lock columns display as "No" via _functions._checknull, while the tag keeps the raw column
// value.
_paymentplanlocked.setValue((Object)(_functions._checknull(_rs.GetString("PaymentPlanLocked"),"No")));
_pricelistlocked.setValue((Object)(_functions._checknull(_rs.GetString("PriceListLocked"),"No")));
_debitorderprofilelocked.setValue((Object)(_functions._checknull(_rs.GetString("DebitOrderProfileLocked"),"No")));
_loyaltyprofilelocked.setValue((Object)(_functions._checknull(_rs.GetString("LoyaltyProfileLocked"),"No")));
_loyaltyfactor.setText(_rs.GetString("LoyaltyFactor"));
_paymentplanlocked.setTag((Object)(_rs.GetString("PaymentPlanLocked")));
_pricelistlocked.setTag((Object)(_rs.GetString("PriceListLocked")));
_debitorderprofilelocked.setTag((Object)(_rs.GetString("DebitOrderProfileLocked")));
_loyaltyprofilelocked.setTag((Object)(_rs.GetString("LoyaltyProfileLocked")));
_loyaltyfactor.setTag((Object)(_rs.GetString("LoyaltyFactor")));
_changesfreeze.setValue((Object)(_functions._checknull(_rs.GetString("ChangesFreeze"),"No")));
_changesfreeze.setTag((Object)(_rs.GetString("ChangesFreeze")));
_cashaccount.setValue((Object)(_functions._checknull(_rs.GetString("CashAccount"),"Account")));
_cashaccount.setTag((Object)(_rs.GetString("CashAccount")));
_cashaccountlocked.setValue((Object)(_functions._checknull(_rs.GetString("CashAccountLocked"),"No")));
_cashaccountlocked.setTag((Object)(_rs.GetString("CashAccountLocked")));
_weightinglocked.setValue((Object)(_functions._checknull(_rs.GetString("WeightingLocked"),"No")));
_weightinglocked.setTag((Object)(_rs.GetString("WeightingLocked")));
_creditlimitlocked.setValue((Object)(_functions._checknull(_rs.GetString("CreditLimitLocked"),"No")));
_creditlimitlocked.setTag((Object)(_rs.GetString("CreditLimitLocked")));
_tempcreditlimitlocked.setValue((Object)(_functions._checknull(_rs.GetString("TempCreditLimitLocked"),"No")));
_tempcreditlimitlocked.setTag((Object)(_rs.GetString("TempCreditLimitLocked")));
_weighting.setText(_rs.GetString("Weighting"));
_weighting.setTag((Object)(_rs.GetString("Weighting")));
_creditlimit.setText(_rs.GetString("CreditLimit"));
_creditlimit.setTag((Object)(_rs.GetString("CreditLimit")));
_tempcreditlimit.setText(_rs.GetString("TempCreditLimit"));
_tempcreditlimit.setTag((Object)(_rs.GetString("TempCreditLimit")));
_contact.setText(_rs.GetString("Contact"));
_contact.setTag((Object)(_rs.GetString("Contact")));
_loyaltyactive.setValue((Object)(_rs.GetString("LoyaltyActive")));
_loyaltyactive.setTag((Object)(_rs.GetString("LoyaltyActive")));
_loyaltyactivelocked.setValue((Object)(_functions._checknull(_rs.GetString("LoyaltyActiveLocked"),"No")));
_loyaltyactivelocked.setTag((Object)(_rs.GetString("LoyaltyActiveLocked")));
_savingsactive.setValue((Object)(_rs.GetString("SavingsActive")));
_savingsactive.setTag((Object)(_rs.GetString("SavingsActive")));
_savingspercentoffp.setText(_rs.GetString("SavingsPercentOfFP"));
_savingspercentoffp.setTag((Object)(_rs.GetString("SavingsPercentOfFP")));
_debtaggrementamount.setText(_rs.GetString("DebtAggrementAmount"));
_debtaggrementamount.setTag((Object)(_rs.GetString("DebtAggrementAmount")));
_cashbackactive.setValue((Object)(_functions._checknull(_rs.GetString("CashBackActive"),"No")));
_cashbackactive.setTag((Object)(_rs.GetString("CashBackActive")));
_cashbackactivelocked.setValue((Object)(_functions._checknull(_rs.GetString("CashBackActiveLocked"),"No")));
_cashbackactivelocked.setTag((Object)(_rs.GetString("CashBackActiveLocked")));
_cashbackprofilelocked.setValue((Object)(_functions._checknull(_rs.GetString("CashBackProfileLocked"),"No")));
_cashbackprofilelocked.setTag((Object)(_rs.GetString("CashBackProfileLocked")));
_cashbackprofile.setText("");
_cashbackprofile.setTag((Object)(""));
// Unlike the other lookups, a null CashBackProfile column defaults to "0" before parsing, so it
// cannot abort the load.
_cashbackprofileid = (long) (Double.parseDouble(_functions._checknull(_rs.GetString("CashBackProfile"),BA.NumberToString(0))));
try {
_cashbackprofile.setText(_main._sqdb.ExecQuerySingleResult("select code from clcashbackprofiles where id="+BA.NumberToString(_cashbackprofileid)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_cashbackprofileid = (long) (0);
 };
// remember loaded ids so save only writes changed ones
_cashbackprofilestart = _cashbackprofileid;
_paymenttermsidstart = _paymenttermsid;
_loyaltyprofileidstart = _loyaltyprofileid;
_debitorderprofileidstart = _debitorderprofileid;
_defaultpricelistidstart = _defaultpricelistid;
 }
;
_rs.Close();
// Set inside the try and again after the catch, so a failed load still leaves the form in update
// mode with the buttons enabled.
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396796812","opps",0);
 };
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The group table is always rebuilt for _csid last, even when the category load failed.
_popgroups();
return "";
}
/**
 * Creates fresh control wrappers and sets every field to its starting value. innerInitialize runs
 * it before anything else.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 marks "no row selected yet" for _tblmain_mouseclicked.
_csindexshop = -1L;
_csname = "";
_csid = "";
_recinsert = false;
_csfindval = "";
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_cstable = "";
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnbalances = new anywheresoftware.b4j.objects.ButtonWrapper();
_paymentplan = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnpaymentplan = new anywheresoftware.b4j.objects.ButtonWrapper();
_paymenttermsid = 0L;
_loyaltyprofileid = 0L;
_debitorderprofileid = 0L;
_defaultpricelistid = 0L;
_cashbackprofileid = 0L;
_maxis = 0L;
_paymenttermsidstart = 0L;
_loyaltyprofileidstart = 0L;
_debitorderprofileidstart = 0L;
_defaultpricelistidstart = 0L;
_cashbackprofilestart = 0L;
_frms = new anywheresoftware.b4j.objects.Form();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_glspecialsrowindex = 0;
_glspecialscolindex = 0;
_btnage = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnsalestrend = new anywheresoftware.b4j.objects.ButtonWrapper();
_enddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_startdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnsalestrendcustomers = new anywheresoftware.b4j.objects.ButtonWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tblgroups = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_debitorderprofile = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_loyaltyprofile = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnloyalty = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnactivateloyalty = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndeactivateloyalty = new anywheresoftware.b4j.objects.ButtonWrapper();
_contact = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_loyaltyincexc = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_loyaltycardone = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_pricelist = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_paymentplanlocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_pricelistlocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_debitorderprofilelocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_loyaltyprofilelocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_loyaltyfactor = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_changesfreeze = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cashaccount = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cashaccountlocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_weighting = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_creditlimit = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_weightinglocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_creditlimitlocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_tempcreditlimit = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tempcreditlimitlocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_loyaltyactive = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_loyaltyactivelocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_savingsactive = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_savingspercentoffp = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_debtaggrementamount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cashbackprofile = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cashbackprofilelocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cashbackactivelocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cashbackactive = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btncashbackprofile = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Blanks the form for a new category. Texts and tags go to "", lookup ids to 0, and combos to
 * their defaults; the *start snapshots are left untouched.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag((Object)(""));
_description.setText("");
_description.setTag((Object)(""));
_paymentplan.setTag((Object)(""));
_paymentplan.setText("");
// Only the ids are zeroed here. The save step compares them with the untouched snapshots, so a
// previously loaded non-zero snapshot makes the insert write 0 for that lookup.
_paymenttermsid = (long) (0);
_loyaltyprofile.setText("");
_loyaltyprofile.setTag((Object)(""));
_loyaltyprofileid = (long) (0);
_debitorderprofile.setText("");
_debitorderprofile.setTag((Object)(""));
_debitorderprofileid = (long) (0);
_contact.setText("");
_contact.setTag((Object)(""));
_loyaltycardone.setText("");
_loyaltycardone.setTag((Object)(""));
_loyaltyincexc.setValue((Object)(""));
_loyaltyincexc.setTag((Object)(""));
_defaultpricelistid = (long) (0);
_paymentplanlocked.setValue((Object)("No"));
_pricelist.setText("");
_pricelistlocked.setValue((Object)("No"));
_debitorderprofilelocked.setValue((Object)("No"));
_loyaltyprofilelocked.setValue((Object)("No"));
_loyaltyfactor.setText("");
_paymentplanlocked.setTag((Object)(""));
_pricelist.setTag((Object)(""));
_pricelistlocked.setTag((Object)(""));
_debitorderprofilelocked.setTag((Object)(""));
_loyaltyprofilelocked.setTag((Object)(""));
_loyaltyfactor.setTag((Object)(""));
_changesfreeze.setValue((Object)("No"));
_changesfreeze.setTag((Object)(""));
// A new category defaults to "Cash", whereas a loaded row with a null CashAccount shows "Account".
_cashaccount.setValue((Object)("Cash"));
_cashaccount.setTag((Object)(""));
_cashaccountlocked.setValue((Object)("No"));
_cashaccountlocked.setTag((Object)(""));
// Weighting defaults to "0", and both credit limits to "-99", which is the value the weighting
// push skips.
_weighting.setText("0");
_creditlimit.setText("-99");
_tempcreditlimit.setText("-99");
_weightinglocked.setValue((Object)("No"));
_creditlimitlocked.setValue((Object)("No"));
_tempcreditlimitlocked.setValue((Object)("No"));
_weighting.setTag((Object)(""));
_creditlimit.setTag((Object)(""));
_tempcreditlimit.setTag((Object)(""));
_weightinglocked.setTag((Object)(""));
_creditlimitlocked.setTag((Object)(""));
_tempcreditlimitlocked.setTag((Object)(""));
_loyaltyactive.setValue((Object)("No"));
_loyaltyactivelocked.setValue((Object)("No"));
_savingsactive.setValue((Object)("No"));
_savingspercentoffp.setText("");
_debtaggrementamount.setText("");
_loyaltyactive.setTag((Object)(""));
_loyaltyactivelocked.setTag((Object)(""));
_savingsactive.setTag((Object)(""));
_savingspercentoffp.setTag((Object)(""));
_debtaggrementamount.setTag((Object)(""));
_cashbackactive.setValue((Object)("No"));
_cashbackactive.setTag((Object)(""));
_cashbackprofilelocked.setValue((Object)("No"));
_cashbackprofilelocked.setTag((Object)(""));
_cashbackactivelocked.setValue((Object)("No"));
_cashbackactivelocked.setTag((Object)(""));
_cashbackprofile.setText("");
_cashbackprofile.setTag((Object)(""));
_cashbackprofileid = (long) (0);
return "";
}
/**
 * Key handler for the debit order profile field. A backquote release opens a picker over
 * cldebitorderprofiles and shows the picked profile's code.
 */
public String  _debitprofile_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _e = "";
String _key = "";
String _etype = "";
String _code1 = "";
String _text = "";
b4ja.example.frmlookup _ipop = null;
anywheresoftware.b4a.objects.collections.List _storo = null;
anywheresoftware.b4a.objects.collections.List _stcwidths = null;
String _data = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_e = "";
_key = "";
_etype = "";
_code1 = "";
_text = "";
_e = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code1 = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_etype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_etype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code1,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_ipop = new b4ja.example.frmlookup();
_storo = new anywheresoftware.b4a.objects.collections.List();
_storo.Initialize();
_storo.Add((Object)("Code"));
_storo.Add((Object)("Description"));
_stcwidths = new anywheresoftware.b4a.objects.collections.List();
_stcwidths.Initialize();
_stcwidths.Add((Object)(0));
_stcwidths.Add((Object)(100));
_stcwidths.Add((Object)(250));
// The lookup returns the value of column "Code" with index arguments 1 and 0; the caller parses
// the returned string as the profile id.
_ipop._initialize(ba,_main._mainform,"Debit Order Profile","SELECT id,code,description FROM cldebitorderprofiles ",_storo,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_stcwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_data = _ipop._show();
if ((_data).equals("") == false) { 
_debitorderprofileid = (long) (Double.parseDouble(_data));
_debitorderprofile.setText(_main._sqdb.ExecQuerySingleResult("select code from cldebitorderprofiles where id="+BA.NumberToString(_debitorderprofileid)));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396141348",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the price list field. A backquote release opens a picker over clpricelists and
 * shows the picked list's description, not a code.
 */
public String  _defaultpricelist_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _e = "";
String _key = "";
String _etype = "";
String _code1 = "";
String _text = "";
b4ja.example.frmlookup _ipop = null;
anywheresoftware.b4a.objects.collections.List _storo = null;
anywheresoftware.b4a.objects.collections.List _stcwidths = null;
String _data = "";
anywheresoftware.b4a.objects.collections.List _args = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_e = "";
_key = "";
_etype = "";
_code1 = "";
_text = "";
_e = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code1 = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_etype = BA.ObjectToString(_r.RunMethod("getEventType"));
// KEY_PRESSED is matched but does nothing; only KEY_RELEASED can open the picker.
switch (BA.switchObjectToInt(_etype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
 break; }
case 1: {
switch (BA.switchObjectToInt(_code1,"BACK_QUOTE")) {
case 0: {
_ipop = new b4ja.example.frmlookup();
_storo = new anywheresoftware.b4a.objects.collections.List();
_storo.Initialize();
_storo.Add((Object)("id"));
_storo.Add((Object)("Description"));
_stcwidths = new anywheresoftware.b4a.objects.collections.List();
_stcwidths.Initialize();
_stcwidths.Add((Object)(0));
_stcwidths.Add((Object)(250));
_ipop._initialize(ba,_main._mainform,"Price List","select id,description from clpricelists ",_storo,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_stcwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_data = _ipop._show();
if ((_data).equals("") == false) { 
_defaultpricelistid = (long) (Double.parseDouble(_data));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_data));
// The raw lookup string is bound as the id parameter, while the field receives the list's
// description.
_pricelist.setText(_main._sqdb.ExecQuerySingleResult2("select description from clpricelists where id=?",_args));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("395420459",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Translates texts in the _pnlb and _pnld panes only. Nodes outside those two panes keep their
 * layout text.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
return "";
}
/**
 * Walks every node under _p, descends into nested panes, and replaces each button text, and each
 * label text not tagged "s", with its translation.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
int index4;
int groupLen4;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
final anywheresoftware.b4a.BA.IterableList group4 = _p.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
for (;index4 < groupLen4;index4++){
_nd = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group4.Get(index4)));
if (_nd.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nd.getObject())));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nd.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nd.getObject()));
// labels tagged "s" are not translated
if ((_l.getTag()).equals((Object)("s"))) { 
 }else {
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
/**
 * Backquote release on the end date field opens the date picker. The chosen date is kept globally
 * and stored on the current user's clusers row.
 */
public String  _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _e = "";
String _key = "";
String _etype = "";
String _code1 = "";
anywheresoftware.b4a.objects.collections.Map _mvals = null;
anywheresoftware.b4a.objects.collections.Map _mwhere = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_e = "";
_key = "";
_etype = "";
_code1 = "";
_e = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code1 = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_etype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_etype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
 break; }
case 1: {
switch (BA.switchObjectToInt(_code1,"BACK_QUOTE")) {
case 0: {
// _functions._selectdate writes into the field, and the next line reduces its text to the date
// part.
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
// The global copy is what _refreshdata puts back into this field the next time the window is
// shown.
_main._csuserenddate = _enddate.getText();
_mvals = new anywheresoftware.b4a.objects.collections.Map();
_mvals.Initialize();
_mvals.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_mwhere = new anywheresoftware.b4a.objects.collections.Map();
_mwhere.Initialize();
_mwhere.Put((Object)("id"),(Object)(_main._csuserid));
// Writes EndDate to the clusers row whose id is the current user id.
_dbutils._updaterecord2("clusers",_mvals,_mwhere);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396010273",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Must be called once before _show. It builds the window, applies permissions, hooks key events
 * and fills the combo lists.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Runs first so ba exists and the wrappers exist before the layout and controls are touched below.
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _ctrl = null;
// The "frms" event prefix names the window's events. The layout is loaded into its root pane
// before any control is configured.
_frms.Initialize(ba,"frms",(double) (1000),(double) (700));
_frms.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frms.getRootPane().LoadLayout(ba,"frmCustomerCatPopUp");
_pnl.Initialize(ba,"Panel");
// A fresh window starts in insert mode, so saving before picking a category creates a new one.
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_cstable = "clcustomercategory";
_ctrl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ctrl.Target = (Object)(_paymentplan.getObject());
// Key events of the payment plan field are routed to the sub named by the "PPlan" prefix, that is
// _pplan_event. The other fields follow the same pattern.
_ctrl.AddEventHandler(ba,"PPlan","javafx.scene.input.KeyEvent.ANY");
// "Add Modify Only" hides Delete. "Read Only Access" hides Add, Delete and Save, and so does any
// value not in the list.
switch (BA.switchObjectToInt(_main._sec._bo_customecategories_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
default: {
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
_ctrl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ctrl.Target = (Object)(_startdate.getObject());
_ctrl.AddEventHandler(ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_ctrl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ctrl.Target = (Object)(_enddate.getObject());
_ctrl.AddEventHandler(ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_ctrl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ctrl.Target = (Object)(_tblgroups.getObject());
_ctrl.AddEventHandler(ba,"tblGroups","javafx.scene.input.KeyEvent.ANY");
// Single cell selection makes _tblgroups report cells, which feeds _tblgroups_selectedcellchanged
// and its row and column indexes.
_tblgroups.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_ctrl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ctrl.Target = (Object)(_loyaltyprofile.getObject());
_ctrl.AddEventHandler(ba,"LoyalProfile","javafx.scene.input.KeyEvent.ANY");
_ctrl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ctrl.Target = (Object)(_debitorderprofile.getObject());
_ctrl.AddEventHandler(ba,"DebitProfile","javafx.scene.input.KeyEvent.ANY");
_ctrl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ctrl.Target = (Object)(_cashbackprofile.getObject());
_ctrl.AddEventHandler(ba,"CashBackProfile","javafx.scene.input.KeyEvent.ANY");
_ctrl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ctrl.Target = (Object)(_pricelist.getObject());
_ctrl.AddEventHandler(ba,"DefaultPriceList","javafx.scene.input.KeyEvent.ANY");
// Combo items are fixed here. The lock combos get "Yes" first and "No" later, so all of them list
// Yes before No.
_loyaltyincexc.getItems().Add((Object)("Exclusive"));
_loyaltyincexc.getItems().Add((Object)("Inclusive"));
_paymentplanlocked.getItems().Add((Object)("Yes"));
_pricelistlocked.getItems().Add((Object)("Yes"));
_debitorderprofilelocked.getItems().Add((Object)("Yes"));
_loyaltyprofilelocked.getItems().Add((Object)("Yes"));
_changesfreeze.getItems().Add((Object)("Yes"));
_changesfreeze.getItems().Add((Object)("No"));
_cashaccount.getItems().Add((Object)("Cash"));
_cashaccount.getItems().Add((Object)("Account"));
_cashaccountlocked.getItems().Add((Object)("Yes"));
_cashaccountlocked.getItems().Add((Object)("No"));
_creditlimitlocked.getItems().Add((Object)("Yes"));
_creditlimitlocked.getItems().Add((Object)("No"));
_tempcreditlimitlocked.getItems().Add((Object)("Yes"));
_tempcreditlimitlocked.getItems().Add((Object)("No"));
_weightinglocked.getItems().Add((Object)("Yes"));
_weightinglocked.getItems().Add((Object)("No"));
_paymentplanlocked.getItems().Add((Object)("No"));
_pricelistlocked.getItems().Add((Object)("No"));
_debitorderprofilelocked.getItems().Add((Object)("No"));
_loyaltyprofilelocked.getItems().Add((Object)("No"));
_loyaltyactive.getItems().Add((Object)("Yes"));
_loyaltyactive.getItems().Add((Object)("No"));
_loyaltyactivelocked.getItems().Add((Object)("Yes"));
_loyaltyactivelocked.getItems().Add((Object)("No"));
_savingsactive.getItems().Add((Object)("Yes"));
_savingsactive.getItems().Add((Object)("No"));
_cashbackactive.getItems().Add((Object)("Yes"));
_cashbackactive.getItems().Add((Object)("No"));
_cashbackactivelocked.getItems().Add((Object)("Yes"));
_cashbackactivelocked.getItems().Add((Object)("No"));
_cashbackprofilelocked.getItems().Add((Object)("Yes"));
_cashbackprofilelocked.getItems().Add((Object)("No"));
// Runs after the layout is loaded and the controls are filled, so every label and button text
// exists to translate.
_dolang();
return "";
}
/**
 * Key handler for the loyalty profile field. A backquote release opens a picker over
 * clloyaltyprofiles, then shows the picked profile's code and its CurrencyToPoints rate.
 */
public String  _loyalprofile_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _e = "";
String _key = "";
String _etype = "";
String _code1 = "";
String _text = "";
b4ja.example.frmlookup _ipop = null;
anywheresoftware.b4a.objects.collections.List _storo = null;
anywheresoftware.b4a.objects.collections.List _stcwidths = null;
String _data = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_e = "";
_key = "";
_etype = "";
_code1 = "";
_text = "";
_e = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code1 = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_etype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_etype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code1,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_ipop = new b4ja.example.frmlookup();
_storo = new anywheresoftware.b4a.objects.collections.List();
_storo.Initialize();
_storo.Add((Object)("Code"));
_storo.Add((Object)("Description"));
_stcwidths = new anywheresoftware.b4a.objects.collections.List();
_stcwidths.Initialize();
_stcwidths.Add((Object)(0));
_stcwidths.Add((Object)(100));
_stcwidths.Add((Object)(250));
_ipop._initialize(ba,_main._mainform,"Vat Types","SELECT id,code,description FROM clloyaltyprofiles ",_storo,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_stcwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_data = _ipop._show();
if ((_data).equals("") == false) { 
_loyaltyprofileid = (long) (Double.parseDouble(_data));
_loyaltyprofile.setText(_main._sqdb.ExecQuerySingleResult("select code from clloyaltyprofiles where id="+BA.NumberToString(_loyaltyprofileid)));
// The loyalty factor field is overwritten with the profile's rate, which save later writes as
// LoyaltyFactor.
_loyaltyfactor.setText(_main._sqdb.ExecQuerySingleResult("select CurrencyToPoints from clloyaltyprofiles where id="+BA.NumberToString(_loyaltyprofileid)));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396272421",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Rebuilds _tblgroups for the current category. It sets the translated headers, fixed widths and a
 * hidden id column, then adds one row per group sorted by name.
 */
public String  _popgroups() throws Exception{
anywheresoftware.b4a.objects.collections.List _tblwidths = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4a.objects.collections.List _headers = null;
int _i = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
// The items are cleared outside the try, so the table is empty even when the query below fails.
_tblgroups.getItems().Clear();
_tblwidths = new anywheresoftware.b4a.objects.collections.List();
_tblwidths.Initialize();
_tblwidths.Add((Object)(360));
// width 0 marks the hidden id column
_tblwidths.Add((Object)(0));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_csid));
try {
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Group Name")));
_headers.Add((Object)(_main._lt._dot("id")));
// Headers are set before widths, because SetColumnWidth and SetColumnVisible address the columns
// by index.
_tblgroups.SetColumns(_headers);
{
final int step19 = 1;
final int limit19 = (int) (_tblwidths.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_tblgroups.SetColumnWidth(_i,BA.ObjectToNumber(_tblwidths.Get(_i)));
_tblgroups.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
// A width of 0.0 hides the column. With the widths 360 and 0, column 0 stays visible and column 1
// is hidden.
if (0.0==BA.ObjectToNumber(_tblwidths.Get(_i))) { 
_tblgroups.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblgroups.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The CatID is bound from _csid, and each result row goes through _addrow, so items keep the Label
// and id layout.
_rs = _main._sqdb.ExecQuery2("SELECT id,GroupName FROM clcustomercatgroups WHERE CatID=? ORDER BY GroupName;  ",_args);
while (_rs.NextRow()) {
_addrow(_rs.GetString("id"),_rs.GetString("GroupName"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("395617056",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the payment plan field. A backquote release opens a picker over cltermstypes,
 * sets _paymenttermsid and shows the terms code.
 */
public String  _pplan_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _e = "";
String _key = "";
String _etype = "";
String _code1 = "";
String _text = "";
b4ja.example.frmlookup _ipop = null;
anywheresoftware.b4a.objects.collections.List _storo = null;
anywheresoftware.b4a.objects.collections.List _stcwidths = null;
String _data = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_e = "";
_key = "";
_etype = "";
_code1 = "";
_text = "";
_e = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code1 = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_etype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_etype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code1,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_ipop = new b4ja.example.frmlookup();
_storo = new anywheresoftware.b4a.objects.collections.List();
_storo.Initialize();
_storo.Add((Object)("Code"));
_storo.Add((Object)("Description"));
_stcwidths = new anywheresoftware.b4a.objects.collections.List();
_stcwidths.Initialize();
_stcwidths.Add((Object)(0));
_stcwidths.Add((Object)(100));
_stcwidths.Add((Object)(250));
_ipop._initialize(ba,_main._mainform,"Vat Types","SELECT id,code,description FROM cltermstypes ",_storo,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_stcwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_data = _ipop._show();
if ((_data).equals("") == false) { 
_paymenttermsid = (long) (Double.parseDouble(_data));
_paymentplan.setText(_main._sqdb.ExecQuerySingleResult("select code from cltermstypes where id="+BA.NumberToString(_paymenttermsid)));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396075812",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Prepares the window before it opens. It fills _tblmain with all categories, resets the buttons,
 * restores the find text and dates, and reopens the last active category.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _tblwidths = null;
_tblwidths = new anywheresoftware.b4a.objects.collections.List();
_tblwidths.Initialize();
_tblwidths.Add((Object)(0));
_tblwidths.Add((Object)(81));
_tblwidths.Add((Object)(169));
// The id column comes first with width 0, Code second and Description third; _tblmain_mouseclicked
// reads positions 0 and 2.
_functions._filltable("SELECT id, Code, Description FROM clcustomercategory order by Code",_tblmain,_tblwidths,0L);
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clearing the box first makes the next assignment a real change, even when the text already
// equals _csfindval.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
// Dates come from the global values that _startdate_event and _enddate_event keep up to date.
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
// The group table is emptied here. It is filled again only when a category is loaded.
_tblgroups.getItems().Clear();
try {
// reopen the last active record of this form
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmCustomerCatPopUp")))>0.0) { 
_csid = BA.ObjectToString(_main._currec.Get((Object)("frmCustomerCatPopUp")));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396337942",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Fills the category list, then blocks until the window closes. Returns the id of a category
 * inserted by this instance, or 0 when none was.
 */
public long  _show() throws Exception{
_refreshdata();
_frms.ShowAndWait();
return _maxis;
}
/**
 * Mirror of _enddate_event for the start date. It updates _main._csuserstartdate and the StartDate
 * column of the current user's clusers row.
 */
public String  _startdate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _e = "";
String _key = "";
String _etype = "";
String _code1 = "";
anywheresoftware.b4a.objects.collections.Map _mvals = null;
anywheresoftware.b4a.objects.collections.Map _mwhere = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_e = "";
_key = "";
_etype = "";
_code1 = "";
_e = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code1 = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_etype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_etype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
 break; }
case 1: {
switch (BA.switchObjectToInt(_code1,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
_main._csuserstartdate = _startdate.getText();
_mvals = new anywheresoftware.b4a.objects.collections.Map();
_mvals.Initialize();
_mvals.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_mwhere = new anywheresoftware.b4a.objects.collections.Map();
_mwhere.Initialize();
_mwhere.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_mvals,_mwhere);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("395944738",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the group table. On key release, Delete or minus removes the selected group,
 * Insert or plus adds one, and backquote in column 0 renames the selected group from a list of
 * existing names.
 */
public String  _tblgroups_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _e = "";
String _key = "";
String _etype = "";
String _code1 = "";
String _text = "";
b4ja.example.frmlookup _ipop = null;
anywheresoftware.b4a.objects.collections.List _storo = null;
anywheresoftware.b4a.objects.collections.List _stcwidths = null;
String _data = "";
anywheresoftware.b4a.objects.collections.Map _filter = null;
Object[] _oldrow = null;
long _id = 0L;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.collections.Map _vals = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_e = "";
_key = "";
_etype = "";
_code1 = "";
_text = "";
_e = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code1 = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_etype = BA.ObjectToString(_r.RunMethod("getEventType"));
// KEY_PRESSED maps to case 0, which is not listed, so only KEY_RELEASED events do anything.
switch (BA.switchObjectToInt(_etype,"KEY_PRESSED","KEY_RELEASED")) {
case 1: {
// Codes in order: CONTROL 0, DELETE 1, SUBTRACT 2, INSERT 3, ADD 4, BACK_QUOTE 5. Pressing minus
// therefore hits case 2 and deletes.
switch (BA.switchObjectToInt(_code1,"CONTROL","DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: 
case 2: {
try {
// The id is read from the hidden column of the row at _growindex, the last selected cell row,
// which starts at 0.
_id = BA.ObjectToLongNumber(((Object[])(_tblgroups.getItems().Get(_growindex)))[(int) (1)]);
_filter = new anywheresoftware.b4a.objects.collections.Map();
_filter.Initialize();
_filter.Put((Object)("id"),(Object)(_id));
// The record is removed from the database before the table row, so a failed delete leaves the row
// visible.
_dbutils._deleterecord("clcustomercatgroups",_filter,"Base");
// Removing the row shifts later items up, while _growindex still points at the old position.
_tblgroups.getItems().RemoveAt(_growindex);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("395748125",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 3: 
case 4: {
// Adds a group; when the table was empty, the new group takes the category code as its name.
_addblanklinetodatabase();
// A size of 1 means the group just added is the category's first, and the whole category is then
// reloaded.
if (_tblgroups.getItems().getSize()==1) { 
_ccpopselected();
 };
 break; }
case 5: {
// Renaming applies only when the selected cell is in column 0, the visible name column.
if (_gcolindex==0) { 
_ipop = new b4ja.example.frmlookup();
_storo = new anywheresoftware.b4a.objects.collections.List();
_storo.Initialize();
_storo.Add((Object)("Group Name"));
_stcwidths = new anywheresoftware.b4a.objects.collections.List();
_stcwidths.Initialize();
_stcwidths.Add((Object)(399));
// The picker lists every distinct group name across all categories and returns the GroupName
// value.
_ipop._initialize(ba,_main._mainform,"Stock Items","SELECT distinct GroupName from clcustomercatgroups",_storo,"GroupName",(long) (0),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_stcwidths,"non",anywheresoftware.b4a.keywords.Common.True);
_data = _ipop._show();
if ((_data).equals("") == false) { 
// The row is taken from _growindex, so the rename goes to the row of the last selected cell.
_oldrow = (Object[])(_tblgroups.getItems().Get(_growindex));
_id = BA.ObjectToLongNumber(_oldrow[(int) (1)]);
_filter = new anywheresoftware.b4a.objects.collections.Map();
_filter.Initialize();
_filter.Put((Object)("id"),(Object)(_id));
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_storo.Clear();
_storo.Add((Object)(_data));
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_oldrow[(int) (0)]));
// Updates the existing label in place, so the table shows the new name without rebuilding the row.
_l.setText(_data);
_vals = new anywheresoftware.b4a.objects.collections.Map();
_vals.Initialize();
_vals.Put((Object)("GroupName"),(Object)(_l.getText()));
// Persists the label's new text to the group row matched by its hidden id.
_dbutils._updaterecord2("clcustomercatgroups",_vals,_filter);
 };
 };
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("395748173",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the selected cell so the key handler knows which row and column to act on.
 */
public String  _tblgroups_selectedcellchanged(int _row,int _colpos,Object _item) throws Exception{
_growindex = _row;
_gcolindex = _colpos;
_gcell = _item;
return "";
}
public String  _tblgroups_selectedrowchanged(int _row,Object[] _item) throws Exception{
return "";
}
/**
 * Loads the selected category from _tblmain, using position 0 as the id and position 2 as the
 * name. The event argument is never read, which lets _txtfind_textchanged call it with null.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _row = null;
try {
// Stays -1 until _tblmain_selectedrowchanged has seen a real selection, so clicks on an empty
// table do nothing.
if (_csindexshop!=-1) { 
_row = _tblmain.getSelectedRowValues();
// Position 2 holds Description in the _refreshdata query, so _csname receives the description
// text.
_csname = BA.ObjectToString(_row[(int) (2)]);
_csid = BA.ObjectToString(_row[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("396600077",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the row only when the table reports a real selection; a selected row of -1 leaves the
 * previous index.
 */
public String  _tblmain_selectedrowchanged(long _row,Object[] _item) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;
 };
return "";
}
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
// Column 1 is Code in the query from _refreshdata. On a match the found row is loaded.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.True) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Single-shot handler for the save feedback timer.
 */
public String  _updatetimer_tick() throws Exception{
// The timer is disabled on its first tick, so the label is blanked once, four seconds after an
// insert.
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
}
