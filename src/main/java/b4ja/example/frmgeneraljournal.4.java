package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.control.Label;

/**
 * This form edits a journal batch shown in _tbldr, saves it through _btnsave, and posts it to the
 * account ledgers and sub-ledgers.
 */
public class frmgeneraljournal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public String _cstablename = "";
public String _csid = "";
public String _csfindval = "";
public String _csformsec = "";
public String _subaccount = "";
public String _thejournaltype = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldr = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totalcr = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
/**
 * This handles processing of the journal batch. It confirms, checks each table row against its
 * allocations, then posts the batch to the ledgers in one transaction. The batch is flagged
 * processed only if the posted debits and credits for the reference balance. It always returns an
 * empty string.
 */
public String  _btnprocess_action() throws Exception{
// The id text is parsed as a double and cast to long, so "12" becomes 12. A batch already posted
// is only refreshed, never posted twice.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,1L)) { 
_refreshdata();
 }else {
// unsaved changes have to be saved before processing
if (_btnsave.getVisible()) { 
// The posting queries read the lines and allocations from the database, not from the table view.
_btnsave_action();
 };
// The extra confirmation is asked only when the security setting for "Confirm" is "Yes". If it is
// refused, the method returns before anything is written.
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (!_functions._confirm(_csformsec,("Confirm process"),"P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) { 
return "";
 };
 };
int _valid = 1;
String _errormessage = "";
frmdialog _dialog = new frmdialog();
// If the user declines this dialog, the method returns without writing anything.
_dialog._initialize(this.ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Journal Batch?"),"l");
if (BA.ObjectToBoolean(_dialog._show())) { 
try {
long _errorcolumn = 0L;
// An empty table gives -1 here, so no row is checked.
int _lastrow = _tbldr.getItems().getSize()-1;
// every line has to match its allocations and have an account and a vat type
for (int _rowindex = 0;_rowindex <= _lastrow;_rowindex++) {
// Row layout used here and below: 7 is the debit label, 8 the credit label, 9 the VAT type, 12 the
// journal line id, 14 the account id, and 17 the line type.
Object[] _row = (Object[]) _tbldr.getItems().Get(_rowindex);
long _linenumber = _rowindex+1L;
LabelWrapper _debitlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _row[7]);
double _allocateddebit;
try {
// SUM over no allocation rows yields no value, so parsing fails and the total counts as 0.0. A
// line with no allocations therefore passes only if its Debit label reads zero.
_allocateddebit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(Debit) as tot from tbljournallinesallocations where JournalLineID="+BA.ObjectToString(_row[12])));
 } 
       catch (Exception e) {
this.ba.setLastException(e);
_allocateddebit = 0.0;
 };
// The comparison is exact: allocations of 100 and 50 match a label of "150.00". Label text that is
// not a number throws, and processing then ends in the outer catch.
if (_allocateddebit!=Double.parseDouble(_debitlabel.getText())) { 
// Both the Debit and the Credit checks select column 10 when they fail.
_errorcolumn = 10L;
_errormessage = "There is a problem with the amount entered in Debit col of line "+BA.NumberToString(_linenumber)+" and the amounts allocated";
_valid = 0;
 };
LabelWrapper _creditlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _row[8]);
double _allocatedcredit;
try {
_allocatedcredit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(Credit) as tot from tbljournallinesallocations where JournalLineID="+BA.ObjectToString(_row[12])));
 } 
       catch (Exception e) {
this.ba.setLastException(e);
_allocatedcredit = 0.0;
 };
if (_allocatedcredit!=Double.parseDouble(_creditlabel.getText())) { 
_errorcolumn = 10L;
_errormessage = "There is a problem with the amount entered in Credit col of line "+BA.NumberToString(_linenumber)+" and the amounts allocated";
_valid = 0;
 };
// An account label reading "0" means no account was chosen.
if (((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _row[14])).getText().equals("0")) { 
_errorcolumn = 2L;
_errormessage = "Please select an Account for line "+BA.NumberToString(_linenumber);
_valid = 0;
 };
// Only null text counts as a missing VAT type; an empty string passes this check.
if (((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _row[9])).getText()==null) { 
_errorcolumn = 5L;
_errormessage = "Please select a Vat Type for line "+BA.NumberToString(_linenumber);
_valid = 0;
 };
// Checks later in the same row overwrite the message, so the last failing check is the one shown.
// The loop stops at the first row with any failure.
if (_valid==0) { 
_dialog._initialize(this.ba,_main._mainform,"Error",_errormessage,"");
_dialog._show();
// The line number is 1-based for the message and is turned back into a 0-based index for scrolling
// and cell selection.
_tbldr.ScrollTo((int) (_linenumber-1L));
_tbldr.SelectCell((int) (_linenumber-1L),(int) _errorcolumn);
return "";
 };
 }
;
// This list holds the journal id as the single parameter, bound to the one ? in each insert below.
List _values = new List();
_values.Initialize();
_values.Add((Object)(_csid));
// 0 while the transaction is open and not yet committed
int _transactiondone = 1;
if (_valid==1) { 
try {
_main._sqdb.BeginTransaction();
// This is set to 0 only after BeginTransaction succeeds, so the catch below rolls back only when a
// transaction is actually open.
_transactiondone = 0;
// The user id is written into the header first because every insert below copies
// tblgeneraljournal.userid into UserID.
_main._sqdb.ExecNonQuery("update tblgeneraljournal set userid="+BA.NumberToString(_main._csuserid)+" where id="+_csid);
_csfindval = _reference.getText();
List _idvalues = new List();
// The parsed value is discarded. A total that is not a number throws here, and the catch below
// rolls back.
Double.parseDouble(_totalcr.getText());
_idvalues.Initialize();
_idvalues.Add((Object)(_csid));
// post the journal lines to the ledgers according to the journal type
switch (BA.switchObjectToInt(_thejournaltype,"CashBook","General","Inventory","Creditors","Debtors")) {
case 0: {
// This handles CashBook lines of type 'G'. The contra account gets the gross amount on the
// opposite side, because CRAmount takes Debit and DRAmount takes Credit. The next two inserts put
// net and VAT on the line's own side, so 115 posts as contra CR 115, account DR 100 and VAT DR 15.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select tblgeneraljournallines.jrrefid, 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype='G' ;  ",_values);
// The net amount is gross minus gross*vatrate/(vatrate+100), which takes VAT out of a
// VAT-inclusive figure. For example, 115 at vatrate 15 gives VAT 115*15/115 = 15 and net 100.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs  FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code)  WHERE tblgeneraljournallines.JournalID=?  and tblgeneraljournallines.jrntype='G';  ",_values);
// claccounts is cross joined and filtered on FinancialCat, so every account in the 'Vat' category
// gets a VAT row for each allocation.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat'  and tblgeneraljournallines.jrntype='G'; ",_values);
// This handles CashBook lines of type 'S'. The Suppliers control account and the supplier ledger
// get the gross amount on the line's side. The contra account and VAT then take net and VAT on the
// opposite side, so 115 posts as control DR 115, contra CR 100 and VAT CR 15.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Suppliers'  and tblgeneraljournallines.jrntype='S'; ",_values);
// This insert goes to clsuppliertransactions, so it plays no part in the debit/credit balance
// check further down.
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=?  and tblgeneraljournallines.jrntype='S'; ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( jrrefid,pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=?  and tblgeneraljournallines.jrntype='S';   ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat'  and tblgeneraljournallines.jrntype='S';  ",_values);
// This handles CashBook lines of type 'C'. It follows the same pattern as 'S': the Customers
// control and customer ledger get the gross amount, and the contra account and VAT get net and VAT
// on the opposite side.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Customers'  and tblgeneraljournallines.jrntype='C'; ",_values);
// Only the exact subaccount text "Funeral Policy Account" takes the first branch. Those customer
// rows are tagged with the subaccount and with paymentmultiple 1, and they take
// paymentmultipledate from the header F_Date.
switch (BA.switchObjectToInt(_subaccount,"Funeral Policy Account")) {
case 0: {
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions (jrrefid,pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount, subaccount, paymentmultiple, paymentmultipledate) SELECT  tblgeneraljournallines.jrrefid,1 AS pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit, 'Funeral Policy Account', 1, tblgeneraljournal.F_Date AS expr3 FROM tbljournallinesallocations INNER JOIN tblgeneraljournallines ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID = ? AND tblgeneraljournallines.jrntype = 'C' ",_values);
 break; }
default: {
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=?  And tblgeneraljournallines.jrntype='C'; ",_values);
 break; }
}
;
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=?  and tblgeneraljournallines.jrntype='C';   ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat'  and tblgeneraljournallines.jrntype='C';  ",_values);
int _lastline = _tbldr.getItems().getSize()-1;
// This pass works from the lines shown in the table, not from the database. Only lines whose type
// label (column 17) is "S" trigger _doallocationssuppliers.
for (int _lineindex = 0;_lineindex <= _lastline;_lineindex++) {
Object[] _line = (Object[]) _tbldr.getItems().Get(_lineindex);
switch (BA.switchObjectToInt(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _line[17])).getText(),"C","S")) {
case 0: {
LabelWrapper _accountlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _line[14]);
 break; }
case 1: {
LabelWrapper _accountlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _line[14]);
// The account text is parsed as a double and cast to long, so "42" becomes 42. Non-numeric text
// throws, and the catch below rolls the whole batch back.
_functions._doallocationssuppliers((long)(Double.parseDouble(_accountlabel.getText())));
 break; }
default: {
 break; }
}
;
 }
;
 break; }
case 1: {
// This handles General journals. All lines are posted regardless of jrntype: the contra account
// gets the gross amount on the opposite side, and the account and the 'Vat' accounts get net and
// VAT on the line's side.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournallines.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?)); ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs  FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code)  WHERE (((tblgeneraljournallines.JournalID)=?));  ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Vat')); ",_values);
 break; }
case 2: {
// This handles Inventory journals, with no VAT split. The contra account gets the gross amount on
// the opposite side. The 'Inventory' control account and clinventorytransactions get the gross
// amount on the line's side.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?));  ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Inventory')); ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( jrrefid,pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id  WHERE (((tblgeneraljournallines.JournalID)=?)); ",_values);
 break; }
case 3: {
// This handles Creditors journals. The 'Suppliers' control account and supplier ledger get the
// gross amount, and the contra account and 'Vat' accounts take net and VAT on the opposite side.
// The inserts filter on JournalID only, not on jrntype.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Suppliers')); ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?)); ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?));   ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( jrrefid,pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Vat'));  ",_values);
int _lastline = _tbldr.getItems().getSize()-1;
// Every line's account goes through _doallocationssuppliers here, whatever its type label.
for (int _lineindex = 0;_lineindex <= _lastline;_lineindex++) {
Object[] _line = (Object[]) _tbldr.getItems().Get(_lineindex);
LabelWrapper _accountlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _line[14]);
_functions._doallocationssuppliers((long)(Double.parseDouble(_accountlabel.getText())));
 }
;
 break; }
case 4: {
// Each loyalty insert has its own try, so a failure is only logged and posting continues within
// the same transaction.
try {
// Redeemed points are Credit*-1 divided by the loyalty-to-currency rate; a credit of 50 at rate
// 0.5 gives -100. Only lines whose contraaccount equals tblversion.loyaltypointsliabilityaccount
// and whose Credit is above 0 are included.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, F_Date, RefNumber, Quantity ) Select tblgeneraljournallines.AccountID, 'Points redeemed' AS D, tblgeneraljournallines.F_Date, tblgeneraljournal.Reference, Credit*-1/"+BA.NumberToString(_main._csloyatytocurrency)+" AS Expr1 FROM (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) INNER JOIN tblversion ON tblgeneraljournallines.contraaccount = tblversion.loyaltypointsliabilityaccount WHERE (((tblgeneraljournal.id)=?)) and Credit>0;",_values);
 } 
       catch (Exception e) {
this.ba.setLastException(e);
__c.LogImpl("3129499340",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
try {
// Allocated points are Debit divided by the same rate, so a debit of 50 at rate 0.5 gives 100.
// Only lines with Debit above 0 are included.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, F_Date, RefNumber, Quantity ) Select tblgeneraljournallines.AccountID, 'Points Allocated Journal' AS D, tblgeneraljournallines.F_Date, tblgeneraljournal.Reference, Debit/"+BA.NumberToString(_main._csloyatytocurrency)+" AS Expr1 FROM (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) INNER JOIN tblversion ON tblgeneraljournallines.contraaccount = tblversion.loyaltypointsliabilityaccount WHERE (((tblgeneraljournal.id)=?)) and Debit>0 ;",_values);
 } 
       catch (Exception e) {
this.ba.setLastException(e);
__c.LogImpl("3129499345",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
// This handles Debtors journals. The 'Customers' control account and the customer ledger get the
// gross amount, and the contra account and 'Vat' accounts take net and VAT on the opposite side,
// for all lines of the journal.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( jrrefid, TransDescription,pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid, tblgeneraljournallines.TransDescription,1 , claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Customers')); ",_values);
switch (BA.switchObjectToInt(_subaccount,"Funeral Policy Account")) {
case 0: {
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions (jrrefid,TransDescription, pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount, subaccount, paymentmultiple, paymentmultipledate) SELECT  tblgeneraljournallines.jrrefid,tblgeneraljournallines.TransDescription, 1 AS pdn, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit, 'Funeral Policy Account', 1, tblgeneraljournal.F_Date AS expr1 FROM tbljournallinesallocations INNER JOIN tblgeneraljournallines ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID = ? ",_values);
 break; }
default: {
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( jrrefid, TransDescription,pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid, tblgeneraljournallines.TransDescription,1 As pdn, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?)); ",_values);
 break; }
}
;
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( jrrefid, TransDescription,pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select   tblgeneraljournallines.jrrefid,tblgeneraljournallines.TransDescription,1 As pdn, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?));   ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid,  TransDescription,pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid, tblgeneraljournallines.TransDescription,1 As pdn, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Vat'));  ",_values);
int _lastline = _tbldr.getItems().getSize()-1;
for (int _lineindex = 0;_lineindex <= _lastline;_lineindex++) {
Object[] _line = (Object[]) _tbldr.getItems().Get(_lineindex);
LabelWrapper _accountlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _line[14]);
 }
;
 break; }
default: {
 break; }
}
;
Map _idmap = new Map();
_idmap.Initialize();
_idmap.Put((Object)("ID"),(Object)(_csid));
List _referenceargs = new List();
_referenceargs.Initialize();
_referenceargs.Add((Object)(_reference.getText()));
double _debit;
try {
// This sums every claccountstransactions row carrying this reference with AccountCode above 0.
// That includes rows just inserted inside the open transaction and any rows posted earlier under
// the same reference. Rows whose account code is 0 or null are left out of both totals.
_debit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_referenceargs));
 } 
       catch (Exception e) {
this.ba.setLastException(e);
_debit = 0.0;
 };
