/*
 * Sends SMS messages over HTTP, polls delivery statuses and replies into the clcustomercoms table,
 * and sends emails using SMTP settings from an ini template stored in the database. Each
 * asynchronous operation is a resumable sub: the public method builds a state-machine object, runs
 * it until its first WaitFor, and returns a wrapper that callers can wait on with "complete". The
 * machine resumes when the http job, shell process or SMTP send reports back. The send helpers
 * wrap a _callfunction* machine that posts the body, waits for jobdone and marks the row by id,
 * returning the strings "True" or "False". Database access goes through the shared main._sqdb
 * connection, and the endpoint fields are set by _class_globals, which runs inside
 * innerInitialize, so _initialize has to be called before any other method.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class mdsms extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by every instance: the first instance to initialize fills it from
     * reflection over this class, and later instances reuse the same table instead of scanning
     * again.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, so calling _initialize again on the same object only
     * reruns class_globals and resets the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.mdsms", this);
              if (htSubs == null) {
                  ba.loadHtSubs(this.getClass());
                  htSubs = ba.htSubs;
              }
              // Assigned outside the null check so that every new BA, including the first one,
              // points at the shared static table.
              ba.htSubs = htSubs;
            
        }
        // Both branches run _class_globals, which sets the endpoint strings; until this runs,
        // those fields hold the empty strings from their declarations.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.mdsms.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Endpoint that _callfunctiondisabled posts to. Its value comes from _class_globals.
 */
public String _smswebservices = "";
/**
 * Endpoint that _callfunctionreplies posts to. Its value comes from _class_globals.
 */
public String _smswebservicesreplies = "";
/**
 * Appended directly to File.getDirApp() with no separator added, so it has to start and end with a
 * slash to form a valid subfolder path.
 */
