package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Form behind a user record. Each _poplines method clears and refills one table with rows for the
 * record in _csidcode. Each quick-lookup handler fills its text field from a lookup dialog.
 */
public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public long _csidcode = 0L;
public TextInputControlWrapper.TextFieldWrapper _pos_moneyincard_form = null;
public TextInputControlWrapper.TextFieldWrapper _pos_cashdrop_form = null;
public TextInputControlWrapper.TextFieldWrapper _pos_cashup_form = null;
public TableViewWrapper _cluseradminprofile = null;
public TableViewWrapper _tbldocs = null;
public TableViewWrapper _tbltranses = null;
public TableViewWrapper _tblnotes = null;
public TableViewWrapper _clapplicationsecurity = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public List _lstmenus = null;
public main _main = null;
public functions _functions = null;

public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
public String  _poplinesclapplicationsecurity() throws Exception{
SQL.ResultSetWrapper _rs = null;
String _sqltext = "";
LabelWrapper _label2 = null;
int _col = 0;
List _widths = null;
List _titles = null;
// One entry per column, in column order. This list must have the same length as the titles passed
// to SetColumns, because the loop below indexes columns by its positions. A width of 0 hides the
// column but keeps its cell in each row.
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(100));
_widths.Add((Object)(150));
_widths.Add((Object)(150));
_widths.Add((Object)(70));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
try {
// Cleared before the query, so a failed query leaves the table empty rather than showing another
// record's rows.
_clapplicationsecurity.getItems().Clear();
_rs = new SQL.ResultSetWrapper();
_sqltext = ("SELECT * from clapplicationsecurity where userid= "+BA.NumberToString(_csidcode));
_rs = _main._sqdb.ExecQuery(_sqltext);
_titles = new List();
_titles.Initialize();
_titles.Add((Object)(_main._lt._dot("Application")));
_titles.Add((Object)("Form"));
_titles.Add((Object)("Permission"));
_titles.Add((Object)("Value"));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_clapplicationsecurity.SetColumns(_titles);
// columns with a width of 0 are hidden
final int limit = _widths.getSize()-1;
for (_col = 0; _col <= limit; _col++) {
_clapplicationsecurity.SetColumnWidth(_col,(double)(BA.ObjectToNumber(_widths.Get(_col))));
_clapplicationsecurity.SetColumnSortable(_col,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_col))) { 
_clapplicationsecurity.SetColumnVisible(_col,__c.False);
 }else {
_clapplicationsecurity.SetColumnVisible(_col,__c.True);
 };
 }
while (_rs.NextRow()) {
_label2 = new LabelWrapper();
_label2.Initialize(ba,"");
_label2.setStyle("-fx-text-fill: Blue;");
_label2.setText(_rs.GetString("SecurityValue"));
// Each row has exactly 11 cells to match the 11 columns. Column 3 holds a Label node, not text, so
// it shows in blue. The hidden cells carry SecurityType at index 4 and the row id at index 10.
_clapplicationsecurity.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("Application")),(Object)(_rs.GetString("ApplicationForm")),(Object)(_rs.GetString("SecurityDescription")),(Object)(_label2.getObject()),(Object)(_rs.GetString("SecurityType")),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3321781817",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Runs even when the query failed, because the catch above only logs the error.
_clapplicationsecurity.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinescluseradminprofile() throws Exception{
SQL.ResultSetWrapper _rs = null;
String _sqltext = "";
int _col = 0;
List _widths = null;
List _titles = null;
List _vars = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(250));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
try {
_vars = new List();
_vars.Initialize();
_vars.Add((Object)(_csidcode));
_rs = new SQL.ResultSetWrapper();
_cluseradminprofile.getItems().Clear();
// The id and adminprofileid go into hidden columns through _addrowcluseradminprofile, so only the
// Category text is visible.
_sqltext = ("\n"+
"\t\t\tSELECT\n"+
"\t\t\t  clfuneralpolicyadminprofiles.Code,\n"+
"\t\t\t  cluseradminprofile.id,\n"+
"\t\t\t  cluseradminprofile.adminprofileid\n"+
"\t\t\tFROM cluseradminprofile\n"+
"\t\t\t  INNER JOIN clfuneralpolicyadminprofiles\n"+
"\t\t\t    ON cluseradminprofile.adminprofileid = clfuneralpolicyadminprofiles.id\n"+
"\t\t\tWHERE cluseradminprofile.salesrepid = ?\n"+
"\t\t\tORDER BY clfuneralpolicyadminprofiles.Code");
// The record id is bound as a parameter here, unlike the clapplicationsecurity query, which builds
// it into the text.
_rs = _main._sqdb.ExecQuery2(_sqltext,_vars);
_titles = new List();
_titles.Initialize();
_titles.Add((Object)("Category"));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_cluseradminprofile.SetColumns(_titles);
final int limit = _widths.getSize()-1;
for (_col = 0; _col <= limit; _col++) {
_cluseradminprofile.SetColumnWidth(_col,(double)(BA.ObjectToNumber(_widths.Get(_col))));
_cluseradminprofile.SetColumnSortable(_col,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_col))) { 
_cluseradminprofile.SetColumnVisible(_col,__c.False);
 }else {
_cluseradminprofile.SetColumnVisible(_col,__c.True);
 };
 }
