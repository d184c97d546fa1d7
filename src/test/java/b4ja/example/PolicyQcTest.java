/*
 * Drives the running JavaFX program end to end. Each test seeds rows through SQL, opens one of
 * main's QC lists or menu items and picks a customer. It then fires buttons, synthetic mouse
 * clicks or key releases, and checks database rows, dialog texts, written files and what the local
 * mail, SMS and HTTP endpoints received. Handlers that open modal dialogs are started through
 * later, clickLater or menuLater so the test thread can still answer the dialog, and the returned
 * future is joined with a 30 second limit. Asynchronous results are polled by await for up to 20
 * seconds, and reopen restores the connection that several bulk file tests expect the program to
 * close.
 */
package b4ja.example;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javafx.event.Event;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.TableView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Funeral policies through QC: the QC lists, debit orders, PDD checks and the outside services, from main's menus. */
class PolicyQcTest {
    /** Tells this run's rows from those of earlier runs on the same database. */
    private static final String RUN = String.format("%05d", System.currentTimeMillis() % 100000);

    /**
     * Logs in once for the whole class, so every test shares one session, one main window and one
     * database. RUN is fixed when the class loads: a clock of 1234567 ms gives 1234567 % 100000 =
     * 34567, and 1000042 gives 42, padded to "00042". Values built from it, such as "70010150" +
     * RUN, therefore stay 13 characters long.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** Adds a customer with a policy in that QC status, returning the customer's id. */
    private static String policy(String idNumber, String qc) throws Exception {
        // MasterGroup and BankID are seeded as '0' so the customer starts with no category or
        // bank. The same ID numbers recur across tests and runs, so the id is read back as max(id)
        // for that IDNumber, which is the row just inserted.
        App.exec("insert into clcustomers (IDNumber, Description, FirstName, Surname, MasterGroup, BankID) values (?, ?, 'Pqc', 'Tester', '0', '0')", idNumber, "PQC " + idNumber);
        String id = App.scalar("select max(id) from clcustomers where IDNumber = ?", idNumber);
        // The policy number is "PQC" followed by the ID number, which is the text action() later
        // matches in the policy grid. The batch id is seeded as 0.
        App.exec("insert into clcustomerpolicies (customerID, PolicyNumber, QCStatus, PolicyApplicationBatchId) values (?, ?, ?, 0)", id, "PQC" + idNumber, qc);
        return id;
    }

    /**
     * Scans every row of the main list and compares column 0, rendered as text, with the customer
     * id. A customer absent from the list gives false rather than an error.
     */
    private static boolean listed(String id) throws Exception {
        for (Object r : App.rows("tblmain"))
            if (id.equals(String.valueOf(((Object[]) r)[0])))
                return true;
        return false;
    }

    /**
     * Seeds one customer per QC status and checks which menu list shows which status. The Urgent
     * list is expected to include the Approved policy as well, while the Approved list must not
     * show the Urgent one.
     */
    @Test
    void qcListsShowThePoliciesOfTheirStatus() throws Exception {
        String req1 = policy("7001015000081", "Requested"), req2 = policy("7001015000082", "Requested");
        String urg = policy("7001015000083", "Urgent"), rej = policy("7001015000084", "Rejected");
        String app = policy("7001015000085", "Approved"), rev = policy("7001015000086", "Reverted");
        App.menu("btnQCRequested");
        assertTrue(listed(req1) && listed(req2));
        assertTrue(!listed(urg) && !listed(rej));
        // the find box looks the ID number up and, once typing pauses, the form shows that customer
        App.type("txtfind", "7001015000082");
        // The find box acts only after typing pauses, so a fixed wait of 2.5 s lets it load the
        // customer before idnumber is read.
        Thread.sleep(2500);
        javafx.scene.control.TextInputControl idNumber = App.view("idnumber");
        assertEquals("7001015000082", App.fx(idNumber::getText));
        App.menu("btnQCUrgent");
        assertTrue(listed(urg) && listed(app) && !listed(req1));
        App.menu("btnQCRejected");
        assertTrue(listed(rej) && !listed(rev));
        App.menu("btnQCApproved");
        assertTrue(listed(app) && !listed(urg));
        App.menu("btnQCReverted");
        assertTrue(listed(rev) && !listed(rej));
    }

    /** Opens the QC list of that menu and picks the customer of that id from it. */
    private static void open(String menu, String id) throws Exception {
        App.menu(menu);
        java.util.List<?> rows = App.rows("tblmain");
        for (int i = 0; i < rows.size(); i++)
            if (id.equals(String.valueOf(((Object[]) rows.get(i))[0]))) {
                App.pick("tblmain", i);
                return;
            }
        throw new AssertionError("customer " + id + " not listed");
    }

    /** Fires the item of that layout name in the main window's menu bar without waiting, as the user picks it. */
    private static CompletableFuture<Void> menuLater(String id) throws Exception {
        // The search runs inside App.fx over every window's scene and every node styled as a menu
        // bar. Each top-level menu is handed to item() for a depth-first search, and the first hit
        // wins. A missing item fails the assertion below with the id as its message.
        javafx.scene.control.MenuItem item = App.fx(() -> {
            for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                for (javafx.scene.Node n : w.getScene().getRoot().lookupAll(".menu-bar"))
                    for (javafx.scene.control.Menu m : ((javafx.scene.control.MenuBar) n).getMenus()) {
                        javafx.scene.control.MenuItem f = item(m, id);
                        if (f != null)
                            return f;
                    }
            return null;
        });
        assertNotNull(item, id);
        // The item is fired through later, so a handler that opens a modal dialog does not block
        // the test thread. Callers that expect no dialog join the future at once.
        return later(item::fire);
    }

    /**
     * Matches ids without regard to case and descends into submenus depth first, so an item inside
     * a nested menu is found too. It returns null when neither the menu nor any submenu holds the
     * id.
     */
    private static javafx.scene.control.MenuItem item(javafx.scene.control.Menu m, String id) {
        for (javafx.scene.control.MenuItem i : m.getItems()) {
            if (id.equalsIgnoreCase(i.getId()))
                return i;
            // A hit inside the submenu is searched for a second time to return it. The first call
            // only decides whether the submenu holds it.
            if (i instanceof javafx.scene.control.Menu && item((javafx.scene.control.Menu) i, id) != null)
                return item((javafx.scene.control.Menu) i, id);
        }
        return null;
    }

