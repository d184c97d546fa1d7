package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.httpjob;
import b4j.example.jstringfunctions;
import javafx.scene.control.Button;
import javafx.scene.control.Label;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Each local of the click handler is a field so it survives the returns made at every Wait
     * For. `state` names the next step to run. `catchState` names the step that handles an
     * exception; 0 means the exception is rethrown to the caller.
     */
    public static class ResumableSub_obtnSendNow_Click extends BA.ResumableSub {
        frmqcstatus parent;

        ButtonWrapper _bb = null;
        SQL.ResultSetWrapper _rs = null;
        String _xml = "";
        String _url = "";
        List _lst = null;
        httpjob _j = null;
        xml2map _x2m = null;
        Map _root = null;
        Map _table = null;
        jstringfunctions _st = null;
        long _refid = 0L;
        Map _book = null;
        String _status = "";
        String _unique = "";
        SQL.ResultSetWrapper _cur = null;
        Map _f = null;
        Map _c = null;
        String _message = "";
        String _meth = "";
        LabelWrapper _res = null;
        Object[] _row = null;
        mdinputbox _ffg = null;
        frmquicklookup _q_searchfields = null;
        String _theresult = "";
        Map _m = null;
        String _result = "";
        List _tolst = null;
        List _cclst = null;
        List _bcclst = null;
        List _attlst = null;
        Map _fsmap = null;
        String _repnn = "";
        String _thefilename = "";
        String _thefoldername = "";
        byte[] _b = null;
        File.OutputStreamWrapper _out = null;
        SMTPWrapper _smtp = null;
        int _i = 0;
        boolean _success = false;
        frmdialog _fm = null;
        /**
         * These hold the For Each position over Table elements and the bounds of the three
         * recipient loops, kept as fields like the other locals.
         */
        BA.IterableList group25;
        int index25;
        int groupLen25;
        int step180;
        int limit180;
        int step185;
        int limit185;
        int step190;
        int limit190;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop catches an exception from a step and re-enters the state machine at
            // the handler state.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _bb = new ButtonWrapper();
                                // The clicked button's Tag holds the clcustomercoms id used by
                                // every branch.
                                _bb = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                        (Button) Common.Sender(ba));
                                continue;
                            case 1:
                                state = 150;
                                // Button text must match exactly. Any other text goes directly to
                                // 150, which only repopulates the grid.
                                switch (BA.switchObjectToInt(_bb.getText(), "Check Status", "Send Now", "Resend")) {
                                    case 0:
                                        state = 3;
                                        continue;
                                    case 1:
                                    case 2:
                                        state = 51;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 3:
                                // Check Status: look up the creation date of this message
                                state = 4;
                                _rs = new SQL.ResultSetWrapper();
                                // The Tag is expected to be the numeric record id, since it is
                                // joined into the query text.
                                _rs = main._sqdb.ExecQuery("select DATE_FORMAT(CreateDate,'%d/%m/%Y') as sdate from clcustomercoms where  id="
                                        + BA.ObjectToString(_bb.getTag()));
                                continue;
                            case 4:
                                // A missing record goes straight to 150. After each row, state 48
                                // loops back here for the next one.
                                state = 49;
                                if (_rs.NextRow()) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                // Ask the SMS gateway for the status of messages sent on that date
                                state = 7;
                                // startdate and enddate are the same value, so the request covers
                                // a single day in dd/mm/yyyy form.
                                _xml = "user=" + Common.SmartStringFormatter("", main._smsuser)
                                        + "&password=" + Common.SmartStringFormatter("", main._smspwd)
                                        + "&startdate=" + Common.SmartStringFormatter("", _rs.GetString("sdate"))
                                        + "&enddate=" + Common.SmartStringFormatter("", _rs.GetString("sdate"));
                                _url = "https://www.budgetmessaging.com/smsstatus.ashx";
                                _lst = new List();
                                _lst.Initialize();
                                _j = new httpjob();
                                _j._initialize(ba, "testjob", parent);
                                _j._poststring(_url, _xml);
                                continue;
                            case 7:
                                state = 48;
                                // catchState 47 covers the wait and all response handling. An
                                // error is logged at 47 and flow continues at 48 with the next
                                // result row.
                                catchState = 47;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 47;
                                // Passing _j as the sender means only this job's "jobdone" resumes
                                // this sub. State 151 picks the finished job out of result[0].
                                Common.WaitFor("jobdone", ba, this, _j);
                                state = 151;
                                return;
                            case 10:
                                state = 45;
                                // Both the success and failure branches reach 45, which releases
                                // the job.
                                if (_j._success) {
                                    state = 12;
                                    continue;
                                }
                                state = 44;
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 42;
                                catchState = 41;
                                state = 15;
                                continue;
                            case 15:
                                state = 16;
                                catchState = 41;
                                // The raw response is saved as result.txt in the download folder,
                                // replacing the previous one.
                                File.WriteString(File.getDirApp() + parent._downloadfolder, "result.txt",
                                        _j._getstring());
                                _x2m = new xml2map();
                                _x2m._initialize(ba);
                                _root = new Map();
                                // The response is expected to be a NewDataSet element holding
                                // repeated Table elements, each with Status, unique and message
                                // children.
                                _root = _x2m._parse(_j._getstring());
                                _table = new Map();
                                _table = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (Map.MyMap) _root.Get("NewDataSet"));
                                _st = new jstringfunctions();
                                _st._initialize(ba);
                                // _refid is reset before the rows are read.
                                _refid = 0L;
                                continue;
                            case 16:
                                state = 39;
                                _book = new Map();
                                // Each Table element is turned into _book at state 152 before its
                                // row is processed.
                                group25 = _x2m._getelements(_table, "Table");
                                index25 = 0;
                                groupLen25 = group25.getSize();
                                state = 152;
                                continue;
                            case 18:
                                state = 19;
                                _status = BA.ObjectToString(_book.Get("Status"));
                                continue;
                            case 19:
                                state = 38;
                                // Any failure while reading "unique", parsing the id or updating
                                // by id jumps to 31. State 31 retries the update by matching the
                                // message text instead.
                                catchState = 31;
                                state = 21;
                                continue;
                            case 21:
                                state = 22;
                                catchState = 31;
                                _unique = BA.ObjectToString(_book.Get("unique"));
                                continue;
                            case 22:
                                // Only references carrying our client code hold a record id
                                state = 29;
                                // The first 10 characters of the reference are compared with the
                                // client code held in main. References that do not start with it
                                // are skipped and update nothing.
                                if (_st._left(_unique, 10L).equals(main._csroyalfinclientcode)) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                // This takes len-10 characters starting at 1-based position 11,
                                // which is everything after the 10-character code. For example, a
                                // 13-character reference ending in "123" yields 3 characters and a
                                // record id of 123. Text that is not numeric throws here, which
                                // sends this row to the message-text fallback at 31.
                                _refid = (long) Double.parseDouble(_st._mid(_unique, 11,
                                        (int) (_st._len(_unique) - 10L)));
                                continue;
                            case 25:
                                state = 28;
                                // The update only runs when the stored status differs from the
                                // gateway's, so unchanged rows are left alone.
                                if (!main._sqdb.ExecQuerySingleResult("select status from clcustomercoms where id="
                                        + BA.NumberToString(_refid)).equals(_status)) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                {
                                    state = 28;
                                    List args = new List();
                                    args.Initialize();
                                    args.Add(_status);
                                    args.Add(BA.NumberToString(_refid));
                                    main._sqdb.ExecNonQuery2("update clcustomercoms set status=? where id=?", args);
                                    continue;
                                }
                            case 28:
                                state = 29;
                                continue;
                            case 29:
                                state = 38;
                                continue;
                            case 31:
                                state = 32;
                                catchState = 41;
                                continue;
                            case 32:
                                state = 37;
                                catchState = 36;
                                state = 34;
                                continue;
                            case 34:
                                // Fall back to matching the record by its message text
                                state = 37;
                                catchState = 36;
                                // _lst is reused as the parameter list, cleared so that only
                                // status and message are bound.
                                _lst.Clear();
                                _lst.Add(_status);
                                _lst.Add(_book.Get("message"));
                                // This matches on the message text, so every record holding the
                                // same text gets this status.
                                main._sqdb.ExecNonQuery2("update clcustomercoms set status=? where SendMessage=?",
                                        _lst);
                                continue;
                            case 36:
                                state = 37;
                                catchState = 41;
                                Common.LogImpl("3219152438", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 37:
                                state = 38;
                                catchState = 41;
                                // State 37 also runs after a successful fallback, so it logs the
                                // exception that caused the fallback. After a failed fallback,
                                // that failure is logged at 36 and again here.
                                Common.LogImpl("3219152440", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            // Control returns to 152 for the next Table element. catchState goes
                            // back to 41, so an error outside a row stops the whole parse rather
                            // than the row.
                            case 38:
                                state = 153;
                                catchState = 41;
                                continue;
                            case 39:
                                state = 42;
                                continue;
                            case 41:
                                state = 42;
                                catchState = 47;
                                Common.LogImpl("3219152445", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 42:
                                state = 45;
                                catchState = 47;
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 48;
                                _j._release();
                                continue;
                            case 47:
                                state = 48;
                                catchState = 0;
                                Common.LogImpl("3219152451", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 48:
                                state = 4;
                                catchState = 0;
                                continue;
                            case 49:
                                state = 150;
                                continue;
                            case 51:
                                // Send Now / Resend
                                state = 52;
                                _cur = new SQL.ResultSetWrapper();
                                _cur = main._sqdb.ExecQuery("select * from clcustomercoms where  id = "
                                        + BA.ObjectToString(_bb.getTag()));
                                continue;
                            case 52:
                                state = 149;
                                if (_cur.NextRow()) {
                                    state = 54;
                                }
                                continue;
                            case 54:
                                state = 55;
                                continue;
                            case 55:
                                state = 148;
                                // "Email" and "EMail" are both accepted. Any other method goes to
                                // 147 and does nothing for that record.
                                switch (BA.switchObjectToInt(_cur.GetString("SendMethod"), "SMS", "Email", "EMail")) {
                                    case 0:
                                        state = 57;
                                        continue;
                                    case 1:
                                    case 2:
                                        state = 96;
                                        continue;
                                    default:
                                        state = 147;
                                        continue;
                                }
                            case 57:
                                state = 58;
                                // CreateDate and TriggerDate are reset to today before the message
                                // is checked or sent.
                                _f = new Map();
                                _f.Initialize();
                                _f.Put("CreateDate", functions._gettodaysdate());
                                _f.Put("TriggerDate", functions._gettodaysdate());
                                _c = new Map();
                                _c.Initialize();
                                _c.Put("id", _bb.getTag());
                                dbutils._updaterecord2("clcustomercoms", _f, _c);
                                // Missing values become the "Not Set" marker tested below.
                                _message = functions._checknull(_cur.GetString("SendMessage"), "Not Set");
                                _meth = functions._checknull(_cur.GetString("SendMethod"), "Not Set");
                                continue;
                            case 58:
                                state = 65;
                                if (_message.equals("Not Set")) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 61;
                                _res = new LabelWrapper();
                                // Column 5 of the selected grid row holds the message label, and
                                // column 10 holds the record id used for the update.
                                _row = (Object[]) parent._clcustomercoms.getItems()
                                        .Get(parent._gclcustomercomsrowindex);
                                _res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) _row[5]);
                                _ffg = new mdinputbox();
                                _ffg._initialize(ba);
                                _res.setText(_ffg._show("Input", "Please enter the Message for this Client", ""));
                                continue;
                            case 61:
                                state = 64;
                                // An empty entry leaves the stored message unchanged.
                                if (_res.getText().length() > 0) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 64;
                                _f = new Map();
                                _f.Initialize();
                                _f.Put("SendMessage", _res.getText());
                                _f.Put("CreateDate", functions._gettodaysdate());
                                _c = new Map();
                                _c.Initialize();
                                _c.Put("id", _row[10]);
                                dbutils._updaterecord2("clcustomercoms", _f, _c);
                                continue;
                            case 64:
                                state = 65;
                                continue;
                            case 65:
                                state = 94;
                                switch (BA.switchObjectToInt(_meth, "Not Set", "SMS")) {
                                    case 0:
                                        state = 67;
                                        continue;
                                    case 1:
                                        state = 79;
                                        continue;
                                    default:
                                        state = 93;
                                        continue;
                                }
                            case 67:
                                // No send method yet: let the user pick one
                                state = 68;
                                _res = new LabelWrapper();
                                _row = (Object[]) parent._clcustomercoms.getItems()
                                        .Get(parent._gclcustomercomsrowindex);
                                _res = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) _row[4]);
                                _q_searchfields = new frmquicklookup();
                                _lst = new List();
                                _lst.Initialize();
                                _lst.Add("Email");
                                _lst.Add("SMS");
                                _q_searchfields._initialize(ba, main._mainform, "Comunication Methods", _lst);
                                _theresult = _q_searchfields._show();
                                continue;
                            case 68:
                                state = 77;
                                if (!_theresult.equals("")) {
                                    state = 70;
                                }
                                continue;
                            case 70:
                                state = 71;
                                _res.setText(_theresult);
                                _c = new Map();
                                _c.Initialize();
                                _c.Put("id", _row[10]);
                                _m = new Map();
                                _m.Initialize();
                                continue;
                            case 71:
                                state = 76;
                                switch (BA.switchObjectToInt(_theresult, "SMS", "Email")) {
                                    case 0:
                                        state = 73;
                                        continue;
                                    case 1:
                                        state = 75;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 73:
                                state = 76;
                                _m.Put("ContactNumber", parent._phone1.getText());
                                continue;
                            case 75:
                                state = 76;
                                _m.Put("ContactNumber", parent._emailaddress.getText());
                                continue;
                            case 76:
                                state = 77;
                                _m.Put("SendMethod", _theresult);
                                dbutils._updaterecord2("clcustomercoms", _m, _c);
                                continue;
                            case 77:
                                state = 94;
                                continue;
                            case 79:
                                state = 80;
                                continue;
                            case 80:
                                state = 85;
                                // The shared SMS sender is initialised only on first use.
                                if (!main._sms.IsInitialized()) {
                                    state = 82;
                                }
                                continue;
                            case 82:
                                state = 85;
                                main._sms._initialize(ba);
                                continue;
                            case 85:
                                state = 86;
                                continue;
                            case 86:
                                state = 91;
                                // A send failure is logged at 90 and flow moves on to the next
                                // record.
                                catchState = 90;
                                state = 88;
                                continue;
                            case 88:
                                state = 91;
                                catchState = 90;
                                // This waits for "complete" from the object returned by the send
                                // call. The number, text and id come from the record as it was
                                // read at 297.
                                Common.WaitFor("complete", ba, this,
                                        main._sms._sendsmspanacea(_cur.GetString("ContactNumber"),
                                                _cur.GetString("SendMessage"), _cur.GetString("id")));
                                state = 154;
                                return;
                            case 90:
                                state = 91;
                                catchState = 0;
                                Common.LogImpl("3219152526", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 91:
                                state = 94;
                                catchState = 0;
                                continue;
                            case 93:
                                state = 94;
                                continue;
                            case 94:
                                state = 148;
                                continue;
                            case 96:
                                // Email: the SMTP settings come from the template stored in tblversion
                                state = 97;
                                _tolst = new List();
                                _cclst = new List();
                                _bcclst = new List();
                                _attlst = new List();
                                _tolst.Initialize();
                                _cclst.Initialize();
                                _bcclst.Initialize();
                                _attlst.Initialize();
                                _fsmap = new Map();
                                _fsmap.Initialize();
                                _repnn = "";
                                // Removing "-", ".", " " and ":" makes the timestamp usable as a
                                // file name; for example, "ab-cd ef:gh.ij" becomes "abcdefghij".
                                _repnn = functions._gettodaysdate();
                                _repnn = _repnn.replace("-", "");
                                _repnn = _repnn.replace(".", "");
                                _repnn = _repnn.replace(" ", "");
                                _repnn = _repnn.replace(":", "");
                                _lst = new List();
                                _lst.Initialize();
                                _lst.Add(parent._csidcode);
                                _rs = new SQL.ResultSetWrapper();
                                _rs = main._sqdb.ExecQuery("select EMailTemplate from tblversion");
                                continue;
                            case 97:
                                state = 102;
                                catchState = 101;
                                state = 99;
                                continue;
                            case 99:
                                state = 102;
                                catchState = 101;
                                continue;
                            case 101:
                                state = 102;
                                catchState = 0;
                                Common.LogImpl("3219152558", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 102:
                                state = 145;
                                catchState = 0;
                                // Only the first template row is used. After it, flow goes to 148
                                // and on to the next customer record, not the next template row.
                                if (_rs.NextRow()) {
                                    state = 104;
                                }
                                continue;
                            case 104:
                                state = 105;
                                _thefilename = "";
                                _thefoldername = "";
                                // The template blob is written to the temp folder as "<stamp>.ini"
                                // and read back as key=value pairs through File.ReadMap. An
                                // existing file of that name is overwritten because append is
                                // false.
                                _thefilename = _repnn + ".ini";
                                _thefoldername = File.getDirTemp();
                                continue;
                            case 105:
                                state = 144;
                                catchState = 143;
                                state = 107;
                                continue;
                            case 107:
                                state = 108;
                                catchState = 143;
                                _b = _rs.GetBlob("EmailTemplate");
                                _out = new File.OutputStreamWrapper();
                                _out = File.OpenOutput(_thefoldername, _thefilename, false);
                                _out.WriteBytes(_b, 0, _b.length);
                                _out.Close();
                                continue;
                            case 108:
                                state = 141;
                                // If the template file was not produced, nothing is sent for this
                                // record.
                                if (File.Exists(_thefoldername, _thefilename)) {
                                    state = 110;
                                    continue;
                                }
                                state = 140;
                                continue;
                            case 110:
                                state = 111;
                                _fsmap = File.ReadMap(_thefoldername, _thefilename);
                                _m = new Map();
                                _m.Initialize();
                                _m.Put("To", parent._emailaddress.getText());
                                _tolst.Add(parent._emailaddress.getText());
                                // Keys missing from the template add null entries. The loops below
                                // skip nulls, so only the CC and BCC slots that are set get used.
                                _cclst.Add(_fsmap.Get("CC"));
                                _cclst.Add(_fsmap.Get("CC2"));
                                _cclst.Add(_fsmap.Get("CC3"));
                                _cclst.Add(_fsmap.Get("CC4"));
                                _bcclst.Add(_fsmap.Get("BCC"));
                                _bcclst.Add(_fsmap.Get("BCC2"));
                                _bcclst.Add(_fsmap.Get("BCC3"));
                                _bcclst.Add(_fsmap.Get("BCC4"));
                                _smtp = new SMTPWrapper();
                                // The port is converted to a number. A non-numeric value fails
                                // here and is handled at 143, so nothing is sent.
                                _smtp.Initialize(BA.ObjectToString(_fsmap.Get("smtpServer")),
                                        (int) BA.ObjectToNumber(_fsmap.Get("smtpPort")),
                                        BA.ObjectToString(_fsmap.Get("smtpUserName")),
                                        BA.ObjectToString(_fsmap.Get("smtpPassword")), "SMTP");
                                // With STARTTLS the session starts unencrypted and is upgraded, so
                                // smtpPort must be a port that offers STARTTLS.
                                _smtp.setStartTLSMode(true);
                                continue;
                            case 111:
                                state = 118;
                                step180 = 1;
                                // Limit is size-1, so an empty list gives -1 and the loop body
                                // never runs. Here the To list always holds exactly one entry.
                                limit180 = _tolst.getSize() - 1;
                                _i = 0;
                                state = 155;
                                continue;
                            case 113:
                                state = 114;
                                continue;
                            case 114:
                                state = 117;
                                if (_tolst.Get(_i) != null) {
                                    state = 116;
                                }
                                continue;
                            case 116:
                                state = 117;
                                _smtp.getTo().Add(_tolst.Get(_i));
                                continue;
                            case 117:
                                state = 156;
                                continue;
                            case 118:
                                state = 125;
                                step185 = 1;
                                limit185 = _cclst.getSize() - 1;
                                _i = 0;
                                state = 157;
                                continue;
                            case 120:
                                state = 121;
                                continue;
                            case 121:
                                state = 124;
                                if (_cclst.Get(_i) != null) {
                                    state = 123;
                                }
                                continue;
                            case 123:
                                state = 124;
                                _smtp.getCC().Add(_cclst.Get(_i));
                                continue;
                            case 124:
                                state = 158;
                                continue;
                            case 125:
                                state = 132;
                                step190 = 1;
                                limit190 = _bcclst.getSize() - 1;
                                _i = 0;
                                state = 159;
                                continue;
                            case 127:
                                state = 128;
                                continue;
                            case 128:
                                state = 131;
                                if (_bcclst.Get(_i) != null) {
                                    state = 130;
                                }
                                continue;
                            case 130:
                                state = 131;
                                _smtp.getBCC().Add(_bcclst.Get(_i));
                                continue;
                            case 131:
                                state = 160;
                                continue;
                            case 132:
                                state = 133;
                                // The user is asked for a subject on every send. The body is the
                                // stored message.
                                _smtp.setSubject(functions._promptforstring("Subject",
                                        "Please supply Subject for EMail"));
                                _smtp.setBody(_cur.GetString("SendMessage"));
                                _smtp.Send(ba);
                                // The event name must match the "SMTP" name given to Initialize. A
                                // null sender means no sender filter is applied to this wait.
                                Common.WaitFor("smtp_messagesent", ba, this, null);
                                state = 161;
                                return;
                            case 133:
                                state = 138;
                                // _success comes from result[0] of the MessageSent event.
                                if (_success) {
                                    state = 135;
                                    continue;
                                }
                                state = 137;
                                continue;
                            case 135:
                                state = 138;
                                // _lst is cleared so that its earlier contents do not shift the
                                // status and id parameters.
                                _lst.Clear();
                                _lst.Add("Sent");
                                _lst.Add(_bb.getTag());
                                main._sqdb.ExecNonQuery2("update clcustomercoms set status=? where id=?", _lst);
                                _fm = new frmdialog();
                                _fm._initialize(ba, main._mainform, "Error", "Email Sent", "");
                                _fm._show();
                                continue;
                            case 137:
                                state = 138;
                                _fm = new frmdialog();
                                _fm._initialize(ba, main._mainform, "Error",
                                        "Email failed" + Common.LastException(ba).getMessage(), "");
                                _fm._show();
                                continue;
                            case 138:
                                state = 141;
                                continue;
                            case 140:
                                state = 141;
                                continue;
                            case 141:
                                state = 144;
                                continue;
                            case 143:
                                state = 144;
                                catchState = 0;
                                Common.LogImpl("3219152624", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 144:
                                state = 145;
                                catchState = 0;
                                continue;
                            case 145:
                                state = 148;
                                continue;
                            case 147:
                                state = 148;
                                continue;
                            case 148:
                                state = 52;
                                continue;
                            case 149:
                                state = 150;
                                continue;
                            case 150:
                                state = -1;
                                // Every branch ends here, so the grid is repopulated after status
                                // checks, sends and unmatched clicks alike. State is set to -1
                                // first, so the next pass returns.
                                parent._poplinesclcustomercoms();
                                continue;
                            case 151:
                                state = 10;
                                _j = (httpjob) result[0];
                                continue;
                            case 152:
                                state = 39;
                                if (index25 < groupLen25) {
                                    state = 18;
                                    _book = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) group25.Get(index25));
                                }
                                continue;
                            case 153:
                                state = 152;
                                index25++;
                                continue;
                            case 154:
                                state = 91;
                                _result = (String) result[0];
                                continue;
                            case 155:
                                state = 118;
                                // This test covers both step signs. Step is always 1 here, so _i
                                // runs from 0 to the limit inclusive.
                                if (step180 > 0 && _i <= limit180 || step180 < 0 && _i >= limit180) {
                                    state = 113;
                                }
                                continue;
                            case 156:
                                state = 155;
                                _i = 0 + _i + step180;
                                continue;
                            case 157:
                                state = 125;
                                if (step185 > 0 && _i <= limit185 || step185 < 0 && _i >= limit185) {
                                    state = 120;
                                }
                                continue;
                            case 158:
                                state = 157;
                                _i = 0 + _i + step185;
                                continue;
                            case 159:
                                state = 132;
                                if (step190 > 0 && _i <= limit190 || step190 < 0 && _i >= limit190) {
                                    state = 127;
                                }
                                continue;
                            case 160:
                                state = 159;
                                _i = 0 + _i + step190;
                                continue;
                            case 161:
                                state = 133;
                                // The event result is cast to Boolean, so it must be a boolean
                                // value.
                                _success = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active the exception leaves resume. Otherwise control jumps
                    // to the handler state, and the exception is stored so that
                    // Common.LastException returns it there.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
