package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Wraps ALPS server calls. The resumable subs here check clients, employers and
 * bank accounts by chaining the open, lookup, add and close calls together.
 */
public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * The organisation and branch codes are added to every employer, client and account request
     * made in this class.
     */
    public String _org_cd = "";
    public String _branch_cd = "";
    public String _uid = "";
    public String _pwd = "";
    public String _machine = "";
    public String _user_if = "";
    public String _integrator = "";
    public String _product = "";
    public String _version = "";
    public main _main = null;
    public functions _functions = null;

    /**
     * Looks up one client by id, then, inside one server session, makes sure the employer from the
     * client's category exists, makes sure the client exists, and closes the session. Each server
     * call is awaited, and states 45 to 50 store the reply before the check that follows.
     */
    public static class ResumableSub_CheckClient extends BA.ResumableSub {
        public ResumableSub_CheckClient(b4ja.example.mdallpsfunctions parent,long _clientid) {
            this.parent = parent;
            this._clientid = _clientid;
        }
        b4ja.example.mdallpsfunctions parent;
        long _clientid;
        anywheresoftware.b4a.objects.collections.Map _output = null;
        String _returnval = "";
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
        anywheresoftware.b4a.objects.collections.Map _result = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = 1;
                        _output = new anywheresoftware.b4a.objects.collections.Map();
                        _output.Initialize();
                        // The credential fields are read at this point into a fresh map for the
                        // open call, so they must be set on this instance before the sub starts.
                        _output.Put((Object)("uid"),(Object)(parent._uid));
                        _output.Put((Object)("pwd"),(Object)(parent._pwd));
                        _output.Put((Object)("machine"),(Object)(parent._machine));
                        _output.Put((Object)("user_if"),(Object)(parent._user_if));
                        _output.Put((Object)("integrator"),(Object)(parent._integrator));
                        _output.Put((Object)("product"),(Object)(parent._product));
                        _output.Put((Object)("version"),(Object)(parent._version));
                        _returnval = "Done";
                        _cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                        _cur = main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(_clientid));
                        break;

                    case 1:
                        // loop over the matching customers
                        this.state = 44;
                        if (_cur.NextRow()) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                        _rs = main._sqdb.ExecQuery("select * from clcustomercategory where id="+_cur.GetString("MasterGroup"));
                        break;

                    case 4:
                        // loop over the customer's category
                        this.state = 43;
                        if (_rs.NextRow()) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._openasi(_output));
                        // The state set just above is replaced. On resume, state 45 first stores
                        // the reply map from result[0] in _result and only then moves to 7.
                        // Without this step the check at state 7 would read a null or stale map.
                        this.state = 45;
                        return;

                    case 7:
                        this.state = 42;
                        // Only the reply code string "207" counts as success. Any other code goes
                        // to state 41, and closeasi is called only after a successful open. A
                        // reply without reply_cd makes this equals call throw, and nothing in this
                        // sub catches it.
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 9;
                        }
                        else {
                            this.state = 41;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        // The employer code comes from the customer's category row
                        // (DOEmployerCode), not from the customer row.
                        _result.Put((Object)("employer_cd"),(Object)(_rs.GetString("DOEmployerCode")));
                        _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                        _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getemployer(_result));
                        this.state = 46;
                        return;

                    case 10:
                        this.state = 21;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 12;
                        }
                        else {
                            this.state = 14;
                        }
                        break;

                    case 12:
                        this.state = 21;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335390",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335391","Employer in the system",0);
                        break;

                    case 14:
                        this.state = 15;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335393","Employer Not in the system",0);
                        // When the employer is missing, the category's Code is used as
                        // employer_desc, while CheckEmployer uses the name passed in.
                        _result.Put((Object)("employer_desc"),(Object)(_rs.GetString("Code")));
                        _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                        _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._addemployer(_result));
                        this.state = 47;
                        return;

                    case 15:
                        this.state = 20;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 17;
                        }
                        else {
                            this.state = 19;
                        }
                        break;

                    case 17:
                        this.state = 20;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335399",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335400","Employer in the system",0);
                        break;

                    case 19:
                        this.state = 20;
                        // A failed employer add is only logged. _returnval stays "Done", unlike in
                        // CheckEmployer, where a failed add returns the server's reply_str.
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335402","Employer Not in the system",0);
                        break;

                    case 20:
                        this.state = 21;
                        break;

                    // Reached after every employer outcome, including a failed add, so the client
                    // lookup always runs once the open succeeded. _result is replaced by each
                    // call's reply, which is why employer_cd, org_cd and branch_cd are set again
                    // here rather than relied on from earlier.
                    case 21:
                        this.state = 22;
                        _result.Put((Object)("employer_cd"),(Object)(_rs.GetString("DOEmployerCode")));
                        _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                        _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                        _result.Put((Object)("client_no"),(Object)(_cur.GetString("Code")));
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getclient(_result));
                        this.state = 48;
                        return;

                    case 22:
                        this.state = 33;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 24;
                        }
                        else {
                            this.state = 26;
                        }
                        break;

                    case 24:
                        this.state = 33;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335414",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335415","Customer in the system",0);
                        break;

                    case 26:
                        this.state = 27;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335417","Customer Not in the system",0);
                        _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                        _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                        _result.Put((Object)("client_no"),(Object)(_cur.GetString("Code")));
                        _result.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
                        _result.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
                        _result.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
                        _result.Put((Object)("employer_cd"),(Object)(_rs.GetString("DOEmployerCode")));
                        _result.Put((Object)("cell_tel_no"),(Object)(_cur.GetString("Phone1")));
                        // birth_dt is derived from IDNumber by three functions helpers applied
                        // inside out: calcdob, then onlydate, then formatdateforalps.
                        _result.Put((Object)("birth_dt"),(Object)(functions._formatdateforalps(functions._onlydate(functions._calcdob(_cur.GetString("IDNumber"))))));
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._addclient(_result));
                        this.state = 49;
                        return;

                    case 27:
                        this.state = 32;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 29;
                        }
                        else {
                            this.state = 31;
                        }
                        break;

                    case 29:
                        this.state = 32;
                        break;

                    case 31:
                        this.state = 32;
                        // Only a failed client add changes the result. A failed employer lookup or
                        // add still ends with "Done".
                        _returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
                        break;

                    case 32:
                        this.state = 33;
                        break;

                    // closeasi is called on every path where the open succeeded, whatever the
                    // employer and client calls returned.
                    case 33:
                        this.state = 34;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._closeasi(_result));
                        this.state = 50;
                        return;

                    case 34:
                        this.state = 39;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 36;
                        }
                        else {
                            this.state = 38;
                        }
                        break;

                    case 36:
                        this.state = 39;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328335436","User loggod out sucseesfully",0);
                        break;

                    case 38:
                        this.state = 39;
                        break;

                    case 39:
                        this.state = 42;
                        break;

                    case 41:
                        this.state = 42;
                        _returnval = "Could not Connect to Alps Server";
                        break;

                    case 42:
                        this.state = 43;
                        // This return sits inside both row loops, so only the first customer row
                        // and its first category row are ever processed. States 43 and 44 run only
                        // when a query yields no row.
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_returnval);
                        return;

                    case 43:
                        this.state = 44;
                        break;

                    case 44:
                        // With no matching customer or no category row, the sub completes with
                        // null rather than "Done", so callers must handle a null result.
                        this.state = -1;
                        break;

                    case 45:
                        this.state = 7;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 46:
                        this.state = 10;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 47:
                        this.state = 15;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 48:
                        this.state = 22;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 49:
                        this.state = 27;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 50:
                        this.state = 34;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    default:
                        break;
                }
            }
        }
    }
