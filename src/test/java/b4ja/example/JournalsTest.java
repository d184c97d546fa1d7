/*
 * Drives each accounting journal through its views as a user would, opening it from main's menu,
 * then checks the rows it leaves in the database. start logs in once and seeds the accounts,
 * customer, supplier and VAT type the tests pick. Each test composes the same helpers: batch adds
 * and selects a batch and sets its contra account and VAT type, line adds one line, and process
 * confirms posting. A key or click that opens a modal dialog is sent through later or
 * App.clickLater, so the test can go on and answer that dialog. All tests share one database and
 * tblversion, so the loyalty test restores the setting it changes in a finally block.
 */
package b4ja.example;

import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.Labeled;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The accounting journals opened from main's menu, worked through their views as the user does. */
class JournalsTest {
    /**
     * Each seed insert is guarded by a lookup, so running the class again against the same
     * database adds no duplicates.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
        // the customer search field login reads from tblversion, as the global settings set it
        if (main._cscustomersearchfield == null) {
            // The value is set only where it is null, then read back, so a sort field already
            // chosen in tblversion is kept and the static field gets whatever the table holds.
            App.exec("update tblversion set CustomerSortby = 'Barcode' where CustomerSortby is null");
            main._cscustomersearchfield = App.scalar("select CustomerSortby from tblversion");
        }
        // a bank (contra), an expense account, the customers and suppliers control accounts where there are none, a customer,
        // a supplier and a VAT type of 0% (other tests' 'Vat' accounts share every VAT row)
        account("JT Bank", "JTB", "Bank");
        account("JT Rent", "JTR", "Expenses");
        // The count comes back as text, so only "0" adds a control account; an account of that
        // category that already exists is used as it is.
        for (String cat : new String[] {"Customers", "Suppliers"})
            if ("0".equals(App.scalar("select count(*) from claccounts where FinancialCat = ?", cat)))
                account("JT " + cat, "JT" + cat, cat);
        // Code and Barcode are both JTC1, the text the customer lines later pick by lookup.
        if (App.scalar("select id from clcustomers where Barcode = 'JTC1'") == null)
            App.exec("insert into clcustomers (Code, Barcode, Description) values ('JTC1', 'JTC1', 'JT Customer')");
        if (App.scalar("select id from clsuppliers where Code = 'JTS1'") == null)
            App.exec("insert into clsuppliers (Code, Description) values ('JTS1', 'JT Supplier')");
        // batch picks this VAT type, of rate 0, for every batch.
        if (App.scalar("select id from clvattpes where Code = 'JT0'") == null)
            App.exec("insert into clvattpes (Code, description, VatRate) values ('JT0', 'JT zero', 0)");
    }

    /**
     * The existence check is by Description only, so if an account of that description already
     * exists, the code and category given here are not applied.
     */
    static void account(String desc, String code, String cat) throws Exception {
        if (App.scalar("select id from claccounts where Description = ?", desc) == null)
            App.exec("insert into claccounts (Code, Description, FinancialCat) values (?, ?, ?)", code, desc, cat);
    }

    /**
     * Unlike Runnable, run may throw checked exceptions, so helpers such as key can be passed
     * straight to later.
     */
    interface Step {
        void run() throws Exception;
    }

