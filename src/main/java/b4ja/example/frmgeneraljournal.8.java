package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmgeneraljournal  extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public ButtonWrapper _btnsave = null;
public String _cstablename = "";
public String _csid = "";
public String _csfindval = "";
public TableViewWrapper _tblmain = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public String _csformsec = "";
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
public String _cscurrentfocus = "";
public NodeWrapper.ConcreteNodeWrapper _thenode = null;
public long _contraaccountid = 0L;
public String _thejournaltype = "";
public boolean _ctrlhooked = false;
public TextInputControlWrapper.TextFieldWrapper _contraaccount = null;
public TableViewWrapper _tbldr = null;
public TextInputControlWrapper.TextFieldWrapper _totaldr = null;
public TextInputControlWrapper.TextFieldWrapper _totalcr = null;
public TextInputControlWrapper.TextFieldWrapper _accountdesc = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

public String  _pnl_event(NodeWrapper.ConcreteEventWrapper event) throws Exception{
Reflection pp = null;
String _rchar = "";
String _rcode = "";
String _rtext = "";
String _revtype = "";
try {
pp = new Reflection();
pp.Target = event.getObject();
_rchar = BA.ObjectToString(pp.RunMethod("getCharacter"));
_rcode = BA.ObjectToString(pp.RunMethod("getCode"));
_rtext = BA.ObjectToString(pp.RunMethod("getText"));
_revtype = BA.ObjectToString(pp.RunMethod("getEventType"));
// Ctrl is tracked across separate events: KEY_PRESSED of CONTROL sets the flag and KEY_RELEASED
// clears it. Ctrl+N therefore fires only while Ctrl is still held.
switch (BA.switchObjectToInt(_revtype, "KEY_PRESSED", "KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_rcode, "CONTROL", "N", "D")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// Ctrl+N adds a new journal
if (_ctrlhooked) { 
_btnadd_action();};
 break; }
case 2: {
 break; }
default: {
// Every other pressed key is logged here, including Ctrl itself never reaching this branch.
anywheresoftware.b4a.keywords.Common.LogImpl("3127402010",_rcode,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_rcode, "CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("3127402019",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _pnl_resize(double width,double height) throws Exception{
// The main pane is resized to follow the form on every resize.
_pnlmain.SetSize(width,height);
return "";
}
public String  _poplines() throws Exception{
SQL.ResultSetWrapper laccs = null;
List twidths = null;
int z = 0;
List cqryparams = null;
List ll = null;
_tbldr.getItems().Clear();
// The totals are reset before the lines are reloaded, so a failed query leaves them at 0 rather
// than showing the previous journal's figures.
_totalcr.setText(BA.NumberToString(0));
_totaldr.setText(BA.NumberToString(0));
// -1 marks that no cell is selected. It is set again after loading so the form starts with no
// remembered cell, whatever selection events the load raises.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
// column widths; a width of 0 hides the column
twidths = new List();
twidths.Initialize();
twidths.Add((Object)(50)); // period
twidths.Add((Object)(81)); // date
twidths.Add((Object)(90)); // account code
twidths.Add((Object)(210)); // account description
twidths.Add((Object)(200)); // line description
twidths.Add((Object)(61)); // vat type
twidths.Add((Object)(90)); // contra
twidths.Add((Object)(91)); // debits
twidths.Add((Object)(91)); // credits
twidths.Add((Object)(90)); // vat rate
twidths.Add((Object)(90)); // allocations
twidths.Add((Object)(0)); // edit
twidths.Add((Object)(0));
twidths.Add((Object)(0));
twidths.Add((Object)(0));
twidths.Add((Object)(0));
twidths.Add((Object)(0));
twidths.Add((Object)(60)); // type
cqryparams = new List();
cqryparams.Initialize();
cqryparams.Add((Object)(_csid));
try {
laccs = new SQL.ResultSetWrapper();
laccs = main._sqdb.ExecQuery2("select * from tblgeneraljournallines where JournalID=? order by id",cqryparams);
ll = new List();
ll.Initialize();
ll.Add((Object)(main._lt._dot("Period")));
ll.Add((Object)(main._lt._dot("Date")));
ll.Add((Object)(main._lt._dot("Account Code")));
ll.Add((Object)(main._lt._dot("Account Description")));
ll.Add((Object)(main._lt._dot("Line Description")));
ll.Add((Object)(main._lt._dot("Vat Type")));
ll.Add((Object)(main._lt._dot("Contra")));
ll.Add((Object)(main._lt._dot("Debits Incl")));
ll.Add((Object)(main._lt._dot("Credits Incl")));
ll.Add((Object)(main._lt._dot("Vat Rate")));
ll.Add((Object)(main._lt._dot("Allocations")));
ll.Add((Object)(main._lt._dot("Edit")));
ll.Add((Object)(""));
ll.Add((Object)(""));
ll.Add((Object)(""));
ll.Add((Object)(""));
ll.Add((Object)(""));
ll.Add((Object)(main._lt._dot("Type")));
_tbldr.SetColumns(ll);
{
final int step26 = 1;
final int limit26 = (int) (twidths.getSize()-1);
z = (int) (0) ;
for (;z <= limit26 ;z = z + step26 ) {
_tbldr.SetColumnWidth(z,(double)(BA.ObjectToNumber(twidths.Get(z))));
_tbldr.SetColumnSortable(z,anywheresoftware.b4a.keywords.Common.False);
if (0==(double)(BA.ObjectToNumber(twidths.Get(z)))) { 
_tbldr.SetColumnVisible(z,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbldr.SetColumnVisible(z,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Each row is parsed with Double.parseDouble on DPeriod, Debit, Credit and id. A value that is not
// numeric jumps to the catch, so rows after it are not added and laccs.Close is skipped.
while (laccs.NextRow()) {
_addrow(laccs.GetString("F_Date"),(long)(Double.parseDouble(laccs.GetString("DPeriod"))),laccs.GetString("AccountDescription"),laccs.GetString("TransDescription"),laccs.GetString("vattype"),laccs.GetString("contraaccount"),Double.parseDouble(laccs.GetString("Debit")),Double.parseDouble(laccs.GetString("Credit")),laccs.GetString("VatRate"),laccs.GetString("Allocations"),(long)(Double.parseDouble(laccs.GetString("id"))),laccs.GetString("AccountID"),laccs.GetString("contraaccountid"),laccs.GetString("vattypeid"),laccs.GetString("AccDescription"),laccs.GetString("jrntype"));
 }
;
laccs.Close();
 } 
       catch (Exception e81) {
			ba.setLastException(e81);
anywheresoftware.b4a.keywords.Common.LogImpl("3128254026",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// selects one cell at a time
_tbldr.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
return "";
}
public String  _refreshdata() throws Exception{
String _custselection = "";
SQL.ResultSetWrapper rs = null;
List twidths = null;
int z = 0;
int k = 0;
Object[] oo = null;
List ll = null;
main._sec._getall(_csformsec);
if ((main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
// A refused confirmation returns before anything changes, so the list, buttons and find text keep
// their previous state.
if (functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(main._csuserid),BA.NumberToString(main._csshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_custselection = "";
// build the journal list from the user, shop and group review rights
if ((main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
// With none of User, Shop or Group set to Yes the query text stays empty, so ExecQuery below fails
// into the catch and the journal list is left cleared. UNION also drops duplicate rows, and the
// trailing order by sorts the combined result.
_custselection = "Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(main._csshopid)+" and userid="+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
if ((main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_custselection = _custselection+" union Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(main._csshopid)+" and userid<>"+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
 };
if ((main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_custselection = _custselection+" union Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(main._csshopid)+" and userid<>"+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
 };
_custselection = _custselection+" order by Reference desc ";
 }else if((main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_custselection = "Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(main._csshopid)+" and userid<>"+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
if ((main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_custselection = _custselection+" union Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(main._csshopid)+" and userid<>"+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
 };
_custselection = _custselection+" order by Reference desc ";
 }else if(((main._sec._review.Get((Object)("Group"))).equals((Object)("Yes")))) { 
_custselection = "Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(main._csshopid)+" and userid<>"+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
_custselection = _custselection+" order by Reference desc ";
 };
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.False);
// There are three widths, matching the three columns id, Reference and F_Date selected above. The
// id column is hidden but still kept in each row as oo[0].
twidths = new List();
twidths.Initialize();
twidths.Add((Object)(0)); // id
twidths.Add((Object)(120)); // reference
twidths.Add((Object)(80)); // date
try {
rs = new SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
rs = main._sqdb.ExecQuery(_custselection);
ll = new List();
ll.Initialize();
{
final int step32 = 1;
final int limit32 = (int) (rs.getColumnCount()-1);
k = (int) (0) ;
for (;k <= limit32 ;k = k + step32 ) {
// The headers come from the result set's column names passed through _lt._dot, so renaming a
// selected column also changes its header text.
ll.Add((Object)(main._lt._dot(rs.GetColumnName(k))));
 }
};
_tblmain.SetColumns(ll);
{
final int step36 = 1;
final int limit36 = (int) (twidths.getSize()-1);
z = (int) (0) ;
for (;z <= limit36 ;z = z + step36 ) {
_tblmain.SetColumnWidth(z,(double)(BA.ObjectToNumber(twidths.Get(z))));
if (0==(double)(BA.ObjectToNumber(twidths.Get(z)))) { 
_tblmain.SetColumnVisible(z,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblmain.SetColumnVisible(z,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (rs.NextRow()) {
// The row array is sized from the result set and filled by name. Only indices 0 to 2 are set, so a
// wider query would leave placeholder objects in the extra columns.
oo = new Object[rs.getColumnCount()];
{
int d0 = oo.length;
for (int i0 = 0;i0 < d0;i0++) {
oo[i0] = new Object();
}
}
;
oo[0] = (Object)(rs.GetString("id"));
oo[1] = (Object)(rs.GetString("Reference"));
oo[2] = (Object)(rs.GetString("F_Date"));
_tblmain.getItems().Add((Object)(oo));
 }
;
rs.Close();
 } 
       catch (Exception e61) {
			ba.setLastException(e61);
anywheresoftware.b4a.keywords.Common.LogImpl("3127664197",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// No journal is selected after a refresh, so only Add is enabled until a row is picked.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_txtfind.setText(_csfindval);
// The detail fields are cleared last, after the list and buttons are reset.
_cleardata();
return "";
}
public String  _runallocationsactions(long loctid) throws Exception{
return "";
}
public String  _supplier_event(NodeWrapper.ConcreteEventWrapper event) throws Exception{
Reflection pp = null;
String _rchar = "";
String _rcode = "";
String _rtext = "";
String _revtype = "";
frmlookup lookup = null;
List li = null;
List liw = null;
String _rs = "";
Map m = null;
Map getm = null;
try {
pp = new Reflection();
pp.Target = event.getObject();
_rchar = BA.ObjectToString(pp.RunMethod("getCharacter"));
_rcode = BA.ObjectToString(pp.RunMethod("getCode"));
_rtext = BA.ObjectToString(pp.RunMethod("getText"));
_revtype = BA.ObjectToString(pp.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_revtype, "KEY_PRESSED", "KEY_RELEASED")) {
case 0: {
// There are no cases, so pressed keys are ignored here. The lookup opens only on release of
// BACK_QUOTE.
switch (BA.switchObjectToInt(_rcode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_rcode, "BACK_QUOTE")) {
case 0: {
// look up the contra account and store it on the journal
lookup = new frmlookup();
li = new List();
li.Initialize();
li.Add((Object)("id"));
li.Add((Object)("Code"));
li.Add((Object)("Description"));
liw = new List();
liw.Initialize();
liw.Add((Object)(0));
liw.Add((Object)(150));
liw.Add((Object)(250));
lookup._initialize(ba,main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts WHERE (((claccounts.FinancialCat) Is Null)) or claccounts.FinancialCat='' OR (((claccounts.FinancialCat)='Bank')) OR (((claccounts.FinancialCat)='CostofSales')) OR (((claccounts.FinancialCat)='Expenses')) OR (((claccounts.FinancialCat)='InventoryVariance')) OR (((claccounts.FinancialCat)='Sales')) OR (((claccounts.FinancialCat)='OpeningBalanceSuspense')) OR (((claccounts.FinancialCat)='Vat')) OR (((claccounts.FinancialCat)='Interest')) ",li,"Description",(long)(2),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,liw,"non",anywheresoftware.b4a.keywords.Common.False);
// The remembered focus is cleared before the modal lookup opens.
_cscurrentfocus = "";
// The inner try keeps a lookup or update failure from reaching the outer handler, so the key event
// still returns normally.
try {
_rs = lookup._show();
// The lookup returns the chosen id as text and returns an empty string when nothing was chosen.
if ((_rs.equals("")) == anywheresoftware.b4a.keywords.Common.False) { 
_contraaccountid = (long)(Double.parseDouble(_rs));
_contraaccount.setText(main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_rs));
_accountdesc.setText(main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_rs));
 }else {
_contraaccountid = (long)(0);
_contraaccount.setText("");
_accountdesc.setText("");
 };
m = new Map();
m.Initialize();
m.Put((Object)("contraaccount"),(Object)(_contraaccount.getText()));
m.Put((Object)("contraaccountid"),(Object)(_contraaccountid));
getm = new Map();
getm.Initialize();
getm.Put((Object)("id"),(Object)(_csid));
// This runs whether or not an account was picked, so closing the lookup without a choice writes
// contraaccountid 0 and a blank code to the journal.
dbutils._updaterecord2(_cstablename,m,getm);
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("3127336523",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e51) {
			ba.setLastException(e51);
anywheresoftware.b4a.keywords.Common.LogImpl("3127336529",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * The row, column and cell are stored for later actions on the lines table. They stay -1 until a
 * cell is picked after _poplines.
 */
public String  _tbldr_selectedcellchanged(int row,int column,Object cell) throws Exception{
_growindex = row;
_gcolindex = column;
_gcell = cell;
return "";
}
}
