/*
 * Runs a JavaFX form that brings member spreadsheets into the tblpddmembers table and moves each
 * row through export and import steps by changing its flagforcheck value. Button handlers pick a
 * file, set one of the mode flags _checkusers, _newfile or _newdra, and start an asynchronous
 * workbook load; Book_Ready then hands the first sheet to the matching resumable sub. Export
 * handlers select rows by file name, write tilde- or comma-separated files under the application
 * folder and re-flag each row, while import handlers read returned files and write results back.
 * The resumable subs are state machines that pause on progress-window rows and HTTP jobs, sharing
 * _thefilename, _emptycounter and the connection held in main._sqdb.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;
import b4j.example.jstringfunctions;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;

public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of the class: it is loaded from the class by the
     * first instance to initialize, then handed to each new FxBA so later instances skip the
     * reflection scan.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates ba only when the instance has none yet, then runs class_globals, which builds the
     * field objects. Every field below that starts as null gets its object there, so nothing may
     * touch _pnl, _fc or _book before this has run.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmbulkpddcheck", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode class_globals is reached through reflection; otherwise ba raises it as an
        // event. Either path must finish before _initialize loads the layout into _pnl.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmbulkpddcheck.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Outer panel that receives the loaded layout; its resize event reaches pnl_resize through
 * callSub, which keeps _pnlmain the same size.
 */
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Owner window passed to every file chooser dialog; the window actually shown by _show is
 * main._mainform.
 */
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Batch list with one row per distinct file name, filled by ccpopselectedtblmain; clicking a row
 * selects the batch whose rows go into _tblpddentries and whose counts go into
 * _tblcurrentbatchstats.
 */
public TableViewWrapper _tblmain = null;
public TableViewWrapper _tblpddentries = null;
public TableViewWrapper _tblcurrentbatchstats = null;
/**
 * Bare name of the chosen file. Besides naming output files, it is the key of every progress
 * window and of the STOP check, and the value matched against theFileName in the export and
 * statistics queries, so changing it mid-run changes all three.
 */
public String _thefilename = "";
/**
 * Folder rebuilt from the chosen path by joining every part except the last with backslashes, so
 * it always begins with a backslash.
 */
public String _directory = "";
/**
 * One chooser shared by all handlers; each handler sets its own extension filter, so a later
 * dialog shows whichever filter was set last.
 */
public anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
/**
 * Workbook loaded with the event prefix "book"; its asynchronous load reports back through
 * _book_ready.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper _book = null;
/**
 * Filled by Book_Ready with sheet name to sheet object for the workbook last loaded.
 */
public anywheresoftware.b4a.objects.collections.Map _sheets = null;
    // File extensions that may be uploaded or stored
    public anywheresoftware.b4a.objects.collections.Map _contenttypes = null;
/**
 * Only the keys of these maps are consulted, through ContainsKey on the extension from
 * getextension. The lookup is case-sensitive, so a file named "LIST.XLS" with extension "XLS" is
 * not accepted.
 */
public anywheresoftware.b4a.objects.collections.Map _dracontenttypes = null;
/**
 * Mode flags read by Book_Ready in the order _checkusers, _newfile, _newdra: the first one set
 * decides which sub handles the sheet and is cleared after that sub starts. Handlers set their
 * flag before starting the load.
 */
public boolean _checkusers = false;
public boolean _newfile = false;
public boolean _newdra = false;
/**
 * Count of consecutive rows without a usable ID, shared by every row loop. Handlers reset it to 0
 * when they start, and the sheet loops stop when it reaches 10.
 */
public int _emptycounter = 0;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;

/**
 * Called when the load started by InitializeAsync finishes; the sub below returns control here at
 * its first Sleep.
 */
public void _book_ready(final boolean _success) throws Exception{
ResumableSub_Book_Ready rsub = new ResumableSub_Book_Ready(this,_success);
rsub.resume(ba, null);
}
/**
 * State machine for Book_Ready: state holds where to continue, catchState where an exception goes,
 * and _i, step3 and limit3 carry the sheet loop across each Sleep.
 */
public static class ResumableSub_Book_Ready extends BA.ResumableSub {
public ResumableSub_Book_Ready(b4ja.example.frmbulkpddcheck parent,boolean _success) {
this.parent = parent;
this._success = _success;
}
b4ja.example.frmbulkpddcheck parent;
boolean _success;
int _i = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper _sheet = null;
b4ja.example.frmdialog _md = null;
int step3;
int limit3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 24;
// A failed load only writes a log line; no dialog is shown and the mode flags stay as they were,
// so the next successful load still sees them.
if (_success) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
// Reinitializing empties the map so it describes only this workbook.
parent._sheets.Initialize();
 if (true) break;

case 4:
// loop over every sheet of the workbook
this.state = 21;
step3 = 1;
// limit3 is the last sheet index: with three sheets _i runs 0, 1, 2; a workbook with no sheets
// goes straight to the end.
limit3 = parent._book.getNumberOfSheets()-1;
_i = 0 ;
this.state = 25;
if (true) break;

case 6:
this.state = 7;
_sheet = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
_sheet = parent._book.GetSheet(_i);
// Sheets are stored by name, so two sheets with the same name keep only the later one in the map.
parent._sheets.Put(_sheet.getName(),_sheet.getObject());
// Pauses 3000 ms and resumes at state 27; a three-sheet workbook therefore takes at least nine
// seconds, and other UI events run during each pause.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,3000);
this.state = 27;
return;
case 27:
this.state = 7;
;
 if (true) break;

case 7:
// enter the try block; failures go to state 19
this.state = 20;
this.catchState = 19;
this.state = 9;
 if (true) break;

case 9:
this.state = 10;
this.catchState = 19;
;
 if (true) break;

case 10:
this.state = 17;
// Only the first flag set in this order runs. Because each branch clears its flag right after the
// call, only the first sheet of a workbook is processed; later sheets are stored and slept over.
if (parent._checkusers) { 
this.state = 12;
;}else if(parent._newfile) { 
this.state = 14;
}else if(parent._newdra) { 
this.state = 16;
}if (true) break;

case 12:
this.state = 17;
// checkuserexists returns as soon as its own sub first waits, so this flag is cleared while the
// sheet is still being read.
parent._checkuserexists(_sheet);
parent._checkusers = Common.False;
 if (true) break;

case 14:
this.state = 17;
// The wrapper returned by insertsheetintotable is not waited on here, so rows keep being processed
// after the flag is cleared and the next sheet's Sleep begins.
parent._insertsheetintotable(_sheet);
parent._newfile = Common.False;
 if (true) break;

case 16:
this.state = 17;
// Same pattern for DRA results: the sub runs on across its own waits after _newdra is cleared.
parent._insertdraresults(_sheet);
parent._newdra = Common.False;
 if (true) break;

case 17:
this.state = 20;
;
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
// Exceptions thrown while dispatching a sheet land here; after the dialog the loop goes on to the
// next sheet index.
anywheresoftware.b4a.keywords.Common.LogImpl("367371030","Bad sheet",0);
_md = new b4ja.example.frmdialog();
_md._initialize(ba,main._mainform,"ERROR","Something went wrong with uploading the file.","");
_md._show();
 if (true) break;

case 20:
this.state = 26;
this.catchState = 0;
;
 if (true) break;

case 21:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.LogImpl("367371037","Error Loading File - sheet.",0);
 if (true) break;

case 24:
this.state = -1;
;
 if (true) break;

case 25:
this.state = 21;
// Loop test for the sheet loop; with step 1 only the _i <= limit3 half can be true.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 6;
if (true) break;

case 26:
this.state = 25;
// Advances to the next sheet index and returns to the test at state 25.
_i = ((int)(0 + _i + step3)) ;
if (true) break;
}
        } catch (Exception e) {
            // hand the exception to the active catch state, if any
            if (this.catchState == 0) throw e;
            this.state = this.catchState;
            // Stored so the handler state can read it through LastException.
            ba.setLastException(e);
        }
    }
}
}
/**
 * Exports every member row, not just the selected file's, into one tilde-separated baseline text
 * file per day under DirApp\Baseline, marking each row as it is written.
 */
public void _btnbaselineexport_action() throws Exception{
ResumableSub_btnBaseLineExport_Action rsub = new ResumableSub_btnBaseLineExport_Action(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnBaseLineExport_Action extends BA.ResumableSub {
public ResumableSub_btnBaseLineExport_Action(b4ja.example.frmbulkpddcheck parent) {
this.parent = parent;
}
b4ja.example.frmbulkpddcheck parent;
SQL.ResultSetWrapper _specificfileentries = null;
String _errormessage = "";
int _rowcounter = 0;
b4ja.example.frmprogressdisplay _progress = null;
String _body = "";
b4j.example.jstringfunctions _sf = null;
String _txtfilename = "";
String _olderlines = "";
anywheresoftware.b4a.objects.collections.Map _fields = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
;
 if (true) break;

case 1:
this.state = 4;
// Opens the shared connection when it was never opened or another sub closed it.
if (parent._main._sqdb.IsInitialized()==Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._main._sqdb.Initialize2(parent._dbutils._csconector,parent._dbutils._csconstring,parent._dbutils._csuser,parent._dbutils._cspassword);
 if (true) break;

case 4:
this.state = 5;
// Selects the agentall database on the shared connection, since the query below names the table
// without a database.
parent._main._sqdb.ExecNonQuery("use agentall");
_specificfileentries = new SQL.ResultSetWrapper();
// No WHERE clause: every row of tblpddmembers is exported, whichever file it came from.
_specificfileentries = parent._main._sqdb.ExecQuery("SELECT * FROM tblpddmembers");
_errormessage = "";
_rowcounter = (int) (1);
parent._emptycounter = (int) (0);
_progress = new b4ja.example.frmprogressdisplay();
// The progress window is keyed by _thefilename; the STOP check below reads the entry under the
// same key.
_progress._initialize(ba,parent._thefilename);
_progress._show();
 if (true) break;

case 5:
// one pass per member row
this.state = 43;
// NextRow advances the cursor; false ends the loop at state 43, which shows the closing messages
// and closes the result set.
if (_specificfileentries.NextRow()) this.state = 7;
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 11;
// A "STOP" value stored for this file name in the progress window's process map ends the export
// before this row; rows already written keep their new flag.
if ((_progress._currentlyrunningprocesses.Get((Object)(parent._thefilename)).equals((Object)("STOP")))) { 
this.state = 10;
}if (true) break;

case 10:
// the run was stopped: leave the loop
this.state = 11;
this.state = 43;
 if (true) break;

case 11:
this.state = 12;
_body = "";
// Builds one line of fields separated by ~ in a fixed column order; empty strings hold the places
// of columns with no source value, so adding or removing one ~ shifts every later column.
_body = _specificfileentries.GetString("FirstName")+"~";
_body = _body+_specificfileentries.GetString("LastName")+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("IDNumber"),"")+"~";
_body = _body+""+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("Gender"),"")+"~";
 if (true) break;

case 12:
// members without an ID number are written with their passport details
this.state = 17;
// The length is turned into text and back into a number, so a null IDNumber counts as length 0 and
// takes the passport branch.
if (BA.ObjectToNumber(parent._functions._checknull(BA.NumberToString((_specificfileentries.GetString("IDNumber") == null ? 0 : _specificfileentries.GetString("IDNumber").length())),""))>0) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
_body = _body+""+"~";
_body = _body+""+"~";
parent._emptycounter = (int) (0);
 if (true) break;

case 16:
this.state = 17;
_body = _body+_specificfileentries.GetString("PassportNumber")+"~";
_body = _body+parent._functions._checkempty(_specificfileentries.GetString("PassportCountry"),"EU")+"~";
parent._emptycounter = (int) (0);
 if (true) break;

case 17:
this.state = 18;
_body = _body+_specificfileentries.GetString("DateOfBirth")+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("PhysicalAddress"),"")+"~";
_body = _body+_specificfileentries.GetString("CountryOfResidence")+"~";
_body = _body+_specificfileentries.GetString("Nationality1")+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("CountryOfBirth"),"ZA")+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("PostalAdress"),"")+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
// Fixed literal values sit at set positions in the line; columns are identified only by position,
// so keep them in place when editing.
_body = _body+"Other"+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+"New business"+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+"Policy Owner"+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+"Other"+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+_specificfileentries.GetString("AccountNumber")+"~";
_body = _body+"FUN"+"~";
_body = _body+"GRU"+"~";
_body = _body+"L"+"~";
_body = _body+"P"+"~";
_body = _body+""+"~";
_body = _body+""+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("Active"),"A")+"~";
// Changes the global date format; it stays dd/MM/yyyy for every later DateTime.Date call in the
// program until something sets it again.
DateTime.setDateFormat("dd/MM/yyyy");
// Inception date goes through checknull with today's date in dd/MM/yyyy as the second argument.
_body = _body+parent._functions._checknull(_specificfileentries.GetString("InceptionDate"),DateTime.Date(DateTime.getNow()))+"~";
// The last field has no trailing ~.
_body = _body+parent._functions._checknull(_specificfileentries.GetString("TerminationDate"),"");
 if (true) break;

case 18:
this.state = 38;
if (_errormessage.equals((Object)(""))) { 
this.state = 20;
}else {
this.state = 37;
}if (true) break;

case 20:
this.state = 21;
_sf = new b4j.example.jstringfunctions();
_sf._initialize(ba);
DateTime.setDateFormat("ddMMyyyy");
// The file name uses the ddMMyyyy format set just above, so there is one file per day and a second
// export on the same day appends to it.
_txtfilename = "BaseLine_"+DateTime.Date(DateTime.getNow())+"_.txt";
_txtfilename = _txtfilename.replace("-","_");
_txtfilename = _txtfilename.replace(" ","_");
_txtfilename = _txtfilename.replace("&","_");
_olderlines = "";
if (true) break;

case 21:
this.state = 30;
// Creates DirApp\Baseline once; a MakeDir failure is only logged in state 28 and the write below
// is still tried.
if (File.Exists(File.getDirApp(),"Baseline")==Common.False) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
// enter the try block; failures go to state 28
this.state = 29;
this.catchState = 28;
this.state = 26;
 if (true) break;

case 26:
this.state = 29;
this.catchState = 28;
;
File.MakeDir(File.getDirApp(),"Baseline");
 if (true) break;

case 28:
this.state = 29;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("368288790",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
;
 if (true) break;

case 30:
this.state = 35;
// The whole file is read and written back for every row, so each row costs more as the file grows.
if (File.Exists(File.getDirApp()+"\\Baseline",_txtfilename)) { 
this.state = 32;
;}else {
this.state = 34;
}if (true) break;

case 32:
// append the new line to what the file already holds
this.state = 35;
_olderlines = File.ReadString(File.getDirApp()+"\\Baseline",_txtfilename);
// Lines are joined with a line feed (character 10) here, while the other exports join with CRLF.
_olderlines = _olderlines+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_body;
 if (true) break;

case 34:
this.state = 35;
_olderlines = _body;
 if (true) break;

case 35:
this.state = 38;
// The file is written before the database update, so a failing update still leaves the line in the
// file.
File.WriteString(File.getDirApp()+"\\Baseline",_txtfilename,_olderlines);
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
// Sets flag 4 and a status text on the row matched by id; the statistics query in ccpopselectedpdd
// counts flag 4 under 'In batch Process PDD'.
_fields.Put((Object)("flagforcheck"),(Object)("4"));
_fields.Put((Object)("StatusCode"),(Object)("In Baseline process"));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_specificfileentries.GetString("id")));
parent._updaterecordagentall("tblpddmembers",_fields,_where);
// Waits for the progress window to show the row and resumes in state 44 with its result, so rows
// are handled one at a time and the UI stays responsive between them.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_rowcounter),"Successfully added!"));
this.state = 44;
return;
case 44:
this.state = 38;
_result = (String) result[0];
;
 if (true) break;

case 37:
this.state = 38;
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
_fields.Put((Object)("flagforcheck"),(Object)("3"));
_fields.Put((Object)("StatusCode"),(Object)(_errormessage));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_specificfileentries.GetString("id")));
parent._updaterecordagentall("tblpddmembers",_fields,_where);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_rowcounter),"Failed to add!"));
this.state = 45;
return;
case 45:
this.state = 38;
_result = (String) result[0];
;
 if (true) break;

case 38:
this.state = 39;
_errormessage = "";
_body = "";
// Row number shown in the progress window; it starts at 1 and counts every row read.
_rowcounter = (int) (_rowcounter+1);
 if (true) break;

case 39:
this.state = 42;
// Ten consecutive empty rows in the shared counter end the loop with a message.
if (parent._emptycounter==10) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(0),"10 rows in a row that don't exist! Stopping the file!"));
this.state = 46;
return;
case 46:
// too many empty rows: leave the loop
this.state = 42;
_result = (String) result[0];
this.state = 43;
if (true) break;

case 42:
this.state = 5;
;
 if (true) break;

