package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.httpjob;
import b4j.example.jstringfunctions;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public PaneWrapper.ConcretePaneWrapper  _pnl = null;
    public long  _csidcode = 0L;
    public boolean  _recinsert = false;
    public String  _cstable = "";
    public String  _startfilter = "";
    public String  _thequery = "";
    public String  _urlws = "";
    public String  _functionname = "";
    public String  _data = "";
    public String  _hostname = "";
    public TableViewWrapper  _clcustomerflags = null;
    public SQL.ResultSetWrapper  _maincur = null;
    public String  _csformsec = "";
    public Timer  _tmrs = null;
    public long  _mastergroupid = 0L;
    public TableViewWrapper  _tblmain = null;
    public TextInputControlWrapper.TextFieldWrapper  _mastergroup = null;
    public TextInputControlWrapper.TextFieldWrapper  _bank = null;
    public ComboBoxWrapper  _atype = null;
    public ButtonWrapper  _btnsave = null;
    public TableViewWrapper  _clcustomerpolicies = null;
    public ButtonWrapper  _btnimportpolicies = null;
    public ComboBoxWrapper  _preferedcomsmethod = null;
    public TabPaneWrapper.TabWrapper  _tbavs = null;
    public TabPaneWrapper.TabWrapper  _tbduedil = null;
    public TableViewWrapper  _clduediligence = null;
    public TabPaneWrapper.TabWrapper  _tbdo = null;
    public TableViewWrapper  _tbldebitorders = null;
    public TabPaneWrapper.TabWrapper  _tbdocs = null;
    public TableViewWrapper  _tbldocs = null;
    public TabPaneWrapper.TabWrapper  _tbnotes = null;
    public TabPaneWrapper.TabWrapper  _tbqcnotes = null;
    public TableViewWrapper  _clcustomercoms = null;
    public TableViewWrapper  _tblnotes = null;
    public TableViewWrapper  _tblqcnotes = null;
    public ButtonWrapper  _btnfilter = null;
    public ButtonWrapper  _btnall = null;
    public TableViewWrapper  _tblstrikerateanalysis = null;
    public main _main = null;
    public dbutils _dbutils = null;
