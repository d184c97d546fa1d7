package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import javafx.scene.control.Label;

public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public String _cscurstage = "";
public long _csscustomerid = 0L;
public SQL.ResultSetWrapper _cscustrec = null;
public long _combinedpolicystepid = 0L;
public long _combinedpolicygroupproductid = 0L;
public long _combinedpolicyfirstrec = 0L;
public long _combinedpolicythisrec = 0L;
public String _combinedpolicyissplit = "";
public String _policyapplicationbatchid = "";
public JFX _fx = null;
public Form _frm = null;
public long _customerpolicyid = 0L;
public long _policysalesid = 0L;
public long _mainproductid = 0L;
public String _stage = "";
public TableViewWrapper _tblbenificiaries = null;
public LabelWrapper _formtitle = null;
public TableViewWrapper _tbldocs = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public String  _show(long _customerid,long _custpolicyid) throws Exception{
boolean _showform = false;
_showform = __c.True;
_customerpolicyid = _custpolicyid;
_combinedpolicyfirstrec = (long) (0);
_csscustomerid = _customerid;
_policysalesid = (long) (0);
// The cursor is moved to the first customer row. An unknown customer id leaves it without a row.
_cscustrec = _main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(_csscustomerid));
_cscustrec.NextRow();
// a new policy is inserted without showing the form
if (_customerpolicyid==0) { 
_insertnewpolicy();
_showform = __c.False;
 }else {
_policysalesid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select policyID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 };
// Each lookup has its own fallback, so a missing or non-numeric column does not stop the rest.
// Values pass through Double, so "12.0" becomes 12.
try {
_combinedpolicystepid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductstage from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_combinedpolicystepid = (long) (0);
 };
try {
_combinedpolicygroupproductid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
_combinedpolicygroupproductid = (long) (0);
Common.LogImpl("3202309658",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid));
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
// Without a stored batch id, today's date is used as the batch id.
_policyapplicationbatchid = _functions._gettodaysdate();
Common.LogImpl("3202309665",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_mainproductid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT tblpolicysub.id "+"FROM clcustomerpolicies "+"INNER JOIN tblpolicysub ON clcustomerpolicies.policyID = tblpolicysub.MasterPolicyID "+"WHERE tblpolicysub.PeopleCovered LIKE 'Everyone'"+"AND tblpolicysub.MainProduct like 'Main'"+"AND clcustomerpolicies.id =  "+BA.NumberToString(_customerpolicyid))));
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
_mainproductid = (long) (0);
Common.LogImpl("3202309672",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
// This must run after the batch id and group product id are set above. It takes the lowest id
// among this customer's records sharing both values, and falls back to 0 when none match.
_combinedpolicyfirstrec = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select min(id) from clcustomerpolicies where PolicyApplicationBatchId=? and groupProductID="+BA.NumberToString(_combinedpolicygroupproductid)+" and customerID="+BA.NumberToString(_csscustomerid),__c.ArrayToList(new Object[]{(Object)(_policyapplicationbatchid)}))));
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
_combinedpolicyfirstrec = (long) (0);
 };
try {
_combinedpolicythisrec = _customerpolicyid;
 } 
       catch (Exception e42) {
			ba.setLastException(e42);
_combinedpolicythisrec = (long) (0);
 };
try {
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid)),"No");
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
// Any failure reading SplitPolicy is treated as not split.
_combinedpolicyissplit = "No";
 };
// The form is shown only for an existing policy. A new policy is inserted silently.
if (_showform==__c.True) { 
_refreshdatamain();
_frm.ShowAndWait();
 };
