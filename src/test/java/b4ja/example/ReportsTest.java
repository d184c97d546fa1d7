/*
 * Drives the program's report screens and its print routine after one login, then reads back the
 * PDFs they write. Rows go into the sales and import tables through App.exec, the views are worked
 * with App's menu, typing, click and selection calls, and pdfText reads the resulting file with
 * iText and then deletes it. The tests that insert rows first remove rows with the same reference
 * or file-name prefix, and the PDF tests delete any file of the expected name before the run, so a
 * file left by an earlier run cannot satisfy an assertion.
 */
package b4ja.example;

import anywheresoftware.b4a.objects.collections.Map;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The report groups and the reports process opened from main's menus, and the reports the forms print. */
class ReportsTest {
    /**
     * The tests read main's shop id and report names, so they run after this single login for the
     * class.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** The text of every page of a PDF the program wrote into its folder, which is then removed. */
    private static String pdfText(Path pdf) throws Exception {
        // iText numbers pages from 1, so the loop runs from 1 to the page count inclusive. If the
        // program wrote no file, the PdfReader constructor throws and the test fails here.
        PdfReader r = new PdfReader(pdf.toString());
        StringBuilder sb = new StringBuilder();
        for (int p = 1; p <= r.getNumberOfPages(); p++)
            sb.append(PdfTextExtractor.getTextFromPage(r, p)).append('\n');
        r.close();
        // The reader is closed before Files.delete so the file is no longer held open when it is
        // removed.
        Files.delete(pdf);
        return sb.toString();
    }

    /** Picks that report in the list, as the user does. */
    private static void pick(String report) throws Exception {
        // select(Object) looks for an item equal to the report name. The selection change runs
        // through App.fx, on the FX thread where JavaFX controls must be touched.
        ListView<Object> l = App.view("lstreports");
        App.fx(() -> {
            l.getSelectionModel().select(report);
            return null;
        });
    }

    /**
     * Writes one sales header for that reference, deleting any row left by an earlier run first so
     * the report finds it once. The excluding-VAT total is passed as text one less than the
     * inclusive total and VAT as 1: for 4321.5 that stores totEx 4320.5, totVat 1 and totIncl
     * 4321.5.
     */
    private static void sale(String ref, String date, long shop, double incl) throws Exception {
        App.exec("delete from tblsales where Reference = ?", ref);
        App.exec("insert into tblsales (Reference, F_Date, shopid, totEx, totVat, totIncl) values (?, ?, ?, ?, ?, ?)",
                ref, date, shop, String.valueOf(incl - 1), 1, incl);
    }

    @Test
    void eachReportMenuListsItsGroupAndRunsTheChosenReportToItsPdf() throws Exception {
        // Each pair is a menu button and one report name its group must list. Only membership is
        // checked, not order or list length.
        String[][] menus = {{"btnReportsFinancialServices", "Policies Sold"}, {"btnReportsFinancial", "Trial Balance"},
                {"btnReportsCustomers", "Customer Sales"}, {"btnReportsInventory", "Stock on Hand"}, {"btnReportsSuppliers", "Deliveries"},
                {"btnReportsGL", "Ledger Details"}, {"btnReportsOther", "Receipts"}, {"btnReportsPos", "Sales by Date"}};
        for (String[] m : menus) {
            App.menu(m[0]);
            ListView<Object> l = App.view("lstreports");
            // The items are read on the FX thread, and a failure message carries the whole list.
            assertTrue(App.fx(() -> l.getItems().contains(m[1])), m[0] + " lists " + App.fx(() -> l.getItems().toString()));
        }
        // RPT-1 and RPT-2 fall inside the typed range for main's shop. RPT-3 lies after the end
        // date, and RPT-4 is inside the range but under the next shop id, so the report must
        // filter on both date and shop.
        sale("RPT-1", "2031-03-04 10:00:00", main._csshopid, 4321.5);
        sale("RPT-2", "2031-03-05 11:00:00", main._csshopid, 8765.25);
        sale("RPT-3", "2031-04-09 11:00:00", main._csshopid, 5555.75);
        sale("RPT-4", "2031-03-06 11:00:00", main._csshopid + 1, 6666.25);
        // The report is expected under its own name in the working folder; deleting it first means
        // the file read below was written by this run.
        Path pdf = Paths.get("Sales by Date.pdf");
        Files.deleteIfExists(pdf);
        App.type("startdate", "2031-03-01");
        App.type("enddate", "2031-03-31");
        pick("Sales by Date");
        App.click("btnRun");
        String text = pdfText(pdf);
        // Amounts are matched in grouped two-decimal form, so 4321.5 must appear as 4,321.50.
        assertTrue(text.contains("2031-03-04") && text.contains("4,321.50") && text.contains("8,765.25"), text);
        assertFalse(text.contains("2031-04-09") || text.contains("5,555.75") || text.contains("6,666.25"), text);
    }

