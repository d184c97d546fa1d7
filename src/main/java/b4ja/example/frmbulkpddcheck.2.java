package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.SQL;

/**
 * Form that loads a member file, checks each row and writes the rows to CSV or error files.
 */
public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public Form _frm = null;
    public String _thefilename = "";
    public String _directory = "";
    public FileChooserWrapper _fc = null;
    public WorkbookWrapper _book = null;
    public boolean _checkusers = false;
    public int _emptycounter = 0;
    public main _main = null;
    public functions _functions = null;

    // Target of the "complete" event that the resumable subs wait for.
    public void _complete(String _result) throws Exception{
    }

    /**
     * Asks for a file, splits its path into directory and file name, and starts loading it only
     * when it is an .xls file.
     */
    public String _btncheckusers_action() throws Exception{
try {
if (_fc.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_fc.Initialize();};
// Resets the empty-row count for the new file before any row is read.
_emptycounter = (int) (0);
_checkusers = anywheresoftware.b4a.keywords.Common.True;
_thefilename = _fc.ShowOpen(_frm);
if ((_thefilename).equals("") == false) { 
// Split the full path once: the last part is the file name, the rest the directory.
String[] _pathparts = Regex.Split("\\\\",_thefilename);
// With no backslash in the path there is a single part, so it becomes the file name and the
// directory stays empty.
_thefilename = _pathparts[(int) (_pathparts.length-1)];
_directory = "";
{
final int step13 = 1;
// Stops one short of the last part, so the file name is left out. "C:\a\b.xls" gives 3 parts and a
// limit of 1, so parts 0 and 1 are joined.
final int limit13 = (int) (_pathparts.length-2);
int i = (int) (0) ;
for (;i<=limit13 ;i = i + step13 ) {
// Each part gets a leading backslash, so the directory also starts with one.
_directory = _directory+"\\"+_pathparts[i];
 }
};
// The match is case-sensitive, so ".XLS" and ".xlsx" go to the log branch.
if (_thefilename.endsWith(".xls")) { 
// The workbook loads in the background and reports back through events with the prefix "book".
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
// Only an exception clears the flag; the no-file branch leaves it set.
_checkusers = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public void  _btndraexport_action() throws Exception{
ResumableSub_btnDRAExport_Action rsub = new ResumableSub_btnDRAExport_Action(this);
rsub.resume(ba, null);
}
/**
 * State machine for the export. Locals live in fields so they survive each WaitFor pause.
 */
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
// Selects rows with flag '5' or no ReturnedRisk. A row without ReturnedRisk stays selected after
// it is flagged 7 or 6 below.
_specificfileentries = parent._main._sqdb.ExecQuery2("SELECT * FROM tblpddmembers WHERE theFileName = ? And (FlagForCheck = '5' OR ReturnedRisk IS NULL)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._thefilename}));
_errormessage = "";
// Starts at 1 because it is the row number shown in the progress display.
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
// The body breaks on its first pass, so this runs as one check per row of whether the user asked
// to stop.
while (_progress._currentlyrunningprocesses.Get(parent._thefilename).equals((Object)("STOP"))) {
this.state = 6;
if (true) break;
}
if (true) break;

case 6:
// the user stopped the file
this.state = 7;
// Stopping still runs the closing messages and closes the result set.
this.state = 58;
if (true) break;

case 7:
this.state = 8;
_body = "";
_body = _specificfileentries.GetString("FirstName")+",";
_body = _body+_specificfileentries.GetString("LastName")+",";
// The empty fields here and below keep later columns in their fixed places.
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
// The number must be exactly 10 characters. Otherwise the column is left out and the row goes to
// the error file instead of the CSV.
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
// Messages are joined with no separator.
_errormessage = _errormessage+"Telephone Number is required";
 if (true) break;

case 13:
this.state = 14;
_body = _body+parent._functions._checknull(_specificfileentries.GetString("SourceOfFunds"),"Other")+",";
_body = _body+",";
_body = _body+"Policy Owner"+",";
_body = _body+_specificfileentries.GetString("AccountNumber")+",";
_body = _body+_specificfileentries.GetString("ProductType")+",";
_body = _body+"GRU"+",";
_body = _body+"Low"+",";
_body = _body+"Individual"+",";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("Active"),"A")+",";
// The date format is set globally, so it must be set again before each DateTime.Date call.
DateTime.setDateFormat("dd/MM/yyyy");
// A missing inception date becomes today's date, as dd/MM/yyyy.
_body = _body+parent._functions._checknull(_specificfileentries.GetString("InceptionDate"),DateTime.Date(DateTime.getNow()))+",";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("TerminationDate"),"");
_body = _body;
if (true) break;

case 14:
this.state = 23;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"BulkDRA\\Out\\Errors")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 22;
// A MakeDir failure is only logged and the row is still processed.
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
// The name is built per row from today's date, so rows processed after midnight go to a new file.
_txtfilename = _sf._left(parent._thefilename,_sf._at(parent._thefilename,"."))+"_SDM_DailyDRA_"+DateTime.Date(DateTime.getNow())+".csv";
// "-", " " and "&" in the name all become "_".
_txtfilename = _txtfilename.replace("-","_");
_txtfilename = _txtfilename.replace(" ","_");
_txtfilename = _txtfilename.replace("&","_");
// Dropping the last 4 characters removes ".csv", so the error file has the same name ending in
// ".txt".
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
// The whole file is read and rewritten for every row, joined by CRLF. The first row is written
// with no leading line break.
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
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+"BulkDRA\\Out",_txtfilename,_olderlines);
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
// Flag 7 marks rows written to the CSV, and flag 6 marks rows sent to the error file.
_fields.Put((Object)("flagforcheck"),(Object)("7"));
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
// Resumes at state 59 once the display raises "complete".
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
// Counts every row, whether it was written or failed.
_rowcounter = (int) (_rowcounter+1);
if (true) break;

case 54:
this.state = 57;
// Ten in a row ends the file early through the closing messages.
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
// The result set is closed only here, after the closing messages.
_specificfileentries.Close();
if (true) break;
}
        }
        catch (Exception e0) {
            // Only errors inside the MakeDir region are caught, and they go to state 21. Any other
            // error ends the sub.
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
public void _btndraimport_action() throws Exception{
ResumableSub_btnDRAImport_Action rsub = new ResumableSub_btnDRAImport_Action(this);
rsub.resume(ba, null);
}
}
