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
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Sales orders, credit notes, routing, receipts, cash-up and the dashboard, opened from main's menus. */
class SalesTest {
    private static String terms;

    @BeforeAll
    static void start() throws Exception {
        App.login();
        App.exec("update tblversion set AccountsPer = '0' where AccountsPer is null");
        App.exec("update tblversion set DefaultPriceList = '1' where DefaultPriceList is null");
        // read at login, which ran before: db/seed.sql leaves it empty
        App.exec("update tblversion set useloyalty = 'No' where useloyalty is null");
        main._csuseloyalty = App.scalar("select useloyalty from tblversion");
        if (App.scalar("select id from cltermstypes where code = 'SalesT30'") == null)
            App.exec("insert into cltermstypes (code, description, DueDate) values ('SalesT30', '30 days', '2030-01-31')");
        for (String cat : new String[] {"Sales", "Vat", "Inventory", "CostofSales", "PosCashAccount", "PosCardAccount", "Rounding", "Interest", "Customers", "CashVariance", "CashDrops", "Bank"})
            if (App.scalar("select count(*) from claccounts where FinancialCat = ?", cat).equals("0"))
                App.exec("insert into claccounts (Code, Description, FinancialCat) values (?, ?, ?)", "SalesT" + cat, "Sales test " + cat, cat);
        terms = App.scalar("select id from cltermstypes where code = 'SalesT30'");
        if (App.scalar("select count(*) from clcustomersearchfieldsbo").equals("0"))
            App.exec("insert into clcustomersearchfieldsbo (FieldDescription, fieldLenth) values ('Surname', '200'), ('FirstName', '200')");
    }

