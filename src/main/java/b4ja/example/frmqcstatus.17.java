package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import b4j.example.jstringfunctions;

/*
 * Fills the QC status table views for a customer: AVS checks, communications,
 * flags, policies and policy audits.
 */
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
     public Common __c = null;
	/**
	 * The customer id that every query here filters on.
	 */
	public long _csidcode = 0L;
	/**
	 * Either "Both" or one QCStatus value that is matched exactly in the policies query.
	 */
	public String _startfilter = "";
	public String _thequery = "";
	public TableViewWrapper _clcustomerpolicies = null;
	public TableViewWrapper _clcustomeravschecks = null;
	public TableViewWrapper _clcustomercoms = null;
	public TableViewWrapper _clcustomerpolicyaudits = null;
	public TableViewWrapper _clcustomerflags = null;
	public main _main = null;

public String  _poplinesavs() throws Exception{
Object row[] = null;
int n = 0;
List cw = null;
List Cols = null;
List Args = null;
SQL.ResultSetWrapper rs = null;
// Clearing first stops a refresh from appending the same rows twice.
_clcustomeravschecks.getItems().Clear();
// column widths
cw = new List();
cw.Initialize();
cw.Add((Object)(160));
cw.Add((Object)(210));
cw.Add((Object)(80));
cw.Add((Object)(80));
cw.Add((Object)(91));
cw.Add((Object)(91));
cw.Add((Object)(91));
cw.Add((Object)(91));
cw.Add((Object)(91));
rs = new SQL.ResultSetWrapper();
Args = new List();
Args.Initialize();
Args.Add((Object)(_csidcode));
try {
Cols = new List();
Cols.Initialize();
Cols.Add((Object)(_main._lt._dot("Date Run")));
Cols.Add((Object)(_main._lt._dot("Run By")));
Cols.Add((Object)(_main._lt._dot("Account Found")));
Cols.Add((Object)(_main._lt._dot("Account Open")));
Cols.Add((Object)(_main._lt._dot("ID Matches")));
Cols.Add((Object)(_main._lt._dot("Accepts Debits")));
Cols.Add((Object)(_main._lt._dot("Accepts Credits")));
Cols.Add((Object)(_main._lt._dot("Open > 3 Months")));
Cols.Add((Object)(_main._lt._dot("Cellphone Matches")));
_clcustomeravschecks.SetColumns(Cols);
{
final int step39 = 1;
final int limit39 = (int) (cw.getSize()-1);
// Each index in the widths list sets the width of the column at the same index. The count of
// widths decides how many columns get set up.
for (n = (int) (0) ; (step39 > 0 && n <= limit39) || (step39 < 0 && n >= limit39); n = ((int)(0 + n + step39)) ) {
_clcustomeravschecks.SetColumnWidth(n,(double)(BA.ObjectToNumber(cw.Get(n))));
_clcustomeravschecks.SetColumnSortable(n,__c.False);
// a width of 0 hides the column
if (0==(double)(BA.ObjectToNumber(cw.Get(n)))) {
_clcustomeravschecks.SetColumnVisible(n,__c.False);
 }else {
_clcustomeravschecks.SetColumnVisible(n,__c.True);
 };
 }
};
// Rows come out with the highest id first.
rs = _main._sqdb.ExecQuery2("SELECT * FROM clcustomeravschecks WHERE customerid = ? ORDER BY id DESC",Args);
while (rs.NextRow()) {
// Nine cells in header order. The cell count and order must match Cols and the nine widths.
row = new Object[]{(Object)(rs.GetString("F_Date")),rs.GetString("RunBy"),(Object)(rs.GetString("AccountFound")),rs.GetString("AccountOpen"),rs.GetString("idMatches"),(Object)(rs.GetString("AcceptsDebits")),rs.GetString("AcceptsCredits"),(Object)(rs.GetString("OpenTreeMonths")),rs.GetString("linkedTelephone")};
_clcustomeravschecks.getItems().Add((Object)(row));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			// Errors are logged and swallowed, and the method still returns "". The table is left
			// cleared or partly filled.
			ba.setLastException(e);
__c.LogImpl("3219873332",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _poplinesclcustomercoms() throws Exception{
int i = 0;
LabelWrapper lbltrigger = null;
LabelWrapper lblstatus = null;
LabelWrapper lblinout = null;
LabelWrapper lblmethod = null;
LabelWrapper lblmessage = null;
ButtonWrapper btn = null;
List cw = null;
List Cols = null;
List Args = null;
SQL.ResultSetWrapper rs = null;
// column widths
cw = new List();
cw.Initialize();
cw.Add((Object)(110));
cw.Add((Object)(150));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(180));
cw.Add((Object)(30));
cw.Add((Object)(60));
cw.Add((Object)(0));
cw.Add((Object)(0));
Args = new List();
Args.Initialize();
Args.Add((Object)(_csidcode));
try {
_clcustomercoms.getItems().Clear();
rs = _main._sqdb.ExecQuery2("SELECT * FROM clcustomercoms WHERE clcustomercoms.customerID = ? order BY CreateDate DESC",Args);
Cols = new List();
Cols.Initialize();
Cols.Add((Object)(_main._lt._dot("Create Date")));
Cols.Add((Object)(_main._lt._dot("Status")));
Cols.Add((Object)(_main._lt._dot("Trigger Date")));
Cols.Add((Object)(_main._lt._dot("InOut")));
Cols.Add((Object)("Method"));
Cols.Add((Object)("Message"));
Cols.Add((Object)("Send Now"));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
_clcustomercoms.SetColumns(Cols);
{
final int step31 = 1;
final int limit31 = (int) (cw.getSize()-1);
for (i = (int) (0) ; (step31 > 0 && i <= limit31) || (step31 < 0 && i >= limit31); i = ((int)(0 + i + step31)) ) {
_clcustomercoms.SetColumnWidth(i,(double)(BA.ObjectToNumber(cw.Get(i))));
_clcustomercoms.SetColumnSortable(i,__c.False);
// a width of 0 hides the column
if (0==(double)(BA.ObjectToNumber(cw.Get(i)))) {
_clcustomercoms.SetColumnVisible(i,__c.False);
 }else {
_clcustomercoms.SetColumnVisible(i,__c.True);
 };
 }
};
while (rs.NextRow()) {
lbltrigger = new LabelWrapper();
lbltrigger.Initialize(ba,"");
lbltrigger.setText(rs.GetString("TriggerDate"));
lblstatus = new LabelWrapper();
lblstatus.Initialize(ba,"");
lblstatus.setText(rs.GetString("Status"));
lblinout = new LabelWrapper();
lblinout.Initialize(ba,"");
lblinout.setText(rs.GetString("InOut"));
lblmethod = new LabelWrapper();
lblmethod.Initialize(ba,"");
lblmethod.setText(rs.GetString("SendMethod"));
lblmessage = new LabelWrapper();
lblmessage.Initialize(ba,"");
lblmessage.setText(rs.GetString("SendMessage"));
btn = new ButtonWrapper();
btn.Initialize(ba,"obtnSendNow");
btn.setWrapText(__c.True);
// The tag carries this row's id, so the obtnSendNow click event can tell the buttons apart.
btn.setTag((Object)(rs.GetString("id")));
try {
// the button's text and visibility depend on the message status
switch (BA.switchObjectToInt(lblstatus.getText(),"SENT TO SERVICE","UNDELIVERED","SENT","SCHEDULED","processing","DELIVERED","INVALID","ERROR","EXPIRED","RECEIVED REPLY")) {
case 0: case 1: case 2: case 3: case 4: 
btn.setText("Check Status");
btn.setVisible(__c.True);
 break;
case 5: 
btn.setText("Send Now");
btn.setVisible(__c.False);
 break;
case 6: case 7: 
btn.setText("Send Now");
btn.setVisible(__c.True);
 break;
case 8: 
btn.setText("Resend");
btn.setVisible(__c.True);
 break;
case 9: 
btn.setText("Send Now");
btn.setVisible(__c.False);
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
btn.setText("Send Now");
btn.setVisible(__c.True);
__c.LogImpl("3219021406",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Eleven cells, one per width and header. Cells 7 to 9 are blank, and the id sits in column 10,
// whose width of 0 keeps it hidden but present in the row.
_clcustomercoms.getItems().Add(new Object[]{(Object)(rs.GetString("CreateDate")),(Object)(lblstatus.getObject()),lbltrigger.getObject(),lblinout.getObject(),lblmethod.getObject(),lblmessage.getObject(),btn.getObject(),"","","",rs.GetString("id")});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3219021414",BA.ObjectToString(__c.LastException(ba)),0);
 };
// This sits outside the try, so single-cell selection is set even when loading fails.
_clcustomercoms.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinesclcustomerflags() throws Exception{
int i = 0;
LabelWrapper lbl = null;
List cw = null;
List Cols = null;
SQL.ResultSetWrapper rs = null;
// column widths
cw = new List();
cw.Initialize();
cw.Add((Object)(250));
cw.Add((Object)(80));
cw.Add((Object)(90));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
cw.Add((Object)(0));
try {
_clcustomerflags.getItems().Clear();
rs = new SQL.ResultSetWrapper();
rs = _main._sqdb.ExecQuery("SELECT * from clcustomerflags where customerid="+BA.NumberToString(_csidcode));
Cols = new List();
Cols.Initialize();
Cols.Add((Object)(_main._lt._dot("Flag")));
Cols.Add((Object)("Date"));
Cols.Add((Object)("Set By"));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
_clcustomerflags.SetColumns(Cols);
{
final int step35 = 1;
final int limit35 = (int) (cw.getSize()-1);
for (i = (int) (0) ; (step35 > 0 && i <= limit35) || (step35 < 0 && i >= limit35); i = ((int)(0 + i + step35)) ) {
_clcustomerflags.SetColumnWidth(i,(double)(BA.ObjectToNumber(cw.Get(i))));
_clcustomerflags.SetColumnSortable(i,__c.False);
// a width of 0 hides the column
if (0!=(double)(BA.ObjectToNumber(cw.Get(i)))) {
_clcustomerflags.SetColumnVisible(i,__c.True);
 }else {
_clcustomerflags.SetColumnVisible(i,__c.False);
 };
 }
};
while (rs.NextRow()) {
lbl = new LabelWrapper();
lbl.Initialize(ba,"");
lbl.setStyle("-fx-text-fill: Blue;");
lbl.setText(rs.GetString("FlagName"));
// Zeros fill the hidden columns 3 to 9, and the id goes last, into column 10, which has a width of
// 0.
_clcustomerflags.getItems().Add(new Object[]{(Object)(lbl.getObject()),(Object)(rs.GetString("DateSet")),rs.GetString("FlagDoneBy"),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),rs.GetString("id")});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3220725300",BA.ObjectToString(__c.LastException(ba)),0);
 };
_clcustomerflags.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinesclcustomerpolicies() throws Exception{
int i = 0;
List cw = null;
List Cols = null;
List Args = null;
SQL.ResultSetWrapper rs = null;
// column widths
cw = new List();
cw.Initialize();
cw.Add((Object)(50));
cw.Add((Object)(200));
cw.Add((Object)(150));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(120));
cw.Add((Object)(150));
cw.Add((Object)(150));
Args = new List();
Args.Initialize();
Args.Add((Object)(_csidcode));
try {
_clcustomerpolicies.getItems().Clear();
// "Both" shows urgent and requested policies together
if (_startfilter.equals("Both")) {
// Only the exact text "Both" takes this branch. Any other value of _startfilter is used as a
// single QCStatus.
rs = _main._sqdb.ExecQuery2("SELECT * FROM clcustomerpolicies WHERE customerID = ? AND (QCStatus = 'Urgent' OR QCStatus = 'Requested') ORDER BY id",Args);
 }else {
// The customer id was added first, so the filter binds to the second "?".
Args.Add((Object)(_startfilter));
rs = _main._sqdb.ExecQuery2("SELECT * FROM clcustomerpolicies WHERE customerID = ? AND QCStatus = ? ORDER BY id",Args);
 };
Cols = new List();
Cols.Initialize();
Cols.Add((Object)(_main._lt._dot("Batch Number")));
Cols.Add((Object)("Policy Number"));
Cols.Add((Object)("Policy Document Number"));
Cols.Add((Object)(_main._lt._dot("")));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)(""));
Cols.Add((Object)("Product"));
Cols.Add((Object)(_main._lt._dot("Payment Method")));
Cols.Add((Object)(_main._lt._dot("Current Status")));
Cols.Add((Object)(_main._lt._dot("QC Status")));
_clcustomerpolicies.SetColumns(Cols);
{
final int step31 = 1;
final int limit31 = (int) (cw.getSize()-1);
for (i = (int) (0) ; (step31 > 0 && i <= limit31) || (step31 < 0 && i >= limit31); i = ((int)(0 + i + step31)) ) {
_clcustomerpolicies.SetColumnWidth(i,(double)(BA.ObjectToNumber(cw.Get(i))));
_clcustomerpolicies.SetColumnSortable(i,__c.False);
// a width of 0 hides the column
if (0==(double)(BA.ObjectToNumber(cw.Get(i)))) {
_clcustomerpolicies.SetColumnVisible(i,__c.False);
 }else {
_clcustomerpolicies.SetColumnVisible(i,__c.True);
 };
 }
};
while (rs.NextRow()) {
// The arguments go by position, and QCStatus is passed twice, so their order must match the
// parameter order of _addrowclcustomerpolicies.
_addrowclcustomerpolicies(rs.GetString("id"),rs.GetString("policyID"),rs.GetString("QCStatus"),rs.GetString("PaymentMethod"),rs.GetString("PolicyApplicationBatchId"),rs.GetString("groupProductDescription"),rs.GetString("groupProductstageDescription"),rs.GetString("CurrentStatus"),rs.GetString("QCStatus"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3217055296",BA.ObjectToString(__c.LastException(ba)),0);
 };
_clcustomerpolicies.setSingleCellSelection(__c.True);
return "";
}
public String  _poplinescustomerpoliciesaudits() throws Exception{
int i = 0;
List cw = null;
List Cols = null;
List tmps = null;
SQL.ResultSetWrapper rs = null;
SQL.ResultSetWrapper rsaudits = null;
jstringfunctions sf = null;
rs = new SQL.ResultSetWrapper();
rs = _main._sqdb.ExecQuery("SELECT id FROM clcustomerpolicies WHERE customerid = "+BA.NumberToString(_csidcode));
// _thequery is a field, so it is reset on every call before clauses are appended. Otherwise the
// clauses would pile up across refreshes.
_thequery = "SELECT id, F_DateEnterState, F_DateExitState, Status, PreviousStatus, UserName FROM clcustomerpolicysaudittrail WHERE ";
_clcustomerpolicyaudits.getItems().Clear();
// column widths
cw = new List();
cw.Initialize();
// The id column has a width of 0, so it is hidden but still held in every row.
cw.Add((Object)(0));
cw.Add((Object)(200));
cw.Add((Object)(200));
cw.Add((Object)(200));
cw.Add((Object)(200));
cw.Add((Object)(100));
try {
Cols = new List();
Cols.Initialize();
Cols.Add((Object)(_main._lt._dot("id")));
Cols.Add((Object)(_main._lt._dot("Date entered state")));
Cols.Add((Object)(_main._lt._dot("Date exit state")));
Cols.Add((Object)(_main._lt._dot("New status")));
Cols.Add((Object)(_main._lt._dot("Old status")));
Cols.Add((Object)(_main._lt._dot("UserName")));
_clcustomerpolicyaudits.SetColumns(Cols);
{
final int step36 = 1;
final int limit36 = (int) (cw.getSize()-1);
for (i = (int) (0) ; (step36 > 0 && i <= limit36) || (step36 < 0 && i >= limit36); i = ((int)(0 + i + step36)) ) {
_clcustomerpolicyaudits.SetColumnWidth(i,(double)(BA.ObjectToNumber(cw.Get(i))));
_clcustomerpolicyaudits.SetColumnSortable(i,__c.False);
// a width of 0 hides the column
if (0==(double)(BA.ObjectToNumber(cw.Get(i)))) {
_clcustomerpolicyaudits.SetColumnVisible(i,__c.False);
 }else {
_clcustomerpolicyaudits.SetColumnVisible(i,__c.True);
 };
 }
};
// one placeholder per policy of the customer
tmps = new List();
tmps.Initialize();
while (rs.NextRow()) {
tmps.Add((Object)(rs.GetString("id")));
// Each policy adds one placeholder here and one id to tmps, so the placeholders and arguments stay
// paired in the same order.
_thequery = _thequery+"customerpolicyid = ? Or ";
 }
;
// drop the trailing "Or "
sf = new jstringfunctions();
sf._initialize(ba);
// "customerpolicyid = ? Or " ends in the three characters "Or ", so cutting three leaves the
// trailing space before ORDER BY. With two policies this gives "... WHERE customerpolicyid = ? Or
// customerpolicyid = ? ORDER BY id DESC".
_thequery = sf._left(_thequery,(long) (_thequery.length()-3));
_thequery = _thequery+"ORDER BY id DESC";
rsaudits = new SQL.ResultSetWrapper();
// tmps binds to the placeholders by position, one id per "customerpolicyid = ?".
rsaudits = _main._sqdb.ExecQuery2(_thequery,tmps);
while (rsaudits.NextRow()) {
_clcustomerpolicyaudits.getItems().Add(new Object[]{rsaudits.GetString("id"),rsaudits.GetString("F_DateEnterState"),rsaudits.GetString("F_DateExitState"),rsaudits.GetString("Status"),rsaudits.GetString("PreviousStatus"),rsaudits.GetString("UserName")});
 }
;
rsaudits.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3222363709",BA.ObjectToString(__c.LastException(ba)),0);
 };
_clcustomerpolicyaudits.setSingleCellSelection(__c.True);
return "";
}
}
