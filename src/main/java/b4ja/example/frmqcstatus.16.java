package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Button;

/**
 * QC status screen for one customer's policies. Every query here is filtered by _csidcode.
 */
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
/**
 * The customer id used to filter policies, debit orders and coms rows.
 */
public long _csidcode = 0L;
public TextInputControlWrapper.TextFieldWrapper _phone1 = null;
public TableViewWrapper _tbldebitorders = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;

public String  _poloption4_action() throws Exception{
ButtonWrapper _bb = null;
long _pcode = 0L;
String _batchcode = "";
String _status = "";
SQL.ResultSetWrapper _affectedpolicies = null;
List _args = null;
long _gid = 0L;
_bb = new ButtonWrapper();
_bb.setObject((Button)(Common.Sender(ba)));
// The button text picks the branch and must match one of these labels exactly. Any other text
// falls to the default branch and does nothing.
switch (BA.switchObjectToInt(_bb.getText(),"Urgent","Request","Approve","Revert","Reject","View Application","Edit Application")) {
case 0:
_pcode = (long) (0);
try {
// If the row is missing or the value isn't numeric, pcode stays 0 and only the clicked policy is
// updated. A value such as "12.0" becomes 12.
_pcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()))));
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
_pcode = (long) (0);
 };
_batchcode = "";
try {
_batchcode = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
_batchcode = "";
 };
_status = "";
try {
_status = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
_status = "";
 };
//a grouped product applies the status to every policy of the same batch
if (_pcode>0) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_batchcode));
_args.Add((Object)(_pcode));
_args.Add((Object)(_csidcode));
// Only policies sharing the batch, the product and the current customer are changed. The clicked
// policy is itself changed only if its customerID equals _csidcode.
_affectedpolicies = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID=? and customerID=?",_args);
while (_affectedpolicies.NextRow()) {
_gid = (long) (Double.parseDouble(_affectedpolicies.GetString("id")));
_policyactionsupdatestatusonpolicy("Urgent",_gid);
// The status was read before the loop, so each audit entry records the status the clicked policy
// had before this action, not the new one.
_qcaudittrail("QC Urgent","QC "+_status,_affectedpolicies.GetString("id"));
 }
 }else {
// The button tag holds the clicked policy's id.
_policyactionsupdatestatusonpolicy("Urgent",BA.ObjectToLongNumber(_bb.getTag()));
_qcaudittrail("QC Urgent","QC "+_status,BA.ObjectToString(_bb.getTag()));
 };
// Clear before refresh so the table shows the new statuses without leftover rows.
_cleardata();
_refreshdata();
 break;
case 1:
_pcode = (long) (0);
try {
_pcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()))));
 } 
       catch (Exception e46) {
			ba.setLastException(e46);
_pcode = (long) (0);
 };
_batchcode = "";
try {
_batchcode = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
_batchcode = "";
 };
_status = "";
try {
_status = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e54) {
			ba.setLastException(e54);
_status = "";
 };
if (_pcode>0) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_batchcode));
_args.Add((Object)(_pcode));
_args.Add((Object)(_csidcode));
_affectedpolicies = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID=? and customerID=?",_args);
while (_affectedpolicies.NextRow()) {
_gid = (long) (Double.parseDouble(_affectedpolicies.GetString("id")));
// The stored status is "Requested" even though the button reads "Request".
_policyactionsupdatestatusonpolicy("Requested",_gid);
_qcaudittrail("QC Requested","QC "+_status,_affectedpolicies.GetString("id"));
 }
 }else {
_policyactionsupdatestatusonpolicy("Requested",BA.ObjectToLongNumber(_bb.getTag()));
_qcaudittrail("QC Requested","QC "+_status,BA.ObjectToString(_bb.getTag()));
 };
_cleardata();
_refreshdata();
 break;
case 2:
_pcode = (long) (0);
try {
_pcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()))));
 } 
       catch (Exception e72) {
			ba.setLastException(e72);
_pcode = (long) (0);
 };
_batchcode = "";
try {
_batchcode = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e76) {
			ba.setLastException(e76);
_batchcode = "";
 };
_status = "";
try {
_status = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e80) {
			ba.setLastException(e80);
_status = "";
 };
if (_pcode>0) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_batchcode));
_args.Add((Object)(_pcode));
_args.Add((Object)(_csidcode));
_affectedpolicies = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID=? and customerID=?",_args);
while (_affectedpolicies.NextRow()) {
_gid = (long) (Double.parseDouble(_affectedpolicies.GetString("id")));
_policyactionsupdatestatusonpolicy("Approved",_gid);
_qcaudittrail("QC Approved","QC "+_status,_affectedpolicies.GetString("id"));
 }
 }else {
_policyactionsupdatestatusonpolicy("Approved",BA.ObjectToLongNumber(_bb.getTag()));
_qcaudittrail("QC Approved","QC "+_status,BA.ObjectToString(_bb.getTag()));
 };
_cleardata();
_refreshdata();
 break;
case 3:
_pcode = (long) (0);
try {
_pcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()))));
 } 
       catch (Exception e98) {
			ba.setLastException(e98);
_pcode = (long) (0);
 };
