/*
 * Drives the program's sales screens through their JavaFX views and checks the outcome in database
 * rows and in PDF, XLS or report files left in the working folder. The @BeforeAll method logs in
 * once and fills in the configuration, payment terms, ledger accounts and lookup fields that the
 * screens read. The tests then build data through helpers and push events into the UI. Some
 * helpers fire events later with Platform.runLater and return at once, because the handler may
 * open a modal dialog that a following App.answer or pickRow must handle. Others run inside App.fx
 * and return once the handlers have run. Every test shares one database, so rows are told apart by
 * max(id), time-based tags or fixed barcodes, and cash-up rows are set to ReconState 3 so that
 * later cash-ups skip them.
 */
package b4ja.example;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Sales orders, credit notes, routing, receipts, cash-up and the dashboard, opened from main's menus. */
class SalesTest {
    private static String terms;

    /**
     * Runs once before any test. Login comes first and every other step runs after it, so any
     * setting that login reads has to be pushed into the program by hand as well as written to the
     * table.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
        // Each of these updates changes only a null column, so a value that is already configured
        // is kept and running start again changes nothing.
        App.exec("update tblversion set AccountsPer = '0' where AccountsPer is null");
        App.exec("update tblversion set DefaultPriceList = '1' where DefaultPriceList is null");
        // read at login, which ran before: db/seed.sql leaves it empty
        App.exec("update tblversion set useloyalty = 'No' where useloyalty is null");
        // Login has already read this setting, so the field is refreshed from the row that was
        // just updated.
        main._csuseloyalty = App.scalar("select useloyalty from tblversion");
        // Inserted only when absent, so repeated runs keep a single SalesT30 row and the later
        // lookup finds that one id.
        if (App.scalar("select id from cltermstypes where code = 'SalesT30'") == null)
            App.exec("insert into cltermstypes (code, description, DueDate) values ('SalesT30', '30 days', '2030-01-31')");
        // For each financial category that has no account, one account coded SalesT plus the
        // category is added. The posting checks below use min(id) of a category, which may be an
        // account that already existed rather than this one.
        for (String cat : new String[] {"Sales", "Vat", "Inventory", "CostofSales", "PosCashAccount", "PosCardAccount", "Rounding", "Interest", "Customers", "CashVariance", "CashDrops", "Bank", "Suppliers"})
            if (App.scalar("select count(*) from claccounts where FinancialCat = ?", cat).equals("0"))
                App.exec("insert into claccounts (Code, Description, FinancialCat) values (?, ?, ?)", "SalesT" + cat, "Sales test " + cat, cat);
        // Read after the conditional insert, so it holds the id whether the row was new or already
        // there.
        terms = App.scalar("select id from cltermstypes where code = 'SalesT30'");
        // The two search fields are inserted only into an empty table, so configured fields are
        // left alone.
        if (App.scalar("select count(*) from clcustomersearchfieldsbo").equals("0"))
            App.exec("insert into clcustomersearchfieldsbo (FieldDescription, fieldLenth) values ('Surname', '200'), ('FirstName', '200')");
    }

    /** Presses and releases a key on a view without waiting: its handler may open a modal dialog. */
    private static void keyLater(String id, KeyCode code) throws Exception {
        // The view is looked up on the test thread and only the dispatch is deferred. Firing
        // through App.fx would not return while a modal dialog opened by the handler is showing,
        // so the test could never answer it.
        Node n = App.view(id);
        Platform.runLater(() -> Event.fireEvent(n, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", code, false, false, false, false)));
    }

    /** Selects the row of a dialog's table whose first column is that value, once the dialog has listed it. */
    private static void pickRow(String title, String table, String first) throws Exception {
        // The window is located first, then its table is polled up to 100 times, 100 ms apart
        // (about 10 seconds), because the dialog may fill its rows after it shows.
        TableView<Object[]> t = (TableView<Object[]>) App.find(App.window(title), table);
        for (int i = 0; i < 100; i++) {
            // Each pass reads the items on the FX thread. String.valueOf lets a numeric id in
            // column 0 match the string given, and only the first matching row is selected.
            boolean found = App.fx(() -> {
                for (Object[] r : t.getItems())
                    if (first.equals(String.valueOf(r[0]))) {
                        t.getSelectionModel().select(r);
                        return true;
                    }
                return false;
            });
            if (found)
                return;
            Thread.sleep(100);
        }
        // Reached after every poll has missed; the message names both the value and the dialog.
        throw new AssertionError("no row " + first + " in " + title);
    }

    /** Prints the showing windows and their named views: what a failing step saw. */
    private static void dump() throws Exception {
        // Only showing Stage windows are walked, and the window title is printed before its view
        // tree.
        App.fx(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof Stage && w.isShowing()) {
                    System.out.println("WINDOW " + ((Stage) w).getTitle());
                    dumpNode(w.getScene().getRoot(), " ");
                }
            return null;
        });
    }

    /**
     * Recurses depth first and adds one space of indent per level. Only nodes with an id are
     * printed: a Labeled shows its text, a text input its content, anything else an empty string.
     * A TableView's children are not walked, so the nodes of its skin stay out of the dump.
     */
    private static void dumpNode(Node n, String ind) {
        if (n.getId() != null)
            System.out.println(ind + n.getId() + " = " + (n instanceof javafx.scene.control.Labeled l ? l.getText()
                    : n instanceof javafx.scene.control.TextInputControl t ? t.getText() : ""));
        if (n instanceof Parent && !(n instanceof TableView))
            for (Node c : ((Parent) n).getChildrenUnmodifiable())
                dumpNode(c, ind + " ");
    }

    /** Types into a text field of the showing window of that title. */
    private static void typeIn(String title, String id, String text) throws Exception {
        // setText changes the value directly and fires no key events, so only listeners on the
        // text property react, not key handlers.
        javafx.scene.control.TextInputControl t = (javafx.scene.control.TextInputControl) App.find(App.window(title), id);
        App.fx(() -> {
            t.setText(text);
            return null;
        });
    }

    /** An item on price list 1 of shop 1, sold at excl (incl with 15% VAT) and bought at cost. */
    private static void item(String barcode, String desc, double excl, double cost) throws Exception {
        // Prices go first because their subquery finds the item through its barcode and needs the
        // inventory row to still exist. Deleting both lets item be called again with the same
        // barcode, as every order does.
        App.exec("delete from clpricematrix where InventoryCode in (select id from clinventory where Barcode = ?)", barcode);
        App.exec("delete from clinventory where Barcode = ?", barcode);
        // The barcode is also used as the real barcode and the code, so typing it in Capture Items
        // or picking it in a lookup finds this row.
        App.exec("insert into clinventory (Barcode, therealbarcode, Description, Code, DefaultUnit) values (?, ?, ?, ?, 'EA')", barcode, barcode, desc, barcode);
        String id = App.scalar("select id from clinventory where Barcode = ?", barcode);
        // PriceIncl is excl times 1.15. The tin at 10 gives 11.5 and the box at 20 gives 23, so an
        // order of one each comes to 34.5 incl, which the order tests assert.
        App.exec("insert into clpricematrix (InventoryCode, StoreCode, PriceListCode, PriceExcl, PriceIncl, VatRate, CostEx) values (?, 1, 1, ?, ?, 15, ?)", id, excl, excl * 1.15, cost);
    }

    /** The query's value once it reads expected, or its last value after 20 seconds. */
    private static String eventually(String expected, String sql, Object... args) throws Exception {
        // The assignment inside the loop condition keeps v as the latest read. The loop stops at
        // the first match or after 200 reads, 100 ms apart, and callers pass its result to
        // assertEquals so a failure shows the last value seen.
        String v = null;
        for (int i = 0; i < 200 && !expected.equals(v = App.scalar(sql, args)); i++)
            Thread.sleep(100);
        return v;
    }

    /** The query's value once it is not null, or null after 20 seconds. */
    private static String present(String sql, Object... args) throws Exception {
        // Same polling as eventually, with null in place of an expected value; callers use it to
        // wait for rows that a UI action inserts.
        String v = null;
        for (int i = 0; i < 200 && (v = App.scalar(sql, args)) == null; i++)
            Thread.sleep(100);
        return v;
    }

    /** The text of a text field of the main window. */
    private static String text(String id) throws Exception {
        // App.view's return type is taken from the variable, so a view of another kind fails here
        // with a ClassCastException.
        javafx.scene.control.TextInputControl t = App.view(id);
        return App.fx(t::getText);
    }

    /** Whether a file of the program's folder whose name matches was written since start. */
    private static boolean written(long start, String name) throws Exception {
        // Files.list is closed by the try block. The name is a regular expression matched against
        // the whole file name, and callers take start a second before the action, so a file time
        // rounded down still counts as written.
        try (var files = Files.list(Path.of("."))) {
            return files.anyMatch(f -> f.getFileName().toString().matches(name) && f.toFile().lastModified() >= start);
        }
    }

