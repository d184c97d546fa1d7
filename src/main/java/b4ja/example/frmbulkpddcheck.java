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

public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmbulkpddcheck", this);
            // The sub table is loaded by reflection once per class and kept in a static field, so
            // later instances reuse it instead of scanning the methods again.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode class_globals is invoked directly by reflection; otherwise it is raised as
        // an event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmbulkpddcheck.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public TableViewWrapper _tblmain = null;
public TableViewWrapper _tblpddentries = null;
public TableViewWrapper _tblcurrentbatchstats = null;
public String _thefilename = "";
public String _directory = "";
public anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
public anywheresoftware.b4a.objects.WorkbookWrapper _book = null;
public anywheresoftware.b4a.objects.collections.Map _sheets = null;
public anywheresoftware.b4a.objects.collections.Map _contenttypes = null;
public anywheresoftware.b4a.objects.collections.Map _dracontenttypes = null;
public boolean _checkusers = false;
public boolean _newfile = false;
public boolean _newdra = false;
public int _emptycounter = 0;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;

public void _book_ready(final boolean _success) throws Exception{
// The resumable sub runs on the caller's thread until its first Sleep or WaitFor returns; the
// remaining states run when ba resumes it.
ResumableSub_Book_Ready rsub = new ResumableSub_Book_Ready(this,_success);
rsub.resume(ba, null);
}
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
if (_success) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
parent._sheets.Initialize();
 if (true) break;

case 4:
// loop over every sheet of the workbook
this.state = 21;
step3 = 1;
// The limit is the last sheet index, so a workbook with 3 sheets visits 0, 1 and 2. With no sheets
// the limit is -1 and the loop body never runs.
limit3 = parent._book.getNumberOfSheets()-1;
_i = 0 ;
this.state = 25;
if (true) break;

case 6:
this.state = 7;
_sheet = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.SheetWrapper();
_sheet = parent._book.GetSheet(_i);
parent._sheets.Put(_sheet.getName(),_sheet.getObject());
// Pauses 3000 ms for each sheet before processing it, so a 4-sheet workbook waits at least 12
// seconds in all. Execution resumes in state 27.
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
// Each sheet handles only the first true flag, checked in the order checkusers, newfile, newdra.
// Each flag is cleared after use, so each kind of processing runs on one sheet at most per load.
if (parent._checkusers) { 
this.state = 12;
;}else if(parent._newfile) { 
this.state = 14;
}else if(parent._newdra) { 
this.state = 16;
}if (true) break;

case 12:
this.state = 17;
parent._checkuserexists(_sheet);
parent._checkusers = Common.False;
 if (true) break;

case 14:
this.state = 17;
parent._insertsheetintotable(_sheet);
parent._newfile = Common.False;
 if (true) break;

case 16:
this.state = 17;
parent._insertdraresults(_sheet);
parent._newdra = Common.False;
 if (true) break;

case 17:
this.state = 20;
;
 if (true) break;

// An exception from processing a sheet is logged and shown in a dialog. The loop then moves on to
// the next sheet instead of stopping.
case 19:
this.state = 20;
this.catchState = 0;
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
// The step is always 1 here, so this test amounts to _i <= limit3.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 6;
if (true) break;

case 26:
this.state = 25;
_i = ((int)(0 + _i + step3)) ;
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
// The shared connection is opened on first use with the dbutils settings, and it is not closed
// here.
if (parent._main._sqdb.IsInitialized()==Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._main._sqdb.Initialize2(parent._dbutils._csconector,parent._dbutils._csconstring,parent._dbutils._csuser,parent._dbutils._cspassword);
 if (true) break;

case 4:
this.state = 5;
// Selects the schema first, so the unqualified table name in the next query resolves against it.
parent._main._sqdb.ExecNonQuery("use agentall");
_specificfileentries = new SQL.ResultSetWrapper();
_specificfileentries = parent._main._sqdb.ExecQuery("SELECT * FROM tblpddmembers");
_errormessage = "";
_rowcounter = (int) (1);
parent._emptycounter = (int) (0);
_progress = new b4ja.example.frmprogressdisplay();
_progress._initialize(ba,parent._thefilename);
_progress._show();
 if (true) break;

case 5:
// one pass per member row
this.state = 43;
if (_specificfileentries.NextRow()) this.state = 7;
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 11;
// The progress form's map is keyed by file name. Setting this file's entry to "STOP" ends the
// export before the next row is built.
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
// Each row is a fixed-position list of fields separated by "~". The empty fields only keep columns
// in place, so adding or removing one shifts every later column. The last field, TerminationDate,
// has no trailing "~".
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
// A null IDNumber counts as length 0, so it falls into the passport branch. In the ID branch the
// two passport columns stay empty.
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
// PassportCountry falls back to "EU" when empty.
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
// DateTime's date format is global state. This pattern only supplies today's date as the default
// InceptionDate, and it is replaced before the file name is built.
DateTime.setDateFormat("dd/MM/yyyy");
_body = _body+parent._functions._checknull(_specificfileentries.GetString("InceptionDate"),DateTime.Date(DateTime.getNow()))+"~";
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
// The name carries only the day, so every export on the same day appends to the same file.
_txtfilename = "BaseLine_"+DateTime.Date(DateTime.getNow())+"_.txt";
_txtfilename = _txtfilename.replace("-","_");
_txtfilename = _txtfilename.replace(" ","_");
_txtfilename = _txtfilename.replace("&","_");
_olderlines = "";
if (true) break;

case 21:
this.state = 30;
// A failure to create the folder is only logged, and the export carries on.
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
// The folder path is joined with a backslash, which is the Windows separator.
if (File.Exists(File.getDirApp()+"\\Baseline",_txtfilename)) { 
this.state = 32;
;}else {
this.state = 34;
}if (true) break;

case 32:
// append the new line to what the file already holds
this.state = 35;
// The whole file is read and rewritten for every row, with rows joined by a line feed (Chr 10).
// Each row therefore costs more as the file grows.
_olderlines = File.ReadString(File.getDirApp()+"\\Baseline",_txtfilename);
_olderlines = _olderlines+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_body;
 if (true) break;

case 34:
this.state = 35;
_olderlines = _body;
 if (true) break;

case 35:
this.state = 38;
File.WriteString(File.getDirApp()+"\\Baseline",_txtfilename,_olderlines);
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
_fields.Put((Object)("flagforcheck"),(Object)("4"));
_fields.Put((Object)("StatusCode"),(Object)("In Baseline process"));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_specificfileentries.GetString("id")));
// Waits for the progress form to add this row before continuing, and keeps its returned string in
// _result.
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
_rowcounter = (int) (_rowcounter+1);
 if (true) break;

case 39:
this.state = 42;
// The export stops only when emptycounter equals exactly 10.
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
// After the loop the progress display shows the output folder, then the source file name, then a
// completion message. The result set is closed only after all three have completed.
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
}