    /** Presses and releases a key on a view without waiting: its handler may open a modal dialog. */
    private static void keyLater(String id, KeyCode code) throws Exception {
        Node n = App.view(id);
        Platform.runLater(() -> Event.fireEvent(n, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", code, false, false, false, false)));
    }

    /** The root of the showing window of that title, waiting for it to open. */
    private static Parent window(String title) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Parent p = App.fx(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof Stage && w.isShowing() && title.equals(((Stage) w).getTitle()))
                        return w.getScene().getRoot();
                return null;
            });
            if (p != null)
                return p;
            Thread.sleep(100);
        }
        dump();
        throw new AssertionError("no window " + title);
    }

    /** Selects the row of a dialog's table whose first column is that value, once the dialog has listed it. */
    private static void pickRow(String title, String table, String first) throws Exception {
        TableView<Object[]> t = (TableView<Object[]>) App.find(window(title), table);
        for (int i = 0; i < 100; i++) {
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
        throw new AssertionError("no row " + first + " in " + title);
    }

    /** Prints the showing windows and their named views: what a failing step saw. */
    private static void dump() throws Exception {
        App.fx(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof Stage && w.isShowing()) {
                    System.out.println("WINDOW " + ((Stage) w).getTitle());
                    dumpNode(w.getScene().getRoot(), " ");
                }
            return null;
        });
    }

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
        javafx.scene.control.TextInputControl t = (javafx.scene.control.TextInputControl) App.find(window(title), id);
        App.fx(() -> {
            t.setText(text);
            return null;
        });
    }

    /** An item on price list 1 of shop 1, sold at excl (incl with 15% VAT) and bought at cost. */
    private static void item(String barcode, String desc, double excl, double cost) throws Exception {
        App.exec("delete from clpricematrix where InventoryCode in (select id from clinventory where Barcode = ?)", barcode);
        App.exec("delete from clinventory where Barcode = ?", barcode);
        App.exec("insert into clinventory (Barcode, therealbarcode, Description, Code, DefaultUnit) values (?, ?, ?, ?, 'EA')", barcode, barcode, desc, barcode);
        String id = App.scalar("select id from clinventory where Barcode = ?", barcode);
        App.exec("insert into clpricematrix (InventoryCode, StoreCode, PriceListCode, PriceExcl, PriceIncl, VatRate, CostEx) values (?, 1, 1, ?, ?, 15, ?)", id, excl, excl * 1.15, cost);
    }

    /** The query's value once it reads expected, or its last value after 20 seconds. */
    private static String eventually(String expected, String sql, Object... args) throws Exception {
        String v = null;
        for (int i = 0; i < 200 && !expected.equals(v = App.scalar(sql, args)); i++)
            Thread.sleep(100);
        return v;
    }

    /** The text of a text field of the main window. */
    private static String text(String id) throws Exception {
        javafx.scene.control.TextInputControl t = App.view(id);
        return App.fx(t::getText);
    }

    /** Whether a file of the program's folder whose name matches was written since start. */
    private static boolean written(long start, String name) throws Exception {
        try (var files = Files.list(Path.of("."))) {
            return files.anyMatch(f -> f.getFileName().toString().matches(name) && f.toFile().lastModified() >= start);
        }
    }

    private static String customer(String surname, String status) throws Exception {
        App.exec("insert into clcustomers (FirstName, Surname, CashCustomer, Frozen, CurrentStatus, PaymentTerms, DefaultPriceList) values ('Sal', ?, 'Cash', 'No', ?, ?, 1)", surname, status, terms);
        return App.scalar("select max(id) from clcustomers where Surname = ?", surname);
    }

    /** A sales order of a cash customer with the two test items on it, to collect; returns its id. */
    private static String order(String surname, String status) throws Exception {
        String cus = customer(surname, status);
        item("991601", "Sales test tin", 10, 6);
        item("991602", "Sales test box", 20, 12);
        App.menu("btnSalesOrders");
        App.click("btnadd");
        String id = App.scalar("select max(id) from tblsales where userid = 1");
        keyLater("customername", KeyCode.BACK_QUOTE);
        pickRow("Customer Search", "tbldata", cus);
        Thread.sleep(1500);
        App.answer("Customer Search", "btnok");
        App.clickLater("btnitemsadd");
        for (String b : new String[] {"991601", "991602"}) {
            typeIn("Capture Items", "stockcode", b);
            App.answer("Capture Items", "btnaddline");
        }
        App.answer("Capture Items", "btnadditemstotable");
        Thread.sleep(300);
        App.type("collecordeliver", "Collect");
        return id;
    }

    @Test
    void salesOrderProcessedWithCash() throws Exception {
        String id = order("SalesTestP", "Active");
        App.click("btnsave");
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        App.answer("Finalise", "bt5");
        App.answer("Finalise", "bt0");
        App.answer("Finalise", "btnprocess");
        assertEquals("1", App.scalar("select processed from tblsales where id = ?", id));
        assertEquals("Cash", App.scalar("select PaymentMethod from tblsales where id = ?", id));
        assertEquals("34.5", App.scalar("select sum(DRAmount) from claccountstransactions where SourceDocRef = (select Reference from tblsales where id = ?) and AccountCode = (select min(id) from claccounts where FinancialCat = 'PosCashAccount')", id));
        assertTrue(Files.exists(Path.of(App.scalar("select Reference from tblsales where id = ?", id) + ".pdf")));
    }

    @Test
    void cardSaleSwitchedToCashAtCashup() throws Exception {
        String id = order("SalesTestK", "Active");
        App.click("btnsave");
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        App.answer("Finalise", "btncard");
        App.answer("Finalise", "btnprocess");
        String ref = App.scalar("select Reference from tblsales where id = ?", id);
        String cardSum = "select sum(DRAmount) from claccountstransactions where SourceDocRef = ? and AccountCode = (select min(id) from claccounts where FinancialCat = ?)";
        assertEquals("Card", App.scalar("select PaymentMethod from tblsales where id = ?", id));
        assertEquals("34.5", App.scalar(cardSum, ref, "PosCardAccount"));
        App.exec("delete from tblcashups where processed = 0 and userid = 1");
        App.menu("btnCashUp");
        clickRow("tblmain", 2, App.USER);
        for (int page = 2; page <= 6; page++)
            App.click("btnnext");
        TableView<Object[]> sales = App.view("tblsales");
        javafx.scene.control.Button b = App.fx(() -> sales.getItems().stream().flatMap(java.util.Arrays::stream)
                .filter(c -> c instanceof javafx.scene.control.Button && id.equals(String.valueOf(((Node) c).getUserData())))
                .map(c -> (javafx.scene.control.Button) c).findFirst().orElseThrow());
        Platform.runLater(b::fire);
        App.answer("Confirm Switch", "btnOK");
        assertEquals("Cash", eventually("Cash", "select PaymentMethod from tblsales where id = ?", id));
        assertEquals("34.5", App.scalar(cardSum, ref, "PosCashAccount"));
    }

    @Test
    void salesOrderFoundAndSelected() throws Exception {
        String a = order("SalesTestF", "Active");
        App.type("ordernumber", "ST-FA");
        App.click("btnsave");
        String b = order("SalesTestG", "Active");
        App.type("ordernumber", "ST-FB");
        App.click("btnsave");
        clickRow("tblmain", 0, a);
        assertEquals("ST-FA", text("ordernumber"));
        App.type("txtfind", "");
        App.type("txtfind", App.scalar("select Reference from tblsales where id = ?", b));
        assertEquals("ST-FB", text("ordernumber"));
    }

    @Test
    void amountDueOverriddenOnlyByAnAuthorisedUser() throws Exception {
        if (App.scalar("select id from clusers where UserID = 'salesup'") == null)
            App.exec("insert into clusers (UserID, UserName, UserPassword, Level, Shop, bo_form_sales_allowdueoveride) values ('salesup', 'Sales supervisor', 'salesup', 'Manager', 1, 'Yes')");
        String id = order("SalesTestD", "Active");
        App.click("btnsave");
        String due = text("AmountDue");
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
        typeIn("Amount Due", "txtinput", "99");
        App.answer("Amount Due", "btnok");
        Thread.sleep(300);
        App.click("btnsave");
        assertEquals("99", App.scalar("select AmountDue from tblsales where id = ?", id));
    }

    @Test
    void salesOrderSavedWithItsLinesAndDeleted() throws Exception {
        String id = order("SalesTestS", "Active");
        App.click("btnsave");
        assertEquals("Collect", App.scalar("select collecordeliver from tblsales where id = ?", id));
        assertEquals("34.5", App.scalar("select totIncl from tblsales where id = ?", id));
        assertEquals("991601,991602", App.scalar("select group_concat(StockID order by id) from tblsaleslines where SalesID = ? and StockID <> ''", id));
        App.clickLater("btndelete");
        App.answer("Confirm Delete", "btnOK");
        Thread.sleep(300);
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
        App.click("btnsave");
        long start = System.currentTimeMillis() - 1000;
        App.click("btnproforma");
        assertTrue(written(start, "\\d+\\.pdf"));
        App.click("btnexcelexport");
        jxl.Workbook wb = jxl.Workbook.getWorkbook(new java.io.File("Quote.xls"));
        assertEquals("Sales test tin", wb.getSheet(0).getCell(0, 1).getContents());
        assertEquals("Sales test box", wb.getSheet(0).getCell(0, 2).getContents());
        wb.close();
        Files.delete(Path.of("Quote.xls"));
    }

    @Test
    void salesOrderSkippedNumbers() throws Exception {
        App.menu("btnSalesOrders");
        String before = App.scalar("select count(*) from tblsales where processed = 3");
        App.clickLater("btnskipnumbers");
        typeIn("Invoice Skip", "txtinput", "2");
        App.answer("Invoice Skip", "btnok");
        Thread.sleep(300);
        assertEquals(Integer.parseInt(before) + 2, Integer.parseInt(App.scalar("select count(*) from tblsales where processed = 3")));
    }

    /** A processed sale of the two test items to that customer, as the sales order leaves it; returns its id. */
    private static String processedSale(String cus, String ref) throws Exception {
        item("991601", "Sales test tin", 10, 6);
        item("991602", "Sales test box", 20, 12);
        App.exec("insert into tblsales (Reference, Customer, CustomerName, processed, shopid, userid, TypeOfSale, F_Date) values (?, ?, 'Sal Returns', 1, 1, 1, 'Cash', now())", ref, cus);
        String id = App.scalar("select max(id) from tblsales where Reference = ?", ref);
        App.exec("insert into tblsaleslines (SalesID, StockID, Description, quantity, exclPrice, inculPrice, VatAmount, vatrate, ExclAmountbase, VatAmountbase, oCost, uCostExcl, uCostIncl) values "
                + "(?, '991601', 'Sales test tin', 1, 10, 11.5, 1.5, 15, 10, 1.5, 6, 10, 11.5), (?, '991602', 'Sales test box', 1, 20, 23, 3, 15, 20, 3, 12, 20, 23)", id, id);
        return id;
    }

    @Test
    void creditNoteCopiesTheSaleAndIsProcessed() throws Exception {
        String cus = customer("SalesTestR", "Active");
        String sale = processedSale(cus, "STR-" + System.currentTimeMillis());
        App.menu("btnSalesReturned");
        App.click("btnadd");
        String id = App.scalar("select max(id) from tblsalesreturned where userid = 1");
        keyLater("customername", KeyCode.BACK_QUOTE);
        pickRow("Customer Search", "tbldata", cus);
        Thread.sleep(1500);
        App.answer("Customer Search", "btnok");
        keyLater("saleref", KeyCode.BACK_QUOTE);
        pickRow("Customers", "tbldata", sale);
        App.answer("Customers", "btnok");
        Thread.sleep(300);
        App.click("btnsave");
        assertEquals(sale, App.scalar("select SalesId from tblsalesreturned where id = ?", id));
        assertEquals("34.5", App.scalar("select sum(inculPrice) from tblsalesreturnedlines where SalesID = ?", id));
        long start = System.currentTimeMillis() - 1000;
        App.click("btnprint");
        assertTrue(written(start, "\\d+\\.pdf"));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        Thread.sleep(500);
        assertEquals("1", App.scalar("select processed from tblsalesreturned where id = ?", id));
        assertTrue(written(start, "Rep1\\.pdf"));
    }

    /** Fires the context menu item of a table of the main window without waiting. */
    private static void menuLater(String table, String item) throws Exception {
        TableView<?> t = App.view(table);
        Platform.runLater(() -> t.getContextMenu().getItems().stream().filter(m -> item.equalsIgnoreCase(m.getId())).findFirst().orElseThrow().fire());
    }

    /** Selects the row of a main-window table whose cell (a label or text) at that column reads text. */
    private static void select(String table, int col, String text) throws Exception {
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
        String tag = "ST" + System.currentTimeMillis() % 100000;
        App.menu("btnRouting");
        for (String v : new String[] {tag + " truck A", tag + " truck B", ""}) {
            menuLater("lstvehecles", "btnaddvehcle");
            typeIn("Add Vehecle", "txtinput", v);
            App.answer("Add Vehecle", "btnok");
        }
        Thread.sleep(300);
        assertEquals("2", App.scalar("select count(*) from tbldelvehicles where Descriptions like ?", tag + "%"));
        assertEquals("0", App.scalar("select count(*) from tbldelvehicles where Descriptions = ''"));
        String truck = App.scalar("select id from tbldelvehicles where Descriptions = ?", tag + " truck A");
        assertEquals("1", App.scalar("select count(*) from tbldriversheets where TruckID = ? and processed = 0", truck));
        for (String i : new String[] {tag + " deliver one", tag + " deliver two"}) {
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
        assertEquals("2 " + truck, App.scalar("select concat(RoutingStatus, ' ', AssignedTo) from tblrouting where id = ?", one));
        select("grdplanned", 1, tag + " deliver one");
        App.click("btndone");
        assertEquals("3", App.scalar("select RoutingStatus from tblrouting where id = ?", one));
        String two = App.scalar("select id from tblrouting where theOrder = ? and RoutingStatus = 1", tag + " deliver two");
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
        App.menu("btnRoutingRecon");
        clickRow("tblmain", 0, sheet);
        start = System.currentTimeMillis() - 1000;
        App.click("btnrouting");
        assertTrue(written(start, "Routing\\.pdf"));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("2", eventually("2", "select processed from tbldriversheets where id = ?", sheet));
    }

    /** Fires main's menu item of that layout name, which main holds in no field, without waiting. */
    private static void mainMenuLater(String id) throws Exception {
        javafx.scene.control.MenuBar bar = (javafx.scene.control.MenuBar) App.fx(() -> App.find((Parent) main._mainform.getRootPane().getObject(), "mbMenu"));
        Platform.runLater(() -> bar.getMenus().stream().flatMap(m -> m.getItems().stream()).filter(i -> id.equalsIgnoreCase(i.getId())).findFirst().orElseThrow().fire());
    }

    /** Clicks a button of the showing window of that title without waiting: for one that opens a dialog. */
    private static void pressLater(String title, String id) throws Exception {
        javafx.scene.control.ButtonBase b = (javafx.scene.control.ButtonBase) App.find(window(title), id);
        Platform.runLater(b::fire);
    }

    /** Whether the view of that name in the showing window of that title is disabled. */
    private static boolean disabled(String title, String id) throws Exception {
        Node n = App.find(window(title), id);
        return App.fx(n::isDisabled);
    }

    @Test
    void receiptKeptOnCloseThenProcessed() throws Exception {
        App.exec("delete from tblreceipts where processed = 0 and userid = 1");
        String cus = customer("SalesTestC", "Active");
        mainMenuLater("btnReciepts");
        pressLater("Capture Receipts", "btnscancard");
        pickRow("Customer Search", "tbldata", cus);
        Thread.sleep(1500);
        App.answer("Customer Search", "btnok");
        assertTrue(disabled("Capture Receipts", "btnprocess"));
        for (String b : new String[] {"bt1", "bt2", "bt0"})
            App.answer("Capture Receipts", b);
        App.answer("Capture Receipts", "btnclose");
        Thread.sleep(300);
        String id = App.scalar("select id from tblreceipts where processed = 0 and userid = 1 and Account = ?", cus);
        assertEquals("120", App.scalar("select AmountPaid from tblreceipts where id = ?", id));
        mainMenuLater("btnReciepts");
        assertTrue(!disabled("Capture Receipts", "btnprocess"));
        pressLater("Capture Receipts", "btnprocess");
        long start = System.currentTimeMillis() - 1000;
        App.answer("Confirm Process", "btnOK");
        Thread.sleep(500);
        App.answer("Capture Receipts", "btnclose");
        assertTrue(written(start, "Rep1\\.pdf"));
        assertEquals("1", App.scalar("select processed from tblreceipts where id = ?", id));
        assertEquals("120", App.scalar("select sum(CRAmount) from clcustomertransactions where SourceDocRef = (select Reference from tblreceipts where id = ?)", id));
    }

    /** Clicks a row of a main-window table as the user does: selects it, then a mouse click on the table. */
    private static void clickRow(String table, int col, String text) throws Exception {
        select(table, col, text);
        TableView<?> t = App.view(table);
        App.fx(() -> {
            Event.fireEvent(t, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                    javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, false, false, false, null));
            return null;
        });
    }

    @Test
    void glReceiptPostsToTheChosenAccount() throws Exception {
        App.exec("delete from tblreceipts where processed = 0 and userid = 1");
        App.exec("insert into claccounts (Code, Description, FinancialCat) values ('SalesTGL', 'Sales test sundry income', 'Income')");
        String acc = App.scalar("select max(id) from claccounts where Code = 'SalesTGL'");
        mainMenuLater("btnReciepts");
        App.answer("Capture Receipts", "btnjournal");
        pressLater("Capture Receipts", "btnscancard");
        pickRow("Accounts", "tbldata", acc);
        App.answer("Accounts", "btnok");
        for (String b : new String[] {"bt4", "bt5"})
            App.answer("Capture Receipts", b);
        pressLater("Capture Receipts", "btnprocess");
        App.answer("Confirm Process", "btnOK");
        Thread.sleep(500);
        App.answer("Capture Receipts", "btnclose");
        String ref = App.scalar("select Reference from tblreceipts where processed = 1 and TypeOfTrans = 'GL' and Account = ? order by id desc limit 1", acc);
        assertEquals("45", App.scalar("select sum(CRAmount) from claccountstransactions where SourceDocRef = ? and AccountCode = ?", ref, acc));
        assertEquals("45", App.scalar("select sum(DRAmount) from claccountstransactions where SourceDocRef = ? and AccountCode = (select min(id) from claccounts where FinancialCat = 'PosCashAccount')", ref));
    }

    @Test
    void cashupWalkedBankedAndProcessed() throws Exception {
        App.exec("delete from tblcashups where processed = 0 and userid = 1");
        App.menu("btnCashUp");
        clickRow("tblmain", 2, App.USER);
        String id = App.scalar("select id from tblcashups where processed = 0 and userid = 1");
        assertNotNull(id);
        App.type("cash200", "400");
        App.type("cash50", "50");
        App.type("cash5", "5");
        App.click("btncalc");
        assertEquals("455.00", ((javafx.scene.control.Label) App.view("totalbanked")).getText());
        App.click("btnnext");
        App.click("btnnext");
        App.type("cash200", "200");
        for (String f : new String[] {"aairtime", "alotto", "aelectricity"})
            App.type(f, "0");
        App.click("btncalc");
        for (int page = 4; page <= 10; page++)
            App.click("btnnext");
        assertEquals("200", ((javafx.scene.control.Label) App.view("totalbanked")).getText());
        App.clickLater("btnprocess");
        App.answer("Error", "btnOK");
        App.type("cash200", "200");
        App.clickLater("btnprocess");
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

    @Test
    void dashboardShowsTheReportServerPage() throws Exception {
        App.menu("btnDashboard");
        javafx.scene.web.WebView w = App.view("wvmain");
        String title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            Thread.sleep(100);
            title = App.fx(() -> w.getEngine().getTitle());
        }
        assertEquals("Dashboard", title);
    }
}
