package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import javafx.scene.control.Label;

public class frmgeneraljournal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
	public String _csid = "";
	public boolean _recinsert = false;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
	public String _csformsec = "";
	public String _subaccount = "";
	public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _thenode = null;
	public String _thejournaltype = "";
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contraaccount = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _transdescription = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _contradrcr = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tbldr = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vattype = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatrateper = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allocate = null;
	public anywheresoftware.b4a.objects.collections.Map _themap = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnimportbyid = null;
	public b4ja.example.main _main = null;
	public b4ja.example.functions _functions = null;
	public b4ja.example.dbutils _dbutils = null;

public String  _genlineitems() throws Exception{
double _tempdr = 0;
double _tempcr = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _tempmap = null;
long _tempid = 0L;
boolean _incdr = false;
b4ja.example.frmdialog _m = null;
_tempdr = 0;
_tempcr = 0;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
// Only a Debtors journal imports anything. Every other type falls straight through to the refresh
// of the lines below.
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
 break; }
case 1: {
 break; }
case 2: {
 break; }
case 3: {
// The query text and its parameters come from _themap under "sql" and "params", so both must be
// stored before a Debtors import. The parameters must be a java.util.List.
_rs = _main._sqdb.ExecQuery2(BA.ObjectToString(_themap.Get((Object)("sql"))),(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(),(java.util.List)(_themap.Get((Object)("params")))));
_main._sqdb.BeginTransaction();
// Every row with a debit or credit amount becomes a journal line; any failure rolls back the whole import.
try {
while (_rs.NextRow()) {
// The flag is reset for each row and set when either the debit or the credit is above zero, so a
// row with both amounts zero or negative adds no line.
_incdr = __c.False;
try {
_tempdr = (double)(Double.parseDouble(_functions._checkmoney(_rs.GetString("tDR"))));
if (_tempdr>0) { 
_incdr = __c.True;
 };
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
__c.LogImpl("3130088989",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_tempcr = (double)(Double.parseDouble(_functions._checkmoney(_rs.GetString("tCR"))));
if (_tempcr>0) { 
_incdr = __c.True;
 };
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
__c.LogImpl("3130088995",BA.ObjectToString(__c.LastException(ba)),0);
 };
if (_incdr) { 
_tempmap.Initialize();
_tempmap.Put((Object)("jrntype"),(Object)("C"));
_tempmap.Put((Object)("AccountID"),(Object)(_rs.GetString("ccid")));
_tempmap.Put((Object)("AccDescription"),(Object)(_rs.GetString("AccDescription")));
_tempmap.Put((Object)("AccountDescription"),(Object)(_rs.GetString("AccCode")));
_tempmap.Put((Object)("JournalID"),(Object)(_csid));
_tempmap.Put((Object)("TransDescription"),(Object)(_transdescription.getText()));
_tempmap.Put((Object)("Debit"),(Object)(_tempdr));
_tempmap.Put((Object)("Credit"),(Object)(_tempcr));
_tempmap.Put((Object)("vattypeid"),(Object)(_functions._checkint(BA.ObjectToString(_themap.Get((Object)("vattypeid"))),(long) (0))));
_tempmap.Put((Object)("vattype"),_themap.Get((Object)("vattype")));
_tempmap.Put((Object)("vattype"),_themap.Get((Object)("vattype")));
_tempmap.Put((Object)("VatRate"),_themap.Get((Object)("VatRate")));
_tempmap.Put((Object)("contraaccountid"),(Object)(_rs.GetString("contraaccountid")));
// Every imported line takes its date and period from the import's StartDate and StartPeriod, not
// from the source row.
_tempmap.Put((Object)("F_Date"),_themap.Get((Object)("StartDate")));
_tempmap.Put((Object)("contraaccount"),(Object)(_rs.GetString("contraaccount")));
_tempmap.Put((Object)("DPeriod"),_themap.Get((Object)("StartPeriod")));
_tempmap.Put((Object)("Allocations"),_themap.Get((Object)("allocation")));
_insertsingle("tblgeneraljournallines",_tempmap);
// id of the line just inserted for this journal
_tempid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblgeneraljournallines where JournalID="+_csid)));
// The debit-side flag is true only when tDR is strictly greater than tCR, e.g. tDR 150 and tCR 0
// gives true. These raw strings are parsed directly, so a non-numeric value throws here and rolls
// back the whole import.
_functions._changeallocations(_tempid,(((double)(Double.parseDouble(_rs.GetString("tDR")))>(double)(Double.parseDouble(_rs.GetString("tCR")))) ? (__c.True) : (__c.False)),BA.ObjectToString(_themap.Get((Object)("allocation"))),_tempdr,_tempcr,(long)(Double.parseDouble(_rs.GetString("ccid"))),"Debtors");
 };
 }
;
// The commit comes only after every row is processed, so the journal never holds part of an
// import.
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e101) {
			ba.setLastException(e101);
// The rollback discards every line inserted so far in this import, which is why the dialog reports
// that nothing was imported.
_main._sqdb.Rollback();
_m = new b4ja.example.frmdialog();
_m._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing this special journal. Please correct and try again. Nothing Imported!!"),"");
_m._show();
 };
 break; }
}
;
// The lines are refreshed for every journal type, including after a rollback.
_poplines();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _thw,String _supid) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
_subaccount = _supid;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmGeneralJournal");
_thejournaltype = _thw;
// Import by id is shown only for a Debtors journal.
_btnimportbyid.setVisible(__c.False);
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
_csformsec = "General Journal";
_main._sec._getall(_csformsec);
// All four buttons are hidden first. Each one is shown again only when the user's right for it is
// "Yes".
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
_thenode.setStyle("-fx-background-color: #F5D389;");
 break; }
