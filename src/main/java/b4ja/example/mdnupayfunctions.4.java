package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.JFX;
import b4j.example.httpjob;

/**
 * Wraps the NuPay SOAP calls. Each call runs as a resumable sub: it posts one envelope, pauses
 * until the HTTP job finishes, unwraps the reply and releases the job.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public JFX _fx = null;
    /**
     * Service endpoints. Each call posts to the one whose SOAP namespace matches its operation.
     */
    public String _aedoreports = "";
    public String _nadowebservices = "";
    public String _mpswebservices = "";
    public String _aedomaintainwebservices = "";
    public String _nucardwebservices = "";
    public String _nupayavs = "";
    public String _lendorid = "";
    public String _lendortype = "";
    public String _username = "";
    /**
     * _userid is sent to the wsCard operations and _user_id to wsNaedo contractActivation. Both
     * send _password.
     */
    public String _userid = "";
    public String _user_id = "";
    public String _password = "";
    /**
     * contractActivation sends the String _transaction_id, not this int.
     */
    public int _transactionid = 0;
    public String _merchant_number = "";
    public String _terminalid = "";
    public String _profilenumber = "";
    public String _vouchernumber = "";
    public String _usertype = "";
    public String _report_type = "";
    public String _date_from = "";
    public String _date_to = "";
    public String _token_id = "";
    public String _block_id = "";
    public String _transaction_id = "";

    /**
     * Runs CheckAuthorisation_CA against the wsCard endpoint, using the stored user, terminal,
     * profile and voucher values plus the per-call amount and reference.
     */
    public static class ResumableSub_CheckAuthorisation_CA extends BA.ResumableSub {
        mdnupayfunctions parent;
        String _requestamount;
        String _referenceid;
        String _referencedate;

        /**
         * Arguments are copied into fields because locals would not survive the pause in resume.
         */
        public ResumableSub_CheckAuthorisation_CA(mdnupayfunctions parent, String requestAmount, String referenceId,
                String referenceDate) {
            this.parent = parent;
            _requestamount = requestAmount;
            _referenceid = referenceId;
            _referencedate = referenceDate;
        }

        /**
         * Working values are fields so they persist between the first resume call and the one
         * after jobdone.
         */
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
                            _url = parent._nucardwebservices;
                            // Each value goes through the "xml" formatter so that characters such
                            // as & or < in credentials or references are escaped and cannot break
                            // the envelope.
                            String userIdXml = Common.SmartStringFormatter("xml", parent._userid);
                            String passwordXml = Common.SmartStringFormatter("xml", parent._password);
                            String terminalIdXml = Common.SmartStringFormatter("xml", parent._terminalid);
                            String profileNumberXml = Common.SmartStringFormatter("xml", parent._profilenumber);
                            String voucherNumberXml = Common.SmartStringFormatter("xml", parent._vouchernumber);
                            String requestAmountXml = Common.SmartStringFormatter("xml", _requestamount);
                            String referenceIdXml = Common.SmartStringFormatter("xml", _referenceid);
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <CheckAuthorisation_CA xmlns=\"http://wsCard/wsCard\">\n      <userId>"
                                    + userIdXml + "</userId>\n      <userPassword>" + passwordXml
                                    + "</userPassword>\n      <terminalID>"
                                    + terminalIdXml + "</terminalID>\n      <profileNumber>" + profileNumberXml
                                    + "</profileNumber>\n      <voucherNumber>" + voucherNumberXml
                                    + "</voucherNumber>\n      <requestAmount>" + requestAmountXml
                                    + "</requestAmount>\n      <referenceId>" + referenceIdXml
                                    + "</referenceId>\n      <referenceDate>"
                                    + Common.SmartStringFormatter("xml", _referencedate)
                                    + "</referenceDate>\n    </CheckAuthorisation_CA>\n </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            // The empty job name is never checked; the job is matched by sender.
                            // Passing parent makes this class the jobdone target.
                            _j._initialize(ba, "", parent);
                            _j._poststring(_url, _xml);
                            // These calls come after _poststring because they modify the request
                            // that _poststring builds. The content type matches the utf-8
                            // declaration in the envelope.
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            // SOAPAction is the namespace plus the operation name, sent inside
                            // literal double quotes.
                            _j._getrequest().SetHeader("SOAPAction", "\"http://wsCard/wsCard/CheckAuthorisation_CA\"");
                            // The job is passed as the sender filter, so only this job's jobdone
                            // resumes this sub, even when several calls are in flight on the same
                            // class.
                            Common.WaitFor("jobdone", ba, this, _j);
                            // Setting the state after WaitFor is fine because jobdone is only
                            // raised after this method returns. On that event, resume re-enters at
                            // case 7.
                            state = 7;
                            return;
                        }
                    case 1:
                        // Both branches lead to state 6, so the job is released exactly once on
                        // success and on failure.
                        state = 6;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            // This is set before parsing so that, once the reply is unwrapped, the
                            // loop goes straight to the release in state 6.
                            state = 6;
                            // Unwrap the SOAP envelope down to the embedded result
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new Map();
                            // xml2map keys keep the namespace prefix as sent, so the lookups must
                            // use "soap:Envelope" and "soap:Body" literally.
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
                        {
                            state = 6;
                            // Only the job's error message is logged. No parsed result exists on
                            // this path.
                            Common.LogImpl("3356515877", _j._errormessage, 0);
                            continue;
                        }
                    case 6:
                        {
                            // State -1 is set before the release, so the next pass through the
                            // loop returns.
                            state = -1;
                            _j._release();
                            continue;
                        }
                    case 7:
                        state = 1;
                        // The single jobdone parameter is the finished job. It replaces _j so the
                        // success flag, body and error message come from the completed request.
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Returns once the request is posted and the sub first pauses. The caller does not wait for
     * the reply.
     */
    public void _checkload_cl(String requestAmount, String referenceId, String referenceDate) throws Exception {
        new ResumableSub_CheckLoad_CL(this, requestAmount, referenceId, referenceDate).resume(ba, null);
    }

    /**
     * Same flow as CheckAuthorisation_CA, but for operation CheckLoad_CL.
     */
    public static class ResumableSub_CheckLoad_CL extends BA.ResumableSub {
        mdnupayfunctions parent;
        String _requestamount;
        String _referenceid;
        String _referencedate;

        public ResumableSub_CheckLoad_CL(mdnupayfunctions parent, String requestAmount, String referenceId,
                String referenceDate) {
            this.parent = parent;
            _requestamount = requestAmount;
            _referenceid = referenceId;
            _referencedate = referenceDate;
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
                            _url = parent._nucardwebservices;
                            String userIdXml = Common.SmartStringFormatter("xml", parent._userid);
                            String passwordXml = Common.SmartStringFormatter("xml", parent._password);
                            String terminalIdXml = Common.SmartStringFormatter("xml", parent._terminalid);
                            String profileNumberXml = Common.SmartStringFormatter("xml", parent._profilenumber);
                            String voucherNumberXml = Common.SmartStringFormatter("xml", parent._vouchernumber);
                            String requestAmountXml = Common.SmartStringFormatter("xml", _requestamount);
                            String referenceIdXml = Common.SmartStringFormatter("xml", _referenceid);
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n   <CheckLoad_CL xmlns=\"http://wsCard/wsCard\">\n      <userId>"
                                    + userIdXml + "</userId>\n      <userPassword>" + passwordXml
                                    + "</userPassword>\n      <terminalID>"
                                    + terminalIdXml + "</terminalID>\n      <profileNumber>" + profileNumberXml
                                    + "</profileNumber>\n      <voucherNumber>" + voucherNumberXml
                                    + "</voucherNumber>\n      <requestAmount>" + requestAmountXml
                                    + "</requestAmount>\n      <referenceId>" + referenceIdXml
                                    + "</referenceId>\n      <referenceDate>"
                                    + Common.SmartStringFormatter("xml", _referencedate)
                                    + "</referenceDate>\n    </CheckLoad_CL>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", parent);
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            // SOAPAction must stay in step with the CheckLoad_CL element and the
                            // CheckLoad_CLResponse and CheckLoad_CLResult keys.
                            _j._getrequest().SetHeader("SOAPAction", "\"http://wsCard/wsCard/CheckLoad_CL\"");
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
                            // Unwrap the SOAP envelope down to the embedded result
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
                                    (Map.MyMap) _body.Get("CheckLoad_CLResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("CheckLoad_CLResult"));
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            Common.LogImpl("3356581414", _j._errormessage, 0);
                            continue;
                        }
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
     * Starts checkTPF for one card acceptor and returns at the first pause.
     */
    public void _checktpf(String cardAcceptor) throws Exception {
        new ResumableSub_checkTPF(this, cardAcceptor).resume(ba, null);
    }

    /**
     * Same flow, against wsNaedo. The envelope carries only the card acceptor and no credentials.
     */
    public static class ResumableSub_checkTPF extends BA.ResumableSub {
        mdnupayfunctions parent;
        String _card_acceptor;

        public ResumableSub_checkTPF(mdnupayfunctions parent, String cardAcceptor) {
            this.parent = parent;
            _card_acceptor = cardAcceptor;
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
                            _url = parent._nadowebservices;
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <checkTPF xmlns=\"https://www.nupaytsp.co.za/\">\n      <card_acceptor>"
                                    + Common.SmartStringFormatter("xml", _card_acceptor)
                                    + "</card_acceptor>\n    </checkTPF>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", parent);
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/checkTPF\"");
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
                            // Unwrap the SOAP envelope down to the embedded result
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
                                    (Map.MyMap) _body.Get("checkTPFResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("checkTPFResult"));
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            Common.LogImpl("3352911387", _j._errormessage, 0);
                            continue;
                        }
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
     * Sets every field back to its default and returns "". Anything assigned before this call is
     * overwritten.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _aedoreports = "https://www.nupay.co.za/wsNupayReport/wsNupayReport.asmx";
        _nadowebservices = "https://www.nupaytsp.co.za/wsNaedo/wsNaedo.asmx";
        _mpswebservices = "http://www.nupaytsp.co.za/wsMPS/wsMPS.asmx";
        _aedomaintainwebservices = "https://www.nupay.co.za/WsNupayTransactions/NupayTransactionsService.asmx";
        _nucardwebservices = "https://www.nupay.co.za/wsCard/wsCard.asmx";
        _nupayavs = "https://avs.nupay.co.za/wsAVSR/wsAVSR.asmx";
        _lendorid = "";
        _lendortype = "";
        _username = "USERNAME_PLACEHOLDER";
        _userid = "";
        _user_id = "";
        _password = "PASSWORD_PLACEHOLDER";
        _transactionid = 0;
        _merchant_number = "MERCHANT_NUMBER_PLACEHOLDER";
        _terminalid = "";
        _profilenumber = "";
        _vouchernumber = "";
        _usertype = "";
        _report_type = "";
        _date_from = "";
        _date_to = "";
        _token_id = "";
        _block_id = "";
        _transaction_id = "";
        return "";
    }

    /**
     * Starts contractActivation for one card acceptor and returns at the first pause.
     */
    public void _contractactivation(String cardAcceptor) throws Exception {
        new ResumableSub_contractActivation(this, cardAcceptor).resume(ba, null);
    }

    /**
     * Same flow against wsNaedo, adding _user_id, _password and _transaction_id from the parent.
     */
    public static class ResumableSub_contractActivation extends BA.ResumableSub {
        mdnupayfunctions parent;
        String _card_acceptor;

        public ResumableSub_contractActivation(mdnupayfunctions parent, String cardAcceptor) {
            this.parent = parent;
            _card_acceptor = cardAcceptor;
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
                            _url = parent._nadowebservices;
                            // This uses _user_id, not the _userid sent by the wsCard calls.
                            String userIdXml = Common.SmartStringFormatter("xml", parent._user_id);
                            String passwordXml = Common.SmartStringFormatter("xml", parent._password);
                            String transactionIdXml = Common.SmartStringFormatter("xml", parent._transaction_id);
                            _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <contractActivation xmlns=\"https://www.nupaytsp.co.za/\">\n      <user_id>"
                                    + userIdXml + "</user_id>\n      <password>" + passwordXml
                                    + "</password>\n      <transaction_id>"
                                    + transactionIdXml + "</transaction_id>\n      <card_acceptor>"
                                    + Common.SmartStringFormatter("xml", _card_acceptor)
                                    + "</card_acceptor>\n    </contractActivation>\n  </soap:Body>\n</soap:Envelope>";
                            _j = new httpjob();
                            _j._initialize(ba, "", parent);
                            _j._poststring(_url, _xml);
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            // The quoted action must match the contractActivation element and the
                            // contractActivationResponse and contractActivationResult keys.
                            _j._getrequest()
                                    .SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/contractActivation\"");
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
                            // Unwrap the SOAP envelope down to the embedded result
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
                                    (Map.MyMap) _body.Get("contractActivationResponse"));
                            _embeddedxml = new Map();
                            _embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (Map.MyMap) _responce.Get("contractActivationResult"));
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            Common.LogImpl("3352976926", _j._errormessage, 0);
                            continue;
                        }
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

    public void _contractactivation_ac() throws Exception {
        new ResumableSub_ContractActivation_AC(this).resume(ba, null);
    }
}
