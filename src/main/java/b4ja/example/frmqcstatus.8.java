package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Form state for the QC status screen. The _cleardata method resets every field below to empty or
 * zero so the next customer's data never mixes with the previous one's.
 */
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _chosenallpsbranch = "";
    public long _mastergroupid = 0L;
    public long _bankid = 0L;
    public TextInputControlWrapper.TextFieldWrapper _code = null;
    public TextInputControlWrapper.TextFieldWrapper _firstname = null;
    public TextInputControlWrapper.TextFieldWrapper _surname = null;
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _mastergroup = null;
    public TextInputControlWrapper.TextFieldWrapper _statuscode = null;
    public TextInputControlWrapper.TextFieldWrapper _phone1 = null;
    public TextInputControlWrapper.TextFieldWrapper _bank = null;
    public TextInputControlWrapper.TextFieldWrapper _branch = null;
    public TextInputControlWrapper.TextFieldWrapper _anumber = null;
    public ComboBoxWrapper _atype = null;
    public TextInputControlWrapper.TextFieldWrapper _creditlimit = null;
    public TextInputControlWrapper.TextFieldWrapper _description = null;
    public TableViewWrapper _clcustomerpolicies = null;
    public TextInputControlWrapper.TextFieldWrapper _add1 = null;
    public TextInputControlWrapper.TextFieldWrapper _add2 = null;
    public TextInputControlWrapper.TextFieldWrapper _add3 = null;
    public TextInputControlWrapper.TextFieldWrapper _add4 = null;
    public TextInputControlWrapper.TextFieldWrapper _employername = null;
    public TextInputControlWrapper.TextFieldWrapper _employercontactnumber = null;
    public ComboBoxWrapper _preferedcomsmethod = null;
    public TextInputControlWrapper.TextFieldWrapper _emailaddress = null;
    public TextInputControlWrapper.TextFieldWrapper _employeerefnumber = null;
    public TableViewWrapper _clcustomeravschecks = null;
    public TableViewWrapper _clduediligence = null;
    public TableViewWrapper _tbldebitorders = null;
    public TableViewWrapper _tbldocs = null;
    public TableViewWrapper _clcustomercoms = null;
    public TableViewWrapper _tblnotes = null;
    public TableViewWrapper _tblqcnotes = null;
    public main _main = null;
    public functions _functions = null;

    /**
     * Resets every input, tag, id and table on the form and returns an empty string. A missing
     * Empty.png shows an error form but does not stop the clearing.
     */
    public String _cleardata() throws Exception {
        _clcustomerpolicies.getItems().Clear();
        _code.setText("");
        _code.setTag("");
        _description.setText("");
        _description.setTag("");
        ImageViewWrapper.ImageWrapper emptyImage = new ImageViewWrapper.ImageWrapper();
        try {
            // Only checks that the placeholder image is present in the app folder
            emptyImage.Initialize(File.getDirApp(), "Empty.png");
        } catch (Exception e) {
            // Keeps the exception so LastException can include it in the log line below.
            this.ba.setLastException(e);
            Common.LogImpl("3216530955","Could not find empty.png! "+BA.ObjectToString(Common.LastException(this.ba)),0);
            frmerror errorForm = new frmerror();
            errorForm._initialize(this.ba, main._mainform, "Error",
                    "Could not find required file Empty.png in BOClient folder, please contact support", "OOPS!");
            errorForm._show();
        }
        _idnumber.setText("");
        _idnumber.setTag("");
        _surname.setText("");
        _surname.setTag("");
        _firstname.setText("");
        _firstname.setTag("");
        _mastergroup.setText("");
        // The id is reset together with the text so a stale master group id is never saved against
        // a blank field.
        _mastergroupid = 0L;
        _mastergroup.setTag("");
        _phone1.setText("");
        _phone1.setTag("");
        _bank.setText("");
        _branch.setText("");
        _anumber.setText("");
        _atype.setValue("");
        _creditlimit.setText("");
        _bank.setTag("");
        _branch.setTag("");
        _anumber.setTag("");
        _atype.setTag("");
        _creditlimit.setTag("");
        // Resets the bank id with the bank text and tag for the same reason.
        _bankid = 0L;
        _add1.setText("");
        _add2.setText("");
        _add3.setText("");
        _add4.setText("");
        _employername.setText("");
        _employercontactnumber.setText("");
        _add1.setTag("");
        _add2.setTag("");
        _add3.setTag("");
        _add4.setTag("");
        _employername.setTag("");
        _employercontactnumber.setTag("");
        _preferedcomsmethod.setTag("");
        // Preferred communication method falls back to SMS rather than blank.
        _preferedcomsmethod.setValue("SMS");
        _emailaddress.setText("");
        _emailaddress.setTag("");
        _employeerefnumber.setText("");
        _employeerefnumber.setTag("");
        _tbldebitorders.getItems().Clear();
        _tbldocs.getItems().Clear();
        _tblnotes.getItems().Clear();
        _tblqcnotes.getItems().Clear();
        _clcustomercoms.getItems().Clear();
        _clcustomerpolicies.getItems().Clear();
        _clcustomeravschecks.getItems().Clear();
        _clduediligence.getItems().Clear();
        _statuscode.setText("");
        _statuscode.setTag("");
        return "";
    }

    /**
     * Returns to the caller as soon as the sub first waits on a reply. The outcome arrives later
     * through the info form and _popdebitorders, not through this method.
     */
    public void _converttt1tormsallps(String _activedo) throws Exception {
        new ResumableSub_ConvertTT1toRMSAllps(this, _activedo).resume(ba, null);
    }

    // Activates the Allps mandate of the given debit order and records the outcome.
    public static class ResumableSub_ConvertTT1toRMSAllps extends BA.ResumableSub {
		/**
		 * Every local of the sub lives in a field so its value survives each suspension.
		 */
		public ResumableSub_ConvertTT1toRMSAllps(b4ja.example.frmqcstatus parent,String _activedo) {
			this.parent = parent;
			this._activedo = _activedo;
		}
		b4ja.example.frmqcstatus parent;
		String _activedo;
		boolean _allthingsaregood = false;
		String _failreason = "";
		List _lst = null;
		Map _output = null;
		SQL.ResultSetWrapper _cur = null;
		Map _result = null;
		int _i = 0;
		int step25;
		int limit25;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        // State 59 is overwritten straight away. What matters is catchState 52:
                        // any exception from here on runs the close-session error path.
                        this.state = 59;
                        this.catchState = 52;
                        this.state = 3;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        this.catchState = 52;
                        // Nothing below sets this to false, so the success branch at state 21 is
                        // always the one taken.
                        _allthingsaregood = true;
                        _failreason = "";
                        if (true) break;

                    case 4:
                        this.state = 9;
                        // The shared info form is initialised only on first use.
                        if (!parent._main._fm_info.IsInitialized()) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        parent._main._fm_info._initialize(ba,parent._main._mainform);
                        if (true) break;

                    case 9:
                        this.state = 10;
                        parent._main._fm_info._show("Activating the Mandate",180L);
                        _lst = new List();
                        _lst.Initialize();
                        // Holds the single bind value for the id placeholder in the query.
                        _lst.Add((Object)(_activedo));
                        _output = new Map();
                        _output.Initialize();
                        _output.Put((Object)("uid"),(Object)(parent._main._alp._uid));
                        _output.Put((Object)("pwd"),(Object)(parent._main._alp._pwd));
                        _output.Put((Object)("machine"),(Object)(parent._main._alp._machine));
                        _output.Put((Object)("user_if"),(Object)(parent._main._alp._user_if));
                        _output.Put((Object)("integrator"),(Object)(parent._main._alp._integrator));
                        _output.Put((Object)("product"),(Object)(parent._main._alp._product));
                        _output.Put((Object)("version"),(Object)(parent._main._alp._version));
                        _output.Put((Object)("org_cd"),(Object)(parent._main._alp._org_cd));
                        // Branch code comes from this form's chosen branch, not from the stored
                        // credentials.
                        _output.Put((Object)("branch_cd"),(Object)(parent._chosenallpsbranch));
                        _cur = new SQL.ResultSetWrapper();
                        _cur = parent._main._sqdb.ExecQuery2("SELECT\n  clcustomerdebitorders.*,\n  clcustomers.BankID,\n  clcustomers.Phone1,\n  clcustomers.aNumber,\n  clcustomers.Description,\n  clcustomers.Code,\n  clcustomers.IDNumber,\n  clcustomers.Phone1 AS expr1,\n  clcustomers.Branch,\n  clcustomers.aType,\n  clcustomers.countryofresidence,\n  clcustomers.FirstName,\n  clcustomers.EmployerName,\n  clcustomers.MasterGroup,\n  clcustomers.EmployerContactNumber,\n  clcustomers.Surname\nFROM clcustomerdebitorders\n  INNER JOIN clcustomers\n    ON clcustomerdebitorders.CustomerID = clcustomers.id\nWHERE clcustomerdebitorders.id = ?"
                        		,_lst);
                        if (true) break;

                    case 10:
                        this.state = 50;
                        // If no debit order row matches, no session is opened. Control goes
                        // straight to state 59, which still reports and refreshes.
                        if (_cur.NextRow()) {
                            this.state = 12;
                        }
                        if (true) break;

                    case 12:
                        this.state = 13;
                        // Opens the remote session. Execution resumes at state 60 with the reply
                        // map.
                        Common.WaitFor("complete", ba, this, (Object)(parent._main._alp._openasi(_output)));
                        this.state = 60;
                        return;
                    case 60:
                        this.state = 13;
                        _result = (Map) result[0];
                        if (true) break;

                    case 13:
                        this.state = 49;
                        // Only reply code "207" counts as a successful open. If reply_cd is
                        // missing, this throws, and the exception lands in the error path at 52.
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 15;
                        }
                        else {
                            this.state = 48;
                        }
                        if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        // copy every reply value into the request map
                        this.state = 19;
                        step25 = 1;
                        // The limit is inclusive. For example, a reply of size 3 copies indices 0,
                        // 1 and 2, and an empty reply copies nothing.
                        limit25 = (int) (_result.getSize()-1);
                        _i = (int) (0) ;
                        this.state = 61;
                        if (true) break;

                    case 61:
                        this.state = 19;
                        if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 18;
                        if (true) break;

                    case 62:
                        this.state = 61;
                        _i = _i + step25 ;
                        if (true) break;

                    case 18:
                        this.state = 62;
                        // Reply keys overwrite request keys of the same name. Values returned by
                        // the open call are therefore sent with the register and close calls.
                        _output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
                        if (true) break;

                    case 19:
                        this.state = 46;
                        if (_allthingsaregood) {
                            this.state = 21;
                        }
                        else {
                            this.state = 39;
                        }
                        if (true) break;

                    case 21:
                        this.state = 22;
                        // A null mandateid is sent as an empty promissory_id.
                        _output.Put((Object)("promissory_id"),(Object)(parent._functions._checknull(_cur.GetString("mandateid"),"")));
                        Common.WaitFor("complete", ba, this, (Object)(parent._main._alp._registermandate(_output)));
                        this.state = 63;
                        return;
                    case 63:
                        this.state = 22;
                        _result = (Map) result[0];
                        if (true) break;

                    case 22:
                        this.state = 31;
                        // The reply code is matched against both numeric codes and words. Indices
                        // 0–1 mean rejected, 2–3 accepted and 4–5 not authorised. Any other reply
                        // only reports a failure and leaves the database row unchanged.
                        switch (BA.switchObjectToInt(_result.Get((Object)("reply_cd")),"6016","Rejected","207","Accepted","6020","Not Authorized")) {
                            case 0: 
                            case 1: {
                                this.state = 24;
                                break;
                            }
                            case 2: 
                            case 3: {
                                this.state = 26;
                                break;
                            }
                            case 4: 
                            case 5: {
                                this.state = 28;
                                break;
                            }
                            default: {
                                this.state = 30;
                                break;
                            }
                        }
                        if (true) break;

                    case 24:
                        this.state = 31;
                        _lst = new List();
                        _lst.Initialize();
                        _lst.Add((Object)("Rejected"));
                        _lst.Add((Object)("Rejected"));
                        _lst.Add((Object)(_activedo));
                        // Bind order: mandatestatus, CurrentStatus, then the debit order id.
                        parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=? WHERE id=?;",_lst);
                        parent._main._fm_info._updatetext("The Mandate Activation was rejected, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 26:
                        this.state = 31;
                        _lst = new List();
                        _lst.Initialize();
                        _lst.Add((Object)("RMSSubmitted"));
                        _lst.Add((Object)("Pending"));
                        // Records which user activated the mandate.
                        _lst.Add((Object)(parent._main._csuserid));
                        _lst.Add((Object)(_activedo));
                        // This update matches only rows whose supplier is 'Allps'. For any other
                        // supplier nothing changes, although acceptance is still shown. The
                        // activation date comes from the database clock.
                        parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=?,DOActivaedUserid=?,DateActivated=now() WHERE id=? and dosupplier = 'Allps';",_lst);
                        parent._main._fm_info._updatetext("The Mandate was Accepted and Activated! Mandate ID is: "+BA.ObjectToString(_result.Get((Object)("promissory_id"))));
                        parent._main._fm_info._updatecolor("Green");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 28:
                        this.state = 31;
                        _lst = new List();
                        _lst.Initialize();
                        // A not-authorised mandate keeps its own mandatestatus, but its
                        // CurrentStatus becomes Rejected.
                        _lst.Add((Object)("Not Authorized"));
                        _lst.Add((Object)("Rejected"));
                        _lst.Add((Object)(_activedo));
                        parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=? WHERE id=?;",_lst);
                        parent._main._fm_info._updatetext("The Mandate Activation was not Authorised, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 30:
                        this.state = 31;
                        parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 31:
                        this.state = 32;
                        // The session is closed after every register outcome. The close reply is
                        // only logged and never changes the status shown.
                        Common.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
                        this.state = 64;
                        return;
                    case 64:
                        this.state = 32;
                        _result = (Map) result[0];
                        if (true) break;

                    case 32:
                        this.state = 37;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 34;
                        }
                        else {
                            this.state = 36;
                        }
                        if (true) break;

                    case 34:
                        this.state = 37;
                        Common.LogImpl("3221118616","User logged out sucseesfully",0);
                        if (true) break;

                    case 36:
                        this.state = 37;
                        if (true) break;

                    case 37:
                        this.state = 46;
                        if (true) break;

                    case 39:
                        this.state = 40;
                        // The session is closed before _failreason is reported.
                        Common.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
                        this.state = 65;
                        return;
                    case 65:
                        this.state = 40;
                        _result = (Map) result[0];
                        if (true) break;

                    case 40:
                        this.state = 45;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 42;
                        }
                        else {
                            this.state = 44;
                        }
                        if (true) break;

                    case 42:
                        this.state = 45;
                        Common.LogImpl("3221118624","User logged out sucseesfully",0);
                        if (true) break;

                    case 44:
                        this.state = 45;
                        if (true) break;

                    case 45:
                        this.state = 46;
                        // _failreason stays empty unless set before this point.
                        parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+_failreason);
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 46:
                        this.state = 49;
                        if (true) break;

                    case 48:
                        this.state = 49;
                        // An open that did not return "207" ends here. No register call is made
                        // and no close is sent.
                        parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 49:
                        this.state = 50;
                        if (true) break;

                    case 50:
                        this.state = 59;
                        if (true) break;

                    case 52:
                        // error path: close the session, then report an unknown failure
                        this.state = 53;
                        // catchState is cleared first, so an exception during this close is
                        // rethrown instead of re-entering state 52 endlessly.
                        this.catchState = 0;
                        Common.WaitFor("complete", ba, this, (Object)(parent._main._alp._closeasi(_output)));
                        this.state = 66;
                        return;
                    case 66:
                        this.state = 53;
                        _result = (Map) result[0];
                        if (true) break;

                    case 53:
                        this.state = 58;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 55;
                        }
                        else {
                            this.state = 57;
                        }
                        if (true) break;

                    case 55:
                        this.state = 58;
                        Common.LogImpl("3221118647","User logged out sucseesfully",0);
                        if (true) break;

                    case 57:
                        this.state = 58;
                        if (true) break;

                    case 58:
                        this.state = 59;
                        // LastException holds the exception stored by the catch block below.
                        Common.LogImpl("3221118651",BA.ObjectToString(Common.LastException(ba)),0);
                        // The reason stays "Unknown" even when the close call succeeds.
                        parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: Unknown");
                        parent._main._fm_info._updatecolor("Red");
                        parent._main._fm_info._canclosetheform();
                        if (true) break;

                    case 59:
                        this.state = -1;
                        // From here on, exceptions go to the caller.
                        this.catchState = 0;
                        // Runs on every path, including when no row is found. It sends whatever
                        // text the info form ends with, together with the customer's ID number.
                        parent._functions._sendmetheresultsofthecall(_activedo,"Convert TT1 to RMS",parent._main._fm_info._gettext(),parent._idnumber.getText());
                        // Reloads the debit orders so the new status is visible.
                        parent._popdebitorders();
                        if (true) break;

                    default:
                        if (true) break;
                }
                } catch (Exception e) {
                    // An exception with no catch state set leaves the sub.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // Continue at the catch state on the next loop pass.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
	}

    public void _converttt1tormsnupay(String _activedo) throws Exception {
        new ResumableSub_ConvertTT1toRMSNupay(this, _activedo).resume(ba, null);
    }
}