    @Test
    void runningWithNoReportChosenAsksForOne() throws Exception {
        // The inventory group is opened and nothing is picked in the list. Both of its report
        // files are deleted first, so their absence after Run shows that no report ran.
        App.menu("btnReportsInventory");
        for (String r : new String[] {"Stock on Hand", "Stock Movements"})
            Files.deleteIfExists(Paths.get(r + ".pdf"));
        App.click("btnRun");
        Label fb = App.view("lblfeedback");
        assertEquals("Select a report first", App.fx(fb::getText));
        assertFalse(Files.exists(Paths.get("Stock on Hand.pdf")) || Files.exists(Paths.get("Stock Movements.pdf")));
    }

    /** The import dialog's view of that name once the dialog shows. */
    private static javafx.scene.control.ButtonBase importDialog(String id) throws Exception {
        // The import button's handler was fired without waiting, so the dialog may not be showing
        // yet: the window list is polled every 100 ms for up to 30 seconds. A window counts as the
        // import dialog when it holds a view named btnpreparedata, and only then is the requested
        // id looked up in it.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            javafx.scene.Node b = App.fx(() -> {
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w.isShowing() && App.find(w.getScene().getRoot(), "btnpreparedata") != null)
                        return App.find(w.getScene().getRoot(), id);
                return null;
            });
            // A null result keeps the loop polling. A found node is cast to ButtonBase, so id must
            // name a button.
            if (b != null)
                return (javafx.scene.control.ButtonBase) b;
            Thread.sleep(100);
        }
        throw new AssertionError("no import dialog");
    }

    /**
     * One import row under branch B1 with a fixed ID number; exception is 0 or 1 and reason is its
     * text.
     */
    private static void imported(String file, String loan, int exception, String reason) throws Exception {
        App.exec("insert into clreportimports (FileName, BranchCode, LoanNr, IDNumber, Exception, ExceptionReason) values (?, 'B1', ?, '8001015009087', ?, ?)",
                file, loan, exception, reason);
    }

    @Test
    void reportsProcessListsEachImportedFileAndItsRowsAfterAnImport() throws Exception {
        // Rows from earlier runs are removed by the RPTT- prefix, so the counts below see this
        // run's three rows alone.
        App.exec("delete from clreportimports where FileName like 'RPTT-%'");
        // RPTT-b is in the table before the import opens, and RPTT-a's two rows are added while
        // the dialog is showing. RPTT-a can therefore be listed only if the files table is read
        // again after the dialog closes.
        imported("RPTT-b.xlsx", "L3", 0, "");
        App.menu("btnImportReports");
        // The import button is fired without waiting, because its handler stays inside the dialog
        // until Close.
        App.clickLater("btnImport");
        javafx.scene.control.ButtonBase close = importDialog("btnclose");
        imported("RPTT-a.xlsx", "L1", 0, "");
        imported("RPTT-a.xlsx", "L2", 1, "No policy");
        App.fx(() -> {
            close.fire();
            return null;
        });
        // The files table is polled for up to 10 seconds until RPTT-a appears. When time runs out,
        // files and a keep the last read, and the assertion message shows that list.
        long end = System.currentTimeMillis() + 10000;
        java.util.List<?> files;
        int a;
        while ((a = indexOf(files = App.rows("tblfiles"), "RPTT-a.xlsx")) < 0 && System.currentTimeMillis() < end)
            Thread.sleep(100);
        assertTrue(a >= 0 && indexOf(files, "RPTT-b.xlsx") >= 0, files.toString());
        // Column 1 must count RPTT-a's two rows, and column 2 must read as the number 1, matching
        // the single row inserted with exception 1.
        Object[] row = (Object[]) files.get(a);
        assertEquals("2", String.valueOf(row[1]));
        assertEquals(1.0, Double.parseDouble(String.valueOf(row[2])));
        javafx.scene.control.TableView<?> t = App.view("tblfiles");
        // i is an effectively final copy of a, so the lambda can use it.
        int i = a;
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(i);
            return null;
        });
        // Selecting the file row is expected to fill tblrows with that file's two rows in the
        // order they were inserted, so index 1 is L2's row, whose column 7 carries the reason.
        java.util.List<?> rows = App.rows("tblrows");
        assertEquals(2, rows.size());
        assertEquals("No policy", String.valueOf(((Object[]) rows.get(1))[7]));
    }

    /**
     * Linear search over column 0, which holds the file name. String.valueOf turns a null cell
     * into "null" instead of throwing. Returns -1 when the name is absent, the value the polling
     * loop waits on.
     */
    private static int indexOf(java.util.List<?> rows, String file) {
        for (int i = 0; i < rows.size(); i++)
            if (file.equals(String.valueOf(((Object[]) rows.get(i))[0])))
                return i;
        return -1;
    }

    @Test
    void salesInvoicePrintsTheSaleLinesFromTheDatabase() throws Exception {
        // This has to run before sale(): once sale() deletes the old header, the subquery can no
        // longer reach that header's lines.
        App.exec("delete from tblsaleslines where SalesID in (select id from tblsales where Reference = 'RPTINV-1')");
        sale("RPTINV-1", "2031-05-06 09:00:00", main._csshopid, 150);
        // The two lines, 2 at 50 and 1 at 50 with VAT 13 and 6.5, add up to the header's inclusive
        // 150 (2 × 50 + 1 × 50).
        String id = App.scalar("select id from tblsales where Reference = 'RPTINV-1'");
        App.exec("insert into tblsaleslines (SalesID, Description, unitofMeasure, quantity, inculPrice, VatAmount) values (?, 'Rpt Widget', 'EA', 2, 50, 13)", id);
        App.exec("insert into tblsaleslines (SalesID, Description, unitofMeasure, quantity, inculPrice, VatAmount) values (?, 'Rpt Gadget', 'EA', 1, 50, 6.5)", id);
        Path pdf = Paths.get("RPTINV-1.pdf");
        Files.deleteIfExists(pdf);
        // The print call runs on the FX thread. The B4A map is initialized before its puts and
        // carries RefId set to the reference and interest set to 0. The PDF is expected under the
        // reference, the fourth argument.
        App.fx(() -> {
            Map p = new Map();
            p.Initialize();
            p.Put("RefId", "RPTINV-1");
            p.Put("interest", 0);
            functions._printreport(main._cssalesinvoicename, false, p, "RPTINV-1", "PDF");
            return null;
        });
        // pdfText deletes the invoice file after reading it, so a later run has to write it
        // afresh.
        String text = pdfText(pdf);
        assertTrue(text.contains("RPTINV-1") && text.contains("Rpt Widget") && text.contains("Rpt Gadget"), text);
    }
}