case 43:
this.state = -1;
;
// After the loop the window gets the output folder, the file name and a final line, each awaited
// in turn, and only then is the result set closed.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(0),File.getDirApp()+"\\Baseline"));
this.state = 47;
return;
case 47:
this.state = -1;
_result = (String) result[0];
;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(0),parent._thefilename));
this.state = 48;
return;
case 48:
this.state = -1;
_result = (String) result[0];
;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(0),"FILE DONE!!!"));
this.state = 49;
return;
case 49:
this.state = -1;
_result = (String) result[0];
;
// Closed here on every exit from the loop, including STOP, since all of them pass through state
// 43.
_specificfileentries.Close();
 if (true) break;

            }
        } catch (Exception e) {
            // hand the exception to the active catch state, if any
            if (this.catchState == 0) throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Form that loads a member file, checks each row and writes the rows to CSV or error files.
 */
    // Target of the "complete" event that the resumable subs wait for.
    public void _complete(String _result) throws Exception{
    }

    /**
     * Lets the user pick a spreadsheet and starts an asynchronous load with _checkusers set, so
     * Book_Ready runs the existence check on its first sheet.
     */
    public String _btncheckusers_action() throws Exception{
try {
// The chooser is created once and reused by all handlers.
if (_fc.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_fc.Initialize();};
_emptycounter = (int) (0);
// Set before the dialog so it is in place when the load finishes; only Book_Ready or the catch
// below clears it.
_checkusers = anywheresoftware.b4a.keywords.Common.True;
// ShowOpen returns the full path, or an empty string when the dialog is cancelled.
_thefilename = _fc.ShowOpen(_frm);
if ((_thefilename).equals("") == false) { 
// Split the full path once at each \ or /: the last part is the file name, the rest the directory.
String[] _pathparts = Regex.Split("[\\\\/]",_thefilename);
// With no separator in the path there is a single part, so it becomes the file name and the
// directory stays empty.
_thefilename = _pathparts[(int) (_pathparts.length-1)];
// Example: "C:\data\in\book.xls" splits into C:, data, in and book.xls; the loop joins the first
// three as "\C:\data\in".
_directory = "";
{
final int step13 = 1;
final int limit13 = (int) (_pathparts.length-2);
int i = (int) (0) ;
for (;i<=limit13 ;i = i + step13 ) {
_directory = _directory+"\\"+_pathparts[i];
 }
};
// Only names ending in lower-case ".xls" are loaded; anything else is logged and _checkusers stays
// set for the next load.
if (_thefilename.endsWith(".xls")) { 
// The prefix "book" makes the finished load call _book_ready.
_book.InitializeAsync(ba,"book",_directory,_thefilename);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("367305494","This file format is something else?",0);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("367305498","No file selected",0);
frmdialog frmDialog = new frmdialog();
frmDialog._initialize(ba,_main._mainform,"ERROR","No file found or selected.","");
frmDialog._show();
 };
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("367305504","Something went wrong with saving the file",0);
frmdialog frmDialog = new frmdialog();
frmDialog._initialize(ba,_main._mainform,"ERROR","Something went wrong with uploading the file.","");
frmDialog._show();
_checkusers = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Exports the selected file's rows that still need the DRA step to a comma-separated file under
 * BulkDRA\Out, and writes rows with errors to a matching text file under BulkDRA\Out\Errors.
 */
public void  _btndraexport_action() throws Exception{
ResumableSub_btnDRAExport_Action rsub = new ResumableSub_btnDRAExport_Action(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnDRAExport_Action extends BA.ResumableSub {
public ResumableSub_btnDRAExport_Action(b4ja.example.frmbulkpddcheck parent) {
this.parent = parent;
}
b4ja.example.frmbulkpddcheck parent;
SQL.ResultSetWrapper _specificfileentries = null;
String _errormessage = "";
int _rowcounter = 0;
b4ja.example.frmprogressdisplay _progress = null;
String _body = "";
String _result = "";
b4j.example.jstringfunctions _sf = null;
String _txtfilename = "";
String _errorfile = "";
String _olderlines = "";
anywheresoftware.b4a.objects.collections.Map _fields = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
boolean _sqlresult = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_specificfileentries = new SQL.ResultSetWrapper();
// Rows of the current file with flag '5' or with no ReturnedRisk yet; flag 5 is what the PDD
// import gives to result lines containing GO.
_specificfileentries = parent._main._sqdb.ExecQuery2("SELECT * FROM tblpddmembers WHERE theFileName = ? And (FlagForCheck = '5' OR ReturnedRisk IS NULL)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._thefilename}));
_errormessage = "";
_rowcounter = (int) (1);
parent._emptycounter = (int) (0);
_progress = new b4ja.example.frmprogressdisplay();
_progress._initialize(ba,parent._thefilename);
_progress._show();
if (true) break;

case 1:
// loop over the rows of the selected file
this.state = 58;
if (_specificfileentries.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// The break leaves this while on its first pass, so the STOP test runs once per row; STOP sends
// the sub to state 58.
while (_progress._currentlyrunningprocesses.Get(parent._thefilename).equals((Object)("STOP"))) {
this.state = 6;
if (true) break;
}
if (true) break;

case 6:
// the user stopped the file
this.state = 7;
this.state = 58;
if (true) break;

case 7:
this.state = 8;
_body = "";
// Comma-separated line in fixed column order; values are concatenated as they come from the
// database.
_body = _specificfileentries.GetString("FirstName")+",";
_body = _body+_specificfileentries.GetString("LastName")+",";
_body = _body+",";
_body = _body+_specificfileentries.GetString("IDNumber")+",";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("Gender"),"")+",";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("PassportNumber"),"")+",";
_body = _body+_specificfileentries.GetString("DateOfBirth")+",";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("PhysicalAddress"),"")+",";
_body = _body+_specificfileentries.GetString("CountryOfResidence")+",";
_body = _body+_specificfileentries.GetString("Nationality1")+",";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("CountryOfBirth"),"ZA")+",";
if (true) break;

case 8:
this.state = 13;
// The telephone number is accepted only when its text is exactly 10 characters; otherwise the row
// collects an error and goes to the error file instead of the CSV.
if (parent._functions._checknull(_specificfileentries.GetString("TelephoneNumber"),"").length()==10) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
_body = _body+_specificfileentries.GetString("TelephoneNumber")+",";
 if (true) break;

case 12:
this.state = 13;
_errormessage = _errormessage+"Telephone Number is required";
 if (true) break;

case 13:
this.state = 14;
// SourceOfFunds uses checknull with "Other"; the fixed texts after it fill the remaining columns.
_body = _body+parent._functions._checknull(_specificfileentries.GetString("SourceOfFunds"),"Other")+",";
_body = _body+",";
_body = _body+"Policy Owner"+",";
_body = _body+_specificfileentries.GetString("AccountNumber")+",";
_body = _body+_specificfileentries.GetString("ProductType")+",";
_body = _body+"GRU"+",";
_body = _body+"Low"+",";
_body = _body+"Individual"+",";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("Active"),"A")+",";
DateTime.setDateFormat("dd/MM/yyyy");
_body = _body+parent._functions._checknull(_specificfileentries.GetString("InceptionDate"),DateTime.Date(DateTime.getNow()))+",";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("TerminationDate"),"");
_body = _body;
if (true) break;

case 14:
this.state = 23;
// Makes the nested BulkDRA\Out\Errors folder when missing; a MakeDir failure is logged in state 21
// and the row goes on.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"BulkDRA\\Out\\Errors")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 22;
this.catchState = 21;
this.state = 19;
if (true) break;

case 19:
this.state = 22;
this.catchState = 21;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"BulkDRA\\Out\\Errors");
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("368354212",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 22:
this.state = 23;
this.catchState = 0;
 if (true) break;

case 23:
this.state = 24;
_sf = new b4j.example.jstringfunctions();
_sf._initialize(ba);
DateTime.setDateFormat("ddMMyyyy");
// Output name: the part of _thefilename that _sf._left keeps up to the position _at gives for the
// dot, then "_SDM_DailyDRA_", today's ddMMyyyy stamp and ".csv"; exports of the same base name on
// the same day append to one file.
_txtfilename = _sf._left(parent._thefilename,_sf._at(parent._thefilename,"."))+"_SDM_DailyDRA_"+DateTime.Date(DateTime.getNow())+".csv";
_txtfilename = _txtfilename.replace("-","_");
_txtfilename = _txtfilename.replace(" ","_");
_txtfilename = _txtfilename.replace("&","_");
// The error file takes the CSV name with its last four characters swapped for ".txt", e.g.
// "name.csv" becomes "name.txt".
_errorfile = _sf._left(_txtfilename,_txtfilename.length()-4)+".txt";
_olderlines = "";
if (true) break;

case 24:
this.state = 53;
if ((_errormessage).equals("")) { 
this.state = 26;
}else {
this.state = 40;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 32;
// Reads the existing CSV, adds a CRLF and the new line, and writes everything back below.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+"BulkDRA\\Out",_txtfilename)) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
_olderlines = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+"BulkDRA\\Out",_txtfilename);
_olderlines = _olderlines+anywheresoftware.b4a.keywords.Common.CRLF+_body;
 if (true) break;

case 31:
this.state = 32;
_olderlines = _body;
 if (true) break;

case 32:
this.state = 33;
// The line is written first, then the row gets flag 7 by id; the statistics query counts flag 7 as
// 'In batch Process DRA'.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+"BulkDRA\\Out",_txtfilename,_olderlines);
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
_fields.Put((Object)("flagforcheck"),(Object)("7"));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_specificfileentries.GetString("id")));
_sqlresult = parent._updaterecordagentall("tblpddmembers",_fields,_where);
if (true) break;

case 33:
this.state = 38;
// _sqlresult only picks the progress text; the CSV line is already written either way.
if (_sqlresult) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
this.state = 38;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_rowcounter),"Successfully added!"));
this.state = 59;
return;
case 59:
this.state = 38;
_result = (String) result[0];
 if (true) break;

case 37:
this.state = 38;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_rowcounter),"Failed to import the result in the database!"));
this.state = 60;
return;
case 60:
this.state = 38;
_result = (String) result[0];
 if (true) break;

case 38:
this.state = 53;
 if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 46;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+"BulkDRA\\Out\\Errors",_errorfile)) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
_olderlines = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+"BulkDRA\\Out\\Errors",_errorfile);
// Each error line names the row's ID number and the collected messages, e.g. "ID Number: <id>
// Error Message: Telephone Number is required".
_olderlines = _olderlines+anywheresoftware.b4a.keywords.Common.CRLF+"ID Number: "+parent._functions._checknull(_specificfileentries.GetString("IDNumber"),"")+" Error Message: "+_errormessage;
 if (true) break;

case 45:
this.state = 46;
_olderlines = "ID Number: "+parent._functions._checknull(_specificfileentries.GetString("IDNumber"),"")+" Error Message: "+_errormessage;
 if (true) break;

case 46:
this.state = 47;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+"BulkDRA\\Out\\Errors",_errorfile,_olderlines);
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
// Error rows get flag 6 with the message as StatusCode; the statistics query counts them as 'Rows
// Failed DRA'.
_fields.Put((Object)("flagforcheck"),(Object)("6"));
_fields.Put((Object)("StatusCode"),(Object)(_errormessage));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_specificfileentries.GetString("id")));
_sqlresult = parent._updaterecordagentall("tblpddmembers",_fields,_where);
if (true) break;

case 47:
this.state = 52;
if (_sqlresult) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_rowcounter),"Successfully added!"));
this.state = 61;
return;
case 61:
this.state = 52;
_result = (String) result[0];
 if (true) break;

case 51:
this.state = 52;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_rowcounter),"Failed to import the result in the database!"));
this.state = 62;
return;
case 62:
this.state = 52;
_result = (String) result[0];
 if (true) break;

case 52:
this.state = 53;
 if (true) break;

case 53:
this.state = 54;
_errormessage = "";
_body = "";
// Per-row state must be reset here, or the next row would inherit this row's error text and be
// sent to the error file.
_rowcounter = (int) (_rowcounter+1);
if (true) break;

case 54:
this.state = 57;
// Ten consecutive empty rows in the shared counter end the loop with a message.
if (parent._emptycounter==10) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(0),"10 rows in a row that don't exist! Stopping the file!"));
this.state = 63;
return;
case 63:
this.state = 57;
_result = (String) result[0];
this.state = 58;
if (true) break;

case 57:
this.state = 1;
 if (true) break;

case 58:
// all rows done: report the output folder, the file name and the end
this.state = -1;
// Final messages go out in order: output folder, file name and end marker, each awaited, then the
// result set is closed.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(0),anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+"BulkDRA\\Out"));
this.state = 64;
return;
case 64:
this.state = -1;
_result = (String) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(0),parent._thefilename));
this.state = 65;
return;
case 65:
this.state = -1;
_result = (String) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(0),"FILE DONE!!!"));
this.state = 66;
return;
case 66:
this.state = -1;
_result = (String) result[0];
_specificfileentries.Close();
if (true) break;
}
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Starts the DRA import: pick a spreadsheet, then either upload it or copy it to BulkDRA\In and
 * load it with _newdra set.
 */
public void _btndraimport_action() throws Exception{
ResumableSub_btnDRAImport_Action rsub = new ResumableSub_btnDRAImport_Action(this);
rsub.resume(ba, null);
}
public void  _jobdone(b4j.example.httpjob _j) throws Exception{
// Event target for finished HTTP jobs; the upload awaits them with Wait For.
}
/**
 * Writes the rows shown in the entries table to an .xls file in DirApp\BulkPdd named after
 * _thefilename and opens it.
 */
public String  _btnexport_action() throws Exception{
frmdialog _md = null;
_emptycounter = (int) (0);
// The folder name starts with a backslash, so both the check and MakeDir get DirApp plus
// "\BulkPdd".
if (__c.File.Exists(__c.File.getDirApp(),"\\BulkPdd")==__c.False) { 
__c.File.MakeDir(__c.File.getDirApp(),"\\BulkPdd");
 };
// _thefilename is empty until a file is picked or a batch is clicked in the batch table.
if ((_thefilename).equals("")) { 
_md = new frmdialog();
_md._initialize(ba,_main._mainform,"Information","Please select a file to export.","");
_md._show();
 }else {
// The workbook is created anew at that name, so an earlier export of the same batch is replaced.
_exporttableviewtoexcel2(_tblpddentries,__c.File.getDirApp()+"\\BulkPdd",_thefilename);
// ShowExternalDocument opens the file's URI with the desktop's default program.
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp()+"\\BulkPdd",_thefilename));
 };
return "";
}
/**
 * Opens the ID search form and, when it returns a non-empty string, fills the entries table with
 * it.
 */
public String  _btnidsearch_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstwidths = null;
frmidsearch _sd = null;
String _tablename = "";
_sd = new frmidsearch();
_sd._initialize(ba);
// The returned string goes to _filltable in the place where the other callers pass a complete
// SELECT statement.
_tablename = _sd._show();
if (_tablename.length()>0) { 
// Column widths for the result table
_lstwidths = new anywheresoftware.b4a.objects.collections.List();
// 24 widths, the same list ccpopselectedpdd uses for the entries table.
_lstwidths.Initialize();
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(120));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
_lstwidths.Add((Object)(100));
// Opens the connection if needed and selects agentall before filling.
if (_main._sqdb.IsInitialized()==__c.False) { 
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
 };
_main._sqdb.ExecNonQuery("use agentall");
_functions._filltable(_tablename,_tblpddentries,_lstwidths,0L);
 };
return "";
}
/**
 * Starts the new-file import: pick a file, then upload it or store it under BulkPdd\In and import
 * it with _newfile set.
 */
public void  _btnnew_action() throws Exception{
ResumableSub_btnNew_Action rsub = new ResumableSub_btnNew_Action(this);
rsub.resume(ba, null);
}
/**
 * State machine for the DRA import; step13 and limit13, declared at its end, carry the path loop
 * across states.
 */