    /** Runs a step that opens a modal dialog, without waiting for it. */
    static void later(Step s) {
        // The step runs on a new thread and the caller returns at once. A failure is rethrown on
        // that thread, so it ends only that thread and does not fail the calling test.
        new Thread(() -> {
            try {
                s.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    /** Releases a key on a view, as the keyboard does. */
    static void key(String id, KeyCode code) throws Exception {
        // The node is found first, then a KEY_RELEASED event is fired on it inside App.fx. No
        // press or typed event comes before it, and no modifier keys are set.
        Node n = App.view(id);
        App.fx(() -> {
            Event.fireEvent(n, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", code, false, false, false, false));
            return null;
        });
    }

    /** Selects a cell of the lines and presses the edit key (`) on it, without waiting for the dialog it opens. */
    static void edit(int row, int col) throws Exception {
        // clearAndSelect with a column object selects that single cell. The back-quote then goes
        // through later, so edit returns while the dialog opens.
        TableView<Object> t = App.view("tbldr");
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(row, t.getColumns().get(col));
            return null;
        });
        later(() -> key("tbldr", KeyCode.BACK_QUOTE));
    }

    /** The root of the showing window that holds a view of that name. */
    static Parent windowWith(String id) throws Exception {
        // Polls every 100 ms for up to 30 s. Each pass returns the root of the first showing
        // Stage, in Window.getWindows order, whose scene holds a node with that id. On timeout it
        // throws AssertionError, so the test fails.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Parent p = App.fx(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof Stage && w.isShowing() && w.getScene() != null && App.find(w.getScene().getRoot(), id) != null)
                        return w.getScene().getRoot();
                return null;
            });
            if (p != null)
                return p;
            Thread.sleep(100);
        }
        throw new AssertionError("no window with " + id);
    }

    /** In the quick pick list, picks that item. */
    @SuppressWarnings("unchecked")
    static void choose(String item) throws Exception {
        // select(Object) matches by equals against the list's items, so the item must equal one of
        // them exactly, as "Equal" does.
        Parent w = windowWith("lstlist");
        App.fx(() -> {
            ((javafx.scene.control.ListView<Object>) App.find(w, "lstlist")).getSelectionModel().select(item);
            return null;
        });
    }

    /** In a lookup window, selects the row showing that text and confirms it. */
    @SuppressWarnings("unchecked")
    static void lookup(String text) throws Exception {
        // Every lookup here, whether for an account, a customer, a supplier or a VAT type, waits
        // for the window titled Accounts Search. Each row is an Object[] of cells, and each row
        // containing the text is selected in turn, so with several matches the last one selected
        // is the one confirmed. OK is fired even when no row matches.
        Parent w = App.window("Accounts Search");
        App.fx(() -> {
            TableView<Object> t = (TableView<Object>) App.find(w, "tbldata");
            for (Object r : t.getItems())
                if (java.util.Arrays.asList((Object[]) r).contains(text))
                    t.getSelectionModel().select(r);
            ((ButtonBase) App.find(w, "btnok")).fire();
            return null;
        });
        // An empty App.fx call stands between the OK click and the caller's next step.
        App.fx(() -> null);
    }

    static String text(String id) throws Exception {
        TextInputControl n = App.view(id);
        return App.fx(n::getText);
    }

    /** The text of a cell of the lines. */
    static String cellText(int row, int col) throws Exception {
        TableView<?> t = App.view("tbldr");
        // Each item of the lines table is an Object[] of cell nodes. The column picks one node and
        // its Labeled text is read, for example column 10 for the allocation type.
        return App.fx(() -> ((Labeled) ((Object[]) t.getItems().get(row))[col]).getText());
    }

    /** Adds a batch from the open journal, picks it from the list and sets its contra account and VAT type. */
    static String batch(String contra) throws Exception {
        App.click("btnadd");
        // The reference is taken from the highest id, and row 0 of tblmain is then picked. The
        // assert below checks that row 0 is that new batch.
        String ref = App.scalar("select Reference from tblgeneraljournal where id = (select max(id) from tblgeneraljournal)");
        App.pick("tblmain", 0);
        assertEquals(ref, text("reference"));
        // Contra account first, then VAT type. Each is opened with back-quote on its field from
        // another thread and answered by lookup, which waits for the search window.
        later(() -> key("contraaccount", KeyCode.BACK_QUOTE));
        lookup(contra);
        later(() -> key("vatType", KeyCode.BACK_QUOTE));
        lookup("JT0");
        return ref;
    }

    /** Inserts a line, picks its account and types its debit (or credit, when negative). */
    static void line(String account, double amount) throws Exception {
        // A null type skips the account type question, for journals that don't ask it.
        line(null, account, amount);
    }

