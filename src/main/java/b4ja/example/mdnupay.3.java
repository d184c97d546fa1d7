package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.httpjob;

/**
 * Module holding one resumable SOAP call per remote operation. Each call reads its endpoint and
 * credentials from the shared static fields below, so those must be set before any call starts.
 */
public class mdnupay {
    /**
     * Shared BA instance passed to every resumable sub and HTTP job started from this module.
     */
    public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
    /**
     * Endpoint used by cancelInstalment, cancelTransaction and CDVCheck. These requests carry
     * merchant_number, username and password.
     */
    public static String _nadowebservices;
    /**
     * Endpoint used by CancelStopCard_CS and CheckAuthorisation_CA. These requests carry userid,
     * password, terminalid and profilenumber.
     */
    public static String _nucardwebservices;
    public static String _username;
    public static String _userid;
    /**
     * A single password field is sent to both endpoints, so it must be valid for both services.
     */
    public static String _password;
    public static String _merchant_number;
    public static String _terminalid;
    public static String _profilenumber;
    /**
     * Read from this static when the request is built, not passed in. Calls running at the same
     * time all send whatever value is current at that moment.
     */
    public static String _vouchernumber;
    /**
     * Also read at request-build time, like vouchernumber. Change it only when no call that
     * depends on it is still being built.
     */
    public static String _transaction_id;

    /**
     * Posts a cancelInstalment request and parses the reply. It runs as a state machine: 0 sends
     * and suspends, 7 takes the finished job, 1 branches on success, 3 parses, 5 logs the error, 6
     * releases the job, and -1 ends.
     */
    public static class ResumableSub_cancelInstalment extends BA.ResumableSub {
        mdnupay parent;
        String _service_type;
        String _instalment;
        String _client_ref_2;

        /**
         * The entry points always pass null for parent, so the body must reach configuration
         * through the static fields, never through parent.
         */
        public ResumableSub_cancelInstalment(mdnupay parent, String _service_type, String _instalment, String _client_ref_2) {
            this.parent = parent;
            this._service_type = _service_type;
            this._instalment = _instalment;
            this._client_ref_2 = _client_ref_2;
        }

