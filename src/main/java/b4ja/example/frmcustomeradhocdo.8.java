package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmcustomeradhocdo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public long _csscustomerid = 0L;
    public String _cscustomercode = "";
    public SQL.ResultSetWrapper _cscustrec = null;
    public Form _frm = null;
    public String _thetypeofdo = "";
    public TextInputControlWrapper.TextFieldWrapper _txtstartdate = null;
    public TextInputControlWrapper.TextFieldWrapper _txtfrequency = null;
    public TextInputControlWrapper.TextFieldWrapper _txtinstalments = null;
    public ComboBoxWrapper _combotrackingdays = null;
    public main _main = null;
    public functions _functions = null;

public String  _show(long _customerid,String _typeofdoistring) throws Exception{
_thetypeofdo = _typeofdoistring;
// frequency and tracking days can only be edited for ad hoc debit orders
if (_thetypeofdo.equals("AddHoc")) { 
_txtfrequency.setEnabled(__c.True);
_combotrackingdays.setEnabled(__c.True);
 }else {
_txtfrequency.setEnabled(__c.False);
_combotrackingdays.setEnabled(__c.False);
 };
_csscustomerid = _customerid;
_cscustrec = _main._sqdb.ExecQuery((""+"select * from clcustomers where id="+BA.NumberToString(_csscustomerid)+""));
_cscustrec.NextRow();
_cscustomercode = _cscustrec.GetString("Code");
_refreshdata();
_frm.ShowAndWait();
return "";
}
public String  _txtinstalments_textchanged(String _oldtext,String _newtext) throws Exception{
// ad hoc debit orders allow at most 6 instalments
if ((_functions._checkempty(_thetypeofdo,"").equals("AddHoc") && (double)(Double.parseDouble(_functions._checkempty(_newtext,_oldtext)))>6)) { 
// Setting the text to 6 raises this event again. Since 6 is not above the limit, it does not loop.
_txtinstalments.setText(BA.NumberToString(6));
_msgbox("Max installments set can be 6.","Warning");
 };
return "";
}
public String  _txtstartdate_event(NodeWrapper.ConcreteEventWrapper _wrappedevent) throws Exception{
String _keyname = "";
String _eventname = "";
Reflection _r = null;
try {
_r = new Reflection();
_r.Target = _wrappedevent.getObject();
_keyname = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
// Only a KEY_RELEASED event for the back-quote key does anything; every other key or event type
// falls through the defaults.
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keyname,"BACK_QUOTE")) {
case 0: {
// AddHoc picks a date directly and validates it. Funeral offers a list of alternative dates. Any
// other type ignores the key.
switch (BA.switchObjectToInt(_thetypeofdo,"AddHoc","Funeral")) {
case 0: {
DateTime.setDateFormat("yyyy-MM-dd");
String _selecteddate = _functions._selectdatetostring(_txtstartdate.getText());
long _today;
try {
DateTime.setDateFormat("yyyy-MM-dd");
jstringfunctions _js = new jstringfunctions();
_today = DateTime.DateParse(_js._left(_functions._gettodaysdate(),10L));
 }
       catch (Exception e) {
			ba.setLastException(e);
// fall back to the yyyy/MM/dd format when today's date can't be parsed as yyyy-MM-dd
DateTime.setDateFormat("yyyy/MM/dd");
jstringfunctions _js = new jstringfunctions();
_js._initialize(ba);
String _todaytext = _js._left(_functions._gettodaysdate(),10L);
String _todayslashed = _js._left(_todaytext,4L)+"/"+_js._mid(_todaytext,6,2)+"/"+_js._mid(_todaytext,9,2);
_today = DateTime.DateParse(_todayslashed);
 };
// DateTime's format is global, so it is set back to dashes after the slash fallback, before the
// selected date is parsed.
DateTime.setDateFormat("yyyy-MM-dd");
double _difference = DateTime.DateParse(_functions._onlydate(_selecteddate))-_today;
// 8.64E07 ticks per day
if ((long) (_difference/8.64E07)>2L) { 
_txtstartdate.setText(_selecteddate);
List _paras = new List();
_paras.Initialize();
_paras.Add((Object)(_txtstartdate.getText()));
_paras.Add((Object)(_csscustomerid));
_main._sqdb.ExecNonQuery2("update clcustomers set paymentdate=? where id=?",_paras);
// Leaving here skips the warning below, so the date is saved only when accepted.
break; }
_msgbox("The Date can't be withing 2 Days of today","Date Wrong");
break; }
case 1: {
frmquicklookup _frmsmspartshlper = new frmquicklookup();
List _dts = new List();
_dts.Initialize();
String _datefromwhichtotakedays = _functions._onlydate(_functions._checknull(_cscustrec.GetString("paymentdate"),_txtstartdate.getText()));
long _fivedaysahead = DateTime.DateParse(_functions._onlydate(_functions._csgetdayesca(_functions._gettodaysdate(),5L)));
// A stored payment date earlier than five days from today is replaced by the date in the text box.
if (_fivedaysahead>DateTime.DateParse(_functions._onlydate(_datefromwhichtotakedays))) { 
_datefromwhichtotakedays = _txtstartdate.getText();
 };
try {
// A customer with no policies reads the terms type straight from MasterGroup. Otherwise
// MasterGroup is looked up in clcustomercategory and its PaymentPlan picks the terms type.
if ((long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clcustomerpolicies where customerID="+BA.NumberToString(_csscustomerid)))==0L) { 
DateTime.setDateFormat("yyyy-MM-dd");
long _todayticks = DateTime.DateParse(_functions._onlydate(_functions._gettodaysdate()));
long _startticks = DateTime.DateParse(_functions._onlydate(_txtstartdate.getText()));
DateTime.setDateFormat("yyyy-MM-dd");
long _daysdiff = (long) ((_startticks-_todayticks)/8.64E07);
String _datethata = _functions._csgetmonthesca(_functions._onlydate(_functions._gettodaysdate()),2L);
jstringfunctions _js = new jstringfunctions();
_js._initialize(ba);
// the 5th of the month two months from today
String _fifthofmonth = _js._left(_datethata,8L)+"05";
long _currentmonthfiveto = DateTime.DateParse(_fifthofmonth);
SQL.ResultSetWrapper _rsandriod = _main._sqdb.ExecQuery((""+"select * from cltermstypes where id="+_cscustrec.GetString("MasterGroup")+""));
_rsandriod.NextRow();
String _onefromnextstatment = _functions._checknull(_rsandriod.GetString("onefromNextStatment"),_txtstartdate.getText());
String _twofromnextstatment = _functions._checknull(_rsandriod.GetString("twofromNextStatment"),_txtstartdate.getText());
// A start date under five days away is not offered itself. The statement dates are offered
// instead. Every later date is added only if it falls before the 5th two months out.
if (_daysdiff<5L) { 
_dts.Add((Object)(_onefromnextstatment));
if (DateTime.DateParse(_twofromnextstatment)<_currentmonthfiveto) { 
_dts.Add((Object)(_twofromnextstatment));
 };
 }else {
_dts.Add((Object)(_txtstartdate.getText()));
if (DateTime.DateParse(_onefromnextstatment)<_currentmonthfiveto) { 
_dts.Add((Object)(_onefromnextstatment));
 };
if (DateTime.DateParse(_twofromnextstatment)<_currentmonthfiveto) { 
_dts.Add((Object)(_twofromnextstatment));
 };
 };
 }else {
SQL.ResultSetWrapper _rscat = _main._sqdb.ExecQuery((""+"SELECT * FROM clcustomercategory WHERE id = "+_cscustrec.GetString("MasterGroup")+""));
_rscat.NextRow();
SQL.ResultSetWrapper _rsandriod = _main._sqdb.ExecQuery((""+"SELECT * FROM cltermstypes where id="+_rscat.GetString("PaymentPlan")+""));
_rsandriod.NextRow();
String _onefromnextstatment = _functions._checknull(_rsandriod.GetString("onefromNextStatment"),_txtstartdate.getText());
_dts.Add((Object)(_datefromwhichtotakedays));
_dts.Add((Object)(_onefromnextstatment));
 };
 }
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("394830758",BA.ObjectToString(Common.LastException(ba)),0);
 };
_frmsmspartshlper._initialize(ba,_main._mainform,"Alternative Dates",_dts);
String _chosendate = _functions._checklegalcaracters(_frmsmspartshlper._show());
// An empty choice leaves both the text box and the stored payment date unchanged.
if (!_chosendate.equals("")) { 
_txtstartdate.setText(_chosendate);
List _paras = new List();
_paras.Initialize();
_paras.Add((Object)(_txtstartdate.getText()));
_paras.Add((Object)(_csscustomerid));
_main._sqdb.ExecNonQuery2("update clcustomers set paymentdate=? where id=?",_paras);
 };
break; }
default:
break;
}
;
break; }
default:
break;
}
;
break; }
default:
break;
}
;
 } 
       catch (Exception e126) {
			ba.setLastException(e126);
Common.LogImpl("394830776",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only PNL_RESIZE is dispatched by name here. Anything else reports SubNotFound.
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