public String _downloadfolder = "";
public String _org_cd = "";
public String _branch_cd = "";
public String _machine = "";
public String _user_if = "";
public String _integrator = "";
public String _product = "";
public String _version = "";
public String _guid = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Starts the send machine synchronously, which runs as far as the WaitFor, and returns a wrapper
 * whose completion value is "True" or "False". _query is the form body to post and _id is the
 * clcustomercoms row to mark.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _callfunctiondisabled(String _query,String _id) throws Exception{
ResumableSub_callFunctionDISABLED rsub = new ResumableSub_callFunctionDISABLED(this,_query,_id);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Holds the locals of _callfunctiondisabled as fields so that they survive each suspension. state
 * selects the next step and catchState the step to jump to on an exception.
 */
public static class ResumableSub_callFunctionDISABLED extends BA.ResumableSub {
public ResumableSub_callFunctionDISABLED(b4ja.example.mdsms parent,String _query,String _id) {
this.parent = parent;
this._query = _query;
this._id = _id;
}
b4ja.example.mdsms parent;
String _query;
String _id;
String _url = "";
String _xml = "";
b4j.example.httpjob _j = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back to this loop; a return suspends or finishes
    // the sub. An exception is turned into a jump to catchState by the catch block below.
    while (true) {
        try {
        switch (state) {
            // Reached only when state 18 finishes without an earlier explicit return, and
            // completes the sub with null.
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

// The request is posted before any try state is armed, so an exception here has catchState 0 and
// is rethrown out of _callfunctiondisabled to its caller.
case 0:
this.state = 1;
_url = parent._smswebservices;
_xml = "";
_xml = _query;
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
if (true) break;

case 1:
// The 18 written first marks the exit of the try block; it is immediately replaced by 3 to enter
// the block, with 17 armed as its catch.
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
// Suspends until a jobdone event for this job arrives. State 19 is set before returning so that
// the next resume starts there with the finished job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 4;
_j = (b4j.example.httpjob) result[0];
if (true) break;

case 4:
this.state = 15;
// A successful HTTP job continues to the nested try at state 7. A failed one goes to state 14,
// which records the error on the row.
if (_j._success) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
// Marks the row as handed to the service and completes with "True". _idargs wraps the id in the
// one-element parameter list that ExecNonQuery2 needs.
b4ja.example.main._sqdb.ExecNonQuery2("update clcustomercoms set MessageSent=1,SentDate=now(),CreateDate=now(),Status='SENT TO SERVICE' where id=?",_idargs(_id));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"True");
return;

// Inner catch: the status update failed after a successful post. The exception is logged and the
// caller receives "False", even though the message itself was accepted.
case 11:
this.state = 12;
this.catchState = 17;
anywheresoftware.b4a.keywords.Common.LogImpl("3362020882",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 12:
this.state = 15;
this.catchState = 17;
if (true) break;

// HTTP failure path: clears MessageSent and sets Status to ERROR on the same row, then completes
// with "False".
case 14:
this.state = 15;
b4ja.example.main._sqdb.ExecNonQuery2("update clcustomercoms set MessageSent=0,Status='ERROR' where id=?",_idargs(_id));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

// Releases the job on paths that reach here without an earlier return.
case 15:
this.state = 18;
_j._release();
if (true) break;

// Outer catch for errors during the wait or the branching. catchState is reset to 0 first, so a
// further exception from here is rethrown rather than looping.
case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3362020894",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 18:
this.state = -1;
this.catchState = 0;
if (true) break;
        }
        }
        catch (Exception e0) {
            // catchState 0 means no try block is active, so the exception propagates to whoever
            // called resume. Otherwise it is stored as LastException and the loop continues in the
            // catch state.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Has no body. The jobdone results are taken by the WaitFor calls in the machines of this class.
 */
public void  _jobdone(b4j.example.httpjob _j) throws Exception{
}
/**
 * Same flow as _callfunctiondisabled, except that the caller supplies the endpoint. _sendsms-style
 * wrappers pass the URL stored in tblversion.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _callfunctionpanacea(String _query,String _id,String _url) throws Exception{
ResumableSub_callFunctionPanacea rsub = new ResumableSub_callFunctionPanacea(this,_query,_id,_url);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Locals of _callfunctionpanacea kept across suspensions. The _url field comes from the
 * constructor instead of a module field.
 */
public static class ResumableSub_callFunctionPanacea extends BA.ResumableSub {
public ResumableSub_callFunctionPanacea(b4ja.example.mdsms parent,String _query,String _id,String _url) {
this.parent = parent;
this._query = _query;
this._id = _id;
this._url = _url;
}
b4ja.example.mdsms parent;
String _query;
String _id;
String _url;
String _xml = "";
b4j.example.httpjob _j = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

// The post happens before the try is armed, so failures while building or sending it reach the
// caller as exceptions.
case 0:
this.state = 1;
_xml = "";
_xml = _query;
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
if (true) break;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
// Waits for the jobdone event of this particular job, and resumes at state 224 with the job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 4;
_j = (b4j.example.httpjob) result[0];
if (true) break;

case 4:
this.state = 15;
// _success decides the branch: true goes through the update in state 9, and false goes to the
// ERROR update in state 14.
if (_j._success) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
// Identical in effect to the update in _callfunctiondisabled. It sets the sent flag and both dates
// from the database clock, then returns "True".
b4ja.example.main._sqdb.ExecNonQuery2("UPDATE clcustomercoms SET MessageSent = 1, SentDate = now(), CreateDate = now(), Status = 'SENT TO SERVICE' WHERE id = ?",_idargs(_id));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"True");
return;

// The post succeeded but the row update threw. The exception is logged and the caller receives
// "False".
case 11:
this.state = 12;
this.catchState = 17;
anywheresoftware.b4a.keywords.Common.LogImpl("3362086417",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 12:
this.state = 15;
this.catchState = 17;
if (true) break;

// Marks the row as not sent with Status ERROR when the HTTP job fails.
case 14:
this.state = 15;
b4ja.example.main._sqdb.ExecNonQuery2("UPDATE clcustomercoms SET MessageSent = 0, Status = 'ERROR' WHERE id = ?",_idargs(_id));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 15:
this.state = 18;
_j._release();
if (true) break;

// Outer catch. It logs the exception, completes with "False", and clears catchState so that no
// later error is caught.
case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3362086428",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 18:
this.state = -1;
this.catchState = 0;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Posts a reply query and writes each returned status back to the matching row. The completion
 * value is "" once all rows have been processed, or "False" if the request, save or parse fails.
 * Callers compare against "True" only for the send helpers, not for this one.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _callfunctionreplies(String _query) throws Exception{
ResumableSub_callFunctionreplies rsub = new ResumableSub_callFunctionreplies(this,_query);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Locals of _callfunctionreplies. group17, index17 and groupLen17 keep the for-each position so
 * that the loop can run across the state switch.
 */
public static class ResumableSub_callFunctionreplies extends BA.ResumableSub {
public ResumableSub_callFunctionreplies(b4ja.example.mdsms parent,String _query) {
this.parent = parent;
this._query = _query;
}
b4ja.example.mdsms parent;
String _query;
String _url = "";
String _xml = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _table = null;
anywheresoftware.b4a.objects.collections.Map _book = null;
String _status = "";
long _unique = 0L;
BA.IterableList group17;
int index17;
int groupLen17;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_url = parent._smswebservicesreplies;
_xml = "";
_xml = _query;
// One list is reused as the parameter list for each update and is cleared before each use, so
// values from the previous row never leak into the next query.
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
if (true) break;

case 1:
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
// Suspends until the job finishes. The try at catchState 33 covers the wait, so a failure while
// waiting ends with "False".
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 35;
return;
case 35:
this.state = 4;
_j = (b4j.example.httpjob) result[0];
if (true) break;

case 4:
this.state = 31;
// A failed job goes to state 30 and completes with "False" without touching the database.
if (_j._success) { 
this.state = 6;
}else {
this.state = 30;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 28;
this.catchState = 27;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 27;
// Saves the raw response to result.txt under the download folder before parsing, overwriting the
// previous response, so the last response stays on disk even if parsing fails.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+parent._downloadfolder,"result.txt",_j._getstring());
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// Parses the response XML into nested maps. The empty Map created on the line above is discarded
// by this assignment.
_root = _x2m._parse(_j._getstring());
_table = new anywheresoftware.b4a.objects.collections.Map();
// Takes the NewDataSet element as a Map. Each child Table element is one status record.
_table = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("NewDataSet"))));
if (true) break;

case 10:
this.state = 25;
_book = new anywheresoftware.b4a.objects.collections.Map();
// _getelements returns the Table entries as a list. For example, with three entries groupLen17 is
// 3 and the loop visits indexes 0, 1 and 2 before state 36 sends control to state 25.
group17 = _x2m._getelements(_table,"Table");
index17 = 0;
groupLen17 = group17.getSize();
this.state = 36;
if (true) break;

case 12:
this.state = 13;
// Status is read before the per-row try, so it is available to both the id update and the
// message-text fallback.
_status = BA.ObjectToString(_book.Get((Object)("Status")));
if (true) break;

case 13:
this.state = 24;
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
this.state = 24;
this.catchState = 17;
// unique is converted to a long. A non-numeric value throws, and catchState 17 turns that into the
// fallback by message text.
_unique = BA.ObjectToLongNumber(_book.Get((Object)("unique")));
_lst.Clear();
_lst.Add((Object)(_status));
_lst.Add((Object)(_unique));
// Parameters are in placeholder order: status first, then id.
b4ja.example.main._sqdb.ExecNonQuery2("update clcustomercoms set status = ? where id = ?",_lst);
if (true) break;

// The first update failed. The failure is logged, and control moves to state 18 to try matching
// the row by its message text.
case 17:
this.state = 18;
this.catchState = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("3362217504",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 18:
this.state = 23;
this.catchState = 22;
this.state = 20;
if (true) break;

case 20:
this.state = 23;
this.catchState = 22;
// fall back to matching the row by its message text
_lst.Clear();
_lst.Add((Object)(_status));
_lst.Add(_book.Get((Object)("message")));
// The fallback parameters are status and the message text, matched against the SendMessage column.
// It runs only after the id-based update has thrown.
b4ja.example.main._sqdb.ExecNonQuery2("update clcustomercoms set status = ? where SendMessage = ?",_lst);
if (true) break;

// The fallback also failed. The error is logged, and the loop moves on to the next Table entry
// rather than stopping.
case 22:
this.state = 23;
this.catchState = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("3362217513",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 23:
this.state = 24;
this.catchState = 27;
if (true) break;

// Closes the per-row block and moves to state 37, which increments the index.
case 24:
this.state = 37;
this.catchState = 27;
if (true) break;

// All entries have been processed. The sub completes with an empty string.
case 25:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"");
return;

// Catch for the save, parse or element lookup. It completes with "False".
case 27:
this.state = 28;
this.catchState = 33;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 28:
this.state = 31;
this.catchState = 33;
if (true) break;

// HTTP failure path. It completes with "False".
case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 31:
this.state = 34;
_j._release();
if (true) break;

// Outermost catch. It logs and completes with "False", and clearing catchState stops any further
// error from looping.
case 33:
this.state = 34;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3362217528",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 34:
this.state = -1;
this.catchState = 0;
if (true) break;

// Loop test. While entries remain, the next one is converted into a Map and handled from state 12;
// otherwise control leaves through state 25.
case 36:
this.state = 25;
if (index17 < groupLen17) {
this.state = 12;
_book = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group17.Get(index17)));
}if (true) break;

// Advances the index and returns to the test in state 36.
case 37:
this.state = 36;
index17++;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Posts a status query to a fixed endpoint and updates each row whose reference starts with the
 * client code. It completes with "" after the loop, or "False" on failure.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _callfunctionstatus(String _query) throws Exception{
ResumableSub_callFunctionstatus rsub = new ResumableSub_callFunctionstatus(this,_query);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Locals of _callfunctionstatus. Unlike the replies version, unique is kept as a string because
 * the record id has to be cut out of it.
 */
public static class ResumableSub_callFunctionstatus extends BA.ResumableSub {
public ResumableSub_callFunctionstatus(b4ja.example.mdsms parent,String _query) {
this.parent = parent;
this._query = _query;
}
b4ja.example.mdsms parent;
String _query;
String _url = "";
String _xml = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
b4j.example.httpjob _j = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _table = null;
b4j.example.jstringfunctions _st = null;
long _refid = 0L;
anywheresoftware.b4a.objects.collections.Map _book = null;
String _status = "";
String _unique = "";
BA.IterableList group20;
int index20;
int groupLen20;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// The status endpoint is fixed here instead of being taken from a module field set in
// _class_globals.
_url = "https://www.budgetmessaging.com/smsstatus.ashx";
_xml = "";
_xml = _query;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
if (true) break;

case 1:
this.state = 38;
this.catchState = 37;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 37;
// Suspends until this job's jobdone. The outer try with catchState 37 covers the wait.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 39;
return;
case 39:
this.state = 4;
_j = (b4j.example.httpjob) result[0];
if (true) break;

case 4:
this.state = 35;
if (_j._success) { 
this.state = 6;
}else {
this.state = 34;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 32;
this.catchState = 31;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 31;
// Writes the response to result.txt before parsing, overwriting the file saved by any earlier
// call.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+parent._downloadfolder,"result.txt",_j._getstring());
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_table = new anywheresoftware.b4a.objects.collections.Map();
_table = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("NewDataSet"))));
_st = new b4j.example.jstringfunctions();
_st._initialize(ba);
// _refid is reset before the loop. It is overwritten for each matching row.
_refid = (long) (0);
if (true) break;

case 10:
this.state = 29;
_book = new anywheresoftware.b4a.objects.collections.Map();
// Collects the Table entries of NewDataSet. An empty list sends the loop straight to state 29.
group20 = _x2m._getelements(_table,"Table");
index20 = 0;
groupLen20 = group20.getSize();
this.state = 40;
if (true) break;

case 12:
this.state = 13;
// Status is read outside the per-row try so that the message-text fallback can also use it.
_status = BA.ObjectToString(_book.Get((Object)("Status")));
if (true) break;

case 13:
this.state = 28;
this.catchState = 21;
this.state = 15;
if (true) break;

case 15:
this.state = 16;
this.catchState = 21;
// unique is read inside the per-row try, whose catch at state 21 leads to the fallback.
_unique = BA.ObjectToString(_book.Get((Object)("unique")));
if (true) break;

case 16:
this.state = 19;
// the reference starts with the client code, followed by the record id
if ((_st._left(_unique,(long) (10))).equals(b4ja.example.main._csroyalfinclientcode)) { 
// References whose first ten characters differ from the client code are skipped without any
// update.
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// For a 14-character reference, _mid is called with start 11 and length 4. The extracted text goes
// through Double.parseDouble and a cast, so text such as 0042 becomes 42. Non-numeric text throws
// and is sent to state 21.
_refid = (long) (Double.parseDouble(_st._mid(_unique,(int) (11),(int) (_st._len(_unique)-10))));
_lst.Clear();
_lst.Add((Object)(_status));
_lst.Add((Object)(_refid));
// Parameters are in placeholder order: status, then the numeric record id.
b4ja.example.main._sqdb.ExecNonQuery2("update clcustomercoms set status = ? where id = ?",_lst);
if (true) break;

case 19:
this.state = 28;
if (true) break;

// The id-based update failed. Control moves to the fallback at state 22 without logging first.
case 21:
this.state = 22;
this.catchState = 31;
if (true) break;

case 22:
this.state = 27;
this.catchState = 26;
this.state = 24;
if (true) break;

case 24:
this.state = 27;
this.catchState = 26;
_lst.Clear();
_lst.Add((Object)(_status));
_lst.Add(_book.Get((Object)("message")));
// The fallback matches the row on SendMessage using the message text from the response.
b4ja.example.main._sqdb.ExecNonQuery2("update clcustomercoms set status = ? where SendMessage = ?",_lst);
if (true) break;

// The fallback also threw. The error is logged before state 27.
case 26:
this.state = 27;
this.catchState = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("3362151982",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

// Reached after the fallback whether or not it succeeded, and logs the last exception each time.
// After a successful fallback, that is the one raised by the id update.
case 27:
this.state = 28;
this.catchState = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("3362151984",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 28:
this.state = 41;
this.catchState = 31;
if (true) break;

// Loop finished. The sub completes with an empty string.
case 29:
this.state = 32;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"");
return;

// Catch for the save, parse or loop setup. It logs and completes with "False".
case 31:
this.state = 32;
this.catchState = 37;
anywheresoftware.b4a.keywords.Common.LogImpl("3362151990",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 32:
this.state = 35;
this.catchState = 37;
if (true) break;

// HTTP failure. It completes with "False" without updating any rows.
case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 35:
this.state = 38;
_j._release();
if (true) break;

// Outermost catch. It completes with "False" and clears catchState.
case 37:
this.state = 38;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 38:
this.state = -1;
this.catchState = 0;
if (true) break;

// Loop test over group20, converting each entry to a Map before the per-row steps.
case 40:
this.state = 29;
if (index20 < groupLen20) {
this.state = 12;
_book = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group20.Get(index20)));
}if (true) break;

// Increments the index and loops back to the test.
case 41:
this.state = 40;
index20++;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Sets the field values used by this module. innerInitialize calls it, so every call to
 * _initialize resets them.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_smswebservices = "https://www.budgetmessaging.com/sendsms.ashx";
_smswebservicesreplies = "https://www.budgetmessaging.com/smsreply.ashx";
// Relative folder combined with File.getDirApp() when result.txt is written.
_downloadfolder = "/uploads/";
_org_cd = "0178";
_branch_cd = "2032";
_machine = "workstation.example";
_user_if = "example-user";
_integrator = "ExampleIntegrator";
_product = "ExampleProduct";
_version = "0.9.28";
_guid = "";
return "";
}
/**
 * Fire-and-forget: it returns nothing, and the machine keeps running on later events. It asks for
 * replies for a single day by using _thedate as both the start and the end date.
 */
public void  _getreplies(String _thedate) throws Exception{
ResumableSub_getreplies rsub = new ResumableSub_getreplies(this,_thedate);
rsub.resume(ba, null);
}
/**
 * Locals of _getreplies held across its single wait.
 */
public static class ResumableSub_getreplies extends BA.ResumableSub {
public ResumableSub_getreplies(b4ja.example.mdsms parent,String _thedate) {
this.parent = parent;
this._thedate = _thedate;
}
b4ja.example.mdsms parent;
String _thedate;
String _xml = "";
String _result = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// Builds an urlencoded-style form body from the account in main and the requested date. The values
// are inserted as given, without encoding.
_xml = "user="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4ja.example.main._smsuser))+"&password="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4ja.example.main._smspwd))+"&startdate="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_thedate))+"&enddate="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_thedate));
// Waits on the wrapper returned by _callfunctionreplies. Its completion value arrives in result[0]
// at state 826.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunctionreplies(_xml));
this.state = 7;
return;
case 7:
this.state = 6;
_result = (String) result[0];
if (true) break;

