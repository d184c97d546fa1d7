package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Claim form. Every table here loads only the rows whose claim id column equals _csidcode.
 */
public class frmpolicyclaims extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public long _csidcode = 0L;
public int _gclcustomercomsrowindex = 0;
public String _currentactivetab = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _payer_phone1 = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clcustomercoms = null;
public anywheresoftware.b4j.objects.TableViewWrapper _claimsaudittrail = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicyclaimsproducts = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;

/*
 * Resumable handler of the "Send Now" buttons: asks for a missing message or send method,
 * otherwise sends the stored message, then reloads the communications table.
 */
public static class ResumableSub_obtnSendNow_Click extends BA.ResumableSub {
public ResumableSub_obtnSendNow_Click(b4ja.example.frmpolicyclaims parent) {
this.parent = parent;
}
b4ja.example.frmpolicyclaims parent;
anywheresoftware.b4j.objects.ButtonWrapper _bb = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
String _message = "";
String _meth = "";
anywheresoftware.b4j.objects.LabelWrapper _res = null;
Object[] _row = null;
b4ja.example.mdinputbox _ffg = null;
anywheresoftware.b4a.objects.collections.Map _f = null;
anywheresoftware.b4a.objects.collections.Map _c = null;
b4ja.example.frmquicklookup _q_searchfields = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _theresult = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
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
_bb = new anywheresoftware.b4j.objects.ButtonWrapper();
// The clicked button's tag is the clcustomercoms id that _poplinesclcustomercoms set on it.
_bb.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery2("select * from clcustomercoms where  id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_bb.getTag()}));
if (true) break;

case 1:
//do while
this.state = 51;
if (_cur.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// A null column reads as "Not Set", which is the value the following if and select compare
// against.
_message = parent._functions._checknull(_cur.GetString("SendMessage"),"Not Set");
_meth = parent._functions._checknull(_cur.GetString("SendMethod"),"Not Set");
 if (true) break;

case 4:
//if
this.state = 11;
if ((_message).equals("Not Set")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_res = new anywheresoftware.b4j.objects.LabelWrapper();
// The row comes from _gclcustomercomsrowindex. Index 5 of each row is the Message label built in
// _poplinesclcustomercoms.
_row = (Object[])(parent._clcustomercoms.getItems().Get(parent._gclcustomercomsrowindex));
_res.setObject((javafx.scene.control.Label)(_row[(int) (5)]));
_ffg = new b4ja.example.mdinputbox();
_ffg._initialize(ba);
_res.setText(_ffg._show("Input","Please enter the Message for this Client",""));
if (true) break;

case 7:
//if
this.state = 10;
// An empty reply leaves the label blank and skips the database update.
if (_res.getText().length()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_f.Put((Object)("SendMessage"),(Object)(_res.getText()));
_c = new anywheresoftware.b4a.objects.collections.Map();
_c.Initialize();
// Index 10 is the hidden id column, so the update is keyed on that row's record.
_c.Put((Object)("id"),_row[(int) (10)]);
parent._dbutils._updaterecord2("clcustomercoms",_f,_c);
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
//select
this.state = 50;
// A method other than these three matches no case and goes straight to state 50.
switch (BA.switchObjectToInt(_meth,"Not Set","SMS","Email")) {
case 0: {
this.state = 13;
;
 break; }
case 1: {
this.state = 23;
;
 break; }
case 2: {
this.state = 37;
;
 break; }
}
if (true) break;

case 13:
this.state = 14;
_res = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(parent._clcustomercoms.getItems().Get(parent._gclcustomercomsrowindex));
// Index 4 of the row is the Method label.
_res.setObject((javafx.scene.control.Label)(_row[(int) (4)]));
_q_searchfields = new b4ja.example.frmquicklookup();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Email"));
_lst.Add((Object)("SMS"));
_q_searchfields._initialize(ba,parent._main._mainform,"Comunication Methods",_lst);
_theresult = _q_searchfields._show();
if (true) break;

case 14:
//if
this.state = 21;
// An empty lookup result skips both the label change and the update.
if ((_theresult).equals("") == false) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_res.setText(_theresult);
_c = new anywheresoftware.b4a.objects.collections.Map();
_c.Initialize();
_c.Put((Object)("id"),_row[(int) (10)]);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (true) break;

case 17:
//select
this.state = 20;
switch (BA.switchObjectToInt(_theresult,"SMS")) {
case 0: {
this.state = 19;
 break; }
}
if (true) break;

case 19:
this.state = 20;
// Only SMS also stores a contact number, taken from the payer phone field. Email stores just the
// method.
_m.Put((Object)("ContactNumber"),(Object)(parent._payer_phone1.getText()));
 if (true) break;

case 20:
this.state = 21;
;
_m.Put((Object)("SendMethod"),(Object)(_theresult));
parent._dbutils._updaterecord2("clcustomercoms",_m,_c);
 if (true) break;

case 21:
this.state = 50;
;
 if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
//if
this.state = 29;
// The shared sms object is initialised on first use. Later clicks reuse it.
if (parent._main._sms.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
parent._main._sms._initialize(ba);
 if (true) break;

case 29:
this.state = 30;
;
if (true) break;

case 30:
//try
this.state = 35;
this.catchState = 34;
this.state = 32;
if (true) break;

case 32:
this.state = 35;
this.catchState = 34;
// Execution resumes at state 52 when the "complete" event fires, and result[0] is the send result
// string. Any exception from here until state 35 jumps to state 34, where it is only logged.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._main._sms._sendsmspanacea(_cur.GetString("ContactNumber"),_cur.GetString("SendMessage"),_cur.GetString("id")));
this.state = 52;
return;
case 52:
this.state = 35;
_result = (String) result[0];
;
 if (true) break;

case 34:
this.state = 35;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3189333566",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 35:
this.state = 50;
this.catchState = 0;
;
 if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
//if
this.state = 43;
if (parent._main._sms.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 43;
parent._main._sms._initialize(ba);
 if (true) break;

case 43:
this.state = 44;
;
if (true) break;

case 44:
//try
this.state = 49;
this.catchState = 48;
this.state = 46;
if (true) break;

case 46:
this.state = 49;
this.catchState = 48;
// This branch calls the same send sub but does not wait for a complete event, so the table reload
// in state 50 follows at once. Exceptions thrown by the call itself are logged in state 48.
parent._main._sms._sendsmspanacea(_cur.GetString("ContactNumber"),_cur.GetString("SendMessage"),_cur.GetString("id"));
 if (true) break;

case 48:
this.state = 49;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3189333573",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 49:
this.state = 50;
this.catchState = 0;
;
if (true) break;

// Runs after each cursor row. It reloads the table so the labels and the button reflect the
// updated record, then state 1 reads the next row. State 51 ends the sub once the cursor has no
// more rows.
case 50:
this.state = 1;
;
parent._poplinesclcustomercoms();
if (true) break;

case 51:
this.state = -1;
;
if (true) return ;
}
} catch (Exception e) {
// Outside a try region catchState is 0 and the exception propagates. Inside one, the machine
// resumes at the catch state with LastException set.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
public void  _complete(String _result) throws Exception{
}


public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
public String  _pnltb_tabchanged(anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tab) throws Exception{
// The tab caption is stored before _poptabs runs.
_currentactivetab = _tab.getText();
_poptabs();
return "";
}
public String  _poplinesaudittrail() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _headerwidthslist = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _headers = null;
int _x = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _k = 0;
_i = 0;
_idx = 0;
_headerwidthslist = new anywheresoftware.b4a.objects.collections.List();
_cols = new anywheresoftware.b4a.objects.collections.List();
_headers = new anywheresoftware.b4a.objects.collections.List();
_x = 0;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_headerwidthslist.Initialize();
// The first four columns are visible and the other seven are hidden by width 0. The count has to
// match the 11 headers.
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(80));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_csidcode));
try {
_claimsaudittrail.getItems().Clear();
// Lists the newest state change first.
_rs = _main._sqdb.ExecQuery2("select * from tblpolicyclaimsaudittrail where customerpolicyclaimid=? order by F_DateEnterState desc",_cols);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Date")));
_headers.Add((Object)(_main._lt._dot("New Status")));
_headers.Add((Object)(_main._lt._dot("Previous Status")));
_headers.Add((Object)(_main._lt._dot("Created By")));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_claimsaudittrail.SetColumns(_headers);
_idx = _headerwidthslist.getSize();
final int step42 = 1;
final int limit42 = (int)(_idx-1);
_k = 0 ;
for (_k = (int)(0); (step42 > 0) ? (_k <= limit42) : (_k >= limit42); _k += step42){
_claimsaudittrail.SetColumnWidth((int)(_k),BA.ObjectToNumber(_headerwidthslist.Get(_k)));
_claimsaudittrail.SetColumnSortable((int)(_k),anywheresoftware.b4a.keywords.Common.False);
// a width of 0 hides the column
if (0.0==BA.ObjectToNumber(_headerwidthslist.Get(_k))) { 
_claimsaudittrail.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.False);
 }else {
_claimsaudittrail.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.True);
 };
 }
while (_rs.NextRow()) {
_addrowaudittrail(_rs.GetString("F_DateEnterState"),_rs.GetString("Status"),_rs.GetString("id"),_rs.GetString("PreviousStatus"),_rs.GetString("UserName"));
 }
;
_rs.Close();
 } 
       catch (Exception e202) {
			// Errors are only logged, so the table can remain empty or partly filled.
			ba.setLastException(e202);
anywheresoftware.b4a.keywords.Common.LogImpl("3189071410",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _poplinesclaimsproducts() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _headerwidthslist = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _headers = null;
int _x = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _k = 0;
_i = 0;
_idx = 0;
_headerwidthslist = new anywheresoftware.b4a.objects.collections.List();
_cols = new anywheresoftware.b4a.objects.collections.List();
_headers = new anywheresoftware.b4a.objects.collections.List();
_x = 0;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_headerwidthslist.Initialize();
// The first six columns are visible and the last five are hidden by width 0. The count has to
// match the 11 headers.
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_csidcode));
try {
_tblpolicyclaimsproducts.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from tblpolicyclaimsproducts where claimId = ? order by EffectiveDate desc",_cols);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Default Min Age")));
_headers.Add((Object)(_main._lt._dot("Default Max Age")));
_headers.Add((Object)(_main._lt._dot("Accidental Cover")));
_headers.Add((Object)(_main._lt._dot("Effective Date")));
_headers.Add((Object)(_main._lt._dot("Waiting Period Month")));
_headers.Add((Object)(_main._lt._dot("Rider Cover")));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_tblpolicyclaimsproducts.SetColumns(_headers);
_idx = _headerwidthslist.getSize();
final int step42 = 1;
final int limit42 = (int)(_idx-1);
_k = 0 ;
for (_k = (int)(0); (step42 > 0) ? (_k <= limit42) : (_k >= limit42); _k += step42){
_tblpolicyclaimsproducts.SetColumnWidth((int)(_k),BA.ObjectToNumber(_headerwidthslist.Get(_k)));
_tblpolicyclaimsproducts.SetColumnSortable((int)(_k),anywheresoftware.b4a.keywords.Common.False);
// a width of 0 hides the column
if (0.0==BA.ObjectToNumber(_headerwidthslist.Get(_k))) { 
_tblpolicyclaimsproducts.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblpolicyclaimsproducts.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.True);
 };
 }
