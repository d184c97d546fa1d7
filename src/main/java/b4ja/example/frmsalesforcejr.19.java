/*
 * Fills six table views on a sales-rep form from the database in main._sqdb. The AVS check,
 * checklist, admin-profile and allowed-schedule tables are filtered by the rep key in _csid, while
 * the audit item and audit document tables are filtered by _csauditid. Every populate method
 * follows the same pattern: clear the table's items, run a parameterised query, set the headers,
 * apply a parallel list of column widths where a zero width hides the column, then walk the result
 * set row by row. Only the AVS method builds rows itself; the others hand each row's fields to the
 * matching _addrow method. The two key fields must be set before the populate methods are called,
 * and failures are logged rather than thrown.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Key bound to the single placeholder of the AVS, checklist, admin-profile and
     * allowed-schedule queries. Until it is assigned, those methods query with 0.
     */
    public long _csid = 0L;
    /**
     * Key bound to the auditid placeholder of the audit item and audit document queries. Like
     * _csid, it stays 0 until it is assigned.
     */
    public long _csauditid = 0L;
    /**
     * Table views filled by the populate methods below. Each must exist before its method runs,
     * because each method clears its items and reconfigures its columns.
     */
    public TableViewWrapper _clsalesrepsadminprofile = null;
    public TableViewWrapper _tblsalerepschecklists = null;
    public TableViewWrapper _clsalesrepsallowedschedules = null;
    public TableViewWrapper _clsalesrepauditsdocs = null;
    public TableViewWrapper _clsalerepaudititems = null;
    public TableViewWrapper _clrepsavschecks = null;
    public main _main = null;
    public functions _functions = null;

    /**
     * Rebuilds the AVS check table for the rep in _csid. Unlike the other populate methods, it
     * builds each row itself as a nine-element array in header order, and it never switches on
     * single-cell selection.
     */
    public String _poplinesavs() throws Exception {
        int column = 0;

        String sql = "";
        sql = "SELECT * FROM clrepsavschecks WHERE repID = ?";

        // Items are cleared outside the try, so a failure on this line is not caught here and
        // propagates to the caller.
        _clrepsavschecks.getItems().Clear();

        List colorlist = new List();
        colorlist.Initialize();

        // Widths are listed by column position: 160, 210, 80, 80 and then 91 for the last five
        // columns. None is zero, so all nine columns stay visible.
        colorlist.Add(160);
        colorlist.Add(210);
        colorlist.Add(80);
        colorlist.Add(80);
        colorlist.Add(0 + 91);
        colorlist.Add(0 + 91);
        colorlist.Add(0 + 91);
        colorlist.Add(0 + 91);
        colorlist.Add(0 + 91);

        try {
            List columns = new List();
            columns.Initialize();

            columns.Add(main._lt._dot("Date Run"));
            columns.Add(main._lt._dot("Run By"));
            columns.Add(main._lt._dot("Account Found"));
            columns.Add(main._lt._dot("Account Open"));
            columns.Add(main._lt._dot("ID Matches"));
            columns.Add(main._lt._dot("Accepts Debits"));
            columns.Add(main._lt._dot("Accepts Credits"));
            columns.Add(main._lt._dot("Open > 3 Months"));
            columns.Add(main._lt._dot("Cellphone Matches"));

            _clrepsavschecks.SetColumns(columns);

            // getSize() - 1 is the last index. The loop drives the table from the widths list, so
            // that list needs one entry per header, nine here.
            for (column = 0; column <= colorlist.getSize() - 1; column++) {
                _clrepsavschecks.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _clrepsavschecks.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _clrepsavschecks.SetColumnVisible(column, false);
                    
                } else {
                    _clrepsavschecks.SetColumnVisible(column, true);
                    
            	}
            	
            }

            List args = new List();
            args.Initialize();
            // The rep key fills the repID placeholder through ExecQuery2's argument list rather
            // than being spliced into the SQL text.
            args.Add(_csid);

            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            rst = main._sqdb.ExecQuery2(sql, args);
            
            while (rst.NextRow()) {
                // Values are read by database column name, so a renamed column breaks this line.
                // The array order must match the header order, e.g. F_Date lands under Date Run
                // and linkedTelephone under Cellphone Matches.
                _clrepsavschecks.getItems().Add(new Object[]{
                		rst.GetString("F_Date"),
                		rst.GetString("RunBy"),
                		rst.GetString("AccountFound"),
                		rst.GetString("AccountOpen"),
                		rst.GetString("idMatches"),
                		rst.GetString("AcceptsDebits"),
                		rst.GetString("AcceptsCredits"),
                		rst.GetString("OpenTreeMonths"),
                		rst.GetString("linkedTelephone")});
            }

            rst.Close();
        } catch (Exception e) {
            // Any exception in the try, including one thrown mid-loop, stops filling at that
            // point, and the rows already added stay in the table. The exception is stored on ba
            // and then logged as text instead of rethrown.
            ba.setLastException(e);
            Common.LogImpl("329294645", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        // The return value is always empty, so callers learn of a failure only through the log and
        // ba's last exception.
        return "";
    }
    
    /**
     * Rebuilds the checklist table for the rep in _csid. The left outer joins keep a rep checklist
     * row even when its checklist or sub-item has no match, leaving the joined columns null. Each
     * result row is passed to _addrowchecklists as seven values.
     */
    public String _poplineschecklists() throws Exception {
        String someoneID = "";
        String groupID = "";

        String tSQL = "";
        tSQL = "SELECT clsalesrepschecklists.id, clsalesrepschecklists.Description, clsalesrepschecklists.ItemsDescription, clsalesrepschecklists.Responce, " +
        		"clchecklistssubitems.MinResponce, clchecklistssubitems.MaxResponce, clchecklists.TypeOfChecklistanswers, " +
        		"clchecklists.Description AS oDescription, " +
        		"clchecklistssubitems.ItemsDescription AS oItem " +
                "FROM clsalesrepschecklists " +
                "LEFT OUTER JOIN clchecklists ON clsalesrepschecklists.checklistid = clchecklists.id " +
                "LEFT OUTER JOIN clchecklistssubitems ON clsalesrepschecklists.checklistitemid = clchecklistssubitems.id " +
                "WHERE clsalesrepschecklists.salesrepid = ?";

        // Only the first three widths are non-zero: CheckList Name 200, Question 300 and Answer
        // 50. The eight zero entries hide Type, Min, Max and the four blank columns.
        List colorlist = new List();
        colorlist.Initialize();
        colorlist.Add(200);
        colorlist.Add(300);
        colorlist.Add(50);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);

        List args = new List();
        args.Initialize();
        args.Add(_csid);

        try {
            _tblsalerepschecklists.getItems().Clear();

            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            // The query runs before the headers are set. If it throws, the column setup below is
            // skipped and the table keeps whatever columns it already had.
            rst = main._sqdb.ExecQuery2(tSQL, args);

            List columns = new List();
            columns.Initialize();

            columns.Add(main._lt._dot("CheckList Name"));
            columns.Add(main._lt._dot("Question"));
            columns.Add(main._lt._dot("Answer"));
            columns.Add(main._lt._dot("Type"));
            columns.Add(main._lt._dot("Min"));
            columns.Add(main._lt._dot("Max"));
            columns.Add(main._lt._dot(""));
            columns.Add(main._lt._dot(""));
            columns.Add(main._lt._dot(""));
            columns.Add(main._lt._dot(""));
            // The last header is added as a plain empty string without main._lt._dot. With it
            // there are eleven headers to match the eleven widths.
            columns.Add("");           
            
            _tblsalerepschecklists.SetColumns(columns);

            for (int column = 0; column <= colorlist.getSize() - 1; column++) {
                _tblsalerepschecklists.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _tblsalerepschecklists.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _tblsalerepschecklists.SetColumnVisible(column, false);                    
                } else {
                    _tblsalerepschecklists.SetColumnVisible(column, true);                                        
            	}            	
            }

            String answers = "";
            String thePart1 = "";
            String thePart2 = "";
       
            // An empty result leaves the table with its headers but no rows.
            while (rst.NextRow()) {
            	
                // Description and the joined oDescription are passed together to
                // functions._checknull, and its result becomes the first value handed to the row.
                thePart1 = functions._checknull(rst.GetString("Description"), rst.GetString("oDescription"));
                thePart2 = rst.GetString("ItemsDescription");
                answers = rst.GetString("Responce");
                groupID = rst.GetString("id");            
                // MinResponce here and MaxResponce below are each passed to functions._checknull
                // with a number rendered as text as the second argument: "0" for the minimum and
                // "3" for the maximum. The seven arguments that follow are in the order
                // _addrowchecklists receives them.
                someoneID = functions._checknull(rst.GetString("MinResponce"), BA.NumberToString(0)); 
                
                _addrowchecklists(thePart1, thePart2, answers, groupID, someoneID,
                        functions._checknull(rst.GetString("MaxResponce"), BA.NumberToString(3)),
                        rst.GetString("TypeOfChecklistanswers"));
                
            }

            rst.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("320185144", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        // This is set after the try, so it runs even when loading failed.
        _tblsalerepschecklists.setSingleCellSelection(true);
         return "";
    }

    /**
     * Rebuilds the audit item table for the audit in _csauditid and chooses, per row, which answer
     * column to pass to _addrowclsalerepaudititems.
     */
    public String _poplinesclsalerepaudititems() throws Exception {
        String SQL = "";
        SQL = "SELECT *\n" +
        "\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalerepaudititems\n" +
        "\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalerepaudititems.auditid = ?";

        List colorlist = new List();
        colorlist
        .Initialize();
        // Description 350, Type 215 and Result 70 are shown. The five zero widths hide Question
        // Category, Question Number, SubDescription and the two blank columns.
        colorlist.Add(350);
        colorlist.Add(215);
        colorlist.Add(70);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);

        List args = new List();
        args.Initialize();
        args.Add(_csauditid);

        try {
            _clsalerepaudititems.getItems().Clear();

            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            rst = main._sqdb.ExecQuery2(SQL, args);

            List columns = new List();
            columns.Initialize();

            // Headers here are plain strings, not passed through main._lt._dot as in the AVS and
            // checklist tables.
            columns.Add("Description");
            columns.Add("Type");
            columns.Add("Result");
            columns.Add("Question Category");
            columns.Add("Question Number");
            columns.Add("SubDescription");
            columns.Add("");
            columns.Add("");

            _clsalerepaudititems.SetColumns(columns);

            for (int column = 0; column <= colorlist.getSize() - 1; column++) {
                _clsalerepaudititems.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _clsalerepaudititems.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _clsalerepaudititems.SetColumnVisible(column, false);
                    
                } else {
                    _clsalerepaudititems.SetColumnVisible(column, true);
                    
                }
            }

            while (rst.NextRow()) {
                /* disclosure items carry a yes/no answer, all others a score */
                switch (BA.switchObjectToInt(rst.GetString("ItemType"), "Disclosure Item")) {
                // switchObjectToInt returns the index of the matching option. An ItemType of
                // exactly "Disclosure Item" therefore lands in case 0 and passes YesNoValue, and
                // every other type falls to default and passes ScoreValue.
                case 0:            	
                	 {
                         _addrowclsalerepaudititems(        
                        		rst.GetString("id"),
                        		rst.GetString("auditid"),
             			  		rst.GetString("QuestionCategory"),
             			  		rst.GetString("QuestionNumber"),
             				  	rst.GetString("ItemDescription"),
             				  	rst.GetString("ItemSubDescription"),
             				  	rst.GetString("ItemType"),
               		            rst.GetString("YesNoValue"));       	                      	
                		 break;
                	}
                default:
                	 {
                	 // This call is identical to case 0 except for its last argument, so any
                	 // change to the argument list must be made in both branches.
                	 _addrowclsalerepaudititems(
                	 		rst.GetString("id"),
                	 		rst.GetString("auditid"),
                	 		rst.GetString("QuestionCategory"),
                	 		rst.GetString("QuestionNumber"),
                	 		rst.GetString("ItemDescription"),
                	 		rst.GetString("ItemSubDescription"),
                	 		rst.GetString("ItemType"),
                	 		rst.GetString("ScoreValue"));      
                 		break;
                		
                	}
                }
            }            
            
            rst.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("319660857", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        _clsalerepaudititems.setSingleCellSelection(true);
        return "";
    }

    /**
     * Rebuilds the audit document table for the audit in _csauditid. It passes ten fields of each
     * row, including id and auditid, to _addrowclsalesrepauditsdocs.
     */
    public String _poplinesclsalesrepauditsdocs() throws Exception {
        String SQL = "";
        SQL = "SELECT\n" +
        		"\t\t\t\t\t\t\t\t\t\t  \t\t\t\tclsalesrepauditsdocs.*\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepauditsdocs\n" +
                "\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepauditsdocs.auditid = ?";

        List colorlist = new List();
        colorlist.Initialize();
        // There are ten widths for ten headers. The first four columns are 100 wide; Upload By and
        // the two blank columns are hidden with zero; Viewed and Verified are 75; and Comments is
        // 100.
        colorlist.Add(100);
        colorlist.Add(100);
        colorlist.Add(100);
        colorlist.Add(100);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(75);
        colorlist.Add(75);
        colorlist.Add(100);

        List args = new List();
        args.Initialize();
        args.Add(_csauditid);
        
        try {
            _clsalesrepauditsdocs.getItems().Clear();

            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            rst = main._sqdb.ExecQuery2(SQL, args);

            List columns = new List();
            columns.Initialize();

            columns.Add("Type Of Doc");
            columns.Add("FileName");
            columns.Add("Document Description");
            columns.Add("View");
            columns.Add("Upload By");
            columns.Add("");
            columns.Add("");
            columns.Add("Viewed");
            columns.Add("Verified");
            columns.Add("Comments");
            
            _clsalesrepauditsdocs.SetColumns(columns);

            for (int column = 0; column <= colorlist.getSize() - 1; column++) {
                _clsalesrepauditsdocs.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _clsalesrepauditsdocs.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _clsalesrepauditsdocs.SetColumnVisible(column, false);                    
                } else {
                    _clsalesrepauditsdocs.SetColumnVisible(column, true);                    
                }
            }

            while (rst.NextRow()) {

                // Fields are fetched by name in a fixed order, and UploadDate is among them
                // although no header names a date. Which column each value lands in therefore
                // depends on the order that _addrowclsalesrepauditsdocs uses.
                _addrowclsalesrepauditsdocs(
                		rst.GetString("id"),
                		rst.GetString("auditid"),
                		rst.GetString("TypeOfDoc"),
                		rst.GetString("DocumentName"),
                		rst.GetString("DocumentDescription"),
                		rst.GetString("UploadDate"),
                		rst.GetString("UploadBy"),
                		rst.GetString("Viewed"),
                		rst.GetString("Checked"),
			            rst.GetString("Comments"));       		            	
            }
            rst.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("319333180", BA.ObjectToString(Common.LastException(ba)), 0);
        }

       // This runs whether or not the load succeeded.
       _clsalesrepauditsdocs.setSingleCellSelection(true);
        return "";
    }


    /**
     * Rebuilds the admin-profile table for the rep in _csid. The inner join drops link rows whose
     * adminprofileid has no matching profile, and the results come back sorted by profile Code.
     */
    public String _poplinesclsalesrepsadminprofile() throws Exception {
        String SQL = "";
        SQL = "\n\t\t\t" +
                "SELECT\n" +
                "\t\t\t  clfuneralpolicyadminprofiles.Code,\n" +
                "\t\t\t  clsalesrepsadminprofile.id,\n" +
                "\t\t\t  clsalesrepsadminprofile.adminprofileid\n" +
                "\t\t\tFROM clsalesrepsadminprofile\n" +
                "\t\t\t  INNER JOIN clfuneralpolicyadminprofiles\n" +
                "\t\t\t    ON clsalesrepsadminprofile.adminprofileid = clfuneralpolicyadminprofiles.id\n" +
                "\t\t\tWHERE clsalesrepsadminprofile.salesrepid = ?\n" +
                "\t\t\tORDER BY clfuneralpolicyadminprofiles.Code"
                ;

        List colorlist = new List();
        colorlist.Initialize();
        // Column 0, Category, gets 250, and column 2 gets 80 despite its empty header. Columns 1,
        // 3, 4 and 5 are hidden.
        colorlist.Add(250);
        colorlist.Add(0 + 0);
        colorlist.Add(80);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);

        List args = new List();
        args.Initialize();
        args.Add(_csid);

        try {
            // Here the result-set wrapper is created before the table is cleared; both steps sit
            // inside the try.
            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            _clsalesrepsadminprofile
            .getItems().Clear();
            rst = main._sqdb.ExecQuery2(SQL, args);

            List columns = new List();
            columns.Initialize();
            columns.Add("Category");
            columns.Add("");
            columns.Add("");
            columns.Add("");
            columns.Add("");
            columns.Add("");

            _clsalesrepsadminprofile
           .SetColumns(columns);

            for (int column = 0; column <= colorlist.getSize() - 1; column++) {
                _clsalesrepsadminprofile.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _clsalesrepsadminprofile.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _clsalesrepsadminprofile.SetColumnVisible(column, false);
                    
                } else {
                    _clsalesrepsadminprofile
                   .SetColumnVisible(column, true);
                   
                }
            }

            while (rst.NextRow()) {
                // Each row passes three values in this order: the profile Code, the adminprofileid
                // and the link row's own id.
                _addrowclsalesrepsadminprofile(
                		rst.GetString("Code"),
                		rst.GetString("adminprofileid"),
                		rst.GetString("id"));
            }
            rst.Close();
        } catch (Exception e) {
            // As in the other methods, a failure is stored on ba and logged, and the method still
            // returns an empty string.
            ba.setLastException(e);
            Common.LogImpl("320906040", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        _clsalesrepsadminprofile.setSingleCellSelection(true);
        return "";
    }

    /**
     * Rebuilds the allowed payment schedule table for the rep in _csid, joined to the schedule
     * descriptions and sorted by Description. The inner join drops rows whose scheduleid has no
     * match.
     */
    public String _poplinesclsalesrepsallowedschedules() throws Exception {
        String SQL = "";
        SQL = "SELECT\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesrepsallowedschedules.id,\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\t  clpaymentschedules.Description\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsallowedschedules\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clpaymentschedules\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsallowedschedules.scheduleid = clpaymentschedules.id\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepsallowedschedules.salesrepid = ?\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\tORDER BY clpaymentschedules.Description\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\t";

        List colorlist = new List();
        colorlist.Initialize();
        // Only Payment Schedule is visible, at 160; the five zero widths hide the rest.
        colorlist.Add(160);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);

        List args = new List();
        args.Initialize();
        args.Add(_csid);

        try {
            _clsalesrepsallowedschedules.getItems().Clear();
            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            rst = main._sqdb.ExecQuery2(SQL, args);

            List columns = new List();
            columns.Initialize();

            columns.Add("Payment Schedule");
            columns.Add("");
            columns.Add("");
            columns.Add("");
            columns.Add("");
            columns.Add("");

            _clsalesrepsallowedschedules.SetColumns(columns);

            for (int column = 0; column <= colorlist.getSize() - 1; column++) {
                _clsalesrepsallowedschedules.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _clsalesrepsallowedschedules.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _clsalesrepsallowedschedules.SetColumnVisible(column, false);
                    
                } else {
                    _clsalesrepsallowedschedules.SetColumnVisible(column, true);                    
                }
            }

            while (rst.NextRow()) {
                // Description comes first and the link id second, the order in which
                // _addrowclsalesrepsallowedschedules receives them.
                _addrowclsalesrepsallowedschedules(
                		rst.GetString("Description"),
                		rst.GetString("id"));
            }
            rst.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("324969269", BA.ObjectToString(Common.LastException(ba)), 0);
        }

       _clsalesrepsallowedschedules.setSingleCellSelection(true);
        return "";
    }
}
