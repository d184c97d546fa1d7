/*
 * Drives the Excel import dialogs end to end against a live database. Each test clears or seeds
 * rows under its own code prefix, writes a small .xls (or .csv) file, and opens the import from a
 * menu handler or a form button. It then feeds the file through a stubbed file chooser, fires the
 * form's buttons, and checks the database or the Statement.xls the import writes. Handlers that
 * show a modal dialog are queued with Platform.runLater so the test thread stays free, and the
 * form object behind the dialog is found by reflecting over its close button's action handler. FX
 * state is read through App.fx and polled through await with a 30-second limit, and the order
 * matters: the chooser is set before Open, a sheet is selected before Import, and messages from a
 * queued click are answered before the test goes on.
 */
package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.Labeled;
import javafx.scene.control.ListView;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Excel imports opened from main's Import menu and from the forms that open them, each fed a small workbook. */
class ImportsTest {
    /**
     * Logs in once before any test runs; all tests share that session and the same database.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** Writes a one-sheet .xls workbook: the first row is the header row, every cell is text. */
    private static String workbook(String[]... rows) throws Exception {
        // Each call makes a fresh temporary file, so no test overwrites another's workbook, and
        // the .xls suffix stays in the path the chooser hands back.
        File f = Files.createTempFile("imp", ".xls").toFile();
        WritableWorkbook w = Workbook.createWorkbook(f);
        // The only sheet sits at index 0, which is the entry the sheet helper later selects in the
        // form's sheet list.
        WritableSheet s = w.createSheet("Sheet1", 0);
        // Label takes the column before the row, so rows[r][c] lands in column c of row r; row 0
        // is the header, rows may differ in length, and every value, numbers included, is stored
        // as text.
        for (int r = 0; r < rows.length; r++)
            for (int c = 0; c < rows[r].length; c++)
                s.addCell(new Label(c, r, rows[r][c]));
        // Cells reach the file on write; close then releases it, and only after both is the path
        // usable by the form.
        w.write();
        w.close();
        // The absolute path is what the stubbed chooser returns to the form.
        return f.getAbsolutePath();
    }

    /** Waits until the condition holds on the FX thread. */
    private static void await(Callable<Boolean> c) throws Exception {
        // The deadline is 30 seconds from now, and the condition is re-checked every 100 ms until
        // then.
        long end = System.currentTimeMillis() + 30000;
        // Each check runs the callable through App.fx, so JavaFX state is read on the FX thread
        // rather than on the test thread.
        while (!App.fx(c)) {
            // Past the deadline the test fails with an AssertionError instead of waiting forever.
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(100);
        }
    }

    /** Runs a menu handler later (it blocks in the modal import dialog) and returns the form behind that dialog. */
    private static <T> T open(Callable<?> handler, Class<T> type) throws Exception {
        // Queued rather than run through App.fx: the handler blocks inside the modal import
        // dialog, so waiting for it to return would stall the test while the dialog is open.
        Platform.runLater(() -> {
            try {
                handler.call();
            } catch (Exception e) {
                // A checked exception is wrapped so the Runnable can throw it; it is raised on the
                // FX thread, so the test itself only sees await time out.
                throw new RuntimeException(e);
            }
        });
        // A one-element array lets the lambda below store what it finds; a plain local could not
        // be assigned from inside it.
        Object[] found = new Object[1];
        // Polls until some showing window has yielded a target of the wanted type.
        await(() -> {
            // Every showing Stage is searched, since the import dialog is a separate window from
            // the main one.
            for (Window w : Window.getWindows())
                if (w instanceof Stage && w.isShowing()) {
                    // A btnclose view marks a form window; windows without one, or where it is not
                    // a ButtonBase, give h == null and are skipped.
                    Node b = App.find(w.getScene().getRoot(), "btnclose");
                    Object h = b instanceof ButtonBase ? ((ButtonBase) b).getOnAction() : null;
                    if (h != null)
                        for (Field f : h.getClass().getDeclaredFields()) {
                            f.setAccessible(true);
                            Object v = f.get(h);
                            if (v instanceof BA && type.isInstance(((BA) v).getTarget()))
                                found[0] = ((BA) v).getTarget();
                        }
                }
            // Still null means the dialog has not been shown yet, so await tries again after 100
            // ms.
            return found[0] != null;
        });
        // The cast cannot fail here, because found[0] already passed isInstance for the same type.
        return type.cast(found[0]);
    }

    /** The view of that layout name in a dialog window. */
    @SuppressWarnings("unchecked")
    private static <T extends Node> T in(Form frm, String id) throws Exception {
        // The search starts at the root of the form's scene, and the result is cast to whatever
        // the caller assigns it to, so a wrong expected type fails with a ClassCastException at
        // the caller.
        return (T) App.fx(() -> App.find(frm.getObject().getScene().getRoot(), id));
    }

    /** A file chooser that answers with that path, as the user picks the file. */
    private static FileChooserWrapper chooser(String path) {
        // Overriding ShowOpen means no real chooser is shown: the owner is ignored and the same
        // path comes back on every call, which lets a test swap _fc and press Open again.
        return new FileChooserWrapper() {
            @Override
            public String ShowOpen(Form owner) {
                return path;
            }
        };
    }

    /** Clicks Open (the form's chooser answers with the workbook), picks the first sheet and waits for its rows. */
    private static void sheet(Form frm, int rows) throws Exception {
        // fire waits for the Open handler to finish; that handler asks the form's _fc for the
        // path, so _fc must be set before this call.
        fire(frm, "mnuopen");
        ListView<?> sheets = in(frm, "lsttable");
        TableView<?> table = in(frm, "table1");
        // Sheet names fill the list once the file is read; selecting before then would select
        // nothing.
        await(() -> !sheets.getItems().isEmpty());
        App.fx(() -> {
            // Selecting index 0 loads the workbook's only sheet into table1.
            sheets.getSelectionModel().select(0);
            return null;
        });
        // rows counts data rows only, without the header.
        await(() -> table.getItems().size() == rows);
    }

    /** Opens the workbook in the generic import dialog, picks its first sheet and a date format. */
    private static frmimportexcel load(Callable<?> handler, String[]... rows) throws Exception {
        // open comes first, because the form object exists only once the handler has shown the
        // dialog.
        frmimportexcel f = open(handler, frmimportexcel.class);
        // The chooser is set before sheet fires Open, which reads it.
        f._fc = chooser(workbook(rows));
        // The header is not a table row. For example, a header plus two data rows gives
        // rows.length 3, and the call waits for 2 table rows.
        sheet(f._frm, rows.length - 1);
        App.fx(() -> {
            // The date format is set after the sheet loads and before any import; tests that need
            // another format, or none, overwrite it afterwards.
            f._cmbdatefromat.setValue("yyyy-mm-dd");
            return null;
        });
        return f;
    }

    /** In the lookup window of that title, selects the row showing that text and confirms it. */
    @SuppressWarnings("unchecked")
    private static void lookup(String title, String text) throws Exception {
        // The lookup window is found by its title.
        Parent w = App.window(title);
        App.fx(() -> {
            TableView<Object> t = (TableView<Object>) App.find(w, "tbldata");
            // Each row is an Object[] of cell values, and any row containing the text is selected.
            for (Object r : t.getItems())
                if (Arrays.asList((Object[]) r).contains(text))
                    t.getSelectionModel().select(r);
            ((ButtonBase) App.find(w, "btnok")).fire();
            return null;
        });
        // One more empty pass through App.fx, so the caller continues only after the FX thread has
        // come round again following the OK click.
        App.fx(() -> null);
    }

    /** The message of the dialog with that title, answered with OK. */
    private static String message(String title) throws Exception {
        Parent w = App.window(title);
        // The label text is read before answering, since answering closes the dialog that holds
        // it.
        String text = App.fx(() -> ((Labeled) App.find(w, "lblMessage")).getText());
        // Answering with btnOK lets a handler queued by fireLater continue past its modal message.
        App.answer(title, "btnOK");
        return text;
    }

