/*
 * Fills the grids of a sales-rep form from the shared database in main._sqdb and handles its
 * document upload and view buttons. Every grid routine follows one pattern: clear the rows, run a
 * parameterised query, set the headers, apply widths that also control visibility and turn off
 * sorting, then add one row per record, logging any exception instead of rethrowing it. The rep's
 * id in _csid keys every query except the ledger, which uses the account code in _csglid and the
 * current user's date window. Both fields are read only at call time, so they must be set before
 * any routine here runs. Each document button uploads a PDF for the rep and then writes an audit
 * entry, and its partner ending in v shows that document.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    /**
     * Id of the rep the form shows. It is the only parameter of the category, structure, document,
     * note and audit queries, and it is passed to every upload.
     */
    public long _csid = 0L;
    /**
     * Account code matched against AccountCode in both ledger queries of _poplinestranses.
     */
    public String _csglid = "";
    /**
     * Ledger grid: one opening-balance row, then one row per source document with a running total.
     */
    public TableViewWrapper _tbltranses = null;
    public TableViewWrapper _tbldocs = null;
    /**
     * Notes grid filled by _poplinestblnotes, with its record id kept in a hidden third column.
     */
    public TableViewWrapper _tblnotes = null;
    /**
     * Grid of the rep's subordinates, filled by _poplinesclsalesrepsstructure.
     */
    public TableViewWrapper _clsalesrepsstructure = null;
    public TableViewWrapper _clsalesrepsregisterdcategories = null;
    /**
     * Audit-trail grid filled by _poplinesrepauditchanges.
     */
    public TableViewWrapper _clsalesrepschanges = null;
    public main _main = null;
    public functions _functions = null;

    /**
     * Lists the categories registered to the rep. Only the first column is visible, and the other
     * five act as hidden slots. The routine always returns an empty string, and errors are logged
     * rather than passed to the caller.
     */
    public String _poplinesclsalesrepsregisterdcategories() throws Exception {
        // Column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(150);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        List salesreps = new List();
        salesreps.Initialize();
        // Single positional parameter bound to the SalesRepId placeholder, so list position must
        // match placeholder order.
        salesreps.Add(_csid);
        try {
            // Cleared before the query, so a repeat call replaces the rows rather than appending
            // to them. If the query then fails, the grid stays empty.
            _clsalesrepsregisterdcategories.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select * from clsalesrepsregisterdcategories where SalesRepId=? ",
                    salesreps);
            List headers = new List();
            headers.Initialize();
            headers.Add("Category");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            _clsalesrepsregisterdcategories.SetColumns(headers);
            // The loop walks the width list, so that list needs one entry per header: six here,
            // with one visible.
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _clsalesrepsregisterdcategories.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _clsalesrepsregisterdcategories.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _clsalesrepsregisterdcategories.SetColumnVisible(column, false);
                } else {
                    _clsalesrepsregisterdcategories.SetColumnVisible(column, true);
                }
            }
            while (rs.NextRow()) {
                // Passes the category id and the record id; the helper decides which columns they
                // land in.
                _addrowclsalesrepsregisterdcategories(rs.GetString("CategoryID"), rs.GetString("id"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            // The exception is logged and swallowed, so the caller gets the same empty string
            // whether loading worked or not.
            Common.LogImpl("321495852", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // Runs after the try block, so the selection mode is set even when loading failed.
        _clsalesrepsregisterdcategories.setSingleCellSelection(true);
        return "";
    }

    /**
     * Lists the rep's direct subordinates: records whose ParentID equals _csid. They are sorted by
     * ChildName, so the single visible Subordinate column reads alphabetically.
     */
    public String _poplinesclsalesrepsstructure() throws Exception {
        // Column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(250);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        List salesreps = new List();
        salesreps.Initialize();
        salesreps.Add(_csid);
        try {
            _clsalesrepsstructure.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select * from clsalesrepsstructure where ParentID=? order by ChildName",
                    salesreps);
            List headers = new List();
            headers.Initialize();
            headers.Add("Subordinate");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            _clsalesrepsstructure.SetColumns(headers);
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _clsalesrepsstructure.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _clsalesrepsstructure.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _clsalesrepsstructure.SetColumnVisible(column, false);
                } else {
                    _clsalesrepsstructure.SetColumnVisible(column, true);
                }
            }
            while (rs.NextRow()) {
                // Hands over the child's name, the child's id and the link record's id. Only the
                // first column has a width, so only the name shows.
                _addrowclsalesrepsstructure(rs.GetString("ChildName"), rs.GetString("ChildID"),
                        rs.GetString("id"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("320709423", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _clsalesrepsstructure.setSingleCellSelection(true);
        return "";
    }

    /**
     * Lists files attached to the rep from clsalesrepsfiles, newest f_date first, with five
     * visible columns and one hidden column.
     */
    public String _poplinesdocs() throws Exception {
        // Column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(81);
        widths.Add(190);
        widths.Add(190);
        widths.Add(190);
        widths.Add(91);
        widths.Add(0);
        List salesreps = new List();
        salesreps.Initialize();
        salesreps.Add(_csid);
        try {
            _tbldocs.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clsalesrepsfiles where mainid=? order by f_date desc",
                    salesreps);
            List headers = new List();
            headers.Initialize();
            // Headers pass through main._lt._dot, unlike the category and structure grids, whose
            // headers are literal text.
            headers.Add(main._lt._dot("Date"));
            headers.Add(main._lt._dot("Description"));
            headers.Add(main._lt._dot("Description 2"));
            headers.Add(main._lt._dot("File Name"));
            headers.Add(main._lt._dot("View File"));
            headers.Add("");
            _tbldocs.SetColumns(headers);
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _tbldocs.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _tbldocs.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _tbldocs.SetColumnVisible(column, false);
                } else {
                    _tbldocs.SetColumnVisible(column, true);
                }
            }
            while (rs.NextRow()) {
                // Arguments follow the helper's order (date, description, file name, id, second
                // comment), not the column order of the SELECT.
                _addrowfiles(rs.GetString("f_Date"), rs.GetString("Description"),
                        rs.GetString("ThefileName"), rs.GetString("id"), rs.GetString("Comment2"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("320054062", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _tbldocs.setSingleCellSelection(true);
        return "";
    }

    /**
     * Shows the rep's audit trail from clSalesRepsChanges, highest id first. Seven widths match
     * seven headers, and the id and Rep id columns are filled but hidden.
     */
    public String _poplinesrepauditchanges() throws Exception {
        // Column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(0);
        widths.Add(0);
        widths.Add(200);
        widths.Add(200);
        widths.Add(200);
        widths.Add(200);
        widths.Add(200);
        List salesreps = new List();
        salesreps.Initialize();
        salesreps.Add(_csid);
        try {
            _clsalesrepschanges.getItems().Clear();
            // The tabs and line breaks inside the SQL text are only layout. The single placeholder
            // binds to repid.
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t\t\tid,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \trepid,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \tchangesMadeTo,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \tOldValue,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \tNewValue,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \tChangeDate,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \tChangedBy\n\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clSalesRepsChanges\n\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE repid = ?\n\t\t\t\t\t\t\t\t\t\t\t\t\tORDER BY id DESC",
                    salesreps);
            List headers = new List();
            headers.Initialize();
            headers.Add("id");
            headers.Add("Rep id");
            headers.Add("Changes Made To");
            headers.Add("Old Value");
            headers.Add("New Value");
            headers.Add("Date Change made");
            headers.Add("Change made by");
            _clsalesrepschanges.SetColumns(headers);
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _clsalesrepschanges.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _clsalesrepschanges.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _clsalesrepschanges.SetColumnVisible(column, false);
                } else {
                    _clsalesrepschanges.SetColumnVisible(column, true);
                }
            }
            while (rs.NextRow()) {
                // Each row is built in header order, so column n shows the nth field of the
                // SELECT; for example, OldValue lands under Old Value.
                _clsalesrepschanges.getItems()
                        .Add(new Object[]{rs.GetString("id"), rs.GetString("repid"),
                        rs.GetString("changesMadeTo"), rs.GetString("OldValue"),
                        rs.GetString("NewValue"), rs.GetString("ChangeDate"),
                        rs.GetString("ChangedBy")});
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("328901434", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // Unlike the other grids, this one turns single-cell selection off.
        _clsalesrepschanges.setSingleCellSelection(false);
        return "";
    }

    /**
     * Lists notes whose accountid is the rep, newest first. The date column is 150 wide, the note
     * text is 490 wide, and the record id sits in a hidden third column.
     */
    public String _poplinestblnotes() throws Exception {
        // Column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(150);
        widths.Add(490);
        widths.Add(0);
        List salesreps = new List();
        salesreps.Initialize();
        salesreps.Add(_csid);
        try {
            _tblnotes.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select * from clsalesrepsnotes where accountid=? order by f_date desc",
                    salesreps);
            List headers = new List();
            headers.Initialize();
            headers.Add(main._lt._dot("Date"));
            headers.Add(main._lt._dot("Comment"));
            headers.Add("");
            _tblnotes.SetColumns(headers);
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _tblnotes.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _tblnotes.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _tblnotes.SetColumnVisible(column, false);
                } else {
                    _tblnotes.SetColumnVisible(column, true);
                }
            }
            while (rs.NextRow()) {
                // The Note field fills the Comment column.
                _addrownotes(rs.GetString("f_Date"), rs.GetString("Note"), rs.GetString("id"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("320643874", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _tblnotes.setSingleCellSelection(true);
        return "";
    }

    /**
     * Builds the rep's ledger for the current user's period in three steps: compute the opening
     * balance, lay out the grid, then add one running-balance row per source document.
     */
    public String _poplinestranses() throws Exception {
        // Holds the running balance. It starts as the opening figure and is updated by every row
        // read below.
        double openBalance;
        // Balance of all transactions before the user's start date
        try {
            List balanceParams = new List();
            balanceParams.Initialize();
            balanceParams.Add(_csglid);
            balanceParams.Add(BA.NumberToString(main._csuserid));
            // Joins the transactions to the current user's clusers row so fdate can be compared
            // with that user's startdate. The parameters are account code then user id, matching
            // the placeholders in order. The sum is debits minus credits; for example, 500 debit
            // and 200 credit before the start date give 300.
            openBalance = functions._checkdouble(main._sqdb.ExecQuerySingleResult2("Select sum(DRAmount)-sum(CRAmount) As tot from clsuppliertransactions , clusers where fdate < clusers.startdate and AccountCode=? and clusers.id=? limit 5000",
                    balanceParams), 0.0);
        } catch (Exception e) {
            ba.setLastException(e);
            // If the opening query fails, the balance starts at zero with nothing logged, and the
            // ledger is still built.
            openBalance = 0.0;
        }
        // Cleared outside the try block, so the old rows are gone even if a later step fails.
        _tbltranses.getItems().Clear();
        List widths = new List();
        widths.Initialize();
        widths.Add(160);
        widths.Add(210);
        widths.Add(80);
        widths.Add(91);
        widths.Add(91);
        widths.Add(91);
        List salesreps = new List();
        salesreps.Initialize();
        salesreps.Add(main._cscurrentperiod);
        salesreps.Add(main._csshopid);
        salesreps.Add(_csid);
        try {
            List headers = new List();
            headers.Initialize();
            headers.Add(main._lt._dot("Source Document"));
            headers.Add(main._lt._dot("Trans Description"));
            headers.Add(main._lt._dot("Date"));
            headers.Add(main._lt._dot("Debits"));
            headers.Add(main._lt._dot("Credits"));
            headers.Add(main._lt._dot("Total (DR)"));
            _tbltranses.SetColumns(headers);
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _tbltranses.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _tbltranses.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _tbltranses.SetColumnVisible(column, false);
                } else {
                    _tbltranses.SetColumnVisible(column, true);
                }
            }
            // The opening row holds the raw double in the Total column, while later rows hold text
            // returned by functions._checkmoney.
            _tbltranses.getItems().Add(new Object[]{"", "Opening Balance", "", "", "", openBalance});
            List transParams = new List();
            transParams.Initialize();
            // User id first and account code second, matching clusers.id=? and AccountCode=? in
            // that order.
            transParams.Add(BA.NumberToString(main._csuserid));
            transParams.Add(_csglid);
            // Covers dates from startdate inclusive up to enddate exclusive. Debits and credits
            // are summed per SourceDocRef and sorted by date, so each document gives one row.
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM clsuppliertransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id=?"
                    + " AND AccountCode=?"
                    + " GROUP BY SourceDocRef ORDER BY FDate;  ", transParams);
            // Each row shows the running balance after its debits and credits
            while (rs.NextRow()) {
                // Continuing the example, an opening 300 followed by a document with DR 100 and CR
                // 40 gives 360 in that row. DR and CR are parsed from text, so a value that does
                // not parse ends the loop in the catch below.
                openBalance = openBalance + Double.parseDouble(rs.GetString("DR")) - Double.parseDouble(rs.GetString("CR"));
                List items = _tbltranses.getItems();
                Object[] row = new Object[6];
                row[0] = rs.GetString("SourceDocRef");
                row[1] = rs.GetString("TransDescription");
                row[2] = rs.GetString("FDate");
                row[3] = rs.GetString("DR");
                row[4] = rs.GetString("CR");
                // Formatting applies only to the displayed total; openBalance keeps its full value
                // for the next row.
                row[5] = functions._checkmoney(BA.NumberToString(openBalance));
                items.Add(row);
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("318350139", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Every upload handler has the same shape. It calls functions._uploaddocument with a document
     * key, the .pdf extension, the rep id and the clsalesreps table, then records an audit entry
     * under the same key.
     */
    public String _productselectionform_click() throws Exception {
        functions._uploaddocument("ProductSelectionForm", ".pdf", _csid, "clsalesreps");
        // Runs after the upload call returns, so each click writes one audit entry.
        _buttonpressauditupdate("ProductSelectionForm", "Changed File", "Changed File");
        return "";
    }

    /**
     * Viewer partner of the upload button; it opens the document stored under the same key.
     */
    public String _productselectionformv_click() throws Exception {
        _showdoc("ProductSelectionForm");
        return "";
    }

    /**
     * Same upload-then-audit sequence under the key Proofofadress. The key must stay identical in
     * the viewer below, or the viewer will not find the uploaded file.
     */
    public String _proofofadress_click() throws Exception {
        functions._uploaddocument("Proofofadress", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("Proofofadress", "Changed File", "Changed File");
        return "";
    }

    /**
     * Shows the document stored under the Proofofadress key.
     */
    public String _proofofadressv_click() throws Exception {
        _showdoc("Proofofadress");
        return "";
    }

    /**
     * Uploads under ProofofBankAccount, then records the change with the same key.
     */
    public String _proofofbankaccount_click() throws Exception {
        functions._uploaddocument("ProofofBankAccount", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("ProofofBankAccount", "Changed File", "Changed File");
        return "";
    }

    /**
     * Shows the document stored under ProofofBankAccount.
     */
    public String _proofofbankaccountv_click() throws Exception {
        _showdoc("ProofofBankAccount");
        return "";
    }

    /**
     * Uploads under ProofofCIPCRegistration, then records the change with the same key.
     */
    public String _proofofcipcregistration_click() throws Exception {
        functions._uploaddocument("ProofofCIPCRegistration", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("ProofofCIPCRegistration", "Changed File", "Changed File");
        return "";
    }

    /**
     * Shows the document stored under ProofofCIPCRegistration.
     */
    public String _proofofcipcregistrationv_click() throws Exception {
        _showdoc("ProofofCIPCRegistration");
        return "";
    }

    /**
     * Uploads under ProofofNCRRegistration, then records the change with the same key.
     */
    public String _proofofncrregistration_click() throws Exception {
        functions._uploaddocument("ProofofNCRRegistration", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("ProofofNCRRegistration", "Changed File", "Changed File");
        return "";
    }

    /**
     * Shows the document stored under ProofofNCRRegistration.
     */
    public String _proofofncrregistrationv_click() throws Exception {
        _showdoc("ProofofNCRRegistration");
        return "";
    }

    /**
     * Uploads under ProofofSARSRegistration, then records the change with the same key.
     */
    public String _proofofsarsregistration_click() throws Exception {
        functions._uploaddocument("ProofofSARSRegistration", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("ProofofSARSRegistration", "Changed File", "Changed File");
        return "";
    }

    /**
     * Shows the document stored under ProofofSARSRegistration.
     */
    public String _proofofsarsregistrationv_click() throws Exception {
        _showdoc("ProofofSARSRegistration");
        return "";
    }
}
