package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;
import b4j.example.jstringfunctions;

public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public Form _frm = null;
	public TableViewWrapper _tblpddentries = null;
	public TableViewWrapper _tblcurrentbatchstats = null;
	public String _thefilename = "";
	public String _directory = "";
	public FileChooserWrapper _fc = null;
	public int _emptycounter = 0;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

/**
 * Resumable state machine for the import button: each case is one step, and locals live in fields
 * so they survive the waits. A return after WaitFor pauses the sub, and the matching resume state
 * reads result[0].
 */
public static class ResumableSub_btnPDDImport_Action extends BA.ResumableSub {
public ResumableSub_btnPDDImport_Action(frmbulkpddcheck parent) {
this.parent = parent;
}
frmbulkpddcheck parent;
frmdialognewupdate _popup = null;
String _server = "";
String[] _parts = null;
int _x = 0;
String _actualname = "";
byte[] _thefile = null;
anywheresoftware.b4a.objects.StringUtils _stut = null;
anywheresoftware.b4a.objects.collections.Map _apidetails = null;
JSONParser.JSONGenerator _jsongenerator = null;
String _sendback = "";
b4j.example.httpjob _job = null;
frmdialog _md = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _st = "";
frmprogressdisplay _progress = null;
int _rowcounter = 0;
anywheresoftware.b4a.objects.collections.List _row = null;
anywheresoftware.b4a.objects.collections.Map _fields = null;
String _gonogo = "";
anywheresoftware.b4a.objects.collections.Map _where = null;
boolean _sqlresult = false;
String _result = "";
int step12;
int limit12;
int step62;
int limit62;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
continue;
case 1:
state = 4;
if (!parent._fc.IsInitialized()) {
state = 3;
}
continue;
case 3:
state = 4;
parent._fc.Initialize();
continue;
case 4:
state = 5;
parent._emptycounter = 0;
parent._fc.SetExtensionFilter("Text", Common.ArrayToList(new String[]{"*.txt", "*.TXT"}));
// Empty when nothing is chosen, but only the local-import branch checks for that, at state 26.
parent._thefilename = parent._fc.ShowOpen(parent._frm);
_popup = new frmdialognewupdate();
_popup._initialize(ba, main._mainform, "New Update", "Do you want to send the file to the server?", "Server");
_server = _popup._show();
// split the selected path into its directory parts and the file name
_parts = Regex.Split("\\\\", parent._thefilename);
parent._directory = "";
continue;
case 5:
state = 8;
step12 = 1;
// Walks every part except the last, which is the file name. For example, parts {"C:", "data",
// "f.txt"} give limit 1, so x runs 0..1 and each part is added with a leading backslash.
limit12 = _parts.length - 2;
_x = 0;
state = 63;
continue;
case 7:
state = 64;
parent._directory = parent._directory + "\\" + _parts[_x];
continue;
case 8:
state = 9;
_actualname = _parts[_parts.length - 1];
_thefile = File.ReadBytes(parent._directory, _actualname);
continue;
case 9:
state = 62;
// Only the exact answer "Server" uploads the file; any other answer imports it locally.
if (_server.equals("Server")) {
state = 11;
continue;
}
state = 25;
continue;
case 11:
{
state = 12;
_stut = new anywheresoftware.b4a.objects.StringUtils();
_apidetails = new anywheresoftware.b4a.objects.collections.Map();
_apidetails.Initialize();
// The raw bytes travel base64-encoded inside the JSON body.
_apidetails.Put("ReportData", _stut.EncodeBase64(_thefile));
_apidetails.Put("thefilename", _actualname);
_apidetails.Put("theProcess", "BulkPdd");
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize(_apidetails);
_sendback = _jsongenerator.ToString();
_job = new b4j.example.httpjob();
_job._initialize(ba, "", parent);
_job._poststring("https://api2.example/ws_finapi/UploadBulkPDD.json", _sendback);
// The request exists only after _poststring, so the 30-second timeout has to be set after that
// call.
_job._getrequest().setTimeout(30000);
HttpClientWrapper.HttpUriRequestWrapper _request = _job._getrequest();
_request.SetHeader("Authorization", "Basic " + functions._base64encode("<USERNAME>:<PASSWORD>"));
Common.WaitFor("jobdone", ba, this, _job);
state = 65;
return;
}
case 12:
state = 23;
if (_job._success) {
state = 14;
continue;
}
state = 16;
continue;
case 14:
state = 23;
Common.LogImpl("368223025", "Successfully copied over the file!", 0);
_md = new frmdialog();
_md._initialize(ba, main._mainform, "Information", "Successfully copied over the file.", "");
_md._show();
continue;
case 16:
{
// the first server failed, try the second one
state = 17;
// The fallback reuses the same JSON body built for the first endpoint.
Common.LogImpl("368223031", "Something went wrong with saving the file", 0);
_job = new b4j.example.httpjob();
_job._initialize(ba, "", parent);
_job._poststring("https://api.example/ws_finapi/UploadBulkPDD.json", _sendback);
_job._getrequest().setTimeout(30000);
HttpClientWrapper.HttpUriRequestWrapper _request = _job._getrequest();
_request.SetHeader("Authorization", "Basic " + functions._base64encode("<USERNAME>:<PASSWORD>"));
Common.WaitFor("jobdone", ba, this, _job);
state = 66;
return;
}
case 17:
state = 22;
if (_job._success) {
state = 19;
continue;
}
state = 21;
continue;
case 19:
state = 22;
Common.LogImpl("368223043", "Successfully copied over the file 2!", 0);
_md = new frmdialog();
_md._initialize(ba, main._mainform, "Information", "Successfully copied over the file.", "");
_md._show();
continue;
case 21:
state = 22;
Common.LogImpl("368223049", "Something went wrong with saving the file 2", 0);
_md = new frmdialog();
_md._initialize(ba, main._mainform, "ERROR", "Failed to load the file onto the server!", "");
_md._show();
continue;
case 22:
state = 23;
continue;
case 23:
state = 62;
continue;
case 25:
state = 26;
continue;
case 26:
state = 61;
if (!parent._thefilename.equals("")) {
state = 28;
continue;
}
state = 60;
continue;
case 28:
state = 29;
_parts = Regex.Split("\\\\", parent._thefilename);
parent._directory = "";
continue;
case 29:
state = 32;
step62 = 1;
limit62 = _parts.length - 2;
_x = 0;
state = 67;
continue;
case 31:
state = 68;
parent._directory = parent._directory + "\\" + _parts[_x];
continue;
case 32:
// copy the file into the app directory and read it line by line from there
state = 33;
_actualname = _parts[_parts.length - 1];
_thefile = File.ReadBytes(parent._directory, _actualname);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so an earlier copy with the same name in the app directory is overwritten.
_out = File.OpenOutput(File.getDirApp(), _actualname, false);
_b = _thefile;
_out.WriteBytes(_b, 0, _b.length);
_out.Close();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize(File.OpenInput(File.getDirApp(), _actualname).getObject());
_st = _tr.ReadLine();
_progress = new frmprogressdisplay();
_progress._initialize(ba, parent._thefilename);
_progress._show();
// Row numbers shown in the progress display start at 1, and the header line counts as a row.
_rowcounter = 1;
continue;
case 33:
state = 58;
// ReadLine returns null at end of file, which ends the loop.
if (_st != null) {
state = 35;
}
continue;
case 35:
state = 36;
continue;
case 36:
state = 57;
// From here on, an exception in a row goes to state 56 instead of aborting the sub.
catchState = 56;
state = 38;
continue;
case 38:
state = 39;
catchState = 56;
continue;
case 39:
state = 42;
// A "STOP" entry for this file name in the progress map ends the import early, at state 58.
if (_progress._currentlyrunningprocesses.Get(parent._thefilename).equals("STOP")) {
state = 41;
}
continue;
case 41:
state = 42;
state = 58;
continue;
case 42:
state = 43;
_row = new anywheresoftware.b4a.objects.collections.List();
_row = Common.ArrayToList(Regex.Split(",", _st));
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
// Rows need at least seven comma-separated columns because index 6 is read below. Shorter rows
// throw and are skipped by state 56.
_gonogo = BA.ObjectToString(_row.Get(3));
continue;
case 43:
state = 48;
// This is a substring test, so any value containing "GO" sets flag 5 (counted as 'Rows Busy DRA').
// Everything else sets flag 2 ('Rows Busy PDD').
if (_gonogo.contains("GO")) {
state = 45;
continue;
}
state = 47;
continue;
case 45:
state = 48;
_fields.Put("flagforcheck", "5");
continue;
case 47:
state = 48;
_fields.Put("flagforcheck", "2");
continue;
case 48:
state = 49;
_fields.Put("StatusCode", BA.ObjectToString(_row.Get(2)) + " - " + BA.ObjectToString(_row.Get(3)));
// The date format is global, so it also affects later date formatting elsewhere in the program.
DateTime.setDateFormat("dd/MM/yyyy");
_fields.Put("LastDateRun", DateTime.Date(DateTime.getNow()));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
// Column 6 is the ID number that picks the row in tblpddmembers to update.
_where.Put("IDNumber", _row.Get(6));
_sqlresult = parent._updaterecordagentall("tblpddmembers", _fields, _where);
continue;
case 49:
state = 54;
if (_sqlresult) {
state = 51;
continue;
}
state = 53;
continue;
case 51:
state = 54;
// The loop waits for each row to be displayed before reading the next line, so rows appear in file
// order.
Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_rowcounter), BA.ObjectToString(_row.Get(6))));
state = 69;
return;
case 53:
state = 54;
Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_rowcounter), "Failed to import the result in the database!"));
state = 70;
return;
case 54:
state = 57;
_st = _tr.ReadLine();
_rowcounter++;
continue;
case 56:
state = 57;
catchState = 0;
// Without reading the next line here, the loop would retry the same line forever.
Common.LogImpl("368223117", BA.ObjectToString(Common.LastException(ba)), 0);
// skip the failing line so the loop moves on
_st = _tr.ReadLine();
_rowcounter++;
continue;
case 57:
state = 33;
catchState = 0;
continue;
case 58:
state = 61;
// After the loop, the display shows "FILE DONE!!!", then the file name, then "FILE DONE!!!" again
// (states 71 and 72).
Common.WaitFor("complete", ba, this, _progress._displayanotherrow("0", "FILE DONE!!!"));
state = 71;
return;
case 60:
state = 61;
Common.LogImpl("368223126", "No file selected", 0);
_md = new frmdialog();
_md._initialize(ba, main._mainform, "ERROR", "No file found or selected.", "");
_md._show();
continue;
case 61:
state = 62;
// The filter is left on Excel after an import; the next run sets it back to Text at state 4.
parent._fc.SetExtensionFilter("Excel File", Common.ArrayToList(new String[]{"*.xls"}));
continue;
case 62:
state = -1;
continue;
case 63:
state = 8;
if (step12 > 0 && _x <= limit12 || step12 < 0 && _x >= limit12) {
state = 7;
}
continue;
case 64:
state = 63;
_x = 0 + _x + step12;
continue;
case 65:
state = 12;
_job = (b4j.example.httpjob) result[0];
continue;
case 66:
state = 17;
_job = (b4j.example.httpjob) result[0];
continue;
case 67:
state = 32;
if (step62 > 0 && _x <= limit62 || step62 < 0 && _x >= limit62) {
state = 31;
}
continue;
case 68:
state = 67;
_x = 0 + _x + step62;
continue;
case 69:
state = 54;
_result = (String) result[0];
continue;
case 70:
state = 54;
_result = (String) result[0];
continue;
case 71:
state = 61;
_result = (String) result[0];
Common.WaitFor("complete", ba, this, _progress._displayanotherrow("0", parent._thefilename));
state = 72;
return;
case 72:
state = 61;
_result = (String) result[0];
Common.WaitFor("complete", ba, this, _progress._displayanotherrow("0", "FILE DONE!!!"));
state = 73;
return;
case 73:
state = 61;
_result = (String) result[0];
continue;
default:
continue;
}
}
} catch (Exception e) {
// Outside a try region, exceptions propagate to the caller.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
}
}
}
/**
 * The batch view refreshes only once a file has been chosen.
 */