        String _url = "";
        String _xml = "";
        httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _envelope = null;
        Map _body = null;
        Map _responce = null;
        Map _embeddedxml = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state and then either continues or returns. A case that
            // returns without setting state would run again on the next resume.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            // This value is overwritten with 7 before the return below. The state
                            // that counts for the resume is 7.
                            state = 1;
                            _url = mdnupay._nadowebservices;
                            // Each value is XML-escaped before it is spliced into the envelope, so
                            // characters like < or & cannot break the markup. For example, "a&b"
                            // is sent as "a&amp;b".
                            String merchantNumber = Common.SmartStringFormatter("xml", mdnupay._merchant_number);
                            String username = Common.SmartStringFormatter("xml", mdnupay._username);
                            String password = Common.SmartStringFormatter("xml", mdnupay._password);
                            String serviceType = Common.SmartStringFormatter("xml", _service_type);
                            // The element names and namespace must match the remote operation
                            // exactly, because XML is case-sensitive. The child order follows the
                            // order the operation declares.
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <cancelInstalment xmlns=\"https://www.nupaytsp.co.za/\">\n      <merchant_number>"
                                    + merchantNumber + "</merchant_number>\n      <username>" + username + "</username>\n      <password>"
                                    + password + "</password>\n      <service_type>" + serviceType
                                    + "</service_type>\n      <transaction_id>"
                                    + Common.SmartStringFormatter("xml", mdnupay._transaction_id)
                                    + "</transaction_id>\n      <instalment>"
                                    + Common.SmartStringFormatter("xml", _instalment)
                                    + "</instalment>\n      <client_ref_2>"
                                    + Common.SmartStringFormatter("xml", _client_ref_2)
                                    + "</client_ref_2>\n    </cancelInstalment>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            // The empty job name means that the job name cannot tell jobs apart.
                            // WaitFor below tells them apart by sender.
                            _j._initialize(ba, "", mdnupay.getObject());
                            _j._poststring(_url, _xml);
                            // Set after _poststring, which prepares the request these two calls
                            // change.
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            // The SOAPAction value keeps its surrounding double quotes and must
                            // equal the operation namespace plus the operation name.
                            _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/cancelInstalment\"");
                            // Wait For (j) JobDone(j As HttpJob)
                            Common.WaitFor("jobdone", ba, this, _j);
                            // Set before returning so the next resume(), which carries the
                            // finished job in result, enters case 7.
                            state = 7;
                            return;
                        }
                    case 1:
                        state = 6;
                        // A failed job skips parsing and goes to the error log. Either path ends
                        // in state 6.
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            // Set first so the continue at the end of parsing reaches state 6 and
                            // the job is released.
                            state = 6;
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            // The full response body is parsed into nested maps, with one level
                            // per element.
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new Map();
                            // The lookup uses the literal prefixed key, so a reply that uses a
                            // prefix other than "soap" for the envelope would not match.
                            _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _root.Get("soap:Envelope"));
                            _body = new Map();
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            _responce = new Map();
                            _responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _body.Get("cancelInstalmentResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("cancelInstalmentResult"));
                            continue;
                        }
                    case 5:
                        state = 6;
                        // Only the job's error message is logged. Nothing is returned to the
                        // caller in either outcome.
                        Common.LogImpl("3336986145", _j._errormessage, 0);
                        continue;
                    case 6:
                        {
                            state = -1;
                            // Reached on both the success and failure paths, so the job's
                            // resources are freed exactly once before the sub ends.
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        // result[0] is the job passed to jobdone. Through the WaitFor sender
                        // filter it is the same job as _j.
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the sub and returns at its first wait. The request finishes later on the event loop,
     * and the caller gets no result.
     */
    public static void _cancelstopcard_cs() throws Exception {
        new ResumableSub_CancelStopCard_CS(null).resume(ba, null);
    }

    /**
     * Same state flow as cancelInstalment, against the card endpoint. It sends userId,
     * userPassword, terminalID, profileNumber and the static vouchernumber.
     */
    public static class ResumableSub_CancelStopCard_CS extends BA.ResumableSub {
        mdnupay parent;

        public ResumableSub_CancelStopCard_CS(mdnupay parent) {
            this.parent = parent;
        }

        String _url = "";
        String _xml = "";
        httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _envelope = null;
        Map _body = null;
        Map _responce = null;
        Map _embeddedxml = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            // This call uses the card endpoint, not the transaction endpoint.
                            _url = mdnupay._nucardwebservices;
                            String userId = Common.SmartStringFormatter("xml", mdnupay._userid);
                            String password = Common.SmartStringFormatter("xml", mdnupay._password);
                            String terminalId = Common.SmartStringFormatter("xml", mdnupay._terminalid);
                            String profileNumber = Common.SmartStringFormatter("xml", mdnupay._profilenumber);
                            // The operation namespace here differs from the transaction
                            // endpoint's. The SOAPAction below must use this same namespace.
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <CancelStopCard_CS xmlns=\"http://wsCard/wsCard\">\n      <userId>"
                                    + userId + "</userId>\n      <userPassword>" + password + "</userPassword>\n      <terminalID>"
                                    + terminalId + "</terminalID>\n      <profileNumber>" + profileNumber
                                    + "</profileNumber>\n      <voucherNumber>"
                                    + Common.SmartStringFormatter("xml", mdnupay._vouchernumber)
                                    + "</voucherNumber>\n       </CancelStopCard_CS>\n</soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", mdnupay.getObject());
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            _j._getrequest().SetHeader("SOAPAction", "\"http://wsCard/wsCard/CancelStopCard_CS\"");
                            // Wait For (j) JobDone(j As HttpJob)
                            Common.WaitFor("jobdone", ba, this, _j);
                            state = 7;
                            return;
                        }
                    case 1:
                        state = 6;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 6;
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new Map();
                            _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _root.Get("soap:Envelope"));
                            _body = new Map();
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            _responce = new Map();
                            _responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _body.Get("CancelStopCard_CSResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("CancelStopCard_CSResult"));
                            continue;
                        }
                    case 5:
                        state = 6;
                        Common.LogImpl("3340656162", _j._errormessage, 0);
                        continue;
                    case 6:
                        {
                            state = -1;
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Fire-and-forget. The static transaction_id supplies the transaction to cancel, and the
     * arguments supply only the service type and reference.
     */
    public static void _canceltransaction(String _service_type, String _client_ref_2) throws Exception {
        new ResumableSub_cancelTransaction(null, _service_type, _client_ref_2).resume(ba, null);
    }

    /**
     * Same request shape and state flow as cancelInstalment, without the instalment element.
     */
    public static class ResumableSub_cancelTransaction extends BA.ResumableSub {
        mdnupay parent;
        String _service_type;
        String _client_ref_2;

        public ResumableSub_cancelTransaction(mdnupay parent, String _service_type, String _client_ref_2) {
            this.parent = parent;
            this._service_type = _service_type;
            this._client_ref_2 = _client_ref_2;
        }

        String _url = "";
        String _xml = "";
        httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _envelope = null;
        Map _body = null;
        Map _responce = null;
        Map _embeddedxml = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _url = mdnupay._nadowebservices;
                            String merchantNumber = Common.SmartStringFormatter("xml", mdnupay._merchant_number);
                            String username = Common.SmartStringFormatter("xml", mdnupay._username);
                            String password = Common.SmartStringFormatter("xml", mdnupay._password);
                            String serviceType = Common.SmartStringFormatter("xml", _service_type);
                            // The element order matches cancelInstalment minus instalment. Keep
                            // the two in step if the shared fields change.
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <cancelTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n      <merchant_number>"
                                    + merchantNumber + "</merchant_number>\n      <username>" + username + "</username>\n      <password>"
                                    + password + "</password>\n      <service_type>" + serviceType
                                    + "</service_type>\n      <transaction_id>"
                                    + Common.SmartStringFormatter("xml", mdnupay._transaction_id)
                                    + "</transaction_id>\n      <client_ref_2>"
                                    + Common.SmartStringFormatter("xml", _client_ref_2)
                                    + "</client_ref_2>\n    </cancelTransaction>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", mdnupay.getObject());
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/cancelTransaction\"");
                            // Wait For (j) JobDone (j As HttpJob)
                            Common.WaitFor("jobdone", ba, this, _j);
                            state = 7;
                            return;
                        }
                    case 1:
                        state = 6;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 6;
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new Map();
                            _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _root.Get("soap:Envelope"));
                            _body = new Map();
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            _responce = new Map();
                            _responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _body.Get("cancelTransactionResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("cancelTransactionResult"));
                            continue;
                        }
                    case 5:
                        state = 6;
                        Common.LogImpl("3337051680", _j._errormessage, 0);
                        continue;
                    case 6:
                        {
                            state = -1;
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Fire-and-forget. The account number, type and branch code go straight into the request, and
     * the parsed reply is not passed back.
     */
    public static void _cdvcheck(String _account_number, String _account_type, String _branch_code) throws Exception {
        new ResumableSub_CDVCheck(null, _account_number, _account_type, _branch_code).resume(ba, null);
    }

    /**
     * Same state flow as the other calls, but parsing stops at the SOAP body.
     */
    public static class ResumableSub_CDVCheck extends BA.ResumableSub {
        mdnupay parent;
        String _account_number;
        String _account_type;
        String _branch_code;

        public ResumableSub_CDVCheck(mdnupay parent, String _account_number, String _account_type, String _branch_code) {
            this.parent = parent;
            this._account_number = _account_number;
            this._account_type = _account_type;
            this._branch_code = _branch_code;
        }

        String _url = "";
        String _xml = "";
        httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _envelope = null;
        Map _body = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _url = mdnupay._nadowebservices;
                            String merchantNumber = Common.SmartStringFormatter("xml", mdnupay._merchant_number);
                            String username = Common.SmartStringFormatter("xml", mdnupay._username);
                            // Unlike the other transaction-endpoint operations, this one uses
                            // capitalised element names such as Merchant_number and Username.
                            // Copying the lower-case names from the other requests would not
                            // match.
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <CDVCheck xmlns=\"https://www.nupaytsp.co.za/\">\n      <Merchant_number>"
                                    + merchantNumber + "</Merchant_number>\n      <Username>" + username + "</Username>\n      <Password>"
                                    + Common.SmartStringFormatter("xml", mdnupay._password)
                                    + "</Password>\n      <Account_number>"
                                    + Common.SmartStringFormatter("xml", _account_number)
                                    + "</Account_number>\n      <Account_type>"
                                    + Common.SmartStringFormatter("xml", _account_type)
                                    + "</Account_type>\n      <Branch_code>"
                                    + Common.SmartStringFormatter("xml", _branch_code)
                                    + "</Branch_code>\n    </CDVCheck>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", mdnupay.getObject());
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/CDVCheck\"");
                            // Wait For (j) JobDone (j As HttpJob)
                            Common.WaitFor("jobdone", ba, this, _j);
                            state = 7;
                            return;
                        }
                    case 1:
                        state = 6;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 6;
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new Map();
                            _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _root.Get("soap:Envelope"));
                            _body = new Map();
                            // Parsing ends at the body map. No response or result element is read
                            // for this operation.
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            continue;
                        }
                    case 5:
                        state = 6;
                        Common.LogImpl("3336789539", _j._errormessage, 0);
                        continue;
                    case 6:
                        {
                            state = -1;
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Fire-and-forget. The amount, reference id and reference date are sent as the caller gives
     * them, and only XML escaping is applied.
     */
    public static void _checkauthorisation_ca(String _requestamount, String _referenceid, String _referencedate) throws Exception {
        new ResumableSub_CheckAuthorisation_CA(null, _requestamount, _referenceid, _referencedate).resume(ba, null);
    }

    /**
     * Same state flow as CancelStopCard_CS, adding requestAmount, referenceId and referenceDate
     * after voucherNumber.
     */
    public static class ResumableSub_CheckAuthorisation_CA extends BA.ResumableSub {
        mdnupay parent;
        String _requestamount;
        String _referenceid;
        String _referencedate;

        public ResumableSub_CheckAuthorisation_CA(mdnupay parent, String _requestamount, String _referenceid, String _referencedate) {
            this.parent = parent;
            this._requestamount = _requestamount;
            this._referenceid = _referenceid;
            this._referencedate = _referencedate;
        }

        String _url = "";
        String _xml = "";
        httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _envelope = null;
        Map _body = null;
        Map _responce = null;
        Map _embeddedxml = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            _url = mdnupay._nucardwebservices;
                            String userId = Common.SmartStringFormatter("xml", mdnupay._userid);
                            String password = Common.SmartStringFormatter("xml", mdnupay._password);
                            String terminalId = Common.SmartStringFormatter("xml", mdnupay._terminalid);
                            String profileNumber = Common.SmartStringFormatter("xml", mdnupay._profilenumber);
                            // Same card credentials and voucher as CancelStopCard_CS, followed by
                            // the three request-specific elements in this order.
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <CheckAuthorisation_CA xmlns=\"http://wsCard/wsCard\">\n      <userId>"
                                    + userId + "</userId>\n      <userPassword>" + password + "</userPassword>\n      <terminalID>"
                                    + terminalId + "</terminalID>\n      <profileNumber>" + profileNumber
                                    + "</profileNumber>\n      <voucherNumber>"
                                    + Common.SmartStringFormatter("xml", mdnupay._vouchernumber)
                                    + "</voucherNumber>\n      <requestAmount>"
                                    + Common.SmartStringFormatter("xml", _requestamount)
                                    + "</requestAmount>\n      <referenceId>"
                                    + Common.SmartStringFormatter("xml", _referenceid)
                                    + "</referenceId>\n      <referenceDate>"
                                    + Common.SmartStringFormatter("xml", _referencedate)
                                    + "</referenceDate>\n    </CheckAuthorisation_CA>\n </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", mdnupay.getObject());
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            _j._getrequest().SetHeader("SOAPAction", "\"http://wsCard/wsCard/CheckAuthorisation_CA\"");
                            // Wait For (j) JobDone (j As HttpJob)
                            Common.WaitFor("jobdone", ba, this, _j);
                            state = 7;
                            return;
                        }
                    case 1:
                        state = 6;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 6;
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new Map();
                            _envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _root.Get("soap:Envelope"));
                            _body = new Map();
                            _body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _envelope.Get("soap:Body"));
                            _responce = new Map();
                            _responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _body.Get("CheckAuthorisation_CAResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("CheckAuthorisation_CAResult"));
                            continue;
                        }
                    case 5:
                        state = 6;
                        Common.LogImpl("3340721701", _j._errormessage, 0);
                        continue;
                    case 6:
                        {
                            state = -1;
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
