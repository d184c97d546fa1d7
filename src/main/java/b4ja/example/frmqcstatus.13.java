package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;
import javafx.scene.control.Button;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public long _csidcode = 0L;
public String _currentactivetab = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4ja.example.main _main = null;
public b4ja.example.dbutils _dbutils = null;

public void  _smtp_messagesent(boolean _success) throws Exception{
}
// This function will call in and get the PDD results
public Common.ResumableSubWrapper _pddcallfunction() throws Exception{
// resume runs synchronously up to the first WaitFor, so the caller gets the wrapper back before
// the HTTP reply arrives and must Wait For it to receive the result map.
ResumableSub_pddCallFunction rsub = new ResumableSub_pddCallFunction(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_pddCallFunction extends BA.ResumableSub {
    frmqcstatus parent;

    public ResumableSub_pddCallFunction(frmqcstatus parent) {
        this.parent = parent;
    }

    String _url = "";
    Map _pddinfo = null;
    JSONParser.JSONGenerator _jsongenerator = null;
    String _sendback = "";
    httpjob _j = null;
    httpjob _job = null;
    Map _json = null;
    JSONParser _parser = null;
    Map _resultjson = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        // State machine for the sub: each case sets the next state before doing its work, so a
        // thrown exception or a resume continues from the right step.
        while (true) {
            try {
                while (true) {
                    switch (state) {
                        case -1:
                            // Reached only if the sub ends without a value; the normal exit is
                            // state 10.
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            this.state = 1;
                            parent.__c.LogImpl("3221904897", "Running pdd", 0);
                            _url = "https://api.example/ws_finapi/PDD.json";//Api Url

                            _pddinfo = new Map();
                            _pddinfo.Initialize();
                            _pddinfo.Put("IDNumber", parent._idnumber.getText());
                            _pddinfo.Put("theDatabase", parent._dbutils._csdatabase);

                            _jsongenerator = new JSONParser.JSONGenerator();
                            _jsongenerator.Initialize(_pddinfo);
                            _sendback = _jsongenerator.ToPrettyString(2); // indent size = 2

                            //Download the string
                            _j = new httpjob();
                            _j._initialize(ba, "", parent);
                            _j._poststring(_url, _sendback);
                            // 300000 ms is a five-minute timeout for the PDD call.
                            _j._getrequest().setTimeout(300000);
                            // Download the json response
                            parent.__c.WaitFor("jobdone", ba, this, _j);
                            // Resume lands in state 11 with the finished job in result[0].
                            this.state = 11;
                            return;

                        case 1:
                            // A failed job skips parsing and goes straight to release, returning
                            // the empty map set up in state 11.
                            this.state = 10;
                            //if job was successfull, read the PDD
                            if (_job._success) {
                                this.state = 3;
                            }
                            continue;

                        case 3:
                            this.state = 4;
                            _parser = new JSONParser();
                            _resultjson = new Map();
                            _parser.Initialize(_job._getstring());
                            _resultjson.Initialize();
                            continue;

                        case 4:
                            // Opens the try block: any exception from parsing now jumps to state 8
                            // instead of leaving the sub.
                            this.state = 9;
                            this.catchState = 8;
                            this.state = 6;
                            continue;

                        case 6:
                            this.state = 9;
                            this.catchState = 8;
                            _json = _parser.NextObject();
                            continue;

                        case 8:
                            this.state = 9;
                            // Catch block: the error is only logged, and _json keeps the empty
                            // map, so callers never get null on a parse failure.
                            this.catchState = 0;
                            parent.__c.LogImpl("3221904929", BA.ObjectToString(parent.__c.LastException(ba)), 0);
                            continue;

                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            continue;

                        // Every path ends here, so the job is released exactly once whether it
                        // succeeded, failed or could not be parsed.
                        case 10:
                            this.state = -1;
                            _job._release();
                            parent.__c.ReturnFromResumableSub(this, _json);
                            return;

                        case 11:
                            this.state = 1;
                            _job = (httpjob) result[0];
                            // Default result, replaced only when the response parses as a JSON
                            // object.
                            _json = new Map();
                            _json.Initialize();
                            continue;

                        default:
                            continue;
                    }
                }
            }
            catch (Exception e) {
                // catchState 0 means no try block is active, so the exception goes to the caller;
                // otherwise it is recorded for LastException and control moves to the catch state.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
public String  _pnl_resize(double _width,double _height) throws Exception{
 
		_pnlmain.SetSize(_width, _height);
    
return "";
}
public String  _pnltb_tabchanged(anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tab) throws Exception{
 
			// The tab text is stored before _poptabs runs, so the new tab is already current when
			// it runs.
			_currentactivetab= _tab.getText();	
			_poptabs();
			
   
return "";
}
/**
 * Writes QCStatus for one clcustomerpolicies row by id and shows a confirmation dialog; in the
 * group loops this shows one dialog per updated policy.
 */
public String  _policyactionsupdatestatusonpolicy(String _newstatus,long _policyuid) throws Exception{
 
		//update the status
		Map _policyvaluesmap = new Map();
		_policyvaluesmap.Initialize();
		_policyvaluesmap.Put("QCStatus", _newstatus);
	
		Map _wmaps = new Map();
		_wmaps.Initialize();
		_wmaps.Put("id",_policyuid);
		_dbutils._updaterecord2("clcustomerpolicies", _policyvaluesmap, _wmaps);
		
		frmdialog _fmd = new frmdialog();
		_fmd._initialize(ba,_main._mainform, "QC Status Change","QC Status updated to '" +  _newstatus + "'", "");
	      _fmd._show();
   
return "";
}
public String  _poloption1_action() throws Exception{
// All policy action buttons share this handler; the button text picks the action and its Tag holds
// the policy id.
ButtonWrapper _fbtn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
	
	
		// Text matching none of the seven labels falls to default and does nothing.
		switch (BA.switchObjectToInt(_fbtn.getText(),"Urgent","Request","Approve","Revert","Reject","View Application","Edit Application")) {
		case 0: {
			long _groupproductid;
		    // Parsed through Double so a value like "12.0" still yields 12; no row or a
		    // non-numeric value ends up as 0, which sends the action down the single-policy path.
		    try{
				  _groupproductid= (long)(Double.parseDouble( _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ));
		    }catch(Exception e){
		       ba.setLastException(e); 
		    _groupproductid=0;
			}
	
			String _actionbatchid;
			  try{
			 _actionbatchid= _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ;
			    }catch(Exception e){
			    ba.setLastException(e); 
			    _actionbatchid="";
			    }
			    
			   // Read once before any update, so every audit entry below records the clicked
			   // policy's status as the old status, even for other policies in the batch.
			   String _currstatus;
				   try{
				 _currstatus= _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = " + BA.ObjectToString(_fbtn.getTag()));
				 }catch(Exception e){
				 ba.setLastException(e); 
					_currstatus="";
				 }
			
			// Only policies sharing the batch id and group product and belonging to the current
			// customer (_csidcode) are updated together.
			if(_groupproductid>0)
			{
				// group product: update every policy of the same application batch
				SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?", Common.ArrayToList(new Object[]{_actionbatchid, BA.NumberToString(_groupproductid), BA.NumberToString(_csidcode)}));
				while (_rs.NextRow()) {
						// Ids are read as strings and parsed through Double, so "42" and "42.0"
						// both give 42.
						_policyactionsupdatestatusonpolicy("Urgent",(long)(Double.parseDouble( _rs.GetString("id"))));
						// Unlike the other actions, the audit label comes from the button text,
						// giving "QC Urgent".
						_qcaudittrail("QC " + _fbtn.getText(),"QC " + _currstatus,_rs.GetString("id"));
					}
			}
			else
			{
				_policyactionsupdatestatusonpolicy("Urgent",BA.ObjectToLongNumber(_fbtn.getTag()));
				_qcaudittrail("QC " + _fbtn.getText(),"QC " + _currstatus,BA.ObjectToString(_fbtn.getTag()));
			}
			
			// Cleared first so the refresh rebuilds the view from the updated rows.
			_cleardata();
			_refreshdata();
			
		break; }
		case 1: {
			long _groupproductid;
			try{
			  _groupproductid= (long)(Double.parseDouble( _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ));
			}catch(Exception e){
			ba.setLastException(e); 
			_groupproductid=0;
			}
		
			String _actionbatchid;
			 try{
			 _actionbatchid= _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){
			 ba.setLastException(e); 
			 _actionbatchid="";
			 }
				
			String _currstatus;
			  try{
			 _currstatus= _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = " + BA.ObjectToString(_fbtn.getTag()));
			 }catch(Exception e){
			ba.setLastException(e); 
			_currstatus="";
			 }
	
	    	if(_groupproductid>0)
			{
				// group product: update every policy of the same application batch
				SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?", Common.ArrayToList(new Object[]{_actionbatchid, BA.NumberToString(_groupproductid), BA.NumberToString(_csidcode)}));
				while (_rs.NextRow()) {
						// The "Request" button stores the status as "Requested".
						_policyactionsupdatestatusonpolicy("Requested",(long)(Double.parseDouble( _rs.GetString("id"))));
						_qcaudittrail("QC Requested","QC " + _currstatus,_rs.GetString("id"));
				}
			}
			else
			{
				_policyactionsupdatestatusonpolicy("Requested",BA.ObjectToLongNumber(_fbtn.getTag()));
				_qcaudittrail("QC Requested","QC " + _currstatus,BA.ObjectToString(_fbtn.getTag()));
			}
			
			_cleardata();
			_refreshdata();
			
		break; }
		case 2: {
			long _groupproductid;
			try{
			  _groupproductid= (long)(Double.parseDouble( _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ));
			}catch(Exception e){
			 ba.setLastException(e); 
			_groupproductid=0;
			}
	
			String _actionbatchid;
		 try{		
			  _actionbatchid= _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){	
			 ba.setLastException(e); 	
			 _actionbatchid="";
			 }
				
			String _currstatus;
			  try{
			 _currstatus= _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = " + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){
			 ba.setLastException(e); 
				_currstatus="";
			 }
	
	    	if(_groupproductid>0)
			{
				// group product: update every policy of the same application batch
				SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?", Common.ArrayToList(new Object[]{_actionbatchid, BA.NumberToString(_groupproductid), BA.NumberToString(_csidcode)}));
				while (_rs.NextRow()) {
						_policyactionsupdatestatusonpolicy("Approved",(long)(Double.parseDouble( _rs.GetString("id"))));
						_qcaudittrail("QC Approved","QC " + _currstatus,_rs.GetString("id"));
					}
			}
			else
			{
				_policyactionsupdatestatusonpolicy("Approved",BA.ObjectToLongNumber(_fbtn.getTag()));
				_qcaudittrail("QC Approved","QC " + _currstatus,BA.ObjectToString(_fbtn.getTag()));
			}
			
			_cleardata();
			_refreshdata();
			
		break; }
		case 3: {
			long _groupproductid;
				try{
			  _groupproductid= (long)(Double.parseDouble( _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ));
			}catch(Exception e){
			 ba.setLastException(e); 
			_groupproductid=0;
			}
	
			String _actionbatchid;
		 try{		
			  _actionbatchid= _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){	
			 ba.setLastException(e); 	
			 _actionbatchid="";
			 }
				
			String _currstatus;
			  try{
			 _currstatus= _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = " + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){
			 ba.setLastException(e); 
				_currstatus="";
			 }
	
	    	if(_groupproductid>0)
			{
				// group product: update every policy of the same application batch
				SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?", Common.ArrayToList(new Object[]{_actionbatchid, BA.NumberToString(_groupproductid), BA.NumberToString(_csidcode)}));
				while (_rs.NextRow()) {
						_policyactionsupdatestatusonpolicy("Reverted",(long)(Double.parseDouble( _rs.GetString("id"))));
						_qcaudittrail("QC Reverted","QC " + _currstatus,_rs.GetString("id"));
					}
			}
			else
			{
				_policyactionsupdatestatusonpolicy("Reverted",BA.ObjectToLongNumber(_fbtn.getTag()));
				_qcaudittrail("QC Reverted","QC " + _currstatus,BA.ObjectToString(_fbtn.getTag()));
			}
			
			_cleardata();
			_refreshdata();
			
		break; }
		case 4: {
			long _groupproductid;
			try{
			  _groupproductid= (long)(Double.parseDouble( _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ));
			}catch(Exception e){
			 ba.setLastException(e); 
			_groupproductid=0;
			}
	
			String _actionbatchid;
		 try{		
			  _actionbatchid= _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id=" + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){	
			 ba.setLastException(e); 	
			 _actionbatchid="";
			 }
				
			String _currstatus;
			  try{
			 _currstatus= _main._sqdb.ExecQuerySingleResult("select QCStatus from clcustomerpolicies where id = " + BA.ObjectToString(_fbtn.getTag())) ;
			 }catch(Exception e){
			 ba.setLastException(e); 
				_currstatus="";
			 }
	
	    	if(_groupproductid>0)
			{
				// group product: update every policy of the same application batch
				SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId = ? and groupProductID = ? and customerID = ?", Common.ArrayToList(new Object[]{_actionbatchid, BA.NumberToString(_groupproductid), BA.NumberToString(_csidcode)}));
				while (_rs.NextRow()) {
						_policyactionsupdatestatusonpolicy("Rejected",(long)(Double.parseDouble( _rs.GetString("id"))));
						_qcaudittrail("QC Rejected","QC " + _currstatus,_rs.GetString("id"));
					}
			}
			else
			{
				_policyactionsupdatestatusonpolicy("Rejected",BA.ObjectToLongNumber(_fbtn.getTag()));
				_qcaudittrail("QC Rejected","QC " + _currstatus,BA.ObjectToString(_fbtn.getTag()));
			}
			
			_cleardata();
			_refreshdata();
				
		break; }
		case 5: {
			// A new view is created on each click and opened for the current customer and the
			// policy id in the Tag.
			frmpolicywizview _vw = new frmpolicywizview();
				if(!_vw.IsInitialized()) {
					_vw._initialize(ba,_main._mainform);
				}
			_vw._show(_csidcode,BA.ObjectToLongNumber(_fbtn.getTag()));
		break; }
		case 6: {
			frmpolicywizard _vw2 = new frmpolicywizard();
			if(!_vw2.IsInitialized()) {
				_vw2._initialize(ba,_main._mainform);
			}
			_vw2._show(_csidcode,BA.ObjectToLongNumber(_fbtn.getTag()));
		// The policy lines are repopulated after the wizard is shown for the current customer and
		// tagged policy.
		_poplinesclcustomerpolicies();
		break; }
		default:
		break;
		}
   
return "";
}
}