    /** The same, answering the account type (C, S or G) the cash book asks for first. */
    static void line(String type, String account, double amount) throws Exception {
        // Insert adds a line, which is taken to be the last row. Column 2 is the account cell,
        // column 7 the debit and column 8 the credit. Example: -60 goes to column 8 as
        // String.valueOf(60.0), that is "60.0".
        key("tbldr", KeyCode.INSERT);
        int row = App.rows("tbldr").size() - 1;
        edit(row, 2);
        // In the cash books the type question comes before the account lookup, so it is answered
        // first.
        if (type != null)
            App.input("Account Type", type);
        lookup(account);
        edit(row, amount >= 0 ? 7 : 8);
        App.input("Input", String.valueOf(Math.abs(amount)));
    }

    /** Processes the batch, confirming it. */
    static void process() throws Exception {
        // The click must not wait, because Confirm Process is modal and this thread answers it
        // with OK.
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        App.fx(() -> null);
    }

    @Test
    void generalJournalTwoLinesSavedAndPosted() throws Exception {
        // Two rent debits of 100 and 50 against the JT Bank contra: the lines store the account
        // code JTR, the total shows 150, and posting debits rent 150 and credits the bank 150.
        App.menu("btnGeneralJournal");
        String ref = batch("JT Bank");
        line("JT Rent", 100);
        line("JT Rent", 50);
        App.click("btnsave");
        assertEquals("2", App.scalar("select count(*) from tblgeneraljournallines l join tblgeneraljournal j on j.id = l.JournalID where j.Reference = ? and l.AccountDescription = 'JTR'", ref));
        assertEquals("150", text("totaldr"));
        process();
        assertEquals("1", App.scalar("select Processed from tblgeneraljournal where Reference = ?", ref));
        // round and cast to signed turn the sums into whole-number text, so the check compares
        // with "150" however the amounts are stored.
        assertEquals("150", App.scalar("select cast(round(sum(DRAmount)) as signed) from claccountstransactions t join claccounts a on a.id = t.AccountCode where a.Description = 'JT Rent' and SourceDocRef = ?", ref));
        assertEquals("150", App.scalar("select cast(round(sum(CRAmount)) as signed) from claccountstransactions t join claccounts a on a.id = t.AccountCode where a.Description = 'JT Bank' and SourceDocRef = ?", ref));
    }

    /** Sum of a ledger's column for the reference, as a whole number. */
    static String posted(String table, String column, String ref) throws Exception {
        // Table and column names are spliced into the SQL and only the reference is bound, so
        // callers pass only fixed names.
        return App.scalar("select cast(round(sum(" + column + ")) as signed) from " + table + " where SourceDocRef = ?", ref);
    }

    @Test
    void cashBookAsksEachLineItsAccountType() throws Exception {
        // Cash book references start with CB. The answered types are saved per line in jrntype, in
        // line order "G,S", and the supplier line of 20 posts a debit of 20 to the supplier
        // ledger.
        App.menu("btnCashBook");
        String ref = batch("JT Bank");
        assertEquals("CB", ref.substring(0, 2));
        line("G", "JT Rent", 80);
        line("S", "JTS1", 20);
        // Printing is done before process, as printed requires.
        printed(ref, "JTR", "JTS1");
        assertEquals("G,S", App.scalar("select group_concat(l.jrntype order by l.id) from tblgeneraljournallines l join tblgeneraljournal j on j.id = l.JournalID where j.Reference = ?", ref));
        process();
        assertEquals("1", App.scalar("select Processed from tblgeneraljournal where Reference = ?", ref));
        assertEquals("20", posted("clsuppliertransactions", "DRAmount", ref));
    }

    @Test
    void policyCashBookPostsCustomersToThePolicyAccount() throws Exception {
        // A customer line of -60 is a credit of 60. In the policy cash book its ledger row carries
        // the subaccount Funeral Policy Account.
        App.menu("btnCashBookPolicy");
        String ref = batch("JT Bank");
        line("C", "JTC1", -60);
        process();
        assertEquals("1", App.scalar("select Processed from tblgeneraljournal where Reference = ?", ref));
        assertEquals("Funeral Policy Account", App.scalar("select subaccount from clcustomertransactions where SourceDocRef = ?", ref));
        assertEquals("60", posted("clcustomertransactions", "CRAmount", ref));
    }