    /**
     * Inserts a cash customer that is not frozen, with the given status (Active or Blocked in
     * these tests), the SalesT30 terms and price list 1, so the item prices of price list 1 apply.
     * Surnames are reused across tests and runs, so max(id) returns the row just inserted.
     */
    private static String customer(String surname, String status) throws Exception {
        App.exec("insert into clcustomers (FirstName, Surname, CashCustomer, Frozen, CurrentStatus, PaymentTerms, DefaultPriceList) values ('Sal', ?, 'Cash', 'No', ?, ?, 1)", surname, status, terms);
        return App.scalar("select max(id) from clcustomers where Surname = ?", surname);
    }

    /** A sales order of a cash customer with the two test items on it, to collect; returns its id. */
    private static String order(String surname, String status) throws Exception {
        return orderFor(customer(surname, status));
    }

    /** A sales order of that customer with the two test items on it, to collect; returns its id. */
    private static String orderFor(String cus) throws Exception {
        // Both test items are recreated each time, so earlier price rows never add up and the
        // totals stay 11.5 and 23 incl.
        item("991601", "Sales test tin", 10, 6);
        item("991602", "Sales test box", 20, 12);
        App.menu("btnSalesOrders");
        App.click("btnadd");
        // The add button has already created the order row, so the newest id of user 1 is this
        // order.
        String id = App.scalar("select max(id) from tblsales where userid = 1");
        // A back-quote release on the customer field opens the Customer Search dialog. It is fired
        // later so that pickRow can select the customer while the dialog is open.
        keyLater("customername", KeyCode.BACK_QUOTE);
        pickRow("Customer Search", "tbldata", cus);
        Thread.sleep(1500);
        App.answer("Customer Search", "btnok");
        // Fired later because it opens Capture Items. The dialog takes a code and btnaddline for
        // each item, then btnadditemstotable once to put both lines on the order.
        App.clickLater("btnitemsadd");
        for (String b : new String[] {"991601", "991602"}) {
            typeIn("Capture Items", "stockcode", b);
            App.answer("Capture Items", "btnaddline");
        }
        App.answer("Capture Items", "btnadditemstotable");
        Thread.sleep(300);
        // The order is left unsaved; each caller saves, processes or edits it further.
        App.type("collecordeliver", "Collect");
        return id;
    }