    /** Runs r on the FX thread without waiting: for a handler that opens a modal dialog. */
    private static CompletableFuture<Void> later(Runnable r) {
        // The future completes only after r returns. For a handler that opens a modal dialog, that
        // is after the dialog is closed, so callers answer the dialog first and then join. A
        // throwable from r is passed to the future, and get() rethrows it wrapped in an
        // ExecutionException.
        CompletableFuture<Void> done = new CompletableFuture<>();
        javafx.application.Platform.runLater(() -> {
            try {
                r.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        return done;
    }

    /** Waits until c gives a value other than null (a reply of a stand-in arrives later). */
    private static String await(Callable<String> c) throws Exception {
        // Polls every 200 ms until c gives a non-null value or 20 s pass. It then returns the last
        // value, possibly null, so callers must still assert on it. Callers that wait for a
        // condition map true to "" and false to null. An exception from c ends the wait at once.
        long end = System.currentTimeMillis() + 20000;
        String v;
        while ((v = c.call()) == null && System.currentTimeMillis() < end)
            Thread.sleep(200);
        return v;
    }

    /** The action button with that caption on the policy row of that policy number. */
    private static ButtonBase action(String policyNumber, String caption) throws Exception {
        // Column 1 of each policy row holds the policy number. Every cell of a matching row is
        // scanned for a button with exactly that caption, and the first one is returned.
        for (Object r : App.rows("clcustomerpolicies")) {
            Object[] row = (Object[]) r;
            if (policyNumber.equals(row[1]))
                for (Object c : row)
                    if (c instanceof ButtonBase && caption.equals(((ButtonBase) c).getText()))
                        return (ButtonBase) c;
        }
        throw new AssertionError("no " + caption + " on " + policyNumber);
    }

    /**
     * Seeds an active audit row in status 'QC Requested', approves the policy and expects exactly
     * one active audit row afterwards. That row is 'QC Approved' with the old status kept as
     * PreviousStatus. The policy is then reverted from the Approved list.
     */
    @Test
    void aRequestedPolicyIsApprovedAndAudited() throws Exception {
        String id = policy("7001015000091", "Requested");
        String pol = App.scalar("select id from clcustomerpolicies where customerID = ?", id);
        App.exec("insert into clcustomerpolicysaudittrail (customerpolicyid, Status, Active) values (?, 'QC Requested', '1')", pol);
        open("btnQCRequested", id);
        ButtonBase approve = action("PQC7001015000091", "Approve");
        // Approve opens a "QC Status Change" confirmation, so it is fired without waiting. The
        // test thread presses OK, and only then waits for the handler to finish.
        CompletableFuture<Void> done = later(approve::fire);
        App.answer("QC Status Change", "btnOK");
        done.get(30, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Approved", App.scalar("select QCStatus from clcustomerpolicies where id = ?", pol));
        assertEquals("QC Requested", App.scalar("select PreviousStatus from clcustomerpolicysaudittrail where customerpolicyid = ? and Active = '1' and Status = 'QC Approved'", pol));
        assertEquals("1", App.scalar("select count(*) from clcustomerpolicysaudittrail where customerpolicyid = ? and Active = '1'", pol));
        open("btnQCApproved", id);
        CompletableFuture<Void> back = later(action("PQC7001015000091", "Revert")::fire);
        App.answer("QC Status Change", "btnOK");
        back.get(30, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Reverted", App.scalar("select QCStatus from clcustomerpolicies where id = ?", pol));
    }

    @Test
    void editApplicationOpensTheWizardOnThePolicyAndSavesTheMainMember() throws Exception {
        // Stage 1 (Main Member) and stage 30 (Spouse) are inserted only where clpolicystages lacks
        // them, so repeated runs add no duplicates.
        for (Object[] st : new Object[][] {{1, "Main Member"}, {30, "Spouse"}})
            if (App.scalar("select id from clpolicystages where StageID = ?", st[0]) == null)
                App.exec("insert into clpolicystages (StageID, PolicyRelationship) values (?, ?)", st[0], st[1]);
        String id = policy("7001015000210", "Reverted");
        // The sale's reference carries RUN, so max(id) on that reference finds this run's sale
        // even though the customer's ID number is reused.
        App.exec("insert into tblpoliciessales (CustomerID, Reference) values (?, ?)", id, "PQCED" + RUN);
        String sale = App.scalar("select max(id) from tblpoliciessales where Reference = ?", "PQCED" + RUN);
        App.exec("update clcustomerpolicies set policyID = ?, CurrentStatus = 'In progress', groupProductID = 0 where customerID = ?", sale, id);
        // One member for each stage of the sale: the main member shares the customer's ID number,
        // and the spouse keeps its own ID number, which the last assertions check is left
        // untouched.
        App.exec("insert into tblpolicymembers (MasterPolicyID, Stage, Title, FullNames, Surname, IDNumber, PolicyRelation) values (?, 1, 'Mr', 'Pqc', 'Tester', '7001015000210', 'Main Member'),"
                + " (?, 30, 'Ms', 'Pqc', 'Spouse', '8502020124084', 'Spouse')", sale, sale);
        open("btnQCReverted", id);
        CompletableFuture<Void> done = later(action("PQC7001015000210", "Edit Application")::fire);
        // The wizard opened by Edit Application carries the window title "Cash Up / Drop".
        javafx.scene.Parent wiz = App.window("Cash Up / Drop");
        App.fx(() -> {
            // Selects the member row whose tenth cell reads "1", the value the main member was
            // seeded with as its Stage.
            TableView<?> members = (TableView<?>) App.find(wiz, "tblpolicymembers");
            for (int i = 0; i < members.getItems().size(); i++)
                if ("1".equals(String.valueOf(((Object[]) members.getItems().get(i))[9])))
                    members.getSelectionModel().clearAndSelect(i);
            // A synthetic single primary-button click (click count 1, still since press) on the
            // table lets its click handler load the selected member into the wizard's fields.
            Event.fireEvent(members, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            ((javafx.scene.control.TextInputControl) App.find(wiz, "idnumber")).setText("9203154800081");
            ((ButtonBase) App.find(wiz, "btnonlysavemainmember")).fire();
            return null;
        });
        // The wizard runs inside the Edit Application handler, so closing it lets that handler
        // return and the future complete.
        App.answer("Cash Up / Drop", "btnclose");
        done.get(30, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("9203154800081 1992-03-15 Female Ms", App.scalar("select concat(IDNumber, ' ', DateOfBirth, ' ', Gender, ' ', Title) from tblpolicymembers where MasterPolicyID = ? and Stage = 1", sale));
        // Saving only the main member must leave the spouse row exactly as it was seeded.
        assertEquals("Pqc Spouse 8502020124084", App.scalar("select concat(FullNames, ' ', Surname, ' ', IDNumber) from tblpolicymembers where MasterPolicyID = ? and Stage = 30", sale));
        assertNotNull(action("PQC7001015000210", "Edit Application"));
    }

    @Test
    void viewApplicationShowsThePolicySale() throws Exception {
        String id = policy("7001015000194", "Requested");
        // The sales rep and the sale both carry RUN in their descriptions so the subqueries by
        // description find this run's rows.
        App.exec("insert into clsalesreps (Code, Description) values ('PQCR', ?)", "PQC View Rep " + RUN);
        App.exec("insert into tblpoliciessales (Reference, Description, PolicyType, InceptionDate, SalesRep) values (?, 'PQC Family Plan', 'Family', '2031-02-01', (select max(id) from clsalesreps where Description = ?))",
                "PQCREF" + RUN, "PQC View Rep " + RUN);
        // Linking the customer's policy to the sale through policyID is what View Application
        // reads.
        App.exec("update clcustomerpolicies set policyID = (select max(id) from tblpoliciessales where Reference = ?) where customerID = ?", "PQCREF" + RUN, id);
        open("btnQCRequested", id);
        CompletableFuture<Void> done = later(action("PQC7001015000194", "View Application")::fire);
        javafx.scene.Parent view = App.window("Cash Up / Drop");
        assertEquals("PQCREF" + RUN, App.fx(() -> ((javafx.scene.control.Label) App.find(view, "reference")).getText()));
        assertEquals("PQC Family Plan", App.fx(() -> ((javafx.scene.control.Label) App.find(view, "description")).getText()));
        assertEquals("PQC View Rep " + RUN, App.fx(() -> ((javafx.scene.control.Label) App.find(view, "agentdescription")).getText()));
        // The viewer window has no close button here, so its stage is closed directly. That lets
        // the View Application handler return.
        App.fx(() -> {
            ((javafx.stage.Stage) view.getScene().getWindow()).close();
            return null;
        });
        done.get(30, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    void avsCheckThroughNuPayStoresItsVerdict() throws Exception {
        // The customer's Bank text is looked up in clbanks by code, so this bank row supplies the
        // NuPay AVS code.
        App.exec("insert into clbanks (code, nupayavsCode) values ('PQC Bank', '632005')");
        String good = policy("8002025000090", "Requested");
        // The good account is "62" + RUN + "4567", for example 62345674567 for RUN 34567, which
        // also makes it unique to this run.
        App.exec("update clcustomers set Bank = 'PQC Bank', Branch = '632005', aNumber = ?, Phone1 = '0821234567' where id = ?", "62" + RUN + "4567", good);
        String bad = policy("8002025000108", "Requested");
        // The bad customer's account number contains letters, and its check is expected to report
        // the account as not found.
        App.exec("update clcustomers set Bank = 'PQC Bank', Branch = '632005', aNumber = '12ab', Phone1 = '0821234568' where id = ?", bad);
        // The configured AVS provider is read first so the finally block can put it back even when
        // an assertion fails.
        String provider = App.scalar("select avsprovider from tblversion");
        App.exec("update tblversion set avsprovider = 'Nupay'");
        try {
            open("btnQCRequested", good);
            App.click("btnrunavscheck");
            // Only the first verdict column is awaited. Once AccountFound is stored, the other
            // columns of the same row are read directly.
            assertEquals("Y", await(() -> App.scalar("select AccountFound from clcustomeravschecks where customerid = ?", good)));
            assertEquals("Y", App.scalar("select idMatches from clcustomeravschecks where customerid = ?", good));
            assertEquals("Y", App.scalar("select OpenTreeMonths from clcustomeravschecks where customerid = ?", good));
            // The stored account used must equal the account number seeded on the customer.
            assertEquals("62" + RUN + "4567", App.scalar("select accounused from clcustomeravschecks where customerid = ?", good));
            open("btnQCRequested", bad);
            App.click("btnrunavscheck");
            assertEquals("N", await(() -> App.scalar("select AccountFound from clcustomeravschecks where customerid = ?", bad)));
        } finally {
            App.exec("update tblversion set avsprovider = ?", provider);
        }
    }

    @Test
    void pddCheckStoresTheStatusOfAValidIdNumber() throws Exception {
        // The two ID numbers differ only in the last digit, which in the RSA ID format is a Luhn
        // check digit. At most one of them can be valid, and the test expects only the first to
        // yield a stored status.
        String id = policy("8103035000094", "Urgent"), wrong = policy("8103035000095", "Urgent");
        open("btnQCUrgent", id);
        App.click("btnpddcheck");
        assertNotNull(await(() -> App.scalar("select StatusCode from clcustomers where id = ? and StatusCode <> ''", id)));
        open("btnQCUrgent", wrong);
        App.click("btnpddcheck");
        // No status is expected for the second number, and await cannot wait for an absence, so a
        // fixed 2 s wait is used before checking.
        Thread.sleep(2000);
        assertEquals(null, App.scalar("select StatusCode from clcustomers where id = ? and StatusCode <> ''", wrong));
    }

    @Test
    void testAllpsChecksAnIdNumber() throws Exception {
        // The ID check reports on standard output, so output is redirected to an in-memory buffer
        // and restored in the finally block. The PrintStream flushes on every println, so the
        // buffer can be read while the program runs.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(log, true));
        try {
            // The menu item's handler keeps its form open until it is closed, so it is fired
            // without waiting and joined at the end.
            CompletableFuture<Void> done = menuLater("btnTestAlps");
            for (String idNumber : new String[] {"12345", "8001015009087"}) {
                javafx.scene.Node txt = App.waitView("Print Certificates", "txtid");
                App.fx(() -> {
                    ((javafx.scene.control.TextField) txt).setText(idNumber);
                    return null;
                });
                App.answer("Print Certificates", "btntestid");
                Thread.sleep(3000);
                // The buffer accumulates over both passes, so the absence of the valid-number line
                // is checked only after the first, too short number "12345".
                if (idNumber.equals("12345"))
                    assertTrue(!log.toString().contains("Valid RSA ID number"));
            }
            // The valid-number line may be written after the fixed wait, so it is awaited. The
            // message supplier prints the captured output when the assertion fails.
            assertTrue(await(() -> log.toString().contains("Valid RSA ID number") ? "" : null) != null, log::toString);
            javafx.scene.Node txt = App.waitView("Print Certificates", "txtid");
            App.fx(() -> {
                ((javafx.stage.Stage) txt.getScene().getWindow()).close();
                return null;
            });
            done.get(30, java.util.concurrent.TimeUnit.SECONDS);
        } finally {
            System.setOut(out);
        }
    }

    @Test
    void manageDebitOrdersListsTheInstalmentsOfAnEmployerInTheDateRange() throws Exception {
        // Each of the two customers gets one instalment on 2031-03-05 and one on 2031-05-05. The
        // range 2031-03-01 to 2031-04-01 therefore keeps only the two March ones.
        App.exec("insert into clcustomercategory (Code, Description) values ('PQCDO', ?)", "PQC DO Employer " + RUN);
        String cat = App.scalar("select max(id) from clcustomercategory where Code = 'PQCDO'");
        for (String n : new String[] {"PQC DO One " + RUN, "PQC DO Two " + RUN}) {
            App.exec("insert into clcustomers (Description, MasterGroup) values (?, ?)", n, cat);
            String cu = App.scalar("select max(id) from clcustomers where Description = ?", n);
            App.exec("insert into clcustomerdoinstalments (clientid, SourceType, AuthenticateMethod, SourceRef, Inst_num, InstalmentDate, CurrentStatus, Amount)"
                    + " values (?, 'PQC Loan', 'TT1', ?, '1', '2031-03-05', 'ACTIVE', 150)", cu, n);
            App.exec("insert into clcustomerdoinstalments (clientid, SourceType, AuthenticateMethod, SourceRef, Inst_num, InstalmentDate, CurrentStatus, Amount)"
                    + " values (?, 'PQC Loan', 'TT1', ?, '2', '2031-05-05', 'ACTIVE', 150)", cu, n);
        }
        App.menu("btnManageDebitOPayments");
        // The date range and the employer are typed before the list is read, and the employer
        // field is expected to refill the lines table.
        App.type("StartDate", "2031-03-01");
        App.type("EndDate", "2031-04-01");
        App.type("employers", "PQC DO Employer " + RUN);
        java.util.List<?> rows = App.rows("tbllines");
        assertEquals(2, rows.size());
        assertEquals("PQC DO One " + RUN, ((Object[]) rows.get(0))[0]);
        // The second column joins SourceType and AuthenticateMethod with a dash: 'PQC Loan' and
        // 'TT1' give "PQC Loan-TT1".
        assertEquals("PQC Loan-TT1", ((Object[]) rows.get(0))[1]);
        // With start and end both on 2031-03-01, no seeded instalment falls in the range, even
        // across all employers, so the table must be empty.
        App.type("EndDate", "2031-03-01");
        App.click("btnallemployers");
        assertEquals(0, App.rows("tbllines").size());
    }

    @Test
    void bulkPddListsBatchesAndFindsAMemberById() throws Exception {
        // Two members share the batch file name "pqc" + RUN + ".xls". Their ID numbers are
        // "70010150" or "70010151" followed by RUN.
        for (String idNumber : new String[] {"70010150" + RUN, "70010151" + RUN})
            App.exec("insert into agentall.tblpddmembers (FirstName, LastName, IDNumber, theFilename, flagforcheck) values ('Pqc', 'Member', ?, ?, '0')", idNumber, "pqc" + RUN + ".xls");
        try {
            // The Bulk PDD form opens without blocking, so the future returned by menuLater can be
            // joined straight away.
            menuLater("mnuBulkPDDCheck").get(30, java.util.concurrent.TimeUnit.SECONDS);
            java.util.List<?> batches = App.rows("tblmain");
            int row = -1;
            // Column 1 of a batch row is the file name and column 3 its member count, which must
            // read "2" for the two seeded members.
            for (int i = 0; i < batches.size(); i++)
                if (("pqc" + RUN + ".xls").equals(((Object[]) batches.get(i))[1]))
                    row = i;
            assertTrue(row >= 0);
            assertEquals("2", String.valueOf(((Object[]) batches.get(row))[3]));
            // Export with no batch selected must answer with an information dialog instead of
            // writing a file.
            assertEquals("Please select a file to export.", dialog("btnexport", "Information"));
            App.pick("tblmain", row);
            assertEquals(2, App.rows("tblpddentries").size());
            // The export writes the picked batch to BulkPdd under the batch's file name.
            App.click("btnexport");
            jxl.Workbook book = jxl.Workbook.getWorkbook(new java.io.File("BulkPdd", "pqc" + RUN + ".xls"));
            // Three rows are expected: one heading row and one row for each of the two members.
            // Column C of the second row holds the ID number that starts with 70010151.
            assertEquals(3, book.getSheet(0).getRows());
            assertEquals("70010151" + RUN, book.getSheet(0).getCell(2, 1).getContents());
            book.close();
            new java.io.File("BulkPdd", "pqc" + RUN + ".xls").delete();
            // The ID search must show the one seeded member for "70010151" + RUN and nothing for
            // "70010152" + RUN, which was never inserted.
            for (String idNumber : new String[] {"70010151" + RUN, "70010152" + RUN}) {
                App.clickLater("btnidsearch");
                javafx.scene.Node txt = App.waitView("Search User", "txtidsearch");
                App.fx(() -> {
                    ((javafx.scene.control.TextField) txt).setText(idNumber);
                    return null;
                });
                App.answer("Search User", "btnok");
                // The search result has no dialog to wait on, so a short fixed pause precedes
                // reading the entries table.
                Thread.sleep(500);
                assertEquals(idNumber.startsWith("70010151") ? 1 : 0, App.rows("tblpddentries").size());
            }
        } finally {
            // Returns the program to its database through dbutils._switchdatabase whether or not
            // the steps above passed, so later tests query the same schema.
            App.fx(dbutils::_switchdatabase);
        }
    }

    @Test
    void aNewMemberFileKeptLocallyStoresItsMembersAndMarksTheFaultyOnes() throws Exception {
        // The sheet has a heading row and three members with 21 cells each. The third member
        // differs from the others only by the phone cell, "123" against ten digits, and it is the
        // member expected under an _ERRORS_ file name.
        String name = "pqcnew" + RUN + ".xls";
        java.io.File xls = new java.io.File(System.getProperty("java.io.tmpdir"), name);
        jxl.write.WritableWorkbook book = jxl.Workbook.createWorkbook(xls);
        jxl.write.WritableSheet sheet = book.createSheet("Members", 0);
        String[][] rows = {{"FirstName", "LastName", "IDNumber"},
                {"Pqcone", "Member", "7505055009089", "", "", "", "", "1 Main Road", "ZA", "ZA", "ZA", "ZA", "ZA", "PO Box 1", "0821234567", "Funeral", "Salary", "62001234567", "A", "2031-01-01", ""},
                {"Pqctwo", "Member", "7506064009086", "", "", "", "", "2 Main Road", "ZA", "ZA", "ZA", "ZA", "ZA", "PO Box 2", "0821234568", "Funeral", "Salary", "62001234568", "A", "2031-01-01", ""},
                {"Pqcbad", "Member", "7507075009081", "", "", "", "", "3 Main Road", "ZA", "ZA", "ZA", "ZA", "ZA", "PO Box 3", "123", "Funeral", "Salary", "62001234569", "A", "2031-01-01", ""}};
        for (int r = 0; r < rows.length; r++)
            for (int c = 0; c < rows[r].length; c++)
                sheet.addCell(new jxl.write.Label(c, r, rows[r][c]));
        book.write();
        book.close();
        // Stored file names are expected to carry a suffix after the base name. In LIKE, "_"
        // matches any one character, so the pattern needs at least one character after "pqcnew" +
        // RUN.
        String like = "pqcnew" + RUN + "_%";
        try {
            menuLater("mnuBulkPDDCheck").get(30, java.util.concurrent.TimeUnit.SECONDS);
            // The file is chosen first so the New button's handler finds it. The New Update
            // dialog's New button keeps the file here instead of sending it to the server.
            App.pickFile(xls.getAbsolutePath());
            App.clickLater("btnnew");
            App.answer("New Update", "btnnew");
            // the check closes the program's connection when it is done with the file
            assertNotNull(await(() -> App.fx(() -> main._sqdb.IsInitialized() ? null : "")));
            // The connection is reopened before any query, because the assertions below read
            // through the program's connection.
            reopen();
            assertEquals("2", App.scalar("select count(*) from agentall.tblpddmembers where theFilename like ? and theFilename not like '%_ERRORS_%'", like));
            // 7505055009089 has the sequence 5009, which is 5000 or above in the RSA ID format, so
            // its stored gender is expected to be M.
            assertEquals("2", App.scalar("select flagforcheck from agentall.tblpddmembers where IDNumber = '7505055009089' and theFilename like ?", like));
            assertEquals("M", App.scalar("select Gender from agentall.tblpddmembers where IDNumber = '7505055009089' and theFilename like ?", like));
            assertTrue(App.scalar("select theFilename from agentall.tblpddmembers where IDNumber = '7507075009081' and theFilename like ?", like).contains("_ERRORS_"));
        } finally {
            // reopen only reinitializes a closed connection, so calling it again after a passing
            // run does no harm. Both the temporary file and the copy kept in BulkPdd/In are
            // removed.
            reopen();
            xls.delete();
            new java.io.File("BulkPdd/In", name).delete();
        }
    }

    @Test
    void aPddResultFileIsSentToTheServerOrImportedIntoTheMembers() throws Exception {
        // Both members start with flag '4' so the first pass can show that sending to the server
        // leaves them unchanged.
        String go = "70010157" + RUN, review = "70010158" + RUN;
        for (String idNumber : new String[] {go, review})
            App.exec("insert into agentall.tblpddmembers (FirstName, LastName, IDNumber, theFilename, flagforcheck) values ('Pqc', 'Result', ?, 'pqcres.xls', '4')", idNumber);
        java.io.File txt = new java.io.File(System.getProperty("java.io.tmpdir"), "pqcres" + RUN + ".txt");
        // Each line lists first name, last name, code, result word, gender, a filler and the ID
        // number, separated by commas. The first member gets 00 GO and the second 07 REVIEW.
        java.nio.file.Files.writeString(txt.toPath(), "Pqc,Result,00,GO,M,x," + go + "\nPqc,Result,07,REVIEW,M,x," + review + "\n");
        try {
            menuLater("mnuBulkPDDCheck").get(30, java.util.concurrent.TimeUnit.SECONDS);
            App.pickFile(txt.getAbsolutePath());
            App.clickLater("btnpddimport");
            // The Update button in the New Update dialog sends the file onward and reports
            // success. It stores no results, hence the unchanged flag '4'.
            App.answer("New Update", "btnupdate");
            javafx.scene.Node msg = App.waitView("Information", "lblmessage");
            assertEquals("Successfully copied over the file.", App.fx(() -> ((javafx.scene.control.Label) msg).getText()));
            App.answer("Information", "btnOK");
            assertEquals("4", App.scalar("select flagforcheck from agentall.tblpddmembers where IDNumber = ?", go));
            App.pickFile(txt.getAbsolutePath());
            App.clickLater("btnpddimport");
            // The New button imports the file here. Each await filters on flag <> '4', so it
            // returns only once that member's row has changed.
            App.answer("New Update", "btnnew");
            assertEquals("5", await(() -> App.scalar("select flagforcheck from agentall.tblpddmembers where IDNumber = ? and flagforcheck <> '4'", go)));
            // The stored status joins the code and the result word with " - ": 00 and GO give "00
            // - GO".
            assertEquals("00 - GO", App.scalar("select StatusCode from agentall.tblpddmembers where IDNumber = ?", go));
            assertEquals("2", await(() -> App.scalar("select flagforcheck from agentall.tblpddmembers where IDNumber = ? and flagforcheck <> '4'", review)));
            App.closeLeftDialogs();
        } finally {
            reopen();
            txt.delete();
            // The import also leaves a copy under the file's bare name in the working directory,
            // which is removed here.
            new java.io.File(txt.getName()).delete();
        }
    }

    @Test
    void aDraResultFileKeptLocallyStoresTheRiskOfEachMember() throws Exception {
        String idNumber = "70010159" + RUN, passport = "PQCP" + RUN;
        // Two members of the same batch with flag '5', one known by ID number and one only by
        // passport number, so both identifier types are matched.
        App.exec("insert into agentall.tblpddmembers (FirstName, LastName, IDNumber, theFilename, flagforcheck) values ('Pqc', 'Dra', ?, 'pqcdra.xls', '5')", idNumber);
        App.exec("insert into agentall.tblpddmembers (FirstName, LastName, PassportNumber, theFilename, flagforcheck) values ('Pqc', 'Dra', ?, 'pqcdra.xls', '5')", passport);
        // The result file's name carries RUN and a "_1" suffix, and the copy the import keeps in
        // BulkDRA/In keeps the same name.
        java.io.File xls = new java.io.File(System.getProperty("java.io.tmpdir"), "pqcdra" + RUN + "_1.xls");
        java.io.File kept = new java.io.File("BulkDRA/In", "pqcdra" + RUN + "_1.xls");
        jxl.write.WritableWorkbook book = jxl.Workbook.createWorkbook(xls);
        jxl.write.WritableSheet sheet = book.createSheet("Results", 0);
        String[][] rows = {{"Type", "Identifier", "Risk"}, {"RSAID", idNumber, "High"}, {"PASSPORT", passport, "Low"}};
        // Each row has 12 cells with only three filled: column E holds the identifier type, column
        // F the identifier and column L the risk. Row 0 holds the headings.
        for (int r = 0; r < rows.length; r++)
            for (int c = 0; c < 12; c++)
                sheet.addCell(new jxl.write.Label(c, r, c == 4 ? rows[r][0] : c == 5 ? rows[r][1] : c == 11 ? rows[r][2] : ""));
        book.write();
        book.close();
        try {
            menuLater("mnuBulkPDDCheck").get(30, java.util.concurrent.TimeUnit.SECONDS);
            App.pickFile(xls.getAbsolutePath());
            App.clickLater("btndraimport");
            App.answer("New Update", "btnnew");
            // the import closes the program's connection when it is done with the file
            assertNotNull(await(() -> App.fx(() -> main._sqdb.IsInitialized() ? null : "")));
            reopen();
            // Each member must carry the risk of its own row, and its flag must be reset to '0'.
            assertEquals("High", App.scalar("select ReturnedRisk from agentall.tblpddmembers where IDNumber = ? and flagforcheck = '0'", idNumber));
            assertEquals("Low", App.scalar("select ReturnedRisk from agentall.tblpddmembers where PassportNumber = ? and flagforcheck = '0'", passport));
            assertTrue(kept.exists());
            App.closeLeftDialogs();
        } finally {
            reopen();
            xls.delete();
            kept.delete();
        }
    }

    @Test
    void aNewMemberFileSentToTheServerStoresNoMembersHere() throws Exception {
        String name = "pqcsrv" + RUN + ".xls";
        java.io.File xls = new java.io.File(System.getProperty("java.io.tmpdir"), name);
        jxl.write.WritableWorkbook book = jxl.Workbook.createWorkbook(xls);
        // A single ID number in column C of the second row is enough, since this path only sends
        // the file on and stores no members.
        book.createSheet("Members", 0).addCell(new jxl.write.Label(2, 1, "7505055009089"));
        book.write();
        book.close();
        try {
            menuLater("mnuBulkPDDCheck").get(30, java.util.concurrent.TimeUnit.SECONDS);
            App.pickFile(xls.getAbsolutePath());
            App.clickLater("btnnew");
            // Update sends the file to the server. The later count over "pqcsrv" + RUN + "%" must
            // then be zero.
            App.answer("New Update", "btnupdate");
            javafx.scene.Node msg = App.waitView("Information", "lblmessage");
            assertEquals("Successfully copied over the file.", App.fx(() -> ((javafx.scene.control.Label) msg).getText()));
            App.answer("Information", "btnOK");
            reopen();
            assertEquals("0", App.scalar("select count(*) from agentall.tblpddmembers where theFilename like ?", "pqcsrv" + RUN + "%"));
        } finally {
            reopen();
            xls.delete();
        }
    }

    @Test
    void checkUsersSplitsASpreadsheetIntoKnownAndUnknownMembers() throws Exception {
        String known = "70010155" + RUN, unknown = "70010156" + RUN, name = "pqcchk" + RUN + ".xls";
        // Only the known member exists in the members table. The unknown one's ID number never
        // appears there, so the spreadsheet must split them.
        App.exec("insert into agentall.tblpddmembers (FirstName, LastName, IDNumber, theFilename, flagforcheck) values ('Pqc', 'Known', ?, 'pqcchk.xls', '0')", known);
        java.io.File xls = new java.io.File(System.getProperty("java.io.tmpdir"), name), out = new java.io.File("BulkPdd/IDChecker", name);
        jxl.write.WritableWorkbook book = jxl.Workbook.createWorkbook(xls);
        jxl.write.WritableSheet sheet = book.createSheet("Members", 0);
        // Both members are written from row 0 with no heading row, and each row is padded with
        // blank cells to 21 columns.
        String[][] rows = {{"Pqc", "Known", known}, {"Pqc", "Unknown", unknown}};
        for (int r = 0; r < rows.length; r++)
            for (int c = 0; c < 21; c++)
                sheet.addCell(new jxl.write.Label(c, r, c < 3 ? rows[r][c] : ""));
        book.write();
        book.close();
        // An output left by an earlier run is deleted first, so the wait on a non-empty file sees
        // only this run's output.
        out.delete();
        try {
            menuLater("mnuBulkPDDCheck").get(30, java.util.concurrent.TimeUnit.SECONDS);
            App.pickFile(xls.getAbsolutePath());
            App.click("btncheckusers");
            assertNotNull(await(() -> out.length() > 0 ? "" : null));
            // A non-empty output can still be partly written, so a further second passes before
            // the workbook is opened.
            Thread.sleep(1000);
            jxl.Workbook result = jxl.Workbook.getWorkbook(out);
            // Each result sheet is read at column C of its second row, so the known ID number must
            // land on "Does Exist" and the unknown one on "Doesn't Exist".
            assertEquals(known, result.getSheet("Does Exist").getCell(2, 1).getContents());
            assertEquals(unknown, result.getSheet("Doesn't Exist").getCell(2, 1).getContents());
            result.close();
        } finally {
            reopen();
            xls.delete();
            out.delete();
        }
    }

    /** Opens the program's connection again where the bulk check closed it, as the check's form does, on the program's database. */
    private static void reopen() throws Exception {
        // Reinitializes main._sqdb with dbutils' connector, connection string, user and password
        // only when it is closed. It then switches the database on every call, so it is harmless
        // after a test that left the connection open.
        App.fx(() -> {
            if (!main._sqdb.IsInitialized())
                main._sqdb.Initialize2(dbutils._csconector, dbutils._csconstring, dbutils._csuser, dbutils._cspassword);
            dbutils._switchdatabase();
            return null;
        });
    }

    /** Clicks a button whose handler opens a dialog of that title, and returns the dialog's message after closing it with OK. */
    private static String dialog(String button, String title) throws Exception {
        // The click is made without waiting because the handler blocks on its dialog. The message
        // is read before OK is pressed, since answering closes the window that holds the label.
        App.clickLater(button);
        javafx.scene.Node msg = App.waitView(title, "lblmessage");
        String text = App.fx(() -> ((javafx.scene.control.Label) msg).getText());
        App.answer(title, "btnOK");
        return text;
    }

    /** Every mail the SMTP stand-in holds. */
    private static String mail() throws Exception {
        // Reads the whole body of the local endpoint on port 18080 as UTF-8. Callers search it for
        // text or count the occurrences of an address in it.
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:18080/mail").openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Types text into the field of that name in the dialog of that title and confirms it. */
    private static void input(String title, String id, String text) throws Exception {
        // Waits for the field to appear, sets its text through App.fx and confirms with the
        // dialog's lower-case btnok.
        javafx.scene.Node field = App.waitView(title, id);
        App.fx(() -> {
            ((javafx.scene.control.TextInputControl) field).setText(text);
            return null;
        });
        App.answer(title, "btnok");
    }

    @Test
    void aPolicyIsFoundByItsNumberAndItsIdNumberChecked() throws Exception {
        // The ID number 7001015000087 is reused by another test. The search goes by policy number,
        // and the check dialog is expected to accept it.
        policy("7001015000087", "Requested");
        App.menu("btnQCRequested");
        App.clickLater("btnsearchpolicynumber");
        App.input("Input", "PQC7001015000087");
        // The search result loads into the form without a dialog, so a short fixed pause precedes
        // reading idnumber.
        Thread.sleep(500);
        javafx.scene.control.TextField id = App.view("idnumber");
        assertEquals("7001015000087", App.fx(id::getText));
        assertTrue(dialog("btnidcheck", "ID Checked").endsWith(" is correct."));
        // After any digit of the ID number is changed, the same check must report it as not
        // correct.
        App.type("idnumber", "7001015000088");
        assertTrue(dialog("btnidcheck", "ID Checked").endsWith(" is not correct, please add in correct ID."));
        App.clickLater("btnsearchpolicynumber");
        App.input("Input", "PQCNOSUCHPOLICY");
        javafx.scene.Node msg = App.waitView("Information", "lblmessage");
        assertEquals("No Policy Found!", App.fx(() -> ((javafx.scene.control.Label) msg).getText()));
        App.answer("Information", "btnOK");
    }

    /** Waits for the code the SMS stand-in received for that phone after message number n. */
    private static String otpSentTo(String phone, int n) throws Exception {
        // The SMS log is split on lines that begin "== " into single messages. Messages before
        // index n, taken from App.smsCount before sending, are skipped so a code from an earlier
        // send to the same phone is not returned. The code is the first run of non-space
        // characters after "OTP: ".
        return await(() -> {
            String[] msgs = App.sms().split("\n== ");
            for (int i = n; i < msgs.length; i++) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("OTP: (\\S+)").matcher(msgs[i]);
                if (msgs[i].contains(phone) && m.find())
                    return m.group(1);
            }
            return null;
        });
    }

    @Test
    void sendOtpRecordsWhetherTheTypedCodeMatched() throws Exception {
        // The phone is "082" + RUN + "12", ten digits, so no other customer shares it and every
        // SMS to it belongs to this test.
        String phone = "082" + RUN + "12";
        String id = policy("7001015000095", "Requested");
        App.exec("update clcustomers set Phone1 = ? where id = ?", phone, id);
        for (boolean right : new boolean[] {true, false}) {
            open("btnQCRequested", id);
            int n = App.smsCount();
            CompletableFuture<Void> done = later(action("PQC7001015000095", "Send OTP")::fire);
            String code = otpSentTo(phone, n);
            assertNotNull(code);
            // A wrong code is made by appending "9" to the right one, so it can never equal it.
            App.input("Input", right ? code : code + "9");
            javafx.scene.Node msg = App.waitView(right ? "Information" : "Warning!", "lblmessage");
            assertEquals(right ? "Correct OTP entered." : "OTP is incorrect!", App.fx(() -> ((javafx.scene.control.Label) msg).getText()));
            App.answer(right ? "Information" : "Warning!", "btnOK");
            done.get(30, java.util.concurrent.TimeUnit.SECONDS);
            String want = right ? "OTP MATCHED" : "OTP FAILED TO MATCH";
            // Only the newest communication row of the customer is read, and it is awaited until
            // it holds the status expected for this pass.
            assertEquals(want, await(() -> want.equals(App.scalar("select status from clcustomercoms where id = (select max(id) from clcustomercoms where customerid = ?)", id)) ? want : null));
        }
    }

    @Test
    void aPhoneNumberSharedByTooManyCustomersIsFlagged() throws Exception {
        // The phone ends up on three customers: the one under test and the two inserted with ID
        // numbers 8002025000100 and 8002025000110. The customer called none keeps no phone.
        String phone = "083" + RUN + "34";
        String id = policy("8002025000108", "Requested"), none = policy("8002025000090", "Requested");
        App.exec("update clcustomers set Phone1 = ? where id = ?", phone, id);
        for (int i = 0; i < 2; i++)
            App.exec("insert into clcustomers (IDNumber, Description, Phone1) values (?, 'PQC phone', ?)", "80020250001" + i + "0", phone);
        // Both usage limits are read first so the finally block can restore them.
        String max = App.scalar("select MaxPhoneNumberUsageLimit from tblversion"), middle = App.scalar("select MiddlePhoneNumberUsageLimit from tblversion");
        try {
            javafx.scene.control.TextField field = null;
            // The usage is three. Max 2 gives Red because 3 > 2. Max 5 and middle 1 give Orange
            // because 1 < 3 ≤ 5. Max 5 and middle 3 give Green, so a usage equal to the middle
            // limit still counts as green.
            for (String[] limits : new String[][] {{"2", "1", "Red"}, {"5", "1", "Orange"}, {"5", "3", "Green"}}) {
                App.exec("update tblversion set MaxPhoneNumberUsageLimit = ?, MiddlePhoneNumberUsageLimit = ?", limits[0], limits[1]);
                open("btnQCRequested", id);
                App.click("btnverifyphone1");
                field = App.view("phone1");
                assertEquals("-fx-background-color:" + limits[2] + ";", field.getStyle());
            }
            open("btnQCRequested", none);
            // A customer with no phone must get a warning instead of a colour.
            assertEquals("No cellphone number has been saved to this account!", dialog("btnverifyphone1", "Warning!"));
        } finally {
            App.exec("update tblversion set MaxPhoneNumberUsageLimit = ?, MiddlePhoneNumberUsageLimit = ?", max, middle);
        }
    }

    /** Waits for a shown window holding a view of that name, whatever its title, and returns the view. */
    private static javafx.scene.Node waitAny(String id) throws Exception {
        // Polls every 100 ms for up to 20 s across all showing windows, whatever their titles. It
        // fails with an AssertionError naming the id when no window holds it.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            javafx.scene.Node n = App.fx(() -> {
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w.isShowing() && App.find(w.getScene().getRoot(), id) != null)
                        return App.find(w.getScene().getRoot(), id);
                return null;
            });
            if (n != null)
                return n;
            Thread.sleep(100);
        }
        throw new AssertionError("no window with " + id);
    }

    /** Runs one of the program's ALLPS calls (main._alp) and waits for its reply. */
    private static anywheresoftware.b4a.objects.collections.Map allps(Callable<anywheresoftware.b4a.keywords.Common.ResumableSubWrapper> call) throws Exception {
        // Creates main._alp with main.ba on first use, then starts the call through App.fx. The
        // wrapper's object is the resumable sub, which is polled until completePending is set. Its
        // completed value is then taken as the reply map.
        anywheresoftware.b4a.BA.ResumableSub r = App.fx(() -> {
            if (!main._alp.IsInitialized())
                main._alp._initialize(main.ba);
            return call.call().getObject();
        });
        await(() -> App.fx(() -> r.completePending ? "" : null));
        return (anywheresoftware.b4a.objects.collections.Map) r.completedValue;
    }

    /** A promissory of monthly instalments from that date for a new ALLPS client, made through the program's ALLPS calls: its id. */
    private static String promissory(String client, String first) throws Exception {
        // The same map is reused: first for the client with the guid the connection call returned,
        // then extended with the loan fields for the promissory. An instalment of 150 against a
        // total of 1800 makes 1800 / 150 = 12 instalments.
        anywheresoftware.b4a.objects.collections.Map c = new anywheresoftware.b4a.objects.collections.Map();
        c.Initialize();
        c.Put("guid", allps(main._alp::_opencon).Get("guid"));
        c.Put("client_no", client);
        c.Put("employer_cd", "");
        allps(() -> main._alp._addclient(c));
        for (String[] kv : new String[][] {{"loan_ref_no", client}, {"first_dt", first}, {"inst_amt", "150"}, {"total_amt", "1800"},
                {"bank_acc_no", "62001234567"}, {"bank_branch_cd", "632005"}})
            c.Put(kv[0], kv[1]);
        return String.valueOf(allps(() -> main._alp._createpromissory(c)).Get("promissory_id"));
    }

    @Test
    void suspendingInstalmentsIsStoredOnlyWhereAllpsAccepts() throws Exception {
        App.exec("insert into clcustomercategory (Code, Description) values ('PQCDS', ?)", "PQC DS Employer " + RUN);
        String cat = App.scalar("select max(id) from clcustomercategory where Code = 'PQCDS'");
        // The first instalment gets the promissory id "9" + RUN, which was never created through
        // ALLPS. The second gets one made through ALLPS, so only the second suspension should be
        // accepted.
        String[] names = {"PQC DS " + RUN, "PQC DA " + RUN}, proms = {"9" + RUN, promissory("PQCDA" + RUN, "2031-06-05")};
        for (int i = 0; i < 2; i++) {
            App.exec("insert into clcustomers (Description, MasterGroup) values (?, ?)", names[i], cat);
            App.exec("insert into clcustomerdoinstalments (clientid, SourceType, AuthenticateMethod, SourceRef, Inst_num, InstalmentDate, CurrentStatus, Amount, Promissoryid)"
                    + " values (?, 'PQC Loan', 'TT1', ?, '1', '2031-06-05', 'ACTIVE', 150, ?)",
                    App.scalar("select max(id) from clcustomers where Description = ?", names[i]), names[i], proms[i]);
        }
        App.menu("btnManageDebitOPayments");
        App.type("StartDate", "2031-06-01");
        App.type("EndDate", "2031-07-01");
        App.type("employers", "PQC DS Employer " + RUN);
        TableView<Object> t = App.view("tbllines");
        assertEquals(2, App.rows("tbllines").size());
        javafx.scene.control.Label[] status = new javafx.scene.control.Label[2];
        for (int i = 0; i < 2; i++) {
            // Copies the loop index into a variable the lambdas below can capture.
            int row = i;
            App.fx(() -> {
                t.getSelectionModel().setCellSelectionEnabled(true);
                // Column 6 is the status cell. Releasing the back-quote key on it opens a pick
                // list, and entry 1 of that list is expected to set the status to SUSPENDED.
                t.getSelectionModel().clearAndSelect(row, t.getColumns().get(6));
                return null;
            });
            later(() -> Event.fireEvent(t, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "`", "`",
                    javafx.scene.input.KeyCode.BACK_QUOTE, false, false, false, false)));
            javafx.scene.control.ListView<?> list = (javafx.scene.control.ListView<?>) waitAny("lstlist");
            App.fx(() -> {
                list.getSelectionModel().select(1);
                return null;
            });
            Object[] line = (Object[]) App.rows("tbllines").get(i);
            // Rows may come back in either order, so each status label is filed under the customer
            // named in its row's first cell.
            status[names[0].equals(line[0]) ? 0 : 1] = (javafx.scene.control.Label) line[6];
            assertEquals("SUSPENDED", App.fx(status[names[0].equals(line[0]) ? 0 : 1]::getText));
        }
        // Saving sends the suspensions to ALLPS. The handler is fired without waiting since it may
        // open dialogs.
        later(() -> ((ButtonBase) App.find((javafx.scene.Parent) main._pnlinfo.getObject(), "btnsave")).fire());
        assertEquals("SUSPENDED", await(() -> App.scalar("select CurrentStatus from clcustomerdoinstalments where Promissoryid = ? and CurrentStatus = 'SUSPENDED'", proms[1])));
        // The instalment ALLPS rejects is expected to turn its label red and keep ACTIVE in the
        // table, while the accepted one is stored as SUSPENDED.
        assertEquals("red", await(() -> App.fx(status[0]::getStyle).toLowerCase().contains("red") ? "red" : null));
        assertTrue(!App.fx(status[1]::getStyle).toLowerCase().contains("red"));
        assertEquals("ACTIVE", App.scalar("select CurrentStatus from clcustomerdoinstalments where Promissoryid = ?", proms[0]));
    }

    @Test
    void viewStatusStoresTheMandateStatusAllpsHolds() throws Exception {
        String id = policy("7001015000129", "Requested");
        // One mandate id is a promissory made through ALLPS. The other, "8" + RUN, was never
        // created there, so it must report a failure and keep its status.
        String[] mandates = {promissory("PQCVS" + RUN, "2031-07-01"), "8" + RUN};
        for (String m : mandates)
            App.exec("insert into clcustomerdebitorders (CustomerID, CurrentStatus, dosupplier, mandateid, FirstInstalmentdate) values (?, 'Pending', 'Allps', ?, '2031-07-01')", id, m);
        open("btnQCRequested", id);
        String[] said = new String[2];
        for (int i = 0; i < 2; i++) {
            ButtonBase view = null;
            // Column 8 of a debit order row is the mandate id and column 11 its View Status
            // button.
            for (Object r : App.rows("tbldebitorders"))
                if (mandates[i].equals(String.valueOf(((Object[]) r)[8])))
                    view = (ButtonBase) ((Object[]) r)[11];
            assertEquals("View Status", App.fx(view::getText));
            later(view::fire);
            // The reply is read only once main._fm_info exists, can be closed and is showing, so
            // text from a form that is still being built is not taken.
            said[i] = await(() -> App.fx(() -> main._fm_info.IsInitialized() && main._fm_info._canclose
                    && main._fm_info._lblinfo.getObject().getScene().getWindow().isShowing() ? main._fm_info._gettext() : null));
            App.fx(() -> {
                ((ButtonBase) App.find((javafx.scene.Parent) main._fm_info._frm.getRootPane().getObject(), "btnclose")).fire();
                return null;
            });
        }
        assertTrue(said[0].startsWith("The Mandate was Accepted and Activated!"), said[0]);
        assertEquals("Active", App.scalar("select mandatestatus from clcustomerdebitorders where CustomerID = ? and mandateid = ?", id, mandates[0]));
        assertEquals("The Mandate Status retrieve has failed, reason: Promissory not found", said[1]);
        assertEquals("Pending", App.scalar("select CurrentStatus from clcustomerdebitorders where CustomerID = ? and mandateid = ?", id, mandates[1]));
    }

    @Test
    void testPaymentsLinkAsksThePawnSystemForItsPolicies() throws Exception {
        // The call writes its request to uploads/call.txt and the reply to uploads/result.txt. The
        // reply is deleted first, so its existence shows that this click produced it.
        java.io.File call = new java.io.File("uploads", "call.txt"), reply = new java.io.File("uploads", "result.txt");
        reply.delete();
        App.menu("btnQCRequested");
        App.click("btntestcashboss");
        assertNotNull(await(() -> reply.exists() ? "" : null));
        String asked = java.nio.file.Files.readString(call.toPath());
        // The request must name the GetPolicies element. The reply, trimmed, must start with "[",
        // an array.
        assertTrue(asked.contains("<GetPolicies") && asked.contains("PASSPHRASE_PLACEHOLDER"), asked);
        assertTrue(java.nio.file.Files.readString(reply.toPath()).trim().startsWith("["));
    }

    @Test
    void exportWritesTheCustomerAndItsLinkedRecordsToAnSqliteFile() throws Exception {
        String id = policy("7001015000145", "Requested");
        // The export file is named after the customer's code, first name and surname joined by
        // underscores, which is the path built below.
        App.exec("update clcustomers set Code = ?, FirstName = 'Pqc', Surname = 'Export' where id = ?", "PQCX" + RUN, id);
        App.exec("insert into clcustomernotes (accountid, Note) values (?, 'PQC note one'), (?, 'PQC note two')", id, id);
        App.exec("insert into clcustomerdebitorders (CustomerID, CurrentStatus) values (?, 'Pending')", id);
        open("btnQCRequested", id);
        java.io.File db = new java.io.File("ImportExport", "PQCX" + RUN + "_Pqc_Export.db");
        db.delete();
        App.click("btnexportpolicies");
        // The file is opened with the SQLite JDBC driver to count the rows of each table: one
        // customer, two notes, one debit order and one policy.
        try (java.sql.Connection c = java.sql.DriverManager.getConnection("jdbc:sqlite:" + db.getAbsolutePath());
                java.sql.Statement st = c.createStatement()) {
            for (String[] q : new String[][] {{"clcustomers", "1"}, {"clcustomernotes", "2"}, {"clcustomerdebitorders", "1"}, {"clcustomerpolicies", "1"}}) {
                java.sql.ResultSet rs = st.executeQuery("select count(*) from " + q[0]);
                rs.next();
                assertEquals(q[1], rs.getString(1), q[0]);
            }
            java.sql.ResultSet rs = st.executeQuery("select PolicyNumber from clcustomerpolicies");
            rs.next();
            assertEquals("PQC7001015000145", rs.getString(1));
        } finally {
            // The program's SQLite handle is closed before the file is deleted, so the delete is
            // not blocked by an open file.
            App.fx(() -> {
                dbutilssqlite._csclosedata();
                return null;
            });
            db.delete();
        }
    }

    /** Picks the row holding that text in the lookup of that title, and confirms it. */
    private static void lookup(String title, String text) throws Exception {
        // Selects the last row with a cell equal to the text and confirms with btnok. If no row
        // matches, whatever is selected is confirmed.
        @SuppressWarnings("unchecked")
        TableView<Object> t = (TableView<Object>) App.waitView(title, "tbldata");
        App.fx(() -> {
            for (int i = 0; i < t.getItems().size(); i++)
                if (java.util.Arrays.asList((Object[]) t.getItems().get(i)).contains(text))
                    t.getSelectionModel().clearAndSelect(i);
            return null;
        });
        App.answer(title, "btnok");
    }

    @Test
    void aTemplateIsSentForSigningAndRetrievedOnceSigned() throws Exception {
        // The phone is "086" + RUN + "90", so only this test's messages go to it.
        String phone = "086" + RUN + "90", template = "PQC Mandate " + RUN;
        App.exec("insert into clsignedtemplates (Description, RRZguid, PromptForPolicy, PromptForDO, CreateDO) values (?, 'PQC-TPL', 'No', 'No', 'No')", template);
        String id = policy("8001015009087", "Requested");
        App.exec("update clcustomers set Surname = 'Signer', Phone1 = ? where id = ?", phone, id);
        String pol = App.scalar("select id from clcustomerpolicies where customerID = ?", id);
        App.exec("insert into clsalesreps (Description) values (?)", "PQC Rep " + RUN);
        // The policy's policyID is set to its own id, so the members and sub rows below hang off
        // the same id as their MasterPolicyID.
        App.exec("update clcustomerpolicies set policyID = ?, SalesRep = (select max(id) from clsalesreps where Description = ?) where id = ?", pol, "PQC Rep " + RUN, pol);
        App.exec("insert into tblpolicymembers (MasterPolicyID, Stage) values (?, 140)", pol);
        App.exec("insert into tblpolicysub (MasterPolicyID) values (?)", pol);
        open("btnQCRequested", id);
        // Insert on the documents table opens the "Types of Documents" lookup, where picking the
        // template sends a signing link by SMS.
        keyLater("tbldocs", javafx.scene.input.KeyCode.INSERT);
        lookup("Types of Documents", template);
        // The SMS log is split at lines that begin "== ". The link is the first word after "the
        // link " in the message for this phone.
        String link = await(() -> {
            for (String m : App.sms().split("(?m)^== "))
                if (m.contains(phone) && m.contains("please sign by clicking on the link "))
                    return m.substring(m.indexOf("the link ") + 9).trim().split("\\s")[0];
            return null;
        });
        assertNotNull(link);
        // The Cancel button sits next to the Retrieve button in the waiting window, so it is found
        // through that button's parent.
        ButtonBase cancel = (ButtonBase) App.find(waitAny("btnretrieve").getParent(), "btncancel");
        App.fx(() -> {
            cancel.fire();
            return null;
        });
        String user = await(() -> App.scalar("select Comment2 from clcustomerfiles where mainid = ? and Description = 'Empty'", id));
        // The stored file row carries, in Comment2, the user part that must end the link's path.
        assertTrue(link.endsWith("/" + user), link);
        assertEquals(phone, App.scalar("select ContactNumber from clcustomercoms where CustomerId = ?", id));
        // The link's scheme and host are replaced so the signature is posted to the local HTTP
        // endpoint on port 18080 with a full name.
        java.net.HttpURLConnection sign = (java.net.HttpURLConnection) new java.net.URL(link.replaceFirst("^https?://[^/]+", "http://127.0.0.1:18080")).openConnection();
        sign.setDoOutput(true);
        sign.getOutputStream().write("fullname=Pqc+Signer".getBytes());
        assertEquals(200, sign.getResponseCode());
        TableView<Object> docs = App.view("tbldocs");
        // After signing, the document row's seventh cell reads "Retrieve". Back-quote on that cell
        // fetches the signed document.
        assertEquals("Retrieve", ((Object[]) App.rows("tbldocs").get(0))[6]);
        App.fx(() -> {
            docs.getSelectionModel().setCellSelectionEnabled(true);
            docs.getSelectionModel().clearAndSelect(0, docs.getColumns().get(6));
            return null;
        });
        keyLater("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE);
        assertEquals("Signed", await(() -> App.scalar("select Comment2 from clcustomerfiles where mainid = ? and Comment2 = 'Signed'", id)));
        String file = App.scalar("select ThefileName from clcustomerfiles where mainid = ?", id);
        // The document is read as ISO-8859-1, which maps every byte to a character, so text
        // embedded in a binary file can be searched.
        assertTrue(java.nio.file.Files.readString(java.nio.file.Path.of(main._csdocumentsfolder, "clcustomerfiles",
                App.scalar("select id from clcustomerfiles where mainid = ?", id)), java.nio.charset.StandardCharsets.ISO_8859_1)
                .contains("Signed electronically by Pqc Signer"));
        new java.io.File(file).delete();
    }

    @Test
    void dueDiligenceIsStoredWithTheClientsPoliciesAndRated() throws Exception {
        String id = policy("7001015000152", "Requested");
        App.exec("insert into clsalesreps (Description) values (?)", "PQC DD Rep " + RUN);
        // The profile's email template holds SMTP settings for a local server on port 2525. The
        // policy points to the profile through PaymentMethodID.
        App.exec("insert into clfuneralpolicyadminprofiles (Description, EmailTemplate) values (?, ?)", "PQC DD " + RUN,
                "smtpServer=127.0.0.1\nsmtpPort=2525\nsmtpUserName=pqc\nsmtpPassword=pqc\n".getBytes());
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress', PaymentMethodID = (select max(id) from clfuneralpolicyadminprofiles where Description = ?),"
                + " SalesRep = (select max(id) from clsalesreps where Description = ?) where customerID = ?", "PQC DD " + RUN, "PQC DD Rep " + RUN, id);
        // Profile 101 gets the due diligence template only if that id is free. An existing row is
        // left as it is, and the later check only needs it to contain "Due diligence of".
        App.exec("insert ignore into clfuneralpolicyadminprofiles (id, DueDiligenceTemplate) values (101, 'Due diligence of the client')");
        open("btnQCRequested", id);
        App.clickLater("btncreateduediligence");
        ButtonBase save = (ButtonBase) App.waitView("Due Diligence", "btnsave");
        // Saving the empty form must fail on the missing income. The error dialog is answered
        // before the form is filled in.
        later(save::fire);
        javafx.scene.Node msg = App.waitView("Error", "lblmessage");
        assertEquals("Please enter an amount for Monthly Income", App.fx(() -> ((javafx.scene.control.Label) msg).getText()));
        App.answer("Error", "btnOK");
        javafx.scene.Parent dd = App.window("Due Diligence");
        App.fx(() -> {
            ((javafx.scene.control.TextField) App.find(dd, "txtmonthly_income")).setText("5000");
            ((javafx.scene.control.TextField) App.find(dd, "txtmonthly_expenses")).setText("3500");
            ((javafx.scene.control.CheckBox) App.find(dd, "chkown_business")).setSelected(true);
            ((javafx.scene.control.ComboBox<Object>) App.find(dd, "cmbtype_of_relationship_to_the_client")).setValue("New Relationship");
            ((javafx.scene.control.ComboBox<Object>) App.find(dd, "cmbis_the_client_a_domestic_prominent_influential_personsdpip")).setValue("Yes");
            return null;
        });
        javafx.scene.control.ComboBox<Object> category = (javafx.scene.control.ComboBox<Object>) App.find(dd, "cmbdomestic_prominent_influential_persons_dpip_categories");
        assertTrue(App.fx(category::isVisible));
        App.fx(() -> {
            category.setValue("The Premier of a Province");
            return null;
        });
        String sent = "The Client: Pqc Tester IDNumber: 7001015000152 is a Domestic Prominent Influential Person";
        assertNotNull(await(() -> mail().contains(sent) ? "" : null));
        later(save::fire);
        String dil = await(() -> App.scalar("select max(id) from clduediligence where customerid = ?", id));
        assertEquals("5000", App.scalar("select MonthlyIncome from clduediligence where id = ?", dil));
        // The available amount is income less expenses: 5000 - 3500 = 1500.
        assertEquals("1500", App.scalar("select MonthyAvailable from clduediligence where id = ?", dil));
        // The own business check box is stored as "X" and the supervision flag as 0.
        assertEquals("X 0", App.scalar("select concat(SOFOwnBusiness, ' ', AdvisorUnderSupervision) from clduediligence where id = ?", dil));
        assertEquals("PQC DD Rep " + RUN, App.scalar("select AgentName from clduediligence where id = ?", dil));
        assertEquals("The Premier of a Province", App.scalar("select DueDPIPCategory from clduediligence where id = ?", dil));
        assertEquals(App.scalar("select id from clcustomerpolicies where customerID = ?", id),
                App.scalar("select customerpolicyid from clduediligenceattachedpolicies where diligenceid = ?", dil));
        assertTrue(await(() -> App.scalar("select DueRiskRating from clduediligence where id = ?", dil)).endsWith("-Low Risk"));
        java.io.File doc = new java.io.File(new java.io.File(main._csdocumentsfolder, "clduediligence"), dil);
        assertNotNull(await(() -> doc.exists() ? "" : null));
        assertTrue(java.nio.file.Files.readString(doc.toPath()).contains("Due diligence of"));
    }

    @Test
    void mediumAndHighRiskRatingsAreMailedToCompliance() throws Exception {
        // The checklist id "9" + RUN is unique to this run. Four questions accept responses 1 to
        // 5, and each expected score is four times the picked response: 4 × 3 = 12 and 4 × 5 = 20.
        String id = policy("7001015000236", "Requested"), list = "9" + RUN;
        App.exec("insert into clfuneralpolicyadminprofiles (Description, EmailTemplate) values (?, ?)", "PQC DR " + RUN,
                "smtpServer=127.0.0.1\nsmtpPort=2525\nsmtpUserName=pqc\nsmtpPassword=pqc\n".getBytes());
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress', PaymentMethodID = (select max(id) from clfuneralpolicyadminprofiles where Description = ?) where customerID = ?", "PQC DR " + RUN, id);
        for (int q = 1; q <= 4; q++)
            App.exec("insert into clchecklistssubitems (listid, ItemsDescription, MinResponce, MaxResponce) values (?, ?, '1', '5')", list, "PQC risk question " + q);
        // The checklist setting is read as UTF-8 text so it can be restored in the finally block.
        String checklist = App.scalar("select convert(duediligencechecklist using utf8) from tblversion");
        App.exec("update tblversion set duediligencechecklist = ?", list);
        // a high risk is mailed with the settings of admin profile 21
        App.exec("insert into clfuneralpolicyadminprofiles (id, EmailTemplate) values (21, ?) on duplicate key update EmailTemplate = values(EmailTemplate)",
                "smtpServer=127.0.0.1\nsmtpPort=2525\nsmtpUserName=pqc\nsmtpPassword=pqc\n".getBytes());
        try {
            open("btnQCRequested", id);
            for (int[] pick : new int[][] {{3, 12}, {5, 20}}) {
                App.clickLater("btncreateduediligence");
                javafx.scene.Parent dd = App.waitView("Due Diligence", "btnsave").getScene().getRoot();
                App.fx(() -> {
                    ((javafx.scene.control.TextField) App.find(dd, "txtmonthly_income")).setText("5000");
                    ((javafx.scene.control.TextField) App.find(dd, "txtmonthly_expenses")).setText("3500");
                    ((javafx.scene.control.ComboBox<Object>) App.find(dd, "cmbtype_of_relationship_to_the_client")).setValue("New Relationship");
                    for (Object r : ((TableView<?>) App.find(dd, "tblratingquestions")).getItems())
                        ((javafx.scene.control.CheckBox) ((Object[]) r)[4 + pick[0]]).setSelected(true);
                    return null;
                });
                // split with limit -1 keeps trailing empty pieces, so its length is one more than
                // the number of mails to the compliance address. A larger length later proves a
                // new mail arrived.
                int mails = mail().split("compliance@company.example", -1).length;
                later(((ButtonBase) App.find(dd, "btnsave"))::fire);
                String rating = pick[1] + (pick[0] == 3 ? "-Medium Risk" : "-High Risk");
                assertEquals(rating, await(() -> App.scalar("select DueRiskRating from clduediligence where customerid = ? and DueRiskRating = ?", id, rating)));
                assertNotNull(await(() -> mail().split("compliance@company.example", -1).length > mails ? "" : null), rating);
                App.closeLeftDialogs();
            }
            // The medium rating's mail must name the client's ID number and the rating.
            assertTrue(mail().contains("IDNumber: 7001015000236 has been given a risk result of 12-Medium Risk"));
        } finally {
            App.closeLeftDialogs();
            App.exec("update tblversion set duediligencechecklist = ?", checklist);
        }
    }

    @Test
    void anEmployerAddedInThePopUpBecomesTheCustomersCategory() throws Exception {
        String id = policy("7001015000160", "Requested"), employer = "PQC Employer " + RUN;
        open("btnQCRequested", id);
        for (boolean save : new boolean[] {false, true}) {
            // The first pass closes the pop-up without saving and must leave the customer's group
            // blank. The second adds, names and saves a new employer, which must fill the group
            // field.
            App.clickLater("btnaddemployer");
            javafx.scene.Parent popup = waitAny("btnsalestrend").getScene().getRoot();
            App.fx(() -> {
                if (save) {
                    ((ButtonBase) App.find(popup, "btnadd")).fire();
                    ((javafx.scene.control.TextField) App.find(popup, "description")).setText(employer);
                    ((ButtonBase) App.find(popup, "btnsave")).fire();
                } else
                    ((javafx.stage.Stage) popup.getScene().getWindow()).close();
                return null;
            });
            javafx.scene.control.TextField group = App.view("mastergroup");
            // The condition gives the field's text only when it agrees with the pass: equal to the
            // employer after saving, different before. The assertion then compares that text.
            assertEquals(save ? employer : "", await(() -> App.fx(() -> save == group.getText().equals(employer) ? group.getText() : null)));
        }
        String cat = App.scalar("select max(id) from clcustomercategory where Description = ?", employer);
        // Adding an employer creates exactly one group link for the new category.
        assertEquals("1", App.scalar("select count(*) from clcustomercatgroups where CatID = ?", cat));
        App.click("btnsave");
        assertEquals(cat, App.scalar("select MasterGroup from clcustomers where id = ?", id));
    }

    @Test
    void aCategoryPickedInThePopUpIsEditedAndSaved() throws Exception {
        String employer = "PQC Edit " + RUN;
        App.exec("insert into clcustomercategory (Code, Description) values (?, ?)", "PQCE" + RUN, employer);
        String cat = App.scalar("select max(id) from clcustomercategory where Description = ?", employer);
        javafx.scene.Parent popup = categoryPopUp("7001015000202", cat);
        javafx.scene.control.TextField description = (javafx.scene.control.TextField) App.find(popup, "description");
        assertEquals(employer, App.fx(description::getText));
        App.fx(() -> {
            description.setText(employer + " renamed");
            ((ButtonBase) App.find(popup, "btnsave")).fire();
            return null;
        });
        assertEquals(employer + " renamed", App.scalar("select Description from clcustomercategory where id = ?", cat));
        // The rename must update the picked category in place. Only one row must match the old
        // name as a prefix, so no copy was made.
        assertEquals("1", App.scalar("select count(*) from clcustomercategory where Description like ?", employer + "%"));
        javafx.scene.control.TextField group = App.view("mastergroup");
        assertEquals("", App.fx(group::getText));
    }

    /** Opens the category pop-up from the QC form of a new customer of that ID and picks that category in its list. */
    private static javafx.scene.Parent categoryPopUp(String idNumber, String cat) throws Exception {
        // Each call adds a new customer with that ID number. policy reads back max(id), so
        // repeated calls with the same number open the newest one.
        open("btnQCRequested", policy(idNumber, "Requested"));
        App.clickLater("btnaddemployer");
        javafx.scene.Parent popup = waitAny("btnsalestrend").getScene().getRoot();
        @SuppressWarnings("unchecked")
        TableView<Object> cats = (TableView<Object>) App.find(popup, "tblmain");
        App.fx(() -> {
            // The category is selected by its id in column 0. The synthetic single click lets the
            // table's click handler load it into the pop-up's fields.
            for (int i = 0; i < cats.getItems().size(); i++)
                if (cat.equals(String.valueOf(((Object[]) cats.getItems().get(i))[0])))
                    cats.getSelectionModel().clearAndSelect(i);
            Event.fireEvent(cats, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        return popup;
    }

    @Test
    void loyaltyIsActivatedForEveryCustomerOfTheCategoryOnceConfirmed() throws Exception {
        App.exec("insert into clcustomercategory (Code, Description) values (?, ?)", "PQCL" + RUN, "PQC Loyal " + RUN);
        String cat = App.scalar("select max(id) from clcustomercategory where Description = ?", "PQC Loyal " + RUN);
        for (String n : new String[] {"PQC Loyal One " + RUN, "PQC Loyal Two " + RUN})
            App.exec("insert into clcustomers (Description, MasterGroup, LoyaltyActive) values (?, ?, 'No')", n, cat);
        // First the activation is cancelled and both customers must stay 'No'. Then it is
        // confirmed and both must become 'Yes'. The query returns a value only when both customers
        // of the category share it.
        for (String[] step : new String[][] {{"btnactivateloyalty", "btnCancel", "No"}, {"btnactivateloyalty", "btnOK", "Yes"}}) {
            javafx.scene.Parent popup = categoryPopUp("7001015000228", cat);
            later(((ButtonBase) App.find(popup, step[0]))::fire);
            App.answer("Confirm", step[1]);
            assertEquals(step[2], await(() -> App.scalar("select LoyaltyActive from clcustomers where MasterGroup = ? group by LoyaltyActive having count(*) = 2", cat)));
        }
        javafx.scene.Parent popup = categoryPopUp("7001015000228", cat);
        // The loyalty button is confirmed and must end in the error dialog, leaving both customers
        // without a loyalty profile (null or 0).
        later(((ButtonBase) App.find(popup, "btnloyalty"))::fire);
        App.answer("Confirm", "btnOK");
        javafx.scene.Node msg = App.waitView("Error", "lblmessage");
        assertEquals("Did not go through for some reason", App.fx(() -> ((javafx.scene.control.Label) msg).getText()));
        App.answer("Error", "btnOK");
        assertEquals("2", App.scalar("select count(*) from clcustomers where MasterGroup = ? and coalesce(LoyaltyProfile, 0) = 0", cat));
    }

    /** Selects that cell of a table in a window and presses and releases a key on it without waiting. */
    private static void keyOnCell(TableView<Object> t, int row, int col, javafx.scene.input.KeyCode k) throws Exception {
        // Cell selection is turned on so the key release targets that exact cell. The key is fired
        // through later because its handler may open a dialog.
        App.fx(() -> {
            t.getSelectionModel().setCellSelectionEnabled(true);
            t.getSelectionModel().clearAndSelect(row, t.getColumns().get(col));
            return null;
        });
        later(() -> Event.fireEvent(t, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "", "", k, false, false, false, false)));
    }

    @Test
    void groupLinksAreAddedRenamedAndDeletedInThePopUp() throws Exception {
        String other = "PQC Group " + RUN;
        App.exec("insert into clcustomercategory (Code, Description) values (?, ?)", "PQCG" + RUN, "PQC Groups " + RUN);
        String cat = App.scalar("select max(id) from clcustomercategory where Description = ?", "PQC Groups " + RUN);
        // A group named with RUN is linked to category 0 so it can be found by name when the link
        // is renamed.
        App.exec("insert into clcustomercatgroups (CatID, GroupName) values (0, ?)", other);
        javafx.scene.Parent popup = categoryPopUp("7001015000228", cat);
        @SuppressWarnings("unchecked")
        TableView<Object> groups = (TableView<Object>) App.find(popup, "tblgroups");
        // Each Insert must add one more link, so the count is awaited at 1 and then at 2. The
        // first link is expected to take the category's code as its name.
        for (int i = 0; i < 2; i++) {
            int n = i + 1;
            keyOnCell(groups, 0, 0, javafx.scene.input.KeyCode.INSERT);
            assertEquals(String.valueOf(n), await(() -> App.scalar("select count(*) from clcustomercatgroups where CatID = ? having count(*) = ?", cat, n)));
        }
        assertEquals("PQCG" + RUN, App.scalar("select GroupName from clcustomercatgroups where CatID = ? order by id limit 1", cat));
        // Back-quote on the second link opens the "Stock Items" finder. Choosing the other group's
        // name renames that link.
        keyOnCell(groups, 1, 0, javafx.scene.input.KeyCode.BACK_QUOTE);
        input("Stock Items", "txtfind", other);
        assertEquals("1", await(() -> App.scalar("select count(*) from clcustomercatgroups where CatID = ? and GroupName = ? having count(*) = 1", cat, other)));
        // Deleting the first link must leave only the renamed one, both in the table and in the
        // view's items.
        keyOnCell(groups, 0, 0, javafx.scene.input.KeyCode.DELETE);
        assertEquals(other, await(() -> App.scalar("select group_concat(GroupName) from clcustomercatgroups where CatID = ? having count(*) = 1", cat)));
        assertEquals(1, App.fx(() -> groups.getItems().size()));
        App.closeLeftDialogs();
    }

    @Test
    void theCategoryReportsArePrintedFromThePopUp() throws Exception {
        App.exec("insert into clcustomercategory (Code, Description) values (?, ?)", "PQCT" + RUN, "PQC Trend " + RUN);
        String cat = App.scalar("select max(id) from clcustomercategory where Description = ?", "PQC Trend " + RUN);
        for (String n : new String[] {"PQC Trend One " + RUN, "PQC Trend Two " + RUN}) {
            App.exec("insert into clcustomers (Description, MasterGroup) values (?, ?)", n, cat);
            App.exec("insert into tblsales (Customer, F_Date, totIncl) values ((select max(id) from clcustomers where Description = ?), '2031-03-05', 100)", n);
        }
        javafx.scene.Parent popup = categoryPopUp("7001015000228", cat);
        java.io.File trend = new java.io.File("SalesTrend.pdf");
        for (String button : new String[] {"btnbalances", "btnsalestrend", "btnsalestrendcustomers"}) {
            // The directory listing taken before each click marks which PDFs are new. Each button
            // must add exactly one non-empty PDF, which is deleted so the next button starts from
            // the same listing.
            java.util.Set<String> before = new java.util.HashSet<>(java.util.Arrays.asList(new java.io.File(".").list()));
            trend.delete();
            App.fx(() -> {
                ((ButtonBase) App.find(popup, button)).fire();
                return null;
            });
            java.io.File[] made = new java.io.File(".").listFiles((d, n) -> n.endsWith(".pdf") && !before.contains(n));
            assertEquals(1, made.length, button);
            assertTrue(made[0].length() > 0, button);
            made[0].delete();
        }
        App.closeLeftDialogs();
    }

    /** Opens a requested policy whose customer has payment terms, as a strike date analysis needs. */
    private static void openPolicyWithPaymentTerms() throws Exception {
        // The terms row carries a due date, and the customer is pointed at it so the analysis has
        // payment terms to work from.
        String id = policy("8103035000102", "Requested");
        App.exec("insert into cltermstypes (Description, DueDate) values (?, '2031-01-25')", "PQC Terms " + RUN);
        App.exec("update clcustomers set PaymentTerms = (select max(id) from cltermstypes where Description = ?) where IDNumber = '8103035000102'", "PQC Terms " + RUN);
        open("btnQCRequested", id);
    }

    @Test
    void strikeDateAnalysisFromNuPayIsStoredForTheCustomer() throws Exception {
        openPolicyWithPaymentTerms();
        App.click("btnnewstrikerateanalysis");
        // The newest analysis for the ID number must record the logged-in user as the agent who
        // ran it.
        assertEquals(App.USER, await(() -> App.scalar("select agentWhoRanTest from clstrikerateanalysis where debtorIdNumber = '8103035000102' order by id desc")));
        assertNotNull(App.scalar("select responseDay from clstrikerateanalysis where debtorIdNumber = '8103035000102'"));
        assertNotNull(await(() -> App.rows("tblstrikerateanalysis").isEmpty() ? null : ""));
        App.pick("tblstrikerateanalysis", 0);
        // Back-quote on the picked analysis opens the viewer. Its average instalment label must
        // match the stored value.
        keyLater("tblstrikerateanalysis", javafx.scene.input.KeyCode.BACK_QUOTE);
        javafx.scene.control.Label average = (javafx.scene.control.Label) App.waitView("Strike Date Analysis", "averageai");
        assertEquals(App.scalar("select averageInstalmentAmount from clstrikerateanalysis where debtorIdNumber = '8103035000102' order by id desc"),
                App.fx(average::getText));
        javafx.scene.Parent viewer = App.window("Strike Date Analysis");
        assertTrue(App.fx(() -> ((TableView<?>) App.find(viewer, "tblresponseday")).getItems().size()) > 0);
        App.answer("Strike Date Analysis", "btnclose");
        // With the ID number cleared, a new analysis must be refused with a warning.
        App.type("idnumber", "");
        assertEquals("Please select a customer first!", dialog("btnnewstrikerateanalysis", "Warning!"));
    }

    @Test
    void strikeDateAnalysisListsEachAccountUsed() throws Exception {
        openPolicyWithPaymentTerms();
        // The row count before the run lets the wait detect the new analysis even when earlier
        // runs left rows for this ID number.
        int before = App.rows("tblstrikerateanalysis").size();
        App.click("btnnewstrikerateanalysis");
        assertNotNull(await(() -> App.rows("tblstrikerateanalysis").size() > before ? "" : null));
        // Every analysis of this ID number is given two account summaries. Whichever row is picked
        // first, the viewer must list both masked account ids.
        App.exec("update clstrikerateanalysis set multipleAccountAnalysis = ? where debtorIdNumber = '8103035000102'",
                "[{summary={accountId=****1111, bankName=PQC Bank, lastSuccessDate=2026-01-01, success=3, failed=1, disputes=0}}, "
                        + "{summary={accountId=****2222, bankName=PQC Bank, lastSuccessDate=2026-01-02, success=1, failed=1, disputes=0}}]");
        App.pick("tblstrikerateanalysis", 0);
        keyLater("tblstrikerateanalysis", javafx.scene.input.KeyCode.BACK_QUOTE);
        App.waitView("Strike Date Analysis", "averageai");
        TableView<?> accounts = (TableView<?>) App.find(App.window("Strike Date Analysis"), "tblmultipleaccountanalysis");
        String listed = App.fx(() -> accounts.getItems().stream().map(r -> ((javafx.scene.control.Label) ((Object[]) r)[0]).getText()).toList().toString());
        App.answer("Strike Date Analysis", "btnclose");
        assertTrue(listed.contains("****1111") && listed.contains("****2222"), listed);
    }

    /** Presses and releases a key on a view without waiting, as the user types in a table. */
    private static void keyLater(String id, javafx.scene.input.KeyCode k) throws Exception {
        // Finds the view by name and fires only a key release without waiting, since the table
        // handlers react to release and may open dialogs.
        javafx.scene.Node n = App.view(id);
        later(() -> Event.fireEvent(n, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "", "", k, false, false, false, false)));
    }

    @Test
    void aNoteOfAChosenTypeIsAddedToTheCustomer() throws Exception {
        App.exec("insert into cltypesofnotes (Description) values (?)", "PQC Call " + RUN);
        String id = policy("7001015000111", "Requested");
        open("btnQCRequested", id);
        keyLater("tblnotes", javafx.scene.input.KeyCode.INSERT);
        // Cancelling the note type must add no note. A short fixed wait precedes the count, since
        // no change is expected.
        App.answer("Types of Notes", "btncancel");
        Thread.sleep(300);
        assertEquals("0", App.scalar("select count(*) from clcustomernotes where accountid = ?", id));
        keyLater("tblnotes", javafx.scene.input.KeyCode.INSERT);
        @SuppressWarnings("unchecked")
        TableView<Object> types = (TableView<Object>) App.waitView("Types of Notes", "tbldata");
        App.fx(() -> {
            for (int i = 0; i < types.getItems().size(); i++)
                if (("PQC Call " + RUN).equals(((Object[]) types.getItems().get(i))[1]))
                    types.getSelectionModel().clearAndSelect(i);
            return null;
        });
        App.answer("Types of Notes", "btnok");
        App.input("Input", "Called the client about QC");
        // The note must store the typed text, the chosen type and the logged-in user as its
        // creator.
        assertEquals("Called the client about QC", await(() -> App.scalar("select Note from clcustomernotes where accountid = ?", id)));
        assertEquals("PQC Call " + RUN, App.scalar("select NoteType from clcustomernotes where accountid = ?", id));
        assertEquals(App.USER, App.scalar("select CreatedBy from clcustomernotes where accountid = ?", id));
    }

    @Test
    void aQcNoteIsAddedAsAQcComment() throws Exception {
        // Adds the 'QC comment' note type only when it is missing, so runs never duplicate it.
        App.exec("insert into cltypesofnotes (Description) select 'QC comment' from dual where not exists (select 1 from cltypesofnotes where Description = 'QC comment')");
        String id = policy("7001015000178", "Requested");
        open("btnQCRequested", id);
        // Insert on the QC notes table asks for the text, and each note is stored with the type
        // 'QC comment'.
        for (String note : new String[] {"PQC first QC remark", "PQC second QC remark"}) {
            keyLater("tblqcnotes", javafx.scene.input.KeyCode.INSERT);
            App.input("Input", note);
            assertEquals(note, await(() -> App.scalar("select Note from clcustomernotes where accountid = ? and Note = ?", id, note)));
        }
        assertEquals("2", App.scalar("select count(*) from clcustomernotes where accountid = ? and NoteType = 'QC comment' and CreatedBy = ?", id, App.USER));
        assertEquals(2, App.rows("tblqcnotes").size());
    }

    @Test
    void sendNowSendsAFailedMessageAgainAndMarksItSent() throws Exception {
        String phone = "087" + RUN + "12", text = "PQC reminder " + RUN;
        String id = policy("7001015000186", "Requested");
        // One failed SMS with MessageSent 0 and one delivered SMS. Only the failed one must show a
        // visible Send Now button.
        App.exec("insert into clcustomercoms (CustomerId, ContactNumber, SendMethod, SendMessage, Status, MessageSent) values (?, ?, 'SMS', ?, 'ERROR', 0)", id, phone, text);
        App.exec("insert into clcustomercoms (CustomerId, ContactNumber, SendMethod, SendMessage, Status) values (?, ?, 'SMS', 'PQC done', 'DELIVERED')", id, phone);
        open("btnQCRequested", id);
        ButtonBase send = null;
        for (Object r : App.rows("clcustomercoms")) {
            Object[] row = (Object[]) r;
            // Column 5 of each message row is the text label and column 6 its action button.
            ButtonBase b = (ButtonBase) row[6];
            if (text.equals(((javafx.scene.control.Label) row[5]).getText()))
                send = b;
            else
                assertTrue(!App.fx(b::isVisible));
        }
        ButtonBase now = send;
        assertEquals("Send Now", App.fx(now::getText));
        later(now::fire);
        // Sending again must mark the message MessageSent 1 with the status "SENT TO SERVICE" and
        // pass the text to the phone.
        assertEquals("SENT TO SERVICE", await(() -> App.scalar("select Status from clcustomercoms where CustomerId = ? and SendMessage = ? and MessageSent = 1", id, text)));
        assertTrue(App.messages().stream().anyMatch(m -> m.contains(phone) && m.contains(text)));
    }

    @Test
    void editedCustomerDetailsAreSavedWithAChangeAudit() throws Exception {
        String id = policy("7001015000103", "Urgent");
        open("btnQCUrgent", id);
        App.type("surname", "Renamed");
        App.type("emailaddress", "pqc" + RUN + "@example.com");
        App.click("btnsave");
        assertEquals("Renamed", App.scalar("select Surname from clcustomers where id = ?", id));
        // The description is rebuilt from the first name and the new surname: "Pqc" and "Renamed"
        // give "Pqc Renamed".
        assertEquals("Pqc Renamed", App.scalar("select Description from clcustomers where id = ?", id));
        assertEquals("pqc" + RUN + "@example.com", App.scalar("select emailaddress from clcustomers where id = ?", id));
        // The change audit keeps the old surname next to the new one.
        assertEquals("Tester", App.scalar("select OldValue from clcustomerchanges where customerid = ? and NewValue = 'Renamed'", id));
    }

    @Test
    void aNewMessageGoesToTheContactOfThePreferredMethod() throws Exception {
        String id = policy("7001015000087", "Requested");
        App.exec("update clcustomers set Phone1 = ?, preferedComsmethod = 'SMS' where id = ?", "084" + RUN + "56", id);
        open("btnQCRequested", id);
        // With SMS as the preferred method, Insert on the messages table creates a message to
        // Phone1 that is not yet sent.
        App.type("preferedcomsmethod", "SMS");
        keyLater("clcustomercoms", javafx.scene.input.KeyCode.INSERT);
        assertEquals("084" + RUN + "56", await(() -> App.scalar("select ContactNumber from clcustomercoms where CustomerId = ?", id)));
        assertEquals("SMS", App.scalar("select SendMethod from clcustomercoms where CustomerId = ?", id));
        assertEquals("0", App.scalar("select MessageSent from clcustomercoms where CustomerId = ?", id));
        assertEquals(1, App.rows("clcustomercoms").size());
    }

    @Test
    void pddExportWritesTheMembersAwaitingACheckAndFlagsThem() throws Exception {
        String batch = "pqcx" + RUN + ".xls";
        // One member waits for a check (flag '1') and one does not (flag '0'), both in the same
        // batch.
        App.exec("insert into agentall.tblpddmembers (FirstName, LastName, IDNumber, Gender, theFilename, flagforcheck) values ('Pqc', 'Waiting', ?, 'M', ?, '1')", "70010153" + RUN, batch);
        App.exec("insert into agentall.tblpddmembers (FirstName, LastName, IDNumber, Gender, theFilename, flagforcheck) values ('Pqc', 'Done', ?, 'M', ?, '0')", "70010154" + RUN, batch);
        java.io.File out = new java.io.File("BulkPdd", "Out");
        try {
            menuLater("mnuBulkPDDCheck").get(30, java.util.concurrent.TimeUnit.SECONDS);
            java.util.List<?> batches = App.rows("tblmain");
            for (int i = 0; i < batches.size(); i++)
                if (batch.equals(((Object[]) batches.get(i))[1]))
                    App.pick("tblmain", i);
            // The export must flag only the waiting member, as '4', and write one file starting
            // with the batch base name and "_" to BulkPdd/Out.
            App.click("btnpddexport");
            assertEquals("4", await(() -> App.scalar("select flagforcheck from agentall.tblpddmembers where IDNumber = ? and flagforcheck <> '1'", "70010153" + RUN)));
            assertEquals("0", App.scalar("select flagforcheck from agentall.tblpddmembers where IDNumber = ?", "70010154" + RUN));
            java.io.File[] files = out.listFiles((d, n) -> n.startsWith("pqcx" + RUN + "_"));
            assertEquals(1, files.length);
            String text = java.nio.file.Files.readString(files[0].toPath());
            // The file lists fields separated by "~" and begins with the waiting member's names.
            // It must not contain the member with flag '0'.
            assertTrue(text.startsWith("Pqc~Waiting~") && text.contains("70010153" + RUN) && !text.contains("70010154" + RUN));
            files[0].delete();
        } finally {
            App.fx(dbutils::_switchdatabase);
        }
    }
}