public static class ResumableSub_btnDRAImport_Action extends BA.ResumableSub {
public ResumableSub_btnDRAImport_Action(frmbulkpddcheck parent) {
this.parent = parent;
}
frmbulkpddcheck parent;
frmdialognewupdate _popup = null;
String _server = "";
String _fextension = "";
String[] _parts = null;
/**
 * Loop index for rebuilding the folder from the path parts.
 */
int _x = 0;
String _actualname = "";
byte[] _thefile = null;
anywheresoftware.b4a.objects.StringUtils _stut = null;
anywheresoftware.b4a.objects.collections.Map _apidetails = null;
anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
String _sendback = "";
b4j.example.httpjob _job = null;
frmdialog _md = null;
anywheresoftware.b4a.objects.collections.Map _resultmap = null;
b4j.example.jstringfunctions _sf = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _b = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// State machine: each case is one step; Wait For returns and re-enters at the stored state.
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (parent._fc.IsInitialized()==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._fc.Initialize();
if (true) break;

case 4:
this.state = 5;
// Sets the chooser to .xls files before the dialog; the filter stays set for later dialogs.
parent._fc.SetExtensionFilter("Excel File",parent.__c.ArrayToList(new String[]{"*.xls"}));
// The confirmation popup below appears even when the dialog was cancelled; the empty name is only
// handled in state 8.
parent._thefilename = parent._fc.ShowOpen(parent._frm);
_popup = new frmdialognewupdate();
_popup._initialize(ba,parent._main._mainform,"New Update","Do you want to send the file to the server?","Server");
// _show returns the chosen answer; only the exact text "Server" takes the upload branch.
_server = _popup._show();
parent._emptycounter = (int) (0);
// Extension of the full path, e.g. "xls" for "C:\in\list.xls", later looked up in
// _dracontenttypes.
_fextension = parent._getextension(parent._thefilename);
// The regex [\\/] matches a backslash or a slash, so the path splits into its folder names and the
// file name.
_parts = parent.__c.Regex.Split("[\\\\/]",parent._thefilename);
parent._directory = "";
if (true) break;

case 5:
// Rebuilds the directory from all path parts except the file name
this.state = 8;
step13 = 1;
// limit13 is the index before the file name: a path with four parts loops over parts 0 to 2.
limit13 = (int) (_parts.length-2);
_x = (int) (0) ;
this.state = 53;
if (true) break;

case 7:
this.state = 54;
parent._directory = parent._directory+"\\"+_parts[_x];
 if (true) break;

case 53:
this.state = 8;
if ((step13 > 0 && _x <= limit13) || (step13 < 0 && _x >= limit13)) this.state = 7;
if (true) break;

case 54:
this.state = 53;
_x = ((int)(0 + _x + step13)) ;
if (true) break;

case 8:
this.state = 9;
// The last part is the bare file name.
_actualname = _parts[_parts.length-1];
// A cancelled dialog jumps to the no-file message at state 47 before any file is read.
if ((parent._thefilename).equals("")) { this.state = 47; break; }
// Reads the whole file into memory; the bytes serve both the upload and the local copy.
_thefile = parent.__c.File.ReadBytes(parent._directory,_actualname);
if (true) break;

case 9:
this.state = 52;
if ((_server).equals("Server")) { 
this.state = 11;
}else {
this.state = 25;
}if (true) break;

case 11:
this.state = 12;
_stut = new anywheresoftware.b4a.objects.StringUtils();
_apidetails = new anywheresoftware.b4a.objects.collections.Map();
_apidetails.Initialize();
// The request body is JSON with the file as Base64 under ReportData, the bare file name and the
// process tag "BulkDRA".
_apidetails.Put((Object)("ReportData"),(Object)(_stut.EncodeBase64(_thefile)));
_apidetails.Put((Object)("thefilename"),(Object)(_actualname));
_apidetails.Put((Object)("theProcess"),(Object)("BulkDRA"));
_jsongenerator = new anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator();
_jsongenerator.Initialize(_apidetails);
_sendback = _jsongenerator.ToString();
_job = new b4j.example.httpjob();
_job._initialize(ba,"",parent);
_job._poststring("https://restapi2.service.example/ws_finapi/UploadBulkPDD.json",_sendback);
// 30 second timeout; a timeout leaves the job unsuccessful, which leads to the second endpoint.
_job._getrequest().setTimeout((int) (30000));
// Basic authentication header built from functions._base64encode.
_job._getrequest().SetHeader("Authorization","Basic "+functions._base64encode("API_USER:API_PASSWORD"));
// Resumes in state 55 once the job raises jobdone, with the job as the result.
parent.__c.WaitFor("jobdone", ba, this, _job);
this.state = 55;
return;
case 55:
this.state = 12;
_job = (b4j.example.httpjob) result[0];
;
if (true) break;

case 12:
this.state = 23;
if (_job._success) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 23;
parent.__c.LogImpl("368419635","Successfully copied over the file!",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"Information","Successfully copied over the file.","");
_md._show();
 if (true) break;

case 16:
// First upload failed; retries against the second endpoint
this.state = 17;
parent.__c.LogImpl("368419641","Something went wrong with saving the file",0);
_job = new b4j.example.httpjob();
_job._initialize(ba,"",parent);
// Same body sent to the second endpoint; the dialog reports success if either request succeeds.
_job._poststring("https://restapi.service.example/ws_finapi/UploadBulkPDD.json",_sendback);
_job._getrequest().setTimeout((int) (30000));
_job._getrequest().SetHeader("Authorization","Basic "+functions._base64encode("API_USER:API_PASSWORD"));
parent.__c.WaitFor("jobdone", ba, this, _job);
this.state = 56;
return;
case 56:
this.state = 17;
_job = (b4j.example.httpjob) result[0];
;
if (true) break;

case 17:
this.state = 22;
if (_job._success) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent.__c.LogImpl("368419653","Successfully copied over the file 2!",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"Information","Successfully copied over the file.","");
_md._show();
 if (true) break;

case 21:
this.state = 22;
parent.__c.LogImpl("368419659","Something went wrong with saving the file 2",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"ERROR","Failed to load the file onto the server!","");
_md._show();
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 52;
;
 if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 51;
// The local branch runs inside a try whose handler, state 50, shows an error and clears _newdra.
this.catchState = 50;
this.state = 28;
if (true) break;

case 28:
this.state = 29;
this.catchState = 50;
// Set before the file is written, so the load started by filecheckdrainput is handled as DRA
// results in Book_Ready.
parent._newdra = parent.__c.True;
if (true) break;

case 29:
this.state = 48;
if ((parent._thefilename).equals("") == false) { 
this.state = 31;
}else {
this.state = 47;
}if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 45;
// Only an extension found in _dracontenttypes goes further; any other extension ends the sub with
// no message and _newdra still set.
if (parent._dracontenttypes.ContainsKey((Object)(_fextension))) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_resultmap = new anywheresoftware.b4a.objects.collections.Map();
_resultmap.Initialize();
_sf = new b4j.example.jstringfunctions();
_sf._initialize(ba);
// This keeps all but the last four characters and appends ".xls". For example, "abcdefghij"
// becomes "abcdef.xls".
_actualname = _sf._left(_actualname,_actualname.length()-4)+".xls";
if (true) break;

case 35:
this.state = 44;
// Creates BulkDRA\In when missing; a failure is logged in state 42 and catchState returns to 50.
if (parent.__c.File.Exists(parent.__c.File.getDirApp(),"BulkDRA\\In")==parent.__c.False) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 43;
this.catchState = 42;
this.state = 40;
if (true) break;

case 40:
this.state = 43;
this.catchState = 42;
parent.__c.File.MakeDir(parent.__c.File.getDirApp(),"BulkDRA\\In");
 if (true) break;

case 42:
this.state = 43;
this.catchState = 50;
parent.__c.LogImpl("368419682",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 43:
this.state = 44;
this.catchState = 50;
;
 if (true) break;

case 44:
this.state = 45;
;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opened with append False, so a file of the same name is overwritten.
_out = parent.__c.File.OpenOutput(parent.__c.File.getDirApp()+"/BulkDRA/In",_actualname,parent.__c.False);
_b = _thefile;
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
// filecheckdrainput loads the first file listed in BulkDRA\In, which is the one just written only
// when the folder holds no other file.
parent._filecheckdrainput();
 if (true) break;

case 45:
this.state = 48;
;
 if (true) break;

case 47:
this.state = 48;
parent.__c.LogImpl("368419695","No file selected",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"ERROR","No file found or selected.","");
_md._show();
 if (true) break;

case 48:
this.state = 51;
;
 if (true) break;

case 50:
this.state = 51;
this.catchState = 0;
parent.__c.LogImpl("368419701","Something went wrong with saving the file",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"ERROR","Something went wrong with uploading the file.","");
_md._show();
// Clearing _newdra keeps a later load from being treated as DRA results.
parent._newdra = parent.__c.False;
 if (true) break;

case 51:
this.state = 52;
this.catchState = 0;
;
 if (true) break;

case 52:
this.state = -1;
;
if (true) break;

            }
        } 
        catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			ba.setLastException(e);}
    }
}
/**
 * Loop bounds for the path loop, kept as fields so they survive between states.
 */
int step13;
int limit13;

}

    // Lets the user pick a file and either uploads it to the server or stores it locally
    public static class ResumableSub_btnNew_Action extends BA.ResumableSub {
        public ResumableSub_btnNew_Action(frmbulkpddcheck parent) {
            this.parent = parent;
        }
        frmbulkpddcheck parent;
        frmdialognewupdate _popup = null;
        String _server = "";
        String _fextension = "";
        String[] _parts = null;
        int _x = 0;
        String _actualname = "";
        byte[] _thefile = null;
        Map _resultmap = null;
        jstringfunctions _sf = null;
        StringUtils _stut = null;
        Map _apidetails = null;
        JSONParser.JSONGenerator _jsongenerator = null;
        String _sendback = "";
        httpjob _job = null;
        frmdialog _md = null;
        File.OutputStreamWrapper _out = null;
        byte[] _b = null;
        int step15;
        int limit15;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
while (true) {
    switch (state) {
        case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 52;
// The whole sub runs under catchState 51, which shows the exception text and clears _newfile.
this.catchState = 51;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 51;
parent._emptycounter = (int) (0);
// Set first so that the load started from _filecheck is routed to insertsheetintotable by
// Book_Ready.
parent._newfile = Common.True;
if (true) break;

case 4:
this.state = 7;
if (parent._fc.IsInitialized()==Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._fc.Initialize();
if (true) break;

case 7:
this.state = 8;
parent._thefilename = parent._fc.ShowOpen(parent._frm);
if (true) break;

case 8:
this.state = 49;
// An empty name means the dialog was cancelled and goes to the message at state 48.
if ((parent._thefilename).equals("") == false) { 
this.state = 10;
}else {
this.state = 48;
}if (true) break;

case 10:
this.state = 11;
_popup = new frmdialognewupdate();
_popup._initialize(ba,parent._main._mainform,"New Update","Do you want to insert file locally or send to the server?","Server");
// Only the exact answer "Server" uploads; any other answer stores the file locally.
_server = _popup._show();
_fextension = parent._getextension(parent._thefilename);
// The pattern is a regex that matches one backslash or slash, so the path splits into parts at
// either separator.
_parts = Regex.Split("[\\\\/]",parent._thefilename);
parent._directory = "";
if (true) break;

case 11:
// Rebuild the directory from all path parts except the file name
this.state = 14;
step15 = 1;
// For "D:\x\y.xls" the parts are D:, x and y.xls, limit15 is 1 and the folder becomes "\D:\x".
limit15 = (int) (_parts.length-2);
_x = (int) (0) ;
this.state = 53;
if (true) break;

case 13:
this.state = 54;
parent._directory = parent._directory+"\\"+_parts[_x];
if (true) break;

case 14:
this.state = 15;
_actualname = _parts[(int) (_parts.length-1)];
// Reads the file from the rebuilt folder, leading backslash included.
_thefile = File.ReadBytes(parent._directory,_actualname);
if (true) break;

case 15:
this.state = 46;
// Extensions not in _contenttypes end the sub with no message and _newfile still set.
if (parent._contenttypes.ContainsKey((Object)(_fextension))) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_resultmap = new Map();
_resultmap.Initialize();
_sf = new jstringfunctions();
_sf._initialize(ba);
if (true) break;

case 18:
this.state = 45;
if ((_server).equals("Server")) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 20:
this.state = 21;
_stut = new StringUtils();
_apidetails = new Map();
_apidetails.Initialize();
_apidetails.Put((Object)("ReportData"),(Object)(_stut.EncodeBase64(_thefile)));
_apidetails.Put((Object)("thefilename"),(Object)(_actualname));
// Same JSON layout as the DRA upload, tagged "NewFile".
_apidetails.Put((Object)("theProcess"),(Object)("NewFile"));
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize(_apidetails);
_sendback = "";
_sendback = _jsongenerator.ToString();
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring("https://restapi2.uploads.example/ws_finapi/UploadBulkPDD.json",_sendback);
_job._getrequest().setTimeout((int) (30000));
_job._getrequest().SetHeader("Authorization","Basic "+parent._functions._base64encode("API_USER:API_PASSWORD"));
// Resumes at state 55 with the finished job.
Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 55;
return;
case 55:
this.state = 21;
_job = (httpjob) result[0];
if (true) break;

case 21:
this.state = 32;
if (_job._success) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 32;
Common.LogImpl("367960895","Successfully copied over the file!",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"Information","Successfully copied over the file.","");
_md._show();
if (true) break;

case 25:
// First upload failed: retry against the fallback server
this.state = 26;
Common.LogImpl("367960901","Something went wrong with saving the file",0);
_job = new httpjob();
_job._initialize(ba,"",parent);
// Reuses _sendback unchanged; a second failure shows the error dialog in state 30.
_job._poststring("https://restapi.uploads.example/ws_finapi/UploadBulkPDD.json",_sendback);
_job._getrequest().setTimeout((int) (30000));
_job._getrequest().SetHeader("Authorization","Basic "+parent._functions._base64encode("API_USER:API_PASSWORD"));
Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 56;
return;
case 56:
this.state = 26;
_job = (httpjob) result[0];
if (true) break;

case 26:
this.state = 31;
if (_job._success) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
Common.LogImpl("367960913","Successfully copied over the file 2!",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"Information","Successfully copied over the file.","");
_md._show();
if (true) break;

case 30:
this.state = 31;
Common.LogImpl("367960919","Something went wrong with saving the file 2",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"ERROR","Failed to load the file onto the server!","");
_md._show();
if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 45;
if (true) break;

case 34:
this.state = 35;
// From here _thefilename is the bare name, which _filecheck uses to find the copy in BulkPdd\In
// and which keys the progress windows.
parent._thefilename = _actualname;
if (true) break;

case 35:
this.state = 44;
// Creates BulkPdd\In when missing; a failure is logged at state 42 and the write is still tried.
if (File.Exists(File.getDirApp(),"BulkPdd\\In")==Common.False) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 43;
this.catchState = 42;
this.state = 40;
if (true) break;

case 40:
this.state = 43;
this.catchState = 42;
File.MakeDir(File.getDirApp(),"BulkPdd\\In");
if (true) break;

case 42:
this.state = 43;
this.catchState = 51;
Common.LogImpl("367960932",BA.ObjectToString(Common.LastException(ba)),0);
if (true) break;

case 43:
this.state = 44;
this.catchState = 51;
if (true) break;

case 44:
this.state = 45;
_out = new File.OutputStreamWrapper();
// Opened with append False, so a file of the same name is overwritten.
_out = File.OpenOutput(File.getDirApp()+"\\BulkPdd\\In",_actualname,Common.False);
_b = _thefile;
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
// _filecheck only starts the asynchronous load; the import happens later in Book_Ready, and the
// sheet import deletes this copy when it completes.
parent._filecheck();
if (true) break;

case 45:
this.state = 46;
if (true) break;

case 46:
this.state = 49;
if (true) break;

case 48:
this.state = 49;
Common.LogImpl("367960946","No file selected",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"ERROR","No file found or selected.","");
_md._show();
if (true) break;

case 49:
this.state = 52;
if (true) break;

case 51:
this.state = 52;
this.catchState = 0;
Common.LogImpl("367960952","Something went wrong with saving the file",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"ERROR",BA.ObjectToString(Common.LastException(ba)),"");
_md._show();
// Clearing _newfile stops a later load from being imported as a new file.
parent._newfile = Common.False;
if (true) break;

case 52:
this.state = -1;
this.catchState = 0;
if (true) break;
case 53:
this.state = 14;
if ((step15 > 0 && _x <= limit15) || (step15 < 0 && _x >= limit15)) this.state = 13;
if (true) break;
case 54:
this.state = 53;
_x = ((int)(0 + _x + step15)) ;
if (true) break;
}
}
} catch (Exception e) {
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
 * Runs the PDD export sub for the current file.
 */
public void _btnpddexport_action() throws Exception{
frmbulkpddcheck parent = this;
new ResumableSub_btnPDDExport_Action(this).resume(parent.ba, null);
}

// Writes the flagged rows of the current file to a tilde-separated text file, one row per line.
public static class ResumableSub_btnPDDExport_Action extends BA.ResumableSub {
public ResumableSub_btnPDDExport_Action(b4ja.example.frmbulkpddcheck parent) {
this.parent = parent;
}
b4ja.example.frmbulkpddcheck parent;
SQL.ResultSetWrapper _specificfileentries = null;
int _rowcounter = 0;
String _errormessage = "";
String _body = "";
frmprogressdisplay _readorbulk = null;
jstringfunctions _sf = null;
String _txtfilename = "";
String _olderlines = "";
anywheresoftware.b4a.objects.collections.Map _fields = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
boolean _sqlresult = false;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;

parent._emptycounter = (int) (0);
_specificfileentries = new SQL.ResultSetWrapper();
// Only rows of the current file with flag 1 or 2, at most 10000 per run; each written row gets
// flag 4, so a second run picks up the rows the first did not reach.
_specificfileentries = parent._main._sqdb.ExecQuery2("SELECT * FROM tblpddmembers WHERE theFileName = ? AND flagforcheck IN (1, 2) LIMIT 10000", Common.ArrayToList(new Object[] {parent._thefilename}));
_errormessage = "";
_rowcounter = (int) (1);
_readorbulk = new frmprogressdisplay();
_readorbulk._initialize(ba,parent._thefilename);
_readorbulk._show();
_sf = new jstringfunctions();
_sf._initialize(ba);
// mm and ss are minutes and seconds, so the stamp is day, month, year, minutes and seconds; hours
// are not part of it.
DateTime.setDateFormat("ddMMyyyymmss");
// Drops the last four characters of the file name and adds "_", the stamp and ".txt"; the name is
// fixed here, before the loop changes the date format.
_txtfilename = _sf._left(parent._thefilename,(int) (parent._thefilename.length()-4))+"_"+DateTime.Date(DateTime.getNow())+".txt";
_txtfilename = _txtfilename.replace("-","_");
_txtfilename = _txtfilename.replace(" ","_");
_txtfilename = _txtfilename.replace("&","_");
if (true) break;

case 1:
this.state = 57;
// The break leaves this while on its first pass, so it acts as an if: a row goes to state 3, no
// more rows to state 57.
while (_specificfileentries.NextRow()) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// Stop when the progress window asks for it
this.state = 7;
if ((_readorbulk._currentlyrunningprocesses.Get((Object)(parent._thefilename))).equals((Object)("STOP"))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
this.state = 57;
if (true) break;

case 7:
this.state = 8;
_body = "";
// Follows the same column order as the baseline export, with ~ between fields.
_body = _body+_specificfileentries.GetString("FirstName")+"~";
_body = _body+_specificfileentries.GetString("LastName")+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("IDNumber"),"")+"~";
_body = _body+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("Gender"),"")+"~";
if (true) break;

case 8:
this.state = 13;
// Parses the length as a double: a null IDNumber gives 0 and the passport columns; any non-empty
// ID leaves them empty and resets _emptycounter.
if (Double.parseDouble(parent._functions._checknull(BA.NumberToString((_specificfileentries.GetString("IDNumber") == null ? 0 : _specificfileentries.GetString("IDNumber").length())),""))>0) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
_body = _body+"~";
_body = _body+"~";
parent._emptycounter = (int) (0);
 if (true) break;

case 12:
this.state = 13;
_body = _body+parent._functions._checknull(_specificfileentries.GetString("PassportNumber"),"")+"~";
_body = _body+parent._functions._checkempty(_specificfileentries.GetString("PassportCountry"),"EU")+"~";
 if (true) break;

case 13:
// Remaining export columns; most of them are left empty
this.state = 14;
_body = _body+_specificfileentries.GetString("DateOfBirth")+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("PhysicalAddress"),"")+"~";
_body = _body+_specificfileentries.GetString("CountryOfResidence")+"~";
_body = _body+_specificfileentries.GetString("Nationality1")+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("CountryOfBirth"),"ZA")+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("PostalAdress"),"")+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"Other"+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"New business"+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"Policy Owner"+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+"Other"+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+_specificfileentries.GetString("AccountNumber")+"~";
_body = _body+"FUN"+"~";
_body = _body+"GRU"+"~";
_body = _body+"L"+"~";
_body = _body+"P"+"~";
_body = _body+"~";
_body = _body+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("Active"),"A")+"~";
// Sets the global date format used for the inception-date fallback; the output file name was
// already built with the other format.
DateTime.setDateFormat("dd/MM/yyyy");
_body = _body+parent._functions._checknull(_specificfileentries.GetString("InceptionDate"),DateTime.Date(DateTime.getNow()))+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("TerminationDate"),"");
if (true) break;