_batchcode = "";
try {
_batchcode = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e102) {
			ba.setLastException(e102);
_batchcode = "";
 };
_status = "";
try {
_status = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e106) {
			ba.setLastException(e106);
_status = "";
 };
if (_pcode>0) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_batchcode));
_args.Add((Object)(_pcode));
_args.Add((Object)(_csidcode));
_affectedpolicies = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID=? and customerID=?",_args);
while (_affectedpolicies.NextRow()) {
_gid = (long) (Double.parseDouble(_affectedpolicies.GetString("id")));
_policyactionsupdatestatusonpolicy("Reverted",_gid);
_qcaudittrail("QC Reverted","QC "+_status,_affectedpolicies.GetString("id"));
 }
 }else {
_policyactionsupdatestatusonpolicy("Reverted",BA.ObjectToLongNumber(_bb.getTag()));
_qcaudittrail("QC Reverted","QC "+_status,BA.ObjectToString(_bb.getTag()));
 };
_cleardata();
_refreshdata();
 break;
case 4:
_pcode = (long) (0);
try {
_pcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()))));
 } 
       catch (Exception e126) {
			ba.setLastException(e126);
_pcode = (long) (0);
 };
_batchcode = "";
try {
_batchcode = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e130) {
			ba.setLastException(e130);
_batchcode = "";
 };
_status = "";
try {
_status = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_bb.getTag()));
 } 
       catch (Exception e134) {
			ba.setLastException(e134);
_status = "";
 };
if (_pcode>0) { 
_args = new List();
_args.Initialize();
_args.Add((Object)(_batchcode));
_args.Add((Object)(_pcode));
_args.Add((Object)(_csidcode));
_affectedpolicies = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID=? and customerID=?",_args);
while (_affectedpolicies.NextRow()) {
_gid = (long) (Double.parseDouble(_affectedpolicies.GetString("id")));
_policyactionsupdatestatusonpolicy("Rejected",_gid);
_qcaudittrail("QC Rejected","QC "+_status,_affectedpolicies.GetString("id"));
 }
 }else {
_policyactionsupdatestatusonpolicy("Rejected",BA.ObjectToLongNumber(_bb.getTag()));
_qcaudittrail("QC Rejected","QC "+_status,BA.ObjectToString(_bb.getTag()));
 };
_cleardata();
_refreshdata();
 break;