while (_rs.NextRow()) {
_addrowclaimsproducts(_rs.GetString("DefaultMinAge"),_rs.GetString("DefaultMaxAge"),_rs.GetString("id"),_rs.GetString("AccidentalCover"),_rs.GetString("EffectiveDate"),_rs.GetString("waitingperiodmonth"),_rs.GetString("RiderCover"));
 }
;
_rs.Close();
 } 
       catch (Exception e210) {
			ba.setLastException(e210);
anywheresoftware.b4a.keywords.Common.LogImpl("3188940338",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _poplinesclcustomercoms() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _headerwidthslist = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _headers = null;
long _x = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
double _cursize = 0;
double _maxsize = 0;
int _k = 0;
long _messagesent = 0L;
anywheresoftware.b4j.objects.ButtonWrapper _sendnowbtn = null;
anywheresoftware.b4j.objects.LabelWrapper _triggerl = null;
anywheresoftware.b4j.objects.LabelWrapper _statusl = null;
anywheresoftware.b4j.objects.LabelWrapper _inoutl = null;
anywheresoftware.b4j.objects.LabelWrapper _meth = null;
anywheresoftware.b4j.objects.LabelWrapper _mess = null;
_i = 0;
_idx = 0;
_headerwidthslist = new anywheresoftware.b4a.objects.collections.List();
_cols = new anywheresoftware.b4a.objects.collections.List();
_headers = new anywheresoftware.b4a.objects.collections.List();
_x = 0L;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_headerwidthslist.Initialize();
// Holds one width per column. The loop below sets column widths by this list's size, so it has to
// match the 11 headers. The last two widths are 0, which hides the columns.
_headerwidthslist.Add((Object)(110));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(120));
_headerwidthslist.Add((Object)(120));
_headerwidthslist.Add((Object)(120));
_headerwidthslist.Add((Object)(120));
_headerwidthslist.Add((Object)(180));
_headerwidthslist.Add((Object)(30));
_headerwidthslist.Add((Object)(60));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_csidcode));
try {
_clcustomercoms.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("SELECT * FROM clcustomercoms WHERE clcustomercoms.claimid = ? order BY CreateDate DESC",_cols);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Create Date")));
_headers.Add((Object)(_main._lt._dot("Status")));
_headers.Add((Object)(_main._lt._dot("Trigger Date")));
_headers.Add((Object)(_main._lt._dot("InOut")));
_headers.Add((Object)("Method"));
_headers.Add((Object)("Message"));
_headers.Add((Object)("Send Now"));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_clcustomercoms.SetColumns(_headers);
_idx = _headerwidthslist.getSize();
final int step42 = 1;
final int limit42 = (int)(_idx-1);
_k = 0 ;
for (_k = (int)(0); (step42 > 0) ? (_k <= limit42) : (_k >= limit42); _k += step42){
_clcustomercoms.SetColumnWidth((int)(_k),BA.ObjectToNumber(_headerwidthslist.Get(_k)));
_clcustomercoms.SetColumnSortable((int)(_k),anywheresoftware.b4a.keywords.Common.False);
// a width of 0 hides the column
if (0.0==BA.ObjectToNumber(_headerwidthslist.Get(_k))) { 
_clcustomercoms.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.False);
 }else {
_clcustomercoms.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.True);
 };
 }