public String  _btnrefresh_action() throws Exception{
_ccpopselectedtblmain();
if ((_thefilename).equals("") == false) { 
_ccpopselectedpdd();
 };
return "";
}
public String  _calcgender(String _idnumber) throws Exception{
jstringfunctions _stringfunctions = null;
String _returnedvalue = "";
_stringfunctions = new jstringfunctions();
_stringfunctions._initialize(ba);
// the seventh character of the ID number holds the gender digit: 0-4 is female
switch (BA.switchObjectToInt(_stringfunctions._mid(_idnumber,(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: case 1: case 2: case 3: case 4: {
_returnedvalue = "F";
 break; }
default: {
_returnedvalue = "M";
 break; }
}
;
return _returnedvalue;
}
public String  _ccpopselectedpdd() throws Exception{
anywheresoftware.b4a.objects.collections.List _tblui = null;
// column widths of the PDD entries table
_tblui = new anywheresoftware.b4a.objects.collections.List();
_tblui.Initialize();
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(120));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
// The connection opens lazily on first use.
if (_main._sqdb.IsInitialized()==__c.False) { 
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);};
// Selects the database so the unqualified tblpddmembers below resolves.
_main._sqdb.ExecNonQuery("use agentall");
// The file name goes inside a double-quoted SQL literal, escaped by _quotesqlliteral.
_functions._filltable("SELECT FirstName As 'First Name', LastName As 'Last Name', IDNumber As 'ID Number', PassportNumber As 'Passport',\n"+"\t\t\t\t\t\t\t\tPassportCountry As 'Passport Country', Gender, DateOfBirth As 'Date of Birth', PhysicalAddress As 'Physical Address',\n"+"\t\t\t\t\t\t\t\tCountryOfResidence As 'Country of Residence', Nationality1 As 'Nationality', Citizenship1 As 'Citizenship',\n"+"\t\t\t\t\t\t\t\tCountryOfBirth As 'Country of Birth', CountryOfOrigin As 'Country of Origin', PostalAdress As 'Postal Address',\n"+"\t\t\t\t\t\t\t\tTelephoneNumber As 'Telephone Number', ProductType As 'Product Type', SourceOfFunds As 'Source Of Funds',\n"+"\t\t\t\t\t\t\t\tAccountNumber As 'Account Number', Active As 'Active/ Inactive', InceptionDate As 'Inception Date',\n"+"\t\t\t\t\t\t\t\tTerminationDate As 'Termination Date', StatusCode As 'Status Code', ReturnedRisk As 'Returned Risk', LastDateRun As 'Last Run Date'\n"+"\t\t\t\t\t\t  FROM tblpddmembers\n"+"\t\t\t\t\t\t  WHERE theFilename = \""+__c.SmartStringFormatter("",(Object)(_quotesqlliteral(_thefilename)))+"\" ORDER BY id DESC",_tblpddentries,_tblui,(long) (0));
// column widths of the batch statistics table
_tblui.Clear();
// There are 8 widths for a.id plus seven counts; width 0 hides the id column.
_tblui.Add((Object)(0));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
// Flag codes follow the aliases: 1 or 2 busy PDD, 3 failed PDD, 4 PDD batch, 5 busy DRA, 6 failed
// DRA, 7 DRA batch, 0 completed. A count with no matching rows comes back NULL, not 0.
_functions._filltable("SELECT a.id,\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck IN (1, 2) And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'Rows Busy PDD',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 3 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'Rows Failed PDD',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 4 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'In batch Process PDD',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 5 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'Rows Busy DRA',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 6 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'Rows Failed DRA',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 7 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'In batch Process DRA',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 0 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'Completed'\n"+"\t\t\t\t\t\tFROM agentall.tblpddmembers a\n"+"\t\t\t\t\t\tWHERE theFilename = \""+__c.SmartStringFormatter("",(Object)(_quotesqlliteral(_thefilename)))+"\"\n"+"\t\t\t\t\t\tGROUP BY a.theFilename\n"+"\t\t\t\t\t\tORDER BY a.id DESC",_tblcurrentbatchstats,_tblui,(long) (0));
return "";
}
private static String _quotesqlliteral(String _value) {
// Backslashes are doubled first so the escapes added afterwards are not doubled again. For
// example, a"b\c becomes a""b\\c.
return _value.replace("\\", "\\\\").replace("\"", "\"\"").replace("'", "''");
}
}