    @Test
    void salesOrderProcessedWithCash() throws Exception {
        // One tin (11.50) and one box (23.00) give a 34.50 total. bt5 and bt0 key 50 on the
        // Finalise pad, yet the cash account is debited only with the sale total of 34.5.
        String id = order("SalesTestP", "Active");
        App.click("btnsave");
        // Fired later because Process opens Confirm Process, followed by the Finalise dialog that
        // takes the payment.
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        App.answer("Finalise", "bt5");
        App.answer("Finalise", "bt0");
        App.answer("Finalise", "btnprocess");
        assertEquals("1", App.scalar("select processed from tblsales where id = ?", id));
        assertEquals("Cash", App.scalar("select PaymentMethod from tblsales where id = ?", id));
        // Compared as text, so the sum must read with four decimals; min(id) picks the first
        // PosCashAccount account, which start makes sure exists.
        assertEquals("34.5000", App.scalar("select sum(DRAmount) from claccountstransactions where SourceDocRef = (select Reference from tblsales where id = ?) and AccountCode = (select min(id) from claccounts where FinancialCat = 'PosCashAccount')", id));
        // The cast turns the decimal sum into an integer string. One tin and one box sold move
        // stock by -1 each, giving -2.
        assertEquals("-2", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = (select Reference from tblsales where id = ?)", id));
        // The invoice PDF is named after the sale reference and lies in the working folder.
        assertTrue(Files.exists(Path.of(App.scalar("select Reference from tblsales where id = ?", id) + ".pdf")));
    }

    @Test
    void customerConfirmedAsSoonAsPicked() throws Exception {
        // Unlike orderFor, the test presses OK straight after the pick with no pause, and the
        // customer must already be on the stored order without a save.
        String cus = customer("SalesTestQ", "Active");
        App.menu("btnSalesOrders");
        App.click("btnadd");
        String id = App.scalar("select max(id) from tblsales where userid = 1");
        keyLater("customername", KeyCode.BACK_QUOTE);
        pickRow("Customer Search", "tbldata", cus);
        App.answer("Customer Search", "btnok");
        Thread.sleep(300);
        assertEquals(cus, App.scalar("select Customer from tblsales where id = ?", id));
    }

    @Test
    void cardSaleSwitchedToCashAtCashup() throws Exception {
        // The same order paid by card: btncard replaces the keyed cash amount, and the 34.5 goes
        // to the PosCardAccount account.
        String id = order("SalesTestK", "Active");
        App.click("btnsave");
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        App.answer("Finalise", "btncard");
        App.answer("Finalise", "btnprocess");
        String ref = App.scalar("select Reference from tblsales where id = ?", id);
        String cardSum = "select sum(DRAmount) from claccountstransactions where SourceDocRef = ? and AccountCode = (select min(id) from claccounts where FinancialCat = ?)";
        assertEquals("Card", App.scalar("select PaymentMethod from tblsales where id = ?", id));
        assertEquals("34.5000", App.scalar(cardSum, ref, "PosCardAccount"));
        // startCashup opens the cash-up on page 1; the loop's counter is the page each click
        // reaches, so it ends on page 6, whose tblsales lists the card sales.
        startCashup();
        for (int page = 2; page <= 6; page++)
            App.click("btnnext");
        TableView<Object[]> sales = App.view("tblsales");
        // The rows of the sales table hold controls. The row's switch Button is found by its
        // userData holding the sale id, and orElseThrow fails the test when no row carries it.
        javafx.scene.control.Button b = App.fx(() -> sales.getItems().stream().flatMap(java.util.Arrays::stream)
                .filter(c -> c instanceof javafx.scene.control.Button && id.equals(String.valueOf(((Node) c).getUserData())))
                .map(c -> (javafx.scene.control.Button) c).findFirst().orElseThrow());
        // Fired later because the switch asks for confirmation in a modal dialog.
        Platform.runLater(b::fire);
        App.answer("Confirm Switch", "btnOK");
        assertEquals("Cash", eventually("Cash", "select PaymentMethod from tblsales where id = ?", id));
        // After the switch the same 34.5 sits on the cash account under the same reference.
        assertEquals("34.5000", App.scalar(cardSum, ref, "PosCashAccount"));
    }

    @Test
    void salesOrderFoundAndSelected() throws Exception {
        // Two saved orders with distinct order numbers. The first is loaded by clicking its id in
        // column 0, the second by typing its reference into the find box.
        String a = order("SalesTestF", "Active");
        App.type("ordernumber", "ST-FA");
        App.click("btnsave");
        String b = order("SalesTestG", "Active");
        App.type("ordernumber", "ST-FB");
        App.click("btnsave");
        clickRow("tblmain", 0, a);
        assertEquals("ST-FA", text("ordernumber"));
        // The find box is emptied before the reference goes in.
        App.type("txtfind", "");
        App.type("txtfind", App.scalar("select Reference from tblsales where id = ?", b));
        assertEquals("ST-FB", text("ordernumber"));
    }

    @Test
    void amountDueOverriddenOnlyByAnAuthorisedUser() throws Exception {
        // A Manager user with the due-override right is created once; its password equals its user
        // id.
        if (App.scalar("select id from clusers where UserID = 'salesup'") == null)
            App.exec("insert into clusers (UserID, UserName, UserPassword, Level, Shop, bo_form_sales_allowdueoveride) values ('salesup', 'Sales supervisor', 'salesup', 'Manager', 1, 'Yes')");
        String id = order("SalesTestD", "Active");
        App.click("btnsave");
        String due = text("AmountDue");
        // The first pass signs in as the logged-in test user, whose confirmation must leave
        // AmountDue as it was. The second signs in as salesup, after which the Amount Due dialog
        // opens.
        for (String user : new String[] {App.USER, "salesup"}) {
            keyLater("AmountDue", KeyCode.BACK_QUOTE);
            typeIn("Confirm Action", "username", user);
            typeIn("Confirm Action", "password", user.equals(App.USER) ? App.PASSWORD : user);
            App.answer("Confirm Action", "btnok");
            if (user.equals(App.USER)) {
                Thread.sleep(300);
                assertEquals(due, text("AmountDue"));
            }
        }
        // Only the salesup confirmation leads here; the 99 typed is kept on screen and stored by
        // the save.
        typeIn("Amount Due", "txtinput", "99");
        App.answer("Amount Due", "btnok");
        Thread.sleep(300);
        App.click("btnsave");
        assertEquals("99", App.scalar("select AmountDue from tblsales where id = ?", id));
    }

    /** Selects a cell of a main-window table, as the user clicks it. */
    private static void cell(String table, int row, int col) throws Exception {
        // clearAndSelect with a column replaces any earlier selection with this one cell, so the
        // key fired next acts on it.
        TableView<Object[]> t = App.view(table);
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(row, t.getColumns().get(col));
            return null;
        });
    }

    /** The text of a label cell of a main-window table. */
    private static String cellText(String table, int row, int col) throws Exception {
        TableView<Object[]> t = App.view(table);
        // Cells hold controls; a cell that is not Labeled fails with a ClassCastException.
        return App.fx(() -> ((javafx.scene.control.Labeled) t.getItems().get(row)[col]).getText());
    }

    @Test
    void salesOrderLinesEditedWithTheKeyboard() throws Exception {
        // the rows: the blank line the new order starts with, the tin, the box
        String id = order("SalesTestL", "Active");
        // The line columns are totals, so 3 tins read "3 30 34.5 0": 3 × 10 excl, 3 × 11.5 incl,
        // and PriceOver 0 for a list price.
        String line = "select concat(quantity, ' ', exclPrice, ' ', inculPrice, ' ', PriceOver) from tblsaleslines where SalesID = ? and StockID = ?";
        // Row 1 is the tin, because row 0 is the blank starting line; column 1 is the quantity.
        cell("tbllines", 1, 1);
        keyLater("tbllines", KeyCode.BACK_QUOTE);
        typeIn("Input", "txtinput", "3");
        App.answer("Input", "btnok");
        assertEquals("3 30 34.5 0", eventually("3 30 34.5 0", line, id, "991601"));
        // an exclusive price below cost is kept, with a warning
        cell("tbllines", 2, 4);
        keyLater("tbllines", KeyCode.BACK_QUOTE);
        typeIn("Input", "txtinput", "5");
        App.answer("Input", "btnok");
        App.answer("Error", "btnOK");
        // 5 excl gives 5 × 1.15 = 5.75 incl, and PriceOver 1 marks the price as overridden.
        assertEquals("1 5 5.75 1", eventually("1 5 5.75 1", line, id, "991602"));
        // 34.5 for the three tins plus 5.75 for the box gives 40.25.
        assertEquals("40.25", App.fx(((javafx.scene.control.Label) App.view("totincl"))::getText));
        // The box row is still selected from the price edit, so DELETE removes that line.
        keyLater("tbllines", KeyCode.DELETE);
        assertEquals("0", eventually("0", "select count(*) from tblsaleslines where SalesID = ? and StockID = '991602'", id));
        // The box gets shop stock and a category before it is picked again from the Stock Items
        // lookup below.
        App.exec("insert into clinventoryshop (InventoryCode, ShopCode, CurrentStock) select id, '1', 5 from clinventory where Barcode = '991602'");
        if (App.scalar("select id from clinventorycategories where Code = 'SalesTCat'") == null)
            App.exec("insert into clinventorycategories (Code) values ('SalesTCat')");
        App.exec("update clinventory set fGroup = (select id from clinventorycategories where Code = 'SalesTCat') where Barcode = '991602'");
        // INSERT adds a blank line, which takes the count from the blank line and the tin to 3.
        keyLater("tbllines", KeyCode.INSERT);
        assertEquals("3", eventually("3", "select count(*) from tblsaleslines where SalesID = ?", id));
        // Row 2 is the new blank line, and column 0 its item cell, where a back-quote opens Stock
        // Items.
        cell("tbllines", 2, 0);
        keyLater("tbllines", KeyCode.BACK_QUOTE);
        pickRow("Stock Items", "tbldata", "991602");
        App.answer("Stock Items", "btnok");
        // Picking the box from the list resets the line to price-list values, 20 excl and 23 incl,
        // with PriceOver back to 0.
        assertEquals("1 20 23 0", eventually("1 20 23 0", line, id, "991602"));
        assertEquals("Sales test box", cellText("tbllines", 2, 0));
    }

    /** Presses Ctrl and a key on a view, as the user does, and waits for the handlers. */
    private static void ctrl(String id, KeyCode code) throws Exception {
        // The events run inside App.fx, so this returns only after the handlers have run. Ctrl is
        // flagged down on the press and release of the key, and the final Ctrl release carries no
        // flag.
        Node n = App.view(id);
        App.fx(() -> {
            Event.fireEvent(n, new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.CONTROL, false, true, false, false));
            Event.fireEvent(n, new KeyEvent(KeyEvent.KEY_PRESSED, "", "", code, false, true, false, false));
            Event.fireEvent(n, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", code, false, true, false, false));
            Event.fireEvent(n, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.CONTROL, false, false, false, false));
            return null;
        });
    }

    /** The root of a showing window other than the main one that holds a view of that name, waiting for it. */
    private static Parent windowWith(String id) throws Exception {
        // Polls up to 300 times, 100 ms apart (about 30 seconds). The main window is skipped so a
        // view of the same name on the main form is not taken, and the dump is printed before
        // failing.
        for (int i = 0; i < 300; i++) {
            Parent p = App.fx(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof Stage && w.isShowing() && w != main._mainform.getObject()
                            && App.find(w.getScene().getRoot(), id) != null)
                        return w.getScene().getRoot();
                return null;
            });
            if (p != null)
                return p;
            Thread.sleep(100);
        }
        dump();
        throw new AssertionError("no window with " + id);
    }

    /** The text of a view of a window, and then closes the window with its Close button. */
    private static String readAndClose(Parent window, String id) throws Exception {
        // The text is read before the Close button fires, and the fire runs inside App.fx, so the
        // window is closed when this returns.
        Node n = App.find(window, id);
        String t = App.fx(() -> ((javafx.scene.control.TextInputControl) n).getText());
        Node close = App.find(window, "btnclose");
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) close).fire();
            return null;
        });
        return t;
    }

    @Test
    void customerAndItemViewedFromTheOrder() throws Exception {
        // Ctrl+S on the lines table saves the order, which the order number in the row proves.
        String id = order("SalesTestV", "Active");
        App.type("ordernumber", "ST-V1");
        ctrl("tbllines", KeyCode.S);
        assertEquals("ST-V1", App.scalar("select OrderNumber from tblsales where id = ?", id));
        App.clickLater("btnviewcustomer");
        assertEquals("SalesTestV", readAndClose(windowWith("surname"), "surname"));
        // the program keeps an item's own id as its barcode
        App.exec("insert into clinventory (Description, DefaultUnit) values ('Sales test jar', 'EA')");
        // The id is read back as the jar's barcode, code and real barcode, so typing it in Capture
        // Items finds the row.
        String jar = App.scalar("select max(id) from clinventory where Description = 'Sales test jar'");
        App.exec("update clinventory set Barcode = id, Code = id, therealbarcode = id where id = ?", jar);
        App.exec("insert into clpricematrix (InventoryCode, StoreCode, PriceListCode, PriceExcl, PriceIncl, VatRate, CostEx) values (?, 1, 1, 4, 4.6, 15, 2)", jar);
        App.clickLater("btnitemsadd");
        typeIn("Capture Items", "stockcode", jar);
        App.answer("Capture Items", "btnaddline");
        App.answer("Capture Items", "btnadditemstotable");
        TableView<Object[]> t = App.view("tbllines");
        // In a line row, column 12 holds the stock id and column 16 the line's view Button;
        // orElseThrow fails when the jar line is missing.
        javafx.scene.control.Button view = App.fx(() -> t.getItems().stream().filter(r -> jar.equals(String.valueOf(r[12])))
                .map(r -> (javafx.scene.control.Button) r[16]).findFirst().orElseThrow());
        Platform.runLater(view::fire);
        assertEquals("Sales test jar", readAndClose(windowWith("txtdescription"), "txtdescription"));
    }

    @Test
    void salesOrderSavedWithItsLinesAndDeleted() throws Exception {
        // The saved row keeps Collect and the 34.5 total. The group_concat skips the blank line's
        // empty StockID, leaving the two codes in line order.
        String id = order("SalesTestS", "Active");
        App.click("btnsave");
        assertEquals("Collect", App.scalar("select collecordeliver from tblsales where id = ?", id));
        assertEquals("34.5", App.scalar("select totIncl from tblsales where id = ?", id));
        assertEquals("991601,991602", App.scalar("select group_concat(StockID order by id) from tblsaleslines where SalesID = ? and StockID <> ''", id));
        App.clickLater("btndelete");
        App.answer("Confirm Delete", "btnOK");
        Thread.sleep(300);
        // A deleted order keeps its row and is marked processed 3, the same mark that skipped
        // numbers get.
        assertEquals("3", App.scalar("select processed from tblsales where id = ?", id));
    }

    @Test
    void salesOrderOfABlockedCustomerIsNotSaved() throws Exception {
        String id = order("SalesTestB", "Blocked");
        App.type("ordernumber", "ST-B1");
        App.clickLater("btnsave");
        App.answer("Error", "btnOK");
        assertEquals(null, App.scalar("select OrderNumber from tblsales where id = ?", id));
    }

    @Test
    void salesOrderProformaAndQuoteExport() throws Exception {
        String id = order("SalesTestQ", "Active");
        // 3 tins at 11.50: the price prints 11.50, the line total the line's own inculPrice
        cell("tbllines", 1, 1);
        keyLater("tbllines", KeyCode.BACK_QUOTE);
        typeIn("Input", "txtinput", "3");
        App.answer("Input", "btnok");
        eventually("34.5", "select inculPrice from tblsaleslines where SalesID = ? and StockID = '991601'", id);
        App.click("btnsave");
        long start = System.currentTimeMillis() - 1000;
        App.click("btnproforma");
        // StockTest.printedSince is given text that must appear in output printed since start.
        // 103.50 is 3 × 34.50, the price the line total would give if the quantity were applied to
        // it again.
        assertTrue(StockTest.printedSince(start, "Sales test tin", "11.50", "34.50"));
        assertFalse(StockTest.printedSince(start, "103.50"));
        App.click("btnexcelexport");
        // The XLS is read with JExcelAPI. Column 0 of rows 1 and 2 holds the item descriptions in
        // line order, and the file is deleted afterwards so a later run reads a fresh export.
        jxl.Workbook wb = jxl.Workbook.getWorkbook(new java.io.File("Quote.xls"));
        assertEquals("Sales test tin", wb.getSheet(0).getCell(0, 1).getContents());
        assertEquals("Sales test box", wb.getSheet(0).getCell(0, 2).getContents());
        wb.close();
        Files.delete(Path.of("Quote.xls"));
    }

    @Test
    void salesOrderSkippedNumbers() throws Exception {
        App.menu("btnSalesOrders");
        // Counted before, so the check holds however many processed-3 rows earlier tests or runs
        // left.
        String before = App.scalar("select count(*) from tblsales where processed = 3");
        App.clickLater("btnskipnumbers");
        typeIn("Invoice Skip", "txtinput", "2");
        App.answer("Invoice Skip", "btnok");
        Thread.sleep(300);
        // Skipping 2 numbers adds exactly two processed-3 rows.
        assertEquals(Integer.parseInt(before) + 2, Integer.parseInt(App.scalar("select count(*) from tblsales where processed = 3")));
    }

    /** A processed sale of the two test items to that customer, as the sales order leaves it; returns its id. */
    private static String processedSale(String cus, String ref) throws Exception {
        item("991601", "Sales test tin", 10, 6);
        item("991602", "Sales test box", 20, 12);
        // The row is inserted straight into the table as processed 1 with payment type Cash.
        // Callers pass tagged references, and max(id) of the reference finds this row.
        App.exec("insert into tblsales (Reference, Customer, CustomerName, processed, shopid, userid, TypeOfSale, F_Date) values (?, ?, 'Sal Returns', 1, 1, 1, 'Cash', now())", ref, cus);
        String id = App.scalar("select max(id) from tblsales where Reference = ?", ref);
        // The lines repeat the order's figures: the tin at 10 excl, 1.5 VAT and 11.5 incl, the box
        // at 20, 3 and 23, for 34.5 in all, with costs 6 and 12 as in item.
        App.exec("insert into tblsaleslines (SalesID, StockID, Description, quantity, exclPrice, inculPrice, VatAmount, vatrate, ExclAmountbase, VatAmountbase, oCost, uCostExcl, uCostIncl) values "
                + "(?, '991601', 'Sales test tin', 1, 10, 11.5, 1.5, 15, 10, 1.5, 6, 10, 11.5), (?, '991602', 'Sales test box', 1, 20, 23, 3, 15, 20, 3, 12, 20, 23)", id, id);
        return id;
    }

    @Test
    void creditNoteCopiesTheSaleAndIsProcessed() throws Exception {
        String cus = customer("SalesTestR", "Active");
        // The millisecond clock keeps the reference unique, so the sale lookup lists one row for
        // it.
        String sale = processedSale(cus, "STR-" + System.currentTimeMillis());
        App.menu("btnSalesReturned");
        App.click("btnadd");
        String id = App.scalar("select max(id) from tblsalesreturned where userid = 1");
        keyLater("customername", KeyCode.BACK_QUOTE);
        pickRow("Customer Search", "tbldata", cus);
        Thread.sleep(1500);
        App.answer("Customer Search", "btnok");
        // A back-quote on the sale reference opens a lookup titled Customers that lists sales; the
        // sale is picked by its id in column 0.
        keyLater("saleref", KeyCode.BACK_QUOTE);
        pickRow("Customers", "tbldata", sale);
        App.answer("Customers", "btnok");
        Thread.sleep(300);
        App.click("btnsave");
        assertEquals(sale, App.scalar("select SalesId from tblsalesreturned where id = ?", id));
        // Linking the sale copies its lines onto the credit note: 11.5 plus 23 gives 34.5.
        assertEquals("34.5", App.scalar("select sum(inculPrice) from tblsalesreturnedlines where SalesID = ?", id));
        long start = System.currentTimeMillis() - 1000;
        App.click("btnprint");
        // Printing writes a PDF named by digits alone; processing then writes Rep1.pdf.
        assertTrue(written(start, "\\d+\\.pdf"));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        Thread.sleep(500);
        assertEquals("1", App.scalar("select processed from tblsalesreturned where id = ?", id));
        assertTrue(written(start, "Rep1\\.pdf"));
        // Returning one tin and one box moves stock by +2, the reverse of the sale's -2.
        assertEquals("2", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = (select Reference from tblsalesreturned where id = ?)", id));
    }

    @Test
    void creditNoteKeepsTheOriginalSaleReference() throws Exception {
        // The reference is typed by hand and names no stored sale; it must survive two saves, both
        // on screen and in the row.
        App.menu("btnSalesReturned");
        App.click("btnadd");
        String id = App.scalar("select max(id) from tblsalesreturned where userid = 1");
        App.type("saleref", "STK-1");
        App.click("btnsave");
        assertEquals("STK-1", text("saleref"));
        App.click("btnsave");
        assertEquals("STK-1", App.scalar("select SaleRef from tblsalesreturned where id = ?", id));
    }

    /** Fires the context menu item of a table of the main window without waiting. */
    private static void menuLater(String table, String item) throws Exception {
        // An exception from orElseThrow is raised on the FX thread, not in the test, so a missing
        // item shows up only as the next dialog never appearing.
        TableView<?> t = App.view(table);
        Platform.runLater(() -> t.getContextMenu().getItems().stream().filter(m -> item.equalsIgnoreCase(m.getId())).findFirst().orElseThrow().fire());
    }

    /** Selects the row of a main-window table whose cell (a label or text) at that column reads text. */
    private static void select(String table, int col, String text) throws Exception {
        // Every row with a match is passed to select; when nothing matches, the selection stays as
        // it was.
        TableView<Object[]> t = App.view(table);
        App.fx(() -> {
            for (Object[] r : t.getItems())
                if (text.equals(r[col] instanceof javafx.scene.control.Labeled l ? l.getText() : String.valueOf(r[col])))
                    t.getSelectionModel().select(r);
            return null;
        });
    }

    @Test
    void routingPlannedFinalisedAndReconciled() throws Exception {
        // Five digits of the clock keep this run's vehicle and instruction names apart from
        // earlier runs.
        String tag = "ST" + System.currentTimeMillis() % 100000;
        App.menu("btnRouting");
        // The third, empty name is answered like the others, but no vehicle with an empty
        // description may be stored, so only the two named trucks count.
        for (String v : new String[] {tag + " truck A", tag + " truck B", ""}) {
            menuLater("lstvehecles", "btnaddvehcle");
            typeIn("Add Vehecle", "txtinput", v);
            App.answer("Add Vehecle", "btnok");
        }
        Thread.sleep(300);
        assertEquals("2", App.scalar("select count(*) from tbldelvehicles where Descriptions like ?", tag + "%"));
        assertEquals("0", App.scalar("select count(*) from tbldelvehicles where Descriptions = ''"));
        String truck = App.scalar("select id from tbldelvehicles where Descriptions = ?", tag + " truck A");
        // Adding a vehicle opens one unprocessed driver sheet for it.
        assertEquals("1", App.scalar("select count(*) from tbldriversheets where TruckID = ? and processed = 0", truck));
        for (String i : new String[] {tag + " deliver one", tag + " deliver two"}) {
            // Each inserted instruction becomes a routing row with status 1, which lists it in the
            // unplanned grid.
            App.clickLater("btnaddinstruction");
            typeIn("Routing Instructions", "txtinstruction", i);
            App.answer("Routing Instructions", "btninsert");
        }
        Thread.sleep(300);
        String one = App.scalar("select id from tblrouting where theOrder = ? and RoutingStatus = 1", tag + " deliver one");
        assertNotNull(one);
        select("lstvehecles", 1, tag + " truck A");
        select("grdunplanned", 1, tag + " deliver one");
        App.click("btnassign");
        // Assigning moves the row to status 2 on the selected truck, and Done moves it to 3.
        assertEquals("2 " + truck, App.scalar("select concat(RoutingStatus, ' ', AssignedTo) from tblrouting where id = ?", one));
        select("grdplanned", 1, tag + " deliver one");
        App.click("btndone");
        assertEquals("3", App.scalar("select RoutingStatus from tblrouting where id = ?", one));
        String two = App.scalar("select id from tblrouting where theOrder = ? and RoutingStatus = 1", tag + " deliver two");
        // The second instruction is assigned but never marked done; processing the sheet sets it
        // to 3 as well.
        select("grdunplanned", 1, tag + " deliver two");
        App.click("btnassign");
        long start = System.currentTimeMillis() - 1000;
        App.click("btnviereport");
        assertTrue(written(start, "Routing\\.pdf"));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        // the finalised sheet keeps its PDFs; refreshing opens a new sheet for the vehicle
        assertEquals("1", eventually("1", "select max(processed) from tbldriversheets where TruckID = ? and Routsheet is not null", truck));
        assertEquals("3", App.scalar("select RoutingStatus from tblrouting where id = ?", two));
        String sheet = App.scalar("select id from tbldriversheets where TruckID = ? and processed = 1", truck);
        // On the reconciliation screen the finalised sheet is opened by clicking its id in column
        // 0, and processing it there raises processed from 1 to 2.
        App.menu("btnRoutingRecon");
        clickRow("tblmain", 0, sheet);
        start = System.currentTimeMillis() - 1000;
        App.click("btnrouting");
        assertTrue(written(start, "Routing\\.pdf"));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("2", eventually("2", "select processed from tbldriversheets where id = ?", sheet));
    }

    /** Releases a key on a view of the showing window of that title without waiting. */
    private static void keyIn(String title, String id, KeyCode code) throws Exception {
        Node n = App.find(App.window(title), id);
        Platform.runLater(() -> Event.fireEvent(n, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", code, false, false, false, false)));
    }

    @Test
    void routingVehicleRenamedInstructionsReorderedAndVehicleDeleted() throws Exception {
        // Same five-digit tag as the other routing tests, with its own prefix.
        String tag = "SR" + System.currentTimeMillis() % 100000;
        App.menu("btnRouting");
        menuLater("lstvehecles", "btnaddvehcle");
        typeIn("Add Vehecle", "txtinput", tag + " van");
        App.answer("Add Vehecle", "btnok");
        String van = present("select id from tbldelvehicles where Descriptions = ?", tag + " van");
        select("lstvehecles", 1, tag + " van");
        // an empty name leaves the vehicle as it was
        for (String name : new String[] {"", tag + " lorry"}) {
            menuLater("lstvehecles", "btnrenameveh");
            typeIn("Rename Vehecle", "txtinput", name);
            App.answer("Rename Vehecle", "btnok");
        }
        // Waited for because the rename dialogs are answered asynchronously; the name stays the
        // lorry's only if the empty rename changed nothing.
        assertEquals(tag + " lorry", eventually(tag + " lorry", "select Descriptions from tbldelvehicles where id = ?", van));
        // a new instruction is kept for the lookup, which fills the next one
        for (String i : new String[] {tag + " two", tag + " one"}) {
            App.clickLater("btnaddinstruction");
            typeIn("Routing Instructions", "txtinstruction", i);
            App.answer("Routing Instructions", "btninsert");
        }
        // The third instruction is not typed: a back-quote in the instruction field opens the
        // Instructions lookup, where the stored "one" is picked by id, so two routing rows read
        // "one".
        App.clickLater("btnaddinstruction");
        keyIn("Routing Instructions", "txtinstruction", KeyCode.BACK_QUOTE);
        pickRow("Instructions", "tbldata", App.scalar("select id from tblroutinginstructions where descriptions = ?", tag + " one"));
        App.answer("Instructions", "btnok");
        App.answer("Routing Instructions", "btninsert");
        assertEquals("2", eventually("2", "select count(*) from tblrouting where theOrder = ? and RoutingStatus = 1", tag + " one"));
        // a stored instruction deleted from the lookup list; closing adds no instruction
        App.clickLater("btnaddinstruction");
        typeIn("Routing Instructions", "txtinstruction", tag + " two");
        App.answer("Routing Instructions", "btndelete");
        App.answer("Routing Instructions", "btnclose");
        assertEquals("0 1", App.scalar("select concat((select count(*) from tblroutinginstructions where descriptions = ?), ' ', (select count(*) from tblrouting where theOrder = ?))", tag + " two", tag + " two"));
        // The rows are the "two" row, then the two "one" rows by id, and they are assigned in that
        // order, so DelSequence lists them the same way.
        String[] r = new String[3];
        r[0] = App.scalar("select id from tblrouting where theOrder = ?", tag + " two");
        r[1] = App.scalar("select min(id) from tblrouting where theOrder = ?", tag + " one");
        r[2] = App.scalar("select max(id) from tblrouting where theOrder = ?", tag + " one");
        select("lstvehecles", 1, tag + " lorry");
        for (String id : r) {
            select("grdunplanned", 0, id);
            App.click("btnassign");
        }
        String seq = "select group_concat(id order by DelSequence) from tblrouting where AssignedTo = ? and RoutingStatus = 2";
        assertEquals(String.join(",", r), App.scalar(seq, van));
        select("grdplanned", 0, r[0]);
        // Down swaps r[0] with the row after it, giving r[1], r[0], r[2]; Up with r[0] still
        // selected puts the order back.
        App.click("btndown");
        assertEquals(r[1] + "," + r[0] + "," + r[2], App.scalar(seq, van));
        App.click("btnup");
        assertEquals(String.join(",", r), App.scalar(seq, van));
        select("grdplanned", 0, r[0]);
        // Editing from the planned grid's menu rewrites theOrder of that routing row.
        menuLater("grdplanned", "mnueditinstruction");
        typeIn("Input", "txtinput", tag + " two, ring first");
        App.answer("Input", "btnok");
        assertEquals(tag + " two, ring first", eventually(tag + " two, ring first", "select theOrder from tblrouting where id = ?", r[0]));
        select("grdplanned", 0, r[2]);
        App.click("btnremove");
        // Removing returns the row to unplanned: status 1, AssignedTo 0 and DelSequence 1000.
        assertEquals("1 0 1000", App.scalar("select concat(RoutingStatus, ' ', AssignedTo, ' ', DelSequence) from tblrouting where id = ?", r[2]));
        select("grdplanned", 0, r[1]);
        App.click("btndone");
        assertEquals("3", App.scalar("select RoutingStatus from tblrouting where id = ?", r[1]));
        // Undo Done opens a lookup titled Policy Types that lists done rows by id; picking r[1]
        // sets it back to status 1.
        App.clickLater("btnundodone");
        pickRow("Policy Types", "tbldata", r[1]);
        App.answer("Policy Types", "btnok");
        assertEquals("1", eventually("1", "select RoutingStatus from tblrouting where id = ?", r[1]));
        select("lstvehecles", 1, tag + " lorry");
        menuLater("lstvehecles", "btndeleteveh");
        App.answer("Confirm Delete", "btnOK");
        assertEquals("0", eventually("0", "select count(*) from tbldelvehicles where id = ?", van));
        // Deleting the vehicle sends r[0], still planned on it, back to status 1 with no assignee.
        assertEquals("1 0", App.scalar("select concat(RoutingStatus, ' ', AssignedTo) from tblrouting where id = ?", r[0]));
    }

    @Test
    void routingPackingListsOfACollectionAndSpecialItems() throws Exception {
        String tag = "SP" + System.currentTimeMillis() % 100000;
        // The delivery and its line back the RouteType 2 row inserted below, the one reported on
        // the collection packing list.
        App.exec("insert into tbldeliveries (SupplierName, DeliveryDate) values (?, curdate())", tag + " supplier");
        String delivery = App.scalar("select max(id) from tbldeliveries where SupplierName = ?", tag + " supplier");
        App.exec("insert into tbldeliverylines (Deliveryid, Description, DeliveryUnit) values (?, 'Sales test crate', 'EA')", delivery);
        // the program keeps an item's own id as its barcode
        App.exec("insert into clinventory (Description, DefaultUnit, SpecialList) values ('Sales test fridge', 'EA', 'Yes')");
        String fridge = App.scalar("select max(id) from clinventory where Description = 'Sales test fridge'");
        App.exec("update clinventory set Barcode = id, Code = id where id = ?", fridge);
        String sale = processedSale(customer("SalesTestX", "Active"), tag + "S");
        App.exec("update tblsaleslines set StockID = ? where SalesID = ?", fridge, sale);
        // Both rows start unplanned (status 1, no assignee), so they show in the unplanned grid by
        // their theOrder text.
        App.exec("insert into tblrouting (salesID, RouteType, RoutingStatus, AssignedTo, DelSequence, csPriority, theOrder) values (?, 2, 1, 0, 0, 0, ?), (?, 1, 1, 0, 0, 0, ?)",
                delivery, tag + " collect", sale, tag + " fridge");
        App.menu("btnRouting");
        menuLater("lstvehecles", "btnaddvehcle");
        typeIn("Add Vehecle", "txtinput", tag + " bakkie");
        App.answer("Add Vehecle", "btnok");
        present("select id from tbldelvehicles where Descriptions = ?", tag + " bakkie");
        select("lstvehecles", 1, tag + " bakkie");
        // with nothing planned neither list is printed
        long start = System.currentTimeMillis() - 1000;
        App.click("btnpackrepcollect");
        App.click("btnpackrepspecial");
        assertTrue(!written(start, "PacklistCollect\\.pdf") && !written(start, "PacklistSpecial\\.pdf"));
        // start is not reset, but the check above proved no list was written before the
        // assignments, so these PDFs come from the clicks after them.
        for (String o : new String[] {tag + " collect", tag + " fridge"}) {
            select("grdunplanned", 1, o);
            App.click("btnassign");
        }
        App.click("btnpackrepcollect");
        App.click("btnpackrepspecial");
        assertTrue(written(start, "PacklistCollect\\.pdf"));
        assertTrue(written(start, "PacklistSpecial\\.pdf"));
    }

    @Test
    void deliveredAccountSaleRoutedOnTheDriverSheetAndReconciled() throws Exception {
        String tag = "SD" + System.currentTimeMillis() % 100000;
        String cus = customer("SalesTestW", "Active");
        // An account customer with a credit limit; processing this order needs only Confirm
        // Process, with no Finalise payment dialog.
        App.exec("update clcustomers set CashCustomer = 'Account', CreditLimit = 1000 where id = ?", cus);
        String sale = orderFor(cus);
        App.type("collecordeliver", "Deliver");
        App.click("btnsave");
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        // Processing a Deliver order creates a RouteType 1 routing row and a driver-sheet line
        // holding the invoice total, before any vehicle is assigned.
        String route = present("select id from tblrouting where salesID = ? and RouteType = 1", sale);
        assertEquals("34.5", App.scalar("select InvoiceTotal from tbldriversheetslines where AssignedID = ?", route));
        App.menu("btnRouting");
        menuLater("lstvehecles", "btnaddvehcle");
        typeIn("Add Vehecle", "txtinput", tag + " truck");
        App.answer("Add Vehecle", "btnok");
        String truck = present("select id from tbldelvehicles where Descriptions = ?", tag + " truck");
        String sheet = present("select id from tbldriversheets where TruckID = ? and processed = 0", truck);
        select("lstvehecles", 1, tag + " truck");
        select("grdunplanned", 0, route);
        App.click("btnassign");
        // Assigning ties the line to the new vehicle's open sheet.
        assertEquals(sheet, App.scalar("select drivertripsid from tbldriversheetslines where AssignedID = ?", route));
        long start = System.currentTimeMillis() - 1000;
        for (String b : new String[] {"btndriversheet", "btnprintdocs", "btnpackrep", "btnauditreportdriversheet"})
            App.click(b);
        String ref = App.scalar("select Reference from tblsales where id = ?", sale);
        // The invoice PDF is named after the customer's first name, surname and the sale
        // reference. Pattern.quote makes the spaces and any regex characters in the reference
        // match literally.
        for (String f : new String[] {"DriverSheet", "Sal SalesTestW " + ref, "Packlist", "AuditReport"})
            assertTrue(written(start, java.util.regex.Pattern.quote(f + ".pdf")), f);
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("1", eventually("1", "select processed from tbldriversheets where id = ?", sheet));
        // the recon: the driver, a receipt and a credit note of the customer on the sale's line
        App.exec("insert into cldrivers (Code) values (?)", tag + " Sam");
        String driver = App.scalar("select id from cldrivers where Code = ?", tag + " Sam");
        // A processed receipt of 20 and a processed credit note with a customer credit of 11.5,
        // neither linked to a driver yet.
        App.exec("insert into tblreceipts (Reference, Account, AmountPaid, TypeOfTrans, LinkedToDriver, processed) values (?, ?, 20, 'Customer', 0, 1)", tag + "R", cus);
        String receipt = App.scalar("select id from tblreceipts where Reference = ?", tag + "R");
        App.exec("insert into tblsalesreturned (Reference, Customer, LinkedToDriver, processed) values (?, ?, 0, 1)", tag + "C", cus);
        App.exec("insert into clcustomertransactions (SourceDocRef, AccountCode, CRAmount, DRAmount) values (?, ?, 11.5, 0)", tag + "C", cus);
        String credit = App.scalar("select id from tblsalesreturned where Reference = ?", tag + "C");
        App.menu("btnRoutingRecon");
        clickRow("tblmain", 0, sheet);
        keyLater("DriverName", KeyCode.BACK_QUOTE);
        // the lookup allows a typed name, so OK takes the typed text: the driver is picked by clicking its row
        pickRow("Drivers", "tbldata", driver);
        // The Drivers dialog is still open after pickRow; a single primary click on its table
        // takes the selected row.
        Node drivers = App.find(App.window("Drivers"), "tbldata");
        Platform.runLater(() -> Event.fireEvent(drivers, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, false, false, false, null)));
        assertEquals(tag + " Sam", eventually(tag + " Sam", "select Code from cldrivers where id = (select driverid from tbldriversheets where id = ?)", sheet));
        // the sheet's reports as the routing stored them
        start = System.currentTimeMillis() - 1000;
        for (String b : new String[] {"btndriversheet", "btndispach", "btnuuditreport"})
            App.click(b);
        for (String f : new String[] {"DriverSheet", "Packlist", "AuditReport"})
            assertTrue(written(start, f + "\\.pdf"), f);
        String[][] links = {{"6", "Customer Cash In's", receipt}, {"7", "Customer Returns", credit}};
        for (String[] l : links) {
            cell("tbllines", 0, Integer.parseInt(l[0]));
            keyLater("tbllines", KeyCode.BACK_QUOTE);
            pickRow(l[1], "tbldata", l[2]);
            App.answer(l[1], "btnok");
        }
        String line = "select concat(RecieptNumber, ' ', RecieptTotal, ' ', ReturnNumber, ' ', ReturnTotal) from tbldriversheetslines where AssignedID = ?";
        String linked = tag + "R 20 " + tag + "C 11.5";
        assertEquals(linked, eventually(linked, line, route));
        // Linking marks the receipt and the credit note LinkedToDriver 1.
        assertEquals("1 1", App.scalar("select concat((select LinkedToDriver from tblreceipts where id = ?), ' ', (select LinkedToDriver from tblsalesreturned where id = ?))", receipt, credit));
        start = System.currentTimeMillis() - 1000;
        // A back-quote on column 4 of the line prints a digits-named PDF. The key is fired without
        // waiting, so the file is polled for up to 10 seconds.
        cell("tbllines", 0, 4);
        keyLater("tbllines", KeyCode.BACK_QUOTE);
        for (int i = 0; i < 100 && !written(start, "\\d+\\.pdf"); i++)
            Thread.sleep(100);
        assertTrue(written(start, "\\d+\\.pdf"));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("2", eventually("2", "select processed from tbldriversheets where id = ?", sheet));
    }

    /** Fires main's menu item of that layout name, which main holds in no field, without waiting. */
    private static void mainMenuLater(String id) throws Exception {
        // The menu bar is found on the FX thread from the main form's root pane. The items of
        // every menu are searched, matched by id ignoring case, and fired later because the item
        // opens the Capture Receipts window.
        javafx.scene.control.MenuBar bar = (javafx.scene.control.MenuBar) App.fx(() -> App.find((Parent) main._mainform.getRootPane().getObject(), "mbMenu"));
        Platform.runLater(() -> bar.getMenus().stream().flatMap(m -> m.getItems().stream()).filter(i -> id.equalsIgnoreCase(i.getId())).findFirst().orElseThrow().fire());
    }

    /** Clicks a button of the showing window of that title without waiting: for one that opens a dialog. */
    private static void pressLater(String title, String id) throws Exception {
        javafx.scene.control.ButtonBase b = (javafx.scene.control.ButtonBase) App.find(App.window(title), id);
        Platform.runLater(b::fire);
    }

    /** Whether the view of that name in the showing window of that title is disabled. */
    private static boolean disabled(String title, String id) throws Exception {
        Node n = App.find(App.window(title), id);
        return App.fx(n::isDisabled);
    }

    @Test
    void receiptKeptOnCloseThenProcessed() throws Exception {
        // Clears open receipts of user 1, so the id lookup below finds only the one this test
        // keeps.
        App.exec("delete from tblreceipts where processed = 0 and userid = 1");
        String cus = customer("SalesTestC", "Active");
        mainMenuLater("btnReciepts");
        pressLater("Capture Receipts", "btnscancard");
        pickRow("Customer Search", "tbldata", cus);
        Thread.sleep(1500);
        App.answer("Customer Search", "btnok");
        // Before any amount is keyed the Process button is disabled; the pad then keys 1, 2, 0,
        // making 120.
        assertTrue(disabled("Capture Receipts", "btnprocess"));
        for (String b : new String[] {"bt1", "bt2", "bt0"})
            App.answer("Capture Receipts", b);
        // Closing keeps the receipt as an unprocessed row with AmountPaid 120.
        App.answer("Capture Receipts", "btnclose");
        Thread.sleep(300);
        String id = App.scalar("select id from tblreceipts where processed = 0 and userid = 1 and Account = ?", cus);
        assertEquals("120", App.scalar("select AmountPaid from tblreceipts where id = ?", id));
        mainMenuLater("btnReciepts");
        // Reopening loads the kept receipt, and Process is now enabled.
        assertTrue(!disabled("Capture Receipts", "btnprocess"));
        pressLater("Capture Receipts", "btnprocess");
        // Taken before the confirmation, so the Rep1.pdf that processing writes counts as new.
        long start = System.currentTimeMillis() - 1000;
        App.answer("Confirm Process", "btnOK");
        Thread.sleep(500);
        App.answer("Capture Receipts", "btnclose");
        assertTrue(written(start, "Rep1\\.pdf"));
        assertEquals("1", App.scalar("select processed from tblreceipts where id = ?", id));
        // The customer's account is credited with the full 120 under the receipt's reference.
        assertEquals("120", App.scalar("select sum(CRAmount) from clcustomertransactions where SourceDocRef = (select Reference from tblreceipts where id = ?)", id));
    }

    /** Opens a new cash-up of the test user, as picked from the cash-up list, and returns its id. */
    private static String startCashup() throws Exception {
        // Open cash-ups of user 1 are deleted first, so the row the click opens is the only
        // unprocessed one and the query returns its id.
        App.exec("delete from tblcashups where processed = 0 and userid = 1");
        App.menu("btnCashUp");
        // Column 2 of the cash-up list holds the user's name.
        clickRow("tblmain", 2, App.USER);
        return App.scalar("select id from tblcashups where processed = 0 and userid = 1");
    }

    /** Clicks a row of a main-window table as the user does: selects it, then a mouse click on the table. */
    private static void clickRow(String table, int col, String text) throws Exception {
        // The row is selected before the click, so the table's click handler sees it as the
        // selected row.
        select(table, col, text);
        TableView<?> t = App.view(table);
        App.fx(() -> {
            Event.fireEvent(t, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                    javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, false, false, false, null));
            return null;
        });
    }

    /** A receipt of that kind to the account picked in its lookup, its amount keyed on the pad, processed and closed. */
    private static void receipt(String kind, String lookup, String account, String... keys) throws Exception {
        mainMenuLater("btnReciepts");
        // kind names the receipt type button; the account lookup that btnscancard opens is titled
        // after it, such as Accounts or Suppliers.
        App.answer("Capture Receipts", kind);
        pressLater("Capture Receipts", "btnscancard");
        pickRow(lookup, "tbldata", account);
        App.answer(lookup, "btnok");
        for (String b : keys)
            App.answer("Capture Receipts", b);
        // Process is pressed without waiting because it opens Confirm Process; after the
        // confirmation the window is closed.
        pressLater("Capture Receipts", "btnprocess");
        App.answer("Confirm Process", "btnOK");
        Thread.sleep(500);
        App.answer("Capture Receipts", "btnclose");
    }

    @Test
    void glReceiptPostsToTheChosenAccount() throws Exception {
        App.exec("delete from tblreceipts where processed = 0 and userid = 1");
        // A fresh GL account is added on every run, and max(id) picks this one, so the balance
        // checked below comes from this receipt alone.
        App.exec("insert into claccounts (Code, Description, FinancialCat) values ('SalesTGL', 'Sales test sundry income', 'Income')");
        String acc = App.scalar("select max(id) from claccounts where Code = 'SalesTGL'");
        // bt4 and bt5 key 45 on the pad.
        receipt("btnjournal", "Accounts", acc, "bt4", "bt5");
        String ref = App.scalar("select Reference from tblreceipts where processed = 1 and TypeOfTrans = 'GL' and Account = ? order by id desc limit 1", acc);
        // The GL account is credited and the first cash account debited, both with 45.
        assertEquals("45.0000", App.scalar("select sum(CRAmount) from claccountstransactions where SourceDocRef = ? and AccountCode = ?", ref, acc));
        assertEquals("45.0000", App.scalar("select sum(DRAmount) from claccountstransactions where SourceDocRef = ? and AccountCode = (select min(id) from claccounts where FinancialCat = 'PosCashAccount')", ref));
        // the account picked again shows the balance that receipt left
        mainMenuLater("btnReciepts");
        App.answer("Capture Receipts", "btnjournal");
        pressLater("Capture Receipts", "btnscancard");
        pickRow("Accounts", "tbldata", acc);
        App.answer("Accounts", "btnok");
        Thread.sleep(300);
        javafx.scene.control.TextField balance = (javafx.scene.control.TextField) App.find(App.window("Capture Receipts"), "currentbalance");
        // A credited account shows a negative balance: 45 credited reads -45.
        assertEquals(-45.0, Double.parseDouble(App.fx(balance::getText)));
        App.answer("Capture Receipts", "btnclose");
    }

    @Test
    void supplierReceiptCreditsTheSupplier() throws Exception {
        App.exec("delete from tblreceipts where processed = 0 and userid = 1");
        App.exec("insert into clsuppliers (Code, Description) values ('SalesTSup', 'Sales test supplier')");
        String sup = App.scalar("select max(id) from clsuppliers where Code = 'SalesTSup'");
        // bt6 and bt0 key 60.
        receipt("btnsupplier", "Suppliers", sup, "bt6", "bt0");
        String ref = App.scalar("select Reference from tblreceipts where processed = 1 and TypeOfTrans = 'Supplier' and Account = ? order by id desc limit 1", sup);
        // Supplier receipts take references starting SR.
        assertTrue(ref.startsWith("SR"), ref);
        assertEquals("60", App.scalar("select sum(CRAmount) from clsuppliertransactions where SourceDocRef = ? and AccountCode = ?", ref, sup));
        // The supplier's own ledger reads 60 while the Suppliers category account reads 60.0000,
        // so the two tables hold the amount at different scales.
        assertEquals("60.0000", App.scalar("select sum(CRAmount) from claccountstransactions where SourceDocRef = ? and AccountCode = (select min(id) from claccounts where FinancialCat = 'Suppliers')", ref));
    }

    @Test
    void cashupWalkedBankedAndProcessed() throws Exception {
        String id = startCashup();
        assertNotNull(id);
        // The fields take amounts, not counts of notes: 400 + 50 + 5 gives the 455.00 banked on
        // page 1.
        App.type("cash200", "400");
        App.type("cash50", "50");
        App.type("cash5", "5");
        App.click("btncalc");
        assertEquals("455.00", ((javafx.scene.control.Label) App.view("totalbanked")).getText());
        // Two clicks reach page 3, where 200 is entered together with zero airtime, lotto and
        // electricity counts.
        App.click("btnnext");
        App.click("btnnext");
        App.type("cash200", "200");
        for (String f : new String[] {"aairtime", "alotto", "aelectricity"})
            App.type(f, "0");
        App.click("btncalc");
        // Seven clicks from page 3 reach page 10, which shows the 200 as banked.
        for (int page = 4; page <= 10; page++)
            App.click("btnnext");
        assertEquals("200", ((javafx.scene.control.Label) App.view("totalbanked")).getText());
        App.clickLater("btnprocess");
        // The first attempt to process is refused with an Error dialog; cash200 is typed again
        // before the second attempt.
        App.answer("Error", "btnOK");
        App.type("cash200", "200");
        App.clickLater("btnprocess");
        // The second attempt asks for credentials, then confirmation, then the depositor's name.
        // start is taken before the name is given, so the Cashup_ PDF written on processing
        // counts.
        typeIn("Confirm Action", "username", App.USER);
        typeIn("Confirm Action", "password", App.PASSWORD);
        App.answer("Confirm Action", "btnok");
        App.answer("Confirm Process", "btnOK");
        typeIn("Name", "txtinput", "Sal Depositor");
        long start = System.currentTimeMillis() - 1000;
        App.answer("Name", "btnok");
        assertEquals("1", eventually("1", "select processed from tblcashups where id = ?", id));
        assertTrue(written(start, "Cashup_\\d+\\.pdf"));
    }

    /** The text of a label of the main window. */
    private static String label(String id) throws Exception {
        javafx.scene.control.Label l = App.view(id);
        return App.fx(l::getText);
    }

    @Test
    void cashupWithBlankCountsKeepsTheFloatAndTheDrop() throws Exception {
        String id = startCashup();
        // The float is written straight into the row after the cash-up opened.
        App.exec("update tblcashups set CarryOverFloat = 100 where id = ?", id);
        App.type("cash200", "400");
        App.click("btncalc");
        // page 3 shows the airtime, lotto and electricity counts blank when nothing was counted: they stay so
        for (int page = 2; page <= 9; page++)
            App.click("btnnext");
        assertEquals("100", text("carryoverfloat"));
        // Banked is the counted money less the 100 float, to two decimals: money of 400.00 banks
        // 300.00.
        assertEquals(String.format("%.2f", Double.parseDouble(label("moneyc")) - 100), label("totalbanked"));
        String drop = label("dropto");
        assertTrue(drop.equals("Bank") || drop.equals("Supplier"), drop);
        // Leaving page 9 stores the float and the drop type that the page showed.
        App.click("btnnext");
        assertEquals("100 " + drop, App.scalar("select concat(CarryOverFloat, ' ', DropType) from tblcashups where id = ?", id));
    }

    @Test
    void cashupSecondCountSavesTheTotalOfItsNotes() throws Exception {
        String id = startCashup();
        // One click reaches page 2, the second count; the next click stores its 300 as mtotalcash.
        App.click("btnnext");
        App.type("cash100", "300");
        App.click("btnnext");
        assertEquals(300.0, Double.parseDouble(App.scalar("select mtotalcash from tblcashups where id = ?", id)));
    }

    @Test
    void cashupFinalAddsEachCustomersPriceWeight() throws Exception {
        String tag = "SW" + System.currentTimeMillis() % 100000;
        startCashup();
        for (int page = 2; page <= 9; page++)
            App.click("btnnext");
        // Read on page 9 before the two sales exist, so the difference isolates them.
        double before = Double.parseDouble(label("moneys"));
        String weighted = customer("SalesTestW", "Active");
        App.exec("update clcustomers set PriceWeight = 20 where id = ?", weighted);
        for (String sale : new String[] {processedSale(weighted, tag + "A"), processedSale(customer("SalesTestW", "Active"), tag + "B")})
            App.exec("update tblsales set PaymentMethod = 'Cash' where id = ?", sale);
        // Going back and forward again reloads page 9 with the new sales.
        App.click("btnprevious");
        App.click("btnnext");
        // 34.50 plus 20% and 34.50 plus nothing
        assertEquals(75.9, Double.parseDouble(label("moneys")) - before, 0.001);
        // Marked as a processed cash-up leaves them, so later cash-ups do not count these sales.
        App.exec("update tblsales set ReconState = 3 where Reference like ?", tag + "%");
    }

    /** The row of a main-window table whose cell 1 (the reference) reads ref. */
    private static Object[] rowOf(String table, String ref) throws Exception {
        // orElseThrow fails the caller when the tagged row is not listed, which also confirms the
        // page shown.
        TableView<Object[]> t = App.view(table);
        return App.fx(() -> t.getItems().stream().filter(r -> ref.equals(String.valueOf(r[1]))).findFirst().orElseThrow());
    }

    /** Ticks the check box or types into the text field of a table cell, as the user does. */
    private static void edit(Object cell, String text) throws Exception {
        // A check box is only ever ticked and the text is ignored; any other cell must be a
        // TextField and takes the text.
        App.fx(() -> {
            if (cell instanceof javafx.scene.control.CheckBox c)
                c.setSelected(true);
            else
                ((javafx.scene.control.TextField) cell).setText(text);
            return null;
        });
    }

    @Test
    void cashupTicksAndNotesEachLine() throws Exception {
        // Tagged rows: a cash receipt, a cash payment, a card receipt, an account sale and a card
        // sale, each shown on its own cash-up page.
        String tag = "SU" + System.currentTimeMillis() % 100000;
        App.exec("delete from tblcashups where processed = 0 and userid = 1");
        String trans = "(Reference, PaymentMethod, AmountPaid, TypeOfTrans, processed, userid, shopid, F_Date) values (?, ?, ?, 'Customer', 1, 1, 1, now())";
        App.exec("insert into tblreceipts " + trans, tag + "I", "Cash", 15);
        App.exec("insert into tblpayments " + trans, tag + "O", "Cash", 7);
        App.exec("insert into tblreceipts " + trans, tag + "K", "Card", 9);
        String sale = processedSale(customer("SalesTestU", "Active"), tag + "A");
        App.exec("update tblsales set TypeOfSale = 'Account' where id = ?", sale);
        App.exec("update tblsales set PaymentMethod = 'Card' where id = ?", processedSale(customer("SalesTestU", "Active"), tag + "C"));
        App.menu("btnCashUp");
        // The cash-up is opened by hand here, after the open ones were deleted above.
        clickRow("tblmain", 2, App.USER);
        for (int page = 2; page <= 4; page++)
            App.click("btnnext");
        // Page 4 lists cash in and out: the receipt is ticked in column 7 and a note typed in
        // column 6 of the payment.
        edit(rowOf("tblin", tag + "I")[7], null);
        edit(rowOf("tblout", tag + "O")[6], "short by 1");
        App.click("btnnext");
        // Page 5 lists card receipts; the tick is in column 6. Each next click stores the edits
        // made on the page it leaves.
        edit(rowOf("tblin", tag + "K")[6], null);
        App.click("btnnext");
        // Page 6 lists card sales and page 7 account sales, with the tick in columns 6 and 7.
        edit(rowOf("tblsales", tag + "C")[6], null);
        App.click("btnnext");
        edit(rowOf("tblsales", tag + "A")[7], null);
        App.click("btnnext");
        String state = "select concat(ReconState, ' ', coalesce(Note, '')) from %s where Reference = ?";
        // A ticked row reads ReconState 1 with no note; the noted payment keeps state 0 with its
        // note.
        assertEquals("1 ", App.scalar(String.format(state, "tblreceipts"), tag + "I"));
        assertEquals("0 short by 1", App.scalar(String.format(state, "tblpayments"), tag + "O"));
        assertEquals("1 ", App.scalar(String.format(state, "tblreceipts"), tag + "K"));
        assertEquals("1 ", App.scalar(String.format(state, "tblsales"), tag + "A"));
        assertEquals("1 ", App.scalar(String.format(state, "tblsales"), tag + "C"));
        // as a processed cash-up leaves them, so that later cash-ups do not count them
        for (String t : new String[] {"tblreceipts", "tblpayments", "tblsales"})
            App.exec("update " + t + " set ReconState = 3 where Reference like ?", tag + "%");
    }

    @Test
    void cashupTotalsKeepTheRowsAfterOneWithNoAmount() throws Exception {
        String tag = "SM" + System.currentTimeMillis() % 100000;
        // a cash receipt, a card receipt and an account sale with no amount, dated first, then one of each with an amount
        App.exec("insert into tblreceipts (Reference, PaymentMethod, AmountPaid, TypeOfTrans, processed, userid, shopid, F_Date) values (?, 'Cash', null, 'Customer', 1, 1, 1, '2000-01-01'), (?, 'Cash', 15, 'Customer', 1, 1, 1, now()), (?, 'Card', null, 'Customer', 1, 1, 1, '2000-01-01'), (?, 'Card', 15, 'Customer', 1, 1, 1, now())", tag + "N", tag + "I", tag + "n", tag + "i");
        String blank = processedSale(customer("SalesTestM", "Active"), tag + "B");
        // A null inculPrice leaves the sale with no amount, while its row still lists.
        App.exec("update tblsaleslines set inculPrice = null where SalesID = ?", blank);
        App.exec("update tblsales set F_Date = '2000-01-01' where id = ?", blank);
        processedSale(customer("SalesTestM", "Active"), tag + "A");
        // Both tagged sales become account sales, so they appear on the account sales page.
        App.exec("update tblsales set TypeOfSale = 'Account' where Reference like ?", tag + "%");
        try {
            String id = startCashup();
            for (int page = 2; page <= 4; page++)
                App.click("btnnext");
            // Called to fail fast if the tagged cash receipt is not listed on page 4.
            rowOf("tblin", tag + "I");
            // The label must equal the SQL sum over every open cash receipt of user 1. SUM ignores
            // the null amount, so a total that stopped at the amountless row would differ.
            assertEquals(Double.parseDouble(App.scalar("select sum(AmountPaid) from tblreceipts where (ReconState is null or ReconState in ('0', '1')) and userid = 1 and PaymentMethod = 'Cash' and processed = '1'")),
                    Double.parseDouble(label("totin")), 0.001);
            App.click("btnnext");
            rowOf("tblin", tag + "i");
            assertEquals(Double.parseDouble(App.scalar("select sum(AmountPaid) from tblreceipts where (ReconState is null or ReconState in ('0', '1')) and userid = 1 and PaymentMethod = 'Card' and processed = '1'")),
                    Double.parseDouble(label("totin")), 0.001);
            // Two more clicks from page 5 reach page 7, the account sales.
            for (int page = 6; page <= 7; page++)
                App.click("btnnext");
            rowOf("tblsales", tag + "A");
            // Summed per sale and then over all sales, with the null line skipped; the same figure
            // must be stored as totalaccountsales once the page is left.
            String accountSales = App.scalar("select sum(t) from (select sum(l.inculPrice) t from tblsaleslines l join tblsales s on l.SalesID = s.id where s.userid = 1 and s.TypeOfSale = 'Account' and s.processed = '1' and (s.ReconState is null or s.ReconState in ('0', '1')) group by s.id) x");
            assertEquals(Double.parseDouble(accountSales), Double.parseDouble(label("tot")), 0.001);
            App.click("btnnext");
            assertEquals(Double.parseDouble(accountSales), Double.parseDouble(App.scalar("select totalaccountsales from tblcashups where id = ?", id)), 0.001);
        } finally {
            // Runs even when an assertion fails, so these rows never reach a later cash-up.
            for (String t : new String[] {"tblreceipts", "tblsales"})
                App.exec("update " + t + " set ReconState = 3 where Reference like ?", tag + "%");
        }
    }

    @Test
    void dashboardShowsTheReportServerPage() throws Exception {
        App.menu("btnDashboard");
        // The title stays null until the page has loaded, so it is polled up to 100 times, 100 ms
        // apart (about 10 seconds).
        javafx.scene.web.WebView w = App.view("wvmain");
        String title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            Thread.sleep(100);
            title = App.fx(() -> w.getEngine().getTitle());
        }
        assertEquals("Dashboard", title);
    }
}