// Logs any exception raised while building the body or starting the call. The sub then ends
// quietly.
case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3361955336",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Has no body. The complete events are taken by the WaitFor calls in this class.
 */
public void  _complete(String _s) throws Exception{
}
/**
 * Fire-and-forget status poll for one day, using _thedate as both the start and the end of the
 * range.
 */
public void  _getresults(String _thedate) throws Exception{
ResumableSub_getresults rsub = new ResumableSub_getresults(this,_thedate);
rsub.resume(ba, null);
}
public static class ResumableSub_getresults extends BA.ResumableSub {
public ResumableSub_getresults(b4ja.example.mdsms parent,String _thedate) {
this.parent = parent;
this._thedate = _thedate;
}
b4ja.example.mdsms parent;
String _thedate;
String _xml = "";
String _result = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// Same body shape as _getreplies; it is passed to _callfunctionstatus instead.
_xml = "user="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4ja.example.main._smsuser))+"&password="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4ja.example.main._smspwd))+"&startdate="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_thedate))+"&enddate="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_thedate));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunctionstatus(_xml));
this.state = 7;
return;
case 7:
this.state = 6;
_result = (String) result[0];
if (true) break;

// Errors while building the body or starting the call are logged here, and the sub ends.
case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3361824265",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Status poll over an explicit range. Both dates are inserted into the body as given.
 */
public void  _getresultsrange(String _startdate,String _enddate) throws Exception{
ResumableSub_getresultsRange rsub = new ResumableSub_getresultsRange(this,_startdate,_enddate);
rsub.resume(ba, null);
}
public static class ResumableSub_getresultsRange extends BA.ResumableSub {
public ResumableSub_getresultsRange(b4ja.example.mdsms parent,String _startdate,String _enddate) {
this.parent = parent;
this._startdate = _startdate;
this._enddate = _enddate;
}
b4ja.example.mdsms parent;
String _startdate;
String _enddate;
String _xml = "";
String _result = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// Differs from _getresults only in sending separate start and end dates.
_xml = "user="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4ja.example.main._smsuser))+"&password="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4ja.example.main._smspwd))+"&startdate="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_startdate))+"&enddate="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enddate));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunctionstatus(_xml));
this.state = 7;
return;
case 7:
this.state = 6;
_result = (String) result[0];
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3361889799",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Logs the error text and then the response code as two separate entries. The request id is not
 * used.
 */