while (_rs.NextRow()) {
_addrowcluseradminprofile(_rs.GetString("Code"),_rs.GetString("adminprofileid"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3317653044",BA.ObjectToString(__c.LastException(ba)),0);
 };
_cluseradminprofile.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinesdocs() throws Exception{
SQL.ResultSetWrapper _rs = null;
String _sqltext = "";
int _col = 0;
List _widths = null;
List _titles = null;
List _vars = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(81));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
try {
_vars = new List();
_vars.Initialize();
_vars.Add((Object)(_csidcode));
_tbldocs.getItems().Clear();
_rs = new SQL.ResultSetWrapper();
_sqltext = "select id, f_Date,Description,ThefileName,Comment2 from clUsersFiles where mainid=? order by f_date desc";
_rs = _main._sqdb.ExecQuery2(_sqltext,_vars);
_titles = new List();
_titles.Initialize();
_titles.Add((Object)(_main._lt._dot("Date")));
_titles.Add((Object)(_main._lt._dot("Description")));
_titles.Add((Object)(_main._lt._dot("Description 2")));
_titles.Add((Object)(_main._lt._dot("File Name")));
_titles.Add((Object)(_main._lt._dot("View File")));
_titles.Add((Object)(""));
_tbldocs.SetColumns(_titles);
final int limit = _widths.getSize()-1;
for (_col = 0; _col <= limit; _col++) {
_tbldocs.SetColumnWidth(_col,(double)(BA.ObjectToNumber(_widths.Get(_col))));
_tbldocs.SetColumnSortable(_col,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_col))) { 
_tbldocs.SetColumnVisible(_col,__c.False);
 }else {
_tbldocs.SetColumnVisible(_col,__c.True);
 };
 }
while (_rs.NextRow()) {
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3318046255",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinesnotes() throws Exception{
SQL.ResultSetWrapper _rs = null;
int _col = 0;
List _widths = null;
List _titles = null;
List _vars = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(150));
_widths.Add((Object)(490));
_widths.Add((Object)(0));
try {
_vars = new List();
_vars.Initialize();
_vars.Add((Object)(_csidcode));
_rs = new SQL.ResultSetWrapper();
_tblnotes.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from clusernotes where accountid=? order by f_date desc",_vars);
_titles = new List();
_titles.Initialize();
_titles.Add((Object)(_main._lt._dot("Date")));
_titles.Add((Object)(_main._lt._dot("Comment")));
_titles.Add((Object)(""));
_tblnotes.SetColumns(_titles);
final int limit = _widths.getSize()-1;
for (_col = 0; _col <= limit; _col++) {
_tblnotes.SetColumnWidth(_col,(double)(BA.ObjectToNumber(_widths.Get(_col))));
_tblnotes.SetColumnSortable(_col,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_col))) { 
_tblnotes.SetColumnVisible(_col,__c.False);
 }else {
_tblnotes.SetColumnVisible(_col,__c.True);
 };
 }