case 14:
this.state = 23;
// Creates the errors folder, as in the other exports; a failure is logged and the row goes on.
if (File.Exists(File.getDirApp(),"BulkPdd\\Out\\Errors")==Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 22;
this.catchState = 21;
this.state = 19;
if (true) break;

case 19:
this.state = 22;
this.catchState = 21;
File.MakeDir(File.getDirApp(),"BulkPdd\\Out\\Errors");
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
Common.LogImpl("367698959",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 22:
this.state = 23;
this.catchState = 0;
 if (true) break;

case 23:
this.state = 24;
_olderlines = "";
if (true) break;

case 24:
this.state = 52;
if ((_errormessage).equals("")) { 
this.state = 26;
}else {
this.state = 40;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
// Append to the existing output file if there is one
this.state = 32;
// Appends with CRLF to this run's file in BulkPdd\Out, rewriting the whole file for each row.
if (File.Exists(File.getDirApp()+"\\BulkPdd\\Out",_txtfilename)) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
_olderlines = File.ReadString(File.getDirApp()+"\\BulkPdd\\Out",_txtfilename);
_olderlines = _olderlines+Common.CRLF+_body;
if (true) break;

case 31:
this.state = 32;
_olderlines = _body;
if (true) break;

case 32:
this.state = 33;
File.WriteString(File.getDirApp()+"\\BulkPdd\\Out",_txtfilename,_olderlines);
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
// Flag 4 with "In Bulk Process" takes the row out of the 1-or-2 set this export selects.
_fields.Put((Object)("flagforcheck"),(Object)("4"));
_fields.Put((Object)("StatusCode"),(Object)("In Bulk Process"));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_specificfileentries.GetString("id")));
_sqlresult = parent._updaterecordagentall("tblpddmembers",_fields,_where);
if (true) break;

case 33:
this.state = 38;
if (_sqlresult) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
this.state = 38;
Common.WaitFor("complete", ba, this, _readorbulk._displayanotherrow(BA.NumberToString(_rowcounter),"Successfully added!"));
this.state = 58;
return;
case 58:
this.state = 38;
_result = (String) result[0];
 if (true) break;

case 37:
this.state = 38;
Common.WaitFor("complete", ba, this, _readorbulk._displayanotherrow(BA.NumberToString(_rowcounter),"Failed to update the record in the database!"));
this.state = 59;
return;
case 59:
this.state = 38;
_result = (String) result[0];
 if (true) break;

case 38:
this.state = 52;
 if (true) break;

case 40:
this.state = 41;
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
// Error rows get flag 3 with the message as StatusCode, and a line in the file of the same name
// under BulkPdd\Out\Errors.
_fields.Put((Object)("flagforcheck"),(Object)("3"));
_fields.Put((Object)("StatusCode"),(Object)(_errormessage));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_specificfileentries.GetString("id")));
_sqlresult = parent._updaterecordagentall("tblpddmembers",_fields,_where);
if (true) break;

case 41:
this.state = 46;
if (_sqlresult) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
Common.WaitFor("complete", ba, this, _readorbulk._displayanotherrow(BA.NumberToString(_rowcounter),"Failed to add!"));
this.state = 60;
return;
case 60:
this.state = 46;
_result = (String) result[0];
 if (true) break;

case 45:
this.state = 46;
Common.WaitFor("complete", ba, this, _readorbulk._displayanotherrow(BA.NumberToString(_rowcounter),"Failed to update the record in the database!"));
this.state = 61;
return;
case 61:
this.state = 46;
_result = (String) result[0];
 if (true) break;

case 46:
this.state = 51;
if (File.Exists(File.getDirApp()+"\\BulkPdd\\Out\\Errors",_txtfilename)) { 
this.state = 48;
}else {
this.state = 50;
}if (true) break;

case 48:
this.state = 51;
_olderlines = File.ReadString(File.getDirApp()+"\\BulkPdd\\Out\\Errors",_txtfilename);
_olderlines = _olderlines+Common.CRLF+"ID Number: "+parent._functions._checknull(_specificfileentries.GetString("IDNumber"),"")+" Error Message: "+_errormessage;
 if (true) break;

case 50:
this.state = 51;
_olderlines = "ID Number: "+parent._functions._checknull(_specificfileentries.GetString("IDNumber"),"")+" Error Message: "+_errormessage;
 if (true) break;

case 51:
this.state = 52;
File.WriteString(File.getDirApp()+"\\BulkPdd\\Out\\Errors",_txtfilename,_olderlines);
 if (true) break;

case 52:
this.state = 53;
_errormessage = "";
_body = "";
_rowcounter = (int) (_rowcounter+1);
if (true) break;

case 53:
this.state = 56;
if (parent._emptycounter==10) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
Common.WaitFor("complete", ba, this, _readorbulk._displayanotherrow("0","10 rows in a row that don't exist! Stopping the file!"));
this.state = 62;
return;
case 62:
this.state = 56;
_result = (String) result[0];
this.state = 57;
if (true) break;

case 56:
this.state = 1;
 if (true) break;

case 57:
this.state = -1;
Common.WaitFor("complete", ba, this, _readorbulk._displayanotherrow("0",File.getDirApp()+"\\BulkPdd\\Out"));
this.state = 63;
return;
case 63:
this.state = -1;
_result = (String) result[0];
Common.WaitFor("complete", ba, this, _readorbulk._displayanotherrow("0",parent._thefilename));
this.state = 64;
return;
case 64:
this.state = -1;
_result = (String) result[0];
Common.WaitFor("complete", ba, this, _readorbulk._displayanotherrow("0","FILE DONE!!!"));
this.state = 65;
return;
case 65:
this.state = -1;
_result = (String) result[0];
// Every exit from the loop, STOP and the empty-row stop included, passes through state 57 and
// reaches this close.
_specificfileentries.Close();
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                this.state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}

/**
 * Starts the PDD import: either upload a result text file, or read it line by line and update
 * members by ID number.
 */
public void  _btnpddimport_action() throws Exception{
ResumableSub_btnPDDImport_Action rsub = new ResumableSub_btnPDDImport_Action(this);
rsub.resume(ba, null);
}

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
/**
 * Bounds for the two path loops, one per branch.
 */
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
// Switches the chooser to text files; the local branch and the no-file path switch it back to
// Excel at state 61.
parent._fc.SetExtensionFilter("Text", Common.ArrayToList(new String[]{"*.txt", "*.TXT"}));
parent._thefilename = parent._fc.ShowOpen(parent._frm);
_popup = new frmdialognewupdate();
// The popup runs before the empty-name check in state 8.
_popup._initialize(ba, main._mainform, "New Update", "Do you want to send the file to the server?", "Server");
_server = _popup._show();
// split the selected path into its directory parts and the file name
_parts = Regex.Split("[\\\\/]", parent._thefilename);
parent._directory = "";
continue;
case 5:
state = 8;
step12 = 1;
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
// A cancelled dialog skips the read and goes to the no-file message.
if (parent._thefilename.equals("")) { state = 60; continue; }
_thefile = File.ReadBytes(parent._directory, _actualname);
continue;
case 9:
state = 62;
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
_apidetails.Put("ReportData", _stut.EncodeBase64(_thefile));
_apidetails.Put("thefilename", _actualname);
// Tagged "BulkPdd"; same JSON layout as the other uploads.
_apidetails.Put("theProcess", "BulkPdd");
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize(_apidetails);
_sendback = _jsongenerator.ToString();
_job = new b4j.example.httpjob();
_job._initialize(ba, "", parent);
_job._poststring("https://api2.example/ws_finapi/UploadBulkPDD.json", _sendback);
_job._getrequest().setTimeout(30000);
HttpClientWrapper.HttpUriRequestWrapper _request = _job._getrequest();
// Header value built with functions._base64encode for Basic authentication.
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
// Local branch: the path is split again and the folder rebuilt, giving the same result as in state
// 4.
if (!parent._thefilename.equals("")) {
state = 28;
continue;
}
state = 60;
continue;
case 28:
state = 29;
_parts = Regex.Split("[\\\\/]", parent._thefilename);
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
// Copies the file into DirApp under its bare name, overwriting any file of that name, and reads
// lines from the copy.
_out = File.OpenOutput(File.getDirApp(), _actualname, false);
_b = _thefile;
_out.WriteBytes(_b, 0, _b.length);
_out.Close();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize(File.OpenInput(File.getDirApp(), _actualname).getObject());
// The first line is read here and each later one at the end of a row in state 54 or 56; null marks
// the end of the file.
_st = _tr.ReadLine();
_progress = new frmprogressdisplay();
_progress._initialize(ba, parent._thefilename);
_progress._show();
_rowcounter = 1;
continue;
case 33:
state = 58;
if (_st != null) {
state = 35;
}
continue;
case 35:
state = 36;
continue;
case 36:
state = 57;
// Each line runs in its own try with handler 56; state 57 puts catchState back to 0 after every
// line.
catchState = 56;
state = 38;
continue;
case 38:
state = 39;
catchState = 56;
continue;
case 39:
state = 42;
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
// Fields are split on commas with no quote handling; index 2 holds a status text, 3 the go value
// and 6 the ID number.
_row = Common.ArrayToList(Regex.Split(",", _st));
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
// A line with fewer than four fields throws here; one with four to six fields throws at Get(6)
// below after the flag is chosen; both end in state 56 without an update.
_gonogo = BA.ObjectToString(_row.Get(3));
continue;
case 43:
state = 48;
// A field 3 containing "GO" sets flag 5, which the DRA export selects; any other value sets flag
// 2, which the PDD export selects.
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
// Example: the line "x,y,Cleared,GO,a,b,1234" gives StatusCode "Cleared - GO", flag 5, and the
// update matches IDNumber "1234".
_fields.Put("StatusCode", BA.ObjectToString(_row.Get(2)) + " - " + BA.ObjectToString(_row.Get(3)));
DateTime.setDateFormat("dd/MM/yyyy");
// Also changes the global date format; LastDateRun gets today in dd/MM/yyyy.
_fields.Put("LastDateRun", DateTime.Date(DateTime.getNow()));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put("IDNumber", _row.Get(6));
// Matches by IDNumber alone, so every row with that ID in any file is updated.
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
// On success the progress row shows the ID number from field 6.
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
// Next line; reaching null ends the loop at state 58.
_st = _tr.ReadLine();
_rowcounter++;
continue;
case 56:
state = 57;
catchState = 0;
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
// Closes the reader before the final messages; the copy in DirApp is left in place.
_tr.Close();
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
// Restores the Excel filter that the other handlers expect.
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
 * Reloads the batch list and, when a file is selected, its rows and status counts.
 */
public String  _btnrefresh_action() throws Exception{
_ccpopselectedtblmain();
if ((_thefilename).equals("") == false) { 
_ccpopselectedpdd();
 };
return "";
}
/**
 * Returns "F" for the characters "0" to "4" taken by _mid at position 7 with length 1;
 * switchObjectToInt gives no match for anything else, including a non-digit or empty text, so "5"
 * or "x" there gives "M".
 */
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
/**
 * Fills the entries table with the selected file's rows, newest id first, then the status-count
 * table for the same file.
 */
public String  _ccpopselectedpdd() throws Exception{
anywheresoftware.b4a.objects.collections.List _tblui = null;
// column widths of the PDD entries table
_tblui = new anywheresoftware.b4a.objects.collections.List();
// 24 widths, one for each column the first query selects, in the same order.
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
if (_main._sqdb.IsInitialized()==__c.False) { 
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);};
_main._sqdb.ExecNonQuery("use agentall");
// The file name is escaped by _quotesqlliteral and placed inside double quotes in the SQL text, so
// the query relies on the database reading double-quoted text as a string literal.
_functions._filltable("SELECT FirstName As 'First Name', LastName As 'Last Name', IDNumber As 'ID Number', PassportNumber As 'Passport',\n"+"\t\t\t\t\t\t\t\tPassportCountry As 'Passport Country', Gender, DateOfBirth As 'Date of Birth', PhysicalAddress As 'Physical Address',\n"+"\t\t\t\t\t\t\t\tCountryOfResidence As 'Country of Residence', Nationality1 As 'Nationality', Citizenship1 As 'Citizenship',\n"+"\t\t\t\t\t\t\t\tCountryOfBirth As 'Country of Birth', CountryOfOrigin As 'Country of Origin', PostalAdress As 'Postal Address',\n"+"\t\t\t\t\t\t\t\tTelephoneNumber As 'Telephone Number', ProductType As 'Product Type', SourceOfFunds As 'Source Of Funds',\n"+"\t\t\t\t\t\t\t\tAccountNumber As 'Account Number', Active As 'Active/ Inactive', InceptionDate As 'Inception Date',\n"+"\t\t\t\t\t\t\t\tTerminationDate As 'Termination Date', StatusCode As 'Status Code', ReturnedRisk As 'Returned Risk', LastDateRun As 'Last Run Date'\n"+"\t\t\t\t\t\t  FROM tblpddmembers\n"+"\t\t\t\t\t\t  WHERE theFilename = \""+__c.SmartStringFormatter("",(Object)(_quotesqlliteral(_thefilename)))+"\" ORDER BY id DESC",_tblpddentries,_tblui,(long) (0));
// column widths of the batch statistics table
_tblui.Clear();
// Eight widths for id and the seven counts; the id column gets width 0.
_tblui.Add((Object)(0));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
_tblui.Add((Object)(100));
// Each count is a subquery grouped by file name; when no row has that flag, the subquery yields no
// row and the cell is NULL rather than 0. The aliases show which status each flag value is counted
// under: 1 or 2, 3, 4, 5, 6, 7 and 0.
_functions._filltable("SELECT a.id,\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck IN (1, 2) And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'Rows Busy PDD',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 3 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'Rows Failed PDD',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 4 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'In batch Process PDD',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 5 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'Rows Busy DRA',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 6 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'Rows Failed DRA',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 7 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'In batch Process DRA',\n"+"\t\t\t\t\t\t\t(Select count(b.id) FROM agentall.tblpddmembers b WHERE b.flagforcheck = 0 And b.theFilename = a.theFilename GROUP BY b.theFilename) As 'Completed'\n"+"\t\t\t\t\t\tFROM agentall.tblpddmembers a\n"+"\t\t\t\t\t\tWHERE theFilename = \""+__c.SmartStringFormatter("",(Object)(_quotesqlliteral(_thefilename)))+"\"\n"+"\t\t\t\t\t\tGROUP BY a.theFilename\n"+"\t\t\t\t\t\tORDER BY a.id DESC",_tblcurrentbatchstats,_tblui,(long) (0));
return "";
}
/**
 * Example: a\b"c.xls becomes a\\b""c.xls, which inside "..." reads back as the original name where
 * backslash escapes and doubled quotes are honoured.
 */
