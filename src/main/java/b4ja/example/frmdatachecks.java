/*
 * Backs a JavaFX maintenance form whose buttons repair data in several ways. They copy rows the
 * slave node lacks out of the master node, post unprocessed general journals and link sales and
 * payments to cashups. They also recompute stock and reorder levels, patch and resend SMS texts,
 * and fetch policy data and pad signatures over HTTP. The Shop and Shopto key lookups choose the
 * two nodes and _shopid, and the date fields bound every range query, so all of these must be
 * filled before a copy runs. The copy helpers share the _mcurmaster, _mcurslave and _cur cursor
 * fields, and nested calls overwrite them. Long tasks run as resumable state machines that return
 * at each WaitFor or Sleep and later resume at a stored state.
 */
package b4ja.example;

import ReportsEngine.ReportGenerator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.TreeViewWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.dateutils;
import b4j.example.httpjob;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class frmdatachecks extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub-name table shared by every instance. The first instance to initialize loads it by
     * reflection over this class, and each later instance's BA reuses the same table instead of
     * loading it again.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Runs at the start of _initialize. The BA is created only on the first call for this
     * instance. _class_globals then runs on every call, through reflection in shell mode or as a
     * raised event otherwise, and it replaces the fields it lists with fresh wrappers and
     * defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdatachecks", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", frmdatachecks.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public JFX _fx = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public String _cstable = "";
    public List _nodes = null;
    /**
     * Filled from the offset column of the shop chosen in the theshopid lookup. _transferablobs
     * compares it with the last two characters of each id, so it only matches ids when it holds
     * exactly two characters.
     */
    public String _theoffset = "";
    /**
     * Source side of every copy: rows are read through its connection and inserted into
     * _slavenode. The Shop lookup initializes it from the chosen shop's fastlink value.
     */
    public mdreplicationservers _masternode = null;
    /**
     * Target of every copy and of the ReconState and Processed updates. The Shopto lookup
     * initializes it from the chosen shop's fastlink value.
     */
    public mdreplicationservers _slavenode = null;
    /**
     * Each copy helper clears _mlist and _slist on entry, and _checklistforval searches _slist.
     */
    public List _mlist = null;
    public List _slist = null;
    public List _activeservers = null;
    public String _masterip = "";
    public String _slaveip = "";
    /**
     * Shared cursors. The copy helpers assign them inside their loops and the connect probes
     * assign them too, so a helper called inside another helper's loop replaces any of these that
     * it also uses.
     */
    public SQL.ResultSetWrapper _mcurmaster = null;
    public SQL.ResultSetWrapper _mcurslave = null;
    /**
     * Id of the shop chosen in the Shop or theshopid lookup, whichever ran last. It is the third
     * parameter of every range query and the StoreCode or ShopCode filter in _checkfortranses, and
     * it stays 0 until a lookup picks a shop.
     */
    public long _shopid = 0L;
    /**
     * General cursor reused by the full-row reads in the copy helpers, by _updatepeoplecovered and
     * by the signature and SMS state machines, so its contents never outlive the next such call.
     */
    public SQL.ResultSetWrapper _cur = null;
    public PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    public TreeViewWrapper _tvrepors = null;
    public PaneWrapper.AnchorPaneWrapper _pnldates = null;
    public TextInputControlWrapper.TextFieldWrapper _startdate = null;
    public TextInputControlWrapper.TextFieldWrapper _enddate = null;
    public TextInputControlWrapper.TextFieldWrapper _shop = null;
    public TextInputControlWrapper.TextFieldWrapper _shopto = null;
    public ButtonWrapper _btnrunfixes = null;
    public TextInputControlWrapper.TextAreaWrapper _txtfeedback = null;
    public ButtonWrapper _btnrunfixessales = null;
    public ButtonWrapper _btnrunfixescashups = null;
    public ButtonWrapper _btnsendsms = null;
    public LabelWrapper _enddatelabel = null;
    public LabelWrapper _statrdatelable = null;
    public LabelWrapper _shoplabel = null;
    public LabelWrapper _itemlabel = null;
    public ButtonWrapper _btnrunrep = null;
    public ButtonWrapper _btnfixcombopol = null;
    public ButtonWrapper _btnpayemntmultiples = null;
    public ButtonWrapper _btntestavs = null;
    public TextInputControlWrapper.TextFieldWrapper _theshopid = null;
    public ButtonWrapper _btnpostfuneraljournals = null;
    public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public ButtonWrapper _btnrunfixesstock = null;
    public ButtonWrapper _btnstocklevelchecks = null;
    public TextInputControlWrapper.TextFieldWrapper _soursedoc = null;
    public ButtonWrapper _btnchecksms = null;
    public long _currentjob = 0L;
    /**
     * Appended to the application folder when the SMS status reply is saved. _class_globals sets
     * it with a leading and trailing slash, and the path is built by plain concatenation, so both
     * slashes are needed.
     */
    public String _downloadfolder = "";
    public ButtonWrapper _btnstocklevelmonthlydown = null;
    public ButtonWrapper _btnimportcashbosspolicies = null;
    public ButtonWrapper _btnimportcashbosspayments = null;
    public ImageViewWrapper _imageview1 = null;
    public ButtonWrapper _btnrunfixesmaintables = null;
    public ButtonWrapper _btnrunfixescustomertranses = null;
    public ButtonWrapper _btninterconsignature = null;
    public ImageViewWrapper _imgone = null;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;

    /**
     * Starts the SMS status refresh without waiting for it. The resumable sub runs until its first
     * WaitFor, and this handler returns while the HTTP job is still pending.
     */
    public String _btnchecksms_click() throws Exception {
        _runsmscheckcallfunctionstatus();
        return "";
    }

    public String _btnfixcombopol_click() throws Exception {
        // Rebuilds the covered-people rows for every sub-policy whose policyID is above zero, in
        // id order, passing the master policy's InceptionDate. A local cursor drives the loop
        // because _updatepeoplecovered replaces the _cur field on each call. An insert failure is
        // rolled back inside that call and the loop goes on, while a failing query or delete there
        // stops the loop.
        SQL.ResultSetWrapper _cur1 = new SQL.ResultSetWrapper();
        _cur1 = _main._sqdb.ExecQuery("SELECT DISTINCT tblpolicysub.id, clcustomerpolicies.InceptionDate FROM tblpolicysub INNER JOIN clcustomerpolicies ON clcustomerpolicies.policyID = tblpolicysub.MasterPolicyID WHERE tblpolicysub.policyID > 0 ORDER BY tblpolicysub.id");
        while (_cur1.NextRow()) {
            // The id arrives as text and is parsed to a double and then cut to a long, so "12.0"
            // gives 12. A null id makes the parse throw.
            _updatepeoplecovered((long) Double.parseDouble(_cur1.GetString("id")), _cur1.GetString("InceptionDate"));
        }
        return "";
    }

    public String _btnimportcashbosspayments_click() throws Exception {
        // Sends one GET for the customer document with id 237 under task id 2. The client's event
        // name routes the reply to _httpgetcustomerdocument_responsesuccess or _responseerror,
        // which write the body to image.jpg. This handler only logs errors raised while building
        // or sending the request.
        try {
            String _url = "https://pawnapi.example/API/Pawn.asmx/GetCustomerDocument?passPhrase=PASSPHRASE_PLACEHOLDER&id=237";
            HttpClientWrapper _h = new HttpClientWrapper();
            _h.Initialize("HttpGetCustomerDocument");
            HttpClientWrapper.HttpUriRequestWrapper _r = new HttpClientWrapper.HttpUriRequestWrapper();
            _r.InitializeGet(_url);
            _h.Execute(ba, _r, 2);
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3105512969", BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public String _btnimportcashbosspolicies_click() throws Exception {
        // Sends up to five policy requests with task ids 1 to 5, each on a new client with the
        // same event name, so every reply reaches _httpclientgetpolicies_responsesuccess or
        // _responseerror. A true result from Execute moves on to the next task id and a false
        // result ends the method. A thrown exception is logged and the loop continues.
        for (int _i = 1; _i <= 5; _i++) {
            try {
                HttpClientWrapper _h = new HttpClientWrapper();
                _h.Initialize("HttpClientGetPolicies");
                HttpClientWrapper.HttpUriRequestWrapper _r = new HttpClientWrapper.HttpUriRequestWrapper();
                _r.InitializeGet("https://pawnapi.example/API/Pawn.asmx/GetPolicies?passPhrase=PASSPHRASE_PLACEHOLDER");
                if (_h.Execute(ba, _r, _i)) {
                    continue;
                }
                return "";
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3105578505", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    public void _btninterconsignature_click() throws Exception {
        // Starts the signature state machine; this handler returns as soon as the machine reaches
        // its first WaitFor.
        new ResumableSub_btnInterconSignature_Click(this).resume(ba, null);
    }

    /**
     * Signature capture as a resumable state machine. State 3 logs in with the fields held in
     * _main._alp, the login reply is copied into the request map, and state 12 asks the pad for a
     * signature. The returned image is saved and shown, and state 34 logs out. Each WaitFor stores
     * the next state and returns, and the reply map arrives through result[0] at states 62 and 65
     * to 68. A thrown exception moves to catchState, which is 54 for most states, so the session
     * is still closed before the sub ends.
     */
    public static class ResumableSub_btnInterconSignature_Click extends BA.ResumableSub {
        frmdatachecks parent;

        public ResumableSub_btnInterconSignature_Click(frmdatachecks parent) {
            this.parent = parent;
        }

        /**
         * _allthingsaregood is set to true in state 3. At state 10 it decides between sending the
         * signature request and going straight to the logout at state 42.
         */
        boolean _allthingsaregood = false;
        String _failreason = "";
        Map _output = null;
        String _returnval = "";
        Map _result = null;
        int _i = 0;
        String _str = "";
        StringUtils _stut = null;
        byte[] _imgbyte = null;
        ImageViewWrapper.ImageWrapper _bmp = null;
        File.OutputStreamWrapper _out = null;
        /**
         * step21 and limit21 drive the loop that copies every key of the login reply into _output.
         * _i runs from 0 to size minus 1, so a reply with 4 keys gives _i values of 0, 1, 2 and 3.
         */
        int step21;
        int limit21;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop keeps the sub alive after a caught exception. When catchState is not
            // zero, the state jumps to it and the switch resumes there. When catchState is 0, the
            // exception leaves resume().
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // State 61 is recorded as the exit, then catchState 54 opens the
                                // guarded block that covers login, signature and logout.
                                state = 61;
                                catchState = 54;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 54;
                                _allthingsaregood = true;
                                _failreason = "";
                                _output = new Map();
                                _output.Initialize();
                                // _output is both the request and the session map. These login
                                // fields are sent to open the session, and after a "207" login
                                // reply every reply key is added, so the signature and logout
                                // calls carry them too. The org code goes under two key spellings.
                                _output.Put("uid", parent._main._alp._uid);
                                _output.Put("pwd", parent._main._alp._pwd);
                                _output.Put("machine", parent._main._alp._machine);
                                _output.Put("user_if", parent._main._alp._user_if);
                                _output.Put("integrator", parent._main._alp._integrator);
                                _output.Put("product", parent._main._alp._product);
                                _output.Put("version", parent._main._alp._version);
                                _output.Put("org_cd", parent._main._alp._org_cd);
                                _output.Put("OrgCd", parent._main._alp._org_cd);
                                _output.Put("branch_cd", parent._main._alp._branch_cd);
                                _returnval = "Done";
                                parent._cur = new SQL.ResultSetWrapper();
                                // The fixed id in the WHERE clause selects one debit order row,
                                // joined with its customer's fields, into the shared _cur field.
                                parent._cur = parent._main._sqdb.ExecQuery("SELECT\n  clcustomerdebitorders.*,\n  clcustomers.BankID,\n  clcustomers.Phone1,\n  clcustomers.aNumber,\n  clcustomers.Description,\n  clcustomers.Code,\n  clcustomers.IDNumber,\n  clcustomers.Phone1 AS expr1,\n  clcustomers.Branch,\n  clcustomers.aType,\n  clcustomers.countryofresidence,\n  clcustomers.FirstName,\n  clcustomers.EmployerName,\n  clcustomers.EmployerContactNumber,\n  clcustomers.Surname\nFROM clcustomerdebitorders\n  INNER JOIN clcustomers\n    ON clcustomerdebitorders.CustomerID = clcustomers.id\nWHERE clcustomerdebitorders.id = 8906");
                                // resume() returns here. When _openasi raises complete, resume is
                                // called again at state 62, which takes the reply map from
                                // result[0] and continues at state 4.
                                Common.WaitFor("complete", ba, this, parent._main._alp._openasi(_output));
                                state = 62;
                                return;
                            case 4:
                                state = 52;
                                // Only a reply_cd of "207" leads on to the signature request. Any
                                // other login reply goes through states 51 and 52 to the exit at
                                // 61, so no logout call is made after a failed login.
                                if (_result.Get("reply_cd").equals("207")) {
                                    state = 6;
                                    continue;
                                }
                                state = 51;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                step21 = 1;
                                // limit21 is one below the reply's size, so an empty reply gives
                                // -1 and state 63 skips the copy loop at once.
                                limit21 = _result.getSize() - 1;
                                _i = 0;
                                state = 63;
                                continue;
                            case 9:
                                state = 64;
                                // A reply key that is already in _output, such as a login field
                                // sent back, replaces the earlier value.
                                _output.Put(_result.GetKeyAt(_i), _result.GetValueAt(_i));
                                continue;
                            case 10:
                                state = 49;
                                if (_allthingsaregood) {
                                    state = 12;
                                    continue;
                                }
                                state = 42;
                                continue;
                            case 12:
                                state = 13;
                                // The prompt text travels in the same map as the session fields.
                                // The pad's reply replaces _result at state 65.
                                _output.Put("Question", "Please sign the Pad");
                                Common.WaitFor("complete", ba, this, parent._main._alp._posdevsigreturnxml(_output));
                                state = 65;
                                return;
                            case 13:
                                state = 34;
                                // A signature reply other than "207" goes to state 33 and from
                                // there to the logout at state 34, which every branch of the reply
                                // switch also reaches.
                                if (_result.Get("reply_cd").equals("207")) {
                                    state = 15;
                                    continue;
                                }
                                state = 33;
                                continue;
                            case 15:
                                state = 16;
                                continue;
                            case 16:
                                state = 31;
                                // The reply is matched against code and text pairs. "6016" or
                                // "Rejected" ends at state 18, "207" or "Accepted" saves the image
                                // from state 20, "6020" or "Not Authorized" goes to state 28, and
                                // anything else goes to state 30. Every branch then meets at state
                                // 31 and continues to the logout.
                                switch (BA.switchObjectToInt(_result.Get("reply_cd"), "6016", "Rejected", "207",
                                        "Accepted", "6020", "Not Authorized")) {
                                    case 0:
                                    case 1:
                                        state = 18;
                                        continue;
                                    case 2:
                                    case 3:
                                        state = 20;
                                        continue;
                                    case 4:
                                    case 5:
                                        state = 28;
                                        continue;
                                    default:
                                        state = 30;
                                        continue;
                                }
                            case 18:
                                state = 31;
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 26;
                                // catchState 25 narrows the guard to the image steps. A bad or
                                // missing signature is logged at state 25 and the logout still
                                // runs, and state 26 restores catchState 54.
                                catchState = 25;
                                state = 23;
                                continue;
                            case 23:
                                state = 26;
                                catchState = 25;
                                _str = BA.ObjectToString(_result.Get("sig_string"));
                                _stut = new StringUtils();
                                // sig_string is base64 text. The decoded bytes become an Image
                                // through _bytestoimage, are written to image.jpg in the
                                // application folder, replacing any earlier file, and are shown in
                                // _imgone. The customer document download writes to the same file
                                // name.
                                _imgbyte = _stut.DecodeBase64(_str);
                                _bmp = new ImageViewWrapper.ImageWrapper();
                                _bmp = parent._bytestoimage(_imgbyte);
                                _out = new File.OutputStreamWrapper();
                                _out = Common.File.OpenOutput(Common.File.getDirApp(), "image.jpg", false);
                                _bmp.WriteToStream(_out.getObject());
                                _out.Close();
                                parent._imgone.SetImage(_bmp.getObject());
                                continue;
                            case 25:
                                state = 26;
                                catchState = 54;
                                Common.LogImpl("3106233947", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 26:
                                state = 31;
                                catchState = 54;
                                continue;
                            case 28:
                                state = 31;
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 34;
                                continue;
                            case 33:
                                state = 34;
                                continue;
                            case 34:
                                state = 35;
                                // Logout after the signature step. The reply arrives at state 66,
                                // and only a "207" result is logged as a successful logout.
                                Common.WaitFor("complete", ba, this, parent._main._alp._closeasi(_output));
                                state = 66;
                                return;
                            case 35:
                                state = 40;
                                if (_result.Get("reply_cd").equals("207")) {
                                    state = 37;
                                    continue;
                                }
                                state = 39;
                                continue;
                            case 37:
                                state = 40;
                                Common.LogImpl("3106233975", "User loggod out sucseesfully", 0);
                                continue;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 49;
                                continue;
                            case 42:
                                state = 43;
                                // Logout taken when _allthingsaregood is false. The reply is
                                // handled as at state 34, but it resumes at state 67.
                                Common.WaitFor("complete", ba, this, parent._main._alp._closeasi(_output));
                                state = 67;
                                return;
                            case 43:
                                state = 48;
                                if (_result.Get("reply_cd").equals("207")) {
                                    state = 45;
                                    continue;
                                }
                                state = 47;
                                continue;
                            case 45:
                                state = 48;
                                Common.LogImpl("3106233983", "User loggod out sucseesfully", 0);
                                continue;
                            case 47:
                                state = 48;
                                continue;
                            case 48:
                                state = 49;
                                continue;
                            case 49:
                                state = 52;
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 61;
                                continue;
                            case 54:
                                state = 55;
                                catchState = 0;
                                // Exception path. catchState is cleared before the logout, so a
                                // failure inside the logout itself leaves resume() instead of
                                // looping back to this state. The reply comes back at state 68.
                                Common.WaitFor("complete", ba, this, parent._main._alp._closeasi(_output));
                                state = 68;
                                return;
                            case 55:
                                state = 60;
                                if (_result.Get("reply_cd").equals("207")) {
                                    state = 57;
                                    continue;
                                }
                                state = 59;
                                continue;
                            case 57:
                                state = 60;
                                Common.LogImpl("3106234003", "User loggod out sucseesfully", 0);
                                continue;
                            case 59:
                                state = 60;
                                continue;
                            case 60:
                                state = 61;
                                // After the logout attempt, logs LastException, which was set when
                                // the original exception was caught.
                                Common.LogImpl("3106234007", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 61:
                                state = -1;
                                // Setting state -1 makes the next pass return. This sub hands no
                                // result to a caller.
                                catchState = 0;
                                continue;
                            case 62:
                                state = 4;
                                _result = (Map) result[0];
                                continue;
                            case 63:
                                state = 10;
                                // Loop test for the key copy. step21 is always 1 here, so only the
                                // first half of the condition applies and states 9 and 64 repeat
                                // while _i is at most limit21.
                                if (step21 > 0 && _i <= limit21 || step21 < 0 && _i >= limit21) {
                                    state = 9;
                                }
                                continue;
                            case 64:
                                state = 63;
                                _i = 0 + _i + step21;
                                continue;
                            case 65:
                                state = 13;
                                _result = (Map) result[0];
                                continue;
                            case 66:
                                state = 35;
                                _result = (Map) result[0];
                                continue;
                            case 67:
                                state = 43;
                                _result = (Map) result[0];
                                continue;
                            case 68:
                                state = 55;
                                _result = (Map) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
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
     * Takes a result map and does nothing with it. The state machines receive their replies
     * through WaitFor on the "complete" event.
     */
    public void _complete(Map _result) throws Exception {
    }

    public String _btnpayemntmultiples_click() throws Exception {
        // All of the work is done by _functions._runpayemntmultiples.
        _functions._runpayemntmultiples();
        return "";
    }

    public String _btnpostfuneraljournals_click() throws Exception {
        // Posts every unprocessed general journal of the current system user. For each journal,
        // _changeallocations first runs per line, outside any transaction. One transaction then
        // inserts the ledger rows for G, S and C lines, and the journal is marked processed only
        // when the posted totals for its reference balance. Otherwise, or on any exception after
        // BeginTransaction, the inserts are rolled back and the journal stays unprocessed for the
        // next run.
        SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
        long _recid = 0L;
        List _lst = new List();
        _lst.Initialize();
        _rs = _main._sqdb.ExecQuery("select id from tblgeneraljournal where processed=0 and userid="
                + BA.NumberToString(_main._cssystemuserid));
        while (_rs.NextRow()) {
            // _intrans records whether BeginTransaction has run, so the catch rolls back only a
            // transaction this pass opened. Failures while reading lines or changing allocations
            // happen before that point and have nothing to roll back.
            boolean _intrans = false;
            try {
                _recid = (long) Double.parseDouble(_rs.GetString("id"));
                SQL.ResultSetWrapper _lines = new SQL.ResultSetWrapper();
                _lines = _main._sqdb.ExecQuery("select * from \ttblgeneraljournallines where JournalID="
                        + BA.NumberToString(_recid));
                while (_lines.NextRow()) {
                    // Runs before BeginTransaction, so its changes stay even when this journal's
                    // postings are rolled back later.
                    _functions._changeallocations((long) Double.parseDouble(_lines.GetString("id")), false, "Shop",
                            Double.parseDouble(_lines.GetString("Debit")), Double.parseDouble(_lines.GetString("Credit")),
                            (long) Double.parseDouble(_lines.GetString("AccountID")), _lines.GetString("jrnType"));
                }
                _main._sqdb.BeginTransaction();
                _intrans = true;
                // _lst holds only the journal id and is bound to the single ? in each of the ten
                // inserts below.
                _lst.Clear();
                _lst.Add(_recid);
                // First of three inserts for G lines. The contra account gets the reverse of the
                // allocation, because Debit is selected into CRAmount and Credit into DRAmount.
                // The next two inserts split the same amounts between the line's own account, net
                // of VAT, and the VAT account.
                _main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype like 'G' ;  ",
                        _lst);
                // Line account, net of VAT: amount minus amount*vatrate/(vatrate+100). Example:
                // Debit 115 at vatrate 15 gives 115 - 115*15/115 = 100. The remaining 15 goes to
                // the VAT account in the next insert, so the debits of 100 and 15 match the contra
                // credit of 115.
                _main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs  FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code)  WHERE tblgeneraljournallines.JournalID=?  and tblgeneraljournallines.jrntype like 'G';  ",
                        _lst);
                // claccounts is cross-joined and filtered to FinancialCat 'Vat', so every account
                // in that category receives its own copy of the VAT row.
                _main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat'  and tblgeneraljournallines.jrntype like 'G'; ",
                        _lst);
                // S lines: the Suppliers control accounts get the full amounts on the same side as
                // the allocation. The supplier ledger row follows in clsuppliertransactions, and
                // the contra and VAT rows are posted reversed.
                _main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Suppliers' and tblgeneraljournallines.jrntype like 'S'; ",
                        _lst);
                // Supplier ledger entry under the line's AccountID. It goes to
                // clsuppliertransactions, so the balance check below, which sums
                // claccountstransactions, does not include it.
                _main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype like 'S'; ",
                        _lst);
                // Contra for S lines, net of VAT and reversed, because the debit expression fills
                // CRAmount.
                _main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype like 'S'; ",
                        _lst);
                // VAT for S lines, reversed like the contra. For G lines the VAT row sits on the
                // same side as the allocation instead.
                _main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat' and tblgeneraljournallines.jrntype like 'S'; ",
                        _lst);
                // C lines mirror S lines: the Customers control account gets the full amounts, the
                // customer ledger row goes to clcustomertransactions under a fixed subaccount
                // text, and the contra and VAT rows are reversed.
                _main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Customers' and tblgeneraljournallines.jrntype like 'C'; ",
                        _lst);
                _main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending,subaccount, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn,'Funeral Policy Account', tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype like 'C'; ",
                        _lst);
                _main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype like 'C'; ",
                        _lst);
                _main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat' and tblgeneraljournallines.jrntype like 'C'; ",
                        _lst);
                Map _mwhere = new Map();
                _mwhere.Initialize();
                _mwhere.Put("ID", _recid);
                // The journal's reference keys the balance check. The sums therefore cover every
                // claccountstransactions row with this reference and AccountCode above zero,
                // including any rows posted earlier under the same reference.
                String _ref = _main._sqdb.ExecQuerySingleResult("select reference from tblgeneraljournal where id="
                        + BA.NumberToString(_recid));
                List _refargs = new List();
                _refargs.Initialize();
                _refargs.Add(_ref);
                double _debsum;
                try {
                    // A SUM over no rows returns null, which fails to parse and is counted as 0;
                    // the catch keeps the journal loop going.
                    _debsum = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",
                            _refargs));
                } catch (Exception e) {
                    ba.setLastException(e);
                    _debsum = 0.0;
                }
                double _crsum;
                try {
                    _crsum = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",
                            _refargs));
                } catch (Exception e) {
                    ba.setLastException(e);
                    _crsum = 0.0;
                }
                // The journal is only marked processed when the posted debits and credits balance.
                if (_debsum == _crsum) {
                    // Processed is set while the commit is still pending, so the flag and the
                    // postings are committed together by TransactionSuccessful. The continue then
                    // skips the Rollback below.
                    Map _meta = new Map();
                    _meta.Initialize();
                    _meta.Put("Processed", 1);
                    Map _mwhere1 = new Map();
                    _mwhere1.Initialize();
                    _mwhere1.Put("id", _recid);
                    _dbutils._updaterecord2("tblgeneraljournal", _meta, _mwhere1);
                    _main._sqdb.TransactionSuccessful();
                    continue;
                }
                // Reached when the two sums differ at all, since they are compared with ==. Every
                // insert for this journal is undone and Processed stays 0.
                _main._sqdb.Rollback();
            } catch (Exception e) {
                ba.setLastException(e);
                // Rolls back only if this pass began a transaction; the loop then moves on to the
                // next journal.
                if (_intrans) {
                    _main._sqdb.Rollback();
                }
            }
        }
        return "";
    }

    public String _btnrunfixes_click() throws Exception {
        // Repairs the slave for the chosen shop and date range. Both nodes are disconnected first,
        // then each connect call probes its node and reconnects if the probe throws. The checks
        // run only when both nodes report connected, and the closing dialog appears either way.
        _masternode._disconnect();
        _slavenode._disconnect();
        _connectmaster();
        _connectslave();
        if (_masternode._isconnected && _slavenode._isconnected) {
            // Order matters here. Headers and their lines are copied first, then single tables,
            // then the ReconState and Processed updates, which can act only on rows the slave now
            // holds. The ledger tables within the date range come last.
            _checkformissingrecordsmasterdatial("tblsalesreturned", "F_Date", "shopid", "tblsalesreturnedlines", "SalesID");
            _checkformissingrecordsmasterdatial("tblstockadjustments", "F_Date", "shopid", "tblstockadjustmentslines",
                    "AdjustmentID");
            // Transfers are checked twice, once by source shop and once by destination shop, so a
            // transfer into the chosen shop is copied even when another shop raised it.
            _checkformissingrecordsmasterdatial("tbltransfers", "TransferDate", "shopid", "tbltransferslines", "Deliveryid");
            _checkformissingrecordsmasterdatial("tbltransfers", "TransferDate", "destinationshopid", "tbltransferslines",
                    "Deliveryid");
            _checkformissingrecordsmasterdatial("tbldeliveries", "DeliveryDate", "shopid", "tbldeliverylines", "Deliveryid");
            _checkformissingrecordsmasterdatial("tblgeneraljournal", "F_Date", "shopid", "tblgeneraljournallines",
                    "JournalID");
            _checkformissingrecordsmasterdatial("tblmanufacture", "F_Date", "shopid", "tblmanufacturelines",
                    "manufactureid");
            _checkformissingrecordsmasterdatial("tblorders", "F_Date", "shopid", "tblorderslines", "orderid");
            _checkformissingrecordsmasterdatial("tblstockreturns", "F_Date", "shopid", "tblstockreturnslines",
                    "StockReturnsId");
            _checkformissingrecordsmasterdatial("tblsales", "F_Date", "shopid", "tblsaleslines", "SalesID");
            _checkformissingrecords("tblpayments", "F_Date", "shopid");
            _checkformissingrecords("tblreceipts", "F_Date", "shopid");
            _checkformissingrecords("tblcashups", "F_Date", "shopid");
            // _checkpendings ignores the date range and scans every pending row of the shop on the
            // slave.
            _checkpendings("tblsales", "shopid");
            _checkpendings("tblsalesreturned", "shopid");
            _checkpendings("tblreceipts", "shopid");
            _checkpendings("tblpayments", "shopid");
            _checkpendings("tblcashdrops", "shopid");
            // For each document whose Processed flag differs, _checkposted copies the ledger rows
            // before it updates the flag.
            _checkposted("tblsalesreturned", "F_Date", "shopid");
            _checkposted("tblstockadjustments", "F_Date", "shopid");
            _checkposted("tbltransfers", "TransferDate", "shopid");
            _checkposted("tbltransfers", "TransferDate", "destinationshopid");
            _checkposted("tbldeliveries", "DeliveryDate", "shopid");
            _checkposted("tblgeneraljournal", "F_Date", "shopid");
            _checkposted("tblmanufacture", "F_Date", "shopid");
            _checkposted("tblorders", "F_Date", "shopid");
            _checkposted("tblstockreturns", "F_Date", "shopid");
            _checkposted("tblsales", "F_Date", "shopid");
            _checkposted("tblpayments", "F_Date", "shopid");
            _checkposted("tblreceipts", "F_Date", "shopid");
            _checkposted("tblcashups", "F_Date", "shopid");
            _checkformissingrecords("clcustomerloyalty", "F_Date", "shopid");
            _checkformissingrecords("claccountstransactions", "FDate", "StoreCode");
            _checkformissingrecords("clcustomertransactions", "FDate", "StoreCode");
            _checkformissingrecords("clstockmovements", "f_date", "ShopCode");
            _checkformissingrecords("clsuppliertransactions", "FDate", "StoreCode");
        }
        // The dialog text goes through the language table. It is shown whether or not the checks
        // ran, and _txtfeedback holds the connection outcome.
        frmdialog _d1 = new frmdialog();
        _d1._initialize(ba, _main._mainform, _main._lt._dot("All Done"), _main._lt._dot("All Done"), "l");
        _d1._show();
        return "";
    }

    /**
     * Links processed sales, returns, receipts, payments and cash drops that have ReconState 3 to
     * a cashup, per user and shop. The order in _lst (cashup id, userid, ShopID, F_Date, then
     * userid, ShopID and F_Date again) must match the placeholders.
     */
    public String _btnrunfixescashups_click() throws Exception {
        // Selects processed cashups after a fixed cutoff date. Each value is read back as text and
        // bound as a string parameter.
        _cur = new SQL.ResultSetWrapper();
        _cur = _main._sqdb.ExecQuery("SELECT\n  tblcashups.id,\n  tblcashups.userid,\n  tblcashups.F_Date,ShopID,\n  tblcashups.processed\nFROM tblcashups where F_Date>'2021-05-25'  and processed=1");
        List _lst = new List();
        _lst.Initialize();
        while (_cur.NextRow()) {
            // Example: cashups for the same user and shop on days D1 and D2, with D1 earlier, make
            // the D2 cashup claim rows with F_Date after D1 and up to D2. A first cashup has no
            // earlier one, so ifnull falls back to the fixed early date in the query and that
            // cashup claims every older matching row. cashupid is set whatever it held before.
            _lst.Clear();
            _lst.Add(_cur.GetString("id"));
            _lst.Add(_cur.GetString("userid"));
            _lst.Add(_cur.GetString("ShopID"));
            _lst.Add(_cur.GetString("F_Date"));
            _lst.Add(_cur.GetString("userid"));
            _lst.Add(_cur.GetString("ShopID"));
            _lst.Add(_cur.GetString("F_Date"));
            // Each cashup takes only its own rows: those after the user's previous processed cashup
            // in that shop, up to its own F_Date.
            _main._sqdb.ExecNonQuery2("UPDATE tblsales SET cashupid=? WHERE ReconState=3 AND processed=1 AND userid=? AND shopid=? AND F_Date<=? AND F_Date>ifnull((SELECT max(c.F_Date) FROM tblcashups c WHERE c.processed=1 AND c.userid=? AND c.shopid=? AND c.F_Date<?),'1000-01-01');",
                    _lst);
            // One seven-value list serves all five updates, because each table is matched on the
            // same userid, shopid and F_Date columns with the same ReconState and processed
            // filters.
            _main._sqdb.ExecNonQuery2("UPDATE tblsalesreturned SET cashupid=? WHERE ReconState=3 AND processed=1 AND userid=? AND shopid=? AND F_Date<=? AND F_Date>ifnull((SELECT max(c.F_Date) FROM tblcashups c WHERE c.processed=1 AND c.userid=? AND c.shopid=? AND c.F_Date<?),'1000-01-01');",
                    _lst);
            _main._sqdb.ExecNonQuery2("UPDATE tblreceipts SET cashupid=? WHERE ReconState=3 AND processed=1 AND userid=? AND shopid=? AND F_Date<=? AND F_Date>ifnull((SELECT max(c.F_Date) FROM tblcashups c WHERE c.processed=1 AND c.userid=? AND c.shopid=? AND c.F_Date<?),'1000-01-01');",
                    _lst);
            _main._sqdb.ExecNonQuery2("UPDATE tblpayments SET cashupid=? WHERE ReconState=3 AND processed=1 AND userid=? AND shopid=? AND F_Date<=? AND F_Date>ifnull((SELECT max(c.F_Date) FROM tblcashups c WHERE c.processed=1 AND c.userid=? AND c.shopid=? AND c.F_Date<?),'1000-01-01');",
                    _lst);
            _main._sqdb.ExecNonQuery2("UPDATE tblcashdrops SET cashupid=? WHERE ReconState=3 AND processed=1 AND userid=? AND shopid=? AND F_Date<=? AND F_Date>ifnull((SELECT max(c.F_Date) FROM tblcashups c WHERE c.processed=1 AND c.userid=? AND c.shopid=? AND c.F_Date<?),'1000-01-01');",
                    _lst);
        }
        return "";
    }

    public String _btnrunfixescustomertranses_click() throws Exception {
        // Uses the same connect sequence as _btnrunfixes_click, but copies only the
        // clcustomertransactions rows the slave lacks for the shop and date range.
        _masternode._disconnect();
        _slavenode._disconnect();
        _connectmaster();
        _connectslave();
        if (_masternode._isconnected && _slavenode._isconnected) {
            _checkformissingrecords("clcustomertransactions", "FDate", "StoreCode");
        }
        frmdialog _d1 = new frmdialog();
        _d1._initialize(ba, _main._mainform, _main._lt._dot("All Done"), _main._lt._dot("All Done"), "l");
        _d1._show();
        return "";
    }

    public String _btnrunfixesmaintables_click() throws Exception {
        // Copies clinventory and clcustomers rows the slave lacks, newest ids first and with no
        // row limit ("0"), together with their detail rows. _incl and _inclcols are parallel
        // lists: the detail table at index n links to the main row's id through the column at
        // index n, so both lists must always be added to in step.
        _masternode._disconnect();
        _slavenode._disconnect();
        _connectmaster();
        _connectslave();
        if (_masternode._isconnected && _slavenode._isconnected) {
            List _incl = new List();
            List _inclcols = new List();
            _inclcols.Initialize();
            _incl.Initialize();
            _incl.Add("clinventoryconstruction");
            _inclcols.Add("Stockid");
            _incl.Add("clinventoryfiles");
            _inclcols.Add("mainid");
            _incl.Add("clinventoryshop");
            _inclcols.Add("InventoryCode");
            _incl.Add("clinventoryspecials");
            _inclcols.Add("StockID");
            _incl.Add("clpricematrix");
            _inclcols.Add("InventoryCode");
            _checkfullrowsmaintable("clinventory", true, _incl, _inclcols, BA.NumberToString(0));
            // Both lists are cleared and reused for the customer tables, because
            // _checkfullrowsmaintable has already finished with them.
            _incl.Clear();
            _inclcols.Clear();
            _incl.Add("clcustomeravschecks");
            _inclcols.Add("customerid");
            _incl.Add("clcustomercoms");
            _inclcols.Add("CustomerId");
            _incl.Add("clcustomerdebitorders");
            _inclcols.Add("CustomerID");
            _incl.Add("clcustomerfiles");
            _inclcols.Add("mainid");
            _incl.Add("clcustomerimage");
            _inclcols.Add("customerid");
            _incl.Add("clcustomerloyalty");
            _inclcols.Add("customerid");
            _incl.Add("clcustomernotes");
            _inclcols.Add("accountid");
            _incl.Add("clcustomerpolfiles");
            _inclcols.Add("mainid");
            _incl.Add("clcustomerpolicies");
            _inclcols.Add("customerID");
            _incl.Add("clcustomertransactions");
            _inclcols.Add("AccountCode");
            _checkfullrowsmaintable("clcustomers", true, _incl, _inclcols, BA.NumberToString(0));
        }
        frmdialog _d1 = new frmdialog();
        _d1._initialize(ba, _main._mainform, _main._lt._dot("All Done"), _main._lt._dot("All Done"), "l");
        _d1._show();
        return "";
    }

    public String _btnrunfixessales_click() throws Exception {
        // Copies the clstockmovements rows the slave lacks for the shop and date range. Unlike
        // _btnrunfixesstock_click, it shows no closing dialog.
        _masternode._disconnect();
        _slavenode._disconnect();
        _connectmaster();
        _connectslave();
        if (_masternode._isconnected && _slavenode._isconnected) {
            _checkformissingrecords("clstockmovements", "f_date", "ShopCode");
        }
        return "";
    }

    public String _btnrunfixesstock_click() throws Exception {
        // Same stock movement copy as _btnrunfixessales_click, followed by the closing dialog.
        _masternode._disconnect();
        _slavenode._disconnect();
        _connectmaster();
        _connectslave();
        if (_masternode._isconnected && _slavenode._isconnected) {
            _checkformissingrecords("clstockmovements", "f_date", "ShopCode");
        }
        frmdialog _d1 = new frmdialog();
        _d1._initialize(ba, _main._mainform, _main._lt._dot("All Done"), _main._lt._dot("All Done"), "l");
        _d1._show();
        return "";
    }

    public String _btnrunrep_click() throws Exception {
        // Runs one report with the parameter policyid set to "1" and writes Rep111.pdf. It opens
        // its own JDBC connection to MySQL on port 3306 of _main._csservername, and the finally
        // block closes that connection even if the report run throws.
        Map _repmap = new Map();
        _repmap.Initialize();
        _repmap.Put("policyid", "1");
        List _head = new List();
        _head.Initialize();
        _head.Add("1");
        ReportGenerator _r = new ReportGenerator();
        Connection _conn = _r.createConnection("com.mysql.jdbc.Driver",
                "jdbc:mysql://" + _main._csservername + ":3306/" + _dbutils._csdatabase
                + "?user=DB_USER_PLACEHOLDER&password=DB_PASSWORD_PLACEHOLDER&useSSL=false");
        try {
            _r.runReport(_conn, ReportGenerator.getReport(_main._csreportsfolder, "rpttest.report"),
                    (java.util.Map) _repmap.getObject(), "Rep111.pdf");
        } finally {
            _conn.close();
        }
        return "";
    }

    public void _btnsendsms_click() throws Exception {
        // Starts the SMS send state machine; this handler returns at the machine's first WaitFor.
        new ResumableSub_btnSendSMS_Click(this).resume(ba, null);
    }

    /**
     * Works in two phases. First, each queued message that still holds a "<<<" marker is scanned
     * for policy numbers starting with "NDL". For each one found in clcustomerpolicies, the
     * inception-date placeholder is filled in and the row is set to status ERROR. Then every row
     * with status ERROR, the ones just patched included, is sent one at a time, and each send must
     * complete before the next starts.
     */
    public static class ResumableSub_btnSendSMS_Click extends BA.ResumableSub {
        frmdatachecks parent;

        public ResumableSub_btnSendSMS_Click(frmdatachecks parent) {
            this.parent = parent;
        }

        jstringfunctions _js = null;
        SQL.ResultSetWrapper _rs = null;
        String _thetext = "";
        int _i = 0;
        String _theref = "";
        SQL.ResultSetWrapper _rs1 = null;
        Map _c = null;
        Map _m = null;
        String _result = "";
        /**
         * step7 and limit7 bound the scan: _i runs from 1 to the text length minus 20. For a
         * 100-character message positions 1 to 80 are tested, and a message of 20 characters or
         * fewer is not scanned.
         */
        int step7;
        int limit7;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _js = new jstringfunctions();
                                _js._initialize(ba);
                                _rs = new SQL.ResultSetWrapper();
                                // Newest messages come first. Only rows still marked as handed to
                                // the service and still holding a placeholder are patched.
                                _rs = parent._main._sqdb.ExecQuery("SELECT * FROM clcustomercoms where SendMessage like '%<<<%' and status='SENT TO SERVICE'   order by CreateDate desc");
                                continue;
                            case 1:
                                state = 16;
                                if (_rs.NextRow()) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                _thetext = _rs.GetString("SendMessage");
                                continue;
                            case 4:
                                state = 15;
                                step7 = 1;
                                limit7 = _thetext.length() - 20;
                                _i = 1;
                                state = 33;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 14;
                                // A three-character match on "NDL" marks a policy number. The next
                                // step takes 9 characters from the same position, which is "NDL"
                                // plus the six characters after it.
                                if (_js._mid(_thetext, _i, 3).equals("NDL")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                {
                                    state = 10;
                                    _theref = _js._mid(_thetext, _i, 9);
                                    _rs1 = new SQL.ResultSetWrapper();
                                    List _refargs = new List();
                                    _refargs.Initialize();
                                    _refargs.Add(_theref);
                                    // The reference is bound as a parameter. When no policy
                                    // matches, the message is left unchanged and the scan goes on.
                                    _rs1 = parent._main._sqdb.ExecQuery2("select * from clcustomerpolicies where PolicyNumber=?",
                                            _refargs);
                                    continue;
                                }
                            case 10:
                                state = 13;
                                if (_rs1.NextRow()) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                // String.replace fills every occurrence of the placeholder with
                                // the date part of the policy's InceptionDate. The row is then
                                // saved with Status ERROR, which queues it for the send phase
                                // below.
                                _thetext = _thetext.replace("<<<InceptionDate>>",
                                        parent._functions._onlydate(_rs1.GetString("InceptionDate")));
                                _c = new Map();
                                _c.Initialize();
                                _c.Put("id", _rs.GetString("id"));
                                _m = new Map();
                                _m.Initialize();
                                _m.Put("SendMessage", _thetext);
                                _m.Put("Status", "ERROR");
                                parent._dbutils._updaterecord2("clcustomercoms", _m, _c);
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 34;
                                continue;
                            case 15:
                                state = 1;
                                continue;
                            case 16:
                                state = 17;
                                parent._cur = new SQL.ResultSetWrapper();
                                // Phase two sends every ERROR row, whether it was patched above or
                                // was already in that state.
                                parent._cur = parent._main._sqdb.ExecQuery("SELECT * FROM clcustomercoms where status= 'ERROR' and id>0");
                                continue;
                            case 17:
                                state = 32;
                                if (parent._cur.NextRow()) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 25;
                                // The SMS helper is initialized only once, on the first row that
                                // finds it uninitialized.
                                if (!parent._main._sms.IsInitialized()) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 25;
                                parent._main._sms._initialize(ba);
                                continue;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                state = 31;
                                catchState = 30;
                                state = 28;
                                continue;
                            case 28:
                                state = 31;
                                catchState = 30;
                                // Sends to ContactNumber with the row id. resume() returns here,
                                // and state 35 takes the String reply. A throw during the send is
                                // logged at state 30, and the loop goes on to the next row.
                                Common.WaitFor("complete", ba, this,
                                        parent._main._sms._sendsmspanacea(parent._cur.GetString("ContactNumber"),
                                                parent._cur.GetString("SendMessage"), parent._cur.GetString("id")));
                                state = 35;
                                return;
                            case 30:
                                state = 31;
                                catchState = 0;
                                Common.LogImpl("3104267815", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 31:
                                state = 17;
                                catchState = 0;
                                continue;
                            case 32:
                                state = -1;
                                continue;
                            case 33:
                                state = 15;
                                if (step7 > 0 && _i <= limit7 || step7 < 0 && _i >= limit7) {
                                    state = 6;
                                }
                                continue;
                            case 34:
                                state = 33;
                                _i = 0 + _i + step7;
                                continue;
                            case 35:
                                state = 31;
                                // The reply string is kept only in _result; this sub writes no
                                // status for the row itself.
                                _result = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public String _btnstocklevelchecks_click() throws Exception {
        // Recounts stock for every item and shop touched by the source document typed in
        // _soursedoc. For each pair, movetot is the sum of all clstockmovements quantities for
        // that item in that shop, not only this document's. When it differs from
        // clinventoryshop.CurrentStock, CurrentStock is overwritten with it. Example: CurrentStock
        // 12 and movements summing to 9 set CurrentStock to 9.
        _cur = new SQL.ResultSetWrapper();
        List _items = new List();
        _items.Initialize();
        // Text of two characters or fewer, including an empty field, makes the method do nothing.
        if (_soursedoc.getText().length() > 2) {
            _items.Add(_soursedoc.getText());
            _cur = _main._sqdb.ExecQuery2("SELECT\n  clinventoryshop.id,\n  clstockmovements.StockCode,\n  clinventoryshop.CurrentStock,\n  (SELECT sum(clstockmovements_1.Quantity) FROM clstockmovements clstockmovements_1 WHERE clinventoryshop.InventoryCode = clstockmovements_1.StockCode AND clinventoryshop.ShopCode = clstockmovements_1.ShopCode) as movetot,\n  clstockmovements.ShopCode\nFROM clstockmovements\n  INNER JOIN clinventoryshop\n    ON clstockmovements.StockCode = clinventoryshop.InventoryCode\n    AND clstockmovements.ShopCode = clinventoryshop.ShopCode\nWHERE clstockmovements.RefNumber =?\nGROUP BY clstockmovements.ShopCode,\n         clstockmovements.StockCode",
                    _items);
            while (_cur.NextRow()) {
                _items.Clear();
                _items.Add(_cur.GetString("StockCode"));
                _items.Add(_cur.GetString("ShopCode"));
                double _oldballance;
                try {
                    // A read error on CurrentStock counts as 0, so any non-zero movement total
                    // then rewrites the stored value.
                    _oldballance = _cur.GetDouble("CurrentStock") + 1.0 - 1.0;
                } catch (Exception e) {
                    ba.setLastException(e);
                    _oldballance = 0.0;
                }
                double _newballance;
                try {
                    // A failed read of movetot is logged and taken as 0, which sets CurrentStock
                    // to 0 whenever it was not already 0.
                    _newballance = _cur.GetDouble("movetot") + 1.0 - 1.0;
                } catch (Exception e) {
                    ba.setLastException(e);
                    _newballance = 0.0;
                    Common.LogImpl("3105185333", BA.ObjectToString(Common.LastException(ba)), 0);
                }
                if (_oldballance != _newballance) {
                    Common.LogImpl("3105185337", "Found Bad Stock", 0);
                    // _items is cleared again and refilled in the update's placeholder order: new
                    // balance, item code, shop code.
                    _items.Clear();
                    _items.Add(_newballance);
                    _items.Add(_cur.GetString("StockCode"));
                    _items.Add(_cur.GetString("ShopCode"));
                    _main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ? WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",
                            _items);
                }
            }
            // The cursor is closed only after the loop, because each update above runs while the
            // cursor is still being read.
            _cur.Close();
        }
        return "";
    }

    public void _btnstocklevelmonthlydown_click() throws Exception {
        // Starts the monthly reorder-level state machine.
        new ResumableSub_btnStockLevelMonthlyDown_Click(this).resume(ba, null);
    }

    /**
     * Recomputes MinQuant and ReOrderQuant in clinventoryshop, shop by shop, for each active item
     * flagged for auto levels, using last month's sales. The run can start part way through the
     * item list and shows progress in _main._fm_info. After each progress update it sleeps for 0
     * ms, which returns control so the form can repaint before the next item. Errors for one shop
     * are logged and the loop moves on.
     */
    public static class ResumableSub_btnStockLevelMonthlyDown_Click extends BA.ResumableSub {
        frmdatachecks parent;

        public ResumableSub_btnStockLevelMonthlyDown_Click(frmdatachecks parent) {
            this.parent = parent;
        }

        mdinputbox _inputbox = null;
        /**
         * Number of item rows skipped before any item is processed.
         */
        long _startnumber = 0L;
        long _totrecs = 0L;
        long _curcount = 0L;
        List _lst = null;
        double _soldam = 0.0;
        double _minamoun = 0.0;
        double _maxamoun = 0.0;
        double _curstock = 0.0;
        double _curmin = 0.0;
        double _curmax = 0.0;
        double _weekstohold = 0.0;
        double _totshrink = 0.0;
        /**
         * Pack size for items supplied in shrinks. It is reset to 1 for each shop, so a value read
         * for an earlier shop is not carried over.
         */
        long _unitsinashrink = 0L;
        SQL.ResultSetWrapper _rssold = null;
        SQL.ResultSetWrapper _rslevels = null;
        SQL.ResultSetWrapper _rs = null;
        double _newmin = 0.0;
        double _newmax = 0.0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _inputbox = new mdinputbox();
                                _inputbox._initialize(ba);
                                continue;
                            case 1:
                                state = 6;
                                catchState = 5;
                                state = 3;
                                continue;
                            case 3:
                                state = 6;
                                catchState = 5;
                                // Input text that does not parse, including an empty reply, falls
                                // to state 5, and the run starts from the first item.
                                _startnumber = (long) Double.parseDouble(_inputbox._show("Input", "Starting Number",
                                        BA.NumberToString(0)));
                                continue;
                            case 5:
                                state = 6;
                                catchState = 0;
                                _startnumber = 0L;
                                Common.LogImpl("3105447433", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 6:
                                state = 11;
                                catchState = 0;
                                if (!parent._main._fm_info.IsInitialized()) {
                                    state = 8;
                                }
                                continue;
                            case 8:
                                state = 11;
                                parent._main._fm_info._initialize(ba, parent._main._mainform);
                                continue;
                            case 11:
                                state = 12;
                                // The sleep lets the progress form appear before the first
                                // database call; resume continues at state 102 and then state 12.
                                parent._main._fm_info._show("Updating Stock Order Levels", 180L);
                                parent._main._fm_info._updatecolor("Orange");
                                Common.Sleep(ba, this, 0);
                                state = 102;
                                return;
                            case 12:
                                state = 17;
                                catchState = 16;
                                state = 14;
                                continue;
                            case 14:
                                state = 17;
                                catchState = 16;
                                // The total feeds only the progress text. If the count fails it
                                // shows as 0 and the run still goes ahead.
                                _totrecs = (long) Double.parseDouble(parent._main._sqdb.ExecQuerySingleResult("select count(id) as aa from clinventory where includeinautolevels = 'Yes' and CurrentStatus='Active'"));
                                continue;
                            case 16:
                                state = 17;
                                catchState = 0;
                                _totrecs = 0L;
                                Common.LogImpl("3105447450", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 17:
                                state = 18;
                                catchState = 0;
                                _curcount = 0L;
                                _lst = new List();
                                _lst.Initialize();
                                _soldam = 0.0;
                                _minamoun = 0.0;
                                _maxamoun = 0.0;
                                _curstock = 0.0;
                                _curmin = 0.0;
                                _curmax = 0.0;
                                _weekstohold = 0.0;
                                _totshrink = 0.0;
                                _unitsinashrink = 1L;
                                _rssold = new SQL.ResultSetWrapper();
                                _rslevels = new SQL.ResultSetWrapper();
                                _rs = new SQL.ResultSetWrapper();
                                // Uses the same filter as the count above, so _totrecs matches the
                                // number of rows this cursor yields.
                                _rs = parent._main._sqdb.ExecQuery("select id,Description,weeksstocktohold,unitstoashrink,suppliedinshrinks from clinventory where includeinautolevels = 'Yes' and CurrentStatus='Active' ");
                                continue;
                            case 18:
                                state = 21;
                                // Skipping loop: each pass moves the cursor on without processing
                                // the row. Example: a start number of 50 skips 50 rows and leaves
                                // _curcount at 50, so the first processed item is reported as 51
                                // of the total.
                                if (_curcount < _startnumber) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 18;
                                _rs.NextRow();
                                _curcount += 1L;
                                continue;
                            case 21:
                                state = 101;
                                if (_rs.NextRow()) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                _curcount += 1L;
                                // The progress text shows the running count, the total and the
                                // current item's description.
                                parent._main._fm_info._updatetext(BA.NumberToString(_curcount) + " of "
                                        + BA.NumberToString(_totrecs) + " Stock items Done.   Currently doing "
                                        + _rs.GetString("description"));
                                Common.Sleep(ba, this, 0);
                                state = 103;
                                return;
                            case 24:
                                state = 29;
                                catchState = 28;
                                state = 26;
                                continue;
                            case 26:
                                state = 29;
                                catchState = 28;
                                _weekstohold = Double.parseDouble(_rs.GetString("weeksstocktohold"));
                                continue;
                            case 28:
                                state = 29;
                                catchState = 0;
                                _weekstohold = 2.0;
                                Common.LogImpl("3105447495", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 29:
                                state = 30;
                                catchState = 0;
                                _lst.Clear();
                                _lst.Add(parent._functions._getbeginofthismonth());
                                _lst.Add(parent._functions._getbeginofthismonth());
                                _lst.Add(_rs.GetString("id"));
                                // Sums sales per shop over the window from one month before the
                                // start-of-month value up to that value. The sum is negated, so
                                // outgoing quantities recorded as negative give a positive Sold.
                                _rssold = parent._main._sqdb.ExecQuery2("SELECT\n      SUM(clstockmovements.Quantity)*-1 AS Sold,ShopCode\n    FROM clstockmovements\n    WHERE clstockmovements.f_date >= DATE_SUB(?, INTERVAL 1 MONTH)\n    AND clstockmovements.f_date < ?\n    AND clstockmovements.TypeOfTrans LIKE 'Sales'\n    AND clstockmovements.StockCode =?\n   group by StockCode,ShopCode",
                                        _lst);
                                continue;
                            case 30:
                                state = 100;
                                if (_rssold.NextRow()) {
                                    state = 32;
                                }
                                continue;
                            case 32:
                                state = 33;
                                continue;
                            case 33:
                                state = 99;
                                catchState = 98;
                                state = 35;
                                continue;
                            case 35:
                                state = 36;
                                catchState = 98;
                                _soldam = Double.parseDouble(_rssold.GetString("Sold"));
                                continue;
                            case 36:
                                state = 96;
                                // Only shops with a positive Sold get new levels. Zero or negative
                                // sales leave that shop's levels unchanged.
                                if (_soldam > 0.0) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                state = 39;
                                // curmin, curmax and unitsinashrink are reset for each shop. A
                                // shop with no snapshot row therefore keeps curmin at 0, which
                                // later makes its new maximum equal last month's sales.
                                _curmin = 0.0;
                                _curmax = 0.0;
                                _unitsinashrink = 1L;
                                _lst.Clear();
                                _lst.Add(parent._functions._getbeginofthismonth());
                                _lst.Add(parent._functions._getbeginofthismonth());
                                _lst.Add(_rs.GetString("id"));
                                _lst.Add(_rssold.GetString("ShopCode"));
                                // Snapshot query for the same window, item and shop. CurrentMin
                                // and CurrentMax come from clinventoryshop, and together with the
                                // item's pack size they feed the formula below.
                                _rslevels = parent._main._sqdb.ExecQuery2("SELECT\n  clinventoryshopasat.InventoryCode,\n  clinventoryshopasat.ShopCode,\n  MIN(clinventoryshopasat.CurrentStock) AS MinReached,\n  MAX(clinventoryshopasat.CurrentStock) AS MaxReached,\n  (SELECT\n      clinventoryshop.CurrentStock\n    FROM clinventoryshop\n    WHERE clinventoryshop.ShopCode = clinventoryshopasat.ShopCode\n    AND clinventoryshop.InventoryCode = clinventoryshopasat.InventoryCode) AS CurrentStock,\n  (SELECT\n      clinventoryshop.MinQuant\n    FROM clinventoryshop\n    WHERE clinventoryshop.ShopCode = clinventoryshopasat.ShopCode\n    AND clinventoryshop.InventoryCode = clinventoryshopasat.InventoryCode) AS CurrentMin,\n  (SELECT\n      clinventoryshop.ReOrderQuant\n    FROM clinventoryshop\n    WHERE clinventoryshop.ShopCode = clinventoryshopasat.ShopCode\n    AND clinventoryshop.InventoryCode = clinventoryshopasat.InventoryCode) AS CurrentMax\nFROM clinventoryshopasat\nWHERE clinventoryshopasat.AsAtDate >= DATE_SUB(?, INTERVAL 1 MONTH)\nAND clinventoryshopasat.AsAtDate < ?\nAND clinventoryshopasat.InventoryCode = ?\nAND clinventoryshopasat.ShopCode = ?\nGROUP BY clinventoryshopasat.InventoryCode,\n         clinventoryshopasat.ShopCode",
                                        _lst);
                                continue;
                            case 39:
                                state = 73;
                                if (_rslevels.NextRow()) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                state = 42;
                                continue;
                            case 42:
                                state = 47;
                                catchState = 46;
                                state = 44;
                                continue;
                            case 44:
                                state = 47;
                                catchState = 46;
                                // Each read below has its own catch state, which sets a default
                                // and returns catchState to 98, so one unreadable column does not
                                // skip the reads after it.
                                _minamoun = Double.parseDouble(_rslevels.GetString("MinReached"));
                                continue;
                            case 46:
                                state = 47;
                                catchState = 98;
                                _minamoun = 0.0;
                                continue;
                            case 47:
                                state = 52;
                                catchState = 98;
                                catchState = 51;
                                state = 49;
                                continue;
                            case 49:
                                state = 52;
                                catchState = 51;
                                _maxamoun = Double.parseDouble(_rslevels.GetString("MaxReached"));
                                continue;
                            case 51:
                                state = 52;
                                catchState = 98;
                                _maxamoun = 0.0;
                                continue;
                            case 52:
                                state = 57;
                                catchState = 98;
                                catchState = 56;
                                state = 54;
                                continue;
                            case 54:
                                state = 57;
                                catchState = 56;
                                _curstock = Double.parseDouble(_rslevels.GetString("CurrentStock"));
                                continue;
                            case 56:
                                state = 57;
                                catchState = 98;
                                _curstock = 0.0;
                                continue;
                            case 57:
                                state = 62;
                                catchState = 98;
                                catchState = 61;
                                state = 59;
                                continue;
                            case 59:
                                state = 62;
                                catchState = 61;
                                _curmin = Double.parseDouble(_rslevels.GetString("CurrentMin"));
                                continue;
                            case 61:
                                state = 62;
                                catchState = 98;
                                _curmin = 0.0;
                                continue;
                            case 62:
                                state = 67;
                                catchState = 98;
                                catchState = 66;
                                state = 64;
                                continue;
                            case 64:
                                state = 67;
                                catchState = 66;
                                // The pack size is read from the item row, but only when a
                                // snapshot row exists; otherwise it stays 1 from state 38.
                                _unitsinashrink = (long) Double.parseDouble(_rs.GetString("unitstoashrink"));
                                continue;
                            case 66:
                                state = 67;
                                catchState = 98;
                                _unitsinashrink = 1L;
                                continue;
                            case 67:
                                state = 72;
                                catchState = 98;
                                catchState = 71;
                                state = 69;
                                continue;
                            case 69:
                                state = 72;
                                catchState = 71;
                                _curmax = Double.parseDouble(_rslevels.GetString("CurrentMax"));
                                continue;
                            case 71:
                                state = 72;
                                catchState = 98;
                                _curmax = 0.0;
                                continue;
                            case 72:
                                state = 39;
                                catchState = 98;
                                continue;
                            case 73:
                                state = 74;
                                _newmin = 0.0;
                                _newmax = 0.0;
                                // Minimum covers 75% of the weekly sales for the weeks to hold.
                                _newmin = _soldam / 4.0 * _weekstohold * 0.75;
                                // The new maximum keeps the existing max/min ratio. Example: sold
                                // 40 and 2 weeks to hold give newmin 40/4*2*0.75 = 15. With
                                // CurrentMax 30 and CurrentMin 10, newmax = 15*30/10 = 45.
                                // CurrentMin 0 sets the maximum to last month's sales instead.
                                _newmax = _curmin != 0.0 ? _newmin * _curmax / _curmin : _soldam;
                                continue;
                            case 74:
                                state = 79;
                                // The maximum never exceeds last month's sales, so the 45 above is
                                // cut to 40.
                                if (_newmax > _soldam) {
                                    state = 76;
                                }
                                continue;
                            case 76:
                                state = 79;
                                _newmax = _soldam;
                                continue;
                            case 79:
                                state = 80;
                                continue;
                            case 80:
                                state = 89;
                                // Items supplied in shrinks have their maximum rounded to whole
                                // packs. Example: newmax 40 with 12 per pack gives Round(3.33) = 3
                                // packs, so 36. A newmax of 5 gives Round(0.42) = 0, which is
                                // raised to 1 pack, so 12, which can exceed last month's sales
                                // because the cap was applied earlier.
                                if (_rs.GetString("suppliedinshrinks").equals("Yes")) {
                                    state = 82;
                                }
                                continue;
                            case 82:
                                state = 83;
                                _totshrink = Common.Round(_newmax / _unitsinashrink);
                                continue;
                            case 83:
                                state = 88;
                                if (_totshrink < 1.0) {
                                    state = 85;
                                }
                                continue;
                            case 85:
                                state = 88;
                                _totshrink = 1.0;
                                continue;
                            case 88:
                                state = 89;
                                _newmax = _totshrink * _unitsinashrink;
                                continue;
                            case 89:
                                state = 90;
                                _lst.Clear();
                                // Placeholder order for the update: min, max, item id, shop code.
                                _lst.Add(_newmin);
                                _lst.Add(_newmax);
                                _lst.Add(_rs.GetString("id"));
                                _lst.Add(_rssold.GetString("ShopCode"));
                                continue;
                            case 90:
                                state = 95;
                                catchState = 94;
                                state = 92;
                                continue;
                            case 92:
                                state = 95;
                                catchState = 94;
                                // ceil rounds each level up to a whole unit, so a minimum of 7.5
                                // is stored as 8. A failed update is logged at state 94 and the
                                // next shop follows.
                                parent._main._sqdb.ExecNonQuery2("update clinventoryshop set MinQuant=ceil(?), ReOrderQuant=ceil(?) where InventoryCode=? and ShopCode=?",
                                        _lst);
                                continue;
                            case 94:
                                state = 95;
                                catchState = 98;
                                Common.LogImpl("3105447607", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 95:
                                state = 96;
                                catchState = 98;
                                continue;
                            case 96:
                                state = 99;
                                continue;
                            case 98:
                                state = 99;
                                catchState = 0;
                                // Any other failure for this shop is logged here, and the loop
                                // over sold rows resumes at state 30.
                                Common.LogImpl("3105447612", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 99:
                                state = 30;
                                catchState = 0;
                                continue;
                            case 100:
                                state = 21;
                                continue;
                            case 101:
                                state = -1;
                                // Final state: the progress form turns green and is allowed to
                                // close.
                                parent._main._fm_info._updatetext(" Stock items Done.");
                                parent._main._fm_info._updatecolor("Green");
                                parent._main._fm_info._canclosetheform();
                                continue;
                            case 102:
                                state = 12;
                                continue;
                            case 103:
                                state = 24;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public String _btntestavs_click() throws Exception {
        // Sends one policies request with event prefix HttpClient1 and task id 1, so replies go to
        // _httpclient1_responsesuccess or _httpclient1_responseerror.
        try {
            HttpClientWrapper _y = new HttpClientWrapper();
            _y.Initialize("HttpClient1");
            HttpClientWrapper.HttpUriRequestWrapper _r = new HttpClientWrapper.HttpUriRequestWrapper();
            _r.InitializeGet("https://pawnapi.example/API/Pawn.asmx/GetPolicies?passPhrase=PASSPHRASE_PLACEHOLDER");
            _y.Execute(ba, _r, 1);
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3104923144", BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public ImageViewWrapper.ImageWrapper _bytestoimage(byte[] _data) throws Exception {
        // Builds an Image from raw bytes through an in-memory input stream, and closes the stream
        // after Initialize2 has read it.
        File.InputStreamWrapper _in = new File.InputStreamWrapper();
        _in.InitializeFromBytesArray(_data, 0, _data.length);
        ImageViewWrapper.ImageWrapper _ig = new ImageViewWrapper.ImageWrapper();
        _ig.Initialize2(_in.getObject());
        _in.Close();
        return _ig;
    }

    public String _checkformissinginventory() throws Exception {
        // Moves clinventory rows the slave lacks. Each row is inserted into the slave, its
        // transactions in six ledger tables are copied for the chosen shop using the item's Code
        // as the reference, and the row is then deleted from the master. Column copying starts at
        // index 1, so the row's first column is left out of the insert.
        Map _adat = new Map();
        _adat.Initialize();
        List _args = new List();
        _args.Initialize();
        _args.Add(_startdate.getText());
        _args.Add(_enddate.getText());
        _args.Add(_shopid);
        _mlist.Clear();
        _slist.Clear();
        _mcurmaster = _masternode._connection.ExecQuery("select id,Code from clinventory  order by id");
        while (_mcurmaster.NextRow()) {
            _mcurslave = _slavenode._connection.ExecQuery("select id from clinventory where id="
                    + _mcurmaster.GetString("id"));
            if (_mcurslave.NextRow()) {
                continue;
            }
            _adat.Clear();
            _cur = _masternode._connection.ExecQuery("select * from clinventory where  id=" + _mcurmaster.GetString("id"));
            if (_cur.NextRow()) {
                int _limit = _cur.getColumnCount() - 1;
                for (int _i = 1; _i <= _limit; _i++) {
                    _adat.Put(_cur.GetColumnName(_i), _cur.GetString2(_i));
                }
                _slavenode._insertsingle("clinventory", _adat, false);
                // GetString2(1) is the second column of the id,Code query, which is Code.
                // _checkfortranses reuses _mcurslave and _cur but not _mcurmaster, so this loop's
                // cursor survives all six calls.
                _checkfortranses("cluserstransactions", _mcurmaster.GetString2(1));
                _checkfortranses("claccountstransactions", _mcurmaster.GetString2(1));
                _checkfortranses("clcustomertransactions", _mcurmaster.GetString2(1));
                _checkfortranses("clinventorytransactions", _mcurmaster.GetString2(1));
                _checkfortranses("clstockmovements", _mcurmaster.GetString2(1));
                _checkfortranses("clsuppliertransactions", _mcurmaster.GetString2(1));
                // The delete runs only after the slave insert and all six transaction copies have
                // returned; an exception in any of them leaves the master row in place.
                _masternode._connection.ExecNonQuery("delete from clinventory where id=" + _mcurmaster.GetString("id"));
            }
        }
        return "";
    }

    public String _checkformissingrecords(String _ptable, String _pcfield1, String _pcfield2) throws Exception {
        // Copies every row of the table that the master holds for the date range and shop but the
        // slave lacks, matched by id. Example: ("tblpayments", "F_Date", "shopid") runs select id
        // from tblpayments where F_Date between ? and ? and shopid =? with the start date text,
        // end date text and _shopid. BETWEEN includes both ends.
        Map _adat = new Map();
        _adat.Initialize();
        Common.LogImpl("3103546884", "Doing " + _ptable, 0);
        List _args = new List();
        _args.Initialize();
        _args.Add(_startdate.getText());
        _args.Add(_enddate.getText());
        _args.Add(_shopid);
        _mlist.Clear();
        _slist.Clear();
        _mcurmaster = _masternode._connection.ExecQuery2("select id from " + _ptable + " where " + _pcfield1
                + " between ? and ? and " + _pcfield2 + " =?  order by id", _args);
        while (_mcurmaster.NextRow()) {
            _mcurslave = _slavenode._connection.ExecQuery("select id from " + _ptable + " where id="
                    + _mcurmaster.GetString("id"));
            if (_mcurslave.NextRow()) {
                // Each per-row slave cursor is closed before the next row, whether or not the row
                // was found.
                _mcurslave.Close();
                continue;
            }
            _mcurslave.Close();
            _adat.Clear();
            _cur = _masternode._connection.ExecQuery("select * from " + _ptable + " where  id="
                    + _mcurmaster.GetString("id"));
            if (_cur.NextRow()) {
                int _limit = _cur.getColumnCount() - 1;
                // Every column from index 0 goes into _adat under its column name, so the slave
                // receives the same id and values.
                for (int _i = 0; _i <= _limit; _i++) {
                    _adat.Put(_cur.GetColumnName(_i), _cur.GetString2(_i));
                }
                // _insertsingle on the slave node gets false as its last argument, as it does in
                // every copy helper here.
                _slavenode._insertsingle(_ptable, _adat, false);
            }
            _cur.Close();
        }
        return "";
    }

    public String _checkformissingrecordsmasterdatial(String _pmtable, String _pmcfield2, String _pmcfield3,
            String _psstable, String _psscolumnid) throws Exception {
        // Copies missing header rows together with their detail lines. The header goes into the
        // slave first, then every detail row whose link column equals the header id. If copying
        // the details throws, both the details and the header with that id are deleted from the
        // slave, so no header is left there without its lines. A failed header insert is not
        // caught and stops the whole run.
        Map _adat = new Map();
        _adat.Initialize();
        List _args = new List();
        _args.Initialize();
        _args.Add(_startdate.getText());
        _args.Add(_enddate.getText());
        _args.Add(_shopid);
        Common.LogImpl("3104071177", "Doing " + _pmtable, 0);
        _mlist.Clear();
        _slist.Clear();
        _mcurmaster = _masternode._connection.ExecQuery2("select id,Reference from " + _pmtable + " where " + _pmcfield2
                + " between ? and ? and " + _pmcfield3 + " =?  order by id", _args);
        while (_mcurmaster.NextRow()) {
            _mcurslave = _slavenode._connection.ExecQuery("select id from " + _pmtable + " where id="
                    + _mcurmaster.GetString("id"));
            if (_mcurslave.NextRow()) {
                continue;
            }
            _adat.Clear();
            _cur = _masternode._connection.ExecQuery("select * from " + _pmtable + " where  id="
                    + _mcurmaster.GetString("id"));
            if (_cur.NextRow()) {
                int _limit = _cur.getColumnCount() - 1;
                for (int _i = 0; _i <= _limit; _i++) {
                    _adat.Put(_cur.GetColumnName(_i), _cur.GetString2(_i));
                }
                _slavenode._insertsingle(_pmtable, _adat, false);
                try {
                    _adat.Clear();
                    // Details are found through the link column, for example tblsaleslines.SalesID
                    // equal to the header id, and each one is inserted without checking whether
                    // the slave already has it.
                    SQL.ResultSetWrapper _rs2 = _masternode._connection.ExecQuery("select * from " + _psstable + " where "
                            + _psscolumnid + " =" + _mcurmaster.GetString("id"));
                    while (_rs2.NextRow()) {
                        _adat.Clear();
                        int _sublimit = _rs2.getColumnCount() - 1;
                        for (int _i = 0; _i <= _sublimit; _i++) {
                            _adat.Put(_rs2.GetColumnName(_i), _rs2.GetString2(_i));
                        }
                        _slavenode._insertsingle(_psstable, _adat, false);
                    }
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("3104071214", "id not found", 0);
                    Common.LogImpl("3104071215", BA.ObjectToString(Common.LastException(ba)), 0);
                    List _idargs = new List();
                    _idargs.Initialize();
                    _idargs.Add(_mcurmaster.GetString("id"));
                    // Cleanup binds the header id as a parameter and deletes the details first,
                    // then the header.
                    _slavenode._connection.ExecNonQuery2("delete from " + _psstable + " where " + _psscolumnid + " =?", _idargs);
                    _slavenode._connection.ExecNonQuery2("delete from " + _pmtable + " where id=?", _idargs);
                }
            }
        }
        return "";
    }

    public boolean _checkforsatgerecod(String _pstagwanted, String _pmasterpolicyid) throws Exception {
        // Returns true when tblpolicymembers has a row for the master policy and stage. Both a
        // missing row, whose null result fails to parse, and any query error are reported as
        // false.
        try {
            Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from tblpolicymembers where masterpolicyid="
                    + _pmasterpolicyid + " and stage=" + _pstagwanted));
            return true;
        } catch (Exception e) {
            ba.setLastException(e);
            return false;
        }
    }

    public String _checkfortranses(String _ptable, String _sourceref) throws Exception {
        // Copies ledger rows for one source document and the chosen shop from master to slave when
        // the slave lacks their id. Five tables match on SourceDocRef and StoreCode, and
        // clstockmovements matches on RefNumber and ShopCode. Any other table name leaves the
        // query text empty. LIKE receives the reference without wildcards, so it matches that text
        // exactly unless the reference itself contains % or _.
        Map _adat = new Map();
        _adat.Initialize();
        String _sqly = "";
        switch (BA.switchObjectToInt(_ptable, "cluserstransactions", "claccountstransactions", "clcustomertransactions",
                "clinventorytransactions", "clsuppliertransactions", "clstockmovements")) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                _sqly = "select id from " + _ptable + " where SourceDocRef like ? and StoreCode =?  order by id";
                break;
            case 5:
                _sqly = "select id from " + _ptable + " where RefNumber like ? and ShopCode =?  order by id";
                break;
            default:
                break;
        }
        List _args = new List();
        _args.Initialize();
        _args.Add(_sourceref);
        _args.Add(_shopid);
        _mlist.Clear();
        _slist.Clear();
        Common.LogImpl("3103612434", _sqly, 0);
        SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
        // A local cursor drives this loop, so callers looping over _mcurmaster, such as
        // _checkposted and _checkformissinginventory, keep their position. _mcurslave and _cur are
        // overwritten.
        _rs = _masternode._connection.ExecQuery2(_sqly, _args);
        while (_rs.NextRow()) {
            _mcurslave = _slavenode._connection.ExecQuery("select id from " + _ptable + " where id=" + _rs.GetString("id"));
            if (_mcurslave.NextRow()) {
                continue;
            }
            _adat.Clear();
            _cur = _masternode._connection.ExecQuery("select * from " + _ptable + " where  id=" + _rs.GetString("id"));
            if (_cur.NextRow()) {
                int _limit = _cur.getColumnCount() - 1;
                for (int _i = 0; _i <= _limit; _i++) {
                    _adat.Put(_cur.GetColumnName(_i), _cur.GetString2(_i));
                }
                _slavenode._insertsingle(_ptable, _adat, false);
            }
        }
        return "";
    }

    public String _checkfullrowsmaintable(String _fptable, boolean _fpforcedesubs, List _fpsubtables,
            List _fpsubtricolnames, String _flimit) throws Exception {
        // Copies main-table rows the slave lacks, newest id first, and only the newest _flimit ids
        // when _flimit is above zero. A value of "0" or below means no limit, and text that is not
        // a number throws at once. When _fpforcedesubs is true, each detail table in _fpsubtables
        // is synced for that row before the main row itself is inserted.
        Map _adat = new Map();
        _adat.Initialize();
        Common.LogImpl("3103940100", "Doing " + _fptable, 0);
        _mlist.Clear();
        _slist.Clear();
        if (Double.parseDouble(_flimit) > 0.0) {
            _mcurmaster = _masternode._connection.ExecQuery("select id from " + _fptable + "  order by id desc limit "
                    + _flimit);
        } else {
            _mcurmaster = _masternode._connection.ExecQuery("select id from " + _fptable + "  order by id desc");
        }
        while (_mcurmaster.NextRow()) {
            _mcurslave = _slavenode._connection.ExecQuery("select id from " + _fptable + " where id="
                    + _mcurmaster.GetString("id"));
            if (_mcurslave.NextRow()) {
                continue;
            }
            _adat.Clear();
            _cur = _masternode._connection.ExecQuery("select * from " + _fptable + " where  id="
                    + _mcurmaster.GetString("id"));
            // _tid holds the id as a whole number and is turned back into text for the detail
            // queries.
            long _tid = (long) Double.parseDouble(_mcurmaster.GetString("id"));
            if (_cur.NextRow()) {
                // The main row's columns are copied into _adat before the detail calls, because
                // _checkfullrowssubtable replaces the shared _cur cursor.
                int _limit = _cur.getColumnCount() - 1;
                for (int _i = 0; _i <= _limit; _i++) {
                    _adat.Put(_cur.GetColumnName(_i), _cur.GetString2(_i));
                }
                // Copy the linked detail rows before the main row itself.
                if (_fpforcedesubs) {
                    int _sublimit = _fpsubtables.getSize() - 1;
                    for (int _n = 0; _n <= _sublimit; _n++) {
                        _checkfullrowssubtable(BA.ObjectToString(_fpsubtables.Get(_n)),
                                BA.ObjectToString(_fpsubtricolnames.Get(_n)), BA.NumberToString(_tid));
                    }
                }
                Common.LogImpl("3103940131", "inserting a record id" + _mcurmaster.GetString("id"), 0);
                _slavenode._insertsingle(_fptable, _adat, false);
            }
        }
        return "";
    }

    public String _checkfullrowssubtable(String _stable, String _linkcolumn, String _tid) throws Exception {
        // Copies detail rows that are linked to one main id through _linkcolumn and that the slave
        // lacks, in id order. A local cursor drives the loop, but _mcurslave and _cur are
        // replaced, and the caller does not read them afterwards.
        Map _adat = new Map();
        _adat.Initialize();
        Common.LogImpl("3104005636", "Doing " + _stable, 0);
        List _args = new List();
        _args.Initialize();
        _args.Add(_tid);
        _mlist.Clear();
        _slist.Clear();
        SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
        _rs = _masternode._connection.ExecQuery2("select id from " + _stable + " where " + _linkcolumn
                + " =?  order by id", _args);
        while (_rs.NextRow()) {
            _mcurslave = _slavenode._connection.ExecQuery("select id from " + _stable + " where id=" + _rs.GetString("id"));
            if (_mcurslave.NextRow()) {
                continue;
            }
            _adat.Clear();
            _cur = _masternode._connection.ExecQuery("select * from " + _stable + " where  id=" + _rs.GetString("id"));
            if (_cur.NextRow()) {
                int _limit = _cur.getColumnCount() - 1;
                for (int _i = 0; _i <= _limit; _i++) {
                    _adat.Put(_cur.GetColumnName(_i), _cur.GetString2(_i));
                }
                _slavenode._insertsingle(_stable, _adat, false);
            }
        }
        return "";
    }

    public boolean _checklistforval(String _val) throws Exception {
        // Linear search of _slist that compares each item with a String through Object.equals, so
        // only an item holding the same text matches. An empty list gives false.
        int _limit = _slist.getSize() - 1;
        for (int _i = 0; _i <= _limit; _i++) {
            if (_slist.Get(_i).equals(_val)) {
                return true;
            }
        }
        return false;
    }

    public String _checkpendings(String _ptable, String _pcfield2) throws Exception {
        // Brings the slave's ReconState in line with the master for rows of the shop that the
        // slave holds as pending (null, '1' or '0'). Example: slave '0' and master '3' sets the
        // slave to '3'. Slave null and master '3' also updates, because equals is called on the
        // master's value. A null master value makes equals throw, which is logged, and that row is
        // skipped.
        Map _adat = new Map();
        _adat.Initialize();
        Map _adat2 = new Map();
        _adat2.Initialize();
        Common.LogImpl("3103743493", "Doing pendings " + _ptable, 0);
        List _args = new List();
        _args.Initialize();
        _args.Add(_shopid);
        _mcurslave = _slavenode._connection.ExecQuery2("select id,ReconState from " + _ptable + " where  " + _pcfield2
                + " =?  and (ReconState IS NULL OR ReconState = '1' OR ReconState = '0')   order by id", _args);
        while (_mcurslave.NextRow()) {
            _mcurmaster = _masternode._connection.ExecQuery("select id,ReconState from " + _ptable + " where id="
                    + _mcurslave.GetString("id"));
            // The master lookup runs once per slave row; ids the master does not hold are left
            // unchanged.
            if (_mcurmaster.NextRow()) {
                try {
                    if (!_mcurmaster.GetString("ReconState").equals(_mcurslave.GetString("ReconState"))) {
                        _adat.Clear();
                        _adat2.Clear();
                        _adat.Put("ReconState", _mcurmaster.GetString("Reconstate"));
                        _adat2.Put("id", _mcurslave.GetString("id"));
                        _slavenode._updaterecord2(_ptable, _adat, _adat2);
                    }
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("3103743511", BA.ObjectToString(Common.LastException(ba)), 0);
                }
            }
        }
        return "";
    }

    public String _checkposted(String _ptable, String _pcfield1, String _pcfield2) throws Exception {
        // For master documents in the date range and shop whose Processed flag differs from the
        // slave copy, the document's ledger rows are copied first and the slave's Processed is
        // then set to the master's value. Documents missing from the slave are skipped, which is
        // why _btnrunfixes_click runs the missing-record copies before this check.
        Map _adat = new Map();
        _adat.Initialize();
        Common.LogImpl("3103809027", "Doing posteds" + _ptable, 0);
        List _args = new List();
        _args.Initialize();
        _args.Add(_startdate.getText());
        _args.Add(_enddate.getText());
        _args.Add(_shopid);
        _mcurmaster = _masternode._connection.ExecQuery2("select id,Reference,Processed from " + _ptable + " where "
                + _pcfield1 + " between ? and ? and " + _pcfield2 + " =?  order by id", _args);
        while (_mcurmaster.NextRow()) {
            _mcurslave = _slavenode._connection.ExecQuery("select id,Processed from " + _ptable + " where id="
                    + _mcurmaster.GetString("id"));
            if (_mcurslave.NextRow() && !_mcurmaster.GetString("Processed").equals(_mcurslave.GetString("Processed"))) {
                // GetString2(1) is Reference, the second selected column, used as the source
                // document reference for all six tables.
                _checkfortranses("cluserstransactions", _mcurmaster.GetString2(1));
                _checkfortranses("claccountstransactions", _mcurmaster.GetString2(1));
                _checkfortranses("clcustomertransactions", _mcurmaster.GetString2(1));
                _checkfortranses("clinventorytransactions", _mcurmaster.GetString2(1));
                _checkfortranses("clstockmovements", _mcurmaster.GetString2(1));
                _checkfortranses("clsuppliertransactions", _mcurmaster.GetString2(1));
                _slavenode._connection.ExecNonQuery("update  " + _ptable + " set Processed= "
                        + _mcurmaster.GetString("Processed") + " where id=" + _mcurmaster.GetString("id"));
            }
        }
        return "";
    }

    public String _class_globals() throws Exception {
        // Gives each field listed here its starting object or value. innerInitialize runs this
        // before _initialize loads the layout, and the layout then assigns its views to the
        // matching fields.
        _fx = new JFX();
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _cstable = "tblservers";
        _nodes = new List();
        _theoffset = "";
        _masternode = new mdreplicationservers();
        _slavenode = new mdreplicationservers();
        _mlist = new List();
        _slist = new List();
        _activeservers = new List();
        _masterip = "";
        _slaveip = "";
        _mcurmaster = new SQL.ResultSetWrapper();
        _mcurslave = new SQL.ResultSetWrapper();
        _shopid = 0L;
        _cur = new SQL.ResultSetWrapper();
        _pnlt = new PaneWrapper.AnchorPaneWrapper();
        _pnld = new PaneWrapper.AnchorPaneWrapper();
        _tvrepors = new TreeViewWrapper();
        _pnldates = new PaneWrapper.AnchorPaneWrapper();
        _startdate = new TextInputControlWrapper.TextFieldWrapper();
        _enddate = new TextInputControlWrapper.TextFieldWrapper();
        _shop = new TextInputControlWrapper.TextFieldWrapper();
        _shopto = new TextInputControlWrapper.TextFieldWrapper();
        _btnrunfixes = new ButtonWrapper();
        _txtfeedback = new TextInputControlWrapper.TextAreaWrapper();
        _btnrunfixessales = new ButtonWrapper();
        _btnrunfixescashups = new ButtonWrapper();
        _btnsendsms = new ButtonWrapper();
        _enddatelabel = new LabelWrapper();
        _statrdatelable = new LabelWrapper();
        _shoplabel = new LabelWrapper();
        _itemlabel = new LabelWrapper();
        _btnrunrep = new ButtonWrapper();
        _btnfixcombopol = new ButtonWrapper();
        _btnpayemntmultiples = new ButtonWrapper();
        _btntestavs = new ButtonWrapper();
        _theshopid = new TextInputControlWrapper.TextFieldWrapper();
        _btnpostfuneraljournals = new ButtonWrapper();
        _pnlmain = new PaneWrapper.AnchorPaneWrapper();
        _btnrunfixesstock = new ButtonWrapper();
        _btnstocklevelchecks = new ButtonWrapper();
        _soursedoc = new TextInputControlWrapper.TextFieldWrapper();
        _btnchecksms = new ButtonWrapper();
        _currentjob = 0L;
        _downloadfolder = "/uploads/";
        _btnstocklevelmonthlydown = new ButtonWrapper();
        _btnimportcashbosspolicies = new ButtonWrapper();
        _btnimportcashbosspayments = new ButtonWrapper();
        _imageview1 = new ImageViewWrapper();
        _btnrunfixesmaintables = new ButtonWrapper();
        _btnrunfixescustomertranses = new ButtonWrapper();
        _btninterconsignature = new ButtonWrapper();
        _imgone = new ImageViewWrapper();
        return "";
    }

    public String _connectmaster() throws Exception {
        // Probes the master with a "show slave status" query and reconnects if the probe throws; a
        // second failure propagates to the caller. _isconnected decides the message, which is
        // appended to _txtfeedback as a line ending in CR LF. The probe's cursor replaces
        // _mcurmaster.
        try {
            _mcurmaster = _masternode._connection.ExecQuery("show slave status");
        } catch (Exception e) {
            ba.setLastException(e);
            _masternode._connect();
            _mcurmaster = _masternode._connection.ExecQuery("show slave status");
        }
        if (_masternode._isconnected) {
            _txtfeedback.setText(_txtfeedback.getText() + "Connected to Master" + BA.ObjectToString(Common.Chr(13))
                    + BA.ObjectToString(Common.Chr(10)));
        } else {
            _txtfeedback.setText(_txtfeedback.getText() + "Cannot Connect to Master" + BA.ObjectToString(Common.Chr(13))
                    + BA.ObjectToString(Common.Chr(10)));
        }
        return "";
    }

    public String _connectslave() throws Exception {
        // Same probe and report for the slave node; the probe's cursor replaces _mcurslave.
        try {
            _mcurslave = _slavenode._connection.ExecQuery("show slave status");
        } catch (Exception e) {
            ba.setLastException(e);
            _slavenode._connect();
            _mcurslave = _slavenode._connection.ExecQuery("show slave status");
        }
        if (_slavenode._isconnected) {
            _txtfeedback.setText(_txtfeedback.getText() + "Connected to Slave" + BA.ObjectToString(Common.Chr(13))
                    + BA.ObjectToString(Common.Chr(10)));
        } else {
            _txtfeedback.setText(_txtfeedback.getText() + "Cannot Connect to Slave" + BA.ObjectToString(Common.Chr(13))
                    + BA.ObjectToString(Common.Chr(10)));
        }
        return "";
    }

    public String _createmember(String _pnewpolicyid, long _pfpstage) throws Exception {
        // Adds one tblpolicymembers row for a policy and stage, with PolicyRelation chosen from
        // the stage. Stage 1 is Main Member and also blanks Surname, FullNames, CellNumber and
        // IDNumber. 30 is Spouse, 31 to 38 Dependant, 140 to 142 Beneficiary, 150 to 156
        // Additional and 70 to 88 Extended, and any other stage gets an empty relation. Stages 150
        // to 156 also get a tblpolicysub row. Errors are logged and never thrown.
        try {
            String _prel = "";
            Map _adat = new Map();
            _adat.Initialize();
            // switchObjectToInt returns the position of the first equal value, so the case numbers
            // are positions in this list; for example, stage 140 is position 10.
            switch (BA.switchObjectToInt(_pfpstage, 1L, 30L, 31L, 32L, 33L, 34L, 35L, 36L, 37L, 38L, 140L, 141L, 142L,
                    150L, 151L, 152L, 153L, 154L, 155L, 156L, 70L, 71L, 72L, 73L, 74L, 75L, 76L, 77L, 78L, 79L, 80L, 81L,
                    82L, 83L, 84L, 85L, 86L, 87L, 88L)) {
                case 0:
                    _prel = "Main Member";
                    _adat.Put("Surname", "");
                    _adat.Put("FullNames", "");
                    _adat.Put("CellNumber", "");
                    _adat.Put("IDNumber", "");
                    break;
                case 1:
                    _prel = "Spouse";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    _prel = "Dependant";
                    break;
                case 10:
                case 11:
                case 12:
                    _prel = "Beneficiary";
                    break;
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    _prel = "Additional";
                    break;
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                    _prel = "Extended";
                    break;
                default:
                    break;
            }
            _adat.Put("Stage", _pfpstage);
            _adat.Put("MasterPolicyID", _pnewpolicyid);
            _adat.Put("PolicyRelation", _prel);
            _dbutils._insertsingle("tblpolicymembers", _adat, false);
            // Example: stage 152 adds a member marked Additional. It also adds a sub-policy row
            // with policyID 0, Stage 152, PeopleCovered taken from the stage's PolicyRelationship
            // and MainProduct 'Main'.
            switch (BA.switchObjectToInt(_pfpstage, 150L, 151L, 152L, 153L, 154L, 155L, 156L)) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    {
                        List _lst = new List();
                        _lst.Initialize();
                        _lst.Add(_pnewpolicyid);
                        _lst.Add(_pfpstage);
                        try {
                            // A failed sub-policy insert is logged on its own, and the member row
                            // added above stays.
                            _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, InceptionDate, EffectiveDate, Stage, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT 0 AS expr2, tblpoliciessales.id, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, clpolicystages.StageID, clpolicystages.StageID AS expr1, clsalesreps.Comoption, 0, clpolicystages.PolicyRelationship,'Main' FROM clpolicystages, tblpoliciessales INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?",
                                    _lst);
                            break;
                        } catch (Exception e) {
                            ba.setLastException(e);
                            Common.LogImpl("3104529975", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;
                        }
                    }
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3104529980", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Translates button and label text through _main._lt, but labels tagged "s" keep their text.
     */
    public String _dolang() throws Exception {
        // Walks every node under _pnl, nested ones included. Each button's and each untagged
        // label's current text is passed through _main._lt._dot and the result stored, so running
        // this a second time translates text that is already translated.
        BA.IterableList _views = _pnl.GetAllViewsRecursive();
        int _size = _views.getSize();
        for (int _index = 0; _index < _size; _index++) {
            NodeWrapper.ConcreteNodeWrapper _n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new NodeWrapper.ConcreteNodeWrapper(), (Node) _views.Get(_index));
            if (_n.getObjectOrNull() instanceof Button) {
                ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) _n.getObject());
                _btn.setText(_main._lt._dot(_btn.getText()));
            }
            if (_n.getObjectOrNull() instanceof Label) {
                LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) _n.getObject());
                if (!_l.getTag().equals("s")) {
                    _l.setText(_main._lt._dot(_l.getText()));
                }
            }
        }
        return "";
    }

    /**
     * Applies the same translation as _dolang to any panel passed in. For each Pane it finds, it
     * also calls itself on that pane, on top of walking the recursive node list.
     */
    public String _dosublang(PaneWrapper.ConcretePaneWrapper _mthispanel) throws Exception {
        BA.IterableList _views = _mthispanel.GetAllViewsRecursive();
        int _size = _views.getSize();
        for (int _index = 0; _index < _size; _index++) {
            NodeWrapper.ConcreteNodeWrapper _n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new NodeWrapper.ConcreteNodeWrapper(), (Node) _views.Get(_index));
            if (_n.getObjectOrNull() instanceof Pane) {
                _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new PaneWrapper.ConcretePaneWrapper(), (Pane) _n.getObject()));
            }
            if (_n.getObjectOrNull() instanceof Button) {
                ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) _n.getObject());
                _btn.setText(_main._lt._dot(_btn.getText()));
            }
            if (_n.getObjectOrNull() instanceof Label) {
                LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) _n.getObject());
                if (!_l.getTag().equals("s")) {
                    _l.setText(_main._lt._dot(_l.getText()));
                }
            }
        }
        return "";
    }

    public String _enddate_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception {
        // Key handler that _initialize registers as "EndDate" for every key event. Only a released
        // BACK_QUOTE key acts. It opens the date picker for the field, trims the text to the date
        // part, stores it in _main._csuserenddate and saves it as EndDate on the current user's
        // clusers row. Any error is logged.
        try {
            Reflection _sf = new Reflection();
            _sf.Target = _ev.getObject();
            String _chr = BA.ObjectToString(_sf.RunMethod("getCharacter"));
            String _codeval = BA.ObjectToString(_sf.RunMethod("getCode"));
            String _str = BA.ObjectToString(_sf.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(_sf.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    BA.switchObjectToInt(_codeval);
                    break;
                case 1:
                    switch (BA.switchObjectToInt(_codeval, "BACK_QUOTE")) {
                        case 0:
                            {
                                _functions._selectdate(_enddate);
                                _enddate.setText(_functions._onlydate(_enddate.getText()));
                                _main._csuserenddate = _enddate.getText();
                                Map _m = new Map();
                                _m.Initialize();
                                _m.Put("EndDate", _enddate.getText());
                                Map _m1 = new Map();
                                _m1.Initialize();
                                _m1.Put("id", _main._csuserid);
                                _dbutils._updaterecord2("clusers", _m, _m1);
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3103022625", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _getpolicydocument(long _policyid) throws Exception {
        // Requests the document for one policy id and uses the id as the task id. The (int) cast
        // keeps only the low 32 bits, so ids above the int range get a different task id.
        // _httpgetcustomerdocument_responsesuccess streams the reply to image.jpg.
        try {
            HttpClientWrapper _h = new HttpClientWrapper();
            _h.Initialize("HttpGetCustomerDocument");
            HttpClientWrapper.HttpUriRequestWrapper _r = new HttpClientWrapper.HttpUriRequestWrapper();
            _r.InitializeGet("https://pawnapi.example/API/Pawn.asmx/GetCustomerDocument?passPhrase=PASSPHRASE_PLACEHOLDER&id="
                    + BA.NumberToString(_policyid));
            _h.Execute(ba, _r, (int) _policyid);
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3105644040", BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public String _http_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response, int _jobid) throws Exception {
        return "";
    }

    public String _httpclient1_responseerror(String _reason, int _statuscode, int _taskid) throws Exception {
        // Logs the reason and the status code of a failed HttpClient1 request.
        Common.LogImpl("3104792065", _reason, 0);
        Common.LogImpl("3104792066", BA.NumberToString(_statuscode), 0);
        return "";
    }

    public String _httpclient1_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response, int _taskid)
            throws Exception {
        // Reads the reply as UTF-8 text and expects a JSON array of policy objects. For each
        // policy it reads the policy, customer and sales rep fields into locals. It also walks the
        // nested Products array (Description, Cost) and the CustomerDocuments array
        // (CustomerDocumentID, DocumentType, DocumentName). Nothing is stored, and the method
        // returns empty text.
        Common.LogImpl("3104857601", "ResponseSuccess", 0);
        String _result = _response.GetString("UTF8");
        Common.LogImpl("3104857604", _result, 0);
        Common.LogImpl("3104857605", "ResponseSuccess", 0);
        JSONParser _p = new JSONParser();
        _p.Initialize(_result);
        BA.IterableList _policies = _p.NextArray();
        int _policiescount = _policies.getSize();
        for (int _index = 0; _index < _policiescount; _index++) {
            Map _policy = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _policies.Get(_index));
            String _policyno = BA.ObjectToString(_policy.Get("PolicyNo"));
            String _policyproduct = BA.ObjectToString(_policy.Get("PolicyProduct"));
            BA.IterableList _products = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) _policy.Get("Products"));
            int _productscount = _products.getSize();
            for (int _pindex = 0; _pindex < _productscount; _pindex++) {
                Map _product = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _products.Get(_pindex));
                String _description = BA.ObjectToString(_product.Get("Description"));
                double _cost = BA.ObjectToNumber(_product.Get("Cost"));
            }
            String _policydate = BA.ObjectToString(_policy.Get("PolicyDate"));
            double _policycoveramount = BA.ObjectToNumber(_policy.Get("PolicyCoverAmount"));
            String _customerlastname = BA.ObjectToString(_policy.Get("CustomerLastname"));
            String _customeridnumber = BA.ObjectToString(_policy.Get("CustomerIDNumber"));
            List _transactiondocuments = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) _policy.Get("TransactionDocuments"));
            String _customerid = BA.ObjectToString(_policy.Get("CustomerID"));
            int _salesrepid = (int) BA.ObjectToNumber(_policy.Get("SalesRepID"));
            String _customerphone = BA.ObjectToString(_policy.Get("CustomerPhone"));
            double _policypremium = BA.ObjectToNumber(_policy.Get("PolicyPremium"));
            String _customerfirstname = BA.ObjectToString(_policy.Get("CustomerFirstName"));
            String _salesrepname = BA.ObjectToString(_policy.Get("SalesRepName"));
            int _policystatus = (int) BA.ObjectToNumber(_policy.Get("PolicyStatus"));
            BA.IterableList _customerdocuments = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) _policy.Get("CustomerDocuments"));
            int _documentscount = _customerdocuments.getSize();
            for (int _dindex = 0; _dindex < _documentscount; _dindex++) {
                Map _customerdocument = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (Map.MyMap) _customerdocuments.Get(_dindex));
                int _customerdocumentid = (int) BA.ObjectToNumber(_customerdocument.Get("CustomerDocumentID"));
                String _documenttype = BA.ObjectToString(_customerdocument.Get("DocumentType"));
                String _documentname = BA.ObjectToString(_customerdocument.Get("DocumentName"));
            }
            String _customeraddress = BA.ObjectToString(_policy.Get("CustomerAddress"));
        }
        return "";
    }

    public String _httpclientgetpolicies_responseerror(String _reason, int _statuscode, int _taskid) throws Exception {
        // Error handler for the policy import requests; the logged task id shows which of the up
        // to five requests failed.
        Common.LogImpl("3105709569", _reason, 0);
        Common.LogImpl("3105709570", BA.NumberToString(_statuscode), 0);
        Common.LogImpl("3105709571", BA.NumberToString(_taskid), 0);
        return "";
    }

    public String _httpclientgetpolicies_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response, int _taskid)
            throws Exception {
        // Parses the reply the same way as _httpclient1_responsesuccess, for replies to the policy
        // import requests, and also logs the task id.
        Common.LogImpl("3105775105", "ResponseSuccess", 0);
        String _result = _response.GetString("UTF8");
        Common.LogImpl("3105775108", _result, 0);
        Common.LogImpl("3105775109", BA.NumberToString(_taskid), 0);
        Common.LogImpl("3105775110", "ResponseSuccess", 0);
        JSONParser _p = new JSONParser();
        _p.Initialize(_result);
        BA.IterableList _policies = _p.NextArray();
        int _policiescount = _policies.getSize();
        for (int _index = 0; _index < _policiescount; _index++) {
            Map _policy = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _policies.Get(_index));
            String _policyno = BA.ObjectToString(_policy.Get("PolicyNo"));
            String _policyproduct = BA.ObjectToString(_policy.Get("PolicyProduct"));
            BA.IterableList _products = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) _policy.Get("Products"));
            int _productscount = _products.getSize();
            for (int _pindex = 0; _pindex < _productscount; _pindex++) {
                Map _product = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _products.Get(_pindex));
                String _description = BA.ObjectToString(_product.Get("Description"));
                double _cost = BA.ObjectToNumber(_product.Get("Cost"));
            }
            String _policydate = BA.ObjectToString(_policy.Get("PolicyDate"));
            double _policycoveramount = BA.ObjectToNumber(_policy.Get("PolicyCoverAmount"));
            String _customerlastname = BA.ObjectToString(_policy.Get("CustomerLastname"));
            String _customeridnumber = BA.ObjectToString(_policy.Get("CustomerIDNumber"));
            List _transactiondocuments = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) _policy.Get("TransactionDocuments"));
            String _customerid = BA.ObjectToString(_policy.Get("CustomerID"));
            int _salesrepid = (int) BA.ObjectToNumber(_policy.Get("SalesRepID"));
            String _customerphone = BA.ObjectToString(_policy.Get("CustomerPhone"));
            double _policypremium = BA.ObjectToNumber(_policy.Get("PolicyPremium"));
            String _customerfirstname = BA.ObjectToString(_policy.Get("CustomerFirstName"));
            String _salesrepname = BA.ObjectToString(_policy.Get("SalesRepName"));
            int _policystatus = (int) BA.ObjectToNumber(_policy.Get("PolicyStatus"));
            BA.IterableList _customerdocuments = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) _policy.Get("CustomerDocuments"));
            int _documentscount = _customerdocuments.getSize();
            for (int _dindex = 0; _dindex < _documentscount; _dindex++) {
                Map _customerdocument = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (Map.MyMap) _customerdocuments.Get(_dindex));
                int _customerdocumentid = (int) BA.ObjectToNumber(_customerdocument.Get("CustomerDocumentID"));
                String _documenttype = BA.ObjectToString(_customerdocument.Get("DocumentType"));
                String _documentname = BA.ObjectToString(_customerdocument.Get("DocumentName"));
            }
            String _customeraddress = BA.ObjectToString(_policy.Get("CustomerAddress"));
        }
        return "";
    }

    public String _httpgetcustomerdocument_responseerror(String _reason, int _statuscode, int _taskid)
            throws Exception {
        Common.LogImpl("3105840641", _reason, 0);
        Common.LogImpl("3105840642", BA.NumberToString(_statuscode), 0);
        Common.LogImpl("3105840643", BA.NumberToString(_taskid), 0);
        return "";
    }

    public String _httpgetcustomerdocument_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response, int _taskid)
            throws Exception {
        // Streams the reply body to image.jpg in the application folder, replacing any earlier
        // file. The true argument closes the file when the copy ends, and
        // ImageResponse_StreamFinish is then raised with the same task id.
        Common.LogImpl("3106037249", "ResponseSuccess", 0);
        OutputStream _out = Common.File.OpenOutput(Common.File.getDirApp(), "image.jpg", false).getObject();
        _response.GetAsynchronously(ba, "ImageResponse", _out, true, _taskid);
        return "";
    }

    public String _imageresponse_streamfinish(boolean _success, int _taskid) throws Exception {
        // Stream completion event; success and failure both return without further work.
        if (!_success) {
            return "";
        }
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        // Order matters. innerInitialize creates the BA and the field objects before the layout is
        // loaded into _pnl, so the layout's views land in those fields. Only then can the key
        // handlers be attached to _shopto, _shop, _startdate, _enddate and _theshopid. Each
        // handler name routes KeyEvent.ANY to the matching _*_event method, and _dolang translates
        // the loaded texts last.
        innerInitialize(_ba);
        _pnl.Initialize(ba, "Panel");
        _pnl.LoadLayout(ba, "frmDataChecks");
        Reflection _sf = new Reflection();
        _sf.Target = _shopto.getObject();
        _sf.AddEventHandler(ba, "Shopto", "javafx.scene.input.KeyEvent.ANY");
        _sf = new Reflection();
        _sf.Target = _shop.getObject();
        _sf.AddEventHandler(ba, "Shop", "javafx.scene.input.KeyEvent.ANY");
        _sf = new Reflection();
        _sf.Target = _startdate.getObject();
        _sf.AddEventHandler(ba, "StartDate", "javafx.scene.input.KeyEvent.ANY");
        _sf = new Reflection();
        _sf.Target = _enddate.getObject();
        _sf.AddEventHandler(ba, "EndDate", "javafx.scene.input.KeyEvent.ANY");
        // _mlist and _slist are initialized here, after _class_globals created them, so the copy
        // helpers can clear them.
        _mlist.Initialize();
        _slist.Initialize();
        _sf = new Reflection();
        _sf.Target = _theshopid.getObject();
        _sf.AddEventHandler(ba, "theshopid", "javafx.scene.input.KeyEvent.ANY");
        _dolang();
        return "";
    }

    public String _pnl_resize(double _past, double _panb) throws Exception {
        // Keeps _pnlmain the same size as the panel. callSub reaches this when the panel raises
        // its resize event.
        _pnlmain.SetSize(_past, _panb);
        return "";
    }

    public String _refreshdata() throws Exception {
        return "";
    }

    public String _resultaaa(Map _result) throws Exception {
        // Unwraps four nested maps from a parsed reply, accountValidateResponse,
        // accountValidateResult, report and accountDetailResult, and returns empty text.
        Map _xmlmaper = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (Map.MyMap) _result.Get("accountValidateResponse"));
        Map _accountdetail = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (Map.MyMap) _xmlmaper.Get("accountValidateResult"));
        Map _report = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _accountdetail.Get("report"));
        Map _accountdetailresult = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (Map.MyMap) _report.Get("accountDetailResult"));
        return "";
    }

    public Common.ResumableSubWrapper _runsmscheckcallfunctionstatus() throws Exception {
        // Starts the SMS status state machine and returns its wrapper so a caller can wait on it.
        // The sub's result is "False" after an unsuccessful job or an unreadable reply, and null
        // when it ends normally.
        ResumableSub_runsmscheckcallFunctionstatus rsub = new ResumableSub_runsmscheckcallFunctionstatus(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Takes the current user's start and end dates and posts a status request for that period. The
     * raw reply is saved to result.txt under the download folder, parsed as XML, and each Table
     * element updates clcustomercoms.status. Rows are matched by id when the element's unique
     * value starts with the client code held in _main. If reading unique or the update by id
     * throws, the row is matched by its message text instead.
     */
    public static class ResumableSub_runsmscheckcallFunctionstatus extends BA.ResumableSub {
        frmdatachecks parent;

        public ResumableSub_runsmscheckcallFunctionstatus(frmdatachecks parent) {
            this.parent = parent;
        }

        jstringfunctions _js = null;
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
        BA.IterableList group24;
        int index24;
        int groupLen24;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _js = new jstringfunctions();
                                _rs = new SQL.ResultSetWrapper();
                                // DATE_FORMAT turns both dates into day/month/year text, the form
                                // that is placed in the request body.
                                _rs = parent._main._sqdb.ExecQuery("select DATE_FORMAT(startdate,'%d/%m/%Y') AS sdate ,DATE_FORMAT(enddate,'%d/%m/%Y') AS edate from clusers where id="
                                        + BA.NumberToString(parent._main._csuserid));
                                continue;
                            case 1:
                                state = 42;
                                if (_rs.NextRow()) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                // Form-encoded body with user, password, start date and end date.
                                // SmartStringFormatter with an empty format just turns each value
                                // into text.
                                _xml = "user=" + Common.SmartStringFormatter("", parent._main._smsuser) + "&password="
                                        + Common.SmartStringFormatter("", parent._main._smspwd) + "&startdate="
                                        + Common.SmartStringFormatter("", _rs.GetString("sdate")) + "&enddate="
                                        + Common.SmartStringFormatter("", _rs.GetString("edate"));
                                _url = "https://www.budgetmessaging.com/smsstatus.ashx";
                                _lst = new List();
                                _lst.Initialize();
                                _j = new httpjob();
                                // The job's target is this form. WaitFor on jobdone at state 6
                                // receives the job back at state 43.
                                _j._initialize(ba, "testjob", parent);
                                _j._poststring(_url, _xml);
                                continue;
                            case 4:
                                state = 41;
                                catchState = 40;
                                state = 6;
                                continue;
                            case 6:
                                state = 7;
                                catchState = 40;
                                Common.WaitFor("jobdone", ba, this, _j);
                                state = 43;
                                return;
                            case 7:
                                state = 38;
                                if (_j._success) {
                                    state = 9;
                                    continue;
                                }
                                state = 37;
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 35;
                                catchState = 34;
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                catchState = 34;
                                // The raw reply is written before parsing, so the file exists even
                                // when parsing fails and leads to state 34.
                                Common.File.WriteString(Common.File.getDirApp() + parent._downloadfolder, "result.txt",
                                        _j._getstring());
                                _x2m = new xml2map();
                                _x2m._initialize(ba);
                                _root = new Map();
                                _root = _x2m._parse(_j._getstring());
                                _table = new Map();
                                _table = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (Map.MyMap) _root.Get("NewDataSet"));
                                _st = new jstringfunctions();
                                _st._initialize(ba);
                                _refid = 0L;
                                continue;
                            case 13:
                                state = 32;
                                _book = new Map();
                                // Every Table element under NewDataSet is visited by index through
                                // states 44, 15 and 45.
                                group24 = _x2m._getelements(_table, "Table");
                                index24 = 0;
                                groupLen24 = group24.getSize();
                                state = 44;
                                continue;
                            case 15:
                                state = 16;
                                _status = BA.ObjectToString(_book.Get("Status"));
                                continue;
                            case 16:
                                state = 31;
                                catchState = 24;
                                state = 18;
                                continue;
                            case 18:
                                state = 19;
                                catchState = 24;
                                _unique = BA.ObjectToString(_book.Get("unique"));
                                continue;
                            case 19:
                                state = 22;
                                // Example: a unique value of 14 characters whose first 10 match
                                // the client code gives a length of 4 for the id part, read from
                                // position 11 and parsed as a number for the update by id.
                                if (_st._left(_unique, 10L).equals(parent._main._csroyalfinclientcode)) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                {
                                    state = 22;
                                    _refid = (long) Double.parseDouble(_st._mid(_unique, 11,
                                            (int) (_st._len(_unique) - 10L)));
                                    List _statusargs = new List();
                                    _statusargs.Initialize();
                                    _statusargs.Add(_status);
                                    _statusargs.Add(_refid);
                                    parent._main._sqdb.ExecNonQuery2("update clcustomercoms set status=? where id=?",
                                            _statusargs);
                                    continue;
                                }
                            case 22:
                                state = 31;
                                continue;
                            case 24:
                                state = 25;
                                catchState = 34;
                                continue;
                            case 25:
                                state = 30;
                                catchState = 29;
                                state = 27;
                                continue;
                            case 27:
                                state = 30;
                                catchState = 29;
                                _lst.Clear();
                                _lst.Add(_status);
                                _lst.Add(_book.Get("message"));
                                // Fallback when reading or using unique throws: rows whose
                                // SendMessage equals the element's message get the status. A
                                // failure here is logged at state 29, and state 30 then logs
                                // LastException on both paths.
                                parent._main._sqdb.ExecNonQuery2("update clcustomercoms set status=? where SendMessage=?",
                                        _lst);
                                continue;
                            case 29:
                                state = 30;
                                catchState = 34;
                                Common.LogImpl("3105381938", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 30:
                                state = 31;
                                catchState = 34;
                                Common.LogImpl("3105381940", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 31:
                                state = 45;
                                catchState = 34;
                                continue;
                            case 32:
                                state = 35;
                                continue;
                            case 34:
                                state = 35;
                                catchState = 40;
                                // File or parse failure: the job is released and the sub ends with
                                // "False" without reading any further user rows.
                                _j._release();
                                Common.ReturnFromResumableSub(this, "False");
                                return;
                            case 35:
                                state = 38;
                                catchState = 40;
                                continue;
                            case 37:
                                state = 38;
                                // Unsuccessful job: it is released and "False" is returned at
                                // once.
                                _j._release();
                                Common.ReturnFromResumableSub(this, "False");
                                return;
                            case 38:
                                state = 41;
                                // Normal path: the job is released and state 41 reads the user
                                // cursor again. When the cursor has no more rows, state 42 ends
                                // the sub with null.
                                _j._release();
                                continue;
                            case 40:
                                state = 41;
                                catchState = 0;
                                Common.LogImpl("3105381951", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 41:
                                state = 1;
                                catchState = 0;
                                continue;
                            case 42:
                                state = -1;
                                continue;
                            case 43:
                                state = 7;
                                _j = (httpjob) result[0];
                                continue;
                            case 44:
                                state = 32;
                                if (index24 < groupLen24) {
                                    state = 15;
                                    _book = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) group24.Get(index24));
                                }
                                continue;
                            case 45:
                                state = 44;
                                index24++;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public void _jobdone(httpjob _j) throws Exception {
    }

    public String _runsmschecks() throws Exception {
        // Synchronous counterpart to the status state machine. For each row the query returns, it
        // hands the current user's formatted start and end dates to _main._sms._getresultsrange.
        jstringfunctions _js = new jstringfunctions();
        SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
        _rs = _main._sqdb.ExecQuery("select DATE_FORMAT(startdate,'%d/%m/%Y') AS sdate ,DATE_FORMAT(enddate,'%d/%m/%Y') AS edate from clusers where id="
                + BA.NumberToString(_main._csuserid));
        while (_rs.NextRow()) {
            _main._sms._getresultsrange(_rs.GetString("sdate"), _rs.GetString("edate"));
        }
        return "";
    }

    public String _shop_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception {
        // Key handler for the Shop field. A released BACK_QUOTE key opens the shop lookup. A
        // chosen id sets the field to the shop code, initializes _masternode from the shop's
        // fastlink value and sets _shopid. An empty selection does nothing, and errors are logged.
        try {
            Reflection _sf = new Reflection();
            _sf.Target = _ev.getObject();
            String _chr = BA.ObjectToString(_sf.RunMethod("getCharacter"));
            String _codeval = BA.ObjectToString(_sf.RunMethod("getCode"));
            String _str = BA.ObjectToString(_sf.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(_sf.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    // CONTROL is position 0 and has no case, so only BACK_QUOTE at position 1
                    // opens the lookup.
                    switch (BA.switchObjectToInt(_codeval, "CONTROL", "BACK_QUOTE")) {
                        case 1:
                            {
                                frmlookup _lookup = new frmlookup();
                                List _lst = new List();
                                _lst.Initialize();
                                _lst.Add("Description");
                                List _cols = new List();
                                _cols.Initialize();
                                _cols.Add(0);
                                _cols.Add(250);
                                // The lookup lists id and Code from clshops. The check below
                                // treats empty text as no choice and any other text as the chosen
                                // id.
                                _lookup._initialize(ba, _main._mainform, "Server", "SELECT id,Code FROM clshops", _lst,
                                        "Code", 2L, 0L, "", false, _cols, "non", false);
                                String _dta = _lookup._show();
                                if (!_dta.equals("")) {
                                    _shop.setText(_main._sqdb.ExecQuerySingleResult("select Code from clshops where id="
                                            + _dta));
                                    _masterip = _main._sqdb.ExecQuerySingleResult("select fastlink from clshops where id="
                                            + _dta);
                                    _masternode._initialize(ba, _masterip, 0L);
                                    // _shopid changes only after the master node has been
                                    // initialized, so a failure there leaves the previous shop id
                                    // in place.
                                    _shopid = (long) Double.parseDouble(_dta);
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3103088166", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _shopto_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception {
        // Same lookup as _shop_event, but it sets the Shopto field and initializes _slavenode from
        // the chosen shop's fastlink. _shopid is not changed.
        try {
            Reflection _sf = new Reflection();
            _sf.Target = _ev.getObject();
            String _chr = BA.ObjectToString(_sf.RunMethod("getCharacter"));
            String _codeval = BA.ObjectToString(_sf.RunMethod("getCode"));
            String _str = BA.ObjectToString(_sf.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(_sf.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(_codeval, "CONTROL", "BACK_QUOTE")) {
                        case 1:
                            {
                                frmlookup _lookup = new frmlookup();
                                List _lst = new List();
                                _lst.Initialize();
                                _lst.Add("Description");
                                List _cols = new List();
                                _cols.Initialize();
                                _cols.Add(0);
                                _cols.Add(250);
                                _lookup._initialize(ba, _main._mainform, "Server", "SELECT id,Code FROM clshops", _lst,
                                        "Code", 2L, 0L, "", false, _cols, "non", false);
                                String _dta = _lookup._show();
                                if (!_dta.equals("")) {
                                    _shopto.setText(_main._sqdb.ExecQuerySingleResult("select Code from clshops where id="
                                            + _dta));
                                    _slaveip = _main._sqdb.ExecQuerySingleResult("select fastlink from clshops where id="
                                            + _dta);
                                    _slavenode._initialize(ba, _slaveip, 0L);
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3103153701", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _startdate_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception {
        // Same as _enddate_event, but for the start date, which is saved as StartDate on the
        // user's clusers row and in _main._csuserstartdate.
        try {
            Reflection _sf = new Reflection();
            _sf.Target = _ev.getObject();
            String _chr = BA.ObjectToString(_sf.RunMethod("getCharacter"));
            String _codeval = BA.ObjectToString(_sf.RunMethod("getCode"));
            String _str = BA.ObjectToString(_sf.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(_sf.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    BA.switchObjectToInt(_codeval);
                    break;
                case 1:
                    switch (BA.switchObjectToInt(_codeval, "BACK_QUOTE")) {
                        case 0:
                            {
                                _functions._selectdate(_startdate);
                                _startdate.setText(_functions._onlydate(_startdate.getText()));
                                _main._csuserstartdate = _startdate.getText();
                                Map _m = new Map();
                                _m.Initialize();
                                _m.Put("StartDate", _startdate.getText());
                                Map _m1 = new Map();
                                _m1.Initialize();
                                _m1.Put("id", _main._csuserid);
                                _dbutils._updaterecord2("clusers", _m, _m1);
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3102957089", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _theshopid_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception {
        // Same lookup as _shop_event, but it reads the shop's offset into _theoffset for
        // _transferablobs and sets _shopid, without touching either node.
        try {
            Reflection _sf = new Reflection();
            _sf.Target = _ev.getObject();
            String _chr = BA.ObjectToString(_sf.RunMethod("getCharacter"));
            String _codeval = BA.ObjectToString(_sf.RunMethod("getCode"));
            String _str = BA.ObjectToString(_sf.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(_sf.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(_codeval, "CONTROL", "BACK_QUOTE")) {
                        case 1:
                            {
                                frmlookup _lookup = new frmlookup();
                                List _lst = new List();
                                _lst.Initialize();
                                _lst.Add("Description");
                                List _cols = new List();
                                _cols.Initialize();
                                _cols.Add(0);
                                _cols.Add(250);
                                _lookup._initialize(ba, _main._mainform, "Server", "SELECT id,Code FROM clshops", _lst,
                                        "Code", 2L, 0L, "", false, _cols, "non", false);
                                String _dta = _lookup._show();
                                if (!_dta.equals("")) {
                                    _theshopid.setText(_main._sqdb.ExecQuerySingleResult("select Code from clshops where id="
                                            + _dta));
                                    _theoffset = _main._sqdb.ExecQuerySingleResult("select offset from clshops where id="
                                            + _dta);
                                    _shopid = (long) Double.parseDouble(_dta);
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3103219235", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // Re-inserts each master row whose id ends in the shop offset as a new row, then deletes the original.
    public String _transferablobs(String _ptable, String _columnname) throws Exception {
        // With _columnname "None", the newest 1000 master ids are scanned; otherwise the ids whose
        // _columnname lies between the start and end date texts. Example: offset "45" selects id
        // 12345 but not 12346. The copy is an INSERT ... SELECT on the master itself, and the
        // delete follows only after the insert has run.
        jstringfunctions _js = new jstringfunctions();
        _js._initialize(ba);
        Map _adat = new Map();
        _adat.Initialize();
        Common.LogImpl("3103874566", "Doing " + _ptable, 0);
        _mlist.Clear();
        _slist.Clear();
        List _args = new List();
        _args.Initialize();
        _args.Add(_startdate.getText());
        _args.Add(_enddate.getText());
        if (!_columnname.equals("None")) {
            _mcurmaster = _masternode._connection.ExecQuery2("select id from " + _ptable + " where " + _columnname
                    + " between ? and ?  order by id ", _args);
        } else {
            _mcurmaster = _masternode._connection.ExecQuery("select id from " + _ptable + "  order by id desc limit 1000 ");
        }
        while (_mcurmaster.NextRow()) {
            if (_js._right(_mcurmaster.GetString("id"), 2L).equals(_theoffset)) {
                _adat.Clear();
                _cur = _masternode._connection.ExecQuery("select * from " + _ptable + " where  id="
                        + _mcurmaster.GetString("id"));
                long _tid = (long) Double.parseDouble(_mcurmaster.GetString("id"));
                if (_cur.NextRow()) {
                    String _fields = "insert into " + _ptable + " (";
                    String _fields2 = ") select ";
                    // Column 1 starts both column lists and columns 2 onward are added after
                    // commas, so the row's first column (index 0) is not copied.
                    _fields = _fields + _cur.GetColumnName(1);
                    _fields2 = _fields2 + _cur.GetColumnName(1);
                    int _limit = _cur.getColumnCount() - 1;
                    for (int _i = 2; _i <= _limit; _i++) {
                        _fields = _fields + "," + _cur.GetColumnName(_i);
                        _fields2 = _fields2 + "," + _cur.GetColumnName(_i);
                    }
                    _fields2 = _fields2 + " from " + _ptable + " where id=?";
                    _fields = _fields + _fields2;
                    Common.LogImpl("3103874600", _fields, 0);
                    // _args is cleared and reused for the single id parameter. The range cursor
                    // has already run, so changing the list does not affect it.
                    _args.Clear();
                    _args.Add(_mcurmaster.GetString("id"));
                    _masternode._connection.ExecNonQuery2(_fields, _args);
                    _masternode._connection.ExecNonQuery2("Delete from " + _ptable + " where id=?", _args);
                }
            }
        }
        return "";
    }

    public String _updatepeoplecovered(long _mpsub, String _inceptiondate) throws Exception {
        // Rebuilds tblpolicysubcovers for one sub-policy inside one transaction. Existing covers
        // are deleted, then covers are copied from clpolicytypescovers for the sub-policy's
        // policyID. Each cover's EffectiveDate is the inception date plus its waitingperiodmonth
        // months. Stage "2" takes every cover of the policy type, and any other stage takes only
        // the covers of that stage. If the sub-policy row is missing, nothing happens.
        _cur = new SQL.ResultSetWrapper();
        _cur = _main._sqdb.ExecQuery("select * from tblpolicysub where id=" + BA.NumberToString(_mpsub));
        if (_cur.NextRow()) {
            _main._sqdb.BeginTransaction();
            _main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid="
                    + BA.NumberToString(_mpsub));
            switch (BA.switchObjectToInt(_cur.GetString("Stage"), BA.NumberToString(2))) {
                case 0:
                    {
                        List _lst = new List();
                        _lst.Initialize();
                        _lst.Add(_mpsub);
                        _lst.Add(_inceptiondate);
                        _lst.Add(_cur.GetString("policyID"));
                        try {
                            try {
                                // On failure the same insert is tried once more, and a second
                                // failure is logged and the delete above is rolled back.
                                _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.CoverAmount,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.stage,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.AccidentalCover,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.MinAge,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.MaxAge,\n\t\t\t\t\t\t\t\t    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.RiderCover,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.waitingperiodmonth\n\t\t\t\t\t\t\t\t  FROM clpolicytypescovers\n\t\t\t\t\t\t\t\t  WHERE clpolicytypescovers.policyid = ?",
                                        _lst);
                                // break leaves the switch, so a successful first branch goes on to
                                // TransactionSuccessful without running the default branch.
                                break;
                            } catch (Exception e) {
                                ba.setLastException(e);
                                _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, RiderCover, waitingperiodmonth)\n\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t    clpolicytypescovers.CoverAmount,\n\t\t\t\t\t\t\t    clpolicytypescovers.stage,\n\t\t\t\t\t\t\t    clpolicytypescovers.AccidentalCover,\n\t\t\t\t\t\t\t    clpolicytypescovers.MinAge,\n\t\t\t\t\t\t\t    clpolicytypescovers.MaxAge,\n\t\t\t\t\t\t\t    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n\t\t\t\t\t\t\t    clpolicytypescovers.RiderCover,\n\t\t\t\t\t\t\t    clpolicytypescovers.waitingperiodmonth\n\t\t\t\t\t\t\t  FROM clpolicytypescovers\n\t\t\t\t\t\t\t  WHERE clpolicytypescovers.policyid = ?",
                                        _lst);
                                break;
                            }
                        } catch (Exception e) {
                            ba.setLastException(e);
                            Common.LogImpl("3104595547", BA.ObjectToString(Common.LastException(ba)), 0);
                            // Both inserts failed: the delete is rolled back, so the old covers
                            // remain, and no commit is made.
                            _main._sqdb.Rollback();
                            return "";
                        }
                    }
                default:
                    {
                        List _lst = new List();
                        _lst.Initialize();
                        _lst.Add(_mpsub);
                        _lst.Add(_inceptiondate);
                        _lst.Add(_cur.GetString("policyID"));
                        // The fourth parameter limits the copied covers to the sub-policy's own
                        // stage.
                        _lst.Add(_cur.GetString("Stage"));
                        try {
                            try {
                                _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.CoverAmount,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.stage,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.AccidentalCover,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.MinAge,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.MaxAge,\n\t\t\t\t\t\t\t\t    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.waitingperiodmonth,\n\t\t\t\t\t\t\t\t    clpolicytypescovers.RiderCover\n\t\t\t\t\t\t\t\t  FROM clpolicytypescovers\n\t\t\t\t\t\t\t\t  WHERE clpolicytypescovers.policyid = ?\n\t\t\t\t\t\t\t\t  AND clpolicytypescovers.stage = ?",
                                        _lst);
                                break;
                            } catch (Exception e) {
                                ba.setLastException(e);
                                _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate, waitingperiodmonth, RiderCover)\n\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t    clpolicytypescovers.CoverAmount,\n\t\t\t\t\t\t\t    clpolicytypescovers.stage,\n\t\t\t\t\t\t\t    clpolicytypescovers.AccidentalCover,\n\t\t\t\t\t\t\t    clpolicytypescovers.MinAge,\n\t\t\t\t\t\t\t    clpolicytypescovers.MaxAge,\n\t\t\t\t\t\t\t    DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1,\n\t\t\t\t\t\t\t    clpolicytypescovers.waitingperiodmonth,\n\t\t\t\t\t\t\t    clpolicytypescovers.RiderCover\n\t\t\t\t\t\t\t  FROM clpolicytypescovers\n\t\t\t\t\t\t\t  WHERE clpolicytypescovers.policyid = ?\n\t\t\t\t\t\t\t  AND clpolicytypescovers.stage = ?",
                                        _lst);
                                break;
                            }
                        } catch (Exception e) {
                            ba.setLastException(e);
                            Common.LogImpl("3104595592", BA.ObjectToString(Common.LastException(ba)), 0);
                            _main._sqdb.Rollback();
                            return "";
                        }
                    }
            }
            // Commits the delete and the new covers together.
            _main._sqdb.TransactionSuccessful();
        }
        return "";
    }

    /**
     * Direct dispatch handles only the PNL_RESIZE event. Every other name returns SubNotFound,
     * which leaves the name to be found through the sub table loaded in innerInitialize.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
            return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
        }
        return BA.SubDelegator.SubNotFound;
    }
}
