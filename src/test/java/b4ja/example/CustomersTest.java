/*
 * JUnit tests that work the customer master file and the forms it opens the way a user does: they
 * open dialogs through App's menu and click helpers, fill and press views found by layout name
 * with dlg, put and press, and check the outcome in the database with App.scalar or App.await, or
 * in labels and report dialogs. Every test shares the one program that App.login starts and the
 * statics of main, such as the logged-in user's id. Tests seed their own rows straight into the
 * database, deleting rows of the same codes first so reruns start alike. A click that opens a
 * modal dialog must be queued without waiting, before the dialog's views are worked; tidy closes
 * any dialog a test leaves open.
 */
package b4ja.example;

import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The customer master file and the customer forms it opens, worked as the user does. */
class CustomersTest {
    /**
     * App.login returns at once after its first call, so every test class can call it; all tests
     * here need the logged-in program's statics.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** The forms these tests open stay modal on the main window: close what is left, so later tests get the focus. */
    @org.junit.jupiter.api.AfterEach
    void tidy() throws Exception {
        App.closeLeftDialogs();
    }

    /** The view of that name in the newest showing window (other than the main one) that has it. */
    private static Node dlg(String id) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // The lookup runs on the FX thread on each poll, every 100 ms for up to 30 s, because
            // the dialogs are opened by handlers that were queued and may not have run yet.
            Node n = App.fx(() -> {
                java.util.List<Window> ws = new java.util.ArrayList<>(Window.getWindows());
                // The copied list is reversed so the windows at its end are searched first; when
                // two showing windows hold a view of that id, the later-listed one wins.
                java.util.Collections.reverse(ws);
                for (Window w : ws)
                    if (w instanceof Stage && w.isShowing() && w != main._mainform.getObject()) {
                        Node f = App.find(w.getScene().getRoot(), id);
                        if (f != null)
                            return f;
                    }
                return null;
            });
            if (n != null)
                return n;
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with " + id);
    }

    /** Types into a text field or combo box of the open dialog. */
    @SuppressWarnings("unchecked")
    private static void put(String id, String text) throws Exception {
        Node n = dlg(id);
        App.fx(() -> {
            // A combo box gets the text as its value; any other view must be a text input, or the
            // cast fails the test.
            if (n instanceof ComboBox)
                ((ComboBox<Object>) n).setValue(text);
            else
                ((TextInputControl) n).setText(text);
            return null;
        });
    }

    /** Clicks a button of the open dialog; later: without waiting for its handler. */
    private static void press(String id, boolean later) throws Exception {
        Node n = dlg(id);
        // Queued without waiting when the handler opens a modal dialog: waiting would block the
        // test thread until that dialog is answered, which only the test thread can do.
        if (later)
            javafx.application.Platform.runLater(() -> ((ButtonBase) n).fire());
        else
            App.fx(() -> {
                ((ButtonBase) n).fire();
                return null;
            });
    }

    private static String textOf(Node n) throws Exception {
        // A combo box's value goes through String.valueOf, so an empty one reads as "null".
        return App.fx(() -> n instanceof ComboBox ? String.valueOf(((ComboBox<?>) n).getValue()) : ((TextInputControl) n).getText());
    }

    /** Selects that row of the customer list and double-clicks it, as the user opens a customer. */
    private static void open(int row) throws Exception {
        TableView<?> t = App.view("tblmain");
        // Queued, not waited for, since the double-click opens the customer form as a modal
        // dialog; the row is selected in the same task so the click finds it selected.
        javafx.application.Platform.runLater(() -> {
            t.getSelectionModel().clearAndSelect(row);
            // Click count 2 with the primary button held: the event reads as a primary-button
            // double-click.
            Event.fireEvent(t, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
                    false, false, false, false, true, false, false, true, false, false, null));
        });
    }

    /**
     * The row index whose second column holds that code, or -1 when no row has it; rows are read
     * as Object arrays.
     */
    private static int rowOf(String code) throws Exception {
        java.util.List<?> rows = App.rows("tblmain");
        for (int i = 0; i < rows.size(); i++)
            if (code.equals(String.valueOf(((Object[]) rows.get(i))[1])))
                return i;
        return -1;
    }

    /** Adds a customer through the Add button and the customer form. */
    private static void add(String code, String first, String last) throws Exception {
        // The Add button opens the form modally, so it is clicked without waiting; put then waits
        // for each field through dlg.
        App.clickLater("btnAdd");
        put("code", code);
        put("firstname", first);
        put("surname", last);
        put("phone1", "0820000000");
        press("btnsave", false);
        // An empty round trip on the FX thread: it returns only after every task queued before it
        // has run, so work the save handler queued is done before anything is read.
        App.fx(() -> null);
    }

    @Test
    void customersAddFindAndDelete() throws Exception {
        // Removes customers of earlier runs so the two codes can be added again.
        App.exec("delete from clcustomers where Code like 'CTA%'");
        App.menu("btnCustomers");
        add("CTA1", "Ann", "Smith");
        add("CTA2", "Ben", "Jones");
        // The saved Description joins first name and surname with one space.
        assertEquals("Ann Smith", App.scalar("select Description from clcustomers where Code = ?", "CTA1"));
        assertEquals("Ben Jones", App.scalar("select Description from clcustomers where Code = ?", "CTA2"));
        // Typing into the find field is expected to select the matching row, which the next
        // assertion reads from the selection.
        App.type("txtfind", "CTA2");
        TableView<?> t = App.view("tblmain");
        assertEquals("CTA2", App.fx(() -> String.valueOf(((Object[]) t.getSelectionModel().getSelectedItem())[1])));
        // Delete asks for confirmation in a modal dialog, so it is clicked without waiting and the
        // dialog answered next.
        App.clickLater("btnDelete");
        App.answer("Confirm Delete", "btnOK");
        App.fx(() -> null);
        assertNull(App.scalar("select id from clcustomers where Code = ?", "CTA2"));
        // Checks the list as well as the database, so the list must have been refreshed after the
        // delete.
        assertEquals(-1, rowOf("CTA2"));
    }

    /** Selects the customer of that code in the list, as the user clicks it. */
    private static void select(String code) throws Exception {
        // Only selects, with no click event: the buttons pressed next act on the selected
        // customer.
        int row = rowOf(code);
        TableView<?> t = App.view("tblmain");
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(row);
            return null;
        });
    }

    /** A customer row made directly, with its id. */
    private static String customer(String code, String first) throws Exception {
        // Delete before insert so each code has exactly one row; the surname Test and phone
        // 0821111111 set here are what later assertions expect.
        App.exec("delete from clcustomers where Code = ?", code);
        App.exec("insert into clcustomers (Code, Description, FirstName, Surname, Phone1) values (?, ?, ?, 'Test', '0821111111')", code, first + " Test", first);
        // The id comes back as the text of the first column.
        return App.scalar("select id from clcustomers where Code = ?", code);
    }

    @Test
    void customerEditLogsTheChange() throws Exception {
        String id = customer("CTE1", "Carl");
        App.exec("delete from clcustomerchanges where customerid = ?", id);
        App.menu("btnCustomers");
        open(rowOf("CTE1"));
        // Checks the form has loaded this customer before a field is changed.
        assertEquals("Carl", textOf(dlg("firstname")));
        put("phone1", "0839999999");
        press("btnsave", false);
        App.fx(() -> null);
        assertEquals("0839999999", App.scalar("select Phone1 from clcustomers where id = ?", id));
        // The change log keeps the previous Phone1, the value customer() inserted.
        assertEquals("0821111111", App.scalar("select OldValue from clcustomerchanges where customerid = ? and ChangesMadeto = 'Phone1'", id));
    }

    @Test
    void customerSaveKeepsUnchangedLimitsAndLogsTheTempLimit() throws Exception {
        String id = customer("CTE2", "Cleo");
        // Nonzero limits are set directly so the save, which changes only the phone, must write
        // them back as they were.
        App.exec("update clcustomers set cashoutPercent = 10, cashoutPercentofAmount = 20, TempLimitIncrease = 500 where id = ?", id);
        App.exec("delete from clcustomerchanges where customerid = ?", id);
        App.menu("btnCustomers");
        open(rowOf("CTE2"));
        assertEquals("Cleo", textOf(dlg("firstname")));
        put("phone1", "0838888888");
        press("btnsave", false);
        App.fx(() -> null);
        // Concatenated, the three limits read 10,20,500 when none changed.
        assertEquals("10,20,500", App.scalar("select concat(cashoutPercent, ',', cashoutPercentofAmount, ',', TempLimitIncrease) from clcustomers where id = ?", id));
        open(rowOf("CTE2"));
        assertEquals("Cleo", textOf(dlg("firstname")));
        put("templimitincrease", "700");
        press("btnsave", false);
        App.fx(() -> null);
        assertEquals("700", App.scalar("select TempLimitIncrease from clcustomers where id = ?", id));
        // The change log holds old and new temporary limit, 500 then 700.
        assertEquals("500,700", App.scalar("select concat(OldValue, ',', NewValue) from clcustomerchanges where customerid = ? and ChangesMadeto = 'TempLimitIncrease'", id));
    }

    @Test
    @SuppressWarnings("unchecked")
    void categoryFilterBackQuoteOpensTheCategorySearch() throws Exception {
        customer("CTK1", "Kim");
        App.exec("delete from clcustomercategory where Code = 'CTKC'");
        App.exec("insert into clcustomercategory (Code, Description) values ('CTKC', 'CT key category')");
        App.menu("btnCustomers");
        open(rowOf("CTK1"));
        Node f = dlg("txtcatfilter");
        // A key release of the back-quote key on the category filter; queued without waiting
        // because its handler opens the Category Search dialog modally.
        javafx.application.Platform.runLater(() -> Event.fireEvent(f, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "", "", javafx.scene.input.KeyCode.BACK_QUOTE, false, false, false, false)));
        TableView<Object[]> t = (TableView<Object[]>) App.waitView("Category Search", "tbldata");
        App.fx(() -> {
            // Selects each row whose second column is the seeded category code.
            t.getItems().stream().filter(r -> "CTKC".equals(r[1])).forEach(t.getSelectionModel()::select);
            return null;
        });
        App.answer("Category Search", "btnok");
        // After OK the filter field shows the chosen category's description.
        assertEquals("CT key category", textOf(f));
    }

    @Test
    void interAccountTransferPostsBalancedLines() throws Exception {
        // Each run removes this customer's earlier transfers so the null check and the single
        // processed row hold.
        String id = customer("CTT1", "Dora");
        App.exec("delete from tblcustomerinteraccounttransfers where CustomerID = ?", id);
        App.menu("btnCustomers");
        select("CTT1");
        App.clickLater("btnInterAccount");
        put("accountfrom", "Transactional Account");
        put("amount", "150");
        put("description", "CTT move");
        // The first attempt has no destination account: after the confirmation an Error dialog
        // comes up and no transfer row is written.
        press("btnprocess", true);
        App.answer("Confirm Process", "btnOK");
        App.answer("Error", "btnOK");
        assertNull(App.scalar("select id from tblcustomerinteraccounttransfers where CustomerID = ?", id));
        put("accountto", "Funeral Policy Account");
        press("btnprocess", true);
        App.answer("Confirm Process", "btnOK");
        App.fx(() -> null);
        String ref = App.scalar("select Reference from tblcustomerinteraccounttransfers where CustomerID = ? and Processed = 1", id);
        // The lines posted under the transfer's reference must balance, debits 150 and credits
        // 150, and carry the customer's name.
        assertEquals("150,150,Dora Test", App.scalar("select concat(sum(DRAmount), ',', sum(CRAmount), ',', max(t.CustomerName)) from clcustomertransactions c"
                + " join tblcustomerinteraccounttransfers t on t.Reference = c.SourceDocRef where c.SourceDocRef = ? and c.AccountCode = ?", ref, id));
        // The debit line is on the source account, marked DR.
        assertEquals("Transactional Account,DR", App.scalar("select concat(subaccount, ',', DRCR) from clcustomertransactions where SourceDocRef = ? and DRAmount > 0", ref));
    }

    @Test
    void interAccountTransferNeedsANumericAmount() throws Exception {
        String id = customer("CTT2", "Eve");
        App.exec("delete from tblcustomerinteraccounttransfers where CustomerID = ?", id);
        App.menu("btnCustomers");
        select("CTT2");
        App.clickLater("btnInterAccount");
        put("accountfrom", "Transactional Account");
        put("accountto", "Funeral Policy Account");
        // An empty amount and then a non-numeric one each end in an Error after the confirmation.
        put("amount", "");
        press("btnprocess", true);
        App.answer("Confirm Process", "btnOK");
        App.answer("Error", "btnOK");
        put("amount", "abc");
        press("btnprocess", true);
        App.answer("Confirm Process", "btnOK");
        App.answer("Error", "btnOK");
        assertNull(App.scalar("select id from tblcustomerinteraccounttransfers where CustomerID = ?", id));
    }

    /**
     * A customer of a debit-order category (its debit-order profile and payment plan) with bank details, and an
     * admin profile of the logged-in user whose debit-order provider is that given; returns the customer's id.
     */
    private static String debitOrderCustomer(String code, String provider) throws Exception {
        // Builds the chain the debit-order forms read: a profile with 3 tracking days and 6
        // instalments, a monthly terms type starting 20 days from today, and a category pointing
        // at both by id.
        App.exec("delete from cldebitorderprofiles where code = 'CTDOP'");
        App.exec("insert into cldebitorderprofiles (code, NumberOfTrackingDays, WeekendAdjustment, TotalInstallments, FeeBasic) values ('CTDOP', '3', 'Y', 6, '10')");
        App.exec("delete from cltermstypes where code = 'CTMONTH'");
        App.exec("insert into cltermstypes (code, FrequencyDescriptionForDO, CurrentStartDate, onefromNextStatment) values ('CTMONTH', 'MONTHLY', date_add(curdate(), interval 20 day), date_format(date_add(curdate(), interval 50 day), '%Y-%m-%d'))");
        App.exec("delete from clcustomercategory where Code = 'CTDOC'");
        App.exec("insert into clcustomercategory (Code, Description, DOEmployerCode, DebitOrderProfile, PaymentPlan) select 'CTDOC', 'CT debit orders', 'CTEMP',"
                + " (select id from cldebitorderprofiles where code = 'CTDOP'), (select id from cltermstypes where code = 'CTMONTH')");
        // The user links are deleted before the profiles because their subquery finds the profile
        // ids only while those rows still exist.
        App.exec("delete from cluseradminprofile where adminprofileid in (select id from clfuneralpolicyadminprofiles where Code like 'CTAP%')");
        App.exec("delete from clfuneralpolicyadminprofiles where Code like 'CTAP%'");
        App.exec("insert into clfuneralpolicyadminprofiles (Code, Description, debicheckprovider, AllpsBranch) values ('CTAP1', 'CT admin', ?, '1')", provider);
        // Links the new admin profile to the logged-in user, whose id main holds.
        App.exec("insert into cluseradminprofile (adminprofileid, salesrepid) select id, ? from clfuneralpolicyadminprofiles where Code = 'CTAP1'", main._csuserid);
        String id = customer(code, "Fay");
        App.exec("update clcustomers set MasterGroup = (select id from clcustomercategory where Code = 'CTDOC'), IDNumber = '8001015009087', BankID = '1',"
                + " aNumber = '62000000001', Branch = '250655', aType = '1', ClientGender = 'F' where id = ?", id);
        // Removes earlier debit orders so lookups by CustomerID find only this test's.
        App.exec("delete from clcustomerdebitorders where CustomerID = ?", id);
        return id;
    }

    @Test
    void adHocDebitOrderThroughAllps() throws Exception {
        // Gives the logged-in user an ALLPS login, then initializes main's ALLPS object again on
        // the FX thread after the change.
        App.exec("update clusers set allpsuser = 'ctuser', allpspwd = 'ctpwd', allpsmachine = 'ct' where id = ?", main._csuserid);
        App.fx(() -> main._alp._initialize(main.ba));
        App.exec("delete from clcustomers where Code like 'CTD%'");
        // Milliseconds modulo 1,000,000 give a suffix of up to six digits, e.g. 1234567890123
        // gives CTD890123.
        String code = "CTD" + System.currentTimeMillis() % 1000000; // the switch keeps its clients and loan references
        String id = debitOrderCustomer(code, "Allps");
        App.menu("btnCustomers");
        select(code);
        App.clickLater("btnAdHocDO");
        // The form's defaults come from the seeded data: the user's admin profile, the real-time
        // type and the terms type's start date 20 days ahead.
        assertEquals("CTAP1", textOf(dlg("cmbadminprofile")));
        assertEquals("TT1 Real Time", textOf(dlg("cmbtypeofdo")));
        assertEquals(java.time.LocalDate.now().plusDays(20).toString(), textOf(dlg("txtStartDate")));
        put("txtamount", "250");
        press("btncreatedo", true);
        // Polls because the status is written only when the service answers, later, on the FX
        // thread.
        assertEquals("Accepted", App.await("select CurrentStatus from clcustomerdebitorders where CustomerID = ? and CurrentStatus is not null", id));
        // The order is marked as ad hoc through Allps, with reference DO1 and the first instalment
        // on that start date.
        assertEquals("Add Hoc,Allps,DO1," + java.time.LocalDate.now().plusDays(20), App.scalar("select concat(doCreatedBy, ',', dosupplier, ',', Ref_s1, ',',"
                + " FirstInstalmentdate) from clcustomerdebitorders where CustomerID = ?", id));
    }

    /** The text of the progress window (main's frmInfo) the debit-order jobs report in. */
    private static String info() throws Exception {
        // Read on the FX thread, where the label is updated.
        return App.fx(() -> main._fm_info._lblinfo.getText());
    }

    /** Opens the ad-hoc debit order of that customer from the customer list, with an amount and a start date. */
    private static void adHoc(String code, String amount) throws Exception {
        App.menu("btnCustomers");
        select(code);
        // Clicked without waiting since the ad-hoc form opens as a modal dialog.
        App.clickLater("btnAdHocDO");
        put("txtamount", amount);
    }

    @Test
    void adHocDebitOrderThroughNuPayNeedsTheProfilesLogin() throws Exception {
        String id = debitOrderCustomer("CTN1", "Nupay");
        App.exec("delete from clbanks where Code = 'CTBANK'");
        App.exec("insert into clbanks (Code, BranchCode, nupayDebicheckCode) values ('CTBANK', '250655', '16')");
        App.exec("update clcustomers set BankID = (select id from clbanks where Code = 'CTBANK') where id = ?", id);
        App.fx(() -> main._usedointergration = "No"); // with the ALLPS integration on, ad-hoc orders go to ALLPS alone
        try {
            adHoc("CTN1", "300");
        } finally {
            // Restored as soon as the form is open, also when opening fails, so only the opening
            // sees No and later tests see Yes.
            App.fx(() -> main._usedointergration = "Yes");
        }
        // Waited for: the handler reports the missing login in the progress window without a
        // dialog, and writes no order.
        press("btncreatedo", false);
        assertEquals("We cannot process the Debit Order if the policy does not have log in detail set up for Nupay."
                + " Please set up the funeral policy admin profile correctly to use this option.", info());
        assertNull(App.scalar("select mandatestatus from clcustomerdebitorders where CustomerID = ?", id));
        // Gives the admin profile the Nupay login fields; the second attempt then goes to the
        // service and is polled for.
        App.exec("update clfuneralpolicyadminprofiles set useriddebi = 'ctu', userpswdebi = 'ctp', cardacceptordebi = 'CT01' where Code = 'CTAP1'");
        press("btncreatedo", true);
        assertEquals("Accepted", App.await("select mandatestatus from clcustomerdebitorders where CustomerID = ? and mandatestatus is not null", id));
        assertEquals("300", App.scalar("select max(TotalForInstallment) from clcustomerdebitorders where CustomerID = ?", id));
    }

    /** Waits until the label of the open dialog reads that text, and returns what it reads. */
    private static String label(String id, String text) throws Exception {
        javafx.scene.control.Label l = (javafx.scene.control.Label) dlg(id);
        long end = System.currentTimeMillis() + 30000;
        String v;
        // Polls until the label reads the text or 30 s pass, and returns the last reading so a
        // mismatch shows what was read.
        while (!(v = App.fx(l::getText)).equals(text) && System.currentTimeMillis() < end)
            Thread.sleep(100);
        return v;
    }

    /** Opens Call Pay for that customer from the customer list with a type, an amount and a start date. */
    private static void callPay(String code, String type, String amount) throws Exception {
        App.menu("btnCustomers");
        select(code);
        App.clickLater("btnCallPay");
        // The type is chosen before the amount is typed.
        put("cmbtypeofdo", type);
        put("txtamount", amount);
    }

    @Test
    void callPayUssdCardPayment() throws Exception {
        String id = debitOrderCustomer("CTU1", "Nupay");
        callPay("CTU1", "USSD", "120");
        press("btncreatedo", true);
        press("btncard", false);
        assertEquals("Card Details: Request successfully sent", label("lblcarddetails", "Card Details: Request successfully sent"));
        press("btncvv", false);
        assertEquals("Card CVV: Request successfully sent", label("lblcvvdetails", "Card CVV: Request successfully sent"));
        // The expiry is month 12 and a four-digit year two ahead of the current one.
        put("txtexpirydate", "12" + (java.time.Year.now().getValue() + 2));
        press("btnexpiry", false);
        App.answer("Information", "btnOK");
        press("btnconfirm", false);
        App.answer("Success", "btnOK");
        press("btncancel", false);
        assertEquals("Callpay", App.scalar("select dosupplier from clcustomerdebitorders where CustomerID = ?", id));
    }

    @Test
    void callPayChecksTheAmountPhoneAndExpiryDate() throws Exception {
        String id = debitOrderCustomer("CTU2", "Nupay");
        // A three-digit phone together with a zero amount must end in an Error! dialog.
        App.exec("update clcustomers set Phone1 = '082' where id = ?", id);
        callPay("CTU2", "USSD", "0");
        press("btncreatedo", true);
        App.answer("Error!", "btnOK");
        App.exec("update clcustomers set Phone1 = '0824444444' where id = ?", id);
        put("txtamount", "80");
        press("btncreatedo", true);
        // Four digits, month and a two-digit year, bring a Warning instead of the expected format.
        put("txtexpirydate", "1228");
        press("btnexpiry", true);
        App.answer("Warning", "btnOK");
        press("btncancel", false);
        put("cmbtypeofdo", "Payment Link");
        press("btncreatedo", true);
        App.answer("Information", "btnOK");
        // With the phone removed, Payment Link ends in Error! as well.
        App.exec("update clcustomers set Phone1 = null where id = ?", id);
        press("btncreatedo", true);
        App.answer("Error!", "btnOK");
    }

    /** The title and message of the frmError dialog the wizard reports in ("Success" or "Error"), answered with OK. */
    private static String report() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            String r = App.fx(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof Stage && w.isShowing() && ("Success".equals(((Stage) w).getTitle()) || "Error".equals(((Stage) w).getTitle()))) {
                        Node l = App.find(w.getScene().getRoot(), "lblmessage");
                        if (l != null) {
                            // Gives "Title: message", e.g. "Success: Card Scanned properly".
                            String t = ((Stage) w).getTitle() + ": " + ((javafx.scene.control.Label) l).getText();
                            ((ButtonBase) App.find(w.getScene().getRoot(), "btnok")).fire();
                            return t;
                        }
                    }
                return null;
            });
            if (r != null)
                return r;
            Thread.sleep(100);
        }
        throw new AssertionError("no report");
    }

    /** What the ALLPS signature pad's page at that address answers; with a form: the client posts it at the pad. */
    private static String pad(String url, String form) throws Exception {
        java.net.http.HttpRequest.Builder r = java.net.http.HttpRequest.newBuilder(java.net.URI.create(url));
        // With a form the request is a URL-encoded POST, otherwise a GET; a new client is made for
        // each call.
        if (form != null)
            r.header("Content-Type", "application/x-www-form-urlencoded").POST(java.net.http.HttpRequest.BodyPublishers.ofString(form));
        return java.net.http.HttpClient.newHttpClient().send(r.build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body();
    }

    /** Opens the debit-order wizard for that customer from the customer list, with the logged-in user's ALLPS login. */
    private static void wizard(String code) throws Exception {
        App.exec("update clusers set allpsuser = 'ctuser', allpspwd = 'ctpwd', allpsmachine = 'ct' where id = ?", main._csuserid);
        App.fx(() -> main._alp._initialize(main.ba));
        App.menu("btnCustomers");
        select(code);
        App.clickLater("btnDOWizard");
    }

    @Test
    void debitOrderWizardCreatesDebitOrder1OnceLoadsItsStreamAndSignsIt() throws Exception {
        App.exec("delete from clcustomers where Code like 'CTW%'");
        String code = "CTW" + System.currentTimeMillis() % 1000000; // the switch keeps its loan references
        String id = debitOrderCustomer(code, "Allps");
        // A debit order row with references DO1 and DO2 already exists, so the wizard works from
        // it.
        App.exec("insert into clcustomerdebitorders (CustomerID, DOStatus, TotalInstallments, NumberOfTrackingDays, FirstInstalmentdate, PaymentFrequency,"
                + " Ref_s1, Ref_s2, TotalForInstallment_s1, BasicPerContract_s1, BasicPerInstalment_s1, NumberOfDebitOrders, adminProfile) select ?, 1, 6, 3,"
                + " date_add(curdate(), interval 20 day), 'MONTHLY', 'DO1', 'DO2', 99, '594', 99, '1',"
                + " id from clfuneralpolicyadminprofiles where Code = 'CTAP1'", id);
        wizard(code);
        press("btncheckcustomer", false);
        assertEquals("Success: Customer registered on System", report());
        put("cmbtypeofdo", "Pre-Created");
        press("btncreatedo1", false);
        assertEquals("Success: Prommisory Note Created and added to Payments Stream", report());
        press("btncreatedo1", false);
        String again = report();
        // A second create is refused; the message names the code followed by DO1 and the
        // promissory holding it.
        assertTrue(again.matches("Error: Loan reference " + code + "DO1 is already in use by promissory \\d+"), again);
        press("btnpaymentstream", false);
        assertEquals("Success: Debit Order Stream Loaded", report());
        press("btnsigndo1", true);
        assertEquals("Success: Contract signed and uploaded to Server", report());
        // The newest promissory id of this client is the one the pad's status page must list as
        // awaiting signature.
        String promissory = App.scalar("select max(Promissoryid) from clcustomerdoinstalments where clientid = ?", id);
        String status = pad("http://127.0.0.1:48965/statusInstructions", null);
        assertTrue(status.contains("Client " + code + ", contract " + promissory + ": please sign"), status);
        press("btnclose", false);
    }

    @Test
    void debitOrderWizardReadsTheCardPresentedAtThePad() throws Exception {
        customer("CTK1", "Kim");
        wizard("CTK1");
        press("btncheckcard", false);
        // Before any card is posted at the pad, the check fails and names the pad's address.
        assertEquals("Error: No card presented at http://localhost:48964/ClientMandate", report());
        // Posting a card number at the pad stands for the client presenting a card; the next check
        // then succeeds.
        assertEquals("Thank you: card presented.", pad("http://127.0.0.1:48964/ClientMandate", "card_no=4111111111111111"));
        press("btncheckcard", false);
        assertEquals("Success: Card Scanned properly", report());
        press("btnclose", false);
    }

    @Test
    void adHocDebitOrderCapsInstalmentsAndNeedsAnAdminProfile() throws Exception {
        String id = debitOrderCustomer("CTR1", "Nupay");
        // Removes the user's admin profile links so the create must be refused.
        App.exec("delete from cluseradminprofile where salesrepid = ?", main._csuserid);
        adHoc("CTR1", "50");
        put("txtinstalments", "4");
        Node n = dlg("txtinstalments");
        // Queued, since the change brings up a modal Warning; the value above the profile's 6
        // instalments is then capped to 6.
        javafx.application.Platform.runLater(() -> ((TextInputControl) n).setText("9"));
        App.answer("Warning", "btnOK");
        assertEquals("6", textOf(n));
        // The refusal shows in the progress window and no debit order row is written.
        press("btncreatedo", false);
        assertEquals("We cannot process the Debit Order if there is no Admin Profile for this client."
                + " There has to be at least 1 policy in application to link the Client to a Profile", info());
        assertNull(App.scalar("select id from clcustomerdebitorders where CustomerID = ?", id));
        press("btnclose", false);
    }
}