return "";
}
public String  _tblbenificiaries_mouseclicked(NodeWrapper.MouseEventWrapper _e) throws Exception{
Object[] _theitem = null;
try {
_theitem = _tblbenificiaries.getSelectedRowValues();
// Element 9 of the selected row holds the stage and element 5 holds the title text. Any failure is
// logged and leaves the form unchanged.
_stage = BA.ObjectToString(_theitem[(int) (9)]);
_cscurstage = BA.ObjectToString(_theitem[(int) (9)]);
_formtitle.setText(BA.ObjectToString(_theitem[(int) (5)])+" Details");
_refreshdataallmembers();
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
Common.LogImpl("3202702856",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public void  _tbldocevent_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception{
ResumableSub_tblDocEvent_Event rsub = new ResumableSub_tblDocEvent_Event(this,_e);
rsub.resume(ba, null);
}
public static class ResumableSub_tblDocEvent_Event extends BA.ResumableSub {
public ResumableSub_tblDocEvent_Event(frmpolicywizard parent,NodeWrapper.ConcreteEventWrapper _e) {
this.parent = parent;
this._e = _e;
}
frmpolicywizard parent;
NodeWrapper.ConcreteEventWrapper _e;
Reflection _ke = null;
String _keycode = "";
String _eventtype = "";
LabelWrapper _res = null;
Object[] _row = null;
Map _c = null;
Map _m = null;
FileChooserWrapper _fc = null;
String _filename = "";
String _thefoldername = "";
long _thefilesize = 0L;
byte[] _b = null;
File.InputStreamWrapper _in = null;
long _theid = 0L;
SQL.ResultSetWrapper _rs = null;
StringUtils _stut = null;
byte[] _empty = null;
Map _results = null;

/**
 * Any exception in the main body moves to state 67, which logs it and ends the handler. While
 * catchState is 0, the exception is rethrown instead.
 */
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
this.state = 68;
this.catchState = 67;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 67;
_ke = new Reflection();
_ke.Target = _e.getObject();
_keycode = "";
_eventtype = "";
_keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
 if (true) break;

case 4:
this.state = 65;
// Only key-release events are handled. Every other event type goes to state 65 and ends.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0:
this.state = 6;
break;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 64;
// INSERT and ADD add a document, BACK_QUOTE edits the selected cell
switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
case 0: {
this.state = 9;
break;
}
case 1: {
this.state = 9;
break;
}
case 2: {
this.state = 11;
break;
}
}
if (true) break;

case 9:
this.state = 64;
parent._btnadddocs_action();
 if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 15;
// Column 1 holds the description. The edited label text is written back to the clcustomerpolfiles
// row whose id is in row element 4.
if (parent._gdoccolindex==1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent._functions._changetablecell(parent._tbldocs,parent._gdocrowindex,parent._gdoccolindex,"Description");
_res = new LabelWrapper();
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (2)]));
_c = new Map();
_m = new Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int) (4)]);
_m.Initialize();
_m.Put((Object)("Description"),(Object)(_res.getText()));
parent._dbutils._updaterecord2("clcustomerpolfiles",_m,_c);
 if (true) break;

case 15:
this.state = 32;
if (parent._gdoccolindex==2) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_res = new LabelWrapper();
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
 if (true) break;

case 18:
this.state = 31;
// Rows whose first element is "System Document" skip the file picker, so their file cannot be
// replaced from here.
if ((_row[(int) (0)]).equals((Object)("System Document"))==false) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (2)]));
_fc = new FileChooserWrapper();
_fc.Initialize();
_filename = _fc.ShowOpen(parent._main._mainform);
if (true) break;

case 21:
this.state = 30;
// An empty name means the chooser was cancelled, and nothing is changed.
if (_filename.equals("") == false) { 
this.state = 23;
}if (true) break;

// The folder is kept in the label tag and the bare name in its text, and both are read back when
// loading the bytes. ThefileName is saved before the contents are read, so a failed read leaves
// the new name stored alongside the old contents.
case 23:
this.state = 24;
_thefoldername = "";
_thefoldername = parent._functions._cspathincbackslash(_filename);
_res.setTag((Object)(_thefoldername));
_res.setText(parent._functions._csreturnfilenamefromfullname(_filename));
_c = new Map();
_m = new Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int) (4)]);
_m.Initialize();
_m.Put((Object)("ThefileName"),(Object)(_res.getText()));
parent._dbutils._updaterecord2("clcustomerpolfiles",_m,_c);
 if (true) break;

case 24:
// the file contents are stored in the database
this.state = 29;
// Read failures are sent to state 28, which logs them and carries on. They do not end the whole
// handler through state 67.
this.catchState = 28;
_thefilesize = parent.__c.File.Size(BA.ObjectToString(_res.getTag()),_res.getText());
_b = new byte[(int) (_thefilesize)];
_in = new File.InputStreamWrapper();
_in = parent.__c.File.OpenInput(BA.ObjectToString(_res.getTag()),_res.getText());
_in.ReadBytes(_b,(int) (0),(int) (parent.__c.File.Size(BA.ObjectToString(_res.getTag()),_res.getText())));
_in.Close();
parent._main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_row[(int) (4)]),parent.__c.ArrayToList(new Object[]{(Object)(_b)}));
 if (true) break;

case 28:
this.state = 29;
this.catchState = 67;
parent.__c.LogImpl("3203423820",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 29:
this.state = 30;
this.catchState = 67;
 if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 63;
if (parent._gdoccolindex==3) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_res = new LabelWrapper();
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (2)]));
_theid = BA.ObjectToLongNumber(_row[(int) (4)]);
_rs = new SQL.ResultSetWrapper();
_stut = new StringUtils();
_empty = new byte[(int) (0)];
// Column 3 opens the stored document. If no row matches the id, nothing happens.
_rs = parent._main._sqdb.ExecQuery("select ThefileName,TheFile from clcustomerpolfiles where id="+BA.NumberToString(_theid));
 if (true) break;

