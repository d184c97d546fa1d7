package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmimportpolicyleads extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public Form _frm = null;
    public TableViewWrapper _table1 = null;
    public ProgressIndicatorWrapper _progress1 = null;
    public String _csaction = "";
    public LabelWrapper _lblinfo = null;
    public TableViewWrapper _tblproblems = null;
    public TextInputControlWrapper.TextAreaWrapper _lblresult = null;
    public long _linenum = 0L;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;

    public boolean _btncheckdobdates_click() throws Exception{
        SQL.ResultSetWrapper rs25 = null;

        // The info label and problem table are hidden before each check so results from an earlier
        // check don't stay on screen.
        _lblinfo.setVisible(false);
        _tblproblems.setVisible(false);
        try {
            rs25 = new SQL.ResultSetWrapper();
            // Dates are compared as text, so this works only for yyyy/mm/dd strings. An empty
            // string sorts below '1000/01/01' and would be flagged, which is why empty DOBs are
            // excluded here. NULL makes NOT BETWEEN unknown, so NULL rows are never returned.
            rs25 = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C25 FROM temps WHERE temps.C25 NOT BETWEEN '1000/01/01' AND '3000/01/01'" +
                "AND temps.C25 <> ''");
            // One row is enough to fail the check. The offending values are listed by
            // _popbaddobdates.
            if (rs25.NextRow()) {
                _popbaddobdates();
                // Each result is appended with CR LF, so messages from successive checks pile up
                // in _lblresult.
                _lblresult.setText(_lblresult.getText()+"Some DOB Dates won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return false;
            }
            else {
                // OK
                _lblresult.setText(_lblresult.getText()+"All DOB Dates will work"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return true;}

        } catch (Exception e1) {
            ba.setLastException(e1);
            _lblresult.setText(_lblresult.getText()+"Some DOB Dates won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
            return false;}

    }
    public boolean _btncheckinceptiondates_click() throws Exception{
        SQL.ResultSetWrapper rs6 = null;

        _lblinfo.setVisible(false);
        _tblproblems.setVisible(false);
        try {
            rs6 = new SQL.ResultSetWrapper();
            // Unlike the DOB check, empty inception dates are not excluded and count as bad.
            rs6 = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C6 FROM temps WHERE temps.C6 NOT BETWEEN '1000/01/01' AND '3000/01/01'");
            if (rs6.NextRow()) {
                _popbadincepdates();
                _lblresult.setText(_lblresult.getText()+"Some Inception Dates won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return false;
            }
            else {
                // OK
                _lblresult.setText(_lblresult.getText()+"All Inception Dates will work"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return true;}

        } catch (Exception e1) {
            ba.setLastException(e1);
            _lblresult.setText(_lblresult.getText()+"Some Inception Dates won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
            return false;}

    }
    public boolean _btncheckproducts_click() throws Exception{
        SQL.ResultSetWrapper rs2 = null;

        _lblinfo.setVisible(false);
        _tblproblems.setVisible(false);
        try {
            rs2 = new SQL.ResultSetWrapper();
            // The left join with IS NULL keeps only codes that have no matching clpolicytypes row.
            // A NULL C2 never matches, so it is listed too.
            rs2 = _main._sqdb.ExecQuery("SELECT distinct temps.C2 FROM temps" +
                " LEFT OUTER JOIN clpolicytypes ON temps.C2 = clpolicytypes.Code" +
                " WHERE clpolicytypes.id IS NULL");
            if (rs2.NextRow()) {
                _popbadproducts();
                _lblresult.setText(_lblresult.getText()+"Some products won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return false;
            }
            else {
                // OK
                _lblresult.setText(_lblresult.getText()+"All rpoducts will work"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return true;}

        } catch (Exception e1) {
            ba.setLastException(e1);
            _lblresult.setText(_lblresult.getText()+"Some products won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
            return false;}

    }
    public boolean _btncheckrelationships_click() throws Exception{
        SQL.ResultSetWrapper rs21 = null;

        _lblinfo.setVisible(false);
        _tblproblems.setVisible(false);
        try {
            rs21 = new SQL.ResultSetWrapper();
            rs21 = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C21 FROM temps" +
                " LEFT OUTER JOIN clpolicystages ON temps.C21 = clpolicystages.PolicyRelationship" +
                " WHERE clpolicystages.id IS NULL");
            if (rs21.NextRow()) {
                _popbadrelation();
                _lblresult.setText(_lblresult.getText()+"Some Policy Relationships won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return false;
            }
            else {
                // OK
                _lblresult.setText(_lblresult.getText()+"All Policy Relationships will work"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return true;}

        } catch (Exception e1) {
            ba.setLastException(e1);
            _lblresult.setText(_lblresult.getText()+"Some Policy Relationships won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
            return false;}

    }
    public boolean _btncheckrep_click() throws Exception{
        SQL.ResultSetWrapper rs4 = null;

        _lblinfo.setVisible(false);
        _tblproblems.setVisible(false);
        try {
            rs4 = new SQL.ResultSetWrapper();
            rs4 = _main._sqdb.ExecQuery("SELECT DISTINCT temps.C4 FROM temps" +
                " LEFT OUTER JOIN clsalesreps ON temps.C4 = clsalesreps.Code" +
                " WHERE clsalesreps.id IS NULL");
            if (rs4.NextRow()) {
                _popbadsalesreps();
                _lblresult.setText(_lblresult.getText()+"Some Sales Reps won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return false;
            }
            else {
                // OK
                _lblresult.setText(_lblresult.getText()+"All Sales Reps will work"+__c.Chr((int) (13))+__c.Chr((int) (10)));
                return true;}

        } catch (Exception e1) {
            ba.setLastException(e1);
            _lblresult.setText(_lblresult.getText()+"Some Sales Reps won't work, please fix those in side table"+__c.Chr((int) (13))+__c.Chr((int) (10)));
            return false;}

    }
    public String _btnclean_click() throws Exception{
        Object[] row = null;
        String _dates = "";
        int _f = 0;

        frmdialog _d = null;
        int limit87 = 0;
        int step87 = 0;

        // The line counter is reset before every clean run.
        _linenum = 1L;
        _progress1.setVisible(true);
        // Only "FuneralPolicies" (index 9) does any cleaning. Every other action falls to default
        // and goes straight to the completion dialog.
        switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies")) {
            case 9: {
                _dates = "";
                try {
                    {
                        // With an empty table the limit is -1, so the loop body never runs.
                        limit87 = (int)(_table1.getItems().getSize()-1);
                        step87 = 1;
                    }
                    ;
                    for (_f = (int)(0); (step87 > 0 && _f <= limit87) || (step87 < 0 && _f >= limit87); _f = ((int)(0 + _f + step87))  ) {
                        // Fixes are written into the array returned by Get; the row is never put
                        // back into the item list. Index 1 is reported as column B and index 7 as
                        // column H (0 = A).
                        row = (Object[]) (_table1.getItems().Get((int)(_f)));
                        // Column B: reformat a bad date, report it if it still fails
                        if (__c.Not(_functions._flagdateproblem(BA.ObjectToString(row[(int)(1)])))) {
                            _dates = _functions._changedateformat(BA.ObjectToString(row[(int)(1)]));
                            if (_functions._flagdateproblem(_dates)) {
                                row[(int)(1)] = (Object)(_dates);
                            }
                            else {
                                _d = new frmdialog();
                                _linenum = (long)(_f+1+1);
                                _d._initialize(ba,_main._mainform,_main._lt._dot("Error"),(_main._lt._dot("Date problem in line ")+BA.NumberToString(_linenum)+_main._lt._dot(" and Col B")),"");
                                _d._show();
                            }
                        }
                        // Column H: reformat a bad date, report it if it still fails
                        if (__c.Not(_functions._flagdateproblem(BA.ObjectToString(row[(int)(7)])))) {
                            _dates = _functions._changedateformat(BA.ObjectToString(row[(int)(7)]));
                            if (_functions._flagdateproblem(_dates)) {
                                row[(int)(7)] = (Object)(_dates);
                            }
                            else {
                                _d = new frmdialog();
                                _linenum = (long)(_f+1+1);
                                _d._initialize(ba,_main._mainform,_main._lt._dot("Error"),(_main._lt._dot("Date problem in line ")+BA.NumberToString(_linenum)+_main._lt._dot(" and Col H")),"");
                                _d._show();
                            }
                        }
                        // Numeric columns: replace invalid values with 0
                        if (__c.Not(_functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(row[(int)(9)]),BA.NumberToString(0))))) {
                            row[(int)(9)] = (Object)("0");
                        }
                        if (__c.Not(_functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(row[(int)(10)]),BA.NumberToString(0))))) {
                            row[(int)(10)] = (Object)("0");
                        }
                        if (__c.Not(_functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(row[(int)(11)]),BA.NumberToString(0))))) {
                            row[(int)(11)] = (Object)("0");
                        }
                        if (__c.Not(_functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(row[(int)(12)]),BA.NumberToString(0))))) {
                            row[(int)(12)] = (Object)("0");
                        }
                    }
                    break;
                } catch (Exception e1) {
                    ba.setLastException(e1);
                    __c.LogImpl("3149291076",BA.ObjectToString(__c.LastException(ba)),0);
                    break;
                }
            }
            default: {
                break; }
        }
        ;
        _d = new frmdialog();
        _d._initialize(ba,_main._mainform,_main._lt._dot("Done"),_main._lt._dot("Error check Complete!"),"");
        _d._show();
        return "";
    }
    public String  _btnclose_action() throws Exception{
        _frm.Close();
        return "";
    }
}
