package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Form that lists mandate status options, translates its views and sends mandate activations for a
 * debit order.
 */
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public String _downloadfolder = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public main _main = null;
public functions _functions = null;
/**
 * Wraps _pnlt as a pane so _dosublang can walk all its views.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _mypnl = null;
_mypnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_mypnl = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject()));
// translate every view on the panel
_dosublang(_mypnl);
return "";
}
public String  _dooption_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
Object _whichdo = null;
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
// The Sender is cast to a Button outside the try, so a failed cast is not caught here.
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
try {
switch (BA.switchObjectToInt(_b.getText(),"View Status")) {
case 0: {
// The button's tag holds the id passed on; the button text is logged to the audit as both
// arguments.
_getpromissory(BA.ObjectToString(_b.getTag()));
_auditchanges(_b.getText(),_b.getText());
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("3219611145","This option doesn't exist",0);
 break; }
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3219611148","Something went wrong",0);
 };
return "";
}
/**
 * Runs every Button's text, and every Label's text unless tagged "s", through _main._lt._dot.
 * Nested panes are visited again by the recursive call.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _currentlb = null;
anywheresoftware.b4j.objects.ButtonWrapper _currentbt = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _cn = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
_currentlb = new anywheresoftware.b4j.objects.LabelWrapper();
_currentbt = new anywheresoftware.b4j.objects.ButtonWrapper();
_cn = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
group3 = _pnl.GetAllViewsRecursive();
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
_cn = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group3.Get(index3)));
// recurse into nested panes
if (_cn.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_cn.getObject())));
 };
if (_cn.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_currentbt = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_cn.getObject()));
_currentbt.setText(_main._lt._dot(_currentbt.getText()));
 };
if (_cn.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_currentlb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_cn.getObject()));
// labels tagged "s" keep their text
if (_currentlb.getTag().equals((Object)("s"))) { 
 } 
       else {
_currentlb.setText(_main._lt._dot(_currentlb.getText()));
 };
 };
 }
return "";
}
/**
 * Translates each tab title, then the views in that tab's content.
 */
public String  _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _tp1) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _currentlb = null;
anywheresoftware.b4j.objects.ButtonWrapper _currentbt = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _ti = null;
Object _cn = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
anywheresoftware.b4a.BA.IterableList group8;
int index8;
int groupLen8;
_currentlb = new anywheresoftware.b4j.objects.LabelWrapper();
_currentbt = new anywheresoftware.b4j.objects.ButtonWrapper();
_ti = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
group3 = _tp1.getTabs();
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
_ti = (anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper(), (javafx.scene.control.Tab)(group3.Get(index3)));
// The title has its own try, so a failed title still lets the tab's content be translated.
try {
_ti.setText(_main._lt._dot(_ti.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3216203274",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// An exception here skips the rest of this tab only; the loop goes on with the next tab.
try {
// every view in the current tab
group8 = _ti.getContent();
index8 = 0;
groupLen8 = group8.getSize();
for (; index8 < groupLen8;index8++){
_cn = group8.Get(index8);
if (_cn instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_cn)));
 };
if (_cn instanceof javafx.scene.control.Button) { 
_currentbt = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_cn));
_currentbt.setText(_main._lt._dot(_currentbt.getText()));
 };
if (_cn instanceof javafx.scene.control.Label) { 
_currentlb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_cn));
if (_currentlb.getTag().equals((Object)("s"))) { 
 } 
       else {
_currentlb.setText(_main._lt._dot(_currentlb.getText()));
 };
 };
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3216203293",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
return "";
}
public void _getpromissory(String _s) throws Exception{
// The sub runs until its first wait and then returns here; the caller does not wait for it to
// finish.
new ResumableSub_getPromissory(this,_s).resume(ba, null);
}
/**
 * Resumable sub that sends one debit order's mandate to the remote service and stores the outcome.
 * State numbers are the resume points; -1 means finished.
 */