/**
 * Runs the sub synchronously up to its first WaitFor and hands back a wrapper. The caller waits
 * for its "complete" event, which delivers "Done", the server's reply_str, "Could not Connect to
 * Alps Server" or "Error".
 */
public Common.ResumableSubWrapper _checkemployer(String _employercode,String _employername,boolean _addifnothtere) throws Exception{
        ResumableSub_CheckEmployer rsub = new ResumableSub_CheckEmployer(this,_employercode,_employername,_addifnothtere);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Opens a session, looks up the employer by code, adds it under the given name if it is
     * missing, then closes the session. The whole sequence sits in a try region, so any exception
     * completes the sub with "Error".
     */
    public static class ResumableSub_CheckEmployer extends BA.ResumableSub {
        public ResumableSub_CheckEmployer(b4ja.example.mdallpsfunctions parent,String _employercode,String _employername,boolean _addifnothtere) {
            this.parent = parent;
            this._employercode = _employercode;
            this._employername = _employername;
            this._addifnothtere = _addifnothtere;
        }
        b4ja.example.mdallpsfunctions parent;
        String _employercode;
        String _employername;
        boolean _addifnothtere;
        String _returnval = "";
        anywheresoftware.b4a.objects.collections.Map _output = null;
        anywheresoftware.b4a.objects.collections.Map _result = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        case 1:
                            // enter the try block; errors continue at state 29
                            this.state = 30;
                            // catchState 29 opens the try region, and it stays set until the catch
                            // or the end is reached. The state 30 assigned just above marks the
                            // end of that region and is replaced at once by 3.
                            this.catchState = 29;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 29;
                            _returnval = "Done";
                            _output = new anywheresoftware.b4a.objects.collections.Map();
                            _output.Initialize();
                            _output.Put((Object)("uid"),(Object)(parent._uid));
                            _output.Put((Object)("pwd"),(Object)(parent._pwd));
                            _output.Put((Object)("machine"),(Object)(parent._machine));
                            _output.Put((Object)("user_if"),(Object)(parent._user_if));
                            _output.Put((Object)("integrator"),(Object)(parent._integrator));
                            _output.Put((Object)("product"),(Object)(parent._product));
                            _output.Put((Object)("version"),(Object)(parent._version));
                            anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._openasi(_output));
                            this.state = 31;
                            return;

                        case 4:
                            this.state = 27;
                            if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                                this.state = 6;
                            }
                            else {
                                this.state = 26;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            _result.Put((Object)("employer_cd"),(Object)(functions._checknull(_employercode,"All")));
                            _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                            _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                            anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getemployer(_result));
                            this.state = 32;
                            return;

                        case 7:
                            this.state = 18;
                            if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                                this.state = 9;
                            }
                            else {
                                this.state = 11;
                            }
                            break;

                        case 9:
                            this.state = 18;
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400921",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400922","Employer in the system",0);
                            break;

                        case 11:
                            this.state = 12;
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400924","Employer Not in the system",0);
                            // The caller's name becomes employer_desc for the add request.
                            _result.Put((Object)("employer_desc"),(Object)(_employername));
                            _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                            _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                            anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._addemployer(_result));
                            this.state = 33;
                            return;

                        case 12:
                            this.state = 17;
                            if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                                this.state = 14;
                            }
                            else {
                                this.state = 16;
                            }
                            break;

                        case 14:
                            this.state = 17;
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400930",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400931","Employer in the system",0);
                            break;

                        case 16:
                            this.state = 17;
                            // Here a failed employer add changes the returned text to the server's
                            // reply_str.
                            _returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
                            break;

                        case 17:
                            this.state = 18;
                            break;

                        case 18:
                            this.state = 19;
                            // closeasi runs after any employer outcome once the open succeeded.
                            anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._closeasi(_result));
                            this.state = 34;
                            return;

                        case 19:
                            this.state = 24;
                            if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                                this.state = 21;
                            }
                            else {
                                this.state = 23;
                            }
                            break;

                        case 21:
                            this.state = 24;
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400939","User loggod out sucseesfully",0);
                            break;

                        case 23:
                            this.state = 24;
                            break;

                        case 24:
                            this.state = 27;
                            break;

                        case 26:
                            this.state = 27;
                            // Reached only when the open reply is not "207", so no close call is
                            // made on this path.
                            _returnval = "Could not Connect to Alps Server";
                            break;

                        case 27:
                            this.state = 30;
                            // The normal path ends here. State 30 is set, but it does not run
                            // after this return, so "Error" is returned only from the catch.
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_returnval);
                            return;

                        case 29:
                            // catch block
                            this.state = 30;
                            // catchState is cleared before logging, so an error raised while
                            // logging is rethrown instead of looping back into this catch.
                            this.catchState = 0;
                            anywheresoftware.b4a.keywords.Common.LogImpl("3328400949",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
                            break;

                        case 30:
                            this.state = -1;
                            this.catchState = 0;
                            // Every path through the catch ends here. Any exception in the try
                            // region, including a reply map without reply_cd, completes the sub
                            // with "Error".
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"Error");
                            return;

                        case 31:
                            this.state = 4;
                            _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                            break;

                        case 32:
                            this.state = 7;
                            _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                            break;

                        case 33:
                            this.state = 12;
                            _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                            break;

                        case 34:
                            this.state = 19;
                            _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means the sub is outside any try region, so the exception
                    // goes back to whoever resumed it. Otherwise execution jumps to the catch
                    // state, with the exception kept for LastException.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