public String  _httpclient1_responseerror(String _error,int _responsecode,int _requestid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3362283009",_error,0);
anywheresoftware.b4a.keywords.Common.LogImpl("3362283010",BA.NumberToString(_responsecode),0);
return "";
}
/**
 * Synchronous handler that performs the same status update as _callfunctionstatus on a response
 * that has already arrived. Each Table entry is processed independently, so one bad row does not
 * stop the rest.
 */
public String  _httpclient1_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _requestid) throws Exception{
String _text = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _table = null;
b4j.example.jstringfunctions _st = null;
long _refid = 0L;
BA.IterableList group45;
int index45;
int groupLen45;
anywheresoftware.b4a.objects.collections.Map _book = null;
String _status = "";
String _unique = "";
anywheresoftware.b4a.keywords.Common.LogImpl("3362348545","ResponseSuccess",0);
// Reads the body as UTF-8 text. Saving, parsing and updates follow inside the outer try, so any
// failure there is logged once.
_text = _response.GetString("UTF8");
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+_downloadfolder,"result.txt",_text);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_text);
_table = new anywheresoftware.b4a.objects.collections.Map();
_table = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("NewDataSet"))));
_st = new b4j.example.jstringfunctions();
_st._initialize(ba);
_refid = (long) (0);
_book = new anywheresoftware.b4a.objects.collections.Map();
group45 = _x2m._getelements(_table,"Table");
index45 = 0;
groupLen45 = group45.getSize();
// For example, with two Table entries the loop runs for index45 0 and 1. An exception inside one
// entry is handled by the inner catch, and the loop carries on.
for (; index45 < groupLen45;index45++){
_book = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group45.Get(index45)));
_status = BA.ObjectToString(_book.Get((Object)("Status")));
try {
_unique = BA.ObjectToString(_book.Get((Object)("unique")));
// the reference starts with the client code, followed by the record id
if ((_st._left(_unique,(long) (10))).equals(b4ja.example.main._csroyalfinclientcode)) { 
// Same reference split as in _callfunctionstatus. The ten-character client code is followed by the
// record id, which is taken from position 11 and parsed through a double.
_refid = (long) (Double.parseDouble(_st._mid(_unique,(int) (11),(int) (_st._len(_unique)-10))));
_lst.Clear();
_lst.Add((Object)(_status));
_lst.Add((Object)(_refid));
b4ja.example.main._sqdb.ExecNonQuery2("update clcustomercoms set status = ? where id = ?",_lst);
 };
 } 
       catch (Exception e21) {
			// Records the id-path exception as LastException before trying the message-text
			// fallback.
			ba.setLastException(e21);
try {
_lst.Clear();
_lst.Add((Object)(_status));
_lst.Add(_book.Get((Object)("message")));
// Fallback update matching the row on its SendMessage text.
b4ja.example.main._sqdb.ExecNonQuery2("update clcustomercoms set status = ? where SendMessage = ?",_lst);
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
anywheresoftware.b4a.keywords.Common.LogImpl("3362348580",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Logged after either fallback outcome. After a successful fallback this is the id-path exception;
// after a failed one it is the fallback's exception, which is then logged twice.
anywheresoftware.b4a.keywords.Common.LogImpl("3362348583",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
 } 
       catch (Exception e32) {
			// Catches failures outside the per-row handling, such as writing result.txt or
			// parsing.
			ba.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("3362348587",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Builds the single-parameter list used by the update statements. The id stays a string and is
 * bound as given.
 */
private static anywheresoftware.b4a.objects.collections.List _idargs(String _id) {
anywheresoftware.b4a.objects.collections.List _args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_id));
return _args;
}
/**
 * Closes a result set if it was opened.
 */
private static void _closeresult(anywheresoftware.b4j.objects.SQL.ResultSetWrapper _r) throws Exception {
if (_r != null && _r.IsInitialized()) _r.Close();
}
/**
 * Reads the account password from tblversion on each call. No value is cached.
 */
public String  _panaceapass() throws Exception{
return b4ja.example.main._sqdb.ExecQuerySingleResult("select smsuserpswpanacea from tblversion");
}
/**
 * Reads the endpoint from tblversion. _sendsmspanacea appends its parameters directly to this
 * value.
 */
public String  _panaceaurl() throws Exception{
return b4ja.example.main._sqdb.ExecQuerySingleResult("select panaceaAPIURL from tblversion");
}
/**
 * Reads the account user name from tblversion on each call.
 */
public String  _panaceauser() throws Exception{
return b4ja.example.main._sqdb.ExecQuerySingleResult("select smsuseridpanacea from tblversion");
}
/**
 * Sends one SMS through _callfunctionpanacea. _ref is both the suffix of the sender reference and
 * the clcustomercoms id that is marked. It completes with "True" or "False".
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _panacedepricated(String _number,String _message,String _ref) throws Exception{
ResumableSub_PanaceDepricated rsub = new ResumableSub_PanaceDepricated(this,_number,_message,_ref);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_PanaceDepricated extends BA.ResumableSub {
public ResumableSub_PanaceDepricated(b4ja.example.mdsms parent,String _number,String _message,String _ref) {
this.parent = parent;
this._number = _number;
this._message = _message;
this._ref = _ref;
}
b4ja.example.mdsms parent;
String _number;
String _message;
String _ref;
String _totref = "";
String _user = "";
String _pass = "";
String _xml = "";
String _url = "";
String _result = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_totref = "";
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// The sender reference is the client code followed directly by _ref. This is the form that
// _callfunctionstatus later splits back into its two parts.
_totref = b4ja.example.main._csroyalfinclientcode+_ref;
_user = parent._panaceauser();
_pass = parent._panaceapass();
_xml = "action=message_send&username="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_user))+"&password="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pass))+"&to="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_number))+"&text="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_message))+"&from="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_totref));
_url = parent._panaceaurl();
// Waits on _callfunctionpanacea, which also updates the row. Only its string result is examined
// here.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunctionpanacea(_xml,_ref,_url));
this.state = 13;
return;
case 13:
this.state = 4;
_result = (String) result[0];
if (true) break;

case 4:
this.state = 9;
// Only the exact string "True" counts as success. Any other value, including null or "", leads to
// "False".
if (("True").equals(_result)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"True");
return;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 9:
this.state = 12;
if (true) break;

// An exception while reading settings or starting the call is logged, and the sub completes with
// "False".
case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3361693207",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Sends a plain email using SMTP settings and copy recipients read from the template in
 * tblversion. It completes with true only when the SMTP send reports success; every other path
 * completes with false.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _sendemail(String _emailaddress,String _sendmessage,String _subject) throws Exception{
ResumableSub_sendEMail rsub = new ResumableSub_sendEMail(this,_emailaddress,_sendmessage,_subject);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Locals of _sendemail. _i is shared by the three recipient loops, and step/limit hold each loop's
 * bounds across states.
 */
public static class ResumableSub_sendEMail extends BA.ResumableSub {
public ResumableSub_sendEMail(b4ja.example.mdsms parent,String _emailaddress,String _sendmessage,String _subject) {
this.parent = parent;
this._emailaddress = _emailaddress;
this._sendmessage = _sendmessage;
this._subject = _subject;
}
b4ja.example.mdsms parent;
String _emailaddress;
String _sendmessage;
String _subject;
anywheresoftware.b4a.objects.collections.List _tolst = null;
anywheresoftware.b4a.objects.collections.List _cclst = null;
anywheresoftware.b4a.objects.collections.List _bcclst = null;
anywheresoftware.b4a.objects.collections.List _attlst = null;
anywheresoftware.b4a.objects.collections.Map _fsmap = null;
String _repnn = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _thefilename = "";
String _thefoldername = "";
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
int _i = 0;
boolean _success = false;
int step46;
int limit46;
int step51;
int limit51;
int step56;
int limit56;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 48;
this.catchState = 47;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 47;
_tolst = new anywheresoftware.b4a.objects.collections.List();
_cclst = new anywheresoftware.b4a.objects.collections.List();
_bcclst = new anywheresoftware.b4a.objects.collections.List();
_attlst = new anywheresoftware.b4a.objects.collections.List();
_tolst.Initialize();
_cclst.Initialize();
_bcclst.Initialize();
_attlst.Initialize();
_fsmap = new anywheresoftware.b4a.objects.collections.Map();
_fsmap.Initialize();
_repnn = "";
// Builds a file name from today's date by removing dashes, dots, spaces and colons. Two calls that
// get the same date text write to the same temporary file.
_repnn = b4ja.example.functions._gettodaysdate();
_repnn = _repnn.replace("-","");
_repnn = _repnn.replace(".","");
_repnn = _repnn.replace(" ","");
_repnn = _repnn.replace(":","");
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = b4ja.example.main._sqdb.ExecQuery("select EMailTemplate from tblversion");
if (true) break;

case 4:
this.state = 45;
// With no tblversion row, control goes to state 45 and the sub completes with false.
if (_rs.NextRow()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_thefilename = "";
_thefoldername = "";
_thefilename = _repnn+".ini";
_thefoldername = anywheresoftware.b4a.keywords.Common.File.getDirTemp();
if (true) break;

case 7:
this.state = 44;
this.catchState = 43;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 43;
// the template blob is an ini file holding the SMTP settings and copy recipients
_b = _rs.GetBlob("EmailTemplate");
_rs.Close();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opens without append, so any file with the same name is overwritten by the template bytes.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_thefoldername,_thefilename,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
if (true) break;

case 10:
this.state = 41;
// If the temporary file is missing after the write, the send is skipped and the result is false.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_thefoldername,_thefilename)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Reads the ini as key=value pairs. The smtp* keys configure the connection, and CC..CC4 and
// BCC..BCC4 give copy recipients.
_fsmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(_thefoldername,_thefilename);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("To"),(Object)(_emailaddress));
_tolst.Add((Object)(_emailaddress));
// Keys that are absent from the ini add null entries. The loops below skip those, so unused CC or
// BCC slots are simply left out.
_cclst.Add(_fsmap.Get((Object)("CC")));
_cclst.Add(_fsmap.Get((Object)("CC2")));
_cclst.Add(_fsmap.Get((Object)("CC3")));
_cclst.Add(_fsmap.Get((Object)("CC4")));
_bcclst.Add(_fsmap.Get((Object)("BCC")));
_bcclst.Add(_fsmap.Get((Object)("BCC2")));
_bcclst.Add(_fsmap.Get((Object)("BCC3")));
_bcclst.Add(_fsmap.Get((Object)("BCC4")));
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
// The port is stored as text and converted to a number before the cast to int. STARTTLS is
// switched on for every connection.
_smtp.Initialize(BA.ObjectToString(_fsmap.Get((Object)("smtpServer"))),(int) (BA.ObjectToNumber(_fsmap.Get((Object)("smtpPort")))),BA.ObjectToString(_fsmap.Get((Object)("smtpUserName"))),BA.ObjectToString(_fsmap.Get((Object)("smtpPassword"))),"SMTP");
_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 13:
this.state = 20;
// Starts the To loop with limit size-1. With the single address added above, limit is 0 and the
// body runs once.
step46 = 1;
limit46 = (int) (_tolst.getSize()-1);
_i = (int) (0) ;
this.state = 49;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
// Null entries are skipped, so an empty slot never reaches the recipient list.
if (_tolst.Get(_i)!= null) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_smtp.getTo().Add(_tolst.Get(_i));
if (true) break;

case 19:
this.state = 50;
if (true) break;

case 20:
this.state = 27;
step51 = 1;
// Four CC slots give limit 3, so indexes 0 through 3 are checked.
limit51 = (int) (_cclst.getSize()-1);
_i = (int) (0) ;
this.state = 51;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
if (_cclst.Get(_i)!= null) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_smtp.getCC().Add(_cclst.Get(_i));
if (true) break;

case 26:
this.state = 52;
if (true) break;

case 27:
this.state = 34;
step56 = 1;
limit56 = (int) (_bcclst.getSize()-1);
_i = (int) (0) ;
this.state = 53;
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 33;
if (_bcclst.Get(_i)!= null) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_smtp.getBCC().Add(_bcclst.Get(_i));
if (true) break;

case 33:
this.state = 54;
if (true) break;

case 34:
this.state = 35;
_smtp.setSubject(_subject);
_smtp.setBody(_sendmessage);
_smtp.Send(ba);
// Suspends until the SMTP send finishes. State 55 then reads the success flag from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("smtp_messagesent", ba, this, null);
this.state = 55;
return;
case 55:
this.state = 35;
_success = (Boolean) result[0];
if (true) break;

case 35:
this.state = 40;
// The flag chooses the completion value. true and false are booleans here, unlike the string
// results of the SMS helpers.
if (_success) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

case 39:
this.state = 40;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);
return;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 44;
if (true) break;

// A failure while writing, reading or sending is logged, and control flows on to state 48, which
// completes with false.
case 43:
this.state = 44;
this.catchState = 47;
anywheresoftware.b4a.keywords.Common.LogImpl("3361496660",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 44:
this.state = 45;
this.catchState = 47;
if (true) break;

case 45:
this.state = 48;
// Runs on the path that does not return earlier. Closing again is handled by _closeresult's
// checks.
_closeresult(_rs);
if (true) break;

case 47:
this.state = 48;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3361496664",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

// Common exit: any path that has not already returned completes with false.
case 48:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);
return;

case 49:
this.state = 20;
// Loop test written to handle both step directions. Here step is always 1, so only the first
// clause matters.
if ((step46 > 0 && _i <= limit46) || (step46 < 0 && _i >=limit46)) this.state = 15;
if (true) break;

case 50:
this.state = 49;
// Advances the shared index by the step and returns to the test.
_i = ((int)(0 + _i + step46)) ;
if (true) break;

case 51:
this.state = 27;
if ((step51 > 0 && _i <= limit51) || (step51 < 0 && _i >=limit51)) this.state = 22;
if (true) break;

case 52:
this.state = 51;
_i = ((int)(0 + _i + step51)) ;
if (true) break;

case 53:
this.state = 34;
if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >=limit56)) this.state = 29;
if (true) break;

case 54:
this.state = 53;
_i = ((int)(0 + _i + step56)) ;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
public void  _smtp_messagesent(boolean _success) throws Exception{
}
/**
 * Sends an email tied to a policy. SMTP settings come from the policy's admin-profile template,
 * and the attachments come from the trigger named by _subject. A certificate attachment is
 * rendered to PDF and password-protected with the client's ID number.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _sendeventemail(String _emailaddress,String _sendmessage,String _subject,long _policyid) throws Exception{
ResumableSub_sendEventEMail rsub = new ResumableSub_sendEventEMail(this,_emailaddress,_sendmessage,_subject,_policyid);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Locals of _sendeventemail. It keeps three result sets (_rs, _ars and _docrs) so that the final
 * cleanup can close each one.
 */
public static class ResumableSub_sendEventEMail extends BA.ResumableSub {
public ResumableSub_sendEventEMail(b4ja.example.mdsms parent,String _emailaddress,String _sendmessage,String _subject,long _policyid) {
this.parent = parent;
this._emailaddress = _emailaddress;
this._sendmessage = _sendmessage;
this._subject = _subject;
this._policyid = _policyid;
}
b4ja.example.mdsms parent;
String _emailaddress;
String _sendmessage;
String _subject;
long _policyid;
anywheresoftware.b4a.objects.collections.List _tolst = null;
anywheresoftware.b4a.objects.collections.List _cclst = null;
anywheresoftware.b4a.objects.collections.List _bcclst = null;
anywheresoftware.b4a.objects.collections.List _attlst = null;
anywheresoftware.b4a.objects.collections.Map _fsmap = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _thecleintid = "";
String _repnn = "";
long _adminprofile = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _thefilename = "";
String _thefoldername = "";
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _ars = null;
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
int _i = 0;
String _attachmenttype = "";
String _htt = "";
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
anywheresoftware.b4j.objects.Shell _sh = null;
boolean _success = false;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _docrs = null;
int step65;
int limit65;
int step70;
int limit70;
int step75;
int limit75;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 86;
this.catchState = 85;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 85;
_tolst = new anywheresoftware.b4a.objects.collections.List();
_cclst = new anywheresoftware.b4a.objects.collections.List();
_bcclst = new anywheresoftware.b4a.objects.collections.List();
_attlst = new anywheresoftware.b4a.objects.collections.List();
_tolst.Initialize();
_cclst.Initialize();
_bcclst.Initialize();
_attlst.Initialize();
_fsmap = new anywheresoftware.b4a.objects.collections.Map();
_fsmap.Initialize();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// The list first holds only the policy id, as the single parameter of the client lookup below.
_lst.Add((Object)(_policyid));
// the client's ID number also serves as the certificate PDF password
_thecleintid = b4ja.example.main._sqdb.ExecQuerySingleResult2("SELECT\n  clcustomers.IDNumber\nFROM clcustomerpolicies\n  INNER JOIN clcustomers\n    ON clcustomerpolicies.customerID = clcustomers.id\nWHERE clcustomerpolicies.id = ?",_lst);
_repnn = "";
_repnn = b4ja.example.functions._gettodaysdate();
_repnn = _repnn.replace("-","");
_repnn = _repnn.replace(".","");
_repnn = _repnn.replace(" ","");
_repnn = _repnn.replace(":","");
// Adds the policy id so that files for different policies do not clash. For policy 57, the name
// ends in _57.
_repnn = _repnn+"_"+BA.NumberToString(_policyid);
if (true) break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
// PaymentMethodID is parsed through a double and then cast, so "3" gives 3. A null or non-numeric
// value throws, and state 8 sets 0 instead.
_adminprofile = (long) (Double.parseDouble(b4ja.example.main._sqdb.ExecQuerySingleResult("select PaymentMethodID from clcustomerpolicies where id = "+BA.NumberToString(_policyid))));
if (true) break;

case 8:
this.state = 9;
this.catchState = 85;
_adminprofile = (long) (0);
if (true) break;

case 9:
this.state = 10;
this.catchState = 85;
_lst.Clear();
_lst.Add((Object)(_subject));
_lst.Add((Object)(_policyid));
_lst.Add((Object)("EMail"));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The admin profile id is concatenated into the query. With the fallback value 0, it looks for
// profile 0.
_rs = b4ja.example.main._sqdb.ExecQuery("select EmailTemplate from clfuneralpolicyadminprofiles where id = "+BA.NumberToString(_adminprofile));
if (true) break;

case 10:
this.state = 83;
// Without a template row, control goes to state 83 for cleanup and the sub completes with false.
if (_rs.NextRow()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_thefilename = "";
_thefoldername = "";
_thefilename = _repnn+".ini";
_thefoldername = anywheresoftware.b4a.keywords.Common.File.getDirTemp();
if (true) break;

case 13:
this.state = 82;
this.catchState = 81;
this.state = 15;
if (true) break;

case 15:
this.state = 16;
this.catchState = 81;
_b = _rs.GetBlob("EmailTemplate");
_rs.Close();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_thefoldername,_thefilename,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
if (true) break;

case 16:
this.state = 79;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_thefoldername,_thefilename)) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// Reads the profile's ini template for the SMTP connection and the copy recipients, in the same
// layout as _sendemail uses.
_fsmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(_thefoldername,_thefilename);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("To"),(Object)(_emailaddress));
_tolst.Add((Object)(_emailaddress));
_cclst.Add(_fsmap.Get((Object)("CC")));
_cclst.Add(_fsmap.Get((Object)("CC2")));
_cclst.Add(_fsmap.Get((Object)("CC3")));
_cclst.Add(_fsmap.Get((Object)("CC4")));
_bcclst.Add(_fsmap.Get((Object)("BCC")));
_bcclst.Add(_fsmap.Get((Object)("BCC2")));
_bcclst.Add(_fsmap.Get((Object)("BCC3")));
_bcclst.Add(_fsmap.Get((Object)("BCC4")));
_lst.Clear();
// Parameters for the trigger query: admin profile id, then _subject used as the trigger name.
_lst.Add((Object)(_adminprofile));
_lst.Add((Object)(_subject));
_ars = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Returns one row per attachment of the trigger. The inner joins mean that a trigger with no
// attachment rows yields nothing, so the email is sent without attachments.
_ars = b4ja.example.main._sqdb.ExecQuery2("\n\t\t\t\tSELECT\n  clfuneralpolicyadminprofilessmstriggers.adminprofileid,\n  clfuneralpolicyadminprofilessmstriggers.TriggerName,\n  clfuneralpolicyadminprofilessmstriggers.SendMethod,\n  clfuneralpolicyadminprofilessmstriggers.SendMessage,\n  clfuneralpolicyadminprofilessmstriggersattachments.attachmenttype,\n  clfuneralpolicyadminprofilessmstriggersattachments.systemdocname,\n  clfuneralpolicyadminprofiles.CertificateTemplate\nFROM clfuneralpolicyadminprofilessmstriggers\n  INNER JOIN clfuneralpolicyadminprofilessmstriggersattachments\n    ON clfuneralpolicyadminprofilessmstriggers.id = clfuneralpolicyadminprofilessmstriggersattachments.adminprofiletriggerid\n  INNER JOIN clfuneralpolicyadminprofiles\n    ON clfuneralpolicyadminprofilessmstriggers.adminprofileid = clfuneralpolicyadminprofiles.id\nWHERE clfuneralpolicyadminprofilessmstriggers.adminprofileid = ?\nAND clfuneralpolicyadminprofilessmstriggers.TriggerName = ?\nAND clfuneralpolicyadminprofilessmstriggers.SendMethod = 'EMail'\n\t\t\t\t\t",_lst);
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_smtp.Initialize(BA.ObjectToString(_fsmap.Get((Object)("smtpServer"))),(int) (BA.ObjectToNumber(_fsmap.Get((Object)("smtpPort")))),BA.ObjectToString(_fsmap.Get((Object)("smtpUserName"))),BA.ObjectToString(_fsmap.Get((Object)("smtpPassword"))),"SMTP");
_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 19:
this.state = 26;
step65 = 1;
// Same recipient loops as _sendemail, using _i and the step/limit pairs in states 87 to 92.
limit65 = (int) (_tolst.getSize()-1);
_i = (int) (0) ;
this.state = 87;
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 25;
if (_tolst.Get(_i)!= null) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_smtp.getTo().Add(_tolst.Get(_i));
if (true) break;

