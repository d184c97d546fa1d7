package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;

public class mdnupay {
    public static BA ba;
    static {
        // This module-wide BA is what the entry points pass to each resumable sub, so every wait
        // and event in this module runs against it.
        ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
    }

    /**
     * There are two endpoints. _aedomaintainwebservices is used by the _NC, _NA and _FD calls, and
     * _nadowebservices only by contractTrackingChange. Both must be set before any call starts.
     */
    public static String _nadowebservices;
    public static String _aedomaintainwebservices;
    /**
     * The _NC, _NA and _FD calls authenticate with _lendorid, _lendortype, _username and
     * _password, and identify the transaction by the int _transactionid.
     */
    public static String _lendorid;
    public static String _lendortype;
    public static String _username;
    /**
     * contractTrackingChange instead uses _user_id, _password and the string _transaction_id. Both
     * sets share _password.
     */
    public static String _user_id;
    public static String _password;
    public static int _transactionid;
    public static String _transaction_id;

    /**
     * Runs the ContractNumberChange_NC call as a state machine. 0 builds and posts the request, 7
     * picks up the finished job, 1 branches on success, 3 parses the reply, 5 logs the failure, 6
     * releases the job, and -1 ends. Each resume call runs until it either waits or reaches -1.
     */
    public static class ResumableSub_ContractNumberChange_NC extends BA.ResumableSub {
        public ResumableSub_ContractNumberChange_NC(b4ja.example.mdnupay parent, String _newcontractnumber) {
            this.parent = parent;
            this._newcontractnumber = _newcontractnumber;
        }

