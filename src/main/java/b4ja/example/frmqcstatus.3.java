package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public long _csidcode = 0L;
public boolean _recinsert = false;
public String _csfindval = "";
public String _cstable = "";
public String _csformsec = "";
public long _mastergroupid = 0L;
public long _bankid = 0L;
public TextInputControlWrapper.TextFieldWrapper _code = null;
public TextInputControlWrapper.TextFieldWrapper _firstname = null;
public TextInputControlWrapper.TextFieldWrapper _surname = null;
public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public TextInputControlWrapper.TextFieldWrapper _mastergroup = null;
public TextInputControlWrapper.TextFieldWrapper _phone1 = null;
public TextInputControlWrapper.TextFieldWrapper _bank = null;
public TextInputControlWrapper.TextFieldWrapper _branch = null;
public TextInputControlWrapper.TextFieldWrapper _anumber = null;
public ComboBoxWrapper _atype = null;
public TextInputControlWrapper.TextFieldWrapper _creditlimit = null;
public TextInputControlWrapper.TextFieldWrapper _description = null;
public LabelWrapper _lblfeedback = null;
public TextInputControlWrapper.TextFieldWrapper _add1 = null;
public TextInputControlWrapper.TextFieldWrapper _add2 = null;
public TextInputControlWrapper.TextFieldWrapper _add3 = null;
public TextInputControlWrapper.TextFieldWrapper _add4 = null;
public TextInputControlWrapper.TextFieldWrapper _employername = null;
public TextInputControlWrapper.TextFieldWrapper _employercontactnumber = null;
public ComboBoxWrapper _preferedcomsmethod = null;
public TextInputControlWrapper.TextFieldWrapper _emailaddress = null;
public TextInputControlWrapper.TextFieldWrapper _employeerefnumber = null;
public Timer _updatesavelabel = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

