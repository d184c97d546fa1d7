package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Journal header form shared by five journal types. The value of _thejournaltype picks the
 * reference prefix, the import source and the report, and it must be one of General, CashBook,
 * Inventory, Debtors or Creditors.
 */
public class frmgeneraljournal extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    public String _cstablename = "";
    public String _csid = "";
    public boolean _recinsert = false;
    public String _csfindval = "";
    public String _csnameshop = "";
    public String _csformsec = "";
    public boolean _canicheckforchangeindeliveryid = false;
    public long _contraaccountid = 0L;
    public String _thejournaltype = "";
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contraaccount = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _contradrcr = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
public String  _btnadd_action() throws Exception{
String _lqnextpono = "";
anywheresoftware.b4a.objects.collections.Map _recmap = null;
anywheresoftware.b4a.objects.collections.Map _cfindmap = null;
// This sets the DateTime format globally, so any later DateTime.Date call anywhere uses yyyy-MM-dd
// until it is reset. The field then gets the date, a space and the time.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_canicheckforchangeindeliveryid = __c.False;
// If the journal type matches none of the five cases, the reference stays empty and the record is
// still inserted.
_lqnextpono = "";
// Next reference number, prefixed by journal type
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
_lqnextpono = _functions._getnextref(_cstablename,"GJ");
 break; }
case 1: {
_lqnextpono = _functions._getnextref(_cstablename,"CB");
 break; }
case 2: {
_lqnextpono = _functions._getnextref(_cstablename,"IJ");
 break; }
case 3: {
_lqnextpono = _functions._getnextref(_cstablename,"DJ");
 break; }
case 4: {
_lqnextpono = _functions._getnextref(_cstablename,"CJ");
 break; }
}
;
_csfindval = ""+_lqnextpono;
_recmap = new anywheresoftware.b4a.objects.collections.Map();
_recmap.Initialize();
_recmap.Put((Object)("ShopId"),(Object)(_main._csshopid));
_recmap.Put((Object)("Processed"),(Object)(0));
_recmap.Put((Object)("JournalType"),(Object)(_thejournaltype));
_recmap.Put((Object)("userid"),(Object)(_main._csuserid));
_recmap.Put((Object)("Reference"),(Object)(_csfindval));
_recmap.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_recmap.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_recmap.Put((Object)("contradrcr"),(Object)("Debit"));
_recmap.Put((Object)("Allocate"),(Object)("Shop"));
_recmap.Put((Object)("CheckedForCustomerPayments"),(Object)(0));
_cfindmap = new anywheresoftware.b4a.objects.collections.Map();
_cfindmap.Initialize();
_cfindmap.Put((Object)("id"),(Object)(_csid));
// The insert must come before the max(id) query below, or that query returns the previous record
// of this user.
_dbutils._insertsingle(_cstablename,_recmap,__c.True);
// Id of the record just inserted by this user
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// The refresh runs only after _csid holds the new id.
_refreshdata();
// The record now exists, so later saves are not treated as an insert.
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_f_date.RequestFocus();
return "";
}
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
public String  _btndelete_action() throws Exception{
b4ja.example.frmdialog _lssh = null;
anywheresoftware.b4a.objects.collections.Map _recmap = null;
_lssh = new b4ja.example.frmdialog();
_lssh._initialize(ba,(anywheresoftware.b4j.objects.Form)(_main._mainform),_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
// Nothing is deleted unless the first dialog returns true.
if (BA.ObjectToBoolean(_lssh._show())==__c.True) { 
_recmap = new anywheresoftware.b4a.objects.collections.Map();
// Extra confirmation when the security settings require it
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
// A refused second confirmation leaves without the refresh at the end.
if (true) return "";
 };
 };
_recmap.Initialize();
_recmap.Put((Object)("id"),(Object)(_csid));
// The header goes first, then its lines by JournalID. Both use the same _csid.
_dbutils._deleterecord(_cstablename,_recmap,"Not");
_main._sqdb.ExecNonQuery("delete from tblgeneraljournallines where JournalID="+_csid);
 };