        b4ja.example.mdnupay parent;
        String _newcontractnumber;
        String _url = "";
        String _xml = "";
        b4j.example.httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _envelope = null;
        Map _body = null;
        Map _responce = null;
        Map _embeddedxml = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = _aedomaintainwebservices;
                        // The "xml" formatter escapes every value placed in an element, so a
                        // password or contract number containing < or & cannot break the envelope.
                        // The module fields are read now, when the call starts, so changing them
                        // after the call does not alter a request already sent.
                        _xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractNumberChange_NC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"      <NewContractNumber>"+Common.SmartStringFormatter("xml",(Object)(_newcontractnumber))+"</NewContractNumber>\n"+"    </ContractNumberChange_NC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba,"",mdnupay.getObject());
                        // The request object only exists after PostString, so the content type and
                        // SOAPAction header must be set after this call; setting them before it
                        // would not reach the posted request.
                        _j._poststring(_url,_xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        // For SOAP 1.1 the SOAPAction header value keeps its surrounding double
                        // quotes. It must match the request element's namespace plus the operation
                        // name, so change both together.
                        _j._getrequest().SetHeader("SOAPAction",("\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractNumberChange_NC\""));
                        // Execution returns to the caller here, and the job finishing later raises
                        // "jobdone", which calls resume again with the job in result[0]. The state
                        // is set to 7 before returning so that this next call continues after the
                        // wait, not at the start.
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        state = 7;
                        return;
                    case 7:
                        // resumed with the finished job
                        state = 1;
                        // The event's first argument is the job that finished. WaitFor was tied to
                        // _j, so this is the same job that was posted.
                        _j = (b4j.example.httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        // Success only covers the HTTP exchange. A fault returned inside a
                        // successful reply still goes to state 3.
                        if (_j._success) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }if (true) break;

                    case 3:
                        this.state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _root = new Map();
                        // The response is walked down by exact key names, including the "soap:"
                        // prefix. If the reply uses another prefix or element name, these lookups
                        // will not find the expected level.
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new Map();
                        _envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new Map();
                        _body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new Map();
                        _responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractNumberChange_NCResponse")))));
                        _embeddedxml = new Map();
                        _embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractNumberChange_NCResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        // On failure only the job's error message is logged; no response body is
                        // parsed.
                        anywheresoftware.b4a.keywords.Common.LogImpl("3339476515",_j._errormessage,0);
                        if (true) break;

                    case 6:
                        this.state = -1;
                        // Both the success path (3) and the failure path (5) end in state 6, so
                        // the job is released once whichever way the request went.
                        _j._release();
                        if (true) break;

                }
            }
        }
    }

    /**
     * Returns as soon as the request is posted, before any reply arrives. Nothing is returned to
     * the caller; the outcome is only visible in the log on failure.
     */
    public static void _contractnumberchangeactivation_na(String _newcontractnumber) throws Exception {
        ResumableSub_ContractNumberChangeActivation_NA rsub = new ResumableSub_ContractNumberChangeActivation_NA(null, _newcontractnumber);
        rsub.resume(ba, null);
    }

    /**
     * Same flow as the _NC call, but it sends ContractNumberChangeActivation_NA and reads its
     * matching Response and Result elements.
     */
    public static class ResumableSub_ContractNumberChangeActivation_NA extends BA.ResumableSub {
        public ResumableSub_ContractNumberChangeActivation_NA(b4ja.example.mdnupay parent, String _newcontractnumber) {
            this.parent = parent;
            this._newcontractnumber = _newcontractnumber;
        }

        b4ja.example.mdnupay parent;
        String _newcontractnumber;
        String _url = "";
        String _xml = "";
        b4j.example.httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _envelope = null;
        Map _body = null;
        Map _responce = null;
        Map _embeddedxml = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = _aedomaintainwebservices;
                        // The values are escaped for XML as in the _NC request. The operation name
                        // must agree with the SOAPAction header and the response keys read in
                        // state 3.
                        _xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractNumberChangeActivation_NA xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"      <NewContractNumber>"+Common.SmartStringFormatter("xml",(Object)(_newcontractnumber))+"</NewContractNumber>\n"+"    </ContractNumberChangeActivation_NA>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba,"",mdnupay.getObject());
                        _j._poststring(_url,_xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        _j._getrequest().SetHeader("SOAPAction",("\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractNumberChangeActivation_NA\""));
                        // This waits for "jobdone" on this job. State 7 resumes with the finished
                        // job.
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        state = 7;
                        return;
                    case 7:
                        // resumed with the finished job
                        state = 1;
                        _j = (b4j.example.httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (_j._success) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }if (true) break;

                    case 3:
                        this.state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _root = new Map();
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new Map();
                        _envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new Map();
                        _body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new Map();
                        _responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractNumberChangeActivation_NAResponse")))));
                        _embeddedxml = new Map();
                        _embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractNumberChangeActivation_NAResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3339410979",_j._errormessage,0);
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
     * Starts the pending-date change. The new submit date is sent as text exactly as given, with
     * no date formatting done here.
     */
    public static void _contractpendingdatechange_fd(String _newsubmitdate) throws Exception {
        ResumableSub_ContractPendingDateChange_FD rsub = new ResumableSub_ContractPendingDateChange_FD(null, _newsubmitdate);
        rsub.resume(ba, null);
    }

    /**
     * Same flow as the other lender calls, sending NewSubmitDate in place of NewContractNumber.
     */
    public static class ResumableSub_ContractPendingDateChange_FD extends BA.ResumableSub {
        public ResumableSub_ContractPendingDateChange_FD(b4ja.example.mdnupay parent, String _newsubmitdate) {
            this.parent = parent;
            this._newsubmitdate = _newsubmitdate;
        }

        b4ja.example.mdnupay parent;
        String _newsubmitdate;
        String _url = "";
        String _xml = "";
        b4j.example.httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _envelope = null;
        Map _body = null;
        Map _responce = null;
        Map _embeddedxml = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = _aedomaintainwebservices;
                        // The submit date is only XML-escaped, so the caller must pass it in
                        // whatever text form the service expects.
                        _xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractPendingDateChange_FD xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"      <NewSubmitDate>"+Common.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractPendingDateChange_FD>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba,"",mdnupay.getObject());
                        _j._poststring(_url,_xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        _j._getrequest().SetHeader("SOAPAction",("\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractPendingDateChange_FD\""));
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        state = 7;
                        return;
                    case 7:
                        // resumed with the finished job
                        state = 1;
                        _j = (b4j.example.httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (_j._success) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }if (true) break;

                    case 3:
                        this.state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _root = new Map();
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new Map();
                        _envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new Map();
                        _body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new Map();
                        _responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractPendingDateChange_FDResponse")))));
                        _embeddedxml = new Map();
                        _embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractPendingDateChange_FDResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3339542051",_j._errormessage,0);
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
     * Starts the tracking change. Unlike the other calls here, it posts to _nadowebservices with
     * the user_id and password credentials.
     */
    public static void _contracttrackingchange(String _card_acceptor,String _tracking_indicator) throws Exception {
        ResumableSub_contractTrackingChange rsub = new ResumableSub_contractTrackingChange(null, _card_acceptor, _tracking_indicator);
        rsub.resume(ba, null);
    }

    /**
     * Same state flow as the other calls, but with a different request namespace and element
     * names.
     */
    public static class ResumableSub_contractTrackingChange extends BA.ResumableSub {
        public ResumableSub_contractTrackingChange(b4ja.example.mdnupay parent, String _card_acceptor, String _tracking_indicator) {
            this.parent = parent;
            this._card_acceptor = _card_acceptor;
            this._tracking_indicator = _tracking_indicator;
        }

        b4ja.example.mdnupay parent;
        String _card_acceptor;
        String _tracking_indicator;
        String _url = "";
        String _xml = "";
        b4j.example.httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _envelope = null;
        Map _body = null;
        Map _responce = null;
        Map _embeddedxml = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _url = _nadowebservices;
                        // This namespace ends with "/", so the SOAPAction below is the namespace
                        // followed directly by the operation name, with no extra separator.
                        _xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractTrackingChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",(Object)(_user_id))+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",(Object)(_password))+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",(Object)(_transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <tracking_indicator>"+Common.SmartStringFormatter("xml",(Object)(_tracking_indicator))+"</tracking_indicator>\n"+"    </contractTrackingChange>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
                        _j = new b4j.example.httpjob();
                        _j._initialize(ba,"",mdnupay.getObject());
                        _j._poststring(_url,_xml);
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        // This must stay in step with the contractTrackingChange element's
                        // namespace in the envelope above.
                        _j._getrequest().SetHeader("SOAPAction",("\"https://www.nupaytsp.co.za/contractTrackingChange\""));
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
                        state = 7;
                        return;
                    case 7:
                        // resumed with the finished job
                        state = 1;
                        _j = (b4j.example.httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (_j._success) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }if (true) break;

                    case 3:
                        this.state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _root = new Map();
                        _root = _x2m._parse(_j._getstring());
                        _envelope = new Map();
                        _envelope = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
                        _body = new Map();
                        _body = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
                        _responce = new Map();
                        // The response keys use the operation name's exact casing, starting with a
                        // lowercase c.
                        _responce = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("contractTrackingChangeResponse")))));
                        _embeddedxml = new Map();
                        _embeddedxml = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("contractTrackingChangeResult")))));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        anywheresoftware.b4a.keywords.Common.LogImpl("3337379359",_j._errormessage,0);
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
     * Starts the tracking code change and returns once its request is under way.
     */
    public static void _contracttrackingcodechange_tc(String _tracking_code) throws Exception {
        ResumableSub_ContractTrackingCodeChange_TC rsub = new ResumableSub_ContractTrackingCodeChange_TC(null, _tracking_code);
        rsub.resume(ba, null);
    }

}
