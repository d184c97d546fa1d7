package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.SQL;
import javafx.scene.control.Button;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
/**
 * Customer whose policies this form works on; it limits batch updates and is passed to the policy
 * forms.
 */
public long _csidcode = 0L;
public main _main = null;

/**
 * Handles every QC option button: read the policy's group, batch and current status, write the new
 * status to one policy or the whole batch, add an audit row for each policy, then reload the list.
 */
public String _poloption2_action() throws Exception{
ButtonWrapper _bbnt = null;
ButtonWrapper _bn = null;
long _gid = 0L;
String _pbatch = "";
String _qsatus = "";
SQL.ResultSetWrapper _pol1 = null;
frmpolicywizview _fp = null;
frmpolicywizard _fpp = null;
_bbnt = new ButtonWrapper();
_bn = new ButtonWrapper();
// The sender must be a Button whose tag holds the policy id; any other sender fails this cast.
_bn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) (Common.Sender(ba)));
// The caption of the pressed button selects the QC action.
switch (BA.switchObjectToInt(_bn.getText(),"Urgent","Request","Approve","Revert","Reject","View Application","Edit Application")) {
case 0: {
_gid = 0L;
try {
// A missing or non-numeric groupProductID falls back to 0, which applies the action to the tagged
// policy alone. Parsing through Double accepts both "3" and "3.0".
_gid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()))));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
_gid = (long) (0);
 };
_pbatch = "";
try {
_pbatch = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
_pbatch = "";
 };
_qsatus = "";
try {
// The previous QC status is read before any update so the audit trail records the old value next
// to the new one, for example "QC Requested" to "QC Approved"; moving this read after the update
// would log the new status twice.
_qsatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
_qsatus = "";
 };
// Group products apply the action to every policy of the same batch.
if (_gid>0) { 
_pol1 = new SQL.ResultSetWrapper();
// Only the batch id is bound as a parameter; the group product and customer are formatted in as
// numbers, so the batch is narrowed to this customer's policies of the same group product.
_pol1 = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID="+BA.NumberToString(_gid)+" and customerID="+BA.NumberToString(_csidcode), Common.ArrayToList(new Object[] {_pbatch}));
while (_pol1.NextRow()) {
// The Urgent action stores "Urgent" but logs the caption, so the audit reads "QC Urgent".
_policyactionsupdatestatusonpolicy("Urgent",(long)(Double.parseDouble(_pol1.GetString("id"))));
_qcaudittrail("QC "+_bn.getText(),"QC "+_qsatus,_pol1.GetString("id"));
 }
;
 }else {
_policyactionsupdatestatusonpolicy("Urgent",BA.ObjectToLongNumber(_bn.getTag()));
_qcaudittrail("QC "+_bn.getText(),"QC "+_qsatus,BA.ObjectToString(_bn.getTag()));
 };
// Clearing and then reloading makes the list show the statuses just written.
_cleardata();
_refreshdata();
 break; }
case 1: {
_gid = 0L;
try {
_gid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()))));
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
_gid = (long) (0);
 };
_pbatch = "";
try {
_pbatch = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
_pbatch = "";
 };
_qsatus = "";
try {
_qsatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
_qsatus = "";
 };
if (_gid>0) { 
_pol1 = new SQL.ResultSetWrapper();
_pol1 = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID="+BA.NumberToString(_gid)+" and customerID="+BA.NumberToString(_csidcode), Common.ArrayToList(new Object[] {_pbatch}));
while (_pol1.NextRow()) {
// Each verb caption maps to a past-tense status: Request to "Requested", Approve to "Approved",
// Revert to "Reverted", Reject to "Rejected".
_policyactionsupdatestatusonpolicy("Requested",(long)(Double.parseDouble(_pol1.GetString("id"))));
_qcaudittrail("QC Requested","QC "+_qsatus,_pol1.GetString("id"));
 }
;
 }else {
_policyactionsupdatestatusonpolicy("Requested",BA.ObjectToLongNumber(_bn.getTag()));
_qcaudittrail("QC Requested","QC "+_qsatus,BA.ObjectToString(_bn.getTag()));
 };
_cleardata();
_refreshdata();
 break; }
case 2: {
_gid = 0L;
try {
_gid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()))));
 } 
       catch (Exception e56) {
			ba.setLastException(e56);
_gid = (long) (0);
 };
_pbatch = "";
try {
_pbatch = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e62) {
			ba.setLastException(e62);
_pbatch = "";
 };
