package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmsalesforce extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public ButtonWrapper _btnsave = null;
public long _csid = 0L;
public String _csglid = "";
public boolean _recinsert = false;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public String _cstable = "";
public TextInputControlWrapper.TextFieldWrapper _code = null;
public TextInputControlWrapper.TextFieldWrapper _description = null;
public TableViewWrapper _tbltranses = null;
public TextInputControlWrapper.TextFieldWrapper _glaccount = null;
public ComboBoxWrapper _comoption = null;
public long _bankid = 0L;
public TextInputControlWrapper.TextFieldWrapper _contactnumber = null;
public TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
public ComboBoxWrapper _undersupervision = null;
public ComboBoxWrapper _assignedshop = null;
public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public ComboBoxWrapper _employmwntposition = null;
public TextInputControlWrapper.TextFieldWrapper _bank = null;
public TextInputControlWrapper.TextFieldWrapper _branch = null;
public TextInputControlWrapper.TextFieldWrapper _accountnumber = null;
public ComboBoxWrapper _accounttype = null;
public ComboBoxWrapper _hasre1 = null;
public ComboBoxWrapper _hasre5 = null;
public TextInputControlWrapper.TextAreaWrapper _address = null;
public TextInputControlWrapper.TextFieldWrapper _userid = null;
public TextInputControlWrapper.TextFieldWrapper _userpswd = null;
public ComboBoxWrapper _agentactive = null;
public TextInputControlWrapper.TextFieldWrapper _paymentcardrefone = null;
public TextInputControlWrapper.TextFieldWrapper _paymentcardreftwo = null;
public ComboBoxWrapper _commissiontype = null;
public ComboBoxWrapper _typeofrep = null;
public TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
public TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
public TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
public TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
public TextInputControlWrapper.TextFieldWrapper _registrationnumber = null;
public TextInputControlWrapper.TextFieldWrapper _qualificationtype = null;
public TextInputControlWrapper.TextFieldWrapper _keyindividual = null;
public ComboBoxWrapper _iskeyindividual = null;
public TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
public main _main = null;
public functions _functions = null;

