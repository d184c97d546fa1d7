package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Resumable body of getPromissory. It looks up one debit order by _activedo, opens a session,
     * asks for the promissory status of its mandate, writes that status back to
     * clcustomerdebitorders, then closes the session. Each WaitFor returns from resume and
     * re-enters at the state set just before it, with the reply Map in result[0].
     */
    public static class ResumableSub_getPromissory extends BA.ResumableSub {

        public ResumableSub_getPromissory(b4ja.example.frmqcstatus parent,String _activedo) {
            this.parent = parent;
            this._activedo = _activedo;
        }
        b4ja.example.frmqcstatus parent;
        String _activedo;
        List _lst = null;
        Map _output = null;
        SQL.ResultSetWrapper _cur = null;
        Map _result = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _lst = new List();
                            _lst.Initialize();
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
                            _output.Put((Object)("branch_cd"),(Object)(parent._chosenallpsbranch));
                            _cur = new SQL.ResultSetWrapper();
                            _cur = parent._main._sqdb.ExecQuery2("SELECT\n  clcustomerdebitorders.*,\n  clcustomers.BankID,\n  clcustomers.Phone1,\n  clcustomers.aNumber,\n  clcustomers.Description,\n  clcustomers.Code,\n  clcustomers.IDNumber,\n  clcustomers.Phone1 AS expr1,\n  clcustomers.Branch,\n  clcustomers.aType,\n  clcustomers.countryofresidence,\n  clcustomers.FirstName,\n  clcustomers.EmployerName,\n  clcustomers.MasterGroup,\n  clcustomers.EmployerContactNumber,\n  clcustomers.Surname\nFROM clcustomerdebitorders\n  INNER JOIN clcustomers\n    ON clcustomerdebitorders.CustomerID = clcustomers.id\nWHERE clcustomerdebitorders.id = ?",_lst);
                            if (true) break;

                        case 1:
                            // If no debit order matches, the sub goes straight to the end state.
                            // No session is opened and no message is shown.
                            this.state = 44;
                            if (_cur.NextRow()) {
                                this.state = 3;
                            }
                            if (true) break;

                        case 3:
                            this.state = 4;
                            Common.WaitFor("complete", ba, this, (java.lang.Object)(parent._main._alp._openasi(_output)));
                            this.state = 45;
                            return;
                        case 45:
                            this.state = 4;
                            _result = (Map) result[0];
                            if (true) break;

                        case 4:
                            this.state = 43;
                            // 207 is the only open reply code that continues to the status
                            // request; any other code goes to state 38.
                            if ((_result.Get((Object)("reply_cd"))).equals("207")) {
                                this.state = 6;
                            }else {
                            this.state = 38;
                        }if (true) break;

                        case 6:
                            this.state = 7;
                            // The same Map is reused. Clearing it drops the login fields, so the
                            // close call at state 30 receives guid, org_cd, branch_cd and
                            // promissory_id instead of the credentials.
                            _output.Clear();
                            _output.Put((Object)("guid"),(Object)(_result.Get((Object)("guid"))));
                            _output.Put((Object)("org_cd"),(Object)(parent._main._alp._org_cd));
                            // The branch sent here comes from the open reply, not from
                            // _chosenallpsbranch, which was used to open the session.
                            _output.Put((Object)("branch_cd"),(Object)(_result.Get((Object)("branch"))));
                            // A null mandateid is sent as an empty string.
                            _output.Put((Object)("promissory_id"),(Object)(parent._functions._checknull(_cur.GetString("mandateid"),"")));
                            Common.WaitFor("complete", ba, this, (java.lang.Object)(parent._main._alp._getpromissory(_output)));
                            this.state = 46;
                            return;
                        case 46:
                            this.state = 7;
                            _result = (Map) result[0];
                            if (true) break;

                        case 7:
                            this.state = 10;
                            // The info form is created on first use and then reused across calls.
                            if (parent._main._fm_info.IsInitialized()==Common.False) {
                                this.state = 9;
                            }if (true) break;

                        case 9:
                            this.state = 10;
                            parent._main._fm_info._initialize(ba,parent._main._mainform);
                            if (true) break;

                        case 10:
                            this.state = 11;
                            parent._main._fm_info._show("Retrieving Mandate Status",(long) (180));
                            if (true) break;

                        case 11:
                            this.state = 30;
                            // From here on, an exception jumps to state 29 instead of leaving the
                            // sub, because the catch block below only rethrows when catchState is
                            // 0.
                            this.catchState = 29;
                            this.state = 13;
                            if (true) break;

                        case 13:
                            this.state = 14;
                            this.catchState = 29;
                            if (true) break;

                        case 14:
                            this.state = 27;
                            // SUBMITTED and WAIT_DEBTR both lead to the unchanged message and
                            // write nothing to the database. Any other status text falls to the
                            // default failure message.
                            switch (BA.switchObjectToInt(_result.Get((Object)("status")),"PENDING","SUBMITTED","WAIT_DEBTR","ACTIVE","PRECREATED","INVALID")) {
                                case 0:
                                    this.state = 16;
                                    break;
                                case 1:
                                    this.state = 18;
                                    break;
                                case 2:
                                    this.state = 18;
                                    break;
                                case 3:
                                    this.state = 20;
                                    break;
                                case 4:
                                    this.state = 22;
                                    break;
                                case 5:
                                    this.state = 24;
                                    break;
                                default:
                                    this.state = 26;
                                    break;
                            }
                            if (true) break;

                        case 16:
                            this.state = 27;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add((Object)("Pending"));
                            _lst.Add((Object)("Pending"));
                            _lst.Add((Object)(parent._main._csuserid));
                            _lst.Add((Object)(_activedo));
                            // The dosupplier filter leaves rows of other suppliers untouched even
                            // when their id matches. The same text is stored in both mandatestatus
                            // and CurrentStatus.
                            parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=?,DOActivaedUserid=? WHERE id=? and dosupplier = 'Allps';",_lst);
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate is in Pending status." + "\n" + "Initialised Date: " + _cur.GetString("F_Date")+ "\n" + "Cycle Date: " + _cur.GetString("FirstInstalmentdate")+ "\n" + "reference number: " + _cur.GetString("mandateid")+ "/" + _cur.GetString("id")));
                            parent._main._fm_info._updatecolor("Green");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 18:
                            this.state = 27;
                            parent._main._fm_info._updatetext("The Mandate is unchanged");
                            parent._main._fm_info._updatecolor("Orange");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 20:
                            this.state = 27;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add((Object)("Active"));
                            _lst.Add((Object)("Active"));
                            _lst.Add((Object)(parent._main._csuserid));
                            _lst.Add((Object)(_activedo));
                            // Only the ACTIVE branch stamps DateActivated, using the database's
                            // now().
                            parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=?,DOActivaedUserid=?,DateActivated=now() WHERE id=? and dosupplier = 'Allps';",_lst);
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate was Accepted and Activated!" + "\n" + "Initialised Date: " + _cur.GetString("F_Date")+ "\n" + "Cycle Date: " + _cur.GetString("FirstInstalmentdate")+ "\n" + "reference number: " + _cur.GetString("mandateid")+ "/" + _cur.GetString("id")));
                            parent._main._fm_info._updatecolor("Green");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 22:
                            this.state = 27;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add((Object)("PRECREATE"));
                            _lst.Add((Object)("PRECREATE"));
                            _lst.Add((Object)(parent._main._csuserid));
                            _lst.Add((Object)(_activedo));
                            parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=?,DOActivaedUserid=? WHERE id=? and dosupplier = 'Allps';",_lst);
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate status is Pre-Created!" + "\n" + "Mandate ID: " + _cur.GetString("mandateid")));
                            parent._main._fm_info._updatecolor("Orange");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 24:
                            this.state = 27;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add((Object)("No Responce"));
                            _lst.Add((Object)(_activedo));
                            // This update has no dosupplier filter and changes only mandatestatus.
                            // CurrentStatus and DOActivaedUserid keep their previous values.
                            parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=? WHERE id=?;",_lst);
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate is Invalid!"));
                            parent._main._fm_info._updatecolor("Red");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 26:
                            this.state = 27;
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate Status retrieve has failed, reason: " + BA.ObjectToString(_result.Get((Object)("reply_str")))));
                            parent._main._fm_info._updatecolor("Red");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 27:
                            this.state = 30;
                            // The list is refreshed after every status branch but not after an
                            // exception, since state 29 goes straight to state 30.
                            parent._popdebitorders();
                            if (true) break;

                        case 29:
                            this.state = 30;
                            // catchState is reset first, so a failure while showing this error
                            // propagates instead of coming back here.
                            this.catchState = 0;
                            // reply_str is read from the getPromissory reply, because that is the
                            // last result stored.
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate Status retrieve has failed, reason: " + BA.ObjectToString(_result.Get((Object)("reply_str")))));
                            parent._main._fm_info._updatecolor("Red");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 30:
                            this.state = 31;
                            this.catchState = 0;
                            // The session is closed whether the status branch finished or threw.
                            // It is skipped only when the open reply was not 207.
                            Common.WaitFor("complete", ba, this, (java.lang.Object)(parent._main._alp._closeasi(_output)));
                            this.state = 47;
                            return;
                        case 47:
                            this.state = 31;
                            _result = (Map) result[0];
                            if (true) break;

                        case 31:
                            this.state = 36;
                            // The close reply only decides what is logged; the form and the
                            // database are not changed here.
                            if ((parent._functions._checkempty(BA.ObjectToString(_result.Get((Object)("reply_cd"))),"")).equals("207")) {
                                this.state = 33;
                            }else {
                            this.state = 35;
                        }if (true) break;

                        case 33:
                            this.state = 36;
                            Common.LogImpl("3219742337","User logged out sucseesfully",0);
                            if (true) break;

                        case 35:
                            this.state = 36;
                            // The whole reply Map is logged when the close reply is not 207.
                            Common.LogImpl("3219742339",BA.ObjectToString(_result),0);
                            if (true) break;

                        case 36:
                            this.state = 43;
                            if (true) break;

                        // The open failed. The form is shown only to report reply_str from the
                        // open reply. No row is changed and no close is sent.
                        case 38:
                            this.state = 39;
                            if (true) break;

                        case 39:
                            this.state = 42;
                            if (parent._main._fm_info.IsInitialized()==Common.False) {
                                this.state = 41;
                            }if (true) break;

                        case 41:
                            this.state = 42;
                            parent._main._fm_info._initialize(ba,parent._main._mainform);
                            if (true) break;

                        case 42:
                            this.state = 43;
                            parent._main._fm_info._show("Retrieving Mandate Status",(long) (180));
                            parent._main._fm_info._updatetext(BA.ObjectToString("The Mandate Status retrieve has failed, reason: " + BA.ObjectToString(_result.Get((Object)("reply_str")))));
                            parent._main._fm_info._updatecolor("Red");
                            parent._main._fm_info._canclosetheform();
                            if (true) break;

                        case 43:
                            this.state = 44;
                            if (true) break;

                        case 44:
                            this.state = -1;
                            if (true) break;

                        default:
                            if (true) break;
                    }
                } catch (Exception e) {
                    // errors inside the status block jump to the catch state; elsewhere they propagate
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // The loop continues at the catch state on its next pass. The exception is
                    // stored so that LastException can read it there.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
    public Common __c = null;
    public long _csidcode = 0;
    /**
     * This flag gates the duplicate ID check in _idnumber_textchanged.
     */
    public boolean _recinsert = false;
    /**
     * This is the branch code sent when opening the session in getPromissory.
     */
    public String _chosenallpsbranch = "";
    public main _main = null;
    public functions _functions = null;
    /**
     * The check only runs once _text1 is longer than 12 characters and _recinsert is set; _text2
     * is not read. The method always returns an empty string.
     */
    public String _idnumber_textchanged(String _text2,String _text1) throws Exception{
        try {
            if (_text1.length()>12 && _recinsert==__c.True) {
                try {
                    List _args = new List();
                    _args.Initialize();
                    _args.Add((Object)(_text1));
                    // The id text is parsed as a double and truncated, so "15" and "15.0" both
                    // give 15. If the query or the parse throws, _csidcode keeps its old value, no
                    // dialog appears, and the error is only logged.
                    _csidcode = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomers where idnumber like ?",_args));
                    frmdialog _frmdialog = new b4ja.example.frmdialog();
                    _frmdialog._initialize(ba,_main._mainform,"Error!","This IDNumber is already in the Database, changing to Client with this ID Number!","");
                    _frmdialog._show();
                    // This call runs only after the lookup succeeded and the dialog was shown.
                    _ccpopselected();
                } catch (Exception e) {
					ba.setLastException(e);__c.LogImpl("3218234895",BA.ObjectToString(__c.LastException(ba)),0);
                }
            }
        } catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3218234901",BA.ObjectToString(__c.LastException(ba)),0);
        }
        return "";
    }
}
