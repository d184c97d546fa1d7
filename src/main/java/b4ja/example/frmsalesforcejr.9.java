/*
 * Drives a form for one sales rep, whose id is held in _csid. The search button sets that id, and
 * other buttons then act on it or on the selected transaction. Those buttons print an audit
 * workbook or a source-document report, open documents stored as database blobs, set a supervision
 * date, or upload and view a cancellation form. Each of these actions then calls
 * _buttonpressauditupdate, which writes a change row tied to _csid and reloads the change list, so
 * _csid should be set by a search first; until then it is 0.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;
import javafx.scene.control.Button;

/**
 * Event handlers in this class are invoked by the runtime through ba and share state only through
 * the fields below and the _main, _functions and _dbutils modules.
 */
public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public JFX _fx = null;
	/**
	 * Id of the rep on screen; 0 until a search returns a positive id, and used as the key for
	 * every audit row and upload.
	 */
	public long _csid = 0L;
	public TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
	/**
	 * The first column of the selected row holds the transaction reference that the report buttons
	 * act on.
	 */
	public TableViewWrapper _tbltranses = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

/**
 * Opens the search form modally with the caption "Juristic Rep" and waits for the id it returns;
 * for example a return of 42 sets _csid to 42 and reloads the form, while 0 or less leaves the
 * current rep unchanged.
 */