case 35:
this.state = 62;
if (_rs.NextRow()) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
// without a local copy the file is downloaded, otherwise it is uploaded first
this.state = 61;
if ((parent._functions._checkempty(_rs.GetString("TheFile"),"")).equals("")) { 
this.state = 40;
}else {
this.state = 48;
}if (true) break;

case 40:
this.state = 41;
// Execution leaves resume here and continues at state 69 when "complete" is raised. result[0] is
// the reply map.
parent.__c.WaitFor("complete", ba, this, parent._functions._uploaddownloadfile("DOWN",_empty,"clcustomerpolfiles",BA.NumberToString(_theid)));
this.state = 69;
return;
case 69:
this.state = 41;
_results = (Map) result[0];
if (true) break;

case 41:
this.state = 46;
// Only a reply_cd of "207" counts as success. Any other reply is logged as failed, and nothing is
// written or opened.
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
parent.__c.LogImpl("3203423840","Success",0);
_stut = new StringUtils();
// ReportData is Base64-decoded and written to the app folder under the stored file name, then
// opened with the system's default application. A name rejected by _appdocname ends up in state
// 67.
parent.__c.File.WriteBytes(parent.__c.File.getDirApp(),parent._appdocname(_rs.GetString("ThefileName")),_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(parent.__c.File.GetUri(parent.__c.File.getDirApp(),parent._appdocname(_rs.GetString("ThefileName"))));
 if (true) break;

case 45:
this.state = 46;
parent.__c.LogImpl("3203423845","Failed",0);
 if (true) break;

case 46:
this.state = 61;
 if (true) break;

case 48:
this.state = 49;
// A locally stored file is uploaded first and then downloaded back. The document is opened only if
// both replies succeed.
_b = _rs.GetBlob("TheFile");
parent.__c.WaitFor("complete", ba, this, parent._functions._uploaddownloadfile("UP",_b,"clcustomerpolfiles",BA.NumberToString(_theid)));
this.state = 70;
return;
case 70:
this.state = 49;
_results = (Map) result[0];
if (true) break;

case 49:
this.state = 60;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 51;
}else {
this.state = 59;
}if (true) break;

case 51:
this.state = 52;
parent.__c.LogImpl("3203423854","Success",0);
_empty = new byte[]{};
parent.__c.WaitFor("complete", ba, this, parent._functions._uploaddownloadfile("DOWN",_empty,"clcustomerpolfiles",BA.NumberToString(_theid)));
this.state = 71;
return;
case 71:
this.state = 52;
_results = (Map) result[0];
if (true) break;

case 52:
this.state = 57;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
this.state = 57;
_stut = new StringUtils();
parent.__c.File.WriteBytes(parent.__c.File.getDirApp(),parent._appdocname(_rs.GetString("ThefileName")),_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(parent.__c.File.GetUri(parent.__c.File.getDirApp(),parent._appdocname(_rs.GetString("ThefileName"))));
// Clearing the local copy makes later opens of this row take the download branch.
parent._main._sqdb.ExecNonQuery("update clcustomerpolfiles set TheFile = '' where id = "+BA.NumberToString(_theid));
 if (true) break;

case 56:
this.state = 57;
parent.__c.LogImpl("3203423865","Failed",0);
 if (true) break;

case 57:
this.state = 60;
 if (true) break;

case 59:
this.state = 60;
parent.__c.LogImpl("3203423869","Failed",0);
 if (true) break;

case 60:
this.state = 61;
 if (true) break;

case 61:
this.state = 62;
 if (true) break;

case 62:
this.state = 63;
 if (true) break;

case 63:
this.state = 64;
 if (true) break;

case 64:
this.state = 65;
 if (true) break;

case 65:
this.state = 68;
 if (true) break;

case 67:
this.state = 68;
this.catchState = 0;
parent.__c.LogImpl("3203423882",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 68:
this.state = -1;
this.catchState = 0;
if (true) break;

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
 * Resolves the name against the canonical app folder and throws IOException if the result lies
 * outside that folder or is the folder itself. For example, "report.pdf" is returned unchanged,
 * while "../x.pdf" throws. The name is returned as given, not in its resolved form.
 */
private String _appdocname(String _name) throws Exception{
java.nio.file.Path _base = new java.io.File(__c.File.getDirApp()).getCanonicalFile().toPath();
java.nio.file.Path _target = new java.io.File(_base.toFile(), _name).getCanonicalFile().toPath();
if (!_target.startsWith(_base) || _target.equals(_base)) {
throw new java.io.IOException("Invalid file name: " + _name);
}
return _name;
}
public void  _complete(Map _p) throws Exception{
}
/**
 * Remembers the last selected cell. The BACK_QUOTE key handler edits this cell, not the focused
 * one.
 */
public String  _tbldocs_selectedcellchanged(int _rowindex,int _columnindex,Object _item) throws Exception{
_gdocrowindex = _rowindex;
_gdoccolindex = _columnindex;
return "";
}
}
