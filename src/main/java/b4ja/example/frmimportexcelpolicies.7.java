package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;

    public String _filename = "";

    public TableViewWrapper _table1 = null;

    public boolean _tablehasbeencreated = false;

    public SQL.ResultSetWrapper _curtemps = null;

    public long _paymentmethodid = 0L;

    public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;

    public TextInputControlWrapper.TextAreaWrapper _lblresult = null;

    public main _main = null;

    public functions _functions = null;

    public dbutils _dbutils = null;

    /**
     * Returns an empty map when no clsalesreps row matches the id. Callers can test for an empty
     * map to detect an unknown agent.
     */
    public Map _getagentdetails(long _agentid) throws Exception {
        Map _m = new Map();
        SQL.ResultSetWrapper _rsexcheader = null;
        List _pa = new List();

        _m.Initialize();

        // The map is initialised before this try. On an exception the error is recorded, not
        // rethrown, and any keys put before the failure stay in the returned map.
        try {
            _pa.Initialize();

            _pa.Add((Object) (_agentid));

            _rsexcheader = (SQL.ResultSetWrapper) (new SQL.ResultSetWrapper());

            _rsexcheader = _main._sqdb.ExecQuery2("SELECT * FROM clsalesreps WHERE ID=?", _pa);
            if (_rsexcheader.NextRow()) {

                _m.Put((Object) ("Code"), (Object) (_rsexcheader.GetString("Code")));

                _m.Put((Object) ("Description"), (Object) (_rsexcheader.GetString("Description")));

                _m.Put((Object) ("csIDRep"), (Object) (_rsexcheader.GetString("id")));

                // Null columns fall back to fixed defaults ("No", "Bundled", "Fixed Term", "Yes",
                // "0", "1", "Standard Rule" or "") so callers always get a value for each key.
                _m.Put((Object) ("cansellcreditlife"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("cansellcreditlife"), "No")));
                _m.Put((Object) ("cansellvoluntarylife"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("cansellvoluntarylife"), "No")));
                _m.Put((Object) ("cansellstandalone"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("cansellstandalone"), "No")));
                _m.Put((Object) ("voluntarystandaloneorbundled"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("voluntarystandaloneorbundled"), "Bundled")));
                _m.Put((Object) ("voluntaryfixedtermorcontinous"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("voluntaryfixedtermorcontinous"), "Fixed Term")));

                _m.Put((Object) ("LoanFixedOrReducing"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "LoanFixedOrReducing"), "")));

                _m.Put((Object) ("loanamountmethod"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "loanamountmethod"), "")));

                // Cost and cover amounts go through _checkdouble with 0 as the fallback, so these
                // keys hold numbers rather than strings.
                _m.Put((Object) ("costperinstalmentstandalone"), (Object) (_functions._checkdouble(_rsexcheader
                        .GetString("costperinstalmentstandalone"), (double) (0))));
                _m.Put((Object) ("standaloncostfirstinst"), (Object) (_functions._checkdouble(_rsexcheader
                        .GetString("standaloncostfirstinst"), (double) (0))));
                _m.Put((Object) ("standaloncostsecondinst"), (Object) (_functions._checkdouble(_rsexcheader
                        .GetString("standaloncostsecondinst"), (double) (0))));

                _m.Put((Object) ("standaloncoverfirstinst"), (Object) (_functions._checkdouble(_rsexcheader
                        .GetString("standaloncoverfirstinst"), (double) (0))));
                _m.Put((Object) ("standaloncoversecondinst"), (Object) (_functions._checkdouble(_rsexcheader
                        .GetString("standaloncoversecondinst"), (double) (0))));

                _m.Put((Object) ("canaddemployers"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "canaddemployers"), "Yes")));
                _m.Put((Object) ("allpsuserinternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpsuserinternal"), "")));
                _m.Put((Object) ("allpspwdinternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpspwdinternal"), "")));
                _m.Put((Object) ("allpsmachineinternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpsmachineinternal"), "")));
                // These entries are constants and are the same for every agent found.
                _m.Put((Object) ("user_if"), (Object) ("allps-ws"));
                _m.Put((Object) ("integrator"), (Object) ("ExampleIntegrator"));
                _m.Put((Object) ("product"), (Object) ("ExampleProduct"));
                _m.Put((Object) ("version"), (Object) ("0.9.28"));
                _m.Put((Object) ("org_cd"), (Object) ("ORG_CD_PLACEHOLDER"));
                _m.Put((Object) ("branch_cd"), (Object) ("BRANCH_CD_PLACEHOLDER"));
                _m.Put((Object) ("allpsorg_cdexternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpsorg_cdexternal"), "")));
                _m.Put((Object) ("allpsBranch_cdexternal"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("allpsBranch_cdexternal"), "")));
                _m.Put((Object) ("allpsuserexternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpsuserexternal"), "")));
                _m.Put((Object) ("allpspwdexternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpspwdexternal"), "")));
                _m.Put((Object) ("assignedclientcategory"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "assignedclientcategory"), "0")));
                _m.Put((Object) ("allpsmachineexternal"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "allpsmachineexternal"), "")));

                // The map key differs from the column it reads: AdvisorUnderSupervision comes from
                // UnderSupervision.
                _m.Put((Object) ("AdvisorUnderSupervision"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("UnderSupervision"), "")));
                _m.Put((Object) ("IncludeMandateManagement"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("IncludeMandateManagement"), "")));
                _m.Put((Object) ("DefaultTrackingDays"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("DefaultTrackingDays"), "")));
                _m.Put((Object) ("DefaultWeekendTracking"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("DefaultWeekendTracking"), "")));
                _m.Put((Object) ("IsInitiationFeeUsed"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("IsInitiationFeeUsed"), "")));
                _m.Put((Object) ("FeeAgregationPercent"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("FeeAgregationPercent"), "")));
                _m.Put((Object) ("IncomeAndExpenceRequired"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("IncomeAndExpenceRequired"), "")));
                _m.Put((Object) ("DefaultMandateCount"), (Object) (_functions._checknull(_rsexcheader
                        .GetString("DefaultMandateCount"), "1")));
                _m.Put((Object) ("MaxMandateCount"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "MaxMandateCount"), "1")));
                _m.Put((Object) ("BandSelectionRule"), (Object) (_functions._checknull(_rsexcheader.GetString(
                        "BandSelectionRule"), "Standard Rule")));
            }
            else {

                // The map is already empty here, so this only keeps a missing agent
                // distinguishable from a found one.
                _m.Clear();
            }
            _rsexcheader.Close();

        }
        catch (Exception e75) {
            ba.setLastException(e75);
        }

        return _m;
    }

    public String _importcustomerpolicies() throws Exception {
        List _pa = new List();

        // Zero means no admin profile has been chosen. Nothing is imported, and focus moves to the
        // field so it can be picked.
        if (_paymentmethodid == 0L) {

            // Messages are appended with CR LF so earlier results stay visible.
            _lblresult.setText(_lblresult.getText() + "Please select an Admin Profile before we can proceed"
                    + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10))));

            _paymentmethod.RequestFocus();

            return "";
        }

        _pa = new List();
        _pa.Initialize();

        // The checks run in this order and stop at the first one that returns false. Later checks
        // do not run, and nothing is imported unless every check passes.
        if (_btncheckproducts_click()
            && _btncheckcatgories_click()
            && _btncheckrep_click()
            && _btncheckinceptiondates_click()
            && _btncheckdobdates_click()
            && _btncheckrelationships_click()) {

            try {
                // Inserts one customer per main member whose code (C13) is not already in
                // clcustomers. The category is found by C18 and supplies the payment plan, cash
                // account and loyalty profile. Description is "first name surname" built from C16
                // and C15. Only temps rows for the current user are taken.
                _main._sqdb.ExecNonQuery("INSERT INTO clcustomers (MasterGroup, Code, Description, "
                    + "IDNumber, Surname, FirstName, Phone1, CurrentStatus, PaymentTerms, CreditLimit, PriceWeight,"
                    + " CashCustomer, LoyaltyProfile, Frozen, EmployerName, "
                    + "DefaultPriceList,userid) SELECT clcustomercategory.id, "
                    + "temps.C13, CONCAT(temps.C16, ' ', temps.C15) AS expr1, "
                    + "temps.C14, temps.C15, temps.C16, temps.C17, 'Active', "
                    + "clcustomercategory.PaymentPlan, 0, 0 AS expr2, "
                    + "clcustomercategory.CashAccount, clcustomercategory.LoyaltyProfile,"
                    + " 'No', temps.C19, tblversion.DefaultPriceList FROM tblversion,"
                    + " temps LEFT OUTER JOIN clcustomers ON temps.C13 = clcustomers.Code "
                    + "INNER JOIN clcustomercategory ON temps.C18 = clcustomercategory.Code "
                    + "WHERE clcustomers.id IS NULL AND temps.C21 LIKE 'Main Member' and userid = "
                    + BA.NumberToString(_main._csuserid));

            }
            catch (Exception e93) {
                // A failed customer insert is only logged. The sale loop below still runs against
                // whatever customers exist.
                ba.setLastException(e93);

                __c.LogImpl("3145096738", BA.ObjectToString(__c.LastException(ba)), 0);
            }

            // _curtemps is kept as a field so _createthesale can read the current temps row. Each
            // NextRow advances it before the call.
            _curtemps = _main._sqdb.ExecQuery("select * from temps where userid = "
                + BA.NumberToString(_main._csuserid));
            while (_curtemps.NextRow()) {
                _createthesale();

            }

            // Members are removed before they are added. This runs only after all sales for the
            // temps rows have been created.
            _removemembers();

            _addmembers();
        }

        return "";
    }

    public String _importfuneralpolicyreports() throws Exception {
        String _bc = "";
        String _gt = "";
        String _st = "";
        String _rex = "";
        String _pn = "";
        String _cfield = "";
        String _fnm = "";
        Map _m = new Map();
        List _pa = new List();
        long _idr = 0L;
        long _i = 0L;

        try {
            try {
                _m = new Map();
                _m.Initialize();

                _pa = new List();
                _pa.Initialize();

                // Only the file name part is stored with each report row, while the success
                // message shows the full path.
                _fnm = _functions._csreturnfilenamefromfullname(_filename);

                Object[] _row3;

                // On an empty table this Get(0) throws, so the inner catch reports the spreadsheet
                // failure and returns "false" before any row is read. Otherwise the value is
                // overwritten on the first pass of the loop.
                _row3 = (Object[]) (_table1.getItems().Get((int) (0)));
                for (_i = 0; _i <= (long) ((_table1.getItems().getSize()) - 1); _i++) {

                    _row3 = (Object[]) (_table1.getItems().Get((int) (_i)));

                    // Each row reuses one map, so it is cleared before being filled for the next
                    // insert.
                    _m.Clear();

                    _bc = _checkfield(BA.ObjectToString(_row3[(int) 0]));
                    _gt = _checkfield(BA.ObjectToString(_row3[(int) 3]));
                    _st = _checkfield(BA.ObjectToString(_row3[(int) 4]));
                    _rex = _checkfield(BA.ObjectToString(_row3[(int) 18]));
                    // Every row must have at least 39 cells (indices 0 to 38). A shorter row
                    // throws into the inner catch, which stops the remaining rows. Rows already
                    // inserted stay in clreportimports.
                    _pn = _checkfield(BA.ObjectToString(_row3[(int) 33]));
                    // Composite key used to skip rows that were already imported
                    _cfield = _bc
                        + _gt
                        + _st
                        + _rex
                        + _pn
                        + _functions._onlydatenoseperator(_checkfield(BA.ObjectToString(_row3[(int) 14])))
                        + _checkfield(BA.ObjectToString(_row3[(int) 29]))
                        + _checkfield(BA.ObjectToString(_row3[(int) 25]))
                        + _checkfield(BA.ObjectToString(_row3[(int) 8]));
                    _pa.Clear();
                    _pa.Add((Object) (_cfield));

                    try {
                        _idr = _functions._checkint(_main._sqdb.ExecQuerySingleResult2("select id from "
                            + "clreportimports where refcheckfield=?", _pa), (long) (0));

                    }
                    catch (Exception e57) {
                        ba.setLastException(e57);
                        // A failed lookup counts as "not found", so the row is inserted rather
                        // than skipped.
                        _idr = (long) (0);
                        __c.LogImpl("3144834595", BA.ObjectToString(__c.LastException(ba)), 0);
                    }

                    // Only rows whose composite key is not yet in clreportimports are written, so
                    // re-importing the same file adds nothing.
                    if (_idr == 0L) {

                        _m.Put((Object) ("BranchCode"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 0]))));
                        _m.Put((Object) ("EntityName"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 1]))));
                        _m.Put((Object) ("BranchName"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 2]))));
                        _m.Put((Object) ("GroupType"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 3]))));
                        _m.Put((Object) ("SubType"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 4]))));
                        _m.Put((Object) ("IDNumber"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 5]))));
                        _m.Put((Object) ("Surname"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 6]))));
                        _m.Put((Object) ("Name"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 7]))));
                        _m.Put((Object) ("LoanNr"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 8]))));
                        _m.Put((Object) ("FirstDate"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 9]))));
                        _m.Put((Object) ("Period"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 10]))));
                        _m.Put((Object) ("Frequency"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 11]))));
                        _m.Put((Object) ("CreatedOn"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 12]))));
                        _m.Put((Object) ("CreatedBy"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 13]))));
                        _m.Put((Object) ("TransactionDate"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 14]))));
                        _m.Put((Object) ("Operator"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 15]))));
                        _m.Put((Object) ("Cashbox"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 16]))));
                        _m.Put((Object) ("Description"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 17]))));
                        _m.Put((Object) ("Ref"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 18]))));

                        // Money columns pass through _checkmoney after _checkfield. The other
                        // columns are stored as the checked text.
                        _m.Put((Object) ("Capital"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 19])))));
                        _m.Put((Object) ("Interest"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 20])))));
                        _m.Put((Object) ("Cost"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 21])))));
                        _m.Put((Object) ("RepayCost"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 22])))));
                        _m.Put((Object) ("LateInt"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 23])))));
                        _m.Put((Object) ("Overpay"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 24])))));
                        _m.Put((Object) ("Insurance"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 25])))));
                        _m.Put((Object) ("IniFee"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 26])))));
                        _m.Put((Object) ("ServFee"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 27])))));
                        _m.Put((Object) ("VAT"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 28])))));
                        _m.Put((Object) ("Total"), (Object) (_functions._checkmoney(_checkfield(BA.ObjectToString(
                                _row3[(int) 29])))));

                        _m.Put((Object) ("ContactNo"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 30]))));
                        _m.Put((Object) ("ClientEmail"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 31]))));
                        _m.Put((Object) ("ClientAddress"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 32]))));
                        _m.Put((Object) ("PolicyNo"), (Object) (_checkfield(BA.ObjectToString(_row3[(int) 33]))));

                        _m.Put((Object) ("NewGroupsRUsBronze"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 34])))));
                        _m.Put((Object) ("NewGroupsRUsSilver"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 35])))));
                        _m.Put((Object) ("NewGroupsRUsGold"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 36])))));
                        _m.Put((Object) ("NewGroupsRUsPlatinum"), (Object) (_functions._checkmoney(_checkfield(
                                BA.ObjectToString(_row3[(int) 37])))));
                        _m.Put((Object) ("NewGroupsRUsCreditLife"), (Object) (_functions._checkmoney(
                                _checkfield(BA.ObjectToString(_row3[(int) 38])))));

                        // New report rows always start as unprocessed with no exception; later
                        // steps are expected to set these flags.
                        _m.Put((Object) ("Processed"), (Object) (0));
                        _m.Put((Object) ("Exception"), (Object) (0));
                        _m.Put((Object) ("ExceptionReason"), (Object) (""));
                        _m.Put((Object) ("FileName"), (Object) (_fnm));
                        _m.Put((Object) ("refcheckfield"), (Object) (_cfield));

                        _dbutils._insertsingle("clreportimports", _m, true);
                    }
                }

            }
            catch (Exception e131) {
                ba.setLastException(e131);

                _lblresult.setText(_lblresult.getText()
                    + "Temp Import Table failed, Something very wrong with the spreadsheet"
                    + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10))));

                // The result is the string "false" or "true", not a boolean. Callers must compare
                // text.
                return BA.ObjectToString(false);
            }

            _lblresult.setText(_lblresult.getText()
                + "Temp Import Table created successfully for file "
                + _filename + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10))));

            // Only the success path sets this flag, so a failed import leaves it as it was.
            _tablehasbeencreated = true;

            return BA.ObjectToString(true);
        }
        catch (Exception e140) {
            // This catches failures outside the row loop, such as the success message itself, and
            // reports the failure twice.
            ba.setLastException(e140);

            _lblresult.setText(_lblresult.getText()
                + "Temp Import Table failed, Something very wrong with the spreadsheet"
                + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10))));

            _lblresult.setText(_lblresult.getText()
                + "Temp Import Table failed, Something very wrong with "
                + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10)))
                + " the spreadsheet"
                + BA.ObjectToString(__c.Chr((int) (13))) + BA.ObjectToString(__c.Chr((int) (10))));

            return BA.ObjectToString(false);
        }
    }
}
