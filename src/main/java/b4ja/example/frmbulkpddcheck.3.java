package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblpddentries = null;
public String _thefilename = "";
public String _directory = "";
public anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
public anywheresoftware.b4a.objects.collections.Map _dracontenttypes = null;
public boolean _newdra = false;
public int _emptycounter = 0;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public void  _jobdone(b4j.example.httpjob _j) throws Exception{
// Event target for finished HTTP jobs; the upload awaits them with Wait For.
}
public String  _btnexport_action() throws Exception{
frmdialog _md = null;
_emptycounter = (int) (0);
// The export folder is created on first use.
if (__c.File.Exists(__c.File.getDirApp(),"\\BulkPdd")==__c.False) { 
__c.File.MakeDir(__c.File.getDirApp(),"\\BulkPdd");
 };
// An empty name means no file has been chosen yet.
if ((_thefilename).equals("")) { 
_md = new frmdialog();
_md._initialize(ba,_main._mainform,"Information","Please select a file to export.","");
_md._show();
 }else {
// The export reuses the name of the imported file, inside DirApp\BulkPdd.
_exporttableviewtoexcel2(_tblpddentries,__c.File.getDirApp()+"\\BulkPdd",_thefilename);
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp()+"\\BulkPdd",_thefilename));
 };
return "";
}
public String  _btnidsearch_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstwidths = null;
frmidsearch _sd = null;
String _tablename = "";
_sd = new frmidsearch();
_sd._initialize(ba);
_tablename = _sd._show();
// An empty table name from the search dialog skips the reload.
if (_tablename.length()>0) { 
// Column widths for the result table
_lstwidths = new anywheresoftware.b4a.objects.collections.List();
_lstwidths.Initialize();
// There are 24 entries, one per column. The third column is wider, at 120.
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
// The connection opens lazily, only when not already initialized.
if (_main._sqdb.IsInitialized()==__c.False) { 
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
 };
// The agentall database is selected before every fill.
_main._sqdb.ExecNonQuery("use agentall");
_functions._filltable(_tablename,_tblpddentries,_lstwidths,0L);
 };
return "";
}
public void  _btnnew_action() throws Exception{
ResumableSub_btnNew_Action rsub = new ResumableSub_btnNew_Action(this);
rsub.resume(ba, null);
}
/**
 * Resumable handler for the DRA import button. It picks an .xls file, then either uploads it (a
 * second endpoint is tried if the first fails) or copies it into BulkDRA\In for local checking.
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
parent._fc.SetExtensionFilter("Excel File",parent.__c.ArrayToList(new String[]{"*.xls"}));
parent._thefilename = parent._fc.ShowOpen(parent._frm);
_popup = new frmdialognewupdate();
_popup._initialize(ba,parent._main._mainform,"New Update","Do you want to send the file to the server?","Server");
_server = _popup._show();
parent._emptycounter = (int) (0);
_fextension = parent._getextension(parent._thefilename);
// The Java literal "\\\\" is the regex \\, which matches one backslash, so the path splits into
// its folder names and the file name.
_parts = parent.__c.Regex.Split("\\\\",parent._thefilename);
parent._directory = "";
if (true) break;

case 5:
// Rebuilds the directory from all path parts except the file name
this.state = 8;
step13 = 1;
// The limit is length-2, so every part except the last, which is the file name, is added to the
// directory, each after a backslash.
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
// This is a generic For test. The step is always 1 here, so only the first clause applies.
if ((step13 > 0 && _x <= limit13) || (step13 < 0 && _x >= limit13)) this.state = 7;
if (true) break;

case 54:
this.state = 53;
_x = ((int)(0 + _x + step13)) ;
if (true) break;

case 8:
this.state = 9;
// The last part of the split path is the bare file name.
_actualname = _parts[_parts.length-1];
_thefile = parent.__c.File.ReadBytes(parent._directory,_actualname);
if (true) break;

case 9:
this.state = 52;
// Only the exact answer "Server" takes the upload path. Any other answer writes the file locally.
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
// The raw file bytes travel as Base64 text inside the JSON body.
_apidetails.Put((Object)("ReportData"),(Object)(_stut.EncodeBase64(_thefile)));
_apidetails.Put((Object)("thefilename"),(Object)(_actualname));
_apidetails.Put((Object)("theProcess"),(Object)("BulkDRA"));
_jsongenerator = new anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator();
_jsongenerator.Initialize(_apidetails);
_sendback = _jsongenerator.ToString();
_job = new b4j.example.httpjob();
_job._initialize(ba,"",parent);
_job._poststring("https://restapi2.service.example/ws_finapi/UploadBulkPDD.json",_sendback);
// Timeout is 30000 ms, which is 30 seconds per attempt.
_job._getrequest().setTimeout((int) (30000));
_job._getrequest().SetHeader("Authorization","Basic "+functions._base64encode("API_USER:API_PASSWORD"));
parent.__c.WaitFor("jobdone", ba, this, _job);
// Execution resumes at case 55 once JobDone fires for this job; result[0] holds the finished job.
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
// The retry posts the same JSON body that was built for the first attempt.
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
// From here until case 51, any exception goes to case 50, which shows an error and clears _newdra.
this.catchState = 50;
this.state = 28;
if (true) break;

case 28:
this.state = 29;
this.catchState = 50;
// The flag stays true unless case 50 handles an error.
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
// Extensions that are not keys in _dracontenttypes skip the write without any message.
if (parent._dracontenttypes.ContainsKey((Object)(_fextension))) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_resultmap = new anywheresoftware.b4a.objects.collections.Map();
_resultmap.Initialize();
_sf = new b4j.example.jstringfunctions();
_sf._initialize(ba);
// This keeps all but the last five characters and appends ".xls". For example, "abcdefghij"
// becomes "abcde.xls".
_actualname = _sf._left(_actualname,_actualname.length()-5)+".xls";
if (true) break;

case 35:
this.state = 44;
if (parent.__c.File.Exists(parent.__c.File.getDirApp(),"BulkDRA\\In")==parent.__c.False) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 43;
// A MakeDir failure is only logged in case 42. catchState then returns to 50 and the write is
// still attempted.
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
// Append is False, so an existing file with this name is overwritten.
_out = parent.__c.File.OpenOutput(parent.__c.File.getDirApp()+"/BulkDRA/In",_actualname,parent.__c.False);
_b = _thefile;
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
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
			// A catchState of 0 means no handler is active, so the exception leaves the sub.
			// Otherwise the step named by catchState runs next.
			if (catchState == 0) throw e;
			this.state = catchState;
			ba.setLastException(e);}
    }
}
int step13;
int limit13;

}
}
