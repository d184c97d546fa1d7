package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Each request here follows one pattern: read fields from the caller's Map, build a methods XML
 * document, send it with _callfunction, wait for "complete", and unwrap responses/<method name>
 * from the parsed reply.
 */
public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;

    // Formats a value as XML element text.
    private static String xmlText(Object value) {
        // The & is escaped first so the ampersands of the entities added after it are not escaped
        // a second time; "A&B<C" becomes "A&amp;B&lt;C". Quotes are left as they are, which suits
        // element text only.
        return Common.SmartStringFormatter("", value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // Sends a PrintCardIssueReceipt request and returns the parsed reply map.
    public static class ResumableSub_PrintCardIssueReceipt extends BA.ResumableSub {
        mdallpsfunctions parent;
        /**
         * Starts as the caller's request map and is replaced by the reply map once a non-empty
         * reply has been parsed.
         */
        Map _output;

        public ResumableSub_PrintCardIssueReceipt(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // Every value passes through xmlText, so a field holding < or & cannot
                        // break the element structure. Each element is always written, whether or
                        // not its key is in the map.
                        _xml = "<methods>\n<PrintCardIssueReceipt>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<client_no>" + xmlText(_output.Get("client_no")) + "</client_no>\n<card_bin>" + xmlText(_output.Get("card_bin")) + "</card_bin>\n<card_seq>" + xmlText(_output.Get("card_seq")) + "</card_seq>\n</PrintCardIssueReceipt>\n</methods>";
                        // wait for the "complete" event, then continue at state 7
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "a"));
                        // State 7 must be set after WaitFor and before returning, because the
                        // "complete" event calls resume again and the switch then reads the reply.
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        // The first event parameter must be a String; a null here would throw at
                        // the equals test in state 1.
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        // An empty reply is the only result treated as failure; any non-empty text
                        // goes to the parser.
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        // The parsed reply must hold a responses entry whose value is a map; any
                        // other type fails this cast with a ClassCastException.
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // The reply tag must match the method element sent in state 0. Assigning a
                        // new wrapper leaves the caller's request map unchanged on this path.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("PrintCardIssueReceipt"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // _output is still the caller's map here, so Initialize clears the request
                        // fields and the caller's own map becomes the failure reply.
                        _output.Initialize();
                        // Callers get this fixed reply_cd and reply_str in place of a parsed reply
                        // when the call returned empty text.
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Runs the request up to its first wait before returning, so _callfunction has already been
     * called when the caller gets the wrapper; the reply map arrives when that wrapper completes.
     */
    public Common.ResumableSubWrapper _printclientcredit(Map _output) throws Exception {
        ResumableSub_PrintClientCredit rsub = new ResumableSub_PrintClientCredit(this, _output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sends a PrintClientCredit request and returns the parsed reply map.
    public static class ResumableSub_PrintClientCredit extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_PrintClientCredit(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // Same escaping as the receipt request; trans_seq takes the place of
                        // card_bin and card_seq.
                        _xml = "<methods>\n<PrintClientCredit>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<client_no>" + xmlText(_output.Get("client_no")) + "</client_no>\n<trans_seq>" + xmlText(_output.Get("trans_seq")) + "</trans_seq>\n</PrintClientCredit>\n</methods>";
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "a"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        // The reply text must be a String, as in the receipt request.
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // Reads responses/PrintClientCredit; the tag must match the element sent
                        // in state 0.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("PrintClientCredit"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // Clears the caller's map before the two failure keys are added, so no
                        // request field survives into the reply.
                        _output.Initialize();
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the PrintPromissory request at once and returns its wrapper; the reply map arrives
     * when the wrapper completes.
     */
    public Common.ResumableSubWrapper _printpromissory(Map _output) throws Exception {
        ResumableSub_PrintPromissory rsub = new ResumableSub_PrintPromissory(this, _output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sends a PrintPromissory request and returns the parsed reply map.
    public static class ResumableSub_PrintPromissory extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_PrintPromissory(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // Only promissory_id identifies the document here, with no client_no.
                        _xml = "<methods>\n<PrintPromissory>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<promissory_id>" + xmlText(_output.Get("promissory_id")) + "</promissory_id>\n</PrintPromissory >\n</methods>";
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "a"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // Reads responses/PrintPromissory from the parsed reply.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("PrintPromissory"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // The caller's map is reset and becomes the failure reply.
                        _output.Initialize();
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the RecallInstalment request at once and returns its wrapper; the reply map arrives
     * when the wrapper completes.
     */
    public Common.ResumableSubWrapper _recallinstalment(Map _output) throws Exception {
        ResumableSub_RecallInstalment rsub = new ResumableSub_RecallInstalment(this, _output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sends a RecallInstalment request and returns the parsed reply map.
    public static class ResumableSub_RecallInstalment extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_RecallInstalment(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // inst_num is sent after promissory_id, and both are escaped like the
                        // other fields.
                        _xml = "<methods>\n<RecallInstalment>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<promissory_id>" + xmlText(_output.Get("promissory_id")) + "</promissory_id>\n<inst_num>" + xmlText(_output.Get("inst_num")) + "</inst_num>\n</RecallInstalment>\n</methods>";
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "a"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // Reads responses/RecallInstalment; the cast fails if that entry is not a
                        // map.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("RecallInstalment"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // The caller's map is reset and becomes the failure reply.
                        _output.Initialize();
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the RegisterMandate request at once and returns its wrapper; the reply map arrives
     * when the wrapper completes.
     */
    public Common.ResumableSubWrapper _registermandate(Map _output) throws Exception {
        ResumableSub_RegisterMandate rsub = new ResumableSub_RegisterMandate(this, _output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sends a RegisterMandate request and returns the parsed reply map.
    public static class ResumableSub_RegisterMandate extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_RegisterMandate(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _xml = "<methods>\n<RegisterMandate>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<promissory_id>" + xmlText(_output.Get("promissory_id")) + "</promissory_id>\n</RegisterMandate>\n</methods>";
                        // Unlike the print and recall requests, the second argument here is the
                        // method name and not "a".
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "RegisterMandate"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // Reads responses/RegisterMandate from the parsed reply.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("RegisterMandate"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // The caller's map is reset and becomes the failure reply.
                        _output.Initialize();
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the RequestAccountVerification request at once and returns its wrapper; the reply map
     * arrives when the wrapper completes.
     */
    public Common.ResumableSubWrapper _requestaccountverification(Map _output) throws Exception {
        ResumableSub_RequestAccountVerification rsub = new ResumableSub_RequestAccountVerification(this, _output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sends a RequestAccountVerification request and returns the parsed reply map.
    public static class ResumableSub_RequestAccountVerification extends BA.ResumableSub {
        mdallpsfunctions parent;
        Map _output;

        public ResumableSub_RequestAccountVerification(mdallpsfunctions parent, Map map) {
            this.parent = parent;
            _output = map;
        }

        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // Twelve fields are sent in this fixed order, each escaped; every element
                        // is written even when its key is absent from the caller's map.
                        _xml = "<methods>\n<RequestAccountVerification>\n<guid>" + xmlText(_output.Get("guid")) + "</guid>\n<org_cd>" + xmlText(_output.Get("org_cd")) + "</org_cd>\n<branch_cd>" + xmlText(_output.Get("branch_cd")) + "</branch_cd>\n<client_no>" + xmlText(_output.Get("client_no")) + "</client_no>\n<id_no>" + xmlText(_output.Get("id_no")) + "</id_no>\n<first_name>" + xmlText(_output.Get("first_name")) + "</first_name>\n<surname>" + xmlText(_output.Get("surname")) + "</surname>\n<account_type>" + xmlText(_output.Get("account_type")) + "</account_type>\n<bank_acc_no>" + xmlText(_output.Get("bank_acc_no")) + "</bank_acc_no>\n<bank_branch_cd>" + xmlText(_output.Get("bank_branch_cd")) + "</bank_branch_cd>\n<mode>" + xmlText(_output.Get("mode")) + "</mode>\n<tel_number>" + xmlText(_output.Get("tel_number")) + "</tel_number>\n</RequestAccountVerification>\n</methods>";
                        // The second argument is the method name, as in RegisterMandate.
                        Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "RequestAccountVerification"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        continue;
                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new Map();
                        _responses = _x2m._parse(_result);
                        _openasir = new Map();
                        _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get("responses"));
                        // Reads responses/RequestAccountVerification; the cast fails if that entry
                        // is not a map.
                        _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get("RequestAccountVerification"));
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 5:
                        state = 6;
                        // The caller's map, with all twelve request fields, is reset and becomes
                        // the failure reply.
                        _output.Initialize();
                        _output.Put("reply_cd", "333");
                        _output.Put("reply_str", "Could not Connect, Generic responce");
                        Common.ReturnFromResumableSub(this, _output);
                        return;
                    case 6:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Unlike the other entry points this one takes no request map.
     */
    public Common.ResumableSubWrapper _returncardnumber() throws Exception {
        ResumableSub_ReturnCardNumber rsub = new ResumableSub_ReturnCardNumber(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
}
