/*
 * Handles the actions of a sales-rep form. Date buttons fill text fields, two buttons open an
 * Excel import for fixed import names, one filters the list to inactive agents, and three buttons
 * copy the current sales rep's permitted admin profiles, permitted policy types and policy
 * products down to its direct children in clsalesrepsstructure. The copy-down actions work from
 * _csid through the shared database main._sqdb, deleting each child's rows and inserting the
 * parent's. Most actions pass a description with old and new values to _buttonpressauditupdate.
 * The AVS check runs as a resumable state machine that waits for a "complete" event from _testavs
 * and then calls _poplinesavs.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    //region Class_Globals

    public Common __c = null;
    /**
     * Id of the sales rep the form is showing. Every copy-down query uses it as the parent id, and
     * the admin-profile and policy-type copies do nothing unless it is above zero.
     */
    public long _csid = 0L;
    /**
     * The AVS check reads this field's Tag, not its text, and runs only when that Tag is exactly
     * 13 characters long.
     */
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
    public TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
    public TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
    public main _main = null;
    public functions _functions = null;

    //endregion

    public String _btnimportdebitorders_click() throws Exception {
        // There is no try block here, so if _initialize throws, the exception propagates and the
        // audit row below is not written.
        frmimportexcel _f = new frmimportexcel();
        _f._initialize(ba, "InterconDebitOrders", main._mainform, 0L, "", 0L, "", false);
        _buttonpressauditupdate("Import Promissary note button", "File Imported", "File Imported");
        return "";
    }

    /**
     * Works the same way as the debit-order import, but with the import name "InterconEmployers"
     * and its own audit text.
     */
    public String _btnimportemployers_click() throws Exception {
        frmimportexcel _f = new frmimportexcel();
        _f._initialize(ba, "InterconEmployers", main._mainform, 0L, "", 0L, "", false);
        _buttonpressauditupdate("Import Employers button", "File Imported", "File Imported");
        return "";
    }

    /**
     * Runs functions._selectdate on the field and then rewrites the field's text through
     * functions._onlydate. Any exception is logged rather than rethrown, so the handler always
     * returns "".
     */
    public String _btninactivateddate_click() throws Exception {
        try {
            functions._selectdate(_inactivateddate);
            _inactivateddate.setText(functions._onlydate(_inactivateddate.getText()));
            _buttonpressauditupdate("Inactive Date button clicked", "Inactive Date", "Inactive Date");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("323199750", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _btninactive_click() throws Exception {
        // The filter is a SQL condition fragment. Because it has no wildcard, LIKE compares
        // against the value No itself.
        _refreshdata("agentactive like 'No'");
        return "";
    }

    /**
     * Copies the permitted admin profiles of the current sales rep to each of its child sales reps,
     * auditing every profile removed from and added to a child.
     */
    public String _btnpermittedadminprofiledown_action() throws Exception {
        // When _csid is zero or negative the method does nothing, and any exception ends the
        // remaining work and is only logged.
        try {
            if (_csid > 0L) {
                List _profileselected = new List();
                _profileselected.Initialize();
                SQL.ResultSetWrapper _salesreps = main._sqdb.ExecQuery("select * from clsalesrepsadminprofile where salesrepid = "
                        + BA.NumberToString(_csid));
                // The parent must own at least one profile row. If it owns none, the method
                // returns without deleting or changing any child's profiles.
                if (_salesreps.NextRow()) {
                    _profileselected.Clear();
                    // The parameter is the salesrepid read back from the parent's row, which
                    // matches _csid. It selects the parent's direct children.
                    _profileselected.Add(_salesreps.GetString("salesrepid"));
                    SQL.ResultSetWrapper _salesrepchildren = main._sqdb.ExecQuery2("select ChildID from clsalesrepsstructure where ParentID=?",
                            _profileselected);
                    while (_salesrepchildren.NextRow()) {
                        // The child's Description is looked up only so that it can appear in the
                        // audit texts for that child.
                        String _salesrepdtxt = main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalesreps WHERE id = "
                                + _salesrepchildren.GetString("ChildID"));
                        // The one parameter list is reused. It now holds just the child id, which
                        // both the select below and the delete use.
                        _profileselected.Clear();
                        _profileselected.Add(_salesrepchildren.GetString("ChildID"));
                        SQL.ResultSetWrapper _salesrepid = main._sqdb.ExecQuery2("SELECT * FROM clsalesrepsadminprofile WHERE salesrepid = ?",
                                _profileselected);
                        // Each existing profile is audited before the delete, so the log keeps the
                        // old value (Code from clfuneralpolicyadminprofiles) in the "before" slot.
                        while (_salesrepid.NextRow()) {
                            String _profiletxt = main._sqdb.ExecQuerySingleResult("SELECT Code FROM clfuneralpolicyadminprofiles WHERE id = "
                                    + _salesrepid.GetString("adminprofileid"));
                            _buttonpressauditupdate("Permitted Admin Profile removed for " + _salesrepdtxt + " from copy down", _profiletxt,
                                    "");
                        }
                        main._sqdb.ExecNonQuery2("delete from clsalesrepsadminprofile where salesrepid=?", _profileselected);
                        // The parent's profiles are read again for every child, and each child
                        // gets a full copy of them.
                        SQL.ResultSetWrapper _parentprofiles = main._sqdb.ExecQuery("select * from clsalesrepsadminprofile where salesrepid = "
                                + BA.NumberToString(_csid));
                        while (_parentprofiles.NextRow()) {
                            String _profiletxt = main._sqdb.ExecQuerySingleResult("SELECT Code FROM clfuneralpolicyadminprofiles WHERE id = "
                                    + _parentprofiles.GetString("adminprofileid"));
                            // The parameters go in the order child id, then profile id, matching
                            // the INSERT column order. For example, a parent with profiles 10 and
                            // 11 and children 7 and 8 leaves child 7 with rows (7,10) and (7,11),
                            // and child 8 with the same pair.
                            _profileselected.Clear();
                            _profileselected.Add(_salesrepchildren.GetString("ChildID"));
                            _profileselected.Add(_parentprofiles.GetString("adminprofileid"));
                            main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepsadminprofile(salesrepid, adminprofileid) values(?, ?)",
                                    _profileselected);
                            _buttonpressauditupdate("Permitted Admin Profile added for " + _salesrepdtxt + " from copy down", "",
                                    _profiletxt);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("329098022", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Copies the permitted policy types of the current sales rep to each of its child sales reps,
     * auditing every policy type removed from and added to a child.
     */
    public String _btnpermittedpolicyproductsdown_action() throws Exception {
        // Follows the same steps as the admin-profile copy, but uses clsalesrepspolicycategories
        // and takes the audit Code from cltypesofpolicies.
        try {
            if (_csid > 0L) {
                List _profileselected = new List();
                _profileselected.Initialize();
                SQL.ResultSetWrapper _salesreps = main._sqdb.ExecQuery("SELECT * FROM clsalesrepspolicycategories WHERE salesrepid = "
                        + BA.NumberToString(_csid));
                // If the parent has no policy-type rows, the children are left unchanged.
                if (_salesreps.NextRow()) {
                    _profileselected.Clear();
                    _profileselected.Add(_salesreps.GetString("salesrepid"));
                    SQL.ResultSetWrapper _salesrepchildren = main._sqdb.ExecQuery2("SELECT ChildID FROM clsalesrepsstructure WHERE ParentID = ?",
                            _profileselected);
                    while (_salesrepchildren.NextRow()) {
                        String _sp = main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalesreps WHERE id = "
                                + _salesrepchildren.GetString("ChildID"));
                        // The child's current policy types are read and audited as removed before
                        // the delete below.
                        SQL.ResultSetWrapper _salesrepid = main._sqdb.ExecQuery("SELECT * FROM clsalesrepspolicycategories WHERE salesrepid = "
                                + _salesrepchildren.GetString("ChildID"));
                        while (_salesrepid.NextRow()) {
                            String _profiletxt = main._sqdb.ExecQuerySingleResult("SELECT Code FROM cltypesofpolicies WHERE id = "
                                    + _salesrepid.GetString("policycategoryid"));
                            _buttonpressauditupdate("Permitted Policy type removed for " + _sp + " from copy down", _profiletxt,
                                    "");
                        }
                        _profileselected.Clear();
                        _profileselected.Add(_salesrepchildren.GetString("ChildID"));
                        main._sqdb.ExecNonQuery2("DELETE FROM clsalesrepspolicycategories WHERE salesrepid = ?", _profileselected);
                        SQL.ResultSetWrapper _parentcategories = main._sqdb.ExecQuery("SELECT * FROM clsalesrepspolicycategories WHERE salesrepid = "
                                + BA.NumberToString(_csid));
                        while (_parentcategories.NextRow()) {
                            String _profiletxt = main._sqdb.ExecQuerySingleResult("SELECT Code FROM cltypesofpolicies WHERE id = "
                                    + _parentcategories.GetString("policycategoryid"));
                            // The parameters go in the order policy category id, then child id,
                            // because this INSERT lists policycategoryid before salesrepid.
                            _profileselected.Clear();
                            _profileselected.Add(_parentcategories.GetString("policycategoryid"));
                            _profileselected.Add(_salesrepchildren.GetString("ChildID"));
                            main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepspolicycategories (policycategoryid, salesrepid) VALUES (?, ?)",
                                    _profileselected);
                            _buttonpressauditupdate("Permitted Policy Type added for " + _sp + " from copy down", "", _profiletxt);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("329163558", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Replaces the policy products of each child sales rep with copies of the current sales rep's products.
     */
    public String _btnproductsdown_click() throws Exception {
        // The audit row is written before any work, and the method has no try block, so a database
        // error propagates to the caller.
        _buttonpressauditupdate("Button Products down pressed", "", "");
        List _datasource = new List();
        _datasource.Initialize();
        _datasource.Add(_csid);
        SQL.ResultSetWrapper _datadestination = main._sqdb.ExecQuery("select * from clsalesrepspolicyproducts where salesrepid="
                + BA.NumberToString(_csid));
        // The copy runs only when the parent has at least one product row. Otherwise no child is
        // changed.
        if (_datadestination.NextRow()) {
            // The id text goes through Double before the cast, so "5" and "5.0" both become 5.
            long _insuredid = (long) Double.parseDouble(_datadestination.GetString("salesrepid"));
            _datasource.Clear();
            _datasource.Add(_insuredid);
            SQL.ResultSetWrapper _datadestinationids = main._sqdb.ExecQuery2("select ChildID from clsalesrepsstructure where ParentID=?",
                    _datasource);
            while (_datadestinationids.NextRow()) {
                _datasource.Clear();
                _datasource.Add(_datadestinationids.GetString("ChildID"));
                // The child's product rows are removed first, so after the INSERT below it holds
                // exactly the parent's rows. A parent with 3 products leaves each child with 3
                // rows, whatever the child had before.
                main._sqdb.ExecNonQuery2("delete from clsalesrepspolicyproducts where salesrepid=?", _datasource);
                // Parameters: the child's id for the inserted rows, then the parent's id to copy from
                _datasource.Add(_csid);
                // A single INSERT...SELECT copies every parent product row with all the listed
                // columns, writing the child id into salesrepid.
                main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepspolicyproducts (EmploymentStatus,policyproductid,salesrepid, startamount, endamount, initialisationfee, ratepercent, rateperonethousand, CoverFactorMultiple, AirtimeFixed, AirtimeReducing, GroceryFixed, GroceryReducing, TombStoneFixed, TombStoneReducing, AdminFixed, AdminReducing,BandType, MinimumMonths, MaximumMonths)\n\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.EmploymentStatus,\n\t\t\t\t\t\t\t\t\t\t clsalesrepspolicyproducts.policyproductid,?,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.startamount,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.endamount,initialisationfee,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.ratepercent,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.rateperonethousand,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.CoverFactorMultiple,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.AirtimeFixed,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.AirtimeReducing,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.GroceryFixed,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.GroceryReducing,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.TombStoneFixed,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.TombStoneReducing,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.AdminFixed,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.AdminReducing,\n\t\t\t\t\t\t\t\t\t\tclsalesrepspolicyproducts.BandType,\n\t\t\t\t\t\t\t\t\t\tclsalesrepspolicyproducts.MinimumMonths,\n\t\t\t\t\t\t\t\t\t\tclsalesrepspolicyproducts.MaximumMonths\n\t\t\t\t\t\t\t\t\t  FROM clsalesrepspolicyproducts where salesrepid=?\n\t\t\t\t\t\t\t\t\t\t",
                        _datasource);
            }
        }
        return "";
    }

    public String _btnregisteredinactivedate_click() throws Exception {
        try {
            functions._selectdate(_registeredinactivedate);
            _registeredinactivedate.setText(functions._onlydate(_registeredinactivedate.getText()));
            _buttonpressauditupdate("Registered Inactive Date button clicked", "Registered Inactive Date",
                    "Registered Inactive Date");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("323134214", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _btnregistrationdate_click() throws Exception {
        try {
            functions._selectdate(_registrationdate);
            _registrationdate.setText(functions._onlydate(_registrationdate.getText()));
            _buttonpressauditupdate("Registration Date button clicked", "Registration Date", "Registration Date");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("323330822", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Starts the state machine with no result. This call returns as soon as the machine first
     * waits, before the AVS result arrives.
     */
    public void _btnrunavscheck_click() throws Exception {
        ResumableSub_btnRunAVSCheck_Click rsub = new ResumableSub_btnRunAVSCheck_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * State machine of btnRunAVSCheck_Click: runs the AVS test for a 13 character ID number, waits
     * for its result and then refreshes the AVS lines.
     */
    public static class ResumableSub_btnRunAVSCheck_Click extends BA.ResumableSub {
        public ResumableSub_btnRunAVSCheck_Click(frmsalesforcejr parent) {
            this.parent = parent;
        }

        frmsalesforcejr parent;
        jstringfunctions _sf = null;
        /**
         * Holds the boolean sent with the awaited "complete" event. True skips the inner guarded
         * block, and false passes through it.
         */
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                this.state = 1;
                                _sf = new jstringfunctions();
                                _sf._initialize(ba);
                                if (true) break;

                            case 1:
                                this.state = 22;
                                // _checknull turns a null Tag into "", so a missing Tag counts as
                                // length 0 and goes to state 22. The machine then ends without
                                // running the test or refreshing the lines.
                                if (functions._checknull(BA.ObjectToString(parent._idnumber.getTag()), "").length() == 13) {
                                    this.state = 3;
                                }
                                if (true) break;

                            case 3:
                                this.state = 4;
                                if (true) break;

                            case 4:
                                this.state = 21;
                                // Setting catchState to 20 means a failure while starting or
                                // awaiting _testavs is logged in state 20, and the flow still
                                // reaches state 21.
                                this.catchState = 20;
                                this.state = 6;
                                if (true) break;

                            case 6:
                                this.state = 7;
                                this.catchState = 20;
                                // State 23 is stored before returning, so the resume triggered by
                                // the "complete" event continues by reading its result.
                                Common.WaitFor("complete", ba, this, parent._testavs());
                                this.state = 23;
                                return;

                            case 23:
                                this.state = 7;
                                // result[0] is the first argument of the "complete" event and must
                                // be a Boolean, or the cast throws. That exception is caught under
                                // catchState 20.
                                _result = (Boolean) result[0];
                                if (true) break;

                            case 7:
                                this.state = 18;
                                // Both branches end at state 18. The false branch first passes
                                // through states 12 to 17, where catchState 16 logs any exception
                                // raised there and then continues.
                                if (_result) {
                                    this.state = 9;
                                } else {
                                    this.state = 11;
                                }
                                if (true) break;

                            case 9:
                                this.state = 18;
                                if (true) break;

                            case 11:
                                this.state = 12;
                                if (true) break;

                            case 12:
                                this.state = 17;
                                this.catchState = 16;
                                this.state = 14;
                                if (true) break;

                            case 14:
                                this.state = 17;
                                this.catchState = 16;
                                if (true) break;

                            // Reached only through an exception under catchState 16. The handler
                            // is reset to 20 so the rest of the outer block is still guarded.
                            case 16:
                                this.state = 17;
                                this.catchState = 20;
                                Common.LogImpl("329229090", BA.ObjectToString(Common.LastException(ba)), 0);
                                if (true) break;

                            case 17:
                                this.state = 18;
                                this.catchState = 20;
                                if (true) break;

                            case 18:
                                this.state = 21;
                                if (true) break;

                            // Handles errors from the AVS wait. After logging, it clears the
                            // handler and still moves on to state 21.
                            case 20:
                                this.state = 21;
                                this.catchState = 0;
                                Common.LogImpl("329229097", BA.ObjectToString(Common.LastException(ba)), 0);
                                if (true) break;

                            case 21:
                                this.state = 22;
                                this.catchState = 0;
                                // _poplinesavs runs on the success, failure and error paths alike,
                                // whenever the ID number had 13 characters.
                                parent._poplinesavs();
                                if (true) break;

                            case 22:
                                this.state = -1;
                                if (true) break;

                            default:
                                if (true) break;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception leaves resume
                    // and reaches whoever resumed the machine.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public void _complete(boolean _success) throws Exception {
    }
}