double _credit;
try {
_credit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_referenceargs));
 } 
       catch (Exception e) {
this.ba.setLastException(e);
_credit = 0.0;
 };
// the journal is only marked processed when the posted entries balance
if (_debit==_credit) { 
Map _updatevalues = new Map();
_updatevalues.Initialize();
_updatevalues.Put((Object)("Processed"),(Object)(1));
Map _keyvalue = new Map();
_keyvalue.Initialize();
_keyvalue.Put((Object)("id"),(Object)(_csid));
// The Processed flag is written before TransactionSuccessful, so it lands in the same commit as
// the ledger rows.
_dbutils._updaterecord2(_cstablename,_updatevalues,_keyvalue);
_main._sqdb.TransactionSuccessful();
// This is set back to 1 before the refresh, so a failure while refreshing does not roll back a
// transaction that is already committed.
_transactiondone = 1;
_refreshdata();
return "";
 };
// When the totals do not balance, every insert and the header user id change are undone, and the
// user sees a generic error.
_main._sqdb.Rollback();
frmdialog _no = new frmdialog();
_no._initialize(this.ba,_main._mainform,"Error","Did not go through for some reason","");
_no._show();
return "";
 } 
       catch (Exception e) {
this.ba.setLastException(e);
// Failures before BeginTransaction completes leave nothing to roll back.
if (_transactiondone==0) { 
_main._sqdb.Rollback();
 };
frmdialog _no = new frmdialog();
_no._initialize(this.ba,_main._mainform,"Error","Did not go through for some reason","");
_no._show();
return "";
 }
 };
_dialog._initialize(this.ba,_main._mainform,"Error",_errormessage,"");
_dialog._show();
return "";
 } 
       catch (Exception e) {
// Only failures before the transaction starts reach this catch, such as a label whose text is not
// a number. Nothing has been posted, and the user gets no dialog, only a log entry.
this.ba.setLastException(e);
__c.LogImpl("3129499437","rollback on trans failure",0);
return "";
 }
 };
 };
return "";
}
}
