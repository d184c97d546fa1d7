package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.jstringfunctions;

/**
 * Form that lists customer policies by QC status, exports one customer's records to a separate
 * SQLite file, checks the ID number's check digit and requests a strike date analysis for the ID
 * number.
 */
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Current customer's id. It is the key for every export query and is passed to the due
     * diligence form.
     */
    public long _csidcode = 0L;
    /**
     * Last filter choice from the filter lookup: "Both" or the chosen QC status.
     */
    public String _startfilter = "";
    public String _thequery = "";
    /**
     * Result set of the last list query, read by _refreshdata.
     */
    public SQL.ResultSetWrapper _maincur = null;
    public TextInputControlWrapper.TextFieldWrapper _code = null;
    public TextInputControlWrapper.TextFieldWrapper _firstname = null;
    public TextInputControlWrapper.TextFieldWrapper _surname = null;
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public ButtonWrapper _btnfilter = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;

    public String _btnall_click() throws Exception {
        // Same query as the "Both" filter: Urgent or Approved policies, newest policy first.
        _thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.CurrentStatus FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus LIKE 'Urgent' OR clcustomerpolicies.QCStatus LIKE 'Approved' ORDER BY clcustomerpolicies.id DESC";
        _maincur = _main._sqdb.ExecQuery(_thequery);
        _refreshdata();
        return "";
    }

    /**
     * Opens the due diligence form prefilled with the ID number and names from the text fields,
     * then reloads the due diligence lines.
     */
    public String _btncreateduediligence_click() throws Exception {
        frmduediligence _frm = null;
        anywheresoftware.b4a.objects.collections.Map _datainfo = null;
        _frm = new frmduediligence();
        _datainfo = new anywheresoftware.b4a.objects.collections.Map();
        _datainfo.Initialize();
        _datainfo.Put((Object)("IDNumber"),(Object)(_idnumber.getText()));
        _datainfo.Put((Object)("FirstName"),(Object)(_firstname.getText()));
        _datainfo.Put((Object)("Surname"),(Object)(_surname.getText()));
        _frm._initialize(ba,_main._mainform,_csidcode,_datainfo);
        _frm._show();
        _poplinesduediligence();
        return "";
    }

    /**
     * Writes the current customer and the records linked to it into a SQLite file in the
     * import/export folder, named from code, first name and surname.
     */
    public String _btnexportpolicies_action() throws Exception {
        String _suggestedcommonfilename = "";
        anywheresoftware.b4a.objects.collections.List _listofitems = null;
        SQL.ResultSetWrapper _curtables = null;
        SQL.ResultSetWrapper _curnewdb = null;
        SQL.ResultSetWrapper _cur = null;
        SQL.ResultSetWrapper _curlinked = null;
        String _thetable = "";
        anywheresoftware.b4a.objects.collections.Map _tmpmap = null;
        int _x = 0;
        // Characters that cannot appear in a file name are handled first, since the text becomes
        // the file name.
        _suggestedcommonfilename = _functions._checklegalcaracters(_code.getText()+"_"+_firstname.getText()+"_"+_surname.getText());
        // The open export database is closed before the folder changes, so _checkcollection opens
        // the new file in the new location.
        _dbutilssqlite._csclosedata();
        _dbutilssqlite._datalocation = _main._csimportexportfolder;
        _dbutilssqlite._checkcollection(_suggestedcommonfilename+".db","Policies");
        _listofitems = new anywheresoftware.b4a.objects.collections.List();
        _curtables = new SQL.ResultSetWrapper();
        _curnewdb = new SQL.ResultSetWrapper();
        _listofitems.Initialize();
        // These two tables get no case of their own; they are filled per policy inside the
        // clcustomerpolicies case, so they are emptied once up front.
        _dbutilssqlite._execnonquery("Delete from tblpoliciessales where id>0");
        _dbutilssqlite._execnonquery("Delete from clcustomerpolfiles where id>0");
        // The table list comes from the export file itself, so only tables that exist there are
        // copied.
        _curnewdb = _dbutilssqlite._execquery("SELECT name FROM sqlite_master WHERE type='table';");
        // Copy the current customer's rows of every known table into the export database
        while (_curnewdb.NextRow()) {
            // A new map per table. Each row below reinitializes it, so columns never carry over
            // from the previous row.
            _tmpmap = new anywheresoftware.b4a.objects.collections.Map();
            _thetable = _curnewdb.GetString("name");
            anywheresoftware.b4a.keywords.Common.LogImpl("3217710610",_thetable,0);
            // Each known table is matched to its column that links to the customer; tblversion and
            // sqlite_sequence are left untouched.
            switch (BA.switchObjectToInt(_thetable,"tblversion","sqlite_sequence","clcustomers","clcustomerdebitorders","clcustomerfiles","clcustomernotes","clcustomerpolicies")) {
                case 0: {
                    break; }
                case 1: {
                    break; }
                case 2: {
                    _listofitems.Clear();
                    _listofitems.Add((Object)(_csidcode));
                    _cur = _main._sqdb.ExecQuery2("select * from "+_thetable+" where id=?",_listofitems);
                    // Existing rows in the export table are deleted before inserting, so a
                    // repeated export replaces rather than appends.
                    _dbutilssqlite._execnonquery("Delete from "+_thetable+" where id>0");
                    while (_cur.NextRow()) {
                        _tmpmap.Initialize();
                        {
                            final int step31 = 1;
                            final int limit31 = (int) (_cur.getColumnCount()-1);
                            for (_x = (int) (0) ; (step31 > 0 && _x <= limit31) || (step31 < 0 && _x >= limit31); _x = ((int)(0 + _x + step31))) {
                                // Every column is copied by name as a string value.
                                _tmpmap.Put((Object)(_cur.GetColumnName(_x)),(Object)(_cur.GetString2(_x)));
                            }
                        };
                        _dbutilssqlite._insertsingle(_thetable,_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                    }
                    break; }
                case 3: {
                    _listofitems.Clear();
                    _listofitems.Add((Object)(_csidcode));
                    // Debit orders are linked by customerID.
                    _cur = _main._sqdb.ExecQuery2("select * from "+_thetable+" where customerID=?",_listofitems);
                    _dbutilssqlite._execnonquery("Delete from "+_thetable+" where id>0");
                    while (_cur.NextRow()) {
                        _tmpmap.Initialize();
                        {
                            final int step50 = 1;
                            final int limit50 = (int) (_cur.getColumnCount()-1);
                            for (_x = (int) (0) ; (step50 > 0 && _x <= limit50) || (step50 < 0 && _x >= limit50); _x = ((int)(0 + _x + step50))) {
                                _tmpmap.Put((Object)(_cur.GetColumnName(_x)),(Object)(_cur.GetString2(_x)));
                            }
                        };
                        _dbutilssqlite._insertsingle(_thetable,_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                    }
                    break; }
                case 4: {
                    _listofitems.Clear();
                    _listofitems.Add((Object)(_csidcode));
                    // Customer files are linked by mainid.
                    _cur = _main._sqdb.ExecQuery2("select * from "+_thetable+" where mainid=?",_listofitems);
                    _dbutilssqlite._execnonquery("Delete from "+_thetable+" where id>0");
                    while (_cur.NextRow()) {
                        _tmpmap.Initialize();
                        {
                            final int step68 = 1;
                            final int limit68 = (int) (_cur.getColumnCount()-1);
                            for (_x = (int) (0) ; (step68 > 0 && _x <= limit68) || (step68 < 0 && _x >= limit68); _x = ((int)(0 + _x + step68))) {
                                _tmpmap.Put((Object)(_cur.GetColumnName(_x)),(Object)(_cur.GetString2(_x)));
                            }
                        };
                        _dbutilssqlite._insertsingle(_thetable,_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                    }
                    break; }
                case 5: {
                    _listofitems.Clear();
                    _listofitems.Add((Object)(_csidcode));
                    // Notes are linked by accountid.
                    _cur = _main._sqdb.ExecQuery2("select * from "+_thetable+" where accountid=?",_listofitems);
                    _dbutilssqlite._execnonquery("Delete from "+_thetable+" where id>0");
                    while (_cur.NextRow()) {
                        _tmpmap.Initialize();
                        {
                            final int step86 = 1;
                            final int limit86 = (int) (_cur.getColumnCount()-1);
                            for (_x = (int) (0) ; (step86 > 0 && _x <= limit86) || (step86 < 0 && _x >= limit86); _x = ((int)(0 + _x + step86))) {
                                _tmpmap.Put((Object)(_cur.GetColumnName(_x)),(Object)(_cur.GetString2(_x)));
                            }
                        };
                        _dbutilssqlite._insertsingle(_thetable,_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                    }
                    break; }
                case 6: {
                    _listofitems.Clear();
                    _listofitems.Add((Object)(_csidcode));
                    // Policies are linked by customerID.
                    _cur = _main._sqdb.ExecQuery2("select * from "+_thetable+" where customerID=?",_listofitems);
                    _dbutilssqlite._execnonquery("Delete from "+_thetable+" where id>0");
                    while (_cur.NextRow()) {
                        _tmpmap.Initialize();
                        {
                            final int step104 = 1;
                            final int limit104 = (int) (_cur.getColumnCount()-1);
                            for (_x = (int) (0) ; (step104 > 0 && _x <= limit104) || (step104 < 0 && _x >= limit104); _x = ((int)(0 + _x + step104))) {
                                _tmpmap.Put((Object)(_cur.GetColumnName(_x)),(Object)(_cur.GetString2(_x)));
                            }
                        };
                        _dbutilssqlite._insertsingle(_thetable,_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                        // Also export the policy's files, sale, members and sub records
                        _curlinked = new SQL.ResultSetWrapper();
                        // Reusing the parameter list is safe here because _cur has already run. It
                        // now holds the policy row's id.
                        _listofitems.Clear();
                        _listofitems.Add((Object)(_cur.GetString("id")));
                        _curlinked = _main._sqdb.ExecQuery2("select * from clcustomerpolfiles where mainid=?",_listofitems);
                        while (_curlinked.NextRow()) {
                            _tmpmap.Initialize();
                            {
                                final int step113 = 1;
                                final int limit113 = (int) (_curlinked.getColumnCount()-1);
                                for (_x = (int) (0) ; (step113 > 0 && _x <= limit113) || (step113 < 0 && _x >= limit113); _x = ((int)(0 + _x + step113))) {
                                    _tmpmap.Put((Object)(_curlinked.GetColumnName(_x)),(Object)(_curlinked.GetString2(_x)));
                                }
                            };
                            _dbutilssqlite._insertsingle("clcustomerpolfiles",_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                        }
                        _listofitems.Clear();
                        // The list now holds policyID. The sales query matches it against
                        // tblpoliciessales.id.
                        _listofitems.Add((Object)(_cur.GetString("policyID")));
                        _curlinked = _main._sqdb.ExecQuery2("select * from tblpoliciessales where id=?",_listofitems);
                        while (_curlinked.NextRow()) {
                            _tmpmap.Initialize();
                            {
                                final int step122 = 1;
                                final int limit122 = (int) (_curlinked.getColumnCount()-1);
                                for (_x = (int) (0) ; (step122 > 0 && _x <= limit122) || (step122 < 0 && _x >= limit122); _x = ((int)(0 + _x + step122))) {
                                    _tmpmap.Put((Object)(_curlinked.GetColumnName(_x)),(Object)(_curlinked.GetString2(_x)));
                                }
                            };
                            _dbutilssqlite._insertsingle("tblpoliciessales",_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                        }
                        // Members and sub records reuse the policyID still in the list, so nothing
                        // may clear it between these queries.
                        _curlinked = _main._sqdb.ExecQuery2("select * from tblpolicymembers where MasterPolicyID=?",_listofitems);
                        while (_curlinked.NextRow()) {
                            _tmpmap.Initialize();
                            {
                                final int step131 = 1;
                                final int limit131 = (int) (_curlinked.getColumnCount()-1);
                                for (_x = (int) (0) ; (step131 > 0 && _x <= limit131) || (step131 < 0 && _x >= limit131); _x = ((int)(0 + _x + step131))) {
                                    _tmpmap.Put((Object)(_curlinked.GetColumnName(_x)),(Object)(_curlinked.GetString2(_x)));
                                }
                            };
                            _dbutilssqlite._insertsingle("tblpolicymembers",_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                        }
                        _curlinked = _main._sqdb.ExecQuery2("select * from tblpolicysub where MasterPolicyID=?",_listofitems);
                        while (_curlinked.NextRow()) {
                            _tmpmap.Initialize();
                            {
                                final int step140 = 1;
                                final int limit140 = (int) (_curlinked.getColumnCount()-1);
                                for (_x = (int) (0) ; (step140 > 0 && _x <= limit140) || (step140 < 0 && _x >= limit140); _x = ((int)(0 + _x + step140))) {
                                    _tmpmap.Put((Object)(_curlinked.GetColumnName(_x)),(Object)(_curlinked.GetString2(_x)));
                                }
                            };
                            _dbutilssqlite._insertsingle("tblpolicysub",_tmpmap,anywheresoftware.b4a.keywords.Common.True);
                        }
                    }
                    break; }
                default: {
                    // Any other table in the export file is left as is and only logged.
                    anywheresoftware.b4a.keywords.Common.LogImpl("3217710755","Found one that did not export "+_thetable,0);
                    break; }
            }
        }
        _dbutilssqlite._csclosedata();
        return "";
    }

    /**
     * Lets the user pick Urgent, Requested or Both, then reloads the list and shows the choice on
     * the filter button.
     */
    public String _btnfilter_click() throws Exception {
        anywheresoftware.b4a.objects.collections.List _q = null;
        frmquicklookup _frm1 = null;
        String _ql = "";
        _q = new anywheresoftware.b4a.objects.collections.List();
        _q.Initialize();
        _q.Add((Object)("Urgent"));
        _q.Add((Object)("Requested"));
        _q.Add((Object)("Both"));
        _frm1 = new frmquicklookup();
        _frm1._initialize(ba,_main._mainform,"Filter QC status by",_q);
        _ql = _frm1._show();
        if ((_ql).equals("Both")) {
            // "Both" lists Urgent or Approved policies, newest first, and resets the button
            // caption.
            _thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.CurrentStatus FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus LIKE 'Urgent' OR clcustomerpolicies.QCStatus LIKE 'Approved' ORDER BY clcustomerpolicies.id DESC";
            _btnfilter.setText("Filter");
            _startfilter = "Both";
        }
        else {
            // A single status is matched with LIKE and sorted oldest first.
            _thequery = "SELECT clcustomers.id, clcustomers.IDNumber, clcustomerpolicies.CurrentStatus FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.QCStatus LIKE '"+_ql+"' ORDER BY clcustomerpolicies.id";
            _btnfilter.setText("Filtered: "+_ql);
            _startfilter = _ql;
        }
        _maincur = _main._sqdb.ExecQuery(_thequery);
        _refreshdata();
        return "";
    }

    /**
     * Check digit test on the ID number. Digits at odd positions except position 13 are summed.
     * Digits at even positions are joined into one number, doubled, and its digits summed. The
     * units digit of the total must equal 10 minus the check digit, or both must be 0.
     */
    public String _btnidcheck_click() throws Exception {
        jstringfunctions _res = null;
        int _odd = 0;
        double _check = 0;
        int _length = 0;
        int _i = 0;
        int _digit = 0;
        String _temps = "";
        int _sum = 0;
        double _sum1 = 0;
        int _cd = 0;
        int _cd1 = 0;
        frmdialog _frm = null;
        // Validates the check digit (13th digit) of the ID number; any parse error counts as an invalid ID
        try {
            _res = new jstringfunctions();
            _res._initialize(ba);
            _odd = (int) (0);
            _check = 0;
            _length = _idnumber.getText().length();
            {
                final int step6 = 1;
                final int limit6 = _length;
                _i = (int) (1) ;
                for (;_i <= limit6 ;_i = _i + step6 ) {
                    // Positions run from 1 to the text length.
                    _digit = (int)(Double.parseDouble(_res._mid(_idnumber.getText(),_i,(int) (1))));
                    if (_i%2==0) { 
                        _temps = _temps+BA.NumberToString(_digit);
                    }
                    else if (_i==13) { 
                        _check = _digit;
                    }
                    else {
                        _odd = (int) (_odd+_digit);
                    };
                }
            };
            // Example: even digits "123456" give 246912, whose digits sum to 24.
            _temps = BA.NumberToString((int)(Double.parseDouble(_temps)*2.0));
            _sum = (int) (0);
            {
                final int step21 = 1;
                final int limit21 = _temps.length();
                _i = (int) (1) ;
                for (;_i <= limit21 ;_i = _i + step21 ) {
                    _digit = (int)(Double.parseDouble(_res._mid(_temps,_i,(int) (1))));
                    _sum = (int) (_sum+_digit);
                }
            };
            _sum1 = _odd+_sum;
            // The second character of the total is its units digit when the total has two digits.
            // Example: odd sum 19 plus 24 gives 43, so the check digit must be 7. A total of 50
            // needs a check digit of 0.
            _sum = (int)(Double.parseDouble(_res._mid(BA.NumberToString(_sum1),(int) (2),(int) (1))));
            _cd = (int) (_check);
            _cd1 = (int) (10-_sum);
            // A units digit of 0 gives 10, which cannot match a single digit, so 0 with 0 is
            // accepted as a separate case.
            if (_cd!=_cd1 && !(_cd==0 && _sum==0)) { 
                _frm = new frmdialog();
                _frm._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is not correct, please add in correct ID."),"l");
                _frm._show();
            }
            else {
                _frm = new frmdialog();
                _frm._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is correct."),"l");
                _frm._show();
            };
        } 
       catch (Exception e) {
			ba.setLastException(e);
            _frm = new frmdialog();
            _frm._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is not correct, please add in correct ID."),"l");
            _frm._show();
        }
        return "";
    }

    public String _btnimportpolicies_action() throws Exception {
        return "";
    }

    /**
     * Runs as a resumable sub so the HTTP call can wait for its result without blocking.
     */
    public void _btnnewstrikerateanalysis_action() throws Exception{
        new ResumableSub_btnNewStrikeRateAnalysis_Action(this).resume(ba, null);
    }
    /**
     * State machine: 1 checks the ID, 5 sends the request, 13 resumes with the finished job, 8
     * stores the result, 10 logs a failure, 12 ends.
     */
    public static class ResumableSub_btnNewStrikeRateAnalysis_Action extends BA.ResumableSub {
        public ResumableSub_btnNewStrikeRateAnalysis_Action(b4ja.example.frmqcstatus parent) {
            this.parent = parent;
        }
        b4ja.example.frmqcstatus parent;
        String _username = "";
        String _password = "";
        String _body = "";
        b4j.example.httpjob _j = null;
        b4j.example.httpjob _job = null;
        JSONParser _parser = null;
        anywheresoftware.b4a.objects.collections.Map _root = null;
        anywheresoftware.b4a.objects.collections.Map _strikeratesummary = null;
        String _multipleaccountanalysis = "";
        String _responseday = "";
        anywheresoftware.b4a.objects.collections.Map _values = null;
        String _datetimeformatfixed = "";

        // Posts the strike date analysis request, waits for JobDone and stores the summary
        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                return;

                case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
// A blank ID number stops with a warning and no request is sent.
if ((parent._functions._checknull(parent._idnumber.getText(),"")).equals("")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
parent._msgbox("Please select a customer first!","Warning!");
if (true) break;

case 5:
this.state = 6;
_username = "YOUR_USERNAME";
_password = "YOUR_PASSWORD";
// The credentials travel both in the JSON body and in the Basic Authorization header.
_body = ("{\n"+
" \"accessId\": \"YOUR_ACCESS_ID\",\n"+
" \"accessLvl\": \"1\",\n"+
" \"debtorId\": \""+parent._idnumber.getText()+"\",\n"+
" \"auth\": \""+parent._functions._base64encode(_username+":"+_password)+"\"\n"+
"}");
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring("https://btm.nupay.co.za/wsDebiCheck/strike_date_analysis",_body);
// Timeout of 30000 ms, which is 30 seconds.
_j._getrequest().setTimeout((int) (30000));
_j._getrequest().SetContentType("application/json");
_j._getrequest().SetHeader("Authorization","Basic "+parent._functions._base64encode(_username+":"+_password));
// Suspends until this job raises jobdone. Execution resumes in state 13 with the job as result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 13;
return;
case 13:
this.state = 6;
_job = (b4j.example.httpjob) result[0];
;
if (true) break;

case 6:
this.state = 11;
if (_job._success) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
_parser = new JSONParser();
// The parser reads the response text from _j, the same request that was waited on.
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_strikeratesummary = new anywheresoftware.b4a.objects.collections.Map();
// The summary object in the response is wrapped as a Map so its counts can be read by key.
_strikeratesummary = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_root.Get((Object)("strikeDateAnalysisSummary")))));
_multipleaccountanalysis = BA.ObjectToString(_root.Get((Object)("multipleAccountAnalysis")));
_responseday = BA.ObjectToString(_root.Get((Object)("responseDay")));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("debtorIdNumber"),_root.Get((Object)("debtorIdNumber")));
_datetimeformatfixed = BA.ObjectToString(_root.Get((Object)("dateTimeStamp")));
// The "T" between date and time in the timestamp becomes a space before storing.
_datetimeformatfixed = _datetimeformatfixed.replace("T"," ");
_values.Put((Object)("dateTimeStamp"),(Object)(_datetimeformatfixed));
_values.Put((Object)("multipleAccountAnalysis"),(Object)(_multipleaccountanalysis));
_values.Put((Object)("responseDay"),(Object)(_responseday));
_values.Put((Object)("success"),_strikeratesummary.Get((Object)("success")));
_values.Put((Object)("cancelled"),_strikeratesummary.Get((Object)("cancelled")));
_values.Put((Object)("failed"),_strikeratesummary.Get((Object)("failed")));
_values.Put((Object)("disputes"),_strikeratesummary.Get((Object)("disputes")));
_values.Put((Object)("suspended"),_strikeratesummary.Get((Object)("suspended")));
_values.Put((Object)("averageInstalmentAmount"),_strikeratesummary.Get((Object)("averageInstalmentAmount")));
// Records which logged-in user ran the analysis.
_values.Put((Object)("agentWhoRanTest"),(Object)(parent._main._csusername));
// One row per analysis is inserted, then the strike rate list is reloaded.
parent._dbutils._insertsingle("clStrikeRateAnalysis",_values,anywheresoftware.b4a.keywords.Common.True);
parent._popstrikerate();
 if (true) break;

case 10:
this.state = 11;
// A failed job is only logged; nothing is stored and the user sees no message.
anywheresoftware.b4a.keywords.Common.LogImpl("3222232627",BA.ObjectToString(_job),0);
 if (true) break;

case 11:
this.state = 12;
;
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;
            }
        }
    }
    }
    public void _jobdone(b4j.example.httpjob _j) throws Exception{
    }
    public void _btnpddcheck_action() throws Exception{
        new ResumableSub_btnPDDCheck_Action(this).resume(ba, null);
    }
}
