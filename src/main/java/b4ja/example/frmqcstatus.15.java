package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * QC status form for one customer. Each action button carries its policy id in its tag, and its
 * text selects the action.
 */
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Customer id. It limits which batch siblings get updated and is passed to both policy forms.
     */
    public long _csidcode = 0L;
    public main _main = null;

    // Runs the QC action chosen by the pressed button's text. The button's tag holds the policy id;
    // policies that belong to a group product are updated together with the rest of their batch.
    public String _poloption3_action() throws Exception {
        anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
        long _groupproductid = 0L;
        String _batchid = "";
        String _oldstatus = "";
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rst = null;
        frmpolicywizview _frm = null;
        frmpolicywizard _frm2 = null;
        _btn = new anywheresoftware.b4j.objects.ButtonWrapper();
        // The event sender is cast to a JavaFX Button, so this sub must be wired only to Button
        // events.
        _btn = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
        // Matching is on the exact button text. Any text not listed falls to default and nothing
        // happens. "Urgent" is the only case that stores the button text itself as the status; the
        // others store a past-tense word such as "Approved".
        switch (BA.switchObjectToInt(_btn.getText(),"Urgent","Request","Approve","Revert","Reject","View Application","Edit Application")) {
        case 0: {
            // Each lookup is wrapped in its own try. On failure the exception is only recorded and
            // the default stays. A failed or null groupProductID leaves 0, which sends the action
            // down the single-policy branch.
            _groupproductid = (long) (double)(0);
            try {
            _groupproductid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag())));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _batchid = "";
            try {
            _batchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            // The old status must be read before any update, because the audit trail records the
            // status the policy had before the change.
            _oldstatus = "";
            try {
            _oldstatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            // Group path: every policy sharing this batch id, group product and customer is
            // updated, the pressed one included. For example, pressing Approve on policy 42 with
            // group product 7 sets "Approved" on each matching row. Each row gets the audit pair
            // "QC Approved" / "QC " plus policy 42's old status, even if a sibling's status
            // differed. An empty QCStatus yields "QC ".
            if (_groupproductid>0) { 
                _rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                _rst = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_batchid,_groupproductid,_csidcode}));
                while (_rst.NextRow()) {
                    // The id is parsed as a double and then truncated to long, so "12.0" becomes
                    // 12. Text that is not a number throws here, outside any try.
                    _policyactionsupdatestatusonpolicy("Urgent",(long) Double.parseDouble(_rst.GetString("id")));
                    _qcaudittrail("QC "+_btn.getText(),"QC "+_oldstatus,_rst.GetString("id"));
                }
            }else {
                _policyactionsupdatestatusonpolicy("Urgent",BA.ObjectToLongNumber(_btn.getTag()));
                _qcaudittrail("QC "+_btn.getText(),"QC "+_oldstatus,BA.ObjectToString(_btn.getTag()));
            };
            // The current data is cleared and then reloaded so the list shows the new statuses.
            _cleardata();
            _refreshdata();
            break; }
        // Request stores and audits "Requested", not the button text.
        case 1: {
            _groupproductid = (long) (double)(0);
            try {
            _groupproductid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag())));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _batchid = "";
            try {
            _batchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _oldstatus = "";
            try {
            _oldstatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            if (_groupproductid>0) { 
                _rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                _rst = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_batchid,_groupproductid,_csidcode}));
                while (_rst.NextRow()) {
                    _policyactionsupdatestatusonpolicy("Requested",(long) Double.parseDouble(_rst.GetString("id")));
                    _qcaudittrail("QC Requested","QC "+_oldstatus,_rst.GetString("id"));
                }
            }else {
                _policyactionsupdatestatusonpolicy("Requested",BA.ObjectToLongNumber(_btn.getTag()));
                _qcaudittrail("QC Requested","QC "+_oldstatus,BA.ObjectToString(_btn.getTag()));
            };
            _cleardata();
            _refreshdata();
            break; }
        // Same flow as Urgent, with the status "Approved".
        case 2: {
            _groupproductid = (long) (double)(0);
            try {
            _groupproductid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag())));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _batchid = "";
            try {
            _batchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _oldstatus = "";
            try {
            _oldstatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            if (_groupproductid>0) { 
                _rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                _rst = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_batchid,_groupproductid,_csidcode}));
                while (_rst.NextRow()) {
                    _policyactionsupdatestatusonpolicy("Approved",(long) Double.parseDouble(_rst.GetString("id")));
                    _qcaudittrail("QC Approved","QC "+_oldstatus,_rst.GetString("id"));
                }
            }else {
                _policyactionsupdatestatusonpolicy("Approved",BA.ObjectToLongNumber(_btn.getTag()));
                _qcaudittrail("QC Approved","QC "+_oldstatus,BA.ObjectToString(_btn.getTag()));
            };
            _cleardata();
            _refreshdata();
            break; }
        // Same flow, with the status "Reverted".
        case 3: {
            _groupproductid = (long) (double)(0);
            try {
            _groupproductid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag())));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _batchid = "";
            try {
            _batchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _oldstatus = "";
            try {
            _oldstatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            if (_groupproductid>0) { 
                _rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                _rst = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_batchid,_groupproductid,_csidcode}));
                while (_rst.NextRow()) {
                    _policyactionsupdatestatusonpolicy("Reverted",(long) Double.parseDouble(_rst.GetString("id")));
                    _qcaudittrail("QC Reverted","QC "+_oldstatus,_rst.GetString("id"));
                }
            }else {
                _policyactionsupdatestatusonpolicy("Reverted",BA.ObjectToLongNumber(_btn.getTag()));
                _qcaudittrail("QC Reverted","QC "+_oldstatus,BA.ObjectToString(_btn.getTag()));
            };
            _cleardata();
            _refreshdata();
            break; }
        // Same flow, with the status "Rejected".
        case 4: {
            _groupproductid = (long) (double)(0);
            try {
            _groupproductid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag())));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _batchid = "";
            try {
            _batchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            _oldstatus = "";
            try {
            _oldstatus = _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = "+BA.ObjectToString(_btn.getTag()));
            } 
                catch (Exception e) {
			ba.setLastException(e); };
            if (_groupproductid>0) { 
                _rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                _rst = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_batchid,_groupproductid,_csidcode}));
                while (_rst.NextRow()) {
                    _policyactionsupdatestatusonpolicy("Rejected",(long) Double.parseDouble(_rst.GetString("id")));
                    _qcaudittrail("QC Rejected","QC "+_oldstatus,_rst.GetString("id"));
                }
            }else {
                _policyactionsupdatestatusonpolicy("Rejected",BA.ObjectToLongNumber(_btn.getTag()));
                _qcaudittrail("QC Rejected","QC "+_oldstatus,BA.ObjectToString(_btn.getTag()));
            };
            _cleardata();
            _refreshdata();
            break; }
        case 5: {
            // A new view form is created on each press and initialized against the main form
            // before it is shown for this customer and policy.
            _frm = new frmpolicywizview();
            if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
                _frm._initialize(ba,_main._mainform);};
            _frm._show(_csidcode,BA.ObjectToLongNumber(_btn.getTag()));
            break; }
        case 6: {
            // A new wizard is created on each press, in the same way as the view form.
            _frm2 = new frmpolicywizard();
            if (_frm2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
                _frm2._initialize(ba,_main._mainform);};
            _frm2._show(_csidcode,BA.ObjectToLongNumber(_btn.getTag()));
            // Only the edit path reloads the policy lines. The view path and the status actions
            // instead use _cleardata and _refreshdata.
            _poplinesclcustomerpolicies();
            break; }
        default: {
        	break; }
        }
;
        // The result is always an empty string. Callers get nothing back from the action.
        return "";
    }
}
;
