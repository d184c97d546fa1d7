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

    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** Adds a customer with a policy in that QC status, returning the customer's id. */
    private static String policy(String idNumber, String qc) throws Exception {
        App.exec("insert into clcustomers (IDNumber, Description, FirstName, Surname, MasterGroup, BankID) values (?, ?, 'Pqc', 'Tester', '0', '0')", idNumber, "PQC " + idNumber);
        String id = App.scalar("select max(id) from clcustomers where IDNumber = ?", idNumber);
        App.exec("insert into clcustomerpolicies (customerID, PolicyNumber, QCStatus, PolicyApplicationBatchId) values (?, ?, ?, 0)", id, "PQC" + idNumber, qc);
        return id;
    }

    private static boolean listed(String id) throws Exception {
        for (Object r : App.rows("tblmain"))
            if (id.equals(String.valueOf(((Object[]) r)[0])))
                return true;
        return false;
    }

    @Test
    void qcListsShowThePoliciesOfTheirStatus() throws Exception {
        String req1 = policy("7001015000081", "Requested"), req2 = policy("7001015000082", "Requested");
        String urg = policy("7001015000083", "Urgent"), rej = policy("7001015000084", "Rejected");
        String app = policy("7001015000085", "Approved"), rev = policy("7001015000086", "Reverted");
        App.menu("btnQCRequested");
        assertTrue(listed(req1) && listed(req2));
        assertTrue(!listed(urg) && !listed(rej));
        App.menu("btnQCUrgent");
        assertTrue(listed(urg) && listed(app) && !listed(req1));
        App.menu("btnQCRejected");
        assertTrue(listed(rej) && !listed(rev));
        App.menu("btnQCApproved");
        assertTrue(listed(app) && !listed(urg));
        App.menu("btnQCReverted");
        assertTrue(listed(rev) && !listed(rej));
    }

    /** Selects that row of a table and clicks it, as the user picks a record from the list. */
    private static void pick(String table, int row) throws Exception {
        TableView<?> t = App.view(table);
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(row);
            Event.fireEvent(t, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
    }

    /** Opens the QC list of that menu and picks the customer of that id from it. */
    private static void open(String menu, String id) throws Exception {
        App.menu(menu);
        java.util.List<?> rows = App.rows("tblmain");
        for (int i = 0; i < rows.size(); i++)
            if (id.equals(String.valueOf(((Object[]) rows.get(i))[0]))) {
                pick("tblmain", i);
                return;
            }
        throw new AssertionError("customer " + id + " not listed");
    }

    /** Fires the item of that layout name in the main window's menu bar without waiting, as the user picks it. */
    private static CompletableFuture<Void> menuLater(String id) throws Exception {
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
        return later(item::fire);
    }

    private static javafx.scene.control.MenuItem item(javafx.scene.control.Menu m, String id) {
        for (javafx.scene.control.MenuItem i : m.getItems()) {
            if (id.equalsIgnoreCase(i.getId()))
                return i;
            if (i instanceof javafx.scene.control.Menu && item((javafx.scene.control.Menu) i, id) != null)
                return item((javafx.scene.control.Menu) i, id);
        }
        return null;
    }

    /** Runs r on the FX thread without waiting: for a handler that opens a modal dialog. */
    private static CompletableFuture<Void> later(Runnable r) {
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
        long end = System.currentTimeMillis() + 20000;
        String v;
        while ((v = c.call()) == null && System.currentTimeMillis() < end)
            Thread.sleep(200);
        return v;
    }

    /** The action button with that caption on the policy row of that policy number. */
    private static ButtonBase action(String policyNumber, String caption) throws Exception {
        for (Object r : App.rows("clcustomerpolicies")) {
            Object[] row = (Object[]) r;
            if (policyNumber.equals(row[1]))
                for (Object c : row)
                    if (c instanceof ButtonBase && caption.equals(((ButtonBase) c).getText()))
                        return (ButtonBase) c;
        }
        throw new AssertionError("no " + caption + " on " + policyNumber);
    }

    @Test
    void aRequestedPolicyIsApprovedAndAudited() throws Exception {
        String id = policy("7001015000091", "Requested");
        String pol = App.scalar("select id from clcustomerpolicies where customerID = ?", id);
        App.exec("insert into clcustomerpolicysaudittrail (customerpolicyid, Status, Active) values (?, 'QC Requested', '1')", pol);
        open("btnQCRequested", id);
        ButtonBase approve = action("PQC7001015000091", "Approve");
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
    void avsCheckThroughNuPayStoresItsVerdict() throws Exception {
        App.exec("insert into clbanks (code, nupayavsCode) values ('PQC Bank', '632005')");
        String good = policy("8002025000090", "Requested");
        App.exec("update clcustomers set Bank = 'PQC Bank', Branch = '632005', aNumber = '62001234567', Phone1 = '0821234567' where id = ?", good);
        String bad = policy("8002025000108", "Requested");
        App.exec("update clcustomers set Bank = 'PQC Bank', Branch = '632005', aNumber = '12ab', Phone1 = '0821234568' where id = ?", bad);
        String provider = App.scalar("select avsprovider from tblversion");
        App.exec("update tblversion set avsprovider = 'Nupay'");
        try {
            open("btnQCRequested", good);
            App.click("btnrunavscheck");
            assertEquals("Y", await(() -> App.scalar("select AccountFound from clcustomeravschecks where customerid = ?", good)));
            assertEquals("Y", App.scalar("select idMatches from clcustomeravschecks where customerid = ?", good));
            assertEquals("Y", App.scalar("select OpenTreeMonths from clcustomeravschecks where customerid = ?", good));
            assertEquals("62001234567", App.scalar("select accounused from clcustomeravschecks where customerid = ?", good));
            open("btnQCRequested", bad);
            App.click("btnrunavscheck");
            assertEquals("N", await(() -> App.scalar("select AccountFound from clcustomeravschecks where customerid = ?", bad)));
        } finally {
            App.exec("update tblversion set avsprovider = ?", provider);
        }
    }

    @Test
    void pddCheckStoresTheStatusOfAValidIdNumber() throws Exception {
        String id = policy("8103035000094", "Urgent"), wrong = policy("8103035000095", "Urgent");
        open("btnQCUrgent", id);
        App.click("btnpddcheck");
        assertNotNull(await(() -> App.scalar("select StatusCode from clcustomers where id = ? and StatusCode <> ''", id)));
        open("btnQCUrgent", wrong);
        App.click("btnpddcheck");
        Thread.sleep(2000);
        assertEquals(null, App.scalar("select StatusCode from clcustomers where id = ? and StatusCode <> ''", wrong));
    }

    @Test
    void testAllpsChecksAnIdNumber() throws Exception {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(log, true));
        try {
            CompletableFuture<Void> done = menuLater("btnTestAlps");
            for (String idNumber : new String[] {"12345", "8001015009087"}) {
                javafx.scene.Node txt = App.waitView("Print Certificates", "txtid");
                App.fx(() -> {
                    ((javafx.scene.control.TextField) txt).setText(idNumber);
                    return null;
                });
                App.answer("Print Certificates", "btntestid");
                Thread.sleep(3000);
                if (idNumber.equals("12345"))
                    assertTrue(!log.toString().contains("Valid RSA ID number"));
            }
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
        App.type("StartDate", "2031-03-01");
        App.type("EndDate", "2031-04-01");
        App.type("employers", "PQC DO Employer " + RUN);
        java.util.List<?> rows = App.rows("tbllines");
        assertEquals(2, rows.size());
        assertEquals("PQC DO One " + RUN, ((Object[]) rows.get(0))[0]);
        assertEquals("PQC Loan-TT1", ((Object[]) rows.get(0))[1]);
        App.type("EndDate", "2031-03-01");
        App.click("btnallemployers");
        assertEquals(0, App.rows("tbllines").size());
    }

    @Test
    void bulkPddListsBatchesAndFindsAMemberById() throws Exception {
        for (String idNumber : new String[] {"70010150" + RUN, "70010151" + RUN})
            App.exec("insert into agentall.tblpddmembers (FirstName, LastName, IDNumber, theFilename, flagforcheck) values ('Pqc', 'Member', ?, ?, '0')", idNumber, "pqc" + RUN + ".xls");
        try {
            menuLater("mnuBulkPDDCheck").get(30, java.util.concurrent.TimeUnit.SECONDS);
            java.util.List<?> batches = App.rows("tblmain");
            int row = -1;
            for (int i = 0; i < batches.size(); i++)
                if (("pqc" + RUN + ".xls").equals(((Object[]) batches.get(i))[1]))
                    row = i;
            assertTrue(row >= 0);
            assertEquals("2", String.valueOf(((Object[]) batches.get(row))[3]));
            assertEquals("Please select a file to export.", dialog("btnexport", "Information"));
            pick("tblmain", row);
            assertEquals(2, App.rows("tblpddentries").size());
            App.click("btnexport");
            jxl.Workbook book = jxl.Workbook.getWorkbook(new java.io.File("BulkPdd", "pqc" + RUN + ".xls"));
            assertEquals(3, book.getSheet(0).getRows());
            assertEquals("70010151" + RUN, book.getSheet(0).getCell(2, 1).getContents());
            book.close();
            new java.io.File("BulkPdd", "pqc" + RUN + ".xls").delete();
            for (String idNumber : new String[] {"70010151" + RUN, "70010152" + RUN}) {
                App.clickLater("btnidsearch");
                javafx.scene.Node txt = App.waitView("Search User", "txtidsearch");
                App.fx(() -> {
                    ((javafx.scene.control.TextField) txt).setText(idNumber);
                    return null;
                });
                App.answer("Search User", "btnok");
                Thread.sleep(500);
                assertEquals(idNumber.startsWith("70010151") ? 1 : 0, App.rows("tblpddentries").size());
            }
        } finally {
            App.fx(dbutils::_switchdatabase);
        }
    }

    /** Clicks a button whose handler opens a dialog of that title, and returns the dialog's message after closing it with OK. */
    private static String dialog(String button, String title) throws Exception {
        App.clickLater(button);
        javafx.scene.Node msg = App.waitView(title, "lblmessage");
        String text = App.fx(() -> ((javafx.scene.control.Label) msg).getText());
        App.answer(title, "btnOK");
        return text;
    }

    /** Answers the input box of that title with text. */
    private static void input(String title, String text) throws Exception {
        javafx.scene.Node field = App.waitView(title, "txtinput");
        App.fx(() -> {
            ((javafx.scene.control.TextInputControl) field).setText(text);
            return null;
        });
        App.answer(title, "btnok");
    }

    @Test
    void aPolicyIsFoundByItsNumberAndItsIdNumberChecked() throws Exception {
        policy("7001015000087", "Requested");
        App.menu("btnQCRequested");
        App.clickLater("btnsearchpolicynumber");
        input("Input", "PQC7001015000087");
        Thread.sleep(500);
        javafx.scene.control.TextField id = App.view("idnumber");
        assertEquals("7001015000087", App.fx(id::getText));
        assertTrue(dialog("btnidcheck", "ID Checked").endsWith(" is correct."));
        App.type("idnumber", "7001015000088");
        assertTrue(dialog("btnidcheck", "ID Checked").endsWith(" is not correct, please add in correct ID."));
        App.clickLater("btnsearchpolicynumber");
        input("Input", "PQCNOSUCHPOLICY");
        javafx.scene.Node msg = App.waitView("Information", "lblmessage");
        assertEquals("No Policy Found!", App.fx(() -> ((javafx.scene.control.Label) msg).getText()));
        App.answer("Information", "btnOK");
    }

    /** Waits for the code the SMS stand-in received for that phone after message number n. */
    private static String otpSentTo(String phone, int n) throws Exception {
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
        String phone = "082" + RUN + "12";
        String id = policy("7001015000095", "Requested");
        App.exec("update clcustomers set Phone1 = ? where id = ?", phone, id);
        for (boolean right : new boolean[] {true, false}) {
            open("btnQCRequested", id);
            int n = App.smsCount();
            CompletableFuture<Void> done = later(action("PQC7001015000095", "Send OTP")::fire);
            String code = otpSentTo(phone, n);
            assertNotNull(code);
            input("Input", right ? code : code + "9");
            javafx.scene.Node msg = App.waitView(right ? "Information" : "Warning!", "lblmessage");
            assertEquals(right ? "Correct OTP entered." : "OTP is incorrect!", App.fx(() -> ((javafx.scene.control.Label) msg).getText()));
            App.answer(right ? "Information" : "Warning!", "btnOK");
            done.get(30, java.util.concurrent.TimeUnit.SECONDS);
            String want = right ? "OTP MATCHED" : "OTP FAILED TO MATCH";
            assertEquals(want, await(() -> want.equals(App.scalar("select status from clcustomercoms where id = (select max(id) from clcustomercoms where customerid = ?)", id)) ? want : null));
        }
    }

    @Test
    void aPhoneNumberSharedByTooManyCustomersIsFlagged() throws Exception {
        String phone = "083" + RUN + "34";
        String id = policy("8002025000108", "Requested"), none = policy("8002025000090", "Requested");
        App.exec("update clcustomers set Phone1 = ? where id = ?", phone, id);
        for (int i = 0; i < 2; i++)
            App.exec("insert into clcustomers (IDNumber, Description, Phone1) values (?, 'PQC phone', ?)", "80020250001" + i + "0", phone);
        String max = App.scalar("select MaxPhoneNumberUsageLimit from tblversion"), middle = App.scalar("select MiddlePhoneNumberUsageLimit from tblversion");
        try {
            javafx.scene.control.TextField field = null;
            for (String[] limits : new String[][] {{"2", "1", "Red"}, {"5", "1", "Orange"}, {"5", "3", "Green"}}) {
                App.exec("update tblversion set MaxPhoneNumberUsageLimit = ?, MiddlePhoneNumberUsageLimit = ?", limits[0], limits[1]);
                open("btnQCRequested", id);
                App.click("btnverifyphone1");
                field = App.view("phone1");
                assertEquals("-fx-background-color:" + limits[2] + ";", field.getStyle());
            }
            open("btnQCRequested", none);
            assertEquals("No cellphone number has been saved to this account!", dialog("btnverifyphone1", "Warning!"));
        } finally {
            App.exec("update tblversion set MaxPhoneNumberUsageLimit = ?, MiddlePhoneNumberUsageLimit = ?", max, middle);
        }
    }

    /** Waits for a shown window holding a view of that name, whatever its title, and returns the view. */
    private static javafx.scene.Node waitAny(String id) throws Exception {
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

    @Test
    void suspendingAnInstalmentAllpsDoesNotHoldIsRefusedAndNotStored() throws Exception {
        App.exec("insert into clcustomercategory (Code, Description) values ('PQCDS', ?)", "PQC DS Employer " + RUN);
        String cat = App.scalar("select max(id) from clcustomercategory where Code = 'PQCDS'");
        App.exec("insert into clcustomers (Description, MasterGroup) values (?, ?)", "PQC DS " + RUN, cat);
        String cu = App.scalar("select max(id) from clcustomers where Description = ?", "PQC DS " + RUN);
        App.exec("insert into clcustomerdoinstalments (clientid, SourceType, AuthenticateMethod, SourceRef, Inst_num, InstalmentDate, CurrentStatus, Amount, Promissoryid)"
                + " values (?, 'PQC Loan', 'TT1', 'PQC DS', '1', '2031-06-05', 'ACTIVE', 150, ?)", cu, "9" + RUN);
        App.menu("btnManageDebitOPayments");
        App.type("StartDate", "2031-06-01");
        App.type("EndDate", "2031-07-01");
        App.type("employers", "PQC DS Employer " + RUN);
        TableView<Object> t = App.view("tbllines");
        assertEquals(1, App.rows("tbllines").size());
        App.fx(() -> {
            t.getSelectionModel().setCellSelectionEnabled(true);
            t.getSelectionModel().clearAndSelect(0, t.getColumns().get(6));
            return null;
        });
        later(() -> Event.fireEvent(t, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "`", "`",
                javafx.scene.input.KeyCode.BACK_QUOTE, false, false, false, false)));
        javafx.scene.control.ListView<?> list = (javafx.scene.control.ListView<?>) waitAny("lstlist");
        App.fx(() -> {
            list.getSelectionModel().select(1);
            return null;
        });
        javafx.scene.control.Label status = (javafx.scene.control.Label) ((Object[]) App.rows("tbllines").get(0))[6];
        assertEquals("SUSPENDED", App.fx(status::getText));
        later(() -> ((ButtonBase) App.find((javafx.scene.Parent) main._pnlinfo.getObject(), "btnsave")).fire());
        assertEquals("red", await(() -> App.fx(status::getStyle).toLowerCase().contains("red") ? "red" : null));
        assertEquals("ACTIVE", App.scalar("select CurrentStatus from clcustomerdoinstalments where clientid = ?", cu));
    }

    @Test
    void strikeDateAnalysisFromNuPayIsStoredForTheCustomer() throws Exception {
        String id = policy("8103035000102", "Requested");
        open("btnQCRequested", id);
        App.click("btnnewstrikerateanalysis");
        assertEquals(App.USER, await(() -> App.scalar("select agentWhoRanTest from clstrikerateanalysis where debtorIdNumber = '8103035000102' order by id desc")));
        assertNotNull(App.scalar("select responseDay from clstrikerateanalysis where debtorIdNumber = '8103035000102'"));
        App.type("idnumber", "");
        assertEquals("Please select a customer first!", dialog("btnnewstrikerateanalysis", "Warning!"));
    }

    /** Presses and releases a key on a view without waiting, as the user types in a table. */
    private static void keyLater(String id, javafx.scene.input.KeyCode k) throws Exception {
        javafx.scene.Node n = App.view(id);
        later(() -> Event.fireEvent(n, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "", "", k, false, false, false, false)));
    }

    @Test
    void aNoteOfAChosenTypeIsAddedToTheCustomer() throws Exception {
        App.exec("insert into cltypesofnotes (Description) values (?)", "PQC Call " + RUN);
        String id = policy("7001015000111", "Requested");
        open("btnQCRequested", id);
        keyLater("tblnotes", javafx.scene.input.KeyCode.INSERT);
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
        input("Input", "Called the client about QC");
        assertEquals("Called the client about QC", await(() -> App.scalar("select Note from clcustomernotes where accountid = ?", id)));
        assertEquals("PQC Call " + RUN, App.scalar("select NoteType from clcustomernotes where accountid = ?", id));
        assertEquals(App.USER, App.scalar("select CreatedBy from clcustomernotes where accountid = ?", id));
    }

    @Test
    void editedCustomerDetailsAreSavedWithAChangeAudit() throws Exception {
        String id = policy("7001015000103", "Urgent");
        open("btnQCUrgent", id);
        App.type("surname", "Renamed");
        App.type("emailaddress", "pqc" + RUN + "@example.com");
        App.click("btnsave");
        assertEquals("Renamed", App.scalar("select Surname from clcustomers where id = ?", id));
        assertEquals("Pqc Renamed", App.scalar("select Description from clcustomers where id = ?", id));
        assertEquals("pqc" + RUN + "@example.com", App.scalar("select emailaddress from clcustomers where id = ?", id));
        assertEquals("Tester", App.scalar("select OldValue from clcustomerchanges where customerid = ? and NewValue = 'Renamed'", id));
    }

    @Test
    void aNewMessageGoesToTheContactOfThePreferredMethod() throws Exception {
        String id = policy("7001015000087", "Requested");
        App.exec("update clcustomers set Phone1 = ?, preferedComsmethod = 'SMS' where id = ?", "084" + RUN + "56", id);
        open("btnQCRequested", id);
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
        App.exec("insert into agentall.tblpddmembers (FirstName, LastName, IDNumber, Gender, theFilename, flagforcheck) values ('Pqc', 'Waiting', ?, 'M', ?, '1')", "70010153" + RUN, batch);
        App.exec("insert into agentall.tblpddmembers (FirstName, LastName, IDNumber, Gender, theFilename, flagforcheck) values ('Pqc', 'Done', ?, 'M', ?, '0')", "70010154" + RUN, batch);
        java.io.File out = new java.io.File("BulkPdd", "Out");
        try {
            menuLater("mnuBulkPDDCheck").get(30, java.util.concurrent.TimeUnit.SECONDS);
            java.util.List<?> batches = App.rows("tblmain");
            for (int i = 0; i < batches.size(); i++)
                if (batch.equals(((Object[]) batches.get(i))[1]))
                    pick("tblmain", i);
            App.click("btnpddexport");
            assertEquals("4", await(() -> App.scalar("select flagforcheck from agentall.tblpddmembers where IDNumber = ? and flagforcheck <> '1'", "70010153" + RUN)));
            assertEquals("0", App.scalar("select flagforcheck from agentall.tblpddmembers where IDNumber = ?", "70010154" + RUN));
            java.io.File[] files = out.listFiles((d, n) -> n.startsWith("pqcx" + RUN + "_"));
            assertEquals(1, files.length);
            String text = java.nio.file.Files.readString(files[0].toPath());
            assertTrue(text.startsWith("Pqc~Waiting~") && text.contains("70010153" + RUN) && !text.contains("70010154" + RUN));
            files[0].delete();
        } finally {
            App.fx(dbutils::_switchdatabase);
        }
    }
}