case 25:
this.state = 88;
if (true) break;

case 26:
this.state = 33;
step70 = 1;
limit70 = (int) (_cclst.getSize()-1);
_i = (int) (0) ;
this.state = 89;
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 32;
if (_cclst.Get(_i)!= null) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_smtp.getCC().Add(_cclst.Get(_i));
if (true) break;

case 32:
this.state = 90;
if (true) break;

case 33:
this.state = 40;
step75 = 1;
limit75 = (int) (_bcclst.getSize()-1);
_i = (int) (0) ;
this.state = 91;
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 39;
if (_bcclst.Get(_i)!= null) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
_smtp.getBCC().Add(_bcclst.Get(_i));
if (true) break;

case 39:
this.state = 92;
if (true) break;

case 40:
this.state = 41;
_smtp.setSubject(_subject);
_smtp.setBody(_sendmessage);
if (true) break;

case 41:
this.state = 72;
// Each trigger row adds at most one attachment. When the rows run out, state 72 sends the email.
if (_ars.NextRow()) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
// A null attachment type becomes "None", which matches no case and skips the row.
_attachmenttype = b4ja.example.functions._checknull(_ars.GetString("attachmenttype"),"None");
if (true) break;

case 44:
this.state = 71;
// switchObjectToInt gives the index of the matching name: 0 for Certificate, 1 for Application
// Form, 2 for System Document. Any other value matches no case, and state 71 moves on to the next
// row.
switch (BA.switchObjectToInt(_attachmenttype,"Certificate","Application Form","System Document")) {
case 0: {
this.state = 46;
if (true) break;
}
case 1: {
this.state = 60;
if (true) break;
}
case 2: {
this.state = 66;
if (true) break;
}
}
if (true) break;

