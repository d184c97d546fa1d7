package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;
import b4j.example.jstringfunctions;

public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public Form _frm = null;
    public String _thefilename = "";
    public String _directory = "";
    public FileChooserWrapper _fc = null;
    // File extensions that may be uploaded or stored
    public Map _contenttypes = null;
    public boolean _newfile = false;
    public int _emptycounter = 0;
    public main _main = null;
    public functions _functions = null;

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
this.catchState = 51;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 51;
// Each run starts with the counter reset and _newfile set. _newfile stays True unless case 51 is
// reached.
parent._emptycounter = (int) (0);
parent._newfile = Common.True;
if (true) break;

case 4:
this.state = 7;
// The chooser is initialised only on first use and reused afterwards.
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
// An empty name means no file was chosen. This leads to the error dialog in case 48.
if ((parent._thefilename).equals("") == false) { 
this.state = 10;
}else {
this.state = 48;
}if (true) break;

case 10:
this.state = 11;
_popup = new frmdialognewupdate();
_popup._initialize(ba,parent._main._mainform,"New Update","Do you want to insert file locally or send to the server?","Server");
_server = _popup._show();
_fextension = parent._getextension(parent._thefilename);
// The pattern is a regex, so the Java literal "\\\\" matches one backslash. Only
// backslash-separated paths split into parts.
_parts = Regex.Split("\\\\",parent._thefilename);
parent._directory = "";
if (true) break;

case 11:
// Rebuild the directory from all path parts except the file name
this.state = 14;
step15 = 1;
// The loop runs from 0 to length-2 inclusive, so the last part, the file name, is never added to
// the directory. For three parts, limit15 is 1.
limit15 = (int) (_parts.length-2);
_x = (int) (0) ;
this.state = 53;
if (true) break;

case 13:
this.state = 54;
// Each part is preceded by a backslash, so the directory built here starts with a backslash.
parent._directory = parent._directory+"\\"+_parts[_x];
if (true) break;

case 14:
this.state = 15;
_actualname = _parts[(int) (_parts.length-1)];
_thefile = File.ReadBytes(parent._directory,_actualname);
if (true) break;

case 15:
this.state = 46;
// Extensions not in _contenttypes end the sub with no message and no upload or write.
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
// Only the exact button text "Server" uploads. Any other result from the popup stores the file
// locally.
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
// The file bytes travel Base64-encoded inside the JSON body.
_apidetails.Put((Object)("ReportData"),(Object)(_stut.EncodeBase64(_thefile)));
_apidetails.Put((Object)("thefilename"),(Object)(_actualname));
_apidetails.Put((Object)("theProcess"),(Object)("NewFile"));
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize(_apidetails);
_sendback = "";
_sendback = _jsongenerator.ToString();
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring("https://restapi2.uploads.example/ws_finapi/UploadBulkPDD.json",_sendback);
// Each request times out after 30000 ms, which is 30 seconds.
_job._getrequest().setTimeout((int) (30000));
_job._getrequest().SetHeader("Authorization","Basic "+parent._functions._base64encode("API_USER:API_PASSWORD"));
// This suspends the sub. It resumes at case 55 with the finished job in result[0].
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
// From here on _thefilename holds only the bare name, not the full path.
parent._thefilename = _actualname;
if (true) break;

case 35:
this.state = 44;
if (File.Exists(File.getDirApp(),"BulkPdd\\In")==Common.False) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 43;
// A failed MakeDir is only logged. The write below is still attempted, and its failure goes to
// case 51.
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
// Append is False, so a file with the same name in BulkPdd\In is overwritten.
_out = File.OpenOutput(File.getDirApp()+"\\BulkPdd\\In",_actualname,Common.False);
_b = _thefile;
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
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

// Every step under catchState 51 ends here. The exception text is shown to the user and _newfile
// is reset to False.
case 51:
this.state = 52;
this.catchState = 0;
Common.LogImpl("367960952","Something went wrong with saving the file",0);
_md = new frmdialog();
_md._initialize(ba,parent._main._mainform,"ERROR",BA.ObjectToString(Common.LastException(ba)),"");
_md._show();
parent._newfile = Common.False;
if (true) break;

case 52:
this.state = -1;
this.catchState = 0;
if (true) break;
case 53:
this.state = 14;
// The loop is skipped when there is only one part, because limit15 is then -1. In that case
// _directory stays empty.
if ((step15 > 0 && _x <= limit15) || (step15 < 0 && _x >= limit15)) this.state = 13;
if (true) break;
case 54:
this.state = 53;
_x = ((int)(0 + _x + step15)) ;
if (true) break;
}
}
} catch (Exception e) {
// A catchState of 0 means no handler is active, so the exception leaves resume.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
}
}
}
public void _btnpddexport_action() throws Exception{
frmbulkpddcheck parent = this;
new ResumableSub_btnPDDExport_Action(this).resume(parent.ba, null);
}
}