    @Test
    void debtorsJournalPostsToTheCustomerLedger() throws Exception {
        App.menu("btnDebtorsJournal");
        String ref = batch("JT Bank");
        assertEquals("DJ", ref.substring(0, 2));
        line("JTC1", 70);
        line("JTC1", 30);
        // The report shows the customer's name and the amounts with two decimals.
        printed(ref, "JT Customer", "70.00", "30.00");
        process();
        assertEquals("1", App.scalar("select Processed from tblgeneraljournal where Reference = ?", ref));
        assertEquals("100", posted("clcustomertransactions", "DRAmount", ref));
        // The plain debtors journal leaves subaccount null, unlike both policy journals.
        assertEquals(null, App.scalar("select subaccount from clcustomertransactions where SourceDocRef = ?", ref));
    }

    @Test
    void policyPaymentsJournalPostsToThePolicyAccount() throws Exception {
        App.menu("btnDebtorsJournalPolicy");
        String ref = batch("JT Bank");
        line("JTC1", -45);
        line("JTC1", -5);
        process();
        assertEquals("50", posted("clcustomertransactions", "CRAmount", ref));
        assertEquals("Funeral Policy Account", App.scalar("select subaccount from clcustomertransactions where SourceDocRef = ?", ref));
    }

    @Test
    void creditorsJournalPostsToTheSupplierLedger() throws Exception {
        App.menu("btnCreditorsJournal");
        String ref = batch("JT Bank");
        assertEquals("CJ", ref.substring(0, 2));
        // Supplier lines are picked by the supplier's description. Negative amounts credit the
        // supplier: 40 + 60 posts 100 to CRAmount.
        line("JT Supplier", -40);
        line("JT Supplier", -60);
        printed(ref, "JT Supplier", "40.00", "60.00");
        process();
        assertEquals("1", App.scalar("select Processed from tblgeneraljournal where Reference = ?", ref));
        assertEquals("100", posted("clsuppliertransactions", "CRAmount", ref));
    }

    /** The number of lines of the batch of that reference. */
    static String lines(String ref) throws Exception {
        // The count is returned as text, as App.scalar gives it.
        return App.scalar("select count(*) from tblgeneraljournallines l join tblgeneraljournal j on j.id = l.JournalID where j.Reference = ?", ref);
    }

    @Test
    void lineContraAndDescriptionEditedPerLine() throws Exception {
        // The second bank account is needed only here, as the new contra of one line.
        account("JT Cash", "JTC", "Bank");
        App.menu("btnGeneralJournal");
        String ref = batch("JT Bank");
        line("JT Rent", 10);
        line("JT Rent", 20);
        // Column 6 of the second line (debit 20) gets JT Cash and column 4 gets a description.
        // concat_ws drops the null description of the first line, so the result is "JTB,JTC Petty
        // cash", and the line's contra id must match JTC's id.
        edit(1, 6);
        lookup("JT Cash");
        edit(1, 4);
        App.input("Input", "Petty cash");
        App.click("btnsave");
        assertEquals("JTB,JTC Petty cash", App.scalar("select group_concat(concat_ws(' ', l.contraaccount, if(l.Debit = 20, l.TransDescription, null)) order by l.id)"
                + " from tblgeneraljournallines l join tblgeneraljournal j on j.id = l.JournalID where j.Reference = ?", ref));
        assertEquals(App.scalar("select id from claccounts where Code = 'JTC'"), App.scalar("select l.contraaccountid from tblgeneraljournallines l join tblgeneraljournal j on j.id = l.JournalID where j.Reference = ? and l.Debit = 20", ref));
    }