case 46:
this.state = 47;
_b = _ars.GetBlob("CertificateTemplate");
_htt = anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"UTF-8");
// The UTF-8 template is passed through functions._parsepolicy with the policy id and "htm" before
// being written out.
_htt = b4ja.example.functions._parsepolicy(_htt,_policyid,"htm");
_thefilename = _repnn+".rtf";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_thefilename,anywheresoftware.b4a.keywords.Common.False);
// Creates or truncates <repnn>.rtf in the app folder without writing any content.
_out.Close();
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_b = _bc.StringToBytes(_htt,"UTF-8");
_thefilename = "/"+_repnn+".htm";
// Writes the HTML to <repnn>.htm in the app folder. The arguments below refer to it and to the PDF
// by relative name only.
anywheresoftware.b4a.keywords.Common.File.WriteBytes(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_thefilename,_b);
_sh = new anywheresoftware.b4j.objects.Shell();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_repnn+".htm"));
_lst.Add((Object)(_repnn+".pdf"));
if (true) break;

case 47:
this.state = 52;
this.catchState = 51;
this.state = 49;
if (true) break;

case 49:
this.state = 52;
this.catchState = 51;
// render the certificate html to pdf
_sh.Initialize("ConverthtmlToPDF",anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\wkhtmltopdf.exe",_lst);
// A timeout of -1 lets the conversion run without a limit. The event name given in Initialize
// determines the completion event that the WaitFor below waits on.
_sh.Run(ba,-1L);
anywheresoftware.b4a.keywords.Common.WaitFor("converthtmltopdf_processcompleted", ba, this, null);
this.state = 93;
return;
case 93:
this.state = 52;
// The success flag is read but not checked. The encryption step runs either way.
_success = (Boolean) result[0];
if (true) break;

// A conversion error is logged, and the sub continues with the encryption step.
case 51:
this.state = 52;
this.catchState = 81;
anywheresoftware.b4a.keywords.Common.LogImpl("3361431204",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 52:
this.state = 53;
this.catchState = 81;
_sh = new anywheresoftware.b4j.objects.Shell();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_repnn+".pdf"));
_lst.Add((Object)("output"));
_lst.Add((Object)(_repnn+"Certificate.pdf"));
_lst.Add((Object)("user_pw"));
// Arguments for the PDF tool: input PDF, output keyword, the target <repnn>Certificate.pdf, and
// the user password set to the client's ID number.
_lst.Add((Object)(_thecleintid));
if (true) break;