public String  _btnsearch_click() throws Exception{
long _returneddetails = 0L;
frmsalesforcesearch _frm = null;
_frm = new frmsalesforcesearch();
_frm._initialize(ba,"Juristic Rep");
_returneddetails = _frm._show(anywheresoftware.b4a.keywords.Common.True);
if (_returneddetails>0) { 
_csid = _returneddetails;
_ccpopselected();
 };
return "";
}
public String  _btnshowaudit_action() throws Exception{
String _t = "";
anywheresoftware.b4a.objects.collections.Map _param = null;
// Read before the try block, so a failure here reaches the caller instead of being logged.
_t = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
try { 
_param = new anywheresoftware.b4a.objects.collections.Map();
_param.Initialize();
_param.Put((Object)("Reference"),(Object)(_t));
// If the workbook call throws, the catch logs it and no audit row is written, because the audit
// call comes after it.
main._md_reps._printexcel(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"TransactionAudit",_param,anywheresoftware.b4a.keywords.Common.True);
_buttonpressauditupdate("New Audit Document","New File","New File");
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("322020107",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Maps the two-character prefix of the selected reference to a report name and its parameter map,
 * prints it as a PDF, then writes an audit row. The inner try logs a fixed "report failed" text
 * for building or printing errors, and the outer try logs failures in reading the selection.
 */
public String  _btnshowsoursedoc_action() throws Exception{
String _t = "";
String _reporttodgenerate = "";
List _sql1 = null;
SQL.ResultSetWrapper _rs1 = null;
jstringfunctions _jstring = null;
anywheresoftware.b4a.objects.collections.Map _param = null;
String _customer = "";
String _fname = "";
try { 
_t = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
try { 
_param = new anywheresoftware.b4a.objects.collections.Map();
_param.Initialize();
_jstring = new jstringfunctions();
_jstring._initialize(ba);
_reporttodgenerate = "";
// The first two characters of the reference select the report
switch (BA.switchObjectToInt(_jstring._left(_t,(long) (2)),"CI","IA","CD","CJ","DJ","CB","ST","IW","GJ","SI","IJ","SD","DJ")) {
// "CI" reference: the customer id on the sale picks a variant. An id of "0", or a customer whose
// CashCustomer is "Cash", gets the cash invoice layout; any other customer gets the account layout
// plus an interest rate. If no sale row matches, only RefId is set and the report name stays
// empty.
case 0: 
try { 
_sql1 = new List();
_sql1.Initialize();
_sql1.Add((Object)(_t));
// The reference is bound as the LIKE pattern with no wildcards added, so it matches that reference
// as written.
_rs1 = _main._sqdb.ExecQuery2("SELECT Customer from tblsales WHERE (((tblsales.Reference) like?)); ",_sql1);
if (_rs1.NextRow()) { 
_param.Put((Object)("RefId"),(Object)(_t));
if ((_rs1.GetString("Customer")).equals(BA.NumberToString(0))) { 
_reporttodgenerate = _main._cssalesinvoicename+"Cash";
 }else {
_customer = _main._sqdb.ExecQuerySingleResult("select CashCustomer from clcustomers where id="+_rs1.GetString("Customer"));
if ((_customer).equals("Cash")) { 
_reporttodgenerate = _main._cssalesinvoicename+"Cash";
 }else {
try { 
// parseDouble throws when the setting is missing or not numeric, and the catch then sends an
// interest of 0.
_param.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
_param.Put((Object)("interest"),(Object)(0));
 };
_reporttodgenerate = _main._cssalesinvoicename;
 };
 };
 }else {
_param.Put((Object)("RefId"),(Object)(_t));
 };
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
// Even when the lookup fails, the report still receives the reference.
_param.Put((Object)("RefId"),(Object)(_t));
 };
 break;
case 1: 
// Stock variance captions are each fetched through _main._lt._getini with the English text as both
// arguments, and the report gets whatever that lookup returns.
_reporttodgenerate = "rptStockVarianceReport";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
_param.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_param.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_param.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_param.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_param.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_param.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_param.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_param.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_param.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_param.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_param.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
 break;
case 2: 
_reporttodgenerate = "rptCashUp";
_param.Put((Object)("RefId"),(Object)(_t));
 break;
case 3: 
_reporttodgenerate = "rptJournals_Supplier";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
case 4: 
_reporttodgenerate = "rptJournals_Customer";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
case 5: 
// Cash book references pass both the reference and a full set of column captions fetched the same
// way.
_reporttodgenerate = "rptCashBook";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
_param.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_param.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_param.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_param.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_param.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_param.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_param.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_param.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_param.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_param.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_param.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_param.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_param.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_param.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
 break;
case 6: 
_reporttodgenerate = "rptTransferOut";
_param.Put((Object)("RefId"),(Object)(_t));
 break;
case 7: 
_reporttodgenerate = "rptWaste";
_param.Put((Object)("RefId"),(Object)(_t));
 break;
case 8: 
_reporttodgenerate = "rptJournals";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
case 9: 
_reporttodgenerate = "rptSupplierDelivery";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
case 10: 
_reporttodgenerate = "rptJournals_Inventory";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
case 11: 
_reporttodgenerate = "rptSupplierReturns";
_param.Put((Object)("RefId"),(Object)(_t));
 break;
case 12: 
_reporttodgenerate = "rptJournals_Customer";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
default: 
// Any prefix not listed falls through to the generic report keyed by RefId.
_reporttodgenerate = "rptGeneric";
_param.Put((Object)("RefId"),(Object)(_t));
 break;
}
;
// Today's date with separators stripped is used as the output file name
_fname = "";
_fname = _functions._gettodaysdate();
// Stripping dashes, dots, spaces and colons turns the date-time text into a run of digits usable
// in a file name.
_fname = _fname.replace("-","").replace(".","").replace(" ","").replace(":","");
// The file name is the timestamp alone, and the report's output format is PDF.
_functions._printreport(_reporttodgenerate,anywheresoftware.b4a.keywords.Common.True,_param,_fname,"PDF");
// The report name is recorded as both the old and the new value, since nothing was changed.
_buttonpressauditupdate("View Source Document",_reporttodgenerate,_reporttodgenerate);
 } 
       catch (Exception e119) {
			ba.setLastException(e119);
anywheresoftware.b4a.keywords.Common.LogImpl("319988612","report failed",0);
 };
 } 
       catch (Exception e122) {
			ba.setLastException(e122);
anywheresoftware.b4a.keywords.Common.LogImpl("319988615",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _btnsupervisioncompleteddate_click() throws Exception{
try { 
_functions._selectdate(_supervisioncompleteddate);
_supervisioncompleteddate.setText(_functions._onlydate(_supervisioncompleteddate.getText()));
_buttonpressauditupdate("Supervision completion Date button clicked","Supervision Date","Supervision Date");
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("323265286",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * One handler shared by several view buttons: Sender tells which one was pressed, and its tag is
 * the document row id. When the row exists, its blob is written to the temp folder and opened in
 * the system's default viewer.
 */
public String  _btnview_action() throws Exception{
ButtonWrapper _btn = null;
SQL.ResultSetWrapper _rs = null;
byte[] _jb1 = null;
String _fname = "";
File.OutputStreamWrapper _out = null;
_btn = new ButtonWrapper();
// The button's tag holds the id of the stored document
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(_btn,(Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_rs = _main._sqdb.ExecQuery("select * from clsalesrepauditsdocs where id = "+BA.ObjectToString(_btn.getTag()));
if (_rs.NextRow()) {
try { 
_jb1 = _rs.GetBlob("DocData");
_fname = "";
_fname = _functions._gettodaysdate();
_fname = _fname.replace("-","").replace(".","").replace(" ","").replace(":","");
// Write the blob to a temp file and open it with the system viewer
_out = File.OpenOutput(File.getDirTemp(),_fname+_rs.GetString("DocumentName"),anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_jb1,(int) (0),_jb1.length);
_out.Close();
_fx.ShowExternalDocument(File.GetUri(File.getDirTemp(),_fname+_rs.GetString("DocumentName")));
_buttonpressauditupdate("Viewing document",_rs.GetString("DocumentName"),_rs.GetString("DocumentName"));
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("319529748",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
// Closed whether or not a row was found, and also after a failed write, since the catch does not
// return.
_rs.Close();
return "";
}
/**
 * Writes one row to clSalesRepsChanges describing a button action for the current rep, with who
 * did it and when. Old and new values pass through _functions._checkempty with "" as the fallback.
 */
public String  _buttonpressauditupdate(String _changestext,String _old,String _newdata) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m8 = null;
_m8 = new anywheresoftware.b4a.objects.collections.Map();
_m8.Initialize();
_m8.Put((Object)("repid"),(Object)(_csid));
_m8.Put((Object)("changesMadeTo"),(Object)(_changestext));
_m8.Put((Object)("OldValue"),(Object)(_functions._checkempty(_old,"")));
_m8.Put((Object)("NewValue"),(Object)(_functions._checkempty(_newdata,"")));
// DateTime's date format is process-wide, so this also changes how any later DateTime.Date call
// elsewhere formats dates.
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_m8.Put((Object)("ChangeDate"),(Object)(DateTime.Date(DateTime.getNow())));
_m8.Put((Object)("ChangedBy"),(Object)(_main._csusername));
// Refresh the audit list only when the change record was stored
if (_dbutils._insertsingle("clSalesRepsChanges",_m8,anywheresoftware.b4a.keywords.Common.False)) { 
_poplinesrepauditchanges();
 };
return "";
}
public String  _cancellationform_click() throws Exception{
// Uploads a .pdf for the current rep's record in clsalesreps under the "CancellationForm" field;
// the audit row is written next without checking how the upload went.
_functions._uploaddocument("CancellationForm",".pdf",_csid,"clsalesreps");
_buttonpressauditupdate("CancellationForm","Changed File","Changed File");
return "";
}
public String  _cancellationformv_click() throws Exception{
// Opens the stored "CancellationForm" document through _showdoc.
_showdoc("CancellationForm");
return "";
}
}
