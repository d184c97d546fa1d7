package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Static holder for the credentials, endpoint addresses and transaction ids that every SOAP call
 * below reads when it builds its envelope. Set these fields before starting a call, because each
 * envelope reads them at the moment it is built.
 */
public class mdnupay {

    /**
     * Shared runtime context passed to every resumable call, so each started call resumes and
     * raises its events through this one context.
     */
    public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
    /**
     * Endpoint address used only by instalmentRecall.
     */
    public static String _nadowebservices;
    /**
     * Endpoint address used by the _HC, _PR and _RE operations.
     */
    public static String _aedomaintainwebservices;

    /**
     * LendorID, LendorType and Username are sent only to the endpoint in _aedomaintainwebservices.
     */
    public static String _lendorid;
    public static String _lendortype;
    public static String _username;

    /**
     * _user_id and _transaction_id are sent only to the endpoint in _nadowebservices. _password
     * goes to both endpoints.
     */
    public static String _user_id;
    public static String _password;
    /**
     * The int id feeds the TransactionID element and the string id feeds transaction_id. The two
     * are separate fields, so setting one does not change the other.
     */
    public static int _transactionid;
    public static String _transaction_id;

    /**
     * Posts an InstalmentOnHoldCancellation_HC request and waits for the reply without blocking.
     * State 0 sends the request, 7 resumes on JobDone, 1 branches on success, 3 parses, 5 logs the
     * failure, and 6 always releases the job.
     */
    public static class ResumableSub_InstalmentOnHoldCancellation_HC extends BA.ResumableSub {
        public ResumableSub_InstalmentOnHoldCancellation_HC(b4ja.example.mdnupay parent, String _instalment) {
            this.parent = parent;
            this._instalment = _instalment;
        }
        b4ja.example.mdnupay parent;
        String _instalment;
        String _url = "";
        String _xml = "";
        b4j.example.httpjob _j = null;
        b4ja.example.xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _root = null;
        anywheresoftware.b4a.objects.collections.Map _envelope = null;
        anywheresoftware.b4a.objects.collections.Map _body = null;
        anywheresoftware.b4a.objects.collections.Map _responce = null;
        anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            // Each "if (true) break" leaves the switch with a new state, and this loop then runs
            // that state. A "return" hands control back until the awaited event resumes the call.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        // State 1 is set only as a placeholder, because state 7 overwrites it
                        // before this method returns.
                        state = 1;
                        // A static field read through "parent" works even when parent is null,
                        // because Java resolves static access by type. The public entry methods
                        // rely on this when they pass null.
                        _url = parent._aedomaintainwebservices;
                        // Every value goes through the "xml" formatter so that characters such as
                        // < or & in a credential or id are escaped. An unescaped value would break
                        // the envelope. The int TransactionID is turned into text the same way.
                        _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <InstalmentOnHoldCancellation_HC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n" +
                                "        <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid) + "</LendorID>\n" +
                                "      <LendorType>" + Common.SmartStringFormatter("xml", parent._lendortype) + "</LendorType>\n" +
                                "      <Username>" + Common.SmartStringFormatter("xml", parent._username) + "</Username>\n" +
                                "      <Password>" + Common.SmartStringFormatter("xml", parent._password) + "</Password>\n" +
                                "      <TransactionID>" + Common.SmartStringFormatter("xml", parent._transactionid) + "</TransactionID>\n" +
                                "     <Instalment>" + Common.SmartStringFormatter("xml", _instalment) + "</Instalment>\n" +
                                "   </InstalmentOnHoldCancellation_HC>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";
                        _j = new b4j.example.httpjob();
                        // The job's target is this resumable call, so its JobDone event comes back
                        // here.
                        _j._initialize(ba, "", getObject());
                        _j._poststring(_url, _xml);
                        // SOAP 1.1 expects text/xml. These headers must be set after _poststring,
                        // which creates the request that _getrequest returns, and before WaitFor
                        // gives up control.
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        // SOAP 1.1 sends SOAPAction as a quoted string, so the value keeps its
                        // inner quotes. It is the namespace plus the operation name and must match
                        // the element inside soap:Body.
                        _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentOnHoldCancellation_HC\"");
                        // Passing _j as the sender means only this job's JobDone resumes this
                        // call. Jobs from other calls running at the same time are not delivered
                        // here.
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        // The finished job arrives as the first event argument and replaces the
                        // reference held before waiting.
                        _j = (b4j.example.httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        // A false _success covers both transport failures and non-success HTTP
                        // replies, and the only detail kept for these is _errormessage.
                        if (_j._success) {
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        _x2m = new b4ja.example.xml2map();
                        _x2m._initialize(ba);
                        _root = new anywheresoftware.b4a.objects.collections.Map();
                        // The response body is turned into nested maps whose keys are element
                        // names, including any namespace prefix.
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new anywheresoftware.b4a.objects.collections.Map();
                        // Each lookup assumes the key exists. The "soap:" prefix is matched
                        // literally, so a reply that uses a different envelope prefix will not
                        // match.
                        _envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new anywheresoftware.b4a.objects.collections.Map();
                        _body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new anywheresoftware.b4a.objects.collections.Map();
                        // The response and result element names must follow the operation name
                        // with "Response" and "Result" appended.
                        _responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentOnHoldCancellation_HCResponse")))));
                        _embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
                        _embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentOnHoldCancellation_HCResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        // On failure only the error text is logged, and the caller gets no result.
                        anywheresoftware.b4a.keywords.Common.LogImpl("3340131875", (_j._errormessage), 0);
                        if (true) break;

                    case 6:
                        this.state = -1;
                        // Releasing the job in state 6 is reached from both the success and the
                        // failure paths, so the job is freed once whatever the outcome.
                        _j._release();
                        if (true) break;
                }
            }
        }
    }

    /**
     * Same flow as the _HC call, but it sends InstalmentPreventResubmission_PR to the endpoint in
     * _aedomaintainwebservices and reads the matching Response and Result elements.
     */
    public static class ResumableSub_InstalmentPreventResubmission_PR extends BA.ResumableSub {
        public ResumableSub_InstalmentPreventResubmission_PR(b4ja.example.mdnupay parent, String _instalment) {
            this.parent = parent;
            this._instalment = _instalment;
        }
        b4ja.example.mdnupay parent;
        String _instalment;
        String _url = "";
        String _xml = "";
        b4j.example.httpjob _j = null;
        b4ja.example.xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _root = null;
        anywheresoftware.b4a.objects.collections.Map _envelope = null;
        anywheresoftware.b4a.objects.collections.Map _body = null;
        anywheresoftware.b4a.objects.collections.Map _responce = null;
        anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = parent._aedomaintainwebservices;
                        _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <InstalmentPreventResubmission_PR xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n" +
                                "        <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid) + "</LendorID>\n" +
                                "      <LendorType>" + Common.SmartStringFormatter("xml", parent._lendortype) + "</LendorType>\n" +
                                "      <Username>" + Common.SmartStringFormatter("xml", parent._username) + "</Username>\n" +
                                "      <Password>" + Common.SmartStringFormatter("xml", parent._password) + "</Password>\n" +
                                "      <TransactionID>" + Common.SmartStringFormatter("xml", parent._transactionid) + "</TransactionID>\n" +
                                "     <Instalment>" + Common.SmartStringFormatter("xml", _instalment) + "</Instalment>\n" +
                                "   </InstalmentPreventResubmission_PR>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba, "", getObject());
                        _j._poststring(_url, _xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentPreventResubmission_PR\"");
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        _j = (b4j.example.httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (_j._success) {
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        _x2m = new b4ja.example.xml2map();
                        _x2m._initialize(ba);
                        _root = new anywheresoftware.b4a.objects.collections.Map();
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new anywheresoftware.b4a.objects.collections.Map();
                        _envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new anywheresoftware.b4a.objects.collections.Map();
                        _body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new anywheresoftware.b4a.objects.collections.Map();
                        _responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentPreventResubmission_PRResponse")))));
                        _embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
                        _embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentPreventResubmission_PRResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3340197411", (_j._errormessage), 0);
                        if (true) break;

                    case 6:
                        this.state = -1;
                        _j._release();
                        if (true) break;
                }
            }
        }
    }

    /**
     * Same flow, but it sends instalmentRecall to the endpoint in _nadowebservices. This call uses
     * _user_id, _password and _transaction_id plus a per-call card_acceptor, and it has no lendor
     * fields.
     */
    public static class ResumableSub_instalmentRecall extends BA.ResumableSub {
        public ResumableSub_instalmentRecall(b4ja.example.mdnupay parent, String _card_acceptor, String _instalment) {
            this.parent = parent;
            this._card_acceptor = _card_acceptor;
            this._instalment = _instalment;
        }
        b4ja.example.mdnupay parent;
        String _card_acceptor;
        String _instalment;
        String _url = "";
        String _xml = "";
        b4j.example.httpjob _j = null;
        b4ja.example.xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _root = null;
        anywheresoftware.b4a.objects.collections.Map _envelope = null;
        anywheresoftware.b4a.objects.collections.Map _body = null;
        anywheresoftware.b4a.objects.collections.Map _responce = null;
        anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // This call uses a different endpoint from the other three operations.
                        _url = parent._nadowebservices;
                        // This namespace differs from the one used by the other three operations.
                        // The lower-case element names are sent as written and must match what the
                        // service expects.
                        _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <instalmentRecall xmlns=\"https://www.nupaytsp.co.za/\">\n" +
                                "      <user_id>" + Common.SmartStringFormatter("xml", parent._user_id) + "</user_id>\n" +
                                "      <password>" + Common.SmartStringFormatter("xml", parent._password) + "</password>\n" +
                                "      <transaction_id>" + Common.SmartStringFormatter("xml", parent._transaction_id) + "</transaction_id>\n" +
                                "      <card_acceptor>" + Common.SmartStringFormatter("xml", _card_acceptor) + "</card_acceptor>\n" +
                                "      <instalment>" + Common.SmartStringFormatter("xml", _instalment) + "</instalment>\n" +
                                "    </instalmentRecall>\n" +
                                " </soap:Body>\n" +
                                "</soap:Envelope>";
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba, "", getObject());
                        _j._poststring(_url, _xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        // This SOAPAction is the namespace followed directly by the operation
                        // name, with no path in between.
                        _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/instalmentRecall\"");
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        _j = (b4j.example.httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (_j._success) {
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        _x2m = new b4ja.example.xml2map();
                        _x2m._initialize(ba);
                        _root = new anywheresoftware.b4a.objects.collections.Map();
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new anywheresoftware.b4a.objects.collections.Map();
                        _envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new anywheresoftware.b4a.objects.collections.Map();
                        _body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new anywheresoftware.b4a.objects.collections.Map();
                        _responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentRecallResponse")))));
                        _embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
                        _embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentRecallResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3337969183", (_j._errormessage), 0);
                        if (true) break;

                    case 6:
                        this.state = -1;
                        _j._release();
                        if (true) break;
                }
            }
        }
    }

    /**
     * Starts the call and returns at its first wait, so the caller cannot tell when it finishes or
     * whether it worked. Calling it again before the first call finishes starts a second, separate
     * request.
     */
    public static void  _instalmentpreventresubmission_pr(String _instalment ) throws Exception{
        // Passing null as parent is allowed, because the call reads only static fields through it.
        new ResumableSub_InstalmentPreventResubmission_PR(null,_instalment).resume(ba, null);
    }
    /**
     * Starts instalmentRecall without waiting. card_acceptor and instalment are escaped into the
     * envelope as given.
     */
    public static void  _instalmentrecall(String _card_acceptor,String _instalment ) throws Exception{
        new ResumableSub_instalmentRecall(null,_card_acceptor,_instalment).resume(ba, null);
    }
    /**
     * Same flow as the _HC call, but it sends InstalmentRecall_RE to the endpoint in
     * _aedomaintainwebservices.
     */
    public static class ResumableSub_InstalmentRecall_RE extends BA.ResumableSub {
        public ResumableSub_InstalmentRecall_RE(b4ja.example.mdnupay parent, String _instalment) {
            this.parent = parent;
            this._instalment = _instalment;
        }
        b4ja.example.mdnupay parent;
        String _instalment;
        String _url = "";
        String _xml = "";
        b4j.example.httpjob _j = null;
        b4ja.example.xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _root = null;
        anywheresoftware.b4a.objects.collections.Map _envelope = null;
        anywheresoftware.b4a.objects.collections.Map _body = null;
        anywheresoftware.b4a.objects.collections.Map _responce = null;
        anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = parent._aedomaintainwebservices;
                        _xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <InstalmentRecall_RE xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n" +
                                "        <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid) + "</LendorID>\n" +
                                "      <LendorType>" + Common.SmartStringFormatter("xml", parent._lendortype) + "</LendorType>\n" +
                                "      <Username>" + Common.SmartStringFormatter("xml", parent._username) + "</Username>\n" +
                                "      <Password>" + Common.SmartStringFormatter("xml", parent._password) + "</Password>\n" +
                                "      <TransactionID>" + Common.SmartStringFormatter("xml", parent._transactionid) + "</TransactionID>\n" +
                                "     <Instalment>" + Common.SmartStringFormatter("xml", _instalment) + "</Instalment>\n" +
                                "    </InstalmentRecall_RE>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba, "", getObject());
                        _j._poststring(_url, _xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        _j._getrequest().SetHeader("SOAPAction", "\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentRecall_RE\"");
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        _j = (b4j.example.httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (_j._success) {
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        _x2m = new b4ja.example.xml2map();
                        _x2m._initialize(ba);
                        _root = new anywheresoftware.b4a.objects.collections.Map();
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new anywheresoftware.b4a.objects.collections.Map();
                        _envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new anywheresoftware.b4a.objects.collections.Map();
                        _body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new anywheresoftware.b4a.objects.collections.Map();
                        _responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentRecall_REResponse")))));
                        _embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
                        _embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentRecall_REResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3340262947", (_j._errormessage), 0);
                        if (true) break;

                    case 6:
                        this.state = -1;
                        _j._release();
                        if (true) break;
                }
            }
        }
    }

    /**
     * Starts InstalmentRecall_RE and returns at its first wait, so no result reaches the caller.
     */
    public static void  _instalmentrecall_re(String _instalment ) throws Exception{
        new ResumableSub_InstalmentRecall_RE(null,_instalment).resume(ba, null);
    }

    /**
     * Starts an instalmentReschedule call with a card acceptor, an instalment and a new due date,
     * and returns without waiting for the reply.
     */
    public static void  _instalmentreschedule(String _card_acceptor,String _instalment,String _newduedate ) throws Exception{
        new ResumableSub_instalmentReschedule(null,_card_acceptor,_instalment,_newduedate).resume(ba, null);
    }
}
