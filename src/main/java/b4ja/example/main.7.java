package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.jstringfunctions;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class main  extends Application {

    public static BA ba = new FxBA("b4ja.example", "b4ja.example.main", null);

    public static long _formwidth;
    public static long _formheight;
    public static Form _mainform;
    public static String _lastform;
    public static String _csusername;
    public static String _csshopname;

    public static mdlang _lt;

    public static PaneWrapper.AnchorPaneWrapper _pnlinfo;
    public static boolean _needlang;
    public static double _cslogouttime;
    public static Object _currentform;

    public static SQL _sqdb;

    public static mduclientchecks _onlineclientcheck;
    public static Timer _timeout;
    public static functions _functions;
    
    /**
     * Walks every node under _tpane and replaces the text of buttons and labels with the result of
     * _lt._dot. Panes found on the way are walked again recursively. The return value is always
     * empty.
     */
    public static String _dosublang(PaneWrapper.ConcretePaneWrapper _tpane) throws Exception {
        LabelWrapper _mylabel = new LabelWrapper();
        ButtonWrapper _mybutton = new ButtonWrapper();
        BA.IterableList _allviews = _tpane.GetAllViewsRecursive();
        for (int _index = 0;_index < _allviews.getSize();_index++) {
            NodeWrapper.ConcreteNodeWrapper _c = new NodeWrapper.ConcreteNodeWrapper();
            _c = (NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (Node)(_allviews.Get(_index))));
            if ((((Object)(_c.getObjectOrNull()))) instanceof Pane) {

                _dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)((_c.getObject())))));


            }
            if ((((Object)(_c.getObjectOrNull()))) instanceof Button) {

                _mybutton = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (javafx.scene.control.Button)((_c.getObject()))));
                _mybutton.setText(_lt._dot(_mybutton.getText()));
            }
            if ((((Object)(_c.getObjectOrNull()))) instanceof Label) {

                _mylabel = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)((_c.getObject()))));
                // labels tagged "s" keep their text untranslated
                if ((_mylabel.getTag()).equals((Object)("s"))) {

                }
                else {
                    _mylabel.setText(_lt._dot(_mylabel.getText()));
                }
            }
        }
        return "";
    }
    public static String _frmauditlogs_action() throws Exception {
        frmauditlogs _myform = new frmauditlogs();
        if (_myform.IsInitialized() == false) {
            _needlang = true;
            _myform._initialize(ba);
        }

        // The old content is removed first, so the panel holds only this form. The form is then
        // added at the full panel size and told that size afterwards.
        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
        // Only the caption is translated. The shop and user names are appended as they are.
        _mainform.setTitle(_lt._dot("Viewing Audit Logs-")+_csshopname+"  User-- "+_csusername);
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    public static String _frmauditnew_action() throws Exception {
        frmauditnew _myform = new frmauditnew();
        if (_myform.IsInitialized() == false) {
            // _needlang is set before _initialize, so it is already true while the form
            // initializes.
            _needlang = true;
            _myform._initialize(ba);
        }

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
        _mainform.setTitle(_lt._dot("Creating New Audit Cycles-")+_csshopname+"  User-- "+_csusername);
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    public static String _frmsovprofiles_action() throws Exception {
        frmsovprofiles _myform = new frmsovprofiles();

        // _lastform is recorded before the form is built.
        _lastform = "frmSovProfiles";
        if (_myform.IsInitialized() == false) {
            _needlang = true;
            _myform._initialize(ba);
        }

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
        _myform._refreshdata();
        _mainform.setTitle(_lt._dot("Stock Counts-")+_csshopname+"  User-- "+_csusername);
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    /**
     * Decides whether commission is due for the policy in the current row of _rs, looking at the
     * previous calendar month. It reads MonRunInterAccount, CashbacksAllowed and CusID from that
     * row. As a side effect it changes the global date format.
     */
    public static boolean _iscommisiondue(SQL.ResultSetWrapper _rs,String _thepolicyid) throws Exception {
        String _thedate = "";
        long _previousmonth = 0L;
        long _previousyear = 0L;
        String _thedateofmonth = "";
        long _daysleft = 0L;
        double _paidamt = 0;
        jstringfunctions _s1 = new jstringfunctions();
        _s1._initialize(ba);
        long _commisionbal = 0L;
        double _loansbal = 0;

        // upper bound for the current period: today's date and time, in the format active before it is changed below
        _thedateofmonth = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
        List _params = new List();
        _params.Initialize();

        _thedate = _functions._onlydate(_functions._gettodaysdate());
        // Year and month are read from fixed positions of today's date: characters 1-4 and 6-7.
        // The date must therefore start with a four-digit year and a one-character separator.
        _previousyear = (long)(Double.parseDouble(_s1._mid(_thedate,(int) (1),(int) (4))));
        _previousmonth = (long)(Double.parseDouble(_s1._mid(_thedate,(int) (6),(int) (2)))-1);
       
        // Month 1 minus one gives 0, which wraps to month 12 of the year before.
        if (_previousmonth < 1) {
            _previousyear = _previousyear-1;
            _previousmonth = (long)(12);
        }

        _thedate = "";
        // This format is set on DateTime for the whole program and stays in effect after this
        // method returns.
        DateTime.setDateFormat("yyyy/MM/dd");
        // first day of the previous month
        _thedate = BA.NumberToString(_previousyear)+"/"+_functions._csleadzero((long)(_previousmonth),(long)(2))+"/"+_functions._csleadzero((long)(1),(long)(2));
        // "Yes" maps to case 0 and "No" to case 1. Any other value falls to the default and
        // returns false.
        switch (BA.switchObjectToInt(_rs.GetString("MonRunInterAccount"),"Yes","No")) {
            case 0: {
                //if they have cash backs
                if (_rs.GetString("CashbacksAllowed").equals("Yes")) {
                    long _debitcount = 0L;
                    long _creditcount = 0L;
                    _params.Clear();
                    _params.Add((Object)(_previousmonth));
                    _params.Add((Object)(_thepolicyid));
                    _params.Add((Object)(_previousyear));
                    try {
                        // Counts the paid payments of this policy in the previous month.
                        // _debitcount below counts all of them, paid or not.
                        _creditcount = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT Count(clcustomerpoliciesjournalpayments.id) AS CountOfid FROM clcustomerpoliciesjournalpayments WHERE (((Month(f_Date))=?) And ((clcustomerpoliciesjournalpayments.policyid)=?) And ((Year(f_date))=?) And ((clcustomerpoliciesjournalpayments.Paid) Like 'Yes'));",_params)));
                    }
                    catch (Exception e35) {
                        ba.setLastException(e35);

                         _creditcount = 0L;};
                    _params.Clear();
                    _params.Add((Object)(_previousmonth));
                    _params.Add((Object)(_thepolicyid));
                    _params.Add((Object)(_previousyear));
                    try {
                        _debitcount = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT Count(clcustomerpoliciesjournalpayments.id) AS CountOfid FROM clcustomerpoliciesjournalpayments WHERE (((Month(f_Date))=?) And ((clcustomerpoliciesjournalpayments.policyid)=?) And ((Year(f_date))=?) );",_params)));
                    }
                    catch (Exception e40) {
                        ba.setLastException(e40);

                         _debitcount = 0L;};
                    // Due when the only payment last month is paid, or when there is more than one
                    // payment and exactly one of them is unpaid. A single unpaid payment is not
                    // due.
                    if (_debitcount == 1 && _creditcount == 1) {
                        return true;

                    }
                    if (_debitcount > 1 && (_debitcount-1) == _creditcount) {

                        return true;
                    }
                }
                else {
                    _params.Clear();
                    _params.Add((Object)(_rs.GetString("CusID")));
                    _params.Add((Object)(_thedate));
                    _paidamt = 0;
                    _params.Clear();
                    _params.Add((Object)(_rs.GetString("CusID")));
                    _params.Add((Object)(_thedate));
                    _params.Add((Object)(_thedateofmonth));
                    try {
                        // Credits from the first of last month up to the moment taken at the
                        // start, leaving out sales, clawbacks and other subaccounts. The cast to
                        // long drops any fraction, and a failed query or a result that cannot be
                        // parsed counts as 0.
                        _commisionbal = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT SUM(CRAmount) AS tot\tFROM clcustomertransactions\t\t\tWHERE clcustomertransactions.AccountCode = ?\t\t\t\tAnd clcustomertransactions.FDate >= ?\t\tAnd (clcustomertransactions.subaccount LIKE 'Transactional Account'\t\t\t\t\t\t\t\t\tOr clcustomertransactions.subaccount Is Null)\t\t\t\t\t\t\t\t\tAnd clcustomertransactions.TransDescription Not LIKE 'Sale%' and clcustomertransactions.TransDescription Not LIKE 'Claw%'\t\t\t\t\t\t\t\t\tAnd clcustomertransactions.FDate < ?",_params)));
                    }
                    catch (Exception e47) {
                        ba.setLastException(e47);

                         _commisionbal = 0L;};
                    _params.Clear();
                    _params.Add((Object)(_rs.GetString("CusID")));
                    _params.Add((Object)(_previousmonth));
                    _params.Add((Object)(_previousyear));
                    try {
                        // Debits of the previous calendar month on the same accounts. A failed or
                        // unparsable result counts as 0.
                        _daysleft = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT\tSUM(clcustomertransactions.DRAmount) As SumOfDRAmount\tFROM clcustomertransactions\tWHERE clcustomertransactions.AccountCode = ?\t\t\tAnd MONTH(clcustomertransactions.FDate) = ? And YEAR(clcustomertransactions.FDate) = ?\t\tAnd clcustomertransactions.TransDescription Not LIKE 'Sale%'\tAnd (clcustomertransactions.subaccount LIKE 'Transactional Account'\tOr clcustomertransactions.subaccount Is Null)",_params)));
                    }
                    catch (Exception e52) {
                        ba.setLastException(e52);

                         _daysleft = 0L;};

                    // _paidamt is always 0 on this path, so the test compares 90% of last month's
                    // debits with the credits since the first of last month. Example: debits of
                    // 1000 give a threshold of 900, so credits of 900 or more make it due. With no
                    // debits and no credits, 0 <= 0 also returns true.
                    if ((_paidamt+_daysleft)*0.9 <= _commisionbal) {

                        return true;
                    }
                }

                return false;
            }
            case 1: {
                _params.Clear();
                _params.Add((Object)(_rs.GetString("CusID")));
                _params.Add((Object)(_thedate));
                try {
                    // This is the policy account balance before the first day of the previous
                    // month. A failed query counts as 0.
                    _loansbal = Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT Sum(DRAmount-CRAmount) AS Bal FROM clcustomertransactions WHERE (((clcustomertransactions.AccountCode)=?) And ((clcustomertransactions.FDate)<?) And ((clcustomertransactions.subaccount) Like 'Funeral Policy Account'));",_params));
                }
                catch (Exception e49) {
                    ba.setLastException(e49);

                     _loansbal = 0;};
                //check how much commision is pending commision debits in this mth
                _params.Clear();
                _params.Add((Object)(_rs.GetString("CusID")));
                _params.Add((Object)(_thedate));
                _params.Add((Object)(_thedateofmonth));
                try {
                    // Credits from the first of last month up to the moment computed at the start.
                    _commisionbal = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT\t\t\t\t\t\t\t\tSUM(clcustomertransactions.CRAmount) As Bal\t\t\t\t\t\t\t\tFROM clcustomertransactions\t\t\t\t\t\t\t\tWHERE clcustomertransactions.AccountCode = ?\t\t\t\t\t\t\t\tAnd clcustomertransactions.FDate >= ?\t\t\t\t\t\t\t\tAnd clcustomertransactions.subaccount LIKE 'Funeral Policy Account'\t\t\t\t\t\t\t\tAnd clcustomertransactions.FDate < ?",_params)));
                }
                catch (Exception e59) {
                    ba.setLastException(e59);

                     _commisionbal = (long)(0);};
                _params.Clear();
                _params.Add((Object)(_rs.GetString("CusID")));
                _params.Add((Object)(_previousmonth));
                _params.Add((Object)(_previousyear));
                try {
                    _daysleft = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT Sum(clcustomertransactions.DRAmount) AS SumOfDRAmount FROM clcustomertransactions WHERE (((clcustomertransactions.AccountCode)=?) And ((Month(fDate))=?) And ((Year(fdate))=?) And ((clcustomertransactions.subaccount) Like 'Funeral Policy Account'));",_params)));
                }
                catch (Exception e64) {
                    ba.setLastException(e64);

                     _daysleft = (long)(0);};

                // Due when the balance before the first of last month, plus last month's debits,
                // is covered by the credits since then. Example: a balance of 200 and debits of
                // 300 need credits of at least 500. _loansbal keeps its fraction, while the other
                // two sums are cut to whole numbers.
                if (_loansbal+_daysleft<=_commisionbal) {

                    return true;
                }

                return false;
            }
            default:
                break;
        }

        return false;
    }
    public static String _mainform_closed() throws Exception {
        // Closing the form only writes a log line.
        Common.LogImpl("3342360066","Form Closed",0);
        return "";
    }
    public static String _mnubulkpddcheck_action() throws Exception {
        frmbulkpddcheck _myform = new frmbulkpddcheck();

        _lastform = "Bulk PDD";
        if (_myform.IsInitialized() == false) {
            _needlang = true;
            _myform._initialize(ba);
        }

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
        _mainform.setTitle(_lt._dot("Customers Master File-")+_csshopname+"  User-- "+_csusername);
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    public static String _mnucancelpolicies_action() throws Exception {
        frmimportexcel _cc = new frmimportexcel();
        // Opens the import dialog in the mode named by the second argument. The remaining
        // arguments are the same for every import menu.
        _cc._initialize(ba,"CancelFuneralPolicies",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnuchangeshop_action() throws Exception {
        return "";
    }
    public static String _mnucheckforupdates_action() throws Exception {
        _onlineclientcheck._checkforupdates(true);
        return "";
    }
    public static String _mnucustmordocs_action() throws Exception {
        frmdocuments _mydocs = new frmdocuments();

        if (_mydocs.IsInitialized() == false) {
            _mydocs._initialize(ba);
        }
        _mydocs._show("Customer");
        return "";
    }
    public static String _mnucustomerbulksms_action() throws Exception {
        frmbulksms _mysms = new frmbulksms();
        _mysms._initialize(ba,_mainform);

        return "";
    }
    public static String _mnudatachecks_action() throws Exception {
        frmdatachecks _myform = new frmdatachecks();
        _myform._initialize(ba);

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());

        _myform._refreshdata();
        _mainform.setTitle(_lt._dot("Data checks between Shops"));
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    public static String _mnuglobalsettings_action() throws Exception {
        frmglobalsettings _myform = new frmglobalsettings();
        if (_myform.IsInitialized() == false) {
            _myform._initialize(ba);
        }
        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());

        _myform._refreshdata();
        _mainform.setTitle(_lt._dot("Global Settings"));
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    public static String _mnuimportchart_action() throws Exception {
        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"Accounts",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnuimportcustomers_action() throws Exception {
        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"Customers",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnuimportdata_action() throws Exception {
        return "";
    }
    public static String _mnuimportpolicies_action() throws Exception {
        frmimportexcelpolicies _cc = new frmimportexcelpolicies();
        _cc._initialize(ba,"FuneralPolicies",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnuimportpoliciesleads_action() throws Exception {
        frmimportpolicyleads _cc = new frmimportpolicyleads();
        _cc._initialize(ba,"FuneralPolicies",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnuimportpoliciesreports_action() throws Exception {
        frmimportexcelpolicies _cc = new frmimportexcelpolicies();
        _cc._initialize(ba,"FuneralPoliciesReports",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnuimportstock_action() throws Exception {

        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"Stock",_mainform,(long)(0),"ss",(long)(0),"",true);

        return "";
    }
    public static String _mnuimportsuppliers_action() throws Exception {
        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"Suppliers",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnulapsepolicies_action() throws Exception {
        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"LapseFuneralPolicies",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnulogout_action() throws Exception {
        frmuserlogin _myform = new frmuserlogin();
        String _okq = "";


        _myform._initialize(ba,_mainform);

        _okq = "";
        _okq = _myform._show();

        // The reply "No" ends the application. Any other reply goes to _checkpwdandsetpermissions,
        // and the main form is shown again.
        if ((_okq).equals("No")) {
            Common.ExitApplication();
        }
        else {
            _okq = _checkpwdandsetpermissions( _okq);
            _mainform.Show();
        }
        // On the path that continues, this leaves the content panel empty after the login dialog.
        _pnlinfo.RemoveAllNodes();

        return "";
    }
    public static String _mnupreferences_action() throws Exception {
        frmpreferences _myform = new frmpreferences();
        if (_myform.IsInitialized() == false) {
            _myform._initialize(ba);
        }

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());

        _myform._refreshdata();
        _mainform.setTitle(_lt._dot("Preferences"));
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    public static String _mnureplication_action() throws Exception {
        frmreplication _myform = new frmreplication();
        if (_myform.IsInitialized() == false) {
            _needlang = true;
            _myform._initialize(ba);
        }
        // Stored so that later resizes of _pnlinfo reach this form through _pnlinfo_resize.
        _currentform = (Object)(_myform);

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
        _myform._refreshdata();
        _mainform.setTitle(_lt._dot("Replication-")+_csshopname+"  User-- "+_csusername);
        // This form's resize is called without the panel size.
        _myform._pnl_resize();
        return "";
    }
    public static String _mnutemplatedocs_action() throws Exception {
        frmtemplates _mytemplates = new frmtemplates();
        if (_mytemplates.IsInitialized() == false) {
            _mytemplates._initialize(ba);
        }

        _mytemplates._show();

        return "";
    }
    /**
     * Reads key-event values through reflection. Any failure is logged and swallowed, and a
     * failure before the timer check skips the timer restart.
     */
    public static String _pnlinfo_event(NodeWrapper.ConcreteEventWrapper _tk) throws Exception {
        try {
            Reflection _kk = new Reflection();
            _kk.Target = (Object)(_tk.getObject());
            String _x = "";
            String _x2 = "";
            String _x3 = "";
            _x = BA.ObjectToString(_kk.RunMethod("getCharacter"));
            _x2 = BA.ObjectToString(_kk.RunMethod("getCode"));
            _x3 = BA.ObjectToString(_kk.RunMethod("getText"));
            Common.LogImpl("3351272969","Event Type--"+BA.ObjectToString(_kk.RunMethod("getEventType")),0);
            // any activity restarts the automatic logout timer
            if (_cslogouttime > 0) {
                _timeout.setEnabled(false);
                _timeout.setEnabled(true);
            }
        }
        catch (Exception _e){
            ba.setLastException(_e);
            Common.LogImpl("3351272976",BA.ObjectToString(Common.LastException(ba)),0);
        }
        return "";
    }
    public static String _pnlinfo_resize(double _width1,double _height1) throws Exception {
        // The sizes are stored truncated to whole pixels.
        _formwidth = (long)(_width1);
        _formheight = (long)(_height1);
        try {
        // Forwards the new size to pnl_Resize of the form last stored in _currentform. Any error
        // from that call is logged, not thrown, so resizing the main panel does not fail.
        Common.CallSubNew(ba,_currentform,"pnl_Resize");
        }
        catch (Exception _e) {
        ba.setLastException(_e);
        Common.LogImpl("3349962246",BA.ObjectToString(Common.LastException(ba)),0);
        }
        return "";
    }
}