while (_rs.NextRow()) {
try {
// MessageSent is parsed as a double and truncated. For example, "1" gives 1 and "0.5" gives 0. A
// null or non-numeric value falls back to 0, which shows the button.
_messagesent = (long)(Double.parseDouble(_rs.GetString("MessageSent")));
 } 
       catch (Exception e226) {
			ba.setLastException(e226);_messagesent = 0L;
anywheresoftware.b4a.keywords.Common.LogImpl("3189202485",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_sendnowbtn = new anywheresoftware.b4j.objects.ButtonWrapper();
// The event prefix routes this button's clicks to obtnSendNow_Click.
_sendnowbtn.Initialize(ba,"obtnSendNow");
_sendnowbtn.setWrapText(anywheresoftware.b4a.keywords.Common.True);
// The record id in the tag is what the Send Now handler queries by.
_sendnowbtn.setTag((Object)(_rs.GetString("id")));
// the button is only shown for messages not sent yet
if (_messagesent==0) { 
_sendnowbtn.setText("Send Now");
_sendnowbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_sendnowbtn.setText("");
_sendnowbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_triggerl = new anywheresoftware.b4j.objects.LabelWrapper();
_triggerl.Initialize(ba,"");
_triggerl.setText(_rs.GetString("TriggerDate"));
_statusl = new anywheresoftware.b4j.objects.LabelWrapper();
_statusl.Initialize(ba,"");
_statusl.setText(_rs.GetString("Status"));
_inoutl = new anywheresoftware.b4j.objects.LabelWrapper();
_inoutl.Initialize(ba,"");
_inoutl.setText(_rs.GetString("InOut"));
_meth = new anywheresoftware.b4j.objects.LabelWrapper();
_meth.Initialize(ba,"");
_meth.setText(_rs.GetString("SendMethod"));
_mess = new anywheresoftware.b4j.objects.LabelWrapper();
_mess.Initialize(ba,"");
_mess.setText(_rs.GetString("SendMessage"));
// The Send Now handler reads items by index: 4 is the Method label, 5 is the Message label and 10
// is the record id. Each item needs one entry per column, which is 11.
_clcustomercoms.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("CreateDate")),_statusl.getObject(),_triggerl.getObject(),_inoutl.getObject(),_meth.getObject(),_mess.getObject(),_sendnowbtn.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e252) {
			ba.setLastException(e252);
anywheresoftware.b4a.keywords.Common.LogImpl("3189202525",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// This runs after loading whether or not the load succeeded.
_clcustomercoms.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
