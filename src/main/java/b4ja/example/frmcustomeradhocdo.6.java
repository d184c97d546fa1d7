package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;

public class frmcustomeradhocdo extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Starts the mandate request. This call returns when the sub first waits for the HTTP response
     * or ends early, so the caller gets no result; the outcome shows in main._fm_info and in
     * clcustomerdebitorders.
     */
    public void _dodebitordertt3precreatenupay() throws Exception {
        new ResumableSub_DODebitOrderTT3PreCreateNupay(this).resume(ba, null);
    }

    // Registers the active debit order as a DebiCheck mandate with Nupay and stores the outcome.
    public static class ResumableSub_DODebitOrderTT3PreCreateNupay extends BA.ResumableSub {
        /**
         * The form that owns this run. Its _activedo and _csscustomerid are read again after the
         * wait, so changing them while the request is in flight changes which row is updated.
         */
        frmcustomeradhocdo parent;

        public ResumableSub_DODebitOrderTT3PreCreateNupay(frmcustomeradhocdo parent) {
            this.parent = parent;
        }

        /**
         * These are fields, not locals, so their values survive the suspension at the HTTP wait
         * and carry across states.
         */
        long _clientid = 0L;
        b4xformatter _formatter = null;
        b4xformatter._b4xformatdata _defaultformat = null;
        List _lst = null;
        SQL.ResultSetWrapper _curi = null;
        SQL.ResultSetWrapper _adminrc = null;
        String _auth = "";
        String _cardaccep = "";
        String _psw = "";
        String _totinstall = "";
        String _ass = "";
        httpjob _j = null;
        JSONParser _parser = null;
        Map _root = null;
        String _status = "";
        String _referencenumber = "";
        List _errormessagel = null;
        Map _colerrormessage = null;
        String _errorsource = "";
        String _errorcode = "";
        String _errormessage = "";
        String _date = "";
        String _resultcode = "";
        BA.IterableList group51;
        int index51;
        int groupLen51;
        BA.IterableList group77;
        int index77;
        int groupLen77;
        BA.IterableList group93;
        int index93;
        int groupLen93;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // Each state sets the next state before it does its work and then loops. A state that
            // returns either suspends the sub (the HTTP wait) or ends it. Setting state to -1 ends
            // it on the next pass.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _clientid = parent._csscustomerid;
                            _formatter = new b4xformatter();
                            _formatter._initialize(ba);
                            _defaultformat = _formatter._getdefaultformat();
                            _defaultformat.MaximumFractions = 2;
                            _defaultformat.MinimumFractions = 2;
                            _lst = new List();
                            _lst.Initialize();
                            // The same one-item list binds the debit order id for both the order
                            // query and the admin-profile query.
                            _lst.Add(parent._activedo);
                            _curi = new SQL.ResultSetWrapper();
                            _curi = main._sqdb.ExecQuery2("SELECT clcustomerdebitorders.*,BankID,Phone1,aNumber,Description, clcustomers.Code, clcustomers.IDNumber, clcustomers.Phone1,clcustomers.Branch, clcustomers.aType,clcustomers.countryofresidence,clcustomers.FirstName,clcustomers.emailaddress FROM clcustomerdebitorders INNER JOIN clcustomers ON clcustomerdebitorders.CustomerID = clcustomers.id WHERE clcustomerdebitorders.id = ?",
                                    _lst);
                            continue;
                        }
                    case 1:
                        state = 45;
                        // Only the first row is used. With no matching order the flow jumps
                        // straight to state 45, which sends the current info text without making
                        // any request.
                        if (_curi.NextRow()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        {
                            state = 4;
                            _adminrc = new SQL.ResultSetWrapper();
                            _adminrc = main._sqdb.ExecQuery2("\n\t\tSELECT\n\t\t  clfuneralpolicyadminprofiles.cardacceptordebi,\n\t\t  clfuneralpolicyadminprofiles.userpswdebi,\n\t\t  clfuneralpolicyadminprofiles.useriddebi,\n\t\t  clfuneralpolicyadminprofiles.passwordnado,\n\t\t  clfuneralpolicyadminprofiles.usernamenado,\n\t\t  clfuneralpolicyadminprofiles.merchant_numbernado,\n\t\t  clfuneralpolicyadminprofiles.cardAcceptoravs,\n\t\t  clfuneralpolicyadminprofiles.passwordavs,\n\t\t  clfuneralpolicyadminprofiles.user_idavs,\n\t\t  clfuneralpolicyadminprofiles.neadoprovider,\n\t\t  clfuneralpolicyadminprofiles.avsprovider,\n\t\t  clfuneralpolicyadminprofiles.debicheckprovider\n\t\tFROM clcustomerdebitorders\n\t\t  INNER JOIN clfuneralpolicyadminprofiles\n\t\t    ON clcustomerdebitorders.adminProfile = clfuneralpolicyadminprofiles.id\n\t\tWHERE clcustomerdebitorders.id = ?",
                                    _lst);
                            _auth = "";
                            _cardaccep = "";
                            _psw = "";
                            continue;
                        }
                    case 4:
                        state = 7;
                        // With no admin profile row, _auth, _cardaccep and _psw keep the empty
                        // values set in state 3, so state 7 shows the missing-login message.
                        if (_adminrc.NextRow()) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        // Credentials are joined as "userid:password". For example, "u1" and "p1"
                        // give "u1:p1", which is encoded in state 14 and sent in the "auth" field.
                        _auth = _adminrc.GetString("useriddebi") + ":" + _adminrc.GetString("userpswdebi");
                        _cardaccep = _adminrc.GetString("cardacceptordebi");
                        _psw = _adminrc.GetString("userpswdebi");
                        continue;
                    case 7:
                        {
                            // Without complete login details the mandate cannot be sent.
                            state = 14;
                            if (!functions._checknull(_psw, "").equals("")) {
                                // _auth is ":" only when both the user id and the password read as
                                // empty strings.
                                if (!functions._checknull(_cardaccep, "").equals("") && !_auth.equals(":")) {
                                    continue;
                                }
                            }
                            state = 9;
                            continue;
                        }
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        {
                            state = 13;
                            if (!main._fm_info.IsInitialized()) {
                                state = 12;
                            }
                            continue;
                        }
                    case 12:
                        {
                            state = 13;
                            main._fm_info._initialize(ba, main._mainform);
                            continue;
                        }
                    case 13:
                        {
                            state = 14;
                            // After this message the sub returns directly. State 45 is never
                            // reached, so no result summary is sent for this case.
                            main._fm_info._show("We cannot process the Debit Order if the policy does not have log in detail set up for Nupay. Please set up the funeral policy admin profile correctly to use this option.",
                                    180L);
                            main._fm_info._updatecolor("Red");
                            main._fm_info._canclosetheform();
                            return;
                        }
                    case 14:
                        {
                            state = 15;
                            // A null total falls back to "0", so the amount is "0.00".
                            // MinimumFractions and MaximumFractions are both 2, so 1234.5 becomes
                            // "1234.50" once any "," is removed.
                            _totinstall = _formatter._format(Double.parseDouble(functions._checknull(_curi.GetString("TotalForInstallment_s1"),
                                    BA.NumberToString(0))));
                            // The amount must be digits and a decimal point only, because the same
                            // text is used for both instalment_amount and max_collection_amount.
                            _totinstall = _totinstall.replace(",", "");
                            String cardAcceptor = Common.SmartStringFormatter("", _cardaccep);
                            String instructedAgent = Common.SmartStringFormatter("",
                                    functions._returnnupayinstructedagent(functions._checknull(_curi.GetString("bankid"),
                                    "210010")));
                            String clientReference = Common.SmartStringFormatter("",
                                    functions._checknull(_curi.GetString("Code"), ""));
                            String contractReference = Common.SmartStringFormatter("",
                                    _curi.GetString("Ref_s1") + "_" + BA.NumberToString(parent._activedo));
                            String trackingIndicator = Common.SmartStringFormatter("",
                                    functions._returntracking((long) Double.parseDouble(functions._checknull(_curi.GetString("NumberOfTrackingDays"),
                                    "")), "pre"));
                            String instalmentOccurrence = Common.SmartStringFormatter("",
                                    functions._checknull(_curi.GetString("TotalInstallments"), "9999"));
                            String frequency = Common.SmartStringFormatter("",
                                    functions._returnpaymentfrequency(functions._checknull(_curi.GetString("PaymentFrequency"),
                                    ""), "pre"));
                            String frequencyRule = Common.SmartStringFormatter("",
                                    functions._returncolectionrule(functions._checknull(_curi.GetString("PaymentFrequency"),
                                    ""), _curi.GetString("FirstInstalmentdate")));
                            String instalmentAmount = Common.SmartStringFormatter("", _totinstall);
                            String maxCollectionAmount = Common.SmartStringFormatter("", _totinstall);
                            String debtorAccountName = Common.SmartStringFormatter("", _curi.GetString("Description"));
                            String debtorAccountType = Common.SmartStringFormatter("",
                                    functions._returnacounttype(functions._checknull(_curi.GetString("aType"),
                                    "Savings"), "pre"));
                            String debtorIdType = Common.SmartStringFormatter("",
                                    functions._returnidtype(_curi.GetString("countryofresidence"), "pre"));
                            String debtorIdNumber = Common.SmartStringFormatter("",
                                    functions._checknull(_curi.GetString("IDNumber"), ""));
                            String debtorAccountNumber = Common.SmartStringFormatter("",
                                    functions._removeallspaces(_curi.GetString("aNumber")));
                            String debtorBranchNumber = Common.SmartStringFormatter("", _curi.GetString("Branch"));
                            String startDate = Common.SmartStringFormatter("",
                                    functions._onlydate(functions._checknull(_curi.GetString("FirstInstalmentdate"), "")));
                            String encodedAuth = Common.SmartStringFormatter("", parent._base64encode(_auth));
                            // The body is built by plain string concatenation. Values are inserted
                            // between quotes as they are, and every field is sent as a JSON
                            // string. first_collection_date is always empty; the collection start
                            // comes from start_date.
                            _ass = "{\n\t\t\"card_acceptor\":\"" + cardAcceptor + "\",\n\t\t\"instructed_agent\":\"" + instructedAgent
                                    + "\",\n\t\t\"client_reference\":\"" + clientReference + "\",\n\t\t\"contract_reference\":\""
                                    + contractReference + "\",\n\t\t\"tracking_indicator\":\"" + trackingIndicator
                                    + "\",\n\t\t\"instalment_occurrence\":\"" + instalmentOccurrence + "\",\n\t\t\"frequency\":\"" + frequency
                                    + "\",\n\t\t\"frequency_rule\":\"" + frequencyRule
                                    + "\",\n\t\t\"first_collection_date\":\"\",\n\t\t\"instalment_amount\":\"" + instalmentAmount
                                    + "\",\n\t\t\"max_collection_amount\":\"" + maxCollectionAmount
                                    + "\",\n\t\t\"entry_class\":\"0033\",\n\t\t\"debtor_account_name\": \"" + debtorAccountName
                                    + "\",\n\t\t\"debtor_account_type\":\"" + debtorAccountType + "\",\n\t\t\"debtor_id_type\":\""
                                    + debtorIdType + "\",\n\t\t\"debtor_id_number\": \"" + debtorIdNumber
                                    + "\",\n\t\t\"debtor_account_number\":\"" + debtorAccountNumber
                                    + "\",\n\t\t\"debtor_bank_branch_number\":\"" + debtorBranchNumber
                                    + "\",\n\t\t\"ultimate_debtor_name\": \"\",\n\t\t\"debtor_telephone_details\":\"\",\n\t\t\"debtor_email_address\":\"\",\n\t\t\"date_adjustment_rule_indicator\":\"Y\",\n\t\t\"adjustment_category\":\"N\",\n\t\t\"adjustment_rate\":\"\",\n\t\t\"adjustment_amount\":\"\",\n\t\t\"first_collection_amount\":\"\",\n\t\t\"debit_value_type\":\"FIXED\",\n\t\t\"start_date\":\""
                                    + startDate + "\",\n\t\t\"auth\":\""
                                    + encodedAuth
                                    + "\",\n\t\t\"load_active\":\"0\"\n\t\t}";
                            // The request copy on disk leaves out the encoded credentials.
                            File.WriteString(File.getDirApp() + parent._downloadfolder, "c.txt", _ass.replace(encodedAuth, ""));
                            _j = new httpjob();
                            _j._initialize(ba, "send object", parent);
                            _j._poststring("https://btm.nupay.co.za/wsDebiCheck/insert_manin", _ass);
                            // The content type and timeout are set on the request after
                            // _poststring, before the job is waited on.
                            _j._getrequest().SetContentType("application/json");
                            // The timeout is 130000 ms, which is 130 seconds.
                            _j._getrequest().setTimeout(130000);
                            // This registers the sub for the "jobdone" event of _j. The return
                            // below suspends it, and it resumes in state 46 with the finished job.
                            Common.WaitFor("jobdone", ba, this, _j);
                            state = 46;
                            return;
                        }
                    case 15:
                        state = 44;
                        // On failure no row is updated. The raw response is only logged and
                        // written to result.txt in state 43.
                        if (_j._success) {
                            state = 17;
                            continue;
                        }
                        state = 43;
                        continue;
                    case 17:
                        {
                            state = 18;
                            _parser = new JSONParser();
                            _parser.Initialize(_j._getstring());
                            // result.txt is overwritten on every call, on both the success and the
                            // failure path. It holds the last raw response.
                            File.WriteString(File.getDirApp() + parent._downloadfolder, "result.txt", _j._getstring());
                            _root = new Map();
                            _root = _parser.NextObject();
                            _status = BA.ObjectToString(_root.Get("status"));
                            _referencenumber = BA.ObjectToString(_root.Get("reference_no"));
                            continue;
                        }
                    case 18:
                        state = 41;
                        // BA.switchObjectToInt gives the index of the first match, or the default
                        // branch when nothing matches. "900000" is the only status that stores the
                        // mandate id and reports acceptance. Any status not listed is stored with
                        // CurrentStatus 'Failed'.
                        switch (BA.switchObjectToInt(_status, "Rejected", "900000", "Failed", "Not Authorized")) {
                            case 0:
                                state = 20;
                                continue;
                            case 1:
                                state = 26;
                                continue;
                            case 2:
                                state = 28;
                                continue;
                            case 3:
                                state = 34;
                                continue;
                            default:
                                state = 40;
                                continue;
                        }
                    case 20:
                        state = 21;
                        _errormessagel = new List();
                        // This expects "ErrorMessage" in the response to be a JSON array of
                        // objects. Each object is walked in states 47 and 23.
                        _errormessagel = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _root.Get("ErrorMessage"));
                        continue;
                    case 21:
                        state = 24;
                        _colerrormessage = new Map();
                        // Every pass through the loop overwrites the error fields, so the message
                        // shown to the user carries only the last entry's text. An empty list
                        // leaves _errormessage at its earlier value.
                        group51 = _errormessagel;
                        index51 = 0;
                        groupLen51 = group51.getSize();
                        state = 47;
                        continue;
                    case 23:
                        state = 48;
                        _errorsource = BA.ObjectToString(_colerrormessage.Get("ErrorSource"));
                        _errorcode = BA.ObjectToString(_colerrormessage.Get("ErrorCode"));
                        _errormessage = BA.ObjectToString(_colerrormessage.Get("ErrorMessage"));
                        _date = BA.ObjectToString(_colerrormessage.Get("Date"));
                        continue;
                    case 24:
                        {
                            state = 41;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(_status);
                            _lst.Add(parent._activedo);
                            // A "Rejected" status sets CurrentStatus to 'Rejected'. mandatestatus
                            // stores the raw status text.
                            main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",
                                    _lst);
                            main._fm_info._updatetext("The Mandate was rejected, reason: " + _errormessage);
                            main._fm_info._updatecolor("Red");
                            main._fm_info._canclosetheform();
                            continue;
                        }
                    case 26:
                        {
                            state = 41;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(_referencenumber);
                            _lst.Add(_status);
                            _lst.Add(parent._activedo);
                            // Only this branch writes mandateid. CurrentStatus is left unchanged
                            // here.
                            main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandateid=?,mandatestatus=? WHERE id=?;",
                                    _lst);
                            main._fm_info._updatetext("The Mandate was Accepted and Authorised! Mandate ID is: "
                                    + _referencenumber);
                            main._fm_info._updatecolor("Green");
                            main._fm_info._canclosetheform();
                            continue;
                        }
                    case 28:
                        state = 29;
                        _errormessagel = new List();
                        _errormessagel = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _root.Get("ErrorMessage"));
                        continue;
                    case 29:
                        state = 32;
                        _colerrormessage = new Map();
                        group77 = _errormessagel;
                        index77 = 0;
                        groupLen77 = group77.getSize();
                        state = 49;
                        continue;
                    case 31:
                        state = 50;
                        _errorsource = BA.ObjectToString(_colerrormessage.Get("ErrorSource"));
                        _errorcode = BA.ObjectToString(_colerrormessage.Get("ErrorCode"));
                        _errormessage = BA.ObjectToString(_colerrormessage.Get("ErrorMessage"));
                        _date = BA.ObjectToString(_colerrormessage.Get("Date"));
                        continue;
                    case 32:
                        {
                            state = 41;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(_status);
                            _lst.Add(parent._activedo);
                            // A "Failed" status sets CurrentStatus to 'Failed'. As with rejection,
                            // only the last ErrorMessage entry is shown.
                            main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",
                                    _lst);
                            main._fm_info._updatetext("The Mandate has failed, reason: " + _errormessage);
                            main._fm_info._updatecolor("Red");
                            main._fm_info._canclosetheform();
                            continue;
                        }
                    case 34:
                        state = 35;
                        _errormessagel = new List();
                        _errormessagel = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _root.Get("ErrorMessage"));
                        continue;
                    case 35:
                        state = 38;
                        _colerrormessage = new Map();
                        group93 = _errormessagel;
                        index93 = 0;
                        groupLen93 = group93.getSize();
                        state = 51;
                        continue;
                    case 37:
                        state = 52;
                        _errorsource = BA.ObjectToString(_colerrormessage.Get("ErrorSource"));
                        _errorcode = BA.ObjectToString(_colerrormessage.Get("ErrorCode"));
                        _errormessage = BA.ObjectToString(_colerrormessage.Get("ErrorMessage"));
                        _date = BA.ObjectToString(_colerrormessage.Get("Date"));
                        continue;
                    case 38:
                        {
                            state = 41;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(_status);
                            _lst.Add(parent._activedo);
                            // "Not Authorized" is stored with CurrentStatus 'Rejected', the same
                            // as "Rejected". Only the wording shown to the user differs.
                            main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Rejected' WHERE id=?;",
                                    _lst);
                            main._fm_info._updatetext("The Mandate was not Authorised, reason: " + _errormessage);
                            main._fm_info._updatecolor("Red");
                            main._fm_info._canclosetheform();
                            continue;
                        }
                    case 40:
                        {
                            state = 41;
                            _lst = new List();
                            _lst.Initialize();
                            _lst.Add(_status);
                            _lst.Add(parent._activedo);
                            main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus='Failed' WHERE id=?;",
                                    _lst);
                            // For an unlisted status the status text itself is shown, because no
                            // ErrorMessage list is read on this path.
                            main._fm_info._updatetext("The Mandate has return Status: " + _status);
                            main._fm_info._updatecolor("Red");
                            main._fm_info._canclosetheform();
                            continue;
                        }
                    case 41:
                        state = 44;
                        _resultcode = BA.ObjectToString(_root.Get("ResultCode"));
                        _date = BA.ObjectToString(_root.Get("Date"));
                        continue;
                    case 43:
                        {
                            state = 44;
                            Common.LogImpl("394372091", _j._getstring(), 0);
                            File.WriteString(File.getDirApp() + parent._downloadfolder, "result.txt", _j._getstring());
                            continue;
                        }
                    case 44:
                        {
                            state = 45;
                            // The job is released on both the success and the failure path before
                            // the result summary is sent.
                            _j._release();
                            continue;
                        }
                    case 45:
                        {
                            state = -1;
                            // This is the single final state for every path except the
                            // missing-login return. It sends the order id, the "Register tt3"
                            // label, the current info text and the customer's IDNumber.
                            String activeDoText = BA.NumberToString(parent._activedo);
                            String infoText = main._fm_info._gettext();
                            functions._sendmetheresultsofthecall(activeDoText, "Register tt3", infoText,
                                    main._sqdb.ExecQuerySingleResult("select IDNumber from clcustomers where id="
                                    + BA.NumberToString(parent._csscustomerid)));
                            continue;
                        }
                    case 46:
                        state = 15;
                        // os[0] is the completed httpjob passed in by the "jobdone" event. The
                        // flow then goes to state 15 to check its success.
                        _j = (httpjob) os[0];
                        continue;
                    case 47:
                        state = 24;
                        // The loop ends when the index reaches the list size, and the flow goes to
                        // state 24 to store the status and show the message. States 49 and 51 do
                        // the same for the other two error branches.
                        if (index51 < groupLen51) {
                            state = 23;
                            _colerrormessage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) group51.Get(index51));
                        }
                        continue;
                    case 48:
                        state = 47;
                        index51++;
                        continue;
                    case 49:
                        state = 32;
                        if (index77 < groupLen77) {
                            state = 31;
                            _colerrormessage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) group77.Get(index77));
                        }
                        continue;
                    case 50:
                        state = 49;
                        index77++;
                        continue;
                    case 51:
                        state = 38;
                        if (index93 < groupLen93) {
                            state = 37;
                            _colerrormessage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) group93.Get(index93));
                        }
                        continue;
                    case 52:
                        state = 51;
                        index93++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public void _dopaymentlink(String s) throws Exception {
        new ResumableSub_DOPaymentLink(this, s).resume(ba, null);
    }
}
