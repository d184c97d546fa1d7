package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Form that loads a policy sheet into table1 and then checks it, imports it or updates policy
 * statuses, depending on _csaction.
 */
public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public Form _frm = null;
public String _filename = "";
public TableViewWrapper _table1 = null;
public ProgressIndicatorWrapper _progress1 = null;
public boolean _tablehasbeencreated = false;
public String _csaction = "";
public String _policyapplicationbatchid = "";
public TextInputControlWrapper.TextAreaWrapper _lblresult = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public String  _btnclean_click() throws Exception{
boolean _flag = false;
Object[] _dd = null;
frmdialog _userdialog = null;
boolean _flag1date = false;
boolean _flagendosrementdate = false;
String _correctdate = "";
int _i = 0;
_progress1.setVisible(Common.True);
// The index follows this list, so case 9 is "FuneralPolicies". Every other action skips the checks
// but still gets the completion dialog below.
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies","FuneralPoliciesReports","ParseNeptus")) {
case 9: {
try {
final int limit730 = (int) (_table1.getItems().getSize()-1);
for (_i = 0; _i <= limit730; _i++) {
// The row array is the stored table item, so writing into _dd changes the row shown in table1.
_dd = (Object[])(_table1.getItems().Get(_i));
// column B holds a date; try to repair its format before reporting it
_flag1date = _functions._flagdateproblem(BA.ObjectToString(_dd[(int) (1)]));
if (_flag1date==Common.False) { 
_correctdate = _functions._changedateformat(BA.ObjectToString(_dd[(int) (1)]));
_flag1date = _functions._flagdateproblem(_correctdate);
if (_flag1date==Common.True) { 
_dd[(int) (1)] = (Object)(_correctdate);
 }else {
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col B"),"");
_userdialog._show();
 };
 };
// column H holds a date as well
_flagendosrementdate = _functions._flagdateproblem(BA.ObjectToString(_dd[(int) (7)]));
if (_flagendosrementdate==Common.False) { 
_correctdate = _functions._changedateformat(BA.ObjectToString(_dd[(int) (7)]));
_flagendosrementdate = _functions._flagdateproblem(_correctdate);
if (_flagendosrementdate==Common.True) { 
_dd[(int) (7)] = (Object)(_correctdate);
 }else {
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col H"),"");
_userdialog._show();
 };
 };
// numeric columns that fail validation are reset to 0
_flag = _functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(_dd[(int) (9)]),BA.NumberToString(0)));
if (_flag==Common.False) { 
_dd[(int) (9)] = (Object)("0");
 };
_flag = _functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(_dd[(int) (10)]),BA.NumberToString(0)));
if (_flag==Common.False) { 
_dd[(int) (10)] = (Object)("0");
 };
_flag = _functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(_dd[(int) (11)]),BA.NumberToString(0)));
if (_flag==Common.False) { 
_dd[(int) (11)] = (Object)("0");
 };
_flag = _functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(_dd[(int) (12)]),BA.NumberToString(0)));
if (_flag==Common.False) { 
_dd[(int) (12)] = (Object)("0");
 };
 }
 } 
       catch (Exception e1322) {
			ba.setLastException(e1322);
Common.LogImpl("3145686599",BA.ObjectToString(Common.LastException(ba)),0);
 };
break; }
default: {
break; }
}
;
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Done"),_main._lt._dot("Error check Complete!"),"");
_userdialog._show();
return "";
}
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
public String  _btnimport_action() throws Exception{
long _np = 0L;
int _i = 0;
Object[] _dd = null;
Map _si = null;
List _args = null;
long _catno = 0L;
long _fstock = 0L;
long _idds = 0L;
String _status = "";
frmdialog _userdialog = null;
SQL.ResultSetWrapper _rs1 = null;
SQL.ResultSetWrapper _rsf = null;
// An empty table only shows a message. Neither exception sheet call runs.
if (_table1.getItems().getSize()>0) { 
_createexceptionsheet();
// line counter used in the error messages
_np = (long) (1);
_progress1.setVisible(Common.True);
// This list is ordered differently from the one in _btnclean_click, so the case numbers do not
// match between the two methods.
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","FuneralPolicies","LapseFuneralPolicies","CancelFuneralPolicies","FuneralPoliciesReports","ParseNeptus")) {
case 5: {
_importcustomerpolicies();
 break; }
case 6: 
case 7: {
if (_csaction.equals("LapseFuneralPolicies")) { 
_status = "Policy Lapsed";
 }else {
_status = "Policy Cancelled";
 };
// One transaction covers every row. Any failing row rolls back all earlier rows and returns, which
// is why the messages say "Nothing Changed".
_main._sqdb.BeginTransaction();
try {
final int limit137 = (int) (_table1.getItems().getSize()-1);
for (_i = 0; _i <= limit137; _i++) {
_dd = (Object[])(_table1.getItems().Get(_i));
_si = new Map();
_si.Initialize();
_si.Put((Object)("PolicyNumber"),_dd[(int) (0)]);
_args = new List();
_args.Initialize();
_catno = (long) (0);
try {
_args.Add(_dd[(int) (0)]);
// If the lookup gives no parsable id, the parse throws. The catch at the end of the row then shows
// the same "not found" message.
_catno = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomerpolicies where PolicyNumber=?",_args)));
_catno = (long) (_catno+1-1);
// An id of 0 counts as not found.
if (_catno==0) { 
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_np)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
_userdialog._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
return "";
 };
try {
// A missing or unparsable groupProductID becomes 0, which sends the row to the single-policy
// branch.
_fstock = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_catno))));
 } 
       catch (Exception e193) {
			ba.setLastException(e193);
_fstock = (long) (0);
 };
try {
_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_catno));
 } 
       catch (Exception e201) {
			ba.setLastException(e201);
_policyapplicationbatchid = "";
 };