public static class ResumableSub_btnPDDCheck_Action extends BA.ResumableSub {
public ResumableSub_btnPDDCheck_Action(frmqcstatus parent) {
this.parent = parent;
}
frmqcstatus parent;
Map _result = null;
Map _json = null;
Map _statusstuff = null;
Map _values = null;
Map _where = null;
frmdialog _md = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            while (true) {
            switch (state) {
                case -1:
return;

case 0:
state = 1;
continue;

case 1:
// Both branches end at state 22, so _refreshdata runs after every path. An ID field whose text is
// "0" is treated the same as no customer selected.
this.state = 22;
// Only run the check when a customer (ID number) is selected
if (!functions._checkempty(parent._idnumber.getText(),BA.NumberToString(0)).equals(BA.NumberToString(0))) {
this.state = 3;
continue;
}
this.state = 21;
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 7;
if (!main._fm_info.IsInitialized()) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
main._fm_info._initialize(ba,main._mainform);
continue;

case 7:
this.state = 8;
main._fm_info._show("Checking PDD status",180L);
// Suspends here; when _pddcallfunction raises "complete", resume re-enters at state 23 with the
// reply Map in result[0].
Common.WaitFor("complete", ba, this, parent._pddcallfunction());
this.state = 23;
return;

case 23:
this.state = 8;
_result = (Map) result[0];
continue;

case 8:
this.state = 19;
// From here, any failure reading Reply, Success or ScoringResult lands in case 18 and shows the
// generic server failure message.
this.catchState = 18;
this.state = 10;
continue;

case 10:
this.state = 11;
this.catchState = 18;
_json = new Map();
_json = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _result.Get("Reply"));
continue;

case 11:
this.state = 16;
// Only the exact string "False" counts as a rejection; any other value takes the success path. A
// missing Success key throws and is handled by case 18.
if (_json.Get("Success").equals("False")) {
this.state = 13;
continue;
}
this.state = 15;
continue;

case 13:
this.state = 16;
Common.LogImpl("3221839376",BA.ObjectToString(_json.Get("ErrorMessage")),0);
main._fm_info._updatetext("The PDD was rejected, reason: "+functions._checknull(BA.ObjectToString(_json.Get("ErrorMessage")),"No status code received."));
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
continue;

case 15:
this.state = 16;
_statusstuff = new Map();
_statusstuff = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _json.Get("ScoringResult"));
_values = new Map();
_values.Initialize();
// The fallback text is written to the database when StatusCode is absent, while the message shown
// to the user uses a different fallback.
_values.Put("StatusCode",functions._checknull(BA.ObjectToString(_statusstuff.Get("StatusCode")),"Something went wrong"));
_where = new Map();
_where.Initialize();
_where.Put("id",parent._csidcode);
dbutils._updaterecord2("clCustomers",_values,_where);
main._fm_info._updatetext("The PDD Check was successful. PDD status is: "+functions._checknull(BA.ObjectToString(_statusstuff.Get("StatusCode")),"No status code received."));
main._fm_info._updatecolor("Green");
main._fm_info._canclosetheform();
continue;

case 16:
this.state = 19;
continue;

case 18:
this.state = 19;
this.catchState = 0;
main._fm_info._updatetext("The PDD was rejected, reason: Failed to receive required results from the server.");
main._fm_info._updatecolor("Red");
main._fm_info._canclosetheform();
continue;

case 19:
this.state = 22;
this.catchState = 0;
continue;

case 21:
this.state = 22;
_md = new frmdialog();
_md._initialize(ba,main._mainform,"ERROR","Please select a customer","");
_md._show();
continue;

case 22:
this.state = -1;
parent._refreshdata();
continue;

default:
continue;
}
}
            } catch (Exception e) {
                // Any exception raised while catchState is 0 propagates to the caller. Otherwise
                // the machine jumps to catchState and records the exception so the handler case
                // can read it through LastException.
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
 * Empty handler; the resumable subs wait on the "complete" event by name through WaitFor.
 */
public void  _complete(Map _reply) throws Exception{
}
public void  _btnrunavscheck_click() throws Exception{
ResumableSub_btnRunAVSCheck_Click rsub = new ResumableSub_btnRunAVSCheck_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnRunAVSCheck_Click extends BA.ResumableSub {
public ResumableSub_btnRunAVSCheck_Click(frmqcstatus parent) {
this.parent = parent;
}
frmqcstatus parent;
String _avspovider = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            while (true) {
            switch (state) {
                case -1:
return;

case 0:
state = 1;
continue;

case 1:
state = 32;
this.catchState = 31;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 31;
_avspovider = main._sqdb.ExecQuerySingleResult("Select avsprovider From tblversion");
continue;

case 4:
this.state = 29;
// An avsprovider value other than "Allps" or "Nupay" goes to state 29, so only _poplinesavs runs.
switch (BA.switchObjectToInt(_avspovider,"Allps","Nupay")) {
case 0: {
this.state = 6;
continue;
}
case 1: {
this.state = 18;
continue;
}
default:
continue;
}

case 6:
state = 7;
Common.WaitFor("complete", ba, this, parent._testavsallps());
this.state = 33;
return;

case 33:
this.state = 7;
_result = (Boolean) result[0];
continue;

case 7:
this.state = 16;
if (!_result) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = 15;
this.catchState = 14;
this.state = 12;
continue;

case 12:
this.state = 15;
this.catchState = 14;
continue;

case 14:
this.state = 15;
this.catchState = 31;
Common.LogImpl("3219938829",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 15:
this.state = 16;
this.catchState = 31;
continue;

case 16:
this.state = 29;
continue;

case 18:
state = 19;
Common.WaitFor("complete", ba, this, parent._testavs());
this.state = 34;
return;

case 34:
this.state = 19;
_result = (Boolean) result[0];
continue;

case 19:
this.state = 28;
if (!_result) {
this.state = 21;
}
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = 27;
this.catchState = 26;
this.state = 24;
continue;

case 24:
this.state = 27;
this.catchState = 26;
continue;

case 26:
this.state = 27;
this.catchState = 31;
Common.LogImpl("3219938841",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 27:
this.state = 28;
this.catchState = 31;
continue;

case 28:
this.state = 29;
continue;

case 29:
this.state = 32;
continue;

// Errors from the query or either AVS test are logged here, and _poplinesavs still runs in case
// 32.
case 31:
this.state = 32;
this.catchState = 0;
Common.LogImpl("3219938847",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 32:
this.state = -1;
this.catchState = 0;
parent._poplinesavs();
continue;

default:
continue;
}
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
public String  _btnsave_action() throws Exception{
Map _put = null;
Map _npput = null;
Map _where = null;
int _i = 0;
Map _newones = null;
String _old = "";
String _change = "";
jstringfunctions _jsf = null;
// Confirmation is asked only when the Confirm setting is "Yes"; declining returns before anything
// is changed or saved.
if (main._sec._reedit.Get("Confirm").equals("Yes")) {
if (!functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(main._recorduserid),BA.NumberToString(main._recordshopid))) {
return "";
}
}
_lblfeedback.setText("Saving Document");
_put = new Map();
_put.Initialize();
Common.LogImpl("3216596489",_surname.getText(),0);
// Only a null surname is tested, so an empty surname still leaves a trailing space after the first
// name.
if (_surname.getText() == null) {
_description.setText(_firstname.getText());
} else {
_description.setText(_firstname.getText()+" "+_surname.getText());
}
_csfindval = _description.getText();
_put.Put("Description",functions._checktextchanges(_description));
_put.Put("IDNumber",functions._checktextchanges(_idnumber));
_put.Put("Surname",functions._checktextchanges(_surname));
_put.Put("FirstName",functions._checktextchanges(_firstname));
_put.Put("MasterGroup",_mastergroupid);
_put.Put("Add1",functions._checktextchanges(_add1));
_put.Put("Add2",functions._checktextchanges(_add2));
_put.Put("Add3",functions._checktextchanges(_add3));
_put.Put("Add4",functions._checktextchanges(_add4));
_put.Put("EmployerName",functions._checktextchanges(_employername));
_put.Put("EmployerContactNumber",functions._checktextchanges(_employercontactnumber));
_put.Put("preferedComsmethod",functions._checkcombochangesnostore(_preferedcomsmethod));
_put.Put("emailaddress",functions._checktextchanges(_emailaddress));
_put.Put("EmployeeRefNumber",functions._checktextchanges(_employeerefnumber));
_put.Put("Phone1",functions._checktextchanges(_phone1));
_put.Put("BankID",_bankid);
_put.Put("Bank",functions._checktextchanges(_bank));
_put.Put("Branch",functions._checktextchanges(_branch));
_put.Put("aNumber",functions._checktextchanges(_anumber));
_put.Put("aType",functions._checkcombochangesnostore(_atype));
_put.Put("CreditLimit",functions._checktextchanges(_creditlimit));
_put.Put("CurrentStatus","Active");
_put.Put("Frozen","No");
_put.Put("CashCustomer","Account");
_put.Put("PaymentTerms",main._sqdb.ExecQuerySingleResult("select PaymentPlan from clcustomercategory where id="+BA.NumberToString(_mastergroupid)));
_put.Put("DefaultPriceList",main._sqdb.ExecQuerySingleResult("SELECT DefaultPriceList from tblversion"));
// The timer is started before the save is attempted, so it runs even when nothing is written.
_updatesavelabel.Initialize(ba,"UpdateTimer",4000L);
_updatesavelabel.setEnabled(true);
_npput = new Map();
_npput = functions._trimmapofnulls(_put);
_where = new Map();
_where.Initialize();
_where.Put("id",_csidcode);
// When every value was trimmed away, no change rows, update or insert happen.
if (_npput.getSize()>0) {
if (!_recinsert) {
_newones = new Map();
_old = "";
_change = "";
_newones.Initialize();
// Log every changed field to clcustomerchanges before updating the record
final int limit = _npput.getSize()-1;
// One map is cleared and reused for each field; insertsingle is called per field before the next
// Clear.
for (_i = 0; _i <= limit; _i++) {
_newones.Clear();
_newones.Put("NewValue",_npput.GetValueAt(_i));
// Keys not listed here, such as Add1 or EmployerName, fall to default. They get OldValue "0" and
// NewValue "0", so the comparison below never logs them. BankID is never logged for the same
// reason.
switch (BA.switchObjectToInt(_npput.GetKeyAt(_i),"Description","IDNumber","Surname","FirstName","MasterGroup","Phone1","BankID","Bank","Branch","aNumber","emailaddress","preferedComsmethod","aType","CreditLimit")) {
case 0: {
_change = "Description";
_old = BA.ObjectToString(_description.getTag());
 break; }
case 1: {
_change = "IDNumber";
_old = BA.ObjectToString(_idnumber.getTag());
 break; }
case 2: {
_change = "Surname";
_old = BA.ObjectToString(_surname.getTag());
 break; }
case 3: {
_change = "FirstName";
_old = BA.ObjectToString(_firstname.getTag());
 break; }
case 4: {
_change = "MasterGroup";
_old = BA.ObjectToString(_mastergroup.getTag());
// The logged NewValue for MasterGroup is the displayed text, not the id that is saved.
_newones.Put("NewValue",_mastergroup.getText());
 break; }
case 5: {
_change = "Phone1";
_old = BA.ObjectToString(_phone1.getTag());
 break; }
case 6: {
_change = "BankID";
_old = "0";
_newones.Put("NewValue","0");
 break; }
case 7: {
_change = "Bank";
_old = BA.ObjectToString(_bank.getTag());
 break; }
case 8: {
_change = "Branch";
_old = BA.ObjectToString(_branch.getTag());
 break; }
case 9: {
_change = "Account Number";
_old = BA.ObjectToString(_anumber.getTag());
 break; }
case 10: {
_change = "emailaddress";
_old = BA.ObjectToString(_emailaddress.getTag());
 break; }
case 11: {
_change = "Prefered Communication Method";
_old = BA.ObjectToString(_preferedcomsmethod.getTag());
 break; }
case 12: {
_change = "Account Type";
_old = BA.ObjectToString(_atype.getTag());
 break; }
case 13: {
_change = "CreditLimit";
_old = BA.ObjectToString(_creditlimit.getTag());
 break; }
default: {
_change = "BankID";
_old = "0";
_newones.Put("NewValue","0");
 break; }
}
_newones.Put("ChangesMadeto",_change);
_newones.Put("OldValue",_old);
_newones.Put("customerid",_csidcode);
_newones.Put("ChangeDate",functions._gettodaysdate());
_newones.Put("ChangedBy",main._csusername);
_jsf = new jstringfunctions();
_jsf._initialize(ba);
// A NewValue that is not numeric makes ObjectToNumber throw; the catch logs it and keeps the value
// unchanged. When the test matches, Left drops the last two characters, e.g. "1500.0" becomes
// "1500".
try {
// Strip a trailing ".0" from numeric values
if (_jsf._mid(BA.ObjectToString(_newones.Get("NewValue")),(int) _jsf._len(BA.NumberToString(BA.ObjectToNumber(_newones.Get("NewValue"))-2.0)),2).equals(".0")) {
_newones.Put("NewValue",_jsf._left(BA.ObjectToString(_newones.Get("NewValue")),_jsf._len(BA.ObjectToString(_newones.Get("NewValue")))-2L));
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3216596618",BA.ObjectToString(Common.LastException(ba)),0);
}
// A change row is written only when the stored old text differs from the new value.
if (!_newones.Get("OldValue").equals(_newones.Get("NewValue"))) {
dbutils._insertsingle("clcustomerchanges",_newones,true);
}
}
// The record update runs after all change rows are written.
dbutils._updaterecord2(_cstable,_npput,_where);
} else {
// Code is added only on insert, and no change rows are logged for a new record.
_npput.Put("Code",_code.getText());
dbutils._insertsingle(_cstable,_npput,true);
// The new id is read back as the highest id in clcustomers, and parsed through double because the
// query returns text.
_csidcode = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from clcustomers"));
functions._updateactiverecord("frmPolicySales",_csidcode);
functions._fixtransthathavenotrecordsinthelines();
// Cleared so the next save updates this record instead of inserting another.
_recinsert = false;
_refreshdata();
}
}
return "";
}
public String  _btnscancard_action() throws Exception{
long _cs_id = 0L;
frmcustomersearch _fm = null;
_fm = new frmcustomersearch();
_fm._initialize(ba);
_cs_id = _fm._show(true);
// A result of 0 or less means no customer was chosen, and the current selection is kept.
if (_cs_id>0L) {
_csidcode = _cs_id;
_ccpopselected();
}
return "";
}
public String  _btnsearchpolicynumber_action() throws Exception{
String _ccode = "";
List _params = null;
frmdialog _frm = null;
mdinputbox _input = null;
_input = new mdinputbox();
_input._initialize(ba);
_ccode = _input._show("Input","Please enter the Policy Number or Policy Document Number","");
if (_ccode.equals("")) {
return "";
}
_params = new List();
_params.Initialize();
// The same input is bound to both placeholders, matching either the policy number or the
// application document number.
_params.Add(_ccode);
_params.Add(_ccode);
_ccode = functions._checkempty(main._sqdb.ExecQuerySingleResult2("SELECT customerID FROM clcustomerpolicies WHERE PolicyNumber = ? Or ApplicationDocNumber = ?",_params),"");
if (!_ccode.equals("")) {
// The customer id comes back as text and is parsed through double before narrowing to long.
_csidcode = (long) Double.parseDouble(_ccode);
_ccpopselected();
} else {
_frm = new frmdialog();
_frm._initialize(ba,main._mainform,"Information","No Policy Found!","");
_frm._show();
}
return "";
}
public String  _btnshowauditpol_action() throws Exception{
return "";
}
}