public static class ResumableSub_ConvertTT1toRMSNupay extends BA.ResumableSub {

public ResumableSub_ConvertTT1toRMSNupay(frmqcstatus parent,String _activedo) {
this.parent = parent;
this._activedo = _activedo;
}
frmqcstatus parent;
String _activedo;
b4xformatter _formatter = null;
b4xformatter._b4xformatdata _defaultformat = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _curi = null;
String _ass = "";
b4j.example.httpjob _jj = null;
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _status = "";
anywheresoftware.b4a.objects.collections.List _errormessagel = null;
anywheresoftware.b4a.objects.collections.Map _colerrormessage = null;
String _errorcode = "";
String _errormessage = "";
anywheresoftware.b4a.BA.IterableList group51;
int index51;
int groupLen51;
anywheresoftware.b4a.BA.IterableList group71;
int index71;
int groupLen71;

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
//if
this.state = 6;
// The info form is created only on first use and reused afterwards.
if (parent._main._fm_info.IsInitialized()==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._fm_info._initialize(ba,parent._main._mainform);
 if (true) break;

case 6:
this.state = 7;
parent._main._fm_info._show("Activating the Mandate",(long) (3*60));
_formatter = new b4xformatter();
_formatter._initialize(ba);
_defaultformat = _formatter._getdefaultformat();
_defaultformat.MaximumFractions = (int) (2);
_defaultformat.MinimumFractions = (int) (2);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_activedo));
_curi = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The single parameter in _lst binds the debit order id to the ? placeholder.
_curi = (anywheresoftware.b4j.objects.SQL.ResultSetWrapper) parent._main._sqdb.ExecQuery2("SELECT clcustomerdebitorders.*,BankID,Phone1,aNumber,Description,"+" clcustomers.Code, clcustomers.IDNumber, clcustomers.Phone1,clcustomers.Branch, clcustomers.aType,clcustomers.countryofresidence,clcustomers.FirstName,clcustomers.emailaddress"+" FROM clcustomerdebitorders INNER JOIN clcustomers ON clcustomerdebitorders.CustomerID = clcustomers.id WHERE clcustomerdebitorders.id = ?",_lst);
if (true) break;

case 7:
//do while
this.state = 46;
// Only the first matching row is used. With no row no request is sent, but state 46 still reports
// the result and refreshes the list.
if (_curi.NextRow()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// JSON request body for the mandate call
_ass = "{"+parent.__c.CRLF+"\t\t\"auth\":\""+parent.__c.SmartStringFormatter("",(Object)(parent._functions._base64encode("YOUR_API_USER:YOUR_API_PASSWORD")))+"\","+parent.__c.CRLF+"\t\t\"mandateID\":\""+parent.__c.SmartStringFormatter("",(Object)(parent._functions._checknull(_curi.GetString("mandateid"),"")))+"\","+parent.__c.CRLF+"\t\t\"cardAcceptor\":\""+"YOUR_CARD_ACCEPTOR_ID"+"\"\n\t\t}";
// The request body is written to c.txt before sending, overwriting any earlier copy.
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"c.txt",_ass);
_jj = new b4j.example.httpjob();
_jj._initialize(ba,"send object",parent);
_jj._poststring("https://btm.nupay.co.za/wsDebiCheck/rms_mandate",_ass);
// Timeout is 130000 ms, i.e. 130 seconds. This and the content type are set after _poststring but
// before the WaitFor; keep them ahead of the WaitFor.
_jj._getrequest().setTimeout((int) (130000));
_jj._getrequest().SetContentType("application/json");
// The sub suspends here and resumes at case 47 when "jobdone" fires, with the finished job in
// result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_jj));
this.state = 47;
return;
case 47:
this.state = 10;
_jj = (b4j.example.httpjob) result[0];
if (true) break;

case 10:
//if
this.state = 45;
if (_jj._success) { 
this.state = 12;
}else {
this.state = 38;
}if (true) break;

case 12:
this.state = 13;
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
_parser.Initialize(_jj._getstring());
// The raw response is saved to result.txt before the Status is read, so it survives a missing or
// unexpected Status.
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"result.txt",_jj._getstring());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_status = BA.ObjectToString(_root.Get((Object)("Status")));
if (true) break;

case 13:
//select
this.state = 36;
// Any Status other than these three falls to the default path, which shows only the last error
// message.
switch (BA.switchObjectToInt(_status,"Accepted","Not Authorized","Failed")) {
case 0: {
this.state = 15;
if (true) break;
}
case 1: {
this.state = 17;
if (true) break;
}
case 2: {
this.state = 19;
if (true) break;
}
default: {
this.state = 31;
if (true) break;
}
}
if (true) break;

