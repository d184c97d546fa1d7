package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.jstringfunctions;

public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _thefilename = "";
	public int _emptycounter = 0;
	public main _main = null;
	public functions _functions = null;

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
// Only rows flagged 1 or 2 are picked up, at most 10000 per run. Each handled row is re-flagged 4
// or 3, so a later run skips it.
_specificfileentries = parent._main._sqdb.ExecQuery2("SELECT * FROM tblpddmembers WHERE theFileName = ? AND flagforcheck IN (1, 2) LIMIT 10000", Common.ArrayToList(new Object[] {parent._thefilename}));
_errormessage = "";
_rowcounter = (int) (1);
_readorbulk = new frmprogressdisplay();
_readorbulk._initialize(ba,parent._thefilename);
_readorbulk._show();
_sf = new jstringfunctions();
_sf._initialize(ba);
DateTime.setDateFormat("ddMMyyyymmss");
// Drops the last four characters of the file name, which assumes a four-character extension, then
// adds a timestamp. For example, "Acme-Group.csv" becomes "Acme-Group_" plus the stamp plus
// ".txt", and the replacements below turn it into "Acme_Group_…".
_txtfilename = _sf._left(parent._thefilename,(int) (parent._thefilename.length()-4))+"_"+DateTime.Date(DateTime.getNow())+".txt";
_txtfilename = _txtfilename.replace("-","_");
_txtfilename = _txtfilename.replace(" ","_");
_txtfilename = _txtfilename.replace("&","_");
if (true) break;

case 1:
this.state = 57;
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
// The progress window keeps a per-file status keyed by the file name. "STOP" skips to the closing
// messages, and the result set is still closed there.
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
// A row with an ID number leaves both passport columns empty and resets the empty-row counter.
// Without one, the passport number is written and the country defaults to "EU".
if (Double.parseDouble(parent._functions._checknull(BA.NumberToString(_specificfileentries.GetString("IDNumber").length()),""))>0) { 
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
// This format stays set after the loop and also governs the default inception date on every later
// row.
DateTime.setDateFormat("dd/MM/yyyy");
_body = _body+parent._functions._checknull(_specificfileentries.GetString("InceptionDate"),DateTime.Date(DateTime.getNow()))+"~";
_body = _body+parent._functions._checknull(_specificfileentries.GetString("TerminationDate"),"");
if (true) break;

case 14:
this.state = 23;
if (File.Exists(File.getDirApp(),"BulkPdd\\Out\\Errors")==Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 22;
// Any exception while creating the Errors folder is routed to case 21. The failure is logged and
// the export carries on.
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
// An empty error message sends the row to the output file and flags it 4. Anything else flags it
// 3, stores the message as its status and logs it to the Errors file of the same name.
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
if (File.Exists(File.getDirApp()+"\\BulkPdd\\Out",_txtfilename)) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
// The whole file is read and rewritten for each row. Rows are joined with CRLF, so there is no
// trailing line break.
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
// Flag 4 takes the row out of the 1/2 set the query selects.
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
// Hands control back until the progress window signals "complete". Execution then resumes at case
// 58 with that row's result.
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
// Row numbers start at 1 and count every row shown, whether it succeeded or failed.
_rowcounter = (int) (_rowcounter+1);
if (true) break;

case 53:
this.state = 56;
// Ten rows in a row without an ID number end the file early, after a message to the progress
// window.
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
// Every exit path reaches this case. It shows the output folder, the file name and a done message,
// and then closes the result set.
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
_specificfileentries.Close();
if (true) break;

            }
        }
        catch (Exception e0) {
            // With no catch state active, the exception leaves the routine. Otherwise execution
            // resumes at the catch case with the exception recorded.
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

public void  _btnpddimport_action() throws Exception{
ResumableSub_btnPDDImport_Action rsub = new ResumableSub_btnPDDImport_Action(this);
rsub.resume(ba, null);
}
}