case 5: {
frmpolicywizview _frm = new frmpolicywizview();
// Each view is built fresh per click and initialized against the main form before showing the
// tagged policy.
if (_frm.IsInitialized()==__c.False) {
_frm._initialize(ba,_main._mainform);
 };
_frm._show(_csidcode,BA.ObjectToLongNumber(_bb.getTag()));
 break;
}
case 6: {
frmpolicywizard _frm = new frmpolicywizard();
if (_frm.IsInitialized()==__c.False) {
_frm._initialize(ba,_main._mainform);
 };
_frm._show(_csidcode,BA.ObjectToLongNumber(_bb.getTag()));
// The policy lines are reloaded after the wizard call returns so that edits can show.
_poplinesclcustomerpolicies();
 break;
}
default:
 break;
}
return "";
}
public void  _poloption5_action() throws Exception{
// This returns to the caller as soon as the sub reaches its first WaitFor. The rest runs later on
// the same ba.
ResumableSub_PolOption5_Action rsub = new ResumableSub_PolOption5_Action(this);
rsub.resume(ba, null);
}
//sends an OTP to the customer and records in clcustomercoms whether the typed code matched
public static class ResumableSub_PolOption5_Action extends BA.ResumableSub {
frmqcstatus parent;
public ResumableSub_PolOption5_Action(frmqcstatus parent) {
this.parent = parent;
}
ButtonWrapper _bb = null;
String _otp = "";
boolean _results = false;
mdinputbox _ffg = null;
String _otptyped = "";
List _wherel = null;
String _comid = "";
Map _wherem = null;
Map _fields = null;

@Override
public void resume(final BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                return;
			case 0:
this.state = 1;
_bb = new ButtonWrapper();
_bb.setObject((Button)(Common.Sender(ba)));
if (true) break;

case 1:
this.state = 18;
// An empty tag on the phone field counts as having no cellphone number, and no OTP is created.
if ((parent._phone1.getTag()).equals((Object)(""))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 18;
parent._msgbox("Customer does not have a cellphone number!","Error");
 if (true) break;

case 5:
this.state = 6;
_otp = parent._functions._createotp();
// The first argument is the clicked button's tag, not the phone field's tag. result[0] is expected
// to be a Boolean telling whether sending succeeded.
parent.__c.WaitFor("complete", ba, this, parent._functions._sendotp(BA.ObjectToString(_bb.getTag()),_otp));
this.state = 19;
return;
case 19:
this.state = 6;
_results = (Boolean) result[0];
if (true) break;

case 6:
this.state = 17;
if (_results==parent.__c.True) { 
this.state = 8;
}else {
this.state = 16;
}if (true) break;

case 8:
this.state = 9;
_ffg = new mdinputbox();
_ffg._initialize(ba);
_otptyped = _ffg._show("Input","Please enter the OTP received to log in!","");
_wherel = new List();
_wherel.Initialize();
_wherel.Add((Object)(parent._csidcode));
// The newest clcustomercoms row of this customer is the one that gets marked. A row added after
// the OTP was sent would be marked instead.
_comid = parent._main._sqdb.ExecQuerySingleResult2("SELECT MAX(id) FROM clcustomercoms WHERE customerid = ?",_wherel);
_wherem = new Map();
_wherem.Initialize();
_wherem.Put((Object)("id"),(Object)(_comid));
 if (true) break;

case 9:
this.state = 14;
// This is an exact, case-sensitive comparison. Empty input never matches a non-empty OTP.
if ((_otptyped).equals(_otp)) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent._msgbox("Correct OTP entered.","Information");
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("status"),(Object)("OTP MATCHED"));
 if (true) break;

case 13:
this.state = 14;
parent._msgbox("OTP is incorrect!","Warning!");
_otptyped = "";
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("status"),(Object)("OTP FAILED TO MATCH"));
 if (true) break;

case 14:
this.state = 17;
// The coms row is written for both a match and a mismatch. It is not written when sending failed.
parent._dbutils._updaterecord2("clcustomercoms",_fields,_wherem);
 if (true) break;

case 16:
this.state = 17;
parent._msgbox("Something went wrong with sending the OTP!","Warning!");
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = -1;
if (true) break;

default:
 break;
        }
    }
}
}
public String  _popdebitorders() throws Exception{
List _coll = null;
List _wherel = null;
SQL.ResultSetWrapper _gtr = null;
List _l = null;
int _i = 0;
String _gid = "";
//column widths; a width of 0 hides the column
_coll = new List();
_coll.Initialize();
_coll.Add((Object)(130));
_coll.Add((Object)(81));
_coll.Add((Object)(81));
_coll.Add((Object)(91));
_coll.Add((Object)(81));
_coll.Add((Object)(61));
_coll.Add((Object)(71));
_coll.Add((Object)(81));
_coll.Add((Object)(81));
_coll.Add((Object)(81));
_coll.Add((Object)(81));
_coll.Add((Object)(110));
_coll.Add((Object)(110));
_coll.Add((Object)(110));
_coll.Add((Object)(0));
_wherel = new List();
_wherel.Initialize();
_wherel.Add((Object)(_csidcode));
try {
// Clearing first keeps a repeated call from appending duplicate rows.
_tbldebitorders.getItems().Clear();
_gtr = new SQL.ResultSetWrapper();
// Rows come newest first because they are ordered by descending id.
_gtr = _main._sqdb.ExecQuery2("select * from clcustomerdebitorders where CustomerID=? ORDER BY id DESC",_wherel);
_l = new List();
_l.Initialize();
_l.Add((Object)("Type"));
_l.Add((Object)("Loaded"));
_l.Add((Object)("Activated"));
_l.Add((Object)("Status"));
_l.Add((Object)("Collection Date"));
_l.Add((Object)("Tracking"));
_l.Add((Object)("Instalments"));
_l.Add((Object)("Instalment"));
_l.Add((Object)("MandateID"));
_l.Add((Object)("Ref Code"));
_l.Add((Object)("Supplier"));
_l.Add((Object)("Option1"));
_l.Add((Object)("Option2"));
_l.Add((Object)("Option3"));
_l.Add((Object)(""));
_tbldebitorders.SetColumns(_l);
{
final int step64 = 1;
// The loop runs from 0 to size-1 inclusive, so 15 entries give columns 0 to 14.
final int limit64 = (int) (_coll.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
_tbldebitorders.SetColumnWidth(_i,BA.ObjectToNumber(_coll.Get(_i)));
_tbldebitorders.SetColumnSortable(_i,__c.False);
// Width 0 is the only value that hides a column. Every other column is forced visible each time
// the table is rebuilt.
if (0==BA.ObjectToNumber(_coll.Get(_i))) { 
_tbldebitorders.SetColumnVisible(_i,__c.False);
 }else {
_tbldebitorders.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_gtr.NextRow()) {
_gid = _gtr.GetString("id");
_addrowdebitorders(_gtr.GetString("AuthenificationMethod"),_gtr.GetString("DateLoaded"),_gtr.GetString("DateActivated"),_gtr.GetString("CurrentStatus"),_gtr.GetString("FirstInstalmentdate"),_gtr.GetString("NumberOfTrackingDays"),_gtr.GetString("TotalInstallments"),_gtr.GetString("TotalForInstallment_s1"),_gtr.GetString("mandateid"),_gtr.GetString("id"),_gtr.GetString("mandatestatus"),_gid,_gtr.GetString("dosupplier"));
 }
_gtr.Close();
 } 
       catch (Exception e120) {
			ba.setLastException(e120);
__c.LogImpl("3219480128",BA.ObjectToString(__c.LastException(ba)),0);
 };
// This runs whether or not loading succeeded.
_tbldebitorders.setSingleCellSelection(__c.True);
return "";
}
}