case 53:
this.state = 58;
this.catchState = 57;
this.state = 55;
if (true) break;

case 55:
this.state = 58;
this.catchState = 57;
// password-protect the pdf with the client's ID number
_sh.Initialize("encodePDF",anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\pdftk.exe",_lst);
// Runs the PDF tool from the app folder with no timeout, then waits for its encodepdf completion
// event.
_sh.Run(ba,-1L);
anywheresoftware.b4a.keywords.Common.WaitFor("encodepdf_processcompleted", ba, this, null);
this.state = 94;
return;
case 94:
this.state = 58;
_success = (Boolean) result[0];
if (true) break;

// An encryption error is logged, and the sub still goes on to attach the file.
case 57:
this.state = 58;
this.catchState = 81;
anywheresoftware.b4a.keywords.Common.LogImpl("3361431221",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 58:
this.state = 71;
this.catchState = 81;
_thefilename = _repnn+"Certificate.pdf";
// Attaches the protected certificate from the app folder. It is added whether or not the two tool
// runs reported success.
_smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_thefilename);
if (true) break;

case 60:
this.state = 61;
_lst.Clear();
_lst.Add((Object)(_policyid));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Looks up the stored application form for this policy by its fixed description.
_rs = b4ja.example.main._sqdb.ExecQuery2("SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tclcustomerpolfiles.TheFile\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clcustomerpolfiles\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clcustomerpolfiles.Description = \"ProformaApplicationForm\"\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tAND clcustomerpolfiles.mainid =?",_lst);
if (true) break;

case 61:
this.state = 64;
if (_rs.NextRow()) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
_b = _rs.GetBlob("TheFile");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Written under a fixed name in the temp folder, so each call overwrites the previous copy before
// attaching it.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"ProformaApplicationForm.rtf",anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
_smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"ProformaApplicationForm.rtf");
if (true) break;

case 64:
this.state = 71;
// Closes the form result set on both outcomes, whether or not a row was found.
_rs.Close();
if (true) break;

case 66:
this.state = 67;
_lst.Clear();
_lst.Add((Object)(_ars.GetString("systemdocname")));
_docrs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Looks up the system document whose Description matches the trigger's systemdocname.
_docrs = b4ja.example.main._sqdb.ExecQuery2("SELECT cldocuments.* FROM cldocuments WHERE cldocuments.Description = ?",_lst);
if (true) break;

case 67:
this.state = 70;
if (_docrs.NextRow()) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
_b = _docrs.GetBlob("DocData");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Saved in the temp folder as <systemdocname>.rtf and attached under that name.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),_ars.GetString("systemdocname")+".rtf",anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
_smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),_ars.GetString("systemdocname")+".rtf");
if (true) break;

case 70:
this.state = 71;
_docrs.Close();
if (true) break;

// Returns to state 41 to read the next trigger row.
case 71:
this.state = 41;
if (true) break;

case 72:
this.state = 73;
_ars.Close();
// Sends only after all trigger rows have been processed, so every attachment is added before the
// message goes out.
_smtp.Send(ba);
anywheresoftware.b4a.keywords.Common.WaitFor("smtp_messagesent", ba, this, null);
this.state = 95;
return;
case 95:
this.state = 73;
// The success flag is read here, and the generated files are deleted whatever the send result was.
_success = (Boolean) result[0];
// remove the generated certificate files
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_repnn+"Certificate.pdf");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_repnn+".htm");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_repnn+".pdf");
if (true) break;

case 73:
this.state = 78;
// The completion value is a boolean, as in _sendemail.
if (_success) { 
this.state = 75;
}else {
this.state = 77;
}if (true) break;

case 75:
this.state = 78;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

case 77:
this.state = 78;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);
return;

case 78:
this.state = 79;
if (true) break;

case 79:
this.state = 82;
if (true) break;

// A failure inside the template or attachment block is logged. Control then reaches the cleanup
// and completes with false.
case 81:
this.state = 82;
this.catchState = 85;
anywheresoftware.b4a.keywords.Common.LogImpl("3361431270",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 82:
this.state = 83;
this.catchState = 85;
if (true) break;

// _closeresult checks for null and for an initialized wrapper, so this works even when a result
// set was never created on this path.
case 83:
this.state = 86;
_closeresult(_rs);
_closeresult(_ars);
_closeresult(_docrs);
if (true) break;

case 85:
this.state = 86;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3361431274",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

// Common exit: paths that have not already returned complete with false.
case 86:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);
return;

case 87:
this.state = 26;
// Loop test for the To list. The CC and BCC tests below work the same way with their own limits.
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >=limit65)) this.state = 21;
if (true) break;

case 88:
this.state = 87;
_i = ((int)(0 + _i + step65)) ;
if (true) break;

