package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;

/**
 * Holds the session settings sent with every request. Each public method starts a resumable sub
 * and returns a wrapper that callers wait on for "complete".
 */
public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public JFX _fx = null;
    public String _allpswebservices = "";
    public String _allpslocalservices = "";
    public String _org_cd = "";
    public String _branch_cd = "";
    public String _uid = "";
    public String _pwd = "";
    public String _machine = "";
    public String _user_if = "";
    public String _integrator = "";
    public String _product = "";
    public String _version = "";
    public String _guid = "";
    public String _downloadfolder = "";
    public main _main = null;
    public functions _functions = null;

    // Opens a session, validates an RSA ID number and closes the session again.
    public static class ResumableSub_CheckValidIdNumber extends BA.ResumableSub {
        mdallpsfunctions parent;
        String _idnumber;

        public ResumableSub_CheckValidIdNumber(mdallpsfunctions parent, String idNumber) {
            this.parent = parent;
            _idnumber = idNumber;
        }

        Map _output = null;
        String _returnval = "";
        Map _result = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _output = new Map();
                        _output.Initialize();
                        _returnval = "Done";
                        _output.Put("uid", parent._uid);
                        _output.Put("pwd", parent._pwd);
                        _output.Put("machine", parent._machine);
                        _output.Put("user_if", parent._user_if);
                        _output.Put("integrator", parent._integrator);
                        _output.Put("product", parent._product);
                        _output.Put("version", parent._version);
                        // The state set after WaitFor is where the next resume enters. That state
                        // copies result[0] into _result and then moves on to the state set before
                        // WaitFor. The same pattern is used at every wait in this file.
                        Common.WaitFor("complete", ba, this, parent._openasi(_output));
                        state = 19;
                        return;
                    case 1:
                        state = 18;
                        // reply_cd must be the string "207" for the session to count as opened.
                        // Any other value is reported as a connection failure.
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 3;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 3:
                        state = 4;
                        // The validation request reuses the open reply map, so whatever open
                        // returned, such as a guid, travels with rsa_id.
                        _result.Put("rsa_id", _idnumber);
                        Common.WaitFor("complete", ba, this, parent._validatersaid(_result));
                        state = 20;
                        return;
                    case 4:
                        state = 9;
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 9;
                        // On success the reply is only logged, and _returnval stays "Done".
                        Common.LogImpl("3328466451", BA.ObjectToString(_result.Get("reply_str")), 0);
                        continue;
                    case 8:
                        state = 9;
                        // On failure the server's reply_str becomes the return value.
                        _returnval = BA.ObjectToString(_result.Get("reply_str"));
                        continue;
                    case 9:
                        state = 10;
                        // Close is given the validation reply map. Its outcome is not used: both
                        // branches below lead to the same return.
                        Common.WaitFor("complete", ba, this, parent._closeasi(_result));
                        state = 21;
                        return;
                    case 10:
                        state = 15;
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 12;
                            continue;
                        }
                        state = 14;
                        continue;
                    case 12:
                        state = 15;
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        state = 18;
                        continue;
                    case 17:
                        state = 18;
                        // Only a failed open gives this message. A failed validation returns
                        // reply_str instead.
                        _returnval = "Could not Connect to Alps Server";
                        continue;
                    case 18:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _returnval);
                        return;
                    case 19:
                        state = 1;
                        _result = (Map) result[0];
                        continue;
                    case 20:
                        state = 4;
                        _result = (Map) result[0];
                        continue;
                    case 21:
                        state = 10;
                        _result = (Map) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * The credential and machine fields start empty here. They are copied as they stand into each
     * open request map.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _allpswebservices = "https://ws.payments.example/allpsws/allps.asmx";
        _allpslocalservices = "http://localhost:48966/soap";
        _org_cd = "";
        _branch_cd = "";
        _uid = "";
        _pwd = "";
        _machine = "";
        _user_if = "allps-ws";
        _integrator = "SampleIntegrator";
        _product = "SampleProduct";
        _version = "0.9.28";
        _guid = "";
        _downloadfolder = "/uploads/";
        return "";
    }

    /**
     * CloseAsi returns the map it was given. A caller that checks reply_cd after closing therefore
     * reads the reply_cd of the map it passed in, not one from a close reply.
     */
    public Common.ResumableSubWrapper _closeasi(Map output) throws Exception {
        ResumableSub_CloseAsi closeAsi = new ResumableSub_CloseAsi(this, output);
        // This runs the sub synchronously up to its first wait or return, before the wrapper is
        // handed back.
        closeAsi.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), closeAsi);
    }

    public static class ResumableSub_CloseAsi extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_CloseAsi(mdallpsfunctions parent, Map output) {
            this.parent = parent;
            _output = output;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                // Returns the input map right away; the states below are never reached.
                                state = 1;
                                Common.ReturnFromResumableSub(this, _output);
                                return;
                            case 1:
                                state = 10;
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 9;
                                _xml = "<methods>\n<CloseAsi>\n<guid>"
                                        + Common.SmartStringFormatter("", _output.Get("guid"))
                                        + "</guid>\n</CloseAsi>\n</methods>";
                                Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "CloseAsi"));
                                state = 11;
                                return;
                            case 4:
                                state = 7;
                                // An empty reply skips parsing and ends through state -1, which
                                // also returns null.
                                if (!_result.equals("")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _x2m = new xml2map();
                                _x2m._initialize(ba);
                                _responses = new Map();
                                _responses = _x2m._parse(_result);
                                _openasir = new Map();
                                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (Map.MyMap) _responses.Get("responses"));
                                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (Map.MyMap) _openasir.Get("CloseAsi"));
                                Common.ReturnFromResumableSub(this, _output);
                                return;
                            case 7:
                                state = 10;
                                continue;
                            // The error is only logged. Flow then reaches state -1, so the caller
                            // gets null, not a map.
                            case 9:
                                state = 10;
                                catchState = 0;
                                Common.LogImpl("3329318420", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 4;
                                _result = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception escapes. Otherwise
                    // the loop restarts at the handler state with the exception recorded for
                    // LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * This waits for CloseAsi and then returns either the reply map on "207" or a new empty map.
     */
    public Common.ResumableSubWrapper _closecon(Map output) throws Exception {
        ResumableSub_CloseCon closeCon = new ResumableSub_CloseCon(this, output);
        closeCon.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), closeCon);
    }

    public static class ResumableSub_CloseCon extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_CloseCon(mdallpsfunctions parent, Map output) {
            this.parent = parent;
            _output = output;
        }

        Map _result = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        Common.WaitFor("complete", ba, this, parent._closeasi(_output));
                        state = 7;
                        return;
                    case 1:
                        state = 6;
                        // Only the text "207" counts as success. Anything else, including a
                        // numeric 207, takes the failure branch.
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        Common.ReturnFromResumableSub(this, _result);
                        return;
                    case 5:
                        // Failure: hand back an empty map
                        state = 6;
                        // The empty map has no reply_cd key. Callers must check for the key before
                        // reading it.
                        _result = new Map();
                        _result.Initialize();
                        Common.ReturnFromResumableSub(this, _result);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    case 7:
                        state = 1;
                        _result = (Map) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * sourceRecId is the id of the clcustomerdebitorders row the request is built from.
     */
    public Common.ResumableSubWrapper _createauthenticatedpromisorynotefoodaccountdo1aedo(long sourceRecId) throws Exception {
        ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1AEDO aedo = new ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1AEDO(this,
                sourceRecId);
        aedo.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), aedo);
    }

    public static class ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1AEDO extends BA.ResumableSub {
        mdallpsfunctions parent;
        long _sourcerecid;

        public ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1AEDO(mdallpsfunctions parent, long sourceRecId) {
            this.parent = parent;
            _sourcerecid = sourceRecId;
        }

        Map _output = null;
        String _returnval = "";
        SQL.ResultSetWrapper _cur = null;
        Map _result = null;
        SQL.ResultSetWrapper _rs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _output = new Map();
                        _output.Initialize();
                        _output.Put("uid", parent._uid);
                        _output.Put("pwd", parent._pwd);
                        _output.Put("machine", parent._machine);
                        _output.Put("user_if", parent._user_if);
                        _output.Put("integrator", parent._integrator);
                        _output.Put("product", parent._product);
                        _output.Put("version", parent._version);
                        _returnval = "Done";
                        _cur = new SQL.ResultSetWrapper();
                        // The id is joined into the SQL as digits, so only rows with that exact id
                        // are read.
                        _cur = main._sqdb.ExecQuery("select * from clcustomerdebitorders where id="
                                + BA.NumberToString(_sourcerecid));
                        continue;
                    case 1:
                        // If no debit order has this id, the sub ends through state -1 and returns
                        // null rather than _returnval. No session is opened in that case.
                        state = 77;
                        if (_cur.NextRow()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.WaitFor("complete", ba, this, parent._openasi(_output));
                        state = 78;
                        return;
                    case 4:
                        state = 76;
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 6;
                            continue;
                        }
                        state = 75;
                        continue;
                    case 6:
                        state = 7;
                        // The guid is stored on the shared instance, so a later open on this
                        // instance replaces it.
                        parent._guid = BA.ObjectToString(_result.Get("guid"));
                        _rs = new SQL.ResultSetWrapper();
                        _rs = main._sqdb.ExecQuery("select * from clcustomers where id="
                                + _cur.GetString("CustomerID"));
                        continue;
                    case 7:
                        // If the customer row is missing, the create request is skipped. The
                        // session is still closed, and the sub returns "Done", because _returnval
                        // is never changed on this path.
                        state = 67;
                        if (_rs.NextRow()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // These values are sent as they stand on this instance. They start empty
                        // in _class_globals.
                        _result.Put("org_cd", parent._org_cd);
                        _result.Put("branch_cd", parent._branch_cd);
                        _result.Put("org_cd", parent._org_cd);
                        _result.Put("branch_cd", parent._branch_cd);
                        _result.Put("client_no", _rs.GetString("Code"));
                        // The loan reference is the customer code joined with Ref_s1 as text. For
                        // example, "C001" and "7" give "C0017".
                        _result.Put("loan_ref_no", _rs.GetString("Code") + _cur.GetString("Ref_s1"));
                        continue;
                    // NumberOfTrackingDays is matched as exact text against "1" to "10", then "0",
                    // "14", "21" and "32". The index that comes back is a position in that list,
                    // so index 0 means "1" and index 10 means "0". The resulting track_cd values
                    // are: 1→"13", 2→"01", 3→"14", 4→"02", 5→"03", 6→"04", 7→"15", 8→"05", 9→"06",
                    // 10→"07", 0→"12", 14→"16", 21→"17", 32→"18". Any other text, such as "11" or
                    // "03", sets no track_cd and goes straight on to the amounts.
                    case 10:
                        // Number of tracking days -> tracking code
                        state = 39;
                        switch (BA.switchObjectToInt(_cur.GetString("NumberOfTrackingDays"), BA.NumberToString(1),
                                BA.NumberToString(2), BA.NumberToString(3), BA.NumberToString(4), BA.NumberToString(5),
                                BA.NumberToString(6), BA.NumberToString(7), BA.NumberToString(8), BA.NumberToString(9),
                                BA.NumberToString(10), BA.NumberToString(0), BA.NumberToString(14),
                                BA.NumberToString(21), BA.NumberToString(32))) {
                            case 0:
                                state = 12;
                                continue;
                            case 1:
                                state = 14;
                                continue;
                            case 2:
                                state = 16;
                                continue;
                            case 3:
                                state = 18;
                                continue;
                            case 4:
                                state = 20;
                                continue;
                            case 5:
                                state = 22;
                                continue;
                            case 6:
                                state = 24;
                                continue;
                            case 7:
                                state = 26;
                                continue;
                            case 8:
                                state = 28;
                                continue;
                            case 9:
                                state = 30;
                                continue;
                            case 10:
                                state = 32;
                                continue;
                            case 11:
                                state = 34;
                                continue;
                            case 12:
                                state = 36;
                                continue;
                            case 13:
                                state = 38;
                                continue;
                            default:
                                continue;
                        }
                    case 12:
                        state = 39;
                        _result.Put("track_cd", "13");
                        continue;
                    case 14:
                        state = 39;
                        _result.Put("track_cd", "01");
                        continue;
                    case 16:
                        state = 39;
                        _result.Put("track_cd", "14");
                        continue;
                    case 18:
                        state = 39;
                        _result.Put("track_cd", "02");
                        continue;
                    case 20:
                        state = 39;
                        _result.Put("track_cd", "03");
                        continue;
                    case 22:
                        state = 39;
                        _result.Put("track_cd", "04");
                        continue;
                    case 24:
                        state = 39;
                        _result.Put("track_cd", "15");
                        continue;
                    case 26:
                        state = 39;
                        _result.Put("track_cd", "05");
                        continue;
                    case 28:
                        state = 39;
                        _result.Put("track_cd", "06");
                        continue;
                    case 30:
                        state = 39;
                        _result.Put("track_cd", "07");
                        continue;
                    case 32:
                        state = 39;
                        _result.Put("track_cd", "12");
                        continue;
                    case 34:
                        state = 39;
                        _result.Put("track_cd", "16");
                        continue;
                    case 36:
                        state = 39;
                        _result.Put("track_cd", "17");
                        continue;
                    case 38:
                        state = 39;
                        _result.Put("track_cd", "18");
                        continue;
                    case 39:
                        // Amounts are sent in cents
                        state = 40;
                        // This runs after the tracking switch whether or not a code matched. For
                        // example, "1500.50" becomes 150050.0, sent as a double and not rounded.
                        // An empty or non-numeric column makes parseDouble throw, and nothing in
                        // this sub catches it.
                        _result.Put("total_amt", Double.parseDouble(_cur.GetString("BasicPerContract_s1")) * 100.0);
                        _result.Put("inst_amt", Double.parseDouble(_cur.GetString("BasicPerInstalment_s1")) * 100.0);
                        _result.Put("ClientFeeType", "A");
                        _result.Put("ClientFeePercentage", 100);
                        // This is the instalment plus Split_s1 percent of it, in cents. For
                        // example, an instalment of 200 with a split of 10 gives (200 + 20) * 100
                        // = 22000.0. FirstInstVal below uses the same formula.
                        _result.Put("MaxInstVal",
                                (Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))
                                + Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))
                                * Double.parseDouble(_cur.GetString("Split_s1")) / 100.0) * 100.0);
                        _result.Put("InstAdjFreq", 9);
                        _result.Put("FirstInstVal",
                                (Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))
                                + Double.parseDouble(_cur.GetString("BasicPerInstalment_s1"))
                                * Double.parseDouble(_cur.GetString("Split_s1")) / 100.0) * 100.0);
                        _result.Put("AllowMaxInst", "T");
                        _result.Put("status", 1);
                        continue;
                    case 40:
                        state = 47;
                        // Any aType other than "Savings" or "Cheque" is sent as 0, the same as
                        // Savings.
                        switch (BA.switchObjectToInt(_rs.GetString("aType"), "Savings", "Cheque")) {
                            case 0:
                                state = 42;
                                continue;
                            case 1:
                                state = 44;
                                continue;
                            default:
                                state = 46;
                                continue;
                        }
                    case 42:
                        state = 47;
                        _result.Put("account_type", 0);
                        continue;
                    case 44:
                        state = 47;
                        _result.Put("account_type", 1);
                        continue;
                    case 46:
                        state = 47;
                        _result.Put("account_type", 0);
                        continue;
                    case 47:
                        state = 48;
                        _result.Put("bank_acc_no", _rs.GetString("aNumber"));
                        _result.Put("bank_branch_cd", _rs.GetString("Branch"));
                        _result.Put("pmt_stream", "AEDO");
                        _result.Put("first_dt",
                                functions._formatdateforalps(functions._onlydate(_cur.GetString("FirstInstalmentdate"))));
                        continue;
                    case 48:
                        state = 55;
                        // A frequency other than these three sets no frequency key.
                        switch (BA.switchObjectToInt(_cur.GetString("PaymentFrequency"), "Monthly", "Fortnightly",
                                "Weekly")) {
                            case 0:
                                state = 50;
                                continue;
                            case 1:
                                state = 52;
                                continue;
                            case 2:
                                state = 54;
                                continue;
                            default:
                                continue;
                        }
                    case 50:
                        state = 55;
                        _result.Put("frequency", 2);
                        continue;
                    case 52:
                        state = 55;
                        _result.Put("frequency", 1);
                        continue;
                    case 54:
                        state = 55;
                        _result.Put("frequency", 0);
                        continue;
                    case 55:
                        state = 60;
                        // Only the exact text "Before" gives 4. Every other value, including an
                        // empty one, gives 3.
                        switch (BA.switchObjectToInt(_cur.GetString("WeekendAdjustment"), "Before")) {
                            case 0:
                                state = 57;
                                continue;
                            default:
                                state = 59;
                                continue;
                        }
                    case 57:
                        state = 60;
                        _result.Put("date_adj", 4);
                        continue;
                    case 59:
                        state = 60;
                        _result.Put("date_adj", 3);
                        continue;
                    case 60:
                        state = 61;
                        // The create reply replaces _result, so the close below is given that
                        // reply and not the open reply.
                        Common.WaitFor("complete", ba, this, parent._createpromwithpresenceaedoxml(_result));
                        state = 79;
                        return;
                    case 61:
                        state = 66;
                        // Both outcomes return the reply_str of the create reply. A successful
                        // create therefore does not return "Done".
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 63;
                            continue;
                        }
                        state = 65;
                        continue;
                    case 63:
                        state = 66;
                        _returnval = BA.ObjectToString(_result.Get("reply_str"));
                        continue;
                    case 65:
                        state = 66;
                        _returnval = BA.ObjectToString(_result.Get("reply_str"));
                        continue;
                    case 66:
                        state = 67;
                        continue;
                    case 67:
                        state = 68;
                        // On the no-customer path, _result is still the open reply.
                        Common.WaitFor("complete", ba, this, parent._closeasi(_result));
                        state = 80;
                        return;
                    case 68:
                        state = 73;
                        if (_result.Get("reply_cd").equals("207")) {
                            state = 70;
                            continue;
                        }
                        state = 72;
                        continue;
                    case 70:
                        state = 73;
                        // The close result is only logged on success. Neither branch changes
                        // _returnval.
                        Common.LogImpl("3327942275", "User loggod out sucseesfully", 0);
                        continue;
                    case 72:
                        state = 73;
                        continue;
                    case 73:
                        state = 76;
                        continue;
                    case 75:
                        state = 76;
                        // Only a failed open gives this message. It is returned without a close
                        // attempt, since no session was opened.
                        _returnval = "Could not Connect to Alps Server";
                        continue;
                    case 76:
                        state = 77;
                        Common.ReturnFromResumableSub(this, _returnval);
                        return;
                    case 77:
                        state = -1;
                        continue;
                    case 78:
                        state = 4;
                        _result = (Map) result[0];
                        continue;
                    case 79:
                        state = 61;
                        _result = (Map) result[0];
                        continue;
                    case 80:
                        state = 68;
                        _result = (Map) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * This starts the TT3 sub with the same debit order id and returns its wrapper.
     */
    public Common.ResumableSubWrapper _createauthenticatedpromisorynotefoodaccountdo1tt3(long sourceRecId) throws Exception {
        ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1TT3 tt3 = new ResumableSub_CreateAuthenticatedPromisoryNoteFoodAccountDO1TT3(this,
                sourceRecId);
        tt3.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), tt3);
    }
}