private static String _quotesqlliteral(String _value) {
return _value.replace("\\", "\\\\").replace("\"", "\"\"");
}

	/**
	 * Fills the batch table with one row per distinct file name and its row count, newest id
	 * first; the query names agentall explicitly, so it works even when the use statement is
	 * skipped.
	 */
	public String _ccpopselectedtblmain() throws Exception{
		if (_main._sqdb.IsInitialized()==__c.False) { 
			_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
			_main._sqdb.ExecNonQuery("use agentall");
		}
		// column widths of the batch table
		List _headings = new List();
		// Four widths: id (0), batch name, last run date and row count.
		_headings.Initialize();
		_headings.Add((Object)(0));
		_headings.Add((Object)(150));
		_headings.Add((Object)(100));
		_headings.Add((Object)(100));
		_functions._filltable("SELECT a.id,\n"+"\t\t\t\t\ta.theFilename As 'Batch Name',\n"+"\t\t\t\t\ta.LastDateRun As 'Last Run Date',\n"+"\t\t\t\t\tcount(a.id) As 'Total Rows'\n"+"\t\t\t\tFROM agentall.tblpddmembers a\n"+"\t\t\t\tGROUP BY a.theFilename\n"+"\t\t\t\tORDER BY a.id DESC",_tblmain,_headings,(long) (0));
		return "";
	}

	/**
	 * Starts the existence check for one sheet; returns when the sub first waits.
	 */
	public void _checkuserexists(WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) throws Exception{
		ResumableSub_checkUserExists rsub = new ResumableSub_checkUserExists(this,_singlesheet);
		rsub.resume(ba, null);
	}

	// Resumable state machine: each Wait For returns and later resumes at the following state.
	public static class ResumableSub_checkUserExists extends BA.ResumableSub {
		public ResumableSub_checkUserExists(frmbulkpddcheck parent,WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) {
			this.parent = parent;
			this._singlesheet = _singlesheet;
		}
		frmbulkpddcheck parent;
		WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet;
		/**
		 * _rows collects one tilde record per ID number; _exists is the open query result, closed
		 * before each new query and at the end.
		 */
		List _sheetitems = null;
		Map _currentrow = null;
		Map _rows = null;
		frmprogressdisplay _progress = null;
		int _row = 0;
		String _idnumber = "";
		List _c = null;
		SQL.ResultSetWrapper _exists = null;
		String _singlecustomer = "";
		String _result = "";
		frmdialog _md = null;
		int step15;
		int limit15;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;

							case 0:
								this.state = 1;
								if (true) break;

							case 1:
								this.state = 65;
								// Outer try for the whole sheet; its handler at state 54 still
								// tries to export what was collected.
								this.catchState = 54;
								this.state = 3;
								if (true) break;

							case 3:
								this.state = 4;
								this.catchState = 54;
								_sheetitems = new List();
								_sheetitems.Initialize();
								_currentrow = new Map();
								_currentrow.Initialize();
								_rows = new Map();
								_rows.Initialize();
								_progress = new frmprogressdisplay();
								_progress._initialize(ba,parent._thefilename);
								_progress._show();
								if (true) break;

							case 4:
								this.state = 7;
								if (parent._main._sqdb.IsInitialized()==parent.__c.False) { 
								this.state = 6;
								}if (true) break;

							case 6:
								this.state = 7;
								parent._main._sqdb.Initialize2(parent._dbutils._csconector,parent._dbutils._csconstring,parent._dbutils._csuser,parent._dbutils._cspassword);
								if (true) break;

							case 7:
								this.state = 8;
								parent._main._sqdb.ExecNonQuery("use agentall");
								if (true) break;

							case 8:
								this.state = 48;
								step15 = 1;
								// Rows run from 0 to RowsCount-1, so row 0 is checked like any
								// other row.
								limit15 = (int) (_singlesheet.getRowsCount()-1);
								_row = (int) (0) ;
								this.state = 66;
								if (true) break;

							case 10:
								this.state = 11;
								if (true) break;

							case 11:
								this.state = 44;
								this.catchState = 43;
								this.state = 13;
								if (true) break;

							case 13:
								this.state = 14;
								this.catchState = 43;
								if (true) break;

							case 14:
								this.state = 17;
								if (_progress._currentlyrunningprocesses.Get(parent._thefilename).equals((Object)("STOP"))) { 
								this.state = 16;
								}if (true) break;

							case 16:
								// leave the row loop
								this.state = 17;
								this.state = 48;
								if (true) break;

							case 17:
								this.state = 18;
								// Column 2 holds the ID number for this check.
								_idnumber = _singlesheet.GetCellValue((int) (2),_row);
								if (true) break;

							case 18:
								this.state = 41;
								// IDs of three characters or fewer count as empty rows; ten in a
								// row stop the sheet.
								if (_idnumber.length()>3) { 
								this.state = 20;
								}else {
								this.state = 40;
								}if (true) break;

							case 20:
								this.state = 21;
								_currentrow.Put((Object)("IDNumber"),(Object)(_idnumber));
								_c = new List();
								_c.Initialize();
								_c.Add(_currentrow.Get((Object)("IDNumber")));
								if (_exists != null) {
								_exists.Close();
								}
								_exists = new SQL.ResultSetWrapper();
								// Parameterised lookup on IDNumber; only whether a first row
								// exists matters.
								_exists = parent._main._sqdb.ExecQuery2("SELECT * FROM tblpddmembers WHERE IDNumber = ?",_c);
								if (true) break;

							case 21:
								this.state = 38;
								if (_exists.NextRow()) { 
								this.state = 23;
								}else {
								this.state = 31;
								}if (true) break;

							case 23:
								this.state = 24;
								if (true) break;

							case 24:
								this.state = 29;
								this.catchState = 28;
								this.state = 26;
								if (true) break;

							case 26:
								this.state = 29;
								this.catchState = 28;
								// Record of columns 0 to 20 joined by ~ plus "True";
								// exportexistingusersfound splits on ~ and reads the last part, so
								// the marker must stay last.
								_singlecustomer = _singlesheet.GetCellValue((int) (0),_row)+"~"+_singlesheet.GetCellValue((int) (1),_row)+"~"+_singlesheet.GetCellValue((int) (2),_row)+"~"+_singlesheet.GetCellValue((int) (3),_row)+"~"+_singlesheet.GetCellValue((int) (4),_row)+"~"+_singlesheet.GetCellValue((int) (5),_row)+"~"+_singlesheet.GetCellValue((int) (6),_row)+"~"+_singlesheet.GetCellValue((int) (7),_row)+"~"+_singlesheet.GetCellValue((int) (8),_row)+"~"+_singlesheet.GetCellValue((int) (9),_row)+"~"+_singlesheet.GetCellValue((int) (10),_row)+"~"+_singlesheet.GetCellValue((int) (11),_row)+"~"+_singlesheet.GetCellValue((int) (12),_row)+"~"+_singlesheet.GetCellValue((int) (13),_row)+"~"+_singlesheet.GetCellValue((int) (14),_row)+"~"+_singlesheet.GetCellValue((int) (15),_row)+"~"+_singlesheet.GetCellValue((int) (16),_row)+"~"+_singlesheet.GetCellValue((int) (17),_row)+"~"+_singlesheet.GetCellValue((int) (18),_row)+"~"+_singlesheet.GetCellValue((int) (19),_row)+"~"+_singlesheet.GetCellValue((int) (20),_row)+"~True";
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_row),"Found"));
								this.state = 68;
								return;
							case 68:
								this.state = 29;
								_result = (String) result[0];
								if (true) break;

							case 28:
								this.state = 29;
								this.catchState = 43;
								parent.__c.LogImpl("367436605","This row broke",0);
								if (true) break;

							case 29:
								this.state = 38;
								this.catchState = 43;
								if (true) break;

							case 31:
								this.state = 32;
								if (true) break;

							case 32:
								this.state = 37;
								this.catchState = 36;
								this.state = 34;
								if (true) break;

							case 34:
								this.state = 37;
								this.catchState = 36;
								// Same record ending in "False" for IDs with no matching row.
								_singlecustomer = _singlesheet.GetCellValue((int) (0),_row)+"~"+_singlesheet.GetCellValue((int) (1),_row)+"~"+_singlesheet.GetCellValue((int) (2),_row)+"~"+_singlesheet.GetCellValue((int) (3),_row)+"~"+_singlesheet.GetCellValue((int) (4),_row)+"~"+_singlesheet.GetCellValue((int) (5),_row)+"~"+_singlesheet.GetCellValue((int) (6),_row)+"~"+_singlesheet.GetCellValue((int) (7),_row)+"~"+_singlesheet.GetCellValue((int) (8),_row)+"~"+_singlesheet.GetCellValue((int) (9),_row)+"~"+_singlesheet.GetCellValue((int) (10),_row)+"~"+_singlesheet.GetCellValue((int) (11),_row)+"~"+_singlesheet.GetCellValue((int) (12),_row)+"~"+_singlesheet.GetCellValue((int) (13),_row)+"~"+_singlesheet.GetCellValue((int) (14),_row)+"~"+_singlesheet.GetCellValue((int) (15),_row)+"~"+_singlesheet.GetCellValue((int) (16),_row)+"~"+_singlesheet.GetCellValue((int) (17),_row)+"~"+_singlesheet.GetCellValue((int) (18),_row)+"~"+_singlesheet.GetCellValue((int) (19),_row)+"~"+_singlesheet.GetCellValue((int) (20),_row)+"~False";
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_row),"Doesn't exist"));
								this.state = 69;
								return;
							case 69:
								this.state = 37;
								_result = (String) result[0];
								if (true) break;

							case 36:
								this.state = 37;
								this.catchState = 43;
								parent.__c.LogImpl("367436618","This row broke",0);
								if (true) break;

							case 37:
								this.state = 38;
								this.catchState = 43;
								if (true) break;

							case 38:
								this.state = 41;
								// Keyed by the ID cell: a later row with the same ID replaces the
								// earlier record, so each ID appears once in the export.
								_rows.Put((Object)(_singlesheet.GetCellValue((int) (2),_row)),(Object)(_singlecustomer));
								_currentrow.Clear();
								parent._emptycounter = (int) (0);
								if (true) break;

							case 40:
								this.state = 41;
								parent._emptycounter = (int) (parent._emptycounter+1);
								if (true) break;

							case 41:
								this.state = 44;
								if (true) break;

							case 43:
								this.state = 44;
								this.catchState = 54;
								parent.__c.LogImpl("367436630","This row Failed",0);
								if (true) break;

							case 44:
								this.state = 47;
								this.catchState = 54;
								// Ten consecutive short IDs end the row loop after a message.
								if (parent._emptycounter==10) { 
								this.state = 46;
								}if (true) break;

							case 46:
								this.state = 47;
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(0),"10 rows in a row that don't exist! Stopping the file!"));
								this.state = 70;
								return;
							case 70:
								this.state = 47;
								_result = (String) result[0];
								// stop processing the sheet
								this.state = 48;
								if (true) break;

							case 47:
								this.state = 67;
								if (true) break;

							case 48:
								this.state = 49;
								// The final messages go out before the workbook is written; the
								// folder shown is where the export lands.
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow("0",parent.__c.File.getDirApp()+"\\BulkPdd\\IDChecker"));
								this.state = 71;
								return;
							case 71:
								this.state = 49;
								_result = (String) result[0];
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow("0",parent._thefilename));
								this.state = 72;
								return;
							case 72:
								this.state = 49;
								_result = (String) result[0];
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow("0","FILE DONE!!!"));
								this.state = 73;
								return;
							case 73:
								this.state = 49;
								_result = (String) result[0];
								if (true) break;

							case 49:
								this.state = 52;
								// The folder name starts with a backslash; File.Exists and MakeDir
								// get DirApp plus "\BulkPdd\IDChecker".
								if (parent.__c.File.Exists(parent.__c.File.getDirApp(),"\\BulkPdd\\IDChecker")==parent.__c.False) { 
								this.state = 51;
								}if (true) break;

							case 51:
								this.state = 52;
								parent.__c.File.MakeDir(parent.__c.File.getDirApp(),"\\BulkPdd\\IDChecker");
								if (true) break;

							case 52:
								this.state = 65;
								// Writes the Does Exist and Doesn't Exist sheets under the current
								// file name and opens the workbook.
								parent._exportexistingusersfound(_rows,parent.__c.File.getDirApp()+"\\BulkPdd\\IDChecker",parent._thefilename);
								if (true) break;

							case 54:
								this.state = 55;
								this.catchState = 0;
								if (true) break;

							case 55:
								// When the loop failed, the export of the rows collected so far is
								// tried once more inside its own try.
								this.state = 64;
								this.catchState = 63;
								this.state = 57;
								if (true) break;

							case 57:
								this.state = 58;
								this.catchState = 63;
								if (true) break;

							case 58:
								this.state = 61;
								if (parent.__c.File.Exists(parent.__c.File.getDirApp(),"\\BulkPdd\\IDChecker")==parent.__c.False) { 
								this.state = 60;
								}if (true) break;

							case 60:
								this.state = 61;
								parent.__c.File.MakeDir(parent.__c.File.getDirApp(),"\\BulkPdd\\IDChecker");
								if (true) break;

							case 61:
								this.state = 64;
								parent._exportexistingusersfound(_rows,parent.__c.File.getDirApp()+"\\BulkPdd\\IDChecker",parent._thefilename);
								if (true) break;

							case 63:
								this.state = 64;
								this.catchState = 0;
								parent.__c.LogImpl("367436659",BA.ObjectToString(parent.__c.LastException(ba)),0);
								if (true) break;

							case 64:
								this.state = 65;
								this.catchState = 0;
								// Reached after the retry whether or not it succeeded, so the
								// error dialog is shown in both cases.
								parent.__c.LogImpl("367436662",BA.ObjectToString(parent.__c.LastException(ba)),0);
								_md = new frmdialog();
								_md._initialize(ba,parent._main._mainform,"ERROR","Something went wrong with uploading the file.","");
								_md._show();
								if (true) break;

							case 65:
								this.state = -1;
								this.catchState = 0;
								// Closes the last lookup result when the sub ends normally or
								// after the handlers.
								if (_exists != null) {
								_exists.Close();
								}
								if (true) break;

							case 66:
								this.state = 48;
								if ((step15 > 0 && _row <= limit15) || (step15 < 0 && _row >= limit15)) this.state = 10;
								if (true) break;

							case 67:
								this.state = 66;
								_row = (int) (0 + _row + step15);
								if (true) break;

							default:
								if (true) break;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Creates the field objects; runs through innerInitialize before any handler uses them.
	 */
	public String _class_globals() throws Exception{
		_pnl = new PaneWrapper.ConcretePaneWrapper();
		_pnlmain = new PaneWrapper.AnchorPaneWrapper();
		_fx = new JFX();
		_frm = new Form();
		_xui = new B4XViewWrapper.XUI();
		_tblmain = new TableViewWrapper();
		_tblpddentries = new TableViewWrapper();
		_tblcurrentbatchstats = new TableViewWrapper();
		_thefilename = "";
		_directory = "";
		_fc = new FileChooserWrapper();
		_book = new WorkbookWrapper();
		_sheets = new Map();
		_contenttypes = new Map();
		// Only the key "xls" matters; the upload subs test it with ContainsKey.
		_contenttypes = __c.createMap(new Object[] {(Object)("xls"),(Object)("excel\\excl")});
		_dracontenttypes = new Map();
		_dracontenttypes = __c.createMap(new Object[] {(Object)("xls"),(Object)("excel\\excl")});
		_checkusers = false;
		_newfile = false;
		_newdra = false;
		_emptycounter = 0;
		return "";
	}

	/**
	 * Wraps a column or table name in backticks for the SQL text, e.g. StatusCode becomes
	 * `StatusCode`; values never pass through here, they are bound as parameters.
	 */
	public String _escapefield(String _field) throws Exception{
		return "`"+_field+"`";
	}
/**
 * Builds a two-sheet workbook from the records collected by checkUserExists: records ending in
 * "True" go to Does Exist, the others to Doesn't Exist, each sheet with its own row counter.
 */