_qsatus = "";
try {
_qsatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e68) {
			ba.setLastException(e68);
_qsatus = "";
 };
if (_gid>0) { 
_pol1 = new SQL.ResultSetWrapper();
_pol1 = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID="+BA.NumberToString(_gid)+" and customerID="+BA.NumberToString(_csidcode), Common.ArrayToList(new Object[] {_pbatch}));
while (_pol1.NextRow()) {
_policyactionsupdatestatusonpolicy("Approved",(long)(Double.parseDouble(_pol1.GetString("id"))));
_qcaudittrail("QC Approved","QC "+_qsatus,_pol1.GetString("id"));
 }
;
 }else {
_policyactionsupdatestatusonpolicy("Approved",BA.ObjectToLongNumber(_bn.getTag()));
_qcaudittrail("QC Approved","QC "+_qsatus,BA.ObjectToString(_bn.getTag()));
 };
_cleardata();
_refreshdata();
 break; }
case 3: {
_gid = 0L;
try {
_gid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()))));
 } 
       catch (Exception e79) {
			ba.setLastException(e79);
_gid = (long) (0);
 };
_pbatch = "";
try {
_pbatch = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e85) {
			ba.setLastException(e85);
_pbatch = "";
 };
_qsatus = "";
try {
_qsatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e91) {
			ba.setLastException(e91);
_qsatus = "";
 };
if (_gid>0) { 
_pol1 = new SQL.ResultSetWrapper();
_pol1 = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID="+BA.NumberToString(_gid)+" and customerID="+BA.NumberToString(_csidcode), Common.ArrayToList(new Object[] {_pbatch}));
while (_pol1.NextRow()) {
_policyactionsupdatestatusonpolicy("Reverted",(long)(Double.parseDouble(_pol1.GetString("id"))));
_qcaudittrail("QC Reverted","QC "+_qsatus,_pol1.GetString("id"));
 }
;
 }else {
_policyactionsupdatestatusonpolicy("Reverted",BA.ObjectToLongNumber(_bn.getTag()));
_qcaudittrail("QC Reverted","QC "+_qsatus,BA.ObjectToString(_bn.getTag()));
 };
_cleardata();
_refreshdata();
 break; }
case 4: {
_gid = 0L;
try {
_gid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()))));
 } 
       catch (Exception e102) {
			ba.setLastException(e102);
_gid = (long) (0);
 };
_pbatch = "";
try {
_pbatch = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e108) {
			ba.setLastException(e108);
_pbatch = "";
 };
_qsatus = "";
try {
_qsatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bn.getTag()));
 } 
       catch (Exception e114) {
			ba.setLastException(e114);
_qsatus = "";
 };
if (_gid>0) { 
_pol1 = new SQL.ResultSetWrapper();
_pol1 = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID="+BA.NumberToString(_gid)+" and customerID="+BA.NumberToString(_csidcode), Common.ArrayToList(new Object[] {_pbatch}));
while (_pol1.NextRow()) {
_policyactionsupdatestatusonpolicy("Rejected",(long)(Double.parseDouble(_pol1.GetString("id"))));
_qcaudittrail("QC Rejected","QC "+_qsatus,_pol1.GetString("id"));
 }
;
 }else {
_policyactionsupdatestatusonpolicy("Rejected",BA.ObjectToLongNumber(_bn.getTag()));
_qcaudittrail("QC Rejected","QC "+_qsatus,BA.ObjectToString(_bn.getTag()));
 };
_cleardata();
_refreshdata();
 break; }
case 5: {
// A new form is created on each click, so it is initialised against the main form before it is
// shown.
_fp = new frmpolicywizview();
if (_fp.IsInitialized()==__c.False) { 
_fp._initialize(ba,_main._mainform);};
// Opens the policy read-only view for this customer and the tagged policy.
_fp._show(_csidcode,BA.ObjectToLongNumber(_bn.getTag()));
 break; }
case 6: {
_fpp = new frmpolicywizard();
if (_fpp.IsInitialized()==__c.False) { 
_fpp._initialize(ba,_main._mainform);};
_fpp._show(_csidcode,BA.ObjectToLongNumber(_bn.getTag()));
// Reloads the policy lines after the wizard has been shown.
_poplinesclcustomerpolicies();
 break; }
}
;
// Always returns an empty string, whichever action ran.
return "";
}
}