while (_rs.NextRow()) {
_addrownotes(_rs.GetString("f_Date"),_rs.GetString("Note"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3321126437",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblnotes.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinestranses() throws Exception{
double _balance = 0;
SQL.ResultSetWrapper _rs = null;
int _col = 0;
List _widths = null;
List _titles = null;
List _vars = null;
// opening balance: all transactions before the user's start date
try {
// Sums DR minus CR for the _csidcode account before the start date of the clusers row whose id is
// _main._csuserid. Any exception leaves the opening balance at 0, and the table still fills.
_balance = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("Select sum(DRAmount)-sum(CRAmount) As tot from cluserstransactions , clusers where fdate < clusers.startdate and AccountCode="+BA.NumberToString(_csidcode)+" and clusers.id="+BA.NumberToString(_main._csuserid)),(double)(0));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_balance = (double)(0);
 };
// Cleared outside the second try, so the table is empty even if building the columns fails.
_tbltranses.getItems().Clear();
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(160));
_widths.Add((Object)(210));
_widths.Add((Object)(80));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_vars = new List();
_vars.Initialize();
_vars.Add((Object)(_main._cscurrentperiod));
_vars.Add((Object)(_main._csshopid));
_vars.Add((Object)(_csidcode));
try {
_titles = new List();
_titles.Initialize();
_titles.Add((Object)(_main._lt._dot("Source Document")));
_titles.Add((Object)(_main._lt._dot("Trans Description")));
_titles.Add((Object)(_main._lt._dot("Date")));
_titles.Add((Object)(_main._lt._dot("Debits")));
_titles.Add((Object)(_main._lt._dot("Credits")));
_titles.Add((Object)(_main._lt._dot("Total (DR)")));
_tbltranses.SetColumns(_titles);
final int limit = _widths.getSize()-1;
for (_col = 0; _col <= limit; _col++) {
_tbltranses.SetColumnWidth(_col,(double)(BA.ObjectToNumber(_widths.Get(_col))));
_tbltranses.SetColumnSortable(_col,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_col))) { 
_tbltranses.SetColumnVisible(_col,__c.False);
 }else {
_tbltranses.SetColumnVisible(_col,__c.True);
 };
 }
// Always the first row, even when the account has no transactions in range. Its six cells match
// the six columns, and only the Total (DR) column is filled.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(""),(Object)("Opening Balance"),(Object)(""),(Object)(""),(Object)(""),(Object)(_balance)}));
_rs = new SQL.ResultSetWrapper();
// Covers FDate from startdate up to but not including enddate, so it does not overlap the
// opening-balance range. GROUP BY SourceDocRef gives one row per source document, with DR and CR
// summed across its lines.
_rs = _main._sqdb.ExecQuery(("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM cluserstransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode="+BA.NumberToString(_csidcode)+" GROUP BY SourceDocRef ORDER BY FDate;  "));
while (_rs.NextRow()) {
// running balance
_balance = _balance+(double)(Double.parseDouble(_rs.GetString("DR")))-(double)(Double.parseDouble(_rs.GetString("CR")));
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("SourceDocRef")),(Object)(_rs.GetString("TransDescription")),(Object)(_rs.GetString("FDate")),(Object)(_rs.GetString("DR")),(Object)(_rs.GetString("CR")),(Object)(_functions._checkmoney(BA.NumberToString(_balance)))}));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3317915197",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _pos_cashdrop_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _key = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
_key = BA.ObjectToString(_r.RunMethod("getCode"));
// Acts only on KEY_RELEASED with the back-quote key. switchObjectToInt gives 0 on a match, and
// every other event or key falls to default and is ignored.
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// open the quick lookup and copy the chosen value into the field
frmquicklookup _f = new frmquicklookup();
_f._initialize(ba,_main._mainform,"pos_cashdrop_form",_lstmenus);
String _k = _f._show();
// An empty result, as from a cancelled lookup, leaves the field's current text unchanged.
if (!_k.equals("")) { 
_pos_cashdrop_form.setText(_k);
 };
 break; }
default:
 break;
}
 break;
default:
 break;
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3318373910",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _pos_cashup_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _key = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// Same back-quote lookup as the cash drop field, but for the pos_cashup_form lookup.
frmquicklookup _f = new frmquicklookup();
_f._initialize(ba,_main._mainform,"pos_cashup_form",_lstmenus);
String _k = _f._show();
if (!_k.equals("")) { 
_pos_cashup_form.setText(_k);
 };
 break; }
default:
 break;
}
 break;
default:
 break;
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3318308374",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _pos_moneyincard_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _key = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// Same back-quote lookup, but with the Vat Types lookup key.
frmquicklookup _f = new frmquicklookup();
_f._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
String _k = _f._show();
if (!_k.equals("")) { 
_pos_moneyincard_form.setText(_k);
 };
 break; }
default:
 break;
}
 break;
default:
 break;
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3318504982",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
}