public String _btnshowsoursedoc_action() throws Exception{
List _m = null;
String _s = "";
Map _p = null;
SQL.ResultSetWrapper _rs = null;
jstringfunctions _j = null;
String _ondate = "";
String _rep = "";
try {
 _s = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
 try {
  _p = new Map();
  _p.Initialize();
  _j = new jstringfunctions();
  _j._initialize(ba);
  _rep = "";
  // the first two characters of the reference select the report and its parameters
  switch (BA.switchObjectToInt(_j._left(_s,(long) (2)),"CI","IA","CD","CJ","DJ","CB","ST","IW","GJ","SI","IJ","SD","DJ")) {
  case 0: {
   try {
    _rs = new SQL.ResultSetWrapper();
    _m = new List();
    _m.Initialize();
    _m.Add((Object)(_s));
    _rs = _main._sqdb.ExecQuery2("SELECT Customer from tblsales WHERE (((tblsales.Reference) like?)); ",_m);
    if (_rs.NextRow()) {
     _p.Put((Object)("RefId"),(Object)(_s));
     if ((_rs.GetString("Customer")).equals(BA.NumberToString(0))) {
      _rep = _main._cssalesinvoicename+"Cash";
     }else {
      List _cl = new List();
      _cl.Initialize();
      _cl.Add((Object)(_rs.GetString("Customer")));
      if ((_main._sqdb.ExecQuerySingleResult2("select CashCustomer from clcustomers where id=?",_cl)).equals("Cash")) {
       _rep = _main._cssalesinvoicename+"Cash";
      }else {
       try {
        _p.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
       }
       catch (Exception e90) {
        ba.setLastException(e90);
        _p.Put((Object)("interest"),(Object)(0));
       };
       _rep = _main._cssalesinvoicename;
      };
     };
    }else {
     _p.Put((Object)("RefId"),(Object)(_s));
    };
   }
   catch (Exception e33) {
    ba.setLastException(e33);
    _p.Put((Object)("RefId"),(Object)(_s));
   };
   break; }
  case 1: {
   _rep = "rptStockVarianceReport";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   _p.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
   _p.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
   _p.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
   _p.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
   _p.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
   _p.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
   _p.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
   _p.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
   _p.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
   _p.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
   _p.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
   break; }
  case 2: {
   _rep = "rptCashUp";
   _p.Put((Object)("RefId"),(Object)(_s));
   break; }
  case 3: {
   _rep = "rptJournals_Supplier";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  case 4: {
   _rep = "rptJournals_Customer";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  case 5: {
   _rep = "rptCashBook";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   _p.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
   _p.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
   _p.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
   _p.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
   _p.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
   _p.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
   _p.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
   _p.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
   _p.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
   _p.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
   _p.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
   _p.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
   _p.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
   _p.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
   break; }
  case 6: {
   _rep = "rptTransferOut";
   _p.Put((Object)("RefId"),(Object)(_s));
   break; }
  case 7: {
   _rep = "rptWaste";
   _p.Put((Object)("RefId"),(Object)(_s));
   break; }
  case 8: {
   _rep = "rptJournals";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  case 9: {
   _rep = "rptSupplierDelivery";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  case 10: {
   _rep = "rptJournals_Inventory";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  case 11: {
   _rep = "rptSupplierReturns";
   _p.Put((Object)("RefId"),(Object)(_s));
   break; }
  case 12: {
   _rep = "rptJournals_Customer";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  default: {
   _rep = "rptGeneric";
   _p.Put((Object)("RefId"),(Object)(_s));
   break; }
  }
  ;
  _ondate = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
  _functions._printreport(_rep,__c.True,_p,_ondate,"PDF");
 }
 catch (Exception e191) {
  ba.setLastException(e191);
  __c.LogImpl("31573015","report failed",0);
 };
}
catch (Exception e194) {
 ba.setLastException(e194);
 __c.LogImpl("31573018",BA.ObjectToString(__c.LastException(ba)),0);
};
return "";
}

public String  _btnsupervisioncompleteddate_click() throws Exception{
try {
 _functions._selectdate(_supervisioncompleteddate);
 _supervisioncompleteddate.setText(_functions._onlydate(_supervisioncompleteddate.getText()));
}
catch (Exception e5) {
 ba.setLastException(e5);
 __c.LogImpl("34784133",BA.ObjectToString(__c.LastException(ba)),0);
};
return "";
}

public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _l = null;
try {
 _functions._updateactiverecord("frmSalesForce",_csid);
 _commissiontype.getItems().Clear();
 _cleardata();
 _rs = new SQL.ResultSetWrapper();
 _l = new List();
 _l.Initialize();
 _l.Add((Object)(_csid));
 _rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_l);
 while (_rs.NextRow()) {
  _code.setText(_rs.GetString("Code"));
  _code.setTag((Object)(_rs.GetString("Code")));
  _description.setText(_rs.GetString("Description"));
  _description.setTag((Object)(_rs.GetString("Description")));
  try {
   _csglid = BA.NumberToString(_functions._checkint(_rs.GetString("GLAccount"),(long) (0)));
   _l.Clear();
   _l.Add((Object)(_csglid));
   _glaccount.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clsuppliers where id= ?",_l));
   _glaccount.setTag((Object)(_glaccount.getText()));
  }
  catch (Exception e22) {
   ba.setLastException(e22);
   _glaccount.setText("");
   _glaccount.setTag((Object)(""));
  };
  _fillcommissioncombobox();
  _keyindividual.setText(_rs.GetString("KeyIndividual"));
  _keyindividual.setTag((Object)(_keyindividual.getText()));
  _iskeyindividual.setValue(_rs.GetString("IsKeyIndividual"));
  _iskeyindividual.setTag((Object)(_rs.GetString("IsKeyIndividual")));
  _qualificationtype.setText(_rs.GetString("QualificationType"));
  _qualificationtype.setTag((Object)(_rs.GetString("QualificationType")));
  _registrationnumber.setText(_rs.GetString("RegistrationNumber"));
  _registrationnumber.setTag((Object)(_registrationnumber.getText()));
  _commissiontype.setValue(_rs.GetString("CommissionType"));
  _commissiontype.setTag((Object)(_rs.GetString("CommissionType")));
  _comoption.setValue(_rs.GetString("Comoption"));
  _comoption.setTag((Object)(_rs.GetString("Comoption")));
  _typeofrep.setValue(_rs.GetString("TypeOfRep"));
  _typeofrep.setTag((Object)(_rs.GetString("TypeOfRep")));
  _contactnumber.setText(_rs.GetString("ContactNumber"));
  _appointmentdate.setText(_rs.GetString("AppointmentDate"));
  _undersupervision.setValue(_rs.GetString("UnderSupervision"));
  _assignedshop.setValue(_rs.GetString("AssignedShopDescr"));
  _idnumber.setText(_rs.GetString("IDNumber"));
  _employmwntposition.setValue(_rs.GetString("EmploymwntPosition"));
  _bank.setText(_rs.GetString("Bank"));
  _branch.setText(_rs.GetString("Branch"));
  _accountnumber.setText(_rs.GetString("AccountNumber"));
  _accounttype.setValue(_rs.GetString("AccountType"));
  _hasre1.setValue(_rs.GetString("HasRE1"));
  _hasre5.setValue(_rs.GetString("HasRE5"));
  _address.setText(_rs.GetString("Address"));
  _userid.setText(_rs.GetString("UserID"));
  _userid.setTag((Object)(_userid.getText()));
  _userpswd.setText(_rs.GetString("UserPswd"));
  _userpswd.setTag((Object)(_userpswd.getText()));
  _agentactive.setValue(_rs.GetString("agentactive"));
  _agentactive.setTag((Object)(_agentactive.getValue()));
  _paymentcardrefone.setText(_rs.GetString("paymentcardrefone"));
  _paymentcardrefone.setTag((Object)(_paymentcardrefone.getText()));
  _paymentcardreftwo.setText(_rs.GetString("paymentcardreftwo"));
  _paymentcardreftwo.setTag((Object)(_paymentcardreftwo.getText()));
  _registrationdate.setText(_rs.GetString("RegistrationDate"));
  _registrationdate.setTag((Object)(_registrationdate.getText()));
  _supervisioncompleteddate.setText(_rs.GetString("SupervisionCompletedDate"));
  _supervisioncompleteddate.setTag((Object)(_supervisioncompleteddate.getText()));
  _inactivateddate.setText(_rs.GetString("InactivatedDate"));
  _inactivateddate.setTag((Object)(_inactivateddate.getText()));
  _registeredinactivedate.setText(_rs.GetString("RegisteredInactiveDate"));
  _registeredinactivedate.setTag((Object)(_registeredinactivedate.getText()));
  _dateofhighestqualificationreached.setText(_rs.GetString("datehigestqualificationreached"));
  _dateofhighestqualificationreached.setTag((Object)(_dateofhighestqualificationreached.getText()));
  // tags keep the loaded values so later edits can be detected
  _contactnumber.setTag((Object)(_contactnumber.getText()));
  _appointmentdate.setTag((Object)(_appointmentdate.getText()));
  _undersupervision.setTag((Object)(_undersupervision.getValue()));
  _assignedshop.setTag((Object)(_assignedshop.getValue()));
  _idnumber.setTag((Object)(_idnumber.getText()));
  _employmwntposition.setTag((Object)(_employmwntposition.getValue()));
  _bank.setTag((Object)(_bank.getText()));
  _branch.setTag((Object)(_branch.getText()));
  _accountnumber.setTag((Object)(_accountnumber.getText()));
  _accounttype.setTag((Object)(_accounttype.getValue()));
  _hasre1.setTag((Object)(_hasre1.getValue()));
  _hasre5.setTag((Object)(_hasre5.getValue()));
  _address.setTag((Object)(_address.getText()));
  try {
   _bankid = (long)(Double.parseDouble(_rs.GetString("BankID")));
  }
  catch (Exception e88) {
   ba.setLastException(e88);
   _bankid = 0L;
  };
 }
 ;
 _recinsert = __c.False;
 _btndelete.setEnabled(__c.True);
 _btnadd.setEnabled(__c.True);
 _btnsave.setEnabled(__c.True);
 _poplinestranses();
 _poplinesdocs();
 _poplinestblnotes();
 _poplinesclsalesrepsstructure();
 _poplinesclsalesrepsregisterdcategories();
 _poplinesclsalesrepspolicycategories();
 _poplinesclsalesrepsadminprofile();
 _poplineschecklists();
}
catch (Exception e96) {
 ba.setLastException(e96);
 __c.LogImpl("31376388","opps",0);
};
return "";
}
}