public String _initialize(BA ba, String filter) throws Exception{
innerInitialize(ba);
Reflection _r = null;
List _fil = null;
List _col = null;
List _thecols = null;
int _i = 0;
_startfilter = filter;
_pnl.Initialize(this.ba,"Panel");
_pnl.LoadLayout(this.ba,"frmQCStatus");
_recinsert = __c.False;
_cstable = "clcustomers";
_r = new Reflection();
_r.Target = (Object)(_pnl.getObject());
// The Reflection library raises each handler as prefix + "_Event", as _mastergroup_event does for
// "MasterGroup". A prefix is matched exactly as written, so renaming one means renaming its sub.
_r.AddEventHandler(this.ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_preferedcomsmethod.getItems().Add((Object)("SMS"));
_preferedcomsmethod.getItems().Add((Object)("EMail"));
_preferedcomsmethod.getItems().Add((Object)("WhatsApp"));
_main._sec._getall(_csformsec);
_btnsave.setVisible(__c.False);
// Runs before the filter switch below, which hides the save button again for all five known
// filters. This permission check therefore only has effect for other filter values, such as
// "Both".
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
// "Both" selects the Urgent and Approved policies together. Any other value is compared with LIKE,
// so a % or _ in the filter acts as a pattern.
if ((_startfilter).equals("Both")) { 
_thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus IN ('Urgent', 'Approved') ORDER BY clcustomerpolicies.id DESC";
 }else {
_thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus LIKE '"+_startfilter+"' ORDER BY clcustomerpolicies.id DESC";
 };
// The connection is shared through _main and opened only once. The "use" statement runs only on
// that first open, so later forms rely on the database chosen then.
if (_main._sqdb.IsInitialized()==__c.False) { 
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
_main._sqdb.ExecNonQuery("use "+_dbutils._csdatabase);
 };
_maincur = _main._sqdb.ExecQuery(_thequery);
// key event handlers for the form's controls
_r = new Reflection();
_r.Target = (Object)(_bank.getObject());
_r.AddEventHandler(this.ba,"Bank","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_clcustomerpolicies.getObject());
_r.AddEventHandler(this.ba,"clcustomerpolicies","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_clcustomerflags.getObject());
_r.AddEventHandler(this.ba,"clcustomerflags","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_tblstrikerateanalysis.getObject());
_r.AddEventHandler(this.ba,"tblStrikeRateAnalysis","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_mastergroup.getObject());
_r.AddEventHandler(this.ba,"MasterGroup","javafx.scene.input.KeyEvent.ANY");
_mastergroup.setStyle(_main._stypopup);
_atype.getItems().Add((Object)("Cheque"));
_atype.getItems().Add((Object)("Savings"));
_atype.getItems().Add((Object)("Transmission"));
_r = new Reflection();
_r.Target = (Object)(_tbldocs.getObject());
_r.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_tblnotes.getObject());
_r.AddEventHandler(this.ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_tblqcnotes.getObject());
_r.AddEventHandler(this.ba,"tblQCNotes","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_clcustomercoms.getObject());
_r.AddEventHandler(this.ba,"clcustomercoms","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_tbldebitorders.getObject());
_r.AddEventHandler(this.ba,"tblDeditOrders","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_clduediligence.getObject());
_r.AddEventHandler(this.ba,"clduediligence","javafx.scene.input.KeyEvent.ANY");
// column widths of tblMain; a width of 0 hides the column
_fil = new List();
_fil.Initialize();
_fil.Add((Object)(0));
_fil.Add((Object)(140));
_fil.Add((Object)(120));
_col = new List();
_col.Initialize();
_col.Add((Object)(_csidcode));
_thecols = new List();
_thecols.Initialize();
_thecols.Add((Object)("id"));
_thecols.Add((Object)("Description"));
_thecols.Add((Object)("Initialised Date"));
_tblmain.SetColumns(_thecols);
{
final int step180 = 1;
// The loop runs over the widths list, so it needs one entry per column name. For example, 3 widths
// set columns 0 to 2.
final int limit180 = (int) (_fil.getSize()-1);
for (_i = (int) (0) ; (step180 > 0 && _i <= limit180) || (step180 < 0 && _i >= limit180); _i = ((int)(0 + _i + step180) )) {
_tblmain.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_fil.Get(_i))));
if (0==(double)(BA.ObjectToNumber(_fil.Get(_i)))) { 
_tblmain.SetColumnVisible(_i,__c.False);
 }else {
_tblmain.SetColumnVisible(_i,__c.True);
 };
 }
};
// Approved, Reverted and Rejected map to 0 to 2, and Urgent and Requested map to 3 and 4. Those
// two groups differ only in showing the all and filter buttons. "Both" and any other value hit the
// default and leave the layout's own visibility unchanged.
switch (BA.switchObjectToInt(_startfilter,"Approved","Reverted","Rejected","Urgent","Requested")) {
case 0: 
case 1: 
case 2: {
_btnimportpolicies.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_tbavs.getContent().setVisible(__c.True);
_tbduedil.getContent().setVisible(__c.True);
_tbdo.getContent().setVisible(__c.True);
_tbdocs.getContent().setVisible(__c.True);
_tbnotes.getContent().setVisible(__c.True);
_tbqcnotes.getContent().setVisible(__c.True);
_btnall.setVisible(__c.False);
_btnfilter.setVisible(__c.False);
 break; }
case 3: 
case 4: {
_btnimportpolicies.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_tbavs.getContent().setVisible(__c.True);
_tbduedil.getContent().setVisible(__c.True);
_tbdo.getContent().setVisible(__c.True);
_tbdocs.getContent().setVisible(__c.True);
_tbnotes.getContent().setVisible(__c.True);
_tbqcnotes.getContent().setVisible(__c.True);
_btnall.setVisible(__c.True);
_btnfilter.setVisible(__c.True);
 break; }
default: {
 break; }
}
;
// The interval is 2000 ms, which is 2 seconds, and its ticks are raised under the prefix "tmr".
_tmrs.Initialize(this.ba,"tmr",(long) (2000));
// This runs last, after every control, list item and column has been set up.
_dolang();
return "";
}
/**
 * Builds only the opening of the SOAP request. The envelope, Body and function element are left
 * open, so the parameters and closing tags must be appended before it is sent.
 */
public String _initializesoap(String URL,String FunctionName,String HostName) throws Exception{
_urlws = URL;
_functionname = FunctionName;
_hostname = HostName;
_data = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
_data = _data+__c.CRLF+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">";
_data = _data+__c.CRLF+"<soap:Body>";
// An empty format passes FunctionName through as plain text, and the same name becomes the
// element's tag.
_data = _data+__c.CRLF+"<"+__c.SmartStringFormatter("",(Object)(FunctionName))+" xmlns=\"https://www.nupay.co.za/\">";
return "";
}
public String _mastergroup_event(NodeWrapper.ConcreteEventWrapper TheEvent) throws Exception{
Reflection _r = null;
String _ks = "";
String _kc = "";
frmlookup _f = null;
List _thecols = null;
List _fil = null;
String _p = "";
List _args = null;
String _sr = "";
try {
_r = new Reflection();
_r.Target = (Object)(TheEvent.getObject());
_kc = BA.ObjectToString(_r.RunMethod("getCode"));
_ks = BA.ObjectToString(_r.RunMethod("getEventType"));
// KeyEvent.ANY delivers pressed, typed and released events. Acting only on KEY_RELEASED makes the
// lookup open once per keystroke.
switch (BA.switchObjectToInt(_ks,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_kc,"BACK_QUOTE")) {
case 0: {
// lookup of the customer categories
_f = new frmlookup();
_thecols = new List();
_thecols.Initialize();
_thecols.Add((Object)("id"));
_thecols.Add((Object)("Description"));
_thecols.Add((Object)("Payment Plan"));
_thecols.Add((Object)("Next Payment Date"));
_fil = new List();
_fil.Initialize();
// There are four widths, one for each column name above. The width 0 keeps the id column hidden.
_fil.Add((Object)(0));
_fil.Add((Object)(250));
_fil.Add((Object)(250));
_fil.Add((Object)(90));
_f._initialize(this.ba,_main._mainform,"Customer Categories","SELECT clcustomercategory.id, clcustomercategory.Description, cltermstypes.Description AS 'PaymentTerm', cltermstypes.CurrentStartDate AS 'Next payment Date'FROM clcustomercategory INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id ",_thecols,"Description",(long) (1),(long) (0),"",__c.False,_fil,"non",__c.False);
_p = _f._show();
// An empty result leaves both the group id and its text unchanged.
if ((_p).equals("")==__c.False) { 
// Parsing through Double accepts both "12" and "12.0". Text that is not a number throws, and the
// catch below logs it.
_mastergroupid = (long) (Double.parseDouble(_p));
_args = new List();
_args.Initialize();
_args.Add((Object)(_p));
_sr = "select description from clcustomercategory where id=?";
// The description is read back from the database by the chosen id rather than taken from the
// lookup row.
_mastergroup.setText(_main._sqdb.ExecQuerySingleResult2(_sr,_args));
 };
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
} 
       catch (Exception e) {
			// The exception is stored and logged but not rethrown, so the key event always returns
			// normally.
			this.ba.setLastException(e);
__c.LogImpl("3216334375",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
return "";
}
public String  _msgbox(String newtext,String newcaption) throws Exception{
frmdialog _fm = null;
Form _dlg = null;
_dlg = new Form();
_fm = new frmdialog();
_fm._initialize(ba,_dlg,newcaption,newtext,"");
_fm._show();
return "";
}
public void  _obtnsendnow_click() throws Exception{
// Execution starts at the sub's first state and control comes back here when it first waits.
ResumableSub_obtnSendNow_Click rsub = new ResumableSub_obtnSendNow_Click(this);
rsub.resume(ba, null);
}
/**
 * The locals are kept as fields so their values survive each suspension and resume of the sub.
 */
public static class ResumableSub_obtnSendNow_Click extends BA.ResumableSub {
public ResumableSub_obtnSendNow_Click(b4ja.example.frmqcstatus parent) {
this.parent = parent;
}
b4ja.example.frmqcstatus parent;
ButtonWrapper _bb = null;
SQL.ResultSetWrapper _rs = null;
String _xml = "";
String _url = "";
List _lst = null;
httpjob _j = null;
xml2map _x2m = null;
Map _root = null;
Map _table = null;
jstringfunctions _st = null;
long _refid = 0L;
Map _book = null;
String _status = "";
String _unique = "";
SQL.ResultSetWrapper _cur = null;
Map _f = null;
Map _c = null;
String _message = "";
String _meth = "";
LabelWrapper _res = null;
Object[] _row = null;
mdinputbox _ffg = null;
frmquicklookup _q_searchfields = null;
String _theresult = "";
Map _m = null;
String _result = "";
List _tolst = null;
List _cclst = null;
List _bcclst = null;
List _attlst = null;
File.OutputStreamWrapper _out = null;
Map _fsmap = null;
String _repnn = "";
String _thefilename = "";
String _thefoldername = "";
byte[] _b = null;
SMTPWrapper _smtp = null;
int _i = 0;
boolean _success = false;
frmdialog _fm = null;
BA.IterableList group25;
int index25;
int groupLen25;
int step180;
int limit180;
int step185;
int limit185;
int step190;
int limit190;
}
}