/**
 * Same start pattern as CheckEmployer. The sub completes with "Done", the server's reply_str on a
 * failed verification, "Could not Connect to Alps Server", or null when the client or its category
 * has no row.
 */
public Common.ResumableSubWrapper _checkvalidbankaccount(long _clientid) throws Exception{
        ResumableSub_CheckValidBankAccount rsub = new ResumableSub_CheckValidBankAccount(this,_clientid);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Reads one client's bank details and asks the server to verify the account within an open
     * session. Only the first customer row and its first category row are used, because the return
     * at state 32 sits inside both loops.
     */
    public static class ResumableSub_CheckValidBankAccount extends BA.ResumableSub {
        public ResumableSub_CheckValidBankAccount(b4ja.example.mdallpsfunctions parent,long _clientid) {
            this.parent = parent;
            this._clientid = _clientid;
        }
        b4ja.example.mdallpsfunctions parent;
        long _clientid;
        String _returnval = "";
        anywheresoftware.b4a.objects.collections.Map _output = null;
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
        anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
        anywheresoftware.b4a.objects.collections.Map _result = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = 1;
                        _returnval = "Done";
                        _output = new anywheresoftware.b4a.objects.collections.Map();
                        _output.Initialize();
                        _output.Put((Object)("uid"),(Object)(parent._uid));
                        _output.Put((Object)("pwd"),(Object)(parent._pwd));
                        _output.Put((Object)("machine"),(Object)(parent._machine));
                        _output.Put((Object)("user_if"),(Object)(parent._user_if));
                        _output.Put((Object)("integrator"),(Object)(parent._integrator));
                        _output.Put((Object)("product"),(Object)(parent._product));
                        _output.Put((Object)("version"),(Object)(parent._version));
                        _cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                        _cur = main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(_clientid));
                        break;

                    case 1:
                        // loop over the matching customers
                        this.state = 34;
                        if (_cur.NextRow()) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
                        _rs = main._sqdb.ExecQuery("select * from clcustomercategory where id="+_cur.GetString("MasterGroup"));
                        break;

                    case 4:
                        // loop over the customer's category
                        this.state = 33;
                        if (_rs.NextRow()) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._openasi(_output));
                        this.state = 35;
                        return;

                    case 7:
                        this.state = 32;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 9;
                        }
                        else {
                            this.state = 31;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        // The reply map from the open call is extended rather than replaced, so
                        // every key already in that reply is sent along with the verification
                        // request.
                        _result.Put((Object)("org_cd"),(Object)(parent._org_cd));
                        _result.Put((Object)("branch_cd"),(Object)(parent._branch_cd));
                        _result.Put((Object)("client_no"),(Object)(_cur.GetString("Code")));
                        _result.Put((Object)("id_no"),(Object)(_cur.GetString("IDNumber")));
                        _result.Put((Object)("first_name"),(Object)(_cur.GetString("FirstName")));
                        _result.Put((Object)("surname"),(Object)(_cur.GetString("Surname")));
                        break;

                    case 10:
                        // account type: Savings, Cheque or anything else
                        this.state = 17;
                        // Only the exact strings "Savings" and "Cheque" match. Any other aType,
                        // including different letter case, falls to the default branch.
                        switch (BA.switchObjectToInt(_cur.GetString("aType"),"Savings","Cheque")) {
                            case 0: {
                                this.state = 12;
                                break; }
                            case 1: {
                                this.state = 14;
                                break; }
                            default: {
                                this.state = 16;
                                break; }
                        }
                        break;

                    case 12:
                        this.state = 17;
                        _result.Put((Object)("account_type"),(Object)(0));
                        break;

                    case 14:
                        this.state = 17;
                        _result.Put((Object)("account_type"),(Object)(1));
                        break;

                    case 16:
                        this.state = 17;
                        // An unmatched account type is sent as 0, the same code as Savings, so it
                        // is never reported as an error here.
                        _result.Put((Object)("account_type"),(Object)(0));
                        break;

                    case 17:
                        this.state = 18;
                        // Account number and branch come from the customer row, while the category
                        // row is only required to exist for this path to run.
                        _result.Put((Object)("bank_acc_no"),(Object)(_cur.GetString("aNumber")));
                        _result.Put((Object)("bank_branch_cd"),(Object)(_cur.GetString("Branch")));
                        _result.Put((Object)("mode"),(Object)("Realtime"));
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._requestaccountverification(_result));
                        this.state = 36;
                        return;

                    case 18:
                        this.state = 23;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 20;
                        }
                        else {
                            this.state = 22;
                        }
                        break;

                    case 20:
                        this.state = 23;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328269874","User Bank Account Checks out",0);
                        break;

                    case 22:
                        this.state = 23;
                        // A failed verification returns the server's reply_str, but the session is
                        // still closed below.
                        _returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
                        break;

                    case 23:
                        this.state = 24;
                        // closeasi runs whether or not the verification passed, once the open
                        // succeeded.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._closeasi(_result));
                        this.state = 37;
                        return;

                    case 24:
                        this.state = 29;
                        if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) {
                            this.state = 26;
                        }
                        else {
                            this.state = 28;
                        }
                        break;

                    case 26:
                        this.state = 29;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3328269882","User loggod out sucseesfully",0);
                        break;

                    case 28:
                        this.state = 29;
                        break;

                    case 29:
                        this.state = 32;
                        break;

                    case 31:
                        this.state = 32;
                        // Reached only when the open reply is not "207", so no close call is made
                        // on this path.
                        _returnval = "Could not Connect to Alps Server";
                        break;

                    case 32:
                        this.state = 33;
                        // This return sits inside both loops, so later customer or category rows
                        // are never verified.
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_returnval);
                        return;

                    case 33:
                        this.state = 34;
                        break;

                    case 34:
                        this.state = -1;
                        break;

                    case 35:
                        this.state = 7;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 36:
                        this.state = 18;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    case 37:
                        this.state = 24;
                        _result = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        break;

                    default:
                        break;
                }
            }
        }
    }
/**
 * Starts the ID-number check and runs it up to its first wait. The result arrives with the
 * wrapper's "complete" event.
 */
public Common.ResumableSubWrapper _checkvalididnumber(String _id) throws Exception{
        ResumableSub_CheckValidIdNumber rsub = new ResumableSub_CheckValidIdNumber(this,_id);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
}