case 1: {
_csformsec = "Cash Book";
_thenode.setStyle("-fx-background-color: #F0ED69;");
_main._sec._getall(_csformsec);
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 break; }
case 2: {
_thenode.setStyle("-fx-background-color: #C8E6B1;");
_vattype.setVisible(__c.False);
_vatrateper.setVisible(__c.False);
// An Inventory journal sets no form section and does not load rights. Its buttons follow the
// access level instead, and an unknown level hides them all, the same as read-only.
switch (BA.switchObjectToInt(_main._sec._bo_inventoryjournal_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btndelete.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
case 2: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
default: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
}
;
 break; }
case 3: {
_csformsec = "Debtors Journal";
_btnimportbyid.setVisible(__c.True);
_thenode.setStyle("-fx-background-color: #9BE4FA;");
_main._sec._getall(_csformsec);
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 break; }
case 4: {
_csformsec = "Creditors Journal";
_thenode.setStyle("-fx-background-color: #FAACB2;");
_main._sec._getall(_csformsec);
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 break; }
}
;
// Key event handlers for the table, panel and input fields
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_tbldr.getObject());
_ref.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pnl.getObject());
_ref.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_contraaccount.getObject());
_ref.AddEventHandler(ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_vattype.getObject());
_ref.AddEventHandler(ba,"vatType","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pnl.getObject());
_ref.AddEventHandler(ba,"pnl","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_allocate.getObject());
_ref.AddEventHandler(ba,"Allocate","javafx.scene.input.KeyEvent.ANY");
// The map starts empty here. A Debtors import needs its entries set before _genlineitems runs.
_themap.Initialize();
_recinsert = __c.False;
// These items are added on every call, so calling initialize twice would list both choices twice.
_contradrcr.getItems().Add((Object)("Debit"));
_contradrcr.getItems().Add((Object)("Credit"));
_dolang();
return "";
}
/**
 * This builds one INSERT with a "?" placeholder per map entry. For example, {a:1, b:2} gives
 * "INSERT INTO t (a, b) VALUES (?, ?)". It returns false when anything throws; the exception is
 * kept only as the last exception.
 */
public boolean  _insertsingle(String _tablein,anywheresoftware.b4a.objects.collections.Map _inmap) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _thekey = "";
Object _thevalue = null;
int _thecount = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sqlsb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sqlfsb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sqlvsb = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
_sqlsb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sqlfsb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sqlvsb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
try {
// main statement, field list and placeholder list
_sqlsb.Initialize();
_sqlfsb.Initialize();
_sqlvsb.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
_sqlsb.Append("INSERT INTO  "+_tablein+" (");
_m = _inmap;
{
final int step6 = 1;
final int limit6 = (int) (_m.getSize()-1);
// Keys and values are read at the same index, so each placeholder lines up with its field. An
// empty map leaves the loop unrun, giving empty field and value lists.
for (_thecount = (int) (0) ; (step6 > 0 && _thecount <= limit6) || (step6 < 0 && _thecount >= limit6); _thecount = ((int)(0 + _thecount + step6)) ) {
_thekey = BA.ObjectToString(_m.GetKeyAt(_thecount));
_thevalue = _m.GetValueAt(_thecount);
if (_thecount>0) { 
_sqlfsb.Append(", ");
_sqlvsb.Append(", ");
 };
// Field names go through _escapefield, but the table name is put into the statement as given.
_sqlfsb.Append(_escapefield(_thekey));
_sqlvsb.Append("?");
_parms.Add(_thevalue);
 }
};
_sqlsb.Append(_sqlfsb.ToString());
_sqlsb.Append(")");
_sqlsb.Append(" VALUES (");
_sqlsb.Append(_sqlvsb.ToString());
_sqlsb.Append(")");
_main._sqdb.ExecNonQuery2(_sqlsb.ToString(),_parms);
return __c.True;
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
 };
return false;
}
public String  _lbladdline_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _mev) throws Exception{
try {
// Focus moves to the date field before the new line is added.
_f_date.RequestFocus();
_addblanklinetodatabase();
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("3129368070",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _lbldelete_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _mev) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
long _t = 0L;
long _tid = 0L;
anywheresoftware.b4a.objects.collections.Map _pk = null;
try {
_lb = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(Label)(__c.Sender(ba)));
_f_date.RequestFocus();
// the label's tag holds the row index in the table
_t = BA.ObjectToLongNumber(_lb.getTag());
__c.LogImpl("3129302535","Tag is "+BA.NumberToString(_t),0);
// Element 13 of the row's array is the database id of the line.
_tid = BA.ObjectToLongNumber(((Object[])_tbldr.getItems().Get((int) (_t)))[13]);
_pk = new anywheresoftware.b4a.objects.collections.Map();
_pk.Initialize();
_pk.Put((Object)("id"),(Object)(_tid));
_dbutils._deleterecord("tblgeneraljournallines",_pk,"Not");
// The order matters here: the record is deleted, the row leaves the table, then the journal is
// saved and the lines reloaded. After that the view scrolls to the row after the deleted index.
_tbldr.getItems().RemoveAt((int) (_t));
_btnsave_action();
_poplines();
_tbldr.ScrollTo((int) (_t+1));
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
__c.LogImpl("3129302550",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
}