case 15:
this.state = 36;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Active"));
_lst.Add((Object)(parent._main._csuserid));
_lst.Add((Object)(_activedo));
// Parameters bind in order: status, user id from _main._csuserid, order id. DateActivated is set
// by the database's now().
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET CurrentStatus=?,DOActivaedUserid=?,DateActivated=now() WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was Activated");
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 17:
this.state = 36;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Not Authorized"));
_lst.Add((Object)("Rejected"));
_lst.Add((Object)(_activedo));
// Marks the mandate "Not Authorized" and the debit order "Rejected", in that parameter order.
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=? WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate Activation was not Authorised");
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 19:
this.state = 20;
_errormessagel = new anywheresoftware.b4a.objects.collections.List();
_errormessagel = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_root.Get((Object)("ErrorMessage"))));
if (true) break;

case 20:
//for
this.state = 29;
_colerrormessage = new anywheresoftware.b4a.objects.collections.Map();
// Each entry rewrites the info form, so the outcome of the last entry is what stays shown. Only
// code 500079 updates the database.
group51 = _errormessagel;
index51 = 0;
groupLen51 = group51.getSize();
this.state = 48;
if (true) break;

case 48:
this.state = 29;
if (index51 < groupLen51) {
this.state = 22;
_colerrormessage = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group51.Get(index51)));}
if (true) break;

case 49:
this.state = 48;
index51++;
if (true) break;

case 22:
this.state = 23;
_errorcode = BA.ObjectToString(_colerrormessage.Get((Object)("ErrorCode")));
_errormessage = BA.ObjectToString(_colerrormessage.Get((Object)("ErrorMessage")));
if (true) break;

case 23:
//if
this.state = 28;
// this error code means the mandate is already active
if ((_errorcode).equals(BA.NumberToString(500079))) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Active"));
_lst.Add((Object)(_activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET CurrentStatus=? WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate was Activated");
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 27:
this.state = 28;
parent._main._fm_info._updatetext("The Mandate activation has failed, reason: "+_errormessage);
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 28:
this.state = 49;
if (true) break;

case 29:
this.state = 36;
if (true) break;

case 31:
this.state = 32;
_errormessagel = new anywheresoftware.b4a.objects.collections.List();
_errormessagel = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_root.Get((Object)("ErrorMessage"))));
if (true) break;

case 32:
//for
this.state = 35;
_colerrormessage = new anywheresoftware.b4a.objects.collections.Map();
// Only the last entry's message is kept, so the failure text shows the last error. With an empty
// list the reason stays "".
group71 = _errormessagel;
index71 = 0;
groupLen71 = group71.getSize();
this.state = 50;
if (true) break;

case 50:
this.state = 35;
if (index71 < groupLen71) {
this.state = 34;
_colerrormessage = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group71.Get(index71)));}
if (true) break;

case 51:
this.state = 50;
index71++;
if (true) break;

case 34:
this.state = 51;
_errorcode = BA.ObjectToString(_colerrormessage.Get((Object)("ErrorCode")));
_errormessage = BA.ObjectToString(_colerrormessage.Get((Object)("ErrorMessage")));
 if (true) break;

case 35:
this.state = 36;
parent._main._fm_info._updatetext("The Mandate activation has failed, reason: "+_errormessage);
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
 if (true) break;

case 36:
this.state = 45;
 if (true) break;

case 38:
this.state = 39;
parent._main._fm_info._updatetext("The Call to Service has failed, reason: ");
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 39:
//try
this.state = 44;
// From here until state 44, an exception goes to case 43 instead of out of the sub.
this.catchState = 43;
this.state = 41;
if (true) break;

case 41:
this.state = 44;
this.catchState = 43;
parent.__c.LogImpl("3221053074",_jj._getstring(),0);
parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,"result.txt",_jj._getstring());
 if (true) break;

case 43:
this.state = 44;
this.catchState = 0;
parent.__c.LogImpl("3221053077",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 44:
this.state = 45;
this.catchState = 0;
 if (true) break;

// The job is released on both the success and the failure branch, after its response has been
// read.
case 45:
this.state = 46;
_jj._release();
 if (true) break;

// Runs after every path, success or failure, as the last step; the sub then ends in state -1.
case 46:
this.state = -1;
parent._functions._sendmetheresultsofthecall(_activedo,"Convert TT1 to RMS",parent._main._fm_info._gettext(),parent._idnumber.getText());
// refresh the list of mandates
parent._popdebitorders();
if (true) break;

            }
        }
        catch (Exception e) {
            // A throw with catchState 0 leaves the sub. Inside the guarded block it jumps to the
            // catch state (43) and keeps looping, so a failed log or file write is logged instead
            // of thrown.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
