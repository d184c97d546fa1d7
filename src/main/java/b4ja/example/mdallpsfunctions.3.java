package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// Web-service call wrappers: build the request XML, send it through the shared call function
// and read the replies.
public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Endpoint URL that every SOAP request in this class is posted to.
     */
    public String _allpslocalservices = "";
    /**
     * Joined to File.getDirApp() by plain concatenation, so this value must carry its own leading
     * path separator.
     */
    public String _downloadfolder = "";

    /**
     * Escapes a value for use as XML element text. The ampersand must be replaced first; otherwise
     * the "&" in each entity added later would be escaped again. For example, "a<b&c" becomes
     * "a&lt;b&amp;c".
     */
    private String _xmlescape(Object _value) {
        return __c.SmartStringFormatter("",_value).replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&apos;");
    }

    /**
     * Posts a SOAP request and returns the text of the <callingfunction>Result element. On an HTTP
     * failure it returns "". If the reply cannot be walked, the error is logged and the sub ends
     * through state -1, which returns null.
     */
    public static class ResumableSub_callFunctionLocal extends BA.ResumableSub {
        public ResumableSub_callFunctionLocal(mdallpsfunctions parent,String _query,String _callingfunction) {
            this.parent = parent;
            this._query = _query;
            this._callingfunction = _callingfunction;
        }
        mdallpsfunctions parent;
        String _query;
        String _callingfunction;
        String _url = "";
        String _xml = "";
        b4j.example.httpjob _j = null;
        xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _root = null;
        anywheresoftware.b4a.objects.collections.Map _envelope = null;
        anywheresoftware.b4a.objects.collections.Map _body = null;
        anywheresoftware.b4a.objects.collections.Map _callresponce = null;
        String _result = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each resume call runs states until a WaitFor returns. The next resume restarts at
            // the state saved just before that return.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            // Terminal state. Any path that reaches it without an earlier return,
                            // such as the catch path, yields null.
                            if (true) parent.__c.ReturnFromResumableSub(this,null);return;

                        case 0:
                            state = 1;
                            _url = parent._allpslocalservices;
                            // Wrap the query in a SOAP envelope
                            _xml = ("\n"+"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" \n"+"xmlns:all=\"service.example/webservices/allpsls/\">\n"+"<soapenv:Header/>\n"+"<soapenv:Body>\n"+parent.__c.SmartStringFormatter("",(Object)(_query))+"\n"+"</soapenv:Body>\n"+"</soapenv:Envelope>");
                            // The request body is saved as "<callingfunction>call.txt", for
                            // example "CancelPromissorycall.txt". A later call with the same name
                            // overwrites it.
                            parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,_callingfunction+"call.txt",_xml);
                            _j = new b4j.example.httpjob();
                            _j._initialize(ba,"",parent);
                            // _poststring creates the request object that the following lines
                            // configure, so the header and timeout calls must come after it.
                            _j._poststring(_url,_xml);
                            // Timeout in milliseconds: 100000 is 100 seconds.
                            _j._getrequest().setTimeout((int) (100000));
                            _j._getrequest().SetContentType("text/xml; charset=utf-8");
                            // The value is wrapped in literal double quotes, for example
                            // "service.example/webservices/allpsls/ATMDispService/CancelPromissory"
                            // with the quotes included.
                            _j._getrequest().SetHeader("SOAPAction","\"service.example/webservices/allpsls/ATMDispService/"+parent.__c.SmartStringFormatter("",(Object)(_callingfunction))+"\"");
                            // Suspends until this job raises JobDone. Passing _j as the sender
                            // means events from other jobs do not resume this sub.
                            parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
                            state = 13;
                            return;
                        case 13:
                            state = 1;
                            // The completed job arrives as the first event argument.
                            _j = (b4j.example.httpjob) result[0];
                            ;
                            if (true) break;

                        case 1:
                            state = 12;
                            if (_j._success) { 
                                state = 3;
                            }
                            else {
                                state = 11;
                            }if (true) break;

                        case 3:
                            state = 4;
                            // The raw reply is saved as "<callingfunction>result.txt" before
                            // parsing, so it is kept even when parsing fails.
                            parent.__c.File.WriteString(parent.__c.File.getDirApp()+parent._downloadfolder,_callingfunction+"result.txt",_j._getstring());
                            if (true) break;

                        case 4:
                            // Try
                            state = 9;
                            // While catchState is 8, an exception thrown in state 6 is caught
                            // below and resumes at state 8.
                            catchState = 8;
                            state = 6;
                            if (true) break;

                        case 6:
                            state = 9;
                            catchState = 8;
                            _x2m = new xml2map();
                            _x2m._initialize(ba);
                            _root = new anywheresoftware.b4a.objects.collections.Map();
                            // The reply text is read a second time here; the same string was
                            // already written to the file above.
                            _root = _x2m._parse(_j._getstring());
                            _envelope = new anywheresoftware.b4a.objects.collections.Map();
                            // Walks s:Envelope, then s:Body, then "<callingfunction>Response". Any
                            // missing key or non-map value throws, and the catch state handles it.
                            _envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("s:Envelope")))));
                            _body = new anywheresoftware.b4a.objects.collections.Map();
                            _body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("s:Body")))));
                            _callresponce = new anywheresoftware.b4a.objects.collections.Map();
                            _callresponce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)(_callingfunction+"Response")))));
                            // For "CancelPromissory" the value read is
                            // CancelPromissoryResponse/CancelPromissoryResult.
                            _result = BA.ObjectToString(_callresponce.Get((Object)(_callingfunction+"Result")));
                            if (true) {
                                parent.__c.ReturnFromResumableSub(this,_result);
                                return;};
                            if (true) break;

                        case 8:
                            // Catch
                            state = 9;
                            // Cleared first, so an exception raised while logging propagates
                            // instead of looping back into this state.
                            catchState = 0;
                            // Logs the parse error and continues to state 12, which releases the
                            // job.
                            parent.__c.LogImpl("3332333113",BA.ObjectToString(parent.__c.LastException(ba)),0);
                            if (true) break;
                        case 9:
                            state = 12;
                            catchState = 0;
                            if (true) break;

                        case 11:
                            state = 12;
                            parent.__c.LogImpl("3332333116",_j._errormessage,0);
                            if (true) {
                                // An empty string is the failure signal; callers test for "" to
                                // choose their fallback reply.
                                parent.__c.ReturnFromResumableSub(this,"");
                                return;};
                            if (true) break;

                        case 12:
                            state = -1;
                            ;
                            // Only the catch path reaches this release; the success and failure
                            // paths return before it.
                            _j._release();
                            if (true) break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no try block is active, so the exception goes to the
                    // caller.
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
     * Runs synchronously until the first WaitFor, then returns a wrapper that the caller can Wait
     * For. Expects guid, org_cd, branch_cd and promissory_id in _output.
     */
    public Common.ResumableSubWrapper _cancelpromissory(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
        ResumableSub_CancelPromissory stme = new ResumableSub_CancelPromissory(this,_output);
        stme.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), stme);
    }
    public static class ResumableSub_CancelPromissory extends BA.ResumableSub {
        public ResumableSub_CancelPromissory(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        mdallpsfunctions parent;
        anywheresoftware.b4a.objects.collections.Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _responses = null;
        anywheresoftware.b4a.objects.collections.Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        if (true) parent.__c.ReturnFromResumableSub(this,null);return;

                    case 0:
                        state = 1;
                        // Every field is escaped, and _callfunction inserts the fragment into the
                        // envelope unescaped, so field values cannot break the element structure.
                        _xml = "<methods>\n"+"<CancelPromissory>\n"+"<guid>"+parent._xmlescape(_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent._xmlescape(_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent._xmlescape(_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<promissory_id>"+parent._xmlescape(_output.Get((Object)("promissory_id")))+"</promissory_id>\n"+"</CancelPromissory>\n"+"</methods>";
                        // Resumes when _callfunction raises Complete; its single result is the
                        // reply string.
                        parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"CancelPromissory"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        ;
                        if (true) break;

                    case 1:
                        state = 6;
                        // "" means the call produced no reply, so the generic failure map is
                        // returned instead of parsing.
                        if ((_result).equals("") == false) { 
                            state = 3;
                        }
                        else {
                            state = 5;
                        }if (true) break;

                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new anywheresoftware.b4a.objects.collections.Map();
                        _responses = _x2m._parse((_result));
                        _openasir = new anywheresoftware.b4a.objects.collections.Map();
                        // The reply is expected as
                        // <responses><CancelPromissory>...</CancelPromissory></responses>.
                        _openasir = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses")))));
                        // _output is replaced by the inner reply map, so the request map is not
                        // what is returned on success.
                        _output = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("CancelPromissory")))));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 5:
                        // No reply: return a generic connection failure
                        state = 6;
                        // Initialize drops the request entries, so the failure reply holds only
                        // reply_cd and reply_str.
                        _output.Initialize();
                        // Callers tell this generic failure apart from a service reply by code
                        // "333".
                        _output.Put((Object)("reply_cd"),(Object)("333"));
                        _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 6:
                        state = -1;
                        ;
                        if (true) break;
                }
            }
        }
    }
    /**
     * Same flow as _cancelpromissory. Expects guid, org_cd, branch_cd, client_no and wallet_no,
     * and returns the map under <responses><CancelWalletCard>.
     */
    public Common.ResumableSubWrapper _cancelwalletcard(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
        ResumableSub_CancelWalletCard stme = new ResumableSub_CancelWalletCard(this,_output);
        stme.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), stme);
    }
    public static class ResumableSub_CancelWalletCard extends BA.ResumableSub {
        public ResumableSub_CancelWalletCard(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        mdallpsfunctions parent;
        anywheresoftware.b4a.objects.collections.Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _responses = null;
        anywheresoftware.b4a.objects.collections.Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        if (true) parent.__c.ReturnFromResumableSub(this,null);return;

                    case 0:
                        state = 1;
                        _xml = "<methods>\n"+"<CancelWalletCard>\n"+"<guid>"+parent._xmlescape(_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent._xmlescape(_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent._xmlescape(_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+parent._xmlescape(_output.Get((Object)("client_no")))+"</client_no>\n"+"<wallet_no>"+parent._xmlescape(_output.Get((Object)("wallet_no")))+"</wallet_no>\n"+"</CancelWalletCard>\n"+"</methods>";
                        parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        ;
                        if (true) break;

                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) { 
                            state = 3;
                        }
                        else {
                            state = 5;
                        }if (true) break;

                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new anywheresoftware.b4a.objects.collections.Map();
                        _responses = _x2m._parse((_result));
                        _openasir = new anywheresoftware.b4a.objects.collections.Map();
                        _openasir = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses")))));
                        _output = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("CancelWalletCard")))));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 5:
                        // No reply: return a generic connection failure
                        state = 6;
                        _output.Initialize();
                        _output.Put((Object)("reply_cd"),(Object)("333"));
                        _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 6:
                        state = -1;
                        ;
                        if (true) break;
                }
            }
        }
    }
    /**
     * Same flow as _cancelwalletcard, with the request and reply element named CancelWalletCell.
     */
    public Common.ResumableSubWrapper _cancelwalletcell(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
        ResumableSub_CancelWalletCell stme = new ResumableSub_CancelWalletCell(this,_output);
        stme.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), stme);
    }
    public static class ResumableSub_CancelWalletCell extends BA.ResumableSub {
        public ResumableSub_CancelWalletCell(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        mdallpsfunctions parent;
        anywheresoftware.b4a.objects.collections.Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        anywheresoftware.b4a.objects.collections.Map _responses = null;
        anywheresoftware.b4a.objects.collections.Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        if (true) parent.__c.ReturnFromResumableSub(this,null);return;

                    case 0:
                        state = 1;
                        _xml = "<methods>\n"+"<CancelWalletCell>\n"+"<guid>"+parent._xmlescape(_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent._xmlescape(_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent._xmlescape(_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+parent._xmlescape(_output.Get((Object)("client_no")))+"</client_no>\n"+"<wallet_no>"+parent._xmlescape(_output.Get((Object)("wallet_no")))+"</wallet_no>\n"+"</CancelWalletCell>\n"+"</methods>";
                        parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (String) result[0];
                        ;
                        if (true) break;

                    case 1:
                        state = 6;
                        if ((_result).equals("") == false) { 
                            state = 3;
                        }
                        else {
                            state = 5;
                        }if (true) break;

                    case 3:
                        state = 6;
                        _x2m = new xml2map();
                        _x2m._initialize(ba);
                        _responses = new anywheresoftware.b4a.objects.collections.Map();
                        _responses = _x2m._parse((_result));
                        _openasir = new anywheresoftware.b4a.objects.collections.Map();
                        _openasir = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses")))));
                        _output = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("CancelWalletCell")))));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 5:
                        // No reply: return a generic connection failure
                        state = 6;
                        _output.Initialize();
                        _output.Put((Object)("reply_cd"),(Object)("333"));
                        _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                        if (true) {
                            parent.__c.ReturnFromResumableSub(this,(Object)(_output));return;};
                        if (true) break;

                    case 6:
                        state = -1;
                        ;
                        if (true) break;
                }
            }
        }
    }
    /**
     * Starts the sub and wraps it like the others, so the caller must Wait For the wrapper to get
     * its result.
     */
    public Common.ResumableSubWrapper _checkclient(long _clientno) throws Exception{
        ResumableSub_CheckClient stme = new ResumableSub_CheckClient(this,_clientno);
        stme.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), stme);
    }
}