    /** Releases the lookup key (`) on a text field, without waiting for the lookup it opens. */
    private static void lookupKey(Node field) {
        // Queued, not awaited: the key opens a modal lookup, so the caller goes straight on to
        // lookup, which finds and answers that window. The event is a release of the back-quote
        // key with empty text and no modifiers.
        Platform.runLater(() -> Event.fireEvent(field, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.BACK_QUOTE, false, false, false, false)));
    }

    /**
     * Fires a button and waits through App.fx until its handler returns; use it only for handlers
     * that show no modal dialog, or the call would not return.
     */
    private static void fire(Form frm, String id) throws Exception {
        ButtonBase b = in(frm, id);
        App.fx(() -> {
            b.fire();
            return null;
        });
    }

    /**
     * Queues the click and returns at once, for handlers that raise a modal message, which the
     * test then reads with message or answers with App.answer.
     */
    private static void fireLater(Form frm, String id) throws Exception {
        ButtonBase b = in(frm, id);
        Platform.runLater(b::fire);
    }

    /** Waits for the dialog window to close. */
    private static void closed(Form frm) throws Exception {
        // Checked on the FX thread through await; it passes once the stage is hidden, as after a
        // successful import closes the dialog.
        await(() -> !frm.getObject().isShowing());
    }

    /**
     * Rows of the IMA prefix are cleared first so a rerun can insert the same codes. The sheet's
     * Code, Description, Report and Financial columns land in Code, Description, ReportCategory
     * and FinancialCat.
     */
    @Test
    void chartOfAccountsImport() throws Exception {
        App.exec("delete from claccounts where Code like 'IMA%'");
        frmimportexcel f = load(main::_mnuimportchart_action, new String[] {"Code", "Description", "Report", "Financial"},
                new String[] {"IMA1", "Rent", "Expenses", "Expense"}, new String[] {"IMA2", "Sales", "Income", "Income"});
        // A successful import closes the dialog, and closed waits for that before the database is
        // read.
        fire(f._frm, "btnimport");
        closed(f._frm);
        assertEquals("Rent", App.scalar("select Description from claccounts where Code = ?", "IMA1"));
        assertEquals("Income", App.scalar("select FinancialCat from claccounts where Code = ?", "IMA2"));
        assertEquals("Income", App.scalar("select ReportCategory from claccounts where Code = ?", "IMA2"));
    }

    /**
     * IMD2 exists before the import, so the second data row collides; the assertions show that
     * IMD1, though valid and first, is not stored either.
     */
    @Test
    void chartOfAccountsDuplicateCodeImportsNothing() throws Exception {
        App.exec("delete from claccounts where Code like 'IMD%'");
        App.exec("insert into claccounts (Code, Description) values (?, ?)", "IMD2", "Old");
        frmimportexcel f = load(main::_mnuimportchart_action, new String[] {"Code", "Description", "Report", "Financial"},
                new String[] {"IMD1", "Rent", "Expenses", "Expense"}, new String[] {"IMD2", "Sales", "Income", "Income"});
        // Queued because the duplicate message is modal; message then reads and answers it.
        fireLater(f._frm, "btnimport");
        assertTrue(message("Error").contains("line 2, this code is already in the Database"));
        App.answer("Error", "btnOK");
        // The form stays open after the error, so it is closed with its own button.
        fire(f._frm, "btnclose");
        assertNull(App.scalar("select id from claccounts where Code = ?", "IMD1"));
        assertEquals("Old", App.scalar("select Description from claccounts where Code = ?", "IMD2"));
    }

    /**
     * Clearing the date format that load chose makes Import stop with a message before any row is
     * written, and the dialog stays open.
     */
    @Test
    void importWithoutDateFormatAsksForOne() throws Exception {
        App.exec("delete from claccounts where Code like 'IMF%'");
        frmimportexcel f = load(main::_mnuimportchart_action, new String[] {"Code", "Description", "Report", "Financial"},
                new String[] {"IMF1", "Rent", "Expenses", "Expense"}, new String[] {"IMF2", "Sales", "Income", "Income"});
        App.fx(() -> {
            // A null value clears the choice load made.
            f._cmbdatefromat.setValue(null);
            return null;
        });
        fireLater(f._frm, "btnimport");
        assertEquals("Please select a date format", message("Error"));
        // One pass through the FX thread after answering, so the dialog's state is read once the
        // handler has moved past the message.
        App.fx(() -> null);
        assertTrue(App.fx(() -> f._frm.getObject().isShowing()));
        // No row of the sheet was stored.
        assertNull(App.scalar("select id from claccounts where Code = ?", "IMF1"));
        fire(f._frm, "btnclose");
    }

    /**
     * Two suppliers are imported, and each is linked to the shops in tblshopsupplier; the link for
     * IMS1 is stored with IsActive 0.
     */
    @Test
    void suppliersImportLinksTheSupplierToTheShops() throws Exception {
        App.exec("delete from clsuppliers where Code like 'IMS%'");
        frmimportexcel f = load(main::_mnuimportsuppliers_action, new String[] {"Code", "Description"},
                new String[] {"IMS1", "Acme"}, new String[] {"IMS2", "Bolt"});
        fire(f._frm, "btnimport");
        closed(f._frm);
        assertEquals("Bolt", App.scalar("select Description from clsuppliers where Code = ?", "IMS2"));
        assertEquals("0", App.scalar("select s.IsActive from tblshopsupplier s join clsuppliers c on s.supplierid = c.id where c.Code = ?", "IMS1"));
    }

    /**
     * A customer with ID number 77IMC3 exists beforehand, and the price list IMCPL and category
     * IMCCAT named in the sheet were just deleted, so the import has to create both.
     */
    @Test
    void customersImportCreatesPriceListAndCategoryAndSkipsKnownIdNumbers() throws Exception {
        App.exec("delete from clcustomers where IDNumber like '77IMC%'");
        App.exec("delete from clpricelists where Code = 'IMCPL'");
        App.exec("delete from clcustomercategory where Code = 'IMCCAT'");
        App.exec("insert into clcustomers (Code, IDNumber, Surname) values (?, ?, ?)", "IMCOLD", "77IMC3", "Old");
        // 27 header columns, to match the 27 cells of each customer row.
        String[] head = header(27);
        frmimportexcel f = load(main::_mnuimportcustomers_action, head,
                customer("IMC1", "77IMC1", "Dube"), customer("IMC2", "77IMC2", "Zulu"), customer("IMC3", "77IMC3", "New"));
        fire(f._frm, "btnimport");
        closed(f._frm);
        String pl = App.scalar("select id from clpricelists where Code = ?", "IMCPL");
        // Both sides go through parseDouble, so the check holds whether DefaultPriceList keeps the
        // id as an integer or as a decimal string.
        assertEquals(Double.parseDouble(pl), Double.parseDouble(App.scalar("select DefaultPriceList from clcustomers where Code = ?", "IMC2")));
        // MasterGroup holds the id of the category the import created.
        assertEquals(App.scalar("select id from clcustomercategory where Code = ?", "IMCCAT"), App.scalar("select MasterGroup from clcustomers where Code = ?", "IMC1"));
        // The description is the surname, a space, then the first name, taken from cells 9 and 10
        // of the row.
        assertEquals("Dube Ann", App.scalar("select Description from clcustomers where Code = ?", "IMC1"));
        // The third row's ID number was already present, so that row is skipped: the surname stays
        // Old and exactly one customer still has that ID.
        assertEquals("Old", App.scalar("select Surname from clcustomers where IDNumber = ?", "77IMC3"));
        assertEquals("1", App.scalar("select count(*) from clcustomers where IDNumber = ?", "77IMC3"));
    }

    /**
     * One customer row of 27 cells: code at 0, price list code at 2, ID number at 8, surname at 9,
     * first name at 10 and category code at 11; the rest are fixed values or empty.
     */
    private static String[] customer(String code, String id, String surname) {
        return new String[] {code, "", "IMCPL", "Active", "500", "1", "No", "", id, surname, "Ann", "IMCCAT", "1 Main Rd", "", "", "",
                "0821234567", "", "", "", "", "", "", "", "", "", ""};
    }

    /**
     * The category, VAT type and supplier codes are deleted first so the import must create them,
     * and items are cleared by description because their stored Code does not keep the sheet's
     * value.
     */
    @Test
    void stockImportCreatesItemsWithShopRowsAndPrices() throws Exception {
        App.exec("delete from clinventory where Description like 'IMT item%'");
        App.exec("delete from clinventorycategories where Code = 'IMTCAT'");
        App.exec("delete from clvattpes where Code = 'IMTV'");
        App.exec("delete from clsuppliers where Code = 'IMTSUP'");
        frmimportexcel f = load(main::_mnuimportstock_action,
                new String[] {"Code", "Barcode", "Description", "Min", "Reorder", "PUnit", "DUnit", "Cat", "Cost", "Vat", "Rate", "Supplier", "SCode", "Common"},
                new String[] {"IMT1", "600 1", "IMT item 1", "1", "5", "each", "each", "IMTCAT", "10", "IMTV", "15", "IMTSUP", "S1", "Yes"},
                new String[] {"IMT2", "6002", "IMT item 2", "1", "5", "each", "each", "IMTCAT", "20", "IMTV", "15", "IMTSUP", "S2", "Yes"});
        fire(f._frm, "btnimport");
        closed(f._frm);
        String id = App.scalar("select id from clinventory where Description = ?", "IMT item 1");
        // The item's Code ends up equal to its own id, not the IMT1 given in the sheet.
        assertEquals(id, App.scalar("select Code from clinventory where id = ?", id));
        // The barcode cell holds a space, and the stored barcode has none.
        assertEquals("6001", App.scalar("select therealbarcode from clinventory where id = ?", id));
        assertEquals(App.scalar("select id from clinventorycategories where Code = ?", "IMTCAT"), App.scalar("select fGroup from clinventory where id = ?", id));
        assertEquals(App.scalar("select id from clsuppliers where Code = ?", "IMTSUP"), App.scalar("select PreferedSupplier from clinventory where id = ?", id));
        assertEquals(15.0, Double.parseDouble(App.scalar("select VatRate from clvattpes where Code = ?", "IMTV")));
        // One clinventoryshop row per shop, so the item's count equals the number of shops.
        assertEquals(App.scalar("select count(*) from clshops"), App.scalar("select count(*) from clinventoryshop where InventoryCode = ?", id));
        // One price row per pair of shop and price list, so the expected count comes from the
        // cross join of clshops and clpricelists.
        assertEquals(App.scalar("select count(*) from clshops, clpricelists"), App.scalar("select count(*) from clpricematrix where InventoryCode = ?", id));
        // The lowest inclusive price over all of the item's price rows, checked to within 0.001.
        assertEquals(11.49, Double.parseDouble(App.scalar("select min(PriceIncl) from clpricematrix where InventoryCode = ?", id)), 0.001);
    }

    /** Two policies of one application batch and group product, and a single one. */
    private static void groupPolicies(String prefix) throws Exception {
        // Policies of the prefix are cleared so the four inserts below start from a known set.
        App.exec("delete from clcustomerpolicies where PolicyNumber like ?", prefix + "%");
        // Policies 1 and 1B share group product 5, batch 9901 and customer 9901; policies 2 and 3
        // have no group or batch (both 0) and different customers. The tests below put at most 1
        // and 2 in their sheets, so 1B and 3 show what happens to policies outside the sheet.
        App.exec("insert into clcustomerpolicies (PolicyNumber, CurrentStatus, PolicyActive, groupProductID, PolicyApplicationBatchId, customerID) values"
                + " (?, 'Active', 'Yes', 5, 9901, 9901), (?, 'Active', 'Yes', 5, 9901, 9901), (?, 'Active', 'Yes', 0, 0, 9902), (?, 'Active', 'Yes', 0, 0, 9903)",
                prefix + "1", prefix + "1B", prefix + "2", prefix + "3");
    }

    /**
     * Lapsing policy 1 also lapses 1B, which shares its group and batch but is not in the sheet,
     * while 3 stays Active.
     */
    @Test
    void lapsePoliciesLapsesTheWholeGroup() throws Exception {
        groupPolicies("IML");
        frmimportexcel f = load(main::_mnulapsepolicies_action, new String[] {"Policy"}, new String[] {"IML1"}, new String[] {"IML2"});
        // Queued, because a Success message follows the import and must be answered.
        fireLater(f._frm, "btnimport");
        App.answer("Success", "btnOK");
        closed(f._frm);
        for (String p : new String[] {"IML1", "IML1B", "IML2"}) {
            assertEquals("Policy Lapsed", App.scalar("select CurrentStatus from clcustomerpolicies where PolicyNumber = ?", p));
            assertEquals("No", App.scalar("select PolicyActive from clcustomerpolicies where PolicyNumber = ?", p));
        }
        assertEquals("Active", App.scalar("select CurrentStatus from clcustomerpolicies where PolicyNumber = ?", "IML3"));
    }

    /**
     * Two runs: the first has an unknown number and must change nothing; the second has only known
     * numbers and cancels both.
     */
    @Test
    void cancelPoliciesAndAnUnknownNumberChangesNothing() throws Exception {
        groupPolicies("IMX");
        frmimportexcel f = load(main::_mnucancelpolicies_action, new String[] {"Policy"}, new String[] {"IMX2"}, new String[] {"IMXNONE"});
        fireLater(f._frm, "btnimport");
        assertTrue(message("Error").contains("line 2, this Policy Number is not found"));
        fire(f._frm, "btnclose");
        // IMX2 came before the bad row yet is still Active, so the failed run applied no row.
        assertEquals("Active", App.scalar("select CurrentStatus from clcustomerpolicies where PolicyNumber = ?", "IMX2"));
        // A fresh dialog is opened with a new workbook for the second run.
        f = load(main::_mnucancelpolicies_action, new String[] {"Policy"}, new String[] {"IMX2"}, new String[] {"IMX3"});
        fireLater(f._frm, "btnimport");
        App.answer("Success", "btnOK");
        closed(f._frm);
        assertEquals("Policy Cancelled", App.scalar("select CurrentStatus from clcustomerpolicies where PolicyNumber = ?", "IMX3"));
        // Cancelling also marks the policy as not active.
        assertEquals("No", App.scalar("select PolicyActive from clcustomerpolicies where PolicyNumber = ?", "IMX2"));
    }

    /** A policy product, its type (with a spouse), a sales rep, a client category, the stages and an admin profile. */
    private static void policySetup() throws Exception {
        // Only IMPPROD is checked: once it exists, every insert below is taken as already done, so
        // the setup runs once per database.
        if (App.scalar("select id from clpolicytypes where Code = 'IMPPROD'") != null)
            return;
        // The type allows one spouse and no dependants, additional or extended members, or
        // beneficiaries.
        App.exec("insert into cltypesofpolicies (Code, TotalSpouce, TotalDependants, TotalAdditional, TotalExtended, TotalBeneficiaries, AdminFee) values ('IMPTYPE', 1, 0, 0, 0, 0, 'No')");
        App.exec("insert into clpolicytypes (Code, Description, PolicyType, TCover, Product, WaitingPeriodMonth, WaitingPeriodIfWaived) values ('IMPPROD', 'Imported funeral', 'IMPTYPE', 10000, 'Funeral', 6, 0)");
        // IMPALT is the product picked as the alternative in the unknown-product tests.
        App.exec("insert into clpolicytypes (Code, Description, PolicyType, TCover, Product, WaitingPeriodMonth, WaitingPeriodIfWaived) values ('IMPALT', 'Alternative funeral', 'IMPTYPE', 5000, 'Funeral', 6, 0)");
        App.exec("insert into clsalesreps (Code, Description) values ('IMPREP', 'Import rep')");
        App.exec("insert into clcustomercategory (Code, Description) values ('IMPCAT', 'Import clients')");
        App.exec("insert into clfuneralpolicyadminprofiles (Code, Description) values ('IMPADM', 'Import debit orders')");
        // Stage 1 for the main member and stage 30 for the spouse are inserted only when missing,
        // so existing stages are kept.
        for (String[] st : new String[][] {{"1", "Main Member"}, {"30", "Spouse"}})
            if (App.scalar("select id from clpolicystages where StageID = ? and PolicyRelationship = ?", st[0], st[1]) == null)
                App.exec("insert into clpolicystages (StageID, PolicyRelationship) values (?, ?)", st[0], st[1]);
    }

    /** A row of the policy sheet (columns A to AD). */
    private static String[] policyRow(String policy, String product, String client, String relation, String first, String surname, String id) {
        // 30 cells, empty unless set below: 1 policy number, 2 product, 4 sales rep, 13 client
        // code, 14 ID number, 15 surname and 16 first names of the client, 21 relation, and 23 to
        // 26 the member's first names, surname, birth date and ID number.
        String[] r = new String[30];
        Arrays.fill(r, "");
        r[0] = "1";
        r[1] = policy;
        r[2] = product;
        r[4] = "IMPREP";
        r[6] = "2026/01/15";
        r[11] = "No";
        r[13] = client;
        r[14] = id;
        r[15] = surname;
        r[16] = first;
        r[17] = "0820000001";
        r[18] = "IMPCAT";
        r[21] = relation;
        r[23] = first;
        r[24] = surname;
        r[25] = "1980/01/01";
        r[26] = id;
        r[29] = "1 Main Rd";
        return r;
    }

    /** A header row of n columns. */
    private static String[] header(int n) {
        // Names run H0, H1 and so on; n sets how many columns the sheet has.
        String[] h = new String[n];
        for (int i = 0; i < n; i++)
            h[i] = "H" + i;
        return h;
    }

    /** Opens the policy import from the menu with the workbook and its admin profile picked. */
    private static frmimportexcelpolicies policies(Callable<?> handler, String[]... rows) throws Exception {
        // The same order as load: the form first, then the chooser, then the sheet.
        frmimportexcelpolicies f = open(handler, frmimportexcelpolicies.class);
        f._fc = chooser(workbook(rows));
        sheet(f._frm, rows.length - 1);
        // A back-quote release on PaymentMethod opens the Admin Profiles lookup, where IMPADM is
        // picked.
        lookupKey(in(f._frm, "PaymentMethod"));
        lookup("Admin Profiles", "IMPADM");
        return f;
    }

    /**
     * Two rows share policy IMP1 (main member and spouse) and one is IMP2. That should give two
     * clients, two policies and one sale with two members under IMP1.
     */
    @Test
    void funeralPoliciesImportCreatesClientsPoliciesAndMembers() throws Exception {
        policySetup();
        App.exec("delete from clcustomers where Code like 'IMPC%'");
        App.exec("delete from clcustomerpolicies where PolicyNumber like 'IMP%'");
        App.exec("delete from tblpolicymembers where Surname in ('Impmoyo', 'Impdube')");
        frmimportexcelpolicies f = policies(main::_mnuimportpolicies_action, header(30),
                policyRow("IMP1", "IMPPROD", "IMPC1", "Main Member", "Tom", "Impmoyo", "8001015009087"),
                policyRow("IMP1", "IMPPROD", "IMPC1", "Spouse", "Ann", "Impmoyo", "8202020001082"),
                policyRow("IMP2", "IMPPROD", "IMPC2", "Main Member", "Sam", "Impdube", "7505055009081"));
        // The lookup filled PaymentMethod with the profile code.
        assertEquals("IMPADM", App.fx(() -> f._paymentmethod.getText()));
        fire(f._frm, "btnpreparedata");
        // Prepare Data writes one temps row per sheet row for this user: 3 rows whose C1 starts
        // with IMP.
        assertEquals("3", App.scalar("select count(*) from temps where userid = ? and C1 like 'IMP%'", main._csuserid));
        fire(f._frm, "btnimport");
        assertEquals("Tom Impmoyo", App.scalar("select Description from clcustomers where Code = ?", "IMPC1"));
        String cust = App.scalar("select id from clcustomers where Code = ?", "IMPC2");
        assertEquals(cust, App.scalar("select CustomerID from clcustomerpolicies where PolicyNumber = ?", "IMP2"));
        assertEquals("IMPADM", App.scalar("select PaymentMethod from clcustomerpolicies where PolicyNumber = ?", "IMP2"));
        // The policy's policyID is the id of its row in tblpoliciessales.
        String sale = App.scalar("select policyID from clcustomerpolicies where PolicyNumber = ?", "IMP1");
        assertEquals("1", App.scalar("select count(*) from tblpoliciessales where id = ?", sale));
        assertEquals("Ann", App.scalar("select FullNames from tblpolicymembers where MasterPolicyID = ? and PolicyRelation = 'Spouse'", sale));
        assertEquals("Tom", App.scalar("select FullNames from tblpolicymembers where MasterPolicyID = ? and PolicyRelation = 'Main Member'", sale));
        // The import writes Statement.xls in the working directory, and delete returns true only
        // if that file existed.
        assertTrue(new File("Statement.xls").delete());
        fire(f._frm, "btnclose");
    }

    /**
     * Both rows name IMPBAD, an unknown product, so the first Import stores nothing and lists the
     * product in tblProblems until an alternative is picked.
     */
    @Test
    void policyWithUnknownProductIsNotImportedUntilFixedWithAnAlternative() throws Exception {
        policySetup();
        App.exec("delete from clcustomers where Code like 'IMQC%'");
        App.exec("delete from clcustomerpolicies where PolicyNumber like 'IMQ%'");
        frmimportexcelpolicies f = policies(main::_mnuimportpolicies_action, header(30),
                policyRow("IMQ1", "IMPBAD", "IMQC1", "Main Member", "Lia", "Ndlovu", "8505050001081"),
                policyRow("IMQ2", "IMPBAD", "IMQC2", "Main Member", "Max", "Ndlovu", "8606065001082"));
        fire(f._frm, "btnpreparedata");
        fire(f._frm, "btnimport");
        assertTrue(App.fx(() -> f._lblresult.getText()).contains("Some products won't work"));
        assertNull(App.scalar("select id from clcustomers where Code = ?", "IMQC1"));
        TableView<?> problems = in(f._frm, "tblProblems");
        // One problem row for the product, although two sheet rows use it.
        assertEquals(1, App.fx(() -> problems.getItems().size()));
        // Cell 1 of the problem row holds the button that picks an alternative product.
        ButtonBase alternative = App.fx(() -> (ButtonBase) ((Object[]) problems.getItems().get(0))[1]);
        // Queued because the button opens the modal Policy Types lookup, which is answered next.
        Platform.runLater(alternative::fire);
        lookup("Policy Types", "IMPALT");
        // Waits for lblresult to report that every product now resolves.
        await(() -> f._lblresult.getText().trim().endsWith("All rpoducts will work"));
        // Both temps rows now carry IMPALT in C2.
        assertEquals("2", App.scalar("select count(*) from temps where userid = ? and C2 = 'IMPALT'", main._csuserid));
        // The second Import uses the updated temps rows.
        fire(f._frm, "btnimport");
        assertEquals(App.scalar("select id from clpolicytypes where Code = 'IMPALT'"),
                App.scalar("select s.MainPolicyID from tblpoliciessales s join clcustomerpolicies p on p.policyID = s.id where p.PolicyNumber = ?", "IMQ2"));
        new File("Statement.xls").delete();
        fire(f._frm, "btnclose");
    }

    @Test
    void policyReportsImportOnceEachRowFromWorkbookOrCsv() throws Exception {
        App.exec("delete from clreportimports where PolicyNo like 'IMR%'");
        String[] head = header(39);
        // 39 columns per row; the 250.5 total checks that a decimal survives the import.
        String[][] rows = {head, reportRow("IMR1", "100"), reportRow("IMR2", "250.5")};
        frmimportexcelpolicies f = open(main::_mnuimportpoliciesreports_action, frmimportexcelpolicies.class);
        f._fc = chooser(workbook(rows));
        // 2 data rows, since the header row is not counted.
        sheet(f._frm, 2);
        fire(f._frm, "btnpreparedata");
        // Imported twice from the same table; the count below shows the second run adds nothing.
        fire(f._frm, "btnimport");
        fire(f._frm, "btnimport");
        assertEquals("2", App.scalar("select count(*) from clreportimports where PolicyNo like 'IMR%'"));
        assertEquals(250.5, Double.parseDouble(App.scalar("select Total from clreportimports where PolicyNo = ?", "IMR2")));
        // Newly imported report rows are stored with Processed 0.
        assertEquals("0", App.scalar("select Processed from clreportimports where PolicyNo = ?", "IMR1"));
        // FileName records the source file, here the temporary .xls.
        assertTrue(App.scalar("select FileName from clreportimports where PolicyNo = ?", "IMR1").endsWith(".xls"));
        File csv = Files.createTempFile("imp", ".csv").toFile();
        // A CSV has no header row: two lines, IMR3 new and IMR2 already imported.
        Files.writeString(csv.toPath(), String.join(",", reportRow("IMR3", "75")) + "\n" + String.join(",", reportRow("IMR2", "250.5")) + "\n");
        f._fc = chooser(csv.getAbsolutePath());
        // Open reads the CSV straight into table1, with no sheet to select, and is checked at once
        // with no wait.
        fire(f._frm, "mnuopen");
        // Both CSV lines are table rows, since no header is skipped.
        assertEquals(2, App.fx(() -> f._table1.getItems().getSize()));
        fire(f._frm, "btnimport");
        assertEquals(75.0, Double.parseDouble(App.scalar("select Total from clreportimports where PolicyNo = ?", "IMR3")));
        // IMR2 appears in both files but is stored once.
        assertEquals("1", App.scalar("select count(*) from clreportimports where PolicyNo = ?", "IMR2"));
        new File("Statement.xls").delete();
        fire(f._frm, "btnclose");
    }

    /**
     * 39 cells of 0 except: 0 batch, 5 ID number, 6 surname, 14 date, 29 total and 33 policy
     * number.
     */
    private static String[] reportRow(String policy, String total) {
        String[] r = new String[39];
        Arrays.fill(r, "0");
        r[0] = "B1";
        r[5] = "8001015009087";
        r[6] = "Moyo";
        r[14] = "2026/01/15";
        r[29] = total;
        r[33] = policy;
        return r;
    }

    /** A row of a Neptus report (31 columns): group and sub type, branch, ID number, loan number and date. */
    private static String[] neptusRow(String loan, String id) {
        // 31 cells, empty unless set: 0 group type, 1 sub type, 5 branch, 8 ID number, 9 loan
        // number and 16 date.
        String[] r = new String[31];
        Arrays.fill(r, "");
        r[0] = "Funeral";
        r[1] = "Monthly";
        r[5] = "IMN";
        r[8] = id;
        r[9] = loan;
        r[16] = "2026-01-15";
        return r;
    }

    /** Process Report of the Reports Process form: each row of a Neptus report matched to an imported report row gets its policy number and covers on the exception sheet; a row with no match is written as it is. */
    @Test
    void processReportMatchesNeptusRowsToImportedRows() throws Exception {
        // The imported rows carry branch FS_IMN while the report rows carry IMN; the expected
        // output shows they still pair up.
        App.exec("delete from clreportimports where BranchCode = 'FS_IMN'");
        // Each tuple is loan number, ID number, policy number and the Bronze cover value that
        // later shows on the exception sheet.
        for (String[] r : new String[][] {{"IMN1", "90IMN1", "IMNPOL1", "10"}, {"IMN2", "90IMN2", "IMNPOL2", "20"}})
            App.exec("insert into clreportimports (BranchCode, GroupType, SubType, LoanNr, IDNumber, TransactionDate, PolicyNo, NewGroupsRUsBronze,"
                    + " NewGroupsRUsSilver, NewGroupsRUsGold, NewGroupsRUsPlatinum, NewGroupsRUsCreditLife) values ('FS_IMN', 'Funeral', 'Monthly', ?, ?, '2026-01-15 10:00:00', ?, ?, '0', '0', '0', '1')",
                    r[0], r[1], r[2], r[3]);
        // Any earlier Statement.xls is removed, so the file read below is the one this run writes.
        new File("Statement.xls").delete();
        // The Reports Process form is opened through its menu button, and its Process button opens
        // the import dialog.
        App.menu("btnImportReports");
        ButtonBase process = App.view("btnProcess");
        // open needs a callable, and this one fires Process when open queues it on the FX thread.
        frmimportexcelpolicies f = open(() -> {
            process.fire();
            return null;
        }, frmimportexcelpolicies.class);
        // IMN1 and IMN2 have imported rows with the same loan and ID numbers; IMN9 has none.
        f._fc = chooser(workbook(header(31), neptusRow("IMN1", "90IMN1"), neptusRow("IMN2", "90IMN2"), neptusRow("IMN9", "90IMN9")));
        // 3 data rows, the header row not counted.
        sheet(f._frm, 3);
        fire(f._frm, "btnimport");
        Workbook sheet = Workbook.getWorkbook(new File("Statement.xls"));
        List<String> rows = new ArrayList<>();
        // Output row 0 is skipped as the header. Each entry is the loan number from column 9, then
        // columns 31 and 32, which lie past the report's own 31 columns.
        for (int r = 1; r < sheet.getSheet(0).getRows(); r++)
            rows.add(sheet.getSheet(0).getCell(9, r).getContents() + ":" + (sheet.getSheet(0).getColumns() > 31 ? sheet.getSheet(0).getCell(31, r).getContents()
                    + ":" + sheet.getSheet(0).getCell(32, r).getContents() : ""));
        sheet.close();
        // A matched row gives loan, policy number and cover; for example, IMN1 gives IMNPOL1 and
        // 10, while IMN9 has empty extra cells.
        assertEquals(List.of("IMN1:IMNPOL1:10", "IMN2:IMNPOL2:20", "IMN9::"), rows);
        new File("Statement.xls").delete();
        fire(f._frm, "btnclose");
    }

    /** A row of the leads sheet (columns A to AN). */
    private static String[] leadRow(String rep, String id, String surname, String first) {
        // 40 cells, empty unless set: 2 product, 5 sales rep by description, 15 ID number, 16
        // surname, 17 first name, 29 admin profile, 31 client category, and 35 to 38 a member's
        // first name, surname, birth date and ID number.
        String[] r = new String[40];
        Arrays.fill(r, "");
        r[0] = "1";
        r[2] = "IMPPROD";
        r[5] = rep;
        r[9] = "10000";
        r[12] = "No";
        r[15] = id;
        r[16] = surname;
        r[17] = first;
        r[18] = "0820000002";
        r[29] = "IMPADM";
        r[31] = "IMPCAT";
        r[35] = first;
        r[36] = surname;
        r[37] = "1991/01/01";
        r[38] = id;
        return r;
    }

    /**
     * Four leads: two new clients, one whose ID number 91IML3 is already a client, and one whose
     * rep Nobody is not in the database.
     */
    @Test
    void policyLeadsImportAndTheExceptionSheet() throws Exception {
        policySetup();
        App.exec("delete from clcustomers where IDNumber like '91IML%'");
        // The existing client: its lead still gets a policy but no second client row.
        App.exec("insert into clcustomers (Code, IDNumber, Surname, FirstName, Description) values ('IMLOLD', '91IML3', 'Old', 'Client', 'Old Client')");
        String[] head = header(40);
        frmimportpolicyleads f = open(main::_mnuimportpoliciesleads_action, frmimportpolicyleads.class);
        f._fc = chooser(workbook(head, leadRow("Import rep", "91IML1", "Khumalo", "Zoe"), leadRow("Import rep", "91IML2", "Mokoena", "Ben"),
                leadRow("Import rep", "91IML3", "Old", "Client"), leadRow("Nobody", "91IML4", "Sithole", "Kim")));
        sheet(f._frm, 4);
        // No dialog follows this import, so fire can wait for it to finish.
        fire(f._frm, "btnimport");
        assertEquals("Khumalo Zoe", App.scalar("select Description from clcustomers where IDNumber = ?", "91IML1"));
        for (String id : new String[] {"91IML1", "91IML2", "91IML3"}) {
            // Each of the first three leads gets a policy In progress, paid by the IMPADM profile
            // from cell 29.
            assertEquals("In progress", App.scalar("select p.CurrentStatus from clcustomerpolicies p join clcustomers c on c.id = p.customerID where c.IDNumber = ?", id));
            assertEquals("IMPADM", App.scalar("select p.PaymentMethod from clcustomerpolicies p join clcustomers c on c.id = p.customerID where c.IDNumber = ?", id));
        }
        assertEquals("1", App.scalar("select count(*) from clcustomers where IDNumber = ?", "91IML3"));
        // The lead with an unknown rep gets no policy.
        assertNull(App.scalar("select p.id from clcustomerpolicies p join clcustomers c on c.id = p.customerID where c.IDNumber = ?", "91IML4"));
        String sale = App.scalar("select p.policyID from clcustomerpolicies p join clcustomers c on c.id = p.customerID where c.IDNumber = ?", "91IML2");
        // Two member rows under the sale of this lead.
        assertEquals("2", App.scalar("select count(*) from tblpolicymembers where MasterPolicyID = ?", sale));
        // The exception sheet is Statement.xls; column 15 holds the ID number and column 40, one
        // past the lead's 40 columns, holds the remark.
        Workbook sheet = Workbook.getWorkbook(new File("Statement.xls"));
        List<String> remarks = new ArrayList<>();
        for (int r = 1; r < sheet.getSheet(0).getRows(); r++)
            remarks.add(sheet.getSheet(0).getCell(15, r).getContents() + ":" + sheet.getSheet(0).getCell(40, r).getContents());
        sheet.close();
        // Only the two problem leads appear, in sheet order.
        assertEquals(List.of("91IML3:Client already in the database", "91IML4:Sales Rep not in the Database"), remarks);
        new File("Statement.xls").delete();
        fire(f._frm, "btnclose");
    }

    /**
     * Both leads name the unknown product IMMBAD; here the product check has its own button,
     * pressed after Prepare Data.
     */
    @Test
    void policyLeadsUnknownProductFixedWithAnAlternative() throws Exception {
        policySetup();
        String[] head = header(40);
        String[] a = leadRow("Import rep", "91IMM1", "Shabalala", "Amy"), b = leadRow("Import rep", "91IMM2", "Shabalala", "Joe");
        a[2] = b[2] = "IMMBAD";
        frmimportpolicyleads f = open(main::_mnuimportpoliciesleads_action, frmimportpolicyleads.class);
        f._fc = chooser(workbook(head, a, b));
        sheet(f._frm, 2);
        fire(f._frm, "btnpreparedata");
        fire(f._frm, "btncheckproducts");
        assertTrue(App.fx(() -> f._lblresult.getText()).contains("Some products won't work"));
        TableView<?> problems = in(f._frm, "tblProblems");
        // Cell 0 of the problem row is a label naming the product.
        assertEquals("IMMBAD", App.fx(() -> ((Labeled) ((Object[]) problems.getItems().get(0))[0]).getText()));
        ButtonBase alternative = App.fx(() -> (ButtonBase) ((Object[]) problems.getItems().get(0))[1]);
        Platform.runLater(alternative::fire);
        lookup("Policy Types", "IMPALT");
        await(() -> f._lblresult.getText().trim().endsWith("All rpoducts will work"));
        // Both temps rows switch to IMPALT.
        assertEquals("2", App.scalar("select count(*) from temps where userid = ? and C2 = 'IMPALT'", main._csuserid));
        fire(f._frm, "btnclose");
    }

    /** Opens the sales staff form from the menu and returns its import button of that name, to be fired later. */
    private static Callable<?> salesStaffButton(String id) throws Exception {
        try {
            App.menu("btnSalesRepsJR");
        } catch (ExecutionException e) {
            // frmSalesForceJR has no pnlmain for its _pnl_resize (reps area); the form is shown before that
        }
        // The form is showing despite the caught exception, so its button can be looked up now.
        ButtonBase b = App.view(id);
        // Returned as a callable so load or open can fire it later on the FX thread.
        return () -> {
            b.fire();
            return null;
        };
    }

    /**
     * 93IMI2 already exists in branch IMB, so the second row is skipped and its surname stays Old.
     */
    @Test
    void interconClientsImportSkipsKnownClients() throws Exception {
        App.exec("delete from clinterconcustomers where branch = 'IMB'");
        App.exec("insert into clinterconcustomers (branch, idnumber, clientcode, Surname) values ('IMB', '93IMI2', 'OLD', 'Old')");
        frmimportexcel f = load(salesStaffButton("btnimportclients"), new String[] {"No", "Branch", "Client", "First", "Surname", "ID", "Employer", "Cell"},
                new String[] {"1", "IMB", "C1", "Ann", "Moyo", "93IMI1", "Acme", "0821110000"},
                new String[] {"2", "IMB", "C2", "Ben", "Dube", "93IMI2", "Acme", ""});
        fire(f._frm, "btnimport");
        closed(f._frm);
        assertEquals("Moyo", App.scalar("select Surname from clinterconcustomers where branch = 'IMB' and idnumber = ?", "93IMI1"));
        // The cell number comes from the eighth column.
        assertEquals("0821110000", App.scalar("select Cellnumber from clinterconcustomers where branch = 'IMB' and idnumber = ?", "93IMI1"));
        assertEquals("Old", App.scalar("select Surname from clinterconcustomers where branch = 'IMB' and idnumber = ?", "93IMI2"));
    }

    /**
     * E1 appears twice in branch IMB; one row per branch and code is kept, so 3 sheet rows leave
     * 2.
     */
    @Test
    void interconEmployersImportOncePerBranchAndCode() throws Exception {
        App.exec("delete from clinterconemployers where branch = 'IMB'");
        frmimportexcel f = load(salesStaffButton("btnimportemployers"), new String[] {"No", "Branch", "Employer"},
                new String[] {"1", "IMB", "E1"}, new String[] {"2", "IMB", "E2"}, new String[] {"3", "IMB", "E1"});
        fire(f._frm, "btnimport");
        closed(f._frm);
        assertEquals("2", App.scalar("select count(*) from clinterconemployers where branch = 'IMB'"));
    }

    /**
     * 17 cells: 0 branch, 6 reference (REF followed by the promissory id), 7 promissory id, 13
     * total, 14 instalment and 16 ID number.
     */
    private static String[] debitOrder(String promissory, String total, String instalment) {
        return new String[] {"IMB", "u1", "C1", "", "", "", "REF" + promissory, promissory, "DO", "", "Active", "Monthly", "2026-01-01", total, instalment, "", "93IMI1"};
    }

    /**
     * The first import has 990001 with total 1200 and 990002 with total 1250. The second has
     * 990001 again with total 600, plus 990003 with total 50, all at 100 per instalment.
     */
    @Test
    void interconDebitOrdersReplaceTheOrderAndItsInstalments() throws Exception {
        App.exec("delete from clintercondebitorders where branch = 'IMB'");
        App.exec("delete from clinterconinstallments where branch = 'IMB'");
        String[] head = header(17);
        frmimportexcel f = load(salesStaffButton("btnimportdebitorders"), head, debitOrder("990001", "1200", "100"), debitOrder("990002", "1250", "100"));
        fire(f._frm, "btnimport");
        closed(f._frm);
        f = load(salesStaffButton("btnimportdebitorders"), head, debitOrder("990001", "600", "100"), debitOrder("990003", "50", "100"));
        fire(f._frm, "btnimport");
        closed(f._frm);
        // 990001 is replaced, not added: one order row, with its total now 600.
        assertEquals("1", App.scalar("select count(*) from clintercondebitorders where branch = 'IMB' and PromissoryId = 990001"));
        assertEquals(600.0, Double.parseDouble(App.scalar("select totalValue from clintercondebitorders where branch = 'IMB' and PromissoryId = 990001")));
        // 600 / 100 gives 6 instalment rows, replacing the 12 from the first import.
        assertEquals("6", App.scalar("select count(*) from clinterconinstallments where branch = 'IMB' and PromissoryId = 990001"));
        // 1250 / 100 is 12.5, and 12 rows are expected.
        assertEquals("12", App.scalar("select count(*) from clinterconinstallments where branch = 'IMB' and PromissoryId = 990002"));
        // 50 / 100 is 0.5, and no instalment row is expected, although the order itself is stored
        // with its reference.
        assertEquals("0", App.scalar("select count(*) from clinterconinstallments where branch = 'IMB' and PromissoryId = 990003"));
        assertEquals("REF990003", App.scalar("select Reference from clintercondebitorders where branch = 'IMB' and PromissoryId = 990003"));
    }

    /** Opens a journal from the menu, adds a batch, picks it and sets its contra account; returns its import button to fire later. */
    private static Callable<?> journalImport(String menu, String button) throws Exception {
        // The accounts and the zero-rate VAT type are created only when missing, so repeated calls
        // reuse them.
        if (App.scalar("select id from claccounts where Code = 'IMJB'") == null)
            App.exec("insert into claccounts (Code, Description, FinancialCat) values ('IMJB', 'IMJ Bank', 'Bank'), ('IMJR', 'IMJ Rent', 'Expenses')");
        if (App.scalar("select id from clvattpes where Code = 'IMJ0'") == null)
            App.exec("insert into clvattpes (Code, description, VatRate) values ('IMJ0', 'IMJ zero', 0)");
        // Opens the journal form of that menu button, and btnadd adds a batch row.
        App.menu(menu);
        App.click("btnadd");
        TableView<?> t = App.view("tblmain");
        // Row 0 is selected and clicked to pick the batch.
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(0);
            // A single primary-button click with the primary button down, stillSincePress true and
            // no pick result.
            Event.fireEvent(t, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        // Back-quote on contraaccount opens Accounts Search, where IMJ Bank is picked by its
        // description.
        lookupKey(App.view("contraaccount"));
        lookup("Accounts Search", "IMJ Bank");
        App.type("contradrcr", "Debit");
        // Looked up now while the journal form is showing, and fired later from open.
        ButtonBase b = App.view(button);
        return () -> {
            b.fire();
            return null;
        };
    }

    /**
     * Ten columns: date, period, account, description, debit, credit, VAT code, allocation, type
     * and contra. In the debtors and creditors journals the Type cell carries the contra account
     * code, as the tests below show.
     */
    private static final String[] JOURNAL_HEAD = {"Date", "Period", "Account", "Description", "Debit", "Credit", "Vat", "Allocation", "Type", "Contra"};

    /**
     * Allocation E becomes Equal, type G and lower-case g are both accepted, and a Contra cell
     * sets contraaccountid.
     */
    @Test
    void generalJournalLinesImport() throws Exception {
        frmimportexcel f = load(journalImport("btnGeneralJournal", "btnimport"), JOURNAL_HEAD,
                new String[] {"2026-01-15", "1", "IMJR", "Rent January", "100", "0", "IMJ0", "E", "G", ""},
                new String[] {"2026-01-16", "1", "IMJR", "Rent refund", "0", "40", "IMJ0", "Shop", "g", "IMJB"});
        // _csjournalid is the batch picked in journalImport, and lines are counted under it.
        String journal = String.valueOf(f._csjournalid);
        fire(f._frm, "btnimport");
        closed(f._frm);
        assertEquals("2", App.scalar("select count(*) from tblgeneraljournallines where JournalID = ?", journal));
        assertEquals("Equal", App.scalar("select Allocations from tblgeneraljournallines where JournalID = ? and TransDescription = 'Rent January'", journal));
        assertEquals("G", App.scalar("select jrntype from tblgeneraljournallines where JournalID = ? and TransDescription = 'Rent January'", journal));
        assertEquals(App.scalar("select id from claccounts where Code = 'IMJR'"), App.scalar("select AccountID from tblgeneraljournallines where JournalID = ? and TransDescription = 'Rent refund'", journal));
        assertEquals(App.scalar("select id from claccounts where Code = 'IMJB'"), App.scalar("select contraaccountid from tblgeneraljournallines where JournalID = ? and TransDescription = 'Rent refund'", journal));
        assertEquals(40.0, Double.parseDouble(App.scalar("select Credit from tblgeneraljournallines where JournalID = ? and TransDescription = 'Rent refund'", journal)));
    }

    /**
     * A Type of X fails the whole import: no line of the batch is stored, not even the valid first
     * one.
     */
    @Test
    void generalJournalLineOfAnUnknownAccountTypeImportsNothing() throws Exception {
        frmimportexcel f = load(journalImport("btnGeneralJournal", "btnimport"), JOURNAL_HEAD,
                new String[] {"2026-01-15", "1", "IMJR", "Rent January", "100", "0", "IMJ0", "E", "G", ""},
                new String[] {"2026-01-16", "1", "IMJR", "Rent refund", "0", "40", "IMJ0", "Shop", "X", ""});
        String journal = String.valueOf(f._csjournalid);
        fireLater(f._frm, "btnimport");
        assertTrue(message("Error").contains("account type"));
        fire(f._frm, "btnclose");
        assertEquals("0", App.scalar("select count(*) from tblgeneraljournallines where JournalID = ?", journal));
    }

    /**
     * Debtors journal: the account cell holds a client code, Allocation P becomes Pro Rata, e is
     * accepted, and the Type cell gives the contra account. The second half imports by ID number
     * through btnimportbyid.
     */
    @Test
    void customersJournalLinesImportByCodeAndById() throws Exception {
        // The client is created once and reused on later runs.
        if (App.scalar("select id from clcustomers where Code = 'IMJC1'") == null)
            App.exec("insert into clcustomers (Code, Description, IDNumber) values ('IMJC1', 'IMJ client', '94IMJC1')");
        String client = App.scalar("select id from clcustomers where Code = 'IMJC1'");
        frmimportexcel f = load(journalImport("btnDebtorsJournal", "btnimport"), JOURNAL_HEAD,
                new String[] {"2026-01-15", "1", "IMJC1", "Account sale", "100", "0", "IMJ0", "P", "IMJR", ""},
                new String[] {"2026-01-16", "1", "IMJC1", "Payment", "0", "60", "IMJ0", "e", "", ""});
        String journal = String.valueOf(f._csjournalid);
        fire(f._frm, "btnimport");
        closed(f._frm);
        assertEquals("Pro Rata", App.scalar("select Allocations from tblgeneraljournallines where JournalID = ? and TransDescription = 'Account sale'", journal));
        assertEquals(client, App.scalar("select AccountID from tblgeneraljournallines where JournalID = ? and TransDescription = 'Payment'", journal));
        assertEquals(App.scalar("select id from claccounts where Code = 'IMJR'"), App.scalar("select contraaccountid from tblgeneraljournallines where JournalID = ? and TransDescription = 'Account sale'", journal));
        // A new batch is added for the by-ID import, so its lines sit under a new journal id.
        f = load(journalImport("btnDebtorsJournal", "btnimportbyid"), JOURNAL_HEAD,
                new String[] {"2026-01-17", "1", "94IMJC1", "By ID", "25", "0", "IMJ0", "S", "", ""},
                new String[] {"2026-01-18", "1", "94IMJC1", "By ID again", "5", "0", "IMJ0", "S", "", ""});
        journal = String.valueOf(f._csjournalid);
        fire(f._frm, "btnimport");
        closed(f._frm);
        // The by-ID import stores the client's code as the account description.
        assertEquals("IMJC1", App.scalar("select AccountDescription from tblgeneraljournallines where JournalID = ? and TransDescription = 'By ID'", journal));
        assertEquals(client, App.scalar("select AccountID from tblgeneraljournallines where JournalID = ? and TransDescription = 'By ID again'", journal));
    }

    /**
     * Creditors journal: lines get jrntype S, Shop and Equal are accepted as allocations, and a
     * Type of IMJB sets the contra account.
     */
    @Test
    void suppliersJournalLinesImport() throws Exception {
        if (App.scalar("select id from clsuppliers where Code = 'IMJS1'") == null)
            App.exec("insert into clsuppliers (Code, Description) values ('IMJS1', 'IMJ supplier')");
        frmimportexcel f = load(journalImport("btnCreditorsJournal", "btnimport"), JOURNAL_HEAD,
                new String[] {"2026-01-15", "1", "IMJS1", "Invoice", "0", "300", "IMJ0", "Shop", "", ""},
                new String[] {"2026-01-16", "1", "IMJS1", "Payment", "300", "0", "IMJ0", "Equal", "IMJB", ""});
        String journal = String.valueOf(f._csjournalid);
        fire(f._frm, "btnimport");
        closed(f._frm);
        assertEquals("S", App.scalar("select jrntype from tblgeneraljournallines where JournalID = ? and TransDescription = 'Invoice'", journal));
        assertEquals(App.scalar("select id from clsuppliers where Code = 'IMJS1'"), App.scalar("select AccountID from tblgeneraljournallines where JournalID = ? and TransDescription = 'Payment'", journal));
        assertEquals(App.scalar("select id from claccounts where Code = 'IMJB'"), App.scalar("select contraaccountid from tblgeneraljournallines where JournalID = ? and TransDescription = 'Payment'", journal));
    }

    /**
     * Dates are written as yyyymmdd, so the format load chose is replaced before importing.
     */
    @Test
    void cashBookLinesImport() throws Exception {
        frmimportexcel f = load(journalImport("btnCashBook", "btnimport"), JOURNAL_HEAD,
                new String[] {"20260115", "1", "IMJR", "Cash rent", "80", "0", "IMJ0", "Equal", "G", ""},
                new String[] {"20260116", "1", "IMJR", "Cash refund", "0", "20", "IMJ0", "Equal", "G", ""});
        App.fx(() -> {
            f._cmbdatefromat.setValue("yyyymmdd");
            return null;
        });
        String journal = String.valueOf(f._csjournalid);
        fire(f._frm, "btnimport");
        closed(f._frm);
        assertEquals("2", App.scalar("select count(*) from tblgeneraljournallines where JournalID = ?", journal));
        // F_Date starts with the date in year-month-day form, whatever time part follows.
        assertTrue(App.scalar("select F_Date from tblgeneraljournallines where JournalID = ? and TransDescription = 'Cash rent'", journal).startsWith("2026-01-15"));
    }

    @Test
    void inventoryJournalLinesImport() throws Exception {
        if (App.scalar("select id from clinventory where Code = 'IMJI1'") == null)
            App.exec("insert into clinventory (Code, Description, CurrentCost) values ('IMJI1', 'IMJ item', 10)");
        String item = App.scalar("select id from clinventory where Code = 'IMJI1'");
        frmimportexcel f = load(journalImport("btnInventoryJournal", "btnimport"), new String[] {"Date", "Period", "Item", "Description", "I/D", "Cost", "Qty"},
                new String[] {"2026-01-15", "1", "IMJI1", "Found stock", "I", "12.5", "4"},
                new String[] {"2026-01-16", "1", "IMJ item", "Broken", "Decrease", "10", "1"});
        String journal = String.valueOf(f._csjournalid);
        fire(f._frm, "btnimport");
        closed(f._frm);
        // An increase of 4 at 12.5 gives a debit of 50.
        assertEquals(50.0, Double.parseDouble(App.scalar("select Debit from tblgeneraljournallines where JournalID = ? and TransDescription = 'Found stock'", journal)));
        assertEquals("Decrease", App.scalar("select IncreseDecrese from tblgeneraljournallines where JournalID = ? and TransDescription = 'Broken'", journal));
        assertEquals(item, App.scalar("select AccountID from tblgeneraljournallines where JournalID = ? and TransDescription = 'Broken'", journal));
        // A decrease of 1 at 10 gives a credit of 10.
        assertEquals(10.0, Double.parseDouble(App.scalar("select Credit from tblgeneraljournallines where JournalID = ? and TransDescription = 'Broken'", journal)));
    }

    /**
     * Two price rows for item IMPL, one at VAT 15 and one at 0; a and b are their ids, lower and
     * higher.
     */
    @Test
    void priceListImportSetsTheNewPrices() throws Exception {
        App.exec("delete from clpricematrix where InventoryCode = 'IMPL'");
        App.exec("insert into clpricematrix (InventoryCode, VatRate, PriceIncl, PriceExcl) values ('IMPL', 15, 10, 8.7), ('IMPL', 0, 10, 10)");
        String a = App.scalar("select min(id) from clpricematrix where InventoryCode = 'IMPL'"), b = App.scalar("select max(id) from clpricematrix where InventoryCode = 'IMPL'");
        App.menu("btnPriceChanges");
        ButtonBase button = App.view("btnimporttoexcel");
        // The columns that count are id (A), VAT (I) and the new inclusive price (K).
        frmimportexcel f = load(() -> {
            button.fire();
            return null;
        }, new String[] {"id", "B", "C", "D", "E", "F", "G", "H", "Vat", "J", "Price"},
                new String[] {a, "", "", "", "", "", "", "", "15", "", "23"}, new String[] {b, "", "", "", "", "", "", "", "0", "", "12.5"});
        fire(f._frm, "btnimport");
        closed(f._frm);
        assertEquals(23.0, Double.parseDouble(App.scalar("select PriceIncl from clpricematrix where id = ?", a)));
        // 23 inclusive at 15% VAT gives 23 / 1.15 = 20 exclusive.
        assertEquals(20.0, Double.parseDouble(App.scalar("select PriceExcl from clpricematrix where id = ?", a)), 0.001);
        // At 0% VAT the exclusive price equals the 12.5 given.
        assertEquals(12.5, Double.parseDouble(App.scalar("select PriceExcl from clpricematrix where id = ?", b)), 0.001);
    }

    /**
     * Clean rewrites cells of the loaded table. Slash dates in B and H become hyphen dates,
     * non-numbers in J, K and M become 0, and an unreadable date is left as it is.
     */
    @Test
    void policiesCleanFixesDatesAndNumbersInTheSheet() throws Exception {
        String[] head = header(13);
        String[] good = {"1", "2026/01/15", "", "", "", "", "", "2026/02/01", "", "abc", "5", "", "7"};
        String[] bad = {"2", "not a date", "", "", "", "", "", "2026-03-01", "", "1", "x", "", "y"};
        frmimportexcelpolicies f = open(main::_mnuimportpolicies_action, frmimportexcelpolicies.class);
        f._fc = chooser(workbook(head, good, bad));
        sheet(f._frm, 2);
        // Queued because Clean shows modal dialogs: one Error, then Done, answered in that order.
        fireLater(f._frm, "btnclean");
        App.answer("Error", "btnOK");
        App.answer("Done", "btnOK");
        TableView<?> table = in(f._frm, "table1");
        // Rows are Object[] of cell text, read on the FX thread.
        Object[] a = App.fx(() -> (Object[]) table.getItems().get(0)), b = App.fx(() -> (Object[]) table.getItems().get(1));
        assertEquals(List.of("2026-01-15", "2026-02-01", "0", "5", "7"), List.of(a[1], a[7], a[9], a[10], a[12]));
        assertEquals(List.of("not a date", "0", "0"), List.of(b[1], b[10], b[12]));
        fire(f._frm, "btnclose");
    }

    /** Check reports each bad cell of the policy sheet; opened for the policy reports, it checks nothing. */
    @Test
    void policiesCheckReportsBadCellsOnlyForPolicies() throws Exception {
        String[] head = header(13);
        String[] good = {"1", "2026-01-15", "", "", "", "", "", "2026-02-01", "", "1", "2", "", ""};
        String[] bad = {"2", "2026-01-15", "", "", "", "", "", "Feb 1", "", "1", "2", "", "x"};
        frmimportexcelpolicies f = open(main::_mnuimportpolicies_action, frmimportexcelpolicies.class);
        f._fc = chooser(workbook(head, good, bad));
        sheet(f._frm, 2);
        fireLater(f._frm, "btncheck");
        // Each Error is read and answered before the next appears.
        assertEquals(List.of("Date problem in line 3 and Col H", "Number problem in line 3 and Col M"), List.of(message("Error"), message("Error")));
        assertEquals("Error check Complete!", message("Done"));
        fire(f._frm, "btnclose");
        // The same file through the policy reports menu shows only Done.
        f = open(main::_mnuimportpoliciesreports_action, frmimportexcelpolicies.class);
        f._fc = chooser(workbook(head, good, bad));
        sheet(f._frm, 2);
        fireLater(f._frm, "btncheck");
        assertEquals("Error check Complete!", message("Done"));
        fire(f._frm, "btnclose");
    }

    /**
     * No admin profile is picked, so Import stops with a prompt in lblresult and creates no
     * client.
     */
    @Test
    void policiesImportWithoutAdminProfileImportsNothing() throws Exception {
        policySetup();
        App.exec("delete from clcustomers where Code like 'IMNC%'");
        frmimportexcelpolicies f = open(main::_mnuimportpolicies_action, frmimportexcelpolicies.class);
        f._fc = chooser(workbook(header(30), policyRow("IMN1", "IMPPROD", "IMNC1", "Main Member", "Eve", "Zwane", "8001015009087"),
                policyRow("IMN2", "IMPPROD", "IMNC2", "Main Member", "Ian", "Zwane", "8001015009088")));
        sheet(f._frm, 2);
        fire(f._frm, "btnpreparedata");
        fire(f._frm, "btnimport");
        assertTrue(App.fx(() -> f._lblresult.getText()).contains("Please select an Admin Profile"));
        assertNull(App.scalar("select id from clcustomers where Code = ?", "IMNC1"));
        new File("Statement.xls").delete();
        fire(f._frm, "btnclose");
    }

    /**
     * Monthly is not an accepted allocation. The message names line2 for the second data row, and
     * no line of the batch is stored.
     */
    @Test
    void journalLineWithUnknownAllocationImportsNoLine() throws Exception {
        frmimportexcel f = load(journalImport("btnGeneralJournal", "btnimport"), JOURNAL_HEAD,
                new String[] {"2026-01-15", "1", "IMJR", "Good line", "100", "0", "IMJ0", "E", "G", ""},
                new String[] {"2026-01-16", "1", "IMJR", "Bad line", "0", "40", "IMJ0", "Monthly", "G", ""});
        String journal = String.valueOf(f._csjournalid);
        fireLater(f._frm, "btnimport");
        assertTrue(message("Error").startsWith("The allocation method on line2"));
        fire(f._frm, "btnclose");
        assertEquals("0", App.scalar("select count(*) from tblgeneraljournallines where JournalID = ?", journal));
        // After the failed import the shared connection is back in auto-commit mode.
        assertTrue(App.fx(() -> main._sqdb.getObject().getAutoCommit()));
    }

    /**
     * Period 209901 is inserted once, and the period field and its label appear only after By
     * Period is chosen.
     */
    @Test
    void policiesImportByPeriodPicksTheStartPeriod() throws Exception {
        if (App.scalar("select id from clperiods where Period = '209901'") == null)
            App.exec("insert into clperiods (StartDate, EndDate, Period, CurrentStatus) values ('2099-01-01', '2099-01-31', '209901', 'Open')");
        frmimportexcelpolicies f = open(main::_mnuimportpolicies_action, frmimportexcelpolicies.class);
        assertTrue(App.fx(() -> !f._period.getVisible()));
        App.fx(() -> {
            f._cmbdateorperiod.setValue("By Period");
            return null;
        });
        assertTrue(App.fx(() -> f._period.getVisible() && f._lblperiod.getVisible()));
        // Back-quote on Period opens the Start Period lookup.
        lookupKey(in(f._frm, "Period"));
        lookup("Start Period", "209901");
        // Awaited because the field is filled once the lookup has closed.
        await(() -> "209901".equals(f._period.getText()));
        fire(f._frm, "btnclose");
    }

    @Test
    void policyLeadsCheckReportsEachBadCell() throws Exception {
        String[] good = {"1", "2026-01-15", "", "", "", "", "", "2026-02-01", "", "1", "2", "", ""};
        String[] bad = {"2", "15 Jan", "", "", "", "", "", "2026-02-01", "", "abc", "2", "", ""};
        frmimportpolicyleads f = open(main::_mnuimportpoliciesleads_action, frmimportpolicyleads.class);
        f._fc = chooser(workbook(header(13), good, bad));
        sheet(f._frm, 2);
        fireLater(f._frm, "btncheck");
        assertEquals(List.of("Date problem in line 3 and Col B", "Number problem in line 3 and Col J"), List.of(message("Error"), message("Error")));
        assertEquals("Error check Complete!", message("Done"));
        fire(f._frm, "btnclose");
    }
}