    @Test
    void lineAndBatchDeleted() throws Exception {
        App.menu("btnGeneralJournal");
        String ref = batch("JT Bank");
        line("JT Rent", 10);
        line("JT Rent", 20);
        TableView<Object> t = App.view("tbldr");
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(0, t.getColumns().get(7));
            return null;
        });
        key("tbldr", KeyCode.DELETE);
        App.click("btnsave");
        assertEquals("1", lines(ref));
        assertEquals("20", App.scalar("select cast(Debit as signed) from tblgeneraljournallines l join tblgeneraljournal j on j.id = l.JournalID where j.Reference = ?", ref));
        // The header id is kept before deleting, so the lines can still be counted by JournalID
        // once the header is gone.
        String id = App.scalar("select id from tblgeneraljournal where Reference = ?", ref);
        App.clickLater("btndelete");
        App.answer("Confirm Delete", "btnOK");
        App.fx(() -> null);
        assertEquals(null, App.scalar("select id from tblgeneraljournal where Reference = ?", ref));
        assertEquals("0", App.scalar("select count(*) from tblgeneraljournallines where JournalID = ?", id));
    }

    @Test
    void batchFoundByItsReference() throws Exception {
        App.menu("btnGeneralJournal");
        String first = batch("JT Bank");
        // Two batches, so finding the first must select a row other than the newest. Column 1 of
        // each tblmain row holds the reference.
        String second = batch("JT Bank");
        App.type("txtFind", first);
        TableView<?> t = App.view("tblmain");
        int row = App.fx(() -> t.getSelectionModel().getSelectedIndex());
        assertEquals(first, ((Object[]) App.rows("tblmain").get(row))[1]);
        App.pick("tblmain", row);
        assertEquals(first, text("reference"));
        App.type("txtFind", second);
        App.pick("tblmain", App.fx(() -> t.getSelectionModel().getSelectedIndex()));
        assertEquals(second, text("reference"));
    }

    @Test
    void importRefusedWithoutAContraAccount() throws Exception {
        App.menu("btnGeneralJournal");
        // The batch is added without batch(), so it has no contra or VAT type. The Insert gives it
        // one blank line, and the check below counts that line.
        App.click("btnadd");
        App.pick("tblmain", 0);
        key("tbldr", KeyCode.INSERT);
        App.clickLater("btnimport");
        App.answer("Error", "btnOK");
        App.fx(() -> null);
        // the refused import leaves the batch's lines as they were
        assertEquals("1", lines(text("reference")));
    }

    @Test
    void processRefusesALineWithoutAnAccount() throws Exception {
        App.menu("btnGeneralJournal");
        String ref = batch("JT Bank");
        line("JT Rent", 10);
        key("tbldr", KeyCode.INSERT);
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        Parent w = App.window("Error");
        assertEquals("Please select an Account for line 2", App.fx(() -> ((Labeled) App.find(w, "lblMessage")).getText()));
        App.answer("Error", "btnOK");
        assertEquals("0", App.scalar("select Processed from tblgeneraljournal where Reference = ?", ref));
    }

    @Test
    void journalPrinted() throws Exception {
        App.menu("btnGeneralJournal");
        String ref = batch("JT Bank");
        line("JT Rent", 10);
        printed(ref, "JTR", "JT Rent");
    }

    /** Prints the batch (before it is processed, as the user does) and checks the report shows its lines. */
    static void printed(String ref, String... texts) throws Exception {
        // The start time is moved back by 1 s, so a report written as the click starts still
        // counts. The reference is added to the texts, so the report must show it as well.
        long t = System.currentTimeMillis() - 1000;
        App.click("btnprint");
        java.util.List<String> all = new java.util.ArrayList<>(java.util.Arrays.asList(texts));
        all.add(ref);
        org.junit.jupiter.api.Assertions.assertTrue(StockTest.printedSince(t, all.toArray(new String[0])), "a report with the lines of " + ref);
    }

    @Test
    void cashBookExportedToExcel() throws Exception {
        App.menu("btnCashBook");
        String ref = batch("JT Bank");
        line("G", "JT Rent", 12);
        line("G", "JT Rent", 13);
        App.click("btnexport");
        // The export is read back from 1.xls in the temp folder, with every cell joined by "|".
        java.io.File xls = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirTemp(), "1.xls");
        try (org.apache.poi.ss.usermodel.Workbook wb = org.apache.poi.ss.usermodel.WorkbookFactory.create(xls)) {
            String all = "";
            for (org.apache.poi.ss.usermodel.Row r : wb.getSheetAt(0))
                for (org.apache.poi.ss.usermodel.Cell c : r)
                    all += c.toString() + "|";
            // Splitting with limit -1 keeps trailing pieces, so pieces minus one counts every JTR,
            // including one at the end. For example "JTR|x|JTR|" splits into 3 pieces, which gives
            // 2.
            assertEquals(2, all.split("JTR", -1).length - 1, all);
        }
    }

    /** Splits the line across the shops by typed amounts in the allocations dialog (Equal first). */
    static void allocate(int row, String... amounts) throws Exception {
        // Column 10 is the allocation cell. Choosing Equal opens the allocations dialog, where
        // cell 3 of each shop row holds the amount. Amounts fill the rows in order and the rest
        // get "0": with three shops and ("70", "20") the rows get 70, 20 and 0.
        edit(row, 10);
        choose("Equal");
        Parent w = windowWith("lsttypes");
        App.fx(() -> {
            java.util.List<?> rows = ((TableView<?>) App.find(w, "tbllines")).getItems();
            for (int i = 0; i < rows.size(); i++)
                ((TextInputControl) ((Object[]) rows.get(i))[3]).setText(i < amounts.length ? amounts[i] : "0");
            ((ButtonBase) App.find(w, "btnsave")).fire();
            return null;
        });
        App.fx(() -> null);
    }

    @Test
    void batchAllocationTypeSplitsNewLinesEqually() throws Exception {
        App.menu("btnGeneralJournal");
        String ref = batch("JT Bank");
        // Choosing Equal on the batch's Allocate field makes new lines take that type and split
        // equally.
        later(() -> key("Allocate", KeyCode.BACK_QUOTE));
        choose("Equal");
        App.fx(() -> null);
        assertEquals("Equal", text("Allocate"));
        line("JT Rent", 90);
        assertEquals("Equal", cellText(0, 10));
        // The expected text is built from the shop count, for example "3 90" for three shops whose
        // allocated debits add up to the line's 90.
        assertEquals(App.scalar("select count(*) from clshops") + " 90", App.scalar("select concat(count(*), ' ', cast(sum(a.Debit) as signed)) from tbljournallinesallocations a"
                + " join tblgeneraljournallines l on l.id = a.JournalLineID join tblgeneraljournal j on j.id = l.JournalID where j.Reference = ?", ref));
    }

    @Test
    void lineAllocatedAcrossShopsMustAddUp() throws Exception {
        App.menu("btnGeneralJournal");
        String ref = batch("JT Bank");
        line("JT Rent", 100);
        // The allocations (70 + 20 = 90) are saved even though the line is 100. The mismatch is
        // refused only at process time, in the error checked below.
        allocate(0, "70", "20");
        assertEquals("Equal", cellText(0, 10));
        assertEquals("90", App.scalar("select cast(sum(a.Debit) as signed) from tbljournallinesallocations a join tblgeneraljournallines l on l.id = a.JournalLineID join tblgeneraljournal j on j.id = l.JournalID where j.Reference = ?", ref));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        Parent w = App.window("Error");
        assertEquals("There is a problem with the amount entered in Debit col of line 1 and the amounts allocated", App.fx(() -> ((Labeled) App.find(w, "lblMessage")).getText()));
        App.answer("Error", "btnOK");
        allocate(0, "70", "30");
        process();
        assertEquals("1", App.scalar("select Processed from tblgeneraljournal where Reference = ?", ref));
        // Once processed, rent is debited once per allocation rather than once for 100. Ordering
        // by amount gives "30,70".
        assertEquals("30,70", App.scalar("select group_concat(cast(DRAmount as signed) order by DRAmount) from claccountstransactions t join claccounts a on a.id = t.AccountCode where a.Description = 'JT Rent' and DRAmount > 0 and SourceDocRef = ?", ref));
    }

    @Test
    void debtorsSpecialJournalRedeemsLoyaltyPoints() throws Exception {
        // two account customers of a category group and terms, with points, and the points liability account
        account("JT Loyalty Liability", "JTLP", "Liabilities");
        // The category, group, terms and both customers are created together, guarded only by the
        // category, so a run that finds the category adds none of the rest.
        if (App.scalar("select id from clcustomercategory where Code = 'JTCAT'") == null) {
            App.exec("insert into clcustomercategory (Code, Description) values ('JTCAT', 'JT category')");
            App.exec("insert into clcustomercatgroups (CatID, GroupName) select id, 'JTGROUP' from clcustomercategory where Code = 'JTCAT'");
            App.exec("insert into cltermstypes (code, description) values ('JTT', 'JT terms')");
            for (String c : new String[] {"JTL1", "JTL2"})
                App.exec("insert into clcustomers (Code, Barcode, Description, MasterGroup, PaymentTerms, CashCustomer) select ?, ?, ?, c.id, t.id, 'Account'"
                        + " from clcustomercategory c, cltermstypes t where c.Code = 'JTCAT' and t.code = 'JTT'", c, c, "JT Loyal " + c);
        }
        // Loyalty rows are reset on every run, so each customer starts with points 100 (JTL1) and
        // 50 (JTL2).
        App.exec("delete from clcustomerloyalty where customerid in (select id from clcustomers where Code in ('JTL1', 'JTL2'))");
        App.exec("insert into clcustomerloyalty (customerid, Quantity, RefNumber) select id, if(Code = 'JTL1', 100, 50), 'JTPOINTS' from clcustomers where Code in ('JTL1', 'JTL2')");
        // The old liability account code is saved here and written back in finally, whatever the
        // outcome.
        String liability = App.scalar("select loyaltypointsliabilityaccount from tblversion");
        App.exec("update tblversion set loyaltypointsliabilityaccount = 'JTLP'");
        try {
            App.menu("btnDebtorsJournal");
            String ref = batch("JT Bank");
            // cancelled, it adds nothing
            App.clickLater("btnspecialjournal");
            Parent c = App.window("Customer Special Journals");
            App.fx(() -> {
                ((ButtonBase) App.find(c, "btncancel")).fire();
                return null;
            });
            App.fx(() -> null);
            assertEquals("0", lines(ref));
            App.clickLater("btnspecialjournal");
            Parent w = App.window("Customer Special Journals");
            App.fx(() -> {
                javafx.scene.control.TreeView<?> tv = (javafx.scene.control.TreeView<?>) App.find(w, "tvrepors");
                // The first report under the tree's first node is chosen by position. Group and
                // terms are filled in with the seeded codes before processing.
                tv.getSelectionModel().select((javafx.scene.control.TreeItem) tv.getRoot().getChildren().get(0).getChildren().get(0));
                ((TextInputControl) App.find(w, "CatGroup")).setText("JTGROUP");
                ((TextInputControl) App.find(w, "Item")).setText("JTT");
                ((ButtonBase) App.find(w, "btnprocess")).fire();
                return null;
            });
            App.fx(() -> null);
            // One line per customer credits its points (0 debit, 100 or 50 credit) with JTLP as
            // contra, ordered by account description.
            assertEquals("JTL1 0 100 JTLP,JTL2 0 50 JTLP", App.scalar("select group_concat(concat_ws(' ', l.AccountDescription, cast(l.Debit as signed), cast(l.Credit as signed), l.contraaccount) order by l.AccountDescription)"
                    + " from tblgeneraljournallines l join tblgeneraljournal j on j.id = l.JournalID where j.Reference = ?", ref));
            assertEquals(2, App.rows("tbldr").size());
            process();
            assertEquals("1", App.scalar("select Processed from tblgeneraljournal where Reference = ?", ref));
            // Processing records the redemptions under the batch reference as negative quantities:
            // -(100 + 50) = -150.
            assertEquals("-150", App.scalar("select cast(sum(Quantity) as signed) from clcustomerloyalty where typeoftrans = 'Points redeemed' and RefNumber = ?", ref));
        } finally {
            App.exec("update tblversion set loyaltypointsliabilityaccount = ?", liability);
        }
    }
}