if (_fstock>0) { 
// group policy: action every policy of the same application batch, product and customer
_rsf = new SQL.ResultSetWrapper();
_args = new List();
_args.Initialize();
_args.Add(_policyapplicationbatchid);
_args.Add(_main._sqdb.ExecQuerySingleResult("select customerID from clcustomerpolicies where id="+BA.NumberToString(_catno)));
// Every policy sharing the batch id, product and customer gets the status and a message, not just
// the listed policy number.
_rsf = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID="+BA.NumberToString(_fstock)+" and customerID=?",_args);
while (_rsf.NextRow()) {
_idds = (long) (Double.parseDouble(_rsf.GetString("id")));
_policyactionsupdatestatusonpolicy(_status,_idds);
_rs1 = new SQL.ResultSetWrapper();
_rs1 = _main._sqdb.ExecQuery("SELECT clcustomerpolicies.customerID,clcustomers.emailaddress,clcustomers.preferedComsmethod,clcustomers.Phone1\tFROM clcustomerpolicies\tINNER JOIN clcustomers\tON clcustomerpolicies.customerID = clcustomers.id\tWHERE clcustomerpolicies.id = "+_rsf.GetString("id"));
_rs1.NextRow();
_functions._sendcustomerpolicysms(_rs1.GetString("customerID"),_idds,_functions._gettodaysdate(),_rs1.GetString("preferedComsmethod"),_status,_rs1.GetString("Phone1"),_rs1.GetString("emailaddress"));
 }
 }else {
_policyactionsupdatestatusonpolicy(_status,_catno);
_rs1 = _main._sqdb.ExecQuery("SELECT clcustomerpolicies.customerID,clcustomers.emailaddress,clcustomers.preferedComsmethod,clcustomers.Phone1\tFROM clcustomerpolicies\tINNER JOIN clcustomers\tON clcustomerpolicies.customerID = clcustomers.id\tWHERE clcustomerpolicies.id = "+BA.NumberToString(_catno));
if (_rs1.NextRow()) { 
_functions._sendcustomerpolicysms(_rs1.GetString("customerID"),_catno,_functions._gettodaysdate(),_rs1.GetString("preferedComsmethod"),_status,_rs1.GetString("Phone1"),_rs1.GetString("emailaddress"));
 };
 };
 } 
       catch (Exception e160) {
			ba.setLastException(e160);
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_np)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
_userdialog._show();
_table1.setSelectedRow(_i);
_table1.ScrollTo(_i);
_main._sqdb.Rollback();
return "";
 };
_np = _np + 1;
 }
// The transaction is committed only after every row has succeeded.
_main._sqdb.TransactionSuccessful();
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Success"),_main._lt._dot("Done!"),"");
_userdialog._show();
 } 
       catch (Exception e437) {
			ba.setLastException(e437);
_main._sqdb.Rollback();
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updateing on line ")+BA.NumberToString(_np)+_main._lt._dot(". Please correct and try again. Nothing Changed!!"),"");
_userdialog._show();
 };
 break; }
case 8: {
_importfuneralpolicyreports();
 break; }
case 9: {
_parseneptusreports();
 break; }
default: {
 break; }
}
;
_showexceptionsheet();
 }else {
_userdialog = new frmdialog();
_userdialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Nothing to import. The table is empty!"),"");
_userdialog._show();
 };
return "";
}
public boolean  _btnpreparedata_click() throws Exception{
switch (BA.switchObjectToInt(_csaction,"FuneralPoliciesReports","ParseNeptus")) {
case 0: 
case 1: {
// these report types skip the temp table step
_lblresult.setText(_lblresult.getText()+"Temp Import Table created successfully for file "+_filename+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10))));
_tablehasbeencreated = Common.True;
return Common.True;
 }
default: {
try {
// Any exception while building the temp table is logged and returns False, and
// _tablehasbeencreated is not set here.
return _bringthesheetintotemptable();
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
Common.LogImpl("3145752075",BA.ObjectToString(Common.LastException(ba)),0);
return Common.False;
 }
 }
}
}
}
