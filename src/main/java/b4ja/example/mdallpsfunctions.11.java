package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

// Wraps remote service calls. The resumable subs here build XML requests for edit and
// delete operations, send them through _callfunction and map the replies back into output maps.
public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;

    /**
     * Escapes the five XML special characters so a value holding & or < cannot close its element
     * early. The & replace must run first: if it ran last, the &lt; made from "a<b" would become
     * &amp;lt;.
     */
    private static String _escapexml(Object _value) {
        // The value is turned into text first, so numbers and other non-string values can go into
        // the request too.
        String _s = Common.SmartStringFormatter("", _value);
        return _s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Runs DeleteEmployer as a state machine. State 0 sends the request and suspends. State 7
     * takes the reply when resume is called again. State 1 then chooses between parsing (3) and
     * the fallback (5), and both of those return through ReturnFromResumableSub.
     */
    public static class ResumableSub_DeleteEmployer extends BA.ResumableSub {
        public ResumableSub_DeleteEmployer(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        /**
         * These locals are fields because resume returns at the wait and is called again later.
         * Anything kept on the stack would be lost between the two calls.
         */
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // Each value from the caller's map is escaped before it goes between its tags.
                // Keys read: guid, org_cd, branch_cd, employer_cd.
                _xml = "<methods>\n<DeleteEmployer>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<employer_cd>"+_escapexml(_output.Get((Object)("employer_cd")))+"</employer_cd>\n</DeleteEmployer>\n</methods>";
                // The reply comes back as the "complete" event, which calls resume again with the
                // reply in result[0].
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"DeleteEmployer"));
                // This is set after WaitFor so that the next resume lands in case 7 and reads the
                // reply.
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                // An empty reply is treated as a failed connection. Any other text is parsed.
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                // The reply is read as
                // <responses><DeleteEmployer>...</DeleteEmployer></responses>. The two lookups
                // below step down to the inner element.
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // On success a new map built from the reply is returned, so the caller's map is
                // left as it was.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("DeleteEmployer")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // Initialize drops the request fields from the caller's map. On this path that
                // same map comes back holding only reply_cd and reply_str.
                _output.Initialize();
                // "333" is stored as a string and is the code callers see when no reply text
                // arrived.
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                // The reply from _callfunction is cast to String, so it has to arrive as text.
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts EditClient at once. The first resume runs state 0 up to the wait, then the
         * wrapper is returned so the caller can wait for the result map. result is null on this
         * first call, and state 0 does not read it.
         */
        public Common.ResumableSubWrapper _editclient(Map _output) throws Exception {
        ResumableSub_EditClient rsub = new ResumableSub_EditClient(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Same steps as the DeleteEmployer sub, for the EditClient request.
     */
    public static class ResumableSub_EditClient extends BA.ResumableSub {
        public ResumableSub_EditClient(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // Keys read: guid, org_cd, branch_cd, client_no, id_no, first_name, surname,
                // employer_cd, cell_tel_no.
                _xml = "<methods>\n<EditClient>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<client_no>"+_escapexml(_output.Get((Object)("client_no")))+"</client_no>\n<id_no>"+_escapexml(_output.Get((Object)("id_no")))+"</id_no>\n<first_name>"+_escapexml(_output.Get((Object)("first_name")))+"</first_name>\n<surname>"+_escapexml(_output.Get((Object)("surname")))+"</surname>\n<employer_cd>"+_escapexml(_output.Get((Object)("employer_cd")))+"</employer_cd>\n<cell_tel_no>"+_escapexml(_output.Get((Object)("cell_tel_no")))+"</cell_tel_no>\n</EditClient>\n</methods>";
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"EditClient"));
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // On success the inner EditClient element of the reply is returned, not the
                // caller's map.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("EditClient")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // As in the other subs, the fallback empties the caller's map and returns it with
                // only the reply code and text.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts EditEmployer at once and returns a wrapper the caller can wait on for the result
         * map.
         */
        public Common.ResumableSubWrapper _editemployer(Map _output) throws Exception {
        ResumableSub_EditEmployer rsub = new ResumableSub_EditEmployer(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Same steps as the DeleteEmployer sub, for the EditEmployer request.
     */
    public static class ResumableSub_EditEmployer extends BA.ResumableSub {
        public ResumableSub_EditEmployer(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // Keys read: guid, org_cd, branch_cd, employer_cd, employer_desc, tel_no.
                _xml = "<methods>\n<EditEmployer>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<employer_cd>"+_escapexml(_output.Get((Object)("employer_cd")))+"</employer_cd>\n<employer_desc>"+_escapexml(_output.Get((Object)("employer_desc")))+"</employer_desc>\n<tel_no>"+_escapexml(_output.Get((Object)("tel_no")))+"</tel_no>\n</EditEmployer>\n</methods>";
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"EditEmployer"));
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // On success the inner EditEmployer element of the reply is returned. The caller's
                // map is not changed on this path.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("EditEmployer")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // On this path the caller's map is emptied and refilled with only the reply code
                // and text.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts the instalment amount edit at once and returns a wrapper the caller can wait on.
         */
        public Common.ResumableSubWrapper _editinstalmentamount(Map _output) throws Exception {
        ResumableSub_EditInstalmentAmount rsub = new ResumableSub_EditInstalmentAmount(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Same steps as the other subs, for an instalment amount change.
     */
    public static class ResumableSub_EditInstalmentAmount extends BA.ResumableSub {
        public ResumableSub_EditInstalmentAmount(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // The amount sub and the date sub send the same EditInstalment element and read
                // the same reply element. They differ only in sending new_amount or new_action_dt.
                _xml = "<methods>\n<EditInstalment>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<promissory_id>"+_escapexml(_output.Get((Object)("promissory_id")))+"</promissory_id>\n<inst_num>"+_escapexml(_output.Get((Object)("inst_num")))+"</inst_num>\n<new_amount>"+_escapexml(_output.Get((Object)("new_amount")))+"</new_amount>\n</EditInstalment>\n</methods>";
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // The reply element looked up is EditInstalment, matching the element sent rather
                // than this sub's name.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("EditInstalment")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // On this path the caller's map is emptied and refilled with only the reply code
                // and text.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts the instalment date edit at once and returns a wrapper the caller can wait on.
         */
        public Common.ResumableSubWrapper _editinstalmentdate(Map _output) throws Exception {
        ResumableSub_EditInstalmentDate rsub = new ResumableSub_EditInstalmentDate(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Same steps as the amount sub, for an instalment date change.
     */
    public static class ResumableSub_EditInstalmentDate extends BA.ResumableSub {
        public ResumableSub_EditInstalmentDate(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // This matches the amount request except that new_action_dt is sent in place of
                // new_amount.
                _xml = "<methods>\n<EditInstalment>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<promissory_id>"+_escapexml(_output.Get((Object)("promissory_id")))+"</promissory_id>\n<inst_num>"+_escapexml(_output.Get((Object)("inst_num")))+"</inst_num>\n<new_action_dt>"+_escapexml(_output.Get((Object)("new_action_dt")))+"</new_action_dt>\n</EditInstalment>\n</methods>";
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // Reads the same EditInstalment reply element as the amount sub.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("EditInstalment")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // On this path the caller's map is emptied and refilled with only the reply code
                // and text.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts EditPromissory at once and returns a wrapper the caller can wait on.
         */
        public Common.ResumableSubWrapper _editpromissory(Map _output) throws Exception {
        ResumableSub_EditPromissory rsub = new ResumableSub_EditPromissory(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    /**
     * Same steps as the other subs, for the EditPromissory request.
     */
    public static class ResumableSub_EditPromissory extends BA.ResumableSub {
        public ResumableSub_EditPromissory(b4ja.example.mdallpsfunctions parent,Map _output) {
            this.parent = parent;
            this._output = _output;
        }
        b4ja.example.mdallpsfunctions parent;
        Map _output;
        String _xml = "";
        String _result = "";
        xml2map _x2m = null;
        Map _responses = null;
        Map _openasir = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
                this.state = 1;
                // Keys read: guid, org_cd, branch_cd, promissory_id, new_loan_ref_no.
                _xml = "<methods>\n<EditPromissory>\n<guid>"+_escapexml(_output.Get((Object)("guid")))+"</guid>\n<org_cd>"+_escapexml(_output.Get((Object)("org_cd")))+"</org_cd>\n<branch_cd>"+_escapexml(_output.Get((Object)("branch_cd")))+"</branch_cd>\n<promissory_id>"+_escapexml(_output.Get((Object)("promissory_id")))+"</promissory_id>\n<new_loan_ref_no>"+_escapexml(_output.Get((Object)("new_loan_ref_no")))+"</new_loan_ref_no>\n</EditPromissory>\n</methods>";
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"EditPromissory"));
                this.state = 7;
                return;
            case 1:
                this.state = 6;
                if (_result.equals("")==false) {
                this.state = 3;
}else {
                this.state = 5;}if (true) break;

            case 3:
                this.state = 6;
                _x2m = new xml2map();
                _x2m._initialize(ba);
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
                // On success the inner EditPromissory element of the reply is returned. The
                // caller's map is not changed on this path.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("EditPromissory")));
                Common.ReturnFromResumableSub(this,_output);return;

            case 5:
                // Empty reply: return a generic connection failure
                this.state = 6;
                // On this path the caller's map is emptied and refilled with only the reply code
                // and text.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);return;

            case 6:
                this.state = -1;
                if (true) break;

            case 7:
                this.state = 1;
                _result = (String) result[0];
                if (true) break;
            }
        }

    }
}
        /**
         * Starts the presence XML variant in the same way: the first resume runs right away, and
         * the wrapper comes back before the reply does.
         */
        public Common.ResumableSubWrapper _editpromwithpresencexml(Map _output) throws Exception {
        ResumableSub_EditPromWithPresenceXml rsub = new ResumableSub_EditPromWithPresenceXml(this,_output);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
}