case 89:
this.state = 33;
if ((step70 > 0 && _i <= limit70) || (step70 < 0 && _i >=limit70)) this.state = 28;
if (true) break;

case 90:
this.state = 89;
_i = ((int)(0 + _i + step70)) ;
if (true) break;

case 91:
this.state = 40;
if ((step75 > 0 && _i <= limit75) || (step75 < 0 && _i >=limit75)) this.state = 35;
if (true) break;

case 92:
this.state = 91;
_i = ((int)(0 + _i + step75)) ;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Has no body. The completion is consumed by the WaitFor in _sendeventemail.
 */
public void  _converthtmltopdf_processcompleted(boolean _success) throws Exception{
}
/**
 * Has no body. The completion is consumed by the WaitFor in _sendeventemail.
 */
public void  _encodepdf_processcompleted(boolean _success) throws Exception{
}
/**
 * Posts a one-off SMS such as a login code, using the account from tblversion. Unlike the other
 * send helpers, it does not update any database row. It completes with "True" on HTTP success and
 * "False" otherwise.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _sendloginuserotppanacea(String _number,String _message,String _ref) throws Exception{
ResumableSub_sendLoginUserOTPPanacea rsub = new ResumableSub_sendLoginUserOTPPanacea(this,_number,_message,_ref);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_sendLoginUserOTPPanacea extends BA.ResumableSub {
public ResumableSub_sendLoginUserOTPPanacea(b4ja.example.mdsms parent,String _number,String _message,String _ref) {
this.parent = parent;
this._number = _number;
this._message = _message;
this._ref = _ref;
}
b4ja.example.mdsms parent;
String _number;
String _message;
String _ref;
String _totref = "";
String _user = "";
String _pass = "";
String _xml = "";
String _url = "";
b4j.example.httpjob _j = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_totref = "";
if (true) break;

case 1:
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
// The sender reference is built from the client code and _ref, the same way as in
// _panacedepricated.
_totref = b4ja.example.main._csroyalfinclientcode+_ref;
_user = parent._panaceauser();
_pass = parent._panaceapass();
_xml = "action=message_send&username="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_user))+"&password="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pass))+"&to="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_number))+"&text="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_message))+"&from="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_totref));
_url = parent._panaceaurl();
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
// The post is issued inside the outer try with catchState 23, so failures here end with "False"
// instead of propagating.
_j._poststring(_url,_xml);
if (true) break;

case 4:
this.state = 21;
this.catchState = 20;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 20;
// Suspends until this job's jobdone. State 25 resumes with the job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 25;
return;
case 25:
this.state = 7;
_j = (b4j.example.httpjob) result[0];
if (true) break;

case 7:
this.state = 18;
if (_j._success) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
// Success is reported as soon as the HTTP job succeeds, without touching the database.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"True");
return;

case 14:
this.state = 15;
this.catchState = 20;
anywheresoftware.b4a.keywords.Common.LogImpl("3361758739",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 15:
this.state = 18;
this.catchState = 20;
if (true) break;

// HTTP failure completes with "False".
case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 18:
this.state = 21;
_j._release();
if (true) break;

case 20:
this.state = 21;
this.catchState = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("3361758749",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 21:
this.state = 24;
this.catchState = 23;
if (true) break;

// Outermost catch. It logs the exception, completes with "False", and clears catchState.
case 23:
this.state = 24;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3361758754",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 24:
this.state = -1;
this.catchState = 0;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Builds the older form body with the account from main and waits on _callfunctiondisabled, which
 * marks the row whose id is _ref. It completes with "True" or "False".
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _sendsmsdisabled(String _number,String _message,String _ref) throws Exception{
ResumableSub_sendSMSDISABLED rsub = new ResumableSub_sendSMSDISABLED(this,_number,_message,_ref);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_sendSMSDISABLED extends BA.ResumableSub {
public ResumableSub_sendSMSDISABLED(b4ja.example.mdsms parent,String _number,String _message,String _ref) {
this.parent = parent;
this._number = _number;
this._message = _message;
this._ref = _ref;
}
b4ja.example.mdsms parent;
String _number;
String _message;
String _ref;
String _totref = "";
String _xml = "";
String _result = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_totref = "";
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_totref = b4ja.example.main._csroyalfinclientcode+_ref;
// The values are placed into the body without URL encoding, so characters such as & in the message
// would split the field.
_xml = "user="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4ja.example.main._smsuser))+"&password="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(b4ja.example.main._smspwd))+"&cell="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_number))+"&msg="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_message))+"&ref="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_totref));
// Passes _ref as the row id for the sent or error update.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._callfunctiondisabled(_xml,_ref));
this.state = 13;
return;
case 13:
this.state = 4;
_result = (String) result[0];
if (true) break;

case 4:
this.state = 9;
// Only the exact string "True" from the inner call leads to "True".
if (("True").equals(_result)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"True");
return;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3361562130",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Sends an SMS by putting all parameters in the URL and posting an empty body. It marks the row
 * given by _id as sent or as ERROR, and completes with "True" or "False".
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _sendsmspanacea(String _number,String _message,String _id) throws Exception{
ResumableSub_sendSMSPanacea rsub = new ResumableSub_sendSMSPanacea(this,_number,_message,_id);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_sendSMSPanacea extends BA.ResumableSub {
public ResumableSub_sendSMSPanacea(b4ja.example.mdsms parent,String _number,String _message,String _id) {
this.parent = parent;
this._number = _number;
this._message = _message;
this._id = _id;
}
b4ja.example.mdsms parent;
String _number;
String _message;
String _id;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _user = "";
String _pass = "";
String _xml = "";
String _url = "";
b4j.example.httpjob _j = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
_su = new anywheresoftware.b4a.objects.StringUtils();
_user = parent._panaceauser();
_pass = parent._panaceapass();
// The user, password and message are URL-encoded as UTF-8; the number is inserted as given.
_xml = "action=message_send&username="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_su.EncodeUrl(_user,"UTF8")))+"&password="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_su.EncodeUrl(_pass,"UTF8")))+"&to="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_number))+"&text="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_su.EncodeUrl(_message,"UTF8")));
// the parameters are sent in the query string
_url = parent._panaceaurl()+_xml;
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,"");
if (true) break;

case 4:
this.state = 21;
this.catchState = 20;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 20;
// Suspends until jobdone for this job. The try at catchState 20 covers the wait.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 25;
return;
case 25:
this.state = 7;
_j = (b4j.example.httpjob) result[0];
if (true) break;

case 7:
this.state = 18;
if (_j._success) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
// Marks the row as sent to the service and completes with "True". If this update throws, state 14
// logs the error and returns "False".
b4ja.example.main._sqdb.ExecNonQuery2("UPDATE clcustomercoms SET MessageSent = 1, SentDate = now(), CreateDate = now(), Status = 'SENT TO SERVICE' WHERE id = ?",_idargs(_id));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"True");
return;

case 14:
this.state = 15;
this.catchState = 20;
anywheresoftware.b4a.keywords.Common.LogImpl("3361627677",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 15:
this.state = 18;
this.catchState = 20;
if (true) break;

// HTTP failure: the row is set to not sent with Status ERROR.
case 17:
this.state = 18;
b4ja.example.main._sqdb.ExecNonQuery2("UPDATE clcustomercoms SET MessageSent = 0, Status = 'ERROR' WHERE id = ?",_idargs(_id));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 18:
this.state = 21;
_j._release();
if (true) break;

case 20:
this.state = 21;
this.catchState = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("3361627688",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 21:
this.state = 24;
this.catchState = 23;
if (true) break;

// Outermost catch for failures while building the request or reading settings. It completes with
// "False".
case 23:
this.state = 24;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3361627695",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"False");
return;

case 24:
this.state = -1;
this.catchState = 0;
if (true) break;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Stores the sender for the current thread and reports that no sub is handled here, so the caller
 * has to find the sub another way.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