public String  _exportexistingusersfound(anywheresoftware.b4a.objects.collections.Map _mapexistingusers,String _foldername,String _filename) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _workbook = null;
int _c = 0;
int _mx = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet2 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _header = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
int _crow1 = 0;
int _crow2 = 0;
jstringfunctions _su = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cell1format = null;
_workbook = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
_c = 0;
_mx = 0;
_crow1 = 0;
_crow2 = 0;
_sheet1 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_sheet2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_header = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell1format = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_li = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.keywords.Common.LogImpl("367502081","exportTableViewToExcel2",0);
_workbook.Initialize(_foldername,_filename);
// Sheet indexes 0 and 1 fix their order in the workbook.
_sheet1 = _workbook.AddSheet("Does Exist",(int) (0));
_sheet2 = _workbook.AddSheet("Doesn't Exist",(int) (1));
// One header format, Arial 12 bold in green on grey with borders, shared by all header cells of
// both sheets.
_header.Initialize2(_header.FONT_ARIAL,(int) (12),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,_header.COLOR_GREEN);
_header.setHorizontalAlignment(_header.HALIGN_CENTRE);
_header.SetBorder(_header.BORDER_ALL,_header.BORDER_STYLE_MEDIUM,_header.COLOR_BLACK);
_header.SetBorder(_header.BORDER_BOTTOM,_header.BORDER_STYLE_THICK,_header.COLOR_BLUE);
_header.setVertivalAlignment(_header.VALIGN_CENTRE);
_header.setBackgroundColor(_header.COLOR_GREY_25_PERCENT);
// Header row 0 has 24 titles on each sheet, the same as the entries table; data rows below fill
// only columns 0 to 20.
_cell.InitializeText((int) (0),(int) (0),"First Name");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (0),(int) (15));
_cell.InitializeText((int) (1),(int) (0),"Last Name");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (1),(int) (15));
_cell.InitializeText((int) (2),(int) (0),"ID Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (2),(int) (15));
_cell.InitializeText((int) (3),(int) (0),"Passport");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (3),(int) (15));
_cell.InitializeText((int) (4),(int) (0),"Passport Country");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (4),(int) (15));
_cell.InitializeText((int) (5),(int) (0),"Gender");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (5),(int) (15));
_cell.InitializeText((int) (6),(int) (0),"Date of Birth");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (6),(int) (15));
_cell.InitializeText((int) (7),(int) (0),"Physical Address");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (7),(int) (15));
_cell.InitializeText((int) (8),(int) (0),"Country of Residence");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (8),(int) (15));
_cell.InitializeText((int) (9),(int) (0),"Nationality");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (9),(int) (15));
_cell.InitializeText((int) (10),(int) (0),"Citizenship");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (10),(int) (15));
_cell.InitializeText((int) (11),(int) (0),"Country of Birth");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (11),(int) (15));
_cell.InitializeText((int) (12),(int) (0),"Country of Origin");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (12),(int) (15));
_cell.InitializeText((int) (13),(int) (0),"Postal Address");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (13),(int) (15));
_cell.InitializeText((int) (14),(int) (0),"Telephone Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (14),(int) (15));
_cell.InitializeText((int) (15),(int) (0),"Product Type");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (15),(int) (15));
_cell.InitializeText((int) (16),(int) (0),"Source Of Funds");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (16),(int) (15));
_cell.InitializeText((int) (17),(int) (0),"Account Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (17),(int) (15));
_cell.InitializeText((int) (18),(int) (0),"Active/ Inactive");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (18),(int) (15));
_cell.InitializeText((int) (19),(int) (0),"Inception Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (19),(int) (15));
_cell.InitializeText((int) (20),(int) (0),"Termination Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (20),(int) (15));
_cell.InitializeText((int) (21),(int) (0),"Status Code");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (21),(int) (15));
_cell.InitializeText((int) (22),(int) (0),"Returned Risk");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (22),(int) (15));
_cell.InitializeText((int) (23),(int) (0),"Last Run Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (23),(int) (15));
_cell.InitializeText((int) (0),(int) (0),"First Name");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (0),(int) (15));
_cell.InitializeText((int) (1),(int) (0),"Last Name");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (1),(int) (15));
_cell.InitializeText((int) (2),(int) (0),"ID Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (2),(int) (15));
_cell.InitializeText((int) (3),(int) (0),"Passport");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (3),(int) (15));
_cell.InitializeText((int) (4),(int) (0),"Passport Country");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (4),(int) (15));
_cell.InitializeText((int) (5),(int) (0),"Gender");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (5),(int) (15));
_cell.InitializeText((int) (6),(int) (0),"Date of Birth");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (6),(int) (15));
_cell.InitializeText((int) (7),(int) (0),"Physical Address");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (7),(int) (15));
_cell.InitializeText((int) (8),(int) (0),"Country of Residence");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (8),(int) (15));
_cell.InitializeText((int) (9),(int) (0),"Nationality");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (9),(int) (15));
_cell.InitializeText((int) (10),(int) (0),"Citizenship");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (10),(int) (15));
_cell.InitializeText((int) (11),(int) (0),"Country of Birth");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (11),(int) (15));
_cell.InitializeText((int) (12),(int) (0),"Country of Origin");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (12),(int) (15));
_cell.InitializeText((int) (13),(int) (0),"Postal Address");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (13),(int) (15));
_cell.InitializeText((int) (14),(int) (0),"Telephone Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (14),(int) (15));
_cell.InitializeText((int) (15),(int) (0),"Product Type");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (15),(int) (15));
_cell.InitializeText((int) (16),(int) (0),"Source Of Funds");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (16),(int) (15));
_cell.InitializeText((int) (17),(int) (0),"Account Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (17),(int) (15));
_cell.InitializeText((int) (18),(int) (0),"Active/ Inactive");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (18),(int) (15));
_cell.InitializeText((int) (19),(int) (0),"Inception Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (19),(int) (15));
_cell.InitializeText((int) (20),(int) (0),"Termination Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (20),(int) (15));
_cell.InitializeText((int) (21),(int) (0),"Status Code");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (21),(int) (15));
_cell.InitializeText((int) (22),(int) (0),"Returned Risk");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (22),(int) (15));
_cell.InitializeText((int) (23),(int) (0),"Last Run Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (23),(int) (15));
_cell1format.Initialize();
_cell1format.setHorizontalAlignment(_header.HALIGN_CENTRE);
// Both counters start at 1 because row 0 holds the headers.
_crow1 = (int) (1);
_crow2 = (int) (1);
// Index of the last record; an empty map gives -1, the loop is skipped and only the headers are
// written.
_mx = (int) (_mapexistingusers.getSize()-1);
{
final int step = 1;
final int limit = _mx;
_c = (int) (0) ;
for (;_c <= limit ;_c = _c + step ) {
_su = new jstringfunctions();
_su._initialize(ba);
// Each record splits into 22 parts: 21 cell texts and the True or False marker at index 21.
_li = _su._split(BA.ObjectToString(_mapexistingusers.GetValueAt(_c)),"~");
// The last field of each record tells whether the user exists.
if ((_li.Get((int) (_li.getSize()-1))).equals("True")) { 
// Cell texts are written as text cells in their original column order.
_cell.InitializeText((int) (0),_crow1,BA.ObjectToString(_li.Get((int) (0))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (1),_crow1,BA.ObjectToString(_li.Get((int) (1))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (2),_crow1,BA.ObjectToString(_li.Get((int) (2))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (3),_crow1,BA.ObjectToString(_li.Get((int) (3))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (4),_crow1,BA.ObjectToString(_li.Get((int) (4))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (5),_crow1,BA.ObjectToString(_li.Get((int) (5))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (6),_crow1,BA.ObjectToString(_li.Get((int) (6))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (7),_crow1,BA.ObjectToString(_li.Get((int) (7))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (8),_crow1,BA.ObjectToString(_li.Get((int) (8))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (9),_crow1,BA.ObjectToString(_li.Get((int) (9))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (10),_crow1,BA.ObjectToString(_li.Get((int) (10))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (11),_crow1,BA.ObjectToString(_li.Get((int) (11))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (12),_crow1,BA.ObjectToString(_li.Get((int) (12))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (13),_crow1,BA.ObjectToString(_li.Get((int) (13))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (14),_crow1,BA.ObjectToString(_li.Get((int) (14))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (15),_crow1,BA.ObjectToString(_li.Get((int) (15))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (16),_crow1,BA.ObjectToString(_li.Get((int) (16))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (17),_crow1,BA.ObjectToString(_li.Get((int) (17))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (18),_crow1,BA.ObjectToString(_li.Get((int) (18))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (19),_crow1,BA.ObjectToString(_li.Get((int) (19))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (20),_crow1,BA.ObjectToString(_li.Get((int) (20))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_crow1 = (int) (_crow1+1);
 }else {
_cell.InitializeText((int) (0),_crow2,BA.ObjectToString(_li.Get((int) (0))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (1),_crow2,BA.ObjectToString(_li.Get((int) (1))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (2),_crow2,BA.ObjectToString(_li.Get((int) (2))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (3),_crow2,BA.ObjectToString(_li.Get((int) (3))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (4),_crow2,BA.ObjectToString(_li.Get((int) (4))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (5),_crow2,BA.ObjectToString(_li.Get((int) (5))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (6),_crow2,BA.ObjectToString(_li.Get((int) (6))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (7),_crow2,BA.ObjectToString(_li.Get((int) (7))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (8),_crow2,BA.ObjectToString(_li.Get((int) (8))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (9),_crow2,BA.ObjectToString(_li.Get((int) (9))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (10),_crow2,BA.ObjectToString(_li.Get((int) (10))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (11),_crow2,BA.ObjectToString(_li.Get((int) (11))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (12),_crow2,BA.ObjectToString(_li.Get((int) (12))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (13),_crow2,BA.ObjectToString(_li.Get((int) (13))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (14),_crow2,BA.ObjectToString(_li.Get((int) (14))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (15),_crow2,BA.ObjectToString(_li.Get((int) (15))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (16),_crow2,BA.ObjectToString(_li.Get((int) (16))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (17),_crow2,BA.ObjectToString(_li.Get((int) (17))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (18),_crow2,BA.ObjectToString(_li.Get((int) (18))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (19),_crow2,BA.ObjectToString(_li.Get((int) (19))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (20),_crow2,BA.ObjectToString(_li.Get((int) (20))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_crow2 = (int) (_crow2+1);
 };
 }
};
// Write and Close finish the file before it is opened below.
_workbook.Write();
_workbook.Close();
// Opens the file by the fixed IDChecker folder and _thefilename, which is what checkUserExists
// passes as _foldername and _filename.
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\BulkPdd\\IDChecker",_thefilename));
return "";
}

/**
 * Copies a TableView into a one-sheet workbook: column titles in row 0, then every item as a row
 * below.
 */
public String  _exporttableviewtoexcel2(TableViewWrapper _tbl,String _fdir,String _filename) throws Exception{
int _h = 0;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet = null;
WorkbookWrapper.WritableWorkbookWrapper _book = null;
int _row = 0;
Object[] _values = null;
int _col = 0;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _c = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _headerformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _format1 = null;
Common.LogImpl("367633153","exportTableViewToExcel2",0);
_book = new WorkbookWrapper.WritableWorkbookWrapper();
_sheet = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_book.Initialize(_fdir,_filename);
_sheet = _book.AddSheet("Sheet1",(int) (0));
// header row format
_headerformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_headerformat.Initialize2(_headerformat.FONT_ARIAL,(int) (12),Common.True,Common.False,Common.False,_headerformat.COLOR_GREEN);
_headerformat.setHorizontalAlignment(_headerformat.HALIGN_CENTRE);
_headerformat.SetBorder(_headerformat.BORDER_ALL,_headerformat.BORDER_STYLE_MEDIUM,_headerformat.COLOR_BLACK);
_headerformat.SetBorder(_headerformat.BORDER_BOTTOM,_headerformat.BORDER_STYLE_THICK,_headerformat.COLOR_BLUE);
_headerformat.setVertivalAlignment(_headerformat.VALIGN_CENTRE);
_headerformat.setBackgroundColor(_headerformat.COLOR_GREY_25_PERCENT);
{
final int step16 = 1;
// One header cell per column, each 15 wide.
final int limit16 = (int) (_tbl.getColumnsCount()-1);
_h = (int) (0) ;
for (;_h <= limit16 ;_h = _h + step16 ) {
_c = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c.InitializeText(_h,(int) (0),_tbl.GetColumnHeader(_h));
Common.LogImpl("367633171",_tbl.GetColumnHeader(_h),0);
_c.SetCellFormat(_headerformat);
_sheet.AddCell(_c.getObject());
_sheet.SetColumnWidth(_h,(int) (15));
 }
};
// data rows format
_format1 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_format1.Initialize();
_format1.setHorizontalAlignment(_headerformat.HALIGN_CENTRE);
{
final int step44 = 1;
// Walks all items; an empty table leaves only the header row.
final int limit44 = (int) (_tbl.getItems().getSize()-1);
_row = (int) (0) ;
for (;_row <= limit44 ;_row = _row + step44 ) {
// select each row to read its values
_tbl.setSelectedRow(_row);
// The selection moves with the loop, so the last row stays selected after the export.
_values = _tbl.getSelectedRowValues();
{
final int step47 = 1;
final int limit47 = (int) (_values.length-1);
_col = (int) (0) ;
for (;_col <= limit47 ;_col = _col + step47 ) {
_c = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Text that passes IsNumber becomes a numeric cell, so "0123" is stored as the number 123; other
// values stay text.
if (Common.IsNumber(BA.ObjectToString(_values[_col]))) { 
// row+1 leaves row 0 to the headers.
_c.InitializeNumber(_col,(int) (_row+1),BA.ObjectToNumber(_values[_col]));
 }else {
_c.InitializeText(_col,(int) (_row+1),BA.ObjectToString(_values[_col]));
 };
_c.SetCellFormat(_format1);
_sheet.AddCell(_c.getObject());
 }
};
 }
};
_book.Write();
_book.Close();
return "";
}
/**
 * Loads the copy in BulkPdd\In named by _thefilename; Book_Ready then imports it while _newfile is
 * set.
 */
public String  _filecheck() throws Exception{
try { 
// Creating BulkPdd\In\Errors also creates BulkPdd\In, where the load below looks.
if (Common.File.Exists(Common.File.getDirApp(),"BulkPdd\\In\\Errors")==Common.False) { 
try { 
Common.File.MakeDir(Common.File.getDirApp(),"BulkPdd\\In\\Errors");
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("368026375",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
// Only a lower-case ".xls" ending is loaded; other names are only logged.
if (_thefilename.endsWith(".xls")) { 
if ((_thefilename).equals("")) { 
 }else {
_book.InitializeAsync(ba,"book",Common.File.getDirApp()+"\\BulkPdd\\In",_thefilename);
 };
 }else {
Common.LogImpl("368026385","This file format is something else?",0);
 };
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
Common.LogImpl("368026388",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Picks the first file listed in BulkDRA\In and loads it for the DRA import handled in Book_Ready.
 */
public String  _filecheckdrainput() throws Exception{
List _listoffilez = null;
try { 
if (Common.File.Exists(Common.File.getDirApp(),"BulkPdd")==Common.False) { 
try { 
Common.File.MakeDir(Common.File.getDirApp(),"BulkPdd");
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("368485127",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_listoffilez = Common.File.ListFiles(Common.File.getDirApp()+"\\BulkDRA\\In");
// An empty folder leads to no load and no message.
if (_listoffilez.getSize()>0) { 
// take the first file in the input folder
_thefilename = BA.ObjectToString(Common.File.ListFiles(Common.File.getDirApp()+"\\BulkDRA\\In").Get((int) (0)));
if (_thefilename.endsWith(".xls")) { 
if ((_thefilename).equals("")) { 
 }else {
_book.InitializeAsync(ba,"book",Common.File.getDirApp()+"\\BulkDRA\\In",_thefilename);
 };
 }else {
Common.LogImpl("368485140","This file format is something else?",0);
 };
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
Common.LogImpl("368485144",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Returns the text after the last dot, e.g. "book.v2.xls" gives "xls"; a name with no dot, or
 * whose first dot is at index 0, gives the string form of Common.Null.
 */
public String  _getextension(String _file) throws Exception{
String[] _sp = null;
// only split when a dot follows at least one character
if (_file.indexOf(".")>0) { 
_sp = Common.Regex.Split("\\.",_file);
return _sp[(int) (_sp.length-1)];
 }else {
return BA.ObjectToString(Common.Null);
 }
}
/**
 * Validates a 13-digit ID with the steps listed below; a non-digit makes parseDouble throw and the
 * catch returns False.
 */
public boolean  _idcheck(String _fullname) throws Exception{
jstringfunctions _sf = null;
String _evens = "";
int _a = 0;
int _parity = 0;
int _digit = 0;
String _sp2 = "";
int _b = 0;
int _c = 0;
int _d = 0;
try { 
// A = total of numbers in the odd positions (excluding the last digit)
_sf = new jstringfunctions();
_sf._initialize(ba);
{
final int step18 = 1;
// Positions run from 1 to the length, as _mid takes them; with 13 digits, positions 2 to 12 go to
// the evens, 13 is the check digit, and 1 to 11 odd go into A.
final int limit18 = (int) (_fullname.length());
_b = (int) (1) ;
for (;_b <= limit18 ;_b = _b + step18 ) {
_digit = (int)(Double.parseDouble(_sf._mid(_fullname,_b,(int) (1))));
if (_b%2==0) { 
_evens = _evens+BA.NumberToString(_digit);
 }else if(_b==13) { 
_parity = _digit;
 }else {
_a = _a+_digit;
 };
 }
};
// B = concatenate all numbers in the even positions
// C = 2*B
// D = total of digits in C
// E = A+D
// Check Digit = 10 - (the second digit of E)
_b = (int) (Double.parseDouble(_evens)*2.0);
// The digits of C are summed by walking its decimal text.
_sp2 = BA.NumberToString(_b);
_b = (int) (0);
{
final int step33 = 1;
final int limit33 = (int) (_sp2.length());
_c = (int) (1) ;
for (;_c <= limit33 ;_c = _c + step33 ) {
_b = _b+(int)(Double.parseDouble(_sf._mid(_sp2,_c,(int) (1))));
 }
};
_d = (int)(Double.parseDouble(_sf._mid(BA.NumberToString(_a+_b),(int) (2),(int) (1))));
// A second digit of 0 would need check digit 10, so that case accepts 0 instead; e.g. E = 50
// requires 0.
if (_parity==(10-_d) || (_parity==0 && _d==0)) { 
return Common.True;
 }else {
return Common.False;
 }
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
return Common.False;
 }
}
/**
 * Order matters: innerInitialize creates ba and the field objects before the layout is loaded into
 * _pnl and the chooser is set up; then the batch table is filled.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
_pnl.Initialize(this.ba,"Panel");
_pnl.LoadLayout(this.ba,"frmBulkPDDCheck");
_fc.Initialize();
_fc.SetExtensionFilter("Excel File",Common.ArrayToList(new String[]{"*.xls"}));
_ccpopselectedtblmain();
return "";
}
/**
 * Starts the DRA result import for one sheet and returns a wrapper a caller could wait on;
 * Book_Ready does not wait.
 */
public Common.ResumableSubWrapper _insertdraresults(WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) throws Exception{
ResumableSub_InsertDRAResults rsub = new ResumableSub_InsertDRAResults(this,_singlesheet);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InsertDRAResults extends BA.ResumableSub {
frmbulkpddcheck parent;
WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet;

public ResumableSub_InsertDRAResults(frmbulkpddcheck parent,WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) {
this.parent = parent;
this._singlesheet = _singlesheet;
}
frmprogressdisplay _progress = null;
Map _currentrow = null;
int _row = 0;
Map _where = null;
Map _field = null;
boolean _updateresult = false;
String _result = "";
int step11;
int limit11;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.state = 30;
this.catchState = 29;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 29;
break;

case 4:
//if
this.state = 7;
// Uses the static main._sqdb, the same connection the other methods reach through _main.
if (main._sqdb.IsInitialized()==Common.False) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
main._sqdb.Initialize2(dbutils._csconector,dbutils._csconstring,dbutils._csuser,dbutils._cspassword);
break;

case 7:
this.state = 8;
main._sqdb.ExecNonQuery("use agentall");
_progress = new frmprogressdisplay();
_progress._initialize(ba,parent._thefilename);
_progress._show();
_currentrow = new Map();
_currentrow.Initialize();
break;

case 8:
//for
this.state = 27;
step11 = 1;
// Starts at row 1, so row 0 is treated as headers and skipped.
limit11 = (int) (_singlesheet.getRowsCount()-1);
_row = (int) (1) ;
this.state = 31;
break;

case 10:
this.state = 11;
break;

case 11:
//if
this.state = 14;
if (_progress._currentlyrunningprocesses.Get(parent._thefilename).equals("STOP")) { 
this.state = 13;
}
break;

case 13:
// leave the loop
this.state = 27;
break;

case 14:
this.state = 15;
// Columns 4, 5 and 11 hold the identifier type, the identifier and the overall risk.
_currentrow.Put("ClientIdentifierType",_singlesheet.GetCellValue((int) (4),_row));
_currentrow.Put("ClientIdentifier",_singlesheet.GetCellValue((int) (5),_row));
_currentrow.Put("OverallDynamicRisk",_singlesheet.GetCellValue((int) (11),_row));
_where = new Map();
_where.Initialize();
break;

case 15:
//if
this.state = 20;
// Only the exact type "RSAID" matches the identifier against IDNumber; every other type matches it
// against PassportNumber.
if (_currentrow.Get("ClientIdentifierType").equals("RSAID")) { 
this.state = 17;
}else {
this.state = 19;
}
break;

case 17:
this.state = 20;
_where.Put("IDNumber",_currentrow.Get("ClientIdentifier"));
break;

case 19:
this.state = 20;
_where.Put("PassportNumber",_currentrow.Get("ClientIdentifier"));
break;

case 20:
this.state = 21;
_field = new Map();
_field.Initialize();
_field.Put("ReturnedRisk",_currentrow.Get("OverallDynamicRisk"));
// Stores the returned risk and flag "0", which the statistics query counts as 'Completed'; every
// row with that ID or passport number is updated.
_field.Put("flagforcheck","0");
_updateresult = parent._updaterecordagentall("tblpddmembers",_field,_where);
break;

case 21:
//if
this.state = 26;
if (_updateresult) { 
this.state = 23;
}else {
this.state = 25;
}
break;

case 23:
Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_row),"Successfully updated risk rating!"));
this.state = 33;
return;

case 25:
Common.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_row),"Failed to add!"));
this.state = 34;
return;

case 26:
this.state = 32;
break;

case 27:
Common.WaitFor("complete", ba, this, _progress._displayanotherrow("0","FILE DONE!!!"));
this.state = 35;
return;

case 29:
//catch
this.state = 30;
this.catchState = 0;
Common.LogImpl("368550713",BA.ObjectToString(Common.LastException(ba)),0);
// On failure the shared connection is closed and False returned; later users reopen it through
// their IsInitialized checks.
main._sqdb.Close();
Common.ReturnFromResumableSub(this,Common.False);
return;

case 30:
this.state = -1;
this.catchState = 0;
break;

case 31:
this.state = 27;
if ((step11 > 0 && _row <= limit11) || (step11 < 0 && _row >= limit11)) this.state = 10;
break;

case 32:
this.state = 31;
_row = ((int)(0 + _row + step11)) ;
break;

case 33:
this.state = 26;
_result = (String) result[0];
break;

case 34:
this.state = 26;
_result = (String) result[0];
break;

case 35:
_result = (String) result[0];
Common.WaitFor("complete", ba, this, _progress._displayanotherrow("0",parent._thefilename));
this.state = 36;
return;

case 36:
_result = (String) result[0];
Common.WaitFor("complete", ba, this, _progress._displayanotherrow("0","FILE DONE!!!"));
this.state = 37;
return;

case 37:
this.state = 30;
_result = (String) result[0];
// Closes the shared connection after the last message and returns True to a waiting caller.
main._sqdb.Close();
Common.ReturnFromResumableSub(this,Common.True);
return;

default:
break;
            }
        }
        catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Starts the sheet import for one sheet and returns a wrapper; the rows are then processed across
 * waits.
 */
public Common.ResumableSubWrapper _insertsheetintotable(WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) throws Exception{
ResumableSub_InsertSheetIntoTable rsub = new ResumableSub_InsertSheetIntoTable(this,_singlesheet);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
    /*
     * Reads each spreadsheet row, validates its fields, and inserts or updates it
     * in the members table.
     */
    public static class ResumableSub_InsertSheetIntoTable extends BA.ResumableSub {
frmbulkpddcheck parent;
WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet;

public ResumableSub_InsertSheetIntoTable(frmbulkpddcheck parent,WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) {
this.parent = parent;
this._singlesheet = _singlesheet;
}
Map _currentrow = null;
frmprogressdisplay _progress = null;
String _errormessage = "";
String _currentdate = "";
int _row = 0;
String _idnumberchek = "";
String _passportnumber = "";
/**
 * Characters that make a name invalid, digits and punctuation alike, checked by substring in
 * rowcontains.
 */
List _listofsymbols = null;
jstringfunctions _sf = null;
List _c = null;
String _exists = "";
Map _where = null;
String _result = "";
int step10;
int limit10;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//C
this.state = 144;
this.catchState = 143;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 143;
_currentrow = new Map();
_currentrow.Initialize();
_progress = new frmprogressdisplay();
_progress._initialize(ba,parent._thefilename);
_progress._show();
_errormessage = "";
// Also changes the global date format; _currentdate, in ddMMyyyy, ends the theFilename values
// written below.
DateTime.setDateFormat("ddMMyyyy");
_currentdate = DateTime.Date(DateTime.getNow());
if (true) break;

case 4:
//for
this.state = 141;
step10 = 1;
limit10 = (int) (_singlesheet.getRowsCount()-1);
// Starts at row 1, skipping the header row.
_row = (int) (1) ;
this.state = 145;
if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if ((_progress._currentlyrunningprocesses.Get((Object)(parent._thefilename))).equals((Object)(("STOP")))) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
this.state = 141;
if (true) break;

case 10:
//C
this.state = 11;
// Read from _currentrow before this row's cells are copied into it; the map is cleared at the end
// of each processed row.
_idnumberchek = BA.ObjectToString(_currentrow.Get((Object)("IDNumber")));
_passportnumber = BA.ObjectToString(_currentrow.Get((Object)("PassportNumber")));
_listofsymbols = new List();
_listofsymbols.Initialize();
_listofsymbols.Add((Object)("1"));
_listofsymbols.Add((Object)("2"));
_listofsymbols.Add((Object)("3"));
_listofsymbols.Add((Object)("4"));
_listofsymbols.Add((Object)("5"));
_listofsymbols.Add((Object)("6"));
_listofsymbols.Add((Object)("7"));
_listofsymbols.Add((Object)("8"));
_listofsymbols.Add((Object)("9"));
_listofsymbols.Add((Object)("0"));
// A name containing any of these fails, e.g. "O'Neil" for its apostrophe or "Ann2" for its digit;
// hyphens and spaces are not in the list.
_listofsymbols.Add((Object)("!"));
_listofsymbols.Add((Object)("@"));
_listofsymbols.Add((Object)("$"));
_listofsymbols.Add((Object)("%"));
_listofsymbols.Add((Object)("^"));
_listofsymbols.Add((Object)("&"));
_listofsymbols.Add((Object)("*"));
_listofsymbols.Add((Object)("("));
_listofsymbols.Add((Object)(")"));
_listofsymbols.Add((Object)("="));
_listofsymbols.Add((Object)("+"));
_listofsymbols.Add((Object)("{"));
_listofsymbols.Add((Object)("["));
_listofsymbols.Add((Object)("}"));
_listofsymbols.Add((Object)("]"));
_listofsymbols.Add((Object)("\\"));
_listofsymbols.Add((Object)("|"));
_listofsymbols.Add((Object)(";"));
_listofsymbols.Add((Object)(":"));
_listofsymbols.Add((Object)("'"));
_listofsymbols.Add((Object)("''"));
_listofsymbols.Add((Object)("<"));
_listofsymbols.Add((Object)(","));
_listofsymbols.Add((Object)(">"));
_listofsymbols.Add((Object)("."));
_listofsymbols.Add((Object)("/"));
_listofsymbols.Add((Object)("?"));
if (true) break;

case 11:
//if
this.state = 137;
if (_idnumberchek.length()>1 && _passportnumber.length()>1) { 
this.state = 13;
}else {
this.state = 136;
}if (true) break;

case 13:
//C
this.state = 14;
if (true) break;

case 14:
//if
this.state = 19;
// The first name must be longer than two characters and contain no listed symbol: "Ann" passes,
// "Jo" fails.
if (Double.parseDouble(functions._checknull(BA.NumberToString(_singlesheet.GetCellValue((int) (0),_row).length()),""))>2 && !parent._rowcontains(_singlesheet.GetCellValue((int) (0),_row),_listofsymbols)) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
//C
this.state = 19;
_currentrow.Put((Object)("FirstName"),(Object)(_singlesheet.GetCellValue((int) (0),_row)));
 if (true) break;

case 18:
//C
this.state = 19;
// Assigns rather than appends, since this is the first check of the row and the message is still
// empty.
_errormessage = "First Name is wrong!"+" ";
 if (true) break;

case 19:
//if
this.state = 24;
if (Double.parseDouble(functions._checknull(BA.NumberToString(_singlesheet.GetCellValue((int) (1),_row).length()),""))>2 && !parent._rowcontains(_singlesheet.GetCellValue((int) (1),_row),_listofsymbols)) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
//C
this.state = 24;
_currentrow.Put((Object)("LastName"),(Object)(_singlesheet.GetCellValue((int) (1),_row)));
 if (true) break;

case 23:
//C
this.state = 24;
_errormessage = _errormessage+"Last Name is wrong!"+" ";
 if (true) break;

case 24:
//if
this.state = 43;
// Column 2: a 13-character ID is checked by idcheck and yields gender and date of birth; any other
// non-empty ID is an error; an empty ID falls back to passport columns 3 and 4.
if (functions._checknull(_singlesheet.GetCellValue((int) (2),_row),"").length()==13) { 
this.state = 26;
}else {
if (functions._checknull(_singlesheet.GetCellValue((int) (2),_row),"").length()>0) { 
this.state = 34;
}else {
this.state = 36;
}}
if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//if
this.state = 32;
if (parent._idcheck(_singlesheet.GetCellValue((int) (2),_row))) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
//C
this.state = 32;
_currentrow.Put((Object)("IDNumber"),(Object)(_singlesheet.GetCellValue((int) (2),_row)));
_currentrow.Put((Object)("Gender"),(Object)(parent._calcgender(_singlesheet.GetCellValue((int) (2),_row))));
// The date of birth is derived from the ID by functions._calcdob.
_currentrow.Put((Object)("DateOfBirth"),(Object)(functions._calcdob(_singlesheet.GetCellValue((int) (2),_row))));
 if (true) break;

case 31:
//C
this.state = 32;
_errormessage = _errormessage+"ID Number is invalid!"+" ";
 if (true) break;

case 32:
//C
this.state = 43;
 if (true) break;

case 34:
//C
this.state = 43;
_errormessage = _errormessage+"ID Number is invalid!"+" ";
 if (true) break;

case 36:
//C
this.state = 37;
if (true) break;

case 37:
//if
this.state = 42;
// Passport rows need both number and country; gender and date of birth are then taken from columns
// 5 and 6 as given.
if (_singlesheet.GetCellValue((int) (3),_row).length()>0 && _singlesheet.GetCellValue((int) (4),_row).length()>0) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
//C
this.state = 42;
_currentrow.Put((Object)("PassportNumber"),(Object)(_singlesheet.GetCellValue((int) (3),_row)));
_currentrow.Put((Object)("PassportCountry"),(Object)(_singlesheet.GetCellValue((int) (4),_row)));
_currentrow.Put((Object)("Gender"),(Object)(_singlesheet.GetCellValue((int) (5),_row)));
_currentrow.Put((Object)("DateOfBirth"),(Object)(_singlesheet.GetCellValue((int) (6),_row)));
parent._emptycounter = (int) (0);
 if (true) break;

case 41:
//C
this.state = 42;
_errormessage = _errormessage+"No ID Number OR passport information!"+" ";
// A row with neither ID nor passport counts toward the ten-row stop, though reaching the write
// step below resets the counter.
parent._emptycounter = (int) (parent._emptycounter+1);
 if (true) break;

case 42:
//C
this.state = 43;
 if (true) break;

case 43:
//C
this.state = 44;
_currentrow.Put((Object)("PhysicalAddress"),(Object)(_singlesheet.GetCellValue((int) (7),_row)));
if (true) break;

case 44:
//if
this.state = 49;
// A two-character country code is kept; anything else becomes "ZA".
if (functions._checknull(_singlesheet.GetCellValue((int) (8),_row),"").length()==2) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
//C
this.state = 49;
_currentrow.Put((Object)("CountryOfResidence"),(Object)(_singlesheet.GetCellValue((int) (8),_row)));
 if (true) break;

case 48:
//C
this.state = 49;
_currentrow.Put((Object)("CountryOfResidence"),(Object)("ZA"));
 if (true) break;

case 49:
//if
this.state = 60;
// Nationality keeps a two-character code; otherwise it is "ZA" when column 2 has 13 characters,
// else "EU". Country of birth below follows the same rule.
if (functions._checknull(_singlesheet.GetCellValue((int) (9),_row),"").length()==2) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
//C
this.state = 60;
_currentrow.Put((Object)("Nationality1"),(Object)(_singlesheet.GetCellValue((int) (9),_row)));
 if (true) break;

case 53:
//C
this.state = 54;
if (true) break;

case 54:
//if
this.state = 59;
if (functions._checknull(_singlesheet.GetCellValue((int) (2),_row),"").length()==13) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
//C
this.state = 59;
_currentrow.Put((Object)("Nationality1"),(Object)("ZA"));
 if (true) break;

case 58:
//C
this.state = 59;
_currentrow.Put((Object)("Nationality1"),(Object)("EU"));
 if (true) break;

case 59:
//C
this.state = 60;
 if (true) break;

case 60:
//C
this.state = 61;
_currentrow.Put((Object)("Citizenship1"),(Object)(_singlesheet.GetCellValue((int) (10),_row)));
if (true) break;

case 61:
//if
this.state = 72;
if (functions._checknull(_singlesheet.GetCellValue((int) (11),_row),"").length()==2) { 
this.state = 63;
}else {
this.state = 65;
}if (true) break;

case 63:
//C
this.state = 72;
_currentrow.Put((Object)("CountryOfBirth"),(Object)(_singlesheet.GetCellValue((int) (11),_row)));
 if (true) break;

case 65:
//C
this.state = 66;
if (true) break;

case 66:
//if
this.state = 71;
if (functions._checknull(_singlesheet.GetCellValue((int) (2),_row),"").length()==13) { 
this.state = 68;
}else {
this.state = 70;
}if (true) break;

case 68:
//C
this.state = 71;
_currentrow.Put((Object)("CountryOfBirth"),(Object)("ZA"));
 if (true) break;

case 70:
//C
this.state = 71;
_currentrow.Put((Object)("CountryOfBirth"),(Object)("EU"));
 if (true) break;

case 71:
//C
this.state = 72;
 if (true) break;

case 72:
//C
this.state = 73;
_currentrow.Put((Object)("CountryOfOrigin"),(Object)(_singlesheet.GetCellValue((int) (12),_row)));
_currentrow.Put((Object)("PostalAdress"),(Object)(_singlesheet.GetCellValue((int) (13),_row)));
if (true) break;

case 73:
//if
this.state = 84;
if (functions._checknull(_singlesheet.GetCellValue((int) (14),_row),"").length()==0) { 
this.state = 75;
}else {
this.state = 77;
}if (true) break;

case 75:
//C
this.state = 84;
_currentrow.Put((Object)("TelephoneNumber"),(Object)(""));
 if (true) break;

case 77:
//C
this.state = 78;
_sf = new jstringfunctions();
_sf._initialize(ba);
if (true) break;

case 78:
//if
this.state = 83;
// The phone must start with "0", be numeric and be 10 characters long, e.g. "0123456789"; an empty
// cell is stored as "" with no error.
if ((_sf._left(_singlesheet.GetCellValue((int) (14),_row),(long) (1))).equals((Object)(("0"))) && Common.IsNumber(_singlesheet.GetCellValue((int) (14),_row)) && _singlesheet.GetCellValue((int) (14),_row).length()==10) { 
this.state = 80;
}else {
this.state = 82;
}if (true) break;

case 80:
//C
this.state = 83;
_currentrow.Put((Object)("TelephoneNumber"),(Object)(_singlesheet.GetCellValue((int) (14),_row)));
 if (true) break;

case 82:
//C
this.state = 83;
_errormessage = _errormessage+"Valid Telephone Number is required";
 if (true) break;

case 83:
//C
this.state = 84;
 if (true) break;

case 84:
//if
this.state = 89;
// Product type, and account number below, each need more than two characters.
if (functions._checknull(_singlesheet.GetCellValue((int) (15),_row),"").length()>2) { 
this.state = 86;
}else {
this.state = 88;
}if (true) break;

case 86:
//C
this.state = 89;
_currentrow.Put((Object)("ProductType"),(Object)(_singlesheet.GetCellValue((int) (15),_row)));
 if (true) break;

case 88:
//C
this.state = 89;
_errormessage = _errormessage+"Product Type is required!"+" ";
 if (true) break;

case 89:
//C
this.state = 90;
_currentrow.Put((Object)("SourceOfFunds"),(Object)(functions._checknull(_singlesheet.GetCellValue((int) (16),_row),"Other")));
if (true) break;

case 90:
//if
this.state = 95;
if (functions._checknull(_singlesheet.GetCellValue((int) (17),_row),"").length()>2) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
//C
this.state = 95;
_currentrow.Put((Object)("AccountNumber"),(Object)(_singlesheet.GetCellValue((int) (17),_row)));
 if (true) break;

case 94:
//C
this.state = 95;
_errormessage = _errormessage+"Account Number is required!"+" ";
 if (true) break;

case 95:
//if
this.state = 100;
// Active must come out of checknull as "A" or "I"; "A" is the second argument given to checknull.
if ((functions._checknull(_singlesheet.GetCellValue((int) (18),_row),"A")).equals(("A")) || (functions._checknull(_singlesheet.GetCellValue((int) (18),_row),"A")).equals(("I"))) { 
this.state = 97;
}else {
this.state = 99;
}if (true) break;

case 97:
//C
this.state = 100;
_currentrow.Put((Object)("Active"),(Object)(functions._checknull(_singlesheet.GetCellValue((int) (18),_row),"A")));
 if (true) break;

case 99:
//C
this.state = 100;
_errormessage = _errormessage+"Please enter a valid Active field value of either 'A' for 'Active' Or 'I' for 'Inactive'!"+" ";
 if (true) break;

case 100:
//C
this.state = 101;
_currentrow.Put((Object)("InceptionDate"),(Object)(_singlesheet.GetCellValue((int) (19),_row)));
if (true) break;

case 101:
//if
this.state = 110;
// An inactive row ("I") needs a termination date in column 20; other rows never store one.
if ((functions._checknull(_singlesheet.GetCellValue((int) (18),_row),"")).equals(("I"))) { 
this.state = 103;
}if (true) break;

case 103:
//C
this.state = 104;
if (true) break;

case 104:
//if
this.state = 109;
if ((functions._checknull(_singlesheet.GetCellValue((int) (20),_row),"")).equals((""))) { 
this.state = 106;
}else {
this.state = 108;
}if (true) break;

case 106:
//C
this.state = 109;
_errormessage = _errormessage+"Please enter a termination Date!";
 if (true) break;

case 108:
//C
this.state = 109;
_currentrow.Put((Object)("TerminationDate"),(Object)(functions._checknull(_singlesheet.GetCellValue((int) (20),_row),"")));
 if (true) break;

case 109:
//C
this.state = 110;
 if (true) break;

case 110:
//C
this.state = 111;
// Every row is written with flag "2", including rows with errors; the PDD export selects flags 1
// and 2.
_currentrow.Put((Object)("flagforcheck"),(Object)("2"));
if (true) break;

case 111:
//if
this.state = 114;
if (!main._sqdb.IsInitialized()) { 
this.state = 113;
}if (true) break;

case 113:
//C
this.state = 114;
main._sqdb.Initialize2(dbutils._csconector,dbutils._csconstring,dbutils._csuser,dbutils._cspassword);
 if (true) break;

case 114:
//C
this.state = 115;
main._sqdb.ExecNonQuery("use agentall");
_c = new List();
_c.Initialize();
_c.Add(_currentrow.Get((Object)("IDNumber")));
// Existence is checked by IDNumber only; for a passport-only row the parameter is null, and an SQL
// comparison with NULL matches no row.
_exists = main._sqdb.ExecQuerySingleResult2("SELECT IDNumber FROM tblpddmembers WHERE IDNumber = ?",_c);
_sf = new jstringfunctions();
_sf._initialize(ba);
if (true) break;

case 115:
//if
this.state = 134;
// Rows without errors get a name ending "_corrections_" (existing ID, updated) or "_new_"
// (inserted); rows with errors use "_ERRORS_" in both cases. Example: "list.xls" becomes
// "list_new_<ddMMyyyy>.xls".
if ((_errormessage).equals((""))) { 
this.state = 117;
}else {
this.state = 127;
}if (true) break;

case 117:
//C
this.state = 118;
_sf = new jstringfunctions();
_sf._initialize(ba);
if (true) break;

case 118:
//if
this.state = 125;
// A checkempty result other than "0" means the lookup found the ID, and the row is updated instead
// of inserted.
if ((functions._checkempty(_exists,"0")).equals("0") == false) { 
this.state = 120;
}else {
if ((functions._checkempty(_exists,"0")).equals("0")) { 
this.state = 122;
}else {
this.state = 124;
}}
if (true) break;

case 120:
//C
this.state = 125;
// Drops the last four characters of the file name before adding the suffix, matching the ".xls"
// ending that _filecheck requires.
_currentrow.Put((Object)("theFilename"),(Object)(_sf._left(parent._thefilename,(long) (parent._thefilename.length()-4))+"_corrections_"+_currentdate+".xls"));
_where = new Map();
_where.Initialize();
_where.Put((Object)("IDNumber"),(Object)(_currentrow.Get((Object)("IDNumber"))));
// Updates every row with this IDNumber; the whole _currentrow, IDNumber included, becomes the SET
// list.
_result = parent._updaterecordagentall("tblpddmembers",_currentrow,_where) ? "Successfully updated" : "Failed to update";
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(_row),_result));
this.state = 147;
return;

case 122:
//C
this.state = 125;
_currentrow.Put((Object)("theFilename"),(Object)(_sf._left(parent._thefilename,(long) (parent._thefilename.length()-4))+"_new_"+_currentdate+".xls"));
// Inserts only the columns present in _currentrow; keys never put for this row are left out of the
// INSERT.
_result = parent._insertsinglealldatabase("tblpddmembers",_currentrow) ? "Successfully inserted" : "Failed to insert";
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(_row),_result));
this.state = 148;
return;

case 124:
//C
this.state = 125;
Common.LogImpl("368092118","Failed to update",0);
 if (true) break;

case 125:
//C
this.state = 134;
 if (true) break;

case 127:
//C
this.state = 128;
if (true) break;

case 128:
//if
this.state = 133;
if ((functions._checkempty(_exists,"0")).equals("0") == false) { 
this.state = 130;
}else {
this.state = 132;
}if (true) break;

case 130:
//C
this.state = 133;
_currentrow.Put((Object)("theFilename"),(Object)(_sf._left(parent._thefilename,(long) (parent._thefilename.length()-4))+"_ERRORS_"+_currentdate+".xls"));
_where = new Map();
_where.Initialize();
_where.Put((Object)("IDNumber"),(Object)(_currentrow.Get((Object)("IDNumber"))));
_result = parent._updaterecordagentall("tblpddmembers",_currentrow,_where) ? "Successfully Updated as Error" : "Failed to update";
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(_row),_result));
this.state = 149;
return;

case 132:
//C
this.state = 133;
_currentrow.Put((Object)("theFilename"),(Object)(_sf._left(parent._thefilename,(long) (parent._thefilename.length()-4))+"_ERRORS_"+_currentdate+".xls"));
_result = parent._insertsinglealldatabase("tblpddmembers",_currentrow) ? "Successfully Inserted as Error" : "Failed to insert";
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(_row),_result));
this.state = 150;
return;

case 133:
//C
this.state = 134;
 if (true) break;

case 134:
//C
this.state = 137;
// Clears per-row state so the next row starts with no values or messages.
_currentrow.Clear();
_errormessage = "";
parent._emptycounter = (int) (0);
 if (true) break;

case 136:
//C
this.state = 137;
// Reached when the check at state 11 fails; the counter is raised after the message is shown.
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(_row),"No ID Number found?"));
this.state = 151;
return;

case 137:
//if
this.state = 140;
if (parent._emptycounter==10) { 
this.state = 139;
}if (true) break;

case 139:
//C
this.state = 140;
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(0),"10 rows in a row that don't exist! Stopping the file!"));
this.state = 152;
return;

case 140:
//C
this.state = 146;
 if (true) break;

case 141:
//C
this.state = 144;
Common.WaitFor("complete",ba,this,_progress._displayanotherrow("0","FILE DONE!!!"));
this.state = 153;
return;

case 143:
//C
this.state = 144;
this.catchState = 0;
Common.LogImpl("368092168",BA.ObjectToString(Common.LastException(ba)),0);
main._sqdb.Close();
// Failure closes the shared connection and returns False; the input file stays in BulkPdd\In.
Common.ReturnFromResumableSub(this, false);
return;

case 144:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

case 145:
//for
this.state = 141;
if (step10 > 0 && _row <= limit10 || step10 < 0 && _row >= limit10) this.state = 6;
if (true) break;

case 146:
//C
this.state = 145;
_row = (int) ((0 + _row) + step10);
if (true) break;

case 147:
//C
this.state = 125;
_result = (String) result[0];
 if (true) break;

case 148:
//C
this.state = 125;
_result = (String) result[0];
 if (true) break;

case 149:
//C
this.state = 133;
_result = (String) result[0];
 if (true) break;

case 150:
//C
this.state = 133;
_result = (String) result[0];
 if (true) break;

case 151:
//C
this.state = 137;
_result = (String) result[0];
parent._emptycounter = (int) (parent._emptycounter+1);
 if (true) break;

case 152:
//C
this.state = 140;
_result = (String) result[0];
this.state = 141;
if (true) break;

case 153:
//C
this.state = 144;
_result = (String) result[0];
Common.WaitFor("complete",ba,this,_progress._displayanotherrow("0",parent._thefilename));
this.state = 154;
return;

case 154:
//C
this.state = 144;
_result = (String) result[0];
Common.WaitFor("complete",ba,this,_progress._displayanotherrow("0","FILE DONE!!!"));
this.state = 155;
return;

case 155:
//C
this.state = 144;
_result = (String) result[0];
Common.LogImpl("368092161","Successfully inserted row",0);
main._sqdb.Close();
// The input copy is deleted only after a complete run.
File.Delete(File.getDirApp()+"\\BulkPDD\\In",parent._thefilename);
Common.ReturnFromResumableSub(this, true);
return;
                }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
}
/**
 * Builds INSERT INTO <table> (`a`, `b`) VALUES (?, ?) from the map in key order, with the values
 * bound in the same order; returns False and logs the SQL text on any exception.
 */
public boolean  _insertsinglealldatabase(String _tablename,Map _fields) throws Exception{
StringBuilderWrapper _sb1 = null;
StringBuilderWrapper _fb = null;
StringBuilderWrapper _qb = null;
int _i = 0;
String _key = "";
Object _val = null;
Map _f = null;
List _l = null;
_sb1 = new StringBuilderWrapper();
_fb = new StringBuilderWrapper();
_qb = new StringBuilderWrapper();
// open the shared connection on first use
if (_main._sqdb.IsInitialized()==__c.False) { 
// The connection is opened and agentall selected only when it was not yet open; an open connection
// is used as it is.
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
_main._sqdb.ExecNonQuery("use agentall");
 };
try {
_sb1.Initialize();
_fb.Initialize();
_qb.Initialize();
_l = new List();
_l.Initialize();
_sb1.Append("INSERT INTO  "+_tablename+" (");
_f = new Map();
_f = _fields;
// column list and one placeholder per value
{
final int step10 = 1;
final int limit10 = (int) (_f.getSize()-1);
_i = (int) (0) ;
// Example: {FirstName: Ann, flagforcheck: 2} gives columns `FirstName`, `flagforcheck`,
// placeholders ?, ? and the values [Ann, 2].
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
_key = BA.ObjectToString(_f.GetKeyAt(_i));
_val = _f.GetValueAt(_i);
if (_i>0) { 
_fb.Append(", ");
_qb.Append(", ");
 };
_fb.Append(_escapefield(_key));
_qb.Append("?");
_l.Add(_val);
 }
};
_sb1.Append(_fb.ToString());
_sb1.Append(") VALUES (");
_sb1.Append(_qb.ToString());
_sb1.Append(")");
_main._sqdb.ExecNonQuery2(_sb1.ToString(),_l);
return __c.True;
 } 
       catch (Exception e30) {
			ba.setLastException(e30);Common.LogImpl("368157482",_sb1.ToString(),0);
return __c.False;
 }
}
/**
 * Keeps the inner anchor pane the size of the outer panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * True as soon as any list entry is a substring of the cell text; an empty list gives False.
 */
public boolean  _rowcontains(String _celldata,List _lst) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
if (_celldata.contains(BA.ObjectToString(_lst.Get(_i)))) { 
return __c.True;};
 }
};
return __c.False;
}
/**
 * Shows the main form, restores the Excel filter and clears _checkusers and _newfile before
 * reloading the batch list.
 */
public String  _show() throws Exception{
_main._mainform.Show();
if (_fc.IsInitialized()==__c.False) { 
_fc.Initialize();};
_fc.SetExtensionFilter("Excel File",__c.ArrayToList(new String[]{"*.xls"}));
_checkusers = __c.False;
_newfile = __c.False;
_ccpopselectedtblmain();
return "";
}
/**
 * Clicking a batch sets _thefilename from column 1 (Batch Name) of the selected row and reloads
 * that batch's tables.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
try {
// A current name of "-1" makes the click do nothing.
if ((_thefilename).equals(BA.NumberToString(-1))) { 
return "";
 };
// Throws when no row is selected; the outer catch logs it and the tables stay as they were.
_thefilename = BA.ObjectToString(_tblmain.getSelectedRowValues()[(int) (1)]);
// default to .xls when the name has no extension
try {
// Appends ".xls" when the extension lookup yields text shorter than one character, and also when
// it throws.
if (_getextension(_thefilename).length()<1) { 
_thefilename = _thefilename+".xls";};
 } 
       catch (Exception e11) {
			ba.setLastException(e11);Common.LogImpl("367108876",BA.ObjectToString(__c.LastException(ba)),0);
_thefilename = _thefilename+".xls";
 };
_ccpopselectedpdd();
 } 
       catch (Exception e15) {
			ba.setLastException(e15);Common.LogImpl("367108883",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Builds UPDATE `table` SET `a`=?,`b`=? WHERE `k` = ? AND ... and binds the field values, then the
 * where values. Example: fields {flagforcheck: 4, StatusCode: In Bulk Process} with where {id: 17}
 * bind [4, In Bulk Process, 17].
 */
public boolean  _updaterecordagentall(String _tablename,Map _fields,Map _wherefieldequals) throws Exception{
StringBuilderWrapper _update = null;
List _valueslist = null;
int _i = 0;
try {
// open the shared connection on first use; the update is always on agentall
if (_main._sqdb.IsInitialized()==__c.False) { 
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
 };
// Runs use agentall on every call, so the update does not depend on what another caller selected.
_main._sqdb.ExecNonQuery("use agentall");
// An empty where map returns False instead of updating the whole table; an empty field map also
// returns False.
if (_wherefieldequals.getSize()==0) { 
__c.LogImpl("367764232","WhereFieldEquals map empty!",0);
return __c.False;
 };
if (_fields.getSize()==0) { 
__c.LogImpl("367764237","Fields empty",0);
return __c.False;
 };
_update = new StringBuilderWrapper();
_update.Initialize();
_update.Append("UPDATE ").Append(_escapefield(_tablename)).Append(" SET ");
_valueslist = new List();
_valueslist.Initialize();
{
final int step12 = 1;
final int limit12 = (int) (_fields.getSize()-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
// Every field but the last gets "=?,", so the SET list has no trailing comma.
if (_i!=_fields.getSize()-1) { 
_update.Append(_escapefield(BA.ObjectToString(_fields.GetKeyAt(_i)))).Append("=?,");
 }else {
_update.Append(_escapefield(BA.ObjectToString(_fields.GetKeyAt(_i)))).Append("=?");
 };
_valueslist.Add(_fields.GetValueAt(_i));
 }
};
_update.Append(" WHERE ");
{
final int step21 = 1;
final int limit21 = (int) (_wherefieldequals.getSize()-1);
_i = (int) (0) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))  ) {
if (_i>0) { 
_update.Append(" AND ");};
_update.Append(_escapefield(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i)))).Append(" = ?");
_valueslist.Add(_wherefieldequals.GetValueAt(_i));
 }
};
// True means the statement ran; it does not report how many rows matched, so an update that
// matches nothing still returns True.
_main._sqdb.ExecNonQuery2(_update.ToString(),_valueslist);
return __c.True;
 } 
       catch (Exception e33) {
			ba.setLastException(e33);Common.LogImpl("367764272",BA.ObjectToString(__c.LastException(ba)),0);
return __c.False;
 }
}
/**
 * Fast dispatch for the resize event only; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that Sender inside the called sub refers to it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
