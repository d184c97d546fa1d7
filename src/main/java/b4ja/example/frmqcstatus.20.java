package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public JFX _fx = null;
public long _csidcode = 0L;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public String _rrzuserid = "";
public TextInputControlWrapper.TextFieldWrapper _phone1 = null;
public TextInputControlWrapper.TextFieldWrapper _description = null;
public ComboBoxWrapper _preferedcomsmethod = null;
public TextInputControlWrapper.TextFieldWrapper _emailaddress = null;
public TableViewWrapper _tbldocs = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

// Key handler of the documents table: INSERT/ADD requests a signed template document,
// BACK_QUOTE edits, uploads, views or retrieves the document in the selected cell.
public static class ResumableSub_tblDocEvent_Event extends BA.ResumableSub {
frmqcstatus parent;
NodeWrapper.ConcreteEventWrapper _e;
Reflection _ke = null;
String _keycode = "";
String _eventtype = "";
frmlookup _q_searchfields = null;
List _lst = null;
List _wdt = null;
String _theresult = "";
SQL.ResultSetWrapper _mandatetype = null;
String _policyselected = "";
String _doselected = "";
Map _signresult = null;
Map _rrzdata = null;
long _lineid = 0L;
String _thedate = "";
Map _m = null;
SQL.ResultSetWrapper _cur = null;
Map _f = null;
Map _c = null;
String _message = "";
String _result = "";
frmconfirmsms _frmsms = null;
Map _docresult = null;
Map _actualdoc = null;
String _thefilename = "";
byte[] _b = null;
Map _results = null;
Map _error = null;
frmdialog _frm = null;
Object[] _row = null;
LabelWrapper _res = null;
FileChooserWrapper _fc = null;
String _filename = "";
String _thefoldername = "";
long _thefilesize = 0L;
File.InputStreamWrapper _in = null;
SQL.ResultSetWrapper _rs = null;
Map _changemap = null;
long _theid = 0L;
byte[] _empty = null;
StringUtils _stut = null;
Map _fields = null;
Map _where = null;

/**
 * Keeps only the part after the last '/' or '\', so every file written below lands directly in
 * DirApp. "a/b\c.pdf" gives "c.pdf"; a name with no separator gives i = -1 and is returned whole.
 */
private static String baseFileName(String name) {
int i = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
return name.substring(i + 1);
}

/**
 * Resumes the sub at the current state. Each WaitFor returns from here and later re-enters at its
 * 19x state with the awaited value in result[0].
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
// outer Try: any error ends up in state 188
this.state = 189;
this.catchState = 188;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 188;
_ke = new Reflection();
// getCode and getEventType are read by name and compared as strings, such as "INSERT" and
// "KEY_RELEASED".
_ke.Target = _e.getObject();
_keycode = "";
_eventtype = "";
_keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
if (true) break;

case 4:
this.state = 186;
// Only KEY_RELEASED is handled, so each key press acts once. Other event types end at 186.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
this.state = 6;
if (true) continue;
}
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 185;
// INSERT and ADD both start a signing request, BACK_QUOTE acts on the selected cell, and other
// keys do nothing.
switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
this.state = 9;
if (true) continue;
}
case 2: {
this.state = 89;
if (true) continue;
}
}
if (true) break;

case 9:
this.state = 10;
_q_searchfields = new frmlookup();
_lst = new List();
_lst.Initialize();
_lst.Add((Object)("id"));
_lst.Add((Object)("Description"));
_lst.Add((Object)("PromptForPolicy"));
_lst.Add((Object)("PromptForDO"));
_lst.Add((Object)("CreateDO"));
_wdt = new List();
_wdt.Initialize();
_wdt.Add((Object)(100));
_wdt.Add((Object)(250));
_q_searchfields._initialize(ba,main._mainform,"Types of Documents","select * from clsignedtemplates",_lst,"Description",1L,0L,"",false,_wdt,"non",false);
// _theresult is the picked template id and is spliced into the query below.
_theresult = _q_searchfields._show();
_mandatetype = new SQL.ResultSetWrapper();
_mandatetype = main._sqdb.ExecQuery("select * from clsignedtemplates "
+ "where id = "+_theresult);
if (true) break;

case 10:
this.state = 87;
if (_mandatetype.NextRow()) {
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 86;
// Templates whose RRZguid is "No" need no signature and are only passed to _savingfile in View
// mode.
if (_mandatetype.GetString("RRZguid").equals("No")) {
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 86;
parent._savingfile(_mandatetype.GetString("Description"),"","","","View");
 if (true) break;

case 17:
this.state = 18;
_policyselected = "";
if (true) break;

case 18:
this.state = 23;
if (_mandatetype.GetString("PromptForPolicy").equals("Yes")) {
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
// Only this customer's policies are offered. "0" at 218 marks a template that does not ask for a
// policy.
_policyselected = parent._popupselection("Selecting Policy","select policyID As id, groupProductDescription As Description from clcustomerpolicies "+"where customerID = "+BA.NumberToString(parent._csidcode));
 if (true) break;

case 22:
this.state = 23;
_policyselected = "0";
 if (true) break;

case 23:
this.state = 24;
_doselected = "";
if (true) break;

case 24:
this.state = 29;
if (_mandatetype.GetString("PromptForDO").equals("Yes") && (!_policyselected.equals("0") || !_policyselected.equals(""))) {
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
// Only debit orders with DOStatus 1 for this customer are offered.
_doselected = parent._popupselection("Selecting Debit Order","select id, Ref_s1 As Description from clcustomerdebitorders "+"where DOStatus = 1 and CustomerID = "+BA.NumberToString(parent._csidcode));
 if (true) break;

case 28:
this.state = 29;
_doselected = "0";
 if (true) break;

case 29:
this.state = 85;
// A prompt that returns "" stops the request. "0" stands for a prompt that was not asked and still
// passes.
if (_theresult.equals("") == false && _policyselected.equals("") == false && _doselected.equals("") == false) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
// WaitFor registers this sub, the state is set to the resume point and resume returns. It is
// re-entered at 190 with the reply map in result[0].
Common.WaitFor("complete", ba, this, parent._rrzgeneratelinkforsms(BA.NumberToString(parent._csidcode),_policyselected,_doselected,_mandatetype.GetString("RRZguid")));
this.state = 190;
return;
case 190:
this.state = 32;
_signresult = (Map) result[0];
if (true) break;

case 32:
this.state = 84;
if (_signresult.getSize()>0) { 
this.state = 34;
}else {
this.state = 83;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 81;
// Only StatusCode 200 counts as success; other codes show ErrorName and the Message inside Errors.
// An empty map means no reply and is reported at 83.
if (200.0==BA.ObjectToNumber(_signresult.Get((Object)("StatusCode")))) { 
this.state = 37;
}else {
this.state = 80;
}if (true) break;

case 37:
this.state = 38;
_rrzdata = new Map();
_rrzdata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_signresult.Get((Object)("Value"))));
Common.LogImpl("3219349058",BA.ObjectToString(_rrzdata.Get((Object)("SignatureLink"))),0);
Common.LogImpl("3219349059",BA.ObjectToString(_rrzdata.Get((Object)("UserID"))),0);
_lineid = 0L;
_thedate = "";
DateTime.setDateFormat("yyyy-MM-dd");
_thedate = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_m = new Map();
_m.Initialize();
_m.Put((Object)("CustomerId"),(Object)(parent._csidcode));
_m.Put((Object)("CreateDate"),(Object)(functions._gettodaysdate()));
_m.Put((Object)("MessageSent"),(Object)(0));
if (true) break;

case 38:
// Inner Try: if reading the chosen method fails, state 50 falls back to phone1, as the default
// branch does. The Email branch stores the address in ContactNumber.
this.state = 51;
this.catchState = 50;
this.state = 40;
if (true) break;

case 40:
this.state = 41;
this.catchState = 50;
if (true) break;

case 41:
this.state = 48;
switch (BA.switchObjectToInt(parent._preferedcomsmethod.getValue(),"SMS","Email")) {
case 0: {
this.state = 43;
if (true) continue;
}
case 1: {
this.state = 45;
if (true) continue;
}
default: {
this.state = 47;
if (true) continue;
}
}

case 43:
this.state = 48;
_m.Put((Object)("ContactNumber"),(Object)(parent._phone1.getText()));
 if (true) break;

case 45:
this.state = 48;
_m.Put((Object)("ContactNumber"),(Object)(parent._emailaddress.getText()));
 if (true) break;

case 47:
this.state = 48;
_m.Put((Object)("ContactNumber"),(Object)(parent._phone1.getText()));
 if (true) break;

case 48:
this.state = 51;
 if (true) break;

case 50:
this.state = 51;
this.catchState = 188;
_m.Put((Object)("ContactNumber"),(Object)(parent._phone1.getText()));
 if (true) break;

case 51:
this.state = 52;
this.catchState = 188;
dbutils._insertsingle("clcustomercoms",_m,true);
// The new row's id is taken as the highest id for this customer, which holds only while the row
// just inserted is the newest one for CustomerId.
_lineid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomercoms where CustomerId="+BA.NumberToString(parent._csidcode))));
_cur = new SQL.ResultSetWrapper();
// Re-reads the stored row so the SMS goes to the saved ContactNumber and carries the row id.
_cur = main._sqdb.ExecQuery("select * from clcustomercoms where  id="+BA.NumberToString(_lineid));
_cur.NextRow();
_f = new Map();
_f.Initialize();
_f.Put((Object)("CreateDate"),(Object)(functions._gettodaysdate()));
_f.Put((Object)("TriggerDate"),(Object)(functions._gettodaysdate()));
_c = new Map();
_c.Initialize();
_c.Put((Object)("id"),(Object)(_lineid));
dbutils._updaterecord2("clcustomercoms",_f,_c);
_message = "Dear "+parent._description.getText()+" please sign by clicking on the link "+BA.ObjectToString(_rrzdata.Get((Object)("SignatureLink")));
if (true) break;

case 52:
this.state = 55;
if (!main._sms.IsInitialized()) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
main._sms._initialize(ba);
 if (true) break;

case 55:
this.state = 60;
this.catchState = 59;
this.state = 57;
if (true) break;

case 57:
this.state = 60;
this.catchState = 59;
// A send failure is caught at 59 and only logged. The flow still logs "SMS sent" and shows the
// confirmation form.
Common.WaitFor("complete", ba, this, main._sms._sendsmspanacea(_cur.GetString("ContactNumber"),_message,_cur.GetString("id")));
this.state = 191;
return;
case 191:
this.state = 60;
_result = (String) result[0];
if (true) break;

case 59:
this.state = 60;
this.catchState = 188;
Common.LogImpl("3219349107",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 60:
this.state = 61;
this.catchState = 188;
// Set on the form before any retrieve call, since _rrzretrievedocument takes no arguments. The
// Retrieve action at 921 reloads it from comment2 before the same call.
parent._rrzuserid = BA.ObjectToString(_rrzdata.Get((Object)("UserID")));
Common.LogImpl("3219349111","SMS sent",0);
_frmsms = new frmconfirmsms();
_frmsms._initialize(ba,main._mainform);
_frmsms._show();
if (true) break;

// Retrieve fetches the signed document at once. Any other button records the template with the RRZ
// UserID through _savingfile in Retrieve mode, as an empty retrieve reply does at 490.
case 61:
this.state = 78;
if ((_frmsms._btnaction).equals("Retrieve")) { 
this.state = 63;
}else {
this.state = 77;
}if (true) break;

case 63:
this.state = 64;
Common.WaitFor("complete", ba, this, parent._rrzretrievedocument());
this.state = 192;
return;
case 192:
this.state = 64;
_docresult = (Map) result[0];
if (true) break;

case 64:
this.state = 75;
if (_docresult.getSize()>0) { 
this.state = 66;
}else {
this.state = 74;
}if (true) break;

case 66:
this.state = 67;
_actualdoc = new Map();
_actualdoc = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_docresult.Get((Object)("Value"))));
_thefilename = baseFileName(BA.ObjectToString(_actualdoc.Get((Object)("FileName"))));
_b = functions._base64decodetobyte(BA.ObjectToString(_actualdoc.Get((Object)("ByteContents"))));
_m = new Map();
_m.Initialize();
_m.Put((Object)("mainid"),(Object)(parent._csidcode));
_m.Put((Object)("f_Date"),(Object)(_thedate));
_m.Put((Object)("Description"),(Object)("Signed Template Document"));
_m.Put((Object)("ThefileName"),(Object)(_thefilename));
_m.Put((Object)("TypeOfDocument"),(Object)("RRZ document"));
_m.Put((Object)("theTypeOfDocument"),(Object)("Signed Template"));
_m.Put((Object)("FileSubmittedBy"),(Object)(main._csusername));
_m.Put((Object)("Comment2"),(Object)("Signed"));
// The file row is inserted first so the upload can be keyed by its id, found as the highest id for
// this mainid.
dbutils._insertsingle("clcustomerfiles",_m,true);
_lineid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerfiles where mainid = "+BA.NumberToString(parent._csidcode))));
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("UP",_b,"clcustomerfiles",BA.NumberToString(_lineid)));
this.state = 193;
return;
case 193:
this.state = 67;
_results = (Map) result[0];
if (true) break;

case 67:
this.state = 72;
// The upload outcome is only logged. The inserted row stays either way and the table is refreshed
// at 485.
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 69;
}else {
this.state = 71;
}if (true) break;

case 69:
this.state = 72;
Common.LogImpl("3219349146","Success",0);
 if (true) break;

case 71:
this.state = 72;
Common.LogImpl("3219349151","Failed",0);
 if (true) break;

case 72:
this.state = 75;
parent._poplinesdocs();
 if (true) break;

case 74:
this.state = 75;
parent._savingfile(_mandatetype.GetString("Description"),"Empty","",BA.ObjectToString(_rrzdata.Get((Object)("UserID"))),"Retrieve");
 if (true) break;

case 75:
this.state = 78;
 if (true) break;

case 77:
this.state = 78;
parent._savingfile(_mandatetype.GetString("Description"),"Empty","",BA.ObjectToString(_rrzdata.Get((Object)("UserID"))),"Retrieve");
 if (true) break;

case 78:
this.state = 81;
 if (true) break;

case 80:
this.state = 81;
_error = new Map();
_error = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_signresult.Get((Object)("Errors"))));
_frm = new frmdialog();
_frm._initialize(ba,main._mainform,BA.ObjectToString(_signresult.Get((Object)("ErrorName"))),BA.ObjectToString(_error.Get((Object)("Message"))),"Something went wrong");
_frm._show();
 if (true) break;

case 81:
this.state = 84;
 if (true) break;

case 83:
this.state = 84;
_frm = new frmdialog();
_frm._initialize(ba,main._mainform,"Error","Failed to connect to the server!","Something went wrong");
_frm._show();
 if (true) break;

case 84:
this.state = 85;
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 87;
 if (true) break;

case 87:
this.state = 185;
// Also reached when no template was picked, so both tables are always refreshed after INSERT or
// ADD.
parent._poplinesdocs();
parent._poplinesclcustomercoms();
 if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
// column 2: description
this.state = 93;
if (parent._gdoccolindex==2) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
// The cell edit runs first and the label is read afterwards, so the saved text is the edited
// value. Row index 7 holds the record id used as the key.
functions._changetablecell(parent._tbldocs,parent._gdocrowindex,parent._gdoccolindex,"Description");
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = new LabelWrapper();
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(2)]));
_c = new Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int)(7)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("Description"),(Object)(_res.getText()));
dbutils._updaterecord2("clcustomerfiles",_m,_c);
parent._poplinesdocs();
 if (true) break;

case 93:
// column 3: comment
this.state = 96;
if (parent._gdoccolindex==3) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
functions._changetablecell(parent._tbldocs,parent._gdocrowindex,parent._gdoccolindex,"Comment 2");
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = new LabelWrapper();
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(3)]));
_c = new Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int)(7)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("Comment2"),(Object)(_res.getText()));
dbutils._updaterecord2("clcustomerfiles",_m,_c);
parent._poplinesdocs();
 if (true) break;

case 96:
// column 4: upload or change the document
this.state = 131;
if (parent._gdoccolindex==4) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 99;
_res = new LabelWrapper();
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
if (true) break;

case 99:
this.state = 130;
// Rows typed "System Document" in column 1 are never changed here.
if (!(_row[(int)(1)]).equals((Object)("System Document"))) { 
this.state = 101;
}if (true) break;

case 101:
this.state = 102;
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(4)]));
 if (true) break;

case 102:
this.state = 129;
// A file can be chosen only while the file-name label is empty. Once it is set, a new document
// must be added instead.
if ((functions._checknull(_res.getText(),"")).equals("")) { 
this.state = 104;
}else {
this.state = 128;
}if (true) break;

case 104:
this.state = 105;
_fc = new FileChooserWrapper();
_fc.Initialize();
_filename = _fc.ShowOpen(main._mainform);
 if (true) break;

case 105:
this.state = 126;
// An empty name means the chooser was cancelled.
if ((_filename).equals("") == false) { 
this.state = 107;
}if (true) break;

case 107:
this.state = 108;
_thefoldername = "";
_thefoldername = functions._cspathincbackslash(_filename);
// The folder goes into the label Tag and the name into its Text. Both are read back below to open
// the file.
_res.setTag((Object)(_thefoldername));
_res.setText(functions._csreturnfilenamefromfullname(_filename));
_c = new Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int)(7)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("ThefileName"),(Object)(_res.getText()));
_m.Put((Object)("FileSubmittedBy"),(Object)(main._csusername));
// The record gets the new name before the file is read, so a read or upload failure caught at 124
// leaves that name stored.
dbutils._updaterecord2("clcustomerfiles",_m,_c);
if (true) break;

case 108:
this.state = 125;
this.catchState = 124;
this.state = 110;
if (true) break;

case 110:
this.state = 111;
this.catchState = 124;
_thefilesize = File.Size(BA.ObjectToString(_res.getTag()),_res.getText());
// The long size is cast to int. At 3,000,000,000 bytes it wraps to -1,294,967,296, the array
// allocation throws, and state 124 only logs it.
_b = new byte[(int)(_thefilesize)];
_in = new File.InputStreamWrapper();
_in = File.OpenInput(BA.ObjectToString(_res.getTag()),_res.getText());
_in.ReadBytes(_b,(int) (0),(int) (File.Size(BA.ObjectToString(_res.getTag()),_res.getText())));
_in.Close();
_rs = new SQL.ResultSetWrapper();
_rs = main._sqdb.ExecQuery("SELECT TheFile FROM clcustomerfiles WHERE id = "+BA.ObjectToString(_row[(int)(7)]));
_rs.NextRow();
if (true) break;

case 111:
this.state = 122;
// The upload happens only while TheFile is empty. Either way the change is logged at 122, even
// when the upload failed.
if ((functions._checkempty(_rs.GetString("TheFile"),"")).equals("")) { 
this.state = 113;
}else {
this.state = 121;
}if (true) break;

case 113:
this.state = 114;
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("UP",_b,"clcustomerfiles",BA.ObjectToString(_row[(int)(7)])));
this.state = 194;
return;
case 194:
this.state = 114;
_results = (Map) result[0];
if (true) break;

case 114:
this.state = 119;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 116;
}else {
this.state = 118;
}if (true) break;

case 116:
this.state = 119;
Common.LogImpl("3219349284","Success",0);
 if (true) break;

case 118:
this.state = 119;
Common.LogImpl("3219349297","Failed",0);
 if (true) break;

case 119:
this.state = 122;
 if (true) break;

case 121:
this.state = 122;
 if (true) break;

case 122:
this.state = 125;
_changemap = new Map();
_changemap.Initialize();
_changemap.Put((Object)("ChangesMadeto"),(Object)("Document table"));
_changemap.Put((Object)("OldValue"),(Object)(""));
_changemap.Put((Object)("NewValue"),(Object)("Document changed"));
_changemap.Put((Object)("customerid"),(Object)(parent._csidcode));
_changemap.Put((Object)("ChangeDate"),(Object)(functions._gettodaysdate()));
_changemap.Put((Object)("ChangedBy"),(Object)(main._csusername));
dbutils._insertsingle("clcustomerchanges",_changemap,false);
parent._poplinesdocs();
 if (true) break;

case 124:
this.state = 125;
this.catchState = 188;
Common.LogImpl("3219349322",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 125:
this.state = 126;
this.catchState = 188;
 if (true) break;

case 126:
this.state = 129;
 if (true) break;

case 128:
this.state = 129;
parent._msgbox("Can no longer alter this document."+"\n"+"Add a new Document.","Warning");
 if (true) break;

case 129:
this.state = 130;
 if (true) break;

case 130:
this.state = 131;
 if (true) break;

case 131:
// column 6: action (view or retrieve)
this.state = 184;
if (parent._gdoccolindex==6) { 
this.state = 133;
}if (true) break;

case 133:
this.state = 134;
_row = (Object[])(parent._tbldocs.getItems().Get(parent._gdocrowindex));
_res = new LabelWrapper();
_res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(4)]));
_theid = BA.ObjectToLongNumber(_row[(int)(7)]);
_rs = new SQL.ResultSetWrapper();
// Zero-length buffer sent with DOWN requests.
_empty = new byte[0];
if (true) break;

case 134:
this.state = 183;
// View: an empty TheFile means the document is on the server and is downloaded. A stored blob is
// uploaded first, downloaded back, shown, then cleared.
if ((_row[(int)(6)]).equals((Object)("View"))) {
this.state = 136;
}else if ((_row[(int)(6)]).equals((Object)("Retrieve"))) {
this.state = 166;
}if (true) break;

case 136:
this.state = 137;
Common.LogImpl("3219349340","View",0);
_rs = main._sqdb.ExecQuery("select TheFile, ThefileName from clcustomerfiles where "+"id = "+BA.NumberToString(_theid));
if (true) break;

case 137:
this.state = 164;
if (_rs.NextRow()) {
this.state = 139;
}if (true) break;

case 139:
this.state = 140;
if (true) break;

case 140:
this.state = 163;
if ((functions._checkempty(_rs.GetString("TheFile"),"")).equals("")) { 
this.state = 142;
}else {
this.state = 150;
}if (true) break;

case 142:
this.state = 143;
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("DOWN",_empty,"clcustomerfiles",BA.NumberToString(_theid)));
this.state = 195;
return;
case 195:
this.state = 143;
_results = (Map) result[0];
if (true) break;

case 143:
this.state = 148;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 145;
}else {
this.state = 147;
}if (true) break;

case 145:
this.state = 148;
Common.LogImpl("3219349348","Success",0);
_stut = new StringUtils();
// Written into DirApp under the base name, overwriting any file of that name, then opened by the
// system viewer.
File.WriteBytes(File.getDirApp(),baseFileName(_rs.GetString("ThefileName")),_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(File.GetUri(File.getDirApp(),baseFileName(_rs.GetString("ThefileName"))));
 if (true) break;

case 147:
this.state = 148;
Common.LogImpl("3219349353","Failed",0);
 if (true) break;

case 148:
this.state = 163;
 if (true) break;

case 150:
this.state = 151;
_b = _rs.GetBlob("TheFile");
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("UP",_b,"clcustomerfiles",BA.NumberToString(_theid)));
this.state = 196;
return;
case 196:
this.state = 151;
_results = (Map) result[0];
if (true) break;

case 151:
this.state = 162;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 153;
}else {
this.state = 161;
}if (true) break;

case 153:
this.state = 154;
Common.LogImpl("3219349362","Success",0);
_empty = new byte[0];
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("DOWN",_empty,"clcustomerfiles",BA.NumberToString(_theid)));
this.state = 197;
return;
case 197:
this.state = 154;
_results = (Map) result[0];
if (true) break;

case 154:
this.state = 159;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 156;
}else {
this.state = 158;
}if (true) break;

case 156:
this.state = 159;
_stut = new StringUtils();
File.WriteBytes(File.getDirApp(),baseFileName(_rs.GetString("ThefileName")),_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(File.GetUri(File.getDirApp(),baseFileName(_rs.GetString("ThefileName"))));
// Cleared only after both transfers returned "207", so later views take the download branch.
main._sqdb.ExecNonQuery("update clcustomerfiles set TheFile = '' where id = "+BA.NumberToString(_theid));
 if (true) break;

case 158:
this.state = 159;
Common.LogImpl("3219349373","Failed",0);
 if (true) break;

case 159:
this.state = 162;
 if (true) break;

case 161:
this.state = 162;
Common.LogImpl("3219349377","Failed",0);
 if (true) break;

case 162:
this.state = 163;
 if (true) break;

case 163:
this.state = 164;
 if (true) break;

case 164:
this.state = 183;
 if (true) break;

case 166:
this.state = 167;
Common.LogImpl("3219349383","Retrieving",0);
// Retrieve: the RRZ user id is taken from the row's comment2 before asking for the signed
// document.
parent._rrzuserid = main._sqdb.ExecQuerySingleResult("select comment2 from clcustomerfiles where id = "+BA.NumberToString(_theid));
Common.WaitFor("complete", ba, this, parent._rrzretrievedocument());
this.state = 198;
return;
case 198:
this.state = 167;
_docresult = (Map) result[0];
if (true) break;

case 167:
this.state = 182;
// An empty reply leaves the row unchanged, and the table is not refreshed.
if (_docresult.getSize()>0) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
_actualdoc = new Map();
_actualdoc = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_docresult.Get((Object)("Value"))));
_thefilename = baseFileName(BA.ObjectToString(_actualdoc.Get((Object)("FileName"))));
_b = functions._base64decodetobyte(BA.ObjectToString(_actualdoc.Get((Object)("ByteContents"))));
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("ThefileName"),(Object)(_thefilename));
_fields.Put((Object)("Description"),(Object)("Signed Template Document"));
_fields.Put((Object)("Comment2"),(Object)("Signed"));
_where = new Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_theid));
// The row is renamed and marked Signed before the upload, so it keeps these values even if the
// upload fails.
dbutils._updaterecord2("clcustomerfiles",_fields,_where);
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("UP",_b,"clcustomerfiles",BA.NumberToString(_theid)));
this.state = 199;
return;
case 199:
this.state = 170;
_results = (Map) result[0];
if (true) break;

case 170:
this.state = 181;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 172;
}else {
this.state = 180;
}if (true) break;

case 172:
this.state = 173;
Common.LogImpl("3219349415","Success",0);
_empty = new byte[0];
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("DOWN",_empty,"clcustomerfiles",BA.NumberToString(_theid)));
this.state = 200;
return;
case 200:
this.state = 173;
_results = (Map) result[0];
if (true) break;

case 173:
this.state = 178;
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 175;
}else {
this.state = 177;
}if (true) break;

case 175:
this.state = 178;
_stut = new StringUtils();
File.WriteBytes(File.getDirApp(),_thefilename,_stut.DecodeBase64(BA.ObjectToString(_results.Get((Object)("ReportData")))));
parent._fx.ShowExternalDocument(File.GetUri(File.getDirApp(),_thefilename));
 if (true) break;

case 177:
this.state = 178;
Common.LogImpl("3219349426","Failed",0);
 if (true) break;

case 178:
this.state = 181;
 if (true) break;

case 180:
this.state = 181;
Common.LogImpl("3219349430","Failed",0);
 if (true) break;

case 181:
this.state = 182;
parent._poplinesdocs();
 if (true) break;

case 182:
this.state = 183;
 if (true) break;

case 183:
this.state = 184;
 if (true) break;

case 184:
this.state = 185;
 if (true) break;

case 185:
this.state = 186;
 if (true) break;

case 186:
this.state = 189;
 if (true) break;

case 188:
this.state = 189;
this.catchState = 0;
// Outer handler: logs the error and ends the sub. catchState 0 lets any later error propagate.
Common.LogImpl("3219349440",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 189:
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
    } 
       catch (Exception e) {
			// A catchState of 0 means no Try is active, so the exception leaves resume. Otherwise
			// the loop jumps to that handler state with LastException set.
			if (catchState == 0)
				throw e;
            state = catchState;
		    ba.setLastException(e);
        }
    }
}
}
}