// The refresh runs whether or not the user confirmed.
_refreshdata();
return "";
}
public String  _btnexport_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _emap = null;
_btnsave_action();
// The case numbers follow this list's own order, so case 0 here is CashBook, unlike in the other
// switches. Both CashBook and General use the cash-book export. Inventory matches no case and
// exports nothing.
switch (BA.switchObjectToInt(_thejournaltype,"CashBook","General","Inventory","Debtors","Creditors")) {
case 0: 
case 1: {
_emap = new anywheresoftware.b4a.objects.collections.Map();
_emap.Initialize();
_emap.Put((Object)("Reference"),(Object)(_csid));
_main._md_reps._printexcel(__c.False,__c.False,"ExportCashBook",_emap,__c.False);
 break; }
case 3: 
case 4: {
_emap = new anywheresoftware.b4a.objects.collections.Map();
_emap.Initialize();
_emap.Put((Object)("Reference"),(Object)(_csid));
_main._md_reps._printexcel(__c.False,__c.False,"ExportJournal",_emap,__c.False);
 break; }
}
;
return "";
}
public String  _btnimport_action() throws Exception{
boolean _canimport = false;
boolean _reverseamount = false;
b4ja.example.frmimportexcel _psi = null;
b4ja.example.frmdialog _lssh = null;
// Existing lines are replaced by the import
_main._sqdb.ExecNonQuery("delete from tblgeneraljournallines where JournalID="+_csid);
_canimport = false;
// The flag starts true, and each check below can only clear it.
_canimport = __c.True;
_btnsave_action();
_reverseamount = false;
// A Credit contra side reverses the imported amounts
switch (BA.switchObjectToInt(BA.ObjectToString(_contradrcr.getValue()),"Debit","Credit")) {
case 0: {
_reverseamount = __c.False;
 break; }
case 1: {
_reverseamount = __c.True;
 break; }
// An empty or unknown Debit/Credit choice blocks the import.
default: {
_canimport = __c.False;
 break; }
}
;
// An id of 0 means no contra account is selected. The error message below covers this case and the
// blocked Debit/Credit case.
if (_contraaccountid==0) { 
_canimport = __c.False;};
if (_canimport==__c.True) { 
_psi = new b4ja.example.frmimportexcel();
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
// _csid is parsed as a double and then truncated, so "12" gives 12. An empty or non-numeric _csid
// throws NumberFormatException.
_psi._initialize(ba,"GeneralJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 1: {
_psi._initialize(ba,"CashBook",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 2: {
_psi._initialize(ba,"InventoryJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 3: {
_psi._initialize(ba,"CustomersJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 4: {
_psi._initialize(ba,"SuppliersJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
}
;
// This runs only after the import form has been initialised, and never on the error path.
_ccpopselected();
 }else {
_lssh = new b4ja.example.frmdialog();
_lssh._initialize(ba,(anywheresoftware.b4j.objects.Form)(_main._mainform),_main._lt._dot("Error"),_main._lt._dot("Please select a 'Contra' account before Importing"),"");
_lssh._show();
 };
return "";
}
/**
 * This is the same as the import action above, except that Debtors uses the "CustomersJournalbyID"
 * source.
 */
public String  _btnimportbyid_click() throws Exception{
boolean _canimport = false;
boolean _reverseamount = false;
b4ja.example.frmimportexcel _psi = null;
b4ja.example.frmdialog _lssh = null;
// Existing lines are replaced by the import
_main._sqdb.ExecNonQuery("delete from tblgeneraljournallines where JournalID="+_csid);
_canimport = false;
_canimport = __c.True;
_btnsave_action();
_reverseamount = false;
// A Credit contra side reverses the imported amounts
switch (BA.switchObjectToInt(BA.ObjectToString(_contradrcr.getValue()),"Debit","Credit")) {
case 0: {
_reverseamount = __c.False;
 break; }
case 1: {
_reverseamount = __c.True;
 break; }
default: {
_canimport = __c.False;
 break; }
}
;
if (_contraaccountid==0) { 
_canimport = __c.False;};
if (_canimport==__c.True) { 
_psi = new b4ja.example.frmimportexcel();
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
_psi._initialize(ba,"GeneralJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 1: {
_psi._initialize(ba,"CashBook",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 2: {
_psi._initialize(ba,"InventoryJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 3: {
_psi._initialize(ba,"CustomersJournalbyID",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 4: {
_psi._initialize(ba,"SuppliersJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
}
;
_ccpopselected();
 }else {
_lssh = new b4ja.example.frmdialog();
_lssh._initialize(ba,(anywheresoftware.b4j.objects.Form)(_main._mainform),_main._lt._dot("Error"),_main._lt._dot("Please select a 'Contra' account before Importing"),"");
_lssh._show();
 };
return "";
}
public String  _btnprint_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _rawprintparams = null;
String _reportname = "";
String _ldte = "";
_btnsave_action();
_rawprintparams = new anywheresoftware.b4a.objects.collections.Map();
_rawprintparams.Initialize();
// The report is keyed on the reference text shown in the form, not on _csid.
_rawprintparams.Put((Object)("SourceDocRef"),(Object)(_reference.getText()));
_reportname = "";
// Today's date stripped of separators, used in the output name
_ldte = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
_functions._printreport("rptJournals",__c.True,_rawprintparams,_ldte,"PDF");
 break; }
case 1: {
// Translated column captions for the cash book report
_rawprintparams.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_rawprintparams.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_rawprintparams.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_rawprintparams.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_rawprintparams.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_rawprintparams.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_rawprintparams.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_rawprintparams.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_rawprintparams.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_rawprintparams.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_rawprintparams.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_rawprintparams.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_rawprintparams.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_rawprintparams.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
_functions._printreport("rptCashBook",__c.True,_rawprintparams,_ldte,"PDF");
 break; }
case 2: {
_functions._printreport("rptJournals_Inventory",__c.True,_rawprintparams,_ldte,"PDF");
 break; }
case 3: {
_functions._printreport("rptJournals_Customer",__c.True,_rawprintparams,_ldte,"PDF");
 break; }
case 4: {
_functions._printreport("rptJournals_Supplier",__c.True,_rawprintparams,_ldte,"PDF");
 break; }
}
;
return "";
}
}
